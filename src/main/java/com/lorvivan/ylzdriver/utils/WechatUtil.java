package com.lorvivan.ylzdriver.utils;

import com.lorvivan.ylzdriver.bean.PayInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * WeChat login and pay requests.
 */
public class WechatUtil {

    /**
     * Asks WeChat for a login code; WeChat answers to the app's wxapi entry activity.
     */
    public static void getWxToken(IWXAPI api) {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wx_login";
        api.sendReq(req);
    }

    /**
     * Opens WeChat Pay for the order the server prepared; the result goes to WXPayEntryActivity.
     */
    public static void wxPay(IWXAPI api, PayInfo payInfo) {
        PayReq req = new PayReq();
        req.appId = payInfo.getAppid();
        req.partnerId = payInfo.getPartnerid();
        req.prepayId = payInfo.getPrepayid();
        req.nonceStr = payInfo.getNoncestr();
        req.timeStamp = payInfo.getTimestamp();
        req.packageValue = payInfo.getPackageValue();
        req.sign = payInfo.getSign();
        api.sendReq(req);
    }
}
