/*
 * Reads the response body once, logs it under tag nnresponse and parses it with Gson into a
 * LoginEntity.
 */
package com.lorvivan.ylzdriver.callback;

import android.util.Log;

import com.google.gson.Gson;
import com.lorvivan.ylzdriver.callback.entity.LoginEntity;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class LoginCallback extends Callback<LoginEntity> {
    @Override
    public void onResponse(LoginEntity loginEntity, int i) {
    }

    @Override
    public void onError(Call call, Exception e, int i) {
    }

    @Override
    public LoginEntity parseNetworkResponse(Response response, int i) throws Exception {
        String body = response.body().string();
        Log.i("nnresponse", body);
        Gson gson = new Gson();
        // An empty body makes Gson return null, while a malformed one makes it throw; neither case
        // is handled here.
        return gson.fromJson(body, LoginEntity.class);
    }
}
