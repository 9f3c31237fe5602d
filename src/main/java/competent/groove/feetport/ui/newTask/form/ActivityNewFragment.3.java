package competent.groove.feetport.ui.newTask.form;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.app.ActivityCompat;
import butterknife.BindView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import competent.groove.feetport.R;
import competent.groove.feetport.data.db.model.FormsStructureData;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.callback.LocationCallback;
import competent.groove.feetport.location.fetch.GeoLocationTracker;
import competent.groove.feetport.smartlocation.model.LocationTrackingRequest;
import competent.groove.feetport.ui.audio.view.AudioView;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.camera.CameraPortraitActivity;
import competent.groove.feetport.ui.camera.model.CameraSettings;
import competent.groove.feetport.ui.dynamicform.FormCallback;
import competent.groove.feetport.ui.dynamicform.activity.dialogs.ProviderClickListener;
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
import java.util.Map;

import javax.inject.Inject;
import org.json.JSONObject;

/**
 * Fragment that renders a dynamic activity form and launches camera, signature and acknowledgement
 * screens for its fields.
 */
public class ActivityNewFragment extends BaseFragment implements FormCallback, SlidingUpPanelLayout.e, AudioView, ActivityView, h.p.a.a.a_2<List<ActivityStructure>>  {

    @Inject PrefsDataManager prefsDataManager;

    @BindView(R.id.containerLayout) LinearLayout containerLayout;
    @BindView(R.id.lnr_only_view_container) LinearLayout lnrOnlyViewContainer;

    private static final String[] REQUIRED_PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    TaskMetaData taskMetaData;
    CameraSettings cameraSettings;
    List<ActivityStructure> structures;
    /**
     * An empty locationLatLng means no location has been stored yet; launchStructureAction fetches
     * one only while it is empty.
     */
    String locationLatLng = "", locationLabel = "";
    private HashMap<String, String> audioStates = new HashMap<>();

    HashMap<String, Integer> viewIds = new HashMap<>();
    /**
     * Maps a form label to the view id of an EditText inside containerLayout. The label is the
     * placeholder name used in acknowledgement text, and every id must resolve to an EditText.
     */
    HashMap<String, Integer> itemIds = new HashMap<>();

    CountDownTimer countDownTimer;


    @Inject ActivityPresenter activityPresenter;


    /**
     * Picks the screen to launch for one form field. The order is: onboarding flag, then
     * overlayCoordinates, then location checks, then interface type, then acknowledgement
     * settings. Any exception is printed and nothing is launched.
     */
    private void launchStructureAction(ActivityStructure structure, ViewGroup viewGroup) {
        try {

            // Stored in a field rather than a local because the acknowledgement dialog callback
            // reads cameraSettings when the user confirms. A launch for another field before that
            // confirmation changes what is sent.
            cameraSettings = activityPresenter.buildCameraSettings(structure, taskMetaData, viewGroup.getId(), viewGroup);
            // Until onboarding is done, the overlay and location checks are skipped and the field
            // goes straight to capture. This branch always returns.
            if (!prefsDataManager.isOnboardingDone()) {

                // Portrait images go to the camera first, whatever the acknowledgement settings
                // are.
                if (structure.getInterfaceType().equalsIgnoreCase("image_portrait")) {
                    Intent intent = new Intent(getActivity(), CameraPortraitActivity.class);
                    intent.putExtra(AppConstants.paramKey, cameraSettings);
                    startActivityForResult(intent, AppConstants.requestCode100);
                    return;
                }

                try {
                    // A null or non-"true" acknowledgement page means a plain signature with
                    // requestCode100. With "true", only the "link" and "text" types launch
                    // anything. Any other type, or a null type, launches nothing.
                    if (structure.getAcknowledgementPage() != null) {
                        if (structure.getAcknowledgementPage().equalsIgnoreCase("true")) {
                            if (structure.getAcknowledgementType().equalsIgnoreCase("link")) {
                                cameraSettings.setAcknowledgementText(structure.getAcknowledgementText());
                                cameraSettings.setAcknowledgementPageUrl(structure.getAcknowledgementUrl());
                                Intent intent = new Intent(getActivity(), SignatureAcknowledgement.class);
                                intent.putExtra(AppConstants.paramKey, cameraSettings);
                                // This is the only launch using requestCode102; every other launch
                                // here uses requestCode100.
                                startActivityForResult(intent, AppConstants.requestCode102);

                            } else if (structure.getAcknowledgementType().equalsIgnoreCase("text")) {


                                try {

                                    // Fill the {{label}} placeholders with the values entered in the form
                                    String key_exp = structure.getAcknowledgementPageText();

                                    // Replaces every occurrence of "{{label}}" with that field's
                                    // current text. For example, "Received {{qty}} boxes" with the
                                    // qty field holding 12 becomes "Received 12 boxes". With an
                                    // empty itemIds map the text is shown unchanged. HashMap order
                                    // is unspecified, so the result depends on order only if an
                                    // entered value itself contains another placeholder.
                                    for (Map.Entry<String, Integer> entry : itemIds.entrySet()) {
                                        String exp_label = "{{" + entry.getKey() + "}}";

                                        t.a.a.d("signatureAcceptLabels expression exp_label " + exp_label);

                                        // Unboxes the stored id. A null id becomes the string
                                        // "null", and the NumberFormatException is caught below,
                                        // so no dialog appears.
                                        Integer index = Integer.parseInt(entry.getValue() + "");


                                        // A missing view or a non-EditText view throws here. The
                                        // catch below then skips the dialog, so the signature
                                        // screen never opens.
                                        EditText editText1 = (EditText) containerLayout.findViewById(index);
                                        t.a.a.d("signatureAcceptLabels expression editText1 " + editText1.getText());

                                        // A null acknowledgement page text fails here and is
                                        // caught the same way.
                                        key_exp = key_exp.replace(exp_label.trim(), editText1.getText() + "");

                                        t.a.a.d("signatureAcceptLabels expression key_exp 11 " + key_exp);

                                    }

                                    t.a.a.d("signatureAcceptLabels expression key_exp 11 " + key_exp);

                                    // The signature screen opens only after the positive button.
                                    // Cancelling launches nothing.
                                    CustomAlerts.showCancelPositiveDialog(getActivity(), structure.getAcknowledgementText() + "", key_exp, new ActionCallback() {
                                        @Override
                                        public void onAction() {
                                            try {
                                                Intent intent = new Intent(getActivity(), SignaturePortrait.class);
                                                intent.putExtra(AppConstants.paramKey, cameraSettings);
                                                startActivityForResult(intent, AppConstants.requestCode100);
                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                            }
                                        }
                                    });
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }


                            }
                        } else {

                            Intent intent = new Intent(getActivity(), SignaturePortrait.class);
                            intent.putExtra(AppConstants.paramKey, cameraSettings);
                            startActivityForResult(intent, AppConstants.requestCode100);

                        }

                    } else {
                        Intent intent = new Intent(getActivity(), SignaturePortrait.class);
                        intent.putExtra(AppConstants.paramKey, cameraSettings);
                        startActivityForResult(intent, AppConstants.requestCode100);

                    }


                } catch (Exception ex) {
                    ex.printStackTrace();
                }


                return;
            }

            // A null overlayCoordinates follows the same dispatch as the pre-onboarding path and
            // skips every location check.
            if (structure.getOverlayCoordinates() == null) {

                if (structure.getInterfaceType().equalsIgnoreCase("image_portrait")) {
                    Intent intent = new Intent(getActivity(), CameraPortraitActivity.class);
                    intent.putExtra(AppConstants.paramKey, cameraSettings);
                    startActivityForResult(intent, AppConstants.requestCode100);
                    return;
                }


                try {
                    if (structure.getAcknowledgementPage() != null) {
                        if (structure.getAcknowledgementPage().equalsIgnoreCase("true")) {
                            if (structure.getAcknowledgementType().equalsIgnoreCase("link")) {
                                cameraSettings.setAcknowledgementText(structure.getAcknowledgementText());
                                cameraSettings.setAcknowledgementPageUrl(structure.getAcknowledgementUrl());
                                Intent intent = new Intent(getActivity(), SignatureAcknowledgement.class);
                                intent.putExtra(AppConstants.paramKey, cameraSettings);
                                startActivityForResult(intent, AppConstants.requestCode102);

                            } else if (structure.getAcknowledgementType().equalsIgnoreCase("text")) {


                                try {

                                    // Fill the {{label}} placeholders with the values entered in the form
                                    String key_exp = structure.getAcknowledgementPageText();

                                    // Same placeholder filling as above. Each entry in itemIds
                                    // must point to an EditText in containerLayout, or no dialog
                                    // is shown.
                                    for (Map.Entry<String, Integer> entry : itemIds.entrySet()) {
                                        String exp_label = "{{" + entry.getKey() + "}}";

                                        t.a.a.d("signatureAcceptLabels expression exp_label " + exp_label);

                                        Integer index = Integer.parseInt(entry.getValue() + "");


                                        EditText editText1 = (EditText) containerLayout.findViewById(index);
                                        t.a.a.d("signatureAcceptLabels expression editText1 " + editText1.getText());

                                        key_exp = key_exp.replace(exp_label.trim(), editText1.getText() + "");

                                        t.a.a.d("signatureAcceptLabels expression key_exp 11 " + key_exp);

                                    }

                                    t.a.a.d("signatureAcceptLabels expression key_exp 11 " + key_exp);

                                    CustomAlerts.showCancelPositiveDialog(getActivity(), structure.getAcknowledgementText() + "", key_exp, new ActionCallback() {
                                        @Override
                                        public void onAction() {
                                            try {
                                                Intent intent = new Intent(getActivity(), SignaturePortrait.class);
                                                intent.putExtra(AppConstants.paramKey, cameraSettings);
                                                startActivityForResult(intent, AppConstants.requestCode100);
                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                            }
                                        }
                                    });
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }


                            }
                        } else {

                            Intent intent = new Intent(getActivity(), SignaturePortrait.class);
                            intent.putExtra(AppConstants.paramKey, cameraSettings);
                            startActivityForResult(intent, AppConstants.requestCode100);

                        }

                    } else {
                        Intent intent = new Intent(getActivity(), SignaturePortrait.class);
                        intent.putExtra(AppConstants.paramKey, cameraSettings);
                        startActivityForResult(intent, AppConstants.requestCode100);

                    }


                } catch (Exception ex) {
                    ex.printStackTrace();
                }


                return;
            }


            // Any value other than "true" (case-insensitive) also skips the location checks. Only
            // "true" continues below.
            if (!structure.getOverlayCoordinates().equalsIgnoreCase("true")) {
                if (structure.getInterfaceType().equalsIgnoreCase("image_portrait")) {
                    Intent intent = new Intent(getActivity(), CameraPortraitActivity.class);
                    intent.putExtra(AppConstants.paramKey, cameraSettings);
                    startActivityForResult(intent, AppConstants.requestCode100);
                    return;
                }


                try {
                    if (structure.getAcknowledgementPage() != null) {
                        if (structure.getAcknowledgementPage().equalsIgnoreCase("true")) {
                            if (structure.getAcknowledgementType().equalsIgnoreCase("link")) {
                                cameraSettings.setAcknowledgementText(structure.getAcknowledgementText());
                                cameraSettings.setAcknowledgementPageUrl(structure.getAcknowledgementUrl());
                                Intent intent = new Intent(getActivity(), SignatureAcknowledgement.class);
                                intent.putExtra(AppConstants.paramKey, cameraSettings);
                                startActivityForResult(intent, AppConstants.requestCode102);

                            } else if (structure.getAcknowledgementType().equalsIgnoreCase("text")) {


                                try {

                                    // Fill the {{label}} placeholders with the values entered in the form
                                    String key_exp = structure.getAcknowledgementPageText();

                                    // Same placeholder filling. A failure anywhere in the loop
                                    // suppresses the dialog.
                                    for (Map.Entry<String, Integer> entry : itemIds.entrySet()) {
                                        String exp_label = "{{" + entry.getKey() + "}}";

                                        t.a.a.d("signatureAcceptLabels expression exp_label " + exp_label);

                                        Integer index = Integer.parseInt(entry.getValue() + "");


                                        EditText editText1 = (EditText) containerLayout.findViewById(index);
                                        t.a.a.d("signatureAcceptLabels expression editText1 " + editText1.getText());

                                        key_exp = key_exp.replace(exp_label.trim(), editText1.getText() + "");

                                        t.a.a.d("signatureAcceptLabels expression key_exp 11 " + key_exp);

                                    }

                                    t.a.a.d("signatureAcceptLabels expression key_exp 11 " + key_exp);

                                    CustomAlerts.showCancelPositiveDialog(getActivity(), structure.getAcknowledgementText() + "", key_exp, new ActionCallback() {
                                        @Override
                                        public void onAction() {
                                            try {
                                                Intent intent = new Intent(getActivity(), SignaturePortrait.class);
                                                intent.putExtra(AppConstants.paramKey, cameraSettings);
                                                startActivityForResult(intent, AppConstants.requestCode100);
                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                            }
                                        }
                                    });
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }


                            }
                        } else {

                            Intent intent = new Intent(getActivity(), SignaturePortrait.class);
                            intent.putExtra(AppConstants.paramKey, cameraSettings);
                            startActivityForResult(intent, AppConstants.requestCode100);

                        }

                    } else {
                        Intent intent = new Intent(getActivity(), SignaturePortrait.class);
                        intent.putExtra(AppConstants.paramKey, cameraSettings);
                        startActivityForResult(intent, AppConstants.requestCode100);

                    }


                } catch (Exception ex) {
                    ex.printStackTrace();
                }


                return;
            }

            // Overlay coordinates requested: location must be usable before capturing
            try {
                // Overlay capture needs a usable location. Each failing check shows a message and
                // returns before anything is launched.
                int locationMode = LocationUtils2.getLocationMode(getActivity());
                boolean isMockLocationAllow = false;
                // Above SDK 17 the flag comes from prefsDataManager.isGridMode(). At 17 and below
                // LocationUtils2 decides it.
                if (Build.VERSION.SDK_INT > 17) {
                    isMockLocationAllow = prefsDataManager.isGridMode();
                } else {
                    isMockLocationAllow = LocationUtils2.isMockLocationAllowed(getActivity());
                }

                // Checked in a fixed order: GPS provider state must be 1, then the mode must equal
                // AppConstants.listSpanThree, then mock location must be off. The first failure
                // wins, so the user sees one message at a time.
                if (LocationUtils2.getGpsProviderState(getActivity()) != 1) {
                    showGpsAction(getString(R.string.enable_gps));
                    return;
                }
                if (locationMode != AppConstants.listSpanThree) {
                    showGpsAction(getString(R.string.enable_gps_mode));
                    return;
                }

                if (isMockLocationAllow) {
                    showError(getString(R.string.disable_mock_location));
                    return;
                }


                // Records which automatic value the column expects. The match is case-insensitive
                // but the canonical constant is stored. A null or unmatched columnValue stores "",
                // so every overlay field gets an entry keyed by column name.
                if (structure.getColumnValue() != null) {
                    if (structure.getColumnValue().equalsIgnoreCase(FormConstants.dateKey)) {
                        audioStates.put(structure.getColumnName(), FormConstants.dateKey);
                    } else if (structure.getColumnValue().equalsIgnoreCase(FormConstants.timeKey)) {
                        audioStates.put(structure.getColumnName(), FormConstants.timeKey);
                    } else if (structure.getColumnValue().equalsIgnoreCase(FormConstants.timestampKey)) {
                        audioStates.put(structure.getColumnName(), FormConstants.timestampKey);
                    } else {
                        audioStates.put(structure.getColumnName(), "");
                    }
                } else {
                    audioStates.put(structure.getColumnName(), "");
                }

            } catch (Exception ex) {
                ex.printStackTrace();
                // Unlike the other catch blocks, a failure in the checks returns. This makes sure
                // nothing is captured without passing them.
                return;
            }


            try {
                // Fetched once per fragment. After the first success, later fields reuse the
                // stored value.
                if (locationLatLng.length() == 0) {
                    // The earlier branch has already returned when the flag was false. The
                    // fallback below is reached only if the flag changes between the two reads.
                    if (prefsDataManager.isOnboardingDone()) {
                        // The result arrives asynchronously. The capture below is launched right
                        // away, so the first capture may start before locationLatLng is filled. No
                        // reference to the tracker is kept.
                        new GeoLocationTracker(getActivity(), new LocationCallback() {
                            @Override
                            public void onLocationResult(LocationTrackingRequest locationTrackingRequest) {
                                // A null result leaves the fields empty, so the next call tries
                                // again.
                                if (locationTrackingRequest != null) {
                                    // The stored format is "latitude, longitude" with a space. The
                                    // fallback below has no space.
                                    locationLatLng = locationTrackingRequest.getLatitude().concat(", ").concat(locationTrackingRequest.getLongitude());
                                    locationLabel = locationTrackingRequest.getAddress();
                                }
                            }
                        }).onResume();
                    } else {
                        locationLatLng = "0.0,0.0";
                        locationLabel = "";
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // Portrait capture takes priority over acknowledgement settings here as well, now with
            // the location checks passed.
            if (structure.getInterfaceType().equalsIgnoreCase("image_portrait")) {
                Intent intent = new Intent(getActivity(), CameraPortraitActivity.class);
                intent.putExtra(AppConstants.paramKey, cameraSettings);
                startActivityForResult(intent, AppConstants.requestCode100);
                return;
            }


            try {
                // Same acknowledgement dispatch as the earlier branches, reached only when
                // overlayCoordinates is "true" and all location checks passed.
                if (structure.getAcknowledgementPage() != null) {
                    if (structure.getAcknowledgementPage().equalsIgnoreCase("true")) {
                        if (structure.getAcknowledgementType().equalsIgnoreCase("link")) {
                            cameraSettings.setAcknowledgementText(structure.getAcknowledgementText());
                            cameraSettings.setAcknowledgementPageUrl(structure.getAcknowledgementUrl());
                            Intent intent = new Intent(getActivity(), SignatureAcknowledgement.class);
                            intent.putExtra(AppConstants.paramKey, cameraSettings);
                            startActivityForResult(intent, AppConstants.requestCode102);

                        } else if (structure.getAcknowledgementType().equalsIgnoreCase("text")) {


                            try {

                                // Fill the {{label}} placeholders with the values entered in the form
                                String key_exp = structure.getAcknowledgementPageText();

                                // Same placeholder filling. A missing or non-EditText view
                                // suppresses the dialog.
                                for (Map.Entry<String, Integer> entry : itemIds.entrySet()) {
                                    String exp_label = "{{" + entry.getKey() + "}}";

                                    t.a.a.d("signatureAcceptLabels expression exp_label " + exp_label);

                                    Integer index = Integer.parseInt(entry.getValue() + "");


                                    EditText editText1 = (EditText) containerLayout.findViewById(index);
                                    t.a.a.d("signatureAcceptLabels expression editText1 " + editText1.getText());

                                    key_exp = key_exp.replace(exp_label.trim(), editText1.getText() + "");

                                    t.a.a.d("signatureAcceptLabels expression key_exp 11 " + key_exp);

                                }

                                t.a.a.d("signatureAcceptLabels expression key_exp 11 " + key_exp);

                                // Confirming opens the signature screen with the cameraSettings
                                // held at that moment.
                                CustomAlerts.showCancelPositiveDialog(getActivity(), structure.getAcknowledgementText() + "", key_exp, new ActionCallback() {
                                    @Override
                                    public void onAction() {
                                        try {
                                            Intent intent = new Intent(getActivity(), SignaturePortrait.class);
                                            intent.putExtra(AppConstants.paramKey, cameraSettings);
                                            startActivityForResult(intent, AppConstants.requestCode100);
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                    }
                                });
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }


                        }
                    } else {

                        Intent intent = new Intent(getActivity(), SignaturePortrait.class);
                        intent.putExtra(AppConstants.paramKey, cameraSettings);
                        startActivityForResult(intent, AppConstants.requestCode100);

                    }

                } else {
                    Intent intent = new Intent(getActivity(), SignaturePortrait.class);
                    intent.putExtra(AppConstants.paramKey, cameraSettings);
                    startActivityForResult(intent, AppConstants.requestCode100);

                }


            } catch (Exception ex) {
                ex.printStackTrace();
            }


        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }




    /**
     * Sets up the capture and delete buttons of one image field and returns its ImageView for the
     * caller to fill. imageDisplayLayout and deleteVisibility are View visibility constants.
     * viewId must name a LinearLayout inside containerLayout, or the cast throws to the caller.
     */
    private ImageView bindPortraitView(int viewId, int imageDisplayLayout, int deleteVisibility, String prefix) {

        t.a.a.d("portriatViewVisiblity  " + prefix);

        LinearLayout portraitView = (LinearLayout) ((ViewGroup) containerLayout.findViewById(viewId));
        LinearLayout lnr_image_content_layout = portraitView.findViewById(R.id.lnr_image_content_layout);
        lnr_image_content_layout.setVisibility(imageDisplayLayout);

        final Button captureButton = portraitView.findViewById(R.id.click);
        final Button deleteButton = portraitView.findViewById(R.id.delete);

        final ImageView capturedImageView = portraitView.findViewById(R.id.ic_captured_image);
        capturedImageView.setVisibility(imageDisplayLayout);

        // For a valid task at stage 5, the field becomes view-only: the button reads text_view,
        // delete is hidden and the button stays enabled. In every other case the prefix label and
        // the given delete visibility are used.
        if (!taskMetaData.isValid()) {
            deleteButton.setVisibility(deleteVisibility);
            captureButton.setText("" + prefix);

            deleteButton.setTextColor(getResources().getColor(R.color.colorRed));
            captureButton.setTextColor(getResources().getColor(R.color.colorGreen));
        } else {
            if (taskMetaData.getStage() == 5) {
                captureButton.setText(getResources().getString(R.string.text_view));
                deleteButton.setVisibility(View.GONE);
                captureButton.setEnabled(true);
                captureButton.setTextColor(getResources().getColor(R.color.colorGreen));
            } else {
                deleteButton.setVisibility(deleteVisibility);
                captureButton.setText("" + prefix);

                deleteButton.setTextColor(getResources().getColor(R.color.colorRed));
                captureButton.setTextColor(getResources().getColor(R.color.colorGreen));
            }

        }
        return capturedImageView;
    }

    /**
     * Handles a tap on structure i. It acts only when the structure is API-triggered with event
     * "onTap". Any exception, such as a null output type or event, is printed and ignored.
     */
    private void onStructureTap(final int i) {
        try {

            if (structures.get(i).isApiTrigger()) {
                // "Array" output lets the user pick from a provider dialog. Any other output type
                // requests the data directly through the presenter.
                if (structures.get(i).getApiOutputType().equalsIgnoreCase("Array")) {
                    if (structures.get(i).getApiEvent().equalsIgnoreCase("onTap")) {

                        // Buttons use the fixed title "Select". Other interface types need a
                        // non-blank hint as the title; without one, the tap does nothing.
                        if (structures.get(i).getInterfaceType().equalsIgnoreCase("button")) {
                            // The callback re-reads structures.get(i) when an item is picked. If
                            // the list is replaced in the meantime, the index refers to the new
                            // list.
                            activityPresenter.showProviderDialog(getActivity(), structures.get(i).getApiEvent(), "Select", structures.get(i), structures, new ProviderClickListener() {
                                @Override
                                public void onItemClick(String itemName, JSONObject jsonObject) {
                                    try {

                                        try {
                                            // Restores the button after a pick: enabled, primary
                                            // dark background, progress hidden. A failure here is
                                            // caught on its own so the output is still bound.
                                            View view = containerLayout.findViewById(structures.get(i).getViewGroupId());
                                            Button button = (Button) view.findViewById(R.id.button_interface);
                                            button.setEnabled(true);
                                            button.setBackgroundColor(getActivity().getResources().getColor(R.color.colorPrimaryDark));
                                            ProgressBar pb = (ProgressBar) view.findViewById(R.id.progress_indicator);
                                            pb.setVisibility(View.GONE);
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }


                                        // A null API name is passed on as the string "null".
                                        bindProviderOutput(jsonObject, structures.get(i).getApi() + "");

                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            });
                        } else if (structures.get(i).getHint() != null && structures.get(i).getHint().trim().length() != 0) {
                            activityPresenter.showProviderDialog(getActivity(), structures.get(i).getApiEvent(), structures.get(i).getHint(), structures.get(i), structures, new ProviderClickListener() {
                                @Override
                                public void onItemClick(String itemName, JSONObject jsonObject) {
                                    try {
                                        bindProviderOutput(jsonObject, structures.get(i).getApi() + "");
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            });
                        }


                    }

                } else {


                    if (structures.get(i).getApiEvent().equalsIgnoreCase("onTap")) {

                        activityPresenter.requestProviderData(structures.get(i), structures);
                    }

                }

            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    private void requestRequiredPermissions() {
        // Requested through the host activity, so the result goes to the activity's permission
        // callback, not this fragment's.
        ActivityCompat.requestPermissions(getActivity(), REQUIRED_PERMISSIONS, 100);
    }

    /**
     * Resets views for one column in both containers. Only direct ViewGroup children are walked
     * here; resetViewTree handles each grandchild. Children that are not ViewGroups are skipped.
     */
    private void resetFormViews(FormsStructureData formsStructureData) {
        try {
            t.a.a.d("resetForm col name " + formsStructureData.getColumn_name());

            t.a.a.d("resetForm view " + containerLayout.getChildCount());
            for (int i = 0; i < containerLayout.getChildCount(); i++) {
                if (containerLayout.getChildAt(i) instanceof ViewGroup) {
                    ViewGroup view = (ViewGroup) containerLayout.getChildAt(i);
                    for (int j = 0; j < view.getChildCount(); j++) {
                        resetViewTree(view.getChildAt(j),formsStructureData);
                    }
                }
            }


            for (int i = 0; i < lnrOnlyViewContainer.getChildCount(); i++) {
                if (lnrOnlyViewContainer.getChildAt(i) instanceof ViewGroup) {
                    ViewGroup view = (ViewGroup) lnrOnlyViewContainer.getChildAt(i);
                    for (int j = 0; j < view.getChildCount(); j++) {
                        resetViewTree(view.getChildAt(j),formsStructureData);
                    }
                }
            }


            // Reached only when both walks finish. An exception skips hideLoading, so the loading
            // state stays visible.
            hideLoading();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
