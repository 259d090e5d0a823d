package com.tencent.lbssearch.object.param;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

/**
 * Stand-in for Tencent search's SearchParam: a place search by keyword inside a city
 * (ws/place/v1/search with boundary=region(city,autoExtend)). The region's centre is not sent:
 * the stand-in web service's region boundary takes only the city.
 */
public class SearchParam {

    private final String keyword;
    private final Region region;
    private int pageSize = 10;

    public SearchParam(String keyword, Region region) {
        this.keyword = keyword;
        this.region = region;
    }

    public SearchParam pageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public String getKeyword() {
        return keyword;
    }

    /** The web service's boundary parameter, e.g. region(成都市,0). */
    public String getBoundary() {
        return "region(" + (region.city == null ? "" : region.city) + "," + (region.autoExtend ? 1 : 0) + ")";
    }

    public int getPageSize() {
        return pageSize;
    }

    public static class Region {
        private final String city;
        private boolean autoExtend = true;

        public Region(String city) {
            this.city = city;
        }

        public Region center(LatLng center) {
            return this;
        }

        public Region autoExtend(boolean autoExtend) {
            this.autoExtend = autoExtend;
            return this;
        }
    }
}
