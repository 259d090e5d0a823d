package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Tencent location's TencentLocationManager (a device; the served SDK's manager is
 * final, lacks setUserAgreePrivacy and needs libtencentloc.so): answers the position given by the
 * string settings standin_latitude / standin_longitude / standin_city / standin_address. After
 * requestLocationUpdates it delivers a fix on the given looper shortly after, then once every
 * request interval, until removeUpdates.
 */
public class TencentLocationManager {

    public static final int COORDINATE_TYPE_GCJ02 = 1;

    private static final long FIRST_FIX_DELAY_MS = 100;
    private static final long MIN_INTERVAL_MS = 1000;
    private static final float ACCURACY_M = 25f;

    private static boolean userAgreePrivacy;
    private static TencentLocationManager instance;

    private final Context context;
    private int coordinateType = COORDINATE_TYPE_GCJ02;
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

    public static void setUserAgreePrivacy(boolean agree) {
        userAgreePrivacy = agree;
    }

    public void setCoordinateType(int coordinateType) {
        this.coordinateType = coordinateType;
    }

    /** Returns 0 (registered); fixes then arrive on {@code looper}. */
    public int requestLocationUpdates(final TencentLocationRequest request, final TencentLocationListener listener, Looper looper) {
        removeUpdates(listener);
        final Handler handler = new Handler(looper);
        updates.put(listener, handler);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onLocationChanged(currentFix(request), TencentLocation.ERROR_OK, "");
                if (updates.get(listener) == handler) {
                    handler.postDelayed(this, Math.max(MIN_INTERVAL_MS, request.getInterval()));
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

    private TencentLocation currentFix(TencentLocationRequest request) {
        return new Fix(Double.parseDouble(setting("standin_latitude")), Double.parseDouble(setting("standin_longitude")),
                setting("standin_city"), setting("standin_address"), request.isAllowGPS() ? "gps" : "network");
    }

    private String setting(String name) {
        return context.getString(context.getResources().getIdentifier(name, "string", context.getPackageName()));
    }

    private static final class Fix implements TencentLocation {
        private final double latitude;
        private final double longitude;
        private final String city;
        private final String address;
        private final String provider;

        Fix(double latitude, double longitude, String city, String address, String provider) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.city = city;
            this.address = address;
            this.provider = provider;
        }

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
            return ACCURACY_M;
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
            return provider;
        }

        @Override
        public String toString() {
            return "TencentLocation{" + provider + ", " + latitude + "," + longitude + ", acc=" + ACCURACY_M
                    + ", " + city + ", " + address + "}";
        }
    }
}
