/*
 * Stand-in for the SlidingUpPanel library (not served by any registry): a layout of two children,
 * the main content (first) and a panel (second) that sits at the bottom. Collapsed, only the top
 * strip of the panel shows (app:umanoPanelHeight, 68dp when not given); expanded, the whole panel
 * shows. The panel can be dragged or set to a state; listeners hear its slide offset (0 collapsed,
 * 1 expanded) and each state change.
 */
package com.sothree.slidinguppanel;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SlidingUpPanelLayout extends ViewGroup {
    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    /**
     * Only three states exist here; the library also has ANCHORED and HIDDEN, so in this stub the
     * panel can neither rest part-way at an anchor point nor be hidden.
     */
    public enum PanelState {
        EXPANDED,
        COLLAPSED,
        DRAGGING
    }

    public interface PanelSlideListener {
        void onPanelSlide(View panel, float slideOffset);

        void onPanelStateChanged(View panel, PanelState previousState, PanelState newState);
    }

    private final List<PanelSlideListener> listeners = new CopyOnWriteArrayList<>();
    private final int touchSlop;
    private int panelHeight;
    private PanelState state = PanelState.COLLAPSED;
    private float slideOffset;
    private boolean touchEnabled = true;
    private View scrollableView;
    private ValueAnimator animator;
    private float downY;
    private float downOffset;
    private boolean dragging;

    public SlidingUpPanelLayout(Context context) {
        this(context, null);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        panelHeight = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 68,
                getResources().getDisplayMetrics()));
        if (attrs != null) {
            // Only umanoPanelHeight is read; the library's other attributes, such as the shadow
            // height, fade color, drag view, overlay and anchor point, are ignored, so no shadow
            // is drawn and the main content is never dimmed as the panel opens.
            int res = attrs.getAttributeResourceValue(APP_NS, "umanoPanelHeight", 0);
            String text = attrs.getAttributeValue(APP_NS, "umanoPanelHeight");
            try {
                if (res != 0) {
                    panelHeight = getResources().getDimensionPixelSize(res);
                } else if (text != null) {
                    panelHeight = parseDimension(text);
                }
            } catch (RuntimeException ignored) {
                // An unreadable height leaves the default.
            }
        }
    }

    /** Reads a dimension written as text, e.g. "68.0dip", "68dp", "40px" or "16sp". */
    private int parseDimension(String text) {
        String t = text.trim();
        int unit = TypedValue.COMPLEX_UNIT_PX;
        String number = t;
        if (t.endsWith("dip")) {
            unit = TypedValue.COMPLEX_UNIT_DIP;
            number = t.substring(0, t.length() - 3);
        } else if (t.endsWith("dp")) {
            unit = TypedValue.COMPLEX_UNIT_DIP;
            number = t.substring(0, t.length() - 2);
        } else if (t.endsWith("sp")) {
            unit = TypedValue.COMPLEX_UNIT_SP;
            number = t.substring(0, t.length() - 2);
        } else if (t.endsWith("px")) {
            number = t.substring(0, t.length() - 2);
        }
        return Math.round(TypedValue.applyDimension(unit, Float.parseFloat(number),
                getResources().getDisplayMetrics()));
    }

    public void addPanelSlideListener(PanelSlideListener listener) {
        listeners.add(listener);
    }

    public void removePanelSlideListener(PanelSlideListener listener) {
        listeners.remove(listener);
    }

    public PanelState getPanelState() {
        return state;
    }

    /** Moves the panel to EXPANDED or COLLAPSED, sliding there once the layout has a size. */
    public void setPanelState(PanelState newState) {
        if (newState == null || newState == PanelState.DRAGGING) {
            throw new IllegalArgumentException("Panel state cannot be null or DRAGGING.");
        }
        float target = newState == PanelState.EXPANDED ? 1f : 0f;
        if (getHeight() == 0 || getChildCount() < 2) {
            cancelAnimation();
            slideOffset = target;
            setState(newState);
            requestLayout();
            return;
        }
        animateTo(target);
    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    /** The panel's scrolling child: while it can scroll up, a downward drag scrolls it, not the panel. */
    public void setScrollableView(View view) {
        scrollableView = view;
    }

    private View panel() {
        return getChildCount() < 2 ? null : getChildAt(1);
    }

    private int slideRange() {
        View panel = panel();
        return panel == null ? 0 : Math.max(0, panel.getMeasuredHeight() - panelHeight);
    }

    private void setState(PanelState newState) {
        if (state == newState) {
            return;
        }
        PanelState previous = state;
        state = newState;
        for (PanelSlideListener listener : listeners) {
            listener.onPanelStateChanged(panel(), previous, newState);
        }
    }

    private void setSlideOffset(float offset) {
        slideOffset = Math.max(0f, Math.min(1f, offset));
        View panel = panel();
        if (panel != null) {
            panel.offsetTopAndBottom(panelTop() - panel.getTop());
            for (PanelSlideListener listener : listeners) {
                listener.onPanelSlide(panel, slideOffset);
            }
        }
    }

    private int panelTop() {
        return getHeight() - getPaddingBottom() - panelHeight - Math.round(slideOffset * slideRange());
    }

    private void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    private void animateTo(final float target) {
        cancelAnimation();
        final PanelState end = target >= 1f ? PanelState.EXPANDED : PanelState.COLLAPSED;
        if (slideOffset == target) {
            setState(end);
            return;
        }
        setState(PanelState.DRAGGING);
        animator = ValueAnimator.ofFloat(slideOffset, target);
        animator.setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setSlideOffset((Float) animation.getAnimatedValue());
                if (animation.getAnimatedFraction() >= 1f) {
                    setState(end);
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int innerWidth = width - getPaddingLeft() - getPaddingRight();
        int innerHeight = height - getPaddingTop() - getPaddingBottom();
        // Any number of children is measured and laid out here, while the library throws
        // IllegalStateException unless the layout has exactly two children.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childHeight = i == 0 ? innerHeight - panelHeight : innerHeight;
            LayoutParams lp = child.getLayoutParams();
            int heightSpec;
            if (i > 0 && lp.height == LayoutParams.WRAP_CONTENT) {
                heightSpec = MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.AT_MOST);
            } else if (i > 0 && lp.height >= 0) {
                heightSpec = MeasureSpec.makeMeasureSpec(Math.min(lp.height, childHeight), MeasureSpec.EXACTLY);
            } else {
                heightSpec = MeasureSpec.makeMeasureSpec(Math.max(0, childHeight), MeasureSpec.EXACTLY);
            }
            child.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY), heightSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int top = i == 0 ? getPaddingTop() : panelTop();
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    private boolean isOnPanel(float y) {
        View panel = panel();
        return panel != null && y >= panel.getTop() && y <= panel.getBottom();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!touchEnabled || !isEnabled() || panel() == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = false;
                downY = ev.getY();
                downOffset = slideOffset;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (!dragging && Math.abs(dy) > touchSlop && isOnPanel(downY)) {
                    boolean childScrolls = scrollableView != null && dy > 0
                            && state == PanelState.EXPANDED && scrollableView.canScrollVertically(-1);
                    if (!childScrolls) {
                        dragging = true;
                        cancelAnimation();
                        setState(PanelState.DRAGGING);
                    }
                }
                return dragging;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!touchEnabled || !isEnabled() || panel() == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                downOffset = slideOffset;
                return isOnPanel(downY);
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(ev.getY() - downY) > touchSlop) {
                    dragging = true;
                    cancelAnimation();
                    setState(PanelState.DRAGGING);
                }
                if (dragging && slideRange() > 0) {
                    setSlideOffset(downOffset + (downY - ev.getY()) / slideRange());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // A release settles by position alone, opening once the panel is at least half
                    // open; the library also weighs the fling velocity, so a quick short flick can
                    // open or close the panel there.
                    animateTo(slideOffset >= 0.5f ? 1f : 0f);
                } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && isOnPanel(downY)
                        && downY <= panel().getTop() + panelHeight) {
                    // A tap on the panel's top strip opens or closes it.
                    animateTo(state == PanelState.EXPANDED ? 0f : 1f);
                }
                return true;
            default:
                return true;
        }
    }
}
