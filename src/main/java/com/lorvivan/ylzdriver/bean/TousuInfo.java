/*
 * The type nests itself through complaint, so one class serves both a complaint and an appeal
 * wrapping it, and it holds a list of Replenish entries, each a remark with an images string. The
 * status, urge and appeal counters are boxed Integers and may be null.
 */
package com.lorvivan.ylzdriver.bean;

import java.util.List;

/**
 * 投诉/申诉详情. An appeal's detail carries its complaint in complaint.
 */
public class TousuInfo {

    private Long id;
    private String orderId;
    private String orderSendAddr;
    private String orderReceiverAddr;
    private String complaintTypeDesc;
    private String complaintDesc;
    private String complainant;
    private String orderTime;
    /**
     * Boxed, so null is possible; comparing it with an int unboxes it and throws on null.
     */
    private Integer status;
    private Integer urgeCount;
    private Integer appealStatus;
    private String reason;
    /**
     * Same type as the outer object; nothing here limits the nesting depth, and it stays null when
     * no nested complaint is given.
     */
    private TousuInfo complaint;
    private List<Replenish> replenish;

    public Long getId() {
        return id;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderSendAddr() {
        return orderSendAddr;
    }

    public String getOrderReceiverAddr() {
        return orderReceiverAddr;
    }

    public String getComplaintTypeDesc() {
        return complaintTypeDesc;
    }

    public String getComplaintDesc() {
        return complaintDesc;
    }

    public String getComplainant() {
        return complainant;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getUrgeCount() {
        return urgeCount;
    }

    public Integer getAppealStatus() {
        return appealStatus;
    }

    public String getReason() {
        return reason;
    }

    public TousuInfo getComplaint() {
        return complaint;
    }

    public List<Replenish> getReplenish() {
        return replenish;
    }

    /**
     * Static nested class, so entries need no outer TousuInfo instance.
     */
    public static class Replenish {

        private String remark;
        /**
         * Kept as one string; this class does not split it into separate image entries.
         */
        private String images;

        public String getRemark() {
            return remark;
        }

        public String getImages() {
            return images;
        }
    }
}
