/*
 * Exposes the reply as public mutable fields with no accessors.
 */
package com.lorvivan.ylzdriver.bean;

/**
 * 登录应答（整个应答，不经 data 包装）
 */
public class LoginResult {

    public int code;
    public String msg;
    public String token;
}
