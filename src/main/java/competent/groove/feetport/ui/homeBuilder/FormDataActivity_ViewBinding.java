/*
 * Finds framelayout and toolbar in the source view and assigns them to the activity's fields,
 * throwing if either view is missing or of another type. unbind clears nothing, so the fields keep
 * their views afterwards.
 */
package competent.groove.feetport.ui.homeBuilder;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class FormDataActivity_ViewBinding implements Unbinder {
  public FormDataActivity_ViewBinding(FormDataActivity target, View source) {
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'frameLayout'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
  }
}
