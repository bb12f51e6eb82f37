/* Part of the MPAndroidChart stand-in (see charts.PieChart). */
package com.github.mikephil.charting.highlight;

/** A picked value of a chart; the stand-in picks none. */
public class Highlight {
}
