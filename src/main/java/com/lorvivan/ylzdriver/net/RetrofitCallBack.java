/*
 * Callback contract that receives a raw Retrofit response plus an integer naming which request
 * produced it.
 */
package com.lorvivan.ylzdriver.net;

import retrofit2.Response;

public interface RetrofitCallBack {


    <T> void onResponse(Response<T> response, int itype);

    <T> void onFailure(Response<T> response, int type);
}
