package com.lorvivan.ylzdriver.adapter;

import android.content.Context;

/**
 * Weather items.
 * The item at the selected index is highlighted; taps go to the listener.
 */
public class WeatherAdapter2 extends WeatherAdapter {

    public WeatherAdapter2(Context context) {
        super(context, new String[]{"天气", "温度", "降水", "风力", "能见度"});
    }
}
