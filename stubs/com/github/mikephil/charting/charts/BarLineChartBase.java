/*
 * Stand-in for the MPAndroidChart library (not served by any registry): the base of charts with an x axis and a left and right y axis. It works out the value
 * range and draws the axes, grid lines and labels; the subclass draws the data in that frame.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<?>>> extends Chart<T> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    /**
     * Starts true, so the light grey plot background is drawn unless it is turned off;
     * MPAndroidChart leaves the grid background off until setDrawGridBackground(true) is called.
     */
    private boolean drawGridBackground = true;
    protected final Paint gridPaint = new Paint();

    public BarLineChartBase(Context context) {
        this(context, null);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        gridPaint.setColor(Color.LTGRAY);
        gridPaint.setStrokeWidth(density);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
        invalidate();
    }

    /** The first x shown and the last; bar charts widen this by half a bar on each side. */
    protected float[] xBounds() {
        return data.getXRange();
    }

    /** The lowest and highest value on the value axis. */
    protected float[] valueBounds() {
        float[] range = data.getYRange();
        // Without a set minimum, the stub pulls the low end down to zero and reads spaceTop from
        // the left axis only; MPAndroidChart's YAxis puts its minimum a spaceBottom percentage
        // below the data minimum, and each axis uses its own settings.
        float min = axisLeft.hasAxisMinimum() ? axisLeft.getAxisMinimum() : Math.min(0f, range[0]);
        float max = Math.max(range[1], min);
        max += (max - min) * axisLeft.getSpaceTop() / 100f;
        if (max == min) {
            max = min + 1f;
        }
        return new float[]{min, max};
    }

    /** True when the x axis runs down the left side (horizontal bars). */
    protected boolean isXAxisVertical() {
        return false;
    }

    /** Draws the data inside the plot area, with x and values mapped to that area. */
    protected abstract void drawValues(Canvas canvas, RectF plot, float[] xBounds, float[] valueBounds);

    @Override
    protected void drawData(Canvas canvas, RectF content) {
        float[] xb = xBounds();
        float[] vb = valueBounds();
        boolean vertical = isXAxisVertical();
        textPaint.setTextAlign(Paint.Align.LEFT);
        float labelHeight = textPaint.getTextSize() * 1.5f;
        RectF plot = new RectF(content);
        // Only one value axis is laid out and drawn, the left one if it is enabled and otherwise
        // the right; MPAndroidChart draws both when both are enabled.
        YAxis valueAxis = axisLeft.isEnabled() ? axisLeft : axisRight.isEnabled() ? axisRight : null;
        float valueLabelWidth = valueAxis != null && valueAxis.isDrawLabelsEnabled()
                ? textPaint.measureText(valueAxis.getFormattedLabel(vb[1])) + 4 * density : 0f;
        boolean xLabels = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled();
        if (vertical) {
            plot.left += xLabels ? textPaint.measureText("00000") : 0f;
            plot.bottom -= valueAxis != null ? labelHeight : 0f;
        } else {
            plot.left += valueAxis == axisLeft ? valueLabelWidth : 0f;
            plot.right -= valueAxis == axisRight ? valueLabelWidth : 0f;
            if (xAxis.getPosition() == XAxis.XAxisPosition.TOP) {
                plot.top += xLabels ? labelHeight : 0f;
            } else {
                plot.bottom -= xLabels ? labelHeight : 0f;
            }
        }
        if (plot.width() <= 0 || plot.height() <= 0) {
            return;
        }
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(plot, paint);
        }
        // Value axis: labelCount evenly spaced values.
        if (valueAxis != null) {
            int count = valueAxis.getLabelCount();
            for (int i = 0; i < count; i++) {
                // Labels fall at exactly labelCount evenly spaced values from the lower bound to
                // the upper one, so a count of 6 over 0 to 50 gives 0, 10, 20, 30, 40, 50;
                // MPAndroidChart rounds the step to a readable interval, so its label count is
                // only approximate.
                float value = vb[0] + (vb[1] - vb[0]) * i / (count - 1);
                float f = (value - vb[0]) / (vb[1] - vb[0]);
                if (vertical) {
                    float x = plot.left + f * plot.width();
                    if (valueAxis.isDrawGridLinesEnabled()) {
                        canvas.drawLine(x, plot.top, x, plot.bottom, gridPaint);
                    }
                    if (valueAxis.isDrawLabelsEnabled()) {
                        textPaint.setTextAlign(Paint.Align.CENTER);
                        canvas.drawText(valueAxis.getFormattedLabel(value), x, plot.bottom + labelHeight * 0.8f, textPaint);
                    }
                } else {
                    float y = plot.bottom - f * plot.height();
                    if (valueAxis.isDrawGridLinesEnabled()) {
                        canvas.drawLine(plot.left, y, plot.right, y, gridPaint);
                    }
                    if (valueAxis.isDrawLabelsEnabled()) {
                        boolean left = valueAxis == axisLeft;
                        textPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
                        canvas.drawText(valueAxis.getFormattedLabel(value),
                                left ? plot.left - 2 * density : plot.right + 2 * density, y, textPaint);
                    }
                }
            }
            if (valueAxis.isDrawAxisLineEnabled()) {
                if (vertical) {
                    canvas.drawLine(plot.left, plot.bottom, plot.right, plot.bottom, gridPaint);
                } else {
                    float x = valueAxis == axisLeft ? plot.left : plot.right;
                    canvas.drawLine(x, plot.top, x, plot.bottom, gridPaint);
                }
            }
        }
        // x axis: a label at every step from the first whole x to the last.
        if (xAxis.isEnabled()) {
            // A label goes at every step from the first whole x; MPAndroidChart chooses the
            // interval from the x axis label count and uses granularity only as its lower limit.
            float step = xAxis.isGranularityEnabled() ? Math.max(1f, xAxis.getGranularity()) : 1f;
            for (float x = (float) Math.ceil(xb[0]); x <= xb[1]; x += step) {
                float f = xb[1] == xb[0] ? 0.5f : (x - xb[0]) / (xb[1] - xb[0]);
                String label = xAxis.getFormattedLabel(x);
                if (vertical) {
                    float y = plot.top + f * plot.height();
                    if (xAxis.isDrawGridLinesEnabled()) {
                        canvas.drawLine(plot.left, y, plot.right, y, gridPaint);
                    }
                    if (xLabels) {
                        textPaint.setTextAlign(Paint.Align.RIGHT);
                        canvas.drawText(label, plot.left - 2 * density, y, textPaint);
                    }
                } else {
                    float px = plot.left + f * plot.width();
                    if (xAxis.isDrawGridLinesEnabled()) {
                        canvas.drawLine(px, plot.top, px, plot.bottom, gridPaint);
                    }
                    if (xLabels) {
                        textPaint.setTextAlign(Paint.Align.CENTER);
                        float y = xAxis.getPosition() == XAxis.XAxisPosition.TOP
                                ? plot.top - labelHeight * 0.3f : plot.bottom + labelHeight * 0.8f;
                        canvas.drawText(label, px, y, textPaint);
                    }
                }
            }
            if (xAxis.isDrawAxisLineEnabled()) {
                if (vertical) {
                    canvas.drawLine(plot.left, plot.top, plot.left, plot.bottom, gridPaint);
                } else {
                    float y = xAxis.getPosition() == XAxis.XAxisPosition.TOP ? plot.top : plot.bottom;
                    canvas.drawLine(plot.left, y, plot.right, y, gridPaint);
                }
            }
        }
        drawValues(canvas, plot, xb, vb);
    }
}
