/*
 * Stand-in for the MPAndroidChart library (not served by any registry): a line chart; each data set is a line through its entries, drawn in its first colour.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends BarLineChartBase<LineData> {
    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawValues(Canvas canvas, RectF plot, float[] xb, float[] vb) {
        float span = xb[1] == xb[0] ? 1f : xb[1] - xb[0];
        float lastX = xb[0] + span * phaseX;
        canvas.save();
        canvas.clipRect(plot);
        for (ILineDataSet set : data.getDataSets()) {
            Path path = new Path();
            // The whole line and all its dots take the set's first colour only, unlike
            // MPAndroidChart, which colours each segment from its own entry when a set has several
            // colours.
            paint.setColor(set.getColor(0));
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (e.getX() > lastX) {
                    break;
                }
                float x = plot.left + (e.getX() - xb[0]) / span * plot.width();
                float y = plot.bottom - (e.getY() * phaseY - vb[0]) / (vb[1] - vb[0]) * plot.height();
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(x, y, 3 * density, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2 * density);
            canvas.drawPath(path, paint);
        }
        canvas.restore();
    }
}
