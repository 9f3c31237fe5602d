package competent.groove.feetport.ui.newbeatplan.connected;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import competent.groove.feetport.R;

/**
 * Binds the tab strip and pager. Both ids must exist in the fragment_connected layout that
 * onCreateView inflates.
 */
public class ConnectedFragment_ViewBinding implements Unbinder {
  public ConnectedFragment_ViewBinding(ConnectedFragment target, View source) {
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  /**
   * unbind leaves tabLayout and viewpager set.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
