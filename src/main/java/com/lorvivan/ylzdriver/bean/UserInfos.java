package com.lorvivan.ylzdriver.bean;

/**
 * 登录用户信息（isautonym: 0 未认证, 1 已认证, 2 已拒绝, 其余 审核中）
 */
public class UserInfos {

    private Long userId;
    private String userName;
    private String nickName;
    private String phonenumber;
    private Double integral;
    private Integer isautonym;
    private String payPassword;
    private Double userbalance;
    /** The bound Alipay account withdrawals go to, masked; null when none is bound. */
    private String aliPayAccount;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public Double getIntegral() {
        return integral;
    }

    public void setIntegral(Double integral) {
        this.integral = integral;
    }

    public Integer getIsautonym() {
        return isautonym;
    }

    public void setIsautonym(Integer isautonym) {
        this.isautonym = isautonym;
    }

    public String getPayPassword() {
        return payPassword;
    }

    public void setPayPassword(String payPassword) {
        this.payPassword = payPassword;
    }

    public Double getUserbalance() {
        return userbalance;
    }

    public void setUserbalance(Double userbalance) {
        this.userbalance = userbalance;
    }

    public String getAliPayAccount() {
        return aliPayAccount;
    }

    public void setAliPayAccount(String aliPayAccount) {
        this.aliPayAccount = aliPayAccount;
    }
}
