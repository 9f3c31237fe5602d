package competent.groove.feetport.ui.meetings.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.b.c;

import competent.groove.feetport.R;

public class NewMeetingStickyAdapter$FiltersViewHolder_ViewBinding implements Unbinder {
  public NewMeetingStickyAdapter$FiltersViewHolder_ViewBinding(NewMeetingStickyAdapter.FiltersViewHolder target,
      View source) {
    target.cal_date = c.c(source, R.id.cal_date, "field 'cal_date'", TextView.class);
    target.text_title = c.c(source, R.id.text_title, "field 'text_title'", TextView.class);
    target.text_time = c.c(source, R.id.text_time, "field 'text_time'", TextView.class);
    target.text_address = c.c(source, R.id.text_address, "field 'text_address'", TextView.class);
    target.text_name = c.c(source, R.id.text_name, "field 'text_name'", TextView.class);
    target.cardview = c.c(source, R.id.cardview, "field 'cardview'", CardView.class);
    target.text_stage = c.c(source, R.id.text_stage, "field 'text_stage'", TextView.class);
    target.btn_action = c.c(source, R.id.btn_action, "field 'btn_action'", Button.class);
  }
}
