package competent.groove.feetport.ui.dynamicform.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.google.android.gms.maps.MapView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import competent.groove.feetport.R;
import competent.groove.feetport.data.db.model.TaskMedia;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.ui.audio.model.AudioDataModel;
import competent.groove.feetport.ui.audio.presenter.AudioPresenter;
import competent.groove.feetport.ui.audio.view.AudioView;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.camera.CameraPortraitActivity;
import competent.groove.feetport.ui.camera.model.CameraSettings;
import competent.groove.feetport.ui.dynamicform.FormCallback;
import competent.groove.feetport.ui.dynamicform.activity.model.ActivityStructure;
import competent.groove.feetport.ui.dynamicform.activity.presenter.ActivityPresenter;
import competent.groove.feetport.ui.dynamicform.activity.view.ActivityView;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DeviceUtils;
import competent.groove.feetport.utils.FileUtils;
import competent.groove.feetport.utils.LocationUtils2;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;
import net.steamcrafted.materialiconlib.MaterialIconView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Renders a dynamic form from a list of ActivityStructure entries. Each field is one inflated view
 * placed in card containers under containerLayout. The class also handles attachment results,
 * audio permissions and the task header.
 */
public class ActivityFragment extends BaseFragment implements FormCallback, SlidingUpPanelLayout.e, AudioView, ActivityView, h.p.a.a.a_2<List<ActivityStructure>> {

    @Inject
    ActivityPresenter activityPresenter;
    @Inject
    AudioPresenter audioPresenter;
    /**
     * Column name to the field's current value. File fields hold the saved path, or "" after
     * deletion.
     */
    HashMap<String, String> fieldValues;
    /**
     * Label name to structure. showDialog resolves the field awaiting a file through
     * currentFieldName here.
     */
    HashMap<String, ActivityStructure> stuructureByLabel;

    Bundle arguments;
    @BindView(R.id.container_layout)
    LinearLayout containerLayout;
    ViewGroup currentGroup;


    @BindView(R.id.layout_header)
    LinearLayout layout_header;
    @BindView(R.id.ic_icon)
    MaterialIconView ic_icon;
    @BindView(R.id.text_taskid)
    TextView text_taskid;
    TaskMetaData taskMetaData;
    long audioId;
    AudioDataModel audioDataModel;

    MapView mapView;
    /**
     * Column name to the generated address-part ids of each location block.
     */
    JSONObject formJson = new JSONObject();
    int pendingCount;
    String pendingValue = "";

    /**
     * Label name to the generated id of that field's EditText. Every field inflates the same
     * layouts, so a layout id would match several views in one hierarchy; the generated id singles
     * out one copy.
     */
    HashMap<String, Integer> viewIds = new HashMap<>();

    List<ActivityStructure> structures;
    /**
     * Static, so it is shared by every instance of this fragment. hideLoader validates this
     * position.
     */
    private static int checkPosition;
    /**
     * A location block sets this and takes a card of its own. The next ordinary field then opens a
     * new card instead of joining the location card.
     */
    boolean viewsAdded = false;
    JSONArray answersArray = new JSONArray();
    boolean canSkip = false;

    /**
     * Label of the field whose file picker result is pending.
     */
    String currentFieldName = "";

    /**
     * Builds a single-line text field for the structure at position. Its barcode and verify
     * buttons are always hidden.
     */
    @Override
    public void showPageNumber(int position) {
        try {
            if (viewsAdded) {
                // Only after a location block does a field get a fresh card. Otherwise it joins
                // currentGroup, which must already hold a card or the addView below throws and the
                // field is not shown.
                currentGroup = addCardContainer();
                addVerticalSpacing(currentGroup);
                viewsAdded = false;
            }
            LayoutInflater inflater = (LayoutInflater) Z6().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.interface_text, null);

            currentGroup.addView(view);
            // The field view takes the structure's viewGroupId. showDialog finds the field's
            // buttons by looking that id up in containerLayout.
            view.setId(structures.get(position).getViewGroupId());

            TextInputLayout layout = (TextInputLayout) view.findViewById(R.id.text_input_layout);
            EditText et_text = view.findViewById(R.id.et_text);
            // Each optional button sits in its own try, so one missing from the layout does not
            // stop the rest of the field.
            try {
                Button bt = (Button) view.findViewById(R.id.scan_barcode);
                bt.setTag(R.drawable.ic_qrcode);
                bt.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                Button bt = (Button) view.findViewById(R.id.btn_verify);
                bt.setTag(R.string.btn_hash_verify);
                bt.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                LinearLayout layout_sub = view.findViewById(R.id.audio_input_layout);
                if (structures.get(position).isAudio()) {
                    layout_sub.setVisibility(View.VISIBLE);
                    if (structures.get(position).getSubLabel() != null && structures.get(position).getSubLabel().length() != 0) {
                        TextView textView = view.findViewById(R.id.text_sub_label);
                        textView.setText(structures.get(position).getSubLabel());
                    }
                } else {
                    layout_sub.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The watcher is attached before setText further down, so the prefilled column value
            // already passes through it.
            et_text.addTextChangedListener(new FieldTextWatcher(position, "", et_text, layout));
            try {
                // A null maxLength skips the limit. A non-numeric one is caught below, and the
                // field is still built without a limit.
                if (structures.get(position).getMaxLength() != null) {
                    int len = Integer.parseInt(structures.get(position).getMaxLength());
                    layout.setCounterMaxLength(len);
                    et_text.setFilters(new InputFilter[]{new InputFilter.LengthFilter(len)});
                }
            } catch (NumberFormatException nfe) {
                nfe.printStackTrace();
                hideLoading();
            }

            et_text.setId(View.generateViewId());
            // The label is concatenated with "", so a null label is stored under the key "null".
            viewIds.put("" + structures.get(position).getLabelName(), et_text.getId());
            bindFocusListeners(et_text, position, "", layout);
            layout.setHint(DeviceUtils.capitalize(structures.get(position).getLabelName()));
            et_text.setText(structures.get(position).getColumnValue());
            et_text.setMaxLines(1);
            if (structures.get(position).isDisabled()) {
                layout.setEnabled(false);
            } else {
                layout.setEnabled(true);
            }
            enableLayoutIfFromContact(layout);
            if (structures.get(position).isVisible()) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
            updateFieldIcons(position, view, layout);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the received value as audioId.
     */
    @Override
    public void showFileSize(long size) {
        try {
            audioId = size;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Receives a saved attachment for the pending field. It checks the file size against the field
     * limits, records the path and media row, then turns the attach button into view and delete
     * controls.
     */
    @Override
    public void showDialog(final String fileSaved, final String attachmentSaved) {
        boolean showError = false;
        final ActivityStructure structure;
        try {
            t.a.a.d("fileAttachmentUri  attachmentSaved  label_name  " + currentFieldName);
            structure = stuructureByLabel.get(currentFieldName);

            try {
                // File size is checked in megabytes against minLength and maxLength. For example,
                // maxLength "5" rejects a 6.2 MB file. A file exactly at either limit passes. If
                // reading the size or parsing a limit throws, showError stays false and the file
                // is accepted.
                float fileSizeMb = FileUtils.getFileSizeMb(attachmentSaved);
                t.a.a.d("fileAttachmentUri  attachmentSaved  getMin_length  " + structure.getMinLength());
                t.a.a.d("fileAttachmentUri  attachmentSaved  flag  " + structure.getMaxLength());
                t.a.a.d("fileAttachmentUri  attachmentSaved  getLabel_name  " + structure.getLabelName());
                if (structure.getMinLength() != null && structure.getMinLength().length() != 0) {
                    float minFieldLength = Float.parseFloat(structure.getMinLength());
                    if (fileSizeMb < minFieldLength) {
                        showError = true;
                        showError(B7(R.string.file_min_length_error) + " " + structure.getMinLength() + " MB ");
                    }
                }

                if (structure.getMaxLength() != null && structure.getMaxLength().length() != 0) {
                    float maxFieldLength = Float.parseFloat(structure.getMaxLength());
                    if (fileSizeMb > maxFieldLength) {
                        showError = true;
                        showError(B7(R.string.file_max_length_error) + " " + structure.getMaxLength() + " MB ");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            // If even the structure lookup throws, nothing is saved and currentFieldName keeps its
            // value.
            e.printStackTrace();
            return;
        }

        try {
            t.a.a.d("fileAttachmentUri  attachmentSaved  flag  " + showError);
            // If a size check failed, nothing is stored and currentFieldName is kept, so the next
            // result still targets this field.
            if (!showError) {
                structure.setColumnValue(fileSaved);
                fieldValues.put(structure.getColumnName(), "" + fileSaved);
                t.a.a.d("fileAttachmentUri  attachmentSaved  label_name  " + structure.getColumnValue());

                TaskMedia taskMedia = new TaskMedia();
                // Row id is the task unique id, "_" and the column name, e.g. "T1" and "photo"
                // give "T1_photo". Delete passes this same key to clearFileRecord, so both places
                // must build it identically.
                taskMedia.setRow_unq_id(taskMetaData.getUnq_id() + "_" + structure.getColumnName());
                taskMedia.setTask_unq_id(taskMetaData.getUnq_id());
                taskMedia.setForm_id(taskMetaData.getForm_id());
                taskMedia.setCol_name(structure.getColumnName());
                taskMedia.setCol_value(attachmentSaved);
                taskMedia.setInterface_type(structure.getInterfaceType());
                activityPresenter.saveTaskMedia(taskMedia);
                // Cleared only after a successful save. A result arriving with no pending field
                // finds no structure and is dropped by the catch blocks.
                currentFieldName = "";
                try {
                    final ViewGroup group = (ViewGroup) containerLayout.findViewById(structure.getViewGroupId());
                    final Button documentButton = (Button) group.findViewById(R.id.attachDocument);
                    final RelativeLayout imageWrapper = (RelativeLayout) group.findViewById(R.id.img_wrapper);
                    final Button deleteButton = (Button) group.findViewById(R.id.delete);

                    documentButton.setText(B7(R.string.text_view));
                    deleteButton.setVisibility(View.VISIBLE);
                    imageWrapper.setBackgroundColor(v7().getColor(R.color.completedGreenPrimary));
                    documentButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                // The button text picks the mode. After a save it reads the
                                // text_view string, so a tap opens the file. Delete resets it to
                                // text_attach_file, so the next tap reopens the picker and records
                                // this field as the one awaiting a result.
                                if (documentButton.getText().toString().equalsIgnoreCase(B7(R.string.text_view))) {
                                    try {
                                        t.a.a.d("fileAttachmentUri: fileSaved using intnet " + attachmentSaved);
                                        FileUtils.openFile(g7(), attachmentSaved);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                } else {
                                    currentFieldName = structure.getLabelName();
                                    openDocumentPicker();
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });


                    deleteButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {

                                // Delete clears the value in both the structure and fieldValues,
                                // then removes the media record and the file under the same row
                                // key.
                                structure.setColumnValue("");
                                fieldValues.put(structure.getColumnName(), "");

                                activityPresenter.clearFileRecord(taskMetaData.getUnq_id() + "_" + structure.getColumnName());
                                FileUtils.deleteImage(g7(), attachmentSaved);
                                documentButton.setText(B7(R.string.text_attach_file));
                                deleteButton.setVisibility(View.GONE);
                                imageWrapper.setBackgroundColor(v7().getColor(R.color.colorGreyImageBG));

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
     * The camera result comes back under requestCode1001 with the default settings attached.
     */
    public void openCamera() {
        try {
            CameraSettings cameraSettings = activityPresenter.createDefaultCameraSettings();
            Intent intent = new Intent(Z6(), CameraPortraitActivity.class);
            intent.putExtra(AppConstants.paramKey, cameraSettings);
            startActivityForResult(intent, AppConstants.requestCode1001);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the presenter validation for checkPosition as a "next" step.
     */
    @Override
    public void hideLoader() {
        try {
            activityPresenter.checkValidations(checkPosition, "next", canSkip);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends a new card to containerLayout and returns its inner LinearLayout. Field views go
     * into that inner layout, not the card root.
     */
    public ViewGroup addCardContainer() {
        LayoutInflater inflater = (LayoutInflater) Z6().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View cardLayout = inflater.inflate(R.layout.forms_basic_card, null);
        containerLayout.addView(cardLayout);
        LinearLayout cardContainer = (LinearLayout) cardLayout.findViewById(R.id.lnr_layout_card_child);
        return cardContainer;
    }

    /**
     * Builds a reference-id field. It can carry an input mask and a barcode scan button.
     */
    @Override
    public void showTimer(int position) {
        try {
            if (viewsAdded) {
                currentGroup = addCardContainer();
                addVerticalSpacing(currentGroup);
                viewsAdded = false;
            }

            LayoutInflater inflater = (LayoutInflater) Z6().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.interface_refrence_id, null);
            currentGroup.addView(view);
            view.setId(structures.get(position).getViewGroupId());
            TextInputLayout layout = (TextInputLayout) view.findViewById(R.id.text_input_layout);
            EditText et_refButton = view.findViewById(R.id.et_refrence_id);
            et_refButton.setId(View.generateViewId());
            viewIds.put("" + structures.get(position).getLabelName(), et_refButton.getId());

            String autoNo = "";
            try {
                if (taskMetaData.isValid()) {
                    if (taskMetaData.getStage() != 5) {
                        // The mask is applied only when the task is valid, its stage is not 5 and
                        // the field triggers an API call. Otherwise autoNo stays "" for
                        // bindFocusListeners.
                        if (structures.get(position).isApiTrigger()) {
                            j.u.a.a.q maskListener = j.u.a.a.q.a(et_refButton, "" + structures.get(position).getMask(), new j.u.a.a.b() {
                                @Override
                                public void a(boolean b, String s) {
                                    String.valueOf(b);
                                }
                            });
                            autoNo = maskListener.d();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            et_refButton.addTextChangedListener(new FieldTextWatcher(position, "", et_refButton, layout));
            try {
                // Integer.parseInt throws NumberFormatException on null as well as on non-numeric
                // text. Either way this field gets no counter limit or length filter.
                int len = Integer.parseInt(structures.get(position).getMaxLength());
                layout.setCounterMaxLength(len);
                et_refButton.setFilters(new InputFilter[]{new InputFilter.LengthFilter(len)});
            } catch (NumberFormatException nfe) {
            }

            bindFocusListeners(et_refButton, position, "" + autoNo, layout);

            try {
                Button bt = (Button) view.findViewById(R.id.scan_barcode);
                bt.setTag(R.drawable.ic_qrcode);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // The scan button is wired only for barcode fields. For other fields it keeps its
                // tag but has no scan behaviour from here.
                if (structures.get(position).isBarCode()) {
                    try {
                        setupScanButton(view, et_refButton);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            layout.setHint(DeviceUtils.capitalize(structures.get(position).getLabelName()));
            et_refButton.setText(structures.get(position).getColumnValue());
            if (structures.get(position).isDisabled()) {
                layout.setEnabled(false);
            } else {
                layout.setEnabled(true);
            }
            enableLayoutIfFromContact(layout);
            if (structures.get(position).isVisible()) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
            updateFieldIcons(position, view, layout);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds a location-with-address block in a card of its own, with street, sector, city,
     * pincode, a map and a locate button.
     */
    @Override
    public void showErrorMessage(final int position) {
        try {
            viewsAdded = true;
            final ViewGroup group = addCardContainer();

            LayoutInflater inflater = (LayoutInflater) Z6().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.interface_location_with_address, null);
            group.addView(view);

            // The id goes on the card container, not the inflated view, so a lookup by viewGroupId
            // returns the whole location card.
            group.setId(structures.get(position).getViewGroupId());
            TextView tv_label = (TextView) view.findViewById(R.id.text_label);
            tv_label.setText(DeviceUtils.capitalize(structures.get(position).getLabelName()));

            if (structures.get(position).isDisabled()) {
                activityPresenter.setViewsEnabled(group, false);
            } else {
                activityPresenter.setViewsEnabled(group, true);
            }

            // The "FromAddContact" argument re-enables the block even for a disabled field. It
            // must run after the disabled check so it overrides it.
            try {
                if (arguments != null) {
                    String resultFor = arguments.getString("ResultFor");
                    if (resultFor != null) {
                        if (resultFor.equalsIgnoreCase("FromAddContact")) {
                            activityPresenter.setViewsEnabled(group, true);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Spacing is added or removed together with the card visibility, so a hidden field
            // leaves no gap.
            if (structures.get(position).isVisible()) {
                group.setVisibility(View.VISIBLE);
                addVerticalSpacing(group);

            } else {
                group.setVisibility(View.GONE);
                removeVerticalSpacing(group);
            }

            final FrameLayout rel_map_layout = (FrameLayout) view.findViewById(R.id.rel_map_layout);
            final MapView mapView = (MapView) view.findViewById(R.id.mapView);
            final ImageButton fab_location = (FloatingActionButton) view.findViewById(R.id.fab_location);

            final EditText et_street = (EditText) view.findViewById(R.id.et_street);
            final EditText et_sector = (EditText) view.findViewById(R.id.et_sector);
            final EditText et_city = (EditText) view.findViewById(R.id.et_city);
            final EditText et_pincode = (EditText) view.findViewById(R.id.et_pincode);
            final EditText et_location = (EditText) view.findViewById(R.id.et_location);

            updateFieldIcons(position, view, null);
            try {
                TextView tv_info = view.findViewById(R.id.text_error);
                if (structures.get(position).hasInfo()) {
                    tv_info.setVisibility(View.VISIBLE);
                    tv_info.setText("" + structures.get(position).getInfo());
                    tv_info.setTextColor(v7().getColor(R.color.colorLabel));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            et_street.setId(View.generateViewId());
            et_sector.setId(View.generateViewId());
            et_city.setId(View.generateViewId());
            et_pincode.setId(View.generateViewId());
            et_location.setId(View.generateViewId());

            // For this column, formJson holds the generated ids of the five address parts, e.g.
            // {"street": id, "sector": id, "city": id, "pincode": id, "location": id}.
            try {
                JSONObject location_array = new JSONObject();
                location_array.put("street", et_street.getId());
                location_array.put("sector", et_sector.getId());
                location_array.put("city", et_city.getId());
                location_array.put("pincode", et_pincode.getId());
                location_array.put("location", et_location.getId());
                formJson.put(structures.get(position).getColumnName(), location_array);
                t.a.a.d("default log for location_array  " + formJson);
                hideLoading();
            } catch (JSONException e) {
                e.printStackTrace();
                hideLoading();
            } catch (Exception e) {
                e.printStackTrace();
                hideLoading();
            }

            // Concatenating with "" turns a null column value into the text "null". That text
            // fails to parse as JSON, so the block stays empty.
            String currentValue = "" + structures.get(position).getColumnValue();
            t.a.a.d("location col valie " + currentValue);
            if (currentValue != null) {
                try {
                    if (currentValue.length() != 0) {
                        // The stored value must be a JSON object with street, sector, city,
                        // pincode and location keys. getString throws on the first missing key, so
                        // fields before it stay filled, later ones stay empty, and the map is not
                        // initialised.
                        JSONObject jsonObject = new JSONObject(currentValue);
                        et_street.setText("" + jsonObject.getString("street"));
                        et_sector.setText("" + jsonObject.getString("sector"));
                        et_city.setText("" + jsonObject.getString("city"));
                        et_pincode.setText("" + jsonObject.getString("pincode"));
                        et_location.setText("" + jsonObject.getString("location"));
                        initMap(mapView, view, structures.get(position).getColumnName(), "" + jsonObject.getString("location"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }


            final View finalView = view;
            final MapView finalMapView = mapView;
            // With location available, a tap reinitialises the map with an empty location.
            // Otherwise the user is prompted to enable GPS.
            rel_map_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (LocationUtils2.isGpsEnabledForTag(LocationUtils2.LOCATION_PERMISSION, Z6().getApplicationContext())) {
                        initMap(finalMapView, finalView, structures.get(position).getColumnName(), "");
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
                public void onClick(View view) {
                    t.a.a.d("map init fab_location");
                    if (LocationUtils2.isGpsEnabledForTag(LocationUtils2.LOCATION_PERMISSION, Z6().getApplicationContext())) {
                        initMap(finalMapView, finalView, structures.get(position).getColumnName(), "");
                    } else {
                        try {
                            // Without location, the locate button opens the system location
                            // settings screen.
                            r9(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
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

    /**
     * Shows the task header. Type 1 gets the cellphone icon, and any other value the monitor icon.
     */
    @Override
    public void showTextAt(int type, String task_id) {
        try {
            t.a.a.d("showTaskID task_id " + task_id + " position  " + type);
            layout_header.setVisibility(View.VISIBLE);
            text_taskid.setText(task_id);
            if (type == 1) {
                ic_icon.setIcon(MaterialDrawableBuilder.IconValue.CELLPHONE);
            } else {
                ic_icon.setIcon(MaterialDrawableBuilder.IconValue.MONITOR);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] Permissions, int[] grantResults) {
        // Both requested permissions must come back granted, exactly two results. Then the pending
        // audio action is repeated, matched against the localized record and play labels. A
        // partial grant or a denial does nothing.
        if (requestCode == 100) {
            if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                if (audioDataModel.getAction().equalsIgnoreCase(B7(R.string.text_record))) {
                    audioPresenter.startRecording(audioDataModel.getTaskUnqId(), audioDataModel.getColName());
                } else if (audioDataModel.getAction().equalsIgnoreCase(B7(R.string.text_play))) {
                    audioPresenter.playMedia(audioDataModel.getTaskUnqId(), audioDataModel.getColName());
                }
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        try {
            // Forwards resume only when the mapView field has been set.
            if (mapView != null) {
                mapView.f();
            }
            t.a.a.d("default log onResume today");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
