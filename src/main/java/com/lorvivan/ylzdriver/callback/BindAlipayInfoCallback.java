package com.lorvivan.ylzdriver.callback;

import com.lorvivan.ylzdriver.dialog.AliPopup;

public interface BindAlipayInfoCallback {
    /**
     * Receives the AliPopup along with the name, ID-card number and Alipay account.
     */
    void onCall(AliPopup aliPopup, String name, String idNo, String alipayNo);
}
