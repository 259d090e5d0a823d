package com.tencent.tencentmap.mapsdk.maps;

/**
 * Stand-in for the Tencent map SDK's TencentMapInitializer (the served map SDK is built on
 * android.support and has no such class): the privacy consent the real SDK waits for; the map
 * stand-in needs none.
 */
public class TencentMapInitializer {

    public static void setAgreePrivacy(boolean agree) {
    }
}
