/*
 * Fills the eight view fields of NewMeetingStickyAdapter.FiltersViewHolder from an inflated
 * meeting row. Each field is found by its resource id and cast to its widget type. Every lookup is
 * required, so a row layout that lacks any of these ids throws during construction, and the quoted
 * field name labels that error.
 */
package competent.groove.feetport.ui.meetings.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class NewMeetingStickyAdapter$FiltersViewHolder_ViewBinding implements Unbinder {
  public NewMeetingStickyAdapter$FiltersViewHolder_ViewBinding(NewMeetingStickyAdapter.FiltersViewHolder target,
      View source) {
    target.cal_date = Utils.findRequiredViewAsType(source, R.id.cal_date, "field 'cal_date'", TextView.class);
    target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
    target.text_time = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'text_time'", TextView.class);
    target.text_address = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'text_address'", TextView.class);
    target.text_name = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'text_name'", TextView.class);
    target.cardview = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardview'", CardView.class);
    target.text_stage = Utils.findRequiredViewAsType(source, R.id.text_stage, "field 'text_stage'", TextView.class);
    target.btn_action = Utils.findRequiredViewAsType(source, R.id.btn_action, "field 'btn_action'", Button.class);
  }

  /**
   * Does nothing, so the target's fields keep their views after unbind, and calling it again has
   * no effect.
   */
  @Override
  public void unbind() {
  }
}
