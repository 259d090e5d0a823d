/*
 * Wraps one list of OrderInfo, which is null when absent.
 */
package com.lorvivan.ylzdriver.bean;

import java.util.List;

/**
 * 浏览记录/关注列表
 */
public class BrowseListResult {

    private List<OrderInfo> list;

    public List<OrderInfo> getList() {
        return list;
    }
}
