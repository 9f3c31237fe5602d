/*
 * Finds the slider pager, its circle indicator and the feed list in the root view and writes them
 * into the fragment's fields; a missing or mistyped view makes findRequiredViewAsType throw.
 */
package competent.groove.feetport.ui.homeBuilder.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.viewpagerindicator.CirclePageIndicator;

import competent.groove.feetport.R;

public class IcLeadFragment_ViewBinding implements Unbinder {
  public IcLeadFragment_ViewBinding(IcLeadFragment target, View source) {
    // The pager is looked up by id homeSlider but stored in icLeadSlider, so this layout reuses
    // that id.
    target.icLeadSlider = Utils.findRequiredViewAsType(source, R.id.homeSlider, "field 'icLeadSlider'", ViewPager.class);
    target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'pageIndicator'", CirclePageIndicator.class);
    target.rcyICLeadBuilder = Utils.findRequiredViewAsType(source, R.id.rcyicLeadBuilder, "field 'rcyICLeadBuilder'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
