package com.tencent.tencentmap.mapsdk.maps;

/**
 * Stand-in for the Tencent map SDK's UiSettings (the map's gesture and control switches): the
 * app only fetches it, so it holds nothing.
 */
public class UiSettings {
}
