/*
 * Fills the six view fields of NewMeetingsDetailsAdapter$FiltersViewHolder from a row view, using
 * one required lookup and typed cast per resource id. A missing id or a view of another type stops
 * construction, and the quoted field name appears in the error. The unbind method does nothing.
 */
package competent.groove.feetport.ui.meetings.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class NewMeetingsDetailsAdapter$FiltersViewHolder_ViewBinding implements Unbinder {
  public NewMeetingsDetailsAdapter$FiltersViewHolder_ViewBinding(
      NewMeetingsDetailsAdapter$FiltersViewHolder target, View source) {
    target.cal_date = Utils.findRequiredViewAsType(source, R.id.cal_date, "field 'cal_date'", TextView.class);
    target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
    target.text_time = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'text_time'", TextView.class);
    target.text_address = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'text_address'", TextView.class);
    target.text_name = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'text_name'", TextView.class);
    target.cardview = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardview'", CardView.class);
  }

  @Override
  public void unbind() {
  }
}
