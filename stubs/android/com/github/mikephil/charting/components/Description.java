/* Part of the MPAndroidChart stand-in (see charts.PieChart). */
package com.github.mikephil.charting.components;

/** The chart's description text; the stand-in draws none. */
public class Description {

    public void setEnabled(boolean enabled) {
    }
}
