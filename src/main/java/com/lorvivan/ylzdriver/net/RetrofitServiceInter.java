/*
 * Declares the backend's Retrofit endpoints. Paths starting with "/" resolve against the host of
 * the base URL set when the Retrofit instance is built, while the one absolute URL bypasses it.
 * Every call except weChatLogin and loginsendsms takes a @HeaderMap, so the caller supplies
 * headers on each request. Most replies are ApiResult<T>, which RetrofitCommon.getSubscriber
 * reads; login, getDictionaryList and getCustomerList return their own types, matching the login,
 * dictionary and customer subscribers there. Calls return RxJava Observables, so nothing is sent
 * until they are subscribed; uploadImg returns a Call instead.
 */
package com.lorvivan.ylzdriver.net;

import com.predictor.library.rx.ApiResult;
import com.lorvivan.ylzdriver.bean.ApiCustomerResult;
import com.lorvivan.ylzdriver.bean.AppealCountBean;
import com.lorvivan.ylzdriver.bean.AppealListBean;
import com.lorvivan.ylzdriver.bean.BackList;
import com.lorvivan.ylzdriver.bean.BaseBean;
import com.lorvivan.ylzdriver.bean.BillsResult;
import com.lorvivan.ylzdriver.bean.BrowseListResult;
import com.lorvivan.ylzdriver.bean.DictionaryResult;
import com.lorvivan.ylzdriver.bean.DriverClass;
import com.lorvivan.ylzdriver.bean.EmojBean;
import com.lorvivan.ylzdriver.bean.EvaluateBean;
import com.lorvivan.ylzdriver.bean.Goods;
import com.lorvivan.ylzdriver.bean.GoodsOrderResult;
import com.lorvivan.ylzdriver.bean.GoodsResult;
import com.lorvivan.ylzdriver.bean.IntegralBean;
import com.lorvivan.ylzdriver.bean.LoginResult;
import com.lorvivan.ylzdriver.bean.MyDh;
import com.lorvivan.ylzdriver.bean.MyInvoiceAddressBean;
import com.lorvivan.ylzdriver.bean.OrderInfo;
import com.lorvivan.ylzdriver.bean.OrderResult;
import com.lorvivan.ylzdriver.bean.PayInfo;
import com.lorvivan.ylzdriver.bean.Planning;
import com.lorvivan.ylzdriver.bean.ProgressOfActivity;
import com.lorvivan.ylzdriver.bean.SiteBean;
import com.lorvivan.ylzdriver.bean.SuggestionBean;
import com.lorvivan.ylzdriver.bean.TousuInfo;
import com.lorvivan.ylzdriver.bean.UserInfos;
import com.lorvivan.ylzdriver.bean.UserQueryListResult;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 网络请求接口
 */
public interface RetrofitServiceInter {


    /**
     * 获取字典
     */
    @POST("/prod-api/system/dictionary/list")
    Observable<DictionaryResult> getDictionaryList(@HeaderMap Map<String,String> heads, @Body  Map<String, Object> params);

    /**
     * 登录
     */
    @POST("/prod-api/login")
    Observable<LoginResult> login(@HeaderMap Map<String,String> heads, @Body RequestBody body);

    //微信登录、小程序登录
    @GET("/prod-api/common/weChatLogin")
    Observable<ApiResult> weChatLogin(@Query("code") String code,@Query("type") String type);


    //注销
    @GET("/prod-api/logOut")
    Observable<ApiResult> logOut(@HeaderMap Map<String,String> heads, @Query("userId") String userId);
    /**
     * 获取到登录的个人信息
     */
    @GET("/prod-api/app/user/getLoginInfo")
    Observable<ApiResult<UserInfos>> getLoginInfo(@HeaderMap Map<String,String> heads);

    /**
     * 请求公告
     */
    @GET("/prod-api/app/notice/showAppNotice")
    Observable<ApiResult<String>> getAppNotice(@HeaderMap Map<String,String> heads, @Query("date") String date);
    /**
     * 获取客户列表
     */
    @GET("/prod-api/system/analysis/appList")
    Observable<ApiCustomerResult> getCustomerList(@HeaderMap Map<String,String> heads, @QueryMap Map<String,Object> parms);


    /**
     * 获取司机订单
     */
    @POST("/prod-api/driver/list")
    Observable<ApiResult<OrderResult>> getDriverList(@HeaderMap Map<String, String> heads, @Body  Map<String,Object> params);


    /**
     * 身份选择
     */
    @GET("/prod-api/user/backListShowNew")
    Observable<ApiResult<List<BackList>>> backListShowNew(@HeaderMap Map<String, String> heads, @Query("role") String role, @Query("key") String key);


    /**
     * 角色选择
     */
    @GET("/prod-api/user/select/driver")
    Observable<ApiResult> selectDriver(@HeaderMap Map<String, String> heads, @Query("phone") String phone);

    /**
     * Substitutes orderId into the path segment, which Retrofit URL-encodes; Retrofit rejects a
     * null orderId with an IllegalArgumentException.
     */
    @GET("/prod-api/driver/info/{orderId}")
    Observable<ApiResult<OrderInfo>> getDriverInfo(@HeaderMap Map<String, String> heads, @Path("orderId")String orderId);

    /**
     * Shares its path with getEvaluateList and evaluateDetails2; this one sends orderId and parses
     * data as EvaluateBean.
     */
    @GET("/prod-api/order/eval/detail")
    Observable<ApiResult<EvaluateBean>> getEvaluateDetails(@HeaderMap Map<String, String> heads, @Query("orderId") String orderId);

    /**
     * Same endpoint, but it sends the parameter as id rather than orderId and leaves data untyped
     * in a raw ApiResult.
     */
    @GET("/prod-api/order/eval/detail")
    Observable<ApiResult> getEvaluateList(@HeaderMap Map<String,String> heads,@Query("id") String id);

    /**
     * The OrderInfo object is serialized as the request body by the converter configured on the
     * Retrofit instance.
     */
    @POST("/prod-api/order/submitOrderNational")
    Observable<ApiResult> submitOrderNational(@HeaderMap Map<String, String> heads,@Body OrderInfo orderInfo);

    @POST("/prod-api/order/updateOrderDepositAndSumFee/{orderID}")
    Observable<ApiResult> updateOrderDepositAndSumFee(@HeaderMap Map<String,String> heads, @Path("orderID") String orderID, @Query("deposit") String deposit, @Query("sumFee") String sumFee);

    /**
     * Overload of the getPayInfo further down with the same path; this one takes a prebuilt
     * RequestBody and returns a raw ApiResult, and Java picks the overload by the body argument's
     * type.
     */
    @POST("/prod-api/order/getPayInfo")
    Observable<ApiResult> getPayInfo(@HeaderMap Map<String, String> heads, @Body RequestBody requestBody);

    /**
     * The Map body is serialized by the converter; data parses as a Long.
     */
    @POST("/prod-api/system/ComplaintRecord/replenish")
    Observable<ApiResult<Long>> addReplenish(@HeaderMap Map<String,String> heads,@Body Map<String,Object> params);

    /**
     * Multipart upload in which each map key becomes a part name and its RequestBody the part
     * content. It returns a Call rather than an Observable, so the caller must execute or enqueue
     * it, and the RetrofitCommon subscribers do not apply.
     */
    @Multipart
    @POST("/prod-api/app/images/uploading")
    Call<BaseBean> uploadImg(@HeaderMap Map<String,String> token, @PartMap Map<String, RequestBody> params);

    /**
     * Query-only GET keyed by courseId; cancelCourseUser below takes the same parameter on the
     * cancel path.
     */
    @GET("/prod-api/system/course/users/add")
    Observable<ApiResult> addCourseUser(@HeaderMap Map<String, String> heads, @Query("courseId") String courseId);


    @GET("/prod-api/system/course/users/cancel")
    Observable<ApiResult> cancelCourseUser(@HeaderMap Map<String, String> heads, @Query("courseId") String courseId);

    /**
     * Filters travel in the Map body; data parses as a list of DriverClass.
     */
    @POST("/prod-api/system/course/getPTrainingCourse")
    Observable<ApiResult<List<DriverClass>>> getPTrainingCourse(@HeaderMap Map<String, String> heads, @Body Map<String, Object> params);

    @GET("/prod-api/driver/todayRate")
    Observable<ApiResult> todayRate(@HeaderMap Map<String, String> heads,@Query("carLength") String carLength, @Query("startArea") String startArea,@Query("endArea") String endArea);

    /**
     * Takes only headers; reply data is untyped.
     */
    @GET("/prod-api/driver/hotDeal")
    Observable<ApiResult> getHotDeal(@HeaderMap Map<String, String> heads);

    /**
     * A bodiless POST that carries orderId in the query string.
     */
    @POST("/prod-api/driver/takeOrders")
    Observable<ApiResult> takeOrders(@HeaderMap Map<String, String> heads, @Query("orderId") String orderId);

    /**
     * The long id goes into the query in its decimal string form.
     */
    @GET("/prod-api/system/planning/removeById")
    Observable<ApiResult> planningRemoveById(@HeaderMap Map<String, String> heads, @Query("id") long id);


    @POST("/prod-api/system/planning/addApp")
    Observable<ApiResult> addPlanningApp(@HeaderMap Map<String, String> heads, @Body Map<String, Object> params);

    /**
     * Takes no parameters beyond headers; data parses as a list of Planning.
     */
    @GET("/prod-api/system/planning/getUserInfo")
    Observable<ApiResult<List<Planning>>> getUserInfo(@HeaderMap Map<String, String> heads);

    /**
     * Takes a prebuilt RequestBody, so the caller decides its content type.
     */
    @POST("/prod-api/system/contact/addApp")
    Observable<ApiResult> addAppPeople(@HeaderMap Map<String, String> heads, @Body RequestBody body);

    /**
     * Argument order is limit then page. getMallList takes page then limit, and because both are
     * int a swapped call still compiles.
     */
    @GET("/prod-api/driver/collectionList")
    Observable<ApiResult<BrowseListResult>> getCollectionList(@HeaderMap Map<String, String> headers, @Query("limit") int limit, @Query("page") int page);

    /**
     * Same argument order, limit then page, and the same result type as getCollectionList, against
     * /driver/getBrowseList.
     */
    @GET("/prod-api/driver/getBrowseList")
    Observable<ApiResult<BrowseListResult>> getBrowseList(@HeaderMap Map<String, String> heads, @Query("limit") int limit, @Query("page") int page);

    /**
     * Data parses as a Boolean for the given complaint id.
     */
    @GET("/prod-api/system/ComplaintRecord/cancel")
    Observable<ApiResult<Boolean>> cancelOrderComplain(@HeaderMap Map<String, String> heads, @Query("id") String id);

    @POST("/prod-api/driver/operationGoods")
    Observable<ApiResult> operationGoods(@HeaderMap Map<String, String> heads, @Body Map<String, Object> params);

    /**
     * Passes scope as a query value; data is untyped, so callers read it through a raw ApiResult.
     */
    @GET("/prod-api/common/getAliPayAuthSingInfo")
    Observable<ApiResult> getAliPayAuthSign(@HeaderMap Map<String, String> heads, @Query("scope") String scope);

    /**
     * This call and cancelCollectionOrder each carry orderId in the query of a bodiless POST and
     * parse data as UserQueryListResult.
     */
    @POST("/prod-api/driver/collectionOrder")
    Observable<ApiResult<UserQueryListResult>> collectionOrder(@HeaderMap Map<String, String> heads, @Query("orderId") String orderId);

    @POST("/prod-api/driver/cancelCollectionOrder")
    Observable<ApiResult<UserQueryListResult>> cancelCollectionOrder(@HeaderMap Map<String, String> heads, @Query("orderId") String orderId);

    /**
     * Overload of the getPayInfo above: it takes a Map body and types data as PayInfo.
     */
    @POST("/prod-api/order/getPayInfo")
    Observable<ApiResult<PayInfo>> getPayInfo(@HeaderMap Map<String, String> headers, @Body Map<String, Object> params);

    /**
     * The body map is String to String, unlike the Object-valued maps elsewhere.
     */
    @POST("/prod-api/app/user/apliPayUserCert")
    Observable<ApiResult<String>> aliPayUserCert(@HeaderMap Map<String, String> heads,@Body Map<String,String> params);


    /**
     * Removes by id through a GET query, while appEdit and appAdd below take a caller-built
     * RequestBody.
     */
    @GET("/prod-api/system/consignee/appRemove")
    Observable<ApiResult> deleteUserAddress(@HeaderMap Map<String, String> heads, @Query("id") String id);

    @POST("/prod-api/system/consignee/appEdit")
    Observable<ApiResult> modifyUserAddress(@HeaderMap Map<String,String> heads,@Body RequestBody body);


    @POST("/prod-api/system/consignee/appAdd")
    Observable<ApiResult> addUserAddress(@HeaderMap Map<String,String> heads,@Body RequestBody body);

    /**
     * Argument order is limit, page, state, then mallType; a null state or mallType is left out of
     * the query.
     */
    @GET("/prod-api/mall/orderList")
    Observable<ApiResult<GoodsOrderResult>> orderGoodsList(@HeaderMap Map<String, String> heads, @Query("limit") int limit, @Query("page") int page, @Query("state") String state,@Query("mallType") String mallType);

    /**
     * The long id fills the path segment in its decimal string form.
     */
    @GET("/prod-api/system/products/{id}")
    Observable<ApiResult<Goods>> getProductsInfo(@HeaderMap Map<String, String> heads,@Path("id") long id);

    /**
     * 积分明细
     * @param heads 头参数
     */
    @GET("/prod-api/order/eval/integralDetail")
    Observable<ApiResult<IntegralBean>> integralDetail(@HeaderMap Map<String, String> heads);

    /**
     * 我兑换的物品
     * @param heads 头参数
     */
    @GET("/prod-api/mall/myRedeem")
    Observable<ApiResult<List<MyDh>>> myRedeem(@HeaderMap Map<String, String> heads, @Query("state") String state);


    /**
     * Posts a caller-built RequestBody; getReportSuggestion below reads entries back as a list of
     * SuggestionBean.
     */
    @POST("/prod-api/system/suggestion/insertPReportSuggestion")
    Observable<ApiResult> insertReportSuggestion(@HeaderMap Map<String, String> heads, @Body RequestBody body);

    @POST("/prod-api/system/suggestion/getPReportSuggestionByUserId")
    Observable<ApiResult<List<SuggestionBean>>> getReportSuggestion(@HeaderMap Map<String, String> heads);

    /**
     * 登录发送短信接口
     */
    @GET("/prod-api/loginsendsms")
     Observable<ApiResult> loginsendsms(@Query("phone") String phone);

    /**
     * Two int paging values are followed by two string filters; a null filter is left out of the
     * query.
     */
    @GET("/prod-api/mall/list")
    Observable<ApiResult<GoodsResult>> getMallList(@HeaderMap Map<String, String> heads, @Query("page") int page, @Query("limit") int limit,@Query("mallType") String mallType,@Query("productType") String productType);

    /**
     * 兑换商品
     */
    @POST("/prod-api/mall/redeem")
    Observable<ApiResult<PayInfo>> redeem(@HeaderMap Map<String, String> heads, @Query("address") String address, @Query("appId") String appId, @Query("id") long id, @Query("mallType") String mallType, @Query("phone") String phone,
                                          @Query("material") String material, @Query("size") String size, @Query("count") String count,@Query("price") String price);


    /**
     * Posts the RequestBody as given; reply data is untyped.
     */
    @POST("/prod-api/system/coordinate/addApp")
    Observable<ApiResult> submitCoordinate(@HeaderMap Map<String, String> heads, @Body RequestBody body);

    /**
     * 获取精彩活动进度
     */
    @POST("/prod-api/app/user/getProgressOfActivity")
    Observable<ApiResult<ProgressOfActivity>> getProgressOfActivity(@HeaderMap Map<String, String> heads);

    /**
     * A bodiless POST whose data parses as a String.
     */
    @POST("/prod-api/order/getPayUniCode")
    Observable<ApiResult<String>> getPayUniCode(@HeaderMap Map<String, String> headers);

    /**
     * Sends a Map body; reply data is untyped.
     */
    @POST("/prod-api/app/user/balance/cashOut")
    Observable<ApiResult> cashOut(@HeaderMap Map<String, String> headers, @Body  Map<String, Object> params);

    /**
     * Paging and filters travel in the Map body; data parses as BillsResult.
     */
    @POST("/prod-api/app/bill/queryBills")
    Observable<ApiResult<BillsResult>> queryBills(@HeaderMap Map<String, String> headers, @Body Map<String, Object> params);

    /**
     * Shares its path with userNewAppeal, but this variant sends no body and types data as
     * UserQueryListResult.
     */
    @POST("/prod-api/system/appealRecord/userAppeal")
    Observable<ApiResult<UserQueryListResult>> userAppeal(@HeaderMap Map<String, String> headers);

    /**
     * Shares its path with userQueryApplyAppealList: this one takes a Map body and types data as
     * UserQueryListResult, the other takes a RequestBody and returns AppealListBean.
     */
    @POST("/prod-api/system/appealRecord/userQueryList")
    Observable<ApiResult<UserQueryListResult>> userQueryList(@HeaderMap Map<String, String> headers, @Body Map<String, Object> params);

    @GET("/prod-api/system/appealRecord/cancel")
    Observable<ApiResult> cancelAppeal(@HeaderMap Map<String, String> headers, @Query("id") String id);

    /**
     * Takes only headers; data parses as AppealCountBean.
     */
    @GET("/prod-api/system/ComplaintRecord/userQueryCount")
    Observable<ApiResult<AppealCountBean>> userQueryCount(@HeaderMap Map<String, String> headers);

    @POST("/prod-api/system/appealRecord/userQueryList")
    Observable<ApiResult<AppealListBean>> userQueryApplyAppealList(@HeaderMap Map<String, String> headers,@Body RequestBody body);

    /**
     * The id fills the path segment after getAppInfo; data parses as TousuInfo.
     */
    @GET("/prod-api/system/ComplaintRecord/getAppInfo/{id}")
    Observable<ApiResult<TousuInfo>> getComplaintInfo(@HeaderMap Map<String, String> headers,@Path("id") String id);

    /**
     * Same RequestBody and AppealListBean shape as userQueryExpireList below, but on the list
     * path.
     */
    @POST("/prod-api/system/ComplaintRecord/userQueryList")
    Observable<ApiResult<AppealListBean>> userQueryAppealList(@HeaderMap Map<String, String> headers,@Body RequestBody body);
    @POST("/prod-api/system/ComplaintRecord/userQueryExpireList")
    Observable<ApiResult<AppealListBean>> userQueryExpireList(@HeaderMap Map<String, String> headers,@Body RequestBody body);

    /**
     * Sends a RequestBody to the userAppeal path; reply data is untyped.
     */
    @POST("/prod-api/system/appealRecord/userAppeal")
    Observable<ApiResult> userNewAppeal(@HeaderMap Map<String, String> headers,@Body RequestBody body);

    /**
     * 评价列表
     */

    @GET("/prod-api/order/eval/evalOrderList")
    Observable<ApiResult<AppealListBean>> evalOrderList(@HeaderMap Map<String, String> headers);

    /**
     * 评价详情
     */

    @GET("/prod-api/order/eval/detail")
     Observable<ApiResult<EmojBean>> evaluateDetails2(@HeaderMap Map<String, String> headers,@Query("orderId") String orderId);

    /**
     * Passes id as a query value; data parses as a String.
     */
    @GET("/prod-api/system/ComplaintRecord/urge")
    Observable<ApiResult<String>> urge(@HeaderMap Map<String, String> headers, @Query("id")String id);

    @FormUrlEncoded
    @POST("/prod-api/app/user/authUserPassword")
    Observable<ApiResult<String>> authUserPassword(@HeaderMap Map<String, String> headers,@Field("payPassword")String payPassword);

    /**
     * Unlike authUserPassword, this call takes a caller-built RequestBody.
     */
    @POST("/prod-api/app/user/appSetPayPassword")
    Observable<ApiResult> setPayPassword(@HeaderMap Map<String,String> heads,@Body  RequestBody body);

    /**
     * Form-encoded like authUserPassword, with payPassword as its only field.
     */
    @FormUrlEncoded
    @POST("/prod-api/app/user/unBindApliUserCert")
    Observable<ApiResult<String>> unBindApliUserCert(@HeaderMap Map<String, String> headers,@Field("payPassword")String payPassword);

    /**
     * Posts a caller-built RequestBody; reply data is untyped.
     */
    @POST("/prod-api/app/user/driver/certified")
    Observable<ApiResult> submitCertified(@HeaderMap Map<String,String> heads,@Body  RequestBody body);

    /**
     * The id fills the path segment; data parses as TousuInfo, the same type getComplaintInfo
     * returns.
     */
    @GET("/prod-api/system/appealRecord/getAppInfo//{id}")
    Observable<ApiResult<TousuInfo>> getAppealInfo(@HeaderMap Map<String, String> headers,@Path("id") String id);

    /**
     * Posts a caller-built RequestBody; data parses as a list of MyInvoiceAddressBean.
     */
    @POST("/prod-api/system/consignee/getPReportSuggestionByUserId")
    Observable<ApiResult<List<MyInvoiceAddressBean>>> getUserInvoiceAddress(@HeaderMap Map<String, String> headers,@Body RequestBody body);

    /**
     * A bodiless POST with dist and rulesType in the query; data parses as BigDecimal, so the
     * decimal value is kept exact.
     */
    @POST("/prod-api/app/rules/app/getHYServicePrice")
    Observable<ApiResult<BigDecimal>> getHYServicePrice(@HeaderMap Map<String,String> headers, @Query("dist") String dist, @Query("rulesType") String rulesType);

    /**
     * The absolute URL makes Retrofit bypass the base URL. The reply is a bare SiteBean, not
     * wrapped in ApiResult, and the call matches Apir.getsite except for the added headers.
     */
    @GET("https://apis.map.qq.com/ws/place/v1/suggestion")
    Observable<SiteBean> getsite(@HeaderMap Map<String, String> headers, @Query("key") String key, @Query("keyword") String keyword, @Query("region") String region, @Query("page_index") String index, @Query("page_size") String page_size);
}
