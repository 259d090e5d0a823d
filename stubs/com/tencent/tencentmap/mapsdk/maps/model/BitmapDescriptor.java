package com.tencent.tencentmap.mapsdk.maps.model;

/**
 * Stand-in for the Tencent map SDK's BitmapDescriptor: the image of a marker on the map, which
 * draws nothing, so it holds nothing.
 */
public class BitmapDescriptor {
}
