/** Stand-in for predictor's CNStringUtils (the library is not public): strips spaces, tabs and line breaks. */
package com.predictor.library.utils;

public class CNStringUtils {

    public static String replaceSpecialChar(String str) {
        if (str == null) {
            return "";
        }
        return str.replaceAll("\\s", "");
    }
}
