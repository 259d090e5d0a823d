/*
 * Each getInstance call reads the display metrics anew into a fresh object. The values follow the
 * current configuration, e.g. width and height swap after rotation.
 */
package com.lorvivan.ylzdriver.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size in pixels.
 */
public class ScreenSizeUtils {

    private final int screenWidth;
    private final int screenHeight;

    private ScreenSizeUtils(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    public static ScreenSizeUtils getInstance(Context context) {
        return new ScreenSizeUtils(context);
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }
}
