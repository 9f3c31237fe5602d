package competent.groove.feetport.syncManager.api;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.google.gson.JsonObject;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.ClaimTripItemData;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.GeoAttendanceMarked;
import competent.groove.feetport.data.db.model.OrderDispatchData;
import competent.groove.feetport.data.db.model.OrderValuesMetaData;
import competent.groove.feetport.data.db.model.PaymentMetaData;
import competent.groove.feetport.data.db.model.Reminders;
import competent.groove.feetport.data.db.model.SyncQueueManager;
import competent.groove.feetport.data.db.model.TaskData;
import competent.groove.feetport.data.db.model.TaskMedia;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.data.db.model.TaskStateUpdate;
import competent.groove.feetport.data.db.model.TaxValuesData;
import competent.groove.feetport.data.db.model.WorkFlow;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.callback.LocationCallback;
import competent.groove.feetport.location.fetch.GeoLocationTracker;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.ApiService2;
import competent.groove.feetport.network.ApiSyncing;
import competent.groove.feetport.network.awsrequest.AwsRequestApi;
import competent.groove.feetport.network.awsrequest.callback.UploadCallback;
import competent.groove.feetport.network.azureRequest.AzureRequestApi;
import competent.groove.feetport.network.minio.MinioFileUploading;
import competent.groove.feetport.network.utils.Closeables;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.smartlocation.model.LocationTrackingRequest;
import competent.groove.feetport.stickyNotification.StickyNotification;
import competent.groove.feetport.syncManager.SyncProgressNotification;
import competent.groove.feetport.ui.claimManagment.adapter.ResultCallback;
import competent.groove.feetport.ui.dashboard.DashBoardActivity;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.FileUtils;
import competent.groove.feetport.utils.JsonConverter;
import competent.groove.feetport.utils.LocationUtils2;
import competent.groove.feetport.utils.Sha256Utils;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observer;
import rx.Subscription;
import timber.log.Timber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

/**
 * One injected instance is shared by every caller, so syncIdle, currentSyncQueue and the per-task
 * fields below are global to syncing. Two entries can't be processed at once without those fields
 * overwriting each other, which is why syncData refuses to dispatch while syncIdle is false.
 */
@Singleton
public class SyncQueueApi {
    /**
     * Database access for queue rows, task metadata, form metadata, media rows, the login user id
     * and the API salt that every signed request hashes with.
     */
    DataManager dataManager;
    /**
     * Read for two switches only: isNotifyEnabled, passed to buildTaskStageUpdates, and
     * isSplashEnabled, which decides whether updateCollectionItemState asks for a live location.
     */
    PrefsDataManager prefsDataManager;
    /**
     * Endpoint service; each call returns an rx Observable that the methods here subscribe to on
     * the io scheduler and observe on the Android main thread.
     */
    private ApiService2 apiClient;
    /**
     * Builds request headers. getSignedHeaders takes the SHA-256 hex of payload plus salt;
     * getUserHeaders is used only by deleteReminder, which sends no body to sign.
     */
    @Inject
    ApiHeaders mApiHeaders;
    /**
     * Upload backend used when the company's fs_protocol equals "minio", compared
     * case-insensitively.
     */
    @Inject
    MinioFileUploading minioFileUploading;
    /**
     * Upload backend used when fs_protocol equals "s3"; unlike the MinIO call its uploadFile also
     * takes an id as first argument.
     */
    @Inject
    AwsRequestApi awsRequestApi;
    /**
     * Upload backend used when fs_protocol equals "azure-blob"; it takes the same argument shape
     * as the S3 call.
     */
    @Inject
    AzureRequestApi azureRequestApi;

    /**
     * Shows and cancels the error notification and the relogin notification; successful handlers
     * cancel the error notification so a stale failure message doesn't stay up after a later
     * success.
     */
    @Inject
    StickyNotification notification;

    /**
     * Progress notification for the entry being synced; shown by syncData, advanced by syncMedia,
     * and cancelled inside each callback in its own try so a notification failure can't skip the
     * queue bookkeeping after it.
     */
    @Inject
    SyncProgressNotification syncProgressNotification;

    /**
     * Used only on an HTTP 419 from the state update, to call fetchMetaDataForForm after the task
     * named in the error body is deleted.
     */
    @Inject
    ApiSyncing apiSyncing;

    /**
     * Turns a Throwable into message text. The handlers branch on that text: empty means nothing
     * is shown or counted, a "440" prefix shows relogin, and submitClaimApi treats exactly "409"
     * as done.
     */
    @Inject
    NetworkError networkError;

    /**
     * Context for notifications, file paths, file deletion, the location tracker and starting
     * DashBoardActivity on a 419.
     */
    private Context context;
    /**
     * Gate for the whole queue: true means no entry is in flight. syncData only dispatches when it
     * is true and sets it false first; if a path finishes without setting it back, later syncData
     * calls do nothing.
     */
    private boolean syncIdle = true;

    /**
     * Subscription of the latest request. Most senders pass the previous one to
     * Closeables.closeQuietly before assigning, which unsubscribes it so its callbacks no longer
     * run against fields the new request has changed.
     */
    private Subscription apiSubscription;

    /**
     * Unique id of the task whose state or media is being synced. updateStateApi,
     * updateCollectionItem, prepareMediaSync, syncScheduledTask and the no-server-id branch of
     * updateTaskStateApi set it; syncMediaTask and several success and failure handlers read it
     * later.
     */
    String currentTaskUnqId = "";
    /**
     * Queue key of the attendance or claim entry being handled. syncData sets it before starting
     * the worker thread, and uploadAttendanceFile, submitClaimData and submitClaimOnce read it
     * from that thread.
     */
    String actionUnqId="";
    /**
     * Action name of the attendance or claim entry; uploadAttendanceFile uses it to choose the
     * selfie or the proof URL and as the second key of removeSyncQueueRow.
     */
    String actionName = "";

    /**
     * Version of the current task, copied by updateStateApi and prepareMediaSync so that
     * completeTaskApi, which runs at the end of the media chain, can send it as "version".
     */
    String taskVersion="";
    /**
     * Server id of the collection item created by updateCollectionItem, read from the response's
     * data.id; updateCollectionMedia sends it as task_id instead of its own task_id argument.
     */
    String collectionTaskId = "";
    /**
     * Unique id of that created collection item, read from data.unq_id of the same response and
     * sent by updateCollectionMedia as task_unq_id.
     */
    String collectionTaskUnqId = "";
    /**
     * Count of media files handled for the progress notification. syncData resets it to 0 and
     * syncMedia increments it before each upload, so the first file reports 1 and the third
     * reports 3.
     */
    int mediaIndex = 1;

    /**
     * URL chosen by uploadAttendanceFile. It is built by string concatenation, so a null getter
     * result becomes the four-letter text "null" rather than a null reference.
     */
    String attendanceProofUrl = "";

    /**
     * Path of the file currently being uploaded. syncMedia and uploadAttendanceFile overwrite it,
     * and the upload calls read it from here.
     */
    String localFilePath= "";
    /**
     * Position in the claim's trip list. It is volatile because the loop in submitClaimData reads
     * it while upload callbacks, which may run on another thread, advance it; values above the
     * trip count mean the loop ends.
     */
    volatile int claimAttachmentIndex = 0;
    /**
     * True while one claim attachment upload is outstanding; the loop in submitClaimData spins
     * without starting another until the callback clears it.
     */
    volatile boolean claimUploading = false;

    /**
     * Server id of the current task, set next to currentTaskUnqId; completeTaskApi sends it as
     * task_id when the media chain ends.
     */
    long taskId;
    /**
     * Selects the final media request in syncMedia. syncData clears it for each entry and
     * updateCollectionItem sets it to "collection_task" before starting the media thread.
     */
    String mediaType="";
    /**
     * Queue entry most recently read, by syncData or by getSyncQueueByKey in the manual-task
     * branches. Failure handlers read its getCounts() to decide between another attempt and giving
     * up, so it reflects the last read, not necessarily the request that failed.
     */
    SyncQueueManager currentSyncQueue;

    @Inject
    public SyncQueueApi(DataManager dataManager, PrefsDataManager prefsDataManager
            , ApiService2 apiClient, Context context) {
        this.dataManager = dataManager;
        this.prefsDataManager = prefsDataManager;
        this.apiClient = apiClient;
        this.context = context;
    }

    /**
     * Sends the stage updates built for an action. A null from buildTaskStageUpdates sends
     * nothing: deleteSyncActions gets the action id and syncIdle is set back. A non-empty array is
     * signed and sent. An empty array takes the manual task path: the queued manual entry for the
     * task if there is one, otherwise a meta built from the TaskStateUpdate.
     */
    private void updateTaskStage(String action_unq_id,String task_unq_id){

        try{
            Timber.d("SyncQueueApi updateTaskStageApi action id "+action_unq_id+" task id "+task_unq_id);
            // Cancels any request still attached to apiSubscription before this one replaces it,
            // so a late reply to the earlier request can't run its callbacks.
            Closeables.closeQuietly(apiSubscription);
            boolean is_notification;
            // The notification preference is passed through to buildTaskStageUpdates, which
            // decides what goes into the array.
            is_notification = prefsDataManager.isNotifyEnabled();
            JSONArray resultArray = dataManager.buildTaskStageUpdates(action_unq_id,task_unq_id,
                    is_notification);
            Timber.d("SyncQueueApi updateTaskStageApi resultArray "+resultArray);
            if(resultArray == null){
                dataManager.deleteSyncActions(action_unq_id);
                notification.cancelErrorNotification(context);
                syncIdle = true;
            }else{

                if(resultArray.length() != 0) {

                    JSONObject object =  new JSONObject();
                    // The array text is wrapped as a string under "data", not as a nested array.
                    // The hash below covers that same text followed by the salt, so the two
                    // toString calls must stay on the same object.
                    object.put("data",resultArray.toString());
                    String salt = dataManager.getApiSalt();
                    String dataToHash = resultArray.toString() + salt;
                    // For a payload text P and salt S the header value is the hex SHA-256 of P +
                    // S; changing either side without the other breaks the signature.
                    String signedHeader = Sha256Utils.sha256Hex(dataToHash);
                    Map<String, String> headers = mApiHeaders.getSignedHeaders(signedHeader);
                    // Converts the org.json object into a Gson JsonObject, the body type the
                    // endpoint takes.
                    JsonObject jsonObject = JsonConverter.toGsonObject(object);
                    Timber.d("SyncQueueApi updateStage task request  " + jsonObject);
                    // The request runs on the io scheduler and its callbacks on the main thread,
                    // so onNext and onError may touch the notifications and fields directly.
                    apiSubscription = apiClient.updateTaskStage(headers,jsonObject)
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<JsonObject>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onNext(JsonObject jsonObject) {

                                    try {
                                        // Cancelled in its own try so that a notification failure
                                        // can't stop deleteStageActions from running below.
                                        syncProgressNotification.cancelNotification();
                                    }catch (Exception e){
                                        e.printStackTrace();
                                        syncIdle = true;
                                    }
                                    try {

                                        // syncIdle goes back to true whatever deleteStageActions
                                        // returns.
                                        boolean is_updated = dataManager.deleteStageActions(jsonObject);

                                        if(is_updated){

                                            // The error notification is cleared only when
                                            // deleteStageActions reports an update; otherwise any
                                            // earlier error message stays visible.
                                            notification.cancelErrorNotification(context);

                                            syncIdle = true;

                                        }
                                        syncIdle = true;
                                    }catch (Exception e){
                                        e.printStackTrace();
                                        notification.cancelErrorNotification(context);
                                        syncIdle = true;
                                    }

                                }

                                @Override
                                public void onError(Throwable e) {

                                    try {
                                        // Set before anything else so that an exception later in
                                        // this handler still leaves the queue able to move on.
                                        syncIdle = true;
                                        try {
                                            syncProgressNotification.cancelNotification();
                                        }catch (Exception notEr){
                                            notEr.printStackTrace();
                                        }
                                        // Logs the raw throwable and the text NetworkError derives
                                        // from it, which is what the branches below test.
                                        Timber.d("SyncQueueApi update stage error  "+e.toString());
                                        Timber.d("SyncQueueApi stage task request error msg "+
                                                networkError.getErrorText(e,context));

                                        try {


                                            // A false isValid() skips all counting and messaging
                                            // for this failure. A null currentSyncQueue throws
                                            // here instead and lands in the catch below, which
                                            // resets both counters and still shows the message.
                                            if(currentSyncQueue.isValid()) {

                                                String errorMessage = "";
                                                // This handler uses resolveErrorText with the
                                                // "stage" label and the action id, while the other
                                                // handlers here use getErrorText.
                                                errorMessage = networkError.resolveErrorText(e, context,"stage",action_unq_id);
                                                if (errorMessage.trim().length()> 0) {
                                                    // A "440" message only shows the relogin
                                                    // notification; the stored counts change only if
                                                    // showing it throws.
                                                    if (errorMessage.startsWith("440")) {
                                                        try{
                                                            notification.showReloginNotification(context, "");
                                                        }catch (Exception authE){
                                                            authE.printStackTrace();
                                                            notification.showErrorNotification(context, errorMessage);
                                                            dataManager.updateStringIntVoidOther(task_unq_id, AppConstants.columnCountTwo);
                                                            dataManager.updateStringIntVoidAlt(action_unq_id, 0);
                                                            syncIdle = true;
                                                        }
                                                    } else if (currentSyncQueue.getCounts() > 2) {
                                                        notification.showErrorNotification(context, errorMessage);
                                                        dataManager.updateStringIntVoidOther(task_unq_id, AppConstants.columnCountTwo);
                                                        dataManager.updateStringIntVoidAlt(action_unq_id, 0);
                                                    } else {
                                                        // Retry branch: a stored count of 1 becomes 2 under
                                                        // the action id, and the entry is left where
                                                        // syncData can pick it up again.
                                                        int count = currentSyncQueue.getCounts() + 1;
                                                        dataManager.updateStringIntVoidAlt(action_unq_id, count);
                                                    }
                                                }
                                            }

                                        }catch (Exception exception){
                                            // Reached when the bookkeeping above throws; the
                                            // counters are reset first, then the message is
                                            // resolved again and shown.
                                            dataManager.updateStringIntVoidOther(task_unq_id, AppConstants.columnCountTwo);
                                            dataManager.updateStringIntVoidAlt(action_unq_id, 0);

                                            String errorMessage = "";
                                            errorMessage = networkError.resolveErrorText(e, context,"stage",action_unq_id);
                                            if (errorMessage.trim().length()> 0) {
                                                if (errorMessage.startsWith("440")) {
                                                    try{
                                                        notification.showReloginNotification(context, "");
                                                    }catch (Exception authE){
                                                        try {
                                                            authE.printStackTrace();
                                                            notification.showErrorNotification(context, errorMessage);
                                                            dataManager.updateStringIntVoidOther(task_unq_id, AppConstants.columnCountTwo);
                                                            dataManager.updateStringIntVoidAlt(action_unq_id, 0);
                                                            syncIdle = true;
                                                        }catch (Exception notifyE){
                                                            notifyE.printStackTrace();
                                                            dataManager.updateStringIntVoidOther(task_unq_id, AppConstants.columnCountTwo);
                                                            dataManager.updateStringIntVoidAlt(action_unq_id, 0);
                                                            syncIdle = true;
                                                        }
                                                    }
                                                } else {
                                                    notification.showErrorNotification(context, errorMessage);
                                                }
                                            }

                                        }

                                    }catch (Exception ex){
                                        syncIdle = true;
                                    }


                                }



                            });
                }else{
                    try {
                        // Replaces currentSyncQueue with the entry queued for this task, so a
                        // later failure of the manual request counts against that entry.
                        currentSyncQueue = dataManager.getSyncQueueByKey(task_unq_id);
                        if(currentSyncQueue != null){

                            // A queued manual entry for the task takes precedence over building a
                            // meta from the stored state update.
                            manualTaskSync(currentSyncQueue.getAction_unq_id(),currentSyncQueue.getTask_unq_id());

                        }else{

                            try {
                                TaskStateUpdate stateUpdate = dataManager.getTaskStateUpdate(action_unq_id);
                                TaskMetaData data = null;
                                data = dataManager.getTaskMetaDataByKey(task_unq_id);
                                JSONObject meta = new JSONObject();
                                JSONObject metaUpdate = new JSONObject();
                                // form_code is the canonical name without its first three
                                // characters, e.g. "abcXYZ" gives "XYZ"; a name shorter than three
                                // characters throws and the catch below only resets syncIdle.
                                String formCode = stateUpdate.getCanonical_name().substring(3,stateUpdate.getCanonical_name().length());
                                metaUpdate.put("form_canonical_name",""+stateUpdate.getCanonical_name());
                                metaUpdate.put("form_code",""+formCode);
                                metaUpdate.put("field_id",""+ dataManager.getLoginUserId());
                                // A missing TaskMetaData makes getTerritory throw, so nothing is
                                // sent and the catch resets syncIdle.
                                metaUpdate.put("territory",data.getTerritory());
                                metaUpdate.put("state",""+stateUpdate.getState());
                                // f_initiate_date is taken at send time in epoch seconds, not from
                                // the stored update.
                                metaUpdate.put("f_initiate_date",""+ DateUtils.getEpochSeconds());
                                metaUpdate.put("latitude",""+stateUpdate.getLatitude());
                                metaUpdate.put("longitude",""+stateUpdate.getLongitude());
                                meta.put("meta",metaUpdate);
                                // This fallback sends no "title", unlike the same fallback in
                                // manualTaskSync.
                                sendManualTask(meta,action_unq_id,task_unq_id);

                            }catch (Exception ex){
                                ex.printStackTrace();
                                syncIdle = true;

                            }

                        }

                    }catch (Exception e){
                        e.printStackTrace();
                        syncIdle = true;
                    }

                    // Both counters are reset to 0 as soon as the manual request has been started,
                    // before its reply arrives.
                    try {
                        dataManager.updateStringIntVoidOther(task_unq_id, 0);
                        dataManager.updateStringIntVoidAlt(action_unq_id, 0);
                    }catch (Exception e){
                        e.printStackTrace();
                        syncIdle = true;

                    }

                }

            }

        }catch (Exception e){
            e.printStackTrace();
            syncIdle = true;
        }
    }

    /**
     * Posts a task's meta together with its field values to updateTaskState. On success it either
     * moves the task on to the media chain or clears its queue entries; on failure it handles a
     * 419 specially and otherwise applies the usual attempt counting keyed on the task's unique
     * id.
     */
    private void updateStateApi(JSONObject metaJson,TaskMetaData taskMetaData){
        try {


            Timber.d("SyncQueueApi state updateState ");
            // These three fields must be set before the request starts, because the success
            // handler and the media thread started from it read them instead of the arguments.
            currentTaskUnqId = taskMetaData.getUnq_id();
            taskId = taskMetaData.getId();
            taskVersion = taskMetaData.getVersion();
            Timber.d("SyncQueueApi data  uniq_id "+currentTaskUnqId);
            // The task's field values as a JSON array; it sits beside "meta" in the signed object.
            JSONArray resultArray = dataManager.buildTaskDataJsonArray(currentTaskUnqId);
            Timber.d("SyncQueueApi data  uniq_id resultArray  "+resultArray);
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("meta", metaJson);
            jsonObj.put("data",resultArray);
            JSONObject object =  new JSONObject();
            // The combined meta and data object goes in as text under "data", and the hash below
            // covers the same text plus the salt.
            object.put("data",jsonObj.toString());
            String salt = dataManager.getApiSalt();
            String dataToHash = jsonObj.toString() + salt;
            String signedHeader = Sha256Utils.sha256Hex(dataToHash);
            Map<String, String> headers = mApiHeaders.getSignedHeaders(signedHeader);
            JsonObject jsonObject = JsonConverter.toGsonObject(object);
            Timber.d("SyncQueueApi statetask request "+jsonObject);
            // Cancels the previous request before this one takes over apiSubscription.
            Closeables.closeQuietly(apiSubscription);
            apiSubscription = apiClient.updateTaskState(headers,jsonObject)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<JsonObject>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onNext(JsonObject jsonObject) {
                            try {

                                if(isMediaPending(currentTaskUnqId)){

                                    // Moves the task on to the media step: checkTwoIntsString(5,
                                    // 3, id) and updateStringPairSafe with actionMediaState run
                                    // first, and syncIdle stays false until the media chain sets
                                    // it back.
                                    dataManager.checkTwoIntsString(5, 3, currentTaskUnqId);
                                    dataManager.updateStringPairSafe(currentTaskUnqId,AppConstants.actionMediaState);

                                    // syncMedia runs on a new thread rather than on the main
                                    // thread this callback is on, and it keeps calling itself
                                    // through the upload callbacks until no media row is left.
                                    Thread mediaThread = new Thread(syncMediaTask);
                                    mediaThread.start();

                                }else {

                                    Date dateCurrent = DateUtils.getCurrentGmtDate();
                                    // Queue rows are deleted and the state entry updated only when
                                    // checkIntsStringDate(5, 0, id, now) returns true.
                                    if (dataManager.checkIntsStringDate(5, 0, currentTaskUnqId, dateCurrent)) {

                                        dataManager.deleteStringVoidThird(currentTaskUnqId);
                                        dataManager.updateStringPairVoidAlt(currentTaskUnqId,AppConstants.actionUpdateState);

                                    }

                                    // Set back whether or not the check above succeeded, so a
                                    // failed local update doesn't hold the queue.
                                    syncIdle = true;

                                    notification.cancelErrorNotification(context);

                                    syncProgressNotification.cancelNotification();


                                }

                            }catch (Exception e){
                                e.printStackTrace();
                                syncIdle = true;

                            }

                        }

                        @Override
                        public void onError(Throwable e) {

                            try {

                                // Set first so that any later exception in this handler still
                                // releases the queue.
                                syncIdle = true;

                                Timber.d("SyncQueueApi update state error " + e.toString());
                                Timber.d("SyncQueueApi errrorrrr state msg " + networkError.getErrorText(e,context));
                                try {
                                    syncProgressNotification.cancelNotification();
                                }catch (Exception notEr){
                                    notEr.printStackTrace();
                                    syncIdle = true;

                                }

                                // a 419 response drops the task's form and refreshes the form meta data
                                try {

                                    // The cast throws for a non-HTTP error such as a connection
                                    // failure, which the catch below swallows so the generic
                                    // handling still runs.
                                    if (((HttpException) e).code() == 419) {
                                        try {
                                            Response<?> errorResponse = ((HttpException) e).response();
                                            JSONObject jObjError = null;
                                            // The error body is expected to hold "message",
                                            // "activity_canonical_name" and "form_id"; a missing
                                            // key throws and leaves the rest of this block undone.
                                            jObjError = new JSONObject(errorResponse.errorBody().string());
                                            String errorMsg = jObjError.getString("message");
                                            notification.showErrorNotification(context, errorMsg);
                                            String activityName = jObjError.getString("activity_canonical_name");
                                            String taskId = jObjError.getString("form_id");
                                            // On a 419 the state entry is updated, the task named
                                            // by form_id is deleted and the form metadata is
                                            // fetched again before the dashboard is opened.
                                            dataManager.updateStringPairVoidAlt(currentTaskUnqId,AppConstants.actionUpdateState);
                                            dataManager.deleteTaskByKey(taskId);
                                            apiSyncing.fetchMetaDataForForm("");
                                            try {
                                                // FLAG_ACTIVITY_NEW_TASK is required to start an
                                                // activity from a context that isn't an Activity;
                                                // the server message travels in the "notification"
                                                // extra.
                                                Intent intent = new Intent(context, DashBoardActivity.class);
                                                intent.putExtra("notification", "" + jObjError.getString("message"));
                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                context.startActivity(intent);
                                            }catch (Exception alException){
                                                alException.printStackTrace();
                                            }

                                        }catch (Exception ex){
                                            e.printStackTrace();
                                        }

                                    }
                                }catch (Exception castE){
                                    castE.printStackTrace();
                                }

                                try {
                                    String errorMessage = "";
                                    // Handling below is keyed on currentTaskUnqId, since the queue
                                    // entry for a state update uses the task's unique id.
                                    errorMessage = networkError.getErrorText(e, context);
                                    if (errorMessage.trim().length() > 0) {
                                        if (errorMessage.startsWith("440")) {
                                            try {
                                                notification.showReloginNotification(context, "");
                                            } catch (Exception authE) {
                                                authE.printStackTrace();
                                                syncIdle = true;
                                                // Only when the relogin notification itself throws
                                                // are the counters reset and checkTwoIntsString(5,
                                                // 2, id) applied.
                                                dataManager.updateStringIntVoidOther(currentTaskUnqId, AppConstants.actionReturnState);
                                                dataManager.updateStringIntVoidAlt(currentTaskUnqId, 0);
                                                dataManager.checkTwoIntsString(5, 2, currentTaskUnqId);

                                            }
                                        } else if (e instanceof HttpException && ((HttpException) e).code() == 419) {
                                            try {
                                                Response<?> errorResponse = ((HttpException) e).response();
                                                JSONObject jObjError = new JSONObject(errorResponse.errorBody().string());
                                                notification.showErrorNotification(context, jObjError.getString("message"));
                                                jObjError.getString("activity_canonical_name");
                                                String taskId = jObjError.getString("form_id");
                                                dataManager.deleteTaskByKey(taskId);
                                                apiSyncing.fetchMetaDataForForm("");
                                            }catch (Exception ex){
                                                e.printStackTrace();
                                            }
                                        } else if (currentSyncQueue.getCounts() > 2) {
                                            notification.showErrorNotification(context, errorMessage);
                                            dataManager.updateStringIntVoidOther(currentTaskUnqId, AppConstants.actionReturnState);
                                            dataManager.updateStringIntVoidAlt(currentTaskUnqId, 0);
                                            dataManager.checkTwoIntsString(5, 2, currentTaskUnqId);
                                        } else {
                                            // Retry branch: the stored count rises by one, e.g. 0
                                            // becomes 1, and nothing is shown.
                                            int count = currentSyncQueue.getCounts() + 1;
                                            dataManager.updateStringIntVoidAlt(currentTaskUnqId, count);
                                        }
                                    }


                                }catch (Exception ex){
                                    ex.printStackTrace();
                                    // Fallback when the branching above throws: the entry is reset
                                    // as in the give-up branch before the message is shown.
                                    dataManager.updateStringIntVoidOther(currentTaskUnqId, AppConstants.actionReturnState);
                                    dataManager.updateStringIntVoidAlt(currentTaskUnqId, 0);
                                    dataManager.checkTwoIntsString(5, 2, currentTaskUnqId);

                                    String errorMessage = "";
                                    errorMessage = networkError.getErrorText(e, context);
                                    if (errorMessage.trim().length() > 0) {
                                        if (errorMessage.startsWith("440")) {
                                            try {
                                                notification.showReloginNotification(context, "");
                                            } catch (Exception authE) {
                                                authE.printStackTrace();
                                                syncIdle = true;
                                                dataManager.updateStringIntVoidOther(currentTaskUnqId, AppConstants.actionReturnState);
                                                dataManager.updateStringIntVoidAlt(currentTaskUnqId, 0);
                                                dataManager.checkTwoIntsString(5, 2, currentTaskUnqId);

                                            }
                                        }  else {
                                            notification.showErrorNotification(context, errorMessage);
                                        }
                                    }

                                }


                            }catch (Exception e1){
                                e1.printStackTrace();
                                syncIdle = true;

                            }

                        }



                    });

        }catch (JSONException json){
            json.printStackTrace();
            syncIdle = true;
        }catch (Exception e){
            e.printStackTrace();
            syncIdle = true;
        }

    }

    /**
     * Uploads the file named by localFilePath through the backend chosen by the company's
     * fs_protocol and, on success, stores the returned URL in the media column and calls syncMedia
     * for the next file. imgPath is passed through to the upload call as given, and a protocol
     * matching none of the three names starts no upload and leaves syncIdle as it is.
     */
    private void uploadMedia(String imgPath,String columnName,String taskId){
        try {

            Timber.d("bucketExist upload ");
            // Snapshot of the path being uploaded. The success callback calls syncMedia before
            // deleting, and syncMedia overwrites localFilePath with the next file, so deleting
            // from the field would remove the wrong file.
            String uploadFilePath = localFilePath;

            // The protocol is compared case-insensitively, so "MinIO" and "minio" select the same
            // backend.
            if(dataManager.getCompany().getFs_protocol().equalsIgnoreCase("minio")) {

                minioFileUploading.uploadFile("", localFilePath, imgPath, new UploadCallback() {
                    @Override
                    public void onResult(String importedUrl, boolean status) {

                        if (status) {

                            try {

                                Timber.d("AwsRequestApi reult url  " + importedUrl );
                                // checkThreeStrings stores importedUrl under columnName for the
                                // task; only a true result continues the chain, so a false one
                                // ends it after the local file is deleted.
                                boolean isUpdated = dataManager.checkThreeStrings(columnName, importedUrl,taskId);
                                if (isUpdated) {
                                    syncMedia(taskId);

                                }

                                // The local copy is removed only after a successful upload; a
                                // failed upload leaves it for a later attempt.
                                FileUtils.deleteImage(context, uploadFilePath);


                            } catch (Exception e) {
                                e.printStackTrace();
                                syncIdle = true;

                                // An exception while recording the URL still moves on to the next
                                // file after syncIdle is set.
                                syncMedia(taskId);

                            }


                        } else {

                            try {

                                // A failed upload sets the entry to actionReturnState, resets its
                                // count and applies checkTwoIntsString(5, 4, id) before releasing
                                // the queue, ending the chain for this task.
                                dataManager.updateStringIntVoidOther(taskId, AppConstants.actionReturnState);
                                dataManager.updateStringIntVoidAlt(taskId, 0);
                                dataManager.checkTwoIntsString(5, 4, taskId);
                                syncIdle = true;

                            }catch (Exception e){
                                e.printStackTrace();

                            }

                        }

                    }
                });

            }else if (dataManager.getCompany().getFs_protocol().equalsIgnoreCase("s3")){

                // Same flow as the MinIO branch; the S3 call also takes the task id as its first
                // argument.
                awsRequestApi.uploadFile(taskId,"", localFilePath,imgPath, new UploadCallback() {
                    @Override
                    public void onResult(String importedUrl, boolean status) {

                        if(status){

                            try {

                                Timber.d("AwsRequestApi reult url  "+importedUrl);
                                boolean isUpdated = dataManager.checkThreeStrings(columnName,importedUrl,taskId);
                                if(isUpdated){
                                    syncMedia(taskId);

                                }

                                FileUtils.deleteImage(context,uploadFilePath);


                            }catch (Exception e){
                                e.printStackTrace();
                                syncIdle = true;

                                syncMedia(taskId);

                            }


                        }else{

                            try {

                                dataManager.updateStringIntVoidOther(taskId, AppConstants.actionReturnState);
                                dataManager.updateStringIntVoidAlt(taskId, 0);
                                dataManager.checkTwoIntsString(5, 4, taskId);
                                syncIdle = true;

                            }catch (Exception e){
                                e.printStackTrace();

                            }

                        }

                    }
                });

            }else if(dataManager.getCompany().getFs_protocol().equalsIgnoreCase("azure-blob")){

                // Same flow again through the Azure backend, with the task id as first argument.
                azureRequestApi.uploadFile(taskId,"", localFilePath,imgPath, new UploadCallback() {
                    @Override
                    public void onResult(String importedUrl, boolean status) {

                        if(status){

                            try {

                                Timber.d("AwsRequestApi reult url  "+importedUrl);
                                boolean isUpdated = dataManager.checkThreeStrings(columnName,importedUrl,taskId);
                                if(isUpdated){
                                    syncMedia(taskId);

                                }

                                FileUtils.deleteImage(context,uploadFilePath);


                            }catch (Exception e){
                                e.printStackTrace();
                                syncIdle = true;

                                syncMedia(taskId);

                            }


                        }else{

                            try {

                                dataManager.updateStringIntVoidOther(taskId, AppConstants.actionReturnState);
                                dataManager.updateStringIntVoidAlt(taskId, 0);
                                dataManager.checkTwoIntsString(5, 4, taskId);
                                syncIdle = true;

                            }catch (Exception e){
                                e.printStackTrace();

                            }

                        }

                    }
                });

            }

        }catch (Exception e){
            // Reached when getCompany or its protocol is null, or an upload call throws before
            // returning; no callback runs then.
            e.printStackTrace();
            syncIdle = true;
        }


    }

    /**
     * Deletes a reminder on the server by id with plain user headers, since there is no body to
     * sign. The unique id doubles as the queue key whose row is removed on success and whose
     * counters change on failure.
     */
    private void deleteReminder(String reminderId,String action){

        Timber.d("deleteReminder  "+reminderId);
        Closeables.closeQuietly(apiSubscription);
        Map<String, String> headers = mApiHeaders.getUserHeaders();
        apiSubscription = apiClient.deleteReminder(headers,reminderId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<JsonObject>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(Response<JsonObject> response) {
                        // The response content isn't read. Reaching this handler removes the
                        // reminder's actionDeleteReminder row from the queue.
                        try {
                            // Set before the row removal so that a database failure below still
                            // releases the queue.
                            syncIdle = true;

                            try {
                                syncProgressNotification.cancelNotification();

                                // Removes only the actionDeleteReminder row for this reminder,
                                // leaving any other queued action for the same id in place.
                                dataManager.removeSyncQueueRow(reminderId,AppConstants.actionDeleteReminder);
                            }catch (Exception e){
                                e.printStackTrace();
                            }


                        }catch (NullPointerException Npe){
                            Npe.printStackTrace();
                            syncIdle = true;

                            notification.cancelErrorNotification(context);



                        }catch (Exception e){
                            e.printStackTrace();
                            syncIdle = true;

                            notification.cancelErrorNotification(context);



                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        try {

                            // Set first so the queue is released even if the error handling below
                            // throws.
                            syncIdle = true;

                            try {
                                syncProgressNotification.cancelNotification();
                            }catch (Exception notEr){
                                notEr.printStackTrace();
                            }


                            try {
                                String errorMessage = "";
                                errorMessage = networkError.getErrorText(e,context);
                                if (errorMessage.trim().length() > 0) {
                                    if (errorMessage.startsWith("440")) {
                                        try{
                                            notification.showReloginNotification(context, "");
                                        }catch (Exception authE){
                                            authE.printStackTrace();
                                            dataManager.updateStringIntVoidOther(reminderId, AppConstants.columnCountTwo);
                                            dataManager.updateStringIntVoidAlt(reminderId, 0);
                                            syncIdle = true;
                                        }
                                    } else if (currentSyncQueue.getCounts() > 2) {
                                        Timber.d("updateQueueFlag task_id "+taskId);
                                        dataManager.updateStringIntVoidOther(currentSyncQueue.getTask_unq_id(), AppConstants.columnCountTwo);
                                        dataManager.updateStringIntVoidAlt(reminderId, 0);
                                        notification.showErrorNotification(context, errorMessage);
                                    } else {
                                        // Retry: the stored count for the reminder rises by one,
                                        // e.g. 2 becomes 3, so the next failure takes the give-up
                                        // branch.
                                        int count = currentSyncQueue.getCounts() + 1;
                                        dataManager.updateStringIntVoidAlt(reminderId, count);
                                    }
                                }

                            }catch (Exception exception){
                                exception.printStackTrace();
                                // Fallback when the branching throws: both counters for the
                                // reminder are reset before the message is shown.
                                dataManager.updateStringIntVoidOther(reminderId, AppConstants.columnCountTwo);
                                dataManager.updateStringIntVoidAlt(reminderId, 0);
                                String errorMessage = networkError.getErrorText(e,context);

                                if (errorMessage.trim().length() > 0) {
                                    if (errorMessage.startsWith("440")) {
                                        try{
                                            notification.showReloginNotification(context, "");
                                        }catch (Exception authE){
                                            authE.printStackTrace();
                                            dataManager.updateStringIntVoidOther(currentSyncQueue.getTask_unq_id(), AppConstants.columnCountTwo);
                                            dataManager.updateStringIntVoidAlt(reminderId, 0);
                                            syncIdle = true;
                                        }
                                    } else {
                                        notification.showErrorNotification(context, errorMessage);
                                    }
                                }

                            }


                        }catch (Exception ex){
                            ex.printStackTrace();
                            syncIdle = true;

                        }


                    }


                });

    }

    /**
     * Sends a task's current form state to updateTaskForm, with task id, form canonical name,
     * state, territory and the OCR usage list. Success removes the queued form entry through
     * deleteStringVoid; failures are split between HTTP 412, which drops the entry, and the usual
     * counting.
     */
    private void updateTaskFormApi(String actionUID){
        try {

            TaskMetaData taskMetaData = dataManager.getTaskMetaDataByUid(actionUID);
            // A missing task or form throws here and the outer catch only resets syncIdle, so
            // nothing is sent.
            FormsMetaData formsMetaData = dataManager.getFormsMetaDataByName(taskMetaData.getForm_id());

            JSONObject draft =  new JSONObject();
            // Errors while filling the draft are caught here and the request is still sent with
            // the keys put so far.
            try {
                draft.put("task_id",taskMetaData.getId());
                draft.put("form_canonical_name",formsMetaData.getCanonical_name());
                draft.put("state",taskMetaData.getState());
                draft.put("territory",taskMetaData.getTerritory());
                try {
                    // getOcr_library_hits is stored as JSON array text; null or invalid text
                    // throws and leaves "api_usage" out.
                    draft.put("api_usage",new JSONArray(taskMetaData.getOcr_library_hits()));
                }catch (Exception e){
                    e.printStackTrace();
                }
            }catch (JSONException e){
                e.printStackTrace();
                syncIdle  = true;
            }catch (Exception e){
                e.printStackTrace();
                syncIdle  = true;
            }

            JSONObject object =  new JSONObject();
            object.put("data",draft.toString());
            String salt = dataManager.getApiSalt();
            String dataToHash = draft.toString() + salt;
            // Signed over the draft's text plus the salt, the same text placed under "data".
            String signedHeader = Sha256Utils.sha256Hex(dataToHash);
            Map<String, String> headers = mApiHeaders.getSignedHeaders(signedHeader);
            JsonObject jsonObject = JsonConverter.toGsonObject(object);
            // Cancels the previous request before this one takes over apiSubscription.
            Closeables.closeQuietly(apiSubscription);
            apiSubscription = apiClient.updateTaskForm(headers,jsonObject).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<JsonObject>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onNext(JsonObject response) {

                            try {
                                syncProgressNotification.cancelNotification();
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            try {

                                // The queued form entry is deleted before syncIdle is set, so the
                                // next syncData call doesn't send it again.
                                dataManager.deleteStringVoid(actionUID);

                                syncIdle = true;

                                notification.cancelErrorNotification(context);


                            }catch (Exception e){
                                e.printStackTrace();
                                syncIdle = true;

                            }

                        }

                        @Override
                        public void onError(Throwable e) {

                            try {

                                syncIdle = true;

                                try {
                                    syncProgressNotification.cancelNotification();
                                }catch (Exception notEr){
                                    notEr.printStackTrace();
                                }

                                // Errors that aren't HTTP errors stop here: syncIdle is set and
                                // the progress cancelled, but nothing is counted or shown.
                                if (e instanceof HttpException) {


                                    // When code() is 412, no count is kept: updateIntStringVoidOther
                                    // gets 2, deleteStringVoid runs on the uid, and the server's
                                    // message is shown if there is one.
                                    if (((HttpException) e).code() == 412) {
                                        try{
                                            dataManager.updateIntStringVoidOther(2, actionUID);
                                            dataManager.deleteStringVoid(actionUID);
                                            // The static getErrorMessage is used for the server's
                                            // message on a 412, not getErrorText.
                                            String errorMessage = NetworkError.getErrorMessage(e);
                                            if (errorMessage.trim().length() > 0) {
                                                notification.showErrorNotification(context, errorMessage);
                                            }
                                        }catch (Exception drE){
                                            drE.printStackTrace();
                                        }

                                    } else {
                                        try{
                                            String errorMessage = networkError.getErrorText(e,context);
                                            if (errorMessage.trim().length() > 0) {
                                                if (errorMessage.startsWith("440")) {
                                                    try{
                                                        notification.showReloginNotification(context, "");
                                                    }catch (Exception authE){
                                                        authE.printStackTrace();
                                                        // Counters here are keyed on the task's unique id,
                                                        // with checkTwoIntsString(6, 2, id) in place of the
                                                        // (5, 2) used by the state update.
                                                        dataManager.updateStringIntVoidOther(taskMetaData.getUnq_id(),
                                                                AppConstants.actionReturnState);
                                                        dataManager.updateStringIntVoidAlt(taskMetaData.getUnq_id(), 0);
                                                        dataManager.checkTwoIntsString(6, 2, taskMetaData.getUnq_id());
                                                        syncIdle = true;
                                                    }
                                                } else if (currentSyncQueue.getCounts() > 2) {
                                                    dataManager.updateStringIntVoidOther(taskMetaData.getUnq_id(),
                                                            AppConstants.actionReturnState);
                                                    dataManager.updateStringIntVoidAlt(taskMetaData.getUnq_id(), 0);
                                                    dataManager.checkTwoIntsString(6, 2, taskMetaData.getUnq_id());
                                                    notification.showErrorNotification(context, errorMessage);
                                                } else {
                                                    // Retry branch: the count stored under the task's
                                                    // unique id goes up by one.
                                                    int count = currentSyncQueue.getCounts() + 1;
                                                    dataManager.updateStringIntVoidAlt(taskMetaData.getUnq_id(), count);
                                                }
                                            }
                                        }catch (Exception ex){
                                            ex.printStackTrace();
                                            // Fallback when the branching throws: the entry is set
                                            // aside as in the give-up branch before the message is
                                            // shown.
                                            dataManager.updateStringIntVoidOther(taskMetaData.getUnq_id(),
                                                    AppConstants.actionReturnState);
                                            dataManager.updateStringIntVoidAlt(taskMetaData.getUnq_id(), 0);
                                            dataManager.checkTwoIntsString(6, 2, taskMetaData.getUnq_id());

                                            String errorMessage = networkError.getErrorText(e,context);
                                            if (errorMessage.trim().length() > 0) {
                                                if (errorMessage.startsWith("440")) {
                                                    try{
                                                        notification.showReloginNotification(context, "");
                                                    }catch (Exception authE){
                                                        authE.printStackTrace();
                                                        dataManager.updateStringIntVoidOther(taskMetaData.getUnq_id(),
                                                                AppConstants.actionReturnState);
                                                        dataManager.updateStringIntVoidAlt(taskMetaData.getUnq_id(), 0);
                                                        dataManager.checkTwoIntsString(6, 2, taskMetaData.getUnq_id());
                                                        syncIdle = true;
                                                    }
                                                } else {
                                                    notification.showErrorNotification(context, errorMessage);
                                                }
                                            }

                                        }



                                    }
                                }

                            }catch (Exception re){
                                re.printStackTrace();
                                syncIdle = true;
                            }


                        }


                    });


        }catch (Exception e){
            e.printStackTrace();
            syncIdle  = true;

        }

    }

    /**
     * Creates a task on the server that so far exists only on the device. buildManualTaskJson
     * supplies the body when it can; otherwise a meta is built from the TaskStateUpdate stored for
     * the action, and either way sendManualTask does the signing and sending.
     */
    private void manualTaskSync(String action_unq_id,String task_unq_id) {

        try {

            Timber.d("SyncQueueApi manual task action_unq_id " + action_unq_id);
            Timber.d("SyncQueueApi manual task task_unq_id " + task_unq_id);
            // A null result means no stored manual payload exists for this action, which selects
            // the fallback below.
            JSONObject object = dataManager.buildManualTaskJson(context,action_unq_id);
            if(object != null){
                sendManualTask(object,action_unq_id,task_unq_id);

            }else {

                try {

                    // A missing state update or task throws in the lines below and the catch only
                    // resets syncIdle.
                    TaskStateUpdate stateUpdate = dataManager.getTaskStateUpdate(action_unq_id);
                    TaskMetaData data = null;
                    data = dataManager.getTaskMetaDataByKey(task_unq_id);
                    JSONObject meta = new JSONObject();
                    JSONObject metaUpdate = new JSONObject();
                    // The form code drops the first three characters of the canonical name, e.g.
                    // "abcXYZ" gives "XYZ".
                    String formCode = stateUpdate.getCanonical_name().substring(3, stateUpdate.getCanonical_name().length());
                    metaUpdate.put("form_canonical_name", "" + stateUpdate.getCanonical_name());
                    metaUpdate.put("form_code", "" + formCode);
                    metaUpdate.put("field_id", "" + dataManager.getLoginUserId());
                    metaUpdate.put("territory", data.getTerritory());
                    metaUpdate.put("state", "" + stateUpdate.getState());
                    // f_initiate_date is the send time in epoch seconds.
                    metaUpdate.put("f_initiate_date", "" + DateUtils.getEpochSeconds());
                    metaUpdate.put("latitude", "" + stateUpdate.getLatitude());
                    metaUpdate.put("longitude", "" + stateUpdate.getLongitude());
                    // This fallback adds the task's title, which the fallback in updateTaskStage
                    // leaves out.
                    metaUpdate.put("title", "" + data.getTitle());
                    meta.put("meta", metaUpdate);


                    sendManualTask(meta, action_unq_id, task_unq_id);

                } catch (Exception e) {
                    e.printStackTrace();
                    syncIdle = true;

                }

            }
        }catch (Exception e){
            e.printStackTrace();
            syncIdle = true;
        }
    }

    /**
     * Returns hasTaskMedia for the task, which the state and collection handlers use to choose
     * between the media chain and finishing.
     */
    private boolean isMediaPending(String task_unq_id){

        boolean is_media = dataManager.hasTaskMedia(task_unq_id);

        return is_media;

    }

    /**
     * Signs jsonObject's text with the salt and sends it wrapped under "data". The data object of
     * the response goes to checkJsonStringStrings with both ids. syncIdle is set back whatever
     * that returns.
     */
    private void sendManualTask(JSONObject jsonObject,String action_unq_id,String task_unq_id){
        try {

            // The body is jsonObject's text under "data", and the hash covers that same text plus
            // the salt.
            JSONObject object = new JSONObject();
            object.put("data", jsonObject.toString());
            String salt = dataManager.getApiSalt();
            String dataToHash = jsonObject.toString() + salt;
            String signedHeader = Sha256Utils.sha256Hex(dataToHash);
            Map<String, String> headers = mApiHeaders.getSignedHeaders(signedHeader);
            JsonObject jsonObj = JsonConverter.toGsonObject(object);
            Timber.d("SyncQueueApi manual task request " + jsonObj);
            // Assigns apiSubscription without closing the previous subscription first.
            apiSubscription = apiClient.createManualTask(headers, jsonObj)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<JsonObject>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onNext(JsonObject jsonObject) {
                            try {
                                syncProgressNotification.cancelNotification();
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            try {

                                // Reads the response's "data" object; a reply without it throws
                                // JSONException, which resets syncIdle and clears the error
                                // notification.
                                JSONObject meta = JsonConverter.toOrgJson(jsonObject).getJSONObject("data");
                                Timber.d("manual task request response " + meta);
                                if (dataManager.checkJsonStringStrings(meta, action_unq_id, task_unq_id)) {
                                    syncIdle = true;
                                    notification.cancelErrorNotification(context);
                                }
                                syncIdle = true;


                            } catch (JSONException json) {
                                json.printStackTrace();
                                syncIdle = true;
                                notification.cancelErrorNotification(context);

                            } catch (Exception e) {
                                e.printStackTrace();
                                syncIdle = true;
                                notification.cancelErrorNotification(context);

                            }

                        }

                        @Override
                        public void onError(Throwable e) {

                            // Set before logging and bookkeeping so the queue is released even if
                            // they throw.
                            syncIdle = true;

                            Timber.d("SyncQueueApi manual task error " + e.toString());
                            Timber.d("SyncQueueApi manual task request erroe msg " +
                                    networkError.getErrorText(e,context));
                            try {
                                syncProgressNotification.cancelNotification();
                            }catch (Exception notER){
                                notER.printStackTrace();
                            }

                            try {

                                String errorMessage = networkError.getErrorText(e,context);

                                if (errorMessage.trim().length() > 0) {
                                    if (errorMessage.startsWith("440")) {

                                        try{
                                            // Unlike most handlers here, the "440" branch resets
                                            // both counters even when the relogin notification
                                            // shows without error.
                                            notification.showReloginNotification(context, "");
                                            dataManager.updateStringIntVoidOther(task_unq_id,
                                                    AppConstants.columnCountTwo);
                                            dataManager.updateStringIntVoidAlt(action_unq_id, 0);
                                        }catch (Exception authE){
                                            authE.printStackTrace();
                                            dataManager.updateStringIntVoidOther(task_unq_id,
                                                    AppConstants.columnCountTwo);
                                            dataManager.updateStringIntVoidAlt(action_unq_id, 0);
                                            syncIdle = true;
                                        }
                                    } else if (currentSyncQueue.getCounts() > 2) {
                                        notification.showErrorNotification(context, errorMessage);
                                        dataManager.updateStringIntVoidOther(task_unq_id,
                                                AppConstants.columnCountTwo);
                                        dataManager.updateStringIntVoidAlt(action_unq_id, 0);
                                    } else {
                                        // Retry branch: the count under the action id rises by
                                        // one, e.g. 1 becomes 2.
                                        int count = currentSyncQueue.getCounts() + 1;
                                        dataManager.updateStringIntVoidAlt(action_unq_id, count);
                                    }
                                }

                            }catch (Exception exception){
                                exception.printStackTrace();
                                // Fallback when the branching throws: counters reset first, then
                                // the message is shown or relogin requested.
                                dataManager.updateStringIntVoidOther(task_unq_id,
                                        AppConstants.columnCountTwo);
                                dataManager.updateStringIntVoidAlt(action_unq_id, 0);
                                String errorMessage = networkError.getErrorText(e,context);
                                if (errorMessage.trim().length() > 0) {
                                    if (errorMessage.startsWith("440")) {
                                        try{
                                            notification.showReloginNotification(context, "");
                                            dataManager.updateStringIntVoidOther(task_unq_id,
                                                    AppConstants.columnCountTwo);
                                            dataManager.updateStringIntVoidAlt(action_unq_id, 0);
                                        }catch (Exception authE){
                                            authE.printStackTrace();
                                            dataManager.updateStringIntVoidOther(task_unq_id,
                                                    AppConstants.columnCountTwo);
                                            dataManager.updateStringIntVoidAlt(action_unq_id, 0);
                                            syncIdle = true;
                                        }
                                    } else {
                                        notification.showErrorNotification(context, errorMessage);
                                    }
                                }

                            }

                        }


                    });
        }catch (Exception e){
            e.printStackTrace();
            syncIdle = true;
        }
    }

    /**
     * Final step of a task's media chain: posts the uploaded media as key/value pairs with
     * is_complete "1" to markTaskComplete. On success the task's queue rows are cleared; on
     * failure the usual counting applies with checkTwoIntsString(5, 4, id).
     */
    private void completeTaskApi(JSONArray dataArray,long task_id,String task_unq_id){

        try {

            JSONObject resultObj = new JSONObject();
            JSONObject metaJson = new JSONObject();
            // field_id is the logged-in user id, sent as text.
            String field_id = dataManager.getLoginUserId();
            metaJson.put("task_id", task_id);
            metaJson.put("is_complete", "1");
            metaJson.put("field_id", "" + field_id);
            metaJson.put("task_unq_id", "" + task_unq_id);
            try{
                // taskVersion was set by updateStateApi or prepareMediaSync; the catch writes "0"
                // only if put throws.
                metaJson.put("version",taskVersion);
            }catch (Exception e){
                e.printStackTrace();
                metaJson.put("version","0");

            }
            resultObj.put("meta", metaJson);

            // dataArray holds one {"key", "value"} object per uploaded media row, built by
            // syncMedia.
            resultObj.put("data", dataArray);

            JSONObject object = new JSONObject();
            object.put("data", resultObj.toString());
            String salt = dataManager.getApiSalt();
            // Signed over the result object's text plus the salt, the same text placed under
            // "data".
            String dataToHash = resultObj.toString() + salt;
            String signedHeader = Sha256Utils.sha256Hex(dataToHash);
            Map<String, String> headers = mApiHeaders.getSignedHeaders(signedHeader);
            JsonObject jsonObject = JsonConverter.toGsonObject(object);

            // Assigns apiSubscription without closing the previous subscription first.
            apiSubscription = apiClient.markTaskComplete(headers, jsonObject)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<JsonObject>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onNext(JsonObject jsonObject) {
                            try {

                                syncProgressNotification.cancelNotification();
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                            try {

                                Date dateCurrent = DateUtils.getCurrentGmtDate();
                                // Rows are cleared only when checkIntsStringDate(5, 0, id, now)
                                // returns true; the media entry is then updated through
                                // updateStringPairVoidAlt with actionMediaState.
                                if (dataManager.checkIntsStringDate(5, 0, task_unq_id, dateCurrent)) {
                                    dataManager.deleteStringVoidThird(task_unq_id);
                                    dataManager.updateStringPairVoidAlt(task_unq_id,
                                            AppConstants.actionMediaState);

                                }

                                // Set back whether or not the local update succeeded.
                                syncIdle = true;

                                notification.cancelErrorNotification(context);


                            } catch (Exception e) {
                                e.printStackTrace();
                                syncIdle = true;

                            }

                        }

                        @Override
                        public void onError(Throwable e) {

                            try {

                                // Set first so the queue is released even if the handling below
                                // throws.
                                syncIdle = true;

                                try {
                                    syncProgressNotification.cancelNotification();
                                }catch (Exception notEr){
                                    notEr.printStackTrace();
                                }

                                try {

                                    String errorMessage = networkError.getErrorText(e,context);
                                    if (errorMessage.trim().length() > 0) {
                                        if (errorMessage.startsWith("440")) {
                                            try{
                                                notification.showReloginNotification(context, "");
                                            }catch (Exception authE){
                                                authE.printStackTrace();
                                                // Only when the relogin notification throws are the
                                                // counters reset and checkTwoIntsString(5, 4, id)
                                                // applied.
                                                dataManager.updateStringIntVoidOther(task_unq_id, AppConstants.actionReturnState);
                                                dataManager.updateStringIntVoidAlt(task_unq_id, 0);
                                                dataManager.checkTwoIntsString(5, 4, task_unq_id);
                                                syncIdle = true;
                                            }
                                        } else if (currentSyncQueue.getCounts() > 2) {
                                            dataManager.updateStringIntVoidOther(task_unq_id, AppConstants.actionReturnState);
                                            dataManager.updateStringIntVoidAlt(task_unq_id, 0);
                                            dataManager.checkTwoIntsString(5, 4, task_unq_id);
                                            notification.showErrorNotification(context, errorMessage);
                                        } else {
                                            // Retry branch: the count under the task's unique id
                                            // rises by one.
                                            int count = currentSyncQueue.getCounts() + 1;
                                            dataManager.updateStringIntVoidAlt(task_unq_id, count);
                                        }
                                    }

                                }catch (Exception ex){
                                    ex.printStackTrace();
                                    // Fallback when the branching throws: the entry is set aside
                                    // before the message is shown.
                                    dataManager.updateStringIntVoidOther(task_unq_id, AppConstants.actionReturnState);
                                    dataManager.updateStringIntVoidAlt(task_unq_id, 0);
                                    dataManager.checkTwoIntsString(5, 4, task_unq_id);

                                    String errorMessage = networkError.getErrorText(e,context);
                                    if (errorMessage.trim().length() > 0) {
                                        if (errorMessage.startsWith("440")) {
                                            try{
                                                notification.showReloginNotification(context, "");
                                            }catch (Exception authE){
                                                authE.printStackTrace();
                                                dataManager.updateStringIntVoidOther(task_unq_id, AppConstants.actionReturnState);
                                                dataManager.updateStringIntVoidAlt(task_unq_id, 0);
                                                dataManager.checkTwoIntsString(5, 4, task_unq_id);
                                                syncIdle = true;
                                            }
                                        } else {
                                            notification.showErrorNotification(context, errorMessage);
                                        }
                                    }

                                }

                            }catch (Exception re){
                                re.printStackTrace();
                                syncIdle = true;
                            }


                        }


                    });
        }catch (JSONException e){
            e.printStackTrace();
            syncIdle = true;

        }catch (Exception e){
            e.printStackTrace();
            syncIdle = true;

        }

    }

    /**
     * Builds an explicit Intent naming this class and passes it to startService; both SDK branches
     * make the same call, so the API level doesn't change what happens. isConnected isn't read.
     */
    public static void startSyncService(Context mContext,Boolean isConnected) {

        Intent intent = new Intent(mContext, SyncQueueApi.class);

        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            mContext.startService(intent);
        }else{
            mContext.startService(intent);
        }


    }

    // set completed flag and handle sync flag
    private void sendStateUpdate(){

        try {

            Timber.d("stateApiCall SyncQueueApi state updateState ");
            // Sends a state update whose meta and data are empty strings. updateTaskStateApi calls
            // it when the task's metadata is missing, and its callbacks act on whatever
            // currentTaskUnqId already holds, because this method doesn't set it.
            JSONObject metaJson = new JSONObject();
            metaJson.put("meta","");
            metaJson.put("data","");
            JSONObject object = new JSONObject();
            object.put("data", metaJson.toString());
            String salt = dataManager.getApiSalt();
            // Signed over the outer object's text plus the salt, the same text placed under
            // "data".
            String dataToHash = metaJson.toString() + salt;
            String signedHeader = Sha256Utils.sha256Hex(dataToHash);
            Map<String, String> headers = mApiHeaders.getSignedHeaders(signedHeader);
            JsonObject jsonObject = JsonConverter.toGsonObject(object);

            Timber.d("stateApiCall SyncQueueApi statetask request "+jsonObject);
            // Cancels the previous request before this one takes over apiSubscription.
            Closeables.closeQuietly(apiSubscription);
            apiSubscription = apiClient.updateTaskState(headers,jsonObject)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<JsonObject>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onNext(JsonObject jsonObject) {
                            try {

                                // Same success logic as updateStateApi: pending media starts the
                                // media thread, otherwise the rows are cleared when
                                // checkIntsStringDate(5, 0, id, now) holds.
                                if(isMediaPending(currentTaskUnqId)){

                                    dataManager.checkTwoIntsString(5, 3, currentTaskUnqId);
                                    dataManager.updateStringPairSafe(currentTaskUnqId,AppConstants.actionMediaState);

                                    Thread mediaThread = new Thread(syncMediaTask);
                                    mediaThread.start();

                                }else {

                                    Date dateCurrent = DateUtils.getCurrentGmtDate();
                                    if (dataManager.checkIntsStringDate(5, 0, currentTaskUnqId, dateCurrent)) {

                                        dataManager.deleteStringVoidThird(currentTaskUnqId);
                                        dataManager.updateStringPairVoidAlt(currentTaskUnqId,AppConstants.actionUpdateState);

                                    }

                                    syncProgressNotification.cancelNotification();

                                    syncIdle = true;

                                }

                                // The error notification is cleared on both branches, including
                                // the one that hands off to the media thread.
                                notification.cancelErrorNotification(context);


                            }catch (Exception e){
                                e.printStackTrace();
                                syncIdle = true;

                            }

                        }

                        @Override
                        public void onError(Throwable e) {

                            try {

                                // Set first so the queue is released whatever happens below.
                                syncIdle = true;

                                Timber.d("stateApiCall SyncQueueApi update state error " + e.toString());
                                Timber.d("stateApiCall SyncQueueApi errrorrrr state msg " + networkError.getErrorText(e,context));

                                // Unlike most handlers, no attempt count is kept here: every
                                // failure sets actionReturnState, resets the count and applies
                                // checkTwoIntsString(5, 2, id).
                                dataManager.updateStringIntVoidOther(currentTaskUnqId, AppConstants.actionReturnState);
                                dataManager.updateStringIntVoidAlt(currentTaskUnqId, 0);
                                try {
                                    dataManager.checkTwoIntsString(5, 2, currentTaskUnqId);
                                }catch (Exception er){
                                    er.printStackTrace();
                                }

                                String errorMessage = "";
                                errorMessage = networkError.getErrorText(e,context);
                                if (errorMessage.trim().length()> 0) {
                                    if (errorMessage.startsWith("440")) {
                                        try{
                                            notification.showReloginNotification(context, "");
                                        }catch (Exception authE){
                                            authE.printStackTrace();
                                            dataManager.updateStringIntVoidOther(currentTaskUnqId, AppConstants.actionReturnState);
                                            dataManager.updateStringIntVoidAlt(currentTaskUnqId, 0);
                                            dataManager.checkTwoIntsString(5, 2, currentTaskUnqId);
                                            syncIdle = true;
                                        }
                                    } else {
                                        // Any non-empty message other than a "440" one is shown as
                                        // an error notification.
                                        notification.showErrorNotification(context, errorMessage);
                                    }
                                }

                            }catch (Exception ex){
                                ex.printStackTrace();
                                syncIdle = true;

                            }


                        }



                    });

        }catch (JSONException json){
            json.printStackTrace();
            syncIdle = true;
        }catch (Exception e){
            e.printStackTrace();
            syncIdle = true;

        }

    }

    /**
     * One step of the media chain for a task. If a media row is still pending its file is
     * uploaded, and the upload callback calls this method again; when none is pending the uploaded
     * rows are posted to the server; with neither, syncIdle is set back and nothing is sent.
     */
    private void syncMedia(String task_unq_id){

        // Null when no media row is waiting for upload for this task.
        TaskMedia media = dataManager.getTaskMedia(task_unq_id);
        Timber.d("syncMedia list  "+media);

        if(media != null){

            // col_name names the media column and col_value holds the local file path that
            // uploadMedia reads from localFilePath.
            String path = media.getCol_name();
            localFilePath = media.getCol_value();
            String paLoginUserId = "";
            try {
                // The first six characters of the task's unique id are passed to uploadMedia; a
                // shorter id throws, leaves the value empty and sets syncIdle, yet the upload
                // below still starts.
                paLoginUserId = task_unq_id.substring(0, 6);
            }catch (Exception e){
                e.printStackTrace();
                syncIdle = true;
            }
            // Incremented before reporting, so after syncData resets it to 0 the first file
            // reports 1.
            mediaIndex++;
            try {
                syncProgressNotification.updateProgress(mediaIndex, "media_state", task_unq_id);
            }catch (Exception e){
                e.printStackTrace();
            }
            uploadMedia(paLoginUserId, path,task_unq_id);

        }else{
            // Rows whose URLs have been recorded; an empty list with no pending row means there is
            // nothing to post.
            ArrayList<TaskMedia> urlList = dataManager.getTaskMediaList(task_unq_id);
            if(urlList.size() != 0){

                JSONArray array = new JSONArray();

                for (int i = 0;i<urlList.size();i++){

                    try {
                        JSONObject object = new JSONObject();

                        // Each row becomes {"key": col_name, "value": col_value}, e.g. a "photo"
                        // column gives {"key":"photo","value":<its stored value>}.
                        object.put("key", urlList.get(i).getCol_name());
                        object.put("value", urlList.get(i).getCol_value());
                        array.put(object);

                    }catch (JSONException e){
                        e.printStackTrace();
                        syncIdle = true;

                    }catch (Exception e){
                        e.printStackTrace();
                        syncIdle = true;

                    }

                }

                Timber.d("syncMedia list  media_type "+mediaType);
                // mediaType is set to "collection_task" only by updateCollectionItem, and syncData
                // clears it for each entry. A null, empty or other value sends the list through
                // completeTaskApi.
                if(mediaType != null){
                    if(mediaType.trim().length() != 0) {
                        if(mediaType.equalsIgnoreCase("collection_task")) {


                            // The taskId argument isn't read by updateCollectionMedia, which sends
                            // the collection ids stored from the create response instead.
                            updateCollectionMedia(array, taskId, task_unq_id);

                        } else{

                            completeTaskApi(array, taskId, task_unq_id);

                        }
                    } else{

                        completeTaskApi(array, taskId, task_unq_id);

                    }

                }else{

                    completeTaskApi(array, taskId, task_unq_id);


                }


            }else {

                // Nothing pending and nothing uploaded, so the chain ends here with no request.
                syncIdle = true;


            }
        }

    }

    /**
     * Creates a collection item on the server from a task's meta and field values. When the task
     * has pending media, the new item's ids are stored and the media chain started, so the
     * uploaded URLs are later posted against the created item.
     */
    private void updateCollectionItem(JSONObject metaJson,TaskMetaData taskMetaData){
        try {

            Timber.d("SyncQueueApi state updateState ");
            currentTaskUnqId = taskMetaData.getUnq_id();
            // taskVersion isn't set here, so it keeps whatever an earlier task left in it.
            taskId = taskMetaData.getId();
            Timber.d("SyncQueueApi data  uniq_id "+currentTaskUnqId);
            // The task's field values as a JSON array, sent beside "meta".
            JSONArray resultArray = dataManager.buildTaskDataJsonArray(currentTaskUnqId);
            Timber.d("SyncQueueApi data  uniq_id resultArray  "+resultArray);
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("meta", metaJson);
            jsonObj.put("data",resultArray);
            JSONObject object =  new JSONObject();
            object.put("data",jsonObj.toString());
            String salt = dataManager.getApiSalt();
            // Signed over the combined object's text plus the salt, the same text placed under
            // "data".
            String dataToHash = jsonObj.toString() + salt;
            String signedHeader = Sha256Utils.sha256Hex(dataToHash);
            Map<String, String> headers = mApiHeaders.getSignedHeaders(signedHeader);
            JsonObject jsonObject = JsonConverter.toGsonObject(object);
            Timber.d("SyncQueueApi statetask request "+jsonObject);
            // Cancels the previous request before this one takes over apiSubscription.
            Closeables.closeQuietly(apiSubscription);
            apiSubscription = apiClient.createCollectionItem(headers,jsonObject)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<JsonObject>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onNext(JsonObject jsonObject) {
                            try {

                                Timber.d("SyncQueueApi updateCollectionItem is_media "+isMediaPending(currentTaskUnqId));
                                Timber.d("SyncQueueApi updateCollectionItem task_unq_id "+currentTaskUnqId);

                                if(isMediaPending(currentTaskUnqId)){

                                    // The collection path uses checkTwoIntsString(0, 3, id) and
                                    // the actionUpdateCollectionItem entry where the task path
                                    // uses (5, 3) and actionMediaState.
                                    dataManager.checkTwoIntsString(0, 3, currentTaskUnqId);
                                    dataManager.updateStringPairSafe(currentTaskUnqId,
                                            AppConstants.actionUpdateCollectionItem);
                                    // Must be set before the thread starts, because syncMedia
                                    // reads it once no media is pending to choose
                                    // updateCollectionMedia.
                                    mediaType = "collection_task";
                                    try {
                                        JSONObject responseObject = JsonConverter.toOrgJson(jsonObject);
                                        // A response without data.id or data.unq_id leaves the
                                        // previous collection ids in place while the media chain
                                        // still runs.
                                        collectionTaskId = responseObject.getJSONObject("data").getString("id");
                                        collectionTaskUnqId = responseObject.getJSONObject("data").getString("unq_id");
                                        Timber.d("SyncQueueApi updateCollectionItem media task_id "+collectionTaskId);
                                        Timber.d("SyncQueueApi updateCollectionItem media task_id task_unq_id  "+collectionTaskUnqId);
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }

                                    Thread mediaThread = new Thread(syncMediaTask);
                                    mediaThread.start();

                                }else {

                                    Date dateCurrent = DateUtils.getCurrentGmtDate();
                                    // Rows are cleared only when checkIntsStringDate(0, 0, id,
                                    // now) returns true; a false result is only logged.
                                    if (dataManager.checkIntsStringDate(0, 0, currentTaskUnqId, dateCurrent)) {
                                        Timber.d("SyncQueueApi updateCollectionItem task_id2 ");

                                        dataManager.deleteStringVoidThird(currentTaskUnqId);
                                        dataManager.updateStringPairVoidAlt(currentTaskUnqId,AppConstants.actionUpdateCollectionItem);

                                    }else {

                                        Timber.d("SyncQueueApi updateCollectionItem failed ");
                                    }

                                    // Set back whether or not the local update succeeded.
                                    syncIdle = true;


                                    notification.cancelErrorNotification(context);

                                    syncProgressNotification.cancelNotification();


                                }

                            }catch (Exception e){
                                e.printStackTrace();
                                syncIdle = true;

                            }

                        }

                        @Override
                        public void onError(Throwable e) {

                            try {

                                // Set first so the queue is released even if the handling below
                                // throws.
                                syncIdle = true;

                                Timber.d("SyncQueueApi update state error " + e.toString());
                                Timber.d("SyncQueueApi errrorrrr state msg " + networkError.getErrorText(e,context));

                                try {
                                    syncProgressNotification.cancelNotification();
                                }catch (Exception notEr){
                                    notEr.printStackTrace();
                                }

                                try {
                                    String errorMessage = networkError.getErrorText(e,context);
                                    if (errorMessage.trim().length()> 0) {
                                        if (errorMessage.startsWith("440")) {
                                            try{
                                                notification.showReloginNotification(context, "");
                                            }catch (Exception authE){
                                                authE.printStackTrace();
                                                // Only when the relogin notification throws are the
                                                // counters reset and checkTwoIntsString(0, 2, id)
                                                // applied.
                                                dataManager.updateStringIntVoidOther(currentTaskUnqId, AppConstants.actionReturnState);
                                                dataManager.updateStringIntVoidAlt(currentTaskUnqId, 0);
                                                dataManager.checkTwoIntsString(0, 2, currentTaskUnqId);
                                                syncIdle = true;
                                            }
                                        } else if (currentSyncQueue.getCounts() > 2) {
                                            dataManager.updateStringIntVoidOther(currentTaskUnqId, AppConstants.actionReturnState);
                                            dataManager.updateStringIntVoidAlt(currentTaskUnqId, 0);
                                            dataManager.checkTwoIntsString(0, 2, currentTaskUnqId);
                                            notification.showErrorNotification(context, errorMessage);
                                        } else {
                                            // Retry branch: the count under the task's unique id
                                            // rises by one.
                                            int count = currentSyncQueue.getCounts() + 1;
                                            dataManager.updateStringIntVoidAlt(currentTaskUnqId, count);
                                        }
                                    }
                                }catch (Exception ex){
                                    ex.printStackTrace();
                                    // Fallback when the branching throws: the entry is set aside
                                    // before the message is shown.
                                    dataManager.updateStringIntVoidOther(currentTaskUnqId, AppConstants.actionReturnState);
                                    dataManager.updateStringIntVoidAlt(currentTaskUnqId, 0);
                                    dataManager.checkTwoIntsString(0, 2, currentTaskUnqId);

                                    String errorMessage = networkError.getErrorText(e,context);
                                    if (errorMessage.trim().length()> 0) {
                                        if (errorMessage.startsWith("440")) {
                                            try{
                                                notification.showReloginNotification(context, "");
                                            }catch (Exception authE){
                                                authE.printStackTrace();
                                                dataManager.updateStringIntVoidOther(currentTaskUnqId, AppConstants.actionReturnState);
                                                dataManager.updateStringIntVoidAlt(currentTaskUnqId, 0);
                                                dataManager.checkTwoIntsString(0, 2, currentTaskUnqId);
                                                syncIdle = true;
                                            }
                                        } else {
                                            notification.showErrorNotification(context, errorMessage);
                                        }
                                    }

                                }

                            }catch (Exception ex){
                                ex.printStackTrace();
                                syncIdle = true;

                            }


                        }



                    });

        }catch (JSONException json){
            json.printStackTrace();
            syncIdle = true;
        }catch (Exception e){
            e.printStackTrace();
            syncIdle = true;

        }

    }

    /**
     * Final step of a collection item's media chain: posts the uploaded media pairs against the
     * item created by updateCollectionItem, with is_complete "1". On success the local task's
     * queue rows are cleared; failures are counted like completeTaskApi's.
     */
    private void updateCollectionMedia(JSONArray mediaArray,long task_id,String task_unq_id){
        try {

            JSONObject resultObj = new JSONObject();
            JSONObject metaJson = new JSONObject();
            String field_id = dataManager.getLoginUserId();
            Timber.d("SyncQueueApi updateCollectionItem task_id updateCollectionMedia  "+collectionTaskId);
            Timber.d("SyncQueueApi updateCollectionItem task_id task_unq_id updateCollectionMedia  "+collectionTaskUnqId);
            // The ids come from the fields set by the create response, not from the task_id and
            // task_unq_id arguments.
            metaJson.put("task_id", collectionTaskId);
            metaJson.put("is_complete", "1");
            metaJson.put("field_id", "" + field_id);
            metaJson.put("task_unq_id", "" + collectionTaskUnqId);


            resultObj.put("meta", metaJson);

            resultObj.put("data", mediaArray);

            JSONObject object = new JSONObject();
            object.put("data", resultObj.toString());
            String salt = dataManager.getApiSalt();
            // Signed over the result object's text plus the salt, the same text placed under
            // "data".
            String dataToHash = resultObj.toString() + salt;
            String signedHeader = Sha256Utils.sha256Hex(dataToHash);
            Map<String, String> headers = mApiHeaders.getSignedHeaders(signedHeader);
            JsonObject jsonObject = JsonConverter.toGsonObject(object);

            // Assigns apiSubscription without closing the previous subscription first.
            apiSubscription = apiClient.updateCollectionItemMediaUrl(headers, jsonObject)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<JsonObject>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onNext(JsonObject jsonObject) {
                            try {

                                syncProgressNotification.cancelNotification();
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                            try {

                                Date dateCurrent = DateUtils.getCurrentGmtDate();
                                // Clearing uses the local task_unq_id and checkIntsStringDate(0,
                                // 0, ...), matching the collection item entry.
                                if (dataManager.checkIntsStringDate(0, 0, task_unq_id, dateCurrent)) {
                                    dataManager.deleteStringVoidThird(task_unq_id);
                                    dataManager.updateStringPairVoidAlt(task_unq_id,AppConstants.actionUpdateCollectionItem);

                                }

                                syncIdle = true;


                                notification.cancelErrorNotification(context);


                            } catch (Exception e) {
                                e.printStackTrace();
                                syncIdle = true;

                            }


                        }

                        @Override
                        public void onError(Throwable e) {

                            try {

                                // Set first so the queue is released even if the handling below
                                // throws.
                                syncIdle = true;

                                try {
                                    syncProgressNotification.cancelNotification();
                                }catch (Exception notEr){
                                    notEr.printStackTrace();
                                }

                                try {
                                    String errorMessage = networkError.getErrorText(e,context);
                                    if (errorMessage.trim().length() > 0) {

                                        if (errorMessage.startsWith("440")) {
                                            try{
                                                notification.showReloginNotification(context, "");
                                            }catch (Exception authE){
                                                authE.printStackTrace();
                                                // Failure bookkeeping matches completeTaskApi,
                                                // including checkTwoIntsString(5, 4, id).
                                                dataManager.updateStringIntVoidOther(task_unq_id, AppConstants.actionReturnState);
                                                dataManager.updateStringIntVoidAlt(task_unq_id, 0);
                                                dataManager.checkTwoIntsString(5, 4, task_unq_id);
                                                syncIdle = true;
                                            }
                                        } else if (currentSyncQueue.getCounts() > 2) {
                                            dataManager.updateStringIntVoidOther(task_unq_id, AppConstants.actionReturnState);
                                            dataManager.updateStringIntVoidAlt(task_unq_id, 0);
                                            dataManager.checkTwoIntsString(5, 4, task_unq_id);
                                            notification.showErrorNotification(context, errorMessage);
                                        } else {
                                            // Retry branch: the count under the local task's
                                            // unique id rises by one.
                                            int count = currentSyncQueue.getCounts() + 1;
                                            dataManager.updateStringIntVoidAlt(task_unq_id, count);
                                        }
                                    }
                                }catch (Exception ex){
                                    ex.printStackTrace();
                                    // Fallback when the branching throws: the entry is set aside
                                    // before the message is shown.
                                    dataManager.updateStringIntVoidOther(task_unq_id, AppConstants.actionReturnState);
                                    dataManager.updateStringIntVoidAlt(task_unq_id, 0);
                                    dataManager.checkTwoIntsString(5, 4, task_unq_id);

                                    String errorMessage = networkError.getErrorText(e,context);
                                    if (errorMessage.trim().length() > 0) {
                                        if (errorMessage.startsWith("440")) {
                                            try{
                                                notification.showReloginNotification(context, "");
                                            }catch (Exception authE){
                                                authE.printStackTrace();
                                                dataManager.updateStringIntVoidOther(task_unq_id, AppConstants.actionReturnState);
                                                dataManager.updateStringIntVoidAlt(task_unq_id, 0);
                                                dataManager.checkTwoIntsString(5, 4, task_unq_id);
                                                syncIdle = true;
                                            }
                                        } else {
                                            notification.showErrorNotification(context, errorMessage);
                                        }
                                    }

                                }

                            }catch (Exception ex){
                                ex.printStackTrace();
                                syncIdle = true;

                            }


                        }


                    });
        }catch (JSONException e){
            e.printStackTrace();
            syncIdle = true;

        }catch (Exception e){
            e.printStackTrace();
            syncIdle = true;

        }

    }

    /**
     * Runs syncMedia for currentTaskUnqId as read when the thread starts, so that field has to be
     * set before the thread is started.
     */
    private Runnable syncMediaTask = new Runnable() {
        public void run() {
            syncMedia(currentTaskUnqId);
        }
    };

    /**
     * Resumes a queued media entry: reloads the task's unique id, server id and version into the
     * shared fields that the media chain and completeTaskApi read, then starts the media thread. A
     * missing task throws and only syncIdle is reset.
     */
    private void prepareMediaSync(String task_unq_id){
        try {


            TaskMetaData taskMetaData = dataManager.getTaskMetaDataByUid(task_unq_id);
            currentTaskUnqId = taskMetaData.getUnq_id();
            taskId = taskMetaData.getId();
            taskVersion = taskMetaData.getVersion();


            Thread mediaThread = new Thread(syncMediaTask);
            mediaThread.start();

        }catch (Exception e){
            e.printStackTrace();
            syncIdle = true;
        }

    }

    /**
     * Sends a task return to returnTask with the task's state, next state, action and the current
     * time as f_complete_date. On success the return queue row is deleted; every failure sets the
     * entry aside with no attempt count.
     */
    private void completeTaskStateApi(String action_uid){

        try {

            TaskMetaData taskMetaData = dataManager.getTaskMetaDataByUid(action_uid);

            // For a missing task the entry gets actionReturnState and its return row is deleted;
            // the getForm_id call below then throws, so the outer catch resets syncIdle and
            // nothing is sent.
            if(taskMetaData == null){
                dataManager.updateStringIntVoidOther(action_uid,AppConstants.actionReturnState);
                dataManager.deleteReturnQueueRow(action_uid);

            }

            FormsMetaData formsMetaData = dataManager.getFormsMetaDataByName(taskMetaData.getForm_id());
            String field_id = dataManager.getLoginUserId();
            JSONObject metaJson = new JSONObject();
            try {
                metaJson.put("task_id", taskMetaData.getId());
                metaJson.put("task_unq_id", taskMetaData.getUnq_id());
                metaJson.put("form_short_code", formsMetaData.getForm_shortcode());
                metaJson.put("field_id", "" + field_id);
                metaJson.put("state", taskMetaData.getState());
                metaJson.put("next_state", taskMetaData.getNext_state());
                metaJson.put("action", "" + taskMetaData.getAction());

                metaJson.put("territory", taskMetaData.getTerritory());
                // The completion date is taken at send time in epoch seconds.
                long finishedDate = DateUtils.getEpochSeconds();
                metaJson.put("f_complete_date", "" + finishedDate);
                try {
                    // Stored OCR usage text is parsed as a JSON array; null or invalid text leaves
                    // "api_usage" out.
                    metaJson.put("api_usage",new JSONArray(taskMetaData.getOcr_library_hits()));
                }catch (Exception e){
                    e.printStackTrace();
                }
            }catch (JSONException e){
                e.printStackTrace();
                syncIdle = true;
            }catch (Exception e){
                e.printStackTrace();
                syncIdle = true;
            }

            JSONObject resultObj = new JSONObject();
            resultObj.put("meta", metaJson);

            JSONObject object = new JSONObject();
            object.put("data", resultObj.toString());
            String salt = dataManager.getApiSalt();
            // Signed over the result object's text plus the salt, the same text placed under
            // "data".
            String dataToHash = resultObj.toString() + salt;
            String signedHeader = Sha256Utils.sha256Hex(dataToHash);
            Map<String, String> headers = mApiHeaders.getSignedHeaders(signedHeader);
            JsonObject jsonObject = JsonConverter.toGsonObject(object);

            // Cancels the previous request before this one takes over apiSubscription.
            Closeables.closeQuietly(apiSubscription);
            apiSubscription = apiClient.returnTask(headers, jsonObject)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<JsonObject>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onNext(JsonObject jsonObject) {
                            try {

                                syncProgressNotification.cancelNotification();
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                            try {

                                Date dateCurrent = DateUtils.getCurrentGmtDate();
                                // The return row is deleted only when checkIntsStringDate(6, 0,
                                // id, now) returns true; syncIdle is set back either way.
                                if (dataManager.checkIntsStringDate(6, 0, taskMetaData.getUnq_id(), dateCurrent)) {

                                    dataManager.deleteStringVoidThird(taskMetaData.getUnq_id());
                                    dataManager.deleteReturnQueueRow(taskMetaData.getUnq_id());
                                }
                                syncIdle = true;
                                notification.cancelErrorNotification(context);


                            } catch (Exception e) {
                                e.printStackTrace();
                                syncIdle = true;

                            }


                        }

                        @Override
                        public void onError(Throwable e) {

                            try {

                                syncIdle = true;
                                try {
                                    syncProgressNotification.cancelNotification();
                                }catch (Exception notEr){
                                    notEr.printStackTrace();
                                }
                                // Every failure sets actionReturnState, resets the count and
                                // applies checkTwoIntsString(6, 2, id) before the message is
                                // handled.
                                dataManager.updateStringIntVoidOther(taskMetaData.getUnq_id(),
                                        AppConstants.actionReturnState);
                                dataManager.updateStringIntVoidAlt(taskMetaData.getUnq_id(), 0);
                                dataManager.checkTwoIntsString(6, 2, taskMetaData.getUnq_id());

                                String errorMessage = networkError.getErrorText(e, context);
                                if (errorMessage.trim().length() > 0) {
                                    if (errorMessage.startsWith("440")) {
                                        try{
                                            notification.showReloginNotification(context, "");
                                        }catch (Exception authE){
                                            authE.printStackTrace();
                                            // If the relogin notification throws, this fallback
                                            // works on currentTaskUnqId and uses
                                            // checkTwoIntsString(5, 2, ...).
                                            dataManager.updateStringIntVoidOther(currentTaskUnqId, AppConstants.actionReturnState);
                                            dataManager.updateStringIntVoidAlt(currentTaskUnqId, 0);
                                            dataManager.checkTwoIntsString(5, 2, currentTaskUnqId);
                                            syncIdle = true;
                                        }
                                    } else {
                                        notification.showErrorNotification(context, errorMessage);
                                    }
                                }


                            } catch (Exception ex) {
                                ex.printStackTrace();
                                syncIdle = true;

                            }


                        }

                    });

        }catch (Exception e){
            e.printStackTrace();
            syncIdle = true;
        }

    }

    /**
     * Builds and sends the state update for a queued task, choosing among three paths. A task with
     * a server id gets a full meta, including score, payment, quotation, ac_collection and order
     * or dispatch details, passed to updateStateApi. A task without one goes through manual
     * creation. A missing task is marked and sendStateUpdate is called.
     */
    public void updateTaskStateApi(String actionUnqId){

        try{
            Timber.d("SyncQueueApi updateTaskStateApi action_unq_id "+actionUnqId);
            TaskMetaData taskMetaData = dataManager.getTaskMetaDataByUid(actionUnqId);
            Timber.d("SyncQueueApi updatestate task request data "+taskMetaData);
            Timber.d("SyncQueueApi all tasks in database "+dataManager.getTaskMetaDataResults());

            Timber.d("SyncQueueApi data all tasks in database "+taskMetaData);

            if(taskMetaData != null){

                // a task without a server id is still pending creation and is synced as a manual task
                if(taskMetaData.getId() != 0){

                    // The form settings read below decide whether the order section is added.
                    FormsMetaData formsMetaData = dataManager.getFormsMetaDataByName(taskMetaData.getForm_id());
                    Timber.d("SyncQueueApi state task request formsMetaData "+formsMetaData);

                    JSONObject metaJson = new JSONObject();

                    String paLoginUserId =  dataManager.getLoginUserId();

                    String isComplete = "1";
                    // is_complete is "0" while media is pending, since completeTaskApi later sends
                    // "1" once all media has been uploaded; with no media it is "1" now.
                    isComplete = dataManager.hasTaskMedia(taskMetaData.getUnq_id()) ? "0":"1";

                    try {
                        metaJson.put("task_id", taskMetaData.getId());
                        metaJson.put("task_unq_id",taskMetaData.getUnq_id());
                        metaJson.put("form_short_code",formsMetaData.getForm_shortcode());
                        metaJson.put("is_complete", ""+isComplete);
                        metaJson.put("field_id",""+paLoginUserId);
                        metaJson.put("state",taskMetaData.getState());
                        metaJson.put("next_state",taskMetaData.getNext_state());
                        metaJson.put("action",""+taskMetaData.getAction());
                        // Sum of the numeric marks of the task's fields, e.g. marks "2" and "3.5"
                        // send "5.5".
                        metaJson.put("score", ""+totalMarks(taskMetaData.getUnq_id()));
                        metaJson.put("territory",taskMetaData.getTerritory());
                        metaJson.put("title",""+taskMetaData.getTitle());
                        try {
                            // Finish location is put as stored; a failure leaves "location" out.
                            metaJson.put("location",taskMetaData.getFinish_location());
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        try{
                            // The catch writes "0" only if putting the stored version throws.
                            metaJson.put("version",taskMetaData.getVersion());
                        }catch (Exception e){
                            e.printStackTrace();
                            metaJson.put("version","0");

                        }
                        try {
                            metaJson.put("api_usage",new JSONArray(taskMetaData.getOcr_library_hits()));
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        try {
                            // Finish time in milliseconds divided by 1000, e.g. 12345678 ms gives
                            // "12345"; a null finish time leaves the key out.
                            metaJson.put("f_complete_date", ""+ taskMetaData.getFinish_time().getTime()/1000);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        // The searched collection data is sent as text, so a null result becomes
                        // "null".
                        metaJson.put("collection",""+dataManager.getCollectionSearchedJson(taskMetaData.getUnq_id()));
                        metaJson.put("lat_long","");
                        try {

                            // The payment object is added only when payment metadata exists, with
                            // every field forced to text.
                            PaymentMetaData paymentMetaData = dataManager.getPaymentMeta(taskMetaData.getUnq_id());
                            Timber.d("payment data metaData "+paymentMetaData);
                            if(paymentMetaData != null){
                                JSONObject paymentObj = new JSONObject();
                                paymentObj.put("type",""+paymentMetaData.getType());
                                paymentObj.put("status",""+paymentMetaData.getStatus());
                                paymentObj.put("transaction_id",""+paymentMetaData.getTransaction_id());
                                paymentObj.put("remarks",""+paymentMetaData.getRemarks());
                                paymentObj.put("meta_data",""+paymentMetaData.getMeta_data());
                                Timber.d("payment data "+paymentObj);
                                metaJson.put("payment",paymentObj);
                            }


                        }catch (JSONException ed){
                            ed.printStackTrace();
                        }catch (Exception ed){
                            ed.printStackTrace();
                        }


                        try {
                            JSONObject quotation = new JSONObject();
                            // quotation.email carries isSend_quotation as a boolean.
                            quotation.put("email",taskMetaData.isSend_quotation());
                            metaJson.put("quotation",quotation);
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        try{

                            // Stored as JSON array text; null skips the key and invalid text
                            // throws into the catch, which also skips it.
                            String ac_takes = taskMetaData.getAc_collection_data();
                            Timber.d("updateState ac_collection_data  "+ac_takes);

                            if(ac_takes != null){

                                JSONArray array = new JSONArray(ac_takes);
                                Timber.d("updateState ac_collection_array  "+array);

                                metaJson.put("ac_collection",array);

                            }

                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        try {

                            // The order section is built only when the first form setting's
                            // general is_order equals "true", ignoring case; a missing setting
                            // throws into the outer catch, which sets syncIdle yet the request
                            // below is still sent.
                            if(formsMetaData.getForm_settings().get(0).getGeneral().getIs_order().
                                    equalsIgnoreCase("true")) {

                                // Defaults to false when the tax flag is missing or unreadable.
                                boolean is_order_tax = false;
                                try{
                                    is_order_tax = formsMetaData.getForm_settings().get(0).getGeneral().
                                            getIs_order_tax().equalsIgnoreCase("true");
                                }catch (Exception eo){
                                    eo.printStackTrace();
                                }

                                ArrayList<OrderValuesMetaData>valuesArrayList = null;
                                JSONArray orderDetails = new JSONArray();
                                JSONObject order_draft = new JSONObject();
                                JSONObject order_meta = new JSONObject();

                                try {

                                    int current_state = taskMetaData.getState();
                                    Timber.d("order_action  current_state  "+current_state);
                                    // The workflow for the current state is scanned for the first
                                    // action named "order-taken"; its order_stage chooses "order"
                                    // or "dispatch", and a null or other stage adds neither
                                    // section.
                                    WorkFlow currentWorkflow = dataManager.getWorkFlow(""+current_state);
                                    String order_action = "";
                                    for(int c = 0 ;c<currentWorkflow.getAction().size();c++){
                                        Timber.d("order_action  workFlow  "+currentWorkflow.getAction().get(c).getAction());

                                        if(currentWorkflow.getAction().get(c).getAction().equalsIgnoreCase("order-taken")) {
                                            if(currentWorkflow.getAction().get(c).getOrder_stage() != null) {
                                                if (currentWorkflow.getAction().get(c).getOrder_stage().equalsIgnoreCase("order-taken")) {

                                                    order_action = "order";

                                                } else if (currentWorkflow.getAction().get(c).getOrder_stage().equalsIgnoreCase("dispatch")) {
                                                    order_action = "dispatch";


                                                }
                                            }
                                            break;
                                        }

                                    }

                                    if(order_action.equalsIgnoreCase("order")){

                                        // Order lines are read by the action's unique id.
                                        valuesArrayList = dataManager.getOrderValuesList(actionUnqId);
                                        double total_tax = 0;
                                        String all_items_total = "";

                                        // a failing item stops the item list; the order is still sent
                                        try {
                                            for (int i = 0; i < valuesArrayList.size(); i++) {
                                                // Lines whose quantity is exactly "0" are left out;
                                                // "0.0" isn't equal to "0" and is kept.
                                                if(valuesArrayList.get(i).getQuantity_per_item().equalsIgnoreCase("0")){
                                                    continue;
                                                }

                                                JSONObject jsonObject = new JSONObject();

                                                jsonObject.put("order_id",""+valuesArrayList.get(i).getOrder_id());
                                                try {
                                                    // Line total is price times quantity to two
                                                    // decimals, e.g. "12.5" and "3" give "37.50";
                                                    // unparsable numbers leave the key out.
                                                    jsonObject.put("total_price_per_item",""+String.format("%.2f",Double.parseDouble(
                                                            valuesArrayList.get(i).getPrice_per_item())*
                                                            Double.parseDouble(valuesArrayList.get(i).getQuantity_per_item())));
                                                }catch (Exception e){
                                                    e.printStackTrace();
                                                }

                                                jsonObject.put("quantity_per_item", "" + valuesArrayList.get(i).
                                                        getQuantity_per_item());
                                                jsonObject.put("price_unit", "" + valuesArrayList.get(i).getPrice_unit());
                                                jsonObject.put("price_per_item", "" + valuesArrayList.get(i).getPrice_per_item());
                                                jsonObject.put("collection_name",""+valuesArrayList.get(i).getCollection_name());
                                                jsonObject.put("collection_id",""+valuesArrayList.get(i).getCollection_id());
                                                jsonObject.put("actual_total_price",""+valuesArrayList.get(i).getTotal_price_per_item());
                                                // Overwritten for each line kept, so grand_total is
                                                // the value from the last non-zero line.
                                                all_items_total = valuesArrayList.get(i).getTotal_order_all_items();

                                                try {

                                                    JSONObject discountObj = new JSONObject();
                                                    discountObj.put("discount", "" + valuesArrayList.get(i).getDiscount());
                                                    discountObj.put("type", "" + valuesArrayList.get(i).getDiscount_type());
                                                    discountObj.put("allowed", "" + valuesArrayList.get(i).getDiscount_allowed());
                                                    discountObj.put("amount", "" + valuesArrayList.get(i).getDiscount_amount());
                                                    try {
                                                        // Discounted total is price times quantity minus the
                                                        // discount amount, e.g. 12.5 × 3 − 5 gives "32.50";
                                                        // a parse failure sends an empty value.
                                                        discountObj.put("total_discounted_price", "" + String.format("%.2f", Double.parseDouble(
                                                                valuesArrayList.get(i).getPrice_per_item()) *
                                                                Double.parseDouble(valuesArrayList.get(i).getQuantity_per_item()) -
                                                                Double.parseDouble(valuesArrayList.get(i).getDiscount_amount())));


                                                    }catch (Exception e){

                                                        discountObj.put("total_discounted_price", "" + "");

                                                    }

                                                    jsonObject.put("discount",discountObj);


                                                }catch (Exception e){
                                                    e.printStackTrace();
                                                }

                                                if (is_order_tax) {

                                                    try {
                                                        JSONObject taxObj = new JSONObject();


                                                        // The tax block copies the line's tax data and one
                                                        // entry per tax detail; any missing part drops the
                                                        // whole block for that line.
                                                        taxObj.put("rate", "" + valuesArrayList.get(i).getTax_data().getRate());
                                                        taxObj.put("total", "" + valuesArrayList.get(i).getTax_data().getTotal());
                                                        taxObj.put("is_tax", "" + valuesArrayList.get(i).getTax_data().getIs_tax());
                                                        taxObj.put("total_after_tax", "" + valuesArrayList.get(i).getTotal_price_per_item());
                                                        JSONArray detailsArray = new JSONArray();
                                                        for (int j = 0; j < valuesArrayList.get(i).getTax_data().getDetail().size(); j++) {
                                                            TaxValuesData taxValuesData = valuesArrayList.get(i).getTax_data().getDetail().get(j);
                                                            JSONObject detailsObject = new JSONObject();
                                                            detailsObject.put("name", "" + taxValuesData.getName());
                                                            detailsObject.put("rate", "" + taxValuesData.getRate());
                                                            detailsObject.put("amount", "" + taxValuesData.getAmount());
                                                            detailsArray.put(detailsObject);
                                                        }

                                                        taxObj.put("detail", detailsArray);

                                                        jsonObject.put("tax", taxObj);

                                                        try{
                                                            if(valuesArrayList.get(i).
                                                                    getTax_data().getTotal() != null){
                                                                if (valuesArrayList.get(i).
                                                                        getTax_data().getTotal().trim().length() != 0) {
                                                                    // Running tax sum for total_tax, e.g. line totals
                                                                    // "1.5" and "2" give 3.5; blank totals are skipped.
                                                                    total_tax = total_tax + Double.parseDouble("" + valuesArrayList.get(i).
                                                                            getTax_data().getTotal());
                                                                }
                                                            }

                                                        }catch (NullPointerException npe){
                                                            npe.printStackTrace();
                                                        }catch (Exception ex){
                                                            ex.printStackTrace();
                                                        }

                                                    }catch (Exception ex){
                                                        ex.printStackTrace();
                                                    }

                                                }

                                                orderDetails.put(jsonObject);

                                            }

                                            // The meta carries grand_total and, when tax is on,
                                            // total_tax as text.
                                            order_meta.put("grand_total", all_items_total);
                                            if(is_order_tax) {
                                                order_meta.put("total_tax", "" + total_tax);

                                            }
                                            order_draft.put("data",orderDetails);
                                            order_draft.put("meta",order_meta);
                                        }catch (Exception ex){
                                            ex.printStackTrace();
                                            syncIdle = true;
                                        }

                                        Timber.d("order_details "+order_draft);
                                        metaJson.put("order",order_draft);

                                    }else if(order_action.equalsIgnoreCase("dispatch")){

                                        // Each dispatch row contributes its dispatch_qnty and
                                        // item_id to the "dispatch" data array.
                                        ArrayList<OrderDispatchData> dispatchDataArrayList = dataManager.getOrderDispatchList(actionUnqId);
                                        JSONArray orderDetailArray = new JSONArray();
                                        for (int i = 0; i<dispatchDataArrayList.size();i++){

                                            JSONObject orderObject = new JSONObject();
                                            orderObject.put("dispatch_qnty",dispatchDataArrayList.get(i).getDispatch_qnty());
                                            orderObject.put("item_id",dispatchDataArrayList.get(i).getItem_id());

                                            orderDetailArray.put(orderObject);

                                        }

                                        JSONObject jsonObject = new JSONObject();
                                        jsonObject.put("data",orderDetailArray);
                                        metaJson.put("dispatch",jsonObject);

                                    }

                                }catch (NullPointerException e){
                                    e.printStackTrace();
                                    syncIdle = true;
                                }catch (IllegalStateException g){
                                    g.printStackTrace();
                                    syncIdle = true;

                                }catch (Exception ex){
                                    ex.printStackTrace();
                                    syncIdle = true;

                                }

                            }

                        }catch (NullPointerException npe){
                            npe.printStackTrace();
                            syncIdle = true;
                        }catch (IllegalStateException is){
                            is.printStackTrace();
                            syncIdle = true;
                        }catch (Exception e){
                            e.printStackTrace();
                            syncIdle = true;
                        }

                        // Sent even when an optional section above failed and set syncIdle, so the
                        // request still goes out with whatever keys were added.
                        updateStateApi(metaJson,taskMetaData);

                    }catch (JSONException ed){
                        ed.printStackTrace();
                        syncIdle = true;
                    }catch (Exception ed){
                        ed.printStackTrace();
                        syncIdle = true;
                    }


                }else{

                    // Reached for a task without a server id, which has to be created before its
                    // state can be updated.
                    try {

                        Timber.d("SyncQueueApi data all tasks in database else if id"+taskMetaData.getId());
                        currentTaskUnqId = taskMetaData.getUnq_id();
                        // Replaces currentSyncQueue with the entry for this task, which a failing
                        // manual request will count against.
                        currentSyncQueue = dataManager.getSyncQueueByKey(currentTaskUnqId);
                        Timber.d("SyncQueueApi data all tasks in database else if syncData"+currentSyncQueue);



                        // manual task sync pending
                        if(currentSyncQueue != null){

                            manualTaskSync(currentSyncQueue.getAction_unq_id(),currentSyncQueue.getTask_unq_id());

                        }else{

                            try {
                                Timber.d("object_form_canonical_name action_unq_id "+actionUnqId);
                                TaskStateUpdate stateUpdate = dataManager.getTaskStateUpdate(actionUnqId);
                                Timber.d("object_form_canonical_name object "+stateUpdate);
                                JSONObject meta = new JSONObject();
                                JSONObject metaUpdate = new JSONObject();
                                Timber.d("object_form_canonical_name  "+stateUpdate.getCanonical_name());
                                String formCode = "";
                                try {
                                    // The form code drops the first three characters; a shorter
                                    // name leaves it empty and the request is still sent.
                                    formCode = stateUpdate.getCanonical_name().substring(3, stateUpdate.getCanonical_name().length());
                                    Timber.d("object_form_canonical_name  form_code  "+formCode);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                                metaUpdate.put("form_canonical_name", "" + stateUpdate.getCanonical_name());
                                metaUpdate.put("form_code", "" + formCode);
                                metaUpdate.put("field_id", "" + dataManager.getLoginUserId());
                                metaUpdate.put("territory", taskMetaData.getTerritory());
                                metaUpdate.put("state", "" + stateUpdate.getState());
                                metaUpdate.put("f_initiate_date", "" + DateUtils.getEpochSeconds());
                                metaUpdate.put("latitude", "" + stateUpdate.getLatitude());
                                metaUpdate.put("longitude", "" + stateUpdate.getLongitude());
                                metaUpdate.put("title", "" + taskMetaData.getTitle());
                                meta.put("meta", metaUpdate);
                                // Both ids passed are actionUnqId, so the reply is applied to the
                                // action's own id.
                                sendManualTask(meta, actionUnqId, actionUnqId);
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    try {
                        // syncIdle is set back here as soon as the manual request has been
                        // started, before its reply arrives, after the counters are reset and
                        // checkTwoIntsString(5, 2, id) is applied.
                        dataManager.updateStringIntVoidOther(currentTaskUnqId, 0);
                        dataManager.updateStringIntVoidAlt(currentTaskUnqId, 0);
                        dataManager.checkTwoIntsString(5, 2, currentTaskUnqId);
                        syncIdle = true;
                    }catch (Exception e){
                        e.printStackTrace();
                        syncIdle = true;
                    }


                }

            }else{

                Timber.d("SyncQueueApi data all tasks in database ifff "+taskMetaData);
                // A missing task gets actionReturnState, a stored count of 3 and an update of its
                // state entry before the empty state update is sent.
                dataManager.updateStringIntVoidOther(actionUnqId, AppConstants.actionReturnState);
                dataManager.updateStringIntVoidAlt(actionUnqId, 3);
                dataManager.updateStringPairVoidAlt(actionUnqId, AppConstants.actionUpdateState);
                sendStateUpdate();

            }


        }catch (Exception e){
            e.printStackTrace();
            syncIdle = true;
        }



    }

    /**
     * Uploads the selfie or proof file for the attendance entry named by actionUnqId and
     * actionName, which syncData sets before starting this thread. An empty URL, or any failure
     * before an upload starts, removes the entry from the queue without uploading.
     */
    public void uploadAttendanceFile(){

        try{
            // The attendance record is looked up by actionUnqId; a missing record throws and the
            // outer catch removes the queue row.
            GeoAttendanceMarked geoAttendanceMarked = dataManager.getGeoAttendanceByName(actionUnqId);
            // An action name matching neither constant leaves attendanceProofUrl with its value
            // from an earlier entry.
            if(actionName.equalsIgnoreCase(AppConstants.actionAttendanceSelfie)){

                attendanceProofUrl = ""+geoAttendanceMarked.getSelfie_url();

            }else if(actionName.equalsIgnoreCase(AppConstants.actionAttendanceProof)){

                attendanceProofUrl = ""+geoAttendanceMarked.getProof();

            }
            if(attendanceProofUrl == null){
                dataManager.removeSyncQueueRow(actionUnqId,actionName);
                syncIdle = true;

            }else if(attendanceProofUrl.length() != 0){
                try {
                    // The name keeps the last "/" and what follows, e.g. ".../a/b.jpg" gives
                    // "/b.jpg"; a URL with no "/" throws and its row is removed.
                    String image_name = attendanceProofUrl.substring(attendanceProofUrl.lastIndexOf("/"),attendanceProofUrl.length());
                    // The file to upload is expected under that name in internal storage.
                    localFilePath = FileUtils.getInternalFilePath(context,image_name);
                    Timber.d("myTask  file_url "+attendanceProofUrl+" file_path  "+localFilePath+" image_name  "+image_name);

                    if(dataManager.getCompany().getFs_protocol().equalsIgnoreCase("minio")) {

                        minioFileUploading.uploadFile(attendanceProofUrl, localFilePath, "", new UploadCallback() {
                            @Override
                            public void onResult(String url, boolean status) {

                                Timber.d("s3 server response flag  " + syncIdle + " url  " + url);

                                if (status) {
                                    try {
                                        // Success removes only the row for this action name, so a
                                        // selfie and a proof for the same id are handled as
                                        // separate entries.
                                        dataManager.removeSyncQueueRow(actionUnqId, actionName);
                                        syncIdle = true;

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                } else {

                                    // A failed upload sets actionReturnState and resets the count,
                                    // leaving the row queued.
                                    dataManager.updateStringIntVoidOther(actionUnqId, AppConstants.
                                            actionReturnState);
                                    dataManager.updateStringIntVoidAlt(actionUnqId, 0);
                                    syncIdle = true;

                                }

                            }
                        });

                    }else if (dataManager.getCompany().getFs_protocol().equalsIgnoreCase("s3")){
                        // S3 upload with the URL and local path; the first and last arguments are
                        // empty.
                        awsRequestApi.uploadFile("",attendanceProofUrl,localFilePath,"", new UploadCallback() {
                            @Override
                            public void onResult(String url, boolean status) {

                                Timber.d("s3 server response flag  " + syncIdle + " url  " + url);

                                if (status) {
                                    try {
                                        dataManager.removeSyncQueueRow(actionUnqId, actionName);
                                        syncIdle = true;

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                } else {

                                    dataManager.updateStringIntVoidOther(actionUnqId, AppConstants.
                                            actionReturnState);
                                    dataManager.updateStringIntVoidAlt(actionUnqId, 0);
                                    syncIdle = true;

                                }

                            }
                        });

                    }else if (dataManager.getCompany().getFs_protocol().equalsIgnoreCase("azure-blob")){

                        // The Azure call passes currentTaskUnqId, which this path doesn't set, as
                        // its first argument.
                        azureRequestApi.uploadFile(currentTaskUnqId,"",localFilePath,"", new UploadCallback() {
                            @Override
                            public void onResult(String url, boolean status) {

                                Timber.d("azure server response flag  " + syncIdle + " url  " + url);

                                if (status) {
                                    try {
                                        dataManager.removeSyncQueueRow(actionUnqId, actionName);
                                        syncIdle = true;

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                } else {

                                    dataManager.updateStringIntVoidOther(actionUnqId, AppConstants.
                                            actionReturnState);
                                    dataManager.updateStringIntVoidAlt(actionUnqId, 0);
                                    syncIdle = true;

                                }

                            }
                        });


                    }


                }catch (Exception e){
                    // Any failure before the upload starts removes the queue row so the entry
                    // isn't tried again.
                    e.printStackTrace();
                    syncIdle = true;
                    dataManager.removeSyncQueueRow(actionUnqId,actionName);
                }
            }else{
                dataManager.removeSyncQueueRow(actionUnqId,actionName);
                syncIdle = true;
            }

        }catch (Exception e){
            e.printStackTrace();
            dataManager.removeSyncQueueRow(actionUnqId,actionName);
            syncIdle = true;
        }

    }

    /**
     * Uploads one claim attachment through the backend chosen by fs_protocol and reports to
     * callback either the URL with "success" or an empty string with "failed". The parameter
     * localFilePath shadows the field of the same name, and the local file is deleted only after a
     * successful upload.
     */
    public void uploadClaimAttachment(String localFilePath, ResultCallback callback){
        try {

            Timber.d("bucketExist upload "+localFilePath);

            if(dataManager.getCompany().getFs_protocol().equalsIgnoreCase("minio")) {

                minioFileUploading.uploadFile("", localFilePath, "claim", new UploadCallback() {
                    @Override
                    public void onResult(String importedUrl, boolean status) {

                        if (status) {

                            try {

                                Timber.d("AwsRequestApi reult url  " + importedUrl);
                                callback.onResult(""+importedUrl,"success");
                                // The callback runs before the delete, so the caller gets the URL
                                // even if deleting the file then fails, in which case it is also
                                // told "failed".
                                FileUtils.deleteImage(context, localFilePath);


                            } catch (Exception e) {
                                e.printStackTrace();
                                syncIdle = true;
                                callback.onResult("","failed");

                            }


                        } else {

                            try {

                                // A failed upload also sets actionReturnState and resets the count
                                // for currentTaskUnqId before reporting "failed".
                                dataManager.updateStringIntVoidOther(currentTaskUnqId, AppConstants.actionReturnState);
                                dataManager.updateStringIntVoidAlt(currentTaskUnqId, 0);
                                syncIdle = true;
                                callback.onResult("","failed");

                            }catch (Exception e){
                                e.printStackTrace();
                                callback.onResult("","failed");

                            }

                        }

                    }
                });

            }else if (dataManager.getCompany().getFs_protocol().equalsIgnoreCase("s3")){

                // S3 upload under currentTaskUnqId with "claim" as the last argument.
                awsRequestApi.uploadFile(currentTaskUnqId,"", localFilePath,"claim", new UploadCallback() {
                    @Override
                    public void onResult(String importedUrl, boolean status) {

                        if(status){

                            try {

                                Timber.d("AwsRequestApi reult url  "+importedUrl);
                                callback.onResult(""+importedUrl,"success");
                                FileUtils.deleteImage(context,localFilePath);


                            }catch (Exception e){
                                e.printStackTrace();
                                syncIdle = true;
                                callback.onResult("","failed");

                            }


                        }else{

                            try {

                                dataManager.updateStringIntVoidOther(currentTaskUnqId, AppConstants.actionReturnState);
                                dataManager.updateStringIntVoidAlt(currentTaskUnqId, 0);
                                syncIdle = true;
                                callback.onResult("","failed");

                            }catch (Exception e){
                                e.printStackTrace();
                                callback.onResult("","failed");

                            }

                        }

                    }
                });

            }else if(dataManager.getCompany().getFs_protocol().equalsIgnoreCase("azure-blob")){

                // Azure upload with the same arguments as the S3 call.
                azureRequestApi.uploadFile(currentTaskUnqId,"", localFilePath,"claim", new UploadCallback() {
                    @Override
                    public void onResult(String importedUrl, boolean status) {

                        if(status){

                            try {

                                Timber.d("AwsRequestApi reult url  "+importedUrl);
                                callback.onResult(""+importedUrl,"success");
                                FileUtils.deleteImage(context,localFilePath);


                            }catch (Exception e){
                                e.printStackTrace();
                                syncIdle = true;
                                callback.onResult("","failed");

                            }


                        }else{

                            try {

                                dataManager.updateStringIntVoidOther(currentTaskUnqId, AppConstants.actionReturnState);
                                dataManager.updateStringIntVoidAlt(currentTaskUnqId, 0);
                                syncIdle = true;
                                callback.onResult("","failed");

                            }catch (Exception e){
                                e.printStackTrace();
                                callback.onResult("","failed");

                            }

                        }

                    }
                });

            }

        }catch (Exception e){
            e.printStackTrace();
            syncIdle = true;
            // Errors before an upload starts, such as a missing company record, are reported as
            // "failed" so the claim loop can end.
            callback.onResult("","failed");
        }

    }

    /**
     * Adds up the numeric marks of a task's fields. Null, empty or unparsable marks are skipped,
     * e.g. "4", "", "x" and "2.5" give 6.5; a missing task or field list returns 0.0 and sets
     * syncIdle.
     */
    public double totalMarks(String task_unq_id){

        double score = 0.0;
        try {
            TaskMetaData taskMetaData = dataManager.getTaskMetaDataByUid(task_unq_id);
            RealmList<TaskData> dataList = taskMetaData.getData();
            for (int d= 0;d<dataList.size();d++) {

                String mark = dataList.get(d).getMarks();
                    if(mark != null) {
                        if (mark.length() != 0) {
                            try {

                                score = score+ Double.parseDouble(mark);
                            } catch (Exception e) {

                            }
                        }

                }
            }

        }catch (Exception e){
            e.printStackTrace();
            syncIdle = true;
            return 0.0;

        }

        return score;
    }

    public void syncData(){

        try {

            Timber.d("SyncQueueApi syncData  flag "+syncIdle);
            // The head entry is read on every call, even while another entry is in flight, so
            // currentSyncQueue may change under a running request's failure handler.
            currentSyncQueue = dataManager.getSyncQueueManager();
            dataManager.getSyncQueueResults();

            // Only one entry is dispatched at a time; a call made while busy returns after the
            // read above.
            if(syncIdle) {
                 syncIdle = false;
                 // Per-entry state reset: media progress restarts at 0 and the collection media
                 // mode is cleared.
                 mediaIndex = 0;
                 mediaType = "";
                 if(currentSyncQueue != null){
                    try {

                        Timber.d("SyncQueueApi syncData  details "+currentSyncQueue.getTask_unq_id()+" action  "+currentSyncQueue.getAction_name());
                        // Action names are matched ignoring case. A name matching none of the
                        // branches dispatches nothing and leaves syncIdle false.
                        if(currentSyncQueue.getAction_name().equalsIgnoreCase(AppConstants.actionManualTask)){
                            manualTaskSync(currentSyncQueue.getAction_unq_id(),currentSyncQueue.getTask_unq_id());
                            syncProgressNotification.showNotification();

                        }else if(currentSyncQueue.getAction_name().equalsIgnoreCase(AppConstants.actionUpdateStage)){
                            updateTaskStage(currentSyncQueue.getAction_unq_id(),currentSyncQueue.getTask_unq_id());
                            syncProgressNotification.showNotification();

                        }else if(currentSyncQueue.getAction_name().equalsIgnoreCase(AppConstants.actionUpdateState)){
                            updateTaskStateApi(currentSyncQueue.getAction_unq_id());
                            // State updates use startSync with a label and task id, whereas most
                            // other actions call showNotification.
                            syncProgressNotification.startSync("update_state",currentSyncQueue.getTask_unq_id());

                        }else if(currentSyncQueue.getAction_name().equalsIgnoreCase(AppConstants.actionMediaState)){
                            // A queued media entry skips the state request and resumes uploading
                            // with the stored task fields.
                            prepareMediaSync(currentSyncQueue.getAction_unq_id());
                            syncProgressNotification.startSync("media_state",currentSyncQueue.getTask_unq_id());

                        } else if(currentSyncQueue.getAction_name().equalsIgnoreCase(AppConstants.actionReturnTask)){
                            completeTaskStateApi(currentSyncQueue.getAction_unq_id());
                            syncProgressNotification.showNotification();

                        }else if(currentSyncQueue.getAction_name().equalsIgnoreCase(AppConstants.actionUpdateTaskForm)){
                           updateTaskFormApi(currentSyncQueue.getAction_unq_id());
                            syncProgressNotification.showNotification();

                        }else if(currentSyncQueue.getAction_name().equalsIgnoreCase(AppConstants.actionScheduleFollowUp)
                                || currentSyncQueue.getAction_name().equalsIgnoreCase(AppConstants.actionScheduleTask)
                                || currentSyncQueue.getAction_name().equalsIgnoreCase(AppConstants.actionRescheduleTask)){
                            syncScheduledTask(currentSyncQueue.getAction_unq_id(),currentSyncQueue.getAction_name());
                            syncProgressNotification.showNotification();

                        }else if(currentSyncQueue.getAction_name().equalsIgnoreCase(AppConstants.actionCreateReminder)){
                            syncReminder(currentSyncQueue.getAction_unq_id(),currentSyncQueue.getAction_name());
                            syncProgressNotification.showNotification();

                        }else if(currentSyncQueue.getAction_name().equalsIgnoreCase(AppConstants.actionDeleteReminder)){
                            deleteReminder(currentSyncQueue.getAction_unq_id(),currentSyncQueue.getAction_name());
                            syncProgressNotification.showNotification();

                        }else if(currentSyncQueue.getAction_name().equalsIgnoreCase(AppConstants.actionDeleteTask)){
                            // Task deletion is dispatched without showing the progress
                            // notification.
                            deleteTaskApi(currentSyncQueue.getAction_unq_id());

                        }else if(currentSyncQueue.getAction_name().equalsIgnoreCase(AppConstants.actionAttendanceSelfie)){
                            try {
                                // Both fields must be set before the thread starts, since the
                                // upload reads them from the thread.
                                actionUnqId = currentSyncQueue.getAction_unq_id();
                                actionName = currentSyncQueue.getAction_name();
                                Thread uploadAttendanceThread = new Thread(attendanceUploadTask);
                                uploadAttendanceThread.start();

                            }catch (Exception e){
                                e.printStackTrace();
                                syncIdle = true;

                            }

                        }else if(currentSyncQueue.getAction_name().equalsIgnoreCase(AppConstants.actionAttendanceProof)){
                            try {
                                actionUnqId = currentSyncQueue.getAction_unq_id();
                                actionName = currentSyncQueue.getAction_name();
                                Thread uploadAttendanceThread = new Thread(attendanceUploadTask);
                                uploadAttendanceThread.start();

                            }catch (Exception e){
                                e.printStackTrace();
                                syncIdle = true;

                            }

                        }else if(currentSyncQueue.getAction_name().equalsIgnoreCase(AppConstants.actionSubmitClaim)){
                            try {
                                actionUnqId = currentSyncQueue.getAction_unq_id();
                                actionName = currentSyncQueue.getAction_name();
                                Timber.d("SyncQueueApi syncData  sned claim ");
                                // Claim submission runs on its own thread because submitClaimData
                                // waits in a loop for each attachment upload.
                                Thread uploadClaimThread = new Thread(claimUploadTask);
                                uploadClaimThread.start();
                                syncProgressNotification.showNotification();

                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        }else if(currentSyncQueue.getAction_name().equalsIgnoreCase(AppConstants.actionUpdateCollectionItem)){

                            try {

                                // Collection item sync; an exception here is only logged.
                                updateCollectionItemState(currentSyncQueue.getAction_unq_id());

                            }catch (Exception e){
                                e.printStackTrace();
                            }

                            syncProgressNotification.showNotification();


                        }

                    }catch (Exception e){
                        e.printStackTrace();
                        syncIdle = true;

                    }
                 }else{
                     syncIdle = true;
                    }

                 }

        }catch (Exception e){
            e.printStackTrace();
            syncIdle = true;

        }


    }

    /**
     * Sends a deleted task (queued by the task lists and the create screen for a task the server
     * knows) to deleteTask, signed like the other task writes; once the server takes it, the task
     * and its queue rows go. A failure counts an attempt, and after three the entry is set aside.
     */
    private void deleteTaskApi(String actionUID){
        try {
            TaskMetaData taskMetaData = dataManager.getTaskMetaDataByUid(actionUID);
            JSONObject meta = new JSONObject();
            // Sends 0 as task_id when the task is no longer in the database.
            meta.put("task_id", taskMetaData == null ? 0 : taskMetaData.getId());
            meta.put("task_unq_id", actionUID);
            meta.put("field_id", "" + dataManager.getLoginUserId());
            JSONObject object = new JSONObject();
            object.put("data", meta.toString());
            // Signed over the meta text plus the salt, the same text placed under "data".
            Map<String, String> headers = mApiHeaders.getSignedHeaders(Sha256Utils.sha256Hex(meta.toString() + dataManager.getApiSalt()));
            Closeables.closeQuietly(apiSubscription);
            apiSubscription = apiClient.deleteTask(headers, JsonConverter.toGsonObject(object)).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<JsonObject>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onNext(JsonObject response) {
                            // The task's queue rows are deleted before the task itself.
                            dataManager.deleteStringVoidThird(actionUID);
                            dataManager.deleteTask(actionUID);
                            syncIdle = true;
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A stored count of 3 or more sets the entry aside with
                            // columnCountTwo; a lower count, e.g. 1, is stored as 2.
                            if (currentSyncQueue.getCounts() > 2) {
                                dataManager.updateStringIntVoidOther(actionUID, AppConstants.columnCountTwo);
                            } else {
                                dataManager.updateStringIntVoidAlt(actionUID, currentSyncQueue.getCounts() + 1);
                            }
                            syncIdle = true;
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            syncIdle = true;
        }
    }

    /**
     * Sends a schedule, reschedule or follow-up action for a task to scheduleTask, with the task
     * meta, its scheduler data and its field values. A successful reply updates the task through
     * updateScheduledTaskStatus and, for follow-ups, saves the follow-up tasks the server returns.
     */
    public void syncScheduledTask(String action_unq_id,String actionName){

         try {
             TaskMetaData taskMetaData = dataManager.getTaskMetaDataByUid(action_unq_id);
             // A missing task marks currentTaskUnqId with columnCountTwo, then getForm_id on null
             // throws and the outer catch resets syncIdle, so nothing is sent.
             if (taskMetaData == null) {
                 dataManager.updateStringIntVoidOther(currentTaskUnqId, AppConstants.columnCountTwo);

             }
             FormsMetaData formsMetaData = dataManager.getFormsMetaDataByName(taskMetaData.
                     getForm_id());
             JSONObject metaJson = new JSONObject();
             JSONObject schedulerMetaJson = new JSONObject();
             String field_id = dataManager.getLoginUserId();

             metaJson.put("task_id", taskMetaData.getId());
             metaJson.put("task_unq_id", taskMetaData.getUnq_id());
             metaJson.put("form_short_code", formsMetaData.getForm_shortcode());
             // parent_id is sent as text, so a null parent becomes "null".
             metaJson.put("parent_id", "" + taskMetaData.getParent_id());
             metaJson.put("field_id", "" + field_id);
             metaJson.put("state", taskMetaData.getState());
             metaJson.put("action", "" + actionName);
             metaJson.put("territory", taskMetaData.getTerritory());
             metaJson.put("is_meeting", taskMetaData.isIs_meeting());
             metaJson.put("title", taskMetaData.getTitle());

             try {
                 // Assign date in epoch seconds; a null date leaves the key out.
                 long assignedDate = taskMetaData.getAssign_date().getTime() / 1000;
                 metaJson.put("f_assigned_date", "" + assignedDate);
             } catch (Exception rE) {
                 rE.printStackTrace();
             }

             // scheduler data
             String schedulerData = taskMetaData.getScheduler_data();
             // Stored scheduler data is parsed as a JSON object; invalid or null text leaves the
             // empty object created above.
             try {
                 schedulerMetaJson = new JSONObject(schedulerData);

             } catch (JSONException e) {
                 e.printStackTrace();
             }catch (Exception e) {
                 e.printStackTrace();
             }

             try {
                 // Set here because the success handler passes currentTaskUnqId, not the argument,
                 // to updateScheduledTaskStatus.
                 currentTaskUnqId = taskMetaData.getUnq_id();
                 JSONArray resultArray = dataManager.buildTaskDataJsonArray(currentTaskUnqId);
                 JSONObject jsonObj = new JSONObject();
                 jsonObj.put("meta", metaJson);
                 jsonObj.put("scheduler_data", schedulerMetaJson);
                 jsonObj.put("data", resultArray);

                 JSONObject object = new JSONObject();
                 object.put("data", jsonObj.toString());
                 String salt = dataManager.getApiSalt();
                 // Signed over the combined object's text plus the salt, the same text placed
                 // under "data".
                 String dataToHash = jsonObj.toString() + salt;
                 String signedHeader = Sha256Utils.sha256Hex(dataToHash);
                 Map<String, String> headers = mApiHeaders.getSignedHeaders(signedHeader);
                 JsonObject jsonObject = JsonConverter.toGsonObject(object);
                 // Cancels the previous request before this one takes over apiSubscription.
                 Closeables.closeQuietly(apiSubscription);
                 apiSubscription = apiClient.scheduleTask(headers, jsonObject).subscribeOn(Schedulers.io())
                         .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<JsonObject>() {
                             @Override
                             public void onCompleted() {

                             }

                             @Override
                             public void onNext(JsonObject jsonObject) {
                                 try {
                                     JSONObject scheduledData = JsonConverter.toOrgJson(jsonObject);
                                     // A reply without a "data" object throws JSONException, which
                                     // resets syncIdle and clears the error notification.
                                     JSONObject scheduledResponse = scheduledData.getJSONObject("data");
                                     try {
                                         syncProgressNotification.cancelNotification();
                                     }catch (Exception e){
                                         e.printStackTrace();
                                     }

                                     // Follow-up tasks are stored only when updateScheduledTaskStatus
                                     // returns true.
                                     if (dataManager.updateScheduledTaskStatus(scheduledResponse,
                                             action_unq_id, currentTaskUnqId)) {

                                         // syncIdle is set back only when
                                         // updateScheduledTaskStatus returns true; a false result
                                         // leaves it false.
                                         syncIdle = true;

                                         notification.cancelErrorNotification(context);
                                         // store the follow-up tasks returned by the server
                                         if (actionName.equalsIgnoreCase(AppConstants.actionScheduleFollowUp)) {
                                             try {
                                                 if (scheduledData.has("followup_tasks")) {
                                                     // The follow-up list is read as text and parsed
                                                     // again as an array before saving.
                                                     JSONArray followupArray = new JSONArray(scheduledData.getString("followup_tasks"));
                                                     Timber.d("followup_tasks array ******  " + followupArray);
                                                     dataManager.saveFollowUpArray(followupArray);
                                                 }
                                             }catch (Exception e){
                                                 e.printStackTrace();
                                             }


                                         }

                                     }

                                 }catch (JSONException e){
                                     e.printStackTrace();
                                     syncIdle = true;

                                     notification.cancelErrorNotification(context);


                                 }catch (Exception e){
                                     e.printStackTrace();
                                     syncIdle = true;

                                     notification.cancelErrorNotification(context);


                                 }

                             }

                             @Override
                             public void onError(Throwable e) {

                                 // Set first so the queue is released whatever happens below.
                                 syncIdle = true;

                                 try {

                                     try {
                                         syncProgressNotification.cancelNotification();
                                     }catch (Exception notEr){
                                         notEr.printStackTrace();
                                     }

                                     try {
                                         String errorMessage = networkError.getErrorText(e,context);
                                         if(errorMessage.trim().length() > 0) {
                                             if (errorMessage.startsWith("440")) {

                                                 try{
                                                     notification.showReloginNotification(context, "");

                                                 }catch (Exception authE){
                                                     authE.printStackTrace();
                                                     // This handler marks currentTaskUnqId with
                                                     // columnCountTwo but keeps counts under the action's
                                                     // unique id.
                                                     dataManager.updateStringIntVoidOther(currentTaskUnqId,
                                                             AppConstants.columnCountTwo);
                                                     dataManager.updateStringIntVoidAlt(action_unq_id, 0);
                                                     syncIdle = true;
                                                 }
                                             } else if (currentSyncQueue.getCounts() > 2) {

                                                 dataManager.updateStringIntVoidOther(currentTaskUnqId,
                                                         AppConstants.columnCountTwo);
                                                 dataManager.updateStringIntVoidAlt(action_unq_id, 0);
                                                 notification.showErrorNotification(context, errorMessage);
                                             } else {
                                                 // Retry branch: the count under the action id rises
                                                 // by one.
                                                 int count = currentSyncQueue.getCounts() + 1;
                                                 dataManager.updateStringIntVoidAlt(action_unq_id, count);
                                             }
                                         }
                                     }catch (Exception ex){
                                         ex.printStackTrace();
                                         // Fallback when the branching throws: the entry is set
                                         // aside before the message is shown.
                                         dataManager.updateStringIntVoidOther(currentTaskUnqId,
                                                 AppConstants.columnCountTwo);
                                         dataManager.updateStringIntVoidAlt(action_unq_id, 0);
                                         String errorMessage = networkError.getErrorText(e,context);
                                         if(errorMessage.trim().length() > 0) {
                                             if (errorMessage.startsWith("440")) {
                                                 try{
                                                     notification.showReloginNotification(context, "");
                                                 }catch (Exception authE){
                                                     authE.printStackTrace();
                                                     dataManager.updateStringIntVoidOther(currentTaskUnqId,
                                                             AppConstants.columnCountTwo);
                                                     dataManager.updateStringIntVoidAlt(action_unq_id, 0);
                                                     syncIdle = true;
                                                 }
                                             } else {
                                                 notification.showErrorNotification(context, errorMessage);
                                             }
                                         }
                                     }

                                 }catch (Exception ex){
                                     ex.printStackTrace();
                                     syncIdle = true;

                                 }



                             }

                         });
             }catch (JSONException e){
                 e.printStackTrace();
                 syncIdle = true;

             }catch (Exception e){
                 e.printStackTrace();
                 syncIdle = true;

             }
         }catch (Exception e){
             e.printStackTrace();
             syncIdle = true;

         }

    }

    /**
     * Sends a locally created reminder to createReminder as a signed object of its fields. A
     * missing reminder marks the entry with columnCountTwo and returns; a successful reply removes
     * the reminder's queue row; failures use the usual counting.
     */
    public void syncReminder(String action_unq_id,String actionName){

         try {

             Reminders reminder = dataManager.getReminder(action_unq_id);
                 if(reminder == null){
                     dataManager.updateStringIntVoidOther(action_unq_id, AppConstants.columnCountTwo);
                     syncIdle = true;
                     return;

                 }
                 JSONObject jsonObject = new JSONObject();
                 try {
                     jsonObject.put("title",reminder.getTitle());
                     jsonObject.put("description",reminder.getDescription());
                     // Date and time are formatted with Date.toGMTString; a null value throws into
                     // the catch, leaving the remaining keys out while the request is still sent.
                     jsonObject.put("date",reminder.getDate().toGMTString());
                     jsonObject.put("time",reminder.getTime().toGMTString());
                     jsonObject.put("sent_notification_on",reminder.getOn_time());
                     jsonObject.put("collection_code",reminder.getCollection_code());
                     jsonObject.put("collection_item_id",reminder.getCollection_item_id());
                     jsonObject.put("action",reminder.getAction());
                     jsonObject.put("contact_name",reminder.getContact_name());
                     jsonObject.put("contact_number",reminder.getContact_number());
                     // The timestamp is sent as reminder_id.
                     jsonObject.put("reminder_id",reminder.getTimestamp());
                     jsonObject.put("type",reminder.getType());
                     jsonObject.put("contact_type",reminder.getContact_type());
                     jsonObject.put("contact_email",reminder.getEmail_id());

                 }catch (JSONException e){
                     e.printStackTrace();
                     syncIdle = true;
                 }catch (Exception e){
                     e.printStackTrace();
                  syncIdle = true;

             }
                 Timber.d("request_object  resultArray  "+jsonObject);
                 JSONObject object = new JSONObject();
                 object.put("data",jsonObject.toString());
                 String salt = dataManager.getApiSalt();
                 // Signed over the reminder object's text plus the salt, the same text placed
                 // under "data".
                 String dataToHash = jsonObject.toString() + salt;
                 String signedHeader = Sha256Utils.sha256Hex(dataToHash);
                 Map<String, String> headers = mApiHeaders.getSignedHeaders(signedHeader);
                 JsonObject jsonObj = JsonConverter.toGsonObject(object);
                 Timber.d("request_object  "+object);
                 // Cancels the previous request before this one takes over apiSubscription.
                 Closeables.closeQuietly(apiSubscription);
                 apiSubscription = apiClient.createReminder(headers,jsonObj).
                         subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<JsonObject>() {
                     @Override
                     public void onCompleted() {

                     }

                     @Override
                     public void onNext(JsonObject jsonObject) {

                         try{

                             // The response content isn't checked. Reaching this handler removes
                             // the reminder's actionCreateReminder row from the queue.
                             syncIdle = true;

                             JSONObject meta = JsonConverter.toOrgJson(jsonObject);

                             try {
                                 syncProgressNotification.cancelNotification();
                                 dataManager.removeSyncQueueRow(action_unq_id,AppConstants.actionCreateReminder);
                             }catch (Exception e){
                                 e.printStackTrace();
                             }


                         }catch (NullPointerException Npe){
                             Npe.printStackTrace();
                             syncIdle = true;

                             notification.cancelErrorNotification(context);


                         }catch (Exception e){
                             e.printStackTrace();
                             syncIdle = true;

                             notification.cancelErrorNotification(context);


                         }

                     }

                     @Override
                     public void onError(Throwable e) {
                         try {
                             // Set first so the queue is released whatever happens below.
                             syncIdle = true;

                             try {
                                 syncProgressNotification.cancelNotification();
                             }catch (Exception notEr){
                                 notEr.printStackTrace();
                             }

                             try {
                                 String errorMessage = networkError.getErrorText(e,context);
                                 if(errorMessage.trim().length()> 0) {
                                     if (errorMessage.startsWith("440")) {
                                         try {
                                             notification.showReloginNotification(context, "");
                                         }catch (Exception authE){
                                             authE.printStackTrace();
                                             dataManager.updateStringIntVoidOther(action_unq_id, AppConstants.columnCountTwo);
                                             dataManager.updateStringIntVoidAlt(action_unq_id, 0);
                                             syncIdle = true;
                                         }
                                     } else if (currentSyncQueue.getCounts() > 2) {
                                         Timber.d("updateQueueFlag task_id "+action_unq_id);
                                         // The give-up branch keys updateStringIntVoidOther on
                                         // currentSyncQueue's task id but resets the count under
                                         // the reminder's action id.
                                         dataManager.updateStringIntVoidOther(currentSyncQueue.getTask_unq_id(), AppConstants.columnCountTwo);
                                         dataManager.updateStringIntVoidAlt(action_unq_id, 0);
                                         notification.showErrorNotification(context, errorMessage);
                                     } else {
                                         // Retry branch: the count under the action id rises by
                                         // one.
                                         int count = currentSyncQueue.getCounts() + 1;
                                         dataManager.updateStringIntVoidAlt(action_unq_id, count);
                                     }
                                 }
                             }catch (Exception ex){
                                 ex.printStackTrace();
                                 // Fallback when the branching throws: both counters for the
                                 // action id are reset before the message is shown.
                                 dataManager.updateStringIntVoidOther(action_unq_id, AppConstants.columnCountTwo);
                                 dataManager.updateStringIntVoidAlt(action_unq_id, 0);
                                 String errorMessage = networkError.getErrorText(e,context);
                                 if(errorMessage.trim().length()> 0) {
                                     if (errorMessage.startsWith("440")) {

                                         try {
                                             notification.showReloginNotification(context, "");
                                         }catch (Exception authE){
                                             authE.printStackTrace();
                                             dataManager.updateStringIntVoidOther(currentSyncQueue.getTask_unq_id(), AppConstants.columnCountTwo);
                                             dataManager.updateStringIntVoidAlt(action_unq_id, 0);
                                             syncIdle = true;
                                         }
                                     } else {
                                         notification.showErrorNotification(context, errorMessage);
                                     }
                                 }
                             }


                         }catch (Exception ex){
                             ex.printStackTrace();
                             syncIdle = true;

                         }


                     }





                 });

         }catch (JSONException e){
             e.printStackTrace();
             syncIdle = true;

         }catch (Exception e){
             e.printStackTrace();
             syncIdle = true;

         }

    }

    /**
     * Runs on the claim thread and walks the claim's trips in order, building one attachment entry
     * per trip and uploading local files one at a time. The list stays aligned with the trips,
     * e.g. three trips can give [a kept URL, "", a newly uploaded URL], and the claim is submitted
     * once every trip is handled.
     */
    public void submitClaimData(){

        // Trips are read by the claim's queue key set by syncData; a null list throws on this
        // thread and syncIdle isn't reset.
        ArrayList<ClaimTripItemData> claimTrips = dataManager.getClaimTripItems(actionUnqId);
        Timber.d("SyncQueueApi syncData  sned submitClaim "+claimTrips.size());

        // Reset for each claim, since the fields persist across entries.
        claimAttachmentIndex = 0;
        ArrayList<String> attachmentList = new ArrayList<>();
        claimUploading = false;
        // Busy loop: while an upload is outstanding it spins until the callback clears
        // claimUploading or moves the index past the end.
        while(claimAttachmentIndex < claimTrips.size()){

            if(!claimUploading){

               claimUploading = true;

                // A trip without an attachment type gets an empty entry, keeping positions aligned
                // with the trips.
                if(claimTrips.get(claimAttachmentIndex).getAttachment_type() != null){
                    if(claimTrips.get(claimAttachmentIndex).getAttachment_type().length() != 0){

                        // A bill proof that is already an http(s) URL is kept as is rather than
                        // uploaded.
                        if(claimTrips.get(claimAttachmentIndex).getTravel_bill_proof().
                                startsWith("https://") || claimTrips.get(claimAttachmentIndex).
                                getTravel_bill_proof().startsWith("http")){
                            attachmentList.add(""+claimTrips.get(claimAttachmentIndex).getTravel_bill_proof());
                            claimAttachmentIndex ++;
                            claimUploading = false;

                        }else{

                            // A local path is uploaded; the loop waits for the callback before
                            // moving to the next trip.
                            uploadClaimAttachment(claimTrips.get(claimAttachmentIndex).getTravel_bill_proof(), new ResultCallback() {
                                @Override
                                public void onResult(String activityId, String action) {

                                    Timber.d("submitClaimData action "+action);
                                    if(action.equalsIgnoreCase("success")){

                                        // The uploaded URL is added at this trip's position, and
                                        // the last trip's callback can trigger the submission
                                        // itself.
                                        attachmentList.add(activityId);
                                        claimAttachmentIndex++;
                                        try {
                                            Timber.d("submitClaimData upload_claims_attachments_count  " + claimAttachmentIndex);
                                            Timber.d("submitClaimData claimTrips size " + claimTrips.size());
                                            if (claimAttachmentIndex == claimTrips.size()) {
                                                Timber.d("submitClaimData ");

                                                submitClaimOnce(claimTrips.size(),attachmentList);

                                            }

                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }

                                    }else {
                                        // A failed upload moves the index past the end, e.g. to 4
                                        // for three trips, which ends the loop and never equals
                                        // the trip count, so the claim isn't submitted.
                                        claimAttachmentIndex = claimTrips.size()+1;
                                    }
                                    claimUploading = false;
                                }
                            });

                        }


                    }else{

                        claimAttachmentIndex++;
                        claimUploading = false;
                        attachmentList.add("");

                    }

                }else{

                    claimAttachmentIndex++;
                    claimUploading= false;
                    attachmentList.add("");

                }

                // Checked after each synchronous step as well; when both this check and the
                // callback see the last index, submitClaimOnce lets only one of them submit.
                try{
                    Timber.d("submitClaimData upload_claims_attachments_count  "+claimAttachmentIndex);
                    Timber.d("submitClaimData claimTrips size "+claimTrips.size());
                    if(claimAttachmentIndex == claimTrips.size()){
                        Timber.d("submitClaimData ");

                        submitClaimOnce(claimTrips.size(),attachmentList);

                    }

                }catch (Exception e){
                    e.printStackTrace();
                }
            }

        }

    }

    /**
     * Submits the claim once all trips are handled, and moves the index past the trip count so
     * that only one caller submits it.
     */
    private synchronized void submitClaimOnce(int tripCount, ArrayList<String> attachmentList){
        if(claimAttachmentIndex == tripCount){
            // For two trips an index of 2 becomes 3 before submitting, so a second caller seeing 3
            // does nothing.
            claimAttachmentIndex = tripCount + 1;
            submitClaimApi(actionUnqId,attachmentList);
        }
    }

    /**
     * Sends the claim built by buildClaimJson with the collected attachment URLs. syncIdle is set
     * back only when updateStringIntAlt(..., 5) and then removeSyncQueueAction both return true, or
     * something throws.
     */
    public void submitClaimApi(String task_unq_id,ArrayList<String> attachmentList){

        try{
            // buildClaimJson combines the stored claim with the attachment list in trip order.
            JSONObject object = dataManager.buildClaimJson(task_unq_id,attachmentList);
            JSONObject object1 = new JSONObject();
            object1.put("data",object.toString());
            String salt = dataManager.getApiSalt();
            // Signed over the claim object's text plus the salt, the same text placed under
            // "data".
            String dataToHash = object.toString() + salt;
            String signedHeader = Sha256Utils.sha256Hex(dataToHash);
            Map<String, String> headers = mApiHeaders.getSignedHeaders(signedHeader);
            JsonObject jsonObject = JsonConverter.toGsonObject(object1);
            Timber.d("SyncQueueApi submitClaim  request "+jsonObject);
            // Assigns apiSubscription without closing the previous subscription first.
            apiSubscription = apiClient.requestClaim(headers,jsonObject).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<JsonObject>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onNext(JsonObject jsonObject) {

                            try {
                                syncProgressNotification.cancelNotification();
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                            try {

                                // The claim is updated with updateStringIntAlt(id, 5) before its
                                // queue action is removed.
                                boolean status = dataManager.updateStringIntAlt(task_unq_id, 5);
                                boolean is_updated =  false;

                                if(status){
                                    is_updated = dataManager.removeSyncQueueAction(task_unq_id);
                                    if(is_updated){

                                        syncIdle = true;

                                        notification.cancelErrorNotification(context);

                                    }
                                }

                            }catch (NullPointerException e){
                                e.printStackTrace();
                                syncIdle = true;

                                notification.cancelErrorNotification(context);
                            }catch (Exception ex){
                                ex.printStackTrace();
                                syncIdle = true;

                                notification.cancelErrorNotification(context);


                            }


                        }

                        @Override
                        public void onError(Throwable e) {

                            // Set first so the queue is released whatever happens below.
                            syncIdle = true;

                            Timber.d("SyncQueueApi manual task error "+e.toString());
                            Timber.d("SyncQueueApi submitClaim request erroe msg "+networkError.getErrorText(e,context));

                            try {
                                syncProgressNotification.cancelNotification();
                            }catch (Exception notEr){
                                notEr.printStackTrace();
                            }

                            try {

                                String errorMessage = networkError.getErrorText(e,context);

                                if (errorMessage.trim().length() > 0) {
                                    // A message of exactly "409" goes through removeSyncQueueAction
                                    // like a success and shows no error notification.
                                    if(errorMessage.equalsIgnoreCase("409")){
                                        if(dataManager.removeSyncQueueAction(task_unq_id)){

                                            syncIdle = true;

                                            notification.cancelErrorNotification(context);


                                        }

                                    } else if (errorMessage.startsWith("440")) {
                                        // If the relogin notification throws, the entry is set
                                        // aside and updateClaimStatus(id, 3) runs.
                                        try{
                                            notification.showReloginNotification(context, "");
                                        }catch (Exception authE){
                                            authE.printStackTrace();
                                            dataManager.updateStringIntVoidOther(currentTaskUnqId, AppConstants.columnCountTwo);
                                            dataManager.updateStringIntVoidAlt(task_unq_id, 0);
                                            dataManager.updateClaimStatus(task_unq_id, 3);
                                            syncIdle = true;
                                        }
                                    } else if (currentSyncQueue.getCounts() > 2) {
                                        dataManager.updateStringIntVoidOther(currentTaskUnqId, AppConstants.columnCountTwo);
                                        dataManager.updateStringIntVoidAlt(task_unq_id, 0);
                                        dataManager.updateClaimStatus(task_unq_id, 3);
                                        notification.showErrorNotification(context, errorMessage);
                                    } else {
                                        // Retry branch: the count under the claim's id rises by
                                        // one.
                                        int count = currentSyncQueue.getCounts() + 1;
                                        dataManager.updateStringIntVoidAlt(task_unq_id, count);
                                    }
                                }


                            }catch (Exception e1){
                                e1.printStackTrace();
                                // Fallback when the branching throws: counters reset, then the
                                // same "409", "440" and default handling as above.
                                dataManager.updateStringIntVoidOther(currentTaskUnqId, AppConstants.columnCountTwo);
                                dataManager.updateStringIntVoidAlt(task_unq_id, 0);
                                String errorMessage = networkError.getErrorText(e,context);

                                if (errorMessage.trim().length() > 0) {
                                    if(errorMessage.equalsIgnoreCase("409")){
                                        if(dataManager.removeSyncQueueAction(task_unq_id)){

                                            syncIdle = true;

                                            notification.cancelErrorNotification(context);



                                        }

                                    }else if (errorMessage.startsWith("440")) {
                                        try{
                                            notification.showReloginNotification(context, "");
                                        }catch (Exception authE){
                                            authE.printStackTrace();
                                            dataManager.updateStringIntVoidOther(currentTaskUnqId, AppConstants.columnCountTwo);
                                            dataManager.updateStringIntVoidAlt(task_unq_id, 0);
                                            dataManager.updateClaimStatus(task_unq_id, 3);
                                            syncIdle = true;
                                        }
                                    } else {
                                        notification.showErrorNotification(context, errorMessage);
                                    }
                                }

                            }

                        }

                    });

        }catch (Exception e){

            e.printStackTrace();
            syncIdle = true;
        }

    }

    /**
     * Runs submitClaimData on the thread syncData starts, keeping its wait loop off the caller's
     * thread.
     */
    private Runnable claimUploadTask = new Runnable() {
        public void run() {
            Timber.d("SyncQueueApi syncData  sned claim image ");
            submitClaimData();
        }

    };

    /**
     * Builds the meta for a collection item entry, including location when allowed, and passes it
     * to updateCollectionItem. A missing task or form throws and only syncIdle is reset.
     */
    public void updateCollectionItemState(String actionUid){

        try{
            Timber.d("SyncQueueApi updateTaskStateApi action_unq_id "+actionUid);
            TaskMetaData taskMetaData = dataManager.getTaskMetaDataByUid(actionUid);
            Timber.d("SyncQueueApi updatestate task request data "+taskMetaData);
            Timber.d("SyncQueueApi all tasks in database "+dataManager.getTaskMetaDataResults());

            FormsMetaData formsMetaData = dataManager.getFormsMetaDataByName(taskMetaData.getForm_id());
            Timber.d("SyncQueueApi state task request formsMetaData "+formsMetaData);

            JSONObject metaJson = new JSONObject();

            String paLoginUserId =  dataManager.getLoginUserId();


            String isComplete = "1";
            // is_complete is "0" while media is pending, since updateCollectionMedia later sends
            // "1" once the files are uploaded.
            isComplete = dataManager.hasTaskMedia(taskMetaData.getUnq_id()) ? "0":"1";

            try {
                metaJson.put("task_unq_id",taskMetaData.getUnq_id());
                metaJson.put("form_short_code",formsMetaData.getForm_shortcode());
                metaJson.put("is_complete", ""+isComplete);
                metaJson.put("field_id",""+paLoginUserId);

                 // A live location is requested only when the splash setting is on and location
                 // access is granted for the tag; otherwise both coordinates are sent as "0.0".
                 if(prefsDataManager.isSplashEnabled()) {
                     if (LocationUtils2.isGpsEnabledForTag(LocationUtils2.LOCATION_PERMISSION, context)) {
                         // request the current location; latitude and longitude are added when it arrives
                         GeoLocationTracker geoLocationTracker = new GeoLocationTracker(context,
                                 new LocationCallback() {
                                     @Override
                                     public void onLocationResult(LocationTrackingRequest locationData) {
                                         try {
                                             // The coordinates are added when the result arrives;
                                             // metaJson is serialized by updateCollectionItem
                                             // right after this method calls it, so only a result
                                             // delivered before that is in the sent body.
                                             metaJson.put("latitude", "" + locationData.getLatitude());
                                             metaJson.put("longitude", "" + locationData.getLongitude());
                                         } catch (JSONException e) {
                                             e.printStackTrace();
                                         }

                                     }

                                 });

                         geoLocationTracker.onResume();

                     } else {

                         metaJson.put("latitude", "0.0");
                         metaJson.put("longitude", "0.0");
                     }
                 } else {

                     metaJson.put("latitude", "0.0");
                     metaJson.put("longitude", "0.0");
                 }

                try {
                    // Finish time in epoch seconds, e.g. 12345678 ms gives "12345"; a null finish
                    // time leaves the key out.
                    long finishedDate = taskMetaData.getFinish_time().getTime()/1000;
                    metaJson.put("f_complete_date", ""+finishedDate);
                }catch (Exception e){
                    e.printStackTrace();
                }
                try{
                    // The catch writes "0" only if putting the stored version throws.
                    metaJson.put("version",taskMetaData.getVersion());
                }catch (Exception e){
                    e.printStackTrace();
                    metaJson.put("version","0");

                }
                // Called while the location request may still be running, with whatever keys
                // metaJson holds at this point.
                updateCollectionItem(metaJson, taskMetaData);
            }catch (JSONException e){
                e.printStackTrace();
                syncIdle = true;
            }catch (Exception e){
                e.printStackTrace();
                syncIdle = true;
            }

        }catch (RuntimeException e){
            try {
                e.printStackTrace();
                syncIdle = true;

            }catch (Exception ex){
                ex.printStackTrace();
                syncIdle = true;
            }
        }catch (Exception e){
            try {
                e.printStackTrace();
                syncIdle = true;

            }catch (Exception ex){
                ex.printStackTrace();
                syncIdle = true;
            }
        }


    }

    /**
     * Runs uploadAttendanceFile on the thread syncData starts, after actionUnqId and actionName
     * have been set for the entry.
     */
    private Runnable attendanceUploadTask = new Runnable() {
        public void run() {
            uploadAttendanceFile();
        }

    };

}
