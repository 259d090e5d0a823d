package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Stand-in for okhttputils' Callback (okhttputils is not served by Maven Central): turns the
 * response into T on the background thread, then gets the result or the failure on the main
 * thread.
 */
public abstract class Callback<T> {

    /** Runs on OkHttp's background thread; an exception thrown here goes to onError. */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    /** Main thread: the request failed, the server answered an HTTP error, or parsing threw. */
    public void onError(Call call, Exception e, int id) {
    }

    /** Main thread: the result of parseNetworkResponse. */
    public void onResponse(T response, int id) {
    }
}
