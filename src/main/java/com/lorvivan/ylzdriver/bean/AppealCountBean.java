/*
 * Holds three counters. They are Integer, so each may be null, and unboxing a null into an int
 * throws.
 */
package com.lorvivan.ylzdriver.bean;

/**
 * 投诉数量
 */
public class AppealCountBean {

    private Integer complaintCount;
    private Integer expireCount;
    private Integer appealCount;

    public Integer getComplaintCount() {
        return complaintCount;
    }

    public Integer getExpireCount() {
        return expireCount;
    }

    public Integer getAppealCount() {
        return appealCount;
    }
}
