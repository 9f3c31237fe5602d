/*
 * Lets the user pick an activity, a territory and a workflow state from spinners, then starts a
 * new meeting or returns the choice. onCreate asks ActivitySelectionController to load activities
 * for the intent's param1 value. showMeetingItems fills the activity spinner and wires listeners
 * that rebuild the state and territory spinners for each chosen activity. Each choice goes into a
 * name field and into extrasBundle. The save item checks the three names, then returns the bundle
 * as a result when isChange is true, or else runs startNewMeeting, which checks onboarding,
 * geolocation, GPS and attendance before opening NewMeetingsActivity.
 */
package competent.groove.feetport.ui.meetings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.model.WorkFlow;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BaseActivity;
import competent.groove.feetport.ui.meetings.controller.ActivitySelectionController;
import competent.groove.feetport.ui.meetings.view.MeetingsListView;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.LocationUtils2;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import net.steamcrafted.materialiconlib.MaterialMenuInflater;

import org.json.JSONArray;
import org.json.JSONObject;
import timber.log.Timber;

public class ChooseActivityForNewMeeting extends BaseActivity implements MeetingsListView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @Inject
    PrefsDataManager prefsDataManager;
    @Inject
    ActivitySelectionController mPresenter;
    @BindView(R.id.activity_selector)
    Spinner activity_selector;
    @BindView(R.id.territory_selector)
    Spinner territory_selector;
    @BindView(R.id.collection_selector)
    Spinner collection_selector;
    @BindView(R.id.state_selector)
    Spinner state_selector;
    @BindView(R.id.default_activity_name)
    TextView default_activity_name;
    @BindView(R.id.default_territory_name)
    TextView default_territory_name;
    @BindView(R.id.default_state_name)
    TextView default_state_name;
    @Inject
    ModifyThemeColour modifyThemeColour;
    /**
     * Holds the param1 extra; getStringExtra gives null when the extra is absent, and that null is
     * passed to loadActivities.
     */
    String activityExtra = "";
    /**
     * Collects activityName, activityCode, canonical_name, stateName, stateCode, terName and
     * terCode for the next screen. Keys are overwritten but never removed, so earlier picks remain
     * after a spinner returns to its first row.
     */
    private Bundle extrasBundle = new Bundle();
    /**
     * Set from the isChange extra at the end of onCreate; true makes save return the bundle
     * instead of starting a meeting.
     */
    Boolean isChange = false;
    /**
     * Each of the three names stays empty until a row other than the first is picked, and save is
     * refused while any of them is empty.
     */
    String activityName = "";
    String territoryName = "";
    String stateName = "";

    public static Intent createIntent(Context context) {
        return new Intent(context, ChooseActivityForNewMeeting.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meetings_selection);
        // Injection runs after setContentView here but before attachView, which needs mPresenter
        // set.
        activityComponent().inject(this);

        ButterKnife.bind(this);
        mPresenter.attachView(this);

        try {
            activityExtra = getIntent().getStringExtra(AppConstants.param1Key);

            // If loading throws, the error is printed and buildActivityList is called instead.
            mPresenter.loadActivities(activityExtra);

        } catch (Exception e) {
            e.printStackTrace();
            mPresenter.buildActivityList();
        }

        try {
            toolbar.setTitle("Activity Selection");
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

        // Apply theme colors
        try {
            modifyThemeColour.setupToolbarColors(this, toolbar);
            modifyThemeColour.applySystemBarColors(this);

            try {
                int primaryColor = modifyThemeColour.getPrimaryColorInt();
                toolbar.getNavigationIcon().setColorFilter(primaryColor, PorterDuff.Mode.SRC_ATOP);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }



        // Defaults to false, so an intent from createIntent alone leads to startNewMeeting on
        // save.
        isChange = getIntent().getBooleanExtra("isChange", false);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        MaterialMenuInflater inflater = MaterialMenuInflater.with(this);
        // Tints the menu icons with the theme's primary colour; the save_reminder item from this
        // menu triggers the field check.
        inflater.setDefaultColor(modifyThemeColour.getPrimaryColorInt());
        inflater.inflate(R.menu.menu_reminders, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.save_reminder) {
            // Example: with an activity and a territory chosen but the state left on its
            // placeholder, stateName is "", so the error shows and nothing is saved.
            if (!activityName.isEmpty() && !territoryName.isEmpty() && !stateName.isEmpty()) {
                if (isChange) {
                    Intent i = new Intent();
                    i.putExtra("global", true);
                    i.putExtras(extrasBundle);

                    setResult(Activity.RESULT_OK, i);
                    finish();
                } else {
                    startNewMeeting();
                }
            } else {
                showError("Please select all fields");
            }


        }

        // Every item, including home and save, is still passed to the superclass.
        return super.onOptionsItemSelected(item);
    }

    public void startNewMeeting() {

        Timber.d("fabAction clicked  " + "schedule");

        try {
            // When isOnboardingDone returns false, the meeting screen opens at once and the
            // geolocation, GPS and attendance checks are skipped.
            boolean isFirstTimeLauncingApp = prefsDataManager.isOnboardingDone();

            if (!isFirstTimeLauncingApp) {
                Intent i = new Intent(this, NewMeetingsActivity.class);
                i.putExtra("global", true);
                i.putExtras(extrasBundle);

                startActivity(i);
                finish();
                return;
            }

            // With geolocation on, the GPS provider state must be exactly 1 before attendance is
            // checked; any other value shows the enable-GPS snackbar.
            if (mPresenter.isGeoEnabled()) {

                if (LocationUtils2.getGpsProviderState(this) == 1) {
                    // Only attendance_marked and attendance_not_required, compared ignoring case,
                    // let the meeting start. A null status throws, and the outer catch only prints
                    // it.
                    if (mPresenter.attendanceStatus().equalsIgnoreCase("attendance_marked") || mPresenter.attendanceStatus().equalsIgnoreCase("attendance_not_required")) {

                        try {
                            Intent i = new Intent(this, NewMeetingsActivity.class);
                            i.putExtra("global", true);
                            i.putExtras(extrasBundle);
                            startActivity(i);
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        showMarkAttendanceAction(getResources().getString(R.string.text_task_attendance_mandatory_error));
                    }
                } else {
                    showSnackBarGpsAction(getResources().getString(R.string.enable_gps));
                }

            } else {
                // Without geolocation the same attendance rule applies, but GPS is not checked.
                if (mPresenter.attendanceStatus().equalsIgnoreCase("attendance_marked") || mPresenter.attendanceStatus().equalsIgnoreCase("attendance_not_required")) {

                    try {
                        Intent i = new Intent(this, NewMeetingsActivity.class);
                        i.putExtra("global", true);
                        i.putExtras(extrasBundle);
                        startActivity(i);
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    showMarkAttendanceAction(getResources().getString(R.string.text_task_attendance_mandatory_error));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    @Override
    public void showMeetingIds(ArrayList<String> activityNames, HashMap<String, JSONArray> balMapsById, HashMap<String, ArrayList<WorkFlow>> activityMapsById) {

    }

    @Override
    public void showMeetingItems(ArrayList<JSONObject> activities, HashMap<String, JSONArray> arrayHashMaps, HashMap<String, ArrayList<WorkFlow>> activityMaps) {
        // Names are added in the order of activities, so one spinner position indexes both lists,
        // and the name at that position is the key for activityMaps and arrayHashMaps. optString
        // gives an empty name when the key is missing.
        ArrayList<String> activity_names = new ArrayList<String>();


        for (JSONObject obj : activities) {
            activity_names.add(obj.optString("name"));
        }

        ArrayAdapter activityNames = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, activity_names);
        activity_selector.setAdapter(activityNames);

        ArrayList<String> territories_name = new ArrayList<String>();
        // Until an activity is chosen, the territory spinner holds only its placeholder row.
        territories_name.add("Territory Selection");
        ArrayAdapter territoriesNames = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, territories_name);
        territory_selector.setAdapter(territoriesNames);

        activity_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {

                // Row 0 counts as no selection and clears all three names. Example: for activities
                // [A, B, C], choosing position 2 stores C's name, code and canonical_name in the
                // bundle.
                if (position != 0) {

                    activityName = activity_names.get(position);
                    extrasBundle.putString("activityName", activityName);
                    extrasBundle.putString("activityCode", activities.get(position).optString("code"));
                    extrasBundle.putString("canonical_name", activities.get(position).optString("canonical_name"));

                    // Activities with the same name share one map entry; a missing entry gives
                    // null and leaves only the placeholder state.
                    final ArrayList<WorkFlow> activity_Workflow = activityMaps.get(activity_names.get(position));

                    // Row 0 is the placeholder, mapped to "0". Labels map to auto_id, so duplicate
                    // labels keep the auto_id of the last workflow with that label.
                    final HashMap<String, String> states_name_to_id = new HashMap<String, String>();
                    final ArrayList<String> states_name = new ArrayList<String>();

                    try {
                        states_name.add("State Selection");
                        states_name_to_id.put("State Selection", "0");

                        if (activity_Workflow != null) {
                            for (int i = 0; i < activity_Workflow.size(); i++) {
                                states_name.add(activity_Workflow.get(i).getLabel());
                                states_name_to_id.put(activity_Workflow.get(i).getLabel(), activity_Workflow.get(i).getAuto_id());
                            }

                        }

                        ArrayAdapter workflowdataAdapter = new ArrayAdapter(ChooseActivityForNewMeeting.this, android.R.layout.simple_spinner_dropdown_item, states_name);
                        state_selector.setAdapter(workflowdataAdapter);

                        state_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                                // Picking the placeholder clears stateName, which blocks saving.
                                if (!states_name.isEmpty() && position != 0) {
                                    stateName = states_name.get(position);
                                    extrasBundle.putString("stateName", states_name.get(position));
                                    extrasBundle.putString("stateCode", states_name_to_id.get(states_name.get(position)));

                                } else {
                                    stateName = "";
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parentView) {
                                String state_id = "" + states_name_to_id.get(states_name.get(position));
                            }

                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Territory selection
                    try {
                        // Adding territories to territory list
                        final ArrayList<String> territories_codes = new ArrayList<String>();
                        final ArrayList<String> territories_name = new ArrayList<String>();

                        territories_name.add("Territory Selection");

                        // Codes stay parallel to names, with "0" under the placeholder, so one
                        // spinner position reads from both lists.
                        territories_codes.add("0");

                        // A missing map entry gives null, which leaves only the placeholder in
                        // the territory list.
                        JSONArray territoryJson = arrayHashMaps.get(activity_names.get(position));

                        for (int i = 0; territoryJson != null && i < territoryJson.length(); i++) {
                            try {
                                // getString throws when a key is absent or null; the exception is
                                // printed and the loop goes on with the next entry.
                                String name = territoryJson.getJSONObject(i).getString("name");
                                String code = territoryJson.getJSONObject(i).getString("code");
                                territories_name.add(name);

                                territories_codes.add(code);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        if (!(territories_name.size() == 0)) {
                            ArrayAdapter adapter_tt = new ArrayAdapter(ChooseActivityForNewMeeting.this, android.R.layout.simple_spinner_dropdown_item, territories_name);
                            territory_selector.setAdapter(adapter_tt);

                        }

                        // Adding listener for a particular territory
                        territory_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                                // This listener is replaced on each activity selection, so its
                                // positions index the lists built for the current activity; row 0
                                // clears territoryName.
                                if (!territories_name.isEmpty() && position != 0) {
                                    territoryName = territories_name.get(position);

                                    extrasBundle.putString("terName", territories_name.get(position));
                                    extrasBundle.putString("terCode", territories_codes.get(position));

                                } else {
                                    territoryName = "";
                                }

                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {

                    activityName = "";
                    territoryName = "";
                    stateName = "";

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

    }
}
