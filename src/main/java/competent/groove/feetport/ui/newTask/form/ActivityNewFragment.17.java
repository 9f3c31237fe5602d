package competent.groove.feetport.ui.newTask.form;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;

import butterknife.BindView;

import com.appyvet.rangebar.RangeBar;
import com.chibde.visualizer.LineBarVisualizer;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import competent.groove.feetport.R;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.ui.audio.model.AudioDataModel;
import competent.groove.feetport.ui.audio.view.AudioView;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.dynamicform.FormCallback;
import competent.groove.feetport.ui.dynamicform.activity.model.ActivityStructure;
import competent.groove.feetport.ui.dynamicform.activity.presenter.ActivityPresenter;
import competent.groove.feetport.ui.dynamicform.activity.view.ActivityView;
import competent.groove.feetport.utils.audio.AudioVisualizerView;
import competent.groove.feetport.utils.DeviceUtils;
import competent.groove.feetport.utils.FileUtils;
import timber.log.Timber;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * This fragment builds form rows for attachments and range sliders, reacts to recording and
 * playback callbacks, and keeps each row's value in both its structure and fieldValues.
 */
public class ActivityNewFragment extends BaseFragment implements FormCallback,
        SlidingUpPanelLayout.PanelSlideListener, AudioView, ActivityView,
        LoaderManager.LoaderCallbacks<List<ActivityStructure>> {

    TaskMetaData taskMetaData;
    @Inject
    ActivityPresenter activityPresenter;
    @BindView(R.id.audio_visualizer)
    AudioVisualizerView audio_visualizer;

    @BindView(R.id.play_seekBar_layout)
    LinearLayout play_seekBar_layout;
    @BindView(R.id.btn_pause)
    Button btn_pause;
    @BindView(R.id.btn_stop)
    Button btn_stop;
    @BindView(R.id.chronometer)
    Chronometer chronometer;
    @BindView(R.id.containerLayout)
    LinearLayout containerLayout;
    @BindView(R.id.visualizer)
    LineBarVisualizer visualizer;
    /**
     * This holds the elapsed playback time kept across a pause. It is zeroed whenever a new player
     * is shown.
     */
    long pausedElapsed;
    CountDownTimer countDownTimer;
    HashMap<String, String> fieldValues;
    List<ActivityStructure> structures;
    Bundle savedState;
    String currentText = "";
    /**
     * This maps a field label to the view id of its container.
     */
    HashMap<String, Integer> viewIds = new HashMap<>();
    boolean needsContainer = false;
    HashMap<String, Integer> itemIds = new HashMap<>();
    /**
     * This is the label of the field whose picker was opened last.
     */
    String selectedLabel = "";
    AudioDataModel audioDataModel;
    Bundle arguments;
    boolean isPlaying = false;

    @Override
    public void showSaveStatus(int position) {
        String message = "";
        View view = null;
        try {
            addAttachmentView(position);
            // The flag is set before the card container is built.
            needsContainer = true;
            ViewGroup containerLayout = addCardContainer();

            LayoutInflater vi = (LayoutInflater) Z6().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = vi.inflate(R.layout.interface_file_attachment, null);

            RelativeLayout img_wrapper = ((RelativeLayout) view.findViewById(R.id.img_wrapper));
            containerLayout.addView(view);
            // The container takes the structure's view id, and the label-to-id map records it.
            // showRecordState and showLayoutState find this row again through that id.
            containerLayout.setId(structures.get(position).getViewId());
            try {
                viewIds.put(structures.get(position).getLabel(), containerLayout.getId());
            } catch (Exception e) {
                e.printStackTrace();
            }

            TextView text_label = (TextView) view.findViewById(R.id.text_label);
            text_label.setText(DeviceUtils.capitalize(structures.get(position).getLabel()));

            final Button attachDocument = (Button) view.findViewById(R.id.attachDocument);
            final Button delete = (Button) view.findViewById(R.id.delete);

            if (structures.get(position).isReadOnly()) {
                // Read-only rows are disabled and their buttons greyed out; editable rows get
                // green attach and red delete colours.
                activityPresenter.setViewsEnabled(view, false);
                attachDocument.setTextColor(v7().getColor(R.color.colorDisable));
                delete.setTextColor(v7().getColor(R.color.colorDisable));
            } else {
                activityPresenter.setViewsEnabled(view, true);
                attachDocument.setTextColor(v7().getColor(R.color.colorGreen));
                delete.setTextColor(v7().getColor(R.color.colorRed));
            }
            //enable form fields on add contact
            try {
                // This runs after the read-only block on purpose: a "FromAddContact" result
                // re-enables fields even when the structure marks them read-only. Moving it
                // earlier would let the read-only setting win.
                if (arguments != null) {
                    if (arguments.getString("ResultFor") != null) {
                        String resultFor = "" + arguments.getString("ResultFor");
                        if (resultFor.equalsIgnoreCase("FromAddContact")) {
                            activityPresenter.setViewsEnabled(view, true);
                            attachDocument.setTextColor(v7().getColor(R.color.colorGreen));
                            delete.setTextColor(v7().getColor(R.color.colorRed));

                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Hidden fields are collapsed with GONE and given full width instead of the parent
            // margins.
            if (structures.get(position).isVisible()) {
                containerLayout.setVisibility(View.VISIBLE);
                applyParentMargins(containerLayout);
            } else {
                containerLayout.setVisibility(View.GONE);
                fillParentWidth(containerLayout);
            }

            String fileTypes = "";
            try {
                if (structures.get(position).getFileTypes().size() != 0) {
                    for (int i = 0; i < structures.get(position).getFileTypes().size(); i++) {
                        fileTypes = fileTypes + " " + structures.get(position).getFileTypes().get(i).concat(",");
                    }
                    // This drops the trailing comma left by the loop. For example, ["pdf", "jpg"]
                    // builds " pdf, jpg," and becomes " pdf, jpg"; the leading space separates it
                    // from the "supports" text.
                    fileTypes = fileTypes.substring(0, fileTypes.length() - 1);
                }
                message = "";
                if (fileTypes.length() == 0)
                    message += v7().getString(R.string.message_file_attachment);
                else
                    message += v7().getString(R.string.text_supports)
                            + fileTypes + " " + v7().getString(R.string.text_file_formats);

                String maxSize = "";
                String minSize = "";
                try {
                    String max_size = "";
                    String min_size = "";
                    // Exactly one of the three branches below adds a size clause, and none does
                    // when both limits are blank. For example, min "1" and max "5" append "1 MB"
                    // and "5 MB" around the between and to strings.
                    if (structures.get(position).getMinValue() != null && structures.get(position).getMinValue().length() != 0) {
                        min_size = structures.get(position).getMinValue() + " MB";
                    }
                    if (structures.get(position).getMaxValue() != null && structures.get(position).getMaxValue().length() != 0) {
                        max_size = structures.get(position).getMaxValue() + " MB";
                    }
                    if (min_size.trim().length() != 0 && max_size.trim().length() != 0) {
                        maxSize = maxSize + max_size;
                        minSize = minSize + min_size;
                        message = message + " " + v7().getString(R.string.text_and_size_between) + minSize
                                + "  " + v7().getString(R.string.text_to) + maxSize;
                    }
                    if (max_size.trim().length() != 0 && min_size.trim().length() == 0) {
                        maxSize = maxSize + max_size;
                        minSize = minSize + "";
                        message = message + " " + v7().getString(R.string.text_size_upto) + maxSize;
                    }
                    if (max_size.trim().length() == 0 && min_size.trim().length() != 0) {
                        maxSize = maxSize + "";
                        minSize = minSize + min_size;
                        message = message + " " + v7().getString(R.string.text_size_above) + minSize;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }


            try {
                TextView text_info = ((TextView) view.findViewById(R.id.text_info));
                text_info.setText(message);
                text_info.setVisibility(View.VISIBLE);
                text_info.setTextColor(v7().getColor(R.color.colorLabel));

                TextView text_info_default = ((TextView) view.findViewById(R.id.text_info_default));
                if (structures.get(position).hasInfoText()) {
                    text_info_default.setVisibility(View.VISIBLE);
                    text_info_default.setText(structures.get(position).getInfoText());
                    text_info_default.setTextColor(v7().getColor(R.color.colorLabel));

                } else {
                    text_info_default.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            updateIconVisibility(position, view, null);

            attachDocument.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        String buttonText = ((Button) view).getText().toString();

                        // The button label is the only record of this row's mode. It reads "view"
                        // once a file is attached and otherwise starts the picker, so changing the
                        // label text or its string resource changes the behaviour.
                        if (buttonText.equalsIgnoreCase(B7(R.string.text_view))) {
                            try {
                                String fileSaved = "" + structures.get(position).getColumnValue();

                                Timber.d("fileAttachmentUri: fileSaved " + fileSaved);

                                if (fileSaved != null && fileSaved.length() != 0) {
                                    // Only http and https values take this branch. A listed
                                    // extension appearing anywhere in the text opens the file
                                    // directly; any other URL opens in an activity. Values that
                                    // are not URLs are resolved as internal file names.
                                    if (fileSaved.startsWith("http://") || fileSaved.startsWith("https://")) {
                                        if (fileSaved.toString().contains(".pdf") || fileSaved.toString().contains(".jpg") || fileSaved.toString().contains(".jpeg") || fileSaved.toString().contains(".png") ||
                                                fileSaved.toString().contains(".3gp") || fileSaved.toString().contains(".mpg") || fileSaved.toString().contains(".mpeg") ||
                                                fileSaved.toString().contains(".mpe") || fileSaved.toString().contains(".mp4") || fileSaved.toString().contains(".avi")) {
                                            FileUtils.openFile(g7(), fileSaved);
                                        } else {
                                            FileUtils.openUrlInActivity(Z6(), fileSaved);
                                        }
                                    } else {
                                        String filePath = FileUtils.getInternalFilePath(Z6(),
                                                "" + structures.get(position).getColumnValue());
                                        FileUtils.openFile(g7(), filePath);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // The label is recorded before the picker opens so the picked file can
                            // be tied back to this field.
                            selectedLabel = structures.get(position).getLabel();
                            openDocumentPicker();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            Timber.d("fileAttachmentUri: fileSaved getColumn_value "
                    + structures.get(position).getColumnValue());

            // A non-empty column value switches the row to view mode. This is what makes the label
            // check in the attach listener open the file instead of the picker, and it is also the
            // only place the delete listener is attached.
            if (structures.get(position).getColumnValue() != null
                    && structures.get(position).getColumnValue().length() != 0) {
                attachDocument.setText(B7(R.string.text_view));
                delete.setVisibility(View.VISIBLE);
                img_wrapper.setBackgroundColor(v7().getColor(R.color.completedGreenPrimary));

                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            String fileSaved = FileUtils.getInternalFilePath(g7(), structures.get(position).getColumnValue());

                            // The internal path is computed from the column value before that
                            // value is cleared on the next line. Swapping the two would resolve an
                            // empty name, and the stored file would not be deleted.
                            structures.get(position).setColumnValue("");
                            fieldValues.put(structures.get(position).getFieldId(), "");
                            // The record key is the task id and the field id joined by "_", for
                            // example "42" and "7" give "42_7". It must match the key used when
                            // the file was stored.
                            activityPresenter.clearFileRecord(
                                    taskMetaData.getUnq_id()
                                            + "_" + structures.get(position).getFieldId());

                            FileUtils.deleteImage(g7(), fileSaved);

                            attachDocument.setText(B7(R.string.text_attach_file));
                            delete.setVisibility(View.GONE);
                            img_wrapper.setBackgroundColor(v7().getColor(R.color.colorGreyImageBG));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            try {

                img_wrapper.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            String fileSaved = "" + structures.get(position).getColumnValue();

                            Timber.d("fileAttachmentUri: fileSaved " + fileSaved);
                            if (fileSaved != null) {
                                if (fileSaved.length() != 0) {
                                    if (fileSaved.startsWith("http://") || fileSaved.startsWith("https://")) {
                                        if (fileSaved.toString().contains(".pdf") || fileSaved.toString().contains(".jpg") || fileSaved.toString().contains(".jpeg") || fileSaved.toString().contains(".png") ||
                                                fileSaved.toString().contains(".3gp") || fileSaved.toString().contains(".mpg") || fileSaved.toString().contains(".mpeg") ||
                                                fileSaved.toString().contains(".mpe") || fileSaved.toString().contains(".mp4") || fileSaved.toString().contains(".avi")) {
                                            FileUtils.openFile(g7(), fileSaved);
                                        } else {
                                            FileUtils.openUrlInActivity(Z6(), fileSaved);
                                        }
                                    } else {
                                        String filePath = FileUtils.getInternalFilePath(Z6(),
                                                "" + structures.get(position).getColumnValue());
                                        FileUtils.openFile(g7(), filePath);
                                    }
                                } else {
                                    selectedLabel = structures.get(position).getLabel();
                                    openDocumentPicker();
                                }
                            } else {
                                selectedLabel = structures.get(position).getLabel();
                                openDocumentPicker();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }


            // Valid tasks at stage 5 are shown view-only. This block runs last, so it overrides
            // the colours and labels set earlier. Attach stays enabled only when a file value is
            // non-empty; delete is always hidden.
            if (taskMetaData.isValid() && taskMetaData.getStage() == 5) {
                attachDocument.setText(v7().getString(R.string.text_view));
                delete.setVisibility(View.GONE);
                if (structures.get(position).getColumnValue() != null) {
                    if (structures.get(position).getColumnValue().length() != 0) {
                        attachDocument.setEnabled(true);
                        attachDocument.setTextColor(v7().getColor(R.color.colorGreen));
                    } else {
                        attachDocument.setEnabled(false);
                        attachDocument.setTextColor(v7().getColor(R.color.colorDisable));
                    }
                } else {
                    attachDocument.setEnabled(false);
                    attachDocument.setTextColor(v7().getColor(R.color.colorDisable));
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showRecordState(int view_group_id) {
        try {
            Timber.d("deleteAudio    2222  view_group_id " + view_group_id);
            showPlaying();
            // If no row has this id, the lookup returns null. The calls below then throw inside
            // the try, so nothing changes.
            View view = containerLayout.findViewById(view_group_id);

            final Button btn_record = (Button) view.findViewById(R.id.btn_record);
            final Button btn_delete = (Button) view.findViewById(R.id.btn_delete);
            LinearLayout imageLayout = (LinearLayout) view.findViewById(R.id.imageLayout);
            // This local chronometer belongs to the row found by id, not to the fragment's player
            // chronometer field of the same name.
            final Chronometer chronometer = (Chronometer) view.findViewById(R.id.chronometer);


            // This returns the row to its idle recording look: the record label, delete hidden,
            // the timer hidden and a grey background.
            btn_record.setText(B7(R.string.text_record));
            btn_record.setTextColor(v7().getColor(R.color.colorGreen));
            btn_delete.setVisibility(View.GONE);
            try {
                chronometer.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            imageLayout.setBackgroundColor(v7().getColor(R.color.colorGreyImageBG));


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showPlayer(final MediaPlayer player) {
        try {
            isPlaying = true;
            play_seekBar_layout.setVisibility(View.GONE);
            visualizer.setVisibility(View.VISIBLE);
            audio_visualizer.setVisibility(View.GONE);
            try {
                // An unparsable colour is caught here, and the rest of the setup still runs. The
                // same parse further down is outside this inner try, so a bad colour there stops
                // the pause and stop button setup.
                visualizer.setColor(Color.parseColor(audioDataModel.getPrimaryDarkColor()));
                visualizer.setBackgroundColor(v7().getColor(R.color.colorWhite));
                visualizer.setDensity(70);
                visualizer.setPlayer(player);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The paused time is reset and the base is set to now, so the chronometer counts from
            // zero for each new player.
            pausedElapsed = 0;
            chronometer.setBase(SystemClock.elapsedRealtime());
            chronometer.start(); // start chronometer
            chronometer.setTextColor(Color.parseColor(audioDataModel.getPrimaryDarkColor()));
            btn_pause.setText("" + E7(R.string.text_pause));
            btn_pause.setTextColor(v7().getColor(R.color.colorPurple));
            btn_pause.setVisibility(View.VISIBLE);
            btn_stop.setText("" + v7().getString(R.string.text_stop));
            btn_stop.setEnabled(true);
            btn_stop.setTextColor(v7().getColor(R.color.colorRed));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showSliderState(int position) {
        try {
            needsContainer = true;
            addTextField(position);
            ViewGroup containerLayout = addCardContainer();

            LayoutInflater vi = (LayoutInflater) Z6().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = vi.inflate(R.layout.interface_rang_bar_multi, null);
            containerLayout.addView(view);
            containerLayout.setId(structures.get(position).getViewId());

            final TextView minValue = (TextView) view.findViewById(R.id.minValue);
            final TextView maxValue = (TextView) view.findViewById(R.id.maxValue);
            TextView text_label = (TextView) view.findViewById(R.id.text_label);
            text_label.setText(DeviceUtils.capitalize(structures.get(position).getLabel()));

            try {
                // The info text goes into the error view when present. When there is none, the
                // view keeps its layout visibility.
                TextView text_error = (TextView) view.findViewById(R.id.text_error);
                if (structures.get(position).hasInfoText()) {
                    text_error.setVisibility(View.VISIBLE);
                    text_error.setText("" + structures.get(position).getInfoText());
                    text_error.setTextColor(v7().getColor(R.color.colorLabel));

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            updateIconVisibility(position, view, null);
            // The whole container, including the range bar, is enabled or disabled together.
            if (structures.get(position).isReadOnly()) {
                activityPresenter.setViewsEnabled(containerLayout, false);
            } else {
                activityPresenter.setViewsEnabled(containerLayout, true);

            }
            //enable form fields on add contact
            try {
                if (arguments != null) {
                    if (arguments.getString("ResultFor") != null) {
                        String resultFor = "" + arguments.getString("ResultFor");
                        if (resultFor.equalsIgnoreCase("FromAddContact")) {
                            activityPresenter.setViewsEnabled(containerLayout, true);

                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (structures.get(position).isVisible()) {
                containerLayout.setVisibility(View.VISIBLE);
                applyParentMargins(containerLayout);
            } else {
                containerLayout.setVisibility(View.GONE);
                fillParentWidth(containerLayout);
            }

            RangeBar rangeBar = (RangeBar) view.findViewById(R.id.rangebar);

            // The end tick is set before the start tick. A non-numeric max or min throws
            // NumberFormatException, and the outer catch then ends setup, so no change listener is
            // attached to this bar.
            if (structures.get(position).getMaxValue() != null && !structures.get(position).getMaxValue().isEmpty()) {
                float endVal = Float.parseFloat(structures.get(position).getMaxValue());
                rangeBar.setTickEnd(endVal);
                // The end value is shown as a float, so "100" is displayed as "100.0".
                maxValue.setText("" + endVal);
            } else {
                maxValue.setVisibility(View.GONE);
            }

            if (structures.get(position).getMinValue() != null && !structures.get(position).getMinValue().isEmpty()) {
                float startVal = Float.parseFloat(structures.get(position).getMinValue());
                rangeBar.setTickStart(startVal);
                minValue.setText("" + startVal);
            } else {
                minValue.setVisibility(View.GONE);
            }

            String rangeBarValue = ("" + structures.get(position).getColumnValue());
            try {
                if (rangeBarValue != null && !rangeBarValue.isEmpty()) {
                    // A value holding a comma is read as "left,right", the same format the change
                    // listener writes. For example, "10.0,40.0" puts the pins at 10 and 40. Only
                    // the first two parts are used.
                    if (rangeBarValue.contains(",")) {
                        String[] seperated = rangeBarValue.split(",");
                        float strartRange = Float.parseFloat(seperated[0]);
                        float endRange = Float.parseFloat(seperated[1]);
                        rangeBar.setRangePinsByValue(strartRange, endRange);
                        maxValue.setText("" + endRange);
                        minValue.setText("" + strartRange);
                    } else {
                        // A single value is taken as the right pin. The left pin comes from the
                        // min label set above, or 0 when that label is empty. For example, min
                        // "5.0" and value "20" place the pins at 5 and 20. The tick bounds must
                        // therefore be set before this block.
                        float strartRange = Float.parseFloat(rangeBarValue);
                        float endRange = 0;
                        try {
                            if (minValue.getText().toString().length() != 0) {
                                endRange = Float.parseFloat(minValue.getText().toString());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                        rangeBar.setRangePinsByValue(endRange, strartRange);
                        maxValue.setText("" + strartRange);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            rangeBar.setOnRangeBarChangeListener(new RangeBar.OnRangeBarChangeListener() {
                @Override
                public void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex, int rightPinIndex, String leftPinValue, String rightPinValue) {
                    try {
                        Timber.d("Rangebar value multu " + leftPinValue + "  " + rightPinValue);

                        // Pin values are stored as "left,right", for example "10,40", which is the
                        // form the comma branch above parses back.
                        String rangebarValue = "" + leftPinValue.concat(",").concat(rightPinValue);
                        minValue.setText("" + leftPinValue);
                        maxValue.setText("" + rightPinValue);
                        minValue.setVisibility(View.VISIBLE);
                        maxValue.setVisibility(View.VISIBLE);
                        // The structure and fieldValues are updated together so both hold the same
                        // value. Dependencies are evaluated only after the new value is stored.
                        structures.get(position).setColumnValue("" + rangebarValue);
                        fieldValues.put(structures.get(position).getFieldId(), "" + rangebarValue);
                        if (structures.get(position).hasDependency()) {
                            activityPresenter.performDependency(structures.get(position));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        } catch (IllegalStateException e) {
            // IllegalStateException is caught separately but handled the same way as any other
            // exception.
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showLayoutState(int view_group_id) {
        try {
            Timber.d("performDependency enableViewOnDependency");
            View view = containerLayout.findViewById(view_group_id);
            // An unknown id is ignored. Otherwise every view in the group is enabled, even if it
            // was read-only.
            if (view != null) {
                activityPresenter.setViewsEnabled(view, true);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
