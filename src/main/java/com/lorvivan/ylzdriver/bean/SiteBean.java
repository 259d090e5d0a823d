/*
 * A search suggestion reply: a count and a list of DataDTO entries, each with a title, an address
 * and a LocationDTO of latitude and longitude.
 */
package com.lorvivan.ylzdriver.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 地点搜索建议
 */
public class SiteBean {

    /**
     * Boxed, so it can be null; it is stored on its own and is not derived from the size of data.
     */
    private Integer count;
    private List<DataDTO> data;

    public Integer getCount() {
        return count;
    }

    public List<DataDTO> getData() {
        return data;
    }

    /**
     * Serializable, as is LocationDTO, so a chosen entry can be passed on whole; its location
     * field must stay serializable too.
     */
    public static class DataDTO implements Serializable {

        private static final long serialVersionUID = 1L;

        private String title;
        private String address;
        private LocationDTO location;

        public String getTitle() {
            return title;
        }

        public String getAddress() {
            return address;
        }

        public LocationDTO getLocation() {
            return location;
        }
    }

    public static class LocationDTO implements Serializable {

        private static final long serialVersionUID = 1L;

        /**
         * Boxed Double, so a missing coordinate is null and unboxing it throws.
         */
        private Double lat;
        private Double lng;

        public Double getLat() {
            return lat;
        }

        public Double getLng() {
            return lng;
        }
    }
}
