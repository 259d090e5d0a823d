/*
 * Checkout screen for one order: it shows the amount passed in by intent and lets the user pick a
 * payment method with three checkboxes. Next step fetches a uniCode, then pay info, and passes the
 * result to WechatUtil.wxPay to start WeChat payment. The checkbox listeners keep at most one box
 * checked, and getPayInfo reads that choice to set payType and appid. The back key and the back
 * arrow both go through exitPay, which asks before finishing. The activity registers with EventBus
 * in onCreate and unregisters in onDestroy, and a "pay_finish" string event closes it.
 */
package com.lorvivan.ylzdriver;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialogx.DialogX;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.style.IOSStyle;
import com.predictor.library.utils.CNJsonUtils;
import com.predictor.library.utils.CNLog;
import com.lorvivan.ylzdriver.app.CSApplication;
import com.lorvivan.ylzdriver.bean.PayInfo;
import com.lorvivan.ylzdriver.net.RetrofitNetwork;
import com.lorvivan.ylzdriver.utils.ErrorJsonStringUtil;
import com.lorvivan.ylzdriver.utils.ToastUtils;
import com.lorvivan.ylzdriver.utils.WechatUtil;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import pay.PayTask;

public class CashierActivity extends AppCompatActivity {

    /**
     * Request code handed to PayTask.wxPay by initNetWork.
     */
    private static final int REQUEST_PAY_CODE = 100;
    /**
     * Set true in onCreate and false once initNetWork's pay-info request succeeds.
     */
    private boolean isStart = true;
    @BindView(R.id.next_step)
    TextView next_step;
    @BindView(R.id.pay_money)
    TextView pay_money;

    @BindView(R.id.checkbox1)
    CheckBox checkbox1;
    @BindView(R.id.checkbox2)
    CheckBox checkbox2;
    @BindView(R.id.checkbox3)
    CheckBox checkbox3;

    /**
     * Filled once from the intent extras orderId, money and orderType in onCreate; an absent extra
     * leaves the field null.
     */
    String orderId;
    String payMoney;
    String orderType;

    public Context mContext;

    /**
     * App id sent by initNetWork when its paytype is "1"; getPayInfo declares its own local appid
     * and does not read this field.
     */
    String appid="YOUR_WECHAT_APP_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cashier);
        mContext=this;
        isStart = true;
        // Paired with the unregister call in onDestroy; without it onEvent never receives the
        // pay_finish message.
        EventBus.getDefault().register(this);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitPay();
            }
        });

        // Must run before pay_money and the checkboxes are used below, since those fields stay
        // null until ButterKnife fills them.
        ButterKnife.bind(CashierActivity.this);
        orderId=getIntent().getStringExtra("orderId");
        payMoney=getIntent().getStringExtra("money");
        orderType=getIntent().getStringExtra("orderType");
        pay_money.setText(payMoney);



        // The three listeners make the boxes act like radio buttons: checking one unchecks the
        // other two, whose listeners then see false and do nothing. Unchecking the checked box is
        // allowed and leaves none checked, which getPayInfo treats as payType 0.
        checkbox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    checkbox1.setChecked(true);
                    checkbox2.setChecked(false);
                    checkbox3.setChecked(false);
                }
            }
        });
        checkbox2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    checkbox1.setChecked(false);
                    checkbox2.setChecked(true);
                    checkbox3.setChecked(false);
                }
            }
        });
        checkbox3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    checkbox1.setChecked(false);
                    checkbox2.setChecked(false);
                    checkbox3.setChecked(true);
                }
            }
        });
        // Each tap starts the chain getPayUniCode, then getPayInfo, then WechatUtil.wxPay; the
        // button stays enabled while the requests run.
        next_step.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPayUniCode();
            }
        });
    }

    /**
     * Back goes through the same confirmation dialog as the back arrow instead of finishing at
     * once.
     */
    @Override
    public void onBackPressed() {
        exitPay();
    }

    /**
     * Builds a JSON body with payType fixed to "1", orderType fixed to "3" and the order id,
     * adding appid only when paytype is "1", and posts it through RetrofitNetwork.getPayInfo. The
     * response string is URL-decoded, converted by ErrorJsonStringUtil into JSON and read as a
     * string map.
     */
    private void initNetWork(String paytype,String appurl) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("payType", "1");
            if(paytype.equals("1")) {
                jsonObject.put("appid",appid);
            }
            Log.e("111111111111111111",orderId+":::::::::::"+orderType);
            jsonObject.put("orderId", orderId);
            jsonObject.put("orderType",  "3");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String jsonStr = jsonObject.toString();
        CNLog.PRINTDATA("打印支付参数：" + jsonStr);
        RequestBody body = RequestBody.create(jsonStr, MediaType.parse("application/json; charset=utf-8"));
        RetrofitNetwork.
                getInstance().
                getPayInfo(mContext, body,
                        new RetrofitNetwork.NetResult() {
                            @Override
                            public void success(Object obj) {
                                Log.d("ricardo======","payinfo"+jsonObject.toString());
                                String body = obj.toString();
                                Log.e("11111111111111","11111"+body);
                                String utf8Body = null;
                                try {
                                    utf8Body = URLDecoder.decode(body, "UTF-8");
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                                String jsonBody = ErrorJsonStringUtil.getJsonString(utf8Body);
                                CNLog.PRINTDATA("支付打印返回值：" + body + "\nutf8:"
                                        + utf8Body + "\njson:" + jsonBody);
                                //打印支付信息
                                Map<String, String> map = CNJsonUtils.jsonToMap(jsonBody);
                                for (Map.Entry<String, String> entry : map.entrySet()) {
                                    CNLog.PRINTDATA("遍历支付信息回调key：" + entry.getKey() + "---value：" + entry.getValue());
                                }

                                isStart = false;
                                // For paytype "1" the response fields are renamed into WeChat
                                // app-pay parameters: sign becomes paySign and package is the
                                // constant Sign=WXPay; map.get gives null for any field the
                                // response lacks.
                                if (paytype.equals("1")) {
                                    Map<String,String> wxPayParam = new HashMap<String,String>();
                                    wxPayParam.put("appid",map.get("appid"));
                                    wxPayParam.put("partnerid",map.get("partnerid"));
                                    wxPayParam.put("prepayid",map.get("prepayid"));
                                    wxPayParam.put("noncestr",map.get("noncestr"));
                                    wxPayParam.put("timestamp",map.get("timestamp"));
                                    wxPayParam.put("package","Sign=WXPay");
                                    wxPayParam.put("paySign",map.get("sign"));
                                    JSONObject wxPayJsonObject = CNJsonUtils.map2Json(wxPayParam);
                                    String wxPayJsonStr = wxPayJsonObject.toString();
                                    PayTask.wxPay(CashierActivity.this, wxPayJsonStr, REQUEST_PAY_CODE);
                                    CNLog.PRINTDATA("支付信息-参数：" + wxPayJsonStr);
                                }
                            }
                            @Override
                            public void error(String message) {
                                Log.d("ricardo======","payinfo erroe"+jsonObject.toString());
                                CNLog.PRINTDATA("支付信息：错误:" + message);
                                Log.e("11111111111111","支付信息：错误:" + message+"payinfo erroe"+jsonObject.toString());

                            }
                        });
    }

    /**
     * Asks for confirmation before leaving: the continue button only closes the dialog, and the
     * exit button closes it and finishes the activity.
     */
    private void exitPay() {
        MessageDialog.build()
                .setStyle(IOSStyle.style())
                .setTheme(DialogX.THEME.LIGHT)
                .setTitle("确认退出支付吗？")
                .setMessage("退出后，您可以在我的订单页面再次发起支付。")
                .setOkButton("继续支付")
                .setCancelButton("退出支付")
                .setOkButtonClickListener((baseDialog, v) -> {
                    baseDialog.dismiss();
                    return false;
                }).setCancelButtonClickListener((baseDialog, v) -> {
            baseDialog.dismiss();
            finish();
            return false;
        }).show();
    }

    /**
     * 获取关联码
     */
    private void getPayUniCode() {
        // The response body string becomes the uniCode for the pay-info request. A failure is
        // shown and leaves the screen unchanged, so next step can be tapped again.
        RetrofitNetwork.getInstance().getPayUniCode(this, new RetrofitNetwork.NetResult() {
            @Override
            public void success(Object obj) {
                // The payment choice is read inside getPayInfo, so the checkbox state at the
                // moment this response arrives decides payType, not the state when next step was
                // tapped.
                getPayInfo(obj.toString());
            }

            @Override
            public void error(String message) {
                ToastUtils.show(mContext, message);
            }
        });
    }

    /**
     * Requests pay info for the order with the selected method and the amount multiplied by 100,
     * then passes the returned PayInfo to WechatUtil.wxPay using the shared CSApplication.api.
     */
    private void getPayInfo(String uniCode) {

        int payType = 0;
        String appid="";

        // checkbox3 maps to payType 1 with the first app id and checkbox2 to payType 2 with the
        // second; checkbox1 or no selection leaves payType 0 and an empty appid.
        if (checkbox3.isChecked()) {
            payType = 1;
            appid="YOUR_WECHAT_APP_ID";
        } else if (checkbox2.isChecked()) {
            appid="YOUR_SECOND_WECHAT_APP_ID";
            payType = 2;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("appid", appid);
        map.put("payType", payType);
        map.put("orderType", 3);
        map.put("orderId", orderId);
        // payMoney must parse as a decimal or the BigDecimal constructor throws. Example: "12.50"
        // times 100 is 1250.00, stripTrailingZeros gives 1.25E+3, and toPlainString turns that
        // back into "1250" rather than exponent form.
        map.put("balanceAmount", new BigDecimal(payMoney).multiply(new BigDecimal(100)).stripTrailingZeros().toPlainString());
        map.put("uniCode", uniCode);
        RetrofitNetwork.getInstance().getPayInfo(CashierActivity.this, map, new RetrofitNetwork.NetResult() {
            @Override
            public void success(Object obj) {
                // The cast relies on the map overload of getPayInfo delivering a PayInfo; WeChat
                // is launched for every payType, including 2 and 0.
                PayInfo payInfo = (PayInfo) obj;
                CNLog.PRINTDATA("拉起微信");

                WechatUtil.wxPay(CSApplication.api, payInfo);


            }

            @Override
            public void error(String message) {
                ToastUtils.show(mContext, message);
            }
        });
    }

    /**
     * Runs on the main thread for every String posted to the default bus; only "pay_finish" has an
     * effect, closing the checkout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String msg) {
        if ("pay_finish".equals(msg)) {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .autoDarkModeEnable(true).autoDarkModeEnable(true)
                .autoStatusBarDarkModeEnable(true, 0.2f)
                .autoNavigationBarDarkModeEnable(true, 0.2f)
                .init();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    }
