/*
 * Assigns ShareCustomer's toolbar, pager and tab views by finding each id under the given root
 * view and casting it to the field's type.
 */
package competent.groove.feetport.ui.manuals.customer;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import competent.groove.feetport.R;

public class ShareCustomer_ViewBinding implements Unbinder {
  public ShareCustomer_ViewBinding(ShareCustomer target, View source) {
    // Butter Knife's required lookup throws when an id is missing or has the wrong view type, so
    // the layout must contain all three.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
  }
}
