/*
 * Builds RxJava subscribers that turn one server reply into a success or error call on a
 * RetrofitNetwork.NetResult. Each factory takes that callback and the code the server sends for
 * success, and returns a NormalSubscriber typed for one reply class. The variants differ in what
 * they forward: ApiResult data, the login token, the whole customer reply, or any dictionary
 * reply. In every variant onError turns the thrown exception into an error string, so the callback
 * never receives a Throwable.
 */
package com.lorvivan.ylzdriver.net;

import com.predictor.library.rx.ApiResult;
import com.predictor.library.rx.NormalSubscriber;
import com.predictor.library.utils.CNLog;
import com.predictor.library.utils.CNLogUtil;
import com.lorvivan.ylzdriver.bean.ApiCustomerResult;
import com.lorvivan.ylzdriver.bean.DictionaryResult;
import com.lorvivan.ylzdriver.bean.LoginResult;


public class RetrofitCommon {

    /**
     * Generic variant for ApiResult replies. On a matching code it forwards t.data, or the whole
     * ApiResult when data is null, so success may receive either type. For example, successCode
     * 200 and a reply with code 200 and null data gives success(ApiResult). Any other code sends
     * t.msg to error.
     */
    public static NormalSubscriber getSubscriber(final RetrofitNetwork.NetResult callBack, final int successCode) {
        return new NormalSubscriber<ApiResult>() {
            @Override
            public void onNext(ApiResult t) {

                Object data = t;
                if (t.code == successCode) {
                    Object temp = t.data;
                    CNLog.PRINTDATA("请求数据成功:" + t.msg + "-data:" + temp);
                    if (temp != null) {
                        data = temp;
                    }
                    callBack.success(data);
                } else {
                    String tempMsg = t.msg;
                    CNLogUtil.i("successCode = " + successCode + ", code = " + t.code + ", mgs = " + tempMsg);
                    callBack.error(tempMsg);

                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // Transport and parse failures arrive here instead of onNext; error receives the
                // prefixed exception message, so callers handle both kinds of failure as one
                // string.
                callBack.error("数据出错:" + e.getMessage());
                CNLog.PRINTDATA("数据出错:" + callBack.getTag() + " , " + e.getMessage());
            }
        };
    }

    /**
     * Login variant: it makes the same code check, but forwards t.token when present, otherwise
     * the whole LoginResult.
     */
    public static NormalSubscriber getLoginSubscriber(final RetrofitNetwork.NetResult callBack, final int successCode) {
        return new NormalSubscriber<LoginResult>() {
            @Override
            public void onNext(LoginResult t) {

                Object data = t;
                if (t.code == successCode) {
                    Object temp = t.token;
                    CNLog.PRINTDATA("登录成功");
                    if (temp != null) {
                        data = temp;
                    }
                    callBack.success(data);
                } else {
                    String tempMsg = t.msg;
                    callBack.error(t.msg);
                    CNLogUtil.i(tempMsg);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Only an exception whose message equals this exact text gets the fixed
                // model-conversion message. Any other wording, even the same error at another
                // column or path, falls through to the generic prefixed message.
                if ("java.lang.IllegalStateException: Expected BEGIN_OBJECT but was STRING at line 1 column 34 path $.data".equals(e.getMessage())) {
                    callBack.error("数据出错:转数据模型错误");
                    CNLog.PRINTDATA("数据出错:转数据模型错误");

                }else{
                    callBack.error("数据出错:" + e.getMessage());
                    CNLog.PRINTDATA("数据出错:" + e.getMessage());
                }
            }
        };
    }

    /**
     * Customer variant: on a matching code the whole ApiCustomerResult goes to success without
     * unwrapping; temp exists only for the log line.
     */
    public static NormalSubscriber getCustomerSubscriber(final RetrofitNetwork.NetResult callBack, final int successCode) {

        return new NormalSubscriber<ApiCustomerResult>() {
            @Override

            public void onNext(ApiCustomerResult apiCustomerResult) {
                if (apiCustomerResult.getCode()==successCode) {
                    Object temp = apiCustomerResult;
                    CNLog.PRINTDATA("请求数据成功:" + apiCustomerResult.getMsg() + "-data:" + temp);
                    callBack.success(apiCustomerResult);
                }else {
                    String tempMsg = apiCustomerResult.getMsg();
                    callBack.error(tempMsg);
                    CNLogUtil.i(tempMsg);
                }
            }

            @Override
            public void onError(Throwable e) {
                if ("java.lang.IllegalStateException: Expected BEGIN_OBJECT but was STRING at line 1 column 34 path $.data".equals(e.getMessage())) {
                    callBack.error("数据出错:转数据模型错误");
                    CNLog.PRINTDATA("数据出错:转数据模型错误");

                }else{
                    callBack.error("数据出错:" + e.getMessage());
                    CNLog.PRINTDATA("数据出错:" + e.getMessage());
                }
            }
        };

    }


    /**
     * Dictionary variant: successCode is never compared, so every parsed DictionaryResult reaches
     * success whatever it contains; only onError calls callBack.error.
     */
    public static NormalSubscriber getDictionarySubscriber(final RetrofitNetwork.NetResult callBack, final int successCode) {
        return new NormalSubscriber<DictionaryResult>() {
            @Override
            public void onNext(DictionaryResult t) {
                callBack.success(t);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if ("java.lang.IllegalStateException: Expected BEGIN_OBJECT but was STRING at line 1 column 34 path $.data".equals(e.getMessage())) {
                    callBack.error("数据出错:转数据模型错误");
                    CNLog.PRINTDATA("数据出错:转数据模型错误");

                }else{
                    callBack.error("数据出错:" + e.getMessage());
                    CNLog.PRINTDATA("数据出错:" + e.getMessage());
                }
            }
        };
    }

}
