package competent.groove.feetport.ui.dynamicform.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.loader.app.LoaderManager;

import butterknife.BindView;
import com.google.android.material.textfield.TextInputLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.ColllectionMetaData;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.callback.LocationCallback;
import competent.groove.feetport.location.fetch.GeoLocationTracker;
import competent.groove.feetport.smartlocation.model.LocationTrackingRequest;
import competent.groove.feetport.ui.audio.view.AudioView;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.dynamicform.FormCallback;
import competent.groove.feetport.ui.dynamicform.TaskDynamicForm;
import competent.groove.feetport.ui.dynamicform.activity.model.ActivityStructure;
import competent.groove.feetport.ui.dynamicform.activity.presenter.ActivityPresenter;
import competent.groove.feetport.ui.dynamicform.activity.view.ActivityView;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DeviceUtils;
import competent.groove.feetport.utils.IconUtils;
import competent.groove.feetport.utils.LocationUtils2;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import timber.log.Timber;

/**
 * Renders one form page: each field is inflated into the current card, validation errors are
 * listed in a card, and the page either advances or finishes the form. The field structures come
 * from loader id 1.
 */
public class ActivityFragment extends BaseFragment implements FormCallback,
        SlidingUpPanelLayout.PanelSlideListener, AudioView,
        ActivityView, LoaderManager.LoaderCallbacks<List<ActivityStructure>> {

    @Inject
    PrefsDataManager prefsDataManager;
    Bundle arguments;
    TaskMetaData taskMetaData;
    private ColllectionMetaData collectionMetaData;
    List<ActivityStructure> structures;
    /**
     * Stays null until showMetaData receives a valid task, and keeps its last value otherwise.
     */
    HashMap<String, String> fieldValues;
    @Inject
    ActivityPresenter activityPresenter;
    /**
     * Keys are the label name plus "", so a null label is stored under "null". labelViewIds below
     * keeps the raw label, and HashMap accepts a null key.
     */
    HashMap<String, Integer> viewIds = new HashMap<>();

    /**
     * When true, the next field opens a fresh card before it is added, and the flag is then
     * cleared.
     */
    boolean viewsAdded = false;
    HashMap<String, Integer> labelViewIds = new HashMap<>();

    @Inject
    PrefsDataManager mPrefsDataManager;

    @Inject
    DataManager mDataManager;

    @BindView(R.id.card_validations)
    CardView card_validations;

    @BindView(R.id.lnr_validations_data)
    LinearLayout lnr_validations_data;

    @BindView(R.id.container)
    LinearLayout containerLayout;

    @BindView(R.id.nested_scroll)
    NestedScrollView nested_scroll;

    ViewGroup currentGroup;

    /**
     * Cancelled once a provider response arrives or no external request is pending. It keeps
     * running while a refresh is outstanding.
     */
    CountDownTimer countDownTimer;

    int pendingCount;

    MenuItem optionsMenuItem, imageFilterItem, refreshItem, commentItem;

    /**
     * Static, so the page index is shared by every instance of this fragment. It indexes
     * getPage_break_info() and must stay within its size.
     */
    private static int currentPage;

    private FormsMetaData formsMetaData;

    /**
     * First restores a "button" field's controls. A non-null response, or no pending external
     * request id, shows the submit layout and cancels the timer; a pending id with no response
     * shows the refresh layout. Then an "Object" view group binds its provider output.
     */
    @Override
    public void showFormData(String viewGroup, String callBack, ActivityStructure group_name, JSONArray responseJson) {
        try {
            if (group_name.getInterfaceType().equalsIgnoreCase("button")) {
                try {
                    View currentView = containerLayout.findViewById(group_name.getViewGroupId());
                    Button btn_1 = (Button) currentView.findViewById(R.id.button_interface);
                    btn_1.setEnabled(true);
                    btn_1.setBackgroundColor(Z6()
                            .getResources()
                            .getColor(R.color.colorPrimaryDark));

                    ProgressBar progress_indicator = (ProgressBar) currentView.findViewById(R.id.progress_indicator);

                    progress_indicator.setVisibility(View.GONE);

                    try {

                        RelativeLayout layout_button_submit = currentView.findViewById(R.id.layout_button_submit);

                        LinearLayout layout_btn_refresh = currentView.findViewById(R.id.layout_btn_refresh);

                        Button refresh_btn = currentView.findViewById(R.id.refresh_btn);

                        ProgressBar progress_refresh_btn = currentView.findViewById(R.id.progress_refresh_btn);

                        Timber.d("providerOutput response  " + responseJson);

                        Timber.d("providerOutput getApi_external_request_id  " + group_name.getApiExternalRequestId());

                        if (responseJson != null) {

                            layout_button_submit.setVisibility(View.VISIBLE);
                            layout_btn_refresh.setVisibility(View.GONE);

                            refresh_btn.setEnabled(true);
                            refresh_btn.setBackgroundColor(Z6()
                                    .getResources()
                                    .getColor(R.color.colorPrimaryDark));

                            progress_refresh_btn.setVisibility(View.GONE);

                            try {
                                if (countDownTimer != null)
                                    countDownTimer.cancel();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else if (group_name.getApiExternalRequestId() != null && group_name.getApiExternalRequestId().length() != 0) {
                            // A pending external request keeps the refresh button on screen
                            try {
                                // The timer is not cancelled here, unlike the other two branches,
                                // so it keeps running while the refresh button is shown.
                                layout_button_submit.setVisibility(View.GONE);
                                layout_btn_refresh.setVisibility(View.VISIBLE);

                                refresh_btn.setEnabled(true);
                                refresh_btn.setBackgroundColor(Z6()
                                        .getResources()
                                        .getColor(R.color.colorPrimaryDark));

                                progress_refresh_btn.setVisibility(View.GONE);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {

                            layout_button_submit.setVisibility(View.VISIBLE);
                            layout_btn_refresh.setVisibility(View.GONE);

                            refresh_btn.setEnabled(true);
                            refresh_btn.setBackgroundColor(Z6()
                                    .getResources()
                                    .getColor(R.color.colorPrimaryDark));

                            progress_refresh_btn.setVisibility(View.GONE);

                            try {
                                if (countDownTimer != null)
                                    countDownTimer.cancel();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs even when the button handling above failed, because it has its own try.
        try {
            if (viewGroup.equalsIgnoreCase("Object")) {
                if (responseJson != null) {
                    // Only the first object is bound. An empty array throws JSONException, which
                    // the catch below absorbs, so nothing is bound.
                    bindProviderOutput(responseJson.getJSONObject(0), callBack);
                } else {
                    bindProviderOutput(null, callBack);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds one text field built from structures[position] to currentGroup. If currentGroup is null
     * and no new card is opened, addView throws and the outer catch drops the field.
     */
    @Override
    public void showDuration(int position) {
        try {
            Timber.d("addTextView  " + structures.get(position).isIcCardBreak());

            if (viewsAdded) {

                currentGroup = addCardContainer();

                addVerticalSpacing(currentGroup);

                viewsAdded = false;
            }

            LayoutInflater inflater =
                    (LayoutInflater) Z6().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View newView = inflater.inflate(R.layout.interface_text, null);
            currentGroup.addView(newView);
            // The view group id is what showFormData later passes to containerLayout.findViewById.
            newView.setId(structures.get(position).getViewGroupId());

            int maxDigits;
            String maskedValue = "";
            TextInputLayout textInputLayout = newView.findViewById(R.id.text_input_layout);
            EditText inputText = (EditText) newView.findViewById(R.id.et_text);

            try {

                LinearLayout audio_input_layout = newView.findViewById(R.id.audio_input_layout);
                if (structures.get(position).isAudio()) {
                    audio_input_layout.setVisibility(View.VISIBLE);

                    if (structures.get(position).getSubLabel() != null && structures.get(position).getSubLabel().length() != 0) {
                        TextView text_sub_label = newView.findViewById(R.id.text_sub_label);
                        text_sub_label.setText(structures.get(position).getSubLabel());
                    }

                } else
                    audio_input_layout.setVisibility(View.GONE);

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (structures.get(position).getMaxLength() != null) {
                    // For example, "10" sets the counter maximum to 10 and truncates input to 10
                    // characters. A non-numeric value skips the limit, hides loading, and the
                    // field is still built.
                    maxDigits = Integer.parseInt(structures.get(position).getMaxLength());

                    textInputLayout.setCounterMaxLength(maxDigits);
                    inputText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxDigits)});
                }

            } catch (NumberFormatException e) {
                e.printStackTrace();
                hideLoading();
            }

            try {
                Button scan_barcode = (Button) newView.findViewById(R.id.scan_barcode);
                scan_barcode.setTag(R.drawable.ic_qrcode);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (structures.get(position).isBarCode()) {
                    try {
                        setupScanButton(newView, inputText);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                Button btn_verify = (Button) newView.findViewById(R.id.btn_verify);
                btn_verify.setTag(R.string.btn_hash_verify);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // Masking applies only to a valid task whose stage is not 5. Otherwise maskedValue
                // stays "" when passed to bindFocusListeners.
                if (taskMetaData.isValid() && taskMetaData.getStage() != 5) {
                    if (structures.get(position).isMaskInput()) {
                        try {
                            maskedValue = j.u.a.a.q.a(inputText, "" + structures.get(position).getMask(), new j.u.a.a.b() {
                                @Override
                                public void a(boolean maskFilled, String extractedValue) {
                                }
                            }).d();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            try {
                // Attached before setText below, so loading the stored column value also passes
                // through this watcher.
                FieldTextWatcher textWatcher = new FieldTextWatcher(position, "", inputText, textInputLayout);
                inputText.addTextChangedListener(textWatcher);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Every field inflates the same layout and shares R.id.et_text. The generated id makes
            // each input unique for lookup by label.
            inputText.setId(View.generateViewId());

            viewIds.put(structures.get(position).getLabelName() + "", inputText.getId());

            try {
                labelViewIds.put(structures.get(position).getLabelName(), inputText.getId());
            } catch (Exception e) {
                e.printStackTrace();
            }

            bindFocusListeners(inputText, position, maskedValue, textInputLayout);

            textInputLayout.setHint(DeviceUtils.capitalize(structures.get(position).getLabelName()));

            // getColumnValue() must not be null here. Otherwise this call throws and the outer
            // catch skips the rest of this field's setup, including visibility and icons.
            Timber.d("addTextValue ****  " + structures.get(position).getColumnValue().length());

            inputText.setText(structures.get(position).getColumnValue());

            if (structures.get(position).getInterfaceSubType().equalsIgnoreCase("single_line")) {
                inputText.setMaxLines(1);
            } else {
                inputText.setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION);
                inputText.setSingleLine(false);
            }

            Timber.d("loadInBackground dataList.get(position).isDisabled() " + structures.get(position).isDisabled());

            if (structures.get(position).isDisabled()) {
                textInputLayout.setEnabled(false);
            } else
                textInputLayout.setEnabled(true);

            // Runs after the disabled flag is applied, so any enabled state it sets takes
            // precedence.
            enableLayoutIfFromContact(textInputLayout);

            if (structures.get(position).isVisible()) {
                newView.setVisibility(View.VISIBLE);
            } else
                newView.setVisibility(View.GONE);

            updateFieldIcons(position, newView, textInputLayout);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A non-empty array marks the page invalid and, on "next", lists each label and error. An
     * empty array marks the page valid when there are no arguments and then moves on or finishes.
     * With arguments, only ResultFor "FromAddContact" is handled.
     */
    @Override
    public void showResponse(JSONArray validationArray, String action) {
        try {
            Timber.d("validationArray   " + validationArray);

            if (validationArray.length() > 0) {

                // A currentPage outside getPage_break_info() throws here, and the outer catch ends
                // the whole method with nothing shown.
                activityPresenter.savePageValidation(
                        formsMetaData.getPage_break_info().get(currentPage).getLabel_name(),
                        taskMetaData.getUnq_id(),
                        "false");

                Timber.d("validateaction  " + action);
                if (action.equalsIgnoreCase("next")) {
                    hideLoading();

                    card_validations.setVisibility(View.VISIBLE);

                    Timber.d("validateaction view visible " + action);

                    //Populate validation data from service

                    try {
                        // Clears rows from an earlier attempt so that repeated "next" presses do
                        // not stack old errors.
                        if (lnr_validations_data.getChildCount() > 0)
                            lnr_validations_data.removeAllViews();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    for (int i = 0; i < validationArray.length(); i++) {
                        JSONObject orderObj = validationArray.getJSONObject(i);

                        LayoutInflater vi = (LayoutInflater) Z6().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View rowView = vi.inflate(R.layout.layout_validation_text, null);
                        lnr_validations_data.addView(rowView);

                        TextView text_label = rowView.findViewById(R.id.text_label);
                        TextView text_error = rowView.findViewById(R.id.text_error);
                        // A missing "label_name" or "error_msg" throws JSONException. Rows already
                        // added stay, and the scroll below is skipped.
                        text_label.setText(orderObj.getString("label_name") + "");
                        text_error.setText(orderObj.getString("error_msg") + "");

                    }

                    nested_scroll.n(View.FOCUS_DOWN);
                }

            } else {
                // Null arguments mean normal paging. Non-null arguments mean the fragment was
                // started for a result.
                if (arguments == null) {

                    activityPresenter.savePageValidation(
                            formsMetaData.getPage_break_info().get(currentPage).getLabel_name(),
                            taskMetaData.getUnq_id(),
                            "true");

                    if (action.equalsIgnoreCase("next")) {
                        //Navigation Logic here

                        if (currentPage != formsMetaData.getPage_break_info().size() - 1) {
                            // With three pages, pages 0 and 1 move to the next page, and page 2
                            // takes the finish branch below.
                            card_validations.setVisibility(View.GONE);
                            activityPresenter.moveToPage(currentPage, "next");
                        } else {
                            try {
                                Intent intent = new Intent(Z6(), TaskDynamicForm.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                intent.putExtra(AppConstants.paramKey, "finish");
                                r9(intent);

                                // Loading is hidden before finish so the indicator is not left up.
                                hideLoading();
                                Z6().finish();

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }
                } else {

                    //Fragment got started for result
                    String result_for = arguments.getString("ResultFor");

                    if (result_for != null && result_for.equalsIgnoreCase("FromAddContact")) {
                        try {

                            // This local shadows the field, so the block below uses the task
                            // loaded for the organization rather than the one being shown.
                            TaskMetaData taskMetaData = mDataManager.getTaskMetaData(prefsDataManager.getOrganization());

                            JSONObject mainParameter = new JSONObject();
                            mainParameter.put("task_unq_id", taskMetaData.getUnq_id());
                            mainParameter.put("form_short_code", collectionMetaData.getCollection_shortcode());
                            mainParameter.put("is_complete", "1");

                            String onboarding_done = mPrefsDataManager.isOnboardingDone() ? "1" : "0";

                            // Location is attempted only when onboarding is done and GPS is
                            // enabled for the tag. Every other path sends "0.0" for both
                            // coordinates.
                            if (onboarding_done.equalsIgnoreCase("1")) {
                                if(LocationUtils2.isGpsEnabledForTag(LocationUtils2.LOCATION_PERMISSION,Z6())) {
                                    // Latitude and longitude are set only when the callback runs,
                                    // so the keys are absent until then.
                                    new GeoLocationTracker(g7(), new LocationCallback() {
                                        @Override
                                        public void onLocationResult(LocationTrackingRequest request) {
                                            try {
                                                mainParameter.put("latitude", "" + request.getLatitude());
                                                mainParameter.put("longitude", "" + request.getLongitude());

                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }).onResume();
                                }else {
                                    mainParameter.put("latitude", "0.0");
                                    mainParameter.put("longitude", "0.0");
                                }
                            } else {
                                mainParameter.put("latitude", "0.0");
                                mainParameter.put("longitude", "0.0");
                            }

                            try {
                                // If reading the version throws, "0" is stored instead.
                                mainParameter.put("version", taskMetaData.getVersion());
                            } catch (Exception e) {
                                e.printStackTrace();
                                mainParameter.put("version", "0");
                            }

                            try {
                                // Milliseconds become whole seconds, so 1,234,567 ms gives "1234".
                                // A null finish time throws and the key is left out.
                                mainParameter.put("f_complete_date", taskMetaData.getFinish_time().getTime() / 1000 + "");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            activityPresenter.submitTasks(0, 1, mPrefsDataManager.getOrganization());


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both values are stored even when null. The menu items must already exist; if one is null,
     * the inner catch skips the remaining icons and the structure loader still starts.
     */
    @Override
    public void showMetaData(FormsMetaData formsMetaData, TaskMetaData taskMetaData) {

        this.formsMetaData = formsMetaData;
        this.taskMetaData = taskMetaData;

        try {
            Timber.d("loadInBackground Activityfragment  getActivityStructure  formsMetaData   " + formsMetaData);
            Timber.d("loadInBackground Activityfragment  getActivityStructure  taskMetaData   " + taskMetaData);

            if (taskMetaData != null && taskMetaData.isValid()) {
                fieldValues = activityPresenter.getFieldValues(taskMetaData);
            }

            Timber.d("loadInBackground Activityfragment  getActivityStructure  valuesList   " + fieldValues);

            if (formsMetaData != null) {

                try {
                    // Appending "" turns a null colour into the string "null" before it reaches
                    // createIcon.
                    Drawable iconDrawable = IconUtils.IconDrawables.createIcon(Z6(), MaterialDrawableBuilder.IconValue.REFRESH,
                            formsMetaData.getPrimary_color() + "");

                    refreshItem.setIcon(iconDrawable);

                    String primaryColor = formsMetaData.getPrimary_dark_color();
                    String textColor = formsMetaData.getPrimary_color();

                    Drawable iconDrawable2 = IconUtils.IconDrawables.createIcon(Z6(), MaterialDrawableBuilder.IconValue.COMMENT_PROCESSING,
                            textColor + "");
                    commentItem.setIcon(iconDrawable2);

                    Drawable iconDrawable3 = IconUtils.IconDrawables.createIcon(Z6(), MaterialDrawableBuilder.IconValue.IMAGE_FILTER_CENTER_FOCUS,
                            textColor + "");
                    imageFilterItem.setIcon(iconDrawable3);

                    Drawable iconDrawable4 = IconUtils.IconDrawables.createIcon(Z6(), MaterialDrawableBuilder.IconValue.VOICE,
                            textColor + "");
                    optionsMenuItem.setIcon(iconDrawable4);

                } catch (Exception er) {
                    er.printStackTrace();
                }

            }

            // The structure loader starts whether or not form metadata arrived
            Z6().getSupportLoaderManager().c(1, null, this).forceLoad();

        } catch (NullPointerException npe) {
            npe.printStackTrace();
        } catch (Exception ie) {
            ie.printStackTrace();
        }
    }

}
