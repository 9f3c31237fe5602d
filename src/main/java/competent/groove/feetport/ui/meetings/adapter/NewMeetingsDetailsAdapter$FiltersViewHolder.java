/*
 * Holds six views of a meeting detail row: date, title, time, address, name and card, with no
 * stage label or action button. ButterKnife fills the annotated fields from the row in the
 * constructor.
 */
package competent.groove.feetport.ui.meetings.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;

public class NewMeetingsDetailsAdapter$FiltersViewHolder extends RecyclerView.ViewHolder {

  @BindView(R.id.cal_date) TextView cal_date;

  @BindView(R.id.text_title) TextView text_title;

  @BindView(R.id.text_time) TextView text_time;

  @BindView(R.id.text_address) TextView text_address;

  @BindView(R.id.text_name) TextView text_name;

  @BindView(R.id.cardview) CardView cardview;

  protected NewMeetingsDetailsAdapter$FiltersViewHolder(View view) {
    super(view);
    ButterKnife.bind(this, view);
  }
}
