/*
 * Looks up the slider holder's pager under the id homeSlider and its indicator under the id
 * indicator, and checks that each has the expected type. A missing view throws at bind time. The
 * field icLeadSlider is bound from an id with a different name, so the layout must be searched for
 * homeSlider, not for the field name.
 */
package competent.groove.feetport.ui.homeBuilder.adapter;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.viewpagerindicator.CirclePageIndicator;

import competent.groove.feetport.R;

public class DynamicHomeStickyHeaderAdapter$DynamicHomeSliderViewHolder_ViewBinding implements Unbinder {
    public DynamicHomeStickyHeaderAdapter$DynamicHomeSliderViewHolder_ViewBinding(DynamicHomeStickyHeaderAdapter$DynamicHomeSliderViewHolder dynamicHomeSliderViewHolder, View view) {
        dynamicHomeSliderViewHolder.icLeadSlider = Utils.findRequiredViewAsType(view, R.id.homeSlider, "field 'icLeadSlider'", ViewPager.class);
        dynamicHomeSliderViewHolder.pageIndicator = Utils.findRequiredViewAsType(view, R.id.indicator, "field 'pageIndicator'", CirclePageIndicator.class);
    }

    @Override
    public void unbind() {

    }
}
