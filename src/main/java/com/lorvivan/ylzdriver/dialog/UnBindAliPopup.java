/*
 * Bottom popup that shows an Alipay account and reports the user's choice to the callback given at
 * construction: 1 for unbinding and 2 for binding a new account. The close button only dismisses.
 */
package com.lorvivan.ylzdriver.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.lorvivan.ylzdriver.R;
import com.lorvivan.ylzdriver.callback.UnBindAlipayInfoCallback;

public class UnBindAliPopup extends BottomPopupView {
    private UnBindAlipayInfoCallback callback;
    private String account;

    public UnBindAliPopup(@NonNull Context context, UnBindAlipayInfoCallback callback) {
        super(context);
        this.callback = callback;
    }

    /**
     * Read only in onCreate, so it must be set before the popup is first shown.
     */
    public UnBindAliPopup setAccount(String account) {
        this.account = account;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tv = findViewById(R.id.alipay_account);
        tv.setText(account);
        findViewById(R.id.tv_close).setOnClickListener(v -> {
            dismiss();
        });
        findViewById(R.id.unbind).setOnClickListener(v -> {
            // Dismisses before calling back, so the callback runs while the popup is already
            // closing.
            dismiss();
            callback.onCall(1);
        });
        findViewById(R.id.bind_new_account).setOnClickListener(v -> {
            dismiss();
            callback.onCall(2);
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_dialog_unbind_alipay;
    }

}
