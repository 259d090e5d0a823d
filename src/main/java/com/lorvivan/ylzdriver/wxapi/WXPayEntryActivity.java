/*
 * As with the login entry, onCreate and onNewIntent both pass WeChat's intent to the shared API,
 * which calls onResp. The event carries no result code, so listeners learn only that the payment
 * ended, whether paid, failed or cancelled.
 */
package com.lorvivan.ylzdriver.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.lorvivan.ylzdriver.app.CSApplication;
import com.predictor.library.pay.sdk.PayEntryActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives the WeChat Pay result (WeChat calls <package>.wxapi.WXPayEntryActivity). Any pay
 * response posts the EventBus event "pay_finish" and closes this screen.
 */
public class WXPayEntryActivity extends PayEntryActivity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CSApplication.api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls see the newest one.
        setIntent(intent);
        CSApplication.api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of any other type neither post the event nor finish the screen.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post("pay_finish");
            finish();
        }
    }
}
