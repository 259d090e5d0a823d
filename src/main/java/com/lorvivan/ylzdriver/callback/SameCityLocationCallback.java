/*
 * Turns the response body into a LocationEntity with Gson, logging the raw text at info level
 * under tag nnresponse.
 */
package com.lorvivan.ylzdriver.callback;

import android.util.Log;

import com.google.gson.Gson;
import com.lorvivan.ylzdriver.callback.entity.LocationEntity;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class SameCityLocationCallback extends Callback<LocationEntity> {
    @Override
    public void onResponse(LocationEntity locationEntity, int i) {
    }

    @Override
    public void onError(Call call, Exception e, int i) {
    }

    @Override
    public LocationEntity parseNetworkResponse(Response response, int i) throws Exception {
        // The single read of the body is held in one string, because an OkHttp body cannot be read
        // twice.
        String body = response.body().string();
        Log.i("nnresponse", body);
        Gson gson = new Gson();
        return gson.fromJson(body, LocationEntity.class);
    }
}
