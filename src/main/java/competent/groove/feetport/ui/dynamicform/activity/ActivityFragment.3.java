package competent.groove.feetport.ui.dynamicform.activity;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.app.ActivityCompat;
import butterknife.BindView;
import com.google.android.gms.maps.MapView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import competent.groove.feetport.R;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.callback.LocationCallback;
import competent.groove.feetport.location.fetch.GeoLocationTracker;
import competent.groove.feetport.smartlocation.model.LocationTrackingRequest;
import competent.groove.feetport.ui.audio.listener.AudioListener;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.camera.CameraPortraitActivity;
import competent.groove.feetport.ui.camera.model.CameraSettings;
import competent.groove.feetport.ui.dynamicform.DynamicFormListener;
import competent.groove.feetport.ui.dynamicform.activity.dialogs.ProviderItemCallback;
import competent.groove.feetport.ui.dynamicform.activity.model.ActivityStructure;
import competent.groove.feetport.ui.dynamicform.activity.presenter.ActivityPresenter;
import competent.groove.feetport.ui.dynamicform.activity.view.ActivityView;
import competent.groove.feetport.ui.signature.SignatureAcknowledgement;
import competent.groove.feetport.ui.signature.SignaturePortrait;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.FormConstants;
import competent.groove.feetport.utils.LocationUtils2;
import competent.groove.feetport.utils.dialogs.CustomAlerts;
import competent.groove.feetport.utils.dialogs.callback.ActionCallback;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import org.json.JSONObject;

/**
 * Handles the dynamic form, panel slides, audio events and the activity view for one task. It is
 * also the listener for the list of ActivityStructure items.
 */
public class ActivityFragment extends BaseFragment implements DynamicFormListener,
        SlidingUpPanelLayout.PanelSlideListener, AudioListener,
        ActivityView,
        h.p.a.a.a_2<List<ActivityStructure>> {

    private static final String[] REQUIRED_PERMISSIONS = {
            android.Manifest.permission.RECORD_AUDIO,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Must be set before an item is launched or bound, because buildCameraSettings and
     * bindPortraitView both read it.
     */
    TaskMetaData taskMetaData;
    /**
     * Indexed by the tapped position in handleItemTap, so the list order has to match the items on
     * screen.
     */
    List<ActivityStructure> structures;
    MapView mapView;
    CameraSettings cameraSettings;
    @Inject
    ActivityPresenter activityPresenter;
    @BindView(R.id.containerLayout)
    LinearLayout containerLayout;
    int currentIndex;
    @Inject
    PrefsDataManager mPrefsDataManager;
    @Inject
    PrefsDataManager prefsDataManager;

    /**
     * Maps a field label to the view id of its EditText. It is the only source of {{label}} tokens
     * for acknowledgement text.
     */
    HashMap<String, Integer> labelViewIds = new HashMap<>();


    /**
     * An empty string means no location yet. It is filled by the tracker callback or by the
     * "0.0,0.0" fallback.
     */
    String coordinates = "";
    String locationProvider = "";


    /**
     * Keyed by column name. It holds the value placeholder recorded when an overlay item passes
     * the location checks.
     */
    private HashMap<String, String> fieldValues2 = new HashMap<String, String>();


    /**
     * Routes a tapped form item to a capture screen. Before onboarding, the item launches with no
     * location checks. After onboarding, an item whose overlay coordinates flag is "true" must
     * first pass the GPS, location-mode and mock-location checks. The acknowledgement routing
     * appears three times with identical logic, so a change to one copy has to be made in all
     * three.
     */
    private void launchStructure(final ActivityStructure formStructure, ViewGroup viewGroup) {
        try {
            // Built before any branch because every launch path puts it in the intent. The "link"
            // path also sets acknowledgement fields on it before launching.
            cameraSettings = activityPresenter.buildCameraSettings(formStructure, taskMetaData,
                    viewGroup.getId(), viewGroup);

            if (!mPrefsDataManager.isOnboardingDone()) {

                // Camera and signature captures both use requestCode100, so the result handler
                // cannot tell them apart by code. Only the acknowledgement link uses
                // requestCode102.
                if (formStructure.getInterfaceType().equalsIgnoreCase("image_portrait")) {
                    Intent cameraPortraitActivity = new Intent(Z6(), CameraPortraitActivity.class);
                    cameraPortraitActivity.putExtra(AppConstants.paramKey, cameraSettings);
                    startActivityForResult(cameraPortraitActivity, AppConstants.requestCode100);
                } else {
                    try {
                        // A null acknowledgement page goes straight to SignaturePortrait, and so
                        // does any value other than "true". With "true", a type that is neither
                        // "link" nor "text" launches nothing. A null type throws, the exception is
                        // caught, and nothing launches.
                        if (formStructure.getAcknowledgementPage() != null) {
                            if (formStructure.getAcknowledgementPage().equalsIgnoreCase("true")) {
                                if (formStructure.getAcknowledgementType().equalsIgnoreCase("link")) {
                                    cameraSettings.setAcknowledgementText(formStructure.getAcknowledgementText());
                                    cameraSettings.setAcknowledgementPageUrl(formStructure.getAcknowledgementUrl());
                                    Intent itemclicked = new Intent(Z6(), SignatureAcknowledgement.class);
                                    itemclicked.putExtra(AppConstants.paramKey, cameraSettings);
                                    startActivityForResult(itemclicked, AppConstants.requestCode102);
                                } else if (formStructure.getAcknowledgementType().equalsIgnoreCase("text")) {
                                    try {
                                        // Each {{label}} token is replaced by the current text of
                                        // that label's EditText. For example, page text "Total
                                        // {{Amount}} due" with Amount's field holding "250"
                                        // becomes "Total 250 due". A null page text throws at the
                                        // first replace, and the dialog is then never shown.
                                        String key_exp = formStructure.getAcknowledgementPageText();
                                        // replace each {{label}} token with the text of its field
                                        for (HashMap.Entry<String, Integer> entry : labelViewIds.entrySet()) {
                                            String expLabel = "{{" + entry.getKey() + "}}";
                                            t.a.a.d("signatureAcceptLabels expression exp_label " + expLabel);


                                            // A null map value turns into the string "null" and
                                            // fails to parse. The exception is caught below, and
                                            // no dialog or signature screen follows.
                                            Integer ii = Integer.parseInt(entry.getValue() + "");
                                            // The id must name an EditText inside containerLayout.
                                            // A missing id gives null here and a
                                            // NullPointerException at getText. Any other view type
                                            // fails the cast. Either way the whole dialog is
                                            // skipped.
                                            EditText editText2 = ((EditText) containerLayout.findViewById(ii));
                                            t.a.a.d("signatureAcceptLabels expression editText1 " + editText2.getText());
                                            // String.replace is literal, not a regex, and replaces
                                            // every occurrence of the token.
                                            key_exp = key_exp.replace(expLabel.trim(), editText2.getText() + "");


                                            t.a.a.d("signatureAcceptLabels expression key_exp 11 " + key_exp);
                                        }
                                        t.a.a.d("signatureAcceptLabels expression key_exp 11 " + key_exp);
                                        // A null acknowledgement text shows as the title "null".
                                        // Only the positive action opens SignaturePortrait;
                                        // cancelling launches nothing.
                                        CustomAlerts.showCancelPositiveDialog(Z6(), formStructure.getAcknowledgementText() + "",
                                                key_exp, new ActionCallback() {
                                                    @Override
                                                    public void onAction() {
                                                        try {
                                                            Intent itemclicked = new Intent(Z6(), SignaturePortrait.class);
                                                            itemclicked.putExtra(AppConstants.paramKey, cameraSettings);
                                                            startActivityForResult(itemclicked, AppConstants.requestCode100);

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
                                Intent itemclicked = new Intent(Z6(), SignaturePortrait.class);
                                itemclicked.putExtra(AppConstants.paramKey, cameraSettings);
                                startActivityForResult(itemclicked, AppConstants.requestCode100);
                            }
                        } else {
                            Intent itemclicked = new Intent(Z6(), SignaturePortrait.class);
                            itemclicked.putExtra(AppConstants.paramKey, cameraSettings);
                            startActivityForResult(itemclicked, AppConstants.requestCode100);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            } else {
                // The flag must equal "true", ignoring case. Null or any other value skips every
                // location check and writes nothing to fieldValues2.
                if (formStructure.getOverlayCoordinates() != null
                        && formStructure.getOverlayCoordinates().equalsIgnoreCase("true")) {
                    try {

                        //mock location will available from Jellybean 4.3(API 18)

                        boolean isMockLocationOn;

                        int gpsLocationMode = LocationUtils2.getLocationMode(Z6());


                        // From API 18 upward the mock flag comes from
                        // prefsDataManager.isGridMode(). Below API 18 it comes from
                        // LocationUtils2.isMockLocationAllowed.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
                            isMockLocationOn = prefsDataManager.isGridMode();
                        } else {
                            isMockLocationOn = LocationUtils2.isMockLocationAllowed(Z6());
                        }

                        // A provider state other than 1 shows a prompt and returns. In that case
                        // nothing is launched and fieldValues2 is left unchanged.
                        if (LocationUtils2.getGpsProviderState(Z6()) != 1) {
                            showGpsAction(getString(R.string.enable_gps));
                            return;
                        }
                        // The location mode must equal AppConstants.listSpanThree exactly,
                        // otherwise the user is sent to change it.
                        if (gpsLocationMode != AppConstants.listSpanThree) {
                            showGpsAction(getString(R.string.enable_gps_mode));
                            return;
                        }


                        // The date, time and timestamp keys are stored as the key itself. Any
                        // other column value, including null, is stored as "". The column name is
                        // the map key, and HashMap accepts a null name.
                        if (isMockLocationOn) {
                            showError(getString(R.string.disable_mock_location));
                            return;
                        } else if (formStructure.getColumnValue() != null) {
                            if (formStructure.getColumnValue().equalsIgnoreCase(FormConstants.dateKey)) {
                                fieldValues2.put(formStructure.getColumnName(), FormConstants.dateKey);
                            } else if (formStructure.getColumnValue().equalsIgnoreCase(FormConstants.timeKey)) {
                                fieldValues2.put(formStructure.getColumnName(), FormConstants.timeKey);

                            } else if (formStructure.getColumnValue().equalsIgnoreCase(FormConstants.timestampKey)) {
                                fieldValues2.put(formStructure.getColumnName(), FormConstants.timestampKey);
                            } else {
                                fieldValues2.put(formStructure.getColumnName(), "");
                            }
                        } else {
                            fieldValues2.put(formStructure.getColumnName(), "");
                        }
                    } catch (Exception e) {
                        // Any failure in the checks above returns without launching, so capture
                        // never proceeds on a partial check.
                        e.printStackTrace();
                        return;
                    }
                    try {
                        // Coordinates are requested only while the field is still empty, so at
                        // most one successful fix is kept per fragment.
                        if (coordinates.length() == 0) {
                            if (mPrefsDataManager.isOnboardingDone()) {
                                // The launch below does not wait for this callback. The capture
                                // screen can open before coordinates are set.
                                new GeoLocationTracker(Z6(), new LocationCallback() {
                                    @Override
                                    public void onLocationResult(LocationTrackingRequest location) {
                                        // A null result leaves coordinates empty, so the next
                                        // launch asks again. A fix is stored as "lat, lon" with a
                                        // space after the comma, while the fallback below has
                                        // none.
                                        if (location != null) {
                                            coordinates = location.getLatitude().concat(", ").concat(location.getLongitude());
                                            locationProvider = location.getAddress();
                                        }

                                    }
                                }).onResume();
                            } else {
                                coordinates = "0.0,0.0";
                                locationProvider = "";
                            }


                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Reached even when a location request is still pending.
                    try {
                        if (formStructure.getInterfaceType().equalsIgnoreCase("image_portrait")) {
                            Intent cameraPortraitActivity = new Intent(Z6(), CameraPortraitActivity.class);
                            cameraPortraitActivity.putExtra(AppConstants.paramKey, cameraSettings);
                            startActivityForResult(cameraPortraitActivity, AppConstants.requestCode100);
                        } else {
                            // Same acknowledgement routing and token substitution as the branch
                            // without onboarding.
                            try {
                                if (formStructure.getAcknowledgementPage() != null) {
                                    if (formStructure.getAcknowledgementPage().equalsIgnoreCase("true")) {
                                        if (formStructure.getAcknowledgementType().equalsIgnoreCase("link")) {
                                            cameraSettings.setAcknowledgementText(formStructure.getAcknowledgementText());
                                            cameraSettings.setAcknowledgementPageUrl(formStructure.getAcknowledgementUrl());
                                            Intent itemclicked = new Intent(Z6(), SignatureAcknowledgement.class);
                                            itemclicked.putExtra(AppConstants.paramKey, cameraSettings);
                                            startActivityForResult(itemclicked, AppConstants.requestCode102);
                                        } else if (formStructure.getAcknowledgementType().equalsIgnoreCase("text")) {
                                            try {
                                                String key_exp = formStructure.getAcknowledgementPageText();
                                                // replace each {{label}} token with the text of its field
                                                for (HashMap.Entry<String, Integer> entry : labelViewIds.entrySet()) {
                                                    String expLabel = "{{" + entry.getKey() + "}}";
                                                    t.a.a.d("signatureAcceptLabels expression exp_label " + expLabel);


                                                    Integer ii = Integer.parseInt(entry.getValue() + "");
                                                    EditText editText2 = ((EditText) containerLayout.findViewById(ii));
                                                    t.a.a.d("signatureAcceptLabels expression editText1 " + editText2.getText());
                                                    key_exp = key_exp.replace(expLabel.trim(), editText2.getText() + "");


                                                    t.a.a.d("signatureAcceptLabels expression key_exp 11 " + key_exp);
                                                }
                                                t.a.a.d("signatureAcceptLabels expression key_exp 11 " + key_exp);
                                                CustomAlerts.showCancelPositiveDialog(Z6(), formStructure.getAcknowledgementText() + "",
                                                        key_exp, new ActionCallback() {
                                                            @Override
                                                            public void onAction() {
                                                                try {
                                                                    Intent itemclicked = new Intent(Z6(), SignaturePortrait.class);
                                                                    itemclicked.putExtra(AppConstants.paramKey, cameraSettings);
                                                                    startActivityForResult(itemclicked, AppConstants.requestCode100);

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
                                        Intent itemclicked = new Intent(Z6(), SignaturePortrait.class);
                                        itemclicked.putExtra(AppConstants.paramKey, cameraSettings);
                                        startActivityForResult(itemclicked, AppConstants.requestCode100);
                                    }
                                } else {
                                    Intent itemclicked = new Intent(Z6(), SignaturePortrait.class);
                                    itemclicked.putExtra(AppConstants.paramKey, cameraSettings);
                                    startActivityForResult(itemclicked, AppConstants.requestCode100);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    // Overlay is off here, so the capture opens with no GPS or mock-location
                    // checks.
                    if (formStructure.getInterfaceType().equalsIgnoreCase("image_portrait")) {
                        Intent cameraPortraitActivity = new Intent(Z6(), CameraPortraitActivity.class);
                        cameraPortraitActivity.putExtra(AppConstants.paramKey, cameraSettings);
                        startActivityForResult(cameraPortraitActivity, AppConstants.requestCode100);
                    } else {
                        // Same acknowledgement routing and token substitution as the other two
                        // copies.
                        try {
                            if (formStructure.getAcknowledgementPage() != null) {
                                if (formStructure.getAcknowledgementPage().equalsIgnoreCase("true")) {
                                    if (formStructure.getAcknowledgementType().equalsIgnoreCase("link")) {
                                        cameraSettings.setAcknowledgementText(formStructure.getAcknowledgementText());
                                        cameraSettings.setAcknowledgementPageUrl(formStructure.getAcknowledgementUrl());
                                        Intent itemclicked = new Intent(Z6(), SignatureAcknowledgement.class);
                                        itemclicked.putExtra(AppConstants.paramKey, cameraSettings);
                                        startActivityForResult(itemclicked, AppConstants.requestCode102);
                                    } else if (formStructure.getAcknowledgementType().equalsIgnoreCase("text")) {
                                        try {
                                            String key_exp = formStructure.getAcknowledgementPageText();
                                            // replace each {{label}} token with the text of its field
                                            for (HashMap.Entry<String, Integer> entry : labelViewIds.entrySet()) {
                                                String expLabel = "{{" + entry.getKey() + "}}";
                                                t.a.a.d("signatureAcceptLabels expression exp_label " + expLabel);


                                                Integer ii = Integer.parseInt(entry.getValue() + "");
                                                EditText editText2 = ((EditText) containerLayout.findViewById(ii));
                                                t.a.a.d("signatureAcceptLabels expression editText1 " + editText2.getText());
                                                key_exp = key_exp.replace(expLabel.trim(), editText2.getText() + "");


                                                t.a.a.d("signatureAcceptLabels expression key_exp 11 " + key_exp);
                                            }
                                            t.a.a.d("signatureAcceptLabels expression key_exp 11 " + key_exp);
                                            CustomAlerts.showCancelPositiveDialog(Z6(), formStructure.getAcknowledgementText() + "",
                                                    key_exp, new ActionCallback() {
                                                        @Override
                                                        public void onAction() {
                                                            try {
                                                                Intent itemclicked = new Intent(Z6(), SignaturePortrait.class);
                                                                itemclicked.putExtra(AppConstants.paramKey, cameraSettings);
                                                                startActivityForResult(itemclicked, AppConstants.requestCode100);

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
                                    Intent itemclicked = new Intent(Z6(), SignaturePortrait.class);
                                    itemclicked.putExtra(AppConstants.paramKey, cameraSettings);
                                    startActivityForResult(itemclicked, AppConstants.requestCode100);
                                }
                            } else {
                                Intent itemclicked = new Intent(Z6(), SignaturePortrait.class);
                                itemclicked.putExtra(AppConstants.paramKey, cameraSettings);
                                startActivityForResult(itemclicked, AppConstants.requestCode100);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows or hides the captured-image area of one form item and returns its icon so the caller
     * can load the image. visible applies to the content layout and the icon, i applies to the
     * delete button, and s is the capture button's label. The id must resolve to a LinearLayout
     * inside containerLayout. Nothing here catches a missing view or a failed cast.
     */
    private ImageView bindPortraitView(int formStructureId, int visible, int i, String s) {

        t.a.a.d("portriatViewVisiblity  " + s);

        ViewGroup viewGroupHolder2 = (LinearLayout) containerLayout.findViewById(formStructureId);

        ((LinearLayout) viewGroupHolder2.findViewById(R.id.lnr_image_content_layout))
                .setVisibility(visible);


        Button
                clicked =
                viewGroupHolder2.findViewById(R.id.click);
        Button
                deleted =
                viewGroupHolder2.findViewById(R.id.delete);
        ImageView
                capturedIcon =
                viewGroupHolder2.findViewById(R.id.ic_captured_image);


        capturedIcon.setVisibility(visible);


        if (taskMetaData.isValid()) {
            // A valid task at stage 5 is view-only. The delete button is hidden and the capture
            // button becomes an enabled "view" button, so s and i are ignored.
            if (taskMetaData.getStage() == 5) {
                clicked.setText(v7().getString(R.string.text_view));
                deleted.setVisibility(View.GONE);
                clicked.setEnabled(true);
                clicked.setTextColor(v7().getColor(R.color.colorGreen));

            } else {
                deleted.setVisibility(i);
                clicked.setText("" + s);
                deleted.setTextColor(v7().getColor(R.color.colorRed));
                clicked.setTextColor(v7().getColor(R.color.colorGreen));
            }

        } else {
            deleted.setVisibility(i);
            clicked.setText("" + s);
            deleted.setTextColor(v7().getColor(R.color.colorRed));
            clicked.setTextColor(v7().getColor(R.color.colorGreen));
        }
        return capturedIcon;

    }


    /**
     * Acts only on structures with an API trigger. "Array" output on an "onTap" event opens a
     * picker: buttons always get the title "Select", while other types need a non-blank dialog
     * title or nothing opens. Any other output type with "onTap" requests the provider data
     * directly, without a dialog. An out-of-range position throws and is caught.
     */
    private void handleItemTap(int position) {
        try {
            // on Tap event and Type of input is button
            if (structures.get(position).isApiTrigger()) {
                if (structures.get(position).getApiOutputType().equalsIgnoreCase("Array")) {
                    if (structures.get(position).getApiEvent().equalsIgnoreCase("onTap")) {
                        if (structures.get(position).getInterfaceType().equalsIgnoreCase("button")) {
                            activityPresenter.showProviderDialog(Z6(), structures.get(position).getApiEvent(), "Select", structures.get(position), structures,
                                    new ProviderItemCallback() {
                                        @Override
                                        public void onItemClick(String item1, JSONObject item2) {
                                            try {
                                                try {
                                                    // After a pick, the button is re-enabled and its
                                                    // progress indicator hidden. This has its own try so
                                                    // that a missing view cannot stop the output from
                                                    // being bound.
                                                    View localViewGroup = containerLayout
                                                            .findViewById(structures.get(position).getViewGroupId());

                                                    Button button_interface = localViewGroup
                                                            .findViewById(R.id.button_interface);
                                                    button_interface.setEnabled(true);
                                                    button_interface
                                                            .setBackgroundColor(Z6().getResources()
                                                                    .getColor(R.color.colorPrimaryDark));
                                                    ProgressBar progress_indicator = localViewGroup.findViewById(R.id.progress_indicator);
                                                    progress_indicator.setVisibility(View.GONE);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                try {
                                                    // A null API name is passed as "null".
                                                    bindProviderOutput(item2, structures.get(position).getApi() + "");
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                        } else {
                            // A null or whitespace-only title means no picker opens and the tap is
                            // ignored.
                            if (structures.get(position).getDialogTitle() != null && structures.get(position).getDialogTitle().trim().length() != 0) {
                                activityPresenter.showProviderDialog(Z6(), structures.get(position).getApiEvent(),
                                        structures.get(position).getDialogTitle(),
                                        structures.get(position), structures,
                                        new ProviderItemCallback() {
                                            @Override
                                            public void onItemClick(String item1, JSONObject item2) {
                                                try {
                                                    bindProviderOutput(item2, structures.get(position).getApi() + "");
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });
                            }
                        }
                    }
                } else {
                    if (structures.get(position).getApiEvent().equalsIgnoreCase("onTap")) {
                        activityPresenter.requestProviderData(structures.get(position), structures);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void requestPermissions() {
        // The literal 100 is the request code the permission result has to match. Both permissions
        // are asked for together, so the result reports each one separately.
        ActivityCompat.requestPermissions(
                Z6(),
                REQUIRED_PERMISSIONS,
                100
        );
    }

}
