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

import s.c;
import s.i_2;

public class ActivityPresenter extends BasePresenter<ActivityView> {

    DataManager dataManager;

    PrefsDataManager prefsDataManager;

    @Inject
    ApiHeaders apiHeaders;

    Context context;

    private ApiService2 apiService;

    List<ActivityStructure> structures;
    HashMap<String, ActivityStructure> structureMap = new HashMap<>();

    Dialog dialog2;

    ProviderClickListener dialog;

    @Inject
    TaskData taskData;

    private boolean isBusy = false;

    @Inject
    RolesPermissions rolesPermissions;

    @Inject
    StickyNotification notification;

    @Inject
    SyncProgressNotification syncProgressNotification;

    @Inject
    FormData formData;


    private i_2 subscription;


    long queueId;
    SyncQueueManager syncQueueItem, collectionSyncItem;

    int currentPage = 0, columnIndex = 0;
    ProgressBar progressBar;
    FormsMetaData formsMetaData;
    TaskMetaData taskMetaData;
    HashMap<String, String> locationValues = new HashMap<>();
    LinearLayout container;
    String attachmentName = "", attachmentFilePath = "";
    int bitmapCount = 0;
    @Inject
    MinioFileUploading minioFileUploading;
    @Inject
    AwsRequestApi awsRequestApi;
    String attachmentType, attachmentName2;
    Uri attachmentUri;

    JSONArray dataArray;

    @Inject
    AzureRequestApi azureRequestApi;
    @Inject
    NetworkError networkError;
    @Inject
    ApiHeaders mApiHeaders;
    List<ImageView> imageViews;
    List<ActivityStructure> activityStructures;
    boolean hasChanges;
    List<MaterialIconView> iconViews;
    ProviderDialogAdapter providerAdapter = new ProviderDialogAdapter();
    String selectedProvider = "", selectedRole = "";
    String mediaType = "";
    JSONObject requestJson;

    // Resumes syncing of the task held by the current sync queue item
    private Runnable resumeSyncRunnable = new Runnable() {
        @Override
        public void run() {
            ActivityPresenter presenter = ActivityPresenter.this;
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
        return dataManager.checkStringStatusAlt(taskUnqId);
    }


    // Completed Task Submission
    private void sendCompletedTask(JSONArray array, long taskId, String taskUnqId) {
        JSONObject jsonObject;
        JSONObject metaData;

        try {
            jsonObject = new JSONObject();
            metaData = new JSONObject();

            String userId = dataManager.getLoginUserId();


            TaskMetaData checkJsonManager = dataManager.getTaskMetaDataByUid(taskUnqId);


            metaData.put("task_id", taskId);
            // is_complete is sent as the string "1". The "" + concatenations send ids as text, so
            // a null id becomes "null".
            metaData.put("is_complete", "1");
            metaData.put("field_id", "" + userId);
            metaData.put("task_unq_id", "" + taskUnqId);


            // Falls back to version "0" when there is no metadata record or reading the version
            // throws.
            try {
                metaData.put("version", checkJsonManager.getVersion());
            } catch (Exception e) {
                e.printStackTrace();
                metaData.put("version", "" + "0");
            }

            jsonObject.put("meta", metaData);
            jsonObject.put("data", array);

            JSONObject mData = new JSONObject();
            // The payload goes out as a JSON string inside "data", not as a nested object. The
            // server gets the same text that is hashed below.
            mData.put("data", jsonObject.toString());

            // The signature is the SHA-256 hex of the exact text sent under "data" with the API
            // salt appended. jsonObject must not change after line 212, or the hash will cover
            // text the server never receives.
            final String string = jsonObject.toString() + dataManager.getApiSalt();
            final String encrypted = Sha256Utils.sha256Hex(string);

            Map<String, String> headerMap = mApiHeaders.getSignedHeaders(encrypted);
            JsonObject request = JsonConverter.toGsonObject(mData);
            // Each call replaces the stored subscription, so the field holds only the most recent
            // request.
            subscription = apiService.markTaskComplete(headerMap, request)
                    .v(s.o.a.b())
                    .l(s.j.b.a.b())
                    .q(new c<JsonObject>() {
                        @Override
                        public void s(JsonObject response) {
                            // This has its own try so that a notification failure cannot skip the
                            // status update that follows.
                            try {
                                syncProgressNotification.cancelNotification();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                Date gmtDate = DateUtils.getCurrentGmtDate();
                                // The status moves to the collection update action only when this
                                // check passes. If the check throws, the error notification is not
                                // cleared.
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
                                    // Blank error text changes nothing: no count, no status and no
                                    // notification.
                                    if (errorText.trim().length() > 0) {
                                        // Error text starting with "440" shows the relogin
                                        // notification and leaves the retry count and status
                                        // untouched. They change only if showing that notification
                                        // throws.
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
                                            // Retry rule: while counts is 2 or less, a failure
                                            // only raises the count, so 0 becomes 1, 1 becomes 2
                                            // and 2 becomes 3. The next failure, seen with counts
                                            // 3, marks the task failed, resets the count to 0 and
                                            // shows the error.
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
                        public void a() {
                        }
                    });

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
