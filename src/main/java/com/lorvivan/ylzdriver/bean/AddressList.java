/*
 * Holds one order address: its type, area, street text and coordinates, all as strings. It has
 * getters only, so every field stays null until it is filled from outside.
 */
package com.lorvivan.ylzdriver.bean;

/**
 * 订单地址（addressType 1 装货, 2 卸货）
 */
public class AddressList {

    private String addressType;
    private String area;
    private String address;
    /**
     * Coordinates are text; callers must parse them, and Double.parseDouble throws on null or
     * empty text.
     */
    private String lat;
    private String lon;

    public String getAddressType() {
        return addressType;
    }

    public String getArea() {
        return area;
    }

    public String getAddress() {
        return address;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }
}
