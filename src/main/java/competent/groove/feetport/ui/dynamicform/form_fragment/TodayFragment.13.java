package competent.groove.feetport.ui.dynamicform.form_fragment;

import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import com.google.android.gms.maps.MapView;
import com.google.android.material.textfield.TextInputLayout;
import competent.groove.feetport.R;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.FormsStructureData;
import competent.groove.feetport.data.db.model.MastersSelectionOptions;
import competent.groove.feetport.data.db.model.TaskMedia;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.dynamicform.FormCallback;
import competent.groove.feetport.ui.dynamicform.TaskDynamicForm;
import competent.groove.feetport.ui.dynamicform.form_fragment.view.FormView;
import competent.groove.feetport.ui.dynamicform.form_fragment.prsenter.FormPresenter;
import competent.groove.feetport.ui.dynamicform.form_fragment.utils.TagInterfaceView;
import competent.groove.feetport.ui.dynamicform.pagebreak.PageFormActivity;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DecimalDigitsInputFilter;
import competent.groove.feetport.utils.DeviceUtils;
import competent.groove.feetport.utils.EmailValidator;
import competent.groove.feetport.utils.FileUtils;
import competent.groove.feetport.utils.FormConstants;
import competent.groove.feetport.utils.FormValidator;
import competent.groove.feetport.utils.KeyboardUtils;
import competent.groove.feetport.utils.UrlValidator;
import competent.groove.feetport.utils.dialogs.CustomAlerts;
import competent.groove.feetport.utils.dialogs.callback.ActionCallback;

import io.realm.RealmList;
import java.util.HashMap;

import javax.inject.Inject;

import net.steamcrafted.materialiconlib.MaterialIconView;
import org.json.JSONObject;

/**
 * Renders one page of a dynamic form and saves each field as it changes. Per-field metadata is
 * kept in maps keyed by label name, and values are cached in columnValues keyed by column name.
 */
public class TodayFragment extends BaseFragment implements FormView,FormCallback {
    @Inject
    FormPresenter mFormPresenter;

    /**
     * Static, so every instance of this fragment shares the same form id. It is used to load
     * fields and to save them on next.
     */
    private static int currentFormId2;
    String formUniqueId="";
    @BindView(R.id.containerLayout)
    LinearLayout containerLayout;
    @Inject
    TaskData taskSettings;

    Button actionButton;
    @BindView(R.id.bottom_page_layout)
    LinearLayout bottom_page_layout;
    @BindView(R.id.btn_next_page)
    Button btn_next_page;
    @BindView(R.id.btn_previous_page)
    Button btn_previous_page;

    String formId="";
    String formId2 = "";

    /**
     * Static like currentPageIndex2. hideLoading3 reads it through this, but the value is still
     * shared by all instances.
     */
    private static boolean isPageBreak = false;

    String clearedCollection ="";

    /**
     * Zero-based page position shared by all instances. A value of 0 disables previous, and size()
     * - 1 of page_break_info marks the last page.
     */
    private static int currentPageIndex2 = 0;
    /**
     * Holds the view id of the collection-search item last tapped, not a page position.
     */
    int currentPageIndex =0;
    MapView mapView;

    FormsMetaData formMetaData;

    /**
     * Modes 2 and 5 make fields read-only. Mode 3 allows editing only when isMHereEnabled is true
     * and the task is not locked. Other modes leave each field's enabled state as inflated.
     */
    int formMode;

    /**
     * Starts null. It must be assigned before any field callback runs, otherwise each put throws
     * and the surrounding catch drops the rest of that handler.
     */
    HashMap<String,String> columnValues;
    HashMap<String, String> imagesArray = new HashMap<>();
    JSONObject addressFieldIds = new JSONObject();
    /**
     * Radio fields are keyed by column name, collection-search fields by label name.
     */
    HashMap<String, Integer> columnViewIds = new HashMap<>();
    HashMap<String, Integer> fieldIds = new HashMap<>();
    /**
     * Radio fields store the card's id, collection-search fields the item view's id.
     */
    HashMap<String, Integer> labelViewIds2 = new HashMap<>();
    HashMap<String, String> accessByLabel = new HashMap<>();
    HashMap<String, String> columnByLabel = new HashMap<>();
    HashMap<String, String> requiredByLabel = new HashMap<>();
    HashMap<String, Boolean> filledByLabel = new HashMap<>();
    boolean needsNewGroup = false;

    /**
     * Builds a radio-group field inside a new card, restoring the stored option and saving each
     * new choice.
     */
    @Override
    public void enableField(FormsStructureData formsStructureData) {
        try {

            // A deleted Realm object or one read from a closed Realm reports invalid. Reading its
            // fields would throw, so nothing is built for it.
            if (formsStructureData.isValid()) {
                needsNewGroup =true;
                final ViewGroup parentLayout = createCardLayout();
                FormsStructureData data = formsStructureData;
                LayoutInflater inflater = (LayoutInflater) Z6().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final View itemView = inflater.inflate(R.layout.interface_radio_group, null);
                parentLayout.addView(itemView);
                // The id must be set before it is stored. Without it the map would hold
                // View.NO_ID.
                itemView.setId(View.generateViewId());
                columnViewIds.put(data.getColumn_name(), itemView.getId());
                parentLayout.setId(View.generateViewId());
                labelViewIds2.put(data.realmGet$label_name(), parentLayout.getId());

                requiredByLabel.put(data.realmGet$label_name(), data.getIs_required());
                columnByLabel.put(data.realmGet$label_name(), data.getColumn_name());
                filledByLabel.put(data.realmGet$label_name(), false);
                accessByLabel.put(data.getLabel_name(), data.getAccess());

                RadioGroup radioGroup = itemView.findViewById(R.id.radiogroup);

                TextView label = (TextView) itemView.findViewById(R.id.text_label);
                label.setText("" + DeviceUtils.capitalize(data.getLabel_name()));

                final TextView text_error = (TextView) itemView.findViewById(R.id.text_error);

                try {
                    // The info text reuses the error TextView in the label colour. It is hidden
                    // again below when a stored option is restored.
                    if (data.getInfo() != null && !data.getInfo().isEmpty()) {
                        TextView text_error1 = (TextView) itemView.findViewById(R.id.text_error);
                        text_error1.setText("" + data.getInfo());
                        text_error1.setTextColor(v7().getColor(R.color.colorLabel));
                        text_error1.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    updateFieldIcons(data, itemView);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The "" + prefix turns a null column value into the text "null", so
                // selected_value is never null and the null check below always passes.
                String selected_value = "" + getColumnValue(data.getColumn_name());
                t.a.a.d("saveradio selected_value" +selected_value);
                RealmList<MastersSelectionOptions> options = data.getOptions();
                for (int i = 0; i < options.size(); i++) {
                    RadioButton rbn = new RadioButton(Z6());
                    rbn.setId(View.generateViewId());
                    rbn.setText("" + options.get(i).getLabel());
                    radioGroup.addView(rbn);
                    if(selected_value != null) {
                        try {
                            // The match ignores case. If more than one label matches, the
                            // RadioGroup keeps only the last button checked. A match also hides
                            // the info line shown above.
                            if(!selected_value.isEmpty()&&selected_value.equalsIgnoreCase(options.get(i).getLabel())) {
                                t.a.a.d("saveradio selected_value ifff "+ selected_value);
                                rbn.setChecked(true);
                                text_error.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // The listener is attached only after the loop, so pre-checking the stored option
                // above does not save it again or run checkDependency. columnValues is updated
                // before checkDependency sees the new value.
                radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        RadioButton radioButton = itemView.findViewById(checkedId);
                        String value = "" + radioButton.getText();
                        t.a.a.d("saveradio btn value " + value);
                        mFormPresenter.saveFieldValue(formId2, data.getColumn_name(), value);
                        mFormPresenter.updateFieldMarks(formId2, data.getColumn_name(), value, data);
                        columnValues.put(data.getColumn_name(), value);

                        mFormPresenter.checkDependency(value, data);

                    }
                });

                if (formMode == 5 || formMode == 2) {
                    setViewEnabledRecursive(parentLayout, false);
                } else if (formMode == 3) {
                    if (taskSettings.isMHereEnabled() && taskSettings.isTaskLocked() == false) {
                        if (isFieldVisible2(data)) {
                            setViewEnabledRecursive(parentLayout, true);
                        } else {
                            setViewEnabledRecursive(parentLayout, false);
                        }
                    } else {
                        setViewEnabledRecursive(parentLayout, false);
                    }
                }
                // Only the item is hidden. The card created above stays in the layout.
                if(isFieldVisible(data)){
                    itemView.setVisibility(View.VISIBLE);
                }else{
                    itemView.setVisibility(View.GONE);
                }

                addCollectionItem(data);
            }

        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns false only when the field does not match the current state and remaining_states_as
     * equals disableKey, ignoring case. Every other case, including a null remaining_states_as,
     * defers to isFieldEditable.
     */
    public boolean isFieldVisible2(FormsStructureData field) {
        if(!mFormPresenter.matchesCurrentState(field)) {
            t.a.a.a("dataname if "+ field.getLabel_name());
            if (field.getRemaining_states_as() == null) {
                return isFieldEditable(field);
            } else {
                if (field.getRemaining_states_as().equalsIgnoreCase(AppConstants.disableKey)) {
                    return false;
                }else{
                    return isFieldEditable(field);

                }
            }
        }else{
            t.a.a.a("dataname else "+ field.getLabel_name());
           return isFieldEditable(field);

        }
    }


    /**
     * Builds a collection-search field inside a new card, with a close icon that clears the chosen
     * collection.
     */
    @Override
    public void disableField(final FormsStructureData formsStructureData) {
        try {

            if (formsStructureData.isValid()) {

                needsNewGroup =true;
                final ViewGroup parentLayout = createCardLayout();

                FormsStructureData data = formsStructureData;
                LayoutInflater inflater = (LayoutInflater) Z6().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final View itemView = inflater.inflate(R.layout.interface_collection_search, null);
                parentLayout.addView(itemView);
                itemView.setId(View.generateViewId());
                // A null label name becomes the key "null".
                columnViewIds.put("" + data.getLabel_name(), itemView.getId());
                labelViewIds2.put(data.realmGet$label_name(), itemView.getId());
                requiredByLabel.put(data.realmGet$label_name(), data.getIs_required());
                columnByLabel.put(data.realmGet$label_name(), data.getColumn_name());
                filledByLabel.put(data.realmGet$label_name(), false);

                TextView label = (TextView) itemView.findViewById(R.id.text_label);
                label.setText("" + DeviceUtils.capitalize(data.getLabel_name()));
                LinearLayout linearLayoutSearch = (LinearLayout) itemView.findViewById(R.id.lnr_layout_search);
                // Tapping either the label or the search row opens the search and records this
                // item's view id.
                label.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openCollectionSearch(data);
                        currentPageIndex = itemView.getId();
                    }
                });
                MaterialIconView close_icon = itemView.findViewById(R.id.ic_close_icon);
                // A null collection name makes concat throw, and the outer catch abandons the rest
                // of this field. The close icon shows only when the presenter reports formId2 plus
                // the collection name as saved.
                String colCheck = formId2.concat(data.getColection());
                if (mFormPresenter.isTaskSaved(colCheck)) {
                    close_icon.setVisibility(View.VISIBLE);
                } else {
                    close_icon.setVisibility(View.GONE);
                }

                close_icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            view.setVisibility(View.GONE);

                            // The collection name is recorded before binding, so clearing with a
                            // null list knows which collection it applies to.
                            clearedCollection = data.getColection();
                            bindCollectionItems(null, true);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });


                linearLayoutSearch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openCollectionSearch(data);
                        currentPageIndex = itemView.getId();

                    }
                });
                if (formMode == 5 || formMode == 2) {
                    setViewEnabledRecursive(parentLayout, false);
                } else if (formMode == 3) {
                    if (taskSettings.isMHereEnabled() && taskSettings.isTaskLocked() == false) {
                        if (isFieldVisible2(data)) {
                            setViewEnabledRecursive(parentLayout, true);
                        } else {
                            setViewEnabledRecursive(parentLayout, false);
                        }
                    } else {
                        setViewEnabledRecursive(parentLayout, false);
                    }
                }
                if(isFieldVisible(data)){
                    itemView.setVisibility(View.VISIBLE);
                }else{
                    itemView.setVisibility(View.GONE);
                }

            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    boolean hasReadOnlyFields = false;
    /**
     * Loads the current form's fields, then sets up the page buttons when the form has page
     * breaks.
     */
    @Override
    public void hideLoading3() {

        try {

            final ViewGroup parentLayout = createCardLayout();
            showLoading();
            mFormPresenter.showFields(currentFormId2,parentLayout);

        }catch (Exception e){
            e.printStackTrace();
        }

        try {
            if (this.isPageBreak) {
                bottom_page_layout.setVisibility(View.VISIBLE);
                // Mode 2, and mode 3 with isMHereEnabled false, lock paging in both directions.
                if (formMode == 2) {
                    disableNextButton();
                    disablePreviousButton();
                }else if(formMode == 3){
                    if(taskSettings.isMHereEnabled()==false){
                        disableNextButton();
                        disablePreviousButton();
                    }else{
                        if (currentPageIndex2 != 0) {
                                enablePreviousButton();
                        } else {
                                disablePreviousButton();
                        }
                        try {
                            // A null formMetaData throws here and is caught, leaving the next
                            // button in its previous state.
                            t.a.a.d("pageindex  "+currentPageIndex2+" pagebreak size "+formMetaData.getPage_break_info().size());
                            // Both branches enable next. On the last page, the next handler
                            // finishes the form instead of moving to another page.
                            if ( currentPageIndex2 != formMetaData.getPage_break_info().size() - 1) {
                                    enableNextButton();
                            } else {
                                    enableNextButton();

                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }else{

                    if (currentPageIndex2 != 0) {
                            enablePreviousButton();
                    } else {
                            disablePreviousButton();
                    }
                    try {
                        t.a.a.d("pageindex  "+currentPageIndex2+" pagebreak size "+formMetaData.getPage_break_info().size());
                        if ( currentPageIndex2 != formMetaData.getPage_break_info().size() - 1) {
                                enableNextButton();
                        } else {
                                enableNextButton();

                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * The raw keyValue is saved as the field value. The resolved internal path is stored in
     * TaskMedia, and imagePath is overwritten on every call.
     */
    @Override
    public void showKeyValue(String keyValue, String keyName) {
        String columnName =  keyName;
        try{

            imagesArray.put(columnName, keyValue);
            String path = keyValue;
            imagePath = FileUtils.getInternalFilePath(g7(), path);
            t.a.a.d("imagesArray "+imagesArray);

            mFormPresenter.saveFieldValue(formId2, columnName, path);
            columnValues.put(columnName, path);

            TaskMedia taskMedia = new TaskMedia();
            taskMedia.setTask_unq_id(formId2);
            taskMedia.setForm_id(formId);
            taskMedia.setCol_name(columnName);
            taskMedia.setCol_value(imagePath);
            taskMedia.setInterface_type(FormConstants.interfaceId5);
            mFormPresenter.saveTaskMedia(taskMedia);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns true for every item, so all menu selections are consumed here.
     */
    @Override
    public boolean o8(MenuItem menuItem) {
        int id = menuItem.getItemId();
        if (id == R.id.reset) {
            try {
                t.a.a.d("resetform");
                // Reset is offered only in mode 3, and the form is cleared only after the user
                // confirms.
                if (formMode == 3) {
                    CustomAlerts.showOkDialog(Z6(), "", "" + Z6().getString(R.string.reset_dialog_message), new ActionCallback() {

                        @Override
                        public void onAction() {
                            try {
                                showLoading();
                                mFormPresenter.clearFormData();
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        }
                    });

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }else {
            return true;
        }
    }
    String imagePath;

    /**
     * Focus-change handler. On blur it validates and saves the field's value. On focus it shows
     * the info text, opens a picker for interfaceId17, and remembers the current text.
     */
    public void validateAndSaveField(String columnName, FormsStructureData data, final TextInputLayout text_error, final View itemView, final boolean hasFocus, final boolean isShowError) {
        try {
            if (hasFocus == false) {

                if (itemView instanceof EditText) {
                    final EditText editText = (EditText) itemView;
                    String value = editText.getText().toString().trim();
                    t.a.a.d("value  " + value+"current_col_value "+formUniqueId+" col_name "+columnName);
                    // An empty required field shows an error only when isShowError is true.
                    // Nothing is saved, so the previously stored value stays in place.
                    if (value == null || value.isEmpty()) {
                        if (data.getIs_required() != null && data.getIs_required().equalsIgnoreCase("true")) {
                            if (isShowError == true) {
                                showError6(text_error, B7(R.string.error_required_field));
                            }

                        } else {
                            mFormPresenter.saveFieldValue(formId2, columnName, value);
                            mFormPresenter.updateFieldMarks(formId2, columnName, value, data);
                            columnValues.put(columnName, value);

                            showInfoError(data, text_error);

                        }

                    } else {

                        // The email and URL branches save only a changed valid value. They do not
                        // call updateFieldMarks or put the value into columnValues.
                        if (data.getInterface_id() != null && (!data.getInterface_id().isEmpty()) && data.getInterface_id().equalsIgnoreCase(FormConstants.interfaceId78)) {
                            if (EmailValidator.isValidEmail(value)) {
                                t.a.a.d("EmailValidation if");
                                // The comparison ignores case, so changing only letter case is not
                                // saved. For example, a field that held "Bob" on focus and "bob"
                                // on blur is not saved.
                                if (!value.equalsIgnoreCase(formUniqueId)) {
                                    mFormPresenter.saveFieldValue(formId2, columnName, value);

                                }
                                showInfoError(data, text_error);

                            } else {
                                t.a.a.d("EmailValidation else");
                                showError6(text_error, B7(R.string.error_email_validation));

                            }
                        }else if (data.getInterface_id() != null && (!data.getInterface_id().isEmpty()) && data.getInterface_id().equalsIgnoreCase(FormConstants.interfaceId44)) {
                            if (UrlValidator.isValidUrl(value)) {
                                if (!value.equalsIgnoreCase(formUniqueId)) {
                                    mFormPresenter.saveFieldValue(formId2, columnName, value);

                                }
                                showInfoError(data, text_error);

                            } else {
                                showError6(text_error, B7(R.string.error_url_validation));

                            }
                        } else {
                            // Invalid input is still saved and still written to columnValues.
                            // validationFailed only decides whether showInfoError runs afterwards
                            // and replaces the error message shown by a failed check. Later checks
                            // overwrite earlier results, so the last check that matched wins.
                            boolean validationFailed = false;
                            // getInterface_id() is not null-checked from here on. A null id
                            // throws, the outer catch swallows it, and nothing is saved.
                            if (data.getInterface_id().equalsIgnoreCase(FormConstants.interfaceId1Alt) || data.getInterface_id().equalsIgnoreCase(FormConstants.interfaceId86)) {
                                validationFailed = validateLength(data,text_error, itemView);
                            }
                            if(data.getInterface_id().equalsIgnoreCase(FormConstants.interfaceId42)) {
                                if(data.getSub_type() != null&&data.getSub_type().equalsIgnoreCase("single")) {
                                    if(FormValidator.isValidName(value)) {
                                        validationFailed = validateLength(data, text_error, itemView);
                                    }else {
                                        showError6(text_error, B7(R.string.error_name_validation));
                                        validationFailed = true;
                                    }
                                }
                            }
                            if(data.getInterface_id().equalsIgnoreCase(FormConstants.interfaceId43)) {
                                if(data.getSub_type() != null&&data.getSub_type().equalsIgnoreCase("single")) {
                                    validationFailed = validateLength(data, text_error, itemView);
                                }
                            }
                            if (data.getInterface_id().equalsIgnoreCase(FormConstants.interfaceId4Alt)) {
                                // With a null sub_type, no numeric check runs for this interface.
                                if (data.getSub_type() != null){
                                    if(data.getSub_type().equalsIgnoreCase("int")) {
                                        if (FormValidator.isValidNumber(value)) {
                                            validationFailed = validateMinMaxLength(data, text_error, itemView);
                                        } else {
                                            showError6(text_error, B7(R.string.error_number_validation));
                                            validationFailed = true;
                                        }
                                    }else if(data.getSub_type().equalsIgnoreCase("phone")){
                                        if (FormValidator.isValidPhone(value)) {
                                            validationFailed = validateMinMaxLength(data, text_error, itemView);
                                        } else {
                                            showError6(text_error, B7(R.string.error_number_validation));
                                            validationFailed = true;
                                        }
                                    }else {
                                        // An empty or "0" decimal_point gives 2, and "3" gives 3.
                                        // A non-integer text such as "2.5" makes parseInt throw,
                                        // which abandons the save. The filter is installed only
                                        // when decimal_point is non-null, and setFilters replaces
                                        // any filters already on the EditText.
                                        int decimalPoint = 2;
                                        if (data.getDecimal_point() != null) {
                                            if(data.getDecimal_point().isEmpty() || data.getDecimal_point().equalsIgnoreCase("0")){
                                                decimalPoint = 2;
                                            }else{
                                                decimalPoint = Integer.parseInt(data.getDecimal_point());
                                            }
                                            editText.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(decimalPoint)});
                                        }
                                        if (FormValidator.isValidNumeric(value)) {
                                            validationFailed = validateMinMaxLength(data, text_error, itemView);
                                        } else {
                                            showError6(text_error, B7(R.string.error_number_validation));
                                            validationFailed = true;
                                        }
                                    }
                                }
                            }
                            if (data.getInterface_id().equalsIgnoreCase(FormConstants.interfaceId79)) {
                                if(data.getSub_type() != null) {
                                    if(data.getSub_type().equalsIgnoreCase("without_address")) {

                                        if(!FormValidator.isValidLocation(value)) {
                                            showError6(text_error, B7(R.string.error_location_validation));
                                            validationFailed = true;
                                        }
                                    }
                                }
                            }

                            if (data.getInterface_id().equalsIgnoreCase(FormConstants.interfaceId45)) {
                                if (FormValidator.isValidNumeric(value)) {
                                    validationFailed = validateMinMaxLength(data, text_error, itemView);
                                } else {
                                    showError6(text_error, B7(R.string.error_number_validation));
                                    validationFailed = true;
                                }
                            }
                            if (!value.equalsIgnoreCase(formUniqueId)) {
                                mFormPresenter.saveFieldValue(formId2, columnName, value);

                            }

                            // For interfaceId42 and interfaceId43, marks are updated only when
                            // sub_type is non-null and not "multiple". Every other interface
                            // always updates marks.
                            if(data.getInterface_id().equalsIgnoreCase(FormConstants.interfaceId42)) {
                                if(data.getSub_type() != null && !data.getSub_type().equalsIgnoreCase("multiple")) {
                                    mFormPresenter.updateFieldMarks(formId2, columnName, value, data);
                                }
                            }else if(data.getInterface_id().equalsIgnoreCase(FormConstants.interfaceId43)) {
                                if(data.getSub_type() != null && !data.getSub_type().equalsIgnoreCase("multiple")) {
                                    mFormPresenter.updateFieldMarks(formId2, columnName, value, data);
                                }
                            }else{
                                mFormPresenter.updateFieldMarks(formId2, columnName, value, data);
                            }

                            columnValues.put(columnName, value);

                            if (validationFailed == false) {
                                showInfoError(data, text_error);
                            }

                        }
                    }
                } else if (itemView instanceof TagInterfaceView) {
                    final TagInterfaceView editText = (TagInterfaceView) itemView;
                    String value = editText.getText().toString().trim();
                    t.a.a.d("TagInterfaceView  " + value);
                    if (!value.equalsIgnoreCase(formUniqueId)) {
                        mFormPresenter.saveFieldValue(formId2, columnName, value);

                    }
                    mFormPresenter.updateFieldMarks(formId2, columnName, value, data);

                    columnValues.put(columnName, value);

                    showInfoError(data, text_error);

                }


            } else {
                // Pickers open only for an enabled interfaceId17 field. A sub_type other than
                // "date" or "time", including null, opens the date-time picker.
                if (itemView instanceof EditText) {
                    showInfoError(data, text_error);
                    EditText editText = (EditText) itemView;
                    if (itemView.isEnabled() && data.getInterface_id().equalsIgnoreCase(FormConstants.interfaceId17)) {
                        KeyboardUtils.hideKeyboard(Z6());
                        if (data.getSub_type() != null && (!data.getSub_type().isEmpty()) && data.getSub_type().equalsIgnoreCase("date")) {
                            showDatePicker(itemView);
                        } else if (data.getSub_type() != null && (!data.getSub_type().isEmpty()) && data.getSub_type().equalsIgnoreCase("time")) {
                            showTimePicker(itemView);
                        } else {
                            showDateTimePicker(itemView);
                        }
                    }

                    // Remember the value on focus so an unchanged value is not saved again
                    formUniqueId = editText.getText().toString();
                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Records the action as the current page id, opens the requested page, and finishes the host
     * activity so it is replaced.
     */
    @Override
    public void showMessageAt(int action, String routId, int pageIndex) {
        try {
            t.a.a.d("onPageDetails  "+action+ " name "+routId + " pos "+ pageIndex);

            mFormPresenter.setCurrentPageId(""+action);

            Intent intent = new Intent(Z6(), PageFormActivity.class);
            intent.putExtra(AppConstants.paramKey,""+routId);
            intent.putExtra(AppConstants.param1Key,action);
            intent.putExtra(AppConstants.param2Key,pageIndex);
            r9(intent);
            Z6().finish();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @OnClick({R.id.btn_next_page, R.id.btn_previous_page})
    void onClick(View view) {
        int id = view.getId();

        switch (id) {

            case R.id.btn_next_page:
                try {
                    // In mode 3 with isMHereEnabled true, the fields are saved first. Validation
                    // for "next" runs only when the save returns true.
                    if (formMode == 3 && taskSettings.isMHereEnabled()) {
                        showLoading();
                        if (mFormPresenter.saveFormFields(currentFormId2, formId2,fieldIds,addressFieldIds,columnValues, containerLayout,hasReadOnlyFields)) {

                            mFormPresenter.checkValidations(currentFormId2, "next");
                        }
                    }else {
                        // The other modes move between pages without saving. From the last page
                        // they return to TaskDynamicForm with a "finish" extra.
                        if (currentPageIndex2 != formMetaData.getPage_break_info().size() - 1) {
                            mFormPresenter.getPageDetails(currentPageIndex2, "next");
                        } else {
                            try {
                                Intent intent = new Intent(Z6(), TaskDynamicForm.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                intent.putExtra(AppConstants.paramKey,"finish");
                                r9(intent);
                                hideLoading();
                                Z6().finish();
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }

                }catch (Exception e){
                    try {
                        e.printStackTrace();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
                break;

            case R.id.btn_previous_page:
                try {
                    // Ignored on the first page.
                    if (currentPageIndex2 != 0)
                        mFormPresenter.getPageDetails(currentPageIndex2, "previous");

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        MapView view = mapView;
        // mapView may be null, in which case nothing is forwarded.
        if (view != null) {
            view.d();
        }
    }

}
