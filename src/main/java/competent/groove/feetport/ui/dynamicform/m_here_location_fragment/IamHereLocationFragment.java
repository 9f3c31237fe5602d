/*
 * Runs the check-in page of the task form: a map with the device's position and, when geofencing
 * applies, the planned collection point, its distance and a radius circle, plus a button that
 * turns a tap into a recorded check-in. A tap runs handleCheckIn, which checks GPS state and asks
 * FinishPresenter for attendance; the answer reaches openPaymentUrl and startCheckIn, which either
 * detours through the camera and face-recognition screens in onActivityResult or calls checkIn
 * directly. The showOkDialog, showMessage and hideMessage callbacks lead to hideProgress, which
 * runs startTask, the priority checks and confirmTaskStart, ending in checkInAtCurrentLocation and
 * markCheckedIn, which save the location and move the host pager to page 1. showCurrentLocation
 * fills the current and planned coordinate fields that the check-in tests and the circle drawing
 * read later, and the MapView lifecycle is forwarded from the fragment's own callbacks.
 */
package competent.groove.feetport.ui.dynamicform.m_here_location_fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.clans.fab.FloatingActionButton;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.LocationErrorLogs;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.facerecognition.FaceRecognitionPreview;
import competent.groove.feetport.fcm.service.NotificationActions;
import competent.groove.feetport.callback.LocationCallback;
import competent.groove.feetport.location.fetch.GeoLocationTracker;
import competent.groove.feetport.geocoder2.AddressGeocoder;
import competent.groove.feetport.smartlocation.model.LocationTrackingRequest;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.camera.CameraPortraitActivity;
import competent.groove.feetport.ui.camera.model.CameraSettings;
import competent.groove.feetport.ui.dynamicform.FormCallback;
import competent.groove.feetport.ui.dynamicform.TaskDynamicForm;
import competent.groove.feetport.ui.dynamicform.finish_fragment.contract.PaymentView;
import competent.groove.feetport.ui.dynamicform.finish_fragment.model.PaymentModel;
import competent.groove.feetport.ui.dynamicform.finish_fragment.presenter.FinishPresenter;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.AppUtils;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.FileUtils;
import competent.groove.feetport.utils.FormConstants;
import competent.groove.feetport.utils.LocationUtils2;
import competent.groove.feetport.utils.PiwikTracker;
import competent.groove.feetport.utils.dialogs.CustomAlerts;
import co.mobiwise.materialintro.shape.FocusGravity;
import competent.groove.feetport.utils.dialogs.callback.ActionCallback;
import competent.groove.feetport.utils.shake.ShakeDetector;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import com.google.maps.android.SphericalUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;
import timber.log.Timber;
import androidx.appcompat.content.res.AppCompatResources;

public class IamHereLocationFragment extends BaseFragment implements PaymentView, FormCallback {

    /**
     * The single fine-location permission that hasLocationPermission tests and requestPermissions
     * asks for under request code 100; requestLocationPermission builds its own array holding the
     * same permission.
     */
    private static final String[] LOCATION_PERMISSIONS = new String[]{
            android.Manifest.permission.ACCESS_FINE_LOCATION
    };


    /**
     * taskKey is refreshed from prefs in startCheckIn and reused by the face-recognition result to
     * call checkIn; startedTaskId mirrors the started-task id in prefs and is rewritten whenever a
     * start or check-in is saved.
     */
    String taskKey = "", startedTaskId;
    /**
     * Last location reading stored by showCurrentLocation as strings, e.g. latitude 12.5 becomes
     * "12.5". Check-in paths that have no fresh reading (app location off, or a null reading with
     * bypass) save these values, so they stay "" if showCurrentLocation never produced one.
     */
    String currentLatitude = "", currentLongitude = "", currentAddress = "";


    /**
     * Becomes true on the first visible hint and is never reset in this class; it only decides
     * whether a hidden hint is logged.
     */
    private boolean isUserVisible = false;
    /**
     * Set in onMapReady; showCurrentLocation, showEmailError and showDefinedLocation draw on it
     * inside try blocks, so calls arriving before the map is ready draw nothing.
     */
    GoogleMap mGoogleMap;
    /**
     * Instance state kept from onCreateView so setupMap, which may run later from the permission
     * callback, can forward it to MapView.onCreate.
     */
    Bundle savedState;
    /**
     * Planned point and circle radius written by showCurrentLocation and updateGeofenceRadius;
     * showDefinedLocation and the geofence tests in checkInAtCurrentLocation parse them with
     * Double.parseDouble, so an unset "" makes those parses throw.
     */
    String plannedLatitude = "", plannedLongitude = "", geofenceRadius = "";
    /**
     * The btn_m_here view saved by onClick; hideProgress, confirmTaskStart and markCheckedIn act
     * on it, so a check-in has to begin with a tap before those steps run.
     */
    View checkInView;
    @Inject
    DataManager mDataManager;
    @Inject
    FinishPresenter mFinishPresenter;
    @Inject
    PrefsDataManager mPrefsDataManager;
    @BindView(R.id.btn_m_here)
    Button btn_m_here;
    @BindView(R.id.fab_location)
    FloatingActionButton fab_location;
    @BindView(R.id.text_current_address_title)
    TextView text_current_address_title;
    @BindView(R.id.text_location_address)
    TextView text_location_address;
    @BindView(R.id.text_geofence_state)
    TextView text_geofence_state;
    @BindView(R.id.text_planned_address)
    TextView text_planned_address;
    @BindView(R.id.text_planned_address_title)
    TextView text_planned_address_title;
    @BindView(R.id.text_distance_title)
    TextView text_distance_title;
    @BindView(R.id.layout_planned)
    LinearLayout layout_planned;
    @BindView(R.id.mMapView)
    MapView mMapView;
    @Inject
    TaskData taskSettings;
    @Inject
    ModifyThemeColour modifyThemeColour;
    @Inject
    CustomAlerts customAlerts;
    @Inject
    PiwikTracker piwikTracker;
    @Inject
    CustomTapTarget customTapTarget;
    @Inject
    FormData formData;

    /**
     * Fragments are re-created by the framework through a public no-argument constructor, so this
     * one has to stay.
     */
    public IamHereLocationFragment() {

    }

    /**
     * Receives the attendance status: only "attendance_marked" or "attendance_not_required", in
     * any letter case, lets startCheckIn run; any other value hides the loader and shows the
     * mandatory-attendance error. A null status throws inside the try and nothing is shown.
     */
    @Override
    public void openPaymentUrl(String status, String message) {
        try {
            if (status.equalsIgnoreCase("attendance_marked") || status.equalsIgnoreCase("attendance_not_required")) {
                startCheckIn();
            } else {
                hideLoading();
                showAlertMessage(getResources().getString(R.string.text_task_attendance_mandatory_error));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This and the other empty-bodied PaymentView callbacks, such as showTitle,
     * showPaymentDetails, the timer, receipt, alert and progress ones, leave this screen unchanged
     * whenever the presenter calls them.
     */
    @Override
    public void setAmount(double amount) {

    }

    @Override
    public void showTitle(String title) {

    }

    /**
     * Shows an OK alert whose dismissal calls hideProgress, which continues the start flow at
     * startTask; showUrlMessage also arrives here.
     */
    @Override
    public void showOkDialog(String title, String message) {
        try {
            CustomAlerts.showOkAlert(getActivity(), title, message, new ActionCallback() {
                @Override
                public void onAction() {
                    try {
                        hideProgress();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showPaymentDetails(final PaymentModel paymentModel) {

    }

    @Override
    public void showPaymentStatus(boolean status, String message) {

    }

    /**
     * Same continuation as showOkDialog, but through a message dialog with an OK button;
     * showTextMessage delegates here.
     */
    @Override
    public void showMessage(String title, String message) {
        try {
            CustomAlerts.showMessageDialog(getActivity(), title, message, getString(R.string.dialog_button_ok), new ActionCallback() {
                @Override
                public void onAction() {
                    try {
                        hideProgress();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides nothing: it runs startTask on the saved checkInView, the step after the post-check-in
     * dialogs. hideMessage and both dialog callbacks land here, so each of them resumes the start
     * flow once when it fires.
     */
    @Override
    public void hideProgress() {


        try {
            startTask(checkInView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startTimer(String timeRemaining, CountDownTimer timer) {

    }


    @Override
    public void setProgress(int progress) {

    }

    @Override
    public void showReceiptData(JSONArray jsonArray) {

    }


    @Override
    public void showAlert(String title, String message) {

    }

    @Override
    public void showSuccess(String title, String message) {

    }

    @Override
    public void showWarning(String title, String message) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void updateCount(int count) {

    }

    /**
     * The attendance answer continues as openPaymentUrl does: check-in, or the mandatory-attendance
     * error.
     */
    @Override
    public void onAttendanceStatus(String type, String manualMarkedStatus) {
        openPaymentUrl(type, manualMarkedStatus);
    }

    /**
     * Lets the presenter reach BaseFragment's hideLoading through this interface.
     */
    @Override
    public void hideLoading2() {
        hideLoading();
    }

    @Override
    public void onTimerTick(int secondsUntilFinished, CountDownTimer countDownTimer) {

    }

    /**
     * OK dialog with an empty title and a no-op action, used for the mandatory-attendance error so
     * that dismissing it starts nothing.
     */
    private void showAlertMessage(String message) {
        try {
            CustomAlerts.showOkDialog(getActivity(), "", message, new ActionCallback() {
                @Override
                public void onAction() {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Three results form the camera paths: requestCode100 is the check-in selfie, forwarded to
     * FaceRecognitionPreview; requestCode99 is that preview's verdict, which decides whether
     * checkIn runs; requestCode98 is the profile picture from promptProfilePicUpload, which is
     * uploaded. A null data intent throws inside each branch's try, so a result without data ends
     * that flow without any message.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AppConstants.requestCode100) {
            try {
                // The camera hands its CameraSettings back under paramKey; the preview below
                // receives the unresolved path, while actualPath is only logged.
                CameraSettings cameraSettings = data.getParcelableExtra(AppConstants.paramKey);
                String path = cameraSettings.getImagePath();
                String actualPath = FileUtils.getRealPath(getActivity(), path);
                Timber.d("updateProfilePic path ****  " + actualPath);

                try {
                    // Tagged "check_in" under param1Key and started for requestCode99, so its
                    // verdict comes back to the branch below.
                    Intent result = new Intent(getActivity(), FaceRecognitionPreview.class);
                    result.putExtra(AppConstants.paramKey, "" + path);
                    result.putExtra(AppConstants.param1Key, "check_in");
                    startActivityForResult(result, AppConstants.requestCode99);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == AppConstants.requestCode99) {
            try {

                String result_param = data.getStringExtra(AppConstants.paramKey);
                String result_param_1 = data.getStringExtra(AppConstants.param1Key);

                // The stored face image path is cleared on every verdict, success or not.
                mPrefsDataManager.setFaceImagePath("");

                // paramKey holds the verdict and param1Key the message shown on failure. "success"
                // in any case marks the face recognized and checks in; anything else marks it
                // unrecognized and shows the message, and checkIn still runs unless formData makes
                // face recognition mandatory.
                if (result_param.equalsIgnoreCase("success")) {

                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            mPrefsDataManager.setFaceRecognized(true);

                            try {
                                mFinishPresenter.checkIn(taskKey);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });

                } else {

                    mPrefsDataManager.setFaceRecognized(false);

                    if (formData.isFaceRecognitionMandatory()) {
                        showError(result_param_1);
                    } else {
                        showError(result_param_1);
                        try {
                            mFinishPresenter.checkIn(taskKey);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == AppConstants.requestCode98) {
            try {
                CameraSettings cameraSettings = data.getParcelableExtra(AppConstants.paramKey);
                String path = cameraSettings.getImagePath();
                String actualPath = FileUtils.getRealPath(getActivity(), path);
                Timber.d("updateProfilePic path ****  " + actualPath);

                // The upload key comes from buildFileUrl on the camera's own path, while the
                // resolved actualPath is the file handed to uploadProfilePic.
                String key = "" + mFinishPresenter.buildFileUrl(path);

                mFinishPresenter.uploadProfilePic(actualPath, key);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Final step of a located check-in. It paints checkInView green, saves the reading as JSON
     * with latitude, longitude and address, the same keys showEmailError reads back, records the
     * current task as the started one, fills the form's location fields, sends the coordinates to
     * the presenter and, when enabled, a "checkin" notification action. It then disables the
     * button and switches the host TaskDynamicForm pager to page 1.
     */
    private void markCheckedIn(LocationTrackingRequest locationTrackingRequest) {
        checkInView.setBackgroundColor(getResources().getColor(R.color.completedGreenPrimary));
        btn_m_here.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_done_white_24dp, 0);
        btn_m_here.setText("Checked in");
        String address1 = "";
        try {
            address1 = locationTrackingRequest.getAddress();
            // The address label changes only for a non-empty address; the saved JSON gets "no
            // address found" instead.
            if (address1 != null && !address1.isEmpty()) {
                text_location_address.setText("" + address1);
            } else {
                address1 = "no address found";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            String latitude = locationTrackingRequest.getLatitude(), longitude = locationTrackingRequest.getLongitude();

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("latitude", latitude);
            jsonObject.put("longitude", longitude);
            jsonObject.put("address", address1);

            // The current task becomes the started task, with its start time, before the location
            // is saved; startTask later compares this saved id with the current one to block
            // starting a different task.
            startedTaskId = mPrefsDataManager.getCurrentTaskId();
            mPrefsDataManager.setStartedTaskId(startedTaskId);
            String cuStartTime = mPrefsDataManager.getCurrentTaskStartTime();
            mPrefsDataManager.setStartedTaskStartTime(cuStartTime);
            mFinishPresenter.saveCheckInLocation(jsonObject.toString(), startedTaskId);

            try {
                // Location form fields are filled from the same reading only when the form has
                // any; a failure here is caught locally, so the coordinate update below still
                // runs.
                if (formData.hasLocationFields()) {
                    String key = mPrefsDataManager.getTaskKey();
                    HashMap<String, String> fieldValues = formData.getFieldValues(key);
                    formData.saveLocationFields(mPrefsDataManager.getTaskKey(), fieldValues, locationTrackingRequest);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            mFinishPresenter.updateCheckInCoordinates(latitude, longitude);

            try {
                // ContextCompat uses startForegroundService on API 26 and later and startService
                // before that, so the "checkin" action reaches NotificationActions on every
                // version.
                if (mPrefsDataManager.isNotificationServiceEnabled()) {
                    Intent intent = new Intent(getActivity(), NotificationActions.class);
                    intent.putExtra(AppConstants.paramKey, "checkin");
                    ContextCompat.startForegroundService(getActivity(), intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // If disabling the view or hiding the loader throws, for example with checkInView still
        // null, the method returns before the page switch.
        try {
            checkInView.setEnabled(false);
            hideLoading();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        try {
            // The cast throws ClassCastException when the host is another activity; that is
            // caught, and the pager stays where it is.
            TaskDynamicForm controller = (TaskDynamicForm) getActivity();
            if (controller != null) {
                controller.viewPager.setCurrentItem(1);
            }
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                try {
                    e1.printStackTrace();
                } catch (Exception e2) {
                    try {
                        e2.printStackTrace();
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                }
            }
        }

    }

    /**
     * Only when the presenter reports no uploaded profile picture does it ask for one; accepting
     * opens the front camera with face detection for requestCode98, whose result onActivityResult
     * uploads. setupMap calls it whenever face recognition is enabled, so the question returns
     * each time the map is set up until a picture is uploaded.
     */
    public void promptProfilePicUpload() {
        try {

            if (!mFinishPresenter.isProfilePicUploaded()) {
                try {
                    customAlerts.showUploadDialog(getActivity(), "", "" + getResources().getString(R.string.text_upload_profile_pic), new ActionCallback() {
                        @Override
                        public void onAction() {
                            try {
                                CameraSettings cameraSettings = new CameraSettings();
                                // Front camera with face detection, column "In" and access type
                                // "profile_pic"; openCameraForCheckIn builds the same settings.
                                cameraSettings.setSubType(FormConstants.frontCameraKey);
                                cameraSettings.setCameraMode(FormConstants.frontCameraKey);
                                cameraSettings.setIsFaceDetection("true");
                                cameraSettings.setCameraOrientation(FormConstants.accessId1);
                                cameraSettings.setImageQuality(FormConstants.stateId5);
                                cameraSettings.setColName("In");
                                cameraSettings.setCameraAccessType("profile_pic");
                                cameraSettings.setIsFaceDetected("false");

                                Intent intent = new Intent(getActivity(), CameraPortraitActivity.class);
                                intent.putExtra(AppConstants.paramKey, cameraSettings);
                                startActivityForResult(intent, AppConstants.requestCode98);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same camera settings as the profile-picture prompt plus "check_in" under param1Key, but
     * started for requestCode100, so the photo goes to face recognition instead of being uploaded.
     */
    private void openCameraForCheckIn() {

        try {
            CameraSettings cameraSettings = new CameraSettings();
            cameraSettings.setSubType(FormConstants.frontCameraKey);
            cameraSettings.setCameraMode(FormConstants.frontCameraKey);
            cameraSettings.setIsFaceDetection("true");
            cameraSettings.setCameraOrientation(FormConstants.accessId1);
            cameraSettings.setImageQuality(FormConstants.stateId5);
            cameraSettings.setColName("In");
            cameraSettings.setCameraAccessType("profile_pic");
            cameraSettings.setIsFaceDetected("false");

            Intent intent = new Intent(getActivity(), CameraPortraitActivity.class);
            intent.putExtra(AppConstants.paramKey, cameraSettings);
            intent.putExtra(AppConstants.param1Key, "check_in");
            startActivityForResult(intent, AppConstants.requestCode100);
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Reads the task key from prefs into taskKey first, since both the direct checkIn and the
     * later face-recognition result use it. With face recognition enabled in formData the camera
     * path runs and checkIn waits for onActivityResult; otherwise checkIn is called at once.
     */
    private void startCheckIn() {
        try {
            taskKey = mPrefsDataManager.getTaskKey();

            if (formData.isFaceRecognitionEnabled()) {

                Timber.d("action_check_in_face_recognition  checkIn");

                openCameraForCheckIn();
            } else {
                mFinishPresenter.checkIn(taskKey);
            }


        } catch (SecurityException e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view;
        // Order matters: injection has to precede onAttach because mFinishPresenter is injected,
        // and ButterKnife has to bind before setupMap touches the views.
        view = inflater.inflate(R.layout.fragment_m_here, container, false);
        activityComponent().inject(this);
        mFinishPresenter.onAttach(this);
        ButterKnife.bind(this, view);
        Timber.d("default log to check location fragment");

        //check location is enabled or disabled in app
        savedState = savedInstanceState;
        // With app location on, the map is set up only after the permission is granted, and a
        // denial leaves it uninitialized; with it off, setupMap runs at once and takes its "Map is
        // not available" branch.
        if (mPrefsDataManager.isLocationEnabled()) {
            requestLocationPermission();
        } else {
            setupMap();
        }

        return view;
    }

    /**
     * Uses the Permissions library, which shows rationale and settings dialogs with the titles set
     * here and calls onGranted once the permission is held; onDenied does nothing, so the map
     * stays unset.
     */
    private void requestLocationPermission() {
        String[] permissions = {"android.permission.ACCESS_FINE_LOCATION"};
        Permissions.Options options = new Permissions.Options();
        options.setRationaleDialogTitle("Info");
        options.setSettingsDialogTitle("Warning");
        Permissions.check(getContext(), permissions, "Please provide location permission so that you can ...",
                options, new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        setupMap();
                    }

                    @Override
                    public void onDenied(Context context, ArrayList<String> deniedPermissions) {

                    }
                });
    }

    /**
     * Forwards destruction to MapView, which needs its host's lifecycle events, and clears the
     * stored face image path.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (mMapView != null) {
                mMapView.onDestroy();
            }
            mPrefsDataManager.setFaceImagePath("");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void showPaymentMode(String paymentMode) {

    }

    @Override
    public void finishPayment() {

    }

    /**
     * btn_m_here starts a check-in; fab_location recenters the map on a fresh reading, first
     * asking for permission or opening location settings when needed.
     */
    @OnClick({R.id.btn_m_here, R.id.fab_location})
    void onClick(View view) {

        switch (view.getId()) {

            case R.id.btn_m_here:

                try {
                    // A current task id that no longer resolves in the database shows the
                    // task-removed error. Otherwise the tapped view is kept in checkInView for the
                    // later steps, and an expiring app version stops the check-in with the update
                    // dialog.
                    if (mDataManager.getTaskById(mPrefsDataManager.getCurrentTaskId()) != null) {
                        checkInView = view;
                        if (mFinishPresenter.isAppVersionExpiring()) {
                            CustomAlerts.showUpdateAppDialog(getActivity(), getString(R.string.update_app_about_to_expire_version_message));
                        } else {
                            // The app-level location flag decides whether handleCheckIn inspects
                            // GPS and mock state first; both calls name the step "check_in".
                            if (mPrefsDataManager.isLocationEnabled()) {
                                handleCheckIn(true, "check_in");
                            } else {
                                handleCheckIn(false, "check_in");
                            }
                        }
                    } else {
                        try {
                            showError(getString(R.string.error_task_removed_message));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (SecurityException e1) {
                        e1.printStackTrace();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }

                break;
            case R.id.fab_location:
                try {


                    // Without permission the system prompt appears and onRequestPermissionsResult
                    // continues; with permission but GPS off, the location settings screen opens.
                    // Each tap that reaches showCurrentLocation adds another marker to the map.
                    if (!hasLocationPermission()) {
                        requestPermissions();
                    } else if (LocationUtils2.isGpsEnabledForTag(LocationUtils2.LOCATION_PERMISSION, getActivity().getApplicationContext())) {
                        showCurrentLocation();
                    } else {

                        try {
                            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            default:
                break;
        }
    }

    private void requestPermissions() {
        // Request code 100 is the one onRequestPermissionsResult handles.
        ActivityCompat.requestPermissions(getActivity(), LOCATION_PERMISSIONS, 100);
    }

    private boolean hasLocationPermission() {


        // Runtime permissions exist only from API 23 (M), so older devices count as granted;
        // otherwise every entry of LOCATION_PERMISSIONS has to be granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        for (String permission : LOCATION_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(getActivity(), permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }


    @Override
    public void onLowMemory() {

        // Forwards to MapView, which expects onLowMemory from its host.
        super.onLowMemory();
        try {
            if (mMapView != null) {
                mMapView.onLowMemory();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        // Pauses the MapView and stops the shake detector that onResume starts.
        super.onPause();
        try {
            if (mMapView != null) {
                mMapView.onPause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            ShakeDetector.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only records visibility and logs; it starts no location or map work.
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser && isResumed()) {
            isUserVisible = true;
            Timber.d("Activityfragment setUserVisibleHint 111 ");

        } else if (isVisibleToUser) {
            isUserVisible = true;
            Timber.d("Activityfragment setUserVisibleHint 222 ");
        } else if (!isVisibleToUser && isUserVisible) {
            Timber.d("Activityfragment setUserVisibleHint 3333 ");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {

        // For each permission in the result that is now granted, shows the current location when
        // GPS is on or opens the location settings when it is off; other request codes are
        // ignored.
        switch (requestCode) {
            case 100: {
                for (String permission : permissions) {
                    if (ContextCompat.checkSelfPermission(getActivity(), permission)
                            == PackageManager.PERMISSION_GRANTED) {
                        if (LocationUtils2.isGpsEnabled(getActivity().getApplicationContext())) {
                            //Enabled
                            showCurrentLocation();
                        } else {
                            //Disabled
                            try {
                                startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }


                    }
                }
                break;
            }
        }
    }


    /**
     * Builds the map page when app location is on: MapView lifecycle start, map initialization, a
     * themed FAB, then an async map callback that picks the first action from the task stage. With
     * location off the map is hidden and the FAB removed. The check-in tip and the profile-picture
     * prompt run in both cases.
     */
    private void setupMap() {
        try {
            if (mPrefsDataManager.isLocationEnabled()) {
                // The map and the FAB are made visible only here; the other branch hides them.
                mMapView.setVisibility(View.VISIBLE);
                fab_location.setVisibility(View.VISIBLE);
                try {
                    // MapView has to receive onCreate before getMapAsync; savedState is the bundle
                    // kept in onCreateView.
                    mMapView.onCreate(savedState);
                    mMapView.onResume();
                } catch (Exception e) {
                    e.printStackTrace();
                }


                try {
                    //Initializing Google maps
                    MapsInitializer.initialize(getActivity().getApplicationContext());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {

                    // Background tint lists need API 21. The icon is copied and mutated so the
                    // color filter changes only this FAB's drawable, not other users of the same
                    // resource. An unparsable color string throws IllegalArgumentException, which
                    // is caught and leaves the default look.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        fab_location.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(formData.getPrimaryColor())));
                        Drawable drawable = getResources().getDrawable(R.drawable.ic_crosshairs_gps).getConstantState().newDrawable();
                        drawable.mutate().setColorFilter(Color.parseColor(formData.getIconColor()), PorterDuff.Mode.MULTIPLY);
                        fab_location.setImageDrawable(drawable);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                mMapView.getMapAsync(new OnMapReadyCallback() {
                    @Override
                    public void onMapReady(GoogleMap googleMap) {


                        try {
                            // Stores the map, then branches on taskSettings' stage: 5 loads the
                            // saved check-in through submitTaskStart and disables the button; 2
                            // shows the current position; 3 loads the saved check-in when
                            // taskSettings reports checked in and otherwise shows the position,
                            // leaving the button enabled either way; any other stage shows the
                            // position and disables the button.
                            mGoogleMap = googleMap;
                            startedTaskId = mPrefsDataManager.getStartedTaskId();
                            String taskId = mPrefsDataManager.getCurrentTaskId();
                            int taskStage = taskSettings.getTaskStage();
                            if (taskStage == 5) {
                                submitTaskStart(taskId);
                                btn_m_here.setEnabled(false);
                            } else if (taskStage == 2) {
                                showCurrentLocation();
                            } else if (taskStage == 3) {
                                if (taskSettings.isCheckedIn()) {
                                    submitTaskStart(taskId);
                                } else {
                                    showCurrentLocation();
                                }
                            } else {
                                showCurrentLocation();
                                btn_m_here.setEnabled(false);
                            }

                        } catch (SecurityException e) {
                            try {
                                e.printStackTrace();
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        } catch (Exception e) {
                            try {
                                e.printStackTrace();
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                    }
                });

            } else {
                // Without app location the map stays invisible but keeps its space, the FAB leaves
                // the layout, and the address label says why.
                mMapView.setVisibility(View.INVISIBLE);
                text_location_address.setText("Map is not available");
                fab_location.setVisibility(View.GONE);
            }

            try {
                // The tip shows once: only for stage 3 without a check-in, and its shown flag is
                // set right away. When the check-in, form and finish tips are all flagged, the
                // all-tips flag is set too.
                if (taskSettings.getTaskStage() == 3 && !taskSettings.isCheckedIn() && !mPrefsDataManager.isCheckInTipShown()) {
                    customTapTarget.showTapTarget(btn_m_here, "checkInIdFlag", "Do a check-in when you reach the tasks' location (previously I'm here). This is must for editing the activity form.", FocusGravity.CENTER, getActivity());
                    mPrefsDataManager.setCheckInTipShown(true);
                    if (mPrefsDataManager.isCheckInTipShown() && mPrefsDataManager.isFormTipShown() && mPrefsDataManager.isFinishTipShown()) {
                        mPrefsDataManager.setAllTipsShown(true);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // promptProfilePicUpload itself checks whether a picture is already uploaded.
                if (formData.isFaceRecognitionEnabled()) {
                    promptProfilePicUpload();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the shake detector; onPause and onStart stop it, so they must stay paired.
     */
    @Override
    public void onResume() {
        super.onResume();

        try {
            if (mMapView != null) {
                mMapView.onResume();
            }
        } catch (Exception e) {

        }


        try {
            ShakeDetector.start();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onStart() {
        super.onStart();

        try {
            ShakeDetector.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps a presenter failure from escaping onMapReady.
     */
    private void submitTaskStart(String taskId) {

        try {
            mFinishPresenter.getHereLocation(taskId);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Gate before a task starts. A saved started-task id that differs from the current task shows
     * the already-started error; if it matches, the task is already running and the check-in
     * proceeds without confirmation. With no started task, priorities decide: a null or empty
     * highest priority confirms; with priority ordering, isPriorityAllowed decides; without it,
     * the current priority must equal the highest ignoring case, e.g. "P1" against "p1" passes
     * while "P2" shows the highest-priority error.
     */
    private void startTask(View view) {
        try {
            startedTaskId = mPrefsDataManager.getStartedTaskId();
            Timber.d("started_task_id  " + startedTaskId);
            if (startedTaskId != null && !startedTaskId.isEmpty()) {
                if (!startedTaskId.equalsIgnoreCase(mPrefsDataManager.getCurrentTaskId())) {
                    showError(R.string.error_title_task_already_started);
                } else {
                    checkInAtCurrentLocation(view);
                }
            } else if (taskSettings.getHighestPriority() != null) {
                if (taskSettings.getHighestPriority().length() != 0) {
                    if (taskSettings.isPriorityOrderEnabled()) {
                        if (taskSettings.isPriorityAllowed(mPrefsDataManager.getCurrentTaskPriority())) {
                            confirmTaskStart();
                        } else {
                            showError(R.string.error_start_priority_task);
                        }
                    } else if (taskSettings.getHighestPriority().equalsIgnoreCase(mPrefsDataManager.getCurrentTaskPriority())) {
                        confirmTaskStart();
                    } else {
                        showError(R.string.error_start_highest_priority_task);
                    }
                } else {
                    confirmTaskStart();
                }
            } else {
                confirmTaskStart();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the start confirmation; accepting saves the current task as started with its start
     * time, sets its status to 3 in the database, sends a "start" notification action when
     * enabled, then checks in and logs analytics. The check-in runs even when saving the start
     * threw, because it sits outside that try.
     */
    private void confirmTaskStart() {
        try {
            CustomAlerts.showConfirmationDialog(getActivity(), getString(R.string.error_title_oops),
                    getString(R.string.text_start_alert), new ActionCallback() {
                        @Override
                        public void onAction() {
                            try {
                                mPrefsDataManager.setStartedTaskId(mPrefsDataManager.getCurrentTaskId());
                                mPrefsDataManager.setStartedTaskStartTime(mPrefsDataManager.getCurrentTaskStartTime());
                                mDataManager.updateTaskStatus(3, mPrefsDataManager.getStartedTaskId());
                                if (mPrefsDataManager.isNotificationServiceEnabled()) {
                                    Intent intent = new Intent(getActivity(), NotificationActions.class);
                                    intent.putExtra(AppConstants.paramKey, "start");
                                    ContextCompat.startForegroundService(getActivity(), intent);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            checkInAtCurrentLocation(checkInView);
                            try {
                                // Two analytics events are sent with the action and check-in
                                // labels in both argument orders; a tracker failure is caught and
                                // does not touch the check-in already under way.
                                piwikTracker.trackEvent(getActivity(), getResources().getString(R.string.piwik_action),
                                        getResources().getString(R.string.action_check_in));
                                piwikTracker.trackEvent(getActivity(), getString(R.string.action_check_in),
                                        getString(R.string.piwik_action));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Three paths. With app location off, the stored current values are saved without a new
     * reading and the page is marked checked in. With location and GPS on, a fresh reading is
     * requested and its callback applies the geofence rules before markCheckedIn. With GPS off,
     * only the enable-GPS action is shown.
     */
    private void checkInAtCurrentLocation(View view) {

        if (mPrefsDataManager.isLocationEnabled()) {
            //is enabled
            if (LocationUtils2.isGpsEnabled(getActivity().getApplicationContext())) {
                Timber.d("mHere btnmhere");
                new GeoLocationTracker(getActivity(), new LocationCallback() {
                    @Override
                    public void onLocationResult(final LocationTrackingRequest locationTrackingRequest) {
                        if (locationTrackingRequest != null) {
                            // Coordinates arrive as strings and are parsed once for the distance
                            // tests below.
                            Double latitude = Double.parseDouble(locationTrackingRequest.getLatitude());
                            Double longitude = Double.parseDouble(locationTrackingRequest.getLongitude());
                            try {

                                // Distance tests apply only when formData enables geofencing and
                                // the arguments carry "collection" under paramKey; every other
                                // combination checks in without one.
                                if (formData.isGeofencingEnabled()) {
                                    try {
                                        text_geofence_state.setVisibility(View.VISIBLE);
                                        layout_planned.setVisibility(View.VISIBLE);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // Arguments are read at check-in time, so they choose the
                                    // rules for this reading on their own, apart from what
                                    // showCurrentLocation drew.
                                    Bundle bundle = getArguments();
                                    Timber.d("Geofencing bundle " + bundle);
                                    if (bundle != null) {
                                        String previousStatus = bundle.getString(AppConstants.paramKey);
                                        Timber.d("Geofencing bundle param " + previousStatus);
                                        if (bundle.getString(AppConstants.paramKey) != null) {
                                            if (bundle.getString(AppConstants.paramKey).equalsIgnoreCase("collection")) {
                                                String collection_location = bundle.getString(AppConstants.param1Key);
                                                Timber.d("Geofencing location " + collection_location);
                                                // param1Key holds "latitude,longitude"; e.g.
                                                // "12.5,77.25" parses to latitude 12.5 and longitude
                                                // 77.25.
                                                if (collection_location.length() != 0) {

                                                    double collection_longitude = 0.00, collection_latitude = 0.00;
                                                    try {
                                                        String collection_location_split[] = collection_location.split(",");
                                                        collection_latitude = Double.parseDouble(collection_location_split[0]);
                                                        collection_longitude = Double.parseDouble(collection_location_split[1]);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                        markCheckedIn(locationTrackingRequest);//checked_in
                                                    }

                                                    try {
                                                        text_planned_address_title.setVisibility(View.VISIBLE);
                                                        layout_planned.setVisibility(View.VISIBLE);
                                                        try {
                                                            Timber.d("Geofencing location collection_latitude " + collection_latitude);
                                                            Timber.d("Geofencing location collection_longitude " + collection_longitude);
                                                            text_planned_address.setVisibility(View.VISIBLE);
                                                            Location location = new Location("");
                                                            location.setLatitude(collection_latitude);
                                                            location.setLongitude(collection_longitude);

                                                            int maxAddressLines = 5;
                                                            // The planned address is reverse geocoded with up to
                                                            // five lines; a geocoder failure only skips the
                                                            // label.
                                                            AddressGeocoder addressGeocoder = new AddressGeocoder(getContext());
                                                            String completeAddress = addressGeocoder.getAddressElement(maxAddressLines, location);
                                                            text_planned_address.setText("" + completeAddress);
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }

                                                    // First test: distance from the new reading to the
                                                    // collection point against formData's radius,
                                                    // inclusive. E.g. 80 m with radius 100 checks in,
                                                    // and exactly 100 m does as well.
                                                    double mradius = formData.getGeofenceRadius();

                                                    // Both points are passed latitude first, matching
                                                    // the split order above.
                                                    double distance = AppUtils.distanceInMeters(latitude, longitude, collection_latitude, collection_longitude);

                                                    Timber.d("Geofencing distance " + distance + " radius " + mradius);
                                                    try {
                                                        text_distance_title.setVisibility(View.VISIBLE);
                                                        DecimalFormat df = new DecimalFormat("#.##");
                                                        // Shown in metres here, without the kilometre switch
                                                        // showCurrentLocation applies; "#.##" keeps at most
                                                        // two decimals, so 80.456 shows as "80.46".
                                                        text_distance_title.setText("" + df.format(distance) + " m from Planned Address");
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }

                                                    if (distance <= mradius) {

                                                        markCheckedIn(locationTrackingRequest);

                                                    } else {
                                                        // Second geofence test, reached when the fix is
                                                        // outside formData's radius. It compares the fix with
                                                        // the planned fields saved by showCurrentLocation,
                                                        // using a strict "<" against geofenceRadius. If those
                                                        // fields are still "", parsing throws, the outer catch
                                                        // swallows it, and neither a check-in nor an error follows.
                                                        LatLng previousLocation = new LatLng(Double.parseDouble(plannedLatitude), Double.parseDouble(plannedLongitude));
                                                        LatLng mylocation = new LatLng(latitude, longitude);

                                                        double distanceInMeters = SphericalUtil.computeDistanceBetween(previousLocation, mylocation);
                                                        if (distanceInMeters < Double.parseDouble(geofenceRadius)) {

                                                            markCheckedIn(locationTrackingRequest);

                                                        } else {
                                                            showError("" + getString(R.string.checkin_geofence_outside_radius_error));
                                                        }
                                                    }
                                                } else {

                                                    // With an empty collection value this compares the
                                                    // last position stored by showCurrentLocation, not
                                                    // the reading just received, against the planned
                                                    // fields and radius, with a strict "<".
                                                    LatLng previousLocation = new LatLng(Double.parseDouble(plannedLatitude), Double.parseDouble(plannedLongitude));
                                                    LatLng mylocation = new LatLng(Double.parseDouble(currentLatitude), Double.parseDouble(currentLongitude));

                                                    double distanceInMeters = SphericalUtil.computeDistanceBetween(previousLocation, mylocation);
                                                    if (distanceInMeters < Double.parseDouble(geofenceRadius)) {

                                                        markCheckedIn(locationTrackingRequest);

                                                    } else {
                                                        showError("" + getString(R.string.checkin_geofence_outside_radius_error));
                                                    }

                                                }

                                            } else {

                                                // A paramKey other than "collection" checks in
                                                // without any distance test and hides the
                                                // planned-address views; a null paramKey does the
                                                // same below.
                                                markCheckedIn(locationTrackingRequest);
                                                try {
                                                    text_planned_address_title.setVisibility(View.GONE);
                                                    text_planned_address.setVisibility(View.GONE);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                            }
                                        } else {

                                            markCheckedIn(locationTrackingRequest);
                                            try {
                                                text_planned_address_title.setVisibility(View.GONE);
                                                text_planned_address.setVisibility(View.GONE);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                        }
                                    } else {


                                        // No arguments at all also check in without any distance
                                        // test.
                                        markCheckedIn(locationTrackingRequest);

                                    }

                                } else {

                                    // Geofencing off: check in directly and hide the geofence
                                    // state label.
                                    markCheckedIn(locationTrackingRequest);
                                    try {
                                        text_geofence_state.setVisibility(View.GONE);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            //location is null
                            hideLoading();
                            // A null reading can still check in when the customer location's
                            // bypass flag is "1": the failure is logged, the last stored current
                            // values are saved in place of a reading, and the page is marked
                            // checked in. A missing flag or any other value shows the coordinates
                            // error.
                            String is_bypass_location_on_error = mDataManager.getCustomerLocation().getIs_bypass_location_on_error();
                            if (is_bypass_location_on_error != null) {
                                if (is_bypass_location_on_error.equalsIgnoreCase("1")) {
                                    try {

                                        //save location error log
                                        try {
                                            // The error log entry records the activity code, task
                                            // id and current time, with meta "CheckIn" and an
                                            // empty message.
                                            LocationErrorLogs locationErrorLogs = new LocationErrorLogs();
                                            String operationCode = "" + mPrefsDataManager.getActivityCode();
                                            locationErrorLogs.setActivity_code(operationCode);
                                            String taskID = "" + taskSettings.getTaskId();
                                            locationErrorLogs.setTask_id(taskID);
                                            locationErrorLogs.setMsg("");
                                            locationErrorLogs.setMeta("CheckIn");
                                            String timeStamp = DateUtils.getCurrentTimestamp();
                                            locationErrorLogs.setTimestamp(DateUtils.getCurrentMillis());

                                            mDataManager.insertLocationErrorLog(locationErrorLogs);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        try {
                                            // Same save as markCheckedIn, but with the stored
                                            // current values, which stay "" when no earlier
                                            // reading was taken; the location fields receive the
                                            // null request.
                                            String latitude = currentLatitude, longitude = currentLongitude;

                                            JSONObject jsonObject = new JSONObject();
                                            jsonObject.put("latitude", latitude);
                                            jsonObject.put("longitude", longitude);
                                            jsonObject.put("address", currentAddress);

                                            startedTaskId = mPrefsDataManager.getCurrentTaskId();
                                            mPrefsDataManager.setStartedTaskId(startedTaskId);
                                            String cuStartTime = mPrefsDataManager.getCurrentTaskStartTime();
                                            mPrefsDataManager.setStartedTaskStartTime(cuStartTime);
                                            mFinishPresenter.saveCheckInLocation(jsonObject.toString(), startedTaskId);

                                            try {
                                                if (formData.hasLocationFields()) {
                                                    String key = mPrefsDataManager.getTaskKey();
                                                    HashMap<String, String> fieldValues = formData.getFieldValues(key);
                                                    formData.saveLocationFields(mPrefsDataManager.getTaskKey(), fieldValues, locationTrackingRequest);
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        try {
                                            // Styles the view passed in; both callers pass
                                            // checkInView, so this is the same button
                                            // markCheckedIn styles.
                                            view.setBackgroundColor(getResources().getColor(R.color.completedGreenPrimary));
                                            btn_m_here.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_done_white_24dp, 0);
                                            btn_m_here.setText("Checked in");
                                            view.setEnabled(false);
                                            hideLoading();
                                        } catch (Exception e) {
                                            try {
                                                e.printStackTrace();
                                            } catch (Exception e1) {
                                                e1.printStackTrace();
                                            }
                                            return;
                                        }

                                        try {
                                            TaskDynamicForm controller = (TaskDynamicForm) getActivity();
                                            if (controller != null) {
                                                controller.viewPager.setCurrentItem(1);
                                            }
                                        } catch (Exception e) {
                                            try {
                                                e.printStackTrace();
                                            } catch (Exception e1) {
                                                try {
                                                    e1.printStackTrace();
                                                } catch (Exception e2) {
                                                    e2.printStackTrace();
                                                }
                                            }
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                } else {
                                    showError(getString(R.string.error_fetch_coordinates));
                                }
                            } else {
                                showError(getString(R.string.error_fetch_coordinates));
                            }

                        }
                    }
                }).startLocationUpdates();

            } else {
                //not enabled
                try {
                    // GPS off: prompts to enable it instead of checking in.
                    showGpsAction(getResources().getString(R.string.enable_gps));
                } catch (Exception e) {
                    e.printStackTrace();
                    hideLoading();
                }
            }

        } else {
            //hide loading
            hideLoading();
            // App location off: no reading is taken; the stored current values, which stay ""
            // unless showCurrentLocation ran earlier, are saved and the location fields get null.
            try {
                String latitude = currentLatitude, longitude = currentLongitude;

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("latitude", latitude);
                jsonObject.put("longitude", longitude);
                jsonObject.put("address", currentAddress);

                startedTaskId = mPrefsDataManager.getCurrentTaskId();
                mPrefsDataManager.setStartedTaskId(startedTaskId);
                String cuStartTime = mPrefsDataManager.getCurrentTaskStartTime();
                mPrefsDataManager.setStartedTaskStartTime(cuStartTime);
                mFinishPresenter.saveCheckInLocation(jsonObject.toString(), startedTaskId);
                try {
                    if (formData.hasLocationFields()) {
                        String key = mPrefsDataManager.getTaskKey();
                        HashMap<String, String> fieldValues = formData.getFieldValues(key);
                        formData.saveLocationFields(mPrefsDataManager.getTaskKey(), fieldValues, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {

                // Same completed styling and page switch as markCheckedIn, without the coordinate
                // update or the notification action.
                view.setBackgroundColor(getResources().getColor(R.color.completedGreenPrimary));
                btn_m_here.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_done_white_24dp, 0);
                btn_m_here.setText("Checked in");
                view.setEnabled(false);
                hideLoading();
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                return;
            }

            try {
                TaskDynamicForm controller = (TaskDynamicForm) getActivity();
                if (controller != null) {
                    controller.viewPager.setCurrentItem(1);
                }
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception e1) {
                    try {
                        e1.printStackTrace();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }

        }


    }


    /**
     * Takes a reading, stores it in the current fields, drops a marker, zooms to level 12 and
     * shows the address. With geofencing and a "collection" argument it also stores the planned
     * point, geocodes its address, sets the radius and draws the circle through
     * updateGeofenceRadius, and shows the distance. A null reading shows "no address found". Each
     * call adds a new marker without removing earlier ones.
     */
    private void showCurrentLocation() {
        try {
            Timber.d("showCurrentLocation");
            new GeoLocationTracker(getActivity(), new LocationCallback() {
                @Override
                public void onLocationResult(LocationTrackingRequest locationTrackingRequest) {

                    if (locationTrackingRequest != null) {
                        // The stored strings come from the parsed doubles, so a reading of "12.50"
                        // is kept as "12.5".
                        Double latitude = Double.parseDouble(locationTrackingRequest.getLatitude());
                        Double longitude = Double.parseDouble(locationTrackingRequest.getLongitude());

                        LatLng myLatLng = new LatLng(latitude, longitude);
                        currentLatitude = "" + latitude;
                        currentLongitude = "" + longitude;
                        try {
                            // A default red marker is added on every reading; earlier markers
                            // stay.
                            mGoogleMap.addMarker(new MarkerOptions()
                                    .position(myLatLng)
                                    .title("I am here location")
                                    .snippet("Marker Description")
                                    .draggable(false));


                            // The camera centers on the reading at zoom 12 and animateCamera moves
                            // there smoothly.
                            CameraPosition cameraPos = new CameraPosition.Builder()
                                    .target(myLatLng)
                                    .zoom(12)
                                    .build();

                            mGoogleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPos));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        String address1 = locationTrackingRequest.getAddress();
                        if (address1 != null && !address1.isEmpty()) {
                            text_location_address.setText("" + address1);
                        }


                        // currentAddress takes the value even when null or empty, while the label
                        // keeps its previous text in that case.
                        currentAddress = address1;

                        // The loader is hidden as soon as the position is displayed, before the
                        // geofence work.
                        hideLoading();

                        try {

                            if (formData.isGeofencingEnabled()) {
                                try {
                                    text_geofence_state.setVisibility(View.VISIBLE);
                                    layout_planned.setVisibility(View.VISIBLE);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Same argument rules as checkInAtCurrentLocation, so the planned
                                // point drawn here is the one the check-in tests against.
                                Bundle bundle = getArguments();
                                Timber.d("Geofencing bundle " + bundle);
                                if (bundle != null) {
                                    String previousStatus = bundle.getString(AppConstants.paramKey);
                                    Timber.d("Geofencing bundle param " + previousStatus);
                                    if (bundle.getString(AppConstants.paramKey) != null) {

                                        if (bundle.getString(AppConstants.paramKey).equalsIgnoreCase("collection")) {
                                            String collection_location = bundle.getString(AppConstants.param1Key);
                                            Timber.d("Geofencing location " + collection_location);
                                            // An empty collection value draws nothing and leaves
                                            // the planned fields as they were.
                                            if (collection_location.length() != 0) {

                                                double collection_longitude = 0.00, collection_latitude = 0.00;
                                                try {
                                                    String collection_location_split[] = collection_location.split(",");
                                                    collection_latitude = Double.parseDouble(collection_location_split[0]);
                                                    collection_longitude = Double.parseDouble(collection_location_split[1]);
                                                    // Planned fields are written only after both parts
                                                    // parse; a malformed value returns early and leaves
                                                    // them, the radius and the circle unset.
                                                    plannedLatitude = "" + collection_latitude;
                                                    plannedLongitude = "" + collection_longitude;
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                    return;
                                                }


                                                try {
                                                    text_planned_address_title.setVisibility(View.VISIBLE);
                                                    layout_planned.setVisibility(View.VISIBLE);
                                                    try {
                                                        Timber.d("Geofencing location collection_latitude " + collection_latitude);
                                                        Timber.d("Geofencing location collection_longitude " + collection_longitude);
                                                        text_planned_address.setVisibility(View.VISIBLE);
                                                        Location location = new Location("");
                                                        location.setLatitude(collection_latitude);
                                                        location.setLongitude(collection_longitude);

                                                        int maxAddressLines = 5;
                                                        AddressGeocoder addressGeocoder = new AddressGeocoder(getContext());
                                                        String completeAddress = addressGeocoder.getAddressElement(maxAddressLines, location);
                                                        text_planned_address.setText("" + completeAddress);
                                                        // Called after the geocoder inside the same try, so
                                                        // a geocoder exception also skips the radius and the
                                                        // circle.
                                                        updateGeofenceRadius();
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                                // The distance uses the new reading and the parsed
                                                // planned point; mradius is only logged here, while
                                                // the circle uses geofenceRadius.
                                                double mradius = formData.getGeofenceRadius();
                                                double distance = AppUtils.distanceInMeters(latitude, longitude, collection_latitude, collection_longitude);
                                                Timber.d("Geofencing distance " + distance + " radius " + mradius);
                                                // distances above 500 m are shown in km
                                                double distanceKm = distance > 500 ? 0.001 * distance : distance;
                                                try {
                                                    text_distance_title.setVisibility(View.VISIBLE);
                                                    DecimalFormat df = new DecimalFormat("#.##");

                                                    // E.g. 1234.567 m is over 500 and shows as "1.23 km
                                                    // from Planned Address"; 250.5 m shows as "250.5 m
                                                    // from Planned Address".
                                                    if (distance > 500) {
                                                        text_distance_title.setText("" + df.format(distanceKm) + " km from Planned Address");
                                                    } else {
                                                        text_distance_title.setText("" + df.format(distance) + " m from Planned Address");
                                                    }


                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }


                                            }

                                        } else {

                                            // Non-"collection" arguments hide the planned address,
                                            // its layout and the distance; a null bundle leaves
                                            // those views as they are.
                                            try {
                                                text_planned_address_title.setVisibility(View.GONE);
                                                text_planned_address.setVisibility(View.GONE);
                                                layout_planned.setVisibility(View.GONE);
                                                text_distance_title.setVisibility(View.GONE);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                        }
                                    } else {
                                        try {
                                            text_planned_address_title.setVisibility(View.GONE);
                                            text_planned_address.setVisibility(View.GONE);
                                            layout_planned.setVisibility(View.GONE);
                                            text_distance_title.setVisibility(View.GONE);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    }
                                }

                            } else {

                                try {
                                    // Geofencing off hides every geofence view.
                                    text_geofence_state.setVisibility(View.GONE);
                                    text_planned_address_title.setVisibility(View.GONE);
                                    text_planned_address.setVisibility(View.GONE);
                                    layout_planned.setVisibility(View.GONE);
                                    text_distance_title.setVisibility(View.GONE);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    } else {
                        // A null reading only updates the label; the current fields keep their old
                        // values.
                        text_location_address.setText("no address found");
                        hideLoading();
                    }
                }
            }).startLocationUpdates();

        } catch (SecurityException e) {
            // A missing permission surfaces here as SecurityException; the loader is hidden in
            // both catch branches.
            e.printStackTrace();
            hideLoading();
        } catch (Exception e) {
            e.printStackTrace();
            hideLoading();
        }
    }

    /**
     * Sets geofenceRadius from formData only when both planned fields are filled, then draws the
     * circle. The radius is the string form of the form value, e.g. 150.0 becomes "150.0"; a
     * "null" string, an empty one or an exception falls back to "1000". With empty planned fields
     * the radius is left as it is and showDefinedLocation's parse throws inside its own catch, so
     * nothing is drawn.
     */
    private void updateGeofenceRadius() {

        try {
            if (!plannedLatitude.equals("") && !plannedLongitude.equals("")) {
                try {
                    geofenceRadius = "" + formData.getGeofenceRadius();
                    // A null form value would concatenate to "null", which the last branch turns
                    // into "1000"; any other text, e.g. "0.0", is kept.
                    if (geofenceRadius == null) {
                        geofenceRadius = "1000";
                    } else if (geofenceRadius.length() == 0) {
                        geofenceRadius = "1000";
                    } else if (geofenceRadius != null && geofenceRadius.equalsIgnoreCase("null")) {
                        geofenceRadius = "1000";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    geofenceRadius = "1000";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        try {
            showDefinedLocation();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws the geofence circle around the planned point; CircleOptions.radius takes metres, so
     * "150.0" gives a 150 m circle, and the stroke width is in pixels. A parse failure or a null
     * map is caught and draws nothing.
     */
    private void showDefinedLocation() {
        try {
            LatLng previousLocation = new LatLng(Double.parseDouble(plannedLatitude), Double.parseDouble(plannedLongitude));
            Timber.d("showDefinedLocation  " + previousLocation + " fencing loc  " + plannedLatitude + " longi " + plannedLongitude);


            mGoogleMap.addCircle(new CircleOptions()
                    .center(previousLocation)
                    .radius(Double.parseDouble(geofenceRadius))
                    .strokeWidth(2)
                    .strokeColor(Color.parseColor("#62b8c8"))
                    .fillColor(Color.parseColor("#5062b8c8")));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pre-check before asking the presenter for attendance. Without location checking,
     * checkAttendance runs at once. With it, a getGpsStatus of 1 goes straight to checkAttendance;
     * any other status shows a prompt instead: the enable-GPS-mode action when the location mode
     * differs from AppConstants.listSpanThree, the disable-mock error when mock location is
     * detected, otherwise the enable-GPS action. Mock location is consulted only on that fallback
     * path.
     */
    public void handleCheckIn(boolean checklocation, String taskStart) {

        if (checklocation) {
            int gpsLocation = LocationUtils2.getLocationMode(getActivity());
            Timber.d("fab_donemockloaction" + LocationUtils2.isMockLocationSet(LocationUtils2.LOCATION_PERMISSION, getActivity()));

            boolean mockLocation = false;
            // Above API 17 the mock flag comes from prefs; on older versions LocationUtils2 reads
            // it from the device.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
                mockLocation = mPrefsDataManager.isMockLocationDetected();
            } else {
                mockLocation = LocationUtils2.isMockLocationEnabled(getActivity());
            }
            int addUser = 0;
            // The location mode and the GPS status are read again on every call, so a settings
            // change counts on the next tap.
            addUser = LocationUtils2.getGpsStatus(getActivity());
            if (addUser == 1) {
                mFinishPresenter.checkAttendance("" + taskStart);
            } else {
                if (gpsLocation != AppConstants.listSpanThree) {
                    showGpsAction(getString(R.string.enable_gps_mode));
                    hideLoading();
                } else {
                    if (mockLocation) {
                        showError(getString(R.string.disable_mock_location));
                        hideLoading();
                    } else {
                        showGpsAction(getResources().getString(R.string.enable_gps));
                        hideLoading();
                    }
                }
            }
        } else {
            mFinishPresenter.checkAttendance("" + taskStart);
        }
    }

    @Override
    public void showPaymentUploadingDialog() {

    }

    @Override
    public void showRetryCount(int retryCount) {

    }

    /**
     * Only logs; no screen state changes here.
     */
    @Override
    public void onSuccess() {
        Timber.d("framentlifecycle onPause Fragment location");
    }

    /**
     * Only reloads startedTaskId from prefs and logs it; the views are left as they are.
     */
    @Override
    public void onFailure() {
        Timber.d("framentlifecycle onResume Fragment location");

        try {
            startedTaskId = mPrefsDataManager.getStartedTaskId();

            Timber.d("framentlifecycle onResume Fragment location " + startedTaskId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showCompanyLogo(Bitmap icon) {

    }

    @Override
    public void showDialog(String message, final String moneError) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Takes the stored check-in as a JSON string with "latitude", "longitude" and "address", the
     * keys markCheckedIn writes. A non-empty value draws a green marker there, zooms to 12, shows
     * the address and locks the button as checked in; an empty string falls back to
     * showCurrentLocation. A missing key or a bad number throws into the catch, which draws
     * nothing and does not fall back.
     */
    @Override
    public void showEmailError(String email) {

        try {
            LatLng myLatLng = null;
            String latitude = "", longitude = "", address = "";
            if (!email.equalsIgnoreCase("")) {
                JSONObject jsonObject = new JSONObject(email);
                latitude = jsonObject.getString("latitude");
                longitude = jsonObject.getString("longitude");
                address = jsonObject.getString("address");

                myLatLng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
            }
            if (myLatLng != null) {

                // Hue 120 is BitmapDescriptorFactory's green, setting this marker apart from the
                // default red one showCurrentLocation drops.
                mGoogleMap.addMarker(new MarkerOptions()
                        .position(myLatLng)
                        .title("I am here location")
                        .snippet("Marker Description")
                        .draggable(false)
                        .icon(BitmapDescriptorFactory.defaultMarker(120.0F)));


                CameraPosition cameraPos = new CameraPosition.Builder()
                        .target(myLatLng)
                        .zoom(12)
                        .build();

                mGoogleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPos));

                if (address != null && !address.isEmpty()) {
                    text_location_address.setText("" + address);
                }

                // Tint lists need API 21; older versions get a solid background color instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ColorStateList colorStateList = AppCompatResources.getColorStateList(getActivity(), R.color.completedGreenPrimary);
                    btn_m_here.setBackgroundTintList(colorStateList);
                    btn_m_here.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_done_white_24dp, 0);
                    btn_m_here.setText("Checked in");
                } else {
                    btn_m_here.setBackgroundColor(getResources().getColor(R.color.completedGreenPrimary));
                    btn_m_here.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_done_white_24dp, 0);
                    btn_m_here.setText("Checked in");
                }

                // The button is disabled, so further taps on it do nothing.
                btn_m_here.setEnabled(false);

            } else {
                showCurrentLocation();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * getHereLocation reports the task's saved check-in, the JSON that showEmailError draws.
     */
    @Override
    public void onLocationEnableStatus(String status) {
        showEmailError(status);
    }

    // The check-in (FinishPresenter.checkIn) shows the state's initiation message, whose
    // dismissal starts the task as showOkDialog and showMessage do; without one it starts at once.
    @Override
    public void showUrlMessage(String title, String url) {
        showOkDialog(title, url);
    }

    @Override
    public void showTextMessage(String title, String message) {
        showMessage(title, message);
    }

    @Override
    public void hideMessage() {
        // Continues straight to startTask through hideProgress, with no dialog in between.
        hideProgress();
    }

    @Override
    public void showPayHereDialog() {

    }

}
