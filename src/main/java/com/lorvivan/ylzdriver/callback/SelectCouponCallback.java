/*
 * Single-method listener that reports one int position to the implementer.
 */
package com.lorvivan.ylzdriver.callback;

/**
 * 选择优惠券
 */
public interface SelectCouponCallback {
    void select(int position);
}
