/*
 * Holds one region entry with id, name, address name, type and a select flag. It is Serializable,
 * so it can be passed in an Intent or Bundle.
 */
package com.lorvivan.ylzdriver.bean;

import java.io.Serializable;

/**
 * 地区字典（省/市/区）
 */
public class Dictionary implements Serializable {

    /**
     * A fixed value, so serialized instances stay readable while the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * A primitive long, so it reads 0 when the source has no id.
     */
    private long id;
    private String name;
    private String addressName;
    private Integer type;
    /**
     * The only state with a setter meant for toggling; it is false by default.
     */
    private boolean select;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
