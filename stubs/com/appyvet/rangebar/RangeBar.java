// Stand-in for MaterialRangeBar's RangeBar (not served by any registry): a bar of ticks from
// tickStart to tickEnd (interval 1) with two pins, or one pin once setSeekPinByValue is used (or
// when the layout sets app:mrb_rangeBar="false"). Dragging a pin snaps it to a tick and reports
// the range to the listener.
package com.appyvet.rangebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class RangeBar extends View {

    public interface OnRangeBarChangeListener {
        void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex, int rightPinIndex,
                                   String leftPinValue, String rightPinValue);
    }

    private float tickStart = 0f;
    private float tickEnd = 5f;
    private float tickInterval = 1f;
    private int leftIndex = 0;
    private int rightIndex = 5;
    private boolean rangeBar;
    /** Until a pin is placed, the right pin follows the end of the bar. */
    private boolean pinsSet;
    private int dragging = -1;
    private OnRangeBarChangeListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private int color;

    public RangeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        rangeBar = attrs == null
                || attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto", "mrb_rangeBar", true);
        TypedValue value = new TypedValue();
        color = context.getTheme().resolveAttribute(android.R.attr.colorAccent, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT
                ? value.data : Color.parseColor("#FF4081");
        if (!rangeBar) leftIndex = 0;
    }

    public void setTickStart(float tickStart) {
        this.tickStart = tickStart;
        clampIndices();
    }

    public void setTickEnd(float tickEnd) {
        this.tickEnd = tickEnd;
        clampIndices();
    }

    public float getTickStart() {
        return tickStart;
    }

    public float getTickEnd() {
        return tickEnd;
    }

    /**
     * Pin values outside tickStart to tickEnd are quietly pulled onto the bar by clampIndices in
     * this stub. The library's RangeBar instead throws IllegalArgumentException when a pin value
     * is out of bounds.
     */
    public void setRangePinsByValue(float leftPinValue, float rightPinValue) {
        pinsSet = true;
        leftIndex = indexOf(leftPinValue);
        rightIndex = indexOf(rightPinValue);
        clampIndices();
    }

    /** Switches the bar to a single pin and places it at the given value. */
    public void setSeekPinByValue(float pinValue) {
        rangeBar = false;
        pinsSet = true;
        leftIndex = 0;
        rightIndex = indexOf(pinValue);
        clampIndices();
    }

    public void setOnRangeBarChangeListener(OnRangeBarChangeListener listener) {
        this.listener = listener;
    }

    public int getLeftIndex() {
        return leftIndex;
    }

    public int getRightIndex() {
        return rightIndex;
    }

    public String getLeftPinValue() {
        return valueText(leftIndex);
    }

    public String getRightPinValue() {
        return valueText(rightIndex);
    }

    private int tickCount() {
        // This count never drops below one tick, so a tickEnd at or below tickStart is accepted
        // here. The library's setTickStart and setTickEnd throw IllegalArgumentException when
        // fewer than two ticks would result.
        return Math.max(1, (int) Math.floor((tickEnd - tickStart) / tickInterval) + 1);
    }

    private int indexOf(float value) {
        return Math.round((value - tickStart) / tickInterval);
    }

    private void clampIndices() {
        int last = tickCount() - 1;
        if (!pinsSet) rightIndex = last;
        rightIndex = Math.max(0, Math.min(rightIndex, last));
        leftIndex = rangeBar ? Math.max(0, Math.min(leftIndex, rightIndex)) : 0;
        invalidate();
    }

    private String valueText(int index) {
        float v = tickStart + index * tickInterval;
        return v == (long) v ? String.valueOf((long) v) : String.valueOf(v);
    }

    private float barLeft() {
        return getPaddingLeft() + 16 * density;
    }

    private float barRight() {
        return getWidth() - getPaddingRight() - 16 * density;
    }

    private float xOf(int index) {
        int last = tickCount() - 1;
        return last == 0 ? barLeft() : barLeft() + (barRight() - barLeft()) * index / last;
    }

    private int nearestIndex(float x) {
        int last = tickCount() - 1;
        float span = Math.max(1f, barRight() - barLeft());
        return Math.max(0, Math.min(last, Math.round((x - barLeft()) / span * last)));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = resolveSize((int) (64 * density), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() * 0.65f;
        paint.setStrokeWidth(2 * density);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(barLeft(), y, barRight(), y, paint);
        for (int i = 0; i < tickCount(); i++) {
            canvas.drawCircle(xOf(i), y, 1.5f * density, paint);
        }
        paint.setColor(isEnabled() ? color : Color.GRAY);
        paint.setStrokeWidth(4 * density);
        float left = rangeBar ? xOf(leftIndex) : barLeft();
        canvas.drawLine(left, y, xOf(rightIndex), y, paint);
        paint.setTextSize(12 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        if (rangeBar) {
            drawPin(canvas, leftIndex, y);
        }
        drawPin(canvas, rightIndex, y);
    }

    private void drawPin(Canvas canvas, int index, float y) {
        float x = xOf(index);
        canvas.drawCircle(x, y, 8 * density, paint);
        canvas.drawText(valueText(index), x, y - 14 * density, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        int index = nearestIndex(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                dragging = rangeBar && Math.abs(event.getX() - xOf(leftIndex)) < Math.abs(event.getX() - xOf(rightIndex)) ? 0 : 1;
                // fall through: the pressed pin jumps to the touched tick
            case MotionEvent.ACTION_MOVE:
                if (dragging == 0) {
                    moveTo(Math.min(index, rightIndex), rightIndex);
                } else if (dragging == 1) {
                    moveTo(leftIndex, rangeBar ? Math.max(index, leftIndex) : index);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = -1;
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return true;
        }
    }

    private void moveTo(int left, int right) {
        if (left == leftIndex && right == rightIndex) return;
        pinsSet = true;
        leftIndex = left;
        rightIndex = right;
        invalidate();
        if (listener != null) {
            listener.onRangeChangeListener(this, leftIndex, rightIndex, getLeftPinValue(), getRightPinValue());
        }
    }
}
