/*
 * Recycler adapter that renders contact rows from a list of DataModel objects in the
 * beat_plan_contacts_row layout. addData stores the list together with the activity, tap target
 * and action listener, then triggers a full rebind. onBindViewHolder reads those shared fields to
 * fill each row's letter, name, stage, colours, percentage, day counts and distance. It also wires
 * three clickable views that report an action string and the row position to the listener. Until
 * addData runs the list is empty, so no row is bound while the activity, tap target and listener
 * are still null.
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

public class ConnectedAdapter extends RecyclerView.Adapter<ConnectedAdapter.ContactsViewHolder> {


    /**
     * Starts empty, so getItemCount is 0 before addData. addData swaps in the caller's list object
     * itself, not a copy.
     */
    ArrayList<DataModel> dataModels = new ArrayList<>();
    /**
     * Receives "", "contact" or "open_detail_view" with the row position from the three click
     * listeners.
     */
    ItemActionListener actionListener;
    /**
     * Source of the fallback colour resource, and passed to the tap target on the first row.
     */
    Activity activity;
    CustomTapTarget tapTarget;

    /**
     * All four fields are replaced before notifyDataSetChanged, so the rebind uses the new
     * activity, tap target and listener. A null list throws at the size log, before the listener
     * is stored or the view is notified.
     */
    public void addData(CustomTapTarget tapTargets,Activity activitys, ArrayList<DataModel> mdataModels, ItemActionListener actionListeners) {

         activity = activitys;
         tapTarget = tapTargets;
         dataModels = mdataModels;
        Timber.d("modelArrayList addData " + dataModels.size());
        actionListener = actionListeners;


        notifyDataSetChanged();
    }


    /**
     * Works on the row's model at the given position. Any exception not caught by an inner block
     * ends the bind early and is only printed, so the rest of a recycled holder keeps the values
     * from its previous row.
     */
    @Override
    public void onBindViewHolder(final ContactsViewHolder holder, final int position) {

        try {
            Timber.d("modelArrayList dataModelArrayList.get(i).getCol1() "+ dataModels.get(position).getCol1());
            try {
                // charAt(0) throws on a null or empty col1. The catch clears the letter view.
                char firstLetter = dataModels.get(position).getCol1().charAt(0);
                // Appending empty strings turns the char into text, so a name "Alpha" shows "A".
                holder.text_name_letter.setText(firstLetter+""+"");
            } catch (Exception e) {
                holder.text_name_letter.setText("");
                e.printStackTrace();
            }



            // The tour target is anchored to the first row's contacts and actions buttons. It is
            // requested each time position 0 is bound, which can happen again on rebinds and
            // scrolling, and failures are only printed.
            if(position==0){
                try {

                    Timber.d(" BeatPlanContacts taptarget");

                    tapTarget.showNewBeatPlanContactTarget(activity,holder.btn_contacts,holder.btn_actions);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            // String concatenation shows a null name as the text "null".
            holder.text_name.setText(""+dataModels.get(position).getCol1());

            // A non-empty stage shows the stage label and tints with the model's colour. A null or
            // empty stage hides the label and uses colorPrimaryDark, with the same steps in both
            // fallback branches.
            if (dataModels.get(position).getStage() != null) {

                if (dataModels.get(position).getStage().length() != 0) {


                    holder.text_stage.setText(""+dataModels.get(position).getStage());
                    holder.text_stage.setVisibility(View.VISIBLE);




                    // Color.parseColor accepts strings such as "#FF8800" and throws on unparsable
                    // ones. The catch then stops tinting at that step, so views earlier in the
                    // block may be tinted while later ones keep their old colour. mutate() keeps
                    // the changed background from reaching other views that share the drawable.
                    // The casts require a StateListDrawable behind the letter and a
                    // GradientDrawable behind the stage and percentage.
                    try {
                        holder.icon_business.setColor(Color.parseColor(dataModels.get(position).getColor()));
                        holder.icon_created.setColor(Color.parseColor(dataModels.get(position).getColor()));


                        ((StateListDrawable)holder.text_name_letter.getBackground().mutate()) .setColorFilter(Color.parseColor(dataModels.get(position).getColor()), PorterDuff.Mode.SRC);
                        ((GradientDrawable)holder.text_stage.getBackground().mutate()) .setColor(Color.parseColor(dataModels.get(position).getColor()));
                        ((GradientDrawable)holder.text_percentage.getBackground().mutate()) .setColor(Color.parseColor(dataModels.get(position).getColor()));
                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }

                } else {
                    holder.text_stage.setText("");
                    holder.text_stage.setVisibility(View.GONE);



                    try {
                        // Fallback colour for an empty stage; the casts and mutate() follow the
                        // same rules as in the coloured branch.
                        holder.icon_business.setColor(activity.getResources().getColor(R.color.colorPrimaryDark));
                        holder.icon_created.setColor(activity.getResources().getColor(R.color.colorPrimaryDark));


                        ((StateListDrawable)holder.text_name_letter.getBackground().mutate()) .setColorFilter(activity.getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC);
                        ((GradientDrawable)holder.text_stage.getBackground().mutate()) .setColor(activity.getResources().getColor(R.color.colorPrimaryDark));
                        ((GradientDrawable)holder.text_percentage.getBackground().mutate()) .setColor(activity.getResources().getColor(R.color.colorPrimaryDark));
                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }


                }
            } else {
                holder.text_stage.setText("");
                holder.text_stage.setVisibility(View.GONE);


                try {
                    holder.icon_business.setColor( activity.getResources().getColor(R.color.colorPrimaryDark));
                    holder.icon_created.setColor( activity.getResources().getColor(R.color.colorPrimaryDark));


                    ((StateListDrawable)holder.text_name_letter.getBackground().mutate()) .setColorFilter(activity.getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC);
                    ((GradientDrawable)holder.text_stage.getBackground().mutate()) .setColor(activity.getResources().getColor(R.color.colorPrimaryDark));
                    ((GradientDrawable)holder.text_percentage.getBackground().mutate()) .setColor(activity.getResources().getColor(R.color.colorPrimaryDark));
                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }


            // The marker shows only when the distance is non-empty and the brand configuration
            // does not hide distance. A null or empty distance hides it.
            try {
                if (dataModels.get(position).getDistance() != null) {
                    if (dataModels.get(position).getDistance().length() != 0) {
                        if(BrandConfig.isDistanceHidden()) {
                            holder.ic_map_marker.setVisibility(View.GONE);
                        }
                        else {
                            holder.ic_map_marker.setVisibility(View.VISIBLE);
                        }
                    }
                    else {
                        holder.ic_map_marker.setVisibility(View.GONE);
                    }
                }else {
                    holder.ic_map_marker.setVisibility(View.GONE);
                }


            } catch (Exception e) {
                e.printStackTrace();
            }


            // The second column is the store name; a null value shows as "null".
            holder.text_store_name.setText(""+dataModels.get(position).getCol2());

            Timber.d("dataModelArrayList getPercentage_time "+dataModels.get(position).getPercentageTime());

            // A non-empty percentage replaces the no-data label. A null or empty one hides the
            // percentage and shows text_no_data, so exactly one of the two is visible.
            if (dataModels.get(position).getPercentageTime() != null) {

                if (!dataModels.get(position).getPercentageTime().equalsIgnoreCase("")) {

                    Timber.d("dataModelArrayList getPercentage_time if " + dataModels.get(position).getPercentageTime());
                    holder.text_percentage.setText(""+dataModels.get(position).getPercentageTime());
                    holder.text_percentage.setVisibility(View.VISIBLE);
                    holder.text_no_data.setVisibility(View.GONE);
                } else {
                    Timber.d("dataModelArrayList getPercentage_time else " + dataModels.get(position).getPercentageTime());
                    holder.text_percentage.setVisibility(View.GONE);
                    holder.text_no_data.setVisibility(View.VISIBLE);
                }

            } else {
                holder.text_percentage.setVisibility(View.GONE);
                holder.text_no_data.setVisibility(View.VISIBLE);
            }



            // There is no null check here: the created value gets the suffix directly, so 3 shows
            // as "3d ago".
            holder.text_created_date.setText(""+dataModels.get(position).getCreated()+"d ago");

            // The contacted label and its icon are shown or hidden together; a value of "5" reads
            // "5d ago".
            if (dataModels.get(position).getContacted() != null) {

                if (dataModels.get(position).getContacted().length() != 0) {
                    holder.text_contact_date.setText(dataModels.get(position).getContacted()+"d ago");
                    holder.text_contact_date.setVisibility(View.VISIBLE);
                    holder.icon_contacted.setVisibility(View.VISIBLE);
                }else {
                    holder.text_contact_date.setVisibility(View.GONE);
                    holder.icon_contacted.setVisibility(View.GONE);
                }
            } else {
                holder.text_contact_date.setVisibility(View.GONE);
                holder.icon_contacted.setVisibility(View.GONE);
            }

            // The same rule applies to the last-used label and its icon.
            if (dataModels.get(position).getLastUsed() != null) {


                if (dataModels.get(position).getLastUsed().length() != 0) {
                    holder.text_used_date.setText(dataModels.get(position).getLastUsed()+"d ago");
                    holder.text_used_date.setVisibility(View.VISIBLE);
                    holder.icon_used.setVisibility(View.VISIBLE);
                } else {
                    holder.text_used_date.setVisibility(View.GONE);
                    holder.icon_used.setVisibility(View.GONE);
                }
            } else {
                holder.text_used_date.setVisibility(View.GONE);
                holder.icon_used.setVisibility(View.GONE);
            }


            // Visibility here follows only the brand setting, not the data. With distance shown, a
            // null value leaves a visible empty label while the marker above is hidden.
            try {
                if(BrandConfig.isDistanceHidden()) {
                    holder.text_distance.setVisibility(View.GONE);

                }
                else {
                    holder.text_distance.setVisibility(View.VISIBLE);
                    holder.text_distance.setText(dataModels.get(position).getDistance() != null ? dataModels.get(position).getDistance() : "");
                }
            } catch (Exception e) {
                e.printStackTrace();            }



            // Each bind sets fresh listeners that capture this position, so a recycled holder
            // reports the position from its latest bind. The actions button sends an empty action
            // string.
            holder.btn_actions.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        actionListener.onItemAction("",position);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });



            // Reports the "contact" action for this row.
            holder.btn_contacts.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        actionListener.onItemAction("contact",position);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });



            // Tapping anywhere on the card asks for the detail view of this row.
            holder.cardview1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        actionListener.onItemAction("open_detail_view",position);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }




    /**
     * Inflates against the parent to get layout params but does not attach, since the RecyclerView
     * adds the view itself. One layout serves all view types.
     */
    @Override
    public ContactsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.beat_plan_contacts_row, parent, false);

        return new ContactsViewHolder(view);
    }



    @Override
    public int getItemCount() {
        // Reads the list at call time, so changes to the caller's list are counted here, but rows
        // only refresh after a notify call.
        return dataModels.size();
    }


    /**
     * Inner holder whose public and package-private fields are filled by the generated binding
     * class during construction.
     */
    public class ContactsViewHolder extends RecyclerView.ViewHolder {

        public ContactsViewHolder(View itemView) {
            super(itemView);

            // Must run in the constructor so every bound field is set before onBindViewHolder
            // reads it. A view missing from the row layout throws here.
            ButterKnife.bind(this, itemView);
        }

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
        public Button btn_contacts ;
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

    }
}
