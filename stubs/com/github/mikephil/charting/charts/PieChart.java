/*
 * Stand-in for the MPAndroidChart library (not served by any registry): a pie chart; each entry of the data set is a slice in its colour with its value (or its
 * percentage) written on it, around a hole and a half-transparent ring.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.List;

public class PieChart extends Chart<ChartData<IPieDataSet>> {
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private float centerTextSize;
    private boolean usePercentValues;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        centerTextSize = 12f;
    }

    public float getHoleRadius() {
        return holeRadius;
    }

    /** The hole in the middle, in percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
        invalidate();
    }

    /** The half-transparent ring around the hole, in percent of the pie's radius. */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
        invalidate();
    }

    /** The size, in dp, of the text in the middle. */
    public void setCenterTextSize(float size) {
        centerTextSize = size;
        invalidate();
    }

    /** Writes each slice's share of the whole in percent instead of its value. */
    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
        invalidate();
    }

    @Override
    protected void collectLegend(List<String> labels, List<Integer> colors) {
        for (IPieDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                labels.add(String.valueOf(set.getEntryForIndex(i).getLabel()));
                colors.add(set.getColor(i));
            }
        }
    }

    @Override
    protected void drawData(Canvas canvas, RectF content) {
        if (data.getDataSetCount() == 0) {
            return;
        }
        IPieDataSet set = data.getDataSets().get(0);
        float total = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            total += Math.abs(set.getEntryForIndex(i).getValue());
        }
        float radius = Math.min(content.width(), content.height()) / 2f;
        if (total <= 0f || radius <= 0f) {
            return;
        }
        float cx = content.centerX();
        float cy = content.centerY();
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        textPaint.setTextAlign(Paint.Align.CENTER);
        float angle = 270f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry entry = set.getEntryForIndex(i);
            float sweep = Math.abs(entry.getValue()) / total * 360f * phaseY;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle, sweep, true, paint);
            float value = usePercentValues ? Math.abs(entry.getValue()) / total * 100f : entry.getValue();
            String text = data.getValueFormatter() != null ? data.getValueFormatter().getFormattedValue(value)
                    : String.valueOf(value);
            double middle = Math.toRadians(angle + sweep / 2f);
            float r = radius * (0.5f + holeRadius / 200f);
            if (sweep > 10f) {
                textPaint.setColor(set.getValueTextColor());
                canvas.drawText(text, cx + (float) Math.cos(middle) * r, cy + (float) Math.sin(middle) * r, textPaint);
            }
            angle += sweep;
        }
        textPaint.setColor(Color.DKGRAY);
        paint.setColor(Color.WHITE);
        paint.setAlpha(100);
        canvas.drawCircle(cx, cy, radius * transparentCircleRadius / 100f, paint);
        paint.setAlpha(255);
        canvas.drawCircle(cx, cy, radius * holeRadius / 100f, paint);
    }
}
