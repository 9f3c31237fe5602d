/*
 * Shows a list of collections as RecyclerView rows, each showing its collection name. Tapping a
 * row stores that collection's canonical name as the channel id in preferences, then opens
 * BeatPlanContacts with the extra selectedTab set to 3. The list starts empty and setCollections
 * replaces it whole. Both onBindViewHolder and the click handler read that current list, so a list
 * changed any other way leaves the rows out of step until the adapter is notified.
 */
package competent.groove.feetport.ui.dashboard.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.model.ColllectionMetaData;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.newbeatplan.BeatPlanContacts;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import java.util.ArrayList;
import java.util.List;

import net.steamcrafted.materialiconlib.MaterialIconView;

public class CustomerAdapter extends RecyclerView.Adapter<CustomerAdapter.CustomerViewHolder> {

    private Context context;
    List<ColllectionMetaData> collections;
    PrefsDataManager prefsDataManager;

    /**
     * The list starts empty, so getItemCount returns 0 until setCollections is called.
     */
    public CustomerAdapter(Context context, ModifyThemeColour modifyThemeColour, PrefsDataManager prefsDataManager) {
        this.context = context;
        this.prefsDataManager = prefsDataManager;
        collections = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(final CustomerViewHolder viewHolder, final int position) {
        // Only the title is set on each bind; the other bound views keep the state the layout
        // gives them.
        final ColllectionMetaData colllectionMetaData = collections.get(position);
        viewHolder.txtTitle.setText(colllectionMetaData.getCollection_name());

    }

    @Override
    public CustomerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The parent supplies layout params but attachToRoot is false, because RecyclerView
        // attaches the row itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.list_customer_item, viewGroup, false);
        return new CustomerViewHolder(itemView);
    }

    public void setCollections(List<ColllectionMetaData> collections) {
        // Keeps the caller's list by reference; passing null makes the next getItemCount throw a
        // NullPointerException.
        this.collections = collections;
        // Redraws every row rather than working out which rows changed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return collections.size();
    }

    /**
     * An inner, non-static class, so the click handler can reach the adapter's collections,
     * context and prefsDataManager.
     */
    protected class CustomerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtTitle)
        TextView txtTitle;

        @BindView(R.id.uBottomLayout)
        LinearLayout BottomLayout;

        @BindView(R.id.icon)
        MaterialIconView icon;

        @BindView(R.id.lnrBg)
        LinearLayout lnrBg;

        @BindView(R.id.cardHomeBuilderCustomer)
        CardView cardView;

        @BindView(R.id.btnShowAll)
        Button btnShowAll;

        @BindView(R.id.uLinerCenter)
        LinearLayout CenterLayout;

        public CustomerViewHolder(View view) {
            super(view);
            // Fills the @BindView fields; they stay null until this runs.
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Read at click time, not at construction, because the same holder is reused
                    // for different positions.
                    int position = getAdapterPosition();
                    // NO_POSITION comes back while the item's position is pending or removed;
                    // indexing the list with it would throw.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Written before the activity starts, so the preference is already set when
                    // BeatPlanContacts opens.
                    prefsDataManager.setChannelId(collections.get(position).getCanonical_name());
                    Intent intent = new Intent(context, BeatPlanContacts.class);
                    intent.putExtra("selectedTab", 3);
                    context.startActivity(intent);

                }
            });
        }
    }
}
