package com.lorvivan.ylzdriver.bean;

/**
 * 投诉/申诉详情
 */
public class TousuInfo {
}
