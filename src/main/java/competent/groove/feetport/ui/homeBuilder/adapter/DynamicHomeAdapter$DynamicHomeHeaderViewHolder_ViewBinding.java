/*
 * Assigns a header view holder's layout and text fields from a source view through its
 * constructor.
 */
package competent.groove.feetport.ui.homeBuilder.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import competent.groove.feetport.R;
import butterknife.internal.Utils;

public class DynamicHomeAdapter$DynamicHomeHeaderViewHolder_ViewBinding implements Unbinder {
  public DynamicHomeAdapter$DynamicHomeHeaderViewHolder_ViewBinding(DynamicHomeAdapter$DynamicHomeHeaderViewHolder target,
      View source) {
    // rlHeader is looked up before txtHeader, so a missing or mistyped header layout throws before
    // the text is bound, and the error names the field.
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rlHeader, "field 'rlHeader'", RelativeLayout.class);
    target.txtHeader = Utils.findRequiredViewAsType(source, R.id.txtHeader, "field 'txtHeader'", TextView.class);
  }

  /**
   * unbind releases nothing, so both fields keep their views.
   */
  @Override
  public void unbind() {
  }
}
