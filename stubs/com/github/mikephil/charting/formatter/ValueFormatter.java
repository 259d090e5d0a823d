package com.github.mikephil.charting.formatter;

/**
 * Stand-in for MPAndroidChart's ValueFormatter (MPAndroidChart is not served by Maven Central):
 * turns an axis or data value into the text the chart draws.
 */
public abstract class ValueFormatter {
    public abstract String getFormattedValue(float value);
}
