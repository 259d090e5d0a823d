package com.lorvivan.ylzdriver.utils;

import android.graphics.Color;
import android.widget.TextView;

public class TextColorUtil {

    /**
     * isHint true gives the grey hint colour, false the dark text colour of a filled-in value.
     */
    public static void set(TextView textView, boolean isHint) {
        textView.setTextColor(Color.parseColor(isHint ? "#999999" : "#333333"));
    }
}
