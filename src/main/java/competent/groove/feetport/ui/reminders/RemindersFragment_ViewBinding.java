package competent.groove.feetport.ui.reminders;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import competent.groove.feetport.R;

public class RemindersFragment_ViewBinding implements Unbinder {
  /**
   * The source layout must contain R.id.viewpager and R.id.tabs of these types, or binding throws,
   * naming the field.
   */
  public RemindersFragment_ViewBinding(RemindersFragment target, View source) {
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
  }
}
