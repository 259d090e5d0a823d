package com.tencent.map.geolocation;

/**
 * Stand-in for Tencent location's TencentLocation (the served SDK needs libtencentloc.so): one
 * position fix, as delivered by {@link TencentLocationManager}.
 */
public interface TencentLocation {

    int ERROR_OK = 0;

    double getLatitude();

    double getLongitude();

    float getAccuracy();

    String getAddress();

    String getCity();

    String getProvider();
}
