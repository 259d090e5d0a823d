/*
 * MPAndroidChart calls refreshContent with the highlighted entry before drawing the marker.
 * getOffset shifts the marker so its bottom centre sits on the point.
 */
package com.lorvivan.ylzdriver.view;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.lorvivan.ylzdriver.R;

import java.math.BigDecimal;

/**
 * Chart marker showing the value of the tapped entry, centred above it.
 */
public class MyMarkersView extends MarkerView {

    private final TextView markerTv;

    public MyMarkersView(Context context) {
        super(context, R.layout.layout_marker_view);
        markerTv = findViewById(R.id.marker_tv);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // 12.0 shows as "12", 12.5 as "12.5".
        markerTv.setText(new BigDecimal(Float.toString(e.getY())).stripTrailingZeros().toPlainString());
        // super runs after setText so the marker is measured and laid out with the new text.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Half the width to the left and the full height up: a 100 by 40 marker is drawn from 50
        // px left of and 40 px above the point.
        return new MPPointF(-(getWidth() / 2f), -getHeight());
    }
}
