/** Stand-in for predictor's RetrofitCallBack (the library is not public): the result of a call that RetrofitHttpUpLoad enqueued. */
package com.predictor.library.listener;

import retrofit2.Response;

public interface RetrofitCallBack {

    <T> void onResponse(Response<T> response, int requestCode);

    /** response is null when no HTTP answer arrived at all. */
    <T> void onFailure(Response<T> response, int requestCode);
}
