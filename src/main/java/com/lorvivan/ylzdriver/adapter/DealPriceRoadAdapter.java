package com.lorvivan.ylzdriver.adapter;

import android.content.Context;

/**
 * Popular routes on the deal-price screen; the tapped one is highlighted.
 */
public class DealPriceRoadAdapter extends DistanceAdapter {

    public DealPriceRoadAdapter(Context context) {
        super(context, new String[]{"广州 → 深圳", "上海 → 杭州", "北京 → 天津", "成都 → 重庆", "武汉 → 长沙"}, -1);
    }
}
