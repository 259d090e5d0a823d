/*
 * Drives the pay-password screens as a chain of instances of this activity, each told by the
 * "state" extra which step it shows. States 0 and 1 enter and confirm a first password. State 2
 * covers checking the current password, entering a new one and confirming it. States 3 and 4 enter
 * and confirm a reset password. Each entry arrives through the verify field's completion callback,
 * which either starts the next instance carrying earlier entries in the "password" and
 * "newPassword" extras or sends them to the server through submitPayPassword. Server rejections of
 * the current password lower the counts field that setErrorTip displays.
 */
package com.lorvivan.ylzdriver.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.predictor.library.utils.CNActivityStack;
import com.predictor.library.utils.CNLog;
import com.predictor.library.utils.CNToast;
import com.predictor.library.utils.CNToastCustom;
import com.predictor.library.view.CNVerifyEditText;
import com.lorvivan.ylzdriver.Base.BaseActivity;
import com.lorvivan.ylzdriver.Base.BaseViewModel;
import com.lorvivan.ylzdriver.R;
import com.lorvivan.ylzdriver.databinding.ActivityPasswordSettingBinding;
import com.lorvivan.ylzdriver.net.RetrofitNetwork;
import com.lorvivan.ylzdriver.rxbus.RxBusUtils;
import com.lorvivan.ylzdriver.utils.ToastUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置用于支付的交易密码
 */
public class PasswordSettingActivity extends BaseActivity<BaseViewModel, ActivityPasswordSettingBinding> {
    private Context mContext;
    /**
     * Earlier entry handed on by the previous step: the first entry in states 1 and 4, and the
     * server-verified current password in state 2.
     */
    private String password;
    /**
     * Only read in state 2: the new password typed on the step before confirmation.
     */
    private String newPassword;
    /**
     * Step selector from the intent; a missing or empty extra becomes "0". Values other than 0 to
     * 4 leave the default title in place and make the completion callback do nothing.
     */
    private String state;
    /**
     * Remaining attempts shown to the user. It starts at 5 in every instance and is lowered only
     * by setErrorTip, so the tally covers rejections on this screen alone.
     */
    private int counts = 5;

    public void onChanged(Object o) {
    }
    /**
     * 判断密码的所有字符是否都相同
     * @param str 密码
     * @return 所有字符都相同时返回 true
     */
    private boolean judgmentSame(String str) {
        // Requires a non-empty string, since substring(0, 1) throws on an empty one. Returns true
        // only when every character equals the first: "111111" gives true, while "111211" returns
        // false at index 3.
        String s = str.substring(0, 1);
        for (int i = 0; i < str.length(); i++) {
            String str1 = str.substring(i, i + 1);
            if (!str1.equals(s)) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void initData() {
        mContext = this;
        Intent intent = getIntent();
        // Every step registers itself with CNActivityStack, whose exit() is called when a flow
        // succeeds or when the state 2 confirmation does not match.
        CNActivityStack.getInstance().push(this);
        state = intent.getStringExtra("state");
        if (TextUtils.isEmpty(state)) {
            state = "0";
        }
        password = intent.getStringExtra("password");
        newPassword = intent.getStringExtra("newPassword");
        // State 2 alone picks its text from the extras present: no password means the
        // current-password check, a password alone means entering the new one, and both mean
        // confirmation.
        if (state.equals("0")) {
            databind.tvTitle.setText("请设置密码，用于支付验证");
            databind.tvTip.setVisibility(View.VISIBLE);
            databind.tvIn.setVisibility(View.GONE);
        } else if (state.equals("1")) {
            databind.tvTitle.setText("请再次输入，以确认密码");
            databind.tvTip.setVisibility(View.VISIBLE);
            databind.tvIn.setVisibility(View.GONE);
        } else if (state.equals("2")) {
            if (TextUtils.isEmpty(password)) {
                databind.tvTitle.setText("请输入支付密码");
                databind.tvTip.setVisibility(View.GONE);
                databind.tvIn.setVisibility(View.GONE);
            } else {
                if (TextUtils.isEmpty(newPassword)) {
                    databind.tvTitle.setText("请设置新密码，用于支付验证");
                    databind.tvTip.setVisibility(View.VISIBLE);
                    databind.tvIn.setVisibility(View.GONE);
                } else {
                    databind.tvTitle.setText("请再次输入，以确认密码");
                    databind.tvTip.setVisibility(View.VISIBLE);
                    databind.tvIn.setVisibility(View.GONE);
                }
            }
        } else if (state.equals("3")) {
            databind.tvTitle.setText("请设置新密码，用于支付验证");
            databind.tvTip.setVisibility(View.VISIBLE);
            databind.tvIn.setVisibility(View.GONE);
        } else if (state.equals("4")) {
            databind.tvTitle.setText("请再次输入，以确认密码");
            databind.tvTip.setVisibility(View.VISIBLE);
            databind.tvIn.setVisibility(View.GONE);
        }
        databind.etVerify.addInputCompleteListener(new CNVerifyEditText.InputCompleteListener() {
            @Override
            public void complete(String content) {
                // Only one branch below runs per entry because state holds a single value. The 0/1
                // and 3/4 pairs differ only in the next state they start and in the submit type, 0
                // for a first setting and 2 for a reset.
                if (state.equals("0")) {//第一次设置
                    //判断是否是连续密码
                    if (judgmentSame(content)) {
                        CNToast.show(mContext, "不可以输入连续的数字！");
                        databind.etVerify.clearContent();
                    } else {
                        Intent intent = new Intent(mContext, PasswordSettingActivity.class);
                        intent.putExtra("state", "1");
                        intent.putExtra("password", content);
                        // The field is cleared before the next step starts, so coming back here
                        // after a mismatch finishes the confirmation screen shows an empty entry.
                        databind.etVerify.clearContent();
                        startActivity(intent);
                    }
                } else if (state.equals("1")) {//第二次设置
                    // With no carried password nothing happens, since there is nothing to compare
                    // against.
                    if (!TextUtils.isEmpty(password)) {
                        if (content.equals(password)) {
                            submitPayPassword(password, password, 0);
                        } else {
                            CNToastCustom.showCustomToast(mContext, "两次输入不同，请重新输入", 230, 60, 10, 179, 14, false);
                            // Finishing returns to the state 0 screen still beneath it, where the
                            // first password is entered again.
                            finish();
                        }
                    }
                }

                if (state.equals("2")) {//修改
                    if (TextUtils.isEmpty(password)) {
                        // First state 2 step: the typed text is the current password and goes to
                        // the server for checking; only a success starts the next step.
                        authUserPassword(content);
                    } else {
                        if (TextUtils.isEmpty(newPassword)) {
                            Intent intent = new Intent(mContext, PasswordSettingActivity.class);
                            intent.putExtra("state", "2");
                            intent.putExtra("password", password);
                            intent.putExtra("newPassword", content);
                            startActivity(intent);
                            // Unlike states 0 and 3, the new-password screen finishes here, so a
                            // mismatch at confirmation calls exit() instead of returning to it.
                            finish();
                        } else {
                            if (newPassword.equals(content)) {

                                // Type 1 sends the new password together with the verified current
                                // one held in password.
                                submitPayPassword(content, password, 1);
                            } else {
                                ToastUtils.show(mContext, "两次输入不同");
                                CNActivityStack.getInstance().exit();
                            }
                        }
                    }
                }
                if (state.equals("3")) {//第一次找回
                    //判断是否是连续密码
                    if (judgmentSame(content)) {
                        CNToast.show(mContext, "不可以输入连续的数字！");
                        databind.etVerify.clearContent();
                    } else {
                        Intent intent = new Intent(mContext, PasswordSettingActivity.class);
                        intent.putExtra("state", "4");
                        intent.putExtra("password", content);
                        databind.etVerify.clearContent();
                        startActivity(intent);
                    }
                } else if (state.equals("4")) {//第二次找回
                    if (!TextUtils.isEmpty(password)) {
                        if (content.equals(password)) {
                            submitPayPassword(password, password, 2);
                        } else {
                            ToastUtils.show(mContext, "两次输入不同，请重新输入");
                            finish();
                        }
                    }
                }
            }

            @Override
            public void uncomplete(String content) {

            }
        });
        initListeners();
    }

    private void initListeners() {
        databind.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 错误及警告提醒
     */
    private void setErrorTip() {
        // Worked example: from 5, the first rejection shows 4 chances left, and the fifth reaches
        // 0 and shows the lockout text. Callers that first set counts to 1 jump straight to that
        // lockout text.
        counts--;
        databind.tvIn.setVisibility(View.VISIBLE);
        databind.etVerify.clearContent();
        if (counts == 0) {
            databind.tvIn.setText("已连续错误5次，请3小时后重试！");
        } else {
            databind.tvIn.setText("支付密码错误，还有" + counts + "次机会");
        }
    }

    /**
     * 验证支付密码
     *
     * @param password 输入的密码
     */
    private void authUserPassword(String password) {
        RetrofitNetwork.getInstance().authUserPassword(mContext, password, new RetrofitNetwork.NetResult() {
            @Override
            public void success(Object requestSuccess) {
                // The verified password travels as password into a new state 2 instance that asks
                // for the new password; this screen stays open beneath it.
                Intent intent = new Intent(mContext, PasswordSettingActivity.class);
                intent.putExtra("state", "2");
                intent.putExtra("password", password);
                startActivity(intent);
            }

            @Override
            public void error(String message) {
                databind.etVerify.clearContent();
                // Branches depend on the server's exact message text. Any other message (a network
                // or server failure) only gets the toast below.
                if (message.equals("用户安全密码输入错误，请重新输入")) {
                    setErrorTip();
                } else {
                    if (message.equals("用户安全密码输入错误已经累计5次，请3小时后重新操作")) {
                        // Setting counts to 1 makes setErrorTip decrement to 0 and show the
                        // lockout text, whatever attempts remained.
                        counts = 1;
                        setErrorTip();
                    }
                }
                CNLog.PRINTDATA("设置失败：" + message);
                // The failure toast appears for every error, including after a counted rejection.
                ToastUtils.show(mContext, "设置失败！");
            }
        });
    }

    /**
     * 设置支付密码
     *
     * @param payPassWord        输入的密码
     * @param currentPayPassword 当前的密码
     */
    private void submitPayPassword(String payPassWord, String currentPayPassword, int type) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Type selects the body: 0 sends only payPassword, 1 adds currentPayPassword, and 2
            // adds isForgetRest "1". For any other type the object stays empty.
            if (type == 0) {
                jsonObject.put("payPassword", payPassWord);//输入的密码
            } else if (type == 1) {
                jsonObject.put("payPassword", payPassWord);//输入的密码
                jsonObject.put("currentPayPassword", currentPayPassword);//当前的密码
            } else if (type == 2) {//找回密码
                jsonObject.put("payPassword", payPassWord);//输入的密码
                jsonObject.put("isForgetRest", "1");//找回密码带参
            }
        } catch (JSONException e) {
            // If put throws, the request is still sent with whatever fields were added before the
            // exception.
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json; charset=utf-8"));
        RetrofitNetwork.getInstance().setPayPassword(mContext, body, new RetrofitNetwork.NetResult() {
            @Override
            public void success(Object o) {
                if (type == 0) {
                    ToastUtils.show(mContext, "设置成功");
                    // Posts event_update_userinfo through RxBusUtils after a first setting; the
                    // reset branch below posts the same event.
                    RxBusUtils.get().postRxEvent("event_update_userinfo");
                    CNActivityStack.getInstance().exit();
                    finish();
                } else if (type == 1) {
                    CNLog.PRINTDATA("打印支付密码是否正确的信息：" + o.toString());
                    // The result's string form must be exactly "1.0" for the success toast; exit()
                    // and finish() run either way.
                    if (o.toString().equals("1.0")) {
                        ToastUtils.show(mContext, "修改成功");
                    }
                    CNActivityStack.getInstance().exit();
                    finish();
                } else if (type == 2) {
                    CNToastCustom.showCustomToast(mContext, "设置成功", 180, 60, 10, 179, 14, false);
                    RxBusUtils.get().postRxEvent("event_update_userinfo");
                    CNActivityStack.getInstance().exit();
                    finish();
                }
            }

            @Override
            public void error(String message) {
                if (message.equals("用户原密码输入错误，请重新输入")) {
                    setErrorTip();
                } else {
                    if (message.equals("用户原密码输入错误已经累计5次，请3小时后再来重新设置")) {
                        // Same lockout handling as in authUserPassword, here for the server
                        // rejecting the current password at submission.
                        counts = 1;
                        setErrorTip();
                    } else {
                        // Other errors only clear the entry; for the two matched messages
                        // setErrorTip clears it.
                        databind.etVerify.clearContent();
                    }
                }
                CNLog.PRINTDATA("设置失败：" + message);
                ToastUtils.show(mContext, "设置失败！");
            }
        });
    }


    @Override
    protected int initLayout() {
        return R.layout.activity_password_setting;
    }

    @Override
    protected void onResume() {
        super.onResume();
        ImmersionBar.with(this).statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .autoDarkModeEnable(true)
                .autoStatusBarDarkModeEnable(true, 0.2f)
                .autoNavigationBarDarkModeEnable(true, 0.2f)
                .init();
    }
}
