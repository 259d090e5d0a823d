package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's BarLineChartBase (MPAndroidChart is not served by Maven Central):
 * a View that draws its data against an x axis and a left y axis, with grid lines, labels, values,
 * legend, description and a marker at the tapped value. Drag pans when fewer x units are visible
 * than the data spans; double tap zooms in x when scaling is enabled.
 */
public abstract class BarLineChartBase<D extends ChartData<? extends DataSet<? extends Entry>>> extends View {
    protected D data;
    protected final float density;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Where the data is drawn, from the last layout of the chart. */
    protected final RectF content = new RectF();
    protected float phaseX = 1f;
    protected float phaseY = 1f;
    private String noDataText = "No chart data available.";
    private Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private IMarker marker;
    private boolean drawBorders;
    /** The extra offsets are in dp. */
    private float extraLeft;
    private float extraTop;
    private float extraRight;
    private float extraBottom;
    private boolean scaleEnabled = true;
    private boolean doubleTapToZoomEnabled = true;
    private float visibleXRangeMin;
    private float visibleXRangeMax;
    private float zoom = 1f;
    private float viewStart = Float.NaN;
    private float xMin;
    private float xMax;
    private float yMin;
    private float yMax;
    private float viewMin;
    private float viewWidth = 1f;
    private Highlight highlight;
    private final GestureDetector gestures;

    public BarLineChartBase(Context context) {
        this(context, null);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return data != null;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                highlightAt(e.getX());
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (!scaleEnabled || !doubleTapToZoomEnabled || data == null) return false;
                float center = viewMin + (e.getX() - content.left) / content.width() * viewWidth;
                zoom *= 1.4f;
                viewStart = center - (xMax - xMin) / zoom / 2;
                invalidate();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (data == null || viewWidth >= xMax - xMin) return false;
                viewStart = viewMin + distanceX / content.width() * viewWidth;
                getParent().requestDisallowInterceptTouchEvent(true);
                invalidate();
                return true;
            }
        });
    }

    public void setData(D data) {
        this.data = data;
        highlight = null;
        viewStart = Float.NaN;
        invalidate();
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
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

    public void setMarker(IMarker marker) {
        this.marker = marker;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoomEnabled = enabled;
    }

    /** Limits how many x units are visible at once; the rest is reached by dragging. */
    public void setVisibleXRange(float minXRange, float maxXRange) {
        visibleXRangeMin = minXRange;
        visibleXRangeMax = maxXRange;
    }

    /** Grows the data in from the left over durationX ms and up from the bottom over durationY ms. */
    public void animateXY(int durationX, int durationY) {
        ValueAnimator ax = ValueAnimator.ofFloat(0f, 1f);
        ax.setDuration(durationX);
        ax.addUpdateListener(a -> {
            phaseX = (Float) a.getAnimatedValue();
            invalidate();
        });
        ValueAnimator ay = ValueAnimator.ofFloat(0f, 1f);
        ay.setDuration(durationY);
        ay.addUpdateListener(a -> {
            phaseY = (Float) a.getAnimatedValue();
            invalidate();
        });
        phaseX = 0f;
        phaseY = 0f;
        ax.start();
        ay.start();
    }

    /** Draws the data sets inside content (clipped to it). */
    protected abstract void drawData(Canvas canvas);

    /** Room in x units kept on each side of the outermost entries. */
    protected float xSpace() {
        return 0f;
    }

    protected float px(float x) {
        return content.left + (x - viewMin) / viewWidth * content.width();
    }

    protected float py(float y) {
        return content.bottom - (y - yMin) / (yMax - yMin) * content.height();
    }

    /** How many of size entries the x animation has reached. */
    protected int visibleCount(int size) {
        return (int) Math.ceil(phaseX * size);
    }

    protected float dp(float value) {
        return value * density;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null || data.getEntryCount() == 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextSize(dp(12));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        computeRanges();
        float[] xLabels = xAxis.computeLabels(viewMin, viewMin + viewWidth);
        float[] yLabels = axisLeft.computeLabels(yMin, yMax);
        computeContent(yLabels);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1));
        if (xAxis.isEnabled() && xAxis.isDrawGridLinesEnabled()) {
            paint.setColor(xAxis.getGridColor());
            for (float v : xLabels) canvas.drawLine(px(v), content.top, px(v), content.bottom, paint);
        }
        for (YAxis axis : new YAxis[]{axisLeft, axisRight}) {
            if (!axis.isEnabled() || !axis.isDrawGridLinesEnabled()) continue;
            paint.setColor(axis.getGridColor());
            for (float v : yLabels) canvas.drawLine(content.left, py(v), content.right, py(v), paint);
        }

        int save = canvas.save();
        canvas.clipRect(content);
        drawData(canvas);
        if (highlight != null) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(1));
            paint.setColor(Color.rgb(187, 187, 187));
            canvas.drawLine(px(highlight.getX()), content.top, px(highlight.getX()), content.bottom, paint);
        }
        canvas.restoreToCount(save);

        drawValues(canvas);
        drawAxes(canvas, xLabels, yLabels);
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(1));
            paint.setColor(Color.BLACK);
            canvas.drawRect(content, paint);
        }
        if (legend.isEnabled()) {
            float height = legend(null, 0, getWidth());
            legend(canvas, getHeight() - dp(5) - height, getWidth());
        }
        if (description.isEnabled()) {
            Paint p = textPaint(description);
            p.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), content.right - dp(4), content.bottom - dp(4), p);
        }
        if (highlight != null && marker != null) {
            marker.draw(canvas, px(highlight.getX()), py(highlight.getY() * phaseY));
        }
    }

    private void computeRanges() {
        float dMinX = Float.MAX_VALUE;
        float dMaxX = -Float.MAX_VALUE;
        float dMinY = 0f;
        float dMaxY = 0f;
        for (DataSet<? extends Entry> set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                dMinX = Math.min(dMinX, e.getX());
                dMaxX = Math.max(dMaxX, e.getX());
                dMinY = Math.min(dMinY, e.getY());
                dMaxY = Math.max(dMaxY, e.getY());
            }
        }
        xMin = xAxis.getAxisMinimum(dMinX - xSpace());
        xMax = xAxis.getAxisMaximum(dMaxX + xSpace());
        if (xMax <= xMin) xMax = xMin + 1;
        yMin = axisLeft.getAxisMinimum(dMinY);
        yMax = axisLeft.getAxisMaximum(dMaxY + (dMaxY - dMinY) * 0.1f);
        if (yMax <= yMin) yMax = yMin + 1;
        float total = xMax - xMin;
        viewWidth = total / zoom;
        if (visibleXRangeMax > 0 && viewWidth > visibleXRangeMax) viewWidth = visibleXRangeMax;
        if (visibleXRangeMin > 0 && viewWidth < visibleXRangeMin) viewWidth = Math.min(visibleXRangeMin, total);
        if (Float.isNaN(viewStart)) viewStart = xMin;
        viewMin = Math.max(xMin, Math.min(viewStart, xMax - viewWidth));
        viewStart = viewMin;
    }

    private void computeContent(float[] yLabels) {
        float base = dp(10);
        float xLabelHeight = 0;
        if (xAxis.isEnabled()) xLabelHeight = textHeight(textPaint(xAxis)) + dp(xAxis.getYOffset());
        float legendHeight = legend.isEnabled() ? legend(null, 0, getWidth()) + dp(5) : 0;
        boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        content.set(dp(extraLeft) + base + labelWidth(axisLeft, yLabels),
                dp(extraTop) + base + (bottom ? 0 : xLabelHeight),
                getWidth() - dp(extraRight) - base - labelWidth(axisRight, yLabels),
                getHeight() - dp(extraBottom) - base - (bottom ? xLabelHeight : 0) - legendHeight);
    }

    private float labelWidth(YAxis axis, float[] labels) {
        if (!axis.isEnabled()) return 0;
        Paint p = textPaint(axis);
        float width = 0;
        for (float v : labels) width = Math.max(width, p.measureText(axis.getFormattedLabel(v)));
        return width + dp(5);
    }

    private void drawValues(Canvas canvas) {
        for (DataSet<? extends Entry> set : data.getDataSets()) {
            if (!set.isDrawValuesEnabled()) continue;
            Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
            p.setColor(set.getValueTextColor());
            p.setTextSize(dp(set.getValueTextSize()));
            p.setTextAlign(Paint.Align.CENTER);
            ValueFormatter formatter = set.getValueFormatter();
            List<? extends Entry> entries = set.getEntries();
            for (int i = 0; i < visibleCount(entries.size()); i++) {
                Entry e = entries.get(i);
                float x = px(e.getX());
                if (x < content.left || x > content.right) continue;
                String text = formatter != null ? formatter.getFormattedValue(e.getY())
                        : e.getY() == (int) e.getY() ? String.valueOf((int) e.getY()) : String.valueOf(e.getY());
                float y = py(e.getY() * phaseY);
                canvas.drawText(text, x, e.getY() >= 0 ? y - dp(5) : y + dp(5) + textHeight(p), p);
            }
        }
    }

    private void drawAxes(Canvas canvas, float[] xLabels, float[] yLabels) {
        if (xAxis.isEnabled()) {
            boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
            float lineY = bottom ? content.bottom : content.top;
            axisLine(canvas, xAxis, content.left, lineY, content.right, lineY);
            Paint p = textPaint(xAxis);
            p.setTextAlign(Paint.Align.CENTER);
            float baseline = bottom ? content.bottom + dp(xAxis.getYOffset()) - p.ascent()
                    : content.top - dp(xAxis.getYOffset()) - p.descent();
            for (float v : xLabels) canvas.drawText(xAxis.getFormattedLabel(v), px(v), baseline, p);
        }
        if (axisLeft.isEnabled()) {
            axisLine(canvas, axisLeft, content.left, content.top, content.left, content.bottom);
            Paint p = textPaint(axisLeft);
            p.setTextAlign(Paint.Align.RIGHT);
            for (float v : yLabels) {
                canvas.drawText(axisLeft.getFormattedLabel(v), content.left - dp(5), py(v) + textHeight(p) / 3, p);
            }
        }
        if (axisRight.isEnabled()) {
            axisLine(canvas, axisRight, content.right, content.top, content.right, content.bottom);
            Paint p = textPaint(axisRight);
            p.setTextAlign(Paint.Align.LEFT);
            for (float v : yLabels) {
                canvas.drawText(axisRight.getFormattedLabel(v), content.right + dp(5), py(v) + textHeight(p) / 3, p);
            }
        }
    }

    private void axisLine(Canvas canvas, AxisBase axis, float x1, float y1, float x2, float y2) {
        if (!axis.isDrawAxisLineEnabled()) return;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1));
        paint.setColor(axis.getAxisLineColor());
        canvas.drawLine(x1, y1, x2, y2, paint);
    }

    /**
     * Lays out one form plus label per data set from the left, wrapping lines when enabled, and
     * draws them when canvas is given. Returns the height used.
     */
    private float legend(Canvas canvas, float top, float width) {
        Paint p = textPaint(legend);
        float lineHeight = textHeight(p);
        float form = dp(legend.getFormSize());
        float left = dp(extraLeft) + dp(10);
        float right = width - dp(extraRight) - dp(10);
        float x = left;
        float y = top;
        for (DataSet<? extends Entry> set : data.getDataSets()) {
            String label = set.getLabel() == null ? "" : set.getLabel();
            float w = form + dp(legend.getFormToTextSpace()) + p.measureText(label);
            if (legend.isWordWrapEnabled() && x > left && x + w > right) {
                x = left;
                y += lineHeight + dp(legend.getYEntrySpace());
            }
            if (canvas != null) {
                float cy = y + lineHeight / 2;
                paint.setColor(set.getColor());
                if (legend.getForm() == Legend.LegendForm.LINE) {
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(dp(2));
                    canvas.drawLine(x, cy, x + form, cy, paint);
                } else {
                    paint.setStyle(Paint.Style.FILL);
                    canvas.drawRect(x, cy - form / 2, x + form, cy + form / 2, paint);
                }
                canvas.drawText(label, x + form + dp(legend.getFormToTextSpace()), y - p.ascent(), p);
            }
            x += w + dp(6);
        }
        return y + lineHeight - top;
    }

    private void highlightAt(float touchX) {
        if (data == null) return;
        Entry best = null;
        int bestSet = -1;
        float bestDistance = Float.MAX_VALUE;
        List<? extends DataSet<? extends Entry>> sets = data.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            for (Entry e : sets.get(i).getEntries()) {
                float d = Math.abs(px(e.getX()) - touchX);
                if (d < bestDistance) {
                    bestDistance = d;
                    best = e;
                    bestSet = i;
                }
            }
        }
        if (best == null) return;
        if (highlight != null && highlight.getX() == best.getX() && highlight.getDataSetIndex() == bestSet) {
            highlight = null;
        } else {
            highlight = new Highlight(best.getX(), best.getY(), bestSet);
            if (marker != null) marker.refreshContent(best, highlight);
        }
        invalidate();
    }

    private Paint textPaint(ComponentBase component) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setTextSize(dp(component.getTextSize()));
        p.setColor(component.getTextColor());
        if (component.getTypeface() != null) p.setTypeface(component.getTypeface());
        return p;
    }

    private static float textHeight(Paint p) {
        return p.descent() - p.ascent();
    }
}
