/*
 * Presents a customer's collection actions. It finds the form metadata behind an outlet and keeps
 * only forms whose workflow has at least one state that allows manual tasks. For each such form,
 * every org item becomes a JSON territory entry. One entry is opened at once; more than one brings
 * up a territory dialog for the user to pick from. Opening writes the entry's fields into
 * preferences and starts FormsTaskList with the outlet and keys as extras. Helper methods answer
 * attendance and scheduler questions from local data; each method catches its own exceptions and
 * falls back to a default result.
 */
package competent.groove.feetport.ui.collection.presenter;

import android.app.Activity;
import android.content.Intent;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.FormStateSettings;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.WorkFlow;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.ApiService2;
import competent.groove.feetport.ui.base.BaseView;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.beatPlan.model.BeatPlanItem;
import competent.groove.feetport.ui.tasklist.FormsTaskList;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.bottomsheetDialog.DilaogWorkflowStates;
import competent.groove.feetport.utils.bottomsheetDialog.listeners.IndexListener;

import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import timber.log.Timber;

/**
 * Collaborators come in through the constructor, except mApiHeaders, which field injection sets
 * after construction, so it is still unset while the constructor runs.
 */
public class CustomerDetailPresenter extends BasePresenter<BaseView> {
    @Inject
    ApiHeaders mApiHeaders;
    DataManager dataManager;
    PrefsDataManager prefsDataManager;
    /**
     * Serves as the Context for the task-list Intent and as the host handed to the territory
     * dialog. The JSONObject locals also named activity hide it only inside their own loop and
     * listener blocks.
     */
    Activity activity;
    ApiService2 networkHelper;

    @Inject
    public CustomerDetailPresenter(DataManager dataManager, PrefsDataManager prefsDataManager, Activity activity, ApiService2 networkHelper) {
        this.dataManager = dataManager;
        this.prefsDataManager = prefsDataManager;
        this.activity = activity;
        this.networkHelper = networkHelper;
    }

    /**
     * True when any state of the form's workflow passes isManualTaskAllowed. isManualTaskAllowed
     * returns true when the settings can't be read, so such a form counts as allowed if its
     * workflow lists any state. A null form, or a failing workflow lookup, throws inside the try
     * and gives false, which leaves the caller with no entries for that form.
     */
    private boolean hasAllowedWorkflowState(FormsMetaData activityData) {
        try {
            ArrayList<WorkFlow> configsModelList = dataManager.getWorkFlows("" + activityData.getWorkflow());
            boolean isAllowedworkflow = false;
            for (int i = 0; i < configsModelList.size(); i++) {

                // The loop keeps going after a match, but the flag only ever turns true, so the
                // order of states never changes the result.
                if (isManualTaskAllowed(activityData, configsModelList.get(i).getAuto_id())) {
                    isAllowedworkflow = true;
                }
            }
            return isAllowedworkflow;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Stores the chosen entry in preferences, then starts FormsTaskList. getString throws on the
     * first of the six keys that is missing. Setters already called stay written, the rest are
     * skipped, and no activity starts.
     */
    private void openActivity(JSONObject activities, BeatPlanItem outletItem, String keyActivity, String workflowGoal) {
        try {

            // Each JSON field goes through the setter named here, so readers get it back through
            // the matching getter, for example territory through the session id and form_id
            // through the last sync time.
            prefsDataManager.setSessionId(activities.getString("territory"));
            prefsDataManager.setDeviceToken(activities.getString("canonical_name"));
            prefsDataManager.setLocale(activities.getString("form_shortcode"));
            prefsDataManager.setLastSyncTime(activities.getString("form_id"));
            prefsDataManager.setUserId(activities.getString("activity"));
            prefsDataManager.setEmail(activities.getString("territory_code"));

            // The category is always the beat key, the same value sent as the paramKey extra.
            prefsDataManager.setCategory(AppConstants.beatKey);

            // A failure to start the activity is caught here on its own, after the preferences are
            // already written.
            try {
                Intent intent = new Intent(activity, FormsTaskList.class);
                intent.putExtra(AppConstants.paramKey, "" + AppConstants.beatKey);
                // putExtra accepts the outlet item only as a Serializable or Parcelable value.
                intent.putExtra(AppConstants.param1Key, outletItem);
                intent.putExtra(AppConstants.param2Key, "" + keyActivity);
                intent.putExtra(AppConstants.param3Key, "" + workflowGoal);
                activity.startActivity(intent);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds territory entries for the one form named by the outlet name and opens one of them. A
     * keyActivity of "schedule" in any case keeps entries only when the form's scheduler flag is
     * true; any other keyActivity keeps every org item. Example: an allowed form with org items
     * North and South and keyActivity "visit" gives two entries and the dialog. With "schedule"
     * and no scheduler flag it gives none.
     */
    public void getCollectionTerritories(String keyId, BeatPlanItem outletItem, String keyActivity, String workflowGoal) {

        try {
            Timber.d("getCollectionTerritories getActivity  " + outletItem.getOutletName());
            // The outlet name is tried as a form name first, then as a form id. A null outletItem
            // throws into the outer catch, and nothing opens.
            FormsMetaData activityData = dataManager.findFormsMetaData(outletItem.getOutletName());
            if (activityData == null) {
                activityData = dataManager.findFormsMetaDataById(outletItem.getOutletName());
            }
            Timber.d("getCollectionTerritories collection activityData " + activityData);
            JSONArray activities = new JSONArray();
            if (hasAllowedWorkflowState(activityData)) {
                try {
                    if (keyActivity.equalsIgnoreCase("schedule")) {
                        Timber.d("getCollectionTerritories is_scheduler  " + isScheduler(activityData));
                        if (isScheduler(activityData)) {
                            // One entry per org item: the form fields repeat and only territory
                            // and territory_code change, so the dialog tells entries apart by
                            // territory.
                            for (int j = 0; j < activityData.getOrg().size(); j++) {
                                try {
                                    JSONObject activity = new JSONObject();
                                    activity.put("territory", activityData.getOrg().get(j).getName());
                                    activity.put("activity", activityData.getForm_name());
                                    activity.put("canonical_name", activityData.getCanonical_name());
                                    activity.put("form_shortcode", activityData.getForm_shortcode());
                                    activity.put("form_id", activityData.getForm_id());
                                    activity.put("territory_code", activityData.getOrg().get(j).getCode());
                                    activities.put(activity);
                                } catch (JSONException e) {
                                    // A failing org item is skipped and the loop moves on to the
                                    // next one.
                                    e.printStackTrace();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } else {
                        for (int j = 0; j < activityData.getOrg().size(); j++) {
                            try {
                                JSONObject activity = new JSONObject();
                                activity.put("territory", activityData.getOrg().get(j).getName());
                                activity.put("activity", activityData.getForm_name());
                                activity.put("canonical_name", activityData.getCanonical_name());
                                activity.put("form_shortcode", activityData.getForm_shortcode());
                                activity.put("form_id", activityData.getForm_id());
                                activity.put("territory_code", activityData.getOrg().get(j).getCode());
                                activities.put(activity);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            Timber.d("activities" + "  " + activities);
            // more than one territory: let the user pick one
            if (activities.length() > 1) {
                // The listener closes over activities, so the index the dialog reports points
                // straight into this array.
                DilaogWorkflowStates dialog = new DilaogWorkflowStates();
                // activity here is the Activity field, not one of the JSONObject locals, which are
                // out of scope.
                dialog.displayTerritories(activities, activity, new IndexListener() {
                    @Override
                    public void onIndexChosen(int indexChosen) {
                        // The dialog is dismissed first, even when reading the chosen entry then
                        // fails.
                        dialog.dismiss();

                        try {

                            Timber.d("activities json " + activities.getJSONObject(indexChosen));

                            try {
                                JSONObject activity = activities.getJSONObject(indexChosen);
                                openActivity(activity, outletItem, keyActivity, workflowGoal);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            } else {
                try {
                    // Reached with zero or one entry. With zero, getJSONObject(0) throws a
                    // JSONException that is caught, so nothing opens and the user sees no message.
                    JSONObject activity = activities.getJSONObject(0);
                    openActivity(activity, outletItem, keyActivity, workflowGoal);

                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }




    /**
     * Uses the same filtering and opening as getCollectionTerritories, but loops over every route
     * string of the outlet instead of its outlet name. Entries from all allowed forms go into one
     * array, so the dialog can mix forms. Example: two routes whose forms each give one entry show
     * the dialog; one route with one entry opens it directly. A route whose form is missing or not
     * allowed adds nothing, and the other routes still run.
     */
    public void getCustomerCollectionActivitiesList(String keyId, BeatPlanItem outletItem, String keyActivity, String workflowGoal) {

        try {
            Timber.d("getCustomerCollectionActivitiesList getActivity  " + outletItem.getOutletName());
            Timber.d("getCustomerCollectionActivitiesList getAssigned_activities  " + outletItem.getRoutes());
            FormsMetaData activityData;
            JSONArray activities = new JSONArray();
            for (int i = 0; i < outletItem.getRoutes().size(); i++) {
                // Each route is tried as a form name first, then as a form id.
                activityData = dataManager.findFormsMetaData(outletItem.getRoutes().get(i));
                if (activityData == null) {
                    activityData = dataManager.findFormsMetaDataById(outletItem.getRoutes().get(i));
                }
                Timber.d("getCustomerCollectionActivitiesList collection activityData " + activityData);
                if (hasAllowedWorkflowState(activityData)) {
                    try {
                        try {
                            // keyActivity is read once per allowed form, so a null keyActivity
                            // throws here for each form, and those forms add no entries.
                            if (keyActivity.equalsIgnoreCase("schedule")) {
                                Timber.d("getCustomerCollectionActivitiesList is_scheduler  " + isScheduler(activityData));
                                if (isScheduler(activityData)) {
                                    for (int j = 0; j < activityData.getOrg().size(); j++) {
                                        try {
                                            JSONObject activity = new JSONObject();
                                            activity.put("territory", activityData.getOrg().get(j).getName());
                                            activity.put("activity", activityData.getForm_name());
                                            activity.put("canonical_name", activityData.getCanonical_name());
                                            activity.put("form_shortcode", activityData.getForm_shortcode());
                                            activity.put("form_id", activityData.getForm_id());
                                            activity.put("territory_code", activityData.getOrg().get(j).getCode());
                                            activities.put(activity);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }

                            } else {
                                for (int j = 0; j < activityData.getOrg().size(); j++) {
                                    try {
                                        JSONObject activity = new JSONObject();
                                        activity.put("territory", activityData.getOrg().get(j).getName());
                                        activity.put("activity", activityData.getForm_name());
                                        activity.put("canonical_name", activityData.getCanonical_name());
                                        activity.put("form_shortcode", activityData.getForm_shortcode());
                                        activity.put("form_id", activityData.getForm_id());
                                        activity.put("territory_code", activityData.getOrg().get(j).getCode());
                                        activities.put(activity);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            Timber.d("activities" + "  " + activities);
            // more than one territory: let the user pick one
            if (activities.length() > 1) {
                DilaogWorkflowStates dialog = new DilaogWorkflowStates();
                dialog.displayTerritories(activities, activity, new IndexListener() {
                    @Override
                    public void onIndexChosen(int indexChosen) {
                        dialog.dismiss();

                        try {

                            Timber.d("activities json " + activities.getJSONObject(indexChosen));

                            try {
                                JSONObject activity = activities.getJSONObject(indexChosen);
                                openActivity(activity, outletItem, keyActivity, workflowGoal);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            } else {
                try {
                    JSONObject activity = activities.getJSONObject(0);
                    // With no entries from any route this throws, the exception is caught, and
                    // nothing opens.
                    openActivity(activity, outletItem, keyActivity, workflowGoal);

                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Looks up geo-attendance records stored under the start of today in GMT and reports whether
     * any exist. A thrown error, such as a null result, gives false.
     */
    public boolean hasAttendanceToday() {
        boolean hasAttendance = false;
        try {
            String currentDay = DateUtils.getStartOfTodayGmt();
            RealmResults attendanceList = dataManager.getGeoAttendanceByKeyAlt(currentDay);
            Timber.d("is_strict_geo_attendance attendanceList " + attendanceList + " current_date " + currentDay);
            if (attendanceList.size() != 0) {
                hasAttendance = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasAttendance;
    }

    /**
     * Looks through the states of the first form-settings entry for one equal to workflowState,
     * ignoring case. The first match decides: its allow-manual-task flag must be "true" in any
     * case. No matching state gives false. Any exception while reading, such as an empty settings
     * list or a null flag, gives true. Example: states draft="false" and open="TRUE" with
     * workflowState "Open" give true.
     */
    public boolean isManualTaskAllowed(FormsMetaData formData, String workflowState) {
        boolean isManualTaskAllowed = false;
        try {
            RealmList<FormStateSettings> optionsArray = formData.getForm_settings().get(0).getState();
            for (int i = 0; i < optionsArray.size(); i++) {
                if (optionsArray.get(i).getState().equalsIgnoreCase(workflowState)) {
                    if (optionsArray.get(i).getIs_allow_manual_task().equalsIgnoreCase("true")) {
                        isManualTaskAllowed = true;
                    } else {
                        isManualTaskAllowed = false;
                    }
                    break;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            isManualTaskAllowed = true;
        }
        return isManualTaskAllowed;
    }

    /**
     * Returns the data manager's GPS flag, or false if reading it throws.
     */
    public boolean isGeoAttendanceEnabled() {
        boolean isGeoAttendanceEnabled = false;
        try {
            isGeoAttendanceEnabled = dataManager.isGpsEnabled();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isGeoAttendanceEnabled;
    }

    /**
     * True only when the general is_scheduler value of the first settings entry is "true" in any
     * case. A null value, any other text, or an exception from a null form or empty settings gives
     * false.
     */
    public boolean isScheduler(FormsMetaData formData) {
        boolean isScheduler = false;
        try {
            if (formData.getForm_settings().get(0).getGeneral().getIs_scheduler() == null) {
                isScheduler = false;
            } else {

                if (formData.getForm_settings().get(0).getGeneral().getIs_scheduler().equalsIgnoreCase("true")) {
                    isScheduler = true;
                } else {
                    isScheduler = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isScheduler;
    }

    /**
     * Returns attendance_not_required unless the company's attendance_allowed is "1" and the
     * strict geo attendance setting is "true" in any case. When both hold, it returns
     * attendance_marked if a record exists for today, else attendance_required. Example: allowed
     * "1" with strict "false" gives attendance_not_required. Any exception gives an empty string.
     */
    public String getAttendanceStatus() {
        String status = "";
        try {
            // Worked out before the company checks, so today's records are queried even when the
            // result ends up as attendance_not_required.
            boolean has_attendance_today = hasAttendanceToday();
            boolean isGeoAttendance = dataManager.getCompany().getAttendance_allowed().equalsIgnoreCase("1");
            status = "attendance_not_required";
            if (isGeoAttendance) {
                String is_strict_geo_attendance = dataManager.getStrictGeoAttendance();
                Timber.d("is_strict_geo_attendance is_geo_attendance " + is_strict_geo_attendance);
                if (is_strict_geo_attendance.equalsIgnoreCase("true")) {
                    if (has_attendance_today) {
                        status = "attendance_marked";
                    } else {

                        status = "attendance_required";
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Callers must therefore handle a value that is none of the three statuses.
            status = "";
        }
        return status;
    }

}
