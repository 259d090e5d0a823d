/** Stand-in for predictor's pay SDK IProxyCallback (billing, not public): marks the owner that UIHintAgent reports to; no member is called. */
package com.predictor.library.pay.sdk.utils;

public interface IProxyCallback {
}
