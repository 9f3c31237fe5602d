/*
 * Runs the selfie step of geo attendance for the attached SelfieView. It reads company settings
 * and logged-in user settings from DataManager and PrefsDataManager to answer face-recognition
 * questions. checkGeoFence compares a fresh location with today's geofence areas and tells the
 * view, through setUploadState, whether the user is outside them. saveGeofencingData posts a
 * signed attendance payload and, on a response, stores the data locally and queues a selfie sync
 * entry. uploadImage sends a picture to the file store named by the company's fs_protocol and then
 * updates the profile picture; attachSelfieView must run first, because these paths report through
 * getAttachedView.
 */
package competent.groove.feetport.ui.geoattendance.selfie;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.JsonObject;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.LocationErrorLogs;
import competent.groove.feetport.data.db.model.MyGeoFencingArea;
import competent.groove.feetport.data.db.model.SyncQueueManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.callback.LocationCallback;
import competent.groove.feetport.location.fetch.GeoLocationTracker;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.ApiService2;
import competent.groove.feetport.network.awsrequest.AwsRequestApi;
import competent.groove.feetport.network.awsrequest.callback.UploadCallback;
import competent.groove.feetport.network.azureRequest.AzureRequestApi;
import competent.groove.feetport.network.minio.MinioFileUploading;
import competent.groove.feetport.network.uploadprofilepic.UploadProfilePic;
import competent.groove.feetport.network.utils.Closeables;
import competent.groove.feetport.smartlocation.model.LocationTrackingRequest;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.AppUtils;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.JsonConverter;
import competent.groove.feetport.utils.Sha256Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import timber.log.Timber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import rx.Observer;

public class SelfiePresenter extends BasePresenter<SelfieView> {
    private final DataManager dataManager;
    private final PrefsDataManager prefsDataManager;
    private final ApiService2 apiService;
    Context context;
    /**
     * Holds the in-flight save request, so a new saveGeofencingData call can close it before
     * starting another.
     */
    private Subscription subscription;

    @Inject
    ApiHeaders mApiHeaders;

    @Inject
    AzureRequestApi azureRequestApi;

    @Inject
    AwsRequestApi awsRequestApi;


    @Inject
    MinioFileUploading minioFileUploading;

    @Inject
    UploadProfilePic uploadProfilePic;
    /**
     * Read by UploadImageTask on a worker thread; uploadImage hands the task its path and file
     * name as arguments.
     */
    String uploadFolder = "";

    /**
     * The context is kept for building the location tracker and for resolving string resources in
     * error messages.
     */
    @Inject
    public SelfiePresenter(Context context, ApiService2 apiService, DataManager dataManager,
                          PrefsDataManager prefsDataManager) {
        this.dataManager = dataManager;
        this.prefsDataManager = prefsDataManager;
        this.apiService = apiService;
        this.context = context;
    }

    public void attachSelfieView(SelfieView baseView) {
        super.attachView(baseView);
    }

    /**
     * Returns the areas stored for the GMT start of the current day, or null if the lookup throws;
     * checkGeoFence treats null the same as an empty list.
     */
    public ArrayList<MyGeoFencingArea> getGeoFencingAreas(){
        try {
            Date currentDate = DateUtils.getGmtStartOfToday();

          return  dataManager.getGeoFencingAreasByDate(currentDate);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getFileUrl(String fileName){
        String url ="";
        try {


            // The minio form puts the configured domain and bucket in front of the same v2,
            // server, dp, user and file path that the s3 form uses.
            if (dataManager.getCompany().getFs_protocol().equalsIgnoreCase("minio")){
                url = dataManager.getCompany().getFs_domain() + "/" + dataManager.getCompany().getFs_bucket() + "/v2/"
                        + prefsDataManager.getServerUrl() + "/dp/" + dataManager.getLoginUserId() +
                        "/" + fileName;
            }else
            if (dataManager.getCompany().getFs_protocol().equalsIgnoreCase("s3")){
                url = "https://"+ dataManager.getCompany().getFs_bucket() + ".s3.amazonaws.com/v2/"
                        + prefsDataManager.getServerUrl() + "/dp/" + dataManager.getLoginUserId() +
                        "/" + fileName;
            }

            return url;
        } catch (Exception e) {
            e.printStackTrace();
            return url;
        }
    }


    /**
     * Passes only the company profile user name to the view; any exception is printed and ignored.
     */
    public void loadProfilePic(){
       try {
           String userName = dataManager.getCompanyProfileUserName();
           this.getAttachedView().setUserName(userName);
       }catch (Exception e){
           e.printStackTrace();
       }
    }

    /**
     * True only when the company's face-recognition flag equals "1", ignoring case; a null value,
     * any other value, or an exception gives false.
     */
    public boolean isFaceRecognitionEnabled(){
        try {
            if (dataManager.getCompany().getIs_face_recognition() == null){
                return false;
            }

            if (dataManager.getCompany().getIs_face_recognition()
                    .equalsIgnoreCase("1")){
                return true;
            }else {
                return false;
            }
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }
    }


    /**
     * Decides whether the user is outside today's geofence and reports it as
     * setUploadState(outside, showMessage). With no areas, or before onboarding is done, it
     * reports (false, false) at once; otherwise it starts a location lookup and reports from the
     * callback.
     */
    public void checkGeoFence(){
        try {
            ArrayList<MyGeoFencingArea>  areas = getGeoFencingAreas();

            if (areas == null || areas.size() == 0){
                getAttachedView().setUploadState(false, false );
                return;
            }
            if (prefsDataManager.isOnboardingDone()) {
                // The location result is used only inside this callback, and both arguments for
                // setUploadState are worked out here.
                GeoLocationTracker geoLocationTracker = new GeoLocationTracker(context, new LocationCallback() {
                    @Override
                    public void onLocationResult(LocationTrackingRequest trackingRequest2) {

                        // A null request means no coordinates were obtained, and the code falls to
                        // the bypass branch below.
                        if (trackingRequest2 != null) {
                            //current lat_long
                            Double currentLatitude = Double.parseDouble(trackingRequest2.getLatitude());
                            Double currentLongitude = Double.parseDouble(trackingRequest2.getLongitude());

                            String mandatoryGeoFencingVal = dataManager.getLoginUserLogged().getFp_attend().getMandatoryGeoFence();

                            boolean isShowMessage = false;

                            // The out-of-area message is shown only when the user's mandatory
                            // geofence setting is "1", ignoring case.
                            if (mandatoryGeoFencingVal != null && mandatoryGeoFencingVal.equalsIgnoreCase("1")){
                                isShowMessage= true;
                            }else{
                                isShowMessage= false;
                            }

                            boolean isFound = false;

                            // isFound ends true only when at least one area has a latitude and
                            // none of the checked areas is within the radius. For example, with a
                            // 1000 m radius, area A at 1500 m sets it to true, then area B at 200
                            // m resets it to false and stops the loop. Areas that are null or have
                            // no latitude leave the flag unchanged, so a list made only of such
                            // areas reports false.
                            for (int i = 0; i < areas.size() ; i++) {

                                MyGeoFencingArea myGeoFencingArea = areas.get(i);
                                if (myGeoFencingArea != null) {
                                    String aa_latitude = myGeoFencingArea.getLatitude();
                                    String aa_longitude = myGeoFencingArea.getLongitude();
                                    String aa_area = "";

                                    try {
                                        // The radius comes from the user setting and is read again
                                        // for each area. An empty value, the text "null" (which a
                                        // null setting becomes after concatenation) or an
                                        // exception falls back to 1000.
                                        aa_area = dataManager.getLoginUserLogged().getGeo_attendance_radius()+"";
                                        if (aa_area !=null && aa_area.length() ==0 || (aa_area !=null && aa_area.equalsIgnoreCase("null"))){
                                            aa_area = "1000";
                                        }
                                    }catch (Exception e) {
                                        e.printStackTrace();
                                        aa_area = "1000";
                                    }


                                    if (aa_latitude != null ) {

                                        Double aa_lat = Double.parseDouble(aa_latitude);
                                        Double aa_long = Double.parseDouble(aa_longitude);
                                        double geoFenceArea = Double.parseDouble(aa_area);

                                        double distanceInMeters = AppUtils.distanceInMeters(currentLatitude, currentLongitude, aa_lat, aa_long);
                                        Timber.d("distance  " + distanceInMeters+" radius "+geoFenceArea);


                                        // A distance strictly below the radius counts as inside; a
                                        // distance exactly equal to the radius counts as outside.
                                        if (distanceInMeters < geoFenceArea) {
                                            // inside one of the areas: no out-of-area state
                                            isFound = false;
                                            break;
                                        } else {
                                            isFound = true;
                                        }
                                    }
                                }
                            }

                            // Reported once, after all areas are checked, with the message flag
                            // worked out above.
                            getAttachedView().setUploadState(isFound,isShowMessage );


                        }else {
                            // Without coordinates, only a user bypass flag of "1" lets the step
                            // continue: it writes a location error log and reports (false, false).
                            // A null flag or any other value shows the fetch-coordinates error
                            // instead, and setUploadState is not called.
                            String is_bypass_location_on_error = dataManager.getLoginUserLogged().getIs_bypass_location_on_error();
                            if (is_bypass_location_on_error!=null){
                                if (is_bypass_location_on_error.equalsIgnoreCase("1")){
                                    //by pass location

                                    //save error log
                                    try {
                                        // The log entry carries only the "GeoAttendance" meta and
                                        // the current epoch seconds; if saving it fails, the
                                        // bypass still goes ahead.
                                        LocationErrorLogs locationErrorLogs = new LocationErrorLogs();
                                        locationErrorLogs.setActivity_code("");
                                        locationErrorLogs.setTask_id("");
                                        locationErrorLogs.setMsg("");
                                        locationErrorLogs.setMeta("GeoAttendance");
                                        locationErrorLogs.setTimestamp(DateUtils.getEpochSeconds());
                                        dataManager.saveLocationErrorLog(locationErrorLogs);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    boolean isShowMessage = false;
                                    getAttachedView().setUploadState(false,isShowMessage );

                                }else {
                                    getAttachedView().showError(context.getString(R.string.error_fetch_coordinates));

                                }
                            }else {
                                getAttachedView().showError(context.getString(R.string.error_fetch_coordinates));

                            }                        }
                    }
                });

                // onResume is called on the tracker right after it is built; the outcome reaches
                // this presenter only through the callback above.
                geoLocationTracker.onResume();
            }else {
                boolean isShowMessage = false;

                getAttachedView().setUploadState(false,isShowMessage );

            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    public boolean hasProfilePic(){
        try {
            if (dataManager.getLoginUserLogged().getProfile_pic() == null ||
                    dataManager.getLoginUserLogged().getProfile_pic().trim().length() == 0) {
                return false;
            } else if (dataManager.getLoginUserLogged().getProfile_pic().startsWith("http://") ||
                    dataManager.getLoginUserLogged().getProfile_pic().startsWith("https://")) {
               return true;
            }

            return false;
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Both the company flag checked by isFaceRecognitionEnabled and the user's face-recognition
     * flag must be "1". A disabled company returns false before the user setting is read.
     */
    public boolean isFaceRecognitionEnabledForUser(){
        try {
            if (isFaceRecognitionEnabled()) {
                if (dataManager.getLoginUserLogged().getIs_face_recognition() == null) {
                    return false;
                }
                return dataManager.getLoginUserLogged().getIs_face_recognition()
                        .equalsIgnoreCase("1");
            }else {
                return false;
            }
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Uses the same gating as isFaceRecognitionEnabledForUser, but reads the user's
     * face-recognition-required flag.
     */
    public boolean isFaceRecognitionRequired(){
        try {
            if (isFaceRecognitionEnabled()) {
                if (dataManager.getLoginUserLogged().getIs_face_recognition_required() == null) {
                    return false;
                }
                return dataManager.getLoginUserLogged().getIs_face_recognition_required()
                        .equalsIgnoreCase("1");
            }else {
                return false;
            }
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }

    }

    /**
     * Posts the attendance data and, once the server answers, keeps a local copy queued for selfie
     * upload. The view is checked and shown loading first; any exception while the request is
     * being built is printed, and no request is sent.
     */
    public void saveGeofencingData(JSONObject data){
        try {

        Timber.d("saveGeofencingData");

            checkViewAttached();
            // Closing the previous subscription means only the latest save delivers callbacks to
            // the view.
            Closeables.closeQuietly(subscription);
            this.getAttachedView().showLoading();

            JSONObject request_object = new JSONObject();
            // The payload travels as a string under "data", not as a nested object.
            request_object.put("data", data.toString());

            String apiSalt = dataManager.getApiSalt();

            // The hash is taken over exactly the string placed in the body, followed by the API
            // salt, and getSignedHeaders turns it into the request headers.
            String sha256_data = Sha256Utils.sha256Hex(data.toString() + apiSalt);

            Map<String, String> map = mApiHeaders.getSignedHeaders(sha256_data);

            Timber.d("updateTaskStateApi map " + map);

            Timber.d("updateTaskStateApi request_object " + request_object);

            JsonObject params = JsonConverter.toGsonObject(request_object);

            // The request runs on the io scheduler and its callbacks run on the Android main
            // thread, so the callbacks can update the view directly.
            subscription = apiService.saveGeoAttendance(map, params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<JsonObject>() {
                        @Override
                        public void onCompleted() {
                            Timber.d("Completed successfully");
                            getAttachedView().hideLoading();

                        }

                        @Override
                        public void onNext(JsonObject jsonObject) {
                            try {
                                Timber.i("Next event trigger");
                                // On any response, the icon name and reminder text are cleared and
                                // grid mode is turned off before the data is stored.
                                prefsDataManager.setIconName("");
                                prefsDataManager.setReminderText("");
                                prefsDataManager.setGridMode(false);

                                // A sync entry is queued only when the local save succeeds. Its
                                // action id and task id are both the payload's "id" value, and a
                                // missing "id" throws here, which skips the queue entry.
                                boolean isDataSaved = dataManager.saveOrderJson(data);

                                if (isDataSaved) {
                                    SyncQueueManager syncQueueManager = new SyncQueueManager();
                                    syncQueueManager.setAction_name(AppConstants.actionUploadSelfie);
                                    syncQueueManager.setTimestamp(DateUtils.getCurrentMillis());
                                    syncQueueManager.setAction_unq_id(data.getString("id"));
                                    syncQueueManager.setTask_unq_id(data.getString("id"));
                                    dataManager.saveSyncQueue(syncQueueManager);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // hideProgress runs even when storing failed; loading itself is hidden
                            // in onCompleted.
                            getAttachedView().hideProgress();

                        }

                        @Override
                        public void onError(Throwable t) {
                            // On failure, the error goes to the view's handler and the camera is
                            // reopened so another photo can be taken.
                            getAttachedView().hideLoading();

                            getAttachedView().handleRetrofitError(t);
                            getAttachedView().openCamera();

                        }
                    });


        }catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Removes the DataManager string entry keyed by fileName; errors are printed and ignored.
     */
    public void saveProfilePic(String fileName) {
        try {
            dataManager.deleteStringKey(fileName);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The task receives the path and file name as arguments, so each upload keeps its own values.
     */
    public void uploadImage(String localImagePath, String fileName){
        try {
            Timber.d("uploadImage uploadProfileImage  " );
            // The thread pool executor lets this upload run alongside other AsyncTasks instead of
            // waiting in the default serial queue.
            new UploadImageTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, localImagePath, fileName);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uploads one picture on a worker thread. onPreExecute shows loading on the main thread, and
     * doInBackground starts the upload for the matching store. Loading is then hidden by the store
     * and profile callbacks, or by onPostExecute when no store matched.
     */
    private class UploadImageTask extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... param) {
            // param[0] is the local path and param[1] is the file name, in the order uploadImage
            // passes them.
            final String localImagePath = param[0];
            final String uploadFileName = param[1];

            try {
                Timber.d("uploadImage on do in bg " );

                // The store is picked by fs_protocol, compared without regard to case, as "minio",
                // "s3" or "azure-blob"; the three branches differ only in which API uploads the
                // file and in its argument list.
                if (dataManager.getCompany().getFs_protocol().equalsIgnoreCase("minio")) {
                    minioFileUploading.uploadFile(uploadFileName, localImagePath, ""+uploadFolder,
                            new UploadCallback() {
                                @Override
                                public void onResult(String downloadUrl, boolean success) {
                                    if (success) {
                                        // The profile picture is updated under the same file name
                                        // only after the file itself has been stored.
                                        try {

                                            //upload profile picture
                                            uploadProfilePic.uploadProfilePic(uploadFileName, new competent.groove.feetport.network.uploadprofilepic.UploadCallback() {
                                                @Override
                                                public void onResult(String response) {
                                                    try {
                                                        Timber.d("uploadImage on do in bg1 " );

                                                        getAttachedView().showError("Profile picture has updated successfully, Take photo to mark attendance");
                                                        // When the profile call responds, the local path
                                                        // becomes the attachment path, and saveProfilePic
                                                        // removes the string entry keyed by the file name.
                                                        prefsDataManager.setAttachmentPath(localImagePath);
                                                        saveProfilePic(uploadFileName);
                                                        getAttachedView().hideLoading();

                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }

                                            });


                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    } else {
                                        Timber.d("uploadImage on do in bg 33");

                                        Timber.d("uploadImage on do in bg 55");

                                        // A failed store upload shows a failure message and hides
                                        // loading; the profile is not touched.
                                        getAttachedView().showError("Profile picture has failed to upload.");
                                        getAttachedView().hideLoading();
                                    }
                                }
                            });
                }else if (dataManager.getCompany().getFs_protocol().equalsIgnoreCase("s3")) {


                    // The s3 and azure-blob uploads take a leading empty string before the file
                    // name, unlike the minio call.
                    awsRequestApi.uploadFile("",uploadFileName, localImagePath, ""+uploadFolder,
                            new UploadCallback() {
                                @Override
                                public void onResult(String downloadUrl, boolean success) {
                                    if (success) {
                                        try {

                                            //upload profile picture
                                            uploadProfilePic.uploadProfilePic(uploadFileName, new competent.groove.feetport.network.uploadprofilepic.UploadCallback() {
                                                @Override
                                                public void onResult(String response) {
                                                    try {
                                                        Timber.d("uploadImage on do in bg111 " );

                                                        getAttachedView().showError("Profile picture has updated successfully, Take photo to mark attendance");
                                                        prefsDataManager.setAttachmentPath(localImagePath);
                                                        saveProfilePic(uploadFileName);
                                                        getAttachedView().hideLoading();

                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }

                                            });


                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    } else {
                                        Timber.d("uploadImage on do in bg 55");

                                        getAttachedView().showError("Profile picture has failed to upload.");
                                        getAttachedView().hideLoading();
                                    }
                                }
                            });

                }else if (dataManager.getCompany().getFs_protocol().equalsIgnoreCase("azure-blob")) {


                    azureRequestApi.uploadFile("",uploadFileName, localImagePath, ""+uploadFolder,
                            new UploadCallback() {
                                @Override
                                public void onResult(String downloadUrl, boolean success) {
                                    if (success) {
                                        try {

                                            //upload profile picture
                                            uploadProfilePic.uploadProfilePic(uploadFileName, new competent.groove.feetport.network.uploadprofilepic.UploadCallback() {
                                                @Override
                                                public void onResult(String response) {
                                                    try {
                                                        Timber.d("uploadImage on do in bg111 " );

                                                        getAttachedView().showError("Profile picture has updated successfully, Take photo to mark attendance");
                                                        prefsDataManager.setAttachmentPath(localImagePath);
                                                        saveProfilePic(uploadFileName);
                                                        getAttachedView().hideLoading();

                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }

                                            });


                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    } else {
                                        Timber.d("uploadImage on do in bg 55");

                                        getAttachedView().showError("Profile picture has failed to upload.");
                                        getAttachedView().hideLoading();
                                    }
                                }
                            });

                } else {
                    return "";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Null unless no store matched; onPostExecute then hides loading.
            return null;
        }


        @Override
        protected void onCancelled(String s) {
            super.onCancelled(s);

        }

        @Override
        protected void onPostExecute(String aVoid) {
            super.onPostExecute(aVoid);

            try {
                Timber.d("uploadImage on post execute" );
                if (aVoid != null) {
                    getAttachedView().hideLoading();
                }


            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);


        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            try {
                Timber.d("uploadImage on Pre execute" );

                // Loading is shown before the upload starts. It is hidden when the upload fails,
                // when the profile update finishes, or when no store matches.
                getAttachedView().showLoading();
            }catch (Exception e){
                e.printStackTrace();
            }


        }

        @Override
        protected void onCancelled() {
            super.onCancelled();

        }
    }
}
