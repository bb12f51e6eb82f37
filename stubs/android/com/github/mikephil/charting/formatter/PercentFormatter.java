/* Part of the MPAndroidChart stand-in (see charts.PieChart). */
package com.github.mikephil.charting.formatter;

/** Writes the slices' values as percentages; the stand-in writes no values, so it is only a name. */
public class PercentFormatter {
}
