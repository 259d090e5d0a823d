/*
 * Holds one entry with a reason, a name, a card number, a phone number and a car number, all
 * strings. It has getters only.
 */
package com.lorvivan.ylzdriver.bean;

/**
 * 黑名单
 */
public class BackList {

    private String reason;
    private String username;
    private String cardNo;
    private String cellphonenumber;
    private String carnumber;

    public String getReason() {
        return reason;
    }

    public String getUsername() {
        return username;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getCellphonenumber() {
        return cellphonenumber;
    }

    public String getCarnumber() {
        return carnumber;
    }
}
