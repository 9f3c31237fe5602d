package competent.groove.feetport.ui.dynamicform.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import com.chibde.visualizer.LineBarVisualizer;
import com.hsalf.smilerating.SmileRating;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import competent.groove.feetport.R;
import competent.groove.feetport.ui.audio.model.AudioDataModel;
import competent.groove.feetport.ui.audio.view.AudioView;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.dynamicform.FormCallback;
import competent.groove.feetport.ui.dynamicform.activity.model.ActivityStructure;
import competent.groove.feetport.ui.dynamicform.activity.presenter.ActivityPresenter;
import competent.groove.feetport.ui.dynamicform.activity.view.ActivityView;
import competent.groove.feetport.utils.audio.AudioVisualizerView;
import competent.groove.feetport.utils.DeviceUtils;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen that builds dynamic form fields and drives audio recording. Each field is built from the
 * ActivityStructure at the given index in structures, so that list must be filled before any
 * builder method runs.
 */
public class ActivityFragment extends BaseFragment implements FormCallback, SlidingUpPanelLayout.PanelSlideListener, AudioView, ActivityView, h.p.a.a.a_2<List<ActivityStructure>> {
    Bundle arguments;

    @BindView
    Chronometer chronometer;

    @BindView
    TextView maximum_validation_text;
    List<ActivityStructure> structures;
    AudioDataModel audioDataModel;
    @BindView
    AudioVisualizerView audio_visualizer;
    @BindView
    Button btn_pause;
    @BindView
    Button btn_stop;

    @BindView
    LineBarVisualizer visualizer;
    @BindView
    LinearLayout play_seekBar_layout;
    long chronometerOffset;
    long audioId;
    JSONObject formJson = new JSONObject();
    String pendingKey = "";

    String pendingValue = "";

    int pendingCount;
    int itemRowId;

    HashMap<String, String> fieldValues;
    /**
     * Maps a field's label name to the id of its input view. A later put for the same label
     * replaces the earlier id.
     */
    HashMap<String, Integer> viewIds = new HashMap<>();

    boolean viewsAdded = false;

    /**
     * Gets one entry per searchable-spinner field built, in build order. Building the same
     * position twice adds a second entry.
     */
    JSONArray answersArray = new JSONArray();

    @Inject
    ActivityPresenter activityPresenter;

    @Override
    public void showSeekPosition(int position) {
        try {

            // Set before building, so it stays true even if building fails later.
            viewsAdded = true;
            final ViewGroup card_view_container = addCardContainer();
            // Inflating with a null parent means the root layout parameters in the XML are
            // ignored. The card container controls the sizing.
            LayoutInflater vi = (LayoutInflater) Z6().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = vi.inflate(R.layout.interface_searchable_spinner, null);
            card_view_container.addView(v);

            // Must run before the answer entry is built, because that entry records this container
            // id as ac_view_id.
            card_view_container.setId(structures.get(position).getViewId());
            final TextView label = (TextView) v.findViewById(R.id.text_label);
            label.setText(DeviceUtils.capitalize(structures.get(position).getLabelName()));

            try {
                TextView errorTxt = (TextView) v.findViewById(R.id.text_error);
                if (structures.get(position).hasLegend()) {
                    errorTxt.setVisibility(View.VISIBLE);
                    errorTxt.setText("" + structures.get(position).getLegend());
                    errorTxt.setTextColor(v7().getColor(R.color.colorLabel));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            updateFieldIcons(position, v, null);


            // Read-only fields are disabled here. The FromAddContact check below runs afterwards
            // and can re-enable them, so keep the two steps in this order.
            if (structures.get(position).isReadOnly()) {
                activityPresenter.setGroupEnabled(card_view_container, false);

            } else {
                activityPresenter.setGroupEnabled(card_view_container, true);

            }
            try {

                if (arguments != null) {
                    String mResultFor = arguments.getString("ResultFor");
                    if (mResultFor != null) {
                        if (mResultFor.equalsIgnoreCase("FromAddContact")) {
                            activityPresenter.setGroupEnabled(card_view_container, true);

                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Hidden fields also drop their vertical spacing so they leave no gap.
            if (structures.get(position).isVisible()) {
                card_view_container.setVisibility(View.VISIBLE);
                addVerticalSpacing(card_view_container);
            } else {
                card_view_container.setVisibility(View.GONE);
                removeVerticalSpacing(card_view_container);
            }

            final TextView spinner = (TextView) v.findViewById(R.id.searchable_spinner);
            final LinearLayout searchable_spinner_layout = (LinearLayout) v.findViewById(R.id.searchable_spinner_layout);
            try {
                t.a.a.d("ac_interface_groupview Creation " + answersArray);
                JSONObject answersObject = new JSONObject();
                // Each value is concatenated onto "" so it is stored as text. A null getter result
                // is stored as the text "null".
                answersObject.put("ac_collection_item", "" + structures.get(position).getCollectionItem());
                answersObject.put("ac_interface_group", "" + structures.get(position).getInterfaceGroup());
                answersObject.put("ac_interface_order", "" + structures.get(position).getInterfaceOrder());
                answersObject.put("ac_column_name", "" + structures.get(position).getColumnName());
                answersObject.put("ac_collection", "" + structures.get(position).getCollection());
                answersObject.put("ac_view_id", "" + card_view_container.getId());
                answersObject.put("label_name", "" + structures.get(position).getLabelName());

                answersArray.put(answersObject);
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (NullPointerException nullPointer) {
                nullPointer.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The listener gets the position so it can address the same structure entry later.
            searchable_spinner_layout.setOnClickListener(new SpinnerClickListener(this, position));


            try {
                // A null column value becomes the text "null", which is not blank and is shown as
                // is. Only an empty or whitespace value shows the select prompt.
                String currentData = "" + structures.get(position).getColumnValue();
                if (currentData.trim().length() != 0) {

                    spinner.setText(currentData + "");

                } else {
                    spinner.setText("" + v7().getString(R.string.text_select));
                }


                t.a.a.d("setColDrawable");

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
            // The pause button is offered only on Android N (API 24) and later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                btn_pause.setVisibility(View.VISIBLE);
            } else {
                btn_pause.setVisibility(View.GONE);
            }
            try {
                // A max length of 0 shows no limit text.
                if (audioDataModel.getMaxLength() != 0) {
                    // Integer division treats the length as seconds and rounds down, so 150 gives
                    // 2 minutes and 59 gives 0.
                    long maxLengthInMinutes = audioDataModel.getMaxLength() / 60;
                    maximum_validation_text.setVisibility(View.VISIBLE);
                    maximum_validation_text.setText("Recording can be done upto " + maxLengthInMinutes + " minutes ");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                btn_pause.setText("" + E7(R.string.text_pause));
                btn_pause.setTextColor(v7().getColor(R.color.colorPurple));
            } catch (Exception e) {
                e.printStackTrace();
            }

            btn_stop.setText("" + v7().getString(R.string.text_stop));
            btn_stop.setTextColor(v7().getColor(R.color.colorRed));

            btn_stop.setVisibility(View.VISIBLE);

            play_seekBar_layout.setVisibility(View.GONE);
            visualizer.setVisibility(View.GONE);
            audio_visualizer.setVisibility(View.VISIBLE);
            // An unparsable color string throws here. The outer catch then skips the remaining
            // steps, so the chronometer never starts.
            audio_visualizer.setColor(Color.parseColor(audioDataModel.getPrimaryDarkColor()));
            // A new recording starts with no pause offset and no audio id.
            chronometerOffset = 0;
            audioId = 0;
            // Setting the base to the current elapsed time makes the chronometer count up from
            // 00:00.
            chronometer.setBase(SystemClock.elapsedRealtime());
            chronometer.start();
            chronometer.setTextColor(Color.parseColor(audioDataModel.getPrimaryDarkColor()));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showMaxValidation(int position) {

        try {

            viewsAdded = true;
            final ViewGroup card_view_container = addCardContainer();
            LayoutInflater vi = (LayoutInflater) Z6().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = vi.inflate(R.layout.interface_rating_favourite, null);

            card_view_container.setId(structures.get(position).getViewId());
            final TextView label = (TextView) v.findViewById(R.id.text_label);
            t.a.a.d("ratinglabel  " + structures.get(position).getLabelName());
            label.setText(DeviceUtils.capitalize(structures.get(position).getLabelName()));
            t.a.a.d("ratinglabel  " + label.getText().toString());

            //legend error
            try {

                // This legend step targets the default layout. If a type branch replaces v, the
                // legend step near the end applies it to the final layout.
                TextView errorTxt = (TextView) v.findViewById(R.id.text_error);
                if (structures.get(position).hasLegend()) {
                    errorTxt.setVisibility(View.VISIBLE);
                    errorTxt.setText("" + structures.get(position).getLegend());
                    errorTxt.setTextColor(v7().getColor(R.color.colorLabel));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            RatingBar rating_bar_e = (RatingBar) v.findViewById(R.id.ratingBar);
            final TextView rating_value = (TextView) v.findViewById(R.id.rating_value);
            final SmileRating rating_mood;

            // The default layout is replaced by the one for the configured rating type
            if (structures.get(position).getRatingType() != null) {
                if (!structures.get(position).getRatingType().isEmpty()) {
                    if (structures.get(position).getRatingType().equalsIgnoreCase("star")) {

                        v = vi.inflate(R.layout.interface_rating_star, null);

                        final TextView label1 = (TextView) v.findViewById(R.id.text_label);
                        t.a.a.d("ratinglabel  " + structures.get(position).getLabelName());
                        label1.setText(DeviceUtils.capitalize(structures.get(position).getLabelName()));
                        t.a.a.d("ratinglabel  " + label1.getText().toString());

                        rating_bar_e = (RatingBar) v.findViewById(R.id.ratingBar);
                        rating_bar_e.setId(View.generateViewId());
                        // The bar range is fixed at 10, and the star count and step size are set
                        // separately below.
                        rating_bar_e.setMax(10);

                        try {
                            if (structures.get(position).getStarCount() != null && !structures.get(position).getStarCount().isEmpty()) {
                                // A non-numeric star count throws and skips the step-size setup
                                // too, because both share this try block.
                                rating_bar_e.setNumStars(Integer.parseInt(structures.get(position).getStarCount()));
                            } else {
                                rating_bar_e.setNumStars(5);
                            }

                            if (structures.get(position).getStepSize() != null && !structures.get(position).getStepSize().isEmpty()) {
                                rating_bar_e.setStepSize(Float.valueOf(Float.parseFloat(structures.get(position).getStepSize())));
                            } else {
                                rating_bar_e.setStepSize(1f);

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else if (structures.get(position).getRatingType().equalsIgnoreCase("tick")) {
                        v = vi.inflate(R.layout.interface_rating_tick, null);
                        rating_bar_e = (RatingBar) v.findViewById(R.id.ratingBar);
                        rating_bar_e.setId(View.generateViewId());
                        rating_bar_e.setMax(10);

                        final TextView label11 = (TextView) v.findViewById(R.id.text_label);
                        t.a.a.d("ratinglabel  " + structures.get(position).getLabelName());
                        label11.setText(DeviceUtils.capitalize(structures.get(position).getLabelName()));
                        t.a.a.d("ratinglabel  " + label11.getText().toString());

                        try {

                            if (structures.get(position).getStarCount() != null && !structures.get(position).getStarCount().isEmpty()) {
                                rating_bar_e.setNumStars(Integer.parseInt(structures.get(position).getStarCount()));
                            } else {
                                rating_bar_e.setNumStars(5);
                            }
                            // Tick ratings always step by whole units.
                            rating_bar_e.setStepSize(1f);

                        } catch (Exception e) {
                            e.printStackTrace();
                            e.printStackTrace();

                        }
                    } else if (structures.get(position).getRatingType().equalsIgnoreCase("favourite")) {
                        v = vi.inflate(R.layout.interface_rating_favourite, null);
                        rating_bar_e = (RatingBar) v.findViewById(R.id.ratingBar);
                        rating_bar_e.setId(View.generateViewId());
                        rating_bar_e.setMax(10);

                        final TextView label12 = (TextView) v.findViewById(R.id.text_label);
                        t.a.a.d("ratinglabel  " + structures.get(position).getLabelName());
                        label12.setText(DeviceUtils.capitalize(structures.get(position).getLabelName()));
                        t.a.a.d("ratinglabel  " + label12.getText().toString());

                        try {

                            if (structures.get(position).getStarCount() != null && !structures.get(position).getStarCount().isEmpty()) {
                                rating_bar_e.setNumStars(Integer.parseInt(structures.get(position).getStarCount()));
                            } else {
                                rating_bar_e.setNumStars(5);
                            }
                            // The step size is set to 1 only when no star count is configured.
                            // Otherwise the star count is applied a second time.
                            if (structures.get(position).getStarCount() != null && !structures.get(position).getStarCount().isEmpty()) {
                                rating_bar_e.setNumStars(Integer.parseInt(structures.get(position).getStarCount()));
                            } else {
                                rating_bar_e.setStepSize(1f);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (structures.get(position).getRatingType().equalsIgnoreCase("mood")) {
                        v = vi.inflate(R.layout.interface_rating_mood, null);
                        rating_mood = (SmileRating) v.findViewById(R.id.smile_rating);
                        rating_mood.setId(View.generateViewId());

                        final TextView label13 = (TextView) v.findViewById(R.id.text_label);
                        t.a.a.d("ratinglabel  " + structures.get(position).getLabelName());
                        label13.setText(DeviceUtils.capitalize(structures.get(position).getLabelName()));
                        t.a.a.d("ratinglabel  " + label13.getText().toString());
                        try {

                            // A null column value becomes "null", which fails to parse, so no
                            // smile is preselected.
                            String currentData = "" + structures.get(position).getColumnValue();
                            if (currentData != null && !currentData.isEmpty()) {
                                rating_mood.setSelectedSmile(Integer.parseInt(currentData));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        rating_mood.setOnRatingSelectedListener(new SmileRating.OnRatingSelectedListener() {
                            @Override
                            public void onRatingSelected(int level, boolean reselected) {
                                t.a.a.d("Rated as: " + level + " - " + reselected);
                                String ratingVal = "" + level;
                                rating_value.setText("" + ratingVal);
                                // The value is stored on the structure and in fieldValues before
                                // performDependency runs, so the structure it receives already
                                // holds the new selection.
                                structures.get(position).setColumnValue("" + ratingVal);
                                fieldValues.put(structures.get(position).getColumnName(), "" + ratingVal);
                                if (structures.get(position).hasDependency()) {

                                    activityPresenter.performDependency(structures.get(position));


                                }
                            }
                        });
                        try {
                            // Replaces the id generated at creation, and this is the id recorded
                            // in viewIds.
                            rating_mood.setId(View.generateViewId());
                            viewIds.put("" + structures.get(position).getLabelName(), rating_mood.getId());

                        } catch (Exception e) {
                            e.printStackTrace();

                        }

                    }
                }
            }

            // Added only after the type branches, so the container holds the final layout rather
            // than the discarded default.
            card_view_container.addView(v);
            rating_bar_e.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                    // The float is turned into text, so 3 is stored as "3.0" and 3.5 as "3.5".
                    String ratingVal = "" + rating;
                    t.a.a.d("rating " + ratingBar.getRating());
                    t.a.a.d("rating value " + rating);
                    t.a.a.d("rating step " + ratingBar.getStepSize());
                    rating_value.setText("" + ratingVal);
                    structures.get(position).setColumnValue("" + ratingVal);
                    fieldValues.put(structures.get(position).getColumnName(), "" + ratingVal);
                    if (structures.get(position).hasDependency()) {

                        activityPresenter.performDependency(structures.get(position));

                    }
                }
            });
            // Same enable rules as the spinner: read-only disables, and FromAddContact re-enables
            // afterwards.
            if (structures.get(position).isReadOnly()) {
                activityPresenter.setGroupEnabled(card_view_container, false);

            } else {
                activityPresenter.setGroupEnabled(card_view_container, true);

            }
            try {

                if (arguments != null) {
                    String mResultFor = arguments.getString("ResultFor");
                    if (mResultFor != null) {
                        if (mResultFor.equalsIgnoreCase("FromAddContact")) {
                            activityPresenter.setGroupEnabled(card_view_container, true);

                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (structures.get(position).isVisible()) {
                card_view_container.setVisibility(View.VISIBLE);
                addVerticalSpacing(card_view_container);
            } else {
                card_view_container.setVisibility(View.GONE);
                removeVerticalSpacing(card_view_container);
            }
            // Restores a saved rating. Null, empty or non-numeric values leave the bar at its
            // initial rating.
            String ratingVal = structures.get(position).getColumnValue();

            try {
                if (ratingVal != null && !ratingVal.isEmpty()) {
                    rating_bar_e.setRating(Float.parseFloat(ratingVal));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // The bar gets a new id here, and viewIds records this final id under the label
                // name.
                rating_bar_e.setId(View.generateViewId());
                viewIds.put("" + structures.get(position).getLabelName(), rating_bar_e.getId());

            } catch (Exception e) {
                e.printStackTrace();

            }
            // Runs on the final layout chosen above.
            updateFieldIcons(position, v, null);
            try {
                // Applies the legend to the final layout, which the earlier legend step misses
                // when the type replaced v.
                TextView errorTxt = (TextView) v.findViewById(R.id.text_error);
                if (structures.get(position).hasLegend()) {
                    errorTxt.setVisibility(View.VISIBLE);
                    errorTxt.setText("" + structures.get(position).getLegend());
                    errorTxt.setTextColor(v7().getColor(R.color.colorLabel));
                }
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
