package competent.groove.feetport.ui.dynamicform.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import butterknife.BindView;
import com.google.android.material.textfield.TextInputLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.ui.audio.view.AudioView;
import competent.groove.feetport.ui.base.BaseFragment;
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
import competent.groove.feetport.utils.image.AzureSasUtils;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;
import net.steamcrafted.materialiconlib.MaterialIconView;

import org.json.JSONArray;
import org.json.JSONObject;

import timber.log.Timber;

public class ActivityFragment extends BaseFragment
        implements FormCallback, SlidingUpPanelLayout.e, AudioView, ActivityView, LoaderManager.LoaderCallbacks<List<ActivityStructure>> {
    @BindView(R.id.layout_parent)
    LinearLayout containerLayout;
    JSONObject formJson = new JSONObject();
    @BindView(R.id.loading_wrapper)
    RelativeLayout loading_wrapper;
    String pendingValue = "";
    /**
     * Index source for every show* callback; replaced on each rendered load.
     */
    List<ActivityStructure> structures;
    HashMap<String, String> fieldValues;
    @Inject
    DataManager mDataManager;
    TaskMetaData taskMetaData;
    Bundle arguments;

    HashMap<String, Integer> viewIds = new HashMap<>();
    @Inject
    ActivityPresenter activityPresenter;

    ViewGroup currentGroup;
    /**
     * Set when a field has built its own card; the next shared-card field then starts a fresh
     * currentGroup so it lands below that card instead of in an older group.
     */
    boolean viewsAdded = false;
    int pendingCount;
    JSONArray answersArray = new JSONArray();
    /**
     * Counts onLoadFinished deliveries since the fragment was created; it is never reset, so every
     * delivery after the first re-renders.
     */
    private int backgroundLoadCount = 0;

    @Override
    public void showValidationCount(int count) {
        try {
            viewsAdded = true;
            ViewGroup cardContainer = addCardContainer();
            // Inflated without a parent, so the layout root's layout_ parameters are not applied
            // when it is added to the card.
            LayoutInflater inflater = (LayoutInflater) this.Z6().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View rowView = inflater.inflate(R.layout.interface_name_multiline, null);
            cardContainer.addView(rowView);
            // The card carries the field's view id here, so lookups by that id get the whole card
            // rather than the inner row.
            cardContainer.setId(structures.get(count).getViewId());
            TextView textView = rowView.findViewById(R.id.text_label);
            textView.setText(DeviceUtils.capitalize(structures.get(count).getColLabel()));

            // Spacing is adjusted together with visibility so a hidden card and its spacing change
            // as one.
            if (structures.get(count).isVisible()) {
                cardContainer.setVisibility(View.VISIBLE);
                addVerticalSpacing(cardContainer);
            } else {
                cardContainer.setVisibility(View.GONE);
                removeVerticalSpacing(cardContainer);
            }


            if (structures.get(count).isReadOnly()) {
                activityPresenter.setViewEnabled(cardContainer, false);
            } else {
                activityPresenter.setViewEnabled(cardContainer, true);
            }

            // This block has its own try so a failure in the audio row does not skip the name
            // inputs below.
            try {
                LinearLayout layout = rowView.findViewById(R.id.audio_input_layout);
                if (structures.get(count).isAudioInputEnabled()) {
                    layout.setVisibility(View.VISIBLE);
                    // A null or empty sub-label leaves the layout's own sub-label text unchanged.
                    if (structures.get(count).getSubLabel() == null || structures.get(count).getSubLabel().length() == 0) {
                    } else {
                        TextView subLabel = rowView.findViewById(R.id.text_sub_label);
                        subLabel.setText(structures.get(count).getSubLabel());
                    }
                } else {
                    layout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            TextInputLayout firstNameLayout = rowView.findViewById(R.id.input_layout_first_name);
            TextInputLayout middleNameLayout = rowView.findViewById(R.id.input_layout_middle_name);
            TextInputLayout lastNameLayout = rowView.findViewById(R.id.input_layout_last_name);

            final EditText first_name_edit = rowView.findViewById(R.id.et_first_name);
            final EditText middle_name_edit = rowView.findViewById(R.id.et_middle_name);
            final EditText last_name_edit = rowView.findViewById(R.id.et_last_name);
            // Icons and focus listeners are bound to the first-name layout whether or not that
            // part is enabled.
            updateFieldIcons(count, rowView, firstNameLayout);
            bindFocusListeners(first_name_edit, count, "", firstNameLayout);
            // Only enabled name parts get their stored text and a watcher. The text is set before
            // the watcher, so loading it is not reported as an edit.
            if (structures.get(count).isFirstNameEnabled()) {
                firstNameLayout.setVisibility(View.VISIBLE);
                first_name_edit.setText(structures.get(count).getFirstName());
                first_name_edit.addTextChangedListener(new FieldTextWatcher(count, "first_name", first_name_edit, firstNameLayout));
            }
            if (structures.get(count).isMiddleNameEnabled()) {
                middleNameLayout.setVisibility(View.VISIBLE);
                middle_name_edit.setText(structures.get(count).getMiddleName());
                middle_name_edit.addTextChangedListener(new FieldTextWatcher(count, "middle_name", middle_name_edit, middleNameLayout));
            }
            if (structures.get(count).isLastNameEnabled()) {
                lastNameLayout.setVisibility(View.VISIBLE);
                last_name_edit.setText(structures.get(count).getLastName());
                last_name_edit.addTextChangedListener(new FieldTextWatcher(count, "last_name", last_name_edit, lastNameLayout));
            }

            // Ids are regenerated after the watchers are bound. The keys are fixed, so a second
            // name field overwrites these three entries in viewIds.
            try {
                first_name_edit.setId(View.generateViewId());
                viewIds.put("FirstName", first_name_edit.getId());
                middle_name_edit.setId(View.generateViewId());
                viewIds.put("MiddleName", middle_name_edit.getId());
                last_name_edit.setId(View.generateViewId());
                viewIds.put("LastName", last_name_edit.getId());
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadFinished(Loader<List<ActivityStructure>> loader, List<ActivityStructure> data) {
        // The spinner is hidden on every delivery, including the first one that is not rendered.
        hideLoading();
        // data must not be null here; this log line dereferences it before the counter moves, and
        // the exception is not caught.
        Timber.d("loadInBackground Activityfragment onLoader  onLoadFinished data  " + data.size() + " loaderInitiate count " + backgroundLoadCount);
        backgroundLoadCount++;
        String text_of_count = "count sd===>" + backgroundLoadCount + "<====>" + data.size();

        // Only the second and later deliveries render the form; the first one only hides the
        // spinner and bumps the counter. Clearing the container first keeps a repeated delivery
        // from stacking a second copy of the form.
        if (backgroundLoadCount > 1) {
            try {
                loading_wrapper.setVisibility(View.GONE);
                this.structures = data;
                String news = "sssssssssss====>" + structures;
                try {
                    if (this.containerLayout.getChildCount() > 0) {
                        this.containerLayout.removeAllViews();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A fresh shared card must exist before renderForm, because fields that don't
                // build their own card are added to currentGroup.
                currentGroup = addCardContainer();
                addVerticalSpacing(currentGroup);
                activityPresenter.renderForm(data);

            } catch (Exception e) {
                e.printStackTrace();
                hideLoading();
            }
        }
    }


    @Override
    public void showSubmitResult(int count) {
        try {
            if (viewsAdded) {
                currentGroup = addCardContainer();
                addVerticalSpacing(currentGroup);
                viewsAdded = false;
            }

            final View rowView2 = ((LayoutInflater) this.Z6().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.interface_date, null);
            currentGroup.addView(rowView2);
            // Unlike the card-based fields, the row itself carries the field's view id.
            rowView2.setId(structures.get(count).getViewId());
            final TextInputLayout dateInputLayout = rowView2.findViewById(R.id.text_input_layout);
            final EditText mEditText = rowView2.findViewById(R.id.et_date);
            // The watcher is attached before the stored value is set, so it fires for that initial
            // value. The name fields set their text first and do not.
            mEditText.addTextChangedListener(new FieldTextWatcher(count, "", null, null));
            KeyboardUtils.hideKeyboard(this.Z6());
            bindFocusListeners(mEditText, count, "", dateInputLayout);
            dateInputLayout.setHint(structures.get(count).getColLabel());
            mEditText.setText(structures.get(count).getColValue());

            mEditText.setId(View.generateViewId());
            // viewIds is keyed by label, so two date fields with the same label keep only the
            // later id; a null label becomes the key "null".
            viewIds.put("" + structures.get(count).getColLabel(), mEditText.getId());

            if (structures.get(count).isReadOnly()) {
                dateInputLayout.setEnabled(false);
            } else {
                dateInputLayout.setEnabled(true);
            }
            enableLayoutIfFromContact(dateInputLayout);
            if (structures.get(count).isVisible()) {
                rowView2.setVisibility(View.VISIBLE);
            } else {
                rowView2.setVisibility(View.GONE);
            }

            updateFieldIcons(count, rowView2, dateInputLayout);
            mEditText.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    try {
                        KeyboardUtils.hideKeyboard(ActivityFragment.this.Z6());
                        String msg = "onClick date  " + structures.get(count).getDateType();
                        Timber.d(msg);

                        // "date" gets a picker bounded by min and max dates, "time" gets a time
                        // picker, and any other value gets a date-time picker. A null date type
                        // throws and no picker opens.
                        if (structures.get(count).getDateType().equalsIgnoreCase("date")) {
                            DateTimePickers.showDatePicker(view, structures.get(count).getDateFormat(), ActivityFragment.this.Z6(), structures.get(count).getMinDate(), structures.get(count).getMaxDate());
                        } else if (structures.get(count).getDateType().equalsIgnoreCase("time")) {
                            DateTimePickers.showTimePicker(view, structures.get(count).getDateFormat(), ActivityFragment.this.Z6());
                        } else {
                            DateTimePickers.showDateTimePicker(view, structures.get(count).getDateFormat(), ActivityFragment.this.Z6());
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showPageError(int count) {
        try {
            viewsAdded = true;
            ViewGroup cardContainer = addCardContainer();

            LayoutInflater inflater = (LayoutInflater) this.Z6().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View rowView = inflater.inflate(R.layout.interface_video, null);
            cardContainer.addView(rowView);
            cardContainer.setId(structures.get(count).getViewId());
            TextView textView = rowView.findViewById(R.id.text_image_label);
            textView.setText(DeviceUtils.capitalize(structures.get(count).getColLabel()));
            final Button recordButton = rowView.findViewById(R.id.btn_record);
            final Button deleteButton = rowView.findViewById(R.id.btn_delete);
            final TextView file_size = rowView.findViewById(R.id.video_file_size);
            final ImageView videoPreview = rowView.findViewById(R.id.ic_video_preview);
            final MaterialIconView play_icon = rowView.findViewById(R.id.ic_play);
            final RelativeLayout play_icon_bg = rowView.findViewById(R.id.ic_play_bg);
            final RelativeLayout imageLayout = rowView.findViewById(R.id.imageLayout);

            videoPreview.setImageDrawable(IconUtils.createSizedIcon(this.Z6(), MaterialDrawableBuilder.IconValue.VIDEO, "#ffffff"));

            try {
                TextView error_text = rowView.findViewById(R.id.text_error);
                if (structures.get(count).showsInfoText()) {
                    error_text.setVisibility(View.VISIBLE);
                    error_text.setText("" + structures.get(count).getInfoText());
                    error_text.setTextColor(this.Z6().getResources().getColor(R.color.colorLabel));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The video row has no text input layout, so none is passed.
            updateFieldIcons(count, rowView, null);

            if (structures.get(count).isReadOnly()) {
                activityPresenter.setViewEnabled(rowView, false);
                recordButton.setTextColor(this.Z6().getResources().getColor(R.color.colorDisable));
                deleteButton.setTextColor(this.Z6().getResources().getColor(R.color.colorDisable));
            } else {
                activityPresenter.setViewEnabled(rowView, true);
                recordButton.setTextColor(this.Z6().getResources().getColor(R.color.colorGreen));
                deleteButton.setTextColor(this.Z6().getResources().getColor(R.color.colorRed));
            }

            // Coming from the add-contact flow re-enables the row even when the field is
            // read-only, so this must stay after the read-only block.
            try {
                if (arguments != null) {
                    String resultFor = arguments.getString("ResultFor");
                    if (resultFor != null) {
                        if (resultFor.equalsIgnoreCase("FromAddContact")) {
                            activityPresenter.setViewEnabled(rowView, true);
                            recordButton.setTextColor(this.Z6().getResources().getColor(R.color.colorGreen));
                            deleteButton.setTextColor(this.Z6().getResources().getColor(R.color.colorRed));
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Visibility is set on the row while spacing is adjusted on the card.
            if (structures.get(count).isVisible()) {
                rowView.setVisibility(View.VISIBLE);
                addVerticalSpacing(cardContainer);
            } else {
                rowView.setVisibility(View.GONE);
                removeVerticalSpacing(cardContainer);
            }


            try {
                String col_value = structures.get(count).getColValue();
                Timber.d("getBitmapFromVideoURL  col_value " + col_value);

                // With a null or empty value the buttons keep their layout defaults and the row
                // stays in record mode.
                if (col_value != null && col_value.length() != 0) {
                    boolean isRemoteUrl = col_value.startsWith("http://") || col_value.startsWith("https://");

                    if (isRemoteUrl) {
                        // Remote URLs are passed through resolveFileUrl with the file-access token
                        // before the thumbnail is loaded; local names are mapped to an internal
                        // file path.
                        String uri = AzureSasUtils.resolveFileUrl(col_value, mDataManager.getFileAccessToken());
                        activityPresenter.loadVideoThumbnail(uri, videoPreview, play_icon);
                        videoPreview.setImageBitmap(null);
                        play_icon.setVisibility(View.VISIBLE);
                        play_icon_bg.setVisibility(View.VISIBLE);
                        try {
                            // Two decimals with locale grouping, e.g. 1234.5 becomes "1,234.50" in
                            // an English locale.
                            String file_size_value = String.format("%,.2f", FileUtils.getFileSizeMb(col_value));
                            Timber.d("vidosize " + file_size_value);
                            file_size.setText(file_size_value + " MB");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        String internalPath = FileUtils.getInternalFilePath(this.Z6(), col_value);
                        final Bitmap bitmap = activityPresenter.createVideoThumbnail(internalPath + " MB");
                        videoPreview.setImageBitmap(bitmap);
                        play_icon.setVisibility(View.VISIBLE);
                        play_icon_bg.setVisibility(View.VISIBLE);
                        try {
                            String file_size_value = String.format("%,.2f", FileUtils.getFileSizeMb(FileUtils.getInternalFilePath(this.Z6(), col_value)));
                            Timber.d("vidosize 11 " + file_size_value);
                            file_size.setText(file_size_value + " MB");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    recordButton.setVisibility(View.VISIBLE);

                    try {
                        // A valid task at stage 5 re-enables the play button even on a read-only
                        // field. A null taskMetaData throws here and is only printed.
                        if (taskMetaData.isValid() && taskMetaData.getStage() == 5) {
                            recordButton.setTextColor(this.Z6().getResources().getColor(R.color.colorGreen));
                            recordButton.setEnabled(true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // This label switch is what puts the button's click handler into play mode.
                    recordButton.setText(this.getString(R.string.text_play));
                    deleteButton.setText(this.getString(R.string.text_delete));
                    deleteButton.setVisibility(View.VISIBLE);
                    file_size.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                recordButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The button's current label decides between play and record, so this must
                        // match the text set for a stored video. Delete resets it to the record
                        // label.
                        String buttonText = ((Button) view).getText().toString();
                        if (buttonText.equalsIgnoreCase(ActivityFragment.this.getString(R.string.text_play))) {
                            // A play label is only set for a non-empty value, and delete resets
                            // the label whenever it clears the value, so filePath is non-empty in
                            // this branch.
                            String filePath = structures.get(count).getColValue();
                            boolean isRemoteUrl = filePath.startsWith("https://") || filePath.startsWith("http://");
                            String internalPath = isRemoteUrl ? filePath : FileUtils.getInternalFilePath(ActivityFragment.this.Z6(), filePath);

                            Intent intent = new Intent(ActivityFragment.this.Z6(), VideoPlayerActivity.class);
                            intent.putExtra(AppConstants.param1Key, structures.get(count).getColLabel());
                            intent.putExtra(AppConstants.param2Key, internalPath);
                            ActivityFragment.this.startActivity(intent);
                        } else {
                            try {
                                VideoConfig config = activityPresenter.buildVideoConfig(structures.get(count), taskMetaData);
                                String msg = "clickedlabel " + config.getLabel();
                                Timber.d(msg);
                                // Both camera activities get the same config, and both results
                                // come back under request code 369.
                                if (k.a.b.a.e.e.b.o(ActivityFragment.this.Z6())) {
                                    Intent intent = new Intent(ActivityFragment.this.Z6(), VideoCamera2Activity.class);
                                    intent.putExtra(AppConstants.param1Key, config);
                                    startActivityForResult(intent, 369);
                                } else {
                                    Intent intent = new Intent(ActivityFragment.this.Z6(), VideoCameraActivity.class);
                                    intent.putExtra(AppConstants.param1Key, config);
                                    startActivityForResult(intent, 369);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Tapping the preview plays a stored video; a null or empty value opens the camera
                // instead, the same way the button does.
                imageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        String path = structures.get(count).getColValue();
                        if (path != null) {
                            if (path.length() != 0) {
                                boolean isRemoteUrl = path != null &&
                                        (path.startsWith("https://") || path.startsWith("http://"));
                                String internalPath = isRemoteUrl ? path : FileUtils.getInternalFilePath(ActivityFragment.this.Z6(), path);
                                Intent intent = new Intent(ActivityFragment.this.Z6(), VideoPlayerActivity.class);
                                intent.putExtra(AppConstants.param1Key, structures.get(count).getColLabel());
                                intent.putExtra(AppConstants.param2Key, internalPath);
                                ActivityFragment.this.startActivity(intent);
                            } else {
                                try {
                                    VideoConfig config = activityPresenter.buildVideoConfig(structures.get(count), taskMetaData);

                                    if (k.a.b.a.e.e.b.o(ActivityFragment.this.Z6())) {
                                        Intent intent = new Intent(ActivityFragment.this.Z6(), VideoCamera2Activity.class);
                                        intent.putExtra(AppConstants.param1Key, config);
                                        startActivityForResult(intent, 369);
                                    } else {
                                        Intent intent = new Intent(ActivityFragment.this.Z6(), VideoCameraActivity.class);
                                        intent.putExtra(AppConstants.param1Key, config);
                                        startActivityForResult(intent, 369);
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            try {
                                VideoConfig config = activityPresenter.buildVideoConfig(structures.get(count), taskMetaData);

                                if (k.a.b.a.e.e.b.o(ActivityFragment.this.Z6())) {
                                    Intent intent = new Intent(ActivityFragment.this.Z6(), VideoCamera2Activity.class);
                                    intent.putExtra(AppConstants.param1Key, config);
                                    startActivityForResult(intent, 369);
                                } else {
                                    Intent intent = new Intent(ActivityFragment.this.Z6(), VideoCameraActivity.class);
                                    intent.putExtra(AppConstants.param1Key, config);
                                    startActivityForResult(intent, 369);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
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
                        // Delete empties the value in both the structure and fieldValues, so the
                        // field counts as empty. The recording key is unq_id, "_" and the column
                        // name, e.g. "42" and "video1" give "42_video1".
                        deleteButton.setVisibility(View.GONE);
                        videoPreview.setImageDrawable(IconUtils.createSizedIcon(ActivityFragment.this.Z6(), MaterialDrawableBuilder.IconValue.VIDEO, "#ffffff"));
                        play_icon.setVisibility(View.GONE);
                        play_icon_bg.setVisibility(View.GONE);
                        // With the record label back, the next tap on the button records.
                        recordButton.setText(ActivityFragment.this.getString(R.string.text_record));
                        structures.get(count).setColValue("");
                        // fieldValues must be set before a delete tap; an exception here is not
                        // caught inside the listener.
                        fieldValues.put(structures.get(count).getColName(), "");
                        activityPresenter.deleteRecording(ActivityFragment.this.taskMetaData.getUnq_id() + "_" + structures.get(count).getColName());
                        file_size.setVisibility(View.GONE);

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
