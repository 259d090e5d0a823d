package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's XAxis (MPAndroidChart is not served by Maven Central): the
 * horizontal axis, always drawn below the chart content (the only position the screens ask for),
 * its labels yOffset dp below it.
 */
public class XAxis extends AxisBase {

    public enum XAxisPosition {
        BOTTOM
    }

    /** In dp. */
    private float yOffset = 5f;

    public void setPosition(XAxisPosition position) {
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }

    public float getYOffset() {
        return yOffset;
    }
}
