package competent.groove.feetport.ui.newTask.form;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.appyvet.rangebar.RangeBar;
import com.google.android.gms.maps.MapView;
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
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import net.steamcrafted.materialiconlib.MaterialIconView;

public class ActivityNewFragment extends BaseFragment implements FormCallback, SlidingUpPanelLayout.e, AudioView, ActivityView, h.p.a.a.a_2<List<ActivityStructure>>  {
    /**
     * The order matters: the permission result handler reads grantResults[0] and [1] in this
     * order.
     */
    private static final String[] REQUIRED_PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Inject
    AudioPresenter audioPresenter;
    @Inject
    ActivityPresenter activityPresenter;
    @BindView
    LinearLayout containerLayout;
    @BindView
    Button btn_pause;
    @BindView
    LinearLayout layout_header;
    @BindView
    TextView text_taskid;
    @BindView
    Chronometer chronometer;
    @BindView
    MaterialIconView ic_icon;
    TaskMetaData taskMetaData;
    List<ActivityStructure> structures;
    Bundle arguments;
    Bundle savedState;
    HashMap<String, String> fieldValues;
    MapView mapView;
    CountDownTimer countDownTimer;
    long pausedElapsed;
    boolean needsContainer = false;


    @Override
    public void showStartTask(int position, String taskId) {
        try {
            t.a.a.d("showTaskID task_id " + taskId + " position  " + position);
            layout_header.setVisibility(View.VISIBLE);
            text_taskid.setText(taskId);

            if (position == 1) {
                // Position 1 selects the cellphone icon, and every other value selects the monitor
                // icon.
                ic_icon.setIcon(net.steamcrafted.materialiconlib.a.b.CELLPHONE);
            } else {
                ic_icon.setIcon(net.steamcrafted.materialiconlib.a.b.MONITOR);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    @Override
    public void u8(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Both grants must be present, in the order of REQUIRED_PERMISSIONS. If either is denied,
        // nothing runs. audioDataModel must already be set, and its action is compared against
        // localized resource strings.
        if (requestCode == 100) {
            if (grantResults.length == 2
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                if (audioDataModel.getAction().equalsIgnoreCase(B7(R.string.text_record))) {
                    audioPresenter.startRecording(audioDataModel.getTaskUnqId(), audioDataModel.getColName());
                } else if (audioDataModel.getAction().equalsIgnoreCase(B7(R.string.text_play))) {
                    audioPresenter.playMedia(audioDataModel.getTaskUnqId(), audioDataModel.getColName());
                }
            }
        }
    }

    @Override
    public void v8() {
        super.v8();

        try {
            // mapView is null until a map has been created, so resume skips it then.
            if (mapView != null)
                mapView.f();
            t.a.a.d("default log onResume today");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    AudioDataModel audioDataModel;

    ViewGroup currentGroup;

    @Override
    public void showDialog(String select_label, String fileAttachmentUri) {

        try {

            t.a.a.d("fileAttachmentUri  attachmentSaved  label_name  " + selectedLabel);


            // The lookup uses the selectedLabel field, not the select_label argument, so the
            // attach button must set selectedLabel before the picker returns here. If no structure
            // matches, the size checks and the save below both throw into the catches and nothing
            // is stored.
            ActivityStructure structure = this.structureByLabel.get(selectedLabel);

            // set when the file size is outside the allowed range; a failed size check lets the file through
            boolean flag = false;

            try {
                float fileSize = FileUtils.getFileSizeMb(fileAttachmentUri);


                t.a.a.d("fileAttachmentUri  attachmentSaved  getMin_length  " + structure.getMinLength());
                t.a.a.d("fileAttachmentUri  attachmentSaved  flag  " + structure.getMaxLength());

                t.a.a.d("fileAttachmentUri  attachmentSaved  getLabel_name  " + structure.getLabelName());

                // Bounds are megabyte strings, and a null or empty bound is skipped. For example,
                // with min "1" and max "5", a 6.2 MB file shows the max error and is not saved.
                if (structure.getMinLength() != null && structure.getMinLength().length() != 0 && (fileSize < Float.valueOf(Float.parseFloat(structure.getMinLength())))) {

                    flag = true;
                    showError(B7(R.string.file_min_length_error) + " " + structure.getMinLength() + " MB ");
                }
                if (structure.getMaxLength() != null && structure.getMaxLength().length() != 0 && fileSize > Float.valueOf(Float.parseFloat(structure.getMaxLength()))) {
                    flag = true;
                    showError(B7(R.string.file_max_length_error) + " " + structure.getMaxLength() + " MB ");
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }


            t.a.a.d("fileAttachmentUri  attachmentSaved  flag  " + flag);

            if (!flag) {

                structure.setColumnValue(select_label);
                fieldValues.put(structure.getColumnName(), "" + select_label);

                t.a.a.d("fileAttachmentUri  attachmentSaved  label_name  " + structure.getColumnValue());


                TaskMedia taskMedia = new TaskMedia();
                // The row id is the task's unq_id, "_" and the column name, e.g. "T7_photo", so a
                // task has one media row per column. The delete handler clears the same key, so
                // both must be built the same way.
                taskMedia.setRow_unq_id(taskMetaData.getUnq_id() + "_" + structure.getColumnName());
                taskMedia.setTask_unq_id(taskMetaData.getUnq_id());
                taskMedia.setForm_id(taskMetaData.getForm_id());
                taskMedia.setCol_name(structure.getColumnName());
                taskMedia.setCol_value(fileAttachmentUri);
                taskMedia.setInterface_type(structure.getInterfaceType());
                activityPresenter.saveTaskMedia(taskMedia);
                // Cleared so a later picker result cannot reuse this field's label.
                selectedLabel = "";


                try {
                    ViewGroup mainView = (ViewGroup) containerLayout.findViewById(structure.getViewGroupId());
                    Button attachButton = (Button) mainView.findViewById(R.id.attachDocument);
                    RelativeLayout layoutImageWrapper = (RelativeLayout) mainView.findViewById(R.id.img_wrapper);
                    Button deleteButton = (Button) mainView.findViewById(R.id.delete);


                    attachButton.setText(B7(R.string.text_view));
                    deleteButton.setVisibility(View.VISIBLE);
                    layoutImageWrapper.setBackgroundColor(v7().getColor(R.color.completedGreenPrimary));


                    // This replaces any earlier listener and captures this fileAttachmentUri. The
                    // button text selects the action: "view" opens the saved file, and any other
                    // text re-opens the picker for this field.
                    attachButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {

                                if (attachButton.getText().toString().equalsIgnoreCase(B7(R.string.text_view))) {


                                    try {
                                        t.a.a.d("fileAttachmentUri: fileSaved using intnet " + fileAttachmentUri);
                                        FileUtils.openFile(g7(), fileAttachmentUri);
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }

                                } else {
                                    selectedLabel = structure.getLabelName();
                                    openDocumentPicker();
                                }
                            } catch (Exception ex1) {
                                ex1.printStackTrace();
                            }
                        }
                    });


                    // Delete resets the field to "" in both the structure and fieldValues, drops
                    // the media row and the file, then restores the attach state and hides itself.
                    deleteButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {

                                structure.setColumnValue("");
                                fieldValues.put(structure.getColumnName(), "");
                                activityPresenter.clearFileRecord(taskMetaData.getUnq_id() + "_" + structure.getColumnName());
                                FileUtils.deleteImage(g7(), fileAttachmentUri);


                                attachButton.setText(B7(R.string.text_attach_file));
                                view.setVisibility(View.GONE);
                                layoutImageWrapper.setBackgroundColor(v7().getColor(R.color.colorGreyImageBG));


                            } catch (Exception ex1) {
                                ex1.printStackTrace();
                            }

                        }
                    });
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    HashMap<String, Integer> viewIds = new HashMap<>();

    String lastValue = "";


    HashMap<String, ActivityStructure> structureByLabel;


    @Override
    public void showBadge(final int position) {

        try {

            addTextField(position);


            // needsContainer is set by showMenu, because a range bar takes a card of its own. The
            // next single-line field then opens a fresh card instead of appending to the range
            // bar's card.
            if (needsContainer) {
                currentGroup = addCardContainer();
                applyParentMargins(currentGroup);
                needsContainer = false;
            }


            LayoutInflater inflater = (LayoutInflater) Z6().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.interface_name_singleline, null);
            // currentGroup must already exist here. Otherwise this throws and the field is not
            // built.
            this.currentGroup.addView(layout);
            // This id lets later lookups by getViewGroupId() find this field's layout inside
            // containerLayout.
            layout.setId(structures.get(position).getViewGroupId());

            TextInputLayout textInputLayout = (TextInputLayout) layout.findViewById(R.id.text_input_layout);
            EditText etView = (EditText) layout.findViewById(R.id.et_text);

            // Every inflated copy shares R.id.et_text, so each gets a generated id. Both maps key
            // that id by label name, and a duplicate label overwrites the earlier entry.
            etView.setId(View.generateViewId());


            viewIds.put(structures.get(position).getLabelName() + "", etView.getId());

            try {
                itemIds.put(structures.get(position).getLabelName(), etView.getId());
            } catch (Exception ex1) {
                ex1.printStackTrace();
            }


            try {
                LinearLayout audioLayout = (LinearLayout) layout.findViewById(R.id.audio_input_layout);
                if (structures.get(position).isAudio()) {

                    audioLayout.setVisibility(View.VISIBLE);
                    if (structures.get(position).getSubLabel() != null && structures.get(position).getSubLabel().length() != 0) {
                        TextView tv = (TextView) layout.findViewById(R.id.text_sub_label);
                        tv.setText(structures.get(position).getSubLabel());
                    }
                } else {
                    audioLayout.setVisibility(View.GONE);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }


            // The watcher is attached before setText below, so loading the stored value also
            // passes through it.
            etView.addTextChangedListener(new FieldTextWatcher(position, "", etView, textInputLayout));
            setupFocusListener(etView, position, "", textInputLayout);
            textInputLayout.setHint(DeviceUtils.capitalize(structures.get(position).getLabelName()));
            etView.setText(structures.get(position).getColumnValue());
            etView.setMaxLines(1);

            try {
                // Only null is checked. An empty or non-numeric max falls into the
                // NumberFormatException catch and leaves the field without a length limit.
                if (structures.get(position).getMaxLength() != null) {
                    int maxLength = Integer.parseInt(structures.get(position).getMaxLength());
                    textInputLayout.setCounterMaxLength(maxLength);
                    InputFilter[] FilterArray = new InputFilter[1];
                    FilterArray[0] = new InputFilter.LengthFilter(maxLength);
                    etView.setFilters(FilterArray);
                }

            } catch (NumberFormatException n) {
                n.printStackTrace();
            }

            if (structures.get(position).isDisabled()) {
                textInputLayout.setEnabled(false);
            } else {
                textInputLayout.setEnabled(true);
            }

            // Opening from "FromAddContact" enables the field even when the structure marks it
            // disabled.
            if (this.arguments != null) {
                String result_for = this.arguments.getString("ResultFor");

                if (result_for != null && result_for.equalsIgnoreCase("FromAddContact")) {
                    textInputLayout.setEnabled(true);
                }
            }

            if (structures.get(position).isVisible()) {
                layout.setVisibility(View.VISIBLE);
            } else {
                layout.setVisibility(View.GONE);
            }


            updateIconVisibility(position, layout, textInputLayout);


        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }

    @Override
    public void showMenu(final int position) {
        try {

            // This forces the next single-line field onto a new card rather than the range bar's
            // card.
            needsContainer = true;
            addTextField(position);
            ViewGroup parentGroup = addCardContainer();
            LayoutInflater inflater = (LayoutInflater) Z6().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View rangebarParentView = inflater.inflate(R.layout.interface_rangebar_single, null);
            parentGroup.addView(rangebarParentView);
            // The id goes on the card's child group, so lookups by view group id return the whole
            // card.
            parentGroup.setId(structures.get(position).getViewGroupId());


            final TextView minTextView = (TextView) rangebarParentView.findViewById(R.id.minValue);
            final TextView maxValueView = (TextView) rangebarParentView.findViewById(R.id.maxValue);

            TextView textView = (TextView) rangebarParentView.findViewById(R.id.text_label);
            textView.setText(DeviceUtils.capitalize(structures.get(position).getLabelName()));


            TextView textError = (TextView) rangebarParentView.findViewById(R.id.text_error);

            try {
                if (structures.get(position).hasInfo()) {
                    textError.setVisibility(View.VISIBLE);

                    textError.setText(structures.get(position).getInfo() + "");
                    textError.setTextColor(v7().getColor(R.color.colorLabel));

                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }


            updateIconVisibility(position, rangebarParentView, null);


            if (structures.get(position).isDisabled()) {
                activityPresenter.setViewsEnabled(parentGroup, false);
            } else {
                activityPresenter.setViewsEnabled(parentGroup, true);
            }

            try {
                if (this.arguments != null) {
                    String result_for = this.arguments.getString("ResultFor");

                    if (result_for != null && result_for.equalsIgnoreCase("FromAddContact")) {
                        activityPresenter.setViewsEnabled(parentGroup, true);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            if (structures.get(position).isVisible()) {
                parentGroup.setVisibility(View.VISIBLE);
                applyParentMargins(parentGroup);
            } else {
                parentGroup.setVisibility(View.GONE);
                // Hidden cards take the full width instead of the usual margins.
                fillParentWidth(parentGroup);
            }

            final RangeBar rangeBar = (RangeBar) rangebarParentView.findViewById(R.id.rangebar);

            // A non-numeric max is not caught locally. It jumps to the outer catch, so the min,
            // stored value and change listener are never set up.
            if (structures.get(position).getMaxLength() != null && !structures.get(position).getMaxLength().isEmpty()) {
                rangeBar.setTickEnd(Float.parseFloat(structures.get(position).getMaxLength()));
                maxValueView.setText(structures.get(position).getMaxLength() + "");
            } else {
                maxValueView.setVisibility(View.GONE);
            }


            try {
                if (structures.get(position).getMinLength() != null && !structures.get(position).getMinLength().isEmpty()) {
                    rangeBar.setTickStart(Float.parseFloat(structures.get(position).getMinLength()));
                    minTextView.setText(structures.get(position).getMinLength() + "");
                    minTextView.setVisibility(View.VISIBLE);
                } else {
                    minTextView.setVisibility(View.GONE);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                // Concatenation turns a null value into the text "null". That fails to parse and
                // lands in the catch below, so the null check never filters it.
                String seekText = structures.get(position).getColumnValue() + "";
                if (seekText != null && !seekText.isEmpty()) {

                    float seekValue = Float.parseFloat(seekText);
                    rangeBar.setSeekPinByValue(seekValue);
                    // After seeding, maxValueView shows the current value, not the upper bound.
                    maxValueView.setText(seekValue + "");
                }

            } catch (Exception ex1) {
                // a stored value that is not a number leaves the pin where it is
            }


            rangeBar.setOnRangeBarChangeListener(new RangeBar.d() {
                @Override
                public void a(RangeBar rangeBar, int leftPinIndex,
                              int rightPinIndex, String leftPinValue, String rightPinValue) {

                    t.a.a.d("Rangebar value " + leftPinValue + "  " + rightPinValue);

                    // Only the right pin is read, so the bar acts as a single-value picker.
                    String value = rightPinValue;

                    maxValueView.setText(value + "");
                    maxValueView.setVisibility(View.VISIBLE);

                    structures.get(position).setColumnValue(value + "");
                    fieldValues.put(structures.get(position).getColumnName(), value + "");


                    // The dependency runs after the value is stored, so it sees the new value.
                    if (structures.get(position).hasDependency()) {
                        activityPresenter.performDependency(structures.get(position));
                    }

                }
            });

        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    @Override
    public void showInfo(int position) {


    }

    @Override
    public void showResumed() {

        try {
            btn_pause.setText(v7().getString(R.string.text_pause));
            // The display resumes at the paused time only if pausedElapsed was stored as base
            // minus elapsedRealtime, a negative value. For example, -30000 sets the base 30 s in
            // the past and shows 00:30.
            chronometer.setBase(SystemClock.elapsedRealtime() + pausedElapsed);
            chronometer.start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void y8() {
        super.y8();
        t.a.a.d("loadInBackground Activityfragment  onStop");
    }


    public void openCamera() {
        try {
            CameraSettings cameraSettings = activityPresenter.createDefaultCameraSettings();
            Intent intent = new Intent(Z6(), CameraPortraitActivity.class);
            intent.putExtra(AppConstants.paramKey, cameraSettings);
            // The captured result comes back under AppConstants.cameraRequestCode.
            startActivityForResult(intent, AppConstants.cameraRequestCode);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The card is inflated with no parent and then added to containerLayout. Fields go into the
     * returned inner LinearLayout, not the card root.
     */
    public ViewGroup addCardContainer() {


        LayoutInflater inflater = (LayoutInflater) Z6().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View card_layout = inflater.inflate(R.layout.forms_basic_card, null);
        containerLayout.addView(card_layout);
        return (LinearLayout) card_layout.findViewById(R.id.lnr_layout_card_child);


    }

    String selectedLabel = "";


    HashMap<String, Integer> itemIds = new HashMap<>();

}
