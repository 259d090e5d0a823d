/*
 * An address list reply: a primitive code defaulting to 0, plus a list of DataBean entries that
 * split each address into province, city, area and addDetail strings.
 */
package com.lorvivan.ylzdriver.callback.entity;

import java.util.List;

/**
 * 发票抬头/地址列表
 */
public class MyAddressEntity {

    private int code;
    /**
     * Null when the reply has no data entry; callers must check it before iterating.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Static nested, so entries exist without an outer reply; the id is boxed and may be null.
     */
    public static class DataBean {

        private Long id;
        private String contact;
        private String phone;
        private String province;
        private String city;
        private String area;
        private String addDetail;

        public Long getId() {
            return id;
        }

        public String getContact() {
            return contact;
        }

        public String getPhone() {
            return phone;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }

        public String getAddDetail() {
            return addDetail;
        }
    }
}
