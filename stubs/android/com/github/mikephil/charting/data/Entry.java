/* Part of the MPAndroidChart stand-in (see charts.PieChart). */
package com.github.mikephil.charting.data;

/** A value of a chart, as the app's value-selected listener names it; the stand-in picks none. */
public class Entry {
}
