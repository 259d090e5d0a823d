/*
 * Turns a response body into a MsgCodeEntity with Gson after writing the raw text to the info log.
 */
package com.lorvivan.ylzdriver.callback;

import android.util.Log;

import com.google.gson.Gson;
import com.lorvivan.ylzdriver.callback.entity.MsgCodeEntity;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class MsgCodeCallback extends Callback<MsgCodeEntity> {
    @Override
    public void onResponse(MsgCodeEntity verificationCodeEntity, int i) {
    }

    @Override
    public void onError(Call call, Exception e, int i) {
    }

    @Override
    public MsgCodeEntity parseNetworkResponse(Response response, int i) throws Exception {
        String body = response.body().string();
        Log.i("nnresponse", body);
        Gson gson = new Gson();
        // A new Gson is built on each call, and with default settings JSON keys that match no
        // field are skipped rather than rejected.
        return gson.fromJson(body, MsgCodeEntity.class);
    }
}
