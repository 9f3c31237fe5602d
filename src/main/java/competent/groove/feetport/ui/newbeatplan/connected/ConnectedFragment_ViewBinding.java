/*
 * Binds ConnectedFragment's tab bar and pager by id, and remembers the fragment so that unbind can
 * release both views later.
 */
package competent.groove.feetport.ui.newbeatplan.connected;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import competent.groove.feetport.R;

public class ConnectedFragment_ViewBinding implements Unbinder {
  private ConnectedFragment target;

  public ConnectedFragment_ViewBinding(ConnectedFragment target, View source) {
    this.target = target;

    // Either lookup throws if its id is missing under source or the view has another type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  /**
   * unbind clears tabLayout and viewpager.
   */
  @Override
  @CallSuper
  public void unbind() {
    ConnectedFragment target = this.target;
    // The stored target is cleared before the view fields, so a second unbind returns here without
    // touching the fragment again.
    if (target == null) return;
    this.target = null;

    target.tabLayout = null;
    target.viewpager = null;
  }
}
