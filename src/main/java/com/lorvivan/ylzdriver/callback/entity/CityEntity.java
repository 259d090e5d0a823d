package com.lorvivan.ylzdriver.callback.entity;

/**
 * 城市
 */
public class CityEntity {
}
