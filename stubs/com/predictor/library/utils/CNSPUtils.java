/** Stand-in for predictor's CNSPUtils (the library is not public): get/put on one SharedPreferences file. */
package com.predictor.library.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class CNSPUtils {
    private static final String FILE_NAME = "cn_sp_data";
    private static CNSPUtils instance;
    private final Context appContext;
    private final SharedPreferences sp;

    private CNSPUtils(Context appContext) {
        this.appContext = appContext;
        sp = appContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized CNSPUtils getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.appContext != appContext) {
            instance = new CNSPUtils(appContext);
        }
        return instance;
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public String getString(String key) {
        return sp.getString(key, "");
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }
}
