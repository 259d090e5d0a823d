/*
 * WeChat starts this activity with its result in the intent. onCreate and onNewIntent both pass
 * that intent to the shared API in CSApplication, which calls back onResp. Any response, granted
 * or not, finishes the screen, so a cancelled or denied login posts nothing.
 */
package com.lorvivan.ylzdriver.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lorvivan.ylzdriver.app.CSApplication;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * Receives WeChat's login answer (WeChat calls <package>.wxapi.WXEntryActivity). A granted login
 * posts the EventBus map {type: "wx_login", openId: code} that LoginActivity waits for, then this
 * screen closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CSApplication.api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current when the running instance is reused.
        setIntent(intent);
        CSApplication.api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Both checks are needed: other response types and error codes, such as a user cancel,
        // post no event.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            Map<String, String> map = new HashMap<>();
            map.put("type", "wx_login");
            // The key is openId, but the value is the login code from the response.
            map.put("openId", ((SendAuth.Resp) resp).code);
            EventBus.getDefault().post(map);
        }
        finish();
    }
}
