/*
 * Verifies the signed-in user by SMS code before a password reset. The stored user phone is shown
 * on screen. The code button requests an SMS and starts a 60-second countdown driven by
 * mReckonHandler messages, and the button label doubles as the state that decides whether a new
 * request is allowed. Next submits the phone and entered code to the login endpoint and, on
 * success, opens PasswordSettingActivity and closes this screen.
 */
package com.lorvivan.ylzdriver.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.predictor.library.utils.CNLog;
import com.predictor.library.utils.CNToast;
import com.predictor.library.utils.CNValidatorUtil;
import com.lorvivan.ylzdriver.Base.BaseActivity;
import com.lorvivan.ylzdriver.Base.BaseViewModel;
import com.lorvivan.ylzdriver.R;
import com.lorvivan.ylzdriver.app.CSApplication;
import com.lorvivan.ylzdriver.databinding.ActivityRetrievalPasswordBinding;
import com.lorvivan.ylzdriver.net.RetrofitNetwork;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class RetrievalPasswordActivity extends BaseActivity<BaseViewModel, ActivityRetrievalPasswordBinding> {

    /**
     * Seconds left in the countdown; shared with the handler, which decrements it per tick and
     * resets it to 60 when the countdown ends or the button is blocked.
     */
    private int reckonTime = 60;         //倒计时秒数
    private Context mContext;

    @Override
    protected int initLayout() {
        return R.layout.activity_retrieval_password;
    }

    @Override
    protected void initData() {
        mContext = this;
        // The field shows the stored phone as formatted by CNValidatorUtil.phoneNoHide; the raw
        // value from CSApplication, not this field's text, is what gets sent to the server.
        String phone = CNValidatorUtil.phoneNoHide(CSApplication.getUserPhone());
        databind.etPhone.setText(phone);
        CNLog.PRINTDATA("打印用户手机号：" + CSApplication.getUserPhone());
        initListeners();
    }

    private void initListeners() {
        //点击下一步
        databind.nextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String strMsg = databind.etCode.getText().toString().trim();

                // Only emptiness is checked here; any non-blank code is sent, and the server
                // decides whether it is valid.
                if (strMsg.isEmpty()) {
                    CNToast.show(mContext, "请填写验证码！");
                    return;
                }

                String username = CSApplication.getUserPhone();

                login(mContext, username, strMsg);
            }
        });

        //点击获取验证码
        databind.btnMsgCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label acts as the countdown state: while it reads "N秒后 重新获取验证码" or
                // "无法获取验证码", neither idle label matches and the tap is ignored, so no repeat SMS
                // request goes out during the countdown.
                if (databind.btnMsgCode.getText().equals("重新获取验证码") || databind.btnMsgCode.getText().equals("获取验证码")) {
                    String username = CSApplication.getUserPhone();
                    sendSms(username);
                    // The countdown starts at once and does not wait for or depend on the SMS
                    // result, which sendSms only logs.
                    mReckonHandler.sendEmptyMessage(1);
                }
            }
        });
    }

    // 登录
    private void login(Context mContext, String username, String msgCode) {
        // Body is {"username": phone, "code": entered code}, sent as UTF-8 JSON.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("username", username);
            jsonObject.put("code", msgCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CNLog.PRINTDATA("打印登录的参数：" + jsonObject);
        RequestBody requestBody = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json; charset=utf-8"));
        RetrofitNetwork.getInstance().login(mContext, requestBody, new RetrofitNetwork.NetResult() {
            @Override
            public void success(Object o) {
                Intent intent = new Intent(RetrievalPasswordActivity.this, PasswordSettingActivity.class);
                // Passes extra state "3" to PasswordSettingActivity; finish() takes this screen
                // off the back stack so Back does not return to the verification step.
                intent.putExtra("state", "3");
                startActivity(intent);
                finish();
            }

            @Override
            public void error(String error) {
                // On failure only a log line is written; the user stays on this screen with the
                // entered code.
                CNLog.PRINTDATA("登录失败：error:" + error);
            }
        });
    }

    /**
     * 倒计时Handler
     */
    private final Handler mReckonHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {//reckon time
                databind.btnMsgCode.setText(reckonTime + "秒后 重新获取验证码");
                databind.btnMsgCode.setTextColor(getResources().getColor(R.color.gray));

                // Trace from 60: the label shows 60, 59, ... 0, one second apart; after showing 0
                // the value drops to -1 and message 2 is sent at once, so a full run takes about
                // 60 seconds.
                reckonTime--;
                if (reckonTime < 0) {
                    mReckonHandler.sendEmptyMessage(2);
                } else {
                    mReckonHandler.sendEmptyMessageDelayed(1, 1000);
                }

            } else if (msg.what == 2) {//reckon end,reset button

                // This exact text is one the click handler accepts, so the button works again.
                databind.btnMsgCode.setText("重新获取验证码");
                databind.btnMsgCode.setTextColor(Color.parseColor("#202020"));
                reckonTime = 60;

            } else if (msg.what == 3) {

                databind.tvTip.setText("验证码连续多次输入错误请30分钟后再试");
                // This label matches neither text the click handler accepts, so taps do nothing
                // while it is shown.
                databind.btnMsgCode.setText("无法获取验证码");
                databind.btnMsgCode.setTextColor(getResources().getColor(R.color.gray));
                reckonTime = 60;

            } else if (msg.what == 4) {

                databind.tvTip.setText("验证码错误,请重新输入");

            }
        }
    };

    private void sendSms(String username) {
        RetrofitNetwork.getInstance().loginsendsms(mContext, username, new RetrofitNetwork.NetResult() {
            @Override
            public void success(Object o) {
                CNLog.PRINTDATA("获取短信验证码数据成功：" + o);
            }

            @Override
            public void error(String error) {
                CNLog.PRINTDATA("获取短信验证码数据失败：" + error);
            }
        });
    }

    @Override
    public void onChanged(Object o) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Bar styling is applied again on each resume, so it holds after returning from other
        // screens.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .autoDarkModeEnable(true)
                .autoStatusBarDarkModeEnable(true, 0.2f).autoNavigationBarDarkModeEnable(true, 0.2f)
                .init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending tick so the handler does not update views of a destroyed activity.
        mReckonHandler.removeCallbacksAndMessages(null);
    }

}
