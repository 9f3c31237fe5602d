/*
 * Lists customer timeline entries in a RecyclerView, one customer_timeline_row per entry.
 * setTimelines stores the list and refreshes the view. onBindViewHolder fills the date, time and
 * message, hides the top_view on the first row and the bottom_view on the last, and shows an icon
 * with its own colour for the order, call, sms and task types. Each holder finds its views through
 * ButterKnife when it is created.
 */
package competent.groove.feetport.ui.collection.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.collection.model.TimelineViewModel;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import java.util.ArrayList;

import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;
import net.steamcrafted.materialiconlib.MaterialIconView;
import timber.log.Timber;

/**
 * Adapter for the customer timeline list
 */
public class TimelineAdapter
        extends RecyclerView.Adapter<TimelineAdapter.MyViewHolder> {

    /**
     * Null until setTimelines runs. getItemCount treats null as an empty list.
     */
    ArrayList<TimelineViewModel> timelines;

    /**
     * The context is not kept, so the adapter holds no context of its own.
     */
    public TimelineAdapter(Context context) {
    }

    /**
     * Only the list is used. The theme, preferences and data manager arguments are ignored. The
     * list is stored, not copied, so later changes to it show only after another refresh.
     */
    public void setTimelines(ModifyThemeColour themeColour, ArrayList<TimelineViewModel> timelines, PrefsDataManager prefsManager, DataManager dataManager) {
        try {
            this.timelines = timelines;
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onBindViewHolder(final TimelineAdapter.MyViewHolder holder, final int position) {
        try {

            // INVISIBLE keeps the view's space, so rows stay aligned. With 3 entries, row 0 hides
            // top_view, row 2 hides bottom_view and row 1 shows both. A single entry hides both.
            if (position == 0) {
                holder.top_view.setVisibility(View.INVISIBLE);
            } else {
                holder.top_view.setVisibility(View.VISIBLE);
            }

            if (position == (timelines.size() - 1)) {
                holder.bottom_view.setVisibility(View.INVISIBLE);
            } else {
                holder.bottom_view.setVisibility(View.VISIBLE);
            }


            try {
                // Each field is set in its own try, so a failure in one still lets the others
                // bind.
                holder.text_date.setText(timelines.get(position).getDate());
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                holder.text_time.setText(timelines.get(position).getTime());
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                holder.text_message.setText(timelines.get(position).getMessage());
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // The icon is hidden first so that a recycled holder does not keep the last row's
                // icon.
                holder.ic_icon.setVisibility(View.INVISIBLE);
                Timber.d("type   " + timelines.get(position).getType());
                // The type is matched ignoring case. A null or unmatched type sets nothing more,
                // so the icon stays hidden, also on a recycled holder.
                if (timelines.get(position).getType().equalsIgnoreCase("order")) {
                    holder.ic_icon.setIcon(MaterialDrawableBuilder.IconValue.CART);
                    holder.ic_icon.setVisibility(View.VISIBLE);
                    try {
                        // The colour filter needs the icon's background to be a StateListDrawable.
                        // If it is not, the error is printed and the icon is shown without the
                        // colour.
                        StateListDrawable x = (StateListDrawable) holder.ic_icon.getBackground();
                        x.setColorFilter(Color.parseColor("#3e2b7d"), PorterDuff.Mode.SRC);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (timelines.get(position).getType().equalsIgnoreCase("call")) {
                    holder.ic_icon.setIcon(MaterialDrawableBuilder.IconValue.PHONE);
                    holder.ic_icon.setVisibility(View.VISIBLE);
                    try {
                        StateListDrawable x = (StateListDrawable) holder.ic_icon.getBackground();
                        x.setColorFilter(Color.parseColor("#43a047"), PorterDuff.Mode.SRC);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (timelines.get(position).getType().equalsIgnoreCase("sms")) {
                    holder.ic_icon.setIcon(MaterialDrawableBuilder.IconValue.EMAIL);
                    holder.ic_icon.setVisibility(View.VISIBLE);
                    try {
                        StateListDrawable x = (StateListDrawable) holder.ic_icon.getBackground();
                        x.setColorFilter(Color.parseColor("#0d47a1"), PorterDuff.Mode.SRC);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (timelines.get(position).getType().equalsIgnoreCase("task")) {
                    holder.ic_icon.setIcon(MaterialDrawableBuilder.IconValue.RUN);
                    holder.ic_icon.setVisibility(View.VISIBLE);
                    try {
                        StateListDrawable x = (StateListDrawable) holder.ic_icon.getBackground();
                        x.setColorFilter(Color.parseColor("#f57c00"), PorterDuff.Mode.SRC);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // The listener does nothing, so a tap on the card has no effect.
                holder.cardView1.setOnClickListener((View.OnClickListener) v -> {
                });


            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public TimelineAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.customer_timeline_row, parent, false);
        return new TimelineAdapter.MyViewHolder(itemView);
    }


    @Override
    public int getItemCount() {
        // A null list counts as 0 rows.
        return timelines == null ? 0 : timelines.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        //top_view
        @BindView(R.id.top_view)
        public View top_view;
        //bottom_view
        @BindView(R.id.bottom_view)
        View bottom_view;

        @BindView(R.id.ic_icon)
        MaterialIconView ic_icon;
        @BindView(R.id.text_message)
        TextView text_message;

        @BindView(R.id.text_date)
        TextView text_date;

        @BindView(R.id.text_time)
        TextView text_time;

        //cardview1
        @BindView(R.id.cardview1)
        LinearLayout cardView1;

        public MyViewHolder(View view) {
            super(view);
            // itemView is the view passed to super, so the bind searches this row's layout.
            ButterKnife.bind(this, itemView);
        }

    }

}
