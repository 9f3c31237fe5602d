/*
 * Binds and releases the fragment's new-meeting button: the constructor finds R.id.fabNewMeeting
 * in the inflated view and assigns it to the fragment, and unbind clears that reference.
 */
package competent.groove.feetport.ui.collection.fragments;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;

import competent.groove.feetport.R;

public class CustomerMeetingFragment_ViewBinding implements Unbinder {
  private CustomerMeetingFragment target;

  public CustomerMeetingFragment_ViewBinding(CustomerMeetingFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a
    // FloatingActionButton, so a layout without the button fails at bind time.
    target.fabNewMeeting = Utils.findRequiredViewAsType(source, R.id.fabNewMeeting, "field 'fabNewMeeting'", FloatingActionButton.class);
  }

  /**
   * Clears the fragment's button reference so the destroyed view is not retained.
   */
  @Override
  @CallSuper
  public void unbind() {
    CustomerMeetingFragment target = this.target;
    // A second call to unbind returns here and does nothing, because the first call already
    // cleared target.
    if (target == null) return;
    this.target = null;

    target.fabNewMeeting = null;
  }
}
