package com.lorvivan.ylzdriver.callback.entity;

/**
 * 添加地址应答
 */
public class AddAddressEntity {
}
