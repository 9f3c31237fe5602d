package competent.groove.feetport.ui.dynamicform.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.chibde.visualizer.LineBarVisualizer;
import com.google.android.material.textfield.TextInputLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import competent.groove.feetport.R;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.callback.LocationCallback;
import competent.groove.feetport.location.fetch.GeoLocationTracker;
import competent.groove.feetport.smartlocation.model.LocationTrackingRequest;
import competent.groove.feetport.ui.audio.model.AudioDataModel;
import competent.groove.feetport.ui.audio.presenter.AudioPresenter;
import competent.groove.feetport.ui.audio.view.AudioView;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.dynamicform.FormCallback;
import competent.groove.feetport.ui.dynamicform.activity.model.ActivityStructure;
import competent.groove.feetport.ui.dynamicform.activity.presenter.ActivityPresenter;
import competent.groove.feetport.ui.dynamicform.activity.view.ActivityView;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.utils.DeviceUtils;
import competent.groove.feetport.utils.LocationUtils2;
import competent.groove.feetport.utils.audio.AudioVisualizerView;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;

public class ActivityFragment extends BaseFragment
        implements FormCallback, SlidingUpPanelLayout.e,
        AudioView, ActivityView, h.p.a.a.a_2<List<ActivityStructure>> {

    MenuItem refreshItem, commentItem, imageFilterItem, optionsMenuItem;

    long audioId, chronometerOffset;
    int fieldPosition;
    @Inject
    FormData formData;
    @Inject
    PrefsDataManager mPrefsDataManager;
    JSONObject formJson = new JSONObject();
    String pendingKey = "", pendingValue = "";
    HashMap<String, Integer> viewIds = new HashMap<>();
    ViewGroup currentGroup;
    boolean viewsAdded = false;
    @BindView(R.id.visualizer)
    LineBarVisualizer visualizer;
    List<ActivityStructure> structures;
    HashMap<String, String> fieldValues;
    JSONArray answersArray = new JSONArray();
    Bundle arguments;
    @BindView(R.id.containerLayout)
    LinearLayout containerLayout;
    @Inject
    AudioPresenter audioPresenter;
    AudioDataModel audioDataModel;
    @BindView(R.id.audio_visualizer)
    AudioVisualizerView audio_visualizer;
    @BindView(R.id.btn_pause)
    Button btn_pause;
    @BindView(R.id.btn_stop)
    Button btn_stop;
    @BindView(R.id.chronometer)
    Chronometer chronometer;
    @Inject
    ActivityPresenter activityPresenter;
    boolean dataLoaded = false;
    boolean isPlaying = false;

    @Override
    public void showStopped() {
        try {
            // isPlaying is set true here on stop and false in showPlaying; code reading it has to
            // follow that meaning.
            isPlaying = true;
            // Base minus now is minus the elapsed time. Example: base set at 10,000 ms and stopped
            // at 25,000 ms gives -15,000, so a base of now - 15,000 keeps the display frozen at
            // 00:15.
            chronometerOffset = chronometer.getBase() - SystemClock.elapsedRealtime();
            chronometer.stop();
            t.a.a.d("total_time_duration *******  " + audioId);
            // A zero audioId means no duration has been stored yet. The first stop records the
            // offset as the recording length and persists it; later stops reuse the stored length
            // so the shown time does not change.
            if (audioId == 0) {
                audioId = chronometerOffset;
                chronometer.setBase(SystemClock.elapsedRealtime() + chronometerOffset);
                t.a.a.d("total_time_duration temp  *******  " + (SystemClock.elapsedRealtime() + chronometerOffset));
                t.a.a.d("total_time_duration total_time_duration  *******  " + audioId);
                t.a.a.d("total_time_duration *******  " + chronometer.getBase());
                // The duration is saved against the task and column of the current audio model, so
                // audioDataModel must be set before a stop is reported.
                audioPresenter.updateFileSize(audioDataModel.getTaskUnqId(), audioDataModel.getColName(), audioId);
            } else {
                t.a.a.d("total_time_duration elsee  *******  " + audioId);
                // Rebuilds the base from the stored length, so the chronometer shows the recorded
                // duration rather than the time since the last start.
                chronometer.setBase(SystemClock.elapsedRealtime() + audioId);
            }
            chronometer.setTextColor(Color.parseColor(audioDataModel.getPrimaryDarkColor()));
            btn_pause.setText(E7(R.string.text_play) + "");
            btn_pause.setTextColor(v7().getColor(R.color.colorGreen));
            btn_pause.setVisibility(View.VISIBLE);
            // At stage 5 the delete button stays disabled; every other stage allows deleting the
            // recording.
            if (audioDataModel.getStage() == 5) {
                btn_stop.setEnabled(false);
                btn_stop.setTextColor(v7().getColor(R.color.colorDisable));
            } else {
                btn_stop.setEnabled(true);
                btn_stop.setTextColor(v7().getColor(R.color.colorRed));
            }
            btn_stop.setText(v7().getString(R.string.text_delete) + "");
            try {
                // The model is updated in its own try, so a failure here leaves the button changes
                // above in place.
                updateAudioModel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void a8(Bundle savedInstanceState) {
        super.a8(savedInstanceState);
    }

    @Override
    public void showPageCount(final int position) {
        try {
            // viewsAdded is set by fields that open their own card. The next inline field must
            // then open a new shared card instead of joining the previous field's card.
            if (viewsAdded) {
                currentGroup = addCardContainer();
                addVerticalSpacing(currentGroup);
                viewsAdded = false;
            }
            // Inflating Layout for location input
            LayoutInflater inflater = (LayoutInflater) Z6()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            @SuppressLint("ViewHolder") View radioView = inflater.inflate(R.layout.interface_location, null);
            // Relies on currentGroup holding a card opened by an earlier field when viewsAdded is
            // false.
            currentGroup.addView(radioView);
            // The structure's view group id is what showActivityStructure looks up to show this
            // field again on a dependency.
            radioView.setId(structures.get(position).getViewGroupId());
            final TextInputLayout input_layout_radio = radioView.findViewById(R.id.text_input_layout);
            final EditText locationText = radioView.findViewById(R.id.et_current_location);
            locationText.addTextChangedListener(new FieldTextWatcher(position, "", locationText, input_layout_radio));
            locationText.setId(View.generateViewId());
            // Keyed by label text, so two fields with the same label keep only the last id.
            viewIds.put(structures.get(position).getLabelName() + "", locationText.getId());
            bindFocusListeners(locationText, position, "", input_layout_radio);
            input_layout_radio.setHint(DeviceUtils.capitalize(structures.get(position).getLabelName()));
            locationText.setText(structures.get(position).getColumnValue());
            if (structures.get(position).isDisabled()) {
                activityPresenter.setViewsEnabled(radioView, false);
            } else {
                activityPresenter.setViewsEnabled(radioView, true);
            }
            if (structures.get(position).isVisible()) {
                radioView.setVisibility(View.VISIBLE);
            } else {
                radioView.setVisibility(View.GONE);
            }
            updateFieldIcons(position, radioView, input_layout_radio);
            enableLayoutIfFromContact(input_layout_radio);
            RelativeLayout rel_layout_location = radioView.findViewById(R.id.rel_layout_location);
            rel_layout_location.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Before onboarding is done no location is fetched; a fixed "0.0,0.0" is
                    // written and the field is locked.
                    if (mPrefsDataManager.isOnboardingDone()) {
                        // With location off the user is sent to the system location settings and
                        // nothing is written; tapping again retries.
                        if (LocationUtils2.isGpsEnabledForTag(LocationUtils2.LOCATION_PERMISSION, Z6().getApplicationContext())) {
                            showLoading();
                            new GeoLocationTracker(Z6().getApplicationContext(), new LocationCallback() {
                                @Override
                                public void onLocationResult(LocationTrackingRequest locationTrackingRequest) {
                                    hideLoading();
                                    // A null result only hides the loader and leaves the field
                                    // editable.
                                    if (locationTrackingRequest != null) {
                                        // Stored as "latitude,longitude". The field is then
                                        // disabled so the fetched value cannot be edited by hand.
                                        locationText.setText(locationTrackingRequest.getLatitude().concat(",").concat(locationTrackingRequest.getLongitude()) + "");
                                        locationText.setEnabled(false);
                                    }
                                }
                            }).onResume();
                        } else {
                            try {
                                r9(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        locationText.setText("0.0,0.0");
                        locationText.setEnabled(false);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void showPageIndex(final int position) {
        try {
            // Checkboxes always get their own card, so the next inline field must start a new one.
            viewsAdded = true;
            ViewGroup cardViewLayout = addCardContainer();
            LayoutInflater inflater = (LayoutInflater) Z6()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            @SuppressLint("ViewHolder") View view = inflater.inflate(R.layout.interface_checkbox, null);
            cardViewLayout.addView(view);
            // The id goes on the card rather than the inflated view, so a dependency lookup shows
            // or hides the whole card.
            cardViewLayout.setId(structures.get(position).getViewGroupId());
            TextView labelText = view.findViewById(R.id.text_label);
            labelText.setText(DeviceUtils.capitalize(structures.get(position).getLabelName()));
            try {
                TextView text_help = view.findViewById(R.id.text_error);
                if (structures.get(position).hasInfo()) {
                    text_help.setVisibility(View.VISIBLE);
                    text_help.setText(structures.get(position).getInfo() + "");
                    text_help.setTextColor(Z6().getResources().getColor(R.color.colorLabel));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            updateFieldIcons(position, view, null);
            if (structures.get(position).isVisible()) {
                cardViewLayout.setVisibility(View.VISIBLE);
                addVerticalSpacing(cardViewLayout);
            } else {
                cardViewLayout.setVisibility(View.GONE);
                removeVerticalSpacing(cardViewLayout);
            }
            final LinearLayout checkboxContainer = view.findViewById(R.id.lnr_checkbox_container);
            // The stored value is a comma-joined list. Each option whose text matches any part,
            // ignoring case, starts checked.
            String[] selectedStringArray = (structures.get(position).getColumnValue() + "").split(",");
            for (int i = 0; i < structures.get(position).getSelectionOptions().size(); i++) {
                CheckBox checkBox = new CheckBox(Z6());
                checkBox.setId(View.generateViewId());
                checkBox.setText(structures.get(position).getSelectionOptions().get(i) + "");
                try {
                    for (String s : selectedStringArray) {
                        if (s.equalsIgnoreCase(structures.get(position).getSelectionOptions().get(i) + "")) {
                            t.a.a.d("colvalue selected_value " + s);
                            checkBox.setChecked(true);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The listener is attached only after the initial setChecked, so pre-checking
                // stored values does not write back or run dependencies.
                checkboxContainer.addView(checkBox);
                checkBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        String colvalue = "";
                        try {
                            // Rebuilds the whole value from every child in order rather than
                            // applying the one change. Example: with A and C checked the value
                            // becomes "A,C".
                            for (int i = 0; i < checkboxContainer.getChildCount(); i++) {
                                View childView = checkboxContainer.getChildAt(i);
                                // Every child of the container is assumed to be a CheckBox; any
                                // other view ends in the catch and nothing is saved.
                                CheckBox checkBox = (CheckBox) childView;
                                if (checkBox.isChecked()) {
                                    colvalue = colvalue.concat(((CheckBox) childView).getText() + "").concat(",");
                                    t.a.a.d("colvalue " + colvalue);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                        try {
                            // Removes the trailing comma. With nothing checked the value stays "".
                            if (colvalue.length() != 0) {
                                colvalue = colvalue.substring(0, colvalue.lastIndexOf(","));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            // The structure and fieldValues are both updated, so a later read
                            // through either one sees the same selection.
                            structures.get(position).setColumnValue(colvalue + "");
                            fieldValues.put(structures.get(position).getColumnName(), colvalue + "");
                            if (structures.get(position).hasDependency()) {
                                activityPresenter.
                                        performDependency(structures.get(position));
                            }
                            try {
                                // handleStructureClick runs only after data has loaded, so changes
                                // made while the form is being built do not trigger it.
                                if (dataLoaded) {
                                    handleStructureClick(position);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
            // Disabling Views if required
            if (structures.get(position).isDisabled()) {
                activityPresenter.setViewsEnabled(view, false);
            } else {
                activityPresenter.setViewsEnabled(view, true);
            }
            try {
                // When opened from add-contact the field is re-enabled even if the structure marks
                // it disabled.
                if (arguments != null) {
                    String ResultFor = arguments.getString("ResultFor");
                    if (ResultFor != null) {
                        if (ResultFor.equalsIgnoreCase("FromAddContact")) {
                            activityPresenter.setViewsEnabled(view, true);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showActivityStructure(ActivityStructure structure) {
        try {
            t.a.a.d("performDependency showViewOnDependency ");
            View view = containerLayout.findViewById(structure.getViewGroupId());
            t.a.a.d("performDependency showViewOnDependency  view " + view);
            if (view != null) {
                activityPresenter.showAndHideViewAndChildren(structure, view, 0);
                view.setVisibility(View.VISIBLE);
                // These types are built in their own card, so showing one again also restores its
                // spacing. The cast to ViewGroup depends on that.
                if (structure.getInterfaceType().equalsIgnoreCase("radio_boxes") ||
                        structure.getInterfaceType().equalsIgnoreCase("collection_search") ||
                        structure.getInterfaceType().equalsIgnoreCase("address_multi_line") ||
                        structure.getInterfaceType().equalsIgnoreCase("name_multi_line") ||
                        structure.getInterfaceType().equalsIgnoreCase("image_portrait") ||
                        structure.getInterfaceType().equalsIgnoreCase("image_landscape") ||
                        structure.getInterfaceType().equalsIgnoreCase("sign_portrait") ||
                        structure.getInterfaceType().equalsIgnoreCase("sign_landscape") ||
                        structure.getInterfaceType().equalsIgnoreCase("checkboxes") ||
                        structure.getInterfaceType().equalsIgnoreCase("drop_down") ||
                        structure.getInterfaceType().equalsIgnoreCase("nested_drop_down") ||
                        structure.getInterfaceType().equalsIgnoreCase("radio_boxes") ||
                        structure.getInterfaceType().equalsIgnoreCase("audio") ||
                        structure.getInterfaceType().equalsIgnoreCase("single_slider") ||
                        structure.getInterfaceType().equalsIgnoreCase("multi_slider") ||
                        structure.getInterfaceType().equalsIgnoreCase("address_location") ||
                        structure.getInterfaceType().equalsIgnoreCase("rating") ||
                        structure.getInterfaceType().equalsIgnoreCase("bio") ||
                        structure.getInterfaceType().equalsIgnoreCase("doc_scan")) {
                    addVerticalSpacing((ViewGroup) view);
                }
                // Showing a field can in turn show or hide fields that depend on it.
                if (structure.hasDependency()) {
                    activityPresenter.performDependency(structure);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showPlaying() {
        try {
            t.a.a.d("deleteAudio    ");
            // Returns the controls to the record state: the chronometer goes back to zero and both
            // visualizers are hidden.
            isPlaying = false;
            updateAudioModel();
            btn_pause.setText(B7(R.string.text_record));
            btn_pause.setTextColor(v7().getColor(R.color.colorGreen));
            btn_stop.setVisibility(View.GONE);
            chronometer.setBase(SystemClock.elapsedRealtime());
            audio_visualizer.clear();
            audio_visualizer.setVisibility(View.GONE);
            visualizer.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        net.steamcrafted.materialiconlib.c icon = net.steamcrafted.materialiconlib.c.h(Z6());
        icon.g(Color.parseColor("#ffffff"));
        icon.d(R.menu.menu_dynamic_form, menu);
        try {
            // The comment item is hidden if reading the setting fails.
            if (formData.isAllowComments()) {
                menu.findItem(R.id.comment).setVisible(true);
            } else {
                menu.findItem(R.id.comment).setVisible(false);
            }
        } catch (Exception e) {
            menu.findItem(R.id.comment).setVisible(false);
        }
        try {
            refreshItem = menu.findItem(R.id.reset);
            commentItem = menu.findItem(R.id.comment);
            imageFilterItem = menu.findItem(R.id.configure_ocr);
            optionsMenuItem = menu.findItem(R.id.voice_input);
        } catch (Exception e) {
        }
        try {
            // The OCR/QR item is shown only when some field uses OCR or a QR code, and hidden on
            // any failure.
            boolean isOCRAllowed = activityPresenter.hasOcrOrQrCode();
            t.a.a.d("isOCRAllowed flag  " + isOCRAllowed);
            if (isOCRAllowed) {
                imageFilterItem.setVisible(true);
            } else {
                imageFilterItem.setVisible(false);
            }
        } catch (Exception e) {
            imageFilterItem.setVisible(false);
        }
        try {
            // The voice-input item appears only when some field takes audio input.
            if (activityPresenter.isAudioForFields()) {
                optionsMenuItem.setVisible(true);
            } else {
                optionsMenuItem.setVisible(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            optionsMenuItem.setVisible(false);
        }
    }

    @Override
    public void showSubmitState(final int position) {
        try {
            View numerView;
            // Same card rule as the location field: a field that had its own card forces a new
            // shared card here.
            if (viewsAdded) {
                currentGroup = addCardContainer();
                addVerticalSpacing(currentGroup);
                viewsAdded = false;
            }
            // Inflating Layout for phone number input
            LayoutInflater inflater = (LayoutInflater) Z6()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            numerView = inflater.inflate(R.layout.interface_number_phone, null);
            currentGroup.addView(numerView);
            numerView.setId(structures.get(position).getViewGroupId());
            final TextInputLayout input_layout_phone = numerView.findViewById(R.id.input_layout_phone);
            final TextInputLayout input_layout_area_code = numerView.findViewById(R.id.input_layout_area_code);
            final EditText et_phone = numerView.findViewById(R.id.et_phone);
            final EditText et_area_code = numerView.findViewById(R.id.et_area_code);
            // The fresh id is what viewIds maps to the label, so lookups by label reach this phone
            // EditText.
            et_phone.setId(View.generateViewId());
            viewIds.put(structures.get(position).getLabelName() + "", et_phone.getId());
            try {
                Button buttonVerify = numerView.findViewById(R.id.btn_verify);
                buttonVerify.setTag(R.string.btn_hash_verify);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                LinearLayout audio_input_layout = numerView.findViewById(R.id.audio_input_layout);
                if (structures.get(position).isAudio()) {
                    audio_input_layout.setVisibility(View.VISIBLE);
                    if (structures.get(position).getSubLabel() != null && structures.get(position).getSubLabel().length() != 0) {
                        TextView text_sub_label = numerView.findViewById(R.id.text_sub_label);
                        text_sub_label.setText(structures.get(position).getSubLabel());
                    }
                } else {
                    audio_input_layout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            bindFocusListeners(et_phone, position, "", input_layout_phone);
            input_layout_phone.setHint(DeviceUtils.capitalize(structures.get(position).getLabelName()));
            et_phone.setText(structures.get(position).getColumnValue());
            // The watcher is added after the initial setText, so filling in the stored value does
            // not pass through it.
            et_phone.addTextChangedListener(new FieldTextWatcher(position, "", et_phone, input_layout_phone));
            if (structures.get(position).isDisabled()) {
                input_layout_phone.setEnabled(false);
            } else {
                input_layout_phone.setEnabled(true);
            }
            // May re-enable the layout disabled just above when the form was opened from
            // add-contact.
            enableLayoutIfFromContact(input_layout_phone);
            if (structures.get(position).isVisible()) {
                numerView.setVisibility(View.VISIBLE);
            } else {
                numerView.setVisibility(View.GONE);
            }
            try {
                Button scan_barcode = numerView.findViewById(R.id.scan_barcode);

                // The drawable id is stored as a tag on the scan button.
                scan_barcode.setTag(R.drawable.ic_qrcode);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (structures.get(position).isBarCode()) {
                    try {
                        // The scan button is wired only for bar-code fields, and scan results go
                        // into the phone EditText.
                        setupScanButton(numerView, et_phone);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            updateFieldIcons(position, numerView, input_layout_phone);
            try {
                if (structures.get(position).isAreaCode()) {
                    input_layout_area_code.setVisibility(View.VISIBLE);
                    et_area_code.setText(structures.get(position).getAreaCodeValue() + "");
                    // The "area_code" key keeps this watcher's updates apart from the main number,
                    // which uses "". The area code is shown and tracked only when the structure
                    // asks for it.
                    et_area_code.addTextChangedListener(new FieldTextWatcher(position, "area_code", et_area_code, input_layout_area_code));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
