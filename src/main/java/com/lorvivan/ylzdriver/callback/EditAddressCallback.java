/*
 * Gson maps the logged response body onto an EditAddressEntity; the result hook and the error hook
 * have empty bodies.
 */
package com.lorvivan.ylzdriver.callback;

import android.util.Log;

import com.google.gson.Gson;
import com.lorvivan.ylzdriver.callback.entity.EditAddressEntity;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class EditAddressCallback extends Callback<EditAddressEntity> {
    /**
     * Does nothing with the parsed entity, so any use of it has to come from an override.
     */
    @Override
    public void onResponse(EditAddressEntity editAddressEntity, int i) {
    }

    @Override
    public void onError(Call call, Exception e, int i) {
    }

    @Override
    public EditAddressEntity parseNetworkResponse(Response response, int i) throws Exception {
        String body = response.body().string();
        Log.i("nnresponse", body);
        Gson gson = new Gson();
        return gson.fromJson(body, EditAddressEntity.class);
    }
}
