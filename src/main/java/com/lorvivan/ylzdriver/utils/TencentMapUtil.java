/*
 * Wraps the Tencent location SDK's distance function and divides its metre result by 1000; e.g.
 * 2500 m gives 2.5.
 */
package com.lorvivan.ylzdriver.utils;

import com.tencent.map.geolocation.TencentLocationUtils;

public class TencentMapUtil {

    /**
     * Distance between two points, in kilometres.
     */
    public static double getDistance(double lat1, double lng1, double lat2, double lng2) {
        return TencentLocationUtils.distanceBetween(lat1, lng1, lat2, lng2) / 1000;
    }
}
