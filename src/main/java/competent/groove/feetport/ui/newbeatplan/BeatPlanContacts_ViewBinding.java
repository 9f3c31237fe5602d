/*
 * Fills three BeatPlanContacts fields, the toolbar, the bottom navigation bar and the floating add
 * button, by looking each one up in the given view by resource id. The required lookup throws if a
 * view is missing or has another type.
 */
package competent.groove.feetport.ui.newbeatplan;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.github.clans.fab.FloatingActionButton;

import competent.groove.feetport.R;

public class BeatPlanContacts_ViewBinding implements Unbinder {
  public BeatPlanContacts_ViewBinding(BeatPlanContacts target, View source) {
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.bottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottomNavigationBar'", BottomNavigationBar.class);
    target.fab_Add = Utils.findRequiredViewAsType(source, R.id.fab_Add, "field 'fab_Add'", FloatingActionButton.class);
  }

  /**
   * Leaves the three fields set.
   */
  @Override
  public void unbind() {
  }
}
