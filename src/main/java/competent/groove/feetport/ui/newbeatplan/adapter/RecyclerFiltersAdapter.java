/*
 * Lists saved contact filters in a RecyclerView, one FiltersDataModel per row, with a title, a
 * description, an icon chosen from a name, a Default or Custom badge and a select button.
 * configure supplies the list, Activity and listener, and must come before binding because colours
 * and clicks use the last two. setFilters later swaps only the list. Each row reports clicks to
 * the listener as an action string plus the position: "modify", "fvrt" or "open_card".
 */
package competent.groove.feetport.ui.newbeatplan.adapter;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;
import competent.groove.feetport.ui.newbeatplan.b.ItemActionListener;
import competent.groove.feetport.ui.newbeatplan.model.FiltersDataModel;

import java.util.ArrayList;

import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;
import net.steamcrafted.materialiconlib.MaterialIconView;

import timber.log.Timber;

public class RecyclerFiltersAdapter extends RecyclerView.Adapter<RecyclerFiltersAdapter.FiltersViewHolder> {

    /**
     * Empty until configure or setFilters. After that it is the caller's list itself.
     */
    ArrayList<FiltersDataModel> filters = new ArrayList<>();
    Activity activity;
    ItemActionListener listener;

    @Override
    public FiltersViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.contact_filters_row_layout, parent, false);
        FiltersViewHolder titlePlanViewHolder = new FiltersViewHolder(view);
        return titlePlanViewHolder;
    }

    @Override
    public void onBindViewHolder(final FiltersViewHolder holder, final int position) {
        // An uncaught exception in any step below, such as a null auto id, stops the rest of this
        // row's binding. Later views then stay as the recycled holder had them.
        try {
            // Null, empty, or the literal text "null" in any letter case, such as "NULL", gives a
            // blank title.
            if(filters.get(position).getTitle()!=null){
                if(filters.get(position).getTitle().length()!=0){
                    if(!filters.get(position).getTitle().equalsIgnoreCase("null")){
                        holder.text_name.setText(filters.get(position).getTitle());
                    }else {
                        holder.text_name.setText("");
                    }
                }else {
                    holder.text_name.setText("");
                }
            }else {
                holder.text_name.setText("");
            }

            try {
                String icon_name = filters.get(position).getIconName();
                Timber.d("icon_name"+icon_name);
                // Known names pick a fixed icon, matched without regard to case: for example,
                // "connected" gives CONTENT_COPY and "account_star" gives ACCOUNT_STAR. Any other
                // non-empty name gives ACCOUNT. A null or empty name changes nothing, so the icon
                // stays as the recycled holder had it.
                if(icon_name!=null){
                    if(icon_name.length()!=0){
                        if(icon_name.equalsIgnoreCase("connected")){
                            holder.icon_filter.setIcon(MaterialDrawableBuilder.IconValue.CONTENT_COPY);
                        }else if(icon_name.equalsIgnoreCase("new")){
                            holder.icon_filter.setIcon(MaterialDrawableBuilder.IconValue.ACCOUNT);
                        }else if(icon_name.equalsIgnoreCase("account_check")){
                            holder.icon_filter.setIcon(MaterialDrawableBuilder.IconValue.ACCOUNT_CHECK);
                        }else if(icon_name.equalsIgnoreCase("account_settings")){
                            holder.icon_filter.setIcon(MaterialDrawableBuilder.IconValue.ACCOUNT_SETTINGS);
                        }else if(icon_name.equalsIgnoreCase("account_plus")){
                            holder.icon_filter.setIcon(MaterialDrawableBuilder.IconValue.ACCOUNT_PLUS);
                        }else if(icon_name.equalsIgnoreCase("account_star")){
                            holder.icon_filter.setIcon(MaterialDrawableBuilder.IconValue.ACCOUNT_STAR);
                        }else if(icon_name.equalsIgnoreCase("account_search")){
                            holder.icon_filter.setIcon(MaterialDrawableBuilder.IconValue.ACCOUNT_SEARCH);
                        }else if(icon_name.equalsIgnoreCase("account_multiple")){
                            holder.icon_filter.setIcon(MaterialDrawableBuilder.IconValue.ACCOUNT_MULTIPLE);
                        }else if(icon_name.equalsIgnoreCase("account_circle")){
                            holder.icon_filter.setIcon(MaterialDrawableBuilder.IconValue.ACCOUNT_CIRCLE);
                        }else if(icon_name.equalsIgnoreCase("account_switch")){
                            holder.icon_filter.setIcon(MaterialDrawableBuilder.IconValue.ACCOUNT_SWITCH);
                        }else {
                            holder.icon_filter.setIcon(MaterialDrawableBuilder.IconValue.ACCOUNT);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Same blank rule as the title, applied to the description line.
            if(filters.get(position).getDescription()!=null){
                if(filters.get(position).getDescription().length()!=0){
                    if(!filters.get(position).getDescription().equalsIgnoreCase("null")){
                        holder.text_store_name.setText(filters.get(position).getDescription());
                    }else {
                        holder.text_store_name.setText("");
                    }
                }else {
                    holder.text_store_name.setText("");
                }
            }else {
                holder.text_store_name.setText("");
            }


            // An empty auto id marks a Default filter: the badge reads "Default", the modify text
            // is shown and the edit icon is hidden. Any other id marks a Custom filter, with the
            // edit icon shown and no modify text. The select button is visible in both cases.
            if(filters.get(position).getAutoId().length()==0){
                holder.text_stage.setText("Default");
                holder.text_modify.setVisibility(View.VISIBLE);
                holder.btn_action.setVisibility(View.VISIBLE);
                holder.ic_action.setVisibility(View.GONE);
                try {
                    ((GradientDrawable) holder.text_stage.getBackground()).setColor(activity.getResources().getColor(R.color.colorPrimaryTransparent));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else {
                holder.text_stage.setText("Custom");
                holder.text_modify.setVisibility(View.GONE);
                holder.btn_action.setVisibility(View.VISIBLE);
                holder.ic_action.setVisibility(View.VISIBLE);
                try {
                    ((GradientDrawable) holder.text_stage.getBackground()).setColor(activity.getResources().getColor(R.color.colorPrimaryDark));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Selected filters show "Selected" in completedGreenPrimary, and others show "SELECT"
            // in colorPrimary. This reads resources from activity, so configure must have run.
            if (filters.get(position).isAddedToBottom()){
                holder.btn_action.setText("Selected");
                holder.btn_action.setTextColor(activity.getResources().getColor(R.color.completedGreenPrimary));
            }else {
                holder.btn_action.setText("SELECT");
                holder.btn_action.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
            }


            // Sends "modify" with the bound position. Only Custom rows show this icon.
            holder.ic_action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemAction("modify",position);
                }
            });

            // Sends "fvrt" with the position captured at this bind. Exceptions from the listener
            // are printed.
            holder.btn_action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        listener.onItemAction("fvrt",position);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Sends "open_card" for a tap anywhere on the card.
            holder.cardview1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemAction("open_card",position);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Defers to RecyclerView.Adapter, which returns NO_ID, so rows have no stable ids.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * Defers to the base method, which returns 0 for every row, so one layout type is used.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Sets the list, activity and listener and redraws all rows. Call this before any binding.
     */
    public void configure(ArrayList<FiltersDataModel> filters, Activity activity, ItemActionListener listener){
        this.filters = filters;
        this.activity = activity;
        this.listener = listener;
        notifyDataSetChanged();
    }

    /**
     * Swaps only the list and redraws. The activity and listener from configure are kept.
     */
    public void setFilters(ArrayList<FiltersDataModel> filters){
        this.filters = filters;
        notifyDataSetChanged();
    }

    /**
     * Size of the list stored last. A null list passed in makes this throw.
     */
    @Override
    public int getItemCount() {
        return filters.size();
    }

    /**
     * Row views, filled by RecyclerFiltersAdapter$FiltersViewHolder_ViewBinding when the
     * constructor calls ButterKnife.bind.
     */
    public class FiltersViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cardview1)
        CardView cardview1;
        @BindView(R.id.text_stage)
        TextView text_stage;
        @BindView(R.id.text_name)
        TextView text_name;
        @BindView(R.id.text_store_name)
        TextView text_store_name;
        @BindView(R.id.text_modify)
        TextView text_modify;
        @BindView(R.id.btn_action)
        Button btn_action;
        @BindView(R.id.ic_action)
        MaterialIconView ic_action;
        @BindView(R.id.icon_filter)
        MaterialIconView icon_filter;



        public FiltersViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
