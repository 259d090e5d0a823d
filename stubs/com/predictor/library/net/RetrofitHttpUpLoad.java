/**
 * Stand-in for predictor's RetrofitHttpUpLoad (the library is not public): builds the file parts
 * of a Retrofit @PartMap upload and enqueues the call, answering the listener on the main thread.
 */
package com.predictor.library.net;

import android.os.Handler;
import android.os.Looper;

import com.predictor.library.listener.RetrofitCallBack;

import java.io.File;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RetrofitHttpUpLoad {
    private static RetrofitHttpUpLoad instance;
    private final Map<String, RequestBody> params = new LinkedHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private RetrofitHttpUpLoad() {
    }

    public static synchronized RetrofitHttpUpLoad getInstance() {
        if (instance == null) {
            instance = new RetrofitHttpUpLoad();
        }
        return instance;
    }

    public void clear() {
        params.clear();
    }

    public RetrofitHttpUpLoad addParameter(String key, File file) {
        String type = URLConnection.guessContentTypeFromName(file.getName());
        MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
        // Retrofit writes the key as name="<key>", so this key yields name="file"; filename="x.jpg".
        params.put(key + "\"; filename=\"" + file.getName(), RequestBody.create(file, mediaType));
        return this;
    }

    public Map<String, RequestBody> bulider() {
        return new LinkedHashMap<>(params);
    }

    public <T> void addToEnqueue(Call<T> call, final RetrofitCallBack listener, final int requestCode) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, final Response<T> response) {
                mainHandler.post(() -> {
                    if (response.isSuccessful() && response.body() != null) {
                        listener.onResponse(response, requestCode);
                    } else {
                        listener.onFailure(response, requestCode);
                    }
                });
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                mainHandler.post(() -> listener.<T>onFailure(null, requestCode));
            }
        });
    }
}
