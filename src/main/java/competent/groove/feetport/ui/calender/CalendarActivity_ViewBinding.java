/*
 * Binds CalendarActivity's pager, floating button, tab strip and shadow view from its inflated
 * layout through ButterKnife, and clears the same four fields on unbind. The target is kept in a
 * field so unbind can reach those fields later.
 */
package competent.groove.feetport.ui.calender;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import competent.groove.feetport.R;

public class CalendarActivity_ViewBinding implements Unbinder {
  private final CalendarActivity target;

  public CalendarActivity_ViewBinding(final CalendarActivity target, View view) {
    this.target = target;
    // required fields
    target.viewPager = Utils.findRequiredViewAsType(view, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    // Each lookup throws if the id is missing or the view has the wrong class, and the error names
    // the field; shadowView is bound as a plain View, with no cast.
    target.fab_icon = Utils.findRequiredViewAsType(view, R.id.fab_icon, "field 'fab_icon'",
        FloatingActionButton.class);
    target.tabLayout = Utils.findRequiredViewAsType(view, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.shadowView = Utils.findRequiredView(view, R.id.shadowView, "field 'shadowView'");
  }

  @Override
  public void unbind() {
    // All four references are set to null, so the target no longer holds these views, and any
    // later read of them sees null.
    target.viewPager = null;
    target.fab_icon = null;
    target.tabLayout = null;
    target.shadowView = null;
  }
}
