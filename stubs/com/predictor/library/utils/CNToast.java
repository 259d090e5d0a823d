/** Stand-in for predictor's CNToast (the library is not public): shows a short system Toast. */
package com.predictor.library.utils;

import android.content.Context;
import android.widget.Toast;

public class CNToast {

    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
