/*
 * Shows one card per label in a RecyclerView and fills each card's description container with rows
 * built from customer data. The Info card reads the BeatPlanItem passed to setData. The Meetings,
 * Tasks and Reminders cards read the CustomerDetailData passed to setCustomerDetailData, so both
 * setters have to run before those cards get their rows. Each card also has a marker icon whose
 * checked state comes from tab labels stored in PrefsDataManager. Tapping an unchecked marker
 * saves that card's label as the filter text and reports it through the OrderListener, and tapping
 * the card reports its label.
 */
package competent.groove.feetport.ui.collection.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.LinkingCollectionSettings;
import competent.groove.feetport.data.db.model.customerDetail360.CustomerDetailData;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.beatPlan.model.BeatPlanItem;
import competent.groove.feetport.ui.collection.listener.OrderListener;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import java.util.ArrayList;

import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;
import net.steamcrafted.materialiconlib.MaterialIconView;
import timber.log.Timber;

/**
 * The item count follows collectionLabelsList. The other fields are set in the constructor or
 * through the setters, and every bind reads them.
 */
public class OtherLinkedCollectionsAdapter extends RecyclerView.Adapter <OtherLinkedCollectionsAdapter.MyViewHolder>{
    /**
     * Card labels in display order; null until setData runs, which getItemCount treats as zero
     * items.
     */
    ArrayList<String> collectionLabelsList;
    Context context;
    /**
     * Gets card taps through onOrderSelected and marker changes through onOrderCountChanged.
     */
    OrderListener collectionCustomerAdapterListener;
    /**
     * Holds the stored tab labels that decide which markers show as checked, and stores the label
     * of a tapped marker.
     */
    PrefsDataManager prefsDataManager;
    /**
     * Customer record whose name, address, phone, additional info and store info become the Info
     * card's rows.
     */
    BeatPlanItem customerSummary;
    /**
     * Meetings, tasks and reminders lists for those cards; set only through setCustomerDetailData.
     */
    CustomerDetailData customerDetailData;

    /**
     * Keeps the context, the listener and the preference store. Labels and customer data come
     * later through the setters, so the list shows nothing until setData runs.
     */
    public OtherLinkedCollectionsAdapter(Context context, PrefsDataManager prefsDataManager, DataManager mDataManager, ArrayList<LinkingCollectionSettings> dataList, OrderListener collectionCustomerAdapterListener) {
        this.context = context;
        this.collectionCustomerAdapterListener = collectionCustomerAdapterListener;
        this.prefsDataManager = prefsDataManager;

    }
    /**
     * Replaces the labels and the customer record, then redraws every card. The label list is kept
     * by reference, so later changes to it show on the next bind.
     */
    public void setData(BeatPlanItem customerSummary, ModifyThemeColour themeColours, ArrayList<LinkingCollectionSettings> otherLinkingCollectionSettings, ArrayList<String> labelsList){
        try {
            this.collectionLabelsList = labelsList;
            this.customerSummary = customerSummary;
            notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Holds one card's views. ButterKnife fills the fields once per holder, and RecyclerView
     * reuses the holder for different positions.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.collection_label)
        public TextView collection_label;
        @BindView(R.id.ic_fvrt_layout)
        public MaterialIconView ic_fvrt_layout;
        /**
         * Container that onBindViewHolder empties and then refills with one inflated row per
         * detail item.
         */
        @BindView(R.id.layout_item_description)
        public LinearLayout layout_item_description;

        /**
         * Package-private rather than public, which is enough for the binding class in the same
         * package.
         */
        @BindView(R.id.cardview1)
        CardView cardview1;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * The parent supplies layout params, but attachToRoot is false because RecyclerView attaches
     * item views itself.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_linked_collections_row, parent, false);

        return new MyViewHolder(view);
    }

    /**
     * Sets the label, rebuilds the description rows for that label, then sets both click handlers
     * and the marker state. An exception is caught and printed, and whatever was already set on
     * the card stays.
     */
    @Override
    public void onBindViewHolder(MyViewHolder holder,  final int position) {
        try {
            holder.collection_label.setText("" + collectionLabelsList.get(position));
            try {
                // Labels are compared ignoring case, so "info" and "INFO" both pick the Info rows.
                if (collectionLabelsList.get(position).equalsIgnoreCase("Info")) {
                    // Recycled holders still hold the rows of their previous binding. Each known
                    // label clears the container before adding rows. Any other label only clears
                    // the container.
                    try {
                        holder.layout_item_description.removeAllViews();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // Each field adds a row only when it is non-empty. For example, a name and
                        // a phone with an empty address give two rows, name first and then phone.
                        // A field that throws stops the rest, and the rows already added stay.
                        if (!customerSummary.getCustomerName().isEmpty()) {
                            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            // With a null parent, the layout_ attributes on the row's root are not
                            // applied, and addView later gives the row the container's default
                            // params.
                            View row_layout = inflater.inflate(R.layout.customer_card_360_row, null);

                            MaterialIconView ic_icon = (MaterialIconView) row_layout.findViewById(R.id.ic_icon);
                            TextView text_title = (TextView) row_layout.findViewById(R.id.text_title);
                            ic_icon.setIcon(MaterialDrawableBuilder.IconValue.ACCOUNT);
                            text_title.setText("" + customerSummary.getCustomerName());
                            holder.layout_item_description.addView(row_layout);
                        }
                        if (!customerSummary.getAddress().isEmpty()) {
                            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            View row_layout = inflater.inflate(R.layout.customer_card_360_row, null);

                            MaterialIconView ic_icon = (MaterialIconView) row_layout.findViewById(R.id.ic_icon);
                            TextView text_title = (TextView) row_layout.findViewById(R.id.text_title);
                            ic_icon.setIcon(MaterialDrawableBuilder.IconValue.MAP_MARKER);
                            text_title.setText("" + customerSummary.getAddress());
                            holder.layout_item_description.addView(row_layout);
                        }
                        if (!customerSummary.getPhoneNumber().isEmpty()) {
                            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            View row_layout = inflater.inflate(R.layout.customer_card_360_row, null);

                            MaterialIconView ic_icon = (MaterialIconView) row_layout.findViewById(R.id.ic_icon);
                            TextView text_title = (TextView) row_layout.findViewById(R.id.text_title);
                            ic_icon.setIcon(MaterialDrawableBuilder.IconValue.PHONE);
                            text_title.setText(customerSummary.getPhoneNumber());
                            holder.layout_item_description.addView(row_layout);
                        }
                        // Additional info and store info follow the same pattern, each with its
                        // own icon.
                        if (!customerSummary.getAdditionalInfo().isEmpty()) {
                            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            View row_layout = inflater.inflate(R.layout.customer_card_360_row, null);

                            MaterialIconView ic_icon = (MaterialIconView) row_layout.findViewById(R.id.ic_icon);
                            TextView text_title = (TextView) row_layout.findViewById(R.id.text_title);
                            text_title.setText(customerSummary.getAdditionalInfo());
                            ic_icon.setIcon(MaterialDrawableBuilder.IconValue.PLUS_CIRCLE_OUTLINE);
                            holder.layout_item_description.addView(row_layout);
                        }
                        if (!customerSummary.getStoreInfo().isEmpty()) {
                            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            View row_layout = inflater.inflate(R.layout.customer_card_360_row, null);

                            MaterialIconView ic_icon = (MaterialIconView) row_layout.findViewById(R.id.ic_icon);
                            TextView text_title = (TextView) row_layout.findViewById(R.id.text_title);
                            text_title.setText(customerSummary.getStoreInfo());
                            ic_icon.setIcon(MaterialDrawableBuilder.IconValue.STORE);
                            holder.layout_item_description.addView(row_layout);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (collectionLabelsList.get(position).equalsIgnoreCase("Meetings")) {
                    try {
                        holder.layout_item_description.removeAllViews();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    String siteId = customerSummary.getSitePrefix() + "_" + customerSummary.getSiteCode();

                    // An empty meetings list gets a single placeholder row with its icon hidden,
                    // so the card body is never blank.
                    if(customerDetailData.getMeetings().isEmpty()){
                        View row_layout = inflater.inflate(R.layout.customer_card_360_row, null);
                        MaterialIconView ic_icon = (MaterialIconView) row_layout.findViewById(R.id.ic_icon);
                        ic_icon.setVisibility(View.GONE);
                        TextView text_title = (TextView) row_layout.findViewById(R.id.text_title);
                        text_title.setText("No Meetings Scheduled");
                        holder.layout_item_description.addView(row_layout);
                    }else{
                        // One row per meeting in list order. Each row has the calendar icon, the
                        // date formatted by DateUtils.formatIsoDateTimeShort as its title, and a
                        // subtitle that is made visible.
                        for (int i = 0; i < customerDetailData.getMeetings().size(); i++) {
                            View row_layout = inflater.inflate(R.layout.customer_card_360_row, null);
                            MaterialIconView ic_icon = (MaterialIconView) row_layout.findViewById(R.id.ic_icon);
                            ic_icon.setIcon(MaterialDrawableBuilder.IconValue.CALENDAR_CLOCK);
                            TextView text_title = (TextView) row_layout.findViewById(R.id.text_title);

                                TextView text_sub_title = (TextView) row_layout.findViewById(R.id.text_sub_title);
                                text_sub_title.setVisibility(View.VISIBLE);
                            text_title.setText(DateUtils.formatIsoDateTimeShort(customerDetailData.getMeetings().get(i).getMeetingDate()));
                                // Offline meetings show the location, online ones the meeting type
                                if (customerDetailData.getMeetings().get(i).getOnlineMeetType().equals("")) {
                                    text_sub_title.setText(customerDetailData.getMeetings().get(i).getLocationDetail().getFullText());
                                } else {
                                    text_sub_title.setText(customerDetailData.getMeetings().get(i).getOnlineMeetType());
                                }


                            holder.layout_item_description.addView(row_layout);
                        }



                }
                } else if (collectionLabelsList.get(position).equalsIgnoreCase("Tasks")) {
                    try {
                        holder.layout_item_description.removeAllViews();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // An empty task list gets a single placeholder row with its icon hidden, like
                    // the Meetings branch.
                    if (customerDetailData.getTasks().isEmpty()) {
                        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View row_layout = inflater.inflate(R.layout.customer_card_360_row, null);
                        MaterialIconView ic_icon = (MaterialIconView) row_layout.findViewById(R.id.ic_icon);
                        ic_icon.setVisibility(View.GONE);
                        TextView text_title = (TextView) row_layout.findViewById(R.id.text_title);
                        text_title.setText("No Tasks Available");
                        holder.layout_item_description.addView(row_layout);

                    } else {
                        // One row per task with a check icon.
                        for (int i = 0; i < customerDetailData.getTasks().size(); i++) {
                            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            View row_layout = inflater.inflate(R.layout.customer_card_360_row, null);
                            MaterialIconView ic_icon = (MaterialIconView) row_layout.findViewById(R.id.ic_icon);
                            ic_icon.setIcon(MaterialDrawableBuilder.IconValue.CHECK);
                            TextView text_title = (TextView) row_layout.findViewById(R.id.text_title);
                            // The title joins the names of the task's data entries with a bullet
                            // separator. Names A, B, C give "A" after the first step, "A • B"
                            // after the second and "A • B • C" after the third. A task with no
                            // data entries shows an empty title.
                            String taskTitle = "";
                            if (!customerDetailData.getTasks().get(i).getTaskDataList().isEmpty()) {
                                for (int j = 0; j < customerDetailData.getTasks().get(i).getTaskDataList().size(); j++) {
                                    // The separator is added only after the title has text, so an
                                    // empty first name is dropped and the next name starts the
                                    // title.
                                    if (taskTitle.isEmpty()) {
                                        taskTitle = customerDetailData.getTasks().get(i).getTaskDataList().get(j).getName();
                                    } else {
                                        taskTitle = taskTitle + " \u2022 " + customerDetailData.getTasks().get(i).getTaskDataList().get(j).getName();
                                    }

                                }
                            }
                            text_title.setText(taskTitle);
                            holder.layout_item_description.addView(row_layout);
                        }
                    }
                } else if (collectionLabelsList.get(position).equalsIgnoreCase("Reminders")) {
                    try {
                        holder.layout_item_description.removeAllViews();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // An empty reminders list gets a single placeholder row with its icon hidden.
                    if (customerDetailData.getReminders().isEmpty()) {
                        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View row_layout = inflater.inflate(R.layout.customer_card_360_row, null);
                        MaterialIconView ic_icon = (MaterialIconView) row_layout.findViewById(R.id.ic_icon);
                        ic_icon.setVisibility(View.GONE);
                        TextView text_title = (TextView) row_layout.findViewById(R.id.text_title);
                        text_title.setText("No Reminders Available");
                        holder.layout_item_description.addView(row_layout);
                    } else {
                        for (int i = 0; i < customerDetailData.getReminders().size(); i++) {
                            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            View row_layout = inflater.inflate(R.layout.customer_card_360_row, null);
                            MaterialIconView ic_icon = (MaterialIconView) row_layout.findViewById(R.id.ic_icon);
                            ic_icon.setIcon(MaterialDrawableBuilder.IconValue.CLOCK);
                            TextView text_title = (TextView) row_layout.findViewById(R.id.text_title);

                            // Title and message share one text view, with the message on a second
                            // line.
                            text_title.setText(customerDetailData.getReminders().get(i).getTitle() + "\n" + customerDetailData.getReminders().get(i).getMessage());
                            holder.layout_item_description.addView(row_layout);

                        }
                    }
                } else if (collectionLabelsList.get(position).equalsIgnoreCase("Chats")) {
                    try {
                        holder.layout_item_description.removeAllViews();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Chats always gets exactly one blank row with its icon hidden, whatever the
                    // customer data holds.
                    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View row_layout = inflater.inflate(R.layout.customer_card_360_row, null);
                    MaterialIconView ic_icon = (MaterialIconView) row_layout.findViewById(R.id.ic_icon);
                    ic_icon.setVisibility(View.GONE);
                    TextView text_title = (TextView) row_layout.findViewById(R.id.text_title);
                    text_title.setText("");
                    holder.layout_item_description.addView(row_layout);
                } else {
                    holder.layout_item_description.removeAllViews();
                }
            }catch (Exception e){
                // A failure while building rows is printed, and binding continues with the click
                // handlers and the marker.
                e.printStackTrace();
            }

            // Reports the label shown on the card when it is tapped, read from the view at that
            // time.
            holder.cardview1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        // The empty-string prefix turns the CharSequence from getText into a
                        // String.
                        String name = "" + holder.collection_label.getText();
                        Timber.d("onAction name  " + name);
                        collectionCustomerAdapterListener.onOrderSelected("" + name);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // Debug output of this card's label and the four stored tab labels that decide the
            // marker state below.
            Timber.d("fvrtTab label  " + collectionLabelsList.get(position));
            Timber.d("fvrtTab label fvrt " + prefsDataManager.getFilterText());
            Timber.d("fvrtTab label first " + prefsDataManager.getDefaultTab());
            Timber.d("fvrtTab label second " + prefsDataManager.getInfoTitle());
            Timber.d("fvrtTab label third " + prefsDataManager.getTasksTitle());
            try {
                // This only shows or hides the marker; its checked state is set below in either
                // case.
                if (favouriteVisible) {
                    holder.ic_fvrt_layout.setVisibility(View.VISIBLE);
                } else {
                    holder.ic_fvrt_layout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The tab is marked when its label matches one of the stored tab labels
            boolean fvrtTabVisiblity = collectionLabelsList.get(position).equalsIgnoreCase(prefsDataManager.getFilterText()) ||
                    collectionLabelsList.get(position).equalsIgnoreCase(prefsDataManager.getDefaultTab()) ||
                    collectionLabelsList.get(position).equalsIgnoreCase(prefsDataManager.getInfoTitle()) ||
                    collectionLabelsList.get(position).equalsIgnoreCase(prefsDataManager.getTasksTitle());

            // A checked marker gets the ic_fab drawable id as its tag and an unchecked one gets
            // ic_account. The click handler reads this tag, not the icon, to tell the two states
            // apart.
            if (fvrtTabVisiblity) {
                holder.ic_fvrt_layout.setColor(context.getResources().getColor(R.color.completedGreenPrimary));
                holder.ic_fvrt_layout.setIcon(MaterialDrawableBuilder.IconValue.CHECK_CIRCLE);
                holder.ic_fvrt_layout.setTag(R.drawable.ic_fab);
            } else {
                // With no filter text stored, the Meetings title also counts as checked. Once a
                // filter text exists, a label matching none of the four stored labels shows
                // unchecked, even if it is the Meetings title.
                if (prefsDataManager.getFilterText().length() == 0) {
                    if (collectionLabelsList.get(position).equalsIgnoreCase(prefsDataManager.getMeetingsTitle())) {
                        holder.ic_fvrt_layout.setColor(context.getResources().getColor(R.color.completedGreenPrimary));
                        holder.ic_fvrt_layout.setIcon(MaterialDrawableBuilder.IconValue.CHECK_CIRCLE);
                        holder.ic_fvrt_layout.setTag(R.drawable.ic_fab);
                    } else {
                        holder.ic_fvrt_layout.setColor(context.getResources().getColor(R.color.colorBlackOpacity70));
                        holder.ic_fvrt_layout.setTag(R.drawable.ic_account);
                        holder.ic_fvrt_layout.setIcon(MaterialDrawableBuilder.IconValue.CIRCLE_OUTLINE);
                    }

                } else {
                    // Unchecked look: dimmed colour, outline circle and the ic_account tag.
                    holder.ic_fvrt_layout.setColor(context.getResources().getColor(R.color.colorBlackOpacity70));
                    holder.ic_fvrt_layout.setTag(R.drawable.ic_account);
                    holder.ic_fvrt_layout.setIcon(MaterialDrawableBuilder.IconValue.CIRCLE_OUTLINE);
                }
            }

            // Tapping a checked marker does nothing. Tapping an unchecked one checks it, saves
            // this card's label as the filter text and passes it with the position captured at
            // bind time to onOrderCountChanged. Markers on other cards keep their look until the
            // list is bound again.
            holder.ic_fvrt_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (!holder.ic_fvrt_layout.getTag().equals(R.drawable.ic_fab)) {
                            holder.ic_fvrt_layout.setColor(context.getResources().getColor(R.color.completedGreenPrimary));
                            holder.ic_fvrt_layout.setIcon(MaterialDrawableBuilder.IconValue.CHECK_CIRCLE);
                            holder.ic_fvrt_layout.setTag(R.drawable.ic_fab);
                            Timber.d("fvrtTab  list  " + collectionLabelsList);
                            Timber.d("fvrtTab  list valueee " + collectionLabelsList.get(position));
                            // The saved filter text is what the next bind compares labels against,
                            // so this card stays checked when it is rebound.
                            prefsDataManager.setFilterText("" + collectionLabelsList.get(position));
                            Timber.d("fvrtTab  list getFvrtCustomerTab " + prefsDataManager.getFilterText());
                            collectionCustomerAdapterListener.onOrderCountChanged("" + prefsDataManager.getFilterText(), position);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }catch (Exception e){e.printStackTrace();}

    }
    /**
     * Stores the source for the meetings, tasks and reminders rows and redraws every card, since
     * any card may read it.
     */
    public void setCustomerDetailData(CustomerDetailData customerDetailData){
        this.customerDetailData = customerDetailData;
        notifyDataSetChanged();
    }


    /**
     * Redraws every card so that each marker's visibility follows the new value.
     */
    public void setFavouriteVisible(boolean favouriteVisible) {
        this.favouriteVisible = favouriteVisible;
        notifyDataSetChanged();
    }
    /**
     * Defaults to false, so markers stay hidden until setFavouriteVisible(true) is called.
     */
    boolean favouriteVisible;

    @Override
    public int getItemCount() {
        // Zero items until setData supplies a label list.
        if(collectionLabelsList == null){
            return 0;
        }

        return collectionLabelsList.size();
    }


}
