/*
 * Looks up the pager, tabs, toolbar and floating button in the given view, assigns them to the
 * activity's fields, and routes clicks on the button to the activity's onClick.
 */
package competent.groove.feetport.ui.collection;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import competent.groove.feetport.R;

public class CustomerMeetingActivity_ViewBinding implements Unbinder {
  /**
   * target is final so the anonymous click listener below can use it.
   */
  public CustomerMeetingActivity_ViewBinding(final CustomerMeetingActivity target, View source) {
    // Each lookup throws if the id is missing or the view has another type, with the quoted text
    // naming the field.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    // The button is looked up once and used for both the field and the click listener, and the
    // text names both for the error message.
    view = Utils.findRequiredView(source, R.id.fab_icon, "field 'fab_icon' and method 'onClick'");
    target.fab_icon = Utils.castView(view, R.id.fab_icon, "field 'fab_icon'", FloatingActionButton.class);
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
