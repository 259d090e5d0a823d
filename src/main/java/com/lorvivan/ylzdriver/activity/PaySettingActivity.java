/*
 * Shows the pay-settings menu and opens the pay-password screens from it. Each onResume reloads
 * the logged-in user's info and stores it in CSApplication. Depending on whether a pay password is
 * present, the menu shows either the set entry or the modify and find entries. Because of this,
 * the menu reflects changes made on screens opened from here. The set and modify entries start
 * PasswordSettingActivity in states 0 and 2, while find opens RetrievalPasswordActivity.
 */
package com.lorvivan.ylzdriver.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.predictor.library.utils.CNLog;
import com.lorvivan.ylzdriver.Base.BaseActivity;
import com.lorvivan.ylzdriver.Base.BaseViewModel;
import com.lorvivan.ylzdriver.R;
import com.lorvivan.ylzdriver.app.CSApplication;
import com.lorvivan.ylzdriver.bean.UserInfos;
import com.lorvivan.ylzdriver.callback.GetUserInfoCallback;
import com.lorvivan.ylzdriver.databinding.ActivityPaySettingBinding;
import com.lorvivan.ylzdriver.net.RetrofitNetwork;

/**
 * 支付设置
 */
public class PaySettingActivity extends BaseActivity<BaseViewModel, ActivityPaySettingBinding> {
    private Context mContext;

    @Override
    protected void initData() {
        mContext = this;
        initListeners();
    }

    private void getPayUniCode() {
        RetrofitNetwork.getInstance().getPayUniCode(mContext, new RetrofitNetwork.NetResult() {
            @Override
            public void success(Object o) {
                // Logs the returned data or the error message and changes no state.
                CNLog.PRINTDATA("打印支付唯一标识数据：" + o.toString());
            }

            @Override
            public void error(String message) {
                CNLog.PRINTDATA("获取支付唯一标识数据失败！" + message);
            }
        });
    }

    /**
     * 获取用户信息
     */
    private void getNetData() {
        RetrofitNetwork.getInstance().getLoginUserInfo(mContext, new GetUserInfoCallback() {
            @Override
            public void onCall(UserInfos userInfos) {
                // Stores the user ID and the whole info object in CSApplication before updating
                // the view.
                CSApplication.setUSERID(userInfos.getUserId());
                CSApplication.setUserInfos(userInfos);
                // A null payPassword means no pay password is set yet; any non-null value counts
                // as set.
                if (userInfos.getPayPassword() != null) {
                    setView(true);
                } else {
                    setView(false);
                }
            }
        });
    }

    /**
     * 设置View
     *
     * @param set 是否已设置支付密码
     */
    private void setView(boolean set) {
        // The two layouts are exclusive: setting is offered only when no password exists, and
        // modify and find only when one does.
        if (set) {
            databind.paySetting.setVisibility(View.GONE);
            databind.paySettingFind.setVisibility(View.VISIBLE);
            databind.paySettingModify.setVisibility(View.VISIBLE);
        } else {
            databind.paySetting.setVisibility(View.VISIBLE);
            databind.paySettingFind.setVisibility(View.GONE);
            databind.paySettingModify.setVisibility(View.GONE);
        }
    }

    private void initListeners() {
        //设置密码
        databind.paySetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PasswordSettingActivity.class);
                intent.putExtra("state", "0");
                startActivity(intent);
            }
        });
        //修改密码
        databind.paySettingModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PasswordSettingActivity.class);
                // No password extra is passed, so the screen opens at its current-password check.
                intent.putExtra("state", "2");
                startActivity(intent);
            }
        });
        //找回密码
        databind.paySettingFind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PaySettingActivity.this, RetrievalPasswordActivity.class);
                startActivity(intent);
            }
        });
    }


    @Override
    protected int initLayout() {
        return R.layout.activity_pay_setting;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume rather than once in initData refreshes the visible entries
        // after returning from a screen that set or reset the password.
        getNetData();
        ImmersionBar.with(this).statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .autoDarkModeEnable(true)
                .autoStatusBarDarkModeEnable(true, 0.2f)
                .autoNavigationBarDarkModeEnable(true, 0.2f)
                .init();
    }

    @Override
    public void onChanged(Object o) {

    }
}
