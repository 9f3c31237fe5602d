/*
 * Groups a flat list of tasks into sticky-header sections and binds them into a SectioningAdapter
 * from the stickyheaders library. setData walks the task list and a parallel list of display
 * models, cuts them into Section objects whenever the header text changes, and then asks the
 * library to rebuild. The library then calls the count and bind methods, which read only the
 * sections list. Each bound row forwards its clicks to the ActionListener as an action label plus
 * an integer code. The first row of the first section also triggers the tap-target hints.
 */
package competent.groove.feetport.ui.tasklist.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.SubscriptSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.tasklist.listener.ActionListener;
import competent.groove.feetport.ui.tasklist.model.ActionDataModel;
import competent.groove.feetport.ui.tasklist.model.TaskListAdapterModel;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.FormMediaCounts;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import androidx.core.view.ViewCompat;

import java.util.ArrayList;

import org.json.JSONObject;
import org.zakariya.stickyheaders.SectioningAdapter;
import timber.log.Timber;

public class TaskListAdapter2 extends SectioningAdapter {

    /**
     * Host activity used for string and colour lookups. It is null until setData runs, so no bind
     * may happen before the first setData call.
     */
    Activity activity;
    PrefsDataManager prefs;
    CustomTapTarget tapTarget;
    /**
     * Set during binding when a row at index 0 of any section shows a return-style or delete
     * button. showTapTargets passes them to showFabTarget when its delayed runnable runs.
     */
    private boolean deferShown, deleteShown;
    /**
     * Compared with AppConstants.searchListKey while binding the action button.
     */
    String listType;
    ModifyThemeColour themeColour;
    /**
     * Built by setData and read by every count and bind override. Its order is the on-screen order
     * of headers.
     */
    ArrayList<Section> sections = new ArrayList<>();
    ActionListener actionListener;

    /**
     * Stores the single receiver for every row action. Everything else the adapter needs arrives
     * later through setData.
     */
    public TaskListAdapter2(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public SectioningAdapter.GhostHeaderViewHolder onCreateGhostHeaderViewHolder(ViewGroup parent) {
        // The library uses this bare view as the in-list placeholder for a header that is drawn
        // sticky. It stretches to full width and wraps its height.
        View view = new View(parent.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new SectioningAdapter.GhostHeaderViewHolder(view);

    }

    @Override
    public competent.groove.feetport.ui.tasklist.adapter.HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.task_single_sticky_header, parent, false);
        return new competent.groove.feetport.ui.tasklist.adapter.HeaderViewHolder(v);
    }

    @Override
    public competent.groove.feetport.ui.tasklist.adapter.ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {
        // Each task row is a fresh fragment_task_list layout inside the package's own
        // ItemViewHolder. The bind code expects its fields, such as btn_start and cardview.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_task_list, parent, false);
        return new competent.groove.feetport.ui.tasklist.adapter.ItemViewHolder(view);
    }

    /**
     * Rebuilds all sections from scratch. list and dataModels are read at the same index p, so
     * dataModels must be at least as long as list. Only consecutive runs share a section, and
     * headers are compared ignoring case. For example, stages [3,3,1,1] with dates
     * [a,b,"Mon","mon"] give two sections: "active" with two tasks, then "Mon" with two. An empty
     * list leaves no sections.
     */
    public void setData(ModifyThemeColour themeColour, CustomTapTarget tapTarget, PrefsDataManager prefs, DataManager dataManager, Activity activity, Toolbar toolbar,  String listType, ArrayList<TaskMetaData> list,ArrayList<TaskListAdapterModel> dataModels) {
        this.themeColour = themeColour;
        this.prefs = prefs;
        this.tapTarget = tapTarget;
        this.listType = listType;
        this.activity = activity;
        sections.clear();
        // Starts empty so the first task normally opens a section. If that task's header text is
        // itself empty, no section is created, and the check below drops such leading items.
        String prevHeader = "";
        Section section = null;
        for (int p = 0; p < list.size(); p++) {
            // a new section starts whenever the header text changes
            if (!((list.get(p).getStage() == 3 ? activity.getResources().getString(R.string.text_active) : dataModels.get(p).getDate()).equalsIgnoreCase(prevHeader))) {
                // The previous section is added only when a new one starts. The last open section
                // is added after the loop.
                if (section != null) {
                    sections.add(section);
                }
                section = new Section();

                // tasks in stage 3 are grouped under the "active" header
                if (list.get(p).getStage() == 3){
                    section.title = activity.getResources().getString(R.string.text_active);
                    prevHeader = activity.getResources().getString(R.string.text_active);
                }else {
                    section.title = dataModels.get(p).getDate();
                    prevHeader = dataModels.get(p).getDate();
                }

            }
            if (section != null) {
                section.tasks.add(list.get(p));
                section.models.add(dataModels.get(p));
            }
        }
        if (section != null) {
            sections.add(section);
        }

        Timber.d("sections size " + sections.size());
        Timber.d("sections list size " + list.size());
        // Makes the library re-query getNumberOfSections and the item counts, so the new grouping
        // appears on screen.
        notifyAllSectionsDataSetChanged();

    }

    /**
     * Chooses a hint from the stage of the first task. For stage 3 it shows the pending-finish
     * target straight away, unless the list is collapsed. For other stages it shows the FAB target
     * after a delay, and only while the offline flag reads false. Any exception is printed and
     * dropped.
     */
    public void showTapTargets(View view, View btn_return, View btn_action, int stage) {
        try {
            if (stage == 3) {
                Timber.d("getPendingStartTapTargets if " + prefs.isOfflineMode());
                if (!prefs.isListCollapsed()) {
                    tapTarget.showPendingFinishTarget(activity, view,btn_return, "");
                    // Sets the mute flag when any one of these preference flags is true.
                    if (prefs.isOfflineMode() || prefs.isListCollapsed() || prefs.isSwipeEnabled() || prefs.isTaskListEnabled() || prefs.isDebugMode() || prefs.isAnimationsEnabled() || prefs.isDarkMode()) {
                        prefs.setMuteEnabled(true);
                    }
                }
            }
            else {
                Timber.d("getPendingStartTapTargets else " + prefs.isOfflineMode());
                if (!prefs.isOfflineMode()){
                    try {
                        // delayed so the list is laid out before the targets are shown
                        new Handler().postDelayed(new Runnable(){
                            public void run() {
                                try{
                                    tapTarget.showFabTarget(activity, deferShown,deleteShown, view, btn_return, btn_action, "");
                                    // Once this flag reads true, the guard above skips this branch
                                    // on later calls, so the FAB hint is not queued again on each
                                    // rebind.
                                    prefs.setOfflineMode(true);
                                    if (prefs.isOfflineMode() || prefs.isListCollapsed() || prefs.isSwipeEnabled() || prefs.isTaskListEnabled() || prefs.isDebugMode() || prefs.isAnimationsEnabled() || prefs.isDarkMode()) {
                                        prefs.setMuteEnabled(true);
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
            e.printStackTrace();
        }

    }


    @Override
    public int getItemCount() {
        // Delegates to the library's count of headers, items and ghost headers across all
        // sections.
        int itemCount = super.getItemCount();
        return itemCount;
    }

    @Override
    public boolean doesSectionHaveFooter(int section) {
        // No section has a footer and every section has a header. The library builds its positions
        // from these two answers.
        return false;
    }

    @Override
    public boolean doesSectionHaveHeader(int section) {
        return true;
    }

    @Override
    public int getNumberOfItemsInSection(int section) {
        Timber.d("sectionIndex " + section);
        Timber.d("sectionIndex sections " + sections.get(section).tasks.size());
        // Throws IndexOutOfBoundsException if the library asks for a section beyond the list built
        // by setData.
        return sections.get(section).tasks.size();
    }

    @Override
    public int getNumberOfSections() {
        Timber.d("sectionIndex size " + sections.size());
        return sections.size();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindHeaderViewHolder(SectioningAdapter.HeaderViewHolder viewHolder, int sectionIndex, int headerType) {
        // The header style depends on the title text. Any title that equals the active label,
        // ignoring case, gets the theme colours, and every other title gets the grey date style.
        final Section s = sections.get(sectionIndex);
        competent.groove.feetport.ui.tasklist.adapter.HeaderViewHolder headerViewHolder = (competent.groove.feetport.ui.tasklist.adapter.HeaderViewHolder) viewHolder;
        String headerText = s.title;
        Timber.d("header text " + headerText);
        if (headerText.equalsIgnoreCase(activity.getString(R.string.text_active))) {
            headerViewHolder.lnr_container_header.setBackgroundColor(themeColour.getPrimaryDarkColorInt());
            headerViewHolder.text_single_header.setTextColor(themeColour.getPrimaryColorInt());

        } else {
            headerViewHolder.lnr_container_header.setBackgroundColor(activity.getResources().getColor(R.color.colorGreyBg));
            headerViewHolder.text_single_header.setTextColor(activity.getResources().getColor(R.color.colorGreyTaskText));

        }
        headerViewHolder.text_single_header.setText(""+s.title);

    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindItemViewHolder(SectioningAdapter.ItemViewHolder viewHolder, int sectionIndex, int itemIndex, int itemType) {
        final Section s = sections.get(sectionIndex);
        final competent.groove.feetport.ui.tasklist.adapter.ItemViewHolder holder = (competent.groove.feetport.ui.tasklist.adapter.ItemViewHolder) viewHolder;

        final TaskMetaData task = s.tasks.get(itemIndex);
        Timber.d("onbind data " + task + "item index " + itemIndex);

        final TaskListAdapterModel model = s.models.get(itemIndex);
        try {
            // Restores the default visibilities first, so a holder reused from a row that hid
            // these views starts from a known state.
            holder.btn_start.setVisibility(View.VISIBLE);
            holder.btn_return.setVisibility(View.VISIBLE);
            holder.iconsLayout.setVisibility(View.VISIBLE);
            holder.scheduler_time_lef.setVisibility(View.GONE);

         // Stage 3 is an in-progress task. Start becomes the model's finish label or is hidden,
         // and return becomes Defer. Other stages show Start, and their return button depends on
         // whether the task was created manually.
         if (task.getStage()==3){
            try {
                holder.wrapperLayout.setBackgroundColor(themeColour.getPrimaryDarkColorInt());
               if (model.isFinishAvail()) {
                    holder.btn_start.setVisibility(View.VISIBLE);
                    holder.btn_start.setText(model.getFinishLabel());

                } else {
                    holder.btn_start.setVisibility(View.GONE);
                 }

                holder.btn_return.setText(activity.getResources().getString(R.string.text_defer));


            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                holder.btn_start.setText(activity.getResources().getString(R.string.text_start));
                Timber.d("manualCreation  " + task.getIs_manual());
             // "0" marks a task that was not created manually. It shows the model's return label
             // when return is available. Other values show Delete only when the model allows it. A
             // null flag throws here and is caught, which skips the grey background line below.
             if (task.getIs_manual().equalsIgnoreCase("0")) {

                    if (model.isReturnAvail()) {
                        holder.btn_return.setText(model.getReturnLabel());
                        holder.btn_return.setVisibility(View.VISIBLE);
                        // itemIndex is the position within its section, so the first row of any
                        // section can set the flag. The flag is never reset here.
                        if (itemIndex == 0) {
                            try {
                                deferShown = true;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    } else {
                        holder.btn_return.setVisibility(View.GONE);

                    }
                } else {
                 holder.btn_return.setVisibility(View.GONE);

                 if (model.isDelete()) {
                        holder.btn_return.setVisibility(View.VISIBLE);
                        holder.btn_return.setText(activity.getResources().getString(R.string.text_delete));
                     if (itemIndex == 0) {
                            try {
                                deleteShown = true;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                     holder.btn_return.setVisibility(View.GONE);
                 }
                }
             holder.wrapperLayout.setBackgroundColor(activity.getResources().getColor(R.color.colorGreyBg));

            } catch (Exception e) {
                e.printStackTrace();
            }


        }
        try {
            holder.text_state_name.setText(model.getStateLabel());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Both branches apply the same colours. The primary colour fills the GradientDrawable
            // background and the dark colour goes to setColor. A background that is not a
            // GradientDrawable throws ClassCastException, which is caught.
            if (listType.equalsIgnoreCase(AppConstants.searchListKey)) {
                try {
                    ((GradientDrawable) holder.btn_action.getBackground()).setColor(themeColour.getPrimaryColorInt());
                    holder.btn_action.setColor(themeColour.getPrimaryDarkColorInt());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    ((GradientDrawable) holder.btn_action.getBackground()).setColor(themeColour.getPrimaryColorInt());
                    holder.btn_action.setColor(themeColour.getPrimaryDarkColorInt());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            holder.assign_time.setText("" + model.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // A distance of exactly zero leaves the text blank. Otherwise it is formatted to two
            // decimals in the default locale, so 3.456 becomes "3.46 kms ".
            if (task.getDistance() != 0.00) {
                String distance = String.format("%.2f", task.getDistance()) + " " + "kms" + " ";
                holder.text_distance.setText("" + distance);
            } else {
                holder.text_distance.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Empty values and the literal text "null" both count as absent, and the label is
            // cleared so a recycled row does not keep old text.
            if (model.getPriority1Col() != null && !model.getPriority1Col().isEmpty() && !model.getPriority1Col().equalsIgnoreCase("null")) {
                holder.priority1.setText("" + model.getPriority1Col().trim());


            } else {
                holder.priority1.setText("");

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Concatenating with "" turns a null value into the text "null", which the
            // equalsIgnoreCase test then treats as absent.
            String priority2_column = "" + model.getPriorityCol2();
            if (priority2_column != null && !priority2_column.isEmpty() && !priority2_column.equalsIgnoreCase("null")) {
                String enlargedBulletPrefix = FormMediaCounts.enlargeText(" • ");
                try {


                    // priority1 must already be bound, because this reads its text. The bullet
                    // separator is added only when something comes before it. For example, "A" and
                    // "B" show as "A" and " • B".
                    if (holder.priority1.getText().toString().isEmpty()) {
                        holder.priority2.setText(priority2_column.trim());
                    } else {
                        holder.priority2.setText(enlargedBulletPrefix.concat(priority2_column.trim()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            } else {
                holder.priority2.setText("");

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (model.getPriorityCol3() != null && !model.getPriorityCol3().isEmpty() && !model.getPriorityCol3().equalsIgnoreCase("null")) {
                holder.priority3.setText("" + model.getPriorityCol3().trim());

            } else {
                holder.priority3.setText("");

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            // The queue number shows only when it is non-zero and the task also has a priority.
            if (task.getQueue() != 0 && task.getTask_priority() != null) {
                holder.text_queue.setVisibility(View.VISIBLE);
                holder.text_queue.setText("" + task.getQueue());
            } else {
                holder.text_queue.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Timber.d("list   " + task + " pos " + itemIndex);
            if (task.getTask_priority() != null) {
                holder.text_priority.setVisibility(View.VISIBLE);
                try {
                    // shows the priority number as a subscript after "P"
                    String P = "P".concat("" + model.getTaskPriority());
                    SpannableStringBuilder str = new SpannableStringBuilder(P);
                    // The span covers the priority digits after the leading "P". For priority 12,
                    // P is "P12" and the span runs from index 1 to 3.
                    str.setSpan(new SubscriptSpan(), P.indexOf("" + model.getTaskPriority()), P.indexOf("" + model.getTaskPriority()) + String.valueOf("" + model.getTaskPriority()).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.text_priority.setText(str);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                holder.text_priority.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The action is chosen from the button's current text, not from the stage. Text equal to
        // the Start label sends code 3, and any other text sends the finish action with code 1 and
        // refreshes every section.
        holder.btn_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Button btn = (Button) v;
                    if (btn.getText().toString().equalsIgnoreCase(activity.getString(R.string.text_start))) {
                        actionListener.onActionSelected(activity.getResources().getString(R.string.text_start), 3, task);

                    } else {
                        actionListener.onActionSelected(activity.getResources().getString(R.string.text_finish), 1, task);

                        notifyAllSectionsDataSetChanged();


                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Text decides again: Defer sends code 2, Delete sends code 7, and anything else sends
        // Return with code 0 after re-enabling the button.
        holder.btn_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Button btn = (Button) v;
                    if (btn.getText().toString().equalsIgnoreCase(activity.getString(R.string.text_defer))) {
                        actionListener.onActionSelected(activity.getResources().getString(R.string.text_defer), 2, task);
                    } else if (btn.getText().toString().equalsIgnoreCase(activity.getString(R.string.text_delete))) {
                        actionListener.onActionSelected(activity.getResources().getString(R.string.text_delete), 7, task);
                    } else {
                        holder.btn_return.setEnabled(true);
                        actionListener.onActionSelected(activity.getResources().getString(R.string.text_return), 0, task);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        holder.cardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the task itself, not a copy, to the listener.
                actionListener.onTaskSelected(task);
            }
        });
        // The string is built from the section index and the index within the section, so each
        // row gets its own name.
        ViewCompat.setTransitionName(holder.cardview, String.valueOf(sectionIndex) + "_" + itemIndex + "_image");
        // Builds an ActionDataModel snapshot when the action button is tapped. The three priority
        // fields and the time are read back from the text views, so they hold the formatted,
        // bulleted text this bind wrote, not the model's raw values.
        holder.btn_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    ActionDataModel actionData = new ActionDataModel();

                    actionData.setPriorityCol3("" + holder.priority3.getText());
                    actionData.setPriorityCol2("" + holder.priority2.getText());
                    actionData.setPriority1Col("" + holder.priority1.getText());
                    actionData.setTime("" + holder.assign_time.getText());

                    actionData.setActionType(1);
                    actionData.setUnqId(task.getUnq_id());
                    actionData.setId("" + task.getId());
                    actionData.setQueue(task.getQueue());
                    actionData.setSelected("false");
                    actionData.setStage(task.getStage());
                    actionData.setStateLabel(model.getStateLabel());
                    actionData.setTaskId(model.getTaskId());
                    try {
                        // Delete is offered in the snapshot only for a manual task, flag "1",
                        // whose model allows deletion. deleteAvail is left at its default
                        // otherwise.
                        if (task.getIs_manual().equalsIgnoreCase("1") && model.isDelete()) {
                            actionData.setDeleteAvail(1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (model.isMobile()) {
                        actionData.setMobile("1");
                    } else {
                        actionData.setMobile("0");

                    }
                    if (model.isHoldAvail()) {
                        actionData.setHoldLabel("" + model.getHoldLabel());

                    } else {
                        actionData.setHoldLabel("");
                    }
                    try {
                        // priorityAvail is set to "1" only when a task priority exists. Otherwise
                        // the field keeps whatever default ActionDataModel has.
                        if (task.getTask_priority() != null) {
                            actionData.setPriorityAvail("1");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    Timber.d("action data model address state " + holder.text_state_name.getText() + model.getAddressCol() + " phone  " + model.getPhoneCol());
                    actionData.setAddressCol("" + model.getAddressCol());
                    actionData.setPhoneCol("" + model.getPhoneCol());

                    actionListener.onItemAction(holder,actionData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    } catch (Exception e) {
        // A failure anywhere in the block above is printed and the remaining setup in that block
        // is skipped. Binding still continues with the tap-target and meeting steps below.
        e.printStackTrace();
    }
        Timber.d("section index on bind view " + sectionIndex + "stage  " + s.tasks.get(itemIndex).getStage());
        Timber.d("section index on bind view item index " + itemIndex);

        // tap targets are anchored to the first item of the first section
        if (itemIndex == 0 && sectionIndex == 0) {
            // Runs on every bind of this row, including rebinds after scrolling or refreshes. The
            // stage-3 hint can repeat, while the delayed FAB hint is limited by the offline flag.
            showTapTargets(holder.btn_start, holder.btn_return, holder.btn_action, s.tasks.get(itemIndex).getStage());
        }
        try {
            // A meeting reads start_time and to_time from the task's scheduler JSON and shows them
            // as 12-hour times, such as "09:00 AM - " and "10:00 AM". If parsing fails after the
            // views were made visible, they keep the text from their last bind.
            if (task.isIs_meeting()) {
                holder.scheduler_time_lef.setVisibility(View.GONE);
                holder.icon_calendar.setVisibility(View.VISIBLE);
                holder.text_from_time.setVisibility(View.VISIBLE);
                holder.text_to_time.setVisibility(View.VISIBLE);
                JSONObject schedulerObject = new JSONObject(task.getScheduler_data());
                String convertedStart = "" + DateUtils.convertUtcToTime12h(schedulerObject.getString("start_time"));
                String convertedEnd = "" + DateUtils.convertUtcToTime12h(schedulerObject.getString("to_time"));
                holder.text_from_time.setText(convertedStart + " - ");
                holder.text_to_time.setText("" + convertedEnd);
            } else {
                holder.icon_calendar.setVisibility(View.GONE);
                holder.text_from_time.setVisibility(View.GONE);
                holder.text_to_time.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // one sticky header with its tasks and their display models
    private class Section {
        /**
         * tasks and models are filled together in setData, so index i in one list matches index i
         * in the other.
         */
        ArrayList<TaskMetaData> tasks;
        ArrayList<TaskListAdapterModel> models;
        /**
         * The header text, either the active label or the date from the first model in the run.
         */
        String title;

        public Section() {
            this.tasks = new ArrayList<>();
            this.models = new ArrayList<>();
        }
    }
}
