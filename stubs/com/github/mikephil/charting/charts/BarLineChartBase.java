/*
 * Draws only the left y axis, which alone sets the vertical range; the right axis can be fetched
 * and set up but is never drawn, while MPAndroidChart draws both y axes by default.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's BarLineChartBase (MPAndroidChart is not served by Maven Central):
 * a View that draws its data plainly over the ranges its axes are given, with the x axis below
 * and the left y axis' labels and grid lines, and each entry's value above it. It has no touch,
 * zoom, panning, animation, marker, legend, description or borders: the screens turn legend and
 * description off, and the setters for the rest are accepted without effect.
 */
public abstract class BarLineChartBase<D extends ChartData<? extends DataSet<? extends Entry>>> extends View {
    protected D data;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Where the data is drawn, from the last drawing of the chart. */
    protected final RectF content = new RectF();
    private String noDataText = "No chart data available.";
    private Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    /** The extra offsets are in dp. */
    private float extraLeft;
    private float extraTop;
    private float extraRight;
    private float extraBottom;
    private float xMin;
    private float xMax;
    private float yMin;
    private float yMax;

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(D data) {
        this.data = data;
        invalidate();
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setDrawBorders(boolean enabled) {
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraLeft = left;
        extraTop = top;
        extraRight = right;
        extraBottom = bottom;
    }

    public void setExtraBottomOffset(float offset) {
        extraBottom = offset;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public void setMarker(MarkerView marker) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public void setVisibleXRange(float minXRange, float maxXRange) {
    }

    public void animateXY(int durationX, int durationY) {
    }

    /** Draws the data sets inside content (clipped to it). */
    protected abstract void drawData(Canvas canvas);

    protected float px(float x) {
        return content.left + (x - xMin) / (xMax - xMin) * content.width();
    }

    protected float py(float y) {
        return content.bottom - (y - yMin) / (yMax - yMin) * content.height();
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextSize(dp(12));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float dataMaxX = 0;
        float dataMaxY = 0;
        for (DataSet<? extends Entry> set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                dataMaxX = Math.max(dataMaxX, e.getX());
                dataMaxY = Math.max(dataMaxY, e.getY());
            }
        }
        xMin = xAxis.getAxisMinimum();
        xMax = Math.max(xAxis.getAxisMaximum(dataMaxX), xMin + 1);
        yMin = axisLeft.getAxisMinimum();
        yMax = Math.max(axisLeft.getAxisMaximum(dataMaxY), yMin + 1);
        float[] xLabels = xAxis.computeLabels(xMin, xMax);
        float[] yLabels = axisLeft.computeLabels(yMin, yMax);
        Paint xPaint = textPaint(xAxis.getTextSize(), xAxis.getTextColor());
        Paint yPaint = textPaint(axisLeft.getTextSize(), axisLeft.getTextColor());
        float yLabelWidth = 0;
        if (axisLeft.isEnabled()) {
            for (float v : yLabels) yLabelWidth = Math.max(yLabelWidth, yPaint.measureText(axisLeft.getFormattedLabel(v)) + dp(5));
        }
        float base = dp(10);
        content.set(dp(extraLeft) + base + yLabelWidth, dp(extraTop) + base, getWidth() - dp(extraRight) - base,
                getHeight() - dp(extraBottom) - base - textHeight(xPaint) - dp(xAxis.getYOffset()));

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1));
        if (axisLeft.isEnabled()) {
            paint.setColor(axisLeft.getGridColor());
            for (float v : yLabels) canvas.drawLine(content.left, py(v), content.right, py(v), paint);
        }
        int save = canvas.save();
        canvas.clipRect(content);
        drawData(canvas);
        canvas.restoreToCount(save);

        // Every entry in range gets its value, with no cap on visible entries like
        // MPAndroidChart's default of 100; with no formatter 3.0 prints as "3" and 2.5 as "2.5",
        // where MPAndroidChart falls back to its default formatter.
        for (DataSet<? extends Entry> set : data.getDataSets()) {
            Paint p = textPaint(set.getValueTextSize(), set.getValueTextColor());
            ValueFormatter formatter = set.getValueFormatter();
            List<? extends Entry> entries = set.getEntries();
            for (Entry e : entries) {
                float x = px(e.getX());
                if (x < content.left || x > content.right) continue;
                String text = formatter != null ? formatter.getFormattedValue(e.getY())
                        : e.getY() == (int) e.getY() ? String.valueOf((int) e.getY()) : String.valueOf(e.getY());
                canvas.drawText(text, x, py(e.getY()) - dp(5), p);
            }
        }

        // The x axis always sits below the data with no vertical grid lines, whereas
        // MPAndroidChart puts it on top and draws its grid lines by default.
        if (xAxis.isDrawAxisLineEnabled()) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(xAxis.getAxisLineColor());
            canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint);
        }
        for (float v : xLabels) {
            canvas.drawText(xAxis.getFormattedLabel(v), px(v), content.bottom + dp(xAxis.getYOffset()) - xPaint.ascent(), xPaint);
        }
        if (axisLeft.isEnabled()) {
            yPaint.setTextAlign(Paint.Align.RIGHT);
            for (float v : yLabels) {
                canvas.drawText(axisLeft.getFormattedLabel(v), content.left - dp(5), py(v) + textHeight(yPaint) / 3, yPaint);
            }
        }
    }

    /** Centred text of the size in dp. */
    private Paint textPaint(float size, int color) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setTextSize(dp(size));
        p.setColor(color);
        p.setTextAlign(Paint.Align.CENTER);
        return p;
    }

    private static float textHeight(Paint p) {
        return p.descent() - p.ascent();
    }
}
