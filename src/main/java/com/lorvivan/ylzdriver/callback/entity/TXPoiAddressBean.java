package com.lorvivan.ylzdriver.callback.entity;

/**
 * 腾讯地点
 */
public class TXPoiAddressBean {
}
