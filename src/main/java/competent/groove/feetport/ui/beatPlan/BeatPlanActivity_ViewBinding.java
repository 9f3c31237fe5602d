/*
 * Binds the nine view fields of a BeatPlanActivity to views found by id under a source view. It is
 * reached through ButterKnife.bind(this) in onCreate, which must run after setContentView so that
 * the ids resolve. No click listeners are set here.
 */
package competent.groove.feetport.ui.beatPlan;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import competent.groove.feetport.R;

public class BeatPlanActivity_ViewBinding implements Unbinder {
  public BeatPlanActivity_ViewBinding(BeatPlanActivity target, View source) {
    // Each lookup fails with an exception naming the field when the id is missing or the view is
    // not of the given class. So every id must be present in the activity's layout.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.cordinator_layout = Utils.findRequiredViewAsType(source, R.id.cordinator_layout, "field 'cordinator_layout'", CoordinatorLayout.class);
    target.frame_layout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frame_layout'", FrameLayout.class);
    // These four empty-state views are the ones showEmptyState makes visible and fills with the
    // beat plan image and texts.
    target.lnr_empty_wrapper = Utils.findRequiredViewAsType(source, R.id.lnr_wrapper_empty_screens, "field 'lnr_empty_wrapper'", LinearLayout.class);
    target.ic_empty_image = Utils.findRequiredViewAsType(source, R.id.ic_empty_image, "field 'ic_empty_image'", ImageView.class);
    target.text_empty_title = Utils.findRequiredViewAsType(source, R.id.text_empty_title, "field 'text_empty_title'", TextView.class);
    target.text_empty_subtitle = Utils.findRequiredViewAsType(source, R.id.text_empty_sub_title, "field 'text_empty_subtitle'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
