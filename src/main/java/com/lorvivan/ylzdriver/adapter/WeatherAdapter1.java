package com.lorvivan.ylzdriver.adapter;

import android.content.Context;

/**
 * Times of day.
 * The item at the selected index is highlighted; taps go to the listener.
 */
public class WeatherAdapter1 extends WeatherAdapter {

    public WeatherAdapter1(Context context) {
        super(context, new String[]{"全天", "凌晨", "上午", "下午", "夜间"});
    }
}
