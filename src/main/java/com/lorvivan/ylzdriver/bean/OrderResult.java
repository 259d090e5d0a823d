/*
 * Wraps one list of OrderInfo entries; getList returns it as stored, possibly null.
 */
package com.lorvivan.ylzdriver.bean;

import java.util.List;

/**
 * 货源/订单列表
 */
public class OrderResult {

    private List<OrderInfo> list;

    public List<OrderInfo> getList() {
        return list;
    }
}
