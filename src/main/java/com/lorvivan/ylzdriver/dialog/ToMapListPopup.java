/*
 * Bottom popup offering three map apps for navigation to one stored destination. Each button
 * closes the popup, then passes latitude, longitude and name to the matching MapUtil opener.
 */
package com.lorvivan.ylzdriver.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.lorvivan.ylzdriver.R;
import com.lorvivan.ylzdriver.utils.MapUtil;

public class ToMapListPopup extends BottomPopupView {
    /**
     * Destination set by setLocation. If it is never called, these stay 0 and null when a button
     * is tapped.
     */
    double lat,lon;
    String name;

    public ToMapListPopup(@NonNull Context context) {
        super(context);
    }

    public ToMapListPopup setLocation(double latitude, double longitude, String name) {
        this.lon=longitude;
        this.lat=latitude;
        this.name=name;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.btn1).setOnClickListener(v -> {
            dismiss();
            MapUtil.openBaiDuNavi(v.getContext(),0,0,null,lat,lon,name);
        });
        findViewById(R.id.btn2).setOnClickListener(v -> {
            dismiss();
            MapUtil.openTencentMap(v.getContext(),0,0,null,lat,lon,name);
        });
        findViewById(R.id.btn3).setOnClickListener(v -> {
            dismiss();
            MapUtil.openGaoDeNavi(v.getContext(),0,0,null,lat,lon,name);
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_map_list;
    }
}
