package competent.groove.feetport.ui.dynamicform.activity.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.FormsStructureData;
import competent.groove.feetport.data.db.model.SyncQueueManager;
import competent.groove.feetport.data.db.model.TaskMedia;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.exifInfo.ExifWriter;
import competent.groove.feetport.exifInfo.model.ExiInfo;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.ApiService2;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.stickyNotification.StickyNotification;
import competent.groove.feetport.syncManager.SyncProgressNotification;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.camera.model.CameraSettings;
import competent.groove.feetport.ui.dynamicform.activity.model.ActivityStructure;
import competent.groove.feetport.ui.dynamicform.activity.view.ActivityView;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.DeviceUtils;
import competent.groove.feetport.utils.FileUtils;
import competent.groove.feetport.utils.JsonConverter;
import competent.groove.feetport.utils.Sha256Utils;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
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
 * Presenter for the dynamic-form activity screen. It checks field values against the bounds in the
 * form structure, saves captured images with EXIF data, and syncs a task's media.
 */
public class ActivityPresenter extends BasePresenter<ActivityView> {
    @Inject
    StickyNotification notification;
    @Inject
    SyncProgressNotification syncProgressNotification;
    @Inject
    NetworkError networkError;
    @Inject
    ApiHeaders mApiHeaders;
    int bitmapCount=0;
    String attachmentFilePath="";
    String selectedProvider = "";
    String selectedRole = "";
    String mediaType = "";
    DataManager dataManager;
    PrefsDataManager prefsDataManager;
    /**
     * Holds the validation messages that validateNumberField and validateTextField queue. It must
     * be non-null before they run. Otherwise the put throws: the number check then returns false,
     * and the text check keeps its error.
     */
    JSONArray dataArray;
    JSONObject requestJson;
    SyncQueueManager collectionSyncItem;
    SyncQueueManager syncQueueItem;
    FormsMetaData formsMetaData;
    TaskMetaData taskMetaData;
    Context context;
    List<MaterialIconView> iconViews;
    int currentPage = 0;
    long queueId;
    private boolean isBusy = false;
    boolean hasChanges;
    private ApiService2 apiService;
    private i_2 subscription;


    /**
     * Writes EXIF data to the image at path: bitmap size, time, device, user, camera orientation,
     * a JSON note with company, task and field, and the location when one is given. Every failure
     * is only logged, so the caller never sees an error.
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
                // If building the note fails, the comment stays empty and the rest of the EXIF is
                // still written.
                info = ""+object;
            }catch (JSONException e){
                e.printStackTrace();
            }catch (Exception e){
                e.printStackTrace();
            }
            // The size is taken from whatever file is at myPath when this runs, so the bitmap
            // should be saved first.
            long file_size = FileUtils.getFileSizeKb(myPath);
            ExiInfo exiInfo = new ExiInfo();
            exiInfo.setImageWidth(""+bitmap.getWidth());
            exiInfo.setImageHeight(""+bitmap.getHeight());
            // Joins the day label, the literal "and" and the 12-hour time, with no spaces added.
            exiInfo.setTimestamp(""+ DateUtils.getTodayLabel().concat("and").concat(DateUtils.getCurrentTime12h()));
            exiInfo.setFilePath(""+myPath);
            exiInfo.setFileSize(""+file_size);
            exiInfo.setDeviceModel(""+DeviceUtils.getModel());
            exiInfo.setDeviceBrand(""+DeviceUtils.getBrand());
            exiInfo.setUserComments(""+info);
            exiInfo.setOrientation(""+cameraSettings.getCameraOrientation());
            exiInfo.setArtist(""+dataManager.getUsername());
            try{
                // Location is "lat,lng", e.g. "12.9,77.5" gives latitude "12.9" and longitude
                // "77.5". Without a comma, only the latitude is set, and longitude and address are
                // skipped. A null location skips all three.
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
            t.a.a.d("camera save image captured write exif data");
        }catch (Exception e){
            try{
                e.printStackTrace();
            }catch (Exception e2){
                e2.printStackTrace();
            }
        }
    }


    /**
     * Writes the bitmap as a full-quality JPEG into the app's private files under the name path.
     * Any failure is only logged.
     */
    private void saveBitmapToFile(Bitmap finalBitmap, String path) {
        try{
            t.a.a.d("camera save image captured canvas drawing for timestamp");
            try {
                // MODE_PRIVATE replaces an existing file of that name. openFileOutput takes a
                // plain file name, so a name with a path separator throws.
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
     * Returns true when the field's number is below the min or above the max. Both bounds are
     * checked, and either can set the error. An empty field passes. Any parse failure, such as a
     * lone "-" or a non-numeric bound, returns false, so the field counts as valid. Example: min
     * "10" and input "5" give 5.0 < 10.0, an error and "Minimum value can be 10.".
     */
    private boolean validateNumberRange(ActivityStructure FormsStructureData, TextInputLayout textInputLayout, View view) {
        boolean error = false;
        try{
            if(FormsStructureData.getMinLength() != null && !FormsStructureData.getMinLength().isEmpty()){
                double minlength = Double.parseDouble(FormsStructureData.getMinLength());
                t.a.a.d("minlength "+minlength);
                if(((EditText) view).getText().length() > 0){
                    t.a.a.d("minlength ** "+((EditText) view).getText().length());
                    if(((EditText) view).getText().length() == 1 && ((EditText) view).getText().toString().startsWith(".")){
                        // a lone "." is not a number yet
                        error = true;
                    }else{
                        double result = Double.parseDouble(""+((EditText)view).getText());
                        if(result < minlength){
                            t.a.a.d("minlength error ** "+result);
                            error = true;
                            // Phone fields get the fixed phone message instead of the bound.
                            showErrorMessage(textInputLayout,""+ (FormsStructureData.getInterfaceType().equalsIgnoreCase("phone")?context.getResources().getString(R.string.error_phone_validation):(("Minimum value can be ") + (FormsStructureData.getMinLength()) + ("."))));
                        }
                    }
                }
            }
            if(FormsStructureData.getMaxLength() != null && !FormsStructureData.getMaxLength().isEmpty()){
                double maxlength = Double.parseDouble(FormsStructureData.getMaxLength());
                if(((EditText)view).getText().length() > 0){
                    // Here a lone "." returns at once. In the min check above it only sets the
                    // error. No message is shown in either case.
                    if(((EditText) view).getText().length() == 1 && ((EditText) view).getText().toString().startsWith(".")){
                        return true;
                    }else{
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
     * Returns true when et_value is outside min_length or max_length, and queues a message in
     * dataArray. A lone "." returns true before any bound is parsed. A message is queued only when
     * sub_type is non-null and typeView is not "hide", but the result is true either way. Empty
     * input passes. Any exception, including a null et_value, returns false. Example: max "100"
     * and input "150" give 150.0 > 100.0, so this returns true.
     */
    private boolean validateNumberField(FormsStructureData FormsStructureData, String typeView, String et_value) {
        boolean error = false;
        try{
            if(FormsStructureData.getMin_length() != null && !FormsStructureData.getMin_length().isEmpty()){
                //if editext value starts with "."it returns true
                t.a.a.d("calculateNumberRange minlength et_value "+et_value);
                t.a.a.d("calculateNumberRange minlength et_value lntgth "+et_value.length());
                if(et_value.trim().length() == 1 && et_value.startsWith(".")){
                    t.a.a.d("calculateNumberRange minlength et_value starts ."+et_value);
                    return true;
                }
                double minlength = Double.parseDouble(FormsStructureData.getMin_length());
                if(et_value.length() > 0){
                    double result = Double.parseDouble(""+et_value);
                    if(result < minlength){
                        t.a.a.d("minlength error ** "+result);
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
                    t.a.a.d("calculateNumberRange minlength et_value starts ."+et_value);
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
     * Syncs one task's media. A single TaskMedia from getTaskMedia takes precedence and goes alone
     * to uploadFile. Otherwise all media rows are sent together as one key/value array. With
     * neither, the loading state is ended.
     */
    private void syncMedia(String taskId) {
        TaskMedia media = dataManager.getTaskMedia(taskId);
        // Reset before counting, so the progress shows 1 for this upload.
        bitmapCount = 0;
        t.a.a.d("syncMedia list  " + media);
        if (media != null) {
            String col_name = media.getCol_name();
            attachmentFilePath = media.getCol_value();
            String imei = "";
            try {
                // The first six characters of taskId, e.g. "123456" from "1234567890". A shorter
                // id throws and leaves imei empty.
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
                t.a.a.d("syncMedia list  " + "media_type " + mediaType);
                // Only "collection_task", in any case, goes to updateCollectionMedia. Null, blank
                // or any other type sends the completed task.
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
                getMvpView().hideLoading();
                getMvpView().showLoader();
            }
        }
    }

    /**
     * Returns true when the text is shorter than min or longer than max characters. Empty text
     * passes. A non-integer bound throws and is only logged, which keeps whatever error the min
     * check already set. Example: min "3" and "ab" give 2 < 3, an error.
     */
    private boolean validateTextLength(ActivityStructure FormsStructureData,TextInputLayout textInputLayout, View view) {
        boolean error = false;
        try{
            t.a.a.d("calculateTextLength minlength "+FormsStructureData.getMinLength()+" "+ "label  "+FormsStructureData.getLabelName());
            if(FormsStructureData.getMinLength() != null && !FormsStructureData.getMinLength().isEmpty()){
                int minlength = Integer.parseInt(FormsStructureData.getMinLength());
                t.a.a.d("minlength "+minlength);
                if(((EditText) view).getText().length() > 0){
                    t.a.a.d("minlength ** "+((EditText) view).getText().length());
                    if(((EditText) view).getText().length() < minlength){
                        t.a.a.d("minlength error ** "+((EditText) view).getText().length());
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
     * Same length rules as validateTextLength, but the messages are queued in dataArray unless
     * typeView is "hide". A non-integer bound keeps the error found so far.
     */
    private boolean validateTextField(FormsStructureData FormsStructureData, String typeView, String et_value) {
        boolean error = false;
        try{
            if(FormsStructureData.getMin_length() != null && !FormsStructureData.getMin_length().isEmpty()){
                int minlength = Integer.parseInt(FormsStructureData.getMin_length());
                t.a.a.d("minlength "+minlength);
                if(et_value.length() > 0){
                    t.a.a.d("minlength ** "+et_value.length());
                    if(et_value.length() < minlength){
                        t.a.a.d("minlength error ** "+et_value.length());
                        error = true;
                        if(!typeView.equalsIgnoreCase("hide")){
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
     * Posts the media array of a collection task with meta marking it complete. The meta task_id
     * and task_unq_id are taken from selectedProvider and selectedRole as they stand when this is
     * called.
     */
    private void updateCollectionMedia(JSONArray finalArray, long id, String taskId) {
        try {
            JSONObject object = new JSONObject();
            JSONObject metaObject = new JSONObject();

            String collectionField = dataManager.getLoginUserId();
            t.a.a.d("SyncQueueApi updateCollectionItem task_id updateCollectionMedia  " + selectedProvider);
            t.a.a.d("SyncQueueApi updateCollectionItem task_id task_unq_id updateCollectionMedia  " + selectedRole);

            metaObject.put("task_id", selectedProvider);
            metaObject.put("is_complete", "1");
            metaObject.put("field_id", "" + collectionField);
            metaObject.put("task_unq_id", "" + selectedRole);
            object.put("meta", metaObject);
            object.put("data", finalArray);
            JSONObject data = new JSONObject();
            // The body carries object as a string, and the hash below is made from that same
            // string, so object must not change after this point.
            data.put("data", object.toString());
            // the request headers carry a hash of the body joined with the API salt
            String token = dataManager.getApiSalt();
            String dataString = object.toString() + token;
            String hash = Sha256Utils.sha256Hex(dataString);
            Map<String, String> header = mApiHeaders.getSignedHeaders(hash);
            JsonObject jsonObject = JsonConverter.toGsonObject(data);
            subscription = apiService.updateCollectionItemMediaUrl(header, jsonObject)
                    .v(s.o.a.b())
                    .l(s.j.b.a.b())
                    .q(new c<JsonObject>() {
                        @Override
                        public void s(JsonObject token) {
                            try {
                                syncProgressNotification.cancelNotification();
                            } catch (Exception e) {
                                try {
                                    e.printStackTrace();
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                    return;
                                }
                            }
                            try {
                                Date gmtDate = DateUtils.getCurrentGmtDate();
                                // The loader switches only when this update reports true. The
                                // error notification is cleared either way.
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
                                    // An empty error text changes nothing: no notification and no
                                    // count update.
                                    if (errorString.trim().length() > 0) {
                                        // A "440" error asks the user to log in again and leaves
                                        // the retry count as it is. The item is marked failed here
                                        // only if showing that notification throws.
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
                                                // Counts read from syncQueueItem as 0, 1 or 2 are
                                                // stored as 1, 2 or 3. Once counts is above 2, the
                                                // branch above marks the item failed.
                                                int counts = syncQueueItem.getCounts() + 1;
                                                dataManager.updateStringIntVoidAlt(taskId, counts);
                                            }
                                        }
                                    }
                                } catch (Exception e1) {
                                    // Any failure above, such as a null syncQueueItem, marks the
                                    // item failed at once without touching the retry count, and
                                    // then still notifies the user.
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
