/*
 * Looks up the bottom navigation bar, the floating action button and the toolbar in the given
 * view, and assigns them to the activity's fields in the constructor.
 */
package competent.groove.feetport.ui.collection;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.github.clans.fab.FloatingActionButton;

import competent.groove.feetport.R;

public class CustomerDetailActivity_ViewBinding implements Unbinder {
  public CustomerDetailActivity_ViewBinding(CustomerDetailActivity target, View source) {
    // A missing id or a view of another type throws, and the quoted field text names the field in
    // that error.
    target.bottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottomNavigationBar'", BottomNavigationBar.class);
    target.fab_icon = Utils.findRequiredViewAsType(source, R.id.fab_icon, "field 'fab_icon'", FloatingActionButton.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  /**
   * Leaves the three fields set; no listener was registered, so there is nothing to remove.
   */
  @Override
  public void unbind() {
  }
}
