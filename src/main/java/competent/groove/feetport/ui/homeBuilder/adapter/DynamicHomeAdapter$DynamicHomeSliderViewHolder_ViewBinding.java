/*
 * Fills a slider view holder's pager and page indicator fields from a source view.
 */
package competent.groove.feetport.ui.homeBuilder.adapter;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.viewpagerindicator.CirclePageIndicator;

import competent.groove.feetport.R;
import butterknife.internal.Utils;

public class DynamicHomeAdapter$DynamicHomeSliderViewHolder_ViewBinding implements Unbinder {
  public DynamicHomeAdapter$DynamicHomeSliderViewHolder_ViewBinding(DynamicHomeAdapter$DynamicHomeSliderViewHolder target,
      View source) {
    // The field names differ from the ids: icLeadSlider comes from R.id.homeSlider and
    // pageIndicator from R.id.indicator. The quoted names in the error messages follow the fields,
    // not the ids.
    target.icLeadSlider = Utils.findRequiredViewAsType(source, R.id.homeSlider, "field 'icLeadSlider'", ViewPager.class);
    target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'pageIndicator'", CirclePageIndicator.class);
  }

  /**
   * No views are released on unbind.
   */
  @Override
  public void unbind() {
  }
}
