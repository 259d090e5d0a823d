/*
 * Holds a list response of complaints or appeals. Each row has an id, both addresses, a type
 * description, an order time, an appeal status and a nested BusinessDataObject. That object
 * repeats the four text fields, so callers can read them from either place. The class has getters
 * only.
 */
package com.lorvivan.ylzdriver.bean;

import java.util.List;

/**
 * 投诉/申诉列表
 */
public class AppealListBean {

    /**
     * Null when the response has no rows.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private Long id;
        private String orderSendAddr;
        private String orderReceiverAddr;
        private String complaintTypeDesc;
        private String orderTime;
        /**
         * An Integer, so it is null when absent; comparing it with == against an int unboxes and
         * throws on null.
         */
        private Integer appealStatus;
        /**
         * May be null, so check it before reading its fields.
         */
        private BusinessDataObject businessDataObject;

        public Long getId() {
            return id;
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

        public String getOrderTime() {
            return orderTime;
        }

        public Integer getAppealStatus() {
            return appealStatus;
        }

        public BusinessDataObject getBusinessDataObject() {
            return businessDataObject;
        }
    }

    /**
     * Carries the same four text fields as RowsBean, nested inside each row.
     */
    public static class BusinessDataObject {

        private String orderSendAddr;
        private String orderReceiverAddr;
        private String complaintTypeDesc;
        private String orderTime;

        public String getOrderSendAddr() {
            return orderSendAddr;
        }

        public String getOrderReceiverAddr() {
            return orderReceiverAddr;
        }

        public String getComplaintTypeDesc() {
            return complaintTypeDesc;
        }

        public String getOrderTime() {
            return orderTime;
        }
    }
}
