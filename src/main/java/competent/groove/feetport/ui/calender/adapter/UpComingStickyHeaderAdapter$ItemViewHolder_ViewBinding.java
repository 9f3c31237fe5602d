/*
 * Fills every field of UpComingStickyHeaderAdapter.ItemViewHolder from the row view passed as
 * source. Each ID is looked up, cast to the field's widget type and assigned. Because every lookup
 * is required, Utils.findRequiredViewAsType throws IllegalStateException naming the field as soon
 * as one ID is absent or of another type. The row layout must therefore contain all sixteen IDs,
 * including any it never shows. The fields are assigned in declaration order.
 */
package competent.groove.feetport.ui.calender.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

import net.steamcrafted.materialiconlib.MaterialIconView;

public class UpComingStickyHeaderAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  public UpComingStickyHeaderAdapter$ItemViewHolder_ViewBinding(
      UpComingStickyHeaderAdapter.ItemViewHolder target, View source) {
    // The wrapper is the view the adapter later gives a click listener.
    target.lnr_wrapper_layout = Utils.findRequiredViewAsType(source, R.id.lnr_wrapper_layout, "field 'lnr_wrapper_layout'", LinearLayout.class);
    target.cal_location = Utils.findRequiredViewAsType(source, R.id.cal_location, "field 'cal_location'", TextView.class);
    target.lnr_location = Utils.findRequiredViewAsType(source, R.id.lnr_location, "field 'lnr_location'", LinearLayout.class);
    target.cal_date = Utils.findRequiredViewAsType(source, R.id.cal_date, "field 'cal_date'", TextView.class);
    target.cal_time = Utils.findRequiredViewAsType(source, R.id.cal_time, "field 'cal_time'", TextView.class);
    target.cal_status = Utils.findRequiredViewAsType(source, R.id.cal_status, "field 'cal_status'", TextView.class);
    target.btn_refresh_leave_status = Utils.findRequiredViewAsType(source, R.id.btn_refresh_leave_status, "field 'btn_refresh_leave_status'", MaterialIconView.class);
    target.timings_wrapper = Utils.findRequiredViewAsType(source, R.id.timings_wrapper, "field 'timings_wrapper'", LinearLayout.class);
    // Two sets of in and out timing layouts and texts are looked up separately: one with the 1
    // suffix and one without. Neither set may be left out of the layout.
    target.out_timing_layout1 = Utils.findRequiredViewAsType(source, R.id.out_timing_layout1, "field 'out_timing_layout1'", LinearLayout.class);
    target.in_timing_layout1 = Utils.findRequiredViewAsType(source, R.id.in_timing_layout1, "field 'in_timing_layout1'", LinearLayout.class);
    target.out_timing_layout = Utils.findRequiredViewAsType(source, R.id.out_timing_layout, "field 'out_timing_layout'", LinearLayout.class);
    target.in_timing_layout = Utils.findRequiredViewAsType(source, R.id.in_timing_layout, "field 'in_timing_layout'", LinearLayout.class);
    target.text_in_timings = Utils.findRequiredViewAsType(source, R.id.text_in_timings, "field 'text_in_timings'", TextView.class);
    target.text_out_timings = Utils.findRequiredViewAsType(source, R.id.text_out_timings, "field 'text_out_timings'", TextView.class);
    target.text_in_timings1 = Utils.findRequiredViewAsType(source, R.id.text_in_timings1, "field 'text_in_timings1'", TextView.class);
    target.text_out_timings1 = Utils.findRequiredViewAsType(source, R.id.text_out_timings1, "field 'text_out_timings1'", TextView.class);
  }

  /**
   * Clears no fields, so the holder still points at its views after unbind.
   */
  @Override
  public void unbind() {
  }
}
