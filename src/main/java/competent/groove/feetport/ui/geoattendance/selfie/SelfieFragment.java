/*
 * Runs the geo attendance screen: the user takes a front-camera selfie, may pass a face
 * recognition check, then submits an attendance record that goes through the presenter's geofence
 * step. A tap on capture goes through promptProfilePicture or openSelfieCamera, and
 * onActivityResult stores selfiePath, selfieTimestamp and selfieUrl, then may launch the face
 * preview whose result sets isFaceMatched and isFaceCheckPassed. A tap on done goes through
 * submitAttendance into one of the two mark methods, which check the selfie, GPS, mock location
 * and coordinates before calling checkGeoFence. The SelfieView callbacks setUploadState and
 * hideProgress build and save the record, then start syncing and close the activity. Whether a
 * selfie is needed comes from two is_selfie strings, one from the server settings and one from the
 * customer location, read afresh in each method that needs them.
 */
package competent.groove.feetport.ui.geoattendance.selfie;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.ExifInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.LocationErrorLogs;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.facerecognition.FaceRecognitionPreview;
import competent.groove.feetport.syncManager.api.SyncQueueApi;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.camera.CameraPortraitActivity;
import competent.groove.feetport.ui.camera.model.CameraSettings;
import competent.groove.feetport.ui.dynamicform.FormCallback;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.FileUtils;
import competent.groove.feetport.utils.FormConstants;
import competent.groove.feetport.utils.LocationUtils2;
import competent.groove.feetport.utils.PiwikTracker;
import competent.groove.feetport.utils.dialogs.CustomAlerts;
import competent.groove.feetport.utils.dialogs.callback.ActionCallback;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;

import javax.inject.Inject;

import net.steamcrafted.materialiconlib.MaterialIconView;

import org.json.JSONException;
import org.json.JSONObject;
import timber.log.Timber;

/**
 * The green tint #66AE69 on fab_done is set by every allowed state, while greyAttendanceFB is set
 * only when a face match failed and recognition is required; the methods below repeat this pair of
 * states.
 */
public class SelfieFragment extends BaseFragment implements
        SelfieView, FormCallback {
    /**
     * Injected in onCreateView and then given this fragment as its view; every mPresenter call
     * depends on both steps having run.
     */
    @Inject
    SelfiePresenter mPresenter;
    @Inject
    DataManager mDataManager;
    @Inject
    PrefsDataManager mPrefsDataManager;
    @BindView(R.id.img_bg)
    RelativeLayout img_bg;
    @BindView(R.id.ic_image)
    MaterialIconView ic_view;
    @BindView(R.id.ic_image_view)
    ImageView ic_image_view;
    @BindView(R.id.ic_face_detection)
    MaterialIconView ic_face_detection;
    @BindView(R.id.text_timestamp)
    TextView text_timestamp;
    @BindView(R.id.btn_capture)
    Button btn_capture;
    @BindView(R.id.fab_done)
    FloatingActionButton fab_done;
    @BindView(R.id.text_face_recognition_message)
    TextView text_face_recognition_message;
    @BindView(R.id.text_userName)
    TextView text_userName;
    @BindView(R.id.text_attendance_userName)
    TextView text_attendance_userName;
    @BindView(R.id.text_attendance_timestamp)
    TextView text_attendance_timestamp;
    @BindView(R.id.selfie_not_required_card)
    CardView selfie_not_required_card;
    @BindView(R.id.selfie_card)
    CardView selfie_card;

    /**
     * Gates submitAttendance while face recognition is enabled. Only the face preview result
     * writes it: it is cleared at the start of every such result and set true on a match, or on a
     * mismatch when recognition is not required.
     */
    boolean isFaceCheckPassed;


    @Inject
    CustomTapTarget customTapTarget;
    @Inject
    PiwikTracker piwikTracker;
    @Inject
    CustomAlerts customAlerts;



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Last face match outcome, read by onFailure to choose the done button tint when it redraws a
     * kept selfie.
     */
    boolean isFaceMatched;
    /**
     * File path of the last selfie; the empty string means none was taken, which onFailure tests
     * by length.
     */
    String selfiePath = "";
    /**
     * Copy of the timestamp label shown when the selfie came back, so onFailure can put it back.
     */
    String selfieTimestamp = "";
    /**
     * Message returned by the face preview; onFailure shows it only when it is non-null, non-empty
     * and not the text "null".
     */
    String faceMatchedMessage;
    /**
     * Upload URL for the selfie, set in onActivityResult only for the minio and s3 protocols.
     * markAttendanceWithSelfie refuses to go on while it is null, "null" or empty, and
     * setUploadState writes it into the record.
     */
    String selfieUrl = "";


    /**
     * Visibility flags kept by setUserVisibleHint; wasVisible is only ever set true, so it records
     * that the page has been shown at least once.
     */
    private boolean isVisibleAndAdded = false;
    private boolean isVisibleNotAdded = false;
    private boolean wasVisible = false;

    /**
     * Inflates the layout and wires dependencies in a fixed order: injection fills mPresenter,
     * attachView gives it this view, and ButterKnife.bind fills the view fields that the later
     * blocks touch. Each block catches its own failure, so the root view is returned even if
     * loading the profile picture throws.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container, final Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_geo_selfie, container, false);
        // Must run before attachView, since mPresenter stays null until it is injected.
        getActivityComponent().inject(this);
        mPresenter.attachView(this);
        // Bound fields are null before this call, so the view setup below has to come after it.
        ButterKnife.bind(this, rootView);

        try {
            mPresenter.loadProfilePic();
        }catch (Exception e){
            e.printStackTrace();
        }

        try {
            // The face recognition message stays hidden until a face preview result arrives, and
            // the done button starts with the green tint.
            text_face_recognition_message.setVisibility(View.GONE);
            fab_done.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#66AE69")));
        }catch (Exception e){
            e.printStackTrace();
        }

        try {
            if(isVisibleAndAdded){
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return rootView;
    }

    /**
     * Tracks page visibility in three cases. Visible and added sets isVisibleAndAdded; visible
     * before being added sets isVisibleNotAdded; hidden after having been shown clears both. A
     * hide before any show changes nothing, since wasVisible is still false then.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        try
        {
            // Make sure that we are currently visible
            if (isVisibleToUser && isAdded())
            {
                isVisibleAndAdded = true;
                isVisibleNotAdded = false;
                wasVisible = true;
                Timber.d("FormsFragment setUserVisibleHint 111 ");
            } else if (isVisibleToUser)
            {
                isVisibleNotAdded = true;
                isVisibleAndAdded = false;
                wasVisible = true;
                Timber.d("FormsFragment setUserVisibleHint 222 ");
            }else if(!isVisibleToUser && wasVisible){
                isVisibleAndAdded = false;
                isVisibleNotAdded = false;
                Timber.d("FormsFragment setUserVisibleHint 333 ");
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }



    /**
     * Both bound clicks route here. Capture asks for a profile picture first when face recognition
     * is enabled and otherwise opens the selfie camera straight away; done starts the submission
     * checks.
     */
    @OnClick(value = { R.id.btn_capture,R.id.fab_done})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_capture:

                try {
                    if(mPresenter.isFaceRecognitionEnabled()){
                        try {

                            promptProfilePicture();

                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }else{

                        openSelfieCamera();

                    }
                }catch (Exception e){

                    try {
                        e.printStackTrace();
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }

                }


                break;


            case R.id.fab_done:

                try {
                    submitAttendance();
                }catch (Exception e){
                    e.printStackTrace();
                }

                break;
        }
    }

    /**
     * SelfieView callback for the end of a save: it starts the sync service with the stored sync
     * data, logs a tracking event, hides the loader and closes the host activity.
     */
    @Override
    public void hideProgress() {

        try {

            // Sync is started before the tracking and closing steps, so a failure in those later
            // steps does not stop it.
            SyncQueueApi.startSyncService(getActivity(), mPrefsDataManager.getSyncData());

            try {

                // State "IN" in any case logs the attendance-in event and any other value logs
                // attendance-out. A null state throws into the catch just below, so tracking is
                // skipped but the loader is still hidden and the activity still finishes.
                if(mPrefsDataManager.getAttendanceState().equalsIgnoreCase("IN")){

                    try {
                        piwikTracker.trackEventWithUser(getActivity(),
                                getResources().getString(R.string.piwik_title_attendance), getResources().getString(R.string.action_success_attendance_in));
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }else{


                    try {
                        piwikTracker.trackEventWithUser(getActivity(),
                                getResources().getString(R.string.piwik_title_attendance), getResources().getString(R.string.action_success_attendance_out));
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            }catch (Exception e){
                e.printStackTrace();
            }


            hideLoading();
            getActivity().finish();


        }catch (Exception e){
            e.printStackTrace();
        }
    }



    @Override
    public void onSuccess() {



    }

    /**
     * SelfieView callback that re-enables the done button, which the mark methods and
     * setUploadState disable while loading.
     */
    @Override
    public void enableDoneButton() {
        try {
            fab_done.setEnabled(true);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * SelfieView callback that redraws the selfie card rather than reporting an error. It reads
     * the two is_selfie settings the same way submitAttendance does: a null in either follows the
     * selfie path, a "0" in either shows the no selfie card, and anything else follows the selfie
     * path again. The selfie path either opens the camera while autoOpenCamera is "true", or
     * redraws a kept selfie with its timestamp, face message and done button tint.
     */
    @Override
    public void onFailure() {

        try {
            String selfie_mandatory = mDataManager.getServerSettings().getIs_selfie();
            String is_selfie = mDataManager.getCustomerLocation().getIs_selfie();

            // A missing value in either setting is treated like a required selfie; this branch
            // differs from the required one below only in leaving the capture button text colour
            // unchanged.
            if(selfie_mandatory == null || is_selfie == null){
                Timber.d("path  "+selfiePath);

                // autoOpenCamera is a shared static flag; onActivityResult sets it to "false" on
                // any selfie camera result, so after the first such result this branch redraws
                // instead of opening the camera.
                if(AppConstants.autoOpenCamera.equalsIgnoreCase("true")){
                    try {
                        if(mPresenter.isFaceRecognitionEnabled()){
                            try {

                                promptProfilePicture();

                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }else{

                            openSelfieCamera();

                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }else{
                    // With no selfie taken yet nothing is redrawn and the card keeps its current
                    // state.
                    if(selfiePath.length() != 0){

                        try {

                            // The EXIF read opens the file first, so a path that cannot be opened
                            // throws here, before any view changes.
                            ExifInterface ei = new ExifInterface(selfiePath);
                            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,  ExifInterface.ORIENTATION_UNDEFINED);
                            Bitmap bitmap = FileUtils.decodeBitmapFile(selfiePath);
                            ic_image_view.setImageBitmap(bitmap);
                            ic_view.setVisibility(View.GONE);
                            ic_image_view.setVisibility(View.VISIBLE);

                            btn_capture.setText(getString(R.string.retake_photo));

                            text_timestamp.setText(""+selfieTimestamp);

                            // check face recognition if it is enabled
                            if(mPresenter.isFaceRecognitionEnabled()){
                                text_face_recognition_message.setVisibility(View.VISIBLE);
                                Timber.d("face_matched faceMatchedMessage "+faceMatchedMessage);
                                // The literal text "null" is rejected as well as null and empty;
                                // when no message qualifies the message is hidden and the tint
                                // reset to green, which the isFaceMatched check below may then
                                // override.
                                if(faceMatchedMessage!= null && faceMatchedMessage.length() != 0 && !faceMatchedMessage.equalsIgnoreCase("null") ){
                                    Timber.d("face_matched faceMatchedMessage 111  "+faceMatchedMessage.length());
                                    text_face_recognition_message.setText(""+faceMatchedMessage);
                                }else{

                                    text_face_recognition_message.setVisibility(View.GONE);
                                    fab_done.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#66AE69")));
                                }

                                Timber.d("face_matched  "+isFaceMatched);
                                // Tint rule: a match gives green; a mismatch gives grey only when
                                // recognition is required, and green otherwise. For example
                                // isFaceMatched false with recognition optional leaves the button
                                // green.
                                if(isFaceMatched){

                                    fab_done.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#66AE69")));

                                }else{

                                    if(mPresenter.isFaceRecognitionRequired()){
                                        fab_done.setBackgroundTintList(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.greyAttendanceFB)));
                                    }else{
                                        fab_done.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#66AE69")));

                                    }

                                }

                            }else{
                                text_face_recognition_message.setVisibility(View.GONE);
                                fab_done.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#66AE69")));

                            }



                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                }
            }else{
                // A "0" in either setting, compared without case, is enough to drop the selfie;
                // for example server "1" and location "0" still shows the no selfie card.
                if(selfie_mandatory.equalsIgnoreCase("0") || is_selfie.equalsIgnoreCase("0") ){

                    // if Selfie is not mandatory show No Selfie required screen

                    try {
                        // Swaps the cards and stamps the current time, the same steps as
                        // showSelfieNotRequired.
                        selfie_not_required_card.setVisibility(View.VISIBLE);
                        selfie_card.setVisibility(View.GONE);

                        fab_done.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#66AE69")));
                        String timestamp = DateUtils.getCurrentTime12h().concat(", ").concat(DateUtils.getTodayLabel());
                        text_attendance_timestamp.setText(""+timestamp);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }else{

                    Timber.d("path  "+selfiePath);

                    // Same auto-open rule as the branch for missing settings.
                    if(AppConstants.autoOpenCamera.equalsIgnoreCase("true")){
                        try {
                            if(mPresenter.isFaceRecognitionEnabled()){
                                try {

                                    promptProfilePicture();

                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }else{

                                openSelfieCamera();

                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }else{
                        if(selfiePath.length() != 0){

                            try {

                                ExifInterface ei = new ExifInterface(selfiePath);
                                int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,  ExifInterface.ORIENTATION_UNDEFINED);
                                Bitmap bitmap = FileUtils.decodeBitmapFile(selfiePath);
                                ic_image_view.setImageBitmap(bitmap);
                                ic_view.setVisibility(View.GONE);
                                ic_image_view.setVisibility(View.VISIBLE);

                                btn_capture.setText(getString(R.string.retake_photo));
                                // Only this branch recolours the capture text, matching what
                                // onActivityResult sets after a capture.
                                btn_capture.setTextColor(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.scheduledRedPrimary)));

                                text_timestamp.setText(""+selfieTimestamp);

                                // check face recognition if it is enabled
                                if(mPresenter.isFaceRecognitionEnabled()){
                                    text_face_recognition_message.setVisibility(View.VISIBLE);
                                    Timber.d("face_matched faceMatchedMessage "+faceMatchedMessage);
                                    if(faceMatchedMessage!= null && faceMatchedMessage.length() != 0 && !faceMatchedMessage.equalsIgnoreCase("null") ){
                                        Timber.d("face_matched faceMatchedMessage 111  "+faceMatchedMessage.length());
                                        text_face_recognition_message.setText(""+faceMatchedMessage);
                                    }else{

                                        text_face_recognition_message.setVisibility(View.GONE);
                                        fab_done.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#66AE69")));
                                    }

                                    Timber.d("face_matched  "+isFaceMatched);
                                    if(isFaceMatched){

                                        fab_done.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#66AE69")));

                                    }else{

                                        if(mPresenter.isFaceRecognitionRequired()){
                                            fab_done.setBackgroundTintList(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.greyAttendanceFB)));
                                        }else{
                                            fab_done.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#66AE69")));

                                        }

                                    }



                                }else{
                                    text_face_recognition_message.setVisibility(View.GONE);
                                    fab_done.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#66AE69")));

                                }


                            }catch (Exception e){
                                e.printStackTrace();
                            }


                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Both the selfie card and the no selfie card show the same name.
     */
    @Override
    public void setUserName(String userName) {
        text_userName.setText(userName);
        text_attendance_userName.setText(userName);
    }

    /**
     * SelfieView callback that writes the attendance record. Being out of office with the
     * out-of-fence flag present stops it with an error; otherwise it builds the JSON record and
     * passes it to saveGeofencingData with the done button disabled and the loader shown. When
     * location is required a network connection is needed first; when it is not, lat_lon is
     * "0.0,0.0" and location_name is empty.
     */
    @Override
    public void setUploadState(boolean isOutOfOffice,boolean isOutofFenceFlagPresent) {


        try {
            // Both flags must be true to block; out of office alone still saves, with
            // is_out_of_fence set to "true".
            if(isOutOfOffice && isOutofFenceFlagPresent){
                showError(getString(R.string.mark_attendance_in_fence));
                fab_done.setEnabled(true);
                hideLoading();
            }else {


                if(mPrefsDataManager.isLocationRequired()){


                    // The network check exists only on the location branch; the record without
                    // location is built with no network check.
                    boolean isNetworkAvailable = LocationUtils2.isNetworkAvailable(getActivity());

                    if(isNetworkAvailable){

                        fab_done.setEnabled(false);
                        showLoading();

                        JSONObject jobdata = new JSONObject();
                        // The id is "p_" plus the current epoch seconds, so a save at second 123
                        // gets id "p_123"; timestamp takes epoch seconds from a second call.
                        jobdata.put("id", "p_" + DateUtils.getEpochSeconds());
                        jobdata.put("uid", "");
                        jobdata.put("timestamp", DateUtils.getEpochSeconds());
                        jobdata.put("created_at", DateUtils.createAssignedDateString());
                        jobdata.put("date_for", DateUtils.getStartOfTodayGmt());
                        jobdata.put("state", mPrefsDataManager.getAttendanceState());
                        jobdata.put("lat_lon", mPrefsDataManager.getLatLon());
                        jobdata.put("location_name", mPrefsDataManager.getLocationName());

                        // selfie_url is whatever onActivityResult left, so it is empty when no
                        // selfie was taken.
                        jobdata.put("selfie_url", selfieUrl);
                        // Written as the text "true" or "false", not as a JSON boolean.
                        jobdata.put("is_out_of_fence", "" + isOutOfOffice);

                        jobdata.put("attend_status", AppConstants.attendStatus);

                        // Reads the match flag that the face preview result stored in preferences.
                        jobdata.put("is_face_match", mPrefsDataManager.getFaceMatched());


                        mPresenter.saveGeofencingData(jobdata);
                    }else{


                        // Without a network the button is re-enabled and nothing is saved.
                        showNetworkErrorAction(getResources().getString(R.string.error_network_connectivity));
                        fab_done.setEnabled(true);
                        hideLoading();
                    }
                }else{

                    fab_done.setEnabled(false);
                    showLoading();

                    JSONObject jobdata = new JSONObject();
                    jobdata.put("id", "p_" + DateUtils.getEpochSeconds());
                    jobdata.put("uid", "");
                    jobdata.put("timestamp", DateUtils.getEpochSeconds());
                    jobdata.put("created_at", DateUtils.createAssignedDateString());
                    jobdata.put("date_for", DateUtils.getStartOfTodayGmt());
                    jobdata.put("state", mPrefsDataManager.getAttendanceState());

                    // Without a location requirement, fixed zero coordinates and an empty location
                    // name are sent instead of the stored ones.
                    jobdata.put("lat_lon", "0.0,0.0");
                    jobdata.put("location_name","");
                    jobdata.put("selfie_url", selfieUrl);
                    jobdata.put("is_out_of_fence", "" + isOutOfOffice);
                    jobdata.put("attend_status", AppConstants.attendStatus);

                    jobdata.put("is_face_match", mPrefsDataManager.getFaceMatched());




                    mPresenter.saveGeofencingData(jobdata);

                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e){
            e.printStackTrace();
        }


    }


    /**
     * Checks a selfie submission before the geofence step. It disables the done button and shows
     * the loader first; every rejecting branch re-enables the button and hides the loader, while
     * the branches that call checkGeoFence leave the button disabled. The checks run in order: a
     * usable selfieUrl, then, if location is required, GPS on, the required location mode, no mock
     * location and non-blank coordinates.
     */
    private void markAttendanceWithSelfie() {

        try {
            fab_done.setEnabled(false);
            showLoading();

            // mockLocationMode holds the device location mode from LocationUtils2, compared with
            // AppConstants.REQUIRED_LOCATION_MODE below.
            int mockLocationMode = LocationUtils2.getLocationMode(getActivity());
            Timber.d("fab_donemockloaction"+LocationUtils2.isMockLocationSet("",getActivity()));
            boolean is_mock_location = false;



            // The mock flag is only read when location is required; above API level 17 it comes
            // from preferences, and on older versions from LocationUtils2.
            if(mPrefsDataManager.isLocationRequired()){
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1)
                    is_mock_location = mPrefsDataManager.isMockLocation();
                else
                    is_mock_location = LocationUtils2.isMockLocationEnabled(getActivity());
            }

            // Null, the text "null" in any case and the empty string all give the same selfie
            // error; for example a first capture under a protocol other than minio or s3 leaves
            // selfieUrl empty and ends here.
            if(selfieUrl == null){

                showError(getString(R.string.text_selfie_error));
                fab_done.setEnabled(true);
                hideLoading();

            }else{
                if(selfieUrl.equalsIgnoreCase("null")){

                    showError(getString(R.string.text_selfie_error));
                    fab_done.setEnabled(true);
                    hideLoading();

                }else{
                    if(selfieUrl.length() == 0){

                        showError(getString(R.string.text_selfie_error));
                        fab_done.setEnabled(true);
                        hideLoading();

                    }else{


                        if(mPrefsDataManager.isLocationRequired()){

                            int provider_state = LocationUtils2.getGpsProviderState(getActivity());

                            // Provider state 1 is the only value that goes on; any other shows the
                            // enable-GPS action.
                            if(provider_state == 1){

                                if(mockLocationMode != AppConstants.REQUIRED_LOCATION_MODE){

                                    showGpsAction(getString(R.string.enable_gps_mode));
                                    fab_done.setEnabled(true);
                                    hideLoading();

                                }else{

                                    if(is_mock_location){

                                        showError(getString(R.string.disable_mock_location));

                                        fab_done.setEnabled(true);
                                        hideLoading();

                                    }else{
                                        // Blank stored coordinates, after trimming, are an error
                                        // unless the customer location's bypass value is "1"; then
                                        // an error log with meta GeoAttendance is saved and the
                                        // geofence check still runs. A null bypass value counts as
                                        // no bypass.
                                        if(mPrefsDataManager.getLatLon().trim().length() == 0){

                                            hideLoading();

                                            String is_bypass_location_on_error = mDataManager.getCustomerLocation().getIs_bypass_location_on_error();
                                            if(is_bypass_location_on_error != null){
                                                if(is_bypass_location_on_error.equalsIgnoreCase("1")){

                                                    try {
                                                        LocationErrorLogs locationErrorLogs = new LocationErrorLogs();

                                                        locationErrorLogs.setActivity_code("");
                                                        locationErrorLogs.setTask_id("");
                                                        locationErrorLogs.setMsg("");
                                                        locationErrorLogs.setMeta("GeoAttendance");
                                                        locationErrorLogs.setTimestamp(DateUtils.getEpochSeconds());

                                                        // A failure to save the log is caught so it cannot
                                                        // stop the geofence check.
                                                        mDataManager.insertLocationErrorLog(locationErrorLogs);
                                                    }catch (Exception e){
                                                        e.printStackTrace();
                                                    }

                                                    mPresenter.checkGeoFence();
                                                }else{
                                                    fab_done.setEnabled(true);
                                                    showError(getActivity().getString(R.string.error_fetch_coordinates));
                                                }
                                            }else{
                                                fab_done.setEnabled(true);
                                                showError(getActivity().getString(R.string.error_fetch_coordinates));
                                            }
                                        }else{
                                            // With stored coordinates present the loader stays
                                            // shown while the presenter checks the geofence.
                                            mPresenter.checkGeoFence();
                                        }

                                    }
                                }
                            }else{
                                showGpsAction(getString(R.string.enable_gps));
                                fab_done.setEnabled(true);
                                hideLoading();

                            }
                        }else{

                            // No location requirement means no GPS, mode, mock or coordinate
                            // checks at all.
                            mPresenter.checkGeoFence();

                        }
                    }

                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    /**
     * Runs the location checks of markAttendanceWithSelfie without the selfie checks, in the same
     * order and with the same rules for re-enabling the button. Unlike the selfie variant, the
     * location mode and mock flag are only read when location is required.
     */
    private void markAttendanceWithoutSelfie() {

        try {
            fab_done.setEnabled(false);
            showLoading();


            if(mPrefsDataManager.isLocationRequired()){


                int mockLocationMode = LocationUtils2.getLocationMode(getActivity());
                Timber.d("fab_donemockloaction"+LocationUtils2.isMockLocationSet("",getActivity()));
                boolean is_mock_location = false;
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1)
                    is_mock_location = mPrefsDataManager.isMockLocation();
                else
                    is_mock_location = LocationUtils2.isMockLocationEnabled(getActivity());


                int provider_state = LocationUtils2.getGpsProviderState(getActivity());

                // Same provider, mode, mock and coordinate checks as the selfie path.
                if(provider_state == 1){
                    if(mockLocationMode != AppConstants.REQUIRED_LOCATION_MODE){

                        showGpsAction(getString(R.string.enable_gps_mode));
                        fab_done.setEnabled(true);
                        hideLoading();

                    }else{

                        if(is_mock_location){

                            showError(getString(R.string.disable_mock_location));

                            fab_done.setEnabled(true);
                            hideLoading();

                        }else{
                            if(mPrefsDataManager.getLatLon().trim().length() == 0){

                                hideLoading();
                                // Same bypass rule: only "1" saves the error log and continues,
                                // while null or any other value shows the coordinates error.
                                String is_bypass_location_on_error = mDataManager.getCustomerLocation().getIs_bypass_location_on_error();
                                if(is_bypass_location_on_error != null){
                                    if(is_bypass_location_on_error.equalsIgnoreCase("1")){

                                        try {
                                            LocationErrorLogs locationErrorLogs = new LocationErrorLogs();

                                            locationErrorLogs.setActivity_code("");
                                            locationErrorLogs.setTask_id("");
                                            locationErrorLogs.setMsg("");
                                            locationErrorLogs.setMeta("GeoAttendance");
                                            locationErrorLogs.setTimestamp(DateUtils.getEpochSeconds());

                                            mDataManager.insertLocationErrorLog(locationErrorLogs);
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }

                                        mPresenter.checkGeoFence();
                                    }else{
                                        fab_done.setEnabled(true);
                                        showError(getActivity().getString(R.string.error_fetch_coordinates));
                                    }
                                }else{
                                    fab_done.setEnabled(true);
                                    showError(getActivity().getString(R.string.error_fetch_coordinates));
                                }

                            }else{
                                mPresenter.checkGeoFence();
                            }
                        }
                    }
                }else{
                    showGpsAction(getString(R.string.enable_gps));
                    fab_done.setEnabled(true);
                    hideLoading();

                }
            }else{

                mPresenter.checkGeoFence();
            }

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Picks the submission path from the two is_selfie settings and the face check. A "0" in
     * either setting takes the no selfie path; a null in either, or any other values, take the
     * selfie path, which is refused with a comparison error when recognition is enabled and the
     * face check has not passed. That refusal returns before any mark method runs, so the done
     * button stays enabled and no loader is shown.
     */
    private void submitAttendance() {

        try {

            String selfie_mandatory = mDataManager.getServerSettings().getIs_selfie();
            String is_selfie = mDataManager.getCustomerLocation().getIs_selfie();

            // The null test comes first, so server null and location "0" still take the selfie
            // path.
            if(selfie_mandatory == null || is_selfie == null){

                if(mPresenter.isFaceRecognitionEnabled()){
                    if(isFaceCheckPassed){
                        markAttendanceWithSelfie();
                    }else{

                        showError(getString(R.string.text_selfie_comparison_error));
                        return;
                    }

                }else{
                    markAttendanceWithSelfie();
                }

            }else{
                if(selfie_mandatory.equalsIgnoreCase("0") || is_selfie.equalsIgnoreCase("0") ){
                    markAttendanceWithoutSelfie();

                }else{
                    if(mPresenter.isFaceRecognitionEnabled()){
                        if(isFaceCheckPassed){
                            markAttendanceWithSelfie();
                        }else{

                            showError(getString(R.string.text_selfie_comparison_error));
                            return;
                        }

                    }else{
                        markAttendanceWithSelfie();
                    }
                }
            }
        }catch (Exception e){
            try {
                e.printStackTrace();
            }catch (Exception ex){
                ex.printStackTrace();
            }
        }



    }

    /**
     * SelfieView callback that opens the selfie camera directly, without the profile picture
     * prompt.
     */
    @Override
    public void openCamera() {
        openSelfieCamera();
    }

    /**
     * Opens the portrait camera on the front lens with face detection on and access type
     * geo_attendance. The attendance marker in param1Key is added only when face recognition is
     * enabled. The result returns to onActivityResult under REQUEST_SELFIE_CAMERA.
     */
    private void openSelfieCamera() {

        CameraSettings cameraSettings = new CameraSettings();
        cameraSettings.setSubType(FormConstants.frontCameraKey);
        cameraSettings.setCameraMode(FormConstants.frontCameraKey);
        cameraSettings.setIsFaceDetection("true");
        cameraSettings.setCameraOrientation(FormConstants.accessId1);
        cameraSettings.setImageQuality(FormConstants.stateId3);

        cameraSettings.setColName("In");
        cameraSettings.setCameraAccessType("geo_attendance");
        cameraSettings.setIsFaceDetected("false");


        Intent intent = new Intent(getActivity(), CameraPortraitActivity.class);

        Timber.d("openCamera attendance isfaceRecognition  "+mPresenter.isFaceRecognitionEnabled());
        if(mPresenter.isFaceRecognitionEnabled()){
            Timber.d("openCamera attendance ");
            intent.putExtra(AppConstants.param1Key, "attendance");
        }

        intent.putExtra(AppConstants.EXTRA_DATA, cameraSettings);


        startActivityForResult(intent, AppConstants.REQUEST_SELFIE_CAMERA);
    }


    /**
     * Handles three request codes: the selfie camera, the face preview and the profile picture
     * camera. The result code is never checked, so a camera result with null data throws inside
     * its branch's try and changes nothing beyond the autoOpenCamera reset.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AppConstants.REQUEST_SELFIE_CAMERA ) {
            // Cleared before parsing, so even a failed camera result stops onFailure from
            // reopening the camera.
            AppConstants.autoOpenCamera = "false";
            try {
                CameraSettings cameraSettings = data.getParcelableExtra(AppConstants.EXTRA_DATA);
                String image_name = cameraSettings.getImagePath();


                // The camera returns only an image name; the full path is resolved through
                // FileUtils.getInternalFilePath.
                selfiePath = FileUtils.getInternalFilePath(getActivity(),image_name);

                Bitmap bitmap = FileUtils.decodeBitmapFile(selfiePath);
                ic_image_view.setImageBitmap(bitmap);
                ic_image_view.setVisibility(View.VISIBLE);
                ic_view.setVisibility(View.GONE);

                img_bg.setBackgroundColor(getResources().getColor(R.color.white));
                ic_face_detection.setVisibility(View.GONE);

                btn_capture.setText(getString(R.string.retake_photo));
                btn_capture.setTextColor(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.scheduledRedPrimary)));


                String timestamp = DateUtils.getCurrentTime12h().concat(", ").concat(DateUtils.getTodayLabel());
                text_timestamp.setText(""+timestamp);
                // Kept in selfieTimestamp so onFailure can restore the same label; the format is
                // the 12-hour time, a comma and space, then today's label.
                selfieTimestamp = "" + text_timestamp.getText();

                text_timestamp.setVisibility(View.VISIBLE);



                Timber.d("selfie_url  "+selfieUrl+" image name "+image_name);

                // build the selfie URL for the configured file storage
                if(mDataManager.getServerSettings().getFs_protocol().equalsIgnoreCase("minio")){
                    selfieUrl = mDataManager.getServerSettings().getFs_domain()+ "/" + mDataManager.getServerSettings().getFs_bucket() + "/v2/"+mPrefsDataManager.getAccountId()+"/geo_attendance/"+ DateUtils.getCurrentDateShort()+"/"+image_name;
                }else if(mDataManager.getServerSettings().getFs_protocol().equalsIgnoreCase("s3")){
                    selfieUrl = "https://" + mDataManager.getServerSettings().getFs_bucket() + ".s3.amazonaws.com" + "/v2/"+mPrefsDataManager.getAccountId()+"/geo_attendance/"+ DateUtils.getCurrentDateShort()+"/"+image_name;
                }


                try {
                    // check face recognition if it is enabled
                    if(mPresenter.isFaceRecognitionEnabled()){
                        try {


                            // The preview gets only the image name and the attendance marker, and
                            // its result comes back under REQUEST_FACE_RECOGNITION.
                            Intent fcIntent = new Intent(getActivity(), FaceRecognitionPreview.class);
                            fcIntent.putExtra(AppConstants.EXTRA_DATA,""+image_name);
                            fcIntent.putExtra(AppConstants.param1Key,"attendance");
                            startActivityForResult(fcIntent, AppConstants.REQUEST_FACE_RECOGNITION);


                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }else{
                        // Without face recognition the done button turns green straight after the
                        // capture.
                        fab_done.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#66AE69")));
                    }
                }catch (Exception e){
                    try {
                        e.printStackTrace();
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if(requestCode == AppConstants.REQUEST_FACE_RECOGNITION){
            // A cancelled or empty face preview result clears the pass flag and leaves the previous
            // match state and tint in place.
            isFaceCheckPassed = false;
            if(data != null){

                try {
                    String selfie_response = data.getStringExtra(AppConstants.EXTRA_DATA);
                    String message = data.getStringExtra(AppConstants.param1Key);

                    // Stored before the outcome test, so even an outcome that throws leaves the
                    // new message for onFailure.
                    faceMatchedMessage = message;


                    // The face preview returns its outcome in EXTRA_DATA and its message in
                    // param1Key, the reverse of how the request was built. Only "success" in any
                    // case counts as a match, and a null outcome throws into the catch with no
                    // state changed.
                    if(selfie_response.equalsIgnoreCase("success") ){


                        // Stored in preferences so setUploadState can put it into the
                        // is_face_match field.
                        mPrefsDataManager.setFaceMatched(true);
                        fab_done.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#66AE69")));
                        isFaceCheckPassed = true;

                        isFaceMatched = true;
                        text_face_recognition_message.setVisibility(View.VISIBLE);
                        text_face_recognition_message.setText(message);
                        try {
                            // The cast expects a GradientDrawable background; any other background
                            // throws here and is caught, leaving the message text set but its
                            // colour unchanged.
                            GradientDrawable gd = (GradientDrawable) text_face_recognition_message.getBackground();
                            gd.setColor(getActivity().getResources().getColor(R.color.colorGreen));
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }else {

                        // Any outcome other than "success", including an empty one, counts as a
                        // mismatch.
                        mPrefsDataManager.setFaceMatched(false);
                        isFaceMatched = false;

                        if(mPresenter.isFaceRecognitionEnabled()){
                            text_face_recognition_message.setVisibility(View.VISIBLE);
                            text_face_recognition_message.setText(message);
                            try {
                                GradientDrawable gd = (GradientDrawable) text_face_recognition_message.getBackground();
                                gd.setColor(getActivity().getResources().getColor(R.color.colorRed));
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                            // A required match keeps the submission blocked with a grey button; an
                            // optional one lets it pass with the green button even though the
                            // faces did not match.
                            if(mPresenter.isFaceRecognitionRequired()){
                                isFaceCheckPassed = false;

                                fab_done.setBackgroundTintList(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.greyAttendanceFB)));
                            }else{
                                fab_done.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#66AE69")));
                                isFaceCheckPassed = true;
                            }

                        }else{
                            // With recognition disabled by now the message is hidden;
                            // isFaceCheckPassed stays false, which submitAttendance ignores when
                            // recognition is disabled.
                            text_face_recognition_message.setVisibility(View.GONE);
                            fab_done.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#66AE69")));

                        }
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }


            }
        } else if (requestCode == AppConstants.REQUEST_PROFILE_PIC_CAMERA ) {
            // Profile picture result: resolves the file path and hands it, with the presenter's
            // file URL, to uploadImage. Null data throws into the catch, so nothing is uploaded.
            try {
                CameraSettings cameraSettings = data.getParcelableExtra(AppConstants.EXTRA_DATA);
                String image_name = cameraSettings.getImagePath();

                String profilePicture = FileUtils.getInternalFilePath(getActivity(),image_name);
                Timber.d("updateProfilePic path ****  "+profilePicture);

                // The file URL of the picture is passed on as text, as the dashboard's upload does.
                String fileUrl = ""+mPresenter.getFileUrl(image_name);
                mPresenter.uploadImage(profilePicture,fileUrl);

            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
    }



    /**
     * Opens the selfie camera when hasProfilePic returns true. Otherwise it shows the upload
     * dialog, whose action opens the camera with access type profile_pic and no attendance marker,
     * returning under REQUEST_PROFILE_PIC_CAMERA; that path takes no selfie by itself.
     */
    public void promptProfilePicture() {

        try {
            // check for profile picture
            if(!mPresenter.hasProfilePic()){
                try {

                    customAlerts.showProfilePicUploadDialog( getActivity(),"", "" + getResources().getString(R.string.text_upload_profile_pic),
                            new ActionCallback() {
                                @Override
                                public void onAction() {

                                    try {

                                        CameraSettings cameraSettings = new CameraSettings();
                                        cameraSettings.setSubType(FormConstants.frontCameraKey);
                                        cameraSettings.setCameraMode(FormConstants.frontCameraKey);
                                        cameraSettings.setIsFaceDetection("true");
                                        cameraSettings.setCameraOrientation(FormConstants.accessId1);
                                        cameraSettings.setImageQuality(FormConstants.stateId3);

                                        cameraSettings.setColName("In");
                                        cameraSettings.setCameraAccessType("profile_pic");
                                        cameraSettings.setIsFaceDetected("false");


                                        Intent intent = new Intent(getActivity(), CameraPortraitActivity.class);
                                        intent.putExtra(AppConstants.EXTRA_DATA, cameraSettings);


                                        startActivityForResult(intent, AppConstants.REQUEST_PROFILE_PIC_CAMERA);
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }

                                }
                            });

                }catch (Exception e){
                    e.printStackTrace();
                }

            }else{
                try {
                    openSelfieCamera();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Re-applies the no selfie card on every resume, including the return from a camera or face
     * preview, when both settings are present and either is "0". Null settings or a required
     * selfie leave the view as it is.
     */
    @Override
    public void onResume() {
        super.onResume();

        try {

            String selfie_mandatory = mDataManager.getServerSettings().getIs_selfie();
            String is_selfie = mDataManager.getCustomerLocation().getIs_selfie();

            if(selfie_mandatory != null && is_selfie != null){

                if(selfie_mandatory.equalsIgnoreCase("0") || is_selfie.equalsIgnoreCase("0") ){
                    showSelfieNotRequired();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Shows the no selfie card in place of the selfie card, tints the done button green and stamps
     * the current time in the same format as the selfie timestamp.
     */
    private void showSelfieNotRequired() {

        try {
            selfie_not_required_card.setVisibility(View.VISIBLE);
            selfie_card.setVisibility(View.GONE);

            fab_done.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#66AE69")));
            String timestamp = DateUtils.getCurrentTime12h().concat(", ").concat(DateUtils.getTodayLabel());
            text_attendance_timestamp.setText(""+timestamp);
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
