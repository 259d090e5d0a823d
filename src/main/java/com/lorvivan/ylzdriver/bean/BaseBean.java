/*
 * Holds code, msg and an untyped data value.
 */
package com.lorvivan.ylzdriver.bean;

/**
 * 图片上传应答（data 为图片地址）
 */
public class BaseBean {

    private int code;
    private String msg;
    private Object data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Declared as Object, so callers must check the type or convert it before use.
     */
    public Object getData() {
        return data;
    }
}
