/*
 * Binds GeoAttendanceActivity's toolbar, tabLayout and viewPager to the views with ids toolbar,
 * tabs and viewpager under the given root. Each lookup fails if its view is missing or has the
 * wrong type. unbind does nothing, so the fields keep their views.
 */
package competent.groove.feetport.ui.geoattendance;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import competent.groove.feetport.R;

public class GeoAttendanceActivity_ViewBinding implements Unbinder {
  public GeoAttendanceActivity_ViewBinding(GeoAttendanceActivity target, View source) {
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
  }
}
