package competent.groove.feetport.ui.newTask.form;
import android.content.Context;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.google.android.gms.maps.MapView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import competent.groove.feetport.R;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.ui.audio.view.AudioView;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.dynamicform.FormCallback;
import competent.groove.feetport.ui.dynamicform.activity.model.ActivityStructure;
import competent.groove.feetport.ui.dynamicform.activity.presenter.ActivityPresenter;
import competent.groove.feetport.ui.dynamicform.activity.view.ActivityView;
import competent.groove.feetport.ui.nfc.NFCActivity;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DeviceUtils;
import competent.groove.feetport.utils.LocationUtils2;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment that builds a dynamic form page from a list of ActivityStructure entries. Each show*
 * callback inflates one field. Text fields share the current card container. NFC and location
 * fields each get their own card and force the next text field into a new card.
 */
public class ActivityNewFragment extends BaseFragment implements FormCallback, SlidingUpPanelLayout.e, AudioView, ActivityView, h.p.a.a.a_2<List<ActivityStructure>> {

    /**
     * Static, so the page index is shared by every instance of this fragment, not kept per
     * instance.
     */
    private static int currentPage;
    @Inject
    ActivityPresenter activityPresenter;
    MapView mapView;

    Bundle arguments;

    @BindView
    LinearLayout containerLayout;


    List<ActivityStructure> structures;
    HashMap<String, String> fieldValues;
    CountDownTimer countDownTimer;


    TaskMetaData taskMetaData;




    JSONObject formData = new JSONObject();
    ViewGroup currentGroup;
    String lastValue = "";
    /**
     * Maps a field's label to the generated id of its EditText. A repeated label overwrites the
     * earlier entry.
     */
    HashMap<String, Integer> viewIds = new HashMap<>();
    /**
     * Set by the card-style fields (NFC, location) so the next text field opens a fresh container
     * instead of joining the card above.
     */
    boolean needsContainer = false;
    long audioId;
    HashMap<String, Integer> itemIds = new HashMap<>();
    HashMap<String, String> pendingValues = new HashMap<>();


    private boolean hasLoaded = false;
    private boolean isVisibleToUser = false;
    private boolean visibilityChanged = false;
    boolean autoFillEnabled = false;
    String selectedLabel="";

    @Override
    public void showAudioState(int index) {
        try {
            // Must be set before returning so the next text field starts a new container below
            // this card.
            needsContainer = true;
            ViewGroup addCardContainer = addCardContainer();
            LayoutInflater inflater = (LayoutInflater) Z6().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View view = inflater.inflate(R.layout.interface_nfc, null);
            addCardContainer.addView(view);
            addCardContainer.setId(structures.get(index).getViewId());
            TextView text_label = (TextView) view.findViewById(R.id.text_label);
            text_label.setText(DeviceUtils.capitalize(structures.get(index).getLabelName()));
            Button btnReadNFC = view.findViewById(R.id.read_nfc);
            Button delete = view.findViewById(R.id.delete);

            LinearLayout imageLayout = (LinearLayout) view.findViewById(R.id.imageLayout);
            final TextView treadNFCData = (TextView) view.findViewById(R.id.text_nfc_data);

            try {
                TextView text_description = (TextView) view.findViewById(R.id.text_description);
                if (structures.get(index).hasInfo()) {
                    text_description.setVisibility(View.VISIBLE);
                    text_description.setText(structures.get(index).getInfo() + "");
                    text_description.setTextColor(v7().getColor(R.color.colorLabel));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The disabled and enabled colours are applied first. The "FromAddContact" check below
            // runs afterwards on purpose, so it can re-enable a field that the structure marks as
            // disabled.
            updateIconVisibility(index, view, null);

            if (structures.get(index).isDisabled()) {
                activityPresenter.setViewsEnabled(view, false);
                btnReadNFC.setTextColor(v7().getColor(R.color.colorDisable));
            } else {
                activityPresenter.setViewsEnabled(view, true);
                btnReadNFC.setTextColor(v7().getColor(R.color.colorGreen));
            }
            try {
                if (arguments != null) {
                    String resultFor = arguments.getString("ResultFor");

                    if (resultFor != null) {
                        if (resultFor.equalsIgnoreCase("FromAddContact")) {
                            activityPresenter.setViewsEnabled(view, true);
                            btnReadNFC.setTextColor(v7().getColor(R.color.colorGreen));
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            // A visible card gets the parent margins. A hidden one is set to GONE and stretched to
            // full width instead.
            if (structures.get(index).isVisible()) {
                addCardContainer.setVisibility(View.VISIBLE);
                applyParentMargins(addCardContainer);
            } else {
                addCardContainer.setVisibility(View.GONE);
                fillParentWidth(addCardContainer);
            }

            try {
                // The stored value is shown and the delete button revealed only when it is
                // non-null and non-empty. The green background marks the field as already read.
                if (structures.get(index).getColumnValue() != null && structures.get(index).getColumnValue().length() != 0) {
                    treadNFCData.setText(structures.get(index).getColumnValue() + "");
                    treadNFCData.setVisibility(View.VISIBLE);
                    delete.setVisibility(View.VISIBLE);
                    imageLayout.setBackgroundColor(v7().getColor(R.color.completedGreenPrimary));
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

            try {
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        treadNFCData.setText("");
                        treadNFCData.setVisibility(View.GONE);
                        v.setVisibility(View.GONE);
                        structures.get(index).setColumnValue("");
                        fieldValues.put(structures.get(index).getColumnName(), "");
                        imageLayout.setBackgroundColor(v7().getColor(R.color.colorGreyImageBG));
                    }
                });
            }catch (Exception e){
                e.printStackTrace();
            }

            btnReadNFC.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // A null adapter means the device has no NFC hardware. A present but
                        // disabled adapter only asks the user to switch NFC on.
                        NfcManager nfcManager = (NfcManager) Z6().getSystemService(Context.NFC_SERVICE);
                        NfcAdapter nfcAdapter = nfcManager.getDefaultAdapter();
                        if (nfcAdapter != null) {
                            if (!nfcAdapter.isEnabled())
                                showError(v7().getString(R.string.text_enable_nfc));
                            else {
                                try {
                                    // Stores the label of the field whose button was pressed. With
                                    // several NFC fields on a page, this is the only record here
                                    // of which one started the reader.
                                    selectedLabel=structures.get(index).getLabelName();
                                    Intent startIntent = new Intent(Z6(), NFCActivity.class);
                                    startActivityForResult(startIntent, AppConstants.requestCode1000);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            showError(v7().getString(R.string.text_device_does_not_support_nfc));
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            try {
                // Tapping the image area behaves exactly like the read button.
                imageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            NfcManager nfcManager = (NfcManager) Z6().getSystemService(Context.NFC_SERVICE);
                            NfcAdapter nfcAdapter = nfcManager.getDefaultAdapter();
                            if (nfcAdapter != null) {
                                if (!nfcAdapter.isEnabled())
                                    showError(v7().getString(R.string.text_enable_nfc));
                                else {
                                    try {
                                        selectedLabel=structures.get(index).getLabelName();
                                        Intent startIntent = new Intent(Z6(), NFCActivity.class);
                                        startActivityForResult(startIntent, AppConstants.requestCode1000);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                showError(v7().getString(R.string.text_device_does_not_support_nfc));
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // At stage 5, a value that has been read can no longer be deleted from this field.
                if (taskMetaData.isValid() && taskMetaData.getStage() == 5) {
                    delete.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onPause() {
        super.onPause();

        if (mapView != null) {
            mapView.e();
        }

        t.a.a.d("default log onPause today taskMetaData  " + taskMetaData);
        try {
            if (taskMetaData != null) {
                if (taskMetaData.isValid()) {
                    if (taskMetaData.getStage() == 3 || taskMetaData.getStage() == 1) {
                        try {
                            activityPresenter.updateAcCollection(pendingValues, taskMetaData.getUnq_id());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            try {
                activityPresenter.loadActivityData(structures, false, formData,containerLayout,autoFillEnabled);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Three cases. Visible and ready: initialise views now. Visible but not ready: remember
        // the visibility for later. Hidden after an earlier change: save and reload.
        super.setUserVisibleHint(isVisibleToUser);
        try {
            t.a.a.d("Activityfragment setUserVisibleHint  " + isVisibleToUser);
            if (isVisibleToUser && Q7()) {
                hasLoaded = true;
                // `this.` is required because the parameter shadows the field of the same name.
                this.isVisibleToUser = false;
                visibilityChanged = true;

                initViews();
                t.a.a.d("Activityfragment setUserVisibleHint 111 ");
            } else if (isVisibleToUser) {
                hasLoaded = false;
                this.isVisibleToUser = true;
                visibilityChanged = true;
                t.a.a.d("Activityfragment setUserVisibleHint 222 ");
            } else if (!isVisibleToUser && visibilityChanged) {
                this.isVisibleToUser = false;
                this.hasLoaded = false;
                try {
                    t.a.a.d("col_value Activityfragment setUserVisibleHint 3333 ");
                    if (taskMetaData.isValid()) {
                        // Unlike onPause, this also saves at stage 0, and it reloads the form
                        // before saving the pending values.
                        if (taskMetaData.getStage() == 3 || taskMetaData.getStage() == 1 || taskMetaData.getStage() == 0) {
                            try {
                                activityPresenter.loadActivityData(structures, false, formData,containerLayout,autoFillEnabled);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                activityPresenter.updateAcCollection(pendingValues, taskMetaData.getUnq_id());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void showPageNumber(int index) {
        try {
            addTextField(index);
            if (needsContainer) {
                currentGroup = addCardContainer();
                applyParentMargins(currentGroup);
                needsContainer = false;
            }
            LayoutInflater inflater = (LayoutInflater) Z6().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View view = inflater.inflate(R.layout.interface_text, null);
            currentGroup.addView(view);
            // For text fields the id goes on the inflated row, unlike card fields, which put it on
            // the container.
            view.setId(structures.get(index).getViewId());

            final TextInputLayout text_input_layout = (TextInputLayout) view.findViewById(R.id.text_input_layout);
            final EditText et_text = (EditText) view.findViewById(R.id.et_text);
            Button scan = null;
            Button verify = null;
            LinearLayout audio_input_layout = null;

            try {
                scan = view.findViewById(R.id.scan_barcode);
                // Both buttons are tagged and hidden by default. This layout never shows them.
                scan.setTag(R.drawable.ic_qrcode);
                scan.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                verify = view.findViewById(R.id.btn_verify);
                verify.setTag(R.string.btn_hash_verify);
                verify.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                audio_input_layout = (LinearLayout) view.findViewById(R.id.audio_input_layout);
                if (structures.get(index).isAudio()) {
                    audio_input_layout.setVisibility(View.VISIBLE);
                    // The sub-label is set only for audio fields with a non-empty sub-label.
                    if (structures.get(index).getSubLabel() != null && structures.get(index).getSubLabel().length() != 0) {
                        TextView text_sub_label = (TextView) view.findViewById(R.id.text_sub_label);
                        text_sub_label.setText(structures.get(index).getSubLabel());
                    }
                } else {
                    audio_input_layout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            et_text.addTextChangedListener(new FieldTextWatcher(index, "", et_text, text_input_layout));
            try {
                // For example, a max length of "50" caps input at 50 characters and makes the
                // counter read out of 50. A null value leaves the field unlimited. A non-numeric
                // value throws, is caught, and also hides the loader.
                if (structures.get(index).getMaxLength() != null) {
                    int noOfChars = Integer.parseInt(structures.get(index).getMaxLength());
                    text_input_layout.setCounterMaxLength(noOfChars);
                    et_text.setFilters(new InputFilter[]{new InputFilter.LengthFilter(noOfChars)});
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                hideLoading();
            }
            // A fresh id keeps several inflated copies of the same layout from sharing one
            // EditText id.
            et_text.setId(View.generateViewId());
            // Concatenating with "" turns a null label into the key "null" instead of throwing.
            viewIds.put(structures.get(index).getLabelName() + "", et_text.getId());

            attachFieldListeners(et_text, index, "", text_input_layout);
            text_input_layout.setHint(DeviceUtils.capitalize(structures.get(index).getLabelName()));
            et_text.setText(structures.get(index).getColumnValue());

            // Text fields are kept to a single line.
            et_text.setMaxLines(1);

            if (structures.get(index).isDisabled()) {
                text_input_layout.setEnabled(false);
            } else {
                text_input_layout.setEnabled(true);
            }
            enableIfFromAddContact(text_input_layout);
            if (structures.get(index).isVisible()) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }

            updateIconVisibility(index, view, text_input_layout);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    public void showFileSize(long audioId) {
        try {
            this.audioId = audioId;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideLoader() {
        try {
            activityPresenter.checkValidations(currentPage, "next",autoFillEnabled);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void showTimer(int index) {
        try {
            if (needsContainer) {
                currentGroup = addCardContainer();
                applyParentMargins(currentGroup);
                needsContainer = false;
            }
            addTextField(index);

            LayoutInflater inflater = (LayoutInflater) Z6().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View view = inflater.inflate(R.layout.interface_refrence_id, null);
            currentGroup.addView(view);
            view.setId(structures.get(index).getViewId());


            final TextInputLayout text_input_layout = (TextInputLayout) view.findViewById(R.id.text_input_layout);
            final EditText et_text = (EditText) view.findViewById(R.id.et_refrence_id);
            et_text.setId(View.generateViewId());
            viewIds.put(structures.get(index).getLabelName() + "", et_text.getId());
            String letters;
            try {
                // Masking applies only when the task is valid, not at stage 5, and the structure
                // asks for it. Otherwise, or if the mask setup throws, an empty string is passed
                // to the listeners instead.
                letters = taskMetaData.isValid() && taskMetaData.getStage() != 5 && structures.get(index).isMaskInput()
                        ? j.u.a.a.q.a(et_text, "" + structures.get(index).getMask(), new j.u.a.a.b() {
                    @Override
                    public void a(boolean maskFilled, String extractedValue) {
                        String.valueOf(maskFilled);
                    }
                }).d() : "";
            } catch (Exception e) {
                e.printStackTrace();
                letters = "";
            }
            et_text.addTextChangedListener(new FieldTextWatcher(index, "", et_text, text_input_layout));
            try {
                // Here a null max length throws NumberFormatException, since parseInt rejects
                // null. That is caught, so the field stays unrestricted, as the existing comment
                // says.
                int noOfChars = Integer.parseInt(structures.get(index).getMaxLength());
                text_input_layout.setCounterMaxLength(noOfChars);
                et_text.setFilters(new InputFilter[]{new InputFilter.LengthFilter(noOfChars)});
            } catch (NumberFormatException nfe) {
                // no usable length limit: leave the field unrestricted
            }

            attachFieldListeners(et_text, index, "" + letters, text_input_layout);
            try {
                Button cancel = view.findViewById(R.id.scan_barcode);
                cancel.setTag(R.drawable.ic_qrcode);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // The scan button is wired only for barcode fields.
                if (structures.get(index).isBarCode()) {
                    try {
                        setupScanButton(view, et_text);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            text_input_layout.setHint(DeviceUtils.capitalize(structures.get(index).getLabelName()));
            et_text.setText(structures.get(index).getColumnValue());

            if (structures.get(index).isDisabled()) {
                text_input_layout.setEnabled(false);
            } else {
                text_input_layout.setEnabled(true);
            }
            enableIfFromAddContact(text_input_layout);
            if (structures.get(index).isVisible()) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
            updateIconVisibility(index, view, text_input_layout);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    public void showErrorMessage(int index) {
        try {
            needsContainer = true; // following text fields go into a new container
            ViewGroup addCardContainer = addCardContainer();
            LayoutInflater inflater = (LayoutInflater) Z6().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View view = inflater.inflate(R.layout.interface_location_with_address, null);
            addCardContainer.addView(view);
            addCardContainer.setId(structures.get(index).getViewId());

            TextView text_label = (TextView) view.findViewById(R.id.text_label);
            text_label.setText(DeviceUtils.capitalize(structures.get(index).getLabelName()));


            if (structures.get(index).isDisabled()) {
                activityPresenter.setViewsEnabled(addCardContainer, false);

            } else {
                activityPresenter.setViewsEnabled(addCardContainer, true);
            }


            try {
                if (arguments != null) {
                    String resultFor = arguments.getString("ResultFor");

                    if (resultFor != null) {
                        if (resultFor.equalsIgnoreCase("FromAddContact")) {
                            activityPresenter.setViewsEnabled(addCardContainer, true);
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }



            if (structures.get(index).isVisible()) {
                addCardContainer.setVisibility(View.VISIBLE);
                applyParentMargins(addCardContainer);
            } else {
                addCardContainer.setVisibility(View.GONE);
                fillParentWidth(addCardContainer);
            }
            FrameLayout rel_map_layout = (FrameLayout) view.findViewById(R.id.rel_map_layout);
            final MapView mapView = (MapView) view.findViewById(R.id.mapView);
            FloatingActionButton fab_location = (FloatingActionButton) view.findViewById(R.id.fab_location);

            final EditText et_street = (EditText) view.findViewById(R.id.et_street);
            final EditText et_sector = (EditText) view.findViewById(R.id.et_sector);
            final EditText et_city = (EditText) view.findViewById(R.id.et_city);
            final EditText et_pincode = (EditText) view.findViewById(R.id.et_pincode);
            final EditText et_location = (EditText) view.findViewById(R.id.et_location);

            updateIconVisibility(index, view, null);
            try {
                TextView text_error = (TextView) view.findViewById(R.id.text_error);
                if (structures.get(index).hasInfo()) {
                    text_error.setVisibility(View.VISIBLE);
                    text_error.setText(structures.get(index).getInfo() + "");
                    text_error.setTextColor(v7().getColor(R.color.colorLabel));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            // Each address part gets a generated id so several location fields on one page do not
            // collide.
            et_street.setId(View.generateViewId());
            et_sector.setId(View.generateViewId());
            et_city.setId(View.generateViewId());
            et_pincode.setId(View.generateViewId());
            et_location.setId(View.generateViewId());

            try {
                // Stores part-name-to-view-id pairs under the column name, for example {"street":
                // id1, ..., "location": id5}. A second field with the same column name replaces
                // the first entry.
                JSONObject locationArray = new JSONObject();
                locationArray.put("street", et_street.getId());
                locationArray.put("sector", et_sector.getId());
                locationArray.put("city", et_city.getId());
                locationArray.put("pincode", et_pincode.getId());
                locationArray.put("location", et_location.getId());
                formData.put(structures.get(index).getColumnName(), locationArray);
                t.a.a.d("default log for location_array  " + formData);

                hideLoading();

            } catch (JSONException e) {
                e.printStackTrace();
                hideLoading();
            } catch (Exception e) {
                e.printStackTrace();
                hideLoading();
            }
            // A null column value becomes the text "null". That is non-empty, so parsing is
            // attempted, fails with JSONException, and the address fields stay empty.
            String value = structures.get(index).getColumnValue() + "";
            t.a.a.d("location col valie "+value);
            if (value != null && value.length()!=0) {
                try {
                    JSONObject locationArray = new JSONObject(value);
                    // getString throws if a key is missing. Parts filled before the missing key
                    // keep their text, and the map is not initialised.
                    et_street.setText(locationArray.getString("street") + "");
                    et_sector.setText(locationArray.getString("sector") + "");
                    et_city.setText(locationArray.getString("city") + "");
                    et_pincode.setText(locationArray.getString("pincode") + "");
                    et_location.setText(locationArray.getString("location") + "");

                    // The map is opened on the stored location. The tap handlers below pass ""
                    // instead of a stored location.
                    initMap(mapView, view, structures.get(index).getColumnName(), locationArray.getString("location") + "");

                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            rel_map_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the map area only shows a GPS prompt when location is off. The
                    // button below opens the system location settings directly.
                    if (LocationUtils2.isGpsEnabledForTag(LocationUtils2.LOCATION_PERMISSION, Z6().getApplicationContext())) {
                        initMap(mapView, view, structures.get(index).getColumnName(), "");
                    } else {
                        try {
                            showGpsAction(v7().getString(R.string.enable_gps));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

            fab_location.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    t.a.a.d("map init fab_location");
                    if (LocationUtils2.isGpsEnabledForTag(LocationUtils2.LOCATION_PERMISSION, Z6().getApplicationContext())) {
                        initMap(mapView, view, structures.get(index).getColumnName(), "");
                    } else {
                        try {
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            r9(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
