/*
 * Feeds a RecyclerView of contact rows from a list of BeatPlanInfo, filling each row's texts,
 * colours and action icon, and routes taps to a ContactActionListener. The list is shared by
 * reference with the caller and grown by addContact. addContact also supplies the prefs, theme
 * colours, tap-target helper, toolbar and action mode that onBindViewHolder and the click handlers
 * read, so it has to run before rows are bound. The start state (startEnabled, startedPosition and
 * the icon's tag) lets only one row be started at a time in "tick" mode. Card and icon taps
 * package the row through buildContactData before calling the listener.
 */
package competent.groove.feetport.ui.meetings.adapter;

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
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.beatPlan.model.BeatPlanInfo;
import competent.groove.feetport.ui.beatPlan.model.BeatPlanItem;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.FormMediaCounts;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import java.util.ArrayList;

import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;
import net.steamcrafted.materialiconlib.MaterialIconView;

import timber.log.Timber;

public class ChooseContactAdapter extends RecyclerView.Adapter<ChooseContactAdapter.MyViewHolder> {

    /**
     * Applies to every row: the last value passed to addContact wins. It chooses which colouring
     * branch onBindViewHolder takes and is copied into each built item as text.
     */
    boolean highlighted = false;
    ArrayList<BeatPlanInfo> contacts;
    ContactActionListener listener;
    /**
     * True while one row is started in tick mode, and startedPosition records that row so a rebind
     * can restore its started tag. clearContacts resets the flag but not the position, and the
     * position is only read while the flag is true.
     */
    boolean startEnabled = false;
    private int startedPosition = -1;
    PrefsDataManager prefs;
    CustomTapTarget tapTarget;
    Toolbar toolbar;
    Context context;
    ModifyThemeColour themeColour;
    String action;
    /**
     * Keeps the caller's list object itself, so later addContact and clearContacts calls also
     * change the caller's list. The remaining collaborators stay null until addContact runs.
     */
    public ChooseContactAdapter(Context context, ArrayList<BeatPlanInfo> contacts, ContactActionListener listener) {
        this.contacts = contacts;
        this.listener = listener;
        this.context = context;
        this.listener = listener;
    }

    /**
     * Builds the item handed to the listener. The three priority values and the last date come
     * from the text now shown in the holder, so priority two carries the separator prefix added
     * during binding. The rest are copied from the BeatPlanInfo at pos into differently named item
     * fields. Values joined with "" + turn a null into the text "null", while the others pass
     * nulls through. Any exception, such as a pos outside the list, is printed and null is
     * returned.
     */
    private BeatPlanItem buildContactData(MyViewHolder holder, int pos) {
        try {


            BeatPlanItem item = new BeatPlanItem();
            item.setPriorityOne("" + holder.priority1.getText());
            item.setPriorityTwo("" + holder.priority2.getText());
            item.setPriorityThree("" + holder.priority3.getText());
            item.setLastDate("" + holder.text_last_date.getText());
            item.setTaskName("" + contacts.get(pos).getStatusLabel());
            item.setStatusText("" + contacts.get(pos).getPriorityOne());
            item.setVisitId("" + contacts.get(pos).getPriorityTwo());
            item.setBeatId("" + contacts.get(pos).getPriorityThree());
            item.setCustomerId("" + contacts.get(pos).getOwnerName());
            item.setOutletName("" + contacts.get(pos).getTag());
            item.setRoutes(contacts.get(pos).getOptions());
            item.setRestrictType("" + contacts.get(pos).getNotes());
            item.setExtras(contacts.get(pos).getExtras());
            item.setDistance(contacts.get(pos).getOwnerId());
            item.setStartTime(contacts.get(pos).getVisitTime());
            item.setEndTime(contacts.get(pos).getDistanceText());
            item.setCallout(contacts.get(pos).getLastVisited());
            item.setHighlighted("" + highlighted);
            item.setLastMet(contacts.get(pos).getRemarks());
            item.setPhone(contacts.get(pos).getPhone());

            return item;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Shows the toolbar tap-target sequence only while the prefs sticky-header flag is false, then
     * sets that flag, so the sequence appears once across binds. Right after, landscape mode is
     * switched on when collapse is also enabled. A null prefs, or a context that is not an
     * Activity, ends in an exception that is caught and printed.
     */
    private void showTapTarget(View view_start) {
        try {
            if (!prefs.isStickyHeader()) {
                tapTarget.showToolbarSequence((Activity) context, toolbar, view_start);
                prefs.setStickyHeader(true);
                if (prefs.isStickyHeader() && prefs.isCollapseEnabled()) {
                    prefs.setLandscapeMode(true);
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends one contact, replaces every shared setting with the ones given, and then redraws the
     * whole list. When it is called once per contact, the highlighted flag, theme and action from
     * the last call apply to all rows.
     */
    public void addContact(BeatPlanInfo contact, boolean highlighted, PrefsDataManager prefs, ModifyThemeColour themeColour, CustomTapTarget tapTarget, Toolbar toolbar, String action) {
        try {


            contacts.add(contact);
            this.highlighted = highlighted;
            this.prefs = prefs;
            this.tapTarget = tapTarget;
            this.toolbar = toolbar;
            this.action = action;
            this.themeColour=themeColour;
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empties the shared list and drops the started state, so no row is treated as started when
     * new contacts arrive.
     */
    public void clearContacts() {
        try {
            this.contacts.clear();
            startEnabled = false;
            notifyDataSetChanged();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        try {


            String separator = FormMediaCounts.enlargeText(" \u2022 ");


            if (contacts.get(position).getTerritory() == null)
                holder.priority1.setText("");
            else
                holder.priority1.setText(contacts.get(position).getTerritory());

            // A non-empty beat name is shown after the enlarged bullet separator, while a null or
            // empty beat name leaves the text blank.
            if (contacts.get(position).getBeatName() != null)
                holder.priority2.setText(contacts.get(position).getBeatName().isEmpty() ? "" : separator.concat("" + contacts.get(position).getBeatName()));
            else
                holder.priority2.setText("");

            if (contacts.get(position).getRouteName() != null)
                holder.priority3.setText(contacts.get(position).getRouteName());
            else
                holder.priority3.setText("");

            if (contacts.get(position).getOutletId() != null)
                holder.text_last_date.setText("" + contacts.get(position).getOutletId());
            else
                holder.text_last_date.setText("");

            try {
                // The last-met label depends on the text just put into text_last_date, so this
                // step must come after it. A blank or all-space outlet id gives the no-meeting
                // string, and anything else gives the last-date string.
                if (holder.text_last_date.getText().toString().trim().length() == 0) {


                    holder.text_last_met.setText("" + context.getResources().getString(R.string.text_no_meeting));

                } else {
                    holder.text_last_met.setText("" + context.getResources().getString(R.string.text_last_date));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            try{
                // Both branches colour the callout, distance and icon the same way. Only the
                // non-highlighted branch picks the icon, CHECK when action equals "tick" in any
                // case and PLUS otherwise, and tints lnr_bottom and the divider with the
                // translucent dark colour. Each drawable cast sits in its own try, so a background
                // that is not a GradientDrawable only skips that one widget.
                if (highlighted) {
                    try{
                        ((GradientDrawable) holder.text_callout.getBackground()).setColor(themeColour.getPrimaryDarkColorInt());
                        holder.text_callout.setTextColor(themeColour.getPrimaryColorInt());
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    try{
                        ((GradientDrawable) holder.text_distance.getBackground()).setColor(themeColour.getPrimaryDarkColorInt());
                        holder.text_distance.setTextColor(themeColour.getPrimaryColorInt());
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    try{
                        ((GradientDrawable) holder.ic_action.getBackground()).setColor(themeColour.getPrimaryColorInt());
                        holder.ic_action.setColor(themeColour.getPrimaryDarkColorInt());

                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    try{
                        ((GradientDrawable) holder.view_divider.getBackground()).setColor(themeColour.getPrimaryDarkColorInt());
                        holder.text_last_date.setTextColor(themeColour.getPrimaryColorInt());
                        holder.text_last_met.setTextColor(themeColour.getPrimaryColorInt());
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                } else {
                    try{
                        ((GradientDrawable) holder.text_callout.getBackground()).setColor(themeColour.getPrimaryDarkColorInt());
                        holder.text_callout.setTextColor(themeColour.getPrimaryColorInt());
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    try{
                        ((GradientDrawable) holder.text_distance.getBackground()).setColor(themeColour.getPrimaryDarkColorInt());
                        holder.text_distance.setTextColor(themeColour.getPrimaryColorInt());
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    try{
                        ((GradientDrawable) holder.ic_action.getBackground()).setColor(themeColour.getPrimaryColorInt());
                        holder.ic_action.setColor(themeColour.getPrimaryDarkColorInt());
                        Timber.d("icon  ****  "+action);
                        if(action.equalsIgnoreCase("tick")){
                            Timber.d("icon iff ****  "+action);
                            holder.ic_action.setIcon(MaterialDrawableBuilder.IconValue.CHECK);
                        }else {
                            Timber.d("icon else ****  "+action);
                            holder.ic_action.setIcon(MaterialDrawableBuilder.IconValue.PLUS);
                        }



                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    try{
                        holder.lnr_bottom.setBackgroundColor(themeColour.getPrimaryDarkColorTranslucent());
                        ((GradientDrawable)holder. view_divider.getBackground()).setColor(themeColour.getPrimaryDarkColorTranslucent());
                        holder.text_last_date.setTextColor(themeColour.getPrimaryColorInt());
                        holder.text_last_met.setTextColor(themeColour.getPrimaryColorInt());
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }

                Timber.d("calloutvalue 11  "+contacts.get(position).getLastVisited());
                // A null or empty last-visited value hides the callout with GONE, which also
                // removes its space. A null or empty owner id only hides the distance with
                // INVISIBLE, so the row keeps its spacing.
                if (contacts.get(position).getLastVisited() != null) {
                    Timber.d("calloutvalue 11  if "+contacts.get(position).getLastVisited());
                    if(contacts.get(position).getLastVisited().length()==0){
                        holder.text_callout.setVisibility(View.GONE);
                    }else{
                        holder.text_callout.setText("" + contacts.get(position).getLastVisited());
                        holder.text_callout.setVisibility(View.VISIBLE);
                    }

                } else
                    holder.text_callout.setVisibility(View.GONE);
                if (contacts.get(position).getOwnerId() != null){
                    if(contacts.get(position).getOwnerId().length()==0){
                        holder.text_distance.setVisibility(View.INVISIBLE);
                    }else{
                        holder.text_distance.setText("" + contacts.get(position).getOwnerId());
                        holder.text_distance.setVisibility(View.VISIBLE);
                    }

                }else
                    holder.text_distance.setVisibility(View.INVISIBLE);

            }catch (Exception e){
                e.printStackTrace();
            }



            // Gives each card a distinct transition name built from its position, e.g. position 3
            // gives "3_image".
            ViewCompat.setTransitionName(holder.cardview, String.valueOf(position) + "_image");
            // Resets the icon's state tag on every bind because holders are reused. The
            // iconics_tag_id value marks the started row only while startEnabled is on and this
            // row is startedPosition, and every other row gets cancel_label.
            holder.ic_action.setTag(startEnabled && position == startedPosition ? R.id.iconics_tag_id : R.string.cancel_label);

            holder.ic_action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    try {

                        Timber.d("icon  111 ****  "+action);

                        // In tick mode the icon toggles the start state; only one item can be started at a time
                        if(action.equalsIgnoreCase("tick")){
                            // setTag(int) stored a boxed Integer, so the tag is compared through
                            // Integer.valueOf. A match means this row is the started one, and the
                            // tap stops it.
                            if (Integer.valueOf(R.id.iconics_tag_id).equals(holder.ic_action.getTag())) {


                                ((GradientDrawable) holder.ic_action.getBackground()).setColor(themeColour.getPrimaryColorInt());

                                holder.ic_action.setColor(themeColour.getPrimaryDarkColorInt());
                                holder.ic_action.setTag(R.string.cancel_label);
                                BeatPlanItem item = buildContactData(holder, position);
                                listener.onAction("disable_start", item);
                                startEnabled = false;
                            }else{
                                // With no row started, this row becomes the started one. If
                                // another row is already started, the listener gets "message" with
                                // a null item instead.
                                if(!startEnabled){

                                    ((GradientDrawable) holder.ic_action.getBackground()).setColor(themeColour.getPrimaryDarkColorInt());

                                    holder.ic_action.setColor(themeColour.getPrimaryColorInt());
                                    holder.ic_action.setTag(R.id.iconics_tag_id);
                                    startedPosition = position;
                                    BeatPlanItem item = buildContactData(holder, position);
                                    listener.onAction("enable_start", item);
                                    startEnabled = true;
                                }else{
                                    listener.onAction("message", null);
                                }
                            }
                        }else{
                            // Outside tick mode the icon never changes state, and the tap goes to
                            // onIconClick together with the holder.
                            try {
                                BeatPlanItem item = buildContactData(holder, position);
                                listener.onIconClick(holder, item);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        try {
                            e.printStackTrace();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            });

            // A card tap passes the row's own status label to onAction as the status, along with
            // the same kind of built item the icon uses.
            holder.cardview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        BeatPlanItem item = buildContactData(holder, position);
                        listener.onAction(contacts.get(position).getStatusLabel(), item);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Open the only item directly when a single pending value is set, then clear it
            try {
                if (contacts.size() == 1 && AppConstants.emptyString.length() != 0) {

                    Timber.d("datalist ifff  " + contacts.size());

                    // A value containing a comma skips the automatic click but is still cleared
                    // below.
                    if (!AppConstants.emptyString.contains(",")) {
                        holder.cardview.performClick();
                    }

                }
                // The static value is cleared on every bind, whether or not a click happened, so
                // only the first bind after it is set can trigger the automatic open.
                AppConstants.emptyString = "";
            } catch (Exception e) {
                e.printStackTrace();
                AppConstants.emptyString = "";
            }


            try{
                // Rows whose notes equal AppConstants.disabledKey, ignoring case, get a disabled
                // icon and translucent colours laid over the ones set above, so this block must
                // stay after the colouring. The else branch re-enables the icon because a reused
                // holder may still be disabled from an earlier row.
                if(contacts.get(position).getNotes() != null && contacts.get(position).getNotes().equalsIgnoreCase(AppConstants.disabledKey)){
                    holder.ic_action.setEnabled(false);

                    try{
                        ((GradientDrawable) holder.text_callout.getBackground()).setColor(themeColour.getPrimaryDarkColorTranslucent());
                        holder.text_callout.setTextColor(themeColour.getPrimaryColorTranslucent());
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    try{
                        ((GradientDrawable) holder.text_distance.getBackground()).setColor(themeColour.getPrimaryDarkColorTranslucent());
                        holder.text_distance.setTextColor(themeColour.getPrimaryColorTranslucent());
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    try{
                        ((GradientDrawable) holder.ic_action.getBackground()).setColor(themeColour.getPrimaryColorTranslucent());
                        holder.ic_action.setColor(themeColour.getPrimaryDarkColorTranslucent());
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    try{
                        ((GradientDrawable) holder.view_divider.getBackground()).setColor(themeColour.getPrimaryDarkColorInt());
                        holder.text_last_date.setTextColor(themeColour.getPrimaryColorTranslucent());
                        holder.text_last_met.setTextColor(themeColour.getPrimaryColorTranslucent());
                    }catch (Exception e){
                        e.printStackTrace();
                    }



                }else{
                    holder.ic_action.setEnabled(true);
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            // Only the first row anchors the tap-target sequence on its action icon, and
            // showTapTarget itself keeps it to a single showing.
            if (position == 0) {
                showTapTarget(holder.ic_action);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without attaching to the parent, because RecyclerView attaches item
        // views itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_choose_contact_item, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return contacts == null ? 0 : contacts.size();
    }

    /**
     * onAction receives "enable_start" or "disable_start" with the row's item, "message" with null
     * when another row is already started, or the row's status label on a card tap. onIconClick is
     * used only when action is not "tick".
     */
    public interface ContactActionListener {
        void onAction(String status, BeatPlanItem item);

        void onIconClick(MyViewHolder holder, BeatPlanItem item);

    }

    /**
     * ButterKnife.bind fills the annotated fields through the lookups in
     * ChooseContactAdapter$MyViewHolder_ViewBinding, so each id here must exist in
     * list_choose_contact_item with the matching widget type.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.priority1)
        public TextView priority1;
        @BindView(R.id.priority2)
        TextView priority2;
        @BindView(R.id.priority3)
        TextView priority3;
        @BindView(R.id.text_additional_value)
        TextView text_additional_value;
        @BindView(R.id.text_last_date)
        TextView text_last_date;
        @BindView(R.id.ic_action)
        MaterialIconView ic_action;
        @BindView(R.id.cardview1)
        public CardView cardview;
        @BindView(R.id.text_last_met)
        TextView text_last_met;
        @BindView(R.id.text_callout)
        TextView text_callout;
        @BindView(R.id.text_distance)
        TextView text_distance;
        @BindView(R.id.view)
        View view_divider;
        @BindView(R.id.lnr_bottom)
        public LinearLayout lnr_bottom;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }


}
