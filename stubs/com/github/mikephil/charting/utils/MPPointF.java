package com.github.mikephil.charting.utils;

/**
 * Stand-in for MPAndroidChart's MPPointF (MPAndroidChart is not served by Maven Central): a point,
 * used as the pixel offset of a marker from the value it points at.
 */
public class MPPointF {
    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
