package competent.groove.feetport.ui.dynamicform.activity.presenter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.ProgressBar;
import com.google.gson.JsonObject;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.CollectionSearchedData;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.OrderValuesMetaData;
import competent.groove.feetport.data.db.model.PageBreakInfo;
import competent.groove.feetport.data.db.model.SyncQueueManager;
import competent.groove.feetport.data.db.model.TaskMedia;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.ApiService2;
import competent.groove.feetport.network.awsrequest.AwsRequestApi;
import competent.groove.feetport.network.awsrequest.callback.UploadCallback;
import competent.groove.feetport.network.azureRequest.AzureRequestApi;
import competent.groove.feetport.network.minio.MinioFileUploading;
import competent.groove.feetport.network.utils.Closeables;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.stickyNotification.StickyNotification;
import competent.groove.feetport.syncManager.SyncProgressNotification;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.dynamicform.activity.dialogs.ProviderDialogAdapter;
import competent.groove.feetport.ui.dynamicform.activity.model.ActivityStructure;
import competent.groove.feetport.ui.dynamicform.activity.view.ActivityView;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.ui.dynamicform.presenter.RolesPermissions;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.FileUtils;
import competent.groove.feetport.utils.JsonConverter;
import competent.groove.feetport.utils.Sha256Utils;

import io.realm.RealmList;
import java.util.ArrayList;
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

/**
 * Presenter for the dynamic-form activity screen. The fields hold sync state that the request
 * callbacks share: queue items, the last upload path, the ids taken from a response and the
 * current subscription. The callbacks read these fields when they run, not when they are
 * registered.
 */
public class ActivityPresenter extends BasePresenter<ActivityView> {
    Context context;
    PrefsDataManager prefsDataManager;
    DataManager dataManager;

    @Inject TaskData taskData;
    @Inject FormData formData;
    @Inject RolesPermissions rolesPermissions;
    @Inject MinioFileUploading minioFileUploading;
    @Inject AwsRequestApi awsRequestApi;
    @Inject AzureRequestApi azureRequestApi;

    SyncQueueManager syncQueueItem,collectionSyncItem;

    String selectedProvider = "";
    String selectedRole = "";

    FormsMetaData formsMetaData;
    TaskMetaData taskMetaData;

    int currentPage = 0;
    JSONArray dataArray;
    JSONObject requestJson;
    boolean hasChanges;

    private boolean isBusy = false;
    private ApiService2 apiService;
    private i_2 subscription;

    @Inject NetworkError networkError;
    @Inject StickyNotification notification;
    @Inject SyncProgressNotification syncProgressNotification;
    @Inject ApiHeaders mApiHeaders;

    Dialog dialog2;
    String attachmentFilePath = "";
    private Runnable pendingRunnable;
    int bitmapCount = 0;
    ProviderDialogAdapter providerAdapter = new ProviderDialogAdapter();
    ProgressBar progressBar;
    String mediaType = "";
    List<MaterialIconView> iconViews;
    List<ImageView> imageViews;
    List<ActivityStructure> structures;
    long queueId;

    {
        // Reads syncQueueItem when the thread runs, not when the runnable is built. syncQueueItem
        // must therefore be set before this is started, and its task id may differ from the one
        // that triggered the start.
        pendingRunnable = new Runnable() {
            public void run() {
                syncMedia(syncQueueItem.getTask_unq_id());
            }
        };
    }

    /**
     * Sends the task's stored data and the given meta as one signed request. The body is {"data":
     * "<json string of {meta, data}>"}, so the inner object travels as a string, not as nested
     * JSON. Any exception while building the request is only printed, and the view is not told.
     */
    private void syncTaskState(final JSONObject jsonObject, TaskMetaData taskMetaData) {
        try {
            t.a.a.d("SyncQueueApi state updateState ");
            final String task_unq_id = taskMetaData.getUnq_id();
            queueId = taskMetaData.getId();
            t.a.a.d("SyncQueueApi data  uniq_id "+task_unq_id);
            JSONArray dateResultJson = dataManager.buildTaskDataJsonArray(task_unq_id);
            t.a.a.d("SyncQueueApi data  uniq_id resultArray  "+dateResultJson);

            JSONObject dataValues = new JSONObject();
            dataValues.put("meta", jsonObject);
            dataValues.put("data", dateResultJson);
            JSONObject valueObject = new JSONObject();
            // The string placed under "data" here is the same one hashed on the next lines.
            // Anything added to dataValues after this point would make the sent text and the hash
            // differ.
            valueObject.put("data", dataValues.toString());
            String apiSalt = dataManager.getApiSalt();
            // request signature: hash of the payload followed by the api salt
            String requestSha256 = Sha256Utils.sha256Hex(dataValues.toString()+apiSalt);

            Map<String, String> stringMap = mApiHeaders.getSignedHeaders(requestSha256);
            JsonObject requestObject = JsonConverter.toGsonObject(valueObject);
            t.a.a.d("SyncQueueApi statetask request "+requestObject);
            // Any earlier subscription held in this field is closed before the field is
            // overwritten, so this presenter keeps only one request of this kind.
            Closeables.closeQuietly(subscription);
            subscription = apiService.createCollectionItem(stringMap,
                    requestObject)
                    .v(s.o.a.b())
                    .l(s.j.b.a.b())
                    .q(new c<JsonObject>() {
                        @Override
                        public void s(JsonObject response) {
                            try {
                                t.a.a.d("SyncQueueApi updateCollectionItem is_media "+isMediaTask(task_unq_id));
                                t.a.a.d("SyncQueueApi updateCollectionItem task_unq_id " + task_unq_id);
                                // Media tasks continue with a media sync on a new thread. Other
                                // tasks end here and clear the notifications.
                                if (isMediaTask(task_unq_id)){
                                    dataManager.checkTwoIntsString( 0, 3, task_unq_id);
                                    dataManager.updateStringPairSafe(task_unq_id, AppConstants.actionUpdateCollectionItem);
                                    mediaType = "collection_task";
                                    // data.id and data.unq_id are kept in selectedProvider and
                                    // selectedRole. If the response lacks them, the old values
                                    // stay and the media sync still starts.
                                    try{
                                        JSONObject object = JsonConverter.toOrgJson(response);
                                        selectedProvider = object.getJSONObject("data").getString("id");
                                        selectedRole = object.getJSONObject("data").getString("unq_id");
                                        t.a.a.d("SyncQueueApi updateCollectionItem task_id " + selectedProvider );
                                        t.a.a.d("SyncQueueApi updateCollectionItem task_id task_unq_id  "+ selectedRole);
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }


                                    // A new thread is started for each successful media-task
                                    // response, and nothing here waits for it.
                                    new Thread(pendingRunnable).start();
                                }else {
                                    Date date = DateUtils.getCurrentGmtDate();
                                    // collectionSyncItem is cleared only when this check returns
                                    // true. On false, the item is kept and only a log line is
                                    // written.
                                    if (dataManager.checkIntsStringDate(0, 0, task_unq_id, date)){
                                        t.a.a.d("SyncQueueApi updateCollectionItem task_id222 " + selectedProvider );
                                        collectionSyncItem = null;
                                    }else {
                                        t.a.a.d("SyncQueueApi updateCollectionItem task_id failed222" );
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
                            // Runs before everything else and outside the try, so loading is
                            // hidden even if the rest of the error handling throws.
                            getMvpView().hideLoading();
                            try {
                                t.a.a.d("SyncQueueApi update state error "+e.toString());
                                t.a.a.d("SyncQueueApi errrorrrr state msg "+networkError.getErrorText(e, context));
                                try{
                                    syncProgressNotification.cancelNotification();
                                }catch (Exception ex){
                                    ex.printStackTrace();
                                }

                                try {
                                    String msg = networkError.getErrorText(e, context);
                                    // A blank error text leaves the queue item untouched: no retry
                                    // count change, no failed mark, no notification.
                                    if (msg.trim().length() > 0) {
                                        // Errors whose text starts with "440" show the relogin
                                        // notification and do not touch the retry count. The item
                                        // is marked failed only if showing that notification
                                        // throws.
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
                                                // The count is read from syncQueueItem, not re-read
                                                // from storage. Example: with counts 2 this stores
                                                // 3, and an error seen while the object holds 3
                                                // marks the item failed.
                                                int counts = syncQueueItem.getCounts() + 1;
                                                dataManager.updateStringIntVoidAlt(task_unq_id, counts);
                                            }
                                        }
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                    // Any exception in the handling above marks the item failed:
                                    // listSpanTwo, count reset to 0 and checkTwoIntsString(0, 2).
                                    // After that the message is shown again.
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
                        public void a() {
                        }
                    });


        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks the upload backend from the company's fs_protocol, compared ignoring case: "minio",
     * "s3" or "azure-blob". Any other value uploads nothing and leaves the queue item unchanged.
     * All three callbacks handle results the same way.
     */
    private void uploadFile(String value, String labelName, String task_unq_id) {
        try{
            t.a.a.d("bucketExist upload ");
            if (dataManager.getCompany().getFs_protocol().equalsIgnoreCase("minio")) {
                minioFileUploading.uploadFile("", attachmentFilePath, value, new UploadCallback() {
                    @Override
                    public void onResult(String result, boolean isSuccess) {
                        if (isSuccess) {
                            try {
                                t.a.a.d("AwsRequestApi reult url  " + result);
                                // syncMedia runs only when checkThreeStrings returns true. The
                                // local file is deleted whether or not it does.
                                if (dataManager.checkThreeStrings(labelName, result, task_unq_id))
                                    syncMedia(task_unq_id);
                                // attachmentFilePath is read again when the callback runs, so the
                                // file removed is whichever path the field holds at that moment.
                                FileUtils.deleteImage(context,attachmentFilePath);
                            } catch (Exception e) {
                                e.printStackTrace();
                                // If recording the result throws, syncMedia still runs, but the
                                // local file is not deleted.
                                syncMedia(task_unq_id);
                            }
                        } else {
                            try {
                                // A failed upload marks the item with listSpanTwo, resets its
                                // count to 0 and uses checkTwoIntsString(5, 4). These differ from
                                // the (0, 2) values used when the task request fails.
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
                awsRequestApi.uploadFile(task_unq_id, "", attachmentFilePath, value, new UploadCallback() {
                    @Override
                    public void onResult(String result, boolean isSuccess) {
                        if (isSuccess) {
                            try {
                                t.a.a.d("AwsRequestApi reult url  "+result);
                                if (dataManager.checkThreeStrings(labelName, result, task_unq_id))
                                    syncMedia(task_unq_id);
                                FileUtils.deleteImage(context,attachmentFilePath);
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
                    azureRequestApi.uploadFile(task_unq_id, "", attachmentFilePath, value, new UploadCallback() {
                        @Override
                        public void onResult(String result, boolean isSuccess) {
                            if (isSuccess) {
                                try {
                                    t.a.a.d("AwsRequestApi reult url  "+result);
                                    if (dataManager.checkThreeStrings(labelName, result, task_unq_id))
                                        syncMedia(task_unq_id);
                                    FileUtils.deleteImage(context,attachmentFilePath);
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
     * Builds {"label_name": values, "error_msg": msg}. Returns null if building fails, so callers
     * must handle null.
     */
    private JSONObject createValidationObject(String values, String msg) {
        try {
            t.a.a.d("validationObject  " + values);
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
     * The image lists and bitmapCount are reset on every load, before the view receives the
     * metadata.
     */
    public void loadActivityStructure() {
        t.a.a.d("loadInBackground getActivityStructure ");
        formsMetaData = formData.getFormsMetaData();
        taskMetaData = taskData.getTaskMetaData();
        imageViews = new ArrayList<>();
        iconViews = new ArrayList<>();
        bitmapCount = 0;
        getMvpView().showMetaData(formsMetaData,taskMetaData);
    }


    public Bitmap getBitmapFromFile(String filePathName) {
        // decodeFile returns null when the file is missing or cannot be decoded, and that null is
        // passed on.
        Bitmap bitmap = BitmapFactory.decodeFile(filePathName, new BitmapFactory.Options());
        t.a.a.d("on activity result code bitmap  "+bitmap);
        return bitmap;
    }

    public Bitmap getVideoThumbnail(String label_value) {
        Bitmap bitmap = null;
        try {
            t.a.a.d("getBitmapFromVideoURL  path "+label_value);
            // createVideoThumbnail returns null for a video it cannot read. Exceptions are also
            // turned into a null result.
            Bitmap thumbnailBitmap = ThumbnailUtils.createVideoThumbnail(label_value, MediaStore.Video.Thumbnails.MINI_KIND);
            t.a.a.d("getBitmapFromVideoURL  thumbnailBitmap "+thumbnailBitmap);
            bitmap = thumbnailBitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Returns the size of the first entry whose key matches, ignoring case. Returns 0 when nothing
     * matches or the task lookup throws.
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

    /**
     * On an exception this returns null, not an empty list. The list made on the next line is
     * replaced at once.
     */
    public ArrayList<OrderValuesMetaData> getOrderData(String question_key) {
        ArrayList<OrderValuesMetaData> orderDataList = null;
        try {
            orderDataList = new ArrayList<>();
            orderDataList = dataManager.getOrderValuesByKey(question_key);
            t.a.a.d("orderDataList getOrderData **********   " + orderDataList);
        } catch (Exception e) {
            e.printStackTrace();
            orderDataList = null;
        }
        return orderDataList;
    }


    /**
     * "previous" (ignoring case) moves one page back, and any other value moves forward. Example:
     * page 2 with "previous" reads break entry 1, and with "next" reads entry 3. An index out of
     * range or a non-numeric start_index throws, and the view is not updated. Without page break
     * info, the view gets (0, "", 0).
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
                    t.a.a.d("getPageDetails  " + currentSelectPage + " name " + message);
                    t.a.a.d("getPageDetails  index " + startIndex + " position " + position);
                }
            }
            getMvpView().showMessage(startIndex, message, position);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getTemplateSeparator(){
        String separator = "";
        try{
            // The form is looked up by the value of getLastSyncTime(). The separator comes from
            // the first form setting's first OCR entry, and "" is returned when any step is
            // missing.
            FormsMetaData metaData = dataManager.getFormsMetaDataByName(prefsDataManager.getLastSyncTime());
            separator = metaData.getForm_settings().get(0).getGeneral().getOcr().get(0).getTemplate_seperatar();
        }catch (Exception e){
            e.printStackTrace();
        }
        return separator;
    }

    /**
     * If keys repeat, the later entry wins. If the loop throws, the entries added so far are
     * returned. A null taskMetaData gives an empty map.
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
     * True only when is_audio_for_fields equals "true", ignoring case. A missing form or a missing
     * flag gives false.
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
     * Returns false when the check throws.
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
     * Both the workflow's "edit-task" check and canCreateManualTask must be true. A null result
     * from either fails when unboxed, and that failure is caught and gives false.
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
     * True when is_ocr is "true" (ignoring case) or the qr_code list is non-empty. A missing form,
     * an empty form_settings list or any other exception gives false. The form is fetched again
     * for each condition.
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
}
