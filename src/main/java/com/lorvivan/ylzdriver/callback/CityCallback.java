/*
 * Reads the response body as text, logs it at info level and has Gson turn it into a CityEntity;
 * the response and error hooks do nothing.
 */
package com.lorvivan.ylzdriver.callback;

import android.util.Log;

import com.google.gson.Gson;
import com.lorvivan.ylzdriver.callback.entity.CityEntity;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class CityCallback extends Callback<CityEntity> {
    @Override
    public void onResponse(CityEntity cityEntity, int i) {
    }

    @Override
    public void onError(Call call, Exception e, int i) {
    }

    @Override
    public CityEntity parseNetworkResponse(Response response, int i) throws Exception {
        // The body string can be taken only once per response, so it is held in a local variable.
        String body = response.body().string();
        Log.i("nnresponse", body);
        Gson gson = new Gson();
        return gson.fromJson(body, CityEntity.class);
    }
}
