package com.lxj.xpopupext.listener;

import android.view.View;

import java.util.Date;

/**
 * Stand-in for XPopupExt's TimePickerListener (XPopupExt is not served by Maven Central): what
 * TimePickerPopup reports while picking, on confirm and on cancel.
 */
public interface TimePickerListener {
    void onTimeChanged(Date date);

    void onTimeConfirm(Date date, View view);

    void onCancel();
}
