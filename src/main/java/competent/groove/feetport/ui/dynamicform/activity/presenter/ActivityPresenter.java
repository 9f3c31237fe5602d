/*
 * Drives a dynamic form screen. It asks the attached ActivityView to build one widget per field
 * and keeps the field structures in structureMap, so dependency rules can show, hide, disable or
 * re-enable other fields. It checks input both when a field loses focus and page by page. Saving
 * runs in SaveDataTask, which reads address views on the main thread and then turns the fields
 * into scored TaskValuesData rows in the background. A sync chain runs startSync, updateTaskState
 * and syncTaskState, then syncMedia and uploadFile once per media row, and ends in
 * updateCollectionMedia or sendCompletedTask; these steps share syncQueueItem, queueId, mediaType,
 * selectedProvider, selectedRole and the single subscription field.
 */
package competent.groove.feetport.ui.dynamicform.activity.presenter;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import com.google.gson.JsonObject;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.SyncQueueManager;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.ApiService2;
import competent.groove.feetport.network.awsrequest.AwsRequestApi;
import competent.groove.feetport.network.azureRequest.AzureRequestApi;
import competent.groove.feetport.network.minio.MinioFileUploading;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.stickyNotification.StickyNotification;
import competent.groove.feetport.syncManager.SyncProgressNotification;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.dynamicform.activity.dialogs.ProviderClickListener;
import competent.groove.feetport.ui.dynamicform.activity.dialogs.ProviderDialogAdapter;
import competent.groove.feetport.ui.dynamicform.activity.model.ActivityStructure;
import competent.groove.feetport.ui.dynamicform.activity.view.ActivityView;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.ui.dynamicform.presenter.RolesPermissions;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.JsonConverter;
import competent.groove.feetport.utils.Sha256Utils;

import io.realm.RealmList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.steamcrafted.materialiconlib.MaterialIconView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.Subscription;
import competent.groove.feetport.ui.dynamicform.activity.model.TaskValuesData;
import competent.groove.feetport.utils.FormConstants;
import java.util.ArrayList;
import timber.log.Timber;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import com.google.android.material.textfield.TextInputLayout;
import competent.groove.feetport.R;
import competent.groove.feetport.data.db.model.FormsStructureData;
import competent.groove.feetport.data.db.model.TaskMedia;
import competent.groove.feetport.exifInfo.ExifWriter;
import competent.groove.feetport.exifInfo.model.ExiInfo;
import competent.groove.feetport.ui.camera.model.CameraSettings;
import competent.groove.feetport.utils.DeviceUtils;
import competent.groove.feetport.utils.FileUtils;
import java.io.FileOutputStream;
import java.io.IOException;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import competent.groove.feetport.data.db.model.CollectionSearchedData;
import competent.groove.feetport.data.db.model.OrderValuesMetaData;
import competent.groove.feetport.data.db.model.PageBreakInfo;
import competent.groove.feetport.network.awsrequest.callback.UploadCallback;
import competent.groove.feetport.network.utils.Closeables;
import competent.groove.feetport.data.db.model.FormStateSettings;
import competent.groove.feetport.ui.dynamicform.activity.model.TemplateConfigModel;
import android.app.Activity;
import android.os.AsyncTask;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import competent.groove.feetport.ui.video.model.VideoConfig;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import competent.groove.feetport.smartlocation.model.LocationTrackingRequest;
import competent.groove.feetport.utils.EmailValidator;
import competent.groove.feetport.utils.UrlValidator;
import competent.groove.feetport.utils.FormValidator;
import competent.groove.feetport.utils.LocationUtils2;
import competent.groove.feetport.callback.LocationCallback;
import competent.groove.feetport.location.fetch.GeoLocationTracker;
import competent.groove.feetport.data.db.model.ColllectionMetaData;
import java.io.File;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.text.InputFilter;
import competent.groove.feetport.ui.dynamicform.form_fragment.utils.TagInterfaceView;
import competent.groove.feetport.utils.DateTimePickers;
import competent.groove.feetport.utils.DecimalDigitsInputFilter;
import competent.groove.feetport.utils.KeyboardUtils;
import competent.groove.feetport.utils.RegexValidator;
import java.util.Iterator;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import retrofit2.Response;

/**
 * The view is reached through both getMvpView and getAttachedView from BasePresenter. Callbacks
 * from network calls, location trackers and AsyncTasks call it directly on the main thread, so it
 * must still be attached when they arrive. loadActivityStructure must run before createUi,
 * loadPageDetails, setViewsEnabled and loadImageAsync, because they read the fields and lists it
 * sets. updateCollectionItem must have set collectionSyncItem before startSync runs.
 */
public class ActivityPresenter extends BasePresenter<ActivityView> {

    /**
     * Local store for forms, tasks, task values, media rows, collection records and sync queue
     * state. Each signed request built here also reads its API salt from this store.
     */
    DataManager dataManager;

    /**
     * Preference store. Its getLastSyncTime value is the key passed to getFormsMetaDataByName in
     * the form-setting lookups here, and its getCityName value is the task unique id that
     * checkValidations reads task data for.
     */
    PrefsDataManager prefsDataManager;

    /**
     * Signs the provider and external API requests. The sync calls sign with mApiHeaders instead;
     * both fields are injected as the same type.
     */
    @Inject
    ApiHeaders apiHeaders;

    /**
     * Used for string and colour resources, internal file paths, openFileOutput, notifications and
     * location trackers.
     */
    Context context;

    /**
     * Retrofit-style service whose calls return rx Observables; every call here subscribes on the
     * io scheduler and observes on the Android main thread.
     */
    private ApiService2 apiService;

    /**
     * Set to the list handed to createUi; createUi first assigns a fresh empty list and then
     * replaces it with the caller's list.
     */
    List<ActivityStructure> structures;
    /**
     * Field structures keyed by id. Rule lookups trim their ids, so keys are expected without
     * surrounding whitespace.
     * This map is filled by createUi, keyed by trimmed label name.
     */
    HashMap<String, ActivityStructure> structureMap = new HashMap<>();

    /**
     * Rebuilt on every showProviderDialog call, so it refers only to the most recent dialog; the
     * back icon dismisses it.
     */
    Dialog providerDialog;

    /**
     * Stored by showProviderDialog; the back icon calls the listener captured by that call rather
     * than this field.
     */
    ProviderClickListener providerClickListener;

    /**
     * Supplies the current task metadata (getTaskMetaData, loadTaskMetaData) and the
     * isMHereEnabled flag that setViewsEnabled checks for the QR button.
     */
    @Inject
    TaskData taskData;

    /**
     * Cleared at the start of createUi and set again once every structure has been mapped and
     * showStructures is about to be called.
     */
    private boolean isBusy = false;

    @Inject
    RolesPermissions rolesPermissions;

    @Inject
    StickyNotification notification;

    @Inject
    SyncProgressNotification syncProgressNotification;

    /**
     * Supplies the current form metadata: getFormsMetaData for loadActivityStructure and
     * loadFormsMetaData for each save.
     */
    @Inject
    FormData formData;


    /**
     * One subscription shared by every network call here. syncTaskState, sendProviderRequest,
     * sendExternalRequest and sendExternalRequestLogged close the previous one before assigning;
     * sendCompletedTask and updateCollectionMedia assign directly.
     */
    private Subscription subscription;


    /**
     * Set by syncTaskState from the task's numeric id and sent by syncMedia as task_id when it
     * calls sendCompletedTask.
     */
    long queueId;
    /**
     * updateCollectionItem builds collectionSyncItem after a record is saved, and startSync copies
     * it into syncQueueItem. The error handlers read syncQueueItem's retry count, so it must be
     * set before any sync request can fail. A successful state or media update with no more work
     * sets collectionSyncItem back to null.
     */
    SyncQueueManager syncQueueItem, collectionSyncItem;

    /**
     * Number of editable visible fields found by the last save. It is reset at the start of each
     * save.
     * How many of those editable fields were filled.
     */
    int currentPage = 0, columnIndex = 0;
    /**
     * Taken from the provider dialog layout in showProviderDialog; requestProviderData and every
     * edit of the search text make it visible.
     */
    ProgressBar progressBar;
    /**
     * Set by loadActivityStructure. createUi, loadPageDetails and setViewsEnabled read these two,
     * while saveAsyncData loads its own fresh copies into locals with the same names.
     */
    FormsMetaData formsMetaData;
    TaskMetaData taskMetaData;
    /**
     * Location values by column name, read only for address_location fields.
     * Maps an address field key to the JSON text of its parts, or to "" when its location is
     * empty.
     */
    HashMap<String, String> locationValues = new HashMap<>();
    /**
     * The form layout that SaveDataTask.onPreExecute searches for the address part views by id.
     */
    LinearLayout container;
    /**
     * attachmentFilePath is shared by two flows. SaveAttachmentTask stores the copied file's path
     * in it, and syncMedia points it at the media file that uploadFile sends next.
     */
    String attachmentName = "", attachmentFilePath = "";
    /**
     * Reset by loadActivityStructure and by each syncMedia call. It grows by one for each
     * thumbnail frame loaded and for each media upload started, and that value is passed to
     * syncProgressNotification.updateProgress.
     */
    int bitmapCount = 0;
    @Inject
    MinioFileUploading minioFileUploading;
    @Inject
    AwsRequestApi awsRequestApi;
    String attachmentType, attachmentName2;
    Uri attachmentUri;

    /**
     * Validation errors as {label_name, error_msg} objects. checkValidations creates it fresh on
     * each run, and validateTextField and validateNumberField append to it, so they must only run
     * inside checkValidations.
     */
    JSONArray dataArray;

    @Inject
    AzureRequestApi azureRequestApi;
    /**
     * Turns a Throwable into display text. The handlers below treat text that starts with "440" as
     * a request to sign in again, and empty text as nothing to report.
     */
    @Inject
    NetworkError networkError;
    @Inject
    ApiHeaders mApiHeaders;
    /**
     * Thumbnail slots. Each VideoThumbnailTask fills the slot added with it.
     */
    List<ImageView> imageViews;
    /**
     * Fields handed to loadActivityData for the next save; saveAsyncData reads and updates these
     * same objects from the background thread.
     */
    List<ActivityStructure> activityStructures;
    /**
     * When true, SaveDataTask.onPostExecute also calls hideLoader after hiding the loading state.
     */
    boolean hasChanges;
    /**
     * Kept in step with imageViews: loadImageAsync adds to both lists at once, so a slot index
     * fits both.
     */
    List<MaterialIconView> iconViews;
    /**
     * One adapter kept for the presenter's lifetime and attached to the recycler of each new
     * provider dialog.
     */
    ProviderDialogAdapter providerAdapter = new ProviderDialogAdapter();
    /**
     * Filled from the createCollectionItem response (data.id and data.unq_id) in syncTaskState,
     * and sent by updateCollectionMedia as task_id and task_unq_id.
     */
    String selectedProvider = "", selectedRole = "";
    /**
     * Set to "collection_task" by syncTaskState when the task has media. syncMedia then sends the
     * final media list through updateCollectionMedia; for any other value, empty or null, it uses
     * sendCompletedTask.
     */
    String mediaType = "";
    /**
     * Maps an address field key to a JSON object of the view ids of its parts;
     * SaveDataTask.onPreExecute walks it and must find it non-null.
     */
    JSONObject requestJson;

    // Resumes syncing of the task held by the current sync queue item
    private Runnable resumeSyncRunnable = new Runnable() {
        @Override
        public void run() {
            ActivityPresenter presenter = ActivityPresenter.this;
            // resumeTaskSync ignores its argument and calls startSync, so syncQueueItem is read
            // here only to build the argument; a null syncQueueItem throws before startSync is
            // reached.
            presenter.resumeTaskSync(presenter.syncQueueItem.getTask_unq_id());
        }
    };


    @Inject
    public ActivityPresenter(DataManager dataManager,
                             PrefsDataManager prefsDataManager,
                             Context context,
                             ApiService2 apiService) {
        this.dataManager = dataManager;
        this.prefsDataManager = prefsDataManager;
        this.context = context;
        this.apiService = apiService;
    }




    //Check Task String Value
    private String getTaskValue(String taskUnqId, String value) {
        // Returns the value of the first task data entry whose key matches value, ignoring case.
        // It returns "" when nothing matches, when the task is missing, or when any lookup throws.
        // playAudio passes a field label as taskUnqId here.
        String returnValue = "";
        try {
            TaskMetaData tmd = dataManager.getTaskMetaDataByUid(taskUnqId);
            RealmList<competent.groove.feetport.data.db.model.TaskData> taskLists = tmd.getData();
            for (int i = 0; i < taskLists.size(); i++) {
                competent.groove.feetport.data.db.model.TaskData taskData = taskLists.get(i);
                if (taskData.getKey().equalsIgnoreCase(value)) {
                    returnValue = taskData.getValue();
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return returnValue;
    }


    private boolean isLockedStatus(String taskUnqId) {
        // True when media rows exist for the task; syncTaskState uses this to choose between the
        // media upload path and finishing the sync at once.
        return dataManager.hasTaskMedia(taskUnqId);
    }


    // Completed Task Submission
    private void sendCompletedTask(JSONArray array, long taskId, String taskUnqId) {
        // Sends the final media key/value list of an ordinary task. It builds {meta, data}, where
        // meta holds task_id, is_complete "1", field_id, task_unq_id and version, then sends that
        // JSON as a string under "data". Success cancels the progress notification and the error
        // notification. A failure feeds the same retry counter on syncQueueItem as the other sync
        // calls.
        JSONObject jsonObject;
        JSONObject metaData;

        try {
            jsonObject = new JSONObject();
            metaData = new JSONObject();

            String userId = dataManager.getLoginUserId();


            TaskMetaData checkJsonManager = dataManager.getTaskMetaDataByUid(taskUnqId);


            metaData.put("task_id", taskId);
            metaData.put("is_complete", "1");
            metaData.put("field_id", "" + userId);
            metaData.put("task_unq_id", "" + taskUnqId);


            try {
                // checkJsonManager is null when no task matches, and the NullPointerException
                // lands here, so the server gets version "0".
                metaData.put("version", checkJsonManager.getVersion());
            } catch (Exception e) {
                e.printStackTrace();
                metaData.put("version", "" + "0");
            }

            jsonObject.put("meta", metaData);
            jsonObject.put("data", array);

            JSONObject mData = new JSONObject();
            // The server receives the meta/data JSON as text inside an outer object rather than as
            // nested JSON.
            mData.put("data", jsonObject.toString());

            // The signature is the SHA-256 hex of the same meta/data text followed by the API
            // salt, so meta and data must not change between this line and the send.
            final String string = jsonObject.toString() + dataManager.getApiSalt();
            final String encrypted = Sha256Utils.sha256Hex(string);

            Map<String, String> headerMap = mApiHeaders.getSignedHeaders(encrypted);
            JsonObject request = JsonConverter.toGsonObject(mData);
            subscription = apiService.markTaskComplete(headerMap, request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<JsonObject>() {
                        @Override
                        public void onNext(JsonObject response) {
                            // Cancelling the progress notification is wrapped on its own so that a
                            // failure here still lets the task-state update below run.
                            try {
                                syncProgressNotification.cancelNotification();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                Date gmtDate = DateUtils.getCurrentGmtDate();
                                // updateStringPairVoidAlt runs only when checkIntsStringDate
                                // reports true for this task.
                                if (dataManager.checkIntsStringDate(5, 0, taskUnqId, gmtDate)) {
                                    dataManager.updateStringPairVoidAlt(taskUnqId, AppConstants.actionUpdateCollectionItem);
                                }
                                notification.cancelErrorNotification(context);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {


                            try {
                                syncProgressNotification.cancelNotification();
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }


                            try {

                                try {
                                    String errorText = networkError.getErrorText(e, context);
                                    if (errorText.trim().length() > 0) {
                                        // A "440" error only asks the user to sign in again. The
                                        // queue item is marked with listSpanTwo, its count reset
                                        // to 0 and checkTwoIntsString(5, 4) applied only if
                                        // showing that notification throws.
                                        if (errorText.startsWith("440")) {
                                            try {
                                                //Show Notification
                                                notification.showReloginNotification(context, "");
                                            } catch (Exception ed) {
                                                ed.printStackTrace();

                                                dataManager.updateStringIntVoidOther(taskUnqId, AppConstants.listSpanTwo);
                                                dataManager.updateStringIntVoidAlt(taskUnqId, 0);
                                                dataManager.checkTwoIntsString(5, 4, taskUnqId);
                                            }
                                        } else {
                                            // Retry rule: counts 0, 1 and 2 are each raised by
                                            // one. A failure that finds the count at 3 marks the
                                            // item, resets the count to 0 and shows the error. So
                                            // the fourth failure in a row is the first one shown
                                            // to the user.
                                            if (syncQueueItem.getCounts() > 2) {
                                                dataManager.updateStringIntVoidOther(taskUnqId, AppConstants.listSpanTwo);
                                                dataManager.updateStringIntVoidAlt(taskUnqId, 0);
                                                dataManager.checkTwoIntsString(5, 4, taskUnqId);
                                                notification.showErrorNotification(context, errorText);
                                            } else {
                                                int count = syncQueueItem.getCounts() + 1;
                                                dataManager.updateStringIntVoidAlt(taskUnqId, count);

                                            }
                                        }
                                    }
                                } catch (Exception nx) {
                                    // Reached when the handling above throws, for example with
                                    // syncQueueItem unset. The item is marked and reset at once,
                                    // and the error text is read again to choose between the
                                    // sign-in and error notifications.
                                    nx.printStackTrace();

                                    dataManager.updateStringIntVoidOther(taskUnqId, AppConstants.listSpanTwo);
                                    dataManager.updateStringIntVoidAlt(taskUnqId, 0);
                                    dataManager.checkTwoIntsString(5, 4, taskUnqId);


                                    String errorText = networkError.getErrorText(e, context);
                                    if (errorText.trim().length() > 0) {
                                        if (errorText.startsWith("440")) {
                                            try {
                                                //Show Notification
                                                notification.showReloginNotification(context, "");
                                            } catch (Exception ed) {
                                                ed.printStackTrace();

                                                dataManager.updateStringIntVoidOther(taskUnqId, AppConstants.listSpanTwo);
                                                dataManager.updateStringIntVoidAlt(taskUnqId, 0);
                                                dataManager.checkTwoIntsString(5, 4, taskUnqId);

                                            }
                                        } else {
                                            notification.showErrorNotification(context, errorText);
                                        }
                                    }
                                }
                            } catch (Exception ee) {
                                ee.printStackTrace();
                            }


                        }

                        @Override
                        public void onCompleted() {
                        }
                    });

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Turns activityStructures into TaskValuesData rows keyed by column name and stores them with
     * saveTaskValuesWithFlag under the "activity" tag, passing isSync on. It runs on an AsyncTask
     * worker thread. A field with several columns gets one row per column, and only the main row
     * carries visibility, required flag and marks. Hidden fields are stored with empty value and
     * marks. An exception outside the per-field try blocks aborts the whole save.
     */
    private void saveAsyncData(boolean isSync) {
        try {
            Timber.d("saveAsyncData back");
            List<TaskValuesData> list = new ArrayList<TaskValuesData>();
            HashMap<String, TaskValuesData> hashMap = new HashMap<String, TaskValuesData>();
            // Both counters restart at zero, so they always describe this save only.
            currentPage = 0;
            columnIndex = 0;

            // Fresh metadata is loaded here, not read from the fields, so the state and web-edit
            // rule match the current task.
            FormsMetaData formsMetaData = formData.loadFormsMetaData();
            TaskMetaData taskMetaData = taskData.loadTaskMetaData();

            if (activityStructures != null) {
                for (int i = 0; i < activityStructures.size(); i++) {
                    ActivityStructure activityStructure = activityStructures.get(i);
                    Timber.d("saveAsyncData isVisible  " + activityStructure.isVisible());
                    Timber.d("saveAsyncData default isVisible  " + activityStructure.isDefaultVisible());
                    Timber.d("saveAsyncData interface type  " + activityStructure.getInterfaceType());

                    TaskValuesData valuesData = new TaskValuesData();

                    // The first-name column is the field's main row. The value that decides the
                    // filled score is the first non-empty one among first, middle and last name,
                    // so first "" with middle "Ann" still counts as filled.
                    if (activityStructure.getInterfaceType().equalsIgnoreCase("name_multi_line")) {
                        valuesData.setColName(activityStructure.getFirstNameCol());

                        if (activityStructure.isVisible()) {
                            valuesData.setVisible(true);
                            valuesData.setColValue(activityStructure.getFirstNameValue());

                            if (activityStructure.isRequired()) {
                                valuesData.setRequired(true);
                            }

                            // Rows go both to list and to hashMap, but only hashMap is saved. A
                            // later row with the same column name replaces an earlier one.
                            list.add(valuesData);
                            hashMap.put(valuesData.getColName(), valuesData);

                            String nameValue = activityStructure.getFirstNameValue();

                            if (activityStructure.isMiddleName()) {
                                TaskValuesData valuesData_mid = new TaskValuesData();
                                valuesData_mid.setColName(activityStructure.getMiddleNameCol());
                                valuesData_mid.setColValue(activityStructure.getMiddleNameValue());

                                list.add(valuesData_mid);
                                hashMap.put(valuesData_mid.getColName(), valuesData_mid);

                                if (nameValue == null) {
                                    nameValue = activityStructure.getMiddleNameValue();
                                } else if (nameValue.length() == 0) {
                                    nameValue = activityStructure.getMiddleNameValue();
                                }
                            }

                            if (activityStructure.isLastName()) {
                                TaskValuesData valuesData_last = new TaskValuesData();
                                valuesData_last.setColName(activityStructure.getLastNameCol());
                                valuesData_last.setColValue(activityStructure.getLastNameValue());

                                list.add(valuesData_last);
                                hashMap.put(valuesData_last.getColName(), valuesData_last);

                                if (nameValue == null) {
                                    nameValue = activityStructure.getLastNameValue();
                                } else if (nameValue.length() == 0) {
                                    nameValue = activityStructure.getLastNameValue();
                                }
                            }

                            Timber.d("namevalue_filled multiline " + nameValue);

                            // A null and an empty name are scored alike, with the empty score.
                            if (nameValue == null) {
                                valuesData.setColMarks("" + activityStructure.getEmptyScores());
                            } else if (nameValue.length() == 0) {
                                valuesData.setColMarks("" + activityStructure.getEmptyScores());
                            } else {
                                valuesData.setColMarks("" + activityStructure.getFilledScores());
                            }

                            // Highest marks is the larger of the empty and filled scores, compared
                            // as numbers: empty "0" and filled "5" give "5". A missing empty score
                            // or a non-numeric value throws, is caught, and leaves highest marks
                            // unset.
                            try {
                                if (activityStructure.getFilledScores() != null) {
                                    Double emptyScores = Double.parseDouble(activityStructure.getEmptyScores());
                                    Double filledScores = Double.parseDouble(activityStructure.getFilledScores());

                                    if (emptyScores > filledScores) {
                                        valuesData.setHighestMarks(activityStructure.getEmptyScores());
                                    } else {
                                        valuesData.setHighestMarks(activityStructure.getFilledScores());
                                    }
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }

                            // Count the fields editable here, and how many of them are filled
                            try {
                                if (!activityStructure.isMobileAccess()) {
                                    if (getAllowEditWebFields(formsMetaData, taskMetaData.getState()).equalsIgnoreCase("true")) {
                                        currentPage = currentPage + 1;
                                        if ((nameValue != null) && (nameValue.length() != 0)) {
                                            columnIndex = columnIndex + 1;
                                        }
                                    }
                                } else {
                                    currentPage = currentPage + 1;
                                    if ((nameValue != null) && (nameValue.length() != 0)) {
                                        columnIndex = columnIndex + 1;
                                    }
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        } else {
                            // The hidden branch adds the same set of rows as the visible one, but
                            // with blank values and no marks.
                            valuesData.setColValue("");
                            valuesData.setColMarks("");

                            list.add(valuesData);
                            hashMap.put(valuesData.getColName(), valuesData);

                            if (activityStructure.isMiddleName()) {
                                TaskValuesData valuesData_mid = new TaskValuesData();
                                valuesData_mid.setColName(activityStructure.getMiddleNameCol());
                                valuesData_mid.setColValue("");

                                list.add(valuesData_mid);
                                hashMap.put(valuesData_mid.getColName(), valuesData_mid);
                            }

                            if (activityStructure.isLastName()) {
                                TaskValuesData valuesData_last = new TaskValuesData();
                                valuesData_last.setColName(activityStructure.getLastNameCol());
                                valuesData_last.setColValue("");

                                list.add(valuesData_last);
                                hashMap.put(valuesData_last.getColName(), valuesData_last);
                            }
                        }
                    } else if (activityStructure.getInterfaceType().equalsIgnoreCase("address_multi_line")) {
                        // The address1 column is the main row. The value that decides the score is
                        // the first non-empty one among address 1, address 2, city, state, pincode
                        // and country.
                        valuesData.setColName(activityStructure.getAddress1Col());

                        if (activityStructure.isVisible()) {
                            valuesData.setVisible(true);
                            valuesData.setColValue(activityStructure.getAddress1Value());

                            String addressvalue = activityStructure.getAddress1Value();

                            if (activityStructure.isRequired()) {
                                valuesData.setRequired(true);
                            }

                            list.add(valuesData);
                            hashMap.put(valuesData.getColName(), valuesData);

                            if (activityStructure.isAddress2()) {
                                TaskValuesData valuesData_ad2 = new TaskValuesData();
                                valuesData_ad2.setColName(activityStructure.getAddress2Col());
                                valuesData_ad2.setColValue(activityStructure.getAddress2Value());

                                list.add(valuesData_ad2);
                                hashMap.put(valuesData_ad2.getColName(), valuesData_ad2);

                                Timber.d("namevalue_filled adreess 2 " + addressvalue);

                                if (addressvalue == null) {
                                    addressvalue = activityStructure.getAddress2Value();
                                } else if (addressvalue.length() == 0) {
                                    addressvalue = activityStructure.getAddress2Value();
                                }
                            }

                            if (activityStructure.isCity()) {
                                TaskValuesData valuesData_city = new TaskValuesData();
                                valuesData_city.setColName(activityStructure.getCityCol());
                                valuesData_city.setColValue(activityStructure.getCityValue());

                                list.add(valuesData_city);
                                hashMap.put(valuesData_city.getColName(), valuesData_city);

                                Timber.d("namevalue_filled city 2 " + addressvalue);

                                if (addressvalue == null) {
                                    addressvalue = activityStructure.getCityValue();
                                } else if (addressvalue.length() == 0) {
                                    addressvalue = activityStructure.getCityValue();
                                }
                            }

                            if (activityStructure.isState()) {
                                TaskValuesData valuesData_state = new TaskValuesData();
                                valuesData_state.setColName(activityStructure.getStateCol());
                                valuesData_state.setColValue(activityStructure.getStateValue());

                                list.add(valuesData_state);
                                hashMap.put(valuesData_state.getColName(), valuesData_state);

                                Timber.d("namevalue_filled state 2 " + addressvalue);

                                if (addressvalue == null) {
                                    addressvalue = activityStructure.getStateValue();
                                } else if (addressvalue.length() == 0) {
                                    addressvalue = activityStructure.getStateValue();
                                }
                            }

                            if (activityStructure.isPincode()) {
                                TaskValuesData valuesData_pnocode = new TaskValuesData();
                                valuesData_pnocode.setColName(activityStructure.getPincodeCol());
                                valuesData_pnocode.setColValue(activityStructure.getPincodeValue());

                                list.add(valuesData_pnocode);
                                hashMap.put(valuesData_pnocode.getColName(), valuesData_pnocode);

                                Timber.d("namevalue_filled pincode 2 " + addressvalue);

                                if (addressvalue == null) {
                                    addressvalue = activityStructure.getPincodeValue();
                                } else if (addressvalue.length() == 0) {
                                    addressvalue = activityStructure.getPincodeValue();
                                }
                            }

                            if (activityStructure.isCountry()) {
                                TaskValuesData valuesData_country = new TaskValuesData();
                                valuesData_country.setColName(activityStructure.getCountryCol());
                                valuesData_country.setColValue(activityStructure.getCountryValue());

                                list.add(valuesData_country);
                                hashMap.put(valuesData_country.getColName(), valuesData_country);

                                Timber.d("namevalue_filled country 2 " + addressvalue);

                                if (addressvalue == null) {
                                    addressvalue = activityStructure.getCountryValue();
                                } else if (addressvalue.length() == 0) {
                                    addressvalue = activityStructure.getCountryValue();
                                }
                            }

                            Timber.d("namevalue_filled address multiline " + addressvalue);

                            // Same scoring rule as for names: null or empty gives the empty score,
                            // anything else the filled score.
                            if (addressvalue == null) {
                                valuesData.setColMarks("" + activityStructure.getEmptyScores());
                            } else if (addressvalue.length() == 0) {
                                valuesData.setColMarks("" + activityStructure.getEmptyScores());
                            } else {
                                valuesData.setColMarks("" + activityStructure.getFilledScores());
                            }

                            try {
                                if (activityStructure.getFilledScores() != null) {
                                    Double emptyScores = Double.parseDouble(activityStructure.getEmptyScores());
                                    Double filledScores = Double.parseDouble(activityStructure.getFilledScores());

                                    if (emptyScores > filledScores) {
                                        valuesData.setHighestMarks(activityStructure.getEmptyScores());
                                    } else {
                                        valuesData.setHighestMarks(activityStructure.getFilledScores());
                                    }
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }

                            try {
                                if (!activityStructure.isMobileAccess()) {
                                    if (getAllowEditWebFields(formsMetaData, taskMetaData.getState()).equalsIgnoreCase("true")) {
                                        currentPage = currentPage + 1;
                                        if ((addressvalue != null) && (addressvalue.length() != 0)) {
                                            columnIndex = columnIndex + 1;
                                        }
                                    }
                                } else {
                                    currentPage = currentPage + 1;
                                    if ((addressvalue != null) && (addressvalue.length() != 0)) {
                                        columnIndex = columnIndex + 1;
                                    }
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        } else {
                            valuesData.setColValue("");
                            valuesData.setColMarks("");

                            list.add(valuesData);
                            hashMap.put(valuesData.getColName(), valuesData);

                            if (activityStructure.isAddress2()) {
                                TaskValuesData valuesData_ad2 = new TaskValuesData();
                                valuesData_ad2.setColName(activityStructure.getAddress2Col());
                                valuesData_ad2.setColValue("");

                                list.add(valuesData_ad2);
                                hashMap.put(valuesData_ad2.getColName(), valuesData_ad2);
                            }

                            if (activityStructure.isCity()) {
                                TaskValuesData valuesData_city = new TaskValuesData();
                                valuesData_city.setColName(activityStructure.getCityCol());
                                valuesData_city.setColValue("");

                                list.add(valuesData_city);
                                hashMap.put(valuesData_city.getColName(), valuesData_city);
                            }

                            if (activityStructure.isState()) {
                                TaskValuesData valuesData_state = new TaskValuesData();
                                valuesData_state.setColName(activityStructure.getStateCol());
                                valuesData_state.setColValue("");

                                list.add(valuesData_state);
                                hashMap.put(valuesData_state.getColName(), valuesData_state);
                            }

                            if (activityStructure.isPincode()) {
                                TaskValuesData valuesData_pnocode = new TaskValuesData();
                                valuesData_pnocode.setColName(activityStructure.getPincodeCol());
                                valuesData_pnocode.setColValue("");

                                list.add(valuesData_pnocode);
                                hashMap.put(valuesData_pnocode.getColName(), valuesData_pnocode);
                            }

                            if (activityStructure.isCountry()) {
                                TaskValuesData valuesData_country = new TaskValuesData();
                                valuesData_country.setColName(activityStructure.getCountryCol());
                                valuesData_country.setColValue("");

                                list.add(valuesData_country);
                                hashMap.put(valuesData_country.getColName(), valuesData_country);
                            }
                        }
                    } else if (activityStructure.getInterfaceType().equalsIgnoreCase("phone")) {
                        // The phone column alone decides the score; the area code is stored as an
                        // extra row without marks.
                        valuesData.setColName(activityStructure.getColumnName());

                        if (activityStructure.isVisible()) {
                            valuesData.setVisible(true);
                            valuesData.setColValue(activityStructure.getColumnValue());

                            if (activityStructure.isRequired()) {
                                valuesData.setRequired(true);
                            }

                            if (activityStructure.getColumnValue() == null) {
                                valuesData.setColMarks("" + activityStructure.getEmptyScores());
                            } else if (activityStructure.getColumnValue().length() == 0) {
                                valuesData.setColMarks("" + activityStructure.getEmptyScores());
                            } else {
                                valuesData.setColMarks("" + activityStructure.getFilledScores());
                            }

                            list.add(valuesData);
                            hashMap.put(valuesData.getColName(), valuesData);

                            if (activityStructure.isAreaCode()) {
                                TaskValuesData valuesData_area = new TaskValuesData();
                                valuesData_area.setColName(activityStructure.getAreaCodeCol());
                                // The area code is concatenated onto "", so a null area code is
                                // stored as the text "null".
                                valuesData_area.setColValue("" + activityStructure.getAreaCodeValue());

                                list.add(valuesData_area);
                                hashMap.put(valuesData_area.getColName(), valuesData_area);
                            }

                            try {
                                if (activityStructure.getFilledScores() != null) {
                                    Double emptyScores = Double.parseDouble(activityStructure.getEmptyScores());
                                    Double filledScores = Double.parseDouble(activityStructure.getFilledScores());

                                    if (emptyScores > filledScores) {
                                        valuesData.setHighestMarks(activityStructure.getEmptyScores());
                                    } else {
                                        valuesData.setHighestMarks(activityStructure.getFilledScores());
                                    }
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }

                            try {
                                if (!activityStructure.isMobileAccess()) {
                                    if (getAllowEditWebFields(formsMetaData, taskMetaData.getState()).equalsIgnoreCase("true")) {
                                        currentPage = currentPage + 1;
                                        if ((activityStructure.getColumnValue() != null) && (activityStructure.getColumnValue().length() != 0)) {
                                            columnIndex = columnIndex + 1;
                                        }
                                    }
                                } else {
                                    currentPage = currentPage + 1;
                                    if ((activityStructure.getColumnValue() != null) && (activityStructure.getColumnValue().length() != 0)) {
                                        columnIndex = columnIndex + 1;
                                    }
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }

                        } else {
                            valuesData.setColValue("");
                            valuesData.setColMarks("");

                            list.add(valuesData);
                            hashMap.put(valuesData.getColName(), valuesData);

                            if (activityStructure.isAreaCode()) {
                                TaskValuesData valuesData_area = new TaskValuesData();
                                valuesData_area.setColName(activityStructure.getAreaCodeCol());
                                valuesData_area.setColValue("");

                                list.add(valuesData_area);
                                hashMap.put(valuesData_area.getColName(), valuesData_area);
                            }
                        }
                    } else if (activityStructure.getInterfaceType().equalsIgnoreCase("address_location")) {
                        // The whole case sits in its own try, so an exception here drops this
                        // field's row but lets the loop go on.
                        try {
                            valuesData.setColName(activityStructure.getColumnName());

                            if (activityStructure.isVisible()) {
                                valuesData.setVisible(true);

                                // The value comes from locationValues, which
                                // SaveDataTask.onPreExecute filled from requestJson keys, so those
                                // keys must equal the column names. The value is also written back
                                // into the structure so the scoring and counting below see it.
                                valuesData.setColValue(locationValues.get(activityStructure.getColumnName()));
                                activityStructure.setColumnValue(locationValues.get(activityStructure.getColumnName()));

                                Timber.d("location_array  valuesData " + valuesData);
                                Timber.d("location_array  col value  " + activityStructure.getColumnValue());

                                if (activityStructure.isRequired()) {
                                    valuesData.setRequired(true);
                                }

                                if (activityStructure.getColumnValue() == null) {
                                    valuesData.setColMarks("" + activityStructure.getEmptyScores());
                                } else if (activityStructure.getColumnValue().length() == 0) {
                                    valuesData.setColMarks("" + activityStructure.getEmptyScores());
                                } else {
                                    valuesData.setColMarks("" + activityStructure.getFilledScores());
                                }

                                try {
                                    if (activityStructure.getFilledScores() != null) {
                                        Double emptyScores = Double.parseDouble(activityStructure.getEmptyScores());
                                        Double filledScores = Double.parseDouble(activityStructure.getFilledScores());

                                        if (emptyScores > filledScores) {
                                            valuesData.setHighestMarks(activityStructure.getEmptyScores());
                                        } else {
                                            valuesData.setHighestMarks(activityStructure.getFilledScores());
                                        }
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }

                                try {
                                    if (!activityStructure.isMobileAccess()) {

                                        if (getAllowEditWebFields(formsMetaData, taskMetaData.getState()).equalsIgnoreCase("true")) {
                                            currentPage = currentPage + 1;
                                            if ((activityStructure.getColumnValue() != null) && (activityStructure.getColumnValue().length() != 0)) {
                                                columnIndex = columnIndex + 1;
                                            }
                                        }
                                    } else {
                                        currentPage = currentPage + 1;
                                        if ((activityStructure.getColumnValue() != null) && (activityStructure.getColumnValue().length() != 0)) {
                                            columnIndex = columnIndex + 1;
                                        }
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            } else {
                                valuesData.setColValue("");
                                valuesData.setColMarks("");
                            }

                            // Unlike the other cases, the row is added after the visible/hidden
                            // branch, so one add serves both.
                            list.add(valuesData);
                            hashMap.put(valuesData.getColName(), valuesData);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                    } else if (activityStructure.getColumnName() == null) {
                        // Fields without a column are skipped
                    } else {
                        // Every remaining field with a column is stored as a single row. Choice
                        // fields take their score from the per-option scores list, and all other
                        // types use the empty or filled score.
                        valuesData.setColName(activityStructure.getColumnName());

                        if (activityStructure.isVisible()) {
                            valuesData.setVisible(true);
                            valuesData.setColValue(activityStructure.getColumnValue());

                            if (activityStructure.isRequired()) {
                                valuesData.setRequired(true);
                            }

                            if (activityStructure.getInterfaceType().equalsIgnoreCase("checkboxes")
                                    || activityStructure.getInterfaceType().equalsIgnoreCase("radio_boxes")
                                    || activityStructure.getInterfaceType().equalsIgnoreCase("drop_down")) {
                                if (activityStructure.getColumnValue() == null) {
                                    valuesData.setColMarks("" + activityStructure.getEmptyScores());
                                } else if (activityStructure.getColumnValue().length() == 0) {
                                    valuesData.setColMarks("" + activityStructure.getEmptyScores());
                                } else {
                                    if (activityStructure.getInterfaceType().equalsIgnoreCase("drop_down")) {
                                        // The scores list is offset by one from the drop-down options
                                        int index = activityStructure.getDropDownOptions().indexOf(activityStructure.getColumnValue());

                                        // Example: with the chosen value at index 2 of the
                                        // options, the score is read from index 1 of the scores
                                        // list.
                                        valuesData.setColMarks("" + activityStructure.getScoresList().get(index - 1));

                                        try {
                                            if (activityStructure.getScoresList().get(index - 1) != null) {
                                                Double emptyScores = Double.parseDouble(activityStructure.getEmptyScores());
                                                Double filledScores = Double.parseDouble(activityStructure.getScoresList().get(index - 1));

                                                if (emptyScores > filledScores) {
                                                    valuesData.setHighestMarks(activityStructure.getEmptyScores());
                                                } else {
                                                    valuesData.setHighestMarks(activityStructure.getScoresList().get(index - 1));
                                                }
                                            }
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                    } else if (activityStructure.getInterfaceType().equalsIgnoreCase("checkboxes")) {
                                        // A comma in the value means several boxes are ticked.
                                        // With options [A, B, C], scores [1, 2, 3] and value
                                        // "A,C", the marks come to 4.0 and the total to 6.0.
                                        // Highest marks is the larger of the empty score and that
                                        // total. Options whose score is null or empty add nothing.
                                        try {
                                            String filed_value = activityStructure.getColumnValue();
                                            if ((filed_value != null) && (filed_value.length() != 0)) {
                                                if (filed_value.contains(",")) {
                                                    String[] strarray = filed_value.split(",");

                                                    // Sum of the selected options' scores, and of all options' scores
                                                    double selected_value = 0.0;
                                                    double total_value = 0.0;

                                                    for (int s = 0; s < activityStructure.getSelectionOptions().size(); s++) {
                                                        String score_array = activityStructure.getScoresList().get(s);

                                                        if (score_array != null) {
                                                            if (score_array.length() != 0) {
                                                                total_value = total_value + Double.parseDouble(score_array);
                                                            }
                                                        }

                                                        try {
                                                            for (int m = 0; m < strarray.length; m++) {
                                                                String data_false = strarray[m];
                                                                String data_true = "" + activityStructure.getSelectionOptions().get(s);

                                                                if (data_false.equalsIgnoreCase(data_true)) {
                                                                    if (score_array != null) {
                                                                        if (score_array.length() != 0) {
                                                                            selected_value = selected_value + Double.parseDouble(score_array);
                                                                        }
                                                                    }
                                                                }
                                                            }

                                                            // Written on every pass of the outer loop, so the
                                                            // last pass leaves the full selected sum as the
                                                            // marks.
                                                            valuesData.setColMarks("" + selected_value);
                                                        } catch (Exception ex) {
                                                            ex.printStackTrace();
                                                        }
                                                    }

                                                    try {
                                                        Double emptyScores = Double.parseDouble(activityStructure.getEmptyScores());

                                                        if (emptyScores > total_value) {
                                                            valuesData.setHighestMarks(activityStructure.getEmptyScores());
                                                        } else {
                                                            valuesData.setHighestMarks("" + total_value);
                                                        }
                                                    } catch (Exception ex) {
                                                        ex.printStackTrace();
                                                    }
                                                } else {
                                                    // A single ticked box is scored by its own index,
                                                    // with no offset, unlike drop-downs.
                                                    int index = activityStructure.getSelectionOptions().indexOf(activityStructure.getColumnValue());

                                                    valuesData.setColMarks("" + activityStructure.getScoresList().get(index));

                                                    try {
                                                        if (activityStructure.getScoresList().get(index) != null) {
                                                            Double emptyScores = Double.parseDouble(activityStructure.getEmptyScores());
                                                            Double filledScores = Double.parseDouble(activityStructure.getScoresList().get(index));

                                                            if (emptyScores > filledScores) {
                                                                valuesData.setHighestMarks(activityStructure.getEmptyScores());
                                                            } else {
                                                                valuesData.setHighestMarks(activityStructure.getScoresList().get(index));
                                                            }
                                                        }
                                                    } catch (Exception ex) {
                                                        ex.printStackTrace();
                                                    }
                                                }
                                            }
                                        } catch (IndexOutOfBoundsException ex) {
                                            ex.printStackTrace();
                                        } catch (NullPointerException ex) {
                                            ex.printStackTrace();
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                    } else {
                                        // Radio boxes take the score at the option's index and set
                                        // no highest marks.
                                        int index = activityStructure.getSelectionOptions().indexOf(activityStructure.getColumnValue());

                                        valuesData.setColMarks("" + activityStructure.getScoresList().get(index));
                                    }
                                }
                            } else {
                                // Non-choice types: a null or empty value gets the empty score,
                                // any other value the filled score.
                                if (activityStructure.getColumnValue() == null) {
                                    valuesData.setColMarks("" + activityStructure.getEmptyScores());
                                } else if (activityStructure.getColumnValue().length() == 0) {
                                    valuesData.setColMarks("" + activityStructure.getEmptyScores());
                                } else {
                                    valuesData.setColMarks("" + activityStructure.getFilledScores());
                                }

                                try {
                                    if (activityStructure.getFilledScores() != null) {
                                        Double emptyScores = Double.parseDouble(activityStructure.getEmptyScores());
                                        Double filledScores = Double.parseDouble(activityStructure.getFilledScores());

                                        if (emptyScores > filledScores) {
                                            valuesData.setHighestMarks(activityStructure.getEmptyScores());
                                        } else {
                                            valuesData.setHighestMarks(activityStructure.getFilledScores());
                                        }
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }

                            // Same editable and filled counting rule as for the composite fields
                            // above, applied to the single column value.
                            try {
                                if (!activityStructure.isMobileAccess()) {
                                    if (getAllowEditWebFields(formsMetaData, taskMetaData.getState()).equalsIgnoreCase("true")) {
                                        currentPage = currentPage + 1;
                                        if ((activityStructure.getColumnValue() != null) && (activityStructure.getColumnValue().length() != 0)) {
                                            columnIndex = columnIndex + 1;
                                        }
                                    }
                                } else {
                                    currentPage = currentPage + 1;

                                    if ((activityStructure.getColumnValue() != null) && (activityStructure.getColumnValue().length() != 0)) {
                                        columnIndex = columnIndex + 1;
                                    }
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        } else {
                            valuesData.setColValue("");
                            valuesData.setColMarks("");
                        }

                        list.add(valuesData);
                        hashMap.put(valuesData.getColName(), valuesData);
                    }
                }
            }

            // Published as shared static values for the rest of the app: the filled count as the
            // minimum and the editable count as the maximum.
            FormConstants.minRetryCount = columnIndex;
            FormConstants.maxRetryCount = currentPage;

            dataManager.saveTaskValuesWithFlag(hashMap, prefsDataManager.getOrganization(), currentPage, columnIndex, "activity", isSync);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }



    /**
     * Writes EXIF tags into a saved image. They hold the bitmap size, the file size, device model
     * and brand, user name, camera orientation and a JSON user comment with company name, task id
     * and field id. stampBitmap passes its filename argument as address. Every failure is only
     * logged, so a bad image keeps whatever tags were written before the error.
     */
    private void saveImageExif(Bitmap bitmap, String location, String path, CameraSettings cameraSettings, String address) {
        try{
            String myPath = FileUtils.getInternalFilePath(context,path);
            String info = "";
            try{
                JSONObject object = new JSONObject();
                object.put("company_name", ""+dataManager.getCompanyName());
                object.put("task_unq_id", ""+cameraSettings.getTaskId());
                object.put("field id", ""+cameraSettings.getColName());
                // The comment is the JSON text; if building it fails, info stays "" and an empty
                // comment is written.
                info = ""+object;
            }catch (JSONException e){
                e.printStackTrace();
            }catch (Exception e){
                e.printStackTrace();
            }
            long file_size = FileUtils.getFileSizeKb(myPath);
            ExiInfo exiInfo = new ExiInfo();
            exiInfo.setImageWidth(""+bitmap.getWidth());
            exiInfo.setImageHeight(""+bitmap.getHeight());
            // The date label and the 12-hour time are joined by the literal "and" with no spaces.
            exiInfo.setTimestamp(""+ DateUtils.getTodayLabel().concat("and").concat(DateUtils.getCurrentTime12h()));
            exiInfo.setFilePath(""+myPath);
            exiInfo.setFileSize(""+file_size);
            exiInfo.setDeviceModel(""+DeviceUtils.getModel());
            exiInfo.setDeviceBrand(""+DeviceUtils.getBrand());
            exiInfo.setUserComments(""+info);
            exiInfo.setOrientation(""+cameraSettings.getCameraOrientation());
            exiInfo.setArtist(""+dataManager.getUsername());
            try{
                // GPS tags are written only for a non-empty "lat,lng" value. A value with no comma
                // sets latitude, then throws on longitude and is caught, so neither longitude nor
                // address is set.
                if(location.length() != 0){
                    String latlng[] = location.split(",");
                    exiInfo.setLatitude(latlng[0]);
                    exiInfo.setLongitude(latlng[1]);
                    exiInfo.setAddress(address);
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            ExifWriter.writeExifAttributes(myPath,exiInfo);
            Timber.d("camera save image captured write exif data");
        }catch (Exception e){
            try{
                e.printStackTrace();
            }catch (Exception e2){
                e2.printStackTrace();
            }
        }
    }


    /**
     * Writes the bitmap as JPEG at quality 100 through openFileOutput in private mode. path is
     * therefore a file name inside the app's files directory, and Android rejects names with path
     * separators. Errors are only logged, so a failed write leaves no file and no signal to the
     * caller.
     */
    private void saveBitmapToFile(Bitmap finalBitmap, String path) {
        try{
            Timber.d("camera save image captured canvas drawing for timestamp");
            try {
                // The stream is closed only on the success path, after compress returns.
                FileOutputStream out = context.openFileOutput(path, Context.MODE_PRIVATE);
                finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }catch (Exception e){
                e.printStackTrace();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Range check for numeric, phone and currency fields on focus loss; true means an error. The
     * bounds come from the min and max length settings read as numbers. A lone "." is an error,
     * with no message on the minimum side and an immediate true on the maximum side. Empty text
     * passes. A bound or text that will not parse returns false, so such input is treated as valid
     * here.
     */
    private boolean validateNumberRange(ActivityStructure FormsStructureData, TextInputLayout textInputLayout, View view) {
        boolean error = false;
        try{
            if(FormsStructureData.getMinLength() != null && !FormsStructureData.getMinLength().isEmpty()){
                double minlength = Double.parseDouble(FormsStructureData.getMinLength());
                Timber.d("minlength "+minlength);
                if(((EditText) view).getText().length() > 0){
                    Timber.d("minlength ** "+((EditText) view).getText().length());
                    if(((EditText) view).getText().length() == 1 && ((EditText) view).getText().toString().startsWith(".")){
                        // a lone "." is not a number yet
                        error = true;
                    }else{
                        // Example: minimum "10" and text "7" give 7.0 < 10.0, so the error reads
                        // "Minimum value can be 10." and phone fields show the phone message
                        // instead.
                        double result = Double.parseDouble(""+((EditText)view).getText());
                        if(result < minlength){
                            Timber.d("minlength error ** "+result);
                            error = true;
                            showErrorMessage(textInputLayout,""+ (FormsStructureData.getInterfaceType().equalsIgnoreCase("phone")?context.getResources().getString(R.string.error_phone_validation):(("Minimum value can be ") + (FormsStructureData.getMinLength()) + ("."))));
                        }
                    }
                }
            }
            if(FormsStructureData.getMaxLength() != null && !FormsStructureData.getMaxLength().isEmpty()){
                double maxlength = Double.parseDouble(FormsStructureData.getMaxLength());
                if(((EditText)view).getText().length() > 0){
                    if(((EditText) view).getText().length() == 1 && ((EditText) view).getText().toString().startsWith(".")){
                        return true;
                    }else{
                        // This is reached only after the minimum check, so a value below the
                        // minimum and above the maximum (possible only if max < min) shows the
                        // maximum message last.
                        double result = Double.parseDouble(""+((EditText)view).getText());
                        if(result > maxlength){
                            error = true;
                            showErrorMessage(textInputLayout,""+(FormsStructureData.getInterfaceType().equalsIgnoreCase("phone")?context.getResources().getString(R.string.error_phone_validation):(("Maximum value can be ") + (FormsStructureData.getMaxLength()) + ("."))));
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }
        return error;
    }

    /**
     * Page-level counterpart of validateNumberRange, used by checkValidations. It takes the stored
     * value as text and appends messages to dataArray instead of showing them. A lone "." returns
     * true before any number is parsed. A message is added only when the field has a sub type and
     * typeView, the field's dependent action, is not "hide". A parse failure returns false.
     */
    private boolean validateNumberField(FormsStructureData FormsStructureData, String typeView, String et_value) {
        boolean error = false;
        try{
            if(FormsStructureData.getMin_length() != null && !FormsStructureData.getMin_length().isEmpty()){
                //if editext value starts with "."it returns true
                Timber.d("calculateNumberRange minlength et_value "+et_value);
                Timber.d("calculateNumberRange minlength et_value lntgth "+et_value.length());
                if(et_value.trim().length() == 1 && et_value.startsWith(".")){
                    Timber.d("calculateNumberRange minlength et_value starts ."+et_value);
                    return true;
                }
                double minlength = Double.parseDouble(FormsStructureData.getMin_length());
                if(et_value.length() > 0){
                    // Example: min "18" and value "16.5" give 16.5 < 18, so the error flag is set
                    // and, for a non-phone sub type, the minimum-value message names 18.
                    double result = Double.parseDouble(""+et_value);
                    if(result < minlength){
                        Timber.d("minlength error ** "+result);
                        error = true;
                        if(FormsStructureData.getSub_type()!=null){
                            String message = FormsStructureData.getSub_type().equalsIgnoreCase("phone")?context.getResources().getString(R.string.error_phone_validation):" "+ context.getResources().getString(R.string.text_minimum_value)+" " + FormsStructureData.getMin_length() +".";
                            if(!typeView.equalsIgnoreCase("hide")){
                                JSONObject object = createValidationObject(FormsStructureData.getLabel_name(),""+message);
                                if(object != null){
                                    dataArray.put(object);
                                }
                            }
                        }
                    }
                }
            }
            if(FormsStructureData.getMax_length() != null && !FormsStructureData.getMax_length().isEmpty()){
                if(et_value.trim().length() == 1 && et_value.startsWith(".")){
                    Timber.d("calculateNumberRange minlength et_value starts ."+et_value);
                    return true;
                }
                double maxlength = Double.parseDouble(FormsStructureData.getMax_length());
                if(et_value.length() > 0){
                        double result = Double.parseDouble(""+et_value);
                        if(result > maxlength){
                            error = true;
                            if(FormsStructureData.getSub_type()!=null){
                                String message = FormsStructureData.getSub_type().equalsIgnoreCase("phone")?context.getResources().getString(R.string.error_phone_validation):" "+ context.getResources().getString(R.string.text_maximum_value)+" " + FormsStructureData.getMax_length() +".";
                                if(!typeView.equalsIgnoreCase("hide")){
                                    JSONObject object = createValidationObject(FormsStructureData.getLabel_name(),""+message);
                                    if(object != null){
                                        dataArray.put(object);
                                    }
                                }
                            }
                        }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }
        return error;
    }

    /**
     * Uploads a task's media one file at a time, then reports the uploaded values. When
     * getTaskMedia returns a row, its file is uploaded, and the upload callback calls syncMedia
     * again after checkThreeStrings succeeds. So the chain goes on until getTaskMedia returns
     * null. Then the task's media rows become a key/value array that goes to the collection or the
     * completed-task endpoint.
     */
    private void syncMedia(String taskId) {
        TaskMedia media = dataManager.getTaskMedia(taskId);
        bitmapCount = 0;
        Timber.d("syncMedia list  " + media);
        if (media != null) {
            String col_name = media.getCol_name();
            // Sets the shared path that uploadFile reads; uploadFile captures it before starting,
            // because the next syncMedia call replaces it.
            attachmentFilePath = media.getCol_value();
            String imei = "";
            try {
                // The first six characters of the task id go to uploadFile as its first argument;
                // an id shorter than six characters throws here and "" is sent instead.
                imei = taskId.substring(0, 6);
            } catch (Exception e) {
                e.printStackTrace();
            }
            ++bitmapCount;
            try {
                syncProgressNotification.updateProgress(bitmapCount, "media_state", taskId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            uploadFile(imei, col_name, taskId);
        } else {
            ArrayList<TaskMedia> list = dataManager.getTaskMediaList(taskId);
            if (list.size() != 0) {
                JSONArray array = new JSONArray();
                for (int i = 0; i < list.size(); i++) {
                    try {
                        JSONObject object = new JSONObject();
                        object.put("key", list.get(i).getCol_name());
                        object.put("value", list.get(i).getCol_value());
                        array.put(object);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                Timber.d("syncMedia list  " + "media_type " + mediaType);
                // mediaType "collection_task" (any case) routes to updateCollectionMedia; null,
                // blank or any other text routes to sendCompletedTask.
                if (mediaType != null) {
                    if(mediaType.trim().length() != 0){
                        if (mediaType.equalsIgnoreCase("collection_task")) {
                            updateCollectionMedia(array, queueId, taskId);
                        } else {
                            sendCompletedTask(array, queueId, taskId);
                        }
                    } else {
                        sendCompletedTask(array, queueId, taskId);
                    }
                } else {
                    sendCompletedTask(array, queueId, taskId);
                }
            } else {
                // No pending media and no stored media rows: the sync ends here and the view
                // leaves its loading state.
                getMvpView().hideLoading();
                getMvpView().showLoader();
            }
        }
    }

    /**
     * Length check for text-like fields on focus loss; true means an error. Empty text passes.
     * Example: min length "3" with "ab" shows the minimum-characters message, and max length "5"
     * with "abcdef" shows the maximum message. A non-integer setting throws and is caught, keeping
     * any error already found.
     */
    private boolean validateTextLength(ActivityStructure FormsStructureData,TextInputLayout textInputLayout, View view) {
        boolean error = false;
        try{
            Timber.d("calculateTextLength minlength "+FormsStructureData.getMinLength()+" "+ "label  "+FormsStructureData.getLabelName());
            if(FormsStructureData.getMinLength() != null && !FormsStructureData.getMinLength().isEmpty()){
                int minlength = Integer.parseInt(FormsStructureData.getMinLength());
                Timber.d("minlength "+minlength);
                if(((EditText) view).getText().length() > 0){
                    Timber.d("minlength ** "+((EditText) view).getText().length());
                    if(((EditText) view).getText().length() < minlength){
                        Timber.d("minlength error ** "+((EditText) view).getText().length());
                        error = true;
                        showErrorMessage(textInputLayout," "+ context.getResources().getString(R.string.text_minimum)+" " + minlength +" "+ context.getResources().getString(R.string.text_required_characters));
                    }
                }
            }
            if(FormsStructureData.getMaxLength() != null && !FormsStructureData.getMaxLength().isEmpty()){
                int maxlength = Integer.parseInt(FormsStructureData.getMaxLength());
                if(((EditText) view).getText().length() > 0){
                    if(((EditText) view).getText().length() > maxlength){
                        error = true;
                        showErrorMessage(textInputLayout," "+ context.getResources().getString(R.string.text_max_characters_allowed)+""+maxlength);
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return error;
    }

    /**
     * Page-level length check used by checkValidations. It has the same limits as
     * validateTextLength but works on the stored value and appends to dataArray. Messages are
     * skipped when the dependent action is "hide", while the return value still reports the error.
     */
    private boolean validateTextField(FormsStructureData FormsStructureData, String typeView, String et_value) {
        boolean error = false;
        try{
            if(FormsStructureData.getMin_length() != null && !FormsStructureData.getMin_length().isEmpty()){
                int minlength = Integer.parseInt(FormsStructureData.getMin_length());
                Timber.d("minlength "+minlength);
                if(et_value.length() > 0){
                    Timber.d("minlength ** "+et_value.length());
                    if(et_value.length() < minlength){
                        Timber.d("minlength error ** "+et_value.length());
                        error = true;
                        if(!typeView.equalsIgnoreCase("hide")){
                            // No space is put between the minimum text and the number here, unlike
                            // the on-screen message in validateTextLength.
                            JSONObject object = createValidationObject(FormsStructureData.getLabel_name()," "+ context.getResources().getString(R.string.text_minimum)+ minlength +" "+ context.getResources().getString(R.string.text_required_characters));
                            if(object != null){
                                dataArray.put(object);
                            }
                        }
                    }
                }
            }
            if(FormsStructureData.getMax_length() != null && !FormsStructureData.getMax_length().isEmpty()){
                int maxlength = Integer.parseInt(FormsStructureData.getMax_length());
                if(et_value.length() > 0){
                    if(et_value.length() > maxlength){
                        error = true;
                        if(!typeView.equalsIgnoreCase("hide")){
                            JSONObject object = createValidationObject(FormsStructureData.getLabel_name()," "+ context.getResources().getString(R.string.text_maximum)+" " + maxlength + " "+ context.getResources().getString(R.string.text_required_characters));
                            if(object != null){
                                dataArray.put(object);
                            }
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return error;
    }

    /**
     * Sends the media list of a collection item after its files are uploaded. meta carries task_id
     * and task_unq_id from selectedProvider and selectedRole, which syncTaskState took from the
     * createCollectionItem response, so that response must have come first. On success, a true
     * result from checkIntsStringDate(0, 0) ends the sync: collectionSyncItem is cleared and the
     * view leaves its loading state.
     */
    private void updateCollectionMedia(JSONArray finalArray, long id, String taskId) {
        try {
            JSONObject object = new JSONObject();
            JSONObject metaObject = new JSONObject();

            String collectionField = dataManager.getLoginUserId();
            Timber.d("SyncQueueApi updateCollectionItem task_id updateCollectionMedia  " + selectedProvider);
            Timber.d("SyncQueueApi updateCollectionItem task_id task_unq_id updateCollectionMedia  " + selectedRole);

            metaObject.put("task_id", selectedProvider);
            metaObject.put("is_complete", "1");
            metaObject.put("field_id", "" + collectionField);
            metaObject.put("task_unq_id", "" + selectedRole);
            object.put("meta", metaObject);
            object.put("data", finalArray);
            JSONObject data = new JSONObject();
            // Same wrapping and signing as sendCompletedTask: the meta/data JSON text goes under
            // "data", and the headers carry the SHA-256 of that text plus the salt.
            data.put("data", object.toString());
            // the request headers carry a hash of the body joined with the API salt
            String token = dataManager.getApiSalt();
            String dataString = object.toString() + token;
            String hash = Sha256Utils.sha256Hex(dataString);
            Map<String, String> header = mApiHeaders.getSignedHeaders(hash);
            JsonObject jsonObject = JsonConverter.toGsonObject(data);
            subscription = apiService.updateCollectionItemMediaUrl(header, jsonObject)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<JsonObject>() {
                        @Override
                        public void onNext(JsonObject token) {
                            try {
                                syncProgressNotification.cancelNotification();
                            } catch (Exception e) {
                                try {
                                    e.printStackTrace();
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                    // The return is reached only if printing the stack trace
                                    // itself throws; normally the task-state update below still
                                    // runs.
                                    return;
                                }
                            }
                            try {
                                Date gmtDate = DateUtils.getCurrentGmtDate();
                                boolean updated = dataManager.checkIntsStringDate(0, 0, taskId, gmtDate);
                                if (updated) {
                                    collectionSyncItem = null;
                                    getMvpView().hideLoading();
                                    getMvpView().showLoader();
                                }
                                notification.cancelErrorNotification(context);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            try {
                                syncProgressNotification.cancelNotification();
                            } catch (Exception e1) {
                                try {
                                    e1.printStackTrace();
                                } catch (Exception e2) {
                                    e2.printStackTrace();
                                    return;
                                }
                            }
                            try {
                                try {
                                    String errorString = networkError.getErrorText(e, context);
                                    if (errorString.trim().length() > 0) {
                                        if (errorString.startsWith("440")) {
                                            try {
                                                notification.showReloginNotification(context, "");
                                            } catch (Exception e3) {
                                                e3.printStackTrace();
                                                dataManager.updateStringIntVoidOther(taskId, AppConstants.listSpanTwo);
                                                dataManager.updateStringIntVoidAlt(taskId, 0);
                                                dataManager.checkTwoIntsString(5, 4, taskId);
                                            }
                                        } else {
                                            // after repeated failures the item is marked failed and its retry count reset
                                            if (syncQueueItem.getCounts() > 2) {
                                                dataManager.updateStringIntVoidOther(taskId, AppConstants.listSpanTwo);
                                                dataManager.updateStringIntVoidAlt(taskId, 0);
                                                dataManager.checkTwoIntsString(5, 4, taskId);
                                                notification.showErrorNotification(context, errorString);
                                            } else {
                                                int counts = syncQueueItem.getCounts() + 1;
                                                dataManager.updateStringIntVoidAlt(taskId, counts);
                                            }
                                        }
                                    }
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                    dataManager.updateStringIntVoidOther(taskId, AppConstants.listSpanTwo);
                                    dataManager.updateStringIntVoidAlt(taskId, 0);
                                    dataManager.checkTwoIntsString(5, 4, taskId);

                                    String errorString = networkError.getErrorText(e, context);

                                    if (errorString.trim().length() > 0) {
                                        if (errorString.startsWith("440")) {
                                            try {
                                                notification.showReloginNotification(context, "");
                                            } catch (Exception e3) {
                                                e3.printStackTrace();
                                                dataManager.updateStringIntVoidOther(taskId, AppConstants.listSpanTwo);
                                                dataManager.updateStringIntVoidAlt(taskId, 0);
                                                dataManager.checkTwoIntsString(5, 4, taskId);
                                            }
                                        } else {
                                            notification.showErrorNotification(context, errorString);
                                        }
                                    }
                                }
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }

                        @Override
                        public void onCompleted() {
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Runnable pendingRunnable;

    {
        // Runs syncMedia for the current queue item's task. syncTaskState starts it on a new
        // thread, so the first media lookup and upload are kicked off off the main thread.
        pendingRunnable = new Runnable() {
            public void run() {
                syncMedia(syncQueueItem.getTask_unq_id());
            }
        };
    }

    /**
     * Sends a task's state and stored values to createCollectionItem. jsonObject becomes meta and
     * buildTaskDataJsonArray supplies data. On success, a task with media moves to the media path:
     * it is marked, mediaType is set to "collection_task", and the new item's id and unq_id are
     * kept for updateCollectionMedia. A task without media is finished at once. Failures use the
     * shared retry counter with checkTwoIntsString(0, 2) for marking.
     */
    private void syncTaskState(final JSONObject jsonObject, TaskMetaData taskMetaData) {
        try {
            Timber.d("SyncQueueApi state updateState ");
            final String task_unq_id = taskMetaData.getUnq_id();
            // Kept for syncMedia, which sends it as task_id if the media list ends in
            // sendCompletedTask.
            queueId = taskMetaData.getId();
            Timber.d("SyncQueueApi data  uniq_id "+task_unq_id);
            JSONArray dateResultJson = dataManager.buildTaskDataJsonArray(task_unq_id);
            Timber.d("SyncQueueApi data  uniq_id resultArray  "+dateResultJson);

            JSONObject dataValues = new JSONObject();
            dataValues.put("meta", jsonObject);
            dataValues.put("data", dateResultJson);
            JSONObject valueObject = new JSONObject();
            valueObject.put("data", dataValues.toString());
            String apiSalt = dataManager.getApiSalt();
            // request signature: hash of the payload followed by the api salt
            String requestSha256 = Sha256Utils.sha256Hex(dataValues.toString()+apiSalt);

            Map<String, String> stringMap = mApiHeaders.getSignedHeaders(requestSha256);
            JsonObject requestObject = JsonConverter.toGsonObject(valueObject);
            Timber.d("SyncQueueApi statetask request "+requestObject);
            // Closing first keeps a previous response from reaching its observer after this
            // request replaces the subscription.
            Closeables.closeQuietly(subscription);
            subscription = apiService.createCollectionItem(stringMap,
                    requestObject)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<JsonObject>() {
                        @Override
                        public void onNext(JsonObject response) {
                            try {
                                Timber.d("SyncQueueApi updateCollectionItem is_media "+isLockedStatus(task_unq_id));
                                Timber.d("SyncQueueApi updateCollectionItem task_unq_id " + task_unq_id);
                                // The media check runs after the server accepted the state, so
                                // local task status is changed only on success.
                                if (isLockedStatus(task_unq_id)){
                                    dataManager.checkTwoIntsString( 0, 3, task_unq_id);
                                    dataManager.updateStringPairSafe(task_unq_id, AppConstants.actionUpdateCollectionItem);
                                    mediaType = "collection_task";
                                    try{
                                        JSONObject object = JsonConverter.toOrgJson(response);
                                        // If the response lacks data.id or data.unq_id, the error
                                        // is logged and the previous selectedProvider and
                                        // selectedRole stay in place for the media update.
                                        selectedProvider = object.getJSONObject("data").getString("id");
                                        selectedRole = object.getJSONObject("data").getString("unq_id");
                                        Timber.d("SyncQueueApi updateCollectionItem task_id " + selectedProvider );
                                        Timber.d("SyncQueueApi updateCollectionItem task_id task_unq_id  "+ selectedRole);
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }


                                    // The media chain starts on a plain thread, so the first
                                    // syncMedia call and its database reads run off the main
                                    // thread.
                                    new Thread(pendingRunnable).start();
                                }else {
                                    Date date = DateUtils.getCurrentGmtDate();
                                    // A true result from checkIntsStringDate(0, 0) clears
                                    // collectionSyncItem, so a later startSync finds no item;
                                    // false only logs.
                                    if (dataManager.checkIntsStringDate(0, 0, task_unq_id, date)){
                                        Timber.d("SyncQueueApi updateCollectionItem task_id222 " + selectedProvider );
                                        collectionSyncItem = null;
                                    }else {
                                        Timber.d("SyncQueueApi updateCollectionItem task_id failed222" );
                                    }
                                    notification.cancelErrorNotification(context);
                                    syncProgressNotification.cancelNotification();
                                    getMvpView().hideLoading();
                                    getMvpView().showLoader();
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            getMvpView().hideLoading();
                            try {
                                Timber.d("SyncQueueApi update state error "+e.toString());
                                Timber.d("SyncQueueApi errrorrrr state msg "+networkError.getErrorText(e, context));
                                try{
                                    syncProgressNotification.cancelNotification();
                                }catch (Exception ex){
                                    ex.printStackTrace();
                                }

                                try {
                                    String msg = networkError.getErrorText(e, context);
                                    if (msg.trim().length() > 0) {
                                        if (msg.startsWith("440")) {
                                            try {
                                                notification.showReloginNotification(context, "");
                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                                dataManager.updateStringIntVoidOther(task_unq_id, AppConstants.listSpanTwo);
                                                dataManager.updateStringIntVoidAlt(task_unq_id, 0);
                                                dataManager.checkTwoIntsString( 0, 2, task_unq_id);
                                            }
                                        } else {
                                            // past the retry limit the item is marked failed, otherwise the retry count grows
                                            if (syncQueueItem.getCounts() > 2) {
                                                dataManager.updateStringIntVoidOther(task_unq_id, AppConstants.listSpanTwo);
                                                dataManager.updateStringIntVoidAlt(task_unq_id, 0);
                                                dataManager.checkTwoIntsString( 0, 2, task_unq_id);
                                                notification.showErrorNotification(context, msg);
                                            } else {
                                                int counts = syncQueueItem.getCounts() + 1;
                                                dataManager.updateStringIntVoidAlt(task_unq_id, counts);
                                            }
                                        }
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                    dataManager.updateStringIntVoidOther(task_unq_id, AppConstants.listSpanTwo);
                                    dataManager.updateStringIntVoidAlt(task_unq_id, 0);
                                    dataManager.checkTwoIntsString( 0, 2, task_unq_id);
                                    String msg = networkError.getErrorText(e, context);
                                    if (msg.trim().length() > 0) {
                                        if (msg.startsWith("440")) {
                                            try {
                                                notification.showReloginNotification(context, "");
                                            } catch (Exception exception) {
                                                exception.printStackTrace();
                                                dataManager.updateStringIntVoidOther(task_unq_id, AppConstants.listSpanTwo);
                                                dataManager.updateStringIntVoidAlt(task_unq_id, 0);
                                                dataManager.checkTwoIntsString( 0, 2, task_unq_id);
                                            }
                                        } else {
                                            notification.showErrorNotification(context, msg);
                                        }
                                    }
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }

                        @Override
                        public void onCompleted() {
                        }
                    });


        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uploads attachmentFilePath through the backend named by the company's fs_protocol: "minio",
     * "s3" or "azure-blob", in any case. With any other protocol nothing is uploaded and no
     * callback runs, so the media chain stops there. On success the file's URL is stored with
     * checkThreeStrings, the next syncMedia step runs, and the local file is deleted. On failure
     * the task is marked with listSpanTwo, its count reset and checkTwoIntsString(5, 4) applied.
     */
    private void uploadFile(String value, String labelName, String task_unq_id) {
        try{
            Timber.d("bucketExist upload ");
            // Captured before the upload starts, because the callback's syncMedia call moves
            // attachmentFilePath on to the next file before the delete below runs.
            String uploadFilePath = attachmentFilePath;
            if (dataManager.getCompany().getFs_protocol().equalsIgnoreCase("minio")) {
                minioFileUploading.uploadFile("", attachmentFilePath, value, new UploadCallback() {
                    @Override
                    public void onResult(String result, boolean isSuccess) {
                        if (isSuccess) {
                            try {
                                Timber.d("AwsRequestApi reult url  " + result);
                                // When checkThreeStrings reports false, syncMedia is not called
                                // and the chain stops, yet the uploaded file is still deleted.
                                if (dataManager.checkThreeStrings(labelName, result, task_unq_id))
                                    syncMedia(task_unq_id);
                                // The file removed is the one this call uploaded: syncMedia above
                                // has already pointed attachmentFilePath at the next file.
                                FileUtils.deleteImage(context,uploadFilePath);
                            } catch (Exception e) {
                                e.printStackTrace();
                                // If storing the URL or deleting the file throws, the chain still
                                // moves on to the next media row; the catch does not stop it.
                                syncMedia(task_unq_id);
                            }
                        } else {
                            try {
                                dataManager.updateStringIntVoidOther(task_unq_id, AppConstants.listSpanTwo);
                                dataManager.updateStringIntVoidAlt(task_unq_id, 0);
                                dataManager.checkTwoIntsString(5, 4, task_unq_id);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            } else if (dataManager.getCompany().getFs_protocol().equalsIgnoreCase("s3")) {
                // Same success and failure handling as the minio branch; this backend also
                // receives the task unique id.
                awsRequestApi.uploadFile(task_unq_id, "", attachmentFilePath, value, new UploadCallback() {
                    @Override
                    public void onResult(String result, boolean isSuccess) {
                        if (isSuccess) {
                            try {
                                Timber.d("AwsRequestApi reult url  "+result);
                                if (dataManager.checkThreeStrings(labelName, result, task_unq_id))
                                    syncMedia(task_unq_id);
                                FileUtils.deleteImage(context,uploadFilePath);
                            } catch (Exception e) {
                                e.printStackTrace();
                                syncMedia(task_unq_id);
                            }
                        } else {
                            try {
                                dataManager.updateStringIntVoidOther(task_unq_id, AppConstants.listSpanTwo);
                                dataManager.updateStringIntVoidAlt(task_unq_id, 0);
                                dataManager.checkTwoIntsString( 5, 4, task_unq_id);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }else {
                if (dataManager.getCompany().getFs_protocol().equalsIgnoreCase("azure-blob")) {
                    // Same handling as the other two backends, deleting the captured path after
                    // the next step starts.
                    azureRequestApi.uploadFile(task_unq_id, "", attachmentFilePath, value, new UploadCallback() {
                        @Override
                        public void onResult(String result, boolean isSuccess) {
                            if (isSuccess) {
                                try {
                                    Timber.d("AwsRequestApi reult url  "+result);
                                    if (dataManager.checkThreeStrings(labelName, result, task_unq_id))
                                        syncMedia(task_unq_id);
                                    FileUtils.deleteImage(context,uploadFilePath);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    syncMedia(task_unq_id);
                                }
                            } else {
                                try {
                                    dataManager.updateStringIntVoidOther(task_unq_id, AppConstants.listSpanTwo);
                                    dataManager.updateStringIntVoidAlt(task_unq_id, 0);
                                    dataManager.checkTwoIntsString( 5, 4, task_unq_id);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Builds one validation entry {label_name, error_msg}. It returns null only if building it
     * throws, which is why every caller checks for null before adding to dataArray.
     */
    private JSONObject createValidationObject(String values, String msg) {
        try {
            Timber.d("validationObject  " + values);
            JSONObject validationObject;
            validationObject = new JSONObject();
            validationObject.put("label_name", values);
            validationObject.put("error_msg", msg);
            return validationObject;
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Must run before createUi, loadPageDetails, setViewsEnabled and loadImageAsync. It sets the
     * form and task metadata they read, starts fresh thumbnail slot lists, resets bitmapCount and
     * hands both metadata objects to the view.
     */
    public void loadActivityStructure() {
        Timber.d("loadInBackground getActivityStructure ");
        formsMetaData = formData.getFormsMetaData();
        taskMetaData = taskData.getTaskMetaData();
        imageViews = new ArrayList<>();
        iconViews = new ArrayList<>();
        bitmapCount = 0;
        getMvpView().showMetaData(formsMetaData,taskMetaData);
    }


    public Bitmap getBitmapFromFile(String filePathName) {
        // BitmapFactory.decodeFile returns null when the file is missing or cannot be decoded, and
        // that null is passed back to the caller.
        Bitmap bitmap = BitmapFactory.decodeFile(filePathName, new BitmapFactory.Options());
        Timber.d("on activity result code bitmap  "+bitmap);
        return bitmap;
    }

    public Bitmap getVideoThumbnail(String label_value) {
        Bitmap bitmap = null;
        try {
            Timber.d("getBitmapFromVideoURL  path "+label_value);
            // Builds a mini-kind thumbnail from the video file; ThumbnailUtils returns null when
            // no frame can be read, and exceptions also end in null.
            Bitmap thumbnailBitmap = ThumbnailUtils.createVideoThumbnail(label_value, MediaStore.Video.Thumbnails.MINI_KIND);
            Timber.d("getBitmapFromVideoURL  thumbnailBitmap "+thumbnailBitmap);
            bitmap = thumbnailBitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Size of the first task data entry whose key matches, ignoring case. The result is 0 when
     * nothing matches or the task lookup throws.
     */
    public long getFileSize(String task_unq_id,String key){
        long size = 0;
        try{
            RealmList<competent.groove.feetport.data.db.model.TaskData> dataList = dataManager.getTaskMetaDataByUid(task_unq_id).getData();
            for (int j = 0; j < dataList.size(); j++) {
                if (dataList.get(j).getKey().equalsIgnoreCase(key))
                    return dataList.get(j).getFile_size();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return size;
    }

    public ArrayList<OrderValuesMetaData> getOrderData(String question_key) {
        ArrayList<OrderValuesMetaData> orderDataList = null;
        try {
            // The empty list is replaced by the store's result, so the caller gets whatever
            // getOrderValuesByKey returns, or null if it throws.
            orderDataList = new ArrayList<>();
            orderDataList = dataManager.getOrderValuesByKey(question_key);
            Timber.d("orderDataList getOrderData **********   " + orderDataList);
        } catch (Exception e) {
            e.printStackTrace();
            orderDataList = null;
        }
        return orderDataList;
    }


    /**
     * Moves one page back for "previous" (any case) and one page forward for any other value. It
     * sends the view that page's label and the parsed start index of its first field. Example:
     * page 2 going forward gives position 3, with page 3's start index. Without page-break info
     * the view gets (0, "", 0). An out-of-range position or non-numeric start index throws and is
     * caught, so the view gets nothing.
     */
    public void loadPageDetails(int currentSelectPage, String value) {
        try {
            int startIndex = 0;
            String message = "";
            int position = 0;
            if (formsMetaData.getPage_break_info() != null) {
                RealmList<PageBreakInfo> pageBreakResultList = formsMetaData.getPage_break_info();
                if (value.equalsIgnoreCase("previous")) {
                    position = currentSelectPage - 1;
                    message = pageBreakResultList.get(position).getLabel_name();
                    startIndex = Integer.parseInt(pageBreakResultList.get(position).getStart_index());
                } else {
                    position = currentSelectPage + 1;
                    message = pageBreakResultList.get(position).getLabel_name();
                    startIndex = Integer.parseInt(pageBreakResultList.get(position).getStart_index());
                    Timber.d("getPageDetails  " + currentSelectPage + " name " + message);
                    Timber.d("getPageDetails  index " + startIndex + " position " + position);
                }
            }
            getMvpView().showMessage(startIndex, message, position);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Separator of the first OCR template in the form's first settings block; "" when any part of
     * that path is missing.
     */
    public String getTemplateSeparator(){
        String separator = "";
        try{
            FormsMetaData metaData = dataManager.getFormsMetaDataByName(prefsDataManager.getLastSyncTime());
            separator = metaData.getForm_settings().get(0).getGeneral().getOcr().get(0).getTemplate_seperatar();
        }catch (Exception e){
            e.printStackTrace();
        }
        return separator;
    }

    /**
     * Flattens the task's data entries into key to value. A repeated key keeps its last value, and
     * a null task gives an empty map.
     */
    public HashMap<String,String> getTaskDataMap(TaskMetaData taskMetaData){
        HashMap<String,String> resultHashMap = new HashMap<>();
        try{
            RealmList<competent.groove.feetport.data.db.model.TaskData> dataList = taskMetaData.getData();
            resultHashMap = new HashMap<>();
            for (int i = 0; i < dataList.size(); i++) {
                resultHashMap.put(dataList.get(i).getKey(),dataList.get(i).getValue());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return resultHashMap;
    }

    public void saveCollectionSearchedData(CollectionSearchedData item){
        try{
            dataManager.saveCollectionSearchedData(item);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void saveTaskMedia(TaskMedia taskMedia){
        dataManager.saveTaskMedia(taskMedia);
    }

    /**
     * True only when the form setting is "true" in any case; a missing form, a missing setting or
     * any lookup error gives false.
     */
    public boolean isAudioForFields(){
        boolean isAudioForField = false;
        try{
            FormsMetaData metaData = dataManager.getFormsMetaDataByName(prefsDataManager.getLastSyncTime());
            if (metaData != null && metaData.getIs_audio_for_fields() != null){
                if (metaData.getIs_audio_for_fields().equalsIgnoreCase("true"))
                    isAudioForField = true;
                else isAudioForField = false;
            }

        }catch (Exception e){
            e.printStackTrace();
        }
        return isAudioForField;
    }

    /**
     * Delegates to checkStringSafe; an exception there is treated as false.
     */
    public boolean hasTaskData(String taskId){
        boolean isSuccess = false;
        try{
            isSuccess = dataManager.checkStringSafe(taskId);
        }catch (Exception e){
            e.printStackTrace();
        }
        return isSuccess;
    }

    /**
     * Edit needs two things: the workflow role check for "edit-task" on this task, and the
     * permission to create manual tasks. If either call throws, or returns a null Boolean that
     * fails to unbox, the result is false.
     */
    public boolean canEditTask(FormsMetaData metaData,String taskId){
        boolean isSuccess = false;
        try{
            Boolean displayRole = dataManager.checkStringTripleAlt("" + metaData.realmGet$workflow(), taskId, "edit-task");
            Boolean isPermission = rolesPermissions.canCreateManualTask();
            if (displayRole && isPermission)
                isSuccess = true;
            else isSuccess = false;

        }catch (Exception e){
            e.printStackTrace();
            isSuccess = false;
        }
        return isSuccess;
    }

    /**
     * True when OCR is switched on ("true" in any case) or at least one QR template exists. A
     * missing form, missing settings or an empty settings list throws and gives false.
     */
    public boolean hasOcrOrQrCode(){
        boolean isSuccess = false;
        try {
            if(dataManager.getFormsMetaDataByName(prefsDataManager.getLastSyncTime()).getForm_settings().get(0).getGeneral().getIs_ocr() != null) {
                if(dataManager.getFormsMetaDataByName(prefsDataManager.getLastSyncTime()).getForm_settings().get(0).getGeneral().getIs_ocr().equalsIgnoreCase("true")) {
                    isSuccess = true;
                }else if(dataManager.getFormsMetaDataByName(prefsDataManager.getLastSyncTime()).getForm_settings().get(0).getGeneral().getQr_code() != null &&
                            dataManager.getFormsMetaDataByName(prefsDataManager.getLastSyncTime()).getForm_settings().get(0).getGeneral().getQr_code().size() != 0) {
                        isSuccess = true;
                    }else isSuccess = false;
            }else{
                if(dataManager.getFormsMetaDataByName(prefsDataManager.getLastSyncTime()).getForm_settings().get(0).getGeneral().getQr_code() != null &&
                    dataManager.getFormsMetaDataByName(prefsDataManager.getLastSyncTime()).getForm_settings().get(0).getGeneral().getQr_code().size() != 0) {
                    isSuccess = true;
                }else isSuccess = false;
            }
        }catch (Exception e){
            isSuccess = false;
        }
        return isSuccess;
    }

    /*
     * Presenter of the dynamic form activity screen.
     */

    public void loadScannerTemplates() {
        String scanner_name = "";
        // stays off when reading the scanner settings fails before a template choice is made
        boolean is_scanner_enable = false;
        ArrayList<TemplateConfigModel> templateConfigModelArrayList = new ArrayList<TemplateConfigModel>();
        try {
            if (dataManager.getFormsMetaDataByName(prefsDataManager.getLastSyncTime()).getForm_settings().get(0).getGeneral().getQr_code() != null) {
                Timber.d("scanOCR scanner_name ifff ");
                if (dataManager.getFormsMetaDataByName(prefsDataManager.getLastSyncTime()).getForm_settings().get(0).getGeneral().getQr_code().size() > 1) {
                    Timber.d("scanOCR scanner_name iff 1 ");
                    is_scanner_enable = true;
                    if (dataManager.getFormsMetaDataByName(prefsDataManager.getLastSyncTime()).getForm_settings().get(0).getGeneral().getIs_ocr() != null && dataManager.getFormsMetaDataByName(prefsDataManager.getLastSyncTime()).getForm_settings().get(0).getGeneral().getIs_ocr().equalsIgnoreCase("true")) {
                        TemplateConfigModel templateConfigModel_ = new TemplateConfigModel();
                        templateConfigModel_.setAutoId("0");
                        templateConfigModel_.setTemplateName(dataManager.getFormsMetaDataByName(prefsDataManager.getLastSyncTime()).getForm_settings().get(0).getGeneral().getOcr().get(0).getTemplate());
                        templateConfigModel_.setTemplateScanner("OCR");
                        templateConfigModelArrayList.add(templateConfigModel_);
                    }
                    for (int i = 0; i < dataManager.getFormsMetaDataByName(prefsDataManager.getLastSyncTime()).getForm_settings().get(0).getGeneral().getQr_code().size(); i++) {
                        TemplateConfigModel templateConfigModel = new TemplateConfigModel();
                        templateConfigModel.setAutoId(dataManager.getFormsMetaDataByName(prefsDataManager.getLastSyncTime()).getForm_settings().get(0).getGeneral().getQr_code().get(i).getAuto_id());
                        templateConfigModel.setTemplateName(dataManager.getFormsMetaDataByName(prefsDataManager.getLastSyncTime()).getForm_settings().get(0).getGeneral().getQr_code().get(i).getTemplate_name());
                        templateConfigModel.setTemplateScanner("QR");
                        templateConfigModelArrayList.add(templateConfigModel);
                    }
                } else if (dataManager.getFormsMetaDataByName(prefsDataManager.getLastSyncTime()).getForm_settings().get(0).getGeneral().getQr_code().size() == 1) {
                    if (dataManager.getFormsMetaDataByName(prefsDataManager.getLastSyncTime()).getForm_settings().get(0).getGeneral().getIs_ocr() != null && dataManager.getFormsMetaDataByName(prefsDataManager.getLastSyncTime()).getForm_settings().get(0).getGeneral().getIs_ocr().equalsIgnoreCase("true")) {
                        is_scanner_enable = true;
                        TemplateConfigModel templateConfigModel_ = new TemplateConfigModel();
                        templateConfigModel_.setAutoId("0");
                        templateConfigModel_.setTemplateName(dataManager.getFormsMetaDataByName(prefsDataManager.getLastSyncTime()).getForm_settings().get(0).getGeneral().getOcr().get(0).getTemplate());
                        templateConfigModel_.setTemplateScanner("OCR");
                        templateConfigModelArrayList.add(templateConfigModel_);
                    } else {
                        // With OCR off and one QR template, scanner_name is "QR" and the chooser
                        // stays disabled, but the list below still gets that one QR entry.
                        scanner_name = "QR";
                    }
                    TemplateConfigModel templateConfigModel = new TemplateConfigModel();
                    templateConfigModel.setAutoId(dataManager.getFormsMetaDataByName(prefsDataManager.getLastSyncTime()).getForm_settings().get(0).getGeneral().getQr_code().get(0).getAuto_id());
                    templateConfigModel.setTemplateName(dataManager.getFormsMetaDataByName(prefsDataManager.getLastSyncTime()).getForm_settings().get(0).getGeneral().getQr_code().get(0).getTemplate_name());
                    templateConfigModel.setTemplateScanner("QR");
                    templateConfigModelArrayList.add(templateConfigModel);
                } else {
                    Timber.d("scanOCR scanner_name elsee ");
                    if (dataManager.getFormsMetaDataByName(prefsDataManager.getLastSyncTime()).getForm_settings().get(0).getGeneral().getIs_ocr() != null && dataManager.getFormsMetaDataByName(prefsDataManager.getLastSyncTime()).getForm_settings().get(0).getGeneral().getIs_ocr().equalsIgnoreCase("true")) {
                        scanner_name = "OCR";
                    }
                }
            } else {
                Timber.d("scanOCR scanner_name elsee ");
                if (dataManager.getFormsMetaDataByName(prefsDataManager.getLastSyncTime()).getForm_settings().get(0).getGeneral().getIs_ocr() != null && dataManager.getFormsMetaDataByName(prefsDataManager.getLastSyncTime()).getForm_settings().get(0).getGeneral().getIs_ocr().equalsIgnoreCase("true")) {
                    scanner_name = "OCR";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Called even after an exception, with whatever flag, name and list were built before it.
        getAttachedView().showTemplates(is_scanner_enable, scanner_name, templateConfigModelArrayList);
    }

    /**
     * Returns the web-edit flag of the first state setting whose numeric id equals stateId.
     * Example: states "1" and "3" with stateId 3 return the second one's flag. It returns "false"
     * when nothing matches, and also when a non-numeric id throws before a match is found. Empty
     * state ids are skipped.
     */
    public String getAllowEditWebFields(FormsMetaData formsMetaData, int stateId) {
        String allowEditFlag = "false";
        try {
            RealmList<FormStateSettings> getFormStateSettingsArrayList = formsMetaData.getForm_settings().get(0).getState();
            for (int i = 0; i < getFormStateSettingsArrayList.size(); i++) {
                String currentStateId = getFormStateSettingsArrayList.get(i).getState();
                if (currentStateId != null && !currentStateId.isEmpty()) {
                    if (Integer.parseInt(currentStateId) == stateId) {
                        allowEditFlag = getFormStateSettingsArrayList.get(i).getIs_allow_edit_web_fields();
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return allowEditFlag;
    }

    /**
     * Applies a field's dependency rules after its value changes. First every dependent field goes
     * back to its default visibility and enabled state, so an earlier rule's effect is undone.
     * Then each rule whose trigger matches changes its show, hide, disabled and editable targets,
     * which are looked up by trimmed label in structureMap. Rules run in order, so a later match
     * overrides an earlier one. An exception, such as a rule missing one of the four arrays, stops
     * all remaining rules.
     */
    public void performDependency(final ActivityStructure activityStructure) {
        try {
            JSONArray dependency = activityStructure.getDependency();
            try {
                for (int i = 0; i < activityStructure.getDependentItems().size(); i++) {
                    ActivityStructure activityStructure1 = structureMap.get(activityStructure.getDependentItems().get(i).trim());
                    if (activityStructure1 != null) {
                        Timber.d("performDependency activityStructure " + activityStructure1.getLabelName());
                        Timber.d("performDependency activityStructure " + activityStructure.getDependentItems().get(i));
                        activityStructure1.setVisible(activityStructure1.isDefaultVisible());
                        activityStructure1.setDisabled(activityStructure1.isDefaultDisable());
                        getAttachedView().showActivity(activityStructure1, activityStructure1.isDefaultVisible(), activityStructure1.isDefaultDisable());
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            for (int i = 0; i < dependency.length(); i++) {
                JSONObject JsonObject = dependency.getJSONObject(i);
                JSONArray values = JsonObject.getJSONArray("values");
                final boolean isClicked = JsonObject.getBoolean("clicked");

                Timber.d("MediaValue ******** " + isClicked);
                Timber.d("MediaValue valuess ******** " + values.length());
                // A rule with no values is a media rule. It applies only when marked clicked and
                // the field has any non-empty value, for example once a photo path is stored.
                if (values.length() == 0) {

                    /**
                     * Handle Media Type
                     * */
                    if (isClicked) {
                        String dep_value = activityStructure.getColumnValue();
                        Timber.d("MediaValue value  *****  " + dep_value);
                        if (dep_value != null && dep_value.length() != 0) {
                            JSONArray show = JsonObject.getJSONArray("show");
                            JSONArray hide = JsonObject.getJSONArray("hide");
                            JSONArray disabled = JsonObject.getJSONArray("disabled");
                            JSONArray editable = JsonObject.getJSONArray("editable");
                            if (show.length() > 0) {
                                for (int j = 0; j < show.length(); j++) {
                                    ActivityStructure activityStructure1 = structureMap.get(show.get(j).toString().trim());
                                    if (activityStructure1 != null) {
                                        activityStructure1.setVisible(true);
                                        getAttachedView().showActivityStructure(activityStructure1);
                                    }
                                }
                            }
                            if (hide.length() > 0) {
                                for (int j = 0; j < hide.length(); j++) {
                                    ActivityStructure activityStructure1 = structureMap.get(hide.get(j).toString().trim());
                                    if (activityStructure1 != null) {
                                        activityStructure1.setVisible(false);
                                        getAttachedView().showFieldStructure(activityStructure1);
                                    }
                                }
                            }
                            if (disabled.length() > 0) {
                                for (int j = 0; j < disabled.length(); j++) {
                                    ActivityStructure activityStructure1 = structureMap.get(disabled.get(j).toString().trim());
                                    if (activityStructure1 != null) {
                                        activityStructure1.setDisabled(true);
                                        // Disabled targets go through showProgressPercent with the
                                        // field's view group id, and editable targets through
                                        // showLayoutState; the view defines what these calls draw.
                                        getAttachedView().showProgressPercent(activityStructure1.getViewGroupId());
                                    }
                                }
                            }
                            if (editable.length() > 0) {
                                for (int j = 0; j < editable.length(); j++) {
                                    ActivityStructure activityStructure1 = structureMap.get(editable.get(j).toString().trim());
                                    if (activityStructure1 != null) {
                                        Timber.d("editable  activityStructure" + activityStructure1.getLabelName());
                                        // A target is re-enabled only when it allows editing on
                                        // dependency action; otherwise it stays as it is.
                                        if (activityStructure1.isFieldEditableOnDependencyAction()) {
                                            activityStructure1.setDisabled(false);
                                            getAttachedView().showLayoutState(activityStructure1.getViewGroupId());
                                        }
                                    }
                                }
                            }
                        }
                    }

                } else {
                    for (int j = 0; j < values.length(); j++) {
                        String dep_value = values.get(j) + "";
                        Timber.d("performDependency value interface " + activityStructure.getInterfaceType());
                        if (activityStructure.getInterfaceType().equalsIgnoreCase("checkboxes")) {
                            // With several ticked boxes, each ticked value is compared with each
                            // rule value, so a rule can apply more than once and there is no early
                            // exit.
                            if (activityStructure.getColumnValue().contains(",")) {
                                String[] value = activityStructure.getColumnValue().split(",");
                                for (int k = 0; k < value.length; k++) {
                                    String value_ = value[k];
                                    Timber.d("performDependency value checkbox " + value_);
                                    Timber.d("performDependency value checkbox dep_value " + dep_value);
                                    if (dep_value.equalsIgnoreCase(value_)) {
                                        Timber.d("performDependency value contains ");
                                        JSONArray show = JsonObject.getJSONArray("show");
                                        JSONArray hide = JsonObject.getJSONArray("hide");
                                        JSONArray disabled = JsonObject.getJSONArray("disabled");
                                        JSONArray editable = JsonObject.getJSONArray("editable");
                                        if (show.length() > 0) {
                                            for (int l = 0; l < show.length(); l++) {
                                                ActivityStructure activityStructure1 = structureMap.get(show.get(l).toString().trim());
                                                if (activityStructure1 != null) {
                                                    activityStructure1.setVisible(true);
                                                    getAttachedView().showActivityStructure(activityStructure1);
                                                }
                                            }
                                        }
                                        if (hide.length() > 0) {
                                            for (int l = 0; l < hide.length(); l++) {
                                                ActivityStructure activityStructure1 = structureMap.get(hide.get(l).toString().trim());
                                                if (activityStructure1 != null) {
                                                    activityStructure1.setVisible(false);
                                                    getAttachedView().showFieldStructure(activityStructure1);
                                                }
                                            }
                                        }
                                        if (disabled.length() > 0) {
                                            for (int l = 0; l < disabled.length(); l++) {
                                                ActivityStructure activityStructure1 = structureMap.get(disabled.get(l).toString().trim());
                                                if (activityStructure1 != null) {
                                                    activityStructure1.setDisabled(true);
                                                    getAttachedView().showProgressPercent(activityStructure1.getViewGroupId());
                                                }
                                            }
                                        }
                                        if (editable.length() > 0) {
                                            for (int l = 0; l < editable.length(); l++) {
                                                ActivityStructure activityStructure1 = structureMap.get(editable.get(l).toString().trim());
                                                if (activityStructure1 != null) {
                                                    Timber.d("editable  activityStructure" + activityStructure1.getLabelName());
                                                    Timber.d("editable  activityStructure" + activityStructure1.isFieldEditableOnDependencyAction());
                                                    if (activityStructure1.isFieldEditableOnDependencyAction()) {
                                                        activityStructure1.setDisabled(false);
                                                        getAttachedView().showLayoutState(activityStructure1.getViewGroupId());
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                String value_ = activityStructure.getColumnValue();
                                Timber.d("performDependency value " + value_);
                                // Example: a field value "Yes" matches a rule value "yes", because
                                // the comparison ignores case; the rule's targets change and the
                                // loop over this rule's values stops.
                                if (dep_value.equalsIgnoreCase(value_)) {
                                    Timber.d("performDependency value contains ");
                                    JSONArray show = JsonObject.getJSONArray("show");
                                    JSONArray hide = JsonObject.getJSONArray("hide");
                                    JSONArray disabled = JsonObject.getJSONArray("disabled");
                                    JSONArray editable = JsonObject.getJSONArray("editable");
                                    if (show.length() > 0) {
                                        for (int l = 0; l < show.length(); l++) {
                                            ActivityStructure activityStructure1 = structureMap.get(show.get(l).toString().trim());
                                            if (activityStructure1 != null) {
                                                activityStructure1.setVisible(true);
                                                getAttachedView().showActivityStructure(activityStructure1);
                                            }
                                        }
                                    }
                                    if (hide.length() > 0) {
                                        for (int l = 0; l < hide.length(); l++) {
                                            ActivityStructure activityStructure1 = structureMap.get(hide.get(l).toString().trim());
                                            if (activityStructure1 != null) {
                                                activityStructure1.setVisible(false);
                                                getAttachedView().showFieldStructure(activityStructure1);
                                            }
                                        }
                                    }
                                    if (disabled.length() > 0) {
                                        for (int l = 0; l < disabled.length(); l++) {
                                            ActivityStructure activityStructure1 = structureMap.get(disabled.get(l).toString().trim());
                                            if (activityStructure1 != null) {
                                                activityStructure1.setDisabled(true);
                                                getAttachedView().showProgressPercent(activityStructure1.getViewGroupId());
                                            }
                                        }
                                    }
                                    if (editable.length() > 0) {
                                        for (int l = 0; l < editable.length(); l++) {
                                            ActivityStructure activityStructure1 = structureMap.get(editable.get(l).toString().trim());
                                            if (activityStructure1 != null) {
                                                Timber.d("editable  activityStructure" + activityStructure1.getLabelName());
                                                if (activityStructure1.isFieldEditableOnDependencyAction()) {
                                                    activityStructure1.setDisabled(false);
                                                    getAttachedView().showLayoutState(activityStructure1.getViewGroupId());
                                                }
                                            }
                                        }
                                    }
                                    break;
                                }
                            }
                        } else {
                            String value_ = activityStructure.getColumnValue();
                            Timber.d("performDependency value " + value_);
                            if (dep_value.equalsIgnoreCase(value_)) {
                                Timber.d("performDependency value contains ");
                                JSONArray show = JsonObject.getJSONArray("show");
                                JSONArray hide = JsonObject.getJSONArray("hide");
                                JSONArray disabled = JsonObject.getJSONArray("disabled");
                                JSONArray editable = JsonObject.getJSONArray("editable");
                                if (show.length() > 0) {
                                    for (int l = 0; l < show.length(); l++) {
                                        ActivityStructure activityStructure1 = structureMap.get(show.get(l).toString().trim());
                                        if (activityStructure1 != null) {
                                            activityStructure1.setVisible(true);
                                            getAttachedView().showActivityStructure(activityStructure1);
                                        }
                                    }
                                }
                                if (hide.length() > 0) {
                                    for (int l = 0; l < hide.length(); l++) {
                                        ActivityStructure activityStructure1 = structureMap.get(hide.get(l).toString().trim());
                                        if (activityStructure1 != null) {
                                            activityStructure1.setVisible(false);
                                            getAttachedView().showFieldStructure(activityStructure1);
                                        }
                                    }
                                }
                                if (disabled.length() > 0) {
                                    for (int l = 0; l < disabled.length(); l++) {
                                        ActivityStructure activityStructure1 = structureMap.get(disabled.get(l).toString().trim());
                                        if (activityStructure1 != null) {
                                            activityStructure1.setDisabled(true);
                                            getAttachedView().showProgressPercent(activityStructure1.getViewGroupId());
                                        }
                                    }
                                }
                                if (editable.length() > 0) {
                                    for (int l = 0; l < editable.length(); l++) {
                                        ActivityStructure activityStructure1 = structureMap.get(editable.get(l).toString().trim());
                                        if (activityStructure1 != null) {
                                            Timber.d("editable  activityStructure" + activityStructure1.getLabelName());
                                            if (activityStructure1.isFieldEditableOnDependencyAction()) {
                                                activityStructure1.setDisabled(false);
                                                getAttachedView().showLayoutState(activityStructure1.getViewGroupId());
                                            }
                                        }
                                    }
                                }
                                break;
                            }
                        }

                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a provider lookup. The request is wrapped as text under "data", the headers are signed
     * with the SHA-256 of the unwrapped request text plus the API salt, and the response goes to a
     * ProviderResponseCallback built for this presenter and field.
     */
    public void sendProviderRequest(JSONObject request_object, ActivityStructure activityStructure) {
        try {
            Timber.d("providerRequest request request_object   " + request_object);

            Timber.d("providerApiRequest");

            try {
                Timber.d("request_object " + request_object);
            } catch (Exception e) {
                e.printStackTrace();
            }

            JSONObject jsonRequest = new JSONObject();
            try {
                jsonRequest.put("data", request_object + "");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // convert request JSON object to JsonObject
            JsonObject gsonObject = JsonConverter.toGsonObject(jsonRequest);

            // release subscription if active
            Closeables.closeQuietly(subscription);

            String request_salt = dataManager.getApiSalt();
            String request_token = request_object + request_salt;
            String sha256Hex = Sha256Utils.sha256Hex(request_token);
            Map<String, String> signedHeaders = apiHeaders.getSignedHeaders(sha256Hex);

            subscription = apiService.requestExternalApi(signedHeaders, gsonObject).
                    subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProviderResponseCallback(this,activityStructure));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plain pass-through to BasePresenter.attachView.
     */
    public void attachView19(ActivityView mvpView) {
        super.attachView(mvpView);
    }

    /**
     * Builds the provider request for a field's API and sends it when it may. The request holds
     * the API id plus, for each field on the same API marked "input" that has an API key, that key
     * mapped to the field's value as text (a null value becomes "null"). An empty required input
     * on any field other than the triggering one blocks the send. Example: fields "City"
     * (required, empty) and "Zip" on one API, with "Zip" triggering, send nothing.
     */
    public void requestProviderData(ActivityStructure activityStructure, List<ActivityStructure> activityStructures) 
    {
        try {
            try {
                // The progress bar exists only after showProviderDialog has run; before that the
                // null check skips it.
                if (progressBar != null)
                    progressBar.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }


            JSONObject requestObj = new JSONObject();
            requestObj.put("id", activityStructure.getApi());

            boolean isApiTrigger = true;
            // collect the input values of all fields that use the same provider api
            for (int i = 0; i < activityStructures.size(); i++) {
                try {
                    if (activityStructures.get(i).getApi() != null && activityStructures.get(i).getApi().equalsIgnoreCase(activityStructure.getApi()) && activityStructures.get(i).getApiUsageType() != null && activityStructures.get(i).getApiUsageType().equalsIgnoreCase("input") && activityStructures.get(i).getApiKey() != null) {
                        Timber.d("providerRequest labelname 33 " + activityStructures.get(i).getColumnValue());

                        try {
                            if (activityStructures.get(i).isApiInputRequired() && (!activityStructure.getLabelName().equalsIgnoreCase(activityStructures.get(i).getLabelName())) && (activityStructures.get(i).getColumnValue() == null || activityStructures.get(i).getColumnValue().length() == 0)) {
                                isApiTrigger = false;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        requestObj.put("" + activityStructures.get(i).getApiKey(), "" + activityStructures.get(i).getColumnValue());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // An exception while reading one field cancels the whole request and leaves
                    // the loading state.
                    getAttachedView().hideLoading();
                    return;
                }

            }
            Timber.d("providerRequest request obj   " + requestObj);
            Timber.d("providerRequest request isApiTrigger   " + isApiTrigger);
            if (isApiTrigger) {
                sendProviderRequest(requestObj, activityStructure);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            getAttachedView().hideLoading();
            return;
        } catch (Exception e) {
            e.printStackTrace();
            getAttachedView().hideLoading();
            return;
        }
    }

    /**
     * Passes each field of the current form to the view in stored order; a failed lookup shows
     * nothing.
     */
    public void loadFormFields() {
        try {
            RealmList<FormsStructureData> fields = dataManager.getFormsMetaDataByName(prefsDataManager.getLastSyncTime()).getFields();
            for (int i = 0; i < fields.size(); i++) {
                FormsStructureData formsStructureData = fields.get(i);
                getAttachedView().showFormStructure(formsStructureData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The attachment task takes no constructor arguments, so the uri, name and type are handed
     * over through these fields. They are assigned before the task is created, which copies them.
     */
    public void saveAttachment(Uri uri, String attachmentName, String attachmentType) {
        try {
            this.attachmentUri = uri;
            this.attachmentName2 = attachmentName;
            this.attachmentType = attachmentType;
            Timber.d("saveattachmetn uri path " + uri.getPath());
            new SaveAttachmentTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void saveFormData(String label_name, String form_col_name, String column_value) {
        // Stores one field value directly under its label and column.
        dataManager.updateThreeFields(label_name, form_col_name, column_value);
    }

    /**
     * Stores the inputs the save task needs in fields and starts SaveDataTask on the thread pool.
     * fromdetail becomes the task's flag, which saveAsyncData passes on as isSync.
     */
    public void loadActivityData(List<ActivityStructure> activityStructures, boolean hasChanges, JSONObject requestJson, LinearLayout container, boolean fromdetail) {
        this.activityStructures = activityStructures;
        this.hasChanges = hasChanges;
        this.requestJson = requestJson;
        this.container = container;

        try {
            new SaveDataTask(fromdetail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Camera settings for one image field. The id is the locale, "_", task id, "-", task state:
     * locale "en", task 42 in state 3 gives "en_42-3". The task id slot holds the organization
     * preference, and the card id is the id of the button group that opened the camera.
     */
    public CameraSettings buildCameraSettings(ActivityStructure activityStructure, TaskMetaData taskMetaData, int node_id, ViewGroup btn_1) {
        CameraSettings cameraSettings = new CameraSettings();
        cameraSettings.setCameraMode(activityStructure.getInterfaceSubType());
        cameraSettings.setCameraOrientation(activityStructure.getOrientation());
        cameraSettings.setImageQuality(activityStructure.getQuality());
        cameraSettings.setOverlayCoordinated(activityStructure.getOverlayCoordinates());
        cameraSettings.setOverlayView(activityStructure.getOverlayDate());
        cameraSettings.setCardId("" + btn_1.getId());
        cameraSettings.setColName(activityStructure.getColumnName());
        cameraSettings.setLabelName(activityStructure.getLabelName());
        cameraSettings.setSubType(activityStructure.getInterfaceSubType());
        cameraSettings.setInterfaceType(activityStructure.getInterfaceType());
        cameraSettings.setTaskId(prefsDataManager.getOrganization());
        cameraSettings.setId(prefsDataManager.getLocale().concat("_").concat("" + taskMetaData.getId()).concat("-").concat("" + taskMetaData.getState()));
        cameraSettings.setCameraAccessType("form_interface");
        cameraSettings.setIsFaceDetection("false");
        cameraSettings.setIsFaceDetected("false");
        if (activityStructure.isAllowEditImage()) {
            cameraSettings.setIsAllowEditImage("true");
        } else {
            cameraSettings.setIsAllowEditImage("false");
        }

        return cameraSettings;
    }

    /**
     * Despite its name, this is the neutral state used across the form: it shows the field's info
     * text, or clears the message, in the info style. The validators call it to remove an earlier
     * error.
     */
    public void showEmailError(ActivityStructure activityStructure, TextInputLayout et_label_1) {
        Timber.d("EmailValidation label info   " + activityStructure.getInfo());
        if (activityStructure.hasInfo()) {
            et_label_1.setError("" + activityStructure.getInfo());
            et_label_1.setErrorTextAppearance(R.style.info_appearance);
        } else {
            try {
                et_label_1.setError("");
                et_label_1.setErrorTextAppearance(R.style.info_appearance);
            } catch (Exception e) {
            }

        }
    }

    /**
     * Shows the field's info text when it has one, otherwise the mask pattern, both in the info
     * style, as a hint of the expected format.
     */
    public void showMaskError(ActivityStructure activityStructure, TextInputLayout maskedEditText, String mask_pattern) {
        Timber.d("setMaskLabelInfo label info   " + activityStructure.getInfo());
        if (activityStructure.hasInfo()) {
            maskedEditText.setError("" + activityStructure.getInfo());
            maskedEditText.setErrorTextAppearance(R.style.info_appearance);
        } else {
            try {
                Timber.d("setMaskLabelInfo label info mask_pattern  " + mask_pattern);
                maskedEditText.setError("" + mask_pattern);
                maskedEditText.setErrorTextAppearance(R.style.info_appearance);
            } catch (Exception e) {
            }

        }
    }

    /**
     * Sets the message in the error style; it replaces any info text or earlier error on the same
     * layout.
     */
    public void showErrorMessage(TextInputLayout maskedEditText, String error_msg) {
        maskedEditText.setError("" + error_msg);
        maskedEditText.setErrorTextAppearance(R.style.error_appearance);
    }

    /**
     * Fallback settings: back camera, orientation "1", the stateId3 constant as image quality, and
     * every field and task link empty.
     */
    public CameraSettings createDefaultCameraSettings() {
        CameraSettings cameraSettings = new CameraSettings();
        cameraSettings.setSubType(FormConstants.backCameraKey);
        cameraSettings.setCameraMode(FormConstants.backCameraKey);
        cameraSettings.setCameraOrientation("1");
        cameraSettings.setImageQuality(FormConstants.stateId3);
        cameraSettings.setOverlayCoordinated("");
        cameraSettings.setOverlayView("");
        cameraSettings.setCardId("");
        cameraSettings.setColName("");
        cameraSettings.setLabelName("");
        cameraSettings.setInterfaceType("");
        cameraSettings.setTaskId("");
        cameraSettings.setId("");
        cameraSettings.setCameraAccessType("form_interface");
        cameraSettings.setIsFaceDetection("false");
        cameraSettings.setIsFaceDetected("false");
        return cameraSettings;
    }

    /**
     * Video recorder settings for one field. The id follows the locale_id-state form of
     * buildCameraSettings, and when the task is missing the city name preference is used instead.
     * Minimum, maximum and quality are parsed as integers, and a setting that is missing or not a
     * number is skipped, leaving the config's own default. It returns null only if creating the
     * config itself fails.
     */
    public VideoConfig buildVideoConfig(ActivityStructure activityStructure, TaskMetaData taskMetaData) {
        try {
            VideoConfig videoConfig = new VideoConfig();
            videoConfig.setSubType(activityStructure.getInterfaceSubType());
            videoConfig.setLabelName(activityStructure.getLabelName());
            videoConfig.setColName(activityStructure.getColumnName());
            videoConfig.setUserId(dataManager.getLoginUserId());
            try {
                videoConfig.setId(prefsDataManager.getLocale().concat("_").concat("" + taskMetaData.getId()).concat("-").concat("" + taskMetaData.getState()));
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    videoConfig.setId(prefsDataManager.getCityName() + "");
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
            try {
                if (activityStructure.getMinLength() != null && activityStructure.getMinLength().length() != 0)
                    videoConfig.setMinLength(Integer.parseInt(activityStructure.getMinLength()));
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (activityStructure.getMaxLength() != null && activityStructure.getMaxLength().length() != 0)
                    videoConfig.setMaxLength(Integer.parseInt(activityStructure.getMaxLength()));
            } catch (NullPointerException e) {
                e.printStackTrace();

            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (activityStructure.getQuality() != null && activityStructure.getQuality().length() != 0)
                    videoConfig.setQuality(Integer.parseInt(activityStructure.getQuality()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                videoConfig.setCoOrdinates(activityStructure.getOverlayCoordinates());

            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                videoConfig.setTimestamp(activityStructure.getOverlayDate());

            } catch (Exception e) {
                e.printStackTrace();
            }
            return videoConfig;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Sets the enabled state of a view and, recursively, of all its descendants. A button tagged
     * with the QR drawable ignores enabled: it is on for task stage 1, and for stage 3 only when
     * isMHereEnabled is true; in all other cases it is off and greyed. It needs taskMetaData from
     * loadActivityStructure, and if reading it fails the button falls back to enabled.
     */
    public void setViewsEnabled(View view, boolean enabled) {
        try {
            if (view instanceof Button) {
                try {
                    if (view.getTag() != null) {
                        if (view.getTag().equals(R.drawable.ic_qrcode)) {
                            if (taskMetaData.getStage() == 3 && taskData.isMHereEnabled()) {
                                view.setEnabled(true);
                                view.setBackgroundColor(context.getResources().getColor(R.color.colorPrimaryDark));
                            } else if (taskMetaData.getStage() == 1) {
                                view.setEnabled(true);
                                view.setBackgroundColor(context.getResources().getColor(R.color.colorPrimaryDark));
                            } else {
                                view.setEnabled(false);
                                view.setBackgroundColor(context.getResources().getColor(R.color.colorDisable));

                            }
                        } else {
                            view.setEnabled(enabled);
                        }
                    } else {
                        view.setEnabled(enabled);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    view.setEnabled(enabled);
                }
            } else {
                view.setEnabled(enabled);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Recursion reaches every depth, so a whole field layout can be switched with one
            // call.
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    setViewsEnabled(viewGroup.getChildAt(i), enabled);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies visibility to a view group's direct children only, or to the view itself when it is
     * not a group. The QR button shows only for bar-code fields, and the hash-verify button only
     * when the field allows it; both are otherwise GONE whatever visibility was asked.
     */
    public void showAndHideViewAndChildren(ActivityStructure activityStructure, View v, int visibility) {
        try {
            if (v instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) v;
                Timber.d("showAndHideViewAndChildren if  count " + viewGroup.getChildCount());
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    View v1 = viewGroup.getChildAt(i);
                    Timber.d("showAndHideViewAndChildren if  " + i);
                    if (v1 instanceof Button) {
                        try {
                            if (v1.getTag() != null) {
                                if (v1.getTag().equals(R.drawable.ic_qrcode)) {
                                    if (activityStructure.isBarCode()) {
                                        v1.setVisibility(visibility);
                                    } else {
                                        v1.setVisibility(View.GONE);
                                    }
                                } else if (v1.getTag().equals(R.string.btn_hash_verify)) {
                                    if (activityStructure.getVisibleBtnAdharhHashVerify()) {
                                        v1.setVisibility(visibility);
                                    } else {
                                        v1.setVisibility(View.GONE);
                                    }

                                } else {
                                    v1.setVisibility(visibility);
                                }
                            } else {
                                v1.setVisibility(visibility);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        v1.setVisibility(visibility);
                    }

                }
            } else {
                Timber.d("showAndHideViewAndChildren else ");
                try {
                    if (v instanceof Button) {
                        try {
                            if (v.getTag() != null) {
                                if (v.getTag().equals(R.drawable.ic_qrcode)) {
                                    if (activityStructure.isBarCode()) {
                                        v.setVisibility(visibility);
                                    } else {
                                        v.setVisibility(View.GONE);
                                    }
                                } else if (v.getTag().equals(R.string.btn_hash_verify)) {
                                    if (activityStructure.getVisibleBtnAdharhHashVerify()) {
                                        v.setVisibility(visibility);
                                    } else {
                                        v.setVisibility(View.GONE);
                                    }
                                } else {
                                    v.setVisibility(visibility);
                                }
                            } else {
                                v.setVisibility(visibility);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        v.setVisibility(visibility);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a full-screen provider picker. For "onTap" (any case) it shows the label as a heading
     * and requests data once. For any other trigger it shows a search box holding labelValue,
     * requests once, and requests again after every edit with the new text written into the field.
     * The dialog cannot be cancelled; the back icon dismisses it and reports the field's current
     * value with a null second argument.
     */
    public void showProviderDialog(Activity activity, String triggertype, String labelValue, ActivityStructure activityStructure, List<ActivityStructure> activityStructures, ProviderClickListener clickListener) {
        try {
            providerDialog = new Dialog(activity);
            providerDialog.setContentView(R.layout.provider_access_api_dialog);
            try {
                providerDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                providerClickListener = clickListener;
            } catch (Exception e) {
                e.printStackTrace();
            }
            RecyclerView recyclerView = providerDialog.findViewById(R.id.recyclerview);
            LinearLayout lnr_heading_layout = providerDialog.findViewById(R.id.lnr_heading_layout);
            ImageView ic_back = (MaterialIconView) providerDialog.findViewById(R.id.ic_back);
            EditText et_search_text = providerDialog.findViewById(R.id.et_search_text);
            TextView text_heading = providerDialog.findViewById(R.id.text_heading);
            // Kept in the field so requestProviderData can show the spinner for this dialog.
            progressBar = providerDialog.findViewById(R.id.progressbar);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            try {
                if (triggertype.equalsIgnoreCase("onTap")) {
                    et_search_text.setVisibility(View.GONE);
                    text_heading.setText("" + labelValue);
                    text_heading.setVisibility(View.VISIBLE);
                    try {
                        requestProviderData(activityStructure, activityStructures);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    et_search_text.setVisibility(View.VISIBLE);
                    // The text is set before the watcher is added, so filling the box does not
                    // itself trigger a second request.
                    et_search_text.setText(labelValue);
                    et_search_text.setSelection(et_search_text.getText().length());
                    try {
                        requestProviderData(activityStructure, activityStructures);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    text_heading.setVisibility(View.GONE);

                    et_search_text.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                            try {
                                Timber.d("afterTextChangedshowArrayOutputItems");
                                progressBar.setVisibility(View.VISIBLE);
                                try {
                                    for (int i = 0; i < activityStructures.size(); i++) {
                                        // The new text goes into the matching entry of the list,
                                        // matched by label, and into the field passed in, so the
                                        // request built next reads the typed text.
                                        if (activityStructures.get(i).getLabelName().equalsIgnoreCase(activityStructure.getLabelName())) {
                                            try {

                                                activityStructures.get(i).setColumnValue("" + s.toString());
                                                activityStructure.setColumnValue("" + s.toString());
                                                break;
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }

                                    }
                                    requestProviderData(activityStructure, activityStructures);
                                } catch (
                                        Exception e) {
                                    e.printStackTrace();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            } catch (
                    Exception e) {
                e.printStackTrace();
            }
            try {
                ic_back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        providerDialog.dismiss();
                        clickListener.onItemClick(activityStructure.getColumnValue(), null);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                recyclerView.setAdapter(providerAdapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
            providerDialog.setCancelable(false);
            providerDialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts syncing the item saved by updateCollectionItem. It copies collectionSyncItem into
     * syncQueueItem for the retry handlers, sends the task state, and starts the progress
     * notification under "media_state". A null collectionSyncItem throws here.
     */
    public void startSync() {
        getAttachedView().showLoading();
        syncQueueItem = collectionSyncItem;
        updateTaskState(syncQueueItem.getAction_unq_id());
        syncProgressNotification.startSync("media_state", syncQueueItem.getTask_unq_id());
    }

    /**
     * Stores the auto-complete group settings of one field as a JSON array of {ac_interface_group,
     * ac_allow_add_missing_data} pairs; the array order follows HashMap iteration and is not
     * fixed.
     */
    public void updateAcCollection(HashMap<String, String> acCollectionHashMap, String label_name) {
        Timber.d("updateACCOllectionData   " + acCollectionHashMap);


        try {
            JSONArray array = new JSONArray();
            for (Map.Entry<String, String> entry : acCollectionHashMap.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                JSONObject groupObject = new JSONObject();
                groupObject.put("ac_interface_group", key);
                groupObject.put("ac_allow_add_missing_data", value);

                array.put(groupObject);
            }
            Timber.d("updateACCOllectionData  ac_data_array  " + array);
            dataManager.updateSettingPair("" + array, label_name);

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void clearFormData(String label_name) {
        try {
            // Resets the stored settings of one field within the current form.
            dataManager.updateSetting(label_name, prefsDataManager.getLastSyncTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Draws coordinates into a translucent band along the bottom 10% of a mutable copy. When type matches
     * the date, time or timestamp key, it adds a top band with that text, then saves the result to
     * filepath with EXIF data. Any exception is caught, and the bitmap as it stands at that point
     * is returned.
     */
    public Bitmap stampBitmap(Bitmap bitmap, String coordinates, String filename, String filepath, String type, CameraSettings cameraSettings) {
        Bitmap stampedBitmap = null;

        try{


            Timber.d( "canvasDrawing location  "+coordinates+" overlay_view "+type);

            // the original bitmap is returned if the copy fails
            stampedBitmap = bitmap;
            stampedBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);

            Canvas canvas = new Canvas(stampedBitmap);

            Paint rectPaint = new Paint();
            rectPaint.setStyle(Paint.Style.FILL);
            rectPaint.setColor(context.getResources().getColor(R.color.colorPrimaryTransparent));//transprent

            Paint textPaint = new Paint();
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setColor(Color.BLACK);
            textPaint.setTextAlign(Paint.Align.LEFT);

            // Text size grows with the image area: for 1000x1000, sqrt gives 1000, and 1000 / 250
            // * 12 = 48 pixels.
            float size = (float) (Math.sqrt(canvas.getWidth() * canvas.getHeight()) / 250 * 12);
            textPaint.setTextSize(size);

            // Band height is 10% of the image, by integer math: 1000 px tall gives a 100 px band
            // at the bottom, and the same height is used for the optional top band.
            int rectHeight = (canvas.getHeight() * 10) / 100;
            Rect fullRectangle = new Rect(0, 0, canvas.getWidth() , rectHeight);//full rect

            Rect rectangle = new Rect(0, canvas.getHeight()-rectHeight, canvas.getWidth() , canvas.getHeight());//full rect2
            Timber.d( "rectangle bottom "+canvas.getWidth() +"  "+(canvas.getHeight()-rectHeight)+" height  "+canvas.getHeight());
            canvas.drawRect(rectangle,rectPaint);//draw on canvas

            Timber.d( "location co "+coordinates);
            // Coordinates start 5% in from the left and sit 3% above the bottom edge: x 50 and y
            // 970 on a 1000x1000 image.
            canvas.drawText(""+coordinates, (canvas.getWidth() * 5) / 100,
                    canvas.getHeight()-(canvas.getHeight()*3)/100, textPaint);


            // Only the three known overlay types add the top band; any other non-empty type just
            // leaves the bottom band.
            if (type.length() != 0) {
                if(type.equalsIgnoreCase(FormConstants.dateKey)){

                    canvas.drawRect(fullRectangle,rectPaint);//draw on canvas

                    String current_time = DateUtils.getTodayLabel();
                    Timber.d( "current_time "+current_time);
                    int xPosition = (canvas.getWidth() * 5) / 100;

                    //centred text
                    int yPosition =   (int) (rectHeight/2 - (textPaint.descent() + textPaint.ascent()) / 2) ;
                    canvas.drawText(""+current_time, xPosition, yPosition, textPaint);


                }else if(type.equalsIgnoreCase(FormConstants.timeKey)){

                    canvas.drawRect(fullRectangle,rectPaint);//draw on canvas

                    String current_time = DateUtils.getCurrentTime12h();
                    Timber.d( "current_time "+current_time);
                    int xPosition = (canvas.getWidth() * 5) / 100;

                    //centred text
                    int yPosition =   (int) (rectHeight/2 - (textPaint.descent() + textPaint.ascent()) / 2) ;
                    canvas.drawText(""+current_time, xPosition, yPosition, textPaint);

                }else if(type.equalsIgnoreCase(FormConstants.timestampKey)){

                    canvas.drawRect(fullRectangle,rectPaint);//draw on canvas

                    String current_time = DateUtils.getTodayLabel().concat(", ").concat(DateUtils.getCurrentTime12h());
                    Timber.d( "current_time "+current_time);
                    int xPosition = (canvas.getWidth() * 5) / 100;

                    //centred text
                    int yPosition =   (int) (rectHeight/2 - (textPaint.descent() + textPaint.ascent()) / 2) ;
                    canvas.drawText(""+current_time, xPosition, yPosition, textPaint);

                }


            }

            // The file is written first, because saveImageExif then writes its tags into that
            // saved file.
            saveBitmapToFile(stampedBitmap, filepath);
            saveImageExif(stampedBitmap,coordinates,filepath,cameraSettings,filename);

        }catch (Exception e){
            e.printStackTrace();
        }
        return stampedBitmap;
    }
    /**
     * Saves a location-stamped change to a collection record and prepares the sync item that
     * startSync uses. The GMT time is taken once at the start, so the record keeps the moment of
     * the call even when location arrives later. With onboarding done and location enabled, the
     * save waits for a location fix and stores "lat,lng"; otherwise it saves at once with "0". In
     * every path showEmptyState follows, whether or not the save succeeded.
     */
    public void updateCollectionItem(int row_id,int column_id,String  ref_id){



                final Date major = DateUtils.getCurrentGmtDate();
                Timber.d( "updateCollectionItemData  "+major);

                boolean isOnboardingDone = prefsDataManager.isOnboardingDone();
                if (isOnboardingDone) {

                boolean isGpsEnabled = LocationUtils2.isGpsEnabledForTag(LocationUtils2.LOCATION_PERMISSION, context);
                if (isGpsEnabled) {

                    GeoLocationTracker geoLocationTracker = new GeoLocationTracker(context, new LocationCallback() {
                        @Override
                        public void onLocationResult(LocationTrackingRequest locationTrackingRequest) {
                            if (locationTrackingRequest != null) {

                                Timber.d( "default log getLocation lat  "+locationTrackingRequest.getLatitude() + " longitude  "+ locationTrackingRequest.getLongitude()+" speed  "+locationTrackingRequest.getSpeed()+" addresss  "+locationTrackingRequest.getAddress());

                                try {
                                    String lat_lon = "" + locationTrackingRequest.getLatitude() + "," + locationTrackingRequest.getLongitude();
                                    // Example: latitude 12.5 and longitude 77.1 are stored as
                                    // "12.5,77.1".
                                    boolean isSaved = dataManager.saveRecordWithDate(row_id,lat_lon,column_id,ref_id,major,AppConstants.actionUpdateCollectionItem);
                                    if(isSaved) {
                                        try {

                                            // The item is built only when the save succeeded. It
                                            // uses ref_id as both action and task id, and its
                                            // retry count starts at the SyncQueueManager default.
                                            collectionSyncItem = new SyncQueueManager();
                                            collectionSyncItem.setAction_unq_id(ref_id);
                                            collectionSyncItem.setAction_name(AppConstants.actionUpdateCollectionItem);
                                            collectionSyncItem.setTimestamp(DateUtils.getCurrentMillis());
                                            collectionSyncItem.setTask_unq_id(ref_id);

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    getAttachedView().showEmptyState();

                                } catch (NullPointerException e) {
                                    e.printStackTrace();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }


                        }
                    });
                    // Starts the tracker; nothing is saved until its callback delivers a non-null
                    // result.
                    geoLocationTracker.onResume();



                } else {

                    try {
                        String lat_lon = "" + "0";
                        boolean isSaved = dataManager.saveRecordWithDate(row_id,lat_lon,column_id,ref_id,major,AppConstants.actionUpdateCollectionItem);
                        if(isSaved) {
                            try {

                                collectionSyncItem = new SyncQueueManager();
                                collectionSyncItem.setAction_unq_id(ref_id);
                                // Without location, the queue item is named actionAddContactItem,
                                // while the record itself was saved under
                                // actionUpdateCollectionItem.
                                collectionSyncItem.setAction_name(AppConstants.actionAddContactItem);
                                collectionSyncItem.setTimestamp(DateUtils.getCurrentMillis());
                                collectionSyncItem.setTask_unq_id(ref_id);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        getAttachedView().showEmptyState();

                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            } else {

                try {
                    String lat_lon = "" + "0";
                    boolean isSaved = dataManager.saveRecordWithDate(row_id,lat_lon,column_id,ref_id,major,AppConstants.actionUpdateCollectionItem);
                    if(isSaved) {
                        try {

                            collectionSyncItem = new SyncQueueManager();
                            collectionSyncItem.setAction_unq_id(ref_id);
                            collectionSyncItem.setAction_name(AppConstants.actionAddContactItem);
                            collectionSyncItem.setTimestamp(DateUtils.getCurrentMillis());
                            collectionSyncItem.setTask_unq_id(ref_id);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    getAttachedView().showEmptyState();

                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
    }


    /**
     * Checks form fields from index onward and hands the errors to the view as dataArray along
     * with source. The values, dependent actions and required and format flags come from the
     * stored data of the task whose id is the city name preference. Each field first gets a
     * required-field check, then format checks if marked dependent-mandatory, then length or range
     * checks. A field of type interfaceId40 ends the pass. Any uncaught error hides the loading
     * state and sends no response.
     */
    public void checkValidations(int index,String source,boolean is_collection){

        try{
            Timber.d("checkValidations  action "+source+" index "+index);
        getAttachedView().showLoading();

        // A new array on every run, so errors from an earlier page do not carry over.
        dataArray = new JSONArray();

        if(!is_collection){
            RealmList<FormsStructureData> fields =  dataManager.getFormsMetaDataByName(prefsDataManager.getLastSyncTime()).getFields();

            RealmList<competent.groove.feetport.data.db.model.TaskData> datas =  dataManager.getTaskMetaDataByUid(prefsDataManager.getCityName()).getData();

            HashMap<String, String> DataMap = new HashMap<>();
            HashMap<String, String> interMap = new HashMap<>();
            HashMap<String, Boolean> interMapreq = new HashMap<>();

            HashMap<String, Boolean> interMapdepman = new HashMap<>();

            HashMap<String, JSONArray> interMapArray = new HashMap<>();

            // Four maps keyed by column name; a repeated key keeps its last entry.
            for (int x = 0; x < datas.size(); x++) {
            DataMap.put(datas.get(x).getKey(), datas.get(x).getValue());
            interMap.put(datas.get(x).getKey(), datas.get(x).getDependent_action());
            interMapreq.put(datas.get(x).getKey(), datas.get(x).is_required());
            interMapdepman.put(datas.get(x).getKey(), datas.get(x).is_dependent_mandatory());
            }



            String col_value ="";
            String col_name = "";
            String labelValue ="";
            String dependent_action = "";
            boolean is_required = false;
            boolean is_dependent_mandatory = false;

            Timber.d("validationn  col_name index  "+index);
            for(int i=index; i<fields.size(); i++){
                    FormsStructureData data =   fields.get(i);
                    String interface_id = data.getInterface_id();
                    Timber.d("validationn  col_name interface_id  "+interface_id);
                    if(!interface_id.equalsIgnoreCase(FormConstants.interfaceId40)){

                        if(data.getColumn_name() != null){
                            col_name = data.getColumn_name();
                        }else {
                            col_name = "";
                        }

                        Timber.d("validationn  col_name "+col_name);
                        col_value = DataMap.get(col_name);
                        if(col_value == null){
                            col_value="";
                        }
                        dependent_action = interMap.get(col_name);
                        if(dependent_action == null){
                            dependent_action="";
                        }


                        if(data.getColumn_name() != null){
                            try{
                                // A column with no stored entry returns a null Boolean, whose
                                // unboxing throws the caught NullPointerException and leaves the
                                // flag false.
                                is_required = interMapreq.get(col_name);
                            }catch (NullPointerException e){
                                e.printStackTrace();
                                is_required = false;
                            }
                        }else {
                            is_required = false;
                        }

                        if(data.getColumn_name() != null){
                            try{
                                is_dependent_mandatory = interMapdepman.get(col_name);
                            }catch (NullPointerException e){
                                e.printStackTrace();
                                is_dependent_mandatory = false;
                            }
                        }else {
                            is_dependent_mandatory = false;
                        }

                        labelValue = data.getLabel_name();

                        // For multi-part names and addresses, the first-name or address-1 column
                        // stands in for the whole field when that part is enabled.
                        if (interface_id.equalsIgnoreCase(FormConstants.interfaceId42)) {
                            if (data.getSub_type() != null) {
                                if (!data.getSub_type().equalsIgnoreCase("single")) {

                                    if (data.getSub_fields().getFirst() != null) {
                                        if (data.getSub_fields().getFirst().equalsIgnoreCase("true")) {
                        col_name = data.getSub_fields().getFirst_column();
                        col_value = DataMap.get(col_name);
                        dependent_action = interMap.get(col_name);
                                            is_required = interMapreq.get(col_name);
                                            is_dependent_mandatory = interMapdepman.get(col_name);
                        Timber.d("validation_error map name nulti " + col_name + " col_value  " + col_value + " dependent_action " + dependent_action);
                                        }
                                    }
                                }
                            }
                        } else if (interface_id.equalsIgnoreCase(FormConstants.interfaceId43)) {

                            if (data.getSub_type() != null) {
                                if (!data.getSub_type().equalsIgnoreCase("single")) {

                                    if (data.getSub_fields().getAddress1() != null) {
                                        if (data.getSub_fields().getAddress1().equalsIgnoreCase("true")) {

                                        col_name = data.getSub_fields().getAddress1_column();
                        col_value = DataMap.get(col_name);
                        dependent_action = interMap.get(col_name);
                                            is_required = interMapreq.get(col_name);
                                            is_dependent_mandatory = interMapdepman.get(col_name);
                        Timber.d("validation_error map address nulti " + col_name + " col_value  " + col_value + " dependent_action " + dependent_action);
                                        }
                                    }
                                }
                            }


                        } else if (interface_id.equalsIgnoreCase(FormConstants.interfaceId79)) {

                            if (data.getSub_type() != null) {
                                if (!data.getSub_type().equalsIgnoreCase("without_address")) {

                                    try {
                                        // For location fields with an address, the stored value is
                                        // JSON, and only its "location" part is checked; a value
                                        // that is not JSON is checked as it stands.
                                        JSONObject json = new JSONObject(col_value);
                                        if (json.has("location")) {
                                            col_value = json.getString("location");
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    } catch (NullPointerException e) {
                                        e.printStackTrace();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                            }
                        }


                            Timber.d("validationn  "+is_required +"col  "+col_name +"  val  "+col_value);
                            // A value of only spaces counts as empty.
                            if (is_required && col_value.trim().length() == 0) {

                                JSONObject obj = createValidationObject(labelValue,""+context.getResources().getString(R.string.error_required_field));

                                Timber.d("validationn  obj "+obj);
                                if (obj != null) {
                                    dataArray.put(obj);
                                }

                            }

                                // format checks run even when a required-field error was added
                                if(is_dependent_mandatory){
                                    // Each format check adds its own message, so one field can get
                                    // both a required error and a format error.
                                    if(interface_id.equalsIgnoreCase(FormConstants.interfaceId78)){
                                        if(!EmailValidator.isValidEmail(""+col_value)){
                                            JSONObject obj = createValidationObject(labelValue,""+context.getResources().getString(R.string.error_email_validation));
                                            if (obj != null) {
                                                dataArray.put(obj);
                                            }
                                        }

                                    }else if(interface_id.equalsIgnoreCase(FormConstants.interfaceId44)){
                                        if(!UrlValidator.isValidUrl(""+col_value)){
                                            JSONObject obj = createValidationObject(labelValue,""+context.getResources().getString(R.string.error_url_validation));
                                            if (obj != null) {
                                                dataArray.put(obj);
                                            }
                                        }

                                    }else if(interface_id.equalsIgnoreCase(FormConstants.interfaceId42)){

                                        if(data.getSub_type() != null){
                                            if(!data.getSub_type().equalsIgnoreCase("single")){

                                                if(data.getSub_fields().getFirst() != null) {
                                                    if (data.getSub_fields().getFirst().equalsIgnoreCase("true")) {

                                                        // Each enabled name part is checked on its own, so a
                                                        // field can collect up to three name errors.
                                                        String n_col = data.getSub_fields().getFirst_column();
                                                        col_value = DataMap.get(n_col);
                                                        dependent_action = interMap.get(n_col);

                                                        try {
                                                            if (!FormValidator.isValidName(col_value)) {
                                                                JSONObject obj = createValidationObject(labelValue, "" + context.getResources().getString(R.string.error_name_validation));
                                                                if (obj != null) {
                                                                    dataArray.put(obj);
                                                                }
                                                            }
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }


                                                    }
                                                }


                                                if(data.getSub_fields().getMiddle() != null) {
                                                    if (data.getSub_fields().getMiddle().equalsIgnoreCase("true")) {

                                                        String middle_value = DataMap.get(data.getSub_fields().getMidle_column());

                                                        try {
                                                            if (!FormValidator.isValidName(middle_value)) {
                                                                JSONObject obj = createValidationObject(labelValue, "" + context.getResources().getString(R.string.error_name_validation));
                                                                if (obj != null) {
                                                                    dataArray.put(obj);
                                                                }
                                                            }
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }


                                                    }
                                                }




                                                if(data.getSub_fields().getLast() != null){
                                                    if(data.getSub_fields().getLast().equalsIgnoreCase("true")){

                                                        String last_value = DataMap.get(data.getSub_fields().getLast_column());

                                                        try {
                                                            if (!FormValidator.isValidName(last_value)) {
                                                                JSONObject obj = createValidationObject(labelValue, "" + context.getResources().getString(R.string.error_name_validation));
                                                                if (obj != null) {
                                                                    dataArray.put(obj);
                                                                }
                                                            }
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }



                                                    }
                                                }


                                            }else {


                                                try {
                                                    if (!FormValidator.isValidName(col_value)) {
                                                        JSONObject obj = createValidationObject(labelValue, "" + context.getResources().getString(R.string.error_name_validation));
                                                        if (obj != null) {
                                                            dataArray.put(obj);
                                                        }
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }


                                            }
                                        }

                                    }else if(interface_id.equalsIgnoreCase(FormConstants.interfaceId4Alt)){

                                        if(data.getSub_type() != null){

                                            // Numeric sub type "int" uses the integer check,
                                            // "phone" the phone check, and any other sub type the
                                            // general numeric check; all three share one message.
                                            if(data.getSub_type().equalsIgnoreCase("int")){
                                                if(!FormValidator.isValidNumber(col_value)){
                                                    JSONObject obj = createValidationObject(labelValue,""+context.getResources().getString(R.string.error_number_validation));
                                                    if (obj != null) {
                                                        dataArray.put(obj);
                                                    }
                                                }
                                            }else if(data.getSub_type().equalsIgnoreCase("phone")){
                                                if(!FormValidator.isValidPhone(col_value)){
                                                    JSONObject obj = createValidationObject(labelValue,""+context.getResources().getString(R.string.error_number_validation));
                                                    if (obj != null) {
                                                        dataArray.put(obj);
                                                    }
                                                }
                                            }else{
                                                if(!FormValidator.isValidNumeric(col_value)){
                                                    JSONObject obj = createValidationObject(labelValue,""+context.getResources().getString(R.string.error_number_validation));
                                                    if (obj != null) {
                                                        dataArray.put(obj);
                                                    }
                                                }
                                            }

                                        }

                                    }else if(interface_id.equalsIgnoreCase(FormConstants.interfaceId45)){
                                        if(!FormValidator.isValidNumeric(col_value)){
                                            JSONObject obj = createValidationObject(labelValue,""+context.getResources().getString(R.string.error_number_validation));
                                            if (obj != null) {
                                                dataArray.put(obj);
                                            }
                                        }
                                    }else if(interface_id.equalsIgnoreCase(FormConstants.interfaceId79)){
                                        if (data.getSub_type() != null) {
                                            if (data.getSub_type().equalsIgnoreCase("without_address")) {

                                                try {
                                                    if (!FormValidator.isValidLocation(col_value)) {
                                                        JSONObject obj = createValidationObject(labelValue, "" + context.getResources().getString(R.string.error_location_validation));
                                                        if (obj != null) {
                                                            dataArray.put(obj);
                                                        }
                                                    }

                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }

                                    }





                                    // The dependent action is passed as typeView, so a field whose
                                    // action is "hide" can still fail these checks without a
                                    // message being added.
                                    if (interface_id.equalsIgnoreCase(FormConstants.interfaceId1Alt) || interface_id.equalsIgnoreCase(FormConstants.interfaceId43) || interface_id.equalsIgnoreCase(FormConstants.interfaceId42) || interface_id.equalsIgnoreCase(FormConstants.interfaceId86)) {
                                        validateTextField(data,dependent_action,col_value);
                                    }
                                    if (interface_id.equalsIgnoreCase(FormConstants.interfaceId4Alt) || interface_id.equalsIgnoreCase(FormConstants.interfaceId45)) {
                                        validateNumberField(data,dependent_action,col_value);


                                    }

                                }


                    } else {
                        // validation stops at the first field of this type
                        break;
                    }

            }


            Timber.d("validationn  validationArray "+dataArray);
        }else {
            // Collection forms only load their fields, so no checks run and the view gets an empty
            // array.
            dataManager.getCollectionMetaData(prefsDataManager.getChannelId()).getFields();
        }


        getAttachedView().hideLoading();


        getAttachedView().showResponse(dataArray,source);

        }catch (Exception e){
            e.printStackTrace();
            getAttachedView().hideLoading();
        }

    }

    HashMap<String, String> valueMap = new HashMap<>();
    String currentValue = "";

    /**
     * Builds the form by asking the view for one widget per field, matched by interface type in
     * any case. It passes the field's index, and a type with no match gets no widget. Every field,
     * typed or not, is put into structureMap under its trimmed label; a repeated label keeps the
     * later field, and a field without a label ends the loop before showStructures is called. It
     * needs formsMetaData and taskMetaData from loadActivityStructure for the task id line.
     */
    public void createUi(final List<ActivityStructure> structureList) {
        try {

            isBusy = false;
            try {
                structures = new ArrayList<>();
                structures = structureList;
            } catch (Exception e) {
                e.printStackTrace();
            }
            Timber.d("loadInBackground createUI " + isBusy);


            try {
                if (formsMetaData.getForm_settings() != null) {
                    if (formsMetaData.getForm_settings().get(0).getGeneral().getIs_show_task_id() != null &&
                            formsMetaData.getForm_settings().get(0).getGeneral().getIs_show_task_id().equalsIgnoreCase("true")) {
                        String reqId = "";
                        if (taskMetaData.getId() != 0) {
                            // Example: short code "INV" and task id 42 give "INV_42"; a task id of
                            // 0 shows an empty line.
                            reqId = formsMetaData.getForm_shortcode() + "_" + taskMetaData.getId();
                        }
                        // Manual tasks put the id in text slot 1, all others in slot 0.
                        if (taskMetaData.getIs_manual().equalsIgnoreCase("1")) {
                            //is from paas
                            getAttachedView().showTextAt(1, "" + reqId);
                        } else {
                            getAttachedView().showTextAt(0, "" + reqId);
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();

            }
            String xy = "!!!!!!!!!=  create uiii==>" + structureList.size();
            // Each field type gets its own view
            for (int i = 0; i < structureList.size(); i++) {
                String interfaceType = structureList.get(i).getInterfaceType();
                if (interfaceType != null) {

                    if (interfaceType.equalsIgnoreCase("header")) {
                        getAttachedView().showVisibility(i);
                    } else if (interfaceType.equalsIgnoreCase("text")) {
                        getAttachedView().showDuration(i);
                    } else if (interfaceType.equalsIgnoreCase("tags")) {
                        getAttachedView().showCount(i);
                    } else if (interfaceType.equalsIgnoreCase("address_single_line")) {
                        getAttachedView().showPageNumber(i);
                    } else if (interfaceType.equalsIgnoreCase("address_multi_line")) {
                        getAttachedView().showFieldError(i);
                    } else if (interfaceType.equalsIgnoreCase("email")) {
                        getAttachedView().showPlaybackState(i);
                    } else if (interfaceType.equalsIgnoreCase("name_single_line")) {
                        getAttachedView().showBadge(i);
                    } else if (interfaceType.equalsIgnoreCase("name_multi_line")) {
                        getAttachedView().showValidationCount(i);
                    } else if (interfaceType.equalsIgnoreCase("numeric")) {
                        getAttachedView().showUploadProgress(i);
                    } else if (interfaceType.equalsIgnoreCase("phone")) {
                        getAttachedView().showSubmitState(i);
                    } else if (interfaceType.equalsIgnoreCase("image_portrait")) {
                        getAttachedView().showPauseState(i);
                    } else if (interfaceType.equalsIgnoreCase("image_landscape")) {
                        getAttachedView().showEditState(i);
                    } else if (interfaceType.equalsIgnoreCase("sign_portrait")) {
                        // Signatures reuse the image handlers: portrait and landscape map to the
                        // same view calls as the image types.
                        getAttachedView().showPauseState(i);
                    } else if (interfaceType.equalsIgnoreCase("sign_landscape")) {
                        getAttachedView().showEditState(i);
                    } else if (interfaceType.equalsIgnoreCase("checkboxes")) {
                        getAttachedView().showPageIndex(i);
                    } else if (interfaceType.equalsIgnoreCase("drop_down")) {
                        getAttachedView().showTitleResource(i);
                    } else if (interfaceType.equalsIgnoreCase("nested_drop_down")) {
                        getAttachedView().showSeekPosition(i);
                    } else if (interfaceType.equalsIgnoreCase("radio_boxes")) {
                        getAttachedView().hideValidation(i);
                    } else if (interfaceType.equalsIgnoreCase("audio")) {
                        getAttachedView().showPageLoaded(i);
                    } else if (interfaceType.equalsIgnoreCase("single_slider")) {
                        getAttachedView().showMenu(i);
                    } else if (interfaceType.equalsIgnoreCase("multi_slider")) {
                        getAttachedView().showProgressPercent(i);
                    } else if (interfaceType.equalsIgnoreCase("date_time")) {
                        getAttachedView().showSubmitResult(i);
                    } else if (interfaceType.equalsIgnoreCase("location")) {
                        getAttachedView().showPageCount(i);
                    } else if (interfaceType.equalsIgnoreCase("address_location")) {
                        getAttachedView().showErrorMessage(i);
                    } else if (interfaceType.equalsIgnoreCase("rating")) {
                        getAttachedView().showMaxValidation(i);
                    } else if (interfaceType.equalsIgnoreCase("currency")) {
                        getAttachedView().showRecordProgress(i);
                    } else if (interfaceType.equalsIgnoreCase("refrence_id")) {
                        getAttachedView().showTimer(i);
                    } else if (interfaceType.equalsIgnoreCase("url")) {
                        getAttachedView().showTaskId(i);
                    } else if (interfaceType.equalsIgnoreCase("collection_search")) {
                        getAttachedView().showPageSaved(i);
                    } else if (interfaceType.equalsIgnoreCase("bio")) {
                        getAttachedView().showStopState(i);
                    } else if (interfaceType.equalsIgnoreCase("doc_scan")) {
                        getAttachedView().showIconResource(i);
                    } else if (interfaceType.equalsIgnoreCase("nfc")) {
                        getAttachedView().showAudioState(i);
                    } else if (interfaceType.equalsIgnoreCase("file_attachment")) {
                        getAttachedView().showSaveStatus(i);
                    } else if (interfaceType.equalsIgnoreCase("video")) {
                        getAttachedView().showPageError(i);
                    } else if (interfaceType.equalsIgnoreCase("button")) {
                        getAttachedView().showNavigation(i);
                    }
                }
                // Mapped after the widget call, so the view can already see the field through the
                // list but not yet through structureMap.
                structureMap.put(structureList.get(i).getLabelName().trim(), structureList.get(i));
            }
            Timber.d("structureMap  size " + structureMap.size() + "  structureMap  " + structureMap);
            isBusy = true;
            // The view gets the whole label map only after every field has been handled.
            getAttachedView().showStructures(structureMap);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes a field's recorded file. The path is read with the label as task id and value as
     * key; the file is then deleted, the record named label_value cleared, the view told to show
     * its record state for index i, and the stored value set to "".
     */
    public void playAudio(int i, String label_name, String value) {
        try {
            String play_file_name = "";
            play_file_name = getTaskValue(label_name, value);
            Timber.i("file path to play play_file_name ****  " + play_file_name);
            FileUtils.deleteImage(context, play_file_name);
            clearFileRecord(label_name + "_" + value);
            getAttachedView().showRecordState(i);

            try {
                saveFormData(label_name, value, "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends a task's state for the item in the sync queue. The request holds task_unq_id, the
     * collection short code, is_complete, field_id, latitude and longitude, the finish time and
     * version. With onboarding done and location enabled, the coordinates come from one tracker
     * fix and that callback sends the request. Otherwise "0.0" is used and the request goes out at
     * once.
     */
    public void updateTaskState(String action_unq_id) {

        try {
            Timber.d("SyncQueueApi updateTaskStateApi action_unq_id " + action_unq_id);
            TaskMetaData taskMetaData = dataManager.getTaskMetaDataByUid(action_unq_id);
            Timber.d("SyncQueueApi updatestate task request data " + taskMetaData);
            Timber.d("SyncQueueApi all tasks in database " + dataManager.getTaskMetaDataResults());

            // The collection metadata comes from the task's form id; a missing collection throws
            // on the short code read and ends the call without a request.
            ColllectionMetaData formsMetaData = dataManager.getCollectionMetaDataAlt(taskMetaData.getForm_id());
            Timber.d("SyncQueueApi state task request formsMetaData " + formsMetaData);
            final JSONObject restApiRequest = new JSONObject();
            String login_user_id = dataManager.getLoginUserId();
            String is_complete = "0";
            // The flag is inverted: when hasTaskMedia is true the task is sent as
            // incomplete ("0"), otherwise as complete ("1").
            if (dataManager.hasTaskMedia(taskMetaData.getUnq_id())) {
                is_complete = "0";
            } else {
                is_complete = "1";
            }
            restApiRequest.put("task_unq_id", taskMetaData.getUnq_id());
            restApiRequest.put("form_short_code", formsMetaData.getCollection_shortcode());
            restApiRequest.put("is_complete", "" + is_complete);
            restApiRequest.put("field_id", "" + login_user_id);
            GeoLocationTracker locationTracker = null;
            if (prefsDataManager.isOnboardingDone()) {
                if (LocationUtils2.isGpsEnabledForTag(LocationUtils2.libraryTag, context)) {
                    // On this path latitude and longitude are written only from the callback, and
                    // there is no "0.0" fallback. The callback then sends the request; the
                    // tracker is started below, once the rest of the request is in place.
                    locationTracker = new GeoLocationTracker(context, new LocationCallback() {
                        @Override
                        public void onLocationResult(LocationTrackingRequest locationResult) {
                            try {
                                restApiRequest.put("latitude", "" + locationResult.getLatitude());
                                restApiRequest.put("longitude", "" + locationResult.getLongitude());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            syncTaskState(restApiRequest, taskMetaData);
                        }
                    });
                } else {
                    restApiRequest.put("latitude", "0.0");
                    restApiRequest.put("longitude", "0.0");
                }
            } else {
                restApiRequest.put("latitude", "0.0");
                restApiRequest.put("longitude", "0.0");
            }

            try {
                // Finish time in whole seconds: 90000 ms becomes "90". A task with no finish time
                // leaves the key out.
                restApiRequest.put("f_complete_date", "" + (taskMetaData.getFinish_time().getTime()) / 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // A null task or failing version read falls back to "0", as in sendCompletedTask.
                restApiRequest.put("version", taskMetaData.getVersion());
            } catch (Exception e) {
                e.printStackTrace();
                restApiRequest.put("version", "0");
            }
            // A single fix is asked for, so the callback sends the request once.
            if (locationTracker != null) locationTracker.startLocationUpdates();
            else syncTaskState(restApiRequest, taskMetaData);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void removeTask(String task_json) {
        try {
            // Hands the task JSON text to the store unchanged.
            dataManager.saveStringVoidJ(task_json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateValidatePage(String label_name, String validation, String value) {
        try {
            Timber.d("checkValidations  updateValidatePage label_name  " + label_name);
            // Saves a page's validation state together with the counters from the latest
            // saveAsyncData run, so a save should complete first.
            dataManager.updateStringTripleInts("" + label_name, "" + validation, "" + value, columnIndex, currentPage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Deletes a file by name from the app's internal storage. true means no exception was thrown,
     * not that a file was removed, since the result of File.delete is not checked.
     */
    public boolean deleteFile(String file_name) {
        try {
            File file = new File(FileUtils.getInternalFilePath(context, file_name));
            file.delete();
            return true;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void clearFileRecord(String filename) {
        // Removes the stored record for the file; the file itself stays unless deleted separately.
        dataManager.deleteStringVoid(filename);
    }

    /**
     * The view and icon are added before the task is created, so the task takes the last index as
     * its slot. imageViews and iconViews must already exist from loadActivityStructure.
     */
    public void loadImageAsync(String imagePath, ImageView imageView, MaterialIconView iconView) {
        imageViews.add(imageView);
        iconViews.add(iconView);
        new VideoThumbnailTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, imagePath);
    }

    /**
     * Calls the external API and gives the view a request id for the field. A 204 response shows
     * the no-content message and an empty id. Any other response shows its "message" and passes
     * its "req_id", and a body without those keys passes an empty id. A failed call goes to
     * handleRetrofitError and also passes an empty id, so the view always gets showStructure once
     * per call.
     */
    public void sendExternalRequest(final JSONObject request_object, final ActivityStructure element) {
        try {

            Timber.d("externalApiRequest request request_object   " + request_object);
            JSONObject wrappedRequest = new JSONObject();
            try {
                String all = "" + request_object;
                wrappedRequest.put("data", all);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            JsonObject my_restApiRequest = JsonConverter.toGsonObject(wrappedRequest);

            Closeables.closeQuietly(subscription);

            String api_salt = dataManager.getApiSalt();
            // Same signing rule as the other requests: SHA-256 of the unwrapped request text plus
            // the API salt.
            String dataa = request_object + "" + api_salt;
            String signature = Sha256Utils.sha256Hex(dataa);

            Map<String, String> headers = apiHeaders.getSignedHeaders(signature);
            subscription = apiService
                    .requestExternalApi(headers, my_restApiRequest)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<JsonObject>>() {
                        @Override
                        public void onCompleted() {
                            getAttachedView().hideLoading();
                        }

                        @Override
                        public void onNext(Response<JsonObject> jsonObjectApiResponse) {
                            try {
                                getAttachedView().hideLoading();

                                int status = jsonObjectApiResponse.code();
                                // hideLoading is called twice here and again in onCompleted; the
                                // repeated calls are harmless to the flow.
                                getAttachedView().hideLoading();

                                if (status == 204) {
                                    getAttachedView().showError(R.string.error_no_content);
                                    getAttachedView().showStructure("", element);
                                } else {
                                    try {
                                        JSONObject jsonObject = JsonConverter.toOrgJson(jsonObjectApiResponse.body());
                                        String req_id = jsonObject.getString("req_id");
                                        getAttachedView().showError(jsonObject.getString("message"));
                                        getAttachedView().showStructure("" + req_id, element);

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        getAttachedView().showStructure("", element);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                getAttachedView().hideLoading();
                                getAttachedView().showStructure("", element);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            getAttachedView().handleRetrofitError(e);
                            getAttachedView().hideLoading();
                            getAttachedView().showStructure("", element);
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Same handling as sendExternalRequest, including the 204 case and the empty-id fallbacks;
     * only the endpoint, reRequestExternalApi, differs.
     */
    public void sendExternalRequestLogged(final JSONObject request_object, final ActivityStructure element) {
        try {

            Timber.d("externalApiRequest request request_object   " + request_object);
            Timber.d("externalApiRequest");
            try {
                Timber.d("request_object " + request_object);
            } catch (Exception e) {
                e.printStackTrace();
            }
            JSONObject wrappedRequest = new JSONObject();
            try {
                String all = "" + request_object;
                wrappedRequest.put("data", all);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            JsonObject my_restApiRequest = JsonConverter.toGsonObject(wrappedRequest);

            Closeables.closeQuietly(subscription);
            String api_salt = dataManager.getApiSalt();
            String dataa = request_object + "" + api_salt;
            String data = Sha256Utils.sha256Hex(dataa);
            Map<String, String> headers = apiHeaders.getSignedHeaders(data);
            subscription = apiService
                    .reRequestExternalApi(headers, my_restApiRequest)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<JsonObject>>() {
                        @Override
                        public void onCompleted() {
                            getAttachedView().hideLoading();
                        }

                        @Override
                        public void onNext(Response<JsonObject> jsonObjectApiResponse) {
                            try {
                                getAttachedView().hideLoading();

                                int status = jsonObjectApiResponse.code();
                                getAttachedView().hideLoading();

                                if (status == 204) {
                                    getAttachedView().showError(R.string.error_no_content);
                                    getAttachedView().showStructure("", element);
                                } else {
                                    try {
                                        JSONObject jsonObject = JsonConverter.toOrgJson(jsonObjectApiResponse.body());
                                        String req_id = jsonObject.getString("req_id");
                                        getAttachedView().showError(jsonObject.getString("message"));
                                        getAttachedView().showStructure("" + req_id, element);

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        getAttachedView().showStructure("", element);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                getAttachedView().hideLoading();
                                getAttachedView().showStructure("", element);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            getAttachedView().handleRetrofitError(e);
                            getAttachedView().hideLoading();
                            getAttachedView().showStructure("", element);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Runs the field checks when a field gains or loses focus. On focus it resets the message,
     * opens a date, time or date-time picker for enabled date_time fields, and shows the mask
     * hint. On loss it reads the field's main value and runs the type check, then the regular
     * expression, then the mask length. A later check overwrites an earlier message. An empty
     * value shows the required message only when the field is required and clickable is true.
     */
    public void onFocusChanged(Activity mContext, ActivityStructure dynamicFormField, String mask, TextInputLayout inputLayout, View section, boolean hasFocus, boolean clickable) {
        try {
            String value;
            Timber.d("focusChanged  has focus  "+hasFocus+" interface "+dynamicFormField.getInterfaceType());
            showEmailError(dynamicFormField, inputLayout);

            if (hasFocus) {

                if ((inputLayout != null)) {
                    showEmailError(dynamicFormField, inputLayout);
                    if (section.isEnabled()) {
                        Timber.d("onClick date on focs " + dynamicFormField.getInterfaceSubType());
                        if (dynamicFormField.getInterfaceType().equalsIgnoreCase("date_time")) {
                            KeyboardUtils.hideKeyboard(mContext);
                            if (dynamicFormField.getInterfaceSubType().equalsIgnoreCase("date")) {
                                // The date picker gets the field's min and max length settings as
                                // its limits.
                                DateTimePickers.showDatePicker(section, dynamicFormField.getDateFormat(),mContext,dynamicFormField.getMinLength(),dynamicFormField.getMaxLength());
                            } else if (dynamicFormField.getInterfaceSubType().equalsIgnoreCase("time")) {
                                DateTimePickers.showTimePicker(section, dynamicFormField.getDateFormat(), mContext);
                            } else {
                                DateTimePickers.showDateTimePicker(section, dynamicFormField.getDateFormat(), mContext);
                            }

                        }
                    }
                    try {
                        if (dynamicFormField.isMaskInput()) {
                            showMaskError(dynamicFormField, inputLayout, mask);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }


            } else {
                if (inputLayout != null) {
                    if (dynamicFormField.getInterfaceType().equalsIgnoreCase("name_multi_line")) {
                        value = dynamicFormField.getFirstNameValue();
                    } else if (dynamicFormField.getInterfaceType().equalsIgnoreCase("address_multi_line")) {
                        value = dynamicFormField.getAddress1Value();
                    }else {
                        value = dynamicFormField.getColumnValue();
                    }

                    Timber.d("focusChanged  values  " + value);
                    if (value != null && !value.isEmpty()) {

                        boolean hasError = false;

                        if (dynamicFormField.getInterfaceType().equalsIgnoreCase("email")) {


                            if (EmailValidator.isValidEmail(value)) {
                                Timber.d("EmailValidation if");
                                showEmailError(dynamicFormField, inputLayout);
                            } else {
                                showErrorMessage(inputLayout, context.getResources().getString(R.string.error_email_validation));
                            }
                        } else if (dynamicFormField.getInterfaceType().equalsIgnoreCase("url")) {

                            if (UrlValidator.isValidUrl(value)) {
                                showEmailError(dynamicFormField, inputLayout);
                            } else {
                                showErrorMessage(inputLayout, context.getResources().getString(R.string.error_url_validation));
                            }
                        }else {
                            if (dynamicFormField.getInterfaceType().equalsIgnoreCase("text")||dynamicFormField.getInterfaceType().equalsIgnoreCase("refrence_id")) {
                                Timber.d("focusChanged  values  text " + value);
                                hasError = validateTextLength(dynamicFormField, inputLayout, section);
                            }
                            if (dynamicFormField.getInterfaceType().equalsIgnoreCase("name_single_line")) {
                                if (FormValidator.isValidName(value)) {
                                    hasError = validateTextLength(dynamicFormField, inputLayout, section);
                                } else {

                                    showErrorMessage(inputLayout, context.getResources().getString(R.string.error_name_validation));
                                    hasError = true;
                                }
                            }
                            if (dynamicFormField.getInterfaceType().equalsIgnoreCase("address_single_line")) {

                                hasError = validateTextLength(dynamicFormField, inputLayout, section);
                            }

                            if (dynamicFormField.getInterfaceType().equalsIgnoreCase("numeric")) {
                                if (dynamicFormField.getInterfaceSubType().equalsIgnoreCase("int")) {

                                    if (FormValidator.isValidNumber(value)) {
                                        hasError = validateNumberRange(dynamicFormField, inputLayout, section);
                                    } else {

                                        showErrorMessage(inputLayout, context.getResources().getString(R.string.error_number_validation));
                                        hasError = true;
                                    }
                                } else {
                                    // Digits allowed after the decimal point fall back to 2 when
                                    // the field sets 0. The filter is put on the EditText before
                                    // checking, so later typing is limited too.
                                    int lengthAfterDecimal=2;
                                    /* Digits allowed after the decimal point for non-integer numeric fields, 2 when not configured */
                                    if (dynamicFormField.getDecimalPoint() != 0) {

                                        lengthAfterDecimal = dynamicFormField.getDecimalPoint();
                                    }else {
                                        lengthAfterDecimal = 2;
                                    }
                                    ((EditText) section).setFilters(new InputFilter[]{new DecimalDigitsInputFilter(lengthAfterDecimal)});
                                    if (FormValidator.isValidNumeric(value)) {
                                        hasError = validateNumberRange(dynamicFormField, inputLayout, section);
                                    } else {

                                        showErrorMessage(inputLayout, context.getResources().getString(R.string.error_number_validation));
                                        hasError = true;
                                    }

                                }
                            }

                            if (dynamicFormField.getInterfaceType().equalsIgnoreCase("phone")) {

                                if (FormValidator.isValidPhone(value)) {
                                    hasError = validateNumberRange(dynamicFormField, inputLayout, section);
                                } else {
                                    showErrorMessage(inputLayout, context.getResources().getString(R.string.error_number_validation));
                                    hasError = true;
                                }
                            }
                            if (dynamicFormField.getInterfaceType().equalsIgnoreCase("location")) {

                                if (!FormValidator.isValidLocation(value)) {
                                    showErrorMessage(inputLayout, context.getResources().getString(R.string.error_location_validation));
                                    hasError = true;

                                }
                            }
                            if (dynamicFormField.getInterfaceType().equalsIgnoreCase("currency")) {
                                if (FormValidator.isValidNumeric(value)) {
                                    hasError = validateNumberRange(dynamicFormField, inputLayout, section);
                                } else {
                                    showErrorMessage(inputLayout, context.getResources().getString(R.string.error_number_validation));
                                    hasError = true;
                                }
                            }
                            // With no error, the info text replaces any message left from before.
                            if (!hasError) {
                                showEmailError(dynamicFormField, inputLayout);
                            }
                        }
                        try {
                            if (dynamicFormField.isRegularExpressionEnabled()) {
                                Timber.d("isIs_regular_expression " + " " + dynamicFormField.getRegularExpression());
                                // The regular expression runs after the type checks, so a failed
                                // expression replaces any message they showed, and a match puts
                                // back the info text.
                                if (RegexValidator.matchesRegex(value, dynamicFormField.getRegularExpression())) {
                                    Timber.d("isIs_regular_expression expression valid ");
                                    showEmailError(dynamicFormField, inputLayout);
                                } else {
                                    Timber.d("isIs_regular_expression expression not valid ");

                                    showErrorMessage(inputLayout, context.getResources().getString(R.string.error_dynamic_regular_expression_validation) + " " + dynamicFormField.getRegularExpressionPlaceholder());


                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            if (dynamicFormField.isMaskInput()) {
                                ((EditText) section).setHint("");
                                // The value must be exactly as long as the mask: for mask "99-99",
                                // "12-34" passes and "12-3" shows the masking error.
                                if (value.length() != mask.length()) {
                                    showErrorMessage(inputLayout, context.getResources().getString(R.string.error_message_validate_masking) + " " + mask);
                                } else {
                                    showMaskError(dynamicFormField, inputLayout, mask);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        if (dynamicFormField.isRequired()) {
                            if(clickable)

                                showErrorMessage(inputLayout, context.getResources().getString(R.string.error_required_field));
                        } else {
                            showEmailError(dynamicFormField, inputLayout);
                        }
                        Timber.d("focusChanged  values  if " + value);
                    }

                } else {
                    // Tag fields have no input layout; they are only reset to the neutral state.
                    if (section instanceof TagInterfaceView) {

                        Timber.d("TagInterfaceView  " + ((TagInterfaceView) section).getText().toString().trim());

                        showEmailError(dynamicFormField, inputLayout);

                    }
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the form off the main thread. onPreExecute runs on the main thread and reads the
     * address views into locationValues. doInBackground runs saveAsyncData. onPostExecute hides
     * loading and, when there were changes, the loader. validate holds loadActivityData's
     * fromdetail flag.
     */
    private class SaveDataTask extends AsyncTask<String, String, String> {
        boolean validate=false;
        public SaveDataTask(boolean validate) {
            this.validate=validate;
        }

        @Override
        protected String doInBackground(String... params) {
            saveAsyncData(validate);

            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Timber.d("saveAsyncData pre");

             getAttachedView().showLoading();

                try {
                    Timber.d("location_array  "+requestJson);
                    // requestJson must be set; with no entries, locationValues keeps the values
                    // from the previous save.
                    if (requestJson.length() > 0) {
                        locationValues = new HashMap<>();
                        Iterator<String> iter = requestJson.keys();

                        // Each entry holds the view ids of one address field's parts
                        while (iter.hasNext()) {
                            // Child key
                            String key = iter.next();

                            // Child object
                            JSONObject childObject = requestJson.getJSONObject(key);
                            // Each entry gives the view ids of one address field's street, sector,
                            // city, pincode and location inputs, looked up inside container.
                            int streetId = childObject.getInt("street");
                            EditText address_street = (EditText) container.findViewById(streetId);

                            int sectorId = childObject.getInt("sector");
                            EditText address_sector = (EditText) container.findViewById(sectorId);

                            int cityId = childObject.getInt("city");
                            EditText address_city = (EditText) container.findViewById(cityId);

                            int pincodeId = childObject.getInt("pincode");
                            EditText address_pincode = (EditText) container.findViewById(pincodeId);

                            int locationId = childObject.getInt("location");
                            EditText address_location = (EditText) container.findViewById(locationId);
                            try {
                                // The parts are stored only when the location input is non-empty.
                                // Example: street "5 Main", city "Pune", location "18.5,73.8"
                                // become one JSON text; an empty location stores "" for that key.
                                if (address_location.getText().toString().length() != 0) {
                                    Timber.d("address_location " + address_street.getText());
                                    JSONObject output_data = new JSONObject();
                                    output_data.put("street", address_street.getText() + "");
                                    output_data.put("sector", address_sector.getText() + "");
                                    output_data.put("city", address_city.getText() + "");
                                    output_data.put("pincode", address_pincode.getText() + "");
                                    output_data.put("location", address_location.getText() + "");
                                    Timber.d("address_location " + output_data);

                                    locationValues.put(key, output_data + "");
                                } else {
                                    locationValues.put(key, "");
                                }
                                Timber.d("location_array  location_values " + locationValues);


                            } catch (JSONException e) {
                                e.printStackTrace();
                                getAttachedView().hideLoading();
                            }catch (Exception e) {
                                e.printStackTrace();
                                getAttachedView().hideLoading();
                            }
                        }

                    }

                } catch (Exception e) {
                    e.printStackTrace();


                }

        }

        @Override
        protected void onPostExecute(String o) {
            super.onPostExecute(o);
            Timber.d("saveAsyncData post");

            try {

                    getAttachedView().hideLoading();


                Timber.d("saveAsyncData validate "+hasChanges);
                if(hasChanges) {
                    getAttachedView().hideLoader();
                }

            } catch (Exception e) {
                e.printStackTrace();
                getAttachedView().hideLoading();
            }


        }


    }

    /**
     * Reads one frame of a video for a thumbnail slot. doInBackground opens the file with
     * MediaMetadataRetriever and returns getFrameAtTime, the frame chosen by the retriever, or
     * null on failure. The retriever is released in finally either way.
     */
    private class VideoThumbnailTask extends AsyncTask<String, String, Bitmap> {
        // The slot loadImageAsync added just before creating this task.
        private final int slot = imageViews.size() - 1;

        @Override
        protected Bitmap doInBackground(String... params) {
            Timber.d("getBitmapFromVideoURL doInBackground path " + params[0]);

            Bitmap bitmap = null;
            MediaMetadataRetriever mediaMetadataRetriever = null;

            try {

                mediaMetadataRetriever = new MediaMetadataRetriever();
                // From API level 14 on, the path is opened with an empty header map; older levels
                // use the single-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
                    mediaMetadataRetriever.setDataSource(params[0], new HashMap<String, String>());
                else
                    mediaMetadataRetriever.setDataSource(params[0]);
                bitmap = mediaMetadataRetriever.getFrameAtTime();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (mediaMetadataRetriever != null) {
                    try {
                        mediaMetadataRetriever.release();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            return bitmap;


        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected void onPostExecute(Bitmap o) {
            super.onPostExecute(o);
            // A null frame leaves the slot's image and icon as they were and does not count.
            if (o != null) {
                // The frame goes to this task's own slot, whatever order the tasks finish in.
                // bitmapCount counts the frames read.
                imageViews.get(slot).setImageBitmap(o);
                iconViews.get(slot).setVisibility(View.VISIBLE);
                bitmapCount++;
            }
            Timber.d("getBitmapFromVideoURL  onPostExecute bitmap " + o);
            Timber.d("getBitmapFromVideoURL  onPostExecute imageViews " + imageViews.size());
            Timber.d("getBitmapFromVideoURL  onPostExecute materialIconViews " + iconViews.size());
            Timber.d("getBitmapFromVideoURL  onPostExecute count " + bitmapCount);
        }


    }

    /**
     * Copies a picked file into the app's cache under a generated name. onPreExecute shows
     * loading. doInBackground builds the name and copies the file. onPostExecute publishes name
     * and path to the presenter and the view.
     */
    private class SaveAttachmentTask extends AsyncTask<String, String, String> {
        // Each task keeps the uri, name and type set when it was created, and its own result, so
        // a second pick before this copy runs changes neither.
        private final Uri uri = attachmentUri;
        private final String type = attachmentType, name2 = attachmentName2;
        private String name = attachmentName, filePath = attachmentFilePath;

        @Override
        protected String doInBackground(String... params) {

            // attachmentUri must be set before the task is created. This line is outside the
            // try, so a null uri throws out of the task.
            Timber.d("fileAttachmentUri: " + uri.toString());

            // Read before the try, so a failure here ends the task with an exception and no
            // dialog.
            String fileExtension = FileUtils.getFileExtension(context, uri);
            Timber.d("fileAttachmentUri: FilePath fileExtension " + fileExtension);
            try {
                // locale_type_timestamp_user_field_A.extension
                name =

                        "" + prefsDataManager.getLocale().concat("_").concat("" + type)
                                .concat("_")
                                .concat(DateUtils.getTimestampId().concat("_").
                                        concat(dataManager.getLoginUserId().concat("_").
                                                concat(name2)).concat("_A.").concat(fileExtension));

                // The path is updated only when the copy succeeds. Otherwise it keeps the value
                // attachmentFilePath had when the task was created, which starts as "".
                boolean fileSaved = FileUtils.saveFileInCache(uri, "" + name, context);
                if (fileSaved) {
                    // Only a successful copy sets the internal file path of the new name.
                    filePath = FileUtils.getInternalFilePath(context, "" + name);
                    Timber.d("fileAttachmentUri: fileSaved " + filePath);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Timber.d("saveAsyncAttachment pre");
            getAttachedView().showLoading();

        }

        @Override
        protected void onPostExecute(String o) {
            super.onPostExecute(o);
            Timber.d("saveAsyncAttachment post");
            try {
                getAttachedView().hideLoading();
                // Shown even when the save failed, with this task's name and path, which the
                // fields then hold.
                attachmentName = name;
                // These fields are shared with syncMedia, which reuses attachmentFilePath for
                // uploads.
                attachmentFilePath = filePath;
                getAttachedView().showDialog(name, filePath);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


    }

    // The screens call these by other names; each is one of the methods above.
    public void setViewEnabled(View view, boolean enabled) { setViewsEnabled(view, enabled); }
    public void setGroupEnabled(View view, boolean enabled) { setViewsEnabled(view, enabled); }
    public void renderForm(List<ActivityStructure> structureList) { createUi(structureList); }
    public void buildViews(List<ActivityStructure> structureList) { createUi(structureList); }
    public void loadVideoThumbnail(String imagePath, ImageView imageView, MaterialIconView iconView) { loadImageAsync(imagePath, imageView, iconView); }
    public Bitmap createVideoThumbnail(String label_value) { return getVideoThumbnail(label_value); }
    public Bitmap loadBitmap(String filePathName) { return getBitmapFromFile(filePathName); }
    public void deleteRecording(String filename) { clearFileRecord(filename); }
    public void removeSavedImage(String filename) { clearFileRecord(filename); }
    public boolean deleteImage(String file_name) { return deleteFile(file_name); }
    public void savePageValidation(String label_name, String validation, String value) { updateValidatePage(label_name, validation, value); }
    public void moveToPage(int currentSelectPage, String value) { loadPageDetails(currentSelectPage, value); }
    public HashMap<String, String> getFieldValues(TaskMetaData taskMetaData) { return getTaskDataMap(taskMetaData); }
    /**
     * The label doubles as column name here, so the value is stored under the label for both.
     */
    public void setViewValue(String label_name, String column_value) { saveFormData(label_name, label_name, column_value); }
    public void loadActivities() { loadActivityStructure(); }
    public void saveValues(List<ActivityStructure> activityStructures, boolean hasChanges, JSONObject requestJson, LinearLayout container, boolean fromdetail) { loadActivityData(activityStructures, hasChanges, requestJson, container, fromdetail); }
    public void submitActivity(List<ActivityStructure> activityStructures, boolean hasChanges, JSONObject requestJson, LinearLayout container, boolean fromdetail) { loadActivityData(activityStructures, hasChanges, requestJson, container, fromdetail); }
    public void saveFormValues(List<ActivityStructure> activityStructures, boolean hasChanges, JSONObject requestJson, LinearLayout container, boolean fromdetail) { loadActivityData(activityStructures, hasChanges, requestJson, container, fromdetail); }
    public void validatePage(int index, String source, boolean is_collection) { checkValidations(index, source, is_collection); }
    public void applyDependency(ActivityStructure activityStructure) { performDependency(activityStructure); }
    public void updateDependents(ActivityStructure activityStructure) { performDependency(activityStructure); }
    public void updateDependentFields(ActivityStructure activityStructure) { performDependency(activityStructure); }
    public void updateDependentView(ActivityStructure activityStructure, View v, int visibility) { showAndHideViewAndChildren(activityStructure, v, visibility); }
    public boolean hasSavedCollection(String taskId) { return hasTaskData(taskId); }
    public void fetchProviderData(Activity activity, String triggertype, String labelValue, ActivityStructure activityStructure, List<ActivityStructure> activityStructures, ProviderClickListener clickListener) { showProviderDialog(activity, triggertype, labelValue, activityStructure, activityStructures, clickListener); }
    public void callFieldService(ActivityStructure activityStructure, List<ActivityStructure> activityStructures) { requestProviderData(activityStructure, activityStructures); }
    /**
     * The id is ignored; the sync always starts from collectionSyncItem.
     */
    public void resumeTaskSync(String task_unq_id) { startSync(); }
}
