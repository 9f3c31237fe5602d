package competent.groove.feetport.ui.dynamicform.form_fragment;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.appyvet.rangebar.RangeBar;
import com.google.android.gms.maps.MapView;
import com.google.android.material.textfield.TextInputLayout;
import competent.groove.feetport.R;
import competent.groove.feetport.data.db.model.FormsStructureData;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.dynamicform.FormCallback;
import competent.groove.feetport.ui.dynamicform.form_fragment.view.FormView;
import competent.groove.feetport.ui.dynamicform.form_fragment.prsenter.FormPresenter;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DeviceUtils;
import competent.groove.feetport.utils.FormConstants;
import java.util.HashMap;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A {@link Fragment} subclass.
 */
public class TodayFragment extends BaseFragment implements FormView, FormCallback {
    HashMap<String, String> columnValues;
    String accessFlag;
    MapView mapView;
    String currentFormId;
    int formMode;
    Button button_main;
    @Inject
    FormPresenter mFormPresenter;
    @Inject
    PrefsDataManager mPrefsDataManager;
    @Inject
    TaskData taskSettings;
    String formId2 = "";
    /**
     * This holds one JSON entry per field that has a collection item. The entry records the view
     * id of that field's EditText.
     */
    JSONArray collectionItems = new JSONArray();
    HashMap<String, Integer> columnViewIds = new HashMap<>();
    HashMap<String, Integer> labelViewIds = new HashMap<>();
    HashMap<String, Integer> labelViewIds2 = new HashMap<>();
    /**
     * These maps are keyed by label name, so two fields with the same label overwrite each other's
     * entries and the last one built wins.
     */
    HashMap<String, String> accessByLabel = new HashMap<>();
    HashMap<String, String> columnByLabel = new HashMap<>();
    HashMap<String, String> requiredByLabel = new HashMap<>();
    HashMap<String, Boolean> filledByLabel = new HashMap<>();
    boolean needsNewGroup = false;
    HashMap<String, String> textValues = new HashMap<>();

    /**
     * Re-evaluates the field dependencies whenever the watched field's text changes.
     */
    public class FormTextWatcher implements TextWatcher {
        private FormsStructureData formsStructureData;

        private FormTextWatcher(View view, FormsStructureData formsStructureData) {
            this.formsStructureData = formsStructureData;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                mFormPresenter.checkDependency(s.toString(), formsStructureData);
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    /**
     * Resets the form fields depending on the field's access and read-only flag.
     * reference #FormConstants
     */
    @Override
    public void showFieldOptions(FormsStructureData formdata) {
        t.a.a.d("resetForm ");
        if(formdata.getAccess() != null && (formdata.getAccess().equalsIgnoreCase(FormConstants.interfaceId1) || formdata.getAccess().equalsIgnoreCase(FormConstants.interfaceId2))){
            try {
                // This applies only to fields whose access matches either interface id. They are
                // reset only when accessFlag is "1", currentFormId equals "true" and the field is
                // not read-only. A null accessFlag or currentFormId throws and is swallowed, so no
                // reset happens.
                if (accessFlag.equalsIgnoreCase("1") && currentFormId.equalsIgnoreCase("true") && (formdata.getIs_read_only() == null || !formdata.getIs_read_only().equalsIgnoreCase("true"))) {
                    resetFormFields(formdata);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if(formdata.getIs_read_only() == null || !formdata.getIs_read_only().equalsIgnoreCase("true")){
            resetFormFields(formdata);
        }


    }

    @Override
    public void q8() {
        super.q8();
        // mapView stays null until a map is created, so it is only touched when present.
        if (mapView != null)
            mapView.e();
        t.a.a.d("default log onPause today");

    }


    @Override
    public void q9(boolean isVisibleToUser) {

        // The sort key is set on every visibility change, whether the fragment is becoming visible
        // or hidden.
        super.q9(isVisibleToUser);

        try {
            mPrefsDataManager.setSortedBy(AppConstants.taskFormDetailsKey);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a two-thumb range bar field in a card of its own. It restores any saved "low,high"
     * value and saves each thumb change back to the presenter.
     */
    @Override
    public void showFieldRequiredMark(FormsStructureData formData) {
        try {
            // Invalid rows are skipped entirely: no card is created and needsNewGroup keeps its
            // previous value.
            if (!formData.isValid()) return;
            // Setting the flag makes the next number or barcode field open a fresh card, so no
            // other field ends up in this range bar's card.
            needsNewGroup = true;
            final ViewGroup view = createCardLayout();
            LayoutInflater li = (LayoutInflater) Z6().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View  range_view1 = li.inflate(R.layout.interface_rang_bar_multi, null);
            view.addView(range_view1);
            range_view1.setId(View.generateViewId());
            // This field type keys columnViewIds by label name, while the number and barcode
            // fields key it by column name. A null label becomes the key "null".
            columnViewIds.put("" + formData.getLabel_name(), range_view1.getId());

            labelViewIds2.put(formData.realmGet$label_name(), range_view1.getId());

            requiredByLabel.put(formData.realmGet$label_name(), formData.getIs_required());
            columnByLabel.put(formData.realmGet$label_name(), formData.getColumn_name());
            // Each field starts out marked as not filled.
            filledByLabel.put(formData.realmGet$label_name(), false);
            accessByLabel.put(formData.getLabel_name(), formData.getAccess());
            try {
                TextView text_label1 = (TextView) range_view1.findViewById(R.id.text_label);
                text_label1.setText("" + DeviceUtils.capitalize(formData.getLabel_name()));
                final TextView minValue = (TextView) range_view1.findViewById(R.id.minValue);
                final TextView maxValue = (TextView) range_view1.findViewById(R.id.maxValue);
                try {
                    final TextView errorLabel = (TextView) range_view1.findViewById(R.id.text_error);
                    if (formData.getInfo() != null && !formData.getInfo().isEmpty()) {
                        errorLabel.setText("" + formData.getInfo());
                        errorLabel.setTextColor(v7().getColor(R.color.colorLabel));
                        errorLabel.setVisibility(View.VISIBLE);
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                try {
                    updateFieldIcons(formData, range_view1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                RangeBar rangebar = (RangeBar) range_view1.findViewById(R.id.rangebar);
                // The concatenation turns a null column value into the text "null". Its parse
                // below throws and is swallowed, which leaves the bar at its default range.
                String values = "" + getColumnValue(formData.getColumn_name());
                if (values != null && !values.isEmpty()) {
                    try {
                        // The stored value has the form "low,high", e.g. "10.0,40.0" gives thumbs
                        // at 10 and 40. A value without a comma throws on array[1] and is
                        // swallowed the same way.
                        String[] array = values.split(",");
                        float minlowBar = Float.parseFloat(array[0]);
                        float maxhighBar = Float.parseFloat(array[1]);
                        rangebar.r(minlowBar, maxhighBar);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (formData.getMax_length() != null && !formData.getMax_length().isEmpty()) {
                    // A non-numeric max_length throws here into the catch further down. That skips
                    // the listener, enabling and visibility steps for this field. A value of "10"
                    // gives a tick end of 10.0 and the label "10.0".
                    float maxValue2 = Float.parseFloat(formData.getMax_length());
                    rangebar.setTickEnd(maxValue2);

                    maxValue.setText("" + maxValue2);
                } else {
                    maxValue.setVisibility(View.GONE);
                }
                if (formData.getMin_length() != null && !formData.getMin_length().isEmpty()) {
                    float minValue2 = Float.parseFloat(formData.getMin_length());
                    rangebar.setTickStart(minValue2);

                    minValue.setText("" + minValue2);
                } else {
                    minValue.setVisibility(View.GONE);
                }


                // This is the same view as the info label above. The listener hides it on the
                // first thumb move.
                final TextView errorLabel = (TextView) range_view1.findViewById(R.id.text_error);

                rangebar.setOnRangeBarChangeListener(new RangeBar.d() {
                    @Override
                    public void a(RangeBar rangeBar, int leftThumbIndex, int rightThumbIndex, String leftThumbValue, String rightThumbValue) {
                        try {
                            t.a.a.d("Rangebar value multu " + leftThumbValue + "  " + rightThumbValue);
                            // This saves the value in the same "left,right" form that is parsed
                            // above. For example, thumbs "2" and "8" give "2,8".
                            String value = "" + leftThumbValue.concat(",").concat(rightThumbValue);
                            mFormPresenter.saveFieldValue(formId2, formData.getColumn_name(), value);
                            columnValues.put(formData.getColumn_name(), value);
                            errorLabel.setVisibility(View.GONE);
                            mFormPresenter.checkDependency(value, formData);

                            minValue.setText("" + leftThumbValue);
                            maxValue.setText("" + rightThumbValue);
                            minValue.setVisibility(View.VISIBLE);
                            maxValue.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });


                if (formMode == 5 || formMode == 2) {
                    // Modes 5 and 2 always disable. Mode 3 enables only when isMHereEnabled is
                    // true, the task is not locked and isFieldVisible2 passes. Any other mode
                    // leaves the inflated state as it is. This acts on the whole card, so it also
                    // overrides fields added earlier to that card.
                    setViewEnabledRecursive(view, false);
                } else if (formMode == 3) {
                    if ((taskSettings).isMHereEnabled() && !taskSettings.isTaskLocked()) {
                        if (isFieldVisible2(formData)) {
                            setViewEnabledRecursive(view, true);


                        } else {
                            setViewEnabledRecursive(view, false);

                        }
                    } else {
                        setViewEnabledRecursive(view, false);
                    }

                }

                // Visibility is decided by isFieldVisible, separately from the enabled state set
                // above through isFieldVisible2.
                if (isFieldVisible(formData)) {
                    range_view1.setVisibility(View.VISIBLE);
                } else {
                    range_view1.setVisibility(View.GONE);
                }
                addCollectionItem(formData);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This method is used to show number/phone number field
     */
    @Override
    public void showNumberField(int formData, ViewGroup view, FormsStructureData formsRowData) {
        try {
            if (formsRowData.isValid()) {
                // The flag is consumed here, so only the first field after a range bar gets the
                // new card and the fields after it share that card.
                if (needsNewGroup) {
                    view = createCardLayout();
                    needsNewGroup = false;
                }
                LayoutInflater li = (LayoutInflater) Z6().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                View number_view = li.inflate(R.layout.interface_number_phone, null);
                view.addView(number_view);
                number_view.setId(View.generateViewId());
                columnViewIds.put(formsRowData.getColumn_name(), number_view.getId());

                labelViewIds2.put(formsRowData.realmGet$label_name(), number_view.getId());
                requiredByLabel.put(formsRowData.realmGet$label_name(), formsRowData.getIs_required());
                columnByLabel.put(formsRowData.realmGet$label_name(), formsRowData.getColumn_name());
                accessByLabel.put(formsRowData.getLabel_name(), formsRowData.getAccess());
                filledByLabel.put(formsRowData.realmGet$label_name(), false);
                final TextInputLayout textInputLayout = (TextInputLayout) number_view.findViewById(R.id.input_layout_phone);
                final TextInputLayout textInputLayout_area_code = (TextInputLayout) number_view.findViewById(R.id.input_layout_area_code);


                textInputLayout.setHint(DeviceUtils.capitalize(formsRowData.getLabel_name()));

                if (formsRowData.getSub_fields() == null) {
                    textInputLayout_area_code.setVisibility(View.GONE);
                } else {
                    // The area code input is shown only when area_code equals "true", ignoring
                    // case. When sub_fields exist but the flag is anything else, the layout's own
                    // visibility is kept.
                    if (formsRowData.getSub_fields().getArea_code() != null && formsRowData.getSub_fields().getArea_code().equalsIgnoreCase("true")) {
                        try {
                            textInputLayout_area_code.setVisibility(View.VISIBLE);
                            EditText area_code = (EditText) number_view.findViewById(R.id.et_area_code);
                            area_code.setText("" + getColumnValue(formsRowData.getSub_fields().getArea_code_column()));
                            assignViewId(area_code, formsRowData.getSub_fields().getArea_code_column());
                            area_code.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                @Override
                                public void onFocusChange(View v, boolean hasFocus) {
                                    validateAndSaveField(formsRowData.getSub_fields().getArea_code_column(), formsRowData, textInputLayout_area_code, v, hasFocus, true);
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }

                final EditText numberField = (EditText) number_view.findViewById(R.id.et_phone);


                try {
                    updateFieldIcons(formsRowData, number_view);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                assignViewId(numberField, formsRowData.getColumn_name());

                if (formMode == 5 || formMode == 2) {
                    setViewEnabledRecursive(view, false);
                } else if (formMode == 3) {
                    if ((taskSettings).isMHereEnabled() && !taskSettings.isTaskLocked()) {
                        if (isFieldVisible2(formsRowData)) {
                            setViewEnabledRecursive(view, true);


                        } else {
                            setViewEnabledRecursive(view, false);

                        }
                    } else {
                        setViewEnabledRecursive(view, false);
                    }

                }

                // The watcher is attached before the stored value is written, so the setText below
                // already fires checkDependency with the loaded value; swapping these two lines
                // would skip the initial dependency check.
                numberField.addTextChangedListener(new FormTextWatcher(numberField, formsRowData));
                numberField.setText("" + getColumnValue(formsRowData.getColumn_name()));

                numberField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        validateAndSaveField(formsRowData.getColumn_name(), formsRowData, textInputLayout, v, hasFocus, true);
                    }
                });
                applyDefaultValue(formsRowData, numberField);
                try {
                    // A collection entry is added only when a collection item is set. Both number
                    // and barcode fields are recorded with the interface "text".
                    if (formsRowData.getColection_item() != null) {
                        try {
                            JSONObject collectionObj = new JSONObject();
                            collectionObj.put("collection", formsRowData.getColection());
                            collectionObj.put("collection_item", formsRowData.getColection_item());
                            collectionObj.put("view_id", numberField.getId());
                            collectionObj.put("interface", "text");
                            collectionObj.put("collection_used_for", formsRowData.getCollection_used_for());
                            collectionObj.put("col_state", taskSettings.resolveCollectionState(formsRowData.getCollection_state()));
                            collectionObj.put("label_name", formsRowData.getLabel_name());
                            collectionItems.put(collectionObj);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    addCollectionItem(formsRowData);
                    // labelViewIds points at the EditText itself, while labelViewIds2 points at
                    // the inflated container.
                    labelViewIds.put("" + formsRowData.getLabel_name(), numberField.getId());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    addAadhaarBinding(formsRowData, numberField.getId());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (isFieldVisible(formsRowData)) {
                    number_view.setVisibility(View.VISIBLE);
                } else {
                    number_view.setVisibility(View.GONE);
                }
            }
        } catch(IllegalStateException e){
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This runs after the try block even when the row is invalid or building it threw, and it
        // receives the card this method may have replaced, so the following fields are added to
        // that same card.
        mFormPresenter.renderFields(formData, view);
    }

    @Override
    public void showBarcodeField(int formData, ViewGroup view, FormsStructureData formsRowData) {
        try {
            if (formsRowData.isValid()) {
                if (needsNewGroup) {
                    view = createCardLayout();
                    needsNewGroup = false;
                }
                LayoutInflater li = (LayoutInflater) Z6().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                View email_view = li.inflate(R.layout.interfaces_email, null);
                view.addView(email_view);
                email_view.setId(View.generateViewId());
                columnViewIds.put(formsRowData.getColumn_name(), email_view.getId());

                labelViewIds2.put(formsRowData.realmGet$label_name(), email_view.getId());
                requiredByLabel.put(formsRowData.realmGet$label_name(), formsRowData.getIs_required());
                columnByLabel.put(formsRowData.realmGet$label_name(), formsRowData.getColumn_name());

                accessByLabel.put(formsRowData.getLabel_name(), formsRowData.getAccess());
                filledByLabel.put(formsRowData.realmGet$label_name(), false);
                final TextInputLayout textInputLayout = (TextInputLayout) email_view.findViewById(R.id.text_input_layout);
                textInputLayout.setHint(DeviceUtils.capitalize(formsRowData.getLabel_name()));
                final EditText emailField = (EditText) email_view.findViewById(R.id.et_email);
                try {
                    updateFieldIcons(formsRowData, email_view);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                assignViewId(emailField, formsRowData.getColumn_name());

                // Unlike the number field, only the EditText is toggled here, so the rest of the
                // card keeps its current enabled state.
                if (formMode == 5 || formMode == 2) {
                    emailField.setEnabled(false);
                } else if (formMode == 3) {
                    if ((taskSettings).isMHereEnabled() && !taskSettings.isTaskLocked()) {
                        if (isFieldVisible2(formsRowData)) {
                            emailField.setEnabled(true);
                        } else {
                            emailField.setEnabled(false);

                        }
                    } else {
                        emailField.setEnabled(false);
                    }
                }
                emailField.addTextChangedListener(new FormTextWatcher(emailField, formsRowData));
                emailField.setText("" + getColumnValue(formsRowData.getColumn_name()));
                emailField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        validateAndSaveField(formsRowData.getColumn_name(), formsRowData, textInputLayout, v, hasFocus, true);
                    }
                });
                applyDefaultValue(formsRowData, emailField);
                try {
                    if (formsRowData.getColection_item() != null) {
                        try {
                            JSONObject collectionObj = new JSONObject();
                            collectionObj.put("collection", formsRowData.getColection());
                            collectionObj.put("collection_item", formsRowData.getColection_item());
                            collectionObj.put("view_id", emailField.getId());
                            collectionObj.put("interface", "text");
                            collectionObj.put("collection_used_for", formsRowData.getCollection_used_for());
                            collectionObj.put("col_state", taskSettings.resolveCollectionState(formsRowData.getCollection_state()));
                            collectionObj.put("label_name", formsRowData.getLabel_name());
                            collectionItems.put(collectionObj);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    addCollectionItem(formsRowData);
                    labelViewIds.put("" + formsRowData.getLabel_name(), emailField.getId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    addAadhaarBinding(formsRowData, emailField.getId());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (isFieldVisible(formsRowData)) {
                    email_view.setVisibility(View.VISIBLE);
                } else {
                    email_view.setVisibility(View.GONE);
                }
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        mFormPresenter.renderFields(formData, view);
    }

}
