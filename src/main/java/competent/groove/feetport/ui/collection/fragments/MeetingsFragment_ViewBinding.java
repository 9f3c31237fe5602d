/*
 * Binds MeetingsFragment's viewPager and fabNewMeeting to views in the inflated layout, and clears
 * them again on unbind.
 */
package competent.groove.feetport.ui.collection.fragments;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;

import competent.groove.feetport.R;

public class MeetingsFragment_ViewBinding implements Unbinder {
  private MeetingsFragment target;
  public MeetingsFragment_ViewBinding(MeetingsFragment target, View source) {
    this.target = target;
    // Throws if the id is missing or the view has a different type, naming the field in the
    // message.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.fabNewMeeting = Utils.findRequiredViewAsType(source, R.id.fabNewMeeting, "field 'fabNewMeeting'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    MeetingsFragment target = this.target;
    // A second unbind returns here, because the first one already cleared target.
    if (target == null) return;
    this.target = null;

    target.viewPager = null;
    target.fabNewMeeting = null;
  }
}
