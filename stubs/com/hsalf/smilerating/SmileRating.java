// Stand-in for SmileRating (not served by any registry): five faces, from sad (level 1) to happy
// (level 5); a tap selects one and reports its level to the listener.
package com.hsalf.smilerating;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SmileRating extends View {

    public interface OnRatingSelectedListener {
        void onRatingSelected(int level, boolean reselected);
    }

    public static final int NONE = 0;
    private static final int COUNT = 5;
    private static final int[] COLORS = {0xFFE53935, 0xFFFB8C00, 0xFFFDD835, 0xFF7CB342, 0xFF43A047};

    private int level = NONE;
    private OnRatingSelectedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arc = new RectF();

    public SmileRating(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Selects the face of the given level, 1 to 5; anything else clears the selection. */
    public void setSelectedSmile(int level) {
        // Here the argument is a level from 1 to 5. In the SmileRating library, setSelectedSmile
        // takes a smiley constant such as BaseRating.GREAT instead, and only getRating and the
        // listener deal in levels.
        this.level = level >= 1 && level <= COUNT ? level : NONE;
        invalidate();
    }

    public int getRating() {
        return level;
    }

    public void setOnRatingSelectedListener(OnRatingSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(Math.max(width / COUNT, 1), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / (float) COUNT;
        float r = Math.min(cell, getHeight()) * 0.4f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < COUNT; i++) {
            float cx = cell * i + cell / 2;
            boolean selected = level == i + 1;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(selected ? COLORS[i] : Color.LTGRAY);
            canvas.drawCircle(cx, cy, selected ? r : r * 0.85f, paint);
            paint.setColor(Color.DKGRAY);
            canvas.drawCircle(cx - r * 0.35f, cy - r * 0.25f, r * 0.1f, paint);
            canvas.drawCircle(cx + r * 0.35f, cy - r * 0.25f, r * 0.1f, paint);
            // The mouth bends from a frown (level 1) through a straight line (3) to a smile (5).
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(r * 0.1f);
            float bend = (i - 2) * r * 0.15f;
            if (bend == 0) {
                canvas.drawLine(cx - r * 0.4f, cy + r * 0.35f, cx + r * 0.4f, cy + r * 0.35f, paint);
            } else {
                arc.set(cx - r * 0.4f, cy + r * 0.35f - Math.abs(bend), cx + r * 0.4f, cy + r * 0.35f + Math.abs(bend));
                canvas.drawArc(arc, bend > 0 ? 0 : 180, 180, false, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && isEnabled()) {
            int picked = Math.max(1, Math.min(COUNT, (int) (event.getX() / (getWidth() / (float) COUNT)) + 1));
            boolean reselected = picked == level;
            setSelectedSmile(picked);
            if (listener != null) listener.onRatingSelected(picked, reselected);
            performClick();
        }
        return true;
    }
}
