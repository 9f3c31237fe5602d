/*
 * Holds a slider row of the dynamic home list: a ViewPager of pages and a circle indicator for the
 * current page. The pager field's name differs from its layout id, homeSlider.
 */
package competent.groove.feetport.ui.homeBuilder.adapter;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import competent.groove.feetport.R;

import com.viewpagerindicator.CirclePageIndicator;

import org.zakariya.stickyheaders.SectioningAdapter;

public class DynamicHomeStickyHeaderAdapter$DynamicHomeSliderViewHolder extends SectioningAdapter.ItemViewHolder {

    @BindView(R.id.homeSlider)
    ViewPager icLeadSlider;

    @BindView(R.id.indicator)
    CirclePageIndicator pageIndicator;

    protected DynamicHomeStickyHeaderAdapter$DynamicHomeSliderViewHolder() {
        super(null);
    }
}
