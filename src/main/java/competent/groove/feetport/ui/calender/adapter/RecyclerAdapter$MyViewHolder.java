/*
 * Declares a RecyclerView row holder whose fourteen package-private view fields are annotated for
 * ButterKnife. RecyclerAdapter$MyViewHolder_ViewBinding in the same package assigns these fields;
 * the class has no other state or logic.
 */
package competent.groove.feetport.ui.calender.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import competent.groove.feetport.R;

import net.steamcrafted.materialiconlib.MaterialIconView;

public class RecyclerAdapter$MyViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.lnr_wrapper_layout)
  LinearLayout lnr_wrapper_layout;
  @BindView(R.id.cal_date)
  TextView cal_date;
  @BindView(R.id.cal_time)
  TextView cal_time;
  @BindView(R.id.cal_status)
  TextView cal_status;
  /**
   * The refresh control is typed as MaterialIconView, and its binding casts to that class.
   */
  @BindView(R.id.btn_refresh_leave_status)
  MaterialIconView btn_refresh_leave_status;
  @BindView(R.id.timings_wrapper)
  LinearLayout timings_wrapper;
  @BindView(R.id.out_timing_layout1)
  LinearLayout out_timing_layout1;
  @BindView(R.id.in_timing_layout1)
  LinearLayout in_timing_layout1;
  @BindView(R.id.out_timing_layout)
  LinearLayout out_timing_layout;
  @BindView(R.id.in_timing_layout)
  LinearLayout in_timing_layout;
  @BindView(R.id.text_in_timings)
  TextView text_in_timings;
  @BindView(R.id.text_out_timings)
  TextView text_out_timings;
  @BindView(R.id.text_in_timings1)
  TextView text_in_timings1;
  @BindView(R.id.text_out_timings1)
  TextView text_out_timings1;

  protected RecyclerAdapter$MyViewHolder() {
    super(null);
  }
}
