package competent.groove.feetport.ui.dynamicform.activity;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.chibde.visualizer.LineBarVisualizer;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.qrCodeReader.QrCodeReaderBuilder;
import competent.groove.feetport.qrCodeReader.ScanLauncher;
import competent.groove.feetport.ui.audio.model.AudioDataModel;
import competent.groove.feetport.ui.audio.view.AudioView;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.dynamicform.FormCallback;
import competent.groove.feetport.ui.dynamicform.activity.model.ActivityStructure;
import competent.groove.feetport.ui.dynamicform.activity.presenter.ActivityPresenter;
import competent.groove.feetport.ui.dynamicform.activity.view.ActivityView;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;
import competent.groove.feetport.utils.audio.AudioVisualizerView;
import competent.groove.feetport.utils.DeviceUtils;
import competent.groove.feetport.utils.FileUtils;
import competent.groove.feetport.utils.image.AzureSasUtils;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fragment that builds dynamic form rows from activity structures and drives the audio recording
 * and playback panel.
 */
public class ActivityFragment extends BaseFragment implements FormCallback, SlidingUpPanelLayout.e,
        AudioView, ActivityView, h.p.a.a.a_2<List<ActivityStructure>> {

    List<ActivityStructure> structures;
    HashMap<String, String> fieldValues;
    JSONObject formJson = new JSONObject();

    int pendingCount;
    long chronometerOffset;
    String pendingValue = "";
    /**
     * Maps a field's label name to the id of its row container.
     */
    HashMap<String, Integer> viewIds = new HashMap<String, Integer>();
    TaskMetaData taskMetaData;
    boolean viewsAdded = false;
    JSONArray answersArray = new JSONArray();
    /**
     * Label of the field whose document picker is open.
     */
    String currentFieldName = "";
    Bundle arguments;

    @Inject
    TaskData taskData;

    @Inject
    DataManager mDataManager;

    @BindView(R.id.containerLayout)
    LinearLayout containerLayout;

    @BindView(R.id.waveForm)
    AudioVisualizerView audio_visualizer;

    @BindView(R.id.visualizer)
    LineBarVisualizer visualizer;

    @BindView(R.id.btn_pause)
    Button btn_pause;

    @BindView(R.id.btn_stop)
    Button btn_stop;

    @BindView(R.id.chronometer)
    Chronometer chronometer;

    @BindView(R.id.play_seekBar_layout)
    LinearLayout play_seekBar_layout;

    @Inject
    ActivityPresenter activityPresenter;

    boolean isPlaying = false;

    AudioDataModel audioDataModel;

    /**
     * Builds the file attachment row for the structure at this position. Each step is wrapped so
     * that a failure is logged and the method never throws.
     */
    @Override
    public void showSaveStatus(final int position) {

        ViewGroup layout;
        String fileType = "";
        String fileInfo = "";
        String fileLimit = "";
        String fileMinLimit = "";
        View fileRowView = null;
        RelativeLayout imgWrapper;

        try {
            // The flag is set before inflation, so it stays true even if building the row fails
            // below.
            viewsAdded = true;
            layout = addCardContainer();
            LayoutInflater inflater = (LayoutInflater) Z6()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            fileRowView = inflater.inflate(R.layout.interface_file_attachment, null);
            imgWrapper = fileRowView.findViewById(R.id.img_wrapper);
            layout.addView(fileRowView);
            // The row container takes the structure's view group id, and the label name is mapped
            // to it so the row can be found again by label.
            layout.setId(structures.get(position).getViewGroupId());

            try {
                viewIds.put(structures.get(position).getLabelName(), layout.getId());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            TextView text_label = fileRowView.findViewById(R.id.text_label);
            text_label.setText(DeviceUtils.capitalize(structures.get(position).getLabelName()));

            final Button attachFile = fileRowView.findViewById(R.id.attachDocument);
            final Button deleteFile = fileRowView.findViewById(R.id.delete);

            if (structures.get(position).isDisabled()) {
                activityPresenter.setViewsEnabled(fileRowView, false);
                attachFile.setTextColor(v7().getColor(R.color.colorDisable));
                deleteFile.setTextColor(v7().getColor(R.color.colorDisable));
            } else {
                activityPresenter.setViewsEnabled(fileRowView, true);
                attachFile.setTextColor(v7().getColor(R.color.colorGreen));
                deleteFile.setTextColor(v7().getColor(R.color.colorRed));
            }

            // This comes after the disabled check on purpose. When the fragment was opened with
            // ResultFor equal to FromAddContact, in any case, the row is re-enabled with normal
            // colours even if the structure marks it disabled.
            try {
                if (arguments != null) {
                    String result_for = arguments.getString("ResultFor");
                    if (result_for != null && result_for.equalsIgnoreCase("FromAddContact")) {
                        activityPresenter.setViewsEnabled(fileRowView, true);
                        attachFile.setTextColor(v7().getColor(R.color.colorGreen));
                        deleteFile.setTextColor(v7().getColor(R.color.colorRed));

                    }
                }
            }catch (Exception ex){
                ex.printStackTrace();
            }

            // Hidden rows also lose their vertical spacing so they leave no gap in the form.
            if (structures.get(position).isVisible()) {
                layout.setVisibility(View.VISIBLE);
                addVerticalSpacing(layout);
            }
             else {
                layout.setVisibility(View.GONE);
                removeVerticalSpacing(layout);
            }

            // Hint text: supported formats first, then the size limits
            try {
                // Each type is prefixed with a space and followed by a comma, then the last comma
                // is cut. For example, ["pdf", "jpg"] gives " pdf, jpg", and the leading space
                // separates it from the "supports" text.
                if (structures.get(position).getFileTypes().size() != 0) {
                    for (int j = 0; j < structures.get(position).getFileTypes().size(); j++) {
                        fileType = fileType + " " + structures.get(position).getFileTypes().get(j).concat(",");
                    }
                    fileType = fileType.substring(0, fileType.length() - 1);
                } else {
                    fileType = "";
                }

                if (fileType.length() == 0) {
                    fileInfo = "" + v7().getString(R.string.message_file_attachment);
                } else {
                    fileInfo = v7().getString(R.string.text_supports) + fileType + " " + v7().getString(R.string.text_file_formats);
                }

                try {
                    // Size limits are strings shown as they are with " MB" appended. Both limits
                    // give a between range, only a maximum gives an up-to limit, only a minimum
                    // gives an above limit, and neither adds nothing.
                    if (structures.get(position).getMinLength() != null && structures.get(position).getMinLength().length() != 0) {
                        fileMinLimit = structures.get(position).getMinLength() + " MB";
                    }

                    if (structures.get(position).getMaxLength() != null && structures.get(position).getMaxLength().length() != 0) {
                        fileLimit = structures.get(position).getMaxLength() + " MB";
                    }

                    if (fileMinLimit.trim().length() != 0 && fileLimit.trim().length() != 0) {
                        fileInfo = fileInfo + " " + v7().getString(R.string.text_and_size_between) + fileMinLimit + "  " + v7().getString(R.string.text_to) + fileLimit;
                    }

                    if (fileLimit.trim().length() != 0 && fileMinLimit.trim().length() == 0) {
                        fileInfo = fileInfo + " " + v7().getString(R.string.text_size_upto) + fileLimit;
                    }

                    if (fileLimit.trim().length() == 0 && fileMinLimit.trim().length() != 0) {
                        fileInfo = fileInfo + " " + v7().getString(R.string.text_size_above) + fileMinLimit;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                TextView text_info = fileRowView.findViewById(R.id.text_info);
                text_info.setText(fileInfo);
                text_info.setVisibility(View.VISIBLE);
                text_info.setTextColor(v7().getColor(R.color.colorLabel));

                TextView text_info_default = fileRowView.findViewById(R.id.text_info_default);
                if (structures.get(position).hasInfo()) {

                    text_info_default.setVisibility(View.VISIBLE);
                    text_info_default.setText(structures.get(position).getInfo());
                    text_info_default.setTextColor(v7().getColor(R.color.colorLabel));
                }else{
                    text_info_default.setVisibility(View.GONE);
                }
            }catch (Exception ex){ex.printStackTrace();}


            updateFieldIcons(position, fileRowView, null);

            attachFile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {
                        // The button's label is the mode switch. It reads View once a value is
                        // stored, so a click opens the file; any other label opens the picker. The
                        // label is set elsewhere in this method and in the delete handler, so
                        // those texts must stay in step.
                        if (((Button) view).getText().toString().equalsIgnoreCase(B7(R.string.text_view))) {

                            try {
                                String fileSaved = "" + structures.get(position).getColumnValue();
                                t.a.a.d("fileAttachmentUri: fileSaved " + fileSaved);
                                if (fileSaved != null && fileSaved.length() != 0) {
                                    // Remote values whose text contains a known media extension
                                    // anywhere, not only at the end, are opened directly. Any
                                    // other URL is first passed through AzureSasUtils with the
                                    // company before it is shown.
                                    if (fileSaved.startsWith("http://") || fileSaved.startsWith("https://")) {
                                        if (fileSaved.toString().contains(".pdf") || fileSaved.toString().contains(".jpg") || fileSaved.toString().contains(".jpeg") ||
                                                fileSaved.toString().contains(".png") || fileSaved.toString().contains(".3gp") || fileSaved.toString().contains(".mpg") ||
                                                fileSaved.toString().contains(".mpeg") || fileSaved.toString().contains(".mpe") || fileSaved.toString().contains(".mp4") ||
                                                fileSaved.toString().contains(".avi")) {
                                            FileUtils.openFile(g7(), fileSaved);
                                        } else {
                                            FileUtils.openUrlInActivity(Z6(), AzureSasUtils.resolveFileUrl(fileSaved, mDataManager.getCompany()));
                                        }
                                    } else {
                                        // Values that are not http or https URLs are treated as
                                        // file names in internal storage and resolved to a path
                                        // first.
                                        String fileSavedPath = FileUtils.getInternalFilePath(Z6(), "" + structures.get(position).getColumnValue());
                                        FileUtils.openFile(g7(), fileSavedPath);
                                    }
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        } else {

                            // The field label is stored before the picker opens so that the picked
                            // document can be matched back to this row.
                            currentFieldName = structures.get(position).getLabelName();
                            openDocumentPicker();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            t.a.a.d("fileAttachmentUri: fileSaved getColumn_value " + structures.get(position).getColumnValue());
            // The delete listener is attached only when a value exists while the row is built. A
            // row that starts empty gets no delete handler here.
            if (structures.get(position).getColumnValue() != null
                    && structures.get(position).getColumnValue().length() != 0) {

                attachFile.setText(B7(R.string.text_view));
                deleteFile.setVisibility(View.VISIBLE);
                imgWrapper.setBackgroundColor(v7().getColor(R.color.completedGreenPrimary));
                deleteFile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // The path must be resolved before the column value is cleared,
                            // because it is built from that value.
                            String fileSavedPath = FileUtils.getInternalFilePath(g7(), structures.get(position).getColumnValue());
                            structures.get(position).setColumnValue("");
                            fieldValues.put(structures.get(position).getColumnName(), "");
                            // The file record key is the task id and the column name joined by an
                            // underscore, for example task "T1" and column "photo" give
                            // "T1_photo".
                            String unq_id = taskMetaData.getUnq_id() + "_" + structures.get(position).getColumnName();
                            activityPresenter.clearFileRecord(unq_id);
                            FileUtils.deleteImage(g7(), fileSavedPath);
                            attachFile.setText(B7(R.string.text_attach_file));
                            view.setVisibility(View.GONE);
                            imgWrapper.setBackgroundColor(v7().getColor(R.color.colorGreyImageBG));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
            }

            try {
                imgWrapper.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        try {
                            // A null or empty value opens the picker; any other value is opened
                            // the same way as the View button does it.
                            String fileSaved = structures.get(position).getColumnValue();
                            t.a.a.d("fileAttachmentUri: fileSaved " + fileSaved);
                            if (fileSaved == null) {
                                currentFieldName = structures.get(position).getLabelName();
                                openDocumentPicker();
                            } else {
                                if (fileSaved.length() != 0) {

                                    if (fileSaved.startsWith("http://") || fileSaved.startsWith("https://")) {
                                        if (fileSaved.toString().contains(".pdf") || fileSaved.toString().contains(".jpg") || fileSaved.toString().contains(".jpeg") ||
                                                fileSaved.toString().contains(".png") || fileSaved.toString().contains(".3gp") || fileSaved.toString().contains(".mpg") ||
                                                fileSaved.toString().contains(".mpeg") || fileSaved.toString().contains(".mpe") || fileSaved.toString().contains(".mp4") ||
                                                fileSaved.toString().contains(".avi")) {
                                            FileUtils.openFile(g7(), fileSaved);
                                        } else {
                                            FileUtils.openUrlInActivity(Z6(), AzureSasUtils.resolveFileUrl(fileSaved, mDataManager.getCompany()));
                                        }
                                    } else {
                                        String fileSavedPath = FileUtils.getInternalFilePath(Z6(), "" + structures.get(position).getColumnValue());
                                        FileUtils.openFile(g7(), fileSavedPath);
                                    }
                                } else {
                                    currentFieldName = structures.get(position).getLabelName();
                                    openDocumentPicker();
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
            }catch (Exception ex){ex.printStackTrace();}


            try {
                // This runs after the click listeners and the earlier text and colour settings, so
                // for a valid task in stage 5 it wins: the button always reads View, delete is
                // hidden, and the button is enabled only when the saved value is non-empty.
                if (taskMetaData.isValid()) {
                    if (taskMetaData.getStage() == 5) {
                        attachFile.setText(v7().getString(R.string.text_view));
                        deleteFile.setVisibility(View.GONE);

                        if (structures.get(position).getColumnValue() == null) {
                            attachFile.setEnabled(false);
                            attachFile.setTextColor(v7().getColor(R.color.colorDisable));
                        } else if (structures.get(position).getColumnValue().length() != 0) {
                            attachFile.setEnabled(true);
                            attachFile.setTextColor(v7().getColor(R.color.colorGreen));
                        } else {
                            attachFile.setEnabled(false);
                            attachFile.setTextColor(v7().getColor(R.color.colorDisable));
                        }
                    }
                }
            }catch (Exception ex){ex.printStackTrace();}

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The scan button is enabled in stage 0 or 1, or in stage 3 only when MHere is enabled, and
     * disabled in every other stage. The click handler is attached only for a valid task.
     */
    public void setupScanButton(View formRowView, final EditText textInputBox) {
        try {
            Button scanBarcode = formRowView.findViewById(R.id.scan_barcode);
            scanBarcode.setTag(R.drawable.ic_qrcode);
            scanBarcode.setVisibility(View.VISIBLE);

            if (taskMetaData.isValid()) {
                if (taskMetaData.getStage() == 3 && taskData.isMHereEnabled()) {
                    scanBarcode.setEnabled(true);
                    scanBarcode.setBackgroundColor(Z6().getResources().getColor(R.color.colorPrimaryDark));
                } else if (taskMetaData.getStage() == 1) {
                    scanBarcode.setEnabled(true);
                    scanBarcode.setBackgroundColor(Z6().getResources().getColor(R.color.colorPrimaryDark));
                } else if (taskMetaData.getStage() == 0) {
                    scanBarcode.setEnabled(true);
                    scanBarcode.setBackgroundColor(Z6().getResources().getColor(R.color.colorPrimaryDark));
                } else {
                    scanBarcode.setEnabled(false);
                    scanBarcode.setBackgroundColor(Z6().getResources().getColor(R.color.colorDisable));
                }

                scanBarcode.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            t.a.a.d("scanBarcode scanBarcode");

                            QrCodeReaderBuilder builder = new QrCodeReaderBuilder();
                            builder.setContext(Z6());
                            builder.setBeepEnabled(true);
                            builder.setVibrateEnabled(true);
                            builder.enableAutoFocus();
                            builder.enableFlash();
                            builder.setPrompt("Scanning Barcode...");
                            builder.setScanListener(new ScanLauncher.ScanListener() {
                            });
                            builder.build().start();

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Puts the audio row with this view group id back into its empty record state. The chronometer
     * looked up here belongs to that row, not the fragment's player chronometer.
     */
    @Override
    public void showRecordState(int view_group_id) {
        try {
            t.a.a.d("deleteAudio    2222  view_group_id " + view_group_id);

            showPlaying();

            View mainGroup = containerLayout.findViewById(view_group_id);

            Button btn_record = mainGroup.findViewById(R.id.btn_record);
            Button btn_delete = mainGroup.findViewById(R.id.btn_delete);
            LinearLayout imageLayout = mainGroup.findViewById(R.id.imageLayout);
            Chronometer chronometer = mainGroup.findViewById(R.id.chronometer);
            btn_record.setText(B7(R.string.text_record));
            btn_record.setTextColor(v7().getColor(R.color.colorGreen));
            btn_delete.setVisibility(View.GONE);
            // Kept separate so that a row without a chronometer still gets its background reset.
            try {
                chronometer.setVisibility(View.GONE);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            imageLayout.setBackgroundColor(v7().getColor(R.color.colorGreyImageBG));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Switches the player panel to the line-bar visualizer and starts timing playback from zero.
     */
    @Override
    public void showPlayer(MediaPlayer mediaPlayer) {
        try {
            isPlaying = true;
            play_seekBar_layout.setVisibility(View.GONE);
            visualizer.setVisibility(View.VISIBLE);
            audio_visualizer.setVisibility(View.GONE);

            // A failure while setting up the visualizer is contained here, so the chronometer and
            // buttons are still set up.
            try {
                visualizer.setColor(Color.parseColor(audioDataModel.getPrimaryDarkColor()));
                visualizer.setBackgroundColor(v7().getColor(R.color.colorWhite));
                visualizer.setDensity(70);
                visualizer.setPlayer(mediaPlayer);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            chronometerOffset = 0;
            // The base is set to the current elapsed time so the display starts at 00:00, matching
            // the reset offset.
            chronometer.setBase(SystemClock.elapsedRealtime());
            chronometer.start();
            chronometer.setTextColor(Color.parseColor(audioDataModel.getPrimaryDarkColor()));

            btn_pause.setText(E7(R.string.text_pause) + "");
            btn_pause.setTextColor(v7().getColor(R.color.colorPurple));
            btn_pause.setVisibility(View.VISIBLE);
            btn_stop.setText(v7().getString(R.string.text_stop) + "");
            btn_stop.setEnabled(true);
            btn_stop.setTextColor(v7().getColor(R.color.colorRed));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
