/*
 * Fills the six fields of UpcomingAdapter$MyViewHolder. Each view ID is found in source, cast to
 * the field's widget type and assigned to the holder. Utils.findRequiredViewAsType throws
 * IllegalStateException naming the field when an ID is absent or has another type, so a row layout
 * missing any of these views fails while the holder is being built.
 */
package competent.groove.feetport.ui.calender.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

import net.steamcrafted.materialiconlib.MaterialIconView;

public class UpcomingAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public UpcomingAdapter$MyViewHolder_ViewBinding(UpcomingAdapter$MyViewHolder target, View source) {
    target.cal_location = Utils.findRequiredViewAsType(source, R.id.cal_location, "field 'cal_location'", TextView.class);
    target.cal_date = Utils.findRequiredViewAsType(source, R.id.cal_date, "field 'cal_date'", TextView.class);
    target.cal_time = Utils.findRequiredViewAsType(source, R.id.cal_time, "field 'cal_time'", TextView.class);
    target.cal_status = Utils.findRequiredViewAsType(source, R.id.cal_status, "field 'cal_status'", TextView.class);
    target.btn_refresh_leave_status = Utils.findRequiredViewAsType(source, R.id.btn_refresh_leave_status, "field 'btn_refresh_leave_status'", MaterialIconView.class);
    target.timings_wrapper = Utils.findRequiredViewAsType(source, R.id.timings_wrapper, "field 'timings_wrapper'", LinearLayout.class);
  }

  /**
   * Clears no fields, so the holder keeps its views after unbind.
   */
  @Override
  public void unbind() {
  }
}
