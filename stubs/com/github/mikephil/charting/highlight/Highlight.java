package com.github.mikephil.charting.highlight;

/**
 * Stand-in for MPAndroidChart's Highlight (MPAndroidChart is not served by Maven Central): the
 * tapped value a marker is refreshed with; the chart stand-in has no taps, so it holds nothing.
 */
public class Highlight {
}
