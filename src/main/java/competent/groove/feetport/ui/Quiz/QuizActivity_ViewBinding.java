/*
 * Finds the view pager, tab layout and toolbar inside the given root view and assigns them to
 * QuizActivity's fields, throwing if any is missing or of another type. unbind does nothing, so
 * those references stay in place.
 */
package competent.groove.feetport.ui.Quiz;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import competent.groove.feetport.R;

public class QuizActivity_ViewBinding implements Unbinder {
  public QuizActivity_ViewBinding(final QuizActivity target, View source) {
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
  }
}
