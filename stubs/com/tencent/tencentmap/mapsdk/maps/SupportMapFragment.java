package com.tencent.tencentmap.mapsdk.maps;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Stand-in for the Tencent map SDK's SupportMapFragment (the served one extends the
 * android.support Fragment and needs a native renderer): an androidx Fragment whose view is a
 * plain light-coloured panel saying "map", holding one {@link TencentMap}, destroyed with the
 * fragment.
 */
public class SupportMapFragment extends Fragment {

    private TencentMap map;

    public TencentMap getMap() {
        if (map == null) {
            map = new TencentMap();
        }
        return map;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout panel = new FrameLayout(inflater.getContext());
        panel.setBackgroundColor(Color.parseColor("#EEF2E6"));
        TextView label = new TextView(inflater.getContext());
        label.setText("map");
        label.setTextColor(Color.parseColor("#999999"));
        panel.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return panel;
    }

    @Override
    public void onDestroy() {
        // As the real map does when it is destroyed: its location source is deactivated.
        if (map != null) {
            map.destroy();
        }
        super.onDestroy();
    }
}
