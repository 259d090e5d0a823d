package com.lorvivan.ylzdriver.callback.entity;

/**
 * 编辑地址应答
 */
public class EditAddressEntity {
}
