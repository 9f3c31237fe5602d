package competent.groove.feetport.ui.dynamicform.activity;

import android.content.Intent;
import android.os.Build;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.loader.app.LoaderManager;
import butterknife.BindView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import competent.groove.feetport.R;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.callback.LocationCallback;
import competent.groove.feetport.location.fetch.GeoLocationTracker;
import competent.groove.feetport.smartlocation.model.LocationTrackingRequest;
import competent.groove.feetport.ui.audio.view.AudioView;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.camera.CameraLandscapeActivity;
import competent.groove.feetport.ui.camera.model.CameraSettings;
import competent.groove.feetport.ui.dynamicform.FormCallback;
import competent.groove.feetport.ui.dynamicform.activity.model.ActivityStructure;
import competent.groove.feetport.ui.dynamicform.activity.presenter.ActivityPresenter;
import competent.groove.feetport.ui.dynamicform.activity.view.ActivityView;
import competent.groove.feetport.ui.signature.SignatureAcknowledgement;
import competent.groove.feetport.ui.signature.SignatureLandscape;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.FormConstants;
import competent.groove.feetport.utils.LocationUtils2;
import competent.groove.feetport.utils.dialogs.CustomAlerts;
import competent.groove.feetport.utils.dialogs.callback.ActionCallback;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Form screen whose capture fields are sent by launchStructureAction to a camera, signature or
 * acknowledgement screen.
 */
public class ActivityFragment extends BaseFragment implements FormCallback, SlidingUpPanelLayout.PanelSlideListener, AudioView, ActivityView, LoaderManager.LoaderCallbacks<List<ActivityStructure>> {

    //region variable declarations
    @Inject
    ActivityPresenter activityPresenter;
    @BindView(R.id.container)
    LinearLayout containerLayout;
    int pendingCount;
    CameraSettings cameraSettings;
    TaskMetaData taskMetaData;
    /**
     * Maps a label to the view id of an EditText inside containerLayout. The text acknowledgement
     * swaps each {{label}} in its page text for that field's current text.
     */
    HashMap<String, Integer> labelViewIds = new HashMap<>();
    /**
     * Empty means no value yet, and the overlay path fetches only while it is empty. It holds
     * "lat, lon" from a location result, or "0.0,0.0" when onboarding is not done.
     */
    String coordinates = "";
    String locationProvider = "";
    @Inject
    PrefsDataManager mPrefsDataManager;
    /**
     * Maps a column name to its overlay date kind: the date, time or timestamp key, or "" for
     * none. Written only after the overlay's location checks pass.
     */
    private HashMap<String, String> fieldValues2 = new HashMap<>();

    @Inject
    PrefsDataManager prefsDataManager;

    //endregion

    private void launchStructureAction(ActivityStructure formStructure, ViewGroup layout) {
        try {

            // Built before any branch, so every launch and the dialog callback carry settings for
            // this field and layout.
            cameraSettings = activityPresenter.buildCameraSettings(formStructure, taskMetaData, layout.getId(), layout);
            // When this is true, the overlay location checks below are skipped and routing happens
            // straight away.
            if (!prefsDataManager.isOnboardingDone()) {
                if (formStructure.getInterfaceType().equalsIgnoreCase("image_landscape")) {
                    Intent intent = new Intent(Z6(), CameraLandscapeActivity.class);
                    intent.putExtra(AppConstants.paramKey, cameraSettings);
                    startActivityForResult(intent, AppConstants.requestCode100);
                    return;
                }

                // A null acknowledgement page, or one other than "true", falls through to
                // SignatureLandscape. A page of "true" with a null acknowledgement type throws, is
                // caught, and nothing opens.
                try {
                    if (formStructure.getAcknowledgementPage() != null) {
                        if (formStructure.getAcknowledgementPage().equalsIgnoreCase("true")) {
                            if (formStructure.getAcknowledgementType().equalsIgnoreCase("link")) {
                                cameraSettings.setAcknowledgementText(formStructure.getAcknowledgementText());
                                cameraSettings.setAcknowledgementPageUrl(formStructure.getAcknowledgementUrl());
                                Intent intent = new Intent(Z6(), SignatureAcknowledgement.class);
                                intent.putExtra(AppConstants.paramKey, cameraSettings);
                                startActivityForResult(intent, AppConstants.requestCode102);
                                return;
                            } else {
                                if (formStructure.getAcknowledgementType().equalsIgnoreCase("text")) {
                                    try {
                                        // Each {{label}} in the page text is replaced, every
                                        // occurrence, with the current text of the field mapped to
                                        // that label. Example: "Received {{Qty}} units" with the
                                        // Qty field holding 42 becomes "Received 42 units". Map
                                        // order is unspecified, so typed text that itself contains
                                        // {{other}} may or may not be substituted. A null page
                                        // text, a label whose view is not found, or a view that is
                                        // not an EditText throws, and the catch below returns
                                        // without showing a dialog.
                                        String key_exp = formStructure.getAcknowledgementPageText();
                                        for (Map.Entry<String, Integer> entry : labelViewIds.entrySet()) {
                                            String exp_label = "{{" + entry.getKey() + "}}";
                                            Timber.d("signatureAcceptLabels expression exp_label " + exp_label);
                                            Integer test = Integer.parseInt(entry.getValue() + "");
                                            EditText editText1 = containerLayout.findViewById(test);
                                            Timber.d("signatureAcceptLabels expression editText1 " + editText1.getText());
                                            key_exp = key_exp.replace(exp_label.trim(), editText1.getText() + "");
                                            Timber.d("signatureAcceptLabels expression key_exp 11 " + key_exp);
                                        }
                                        Timber.d("signatureAcceptLabels expression key_exp 11 " + key_exp);
                                        // SignatureLandscape opens only from this dialog's
                                        // positive action.
                                        CustomAlerts.showCancelPositiveDialog(Z6(), formStructure.getAcknowledgementText() + "", key_exp, new ActionCallback() {
                                            @Override
                                            public void onAction() {
                                                try {
                                                    Intent intent = new Intent(Z6(), SignatureLandscape.class);
                                                    // This reads the cameraSettings field when the
                                                    // action runs, not when the dialog was built. If
                                                    // this method runs again before the tap, the newer
                                                    // settings are the ones sent.
                                                    intent.putExtra(AppConstants.paramKey, cameraSettings);
                                                    startActivityForResult(intent, AppConstants.requestCode100);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });
                                        return;
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        return;
                                    }
                                }
                                // An acknowledgement page of "true" with a type other than link or
                                // text opens no screen.
                                return;
                            }
                        }
                    }
                    Intent intent = new Intent(Z6(), SignatureLandscape.class);
                    intent.putExtra(AppConstants.paramKey, cameraSettings);
                    startActivityForResult(intent, AppConstants.requestCode100);
                    return;

                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }

            // The overlay flag is compared case-insensitively with "true". A null flag skips to
            // the routing at the end. Any other value routes the same way, without location
            // checks.
            if (formStructure.getOverlayCoordinates() != null) {
                if (formStructure.getOverlayCoordinates().equalsIgnoreCase("true")) {
                    try {

                        // Coordinates overlay needs GPS on, high accuracy mode and no mock location
                        int locationMode = LocationUtils2.getLocationMode(Z6());
                        boolean shouldMockFakeLocation;
                        // Which check blocks the capture depends on the SDK level. Above 17 the
                        // stored grid mode flag decides, and at 17 or below the system
                        // mock-location setting does.
                        if (Build.VERSION.SDK_INT > 17) {
                            shouldMockFakeLocation = prefsDataManager.isGridMode();
                        } else {
                            shouldMockFakeLocation = LocationUtils2.isMockLocationAllowed(Z6());
                        }
                        // Only a state of 1 counts as GPS enabled.
                        boolean isLocationEnabled = LocationUtils2.getGpsProviderState(Z6()) == 1;
                        // Only a location mode equal to AppConstants.listSpanThree passes as high
                        // accuracy.
                        boolean isHighAccuracyLocationMode = locationMode == AppConstants.listSpanThree;

                        // The checks run in this order, and the first failure shows its message
                        // and stops. So fieldValues2 is written and a screen opens only when all
                        // three pass.
                        if (!isLocationEnabled) {
                            showGpsAction(B7(R.string.enable_gps));
                            return;
                        }

                        if (!isHighAccuracyLocationMode) {
                            showGpsAction(B7(R.string.enable_gps_mode));
                            return;
                        }

                        if (shouldMockFakeLocation) {
                            showError(B7(R.string.disable_mock_location));
                            return;
                        }

                        // Stores which stamp to overlay for this column. A null or unknown overlay
                        // date stores "".
                        if (formStructure.getOverlayDate() != null) {
                            if (formStructure.getOverlayDate().equalsIgnoreCase(FormConstants.dateKey)) {
                                fieldValues2.put(formStructure.getColumnName(), FormConstants.dateKey);
                            } else {
                                if (formStructure.getOverlayDate().equalsIgnoreCase(FormConstants.timeKey)) {
                                    fieldValues2.put(formStructure.getColumnName(), FormConstants.timeKey);
                                } else {
                                    if (formStructure.getOverlayDate().equalsIgnoreCase(FormConstants.timestampKey)) {
                                        fieldValues2.put(formStructure.getColumnName(), FormConstants.timestampKey);
                                    } else {
                                        fieldValues2.put(formStructure.getColumnName(), "");
                                    }
                                }
                            }
                        } else {
                            fieldValues2.put(formStructure.getColumnName(), "");
                        }


                        try {
                            // Fetched only while empty, so once set the coordinates are reused for
                            // the rest of this fragment's life.
                            if (coordinates.length() == 0) {
                                if (mPrefsDataManager.isOnboardingDone()) {
                                    // coordinates changes only when this callback runs with a
                                    // non-null result. The launch below neither reads coordinates
                                    // nor waits for the callback.
                                    new GeoLocationTracker(Z6(), new LocationCallback() {
                                        @Override
                                        public void onLocationResult(LocationTrackingRequest locationTrackingRequest) {
                                            if (locationTrackingRequest != null) {
                                                // Example: latitude "12.97" and longitude "77.59"
                                                // give "12.97, 77.59".
                                                coordinates = locationTrackingRequest.getLatitude().concat(", ").concat(locationTrackingRequest.getLongitude());
                                                locationProvider = locationTrackingRequest.getAddress();
                                            }
                                        }
                                    }).onResume();
                                } else {
                                    // Without a fetch, a fixed "0.0,0.0" is stored, with no space
                                    // after the comma, unlike fetched values.
                                    coordinates = "0.0,0.0";
                                    locationProvider = "";
                                }
                            }
                        } catch (Exception e) {
                            // A failure while starting the fetch is only printed, and the launch
                            // below still goes ahead.
                            e.printStackTrace();
                        }


                        // Same routing as the onboarding branch above, reached only after the
                        // location checks pass.
                        if (formStructure.getInterfaceType().equalsIgnoreCase("image_landscape")) {
                            Intent intent = new Intent(Z6(), CameraLandscapeActivity.class);
                            intent.putExtra(AppConstants.paramKey, cameraSettings);
                            startActivityForResult(intent, AppConstants.requestCode100);
                            return;
                        }

                        try {
                            if (formStructure.getAcknowledgementPage() != null) {
                                if (formStructure.getAcknowledgementPage().equalsIgnoreCase("true")) {
                                    if (formStructure.getAcknowledgementType().equalsIgnoreCase("link")) {
                                        cameraSettings.setAcknowledgementText(formStructure.getAcknowledgementText());
                                        cameraSettings.setAcknowledgementPageUrl(formStructure.getAcknowledgementUrl());
                                        Intent intent = new Intent(Z6(), SignatureAcknowledgement.class);
                                        intent.putExtra(AppConstants.paramKey, cameraSettings);
                                        startActivityForResult(intent, AppConstants.requestCode102);
                                        return;
                                    } else {
                                        if (formStructure.getAcknowledgementType().equalsIgnoreCase("text")) {
                                            try {
                                                String key_exp = formStructure.getAcknowledgementPageText();
                                                for (Map.Entry<String, Integer> entry : labelViewIds.entrySet()) {
                                                    String exp_label = "{{" + entry.getKey() + "}}";
                                                    Timber.d("signatureAcceptLabels expression exp_label " + exp_label);
                                                    Integer test = Integer.parseInt(entry.getValue() + "");
                                                    EditText editText1 = containerLayout.findViewById(test);
                                                    Timber.d("signatureAcceptLabels expression editText1 " + editText1.getText());
                                                    key_exp = key_exp.replace(exp_label.trim(), editText1.getText() + "");
                                                    Timber.d("signatureAcceptLabels expression key_exp 11 " + key_exp);
                                                }
                                                Timber.d("signatureAcceptLabels expression key_exp 11 " + key_exp);
                                                CustomAlerts.showCancelPositiveDialog(Z6(), formStructure.getAcknowledgementText() + "", key_exp, new ActionCallback() {
                                                    @Override
                                                    public void onAction() {
                                                        try {
                                                            Intent intent = new Intent(Z6(), SignatureLandscape.class);
                                                            intent.putExtra(AppConstants.paramKey, cameraSettings);
                                                            startActivityForResult(intent, AppConstants.requestCode100);
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                });
                                                return;
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                return;
                                            }
                                        }
                                        return;
                                    }
                                }
                            }

                            Intent intent = new Intent(Z6(), SignatureLandscape.class);
                            intent.putExtra(AppConstants.paramKey, cameraSettings);
                            startActivityForResult(intent, AppConstants.requestCode100);

                            return;

                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }


                    } catch (Exception e) {
                        // Any failure in the checks or the launch is printed, and no screen opens.
                        try {
                            e.printStackTrace();
                            return;
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            return;
                        }
                    }

                } else {
                    // With an overlay flag other than "true", the same routing runs, with no
                    // location checks and no overlay date stored.
                    if (formStructure.getInterfaceType().equalsIgnoreCase("image_landscape")) {
                        Intent intent = new Intent(Z6(), CameraLandscapeActivity.class);
                        intent.putExtra(AppConstants.paramKey, cameraSettings);
                        startActivityForResult(intent, AppConstants.requestCode100);
                        return;
                    }

                    try {
                        if (formStructure.getAcknowledgementPage() != null) {
                            if (formStructure.getAcknowledgementPage().equalsIgnoreCase("true")) {
                                if (formStructure.getAcknowledgementType().equalsIgnoreCase("link")) {
                                    cameraSettings.setAcknowledgementText(formStructure.getAcknowledgementText());
                                    cameraSettings.setAcknowledgementPageUrl(formStructure.getAcknowledgementUrl());
                                    Intent intent = new Intent(Z6(), SignatureAcknowledgement.class);
                                    intent.putExtra(AppConstants.paramKey, cameraSettings);
                                    startActivityForResult(intent, AppConstants.requestCode102);
                                    return;
                                } else {
                                    if (formStructure.getAcknowledgementType().equalsIgnoreCase("text")) {
                                        try {
                                            String key_exp = formStructure.getAcknowledgementPageText();
                                            for (Map.Entry<String, Integer> entry : labelViewIds.entrySet()) {
                                                String exp_label = "{{" + entry.getKey() + "}}";
                                                Timber.d("signatureAcceptLabels expression exp_label " + exp_label);
                                                Integer test = Integer.parseInt(entry.getValue() + "");
                                                EditText editText1 = containerLayout.findViewById(test);
                                                Timber.d("signatureAcceptLabels expression editText1 " + editText1.getText());
                                                key_exp = key_exp.replace(exp_label.trim(), editText1.getText() + "");
                                                Timber.d("signatureAcceptLabels expression key_exp 11 " + key_exp);
                                            }
                                            Timber.d("signatureAcceptLabels expression key_exp 11 " + key_exp);
                                            CustomAlerts.showCancelPositiveDialog(Z6(), formStructure.getAcknowledgementText() + "", key_exp, new ActionCallback() {
                                                @Override
                                                public void onAction() {
                                                    try {
                                                        Intent intent = new Intent(Z6(), SignatureLandscape.class);
                                                        intent.putExtra(AppConstants.paramKey, cameraSettings);
                                                        startActivityForResult(intent, AppConstants.requestCode100);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            });
                                            return;
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            return;
                                        }
                                    }
                                    return;
                                }
                            }
                        }
                        Intent intent = new Intent(Z6(), SignatureLandscape.class);
                        intent.putExtra(AppConstants.paramKey, cameraSettings);
                        startActivityForResult(intent, AppConstants.requestCode100);
                        return;

                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }

                }
            }

            // Reached when the overlay flag is null; same routing as above.
            if (formStructure.getInterfaceType().equalsIgnoreCase("image_landscape")) {
                Intent intent = new Intent(Z6(), CameraLandscapeActivity.class);
                intent.putExtra(AppConstants.paramKey, cameraSettings);
                startActivityForResult(intent, AppConstants.requestCode100);
                return;
            }

            try {
                if (formStructure.getAcknowledgementPage() != null) {
                    if (formStructure.getAcknowledgementPage().equalsIgnoreCase("true")) {
                        if (formStructure.getAcknowledgementType().equalsIgnoreCase("link")) {
                            cameraSettings.setAcknowledgementText(formStructure.getAcknowledgementText());
                            cameraSettings.setAcknowledgementPageUrl(formStructure.getAcknowledgementUrl());
                            Intent intent = new Intent(Z6(), SignatureAcknowledgement.class);
                            intent.putExtra(AppConstants.paramKey, cameraSettings);
                            startActivityForResult(intent, AppConstants.requestCode102);
                            return;
                        } else {
                            if (formStructure.getAcknowledgementType().equalsIgnoreCase("text")) {
                                try {
                                    String key_exp = formStructure.getAcknowledgementPageText();
                                    for (Map.Entry<String, Integer> entry : labelViewIds.entrySet()) {
                                        String exp_label = "{{" + entry.getKey() + "}}";
                                        Timber.d("signatureAcceptLabels expression exp_label " + exp_label);
                                        Integer test = Integer.parseInt(entry.getValue() + "");
                                        EditText editText1 = containerLayout.findViewById(test);
                                        Timber.d("signatureAcceptLabels expression editText1 " + editText1.getText());
                                        key_exp = key_exp.replace(exp_label.trim(), editText1.getText() + "");
                                        Timber.d("signatureAcceptLabels expression key_exp 11 " + key_exp);
                                    }
                                    Timber.d("signatureAcceptLabels expression key_exp 11 " + key_exp);
                                    CustomAlerts.showCancelPositiveDialog(Z6(), formStructure.getAcknowledgementText() + "", key_exp, new ActionCallback() {
                                        @Override
                                        public void onAction() {
                                            try {
                                                Intent intent = new Intent(Z6(), SignatureLandscape.class);
                                                intent.putExtra(AppConstants.paramKey, cameraSettings);
                                                startActivityForResult(intent, AppConstants.requestCode100);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                    return;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    return;
                                }
                            }
                            return;
                        }
                    }
                }
                Intent intent = new Intent(Z6(), SignatureLandscape.class);
                intent.putExtra(AppConstants.paramKey, cameraSettings);
                startActivityForResult(intent, AppConstants.requestCode100);
                return;

            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        } catch (Exception e) {

            // Catches anything the inner handlers miss, including failures while building the
            // camera settings; the call ends with nothing launched.
            try {
                e.printStackTrace();
                return;
            } catch (Exception ex) {
                ex.printStackTrace();
                return;
            }
        }
    }


}
