package competent.groove.feetport.ui.newTask.form;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import butterknife.BindView;
import com.chibde.visualizer.LineBarVisualizer;
import com.hsalf.smilerating.SmileRating;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import competent.groove.feetport.R;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.ui.audio.model.AudioDataModel;
import competent.groove.feetport.ui.audio.view.AudioView;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.dynamicform.TaskDynamicForm;
import competent.groove.feetport.ui.dynamicform.FormCallback;
import competent.groove.feetport.ui.dynamicform.activity.model.ActivityStructure;
import competent.groove.feetport.ui.dynamicform.activity.presenter.ActivityPresenter;
import competent.groove.feetport.ui.dynamicform.activity.view.ActivityView;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.audio.AudioVisualizerView;
import competent.groove.feetport.utils.DeviceUtils;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * This fragment draws a dynamic activity form from ActivityStructure rows delivered by a loader.
 * It acts as the view for ActivityPresenter and drives the audio recording controls.
 */
public class ActivityNewFragment extends BaseFragment implements FormCallback, SlidingUpPanelLayout.e,
        AudioView, ActivityView, LoaderManager.LoaderCallbacks<List<ActivityStructure>> {

    Bundle arguments, savedState;
    HashMap<String, String> fieldValues;
    @Inject
    ActivityPresenter activityPresenter;
    @BindView(R.id.containerLayout)
    LinearLayout containerLayout;
    @BindView(R.id.loading_wrapper)
    RelativeLayout loading_wrapper;
    AudioDataModel audioDataModel;
    @BindView(R.id.chronometer)
    Chronometer chronometer;
    @BindView(R.id.btn_pause)
    Button btn_pause;
    @BindView(R.id.btn_stop)
    Button btn_stop;
    @BindView(R.id.play_seekBar_layout)
    LinearLayout play_seekBar_layout;
    @BindView(R.id.audio_visualizer)
    AudioVisualizerView audio_visualizer;
    @BindView(R.id.visualizer)
    LineBarVisualizer visualizer;
    @BindView(R.id.maximum_validation_text)
    TextView maximum_validation_text;
    CountDownTimer countDownTimer;
    long pausedElapsed;
    long audioId;
    @BindView(R.id.lnrOnlyViewContainer)
    LinearLayout lnrOnlyViewContainer;
    String encodedImage = "";
    String pendingValue = "";
    private FormsMetaData formsMetaData;
    HashMap<String, Integer> viewIds = new HashMap<>();
    @Inject
    TaskData taskData;
    boolean needsContainer = false;
    HashMap<String, Integer> itemIds = new HashMap<>();
    /**
     * This is static, so every instance of this fragment shares one page position.
     */
    private static int currentPageIndex;
    JSONArray audioArray = new JSONArray();
    boolean autoFillEnabled = false;

    private int loadCount = 0;
    TaskMetaData taskMetaData;
    ViewGroup currentGroup;
    ViewGroup headerContainer;
    List<ActivityStructure> structures;
    JSONObject formData = new JSONObject();

    public void completeStage() {
        try {
            // Stage 3 submits the whole form in one step, but only when submit is enabled. Any
            // other case pages forward or finishes.
            if (taskMetaData.getStage() == 3 && taskData.isSubmitEnabled()) {
                showLoading();
                try {
                    activityPresenter.submitActivity(structures, true, formData, containerLayout, autoFillEnabled);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // On the last page (index size - 1) the form is finished instead of paged. With an
                // empty page list the target is -1, which the index never matches, so moveToPage
                // is called.
                if (currentPageIndex != formsMetaData.getPage_break_info().size() - 1) {
                    activityPresenter.moveToPage(currentPageIndex, "next");
                } else {
                    try {
                        Intent intent = new Intent(Z6(), TaskDynamicForm.class);
                        // This clears the task and starts TaskDynamicForm again with "finish",
                        // then closes the host. Nothing from this form stays on the back stack.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.putExtra(AppConstants.paramKey, "finish");
                        startActivity(intent);
                        hideLoading();
                        Z6().finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    @Override
    public void showSeekPosition(final int i) {
        try {
            needsContainer = true;
            ViewGroup linearLayout = addCardContainer();
            LayoutInflater inflater_dynamic = (LayoutInflater) Z6()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View inflatedView_dynamic = inflater_dynamic.inflate(R.layout.interface_searchable_spinner, null);
            linearLayout.addView(inflatedView_dynamic);
            // The card gets the structure's view id before its descriptor is recorded below, so
            // ac_view_id holds that id.
            linearLayout.setId(structures.get(i).getViewId());
            TextView text_label = (TextView) inflatedView_dynamic.findViewById(R.id.text_label);
            text_label.setText(DeviceUtils.capitalize(structures.get(i).getLabel()));
            try {
                /*Validation*/
                TextView text_error = (TextView) inflatedView_dynamic.findViewById(R.id.text_error);
                if (structures.get(i).hasValidationMessage()) {
                    text_error.setVisibility(View.VISIBLE);
                    text_error.setText(structures.get(i).getValidationMessage() + "");
                    text_error.setTextColor(getResources().getColor(R.color.colorLabel));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            updateIconVisibility(i, inflatedView_dynamic, null);
            // Read-only fields are disabled, but when the arguments carry ResultFor
            // "FromAddContact" the group is enabled again regardless.
            if (structures.get(i).isReadOnly()) {
                activityPresenter.setGroupEnabled(linearLayout, false);
            } else {
                activityPresenter.setGroupEnabled(linearLayout, true);
            }
            try {
                if (arguments != null) {
                    String type = arguments.getString("ResultFor");
                    if (type != null) {
                        if (type.equalsIgnoreCase("FromAddContact")) {
                            activityPresenter.setGroupEnabled(linearLayout, true);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            /*Dependency*/
            if (structures.get(i).isVisible()) {
                linearLayout.setVisibility(View.VISIBLE);
                applyParentMargins(linearLayout);
            } else {
                linearLayout.setVisibility(View.GONE);
                fillParentWidth(linearLayout);
            }
            TextView spinner = inflatedView_dynamic.findViewById(R.id.searchable_spinner);
            LinearLayout searchable_spinner_layout = inflatedView_dynamic.findViewById(R.id.searchable_spinner_layout);
            try {
                Timber.d("ac_interface_groupview Creation " + audioArray);
                JSONObject dataObj = new JSONObject();
                dataObj.put("ac_collection_item", structures.get(i).getCollectionItem() + "");
                dataObj.put("ac_interface_group", structures.get(i).getInterfaceGroup() + "");
                dataObj.put("ac_interface_order", structures.get(i).getInterfaceOrder() + "");
                dataObj.put("ac_column_name", structures.get(i).getColumnName() + "");
                dataObj.put("ac_collection", structures.get(i).getCollection() + "");
                dataObj.put("ac_view_id", linearLayout.getId() + "");
                dataObj.put("label_name", structures.get(i).getLabel() + "");
                // Each spinner field adds one descriptor to audioArray. Building the same field
                // twice adds a second entry.
                audioArray.put(dataObj);
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            searchable_spinner_layout.setOnClickListener(new ActivityNewFragmentSearchClickListener(this, i));
            /*setColumn Text*/
            try {
                String colText = structures.get(i).getValue() + "";
                // A blank or whitespace-only value shows the select placeholder instead of empty
                // text.
                if (colText.trim().length() != 0) {
                    spinner.setText(colText + "");
                } else {
                    spinner.setText(getResources().getString(R.string.text_select) + "");
                }
                Timber.d("setColDrawable");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showRecordingStarted() {
        try {
            // Pause is only offered from API 24, the level where MediaRecorder gained pause and
            // resume.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                btn_pause.setVisibility(View.VISIBLE);
            } else {
                btn_pause.setVisibility(View.GONE);
            }
            try {
                // A maximum duration of 0 means no limit text is shown. Otherwise it is divided by
                // 60 with truncation, so 150 shows as 2 minutes.
                if (audioDataModel.getMaxDuration() != 0) {
                    long minutes = audioDataModel.getMaxDuration() / 60;
                    maximum_validation_text.setVisibility(View.VISIBLE);
                    maximum_validation_text.setText("Recording can be done upto " + minutes + " minutes ");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                btn_pause.setText(E7(R.string.text_pause) + "");
                btn_pause.setTextColor(getResources().getColor(R.color.colorPurple));
            } catch (Exception e) {
                e.printStackTrace();
            }
            btn_stop.setText(getResources().getString(R.string.text_stop) + "");
            btn_stop.setTextColor(getResources().getColor(R.color.colorRed));
            btn_stop.setVisibility(View.VISIBLE);
            play_seekBar_layout.setVisibility(View.GONE);
            visualizer.setVisibility(View.GONE);
            audio_visualizer.setVisibility(View.VISIBLE);
            // An invalid color string throws here, and the outer catch then skips the counter
            // reset and the chronometer start.
            audio_visualizer.setColor(Color.parseColor(audioDataModel.getColor()));
            pausedElapsed = 0;
            audioId = 0;
            // Setting the base to the current elapsedRealtime starts the display at 00:00. The
            // paused time and audio id are reset for the new recording.
            chronometer.setBase(SystemClock.elapsedRealtime());
            chronometer.start();
            chronometer.setTextColor(Color.parseColor(audioDataModel.getColor()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showMaxValidation(final int i) {
        try {
            needsContainer = true;
            ViewGroup linearLayout = addCardContainer();
            LayoutInflater inflater_dynamic = (LayoutInflater) Z6()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View inflatedView_dynamic;
            inflatedView_dynamic = inflater_dynamic.inflate(R.layout.interface_rating_favourite, null);
            linearLayout.setId(structures.get(i).getViewId());
            TextView text_label = (TextView) inflatedView_dynamic.findViewById(R.id.text_label);
            Timber.d("ratinglabel  " + structures.get(i).getLabel());
            text_label.setText(DeviceUtils.capitalize(structures.get(i).getLabel()));
            Timber.d("ratinglabel  " + text_label.getText().toString());
            /*Validation*/
            try {
                TextView text_error = (TextView) inflatedView_dynamic.findViewById(R.id.text_error);
                if (structures.get(i).hasValidationMessage()) {
                    text_error.setVisibility(View.VISIBLE);
                    text_error.setText(structures.get(i).getValidationMessage() + "");
                    text_error.setTextColor(getResources().getColor(R.color.colorLabel));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            final TextView rating_value;
            RatingBar rating;
            SmileRating smileRating;
            rating = inflatedView_dynamic.findViewById(R.id.ratingBar);
            rating_value = inflatedView_dynamic.findViewById(R.id.rating_value);
            // The favourite layout inflated above is used when the rating type is null, empty or
            // unmatched. A known type inflates its own layout and replaces it.
            if (structures.get(i).getRatingType() != null && !structures.get(i).getRatingType().isEmpty()) {
                if (structures.get(i).getRatingType().equalsIgnoreCase("star")) {
                    inflatedView_dynamic = inflater_dynamic.inflate(R.layout.interface_rating_star, null);
                    TextView text_label_1 = (TextView) inflatedView_dynamic.findViewById(R.id.text_label);
                    Timber.d("ratinglabel  " + structures.get(i).getLabel());
                    text_label_1.setText(DeviceUtils.capitalize(structures.get(i).getLabel()));
                    Timber.d("ratinglabel  " + text_label_1.getText().toString());
                    rating = inflatedView_dynamic.findViewById(R.id.ratingBar);
                    rating.setId(View.generateViewId());
                    // The maximum is set to 10 in every RatingBar branch. The star count and step
                    // size then come from the structure, with defaults of 5 stars and a step of 1.
                    rating.setMax(10);
                    try {
                        if (structures.get(i).getStarCount() != null) {
                            if (!structures.get(i).getStarCount().isEmpty()) {
                                // A star count that is not a number throws, and the catch below
                                // skips the step size setup for this field.
                                rating.setNumStars(Integer.parseInt(structures.get(i).getStarCount()));
                            } else {
                                rating.setNumStars(5);
                            }
                        } else {
                            rating.setNumStars(5);
                        }
                        if (structures.get(i).getStepSize() != null && !structures.get(i).getStepSize().isEmpty()) {
                            rating.setStepSize(Float.parseFloat(structures.get(i).getStepSize()));
                        } else {
                            rating.setStepSize(1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (structures.get(i).getRatingType().equalsIgnoreCase("tick")) {
                    inflatedView_dynamic = inflater_dynamic.inflate(R.layout.interface_rating_tick, null);
                    rating = inflatedView_dynamic.findViewById(R.id.ratingBar);
                    rating.setId(View.generateViewId());
                    rating.setMax(10);
                    TextView text_label_1 = (TextView) inflatedView_dynamic.findViewById(R.id.text_label);
                    Timber.d("ratinglabel  " + structures.get(i).getLabel());
                    text_label_1.setText(DeviceUtils.capitalize(structures.get(i).getLabel()));
                    Timber.d("ratinglabel  " + text_label_1.getText().toString());
                    try {
                        if (structures.get(i).getStarCount() != null) {
                            if (!structures.get(i).getStarCount().isEmpty()) {
                                rating.setNumStars(Integer.parseInt(structures.get(i).getStarCount()));
                            } else {
                                rating.setNumStars(5);
                            }
                        } else {
                            rating.setNumStars(5);
                        }
                        rating.setStepSize(1);
                    } catch (Exception e) {
                        e.printStackTrace();
                        e.printStackTrace();
                    }
                } else if (structures.get(i).getRatingType().equalsIgnoreCase("favourite")) {
                    inflatedView_dynamic = inflater_dynamic.inflate(R.layout.interface_rating_favourite, null);
                    rating = inflatedView_dynamic.findViewById(R.id.ratingBar);
                    rating.setId(View.generateViewId());
                    rating.setMax(10);
                    TextView text_label_1 = (TextView) inflatedView_dynamic.findViewById(R.id.text_label);
                    Timber.d("ratinglabel  " + structures.get(i).getLabel());
                    text_label_1.setText(DeviceUtils.capitalize(structures.get(i).getLabel()));
                    Timber.d("ratinglabel  " + text_label_1.getText().toString());
                    try {
                        if (structures.get(i).getStarCount() != null) {
                            if (!structures.get(i).getStarCount().isEmpty()) {
                                rating.setNumStars(Integer.parseInt(structures.get(i).getStarCount()));
                            } else {
                                rating.setNumStars(5);
                            }
                        } else {
                            rating.setNumStars(5);
                        }
                        if (structures.get(i).getStarCount() != null && !structures.get(i).getStarCount().isEmpty()) {
                            rating.setNumStars(Integer.parseInt(structures.get(i).getStarCount()));
                        } else {
                            rating.setStepSize(1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (structures.get(i).getRatingType().equalsIgnoreCase("mood")) {
                    inflatedView_dynamic = inflater_dynamic.inflate(R.layout.interface_rating_mood, null);
                    smileRating = inflatedView_dynamic.findViewById(R.id.smile_rating);
                    smileRating.setId(View.generateViewId());
                    TextView text_label_1 = (TextView) inflatedView_dynamic.findViewById(R.id.text_label);
                    Timber.d("ratinglabel  " + structures.get(i).getLabel());
                    text_label_1.setText(DeviceUtils.capitalize(structures.get(i).getLabel()));
                    Timber.d("ratinglabel  " + text_label_1.getText().toString());
                    try {
                        String maxRating = "" + structures.get(i).getValue();
                        if (maxRating != null && !maxRating.isEmpty()) {
                            // For mood the stored value is taken as the selected smile index. Text
                            // that does not parse is caught and leaves no smile selected.
                            smileRating.setSelectedSmile(Integer.parseInt(maxRating));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    smileRating.setOnRatingSelectedListener(new SmileRating.OnRatingSelectedListener() {
                        @Override
                        public void onRatingSelected(int level, boolean reselected) {
                            Timber.d("Rated as: " + level + " - " + reselected);
                            String data = level + "";
                            rating_value.setText("" + data);
                            structures.get(i).setValue(data + "");
                            // The value goes to both the structure and fieldValues under its
                            // column name. Only after that are dependents re-evaluated against the
                            // new value.
                            fieldValues.put(structures.get(i).getColumnName(), data + "");
                            if (structures.get(i).hasDependents()) {
                                activityPresenter.applyDependency(structures.get(i));
                            }
                        }
                    });
                    try {
                        smileRating.setId(View.generateViewId());
                        viewIds.put(structures.get(i).getLabel() + "", smileRating.getId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            /**Create rating*/
            linearLayout.addView(inflatedView_dynamic);
            rating.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                    // The rating is stored as float text, so 4 stars become "4.0" and 3.5 stays
                    // "3.5".
                    String data = rating + "";
                    Timber.d("rating " + ratingBar.getRating());
                    Timber.d("rating value " + rating);
                    Timber.d("rating step " + ratingBar.getStepSize());
                    rating_value.setText("" + data);
                    structures.get(i).setValue(data + "");
                    fieldValues.put(structures.get(i).getColumnName(), data + "");
                    if (structures.get(i).hasDependents()) {
                        activityPresenter.applyDependency(structures.get(i));
                    }
                }
            });
            if (structures.get(i).isReadOnly()) {
                activityPresenter.setGroupEnabled(linearLayout, false);
            } else {
                activityPresenter.setGroupEnabled(linearLayout, true);
            }
            try {
                if (arguments != null) {
                    String type = arguments.getString("ResultFor");
                    if (type != null) {
                        if (type.equalsIgnoreCase("FromAddContact")) {
                            activityPresenter.setGroupEnabled(linearLayout, true);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            /**Depend View*/
            if (structures.get(i).isVisible()) {
                linearLayout.setVisibility(View.VISIBLE);
                applyParentMargins(linearLayout);
            } else {
                linearLayout.setVisibility(View.GONE);
                fillParentWidth(linearLayout);
            }
            // The listener is already attached, so restoring a saved rating here also runs it with
            // fromUser false. That writes the value back into fieldValues and reapplies
            // dependencies.
            String maxRating = structures.get(i).getValue();
            try {
                if (maxRating != null && !maxRating.isEmpty()) {
                    rating.setRating(Float.parseFloat(maxRating));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // The id is generated again here, and this final id is the one stored in viewIds
                // under the label. A duplicate label overwrites the earlier entry, and a null
                // label is stored as "null".
                rating.setId(View.generateViewId());
                viewIds.put(structures.get(i).getLabel() + "", rating.getId());
            } catch (Exception e) {
                e.printStackTrace();
            }
            updateIconVisibility(i, inflatedView_dynamic, null);
            // The validation text is set again on the final inflated view. The earlier block wrote
            // to the first layout, which star, tick, favourite and mood replace.
            try {
                /*Validation*/
                TextView text_error = (TextView) inflatedView_dynamic.findViewById(R.id.text_error);
                if (structures.get(i).hasValidationMessage()) {
                    text_error.setVisibility(View.VISIBLE);
                    text_error.setText(structures.get(i).getValidationMessage() + "");
                    text_error.setTextColor(getResources().getColor(R.color.colorLabel));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadFinished(Loader<List<ActivityStructure>> loader, List<ActivityStructure> data) {
        hideLoading();
        // The data must not be null, because size() is called before any try block.
        Timber.d("loadInBackground Activityfragment onLoader  onLoadFinished data  " + data.size() + " loaderInitiate count " + loadCount);
        loadCount += 1;
        String c = "count sd===>" + loadCount + "<====>" + data.size();
        // The first delivery from the loader only hides the loading view. Views are built from the
        // second delivery onward, and each later delivery rebuilds the whole form.
        if (loadCount > 1) {
            try {
                loading_wrapper.setVisibility(View.GONE);
                structures = data;
                String sad = "sssssssssss====>" + structures;
                try {
                    if (containerLayout.getChildCount() > 0) {
                        containerLayout.removeAllViews();
                    }
                    if (lnrOnlyViewContainer.getChildCount() > 0) {
                        lnrOnlyViewContainer.removeAllViews();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A fresh card group and a header card are created before buildViews, so the views
                // it builds have containers to go into after the old children were removed.
                currentGroup = addCardContainer();
                applyParentMargins(currentGroup);
                headerContainer = addBasicCard();
                applyParentMargins(headerContainer);
                activityPresenter.buildViews(data);
            } catch (Exception e) {
                e.printStackTrace();
                hideLoading();
            }
        }
    }

}
