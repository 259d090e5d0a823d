/*
 * A lazily created singleton holds one OkHttpClient, whose interceptor redirects map-service URLs,
 * and the backend API built on that client. The client field is package-visible so HttpUtils can
 * build its Retrofit on the same client and get the same host rewriting. getHeader supplies the
 * Authorization map the upload sends. uploadImages drives a recursive chain: each successful
 * upload adds its address to urls and starts the next one, so the size of that list is also the
 * index of the next picture. getInstance reads both URL settings from the application's resources,
 * so CSApplication.getInstance() must already return the application.
 */
package com.lorvivan.ylzdriver.net;

import android.content.Context;

import com.lorvivan.ylzdriver.R;
import com.lorvivan.ylzdriver.app.CSApplication;
import com.lorvivan.ylzdriver.bean.BaseBean;
import com.luck.picture.lib.entity.LocalMedia;
import com.predictor.library.listener.RetrofitCallBack;
import com.predictor.library.net.RetrofitHttpUpLoad;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client for the app's backend (base_url setting). Requests written for
 * apis.map.qq.com are sent to the map_base_url setting instead, keeping path and query.
 */
public class RetrofitService {

    private static RetrofitService instance;

    /**
     * Package-visible so HttpUtils, in the same package, can share this client and its host
     * interceptor.
     */
    final OkHttpClient client;
    private final RetrofitServiceInter webApi;

    private RetrofitService(Context context) {
        String baseUrl = context.getString(R.string.base_url);
        String mapBaseUrl = context.getString(R.string.map_base_url);
        client = new OkHttpClient.Builder()
                .addInterceptor(new HostInterceptor(mapBaseUrl))
                .build();
        // Backend calls go through the same client, so they also pass the interceptor, which only
        // changes requests to the map host.
        webApi = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(RetrofitServiceInter.class);
    }

    /**
     * Synchronized so that two threads calling at first use still create only one instance.
     */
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
        // A null token becomes an empty value instead of being left out, so the Authorization key
        // is present in every map returned.
        header.put("Authorization", token == null ? "" : token);
        return header;
    }

    /**
     * Uploads the pictures one after another (app/images/uploading); success gets their addresses
     * in the same order, the first failure ends the chain.
     */
    public void uploadImages(List<LocalMedia> images, RetrofitNetwork.NetResult result) {
        // The copy fixes the list for the whole chain, so later changes to the caller's list can't
        // shift the indexes. An empty list succeeds at once with an empty address list.
        uploadImages(new ArrayList<>(images), new ArrayList<String>(), result);
    }

    private void uploadImages(final List<LocalMedia> images, final List<String> urls, final RetrofitNetwork.NetResult result) {
        // urls.size() counts the finished uploads and is also the index of the next picture; e.g.
        // with 3 pictures and 2 addresses, picture 2 is sent next.
        if (urls.size() == images.size()) {
            result.success(urls);
            return;
        }
        RetrofitHttpUpLoad upLoad = RetrofitHttpUpLoad.getInstance();
        // The uploader is a shared instance, so the previous picture's parameters are cleared
        // before the next file is added.
        upLoad.clear();
        upLoad.addParameter("file", new File(images.get(urls.size()).getRealPath()));
        upLoad.addToEnqueue(webApi.uploadImg(getHeader(), upLoad.bulider()), new RetrofitCallBack() {
            @Override
            public <T> void onResponse(Response<T> response, int requestCode) {
                // The body is read as a BaseBean whose data is the address string. The next upload
                // starts only from here, so uploads never run at the same time.
                urls.add((String) ((BaseBean) response.body()).getData());
                uploadImages(images, urls, result);
            }

            @Override
            public <T> void onFailure(Response<T> response, int requestCode) {
                // The chain stops here: no later picture is tried, and the addresses gathered so
                // far are not passed to result.
                result.error("上传图片失败");
            }
        }, 0);
    }

    private static class HostInterceptor implements Interceptor {
        private final HttpUrl mapBase;

        HostInterceptor(String mapBaseUrl) {
            mapBase = HttpUrl.get(mapBaseUrl);
        }

        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            HttpUrl url = request.url();
            // Only this exact host is rewritten; requests to any other host pass through
            // unchanged.
            if ("apis.map.qq.com".equals(url.host())) {
                // The path is taken relative to the setting's own path.
                HttpUrl rewritten = mapBase.newBuilder(url.encodedPath().substring(1))
                        .encodedQuery(url.encodedQuery())
                        .build();
                request = request.newBuilder().url(rewritten).build();
            }
            return chain.proceed(request);
        }
    }
}
