package com.lorvivan.ylzdriver.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App preferences in the "sp_data" file. init must run before the first put (the base screens do
 * it in onCreate).
 */
public class SpUtils {

    private static SharedPreferences sp;

    public static void init(Context context) {
        sp = context.getApplicationContext().getSharedPreferences("sp_data", Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }
}
