/*
 * Binds the pager, tab layout and toolbar fields of ActivityMeetings to views found under a given
 * root view.
 */
package competent.groove.feetport.ui.meetings;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import competent.groove.feetport.R;

public class ActivityMeetings_ViewBinding implements Unbinder {
  /**
   * findRequiredViewAsType throws if an id is absent or the view has another type, so the layout
   * must contain all three.
   */
  public ActivityMeetings_ViewBinding(ActivityMeetings target, View source) {
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
  }
}
