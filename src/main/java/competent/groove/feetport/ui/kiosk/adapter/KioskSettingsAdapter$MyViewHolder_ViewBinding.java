/*
 * Looks up the four views of one kiosk settings row by id and stores them in the matching
 * MyViewHolder fields, so that ButterKnife.bind can fill the holder.
 */
package competent.groove.feetport.ui.kiosk.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class KioskSettingsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Each lookup throws if the id is absent or the view is of another type, and the message names
   * the field.
   */
  public KioskSettingsAdapter$MyViewHolder_ViewBinding(KioskSettingsAdapter.MyViewHolder target,
      View source) {
    target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
    target.text_heading = Utils.findRequiredViewAsType(source, R.id.text_heading, "field 'text_heading'", TextView.class);
    target.text_name = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'text_name'", TextView.class);
    target.lnr_layot = Utils.findRequiredViewAsType(source, R.id.lnr_layot, "field 'lnr_layot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
  }
}
