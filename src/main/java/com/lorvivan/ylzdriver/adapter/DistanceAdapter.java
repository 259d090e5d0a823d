/*
 * Reuses WeatherAdapter with the item_distance layout and its distance_tv label; the public
 * constructor starts with the first option selected, and subclasses pass their own options and
 * starting index.
 */
package com.lorvivan.ylzdriver.adapter;

import android.content.Context;

import com.lorvivan.ylzdriver.R;

/**
 * Order-taking distance options; the tapped one is highlighted.
 */
public class DistanceAdapter extends WeatherAdapter {

    public DistanceAdapter(Context context) {
        this(context, new String[]{"不限", "5公里以内", "10公里以内", "20公里以内", "50公里以内", "100公里以内"}, 0);
    }

    protected DistanceAdapter(Context context, String[] options, int selectedIndex) {
        super(context, options, R.layout.item_distance, R.id.distance_tv);
        setSelectTitleIndex(selectedIndex);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // Each tap makes the tapped position the selected one.
                setSelectTitleIndex(pos);
            }
        });
    }
}
