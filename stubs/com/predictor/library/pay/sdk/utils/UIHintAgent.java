/**
 * Stand-in for predictor's pay SDK UIHintAgent (billing, not public). Its only user,
 * Base/BaseActivityForPay, has no subclass, so these members only let that class compile.
 */
package com.predictor.library.pay.sdk.utils;

import android.content.Context;
import android.content.DialogInterface;

public class UIHintAgent {

    public UIHintAgent(Context context) {
    }

    public void setProxyCallback(IProxyCallback proxyCallback) {
    }

    public void setHintDialogOnClickListener(DialogInterface.OnClickListener listener) {
    }

    public void setOwnerVisibility(boolean visible) {
    }

    public void finishAgentFollowUi() {
    }

    public void onClickInDialog(DialogInterface dialog, int which) {
    }

    public void sweetLoading(String text) {
    }

    public void sweetHintSuc(String title, String text, int type) {
    }

    public void sweetHintFail(String title, String text, int type) {
    }
}
