/*
 * Wraps one list of Goods; getList returns it unchanged, possibly null.
 */
package com.lorvivan.ylzdriver.bean;

import java.util.List;

/**
 * 商城商品列表
 */
public class GoodsResult {

    private List<Goods> list;

    public List<Goods> getList() {
        return list;
    }
}
