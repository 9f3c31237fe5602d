package competent.groove.feetport.ui.newTask.form;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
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
import com.github.clans.fab.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import competent.groove.feetport.R;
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
import competent.groove.feetport.utils.LocationUtils2;
import competent.groove.feetport.utils.icon.IconDrawables;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment that shows one page of an activity form. The presenter drives it through the view
 * callbacks, fields are added one at a time by showDuration, and the page's structure list arrives
 * through the loader started in showMetaData.
 */
public class ActivityNewFragment extends BaseFragment implements FormCallback,
        SlidingUpPanelLayout.PanelSlideListener, AudioView, ActivityView, LoaderManager.LoaderCallbacks<List<ActivityStructure>> {


    @Inject
    ActivityPresenter activityPresenter;


    @BindView(R.id.lnr_only_view_container)
    LinearLayout lnrOnlyViewContainer;
    @BindView(R.id.container_layout)
    LinearLayout containerLayout;
    @BindView(R.id.fabEdit)
    FloatingActionButton fabEdit;


    @BindView(R.id.lnr_validations_data)
    LinearLayout lnr_validations_data;
    @BindView(R.id.card_validations)
    CardView card_validations;
    @BindView(R.id.nested_scroll)
    NestedScrollView nested_scroll;
    @Inject
    PrefsDataManager prefsDataManager;
    private FormsMetaData formsMetaData;
    private ColllectionMetaData collectionMetaData;
    TaskMetaData taskMetaData;
    /**
     * Static, so every instance of this fragment shares one page index for as long as the process
     * lives.
     */
    private static int currentPageIndex;

    /**
     * Saved field values by label. This is null until showMetaData sees a valid task.
     */
    HashMap<String, String> fieldValues; ///////  Values map collection

    HashMap<String, Integer> viewIds = new HashMap<>(); ///////  View Ids map collection

    ViewGroup currentGroup;
    /**
     * When true, the next showDuration call opens a new card container before adding its field.
     */
    boolean needsContainer = false;
    HashMap<String, Integer> itemIds = new HashMap<>(); ///////  item Ids map collection

    CountDownTimer countDownTimer;
    MenuItem refreshMenuItem, commentMenuItem, focusMenuItem, menuItem;
    Bundle arguments;
    List<ActivityStructure> structures;


    /**
     * For a button field, first resets the button and spinner, then picks the submit or refresh
     * layout. Afterwards an "Object" type is bound from the first array element.
     */
    @Override
    public void showFormData(String type, String value, ActivityStructure activityStructure, JSONArray jsonArray) {
        try {
            // The nested try lets a failure in the button setup still reach the Object binding
            // below.
            try {

                if (activityStructure.getInterfaceType().equalsIgnoreCase("button")) {
                    View view = containerLayout.findViewById(activityStructure.getViewGroupId());
                    Button button_submit = view.findViewById(R.id.button_interface);
                    button_submit.setEnabled(true);
                    button_submit.setBackgroundColor(getHostActivity().getResources().getColor(R.color.colorPrimaryDark));
                    ProgressBar progress_indicator = view.findViewById(R.id.progress_indicator);
                    progress_indicator.setVisibility(View.GONE);
                    try {
                        ///////////////////////  submit layout
                        RelativeLayout layout_button_submit = view.findViewById(R.id.layout_button_submit);


                        ///////////////////////  refresh layout

                        LinearLayout layout_btn_refresh = view.findViewById(R.id.layout_btn_refresh);

                        Button refresh_btn = view.findViewById(R.id.refresh_btn);


                        ProgressBar progress_refresh_btn = view.findViewById(R.id.progress_refresh_btn);

                        t.a.a.d("providerOutput response  " + jsonArray);
                        t.a.a.d("providerOutput getApi_external_request_id  " + activityStructure.getApiExternalRequestId());

                        // A provider response means the request finished, so submit is shown and
                        // any running timer is cancelled.
                        if (jsonArray != null) {

                            layout_button_submit.setVisibility(View.VISIBLE);
                            layout_btn_refresh.setVisibility(View.GONE);
                            refresh_btn.setEnabled(true);
                            refresh_btn.setBackgroundColor(getHostActivity().getResources().getColor(R.color.colorPrimaryDark));
                            progress_refresh_btn.setVisibility(View.GONE);
                            try {
                                if (countDownTimer != null)
                                    countDownTimer.cancel();

                            } catch (Exception ignored) {
                                ignored.printStackTrace();
                            }

                        } else {
                            if (activityStructure.getApiExternalRequestId() != null) {
                                // With no response, an empty or null external request id also
                                // shows submit and cancels the timer.
                                if (activityStructure.getApiExternalRequestId().length() == 0) {

                                    layout_button_submit.setVisibility(View.VISIBLE);
                                    layout_btn_refresh.setVisibility(View.GONE);
                                    refresh_btn.setEnabled(true);
                                    refresh_btn.setBackgroundColor(getHostActivity().getResources().getColor(R.color.colorPrimaryDark));
                                    progress_refresh_btn.setVisibility(View.GONE);
                                    try {
                                        if (countDownTimer != null)
                                            countDownTimer.cancel();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }


                                } else {
                                    // A pending external request shows the refresh layout instead,
                                    // and the timer is left running.
                                    try {
                                        layout_button_submit.setVisibility(View.GONE);
                                        layout_btn_refresh.setVisibility(View.VISIBLE);
                                        refresh_btn.setEnabled(true);
                                        refresh_btn.setBackgroundColor(getHostActivity().getResources().getColor(R.color.colorPrimaryDark));
                                        progress_refresh_btn.setVisibility(View.GONE);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                            } else {
                                layout_button_submit.setVisibility(View.VISIBLE);
                                layout_btn_refresh.setVisibility(View.GONE);
                                refresh_btn.setEnabled(true);
                                refresh_btn.setBackgroundColor(getHostActivity().getResources().getColor(R.color.colorPrimaryDark));
                                progress_refresh_btn.setVisibility(View.GONE);
                                try {
                                    if (countDownTimer != null)
                                        countDownTimer.cancel();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // An empty array throws at index 0 and is caught, so nothing is bound. A null array
            // binds null with the value.
            if (type.equalsIgnoreCase("Object")) {
                if (jsonArray != null)
                    bindProviderOutput(jsonArray.getJSONObject(0), value);
                else bindProviderOutput(null, value);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds one text field for structures.get(position) and adds it to currentGroup. currentGroup
     * must be non-null by the addView call. Any exception after that call leaves the field added
     * but only partly set up.
     */
    @Override
    public void showDuration(int position) {
        try {


            addTextField(position);
            View addView;
            t.a.a.d("addTextView  " + structures.get(position).isIcCardBreak());
            // needsContainer makes this field open a new card, and later fields go into that card
            // until the flag is set again.
            if (needsContainer) {

                currentGroup = addCardContainer();
                applyParentMargins(currentGroup);
                needsContainer = false;
            }

            LayoutInflater inflater = (LayoutInflater) getHostActivity()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with no root, so the layout's own root params are dropped and the group's
            // defaults apply.
            addView = inflater.inflate(R.layout.interface_text, null);
            currentGroup.addView(addView);
            // The wrapper takes the structure's view group id so showFormData can find it again
            // from containerLayout.
            addView.setId(structures.get(position).getViewGroupId());

            TextInputLayout textInputLayout = addView.findViewById(R.id.text_input_layout);
            EditText editText = addView.findViewById(R.id.et_text);
            try {


                LinearLayout audio_input_layout;
                audio_input_layout = addView.findViewById(R.id.audio_input_layout);
                if (structures.get(position).isAudio()) {
                    audio_input_layout.setVisibility(View.VISIBLE);
                    if (structures.get(position).getSubLabel() != null && structures.get(position).getSubLabel().length() != 0) {
                        TextView textView = addView.findViewById(R.id.text_sub_label);
                        textView.setText(structures.get(position).getSubLabel());
                    }
                } else {
                    audio_input_layout.setVisibility(View.GONE);
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
// Set max text length here
                if (structures.get(position).getMaxLength() != null) {
                    // A numeric limit sets both the counter and a hard cap, e.g. "50" shows x/50
                    // and blocks the 51st character. A non-numeric value throws, leaves the field
                    // unlimited and hides loading.
                    int maxLength = Integer.parseInt(structures.get(position).getMaxLength());
                    textInputLayout.setCounterMaxLength(maxLength);
                    editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                hideLoading();
            }

            try {
                Button scan_barcode = addView.findViewById(R.id.scan_barcode);
                scan_barcode.setTag(R.drawable.ic_qrcode);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {

                if (structures.get(position).isBarCode()) {
                    try {
                        setupScanButton(addView, editText);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                Button btn_verify = addView.findViewById(R.id.btn_verify);
                btn_verify.setTag(R.string.btn_hash_verify);
            } catch (Exception e) {
                e.printStackTrace();
            }


            // The mask stays empty unless the task is valid, not at stage 5, and the field asks
            // for masked input.
            String stringMask = "";

            try {
                if (taskMetaData.isValid() && taskMetaData.getStage() != 5)
                    if (structures.get(position).isMaskInput())
                        try {
                            stringMask = j.u.a.a.q.a(editText, "" + structures.get(position).getMask(), new j.u.a.a.b() {
                                @Override
                                public void a(boolean b, String s) {
                                }
                            }).d();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {


                // Watchers are attached before the initial text is set, so they also see the saved
                // value as a change.
                editText.addTextChangedListener(new FieldTextWatcher(position, "", editText, textInputLayout));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The EditText gets its own generated id, apart from the wrapper id.
            // bindCollectionData finds fields by label through this id. Two fields with the same
            // label keep only the last id.
            int id = View.generateViewId();
            editText.setId(id);

            viewIds.put("" + structures.get(position).getLabelName(), id);


            try {
                itemIds.put(structures.get(position).getLabelName(), id);
            } catch (Exception e) {
                e.printStackTrace();
            }


            attachFieldListeners(editText, position, stringMask, textInputLayout);

            // set hint dynamically
            textInputLayout.setHint(DeviceUtils.capitalize(structures.get(position).getLabelName()));
            // SET TEXTVIEW VALUE

            t.a.a.d("addTextValue ****  " + structures.get(position).getColumnValue().length());


            editText.setText(structures.get(position).getColumnValue());

            // Any subtype other than single_line gives a multi-line field with no enter action.
            if (structures.get(position).getInterfaceSubType().equalsIgnoreCase("single_line")) {
                editText.setMaxLines(1);
            } else {
                editText.setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION);
                editText.setSingleLine(false);
            }


            t.a.a.d("loadInBackground dataList.get(position).isDisabled() " + structures.get(position).isDisabled());
            if (structures.get(position).isDisabled())
                textInputLayout.setEnabled(false);
            else textInputLayout.setEnabled(true);
            // Runs after the disabled flag is applied, so nothing here overrides what it sets.
            enableIfFromAddContact(textInputLayout);


            // Hidden fields are still added and registered, so they can still be bound by label.
            if (structures.get(position).isVisible()) {
                addView.setVisibility(View.VISIBLE);
            } else {
                addView.setVisibility(View.GONE);
            }
            updateIconVisibility(position, addView, textInputLayout);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Writes each item's value into the EditText registered under its label_name. Items with an
     * empty label are skipped. A null array binds nothing.
     */
    public void bindCollectionData(JSONArray jsonArray, String from) {


        try {
            for (int k = 0; k < jsonArray.length(); k++) {
                try {
                    JSONObject jsonObjectMain = jsonArray.getJSONObject(k);

                    try {
                        if (jsonObjectMain.getString("label_name").length() != 0) {
                            try {
                                int id = viewIds.get(jsonObjectMain.getString("label_name"));
                                View findView = containerLayout.findViewById(id);
                                if (findView instanceof EditText) {
                                    Editable edittext = ((EditText) findView).getText();
                                    if (edittext != null) {
                                        // OCR results are appended after the existing text with
                                        // the presenter's template separator. With a separator of
                                        // "," and existing "Main St", the value "12" gives "Main
                                        // St,12". Other sources replace the text.
                                        if (from.equalsIgnoreCase("OCR")) {
                                            // Text that is only whitespace counts as empty and is
                                            // replaced, not appended to.
                                            if (((EditText) findView).getText().toString().trim().length() != 0) {
                                                String dataString = ((EditText) findView).getText().toString().concat(activityPresenter.getTemplateSeparator()).concat(jsonObjectMain.getString("value"));
                                                ((EditText) findView).setText("" + dataString);

                                            } else {
                                                ((EditText) findView).setText("" + jsonObjectMain.getString("value"));
                                            }
                                        } else {
                                            ((EditText) findView).setText("" + jsonObjectMain.getString("value"));
                                        }
                                    } else
                                        ((EditText) findView).setText("" + jsonObjectMain.getString("value"));
                                    t.a.a.d("bindCollectionOnData view EditText value " + ((EditText) findView).getText());
                                }
                            } catch (Exception ignored) {
                                // a label without a matching field or value is skipped silently
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A non-empty array marks the current page invalid and, for "next", lists each label and
     * error. An empty array marks it valid and either moves on or finishes. The add-contact path
     * is handled separately.
     */
    @Override
    public void showResponse(JSONArray validationArrys, String action) {
        try {
            t.a.a.d("validationArray   " + validationArrys);
            if (validationArrys.length() > 0) {

                // currentPageIndex must be within page_break_info, or this throws and the whole
                // response is dropped.
                activityPresenter.updateValidatePage(formsMetaData.getPage_break_info().get(currentPageIndex).getLabel_name(), taskMetaData.getUnq_id(), "false");

                t.a.a.d("validateaction  " + action);
                if (action.equalsIgnoreCase("next")) {
                    hideLoading();
                    card_validations.setVisibility(View.VISIBLE);

                    t.a.a.d("validateaction view visible " + action);

                    try {
                        // Old rows are cleared so repeated validation does not stack error lists.
                        if (lnr_validations_data.getChildCount() > 0)
                            lnr_validations_data.removeAllViews();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    for (int i = 0; i < validationArrys.length(); i++) {
                        JSONObject jsonObject = validationArrys.getJSONObject(i);
                        View addView;
                        LayoutInflater inflater = (LayoutInflater) getHostActivity()
                                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        addView = inflater.inflate(R.layout.layout_validation_text, null);


                        lnr_validations_data.addView(addView);


                        TextView text_label = addView.findViewById(R.id.text_label);


                        TextView text_error = addView.findViewById(R.id.text_error);


                        text_label.setText("" + jsonObject.getString("label_name"));
                        text_error.setText("" + jsonObject.getString("error_msg"));

                    }

                    // Scrolls down so the newly shown error card is in view.
                    nested_scroll.n(View.FOCUS_DOWN);

                }
            } else {
                /////////////  Show complete validation
                if (arguments == null) {
                    activityPresenter.updateValidatePage(formsMetaData.getPage_break_info().get(currentPageIndex).getLabel_name(), taskMetaData.getUnq_id(), "true");
                    if (action.equalsIgnoreCase("next")) {


                        // Only the last index finishes the form. With 3 pages, indices 0 and 1
                        // load the next page and index 2 returns to TaskDynamicForm.
                        if (currentPageIndex != formsMetaData.getPage_break_info().size() - 1) {
                            card_validations.setVisibility(View.GONE);
                            activityPresenter.loadPageDetails(currentPageIndex, "next");
                        } else {
                            try {


                                Intent intentFrom = new Intent(getHostActivity(), TaskDynamicForm.class);
                                intentFrom.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                intentFrom.putExtra(AppConstants.paramKey, "finish");
                                launchIntent(intentFrom);
                                hideLoading();
                                // The host activity finishes after the launch, so back does not
                                // return to the finished form.
                                getHostActivity().finish();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else {
                    ////////////////  creation show
                    String from = arguments.getString("ResultFor");


                    // The add-contact flow updates the collection item and returns early. It skips
                    // the page validation update and navigation below.
                    if ((from != null && from.equalsIgnoreCase("FromAddContact"))) {
                        try {
                            JSONObject locationInfo = new JSONObject();
                            locationInfo.put("form_short_code", collectionMetaData.getCollection_shortcode());
                            locationInfo.put("is_complete", "1");
                            if (prefsDataManager.isOnboardingDone()) {
                                if (LocationUtils2.isGpsEnabledForTag(LocationUtils2.LOCATION_PERMISSION, getHostActivity())) {
                                    GeoLocationTracker geoLocationTracker = new GeoLocationTracker(getAppContext(), new LocationCallback() {
                                        @Override
                                        public void onLocationResult(LocationTrackingRequest request) {
                                            try {
                                                locationInfo.put("latitude", request.getLatitude() + "");
                                                locationInfo.put("longitude", request.getLongitude() + "");
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                    geoLocationTracker.startTracking();

                                } else {
                                    // "0.0" is written when GPS is off, and also when onboarding
                                    // is not done.
                                    locationInfo.put("latitude", 0.0 + "");
                                    locationInfo.put("longitude", 0.0 + "");
                                }
                            } else {
                                locationInfo.put("latitude", 0.0 + "");
                                locationInfo.put("longitude", 0.0 + "");
                            }


                            activityPresenter.updateCollectionItem(0, 1, prefsDataManager.getOrganization());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        return;
                    }
                    activityPresenter.updateValidatePage(formsMetaData.getPage_break_info().get(currentPageIndex).getLabel_name(), taskMetaData.getUnq_id(), "true");
                    if (action.equalsIgnoreCase("next")) {


                        if (currentPageIndex != formsMetaData.getPage_break_info().size() - 1) {
                            card_validations.setVisibility(View.GONE);
                            activityPresenter.loadPageDetails(currentPageIndex, "next");
                        } else {
                            try {


                                Intent intentFrom = new Intent(getHostActivity(), TaskDynamicForm.class);
                                intentFrom.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                intentFrom.putExtra(AppConstants.paramKey, "finish");
                                launchIntent(intentFrom);
                                hideLoading();
                                getHostActivity().finish();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Stores the form and task metadata, decides which container and edit button are visible,
     * loads saved field values and menu icons, and starts the loader last. A null arguments bundle
     * on the non-created path throws at the ResultFor lookup, so the icons and the loader are
     * skipped.
     */
    @Override
    public void showMetaData(FormsMetaData formsMetaData, TaskMetaData taskMetaData) {
        try {


            this.formsMetaData = formsMetaData;
            // In an online session the task comes from the JSON in the session arguments and
            // replaces the parameter in the field. In the rest of this method, taskMetaData still
            // means the parameter, not this field.
            if (getSessionArguments().getBoolean("isOnline", false))
                this.taskMetaData = new Gson().fromJson(getSessionArguments().getString("taskData"), TaskMetaData.class);
            else this.taskMetaData = taskMetaData;

            if (activityPresenter.canEditTask(formsMetaData, taskMetaData.getState() + "")) {

                // The edit button shows only for an editable task that is neither online nor at
                // stage 5. The isCreated branch below can override this.
                if (getCreationArguments().getBoolean("isOnline")) {
                    fabEdit.setVisibility(View.GONE);
                } else {
                    if (taskMetaData.getStage() == 5) {
                        fabEdit.setVisibility(View.GONE);
                    } else {
                        fabEdit.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                fabEdit.setVisibility(View.GONE);
            }


            ////// new created task
            if (getCreationArguments().getBoolean("isCreated")) {
                // A new task at stage 1, or one with is_m_here_enable set, opens straight into the
                // editable container with no edit button.
                if (taskMetaData.getStage() == 1) {
                    lnrOnlyViewContainer.setVisibility(View.GONE);
                    containerLayout.setVisibility(View.VISIBLE);
                    fabEdit.setVisibility(View.GONE);
                } else {
                    if (taskMetaData.is_m_here_enable()) {
                        lnrOnlyViewContainer.setVisibility(View.GONE);
                        containerLayout.setVisibility(View.VISIBLE);
                        fabEdit.setVisibility(View.GONE);
                    } else {
                        lnrOnlyViewContainer.setVisibility(View.VISIBLE);
                        containerLayout.setVisibility(View.GONE);
                        fabEdit.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                String from = arguments.getString("ResultFor");


                if ((from != null && from.equalsIgnoreCase("FromAddContact"))) {
                    lnrOnlyViewContainer.setVisibility(View.GONE);
                    containerLayout.setVisibility(View.VISIBLE);
                } else {
                    lnrOnlyViewContainer.setVisibility(View.VISIBLE);
                    containerLayout.setVisibility(View.GONE);
                }
            }
            t.a.a.d("loadInBackground Activityfragment  getActivityStructure  formsMetaData   " + formsMetaData);
            t.a.a.d("loadInBackground Activityfragment  getActivityStructure  taskMetaData   " + taskMetaData);
            // fieldValues is replaced only for a valid task. Otherwise it keeps its previous
            // value, which may be null.
            if (taskMetaData != null && taskMetaData.isValid())
                fieldValues = activityPresenter.getTaskDataMap(taskMetaData);

            t.a.a.d("loadInBackground Activityfragment  getActivityStructure  valuesList   " + fieldValues);


            if (formsMetaData != null) {
                try {
                    // The menu items must already exist. A null item stops the rest of the icon
                    // setup through the catch, but the loader still starts.
                    Drawable drawable_refresh_action = IconDrawables.createIcon(getHostActivity(), net.steamcrafted.materialiconlib.a.b.REFRESH, "" + formsMetaData.getPrimary_color());
                    refreshMenuItem.setIcon(drawable_refresh_action);

                    String darkColor = formsMetaData.getPrimary_dark_color();
                    String lightColor = formsMetaData.getPrimary_color();

                    Drawable drawable_comment_action = IconDrawables.createIcon(getHostActivity(), net.steamcrafted.materialiconlib.a.b.COMMENT_PROCESSING, "" + formsMetaData.getPrimary_color());
                    commentMenuItem.setIcon(drawable_comment_action);
                    Drawable drawable_focus_action = IconDrawables.createIcon(getHostActivity(), net.steamcrafted.materialiconlib.a.b.IMAGE_FILTER_CENTER_FOCUS, "" + formsMetaData.getPrimary_color());
                    focusMenuItem.setIcon(drawable_focus_action);
                    Drawable drawable_voice_action = IconDrawables.createIcon(getHostActivity(), net.steamcrafted.materialiconlib.a.b.VOICE, "" + formsMetaData.getPrimary_color());
                    menuItem.setIcon(drawable_voice_action);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            // Runs last so the load sees the metadata and values set above. forceLoad starts a
            // fresh load even if loader 1 already exists.
            LoaderManager.getInstance(this).e(1, null, this).forceLoad();

        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

}
