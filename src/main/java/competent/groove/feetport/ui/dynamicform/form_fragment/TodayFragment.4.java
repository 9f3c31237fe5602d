package competent.groove.feetport.ui.dynamicform.form_fragment;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import com.google.android.material.textfield.TextInputLayout;
import competent.groove.feetport.R;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.FormsStructureData;
import competent.groove.feetport.ui.audio.AudioActivity;
import competent.groove.feetport.ui.audio.model.AudioDataModel;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.dynamicform.FormCallback;
import competent.groove.feetport.ui.dynamicform.TaskDynamicForm;
import competent.groove.feetport.ui.dynamicform.form_fragment.view.FormView;
import competent.groove.feetport.ui.dynamicform.form_fragment.prsenter.FormPresenter;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DeviceUtils;
import competent.groove.feetport.utils.KeyboardUtils;
import java.util.HashMap;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the fields of one dynamic form page as the presenter calls back through FormView. Most
 * lookup maps are keyed by label name, so two fields with the same label overwrite each other's
 * entries; columnViewIds is keyed by column name instead.
 */
public class TodayFragment extends BaseFragment implements FormView , FormCallback {
    /**
     * Static, so every instance of this fragment shares it. It picks the current entry of
     * page_break_info, both when reporting a page result and when deciding whether this is the
     * last page.
     */
    private static int currentPageIndex2;
    @Inject
    TaskData taskSettings;
    HashMap<String, String> columnValues;
    String formId = "";
    String formId2 = "";
    HashMap<String, String> accessByLabel = new HashMap<>();
    @BindView(R.id.nested_scroll)
    NestedScrollView nested_scroll;
    String accessFlag;
    JSONArray collectionItems = new JSONArray();
    HashMap<String, Integer> columnViewIds = new HashMap<>();
    HashMap<String, Integer> labelViewIds = new HashMap<>();
    HashMap<String, Integer> labelViewIds2 = new HashMap<>();
    Button btnSubmit, actionButton;
    HashMap<String, String> columnByLabel = new HashMap<>();
    HashMap<String, String> requiredByLabel = new HashMap<>();
    HashMap<String, Boolean> filledByLabel = new HashMap<>();
    /**
     * Set by hideForm after it builds its own card, so the next date field opens a fresh card
     * instead of joining the group it was handed.
     */
    boolean needsNewGroup = false;
    @BindView(R.id.card_validations)
    CardView card_validations;
    @BindView(R.id.lnr_validations_data)
    LinearLayout lnr_validations_data;
    FormsMetaData formMetaData;
    int formMode;

    HashMap<String, String> formValues = new HashMap<>();

    @Inject
    FormPresenter mFormPresenter;


    public class FormTextWatcher implements TextWatcher {
        private FormsStructureData formData;

        private FormTextWatcher(View view, FormsStructureData formsStructureData) {
            this.formData = formsStructureData;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        /**
         * Every edit sends the full text to the dependency check. Exceptions are only logged, so a
         * failed check never interrupts typing.
         */
        @Override
        public void afterTextChanged(Editable editable) {
            try {
                mFormPresenter.checkDependency(editable.toString(), formData);
                return;
            } catch (NullPointerException e) {
                e.printStackTrace();
                return;
            } catch (Exception e2) {
                e2.printStackTrace();
                return;
            }
        }
    }

    @Override
    public void displayJsonArray(JSONArray jSONArray, String str) {
        try {
            t.a.a.d("validationArray   " + jSONArray);

            // A non-empty array means the page failed validation. The page label and formId2 are
            // reported with "false" here, and with "true" in the else branch.
            if (jSONArray.length() > 0) {
                mFormPresenter.doNothing(formMetaData.getPage_break_info().get(currentPageIndex2).getLabel_name(), formId2, "false");
                t.a.a.d("validateaction  " + str);
                // Errors are shown, and pages change, only for the "next" action. Any other action
                // just reports the result.
                if (str.equalsIgnoreCase("next")) {

                    hideLoading();
                    card_validations.setVisibility(View.VISIBLE);
                    t.a.a.d("validateaction view visible " + str);
                    try {
                        // Rows from the previous attempt are removed first, so the card lists only
                        // the current errors.
                        if (this.lnr_validations_data.getChildCount() > 0) {
                            this.lnr_validations_data.removeAllViews();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    for (int i = 0; i < jSONArray.length(); i++) {
                        JSONObject jSONObject = jSONArray.getJSONObject(i);
                        View inflate = ((LayoutInflater) Z6().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_validation_text, null);
                        this.lnr_validations_data.addView(inflate);
                        TextView textView = inflate.findViewById(R.id.text_label);
                        TextView textView2 = inflate.findViewById(R.id.text_error);
                        // getString throws when a key is missing. The outer catch then ends the
                        // loop, and later errors are not shown.
                        textView.setText("" + jSONObject.getString("label_name"));
                        textView2.setText("" + jSONObject.getString("error_msg"));

                    }
                    nested_scroll.n(View.FOCUS_DOWN);


                }


            } else {

                mFormPresenter.doNothing(formMetaData.getPage_break_info().get(currentPageIndex2).getLabel_name(), formId2, "true");
                if (str.equalsIgnoreCase("next")) {
                    // On the last page (index == size - 1), TaskDynamicForm is started with
                    // "finish" instead of loading another page.
                    if (!(currentPageIndex2 == this.formMetaData.getPage_break_info().size() - 1)) {
                        card_validations.setVisibility(View.GONE);
                        mFormPresenter.getPageDetails(currentPageIndex2, "next");
                    } else {
                        try {

                            Intent intent = new Intent(Z6(), TaskDynamicForm.class);
                            // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_CLEAR_TASK
                            intent.addFlags(67141632);
                            intent.putExtra(AppConstants.paramKey, "finish");

                            r9(intent);
                            hideLoading();

                            Z6().finish();
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }

                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void addDateField(int i, ViewGroup viewGroup, FormsStructureData formsStructureData) {

        try {
            if (formsStructureData.isValid()) {
                if (this.needsNewGroup) {
                    viewGroup = createCardLayout();
                    this.needsNewGroup = false;
                }
                final View inflate = ((LayoutInflater) Z6().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.interface_date, null);
                viewGroup.addView(inflate);
                inflate.setId(View.generateViewId());
                this.columnViewIds.put(formsStructureData.getColumn_name(), inflate.getId());
                this.labelViewIds2.put(formsStructureData.realmGet$label_name(), inflate.getId());
                this.requiredByLabel.put(formsStructureData.realmGet$label_name(), formsStructureData.getIs_required());
                this.columnByLabel.put(formsStructureData.realmGet$label_name(), formsStructureData.getColumn_name());
                this.accessByLabel.put(formsStructureData.getLabel_name(), formsStructureData.getAccess());
                this.filledByLabel.put(formsStructureData.realmGet$label_name(), Boolean.valueOf(false));
                final TextInputLayout textInputLayout = (TextInputLayout) inflate.findViewById(R.id.text_input_layout);
                textInputLayout.setHint(DeviceUtils.capitalize(formsStructureData.getLabel_name()));
                final EditText editText = (EditText) inflate.findViewById(R.id.et_date);
                // Input type 0 blocks typing, so the value comes only from the picker opened in
                // the click listener below.
                editText.setInputType(0);
                try {
                    updateFieldIcons(formsStructureData, inflate);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                assignViewId(editText, formsStructureData.getColumn_name());
                // Modes 5 and 2 always disable the field. Mode 3 enables it only when
                // isMHereEnabled is true, the task is not locked and isFieldVisible2 accepts the
                // field. Any other mode leaves the layout's default state.
                if (this.formMode == 5 || this.formMode == 2) {
                    editText.setEnabled(false);
                } else if (this.formMode == 3) {
                    if (!(!this.taskSettings.isMHereEnabled() || this.taskSettings.isTaskLocked())) {
                        if (isFieldVisible2(formsStructureData)) {
                            editText.setEnabled(true);
                        } else {
                            editText.setEnabled(false);
                        }
                    } else {
                        editText.setEnabled(false);
                    }
                }
                // The watcher is attached before the stored value is written, so loading that
                // value already runs the dependency check. The focus listener comes after, so
                // setText alone never triggers validateAndSaveField.
                editText.addTextChangedListener(new FormTextWatcher(editText, formsStructureData));
                editText.setText("" + getColumnValue(formsStructureData.getColumn_name()));
                editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean z) {
                        TodayFragment.this.validateAndSaveField(formsStructureData.getColumn_name(), formsStructureData, textInputLayout, view, z, true);
                    }
                });
                applyDefaultValue(formsStructureData, editText);
                editText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        try {
                            KeyboardUtils.hideKeyboard(TodayFragment.this.Z6());

                            // A null sub_type opens the date picker and "date" does the same.
                            // "time" opens the time picker. Any other value, including an empty
                            // string, opens the date-time picker.
                            if (formsStructureData.getSub_type() != null) {

                                if (!formsStructureData.getSub_type().isEmpty() && formsStructureData.getSub_type().equalsIgnoreCase("date")) {
                                    TodayFragment.this.showDatePicker(view);
                                } else if (formsStructureData.getSub_type() != null && !formsStructureData.getSub_type().isEmpty() && formsStructureData.getSub_type().equalsIgnoreCase("time")) {
                                    TodayFragment.this.showTimePicker(view);
                                } else {
                                    TodayFragment.this.showDateTimePicker(view);
                                }
                            } else {
                                TodayFragment.this.showDatePicker(view);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                try {
                    // Only fields with a collection item are added to collectionItems, keyed by
                    // the EditText id. addCollectionItem below runs for every valid field either
                    // way.
                    if (formsStructureData.getColection_item() != null) {
                        try {
                            JSONObject jSONObject = new JSONObject();
                            jSONObject.put("collection", formsStructureData.getColection());
                            jSONObject.put("collection_item", formsStructureData.getColection_item());
                            jSONObject.put("view_id", editText.getId());
                            jSONObject.put("interface", "text");
                            jSONObject.put("collection_used_for", formsStructureData.getCollection_used_for());
                            jSONObject.put("col_state", this.taskSettings.resolveCollectionState(formsStructureData.getCollection_state()));
                            jSONObject.put("label_name", formsStructureData.getLabel_name());
                            this.collectionItems.put(jSONObject);
                        } catch (JSONException e4) {
                            e4.printStackTrace();
                        } catch (Exception e5) {
                            e5.printStackTrace();
                        }

                    }
                    addCollectionItem(formsStructureData);
                    this.labelViewIds.put("" + formsStructureData.getLabel_name(), editText.getId());
                } catch (Exception e6) {
                    e6.printStackTrace();
                }
                try {
                    addAadhaarBinding(formsStructureData, editText.getId());
                } catch (Exception e7) {
                    e7.printStackTrace();
                }
                // Visibility is set last, so hidden fields are still registered in every map and
                // collection list above.
                try {
                    if (isFieldVisible(formsStructureData)) {
                        inflate.setVisibility(View.VISIBLE);
                    } else {
                        inflate.setVisibility(View.GONE);
                    }
                } catch (IllegalStateException e8) {
                    e8.printStackTrace();
                } catch (Exception e9) {
                    e9.printStackTrace();
                }
            }
        } catch (IllegalStateException e22) {
            e22.printStackTrace();
        } catch (Exception e32) {
            e32.printStackTrace();
        }

        // Outside every try block, so the next field is always requested, even when this field is
        // invalid or failed to build. The group passed on is the new card whenever one was created
        // above, so later fields go into it too.
        mFormPresenter.loadNextField(i, viewGroup);

    }

    @Override
    public void hideForm(FormsStructureData formsStructureData) {
        try {
            if (!formsStructureData.isValid()) {
                return;
            }
            // Set before this card is built, so the next date field does not append into the audio
            // card.
            this.needsNewGroup = true;
            ViewGroup cardLayout = createCardLayout();
            View inflate = ((LayoutInflater) Z6().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.interface_audio, null);
            cardLayout.addView(inflate);
            cardLayout.setId(View.generateViewId());
            inflate.setId(View.generateViewId());
            this.columnViewIds.put(formsStructureData.getColumn_name(), inflate.getId());
            this.labelViewIds2.put(formsStructureData.realmGet$label_name(), inflate.getId());
            this.requiredByLabel.put(formsStructureData.realmGet$label_name(), formsStructureData.getIs_required());
            this.columnByLabel.put(formsStructureData.realmGet$label_name(), formsStructureData.getColumn_name());
            this.filledByLabel.put(formsStructureData.realmGet$label_name(), Boolean.valueOf(false));
            this.accessByLabel.put(formsStructureData.getLabel_name(), formsStructureData.getAccess());
            TextView textView = inflate.findViewById(R.id.text_image_label);
            try {
                if (formsStructureData.getLabel_name() != null) {
                    textView.setText("" + DeviceUtils.capitalize(formsStructureData.getLabel_name()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                TextView textView2 = inflate.findViewById(R.id.text_image_description);
                if (formsStructureData.getInfo() != null && !formsStructureData.getInfo().isEmpty()) {
                    textView2.setText("" + formsStructureData.getInfo());
                }
                textView2.setVisibility(View.VISIBLE);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            try {
                String str = this.columnValues.get(formsStructureData.getColumn_name());
                // These fields are overwritten by every audio field built, so afterwards they hold
                // only the most recent field's buttons. Each click listener below is bound to the
                // buttons of its own field.
                this.btnSubmit = inflate.findViewById(R.id.btn_record);
                this.actionButton = inflate.findViewById(R.id.btn_delete);
                Chronometer chronometer = inflate.findViewById(R.id.audio_chronometer);
                // A stored value for the column means a recording exists. The card then shows
                // play, delete and the chronometer instead of its initial state.
                if (!(str == null || str.length() == 0)) {
                    this.btnSubmit = inflate.findViewById(R.id.btn_record);
                    this.actionButton = inflate.findViewById(R.id.btn_delete);
                    this.btnSubmit.setVisibility(View.VISIBLE);
                    this.btnSubmit.setText(B7(R.string.text_play));
                    this.btnSubmit.setTextColor(v7().getColor(R.color.colorGreen));
                    this.actionButton.setText(B7(R.string.text_delete));
                    this.actionButton.setVisibility(View.VISIBLE);
                    chronometer.setVisibility(View.VISIBLE);
                    try {
                        chronometer.setBase(SystemClock.elapsedRealtime() + this.mFormPresenter.getFileSize(this.formId2, formsStructureData.getColumn_name()));
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                }
            } catch (Exception e4) {
                e4.printStackTrace();
            }
            try {
                this.btnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // The button's current text becomes the action sent to AudioActivity,
                            // so the same button starts different actions depending on its label.
                            String str = "" + ((Button) view).getText();
                            AudioDataModel audioDataModel = new AudioDataModel();
                            audioDataModel.setAction("" + str);
                            audioDataModel.setColName(formsStructureData.getColumn_name());
                            audioDataModel.setTaskUnqId(TodayFragment.this.formId2);
                            audioDataModel.setFormId(TodayFragment.this.formId);
                            audioDataModel.setPrimaryDarkColor(TodayFragment.this.formMetaData.getPrimary_dark_color());
                            audioDataModel.setPrimaryColor(TodayFragment.this.formMetaData.getPrimary_color());
                            audioDataModel.setViewGroupId(cardLayout.getId());
                            audioDataModel.setAudioLabelName(formsStructureData.getLabel_name());
                            try {
                                // A null or unparsable length becomes 0.
                                if (formsStructureData.getMin_length() != null) {
                                    audioDataModel.setMinLength((long) Integer.parseInt(formsStructureData.getMin_length()));
                                } else {
                                    audioDataModel.setMinLength(0);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                audioDataModel.setMinLength(0);
                            }
                            try {
                                if (formsStructureData.getMax_length() != null) {
                                    audioDataModel.setMaxLength((long) Integer.parseInt(formsStructureData.getMax_length()));
                                } else {
                                    audioDataModel.setMaxLength(0);
                                }
                            } catch (Exception e2) {
                                e2.printStackTrace();
                                audioDataModel.setMaxLength(0);
                            }
                            Intent intent = new Intent(TodayFragment.this.Z6(), AudioActivity.class);
                            intent.putExtra(AppConstants.paramKey, audioDataModel);
                            TodayFragment.this.startActivityForResult(intent, AppConstants.requestCode105);
                        } catch (Exception e3) {
                            e3.printStackTrace();
                        }
                    }
                });
                this.actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            String str = "" + ((Button) view).getText();
                            // playAudio runs only when the button reads the delete text. The
                            // column value is cleared on every click.
                            if (str.equalsIgnoreCase(TodayFragment.this.B7(R.string.text_delete))) {
                                TodayFragment.this.mFormPresenter.playAudio(cardLayout.getId(), TodayFragment.this.formId2, formsStructureData.getColumn_name());
                            }
                            TodayFragment.this.columnValues.put(formsStructureData.getColumn_name(), "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception e5) {
                e5.printStackTrace();
            }
            try {
                updateFieldIcons(formsStructureData, inflate);
                // Only mode 5 disables the whole card here. Mode 3 follows the same rule as date
                // fields.
                if (this.formMode == 5) {
                    setViewEnabledRecursive(cardLayout, false);
                } else if (this.formMode == 3) {
                    // True only when isMHereEnabled is true and the task is not locked.
                    if ((!this.taskSettings.isMHereEnabled() || this.taskSettings.isTaskLocked()) ? false : true) {
                        if (isFieldVisible2(formsStructureData)) {
                            setViewEnabledRecursive(cardLayout, true);
                        } else {
                            setViewEnabledRecursive(cardLayout, false);
                        }
                    } else {
                        setViewEnabledRecursive(cardLayout, false);
                    }
                }
                if (isFieldVisible(formsStructureData)) {
                    inflate.setVisibility(View.VISIBLE);
                } else {
                    inflate.setVisibility(View.GONE);
                }
            } catch (IllegalStateException e6) {
                e6.printStackTrace();
            } catch (Exception e7) {
                e7.printStackTrace();
            }
        } catch (IllegalStateException e22) {
            e22.printStackTrace();
        } catch (Exception e32) {
            e32.printStackTrace();
        }
    }

    @Override
    public void saveFormValues(HashMap<String, String> map, String str) {


        // formMode is read before loadFieldData, so every field built after this sees the current
        // stage.
        this.columnValues = map;
        this.accessFlag = str;
        this.formMode =this.taskSettings.getStage();


        this.mFormPresenter.loadFieldData(AppConstants.pendingCount);
    }

    /**
     * The field's info text is shown through the error slot, styled with info_appearance. With no
     * info, an empty error hides that slot.
     */
    public void showInfoError(FormsStructureData formsStructureData, TextInputLayout textInputLayout) {
        t.a.a.d("EmailValidation label info   " + formsStructureData.getInfo());
        if (formsStructureData.getInfo() == null || formsStructureData.getInfo().isEmpty()) {
            try {
                textInputLayout.setError("");
                textInputLayout.setErrorTextAppearance(R.style.info_appearance);
            } catch (Exception e) {
            }
        } else {
            // The "" prefix turns the info into a String for setError.
            textInputLayout.setError("" + formsStructureData.getInfo());
            textInputLayout.setErrorTextAppearance(R.style.info_appearance);
        }
    }
}
