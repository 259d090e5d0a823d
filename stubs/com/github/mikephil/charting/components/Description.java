package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's Description (MPAndroidChart is not served by Maven Central): the
 * screens switch it off, so the chart stand-in never draws it and its text is not kept.
 */
public class Description extends ComponentBase {

    public void setText(String text) {
    }
}
