package com.lorvivan.ylzdriver.utils;

/**
 * Turns a response text that carries JSON (possibly quoted, escaped or wrapped in other text)
 * into plain JSON.
 */
public class ErrorJsonStringUtil {

    /**
     * Unescapes \" and keeps the text from the first '{' to the last '}'. Text without an object
     * is returned unescaped but otherwise unchanged.
     */
    public static String getJsonString(String body) {
        String json = body.replace("\\\"", "\"");
        int start = json.indexOf('{');
        int end = json.lastIndexOf('}');
        if (start < 0 || end < start) {
            return json;
        }
        return json.substring(start, end + 1);
    }
}
