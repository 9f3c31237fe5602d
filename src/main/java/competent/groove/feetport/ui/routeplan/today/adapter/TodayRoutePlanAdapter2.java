/*
 * Feeds a sticky-header RecyclerView with today's route-plan tasks, grouped into titled sections.
 * setData stores the caller's collaborators and two model lists, rebuilds the section list through
 * addPendingSections (which also appends the completed section) and asks the library to redraw.
 * Header binding colours each section by its title. Item binding takes one of two paths, chosen by
 * whether the section title is the completed string: sync-status buttons for completed tasks, and
 * start, defer, return or delete buttons for the rest. Button clicks become ActionListener calls,
 * and the first row of the first section may trigger a one-time tap-target guide whose shown state
 * is kept in PrefsDataManager flags.
 */
package competent.groove.feetport.ui.routeplan.today.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.SubscriptSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.routeplan.best.model.RoutePlanListAdapterModel;
import competent.groove.feetport.ui.tasklist.adapter.HeaderViewHolder;
import competent.groove.feetport.ui.tasklist.adapter.ItemViewHolder;
import competent.groove.feetport.ui.tasklist.listener.ActionListener;
import competent.groove.feetport.ui.tasklist.model.ActionDataModel;
import competent.groove.feetport.utils.TextUtil;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import androidx.core.view.ViewCompat;

import java.util.ArrayList;

import org.zakariya.stickyheaders.SectioningAdapter;
import timber.log.Timber;
import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;

/**
 * Implements the SectioningAdapter contract: every section has a header and no footer, the counts
 * come from the sections list, and the view holders are the shared task-list HeaderViewHolder and
 * ItemViewHolder. Binding reads activity, themeColour, dataManager and prefsDataManager, so
 * setData has to run before any header or row is bound.
 */
public class TodayRoutePlanAdapter2 extends SectioningAdapter {

    /**
     * Used at click time to look up a task's TaskMetaData by the model's unique id; that metadata
     * is what the listener receives.
     */
    DataManager dataManager;
    /**
     * Holds the one-time guide flags: each show method reads one flag, shows its guide only while
     * that flag is false, then sets it true so the guide appears once.
     */
    PrefsDataManager prefsDataManager;
    /**
     * Set to true when a completed, sync-succeeded row at item index 0 shows its start button;
     * showCompletedTapTarget is only called while it is true. Nothing in this adapter sets it back
     * to false.
     */
    boolean firstStartVisible;
    /**
     * Becomes true when the row at item index 0 of a non-completed section shows the delete
     * button; it is passed to showFabTarget. Nothing here resets it.
     */
    private boolean firstItemDelete;
    /**
     * Becomes true when the row at item index 0 of a non-completed section shows the model's
     * return button; it is passed to showFabTarget. Nothing here resets it.
     */
    private boolean firstItemRetrieve;
    /**
     * Draws the guide overlays; it gets the activity and the buttons of the row being bound.
     */
    CustomTapTarget tapTarget;
    /**
     * Decides whether completed rows whose sync succeeded show their follow-up start button.
     */
    boolean startEnabled;
    /**
     * The Activity passed to setData.
     */
    Activity activity;
    /**
     * Rebuilt from scratch by each setData call. Its order is the on-screen section order, and the
     * sectionIndex handed in by SectioningAdapter indexes straight into it.
     */
    ArrayList<Section> sections = new ArrayList<>();
    /**
     * After setData these are the caller's own list objects. addPendingSections walks
     * pendingModels in order, so that order decides how the rows split into sections.
     */
    ArrayList<RoutePlanListAdapterModel> pendingModels = new ArrayList<>();
    /**
     * Shown as one completed section after all pending ones, and only when the list is non-empty.
     */
    ArrayList<RoutePlanListAdapterModel> completedModels = new ArrayList<>();
    /**
     * When true, the distance text shows the model's duration instead of a formatted kilometre
     * figure.
     */
    boolean useDuration = false;
    /**
     * Reassigned at the start of every item bind and used for the rest of that bind; once binding
     * is over it refers to whichever row was bound last.
     */
    competent.groove.feetport.ui.tasklist.adapter.ItemViewHolder currentHolder;

    /**
     * Receives every user action: onTaskSelected for card taps, onActionSelected with an action
     * label, a numeric code and task metadata, and onItemAction for the action button.
     */
    ActionListener listener;

    /**
     * Supplies the primary colour as a string for Color.parseColor and the light primary colour as
     * an int; both are used for active-row backgrounds and the action button.
     */
    ModifyThemeColour themeColour;

    /**
     * Only the listener is taken here; the other collaborators and the data arrive through
     * setData.
     */
    public TodayRoutePlanAdapter2(ActionListener listener) {
        this.listener = listener;
    }

    /**
     * One sticky-header group. The title is both the header text and the key that binding compares
     * with string resources to choose colours and the completed or pending row layout.
     */
    private class Section {
        ArrayList<RoutePlanListAdapterModel> items = new ArrayList<>();
        String title;
    }

    /**
     * Copies each completed model into a new section titled with the completed string and appends
     * it last. An empty list adds no section, so no empty completed header appears. The section's
     * list holds the same model objects, not copies.
     */
    private void addCompletedSection() {
        if (completedModels.size() != 0) {
            Section section = new Section();
            section.title = activity.getResources().getString(R.string.completed);
            for (int i = 0; i < completedModels.size(); i++) {
                section.items.add(completedModels.get(i));
            }
            sections.add(section);
            Timber.d("sections size " + sections.size());
            Timber.d("sections list size " + completedModels.size());

        }
    }

    /**
     * Splits the pending models into "active" and "pending" sections, then appends the completed section.
     */
    private void addPendingSections() {

        // Starts with a pending-titled section. It is appended only once it holds items or a later
        // title change closes it.
        Section section = new Section();
        String lastTitle = activity.getResources().getString(R.string.pending);
        section.title = lastTitle;

        // With no pending models nothing is added here, not even an empty pending header; the
        // completed section is still appended below.
        if (pendingModels.size() != 0) {

            // Trace for stages [1, 3, 3, 2]: item 0 joins the opening pending section; item 1
            // closes it and opens an active section; item 2 closes that one-item active section
            // and opens another active one; item 3 sees an active last title, closes it and opens
            // a pending section. Result: pending[1], active[1], active[1], pending[1].
            for (int i = 0; i < pendingModels.size(); i++) {

                // Every stage-3 model closes the current section and opens a new active-titled
                // one, so consecutive stage-3 models each get their own one-item active section.
                if (pendingModels.get(i).getStage() == 3) {
                    /* 3 is ON route or STARTED */
                    if (section.items.size() != 0) {
                        // Leaves out the opening pending section while it is still empty, for
                        // example when the very first model is stage 3.
                        sections.add(section);
                    }
                    section = new Section();
                    activity.getResources().getString(R.string.text_active);
                    String title = activity.getResources().getString(R.string.text_active);
                    section.title = title;
                    lastTitle = title;
                } else {
                    // A non-stage-3 model that follows an active section closes it and opens a new
                    // pending section. When the last title is already pending, the model simply
                    // joins the current section.
                    if (!lastTitle.equalsIgnoreCase(activity.getResources().getString(R.string.pending))) {
                        sections.add(section);
                        section = new Section();
                        pendingModels.get(i).getDateLabel();
                        String title = activity.getResources().getString(R.string.pending);
                        section.title = title;
                        lastTitle = title;
                    }
                }

                // Runs for every model after any section switch above, so each model lands in
                // whatever section is open at that moment.
                section.items.add(pendingModels.get(i));

            }
            // The last open section is appended only here; without this line the final run of
            // models would never be shown.
            sections.add(section);
            Timber.d("sections size " + sections.size());
            Timber.d("sections list size " + pendingModels.size());

        }
        // Guards addCompletedSection, which calls size() on completedModels.
        if (completedModels != null) {
            addCompletedSection();
        }


    }

    /**
     * Supplies the ghost header holder that SectioningAdapter asks for: an empty View, full width
     * and wrap-content height, with no content of its own.
     */
    @Override
    public GhostHeaderViewHolder onCreateGhostHeaderViewHolder(ViewGroup parent) {
        View view = new View(parent.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new GhostHeaderViewHolder(view);
    }

    /**
     * Every section gets the same header layout and sectionIndex is not used; colours and text are
     * applied later in onBindHeaderViewHolder.
     */
    @Override
    public competent.groove.feetport.ui.tasklist.adapter.HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int sectionIndex) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.task_single_sticky_header, parent, false);
        return new competent.groove.feetport.ui.tasklist.adapter.HeaderViewHolder(v);
    }

    /**
     * Every row, completed or not, uses the same item layout; onBindItemViewHolder then shows or
     * hides its buttons and icons for each row.
     */
    @Override
    public competent.groove.feetport.ui.tasklist.adapter.ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int sectionIndex) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_task_list, parent, false);
        return new competent.groove.feetport.ui.tasklist.adapter.ItemViewHolder(v);
    }


    /**
     * This method is used to set data to the adapter.
     */
    public void setData(ModifyThemeColour modifyThemeColour, Activity c, boolean useDuration, CustomTapTarget tapTarget, PrefsDataManager prefsDataManager, DataManager dataManager, ArrayList<RoutePlanListAdapterModel> pendingModels, ArrayList<RoutePlanListAdapterModel> completedModels, boolean startEnabled) {
        // Every field is assigned before addPendingSections runs, because building the sections
        // reads activity and both model lists.
        this.dataManager = dataManager;
        this.activity = c;
        this.startEnabled = startEnabled;
        this.themeColour = modifyThemeColour;
        this.useDuration = useDuration;
        this.prefsDataManager = prefsDataManager;
        this.tapTarget = tapTarget;
        this.pendingModels = pendingModels;
        this.completedModels = completedModels;
        // Clearing first keeps a repeated call from stacking the new sections after the old ones.
        // The notify call below makes the library re-read the counts and rebind every header and
        // row.
        this.sections.clear();
        addPendingSections();
        this.notifyAllSectionsDataSetChanged();
    }


    /**
     * This method is used to show completed tap target for first item.
     */
    public void showCompletedTapTarget(final View button) {
        try {
            Timber.d("getCompleted tap target " + prefsDataManager.isDebugMode());

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    try {
                        // The flag is checked when the delayed task runs, not when it is posted,
                        // so two binds in the same second both post a task but only the first task
                        // to run shows the guide.
                        if (!prefsDataManager.isAnimationsEnabled()) {
                            tapTarget.showFollowUpTarget(activity, button, "");
                            prefsDataManager.setAnimationsEnabled(true);

                            // The flag set just above is one of those checked, so this condition
                            // holds whenever this block runs, and mute is switched on after the
                            // guide is shown.
                            if (prefsDataManager.isOfflineMode() || prefsDataManager.isListCollapsed() || prefsDataManager.isSwipeEnabled() ||
                                    prefsDataManager.isTaskListEnabled() || prefsDataManager.isDebugMode() || prefsDataManager.isAnimationsEnabled() || prefsDataManager.isDarkMode()) {
                                prefsDataManager.setMuteEnabled(true);
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }, 1000);
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception f) {
                f.printStackTrace();
            }
        }

    }


    /**
     * This method is used to show the retry tap target if the first item is failed or pending.
     */
    public void showStartTapTarget(final View button, final View button1) {
        try {
            Timber.d("getCompleted tap target " + prefsDataManager.isDebugMode());

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    // The flag is read when the task runs, so rebinding the row within that second
                    // does not show the guide a second time.
                    if (!prefsDataManager.isDebugMode()) {
                        tapTarget.showRetryTarget(activity, button, button1, "");
                        prefsDataManager.setDebugMode(true);

                        // The debug-mode flag was just set to true, so this check always passes
                        // here and mute is switched on.
                        if (prefsDataManager.isOfflineMode() || prefsDataManager.isListCollapsed() || prefsDataManager.isSwipeEnabled() ||
                                prefsDataManager.isTaskListEnabled() || prefsDataManager.isDebugMode() || prefsDataManager.isAnimationsEnabled() || prefsDataManager.isDarkMode()) {
                            prefsDataManager.setMuteEnabled(true);
                        }

                    }

                }
            }, 1000);
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception f) {
                f.printStackTrace();
            }
        }

    }

    /**
     * @param order - stage
     * @description this method is used to check whether to show finish tap target or fab tap target
     */
    public void showPendingTapTargets(final View button, final View button1, final View button2, int order) {
        try {
            if (order == 3) {
                //started or on route task
                Timber.d("getPendingStartTapTargets if " + prefsDataManager.isOfflineMode());
                if (!prefsDataManager.isListCollapsed()) {
                    tapTarget.showPendingFinishTarget(activity, button, button1, "");
                    prefsDataManager.setListCollapsed(true);

                    if (prefsDataManager.isOfflineMode() || prefsDataManager.isListCollapsed() || prefsDataManager.isSwipeEnabled() ||
                            prefsDataManager.isTaskListEnabled() || prefsDataManager.isDebugMode() || prefsDataManager.isAnimationsEnabled() || prefsDataManager.isDarkMode()) {
                        prefsDataManager.setMuteEnabled(true);
                    }
                }

            } else {
                Timber.d("getPendingStartTapTargets else " + prefsDataManager.isOfflineMode());
                // Unlike the stage-3 path, the flag is tested before the task is posted and is
                // only set once the delayed task runs.
                if (!prefsDataManager.isOfflineMode()) {
                    try {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Reads firstItemRetrieve and firstItemDelete when the task
                                    // runs, one second after posting. The bind that posted the
                                    // task set them earlier in that same bind.
                                    tapTarget.showFabTarget(activity, firstItemRetrieve, firstItemDelete, button, button1, button2, "");
                                    prefsDataManager.setOfflineMode(true);
                                    if (prefsDataManager.isOfflineMode() || prefsDataManager.isListCollapsed() || prefsDataManager.isSwipeEnabled() ||
                                            prefsDataManager.isTaskListEnabled() || prefsDataManager.isDebugMode() || prefsDataManager.isAnimationsEnabled() || prefsDataManager.isDarkMode()) {
                                        prefsDataManager.setMuteEnabled(true);
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, 1000);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception f) {
                f.printStackTrace();
            }
        }
    }


    /**
     * Delegates unchanged to SectioningAdapter; the section and item counts it works from come
     * from the overrides below.
     */
    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public int getNumberOfSections() {
        Timber.d("sectionIndex size " + sections.size());
        return sections.size();
    }

    @Override
    public int getNumberOfItemsInSection(int sectionIndex) {
        // An out-of-range sectionIndex throws inside the try and is reported as zero items instead
        // of crashing. An empty section also gives zero.
        try {
            if (sections.get(sectionIndex).items.size() != 0) {
                return sections.get(sectionIndex).items.size();
            } else {
                return 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }


    @Override
    public boolean doesSectionHaveFooter(int sectionIndex) {
        return false;
    }

    @Override
    public boolean doesSectionHaveHeader(int sectionIndex) {
        return true;
    }

    /**
     * This method is used to create header view.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder viewHolder, int sectionIndex, int sectionPosition) {
        // Colours the header by matching its title to the active string, ignoring case. An active
        // section gets the primary background with white text; every other title gets the grey
        // background and grey text. Any exception, such as a bad section index, is caught and
        // printed, leaving the header unbound instead of crashing.
        try {
            Section section = sections.get(sectionIndex);
            // The cast matches the holder type created in onCreateHeaderViewHolder.
            competent.groove.feetport.ui.tasklist.adapter.HeaderViewHolder headerViewHolder = (competent.groove.feetport.ui.tasklist.adapter.HeaderViewHolder) viewHolder;
            String headerText = section.title;

            Timber.d("header text " + headerText);
            if (headerText.equalsIgnoreCase(activity.getString(R.string.text_active))) {
                headerViewHolder.lnr_container_header.setBackgroundColor(activity.getResources().getColor(R.color.colorPrimary));
                headerViewHolder.text_single_header.setTextColor(activity.getResources().getColor(R.color.colorWhite));
            } else {
                headerViewHolder.lnr_container_header.setBackgroundColor(activity.getResources().getColor(R.color.colorGreyBg));
                headerViewHolder.text_single_header.setTextColor(activity.getResources().getColor(R.color.colorGreyTaskText));
            }

            // The empty-string prefix turns a null title into the text null instead of passing
            // null to setText.
            headerViewHolder.text_single_header.setText("" + section.title);
            // The section stays open: a collapsed one would show its header alone, without its tasks.
            setSectionIsCollapsed(sectionIndex, false);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * This method is used to create card view.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindItemViewHolder(final ItemViewHolder viewHolder, final int sectionIndex, final int itemIndex, int itemPosition) {
        // Chooses one of two paths by comparing the section title with the completed string. The
        // completed path drives the buttons from the sync status and may show the follow-up or
        // retry guide. The other path drives them from stage, manual creation and the model's
        // visibility flags, and may show the pending guides. Both paths set texts, colours and
        // click listeners every time, because a recycled holder may still carry another row's
        // state.
        try {
            final Section section = sections.get(sectionIndex);
            // Reassigned on every bind; the rest of this bind reads it, and so do click listeners
            // that run later.
            currentHolder = (competent.groove.feetport.ui.tasklist.adapter.ItemViewHolder) viewHolder;

            //used to get master model data
            final RoutePlanListAdapterModel model = section.items.get(itemIndex);

            // Matches against the same localized string that addCompletedSection assigns as the
            // title, ignoring case.
            boolean isCompletedTask = section.title.equalsIgnoreCase(activity.getResources().getString(R.string.completed));

            if (isCompletedTask) {

                try {
                    /* hide scheduler times */
                    currentHolder.iconsLayout.setVisibility(View.GONE);
                    currentHolder.scheduler_time_lef.setVisibility(View.GONE);

                    try {

                        // Three cases follow: status 0 shows follow-up and possibly retrieve;
                        // statuses 1 and 3 show cancel sync; any other status shows retry sync
                        // plus retry all. The labels set here are what the click listeners below
                        // compare to pick an action.
                        if (model.getSyncStatus() == 0) {
                            try {
                                /* 0 for succeeded */
                                if (startEnabled) {
                                    currentHolder.btn_start.setVisibility(View.VISIBLE);

                                    // Only the row at index 0 of its section records the flag,
                                    // which later lets showCompletedTapTarget run for that row.
                                    if (itemIndex == 0) {
                                        try {
                                            firstStartVisible = true;
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } else {
                                    currentHolder.btn_start.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                            /* for reverse or retrieve */
                            try {
                                Timber.d("is_task_retrieval routeadaprterrr  " + model.getIsTaskRetrieval());
                                // The value is compared with true, ignoring case. A null value
                                // throws and is caught, leaving btn_return as the last bind left
                                // it.
                                if (model.getIsTaskRetrieval().equalsIgnoreCase("true")) {
                                    currentHolder.btn_return.setVisibility(View.VISIBLE);

                                    /* for retrieval */
                                    currentHolder.btn_return.setText(activity.getResources().getString(R.string.text_retrieve));
                                    currentHolder.btn_return.setTextColor(activity.getResources().getColor(R.color.colorGreen));
                                } else {
                                    currentHolder.btn_return.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            currentHolder.btn_start.setText(activity.getResources().getString(R.string.text_follow_up));
                            currentHolder.btn_start.setTextColor(activity.getResources().getColor(R.color.colorGreen));
                            currentHolder.wrapperLayout.setBackgroundColor(activity.getResources().getColor(R.color.colorGreyBg));
                            currentHolder.btn_action.setIcon(MaterialDrawableBuilder.IconValue.CHECK);


                            try {
                                GradientDrawable drawable = (GradientDrawable) currentHolder.btn_action.getBackground();
                                drawable.setColor(themeColour.getPrimaryLightColor());
                                currentHolder.btn_action.setColor(Color.parseColor(themeColour.getPrimaryColor()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {

                            // Failed, queued and started rows all get the theme's primary
                            // background and a visible start button; only the label, the second
                            // button and the icon differ below.
                            currentHolder.wrapperLayout.setBackgroundColor(Color.parseColor(themeColour.getPrimaryColor()));


                            currentHolder.btn_start.setVisibility(View.VISIBLE);
                            if (model.getSyncStatus() == 1 || model.getSyncStatus() == 3) {
                                /* 1 or 3: started or queued task */
                                currentHolder.btn_start.setText(activity.getResources().getString(R.string.cancel_sync));
                                currentHolder.btn_start.setTextColor(activity.getResources().getColor(R.color.colorRed));

                                currentHolder.btn_return.setVisibility(View.GONE);
                                currentHolder.btn_action.setIcon(MaterialDrawableBuilder.IconValue.SYNC);

                                try {
                                    GradientDrawable drawable = (GradientDrawable) currentHolder.btn_action.getBackground();
                                    drawable.setColor(themeColour.getPrimaryLightColor());
                                    currentHolder.btn_action.setColor(Color.parseColor(themeColour.getPrimaryColor()));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                //failed or pending task
                                currentHolder.btn_start.setText(activity.getResources().getString(R.string.retry_sync));
                                currentHolder.btn_start.setTextColor(activity.getResources().getColor(R.color.colorRed));

                                currentHolder.btn_return.setVisibility(View.VISIBLE);
                                currentHolder.btn_return.setText(activity.getResources().getString(R.string.retry_all));
                                currentHolder.btn_return.setTextColor(activity.getResources().getColor(R.color.colorGreen));

                                currentHolder.btn_action.setIcon(MaterialDrawableBuilder.IconValue.CLOSE);

                                try {
                                    GradientDrawable drawable = (GradientDrawable) currentHolder.btn_action.getBackground();
                                    drawable.setColor(themeColour.getPrimaryLightColor());
                                    currentHolder.btn_action.setColor(Color.parseColor(themeColour.getPrimaryColor()));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        }

                        // Completed rows show the assign time as it is; the other path adds a date
                        // label in front.
                        currentHolder.text_state_name.setText(model.getStateName());
                        currentHolder.assign_time.setText("" + model.getAssignTime());

                        try {
                            // A missing value can arrive as null, an empty string or the literal
                            // text null. All three clear the view, so a recycled row shows nothing
                            // stale.
                            if (model.getPriority1() == null || model.getPriority1().isEmpty() || model.getPriority1().equalsIgnoreCase("null")) {
                                currentHolder.priority1.setText("");
                            } else {
                                currentHolder.priority1.setText("" + model.getPriority1().trim());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            // Appending an empty string turns a null priority2 into the text null,
                            // which the check below treats as missing.
                            String p2 = model.getPriority2() + "";
                            if (p2 != null && !p2.isEmpty() && (!p2.equalsIgnoreCase("null"))) {
                                String separator = TextUtil.formatSeparator(" \u2022 ");

                                try {
                                    // This runs after priority1 has been set above. The separator
                                    // from TextUtil is put in front of priority2 only when
                                    // priority1 shows text; with priority1 empty, priority2
                                    // appears alone.
                                    if (currentHolder.priority1.getText().toString().isEmpty()) {
                                        currentHolder.priority2.setText(p2.trim());
                                    } else {
                                        currentHolder.priority2.setText(separator.concat(p2.trim()));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                currentHolder.priority2.setText("");
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        try {
                            if (model.getPriority3() == null || model.getPriority3().isEmpty() || model.getPriority3().equalsIgnoreCase("null")) {
                                currentHolder.priority3.setText("");
                            } else {
                                currentHolder.priority3.setText("" + model.getPriority3().trim());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            currentHolder.text_distance.setVisibility(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // The transition name comes from the item's index within its section; the
                        // first row, for example, gets 0_image.
                        ViewCompat.setTransitionName(currentHolder.cardview, String.valueOf(itemIndex) + "_image");

                        // Replaces any listener left from an earlier bind of this holder; on
                        // completed rows the action button's listener does nothing.
                        currentHolder.btn_action.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });


                        // Fetches the task's metadata by unique id when the card is clicked and
                        // hands it to onTaskSelected.
                        currentHolder.cardview.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                TaskMetaData taskMetaData = dataManager.getTaskMetaData(model.getTaskUnqId());
                                listener.onTaskSelected(taskMetaData);

                            }
                        });

                        // Acts on the button's current label, ignoring case. Cancel sync sends
                        // code 2; retry sync sends 3 when the sync status is 4 and 1 otherwise;
                        // follow up sends 1. Any other label does nothing.
                        currentHolder.btn_start.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    Button button = (Button) v;
                                    if (button.getText().toString().equalsIgnoreCase(activity.getString(R.string.cancel_sync))) {
                                        TaskMetaData taskMetaData = dataManager.getTaskMetaData(model.getTaskUnqId());
                                        listener.onActionSelected(activity.getString(R.string.cancel_sync), 2, taskMetaData);
                                    } else {
                                        if (button.getText().toString().equalsIgnoreCase(activity.getString(R.string.retry_sync))) {
                                            // The sync status is read from the model when the
                                            // click happens, not when the row was bound.
                                            if (model.getSyncStatus() == 4) {
                                                TaskMetaData taskMetaData = dataManager.getTaskMetaData(model.getTaskUnqId());
                                                listener.onActionSelected(activity.getString(R.string.retry_sync), 3, taskMetaData);
                                            } else {
                                                TaskMetaData taskMetaData = dataManager.getTaskMetaData(model.getTaskUnqId());
                                                listener.onActionSelected(activity.getString(R.string.retry_sync), 1, taskMetaData);
                                            }
                                        } else {
                                            if (button.getText().toString().equalsIgnoreCase(activity.getString(R.string.text_follow_up) + "")) {
                                                TaskMetaData taskMetaData = dataManager.getTaskMetaData(model.getTaskUnqId());
                                                listener.onActionSelected(activity.getString(R.string.text_follow_up), 1, taskMetaData);
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });


                        // Retry all sends code 1 and retrieve sends code 0, each with the task's
                        // metadata; any other label is ignored.
                        currentHolder.btn_return.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    Button button = (Button) v;
                                    if (button.getText().toString().equalsIgnoreCase(activity.getString(R.string.retry_all))) {
                                        TaskMetaData taskMetaData = dataManager.getTaskMetaData(model.getTaskUnqId());
                                        listener.onActionSelected(activity.getString(R.string.retry_all) + "", 1, taskMetaData);
                                    } else {
                                        if (button.getText().toString().equalsIgnoreCase(activity.getString(R.string.text_retrieve))) {
                                            TaskMetaData taskMetaData = dataManager.getTaskMetaData(model.getTaskUnqId());
                                            listener.onActionSelected(activity.getResources().getString(R.string.text_retrieve), 0, taskMetaData);
                                        }
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });

                        // If Color.parseColor cannot read the text colour, the outer catch skips
                        // the background step as well. A bad background alone is caught by the
                        // inner try, and the text colour stays applied.
                        try {
                            currentHolder.text_from_name.setText(model.getFromName());
                            currentHolder.text_from_name.setVisibility(View.VISIBLE);

                            currentHolder.text_from_name.setTextColor(Color.parseColor(model.getFromNameColor()));

                            try {
                                GradientDrawable drawable = (GradientDrawable) currentHolder.text_from_name.getBackground();
                                drawable.setColor(Color.parseColor(model.getFromNameBackground()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    Timber.d("section index on bind view item index " + itemIndex);

                    // Only the first row of the first section can start a guide, so on this path
                    // that happens only when no pending section comes before the completed one.
                    // Statuses 2 and 4 get the retry guide; status 0 gets the follow-up guide only
                    // if that row showed its start button.
                    if (itemIndex == 0) {
                        if (sectionIndex == 0) {
                            if (section.items.get(itemIndex).getSyncStatus() == 2 || section.items.get(itemIndex).getSyncStatus() == 4) { /* failed or pending*/
                                showStartTapTarget(currentHolder.btn_start, currentHolder.btn_return);
                            } else {
                                if (section.items.get(itemIndex).getSyncStatus() != 1) { /* 1 for started or queued task*/
                                    if (section.items.get(itemIndex).getSyncStatus() == 0) { /* 0 for succeeded */
                                        if (firstStartVisible) {
                                            showCompletedTapTarget(currentHolder.btn_start);
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {


                try {
                    // Long presses on pending and active rows are reported as drag_not_allowed
                    // with no task data; returning true marks the press as handled.
                    currentHolder.cardview.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            try {
                                listener.onActionSelected("drag_not_allowed", 0, null);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return true;
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

                /* hide scheduler times */
                try {
                    // btn_return is made visible first and may be hidden again below, depending on
                    // stage and the model's flags.
                    currentHolder.btn_return.setVisibility(View.VISIBLE);
                    currentHolder.iconsLayout.setVisibility(View.VISIBLE);
                    currentHolder.scheduler_time_lef.setVisibility(View.GONE);

                    try {
                        Timber.d("addressss   " + model.getAddressRequired());
                        Timber.d("addressss  col  " + model.getAddress());
                        // The address icon shows only when an address is required (value 1) and
                        // the address is null or blank after trimming. A blank string shows the
                        // icon; any non-blank text hides it.
                        if (model.getAddressRequired() == 1) {
                            if (model.getAddress() != null) {
                                if (model.getAddress().trim().length() != 0) {
                                    currentHolder.ic_address.setVisibility(View.GONE);
                                } else {
                                    currentHolder.ic_address.setVisibility(View.VISIBLE);
                                }
                            } else {
                                currentHolder.ic_address.setVisibility(View.VISIBLE);
                            }
                        } else {
                            currentHolder.ic_address.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Stage-3 rows get the primary background and a defer button. Whether the
                    // start button shows, and its label, come from the model.
                    if (model.getStage() == 3) {


                        try {
                            currentHolder.wrapperLayout.setBackgroundColor(Color.parseColor(themeColour.getPrimaryColor()));
                            if (model.isStartVisible()) {
                                currentHolder.btn_start.setVisibility(View.VISIBLE);
                                currentHolder.btn_start.setText(model.getStartText());
                            } else {
                                currentHolder.btn_start.setVisibility(View.GONE);
                            }

                            currentHolder.btn_return.setText(activity.getResources().getString(R.string.text_defer));


                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {

                        try {
                            // Other stages always show the start button. The second button depends
                            // on manual creation: 0 allows the model's return text, any other
                            // value allows only delete, and each is shown only when the model's
                            // flag says so.
                            currentHolder.btn_start.setText(activity.getResources().getString(R.string.text_start));
                            currentHolder.btn_start.setVisibility(View.VISIBLE);

                            /* if this task is manualcreation = 0 then it can be defered and deleted */
                            Timber.d("manualCreation  " + model.getManualCreation());
                            if (model.getManualCreation().equalsIgnoreCase("0")) {

                                if (model.isReturnVisible()) {
                                    currentHolder.btn_return.setText(model.getReturnText());
                                    currentHolder.btn_return.setVisibility(View.VISIBLE);

                                    // Recording this at item index 0 feeds showPendingTapTargets,
                                    // which runs later in this same bind.
                                    if (itemIndex == 0) {
                                        try {
                                            firstItemRetrieve = true;
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } else {
                                    currentHolder.btn_return.setVisibility(View.GONE);
                                }
                            } else {
                                currentHolder.btn_return.setVisibility(View.GONE);

                                if (model.isDeleteVisible()) {
                                    currentHolder.btn_return.setVisibility(View.VISIBLE);
                                    currentHolder.btn_return.setText(activity.getResources().getString(R.string.text_delete));

                                    if (itemIndex == 0) {
                                        try {
                                            firstItemDelete = true;
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } else {
                                    currentHolder.btn_return.setVisibility(View.GONE);
                                }

                            }

                            currentHolder.wrapperLayout.setBackgroundColor(activity.getResources().getColor(R.color.colorGreyBg));


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    try {
                        currentHolder.text_state_name.setText(model.getStateName());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        // The action button's drawable background is assumed to be a
                        // GradientDrawable; if the cast fails, only this colouring step is
                        // skipped.
                        GradientDrawable drawable = (GradientDrawable) currentHolder.btn_action.getBackground();
                        drawable.setColor(themeColour.getPrimaryLightColor());
                        currentHolder.btn_action.setColor(Color.parseColor(themeColour.getPrimaryColor()));
                    } catch (Exception e) {
                        try {
                            e.printStackTrace();
                        } catch (Exception f) {
                            f.printStackTrace();
                        }

                    }

                    try {
                        // Rows labelled today, ignoring case, show only the time. Other labels go
                        // in front, so a label Tomorrow with time 09:00 gives Tomorrow 09:00.
                        if (model.getDateLabel().equalsIgnoreCase("today")) {
                            currentHolder.assign_time.setText("" + model.getAssignTime());
                        } else {
                            currentHolder.assign_time.setText(model.getDateLabel() + " " + model.getAssignTime());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {

                        Timber.d("distance ******  " + model.getDistance());
                        // A zero distance blanks the text. Otherwise, without useDuration, the
                        // fade-out animation is started and the distance is formatted to two
                        // decimals in the default locale plus kms, so 3.456 gives 3.46 kms. With
                        // useDuration, the model's duration is shown instead.
                        if (model.getDistance() != 0) {
                            if (!useDuration) {
                                Animation startAnimation = AnimationUtils.loadAnimation(activity, R.anim.fade_out);
                                currentHolder.text_distance.startAnimation(startAnimation);
                                String distance = String.format("%.2f", model.getDistance()) + " kms ";
                                currentHolder.text_distance.setText("" + distance);
                            } else {
                                Timber.d("distance getDuration ******  " + model.getDuration());
                                currentHolder.text_distance.setText("" + model.getDuration());
                            }
                        } else {
                            currentHolder.text_distance.setText("");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    try {
                        if (model.getPriority1() == null || model.getPriority1().isEmpty() || model.getPriority1().equalsIgnoreCase("null")) {
                            currentHolder.priority1.setText("");
                        } else {
                            currentHolder.priority1.setText("" + model.getPriority1().trim());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        String p2 = model.getPriority2() + "";
                        if (p2 != null && !p2.isEmpty() && (!p2.equalsIgnoreCase("null"))) {
                            String separator = TextUtil.formatSeparator(" \u2022 ");

                            try {
                                if (currentHolder.priority1.getText().toString().isEmpty()) {
                                    currentHolder.priority2.setText(p2.trim());
                                } else {
                                    currentHolder.priority2.setText(separator.concat(p2.trim()));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            currentHolder.priority2.setText("");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    try {
                        if (model.getPriority3() == null || model.getPriority3().isEmpty() || model.getPriority3().equalsIgnoreCase("null")) {
                            currentHolder.priority3.setText("");
                        } else {
                            currentHolder.priority3.setText("" + model.getPriority3().trim());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {


                        // The queue view is hidden in both branches; a nonzero queue number is
                        // still written into its text.
                        if (model.getQueue() != 0) {

                            currentHolder.text_queue.setVisibility(View.GONE);
                            currentHolder.text_queue.setText("" + model.getQueue());


                        } else {
                            currentHolder.text_queue.setVisibility(View.GONE);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        // Tapping the queue label reports queue_action with code 0 and no task
                        // data.
                        currentHolder.text_queue.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                listener.onActionSelected("queue_action", 0, null);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    try {

                        // A task priority of 0 hides the badge. Any other value shows P followed
                        // by the number, with the number in subscript: priority 2 gives P2, and
                        // the span runs from index 1 to 2.
                        if (model.getTaskPriority() != 0) {
                            currentHolder.text_priority.setVisibility(View.VISIBLE);
                            try {
                                String text = "P".concat("" + model.getTaskPriority());
                                SpannableStringBuilder str = new SpannableStringBuilder(text);
                                str.setSpan(new SubscriptSpan(), text.indexOf("" + model.getTaskPriority()), text.indexOf("" + model.getTaskPriority()) + String.valueOf("" + model.getTaskPriority()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                currentHolder.text_priority.setText(str);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            currentHolder.text_priority.setVisibility(View.GONE);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    // The label start sends code 3. Any other label, such as the stage-3 model's
                    // own start text, is sent as finish with code 1, and then every section is
                    // rebound.
                    currentHolder.btn_start.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                Button button = (Button) v;
                                if (button.getText().toString().equalsIgnoreCase(activity.getString(R.string.text_start))) {
                                    TaskMetaData taskMetaData = dataManager.getTaskMetaData(model.getTaskUnqId());
                                    listener.onActionSelected(activity.getResources().getString(R.string.text_start), 3, taskMetaData);
                                } else {
                                    TaskMetaData taskMetaData = dataManager.getTaskMetaData(model.getTaskUnqId());
                                    listener.onActionSelected(activity.getResources().getString(R.string.text_finish), 1, taskMetaData);
                                    notifyAllSectionsDataSetChanged();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });


                    // Defer sends code 2 and delete sends code 7. Any other label, including the
                    // model's own return text, is sent as return with code 0.
                    currentHolder.btn_return.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                Button button = (Button) v;
                                if (button.getText().toString().equalsIgnoreCase(activity.getString(R.string.text_defer))) {
                                    TaskMetaData taskMetaData = dataManager.getTaskMetaData(model.getTaskUnqId());
                                    listener.onActionSelected(activity.getResources().getString(R.string.text_defer), 2, taskMetaData);
                                } else {
                                    if (button.getText().toString().equalsIgnoreCase(activity.getString(R.string.text_delete))) {
                                        TaskMetaData taskMetaData = dataManager.getTaskMetaData(model.getTaskUnqId());
                                        listener.onActionSelected(activity.getResources().getString(R.string.text_delete), 7, taskMetaData);
                                    } else {
                                        currentHolder.btn_return.setEnabled(true);
                                        TaskMetaData taskMetaData = dataManager.getTaskMetaData(model.getTaskUnqId());
                                        listener.onActionSelected(activity.getResources().getString(R.string.text_return), 0, taskMetaData);
                                    }
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

                    currentHolder.cardview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            TaskMetaData taskMetaData = dataManager.getTaskMetaData(model.getTaskUnqId());
                            listener.onTaskSelected(taskMetaData);

                        }
                    });

                    ViewCompat.setTransitionName(currentHolder.cardview, String.valueOf(itemIndex) + "_image");


                    /* Action */

                    final competent.groove.feetport.ui.tasklist.adapter.ItemViewHolder holder = currentHolder;
                    // The click reads the holder saved in the final local above, not
                    // currentHolder, so it gets the texts of the row that was tapped even after
                    // other rows have been bound.
                    currentHolder.btn_action.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                ActionDataModel actionDataModel = new ActionDataModel();
                                TaskMetaData taskMetaData = dataManager.getTaskMetaData(model.getTaskUnqId());

                                // The priorities and time are copied from what the views show at
                                // click time, so they include the trimming, the separator and any
                                // date label added during binding.
                                actionDataModel.setPriorityCol3("" + holder.priority3.getText());
                                actionDataModel.setPriorityCol2("" + holder.priority2.getText());
                                actionDataModel.setPriority1Col("" + holder.priority1.getText());
                                actionDataModel.setTime("" + holder.assign_time.getText());
                                actionDataModel.setActionType(1);
                                actionDataModel.setUnqId(taskMetaData.getUnq_id());
                                actionDataModel.setId("" + taskMetaData.getId());
                                actionDataModel.setQueue(taskMetaData.getQueue());
                                actionDataModel.setTodayRoute("" + taskMetaData.getToday_route());
                                actionDataModel.setStage(taskMetaData.getStage());
                                actionDataModel.setStateName(model.getStateName());
                                actionDataModel.setStateCode(model.getStateCode());
                                // Any type flag other than 1, ignoring case, is sent as 0. A null
                                // type flag throws, and the catch below drops the whole action.
                                if (model.getTypeFlag().equalsIgnoreCase("1")) {
                                    actionDataModel.setTypeFlag("1");
                                } else {
                                    actionDataModel.setTypeFlag("0");
                                }
                                if (model.hasReference()) {
                                    actionDataModel.setReference("" + model.getReference());
                                } else {
                                    actionDataModel.setReference("");
                                }


                                try {
                                    // hasPriority is set to 1 only when the metadata has a task
                                    // priority; otherwise it keeps whatever value ActionDataModel
                                    // starts with.
                                    if (taskMetaData.getTask_priority() != null) {
                                        actionDataModel.setHasPriority("1");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                Timber.d("action data model address state " + holder.text_state_name.getText() + model.getAddress() + " phone  " + model.getPhone());
                                // The empty-string prefix sends a missing address or phone as the
                                // text null.
                                actionDataModel.setAddress("" + model.getAddress());
                                actionDataModel.setPhone("" + model.getPhone());
                                // The row's holder goes along with the data, so the listener can
                                // work with that row's views.
                                listener.onItemAction(holder, actionDataModel);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    Timber.d("section index on bind view " + sectionIndex + "stage  " + section.items.get(itemIndex).getStage());
                    Timber.d("section index on bind view item index " + itemIndex);

                    // The guide call comes after all of this row's buttons are set, so
                    // firstItemRetrieve and firstItemDelete are already up to date for index 0.
                    if (itemIndex == 0) {
                        if (sectionIndex == 0) {
                            showPendingTapTargets(currentHolder.btn_start, currentHolder.btn_return, currentHolder.btn_action, section.items.get(itemIndex).getStage());
                        }
                    }
                    try {
                        // Here the text colour and the background each have their own try, so a
                        // bad colour string in one does not stop the other from being applied.
                        currentHolder.text_from_name.setText(model.getFromName());
                        currentHolder.text_from_name.setVisibility(View.VISIBLE);

                        try {
                            currentHolder.text_from_name.setTextColor(Color.parseColor(model.getFromNameColor()));

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            GradientDrawable drawable = (GradientDrawable) currentHolder.text_from_name.getBackground();
                            drawable.setColor(Color.parseColor(model.getFromNameBackground()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
