package com.lorvivan.ylzdriver.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.lorvivan.ylzdriver.app.CSApplication;

/**
 * Starts route navigation in an installed map app (Gaode, Baidu or Tencent). A start of (0, 0)
 * means the current position. Coordinates are GCJ-02.
 */
public class MapUtil {

    public static final String PN_GAODE_MAP = "com.autonavi.minimap";
    public static final String PN_BAIDU_MAP = "com.baidu.BaiduMap";
    public static final String PN_TENCENT_MAP = "com.tencent.map";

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
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static boolean hasStart(double slat, double slon) {
        return slat != 0 || slon != 0;
    }

    public static void openGaoDeNavi(Context context, double slat, double slon, String sname, double dlat, double dlon, String dname) {
        if (!isInstalled(context, PN_GAODE_MAP)) {
            ToastUtils.show(context, "您尚未安装高德地图");
            return;
        }
        Uri.Builder builder = Uri.parse("amapuri://route/plan/").buildUpon()
                .appendQueryParameter("sourceApplication", context.getPackageName());
        if (hasStart(slat, slon)) {
            builder.appendQueryParameter("slat", String.valueOf(slat))
                    .appendQueryParameter("slon", String.valueOf(slon))
                    .appendQueryParameter("sname", sname == null ? "" : sname);
        }
        builder.appendQueryParameter("dlat", String.valueOf(dlat))
                .appendQueryParameter("dlon", String.valueOf(dlon))
                .appendQueryParameter("dname", dname == null ? "" : dname)
                .appendQueryParameter("dev", "0")
                .appendQueryParameter("t", "0");
        start(context, PN_GAODE_MAP, builder.build());
    }

    public static void openBaiDuNavi(Context context, double slat, double slon, String sname, double dlat, double dlon, String dname) {
        if (!isInstalled(context, PN_BAIDU_MAP)) {
            ToastUtils.show(context, "您尚未安装百度地图");
            return;
        }
        Uri.Builder builder = Uri.parse("baidumap://map/direction").buildUpon();
        if (hasStart(slat, slon)) {
            builder.appendQueryParameter("origin", "latlng:" + slat + "," + slon + "|name:" + (sname == null ? "" : sname));
        }
        builder.appendQueryParameter("destination", "latlng:" + dlat + "," + dlon + "|name:" + (dname == null ? "" : dname))
                .appendQueryParameter("coord_type", "gcj02")
                .appendQueryParameter("mode", "driving")
                .appendQueryParameter("src", context.getPackageName());
        start(context, PN_BAIDU_MAP, builder.build());
    }

    public static void openTencentMap(Context context, double slat, double slon, String sname, double dlat, double dlon, String dname) {
        if (!isInstalled(context, PN_TENCENT_MAP)) {
            ToastUtils.show(context, "您尚未安装腾讯地图");
            return;
        }
        Uri.Builder builder = Uri.parse("qqmap://map/routeplan").buildUpon()
                .appendQueryParameter("type", "drive");
        if (hasStart(slat, slon)) {
            builder.appendQueryParameter("from", sname == null ? "" : sname)
                    .appendQueryParameter("fromcoord", slat + "," + slon);
        } else {
            builder.appendQueryParameter("fromcoord", "CurrentLocation");
        }
        builder.appendQueryParameter("to", dname == null ? "" : dname)
                .appendQueryParameter("tocoord", dlat + "," + dlon)
                .appendQueryParameter("referer", "YOUR_TENCENT_MAP_KEY");
        start(context, PN_TENCENT_MAP, builder.build());
    }

    private static void start(Context context, String packageName, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(packageName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
