package com.tencent.tencentmap.mapsdk.maps;

import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;

/**
 * Stand-in for the Tencent map SDK's TencentMap (a renderer, not rebuilt): draws nothing and keeps
 * nothing of what the app puts on it, but drives the app's LocationSource as the real map does:
 * activated once my-location is enabled with a source set, deactivated when the map is destroyed.
 */
public class TencentMap {

    private final UiSettings uiSettings = new UiSettings();
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private boolean sourceActive;

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Marker addMarker(MarkerOptions options) {
        return new Marker();
    }

    public void addPolyline(PolylineOptions options) {
    }

    public void moveCamera(CameraUpdate update) {
    }

    public void setLocationSource(LocationSource source) {
        locationSource = source;
        updateLocationSource();
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        updateLocationSource();
    }

    public void setMyLocationStyle(MyLocationStyle style) {
    }

    void destroy() {
        myLocationEnabled = false;
        updateLocationSource();
    }

    private void updateLocationSource() {
        boolean wanted = myLocationEnabled && locationSource != null;
        if (wanted == sourceActive) return;
        sourceActive = wanted;
        if (wanted) {
            // The my-location dot would follow these fixes; this map draws none.
            locationSource.activate(location -> {
            });
        } else {
            locationSource.deactivate();
        }
    }
}
