package competent.groove.feetport.ui.newTask.form;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.callback.LocationCallback;
import competent.groove.feetport.location.fetch.GeoLocationTracker;
import competent.groove.feetport.qrCodeReader.QrCodeReaderBuilder;
import competent.groove.feetport.qrCodeReader.ScanLauncher;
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
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;
import competent.groove.feetport.utils.DeviceUtils;
import competent.groove.feetport.utils.LocationUtils2;
import competent.groove.feetport.utils.audio.AudioVisualizerView;
import java.util.HashMap;
import java.util.List;
import javax.inject.Inject;

/**
 * Builds one form view per ActivityStructure index inside containerLayout, grouping inline fields
 * into cards, and drives the audio recording controls for the presenters that call back into it.
 */
public class ActivityNewFragment extends BaseFragment implements
        FormCallback,
        SlidingUpPanelLayout.e
        , AudioView, ActivityView, h.p.a.a.a_2<List<ActivityStructure>> {


    @Inject
    ActivityPresenter activityPresenter;
    Bundle arguments;
    Bundle extras;
    TaskMetaData taskMetaData;
    List<ActivityStructure> structures;
    ViewGroup currentGroup;
    HashMap<String, String> fieldValues;
    String lastValue = "";
    Button formButton;
    AudioDataModel audioDataModel;
    CountDownTimer countDownTimer;
    @Inject
    PrefsDataManager prefsDataManager;
    @Inject
    TaskData taskData;

    @BindView(R.id.lnr_interface_layout)
    LinearLayout containerLayout;

    /**
     * Maps each field's label name to the generated id of its EditText.
     */
    HashMap<String, Integer> viewIds = new HashMap<>();
    HashMap<String, Integer> fieldIndexes = new HashMap<>();
    /**
     * Set to true after a card-style field, telling the next inline field to start a new card.
     */
    boolean needsContainer = false;
    boolean buttonClicksEnabled = false;
    boolean isPlaying = false;
    boolean deletable = false;
    @Inject
    FormData formData;
    MenuItem commentMenuItem, refreshMenuItem;

    MenuItem focusMenuItem, menuItem;

    @Override
    public void showPlaying() {
        try {
            isPlaying = false;
            t.a.a.d("deleteAudio    ");
            saveAudioModel();
            btn_pause.setText(B7(R.string.text_record));
            btn_pause.setTextColor(v7().getColor(R.color.colorGreen));
            btn_stop.setVisibility(View.GONE);
            // A base equal to now makes the chronometer read 00:00 for the next recording.
            chronometer.setBase(SystemClock.elapsedRealtime());
            audio_visualizer.clear();
            audio_visualizer.setVisibility(View.GONE);
            visualizer.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void d8(Menu menu, MenuInflater inflater) {

        net.steamcrafted.materialiconlib.c iconLoader = net.steamcrafted.materialiconlib.c.h(Z6());
        iconLoader.g(Color.parseColor("#ffffff"));

        int id = R.menu.menu_dynamic_form;
        iconLoader.d(id, menu);
        try {
            if (formData.isAllowComments()) {
                menu.findItem(R.id.comment).setVisible(false);
            } else {
                menu.findItem(R.id.comment).setVisible(false);
            }
        } catch (Exception e) {
            menu.findItem(R.id.comment).setVisible(false);
        }

        try {
            // These are kept as fields so the items can be reached after the menu is built.
            refreshMenuItem = menu.findItem(R.id.reset);
            commentMenuItem = menu.findItem(R.id.comment);
            focusMenuItem = menu.findItem(R.id.configure_ocr);
            menuItem = menu.findItem(R.id.voice_input);

        } catch (Exception r) {

        }
        try {

            // The OCR item is shown only when the presenter reports OCR or QR-code fields, and any
            // failure hides it.
            boolean isOCRAllowed = activityPresenter.hasOcrOrQrCode();
            t.a.a.d("isOCRAllowed flag  " + isOCRAllowed);
            if (isOCRAllowed) {
                focusMenuItem.setVisible(true);
            } else {
                focusMenuItem.setVisible(false);
            }
        } catch (Exception e) {
            focusMenuItem.setVisible(false);
        }

        try {

            // The voice-input item follows the same rule for audio-enabled fields.
            if (activityPresenter.isAudioForFields()) {

                menuItem.setVisible(true);
            } else {
                menuItem.setVisible(false);
            }

        } catch (Exception e) {
            e.printStackTrace();
            menuItem.setVisible(false);
        }

    }

    @Override
    public void showPaused() {  // audio section
        try {
            btn_pause.setText(v7().getString(R.string.text_unpause));
            // This follows the same negative convention as showStopped (base minus now), e.g.
            // -8000 after 8 s. Adding it to a fresh elapsedRealtime brings back the 8 s display.
            pausedElapsed = chronometer.getBase() - SystemClock.elapsedRealtime();
            chronometer.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // The scan button is active in stages 0 and 1, and in stage 3 when the task data allows it
    public void setupScanButton(View view, EditText text) {
        try {
            Button button = (Button) view.findViewById(R.id.scan_barcode);
            button.setTag(R.drawable.ic_qrcode);
            button.setVisibility(View.VISIBLE);
            // With invalid metadata, the button stays visible but gets no click listener and keeps
            // its default enabled state.
            if (taskMetaData.isValid()) {
                if (taskMetaData.getStage() == 3 && taskData.isEditable()) {
                    button.setEnabled(true);
                    button.setBackgroundColor(Z6().getResources().getColor(R.color.colorPrimaryDark));
                } else if (taskMetaData.getStage() == 1) {
                    button.setEnabled(true);
                    button.setBackgroundColor(Z6().getResources().getColor(R.color.colorPrimaryDark));
                } else if (taskMetaData.getStage() == 0) {
                    button.setEnabled(true);
                    button.setBackgroundColor(Z6().getResources().getColor(R.color.colorPrimaryDark));
                } else {
                    button.setEnabled(false);
                    button.setBackgroundColor(Z6().getResources().getColor(R.color.colorDisable));
                }
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View clickedView) {
                        try {
                            t.a.a.d("scanBarcode scanBarcode");
                            QrCodeReaderBuilder builder = new QrCodeReaderBuilder();
                            builder.setActivity(Z6());
                            builder.setSoundEnabled(true);
                            builder.setAutoFocusEnabled(true);
                            builder.useBackCamera();
                            builder.showCenterTracker();
                            builder.setMessage("Scanning Barcode...");
                            builder.setResultListener(new ScanLauncher.ResultListener() {});
                            builder.build().startScan();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void a8(Bundle state) {
        super.a8(state);
    }


    @Override
    public void showSubmitState(int index) {
        try {

            addTextField(index);
            // Adds another ViewGroup if flag is set to be true
            if (needsContainer) {
                currentGroup = addCardContainer();
                applyParentMargins(currentGroup);
                needsContainer = false;
            }


            LayoutInflater layoutInflater = (LayoutInflater) Z6().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View mCustomView = layoutInflater.inflate(R.layout.interface_number_phone, null);
            currentGroup.addView(mCustomView);

            // The row takes the structure's viewGroupId so that showViewOnDependency can find it
            // under containerLayout.
            mCustomView.setId(structures.get(index).getViewGroupId());

            TextInputLayout inputLayout = mCustomView.findViewById(R.id.input_layout_phone);
            TextInputLayout inputLayoutAreaCode = mCustomView.findViewById(R.id.input_layout_area_code);

            EditText editText_phone = mCustomView.findViewById(R.id.et_phone);

            EditText editText_areaCode = mCustomView.findViewById(R.id.et_area_code);

            // Every inflated phone row starts with the same et_phone id, so each one gets a
            // generated id to keep it distinct. viewIds maps the label name to that id, and a
            // repeated label overwrites the earlier entry.
            editText_phone.setId(View.generateViewId());
            viewIds.put(structures.get(index).getLabelName() + "", editText_phone.getId());


            try {
                Button button = (Button) mCustomView.findViewById(R.id.btn_verify);
                button.setTag(R.string.btn_hash_verify);
            } catch (Exception e) {

                e.printStackTrace();
            }

            try {
                LinearLayout audio_edittext_container = (LinearLayout) mCustomView.findViewById(R.id.audio_input_layout);

                // The sub label is set only when it is non-null and non-empty; otherwise the
                // layout's own text stays.
                if (structures.get(index).isAudio()) {
                    audio_edittext_container.setVisibility(View.VISIBLE);
                    if (structures.get(index).getSubLabel() != null && structures.get(index).getSubLabel().length() != 0) {
                        TextView sub_label = (TextView) mCustomView.findViewById(R.id.text_sub_label);
                        sub_label.setText(structures.get(index).getSubLabel());
                    }

                } else {
                    audio_edittext_container.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            attachFieldListeners(editText_phone, index, "", inputLayout);
            inputLayout.setHint(DeviceUtils.capitalize(structures.get(index).getLabelName()));
            // The value is set before the watcher is attached, so loading the saved value does not
            // pass through FieldTextWatcher.
            editText_phone.setText(structures.get(index).getColumnValue());
            editText_phone.addTextChangedListener(new FieldTextWatcher(index, "", editText_phone, inputLayout));

            if (structures.get(index).isDisabled()) {
                inputLayout.setEnabled(false);
            } else {
                inputLayout.setEnabled(true);
            }


            enableIfFromAddContact(inputLayout);

            // Hides and shows logic
            if (structures.get(index).isVisible()) {
                mCustomView.setVisibility(View.VISIBLE);
            } else {
                mCustomView.setVisibility(View.GONE);
            }


            try {
                Button button = (Button) mCustomView.findViewById(R.id.scan_barcode);
                button.setTag(R.drawable.ic_qrcode);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (structures.get(index).isBarCode()) {

                    try {
                        setupScanButton(mCustomView, editText_phone);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            updateIconVisibility(index, mCustomView, inputLayout);

            if (structures.get(index).isAreaCode()) {

                inputLayoutAreaCode.setVisibility(View.VISIBLE);
                editText_areaCode.setText(structures.get(index).getAreaCodeValue() + "");
                // The "area_code" key tells this watcher apart from the phone watcher on the same
                // index, which passes "".
                editText_areaCode.addTextChangedListener(new FieldTextWatcher(index, "area_code", editText_areaCode, inputLayoutAreaCode));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void showPageIndex(int index) {
        try {
            // Set here so the next inline field opens a new card instead of being appended inside
            // this checkbox card.
            needsContainer = true;

            addTextField(index);
            ViewGroup group = addCardContainer();

            LayoutInflater layoutInflater = (LayoutInflater) Z6().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View mCustomView = layoutInflater.inflate(R.layout.interface_checkbox, null);
            group.addView(mCustomView);

            // The id goes on the card, not on the inflated row, so showViewOnDependency finds the
            // card and can cast it to ViewGroup to restore its margins.
            group.setId(structures.get(index).getViewGroupId());
            TextView textLabel = (TextView) mCustomView.findViewById(R.id.text_label);
            textLabel.setText(DeviceUtils.capitalize(structures.get(index).getLabelName()));

            try {
                TextView textError = (TextView) mCustomView.findViewById(R.id.text_error);
                if (structures.get(index).hasInfo()) {

                    textError.setVisibility(View.VISIBLE);
                    textError.setText("" + structures.get(index).getInfo() + "");
                    textError.setTextColor(Z6().getResources().getColor(R.color.colorLabel));

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            updateIconVisibility(index, mCustomView, null);

            if (structures.get(index).isVisible()) {

                group.setVisibility(View.VISIBLE);
                //Set margin to the card View.
                applyParentMargins(group);

            } else {

                group.setVisibility(View.GONE);
                // Hidden cards lose their margins, and showViewOnDependency puts them back when
                // the field is revealed.
                fillParentWidth(group);
            }

            LinearLayout checkboxContainer = (LinearLayout) mCustomView.findViewById(R.id.lnr_checkbox_container);

            // The "" prefix turns a null column value into the text "null". Splitting "Red,Blue"
            // gives ["Red","Blue"]. Parts are compared ignoring case but are not trimmed, so "Red,
            // Blue" leaves " Blue" unmatched.
            String split = "" + structures.get(index).getColumnValue();

            String[] selected_values = split.split(",");

            for (int i = 0; i < structures.get(index).getSelectionOptions().size(); i++) {

                CheckBox checkBox = new CheckBox(Z6());
                checkBox.setId(View.generateViewId());
                checkBox.setText(structures.get(index).getSelectionOptions().get(i) + "");
                try {
                    for (String selected_value : selected_values) {
                        if (selected_value.equalsIgnoreCase(structures.get(index).getSelectionOptions().get(i) + "")) {
                            t.a.a.d("colvalue selected_value " + selected_value);
                            checkBox.setChecked(true);

                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                checkboxContainer.addView(checkBox);

                // The listener is added after the initial setChecked calls, so restoring saved
                // selections writes nothing back and triggers no dependencies.
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        try {
                            String colValuesSeprated = "";
                            // The whole value is rebuilt from every box in display order, not just
                            // from the box that changed, so the stored string always matches what
                            // is ticked. Every child of the container is cast to CheckBox, so
                            // nothing else may be added to it.
                            for (int count = 0; count < checkboxContainer.getChildCount(); count++) {

                                CheckBox colCheckBox = (CheckBox) checkboxContainer.getChildAt(count);

                                if (colCheckBox.isChecked()) {
                                    colValuesSeprated = colValuesSeprated.concat("" + colCheckBox.getText()).concat(",");
                                    t.a.a.d("colvalue " + colValuesSeprated);
                                }
                            }

                            try {
                                // This drops the trailing comma: Red and Blue ticked give
                                // "Red,Blue," and then "Red,Blue". With nothing ticked the value
                                // is "".
                                colValuesSeprated = colValuesSeprated.length() == 0 ? "" : colValuesSeprated.substring(0, colValuesSeprated.lastIndexOf(","));
                            } catch (Exception e) {
                                try {
                                    e.printStackTrace();
                                } catch (Exception r) {
                                    r.printStackTrace();
                                }
                            }

                            try {
                                structures.get(index).setColumnValue(colValuesSeprated + "");
                                // Two copies of the value are kept: one on the structure and one
                                // in fieldValues, keyed by column name. fieldValues must be
                                // assigned before any box changes; otherwise this put throws after
                                // the structure has already been updated.
                                fieldValues.put(structures.get(index).getColumnName(), colValuesSeprated + "");
                                if (structures.get(index).hasDependency()) {
                                    activityPresenter.performDependency(structures.get(index));
                                }
                                try {

                                    if (buttonClicksEnabled) {
                                        onSpinnerSelected(index);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } catch (Exception r) {
                            r.printStackTrace();
                        }
                    }
                });
            }

            // disabled section
            if (structures.get(index).isDisabled()) {

                activityPresenter.setViewsEnabled(mCustomView, false);
            } else {
                activityPresenter.setViewsEnabled(mCustomView, true);
            }

            try {

                if (arguments != null) {
                    String from = arguments.getString("ResultFor");

                    // This runs after the disabled check, so a form opened with ResultFor
                    // "FromAddContact" enables the fields even when the structure marks them
                    // disabled.
                    if (from != null && from.equalsIgnoreCase("FromAddContact")) {

                        activityPresenter.setViewsEnabled(mCustomView, true);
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
    public void showViewOnDependency(ActivityStructure structure) {
        try {
            t.a.a.d("performDependency showViewOnDependency ");
            View view = containerLayout.findViewById(structure.getViewGroupId());
            t.a.a.d("performDependency showViewOnDependency  view " + view);
            if (view != null) {
                // The dependent view is updated before it is made visible.
                activityPresenter.updateDependentView(structure, view, 0);
                view.setVisibility(View.VISIBLE);
                // Card-style fields get their card margins back when shown
                if (structure.getInterfaceType().equalsIgnoreCase("radio_boxes") || structure.getInterfaceType().equalsIgnoreCase("collection_search")
                        || structure.getInterfaceType().equalsIgnoreCase("address_multi_line")
                        || structure.getInterfaceType().equalsIgnoreCase("name_multi_line")
                        || structure.getInterfaceType().equalsIgnoreCase("image_portrait")
                        || structure.getInterfaceType().equalsIgnoreCase("image_landscape")
                        || structure.getInterfaceType().equalsIgnoreCase("sign_portrait")
                        || structure.getInterfaceType().equalsIgnoreCase("sign_landscape")
                        || structure.getInterfaceType().equalsIgnoreCase("checkboxes") || structure.getInterfaceType().equalsIgnoreCase("drop_down")
                        || structure.getInterfaceType().equalsIgnoreCase("nested_drop_down")
                        || structure.getInterfaceType().equalsIgnoreCase("radio_boxes") || structure.getInterfaceType().equalsIgnoreCase("audio")
                        || structure.getInterfaceType().equalsIgnoreCase("single_slider")
                        || structure.getInterfaceType().equalsIgnoreCase("multi_slider")
                        || structure.getInterfaceType().equalsIgnoreCase("address_location")
                        || structure.getInterfaceType().equalsIgnoreCase("rating") || structure.getInterfaceType().equalsIgnoreCase("bio")
                        || structure.getInterfaceType().equalsIgnoreCase("doc_scan")) {
                    applyParentMargins((ViewGroup) view);
                }
                // Revealing a field also runs that field's own dependencies, so chains of
                // dependent fields open in one pass.
                if (structure.hasDependency()) {
                    activityPresenter.performDependency(structure);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showPageCount(int index) {

        try {
            if (needsContainer) {

                currentGroup = addCardContainer();
                applyParentMargins(currentGroup);
                needsContainer = false;
            }

            addTextField(index);
            LayoutInflater layoutInflater = (LayoutInflater) Z6().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View mCustomView = layoutInflater.inflate(R.layout.interface_location, null);
            currentGroup.addView(mCustomView);

            mCustomView.setId(structures.get(index).getViewGroupId());

            TextInputLayout inputLayout = mCustomView.findViewById(R.id.text_input_layout);
            EditText editText_location = mCustomView.findViewById(R.id.et_current_location);

            // Unlike the phone field, the watcher is attached before the saved value is set below,
            // so loading that value does pass through FieldTextWatcher.
            editText_location.addTextChangedListener(new FieldTextWatcher(index, "", editText_location, inputLayout));
            editText_location.setId(View.generateViewId());
            viewIds.put(structures.get(index).getLabelName() + "", editText_location.getId());

            attachFieldListeners(editText_location, index, "", inputLayout);
            inputLayout.setHint(DeviceUtils.capitalize(structures.get(index).getLabelName()));
            editText_location.setText(structures.get(index).getColumnValue());

            // disabled section
            if (structures.get(index).isDisabled()) {

                activityPresenter.setViewsEnabled(mCustomView, false);
            } else {
                activityPresenter.setViewsEnabled(mCustomView, true);
            }
            // Hides and shows logic
            if (structures.get(index).isVisible()) {
                mCustomView.setVisibility(View.VISIBLE);
            } else {
                mCustomView.setVisibility(View.GONE);
            }

            updateIconVisibility(index, mCustomView, inputLayout);
            enableIfFromAddContact(inputLayout);

            RelativeLayout rel_layout_location = (RelativeLayout) mCustomView.findViewById(R.id.rel_layout_location);

            rel_layout_location.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Until onboarding is done no location is fetched; the field is filled with
                    // "0.0,0.0" and locked.
                    if (prefsDataManager.isOnboardingDone()) {
                        if (LocationUtils2.isGpsEnabledForTag(LocationUtils2.LOCATION_PERMISSION, Z6().getApplicationContext())) {
                            showLoading();
                            GeoLocationTracker locationTracker = new GeoLocationTracker(Z6().getApplicationContext(),
                                    new LocationCallback() {
                                        @Override
                                        public void onLocationResult(LocationTrackingRequest locationTrackingRequest) {
                                            hideLoading();
                                            if (locationTrackingRequest != null) {
                                                // This fills in "latitude,longitude", e.g.
                                                // "12.97,77.59", then locks the field against edits.
                                                // A null result only hides the loading indicator and
                                                // leaves the field editable.
                                                editText_location.setText(locationTrackingRequest.getLatitude().concat(",").concat(locationTrackingRequest.getLongitude()) + "");
                                                editText_location.setEnabled(false);
                                            }
                                        }
                                    });
                            locationTracker.onResume();
                        } else {

                            try {
                                // With GPS off, the user is sent to the system location settings.
                                // The field is left unchanged and needs another tap after
                                // returning.
                                Intent myIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS); //gps
                                r9(myIntent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        editText_location.setText(0.0 + "," + 0.0);
                        editText_location.setEnabled(false);
                    }

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showStopped() {

        try {
            isPlaying = true;
            // The offset is negative because elapsedRealtime runs ahead of the base: after 15 s of
            // recording, a base of 10000 and a clock of 25000 give -15000 ms.
            pausedElapsed = chronometer.getBase() - SystemClock.elapsedRealtime();
            chronometer.stop();
            t.a.a.d("total_time_duration *******  " + audioId);
            // An audioId of 0 means no duration has been captured yet. Only the first stop stores
            // the length and reports it through updateFileSize, and later stops redisplay that
            // stored length. A stop at exactly 0 ms leaves audioId at 0, so the length is measured
            // again on the next stop.
            if (audioId == 0) {
                audioId = pausedElapsed;
                // Setting the base to now plus the negative offset holds the display at the
                // recorded length. For example, now 40000 and offset -15000 give base 25000, which
                // reads 00:15.
                chronometer.setBase(SystemClock.elapsedRealtime() + pausedElapsed);
                t.a.a.d("total_time_duration temp  *******  " + (SystemClock.elapsedRealtime() + pausedElapsed));
                t.a.a.d("total_time_duration total_time_duration  *******  " + audioId);
                t.a.a.d("total_time_duration *******  " + chronometer.getBase());
                audioPresenter.updateFileSize(audioDataModel.getTaskUnqId(), audioDataModel.getColName(), audioId);
            } else {
                t.a.a.d("total_time_duration elsee  *******  " + audioId);
                // This uses the stored duration rather than this stop's offset, so the display
                // keeps showing the first captured length.
                chronometer.setBase(SystemClock.elapsedRealtime() + audioId);
            }
            chronometer.setTextColor(Color.parseColor(audioDataModel.getPrimaryDarkColor()));
            btn_pause.setText(E7(R.string.text_play) + "");
            btn_pause.setTextColor(v7().getColor(R.color.colorGreen));
            btn_pause.setVisibility(View.VISIBLE);

            // Stage 5 disables the stop button and greys it out; every other stage leaves it
            // active in red.
            if (audioDataModel.getStage() == 5) {

                btn_stop.setEnabled(false);
                btn_stop.setTextColor(v7().getColor(R.color.colorDisable));

            } else {

                btn_stop.setEnabled(true);
                btn_stop.setTextColor(v7().getColor(R.color.colorRed));
            }

            if (deletable) {

                // When the recording is deletable, the same button is relabelled as delete.
                btn_stop.setText("" + v7().getString(R.string.text_delete));

            }
            try {
                saveAudioModel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception r) {
            r.printStackTrace();
        }


    }

    @BindView(R.id.audio_visualizer)
    AudioVisualizerView audio_visualizer;

    @BindView(R.id.btn_pause)
    Button btn_pause;

    @BindView(R.id.btn_stop)
    Button btn_stop;

    @BindView(R.id.visualizer)
    LineBarVisualizer visualizer;

    @BindView(R.id.chronometer)
    Chronometer chronometer;

    /**
     * Holds the recorded duration as a negative millisecond offset, not a positive length; 0 means
     * not yet captured.
     */
    long audioId;
    @Inject
    AudioPresenter audioPresenter;

    /**
     * Negative millisecond offset of the chronometer at the last pause or stop.
     */
    long pausedElapsed;

}
