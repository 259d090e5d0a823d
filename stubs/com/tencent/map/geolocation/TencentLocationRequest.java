package com.tencent.map.geolocation;

/**
 * Stand-in for Tencent location's TencentLocationRequest: how often fixes are delivered. The
 * stand-in's fixes carry every field and come from GPS, so request level and allowGPS (asked
 * as true) have no effect.
 */
public class TencentLocationRequest {

    private long interval = 10000;

    private TencentLocationRequest() {
    }

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    public TencentLocationRequest setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public TencentLocationRequest setRequestLevel(int requestLevel) {
        return this;
    }

    public TencentLocationRequest setAllowGPS(boolean allowGPS) {
        return this;
    }

    public long getInterval() {
        return interval;
    }
}
