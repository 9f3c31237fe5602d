/*
 * Custom view that draws a single dashed line through its center, either horizontal or vertical.
 * Its color, dash pattern, thickness and direction are read from XML attributes when it is
 * inflated.
 */
package competent.groove.feetport.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import competent.groove.feetport.AttrGroups;

public class DividerView extends View {
    public static int DEFAULT_ORIENTATION = 0;
    private Paint paint;
    private int orientation;

    public DividerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Each attribute is read by its index into AttrGroups.styleableGroupD, so these indices
        // must follow that array's order. The TypedArray is recycled in finally even if a read
        // throws.
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, AttrGroups.styleableGroupD, 0, 0);
        int defaultLineSize = 5;
        int dashSize;
        int dashRatio;
        int lineSize;
        int lineColor;
        try {
            lineSize = array.getDimensionPixelSize(0x01, defaultLineSize);
            dashSize = array.getDimensionPixelSize(0x02, defaultLineSize);
            dashRatio = array.getDimensionPixelSize(0x03, 3);
            lineColor = array.getColor(0x00, Color.BLACK);
            orientation = array.getInt(0x04, DEFAULT_ORIENTATION);
        } finally {
            array.recycle();
        }
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(lineColor);
        paint.setStyle(Paint.Style.STROKE);
        // The value read into dashRatio (3 px by default) becomes the stroke thickness.
        paint.setStrokeWidth(dashRatio);
        // The intervals are drawn length then gap: dashSize px on and lineSize px off, both 5 px
        // by default.
        paint.setPathEffect(new DashPathEffect(new float[]{dashSize, lineSize}, 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Any orientation other than 0 draws vertically. In a 200x10 view a horizontal line runs
        // from (0,5) to (200,5).
        if (orientation == DEFAULT_ORIENTATION) {
            final float v = getHeight() * 0.5f;
            canvas.drawLine(0, v, getWidth(), v, paint);
        } else {
            final float v = getWidth() * 0.5f;
            canvas.drawLine(v, 0, v, getHeight(), paint);
        }
    }
}
