package competent.groove.feetport.ui.dynamicform.form_fragment;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.textfield.TextInputLayout;
import competent.groove.feetport.R;
import competent.groove.feetport.data.db.model.FormsStructureData;
import competent.groove.feetport.data.db.model.MastersSelectionOptions;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.dynamicform.FormCallback;
import competent.groove.feetport.ui.dynamicform.form_fragment.view.FormView;
import competent.groove.feetport.ui.dynamicform.form_fragment.prsenter.FormPresenter;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;
import competent.groove.feetport.utils.DecimalDigitsInputFilter;
import competent.groove.feetport.utils.DeviceUtils;

import io.realm.RealmList;
import java.util.HashMap;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Builds form fields inside card layouts and records their view ids, labels and flags in the maps
 * below, keyed by column or label name.
 */
public class TodayFragment extends BaseFragment implements FormView, FormCallback {
  HashMap<String, String> columnValues;
  int formMode;
  String formId2 = "";
  Button actionButton;
  @Inject
  FormPresenter mFormPresenter;
  @Inject
  TaskData taskSettings;
  JSONArray collectionItems = new JSONArray();
  HashMap<String, Integer> columnViewIds = new HashMap<>();
  HashMap<String, Integer> labelViewIds = new HashMap<>();
  HashMap<String, Integer> labelViewIds2 = new HashMap<>();
  boolean needsNewGroup = false;
  HashMap<String, String> accessByLabel = new HashMap<>();
  HashMap<String, String> columnByLabel = new HashMap<>();
  HashMap<String, String> formValues = new HashMap<>();
  HashMap<String, String> requiredByLabel = new HashMap<>();
  HashMap<String, Boolean> filledByLabel = new HashMap<>();

  @Override
  public void showCameraField(int index, ViewGroup layoutContainer, FormsStructureData data) {
    try {
      if (data.isValid()) {

        Timber.d("layoutGroup " + needsNewGroup + " interafce " + data.getInterface_id());
        // resetField sets this flag, so the first field after a checkbox group opens a new card
        // instead of joining the group's card.
        if (needsNewGroup) {
          layoutContainer = createCardLayout();
          needsNewGroup = false;
        }

        LayoutInflater fieldInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View fieldTextLayoutView = fieldInflater.inflate(R.layout.interface_currency, null);
        layoutContainer.addView(fieldTextLayoutView);
        fieldTextLayoutView.setId(View.generateViewId());
        // All these maps are keyed by column or label name, so a repeated name replaces the
        // earlier field's entry. Every field starts as not filled.
        columnViewIds.put(data.getColumn_name(), fieldTextLayoutView.getId());
        labelViewIds2.put(data.getLabel_name(), fieldTextLayoutView.getId());
        requiredByLabel.put(data.getLabel_name(), data.getIs_required());
        columnByLabel.put(data.getLabel_name(), data.getColumn_name());
        filledByLabel.put(data.getLabel_name(), false);
        accessByLabel.put(data.getLabel_name(), data.getAccess());


        TextInputLayout textFieldLayout = fieldTextLayoutView.findViewById(R.id.text_input_layout);
        textFieldLayout.setHint(DeviceUtils.capitalize(data.getLabel_name()));
        EditText currencyEditText = (EditText) fieldTextLayoutView.findViewById(R.id.et_currency);
        try {
          // Limits the currency input to two decimal digits.
          currencyEditText.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(
                  2)});
        } catch (Exception e) {
          e.printStackTrace();
        }
        try {
          updateFieldIcons(data, fieldTextLayoutView);
        } catch (Exception fie) {
          fie.printStackTrace();
        }


        assignViewId(currencyEditText, data.getColumn_name());
        // modes 5 and 2 are read-only; in mode 3 editing depends on the task settings and the field
        if(formMode == 5 || formMode == 2)
          currencyEditText.setEnabled(false);
        else if(formMode == 3){
          // Mode 3 enables the field only when the task is editable, not locked, and
          // isFieldVisible2 passes. Any other mode keeps the inflated default state.
          if(taskSettings.isEditable() && !taskSettings.isLocked())
            if (isFieldVisible2(data))
              currencyEditText.setEnabled(true);
            else
              currencyEditText.setEnabled(false);
          else
            currencyEditText.setEnabled(false);
        }
        // Attached before the text is set below, so the loaded value and any default also run the
        // dependency checks.
        currencyEditText.addTextChangedListener(new FormTextWatcher(currencyEditText, data));

        currencyEditText.setText("" + getColumnValue(data.getColumn_name()));
        currencyEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
          @Override
          public void onFocusChange(View focused, boolean hasFocus) {
            validateAndSaveField(data.getColumn_name(), data, textFieldLayout, focused, hasFocus, true);
          }
        });
        applyDefaultValue(data, currencyEditText);

        try {

          if (data.getColection_item() != null) {
            try {
              JSONObject collectionItem = new JSONObject();
              collectionItem.put("collection", data.getColection());
              collectionItem.put("collection_item", data.getColection_item());
              // view_id is the EditText's generated id, so the entry can be matched back to this
              // input.
              collectionItem.put("view_id", currencyEditText.getId());
              collectionItem.put("interface", "text");
              collectionItem.put("collection_used_for", data.getCollection_used_for());
              collectionItem.put("col_state", taskSettings.resolveCollectionState(data.getCollection_state()));
              collectionItem.put("label_name", data.getLabel_name());

              collectionItems.put(collectionItem);
            } catch (JSONException je) {
              je.printStackTrace();
            } catch (Exception ee) {
              ee.printStackTrace();
            }

          }
          addCollectionItem(data);
          // This maps the label to the EditText id. labelViewIds2 maps the same label to the
          // wrapping layout's id.
          labelViewIds.put("" + data.getLabel_name(), currencyEditText.getId());
        } catch (Exception er) {
          er.printStackTrace();
        }

        // Visibility applies to the whole inflated layout, so the hint and icons are hidden along
        // with the input.
        try {
          if (isFieldVisible(data))
            fieldTextLayoutView.setVisibility(View.VISIBLE);
          else
            fieldTextLayoutView.setVisibility(View.GONE);
        } catch (IllegalStateException ise) {
          ise.printStackTrace();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    } catch (IllegalStateException ise) {
      ise.printStackTrace();
    } catch (Exception e) {
      e.printStackTrace();
    }

    // Runs whether or not this field was built, so one bad field does not stop the rest of the
    // form. It gets the new card when one was just made, so the following fields land in it.
    mFormPresenter.renderFields(index, layoutContainer);
  }

  @Override
  public void showFieldLabel(FormsStructureData fieldData) {

  }

  @Override
  public void resetField(FormsStructureData data) {
    try {
      if (data.isValid()) {
        needsNewGroup = true;

        // A checkbox group always gets a card of its own. The flag set above makes the next field
        // start another card.
        ViewGroup layout = createCardLayout();

        LayoutInflater fieldInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View fieldcbLayoutView = fieldInflater.inflate(R.layout.interface_checkbox, null);
        layout.addView(fieldcbLayoutView);
        fieldcbLayoutView.setId(View.generateViewId());

        columnViewIds.put(data.getColumn_name(), fieldcbLayoutView.getId());
        labelViewIds2.put(data.getLabel_name(), fieldcbLayoutView.getId());
        requiredByLabel.put(data.getLabel_name(), data.getIs_required());
        columnByLabel.put(data.getLabel_name(), data.getColumn_name());
        filledByLabel.put(data.getLabel_name(), false);
        accessByLabel.put(data.getLabel_name(), data.getAccess());

        final LinearLayout checkboxContainer = fieldcbLayoutView.findViewById(R.id.lnr_checkbox_container);

        TextView textLabel = fieldcbLayoutView.findViewById(R.id.text_label);
        textLabel.setText("" + DeviceUtils.capitalize(data.getLabel_name()));

        final TextView errorText = fieldcbLayoutView.findViewById(R.id.text_error);

        try {

          TextView msg = fieldcbLayoutView.findViewById(R.id.text_error);
          if (data.getInfo() != null && !data.getInfo().isEmpty()) {
            msg.setText("" + data.getInfo());
            msg.setTextColor(getResources().getColor(R.color.colorLabel));

          }
        } catch (Exception ep) {
          ep.printStackTrace();
        }

        try {
          updateFieldIcons(data, fieldcbLayoutView);
        } catch (Exception fie) {
          fie.printStackTrace();
        }


        // String concatenation turns a null value into the text "null". The stored value is split
        // on commas and matched to option labels ignoring case.
        String selected_value = "" + getColumnValue(data.getColumn_name());
        String[] selectedValues = selected_value.split(",");

        Timber.d("colvalue selected_value "+selected_value);
        RealmList<MastersSelectionOptions> listOptions  = data.getOptions();
        for (int ii = 0; ii < listOptions.size(); ii++) {

          final CheckBox checkBox = new CheckBox(getContext());
          checkBox.setId(View.generateViewId());
          checkBox.setText("" + listOptions.get(ii).getLabel());
          try{
            for (String sValue : selectedValues) {
              if (sValue.equalsIgnoreCase("" + listOptions.get(ii).getLabel())) {
                Timber.d("colvalue selected_value "+sValue);
                checkBox.setChecked(true);
              }
            }

          }catch (Exception e){
            e.printStackTrace();
          }

          checkboxContainer.addView(checkBox);

          checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
              // Rebuilds the whole comma-joined list from every box in container order, not only
              // the one that changed. For example, "A" and "C" checked gives "A,C," and then
              // "A,C".
              String values = "";
              for (int ii = 0; ii < checkboxContainer.getChildCount(); ii++) {
                // The cast expects the container to hold only the CheckBoxes added in the loop
                // above.
                CheckBox cb = (CheckBox) checkboxContainer.getChildAt(ii);
                if (cb.isChecked()) {
                  String hobby = cb.getText() + "";
                  values += hobby + ",";
                  Timber.d("colvalue "+values);
                  // Runs once for each checked option on every change, not only for the one just
                  // toggled.
                  mFormPresenter.checkDependency(hobby, data);


                }
              }
              try {
                // With nothing checked, lastIndexOf returns -1 and substring throws. The catch
                // below leaves values as "", and "" is what gets saved.
                values = values.substring(0, values.lastIndexOf(","));
              } catch (Exception ee) {
                ee.printStackTrace();
              }

              // The error is hidden once something is checked. Unchecking every box does not show
              // it again.
              if (values.length() != 0) {
                errorText.setVisibility(View.GONE);
              }

              mFormPresenter.saveFieldValue(formId2, data.getColumn_name(), values);
              mFormPresenter.updateFieldMarks(formId2, data.getColumn_name(), values,data);
              columnValues.put(data.getColumn_name(), values);
            }
          });
        }

        // modes 5 and 2 are read-only; in mode 3 editing depends on the task settings and the field
        if(formMode == 5 || formMode == 2)
          setViewEnabledRecursive(layout, false);
        else if(formMode == 3){
          if(taskSettings.isEditable() && !taskSettings.isLocked())
            if (isFieldVisible2(data))
              setViewEnabledRecursive(layout, true);
            else
              setViewEnabledRecursive(layout, false);
          else
            setViewEnabledRecursive(layout, false);
        }


        if (isFieldVisible(data))
          fieldcbLayoutView.setVisibility(View.VISIBLE);
        else
          fieldcbLayoutView.setVisibility(View.GONE);



        addCollectionItem(data);
      }
    } catch (IllegalStateException ise) {
      ise.printStackTrace();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }


  /**
   * Passes the full current text to the dependency checks after every edit. Failures are only
   * printed.
   */
  public class FormTextWatcher implements TextWatcher {
    private FormsStructureData formData;

    private FormTextWatcher(View view, FormsStructureData fdata) {
      formData = fdata;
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
      }catch (NullPointerException ns){
        ns.printStackTrace();
      }catch (Exception e){
        e.printStackTrace();
      }

    }
  }


}
