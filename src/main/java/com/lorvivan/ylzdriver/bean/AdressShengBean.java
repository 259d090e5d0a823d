/*
 * Holds a district-list response: a numeric status plus nested lists of DistrictDTO entries, each
 * with an id and a full name.
 */
package com.lorvivan.ylzdriver.bean;

import java.util.List;

/**
 * 腾讯行政区划列表
 */
public class AdressShengBean {

    /**
     * An Integer, so it is null when the response lacks it.
     */
    private Integer status;
    /**
     * One list per level: provinces, cities, districts.
     */
    private List<List<DistrictDTO>> result;

    public Integer getStatus() {
        return status;
    }

    /**
     * Can be null, and an inner list can be empty.
     */
    public List<List<DistrictDTO>> getResult() {
        return result;
    }

    public static class DistrictDTO {

        private String id;
        private String fullname;

        public String getId() {
            return id;
        }

        public String getFullname() {
            return fullname;
        }
    }
}
