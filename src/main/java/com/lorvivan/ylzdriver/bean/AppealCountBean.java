package com.lorvivan.ylzdriver.bean;

/**
 * 投诉数量
 */
public class AppealCountBean {
}
