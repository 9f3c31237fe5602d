/*
 * Holds the six views of a calendar row for a RecyclerView: the location, date, time and status
 * texts, the refresh icon and the timings container. All six are found once, when the holder is
 * built, so the inflated row must contain every ID.
 */
package competent.groove.feetport.ui.calender.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;

import net.steamcrafted.materialiconlib.MaterialIconView;

/**
 * Fields are filled through UpcomingAdapter$MyViewHolder_ViewBinding, which the constructor binds
 * to the row's item view.
 */
public class UpcomingAdapter$MyViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.cal_location)
    TextView cal_location;

    @BindView(R.id.cal_date)
    TextView cal_date;

    @BindView(R.id.cal_time)
    TextView cal_time;

    @BindView(R.id.cal_status)
    TextView cal_status;

    @BindView(R.id.btn_refresh_leave_status)
    MaterialIconView btn_refresh_leave_status;

    @BindView(R.id.timings_wrapper)
    LinearLayout timings_wrapper;

    /**
     * Protected, so holders can be created only from this package or by subclasses.
     */
    protected UpcomingAdapter$MyViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

}
