package competent.groove.feetport.ui.Quiz.leaderboards.fragments;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.b.c;

import com.google.android.material.tabs.TabLayout;

import competent.groove.feetport.R;

public class LeaderBoardFragment_ViewBinding implements Unbinder {
  public LeaderBoardFragment_ViewBinding(LeaderBoardFragment target, View source) {
    target.viewPager = c.c(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = c.c(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
  }

  public void unbind() {
  }
}
