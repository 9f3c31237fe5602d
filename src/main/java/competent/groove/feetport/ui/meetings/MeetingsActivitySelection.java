/*
 * Shows a picker screen where the user chooses an activity, then a territory and a state that
 * belong to it, and hands the choices back to the caller as result extras. The data does not
 * travel in the Intent: createIntent stores it in static fields just before launch, and onCreate
 * reads them through setupSpinners. onCreate must inject and bind views before it uses the
 * presenter, theme helper or spinners. Choosing an activity rebuilds the state and territory
 * spinners from maps keyed by the activity's name. Their listeners write into selectionBundle,
 * which the save menu item returns with RESULT_OK.
 */
package competent.groove.feetport.ui.meetings;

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

import com.google.gson.JsonObject;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.model.WorkFlow;
import competent.groove.feetport.ui.base.BaseActivity;
import competent.groove.feetport.ui.meetings.controller.ActivitySelectionController;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import net.steamcrafted.materialiconlib.MaterialMenuInflater;

import org.json.JSONArray;

public class MeetingsActivitySelection extends BaseActivity {
    @Inject
    ActivitySelectionController mPresenter;

    @BindView(R.id.default_activity_name)
    TextView default_activity_name;

    @BindView(R.id.activity_selector)
    Spinner activity_selector;

    @BindView(R.id.default_territory_name)
    TextView default_territory_name;

    @BindView(R.id.territory_selector)
    Spinner territory_selector;

    @BindView(R.id.default_state_name)
    TextView default_state_name;

    @BindView(R.id.state_selector)
    Spinner state_selector;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Used for the toolbar and system bar colours, the navigation icon tint and the menu icon
     * colour.
     */
    @Inject
    ModifyThemeColour modifyThemeColour;

    /**
     * These are set by createIntent before the screen starts and are shared by every instance; the
     * last call wins. If activityObjects is null, setupSpinners closes the screen.
     */
    static ArrayList<JsonObject> activityObjects;
    /**
     * Keyed by activity name, not code; each array element is read for its "name" and "code"
     * strings.
     */
    static HashMap<String, JSONArray> territoriesByActivity;
    /**
     * Keyed by activity name; each WorkFlow's label becomes a state entry and its auto_id becomes
     * that state's code.
     */
    static HashMap<String, ArrayList<WorkFlow>> workFlowsByActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meetings_selection);
        // Injection has to come before mPresenter and modifyThemeColour are used below, or both
        // would still be null.
        activityComponent().inject(MeetingsActivitySelection.this);
        ButterKnife.bind(this);
        // Each setup step has its own try, so a failure in one, such as a missing navigation icon,
        // does not skip the later steps.
        try {
            // getStringExtra returns null when the extra is absent, which replaces the "" default.
            selectedActivityId = getIntent().getStringExtra(AppConstants.param1Key);
            mPresenter.loadActivities(selectedActivityId);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            toolbar.setTitle("Activity Selection");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            modifyThemeColour.setupToolbarColors(this, toolbar);
            modifyThemeColour.applySystemBarColors(this);
            try {
                // getNavigationIcon can return null; the inner try keeps the colours already
                // applied above.
                toolbar.getNavigationIcon().setColorFilter(modifyThemeColour.getPrimaryColorInt(), PorterDuff.Mode.SRC_ATOP);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // This call is outside any try, so an exception here, such as an activity object with no
        // "name", escapes onCreate.
        setupSpinners();
    }

    /**
     * The three collections are stored in static fields rather than put into the Intent, so the
     * screen sees whatever they hold when onCreate runs.
     */
    public static Intent createIntent(Context context, ArrayList<JsonObject> objects, HashMap<String, JSONArray> workFlow, HashMap<String, ArrayList<WorkFlow>> workFlow2) {
        MeetingsActivitySelection.activityObjects = objects;
        MeetingsActivitySelection.territoriesByActivity = workFlow;
        MeetingsActivitySelection.workFlowsByActivity = workFlow2;
        return new Intent(context, MeetingsActivitySelection.class);
    }

    /**
     * Only passed to the presenter's loadActivities.
     */
    String selectedActivityId = "";

    public void setupSpinners() {
        if (activityObjects == null) {
            finish();
            return;
        }
        // activity_names is built in the same order as activityObjects, so one spinner position
        // indexes both lists.
        List<String> activity_names = new ArrayList<String>();
        for (JsonObject obj : activityObjects) {
            activity_names.add(obj.get("name").getAsString());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(MeetingsActivitySelection.this, android.R.layout.simple_spinner_dropdown_item, activity_names);
        activity_selector.setAdapter(adapter);

        // A one-entry placeholder adapter; it is reused whenever the chosen activity has no
        // territories.
        ArrayList<String> territories = new ArrayList<>();
        territories.add("Territory Selection");
        ArrayAdapter<String> arrayadapter = new ArrayAdapter<String>(MeetingsActivitySelection.this, android.R.layout.simple_spinner_dropdown_item, territories);
        territory_selector.setAdapter(arrayadapter);

        // Spinner reports its initial position 0 once it has items, so the first activity's states
        // and territories load and the bundle fills without a tap.
        activity_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String activity_name = activity_names.get(position);
                selectionBundle.putString("activityName", activity_name);
                // A missing "code" member makes get return null, and the exception is not caught
                // in this callback.
                selectionBundle.putString("activityCode", activityObjects.get(position).get("code").getAsString());
                // Clears the previous activity's territory so an old terCode cannot be saved with
                // the new activity.
                selectionBundle.remove("terName");
                selectionBundle.remove("terCode");


                // The lookup is by display name, so two activities with the same name share one
                // state list.
                ArrayList<WorkFlow> items = workFlowsByActivity.get(activity_names.get(position));

                // Maps label to auto_id; with duplicate labels the last one wins, e.g. "Open"→"1"
                // then "Open"→"2" gives code "2" for both entries.
                HashMap<String, String> labels = new HashMap<>();
                ArrayList<String> strings = new ArrayList<>();
                try {
                    if (items != null) {
                        for (int i = 0; i < items.size(); i++) {
                            strings.add(items.get(i).getLabel());
                            labels.put(items.get(i).getLabel(), items.get(i).getAuto_id());
                        }
                    }
                    ArrayAdapter<String> stringsAdapter = new ArrayAdapter<String>(MeetingsActivitySelection.this, android.R.layout.simple_spinner_dropdown_item, strings);
                    state_selector.setAdapter(stringsAdapter);

                    // A new listener is set on each activity change and captures that activity's
                    // strings and labels.
                    state_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            if (!strings.isEmpty()) {
                                selectionBundle.putString("stateName", strings.get(position));
                                selectionBundle.putString("stateCode", labels.get(strings.get(position)));
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                            if (position < strings.size()) {
                                String code = labels.get(strings.get(position)) + "";
                            }
                        }
                    });

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                try {
                    // Parallel lists: index i holds the name and code read from array element i.
                    ArrayList<String> strings_tertories = new ArrayList<>();
                    ArrayList<String> strings_tertories_codes = new ArrayList<>();
                    // If the name has no entry, the territory lists stay empty.
                    JSONArray items_t = territoriesByActivity.get(activity_names.get(position));

                    for (int i = 0; items_t != null && i < items_t.length(); i++) {
                        try {
                            strings_tertories.add(items_t.getJSONObject(i).getString("name"));
                            strings_tertories_codes.add(items_t.getJSONObject(i).getString("code"));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    // With no territories the placeholder is shown, and the listener below
                    // writes nothing. Any territory stored earlier was removed above.
                    if (strings_tertories.size() != 0) {
                        ArrayAdapter<String> cords_stringsAdapter = new ArrayAdapter<String>(MeetingsActivitySelection.this, android.R.layout.simple_spinner_dropdown_item, strings_tertories);
                        territory_selector.setAdapter(cords_stringsAdapter);
                    } else {
                        territory_selector.setAdapter(arrayadapter);
                    }
                    // Reads terName and terCode at the same position from the two parallel lists.
                    territory_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            if (!strings_tertories.isEmpty()) {
                                selectionBundle.putString("terName", strings_tertories.get(position));
                                selectionBundle.putString("terCode", strings_tertories_codes.get(position));
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                        }
                    });

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Collects activityName, activityCode, stateName, stateCode, terName and terCode; a key is
     * absent if its spinner never reported a selection.
     */
    private Bundle selectionBundle = new Bundle();

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Menu icons take the theme's primary colour; the inflated menu provides the save_reminder
        // item.
        MaterialMenuInflater iconHelper = MaterialMenuInflater.with(this);
        iconHelper.setDefaultColor(modifyThemeColour.getPrimaryColorInt());
        iconHelper.inflate(R.menu.menu_reminders, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Finishing without setResult leaves the caller with RESULT_CANCELED and no extras.
            finish();
        } else if (item.getItemId() == R.id.save_reminder) {
            Intent data = new Intent();
            // Copies the keys present in selectionBundle at the moment Save is pressed.
            data.putExtras(selectionBundle);
            setResult(RESULT_OK, data);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
