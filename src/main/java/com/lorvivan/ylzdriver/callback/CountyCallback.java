/*
 * Converts a response body into a CountyEntity with Gson after logging the text under tag
 * nnresponse.
 */
package com.lorvivan.ylzdriver.callback;

import android.util.Log;

import com.google.gson.Gson;
import com.lorvivan.ylzdriver.callback.entity.CountyEntity;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class CountyCallback extends Callback<CountyEntity> {
    @Override
    public void onResponse(CountyEntity countyEntity, int i) {
    }

    @Override
    public void onError(Call call, Exception e, int i) {
    }

    @Override
    public CountyEntity parseNetworkResponse(Response response, int i) throws Exception {
        String body = response.body().string();
        Log.i("nnresponse", body);
        Gson gson = new Gson();
        // Malformed JSON makes Gson throw, and that exception leaves through the method's throws
        // clause.
        return gson.fromJson(body, CountyEntity.class);
    }
}
