package competent.groove.feetport.ui.calender.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.c;

import competent.groove.feetport.R;

import net.steamcrafted.materialiconlib.MaterialIconView;

public class UpcomingAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public UpcomingAdapter$MyViewHolder_ViewBinding(UpcomingAdapter$MyViewHolder target, View source) {
    target.cal_location = c.c(source, R.id.cal_location, "field 'cal_location'", TextView.class);
    target.cal_date = c.c(source, R.id.cal_date, "field 'cal_date'", TextView.class);
    target.cal_time = c.c(source, R.id.cal_time, "field 'cal_time'", TextView.class);
    target.cal_status = c.c(source, R.id.cal_status, "field 'cal_status'", TextView.class);
    target.btn_refresh_leave_status = c.c(source, R.id.btn_refresh_leave_status, "field 'btn_refresh_leave_status'", MaterialIconView.class);
    target.timings_wrapper = c.c(source, R.id.timings_wrapper, "field 'timings_wrapper'", LinearLayout.class);
  }
}
