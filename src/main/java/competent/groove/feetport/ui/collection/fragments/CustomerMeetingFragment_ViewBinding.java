package competent.groove.feetport.ui.collection.fragments;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;

import competent.groove.feetport.R;

public class CustomerMeetingFragment_ViewBinding implements Unbinder {
  public CustomerMeetingFragment_ViewBinding(CustomerMeetingFragment target, View source) {
    // The id and the field name must match the @BindView on fabNewMeeting.
    target.fabNewMeeting = Utils.findRequiredViewAsType(source, R.id.fabNewMeeting, "field 'fabNewMeeting'", FloatingActionButton.class);
  }

  /**
   * Clears nothing, so the fragment keeps its button reference after unbind.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
