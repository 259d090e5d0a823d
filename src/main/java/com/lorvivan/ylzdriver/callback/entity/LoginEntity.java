package com.lorvivan.ylzdriver.callback.entity;

/**
 * 登录应答
 */
public class LoginEntity {
}
