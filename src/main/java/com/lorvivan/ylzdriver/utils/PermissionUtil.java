package com.lorvivan.ylzdriver.utils;

import android.Manifest;

import androidx.fragment.app.FragmentActivity;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Runtime permissions through EasyPermissions.
 */
public class PermissionUtil {

    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    private static final int REQUEST_LOCATION = 1001;

    public interface onPermissionResult {
        void onResult();
    }

    /**
     * Calls result when location is allowed, otherwise asks the user for it. Does nothing without
     * an activity (fragment not attached).
     */
    public static void getLocation(FragmentActivity activity, onPermissionResult result) {
        if (activity == null) {
            return;
        }
        if (EasyPermissions.hasPermissions(activity, LOCATION)) {
            result.onResult();
        } else {
            EasyPermissions.requestPermissions(activity, "需要获取您的位置信息", REQUEST_LOCATION, LOCATION);
        }
    }
}
