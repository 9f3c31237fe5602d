/*
 * Custom View that draws a horizontal track with a round thumb and maps touch positions to a
 * progress value between min and max. All settings live in one BubbleConfigBuilder. The
 * constructor fills it with defaults, getConfigBuilder hands out a reflective copy, and that
 * copy's build() calls config(), which swaps it in whole. Drawing and touch share one geometry:
 * left() and right() inset the track, and progress maps linearly onto that span in both
 * directions.
 */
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
 * Seek bar of the BubbleSeekBar library copy in this package (its builder {@link BubbleConfigBuilder} and size
 * helper {@link BubbleUtils} sit beside it): a track from min to max with a thumb; while the thumb is
 * dragged a bubble above it shows the progress, and the listener hears every change.
 * The builder's fields, in its order: min, max, progress, floatType, trackSize,
 * secondTrackSize, thumbRadius, thumbRadiusOnDragging, trackColor, secondTrackColor,
 * thumbColor, sectionCount, showSectionMark, autoAdjustSectionMark, showSectionText,
 * sectionTextSize, sectionTextColor, sectionTextPosition, sectionTextInterval,
 * showThumbText, thumbTextSize, thumbTextColor, showProgressInFloat, animDuration,
 * touchToSeek, seekStepSection, seekBySection, bubbleColor, bubbleTextSize,
 * bubbleTextColor, alwaysShowBubble, alwaysShowBubbleDelay, hideBubble, rtl.
 */
public class BubbleSeekBar extends View {

    /**
     * onProgressChanged is called on every change
     * of progress, getProgressOnActionUp when the finger lifts, getProgressOnFinally when a change has settled.
     */
    public interface OnProgressChangedListener {
        /**
         * fromUser is true for touch input and false when the value comes from setProgress.
         */
        void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);

        void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);

        void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);
    }

    private BubbleConfigBuilder config;
    private OnProgressChangedListener listener;
    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL; onDraw uses it to enlarge the thumb
     * and show the bubble.
     */
    private boolean dragging;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bubble = new RectF();

    /**
     * Default sizes build on each other: at a density of 2, trackSize is 4 px, secondTrackSize 8
     * px, thumbRadius 12 px and thumbRadiusOnDragging 24 px.
     */
    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        config = new BubbleConfigBuilder(this);
        config.min = 0f;
        config.max = 100f;
        config.progress = 0f;
        config.trackSize = BubbleUtils.dp2px(2);
        config.secondTrackSize = config.trackSize + BubbleUtils.dp2px(2);
        config.thumbRadius = config.secondTrackSize + BubbleUtils.dp2px(2);
        config.thumbRadiusOnDragging = config.thumbRadius * 2;
        config.trackColor = themeColor(context, android.R.attr.colorControlNormal, Color.LTGRAY);
        config.secondTrackColor = themeColor(context, android.R.attr.colorAccent, Color.parseColor("#FF4081"));
        config.thumbColor = config.secondTrackColor;
        config.sectionTextSize = BubbleUtils.dp2px(14);
        config.sectionTextColor = config.trackColor;
        config.thumbTextSize = BubbleUtils.dp2px(14);
        config.thumbTextColor = config.secondTrackColor;
        config.touchToSeek = true;
        config.bubbleColor = config.secondTrackColor;
        config.bubbleTextSize = BubbleUtils.dp2px(14);
        config.bubbleTextColor = Color.WHITE;
    }

    /**
     * Returns the theme's value only when the attribute resolves, following references, to a plain
     * color int; anything else, such as a missing attribute, gives the fallback.
     */
    private static int themeColor(Context context, int attr, int fallback) {
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(attr, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT
                ? value.data : fallback;
    }

    /** A builder holding the current settings; its build() hands them back to this bar. */
    public BubbleConfigBuilder getConfigBuilder() {
        BubbleConfigBuilder builder = new BubbleConfigBuilder(this);
        // Copies every instance field except the bar reference, which the constructor already set,
        // and skips static fields. The copied fields are primitives, so edits to the copy leave
        // this bar untouched until build().
        for (java.lang.reflect.Field field : BubbleConfigBuilder.class.getDeclaredFields()) {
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

    /** Takes over the settings of the builder (called by its build()). */
    void config(BubbleConfigBuilder builder) {
        // The builder object itself becomes the live settings, not a copy. Later setter calls on
        // that builder therefore reach this bar without another build() and show at the next
        // redraw.
        config = builder;
        // Clamps progress into min..max. With 0..100, a progress of 150 becomes 100. If min
        // exceeds max, say 10 and 5, progress always ends at min.
        config.progress = Math.max(config.min, Math.min(config.progress, config.max));
        // Layout is requested because the measured height depends on thumbRadiusOnDragging and
        // bubbleTextSize.
        requestLayout();
        invalidate();
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    public int getProgress() {
        // Math.round rounds halves up: 2.5 gives 3 and -2.5 gives -2.
        return Math.round(config.progress);
    }

    public float getProgressFloat() {
        return config.progress;
    }

    public float getMin() {
        return config.min;
    }

    public float getMax() {
        return config.max;
    }

    public void setProgress(float progress) {
        // Both callbacks fire with fromUser false, even when the clamped value equals the old one.
        config.progress = Math.max(config.min, Math.min(progress, config.max));
        invalidate();
        if (listener != null) {
            listener.onProgressChanged(this, getProgress(), config.progress, false);
            listener.getProgressOnFinally(this, getProgress(), config.progress, false);
        }
    }

    private float left() {
        // Insetting by the dragging radius keeps the enlarged thumb inside the padding at both
        // ends.
        return getPaddingLeft() + config.thumbRadiusOnDragging;
    }

    private float right() {
        return getWidth() - getPaddingRight() - config.thumbRadiusOnDragging;
    }

    private float thumbX() {
        float span = config.max - config.min;
        // With left 24, right 424, range 0..100 and progress 25, x is 24 + 400 * 0.25 = 124. A
        // span of zero or less pins the thumb at left and avoids dividing by zero.
        return span <= 0 ? left() : left() + (right() - left()) * (config.progress - config.min) / span;
    }

    private String progressText() {
        // With floatType, one decimal is kept: 12.34 gives round(123.4) = 123, shown as 12.3.
        return config.floatType ? String.valueOf(Math.round(config.progress * 10) / 10f) : String.valueOf(getProgress());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Leaves room for the dragging thumb's diameter, two bubble text heights, 16 dp and
        // vertical padding. resolveSize takes an exact parent height as is and caps this height at
        // an at-most limit.
        int height = config.thumbRadiusOnDragging * 2 + config.bubbleTextSize * 2 + BubbleUtils.dp2px(16) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() - getPaddingBottom() - config.thumbRadiusOnDragging;
        float x = thumbX();
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(config.trackColor);
        paint.setStrokeWidth(config.trackSize);
        // The thin unfilled part is drawn first, then the thicker filled part, then the thumb on
        // top of both.
        canvas.drawLine(x, y, right(), y, paint);
        paint.setColor(config.secondTrackColor);
        paint.setStrokeWidth(config.secondTrackSize);
        canvas.drawLine(left(), y, x, y, paint);
        paint.setColor(config.thumbColor);
        canvas.drawCircle(x, y, dragging ? config.thumbRadiusOnDragging : config.thumbRadius, paint);
        if ((dragging || config.alwaysShowBubble) && !config.hideBubble) {
            paint.setTextSize(config.bubbleTextSize);
            String text = progressText();
            // Half width is half the text width plus 8 dp, but never less than bubbleTextSize, so
            // short values still get a wide bubble.
            float half = Math.max(paint.measureText(text) / 2 + BubbleUtils.dp2px(8), config.bubbleTextSize);
            // The bubble's bottom sits 4 dp above the largest thumb, and its height is the text
            // size plus 12 dp.
            float bottom = y - config.thumbRadiusOnDragging - BubbleUtils.dp2px(4);
            bubble.set(x - half, bottom - config.bubbleTextSize - BubbleUtils.dp2px(12), x + half, bottom);
            paint.setColor(config.bubbleColor);
            canvas.drawRoundRect(bubble, BubbleUtils.dp2px(6), BubbleUtils.dp2px(6), paint);
            paint.setColor(config.bubbleTextColor);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(text, x, bottom - BubbleUtils.dp2px(6), paint);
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
                // At least 1, so a view narrower than its insets does not divide by zero.
                float span = Math.max(1f, right() - left());
                // With left 24, span 400 and touch x 224, fraction is 0.5 and progress is 50 on
                // 0..100. Touches past either end clamp to min or max.
                float fraction = Math.max(0f, Math.min(1f, (event.getX() - left()) / span));
                float progress = config.min + (config.max - config.min) * fraction;
                // The listener hears only real changes, but the view is redrawn on every move.
                if (progress != config.progress) {
                    config.progress = progress;
                    if (listener != null) listener.onProgressChanged(this, getProgress(), config.progress, true);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // UP and CANCEL both end the drag, hand the gesture back to the parent and report
                // the settled value with fromUser true.
                dragging = false;
                getParent().requestDisallowInterceptTouchEvent(false);
                invalidate();
                if (listener != null) {
                    listener.getProgressOnActionUp(this, getProgress(), config.progress);
                    listener.getProgressOnFinally(this, getProgress(), config.progress, true);
                }
                return true;
            default:
                return true;
        }
    }
}
