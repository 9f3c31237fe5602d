/*
 * Shows a list of contact rows in a RecyclerView, each row built from one DataModel: initial
 * letter, name, store, a stage with a colour, a percentage or a no-data label, day counts and a
 * distance. setData supplies the list together with the Activity, the tap-target helper and the
 * click listener. It must run before rows are bound, because binding reads all four.
 * onBindViewHolder fills a recycled holder from the model at that position and sends button and
 * card clicks to the listener as an action string plus the position. Most steps sit in their own
 * try blocks, so one bad field does not stop the others.
 */
package competent.groove.feetport.ui.newbeatplan.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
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
import competent.groove.feetport.ui.newbeatplan.model.DataModel;
import competent.groove.feetport.utils.BrandConfig;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;

import java.util.ArrayList;

import net.steamcrafted.materialiconlib.MaterialIconView;

import timber.log.Timber;

public class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.ContactsViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 before setData. Afterwards it holds the caller's
     * list itself, and changes the caller makes show up only after a notify call.
     */
    ArrayList<DataModel> models = new ArrayList<>();
    /**
     * Receives every click from a row. It is null until setData, and a click before then ends in a
     * caught NullPointerException.
     */
    ItemActionListener listener;
    /**
     * Used to read fallback colours from resources and passed to the tap target. The colour steps
     * fall into their catch blocks while it is null.
     */
    Activity activity;
    /**
     * Helper that shows the guide on the first row's buttons.
     */
    CustomTapTarget tapTarget;

    /**
     * Replaces all four collaborators at once and redraws every row. The list is stored before its
     * size is logged, so a null list is kept and the call then throws from the log line.
     */
    public void setData(CustomTapTarget tapTarget, Activity activity, ArrayList<DataModel> modelArrayList, ItemActionListener listener) {
        this.activity = activity;
        this.tapTarget = tapTarget;
        this.models = modelArrayList;

        Timber.d("modelArrayList addData " + modelArrayList.size());

        this.listener = listener;
        // Full refresh: every visible row is rebound, which also shows the first row's tap target
        // again.
        notifyDataSetChanged();
    }


    @Override
    public ContactsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself. The parent
        // is still passed so the row's layout params are resolved.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.beat_plan_contacts_row, parent, false);
        ContactsViewHolder vh = new ContactsViewHolder(v);
        return vh;

    }

    @Override
    public void onBindViewHolder(final ContactsViewHolder holder, final int position) {
        // Any exception not caught deeper ends this row's binding at that step. Views not set yet
        // keep what the recycled holder last showed.
        try {
            Timber.d("modelArrayList dataModelArrayList.get(i).getCol1() " + models.get(position).getCol1());

            try {
                // A null or empty name throws here. The inner catch lets the rest of the row bind,
                // and the letter view is cleared.
                Character firstLetter = models.get(position).getCol1().charAt(0);
                holder.text_name_letter.setText(firstLetter + "");
            } catch (Exception e) {
                e.printStackTrace();
                holder.text_name_letter.setText("");
            }

            // Runs on each bind of position 0, so scrolling back to the top calls the tap target
            // again. A null tapTarget or a failure inside it is only printed.
            if (position == 0) {
                try {
                    Timber.d(" BeatPlanContacts taptarget");
                    tapTarget.showNewBeatPlanContactTarget(activity, holder.btn_contacts, holder.btn_actions);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            // Concatenation with "" turns a null name into the text "null". The same holds for the
            // store name and the distance below.
            holder.text_name.setText(models.get(position).getCol1() + "");

            // A non-empty stage shows the label and tints five views with the model colour. A null
            // or empty stage hides the label and uses colorPrimaryDark instead.
            if(models.get(position).getStage() !=null){
                if(models.get(position).getStage().length()!=0){
                    holder.text_stage.setText(models.get(position).getStage()+"");
                    holder.text_stage.setVisibility(View.VISIBLE);

                    try {
                        // Color.parseColor accepts forms like "#RRGGBB" or "#AARRGGBB". A null or
                        // malformed colour throws at the first call, and the views fall back to
                        // colorPrimaryDark.
                        holder.icon_business.setColor(Color.parseColor(models.get(position).getColor()));
                        // mutate() on the backgrounds below gives each view its own drawable
                        // state, so tinting one row's badge does not change other views that share
                        // the same resource. The casts assume the layout gives text_name_letter a
                        // state-list background and the stage and percentage labels a shape
                        // background. Any other type throws ClassCastException into the fallback.
                        holder.icon_created.setColor(Color.parseColor(models.get(position).getColor()));
                        ((StateListDrawable) holder.text_name_letter.getBackground().mutate()).setColorFilter(Color.parseColor(models.get(position).getColor()), PorterDuff.Mode.SRC);
                        ((GradientDrawable) holder.text_stage.getBackground().mutate()).setColor(Color.parseColor(models.get(position).getColor()));
                        ((GradientDrawable) holder.text_percentage.getBackground().mutate()).setColor(Color.parseColor(models.get(position).getColor()));
                    } catch (Exception e) {
                        e.printStackTrace();
                        // The fallback repeats the same five tints with colorPrimaryDark. If that
                        // also fails, for instance with activity null, the views keep their
                        // earlier colours.
                        try {
                            holder.icon_business.setColor(activity.getResources().getColor(R.color.colorPrimaryDark));
                            holder.icon_created.setColor(activity.getResources().getColor(R.color.colorPrimaryDark));
                            ((StateListDrawable) holder.text_name_letter.getBackground().mutate()).setColorFilter(activity.getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC);
                            ((GradientDrawable) holder.text_stage.getBackground().mutate()).setColor(activity.getResources().getColor(R.color.colorPrimaryDark));
                            ((GradientDrawable) holder.text_percentage.getBackground().mutate()).setColor(activity.getResources().getColor(R.color.colorPrimaryDark));
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                }else {
                    holder.text_stage.setText("");
                    holder.text_stage.setVisibility(View.GONE);

                    try {
                        holder.icon_business.setColor(activity.getResources().getColor(R.color.colorPrimaryDark));
                        holder.icon_created.setColor(activity.getResources().getColor(R.color.colorPrimaryDark));
                        ((StateListDrawable) holder.text_name_letter.getBackground().mutate()).setColorFilter(activity.getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC);
                        ((GradientDrawable) holder.text_stage.getBackground().mutate()).setColor(activity.getResources().getColor(R.color.colorPrimaryDark));
                        ((GradientDrawable) holder.text_percentage.getBackground().mutate()).setColor(activity.getResources().getColor(R.color.colorPrimaryDark));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }else {
                holder.text_stage.setText("");
                holder.text_stage.setVisibility(View.GONE);

                try {
                    holder.icon_business.setColor(activity.getResources().getColor(R.color.colorPrimaryDark));
                    holder.icon_created.setColor(activity.getResources().getColor(R.color.colorPrimaryDark));
                    ((StateListDrawable) holder.text_name_letter.getBackground().mutate()).setColorFilter(activity.getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC);
                    ((GradientDrawable) holder.text_stage.getBackground().mutate()).setColor(activity.getResources().getColor(R.color.colorPrimaryDark));
                    ((GradientDrawable) holder.text_percentage.getBackground().mutate()).setColor(activity.getResources().getColor(R.color.colorPrimaryDark));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            try {
                // The marker shows only when the distance is non-empty and
                // BrandConfig.isBmOnMove() is false. For example, distance "2.5" with the flag
                // false shows it, while distance "" always hides it.
                if(models.get(position).getDistance()!=null){
                    if(models.get(position).getDistance().length()!=0){
                        if (BrandConfig.isBmOnMove()){
                            holder.ic_map_marker.setVisibility(View.GONE);
                        }else {
                            holder.ic_map_marker.setVisibility(View.VISIBLE);
                        }
                    }else {
                        holder.ic_map_marker.setVisibility(View.GONE);
                    }
                }else {
                    holder.ic_map_marker.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            holder.text_store_name.setText(models.get(position).getCol2() + "");
            Timber.d("dataModelArrayList getPercentage_time " + models.get(position).getPercentageTime());
            // Exactly one of text_percentage and text_no_data is visible. A non-empty value such
            // as "40%" shows the value, while null or "" shows the no-data label. equalsIgnoreCase
            // with "" matches only the empty string.
            if (models.get(position).getPercentageTime()!=null){
                if(!models.get(position).getPercentageTime().equalsIgnoreCase("")){
                    Timber.d("dataModelArrayList getPercentage_time if " + models.get(position).getPercentageTime());

                    holder.text_percentage.setText("" +models.get(position).getPercentageTime());
                    holder.text_percentage.setVisibility(View.VISIBLE);
                    holder.text_no_data.setVisibility(View.GONE);
                }else {
                    Timber.d("dataModelArrayList getPercentage_time else " + models.get(position).getPercentageTime());
                    holder.text_percentage.setVisibility(View.GONE);
                    holder.text_no_data.setVisibility(View.VISIBLE);
                }
            }else {
                holder.text_percentage.setVisibility(View.GONE);
                holder.text_no_data.setVisibility(View.VISIBLE);
            }

            // Always shown: a created value of "3" reads "3d ago", and null reads "nulld ago".
            holder.text_created_date.setText(models.get(position).getCreated()+"d ago");

            // The date and its icon are shown or hidden together; both hide when the value is null
            // or empty.
            if(models.get(position).getContacted()!=null){
                if(models.get(position).getContacted().length()!=0){
                    holder.text_contact_date.setText(models.get(position).getContacted()+"d ago");
                    holder.text_contact_date.setVisibility(View.VISIBLE);
                    holder.icon_contacted.setVisibility(View.VISIBLE);
                }else {
                    holder.text_contact_date.setVisibility(View.GONE);
                    holder.icon_contacted.setVisibility(View.GONE);
                }
            }else {
                holder.text_contact_date.setVisibility(View.GONE);
                holder.icon_contacted.setVisibility(View.GONE);
            }

            // Same rule as the contacted date, applied to the last-used date and its icon.
            if(models.get(position).getLastUsed()!=null){
                if(models.get(position).getLastUsed().length()!=0){
                    holder.text_used_date.setText(models.get(position).getLastUsed()+"d ago");
                    holder.text_used_date.setVisibility(View.VISIBLE);
                    holder.icon_used.setVisibility(View.VISIBLE);
                }else {
                    holder.text_used_date.setVisibility(View.GONE);
                    holder.icon_used.setVisibility(View.GONE);
                }
            }else {
                holder.text_used_date.setVisibility(View.GONE);
                holder.icon_used.setVisibility(View.GONE);
            }
            try {
                // Unlike the marker, the distance text depends only on the brand flag. With the
                // flag false it is shown even when empty, and a null distance reads "null".
                if(BrandConfig.isBmOnMove()){
                    holder.text_distance.setVisibility(View.GONE);
                }else {
                    holder.text_distance.setVisibility(View.VISIBLE);
                    holder.text_distance.setText(""+models.get(position).getDistance());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // New listeners replace the ones from the holder's previous bind. Each captures the
            // position at bind time and sends an action string: "" for the actions button,
            // "contact" for the contacts button and "open_detail_view" for the card.
            holder.btn_actions.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        listener.onItemAction("",position);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            holder.btn_contacts.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        listener.onItemAction("contact",position);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            holder.cardview1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        listener.onItemAction("open_detail_view",position);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Size of whatever list setData stored last.
     */
    @Override
    public int getItemCount() {
        return models.size();
    }

    /**
     * Holds the row's views. Each annotated field is filled by the matching _ViewBinding class,
     * which can reach the package-private fields because it lives in the same package.
     */
    public class ContactsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_name_letter)
        public TextView text_name_letter;
        @BindView(R.id.cardview1)
        CardView cardview1;
        @BindView(R.id.text_name)
        public TextView text_name;
        @BindView(R.id.text_stage)
        public TextView text_stage;
        @BindView(R.id.text_store_name)
        public TextView text_store_name;
        @BindView(R.id.text_percentage)
        public TextView text_percentage;
        @BindView(R.id.text_created_date)
        public TextView text_created_date;
        @BindView(R.id.text_contact_date)
        public TextView text_contact_date;
        @BindView(R.id.text_used_date)
        public TextView text_used_date;
        @BindView(R.id.btn_contacts)
        public Button btn_contacts;
        @BindView(R.id.btn_actions)
        public Button btn_actions;
        @BindView(R.id.text_distance)
        public TextView text_distance;

        @BindView(R.id.icon_created)
        MaterialIconView icon_created;
        @BindView(R.id.icon_business)
        MaterialIconView icon_business;
        @BindView(R.id.icon_used)
        MaterialIconView icon_used;
        @BindView(R.id.icon_contacted)
        MaterialIconView icon_contacted;
        @BindView(R.id.ic_map_marker)
        MaterialIconView ic_map_marker;

        @BindView(R.id.text_no_data)
        TextView text_no_data;
        public ContactsViewHolder(View itemView) {
            super(itemView);
            // Throws if the row layout lacks any bound id, so beat_plan_contacts_row must keep all
            // of them.
            ButterKnife.bind(this, itemView);
        }
    }
}
