package com.xw.repo;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * Size conversions for the seek bar, part of the BubbleSeekBar library copy beside it.
 */
class BubbleUtils {

    /** Density-independent pixels to pixels, rounded. */
    static int dp2px(int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                Resources.getSystem().getDisplayMetrics()));
    }
}
