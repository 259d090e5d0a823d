/** Stand-in for predictor's pay SDK PrePayOrderInfo (billing, not public): the order handed to PayEntryActivity. */
package com.predictor.library.pay.sdk;

import java.io.Serializable;

public class PrePayOrderInfo implements Serializable {
    private String alipayInfo;

    public void setAlipayInfo(String alipayInfo) {
        this.alipayInfo = alipayInfo;
    }
}
