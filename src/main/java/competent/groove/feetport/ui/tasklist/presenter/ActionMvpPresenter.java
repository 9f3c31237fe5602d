/*
 * Records task actions and works out a task's next workflow state. The submit methods capture the
 * time of the call, then save a record for the task. They use the device's latitude and longitude
 * when location is enabled for the library tag, and "0" otherwise. When the save succeeds they add
 * an actionUpdateState entry to the sync queue, then hide the view's progress. resolveNextState
 * first takes a state from the workflow keyed by the stored retry count, then lets matching form
 * state settings replace it, and shows the result as a toast. Errors are printed and swallowed,
 * and a view must be attached for the hide and toast calls to work.
 */
package competent.groove.feetport.ui.tasklist.presenter;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.FormStateSettings;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.RealmString;
import competent.groove.feetport.data.db.model.SyncQueueManager;
import competent.groove.feetport.data.db.model.TaskData;
import competent.groove.feetport.data.db.model.TaskMovementDetails;
import competent.groove.feetport.data.db.model.WorkFlow;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.callback.LocationCallback;
import competent.groove.feetport.location.fetch.GeoLocationTracker;
import competent.groove.feetport.smartlocation.model.LocationTrackingRequest;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.tasklist.view.TaskListView;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.LocationUtils2;

import io.realm.RealmList;

import java.util.Date;
import java.util.HashMap;

import javax.inject.Inject;
import timber.log.Timber;

public class ActionMvpPresenter extends BasePresenter<TaskListView> {
    DataManager dataManager;
    PrefsDataManager prefsDataManager;
    Context context;

    @Inject
    public ActionMvpPresenter(DataManager dataManager, PrefsDataManager prefsDataManager, Context context) {
        this.dataManager = dataManager;
        this.prefsDataManager = prefsDataManager;
        this.context = context;
    }

    /**
     * Returns true only for the string "true" in any case, so "TRUE" gives true while "yes" or
     * null gives false. A null form throws, and the catch turns that into false.
     */
    private boolean isTaskMovementOverridden(FormStateSettings form) {
        try {
            if (form.getIs_override_task_movement() != null && form.getIs_override_task_movement().equalsIgnoreCase("true")) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return false;
    }

    public void submitAction(final int action_id, final int form_id, final String task_unq_id, final int state_id) {
        // Taken before any location lookup, so the record keeps the time of the call rather than
        // the time a fix arrives.
        Date current_date = DateUtils.getCurrentGmtDate();

        if (LocationUtils2.isGpsEnabledForTag(LocationUtils2.libraryTag, context)) {


            // The save happens inside this callback, so nothing is stored until the tracker
            // delivers a non-null result; a null result saves nothing and leaves the progress
            // indicator showing.
            GeoLocationTracker geoLocationTracker = new GeoLocationTracker(context, new LocationCallback() {
                @Override
                public void onLocationResult(LocationTrackingRequest locationTrackingRequest) {
                    if (locationTrackingRequest != null) {
                        Timber.d("default log getLocation lat  " + locationTrackingRequest.getLatitude() + " longitude  " + locationTrackingRequest.getLongitude() + " speed  " + locationTrackingRequest.getSpeed() + " addresss  " + locationTrackingRequest.getAddress());
                        try {
                            // Latitude and longitude are joined by a comma, so 12.5 and 77.25
                            // become "12.5,77.25".
                            String gps_coordinates = locationTrackingRequest.getLatitude() + "," + locationTrackingRequest.getLongitude();

                            // A sync entry is queued only when this save returns true; a false
                            // return still goes on to hide the progress.
                            if (dataManager.saveAttendanceRecord(action_id, gps_coordinates, form_id, task_unq_id, current_date, state_id,AppConstants.actionHold)) {
                                try {
                                    SyncQueueManager syncQueueManager = new SyncQueueManager();
                                    // The task's unique id fills both the action id and the task
                                    // id of the queue entry.
                                    syncQueueManager.setAction_unq_id(task_unq_id);
                                    syncQueueManager.setAction_name(AppConstants.actionUpdateState);
                                    syncQueueManager.setTimestamp(DateUtils.getCurrentMillis());
                                    syncQueueManager.setTask_unq_id(task_unq_id);

                                    // A failure here is caught locally, so the record stays saved
                                    // and the progress is still hidden.
                                    dataManager.saveSyncQueue(syncQueueManager);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // Wrapped on its own so that a detached view cannot send the exception
                            // to the outer catches after the record was already saved.
                            try {
                                getAttachedView().hideProgress();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } catch (NullPointerException nfe) {
                            nfe.printStackTrace();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            // The tracker is started right after the callback is registered; without this call no
            // location result would be requested.
            geoLocationTracker.onResume();
        } else {
            // Without location tracking the record is saved with "0" as coordinates.
            try {
                // Same flow as the location callback, but it runs at once on the calling thread.
                if (dataManager.saveAttendanceRecord(action_id, "0", form_id, task_unq_id, current_date, state_id,AppConstants.actionHold)) {
                    try {
                        SyncQueueManager syncQueueManager = new SyncQueueManager();
                        syncQueueManager.setAction_unq_id(task_unq_id);
                        syncQueueManager.setAction_name(AppConstants.actionUpdateState);
                        syncQueueManager.setTimestamp(DateUtils.getCurrentMillis());
                        syncQueueManager.setTask_unq_id(task_unq_id);

                        dataManager.saveSyncQueue(syncQueueManager);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                try {
                    getAttachedView().hideProgress();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (NullPointerException nfe) {
                nfe.printStackTrace();

            } catch (Exception e) {
                e.printStackTrace();
            }

        }


    }

    /**
     * Nothing is returned: the chosen state is shown through showToast, and an empty string is
     * shown when no rule matched. Any failure outside the inner workflow try, such as a missing
     * task, an empty settings list or a non-numeric state, skips the toast entirely.
     */
    public void resolveNextState(String actionTitle, String formName, String taskUid) {
        try {
            String state = "";
            // The retry count serves both as the task's current state number and as the workflow
            // key.
            int retryCount = prefsDataManager.getRetryCount();

            FormsMetaData formsMetaData = dataManager.getFormsMetaDataByName(formName);

            // Task fields are flattened into a key-to-value map; for a duplicate key the later
            // entry wins.
            RealmList<TaskData> taskData = dataManager.getTaskMetaDataByUid(taskUid).getData();

            HashMap<String, String> col_mapping = new HashMap<>();
            for (int i = 0; i < taskData.size(); i++) {
                col_mapping.put(taskData.get(i).getKey(), taskData.get(i).getValue());
            }


            // Only the first settings entry's states are read; an empty list throws and ends the
            // method without a toast.
            RealmList<FormStateSettings> form_settings = formsMetaData.getForm_settings().get(0).getState();

            try {
                // The key is the retry count as a string, so 2 becomes "2". A lookup failure is
                // caught here, leaving state empty for the override loop to fill.
                WorkFlow workFlow = dataManager.getWorkFlow("" + retryCount);
                if (workFlow != null) {
                    RealmList<TaskMovementDetails> task_movement_to = workFlow.getTask_movement_to();

                    // There is no break, so the last movement whose action matches the title
                    // decides. For example, for the movements Hold→"3" and Finish→"4" with the
                    // title "finish", state becomes "4".
                    for (int i = 0; i < task_movement_to.size(); i++) {
                        if (actionTitle.equalsIgnoreCase(task_movement_to.get(i).getAction())) {
                            state = task_movement_to.get(i).getState();
                        }
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            // A form state may override the workflow movement depending on a task field's value.
            for (int k = 0; k < form_settings.size(); k++) {
                String state_name = form_settings.get(k).getState();


                if (state_name != null && !state_name.isEmpty()) {
                    // A non-numeric state name throws NumberFormatException, which the outer catch
                    // swallows, so no toast is shown.
                    int current_state = Integer.parseInt(state_name);

                    if (current_state == retryCount) {

                        // Overrides apply only to settings for the current state that have the
                        // override flag set to "true".
                        if (isTaskMovementOverridden(form_settings.get(k))) {

                            // The field named by the setting is looked up in the task map; a
                            // missing field gives null, and then no allowed value can match.
                            String col_value = col_mapping.get(form_settings.get(k).getMove_state_on_field());
                            Timber.d("col_value " + col_value);
                            RealmList<RealmString> stateValuesAllowed = form_settings.get(k).getMove_state_if_value();


                            for (int j = 0; j < stateValuesAllowed.size(); j++) {
                                if (col_value!=null) {
                                    Timber.d("col_value stateValuesAllowed" + stateValuesAllowed.get(j).getValue());
                                    if (col_value.equalsIgnoreCase(stateValuesAllowed.get(j).getValue())) {
                                        // Only the finish and hold actions are overridden; for any
                                        // other title a matching value leaves state unchanged and
                                        // the loop keeps going.
                                        if (actionTitle.equalsIgnoreCase(AppConstants.actionFinish)) {
                                            state = form_settings.get(k).getMove_state_on_finish();
                                            Timber.d("col_value move_state" + state);

                                            // This break leaves only the allowed-values loop; the
                                            // outer loop continues, so a later matching setting
                                            // can replace this state.
                                            break;
                                        } else if (actionTitle.equalsIgnoreCase(AppConstants.actionHold)) {
                                            state = form_settings.get(k).getMove_state_on_hold();
                                            Timber.d("col_value move_state" + state);
                                            break;
                                        }

                                    }
                                }

                            }

                        }

                    }
                }


            }
            // Shows the final state, which may be the workflow's choice, an override, or empty.
            getAttachedView().showToast(state);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Same flow as submitAction, but it saves through saveRecordWithDate, which takes no state id.
     */
    public void submitHoldAction(final int action_id, final int form_id, final String task_unq_id) {
        Date current_date = DateUtils.getCurrentGmtDate();

        if (LocationUtils2.isGpsEnabledForTag(LocationUtils2.libraryTag, context)) {

            GeoLocationTracker geoLocationTracker = new GeoLocationTracker(context, new LocationCallback() {
                @Override
                public void onLocationResult(LocationTrackingRequest locationTrackingRequest) {
                    if (locationTrackingRequest != null) {
                        Timber.d("default log getLocation lat  " + locationTrackingRequest.getLatitude() + " longitude  " + locationTrackingRequest.getLongitude() + " speed  " + locationTrackingRequest.getSpeed() + " addresss  " + locationTrackingRequest.getAddress());
                        try {
                            // Coordinates are formatted as "latitude,longitude", the same as in
                            // submitAction.
                            String gps_coordinates = locationTrackingRequest.getLatitude() + "," + locationTrackingRequest.getLongitude();

                            // As in submitAction, a sync entry is queued only when the save
                            // succeeds, and the progress is hidden in either case.
                            if (dataManager.saveRecordWithDate(action_id, gps_coordinates, form_id, task_unq_id, current_date, AppConstants.actionHold)) {
                                try {
                                    SyncQueueManager syncQueueManager = new SyncQueueManager();
                                    syncQueueManager.setAction_unq_id(task_unq_id);
                                    syncQueueManager.setAction_name(AppConstants.actionUpdateState);
                                    syncQueueManager.setTimestamp(DateUtils.getCurrentMillis());
                                    syncQueueManager.setTask_unq_id(task_unq_id);

                                    dataManager.saveSyncQueue(syncQueueManager);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            try {
                                getAttachedView().hideProgress();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } catch (NullPointerException nfe) {
                            nfe.printStackTrace();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            geoLocationTracker.onResume();
        } else {
            // Without location tracking the record is saved with "0" as coordinates.
            try {
                // Runs at once without location, storing "0" in place of coordinates and queueing
                // the same sync entry on success.
                if (dataManager.saveRecordWithDate(action_id, "0", form_id, task_unq_id, current_date, AppConstants.actionHold)) {
                    try {
                        SyncQueueManager syncQueueManager = new SyncQueueManager();
                        syncQueueManager.setAction_unq_id(task_unq_id);
                        syncQueueManager.setAction_name(AppConstants.actionUpdateState);
                        syncQueueManager.setTimestamp(DateUtils.getCurrentMillis());
                        syncQueueManager.setTask_unq_id(task_unq_id);

                        dataManager.saveSyncQueue(syncQueueManager);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Kept separate so that a missing view does not reach the outer exception
                // handlers.
                try {
                    getAttachedView().hideProgress();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (NullPointerException nfe) {
                nfe.printStackTrace();

            } catch (Exception e) {
                e.printStackTrace();
            }

        }


    }
}
