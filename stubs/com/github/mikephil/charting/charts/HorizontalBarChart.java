/*
 * Stand-in for the MPAndroidChart library (not served by any registry): a bar chart turned on its side; entries run down the left axis and bars grow to the right.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarEntry;

public class HorizontalBarChart extends BarChart {
    public HorizontalBarChart(Context context) {
        this(context, null);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected boolean isXAxisVertical() {
        return true;
    }

    @Override
    protected RectF barRect(RectF plot, float[] xb, float[] vb, BarEntry entry) {
        float span = Math.max(1f, xb[1] - xb[0]);
        float unit = plot.height() / span;
        float cy = plot.top + (entry.getX() - xb[0]) * unit;
        float zero = plot.left + (Math.max(vb[0], 0f) - vb[0]) / (vb[1] - vb[0]) * plot.width();
        float end = plot.left + (entry.getY() * phaseY - vb[0]) / (vb[1] - vb[0]) * plot.width();
        return new RectF(Math.min(zero, end), cy - unit * BAR_WIDTH / 2f, Math.max(zero, end), cy + unit * BAR_WIDTH / 2f);
    }
}
