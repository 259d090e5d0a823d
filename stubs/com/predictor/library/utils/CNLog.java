/** Stand-in for predictor's CNLog (the library is not public): writes the value to android.util.Log. */
package com.predictor.library.utils;

import android.util.Log;

public class CNLog {
    private static final String TAG = "CNLog";

    public static void PRINTDATA(Object data) {
        Log.d(TAG, String.valueOf(data));
    }
}
