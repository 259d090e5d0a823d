/*
 * Builds an order object from the caller's order string and launches the pay entry screen with the
 * caller's request code, from either an activity or a fragment. The WeChat methods parse the
 * string into a CustomOrderInfo, while the Alipay methods store it unchanged on a PrePayOrderInfo.
 * All four pass the same entry activity class.
 */
package pay;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.predictor.library.pay.sdk.PayEntryActivity;
import com.predictor.library.pay.sdk.PrePayOrderInfo;
import com.lorvivan.ylzdriver.wxapi.WXPayEntryActivity;

/**
 * 支付帮助类
 */
public class PayTask {
    /**
     * 调用微信支付
     * @param orderInfo
     */
    public static void wxPay(Activity context, String orderInfo, int reqCode){
        CustomOrderInfo info = new CustomOrderInfo();
        // The string goes through parseDataFromJsonStr before the launch, so the pay screen gets
        // the parsed order.
        info.parseDataFromJsonStr(orderInfo);
        PayEntryActivity.startPayActivity(context, info, reqCode, WXPayEntryActivity.class);
    }

    /**
     * 调用微信支付
     * @param orderInfo
     */
    public static void wxPayInFragment(Fragment fragment, String orderInfo, int reqCode){
        CustomOrderInfo info = new CustomOrderInfo();
        info.parseDataFromJsonStr(orderInfo);
        // Same steps as wxPay, but the launch goes through the fragment instead of an activity.
        PayEntryActivity.startPayActivity(fragment, info, reqCode, WXPayEntryActivity.class);
    }


    /**
     * 调用支付宝支付
     * @param orderInfo
     */
    public static void zfbPay(Activity context, String orderInfo, int reqCode){
        PrePayOrderInfo info = new PrePayOrderInfo();
        // The order string is not parsed here; it is stored whole as the Alipay info.
        info.setAlipayInfo(orderInfo);
        PayEntryActivity.startPayActivity(context, info, reqCode, WXPayEntryActivity.class);
    }

    /**
     * 调用支付宝支付
     * @param orderInfo
     */
    public static void zfbPayInFragment(Fragment fragment, String orderInfo, int reqCode){
        PrePayOrderInfo info = new PrePayOrderInfo();
        info.setAlipayInfo(orderInfo);
        // Same steps as zfbPay, but the launch goes through the fragment.
        PayEntryActivity.startPayActivity(fragment, info, reqCode, WXPayEntryActivity.class);
    }

}
