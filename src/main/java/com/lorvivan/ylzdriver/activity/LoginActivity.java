/*
 * Runs the driver sign-in screen, with two routes to a token: phone number plus SMS code, and
 * WeChat. initData registers with EventBus and skips straight to MainActivity when a saved login
 * flag and a non-empty token exist; otherwise it wires the listeners. The text watchers and the
 * agreement checkbox call setBtnState, which enables the login button only when every input
 * passes. The SMS button calls sendSms and starts a Handler-driven 60-second countdown. Either
 * successful login stores the flag and token through CNSPUtils, hands the token to CSApplication,
 * opens MainActivity and finishes this activity.
 */
package com.lorvivan.ylzdriver.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.predictor.library.utils.CNLog;
import com.predictor.library.utils.CNSPUtils;
import com.predictor.library.utils.CNToast;
import com.predictor.library.utils.CNValidatorUtil;
import com.lorvivan.ylzdriver.Base.BaseActivity;
import com.lorvivan.ylzdriver.Base.BaseViewModel;
import com.lorvivan.ylzdriver.MainActivity;
import com.lorvivan.ylzdriver.R;
import com.lorvivan.ylzdriver.WebviewActivity;
import com.lorvivan.ylzdriver.app.CSApplication;
import com.lorvivan.ylzdriver.databinding.ActivityLoginBinding;
import com.lorvivan.ylzdriver.net.RetrofitNetwork;
import com.lorvivan.ylzdriver.utils.ToastUtils;
import com.lorvivan.ylzdriver.utils.WechatUtil;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity<BaseViewModel, ActivityLoginBinding> {
    /**
     * Set to this at the start of initData. The network callbacks and toasts below read it, so it
     * must be assigned before initListeners runs or any request is made.
     */
    private Context mContext;

    @Override
    protected void initData() {
        mContext = this;
        // Paired with the unregister call in onDestroy. onWxLogin can receive its Map events only
        // while this registration holds.
        EventBus.getDefault().register(this);
        if (CNSPUtils.getInstance(mContext).getBoolean("login", false)) {
            //已登录过，直接进入主页
            String token = CNSPUtils.getInstance(mContext).getString("token");
            // An empty saved token keeps the user on this screen even when the login flag is true,
            // so the flag alone does not skip sign-in.
            if (!token.isEmpty()) {
                CSApplication.setToken(token);
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                this.finish();
            }
        }
        // Still runs after the branch above has called finish, because finish does not return from
        // this method.
        initListeners();
    }


    /**
     * Only logs the server result. The countdown that the caller starts runs whether or not the
     * send succeeds.
     */
    private void sendSms(String phone) {
        RetrofitNetwork.getInstance().loginsendsms(mContext, phone, new RetrofitNetwork.NetResult() {
            @Override
            public void success(Object object) {
                CNLog.PRINTDATA("获取短信验证码数据成功：" + object);
            }

            @Override
            public void error(String msg) {
                CNLog.PRINTDATA("获取短信验证码数据失败：" + msg);
            }
        });
    }

    /**
     * Read by setBtnState and by the WeChat button. It starts false, so both stay blocked until
     * the box is checked.
     */
    private boolean agreeChecked = false;//用户是否同意协议、监听协议选框变化

    /**
     * Runs after every edit to either field and after every checkbox change, so the button always
     * reflects the latest input. All five tests must pass. For example, a valid phone number with
     * code 12345 (length 5) keeps the button disabled with the greyed background, and so does an
     * unchecked agreement box.
     */
    private void setBtnState() {
        String phone = databind.etPhone.getText().toString().trim();
        String code = databind.etCode.getText().toString().trim();
        if (!phone.isEmpty() && !code.isEmpty() && code.length() == 6 && CNValidatorUtil.isPhone(phone, true) && agreeChecked) {
            databind.nextStep.setBackgroundResource(R.drawable.bg_rectangle_main_009d3c_25corner_shape);
            databind.nextStep.setEnabled(true);
        } else {
            databind.nextStep.setBackgroundResource(R.drawable.bg_rectangle_main_009d3c_25corner_shape_unenable);
            databind.nextStep.setEnabled(false);
        }
    }

    private void initListeners() {
        databind.rbPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, WebviewActivity.class);
                // The page address is the base_url string resource plus a fixed, already
                // percent-encoded path. It is passed to WebviewActivity together with a display
                // title.
                intent.putExtra("url", getString(R.string.base_url) + "prod-api/%E5%8F%B8%E6%9C%BA%E9%9A%90%E7%A7%81%E6%94%BF%E7%AD%96.html");
                intent.putExtra("title", "车送隐私政策");
                startActivity(intent);
            }
        });
        databind.rbRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, WebviewActivity.class);
                intent.putExtra("url", getString(R.string.base_url) + "prod-api/%E6%B3%A8%E5%86%8C%E6%9C%8D%E5%8A%A1%E6%9D%A1%E6%AC%BE.html");
                intent.putExtra("title", "注册服务条款");
                startActivity(intent);
            }
        });
        //监听同意协议变化
        databind.cbAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Stores the new state before re-evaluating the button, because setBtnState reads
                // agreeChecked rather than the checkbox itself.
                if (isChecked) {
                    agreeChecked = true;
                } else {
                    agreeChecked = false;
                }
                setBtnState();
            }
        });
        // Both watchers act only after the text has changed, so setBtnState sees the updated
        // content. The before and during hooks stay empty.
        databind.etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setBtnState();
            }
        });
        databind.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setBtnState();
            }
        });
        databind.nextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = databind.etPhone.getText().toString().trim();
                String code = databind.etCode.getText().toString().trim();
                // The checks run in order and stop at the first failure, so an empty phone number
                // is reported before an empty code. Code length and agreement are not checked
                // again here, because setBtnState keeps this button disabled until they pass.
                if (phone.isEmpty()) {
                    CNToast.show(mContext, "请填写手机号！");
                } else if (code.isEmpty()) {
                    CNToast.show(mContext, "请填写验证码！");
                } else if (!CNValidatorUtil.isPhone(phone, true)) {
                    CNToast.show(mContext, "请填写正确的手机号码");
                } else {
                    login(mContext, phone, code);
                }
            }
        });
        databind.btnMsgCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = databind.etPhone.getText().toString().trim();
                if (phone.isEmpty()) {
                    CNToast.show(mContext, "请填写手机号！");
                    return;
                }
                if (!CNValidatorUtil.isPhone(phone, true)) {
                    CNToast.show(mContext, "请填写正确的手机号码");
                    return;
                }
                // Sends only while the label shows one of the two idle texts. During the
                // countdown, or after message 3 sets its blocked label, taps do nothing. The SMS
                // request and the countdown start together.
                if (databind.btnMsgCode.getText().equals("重新获取验证码") || databind.btnMsgCode.getText().equals("获取验证码")) {
                    sendSms(phone);
                    mReckonHandler.sendEmptyMessage(1);
                }
            }
        });
        databind.wxLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // WeChat login skips the phone and code checks but still requires the agreement
                // box.
                if (agreeChecked) {
                    getWx();
                } else {
                    Toast.makeText(mContext, "请阅读并勾选同意“车送隐私政策”和“注册服务条款”", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Seconds left on the SMS countdown. Message 1 decrements it, and messages 2 and 3 reset it to
     * 60.
     */
    private int reckonTime = 60;
    /**
     * Updates the SMS button label on the thread that created the activity, because the
     * no-argument Handler binds to that thread's looper.
     */
    private final Handler mReckonHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // Trace from 60: each tick shows the current value, decrements it and queues itself
            // again one second later, so the label runs from 60 down to 0. After 0 is shown the
            // value is -1, and message 2 restores the idle label at once.
            if (msg.what == 1) {
                databind.btnMsgCode.setText(reckonTime + "秒后 重新获取");
                databind.btnMsgCode.setTextColor(getResources().getColor(R.color.gray));
                reckonTime--;
                if (reckonTime < 0) {
                    mReckonHandler.sendEmptyMessage(2);
                } else {
                    mReckonHandler.sendEmptyMessageDelayed(1, 1000);
                }
            } else if (msg.what == 2) {
                databind.btnMsgCode.setText("重新获取验证码");
                databind.btnMsgCode.setTextColor(Color.parseColor("#202020"));
                reckonTime = 60;
            } else if (msg.what == 3) {
                // Message 3 sets a label that the SMS button click does not accept, which blocks
                // further requests. Message 4 only changes the tip text.
                databind.tvTip.setText("验证码连续多次输入错误请30分钟后再试");
                databind.btnMsgCode.setText("无法获取验证码");
                databind.btnMsgCode.setTextColor(getResources().getColor(R.color.gray));
                reckonTime = 60;
            } else if (msg.what == 4) {
                databind.tvTip.setText("验证码错误,请重新输入");
            }
        }
    };


    // 微信授权登录以后的回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxLogin(Map<String, String> map) {
        CNLog.PRINTDATA(map);
        // Only Map events whose type is wx_login are handled. Any other event is logged and
        // ignored.
        if ("wx_login".equals(map.get("type"))) {
            String openId = map.get("openId");
            Log.d("wechatLogin", "========" + openId);
            RetrofitNetwork.getInstance().weChatLogin(mContext, openId, new RetrofitNetwork.NetResult() {
                @Override
                public void success(Object object) {
                    //登录成功
                    ToastUtils.show(mContext, "登录成功");
                    // The response object is serialized again with Gson and parsed as JSON to read
                    // access_token. If that key is absent, the JSONException is printed and
                    // nothing is stored, but the code below still opens MainActivity.
                    String json = new Gson().toJson(object);
                    try {
                        JSONObject jsonobject = new JSONObject(json);
                        String accessToken = jsonobject.getString("access_token");
                        CNSPUtils.getInstance(mContext).put("login", true);
                        CNSPUtils.getInstance(mContext).put("token", accessToken);
                        CSApplication.setToken(accessToken);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                    startActivity(intent);
                    LoginActivity.this.finish();
                }

                @Override
                public void error(String msg) {
                    ToastUtils.show(mContext, "登录失败");
                    CNLog.PRINTDATA("登录失败：error:" + msg);
                }
            });
        }
    }

    /**
     * 获取微信access_token
     */
    private void getWx() {
        // Starts WeChat authorization with the API instance held by CSApplication. This method
        // returns no result itself.
        WechatUtil.getWxToken(CSApplication.api);
    }

    private void login(final Context context, String username, String code) {
        // Builds the request body {"username": phone, "code": code, "role": "2"}. Any
        // JSONException is only printed.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("username", username);
            jsonObject.put("code", code);
            jsonObject.put("role", "2");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CNLog.PRINTDATA("打印登录的参数：" + jsonObject);
        // Sent as a JSON body with a UTF-8 content type.
        RequestBody requestBody = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json; charset=utf-8"));
        RetrofitNetwork.getInstance().login(context, requestBody, new RetrofitNetwork.NetResult() {
            @Override
            public void success(Object object) {
                Log.d("====login", "aaaaa");
                //登录成功
                ToastUtils.show(context, "登录成功");
                // Unlike the WeChat path, this path takes the success object itself as the token
                // through toString.
                String token = object.toString();
                CNSPUtils.getInstance(context).put("login", true);
                CNSPUtils.getInstance(context).put("token", token);
                CSApplication.setToken(token);
                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                startActivity(intent);
                LoginActivity.this.finish();
            }

            @Override
            public void error(String msg) {
                CNLog.PRINTDATA("登录失败：error:" + msg);
                // Only this exact server message is shown in the tip. Every other error is only
                // logged.
                if (msg.equals("验证码输入有误")) {
                    databind.tvTip.setText("验证码输入有误");
                }
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the bar styling is applied again each time the screen returns
        // to the foreground.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                //指定导航栏图标深色
                .autoDarkModeEnable(true)
                //自动状态栏字体和导航栏图标变色，必须指定状态栏颜色和导航栏颜色才可以自动变色
                .autoStatusBarDarkModeEnable(true, 0.2f)
                //自动变色  状态栏和导航栏需要统一，都是白色或者黑色之类，如果状态栏是白色导航栏是黑色就会有问题
                .autoNavigationBarDarkModeEnable(true, 0.2f)
                .init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops EventBus delivery to this destroyed instance. Removing pending countdown messages
        // keeps the handler from updating views of a finished activity.
        EventBus.getDefault().unregister(this);
        mReckonHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_login;
    }

    /**
     * Left empty; this screen handles no changes through this callback.
     */
    @Override
    public void onChanged(Object o) {

    }

}
