package com.lorvivan.ylzdriver.callback.entity;

/**
 * 短信验证码应答
 */
public class MsgCodeEntity {
}
