/*
 * Presenter for a route-plan screen: it turns locally stored tasks into list rows, changes task
 * states, and talks to the sync queue and a signed retrieve call. Loading runs on AsyncTask
 * workers. A loader reads pending and/or completed TaskMetaData from DataManager.
 * buildPendingModels or buildCompletedModels then adds form settings, workflow actions, priority
 * columns, phone, address and travel time to each task. onPostExecute hands the
 * pendingModels/completedModels fields to the attached PendingTodayView. State changes are written
 * through DataManager, optionally stamped with a GPS fix, then queued as a SyncQueueManager entry
 * before the view is asked to refresh. The geocoding and aerial-distance helpers share the
 * processedCount/isProcessing fields and block their thread until their callbacks finish, so they
 * belong off the main thread and must not overlap.
 */
package competent.groove.feetport.ui.routeplan.today.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.google.gson.JsonObject;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.CheckVersionData;
import competent.groove.feetport.data.db.model.FormStateSettings;
import competent.groove.feetport.data.db.model.FormsFieldsPriority;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.FormsStructureData;
import competent.groove.feetport.data.db.model.RealmString;
import competent.groove.feetport.data.db.model.SwapFollowUpFields;
import competent.groove.feetport.data.db.model.SyncQueueManager;
import competent.groove.feetport.data.db.model.TaskData;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.data.db.model.TaskMovementDetails;
import competent.groove.feetport.data.db.model.WorkFLowActions;
import competent.groove.feetport.data.db.model.WorkFlow;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.geo.GeoDistance;
import competent.groove.feetport.geocoder.FetchAddressIntentService;
import competent.groove.feetport.callback.LocationCallback;
import competent.groove.feetport.location.fetch.GeoLocationTracker;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.ApiService2;
import competent.groove.feetport.network.utils.Closeables;
import competent.groove.feetport.smartlocation.model.LocationTrackingRequest;
import competent.groove.feetport.syncManager.service.SyncQueueManagerService;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.beatPlan.model.BeatPlanItem;
import competent.groove.feetport.ui.routeplan.best.model.RoutePlanListAdapterModel;
import competent.groove.feetport.ui.routeplan.today.filter.AddressCallback;
import competent.groove.feetport.ui.routeplan.today.view.PendingTodayView;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.DeviceUtils;
import competent.groove.feetport.utils.FormConstants;
import competent.groove.feetport.utils.FormMediaCounts;
import competent.groove.feetport.utils.JsonConverter;
import competent.groove.feetport.utils.LocationUtils2;
import competent.groove.feetport.utils.Sha256Utils;

import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.Subscription;
import timber.log.Timber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import retrofit2.Response;

/**
 * Extends BasePresenter; getAttachedView() returns the view registered through attachTodayView or
 * the onAttach alias. Most view calls here sit inside try blocks, so an exception from the view is
 * printed rather than thrown to the caller.
 */
public class PendingTodayRoutePresenter extends BasePresenter<PendingTodayView> {
    /**
     * Filled by field injection rather than by the constructor below, so it can only be used after
     * injection completes; retrieveTask is the one method here that uses it, to build signed
     * request headers.
     */
    @Inject
    ApiHeaders mApiHeaders;
    /**
     * Rows from the most recent pending load. Each load assigns a new list instead of changing the
     * old one, and the loaders' onPostExecute passes whatever list is current to the view.
     */
    ArrayList<RoutePlanListAdapterModel> pendingModels = new ArrayList<>();
    /**
     * Rows from the most recent completed load, rebuilt by loadCompletedTaskData and
     * loadAllTaskData and delivered by their AsyncTask's onPostExecute.
     */
    ArrayList<RoutePlanListAdapterModel> completedModels = new ArrayList<>();
    /**
     * Set to true in fetchLocationDistances when a row that had no stored distance gets one
     * computed.
     */
    boolean distanceCalculated;
    /**
     * Raw task lists behind the row models. Each loader creates them fresh before filling them, so
     * rows from an earlier load never leak into a later one.
     */
    ArrayList<TaskMetaData> pendingTasks, completedTasks;
    /**
     * Chooses which completed query loadCompletedTaskData runs. loadCompletedTasks sets it before
     * its AsyncTask starts, so the background work always sees the value passed in.
     */
    boolean completedFlag;
    /**
     * Callback of the latest geocode request. AddressResultReceiver reports through this single
     * field, so a new request overwrites the old callback; fetchCoordinatesForAddresses keeps only
     * one request outstanding at a time.
     */
    AddressCallback addressCallback;
    /**
     * Recomputed for each task inside buildCompletedModels from that task's form setting, so it
     * never carries over between tasks.
     */
    boolean showTaskId;
    /**
     * Ordered unq_ids from getPriorityTasks. A task's position here plus one becomes the row's
     * priority number. It must be assigned before buildPendingModels runs; both loaders set it
     * first.
     */
    ArrayList<String> priorityTaskIds;
    /**
     * Last device position as "lat,lng" text, written by fetchLocationDistances and used as the
     * origin for aerial distances.
     */
    String currentLocation = "";
    /**
     * Progress counter shared by fetchCoordinatesForAddresses and fetchLocationDistances. Each
     * resets it to 0 and then spins until it reaches the list size, so a callback that never
     * advances it keeps that thread in its loop.
     */
    int processedCount = 0;
    /**
     * True while a geocode or location request is in flight. The spin loops only start a new
     * request when it is false.
     */
    boolean isProcessing = false;
    /**
     * Local store behind every read and write in this presenter: tasks, forms, workflows, settings
     * and the sync queue.
     */
    DataManager dataManager;
    /**
     * Preferences holding the route date, sort order, current form id, average speed, previous
     * location and sync data.
     */
    PrefsDataManager prefsDataManager;
    Context context;
    /**
     * Subscription of the retrieve call, kept so the next retrieveTask can release it before
     * starting another.
     */
    private Subscription subscription;
    /**
     * Retrofit-style service used here only for retrieveTask.
     */
    private ApiService2 apiService;

    /**
     * Injected constructor. It keeps references to the context, store, service and preferences; no
     * work is done here, so the presenter is usable once a view is attached.
     */
    @Inject
    public PendingTodayRoutePresenter(Context context, DataManager dataManager, ApiService2 apiService,
                                      PrefsDataManager prefsDataManager) {
        new ArrayList<>();
        this.dataManager = dataManager;
        this.prefsDataManager = prefsDataManager;
        this.context = context;
        this.apiService = apiService;
    }

    /**
     * Builds the data array for a new task: one {"key": column, "value": text} object per stored
     * column of the form, in form field order. In follow-up mode values come from taskMetaData's
     * data, either from the field's own column (keep fields) or through the swap mapping.
     * Otherwise, when seeLessonsData is given, values come from its collection, and if neither
     * applies they are empty. Composite fields add one object per enabled sub-column.
     */
    private JSONArray buildFormJson(FormsMetaData formsMetaData, BeatPlanItem seeLessonsData, boolean isFollowUpAction, TaskMetaData taskMetaData) {

        JSONArray jsonArray = new JSONArray();
        ArrayList<String> keepFields = new ArrayList<>();
        HashMap<String, String> taskDataFields = new HashMap<>();
        boolean isSwappingRequired;
        ArrayList<String> swapFormList = new ArrayList<>();
        HashMap<String, String> formStructureDataMap = new HashMap<>();
        RealmList<SwapFollowUpFields> swapFollowUpFieldsList = null;
        // Every pass below walks this list by index, so the output keeps the order of the form's
        // fields.
        RealmList<FormsStructureData> fieldsList = formsMetaData.getFields();
        // This follow-up setup sits outside any try block: a null formsMetaData or a missing
        // form_settings/general/followup chain throws out of this method to the caller, which is
        // createManualTask's catch.
        if (isFollowUpAction) {
            isSwappingRequired = false;
            // Keep fields are stored as labels, not column names; resolveSwapValue later matches
            // them against each field's label_name.
            RealmList<RealmString> keepFieldsRealmList = formsMetaData.getForm_settings().get(0).getGeneral().getFollowup().getKeep_fields();
            for (int i = 0; i < keepFieldsRealmList.size(); i++) {
                keepFields.add(keepFieldsRealmList.get(i).getValue());
            }

            Timber.d("keeepfields keepFields " + keepFields);
            // Column to value map of the source task. A later entry with the same key replaces an
            // earlier one.
            for (int i = 0; i < taskMetaData.getData().size(); i++) {
                taskDataFields.put(taskMetaData.getData().get(i).getKey(), taskMetaData.getData().get(i).getValue());
            }
            // Swapping is on only when is_swap_values is the text "true" in any case; null or any
            // other text leaves it off.
            if (formsMetaData.getForm_settings().get(0).getGeneral().getFollowup().getIs_swap_values() != null &&
                    formsMetaData.getForm_settings().get(0).getGeneral().getFollowup().getIs_swap_values().equalsIgnoreCase("true")) {
                isSwappingRequired = true;
            }
            if (isSwappingRequired) {
                swapFollowUpFieldsList = formsMetaData.getForm_settings().get(0).getGeneral().getFollowup().getSwap_fields();
                // Maps each field's label to its column, with "" for column-less fields. A swap
                // whose "from" label is such a field resolves to an empty value because
                // resolveSwapValue skips empty columns.
                for (int i = 0; i < fieldsList.size(); i++) {
                    if (fieldsList.get(i).getColumn_name() == null) {
                        formStructureDataMap.put(fieldsList.get(i).getLabel_name(), "");
                    } else {
                        formStructureDataMap.put(fieldsList.get(i).getLabel_name(), fieldsList.get(i).getColumn_name());
                    }
                }
                // Holds the "to" labels in the same order as swapFollowUpFieldsList, so one index
                // picks the matching "from" entry. With a single swap entry from "A" to "B", the
                // field labeled "B" reads the task value stored under A's column.
                for (int i = 0; i < swapFollowUpFieldsList.size(); i++) {
                    swapFormList.add(swapFollowUpFieldsList.get(i).getTo());
                }
            }
        } else {
            isSwappingRequired = false;
        }

        // Any exception that escapes the inner try blocks ends the loop here and returns only the
        // objects built so far. A null interface_id, for example, makes equalsIgnoreCase throw and
        // stops output at that field.
        for (int i = 0; i < fieldsList.size(); i++) {
            try {
                String interface_id = fieldsList.get(i).getInterface_id();
                Timber.d("keeepfields label " + fieldsList.get(i).getLabel_name());
                Timber.d("keeepfields label flag " + keepFields.contains(fieldsList.get(i).getLabel_name()));
                // Phone-style interface. A field with no sub_type writes nothing at all; "phone"
                // may add an area-code entry; other sub types write one plain entry.
                if (interface_id.equalsIgnoreCase(FormConstants.interfaceId4Alt)) {
                    try {
                        if (fieldsList.get(i).getSub_type() != null) {
                            if (fieldsList.get(i).getSub_type().equalsIgnoreCase("phone")) {
                                String col_name = fieldsList.get(i).getColumn_name();
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("key", col_name);

                                // The source is chosen in the same order throughout this method:
                                // follow-up data first, then the collection item, then empty text.
                                if (isFollowUpAction) {
                                    jsonObject.put("value", "" + resolveSwapValue(isSwappingRequired, swapFormList, fieldsList.get(i).getLabel_name(), col_name, swapFollowUpFieldsList, formStructureDataMap, keepFields, taskDataFields));
                                } else if (seeLessonsData != null) {
                                    jsonObject.put("value", "" + resolveCollectionValue(fieldsList.get(i), seeLessonsData));
                                } else {
                                    jsonObject.put("value", "");
                                }
                                jsonArray.put(jsonObject);

                                // When the phone field has an area-code sub-field enabled, a
                                // second entry is written under the area-code column. Its value is
                                // resolved from the phone field's label and the area-code column.
                                if (fieldsList.get(i).getSub_fields() != null) {
                                    // An area_code flag that is null or not "true" adds no second
                                    // entry, so only the phone column is written.
                                    if (fieldsList.get(i).getSub_fields().getArea_code() != null) {
                                        if (fieldsList.get(i).getSub_fields().getArea_code().equalsIgnoreCase("true")) {
                                            String area_code_col_name = fieldsList.get(i).getSub_fields().getArea_code_column();
                                            JSONObject jsonObjectAreaCode = new JSONObject();
                                            jsonObjectAreaCode.put("key", area_code_col_name);

                                            if (isFollowUpAction) {
                                                jsonObjectAreaCode.put("value", "" + resolveSwapValue(isSwappingRequired, swapFormList, fieldsList.get(i).getLabel_name(), area_code_col_name, swapFollowUpFieldsList, formStructureDataMap, keepFields, taskDataFields));
                                            } else if (seeLessonsData != null) {
                                                jsonObjectAreaCode.put("value", "" + resolveCollectionValue(fieldsList.get(i), seeLessonsData));
                                            } else {
                                                jsonObjectAreaCode.put("value", "");
                                            }
                                            jsonArray.put(jsonObjectAreaCode);

                                        }
                                    }
                                }


                            } else {
                                // Non-phone sub types of this interface store a single value under
                                // the field's own column.
                                String col_name = fieldsList.get(i).getColumn_name();
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("key", col_name);
                                if (isFollowUpAction) {
                                    jsonObject.put("value", "" + resolveSwapValue(isSwappingRequired, swapFormList, fieldsList.get(i).getLabel_name(), col_name, swapFollowUpFieldsList, formStructureDataMap, keepFields, taskDataFields));
                                } else if (seeLessonsData != null) {
                                    jsonObject.put("value", "" + resolveCollectionValue(fieldsList.get(i), seeLessonsData));
                                } else {
                                    jsonObject.put("value", "");
                                }
                                jsonArray.put(jsonObject);

                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (interface_id.equalsIgnoreCase(FormConstants.interfaceId42)) {
                    try {
                        if (fieldsList.get(i).getSub_type() != null) {
                            // Each enabled part writes under its own sub-column. If sub_fields is
                            // null, the first getter throws and the inner catch skips the whole
                            // field.
                            if (fieldsList.get(i).getSub_type().equalsIgnoreCase("multiple")) {
                                if (fieldsList.get(i).getSub_fields().getFirst() != null) {
                                    // Only the exact text "true" (any case) enables a part; null
                                    // is checked first so equalsIgnoreCase is never called on it.
                                    if (fieldsList.get(i).getSub_fields().getFirst().equalsIgnoreCase("true")) {
                                        String col_name = fieldsList.get(i).getSub_fields().getFirst_column();
                                        JSONObject jsonObject = new JSONObject();
                                        jsonObject.put("key", col_name);
                                        if (isFollowUpAction) {
                                            jsonObject.put("value", "" + resolveSwapValue(isSwappingRequired, swapFormList, fieldsList.get(i).getLabel_name(), col_name, swapFollowUpFieldsList, formStructureDataMap, keepFields, taskDataFields));
                                        } else {
                                            jsonObject.put("value", "");
                                        }
                                        jsonArray.put(jsonObject);
                                    }
                                }

                                // The middle part's column comes from getMidle_column, spelled as
                                // the model defines it.
                                if (fieldsList.get(i).getSub_fields().getMiddle() != null) {
                                    if (fieldsList.get(i).getSub_fields().getMiddle().equalsIgnoreCase("true")) {
                                        String col_name = fieldsList.get(i).getSub_fields().getMidle_column();
                                        JSONObject jsonObject = new JSONObject();
                                        jsonObject.put("key", col_name);
                                        if (isFollowUpAction) {
                                            jsonObject.put("value", "" + resolveSwapValue(isSwappingRequired, swapFormList, fieldsList.get(i).getLabel_name(), col_name, swapFollowUpFieldsList, formStructureDataMap, keepFields, taskDataFields));
                                        } else {
                                            jsonObject.put("value", "");
                                        }
                                        jsonArray.put(jsonObject);
                                    }
                                }

                                if (fieldsList.get(i).getSub_fields().getLast() != null) {
                                    if (fieldsList.get(i).getSub_fields().getLast().equalsIgnoreCase("true")) {
                                        String col_name = fieldsList.get(i).getSub_fields().getLast_column();
                                        JSONObject jsonObject = new JSONObject();
                                        jsonObject.put("key", col_name);
                                        if (isFollowUpAction) {
                                            jsonObject.put("value", "" + resolveSwapValue(isSwappingRequired, swapFormList, fieldsList.get(i).getLabel_name(), col_name, swapFollowUpFieldsList, formStructureDataMap, keepFields, taskDataFields));
                                        } else {
                                            jsonObject.put("value", "");
                                        }
                                        jsonArray.put(jsonObject);
                                    }
                                }
                            } else {
                                // Single-value sub types of this interface behave like a plain
                                // field, including the collection lookup.
                                String col_name = fieldsList.get(i).getColumn_name();
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("key", col_name);
                                if (isFollowUpAction) {
                                    jsonObject.put("value", "" + resolveSwapValue(isSwappingRequired, swapFormList, fieldsList.get(i).getLabel_name(), col_name, swapFollowUpFieldsList, formStructureDataMap, keepFields, taskDataFields));
                                } else if (seeLessonsData != null) {
                                    jsonObject.put("value", "" + resolveCollectionValue(fieldsList.get(i), seeLessonsData));
                                } else {
                                    jsonObject.put("value", "");
                                }
                                jsonArray.put(jsonObject);
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (interface_id.equalsIgnoreCase(FormConstants.interfaceId43)) {
                    try {
                        if (fieldsList.get(i).getSub_type() != null) {
                            if (fieldsList.get(i).getSub_type().equalsIgnoreCase("multiple")) {
                                // As with the other composite interface, a null sub_fields throws
                                // here and the field contributes nothing.
                                if (fieldsList.get(i).getSub_fields().getAddress1() != null) {
                                    if (fieldsList.get(i).getSub_fields().getAddress1().equalsIgnoreCase("true")) {
                                        String col_name = fieldsList.get(i).getSub_fields().getAddress1_column();
                                        JSONObject jsonObject = new JSONObject();
                                        jsonObject.put("key", col_name);
                                        if (isFollowUpAction) {
                                            jsonObject.put("value", "" + resolveSwapValue(isSwappingRequired, swapFormList, fieldsList.get(i).getLabel_name(), col_name, swapFollowUpFieldsList, formStructureDataMap, keepFields, taskDataFields));
                                        } else {
                                            jsonObject.put("value", "");
                                        }
                                        jsonArray.put(jsonObject);
                                    }
                                }

                                if (fieldsList.get(i).getSub_fields().getAddress2() != null) {
                                    if (fieldsList.get(i).getSub_fields().getAddress2().equalsIgnoreCase("true")) {
                                        String col_name = fieldsList.get(i).getSub_fields().getAddress2_column();
                                        JSONObject jsonObject = new JSONObject();
                                        jsonObject.put("key", col_name);
                                        if (isFollowUpAction) {
                                            jsonObject.put("value", "" + resolveSwapValue(isSwappingRequired, swapFormList, fieldsList.get(i).getLabel_name(), col_name, swapFollowUpFieldsList, formStructureDataMap, keepFields, taskDataFields));
                                        } else {
                                            jsonObject.put("value", "");
                                        }
                                        jsonArray.put(jsonObject);
                                    }
                                }

                                if (fieldsList.get(i).getSub_fields().getCity() != null) {
                                    if (fieldsList.get(i).getSub_fields().getCity().equalsIgnoreCase("true")) {
                                        String col_name = fieldsList.get(i).getSub_fields().getCity_column();
                                        JSONObject jsonObject = new JSONObject();
                                        jsonObject.put("key", col_name);
                                        if (isFollowUpAction) {
                                            jsonObject.put("value", "" + resolveSwapValue(isSwappingRequired, swapFormList, fieldsList.get(i).getLabel_name(), col_name, swapFollowUpFieldsList, formStructureDataMap, keepFields, taskDataFields));
                                        } else {
                                            jsonObject.put("value", "");
                                        }
                                        jsonArray.put(jsonObject);
                                    }
                                }

                                if (fieldsList.get(i).getSub_fields().getState() != null) {
                                    if (fieldsList.get(i).getSub_fields().getState().equalsIgnoreCase("true")) {
                                        String col_name = fieldsList.get(i).getSub_fields().getState_column();
                                        JSONObject jsonObject = new JSONObject();
                                        jsonObject.put("key", col_name);
                                        if (isFollowUpAction) {
                                            jsonObject.put("value", "" + resolveSwapValue(isSwappingRequired, swapFormList, fieldsList.get(i).getLabel_name(), col_name, swapFollowUpFieldsList, formStructureDataMap, keepFields, taskDataFields));
                                        } else {
                                            jsonObject.put("value", "");
                                        }
                                        jsonArray.put(jsonObject);
                                    }
                                }

                                if (fieldsList.get(i).getSub_fields().getPincode() != null) {
                                    if (fieldsList.get(i).getSub_fields().getPincode().equalsIgnoreCase("true")) {
                                        String col_name = fieldsList.get(i).getSub_fields().getPincode_column();
                                        JSONObject jsonObject = new JSONObject();
                                        jsonObject.put("key", col_name);
                                        if (isFollowUpAction) {
                                            jsonObject.put("value", "" + resolveSwapValue(isSwappingRequired, swapFormList, fieldsList.get(i).getLabel_name(), col_name, swapFollowUpFieldsList, formStructureDataMap, keepFields, taskDataFields));
                                        } else {
                                            jsonObject.put("value", "");
                                        }
                                        jsonArray.put(jsonObject);
                                    }
                                }

                                if (fieldsList.get(i).getSub_fields().getCountry() != null) {
                                    if (fieldsList.get(i).getSub_fields().getCountry().equalsIgnoreCase("true")) {
                                        String col_name = fieldsList.get(i).getSub_fields().getCountry_column();
                                        JSONObject jsonObject = new JSONObject();
                                        jsonObject.put("key", col_name);
                                        if (isFollowUpAction) {
                                            jsonObject.put("value", "" + resolveSwapValue(isSwappingRequired, swapFormList, fieldsList.get(i).getLabel_name(), col_name, swapFollowUpFieldsList, formStructureDataMap, keepFields, taskDataFields));
                                        } else {
                                            jsonObject.put("value", "");
                                        }
                                        jsonArray.put(jsonObject);
                                    }
                                }
                            } else {
                                // Non-multiple sub types write a single entry under the field's
                                // own column.
                                String col_name = fieldsList.get(i).getColumn_name();
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("key", col_name);
                                if (isFollowUpAction) {
                                    jsonObject.put("value", "" + resolveSwapValue(isSwappingRequired, swapFormList, fieldsList.get(i).getLabel_name(), col_name, swapFollowUpFieldsList, formStructureDataMap, keepFields, taskDataFields));
                                } else if (seeLessonsData != null) {
                                    jsonObject.put("value", "" + resolveCollectionValue(fieldsList.get(i), seeLessonsData));
                                } else {
                                    jsonObject.put("value", "");
                                }
                                jsonArray.put(jsonObject);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Every other interface writes one entry, but only when the field has a column
                    // name; column-less fields add nothing to the array.
                    try {
                        if (fieldsList.get(i).getColumn_name() != null) {
                            JSONObject jsonObject = new JSONObject();
                            String col_name = fieldsList.get(i).getColumn_name();
                            jsonObject.put("key", col_name);
                            // Starts empty so that a field that is neither in follow-up mode nor
                            // backed by a collection is still sent, with "" as its value.
                            String value = "";

                            if (isFollowUpAction) {
                                value = value + "" + resolveSwapValue(isSwappingRequired, swapFormList, fieldsList.get(i).getLabel_name(), col_name, swapFollowUpFieldsList, formStructureDataMap, keepFields, taskDataFields);
                            } else if (seeLessonsData != null) {
                                value = "" + resolveCollectionValue(fieldsList.get(i), seeLessonsData);
                            }

                            jsonObject.put("value", "" + value);
                            jsonArray.put(jsonObject);

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Returning here means fields after the failing one are left out of the task data.
                return jsonArray;
            }
        }
        return jsonArray;
    }

    /**
     * Queues a delete of the task for the sync service. The task's unq_id serves as both action id
     * and task id, and the timestamp records when it was queued; failures are only printed, so
     * removeTask continues either way.
     */
    private void enqueueSyncAction(String taskUnqId) {
        try {
            SyncQueueManager syncQueueManager = new SyncQueueManager();
            // SYNC_ACTION_DELETE_TASK tells the sync service which action to replay for this
            // entry.
            syncQueueManager.setAction_name(AppConstants.SYNC_ACTION_DELETE_TASK);
            syncQueueManager.setAction_unq_id("" + taskUnqId);
            syncQueueManager.setTask_unq_id("" + taskUnqId);
            // Milliseconds from DateUtils, which the queue stores with the entry.
            long timeStamp = DateUtils.currentTimeMillis();
            syncQueueManager.setTimestamp(timeStamp);
            dataManager.insertSyncQueue(syncQueueManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one row per completed-list task. Each row gets form name and colours, workflow move
     * labels and availability, delete permission, an optional task id, retrieve visibility, a date
     * header, priority columns, phone and address text, and queue, position and distance data.
     * Each section has its own try, so a failure in one still lets the later sections fill the
     * row.
     */
    private ArrayList<RoutePlanListAdapterModel> buildCompletedModels(ArrayList<TaskMetaData> taskPlanData) {
        String phone_value;
        ArrayList<RoutePlanListAdapterModel> modelList = new ArrayList<>();
        RealmList<FormsFieldsPriority> priority_fields = null;
        FormsMetaData formsMetaData = null;
        WorkFlow workFlowData = null;
        // All three lookups are reset for every task, so a failed lookup leaves null rather than
        // the previous task's form or workflow.
        for (int i = 0; i < taskPlanData.size(); i++) {
            priority_fields = null;
            formsMetaData = null;
            workFlowData = null;

            try {
                // Priority fields and form metadata are looked up by the task's form id, the
                // workflow by the task's state as text.
                priority_fields = dataManager.getFormsFieldsPriority(taskPlanData.get(i).getForm_id());
                formsMetaData = dataManager.getFormsMetaData(taskPlanData.get(i).getForm_id());
                workFlowData = dataManager.getWorkFlow("" + taskPlanData.get(i).getState());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Reset before reading, so a form without the setting or a failed read means no task
            // id is shown.
            showTaskId = false;
            try {
                if (formsMetaData.getForm_settings().get(0).getGeneral().getIs_show_task_id() != null) {
                    if (formsMetaData.getForm_settings().get(0).getGeneral().getIs_show_task_id().equalsIgnoreCase("true")) {
                        showTaskId = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A row is appended for every task even if every section below fails, so the result
            // always has one row per input task.
            RoutePlanListAdapterModel item = new RoutePlanListAdapterModel();

            // When formsMetaData is null this throws and the row keeps its default name and
            // colours.
            try {
                item.setFormName(formsMetaData.getForm_name());
                item.setPrimaryColor(formsMetaData.getPrimary_color());
                item.setPrimaryDarkColor(formsMetaData.getPrimary_dark_color());
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                Timber.i("getworkflowdata  " + workFlowData);
                if (workFlowData != null) {

                    // For each move target whose action matches primary, secondary or return, the
                    // row takes that label. The action counts as available only when avail is
                    // "true"; a later matching entry overwrites an earlier one.
                    RealmList<TaskMovementDetails> taskMovementDetails = workFlowData.getTask_movement_to();
                    for (int j = 0; j < taskMovementDetails.size(); j++) {
                        if (taskMovementDetails.get(j).getAction().equalsIgnoreCase(AppConstants.MOVE_ACTION_PRIMARY)) {
                            item.setPrimaryActionLabel(taskMovementDetails.get(j).getLabel());
                            if (taskMovementDetails.get(j).getAvail().equalsIgnoreCase("true")) {
                                item.setPrimaryActionAvailable(true);
                            } else {
                                item.setPrimaryActionAvailable(false);
                            }
                        } else if (taskMovementDetails.get(j).getAction().equalsIgnoreCase(AppConstants.MOVE_ACTION_SECONDARY)) {
                            item.setSecondaryActionLabel(taskMovementDetails.get(j).getLabel());
                            if (taskMovementDetails.get(j).getAvail().equalsIgnoreCase("true")) {
                                item.setSecondaryActionAvailable(true);
                            } else {
                                item.setSecondaryActionAvailable(false);
                            }
                        } else if (taskMovementDetails.get(j).getAction().equalsIgnoreCase(AppConstants.MOVE_ACTION_RETURN)) {
                            item.setReturnActionLabel(taskMovementDetails.get(j).getLabel());
                            if (taskMovementDetails.get(j).getAvail().equalsIgnoreCase("true")) {
                                item.setReturnActionAvailable(true);
                            } else {
                                item.setReturnActionAvailable(false);
                            }
                        }
                    }
                    item.setStateLabel(workFlowData.getLabel());

                    // Delete is offered when the workflow lists a "delete-task" action and the
                    // form's state settings for the workflow's auto_id allow both manual tasks and
                    // deletion. The first matching action ends the search.
                    if (workFlowData.getAction() != null) {
                        RealmList<WorkFLowActions> actions = workFlowData.getAction();
                        for (int k = 0; k < actions.size(); k++) {
                            if (actions.get(k).getAction().equalsIgnoreCase("delete-task")
                                    && isManualTaskAllowed(formsMetaData, workFlowData.getAuto_id())
                                    && isDeleteAllowed(formsMetaData, workFlowData.getAuto_id())) {
                                item.setDeleteAllowed(true);
                                break;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                Timber.d("taskiddd is_show_task_id  " + showTaskId);
                if (showTaskId) {
                    Timber.d("taskiddd id  " + taskPlanData.get(i).getId());
                    // A server id is shown as shortcode_id: form shortcode "ABC" and id 42 give
                    // "ABC_42". A task with id 0 shows "0".
                    if (taskPlanData.get(i).getId() != 0) {
                        item.setTaskId(formsMetaData.getForm_shortcode().concat("_").concat("" + taskPlanData.get(i).getId()));
                    } else {
                        item.setTaskId("0");
                    }
                    // Whether the row is marked manual is only set when task ids are shown;
                    // is_manual is compared as text against "1".
                    if (taskPlanData.get(i).getIs_manual().equalsIgnoreCase("1")) {
                        item.setManualTask("true");
                    } else {
                        item.setManualTask("false");
                    }
                } else {
                    // Hidden task ids are stored as empty text rather than left unset.
                    item.setTaskId("");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // The retrieve button is shown only if the task's state permits retrieval and the
                // task completed within that state's timeout. With no completion time, the flag is
                // left unset.
                if (isRetrieveAllowed(taskPlanData.get(i).getState())) {
                    Date date = new Date();
                    Date completed_time = taskPlanData.get(i).getMark_complete_time();
                    Timber.d("difference  date " + date);
                    Timber.d("difference  completed_time " + completed_time);
                    if (completed_time != null) {
                        // Elapsed milliseconds since completion. With a 30-minute timeout the
                        // limit is 1,800,000 ms, so a task completed 20 minutes ago (1,200,000 ms)
                        // shows the button and one completed 40 minutes ago does not.
                        long difference = date.getTime() - completed_time.getTime();
                        Timber.d("difference  " + difference);
                        int task_retrieval_count = getTaskRetrieveTimeout(taskPlanData.get(i).getState());
                        Timber.d("difference  task_retrieval_count " + task_retrieval_count);
                        long retrieval_time_ms = TimeUnit.MINUTES.toMillis(task_retrieval_count);
                        Timber.d("difference  retrieval_time_ms " + retrieval_time_ms);
                        if (difference <= retrieval_time_ms) {
                            item.setRetrieveVisible("true");
                            Timber.d("difference  if visible ");
                        } else {
                            item.setRetrieveVisible("false");
                            Timber.d("difference  else not visible ");
                        }
                    }
                } else {
                    item.setRetrieveVisible("false");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                Date task_assign_time = taskPlanData.get(i).getAssign_date();
                try {
                    // For stage 5 the header and time use the finish time instead of the assign
                    // date.
                    if (taskPlanData.get(i).getStage() == 5) {
                        task_assign_time = taskPlanData.get(i).getFinish_time();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String date = DateUtils.formatDate(task_assign_time);
                String current_date = DateUtils.getCurrentDateLabel();
                String prev_date = DateUtils.getYesterdayLabel();
                String tomorrow_date = DateUtils.getDateAfterDays(1);
                Timber.d("prepareModelData  date " + date + "  current_date  " + current_date);
                // The formatted date is compared, ignoring case and outer spaces, against the
                // labels for today, yesterday and tomorrow. A match shows the localized resource
                // text, otherwise the date text itself becomes the header.
                if (date.trim().equalsIgnoreCase(current_date.trim())) {
                    item.setStickyHeader("" + context.getResources().getString(R.string.sticky_header_for_today_task));
                } else if (date.trim().equalsIgnoreCase(prev_date.trim())) {
                    item.setStickyHeader("" + context.getResources().getString(R.string.sticky_header_for_yesterday_task));
                } else if (date.trim().equalsIgnoreCase(tomorrow_date.trim())) {
                    item.setStickyHeader("" + context.getResources().getString(R.string.sticky_header_for_tomorrow_task));
                } else {
                    item.setStickyHeader(date);
                }
                item.setAssignTime(DateUtils.formatTime(task_assign_time));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // The first two priority columns fill the first and second values; a null stored
                // value becomes "". If priority_fields is null this throws and the whole column
                // section is skipped.
                if (priority_fields.size() != 0) {
                    String col1 = dataManager.getTaskDataValue(priority_fields.get(0).getCol(), taskPlanData.get(i).getUnq_id());
                    if (col1 == null) {
                        item.setFirstColumnValue("");
                    } else {
                        item.setFirstColumnValue(col1);
                    }
                }
                if (priority_fields.size() > 1) {
                    String col2 = dataManager.getTaskDataValue(priority_fields.get(1).getCol(), taskPlanData.get(i).getUnq_id());
                    if (col2 == null) {
                        item.setSecondColumnValue("");
                    } else {
                        item.setSecondColumnValue(col2);
                    }
                }
                // The third and later priority columns are joined with an enlarged bullet. Empty
                // or null values are skipped, so no bullet is left between them.
                if (priority_fields.size() > 2) {
                    String col_values = "";
                    String suffix_bullet = FormMediaCounts.enlargeText(" \u2022 ");
                    for (int j = 2; j < priority_fields.size(); j++) {
                        String col = priority_fields.get(j).getCol();
                        String value = dataManager.getTaskDataValue(col, taskPlanData.get(i).getUnq_id());
                        if (value != null && !value.isEmpty()) {
                            col_values = col_values.concat(value).concat(suffix_bullet);
                        }
                    }
                    if (col_values != null && !col_values.isEmpty()) {
                        try {
                            String suffixBullet = " \u2022 ";
                            // Trimming the final separator depends on the enlarged bullet still
                            // containing the plain " • " text. If lastIndexOf finds nothing,
                            // substring throws, the catch keeps the untrimmed text, and it is
                            // still stored.
                            col_values = col_values.substring(0, col_values.lastIndexOf(suffixBullet));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    item.setOtherColumnValues(col_values);
                }

                Timber.d("Priortiy list col1 " + item.getFirstColumnValue());
                Timber.d("Priortiy list col2 " + item.getSecondColumnValue());
                Timber.d("Priortiy list col3  " + item.getOtherColumnValues());
                // If all three column values are empty, the row falls back to the default label
                // followed by the task id, for example the label plus "17", so a row never shows
                // blank columns.
                if (item.getFirstColumnValue().length() == 0 && item.getSecondColumnValue().length() == 0 && item.getOtherColumnValues().length() == 0) {
                    item.setFirstColumnValue(context.getResources().getString(R.string.default_label) + taskPlanData.get(i).getId());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            // Without form metadata, empty lists are used so the phone and address loops below
            // simply write empty text.
            RealmList<RealmString> address_fields = formsMetaData != null ? formsMetaData.getAddress_fields() : new RealmList<RealmString>();
            RealmList<RealmString> phone_fields = formsMetaData != null ? formsMetaData.getPhone_fields() : new RealmList<RealmString>();

            try {
                // Task data is turned into a column-to-value map once per task, so each phone and
                // address lookup below is a map read.
                HashMap<String, String> taskDataMap = toTaskDataMap(taskPlanData.get(i).getData());
                if (phone_fields.size() > 0) {
                    phone_value = "";
                    for (int j = 0; j < phone_fields.size(); j++) {
                        // Phone column values are joined with no separator, in the form's
                        // phone_fields order; columns with no stored value are skipped.
                        String phone_col = "" + phone_fields.get(j).getValue();
                        Timber.d("phone_col  " + phone_col);
                        String temp = taskDataMap.get(phone_col);
                        Timber.d("phone_col  value " + temp);
                        if (temp != null) {
                            phone_value = phone_value.concat("").concat(temp);
                        }
                        Timber.d("phone_col  phone_value " + phone_value);
                    }
                    item.setPhoneValue(phone_value);
                } else {
                    phone_value = "";
                }
                item.setPhoneValue(phone_value);
                String addressValues = "";
                // Each address part is prefixed with a space, so parts "12 Main St" and
                // "Springfield" give " 12 Main St Springfield", with a leading space.
                if (address_fields.size() > 0) {
                    for (int j = 0; j < address_fields.size(); j++) {
                        String address_col = "" + address_fields.get(j).getValue();
                        Timber.d("phone_col address_col " + address_col);
                        String temp = taskDataMap.get(address_col);
                        Timber.d("phone_col address_col value  " + temp);
                        if (temp != null) {
                            addressValues = addressValues.concat(" ").concat(temp);
                        }
                        Timber.d("phone_col  address_col address_value  " + addressValues);
                    }
                    item.setAddressValue(addressValues);
                }
                item.setAddressValue(addressValues);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                item.setStage(taskPlanData.get(i).getStage());
                item.setIsManual(taskPlanData.get(i).getIs_manual());
                item.setQueue(taskPlanData.get(i).getQueue());
                item.setUnqId(taskPlanData.get(i).getUnq_id());
                item.setCompletedStages(taskPlanData.get(i).getCompleted_stages());
                item.setLatLong(taskPlanData.get(i).getLat_long());
                item.setDistance(taskPlanData.get(i).getDistance());
                // Travel time comes from the stored distance and the average-speed preference; see
                // formatTravelTime.
                item.setTravelTime(formatTravelTime(taskPlanData.get(i).getDistance()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            modelList.add(item);

        }
        return modelList;
    }

    /**
     * Builds one row per pending task, like buildCompletedModels but with literal English date
     * headers, a priority number and a has-address mark, and with no task id or retrieve logic.
     * When callthis is true it also geocodes missing coordinates and, for the "aerial" setting,
     * fills distances. Both steps block until their callbacks finish, so that path must run off
     * the main thread.
     */
    private ArrayList<RoutePlanListAdapterModel> buildPendingModels(ArrayList<TaskMetaData> taskPlanData, boolean callthis) {

        ArrayList<RoutePlanListAdapterModel> modelList = new ArrayList<>();
        RealmList<FormsFieldsPriority> priority_fields = null;
        FormsMetaData formsMetaData = null;
        WorkFlow workFlowData = null;
        // Each task gets fresh lookups; a failed lookup leaves null and only the sections that
        // need that value are skipped.
        for (int i = 0; i < taskPlanData.size(); i++) {
            priority_fields = null;
            formsMetaData = null;
            workFlowData = null;
            try {
                priority_fields = dataManager.getFormsFieldsPriority(taskPlanData.get(i).getForm_id());
                formsMetaData = dataManager.getFormsMetaData(taskPlanData.get(i).getForm_id());
                workFlowData = dataManager.getWorkFlow("" + taskPlanData.get(i).getState());
            } catch (Exception e) {
                e.printStackTrace();
            }

            RoutePlanListAdapterModel item = new RoutePlanListAdapterModel();

            try {
                item.setFormName(formsMetaData.getForm_name());
                item.setPrimaryColor(formsMetaData.getPrimary_color());
                item.setPrimaryDarkColor(formsMetaData.getPrimary_dark_color());
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                Timber.i("getworkflowdata  " + workFlowData);
                // Move actions and delete permission follow the same rules as in
                // buildCompletedModels.
                if (workFlowData != null) {

                    RealmList<TaskMovementDetails> taskMovementDetails = workFlowData.getTask_movement_to();
                    for (int j = 0; j < taskMovementDetails.size(); j++) {
                        if (taskMovementDetails.get(j).getAction().equalsIgnoreCase(AppConstants.MOVE_ACTION_PRIMARY)) {
                            item.setPrimaryActionLabel(taskMovementDetails.get(j).getLabel());
                            if (taskMovementDetails.get(j).getAvail().equalsIgnoreCase("true")) {
                                item.setPrimaryActionAvailable(true);
                            } else {
                                item.setPrimaryActionAvailable(false);
                            }
                        } else if (taskMovementDetails.get(j).getAction().equalsIgnoreCase(AppConstants.MOVE_ACTION_SECONDARY)) {
                            item.setSecondaryActionLabel(taskMovementDetails.get(j).getLabel());
                            if (taskMovementDetails.get(j).getAvail().equalsIgnoreCase("true")) {
                                item.setSecondaryActionAvailable(true);
                            } else {
                                item.setSecondaryActionAvailable(false);
                            }
                        } else if (taskMovementDetails.get(j).getAction().equalsIgnoreCase(AppConstants.MOVE_ACTION_RETURN)) {
                            item.setReturnActionLabel(taskMovementDetails.get(j).getLabel());
                            if (taskMovementDetails.get(j).getAvail().equalsIgnoreCase("true")) {
                                item.setReturnActionAvailable(true);
                            } else {
                                item.setReturnActionAvailable(false);
                            }
                        }
                    }
                    item.setStateLabel(workFlowData.getLabel());

                    if (workFlowData.getAction() != null) {
                        RealmList<WorkFLowActions> actions = workFlowData.getAction();
                        for (int k = 0; k < actions.size(); k++) {
                            if (actions.get(k).getAction().equalsIgnoreCase("delete-task")
                                    && isManualTaskAllowed(formsMetaData, workFlowData.getAuto_id())
                                    && isDeleteAllowed(formsMetaData, workFlowData.getAuto_id())) {
                                item.setDeleteAllowed(true);
                                break;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                Date task_assign_time = taskPlanData.get(i).getAssign_date();
                try {
                    if (taskPlanData.get(i).getStage() == 5) {
                        task_assign_time = taskPlanData.get(i).getFinish_time();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String date = DateUtils.formatDate(task_assign_time);
                String current_date = DateUtils.getCurrentDateLabel();
                String prev_date = DateUtils.getYesterdayLabel();
                String tomorrow_date = DateUtils.getDateAfterDays(1);
                Timber.d("prepareModelData  date " + date + "  current_date  " + current_date);
                // Unlike the completed list, these headers are fixed English text rather than
                // resource strings.
                if (date.trim().equalsIgnoreCase(current_date.trim())) {
                    item.setStickyHeader("Today");
                } else if (date.trim().equalsIgnoreCase(prev_date.trim())) {
                    item.setStickyHeader("Yesterday");
                } else if (date.trim().equalsIgnoreCase(tomorrow_date.trim())) {
                    item.setStickyHeader("Tomorrow");
                } else {
                    item.setStickyHeader(date);
                }
                item.setAssignTime(DateUtils.formatTime(task_assign_time));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // A null priority_fields throws here and skips the whole column section, including
                // the default-label fallback.
                if (priority_fields.size() != 0) {
                    String col1 = dataManager.getTaskDataValue(priority_fields.get(0).getCol(), taskPlanData.get(i).getUnq_id());
                    if (col1 == null) {
                        item.setFirstColumnValue("");
                    } else {
                        item.setFirstColumnValue(col1);
                    }
                }
                if (priority_fields.size() > 1) {
                    String col2 = dataManager.getTaskDataValue(priority_fields.get(1).getCol(), taskPlanData.get(i).getUnq_id());
                    if (col2 == null) {
                        item.setSecondColumnValue("");
                    } else {
                        item.setSecondColumnValue(col2);
                    }
                }
                if (priority_fields.size() > 2) {
                    String col_values = "";
                    String suffix_bullet = FormMediaCounts.enlargeText(" \u2022 ");
                    for (int j = 2; j < priority_fields.size(); j++) {
                        String col = priority_fields.get(j).getCol();
                        String value = dataManager.getTaskDataValue(col, taskPlanData.get(i).getUnq_id());
                        if (value != null && !value.isEmpty()) {
                            col_values = col_values.concat(value).concat(suffix_bullet);
                        }
                    }
                    // Here the separator trim sits in its own try, so a failed trim still leaves
                    // the joined text to be stored below.
                    try {
                        if (col_values != null && !col_values.isEmpty()) {
                            String suffixBullet = " \u2022 ";
                            col_values = col_values.substring(0, col_values.lastIndexOf(suffixBullet));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    item.setOtherColumnValues(col_values);
                }

                Timber.d("Priortiy list col1 " + item.getFirstColumnValue());
                Timber.d("Priortiy list col2 " + item.getSecondColumnValue());
                Timber.d("Priortiy list col3  " + item.getOtherColumnValues());
                // Same fallback as the completed list: default label plus task id when every
                // column is empty.
                if (item.getFirstColumnValue().length() == 0 && item.getSecondColumnValue().length() == 0 && item.getOtherColumnValues().length() == 0) {
                    item.setFirstColumnValue(context.getResources().getString(R.string.default_label) + taskPlanData.get(i).getId());
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // A task's priority is its position in priorityTaskIds plus one: the third id in
                // the list gives priority 3. Tasks not in the list keep the model's default, and a
                // null list throws into the catch.
                if (priorityTaskIds.contains(taskPlanData.get(i).getUnq_id())) {
                    int taskPriority = priorityTaskIds.indexOf(taskPlanData.get(i).getUnq_id());
                    Timber.d("taskPriority index " + taskPriority);
                    item.setTaskPriority(taskPriority + 1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            RealmList<RealmString> address_fields = formsMetaData != null ? formsMetaData.getAddress_fields() : new RealmList<RealmString>();
            RealmList<RealmString> phone_fields = formsMetaData != null ? formsMetaData.getPhone_fields() : new RealmList<RealmString>();
            String phone_value;
            try {
                // Phone and address text are built as in buildCompletedModels.
                HashMap<String, String> taskDataMap = toTaskDataMap(taskPlanData.get(i).getData());
                if (phone_fields.size() > 0) {
                    phone_value = "";
                    for (int j = 0; j < phone_fields.size(); j++) {
                        String phone_col = "" + phone_fields.get(j).getValue();
                        Timber.d("phone_col  " + phone_col);
                        String temp = taskDataMap.get(phone_col);
                        Timber.d("phone_col  value " + temp);
                        if (temp != null) {
                            phone_value = phone_value.concat("").concat(temp);
                        }
                        Timber.d("phone_col  phone_value " + phone_value);
                    }
                    item.setPhoneValue(phone_value);
                } else {
                    phone_value = "";
                }
                item.setPhoneValue(phone_value);
                String addressValues = "";
                if (address_fields.size() > 0) {
                    for (int j = 0; j < address_fields.size(); j++) {
                        String address_col = "" + address_fields.get(j).getValue();
                        Timber.d("phone_col address_col " + address_col);
                        String temp = taskDataMap.get(address_col);
                        Timber.d("phone_col address_col value  " + temp);
                        if (temp != null) {
                            addressValues = addressValues.concat(" ").concat(temp);
                        }
                        Timber.d("phone_col  address_col address_value  " + addressValues);
                    }
                    item.setAddressValue(addressValues);
                    addressValues.trim().length();
                    // has-address is set to 1 whenever the form defines address fields, even when
                    // every address value turned out empty.
                    item.setHasAddress(1);
                }
                item.setAddressValue(addressValues);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Distance is copied from the stored task, so rows keep the last saved value until
                // fetchLocationDistances recomputes it.
                item.setStage(taskPlanData.get(i).getStage());
                item.setIsManual(taskPlanData.get(i).getIs_manual());
                item.setDistance(taskPlanData.get(i).getDistance());
                item.setQueue(taskPlanData.get(i).getQueue());
                item.setUnqId(taskPlanData.get(i).getUnq_id());
                item.setCompletedStages(taskPlanData.get(i).getCompleted_stages());
                item.setLatLong(taskPlanData.get(i).getLat_long());
                item.setTravelTime(formatTravelTime(taskPlanData.get(i).getDistance()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            modelList.add(item);

        }
        if (callthis) {
            try {
                // Geocoding runs first so that rows without coordinates get them before distances
                // are measured from them.
                fetchCoordinatesForAddresses(modelList);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Only the "aerial" setting computes distances here. Any other value, or a failing
                // read, leaves the stored distances as they are.
                String distance_cal = dataManager.getUserSettings().getDistance_calculation();
                Timber.d("distance_cal  " + distance_cal);
                if (distance_cal.equalsIgnoreCase("aerial")) {
                    fetchLocationDistances(modelList);
                } else if (distance_cal.equalsIgnoreCase("google_api")) {
                    // distances for google_api are not calculated here
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return modelList;
    }

    /**
     * Saves a computed distance against the task's unq_id and returns the store's result; any
     * exception gives false.
     */
    private boolean updateDistance(double distance, String unq_id) {
        try {
            return dataManager.updateTaskDistance(unq_id, distance);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns the collection value for a form column, but only when the column names the same
     * collection as the item and is used for populating. Otherwise, or on any exception, it
     * returns "".
     */
    private String resolveCollectionValue(FormsStructureData column, BeatPlanItem seeLessonsData) {
        String colection_data = "";
        try {
            // The item's collection values are keyed by collection item name, which is what
            // getColection_item returns for the column.
            HashMap<String, String> collectionValues = seeLessonsData.getCollectionValues();
            Timber.d("bindCollection collectionValues  " + collectionValues);
            if (column.getColection() != null && column.getColection().equalsIgnoreCase(seeLessonsData.getCollectionName())) {
                // A column whose collection_used_for is anything but FormConstants.populateKey
                // gets no value, even if the collection matches.
                if (column.getCollection_used_for() != null && column.getCollection_used_for().equalsIgnoreCase(FormConstants.populateKey)) {
                    Timber.d("bindCollection  " + "");
                    colection_data = collectionValues.get(column.getColection_item());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return colection_data;
    }

    /**
     * Fills row distances from one device fix. It creates a GeoLocationTracker, starts it once
     * through onRefresh, and spins until the callback has counted every row. The callback forces
     * processedCount to the list size when there is no location or it fails, which is what lets
     * the loop end in those cases.
     */
    private void fetchLocationDistances(ArrayList<RoutePlanListAdapterModel> modelList) {
        try {
            Timber.d("getCurrentLocation modelList    " + modelList.size());
            // Counter, flag and position are reset before the tracker starts, since
            // fetchCoordinatesForAddresses used the same fields just before.
            processedCount = 0;
            isProcessing = false;
            currentLocation = "";
            GeoLocationTracker geoLocationTracker = new GeoLocationTracker(context, new LocationCallback() {
                @Override
                public void onLocationResult(LocationTrackingRequest location) {
                    try {
                        if (location != null) {
                            Timber.d("getCurrentLocation default log getLocation lat  " + location.getLatitude() + " longitude  " + location.getLongitude() +
                                    " speed  " + location.getSpeed() + " addresss  " + location.getAddress());
                            try {
                                // The fix is stored as "lat,lng" text, the same format
                                // calculateAerialDistance splits.
                                currentLocation = "" + location.getLatitude() + "," + location.getLongitude();
                                String previous_location = prefsDataManager.getPreviousLocation();
                                Timber.d("getCurrentLocation previous_location   " + previous_location);
                                // No previous location is stored as empty text; in that case every
                                // row is recomputed.
                                if (previous_location.length() != 0) {
                                    double distance = calculateAerialDistance(currentLocation, previous_location);
                                    // The movement since the previous fix is scaled by 100 before
                                    // the 500 threshold, so it triggers when the raw distance is
                                    // above 5. Moving 6 gives 600 and every row is recomputed;
                                    // moving 3 gives 300 and only rows without a distance are
                                    // filled.
                                    distance = 100 * distance;
                                    Timber.d("getCurrentLocation previous_location distance   " + distance);
                                    if (distance > 500) {
                                        calculateDistancesForAll(currentLocation, modelList);
                                    } else {
                                        // Only rows whose distance is exactly 0 are recomputed,
                                        // but every row is counted so the waiting loop can finish.
                                        for (int i = 0; i < modelList.size(); i++) {
                                            if (modelList.get(i).getDistance() == 0) {
                                                double temp = calculateAerialDistance(currentLocation, modelList.get(i).getLatLong());
                                                modelList.get(i).setDistance(temp);
                                                modelList.get(i).setTravelTime(formatTravelTime(temp));
                                                distanceCalculated = true;
                                                // Each newly computed distance is also written to
                                                // the store, so the next load reads it from the
                                                // task.
                                                updateDistance(temp, modelList.get(i).getUnqId());
                                            }
                                            processedCount++;
                                        }
                                        // Saves this fix as the reference for the next movement
                                        // check; calculateDistancesForAll does the same on its
                                        // path.
                                        prefsDataManager.setPreviousLocation("" + currentLocation);
                                    }

                                } else {
                                    Timber.d("getCurrentLocation previous_location else  " + previous_location);
                                    calculateDistancesForAll(currentLocation, modelList);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                // Any failure counts the list as done so the waiting loop below
                                // ends rather than spinning on.
                                processedCount = modelList.size();
                            }
                        } else {
                            processedCount = modelList.size();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        processedCount = modelList.size();
                    }
                }
            });

            // waits until the location callback has processed every item
            while (processedCount <= modelList.size() - 1) {
                // isProcessing is never cleared by this callback, so onRefresh is requested only
                // once per call; the loop then just waits for processedCount to reach the list
                // size.
                if (!isProcessing) {
                    isProcessing = true;
                    geoLocationTracker.onRefresh();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            isProcessing = false;
        }

    }

    /**
     * Recomputes the distance from the given "lat,lng" to every row, updates its travel time,
     * saves the distance, and advances processedCount once per row so fetchLocationDistances' loop
     * can finish.
     */
    private void calculateDistancesForAll(String location, ArrayList<RoutePlanListAdapterModel> modelList) {
        try {
            Timber.d("getCurrentLocation getDistanceForAllItems getDistanceForAllItems   " + modelList.size());
            for (int i = 0; i < modelList.size(); i++) {
                // A row with malformed or missing coordinates gets 0.0, because
                // calculateAerialDistance returns 0.0 whenever parsing fails.
                double dis = calculateAerialDistance(location, modelList.get(i).getLatLong());
                Timber.d("getCurrentLocation getDistanceForAllItems dis   " + dis);
                modelList.get(i).setDistance(dis);
                modelList.get(i).setTravelTime(formatTravelTime(dis));
                updateDistance(dis, modelList.get(i).getUnqId());
                Timber.d("getCurrentLocation getDistanceForAllItems dis modelList  " + modelList.get(i).getDistance());
                processedCount++;
            }
            // Stored only after every row succeeded; an exception part-way skips this and leaves
            // the old reference location.
            prefsDataManager.setPreviousLocation("" + location);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts a distance into a duration string using the average-speed preference: minutes =
     * distance / speed × 60. A speed that does not parse as an int makes parseInt throw, and "" is
     * returned.
     */
    private String formatTravelTime(double distance) {
        int averageSpeed = 0;
        String diff = "";
        try {
            averageSpeed = Integer.parseInt(prefsDataManager.getAverageSpeed());
            // The division is in double because distance is a double. With distance 15 and speed
            // 30 this gives 0.5 × 60 = 30.0 minutes.
            double temp = (distance / averageSpeed) * 60.0;
            // longValue truncates toward zero, so 29.9 minutes becomes 29.
            long minutes = new Double(temp).longValue();
            // Whole minutes to milliseconds: 30 minutes gives 30 × 60 × 1000 = 1,800,000 ms, which
            // DateUtils.formatDuration turns into display text.
            long diff_time = minutes * 60L * 1000L;
            diff = DateUtils.formatDuration(diff_time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return diff;
    }

    /**
     * Returns a follow-up field's value from the source task. With swapping on, a field whose
     * label is a swap target takes the value of the swap source's column. Any other field takes
     * its own column's value only if its label is a keep field. Everything else, and any
     * exception, gives "".
     */
    private String resolveSwapValue(boolean isSwappingRequired, ArrayList<String> swapFormList,
                                    String labelName, String columnName, RealmList<SwapFollowUpFields> swapFollowUpFieldsRealmList,
                                    HashMap<String, String> formStructureDataMap, ArrayList<String> keepFields,
                                    HashMap<String, String> taskDataFields) {
        String data_value = "";


        try {
            String swapValues = "";
            if (isSwappingRequired) {
                // The field's label is looked up among the "to" labels; its index picks the swap
                // entry whose "from" label names the source field.
                if (swapFormList.contains(labelName)) {
                    String from = swapFollowUpFieldsRealmList.get(swapFormList.indexOf(labelName)).getFrom();
                    // The source label maps to its column via formStructureDataMap; a missing
                    // entry or a blank column leaves the value "".
                    String swappingColumn = formStructureDataMap.get(from);
                    if (swappingColumn != null && swappingColumn.trim().length() != 0) {
                        swapValues = swapValues + taskDataFields.get(swappingColumn);
                    }
                } else {
                    // A field that is not a swap target still copies its own value when it is a
                    // keep field, the same as with swapping off.
                    if (keepFields.contains(labelName)) {
                        swapValues = swapValues + taskDataFields.get(columnName);
                    }

                }
            } else {
                if (keepFields.contains(labelName)) {
                    swapValues = swapValues + taskDataFields.get(columnName);
                }
            }

            data_value = swapValues;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return data_value;
    }

    /**
     * Fills missing coordinates by geocoding each row's address text, one row at a time. A row
     * with stored coordinates, or with no address, is counted at once. Otherwise a request is sent
     * and the counter only advances when the callback answers, so the loop stays on the same row
     * until the reply arrives.
     */
    private void fetchCoordinatesForAddresses(ArrayList<RoutePlanListAdapterModel> modelList) {
        try {
            // Reset before the loop; fetchLocationDistances reuses these fields right after, so
            // the two must run one after the other.
            processedCount = 0;
            isProcessing = false;
            try {

                // waits until the address callback has processed every item
                while (processedCount <= modelList.size() - 1) {
                    if (!isProcessing) {
                        Timber.d("getLocationCoordinates address_value  count " + processedCount);

                        try {
                            // Marks the row as in flight before any work, so the loop does not
                            // send a second request for the same row while waiting.
                            isProcessing = true;
                            String address_value = modelList.get(processedCount).getAddressValue();
                            Timber.d("getLocationCoordinates address_value  address_value " + address_value);
                            // Null coordinates are turned into "" so the length check below can
                            // treat null and empty alike.
                            if (modelList.get(processedCount).getLatLong() == null) {
                                modelList.get(processedCount).setLatLong("");
                            }
                            if (modelList.get(processedCount).getLatLong().length() == 0) {
                                if (address_value != null) {
                                    if (address_value.length() != 0) {
                                        Timber.d("address_value  " + address_value);
                                        Timber.d("address_value  lat long before  " + modelList.get(processedCount).getLatLong());

                                        try {
                                            // The callback reads processedCount, which still
                                            // points at the row whose request is in flight,
                                            // because only this callback and the skip branches
                                            // advance it.
                                            fetchAddressCoordinates(address_value, new AddressCallback() {
                                                @Override
                                                public void onAddressResult(final String address) {
                                                    try {
                                                        Timber.d("getLocationCoordinates address_value result " + address);
                                                        modelList.get(processedCount).setLatLong("" + address);
                                                        // The geocoded text is saved to the task as well, so
                                                        // later loads do not geocode it again; a failed
                                                        // lookup saves "".
                                                        dataManager.updateTaskLatLong(modelList.get(processedCount).getUnqId(), address);
                                                        Timber.d("getLocationCoordinates address_value  lat long after " + modelList.get(processedCount).getLatLong());
                                                        processedCount++;
                                                        // Clearing the flag after the increment lets the
                                                        // loop move to the next row.
                                                        isProcessing = false;
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            });
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        processedCount++;
                                        isProcessing = false;
                                    }
                                } else {
                                    processedCount++;
                                    isProcessing = false;
                                }
                            } else {
                                processedCount++;
                                isProcessing = false;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // On an exception the counter does not advance, so the loop tries the
                            // same row again.
                            isProcessing = false;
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

    public String getRouteDate() {
        return prefsDataManager.getRouteDate();
    }

    /**
     * Builds a Directions API URL from the rows' coordinate text in list order: the first row is
     * the origin, the last the destination, and rows between them waypoints. An empty list returns
     * "".
     */
    public String buildDirectionsUrl(ArrayList<RoutePlanListAdapterModel> modelList) {
        String url = "";
        if (modelList.size() != 0) {
            // Origin, destination and waypoints are the tasks' lat/long text.
            String origin = modelList.get(0).getLatLong();
            String destination = modelList.get(modelList.size() - 1).getLatLong();
            // The waypoint cap depends on the map plan type: 10 for "basic", 25 otherwise.
            int waypoints_limit = modelList.size() - 1;
            if (dataManager.getUserSettings().getMap_plan_type().equalsIgnoreCase("basic")) {
                if (modelList.size() - 1 > 10) {
                    waypoints_limit = 10;
                }
            } else {
                if (modelList.size() - 1 > 25) {
                    waypoints_limit = 25;
                }
            }
            try {
                String waypoints_url = "";
                if (modelList.size() > 1) {
                    String waypointsPath = "";
                    // Waypoints are rows 1 up to waypoints_limit minus 1. With 5 rows the limit is
                    // 4, so rows 1–3 become waypoints between row 0 and row 4. With 30 rows on a
                    // non-basic plan the limit is 25, so rows 1–24 are used and the destination is
                    // row 29.
                    for (int i = 1; i < waypoints_limit; i++) {
                        waypointsPath += modelList.get(i).getLatLong() + "|";
                    }
                    if (waypointsPath.length() != 0) {
                        // Drops the trailing "|" left by the loop. With one row no waypoints are
                        // added, and origin and destination are the same row.
                        waypoints_url = waypointsPath.substring(0, waypointsPath.length() - 1);
                    }
                }
                String str_origin = "origin=" + origin;
                String str_dest = "destination=" + destination;
                String waypoints = "&waypoints=" + waypoints_url;
                String sensor = "&sensor=false";
                String mode = "&mode=driving";
                String alternative = "&alternatives=true";
                // The API key comes from the user's gmaps_api_id setting; the fixed flags ask for
                // driving mode with alternatives.
                String parameters = str_origin + "&" + str_dest + waypoints + sensor + mode + alternative + "&key=" + dataManager.getUserSettings().getGmaps_api_id();
                url = "https://maps.googleapis.com/maps/api/directions/json?" + parameters;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return url;
    }

    /**
     * Maps each TaskData key to its value. A later duplicate key replaces the earlier value, and a
     * null list throws into the catch and gives an empty map.
     */
    public HashMap<String, String> toTaskDataMap(RealmList<TaskData> taskData) {
        HashMap<String, String> taskDataMap = new HashMap<>();
        try {
            for (int i = 0; i < taskData.size(); i++) {
                taskDataMap.put(taskData.get(i).getKey(), taskData.get(i).getValue());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return taskDataMap;
    }

    public boolean hasPendingData() {
        return dataManager.hasPendingSyncData();
    }

    /**
     * A session counts as present when the store returns a non-null session; any exception counts
     * as no session.
     */
    public boolean hasSession() {
        try {
            return dataManager.getSession() != null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns true when at least one attendance record exists for today's date in the store's date
     * format; any failure gives false.
     */
    public boolean isStrictGeoAttendance() {
        try {
            String currentDate = DateUtils.getCurrentDbDate();
            RealmResults attendanceList = dataManager.getAttendanceByDate(currentDate);
            Timber.d("is_strict_geo_attendance attendanceList " + attendanceList + " current_date " + currentDate);
            if (attendanceList.size() != 0) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The planner map is allowed only when is_planner_map is "1". A null setting or any other
     * value reports false to the view.
     */
    public void updateMapAllowed() {
        try {
            String map_allowed = dataManager.getUserSettings().getIs_planner_map();
            Timber.d("map_allowed 1 " + map_allowed);
            if (map_allowed != null) {
                Timber.d("map_allowed 111 " + map_allowed);
                if (map_allowed.equalsIgnoreCase("1")) {
                    getAttachedView().onMapAllowed(true);
                } else {
                    getAttachedView().onMapAllowed(false);
                }
            } else {
                getAttachedView().onMapAllowed(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finds the first state setting whose state equals the workflow id and returns whether it
     * allows manual tasks ("true" in any case). No matching state gives false. Any exception, such
     * as null form metadata or a null flag, gives true.
     */
    public boolean isManualTaskAllowed(FormsMetaData formsMetaData, String workFlowData) {
        try {
            RealmList<FormStateSettings> formStates = formsMetaData.getForm_settings().get(0).getState();
            for (int j = 0; j < formStates.size(); j++) {
                // The comparison ignores case, and only the first matching state is consulted.
                if (formStates.get(j).getState().equalsIgnoreCase(workFlowData)) {
                    String isStateManualAllowed = formStates.get(j).getIs_allow_manual_task();
                    Timber.d("isManualEntry isStateManualAllowed " + isStateManualAllowed);
                    if (isStateManualAllowed.equalsIgnoreCase("true")) {
                        return true;
                    }
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
        return false;
    }

    /**
     * Checks retrieval for a numeric state code against the form stored in preferences, not the
     * task's own form. If several settings share the code, the last one decides. A non-numeric
     * state string throws, and the method then returns false.
     */
    public boolean isRetrieveAllowed(int statecode) {
        boolean isAllowed = false;
        try {
            RealmList<FormStateSettings> formStates = dataManager.getFormsMetaData(prefsDataManager.getFormId()).getForm_settings().get(0).getState();
            for (int i = 0; i < formStates.size(); i++) {
                String state = formStates.get(i).getState();
                if (state != null && !state.isEmpty()) {
                    // Empty or null state strings are skipped before parsing, so they never match
                    // and never throw.
                    if (Integer.parseInt(state) == statecode) {
                        isAllowed = formStates.get(i).getIs_allow_retrieve_task() != null
                                && formStates.get(i).getIs_allow_retrieve_task().equalsIgnoreCase("true");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return isAllowed;
    }

    /**
     * Returns whether the store has any task for the preference route date; failures give false.
     */
    public boolean hasTodayTasks() {
        try {
            ArrayList<TaskMetaData> taskData = dataManager.getTasksForDate(prefsDataManager.getRouteDate());
            Timber.d("isTodayHasTask  " + taskData.size());
            if (taskData.size() != 0) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Compares the installed build against two stored build numbers and returns true only when
     * getExp_app_build ≤ current < getAbte_app_build. With current 40, expected 35 and abte 45
     * this gives true. Current 30 or current 45 gives false, and any unparsable number gives
     * false.
     */
    public boolean isAppUpdateRequired() {
        try {
            CheckVersionData checkVersionData = dataManager.getCheckVersionData();
            if (checkVersionData != null) {
                String version = DeviceUtils.getAppVersionCode(context);
                int current_version = Integer.parseInt(version);
                int expected_version = Integer.parseInt(checkVersionData.getExp_app_build());
                int abt_version = Integer.parseInt(checkVersionData.getAbte_app_build());
                if (current_version < abt_version) {
                    if (current_version >= expected_version) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Passes the stored attendance lock flag and the caller's source id to the view's GPS check.
     */
    public void showAttendanceStatus(String source_id) {
        try {
            boolean isLcoked = dataManager.isAttendanceLocked();
            getAttachedView().onGpsCheck(isLcoked, source_id);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Tells the view, through openPaymentUrl, which attendance case applies. If attendance is
     * allowed ("1") and geo attendance is "true", it reports "attendance_marked" when today has a
     * record and "attendance_required" otherwise. All other settings report
     * "attendance_not_required".
     */
    public void checkAttendance(String source_id) {
        try {
            // Computed up front even on the paths that do not use it.
            boolean isStrictGeoAttendance = isStrictGeoAttendance();
            String attendanceData = dataManager.getUserSettings().getAttendance_allowed();
            if (attendanceData.equalsIgnoreCase("1")) {
                String is_geo_attendance = dataManager.getIsGeoAttendance();
                Timber.d("is_strict_geo_attendance is_geo_attendance " + is_geo_attendance);
                if (is_geo_attendance.equalsIgnoreCase("true")) {
                    if (isStrictGeoAttendance) {
                        getAttachedView().openPaymentUrl("attendance_marked", source_id);
                    } else {
                        getAttachedView().openPaymentUrl("attendance_required", source_id);
                    }
                } else {
                    getAttachedView().openPaymentUrl("attendance_not_required", source_id);
                }
            } else {
                getAttachedView().openPaymentUrl("attendance_not_required", source_id);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finds the first state setting matching the workflow id. It returns true only if that state's
     * delete flag is "true"; a matching state without it, or no match, gives false. An exception
     * gives true, the same as in isManualTaskAllowed.
     */
    public boolean isDeleteAllowed(FormsMetaData formsMetaData, String workFlowData) {
        try {
            RealmList<FormStateSettings> formStates = formsMetaData.getForm_settings().get(0).getState();
            for (int i = 0; i < formStates.size(); i++) {
                if (formStates.get(i).getState().equalsIgnoreCase(workFlowData)) {
                    if (formStates.get(i).getIs_allow_delete_task() != null) {
                        if (formStates.get(i).getIs_allow_delete_task().equalsIgnoreCase("true")) {
                            return true;
                        }
                    }
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
        return false;
    }

    /**
     * Starts LoadPendingTasksTask on the shared thread-pool executor, so it can run at the same
     * time as another loader; both write the same model fields.
     */
    public void loadPendingTasks() {
        try {
            new LoadPendingTasksTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The flag is stored before the task starts so doInBackground and onPostExecute see the value
     * passed in.
     */
    public void loadCompletedTasks(boolean show_today_completed_tasks) {
        try {
            completedFlag = show_today_completed_tasks;
            new LoadCompletedTasksTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Loads pending and completed rows together through LoadAllTasksTask; refreshIfRequired and
     * the loadData/loadTasks aliases also come here.
     */
    public void loadAllTasks() {
        try {
            new LoadAllTasksTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records a task move that includes a stage. With GPS on, the update waits for a location fix
     * and is stamped "lat,lng". With GPS off it is written at once with "0". A successful write
     * queues a return or update sync entry, and the view refreshes either way, except when a fix
     * arrives as null, which writes nothing.
     */
    public void submitTaskAction(final int task_id, final int state, final String taskUnqId, TaskMetaData taskMetaData, final int stage, final String action) {
        // The time is taken when this method is called, not when the fix arrives, so the stored
        // action time is the moment of the call.
        final Date date = DateUtils.getCurrentDeviceDate();
        boolean isGpsEnabled = LocationUtils2.isGpsEnabledForTag(LocationUtils2.libraryTag, context);
        if (isGpsEnabled) {
            GeoLocationTracker geoLocationTracker = new GeoLocationTracker(context, new LocationCallback() {
                @Override
                public void onLocationResult(LocationTrackingRequest location) {
                    // A null location skips the update, the sync entry and the refresh.
                    if (location != null) {
                        Timber.d("default log getLocation lat  " + location.getLatitude() + " longitude  " + location.getLongitude() +
                                " speed  " + location.getSpeed() + " addresss  " + location.getAddress());
                        try {
                            String latlng = "" + location.getLatitude() + "," + location.getLongitude();
                            // The sync entry is queued only when the store reports that the update
                            // was saved.
                            if (dataManager.updateTaskAction(task_id, latlng, state, taskUnqId, date, stage, action)) {
                                try {
                                    SyncQueueManager syncQueueManager = new SyncQueueManager();
                                    syncQueueManager.setAction_unq_id(taskUnqId);
                                    // A return move is queued as SYNC_ACTION_RETURN_TASK; every
                                    // other action is queued as an update.
                                    if (action.equalsIgnoreCase(AppConstants.MOVE_ACTION_RETURN)) {
                                        syncQueueManager.setAction_name(AppConstants.SYNC_ACTION_RETURN_TASK);
                                    } else {
                                        syncQueueManager.setAction_name(AppConstants.SYNC_ACTION_UPDATE_TASK);
                                    }
                                    long timeStamp = DateUtils.currentTimeMillis();
                                    syncQueueManager.setTimestamp(timeStamp);
                                    syncQueueManager.setTask_unq_id(taskUnqId);
                                    dataManager.insertSyncQueue(syncQueueManager);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                            getAttachedView().refreshTasks();
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            // onResume starts tracking; the result arrives later through the callback above.
            geoLocationTracker.onResume();
        } else {
            try {
                // "0" stands in the coordinate slot when GPS is off.
                String latlng = "0";
                if (dataManager.updateTaskAction(task_id, latlng, state, taskUnqId, date, stage, action)) {
                    try {
                        SyncQueueManager syncQueueManager = new SyncQueueManager();
                        syncQueueManager.setAction_unq_id(taskUnqId);
                        if (action.equalsIgnoreCase(AppConstants.MOVE_ACTION_RETURN)) {
                            syncQueueManager.setAction_name(AppConstants.SYNC_ACTION_RETURN_TASK);
                        } else {
                            syncQueueManager.setAction_name(AppConstants.SYNC_ACTION_UPDATE_TASK);
                        }
                        long timeStamp = DateUtils.currentTimeMillis();
                        syncQueueManager.setTimestamp(timeStamp);
                        syncQueueManager.setTask_unq_id(taskUnqId);
                        dataManager.insertSyncQueue(syncQueueManager);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                getAttachedView().refreshTasks();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Adds the task to the plan with queue position 0 and a null date, unlike addTaskToPlan, which
     * passes the current date-time.
     */
    public void addTaskToPlanSilently(String task_unq_id) {
        try {
            dataManager.addTaskToPlan(task_unq_id, 0, null, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server to hand back a task and stores the returned copy locally. The request body
     * carries form_id, the task id in an array, and state, sent as a string under "data" with a
     * SHA-256 checksum in the signed headers. Results reach the view on the main thread.
     */
    public void retrieveTask(final TaskMetaData taskMetaData) {
        try {
            getAttachedView().showLoading();
            Timber.d("retrieveTaskData");

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("form_id", taskMetaData.getForm_id());
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(taskMetaData.getId());
            // The server id goes in an array even for one task.
            jsonObject.put("task_id", jsonArray);
            jsonObject.put("state", taskMetaData.getState());
            JSONObject dataJsonObject = new JSONObject();
            try {
                // The request JSON is sent as a string inside "data", not as a nested object.
                dataJsonObject.put("data", jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Timber.d("" + dataJsonObject);

            JsonObject jsonObject1 = JsonConverter.toGsonObject(dataJsonObject);
            // The previous subscription goes to Closeables.closeQuietly before the field is
            // replaced with this call's subscription.
            Closeables.closeQuietly(subscription);
            String session_id = dataManager.getSessionId();
            // The checksum covers the exact string sent under "data" with the session id appended.
            // Any change to jsonObject after this line would need the checksum recomputed.
            String checksum = Sha256Utils.sha256Hex(jsonObject.toString() + session_id);
            final Map<String, String> headers = mApiHeaders.getSignedHeaders(checksum);
            // Network work runs on the io scheduler and callbacks on the main thread, so the
            // Observer methods may touch the view directly.
            subscription = apiService.retrieveTask(headers, jsonObject1)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<JsonObject>>() {
                        @Override
                        public void onCompleted() {
                            getAttachedView().hideLoading();
                        }

                        @Override
                        public void onNext(Response<JsonObject> response) {
                            try {
                                // A 204 reply means there is nothing to retrieve; the view shows
                                // the retrieval-not-available message.
                                if (response.code() == 204) {
                                    getAttachedView().hideLoading();
                                    getAttachedView().showError(R.string.task_retrieval_not_available);
                                } else {
                                    try {
                                        JSONObject jsonObject = JsonConverter.toOrgJson(response.body());
                                        // The reply's "data" is an array encoded as a string. Its
                                        // first element supplies the server id, the assign date,
                                        // and another string holding the field array.
                                        JSONArray jsonArray = new JSONArray(jsonObject.getString("data"));
                                        JSONArray actualArrayData = new JSONArray(jsonArray.getJSONObject(0).getString("data"));
                                        JSONObject dataObject = new JSONObject();
                                        dataObject.put("form_id", taskMetaData.getForm_id());
                                        dataObject.put("territory", taskMetaData.getTerritory());
                                        // Server id and assign date come from the reply; form,
                                        // territory, unq_id, state, parent and creator are copied
                                        // from the local task.
                                        dataObject.put("id", jsonArray.getJSONObject(0).getString("id"));
                                        dataObject.put("unq_id", taskMetaData.getUnq_id());
                                        dataObject.put("state", taskMetaData.getState());
                                        // The retrieved copy is stored with stage 2.
                                        dataObject.put("stage", 2);
                                        dataObject.put("parent_id", taskMetaData.getParent_id());
                                        dataObject.put("created_by", taskMetaData.getCreated_by());
                                        dataObject.put("priority", "");
                                        dataObject.put("assign_date", "" + jsonArray.getJSONObject(0).getString("assign_date"));
                                        dataObject.put("is_manual", "" + taskMetaData.getIs_manual());
                                        dataObject.put("data", actualArrayData);
                                        Timber.d("insertRetrieveTask data_object  " + dataObject);
                                        // Stored under the task's existing unq_id, which
                                        // dataObject also carries. The list only refreshes when
                                        // the store reports success.
                                        boolean isSaved = dataManager.insertRetrievedTask(taskMetaData.getUnq_id(), dataObject);
                                        if (isSaved) {
                                            getAttachedView().hideLoading();
                                            getAttachedView().refreshTasks();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        getAttachedView().hideLoading();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Runs after every onNext, whichever branch ran, so the loader is
                            // always hidden once a reply is handled.
                            getAttachedView().hideLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Transport and HTTP errors go to the view's Retrofit error handler
                            // after the loader is hidden.
                            getAttachedView().hideLoading();
                            getAttachedView().handleRetrofitError(e);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            getAttachedView().hideLoading();
        }
    }

    /**
     * Saves the sort order and switches the route date between today and tomorrow: today becomes
     * tomorrow, and any other stored value becomes today.
     */
    public void toggleSortOrder(String sortOrder) {
        try {
            prefsDataManager.setRouteSortOrder("" + sortOrder);
            if (prefsDataManager.getRouteDate().equalsIgnoreCase(AppConstants.ROUTE_DAY_TODAY)) {
                prefsDataManager.setRouteDate(AppConstants.ROUTE_DAY_TOMORROW);
            } else {
                prefsDataManager.setRouteDate(AppConstants.ROUTE_DAY_TODAY);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends one address to FetchAddressIntentService with a receiver for the reply. The callback
     * is stored in the shared field, so only the most recent request's callback is answered.
     */
    protected void fetchAddressCoordinates(String address, AddressCallback addressCallback) {
        try {
            Timber.d("address_value  address " + address);
            this.addressCallback = addressCallback;
            // Built with a null Handler, so ResultReceiver delivers the result on the thread that
            // sends it rather than posting to a looper.
            AddressResultReceiver mResultReceiver = new AddressResultReceiver(null);
            String trackedAddress = address;
            Intent intent = new Intent(context, FetchAddressIntentService.class);
            intent.putExtra(AppConstants.EXTRA_ADDRESS, trackedAddress);
            intent.putExtra(AppConstants.EXTRA_RECEIVER, mResultReceiver);
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the retrieve timeout in minutes for a numeric state code, from the form stored in
     * preferences. If several settings share the code, the last one wins. No match, or any
     * exception such as a non-numeric state, gives 0.
     */
    public int getTaskRetrieveTimeout(int statecode) {
        try {
            int timeout = 0;
            FormsMetaData formsData = dataManager.getFormsMetaData(prefsDataManager.getFormId());
            Timber.d("closure meta " + formsData);
            RealmList<FormStateSettings> formStates = formsData.getForm_settings().get(0).getState();
            for (int i = 0; i < formStates.size(); i++) {
                String state = formStates.get(i).getState();
                if (state != null && !state.isEmpty()) {
                    if (Integer.parseInt(state) == statecode) {
                        timeout = formStates.get(i).getTask_retrieve_timeout();
                    }
                }

            }
            return timeout;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Same flow as submitTaskAction without a stage: with GPS on it waits for a fix, otherwise it
     * writes "0". A saved update queues a return or update sync entry, and the view refreshes.
     */
    public void submitTaskStatus(final int task_id, final int state, final String taskUnqId, TaskMetaData taskMetaData, final String action) {

        final Date date = DateUtils.getCurrentDeviceDate();
        boolean isGpsEnabled = LocationUtils2.isGpsEnabledForTag(LocationUtils2.libraryTag, context);
        if (isGpsEnabled) {
            GeoLocationTracker geoLocationTracker = new GeoLocationTracker(context, new LocationCallback() {
                @Override
                public void onLocationResult(LocationTrackingRequest location) {
                    if (location != null) {
                        Timber.d("default log getLocation lat  " + location.getLatitude() + " longitude  " + location.getLongitude() +
                                " speed  " + location.getSpeed() + " addresss  " + location.getAddress());
                        try {
                            String latlng = "" + location.getLatitude() + "," + location.getLongitude();
                            // Uses updateTaskState, which takes no stage, unlike the
                            // stage-carrying updateTaskAction.
                            if (dataManager.updateTaskState(task_id, latlng, state, taskUnqId, date, action)) {
                                try {
                                    SyncQueueManager syncQueueManager = new SyncQueueManager();
                                    syncQueueManager.setAction_unq_id(taskUnqId);
                                    if (action.equalsIgnoreCase(AppConstants.MOVE_ACTION_RETURN)) {
                                        syncQueueManager.setAction_name(AppConstants.SYNC_ACTION_RETURN_TASK);
                                    } else {
                                        syncQueueManager.setAction_name(AppConstants.SYNC_ACTION_UPDATE_TASK);
                                    }
                                    long timeStamp = DateUtils.currentTimeMillis();
                                    syncQueueManager.setTimestamp(timeStamp);
                                    syncQueueManager.setTask_unq_id(taskUnqId);
                                    dataManager.insertSyncQueue(syncQueueManager);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                            getAttachedView().refreshTasks();
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            geoLocationTracker.onResume();
        } else {
            try {
                // "0" again stands in for coordinates when GPS is off.
                String latlng = "0";
                if (dataManager.updateTaskState(task_id, latlng, state, taskUnqId, date, action)) {
                    try {
                        SyncQueueManager syncQueueManager = new SyncQueueManager();
                        syncQueueManager.setAction_unq_id(taskUnqId);
                        if (action.equalsIgnoreCase(AppConstants.MOVE_ACTION_RETURN)) {
                            syncQueueManager.setAction_name(AppConstants.SYNC_ACTION_RETURN_TASK);
                        } else {
                            syncQueueManager.setAction_name(AppConstants.SYNC_ACTION_UPDATE_TASK);
                        }
                        long timeStamp = DateUtils.currentTimeMillis();
                        syncQueueManager.setTimestamp(timeStamp);
                        syncQueueManager.setTask_unq_id(taskUnqId);
                        dataManager.insertSyncQueue(syncQueueManager);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                getAttachedView().refreshTasks();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Saves the stage and refreshes right away; no sync entry is queued here.
     */
    public void saveTaskStage(int task_id, final int state, String taskUnqId) {
        dataManager.updateTaskStage(task_id, state, taskUnqId);
        getAttachedView().refreshTasks();
    }

    public void saveSettingFlag(boolean value, String units) {
        dataManager.saveSettingFlag(value, units);
    }

    /**
     * Saves the rows' current order for the preference route date.
     */
    public void saveRouteOrder(ArrayList<RoutePlanListAdapterModel> list) {
        try {
            dataManager.saveRouteOrder(list, prefsDataManager.getRouteDate());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Changes the task's status in the store and refreshes; nothing is queued for sync here.
     */
    public void updateTaskStatus(final int state, String taskUnqId) {
        dataManager.updateTaskStatus(state, taskUnqId);
        getAttachedView().refreshTasks();
    }

    /**
     * Reads the date's tasks first, then clears any task selection, then hands the list to the
     * view.
     */
    public void showTasksForDate(String selectedDate) {
        ArrayList<TaskMetaData> tasksList = dataManager.getTasksByDate(selectedDate);
        dataManager.resetTaskSelection();
        getAttachedView().onTaskListReceived(tasksList);
    }

    /**
     * Adds the task to the plan at queue 0, stamped with the current date-time.
     */
    public void addTaskToPlan(String taskUnqId) {
        try {
            Timber.d("btnClicked addTaskToPlan " + taskUnqId);
            dataManager.addTaskToPlan(taskUnqId, 0, DateUtils.getCurrentDateTime(), false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The store updates the date's tasks before they are read again, so the view gets the changed
     * list.
     */
    public void refreshTasksForDate(String selectedDate) {
        dataManager.updateTasksForDate(selectedDate);
        showTasksForDate(selectedDate);
    }

    /**
     * Registers the view with BasePresenter; getAttachedView calls depend on this having been
     * done.
     */
    public void attachTodayView(PendingTodayView pendingTodayView) {
        super.attachView(pendingTodayView);
    }

    /**
     * Queues the completion only when the step was saved, and refreshes only when both steps
     * succeed; a failure at either step leaves the list as it was.
     */
    public void completeTaskStep(int task_id, int state, String taskUnqId, TaskMetaData taskMetaData) {

        boolean added = dataManager.completeTaskStep(task_id, state, taskUnqId);

        if (added) {
            boolean isQueued = dataManager.queueTaskCompletion(taskUnqId);
            if (isQueued) {
                getAttachedView().refreshTasks();
            }
        }
    }

    /**
     * Reloads everything only when the store says a refresh is needed; otherwise nothing happens.
     */
    public void refreshIfRequired() {
        try {
            boolean isRequired = dataManager.isRefreshRequired();
            if (isRequired) {
                loadAllTasks();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates a local follow-up task from an existing one. Field values come from buildFormJson in
     * follow-up mode, and the new task gets a local unq_id, server id 0, stage 1 and manual flag
     * "1". After saving, the view refreshes.
     */
    public void createManualTask(TaskMetaData taskMetaData) {
        try {
            // The form comes from the form id in preferences, not from taskMetaData's own form id.
            FormsMetaData formsMetaData = dataManager.getFormsMetaData(prefsDataManager.getFormId());
            String UserId = dataManager.getUserId();
            String taskDate = DateUtils.getCurrentDateTimeString();
            JSONArray dataArray = buildFormJson(formsMetaData, null, true, taskMetaData);
            try {
                long timestampinMs = DateUtils.currentTimeMillis();
                // The unq_id is prefix + "_" + milliseconds + "-" + state: prefix "u7", 123456 ms
                // and state 3 give "u7_123456-3".
                String unq_id = prefsDataManager.getUnqIdPrefix() + "_" + timestampinMs + "-" + taskMetaData.getState();
                // The new id and state are stored as the current task in preferences before the
                // task is inserted.
                prefsDataManager.setCurrentTaskUnqId(unq_id);
                prefsDataManager.setCurrentTaskState(taskMetaData.getState());
                JSONObject jsonObject = new JSONObject();
                JSONArray jsonArray = new JSONArray();
                jsonObject.put("form_id", formsMetaData.getForm_id());
                jsonObject.put("territory", prefsDataManager.getTerritory());
                // Id 0 marks the task as not yet known to the server; removeTask relies on the
                // same rule.
                jsonObject.put("id", 0);
                jsonObject.put("action", AppConstants.TASK_ACTION_ADD);
                jsonObject.put("unq_id", unq_id);
                jsonObject.put("state", taskMetaData.getState());
                jsonObject.put("stage", 1);
                // A task with no parent becomes the parent; otherwise its parent is inherited, so
                // every follow-up points at the root task rather than at an intermediate one.
                if (taskMetaData.getParent_id() == 0) {
                    jsonObject.put("parent_id", taskMetaData.getId());
                } else {
                    jsonObject.put("parent_id", taskMetaData.getParent_id());
                }
                jsonObject.put("created_by", UserId);
                jsonObject.put("priority", "");
                jsonObject.put("assign_date", taskDate);
                jsonObject.put("is_manual", "1");
                jsonObject.put("data", dataArray);
                jsonObject.put("f_scheduled_date", "");
                jsonObject.put("scheduler_data", "");
                jsonArray.put(jsonObject);
                Timber.d("manual task data " + jsonArray);
                // insertTasks takes an array, so the single task is wrapped in one.
                dataManager.insertTasks(jsonArray);
                getAttachedView().refreshTasks();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks the task deleted, then reloads it. If it has a server id, a delete is queued for sync.
     * If the id is 0 it was never synced, and the local row is removed outright.
     */
    public void removeTask(TaskMetaData taskMetaData) {
        dataManager.markTaskDeleted(taskMetaData.getUnq_id());
        try {
            TaskMetaData taskItem = dataManager.getTaskByUnqId(taskMetaData.getUnq_id());
            if (taskItem.getId() != 0) {
                try {
                    enqueueSyncAction(taskMetaData.getUnq_id());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                dataManager.deleteTask(taskMetaData.getUnq_id());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads pending tasks for the preference route date into pendingTasks and turns them into rows
     * without geocoding or distance work. The manual task, if any, is placed first.
     */
    public void loadPendingRoutePlan() {
        try {
            pendingTasks = new ArrayList<>();
            priorityTaskIds = new ArrayList<>();
            ArrayList<RoutePlanListAdapterModel> tempList = new ArrayList<>();
            // Priority ids are collected before the rows are built, because buildPendingModels
            // numbers rows by their position here.
            ArrayList<TaskMetaData> taskMetaData = dataManager.getPriorityTasks();
            if (taskMetaData != null) {
                try {
                    if (taskMetaData.size() != 0) {
                        for (int i = 0; i < taskMetaData.size(); i++) {
                            priorityTaskIds.add(taskMetaData.get(i).getUnq_id());
                        }
                        Timber.d("getAllPendingRoutePlanTasks taskPriority priorityTaskListIds " + priorityTaskIds);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            Timber.d("getAllPendingRoutePlanTasks getAllPendingRoutePlanTasks on getRouteSortOrder  " + prefsDataManager.getRouteSortOrder());

            // Every sort order reads the same getPendingRoutePlanTasks query.
            if (prefsDataManager.getRouteSortOrder().equalsIgnoreCase(AppConstants.ROUTE_SORT_DISTANCE)) {
                pendingTasks = dataManager.getPendingRoutePlanTasks(prefsDataManager.getRouteDate());
            } else {
                if (prefsDataManager.getRouteSortOrder().equalsIgnoreCase(AppConstants.ROUTE_SORT_PRIORITY)) {
                    pendingTasks = dataManager.getPendingRoutePlanTasks(prefsDataManager.getRouteDate());
                } else {
                    pendingTasks = dataManager.getPendingRoutePlanTasks(prefsDataManager.getRouteDate());
                }
            }

            Timber.d("getAllPendingRoutePlanTasks PendingTodayRoute getRoutePlanTasks list  ****** " + pendingTasks);

            try {
                TaskMetaData manualTaskList = dataManager.getManualTask();
                if (manualTaskList != null) {
                    // Inserted at index 0, so a manual task always heads the pending list.
                    pendingTasks.add(0, manualTaskList);
                }
                Timber.d("PendingTodayRoute allPendingTaskList " + pendingTasks.size() + "  list  " + pendingTasks);
            } catch (Exception e) {
                e.printStackTrace();
            }

            pendingModels = new ArrayList<>();
            if (pendingTasks.size() != 0) {
                // With no tasks the empty list set just above stays, so the view receives an empty
                // list rather than null.
                pendingModels = buildPendingModels(pendingTasks, false);
            }

            Timber.d("getAllPendingRoutePlanTasks PendingTodayRoute getRoutePlanTasks modelPendingList  ****** " + pendingModels);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the distance between two "lat,lng" strings using GeoDistance.distanceKm. A null
     * argument, a missing comma or a non-numeric part gives 0.0, so a row without coordinates
     * reads as distance 0.
     */
    public double calculateAerialDistance(String current_location, String location) {
        double distance = 0.0;
        try {
            Timber.d("getArialDistanceFromCurrentLocation  current_location  " + current_location);
            Timber.d("getArialDistanceFromCurrentLocation  destination_location  " + location);
            // "12.9,77.6" splits into latitude "12.9" and longitude "77.6"; extra parts after the
            // second are ignored.
            String[] old_lat_long = current_location.split(",");
            String[] current_lat_long = location.split(",");
            try {
                distance = GeoDistance.distanceKm(Double.parseDouble(old_lat_long[0]
                        ), Double.parseDouble(old_lat_long[1]), Double.parseDouble(current_lat_long[0]
                        ), Double.parseDouble(current_lat_long[1]));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return distance;
    }

    /**
     * Builds completedTasks from one of two query pairs chosen by completedFlag, then rebuilds
     * completedModels. If the flag is true the lists are today's completed tasks plus today's
     * virtual tasks; otherwise they are completed tasks plus not-started tasks.
     */
    public void loadCompletedTaskData() {
        try {

            Timber.d("getCompletedTodayAllRoutePlanData completed_flag  " + completedFlag);
            completedTasks = new ArrayList<>();
            if (completedFlag) {
                ArrayList<TaskMetaData> colmpletedList = new ArrayList<>();
                // Today's completed tasks come first, then virtual tasks, so the rows keep that
                // order.
                colmpletedList = dataManager.getTodayCompletedTasks();
                ArrayList<TaskMetaData> virtualTaskList = new ArrayList<>();
                virtualTaskList = dataManager.getTodayVirtualTasks();
                if (colmpletedList.size() != 0) {
                    completedTasks.addAll(colmpletedList);
                }
                if (virtualTaskList.size() != 0) {
                    completedTasks.addAll(virtualTaskList);
                }
            } else {
                try {

                    ArrayList<TaskMetaData> colmpletedList = new ArrayList<>();
                    // In this branch not-started tasks are appended after completed ones and end
                    // up in the same list.
                    colmpletedList = dataManager.getCompletedTasks();
                    if (colmpletedList.size() != 0) {
                        completedTasks.addAll(colmpletedList);
                    }

                    ArrayList<TaskMetaData> notStartedTaskList = new ArrayList<>();
                    notStartedTaskList = dataManager.getNotStartedTasks();
                    Timber.d("PendingTodayRoute getRoutePlanTasks colmpletedList  ****** " + completedTasks);
                    if (notStartedTaskList.size() != 0) {
                        completedTasks.addAll(notStartedTaskList);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // buildCompletedModels gives an empty list for no tasks, so completedModels is never
            // null after this.
            completedModels = new ArrayList<>();
            completedModels = buildCompletedModels(completedTasks);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getTaskLabel(String state_id) {
        return dataManager.getTaskLabel(state_id);
    }

    /**
     * Active task for the territory in preferences; the getCurrentTask, getStartedTask and
     * hasStartedTask aliases all use it.
     */
    public TaskMetaData getActiveTask() {
        return dataManager.getActiveTaskForTerritory(prefsDataManager.getTerritory());
    }

    /**
     * Loads pending and completed lists in one pass, as loadPendingRoutePlan does for pending. The
     * completed part always uses completed plus not-started tasks, whatever completedFlag holds.
     */
    public void loadAllTaskData() {
        try {
            pendingTasks = new ArrayList<>();
            priorityTaskIds = new ArrayList<>();
            // All three lists are reset first, so a failure part-way leaves empty lists rather
            // than the previous load's data.
            completedTasks = new ArrayList<>();
            ArrayList<RoutePlanListAdapterModel> tempList = new ArrayList<>();
            ArrayList<TaskMetaData> taskMetaData = dataManager.getPriorityTasks();
            if (taskMetaData != null) {
                try {
                    if (taskMetaData.size() != 0) {
                        for (int i = 0; i < taskMetaData.size(); i++) {
                            priorityTaskIds.add(taskMetaData.get(i).getUnq_id());
                        }
                        Timber.d("getAllPendingRoutePlanTasks taskPriority priorityTaskListIds " + priorityTaskIds);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            Timber.d("getAllPendingRoutePlanTasks getAllPendingRoutePlanTasks on getRouteSortOrder  " + prefsDataManager.getRouteSortOrder());

            if (prefsDataManager.getRouteSortOrder().equalsIgnoreCase(AppConstants.ROUTE_SORT_DISTANCE)) {
                pendingTasks = dataManager.getPendingRoutePlanTasks(prefsDataManager.getRouteDate());
            } else {
                if (prefsDataManager.getRouteSortOrder().equalsIgnoreCase(AppConstants.ROUTE_SORT_PRIORITY)) {
                    pendingTasks = dataManager.getPendingRoutePlanTasks(prefsDataManager.getRouteDate());
                } else {
                    pendingTasks = dataManager.getPendingRoutePlanTasks(prefsDataManager.getRouteDate());
                }
            }

            Timber.d("getAllPendingRoutePlanTasks PendingTodayRoute getRoutePlanTasks list  ****** " + pendingTasks);

            try {
                TaskMetaData manualTaskList = dataManager.getManualTask();
                if (manualTaskList != null) {
                    pendingTasks.add(0, manualTaskList);
                }

                Timber.d("PendingTodayRoute allPendingTaskList " + pendingTasks.size() + "  list  " + pendingTasks);
            } catch (Exception e) {
                e.printStackTrace();
            }

            pendingModels = new ArrayList<>();
            if (pendingTasks.size() != 0) {
                pendingModels = buildPendingModels(pendingTasks, false);
            }

            Timber.d("getAllPendingRoutePlanTasks PendingTodayRoute getRoutePlanTasks modelPendingList  ****** " + pendingModels);

            try {
                ArrayList<TaskMetaData> colmpletedList = new ArrayList<>();
                colmpletedList = dataManager.getCompletedTasks();
                // Null results are tolerated here and leave the list empty.
                if (colmpletedList != null && colmpletedList.size() != 0) {
                    completedTasks.addAll(colmpletedList);
                }

                ArrayList<TaskMetaData> notStartedTaskList = new ArrayList<>();
                notStartedTaskList = dataManager.getNotStartedTasks();
                Timber.d("PendingTodayRoute getRoutePlanTasks colmpletedList  ****** " + completedTasks);
                if (notStartedTaskList != null && notStartedTaskList.size() != 0) {
                    completedTasks.addAll(notStartedTaskList);
                }

                // Reset before the build, so an empty task list delivers an empty row list.
                completedModels = new ArrayList<>();
                if (completedTasks.size() != 0) {
                    completedModels = buildCompletedModels(completedTasks);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getRouteSortOrder() {
        return prefsDataManager.getRouteSortOrder();
    }

    public String getSortType() {
        return prefsDataManager.getRouteSortType();
    }

    /**
     * The stored directions response of a route, keyed by the hash of its route keys; "" when none
     * is stored.
     */
    public String getDirectionsResponse(String routeKey) {
        return dataManager.getDirectionsResponse(routeKey);
    }

    /**
     * Moves every task already on the route to today. The store reports true, so the caller
     * reloads the list.
     */
    public boolean importTodayTasks() {
        return dataManager.isRefreshRequired();
    }

    /**
     * Takes every task off the route and reloads the view.
     */
    public void clearToday() {
        try {
            dataManager.isSettingTrue();
            getAttachedView().refreshTasks();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes one task off the route; the tasks queued after it move up by one.
     */
    public void removeFromToday(String taskUnqId) {
        try {
            Timber.d("btnClicked removeFromToday " + taskUnqId);
            // The task is reloaded first to read its queue position, which the store uses to shift
            // later tasks.
            TaskMetaData taskMetaData = dataManager.getTaskByUnqId(taskUnqId);
            dataManager.clearTodayRouteAndShiftQueue(taskMetaData.getQueue(), taskUnqId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the sync queue again for one task whose sync failed; the caller clears the task's
     * sync status. The view then reloads its list.
     */
    public void retrySync(int stage, int position, String taskUnqId, TaskMetaData taskMetaData) {
        try {
            Timber.d("retrySync stage " + stage + " position " + position + " task " + taskUnqId);
            // The restart uses the sync data stored in preferences; the stage and position
            // arguments are only logged.
            SyncQueueManagerService.startSyncService(context, prefsDataManager.getSyncData());
            getAttachedView().refreshTasks();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the sync status of every failed-sync task of the form and starts the sync queue again.
     */
    public void retryAll(String formId) {
        try {
            // Stage is passed as the text "5"; only tasks of that stage belonging to the given
            // form are reset.
            ArrayList<TaskMetaData> tasks = dataManager.getTasksByStage("5");
            for (int i = 0; i < tasks.size(); i++) {
                // Null form ids are skipped; the comparison is exact and case-sensitive.
                if (tasks.get(i).getForm_id() != null && tasks.get(i).getForm_id().equals(formId)) {
                    // Status 0 is written for each matching task before one sync restart covers
                    // them all.
                    dataManager.setTaskSyncStatus(tasks.get(i).getUnq_id(), 0);
                }
            }
            SyncQueueManagerService.startSyncService(context, prefsDataManager.getSyncData());
            getAttachedView().refreshTasks();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only reloads the view: the caller itself marks the task's sync as cancelled.
     */
    public void cancelSync(int stage, int position, String taskUnqId) {
        Timber.d("cancelSync stage " + stage + " position " + position + " task " + taskUnqId);
        getAttachedView().refreshTasks();
    }


    /**
     * Runs loadPendingRoutePlan off the main thread. AsyncTask runs onPreExecute and onPostExecute
     * on the main thread, so the loader and the list update stay there.
     */
    private class LoadPendingTasksTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            try {
                loadPendingRoutePlan();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            try {
                getAttachedView().hideLoading();
                // Null is passed for the completed list, so the view only replaces its pending
                // rows.
                getAttachedView().onTasksLoaded(pendingModels, null, false);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                getAttachedView().showLoading();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Background wrapper around loadAllTaskData that hands both lists to the view when done.
     */
    private class LoadAllTasksTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            try {
                loadAllTaskData();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onCancelled(Void aVoid) {
            super.onCancelled(aVoid);
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            try {
                try {

                    getAttachedView().hideLoading();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {

                    getAttachedView().hideLoading();
                    // Both lists come from the same load, so pending and completed rows are
                    // consistent with each other.
                    getAttachedView().onTasksLoaded(pendingModels, completedModels, false);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                getAttachedView().showLoading();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

    }

    /**
     * Receives FetchAddressIntentService's reply and passes it to the current addressCallback.
     * Every path, including exceptions, answers the callback exactly once, which is what keeps
     * fetchCoordinatesForAddresses' loop moving.
     */
    class AddressResultReceiver extends ResultReceiver {

        public AddressResultReceiver(Handler handler) {
            super(handler);
        }

        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            try {
                // Result code 0 is read as success and the address extra is passed on; any other
                // code passes "".
                if (resultCode == 0) {
                    String address = resultData.getString(AppConstants.EXTRA_ADDRESS);
                    Timber.d("address_value AddressResultReceiver  location  " + address);
                    addressCallback.onAddressResult("" + address);
                } else {
                    Timber.d("address_value AddressResultReceiver  location failed ");
                    addressCallback.onAddressResult("");
                }
            } catch (Exception e) {
                e.printStackTrace();
                // A failed read still answers with "", so the waiting loop can advance past the
                // row.
                addressCallback.onAddressResult("");
            }
        }
    }

    /**
     * Runs loadCompletedTaskData in the background and hands only the completed rows to the view.
     */
    private class LoadCompletedTasksTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            try {
                loadCompletedTaskData();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (completedFlag) {
                try {
                    getAttachedView().hideLoading();
                    // Null pending rows tell the view to leave its pending list untouched.
                    getAttachedView().onTasksLoaded(null, completedModels, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    getAttachedView().hideLoading();
                    getAttachedView().onTasksLoaded(null, completedModels, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                getAttachedView().showLoading();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    // The screens call these by other names; each is one of the methods above.
    public void onAttach(PendingTodayView pendingTodayView) { attachTodayView(pendingTodayView); }
    /** The app-version gate: the same test as isAppUpdateRequired. */
    public boolean isAppVersionExpiring() { return isAppUpdateRequired(); }
    public TaskMetaData getCurrentTask() { return getActiveTask(); }
    public TaskMetaData getStartedTask() { return getActiveTask(); }
    /**
     * True when the store returns an active task for the territory in preferences.
     */
    public boolean hasStartedTask() { return getActiveTask() != null; }
    /**
     * The two-argument overload only changes status and refreshes; the five-argument
     * updateTaskState below goes through submitTaskStatus with a location stamp and a sync entry.
     */
    public void updateTaskState(int state, String taskUnqId) { updateTaskStatus(state, taskUnqId); }
    public void deleteTask(TaskMetaData taskMetaData) { removeTask(taskMetaData); }
    public String getSortBy() { return getRouteSortOrder(); }
    public String getSortOption() { return getRouteSortOrder(); }
    public void setSortBy(String sortOrder) { toggleSortOrder(sortOrder); }
    public void setSortOption(String sortOrder) { toggleSortOrder(sortOrder); }
    /**
     * Full reload of both lists; loadTasks below does the same.
     */
    public void loadData() { loadAllTasks(); }
    public void loadTasks() { loadAllTasks(); }
    /**
     * Reloads only the pending list.
     */
    public void refreshPendingTasks() { loadPendingTasks(); }
    /**
     * Despite its name, this loads the completed list, with the flag choosing between today's
     * completed/virtual tasks and completed/not-started tasks.
     */
    public void loadTodayRoute(boolean show_today_completed_tasks) { loadCompletedTasks(show_today_completed_tasks); }
    public void processTasks(String selectedDate) { showTasksForDate(selectedDate); }
    /**
     * The moves without a stage, here and in the next two aliases, go to submitTaskStatus.
     */
    public void moveTask(int task_id, int state, String taskUnqId, TaskMetaData taskMetaData, String action) { submitTaskStatus(task_id, state, taskUnqId, taskMetaData, action); }
    public void moveTaskToNextState(int task_id, int state, String taskUnqId, TaskMetaData taskMetaData, String action) { submitTaskStatus(task_id, state, taskUnqId, taskMetaData, action); }
    public void updateTaskState(int task_id, int state, String taskUnqId, TaskMetaData taskMetaData, String action) { submitTaskStatus(task_id, state, taskUnqId, taskMetaData, action); }
    /**
     * The moves with a stage, here and in the next two aliases, go to submitTaskAction.
     */
    public void moveTaskToState(int task_id, int state, String taskUnqId, TaskMetaData taskMetaData, int stage, String action) { submitTaskAction(task_id, state, taskUnqId, taskMetaData, stage, action); }
    public void moveTaskState(int task_id, int state, String taskUnqId, TaskMetaData taskMetaData, int stage, String action) { submitTaskAction(task_id, state, taskUnqId, taskMetaData, stage, action); }
    public void updateTaskMoveState(int task_id, int state, String taskUnqId, TaskMetaData taskMetaData, int stage, String action) { submitTaskAction(task_id, state, taskUnqId, taskMetaData, stage, action); }
    /**
     * Both GPS aliases only report the attendance lock to the view; they do not test GPS
     * themselves.
     */
    public void checkLocation(String source_id) { showAttendanceStatus(source_id); }
    public void checkGpsRequirement(String source_id) { showAttendanceStatus(source_id); }
    /**
     * Adds the task to the plan stamped with the current date-time.
     */
    public void addToToday(String taskUnqId) { addTaskToPlan(taskUnqId); }
    public void saveRoutePlan(ArrayList<RoutePlanListAdapterModel> list) { saveRouteOrder(list); }
    public void savePendingOrder(ArrayList<RoutePlanListAdapterModel> list) { saveRouteOrder(list); }
}
