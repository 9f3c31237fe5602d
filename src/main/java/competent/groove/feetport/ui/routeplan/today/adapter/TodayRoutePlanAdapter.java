/*
 * Turns a flat list of route-plan models into sticky-header sections for a SectioningAdapter list
 * and binds each row's buttons, colours and labels. setData stores the collaborators and the
 * caller's list, groups the models into Section objects, and refreshes the adapter. The count and
 * bind methods then read the shared sections list. Item binding picks button text, colours and
 * icon from the model's completed stage. Click handlers read that button text back to choose which
 * action name and code go to the listener. For the first item of the first section, a coach-mark
 * is posted after a delay, but only while a preference flag is still unset.
 */
package competent.groove.feetport.ui.routeplan.today.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.routeplan.best.model.RoutePlanListAdapterModel;
import competent.groove.feetport.ui.tasklist.adapter.HeaderViewHolder;
import competent.groove.feetport.ui.tasklist.adapter.ItemViewHolder;
import competent.groove.feetport.ui.tasklist.listener.ActionListener;
import competent.groove.feetport.utils.FormMediaCounts;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import org.zakariya.stickyheaders.SectioningAdapter;
import timber.log.Timber;
import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;

public class TodayRoutePlanAdapter extends SectioningAdapter {
    /**
     * Rebuilt on each setData call and indexed by section index in every count and bind method.
     */
    ArrayList<Section> sections = new ArrayList<>();
    /**
     * Used only for its size, which decides whether any sections are reported.
     */
    ArrayList<RoutePlanListAdapterModel> models = new ArrayList<>();
    ActionListener listener;
    Activity activity;
    /**
     * Copied from setData's isStart; decides whether btn_start is visible for stage-0 items.
     */
    boolean startEnabled;
    DataManager dataManager;
    PrefsDataManager prefsDataManager;
    CustomTapTarget tapTarget;
    ModifyThemeColour themeColours;
    /**
     * Set when a stage-0 item at index 0 of any section is bound while startEnabled is true;
     * nothing in this class resets it, and it gates showStartTapTarget.
     */
    boolean firstStartShown;


    /**
     * Only the listener is set here; until setData runs, models is empty, so zero sections are
     * reported and nothing is bound.
     */
    public TodayRoutePlanAdapter(ActionListener listener) {
        this.listener = listener;
    }

    @Override
    public SectioningAdapter.GhostHeaderViewHolder onCreateGhostHeaderViewHolder(ViewGroup parent) {
        // A plain, content-less View with wrap-content height stands in the header position for
        // the sticky-header library.
        View view = new View(parent.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new SectioningAdapter.GhostHeaderViewHolder(view);
    }

    @Override
    public competent.groove.feetport.ui.tasklist.adapter.HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerSectionIndex) {
        // The header index is ignored, so every section header uses the same
        // task_single_sticky_header layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.task_single_sticky_header, parent, false);
        return new competent.groove.feetport.ui.tasklist.adapter.HeaderViewHolder(view);
    }

    @Override
    public competent.groove.feetport.ui.tasklist.adapter.ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemSectionIndex) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_task_list, parent, false);
        return new competent.groove.feetport.ui.tasklist.adapter.ItemViewHolder(view);
    }

    @Override
    public boolean doesSectionHaveFooter(int section) {
        // No section has a footer; every section has a header, so each Section built by setData
        // gets one header row.
        return false;
    }

    @Override
    public boolean doesSectionHaveHeader(int section) {
        return true;
    }

    public void setData(ModifyThemeColour themeColours, CustomTapTarget tapTarget, DataManager dataManager, PrefsDataManager prefsDataManager,
                        Activity activity, ArrayList<RoutePlanListAdapterModel> routePlanModels, boolean isStart) {
        // Both activity and the model dates are used below, so activity must be non-null if any
        // model has a non-zero stage, and no getDate() may return null.
        startEnabled = isStart;
        this.dataManager = dataManager;
        this.prefsDataManager = prefsDataManager;
        this.tapTarget = tapTarget;
        this.themeColours = themeColours;
        // This keeps the caller's list itself, not a copy, and getNumberOfSections() and getNumberOfItemsInSection() check its size on every
        // call.
        models = routePlanModels;
        this.activity = activity;
        // Cleared before the rebuild so sections from an earlier call do not remain.
        sections.clear();

        Section section = null;
        // Starting from an empty value makes the first model open a section, unless its date is
        // itself empty.
        String value = "";
        // With an empty list no section is built, so getNumberOfSections() reports zero sections.
        if (models.size() != 0) {
            // Group consecutive models by date; models with a completed stage go under the sync title
            for (int j = 0; j < routePlanModels.size(); j++) {
                // A new section starts whenever a model's date differs from the last title value.
                // After a sync-titled section, value holds the sync text, so the next model always
                // starts a new section. Example: stages 0,1 both on date D give one section "D"
                // with 2 items. Stages 1,1,0 on date D give three sections: sync, sync and "D",
                // one item each.
                if (!routePlanModels.get(j).getDate().equalsIgnoreCase(value)) {
                    if (section != null) {
                        sections.add(section);
                    }
                    section = new Section();
                    Timber.d("compleeted stagee  " + routePlanModels.get(j).getCompletedStages());
                    if (routePlanModels.get(j).getCompletedStages() == 0) {
                        value = routePlanModels.get(j).getDate();
                    } else {
                        value = activity.getResources().getString(R.string.text_sync);
                    }
                    Timber.d("compleeted stagee  " + value);
                    section.title = value;
                }
                // Section stays null only while dates match the initial empty value; those models
                // are then added to no section.
                if (section != null) {
                    section.items.add(routePlanModels.get(j));
                }
            }
            // The loop adds a section only when the next one starts, so the last open section is
            // added here.
            sections.add(section);
        }

        // SectioningAdapter's full refresh, so headers and items are rebuilt from the new
        // sections.
        notifyAllSectionsDataSetChanged();
    }

    @Override
    public int getNumberOfSections() {
        // Reports zero whenever the stored model list is empty, whatever sections holds.
        if (models.size() != 0)
            return sections.size();
        else
            return 0;
    }

    @Override
    public int getNumberOfItemsInSection(int section) {
        // An out-of-range section index throws inside the try; it is printed and reported as zero
        // items.
        try {
            if (models.size() != 0) {
                return sections.get(section).items.size();
            } else {
                return 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindHeaderViewHolder(SectioningAdapter.HeaderViewHolder holder, final int sectionIndex, int headerIndex) {
        String title = "";
        try {

            // An invalid section index throws here and is caught by the outer handlers, leaving
            // the holder unbound.
            final Section section = sections.get(sectionIndex);
            competent.groove.feetport.ui.tasklist.adapter.HeaderViewHolder viewHolder = (competent.groove.feetport.ui.tasklist.adapter.HeaderViewHolder) holder;
            try {
                title = section.title;

            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            Timber.d("onBindHeaderViewHolder  " + title);

            try {

                // Headers are styled by their title text. A title equal to the sync string gets
                // theme colours; any other title is treated as a date.
                if (title.equalsIgnoreCase(activity.getString(R.string.text_sync))) {

                    viewHolder.lnr_container_header.setBackgroundColor(themeColours.getPrimaryDarkColorInt());
                    viewHolder.text_single_header.setTextColor(themeColours.getPrimaryColorInt());
                    // Only a sync header at section index 0 gets its text and full height. A sync
                    // header further down is shrunk to a 1-pixel strip, and its text and
                    // visibility are left as they were on the recycled holder.
                    if (sectionIndex == 0) {
                        viewHolder.text_single_header.setText("" + section.title);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        viewHolder.lnr_container_header.setLayoutParams(params);
                        viewHolder.lnr_container_header.setVisibility(View.VISIBLE);
                    } else {
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
                        viewHolder.lnr_container_header.setLayoutParams(params);
                    }
                } else {

                    // Height and visibility are reset here because a recycled holder may still
                    // carry the 1-pixel params set for a later sync header.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    viewHolder.lnr_container_header.setLayoutParams(params);
                    viewHolder.lnr_container_header.setVisibility(View.VISIBLE);

                    viewHolder.lnr_container_header.setBackgroundColor(activity.getResources().getColor(R.color.colorGreyBg));
                    viewHolder.text_single_header.setTextColor(activity.getResources().getColor(R.color.colorGreyTaskText));
                    viewHolder.text_single_header.setText("" + section.title);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindItemViewHolder(SectioningAdapter.ItemViewHolder holderr, final int sectionIndex, final int itemIndex, int index) {
        // These lookups sit outside the try, so an invalid section or item index throws out of
        // this method.
        final Section section = sections.get(sectionIndex);
        competent.groove.feetport.ui.tasklist.adapter.ItemViewHolder holder = (competent.groove.feetport.ui.tasklist.adapter.ItemViewHolder) holderr;
        final RoutePlanListAdapterModel model = section.items.get(itemIndex);
        Timber.d("onBindHeaderViewHolder data_model " + model.getCompletedStages());
        try {

            // Icons and scheduler time are hidden for every row, whatever its stage.
            holder.iconsLayout.setVisibility(View.GONE);
            holder.scheduler_time_lef.setVisibility(View.GONE);
            // Stage 0 is a pending item. Any other stage takes the sync branch, where stages 1 and
            // 3 offer cancel, and the rest offer retry sync and retry all.
            if (model.getCompletedStages() == 0) {
                try {
                    if (startEnabled) {
                        holder.btn_start.setVisibility(View.VISIBLE);
                        // Only the first item of a section sets the flag. This happens whenever
                        // that item is bound with start enabled, not just in section 0.
                        if (itemIndex == 0) {
                            try {
                                firstStartShown = true;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else
                        holder.btn_start.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    Timber.d("is_task_retrieval routeadaprterrr  " + model.getIsTaskRetrieval());
                    // A null isTaskRetrieval counts as not "true", so btn_return is then hidden by
                    // this block.
                    if ("true".equalsIgnoreCase(model.getIsTaskRetrieval())) {
                        holder.btn_return.setVisibility(View.VISIBLE);
                        holder.btn_return.setText(activity.getResources().getString(R.string.text_retrieve));
                        holder.btn_return.setTextColor(activity.getResources().getColor(R.color.colorGreen));
                    } else
                        holder.btn_return.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The follow-up text is set even when btn_start is hidden, because the btn_start
                // click handler matches this exact text to send the follow-up action.
                holder.btn_start.setText(activity.getResources().getString(R.string.text_follow_up));
                holder.btn_start.setTextColor(activity.getResources().getColor(R.color.colorGreen));
                holder.wrapperLayout.setBackgroundColor(activity.getResources().getColor(R.color.colorGreyBg));
                holder.btn_action.setIcon(MaterialDrawableBuilder.IconValue.CHECK);
                try {
                    ((GradientDrawable) holder.btn_action.getBackground()).setColor(themeColours.getPrimaryColorInt());
                    holder.btn_action.setColor(themeColours.getPrimaryDarkColorInt());

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                // Every non-zero stage shows btn_start on a primary-dark background. Example:
                // stage 3 shows "cancel sync" in red with a SYNC icon, while stage 2 or 4 shows
                // "retry sync" plus "retry all" with a CLOSE icon.
                holder.wrapperLayout.setBackgroundColor(themeColours.getPrimaryDarkColorInt());
                holder.btn_start.setVisibility(View.VISIBLE);
                if (model.getCompletedStages() == 1 || model.getCompletedStages() == 3) {
                    holder.btn_start.setText(activity.getResources().getString(R.string.cancel_sync));
                    holder.btn_start.setTextColor(activity.getResources().getColor(R.color.colorRed));

                    holder.btn_return.setVisibility(View.GONE);

                    holder.btn_action.setIcon(MaterialDrawableBuilder.IconValue.SYNC);

                    try {
                        ((GradientDrawable) holder.btn_action.getBackground()).setColor(themeColours.getPrimaryColorInt());
                        holder.btn_action.setColor(themeColours.getPrimaryDarkColorInt());

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    holder.btn_start.setText(activity.getResources().getString(R.string.retry_sync));
                    holder.btn_start.setTextColor(activity.getResources().getColor(R.color.colorRed));

                    holder.btn_return.setVisibility(View.VISIBLE);
                    holder.btn_return.setText(activity.getResources().getString(R.string.retry_all));
                    holder.btn_return.setTextColor(activity.getResources().getColor(R.color.colorGreen));
                    holder.btn_action.setIcon(MaterialDrawableBuilder.IconValue.CLOSE);

                    try {
                        ((GradientDrawable) holder.btn_action.getBackground()).setColor(themeColours.getPrimaryColorInt());
                        holder.btn_action.setColor(themeColours.getPrimaryDarkColorInt());

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            holder.text_state_name.setText(model.getStateLabel());


            // Appending an empty string turns getTime()'s value into text, and a null object
            // becomes the text "null".
            holder.assign_time.setText(model.getTime() + "");
            try {
                // priority1 is shown only when it is non-null, non-empty and not the literal text
                // "null"; otherwise the field is cleared.
                if (model.getPriority1Col() != null && !(model.getPriority1Col().isEmpty())
                        && !(model.getPriority1Col().equalsIgnoreCase("null"))) {
                    holder.priority1.setText(model.getPriority1Col().trim() + "");
                } else {
                    holder.priority1.setText("");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {

                // The concatenation turns a null priority2 into "null", which the check below then
                // rejects as empty content.
                String priority2 = model.getPriorityCol2() + "";
                if (!(priority2.isEmpty()) && !(priority2.equalsIgnoreCase("null"))) {

                    if (!(priority2.isEmpty()) && !(priority2.equalsIgnoreCase("null"))) {
                        String symbol = FormMediaCounts.enlargeText(" \u2022 ");
                        try {
                            // The bullet separator is added only when priority1, set just above,
                            // is non-empty. Example: priority1 "A" and priority2 " X " show an
                            // enlarged bullet before "X", while an empty priority1 shows just "X".
                            if (holder.priority1.getText().toString().isEmpty())
                                holder.priority2.setText(priority2.trim());
                            else
                                holder.priority2.setText(symbol.concat(priority2.trim()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    holder.priority2.setText("");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (model.getPriorityCol3() != null && !(model.getPriorityCol3().isEmpty())
                        && !(model.getPriorityCol3().equalsIgnoreCase("null"))) {

                    holder.priority3.setText("" + model.getPriorityCol3().trim());

                } else {
                    holder.priority3.setText("");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // The distance text is always hidden in this list.
                holder.text_distance.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The transition name comes from the index within the section, for example "0_image"
            // for the first item of each section.
            ViewCompat.setTransitionName(holder.cardview, String.valueOf(itemIndex) + "_image");

            // The click listener set here does nothing, but it replaces any listener left on a
            // recycled holder.
            holder.btn_action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

            holder.cardview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Task metadata is fetched by the model's unique id at click time, not at bind
                    // time.
                    TaskMetaData taskMetaData = dataManager.getTaskMetaDataByUid(model.getTaskUnqId());
                    listener.onTaskSelected(taskMetaData);
                }
            });

            holder.btn_start.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Button btn = (Button) view;
                        // The action is chosen by matching the button's current text, ignoring
                        // case, against string resources. cancel_sync sends code 2, and follow-up
                        // sends code 1. retry_sync sends 3 for stage 4 and 1 otherwise, so a
                        // stage-2 item sends 1.
                        if (btn.getText().toString().equalsIgnoreCase(activity.getString(R.string.cancel_sync))) {
                            TaskMetaData taskMetaData = dataManager.getTaskMetaDataByUid(model.getTaskUnqId());
                            listener.onActionSelected(activity.getString(R.string.cancel_sync), 2, taskMetaData);
                        } else if (btn.getText().toString().equalsIgnoreCase(activity.getString(R.string.retry_sync))) {
                            if (model.getCompletedStages() == 4) {
                                TaskMetaData taskMetaData = dataManager.getTaskMetaDataByUid(model.getTaskUnqId());
                                listener.onActionSelected(activity.getString(R.string.retry_sync), 3, taskMetaData);
                            } else {
                                TaskMetaData taskMetaData = dataManager.getTaskMetaDataByUid(model.getTaskUnqId());
                                listener.onActionSelected(activity.getString(R.string.retry_sync), 1, taskMetaData);
                            }

                        } else if (btn.getText().toString().equalsIgnoreCase("" + activity.getString(R.string.text_follow_up))) {
                            TaskMetaData taskMetaData = dataManager.getTaskMetaDataByUid(model.getTaskUnqId());
                            listener.onActionSelected(activity.getString(R.string.text_follow_up), 1, taskMetaData);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

            holder.btn_return.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Button btn = (Button) view;
                        // retry_all sends code 1 and text_retrieve sends code 0; any other text
                        // sends nothing.
                        if (btn.getText().toString().equalsIgnoreCase(activity.getString(R.string.retry_all))) {
                            TaskMetaData taskMetaData = dataManager.getTaskMetaDataByUid(model.getTaskUnqId());
                            listener.onActionSelected("" + activity.getString(R.string.retry_all), 1, taskMetaData);
                        } else if (btn.getText().toString().equalsIgnoreCase(activity.getString(R.string.text_retrieve))) {
                            TaskMetaData taskMetaData = dataManager.getTaskMetaDataByUid(model.getTaskUnqId());
                            listener.onActionSelected(activity.getResources().getString(R.string.text_retrieve), 0, taskMetaData);

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

            try {
                holder.text_from_name.setText(model.getActivityName());
                holder.text_from_name.setVisibility(View.VISIBLE);
                // A failed colour parse jumps to the outer catch, skipping the background step.
                // The inner try covers only the dark-colour cast and parse.
                holder.text_from_name.setTextColor(Color.parseColor(model.getActivityPrimaryColor()));
                try {
                    ((GradientDrawable) holder.text_from_name.getBackground()).setColor(Color.parseColor(model.getActivityPrimaryDarkColor()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        Timber.d("section index on bind view item index " + itemIndex);

        // Coach-marks are considered only for the first item of the first section. Stages 2 and 4
        // get the retry target, stage 1 gets none, and stage 0 gets the start target only once
        // firstStartShown is true.
        if (itemIndex == 0 && sectionIndex == 0) {
            if (section.items.get(itemIndex).getCompletedStages() == 2 || section.items.get(itemIndex).getCompletedStages() == 4) {
                showReturnTapTarget(holder.btn_start, holder.btn_return);
            } else if (section.items.get(itemIndex).getCompletedStages() == 1) {

            } else if (section.items.get(itemIndex).getCompletedStages() == 0) {
                if (firstStartShown) {
                    showStartTapTarget(holder.btn_start);
                }
            }
        }
    }

    /**
     * Posts the start coach-mark one second later on a Handler bound to the calling thread's
     * Looper. The follow-up target is shown only while isAnimationsEnabled reads false, and that
     * flag is then set true, so later binds skip it. The mute flag is set when any of the listed
     * preferences reads true.
     */
    public void showStartTapTarget(final View view) {
        try {
            Timber.d("getCompleted tap target " + prefsDataManager.isDebugMode());
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    try {
                        if (!prefsDataManager.isAnimationsEnabled()) {
                            tapTarget.showFollowUpTarget(activity, view, "");
                            prefsDataManager.setAnimationsEnabled(true);
                            if (prefsDataManager.isOfflineMode() || prefsDataManager.isListCollapsed() || prefsDataManager.isSwipeEnabled() || prefsDataManager.isTaskListEnabled() ||
                                    prefsDataManager.isDebugMode() ||
                                    prefsDataManager.isAnimationsEnabled() || prefsDataManager.isDarkMode()) {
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
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Works like showStartTapTarget but is gated by the debug-mode preference, which it sets after
     * showing the retry target on both buttons. Here the outer try covers only the scheduling, and
     * the posted runnable has no catch of its own.
     */
    public void showReturnTapTarget(final View startView, final View returnView) {
        try {
            Timber.d("getCompleted tap target " + prefsDataManager.isDebugMode());
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    if (!prefsDataManager.isDebugMode()) {
                        tapTarget.showRetryTarget(activity, startView, returnView, "");
                        prefsDataManager.setDebugMode(true);
                        if (prefsDataManager.isOfflineMode() || prefsDataManager.isListCollapsed() || prefsDataManager.isSwipeEnabled() || prefsDataManager.isTaskListEnabled() ||
                                prefsDataManager.isDebugMode() ||
                                prefsDataManager.isAnimationsEnabled() || prefsDataManager.isDarkMode()) {
                            prefsDataManager.setMuteEnabled(true);
                        }
                    }

                }
            }, 1000);
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Holds one header title, either a model's date or the sync string, and the models listed
     * under it in input order.
     */
    private class Section {
        String title;
        ArrayList<RoutePlanListAdapterModel> items = new ArrayList<>();
    }
}
