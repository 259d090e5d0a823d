/** Stand-in for predictor's ApiResult (the library is not public): the {code, msg, data} envelope that Gson fills. */
package com.predictor.library.rx;

import java.io.Serializable;

public class ApiResult<T> implements Serializable {
    public int code;
    public String msg;
    public T data;

    @Override
    public String toString() {
        return "ApiResult{code=" + code + ", msg=" + msg + ", data=" + data + "}";
    }
}
