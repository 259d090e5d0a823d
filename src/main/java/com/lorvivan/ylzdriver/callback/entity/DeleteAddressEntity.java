/*
 * Keeps only the reply code, which defaults to 0 when absent.
 */
package com.lorvivan.ylzdriver.callback.entity;

/**
 * 删除地址应答
 */
public class DeleteAddressEntity {

    private int code;

    public int getCode() {
        return code;
    }
}
