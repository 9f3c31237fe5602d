/*
 * Binds a list of claim items into rows of the content_new_claim_row layout. Each row shows a
 * type-specific icon, a date or date range, the merchant or a fuel distance, a two-decimal amount,
 * and small indicator icons for the fields the item has filled in. `setData` must run before rows
 * are bound, because it supplies the activity, theme colours and `ResultCallback` that binding
 * relies on. Taps are reported back through that callback: a row tap sends the item id with its
 * type, and the delete button sends the id with "delete".
 */
package competent.groove.feetport.ui.claimManagment.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.model.ClaimTripItemData;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.FormMediaCounts;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import java.util.ArrayList;

import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;
import net.steamcrafted.materialiconlib.MaterialIconView;

public class ClaimListAdapter extends RecyclerView.Adapter<ClaimListAdapter.ClaimRowHolder> {

    /**
     * Looks up each row view once when the holder is created, so later binds only set values on
     * the cached references.
     */
    public static class ClaimRowHolder extends RecyclerView.ViewHolder {
        public MaterialIconView attachmentIcon;
        public MaterialIconView placeIcon;
        public MaterialIconView tagsIcon;
        public MaterialIconView addressIcon;
        public MaterialIconView remarksIcon;
        public MaterialIconView gstIcon;
        public TextView dateText;
        public TextView merchantText;
        public TextView amountText;
        public Button deleteButton;
        public LinearLayout todayLayout;
        public MaterialIconView merchantIcon;

        public ClaimRowHolder(View itemView) {
            super(itemView);
            this.merchantIcon =  itemView.findViewById(R.id.ic_merchant);
            this.dateText = itemView.findViewById(R.id.text_date);
            this.merchantText = itemView.findViewById(R.id.text_merchant);
            this.amountText = itemView.findViewById(R.id.text_amount);
            this.todayLayout = itemView.findViewById(R.id.lnr_layout_today);
            this.gstIcon = itemView.findViewById(R.id.ic_merchant_gst_in);
            this.addressIcon = itemView.findViewById(R.id.icmerchant);
            this.placeIcon = itemView.findViewById(R.id.ic_place);
            this.tagsIcon = itemView.findViewById(R.id.ic_tags);
            this.remarksIcon = itemView.findViewById(R.id.ic_remarks);
            this.attachmentIcon = itemView.findViewById(R.id.ic_attachment);
            this.deleteButton = itemView.findViewById(R.id.btn_delete);
        }
    }


    /**
     * These are null until `setData` runs. Before then `items` is empty, so `getItemCount` returns
     * 0 and no row is bound against them.
     */
    ModifyThemeColour themeColours;
    Activity activity;
    ArrayList<ClaimTripItemData> items = new ArrayList<>();
    /**
     * Only the value "sent_claims" changes behaviour, by hiding the delete button on every bound
     * row.
     */
    String claimType = "";
    ResultCallback presenter;

    /**
     * Returns the superclass default, so every position shares one view type and the single layout
     * inflated below.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public ClaimListAdapter.ClaimRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // `attachToRoot` is false because RecyclerView adds the returned row to the parent itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_new_claim_row, parent, false);
        return new ClaimListAdapter.ClaimRowHolder(v);
    }

    @Override
    public void onBindViewHolder(final ClaimListAdapter.ClaimRowHolder holder, final int position) {
        // This outer try covers the icon, text and row-click setup. An exception anywhere here
        // skips the rest of this block, but the delete-button block further down still runs.
        try {
            //........setup icon.........
            if(items.get(position).getType().equalsIgnoreCase("travel")){
                holder.merchantIcon.setBackground(activity.getResources().getDrawable(R.drawable.circle_sms));
                holder.merchantIcon.setIcon(MaterialDrawableBuilder.IconValue.CAR);
            }else if(items.get(position).getType().equalsIgnoreCase("stay")){
                holder.merchantIcon.setBackground(activity.getResources().getDrawable(R.drawable.circle_comments_color));
                holder.merchantIcon.setIcon(MaterialDrawableBuilder.IconValue.HOTEL);
            }else if(items.get(position).getType().equalsIgnoreCase("food")){
                holder.merchantIcon.setBackground(activity.getResources().getDrawable(R.drawable.circle_hold_color));
                holder.merchantIcon.setIcon(MaterialDrawableBuilder.IconValue.FOOD_FORK_DRINK);
            }else if(items.get(position).getType().equalsIgnoreCase("other")){
                holder.merchantIcon.setBackground(activity.getResources().getDrawable(R.drawable.circle_green));
                holder.merchantIcon.setIcon(MaterialDrawableBuilder.IconValue.RADIOBOX_MARKED);
            }else if(items.get(position).getType().equalsIgnoreCase("fuel")){
                holder.merchantIcon.setBackground(activity.getResources().getDrawable(R.drawable.circle_primary));
                holder.merchantIcon.setIcon(MaterialDrawableBuilder.IconValue.FUEL);
            }
            //......visibility of icons...........
            try{
                // Whitespace-only text counts as empty, so "  " hides the icon. A null field
                // throws inside the small try and leaves the icon's visibility unchanged. The same
                // pattern applies to each indicator below.
                if(items.get(position).getTravel_bill_proof().trim().length()!=0){
                    holder.attachmentIcon.setVisibility(View.VISIBLE);
                }else {
                    holder.attachmentIcon.setVisibility(View.GONE);
                }
            }catch (Exception e){}
            try{
                if(items.get(position).getFrom_place().trim().length()!=0){
                    holder.placeIcon.setVisibility(View.VISIBLE);
                }else {
                    holder.placeIcon.setVisibility(View.GONE);
                }
            }catch (Exception e){}
            try{
                if(items.get(position).getTags().trim().length()!=0){
                    holder.tagsIcon.setVisibility(View.VISIBLE);
                }else {
                    holder.tagsIcon.setVisibility(View.GONE);
                }
            }catch (Exception e){}
            try{
                // Shown when any of the six address parts is non-blank. A null part counts as blank.
                if(!isBlank(items.get(position).getAddress1())||!isBlank(items.get(position).getCountry())||
                        !isBlank(items.get(position).getAddress2())||!isBlank(items.get(position).getCity())||
                        !isBlank(items.get(position).getState()) ||!isBlank(items.get(position).getPostal_code())){
                    holder.addressIcon.setVisibility(View.VISIBLE);
                }else {
                    holder.addressIcon.setVisibility(View.GONE);
                }
            }catch (Exception e){}
            try{
                if(items.get(position).getRemarks().trim().length()!=0){
                    holder.remarksIcon.setVisibility(View.VISIBLE);
                }else {
                    holder.remarksIcon.setVisibility(View.GONE);
                }
            }catch (Exception e){}
            try{
                if(items.get(position).getGst_value().trim().length()!=0){
                    holder.gstIcon.setVisibility(View.VISIBLE);
                }else {
                    holder.gstIcon.setVisibility(View.GONE);
                }
            }catch (Exception e){}

            //............set background drawables.......
            final Drawable primaryCircle = holder.dateText.getBackground();
            ((GradientDrawable) primaryCircle).setColor(themeColours.getPrimaryDarkColorInt());
            // The date background, tinted just above, must be a `GradientDrawable`. Any other
            // drawable throws `ClassCastException`, which sends control straight to the outer
            // catch.
            holder.dateText.setTextColor(themeColours.getPrimaryColorInt());
            // Fuel rows show the distance in place of the merchant, with "Kms" appended directly,
            // so a distance of 12 reads "12Kms".
            if(items.get(position).getType().equalsIgnoreCase("fuel")) holder.merchantText.setText(items.get(position).getDistance()+"Kms");
            else holder.merchantText.setText(items.get(position).getMerchant());

            try {
                // The stored value is parsed as a double and rounded to two decimals, e.g. "150.5"
                // becomes "150.50" after the rupee prefix. Unparseable text leaves the previous
                // amount on screen.
                String value  = String.format("%.2f",Double.valueOf(items.get(position).getValue()));
                holder.amountText.setText(AppConstants.rupeePrefix + value);
            } catch (Exception e) {e.printStackTrace();}

            try{
                // The dates are compared after shortening, so two dates with the same short form
                // show once. Otherwise the row shows "from → to" with an enlarged arrow.
                String fromDate = DateUtils.formatShortDate(items.get(position).getFrom_date());
                String toDate = DateUtils.formatShortDate(items.get(position).getTo_date());
                String arrow = FormMediaCounts.enlargeText(" → ");
                try{
                    if(fromDate.equalsIgnoreCase(toDate)){
                        holder.dateText.setText("" + fromDate);
                    }else{
                        holder.dateText.setText(fromDate + arrow + toDate);
                    }
                }catch (Exception e){ e.printStackTrace();
                    // If the comparison itself fails, the full range is written anyway.
                    holder.dateText.setText(fromDate + arrow + toDate);
                }
            }catch (Exception e){e.printStackTrace();}

            // The click uses the position captured when this row was bound, not the holder's
            // current adapter position.
            holder.todayLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        // The empty-string concatenation turns a null type into the text "null"
                        // rather than passing null.
                        presenter.onResult(items.get(position).getId(), ""+items.get(position).getType());
                    }catch (Exception e){e.printStackTrace();}
                }
            });

        }catch (Exception e){
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }

        // This block is kept outside the outer try so the delete button gets its listener even
        // when the row setup above failed.
        try {
            // Only "sent_claims" changes the visibility here; for other claim types the button
            // keeps whatever visibility it already had.
            if(claimType.equalsIgnoreCase("sent_claims")){
                holder.deleteButton.setVisibility(View.GONE);
            }
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        // The literal "delete" takes the place of the type, so the callback tells
                        // a delete apart from a row open by its second argument.
                        presenter.onResult(items.get(position).getId(), "delete");
                    }catch (Exception e){e.printStackTrace();}
                }
            });
        }catch (Exception e){e.printStackTrace();}


    }

    /**
     * Keeps the caller's list by reference rather than a copy, then redraws every row. Later
     * changes to that list show up only after the adapter is notified again.
     */
    public void setData(ModifyThemeColour themeColours, Activity context, String claimType,
                        ArrayList<ClaimTripItemData> items, ResultCallback callbackRef){
        try {
            this.items = items;
            this.activity = context;
            this.presenter = callbackRef;
            this.claimType = claimType;
            this.themeColours = themeColours;
            notifyDataSetChanged();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Treats null and whitespace-only strings alike, so a missing address part never throws.
     */
    private static boolean isBlank(String s) {
        return s == null || s.trim().length() == 0;
    }

    /**
     * A null list throws inside this try, which is caught and reported as 0 rows.
     */
    @Override
    public int getItemCount() {
        try {
            return items.size();
        }catch (Exception e) { e.printStackTrace();
            return 0;
        }
    }
}
