package com.lorvivan.ylzdriver.callback;

public interface OnBuyGoodsCallback {
    /**
     * All three values arrive as strings, so the receiver must parse them.
     */
    void onCall(String size, String material, String number);
}
