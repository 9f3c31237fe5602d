/*
 * Binds the toolbar from an inflated layout into an AttendanceDetail's toolbar field through
 * ButterKnife.
 */
package competent.groove.feetport.ui.calender;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class AttendanceDetail_ViewBinding implements Unbinder {
  /**
   * findRequiredViewAsType throws when R.id.toolbar is absent or is not a Toolbar, and the quoted
   * field name appears in that error.
   */
  public AttendanceDetail_ViewBinding(final AttendanceDetail target, View view) {
    // required fields
    target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  /**
   * unbind leaves the toolbar reference on the target in place.
   */
  @Override
  public void unbind() {
  }
}
