/*
 * Shows the dashboard's form territories as a sticky-header list, with one section per run of
 * territories, and reports row actions to a DashboardActionListener. populate supplies all shared
 * state: prefs, activity, sync counts, the forms map and the last location. It then groups
 * territories into SectionGroups and asks the SectioningAdapter to redraw. Until populate runs,
 * sections is empty and nothing is bound. The bind methods read that state to draw a
 * pending-upload section first, an Active section for the territory whose code matches activeCode,
 * and grey sections for the rest. Row clicks go to the listener or open TaskStageListActivity, and
 * binding the first row schedules a one-time tap-target tour.
 */
package competent.groove.feetport.ui.dashboard.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.model.FormSettings;
import competent.groove.feetport.data.db.model.FormTerritories;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.LastLocationTrackingData;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.dashboard.listeners.DashboardActionListener;
import competent.groove.feetport.ui.dashboard.locationAnalysis.ShowLocationTrackingPointsActivity;
import competent.groove.feetport.ui.dashboard.model.SyncDataModel;
import competent.groove.feetport.ui.dashboard.model.TaskConutsModel;
import competent.groove.feetport.ui.newTask.TaskStageListActivity;
import competent.groove.feetport.ui.newTask.all.AllNewTaskFragment;
import competent.groove.feetport.ui.newTask.me.MeFragment;
import competent.groove.feetport.ui.newTask.team.TeamFragment;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.FormMediaCounts;
import competent.groove.feetport.utils.image.PicassoHelper;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import java.util.ArrayList;
import java.util.HashMap;

import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;
import net.steamcrafted.materialiconlib.MaterialIconView;

import org.zakariya.stickyheaders.SectioningAdapter;
import timber.log.Timber;

public class FormsListAdapter extends SectioningAdapter {
    /**
     * context is used only for the location-time text and to start the location analysis screen;
     * every other resource lookup and launch goes through activity, which stays null until
     * populate.
     */
    Context context;
    CustomTapTarget tapTarget;
    Activity activity;
    PrefsDataManager prefs;
    ModifyThemeColour themeColour;
    DashboardActionListener listener;
    /**
     * Written by every item bind and by the click handlers, so outside a handler it holds the form
     * of whichever row was bound last.
     */
    FormsMetaData selectedForm;

    /**
     * The most recently bound header holder; showTapTargets anchors the first tour step on its
     * title, so it is null until a header has been bound.
     */
    HeaderViewHolder headerHolder;
    /**
     * Forms keyed by a territory's activity value, looked up on every item bind and again inside
     * the click handlers.
     */
    HashMap<String, FormsMetaData> formsByActivity;
    /**
     * Rebuilt by populate; its order is the on-screen section order, and the sync section, when
     * present, is index 0.
     */
    ArrayList<SectionGroup> sections = new ArrayList<SectionGroup>();
    /**
     * Compared with territory codes, ignoring case, to choose the Active header and the yellow row
     * background.
     */
    String activeCode = "";
    SyncDataModel syncData;
    /**
     * Set true at the start of populate and cleared once the location data is given to a section,
     * so only the first section that receives a row gets it.
     */
    Boolean pendingLocation = false;

    /**
     * Only listener and context are set here; the remaining state arrives with populate.
     */
    public FormsListAdapter(Context context, DashboardActionListener listener) {
        this.listener = listener;
        this.context = context;
    }


    /**
     * An empty full-width View is enough for the ghost header; the visible header is created and
     * styled by the two header methods below.
     */
    @Override
    public GhostHeaderViewHolder onCreateGhostHeaderViewHolder(ViewGroup parent) {
        View emptyView = new View(parent.getContext());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        emptyView.setLayoutParams(params);
        return new GhostHeaderViewHolder(emptyView);
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int sectionIndex) {
        View sectionView = LayoutInflater.from(parent.getContext()).inflate(R.layout.forms_single_header, parent, false);
        return new HeaderViewHolder(sectionView);
    }

    /**
     * Reads is_self_assign from the form's first settings entry and returns true only for the text
     * "true" in any letter case: "TRUE" gives true, while "yes" or null gives false. A null form,
     * null settings, an empty settings list or a null general block throws inside the try and also
     * yields false.
     */
    public boolean isSelfAssign(FormsMetaData formsdata) {

        try {
            if (formsdata.getForm_settings().get(0).getGeneral().getIs_self_assign() != null) {
                return formsdata.getForm_settings().get(0).getGeneral().getIs_self_assign().equalsIgnoreCase("true") ? true : false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Every section, including the sync section, gets a header.
     */
    @Override
    public boolean doesSectionHaveHeader(int sectionIndex) {
        return true;
    }

    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemIndex) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_forms, parent, false);
        return new ItemViewHolder(itemView);
    }

    /**
     * Precondition: taskCount must be index-aligned with formTerritories, because both are read
     * with the same formindex. sync_data must be non-null, because it is read outside any try.
     */
    public void populate(CustomTapTarget tapTarget, ModifyThemeColour themeColour, PrefsDataManager pref, ArrayList<FormTerritories> formTerritories, HashMap<String, FormsMetaData> formsMetaData, ArrayList<TaskConutsModel> taskCount, String currentPrefcode, Activity activity, SyncDataModel sync_data, LastLocationTrackingData locationTrackingData) {
        pendingLocation = true;
        this.themeColour = themeColour;
        this.formsByActivity = formsMetaData;
        this.prefs = pref;
        this.tapTarget = tapTarget;
        this.activeCode = currentPrefcode;
        this.syncData = sync_data;
        this.activity = activity;
        SectionGroup sg = null;
        String lastHierarchy = "";
        String subheaderText = "";
        sections.clear();
        Timber.d("sync_data  " + sync_data);
        Timber.d("adpater data sync_data counts " + sync_data.getTaskSyncCounts());
        // With no pending task or claim uploads there is one row per territory; otherwise one
        // extra row is made so that row 0 can become the sync-status row. For example, 3
        // territories with 2 pending tasks give limit 4.
        int limit = sync_data.getTaskSyncCounts() == 0 && sync_data.getClaimDataCounts() == 0 ? formTerritories.size() : formTerritories.size() + 1;

        // formindex lives across iterations so the syncing branch can increment it. Traced for 3
        // territories while syncing, i=0,1,2,3 gives formindex 0,0,1,2; without syncing, formindex
        // equals i.
        for (int i = 0, formindex = 0; i < limit; i++) {
            if (sync_data.getTaskSyncCounts() == 0 && sync_data.getClaimDataCounts() == 0) {

                formindex = i;
            } else {
                // while syncing, the first row shows the sync status, so the first form is used twice
                if (i == 1 || i == 0) {
                    formindex = 0;
                } else {
                    formindex++;
                }
            }


            // A null-hierarchy row opens a new section when the previous title is non-empty or
            // when no group exists yet, so the first row always has a group to join.
            if (formTerritories.get(formindex).getHierarchy() == null) {
                // Consecutive null-hierarchy rows under an empty title therefore share one
                // section. The Active check below runs only when a section opens, so an active
                // territory that joins such a section gets no Active header, though its row is
                // still painted yellow at bind time.
                if (!(lastHierarchy.equalsIgnoreCase("")) || sg == null) {
                    if (sg != null) {
                        sections.add(sg);
                    }
                    sg = new SectionGroup();
                    String code = formTerritories.get(formindex).getCode();
                    try {
                        // Only the first iteration during an upload takes the syncing title; its
                        // empty subtitle leaves the main header text blank.
                        if ((sync_data.getTaskSyncCounts() != 0 || sync_data.getClaimDataCounts() != 0) && i == 0) {

                            try {
                                lastHierarchy = activity.getResources().getString(R.string.text_syncing);
                                subheaderText = "";

                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }

                        } else {

                            // The chosen title also becomes lastHierarchy, so after an Active or
                            // syncing title the next null-hierarchy row always opens a fresh
                            // section. A null code throws here and is caught, leaving the previous
                            // lastHierarchy as this section's title.
                            if (activeCode != null && code.equalsIgnoreCase(activeCode)) {
                                lastHierarchy = activity.getResources().getString(R.string.text_active);
                                subheaderText = "";


                            } else {
                                lastHierarchy = "";
                                subheaderText = "";
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    sg.title = lastHierarchy;
                    sg.subtitle = subheaderText;
                }

                // sg cannot be null at this point, because a null sg forces a new group above.
                if (sg != null) {
                    sg.territories.add(formTerritories.get(formindex));
                    sg.taskCounts.add(taskCount.get(formindex));
                    // Only section 0 ends up with lastLocation, which is why onBindItemViewHolder
                    // reads it only for section 0, item 0.
                    if (locationTrackingData != null && pendingLocation){
                        sg.showLocation = true;
                        sg.lastLocation = locationTrackingData;
                        pendingLocation=false;
                    }
                }
            } else {
                // A non-null hierarchy opens a section whenever it differs, ignoring case, from
                // the previous title, so sections are runs of equal adjacent hierarchies. For
                // example, hierarchies A, A, B with row 0 active give three sections: Active with
                // subtitle A, then A (because lastHierarchy became the Active text), then B. A, B,
                // A also gives three sections.
                if (!(formTerritories.get(formindex).getHierarchy().equalsIgnoreCase(lastHierarchy))) {
                    if (sg != null) {
                        sections.add(sg);
                    }
                    sg = new SectionGroup();
                    String code = formTerritories.get(formindex).getCode();
                    try {

                        if ((sync_data.getTaskSyncCounts() != 0 || sync_data.getClaimDataCounts() != 0) && i == 0) {

                            try {
                                lastHierarchy = activity.getResources().getString(R.string.text_syncing);
                                subheaderText = "";

                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        } else {


                            if (activeCode != null && code.equalsIgnoreCase(activeCode)) {
                                lastHierarchy = activity.getResources().getString(R.string.text_active);
                                // For the Active section the real hierarchy moves into the
                                // subtitle, which onBindHeaderViewHolder shows as the main header
                                // text.
                                subheaderText = formTerritories.get(formindex).getHierarchy();


                            } else {
                                lastHierarchy = formTerritories.get(formindex).getHierarchy();
                                subheaderText = "";
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    sg.title = lastHierarchy;

                    sg.subtitle = subheaderText;
                }
                // If the very first row's hierarchy is an empty string, it matches the initial
                // lastHierarchy, no group opens, and sg stays null, so this guard skips that row.
                if (sg != null) {
                    sg.territories.add(formTerritories.get(formindex));
                    sg.taskCounts.add(taskCount.get(formindex));
                    if (locationTrackingData != null && pendingLocation){
                        sg.showLocation = true;
                        sg.lastLocation = locationTrackingData;
                        pendingLocation=false;
                    }
                }
            }


        }


        // The last open group is added only here, because groups are otherwise added when the next
        // one opens.
        if (sg != null) {
            sections.add(sg);
        }
        // Redraws every section, since any number of sections may have been replaced.
        notifyAllSectionsDataSetChanged();
    }

    /**
     * Schedules the dashboard forms tour 500 ms later on a Handler tied to the calling thread's
     * Looper. The widget flag in prefs acts as a run-once guard: the tour is shown only while that
     * flag is false, and it is set true right after. Any failure inside run, such as headerHolder
     * still being null, is caught and the tour is skipped for that call.
     */
    public void showTapTargets(final View countsView, final View refreshView) {
        try {


            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    try {
                        Timber.d("setDashboardTapTarget adp " + prefs.isWidgetEnabled());
                        if (!prefs.isWidgetEnabled()) {
                            Timber.d("setDashboardTapTarget sequence forms fragment adapter ");
                            tapTarget.showDashboardFormsTarget(activity, headerHolder.text_single_header, countsView, refreshView, true, prefs.isRevisionEnabled());
                            prefs.setWidgetEnabled(true);
                            Timber.d("setDashboardTapTarget getDashboardTapTargets adp " + prefs.isWidgetEnabled());
                            Timber.d("setDashboardTapTarget getUserProfileTapTargets adp " + prefs.isExportEnabled());
                            if (prefs.isWidgetEnabled()||prefs.isExportEnabled()){
                               prefs.setSearchEnabled(true);
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }, 500);
        } catch (Exception ex) {
            try {
                ex.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * While uploads are pending, section 0 normally holds only the sync row, because the following
     * row opens a new section.
     */
    @Override
    public int getNumberOfItemsInSection(int sectionIndex) {

        return sections.get(sectionIndex).territories.size();
    }

    @Override
    public int getNumberOfSections() {
        return sections.size();
    }

    /**
     * Stores the holder in headerHolder for showTapTargets, then styles it by section title in one
     * of three ways: the syncing text on section 0, the Active text, or any other title. The whole
     * bind is inside a try, so a failure leaves the recycled header as it was.
     */
    @Override
    public void onBindHeaderViewHolder(SectioningAdapter.HeaderViewHolder headerViewHolder, int sectionIndex, int headerOffset) {
        try {
            SectionGroup sg = sections.get(sectionIndex);

            headerHolder = ((HeaderViewHolder) headerViewHolder);

            String header_text = sg.title;
            String sub_header_text = sg.subtitle;
            Timber.d("headertext" + header_text + " sectionindex  " + sectionIndex);

            // Sync header: a yellow bar with the syncing text in the text_active badge and an
            // empty main title.
            if ((header_text.equalsIgnoreCase(activity.getResources().getString(R.string.text_syncing))) && sectionIndex == 0) {


                headerHolder.lnr_header_layout.setBackgroundColor(activity.getResources().getColor(R.color.colorYellowActive));
                headerHolder.text_active.setVisibility(View.VISIBLE);
                headerHolder.text_single_header.setText("");
                headerHolder.text_single_header.setTextColor(activity.getResources().getColor(R.color.colorWhite));
                headerHolder.text_active.setText("" + header_text);
                headerHolder.layout_header_text.setGravity(Gravity.RIGHT);


            } else if ((header_text.equalsIgnoreCase(activity.getResources().getString(R.string.text_active)))) {


                // Active header: a yellow bar with the Active text in the badge and the territory
                // hierarchy, kept in subtitle, as the main title.
                headerHolder.lnr_header_layout.setBackgroundColor(activity.getResources().getColor(R.color.colorYellowActive));
                headerHolder.text_active.setVisibility(View.VISIBLE);
                headerHolder.text_single_header.setText("" + sub_header_text);
                headerHolder.text_single_header.setTextColor(activity.getResources().getColor(R.color.colorDashboardDarkText));
                headerHolder.text_active.setText("" + header_text);
                headerHolder.layout_header_text.setGravity(Gravity.RIGHT);
                try {
                    // The badge is recolored only when its background is a GradientDrawable; any
                    // other drawable throws ClassCastException here and keeps its colour.
                    GradientDrawable drawable = (GradientDrawable) headerHolder.text_active.getBackground();
                    drawable.setColor(activity.getResources().getColor(R.color.white));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }


            } else {
                // Other sections: a grey bar, no badge, and the hierarchy title with its '>'
                // separators widened.
                headerHolder.layout_header_text.setGravity(Gravity.RIGHT);
                headerHolder.lnr_header_layout.setBackgroundColor(activity.getResources().getColor(R.color.colorGreyBg));


                try {
                    // Titles containing '>' are rebuilt from at most their first three parts,
                    // joined by FormMediaCounts.extraLargeText(">"). "A>B>C>D" shows A, B and C,
                    // and "A>B" shows A and B. String.split drops trailing empty parts, so "A>"
                    // gives one part and the title becomes an empty string.
                    if (header_text.contains(">")) {
                        String newHeaderText = "";
                        String splitText = FormMediaCounts.extraLargeText(">");
                        String[] str_arrs = header_text.split(">");
                        if (str_arrs.length > 2) {
                            for (int i = 0; i <= 2; i++) {
                                String item = str_arrs[i];
                                if (i < 2) {
                                    newHeaderText = newHeaderText.concat(item).concat(splitText);
                                } else if (i == 2) {
                                    newHeaderText = newHeaderText.concat(item);
                                }


                            }


                        } else if (str_arrs.length == 2) {
                            newHeaderText = str_arrs[0].concat(splitText).concat(str_arrs[1]);
                        }


                        Timber.d("header_text if " + newHeaderText);
                        headerHolder.text_single_header.setText("" + newHeaderText);
                    } else {
                        Timber.d("header_text else " + header_text);
                        headerHolder.text_single_header.setText("" + header_text);
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }


                // GONE rather than INVISIBLE, so the hidden badge takes no space.
                headerHolder.text_active.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Fills one territory row from its SectionGroup entries and, through the shared selectedForm
     * field, from the matching form. Separate try blocks handle the background and location text,
     * the row content, the tour and the location clicks, so a failure in one still lets the later
     * ones run.
     */
    @Override
    public void onBindItemViewHolder(final SectioningAdapter.ItemViewHolder viewHolder, final int sectionIndex, final int itemIndex, int type) {
        try {
            SectionGroup sg = sections.get(sectionIndex);
            final ItemViewHolder firstViewHolder = (ItemViewHolder) viewHolder;
            final FormTerritories territory = sg.territories.get(itemIndex);
            final TaskConutsModel taskConutsModel = sg.taskCounts.get(itemIndex);
            selectedForm = formsByActivity.get(territory.getActivity());
            Timber.d("headertext itemIndex" + itemIndex + " section index  " + sectionIndex);
            try {

                // While uploads are pending, every item of section 0 is drawn as the sync row.
                // Otherwise a row is yellow when its territory code matches activeCode, ignoring
                // case, and grey if not. Each path also sets visibility, because holders are
                // recycled.
                if ((syncData.getTaskSyncCounts() != 0 || syncData.getClaimDataCounts() != 0) && sectionIndex == 0) {
                    firstViewHolder.lnr_main_container.setBackgroundColor(activity.getResources().getColor(R.color.colorYellowActive));
                    Timber.d("headertext2 itemIndex" + itemIndex + " section index  " + sectionIndex);
                    firstViewHolder.lnr_main_container.setVisibility(View.VISIBLE);
                } else if ((activeCode != null && activeCode.equalsIgnoreCase(territory.getCode()))) {
                    firstViewHolder.lnr_main_container.setBackgroundColor(activity.getResources().getColor(R.color.colorYellowActive));
                    firstViewHolder.lnr_main_container.setVisibility(View.VISIBLE);
                } else {
                    firstViewHolder.lnr_main_container.setBackgroundColor(activity.getResources().getColor(R.color.colorGreyBg));
                    firstViewHolder.lnr_main_container.setVisibility(View.VISIBLE);
                }




                if (sectionIndex == 0 && itemIndex == 0){
                    if (sg.lastLocation == null){
                        firstViewHolder.lnrLocationAnalysis.setVisibility(View.GONE);
                    }else {
                        firstViewHolder.lnrLocationAnalysis.setVisibility(View.GONE);
                        if (sg.lastLocation!=null){
                            // txtLocationTime shows no_synced when latitude and longitude are both
                            // null or both the string "0.0". Otherwise it shows last_synced_at
                            // followed by the timestamp formatted by
                            // DateUtils.formatMillisTimeAmPm.
                            if (sg.lastLocation.getLatitude()==null && sg.lastLocation.getLongitude() == null){
                                firstViewHolder.txtLocationTime.setText(context.getResources().getText(R.string.no_synced));
                            }else {
                                if (sg.lastLocation.getLatitude().equals("0.0") && sg.lastLocation.getLongitude().equals("0.0")){
                                    firstViewHolder.txtLocationTime.setText(context.getResources().getText(R.string.no_synced));
                                }else {
                                    // The timestamp goes through Long.parseLong first, so a
                                    // non-numeric value throws NumberFormatException and the catch
                                    // below leaves the previous text in place.
                                    firstViewHolder.txtLocationTime.setText(context.getResources().getText(R.string.last_synced_at)+" "+DateUtils.formatMillisTimeAmPm(Long.parseLong(sg.lastLocation.getTimestamp())+""));
                                }

                            }
                        }else {
                            firstViewHolder.txtLocationTime.setText(context.getResources().getText(R.string.no_synced));
                        }
                    }
                }else {
                    firstViewHolder.lnrLocationAnalysis.setVisibility(View.GONE);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {


                if ((syncData.getTaskSyncCounts() != 0 || syncData.getClaimDataCounts() != 0) && sectionIndex == 0) {


                    // Each part is empty when its count is zero. For example, 3 tasks and 0 claims
                    // give the uploading text followed by "3 " and the tasks label; when both
                    // counts are non-zero, the parts are joined by the "and" text. Both counts at
                    // zero cannot reach this branch.
                    String taskCount = syncData.getTaskSyncCounts() != 0 ? syncData.getTaskSyncCounts() + " " + activity.getResources().getString(R.string.text_value_tasks) : "";
                    String claimCount = syncData.getClaimDataCounts() != 0 ? syncData.getClaimDataCounts() + " " + activity.getResources().getString(R.string.text_claims) : "";
                    if ((taskCount.length() != 0 && claimCount.length() != 0)) {
                        firstViewHolder.text_form_name.setText(" " + activity.getResources().getString(R.string.text_uploading) + taskCount + "  " + activity.getResources().getString(R.string.text_and) + claimCount);

                    } else if (taskCount.length() == 0 && claimCount.length() != 0) {
                        firstViewHolder.text_form_name.setText(" " + activity.getResources().getString(R.string.text_uploading) + claimCount);
                    } else if (taskCount.length() != 0 && claimCount.length() == 0) {

                        firstViewHolder.text_form_name.setText(" " + activity.getResources().getString(R.string.text_uploading) + taskCount);
                    }


                    firstViewHolder.text_activity_name.setVisibility(View.GONE);
                    // In the sync row the scheduled slot shows the signature count and the pending
                    // slot shows the image count, each with its own icon, and the completed slot
                    // is hidden.
                    firstViewHolder.ic_scheduled.setIcon(MaterialDrawableBuilder.IconValue.BORDER_COLOR);
                    firstViewHolder.ic_pending.setIcon(MaterialDrawableBuilder.IconValue.CAMERA);

                    firstViewHolder.scheduled_counts.setText("" + syncData.getSignatureCounts());
                    firstViewHolder.pending_counts.setText("" + syncData.getImagesCounts());
                    firstViewHolder.completed_counts.setVisibility(View.GONE);
                    firstViewHolder.ic_completed.setVisibility(View.GONE);

                    firstViewHolder.btn_refresh1.setVisibility(View.VISIBLE);
                    firstViewHolder.btn_assign_me.setVisibility(View.GONE);
                    firstViewHolder.btn_refresh_task.setVisibility(View.GONE);
                    firstViewHolder.btn_refresh1.setText(activity.getResources().getString(R.string.retry_all));
                    firstViewHolder.btn_refresh1.setTextColor(activity.getResources().getColor(R.color.colorRed));
                    firstViewHolder.img_form_logo.setVisibility(View.GONE);

                    // Retry passes a null activity and code, so the listener must handle the retry
                    // action without a territory.
                    firstViewHolder.btn_refresh1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            listener.onFormAction(null, null, "retry");
                        }
                    });


                } else if (selectedForm != null && selectedForm.isValid()) {


                    // Form rows need the form found for the territory's activity to exist and be
                    // valid. When it is missing and nothing is uploading, neither branch runs, and
                    // the recycled row keeps its previous texts and listeners.
                    firstViewHolder.text_form_name.setText("" + territory.getName());
                    firstViewHolder.text_activity_name.setText("" + selectedForm.getForm_name());
                    // Color.parseColor throws IllegalArgumentException for a malformed colour, and
                    // the catch at the end of this block then skips the rest of the row setup.
                    firstViewHolder.text_activity_name.setTextColor(Color.parseColor(selectedForm.getPrimary_color()));
                    firstViewHolder.text_activity_name.setVisibility(View.VISIBLE);
                    firstViewHolder.btn_refresh1.setTextColor(activity.getResources().getColor(R.color.colorGreen));
                    try {
                        firstViewHolder.btn_assign_me.setColor(themeColour.getPrimaryDarkColorInt());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    firstViewHolder.btn_refresh1.setText("" + activity.getResources().getString(R.string.title_refresh));
                    firstViewHolder.btn_refresh1.setVisibility(View.GONE);
                    // INVISIBLE rather than GONE keeps the assign button's space in the layout
                    // when the form has no self-assign.
                    if (isSelfAssign(selectedForm)) {
                        firstViewHolder.btn_assign_me.setVisibility(View.VISIBLE);
                    } else {
                        firstViewHolder.btn_assign_me.setVisibility(View.INVISIBLE);
                    }
                    firstViewHolder.btn_refresh_task.setVisibility(View.VISIBLE);

                    try {
                        // The form badge takes the form's primary dark colour when its background
                        // is a GradientDrawable.
                        GradientDrawable drawable = (GradientDrawable) firstViewHolder.text_activity_name.getBackground();
                        drawable.setColor(Color.parseColor(selectedForm.getPrimary_dark_color()));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    firstViewHolder.completed_counts.setVisibility(View.GONE);
                    firstViewHolder.ic_completed.setVisibility(View.GONE);


                    firstViewHolder.img_form_logo.setVisibility(View.VISIBLE);


                    // Counts come from the TaskConutsModel at the same index as the territory in
                    // this section.
                    firstViewHolder.scheduled_counts.setText("" + taskConutsModel.getScheduledCounts());
                    Timber.d("getTaskData completed_counts " + taskConutsModel.getCompletedCounts());
                    firstViewHolder.completed_counts.setText("" + taskConutsModel.getCompletedCounts());
                    firstViewHolder.pending_counts.setText("" + taskConutsModel.getPendingCounts());


                    try {
                        Timber.d("logo url " + selectedForm.getForm_settings().get(0).getGeneral().getLogo());
                        // The logo URL is the general logo of the form's first settings entry; an
                        // empty settings list throws, and only the logo load is skipped.
                        PicassoHelper.loadImage("" + selectedForm.getForm_settings().get(0).getGeneral().getLogo(), firstViewHolder.img_form_logo, activity);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }


                    // Click handlers capture this row's final territory and re-read its form from
                    // formsByActivity, because by click time selectedForm belongs to the last
                    // bound row. Refresh and assign both pass the territory's activity and code
                    // along with their action name.
                    firstViewHolder.btn_refresh_task.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            if (selectedForm.isValid()) {
                                try {
                                    selectedForm = formsByActivity.get(territory.getActivity());
                                    Timber.d("formRefresh " + selectedForm.getForm_id() + territory.getActivity() + "  code  " + territory.getCode());
                                    listener.onFormAction(territory.getActivity(), territory.getCode(), "refresh");
                                } catch (IllegalStateException ex) {
                                    ex.printStackTrace();

                                } catch (Exception ex) {
                                    ex.printStackTrace();

                                }
                            }
                        }
                    });

                    firstViewHolder.btn_assign_me.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            try {
                                if (selectedForm.isValid()) {
                                    try {
                                        selectedForm = formsByActivity.get(territory.getActivity());
                                        Timber.d("formRefresh " + selectedForm.getForm_id() + territory.getActivity() + "  code  " + territory.getCode());
                                        listener.onFormAction(territory.getActivity(), territory.getCode(), "assign");
                                    } catch (IllegalStateException ex) {
                                        ex.printStackTrace();

                                    } catch (Exception ex) {
                                        ex.printStackTrace();

                                    }
                                }

                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    });


                    firstViewHolder.linear_description_layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            try {
                                selectedForm = formsByActivity.get(territory.getActivity());
                                // The chosen territory and form are saved through prefs setters
                                // whose names do not describe the values. The canonical name goes
                                // to setDeviceToken, the shortcode to setLocale, the form id to
                                // setLastSyncTime, the form name to setUserId, the territory code
                                // to setEmail, and the territory name to both setSessionId and
                                // setPhone.
                                prefs.setSessionId(territory.getName());
                                prefs.setDeviceToken(selectedForm.getCanonical_name());
                                prefs.setLocale(selectedForm.getForm_shortcode());
                                prefs.setLastSyncTime(selectedForm.getForm_id());

                                prefs.setUserId(selectedForm.getForm_name());
                                prefs.setEmail(territory.getCode());
                                prefs.setPhone(territory.getName());
                                try {


                                    // The saved tabs of the task screens are reset to 0 before they
                                    // open for the newly chosen form.
                                    TaskStageListActivity.Companion.setSelectedTab(0);
                                    MeFragment.Companion.setLastSelectedTab(0);
                                    TeamFragment.Companion.setSelectedPage(0);
                                    AllNewTaskFragment.Companion.rememberTab(0);

                                    // Launched from activity, which populate supplied.
                                    Intent intent = new Intent(activity, TaskStageListActivity.class);
                                    activity.startActivity(intent);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }


                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    });


                }


            } catch (Exception ex) {
                ex.printStackTrace();

            }
            try {


                Timber.d("section index on bind view " + sectionIndex);
                Timber.d("section index on bind view item index " + itemIndex);
                // The tour is scheduled only for the first row while nothing is uploading,
                // anchored on that row's counts panel and refresh icon. It is scheduled on every
                // such bind, and the prefs guard in showTapTargets stops repeats.
                if ((syncData.getTaskSyncCounts() == 0 && syncData.getClaimDataCounts() == 0) && itemIndex == 0 && sectionIndex == 0) {
                    showTapTargets(firstViewHolder.lnr_counts, firstViewHolder.btn_refresh_task);

                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }


            try {
                firstViewHolder.imgLocationInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // sections is read at click time, not at bind time, so the info follows
                        // the latest populate; lastLocation is null for every section but the
                        // first.
                        listener.showLocationInfo(sections.get(sectionIndex).lastLocation);
                    }
                });
                firstViewHolder.lnrLocationAnalysis.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, ShowLocationTrackingPointsActivity.class);
                        context.startActivity(intent);
                    }
                });

            }catch (IllegalStateException ex) {
                ex.printStackTrace();

            } catch (Exception ex) {
                ex.printStackTrace();

            }
        } catch (IllegalStateException ex) {
            ex.printStackTrace();

        } catch (Exception ex) {
            ex.printStackTrace();

        }

    }

    @Override
    public boolean doesSectionHaveFooter(int sectionIndex) {
        return false;
    }


    /**
     * One header group: territories and taskCounts are parallel lists filled together by populate,
     * title and subtitle choose the header style, and lastLocation is set only on the first group.
     */
    private class SectionGroup {
        boolean showLocation;
        LastLocationTrackingData lastLocation;
        ArrayList<FormTerritories> territories = new ArrayList<FormTerritories>();
        ArrayList<TaskConutsModel> taskCounts = new ArrayList<TaskConutsModel>();
        String title;
        String subtitle;
    }


    public class ItemViewHolder extends SectioningAdapter.ItemViewHolder {
        @BindView(R.id.text_forms_title)
        TextView text_form_name;
        @BindView(R.id.text_from_name)
        TextView text_activity_name;
        @BindView(R.id.ic_pending)
        MaterialIconView ic_pending;
        @BindView(R.id.ic_completed)
        MaterialIconView ic_completed;
        @BindView(R.id.ic_scheduled)
        MaterialIconView ic_scheduled;
        @BindView(R.id.img_form_logo)
        ImageView img_form_logo;
        @BindView(R.id.btn_refresh)
        MaterialIconView btn_refresh_task;
        @BindView(R.id.btn_assign_me)
        MaterialIconView btn_assign_me;
        @BindView(R.id.btn_refresh1)
        Button btn_refresh1;
        @BindView(R.id.imgLocationInfo)
        ImageView imgLocationInfo;
        @BindView(R.id.description)
        LinearLayout linear_description_layout;
        @BindView(R.id.text_pending_counts)
        TextView pending_counts;
        @BindView(R.id.text_scheduled_counts)
        TextView scheduled_counts;
        @BindView(R.id.text_completed_counts)
        TextView completed_counts;
        @BindView(R.id.lnr_wrapperLayout)
        LinearLayout lnr_main_container;
        @BindView(R.id.lnr_counts)
        LinearLayout lnr_counts;
        @BindView(R.id.txtLocationTime)
        TextView txtLocationTime;
        @BindView(R.id.lnrLocationAnalysis)
        LinearLayout lnrLocationAnalysis;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Views of one forms_single_header: text_active is the badge used for the syncing and Active
     * titles, and text_single_header is the main title that the tour anchors on.
     */
    public class HeaderViewHolder extends SectioningAdapter.HeaderViewHolder {
        @BindView(R.id.layout_header_text)
        LinearLayout layout_header_text;
        @BindView(R.id.text_active)
        TextView text_active;
        @BindView(R.id.text_sticky_header)
        TextView text_single_header;
        @BindView(R.id.lnr_header_layout)
        LinearLayout lnr_header_layout;

        public HeaderViewHolder(View headerView) {
            super(headerView);
            ButterKnife.bind(this, headerView);




        }

    }

}
