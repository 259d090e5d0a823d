package com.tencent.tencentmap.mapsdk.maps.model;

/**
 * Stand-in for the Tencent map SDK's MyLocationStyle (how the my-location dot is drawn): the app
 * only passes one (possibly null) to the map, which draws nothing, so it holds nothing.
 */
public class MyLocationStyle {
}
