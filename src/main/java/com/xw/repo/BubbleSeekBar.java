package com.xw.repo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Seek bar of the BubbleSeekBar library copy in this package (its builder {@link a} and size
 * helper {@link b} sit beside it): a track from min to max with a thumb; while the thumb is
 * dragged a bubble above it shows the progress, and the listener hears every change.
 * The builder's fields, in its order: a min, b_3 max, c progress, d floatType, e trackSize,
 * f secondTrackSize, g thumbRadius, h thumbRadiusOnDragging, i trackColor, j secondTrackColor,
 * k thumbColor, l sectionCount, m showSectionMark, n autoAdjustSectionMark, o showSectionText,
 * p sectionTextSize, q sectionTextColor, r sectionTextPosition, s sectionTextInterval,
 * t showThumbText, u thumbTextSize, v thumbTextColor, w showProgressInFloat, x animDuration,
 * y touchToSeek, z seekStepSection, A seekBySection, B bubbleColor, C bubbleTextSize,
 * D bubbleTextColor, E alwaysShowBubble, F alwaysShowBubbleDelay, G hideBubble, H rtl.
 */
public class BubbleSeekBar extends View {

    /**
     * Like the builder, the listener keeps the copy's short names: a is called on every change
     * of progress, getProgressOnActionUp when the finger lifts, c when a change has settled.
     */
    public interface OnProgressChangedListener {
        void a(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);

        void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);

        void c(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);
    }

    private a config;
    private OnProgressChangedListener listener;
    private boolean dragging;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bubble = new RectF();

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        config = new a(this);
        config.a = 0f;
        config.b_3 = 100f;
        config.c = 0f;
        config.e = b.c(2);
        config.f = config.e + b.c(2);
        config.g = config.f + b.c(2);
        config.h = config.g * 2;
        config.i = themeColor(context, android.R.attr.colorControlNormal, Color.LTGRAY);
        config.j = themeColor(context, android.R.attr.colorAccent, Color.parseColor("#FF4081"));
        config.k = config.j;
        config.p = b.c(14);
        config.q = config.i;
        config.u = b.c(14);
        config.v = config.j;
        config.y = true;
        config.B = config.j;
        config.C = b.c(14);
        config.D = Color.WHITE;
    }

    private static int themeColor(Context context, int attr, int fallback) {
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(attr, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT
                ? value.data : fallback;
    }

    /** A builder holding the current settings; its c() hands them back to this bar. */
    public BubbleConfigBuilder getConfigBuilder() {
        BubbleConfigBuilder builder = new BubbleConfigBuilder(this);
        for (java.lang.reflect.Field field : a.class.getDeclaredFields()) {
            if (field.getType() == BubbleSeekBar.class || java.lang.reflect.Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            try {
                field.setAccessible(true);
                field.set(builder, field.get(config));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return builder;
    }

    /** Takes over the settings of the builder (called by its c()). */
    void E(a builder) {
        config = builder;
        config.c = Math.max(config.a, Math.min(config.c, config.b_3));
        requestLayout();
        invalidate();
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    public int getProgress() {
        return Math.round(config.c);
    }

    public float getProgressFloat() {
        return config.c;
    }

    public float getMin() {
        return config.a;
    }

    public float getMax() {
        return config.b_3;
    }

    public void setProgress(float progress) {
        config.c = Math.max(config.a, Math.min(progress, config.b_3));
        invalidate();
        if (listener != null) {
            listener.a(this, getProgress(), config.c, false);
            listener.c(this, getProgress(), config.c, false);
        }
    }

    private float left() {
        return getPaddingLeft() + config.h;
    }

    private float right() {
        return getWidth() - getPaddingRight() - config.h;
    }

    private float thumbX() {
        float span = config.b_3 - config.a;
        return span <= 0 ? left() : left() + (right() - left()) * (config.c - config.a) / span;
    }

    private String progressText() {
        return config.d ? String.valueOf(Math.round(config.c * 10) / 10f) : String.valueOf(getProgress());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = config.h * 2 + config.C * 2 + b.c(16) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() - getPaddingBottom() - config.h;
        float x = thumbX();
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(config.i);
        paint.setStrokeWidth(config.e);
        canvas.drawLine(x, y, right(), y, paint);
        paint.setColor(config.j);
        paint.setStrokeWidth(config.f);
        canvas.drawLine(left(), y, x, y, paint);
        paint.setColor(config.k);
        canvas.drawCircle(x, y, dragging ? config.h : config.g, paint);
        if ((dragging || config.E) && !config.G) {
            paint.setTextSize(config.C);
            String text = progressText();
            float half = Math.max(paint.measureText(text) / 2 + b.c(8), config.C);
            float bottom = y - config.h - b.c(4);
            bubble.set(x - half, bottom - config.C - b.c(12), x + half, bottom);
            paint.setColor(config.B);
            canvas.drawRoundRect(bubble, b.c(6), b.c(6), paint);
            paint.setColor(config.D);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(text, x, bottom - b.c(6), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                dragging = true;
                // fall through: the thumb jumps to the touched point
            case MotionEvent.ACTION_MOVE:
                float span = Math.max(1f, right() - left());
                float fraction = Math.max(0f, Math.min(1f, (event.getX() - left()) / span));
                float progress = config.a + (config.b_3 - config.a) * fraction;
                if (progress != config.c) {
                    config.c = progress;
                    if (listener != null) listener.a(this, getProgress(), config.c, true);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                getParent().requestDisallowInterceptTouchEvent(false);
                invalidate();
                if (listener != null) {
                    listener.getProgressOnActionUp(this, getProgress(), config.c);
                    listener.c(this, getProgress(), config.c, true);
                }
                return true;
            default:
                return true;
        }
    }
}
