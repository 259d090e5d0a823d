package com.lorvivan.ylzdriver.callback.entity;

/**
 * 区县
 */
public class CountyEntity {
}
