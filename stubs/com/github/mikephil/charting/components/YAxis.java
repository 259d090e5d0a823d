package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's YAxis (MPAndroidChart is not served by Maven Central): a vertical
 * axis at the left or right of the chart content; the data is drawn against the left one.
 */
public class YAxis extends AxisBase {
}
