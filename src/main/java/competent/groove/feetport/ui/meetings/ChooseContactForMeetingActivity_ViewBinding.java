/*
 * Binds the RecyclerView and Toolbar of the contact-choice screen to their fields by resource id.
 * Each lookup throws if the view is missing or of another type, and unbind clears nothing.
 */
package competent.groove.feetport.ui.meetings;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class ChooseContactForMeetingActivity_ViewBinding implements Unbinder {
  public ChooseContactForMeetingActivity_ViewBinding(ChooseContactForMeetingActivity target, View view) {
    target.recyclerview = Utils.findRequiredViewAsType(view,
        R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(view,
        R.id.toolbar, "field 'toolbar'", Toolbar.class);

  }

  @Override
  public void unbind() {
  }
}
