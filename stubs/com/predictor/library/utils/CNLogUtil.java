/** Stand-in for predictor's CNLogUtil (the library is not public): info lines to android.util.Log. */
package com.predictor.library.utils;

import android.util.Log;

public class CNLogUtil {
    private static final String TAG = "CNLogUtil";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
