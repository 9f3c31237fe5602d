/*
 * Holds the eight views of a meeting row for a plain RecyclerView adapter. The constructor passes
 * the row to ButterKnife, which fills each annotated field with the view that has the matching
 * resource id. Because the constructor is protected, only code in this package or a subclass can
 * create the holder.
 */
package competent.groove.feetport.ui.meetings.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;

public class NewMeetingsAdapter$FiltersViewHolder extends RecyclerView.ViewHolder {

  @BindView(R.id.cal_date) TextView cal_date;

  @BindView(R.id.text_title) TextView text_title;

  @BindView(R.id.text_time) TextView text_time;

  @BindView(R.id.text_address) TextView text_address;

  @BindView(R.id.text_name) TextView text_name;

  @BindView(R.id.cardview) CardView cardview;

  @BindView(R.id.text_stage) TextView text_stage;

  @BindView(R.id.btn_action) Button btn_action;

  protected NewMeetingsAdapter$FiltersViewHolder(View view) {
    super(view);
    ButterKnife.bind(this, view);
  }
}
