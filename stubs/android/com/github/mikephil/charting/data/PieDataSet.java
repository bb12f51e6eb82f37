/* Part of the MPAndroidChart stand-in (see charts.PieChart). */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/** The slices of a pie, their label and colours (slice i takes colour i, round again when short). */
public class PieDataSet {

    private final List<PieEntry> values;
    private final String label;
    private List<Integer> colors = new ArrayList<>();

    public PieDataSet(List<PieEntry> values, String label) {
        this.values = values;
        this.label = label;
    }

    public List<PieEntry> getValues() {
        return values;
    }

    public String getLabel() {
        return label;
    }

    public List<Integer> getColors() {
        return colors;
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    /** Space between slices; the stand-in draws them touching. */
    public void setSliceSpace(float degrees) {
    }

    /** How far a picked slice moves out; the stand-in picks none. */
    public void setSelectionShift(float shift) {
    }
}
