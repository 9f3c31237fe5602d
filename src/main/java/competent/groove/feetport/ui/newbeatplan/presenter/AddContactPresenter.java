/*
 * Builds a JSON order payload and a locally stored manual task for the beat plan view.
 * createOrderPayload fills the payload from preference and login values and attaches a location.
 * The location is zeros when onboarding is not done or the GPS check fails; otherwise it is
 * whatever the asynchronous tracker reports. The method saves the payload through the data manager
 * and calls createManualTask. createManualTask builds the task's field list from the collection
 * metadata with buildFormFieldsArray, records identifiers in preferences, saves a one-element task
 * array and tells the view to show its empty state. The territory field is written by
 * createOrderPayload and read by createManualTask, so the task step depends on the payload step
 * running first.
 */
package competent.groove.feetport.ui.newbeatplan.presenter;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.ColllectionMetaData;
import competent.groove.feetport.data.db.model.FormsStructureData;
import competent.groove.feetport.data.db.model.RealmString;
import competent.groove.feetport.data.db.model.SwapFollowUpFields;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.callback.LocationCallback;
import competent.groove.feetport.location.fetch.GeoLocationTracker;
import competent.groove.feetport.smartlocation.model.LocationTrackingRequest;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.beatPlan.model.BeatPlanItem;
import competent.groove.feetport.ui.newbeatplan.c.BeatPlanView;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.FormConstants;
import competent.groove.feetport.utils.LocationUtils2;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import timber.log.Timber;

public class AddContactPresenter extends BasePresenter<BeatPlanView> {

    /**
     * Shared between the two task methods: createOrderPayload sets it from getEmail, and
     * createManualTask copies it into preferences before reading getEmail again.
     */
    String territory;
    Context context;
    DataManager dataManager = null;
    PrefsDataManager prefsDataManager;

    /**
     * All dependencies arrive through injection; the context is kept for the GPS check and the
     * location tracker.
     */
    @Inject
    public AddContactPresenter(Context appContext, DataManager dataManager, PrefsDataManager prefsDataManager) {
        this.context = appContext;
        this.dataManager = dataManager;
        this.prefsDataManager = prefsDataManager;
    }

    /**
     * Typed entry point that passes a BeatPlanView straight to the base attachView.
     */
    public void attachBeatPlanView(BeatPlanView mvpView) {
        super.attachView(mvpView);
    }

    /**
     * state must parse as an int for the task to be created; createManualTaskMetaData is only
     * logged here. Every exception is caught, so the returned object can be partly filled.
     */
    public JSONObject createOrderPayload(String state, BeatPlanItem beatPlanItem, boolean createManualTaskMetaData) {
        JSONObject ob = new JSONObject();
        try {
            // Looked up by channel id and handed unchanged to createManualTask; a null result
            // fails there, inside its catch, rather than here.
            ColllectionMetaData collectionMetaData = dataManager.getCollectionMetaData(prefsDataManager.getChannelId());
            Timber.d("create_order createManualTaskMetaData " + createManualTaskMetaData);

            String canonicalName = prefsDataManager.getDeviceToken();
            String formCode = prefsDataManager.getLocale();
            String login_user_id = dataManager.getLoginUserId();
            territory = prefsDataManager.getEmail();
            // Concatenating with an empty string turns a null value into the text "null", so these
            // keys are always present.
            ob.put("form_canonical_name", "" + canonicalName);
            ob.put("form_code", "" + formCode);
            ob.put("field_id", "" + login_user_id);
            // Put without concatenation; org.json drops the key when the value is null, so
            // territory can be absent from the payload.
            ob.put("territory", territory);
            ob.put("state", "" + state);
            // One timestamp feeds both identifiers so unq_id and action_unq_id refer to the same
            // moment.
            long uniqueId = DateUtils.getCurrentMillis();
            ob.put("unq_id", formCode + "_" + uniqueId);
            ob.put("action_unq_id", uniqueId);
            // The task id adds the state to the payload id; with formCode "F1", time 1700000000000
            // and state "3", unq_id is "F1_1700000000000" and unqId is "F1_1700000000000-3".
            String unqId = formCode + "_" + uniqueId;
            unqId = unqId + "-" + state;
            // In two of the three branches the coordinates are set synchronously; only the branch
            // with onboarding done and GPS enabled waits for the tracker.
            if (prefsDataManager.isOnboardingDone()) {
                if (!LocationUtils2.isGpsEnabledForTag(LocationUtils2.LOCATION_PERMISSION, context)) {
                    // Zero coordinates are stored as strings in both fallback branches.
                    ob.put("latitude", "0");
                    ob.put("longitude", "0");
                    // The payload is saved before the task, so it is already stored when
                    // createManualTask writes the task.
                    dataManager.saveJsonObjectBool(ob);
                    createManualTask(uniqueId, unqId, state, collectionMetaData, beatPlanItem);
                } else {
                    // The location result only completes and stores the payload; the task itself is created right away.
                    new GeoLocationTracker(context, new LocationCallback() {
                        @Override
                        public void onLocationResult(LocationTrackingRequest locationTrackingRequest) {
                            // A null result still leads to a save, with zero coordinates, so the
                            // payload is stored either way.
                            if (locationTrackingRequest != null) {
                                Timber.d("default log getLocation lat  " + locationTrackingRequest.getLatitude() + " longitude  " + locationTrackingRequest.getLongitude()
                                        + " speed  " + locationTrackingRequest.getSpeed() + " addresss  " + locationTrackingRequest.getAddress());
                                try {
                                    ob.put("latitude", locationTrackingRequest.getLatitude());
                                    ob.put("longitude", locationTrackingRequest.getLongitude());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // In this branch the payload is saved only here, when the callback
                                // runs; the object returned to the caller gains latitude and
                                // longitude only at that point.
                                dataManager.saveJsonObjectBool(ob);
                            } else {
                                try {
                                    ob.put("latitude", "0");
                                    ob.put("longitude", "0");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                dataManager.saveJsonObjectBool(ob);
                            }
                        }
                    }).onResume();
                    createManualTask(uniqueId, unqId, state, collectionMetaData, beatPlanItem);
                }
            } else {
                // Without completed onboarding no location lookup is started at all.
                ob.put("latitude", "0");
                ob.put("longitude", "0");
                dataManager.saveJsonObjectBool(ob);
                createManualTask(uniqueId, unqId, state, collectionMetaData, beatPlanItem);

            }
        } catch (JSONException e) {
            // JSON errors and any other exception are only logged; if they occur before
            // createManualTask is reached, no task is saved and the view is not notified.
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ob;
    }

    /**
     * Turns the identifiers from createOrderPayload into a single task record. On success the view
     * gets showEmptyState; on any failure it gets hideLoading.
     */
    private void createManualTask(long uniqueId, String unqId, String state, ColllectionMetaData collectionMetaData, BeatPlanItem beatPlanItem) {
        try {
            // Parsed first, so a non-numeric state such as "open" throws NumberFormatException
            // into the catch below before anything is stored; "3" becomes 3.
            int stateCode = Integer.parseInt(state);

            String owner_id = dataManager.getLoginUserId();
            String assignDate = DateUtils.createAssignedDateString();
            // Passing false and null skips the follow-up setup in buildFormFieldsArray. Its
            // metadata access sits outside its own try, so a null collectionMetaData fails here,
            // before the preference writes, leaving preferences untouched.
            JSONArray fieldsArray = buildFormFieldsArray(collectionMetaData, beatPlanItem, false, null);

            // These writes happen before the task is saved, so they stay in place even if a later
            // put or save throws.
            prefsDataManager.setOrganization(unqId);
            prefsDataManager.setCompanyName(territory);
            prefsDataManager.setLastTaskUnqId(unqId);
            prefsDataManager.setRetryCount(stateCode);

            // Read again so the task record carries the current preference value rather than the
            // one captured in createOrderPayload.
            territory = prefsDataManager.getEmail();

            // The task is wrapped in a one-element array because saveAssignedArray takes an array.
            JSONArray finalFieldsObjArray = new JSONArray();
            JSONObject ob1 = new JSONObject();
            ob1.put("form_id", collectionMetaData.getCollection_id());
            ob1.put("territory", territory);
            // Every manual task gets id 0, parent_id 0, stage 11 and is_manual "1".
            ob1.put("id", 0);
            ob1.put("unq_id", unqId);
            // Stored as the parsed int here, while the payload holds state as a string.
            ob1.put("state", stateCode);
            ob1.put("stage", 11);
            ob1.put("parent_id", 0);
            ob1.put("created_by", owner_id);
            ob1.put("priority", "");
            ob1.put("assign_date", assignDate);
            ob1.put("is_manual", "1");
            ob1.put("data", fieldsArray);
            // Comes from a second call to createAssignedDateString rather than reusing assignDate.
            ob1.put("finish_time", DateUtils.createAssignedDateString());
            finalFieldsObjArray.put(ob1);
            Timber.d("manual task data " + finalFieldsObjArray);
            dataManager.saveAssignedArray(finalFieldsObjArray);
            // Reached only after saveAssignedArray returns without throwing.
            getMvpView().showEmptyState();
        } catch (JSONException e) {
            e.printStackTrace();
            // Both catch branches end the loading state instead of showing the empty state.
            getMvpView().hideLoading();
        } catch (Exception e) {
            e.printStackTrace();
            getMvpView().hideLoading();
        }
    }


    /**
     * Returns one {"key", "value"} object per stored column, in field order, with the value always
     * an empty string. Sub-field entries follow a fixed order within their field.
     */
    private JSONArray buildFormFieldsArray(ColllectionMetaData collectionMetaData, BeatPlanItem beatPlanItem, boolean createManualTaskMetaData, TaskMetaData taskMetaData) {
        JSONArray fieldsArray = new JSONArray();
        // These four collections are filled only when createManualTaskMetaData is true.
        ArrayList<String> keepFields = new ArrayList<String>();
        HashMap<String, String> fieldsHashMap = new HashMap<>();
        ArrayList<String> swapFields = new ArrayList<String>();
        HashMap<String, String> labelToColumnMap = new HashMap<>();

        RealmList<FormsStructureData> fieldsRealmList = collectionMetaData.getFields();
        if (createManualTaskMetaData) {
            // Needs a non-empty settings list with general and followup present, and a non-null
            // taskMetaData. This block is outside any try, so a failure propagates to the caller.
            RealmList<RealmString> keepFieldsRealm = collectionMetaData.getSettings().get(0).getGeneral().getFollowup().getKeep_fields();
            for (int j = 0; j < keepFieldsRealm.size(); j++) {
                keepFields.add(keepFieldsRealm.get(j).getValue());
            }
            Timber.d("keeepfields keepFields " + keepFields);

            // Duplicate keys in the task data keep the last value.
            for (int j = 0; j < taskMetaData.getData().size(); j++) {
                fieldsHashMap.put(taskMetaData.getData().get(j).getKey(), taskMetaData.getData().get(j).getValue());
            }
            // A null flag, or any text other than "true" in any case, means no swap.
            boolean isSwapValues = (collectionMetaData.getSettings().get(0).getGeneral().getFollowup().getIs_swap_values()) != null &&
                    (collectionMetaData.getSettings().get(0).getGeneral().getFollowup().getIs_swap_values()).equalsIgnoreCase("true");
            if (isSwapValues) {
                RealmList<SwapFollowUpFields> swapFollowUpFieldsRealmList = collectionMetaData.getSettings().get(0).getGeneral().getFollowup().getSwap_fields();

                for (int p = 0; p < fieldsRealmList.size(); p++) {
                    // A null column name is stored as an empty string, so the map never holds null
                    // values; duplicate labels keep the last column.
                    if (fieldsRealmList.get(p).getColumn_name() == null) {
                        labelToColumnMap.put(fieldsRealmList.get(p).getLabel_name(), "");
                    } else {
                        labelToColumnMap.put(fieldsRealmList.get(p).getLabel_name(), fieldsRealmList.get(p).getColumn_name());
                    }
                }

                for (int k = 0; k < swapFollowUpFieldsRealmList.size(); k++) {
                    // Collects the "to" side of each swap entry.
                    swapFields.add(swapFollowUpFieldsRealmList.get(k).getTo());
                }
            }
        }
        // A failure outside the per-field handlers stops the loop and returns what was built so far.
        try {
            for (int k = 0; k < fieldsRealmList.size(); k++) {
                String interface_id = fieldsRealmList.get(k).getInterface_id();
                Timber.d("keeepfields label " + fieldsRealmList.get(k).getLabel_name());

                // Fields whose interface id is not interfaceId4Alt split into interfaceId42,
                // interfaceId43 and everything else; interfaceId4Alt is handled in the final else.
                // All comparisons ignore case.
                if (!interface_id.equalsIgnoreCase(FormConstants.interfaceId4Alt)) {
                    if (interface_id.equalsIgnoreCase(FormConstants.interfaceId42)) {
                        try {
                            // A null sub_type yields no entry for this field.
                            if (fieldsRealmList.get(k).getSub_type() != null) {
                                if (fieldsRealmList.get(k).getSub_type().equalsIgnoreCase("multiple")) {


                                    // For "multiple", each of first, middle and last adds an entry
                                    // when its flag equals "true" in any case. A null
                                    // getSub_fields throws here, before any put, and the inner
                                    // catch skips only this field.
                                    if (fieldsRealmList.get(k).getSub_fields().getFirst() != null
                                            && fieldsRealmList.get(k).getSub_fields().getFirst().equalsIgnoreCase("true")) {
                                        String fieldName = fieldsRealmList.get(k).getSub_fields().getFirst_column();
                                        JSONObject ob = new JSONObject();
                                        // A null column name makes org.json drop the key, leaving
                                        // an entry with only a value.
                                        ob.put("key", fieldName);

                                        ob.put("value", "");
                                        fieldsArray.put(ob);
                                    }
                                    if (fieldsRealmList.get(k).getSub_fields().getMiddle() != null
                                            && fieldsRealmList.get(k).getSub_fields().getMiddle().equalsIgnoreCase("true")) {
                                        String fieldName = fieldsRealmList.get(k).getSub_fields().getMidle_column();
                                        JSONObject ob = new JSONObject();
                                        ob.put("key", fieldName);

                                        ob.put("value", "");
                                        fieldsArray.put(ob);
                                    }
                                    if (fieldsRealmList.get(k).getSub_fields().getLast() != null
                                            && fieldsRealmList.get(k).getSub_fields().getLast().equalsIgnoreCase("true")) {
                                        String fieldName = fieldsRealmList.get(k).getSub_fields().getLast_column();
                                        JSONObject ob = new JSONObject();
                                        ob.put("key", fieldName);

                                        ob.put("value", "");
                                        fieldsArray.put(ob);
                                    }

                                } else {
                                    try {
                                        // Any sub_type other than "multiple" gives one entry keyed
                                        // by the field's column name.
                                        String fieldName = fieldsRealmList.get(k).getColumn_name();
                                        JSONObject ob = new JSONObject();
                                        ob.put("key", fieldName);
                                        // Both branches put the same empty string, so beatPlanItem
                                        // does not change the result.
                                        if (beatPlanItem != null) {
                                            ob.put("value", "" + "");
                                        } else {
                                            ob.put("value", "");
                                        }
                                        fieldsArray.put(ob);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (interface_id.equalsIgnoreCase(FormConstants.interfaceId43)) {
                        try {
                            if (fieldsRealmList.get(k).getSub_type() != null) {
                                if (fieldsRealmList.get(k).getSub_type().equalsIgnoreCase("multiple")) {


                                    if (fieldsRealmList.get(k).getSub_fields().getAddress1() != null
                                            && fieldsRealmList.get(k).getSub_fields().getAddress1().equalsIgnoreCase("true")) {
                                        String fieldName = fieldsRealmList.get(k).getSub_fields().getAddress1_column();
                                        JSONObject ob = new JSONObject();
                                        ob.put("key", fieldName);

                                        ob.put("value", "");
                                        fieldsArray.put(ob);
                                    }
                                    if (fieldsRealmList.get(k).getSub_fields().getAddress2() != null
                                            && fieldsRealmList.get(k).getSub_fields().getAddress2().equalsIgnoreCase("true")) {
                                        String fieldName = fieldsRealmList.get(k).getSub_fields().getAddress2_column();
                                        JSONObject ob = new JSONObject();
                                        ob.put("key", fieldName);

                                        ob.put("value", "");
                                        fieldsArray.put(ob);
                                    }
                                    if (fieldsRealmList.get(k).getSub_fields().getCity() != null
                                            && fieldsRealmList.get(k).getSub_fields().getCity().equalsIgnoreCase("true")) {
                                        String fieldName = fieldsRealmList.get(k).getSub_fields().getCity_column();
                                        JSONObject ob = new JSONObject();
                                        ob.put("key", fieldName);

                                        ob.put("value", "");
                                        fieldsArray.put(ob);
                                    }
                                    if (fieldsRealmList.get(k).getSub_fields().getState() != null
                                            && fieldsRealmList.get(k).getSub_fields().getState().equalsIgnoreCase("true")) {
                                        String fieldName = fieldsRealmList.get(k).getSub_fields().getState_column();
                                        JSONObject ob = new JSONObject();
                                        ob.put("key", fieldName);

                                        ob.put("value", "");
                                        fieldsArray.put(ob);
                                    }
                                    if (fieldsRealmList.get(k).getSub_fields().getPincode() != null
                                            && fieldsRealmList.get(k).getSub_fields().getPincode().equalsIgnoreCase("true")) {
                                        String fieldName = fieldsRealmList.get(k).getSub_fields().getPincode_column();
                                        JSONObject ob = new JSONObject();
                                        ob.put("key", fieldName);

                                        ob.put("value", "");
                                        fieldsArray.put(ob);
                                    }
                                    if (fieldsRealmList.get(k).getSub_fields().getCountry() != null
                                            && fieldsRealmList.get(k).getSub_fields().getCountry().equalsIgnoreCase("true")) {
                                        String fieldName = fieldsRealmList.get(k).getSub_fields().getCountry_column();
                                        JSONObject ob = new JSONObject();
                                        ob.put("key", fieldName);

                                        ob.put("value", "");
                                        fieldsArray.put(ob);
                                    }

                                } else {
                                    try {
                                        String fieldName = fieldsRealmList.get(k).getColumn_name();
                                        JSONObject ob = new JSONObject();
                                        ob.put("key", fieldName);
                                        if (beatPlanItem != null) {
                                            ob.put("value", "" + "");
                                        } else {
                                            ob.put("value", "");
                                        }
                                        fieldsArray.put(ob);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {

                            // Other interfaces ignore sub_type and add one entry only when a
                            // column name exists, so no keyless entries come from here.
                            if (fieldsRealmList.get(k).getColumn_name() != null) {
                                String fieldName = fieldsRealmList.get(k).getColumn_name();
                                JSONObject ob = new JSONObject();
                                ob.put("key", fieldName);


                                ob.put("value", "" + "");
                                fieldsArray.put(ob);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // An interfaceId4Alt field with a null sub_type yields nothing.
                    try {
                        if (fieldsRealmList.get(k).getSub_type() != null) {
                            // A "phone" field adds its column entry, then an area code entry when
                            // its flag is "true". getSub_fields is null-checked first, so missing
                            // sub-fields skip only the area code.
                            if (fieldsRealmList.get(k).getSub_type().equalsIgnoreCase("phone")) {
                                String fieldName = fieldsRealmList.get(k).getColumn_name();
                                JSONObject ob = new JSONObject();
                                ob.put("key", fieldName);
                                if (beatPlanItem != null) {
                                    ob.put("value", "" + "");
                                } else {
                                    ob.put("value", "");
                                }
                                fieldsArray.put(ob);
                                if (fieldsRealmList.get(k).getSub_fields()!=null&&fieldsRealmList.get(k).getSub_fields().getArea_code() != null
                                        && fieldsRealmList.get(k).getSub_fields().getArea_code().equalsIgnoreCase("true")) {
                                    String fieldName1 = fieldsRealmList.get(k).getSub_fields().getArea_code_column();
                                    JSONObject ob1 = new JSONObject();
                                    ob1.put("key", fieldName1);
                                    if (beatPlanItem != null) {
                                        ob1.put("value", "" + "");
                                    } else {
                                        ob1.put("value", "");
                                    }
                                    fieldsArray.put(ob1);
                                }
                            } else {
                                // Any other sub_type gives a single column entry.
                                try {
                                    String fieldName = fieldsRealmList.get(k).getColumn_name();
                                    JSONObject ob = new JSONObject();
                                    ob.put("key", fieldName);
                                    if (beatPlanItem != null) {
                                        ob.put("value", "" + "");
                                    } else {
                                        ob.put("value", "");
                                    }
                                    fieldsArray.put(ob);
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

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The array is returned even after caught failures, holding every entry added before them.
        return fieldsArray;
    }
}
