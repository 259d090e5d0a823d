package com.github.mikephil.charting.components;

import android.graphics.Canvas;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * Stand-in for MPAndroidChart's IMarker (MPAndroidChart is not served by Maven Central): what a
 * chart draws at the value the user tapped.
 */
public interface IMarker {
    /** Pixel offset of the marker's top left from the tapped value. */
    MPPointF getOffset();

    /** Called with the tapped value before the marker is drawn. */
    void refreshContent(Entry e, Highlight highlight);

    void draw(Canvas canvas, float posX, float posY);
}
