/*
 * Finds the slider pager, its circle indicator, the list and the two date labels in the inflated
 * root view by id, and writes each into the matching field of the fragment.
 */
package competent.groove.feetport.ui.homeBuilder.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.viewpagerindicator.CirclePageIndicator;

import competent.groove.feetport.R;

public class HomeBuilderFragment_ViewBinding implements Unbinder {
  public HomeBuilderFragment_ViewBinding(HomeBuilderFragment target, View source) {
    // findRequiredViewAsType throws if a view with this id is absent or not of the requested type,
    // so the layout must contain all five views.
    target.homeSlider = Utils.findRequiredViewAsType(source, R.id.homeSlider, "field 'homeSlider'", ViewPager.class);
    // The indicator field is filled from the view with id indicator, whose name differs from the
    // field's.
    target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'pageIndicator'", CirclePageIndicator.class);
    target.rcyHomeBuilder = Utils.findRequiredViewAsType(source, R.id.rcyHomeBuilder, "field 'rcyHomeBuilder'", RecyclerView.class);
    target.txtDateLeft = Utils.findRequiredViewAsType(source, R.id.txtDateLeft, "field 'txtDateLeft'", TextView.class);
    target.txtDateRight = Utils.findRequiredViewAsType(source, R.id.txtDateRight, "field 'txtDateRight'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
