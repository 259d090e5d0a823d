/*
 * Each open method builds the deep-link URI its map app understands. start checks that the app's
 * package is installed and then sends an ACTION_VIEW intent pinned to that package; if the app is
 * missing, a toast names it instead. The install checks use the application context, so callers
 * without a Context can decide which apps to offer.
 */
package com.lorvivan.ylzdriver.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.lorvivan.ylzdriver.app.CSApplication;

/**
 * Starts route navigation in an installed map app (Gaode, Baidu or Tencent) from the current
 * position (every caller passes a start of 0, 0). Coordinates are GCJ-02.
 */
public class MapUtil {

    private static final String PN_GAODE_MAP = "com.autonavi.minimap";
    private static final String PN_BAIDU_MAP = "com.baidu.BaiduMap";
    private static final String PN_TENCENT_MAP = "com.tencent.map";

    public static boolean isGdMapInstalled() {
        return isInstalled(CSApplication.getInstance(), PN_GAODE_MAP);
    }

    public static boolean isBaiduMapInstalled() {
        return isInstalled(CSApplication.getInstance(), PN_BAIDU_MAP);
    }

    public static boolean isTencentMapInstalled() {
        return isInstalled(CSApplication.getInstance(), PN_TENCENT_MAP);
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            // A lookup that throws NameNotFoundException means the app is not installed. Flag 0
            // asks for no extra package details.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void openGaoDeNavi(Context context, double slat, double slon, String sname, double dlat, double dlon, String dname) {
        // Gaode's route plan gets only the destination. dev 0 and t 0 are Gaode's route options
        // for coordinate handling and travel mode.
        Uri uri = Uri.parse("amapuri://route/plan/").buildUpon()
                .appendQueryParameter("sourceApplication", context.getPackageName())
                .appendQueryParameter("dlat", String.valueOf(dlat))
                .appendQueryParameter("dlon", String.valueOf(dlon))
                .appendQueryParameter("dname", dname)
                .appendQueryParameter("dev", "0")
                .appendQueryParameter("t", "0")
                .build();
        start(context, PN_GAODE_MAP, "高德地图", uri);
    }

    public static void openBaiDuNavi(Context context, double slat, double slon, String sname, double dlat, double dlon, String dname) {
        // Baidu takes the destination as one string, e.g. latlng:39.9,116.4|name:Home. coord_type
        // gcj02 tells it which system the coordinates are in.
        Uri uri = Uri.parse("baidumap://map/direction").buildUpon()
                .appendQueryParameter("destination", "latlng:" + dlat + "," + dlon + "|name:" + dname)
                .appendQueryParameter("coord_type", "gcj02")
                .appendQueryParameter("mode", "driving")
                .appendQueryParameter("src", context.getPackageName())
                .build();
        start(context, PN_BAIDU_MAP, "百度地图", uri);
    }

    public static void openTencentMap(Context context, double slat, double slon, String sname, double dlat, double dlon, String dname) {
        // Tencent starts from the device's location, set by fromcoord CurrentLocation, and takes
        // the destination as lat,lng in tocoord.
        Uri uri = Uri.parse("qqmap://map/routeplan").buildUpon()
                .appendQueryParameter("type", "drive")
                .appendQueryParameter("fromcoord", "CurrentLocation")
                .appendQueryParameter("to", dname)
                .appendQueryParameter("tocoord", dlat + "," + dlon)
                .appendQueryParameter("referer", "YOUR_TENCENT_MAP_KEY")
                .build();
        start(context, PN_TENCENT_MAP, "腾讯地图", uri);
    }

    private static void start(Context context, String packageName, String appName, Uri uri) {
        if (!isInstalled(context, packageName)) {
            ToastUtils.show(context, "您尚未安装" + appName);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // setPackage keeps any other app that handles the same scheme from taking the intent.
        intent.setPackage(packageName);
        // NEW_TASK lets this start from a non-Activity context such as the application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
