/*
 * Butter Knife binding for CallFeedbackActivity. The constructor finds each annotated view by id
 * in the source view and assigns it straight to the matching field on the target.
 */
package competent.groove.feetport.ui.tracking_call;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import competent.groove.feetport.R;
import butterknife.internal.Utils;

public class CallFeedbackActivity_ViewBinding implements Unbinder {
  public CallFeedbackActivity_ViewBinding(CallFeedbackActivity target, View source) {
    // findRequiredViewAsType throws if the id is missing or the view is of another type; the
    // quoted field name appears in that error message.
    target.text_notes = Utils.findRequiredViewAsType(source, R.id.text_notes, "field 'text_notes'", EditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.text_state = Utils.findRequiredViewAsType(source, R.id.text_state, "field 'text_state'", TextView.class);
    target.text_name_number = Utils.findRequiredViewAsType(source, R.id.text_name_number, "field 'text_name_number'", TextView.class);
    target.ic_image_view = Utils.findRequiredViewAsType(source, R.id.ic_image_view, "field 'ic_image_view'", ImageView.class);
    target.lnrCallRemarkFields = Utils.findRequiredViewAsType(source, R.id.lnrCallRemarkFields, "field 'lnrCallRemarkFields'", LinearLayout.class);
  }

  @Override
  public void unbind() {
  }
}
