package com.github.mikephil.charting.components;

import android.graphics.Typeface;

/**
 * Stand-in for MPAndroidChart's Legend (MPAndroidChart is not served by Maven Central): the
 * screens switch it off, so the chart stand-in never draws it and its style setters have no
 * effect.
 */
public class Legend extends ComponentBase {

    public enum LegendForm {
        LINE
    }

    public void setForm(LegendForm form) {
    }

    public void setFormSize(float formSize) {
    }

    public void setYEntrySpace(float yEntrySpace) {
    }

    public void setFormToTextSpace(float formToTextSpace) {
    }

    public void setWordWrapEnabled(boolean wordWrapEnabled) {
    }

    public void setTypeface(Typeface typeface) {
    }
}
