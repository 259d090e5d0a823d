package com.tencent.tencentmap.mapsdk.maps.model;

/**
 * Stand-in for the Tencent map SDK's Marker: a marker on the map, which draws nothing, so its
 * info window is never shown.
 */
public class Marker {

    public void setInfoWindowEnable(boolean enable) {
    }

    public void showInfoWindow() {
    }
}
