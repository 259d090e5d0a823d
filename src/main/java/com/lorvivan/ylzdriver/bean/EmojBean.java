package com.lorvivan.ylzdriver.bean;

/**
 * 评价详情
 */
public class EmojBean {
}
