package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's BarChart (MPAndroidChart is not served by Maven Central): draws
 * each entry as a bar of the data's bar width centred on its x, from zero to its value.
 */
public class BarChart extends BarLineChartBase<BarData> {

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float xSpace() {
        return data.getBarWidth() / 2;
    }

    @Override
    protected void drawData(Canvas canvas) {
        float half = data.getBarWidth() / 2;
        paint.setStyle(Paint.Style.FILL);
        for (BarDataSet set : data.getDataSets()) {
            paint.setColor(set.getColor());
            List<BarEntry> entries = set.getEntries();
            for (int i = 0; i < visibleCount(entries.size()); i++) {
                BarEntry e = entries.get(i);
                float y = e.getY() * phaseY;
                canvas.drawRect(px(e.getX() - half), py(Math.max(y, 0)), px(e.getX() + half), py(Math.min(y, 0)), paint);
            }
        }
    }
}
