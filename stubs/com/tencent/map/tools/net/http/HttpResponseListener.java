package com.tencent.map.tools.net.http;

/**
 * Stand-in for the Tencent map tools' HttpResponseListener: the result callback of TencentSearch,
 * called on the main thread.
 */
public interface HttpResponseListener<T> {

    void onSuccess(int statusCode, T object);

    void onFailure(int statusCode, String responseString, Throwable throwable);
}
