package competent.groove.feetport.ui.dynamicform.form_fragment;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;
import com.hsalf.smilerating.SmileRating;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.FormsStructureData;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.dynamicform.FormCallback;
import competent.groove.feetport.ui.dynamicform.form_fragment.view.FormView;
import competent.groove.feetport.ui.dynamicform.form_fragment.prsenter.FormPresenter;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;
import java.util.HashMap;

import javax.inject.Inject;

import net.steamcrafted.materialiconlib.MaterialMenuInflater;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds rating fields (star, tick, favourite, mood) for a dynamic form and records their view
 * ids, labels and access rules for later lookup.
 */
public class TodayFragment extends BaseFragment implements FormView, FormCallback {


    @Inject
    DataManager mDataManager;

    @Inject
    PrefsDataManager mPrefsDataManager;

    @Inject
    FormPresenter mFormPresenter;

    @Inject
    TaskData taskSettings;


    FormsMetaData formMetaData;


    String formId2 = "";

    /**
     * One JSON entry per field that has a collection item, holding its view id and label.
     */
    JSONArray collectionItems = new JSONArray();
    HashMap<String, Integer> columnViewIds = new HashMap<>();
    HashMap<String, Integer> labelViewIds = new HashMap<>();
    HashMap<String, Integer> labelViewIds2 = new HashMap<>();
    HashMap<String, String> accessByLabel = new HashMap<>();
    HashMap<String, String> columnByLabel = new HashMap<>();
    HashMap<String, String> requiredByLabel = new HashMap<>();

    /**
     * Filled state per label, starting as false when each field is built.
     */
    HashMap<String, Boolean> filledByLabel = new HashMap<>();


    boolean needsNewGroup = false;


    HashMap<String, String> columnValues;

    int formMode;

    Button actionButton;


    /**
     * Create UI elements from the form structures and add into the view dynamically
     */

    @Override
    public void scrollToField(FormsStructureData fmdv) {

        // Any failure while building a field is logged and the field is left out, rather than the
        // form stopping.
        try {


            if (!fmdv.isValid()) {
                return;
            }
            needsNewGroup = true;
            ViewGroup cardLayout = createCardLayout();
            LayoutInflater inflater = (LayoutInflater) Z6().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The favourite layout is the default when sub_type is empty or matches none of the
            // types below.
            View view = inflater.inflate(R.layout.interface_rating_favourite, null);

            RatingBar ratingBar = null;

            if (fmdv.getSub_type() != null) {
                if (!fmdv.getSub_type().isEmpty()) {

                    if (fmdv.getSub_type().equalsIgnoreCase("star")) {

                        view = inflater.inflate(R.layout.interface_rating_star, null);

                        ratingBar = (RatingBar) view.findViewById(R.id.ratingBar);

                        // Each field gets a fresh id so several rating fields on one form don't
                        // share R.id.ratingBar; the id maps and collection entries key on this
                        // generated id.
                        ratingBar.setId(View.generateViewId());


                        ratingBar.setMax(10);

                        try {
                            t.a.a.d("rating meta data star "
                                    + " size  "
                                    + fmdv.getStep_size()
                                    + " number "
                                    + fmdv.getRating_number());


                            if (fmdv.getRating_number() != null && !fmdv.getRating_number().isEmpty()) {
                                // A non-numeric rating_number makes parseInt throw into the catch
                                // below, so the layout's own star count and step size stay in
                                // place.
                                ratingBar.setNumStars(Integer.parseInt(fmdv.getRating_number()));
                            } else {
                                ratingBar.setNumStars(5);
                            }

                            if (fmdv.getStep_size() != null && !fmdv.getStep_size().isEmpty()) {
                                // For example "0.5" gives half-star steps; a non-numeric value
                                // throws into the catch below, after the star count is already
                                // set.
                                ratingBar.setStepSize(Float.valueOf(fmdv.getStep_size()));
                            } else {
                                ratingBar.setStepSize(1f);
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    } else if (fmdv.getSub_type().equalsIgnoreCase("tick")) {

                        view = inflater.inflate(R.layout.interface_rating_tick, null);

                        ratingBar = (RatingBar) view.findViewById(R.id.ratingBar);

                        ratingBar.setId(View.generateViewId());


                        ratingBar.setMax(10);


                        try {


                            t.a.a.d("rating meta data tick "
                                    + " size  "
                                    + fmdv.getStep_size()
                                    + " number "
                                    + fmdv.getRating_number());

                            if (fmdv.getRating_number() != null && !fmdv.getRating_number().isEmpty()) {
                                ratingBar.setNumStars(Integer.parseInt(fmdv.getRating_number()));
                            } else {
                                ratingBar.setNumStars(5);
                            }

                            // Tick ratings always move in whole steps; step_size is not read for
                            // them.
                            ratingBar.setStepSize(1f);

                        } catch (Exception e) {
                            e.printStackTrace();
                            e.printStackTrace();
                        }


                    } else if (fmdv.getSub_type().equalsIgnoreCase("favourite")) {

                        view = inflater.inflate(R.layout.interface_rating_favourite, null);

                        ratingBar = (RatingBar) view.findViewById(R.id.ratingBar);

                        ratingBar.setId(View.generateViewId());


                        ratingBar.setMax(10);

                        try {

                            t.a.a.d("rating meta data favourite "
                                    + " size  "
                                    + fmdv.getStep_size()
                                    + " number "
                                    + fmdv.getRating_number());


                            if (fmdv.getRating_number() != null && !fmdv.getRating_number().isEmpty()) {
                                ratingBar.setNumStars(Integer.parseInt(fmdv.getRating_number()));
                            } else {
                                ratingBar.setNumStars(5);
                            }


                            if (fmdv.getStep_size() != null && !fmdv.getStep_size().isEmpty()) {
                                ratingBar.setStepSize(Float.valueOf(fmdv.getStep_size()));
                            } else {
                                ratingBar.setStepSize(1f);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    } else if (fmdv.getSub_type().equalsIgnoreCase("mood")) {

                        view = inflater.inflate(R.layout.interface_rating_mood, null);


                        SmileRating ratingBar2 = (SmileRating) view.findViewById(R.id.smile_rating);
                        ratingBar2.setId(View.generateViewId());

                        try {
                            // Concatenation turns a missing value into the text "null", which
                            // parseInt rejects and the catch absorbs, leaving no smiley selected.
                            String value = "" + getColumnValue(fmdv.getColumn_name());
                            if (value != null) {
                                if (!value.isEmpty()) {
                                    int rate = Integer.parseInt(value);
                                    ratingBar2.setSelectedSmile(rate);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Set listener to listen for selected smiley
                        ratingBar2.setOnRatingSelectedListener(new SmileRating.OnRatingSelectedListener() {
                            @Override
                            public void onRatingSelected(int smiley, boolean reselected) {
                                t.a.a.d("Rated as: " + smiley + " - " + reselected);
                                String remark = smiley + "";

                                // The smiley index is saved as its decimal string, the same form
                                // setSelectedSmile reads back when the form is reopened.
                                mFormPresenter.saveFieldValue(formId2, fmdv.getColumn_name(), remark);


                                columnValues.put(fmdv.getColumn_name(), remark);

                            }
                        });


                        try {
                            if (fmdv.getColection_item() != null) {
                                try {
                                    JSONObject jsonattachment = new JSONObject();
                                    jsonattachment.put("collection", fmdv.getColection());
                                    jsonattachment.put("collection_item", fmdv.getColection_item());
                                    jsonattachment.put("view_id", ratingBar2.getId());
                                    jsonattachment.put("interface", "rating");
                                    jsonattachment.put("collection_used_for", fmdv.getCollection_used_for());
                                    // Only the mood entry carries col_state; the entry built for
                                    // the other rating types below leaves it out.
                                    jsonattachment.put("col_state", taskSettings.resolveCollectionState(fmdv.getCollection_state()));
                                    jsonattachment.put("label_name", fmdv.getLabel_name());
                                    collectionItems.put(jsonattachment);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }


                            addCollectionItem(fmdv);

                            labelViewIds.put("" + fmdv.getLabel_name(), ratingBar2.getId());

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                }
            }


            cardLayout.addView(view);


            // The outer view gets its id after the rating bar, so the two ids always differ.
            view.setId(View.generateViewId());

            // Everything from here on uses ratingBar, which only the star, tick and favourite
            // branches assign; any exception ends the method in the outer catch, skipping the
            // maps, listener, mode and visibility steps.
            columnViewIds.put(fmdv.getColumn_name(), ratingBar.getId());

            // The maps below are keyed by label, so two fields with the same label overwrite each
            // other's entries.
            labelViewIds2.put(fmdv.realmGet$label_name(), view.getId());

            requiredByLabel.put(fmdv.realmGet$label_name(), fmdv.getIs_required());

            columnByLabel.put(fmdv.realmGet$label_name(), fmdv.getColumn_name());

            // Each field starts as not filled, whatever value is restored below.
            filledByLabel.put(fmdv.realmGet$label_name(), false);

            accessByLabel.put(fmdv.getLabel_name(), fmdv.getAccess());

            // Every rating layout must contain text_label, rating_value and text_error, since they
            // are looked up on whichever layout was inflated.
            TextView textView = (TextView) view.findViewById(R.id.text_label);
            textView.setText("" + fmdv.getLabel_name());


            try {
                TextView textErrorView = (TextView) view.findViewById(R.id.text_error);

                if (fmdv.getInfo() != null) {
                    if (!fmdv.getInfo().isEmpty()) {

                        textErrorView.setText("" + fmdv.getInfo());
                        // The info text reuses the error view, tinted with the label colour so it
                        // doesn't read as an error.
                        textErrorView.setTextColor(v7().getColor(R.color.colorLabel));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                updateFieldIcons(fmdv, view);

            } catch (Exception e) {
                e.printStackTrace();
            }


            TextView finalRatingField = (TextView) view.findViewById(R.id.rating_value);


            // The listener is attached before the saved value is restored below, so the setRating
            // call there also fires onRatingChanged, saving the value again and running
            // checkDependency with it.
            ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                    // The float becomes text such as "3.0", which parseFloat reads back when the
                    // field is restored.
                    String remark = rating + "";

                    t.a.a.d("rating " + ratingBar.getRating());

                    t.a.a.d("rating value " + rating);
                    t.a.a.d("rating step " + ratingBar.getStepSize());


                    mFormPresenter.saveFieldValue(formId2, fmdv.getColumn_name(), remark);
                    finalRatingField.setText("" + remark);
                    mFormPresenter.checkDependency(remark, fmdv);

                    columnValues.put(fmdv.getColumn_name(), remark);

                }
            });


            // Modes 5 and 2 are always editable; mode 3 is editable only when isMHereEnabled is
            // true, the task is not locked and isFieldVisible2 accepts the field. Other modes keep
            // the layout's defaults.
            if (formMode == 5 || formMode == 2) {


                cardLayout.setEnabled(true);
                ratingBar.setIsIndicator(false);
                ratingBar.setFocusable(true);


            } else if (formMode == 3) {

                if (taskSettings.isMHereEnabled() && !taskSettings.isTaskLocked()) {
                    if (isFieldVisible2(fmdv)) {
                        cardLayout.setEnabled(true);
                        ratingBar.setIsIndicator(false);
                        ratingBar.setFocusable(true);

                    } else {
                        cardLayout.setEnabled(false);
                        ratingBar.setIsIndicator(true);
                        ratingBar.setFocusable(false);
                    }

                } else {
                    cardLayout.setEnabled(false);
                    ratingBar.setIsIndicator(true);
                    ratingBar.setFocusable(false);
                }

            }


            // The stored text must parse as a float; anything else is logged and the bar keeps its
            // default rating.
            String value = getColumnValue(fmdv.getColumn_name());
            if (value != null) {
                try {
                    if (!value.isEmpty()) {
                        t.a.a.d("ratingvalue " + value);
                        ratingBar.setRating(Float.parseFloat(value));

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            try {
                if (fmdv.getColection_item() != null) {
                    try {
                        JSONObject jsonattachment = new JSONObject();
                        jsonattachment.put("collection", fmdv.getColection());
                        jsonattachment.put("collection_item", fmdv.getColection_item());
                        jsonattachment.put("view_id", ratingBar.getId());
                        jsonattachment.put("interface", "rating");
                        jsonattachment.put("collection_used_for", fmdv.getCollection_used_for());
                        jsonattachment.put("label_name", fmdv.getLabel_name());
                        collectionItems.put(jsonattachment);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


                // Runs whether or not the field has a collection item.
                addCollectionItem(fmdv);

                labelViewIds.put("" + fmdv.getLabel_name(), ratingBar.getId());

            } catch (Exception e) {
                e.printStackTrace();
            }


            // Visibility is set last, after the value is restored, so hidden fields still hold
            // their saved value.
            if (isFieldVisible(fmdv)) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }


        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void createOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // Menu icons stay white unless the form metadata provides a colour.
        String textColor = "#ffffff";
        try {


            // A cached but invalid formMetaData leaves the default white; a null one is looked up
            // and cached for later calls.
            if (formMetaData != null) {
                if (formMetaData.isValid()) {
                    textColor = formMetaData.getPrimary_dark_color();
                }
            } else {
                formMetaData = mDataManager.getFormsMetaDataByName(mPrefsDataManager.getLastSyncTime());
                textColor = formMetaData.getPrimary_dark_color();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        MaterialMenuInflater iconDone = MaterialMenuInflater.with(Z6());
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB"; this call sits outside
        // the try above.
        iconDone.g(Color.parseColor(textColor));


        // The colour is set on the inflater first so the inflated menu icons are drawn in it.
        iconDone.inflate(R.menu.menu_dynamic_form, menu);


    }


}
