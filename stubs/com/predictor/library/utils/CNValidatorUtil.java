/** Stand-in for predictor's CNValidatorUtil (the library is not public): mainland mobile number check and masking. */
package com.predictor.library.utils;

import java.util.regex.Pattern;

public class CNValidatorUtil {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern MOBILE_LOOSE = Pattern.compile("^1\\d{10}$");

    /** strict: only the mainland mobile ranges 13x-19x; otherwise any 11 digits starting with 1. */
    public static boolean isPhone(String phone, boolean strict) {
        if (phone == null) {
            return false;
        }
        return (strict ? MOBILE : MOBILE_LOOSE).matcher(phone).matches();
    }

    /** 13812341234 becomes 138****1234; anything that is not 11 characters comes back as it is. */
    public static String phoneNoHide(String phone) {
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
