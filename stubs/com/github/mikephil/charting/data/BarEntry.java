package com.github.mikephil.charting.data;

/**
 * Stand-in for MPAndroidChart's BarEntry (MPAndroidChart is not served by Maven Central): the
 * height y of the bar at position x.
 */
public class BarEntry extends Entry {

    public BarEntry(float x, float y) {
        super(x, y);
    }
}
