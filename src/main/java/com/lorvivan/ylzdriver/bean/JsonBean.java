/*
 * One province holding its cities, where each city keeps its area names as plain strings; every
 * getter hands back the stored value itself, not a copy.
 */
package com.lorvivan.ylzdriver.bean;

import java.util.List;

/**
 * province.json 中的一个省
 */
public class JsonBean {

    private String name;
    /**
     * Nothing here assigns it, so it stays null unless filled from outside the class.
     */
    private List<CityBean> cityList;

    public String getName() {
        return name;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }

    public static class CityBean {

        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
