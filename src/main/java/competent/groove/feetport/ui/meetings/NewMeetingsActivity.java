/*
 * Collects the details of a meeting (title, date, start and end time, contact, physical location
 * or video link, reminder and attachment) and passes them to the injected controller for
 * validation and scheduling. onCreate wires the views and reads the launch extras. Depending on
 * the global and edit flags, it either takes the activity, territory and state codes straight from
 * the extras or asks the controller to load assigned forms, which come back through showMeetings.
 * A task id extra also asks for existing meeting details, which arrive through the view setter
 * callbacks. The activity, contact and file pickers are started for a result, and their answers
 * land in onActivityResult, updating the same code fields that the save button later sends. The
 * date and time pickers write formatted text into the fields, and saving converts that text into
 * "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" timestamps before calling scheduleMeeting.
 */
package competent.groove.feetport.ui.meetings;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.tiper.MaterialSpinner;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.WorkFlow;
import competent.groove.feetport.data.db.model.scheduleMeeting.NewMeetingSchedule;
import competent.groove.feetport.ui.base.BaseActivity;
import competent.groove.feetport.ui.meetings.view.MeetingScheduleView;
import competent.groove.feetport.ui.meetings.controller.NewMeetingsController;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.FileUtils;
import competent.groove.feetport.utils.KeyboardUtils;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import javax.inject.Inject;

import net.steamcrafted.materialiconlib.MaterialIconView;

import org.json.JSONArray;
import org.json.JSONException;
import timber.log.Timber;

public class NewMeetingsActivity extends BaseActivity implements MeetingScheduleView {
    /**
     * Controller that validates input, loads forms and meeting details and schedules the meeting;
     * it is attached to this view in onCreate, after injection and before any call that can reach
     * back into the view setters.
     */
    @Inject
    NewMeetingsController mPresenter;
    /**
     * Collection name of the current record; it is read from the param1 extra, the canonical_name
     * extra or a loaded schedule, and is passed to the contact and activity pickers and to
     * scheduleMeeting.
     */
    String canonicalName = "";
    /**
     * Collection id sent with the meeting; it is first taken from the "id" extra, then replaced by
     * a loaded schedule or by the contact picker's col_id.
     */
    String colId = "";
    String contactName = "";
    String location = "";
    /**
     * Text shown in the date field after a date is picked, in "dd MMM yy" form; the end-time
     * listener joins it with the chosen time.
     */
    String date = "";
    /**
     * Set only when the start-time picker is used; saving reads the field text directly.
     */
    String timeFrom = "";
    /**
     * Empty until the video spinner reports a selection; it is passed to validation and scheduling
     * as is.
     */
    String videoType = "";
    /**
     * Minutes before the meeting for the reminder; the default "10" matches the second reminder
     * option and is overwritten by the spinner listener.
     */
    String reminderMinutes = "10";
    String activityName = "";
    String activityCode = "";
    /**
     * Preset codes used until an activity choice, the launch extras or the loaded forms replace
     * them.
     */
    String stateCode = "58";
    String terCode = "58";
    /**
     * Id of an existing task; it stays empty unless the paramKey extra is present, which also
     * triggers loading that task's details.
     */
    String taskId = "";
    @BindView(R.id.et_text_title)
    EditText et_text_title;
    @BindView(R.id.et_once_date)
    TextView et_once_date;
    @BindView(R.id.et_time)
    TextView et_time;
    @BindView(R.id.et_time_to)
    TextView et_time_to;
    @BindView(R.id.ic_action)
    MaterialIconView ic_action;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.text_activity)
    TextView text_activity;
    @BindView(R.id.stages_group)
    RadioGroup stages_group;
    @BindView(R.id.rg_meetingType)
    RadioGroup rg_meetingType;
    @BindView(R.id.activities_spinner)
    MaterialSpinner activities_spinner;
    @BindView(R.id.tag_contact)
    EditText tag_contact;
    @BindView(R.id.ch_confirmation)
    CheckBox ch_confirmation;
    @BindView(R.id.text_location)
    EditText text_location;
    @BindView(R.id.description)
    EditText description;
    @BindView(R.id.conference)
    EditText conference;
    @BindView(R.id.territory_spinner)
    Spinner territory_spinner;
    /**
     * These two spinners are not bound by ButterKnife; onCreate looks them up by id and fills them
     * from the option lists below.
     */
    MaterialSpinner videoSpinner;
    MaterialSpinner reminderSpinner;
    /**
     * Option texts shown in the spinners; their list positions are the selection indexes that
     * setDate and setRemark look up.
     */
    ArrayList<String> videoOptions = new ArrayList<>();
    ArrayList<String> reminderOptions = new ArrayList<>();
    @BindView(R.id.btn_save)
    Button btn_save;
    @BindView(R.id.attachment)
    EditText attachment;
    @BindView(R.id.lnrLocation)
    LinearLayout lnrLocation;
    @BindView(R.id.lnrVideoConference)
    LinearLayout lnrVideoConference;
    /**
     * Request code for the activity picker, matched in onActivityResult alongside 42 for the file
     * picker and 101 for the contact picker.
     */
    private int activityRequestCode = 111;
    /**
     * isGlobal chooses which activity picker opens and, together with isEdit, whether onCreate
     * reads the activity straight from the extras; both are reread from the intent in onCreate.
     */
    Boolean isGlobal, isEdit;
    /**
     * Kept from showMeetings so openActivityPicker can hand them to the local selection screen;
     * both maps are keyed by activity name.
     */
    private HashMap<String, JSONArray> territoryMap;
    private HashMap<String, ArrayList<WorkFlow>> workFlowMap;
    private ArrayList<JsonObject> activitiesData;
    @Inject
    DataManager dataManager;
    /**
     * Follows the meeting type radio choice, starting on physical, and is passed to validation.
     */
    boolean isPhysical = true;
    @Inject
    ModifyThemeColour modifyThemeColour;

    /**
     * Sets both flags to false so they are never null before onCreate reads the intent extras.
     */
    public NewMeetingsActivity() {
        isGlobal = false;
        isEdit = false;
    }

    /**
     * Opens a 12-hour time picker preset to the current time and writes the chosen time, formatted
     * by DateUtils.formatShiftTime, into the given TextView. The action string decides the extra
     * work: "time_from" copies the text into timeFrom, and "time_to" joins it with the picked
     * date. isImmediate is not read.
     */
    private void showTimePicker(final View view, boolean isImmediate, final String action) {
        try {
            KeyboardUtils.hideKeyboard(this);
            // The calendar's seconds are captured once here and reused in the listener, because
            // the picker returns only hour and minute.
            final Calendar c = Calendar.getInstance();

            int hour = c.get(Calendar.HOUR_OF_DAY);
            int minute = c.get(Calendar.MINUTE);
            int second = c.get(Calendar.SECOND);
            new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker timePicker, int i, int i1) {
                    try {

                        String selected_time = "";
                        // Pads hour and minute to two digits; for example, 9 and 5 with seconds 30
                        // give "09:05:30", and 14 and 45 give "14:45:30". Seconds are appended as
                        // the calendar gave them.
                        if (i < 10 && i1 < 10) {
                            selected_time = "0" + i + ":" + "0" + i1 + ":" + second;
                        } else if (i < 10 && i1 >= 10) {
                            selected_time = "0" + i + ":" + i1 + ":" + second;
                        } else if (i >= 10 && i1 < 10) {
                            selected_time = i + ":" + "0" + i1 + ":" + second;
                        } else {
                            selected_time = i + ":" + i1 + ":" + second;
                        }

                        ((TextView) view).setText("" + DateUtils.formatShiftTime(selected_time));
                        // The stored value is the formatted text shown in the view, not the raw
                        // "HH:mm:ss" string.
                        if (action.equalsIgnoreCase("time_from")) {
                            timeFrom = ((TextView) view).getText() + "";
                        }
                        try {
                            Timber.d("selected_time  " + timeFrom);
                            Timber.d("selected_time action " + action);
                            // For the end time, the date text and the time text are joined with a
                            // space into the "dd MMM yy h:mm a" form that reformatDateGmt parses.
                            if (action.equalsIgnoreCase("time_to")) {
                                String stratTime = ((TextView) view).getText() + "";
                                String newDateTime = date.concat(" ").concat(stratTime);
                                DateUtils.reformatDateGmt(newDateTime, "dd MMM yy h:mm a", "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();


                    }
                }
            }, hour, minute, false).show();
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Builds a breadcrumb "activity > territory" and appends " > state" only when a state name is
     * given; for example, "Visit", "North" and "Open" show "Visit > North > Open". It is called
     * after forms load, after the activity picker returns and for global launches.
     */
    private void showActivityPath(String activityName, String terName, String stateName) {

        String finalPath = activityName + " > " + terName;
        if (stateName != null) {
            finalPath = finalPath + " > " + stateName;
        }
        text_activity.setText(finalPath);
    }

    /**
     * Opens a date picker preset to today with earlier days blocked, then writes the chosen day as
     * "dd MMM yy" into the view and into date. isPast is not read.
     */
    private void showDatePicker(View view, final boolean isPast) {
        try {
            Calendar c = Calendar.getInstance();
            int mYear = c.get(Calendar.YEAR);
            int mMonth = c.get(Calendar.MONTH);
            int mDay = c.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                    // Display Selected date in textbox
                    monthOfYear = monthOfYear + 1;
                    String month = "";
                    // The picker's month is zero based, so one is added before padding: month
                    // index 2 becomes "03" and day 7 becomes "07", giving "07-03-" followed by the
                    // year, which is then reformatted from the "dd-MM-yy" pattern.
                    if (monthOfYear < 10) {
                        month = "0" + monthOfYear;
                    } else {
                        month = monthOfYear + "";
                    }
                    String day = "";
                    if (dayOfMonth < 10) {
                        day = "0" + dayOfMonth;
                    } else {
                        day = dayOfMonth + "";
                    }
                    String output = day + "-" + month + "-" + year;
                    ((TextView) view).setText("" + DateUtils.reformatDate(output, "dd-MM-yy", "dd MMM yy"));
                    date = ((TextView) view).getText() + "";
                }
            }, mYear, mMonth, mDay);
            try {
                // The minimum is the current instant, so only today and later days can be chosen;
                // if setting it fails, the error is logged and the dialog still opens.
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
     * Fills the end-time field with the 12-hour time converted from a UTC value, and clears it on
     * null or empty input; it is one of the view callbacks used when existing meeting details
     * load.
     */
    @Override
    public void setTitle(String title) {
        try {
            if (title != null) {
                if (title.length() != 0) {
                    et_time_to.setText("" + DateUtils.convertUtcToTime12h(title));
                } else {
                    et_time_to.setText("");
                }
            } else {
                et_time_to.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For global launches, opens ChooseActivityForNewMeeting flagged as a change; otherwise opens
     * MeetingsActivitySelection with the activities, territories and workflows kept from
     * showMeetings plus the canonical name. Both results return under activityRequestCode.
     */
    public void openActivityPicker() {
        try {
            if (isGlobal) {
                Intent intent = ChooseActivityForNewMeeting.createIntent(this);
                intent.putExtra("isChange", true);
                startActivityForResult(intent, activityRequestCode);
            } else {
                Intent intent = MeetingsActivitySelection.createIntent(this, activitiesData, territoryMap, workFlowMap);
                intent.putExtra(AppConstants.param1Key, canonicalName + "");
                startActivityForResult(intent, activityRequestCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the date field from a UTC value through convertUtcToShortLabel, and clears it on null
     * or empty input.
     */
    @Override
    public void setDescription(String description) {
        try {
            if (description != null) {
                if (description.length() != 0) {
                    et_once_date.setText("" + DateUtils.convertUtcToShortLabel(description));
                } else {
                    et_once_date.setText("");
                }
            } else {
                et_once_date.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Required by the view interface; this screen shows nothing for the status.
     */
    @Override
    public void setStatus(String status) {

    }

    /**
     * Required by the view interface; this screen shows nothing for the owner.
     */
    @Override
    public void setOwner(String owner) {

    }

    /**
     * Fills the start-time field with the 12-hour time converted from a UTC value, or clears it.
     */
    @Override
    public void setLocation(String course_start_date) {
        try {
            if (course_start_date != null) {
                if (course_start_date.length() != 0) {
                    et_time.setText("" + DateUtils.convertUtcToTime12h(course_start_date));
                } else {
                    et_time.setText("");
                }
            } else {
                et_time.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the activity and collection identifiers from a loaded schedule, then asks the
     * controller for that activity's forms. Nothing is caught here, so the task and collection
     * parts must be present. showMeetings may then replace activityName and activityCode with the
     * second loaded entry.
     */
    @Override
    public void showSchedule(NewMeetingSchedule data) {
        activityCode = data.getTask().getActivityCode();
        activityName = data.getTask().getActivity();
        canonicalName = data.getCollection().getCollection();
        colId = data.getCollection().getColId();

        mPresenter.loadFormsForMeeting(activityCode);
    }

    /**
     * Puts the text into the location field unchanged, or clears it on null or empty input.
     */
    @Override
    public void setHost(String course_type) {
        try {
            if (course_type != null) {
                if (course_type.length() != 0) {
                    text_location.setText(course_type);
                } else {
                    text_location.setText("");
                }
            } else {
                text_location.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the text in the attachment field, or clears it.
     */
    @Override
    public void setInvitees(String instructors_name) {
        try {
            if (instructors_name != null) {
                if (instructors_name.length() != 0) {
                    attachment.setText(instructors_name);
                } else {
                    attachment.setText("");
                }
            } else {
                attachment.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the text in the description field, or clears it.
     */
    @Override
    public void setNotes(String locations) {
        try {
            if (locations != null) {
                if (locations.length() != 0) {
                    description.setText(locations);
                } else {
                    description.setText("");
                }
            } else {
                description.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the text in the contact field, or clears it.
     */
    @Override
    public void setLabel(String value) {
        try {
            Timber.d("setContact value  " + value);
            if (value != null) {
                if (value.length() != 0) {
                    tag_contact.setText(value);
                } else {
                    tag_contact.setText("");
                }
            } else {
                tag_contact.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the title field and also shows the value, turned into text, as the toolbar title in
     * place of the "New Meeting" set in onCreate.
     */
    @Override
    public void setKey(String s) {
        try {
            if (s != null) {
                if (s.length() != 0) {
                    et_text_title.setText(s);
                } else {
                    et_text_title.setText("");
                }
            } else {
                et_text_title.setText("");

            }
            try {
                toolbar.setTitle("" + s);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closing the screen is the whole response; no fields are reset.
     */
    @Override
    public void clearSchedule() {
        finish();
    }

    /**
     * Opens the system document picker for any openable file type; the result arrives under
     * request code 42, and its URI is shown in the attachment field.
     */
    public void openFilePicker() {
        Intent chooseFile = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        chooseFile.addCategory(Intent.CATEGORY_OPENABLE);
        chooseFile.setType("*/*");
        startActivityForResult(chooseFile, 42);

    }

    /**
     * Stores the loaded activities and the territory and workflow maps for openActivityPicker,
     * then preselects the entry at index 1 with the first territory and the first workflow state
     * for that activity name. If any lookup throws, the error is logged, values read before the
     * failure keep their new contents, and the path is still shown with the names found so far.
     */
    @Override
    public void showMeetings(ArrayList<JsonObject> list, HashMap<String, JSONArray> territoryMap, HashMap<String, ArrayList<WorkFlow>> workFlowMap) {
        Timber.d("canonical_name  activitiesData " + list);
        NewMeetingsActivity.this.activitiesData = list;
        this.territoryMap = territoryMap;
        this.workFlowMap = workFlowMap;
        String terName = null;
        String wName = null;
        try {

            // Index 1 is taken as the default activity, so the list needs at least two entries for
            // this step to succeed.
            activityName = list.get(1).get("name").getAsString();
            activityCode = list.get(1).get("code").getAsString();
            Timber.d("canonical_name  activitiesData " + activityName);
            Timber.d("canonical_name  terr " + territoryMap);

            // Both maps are keyed by activity name; element 0 of each supplies the displayed names
            // and the codes sent on save.
            terName = territoryMap.get(activityName).getJSONObject(0).getString("name");
            terCode = territoryMap.get(activityName).getJSONObject(0).getString("code");
            wName = workFlowMap.get(activityName).get(0).getLabel();
            stateCode = workFlowMap.get(activityName).get(0).getAuto_id();

        } catch (Exception e) {
            e.printStackTrace();
        }
        showActivityPath(activityName, terName, wName);
    }


    /**
     * Ignores any result other than RESULT_OK, then routes by request code: 42 shows the picked
     * document URI, activityRequestCode replaces the activity, state and territory codes and
     * redraws the path, and 101 sets the contact's collection id and name.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 42) {
                if (resultData != null) {
                    try {
                        Uri uri = resultData.getData();
                        FileUtils.getFileExtension(getApplicationContext(), uri);
                        attachment.setText("" + uri);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            }
            else if (requestCode == activityRequestCode) {
                // Reads the codes and names from the picker's extras; canonicalName is left
                // unchanged here, unlike on the global launch path in onCreate.
                Bundle bundle = resultData.getExtras();
                activityCode = bundle.getString("activityCode");
                activityName = bundle.getString("activityName");
                stateCode = bundle.getString("stateCode");


                terCode = bundle.getString("terCode");

                showActivityPath(bundle.getString("activityName"), bundle.getString("terName"), bundle.getString("stateName"));
            }
            else if (requestCode == 101) {
                // The contact picker's col_id replaces the id from the launch intent and is the
                // one scheduleMeeting sends.
                colId = resultData.getStringExtra("col_id");
                tag_contact.setText(resultData.getStringExtra("name"));
            }


        }
    }

    /**
     * ButterKnife routes taps on these seven views here. Contact selection needs a form bound to
     * the current activity code; without one, an error is shown instead of opening the picker.
     */
    @OnClick({R.id.attachment, R.id.btn_save, R.id.et_once_date, R.id.et_time, R.id.et_time_to, R.id.ic_action, R.id.tag_contact})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.tag_contact:
                if (mPresenter.findFormByActivity(activityCode) != null) {
                    Intent intent = new Intent(this, ChooseContactForMeetingActivity.class);
                    intent.putExtra(AppConstants.paramKey, activityCode);
                    intent.putExtra(AppConstants.param1Key, canonicalName);
                    startActivityForResult(intent, 101);
                } else {
                    showError("Collection not bind.");
                }
                break;
            case R.id.ic_action:
                try {
                    openActivityPicker();
                } catch (Exception e) {
                    e.printStackTrace();

                }
                break;
            case R.id.attachment:
                try {
                    openFilePicker();
                } catch (Exception e) {
                    e.printStackTrace();

                }
                break;
            case R.id.et_once_date:
                try {
                    KeyboardUtils.hideKeyboard(this);
                    showDatePicker(v, false);
                } catch (Exception e) {
                    e.printStackTrace();

                }
                break;
            case R.id.et_time:
                try {
                    KeyboardUtils.hideKeyboard(this);
                    showTimePicker(v, false, "time_from");
                } catch (Exception e) {
                    e.printStackTrace();

                }
                break;
            case R.id.et_time_to:
                try {
                    KeyboardUtils.hideKeyboard(this);
                    showTimePicker(v, false, "time_to");
                } catch (Exception e) {
                    e.printStackTrace();

                }
                break;
            case R.id.btn_save:
                try {
                    // All form values and isPhysical go to the controller's validation, and
                    // nothing is scheduled unless it returns true.
                    if (mPresenter.validateMeetingInput(activityName, terCode, stateCode, et_text_title.getText().toString(),
                            et_once_date.getText().toString(), et_time.getText().toString(), et_time_to.getText().toString(),
                            tag_contact.getText().toString(), isPhysical, text_location.getText().toString(), videoType, conference.getText().toString())) {
                        // The date text and each time text are joined with a space into the "dd
                        // MMM yy h:mm a" shape that the pickers produce, then converted; both
                        // timestamps share the one picked date.
                        String final_date_time_from = DateUtils.reformatDateGmt(et_once_date.getText().toString() + ' ' + et_time.getText().toString(), "dd MMM yy h:mm a", "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                        String final_time_time_to = DateUtils.reformatDateGmt(et_once_date.getText().toString() + ' ' + et_time_to.getText().toString(), "dd MMM yy h:mm a", "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                        Timber.d("btn_save date  " + final_date_time_from);
                        Timber.d("btn_save time  " + final_time_time_to);
                        // taskId is empty for a new meeting and holds the paramKey extra when an
                        // existing task was opened; the argument order must match the controller's
                        // parameter order.
                        mPresenter.scheduleMeeting(
                                taskId,
                                et_text_title.getText().toString(),
                                description.getText().toString(),
                                "" + colId,
                                "" + videoType,
                                "" + conference.getText().toString(),
                                "" + final_date_time_from,
                                "" + final_time_time_to,
                                "" + stateCode,
                                "" + activityCode,
                                terCode,
                                "" + canonicalName,
                                "" + reminderMinutes,
                                "" + activityName,
                                "" + text_location.getText().toString(),
                                "" + tag_contact.getText().toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
                break;
        }

    }

    /**
     * Order matters here: injection must come before attachView, and binding must follow
     * setContentView so the bound fields exist. Calls that can reach the view setters, such as
     * loadAssignedForms and showMeetingDetails, come only after both. The method then sets up the
     * toolbar, theme colours, extras, spinners, detail loading and the meeting-type listener.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_meetings);
        activityComponent().inject(this);
        mPresenter.attachView(this);
        ButterKnife.bind(this);
        try {
            toolbar.setTitle("New Meeting");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            Timber.d("catalogus  modifyThemeColour " + modifyThemeColour);
            Timber.d("catalogus  toolbar " + modifyThemeColour);
            // Theme colours are applied to the toolbar and system bars, then the back arrow is
            // tinted with the primary colour; a missing navigation icon is only logged.
            modifyThemeColour.setupToolbarColors(NewMeetingsActivity.this, toolbar);
            modifyThemeColour.applySystemBarColors(NewMeetingsActivity.this);

            try {
                toolbar.getNavigationIcon().setColorFilter(modifyThemeColour.getPrimaryColorInt(), PorterDuff.Mode.SRC_ATOP);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Gaining focus opens the file picker as well as a click does, so moving focus into
            // the field also triggers it.
            attachment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        try {
                            openFilePicker();
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Initial collection id; the contact picker or a loaded schedule may replace it.
            colId = getIntent().getStringExtra("id");

        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            try {
                if (getIntent().getStringExtra(AppConstants.param2Key) != null) {
                    contactName = getIntent().getStringExtra(AppConstants.param2Key);
                    tag_contact.setText("" + contactName);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            try {

                if (getIntent().getStringExtra(AppConstants.param3Key) != null) {
                    location = getIntent().getStringExtra(AppConstants.param3Key);
                    if (location != null) {
                        // A literal "null" string from the caller shows a placeholder text instead
                        // of the word itself.
                        if (location.equalsIgnoreCase("null")) {
                            text_location.setText("No Data Available");
                        } else {
                            text_location.setText("" + location);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            isEdit = getIntent().getBooleanExtra("isEdit", false);
            isGlobal = getIntent().getBooleanExtra("global", false);




            // A global new meeting carries its activity, state, territory and canonical name as
            // extras and shows the path at once. Every other launch reads the canonical name from
            // param1 and asks the controller for the assigned forms, which come back through
            // showMeetings.
            if (isGlobal && !isEdit) {
                Bundle bundle = getIntent().getExtras();
                activityCode = bundle.getString("activityCode");
                activityName = bundle.getString("activityName");
                stateCode = bundle.getString("stateCode");
                terCode = bundle.getString("terCode");
                canonicalName = bundle.getString("canonical_name");
                showActivityPath(bundle.getString("activityName"), bundle.getString("terName"), bundle.getString("stateName"));

            } else {

                try {
                    canonicalName = getIntent().getStringExtra(AppConstants.param1Key);

                    Timber.d("canonical_name  " + canonicalName);

                    mPresenter.loadAssignedForms(canonicalName);
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        } catch (Exception e) {
            // ignored
        }

        // The order of these options fixes the indexes that setDate looks up; videoType follows
        // each selection.
        try {
            videoOptions.add("Zoom");
            videoOptions.add("Google Meet");
            videoOptions.add("Webax");
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, videoOptions);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            videoSpinner = (MaterialSpinner) findViewById(R.id.video_spinner);
            videoSpinner.setAdapter(adapter);

            videoSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
                @Override
                public void onItemSelected(MaterialSpinner parent, View v, int position, long id) {
                    videoType = videoOptions.get(position);
                }

                @Override
                public void onNothingSelected(MaterialSpinner parent) {

                }
            });
        } catch (
                Exception e) {
            e.printStackTrace();
        }

        try {
            reminderOptions.add("5 minutes before");
            reminderOptions.add("10 minutes before");
            reminderOptions.add("20 minutes before");
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, reminderOptions);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            reminderSpinner = (MaterialSpinner) findViewById(R.id.reminder_spinner);
            reminderSpinner.setAdapter(adapter);
            reminderSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
                @Override
                public void onItemSelected(MaterialSpinner parent, View v, int position, long id) {
                    // Position maps to minutes: 0 gives "5", 1 gives "10" and any other position
                    // gives "20", matching the three option texts.
                    if (position == 0) {
                        reminderMinutes = "5";
                    } else if (position == 1) {
                        reminderMinutes = "10";
                    } else {
                        reminderMinutes = "20";
                    }
                }

                @Override
                public void onNothingSelected(MaterialSpinner parent) {

                }
            });
        } catch (
                Exception e) {
            e.printStackTrace();
        }


        try {
            // A paramKey extra marks an existing task: its id is kept for scheduleMeeting, and its
            // details are requested after the spinners are filled, so setDate and setRemark have
            // options to select from.
            if (getIntent() != null) {
                if (getIntent().getStringExtra(AppConstants.paramKey) != null) {
                    taskId = getIntent().getStringExtra(AppConstants.paramKey);
                    Timber.d("task_id  " + taskId);
                    try {
                        mPresenter.showMeetingDetails(taskId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Switching the radio buttons updates isPhysical and shows either the location section or
        // the video conference section while hiding the other.
        rg_meetingType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_physical:
                        isPhysical = true;
                        lnrLocation.setVisibility(View.VISIBLE);
                        lnrVideoConference.setVisibility(View.GONE);
                        break;
                    case R.id.rb_virtual:
                        isPhysical = false;
                        lnrLocation.setVisibility(View.GONE);
                        lnrVideoConference.setVisibility(View.VISIBLE);
                        break;

                }
            }
        });
    }

    /**
     * The toolbar's up arrow finishes the screen; every item is still passed to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Selects the reminder option whose text is the value plus " minutes before"; for example,
     * "10" finds "10 minutes before" at index 1. A null or empty value leaves the selection alone,
     * and reminderMinutes is not assigned here.
     */
    @Override
    public void setRemark(String value) {
        try {
            if (value != null) {
                if (value.length() != 0) {
                    try {
                        Timber.d("setActivity value" + value);
                        int activityIndex = reminderOptions.indexOf(value + " minutes before");
                        Timber.d("setActivity value index " + activityIndex);
                        reminderSpinner.setSelection(activityIndex);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Selects the video option equal to the value; for example, "Google Meet" is index 1. indexOf
     * gives -1 when the text is not one of the three options.
     */
    @Override
    public void setDate(String value) {
        try {
            if (value != null) {
                if (value.length() != 0) {
                    try {
                        Timber.d("setActivity value" + value);
                        int activityIndex = videoOptions.indexOf(value);
                        Timber.d("setActivity value index " + activityIndex);
                        videoSpinner.setSelection(activityIndex);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
