package competent.groove.feetport.ui.dynamicform.form_fragment;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import com.google.android.material.textfield.TextInputLayout;
import competent.groove.feetport.R;
import competent.groove.feetport.data.db.model.FormsStructureData;
import competent.groove.feetport.data.db.model.MastersSelectionOptions;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.camera.CameraPortraitActivity;
import competent.groove.feetport.ui.camera.model.CameraSettings;
import competent.groove.feetport.ui.dynamicform.FormCallback;
import competent.groove.feetport.ui.dynamicform.TaskDynamicForm;
import competent.groove.feetport.ui.dynamicform.form_fragment.view.FormView;
import competent.groove.feetport.ui.dynamicform.form_fragment.prsenter.FormPresenter;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;
import competent.groove.feetport.ui.signature.SignatureAcknowledgement;
import competent.groove.feetport.ui.signature.SignaturePortrait;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DeviceUtils;
import competent.groove.feetport.utils.FormConstants;
import competent.groove.feetport.utils.PiwikTracker;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;

import io.realm.RealmList;
import java.util.HashMap;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TodayFragment extends BaseFragment implements FormView, FormCallback {

    @Inject
    FormPresenter mFormPresenter;

    CameraSettings cameraSettings;

    @BindView(R.id.container)
    LinearLayout containerLayout;

    Button actionButton;

    TaskDynamicForm taskForm;

    @Inject
    CustomTapTarget customTapTarget;

    @Inject
    PiwikTracker piwikTracker;

    @Inject
    PrefsDataManager mPrefsDataManager;
    @Inject
    TaskData taskSettings;

    String formId2 = "";


    HashMap<String, String> imagePaths = new HashMap<>();
    JSONObject addressFieldIds = new JSONObject();

    JSONArray collectionItems = new JSONArray();
    HashMap<String, Integer> columnViewIds = new HashMap<>();
    HashMap<String, Integer> fieldIds = new HashMap<>();
    HashMap<String, Integer> labelViewIds = new HashMap<>(); // <labelName,ViewId>
    HashMap<String, Integer> labelViewIds2 = new HashMap<>(); // <labelName,ViewId>
    HashMap<String, String> accessByLabel = new HashMap<>(); // <labelName,Access>
    HashMap<String, String> columnByLabel = new HashMap<>(); // <labelName, columnName>
    HashMap<String, String> requiredByLabel = new HashMap<>(); // <labelName, isRequired>
    HashMap<String, Boolean> filledByLabel = new HashMap<>(); // <labelName, isFilled>

    int formMode;
    HashMap<String, String> columnValues;
    boolean hasReadOnlyFields = false;
    boolean needsNewGroup = false;

    HashMap<String, String> formValues = new HashMap<>();


    /**
     * formMode is re-read from the task stage on every call. Fields are saved only in stage 3 with
     * MHere enabled.
     */
    @Override
    public void onSuccess() {
        try {
            t.a.a.d("default log onPauseFragment today");
            formMode = taskSettings.getStage();
            if (formMode == 3) {
                if (taskSettings.isMHereEnabled()) {

                    // This has its own try block so that a failed collection update still lets
                    // saveFormFields run.
                    try {
                        mFormPresenter.updateCollectionData(formValues, formId2);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    mFormPresenter.saveFormFields(0, formId2, fieldIds, addressFieldIds, columnValues, containerLayout, hasReadOnlyFields);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void showEditText(int index, ViewGroup layoutGroup, FormsStructureData data) {
        try {
            if (data.isValid()) {

                t.a.a.d("layoutGroup " + needsNewGroup + " interafce " + data.getInterface_id());

                // needsNewGroup is set only by showSummary. The new card replaces layoutGroup for
                // this field and is also passed on to renderFields, so the fields that follow join
                // it. The flag is cleared so that only one new card is created.
                if (needsNewGroup) {
                    layoutGroup = createCardLayout();
                    needsNewGroup = false;
                }

                LayoutInflater inflater = (LayoutInflater) Z6()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View childL = inflater.inflate(R.layout.interface_text, null);

                layoutGroup.addView(childL);

                // Every map below is keyed by label, except columnViewIds, which is keyed by
                // column. A repeated label or column overwrites the earlier entry. labelViewIds2
                // holds the wrapper's id, while labelViewIds (set further down) holds the
                // EditText's id.
                childL.setId(View.generateViewId());
                columnViewIds.put(data.getColumn_name(), childL.getId());
                labelViewIds2.put(data.realmGet$label_name(), childL.getId());
                requiredByLabel.put(data.realmGet$label_name(), data.getIs_required());
                columnByLabel.put(data.realmGet$label_name(), data.getColumn_name());
                filledByLabel.put(data.realmGet$label_name(), false);
                accessByLabel.put(data.getLabel_name(), data.getAccess());


                TextInputLayout textField = (TextInputLayout) childL.findViewById(R.id.text_input_layout);
                final EditText editText = (EditText) childL.findViewById(R.id.et_text);


                editText.setMaxLines(1);

                assignViewId(editText, data.getColumn_name());

                textField.setHint(DeviceUtils.capitalize(data.getLabel_name()));

                try {
                    updateFieldIcons(data, childL);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Modes 5 and 2 are always read-only. In mode 3 a field is editable only when
                // MHere is enabled, the task is unlocked and isFieldVisible2 passes. Any other
                // mode leaves the layout's default enabled state.
                if (formMode == 5 || formMode == 2) {
                    textField.setEnabled(false);
                } else if (formMode == 3) {
                    if (taskSettings.isMHereEnabled() && !taskSettings.isTaskLocked()) {
                        if (isFieldVisible2(data)) {
                            textField.setEnabled(true);
                        } else {
                            textField.setEnabled(false);
                        }
                    } else {
                        textField.setEnabled(false);
                    }
                }

                // The watcher is attached before the stored value is set, so setting that value
                // already runs checkDependency once. Dependent fields are therefore evaluated on
                // first render, not only after the user types.
                editText.addTextChangedListener(new FormTextWatcher(editText, data));
                editText.setText("" + getColumnValue(data.getColumn_name()));



                // Set max length when one is given
                try {
                    // A non-numeric max_length is ignored and leaves the field without a limit.
                    // For example, "20" sets the counter to 20 and cuts later input at 20
                    // characters. setFilters replaces any filters already on the EditText. The
                    // filter is added after the stored value is set, so that value is not cut.
                    if (data.getMax_length() != null) {
                        int maxLen = Integer.parseInt(data.getMax_length());
                        textField.setCounterMaxLength(maxLen);
                        InputFilter[] filterArray = new InputFilter[1];
                        filterArray[0] = new InputFilter.LengthFilter(maxLen);
                        editText.setFilters(filterArray);
                    }
                } catch (NumberFormatException e) { /* invalid value — ignore */ }

                // This runs both when focus is gained and when it is lost. hasFocus tells
                // validateAndSaveField which of the two happened.
                editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        validateAndSaveField(data.getColumn_name(), data, textField, v, hasFocus, true);
                    }
                });

                // The default is applied after the stored value and the listeners, so the watcher
                // sees it as well.
                applyDefaultValue(data, editText);

                try {
                    if (data.getColection_item() != null) {
                        JSONObject collectionObj = null;
                        try {
                            collectionObj = new JSONObject();
                            collectionObj.put("collection", data.getColection());
                            collectionObj.put("collection_item", data.getColection_item());
                            // This records the EditText's id, not the wrapper's. That is the same
                            // id stored in labelViewIds.
                            collectionObj.put("view_id", editText.getId());
                            collectionObj.put("interface", "text");
                            collectionObj.put("collection_used_for", data.getCollection_used_for());
                            collectionObj.put("col_state", taskSettings.resolveCollectionState(data.getCollection_state()));
                            collectionObj.put("label_name", data.getLabel_name());
                            collectionItems.put(collectionObj);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // addCollectionItem runs even when no collection item is set. The JSON entry
                    // above is added only when one is set.
                    addCollectionItem(data);
                    labelViewIds.put("" + data.getLabel_name(), editText.getId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    addAadhaarBinding(data, editText.getId());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // Visibility is applied last, and only to the wrapper. Hidden fields are still
                    // registered in every map and still get listeners.
                    if (isFieldVisible(data)) {
                        childL.setVisibility(View.VISIBLE);
                    } else {
                        childL.setVisibility(View.GONE);
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // renderFields runs even when data is invalid or rendering threw an exception. This keeps
        // the chain moving to the next field at index.
        mFormPresenter.renderFields(index, layoutGroup);
    }


    /**
     * Inflates the reference-id layout and binds its EditText the same way showEditText does. It
     * adds no max-length filter or single-line limit. The enabled state is set on the EditText,
     * not on the TextInputLayout.
     */
    @Override
    public void showCheckBox(int index, ViewGroup layoutGroup, FormsStructureData data) {
        try {
            if (data.isValid()) {

                t.a.a.d("layoutGroup " + needsNewGroup + " interafce " + data.getInterface_id());

                if (needsNewGroup) {
                    layoutGroup = createCardLayout();
                    needsNewGroup = false;
                }

                LayoutInflater inflater = (LayoutInflater) Z6()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View childL = inflater.inflate(R.layout.interface_refrence_id, null);

                layoutGroup.addView(childL);

                childL.setId(View.generateViewId());
                columnViewIds.put(data.getColumn_name(), childL.getId());
                labelViewIds2.put(data.realmGet$label_name(), childL.getId());
                requiredByLabel.put(data.realmGet$label_name(), data.getIs_required());
                columnByLabel.put(data.realmGet$label_name(), data.getColumn_name());
                filledByLabel.put(data.realmGet$label_name(), false);
                accessByLabel.put(data.getLabel_name(), data.getAccess());

                final TextInputLayout textField = (TextInputLayout) childL.findViewById(R.id.text_input_layout);
                textField.setHint(DeviceUtils.capitalize(data.getLabel_name()));
                final EditText editText = (EditText) childL.findViewById(R.id.et_refrence_id);

                try {
                    updateFieldIcons(data, childL);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                assignViewId(editText, data.getColumn_name());

                if (formMode == 5 || formMode == 2) {
                    editText.setEnabled(false);
                } else if (formMode == 3) {
                    if (taskSettings.isMHereEnabled() && !taskSettings.isTaskLocked()) {
                        if (isFieldVisible2(data)) {
                            editText.setEnabled(true);
                        } else {
                            editText.setEnabled(false);
                        }
                    } else {
                        editText.setEnabled(false);
                    }
                }

                editText.addTextChangedListener(new FormTextWatcher(editText, data));
                editText.setText("" + getColumnValue(data.getColumn_name()));

                editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        validateAndSaveField(data.getColumn_name(), data, textField, v, hasFocus, true);
                    }
                });

                applyDefaultValue(data, editText);

                try {
                    if (data.getColection_item() != null) {
                        JSONObject collectionObj = null;
                        try {
                            collectionObj = new JSONObject();
                            collectionObj.put("collection", data.getColection());
                            collectionObj.put("collection_item", data.getColection_item());
                            collectionObj.put("view_id", editText.getId());
                            collectionObj.put("interface", "text");
                            collectionObj.put("collection_used_for", data.getCollection_used_for());
                            collectionObj.put("col_state", taskSettings.resolveCollectionState(data.getCollection_state()));
                            collectionObj.put("label_name", data.getLabel_name());
                            collectionItems.put(collectionObj);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    addCollectionItem(data);
                    labelViewIds.put("" + data.getLabel_name(), editText.getId());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    addAadhaarBinding(data, editText.getId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (isFieldVisible(data)) {
                        childL.setVisibility(View.VISIBLE);
                    } else {
                        childL.setVisibility(View.GONE);
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        mFormPresenter.renderFields(index, layoutGroup);
    }

    @Override
    public void highlightField(int index, FormsStructureData data) {
        t.a.a.d("addPageBreak next index  " + index);
    }

    /**
     * formMode is refreshed here too. In stage 3 a locked task disables every view in the
     * container, even after navigation was enabled.
     */
    @Override
    public void onFailure() {
        try {
            t.a.a.d("default log onResumeFragment today");
            formMode = taskSettings.getStage();
            t.a.a.d("onReusme " + formMode + " location enble  " + taskSettings.isMHereEnabled());
            if (formMode == 3) {
                if (taskSettings.isMHereEnabled()) {
                    mFormPresenter.setNavigationEnabled();
                }
                if (taskSettings.isTaskLocked()) {
                    setViewEnabledRecursive(containerLayout, false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Tracking has its own try block so that a failure there does not skip the tap-target step
        // below.
        try {
            piwikTracker.trackEventWithUser(Z6(), v7().getString(R.string.piwik_title_task), v7().getString(R.string.action_activity_form));
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            // The reset tap target is shown only while the preview flag is unset. The flag is set
            // right after, so the target appears once.
            if (!mPrefsDataManager.isPreviewEnabled()) {
                customTapTarget.showResetTarget(Z6(), taskForm.toolbar);
                mPrefsDataManager.setPreviewEnabled(true);

                if (mPrefsDataManager.isCalendarEnabled() && mPrefsDataManager.isPreviewEnabled() && mPrefsDataManager.isHeaderVisible() && mPrefsDataManager.isCompactView()) {
                    mPrefsDataManager.setOfflineSyncEnabled(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showSummary(FormsStructureData data) {
        try {
            if (data.isValid()) {
                // This sets the flag so the next text or reference field starts a fresh card
                // instead of joining the card created here. The dropdown always gets its own card.
                needsNewGroup = true;
                final ViewGroup layoutGroup = createCardLayout();

                LayoutInflater inflater = (LayoutInflater) Z6()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View childL = inflater.inflate(R.layout.interface_spinner, null);
                layoutGroup.addView(childL);

                childL.setId(View.generateViewId());
                columnViewIds.put(data.getColumn_name(), childL.getId());
                labelViewIds2.put(data.realmGet$label_name(), childL.getId());
                requiredByLabel.put(data.realmGet$label_name(), data.getIs_required());
                columnByLabel.put(data.realmGet$label_name(), data.getColumn_name());
                filledByLabel.put(data.realmGet$label_name(), false);
                accessByLabel.put(data.getLabel_name(), data.getAccess());

                TextView textLabel = (TextView) childL.findViewById(R.id.text_label);

                // The info text below uses the same text_error view as the error message. Any
                // matched preselection sets that view to GONE, which hides the info text as well.
                final TextView txtError = (TextView) childL.findViewById(R.id.text_error);
                textLabel.setText("" + data.getLabel_name());
                try {
                    TextView textInfo = (TextView) childL.findViewById(R.id.text_error);
                    if (data.getInfo() != null && !data.getInfo().isEmpty()) {
                        t.a.a.d("dropdown  info  " + data.getInfo());
                        textInfo.setText("" + data.getInfo());
                        textInfo.setTextColor(v7().getColor(R.color.colorLabel));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    updateFieldIcons(data, childL);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                final Spinner spinner = (Spinner) childL.findViewById(R.id.spinner);
                RealmList<MastersSelectionOptions> options = data.getOptions();

                // The dropdown list is one longer than the options, with the placeholder at index
                // 0. For example, options [A, B] give ["Select", "A", "B"], and a stored value of
                // "b" selects position 2 because matching ignores case.
                String[] dropdowns = new String[options.size() + 1];
                dropdowns[0] = "Select";
                String colVal = "" + getColumnValue(data.getColumn_name());
                int lastPost = -1;
                for (int i = 0; i < options.size(); i++) {

                    dropdowns[i + 1] = options.get(i).getLabel();

                    if (colVal == null) {

                        if (data.getDefault_value() != null && data.getDefault_value().equalsIgnoreCase(options.get(i).getLabel())) {
                            t.a.a.d("selectiod position data.getDefault_value() " + data.getDefault_value() + " poss " + (i + 1));
                            lastPost = i + 1;
                            txtError.setVisibility(View.GONE);
                        }
                    } else if (colVal.isEmpty()) {

                        if (data.getDefault_value() != null && data.getDefault_value().equalsIgnoreCase(options.get(i).getLabel())) {
                            t.a.a.d("selectiod position data.getDefault_value() " + data.getDefault_value() + " poss " + (i + 1));
                            lastPost = i + 1;
                            txtError.setVisibility(View.GONE);
                        }
                    } else {

                        if (colVal != null && !colVal.isEmpty() && colVal.equalsIgnoreCase(options.get(i).getLabel())) {
                            t.a.a.d("selectiod position  " + colVal + " poss " + (i + 1));
                            lastPost = i + 1;
                            txtError.setVisibility(View.GONE);

                        }
                    }

                }

                ArrayAdapter<String> adapter = new ArrayAdapter<>(Z6(), android.R.layout.simple_spinner_dropdown_item, dropdowns);
                spinner.setAdapter(adapter);

                // -1 means nothing matched, so the spinner stays on the "Select" placeholder.
                if (lastPost != -1) {
                    try {
                        spinner.setSelection(lastPost);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // A Spinner reports its current selection once it is laid out, so this also runs
                // for the preselected item, or for "Select" with an empty value. Attaching it
                // after setSelection does not prevent that first call.
                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        String value = "";
                        // Position 0 is the "Select" placeholder and saves an empty string. Every
                        // other position maps back to options at position - 1.
                        if (position != 0) {
                            value = options.get(position - 1).getLabel();
                        }

                        t.a.a.d("saveradio btn value " + value);

                        mFormPresenter.saveFieldValue(formId2, data.getColumn_name(), value);
                        mFormPresenter.updateFieldMarks(formId2, data.getColumn_name(), value, data);
                        // columnValues is never assigned in this class, so it must be set before
                        // any selection arrives. The value is cached after saving and before
                        // checkDependency runs, so dependency handling already sees the new value.
                        columnValues.put(data.getColumn_name(), value);

                        mFormPresenter.checkDependency(value, data);

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });


                // The enabled state is applied recursively to the whole card, including the label.
                if (formMode == 5 || formMode == 2) {
                    setViewEnabledRecursive(layoutGroup, false);
                } else if (formMode == 3) {
                    if (taskSettings.isMHereEnabled() && !taskSettings.isTaskLocked()) {
                        if (isFieldVisible2(data)) {
                            setViewEnabledRecursive(layoutGroup, true);
                        } else {
                            setViewEnabledRecursive(layoutGroup, false);
                        }
                    } else {
                        setViewEnabledRecursive(layoutGroup, false);
                    }
                }

                if (isFieldVisible(data)) {
                    childL.setVisibility(View.VISIBLE);
                } else {
                    childL.setVisibility(View.GONE);
                }

                // Unlike the text and reference fields, this method does not call renderFields.
                addCollectionItem(data);
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only afterTextChanged does work. Every edit passes the full current text to checkDependency
     * for this field.
     */
    public class FormTextWatcher implements TextWatcher {

        private FormsStructureData formData;

        private FormTextWatcher(View view, FormsStructureData data) {
            this.formData = data;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            try {
                mFormPresenter.checkDependency(editable.toString(), formData);
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Type INTERFACE_ID5 opens the camera. Any other type opens a signature screen. A signature
     * uses the acknowledgement screen with requestCode102 only when is_acknowledgement_page equals
     * "true", ignoring case. Otherwise it uses SignaturePortrait with requestCode100, the same
     * code the camera uses.
     */
    private void launchSignatureOrCamera(FormsStructureData data, ViewGroup layoutGroup) {
        try {


            // The settings are kept in the cameraSettings field, replacing any earlier ones. The
            // acknowledgement text and URL are added to that same object.
            cameraSettings = buildCameraSettings(data, layoutGroup.getId(), layoutGroup);

            if (data.getInterface_id().equalsIgnoreCase(FormConstants.INTERFACE_ID5)) {

                Intent intent = new Intent(Z6(), CameraPortraitActivity.class);
                intent.putExtra(AppConstants.paramKey, cameraSettings);
                startActivityForResult(intent, AppConstants.requestCode100);

            } else {
                try {
                    if (data.getIs_acknowledgement_page() != null) {
                        if (data.getIs_acknowledgement_page().equalsIgnoreCase("true")) {
                            cameraSettings.setAcknowledgementText(data.getAcknowledgement_text());
                            cameraSettings.setAcknowledgementPageUrl(data.getAcknowledgement_page_url());
                            Intent intent = new Intent(Z6(), SignatureAcknowledgement.class);
                            intent.putExtra(AppConstants.paramKey, cameraSettings);
                            startActivityForResult(intent, AppConstants.requestCode102);
                        } else {
                            Intent intent = new Intent(Z6(), SignaturePortrait.class);
                            intent.putExtra(AppConstants.paramKey, cameraSettings);
                            startActivityForResult(intent, AppConstants.requestCode100);
                        }
                    } else {
                        Intent intent = new Intent(Z6(), SignaturePortrait.class);
                        intent.putExtra(AppConstants.paramKey, cameraSettings);
                        startActivityForResult(intent, AppConstants.requestCode100);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
