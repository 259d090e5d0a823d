package com.lorvivan.ylzdriver.net;

import com.lorvivan.ylzdriver.R;
import com.lorvivan.ylzdriver.app.CSApplication;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client for the map web service (map_base_url setting). It shares RetrofitService's
 * OkHttp client, so the apis.map.qq.com URLs in Apir go to the configured host.
 */
public class HttpUtils {

    private static HttpUtils httpUtils;

    private final Apir api;

    private HttpUtils() {
        api = new Retrofit.Builder()
                .baseUrl(CSApplication.getInstance().getString(R.string.map_base_url))
                .client(RetrofitService.getInstance().client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(Apir.class);
    }

    public static synchronized HttpUtils getHttpUtils() {
        if (httpUtils == null) {
            httpUtils = new HttpUtils();
        }
        return httpUtils;
    }

    public Apir getApi() {
        return api;
    }
}
