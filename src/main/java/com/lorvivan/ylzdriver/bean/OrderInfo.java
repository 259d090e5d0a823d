/*
 * Plain mutable holder for one order's details, read and written only through getters and setters,
 * with no logic or validation. Most values, including the sum, distance, time and status fields,
 * are kept as Strings, so callers must parse them before any arithmetic or comparison. The one
 * numeric field is a primitive long, and the address entries are kept as a List of AddressList
 * objects.
 */
package com.lorvivan.ylzdriver.bean;

import java.util.List;

/**
 * 订单详情
 */
public class OrderInfo {

    /**
     * Every String and List field starts out null until it is set, because nothing here supplies a
     * default.
     */
    private String orderId;//订单编号
    private String orderTime;//下单时间
    private String loadingTime;
    private String carInfo;//车型
    private String dist;
    /**
     * Stored as text with no format enforced, so adding orderSum and serviceSum needs each
     * converted to a number first.
     */
    private String orderSum;
    private String serviceSum;
    private String realSum;
    private List<AddressList> addressList;
    private String orderUserPhone;//物流商电话
    private String goodsInfo;//商品型号
    private String orderStatus;
    /**
     * Primitive long, so an unset id reads as 0 rather than null, and a caller cannot tell zero
     * apart from a missing value.
     */
    private long id;
    private String deposit;
    private String priceModel;
    private String depositRefund;
    private String orderUserName;
    private String payStatus;
    private String httpServiceFre;
    private String userRemark;
    private String collectionId;

    public String getHttpServiceFre() {
        return httpServiceFre;
    }

    public void setHttpServiceFre(String httpServiceFre) {
        this.httpServiceFre = httpServiceFre;
    }

    public String getOrderUserPhone() {
        return orderUserPhone;
    }

    public void setOrderUserPhone(String orderUserPhone) {
        this.orderUserPhone = orderUserPhone;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getDist() {
        return dist;
    }

    public void setDist(String dist) {
        this.dist = dist;
    }

    public String getCarInfo() {
        return carInfo;
    }

    public void setCarInfo(String carInfo) {
        this.carInfo = carInfo;
    }

    public String getGoodsInfo() {
        return goodsInfo;
    }

    public void setGoodsInfo(String goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public String getPriceModel() {
        return priceModel;
    }

    public void setPriceModel(String priceModel) {
        this.priceModel = priceModel;
    }

    public String getOrderSum() {
        return orderSum;
    }

    public void setOrderSum(String orderSum) {
        this.orderSum = orderSum;
    }

    public String getLoadingTime() {
        return loadingTime;
    }

    public void setLoadingTime(String loadingTime) {
        this.loadingTime = loadingTime;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getServiceSum() {
        return serviceSum;
    }

    public void setServiceSum(String serviceSum) {
        this.serviceSum = serviceSum;
    }

    public String getRealSum() {
        return realSum;
    }

    public void setRealSum(String realSum) {
        this.realSum = realSum;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through it changes this
     * object's list.
     */
    public List<AddressList> getAddressList() {
        return addressList;
    }

    /**
     * Keeps the caller's list reference without copying, so later changes the caller makes to that
     * list show up here.
     */
    public void setAddressList(List<AddressList> addressList) {
        this.addressList = addressList;
    }

    public String getDepositRefund() {
        return depositRefund;
    }

    public void setDepositRefund(String depositRefund) {
        this.depositRefund = depositRefund;
    }

    public String getOrderUserName() {
        return orderUserName;
    }

    public void setOrderUserName(String orderUserName) {
        this.orderUserName = orderUserName;
    }

    public String getUserRemark() {
        return userRemark;
    }

    public void setUserRemark(String userRemark) {
        this.userRemark = userRemark;
    }

    public String getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(String collectionId) {
        this.collectionId = collectionId;
    }
}
