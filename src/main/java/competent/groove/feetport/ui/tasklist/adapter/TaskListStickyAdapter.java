/*
 * Drives a RecyclerView of scheduled tasks that are grouped under sticky headers by the
 * sticky-headers SectioningAdapter. updateSections must run before any row is bound: it stores the
 * activity, theme, prefs and tap-target helper that binding reads, and it splits the parallel
 * tasks and models lists into sections. Each bound row shows the model's texts and sends button
 * and card clicks to the ActionListener. Each row also runs a one-second countdown to the task's
 * scheduled date. When the countdown finishes, the task is removed from the shared lists and every
 * section is rebuilt. The first row of the first section also starts the schedule tap-target tour.
 */
package competent.groove.feetport.ui.tasklist.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.tasklist.listener.ActionListener;
import competent.groove.feetport.ui.tasklist.model.ActionDataModel;
import competent.groove.feetport.ui.tasklist.model.TaskListAdapterModel;
import competent.groove.feetport.utils.FormMediaCounts;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import androidx.core.view.ViewCompat;

import java.util.ArrayList;

import org.json.JSONObject;
import org.zakariya.stickyheaders.SectioningAdapter;
import timber.log.Timber;
import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;

/**
 * Every section gets a header and none gets a footer, so the library lays out a header row
 * followed by that section's item rows.
 */
public class TaskListStickyAdapter extends SectioningAdapter {

    /**
     * Replaced wholesale by updateSections; the section counts and binding positions index into
     * this list.
     */
    ArrayList<Section> sections = new ArrayList<>();
    ActionListener listener;
     /**
      * Holds the same list object the caller passed in, so a finished countdown removes entries
      * from the caller's list as well.
      */
     ArrayList<TaskMetaData>tasks;
     /**
      * Parallel to tasks: models.get(i) describes tasks.get(i), and updateSections reads models at
      * every index below tasks.size().
      */
     ArrayList<TaskListAdapterModel>models;
     /**
      * These collaborators stay null until updateSections runs; binding a row before then fails
      * inside the try blocks.
      */
     ModifyThemeColour themeColour;
     DataManager dataManager;
     PrefsDataManager prefs;
     CustomTapTarget tapTarget;
     Activity activity;

    /**
     * Only the listener comes in through the constructor; the other collaborators arrive through
     * updateSections.
     */
    public TaskListStickyAdapter(ActionListener listener) {
        this.listener = listener;
    }

    @Override
    public SectioningAdapter.GhostHeaderViewHolder onCreateGhostHeaderViewHolder(ViewGroup parent) {
        // The library uses this empty, full-width view as a placeholder in the row where the
        // floating header sits.
        View view = new View(parent.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new SectioningAdapter.GhostHeaderViewHolder(view);
    }

    @Override
    public competent.groove.feetport.ui.tasklist.adapter.HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout params resolve.
        View view = inflater.inflate(R.layout.task_single_sticky_header, parent, false);
        return new competent.groove.feetport.ui.tasklist.adapter.HeaderViewHolder(view);
    }

    @Override
    public competent.groove.feetport.ui.tasklist.adapter.ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.fragment_task_list, parent, false);
        return new competent.groove.feetport.ui.tasklist.adapter.ItemViewHolder(view);
    }

    @Override
    public boolean doesSectionHaveHeader(int section) {
        return true;
    }

    /**
     * For the titles "Today", "today", "Tomorrow", "Today" this builds three sections: Today (2
     * items), Tomorrow (1), Today (1). The first two match case-insensitively, and the last
     * "Today" is not next to them.
     */
    public void updateSections(ModifyThemeColour themeColour, CustomTapTarget tapTarget, PrefsDataManager prefs,Activity activity, DataManager dataManager, ArrayList<TaskMetaData> tasks, ArrayList<TaskListAdapterModel> models)
    {
        this.tasks=tasks;
        this.themeColour=themeColour;
        this.dataManager=dataManager;
        this.tapTarget=tapTarget;
        this.prefs=prefs;
        this.models=models;
        this.activity=activity;
        sections.clear();
        // Consecutive items with the same section title are grouped under one header
        String ids="";Section section=null;
        // The loop is bounded by tasks.size(), so models must have at least that many entries or
        // get(i) throws.
        for (int i=0; i<tasks.size(); i++) {
            if (!models.get(i).getSectionTitle().equalsIgnoreCase(ids)) {
                // A section is added to the list only when a new title starts, so the run that is
                // still open is closed after the loop.
                if (section!=null){
                    sections.add(section);
                }
                section = new Section();
                ids =models.get(i).getSectionTitle();
                section.title = ids;

            }
            // Each item lands in whichever section is open, keeping its task and model at the same
            // index in both section lists.
            if (section!=null){
                section.tasks.add(tasks.get(i));
                section.models.add(models.get(i));
            }
        }
        // Adds the last run, which the loop never closes.
        sections.add(section);
        notifyAllSectionsDataSetChanged();
    }



    /**
     * The tour is skipped once prefs mark it shown. If its start step has not been shown yet it
     * starts fresh, otherwise it resumes. Any exception, such as prefs or tapTarget still being
     * null, is printed and ignored.
     */
    public void showScheduleTargets(View btn_start,View btn_return,View btn_action,int stage) {
        try {
            Timber.d("getScheduleTargets if "+ prefs.getScheduleTargets());
            if(!prefs.isScheduleTargetsShown()) {
                if(!prefs.isScheduleStartTargetShown())
                {
                    tapTarget.showScheduleTargets(activity, true, btn_start, btn_return);
                }
                else {
                    tapTarget.resumeScheduleTargets(activity, btn_start, btn_return);
                }

            }
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    @Override
    public int getNumberOfItemsInSection(int section) {
        // Any exception while reading the section falls through to a count of 0.
        try {
            return sections.get(section).tasks.size();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public boolean doesSectionHaveFooter(int section) {
        return false;
    }

    @Override
    public int getNumberOfSections() {
        return sections.size();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindHeaderViewHolder(SectioningAdapter.HeaderViewHolder viewHolder, int section, int position) {
        try {
            Section sectionItem = sections.get(section);
            // The cast holds because onCreateHeaderViewHolder always returns this subclass.
            competent.groove.feetport.ui.tasklist.adapter.HeaderViewHolder headerViewHolder = (competent.groove.feetport.ui.tasklist.adapter.HeaderViewHolder) viewHolder;
            // Concatenating with "" turns a null title into the text "null".
            headerViewHolder.text_single_header.setText(""+sectionItem.title);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindItemViewHolder(SectioningAdapter.ItemViewHolder viewHolder, int section, int position, int type) {
        // Rows are recycled, so the button labels and visibility are reset on every bind before
        // this task's own state is applied.
        Section sectionItem = sections.get(section);
        final competent.groove.feetport.ui.tasklist.adapter.ItemViewHolder itemViewHolder = (competent.groove.feetport.ui.tasklist.adapter.ItemViewHolder) viewHolder;
        final TaskMetaData task = sectionItem.tasks.get(position);
        final TaskListAdapterModel model = sectionItem.models.get(position);
        try {
            itemViewHolder.btn_start.setText(activity.getResources().getString(R.string.text_reschedule));
            itemViewHolder.btn_return.setText(activity.getResources().getString(R.string.text_start_now));
            itemViewHolder.btn_return.setVisibility(View.VISIBLE);
            // The icon strip is hidden for every scheduled row, while the countdown label is shown
            // again, as the meeting branch below may have hidden it.
            itemViewHolder.iconsLayout.setVisibility(View.INVISIBLE);
            itemViewHolder.scheduler_time_lef.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            itemViewHolder.text_state_name.setText(model.getStateName());
            itemViewHolder.assign_time.setText(""+model.getAssignTime());
            try {
                // A priority that is null, empty, or the literal text "null" blanks the view, so
                // stale text from a recycled row never stays.
                if (model.getPriority1() == null || model.getPriority1().isEmpty() || model.getPriority1().equalsIgnoreCase("null")) {
                    itemViewHolder.priority1.setText("");
                } else {
                    itemViewHolder.priority1.setText(""+model.getPriority1().trim());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // The "" + concatenation turns a null value into "null", which the
                // equalsIgnoreCase test below then blanks.
                String priority2 = ""+model.getPriority2();
                if (priority2 == null || priority2.isEmpty() || priority2.equalsIgnoreCase("null")) {
                    itemViewHolder.priority2.setText("");
                } else {
                    String separator=FormMediaCounts.enlargeText(" \u2022 ");
                    // This reads priority1's text as just set above, so priority1 must be bound
                    // first. With priority1 "A" and priority2 "B" the views show "A" and " • B";
                    // with no priority1 only "B" is shown.
                    if(itemViewHolder.priority1.getText().toString().isEmpty()){
                        itemViewHolder.priority2.setText(priority2.trim());
                    }
                    else {
                        itemViewHolder.priority2.setText(separator.concat(priority2.trim()));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (model.getPriority3() == null || model.getPriority3().isEmpty() || model.getPriority3().equalsIgnoreCase("null")) {
                    itemViewHolder.priority3.setText("");
                } else {
                    itemViewHolder.priority3.setText(""+model.getPriority3().trim());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // A distance of 0 shows nothing; 250 shows "250m".
                if (task.getDistance() == 0) {
                    itemViewHolder.text_distance.setText("");
                } else {
                    itemViewHolder.text_distance.setText(task.getDistance() + "m");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            Timber.d("isIs_meeting  " + task.isIs_meeting() + " stage  " + task.getStage());
            ((GradientDrawable)itemViewHolder.btn_action.getBackground()).setColor(themeColour.getButtonBackgroundColor());
            itemViewHolder.btn_action.setColor(themeColour.getButtonIconColor());
            // Only stage 1 sets an icon (clock, or account group for meetings); other stages keep
            // whatever icon the layout or a previous binding left.
            if (task.getStage() == 1 && !task.isIs_meeting()) {
                itemViewHolder.btn_action.setIcon(MaterialDrawableBuilder.IconValue.CLOCK);
            } else if (task.getStage() == 1 && task.isIs_meeting()) {
                itemViewHolder.btn_action.setIcon(MaterialDrawableBuilder.IconValue.ACCOUNT_GROUP);
            }

            // The transition name is built from the position inside the section, not across the
            // whole list.
            ViewCompat.setTransitionName(itemViewHolder.cardview,   ""+position + "_image");


            // The model is filled from the texts on screen, so the listener receives priorities
            // and time exactly as displayed, with action type 0.
            itemViewHolder.btn_action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        ActionDataModel actionDataModel = new ActionDataModel();
                        actionDataModel.setPriorityCol3(""+itemViewHolder.priority3.getText());
                        actionDataModel.setPriorityCol2(""+itemViewHolder.priority2.getText());
                        actionDataModel.setPriority1Col(""+itemViewHolder.priority1.getText());
                        actionDataModel.setTime(""+itemViewHolder.assign_time.getText());
                        actionDataModel.setActionType(0);
                        actionDataModel.setUnqId(task.getUnq_id());
                        actionDataModel.setTaskId(""+task.getId());
                        actionDataModel.setStage(task.getStage());
                        actionDataModel.setStateName(model.getStateName());
                        actionDataModel.setStateValue(model.getStateValue());
                        // The active flag travels as the string "1" or "0".
                        if (model.isActive())
                            actionDataModel.setActive("1");
                        else
                            actionDataModel.setActive("0");
                        actionDataModel.setStateValue(model.getStateValue());
                        try {
                            // Manual is set to 1 only when the task's flag is "1" and the model
                            // allows it; a null flag throws, is caught, and manual stays unset.
                            if (task.getIs_manual().equalsIgnoreCase("1") && model.isManualAllowed()) {
                                actionDataModel.setManual(1);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Timber.d("action data model address state " + itemViewHolder.text_state_name.getText() + model.getAddress() + " phone  " + model.getPhone());
                        actionDataModel.setAddress(""+model.getAddress());
                        actionDataModel.setPhone(""+model.getPhone());
                        listener.onItemAction(itemViewHolder,actionDataModel);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            });
            itemViewHolder.btn_start.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Both buttons report action code 2 with the task, told apart only by the
                        // localized label string passed first.
                        listener.onActionSelected(activity.getResources().getString(R.string.text_reschedule),2,task);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            });
            itemViewHolder.btn_return.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        listener.onActionSelected(activity.getResources().getString(R.string.text_start_now),2,task);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            });
            itemViewHolder.cardview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike the buttons, this click has no try block, so a listener exception is
                    // not caught here.
                    listener.onTaskSelected(task);
                }
            });
            try {
                // The holder may still carry the timer of the task it showed before; without
                // cancelling it, two timers would write to the same label.
                if (itemViewHolder.countdownTimer!=null)
                    itemViewHolder.countdownTimer.cancel();
                // Milliseconds from the current GMT time to the scheduled date. A date in the past
                // gives a value of zero or less.
                long time_left = DateUtils.millisBetween(DateUtils.getCurrentGmtDate(), task.getF_scheduled_date());
                Timber.d("time_left  timeleft ***  " + time_left);
                // Ticks once per second until the scheduled date.
                itemViewHolder.countdownTimer = new CountDownTimer(time_left, 1000) {

                    public void onTick(long millisUntilFinished) {
                        try {
                            // The label is only refreshed while task.isValid() is true.
                            if (task.isValid()) {
                                // The text is recomputed from the current time and the scheduled
                                // date, not from millisUntilFinished.
                                String elapsed_time = DateUtils.formatShortElapsed(DateUtils.getCurrentGmtDate(), task.getF_scheduled_date());
                                itemViewHolder.scheduler_time_lef.setText("" + elapsed_time);
                            }

                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }

                    public void onFinish() {
                        try {
                            Timber.d("time_left onFinish ***  " + position);
                            itemViewHolder.countdownTimer.cancel();
                            // The flat lists are indexed across all sections, so look up the finished task itself
                            int index = -1;
                            // Matching uses ==, so only this exact task object is found; an equal
                            // copy elsewhere in the list would stay.
                            for (int k = 0; k < tasks.size(); k++) {
                                if (tasks.get(k) == task) {
                                    index = k;
                                    break;
                                }
                            }
                            if (index >= 0) {
                                // Removing from both lists at the same index keeps tasks and
                                // models parallel for the rebuild.
                                tasks.remove(index);
                                models.remove(index);
                            }
                            // The rebuild re-groups the shortened lists and replaces every
                            // section. It is posted: a timer that finishes at once does so while
                            // its row is bound, and the list may not be changed during its layout.
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    updateSections(themeColour,tapTarget,prefs,activity,dataManager,tasks, models);
                                }
                            });
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }

                    }

                }.start();
            } catch (NullPointerException exc) {
                exc.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Timber.d("section index on bind view "+section+"stage  "+task.getStage());
            Timber.d("section index on bind view item index "+position);
            // Only the first row of the first section starts the tour. Binding that row again
            // calls it again, and the prefs flags decide whether anything is shown.
            if (position==0&&section==0) {
                showScheduleTargets(itemViewHolder.btn_start, itemViewHolder.btn_return, itemViewHolder.btn_action, task.getStage());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Meetings swap the countdown for a calendar icon and a time range. Other tasks hide
            // the range, and their countdown label stays visible from the reset at the top.
            if (task.isIs_meeting()) {
                itemViewHolder.scheduler_time_lef.setVisibility(View.GONE);
                itemViewHolder.icon_calendar.setVisibility(View.VISIBLE);
                itemViewHolder.text_from_time.setVisibility(View.VISIBLE);
                itemViewHolder.text_to_time.setVisibility(View.VISIBLE);
                // scheduler_data must be JSON with start_time and to_time. Bad JSON or a missing
                // key throws and is caught after the views are already made visible, leaving the
                // time texts unchanged.
                JSONObject schedulerData=new JSONObject(task.getScheduler_data());
                String fromTime = ""+DateUtils.formatTime(schedulerData.getString("start_time"));
                String toTime =""+ DateUtils.formatTime(schedulerData.getString("to_time"));
                // The separator goes on the start text, so the row reads like "10:00 - 11:00",
                // whatever format formatTime gives.
                itemViewHolder.text_from_time.setText(fromTime+" - ");
                itemViewHolder.text_to_time.setText(""+toTime);
            } else {
                itemViewHolder.icon_calendar.setVisibility(View.GONE);
                itemViewHolder.text_from_time.setVisibility(View.GONE);
                itemViewHolder.text_to_time.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Tasks shown under one sticky header
    private class Section {
        /**
         * Holds the title of the first item in the run; later items in the run may differ from it
         * in letter case.
         */
        String title;
        /**
         * Filled in step with models, so both lists share the same positions within the section.
         */
        ArrayList<TaskMetaData> tasks = new ArrayList<>();
        ArrayList<TaskListAdapterModel> models = new ArrayList<>();
    }
}
