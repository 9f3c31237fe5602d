package competent.groove.feetport.ui.newTask.form;

import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.callback.LocationCallback;
import competent.groove.feetport.location.fetch.GeoLocationTracker;
import competent.groove.feetport.R;
import competent.groove.feetport.smartlocation.model.LocationTrackingRequest;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.camera.CameraLandscapeActivity;
import competent.groove.feetport.ui.camera.model.CameraSettings;
import competent.groove.feetport.ui.dynamicform.FormCallback;
import competent.groove.feetport.ui.dynamicform.activity.model.ActivityStructure;
import competent.groove.feetport.ui.dynamicform.activity.presenter.ActivityPresenter;
import competent.groove.feetport.ui.dynamicform.activity.view.ActivityView;
import competent.groove.feetport.ui.audio.view.AudioView;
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

/**
 * Fragment that renders a dynamic task form and opens camera, signature or acknowledgement screens
 * for its items. It keeps per-item state in the maps below between those launches.
 */
public class ActivityNewFragment extends BaseFragment implements FormCallback, SlidingUpPanelLayout.e, AudioView,
        ActivityView, h.p.a.a.a_2<List<ActivityStructure>> {
    @Inject
    ActivityPresenter activityPresenter;
    @Inject
    PrefsDataManager prefsDataManager;

    TaskMetaData taskMetaData;
    @BindView
    LinearLayout containerLayout;

    CountDownTimer countDownTimer;
    CameraSettings cameraSettings;
    /**
     * Maps a form label to the view id of its EditText inside containerLayout. The acknowledgement
     * text uses these labels as {{label}} placeholders.
     */
    HashMap<String, Integer> itemIds = new HashMap<>();
    /**
     * Holds "latitude, longitude" once a location result has arrived. While it is empty, the next
     * overlay launch asks for a fix again.
     */
    String locationLatLng = "";
    String locationLabel = "";
    /**
     * Keyed by column name. Each value is the date, time or timestamp key chosen for that item's
     * overlay, or "" for no date overlay. It is only written on the coordinate-overlay path, after
     * all location checks pass.
     */
    private HashMap<String, String> audioStates = new HashMap<>();

    /**
     * Opens the capture screen for one form item. Camera items open CameraLandscapeActivity, and
     * everything else goes through the signature flow. When onboarding is done and the item asks
     * for coordinate overlays, device location must pass the checks first. Any exception is
     * printed and swallowed, so a failure simply means no screen opens.
     */
    private void openStructureActivity(ActivityStructure activityStructure, ViewGroup viewGroup) {
        try {
            // Built before any branching because every launch below passes this same object as its
            // parameter extra. The link acknowledgement path adds its text and URL to it
            // afterwards.
            cameraSettings = activityPresenter.buildCameraSettings(activityStructure,taskMetaData,viewGroup.getId(),viewGroup);

            if (prefsDataManager.isOnboardingDone()) {
                // A null overlay flag, or any value other than "true" in any letter case, takes
                // the plain routing without location checks.
                if (activityStructure.getOverlayCoordinates() != null) {
                    if (activityStructure.getOverlayCoordinates().equalsIgnoreCase("true")) {
                        try {
                            // The three checks below run in a fixed order, and each one returns
                            // without launching anything. The GPS provider message comes first,
                            // then the location mode message, then the mock location message, so
                            // the user fixes one problem at a time.
                            int locationMode = LocationUtils2.getLocationMode(Z6());
                            boolean isMockMode = false;

                            // On SDK versions above 17 the mock flag comes from the stored
                            // preference. Only older versions ask LocationUtils2 directly.
                            if (Build.VERSION.SDK_INT > 17) {
                                isMockMode = prefsDataManager.isGridMode();
                            } else {
                                isMockMode = LocationUtils2.isMockLocationAllowed(Z6());
                            }

                            // Only a provider state of exactly 1 counts as enabled. Any other
                            // value shows the enable-GPS action.
                            if (LocationUtils2.getGpsProviderState(Z6()) != 1) {
                                showGpsAction(B7(R.string.enable_gps));
                                return;
                            }

                            // The device's location mode must equal AppConstants.listSpanThree.
                            // Any other mode asks the user to change it.
                            if (locationMode != AppConstants.listSpanThree) {
                                showGpsAction(B7(R.string.enable_gps_mode));
                                return;
                            }

                            if (isMockMode) {
                                showError(B7(R.string.disable_mock_location));
                                return;
                            }

                            // Only the three known overlay keys are stored, matched without regard
                            // to case. A null or unrecognised value stores "", so the column
                            // always has an entry once this point is reached.
                            if (activityStructure.getOverlayDate() != null) {
                                if (activityStructure.getOverlayDate().equalsIgnoreCase(FormConstants.dateKey)) {
                                    audioStates.put(activityStructure.getColumnName(), FormConstants.dateKey);
                                } else if (activityStructure.getOverlayDate().equalsIgnoreCase(FormConstants.timeKey)) {
                                    audioStates.put(activityStructure.getColumnName(), FormConstants.timeKey);
                                } else if (activityStructure.getOverlayDate().equalsIgnoreCase(FormConstants.timestampKey)) {
                                    audioStates.put(activityStructure.getColumnName(), FormConstants.timestampKey);
                                } else {
                                    audioStates.put(activityStructure.getColumnName(), "");
                                }
                            } else {
                                audioStates.put(activityStructure.getColumnName(), "");
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }

                        try {
                            // A location is only requested while no result has been stored. Once
                            // locationLatLng is filled, later items reuse the same coordinates and
                            // label.
                            if (locationLatLng.length() == 0) {
                                if (prefsDataManager.isOnboardingDone()) {
                                    GeoLocationTracker geoLocationTracker = new GeoLocationTracker(Z6(), new LocationCallback() {
                                        @Override
                                        public void onLocationResult(LocationTrackingRequest locationTrackingRequest) {
                                            // A null result leaves both fields unchanged, so an
                                            // empty locationLatLng triggers a new request next
                                            // time.
                                            if (locationTrackingRequest != null) {
                                                // Joined with a comma and a space. For example, a
                                                // latitude of "12.97" and a longitude of "77.59"
                                                // give "12.97, 77.59".
                                                locationLatLng = locationTrackingRequest.getLatitude().concat(", ").concat(locationTrackingRequest.getLongitude());
                                                locationLabel = locationTrackingRequest.getAddress();
                                            }
                                        }
                                    });
                                    geoLocationTracker.onResume();
                                } else {
                                    // Fallback position when location is not used
                                    locationLatLng = "0.0,0.0";
                                    locationLabel = "";
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Matched case-insensitively. A null interface type throws, and the outer
                        // catch swallows it, so nothing opens.
                        if (activityStructure.getInterfaceType().equalsIgnoreCase("image_landscape")) {
                            try {
                                Intent cameraIntent = new Intent(Z6(), CameraLandscapeActivity.class);
                                // Camera results come back under requestCode100, the same code the
                                // signature screen uses. Only the link acknowledgement uses
                                // requestCode102.
                                cameraIntent.putExtra(AppConstants.paramKey, cameraSettings);
                                startActivityForResult(cameraIntent, AppConstants.requestCode100);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {

                            try {
                                // Signature routing has three cases. With no acknowledgement page,
                                // or a page flag that isn't "true", the signature screen opens
                                // directly. A "link" acknowledgement opens the acknowledgement
                                // screen. A "text" acknowledgement shows a confirm dialog first.
                                // Any other acknowledgement type opens nothing.
                                if (activityStructure.getAcknowledgementPage() != null) {
                                    if (activityStructure.getAcknowledgementPage().equalsIgnoreCase("true")) {
                                        if (activityStructure.getAcknowledgementType().equalsIgnoreCase("link")) {
                                            // The link screen reads its text and URL from
                                            // cameraSettings, so these must be set before the
                                            // intent is built.
                                            cameraSettings.setAcknowledgementText(activityStructure.getAcknowledgementText());
                                            cameraSettings.setAcknowledgementPageUrl(activityStructure.getAcknowledgementUrl());
                                            Intent intent = new Intent(Z6(), SignatureAcknowledgement.class);
                                            intent.putExtra(AppConstants.paramKey, cameraSettings);
                                            startActivityForResult(intent, AppConstants.requestCode102);
                                        } else if (activityStructure.getAcknowledgementType().equalsIgnoreCase("text")) {
                                            try {
                                                // Replace {{label}} placeholders with the values typed into the form fields
                                                String key_exp = activityStructure.getAcknowledgementPageText();
                                                // Every {{label}} occurrence is replaced with the
                                                // current text of that label's field. For example,
                                                // "Received {{Qty}} units" with the Qty field
                                                // holding "12" becomes "Received 12 units".
                                                // Placeholders whose label is not in itemIds stay as
                                                // literal text. HashMap order is unspecified, so if
                                                // a field's text itself contains a placeholder,
                                                // whether that placeholder gets replaced depends on
                                                // iteration order.
                                                for (Map.Entry<String, Integer> entry : itemIds.entrySet()) {
                                                    String exp_label = "{{" + entry.getKey() + "}}";
                                                    t.a.a.d("signatureAcceptLabels expression exp_label " + exp_label);
                                                    Integer viewID_1 = Integer.parseInt("" + entry.getValue());
                                                    // If the id is not found in containerLayout or the
                                                    // view is not an EditText, the exception is caught
                                                    // below and no dialog is shown.
                                                    EditText editText1 = (EditText) containerLayout.findViewById(viewID_1);
                                                    t.a.a.d("signatureAcceptLabels expression editText1 " + (editText1.getText()));
                                                    key_exp = key_exp.replace(exp_label.trim(), "" + (editText1.getText()));
                                                    t.a.a.d("signatureAcceptLabels expression key_exp 11 " + (key_exp));
                                                }

                                                t.a.a.d("signatureAcceptLabels expression key_exp 11 " + (key_exp));

                                                // The title is concatenated with "", so a null
                                                // acknowledgement text shows as the word "null".
                                                CustomAlerts.showCancelPositiveDialog(Z6(), "" + activityStructure.getAcknowledgementText(), key_exp,
                                                        new ActionCallback() {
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
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } else {
                                        // The acknowledgement flag is present but not "true", so
                                        // no acknowledgement step is shown.
                                        Intent intent = new Intent(Z6(), SignatureLandscape.class);
                                        intent.putExtra(AppConstants.paramKey, cameraSettings);
                                        startActivityForResult(intent, AppConstants.requestCode100);
                                    }
                                } else {
                                    // There is no acknowledgement flag, so the signature screen
                                    // opens directly.
                                    Intent intent = new Intent(Z6(), SignatureLandscape.class);
                                    intent.putExtra(AppConstants.paramKey, cameraSettings);
                                    startActivityForResult(intent, AppConstants.requestCode100);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                    } else {
                        // The overlay flag is present but not "true". Routing matches the overlay
                        // path, minus the location checks and the overlay date entry.
                        if (activityStructure.getInterfaceType().equalsIgnoreCase("image_landscape")) {
                            try {
                                Intent cameraIntent = new Intent(Z6(), CameraLandscapeActivity.class);
                                cameraIntent.putExtra(AppConstants.paramKey, cameraSettings);
                                startActivityForResult(cameraIntent, AppConstants.requestCode100);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            try {
                                if (activityStructure.getAcknowledgementPage() != null) {
                                    if (activityStructure.getAcknowledgementPage().equalsIgnoreCase("true")) {
                                        if (activityStructure.getAcknowledgementType().equalsIgnoreCase("link")) {
                                            cameraSettings.setAcknowledgementText(activityStructure.getAcknowledgementText());
                                            cameraSettings.setAcknowledgementPageUrl(activityStructure.getAcknowledgementUrl());
                                            Intent intent = new Intent(Z6(), SignatureAcknowledgement.class);
                                            intent.putExtra(AppConstants.paramKey, cameraSettings);
                                            startActivityForResult(intent, AppConstants.requestCode102);
                                        } else if (activityStructure.getAcknowledgementType().equalsIgnoreCase("text")) {
                                            try {
                                                // Same placeholder substitution as above, using each
                                                // field's current text.
                                                String key_exp = activityStructure.getAcknowledgementPageText();
                                                for (Map.Entry<String, Integer> entry : itemIds.entrySet()) {
                                                    String exp_label = "{{" + entry.getKey() + "}}";
                                                    t.a.a.d("signatureAcceptLabels expression exp_label " + exp_label);
                                                    Integer viewID_1 = Integer.parseInt("" + entry.getValue());
                                                    EditText editText1 = (EditText) containerLayout.findViewById(viewID_1);
                                                    t.a.a.d("signatureAcceptLabels expression editText1 " + (editText1.getText()));
                                                    key_exp = key_exp.replace(exp_label.trim(), "" + (editText1.getText()));
                                                    t.a.a.d("signatureAcceptLabels expression key_exp 11 " + (key_exp));
                                                }

                                                t.a.a.d("signatureAcceptLabels expression key_exp 11 " + (key_exp));

                                                CustomAlerts.showCancelPositiveDialog(Z6(), "" + activityStructure.getAcknowledgementText(), key_exp,
                                                        new ActionCallback() {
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
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } else {
                                        Intent intent = new Intent(Z6(), SignatureLandscape.class);
                                        intent.putExtra(AppConstants.paramKey, cameraSettings);
                                        startActivityForResult(intent, AppConstants.requestCode100);
                                    }
                                } else {
                                    Intent intent = new Intent(Z6(), SignatureLandscape.class);
                                    intent.putExtra(AppConstants.paramKey, cameraSettings);
                                    startActivityForResult(intent, AppConstants.requestCode100);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else {
                    // The item has no overlay flag at all. Routing is the same, with no location
                    // checks and no audioStates entry.
                    if (activityStructure.getInterfaceType().equalsIgnoreCase("image_landscape")) {
                        try {
                            Intent cameraIntent = new Intent(Z6(), CameraLandscapeActivity.class);
                            cameraIntent.putExtra(AppConstants.paramKey, cameraSettings);
                            startActivityForResult(cameraIntent, AppConstants.requestCode100);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            if (activityStructure.getAcknowledgementPage() != null) {
                                if (activityStructure.getAcknowledgementPage().equalsIgnoreCase("true")) {
                                    if (activityStructure.getAcknowledgementType().equalsIgnoreCase("link")) {
                                        cameraSettings.setAcknowledgementText(activityStructure.getAcknowledgementText());
                                        cameraSettings.setAcknowledgementPageUrl(activityStructure.getAcknowledgementUrl());
                                        Intent intent = new Intent(Z6(), SignatureAcknowledgement.class);
                                        intent.putExtra(AppConstants.paramKey, cameraSettings);
                                        startActivityForResult(intent, AppConstants.requestCode102);
                                    } else if (activityStructure.getAcknowledgementType().equalsIgnoreCase("text")) {
                                        try {
                                            // Same placeholder substitution as above.
                                            String key_exp = activityStructure.getAcknowledgementPageText();
                                            for (Map.Entry<String, Integer> entry : itemIds.entrySet()) {
                                                String exp_label = "{{" + entry.getKey() + "}}";
                                                t.a.a.d("signatureAcceptLabels expression exp_label " + exp_label);
                                                Integer viewID_1 = Integer.parseInt("" + entry.getValue());
                                                EditText editText1 = (EditText) containerLayout.findViewById(viewID_1);
                                                t.a.a.d("signatureAcceptLabels expression editText1 " + (editText1.getText()));
                                                key_exp = key_exp.replace(exp_label.trim(), "" + (editText1.getText()));
                                                t.a.a.d("signatureAcceptLabels expression key_exp 11 " + (key_exp));
                                            }

                                            t.a.a.d("signatureAcceptLabels expression key_exp 11 " + (key_exp));

                                            CustomAlerts.showCancelPositiveDialog(Z6(), "" + activityStructure.getAcknowledgementText(), key_exp,
                                                    new ActionCallback() {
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
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } else {
                                    Intent intent = new Intent(Z6(), SignatureLandscape.class);
                                    intent.putExtra(AppConstants.paramKey, cameraSettings);
                                    startActivityForResult(intent, AppConstants.requestCode100);
                                }
                            } else {
                                Intent intent = new Intent(Z6(), SignatureLandscape.class);
                                intent.putExtra(AppConstants.paramKey, cameraSettings);
                                startActivityForResult(intent, AppConstants.requestCode100);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                // Before onboarding is done, overlay settings are ignored entirely. Only camera
                // versus signature routing applies.
                if (activityStructure.getInterfaceType().equalsIgnoreCase("image_landscape")) {
                    try {
                        Intent cameraIntent = new Intent(Z6(), CameraLandscapeActivity.class);
                        cameraIntent.putExtra(AppConstants.paramKey, cameraSettings);
                        startActivityForResult(cameraIntent, AppConstants.requestCode100);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        if (activityStructure.getAcknowledgementPage() != null) {
                            if (activityStructure.getAcknowledgementPage().equalsIgnoreCase("true")) {
                                if (activityStructure.getAcknowledgementType().equalsIgnoreCase("link")) {
                                    cameraSettings.setAcknowledgementText(activityStructure.getAcknowledgementText());
                                    cameraSettings.setAcknowledgementPageUrl(activityStructure.getAcknowledgementUrl());
                                    Intent intent = new Intent(Z6(), SignatureAcknowledgement.class);
                                    intent.putExtra(AppConstants.paramKey, cameraSettings);
                                    startActivityForResult(intent, AppConstants.requestCode102);
                                } else if (activityStructure.getAcknowledgementType().equalsIgnoreCase("text")) {
                                    try {
                                        // Same placeholder substitution as above.
                                        String key_exp = activityStructure.getAcknowledgementPageText();
                                        for (Map.Entry<String, Integer> entry : itemIds.entrySet()) {
                                            String exp_label = "{{" + entry.getKey() + "}}";
                                            t.a.a.d("signatureAcceptLabels expression exp_label " + exp_label);
                                            Integer viewID_1 = Integer.parseInt("" + entry.getValue());
                                            EditText editText1 = (EditText) containerLayout.findViewById(viewID_1);
                                            t.a.a.d("signatureAcceptLabels expression editText1 " + (editText1.getText()));
                                            key_exp = key_exp.replace(exp_label.trim(), "" + (editText1.getText()));
                                            t.a.a.d("signatureAcceptLabels expression key_exp 11 " + (key_exp));
                                        }

                                        t.a.a.d("signatureAcceptLabels expression key_exp 11 " + (key_exp));

                                        CustomAlerts.showCancelPositiveDialog(Z6(), "" + activityStructure.getAcknowledgementText(), key_exp,
                                                new ActionCallback() {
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
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                Intent intent = new Intent(Z6(), SignatureLandscape.class);
                                intent.putExtra(AppConstants.paramKey, cameraSettings);
                                startActivityForResult(intent, AppConstants.requestCode100);
                            }
                        } else {
                            Intent intent = new Intent(Z6(), SignatureLandscape.class);
                            intent.putExtra(AppConstants.paramKey, cameraSettings);
                            startActivityForResult(intent, AppConstants.requestCode100);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }
}
