/*
 * Stand-in for MPAndroidChart's PieChart (com.github.mikephil.charting), which no registry
 * serves: a plain chart view with the members the app calls, written from its callers. It keeps
 * the PieData it is given and draws each slice as an arc of the circle in its colour, with the
 * slice's label and value, a hole in the middle and the centre text. It does not animate, rotate,
 * highlight or draw a legend; those settings are taken and left.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

public class PieChart extends View {

    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PieData data;
    private CharSequence centerText;
    private boolean usePercentValues;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private float holeRadius = 50;
    private boolean drawCenterText = true;
    private float rotationAngle = 270;
    private int entryLabelColor = Color.WHITE;
    private float entryLabelTextSize = 13;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(PieData data) {
        this.data = data;
    }

    public PieData getData() {
        return data;
    }

    public void setCenterText(CharSequence text) {
        centerText = text;
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    /** Values are written as their share of the whole pie, in percent. */
    public void setUsePercentValues(boolean percent) {
        usePercentValues = percent;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    /** The hole's radius in percent of the pie's. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    /** Where the first slice starts, in degrees clockwise from three o'clock. */
    public void setRotationAngle(float degrees) {
        rotationAngle = degrees;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    public void setEntryLabelTextSize(float dp) {
        entryLabelTextSize = dp;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    /**
     * The offsets are dropped: the pie always spans nine tenths of the view's smaller half-side,
     * while the library pads it by these amounts.
     */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
    }

    public void setDragDecelerationFrictionCoef(float coefficient) {
    }

    /**
     * No see-through ring is drawn around the hole here, while the library draws one with this
     * colour, alpha and radius.
     */
    public void setTransparentCircleColor(int color) {
    }

    public void setTransparentCircleAlpha(int alpha) {
    }

    public void setTransparentCircleRadius(float percent) {
    }

    public void setRotationEnabled(boolean enabled) {
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
    }

    public void animateY(int millis, Easing.EasingOption easing) {
    }

    public void highlightValues(Highlight[] highlights) {
    }

    /**
     * No description text is drawn here, though the library shows it by default.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // With no data the view stays blank, while the library writes a no-data message in its
        // place.
        if (data == null) {
            return;
        }
        List<PieEntry> values = data.getDataSet().getValues();
        List<Integer> colors = data.getDataSet().getColors();
        float sum = 0;
        for (PieEntry entry : values) {
            sum += entry.getValue();
        }
        float density = getResources().getDisplayMetrics().density;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) * 0.9f;
        RectF circle = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float angle = rotationAngle;
        for (int i = 0; i < values.size(); i++) {
            float value = values.get(i).getValue();
            float sweep = sum > 0 ? 360f * value / sum : 0;
            paint.setColor(colors.isEmpty() ? Color.GRAY : colors.get(i % colors.size()));
            canvas.drawArc(circle, angle, sweep, true, paint);
            double middle = Math.toRadians(angle + sweep / 2);
            float at = radius * (1 + (drawHole ? holeRadius / 100f : 0)) / 2;
            float x = cx + at * (float) Math.cos(middle), y = cy + at * (float) Math.sin(middle);
            paint.setColor(entryLabelColor);
            paint.setTextSize(entryLabelTextSize * density);
            canvas.drawText(values.get(i).getLabel(), x, y, paint);
            float shown = usePercentValues && sum > 0 ? value / sum * 100 : value;
            paint.setColor(data.getValueTextColor());
            paint.setTextSize(data.getValueTextSize() * density);
            canvas.drawText(data.getValueFormatter() == null ? String.valueOf(shown)
                    : data.getValueFormatter().getFormattedValue(shown), x, y + paint.getTextSize(), paint);
            angle += sweep;
        }
        if (drawHole) {
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, radius * holeRadius / 100f, paint);
        }
        if (drawCenterText && centerText != null) {
            paint.setColor(Color.DKGRAY);
            paint.setTextSize(14 * density);
            canvas.drawText(centerText.toString(), cx, cy + paint.getTextSize() / 3, paint);
        }
    }
}
