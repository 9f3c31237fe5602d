/*
 * Binds LevelsActivity's toolbar, tab layout and bottom navigation bar to the views with matching
 * ids in the given root view, and unbind does nothing.
 */
package competent.groove.feetport.ui.Quiz.newlearningmodule;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.google.android.material.tabs.TabLayout;

import competent.groove.feetport.R;

public class LevelsActivity_ViewBinding implements Unbinder {
  public LevelsActivity_ViewBinding(LevelsActivity target, View source) {
    // findRequiredViewAsType throws if an id is missing or its view has another type, and names
    // the field in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.bottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottomNavigationBar'", BottomNavigationBar.class);
  }

  @Override
  public void unbind() {
  }
}
