/*
 * Stand-in for the MPAndroidChart library (not served by any registry): the base of every chart view. It keeps the data, description, legend and extra offsets,
 * runs the x/y grow-in animations and draws the legend; each chart type draws its own data.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class Chart<T extends ChartData<? extends IDataSet<?>>> extends View {
    protected T data;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final float density;
    /** How far the x and y animations have run, 0 to 1. */
    protected float phaseX = 1f;
    protected float phaseY = 1f;
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private float extraLeft;
    private float extraTop;
    private float extraRight;
    private float extraBottom;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        density = getResources().getDisplayMetrics().density;
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(10 * density);
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    /** Extra space around the chart, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraLeft = left;
        extraTop = top;
        extraRight = right;
        extraBottom = bottom;
        invalidate();
    }

    public void animateX(int durationMillis) {
        animate(durationMillis, true);
    }

    public void animateY(int durationMillis) {
        animate(durationMillis, false);
    }

    private void animate(int durationMillis, final boolean xAxis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (xAxis) {
                    phaseX = (Float) animation.getAnimatedValue();
                } else {
                    phaseY = (Float) animation.getAnimatedValue();
                }
                invalidate();
            }
        });
        animator.start();
    }

    /** The legend's entries: a label and a colour each. By default one per named data set. */
    protected void collectLegend(List<String> labels, List<Integer> colors) {
        // Only data sets with a non-empty label get an entry, and only with their first colour;
        // MPAndroidChart also gives unlabelled data sets an entry and gives a data set with
        // several colours one box per colour.
        for (IDataSet<?> set : data.getDataSets()) {
            if (set.getLabel() != null && !set.getLabel().isEmpty()) {
                labels.add(set.getLabel());
                colors.add(set.getColor(0));
            }
        }
    }

    /** Draws the data inside the given area. */
    protected abstract void drawData(Canvas canvas, RectF content);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getDataSetCount() == 0) {
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        RectF content = new RectF(getPaddingLeft() + extraLeft * density, getPaddingTop() + extraTop * density,
                getWidth() - getPaddingRight() - extraRight * density,
                getHeight() - getPaddingBottom() - extraBottom * density);
        if (legend.isEnabled()) {
            drawLegend(canvas, content);
        }
        // The stub takes a line off the bottom of the content area for the description;
        // MPAndroidChart draws the description in the bottom-right corner and does not shrink the
        // data area for it.
        if (description.isEnabled() && description.getText() != null) {
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - getPaddingRight(),
                    getHeight() - getPaddingBottom() - textPaint.descent(), textPaint);
            content.bottom -= textPaint.getTextSize() * 1.5f;
        }
        drawData(canvas, content);
    }

    /** Draws the legend at its place and shrinks the content area by the room it takes, unless drawn inside. */
    private void drawLegend(Canvas canvas, RectF content) {
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        collectLegend(labels, colors);
        if (labels.isEmpty()) {
            return;
        }
        float box = textPaint.getTextSize();
        float line = box * 1.4f + legend.getYEntrySpace() * density;
        textPaint.setTextAlign(Paint.Align.LEFT);
        boolean vertical = legend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        float width = 0;
        for (String label : labels) {
            width = vertical ? Math.max(width, box * 1.5f + textPaint.measureText(label))
                    : width + box * 1.5f + textPaint.measureText(label) + legend.getXEntrySpace() * density;
        }
        float height = vertical ? line * labels.size() : line;
        float left;
        switch (legend.getHorizontalAlignment()) {
            case RIGHT:
                left = getWidth() - getPaddingRight() - width;
                break;
            case CENTER:
                left = (getWidth() - width) / 2f;
                break;
            default:
                left = getPaddingLeft();
                break;
        }
        float top;
        switch (legend.getVerticalAlignment()) {
            case TOP:
                top = getPaddingTop() + legend.getYOffset() * density;
                break;
            case CENTER:
                top = (getHeight() - height) / 2f;
                break;
            default:
                top = getHeight() - getPaddingBottom() - height - legend.getYOffset() * density;
                break;
        }
        float x = left;
        float y = top;
        for (int i = 0; i < labels.size(); i++) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(colors.get(i));
            canvas.drawRect(x, y + (line - box) / 2f, x + box, y + (line + box) / 2f, paint);
            canvas.drawText(labels.get(i), x + box * 1.5f, y + line / 2f - (textPaint.ascent() + textPaint.descent()) / 2f, textPaint);
            if (vertical) {
                y += line;
            } else {
                x += box * 1.5f + textPaint.measureText(labels.get(i)) + legend.getXEntrySpace() * density;
            }
        }
        if (legend.isDrawInsideEnabled()) {
            return;
        }
        if (vertical && legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT) {
            content.right = Math.min(content.right, left);
        } else if (vertical && legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.LEFT) {
            content.left = Math.max(content.left, left + width);
        } else if (legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
            content.top = Math.max(content.top, top + height);
        } else {
            content.bottom = Math.min(content.bottom, top);
        }
    }
}
