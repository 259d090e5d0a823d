package com.lorvivan.ylzdriver.app;

import android.app.Application;
import android.text.TextUtils;

import com.kongzue.dialogx.DialogX;
import com.lorvivan.ylzdriver.bean.UserInfos;
import com.predictor.library.utils.CNSPUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The app. Registers with WeChat, sets up DialogX and keeps the signed-in user's token, id and
 * info for the rest of the code.
 */
public class CSApplication extends Application {

    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * WeChat API, used for login, pay and share.
     */
    public static IWXAPI api;

    private static CSApplication instance;
    private static String token;
    private static Long USERID;
    private static UserInfos userInfos;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        api = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        api.registerApp(WX_APP_ID);
        DialogX.init(this);
    }

    public static CSApplication getInstance() {
        return instance;
    }

    public static void setToken(String token) {
        CSApplication.token = token;
    }

    /**
     * Falls back to the token the login stored in CNSPUtils, so it survives a restart.
     */
    public static String getToken() {
        if (TextUtils.isEmpty(token) && instance != null) {
            token = CNSPUtils.getInstance(instance).getString("token");
        }
        return token;
    }

    public static void setUSERID(Long userId) {
        USERID = userId;
    }

    public static Long getUSERID() {
        return USERID;
    }

    public static void setUserInfos(UserInfos infos) {
        userInfos = infos;
    }

    public static UserInfos getUserInfos() {
        return userInfos;
    }

    /**
     * The phone number of the signed-in user, null before the user info has been loaded.
     */
    public static String getUserPhone() {
        if (userInfos == null) {
            return null;
        }
        return userInfos.getPhonenumber();
    }
}
