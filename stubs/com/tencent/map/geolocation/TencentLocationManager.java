package com.tencent.map.geolocation;

import android.content.Context;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Tencent location's TencentLocationManager (a device; the served SDK's manager is
 * final, lacks setUserAgreePrivacy and needs libtencentloc.so): answers the position given by the
 * string settings standin_latitude / standin_longitude / standin_city / standin_address, as a GPS
 * fix in GCJ-02 (the only coordinate type asked for). After requestLocationUpdates it delivers a
 * fix on the given looper shortly after, then once every request interval, until removeUpdates.
 */
public class TencentLocationManager {

    public static final int COORDINATE_TYPE_GCJ02 = 1;

    private static final long FIRST_FIX_DELAY_MS = 100;

    private static TencentLocationManager instance;

    private final Context context;
    private final Map<TencentLocationListener, Handler> updates = new HashMap<>();

    private TencentLocationManager(Context context) {
        this.context = context;
    }

    public static synchronized TencentLocationManager getInstance(Context ctx) {
        Context app = ctx.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new TencentLocationManager(app);
        }
        return instance;
    }

    /** The consent the real SDK waits for; the stand-in needs none. */
    public static void setUserAgreePrivacy(boolean agree) {
    }

    public void setCoordinateType(int coordinateType) {
    }

    /** Returns 0 (registered); fixes then arrive on {@code looper}. */
    public int requestLocationUpdates(final TencentLocationRequest request, final TencentLocationListener listener, Looper looper) {
        final Handler handler = new Handler(looper);
        updates.put(listener, handler);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onLocationChanged(new Fix(), TencentLocation.ERROR_OK, "");
                if (updates.get(listener) == handler) {
                    handler.postDelayed(this, request.getInterval());
                }
            }
        }, FIRST_FIX_DELAY_MS);
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
        Handler handler = updates.remove(listener);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    private String setting(String name) {
        return context.getString(context.getResources().getIdentifier(name, "string", context.getPackageName()));
    }

    /** The fix at the stand-in position, read from the settings when made. */
    private final class Fix implements TencentLocation {
        private final double latitude = Double.parseDouble(setting("standin_latitude"));
        private final double longitude = Double.parseDouble(setting("standin_longitude"));
        private final String city = setting("standin_city");
        private final String address = setting("standin_address");

        @Override
        public double getLatitude() {
            return latitude;
        }

        @Override
        public double getLongitude() {
            return longitude;
        }

        @Override
        public float getAccuracy() {
            return 25f;
        }

        @Override
        public String getAddress() {
            return address;
        }

        @Override
        public String getCity() {
            return city;
        }

        @Override
        public String getProvider() {
            return LocationManager.GPS_PROVIDER;
        }

        @Override
        public String toString() {
            return "TencentLocation{gps, " + latitude + "," + longitude + ", " + city + ", " + address + "}";
        }
    }
}
