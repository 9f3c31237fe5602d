package competent.groove.feetport.ui.dynamicform.form_fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.google.android.material.textfield.TextInputLayout;
import competent.groove.feetport.R;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.FormsStructureData;
import competent.groove.feetport.location.fetch.GeoLocationTracker;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.dynamicform.FormCallback;
import competent.groove.feetport.ui.dynamicform.form_fragment.view.FormView;
import competent.groove.feetport.ui.dynamicform.form_fragment.prsenter.FormPresenter;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;
import competent.groove.feetport.utils.DeviceUtils;
import competent.groove.feetport.utils.FormConstants;
import competent.groove.feetport.utils.LocationUtils2;
import java.util.HashMap;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import debug.log.Logger;

public class TodayFragment extends BaseFragment implements FormView, FormCallback {
    Button actionButton;
    String currentFormId;
    FormsMetaData formMetaData;
    String formId2 = "";


    @Inject FormPresenter mFormPresenter;

    @Inject TaskData taskSettings;
    int formMode;
    /**
     * Gains one entry per field that has a collection item. Nothing in this class clears it.
     */
    JSONArray collectionItems = new JSONArray();
    /**
     * Column name to container view id.
     */
    HashMap<String, Integer> columnViewIds = new HashMap<>();
    HashMap<String, Integer> labelViewIds = new HashMap<>();
    HashMap<String, Integer> labelViewIds2 = new HashMap<>();
    HashMap<String, String> accessByLabel = new HashMap<>();
    HashMap<String, String> columnByLabel = new HashMap<>();
    HashMap<String, String> requiredByLabel = new HashMap<>();
    /**
     * Every field starts unfilled when it is built.
     */
    HashMap<String, Boolean> filledByLabel = new HashMap<>();
    HashMap<String, String> formValues = new HashMap<>();
    boolean needsNewGroup = false;
    @Override
    public void showSubmitDialog(final FormsStructureData data) {
        try {
            if(!data.isValid())
                return ;
            // Set before building so the next text or location field opens a new card instead of
            // joining this one; those methods clear the flag once they have made the new card.
            needsNewGroup = true;
            ViewGroup layoutGroup = createCardLayout();
            LayoutInflater inflater = (LayoutInflater) (Z6().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
            View mView = inflater.inflate(R.layout.interface_name_multiline, null);
            layoutGroup.addView(mView);
            TextView textLabelView = mView.findViewById(R.id.text_label);
            textLabelView.setText(""+ DeviceUtils.capitalize(data.getLabel_name()));
            try {
                updateFieldIcons(data, mView);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The id is generated here and stored under the label. A later field with the same
            // label overwrites the entry in each label-keyed map.
            mView.setId(View.generateViewId());
            this.labelViewIds2.put(data.realmGet$label_name(), Integer.valueOf(mView.getId()));
            this.requiredByLabel.put(data.realmGet$label_name(), data.getIs_required());
            this.filledByLabel.put(data.realmGet$label_name(), false);
            this.accessByLabel.put(data.getLabel_name(), data.getAccess());

            // Modes 5 and 2 always disable the field. Mode 3 enables it only when isMHereEnabled
            // is true, the task is not locked and isFieldVisible2 passes. Any other mode leaves
            // the inflated state unchanged.
            if (formMode == 5 || formMode == 2) {
                setViewEnabledRecursive(layoutGroup, false);
            } else if (formMode == 3) {
                if (!taskSettings.isMHereEnabled() || taskSettings.isTaskLocked()) {
                    setViewEnabledRecursive(layoutGroup, false);
                } else if (isFieldVisible2(data)) {
                    setViewEnabledRecursive(layoutGroup, true);
                } else {
                    setViewEnabledRecursive(layoutGroup, false);
                }
            }
            TextInputLayout layoutFirstName = mView.findViewById(R.id.input_layout_first_name);
            EditText etFirstName = mView.findViewById(R.id.et_first_name);

            TextInputLayout layoutMiddleName = mView.findViewById(R.id.input_layout_middle_name);
            EditText etMiddleName = mView.findViewById(R.id.et_middle_name);

            TextInputLayout layoutLastName = mView.findViewById(R.id.input_layout_last_name);
            EditText etLastName = mView.findViewById(R.id.et_last_name);


            // Each sub-field flag is a string compared to "true" ignoring case. A null or any
            // other value hides that input.
            if (data.getSub_fields().getFirst() != null && data.getSub_fields().getFirst().equalsIgnoreCase("true")) {
                try {
                    layoutFirstName.setVisibility(View.VISIBLE);
                    assignViewId(etFirstName, data.getSub_fields().getFirst_column());
                    etFirstName.setText(""+ getColumnValue(data.getSub_fields().getFirst_column()));
                    etFirstName.setOnFocusChangeListener((view1, hasFocus) -> {
                        validateAndSaveField(data.getSub_fields().getFirst_column(), data, layoutFirstName, view1, hasFocus, true);
                    });
                    // Only the first-name column is recorded against the card id and label; middle
                    // and last names are not in columnViewIds or columnByLabel. The first-name
                    // listener is also the only one that passes true as the last argument.
                    columnViewIds.put(data.getSub_fields().getFirst_column(), mView.getId());
                    try {
                        columnByLabel.put(data.realmGet$label_name(), data.getSub_fields().getFirst_column());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                layoutFirstName.setVisibility(View.GONE);
            }

            if (data.getSub_fields().getMiddle() != null && data.getSub_fields().getMiddle().equalsIgnoreCase("true")) {
                try {
                    layoutMiddleName.setVisibility(View.VISIBLE);
                    assignViewId ( etMiddleName,  data.getSub_fields().getMidle_column());
                    etMiddleName.setText(""+getColumnValue(data.getSub_fields().getMidle_column()));
                    etMiddleName.setOnFocusChangeListener((view1, hasFocus) -> {
                        validateAndSaveField(data.getSub_fields().getMidle_column(), data, layoutMiddleName, view1, hasFocus, false);
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                layoutMiddleName.setVisibility(View.GONE);
            }

            if (data.getSub_fields().getLast() != null && data.getSub_fields().getLast().equalsIgnoreCase("true")) {
                try {
                    layoutLastName.setVisibility(View.VISIBLE);
                    assignViewId(etLastName, data.getSub_fields().getLast_column());
                    etLastName.setText(""+getColumnValue(data.getSub_fields().getLast_column()));
                    etLastName.setOnFocusChangeListener((view1, hasFocus) -> {
                        validateAndSaveField(data.getSub_fields().getLast_column(), data, layoutLastName, view1, hasFocus, false);
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                layoutLastName.setVisibility(View.GONE);
            }
            // Visibility is set last, so a hidden field is still registered in all the lookup
            // maps.
            if(isFieldVisible(data))
                mView.setVisibility(View.VISIBLE);
            else
                mView.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void showErrorMessage(String errorMessage) {
        // The argument is kept in currentFormId. The reload uses formId2, not this value.
        this.currentFormId = errorMessage;
        mFormPresenter.loadTaskData(formId2);
    }

    @Override
    public void showSpinner(int pos, ViewGroup layoutGroup, final FormsStructureData data) {
       if(!data.isValid()) {
            mFormPresenter.renderFields(pos, layoutGroup);
            return ;
       }
        try {
            // A preceding name field asks for a fresh card. The new group replaces the parameter,
            // so the renderFields call below continues in it and later fields join the same card.
            if (this.needsNewGroup) {
                layoutGroup = createCardLayout();
                this.needsNewGroup = false;
            }

            LayoutInflater inflater = (LayoutInflater) Z6().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View mView = inflater.inflate(R.layout.interface_location, null);
            layoutGroup.addView(mView);
            mView.setId(View.generateViewId());
            columnViewIds.put(data.getColumn_name(), mView.getId());
            this.labelViewIds2.put(data.realmGet$label_name(), Integer.valueOf(mView.getId()));
            this.requiredByLabel.put(data.realmGet$label_name(), data.getIs_required());
            this.columnByLabel.put(data.realmGet$label_name(), data.getColumn_name());
            this.filledByLabel.put(data.realmGet$label_name(), false);
            this.accessByLabel.put(data.getLabel_name(), data.getAccess());
            final TextInputLayout viewLocationTil = mView.findViewById(R.id.text_input_layout);
            viewLocationTil.setHint(DeviceUtils.capitalize(data.getLabel_name()));
            final EditText currentLocationEditTextNew = mView.findViewById(R.id.et_current_location);

            try {
                updateFieldIcons(data, mView);
            } catch (Exception e) {
                e.printStackTrace();
            }
            assignViewId(currentLocationEditTextNew, data.getColumn_name());
            final RelativeLayout relativeLayout = mView.findViewById(R.id.rel_layout_location);
            relativeLayout.setOnClickListener(v -> {
                // With GPS on, the tracker fills the field once with "latitude,longitude", for
                // example "12.97,77.59", then disables it so the captured value cannot be typed
                // over. With GPS off, the location settings screen is opened instead.
                if (LocationUtils2.isGpsEnabledForTag(LocationUtils2.libraryTag, Z6().getApplicationContext())) {
                    showLoading();
                    new GeoLocationTracker(Z6().getApplicationContext(), locationTra -> {
                        // The loading indicator is hidden only here, so it stays up until the
                        // tracker reports a location.
                        hideLoading();
                        currentLocationEditTextNew.setText("" + locationTra.getLatitude().concat(",").concat(locationTra.getLongitude()));
                        currentLocationEditTextNew.setEnabled(false);
                    }).onResume();
                    return;
                }
                try {
                    r9(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            });
            if (formMode == 5 || formMode == 2) {
                currentLocationEditTextNew.setEnabled(false);
                relativeLayout.setEnabled(false);
            } else if (formMode == 3) {
                if (!taskSettings.isMHereEnabled() || taskSettings.isTaskLocked()) {
                    currentLocationEditTextNew.setEnabled(false);
                    relativeLayout.setEnabled(false);
                } else  if (isFieldVisible2(data)){
                    layoutGroup.setEnabled(true);
                } else {
                    layoutGroup.setEnabled(false);
                }
            }

            // The watcher is attached before the stored and default values are set, so both of
            // those also run checkDependency.
            currentLocationEditTextNew.addTextChangedListener(new FormTextWatcher(currentLocationEditTextNew, data));
            currentLocationEditTextNew.setText("" + getColumnValue(data.getColumn_name()));
            currentLocationEditTextNew.setOnFocusChangeListener((view1, hasFocus) -> {
                validateAndSaveField(data.getColumn_name(), data, viewLocationTil, view1, hasFocus, true);
            });
            applyDefaultValue(data, currentLocationEditTextNew);
            try {
                // A collection entry is added only when collection_item is set, but
                // addCollectionItem runs for every field.
                if (data.getColection_item() != null) {
                    try {
                        JSONObject obj = new JSONObject();
                        obj.put("collection", data.getColection());
                        obj.put("collection_item", data.getColection_item());
                        // view_id is the input's id, not the container's, so the collection lookup
                        // can reach the edit text directly.
                        obj.put("view_id", currentLocationEditTextNew.getId());
                        obj.put("interface", "text");
                        // Unlike the text field, a null collection_used_for is passed through as
                        // is, so this entry then has no such key.
                        obj.put("collection_used_for", data.getCollection_used_for());
                        obj.put("col_state", taskSettings.resolveCollectionState(data.getCollection_state()));
                        obj.put("label_name", data.getLabel_name());
                        collectionItems.put(obj);
                    } catch (JSONException e32) {
                        e32.printStackTrace();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }

                }



                addCollectionItem(data);
                // labelViewIds maps a label to its input view, while labelViewIds2 maps the same
                // label to the container view.
                labelViewIds.put(""+data.getLabel_name(), currentLocationEditTextNew.getId());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if(isFieldVisible(data))
                mView.setVisibility(View.VISIBLE);
            else
                mView.setVisibility(View.GONE);
        } catch (IllegalStateException e2) {
            e2.printStackTrace();
        } catch (Exception e33) {
            e33.printStackTrace();
            hideLoading();
        }

        mFormPresenter.renderFields(pos, layoutGroup);

    }

    @Override
    public void showFormMetaData(FormsMetaData data) {
        this.formMetaData = data;
        mFormPresenter.setEditPermission(data);
    }

    @Override
    public void showRadioGroup(int pos, ViewGroup layoutGroup, FormsStructureData data) {
        if(!data.isValid())
            return ;
        try {
            Logger.d("layoutGroup "+ needsNewGroup+" interafce "+data.getInterface_id());
            if (this.needsNewGroup) {
                layoutGroup = createCardLayout();
                this.needsNewGroup = false;
            }

            LayoutInflater inflater = (LayoutInflater) Z6().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View mView = inflater.inflate(R.layout.interface_text, null);
            layoutGroup.addView(mView);
            mView.setId(View.generateViewId());
            columnViewIds.put(data.getColumn_name(), mView.getId());
            this.labelViewIds2.put(data.realmGet$label_name(), Integer.valueOf(mView.getId()));
            this.requiredByLabel.put(data.realmGet$label_name(), data.getIs_required());
            this.columnByLabel.put(data.realmGet$label_name(), data.getColumn_name());
            this.filledByLabel.put(data.realmGet$label_name(), false);
            this.accessByLabel.put(data.getLabel_name(), data.getAccess());

            final TextInputLayout textViewTil = mView.findViewById(R.id.text_input_layout);
            EditText editTextNew = mView.findViewById(R.id.et_text);
            assignViewId(editTextNew, data.getColumn_name());
            try {
                textViewTil.setHint(DeviceUtils.capitalize(data.getLabel_name()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Only "single_line" (any case) limits the field to one line. A null sub_type
                // throws, and the catch falls back to one line as well.
                if (data.getSub_type().equalsIgnoreCase("single_line")) {
                    editTextNew.setMaxLines(1);
                } else {
                    // IME_FLAG_NO_ENTER_ACTION: keep Enter as a line break
                    editTextNew.setImeOptions(1073741824);
                    editTextNew.setSingleLine(false);
                }
            } catch (Exception e1) {
                e1.printStackTrace();
                editTextNew.setMaxLines(1);
            }


            updateFieldIcons(data, mView);
            try {
                editTextNew.setText("" + getColumnValue(data.getColumn_name()));
                Logger.d("setColDrawable");
                // Only a field that starts with a stored value gets the red highlight colour.
                if (editTextNew.getText().length() > 0) {
                    Logger.d("gettext color red");
                    textViewTil.getEditText().setHighlightColor(Color.RED);
                }

            } catch (Exception e5) {
                e5.printStackTrace();
            }

            applyDefaultValue(data, editTextNew);


            if (formMode == 5 || formMode == 2) {
                textViewTil.setEnabled(false);
            } else if (formMode == 3) {
                if (!taskSettings.isMHereEnabled() || taskSettings.isTaskLocked()) {
                    textViewTil.setEnabled(false);
                } else if (isFieldVisible2(data)){
                    textViewTil.setEnabled(true);
                } else
                    textViewTil.setEnabled(false);
            }
            // Attached after the stored and default values are set, so those initial values do not
            // run checkDependency; only later edits do.
            editTextNew.addTextChangedListener(new FormTextWatcher(editTextNew, data));
            try {
                // For example, max_length "50" sets the counter to 50 and cuts typed input at 50
                // characters. A null or non-numeric value throws NumberFormatException and leaves
                // the field unlimited. The filter does not trim text that is already set.
                int charCount = Integer.parseInt(data.getMax_length());
                textViewTil.setCounterMaxLength(charCount);
                editTextNew.setFilters(new InputFilter[]{new InputFilter.LengthFilter(charCount)});

            } catch (NumberFormatException e33) {
                // no numeric max length: leave the field unlimited
            }

            try {
                editTextNew.setOnFocusChangeListener((view1, hasFocus) -> validateAndSaveField(data.getColumn_name(), data, textViewTil, view1, hasFocus, true));
            } catch (Exception e22) {
                e22.printStackTrace();
            }

            try {
                if (data.getColection_item() != null) {
                    try {
                        JSONObject obj = new JSONObject();
                        obj.put("collection", data.getColection());
                        obj.put("collection_item", data.getColection_item());
                        obj.put("view_id", editTextNew.getId());
                        obj.put("interface", "text");
                        obj.put("label_name", data.getLabel_name());
                        // A null value passed to JSONObject.put removes the key, so populateKey is
                        // used to keep collection_used_for present.
                        if (data.getCollection_used_for() == null)
                            obj.put("collection_used_for", FormConstants.populateKey);
                        else
                            obj.put("collection_used_for", data.getCollection_used_for());
                        obj.put("col_state", taskSettings.resolveCollectionState(data.getCollection_state()));
                        collectionItems.put(obj);
                    } catch (JSONException e33) {
                        e33.printStackTrace();
                    } catch (Exception e4) {
                        e4.printStackTrace();
                    }
                }

                addCollectionItem(data);
                labelViewIds.put(""+data.getLabel_name(), editTextNew.getId());
            } catch (Exception e3) {
                e3.printStackTrace();
            }

            try {
                addAadhaarBinding(data, editTextNew.getId());
            } catch (Exception e23) {
                e23.printStackTrace();
            }

            if(isFieldVisible(data))
                mView.setVisibility(View.VISIBLE);
            else
                mView.setVisibility(View.GONE);

            mFormPresenter.renderFields(pos, layoutGroup);
        } catch (Exception e33) {
            e33.printStackTrace();
        }


    }

    @Override
    public void showToast(String allowResponse) {
        try {
            // Each entry maps ac_interface_group to ac_allow_add_missing_data; for example
            // [{"ac_interface_group":"g","ac_allow_add_missing_data":"1"}] stores g=1. A repeated
            // group keeps the last value. A malformed entry stops the loop, and earlier entries
            // stay stored.
            JSONArray jsonArray = new JSONArray(allowResponse);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String field = jsonObject.getString("ac_interface_group");
                String value = jsonObject.getString("ac_allow_add_missing_data");
                formValues.put(field, value);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each change after registration passes the field's whole text and its structure data to
     * checkDependency. Exceptions are logged and the edit stands.
     */
    public class FormTextWatcher implements TextWatcher {

        private FormsStructureData formData;

        private FormTextWatcher(View view, FormsStructureData formData) {
            this.formData = formData;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                mFormPresenter.checkDependency(s.toString(), formData);
            } catch (NullPointerException nullPointerException) {
                nullPointerException.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
