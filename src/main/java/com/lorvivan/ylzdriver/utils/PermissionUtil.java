package com.lorvivan.ylzdriver.utils;

import android.Manifest;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Asks for runtime permissions with EasyPermissions and calls back once they are granted.
 */
public class PermissionUtil {

    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    private static final int REQUEST_LOCATION = 1001;
    private static final String TAG = "PermissionUtil";

    public interface onPermissionResult {
        void onResult();
    }

    /**
     * Calls result at once when location is already allowed, otherwise asks for it and calls
     * result after the user grants it. Does nothing without an activity (fragment not attached).
     */
    public static void getLocation(FragmentActivity activity, onPermissionResult result) {
        if (activity == null) {
            return;
        }
        if (EasyPermissions.hasPermissions(activity, LOCATION)) {
            result.onResult();
            return;
        }
        FragmentManager fm = activity.getSupportFragmentManager();
        PermissionFragment pending = (PermissionFragment) fm.findFragmentByTag(TAG);
        if (pending != null) {
            // A request is already on screen; its grant calls the newest listener.
            pending.result = result;
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        fragment.result = result;
        fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    /**
     * Headless fragment that receives the permission result for getLocation.
     */
    public static class PermissionFragment extends Fragment implements EasyPermissions.PermissionCallbacks {
        onPermissionResult result;
        private boolean done;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState == null) {
                EasyPermissions.requestPermissions(this, "需要获取您的位置信息", REQUEST_LOCATION, LOCATION);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        }

        @Override
        public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
            if (EasyPermissions.hasPermissions(requireContext(), LOCATION) && result != null) {
                result.onResult();
            }
            done();
        }

        /**
         * Also called when the user turns down the rationale dialog.
         */
        @Override
        public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
            done();
        }

        private void done() {
            if (!done) {
                done = true;
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
