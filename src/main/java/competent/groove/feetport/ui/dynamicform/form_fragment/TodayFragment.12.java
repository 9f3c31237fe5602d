package competent.groove.feetport.ui.dynamicform.form_fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.google.android.gms.maps.MapView;
import com.google.android.material.textfield.TextInputLayout;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.FormsStructureData;
import competent.groove.feetport.data.db.model.PageBreakInfo;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.dynamicform.FormCallback;
import competent.groove.feetport.ui.dynamicform.TaskDynamicForm;
import competent.groove.feetport.ui.dynamicform.form_fragment.view.FormView;
import competent.groove.feetport.ui.dynamicform.form_fragment.prsenter.FormPresenter;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.CurrencyFormatter;
import competent.groove.feetport.utils.DecimalDigitsInputFilter;
import competent.groove.feetport.utils.DeviceUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import net.steamcrafted.materialiconlib.MaterialIconView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TodayFragment extends BaseFragment implements
        FormView, FormCallback {


    @BindView(R.id.container_layout)
    LinearLayout containerLayout;

    Button actionButton;
    MapView mapView;
    TaskDynamicForm taskForm;
    String formId = "", formId2 = "";
    int formMode;
    JSONObject jsonValues = new JSONObject();
    JSONArray collectionItems = new JSONArray();
    HashMap<String, Integer> columnViewIds = new HashMap<>();
    HashMap<String, Integer> fieldIds = new HashMap<>();
    HashMap<String, Integer> labelViewIds = new HashMap<>();
    HashMap<String, Integer> inputViewIdsByLabel = new HashMap<>();
    HashMap<String, String> accessByLabel = new HashMap<>();
    HashMap<String, String> columnByLabel = new HashMap<>();
    HashMap<String, String> requiredByLabel = new HashMap<>();
    HashMap<String, String> columnValues;
    HashMap<String, Boolean> filledByLabel = new HashMap<>();
    JSONArray arithmeticFields = new JSONArray();
    ArrayList<String> arithmeticLabels = new ArrayList<>();
    HashMap<String, Integer> arithmeticViewIds = new HashMap<>();
    FormsMetaData formMetaData;
    boolean hasReadOnlyFields = false;
    boolean needsNewGroup = false;
    private static int currentFormId2;
    private static int currentPageIndex2;
    private static boolean isPageBreak;
    Bundle savedState;
    JSONArray groupViews = new JSONArray();
    @Inject
    FormPresenter mFormPresenter;

    @Inject
    PrefsDataManager mPrefsDataManager;

    HashMap<String, String> formValues = new HashMap<>();

    @Inject
    TaskData taskSettings;

    @Inject
    DataManager mDataManager;


    @Override
    public void showTimePicker(int pendingCount, ViewGroup parent, FormsStructureData form) {
        try {
            // An invalid record renders nothing but still continues the chain, so one bad field
            // does not stop the rest of the form.
            if (!form.isValid()) {
                mFormPresenter.renderFields(pendingCount, parent);
                return;
            }

            // A pending group break puts this field into a fresh card. Clearing the flag and
            // passing the card on through renderFields keeps the following fields in that same
            // card.
            if (needsNewGroup) {
                parent = createCardLayout();
                needsNewGroup = false;
            }

            View view = ((LayoutInflater) Z6()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.interface_numeric, null);
            parent.addView(view);
            // The id is generated after attaching. Every map below stores it, and later lookups go
            // through containerLayout.findViewById, so the view must sit under containerLayout.
            view.setId(View.generateViewId());

            // These maps are keyed by column or label name, so a repeated label or column
            // overwrites the earlier entry. A field starts out marked as not filled.
            columnViewIds.put(form.getColumn_name(), view.getId());
            labelViewIds.put(form.realmGet$label_name(), view.getId());
            requiredByLabel.put(form.realmGet$label_name(), form.getIs_required());
            columnByLabel.put(form.realmGet$label_name(), form.getColumn_name());
            accessByLabel.put(form.getLabel_name(), form.getAccess());
            filledByLabel.put(form.realmGet$label_name(), false);

            TextInputLayout inputLayout = view.findViewById(R.id.text_input_layout);
            inputLayout.setHint(DeviceUtils.capitalize(form.getLabel_name()));

            EditText editText = view.findViewById(R.id.et_numeric);
            try {
                updateFieldIcons(form, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                assignViewId(editText, form.getColumn_name());
                // "int" accepts digits only. Any other non-null sub_type accepts digits and a
                // point, limited by DecimalDigitsInputFilter. A null sub_type leaves the default
                // key listener in place.
                if (form.getSub_type() != null && !form.getSub_type().isEmpty()
                        && form.getSub_type().equalsIgnoreCase("int"))
                    editText.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
                else if (form.getSub_type() != null) {
                    // The decimal place count comes from decimal_point, defaulting to 2 when it is
                    // null, empty or "0"; for example "3" allows 3 digits after the point. A
                    // non-numeric value throws NumberFormatException, which the outer catch
                    // absorbs, so the listeners below are never attached for this field, although
                    // renderFields still runs.
                    int digitsAfterZero = form.getDecimal_point() != null && (!form.getDecimal_point().isEmpty() && !form.getDecimal_point().equalsIgnoreCase("0")) ? Integer.parseInt(form.getDecimal_point()) : 2;
                    editText.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
                    editText.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(digitsAfterZero)});
                }
                // Modes 5 and 2 are always read-only. Mode 3 is editable only when isMHereEnabled
                // is on, the task is not locked and isFieldVisible2 passes. Other modes keep the
                // layout default.
                if (formMode == 5 || formMode == 2) inputLayout.setEnabled(false);
                else if (formMode == 3) {
                    if (taskSettings.isMHereEnabled() && !taskSettings.isTaskLocked()) {
                        if (isFieldVisible2(form)) {
                            inputLayout.setEnabled(true);
                        } else inputLayout.setEnabled(false);

                    } else inputLayout.setEnabled(false);
                }

                // This watcher is added before the stored value is written, so loading the value
                // already runs checkDependency.
                editText.addTextChangedListener(new FormTextWatcher(editText, form));
                editText.setText("" + getColumnValue(form.getColumn_name()));
                editText.setOnFocusChangeListener((view1, b) -> validateAndSaveField(form.getColumn_name(), form, inputLayout, view1, b, true));
                try {
                    // Only fields with a non-empty expression become computed targets. Every
                    // numeric field is still recorded in arithmeticViewIds so that expressions can
                    // read its value.
                    if (form.getArithmetic() != null && form.getArithmetic().getExpression() != null && form.getArithmetic().getExpression().length() != 0) {
                        try {
                            JSONObject object = new JSONObject();
                            object.put("exp", form.getArithmetic().getExpression());
                            object.put("view_id", editText.getId());
                            object.put("type", form.getSub_type());
                            arithmeticFields.put(object);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        arithmeticLabels.add(form.getLabel_name());
                    }
                    arithmeticViewIds.put(form.getLabel_name(), editText.getId());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Recomputes every arithmetic field whose expression refers to this field,
                // substituting each "{{label}}" placeholder with the current field text.
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        try {
                            if (arithmeticFields.length() != 0) {
                                t.a.a.d("expression arithmeticFieldsMap " + arithmeticFields);
                                t.a.a.d("expression arithmeticFieldsLabels " + arithmeticViewIds);
                                for (int j = 0; j < arithmeticFields.length(); j++) {
                                    String exp = "" + arithmeticFields.getJSONObject(j).getString("exp");

                                    t.a.a.d("expression  " + exp + " label name  " + form.getLabel_name());

                                    // This is a plain substring match on the raw label, so any
                                    // expression whose text contains this label is recomputed.
                                    if (exp.contains(form.getLabel_name())) {
                                        // Every registered numeric field's placeholder is
                                        // substituted, not only this field's. For example,
                                        // "{{Qty}}*{{Rate}}" with Qty "3" and Rate "2.5" becomes
                                        // "3*2.5". An empty field substitutes an empty string, and
                                        // placeholders for fields not yet rendered stay in the
                                        // expression.
                                        for (Map.Entry<String, Integer> entry : arithmeticViewIds.entrySet()) {
                                            String exp_label = "{{" + entry.getKey() + "}}";
                                            t.a.a.d("expression exp_label " + exp_label);
                                            Integer viewId = Integer.parseInt("" + entry.getValue());
                                            EditText editText1 = containerLayout.findViewById(viewId);
                                            t.a.a.d("expression editText1 " + editText1.getText());
                                            String key_exp = "" + exp.replace(exp_label.trim(), "" + editText1.getText());
                                            exp = key_exp;
                                            t.a.a.d("expression key_exp 11 " + key_exp);
                                        }
                                        t.a.a.d("expression key_exp evaluate " + exp);
                                        String value = CurrencyFormatter.formatCurrency(exp);
                                        t.a.a.d("expression value " + value);
                                        Integer id = Integer.parseInt("" + arithmeticFields.getJSONObject(j).getString("view_id"));
                                        EditText editText2 = containerLayout.findViewById(id);
                                        try {
                                            // A result ending in ".00" for an "int" target is
                                            // parsed and truncated, so "12.00" is shown as "12".
                                            // If the parse fails, the formatted text is written
                                            // unchanged.
                                            if (value.endsWith(".00")) {
                                                t.a.a.d("expression value type " + arithmeticFields.getJSONObject(j).getString("type"));
                                                if (arithmeticFields.getJSONObject(j).getString("type").equalsIgnoreCase("int")) {
                                                    Double valueD = Double.parseDouble(value);
                                                    int valueI = valueD.intValue();
                                                    t.a.a.d("expression value value " + valueI);

                                                    // Setting text here fires the target field's own
                                                    // watchers, so fields whose expressions refer to a
                                                    // computed field are recomputed in turn.
                                                    editText2.setText("" + valueI);
                                                } else
                                                    editText2.setText(value);
                                            } else
                                                editText2.setText(value);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            editText2.setText(value);
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                    }
                });
                applyDefaultValue(form, editText);
                try {
                    // The record is tagged "text" whatever the field's interface.
                    // addCollectionItem below runs even when no collection item is set.
                    if (form.getColection_item() != null) {
                        try {
                            JSONObject object = new JSONObject();
                            object.put("collection", form.getColection());
                            object.put("collection_item", form.getColection_item());
                            object.put("view_id", editText.getId());
                            object.put("interface", "text");
                            object.put("collection_used_for", form.getCollection_used_for());
                            object.put("col_state", taskSettings.resolveCollectionState(form.getCollection_state()));
                            object.put("label_name", form.getLabel_name());
                            collectionItems.put(object);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    addCollectionItem(form);
                    inputViewIdsByLabel.put("" + form.getLabel_name(), editText.getId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    addAadhaarBinding(form, editText.getId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (isFieldVisible(form)) view.setVisibility(View.VISIBLE);
                    else view.setVisibility(View.GONE);
                    if (isFieldVisible(form)) view.setVisibility(View.VISIBLE);
                    else view.setVisibility(View.GONE);

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each field method hands control back to the presenter exactly once, even after a
        // swallowed exception. This keeps the chain of remaining fields going with the same
        // pendingCount and parent.
        mFormPresenter.renderFields(pendingCount, parent);
    }


    /**
     * Injection has to happen before attachView, and binding before loadForm, because loading
     * renders into containerLayout.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_today, container, false);
        TodayFragment.this.activityComponent().inject(this);
        mFormPresenter.attachView(this);
        ButterKnife.bind(this, view);
        // Fresh arrays keep expressions and groups from an earlier view from pointing at ids of
        // destroyed views.
        groupViews = new JSONArray();
        arithmeticFields = new JSONArray();
        formId = mPrefsDataManager.getLastSyncTime();
        t.a.a.d("default log to check today fragment");
        savedState = savedInstanceState;
        t.a.a.d("default log onCreate today");
        try {
            // If the cast fails, taskForm stays null.
            taskForm = (TaskDynamicForm) Z6();
        } catch (Exception ignored) {
        }
        try {
            formId2 = mPrefsDataManager.getOrganization();
            mPrefsDataManager.getCityName();
            // A failed load is swallowed, and the view is returned with no fields.
            mFormPresenter.loadForm(formId);
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return view;
    }

    /**
     * Teardown order: map, then collection data, then field saving and page-break validation.
     * Saving and validation share one try, so a failed save skips the validation.
     */
    @Override
    public void f8() {
        super.f8();
        t.a.a.d("onDestroy todayFragment");
        try {
            if (mapView != null) mapView.c();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            mFormPresenter.updateCollectionData(formValues, formId2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Fields are saved in mode 3 only while isMHereEnabled is on, and always in mode 1.
            // Other modes save nothing.
            if (formMode == 3 && taskSettings.isMHereEnabled()) {
                t.a.a.d("default log onPauseFragment today");
                mFormPresenter.saveFormFields(currentFormId2, formId2, fieldIds, jsonValues, columnValues, containerLayout, hasReadOnlyFields);
            } else if (formMode == 1) {
                mFormPresenter.saveFormFields(currentFormId2, formId2, fieldIds, jsonValues, columnValues, containerLayout, hasReadOnlyFields);
            }
            // currentFormId2, currentPageIndex2 and isPageBreak are static, so they hold the
            // values last set by any instance.
            if (isPageBreak && formMode == 3 && taskSettings.isMHereEnabled()) {
                mFormPresenter.checkValidations(currentFormId2, "destroy");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends a card to containerLayout and returns its inner layout, which is where fields go.
     * The margins are raw pixels: 10 above and 10 below.
     */
    public ViewGroup createCardLayout() {
        View view = ((LayoutInflater) Z6().
                getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.forms_basic_card, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 10, 0, 10);
        view.setLayoutParams(layoutParams);

        containerLayout.addView(view);
        return (LinearLayout) view.findViewById(R.id.lnr_layout_card_child);
    }

    /**
     * Progress is stored only for page-break forms, under the label of the current page. An
     * out-of-range page index is caught and ignored.
     */
    @Override
    public void updateProgress(int progress, int pendingCount) {
        try {
            if (isPageBreak) {
                mDataManager.updatePageBreakProgress(((PageBreakInfo) formMetaData.getPage_break_info().get(currentPageIndex2)).getLabel_name(), formId2, progress, pendingCount);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void showPhotoField(int pendingCount, ViewGroup parent, FormsStructureData form) {
        try {
            if (!form.isValid()) {
                mFormPresenter.renderFields(pendingCount, parent);
                return;
            }
            t.a.a.d("layoutGroup " + needsNewGroup + " interafce " + form.getInterface_id());
            if (needsNewGroup) {
                parent = createCardLayout();
                needsNewGroup = false;
            }
            View view = ((LayoutInflater) Z6()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.interface_url, null);

            parent.addView(view);
            view.setId(View.generateViewId());

            columnViewIds.put(form.getColumn_name(), view.getId());
            labelViewIds.put(form.realmGet$label_name(), view.getId());
            requiredByLabel.put(form.realmGet$label_name(), form.getIs_required());
            columnByLabel.put(form.realmGet$label_name(), form.getColumn_name());
            accessByLabel.put(form.getLabel_name(), form.getAccess());
            filledByLabel.put(form.realmGet$label_name(), false);

            TextInputLayout inputLayout = view.findViewById(R.id.text_input_layout);
            inputLayout.setHint(DeviceUtils.capitalize(form.getLabel_name()));

            EditText editText = view.findViewById(R.id.et_url);

            try {
                updateFieldIcons(form, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                assignViewId(editText, form.getColumn_name());
                // The read-only rules match the numeric field, but here the EditText itself is
                // disabled rather than its TextInputLayout.
                if (formMode == 5 || formMode == 2) editText.setEnabled(false);
                else if (formMode == 3) {
                    if (taskSettings.isMHereEnabled() && !taskSettings.isTaskLocked()) {
                        if (isFieldVisible2(form)) {
                            editText.setEnabled(true);
                        } else editText.setEnabled(false);

                    } else editText.setEnabled(false);
                }

                editText.addTextChangedListener(new FormTextWatcher(editText, form));
                // The stored value is written after the dependency watcher is attached, so it is
                // checked like a typed value.
                editText.setText("" + getColumnValue(form.getColumn_name()));

                editText.setOnFocusChangeListener((view1, b) -> validateAndSaveField(form.getColumn_name(), form, inputLayout, view1, b, true));
                applyDefaultValue(form, editText);
                try {
                    if (form.getColection_item() != null) {
                        try {
                            JSONObject object = new JSONObject();
                            object.put("collection", form.getColection());
                            object.put("collection_item", form.getColection_item());
                            object.put("view_id", editText.getId());
                            object.put("interface", "text");
                            object.put("collection_used_for", form.getCollection_used_for());
                            object.put("col_state", taskSettings.resolveCollectionState(form.getCollection_state()));
                            object.put("label_name", form.getLabel_name());
                            collectionItems.put(object);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    addCollectionItem(form);
                    inputViewIdsByLabel.put("" + form.getLabel_name(), editText.getId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    addAadhaarBinding(form, editText.getId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (isFieldVisible(form)) view.setVisibility(View.VISIBLE);
                    else view.setVisibility(View.GONE);
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        mFormPresenter.renderFields(pendingCount, parent);

    }

    /**
     * A header always opens its own card, and the fields rendered next are placed inside it. Any
     * failure while building it returns before renderFields, so no further fields are rendered
     * from this call.
     */
    @Override
    public void markFieldRequired(int pendingCount, FormsStructureData headerForm) {
        ViewGroup linearLayoutHeader;
        View view;
        try {
            if (!headerForm.isValid()) return;
            needsNewGroup = false;
            linearLayoutHeader = createCardLayout();
            view = ((LayoutInflater) Z6()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.interfaces_text_header, null);
            linearLayoutHeader.addView(view);
            linearLayoutHeader.setId(View.generateViewId());
            view.setId(View.generateViewId());
            columnViewIds.put(headerForm.getColumn_name(), view.getId());
        } catch (IllegalStateException e) {
            e.printStackTrace();
            return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            // The label maps to the card container's id, not the header view's id.
            labelViewIds.put(headerForm.realmGet$label_name(), linearLayoutHeader.getId());
            requiredByLabel.put(headerForm.realmGet$label_name(), headerForm.getIs_required());
            columnByLabel.put(headerForm.realmGet$label_name(), headerForm.getColumn_name());
            accessByLabel.put(headerForm.getLabel_name(), headerForm.getAccess());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            filledByLabel.put(headerForm.realmGet$label_name(), false);
            TextView textView = view.findViewById(R.id.text_label);
            textView.setText(DeviceUtils.capitalize(headerForm.getLabel_name()));
            MaterialIconView materialIconView = (MaterialIconView) view.findViewById(R.id.ic_infoicon);
            if (headerForm.getInfo() != null && !headerForm.getInfo().isEmpty())
                materialIconView.setVisibility(View.VISIBLE);
            else
                materialIconView.setVisibility(View.GONE);
            materialIconView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showInfoDialog(headerForm.getInfo(), headerForm.getLabel_name());
                }
            });
            // The shared pendingCount is updated before the chain continues.
            AppConstants.pendingCount = pendingCount;
            mFormPresenter.renderFields(pendingCount, linearLayoutHeader);
            isFieldVisible2(headerForm);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void h8() {
        super.h8();


    }

    @Override
    public void i8() {
        super.i8();
        t.a.a.d("onPageDetails onDestroy onDetach todayFragment");
    }

    /**
     * Forwards the full text of a field to the presenter after every edit so that dependent fields
     * can react. Exceptions are swallowed so that typing never crashes the form.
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
}
