/*
 * A saved delivery address that is Serializable, so it can be passed whole as a serialized object;
 * its getters only read the stored fields.
 */
package com.lorvivan.ylzdriver.bean;

import java.io.Serializable;

/**
 * 收货地址（istrue "1" 为默认）
 */
public class MyInvoiceAddressBean implements Serializable {

    /**
     * A fixed serial version keeps earlier serialized forms readable after compatible field
     * changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Boxed Long, so a missing id reads as null rather than 0.
     */
    private Long id;
    private String area;
    private String address;
    private String contacts;
    private String contactsnumber;
    private String istrue;

    public Long getId() {
        return id;
    }

    public String getArea() {
        return area;
    }

    public String getAddress() {
        return address;
    }

    public String getContacts() {
        return contacts;
    }

    public String getContactsnumber() {
        return contactsnumber;
    }

    public String getIstrue() {
        return istrue;
    }
}
