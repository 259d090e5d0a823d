/*
 * Wraps one list of MyDh entries, null when absent.
 */
package com.lorvivan.ylzdriver.bean;

import java.util.List;

/**
 * 商品订单列表
 */
public class GoodsOrderResult {

    private List<MyDh> list;

    public List<MyDh> getList() {
        return list;
    }
}
