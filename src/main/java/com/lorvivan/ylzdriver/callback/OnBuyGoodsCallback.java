package com.lorvivan.ylzdriver.callback;

public interface OnBuyGoodsCallback {
    /**
     * All three values, including price, arrive as strings, so the receiver must parse them.
     */
    void onCall(String code, String id, String price);
}
