package competent.groove.feetport.ui.newTask.form;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;

import butterknife.BindView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.ui.audio.model.AudioDataModel;
import competent.groove.feetport.ui.audio.presenter.AudioPresenter;
import competent.groove.feetport.ui.audio.view.AudioView;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.dynamicform.FormCallback;
import competent.groove.feetport.ui.dynamicform.activity.model.ActivityStructure;
import competent.groove.feetport.ui.dynamicform.activity.presenter.ActivityPresenter;
import competent.groove.feetport.ui.dynamicform.activity.view.ActivityView;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DeviceUtils;
import competent.groove.feetport.utils.FileUtils;
import competent.groove.feetport.utils.image.AzureSasUtils;
import competent.groove.feetport.utils.image.PicassoHelper;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * ActivityNewFragment: renders the fields of a task's dynamic form.
 */
public class ActivityNewFragment extends BaseFragment implements FormCallback,
        SlidingUpPanelLayout.PanelSlideListener, AudioView,
        ActivityView,LoaderManager.LoaderCallbacks<List<ActivityStructure>> {

    private FormsMetaData formsMetaData;
    List<ActivityStructure> structures;
    @BindView(R.id.audio_chronometer)
   Chronometer chronometer;
    @BindView(R.id.layout_audio_sliding_view)
    LinearLayout layout_audio_sliding_view;
    /**
     * Shared by all audio rows; each call to addAudioField replaces it with the button of the row
     * it builds.
     */
    Button recordButton;
    String lastValue = "";
    @BindView(R.id.containerLayout)
    LinearLayout containerLayout;
    AudioDataModel audioDataModel;
    boolean needsContainer = false;
    /**
     * Keyed by label name, so updateAudioRow can find a structure only through a matching label.
     */
    HashMap<String,ActivityStructure> structureByLabel;
    Bundle savedState;
    @Inject
    DataManager mDataManager;
    @Inject
    ActivityPresenter activityPresenter;
    @Inject
    AudioPresenter audioPresenter;
    CountDownTimer countDownTimer;
    String imagePath;
    HashMap<String, String> imagePaths = new HashMap<>();
    Bundle arguments;
    /**
     * Keyed by column name; updateAudioRow stores each recorded file path here.
     */
    HashMap<String, String> fieldValues;
    TaskMetaData taskMetaData;
    HashMap<String, Integer> itemIds = new HashMap<>();


    // Adds an audio field with record/play controls for the structure at the given position.
    private void addAudioField(final int position) {
        ViewGroup viewGroup;
        View view;
        LinearLayout imageLayout;
        try {
            needsContainer = true;
            viewGroup = addBasicCard();
            applyParentMargins(viewGroup);

            LayoutInflater inflater = (LayoutInflater) Z6().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.layout_form_audio, null);
            viewGroup.addView(view);
            imageLayout = (LinearLayout) view.findViewById(R.id.imageLayout);

            // updateAudioRow later finds this row through
            // containerLayout.findViewById(audioDataModel.getViewId()), so each structure's view
            // group id has to be unique inside containerLayout, or the wrong row is updated.
            viewGroup.setId(structures.get(position).getViewGroupId());

            TextView txtAudioLabel = (TextView) view.findViewById(R.id.text_image_label);

            txtAudioLabel.setText(DeviceUtils.capitalize(structures.get(position).getLabelName()));
            recordButton = (Button) view.findViewById(R.id.btn_record);
            try {
                TextView txtAudioDescription = (TextView) view.findViewById(R.id.text_image_description);
                if (structures.get(position).hasInfo()) {
                    txtAudioDescription.setVisibility(View.VISIBLE);
                    txtAudioDescription.setText("" + structures.get(position).getInfo());
                    txtAudioDescription.setTextColor(getResources().getColor(R.color.colorLabel));

                }


            } catch (Exception e) {
                e.printStackTrace();
            }
            updateIconVisibility(position, view, null);
            if (structures.get(position).isDisabled()) {
                activityPresenter.setViewsEnabled(view, false);
                recordButton.setTextColor(getResources().getColor(R.color.colorDisable));

            } else {
                activityPresenter.setViewsEnabled(view, true);
                recordButton.setTextColor(getResources().getColor(R.color.colorGreen));

            }
            // A field opened from add contact is always enabled.
            try {
                if (arguments != null) {
                    String type = arguments.getString("ResultFor");
                    // This check comes after the disabled check on purpose: a row opened with
                    // ResultFor set to FromAddContact is re-enabled even when its structure is
                    // disabled.
                    if (type != null) {
                        if (type.equalsIgnoreCase("FromAddContact")) {
                            activityPresenter.setViewsEnabled(view, true);
                            recordButton.setTextColor(getResources().getColor(R.color.colorGreen));

                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A hidden audio field hides only the inflated view, while its card stays in the
            // container and is stretched to full width.
            if (structures.get(position).isVisible()) {
                view.setVisibility(View.VISIBLE);
                applyParentMargins(viewGroup);
            } else {
                view.setVisibility(View.GONE);
                fillParentWidth(viewGroup);
            }
            try {
                final String colVal = structures.get(position).getColumnValue();
                // This local chronometer comes from the inflated row and shadows the bound field
                // of the same name, so each audio row updates its own chronometer.
                final Chronometer chronometer = (Chronometer) view.findViewById(R.id.audio_chronometer);
                if (colVal != null && colVal.length() != 0) {
                    recordButton = (Button) view.findViewById(R.id.btn_record);
                    recordButton.setVisibility(View.VISIBLE);

                    try {
                        // At stage 5 the play button is enabled and turned green again, whatever
                        // the disabled state set above.
                        if (taskMetaData.isValid()) {
                            if (taskMetaData.getStage() == 5) {

                                recordButton.setTextColor(getResources().getColor(R.color.colorGreen));
                                recordButton.setEnabled(true);

                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A recording already exists, so the button plays it.
                    recordButton.setText(getString(R.string.text_play));
                    chronometer.setVisibility(View.VISIBLE);
                    imageLayout.setBackgroundColor(getResources().getColor(R.color.completedGreenPrimary));
                    try {
                        long fileSize = activityPresenter.getFileSize( taskMetaData.getUnq_id(), structures.get(position).getColumnName());
                        // The chronometer base is the current elapsed time plus the value from
                        // getFileSize; for example, 3000 returned when elapsedRealtime is 100000
                        // gives a base of 103000. If the lookup throws, the base stays at its
                        // default.
                        chronometer.setBase(SystemClock.elapsedRealtime() + fileSize);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            recordButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Timber.d("slidingview recording button clicked.");
                        layout_audio_sliding_view.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {

                        String btnText = "" + ((Button) v).getText();
                        audioDataModel = new AudioDataModel();
                        audioDataModel.setButtonText("" + btnText);
                        audioDataModel.setColumnName(structures.get(position).getColumnName());
                        audioDataModel.setTaskUniqueId(taskMetaData.getUnq_id());
                        audioDataModel.setFormId(taskMetaData.getForm_id());
                        audioDataModel.setPrimaryDarkColor(formsMetaData.getPrimary_dark_color());
                        audioDataModel.setPrimaryColor(formsMetaData.getPrimary_color());
                        audioDataModel.setViewId(viewGroup.getId());
                        audioDataModel.setStage(taskMetaData.getStage());
                        audioDataModel.setLabelName(structures.get(position).getLabelName());

                        try {
                            // A missing or non-numeric length becomes 0; for example, "30" becomes
                            // 30, while "abc" or null become 0.
                            if (structures.get(position).getMinLength() != null) {
                                audioDataModel.setMinLength(Integer.parseInt(structures.get(position).getMinLength()));
                            } else {
                                audioDataModel.setMinLength(0L);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            audioDataModel.setMinLength(0L);
                        }
                        try {
                            if (structures.get(position).getMaxLength() != null) {
                                audioDataModel.setMaxLength(Integer.parseInt(structures.get(position).getMaxLength()));
                            } else {
                                audioDataModel.setMaxLength(0L);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            audioDataModel.setMaxLength(0L);
                        }


                        // The button text decides whether to record or play.
                        if (!hasPermissions()) {
                            requestRequiredPermissions();
                        } else {
                            // The action depends on the button text matching the localized record
                            // or play string, ignoring case; any other text does nothing.
                            if (audioDataModel.getButtonText().equalsIgnoreCase(getString(R.string.text_record))) {
                                audioPresenter.startRecording(audioDataModel.getTaskUniqueId(), audioDataModel.getColumnName());
                            } else if (audioDataModel.getButtonText().equalsIgnoreCase(getString(R.string.text_play))) {
                                audioPresenter.startPlaying(audioDataModel.getTaskUniqueId(), audioDataModel.getColumnName());
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });



            // Tapping the image area does the same as tapping the record button, except that the
            // action comes from recordButton's current text.
            imageLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        // recordButton is a field that every audio row overwrites, and it is read
                        // only when the click happens, so this text comes from the button of the
                        // audio row built most recently, not necessarily this row's button.
                        String btnText = ""+recordButton.getText();

                    try {

                        layout_audio_sliding_view.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                        audioDataModel = new AudioDataModel();
                        audioDataModel.setButtonText("" + btnText);
                        audioDataModel.setColumnName(structures.get(position).getColumnName());
                        audioDataModel.setTaskUniqueId(taskMetaData.getUnq_id());
                        audioDataModel.setFormId(taskMetaData.getForm_id());
                        audioDataModel.setPrimaryDarkColor(formsMetaData.getPrimary_dark_color());
                        audioDataModel.setPrimaryColor(formsMetaData.getPrimary_color());
                        audioDataModel.setViewId(viewGroup.getId());
                        audioDataModel.setStage(taskMetaData.getStage());
                        audioDataModel.setLabelName(structures.get(position).getLabelName());

                        try {
                            if (structures.get(position).getMinLength() != null) {
                                audioDataModel.setMinLength(Integer.parseInt(structures.get(position).getMinLength()));
                            } else {
                                audioDataModel.setMinLength(0L);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            audioDataModel.setMinLength(0L);
                        }
                        try {
                            if (structures.get(position).getMaxLength() != null) {
                                audioDataModel.setMaxLength(Integer.parseInt(structures.get(position).getMaxLength()));
                            } else {
                                audioDataModel.setMaxLength(0L);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            audioDataModel.setMaxLength(0L);
                        }


                        if (!hasPermissions()) {
                            requestRequiredPermissions();
                        } else {
                            if (audioDataModel.getButtonText().equalsIgnoreCase(getString(R.string.text_record))) {
                                audioPresenter.startRecording(audioDataModel.getTaskUniqueId(), audioDataModel.getColumnName());
                            } else if (audioDataModel.getButtonText().equalsIgnoreCase(getString(R.string.text_play))) {
                                audioPresenter.startPlaying(audioDataModel.getTaskUniqueId(), audioDataModel.getColumnName());
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });


        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Updates an existing audio row after recording or playback, based on whether the model's
     * button text is record or play.
     */
    private void updateAudioRow(AudioDataModel audioDataModel) {
        try {
            this.audioDataModel = audioDataModel;

            View view = containerLayout.findViewById(audioDataModel.getViewId());
            Button btn_record = (Button) view.findViewById(R.id.btn_record);
            Button btn_delete = (Button) view.findViewById(R.id.btn_delete);

            LinearLayout layout = (LinearLayout) view.findViewById(R.id.imageLayout);
            Chronometer chronometer = (Chronometer) view.findViewById(R.id.chronometer);

            // Record state: only the record button stays visible, and the chronometer is hidden.
            // The stored column value is left as it is.
            if (audioDataModel.getButtonText().equalsIgnoreCase(getString(R.string.text_record))) {
                btn_record.setText(getString(R.string.text_record));
                btn_record.setVisibility(View.VISIBLE);
                btn_delete.setVisibility(View.GONE);
                try {
                    chronometer.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                layout.setBackgroundColor(getResources().getColor(R.color.colorGreyImageBG));

            } else if (audioDataModel.getButtonText().equalsIgnoreCase(getString(R.string.text_play))) {
                // Play state: both buttons are shown, and the recorded file path is written both
                // to the structure and to fieldValues before any dependent fields are
                // re-evaluated.
                btn_record.setText(getString(R.string.text_play));
                btn_delete.setText(getString(R.string.text_delete));
                btn_record.setVisibility(View.VISIBLE);
                btn_delete.setVisibility(View.VISIBLE);
                try {
                    // getDuration must parse as a long; otherwise the chronometer keeps its
                    // previous base and visibility.
                    chronometer.setBase(SystemClock.elapsedRealtime() + Long.parseLong(audioDataModel.getDuration()));
                    chronometer.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                layout.setBackgroundColor(getResources().getColor(R.color.completedGreenPrimary));
                // The structure is looked up by label name; if no entry has this label, aS is null
                // and the exception is caught below, after the buttons and background have already
                // switched to the play state.
                ActivityStructure aS = structureByLabel.get(audioDataModel.getLabelName());
                aS.setColumnValue(audioDataModel.getFilePath());
                // A null file path is stored as the text "null", because it is concatenated with
                // an empty string.
                fieldValues.put(audioDataModel.getColumnName(), "" + audioDataModel.getFilePath());
                if(aS.hasDependency())
                    this.activityPresenter.performDependency(aS);



            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Configures the click and delete buttons of an image slot according to the task stage.
     *
     * @param deleteVisiblity      the visibility of the delete button
     * @param viewContentArrayPINi the id of the image slot
     * @param btnText              the text of the click button
     * @return the image view of the slot
     */
    private ImageView configureImageSlot(int deleteVisiblity, int viewContentArrayPINi, String btnText) {
        ViewGroup relativeLayout;
        ImageView img;
        Button btn_click;
        // Nothing here catches exceptions: an id that is missing from containerLayout, or a view
        // that is not a LinearLayout, throws to the caller.
        relativeLayout = (LinearLayout) containerLayout.findViewById(viewContentArrayPINi);
        img = (ImageView) relativeLayout.findViewById(R.id.ic_captured_image);
        btn_click = (Button) relativeLayout.findViewById(R.id.click);
        Button btn_delete = (Button) relativeLayout.findViewById(R.id.delete);
        // At stage 5 the slot is view-only: the delete button is hidden, and both deleteVisiblity
        // and btnText are ignored.
        if (taskMetaData.isValid()) {
            if (taskMetaData.getStage() == 5) {
                btn_click.setText(getResources().getString(R.string.text_view));
                btn_delete.setVisibility(View.GONE);
                btn_click.setEnabled(true);
                btn_click.setTextColor(getResources().getColor(R.color.colorGreen));

            } else {
                btn_delete.setVisibility(deleteVisiblity);
                btn_click.setText(btnText + "");
                btn_delete.setTextColor(getResources().getColor(R.color.colorRed));
                btn_click.setTextColor(getResources().getColor(R.color.colorGreen));


            }
        } else {
            btn_delete.setVisibility(deleteVisiblity);
            btn_click.setText(btnText + "");
            btn_delete.setTextColor(getResources().getColor(R.color.colorRed));
            btn_click.setTextColor(getResources().getColor(R.color.colorGreen));

        }

        return img;
    }
    /**
     * Adds an image field whose value is either a remote URL or an internal file name, and opens
     * the image full screen when tapped.
     */
    private void addImageField2(final int structurePosition) {
        ViewGroup viewGroup;
        View view;
        TextView txtImageTitle, txtImageDescription;
        try {
            needsContainer = true;
            viewGroup = addBasicCard();
            applyParentMargins(viewGroup);
            LayoutInflater inflater = (LayoutInflater) Y8().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.layout_form_landscape_image, null);
            viewGroup.addView(view);
            viewGroup.setId(structures.get(structurePosition).getViewGroupId());


            Timber.d("addPortraitImage id " + viewGroup.getId());
            txtImageTitle = (TextView) view.findViewById(R.id.txtTitle);
            txtImageDescription = (TextView) view.findViewById(R.id.txtDescription);

            txtImageTitle.setText(DeviceUtils.capitalize(structures.get(structurePosition).getLabelName()));

            try {

                if (structures.get(structurePosition).hasInfo()) {
                    txtImageDescription.setVisibility(View.VISIBLE);
                    txtImageDescription.setText("" + structures.get(structurePosition).getInfo());
                    txtImageDescription.setTextColor(Y8().getResources().getColor(R.color.colorLabel));

                }


            } catch (Exception e) {
                e.printStackTrace();
            }

            // Unlike the audio field, a hidden image field hides the whole card.
            if (structures.get(structurePosition).isVisible()) {
                viewGroup.setVisibility(View.VISIBLE);
                applyParentMargins(viewGroup);
            } else {
                viewGroup.setVisibility(View.GONE);
                fillParentWidth(viewGroup);

            }

            // Concatenating with "" turns a null column value into the text "null", so imageValue
            // is never null and a missing value counts as non-empty and goes to the local file
            // branch.
            String imageValue = "" + structures.get(structurePosition).getColumnValue();

            ImageView img = (ImageView) view.findViewById(R.id.ic_captured_image);
            // Keyed by the raw column value, which may be null; the click handler reads the same
            // key to find the path it opens.
            imagePaths.put(structures.get(structurePosition).getColumnValue(), imageValue + "");

            try {
                if (!imageValue.isEmpty() && imageValue != null) {
                    if (imageValue.startsWith("http://") || imageValue.startsWith("https://")) {
                        // Remote image, loaded through Picasso
                        PicassoHelper.loadImage("" + AzureSasUtils.resolveFileUrl(imageValue, mDataManager.getCompany()),
                                img, Y8());
                        // The tag marks the slot as filled: a loaded image is tagged with the
                        // signature drawable id, while both placeholders below are tagged with the
                        // camera drawable id, even the signature placeholder.
                        img.setTag(R.drawable.ic_interface_default_signature);
                    } else {
                        // Local image file
                        try {
                            String filePath = FileUtils.getInternalFilePath(Y8(), imageValue);
                            Bitmap originalBitmap = activityPresenter.getBitmapFromFile(filePath);
                            img.setImageBitmap(originalBitmap);
                            img.setTag(R.drawable.ic_interface_default_signature);

                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }
                    // Dependencies are evaluated only when the field already has a value.
                    try {
                        if (this.structures.get(structurePosition).hasDependency()) {
                            activityPresenter.performDependency(this.structures.get(structurePosition));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    try {
                        // A null interface type throws here and is caught, which leaves the
                        // placeholder image and tag unset.
                        if (structures.get(structurePosition).getInterfaceType().equals("sign_portrait")) {
                            img.setImageResource(R.drawable.ic_interface_default_signature);
                            img.setTag(R.drawable.ic_interface_default_camera);

                        } else {
                            img.setImageResource(R.drawable.ic_interface_default_camera);
                            img.setTag(R.drawable.ic_interface_default_camera);

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                RelativeLayout imageLayout = (RelativeLayout) view.findViewById(R.id.imageLayout);

                imageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            if (v instanceof ViewGroup) {
                                ViewGroup viewGroup = (ViewGroup) v;
                                for (int k = 0; k < viewGroup.getChildCount()
                                        && !(viewGroup.getChildAt(k) instanceof ImageView); k++) {
                                }
                            }
                            // The path is read when the click happens, so changes made to
                            // imagePaths after the field was built are used.
                            imagePath = imagePaths.get(structures.get(structurePosition).getColumnValue());
                            Timber.d("imagesArray  " + imagePaths + " col value " + imageValue + "path " + imagePath);
                            // The fully qualified name is needed because ImageView here refers to
                            // android.widget.ImageView.
                            Intent i = new Intent(Y8(), competent.groove.feetport.ui.camera.ImageView.class);
                            i.putExtra(AppConstants.paramKey, imagePath);
                            i.putExtra(AppConstants.param1Key, structures.get(structurePosition).getLabelName());
                            startActivity(i);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

}
