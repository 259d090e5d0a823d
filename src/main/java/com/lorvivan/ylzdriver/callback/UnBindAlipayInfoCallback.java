/*
 * Single-method listener that passes one int tag to the implementer.
 */
package com.lorvivan.ylzdriver.callback;

public interface UnBindAlipayInfoCallback {
    void onCall(int tag);
}
