package com.lorvivan.ylzdriver.callback.entity;

/**
 * 省份
 */
public class ProvinceEntity {
}
