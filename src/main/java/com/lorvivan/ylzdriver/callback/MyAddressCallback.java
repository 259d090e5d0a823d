/*
 * Parses each response body into a MyAddressEntity via Gson, logging the text first; onResponse
 * and onError leave the result unused.
 */
package com.lorvivan.ylzdriver.callback;

import android.util.Log;

import com.google.gson.Gson;
import com.lorvivan.ylzdriver.callback.entity.MyAddressEntity;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class MyAddressCallback extends Callback<MyAddressEntity> {
    @Override
    public void onResponse(MyAddressEntity myAddressEntity, int i) {
    }

    @Override
    public void onError(Call call, Exception e, int i) {
    }

    @Override
    public MyAddressEntity parseNetworkResponse(Response response, int i) throws Exception {
        // Reading the body consumes it, so the string is kept and reused for both the log line and
        // Gson.
        String body = response.body().string();
        Log.i("nnresponse", body);
        Gson gson = new Gson();
        return gson.fromJson(body, MyAddressEntity.class);
    }
}
