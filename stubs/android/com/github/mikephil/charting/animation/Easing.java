/* Part of the MPAndroidChart stand-in (see charts.PieChart). */
package com.github.mikephil.charting.animation;

public class Easing {

    /** How an animation runs; the stand-in draws at once. */
    public enum EasingOption {
        EaseInOutQuad
    }
}
