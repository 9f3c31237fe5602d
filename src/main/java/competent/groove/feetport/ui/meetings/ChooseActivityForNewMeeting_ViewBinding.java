/*
 * Binds the views of the activity-choice screen to the fields of a ChooseActivityForNewMeeting
 * target. It finds three label TextViews, four Spinners and the toolbar by resource id inside the
 * given root view.
 */
package competent.groove.feetport.ui.meetings;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class ChooseActivityForNewMeeting_ViewBinding implements Unbinder {
  public ChooseActivityForNewMeeting_ViewBinding(ChooseActivityForNewMeeting target, View view) {
    // Each lookup is required: a missing id or a view of another type throws with the quoted field
    // name in the message, so binding fails at once instead of leaving a null field.
    target.default_activity_name = Utils.findRequiredViewAsType(view,
        R.id.default_activity_name, "field 'default_activity_name'", TextView.class);
    target.activity_selector = Utils.findRequiredViewAsType(view,
        R.id.activity_selector, "field 'activity_selector'", Spinner.class);


    target.default_territory_name = Utils.findRequiredViewAsType(view,
        R.id.default_territory_name, "field 'default_territory_name'", TextView.class);
    target.territory_selector = Utils.findRequiredViewAsType(view,
        R.id.territory_selector, "field 'territory_selector'", Spinner.class);

    target.default_state_name = Utils.findRequiredViewAsType(view,
        R.id.default_state_name, "field 'default_state_name'", TextView.class);
    target.state_selector = Utils.findRequiredViewAsType(view,
        R.id.state_selector, "field 'state_selector'", Spinner.class);

    target.toolbar = Utils.findRequiredViewAsType(view,
        R.id.toolbar, "field 'toolbar'", Toolbar.class);

    target.collection_selector = Utils.findRequiredViewAsType(view,
            R.id.collection_selector, "field 'collection_selector'", Spinner.class);

  }

  /**
   * The body is empty, so the fields set in the constructor stay set after unbind is called.
   */
  @Override
  public void unbind() {
  }
}
