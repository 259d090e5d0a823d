package com.github.mikephil.charting.data;

/**
 * Stand-in for MPAndroidChart's BarData (MPAndroidChart is not served by Maven Central): the bar
 * data sets a BarChart draws, with the bar width in x units.
 */
public class BarData extends ChartData<BarDataSet> {
    private float barWidth = 0.85f;

    public BarData(BarDataSet... dataSets) {
        super(dataSets);
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    public float getBarWidth() {
        return barWidth;
    }
}
