/*
 * Stand-in for the MPAndroidChart library (not served by any registry): a vertical bar chart; each entry is a bar at its x, as high as its y.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends BarLineChartBase<BarData> {
    protected static final float BAR_WIDTH = 0.85f;
    protected boolean drawBarShadow;
    protected boolean fitBars;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Draws a light full-height bar behind each bar. */
    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
        invalidate();
    }

    /** Widens the x range by half a bar on each side so the outer bars are not cut. */
    public void setFitBars(boolean enabled) {
        fitBars = enabled;
        invalidate();
    }

    @Override
    protected float[] xBounds() {
        float[] range = super.xBounds();
        float pad = fitBars ? BAR_WIDTH / 2f : 0f;
        return new float[]{range[0] - pad, range[1] + pad};
    }

    /** The rectangle of one bar in the plot: along x and up to its value. */
    protected RectF barRect(RectF plot, float[] xb, float[] vb, BarEntry entry) {
        float span = Math.max(1f, xb[1] - xb[0]);
        float unit = plot.width() / span;
        float cx = plot.left + (entry.getX() - xb[0]) * unit;
        float zero = plot.bottom - (Math.max(vb[0], 0f) - vb[0]) / (vb[1] - vb[0]) * plot.height();
        float top = plot.bottom - (entry.getY() * phaseY - vb[0]) / (vb[1] - vb[0]) * plot.height();
        return new RectF(cx - unit * BAR_WIDTH / 2f, Math.min(top, zero), cx + unit * BAR_WIDTH / 2f, Math.max(top, zero));
    }

    @Override
    protected void drawValues(Canvas canvas, RectF plot, float[] xb, float[] vb) {
        paint.setStyle(Paint.Style.FILL);
        canvas.save();
        canvas.clipRect(plot);
        for (IBarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                RectF bar = barRect(plot, xb, vb, set.getEntryForIndex(i));
                if (drawBarShadow) {
                    paint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(isXAxisVertical() ? new RectF(plot.left, bar.top, plot.right, bar.bottom)
                            : new RectF(bar.left, plot.top, bar.right, plot.bottom), paint);
                }
                paint.setColor(set.getColor(i));
                canvas.drawRect(bar, paint);
            }
        }
        canvas.restore();
    }
}
