package com.lorvivan.ylzdriver.api;

import com.lorvivan.ylzdriver.R;
import com.lorvivan.ylzdriver.app.CSApplication;

/**
 * Full URLs for the calls made with OkHttpUtils. The host is the base_url setting.
 */
public class Api {

    private static String baseUrl() {
        return CSApplication.getInstance().getString(R.string.base_url);
    }

    public static String getUserAddress() {
        return baseUrl() + "prod-api/system/invoiceHeader/list";
    }

    /**
     * Callers append "/" and the id.
     */
    public static String deleteUserAddress() {
        return baseUrl() + "prod-api/system/invoiceHeader/remove";
    }
}
