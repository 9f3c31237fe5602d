/*
 * Binds RoutePlanFragment's tab layout and view pager by resource id when constructed. It keeps no
 * reference to the fragment, so unbind leaves both fields set.
 */
package competent.groove.feetport.ui.newbeatplan.routeplan;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class RoutePlanFragment_ViewBinding implements Unbinder {
  public RoutePlanFragment_ViewBinding(RoutePlanFragment target, View source) {

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs1, "field 'tabLayout'", com.google.android.material.tabs.TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager1, "field 'viewpager'", androidx.viewpager.widget.ViewPager.class);
  }

  @Override
  public void unbind() {}
}
