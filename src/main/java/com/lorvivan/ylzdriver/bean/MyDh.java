/*
 * One exchange record in which every field, including price, integral and state, is kept as a
 * string, so any numeric or status comparison works on text.
 */
package com.lorvivan.ylzdriver.bean;

/**
 * 我的兑换
 */
public class MyDh {

    /**
     * The class assigns none of its fields; each stays null until filled from outside, by
     * deserialization or reflection.
     */
    private String id;
    private String productName;
    private String address;
    private String createTime;
    private String imgPath;
    private String mallType;
    private String price;
    private String integral;
    private String state;

    public String getId() {
        return id;
    }

    public String getProductName() {
        return productName;
    }

    public String getAddress() {
        return address;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getMallType() {
        return mallType;
    }

    public String getPrice() {
        return price;
    }

    public String getIntegral() {
        return integral;
    }

    public String getState() {
        return state;
    }
}
