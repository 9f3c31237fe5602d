package competent.groove.feetport.ui.newTask.form;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.google.android.material.textfield.TextInputLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import competent.groove.feetport.R;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.audio.view.AudioView;
import competent.groove.feetport.ui.dynamicform.FormCallback;
import competent.groove.feetport.ui.dynamicform.activity.model.ActivityStructure;
import competent.groove.feetport.ui.dynamicform.activity.presenter.ActivityPresenter;
import competent.groove.feetport.ui.dynamicform.activity.view.ActivityView;
import competent.groove.feetport.ui.video.VideoCamera2Activity;
import competent.groove.feetport.ui.video.VideoCameraActivity;
import competent.groove.feetport.ui.video.model.VideoConfig;
import competent.groove.feetport.ui.video.player.VideoPlayerActivity;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DateTimePickers;
import competent.groove.feetport.utils.DeviceUtils;
import competent.groove.feetport.utils.FileUtils;
import competent.groove.feetport.utils.KeyboardUtils;
import competent.groove.feetport.utils.IconUtils;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;
import net.steamcrafted.materialiconlib.MaterialIconView;

/**
 * Fragment that builds dynamic form rows one at a time, each method adding the widget for the
 * structure at the given position. The position must index into structures, and fieldValues must
 * be set before any field listener fires.
 */
public class ActivityNewFragment extends BaseFragment implements FormCallback,
        SlidingUpPanelLayout.PanelSlideListener, AudioView, ActivityView,
        h.p.a.a.a_2<List<ActivityStructure>> {

    Bundle arguments;

    TaskMetaData taskMetaData;

    ViewGroup currentGroup;
    List<ActivityStructure> structures;
    HashMap<String, String> fieldValues;

    @Inject
    ActivityPresenter activityPresenter;
    CountDownTimer countDownTimer;
    String lastValue = "";

    /**
     * Maps each field's label to the generated id of its input view. Labels that repeat overwrite
     * the earlier entry, and a null label is stored under the key "null".
     */
    HashMap<String, Integer> viewIds = new HashMap<>();
    /**
     * Set after a video card is built. That card opens its own container without replacing
     * currentGroup, so the next inline field must start a new card. Without this, the field would
     * be appended to the card above the video.
     */
    boolean needsContainer = false;
    HashMap<String, Integer> itemIds = new HashMap<>();

    @Override
    public void showSubmitResult(int position) {
        try {
            // This check runs before addTextField so the new card exists before anything is placed
            // in it.
            if (needsContainer) {
                ViewGroup viewGroup = addCardContainer();
                currentGroup = viewGroup;
                applyParentMargins(viewGroup);
                needsContainer = false;
            }
            addTextField(position);

            LayoutInflater inflater = (LayoutInflater) Z6()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.interface_date, null);
            currentGroup.addView(view);
            // The row takes the structure's group id. The EditText then gets a fresh generated id,
            // so two date rows never clash on the inner id.
            view.setId(structures.get(position).getViewGroupId());

            TextInputLayout textInputLayout = view.findViewById(R.id.text_input_layout);
            EditText editText = view.findViewById(R.id.et_date);
            editText.addTextChangedListener(new FieldTextWatcher(position, "", null, null));
            // The field opens a picker instead of accepting typed text, so the soft keyboard is
            // dismissed both here and on every tap.
            KeyboardUtils.hideKeyboard(Z6());
            attachFieldListeners(editText, position, "", textInputLayout);

            textInputLayout.setHint(structures.get(position).getLabelName());
            editText.setText(structures.get(position).getColumnValue());
            editText.setId(View.generateViewId());
            viewIds.put(structures.get(position).getLabelName() + "", editText.getId());

            if (structures.get(position).isDisabled()) {
                textInputLayout.setEnabled(false);
            } else {
                textInputLayout.setEnabled(true);
            }

            // This runs after the disabled check, so it can override that check.
            enableIfFromAddContact(textInputLayout);

            if (structures.get(position).isVisible()) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }

            updateIconVisibility(position, view, textInputLayout);

            editText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        KeyboardUtils.hideKeyboard(Z6());
                        t.a.a.d("onClick date  " + structures.get(position).getInterfaceSubType());
                        // A sub-type of "date" gets a date picker, bounded by the structure's min
                        // and max length values. "time" gets a time picker, and any other value
                        // gets a combined date-time picker. A null sub-type throws here and is
                        // swallowed by the catch below.
                        if (structures.get(position).getInterfaceSubType().equalsIgnoreCase("date")) {
                            DateTimePickers.showDatePicker(view, structures.get(position).getDateFormat(), Z6(), structures.get(position).getMinLength(), structures.get(position).getMaxLength());
                        } else if (structures.get(position).getInterfaceSubType().equalsIgnoreCase("time")) {
                            DateTimePickers.showTimePicker(view, structures.get(position).getDateFormat(), Z6());
                        } else {
                            DateTimePickers.showDateTimePicker(view, structures.get(position).getDateFormat(), Z6());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            });

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    @Override
    public void showPageError(int position) {
        try {
            // Unlike the date row, the video row always gets a card of its own. needsContainer
            // tells the next inline field to open a fresh one rather than reuse currentGroup.
            addVideoField2(position);
            needsContainer = true;

            ViewGroup viewGroup = addCardContainer();
            LayoutInflater inflater = (LayoutInflater) Z6()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View view = inflater.inflate(R.layout.interface_video, null);
            viewGroup.addView(view);
            // Here the id goes on the card container, not the inflated row as in the date field.
            viewGroup.setId(structures.get(position).getViewGroupId());

            TextView imageLabel = view.findViewById(R.id.text_image_label);
            imageLabel.setText(DeviceUtils.capitalize(structures.get(position).getLabelName()));

            Button recordButton = view.findViewById(R.id.btn_record);
            Button deleteButton = view.findViewById(R.id.btn_delete);
            TextView vidSize = view.findViewById(R.id.video_file_size);
            ImageView videoPreview = view.findViewById(R.id.ic_video_preview);
            MaterialIconView materialIconView = view.findViewById(R.id.ic_play);
            RelativeLayout relativeLayoutPlay = view.findViewById(R.id.ic_play_bg);
            RelativeLayout imageLayout = view.findViewById(R.id.imageLayout);

            videoPreview.setImageDrawable(IconUtils.createSizedIcon(Z6(), MaterialDrawableBuilder.IconValue.VIDEO, "#ffffff"));

            try {
                TextView errorText = view.findViewById(R.id.text_error);
                // The info text reuses the error TextView, shown in the label colour rather than
                // as an error.
                if (structures.get(position).hasInfo()) {
                    errorText.setVisibility(View.VISIBLE);
                    errorText.setText(structures.get(position).getInfo() + "");
                    errorText.setTextColor(Z6().getResources().getColor(R.color.colorLabel));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            updateIconVisibility(position, view, null);

            if (structures.get(position).isDisabled()) {
                activityPresenter.setViewsEnabled(view, false);
                recordButton.setTextColor(Z6().getResources().getColor(R.color.colorDisable));
                deleteButton.setTextColor(Z6().getResources().getColor(R.color.colorDisable));
            } else {
                activityPresenter.setViewsEnabled(view, true);
                recordButton.setTextColor(Z6().getResources().getColor(R.color.colorGreen));
                deleteButton.setTextColor(Z6().getResources().getColor(R.color.colorRed));
            }

            try {
                if (arguments != null) {
                    String ResultFor = arguments.getString("ResultFor");
                    // A form opened from add-contact re-enables the controls even when the
                    // structure is disabled, so this must run after the disabled block.
                    if (ResultFor != null && ResultFor.equalsIgnoreCase("FromAddContact")) {
                        activityPresenter.setViewsEnabled(view, true);
                        recordButton.setTextColor(Z6().getResources().getColor(R.color.colorGreen));
                        deleteButton.setTextColor(Z6().getResources().getColor(R.color.colorRed));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (structures.get(position).isVisible()) {
                view.setVisibility(View.VISIBLE);
                // A hidden row keeps its card but drops the card margins, so it leaves no visible
                // gap.
                applyParentMargins(viewGroup);
            } else {
                view.setVisibility(View.GONE);
                fillParentWidth(viewGroup);
            }

            try {
                String col_value = structures.get(position).getColumnValue();
                t.a.a.d("getBitmapFromVideoURL  col_value " + col_value);
                // Only an existing recording switches the card into playback mode
                if (col_value != null && col_value.length() != 0) {
                    if (col_value.startsWith("http://") || col_value.startsWith("https://")) {
                        activityPresenter.loadImageAsync(col_value, videoPreview, materialIconView);
                        // This clears the placeholder video icon set earlier. The preview is left
                        // for the async load to fill.
                        videoPreview.setImageBitmap(null);
                        materialIconView.setVisibility(View.VISIBLE);
                        relativeLayoutPlay.setVisibility(View.VISIBLE);
                        try {
                            // The size is formatted with grouping and two decimals. For example,
                            // 1234.5 becomes "1,234.50", shown as "1,234.50 MB".
                            String str = String.format("%,.2f", FileUtils.getFileSizeMb(col_value));
                            t.a.a.d("vidosize " + str);
                            vidSize.setText(str + " MB");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        // A value without an http or https prefix is treated as a file name under
                        // internal storage and resolved to a full path first.
                        videoPreview.setImageBitmap(activityPresenter.getVideoThumbnail(FileUtils.getInternalFilePath(Z6(), col_value)));
                        materialIconView.setVisibility(View.VISIBLE);
                        relativeLayoutPlay.setVisibility(View.VISIBLE);
                        try {
                            String vid_size = String.format("%,.2f", FileUtils.getFileSizeMb(FileUtils.getInternalFilePath(Z6(), col_value)));
                            t.a.a.d("vidosize 11 " + vid_size);
                            vidSize.setText(vid_size + " MB");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    recordButton.setVisibility(View.VISIBLE);
                    try {
                        if (taskMetaData.isValid()) {
                            // At stage 5 the play button is re-enabled and turned green even if
                            // the field was disabled above.
                            if (taskMetaData.getStage() == 5) {
                                recordButton.setTextColor(Z6().getResources().getColor(R.color.colorGreen));
                                recordButton.setEnabled(true);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The button text is the mode switch. The click handler compares against this
                    // exact string to choose between play and record.
                    recordButton.setText(B7(R.string.text_play));
                    deleteButton.setText(B7(R.string.text_delete));
                    deleteButton.setVisibility(View.VISIBLE);
                    vidSize.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                recordButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View buttonview) {
                        // The text is compared with the localised "play" string, so changing the
                        // label text or its resource changes which branch runs. Play is only shown
                        // while a value exists, and delete switches back to Record, so the column
                        // value is non-empty here.
                        if (((Button) buttonview).getText().toString().equalsIgnoreCase(B7(R.string.text_play))) {
                            String str = structures.get(position).getColumnValue();
                            String str2;
                            if (str.startsWith("https://") || str.startsWith("http://")) {
                                str2 = str;
                            } else {
                                str2 = FileUtils.getInternalFilePath(Z6(), str);
                            }
                            Intent i = new Intent(Z6(), VideoPlayerActivity.class);
                            i.putExtra(AppConstants.param1Key, structures.get(position).getLabelName());
                            i.putExtra(AppConstants.param2Key, str2);
                            r9(i);
                        } else {
                            try {
                                VideoConfig videoConfig = activityPresenter.buildVideoConfig(structures.get(position), taskMetaData);
                                t.a.a.d("clickedlabel " + videoConfig.getLabelName());

                                // Both camera activities are started with the same request code
                                // 369. The result handler must accept that code whichever one was
                                // chosen.
                                if (k.a.b.a.e.e.b.o(Z6())) {
                                    Intent intent = new Intent(Z6(), VideoCamera2Activity.class);
                                    intent.putExtra(AppConstants.param1Key, videoConfig);
                                    startActivityForResult(intent, 369);
                                } else {
                                    Intent intent = new Intent(Z6(), VideoCameraActivity.class);
                                    intent.putExtra(AppConstants.param1Key, videoConfig);
                                    startActivityForResult(intent, 369);
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                imageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View recordbutton) {
                        // Unlike the record button, the card tap decides by the stored value
                        // itself. Null and empty both lead to recording.
                        String col_value = structures.get(position).getColumnValue();
                        if (col_value != null) {
                            if (col_value.length() != 0) {
                                String str2;
                                if (col_value.startsWith("https://") || col_value.startsWith("http://")) {
                                    str2 = col_value;
                                } else {
                                    str2 = FileUtils.getInternalFilePath(Z6(), col_value);
                                }
                                Intent i = new Intent(Z6(), VideoPlayerActivity.class);
                                i.putExtra(AppConstants.param1Key, structures.get(position).getLabelName());
                                i.putExtra(AppConstants.param2Key, str2);
                                r9(i);
                            } else {
                                try {
                                    VideoConfig videoConfig = activityPresenter.buildVideoConfig(structures.get(position), taskMetaData);
                                    if (k.a.b.a.e.e.b.o(Z6())) {
                                        Intent intent = new Intent(Z6(), VideoCamera2Activity.class);
                                        intent.putExtra(AppConstants.param1Key, videoConfig);
                                        startActivityForResult(intent, 369);
                                    } else {
                                        Intent intent = new Intent(Z6(), VideoCameraActivity.class);
                                        intent.putExtra(AppConstants.param1Key, videoConfig);
                                        startActivityForResult(intent, 369);
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        } else {
                            try {
                                VideoConfig videoConfig = activityPresenter.buildVideoConfig(structures.get(position), taskMetaData);
                                if (k.a.b.a.e.e.b.o(Z6())) {
                                    Intent intent = new Intent(Z6(), VideoCamera2Activity.class);
                                    intent.putExtra(AppConstants.param1Key, videoConfig);
                                    startActivityForResult(intent, 369);
                                } else {
                                    Intent intent = new Intent(Z6(), VideoCameraActivity.class);
                                    intent.putExtra(AppConstants.param1Key, videoConfig);
                                    startActivityForResult(intent, 369);
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }


            try {
                deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // This hides the delete button itself. It reappears only when a recording
                        // is made again.
                        view.setVisibility(View.GONE);
                        videoPreview.setImageDrawable(IconUtils.createSizedIcon(Z6(), MaterialDrawableBuilder.IconValue.VIDEO, "#ffffff"));
                        materialIconView.setVisibility(View.GONE);
                        relativeLayoutPlay.setVisibility(View.GONE);
                        recordButton.setText(B7(R.string.text_record));

                        // The value is cleared in both the structure and fieldValues so the
                        // redrawn form and the submitted values agree.
                        structures.get(position).setColumnValue("");
                        fieldValues.put(structures.get(position).getColumnName(), "");

                        // The stored file record is keyed as the task's unique id and the column
                        // name joined by "_". For example, id 42 and column site_video give
                        // "42_site_video".
                        activityPresenter.clearFileRecord(taskMetaData.getUnq_id() + "_" + structures.get(position).getColumnName());


                        vidSize.setVisibility(View.GONE);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }


        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

}
