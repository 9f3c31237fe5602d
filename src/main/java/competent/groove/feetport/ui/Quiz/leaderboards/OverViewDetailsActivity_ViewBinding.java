/*
 * Binds OverViewDetailsActivity's toolbar, tabLayout and bottomNavigationBar fields by id from the
 * given root view; findRequiredViewAsType throws if an id is absent or the view is of another
 * type, and names the field.
 */
package competent.groove.feetport.ui.Quiz.leaderboards;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.google.android.material.tabs.TabLayout;

import competent.groove.feetport.R;

public class OverViewDetailsActivity_ViewBinding implements Unbinder {
  public OverViewDetailsActivity_ViewBinding(OverViewDetailsActivity target, View source) {
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.bottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottomNavigationBar'", BottomNavigationBar.class);
  }

  /**
   * Leaves the bound fields set; nothing is released on unbind.
   */
  @Override
  public void unbind() {
  }
}
