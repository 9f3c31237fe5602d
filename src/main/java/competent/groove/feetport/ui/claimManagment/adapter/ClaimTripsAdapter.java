/*
 * Binds a list of claim trips into row views, styling each row by its stage and, at stage 5, by
 * its status. Every button or row tap goes to a TripActionListener as a trip id plus an action
 * key. setData must run before rows bind: it supplies the trips, the activity used for resources,
 * the theme colours, the listener and five flags that show or hide expense-category counters on
 * every row alike. onCreateViewHolder inflates one row layout, TripViewHolder caches its views and
 * onBindViewHolder fills them. When a step inside its own try block fails, the stack trace is
 * printed and binding continues; a failure outside those blocks ends binding of that row.
 */
package competent.groove.feetport.ui.claimManagment.adapter;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.model.ClaimTrips;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.FormMediaCounts;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import java.util.ArrayList;

import net.steamcrafted.materialiconlib.MaterialIconView;
import timber.log.Timber;

public class ClaimTripsAdapter  extends RecyclerView.Adapter<ClaimTripsAdapter.TripViewHolder>  {
    /**
     * Rows to show; empty until setData replaces it, and getItemCount reports its size.
     */
    ArrayList<ClaimTrips> trips = new ArrayList<>();
    Activity activity;
    /**
     * Adapter-wide switches for the five category counters; each applies to every row, not per
     * trip.
     */
    boolean travelVisible,
            fuelVisible,
            foodVisible,
            stayVisible,
            othersVisible;
    ModifyThemeColour themeColour;
    /**
     * Receives every action. onAction gets the trip id and a key among "conversation", "flagged",
     * "retry", "cancel", "edit" and "send", plus the destinations label for "edit".
     */
    TripActionListener listener;


    @Override
    public void onBindViewHolder(final TripViewHolder holder, final int position) {
        try {
            // Each trip is read by the position passed in, and most click handlers below capture
            // this same position when they look up the trip id.
            holder.fromPlace.setText(trips.get(position).getFrom_destination());
            holder.toPlace.setText(trips.get(position).getTo_destination());
            String formatFromDate = "";
            String formatToDate = "";
            String ARROW = " \u2192 ";
            String arrow_formatted = "";
            // If formatShortDate or enlargeText throws, dateText is not set during this bind.
            try {
                formatFromDate = DateUtils.formatShortDate(trips.get(position).getFrom_date());
                formatToDate= DateUtils.formatShortDate(trips.get(position).getTo_date());
                arrow_formatted = FormMediaCounts.enlargeText(ARROW);

                try {
                    // A trip whose two formatted dates match shows one date; otherwise the row
                    // shows from date, enlarged arrow, to date.
                    if (formatFromDate.equalsIgnoreCase(formatToDate)) {
                        holder.dateText.setText(""+formatFromDate);
                    }else {
                        holder.dateText.setText(formatFromDate + arrow_formatted + formatToDate);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    // Falls back to the range form when the comparison throws.
                    holder.dateText.setText(formatFromDate + arrow_formatted + formatToDate);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // Visibility comes from the setData flags, so all rows show the same counters, and
                // GONE removes a layout from the row's measurement.
                if (travelVisible){
                    holder.travelLayout.setVisibility(View.VISIBLE);
                }else {
                    holder.travelLayout.setVisibility(View.GONE);
                }

                if (fuelVisible){
                    holder.fuelLayout.setVisibility(View.VISIBLE);
                }else {
                    holder.fuelLayout.setVisibility(View.GONE);
                }

                if (foodVisible){
                    holder.foodLayout.setVisibility(View.VISIBLE);
                }else {
                    holder.foodLayout.setVisibility(View.GONE);
                }

                if (othersVisible){
                    holder.othersLayout.setVisibility(View.VISIBLE);
                }else {
                    holder.othersLayout.setVisibility(View.GONE);
                }

                if (stayVisible){
                    holder.stayLayout.setVisibility(View.VISIBLE);
                }else {
                    holder.stayLayout.setVisibility(View.GONE);
                }
            }catch (Exception e){
                e.printStackTrace();
            }


            // The empty-string prefix passes text rather than an int to setText, which would
            // otherwise treat the number as a string resource id.
            holder.travelCount.setText(""+trips.get(position).getTravel_counts());
            holder.foodCount.setText(""+trips.get(position).getFood_counts());
            holder.othersCount.setText(""+trips.get(position).getOther_counts());
            holder.stayCount.setText(""+trips.get(position).getStay_counts());
            holder.fuelCount.setText(""+trips.get(position).getFuel_counts());

            // Stage 5 rows use the trip's status as the edit button label, and the status then
            // decides whether that button stays active.
            if (trips.get(position).getStage() == 5){

                // The cast requires the date view's background to be a GradientDrawable; otherwise
                // binding of the row stops in the outer catch.
                GradientDrawable shape = (GradientDrawable) holder.dateText.getBackground();
                shape.setColor(themeColour.getPrimaryDarkColorInt());
                holder.dateText.setTextColor(themeColour.getPrimaryColorInt());
                holder.contentWrapper.setBackgroundColor(activity.getResources().getColor(R.color.colorGreyBg));
                holder.editButton.setText(""+trips.get(position).getStatus());
                holder.editButton.setVisibility(View.VISIBLE);
                holder.editButton.setTextColor(activity.getResources().getColor(R.color.completedGreenPrimaryDark));
                holder.submitButton.setVisibility(View.GONE);

                shape = (GradientDrawable) holder.actionIcon.getBackground();
                shape.setColor(themeColour.getPrimaryColorInt());
                holder.actionIcon.setColor(themeColour.getPrimaryDarkColorInt());
                // The conversation icon is hidden for stage 5 rows.
                holder.actionIcon.setVisibility(View.GONE);
                Timber.d("onConversation click trip_id adapter 111 " +  trips.get(position).getStatus() +   " place " + trips.get(position).getTo_destination());
                try {
                    holder.actionIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Timber.d("onConversation click trip_id adapter on click");
                            listener.onAction(trips.get(position).getId() , "conversation" , "");
                        }
                    });
                }catch (Exception e){
                    e.printStackTrace();
                }
                try {

                    // Approved, Partially Approved and Rejected, compared ignoring case, all hide
                    // the flagged note and disable the button with greyed text, keeping the status
                    // label set above.
                    if(trips.get(position).getStatus().equalsIgnoreCase("Approved")){
                        holder.flaggedDesc.setVisibility(View.GONE);
                        holder.editButton.setEnabled(false);
                        holder.editButton.setTextColor(activity.getResources().getColor(R.color.colorDisable));
                    }else if(trips.get(position).getStatus().equalsIgnoreCase("Partially Approved")){
                        holder.flaggedDesc.setVisibility(View.GONE);
                        holder.editButton.setEnabled(false);
                        holder.editButton.setTextColor(activity.getResources().getColor(R.color.colorDisable));
                    }else  if(trips.get(position).getStatus().equalsIgnoreCase("Rejected")){
                        holder.flaggedDesc.setVisibility(View.GONE);
                        holder.editButton.setEnabled(false);
                        holder.editButton.setTextColor(activity.getResources().getColor(R.color.colorDisable));
                    }else if(trips.get(position).getStatus().equalsIgnoreCase("Flagged")){
                        holder.flaggedDesc.setVisibility(View.VISIBLE);
                        holder.editButton.setText(""+activity.getResources().getString(R.string.text_edit));
                        holder.editButton.setEnabled(true);
                        holder.editButton.setTextColor(activity.getResources().getColor(R.color.completedGreenPrimaryDark));
                        try {
                            holder.editButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    try {
                                        listener.onAction(trips.get(position).getId() , "flagged" , "");
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }

                                }
                            });
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    else {
                        // Any other status keeps its own text as a disabled label; these lines
                        // read the trip through getAdapterPosition rather than position.
                        Timber.d("onConversation click trip_id adapter 111 222 " +  trips.get(holder.getAdapterPosition()).getStatus() +   " place " + trips.get(position).getTo_destination());
                        holder.flaggedDesc.setVisibility(View.GONE);
                        holder.editButton.setText(""+trips.get(holder.getAdapterPosition()).getStatus());
                        holder.editButton.setEnabled(false);
                        holder.editButton.setTextColor(activity.getResources().getColor(R.color.colorDisable));
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }

                try {
                    // A non-zero approved value puts the approved figure in amount and the claimed
                    // amount in approvedAmount. For example, approved 1200.5 with amount 1500
                    // shows rupeePrefix+"1200.50" and rupeePrefix+"1500.00". With 0, amount shows
                    // 1500.00 and approvedAmount is blank. "%.2f" follows the default locale's
                    // decimal separator.
                    if (trips.get(holder.getAdapterPosition()).getApproved_value() != 0){
                        String value = String.format("%.2f", (trips.get(holder.getAdapterPosition()).getApproved_value()));
                        String value1 = String.format("%.2f", (trips.get(holder.getAdapterPosition()).getAmount()));
                        holder.amount.setText(AppConstants.rupeePrefix+value);
                        holder.approvedAmount.setText(AppConstants.rupeePrefix+value1);
                    }else{
                        String value = String.format("%.2f", (trips.get(holder.getAdapterPosition()).getAmount()));
                        holder.amount.setText(AppConstants.rupeePrefix+value);
                        holder.approvedAmount.setText("");
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
            else if (trips.get(position).getStage() == 2
                    || trips.get(position).getStage() == 3) {

                GradientDrawable shape = (GradientDrawable) holder.dateText.getBackground();
                shape.setColor(themeColour.getPrimaryDarkColorInt());
                holder.dateText.setTextColor(themeColour.getPrimaryColorInt());
                holder.flaggedDesc.setVisibility(View.GONE);
                holder.contentWrapper.setBackgroundColor(themeColour.getPrimaryDarkColorInt());
                holder.editButton.setText(""+activity.getResources().getString(R.string.retry_sync));
                holder.editButton.setTextColor(activity.getResources().getColor(R.color.colorRed));
                holder.editButton.setEnabled(true);
                if (trips.get(position).getStage() == 3){
                    holder.editButton.setVisibility(View.VISIBLE);
                }else {
                    holder.editButton.setVisibility(View.INVISIBLE);
                }

                // The submit button is labelled cancel_sync and wired to "cancel", but it stays
                // GONE at these stages.
                holder.submitButton.setVisibility(View.GONE);
                holder.submitButton.setText(""+activity.getResources().getString(R.string.cancel_sync));
                holder.submitButton.setTextColor(activity.getResources().getColor(R.color.completedGreenPrimaryDark));
                shape = (GradientDrawable) holder.actionIcon.getBackground();
                shape.setColor(themeColour.getPrimaryColorInt());
                holder.actionIcon.setColor(themeColour.getPrimaryDarkColorInt());
                holder.actionIcon.setVisibility(View.VISIBLE);

                try {
                    // The same amount rule as stage 5 applies here.
                    if (trips.get(holder.getAdapterPosition()).getApproved_value() != 0){
                        String value = String.format("%.2f", (trips.get(holder.getAdapterPosition()).getApproved_value()));
                        String value1 = String.format("%.2f", (trips.get(holder.getAdapterPosition()).getAmount()));
                        holder.amount.setText(AppConstants.rupeePrefix+value);
                        holder.approvedAmount.setText(AppConstants.rupeePrefix+value1);
                    }else{
                        String value = String.format("%.2f", (trips.get(holder.getAdapterPosition()).getAmount()));
                        holder.amount.setText(AppConstants.rupeePrefix+value);
                        holder.approvedAmount.setText("");
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                try {
                    holder.editButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            listener.onAction(trips.get(position).getId() , "retry" , "");
                        }
                    });
                }catch (Exception e){
                    e.printStackTrace();
                }

                try {
                    holder.submitButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            listener.onAction(trips.get(position).getId() , "cancel" ,"");
                        }
                    });
                }catch (Exception e){
                    e.printStackTrace();
                }
                try {
                    holder.actionIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            listener.onAction(trips.get(position).getId() , "conversation" , "");
                        }
                    });
                }catch (Exception e){
                    e.printStackTrace();
                }

            } else {

                // All other stages show edit and send buttons, hide the conversation icon and
                // flagged note, and show only the claimed amount.
                GradientDrawable shape = (GradientDrawable) holder.dateText.getBackground();
                shape.setColor(themeColour.getPrimaryDarkColorInt());
                holder.dateText.setTextColor(themeColour.getPrimaryColorInt());
                holder.contentWrapper.setBackgroundColor(activity.getResources().getColor(R.color.colorGreyBg));
                holder.editButton.setText(""+activity.getResources().getString(R.string.text_edit));
                holder.editButton.setTextColor(activity.getResources().getColor(R.color.colorPrimaryDark));
                holder.editButton.setVisibility(View.VISIBLE);
                holder.editButton.setEnabled(true);
                holder.actionIcon.setVisibility(View.GONE);
                holder.submitButton.setVisibility(View.VISIBLE);
                holder.flaggedDesc.setVisibility(View.GONE);
                shape = (GradientDrawable) holder.actionIcon.getBackground();
                shape.setColor(themeColour.getPrimaryColorInt());
                holder.actionIcon.setColor(themeColour.getPrimaryDarkColorInt());

                try {
                    holder.editButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String destinations = "";
                            try {
                                String ARROW = " \u2192 ";
                                String arrow_formatted = FormMediaCounts.enlargeText(ARROW);
                                // The label is the from place alone when both places match
                                // ignoring case, else from, enlarged arrow and to; for example,
                                // Pune and Mumbai give Pune, arrow, Mumbai. If building it throws,
                                // an empty label is sent.
                                destinations = trips.get(holder.getAdapterPosition()).getFrom_destination().equalsIgnoreCase(trips.get(holder.getAdapterPosition()).getTo_destination()) ?
                                        trips.get(holder.getAdapterPosition()).getFrom_destination() :  trips.get(holder.getAdapterPosition()).getFrom_destination().concat(arrow_formatted).concat(trips.get(holder.getAdapterPosition()).getTo_destination());
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            // The id comes from the bound position, while the label above used
                            // getAdapterPosition.
                            listener.onAction(trips.get(position).getId() , "edit" ,""+destinations);
                        }
                    });
                }catch (Exception e){
                    e.printStackTrace();
                }

                try {
                    holder.submitButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            listener.onAction(trips.get(position).getId() , "send" ,"");
                        }
                    });
                }catch (Exception e){
                    e.printStackTrace();
                }


                try {
                    String value = String.format("%.2f", (trips.get(holder.getAdapterPosition()).getAmount()));
                    holder.amount.setText(AppConstants.rupeePrefix+value);
                    holder.approvedAmount.setText("");
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            try {
                // Tapping anywhere on the row sends "edit" at every stage, including stage 5 and
                // syncing rows, with the same destinations rule as the edit button.
                holder.wrapper.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String destinations = "";
                        try {
                            String ARROW = " \u2192 ";
                            String arrow_formatted = FormMediaCounts.enlargeText(ARROW);
                            destinations = trips.get(holder.getAdapterPosition()).getFrom_destination().equalsIgnoreCase(trips.get(holder.getAdapterPosition()).getTo_destination()) ?
                                    trips.get(holder.getAdapterPosition()).getFrom_destination() :  trips.get(holder.getAdapterPosition()).getFrom_destination().concat(arrow_formatted).concat(trips.get(holder.getAdapterPosition()).getTo_destination());
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        listener.onAction(trips.get(position).getId() , "edit" ,""+destinations);
                    }
                });
            }catch (Exception e){
                e.printStackTrace();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public ClaimTripsAdapter.TripViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflates without attaching, because RecyclerView adds the row itself; one layout serves
        // all rows since getItemViewType keeps the default type.
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.content_claims_trip_row, viewGroup, false);

        TripViewHolder vh = new TripViewHolder(v);
        return vh;
    }

    /**
     * Looks up the row's views once so binding avoids repeated findViewById. Every id must exist
     * in content_claims_trip_row, or its field stays null and the binding steps that use it fail.
     */
    public static class TripViewHolder extends RecyclerView.ViewHolder {

        public TextView
                fromPlace, toPlace,
                travelCount, fuelCount,
                foodCount, stayCount, othersCount,dateText,amount;
        public LinearLayout wrapper;
        public Button editButton , submitButton;
        public MaterialIconView actionIcon;
        public TextView approvedAmount,flaggedDesc;
        public LinearLayout travelLayout , fuelLayout , stayLayout , foodLayout , othersLayout;
        LinearLayout contentWrapper;

        public TripViewHolder(final View v) {
            super(v);
            fromPlace = v.findViewById(R.id.et_place_from);
            toPlace = v.findViewById(R.id.et_place_to);
            dateText = v.findViewById(R.id.date);
            travelCount = v.findViewById(R.id.text_travel_counts);
            fuelCount = v.findViewById(R.id.text_fuel_counts);
            foodCount = v.findViewById(R.id.text_food_counts);
            stayCount = v.findViewById(R.id.text_stay_counts);
            othersCount = v.findViewById(R.id.text_others_counts);
            amount = v.findViewById(R.id.text_amount);
            wrapper = v.findViewById(R.id.layout_wrapper);
            editButton = v.findViewById(R.id.btn_edit);
            submitButton = v.findViewById(R.id.btn_submit);
            actionIcon = v.findViewById(R.id.ic_action);
            approvedAmount = v.findViewById(R.id.text_amount1);
            contentWrapper = v.findViewById(R.id.wrapperLayout);
            flaggedDesc = v.findViewById(R.id.text_flagged_desc);
            travelLayout = v.findViewById(R.id.layout_travel);
            fuelLayout = v.findViewById(R.id.layout_fuel);
            stayLayout = v.findViewById(R.id.layout_stay);
            foodLayout = v.findViewById(R.id.layout_food);
            othersLayout = v.findViewById(R.id.layout_others);
        }
    }

    /**
     * Replaces all adapter state at once and redraws every row. The flag parameters run travel,
     * fuel, others, food, stay, which differs from the field order, so callers must pass them in
     * this order.
     */
    public void setData(ModifyThemeColour colour,
                        Activity activity,
                        ArrayList<ClaimTrips> trips,
                        boolean travelVisible,
                        boolean fuelVisible,
                        boolean othersVisible,
                        boolean foodVisible,
                        boolean stayVisible,
                        TripActionListener tripActionListener) {
        try {
            this.activity = activity;
            themeColour = colour;
            // The list is kept by reference, so later changes the caller makes appear only after a
            // notify call.
            this.trips = trips;
            listener = tripActionListener;
            themeColour = colour;
            this.travelVisible = travelVisible;
            this.fuelVisible = fuelVisible;
            this.othersVisible = othersVisible;
            this.foodVisible = foodVisible;
            this.stayVisible = stayVisible;
            notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    public int getItemCount() {
        // A null list from setData makes size throw, and the catch reports zero rows instead.
        try {
            return trips.size();
        }catch (Exception e){
            e.printStackTrace();
            return 0;
        }

    }
    /**
     * Returns the default type, so all rows share one view type and one layout.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }
}
