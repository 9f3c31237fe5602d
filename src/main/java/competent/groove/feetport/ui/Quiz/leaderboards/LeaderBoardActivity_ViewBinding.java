/*
 * Binds LeaderBoardActivity's toolbar, viewPager and tabLayout fields by looking each id up in the
 * given root view; findRequiredViewAsType throws when an id is missing or the view has another
 * type, and names the field in the message.
 */
package competent.groove.feetport.ui.Quiz.leaderboards;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import competent.groove.feetport.R;

public class LeaderBoardActivity_ViewBinding implements Unbinder {
  public LeaderBoardActivity_ViewBinding(LeaderBoardActivity target, View source) {
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
  }

  /**
   * Leaves the bound fields set; nothing is released here.
   */
  @Override
  public void unbind() {
  }
}
