package com.lorvivan.ylzdriver.bean;

import java.util.List;

/**
 * 投诉/申诉列表
 */
public class AppealListBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {

        private Long id;
        private String orderSendAddr;
        private String orderReceiverAddr;
        private String complaintTypeDesc;
        private String orderTime;
        private Integer appealStatus;
        private BusinessDataObject businessDataObject;

        public Long getId() {
            return id;
        }

        public String getOrderSendAddr() {
            return orderSendAddr;
        }

        public void setOrderSendAddr(String orderSendAddr) {
            this.orderSendAddr = orderSendAddr;
        }

        public String getOrderReceiverAddr() {
            return orderReceiverAddr;
        }

        public void setOrderReceiverAddr(String orderReceiverAddr) {
            this.orderReceiverAddr = orderReceiverAddr;
        }

        public String getComplaintTypeDesc() {
            return complaintTypeDesc;
        }

        public void setComplaintTypeDesc(String complaintTypeDesc) {
            this.complaintTypeDesc = complaintTypeDesc;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

        public Integer getAppealStatus() {
            return appealStatus;
        }

        public void setAppealStatus(Integer appealStatus) {
            this.appealStatus = appealStatus;
        }

        public BusinessDataObject getBusinessDataObject() {
            return businessDataObject;
        }

        public void setBusinessDataObject(BusinessDataObject businessDataObject) {
            this.businessDataObject = businessDataObject;
        }
    }

    public static class BusinessDataObject {

        private String orderSendAddr;
        private String orderReceiverAddr;
        private String complaintTypeDesc;
        private String orderTime;

        public String getOrderSendAddr() {
            return orderSendAddr;
        }

        public void setOrderSendAddr(String orderSendAddr) {
            this.orderSendAddr = orderSendAddr;
        }

        public String getOrderReceiverAddr() {
            return orderReceiverAddr;
        }

        public void setOrderReceiverAddr(String orderReceiverAddr) {
            this.orderReceiverAddr = orderReceiverAddr;
        }

        public String getComplaintTypeDesc() {
            return complaintTypeDesc;
        }

        public void setComplaintTypeDesc(String complaintTypeDesc) {
            this.complaintTypeDesc = complaintTypeDesc;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }
    }
}
