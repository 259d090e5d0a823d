/*
 * Parses the response body into a DeleteAddressEntity with a fresh Gson, logging the raw text
 * first; the onResponse and onError overrides are empty.
 */
package com.lorvivan.ylzdriver.callback;

import android.util.Log;

import com.google.gson.Gson;
import com.lorvivan.ylzdriver.callback.entity.DeleteAddressEntity;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class DeleteAddressCallback extends Callback<DeleteAddressEntity> {
    @Override
    public void onResponse(DeleteAddressEntity deleteAddressEntity, int i) {
    }

    @Override
    public void onError(Call call, Exception e, int i) {
    }

    @Override
    public DeleteAddressEntity parseNetworkResponse(Response response, int i) throws Exception {
        // The body is read once into a string, since an OkHttp body cannot be read a second time.
        String body = response.body().string();
        Log.i("nnresponse", body);
        Gson gson = new Gson();
        return gson.fromJson(body, DeleteAddressEntity.class);
    }
}
