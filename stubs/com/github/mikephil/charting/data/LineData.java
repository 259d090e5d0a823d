package com.github.mikephil.charting.data;

/**
 * Stand-in for MPAndroidChart's LineData (MPAndroidChart is not served by Maven Central): the line
 * data sets a LineChart draws.
 */
public class LineData extends ChartData<LineDataSet> {

    public LineData(LineDataSet... dataSets) {
        super(dataSets);
    }
}
