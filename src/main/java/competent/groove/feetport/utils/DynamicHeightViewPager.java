package competent.groove.feetport.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that sizes itself to its tallest page when its height is wrap_content or unbounded.
 */
public class DynamicHeightViewPager extends androidx.viewpager.widget.ViewPager {
    // Keep track of maximum height
    private int maxChildHeight = 0;
    // Keep track of the height taken by decor views.
    private int decorHeight = 0;
    /**
     * Saved in onMeasure because measureChildHeight needs the parent width spec.
     */
    private int widthMeasureSpec;

    public DynamicHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private int measureChildHeight(View child) {
        int spec = getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), child.getLayoutParams().width);
        //Don't enforce child height. We only know overall viewpager height, but
        //children will often have arbitrary heights.
        int spec2 = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        child.measure(spec, spec2);

        return child.getMeasuredHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        this.widthMeasureSpec = widthMeasureSpec;
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        if (heightMode == View.MeasureSpec.UNSPECIFIED || heightMode == View.MeasureSpec.AT_MOST) {
            // The tallest page height is measured again on every pass, so pages that changed or
            // were added are taken into account.
            maxChildHeight = 0;
            if (maxChildHeight == 0) {
                decorHeight = 0;
                for (int childIndex = 0; childIndex < getChildCount(); childIndex++) {
                    View child = getChildAt(childIndex);
                    ViewPager.LayoutParams layoutParams = (ViewPager.LayoutParams) child.getLayoutParams();
                    if (layoutParams != null) {
                        if (layoutParams.isDecor) {
                            // Only top or bottom decor views add to the height; side decors do
                            // not. Their height comes from their last measure pass.
                            if ((layoutParams.gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP ||
                                    (layoutParams.gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) {
                                decorHeight = decorHeight + child.getMeasuredHeight();
                            }
                        } else {
                            maxChildHeight = Math.max(maxChildHeight, measureChildHeight(child));
                        }
                    }
                }
            }
            // Example: pages 200 and 350 tall, a 48px top decor and 8px padding on each side give
            // 350 + 48 + 16 = 414.
            int maxHeight = maxChildHeight + decorHeight + getPaddingBottom() + getPaddingTop();
            // Height is forced to EXACTLY. A parent spec that is already EXACTLY is passed through
            // unchanged.
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
