/*
 * Creates a manual task from a status value and an optional beat-plan customer, stores it locally
 * and queues it for sync. createOrder builds a JSON record from preferences and the clock, and
 * adds coordinates either from a GeoLocationTracker callback or as the string 0. It saves that
 * record with a sync queue entry, then records a customer link through saveCollection when a
 * beat-plan item is given, and calls saveManualTask. saveManualTask writes task details into
 * preferences, builds the form's key/value data through buildFieldData and collectionValue, saves
 * it as an assigned array and updates the attached view. The territory field carries the email
 * read in createOrder into saveManualTask, and the view must be attached through onAttach before
 * createOrder runs.
 */
package competent.groove.feetport.ui.tasklist.presenter;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.CollectionSearchedData;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.FormsStructureData;
import competent.groove.feetport.data.db.model.RealmString;
import competent.groove.feetport.data.db.model.SwapFollowUpFields;
import competent.groove.feetport.data.db.model.SyncQueueManager;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.fcm.service.NotificationActions;
import competent.groove.feetport.callback.LocationCallback;
import competent.groove.feetport.location.fetch.GeoLocationTracker;
import competent.groove.feetport.smartlocation.model.LocationTrackingRequest;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.beatPlan.model.BeatPlanItem;
import competent.groove.feetport.ui.tasklist.view.TaskProgressView;
import competent.groove.feetport.utils.AppConstants;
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

/**
 * Presenter for a TaskProgressView whose persistence goes through DataManager and
 * PrefsDataManager; createOrder, saveCollection and findFormByActivityCode catch and log their own
 * exceptions instead of throwing.
 */
public class CustomerCollectionPresenter extends BasePresenter<TaskProgressView> {
    Context context;
    DataManager dataManager;
    PrefsDataManager prefs;
    /**
     * Holds prefs.getEmail() as read by createOrder; saveManualTask, which only createOrder calls,
     * passes this value to prefs.setCompanyName before refreshing it from the same preference.
     */
    String territory;

    /**
     * Dependencies arrive by injection; the context is used later to check GPS, to start location
     * tracking and to start the notification service.
     */
    @Inject
    public CustomerCollectionPresenter(Context context,DataManager dataManager,PrefsDataManager prefs){
        this.context=context;
        this.dataManager=dataManager;
        this.prefs=prefs;
    }

    /**
     * Must be called before createOrder, because saveManualTask reports success and failure
     * through getAttachedView().
     */
    public void onAttach(TaskProgressView mvpView) {
        super.attachView(mvpView);
    }

    /**
     * Returns the order record it builds; if a step throws, the object comes back holding only the
     * keys set before the failure. statusDisplayText must parse as an integer for the manual task
     * to be saved, since saveManualTask converts it with Integer.parseInt.
     */
    public JSONObject createOrder(String statusDisplayText, BeatPlanItem beatPlanItem, boolean createManualTaskMetaData){//create order
        JSONObject o=new JSONObject();
        try {
            // The form definition is looked up using the value of prefs.getLastSyncTime() as its
            // name; if this yields null, buildFieldData throws inside saveManualTask and no manual
            // task is saved.
            FormsMetaData formsMetaData=dataManager.getFormsMetaDataByName(prefs.getLastSyncTime());
            Timber.d("create_order createManualTaskMetaData "+createManualTaskMetaData);

            String deviceToken=prefs.getDeviceToken();
            String lang=prefs.getLocale();
            String loginUserId=dataManager.getLoginUserId();
            territory=prefs.getEmail();
            // The keys hold these values as written: the device token under form_canonical_name,
            // the locale under form_code and the login user id under field_id; the "" prefix turns
            // a null into the text null.
            o.put("form_canonical_name",""+deviceToken);
            o.put("form_code",""+lang);
            o.put("field_id",""+loginUserId);
            o.put("territory",territory);
            o.put("state",""+statusDisplayText);
            o.put("f_initiate_date",""+DateUtils.getEpochSeconds());
            long current_time_ms= DateUtils.getCurrentMillis();
            // unq_id, action_unq_id and taskUniqueId share one millisecond reading; for locale en,
            // time 5000 and status 2, unq_id is en_5000, action_unq_id is 5000 and taskUniqueId is
            // en_5000-2.
            o.put("unq_id",lang+"_"+current_time_ms);
            o.put("action_unq_id",current_time_ms);
            String taskUniqueId=lang+"_"+current_time_ms+"-"+statusDisplayText;


            // Three paths lead to saving. Onboarding done with GPS enabled waits for a location
            // callback. Onboarding done without GPS, or onboarding not done, stores latitude and
            // longitude as the string 0 and saves at once.
            if(prefs.isOnboardingDone()) {
                if(LocationUtils2.isGpsEnabledForTag(LocationUtils2.libraryTag, context)) {
                    // The callback writes into the same JSONObject that createOrder returns. On
                    // this path only the callback saves the record and its sync queue entry, so
                    // nothing is saved if it is never invoked or receives a null request.
                    LocationCallback locationCallback = new LocationCallback() {
                        @Override
                        public void onLocationResult(LocationTrackingRequest request) {
                            if (request != null) {
                                Timber.d("default log getLocation lat  " + request.getLatitude() + " longitude  " + request.getLongitude() + " speed  " + request.getSpeed() + " addresss  " + request.getAddress());
                                try {

                                    o.put("latitude", request.getLatitude());
                                    o.put("longitude", request.getLongitude());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // The sync queue entry is added only when the local save reports
                                // success, so an unsaved record is never queued; the entry carries
                                // the same millisecond id and task id as the record.
                                boolean saved = dataManager.saveJsonObjectBool(o);
                                if (saved) {
                                    SyncQueueManager queueItem = new SyncQueueManager();
                                    queueItem.setAction_name(AppConstants.actionManualTask);
                                    queueItem.setAction_unq_id("" + current_time_ms);
                                    queueItem.setTask_unq_id("" + taskUniqueId);
                                    queueItem.setTimestamp(DateUtils.getCurrentMillis());
                                    dataManager.saveSyncQueue(queueItem);
                                }
                            }

                        }
                    };
                    // A new tracker is created and started on each call; createOrder goes on to
                    // saveCollection and saveManualTask as soon as onResume returns.
                    GeoLocationTracker geoLocationTracker = new GeoLocationTracker(context, locationCallback);
                    geoLocationTracker.onResume();
                }else{
                    try {

                        // Coordinates are stored here as the string 0, whereas the callback path
                        // stores the numeric values from the request.
                        o.put("latitude", "0");
                        o.put("longitude", "0");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    boolean saved = dataManager.saveJsonObjectBool(o);
                    if (saved) {
                        SyncQueueManager queueItem = new SyncQueueManager();
                        queueItem.setAction_name(AppConstants.actionManualTask);
                        queueItem.setAction_unq_id("" + current_time_ms);
                        queueItem.setTask_unq_id("" + taskUniqueId);
                        queueItem.setTimestamp(DateUtils.getCurrentMillis());
                        dataManager.saveSyncQueue(queueItem);
                    }
                }
            }else{
                try {

                    // Before onboarding is done there is no GPS check and no tracking; the record
                    // is saved immediately with the same string 0 coordinates.
                    o.put("latitude", "0");
                    o.put("longitude", "0");
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                boolean saved = dataManager.saveJsonObjectBool(o);
                if (saved) {
                    SyncQueueManager queueItem = new SyncQueueManager();
                    queueItem.setAction_name(AppConstants.actionManualTask);
                    queueItem.setAction_unq_id("" + current_time_ms);
                    queueItem.setTask_unq_id("" + taskUniqueId);
                    queueItem.setTimestamp(DateUtils.getCurrentMillis());
                    dataManager.saveSyncQueue(queueItem);
                }
            }

            // The customer link is saved only for visits from a beat plan; both it and
            // saveManualTask run whether or not the order record itself was saved.
            if(beatPlanItem!=null){
                saveCollection(beatPlanItem,taskUniqueId);
            }

            saveManualTask(current_time_ms,taskUniqueId,statusDisplayText,formsMetaData,beatPlanItem);
        } catch (JSONException e) {
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
        return o;
    }

    /**
     * The state string becomes the task's integer state. A non-numeric state, a null formsMetaData
     * or a failing JSON put ends in hideLoading with no task saved, while success ends in
     * showProgress.
     */
    private void saveManualTask(long actionId,String task_unq_id,String state,FormsMetaData formsMetaData,BeatPlanItem beatPlanItem) {
        try {
            // A display text such as Done throws NumberFormatException here, which the generic
            // catch below handles.
            int state_int=Integer.parseInt(state);
            String token=dataManager.getLoginUserId();
            String assignedDate= DateUtils.createAssignedDateString();
            // Non-follow-up mode, so buildFieldData fills values only from the beat-plan item's
            // extras, or leaves them empty when there is no item.
            JSONArray field_data= buildFieldData( formsMetaData,beatPlanItem,false,null);
            // These preference setters receive the task id, the territory captured in createOrder
            // and the integer state as written. Because they run before the task is saved, their
            // values stay in place even if a later step fails.
            prefs.setCityName(task_unq_id);
            prefs.setCompanyName(territory);
            prefs.setOrganization(task_unq_id);

            prefs.setRetryCount(state_int);
            // Refreshes territory from the email preference, so the task record uses the current
            // value.
            territory=prefs.getEmail();

            JSONArray existing_assigned_arr=new JSONArray();
            JSONObject task_data=new JSONObject();
            task_data.put("form_id",formsMetaData.getForm_id());
            task_data.put("territory",territory);
            task_data.put("id",0);
            task_data.put("unq_id",task_unq_id);
            task_data.put("state",state_int);
            // Every manual task gets these fixed values: id 0, stage 3, parent_id 0, an empty
            // priority and is_manual as the string 1.
            task_data.put("stage",3);
            task_data.put("parent_id",0);
            task_data.put("created_by",token);
            task_data.put("priority","");
            task_data.put("assign_date",assignedDate);
            task_data.put("is_manual","1");
            task_data.put("data",field_data);
            if(beatPlanItem!=null){
                try {
                    // The beat item's task name is stored as beat_item_unq_id; a failure here
                    // drops only this key.
                    task_data.put("beat_item_unq_id",beatPlanItem.getTaskName());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            // The assigned array always holds just this one task.
            existing_assigned_arr.put(task_data);
            Timber.d("manual task data "+existing_assigned_arr);
            dataManager.saveAssignedArray(existing_assigned_arr);
            // Reached only after a successful save; the catch blocks below call hideLoading
            // instead and return before the notification step.
            getAttachedView().showProgress();
        } catch (JSONException e) {
            e.printStackTrace();
            getAttachedView().hideLoading();
            return;
        }catch (Exception e){
            e.printStackTrace();
            getAttachedView().hideLoading();
            return;
        }
        try {
            // Starts NotificationActions as a foreground service with paramKey start, only when
            // task alerts are enabled; an error here is logged and leaves the saved task
            // unaffected.
            if(prefs.isTaskAlerts()) {
                Intent intent = new Intent(context, NotificationActions.class);
                intent.putExtra(AppConstants.paramKey, "start");
                ContextCompat.startForegroundService(context, intent);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Links a task to a beat-plan customer. The link id is the task id followed by the customer
     * id, so en_5000-2 and C7 give en_5000-2C7. The customer id is stored as the canonical name
     * and the item's status text as the id. A null task id or customer id makes concat throw, and
     * nothing is saved.
     */
    public void saveCollection(BeatPlanItem beatPlanItem,String taskUniqueId){
        try{

            CollectionSearchedData data=new CollectionSearchedData();
            String coll_unq=taskUniqueId.concat(beatPlanItem.getCustomerId());
            data.setTask_unq_id(taskUniqueId);
            data.setColl_unq_id(coll_unq);
            data.setCanonical_name(beatPlanItem.getCustomerId());
            data.setId(beatPlanItem.getStatusText());
            dataManager.saveCollectionSearchedData(data);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Returns the first form whose first assigned activity equals activity_code, ignoring case, or
     * null if none matches; only entry 0 of each form's assigned_activities is compared. A null
     * activity_code is compared as the text null. Any exception, such as a null activity value,
     * ends the search and returns null even if a later form would match.
     */
    public FormsMetaData findFormByActivityCode(String activity_code){
        try{
            Timber.d("collectionMapped open customer viewactivity_code  "+activity_code);
            ArrayList<FormsMetaData> allform=dataManager.getFormsMetaDataAll();
            ArrayList<String> array=new ArrayList<>();
            if(allform!=null && allform.size()!=0){
                for(int i=0;i<allform.size();i++){
                    if(allform.get(i).getAssigned_activities()!=null && allform.get(i).getAssigned_activities().size()!=0){
                        String activityValue=allform.get(i).getAssigned_activities().get(0).getValue();
                        if(activityValue.equalsIgnoreCase(""+activity_code)){
                            return allform.get(i);

                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
        return null;
    }

    /**
     * Produces one {key, value} JSON object per output column, in field order. Values come from
     * collectionValue when a beat-plan item is given and are empty otherwise, while multi-part
     * name and address columns always get empty values. taskMetaData must be non-null whenever
     * isFollowUp is true, since it is dereferenced without a check.
     */
    private JSONArray buildFieldData(FormsMetaData formsMetaData,BeatPlanItem beatPlanItem,boolean isFollowUp,TaskMetaData taskMetaData){
        JSONArray formValuesArray=new JSONArray();
        ArrayList<String> keepfields=new ArrayList<>();
        HashMap<String,String> keepfields_values=new HashMap<>();
        ArrayList<String> swap_values=new ArrayList<>();
        HashMap<String,String> keepfields_form_fields=new HashMap<>();
        // Read outside any try, so a null formsMetaData throws to the caller, where saveManualTask
        // catches it.
        RealmList<FormsStructureData> formsStructureDataRealmList=formsMetaData.getFields();

        // follow-up keep and swap fields are only collected here; the values built below do not use them
        if(isFollowUp) {

            // Only the first form_settings entry is consulted; this block sits outside the try, so
            // a missing settings path throws to the caller.
            RealmList<RealmString> keepfields_from_form = formsMetaData.getForm_settings().get(0).getGeneral().getFollowup().getKeep_fields();
            for (int i = 0; i < keepfields_from_form.size(); i++) {
                String key = keepfields_from_form.get(i).getValue();
                keepfields.add(key);
            }
            Timber.d("keeepfields keepFields "+keepfields);

            for (int i = 0; i < taskMetaData.getData().size(); i++) {
                String key = taskMetaData.getData().get(i).getKey();
                String value = taskMetaData.getData().get(i).getValue();
                keepfields_values.put(key, value);
            }

            // Swapping is on only when is_swap_values is the text true, ignoring case; null counts
            // as off.
            boolean isSwap = formsMetaData.getForm_settings().get(0).getGeneral().getFollowup().getIs_swap_values() != null && formsMetaData.getForm_settings().get(0).getGeneral().getFollowup().getIs_swap_values().equalsIgnoreCase("true");
            if (isSwap) {
                RealmList<SwapFollowUpFields> swapFollowUpFields = formsMetaData.getForm_settings().get(0).getGeneral().getFollowup().getSwap_fields();

                for (int i = 0; i < formsStructureDataRealmList.size(); i++) {
                    String key = formsStructureDataRealmList.get(i).getLabel_name();
                    String value = formsStructureDataRealmList.get(i).getColumn_name() == null ? "" : formsStructureDataRealmList.get(i).getColumn_name();
                    keepfields_form_fields.put(key, value);
                }

                for (int i = 0; i < swapFollowUpFields.size(); i++) {
                    String from = swapFollowUpFields.get(i).getTo();
                    swap_values.add(from);
                }


            }
        }


        try {
            // Each branch has its own try, so a failure inside it skips only that field's
            // remaining entries. A null interface_id, however, throws at the first comparison into
            // the outer catch, which ends the loop and returns the entries built so far.
            for (int i=0;i<formsStructureDataRealmList.size();i++){
                String interface_id=formsStructureDataRealmList.get(i).getInterface_id();
                Timber.d("keeepfields label "+formsStructureDataRealmList.get(i).getLabel_name());
                Timber.d("keeepfields label flag "+keepfields.contains(formsStructureDataRealmList.get(i).getLabel_name()));

                // A phone-type field yields entries only when its sub_type is non-null. Sub_type
                // phone gives the number column plus an optional area-code column, and any other
                // sub_type gives a single column entry.
                if(interface_id.equalsIgnoreCase(FormConstants.interfaceId11)){ //phone
                    try{
                        if(formsStructureDataRealmList.get(i).getSub_type()!=null){
                            if(formsStructureDataRealmList.get(i).getSub_type().equalsIgnoreCase("phone")){
                                String columnName=formsStructureDataRealmList.get(i).getColumn_name();
                                JSONObject keyValuePair=new JSONObject();
                                keyValuePair.put("key",columnName);
                                if(beatPlanItem!=null){
                                    keyValuePair.put("value",""+collectionValue(formsStructureDataRealmList.get(i),beatPlanItem));
                                }else{
                                    keyValuePair.put("value","");
                                }
                                formValuesArray.put(keyValuePair);
                                // The area-code entry is added only when sub_fields exists and
                                // area_code is the text true; its key is area_code_column.
                                if(formsStructureDataRealmList.get(i).getSub_fields()!=null && formsStructureDataRealmList.get(i).getSub_fields().getArea_code()!=null && formsStructureDataRealmList.get(i).getSub_fields().getArea_code().equalsIgnoreCase("true")){
                                    String areaCode=formsStructureDataRealmList.get(i).getSub_fields().getArea_code_column();
                                    JSONObject keyValuePair2=new JSONObject();
                                    keyValuePair2.put("key",areaCode);
                                    if(beatPlanItem!=null){
                                        // The area code receives the same collectionValue as the
                                        // number, because both look up the field's single
                                        // colection_item.
                                        keyValuePair2.put("value",""+collectionValue(formsStructureDataRealmList.get(i),beatPlanItem));
                                    }else{
                                        keyValuePair2.put("value","");
                                    }
                                    formValuesArray.put(keyValuePair2);

                                }
                            }else{
                                try{
                                    String columnName=formsStructureDataRealmList.get(i).getColumn_name();
                                    JSONObject keyValuePair=new JSONObject();
                                    keyValuePair.put("key",columnName);
                                    if(beatPlanItem!=null){
                                        keyValuePair.put("value",""+collectionValue(formsStructureDataRealmList.get(i),beatPlanItem));
                                    }else{
                                        keyValuePair.put("value","");
                                    }
                                    formValuesArray.put(keyValuePair);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }

                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }else if(interface_id.equalsIgnoreCase(FormConstants.interfaceId4Alt)){ //name with first, middle and last parts
                    try{
                        if(formsStructureDataRealmList.get(i).getSub_type()!=null){
                            if(formsStructureDataRealmList.get(i).getSub_type().equalsIgnoreCase("multiple")){
                                // A null sub_fields throws here, and the inner catch drops every
                                // part of this field.
                                if(formsStructureDataRealmList.get(i).getSub_fields().getFirst()!=null && formsStructureDataRealmList.get(i).getSub_fields().getFirst().equalsIgnoreCase("true")){
                                    String r=formsStructureDataRealmList.get(i).getSub_fields().getFirst_column();
                                    JSONObject keyValuePair=new JSONObject();
                                    keyValuePair.put("key",r);
                                    keyValuePair.put("value","");
                                    formValuesArray.put(keyValuePair);
                                }
                                if(formsStructureDataRealmList.get(i).getSub_fields().getMiddle()!=null &&formsStructureDataRealmList.get(i).getSub_fields().getMiddle().equalsIgnoreCase("true")){
                                    String r=formsStructureDataRealmList.get(i).getSub_fields().getMidle_column();
                                    JSONObject keyValuePair=new JSONObject();
                                    keyValuePair.put("key",r);
                                    keyValuePair.put("value","");
                                    formValuesArray.put(keyValuePair);
                                }
                                if(formsStructureDataRealmList.get(i).getSub_fields().getLast()!=null &&formsStructureDataRealmList.get(i).getSub_fields().getLast().equalsIgnoreCase("true")){
                                    String r=formsStructureDataRealmList.get(i).getSub_fields().getLast_column();
                                    JSONObject keyValuePair=new JSONObject();
                                    keyValuePair.put("key",r);
                                    keyValuePair.put("value","");
                                    formValuesArray.put(keyValuePair);
                                }
                            }else{ //single field
                                try{
                                    String columnName=formsStructureDataRealmList.get(i).getColumn_name();
                                    JSONObject keyValuePair=new JSONObject();
                                    keyValuePair.put("key",columnName);
                                    if(beatPlanItem!=null){
                                        keyValuePair.put("value",""+collectionValue(formsStructureDataRealmList.get(i),beatPlanItem));
                                    }else{
                                        keyValuePair.put("value","");
                                    }
                                    formValuesArray.put(keyValuePair);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }

                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }else if(interface_id.equalsIgnoreCase(FormConstants.interfaceId43)){ //address
                    try{
                        if(formsStructureDataRealmList.get(i).getSub_type()!=null){
                            if(formsStructureDataRealmList.get(i).getSub_type().equalsIgnoreCase("multiple")){
                                if(formsStructureDataRealmList.get(i).getSub_fields().getAddress1()!=null && formsStructureDataRealmList.get(i).getSub_fields().getAddress1().equalsIgnoreCase("true")){
                                    String r=formsStructureDataRealmList.get(i).getSub_fields().getAddress1_column();
                                    JSONObject keyValuePair=new JSONObject();
                                    keyValuePair.put("key",r);
                                    keyValuePair.put("value","");
                                    formValuesArray.put(keyValuePair);
                                }
                                if(formsStructureDataRealmList.get(i).getSub_fields().getAddress2()!=null && formsStructureDataRealmList.get(i).getSub_fields().getAddress2().equalsIgnoreCase("true")){
                                    String r=formsStructureDataRealmList.get(i).getSub_fields().getAddress2_column();
                                    JSONObject keyValuePair=new JSONObject();
                                    keyValuePair.put("key",r);
                                    keyValuePair.put("value","");
                                    formValuesArray.put(keyValuePair);
                                }

                                if(formsStructureDataRealmList.get(i).getSub_fields().getCity()!=null && formsStructureDataRealmList.get(i).getSub_fields().getCity().equalsIgnoreCase("true")){
                                    String r=formsStructureDataRealmList.get(i).getSub_fields().getCity_column();
                                    JSONObject keyValuePair=new JSONObject();
                                    keyValuePair.put("key",r);
                                    keyValuePair.put("value","");
                                    formValuesArray.put(keyValuePair);
                                }
                                if(formsStructureDataRealmList.get(i).getSub_fields().getState()!=null && formsStructureDataRealmList.get(i).getSub_fields().getState().equalsIgnoreCase("true")){
                                    String r=formsStructureDataRealmList.get(i).getSub_fields().getState_column();
                                    JSONObject keyValuePair=new JSONObject();
                                    keyValuePair.put("key",r);
                                    keyValuePair.put("value","");
                                    formValuesArray.put(keyValuePair);
                                }
                                if(formsStructureDataRealmList.get(i).getSub_fields().getPincode()!=null && formsStructureDataRealmList.get(i).getSub_fields().getPincode().equalsIgnoreCase("true")){
                                    String r=formsStructureDataRealmList.get(i).getSub_fields().getPincode_column();
                                    JSONObject keyValuePair=new JSONObject();
                                    keyValuePair.put("key",r);
                                    keyValuePair.put("value","");
                                    formValuesArray.put(keyValuePair);
                                }
                                if(formsStructureDataRealmList.get(i).getSub_fields().getCountry()!=null && formsStructureDataRealmList.get(i).getSub_fields().getCountry().equalsIgnoreCase("true")){
                                    String r=formsStructureDataRealmList.get(i).getSub_fields().getCountry_column();
                                    JSONObject keyValuePair=new JSONObject();
                                    keyValuePair.put("key",r);
                                    keyValuePair.put("value","");
                                    formValuesArray.put(keyValuePair);
                                }
                            }else{ //single field
                                try{
                                    String columnName=formsStructureDataRealmList.get(i).getColumn_name();
                                    JSONObject keyValuePair=new JSONObject();
                                    keyValuePair.put("key",columnName);
                                    if(beatPlanItem!=null){
                                        keyValuePair.put("value",""+collectionValue(formsStructureDataRealmList.get(i),beatPlanItem));
                                    }else{
                                        keyValuePair.put("value","");
                                    }
                                    formValuesArray.put(keyValuePair);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }

                            }
                        }

                    }catch (Exception e){
                        e.printStackTrace();
                    }


                }else { //common between remaining fields
                    try{
                        if(formsStructureDataRealmList.get(i).getColumn_name()!=null){
                            String columnName=formsStructureDataRealmList.get(i).getColumn_name();
                            String value;
                            if(beatPlanItem!=null) {
                                try {
                                    // A failing lookup falls back to an empty value, so the column
                                    // is still included.
                                    value = collectionValue(formsStructureDataRealmList.get(i), beatPlanItem);
                                }catch (Exception e){
                                    e.printStackTrace();
                                    value="";
                                }
                            }else{
                                value="";
                            }
                            JSONObject keyValuePair=new JSONObject();
                            keyValuePair.put("key",columnName);
                            keyValuePair.put("value",""+value);
                            formValuesArray.put(keyValuePair);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return formValuesArray;
    }

    /**
     * Returns the beat-plan extra for this field, or an empty string. Only fields whose colection
     * matches the item's customer id (ignoring case) and whose collection_used_for equals
     * FormConstants.populateKey are filled, using colection_item as the extras key. Example:
     * colection C7, customer id C7, colection_item mobile and extras {mobile=123} give 123. A
     * missing key or a failing lookup gives an empty string, so the result is never null.
     */
    private String collectionValue(FormsStructureData formsStructureData,BeatPlanItem beatPlanItem){
        String value="";
        try{
            HashMap<String,String> collectionValues=beatPlanItem.getExtras();
            Timber.d("bindCollection collectionValues  "+collectionValues);
            if(formsStructureData.getColection()!=null && formsStructureData.getColection().equalsIgnoreCase(beatPlanItem.getCustomerId())) {
                if(formsStructureData.getCollection_used_for()!=null && formsStructureData.getCollection_used_for().equalsIgnoreCase(FormConstants.populateKey)) {
                    Timber.d("bindCollection  "+value);
                    value = collectionValues.get(formsStructureData.getColection_item());
                    if(value==null) value="";
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return value;
    }


}
