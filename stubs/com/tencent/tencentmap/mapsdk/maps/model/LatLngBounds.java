package com.tencent.tencentmap.mapsdk.maps.model;

/**
 * Stand-in for the Tencent map SDK's LatLngBounds: the area a camera move fits, for the map,
 * which draws nothing, so it holds nothing.
 */
public class LatLngBounds {

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        public Builder include(Iterable<LatLng> points) {
            return this;
        }

        public LatLngBounds build() {
            return new LatLngBounds();
        }
    }
}
