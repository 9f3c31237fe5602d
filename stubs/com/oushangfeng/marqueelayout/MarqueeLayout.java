// Stand-in for MarqueeLayout (not served by any registry): shows its adapter's items one at a
// time, sliding each up out of view for the next, every three seconds once started.
package com.oushangfeng.marqueelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

public class MarqueeLayout extends ViewFlipper {
    private MarqueeLayoutAdapter<?> adapter;

    public MarqueeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        TranslateAnimation a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        a.setDuration(500);
        return a;
    }

    public void setAdapter(MarqueeLayoutAdapter<?> adapter) {
        stopFlipping();
        removeAllViews();
        this.adapter = adapter;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            addView(adapter.getView(this, i));
        }
    }

    public MarqueeLayoutAdapter<?> getAdapter() {
        return adapter;
    }

    /** Starts scrolling when there is more than one item. */
    public void start() {
        if (getChildCount() > 1) startFlipping();
    }

    public void stop() {
        stopFlipping();
    }
}
