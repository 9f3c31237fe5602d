/*
 * Finds the thirteen views of a NewMeetingsDetailActivity by resource id in the inflated layout
 * and stores each one, cast to its field type, on the activity. No listeners are attached, because
 * the screen only displays values.
 */
package competent.groove.feetport.ui.meetings;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class NewMeetingsDetailActivity_ViewBinding implements Unbinder {
  public NewMeetingsDetailActivity_ViewBinding(NewMeetingsDetailActivity target, View source) {
    // Each lookup is required, so a missing id or a view of another type throws with the quoted
    // field name in the message, and no field is left null once the constructor returns.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.t_value_activity = Utils.findRequiredViewAsType(source, R.id.t_value_activity, "field 't_value_activity'", TextView.class);
    target.t_value_title = Utils.findRequiredViewAsType(source, R.id.t_value_title, "field 't_value_title'", TextView.class);
    target.t_value_date = Utils.findRequiredViewAsType(source, R.id.t_value_date, "field 't_value_date'", TextView.class);
    target.t_value_time_from = Utils.findRequiredViewAsType(source, R.id.t_value_time_from, "field 't_value_time_from'", TextView.class);
    target.t_value_time_to = Utils.findRequiredViewAsType(source, R.id.t_value_time_to, "field 't_value_time_to'", TextView.class);
    target.t_value_location = Utils.findRequiredViewAsType(source, R.id.t_value_location, "field 't_value_location'", TextView.class);
    target.t_value_contact = Utils.findRequiredViewAsType(source, R.id.t_value_contact, "field 't_value_contact'", TextView.class);
    target.t_value_team = Utils.findRequiredViewAsType(source, R.id.t_value_team, "field 't_value_team'", TextView.class);
    target.t_value_video = Utils.findRequiredViewAsType(source, R.id.t_value_video, "field 't_value_video'", TextView.class);
    target.t_value_attachment = Utils.findRequiredViewAsType(source, R.id.t_value_attachment, "field 't_value_attachment'", TextView.class);
    target.t_value_description = Utils.findRequiredViewAsType(source, R.id.t_value_description, "field 't_value_description'", TextView.class);
    target.t_value_reminder = Utils.findRequiredViewAsType(source, R.id.t_value_reminder, "field 't_value_reminder'", TextView.class);
  }

  /**
   * Releases nothing; the fields set in the constructor remain assigned after this call.
   */
  @Override
  public void unbind() {
  }
}
