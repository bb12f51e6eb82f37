/* Part of the MPAndroidChart stand-in (see charts.PieChart). */
package com.github.mikephil.charting.data;

/** One slice; the stand-in draws none, so it keeps only the slice's label. */
public class PieEntry {

    private final String label;

    public PieEntry(float value, String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
