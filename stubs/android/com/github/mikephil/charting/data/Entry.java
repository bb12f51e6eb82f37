/* Part of the MPAndroidChart stand-in (see charts.PieChart). */
package com.github.mikephil.charting.data;

/** One value of a chart. */
public class Entry {

    private final float y;

    public Entry(float y) {
        this.y = y;
    }

    public float getY() {
        return y;
    }
}
