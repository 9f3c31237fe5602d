/*
 * Binds the fragment's viewPager and tabLayout fields from the ids viewpager and tabs under the
 * source view, failing at bind time if either is missing. unbind nulls both fields.
 */
package competent.groove.feetport.ui.reminders;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import competent.groove.feetport.R;

public class RemindersFragment_ViewBinding implements Unbinder {
  private RemindersFragment target;

  public RemindersFragment_ViewBinding(RemindersFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    RemindersFragment target = this.target;
    // The target is cleared first, so repeated unbind calls are harmless no-ops.
    if (target == null) return;
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
  }
}
