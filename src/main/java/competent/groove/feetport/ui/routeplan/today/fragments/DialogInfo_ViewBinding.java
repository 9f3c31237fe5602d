/*
 * Finds the bottom sheet's label and content text views by id and stores them in DialogInfo's
 * fields, so setupDialog can use them right after binding.
 */
package competent.groove.feetport.ui.routeplan.today.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

/**
 * Both ids must exist in bottom_sheet_info, the view setupDialog binds.
 */
public class DialogInfo_ViewBinding implements Unbinder {
  public DialogInfo_ViewBinding(DialogInfo target, View source) {
    target.text_label = Utils.findRequiredViewAsType(source, R.id.text_label, "field 'text_label'", TextView.class);
    target.text_content = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'text_content'", TextView.class);
  }

  /**
   * Clears nothing, so the dialog's fields keep their views.
   */
  @Override
  public void unbind() {
  }
}
