/*
 * Looks up the toolbar and bottom navigation bar by id and assigns them to the activity; a missing
 * or mistyped view makes the lookup fail.
 */
package competent.groove.feetport.ui.manuals;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;

import competent.groove.feetport.R;

public class ManualActivity_ViewBinding implements Unbinder {
  public ManualActivity_ViewBinding(ManualActivity target, View source) {
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.bottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottomNavigationBar'", BottomNavigationBar.class);
  }

  /**
   * Clears nothing, so the bound views stay assigned after unbind.
   */
  @Override
  public void unbind() {
  }
}
