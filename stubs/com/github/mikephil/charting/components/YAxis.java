package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's YAxis (MPAndroidChart is not served by Maven Central): a vertical
 * axis; the data is drawn against the left one (the screens switch the right one off).
 */
public class YAxis extends AxisBase {
}
