/*
 * Collects the start schedule for a new task. It shows the form name and task id, fills a state
 * spinner from the workflow, and lets the user pick a date and a time with the platform pickers.
 * Every pick updates one shared Calendar and copies it into scheduleData, marking it changed; the
 * spinner writes the chosen state name into the same object. Loading runs as a chain through the
 * scheduler presenter: loadFormMetaData answers in showFormMeta, which then asks for the task
 * metadata answered in showTaskMeta, while loadWorkflowStates answers in showWorkFlows.
 * scheduleTask serializes the pick as a one-time SchedulerModel and submits it.
 */
package competent.groove.feetport.ui.newTask.summary;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import com.google.gson.Gson;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.FormsStructureData;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.data.db.model.WorkFlow;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.dynamicform.FragmentLifecycle;
import competent.groove.feetport.ui.dynamicform.finish_fragment.presenter.FinishPresenter;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.ui.dynamicform.presenter.RolesPermissions;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;
import competent.groove.feetport.ui.scheduler.model.SchedulerModel;
import competent.groove.feetport.ui.scheduler.presenter.SchedulerFragmentPresenter;
import competent.groove.feetport.ui.scheduler.views.SchedulerView;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.PiwikTracker;
import competent.groove.feetport.utils.dialogs.CustomAlerts;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * First tab of task creation: the form, the task and the state it starts in, and an optional
 * start date and time. NewCreateTaskActivity asks getScheduleData() when the user leaves the tab
 * and calls scheduleTask() when the schedule was changed.
 */
public class CreateSummaryFragment extends BaseFragment implements SchedulerView, FragmentLifecycle {

    /**
     * The schedule picked on this tab; changed until it has been submitted.
     */
    public static class ScheduleData {
        /**
         * Set by every date or time pick and cleared only after a submit in scheduleTask. A
         * refused past date leaves it set.
         */
        boolean changed;
        /**
         * Null until the first pick, so calling scheduleTask before any pick hands null to
         * isAfterNow.
         */
        Date date;
        /**
         * Starts empty and is filled from the spinner's selection. If no selection callback has
         * run, an empty name is submitted.
         */
        String stateName = "";

        public boolean isChanged() {
            return changed;
        }

        public Date getDate() {
            return date;
        }
    }

    @Inject
    ModifyThemeColour modifyThemeColour;

    @Inject
    RolesPermissions rolesPermissions;

    @Inject
    PrefsDataManager prefsDataManager;

    @Inject
    FormData formData;

    @Inject
    TaskData taskSettings;

    @Inject
    CustomTapTarget customTapTarget;

    @Inject
    FinishPresenter mFinishPresenter;

    @Inject
    CustomAlerts customAlerts;

    @Inject
    DataManager mDataManager;

    @Inject
    PiwikTracker piwikTracker;

    @Inject
    SchedulerFragmentPresenter mPresenter;

    TextView text_form_name;
    TextView text_task_id;
    Spinner spinner_states;
    EditText et_schedule_date;
    EditText et_schedule_time;

    ScheduleData scheduleData = new ScheduleData();
    /**
     * One calendar holds both parts: the date picker changes year, month and day and keeps the
     * time, and the time picker changes hour and minute and keeps the date. It starts at the
     * current moment, so picking only a time gives today at that time, with the seconds left from
     * creation.
     */
    Calendar scheduleCalendar = Calendar.getInstance();
    /**
     * Kept from showWorkFlows; only the names are used by the spinner in this class.
     */
    ArrayList<WorkFlow> workFlows = new ArrayList<>();

    public CreateSummaryFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_create_summary, container, false);
        activityComponent().inject(this);
        // The view must be attached before the load calls below, which answer through this view.
        mPresenter.attachView(this);

        text_form_name = rootView.findViewById(R.id.text_form_name);
        text_task_id = rootView.findViewById(R.id.text_task_id);
        spinner_states = rootView.findViewById(R.id.spinner_states);
        et_schedule_date = rootView.findViewById(R.id.et_schedule_date);
        et_schedule_time = rootView.findViewById(R.id.et_schedule_time);

        et_schedule_date.setOnClickListener(v -> new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The month comes zero-based from DatePickerDialog, as Calendar.MONTH expects, so
                // no adjustment is needed. Example: picking March gives 2.
                scheduleCalendar.set(year, month, dayOfMonth);
                et_schedule_date.setText(DateUtils.formatDayMonthYear(scheduleCalendar.getTime()));
                onScheduleChanged();
            }
        }, scheduleCalendar.get(Calendar.YEAR), scheduleCalendar.get(Calendar.MONTH), scheduleCalendar.get(Calendar.DAY_OF_MONTH)).show());
        et_schedule_time.setOnClickListener(v -> new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                scheduleCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                scheduleCalendar.set(Calendar.MINUTE, minute);
                et_schedule_time.setText(DateUtils.formatClockTime(scheduleCalendar.getTime()));
                onScheduleChanged();
            }
        }, scheduleCalendar.get(Calendar.HOUR_OF_DAY), scheduleCalendar.get(Calendar.MINUTE), false).show());

        // showFormMeta goes on to load the task.
        mPresenter.loadFormMetaData();
        mPresenter.loadWorkflowStates();
        return rootView;
    }

    private void onScheduleChanged() {
        // Any pick marks the schedule as changed, even one that sets the same value again.
        scheduleData.changed = true;
        // getTime returns a new Date, so later picks do not alter a date already stored.
        scheduleData.date = scheduleCalendar.getTime();
    }

    public ScheduleData getScheduleData() {
        return scheduleData;
    }

    /**
     * Stores the picked start for the current task, in the scheduler's model. A start in the past
     * is refused.
     */
    public void scheduleTask() {
        try {
            // Checked before anything is built. Example: a pick of today at 09:00, submitted at
            // 10:00, is refused and changed stays true.
            if (!mPresenter.isAfterNow(scheduleData.date)) {
                showError("Please select valid data/time of schedule");
                return;
            }
            SchedulerModel schedulerModel = new SchedulerModel();
            // The type is "once", and the date and time strings use the same formatters as the two
            // text fields.
            schedulerModel.setType("once");
            schedulerModel.setDate(DateUtils.formatDayMonthYear(scheduleData.date));
            schedulerModel.setTime(DateUtils.formatClockTime(scheduleData.date));
            schedulerModel.setTask_state_name(scheduleData.stateName);
            // The model is sent as JSON text beside the raw date, which is passed twice.
            String modelData = new Gson().toJson(schedulerModel);
            Timber.d("summary schedule " + modelData);
            mPresenter.submitSchedule(scheduleData.date, modelData, "schedule", scheduleData.stateName, scheduleData.date);
            // Reached only when submitSchedule returns without throwing; an exception leaves
            // changed true and is only printed.
            scheduleData.changed = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showFormMeta(FormsMetaData formsMetaData) {
        try {
            text_form_name.setText("" + formsMetaData.getForm_name());
            // Task metadata is requested only once the form metadata has arrived, so showTaskMeta
            // always follows showFormMeta.
            mPresenter.loadTaskMetaData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showFormStructure(ArrayList<String> assignTo, ArrayList<String> assignToEmpId, RealmList<FormsStructureData> formsStructure) {
    }

    @Override
    public void showWorkFlows(ArrayList<String> workFlowStateNames, ArrayList<WorkFlow> workFlows) {
        this.workFlows = workFlows;
        try {
            // Spinner positions line up with workFlowStateNames, so the position in the listener
            // indexes that list.
            spinner_states.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, workFlowStateNames));
            spinner_states.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Android normally fires this for the initial selection once the adapter is
                    // set, so stateName usually holds the first state without a tap.
                    scheduleData.stateName = "" + workFlowStateNames.get(position);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null when the task is not a new (stage 1) task.
     */
    @Override
    public void showTaskMeta(TaskMetaData task) {
        if (task != null) {
            text_task_id.setText("" + task.getId());
        }
    }

    @Override
    public void onPauseFragment() {
        // Nothing is saved when the tab is left; the host reads getScheduleData instead.
        Timber.d("CreateSummaryFragment onPauseFragment");
    }

    @Override
    public void onResumeFragment() {
        Timber.d("CreateSummaryFragment onResumeFragment");
    }
}
