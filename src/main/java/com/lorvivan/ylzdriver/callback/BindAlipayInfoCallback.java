package com.lorvivan.ylzdriver.callback;

import com.lorvivan.ylzdriver.dialog.AliPopup;

public interface BindAlipayInfoCallback {
    /**
     * Receives the AliPopup along with aliName, ali and code, all as strings.
     */
    void onCall(AliPopup aliPopup, String aliName, String ali, String code);
}
