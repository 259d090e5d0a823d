package com.lorvivan.ylzdriver.callback.entity;

/**
 * 同城定位
 */
public class LocationEntity {
}
