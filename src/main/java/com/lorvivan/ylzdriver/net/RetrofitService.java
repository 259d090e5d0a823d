package com.lorvivan.ylzdriver.net;

import android.content.Context;

import com.lorvivan.ylzdriver.R;
import com.lorvivan.ylzdriver.app.CSApplication;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client for the app's backend (base_url setting). Requests written with the
 * outside hosts the code names are sent to the configured hosts instead: apis.map.qq.com to
 * map_base_url and app.example to base_url, keeping path and query.
 */
public class RetrofitService {

    private static RetrofitService instance;

    final OkHttpClient client;
    private final RetrofitServiceInter webApi;

    private RetrofitService(Context context) {
        String baseUrl = context.getString(R.string.base_url);
        String mapBaseUrl = context.getString(R.string.map_base_url);
        client = new OkHttpClient.Builder()
                .addInterceptor(new HostInterceptor(baseUrl, mapBaseUrl))
                .build();
        webApi = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(RetrofitServiceInter.class);
    }

    public static synchronized RetrofitService getInstance() {
        if (instance == null) {
            instance = new RetrofitService(CSApplication.getInstance());
        }
        return instance;
    }

    public RetrofitServiceInter getWebApi() {
        return webApi;
    }

    /**
     * The auth header the backend expects: the raw token.
     */
    public Map<String, String> getHeader() {
        Map<String, String> header = new HashMap<>();
        String token = CSApplication.getToken();
        header.put("Authorization", token == null ? "" : token);
        return header;
    }

    private static class HostInterceptor implements Interceptor {
        private final HttpUrl base;
        private final HttpUrl mapBase;

        HostInterceptor(String baseUrl, String mapBaseUrl) {
            base = HttpUrl.get(baseUrl);
            mapBase = HttpUrl.get(mapBaseUrl);
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            HttpUrl url = request.url();
            HttpUrl target = null;
            if ("apis.map.qq.com".equals(url.host())) {
                target = mapBase;
            } else if ("app.example".equals(url.host())) {
                target = base;
            }
            if (target != null) {
                // The target's own path (without its trailing "/") goes in front of the request path.
                String prefix = target.encodedPath().substring(0, target.encodedPath().length() - 1);
                HttpUrl rewritten = target.newBuilder()
                        .encodedPath(prefix + url.encodedPath())
                        .encodedQuery(url.encodedQuery())
                        .build();
                request = request.newBuilder().url(rewritten).build();
            }
            return chain.proceed(request);
        }
    }
}
