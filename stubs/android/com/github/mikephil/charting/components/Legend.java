/* Part of the MPAndroidChart stand-in (see charts.PieChart). */
package com.github.mikephil.charting.components;

/** Where and how the legend sits; the stand-in draws no legend, so the settings are taken and left. */
public class Legend {

    public enum LegendVerticalAlignment {
        TOP
    }

    public enum LegendHorizontalAlignment {
        LEFT
    }

    public enum LegendOrientation {
        HORIZONTAL
    }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
    }

    public void setOrientation(LegendOrientation orientation) {
    }

    public void setDrawInside(boolean inside) {
    }

    public void setXEntrySpace(float space) {
    }

    public void setFormSize(float size) {
    }

    public void setYOffset(float offset) {
    }

    public void setTextSize(float size) {
    }
}
