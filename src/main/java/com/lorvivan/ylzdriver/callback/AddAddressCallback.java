/*
 * Turns an HTTP response into an AddAddressEntity: the raw body is logged under tag nnresponse,
 * then Gson parses it.
 */
package com.lorvivan.ylzdriver.callback;

import android.util.Log;

import com.google.gson.Gson;
import com.lorvivan.ylzdriver.callback.entity.AddAddressEntity;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class AddAddressCallback extends Callback<AddAddressEntity> {
    @Override
    public void onResponse(AddAddressEntity addAddressEntity, int i) {
    }

    @Override
    public void onError(Call call, Exception e, int i) {
    }

    @Override
    public AddAddressEntity parseNetworkResponse(Response response, int i) throws Exception {
        // OkHttp lets a response body be read only once, so it is buffered into one string that
        // feeds both the log and the parser.
        String body = response.body().string();
        Log.i("nnresponse", body);
        Gson gson = new Gson();
        return gson.fromJson(body, AddAddressEntity.class);
    }
}
