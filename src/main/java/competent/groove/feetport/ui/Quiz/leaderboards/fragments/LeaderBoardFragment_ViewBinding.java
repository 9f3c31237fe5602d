/*
 * Assigns the fragment's viewPager and tabLayout by looking up their ids in the inflated layout,
 * throwing if either is missing or of the wrong type; unbind leaves both fields set.
 */
package competent.groove.feetport.ui.Quiz.leaderboards.fragments;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import competent.groove.feetport.R;

public class LeaderBoardFragment_ViewBinding implements Unbinder {
  public LeaderBoardFragment_ViewBinding(LeaderBoardFragment target, View source) {
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
  }

  public void unbind() {
  }
}
