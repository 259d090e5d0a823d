package com.tencent.tencentmap.mapsdk.maps;

/**
 * Stand-in for the Tencent map SDK's CameraUpdate: a camera move for the map, which draws
 * nothing, so it holds nothing.
 */
public class CameraUpdate {
}
