/*
 * The logged-in user's profile, with every id and number boxed so that any of them may be null;
 * the getters return the stored values without checks or defaults.
 */
package com.lorvivan.ylzdriver.bean;

/**
 * 登录用户信息（isautonym: 0 未认证, 1 已认证, 2 已拒绝, 其余 审核中）
 */
public class UserInfos {

    private Long userId;
    private String userName;
    private String nickName;
    private String phonenumber;
    /**
     * Double, so points and balance can carry fractions and floating-point rounding, for example
     * 0.1 plus 0.2 giving 0.30000000000000004.
     */
    private Double integral;
    private Integer isautonym;
    private String payPassword;
    private Double userbalance;
    /** The bound Alipay account withdrawals go to, masked; null when none is bound. */
    private String aliPayAccount;

    public Long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public Double getIntegral() {
        return integral;
    }

    /**
     * Returns null when the field was absent; unboxing it directly would throw.
     */
    public Integer getIsautonym() {
        return isautonym;
    }

    public String getPayPassword() {
        return payPassword;
    }

    public Double getUserbalance() {
        return userbalance;
    }

    public String getAliPayAccount() {
        return aliPayAccount;
    }
}
