/*
 * Holds one points record: the amount, its type, a remark, the send and receive city names, and
 * the creation time as text.
 */
package com.lorvivan.ylzdriver.bean;

/**
 * 积分明细
 */
public class CoinDetail {

    /**
     * Integer fields may be null; unboxing them into int throws.
     */
    private Integer integral;
    private Integer integralType;
    private String remark;
    private String sendCityName;
    private String receiveCityName;
    private String createTime;

    public Integer getIntegral() {
        return integral;
    }

    public Integer getIntegralType() {
        return integralType;
    }

    public String getRemark() {
        return remark;
    }

    public String getSendCityName() {
        return sendCityName;
    }

    public String getReceiveCityName() {
        return receiveCityName;
    }

    public String getCreateTime() {
        return createTime;
    }
}
