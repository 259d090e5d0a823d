/*
 * Wraps each call of the app's web API in a method that checks connectivity before sending
 * anything. Offline, the method shows a toast and returns, and the caller's NetResult is never
 * invoked. Online, most methods get a NormalSubscriber from RetrofitCommon, built from the
 * NetResult and a code of 0 or 200. They call the matching RetrofitService web API method with the
 * shared header and the caller's arguments, apply RxTransformerHelper.applySchedulers, forward
 * each item and error to that subscriber, and register the subscription with RetrofitUtil. The
 * login calls and getLoginUserInfo differ: they send a custom header or none, use another
 * subscriber factory, or write the fetched user into CSApplication.
 */
package com.lorvivan.ylzdriver.net;

import android.content.Context;
import android.util.Log;

import com.predictor.library.net.RetrofitUtil;
import com.predictor.library.rx.NormalSubscriber;
import com.predictor.library.rx.RxTransformerHelper;
import com.predictor.library.utils.CNHttpUtil;
import com.predictor.library.utils.CNLog;
import com.predictor.library.utils.CNLogUtil;
import com.predictor.library.utils.CNToast;
import com.lorvivan.ylzdriver.app.CSApplication;
import com.lorvivan.ylzdriver.bean.OrderInfo;
import com.lorvivan.ylzdriver.bean.UserInfos;
import com.lorvivan.ylzdriver.callback.GetUserInfoCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Keeps no per-request fields, so calls on the shared instance can overlap: each request builds
 * its own subscriber and captures its own arguments.
 */
public class RetrofitNetwork {

    /**
     * Null until the first getInstance call, then kept for the life of the class; getInstance
     * never replaces it.
     */
    private static RetrofitNetwork mRetrofitNetwork;
    /**
     * Final, so every thread in getInstance locks the same monitor; it guards only the null check
     * and the assignment.
     */
    private static final Object LockThis=new Object();

    /**
     * Holds both the class monitor (static synchronized) and LockThis while it tests and assigns,
     * so two first callers cannot both see null; every call after the first returns the same
     * reference without building anything.
     */
    public static synchronized RetrofitNetwork getInstance(){
        synchronized (LockThis){
            // Only the first caller finds null and runs the constructor; later callers skip it.
            if(mRetrofitNetwork==null)mRetrofitNetwork=new RetrofitNetwork();
        }
        return mRetrofitNetwork;
    }

    /**
     * Callback passed to RetrofitCommon's subscriber factories. success takes Object, so each
     * caller casts to the type it expects, as getLoginUserInfo does with UserInfos; error receives
     * a message string.
     */
    public static abstract class NetResult {
        public abstract void success(Object object);
        public abstract void error(String e);
        /**
         * Subclasses may override this label; unless overridden it returns Default. Nothing in
         * this class reads it.
         */
        public String getTag(){
            return "Default";
        };
    }

    /**
     * 自定义报价-获取免密收款授权的状态
     *
     * @param context     context
     * @param netResult   netResult
     */
    public void aliPayUserCert(final Context context,  Map<String, String> map,
                                final NetResult netResult){
        // Connectivity is tested first. When it fails no request is built and netResult gets
        // neither success nor error, so a caller showing a spinner must handle the offline case
        // itself.
        if (CNHttpUtil.isNetConnected(context)) {
            // The subscriber pairs netResult with the code 200; the payment authorisation and
            // cash-out calls nearby all pass 200.
            NormalSubscriber normalSubscriber=RetrofitCommon.getSubscriber(netResult,200);
            // Builds the request with the header read now from RetrofitService, applies the shared
            // scheduler transformer, then subscribes. Only onNext and onError are forwarded;
            // completion reaches neither the subscriber nor netResult. RetrofitUtil keeps the
            // resulting subscription.
            RetrofitUtil.addSubscription(RetrofitService.getInstance().getWebApi()
                    .aliPayUserCert(RetrofitService.getInstance().getHeader(),map)
                    .compose(RxTransformerHelper.applySchedulers())
                    .subscribe(o -> normalSubscriber.onNext(o),e-> normalSubscriber.onError(e))
            );
        } else {
            // The toast is the only feedback on this path; the method then returns normally.
            CNToast.show(context, "请检查网络连接");
        }
    }

    /**
     * 自定义报价-托运人提现接口
     *
     * @param context     context
     * @param netResult   netResult
     */
    public void cashOut(final Context context,  Map<String, Object> map,
                                final NetResult netResult){
        // Same gate and flow as aliPayUserCert. The map here takes Object values, so numeric and
        // string entries can be mixed; they are sent as the caller put them.
        if (CNHttpUtil.isNetConnected(context)) {
            // Code 200, matching the other payment calls in this group.
            NormalSubscriber normalSubscriber=RetrofitCommon.getSubscriber(netResult,200);
            RetrofitUtil.addSubscription(RetrofitService.getInstance().getWebApi()
                    .cashOut(RetrofitService.getInstance().getHeader(),map)
                    .compose(RxTransformerHelper.applySchedulers())
                    .subscribe(o -> normalSubscriber.onNext(o),e-> normalSubscriber.onError(e))
            );
        } else {
            CNToast.show(context, "请检查网络连接");
        }
    }

    /**
     * 自定义报价-托运人设置支付密码
     *
     * @param context     context
     * @param body        body
     * @param netResult   netResult
     */
    public void setPayPassword(final Context context,  RequestBody body,
                                final NetResult netResult){
        // The RequestBody goes out exactly as the caller built it; this method neither reads nor
        // rewraps it, so content type and encoding are the caller's concern.
        if (CNHttpUtil.isNetConnected(context)) {
            NormalSubscriber normalSubscriber=RetrofitCommon.getSubscriber(netResult,200);
            RetrofitUtil.addSubscription(RetrofitService.getInstance().getWebApi()
                    .setPayPassword(RetrofitService.getInstance().getHeader(),body)
                    .compose(RxTransformerHelper.applySchedulers())
                    .subscribe(o -> normalSubscriber.onNext(o),e-> normalSubscriber.onError(e))
            );
        } else {
            CNToast.show(context, "请检查网络连接");
        }
    }

    /**
     * 自定义报价-解绑授权账户
     *
     * @param context     context
     * @param payPassword payPassword
     * @param netResult   netResult
     */
    public void unBindApliUserCert(final Context context, final String payPassword,
                            final NetResult netResult){
        // Header plus one string, the same shape as authUserPassword below; a null payPassword is
        // not checked here and reaches the API call unchanged.
        if (CNHttpUtil.isNetConnected(context)) {
            NormalSubscriber normalSubscriber=RetrofitCommon.getSubscriber(netResult,200);
            // payPassword goes to unBindApliUserCert as the only argument after the header.
            RetrofitUtil.addSubscription(RetrofitService.getInstance().getWebApi()
                    .unBindApliUserCert(RetrofitService.getInstance().getHeader(),payPassword)
                    .compose(RxTransformerHelper.applySchedulers())
                    .subscribe(o -> normalSubscriber.onNext(o),e-> normalSubscriber.onError(e))
            );
        } else {
            CNToast.show(context, "请检查网络连接");
        }
    }

    /**
     * 自定义报价-验证用户密码-用于授权
     *
     * @param context     context
     * @param payPassword payPassword
     * @param netResult   netResult
     */
    public void authUserPassword(final Context context, final String payPassword,
                                   final NetResult netResult){
        // Same shape as unBindApliUserCert: one string after the header and the code 200.
        if (CNHttpUtil.isNetConnected(context)) {
            NormalSubscriber normalSubscriber=RetrofitCommon.getSubscriber(netResult,200);
            // payPassword is forwarded unchanged after the header, with 200 given to the subscriber.
            RetrofitUtil.addSubscription(RetrofitService.getInstance().getWebApi()
                    .authUserPassword(RetrofitService.getInstance().getHeader(),payPassword)
                    .compose(RxTransformerHelper.applySchedulers())
                    .subscribe(o -> normalSubscriber.onNext(o),e-> normalSubscriber.onError(e))
            );
        } else {
            CNToast.show(context, "请检查网络连接");
        }
    }

    /**
     * 获取支付宝免密支付授权签名
     *
     * @param context     context
     * @param scope       scope
     * @param netResult   netResult
     */
    public void getAliPayAuthSign(final Context context, final String scope,
                                 final NetResult netResult){
        // Only the scope string is added; no default scope is filled in when the caller passes
        // null or an empty string.
        if (CNHttpUtil.isNetConnected(context)) {
            NormalSubscriber normalSubscriber=RetrofitCommon.getSubscriber(netResult,200);
            // scope is forwarded as the single argument after the header.
            RetrofitUtil.addSubscription(RetrofitService.getInstance().getWebApi()
                    .getAliPayAuthSign(RetrofitService.getInstance().getHeader(),scope)
                    .compose(RxTransformerHelper.applySchedulers())
                    .subscribe(o -> normalSubscriber.onNext(o),e-> normalSubscriber.onError(e))
            );
        } else {
            CNToast.show(context, "请检查网络连接");
        }
    }

    /**
     * 获取积分收入明细
     *
     * @param context     context
     * @param netResult   netResult
     */
    public void integralDetail(final Context context,
                               final NetResult netResult){
        // Header-only request: no parameters are added, so what comes back depends only on the
        // header read at this moment.
        if (CNHttpUtil.isNetConnected(context)) {
            // Uses 0 rather than 200 for the subscriber, as do the address, mall, driver and
            // order-list calls below.
            NormalSubscriber normalSubscriber=RetrofitCommon.getSubscriber(netResult,0);
            RetrofitUtil.addSubscription(RetrofitService.getInstance().getWebApi()
                    .integralDetail(RetrofitService.getInstance().getHeader())
                    .compose(RxTransformerHelper.applySchedulers())
                    .subscribe(o -> normalSubscriber.onNext(o),e-> normalSubscriber.onError(e))
            );
        } else {
            CNToast.show(context, "请检查网络连接");
        }
    }

    /**
     * 新增常用地址
     *
     * @param context     context
     * @param netResult   netResult
     */
    public void addUserAddress(final Context context, RequestBody requestBody,
                                 final NetResult netResult){
        // The new address is carried only in requestBody; this method adds no fields and runs no
        // checks before sending.
        if (CNHttpUtil.isNetConnected(context)) {
            NormalSubscriber normalSubscriber=RetrofitCommon.getSubscriber(netResult,0);
            RetrofitUtil.addSubscription(RetrofitService.getInstance().getWebApi()
                    .addUserAddress(RetrofitService.getInstance().getHeader(),requestBody)
                    .compose(RxTransformerHelper.applySchedulers())
                    .subscribe(o -> normalSubscriber.onNext(o),e-> normalSubscriber.onError(e))
            );
        } else {
            CNToast.show(context, "请检查网络连接");
        }
    }
    /**
     * 修改常用地址
     *
     * @param context     context
     * @param netResult   netResult
     */
    public void modifyUserAddress(final Context context, RequestBody requestBody,
                               final NetResult netResult){
        // Same shape as addUserAddress; which address to change must be inside requestBody, since
        // no id parameter exists here.
        if (CNHttpUtil.isNetConnected(context)) {
            NormalSubscriber normalSubscriber=RetrofitCommon.getSubscriber(netResult,0);
            RetrofitUtil.addSubscription(RetrofitService.getInstance().getWebApi()
                    .modifyUserAddress(RetrofitService.getInstance().getHeader(),requestBody)
                    .compose(RxTransformerHelper.applySchedulers())
                    .subscribe(o -> normalSubscriber.onNext(o),e-> normalSubscriber.onError(e))
            );
        } else {
            CNToast.show(context, "请检查网络连接");
        }
    }

    /**
     * 删除常用地址
     *
     * @param context     context
     * @param addressId
     * @param netResult   netResult
     */
    public void deleteUserAddress(final Context context, final String addressId,
                                  final NetResult netResult){
        // addressId is sent as a string without trimming or null checks; a missing id still
        // reaches the API call.
        if (CNHttpUtil.isNetConnected(context)) {
            NormalSubscriber normalSubscriber=RetrofitCommon.getSubscriber(netResult,0);
            RetrofitUtil.addSubscription(RetrofitService.getInstance().getWebApi()
                    .deleteUserAddress(RetrofitService.getInstance().getHeader(),addressId)
                    .compose(RxTransformerHelper.applySchedulers())
                    .subscribe(o -> normalSubscriber.onNext(o),e-> normalSubscriber.onError(e))
            );
        } else {
            CNToast.show(context, "请检查网络连接");
        }
    }

    /**
     * 获取用户发票地址
     *
     * @param context     context
     * @param netResult   netResult
     */
    public void getUserInvoiceAddress(final Context context, RequestBody requestBody,
                               final NetResult netResult){
        // Although this reads an address, it takes a RequestBody like the write calls, so the
        // caller builds the filter into the body.
        if (CNHttpUtil.isNetConnected(context)) {
            NormalSubscriber normalSubscriber=RetrofitCommon.getSubscriber(netResult,0);
            RetrofitUtil.addSubscription(RetrofitService.getInstance().getWebApi()
                    .getUserInvoiceAddress(RetrofitService.getInstance().getHeader(),requestBody)
                    .compose(RxTransformerHelper.applySchedulers())
                    .subscribe(o -> normalSubscriber.onNext(o),e-> normalSubscriber.onError(e))
            );
        } else {
            CNToast.show(context, "请检查网络连接");
        }
    }

    /**
     * 自定义报价-修改订单运费与保证金
     *
     * @param context     context
     * @param orderId      orderId
     * @param netResult   netResult
     */
    public void updateOrderDepositAndSumFee(final Context context, final String orderId,final String newDeposit,
                               final String newSumFee,
                               final NetResult netResult){
        // The three strings go after the header in the order orderId, newDeposit, newSumFee;
        // amounts stay strings, so "100.00" is sent as written and nothing here rounds or
        // validates it.
        if (CNHttpUtil.isNetConnected(context)) {
            NormalSubscriber normalSubscriber=RetrofitCommon.getSubscriber(netResult,200);
            RetrofitUtil.addSubscription(RetrofitService.getInstance().getWebApi()
                    .updateOrderDepositAndSumFee(RetrofitService.getInstance().getHeader(),orderId,newDeposit,newSumFee)
                    .compose(RxTransformerHelper.applySchedulers())
                    .subscribe(o -> normalSubscriber.onNext(o),e-> normalSubscriber.onError(e))
            );
        } else {
            CNToast.show(context, "请检查网络连接");
        }
    }

    /**
     * 积分兑换
     *
     * @param context     context
     * @param netResult   netResult
     */
    public void redeem(final Context context, final String address,final String appId,final long id,
                       final String mallType,final String phone,final String material,
                       final String size,final String count,final String price,
                                       final NetResult netResult){
        if (CNHttpUtil.isNetConnected(context)) {
            // Nine values follow the header in exactly the order shown. id is the only
            // numeric one; the rest are passed as strings with no parsing. Any reordering of
            // parameters here must match the order redeem expects.
            NormalSubscriber normalSubscriber=RetrofitCommon.getSubscriber(netResult,0);
            // Code 0 was chosen for this subscriber. Each of the nine values is captured when
            // redeem is called, so later changes to the caller's fields do not affect this
            // request.
            RetrofitUtil.addSubscription(RetrofitService.getInstance().getWebApi()
                    .redeem(RetrofitService.getInstance().getHeader(),address,appId
                            ,id,mallType,phone,material,size,count,price)
                    .compose(RxTransformerHelper.applySchedulers())
                    .subscribe(o -> normalSubscriber.onNext(o),e-> normalSubscriber.onError(e))
            );
        } else {
            CNToast.show(context, "请检查网络连接");
        }
    }

    /**
     * 兑换记录
     *
     * @param context     context
     * @param netResult   netResult
     */
    public void myRedeem(final Context context, final String state,
                                final NetResult netResult){
        if (CNHttpUtil.isNetConnected(context)) {
            // state is a string and is passed exactly as the caller provides it.
            NormalSubscriber normalSubscriber=RetrofitCommon.getSubscriber(netResult,0);
            RetrofitUtil.addSubscription(RetrofitService.getInstance().getWebApi()
                    .myRedeem(RetrofitService.getInstance().getHeader(),state)
                    .compose(RxTransformerHelper.applySchedulers())
                    .subscribe(o -> normalSubscriber.onNext(o),e-> normalSubscriber.onError(e))
            );
        } else {
            CNToast.show(context, "请检查网络连接");
        }
    }

    /**
     * 获取活动进度
     *
     * @param context     context
     * @param netResult   netResult
     */
    public void getProgressOfActivity(final Context context,
                                final NetResult netResult){
        // Header-only call with code 0; progress comes back through netResult.success.
        if (CNHttpUtil.isNetConnected(context)) {
            NormalSubscriber normalSubscriber=RetrofitCommon.getSubscriber(netResult,0);
            RetrofitUtil.addSubscription(RetrofitService.getInstance().getWebApi()
                    .getProgressOfActivity(RetrofitService.getInstance().getHeader())
                    .compose(RxTransformerHelper.applySchedulers())
                    .subscribe(o -> normalSubscriber.onNext(o),e-> normalSubscriber.onError(e))
            );
        } else {
            CNToast.show(context, "请检查网络连接");
        }
    }

    /**
     * 登出
     *
     * @param context     context
     * @param netResult   netResult
     */
    public void logOut(final Context context,Integer userId,
                       final RetrofitNetwork.NetResult netResult){
        // userId is a boxed Integer, so a null value is legal here and is not rejected.
        if (CNHttpUtil.isNetConnected(context)) {
            NormalSubscriber normalSubscriber=RetrofitCommon.getSubscriber(netResult,0);
            // userId+"" uses string concatenation: 42 becomes "42", and a null userId becomes the
            // text "null" rather than throwing.
            RetrofitUtil.addSubscription(RetrofitService.getInstance().getWebApi()
                    .logOut(RetrofitService.getInstance().getHeader(),userId+"")
                    .compose(RxTransformerHelper.applySchedulers())
                    .subscribe(o -> normalSubscriber.onNext(o),e-> normalSubscriber.onError(e))
            );
        } else {
            CNToast.show(context, "请检查网络连接");
        }
    }

    /**
     * 提交认证
     *
     * @param context     context
     * @param netResult   netResult
     */
    public void submitCertified(final Context context, RequestBody requestBody,
                       final RetrofitNetwork.NetResult netResult){
        if (CNHttpUtil.isNetConnected(context)) {
            // 200 is given to the subscriber.
            NormalSubscriber normalSubscriber=RetrofitCommon.getSubscriber(netResult,200);
            // Like every write call here, the request body is passed through untouched.
            RetrofitUtil.addSubscription(RetrofitService.getInstance().getWebApi()
                    .submitCertified(RetrofitService.getInstance().getHeader(),requestBody)
                    .compose(RxTransformerHelper.applySchedulers())
                    .subscribe(o -> normalSubscriber.onNext(o),e-> normalSubscriber.onError(e))
            );
        } else {
            CNToast.show(context, "请检查网络连接");
        }
    }

    /**
     * 核心服务登录(微信）
     *
     * @param context     context
     * @param netResult   netResult
     */
    public void weChatLogin(final Context context, String wxCode,
                            final RetrofitNetwork.NetResult netResult){
        // Unlike most calls, this one sends no shared header, which fits a call that obtains
        // credentials rather than presenting them.
        if (CNHttpUtil.isNetConnected(context)) {
            NormalSubscriber normalSubscriber=RetrofitCommon.getSubscriber(netResult,200);
            // The second argument is fixed at "2" and callers cannot change it; wxCode is
            // forwarded unchanged.
            RetrofitUtil.addSubscription(RetrofitService.getInstance().getWebApi()
                    .weChatLogin(wxCode,"2")
                    .compose(RxTransformerHelper.applySchedulers())
                    .subscribe(result -> {
                                // A debug line is written for each received item before
                                // forwarding, so it appears even if onNext fails afterwards.
                                Log.d("lorenzo====","ddata received");
                                normalSubscriber.onNext(result);
                            },
                            e-> normalSubscriber.onError(e))
            );
        } else {
            CNToast.show(context, "请检查网络连接");
        }
    }

    /**
     * 发送登录验证码
     *
     * @param context     context
     * @param netResult   netResult
     */
    public void loginsendsms(final Context context, String phone,
                            final RetrofitNetwork.NetResult netResult){
        if (CNHttpUtil.isNetConnected(context)) {
            // This call also goes out without the shared header. The phone parameter is forwarded
            // as the only argument, with 200 given to the subscriber.
            NormalSubscriber normalSubscriber=RetrofitCommon.getSubscriber(netResult,200);
            RetrofitUtil.addSubscription(RetrofitService.getInstance().getWebApi()
                    .loginsendsms(phone)
                    .compose(RxTransformerHelper.applySchedulers())
                    .subscribe(result -> normalSubscriber.onNext(result),e-> normalSubscriber.onError(e))
            );
        } else {
            CNToast.show(context, "请检查网络连接");
        }
    }

    /**
     * P培训课程
     *
     * @param context     context
     * @param netResult   netResult
     */
    public void getPTrainingCourse(final Context context, Map<String, Object> map,
                                final NetResult netResult){
        // The caller's Map<String,Object> is handed on as is; an empty map sends the request with
        // no extra entries.
        if (CNHttpUtil.isNetConnected(context)) {
            NormalSubscriber normalSubscriber=RetrofitCommon.getSubscriber(netResult,0);
            RetrofitUtil.addSubscription(RetrofitService.getInstance().getWebApi()
                    .getPTrainingCourse(RetrofitService.getInstance().getHeader(),map)
                    .compose(RxTransformerHelper.applySchedulers())
                    .subscribe(o -> normalSubscriber.onNext(o),e-> normalSubscriber.onError(e))
            );
        } else {
            CNToast.show(context, "请检查网络连接");
        }
    }

    /**
     * 账单分页列表
     *
     * @param context     context
     * @param netResult   netResult
     */
    public void queryBills(final Context context, Map<String, Object> map,
                                final NetResult netResult){
        if (CNHttpUtil.isNetConnected(context)) {
            // queryBills uses 200, unlike the 0 used by most list calls here; keep the code as it
            // is when touching this call.
            NormalSubscriber normalSubscriber=RetrofitCommon.getSubscriber(netResult,200);
            RetrofitUtil.addSubscription(RetrofitService.getInstance().getWebApi().queryBills(
                    RetrofitService.getInstance().getHeader(),map)
                    .compose(RxTransformerHelper.applySchedulers())
                    .subscribe(o -> normalSubscriber.onNext(o),e->normalSubscriber.onError(e))
            );
        } else {
            CNToast.show(context, "请检查网络连接");
        }
    }

    /**
     * 登录
     *
     * @param context     context
     * @param netResult   netResult
     */
    public void login(final Context context, RequestBody requestBody, final NetResult netResult){
        // Login builds its own header map instead of calling getHeader. A new HashMap is made on
        // each call, so nothing from an earlier login is reused.
        if(CNHttpUtil.isNetConnected(context)){
            Map<String,String> map=new HashMap<>();
            // The range entry is fixed at owner for every login made through this method.
            map.put("range","owner");
            // Declares the body as JSON in UTF-8, so the caller's requestBody should contain JSON
            // to match this header.
            map.put("Content-Type","application/json; charset=utf-8");
            // Uses getLoginSubscriber, not getSubscriber, so login replies go through a separate
            // handler in RetrofitCommon.
            NormalSubscriber loginResultNormalSubscriber=RetrofitCommon.getLoginSubscriber(netResult,200);
            RetrofitUtil.addSubscription(
                    RetrofitService.getInstance().getWebApi().login(map,requestBody)
                            .compose(RxTransformerHelper.applySchedulers())
                            .subscribe(o-> loginResultNormalSubscriber.onNext(o),
                                    e->loginResultNormalSubscriber.onError(e)));
        }else{
            CNToast.show(context,"请检查网络连接");
        }
    }

    /**
     * 获取客户列表
     *
     * @param context     context
     * @param netResult   netResult
     */
    public void getCustomerList(final Context context, Map<String, Object> map, final NetResult netResult){
        if(CNHttpUtil.isNetConnected(context)){
            // getCustomerSubscriber is used only here; customer list replies are handled apart
            // from the general path.
            NormalSubscriber apiCustomerResultNormalSubscriber=RetrofitCommon.getCustomerSubscriber(netResult,200);
            RetrofitUtil.addSubscription(
                    RetrofitService.getInstance().getWebApi().getCustomerList(RetrofitService.getInstance().getHeader(),map)
                            .compose(RxTransformerHelper.applySchedulers())
                            .subscribe(o-> apiCustomerResultNormalSubscriber.onNext(o),
                                    e->apiCustomerResultNormalSubscriber.onError(e)));
        }else{
            CNToast.show(context,"请检查网络连接");
        }
    }
    /**
     * 意见投诉
     *
     * @param context     context
     * @param netResult   netResult
     */
    public void insertReportSuggestion(final Context context,RequestBody requestBody,
                                final NetResult netResult){
        if (CNHttpUtil.isNetConnected(context)) {
            // Write call with code 0; the whole report is in requestBody and nothing is added
            // here.
            NormalSubscriber normalSubscriber=RetrofitCommon.getSubscriber(netResult,0);
            RetrofitUtil.addSubscription(RetrofitService.getInstance().getWebApi()
                    .insertReportSuggestion(RetrofitService.getInstance().getHeader(),requestBody)
                    .compose(RxTransformerHelper.applySchedulers())
                    .subscribe(o -> normalSubscriber.onNext(o),e-> normalSubscriber.onError(e))
            );
        } else {
            CNToast.show(context, "请检查网络连接");
        }
    }
    /**
     * 获取用户信息
     *
     * @param context     context
     * @param callBack    callBack
     */
    public void getLoginUserInfo(final Context context,final GetUserInfoCallback callBack){
        // Offline, this only toasts; callBack is not invoked, so the caller gets no user data on
        // that path.
        if(CNHttpUtil.isNetConnected(context)){
            // The NetResult is built inline, so callers supply a GetUserInfoCallback instead of a
            // NetResult; this is the only method here that does so.
            NormalSubscriber normalSubscriber=RetrofitCommon.getSubscriber(new NetResult() {
                @Override
                public void success(Object object) {
                    // The cast expects the subscriber to deliver a UserInfos for this endpoint;
                    // any other type fails here, before any state is written.
                    UserInfos userInfos= (UserInfos) object;
                    // The user id is stored before the whole object, and both are set before
                    // callBack runs, so the callback already sees CSApplication updated.
                    CSApplication.setUSERID(userInfos.getUserId());
                    CSApplication.setUserInfos(userInfos);
                    // Logs the object's toString, so the output depends on how UserInfos renders
                    // itself.
                    CNLog.PRINTDATA(object.toString());
                    // Runs last, after the global state is written.
                    callBack.onCall(userInfos);
                }

                @Override
                public void error(String e) {
                    // The error is only logged; callBack.onCall is never reached on failure, so
                    // callers get no signal that the fetch failed.
                    CNLogUtil.i("用户信息:"+e);
                }
            },200);
            // The endpoint is getLoginInfo, not getUserInfo; getUserInfo further down is a
            // different call and does not write CSApplication.
            RetrofitUtil.addSubscription(RetrofitService.getInstance().getWebApi()
                    .getLoginInfo(RetrofitService.getInstance().getHeader())
                    .compose(RxTransformerHelper.applySchedulers())
                    .subscribe(o -> normalSubscriber.onNext(o),e->normalSubscriber.onError(e)));
        }else{
            CNToast.show(context,"请检查网络连接");
        }
    }

    /**
     * 获取意见投诉
     *
     * @param context     context
     * @param netResult   netResult
     */
    public void getReportSuggestion(final Context context,
                                final NetResult netResult){
        if (CNHttpUtil.isNetConnected(context)) {
            // Header-only read with code 0; the stored reports come back in netResult.success.
            NormalSubscriber normalSubscriber=RetrofitCommon.getSubscriber(netResult,0);
            RetrofitUtil.addSubscription(RetrofitService.getInstance().getWebApi()
                    .getReportSuggestion(RetrofitService.getInstance().getHeader())
                    .compose(RxTransformerHelper.applySchedulers())
                    .subscribe(o -> normalSubscriber.onNext(o),e-> normalSubscriber.onError(e))
            );
        } else {
            CNToast.show(context, "请检查网络连接");
        }
    }

    /**
     * 获取司机列表
     *
     * @param context     context
     * @param netResult   netResult
     */
    public void getDriverList(final Context context, Map<String, Object> map,
                                    final NetResult netResult){
        if (CNHttpUtil.isNetConnected(context)) {
            // The map carries the driver query as the caller built it; the code is 0.
            NormalSubscriber normalSubscriber = RetrofitCommon.getSubscriber(netResult, 0);
            RetrofitUtil.addSubscription(RetrofitService.getInstance().getWebApi()
                    .getDriverList(RetrofitService.getInstance().getHeader(), map)
                    .compose(RxTransformerHelper.applySchedulers())
                    .subscribe(o -> normalSubscriber.onNext(o), e -> normalSubscriber.onError(e))
            );
        } else {
            CNToast.show(context, "请检查网络连接");
        }
    }

    /**
     * 查看评价
     *
     * @param context     context
     * @param netResult   netResult
     */
    public void getEvaluateDetails(final Context context, String orderId,
                                    final NetResult netResult){
        // There are two evaluation lookups: this one calls getEvaluateDetails, while
        // evaluateDetail near the end calls evaluateDetails2 with the same kind of orderId. Choose
        // by endpoint, not by method name.
        if (CNHttpUtil.isNetConnected(context)) {
            NormalSubscriber normalSubscriber = RetrofitCommon.getSubscriber(netResult, 200);
            RetrofitUtil.addSubscription(RetrofitService.getInstance().getWebApi()
                    .getEvaluateDetails(RetrofitService.getInstance().getHeader(), orderId)
                    .compose(RxTransformerHelper.applySchedulers())
                    .subscribe(o -> normalSubscriber.onNext(o), e -> normalSubscriber.onError(e))
            );
        } else {
            CNToast.show(context, "请检查网络连接");
        }
    }

    /**
     * 分页查询列表
     *
     * @param context     context
     * @param netResult   netResult
     */
    public void userQueryList(final Context context, Map<String, Object> map,
                                   final NetResult netResult){
        if (CNHttpUtil.isNetConnected(context)) {
            // Paged query sent as a map with code 200; paging keys are whatever the caller puts
            // in.
            NormalSubscriber normalSubscriber = RetrofitCommon.getSubscriber(netResult, 200);
            RetrofitUtil.addSubscription(RetrofitService.getInstance().getWebApi()
                    .userQueryList(RetrofitService.getInstance().getHeader(), map)
                    .compose(RxTransformerHelper.applySchedulers())
                    .subscribe(o -> normalSubscriber.onNext(o), e -> normalSubscriber.onError(e))
            );
        } else {
            CNToast.show(context, "请检查网络连接");
        }
    }

    /**
     * 查询商城列表
     *
     * @param context     context
     * @param netResult   netResult
     */
    public void getMallList(final Context context, int pageNum,int pageSize,String mallType,String productType,
                                 final NetResult netResult){
        // pageNum, pageSize, mallType and productType are handed on in their declared order.
        if (CNHttpUtil.isNetConnected(context)) {
            // pageNum and pageSize are ints and go out as given; no lower bound is applied, so 0
            // or negative values are not corrected here.
            NormalSubscriber normalSubscriber = RetrofitCommon.getSubscriber(netResult, 0);
            RetrofitUtil.addSubscription(RetrofitService.getInstance().getWebApi()
                    .getMallList(RetrofitService.getInstance().getHeader(), pageNum,pageSize,mallType,productType)
                    .compose(RxTransformerHelper.applySchedulers())
                    .subscribe(o -> normalSubscriber.onNext(o), e -> normalSubscriber.onError(e))
            );
        } else {
            CNToast.show(context, "请检查网络连接");
        }
    }

    /**
     * 根据城市名获取站点
     *
     * @param context     context
     * @param netResult   netResult
     */
    public  void getSite(final Context context, String key,String keyword,String region,String pageIndex,final NetResult netResult){
        if (CNHttpUtil.isNetConnected(context)) {
            NormalSubscriber normalSubscriber = RetrofitCommon.getSubscriber(netResult, 0);
            // The last argument is fixed at "20" and cannot be set by callers. key, keyword,
            // region and pageIndex are passed in that order without checks, so null or empty values
            // reach the API unchanged.
            RetrofitUtil.addSubscription(RetrofitService.getInstance().getWebApi()
                    .getsite(RetrofitService.getInstance().getHeader(), key,keyword,region,pageIndex,"20")
                    .compose(RxTransformerHelper.applySchedulers())
                    .subscribe(o -> normalSubscriber.onNext(o), e -> normalSubscriber.onError(e))
            );
        } else {
            CNToast.show(context, "请检查网络连接");
        }
    }

    /**
     * 添加收件人
     *
     * @param context     context
     * @param netResult   netResult
     */
    public void addAppPeople(final Context context, RequestBody requestBody, final NetResult netResult){
        // Recipient data is carried only in requestBody; code 0.
        if (CNHttpUtil.isNetConnected(context)) {
            NormalSubscriber normalSubscriber = RetrofitCommon.getSubscriber(netResult, 0);
            RetrofitUtil.addSubscription(RetrofitService.getInstance().getWebApi()
                    .addAppPeople(RetrofitService.getInstance().getHeader(), requestBody)
                    .compose(RxTransformerHelper.applySchedulers())
                    .subscribe(o -> normalSubscriber.onNext(o), e -> normalSubscriber.onError(e))
            );
        } else {
            CNToast.show(context, "请检查网络连接");
        }
    }

    /**
     * 报名课程
     *
     * @param context     context
     * @param netResult   netResult
     */
    public void addCourseUser(final Context context, String courseId, final NetResult netResult){
        // Paired with cancelCourseUser below: both send only courseId after the header and use
        // code 200.
        if (CNHttpUtil.isNetConnected(context)) {
            NormalSubscriber normalSubscriber = RetrofitCommon.getSubscriber(netResult, 200);
            RetrofitUtil.addSubscription(RetrofitService.getInstance().getWebApi()
                    .addCourseUser(RetrofitService.getInstance().getHeader(), courseId)
                    .compose(RxTransformerHelper.applySchedulers())
                    .subscribe(o -> normalSubscriber.onNext(o), e -> normalSubscriber.onError(e))
            );
        } else {
            CNToast.show(context, "请检查网络连接");
        }
    }

    /**
     * 退课
     *
     * @param context     context
     * @param netResult   netResult
     */
    public void cancelCourseUser(final Context context, String courseId,final NetResult netResult){
        // Mirror of addCourseUser for leaving a course; the same courseId string identifies the
        // course.
        if (CNHttpUtil.isNetConnected(context)) {
            NormalSubscriber normalSubscriber = RetrofitCommon.getSubscriber(netResult, 200);
            RetrofitUtil.addSubscription(RetrofitService.getInstance().getWebApi()
                    .cancelCourseUser(RetrofitService.getInstance().getHeader(), courseId)
                    .compose(RxTransformerHelper.applySchedulers())
                    .subscribe(o -> normalSubscriber.onNext(o), e -> normalSubscriber.onError(e))
            );
        } else {
            CNToast.show(context, "请检查网络连接");
        }
    }

    /**
     * 查看商品详细详情
     *
     * @param context     context
     * @param netResult   netResult
     */
    public void getProductsInfo(final Context context, long productId, final NetResult netResult){
        // productId is a primitive long, so it cannot be null; 0 is still sent if the caller
        // passes it.
        if (CNHttpUtil.isNetConnected(context)) {
            NormalSubscriber normalSubscriber = RetrofitCommon.getSubscriber(netResult, 200);
            RetrofitUtil.addSubscription(RetrofitService.getInstance().getWebApi()
                    .getProductsInfo(RetrofitService.getInstance().getHeader(), productId)
                    .compose(RxTransformerHelper.applySchedulers())
                    .subscribe(o -> normalSubscriber.onNext(o), e -> normalSubscriber.onError(e))
            );
        } else {
            CNToast.show(context, "请检查网络连接");
        }
    }

    /**
     * 抢单接单操作
     *
     * @param context     context
     * @param netResult   netResult
     */
    public void takeOrders(final Context context, String orderId,final NetResult netResult){
        // orderId is forwarded as given, with code 0; nothing here checks whether the order was
        // already taken.
        if (CNHttpUtil.isNetConnected(context)) {
            NormalSubscriber normalSubscriber = RetrofitCommon.getSubscriber(netResult, 0);
            RetrofitUtil.addSubscription(RetrofitService.getInstance().getWebApi()
                    .takeOrders(RetrofitService.getInstance().getHeader(),orderId)
                    .compose(RxTransformerHelper.applySchedulers())
                    .subscribe(o -> normalSubscriber.onNext(o), e -> normalSubscriber.onError(e))
            );
        } else {
            CNToast.show(context, "请检查网络连接");
        }
    }

    /**
     * 查看公告详细详情
     *
     * @param context     context
     * @param netResult   netResult
     */
    public void getAppNotice(final Context context, String date,final NetResult netResult){
        // date is a plain string and its format is not checked here; whatever the caller formats
        // goes out unchanged.
        if (CNHttpUtil.isNetConnected(context)) {
            NormalSubscriber normalSubscriber = RetrofitCommon.getSubscriber(netResult, 0);
            RetrofitUtil.addSubscription(RetrofitService.getInstance().getWebApi()
                    .getAppNotice(RetrofitService.getInstance().getHeader(),date)
                    .compose(RxTransformerHelper.applySchedulers())
                    .subscribe(o -> normalSubscriber.onNext(o), e -> normalSubscriber.onError(e))
            );
        } else {
            CNToast.show(context, "请检查网络连接");
        }
    }


    /**
     * 用户提交坐标点
     *
     * @param context     context
     * @param netResult   netResult
     */
    public void submitCoordinate(final Context context, RequestBody requestBody,final NetResult netResult){
        // Coordinates travel inside requestBody; no extra location data is added here.
        if (CNHttpUtil.isNetConnected(context)) {
            NormalSubscriber normalSubscriber = RetrofitCommon.getSubscriber(netResult, 0);
            RetrofitUtil.addSubscription(RetrofitService.getInstance().getWebApi()
                    .submitCoordinate(RetrofitService.getInstance().getHeader(),requestBody)
                    .compose(RxTransformerHelper.applySchedulers())
                    .subscribe(o -> normalSubscriber.onNext(o), e -> normalSubscriber.onError(e))
            );
        } else {
            CNToast.show(context, "请检查网络连接");
        }
    }

    /**
     * 货车服务列表
     *
     * @param context     context
     * @param netResult   netResult
     */
    public void orderGoodsList(final Context context, int limit,int page,String state,final NetResult netResult){
        if (CNHttpUtil.isNetConnected(context)) {
            NormalSubscriber normalSubscriber = RetrofitCommon.getSubscriber(netResult, 0);
            // The last argument is fixed at "1" after state. limit and page are passed in their
            // declared order.
            RetrofitUtil.addSubscription(RetrofitService.getInstance().getWebApi()
                    .orderGoodsList(RetrofitService.getInstance().getHeader(), limit,page,state,"1")
                    .compose(RxTransformerHelper.applySchedulers())
                    .subscribe(o -> normalSubscriber.onNext(o), e -> normalSubscriber.onError(e))
            );
        } else {
            CNToast.show(context, "请检查网络连接");
        }
    }

    /**
     * 查询司机信息
     *
     * @param context     context
     * @param netResult   netResult
     */
    public  void getDriverInfo(final Context context, String orderId,final NetResult netResult){
        // Looks up a driver by orderId, not by a driver id.
        if (CNHttpUtil.isNetConnected(context)) {
            NormalSubscriber normalSubscriber = RetrofitCommon.getSubscriber(netResult, 0);
            // orderId is forwarded unchanged, with 0.
            RetrofitUtil.addSubscription(RetrofitService.getInstance().getWebApi()
                    .getDriverInfo(RetrofitService.getInstance().getHeader(), orderId)
                    .compose(RxTransformerHelper.applySchedulers())
                    .subscribe(o -> normalSubscriber.onNext(o), e -> normalSubscriber.onError(e))
            );
        } else {
            CNToast.show(context, "请检查网络连接");
        }
    }

    /**
     * 司机和托运人取消订单
     *
     * @param context     context
     * @param netResult   netResult
     */
    public  void  operationGoods(final Context context,Map<String,Object> map,final NetResult netResult){
        // The map decides which order is cancelled and how; this method adds no keys.
        if (CNHttpUtil.isNetConnected(context)) {
            NormalSubscriber normalSubscriber = RetrofitCommon.getSubscriber(netResult, 0);
            RetrofitUtil.addSubscription(RetrofitService.getInstance().getWebApi()
                    .operationGoods(RetrofitService.getInstance().getHeader(), map)
                    .compose(RxTransformerHelper.applySchedulers())
                    .subscribe(o -> normalSubscriber.onNext(o), e -> normalSubscriber.onError(e))
            );
        } else {
            CNToast.show(context, "请检查网络连接");
        }
    }

    /**
     * 查询货运个人信息
     *
     * @param context     context
     * @param netResult   netResult
     */
    public  void  getUserInfo(final Context context,final NetResult netResult){
        // Unlike getLoginUserInfo, this passes the result to netResult and leaves CSApplication
        // untouched.
        if (CNHttpUtil.isNetConnected(context)) {
            NormalSubscriber normalSubscriber = RetrofitCommon.getSubscriber(netResult, 0);
            RetrofitUtil.addSubscription(RetrofitService.getInstance().getWebApi()
                    .getUserInfo(RetrofitService.getInstance().getHeader())
                    .compose(RxTransformerHelper.applySchedulers())
                    .subscribe(o -> normalSubscriber.onNext(o), e -> normalSubscriber.onError(e))
            );
        } else {
            CNToast.show(context, "请检查网络连接");
        }
    }

    /**
     * 车辆类型
     *
     * @param netResult   netResult
     */
    public void getDictionaryList(final Context context, long pid,
                                         final RetrofitNetwork.NetResult netResult){
        // Inside the online branch, so nothing, not even the map, is built when offline.
        if(CNHttpUtil.isNetConnected(context)) {
            // The pid is wrapped into a new map on each call: pid 5 becomes a map with the single
            // entry pid mapped to 5, boxed as a Long.
            Map<String,Object> map=new HashMap<>();
            map.put("pid",pid);
            // This is the only method here that uses getDictionarySubscriber. Its replies are therefore
            // handled apart from the shared getSubscriber path.
            NormalSubscriber normalSubscriber = RetrofitCommon.getDictionarySubscriber(netResult, 200);
            // The header comes first and the one-entry map second, the same argument order as the
            // other map calls here.
            RetrofitUtil.addSubscription(RetrofitService.getInstance().getWebApi().getDictionaryList(RetrofitService.getInstance().getHeader(),map)
                    .compose(RxTransformerHelper.applySchedulers())
                    .subscribe(o->normalSubscriber.onNext(o),e-> normalSubscriber.onError(e)));
        }else{
            CNToast.show(context,"请检查网络连接");
        }
    }

    /**
     * 我的足迹
     *
     * @param context     context
     * @param netResult   netResult
     */
    public  void  getBrowseList(final Context context, int page,int limit,final NetResult netResult){
        // The parameters are declared as page then limit, but getBrowseList receives limit
        // first: getBrowseList(ctx, 1, 20, r) asks for page 1 with 20 entries.
        if (CNHttpUtil.isNetConnected(context)) {
            // Code 0, shared with getCollectionList below.
            NormalSubscriber normalSubscriber = RetrofitCommon.getSubscriber(netResult, 0);
            RetrofitUtil.addSubscription(RetrofitService.getInstance().getWebApi()
                    .getBrowseList(RetrofitService.getInstance().getHeader(), limit,page)
                    .compose(RxTransformerHelper.applySchedulers())
                    .subscribe(o -> normalSubscriber.onNext(o), e -> normalSubscriber.onError(e))
            );
        } else {
            CNToast.show(context, "请检查网络连接");
        }
    }

    /**
     * 我的收藏
     *
     * @param context     context
     * @param netResult   netResult
     */
    public  void  getCollectionList(final Context context, int page,int limit,final NetResult netResult){
        // The order works as in getBrowseList: declared page, limit and handed on as limit, page.
        if (CNHttpUtil.isNetConnected(context)) {
            // Code 0; the result arrives in netResult.success.
            NormalSubscriber normalSubscriber = RetrofitCommon.getSubscriber(netResult, 0);
            RetrofitUtil.addSubscription(RetrofitService.getInstance().getWebApi()
                    .getCollectionList(RetrofitService.getInstance().getHeader(), limit,page)
                    .compose(RxTransformerHelper.applySchedulers())
                    .subscribe(o -> normalSubscriber.onNext(o), e -> normalSubscriber.onError(e))
            );
        } else {
            CNToast.show(context, "请检查网络连接");
        }
    }

    /**
     * 计划装货
     *
     * @param context     context
     * @param netResult   netResult
     */
    public void addPlanningApp(final Context context, Map<String,Object> map,
                                  final RetrofitNetwork.NetResult netResult){
        // Plan fields come from the caller's map; code 0 is used, as for planningRemoveById.
        if (CNHttpUtil.isNetConnected(context)) {
            NormalSubscriber normalSubscriber = RetrofitCommon.getSubscriber(netResult, 0);
            RetrofitUtil.addSubscription(RetrofitService.getInstance().getWebApi()
                    .addPlanningApp(RetrofitService.getInstance().getHeader(), map)
                    .compose(RxTransformerHelper.applySchedulers())
                    .subscribe(o -> normalSubscriber.onNext(o), e -> normalSubscriber.onError(e))
            );
        } else {
            CNToast.show(context, "请检查网络连接");
        }
    }

    /**
     * 提交订单
     *
     * @param context     context
     * @param netResult   netResult
     */
    public  void  submitOrderNational(final Context context, OrderInfo orderInfo, final NetResult netResult){
        if (CNHttpUtil.isNetConnected(context)) {
            // The OrderInfo object itself is passed to the API method; turning it into a request
            // body is left to that method, not done here.
            NormalSubscriber normalSubscriber = RetrofitCommon.getSubscriber(netResult, 200);
            RetrofitUtil.addSubscription(RetrofitService.getInstance().getWebApi()
                    .submitOrderNational(RetrofitService.getInstance().getHeader(), orderInfo)
                    .compose(RxTransformerHelper.applySchedulers())
                    .subscribe(o -> normalSubscriber.onNext(o), e -> normalSubscriber.onError(e))
            );
        } else {
            CNToast.show(context, "请检查网络连接");
        }
    }

    /**
     * 获取服务价格
     *
     * @param context     context
     * @param netResult   netResult
     */
    public  void  getHYServicePrice(final Context context, String dist,String rulesType, final NetResult netResult){
        if (CNHttpUtil.isNetConnected(context)) {
            // dist and rulesType (the car length) are sent as strings in that order.
            NormalSubscriber normalSubscriber = RetrofitCommon.getSubscriber(netResult, 200);
            // Code 200; both strings are forwarded without trimming.
            RetrofitUtil.addSubscription(RetrofitService.getInstance().getWebApi()
                    .getHYServicePrice(RetrofitService.getInstance().getHeader(), dist,rulesType)
                    .compose(RxTransformerHelper.applySchedulers())
                    .subscribe(o -> normalSubscriber.onNext(o), e -> normalSubscriber.onError(e))
            );
        } else {
            CNToast.show(context, "请检查网络连接");
        }
    }

    /**
     * 获取预付和运费
     *
     * @param context     context
     * @param netResult   netResult
     */
    public void getPayInfo(final Context context, Map<String,Object> map,
                               final NetResult netResult){
        // This overload takes a map; the next one takes a RequestBody. Both send the header and
        // use 200.
        if (CNHttpUtil.isNetConnected(context)){
            NormalSubscriber normalSubscriber = RetrofitCommon.getSubscriber(netResult, 200);
            RetrofitUtil.addSubscription(RetrofitService.getInstance().getWebApi()
                    .getPayInfo(RetrofitService.getInstance().getHeader(), map)
                    .compose(RxTransformerHelper.applySchedulers())
                    .subscribe(o -> normalSubscriber.onNext(o), e -> normalSubscriber.onError(e))
            );
        } else {
            CNToast.show(context, "请检查网络连接");
        }
    }
    /**
     * Overload of getPayInfo for a prebuilt body. Java picks the overload from the static type of
     * the second argument, so a literal null there will not compile, because neither Map nor
     * RequestBody is more specific.
     */
    public void getPayInfo(final Context context,RequestBody requestBody,
                               final RetrofitNetwork.NetResult netResult){
        if (CNHttpUtil.isNetConnected(context)){
            NormalSubscriber normalSubscriber = RetrofitCommon.getSubscriber(netResult, 200);
            RetrofitUtil.addSubscription(RetrofitService.getInstance().getWebApi()
                    .getPayInfo(RetrofitService.getInstance().getHeader(), requestBody)
                    .compose(RxTransformerHelper.applySchedulers())
                    .subscribe(o -> normalSubscriber.onNext(o), e -> normalSubscriber.onError(e))
            );
        } else {
            CNToast.show(context, "请检查网络连接");
        }
    }

    /**
     * 删除计划装货
     *
     * @param context     context
     * @param netResult   netResult
     */
    public void planningRemoveById(final Context context,long planningId,final RetrofitNetwork.NetResult netResult){
        if (CNHttpUtil.isNetConnected(context)){
            // planningRemoveById uses a primitive long id, so it is never null; the code is 0.
            NormalSubscriber normalSubscriber = RetrofitCommon.getSubscriber(netResult, 0);
            RetrofitUtil.addSubscription(RetrofitService.getInstance().getWebApi()
                    .planningRemoveById(RetrofitService.getInstance().getHeader(), planningId)
                    .compose(RxTransformerHelper.applySchedulers())
                    .subscribe(o -> normalSubscriber.onNext(o), e -> normalSubscriber.onError(e))
            );
        } else {
            CNToast.show(context, "请检查网络连接");
        }
    }

    /**
     * 支付-获取商品信息
     *
     * @param context     context
     * @param netResult   netResult
     */
    public void getPayUniCode(final Context context,
                           final RetrofitNetwork.NetResult netResult){
        if (CNHttpUtil.isNetConnected(context)){
            // Header-only request with code 200; the product data comes back through netResult.
            NormalSubscriber normalSubscriber = RetrofitCommon.getSubscriber(netResult, 200);
            RetrofitUtil.addSubscription(RetrofitService.getInstance().getWebApi()
                    .getPayUniCode(RetrofitService.getInstance().getHeader())
                    .compose(RxTransformerHelper.applySchedulers())
                    .subscribe(o -> normalSubscriber.onNext(o), e -> normalSubscriber.onError(e))
            );
        } else {
            CNToast.show(context, "请检查网络连接");
        }
    }

    /**
     * 查询今日运价
     *
     * @param context     context
     * @param netResult   netResult
     */
    public void todayRate(final Context context, String carLength,String startArea,String endArea,
                               final NetResult netResult){
        if (CNHttpUtil.isNetConnected(context)) {
            // carLength, startArea and endArea are passed in that order.
            NormalSubscriber normalSubscriber = RetrofitCommon.getSubscriber(netResult, 0);
            // Code 0; empty area strings are not replaced by defaults.
            RetrofitUtil.addSubscription(RetrofitService.getInstance().getWebApi()
                    .todayRate(RetrofitService.getInstance().getHeader(), carLength,startArea,endArea)
                    .compose(RxTransformerHelper.applySchedulers())
                    .subscribe(o -> normalSubscriber.onNext(o), e -> normalSubscriber.onError(e))
            );
        } else {
            CNToast.show(context, "请检查网络连接");
        }
    }

    /**
     * 货运订单-收藏订单
     *
     * @param context     context
     * @param netResult   netResult
     */
    public void collectionOrder(final Context context, String orderId,
                              final NetResult netResult){
        if (CNHttpUtil.isNetConnected(context)) {
            // Paired with cancelCollectionOrder: both send only orderId and use code 0.
            NormalSubscriber normalSubscriber = RetrofitCommon.getSubscriber(netResult, 0);
            RetrofitUtil.addSubscription(RetrofitService.getInstance().getWebApi()
                    .collectionOrder(RetrofitService.getInstance().getHeader(), orderId)
                    .compose(RxTransformerHelper.applySchedulers())
                    .subscribe(o -> normalSubscriber.onNext(o), e -> normalSubscriber.onError(e))
            );
        } else {
            CNToast.show(context, "请检查网络连接");
        }
    }

    /**
     * 货运订单-取消收藏订单
     *
     * @param context     context
     * @param netResult   netResult
     */
    public void cancelCollectionOrder(final Context context, String orderId,
                                final NetResult netResult){
        if (CNHttpUtil.isNetConnected(context)) {
            // Reverses collectionOrder for the same orderId; a second call for an order that is
            // not collected is not filtered out here.
            NormalSubscriber normalSubscriber = RetrofitCommon.getSubscriber(netResult, 0);
            RetrofitUtil.addSubscription(RetrofitService.getInstance().getWebApi()
                    .cancelCollectionOrder(RetrofitService.getInstance().getHeader(), orderId)
                    .compose(RxTransformerHelper.applySchedulers())
                    .subscribe(o -> normalSubscriber.onNext(o), e -> normalSubscriber.onError(e))
            );
        } else {
            CNToast.show(context, "请检查网络连接");
        }
    }

    /**
     * 我的申诉分页列表
     *
     * @param context     context
     * @param netResult   netResult
     */
    public void userAppeal(final Context context,
                           final RetrofitNetwork.NetResult netResult){
        if (CNHttpUtil.isNetConnected(context)) {
            // Header-only list call with code 0; no paging arguments are passed from here.
            NormalSubscriber normalSubscriber = RetrofitCommon.getSubscriber(netResult, 0);
            RetrofitUtil.addSubscription(RetrofitService.getInstance().getWebApi()
                    .userAppeal(RetrofitService.getInstance().getHeader())
                    .compose(RxTransformerHelper.applySchedulers())
                    .subscribe(o -> normalSubscriber.onNext(o), e -> normalSubscriber.onError(e))
            );
        } else {
            CNToast.show(context, "请检查网络连接");
        }
    }

    /**
     * 热门交易
     *
     * @param context     context
     * @param netResult   netResult
     */
    public void getHotDeal(final Context context,
                                  final RetrofitNetwork.NetResult netResult){
        if (CNHttpUtil.isNetConnected(context)) {
            // Header-only call with code 0, the same shape as userAppeal.
            NormalSubscriber normalSubscriber = RetrofitCommon.getSubscriber(netResult, 0);
            RetrofitUtil.addSubscription(RetrofitService.getInstance().getWebApi()
                    .getHotDeal(RetrofitService.getInstance().getHeader())
                    .compose(RxTransformerHelper.applySchedulers())
                    .subscribe(o -> normalSubscriber.onNext(o), e -> normalSubscriber.onError(e))
            );
        } else {
            CNToast.show(context, "请检查网络连接");
        }
    }


    /**
     * 回单扫描列表最新时间
     *
     * @param context     context
     * @param netResult   netResult
     */
    public  void backListShowNew(final Context context, String role,String key,
                                         final RetrofitNetwork.NetResult netResult){
        if (CNHttpUtil.isNetConnected(context)) {
            // role and key are passed in that order, as strings, without checks.
            NormalSubscriber normalSubscriber = RetrofitCommon.getSubscriber(netResult, 0);
            // Code 0; the two strings follow the header in the given order.
            RetrofitUtil.addSubscription(RetrofitService.getInstance().getWebApi()
                    .backListShowNew(RetrofitService.getInstance().getHeader(),role,key)
                    .compose(RxTransformerHelper.applySchedulers())
                    .subscribe(o -> normalSubscriber.onNext(o), e -> normalSubscriber.onError(e))
            );
        } else {
            CNToast.show(context, "请检查网络连接");
        }
    }

    /**
     * 个人中心-申诉模块数量
     *
     * @param context     context
     * @param netResult   netResult
     */
    public void userQueryCount(final Context context,
                           final RetrofitNetwork.NetResult netResult){
        if (CNHttpUtil.isNetConnected(context)) {
            // Header-only count request; 200 is the code given to the subscriber.
            NormalSubscriber normalSubscriber = RetrofitCommon.getSubscriber(netResult, 200);
            RetrofitUtil.addSubscription(RetrofitService.getInstance().getWebApi()
                    .userQueryCount(RetrofitService.getInstance().getHeader())
                    .compose(RxTransformerHelper.applySchedulers())
                    .subscribe(o -> normalSubscriber.onNext(o), e -> normalSubscriber.onError(e))
            );
        } else {
            CNToast.show(context, "请检查网络连接");
        }
    }

    /**
     * 个人中心申诉界面查询申诉-分页列表
     *
     * @param context     context
     * @param netResult   netResult
     */
    public void userQueryAppealList(final Context context, RequestBody requestBody,
                                   final RetrofitNetwork.NetResult netResult){
        if (CNHttpUtil.isNetConnected(context)) {
            // Appeal list filtered by requestBody with code 200; userQueryApplyAppealList below
            // shares this signature but calls a different endpoint.
            NormalSubscriber normalSubscriber = RetrofitCommon.getSubscriber(netResult, 200);
            RetrofitUtil.addSubscription(RetrofitService.getInstance().getWebApi()
                    .userQueryAppealList(RetrofitService.getInstance().getHeader(),requestBody)
                    .compose(RxTransformerHelper.applySchedulers())
                    .subscribe(o -> normalSubscriber.onNext(o), e -> normalSubscriber.onError(e))
            );
        } else {
            CNToast.show(context, "请检查网络连接");
        }
    }
    /**
     * 个人中心申诉界面查询投诉-分页列表
     *
     * @param context     context
     * @param netResult   netResult
     */
    public void userQueryExpireList(final Context context, RequestBody requestBody,
                                    final RetrofitNetwork.NetResult netResult){
        if (CNHttpUtil.isNetConnected(context)) {
            // Same shape as userQueryAppealList but calls userQueryExpireList; the filter lives
            // entirely in requestBody.
            NormalSubscriber normalSubscriber = RetrofitCommon.getSubscriber(netResult, 200);
            RetrofitUtil.addSubscription(RetrofitService.getInstance().getWebApi()
                    .userQueryExpireList(RetrofitService.getInstance().getHeader(),requestBody)
                    .compose(RxTransformerHelper.applySchedulers())
                    .subscribe(o -> normalSubscriber.onNext(o), e -> normalSubscriber.onError(e))
            );
        } else {
            CNToast.show(context, "请检查网络连接");
        }
    }

    /**
     * 发起申诉
     *
     * @param context     context
     * @param netResult   netResult
     */
    public void userNewAppeal(final Context context, RequestBody requestBody,
                                    final NetResult netResult){
        if (CNHttpUtil.isNetConnected(context)) {
            // The new appeal's content is carried only in requestBody; code 200.
            NormalSubscriber normalSubscriber = RetrofitCommon.getSubscriber(netResult, 200);
            RetrofitUtil.addSubscription(RetrofitService.getInstance().getWebApi()
                    .userNewAppeal(RetrofitService.getInstance().getHeader(),requestBody)
                    .compose(RxTransformerHelper.applySchedulers())
                    .subscribe(o -> normalSubscriber.onNext(o), e -> normalSubscriber.onError(e))
            );
        } else {
            CNToast.show(context, "请检查网络连接");
        }
    }

    /**
     * 撤销申诉
     *
     * @param context     context
     * @param netResult   netResult
     */
    public void cancelAppeal(final Context context, String appealId,
                              final NetResult netResult){
        if (CNHttpUtil.isNetConnected(context)) {
            // appealId is forwarded unchanged; cancelling twice is not prevented here.
            NormalSubscriber normalSubscriber = RetrofitCommon.getSubscriber(netResult, 200);
            RetrofitUtil.addSubscription(RetrofitService.getInstance().getWebApi()
                    .cancelAppeal(RetrofitService.getInstance().getHeader(),appealId)
                    .compose(RxTransformerHelper.applySchedulers())
                    .subscribe(o -> normalSubscriber.onNext(o), e -> normalSubscriber.onError(e))
            );
        } else {
            CNToast.show(context, "请检查网络连接");
        }
    }

    /**
     * 个人中心申诉界面查询申诉-分页列表
     *
     * @param context     context
     * @param netResult   netResult
     */
    public void userQueryApplyAppealList(final Context context, RequestBody requestBody,
                                    final RetrofitNetwork.NetResult netResult){
        if (CNHttpUtil.isNetConnected(context)) {
            // Same parameters as userQueryAppealList, but calls userQueryApplyAppealList; choose
            // by endpoint, since both methods have the same Javadoc.
            NormalSubscriber normalSubscriber = RetrofitCommon.getSubscriber(netResult, 200);
            RetrofitUtil.addSubscription(RetrofitService.getInstance().getWebApi()
                    .userQueryApplyAppealList(RetrofitService.getInstance().getHeader(),requestBody)
                    .compose(RxTransformerHelper.applySchedulers())
                    .subscribe(o -> normalSubscriber.onNext(o), e -> normalSubscriber.onError(e))
            );
        } else {
            CNToast.show(context, "请检查网络连接");
        }
    }

    /**
     * 评价列表
     *
     * @param context     context
     * @param netResult   netResult
     */
    public void evalOrderList(final Context context,
                                   final RetrofitNetwork.NetResult netResult){
        if (CNHttpUtil.isNetConnected(context)) {
            // Header-only list call with code 200.
            NormalSubscriber normalSubscriber = RetrofitCommon.getSubscriber(netResult, 200);
            RetrofitUtil.addSubscription(RetrofitService.getInstance().getWebApi()
                    .evalOrderList(RetrofitService.getInstance().getHeader())
                    .compose(RxTransformerHelper.applySchedulers())
                    .subscribe(o -> normalSubscriber.onNext(o), e -> normalSubscriber.onError(e))
            );
        } else {
            CNToast.show(context, "请检查网络连接");
        }
    }

    /**
     * 托运人锁定司机
     *
     * @param context     context
     * @param netResult   netResult
     */
    public void selectDriver(final Context context, String phone,
                              final NetResult netResult){
        if (CNHttpUtil.isNetConnected(context)) {
            // phone is forwarded unchanged, with 0 given to the subscriber.
            NormalSubscriber normalSubscriber = RetrofitCommon.getSubscriber(netResult, 0);
            // The phone string picks the driver; it is not formatted or validated here.
            RetrofitUtil.addSubscription(RetrofitService.getInstance().getWebApi()
                    .selectDriver(RetrofitService.getInstance().getHeader(),phone)
                    .compose(RxTransformerHelper.applySchedulers())
                    .subscribe(o -> normalSubscriber.onNext(o), e -> normalSubscriber.onError(e))
            );
        } else {
            CNToast.show(context, "请检查网络连接");
        }
    }

    /**
     * 撤销订单投诉
     *
     * @param context     context
     * @param netResult   netResult
     */
    public void cancelOrderComplain(final Context context, String complainId,
                             final NetResult netResult){
        if (CNHttpUtil.isNetConnected(context)) {
            // complainId goes after the header unchanged; code 200.
            NormalSubscriber normalSubscriber = RetrofitCommon.getSubscriber(netResult, 200);
            RetrofitUtil.addSubscription(RetrofitService.getInstance().getWebApi()
                    .cancelOrderComplain(RetrofitService.getInstance().getHeader(),complainId)
                    .compose(RxTransformerHelper.applySchedulers())
                    .subscribe(o -> normalSubscriber.onNext(o), e -> normalSubscriber.onError(e))
            );
        } else {
            CNToast.show(context, "请检查网络连接");
        }
    }

    /**
     * 催单模块
     *
     * @param context     context
     * @param netResult   netResult
     */
    public void urge(final Context context, String id,
                               final NetResult netResult){
        // Checks connectivity like the rest. The id reaches urge unchanged.
        if (CNHttpUtil.isNetConnected(context)) {
            NormalSubscriber normalSubscriber = RetrofitCommon.getSubscriber(netResult, 200);
            // id is forwarded unchanged to urge, with 200 given to the subscriber.
            RetrofitUtil.addSubscription(RetrofitService.getInstance().getWebApi()
                    .urge(RetrofitService.getInstance().getHeader(),id).compose(RxTransformerHelper.applySchedulers())
                    .subscribe(o -> normalSubscriber.onNext(o), e -> normalSubscriber.onError(e))
            );
        } else {
            CNToast.show(context, "请检查网络连接");
        }
    }

    /**
     * 查询投诉详情
     *
     * @param context     context
     * @param netResult   netResult
     */
    public void getComplaintInfo(final Context context, String id,
                     final NetResult netResult){
        // Same gate; offline it toasts and leaves netResult uncalled.
        if (CNHttpUtil.isNetConnected(context)) {
            NormalSubscriber normalSubscriber = RetrofitCommon.getSubscriber(netResult, 200);
            // The id parameter is forwarded as the only argument after the header, unchanged
            // and unchecked.
            RetrofitUtil.addSubscription(RetrofitService.getInstance().getWebApi()
                    .getComplaintInfo(RetrofitService.getInstance().getHeader(),id).compose(RxTransformerHelper.applySchedulers())
                    .subscribe(o -> normalSubscriber.onNext(o), e -> normalSubscriber.onError(e))
            );
        } else {
            CNToast.show(context, "请检查网络连接");
        }
    }

    /**
     * 查询申诉详情
     *
     * @param context     context
     * @param netResult   netResult
     */
    public void getAppealInfo(final Context context, String id,
                                 final NetResult netResult){
        // Online, builds its subscriber with the code 200.
        if (CNHttpUtil.isNetConnected(context)) {
            NormalSubscriber normalSubscriber = RetrofitCommon.getSubscriber(netResult, 200);
            // As in getComplaintInfo, id is the only argument sent after the header.
            RetrofitUtil.addSubscription(RetrofitService.getInstance().getWebApi()
                    .getAppealInfo(RetrofitService.getInstance().getHeader(),id).compose(RxTransformerHelper.applySchedulers())
                    .subscribe(o -> normalSubscriber.onNext(o), e -> normalSubscriber.onError(e))
            );
        } else {
            CNToast.show(context, "请检查网络连接");
        }
    }

    /**
     * 查询评价详情
     *
     * @param context     context
     * @param netResult   netResult
     */
    public void evaluateDetail(final Context context, String orderId,
                              final NetResult netResult){
        if (CNHttpUtil.isNetConnected(context)) {
            // Calls evaluateDetails2; see getEvaluateDetails for the other evaluation lookup.
            NormalSubscriber normalSubscriber = RetrofitCommon.getSubscriber(netResult, 200);
            RetrofitUtil.addSubscription(RetrofitService.getInstance().getWebApi()
                    .evaluateDetails2(RetrofitService.getInstance().getHeader(),orderId).compose(RxTransformerHelper.applySchedulers())
                    .subscribe(o -> normalSubscriber.onNext(o), e -> normalSubscriber.onError(e))
            );
        } else {
            CNToast.show(context, "请检查网络连接");
        }
    }

    /**
     * 补货单计划
     *
     * @param context     context
     * @param netResult   netResult
     */
    public void addReplenish(final Context context, Map<String,Object> map,
                               final NetResult netResult){
        if (CNHttpUtil.isNetConnected(context)) {
            // The replenishment plan is described entirely by the caller's map; code 200, unlike
            // addPlanningApp, which uses 0.
            NormalSubscriber normalSubscriber = RetrofitCommon.getSubscriber(netResult, 200);
            RetrofitUtil.addSubscription(RetrofitService.getInstance().getWebApi()
                    .addReplenish(RetrofitService.getInstance().getHeader(),map).compose(RxTransformerHelper.applySchedulers())
                    .subscribe(o -> normalSubscriber.onNext(o), e -> normalSubscriber.onError(e))
            );
        } else {
            CNToast.show(context, "请检查网络连接");
        }
    }
}
