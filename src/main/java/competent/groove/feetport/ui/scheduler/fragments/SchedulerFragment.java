/*
 * Builds the screen where a task's schedule is set: a start date and time, a frequency, a repeat
 * rule with a stop condition (a date and time, or a form field value), a workflow state, and for
 * meetings an end time. Presenter results arrive through the view callbacks: showFormMeta keeps
 * the form metadata and requests task metadata, and showTaskMeta fills schedulerModel from any
 * saved scheduler_data and calls setupViews. setupViews fills the spinners, restores saved choices
 * and requests the workflow states that showWorkFlows displays. Spinner, switch, picker and radio
 * listeners all write into the one shared schedulerModel, while startDate, startTime,
 * scheduledDate and meetingDate track the picked start and end. The schedule menu item serializes
 * the model with a rebuilt stop object, validates the start again and hands everything to
 * submitSchedule.
 */
package competent.groove.feetport.ui.scheduler.fragments;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.FormsStructureData;
import competent.groove.feetport.data.db.model.MastersSelectionOptions;
import competent.groove.feetport.data.db.model.Meetings;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.data.db.model.WorkFlow;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.dynamicform.TaskDynamicForm;
import competent.groove.feetport.ui.dynamicform.FormCallback;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.ui.newTask.TaskStageListActivity;
import competent.groove.feetport.ui.scheduler.model.SchedulerModel;
import competent.groove.feetport.ui.scheduler.presenter.SchedulerFragmentPresenter;
import competent.groove.feetport.ui.scheduler.views.SchedulerView;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.FormConstants;
import competent.groove.feetport.utils.icon.IconDrawables;
import competent.groove.feetport.utils.KeyboardUtils;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;
import timber.log.Timber;
import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;

/**
 * Serves as both the FormCallback and the SchedulerView for its presenter. The presenter is
 * attached in onCreateView. Most of the screen's working state lives in the fields below rather
 * than in the views, so listeners and validation read those fields.
 */
public class SchedulerFragment  extends BaseFragment implements FormCallback, SchedulerView {
    /**
     * Mirrors the last setUserVisibleHint value. onCreateView loads form metadata only when it is
     * true; setUserVisibleHint starts the load when the fragment becomes visible after its view
     * already exists.
     */
    private boolean userVisible = false;
    /**
     * Set by showTaskMeta. Its unq_id is passed to TaskStageListActivity on the meeting submit
     * path.
     */
    TaskMetaData taskMetaData;
    /**
     * Set by showFormMeta. onCreateOptionsMenu reads its primary colour for the check icon.
     */
    FormsMetaData formsMetaData;
    /**
     * Weekday codes toggled by the switches, Sunday as "1" through Saturday as "7". The same list
     * object is handed to schedulerModel.setDay after every change.
     */
    ArrayList<String> weekDaySelections = new ArrayList<>();
    /**
     * The 31 labels "1" to "31" behind each_day_grid, so grid position p stands for day p + 1.
     */
    ArrayList<String> monthDays;
    /**
     * The labels "1" to "999" behind the days spinner; index i holds the value i + 1.
     */
    ArrayList<String> dayNumbers;
    /**
     * Days of the month picked in the grid. A tap toggles a day in or out, and the whole list is
     * then passed to setDays.
     */
    ArrayList<String> selectedMonthDays = new ArrayList<>();
    /**
     * The model every listener writes to. showTaskMeta replaces it with the one parsed from saved
     * scheduler_data, and onOptionsItemSelected serializes it for submission.
     */
    SchedulerModel schedulerModel = new SchedulerModel();
    /**
     * Start time as the et_time label shows it. validateAndSaveDateTime joins it to startDate and
     * parses the pair with the pattern dd MMM yy h:mm a, so both must keep that shape.
     */
    String startTime = "";
    /**
     * Start date as shown in et_once_date, in the dd MMM yy form that the date picker writes.
     */
    String startDate = "";
    /**
     * Start instant parsed back from the GMT string built in validateAndSaveDateTime. It is reset
     * to null whenever validation fails, and it is the date passed to submitSchedule.
     */
    Date scheduledDate = null;
    /**
     * Numeric workflow state id. showTaskMeta takes it from saved task metadata, then
     * showWorkFlows takes it from the chosen workflow's auto_id; it stays 0 if neither runs.
     */
    int stateId;
    /**
     * Label of the chosen workflow state, stored as task_state_name on submit. It is concatenated
     * there, so it is stored as "null" if no state was ever chosen.
     */
    String stateName;
    /**
     * Meeting end, built from startDate plus the picked end time. It stays null unless an end time
     * was picked.
     */
    Date meetingDate;
    /**
     * One of the AppConstants action values, chosen in showTaskMeta. It is the follow-up action
     * when the task's action matches it; otherwise it is reschedule for a task with a saved
     * scheduled date, or schedule for one without.
     */
    String actionType = "";
    /**
     * Option labels of the currently selected select-type stop field, in option order, so a
     * spinner position maps straight to its label.
     */
    ArrayList<String> terminateFieldValues = new ArrayList<>();
    /**
     * The "task_action" intent extra. The value "meeting", in any case, switches the screen to
     * meeting mode and adds the meeting submit path. It is null when the extra is absent.
     */
    String taskAction = "";
    /**
     * Frequency spinner. Whether its adapter is set is also the marker setUserVisibleHint uses to
     * tell that setupViews has already run.
     */
    @BindView(R.id.scheduler_spinner)
    Spinner scheduler_spinner;
    /**
     * Repeat spinner; its listener in setupViews maps each position to a repeat code.
     */
    @BindView(R.id.repeat_scheduler_spinner)
    Spinner repeat_scheduler_spinner;
    @BindView(R.id.lnr_layout_month)
    LinearLayout lnr_layout_month;
    @BindView(R.id.lnr_layout_repeat)
    LinearLayout lnr_layout_repeat;
    @BindView(R.id.lnr_layout_weekdays)
    LinearLayout lnr_layout_weekdays;
    @BindView(R.id.lnr_layout_days)
    LinearLayout lnr_layout_days;
    @BindView(R.id.each_day_grid)
    GridView each_day_grid;
    @BindView(R.id.lnr_layout_on_day)
    LinearLayout lnr_layout_on_day;
    @BindView(R.id.spinner_month)
    Spinner spinner_month;
    @BindView(R.id.spinner_day)
    Spinner spinner_day;
    @BindView(R.id.spinner_wk_day)
    Spinner spinner_wk_day;
    @BindView(R.id.switch_monday)
    Switch switch_monday;

    @BindView(R.id.switch_tuesday)
    Switch switch_tuesday;

    @BindView(R.id.switch_wed)
    Switch switch_wednesday;

    @BindView(R.id.switch_thursday)
    Switch switch_thursday;

    @BindView(R.id.switch_friday)
    Switch switch_friday;

    @BindView(R.id.switch_saturday)
    Switch switch_saturday;

    @BindView(R.id.switch_sunday)
    Switch switch_sunday;

    @BindView(R.id.days)
    Spinner days;

    @BindView(R.id.lnr_custom_layout)
    LinearLayout lnr_custom_layout;


    @BindView(R.id.text_time_from)
    TextView text_time_from;

    @BindView(R.id.lnr_layout_time_to)
    LinearLayout lnr_layout_time_to;

    @BindView(R.id.text_date_title)
    TextView text_date_title;


    @BindView(R.id.next_task_date)
    TextView next_task_date;


    @BindView(R.id.et_time)
    TextView et_time;

    /**
     * Details card that holds the summary. Meeting mode hides it until an end time is being
     * picked.
     */
    @BindView(R.id.last_attendance_details_card)
    CardView last_attendance_details_card;

    @BindView(R.id.title_layout)
    LinearLayout title_layout;
    @BindView(R.id.details_title)
    TextView details_title;


    @BindView(R.id.et_time_to)
    TextView et_time_to;

    /**
     * Row holding the workflow state spinner; it is shown only when more than one state exists.
     */
    @BindView(R.id.lnr_layout_states_option)
    LinearLayout lnr_layout_states_option;

    @BindView(R.id.spinner_states_option)
    Spinner spinner_states_option;

    @BindView(R.id.et_once_date)
    TextView et_once_date;
    @BindView(R.id.et_meeting_time)
    TextView et_meeting_time;
    @BindView(R.id.et_terminate_date)
    TextView et_terminate_date;
    @BindView(R.id.et_terminate_time)
    TextView et_terminate_time;
    /**
     * Free text input for the stop value. It is used for the text-type field ids, while the
     * select-type ids use spinner_terminate_values instead.
     */
    @BindView(R.id.et_terminate_field_value)
    EditText et_terminate_field_value;
    @BindView(R.id.spinner_terminate_field_items)
    Spinner spinner_terminate_field_items;

    @BindView(R.id.spinner_terminate_values)
    Spinner spinner_terminate_values;
    @BindView(R.id.spinner_terminate_operators)
    Spinner spinner_terminate_operators;
    /**
     * Stop-by-time radio. It is paired with radio_value, and onClick keeps the two exclusive by
     * hand.
     */
    @BindView(R.id.radio_time)
    RadioButton radioTime;

    @BindView(R.id.radio_value)
    RadioButton radio_value;

    @BindView(R.id.lnr_layout_terminate_dateTime)
    LinearLayout lnr_layout_terminate_dateTime;
    @BindView(R.id.lnr_layout_terminate_values)
    LinearLayout lnr_layout_terminate_values;

    @BindView(R.id.lnr_layout_terminate)
    LinearLayout lnr_layout_terminate;
    /**
     * Injected in onCreateView before attachView. Every load request and the final submit go
     * through it.
     */
    @Inject
    SchedulerFragmentPresenter mPresenter;
    /**
     * Its isMobileFollowup and isScheduler flags decide whether any repeat option beyond Never is
     * offered.
     */
    @Inject
    FormData formSettings;
    @Inject
    PrefsDataManager prefsDataManager;
    @Inject
    CustomTapTarget customTapTarget;
    /**
     * The host activity cast to TaskDynamicForm in onCreateView. Its toolbar anchors the tap
     * target, and it stays null when the host is some other activity.
     */
    TaskDynamicForm taskForm;

    /**
     * Fills every spinner and attaches the listeners, then restores the saved values held in
     * schedulerModel, then wires the pickers. The listeners are attached before the restore, so
     * the setSelection calls below reach them when the spinners deliver their selection. Each step
     * sits in its own try, so one failing restore does not stop the rest.
     */
    private void setupViews() {
        try {

            try {
                // While this pref reads false, the tap target is shown on the host toolbar and the
                // pref is then set to true, so later calls skip the block. If taskForm is null,
                // the toolbar access throws and only this inner block is abandoned.
                if (!prefsDataManager.isAutoSyncEnabled()){
                    customTapTarget.showSchedulerTarget(this.getActivity(),taskForm.toolbar);
                    prefsDataManager.setAutoSyncEnabled(true);
                    if (prefsDataManager.isCalendarEnabled() && prefsDataManager.isPreviewEnabled() && prefsDataManager.isCompactView()) {
                        prefsDataManager.setOfflineSyncEnabled(true);
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            try {
                // Requests the workflow states that showWorkFlows displays. A failure is logged
                // and the rest of the setup still runs.
                mPresenter.loadWorkflowStates();
            }catch (Exception e){
                e.printStackTrace();
            }



            // Position order matters: the listener below maps 0 to daily, 1 to weekly, 2 to
            // monthly and 3 to yearly, and the frequency restore selects the same indices.
            List<String> schdulerOptions = new ArrayList<>();
            schdulerOptions.add("Daily");
            schdulerOptions.add("Weekly");
            schdulerOptions.add("Monthly");
            schdulerOptions.add("Yearly");
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this.getActivity(), android.R.layout.simple_spinner_dropdown_item, schdulerOptions);
            scheduler_spinner.setAdapter(dataAdapter);

            List<String> repeatOptions = new ArrayList<>();
            // Only Never is offered unless both form flags are on. With both on, the list has
            // eight entries, and positions 0 to 7 are what the repeat listener and the repeat
            // restore both rely on.
            repeatOptions.add("Never");
            if (formSettings.isMobileFollowup() && formSettings.isScheduler()) {
                repeatOptions.add("Every Day");
                repeatOptions.add("Every Week");
                repeatOptions.add("Every 2 Weeks");
                repeatOptions.add("Every Month");
                repeatOptions.add("Every Year");
                repeatOptions.add("Immediate");
                repeatOptions.add("Custom");
            }

            ArrayAdapter<String> repeatAdapter = new ArrayAdapter<String>(this.getActivity(), android.R.layout.simple_spinner_dropdown_item, repeatOptions);
            repeat_scheduler_spinner.setAdapter(repeatAdapter);
            dayNumbers = new ArrayList<>();
            try {
                // Builds 999 labels, "1" to "999". The restore below selects index every - 1, so a
                // saved every of "5" selects index 4.
                for(int d = 1;d<1000;d++){
                    dayNumbers.add(""+d);
                }
                ArrayAdapter<String> daysAdapter = new ArrayAdapter<String>(this.getActivity(), android.R.layout.simple_spinner_dropdown_item, dayNumbers);
                days.setAdapter(daysAdapter);
            }
            catch (Exception e){
                e.printStackTrace();
            }

            repeat_scheduler_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Maps position to the repeat code kept in the model: 0 "never", 1 "1", 2 "7",
                    // 3 "14", 4 "31", 5 "365", 6 "immediate", 7 "custom". Every choice except
                    // Never shows the stop section and sets is_stop to "true", and only Custom
                    // also shows the custom layout. For example, picking Every 2 Weeks stores "14"
                    // and hides the custom layout.
                    if (position == 0) {
                        schedulerModel.setRepeat("never");
                        lnr_layout_terminate.setVisibility(View.GONE);
                        lnr_custom_layout.setVisibility(View.GONE);
                        schedulerModel.setIs_stop("false");
                    }
                    else if (position == 1) {
                        schedulerModel.setRepeat("1");
                        lnr_layout_terminate.setVisibility(View.VISIBLE);
                        lnr_custom_layout.setVisibility(View.GONE);
                        schedulerModel.setIs_stop("true");
                    }
                    else if (position == 2) {
                        schedulerModel.setRepeat("7");
                        lnr_layout_terminate.setVisibility(View.VISIBLE);
                        lnr_custom_layout.setVisibility(View.GONE);
                        schedulerModel.setIs_stop("true");
                    }
                    else if (position ==3) {
                        schedulerModel.setRepeat("14");
                        lnr_layout_terminate.setVisibility(View.VISIBLE);
                        lnr_custom_layout.setVisibility(View.GONE);
                        schedulerModel.setIs_stop("true");
                    }
                    else if (position ==4) {
                        schedulerModel.setRepeat("31");
                        lnr_layout_terminate.setVisibility(View.VISIBLE);
                        lnr_custom_layout.setVisibility(View.GONE);
                        schedulerModel.setIs_stop("true");
                    }
                    else if (position==5) {
                        schedulerModel.setRepeat("365");
                        lnr_layout_terminate.setVisibility(View.VISIBLE);
                        lnr_custom_layout.setVisibility(View.GONE);
                        schedulerModel.setIs_stop("true");
                    }
                    else if (position==6) {
                        schedulerModel.setRepeat("immediate");
                        lnr_layout_terminate.setVisibility(View.VISIBLE);
                        lnr_custom_layout.setVisibility(View.GONE);
                        schedulerModel.setIs_stop("true");
                    }
                    else if (position==7) {
                        schedulerModel.setRepeat("custom");
                        lnr_custom_layout.setVisibility(View.VISIBLE);
                        lnr_layout_terminate.setVisibility(View.VISIBLE);
                        schedulerModel.setIs_stop("true");

                    } else {
                        // Positions above 7 do not occur with either list built above; this branch
                        // only hides the custom layout.
                        lnr_custom_layout.setVisibility(View.GONE);
                    }
                }
                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });

            try {
                //Spinner for monthly layout
                List<String> month = new ArrayList<>();
                // Each shows the day grid, and On the... shows the ordinal and weekday spinners.
                // The spinner_month listener maps position 1 to "on_the" and any other position to
                // "each".
                month.add("Each");
                month.add("On the...");
                ArrayAdapter<String> monthAdapter = new ArrayAdapter<String>(this.getActivity(), android.R.layout.simple_spinner_dropdown_item, month);
                spinner_month.setAdapter(monthAdapter);

                List<String> month_day = new ArrayList<>();
                // The spinner_day listener stores each ordinal as position + 1, so Last at index 5
                // is saved as "6".
                month_day.add("First");
                month_day.add("Second");
                month_day.add("Third");
                month_day.add("Fourth");
                month_day.add("Fifth");
                month_day.add("Last");
                ArrayAdapter<String> monthDayAdapter = new ArrayAdapter<String>(this.getActivity(), android.R.layout.simple_spinner_dropdown_item, month_day);
                spinner_day.setAdapter(monthDayAdapter);


                List<String> week_day = new ArrayList<>();
                // Sunday comes first so the codes line up with the weekday switches: position + 1
                // gives Sunday "1" to Saturday "7", and the extra entries Weekday and Weekend
                // become "8" and "9".
                week_day.add("Sunday");
                week_day.add("Monday");
                week_day.add("Tuesday");
                week_day.add("Wednesday");
                week_day.add("Thursday");
                week_day.add("Friday");
                week_day.add("Saturday");
                week_day.add("Weekday");
                week_day.add("Weekend");

                ArrayAdapter<String> weekDayAdapter = new ArrayAdapter<String>(this.getActivity(), android.R.layout.simple_spinner_dropdown_item, week_day);
                spinner_wk_day.setAdapter(weekDayAdapter);

                //Setting the values of select each day of month with calender view
                monthDays = new ArrayList<>();
                // Thirty-one labels, one per possible day of a month. The grid click handler reads
                // them back by position.
                for (int i = 1; i <= 31; i++) {
                    monthDays.add("" + i);
                }
                ArrayAdapter<String> aa = new ArrayAdapter<String>(this.getActivity(), android.R.layout.simple_spinner_dropdown_item, monthDays);
                each_day_grid.setAdapter(aa);
            }
            catch (Exception e){
                e.printStackTrace();
            }
            // Shows the weekday switches only for weekly and the monthly block only for monthly,
            // and stores the frequency string. The spinner_month listener is attached only inside
            // the monthly branch, so its each or on_the choice reaches the model only once Monthly
            // has been selected. Each monthly selection attaches a fresh listener that replaces
            // the previous one.
            scheduler_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        if (position == 0) {
                            lnr_layout_month.setVisibility(View.GONE);
                            lnr_layout_weekdays.setVisibility(View.GONE);
                            schedulerModel.setFrequency("daily");
                        } else if (position == 1) {
                            lnr_layout_month.setVisibility(View.GONE);
                            lnr_layout_weekdays.setVisibility(View.VISIBLE);
                            schedulerModel.setFrequency("weekly");
                        } else if (position == 2) {
                            lnr_layout_month.setVisibility(View.VISIBLE);
                            lnr_layout_weekdays.setVisibility(View.GONE);
                            schedulerModel.setFrequency("monthly");

                            spinner_month.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    if (position == 1) {
                                        lnr_layout_on_day.setVisibility(View.VISIBLE);
                                        each_day_grid.setVisibility(View.GONE);
                                        schedulerModel.setCustom_type("on_the");
                                    } else {
                                        lnr_layout_on_day.setVisibility(View.GONE);
                                        each_day_grid.setVisibility(View.VISIBLE);
                                        schedulerModel.setCustom_type("each");
                                    }
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> adapterView) {

                                }
                            });
                        } else if (position == 3) {
                            lnr_layout_month.setVisibility(View.GONE);
                            lnr_layout_weekdays.setVisibility(View.GONE);
                            schedulerModel.setFrequency("yearly");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
            //Select each day of month with calender view
            each_day_grid.setOnItemClickListener(new  AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                {
                    // Toggles the tapped day. With selectedMonthDays ["5","12"], tapping position
                    // 11 ("12") removes it and greys the cell, while tapping position 0 adds "1"
                    // and colours the cell. The full list then replaces the model's days.
                    if(selectedMonthDays.contains(monthDays.get(position))){
                        selectedMonthDays.remove(monthDays.get(position));
                        view.setBackgroundColor(getResources().getColor(R.color.colorGreyBg));
                    }
                    else{
                        selectedMonthDays.add(monthDays.get(position));
                        view.setBackgroundColor(getResources().getColor(R.color.scheduledRedPrimaryDark));
                    }
                    schedulerModel.setDays(selectedMonthDays);

                }
            });
            spinner_day.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Stores the ordinal as position + 1, so Third (index 2) becomes "3"; the
                    // restore subtracts 1 again.
                    int pos = position + 1;
                    try {
                        schedulerModel.setOccurrence_for("" + pos);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
            spinner_wk_day.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Stores the weekday as position + 1, so Monday (index 1) is "2" and Weekend
                    // (index 8) is "9".
                    int pos = position + 1;
                    try {
                        schedulerModel.setOccurrence_day("" + pos);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
            days.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
                    try {
                        // Stores the label itself, which equals index + 1.
                        String pos = dayNumbers.get(i);
                        schedulerModel.setEvery(pos);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
            try {
                // Restores the start date. A saved UTC start_date is turned into the short label,
                // and startDate is then read back from the label, so without a saved value it
                // holds whatever the label already shows.
                String start_date = schedulerModel.getStart_date();
                if(start_date!=null){
                    et_once_date.setText(""+DateUtils.convertUtcToShortLabel(start_date));
                }
                startDate = ""+et_once_date.getText();
            }
            catch (Exception e){
                e.printStackTrace();
            }

            try {
                // Restores the start time the same way: startTime always takes the label text,
                // whether or not a saved start_time was converted into it.
                String start_time = schedulerModel.getStart_time();

                if(start_time!=null){
                    et_time.setText(""+DateUtils.convertUtcToTime12h(start_time));
                }
                startTime =""+ et_time.getText();
            }
            catch (Exception e){
                e.printStackTrace();
            }

            try {
                // A saved to_time marks a meeting schedule: the end-time row is shown and the
                // labels switch to the start time and meeting date titles.
                String end_time = schedulerModel.getTo_time();
                Timber.d("end_time   "+end_time);
                if(end_time!=null){
                    et_time_to.setText(""+DateUtils.convertUtcToTime12h(end_time));
                    et_time_to.setVisibility(View.VISIBLE);
                    lnr_layout_time_to.setVisibility(View.VISIBLE);
                    text_time_from.setText(getResources().getString(R.string.text_start_time));
                    text_date_title.setText(getResources().getString(R.string.text_meeting_date));
                    Timber.d("end_time   visible get text "+et_time_to.getText());
                }

            }
            catch (Exception e){
                e.printStackTrace();
            }
            try {
                // The saved next_timestamp is first written raw and then replaced by
                // DateUtils.formatNextDate from now to the start labels just restored. Those
                // labels must therefore already hold text in the dd MMM yy h:mm a shape.
                String next_time_stamp = schedulerModel.getNext_timestamp();
                Timber.d("next_time_stamp  "+next_time_stamp);
                if(next_time_stamp!=null){
                    next_task_date.setText(""+next_time_stamp);
                    String get_days_left = DateUtils.formatNextDate(DateUtils.getNowDate(),DateUtils.parseShortDateTime(et_once_date.getText()+" "+et_time.getText()));
                    next_task_date.setText(""+get_days_left);
                }
                // Only reached when the next timestamp was handled without error
                try {
                    // For meetings, the summary is replaced again by the range text, made of the
                    // date label, the start time, "to" and the end time, and the card title
                    // becomes the meeting schedule title.
                    if(schedulerModel.getTo_time()!=null){
                        try {
                            next_task_date.setText("" + et_once_date.getText() + ", " + et_time.getText() + " to " + et_time_to.getText());
                            details_title.setText(""+getResources().getString(R.string.text_meeting_schedule));
                        }
                        catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }
            catch (Exception e){
                e.printStackTrace();
            }
            try {
                // Reverses the repeat listener's mapping from code to position, so "14" selects 3
                // and "immediate" selects 6, and sets the same visibility and is_stop values the
                // listener would. With either form flag off only Never exists, so position 0 is
                // forced and is_stop is "false". A null repeat throws on equalsIgnoreCase, and the
                // catch leaves the spinner as it is.
                String repeat = schedulerModel.getRepeat();
                if(formSettings.isMobileFollowup() && formSettings.isScheduler()) {

                    if (repeat.equalsIgnoreCase("never")) {
                        repeat_scheduler_spinner.setSelection(0);
                        lnr_custom_layout.setVisibility(View.GONE);
                        lnr_layout_terminate.setVisibility(View.GONE);
                        schedulerModel.setIs_stop("false");
                    } else if (repeat.equalsIgnoreCase("1")) {
                        repeat_scheduler_spinner.setSelection(1);
                        lnr_custom_layout.setVisibility(View.GONE);
                        lnr_layout_terminate.setVisibility(View.VISIBLE);
                        schedulerModel.setIs_stop("true");
                    } else if (repeat.equalsIgnoreCase("7")) {
                        repeat_scheduler_spinner.setSelection(2);
                        lnr_custom_layout.setVisibility(View.GONE);
                        lnr_layout_terminate.setVisibility(View.VISIBLE);
                        schedulerModel.setIs_stop("true");
                    } else if (repeat.equalsIgnoreCase("14")) {
                        repeat_scheduler_spinner.setSelection(3);
                        lnr_custom_layout.setVisibility(View.GONE);
                        lnr_layout_terminate.setVisibility(View.VISIBLE);
                        schedulerModel.setIs_stop("true");
                    } else if (repeat.equalsIgnoreCase("31")) {
                        repeat_scheduler_spinner.setSelection(4);
                        lnr_custom_layout.setVisibility(View.GONE);
                        lnr_layout_terminate.setVisibility(View.VISIBLE);
                        schedulerModel.setIs_stop("true");
                    } else if (repeat.equalsIgnoreCase("365")) {
                        repeat_scheduler_spinner.setSelection(5);
                        lnr_custom_layout.setVisibility(View.GONE);
                        lnr_layout_terminate.setVisibility(View.VISIBLE);
                        schedulerModel.setIs_stop("true");
                    } else if (repeat.equalsIgnoreCase("custom")) {
                        repeat_scheduler_spinner.setSelection(7);
                        lnr_custom_layout.setVisibility(View.VISIBLE);
                        lnr_layout_terminate.setVisibility(View.VISIBLE);
                        schedulerModel.setIs_stop("true");
                    } else if (repeat.equalsIgnoreCase("immediate")) {
                        repeat_scheduler_spinner.setSelection(6);
                        lnr_custom_layout.setVisibility(View.GONE);
                        lnr_layout_terminate.setVisibility(View.VISIBLE);
                        schedulerModel.setIs_stop("true");
                    }
                }
                else{
                    repeat_scheduler_spinner.setSelection(0);
                    lnr_custom_layout.setVisibility(View.GONE);
                    lnr_layout_terminate.setVisibility(View.GONE);
                    schedulerModel.setIs_stop("false");
                }
            }
            catch (Exception e){
                e.printStackTrace();
            }
            try {
                // Restores the frequency and its sub-choices. A null frequency throws on the first
                // comparison and skips all of it.
                String scheduler_type = schedulerModel.getFrequency();
                if (scheduler_type.equalsIgnoreCase("daily")) {
                    scheduler_spinner.setSelection(0);
                    lnr_layout_month.setVisibility(View.GONE);
                    lnr_layout_weekdays.setVisibility(View.GONE);
                } else if (scheduler_type.equalsIgnoreCase("weekly")) {
                    scheduler_spinner.setSelection(1);
                    lnr_layout_month.setVisibility(View.GONE);
                    lnr_layout_weekdays.setVisibility(View.VISIBLE);
                    // Each saved code turns on its switch. ButterKnife.bind ran before any load,
                    // so onCheckedChanged fires for each switch that changes state and rebuilds
                    // weekDaySelections and the model's day list from these codes. Codes outside
                    // "1" to "7" are ignored.
                    List<String> selected_weekdays = schedulerModel.getDay();
                    if (selected_weekdays.size() != 0) {
                        for (int i = 0; i < selected_weekdays.size(); i++) {
                            if (selected_weekdays.get(i).equalsIgnoreCase("1")) {
                                switch_sunday.setChecked(true);
                            } else if (selected_weekdays.get(i).equalsIgnoreCase("2")) {
                                switch_monday.setChecked(true);
                            } else if (selected_weekdays.get(i).equalsIgnoreCase("3")) {
                                switch_tuesday.setChecked(true);
                            } else if (selected_weekdays.get(i).equalsIgnoreCase("4")) {
                                switch_wednesday.setChecked(true);
                            } else if (selected_weekdays.get(i).equalsIgnoreCase("5")) {
                                switch_thursday.setChecked(true);
                            } else if (selected_weekdays.get(i).equalsIgnoreCase("6")) {
                                switch_friday.setChecked(true);
                            } else if (selected_weekdays.get(i).equalsIgnoreCase("7")) {
                                switch_saturday.setChecked(true);
                            }
                        }
                    }
                } else if (scheduler_type.equalsIgnoreCase("monthly")) {
                    scheduler_spinner.setSelection(2);
                    lnr_layout_month.setVisibility(View.VISIBLE);
                    lnr_layout_weekdays.setVisibility(View.GONE);
                    // A null custom_type throws here, which ends the monthly restore.
                    String sub_type = schedulerModel.getCustom_type();
                    if (sub_type.equalsIgnoreCase("on_the")) {
                        spinner_month.setSelection(1);
                        lnr_layout_on_day.setVisibility(View.VISIBLE);
                        each_day_grid.setVisibility(View.GONE);
                        String monthOccurFor = schedulerModel.getOccurrence_for();
                        if (monthOccurFor != null && monthOccurFor.length() != 0) {
                            // Saved ordinals are 1-based, so "3" selects index 2. A value that is
                            // not a number throws, and the catch ends the restore.
                            int month_pos = Integer.parseInt(monthOccurFor) - 1;
                            spinner_day.setSelection(month_pos);
                        }
                        String monthOccurDay = schedulerModel.getOccurrence_day();
                        if (monthOccurDay != null && monthOccurDay.length() != 0) {
                            int selected_pos = Integer.parseInt(monthOccurDay) - 1;
                            spinner_wk_day.setSelection(selected_pos);
                        }
                    } else if (sub_type.equalsIgnoreCase("each")) {
                        spinner_month.setSelection(0);
                        lnr_layout_on_day.setVisibility(View.GONE);
                        each_day_grid.setVisibility(View.VISIBLE);

                        // Saved days seed selectedMonthDays, skipping duplicates, so later grid
                        // taps toggle against them. setSelection only moves the grid's selected
                        // position, ending on the last saved day; cell colours are set only by the
                        // click listener.
                        List<String> selected_days = schedulerModel.getDays();
                        if (selected_days.size() != 0) {
                            for (int i = 0; i < selected_days.size(); i++) {
                                int selected_pos = Integer.parseInt(selected_days.get(i));
                                if (!selectedMonthDays.contains(selected_days.get(i))) {
                                    selectedMonthDays.add(selected_days.get(i));
                                }
                                each_day_grid.setSelection(selected_pos - 1);

                            }
                        }
                    }
                } else if (scheduler_type.equalsIgnoreCase("yearly")) {
                    scheduler_spinner.setSelection(3);
                    lnr_layout_month.setVisibility(View.GONE);
                    lnr_layout_weekdays.setVisibility(View.GONE);
                }
            }
            catch (Exception e){
                e.printStackTrace();
            }
            try {
                // A saved every of "5" selects index 4. A value that is not a number throws and is
                // caught, leaving the spinner unchanged.
                String occurance_days = schedulerModel.getEvery();
                if(occurance_days!=null && occurance_days.length()!=0){
                    int selected_pos = Integer.parseInt(occurance_days) - 1;
                    days.setSelection(selected_pos);
                }
            }
            catch (Exception e){
                e.printStackTrace();
            }
            try {
                // The pickers are wired last, after startDate and startTime hold the restored
                // labels they are validated against.
                setTimeClickListeners();
            }
            catch (Exception e){
                e.printStackTrace();
            }
            try {
                setDateClickListeners();
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }



    /**
     * Checks the picked values and records them when the start lies in the future. An empty date
     * or time clears the summary, resets scheduledDate and shows the error. The future test uses
     * the startDate and startTime fields, not the arguments, so a stop time is accepted whenever
     * the start is still ahead. With isTerminateTime true, the GMT string goes to the model's date
     * and time instead. Returns false on any failure.
     */
    private boolean validateAndSaveDateTime(String selectedDate, String selectedTime,boolean isTerminateTime,String terminateTime) {
        if (selectedDate.isEmpty() || selectedTime.isEmpty()) {
                next_task_date.setText("");
                scheduledDate = null;
                showError("Select a time in future");
                return false;
        }

        String dateTimeString = startDate.concat(" ").concat(startTime);
        Date current_date = DateUtils.parseShortDateTime(dateTimeString);

        if (mPresenter.isAfterNow(current_date)) {
            if(!isTerminateTime){
                String get_days_left = DateUtils.formatNextDate(DateUtils.getNowDate(),DateUtils.parseShortDateTime(selectedDate.concat(" ").concat(selectedTime)));
                Timber.d("next_time_stamp  get_days_left "+get_days_left);
                next_task_date.setText(""+get_days_left);

                // The picked pair, a dd MMM yy label joined to a time such as "9:05 AM", is
                // rewritten from the pattern dd MMM yy h:mm a into the ISO pattern ending in 'Z'.
                String gmtDate = DateUtils.reformatDateGmt(selectedDate.concat(" ").concat(selectedTime), "dd MMM yy h:mm a", "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                DateUtils.reformatDateLocale(selectedDate.concat(" ").concat(selectedTime), "dd MMM yy h:mm a", "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                Timber.d("selected f_scheduled_date "+scheduledDate);
                // scheduledDate is parsed back from the same GMT string the model stores, so the
                // two agree. The log line above prints the previous value.
                scheduledDate = DateUtils.parseUtcWithPattern(gmtDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                try {
                    // Only the start pickers pass "time_from". The end-time picker passes
                    // "time_to" and the submit path passes "", so those refresh scheduledDate and
                    // the countdown without changing the stored start. All three model fields
                    // receive the same full timestamp.
                    if(terminateTime.equalsIgnoreCase("time_from")){
                        schedulerModel.setStart_date("" + gmtDate);
                        schedulerModel.setStart_time("" + gmtDate);
                        schedulerModel.setNext_timestamp("" + gmtDate);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    return false;
                }
                return true;
            }
            else {
                try {
                    // The stop date and stop time both store the same full GMT timestamp. The stop
                    // object built at submit reads them back as its date and time.
                    String gmtDate = DateUtils.reformatDateGmt(selectedDate.concat(" ").concat(selectedTime), "dd MMM yy h:mm a", "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                    schedulerModel.setDate("" + gmtDate);
                    schedulerModel.setTime("" + gmtDate);
                }catch (Exception e){
                    e.printStackTrace();
                    return false;
                }
                return true;
            }

        } else {
                next_task_date.setText("");
                scheduledDate = null;
                showError("Select a time in future");
                return false;
        }
    }






    /**
     * Opens a date picker set to today. The picked date is written into the clicked label and then
     * validated together with the current startTime, or with the stop time for the stop date.
     */
    private void showDatePicker(View view, boolean isTerminateTime) {
        try {
            final Calendar c = Calendar.getInstance();
            int mYear = c.get(Calendar.YEAR);
            int mMonth = c.get(Calendar.MONTH);
            int mDay = c.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                    new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view1, int year, int monthOfYear, int dayOfMonth) {
                            int month = monthOfYear + 1;
                            String formattedMonth = "" + month;
                            String formattedDayOfMonth = "" + dayOfMonth;

                            if (month < 10) {
                                formattedMonth = "0" + month;
                            }
                            if (dayOfMonth < 10) {
                                formattedDayOfMonth = "0" + dayOfMonth;
                            }

                            // Picking 5 March 2025 gives monthOfYear 2, so month 3 and the string
                            // "05-03-2025", which is then shown as "dd MMM yy". For the start date,
                            // startDate is read back from the label, so it holds the displayed text.
                            String dateString = formattedDayOfMonth + "-" + formattedMonth + "-" + year;
                            ((TextView) view).setText("" + DateUtils.reformatDate( dateString,"dd-MM-yy","dd MMM yy"));
                            // The stop date is paired with the current stop time label. While that
                            // label is still empty, validation clears the summary and shows the
                            // error.
                            if (isTerminateTime) {
                                validateAndSaveDateTime(""+((TextView) view).getText(),""+et_terminate_time.getText(),isTerminateTime,"time_from");
                            } else {
                                // startDate is updated before validating, so the future check,
                                // which reads the fields, sees the new date.
                                startDate = ""+((TextView) view).getText();
                                validateAndSaveDateTime(startDate,startTime,isTerminateTime,"time_from");
                            }
                        }
                    }, mYear, mMonth, mDay);
            try {
                // Days before today are blocked in the picker, so the time of day is left for
                // validation to check.
                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
            } catch (Exception e) {
                e.printStackTrace();
            }
            datePickerDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a 12-hour time picker set to the current time. terminateAction "time_from" updates the
     * start time (the stop time when isTerminateTime), and "time_to" sets the meeting end.
     */
    private void showTimePicker(View view, boolean isTerminateTime, String terminateAction) {

        try {
            KeyboardUtils.hideKeyboard(getActivity());
            final Calendar c = Calendar.getInstance();
            int mHour = c.get(Calendar.HOUR_OF_DAY);
            int mMinute = c.get(Calendar.MINUTE);
            // The current second is carried into the time string, because the picker returns only
            // the hour and minute.
            int second = c.get(Calendar.SECOND);

            TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(),
                    new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker view1, int hourOfDay, int minute) {
                            try {
                                String timeString;

                                // Pads the hour and minute to two digits. For example, 9:05 picked
                                // at second 30 gives "09:05:30", and 14:05 gives "14:05:30".
                                if (hourOfDay < 10 && minute < 10) {
                                    timeString = "0" + hourOfDay + ":0" + minute + ":" + second;
                                } else if (hourOfDay < 10 && minute >= 10) {
                                    timeString = "0" + hourOfDay + ":" + minute + ":" + second;
                                } else if (hourOfDay >= 10 && minute < 10) {
                                    timeString = hourOfDay + ":0" + minute + ":" + second;
                                } else {
                                    timeString = hourOfDay + ":" + minute + ":" + second;
                                }

                                ((TextView) view).setText("" + DateUtils.formatShiftTime(timeString));

                                    // The start and stop pickers pass "time_from". For the start,
                                    // startTime is updated first so the future check reads the new
                                    // value; the stop time is paired with the stop date label.
                                    if(terminateAction.equalsIgnoreCase("time_from")){
                                        if (isTerminateTime) {
                                            validateAndSaveDateTime(""+et_terminate_date.getText(),""+((TextView) view).getText(),isTerminateTime,terminateAction);
                                        } else {
                                            startTime = ""+((TextView) view).getText();
                                            validateAndSaveDateTime(startDate,startTime,isTerminateTime,terminateAction);
                                        }
                                    }
                                try {
                                    Timber.d("selected_time  "+startTime);
                                    Timber.d("selected_time action "+terminateAction);
                                    // The end time is combined with startDate, so a meeting ends
                                    // on its start day. meetingDate and to_time are set before
                                    // validation and are kept even when validation then fails.
                                    if(terminateAction.equalsIgnoreCase("time_to")){
                                        String selectedTime = ""+((TextView) view).getText();
                                        meetingDate = DateUtils.parseShortDateTime(startDate.concat(" ").concat(selectedTime));
                                        String gmtDate = DateUtils.reformatDateGmt(startDate.concat(" ").concat(selectedTime), "dd MMM yy h:mm a", "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                                        schedulerModel.setTo_time(gmtDate);
                                        validateAndSaveDateTime(startDate,selectedTime,isTerminateTime,terminateAction);
                                    }
                                }
                                catch (Exception e){
                                    e.printStackTrace();
                                }
                                try {
                                    // Runs after every pick, so it replaces any countdown that
                                    // validation just wrote with the date, start and end labels.
                                    // Before an end is picked, the text ends with "to " plus
                                    // whatever the end label currently shows.
                                    next_task_date.setText(""+et_once_date.getText()+", "+et_time.getText()+" to "+ et_time_to.getText());
                                }
                                catch (Exception e){
                                    e.printStackTrace();
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, mHour, mMinute, false);
            timePickerDialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The start date label opens the picker in start mode and the stop date label opens it in stop
     * mode. Both hide the keyboard before the dialog opens.
     */
    private void setDateClickListeners(){
        try {
            et_once_date.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    KeyboardUtils.hideKeyboard(getActivity());
                    showDatePicker(view,false);
                }
            });

            et_terminate_date.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    KeyboardUtils.hideKeyboard(getActivity());
                    showDatePicker(view,true);
                }
            });
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * The start and end time labels open the picker in start mode, with the actions "time_from"
     * and "time_to". The stop time label opens it in stop mode with "time_from".
     */
    private void setTimeClickListeners(){
        try {
            et_time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        showTimePicker(view,false,"time_from");
                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
            et_time_to.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        showTimePicker(view,false,"time_to");
                        try {
                            // Also reveals the details card that meeting mode hides in
                            // onCreateView. Showing the dialog does not wait for a choice, so this
                            // runs as soon as the dialog opens, whether or not a time is then
                            // picked.
                            last_attendance_details_card.setVisibility(View.VISIBLE);
                        }
                        catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
            et_terminate_time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        showTimePicker(view,true,"time_from");
                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Accepts a range only when the start is not before the current instant and the end is not
     * before the start, so equal start and end pass. A null start or end throws and yields false.
     * For example, on a future day 10:00 to 9:30 fails and 10:00 to 10:00 passes.
     */
    private boolean isValidTimeRange(Date fromTime, Date toTime) {
        try {
            Date currentDate = new Date();
            if (fromTime.before(currentDate)) {
                return false;
            }

            if (toTime.before(fromTime)) {
                return false;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void showWorkFlows(ArrayList<String> states, ArrayList<WorkFlow> workflows) {
        try {
            if (states.size() > 1) {

                lnr_layout_states_option.setVisibility(View.VISIBLE);
                ArrayAdapter<String> stateAdapter = new ArrayAdapter<String>(this.getActivity(), android.R.layout.simple_spinner_dropdown_item, states);
                spinner_states_option.setAdapter(stateAdapter);
                Timber.d("getScheduledTaskStates state of task  "+stateId);
                spinner_states_option.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        try {
                            // The spinner position indexes workflows directly. An auto_id that is
                            // not a number throws and keeps the previous state.
                            stateId = Integer.parseInt(workflows.get(position).getAuto_id());
                            stateName = states.get(position);
                            Timber.d("getScheduledTaskStates state of task seeeee "+stateId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                    }
                });

                if(schedulerModel.getTask_state_name()!=null){

                    Timber.d("getScheduledTaskStates index of task state iff "+schedulerModel.getTask_state_name());
                    if(states.contains(schedulerModel.getTask_state_name())){
                        // For states ["Open","Closed"] and a saved name "Closed", index 1 is
                        // selected. stateId and stateName are then set by the listener when the
                        // selection is delivered, not in this branch.
                        int index = states.indexOf(schedulerModel.getTask_state_name());
                        Timber.d("getScheduledTaskStates index of task state iff "+index);
                        spinner_states_option.setSelection(index);
                    }
                    else {
                        stateId = Integer.parseInt(workflows.get(0).getAuto_id());
                        stateName = states.get(0);
                    }
                }
                else {
                    stateId = Integer.parseInt(workflows.get(0).getAuto_id());
                    stateName = states.get(0);
                }
            }
            else {
                lnr_layout_states_option.setVisibility(View.GONE);
                stateId = Integer.parseInt(workflows.get(0).getAuto_id());
                stateName = states.get(0);
                Timber.d("getScheduledTaskStates state of task  "+stateId);
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void showFormMeta(FormsMetaData meta) {
        try {
            formsMetaData = meta;
            mPresenter.loadTaskMetaData();
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void showFormStructure(ArrayList<String> list,ArrayList<String> keys,RealmList<FormsStructureData> formsStructureData) {

        try {




            ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this.getActivity(), android.R.layout.simple_spinner_dropdown_item, list);
            spinner_terminate_field_items.setAdapter(spinnerArrayAdapter);

            spinner_terminate_field_items.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        // The two select-type ids take their values from the field's options, and
                        // the chosen option's label becomes the model value. Ids that match
                        // neither group leave the input widgets and the model's field as they
                        // were.
                        if(keys.get(position).equalsIgnoreCase(FormConstants.interfaceId48) || keys.get(position).equalsIgnoreCase(FormConstants.interfaceId49)) {
                            spinner_terminate_values.setVisibility(View.VISIBLE);
                            et_terminate_field_value.setVisibility(View.GONE);
                            terminateFieldValues = new ArrayList<>();
                            RealmList<MastersSelectionOptions> options;
                            options = formsStructureData.get(position).getOptions();
                            // Labels are collected in option order, so a values spinner position
                            // picks the same label.
                            for (int j = 0; j<options.size(); j++) {
                                terminateFieldValues.add(options.get(j).getLabel());
                            }
                            ArrayAdapter<String> pospinnerAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item,
                                    terminateFieldValues);
                            spinner_terminate_values.setAdapter(pospinnerAdapter);
                            spinner_terminate_values.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    try {
                                        String selectedPosition = terminateFieldValues.get(position);
                                        schedulerModel.setValue(""+selectedPosition);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {
                                }
                            });
                            schedulerModel.setField(formsStructureData.get(position).getColumn_name());

                        }
                        else if(keys.get(position).equalsIgnoreCase(FormConstants.interfaceId1Alt) || keys.get(position).equalsIgnoreCase(FormConstants.interfaceId4Alt)|| keys.get(position).equalsIgnoreCase(FormConstants.interfaceId42)
                                || keys.get(position).equalsIgnoreCase(FormConstants.interfaceId43)|| keys.get(position).equalsIgnoreCase(FormConstants.interfaceId78)|| keys.get(position).equalsIgnoreCase(FormConstants.interfaceId47)
                                ||keys.get(position).equalsIgnoreCase(FormConstants.interfaceId46)||keys.get(position).equalsIgnoreCase(FormConstants.interfaceId79)
                                ||keys.get(position).equalsIgnoreCase(FormConstants.interfaceId17)||keys.get(position).equalsIgnoreCase(FormConstants.interfaceId44)
                                ||keys.get(position).equalsIgnoreCase(FormConstants.interfaceId86)||keys.get(position).equalsIgnoreCase(FormConstants.interfaceId45)){
                            spinner_terminate_values.setVisibility(View.GONE);
                            et_terminate_field_value.setVisibility(View.VISIBLE);
                            schedulerModel.setField(formsStructureData.get(position).getColumn_name());

                            // A watcher is added each time a text-type field is selected. Each
                            // watcher copies the whole text into the model value after every edit.
                            et_terminate_field_value.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

                                @Override
                                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                }

                                @Override
                                public void afterTextChanged(Editable editable) {
                                    try {
                                        schedulerModel.setValue(""+et_terminate_field_value.getText());
                                    }
                                    catch (Exception e){
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            // Stored as the label itself; position 2 gives "Less than".
            List<String> operators_options = new ArrayList<>();
            operators_options.add("Equal to");
            operators_options.add("Not equal to");
            operators_options.add("Less than");
            operators_options.add("Greater than");
            ArrayAdapter<String> operatorsAdapter = new ArrayAdapter<String>(this.getActivity(), android.R.layout.simple_spinner_dropdown_item, operators_options);
            spinner_terminate_operators.setAdapter(operatorsAdapter);
            spinner_terminate_operators.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        schedulerModel.setOperation(operators_options.get(position));
                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void showTaskMeta(TaskMetaData data) {
        try {
            taskMetaData = data;
            Timber.d("getScheduledTaskData  metadata "+taskMetaData);
            Timber.d("getScheduledTaskData  getF_scheduled_date "+taskMetaData.getF_scheduled_date());
            if(data.getF_scheduled_date()!=null){
                if(data.getAction()!=null){
                    if(data.getAction().equalsIgnoreCase(AppConstants.actionFollowup)){
                        actionType = AppConstants.actionFollowup;
                    }
                    else {
                        actionType = AppConstants.actionReschedule;
                    }
                }
                else {
                    actionType = AppConstants.actionReschedule;
                }
                String schedulerData = data.getScheduler_data();
                // org.json parses the same text first. Its result is only logged, but invalid JSON
                // throws here, so the model is not replaced.
                JSONObject json = new JSONObject(schedulerData);
                Timber.d("getScheduledTaskData scheduler_data  "+json);
                JsonElement readerElement = new JsonParser().parse(schedulerData);
                Gson gson = new Gson();
                // Gson fills a new SchedulerModel from the parsed tree, replacing the one created
                // with the fragment.
                schedulerModel = gson.fromJson(readerElement, SchedulerModel.class);
                Timber.d("getScheduledTaskData model data  "+schedulerModel.getStart_date());
                stateId = data.getState();

            }
            else {
                if(data.getAction()!=null){
                    if(data.getAction().equalsIgnoreCase(AppConstants.actionFollowup)){
                        actionType = AppConstants.actionFollowup;
                    }
                    else{
                        actionType = AppConstants.actionSchedule;
                    }
                }
                else {
                    actionType = AppConstants.actionSchedule;
                }
            }
            setupViews();
        }
        catch (Exception e){
            e.printStackTrace();
            // When parsing fails, the form is still built from the model as it stood, with
            // actionType already set.
            setupViews();
        }
    }

    /**
     * Both FormCallback results are ignored on this screen.
     */
    @Override
    public void onSuccess() {

    }

    @Override
    public void onFailure() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu,MenuInflater inflater) {
        // The check icon is drawn in the form's primary colour. This needs showFormMeta to have
        // set formsMetaData first, or this line throws; a null colour reaches createIcon as the
        // text "null".
        String primary_color = formsMetaData.getPrimary_color();
        inflater.inflate(R.menu.menu_scheduler_activity, menu);
        super.onCreateOptionsMenu(menu, inflater);

        Drawable icon = IconDrawables.createIcon(getActivity(), MaterialDrawableBuilder.IconValue.CHECK, ""+primary_color);
        menu.findItem(R.id.schedule).setIcon(icon);
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters here: injection must come before attachView, and view binding must come
        // before any load, because the load chain ends in setupViews, which uses the bound views.
        View v = inflater.inflate(R.layout.fragment_scheduler, container, false);
        activityComponent().inject(this);
        mPresenter.attachView(this);

        ButterKnife.bind(this,v);

        // When the fragment is hidden at creation, setUserVisibleHint starts the load later.
        if (userVisible) {
            try {
                mPresenter.loadFormMetaData();
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
        try {
            // The cast fails for any other host. The exception is swallowed and taskForm stays
            // null.
            taskForm = (TaskDynamicForm) getActivity();
        }
        catch (Exception e){

        }

        try {
            taskAction = getActivity().getIntent().getStringExtra("task_action");
            Timber.d("task_action  event_action  "+taskAction);
        }
        catch (Exception e){
            e.printStackTrace();
        }
        try {
            // Meeting mode shows the repeat row and the end-time row, retitles the labels and
            // hides the details card. Any other action shows the card, and a missing action
            // changes nothing.
            if (taskAction != null) {
                if(taskAction.equalsIgnoreCase("meeting")){
                    try {
                        lnr_layout_repeat.setVisibility(View.VISIBLE);
                        text_time_from.setText(getResources().getString(R.string.text_time_from));
                        text_date_title.setText(getResources().getString(R.string.text_meeting_date));

                        last_attendance_details_card.setVisibility(View.GONE);
                        lnr_layout_time_to.setVisibility(View.VISIBLE);
                        details_title.setText(""+getResources().getString(R.string.text_meeting_schedule));
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
                else {
                    last_attendance_details_card.setVisibility(View.VISIBLE);
                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }
        return v;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the schedule item does anything. Every item returns true, including items not
        // handled here.
        switch (item.getItemId()) {
            default:

                break;

            case R.id.schedule:
                try {
                    // Meeting path: the start must not be in the past and the end must not be
                    // before the start. When both hold, TaskStageListActivity opens on a cleared
                    // task stack with the task's unq_id, and this screen finishes, and execution
                    // then continues into the schedule code below. Otherwise nothing is submitted.
                    if (taskAction != null) {
                        if(taskAction.equalsIgnoreCase("meeting")){
                            try {

                                Meetings meetingModel = new Meetings();
                                long timeStampId = DateUtils.getCurrentMillis();
                                meetingModel.setTimestamp_id(timeStampId);
                                meetingModel.setMeeting_title(""+et_meeting_time.getText().toString());

                                try {
                                    meetingModel.setMeeting_date(DateUtils.parseShortDateTime(et_once_date.getText()+" "+et_time.getText()));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    meetingModel.setMeeting_from_time(DateUtils.parseShortDateTime(et_once_date.getText()+" "+et_time.getText()));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                try {
                                    meetingModel.setMeeting_to_time(DateUtils.parseShortDateTime(et_once_date.getText()+" "+et_time_to.getText()));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                try {
                                    if(isValidTimeRange(DateUtils.parseShortDateTime(et_once_date.getText()+" "+et_time.getText()),DateUtils.parseShortDateTime(et_once_date.getText()+" "+et_time_to.getText()))){
                                        Intent intent= new Intent(getActivity(), TaskStageListActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        intent.putExtra(AppConstants.paramKey,"");
                                        intent.putExtra(AppConstants.param1Key, ""+taskMetaData.getUnq_id());
                                        startActivity(intent);
                                        getActivity().finish();
                                    }
                                    else {
                                        // Returning here skips the schedule submit entirely.
                                        showError("Select a time in future");
                                        return true;
                                    }
                                }
                                catch (Exception e){
                                    e.printStackTrace();
                                }

                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }

                    }
                    Timber.d("schedule task ");
                    // If serialization fails partway, model_data stays "" or the raw Gson text,
                    // and it is still submitted when validation passes.
                    String model_data = "";
                    try {
                        // stateName is concatenated, so an unset name is stored as "null".
                        schedulerModel.setTask_state_name(""+stateName);
                        Gson gson = new Gson();
                        model_data = gson.toJson(schedulerModel);
                        JSONObject json = new JSONObject(model_data);
                        // The stop object is rebuilt from the model's stop fields and replaces any
                        // "stop" key that Gson wrote. Each value is concatenated, so a null
                        // becomes the string "null"; for example, a value-type stop never given a
                        // date stores "date":"null".
                        JSONObject object = new JSONObject();
                        try {
                            object.put("type",""+schedulerModel.getType());
                            object.put("date",""+schedulerModel.getDate());
                            object.put("time",""+schedulerModel.getTime());
                            object.put("field",""+schedulerModel.getField());
                            object.put("operation",""+schedulerModel.getOperation());
                            object.put("value",""+schedulerModel.getValue());
                        }
                        catch (JSONException e){
                            e.printStackTrace();
                        }
                        catch (Exception e){
                            e.printStackTrace();
                        }
                        json.put("stop",object);
                        model_data = "" + json;
                        Timber.d("model_object  "+json);
                        Timber.d("model_object f_scheduled_date "+scheduledDate);
                    }catch (JSONException e){
                        e.printStackTrace();
                    }
                        // Validation runs again at save time, so a start that has slipped into the
                        // past while the form was open is rejected. The empty action leaves the
                        // start fields alone but refreshes scheduledDate, which submitSchedule
                        // receives along with model_data, schedulerModel with its stop object.
                        if(validateAndSaveDateTime(startDate,startTime,false,"")){
                            // submitSchedule receives the start instant, the JSON text, the action
                            // type chosen in showTaskMeta, the intent's task action and the
                            // meeting end. The screen closes only after validation succeeds.
                            mPresenter.submitSchedule(scheduledDate,model_data,actionType,taskAction,meetingDate);
                            getActivity().finish();
                        }

                }
                catch (Exception e){
                    e.printStackTrace();
                }
                break;
        }

        return true;
    }
    @OnCheckedChanged({R.id.switch_sunday, R.id.switch_monday, R.id.switch_tuesday, R.id.switch_wed,
            R.id.switch_thursday, R.id.switch_friday, R.id.switch_saturday})
    void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        try {
            switch (compoundButton.getId()) {
                case R.id.switch_monday: {
                    try {
                        if (checked) {
                            weekDaySelections.add("2");
                        } else if (weekDaySelections.contains("2")) {
                            weekDaySelections.remove("2");
                        }
                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }
                    break;

                }
                case R.id.switch_tuesday:
                {
                    try {
                        if (checked) {
                            weekDaySelections.add("3");
                        } else if (weekDaySelections.contains("3")) {
                            weekDaySelections.remove("3");
                        }
                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }
                    break;

                }

                case R.id.switch_wed:
                {
                    try {
                        if (checked) {
                            weekDaySelections.add("4");
                        } else if (weekDaySelections.contains("4")) {
                            weekDaySelections.remove("4");
                        }
                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }
                    break;

                }

                case R.id.switch_thursday:
                {
                    try {
                        if (checked) {
                            weekDaySelections.add("5");
                        } else if (weekDaySelections.contains("5")) {
                            weekDaySelections.remove("5");
                        }
                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }
                    break;

                }

                case R.id.switch_friday: {
                    try {
                        if (checked) {
                            weekDaySelections.add("6");
                        } else if (weekDaySelections.contains("6")) {
                            weekDaySelections.remove("6");
                        }
                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }
                    break;

                }

                case R.id.switch_saturday: {
                    try {
                        if (checked) {
                            weekDaySelections.add("7");
                        } else if (weekDaySelections.contains("7")) {
                            weekDaySelections.remove("7");
                        }
                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }
                    break;

                }

                case R.id.switch_sunday: {
                    try {
                        if (checked) {
                            weekDaySelections.add("1");
                        } else if (weekDaySelections.contains("1")) {
                            weekDaySelections.remove("1");
                        }
                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }
                    break;

                }

            }
            try {
                Timber.d("subTypeWeekDays  "+weekDaySelections);
                schedulerModel.setDay(weekDaySelections);
            }
            catch (Exception e){
                e.printStackTrace();
            }

        }
        catch (Exception e){
            e.printStackTrace();
        }
    }
    @OnClick({R.id.radio_time, R.id.radio_value})
    void onClick(View view) {

        switch (view.getId()) {

            case R.id.radio_time:
                try {
                    radioTime.setChecked(true);
                    radio_value.setChecked(false);
                    lnr_layout_terminate_dateTime.setVisibility(View.VISIBLE);
                    lnr_layout_terminate_values.setVisibility(View.GONE);
                    schedulerModel.setType("datetime");
                }
                catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case R.id.radio_value:

                try {
                    radioTime.setChecked(false);
                    radio_value.setChecked(true);
                    lnr_layout_terminate_dateTime.setVisibility(View.GONE);
                    lnr_layout_terminate_values.setVisibility(View.VISIBLE);
                    schedulerModel.setType("value");
                    mPresenter.loadFormFields();
                }
                catch (Exception e){
                    e.printStackTrace();
                }
                break;


        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        try {
            userVisible = isVisibleToUser;
            if (isVisibleToUser && getView() != null && scheduler_spinner.getAdapter() == null) {
                try {
                    mPresenter.loadFormMetaData();
                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
