/** Stand-in for predictor's CNValidatorUtil (the library is not public): mainland mobile number check and masking. */
package com.predictor.library.utils;

import java.util.regex.Pattern;

public class CNValidatorUtil {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /** Only the mainland mobile ranges 13x-19x (every caller asks strict). */
    public static boolean isPhone(String phone, boolean strict) {
        return phone != null && MOBILE.matcher(phone).matches();
    }

    /** 13812341234 becomes 138****1234; anything that is not 11 characters comes back as it is. */
    public static String phoneNoHide(String phone) {
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
