/*
 * Shows beat plan entries as cards in a RecyclerView and reports taps on each card and its action
 * icon to an ItemActionListener, with BeatPlanItem details. Rows arrive one at a time through
 * addItem, which also hands over the prefs, theme colours, tap-target helper, toolbar and action
 * mode used during binding. onBindViewHolder fills the text, applies colours by invertColours and
 * disabled state, and wires click listeners. In tick mode the shared startEnabled flag lets only
 * one row be started at a time. Binding the first row also triggers a one-time toolbar tap-target
 * sequence.
 */
package competent.groove.feetport.ui.beatPlan.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.beatPlan.listener.ItemActionListener;
import competent.groove.feetport.ui.beatPlan.model.BeatPlanInfo;
import competent.groove.feetport.ui.beatPlan.model.BeatPlanItem;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.FormMediaCounts;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import androidx.core.view.ViewCompat;

import java.util.ArrayList;

import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;
import net.steamcrafted.materialiconlib.MaterialIconView;
import timber.log.Timber;

public class RecyclerAdapter extends
        RecyclerView.Adapter<RecyclerAdapter.MyViewHolder> {

    /**
     * The constructor keeps the caller's list reference, so addItem and clearItems change the
     * caller's list too.
     */
    ArrayList<BeatPlanInfo>  items;
    Context context;
    /**
     * Set by addItem; chooses between the two colour schemes in onBindViewHolder.
     */
    boolean invertColours=false;
    ItemActionListener listener;
    /**
     * tapTarget, prefs, toolbar, actionType and themeColours stay null until addItem runs; binding
     * uses them inside try blocks, so a null only skips that step with a printed stack trace.
     */
    CustomTapTarget tapTarget;
    PrefsDataManager prefs;
    Toolbar toolbar;
    /**
     * True while one row's icon is in the started state; it is shared by all rows, so a second row
     * cannot start until the first is toggled off or clearItems runs.
     */
    boolean startEnabled=false;
    String actionType;
    ModifyThemeColour themeColours;





    /**
     * The context must be an Activity for showTapTarget, because any other context makes its cast
     * fail inside the try block.
     */
    public RecyclerAdapter(Context context, ArrayList<BeatPlanInfo>  items, ItemActionListener listener) {
        this.items = items;
        this.listener = listener;
        this.context=context;
        this.listener=listener;
    }





    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the row view itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.content_task_beat_collection, parent, false);

        return new MyViewHolder(itemView);
    }

    /**
     * Runs the toolbar tap-target sequence only while the sticky header pref is false, then sets
     * that pref to true so later binds of row 0 skip it. After that it turns landscape mode on
     * when the sticky header and collapse prefs are both true.
     */
    private void showTapTarget(View view){


        try {

            if (!prefs.isStickyHeader()) {

                tapTarget.showToolbarSequence((Activity)context, toolbar,view);
                prefs.setStickyHeader(true);

                if(prefs.isStickyHeader() && prefs.isCollapseEnabled()){
                    prefs.setLandscapeMode(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Appends one row and replaces every binding setting with the arguments, so the last call's
     * colours and action mode apply to all rows. notifyDataSetChanged then rebinds every visible
     * row, not just the new one.
     */
    public void addItem(BeatPlanInfo  item,boolean invertColours,PrefsDataManager prefsDataManager,ModifyThemeColour color,CustomTapTarget tapTarget2,Toolbar toolbar1,String action) {
        try {
            items.add(item);
            this.invertColours=invertColours;
            this.prefs = prefsDataManager;
            this.tapTarget=tapTarget2;
            this.toolbar=toolbar1;
            this.actionType=action;
            this.themeColours=color;


            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Empties the list and resets startEnabled, so a fresh set of rows can again start one item.
     */
    public void clearItems() {
        try {
            items.clear();
            startEnabled=false;
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the listener payload from two sources: the priority and last-date texts as currently
     * shown in the holder, and all other values from the BeatPlanInfo at position. The setters
     * take getters with different names (for example setTaskName from getStatusLabel), so change
     * both sides together. Each + "" concatenation turns null into the text "null", and any
     * exception makes the method return null.
     */
    private BeatPlanItem buildDetails(final MyViewHolder holder, final int position){
        try {
            BeatPlanItem details = new BeatPlanItem();
            details.setPriorityOne(holder.priority1.getText() + "");
            details.setPriorityTwo(holder.priority2.getText() + "");
            details.setPriorityThree(holder.priority3.getText() + "");
            details.setLastDate(holder.text_last_date.getText() + "");
            details.setTaskName(items.get(position).getStatusLabel() + "");
            details.setStatusText(items.get(position).getPriorityOne() + "");
            details.setVisitId(items.get(position).getPriorityTwo() + "");
            details.setBeatId(items.get(position).getPriorityThree() + "");
            details.setCustomerId(items.get(position).getOwnerName() + "");
            details.setOutletName(items.get(position).getTag() + "");
            details.setRoutes(items.get(position).getOptions());
            details.setRestrictType(items.get(position).getNotes() + "");
            details.setExtras(items.get(position).getExtras());
            details.setDistance(items.get(position).getOwnerId());
            details.setStartTime(items.get(position).getVisitTime());

            details.setEndTime(items.get(position).getDistanceText());
            details.setCallout(items.get(position).getLastVisited());
            // Passes the colour mode as the text "true" or "false".
            details.setHighlighted(invertColours+"");
            details.setLastMet(items.get(position).getRemarks());
            details.setPhone(items.get(position).getPhone());




            return details;
        }catch (Exception e){e.printStackTrace();}
        return null;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        try {

            // Separator placed before a non-empty beat name.
            String bullet_value = FormMediaCounts.enlargeText(" \u2022 ");

            // Null fields bind to empty text, so a recycled holder never keeps the previous row's
            // values.
            if(items.get(position).getTerritory()==null){
                holder.priority1.setText("");
            }else {
                holder.priority1.setText(items.get(position).getTerritory());
            }

            if(items.get(position).getBeatName()!=null) {
                holder.priority2.setText(items.get(position).getBeatName().isEmpty() ? "" : bullet_value.concat(items.get(position).getBeatName()+""));
            }else {
                holder.priority2.setText("");
            }

            if(items.get(position).getRouteName()!=null) {
                holder.priority3.setText(items.get(position).getRouteName());
            }else {
                holder.priority3.setText("");
            }

            if(items.get(position).getOutletId()!=null) {
                holder.text_last_date.setText("" + items.get(position).getOutletId());
            }else {
                holder.text_last_date.setText("");
            }

            try {
                // The label follows the date text that was just bound: blank or whitespace-only
                // text selects the no-meeting string.
                if(holder.text_last_date.getText().toString().trim().length()==0){
                    holder.text_last_met.setText("" + context.getResources().getString(R.string.text_no_meeting));
                }else {
                    holder.text_last_met.setText("" + context.getResources().getString(R.string.text_last_date));
                }
            }catch (Exception e){e.printStackTrace();}

            try {
                // Both schemes give the callout, distance and icon the same colours. The
                // non-inverted scheme also picks the icon glyph and makes the bottom bar and
                // divider translucent. The inverted scheme sets no glyph, so the icon keeps
                // whatever a recycled holder last showed.
                if(invertColours){

                    try {
                        ((GradientDrawable)holder.text_callout.getBackground()).setColor(themeColours.getPrimaryDarkColorInt());
                        holder.text_callout.setTextColor(themeColours.getPrimaryColorInt());
                    }catch (Exception e){e.printStackTrace();}

                    try {
                        ((GradientDrawable)holder.text_distance.getBackground()).setColor(themeColours.getPrimaryDarkColorInt());
                        holder.text_distance.setTextColor(themeColours.getPrimaryColorInt());
                    }catch (Exception e){e.printStackTrace();}


                    try {
                        ((GradientDrawable)holder.ic_action.getBackground()).setColor(themeColours.getPrimaryColorInt());
                        holder. ic_action.setColor(themeColours.getPrimaryDarkColorInt());
                    }catch (Exception e){e.printStackTrace();}

                    try {
                        ((GradientDrawable) holder.view_divider.getBackground()).setColor(themeColours.getPrimaryDarkColorInt());
                        holder.text_last_date.setTextColor(themeColours.getPrimaryColorInt());
                        holder.text_last_met.setTextColor(themeColours.getPrimaryColorInt());
                    }catch (Exception e){e.printStackTrace();}



                }else {


                    try {
                        ((GradientDrawable)holder.text_callout.getBackground()).setColor(themeColours.getPrimaryDarkColorInt());
                        holder.text_callout.setTextColor(themeColours.getPrimaryColorInt());
                    }catch (Exception e){e.printStackTrace();}

                    try {
                        ((GradientDrawable)holder.text_distance.getBackground()).setColor(themeColours.getPrimaryDarkColorInt());
                        holder.text_distance.setTextColor(themeColours.getPrimaryColorInt());
                    }catch (Exception e){e.printStackTrace();}


                    try {
                        ((GradientDrawable)holder.ic_action.getBackground()).setColor(themeColours.getPrimaryColorInt());
                        holder. ic_action.setColor(themeColours.getPrimaryDarkColorInt());

                        Timber.d("icon  ****  "+actionType);

                        // "tick" in any letter case shows a check mark, and any other non-null
                        // action shows a plus; a null actionType throws here and leaves the glyph
                        // unchanged.
                        if(actionType.equalsIgnoreCase("tick")){
                            Timber.d("icon iff ****  "+actionType);

                            holder.ic_action.setIcon(MaterialDrawableBuilder.IconValue.CHECK);
                        }else {
                            Timber.d("icon else ****  "+actionType);

                            holder.ic_action.setIcon(MaterialDrawableBuilder.IconValue.PLUS);
                        }
                    }catch (Exception e){e.printStackTrace();}

                    try {
                        holder.lnr_bottom.setBackgroundColor(themeColours.getPrimaryDarkColorTranslucent());

                        ((GradientDrawable) holder.view_divider.getBackground()).setColor(themeColours.getPrimaryDarkColorTranslucent());
                        holder.text_last_date.setTextColor(themeColours.getPrimaryColorInt());
                        holder.text_last_met.setTextColor(themeColours.getPrimaryColorInt());
                    }catch (Exception e){e.printStackTrace();}


                }

                Timber.d("calloutvalue 11  "+items.get(position).getLastVisited());

                    // An empty or null callout is hidden with GONE, which frees its space, while
                    // an empty distance below uses INVISIBLE and keeps its slot in the layout.
                    if (items.get(position).getLastVisited() != null) {

                        Timber.d("calloutvalue 11  if "+items.get(position).getLastVisited());

                        if(items.get(position).getLastVisited().length()==0){
                            holder.text_callout.setVisibility(View.GONE);
                        }else {
                            holder.text_callout.setText("" + items.get(position).getLastVisited());
                            holder.text_callout.setVisibility(View.VISIBLE);
                        }
                    }else {
                        holder.text_callout.setVisibility(View.GONE);
                    }


                        if (items.get(position).getOwnerId() != null) {
                            if(items.get(position).getOwnerId().length()==0){
                                holder.text_distance.setVisibility(View.INVISIBLE);

                            }else {
                                holder.text_distance.setText("" + items.get(position).getOwnerId());
                                holder.text_distance.setVisibility(View.VISIBLE);
                            }
                        }else {
                            holder.text_distance.setVisibility(View.INVISIBLE);
                        }


            }catch (Exception e){e.printStackTrace();}


            // Gives each card a distinct shared-element transition name, for example "3_image" for
            // position 3.
            ViewCompat.setTransitionName(holder.cardview, String.valueOf(position)+"_image");




            // The listener keeps the position from bind time but reads items, actionType and
            // startEnabled only when tapped.
            holder.ic_action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {

                        Timber.d("icon  111 ****  "+actionType);

                        // Tick mode toggles the icon and uses its tag as the state: the tag
                        // R.id.iconics_tag_id marks a started row, and R.string.cancel_label marks
                        // one turned off.
                        if(actionType.equalsIgnoreCase("tick")){


                            // A null tag throws here, and the outer catch then ends the tap
                            // without calling the listener.
                            if(holder.ic_action.getTag().equals(R.id.iconics_tag_id)){

                                ((GradientDrawable)holder.ic_action.getBackground()).setColor(themeColours.getPrimaryColorInt());
                                holder.ic_action.setColor(themeColours.getPrimaryDarkColorInt());
                                holder.   ic_action.setTag(R.string.cancel_label);


                                final BeatPlanItem   item = buildDetails(holder,position);
                                listener.onItemAction("disable_start", item);
                                startEnabled=false;


                            }else {
                                // Only one row may be started: when startEnabled is already true,
                                // the listener gets "message" with null data and nothing changes
                                // on screen.
                                if(!startEnabled) {


                                    ((GradientDrawable) holder.ic_action.getBackground()).setColor(themeColours.getPrimaryDarkColorInt());
                                    holder.ic_action.setColor(themeColours.getPrimaryColorInt());
                                    holder.ic_action.setTag(R.id.iconics_tag_id);
                                    final BeatPlanItem item = buildDetails(holder, position);
                                    listener.onItemAction("enable_start", item);
                                    startEnabled = true;



                                }else {

                                    listener.onItemAction("message", null);
                                }


                            }

                        }else {

                            // Outside tick mode, the icon tap passes the holder itself to the
                            // listener along with the row details.
                            try {
                                final BeatPlanItem item = buildDetails(holder, position);
                                listener.onActionClicked(holder, item);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }catch (Exception e){try {
                        e.printStackTrace();
                    }catch (Exception e1){
                        e1.printStackTrace();
                    }}

                }
            });

            // A card tap uses the row's status label as the action string, so what the listener
            // does depends on that value.
            holder.cardview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    try {
                        final BeatPlanItem details = buildDetails(holder, position);
                        listener.onItemAction(items.get(position).getStatusLabel(), details);
                    }catch (Exception e){e.printStackTrace();}
                }
            });

            // AppConstants.emptyString is static and is cleared on every bind whichever branch
            // runs, so only the first row bound after it is set can act on it; performClick fires
            // the card listener above at once.
            try {

                // A pending single selection (no commas) opens the only item directly; the pending value is always cleared
                if (items.size()==1 && AppConstants.emptyString.length()!=0) {

                    Timber.d("datalist ifff  "+items.size());

                    if (!AppConstants.emptyString.contains(",")) {
                        holder.cardview.performClick();
                    }

                    AppConstants.emptyString="";

                }else{

                    AppConstants.emptyString="";

                }

            }catch (Exception e){e.printStackTrace();
                AppConstants.emptyString="";

            }


            // Rows whose notes equal disabledKey, ignoring case, get a disabled icon and
            // translucent colours, and the else branch re-enables the icon because holders are
            // recycled. Null notes throw before either branch, so the icon keeps its previous
            // enabled state.
            try {

                if(items.get(position).getNotes().equalsIgnoreCase(AppConstants.disabledKey)){


                    holder.ic_action.setEnabled(false);

                    try {
                        ((GradientDrawable)holder.text_callout.getBackground()).setColor(themeColours.getPrimaryDarkColorTranslucent());
                        holder.text_callout.setTextColor(themeColours.getPrimaryColorTranslucent());
                    }catch (Exception e){e.printStackTrace();}

                    try {
                        ((GradientDrawable)holder.text_distance.getBackground()).setColor(themeColours.getPrimaryDarkColorTranslucent());
                        holder.text_distance.setTextColor(themeColours.getPrimaryColorTranslucent());
                    }catch (Exception e){e.printStackTrace();}


                    try {
                        ((GradientDrawable)holder.ic_action.getBackground()).setColor(themeColours.getPrimaryColorTranslucent());
                        holder. ic_action.setColor(themeColours.getPrimaryDarkColorTranslucent());
                    }catch (Exception e){e.printStackTrace();}

                    try {
                        ((GradientDrawable) holder.view_divider.getBackground()).setColor(themeColours.getPrimaryDarkColorInt());
                        holder.text_last_date.setTextColor(themeColours.getPrimaryColorTranslucent());
                        holder.text_last_met.setTextColor(themeColours.getPrimaryColorTranslucent());
                    }catch (Exception e){e.printStackTrace();}
                }else {

                    holder.ic_action.setEnabled(true);

                }

            }catch (Exception e){e.printStackTrace();}

            // Only the row at position 0 anchors the tap-target sequence, and showTapTarget itself
            // limits it to one showing.
            if(position==0){

                showTapTarget(holder.ic_action);

            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return items == null ? 0 : items.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {




        @BindView(R.id.cardview1)
        public
        CardView cardview;

        @BindView(R.id.lnr_bottom)
        public
        LinearLayout lnr_bottom;

        @BindView(R.id.ic_action)
        MaterialIconView ic_action;

        @BindView(R.id.view)
        View view_divider;



        @BindView(R.id.priority1)
        public
        TextView priority1;


        @BindView(R.id.priority2)
        TextView priority2;

        @BindView(R.id.priority3)
        TextView priority3;


        @BindView(R.id.text_additional_value)
        TextView text_additional_value;


        @BindView(R.id.text_distance)
        TextView text_distance;

        @BindView(R.id.text_callout)
        TextView text_callout;

        @BindView(R.id.text_last_met)
        TextView text_last_met;



        @BindView(R.id.text_last_date)
        TextView text_last_date;



        public MyViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

        }
    }
}
