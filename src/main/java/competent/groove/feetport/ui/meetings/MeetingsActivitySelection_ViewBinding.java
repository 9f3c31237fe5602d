/*
 * Finds the seven views by id in source and assigns them to the matching fields of target.
 * findRequiredViewAsType throws if a view is missing or has the wrong type, so a layout without
 * one of these ids fails at bind time.
 */
package competent.groove.feetport.ui.meetings;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class MeetingsActivitySelection_ViewBinding implements Unbinder {
  public MeetingsActivitySelection_ViewBinding(MeetingsActivitySelection target, View source) {
    target.default_activity_name = Utils.findRequiredViewAsType(source, R.id.default_activity_name, "field 'default_activity_name'", TextView.class);
    target.activity_selector = Utils.findRequiredViewAsType(source, R.id.activity_selector, "field 'activity_selector'", Spinner.class);
    target.default_territory_name = Utils.findRequiredViewAsType(source, R.id.default_territory_name, "field 'default_territory_name'", TextView.class);
    target.territory_selector = Utils.findRequiredViewAsType(source, R.id.territory_selector, "field 'territory_selector'", Spinner.class);
    target.default_state_name = Utils.findRequiredViewAsType(source, R.id.default_state_name, "field 'default_state_name'", TextView.class);
    target.state_selector = Utils.findRequiredViewAsType(source, R.id.state_selector, "field 'state_selector'", Spinner.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
  }
}
