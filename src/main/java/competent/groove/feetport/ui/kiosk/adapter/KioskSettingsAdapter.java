/*
 * Shows KioskSettingsModel rows in a RecyclerView, each with the activity name, a territory count,
 * and a letters view tinted with the model's colours. setModels swaps the whole list and redraws
 * it. onCreateViewHolder inflates the row layout, and MyViewHolder binds its views through
 * ButterKnife. onBindViewHolder fills a row and reports taps on it to the LinkClickListener as the
 * row position.
 */
package competent.groove.feetport.ui.kiosk.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;
import competent.groove.feetport.ui.kiosk.model.KioskSettingsModel;
import competent.groove.feetport.ui.notificationCenter.fragments.listener.LinkClickListener;

import java.util.ArrayList;
import timber.log.Timber;

public class KioskSettingsAdapter extends RecyclerView.Adapter<KioskSettingsAdapter.MyViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 before setModels is called; setModels then replaces
     * it with the caller's own list object.
     */
    ArrayList<KioskSettingsModel> models = new ArrayList<>();

    LinkClickListener listener;

    public KioskSettingsAdapter(Activity activity, LinkClickListener listener) {

        this.listener = listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.kiosk_settings_layout, viewGroup, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        try {

            KioskSettingsModel model = models.get(position);

            holder.text_title.setText(model.getActivityName());
            // The territory count is stored as text, so a value of "3" shows as "3 Territories".
            holder.text_heading.setText(model.getTerritoryCounts() + " Territories");

            // The background is cast to StateListDrawable. Any other background type, or a colour
            // string that Color.parseColor rejects, is only logged, and the view keeps its old
            // tint.
            try {
                ((StateListDrawable) holder.text_name.getBackground()).setColorFilter(Color.parseColor(model.getPrimaryDarkColor()),
                        PorterDuff.Mode.SRC);
            } catch (Exception e) {
                e.printStackTrace();
            }

            holder.text_name.setText(model.getFirstLetter());
            // Color.parseColor throws on a null or malformed string. That is only logged, so the
            // click listener below is still set.
            try {
                holder.text_name.setTextColor(Color.parseColor(model.getPrimaryColor()));
            } catch (Exception e) {
                e.printStackTrace();
            }


            holder.lnr_layot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Sends the position captured at bind time as text, so a tap on row 2
                        // sends "2".
                        listener.onLinkClick(position + "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });


        } catch (Exception e) {
            // A failure here, such as a position past the end of the list, leaves the row with
            // whatever the earlier steps already set.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return models.size();
    }


    public void setModels(ArrayList<KioskSettingsModel> modelArrayList) {

        this.models = modelArrayList;
        Timber.d("modelArrayList" + modelArrayList.size());
        // Redraws every row, because no narrower change is reported.
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_title)
        TextView text_title;
        @BindView(R.id.text_heading)
        TextView text_heading;
        @BindView(R.id.text_name)
        TextView text_name;
        @BindView(R.id.lnr_layot)
        LinearLayout lnr_layot;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the four annotated fields through the matching ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
