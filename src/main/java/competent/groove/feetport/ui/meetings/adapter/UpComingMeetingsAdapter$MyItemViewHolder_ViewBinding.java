/*
 * Fills the nine view fields of UpComingMeetingsAdapter.MyItemViewHolder from an inflated row.
 * Each field is looked up by its resource id and cast to its widget type: the wrapper as a
 * LinearLayout, the card as a CardView, the action as a Button, and the rest as TextViews. Every
 * lookup is required, so a row layout lacking an id throws, and the quoted field name labels the
 * error.
 */
package competent.groove.feetport.ui.meetings.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class UpComingMeetingsAdapter$MyItemViewHolder_ViewBinding implements Unbinder {
  public UpComingMeetingsAdapter$MyItemViewHolder_ViewBinding(UpComingMeetingsAdapter.MyItemViewHolder target,
      View source) {
    target.lnr_wrapper_layout = Utils.findRequiredViewAsType(source, R.id.lnr_wrapper_layout, "field 'lnr_wrapper_layout'", LinearLayout.class);
    target.cal_date = Utils.findRequiredViewAsType(source, R.id.cal_date, "field 'cal_date'", TextView.class);
    target.cardview = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardview'", CardView.class);
    target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
    target.text_time = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'text_time'", TextView.class);
    target.text_address = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'text_address'", TextView.class);
    target.text_name = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'text_name'", TextView.class);
    target.btn_action = Utils.findRequiredViewAsType(source, R.id.btn_action, "field 'btn_action'", Button.class);
    target.text_stage = Utils.findRequiredViewAsType(source, R.id.text_stage, "field 'text_stage'", TextView.class);
  }

  /**
   * Empty, so the target keeps its views after unbinding.
   */
  @Override
  public void unbind() {
  }
}
