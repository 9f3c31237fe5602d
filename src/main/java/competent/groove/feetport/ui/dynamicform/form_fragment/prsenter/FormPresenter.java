/*
 * Drives a dynamic form screen: it loads a form definition and a task's stored answers from the
 * data manager, tells the attached view which widget to build for each field in order, and writes
 * the entered values back with per-column error flags, scores and completion counts. loadForm must
 * run first because it fills fieldsList, which rendering, saving, validation helpers and
 * dependency replay all walk; loadTaskData fills valuesMap and taskMetaData for the dependency
 * checks, and applyStateSettings sets currentState, which decides which fields render. Rendering,
 * validating and saving each step through fields from a start index and stop at the interfaceId40
 * field, which the code treats as a page break. Dependency rules on a field show, hide, enable or
 * disable other fields by label through the view's showAddressDetails. Scores accumulate in the
 * static FormConstants.defaultRatio, and the page counts end up in FormConstants.minRetryCount and
 * maxRetryCount, so these totals outlive this instance.
 */
package competent.groove.feetport.ui.dynamicform.form_fragment.prsenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.CollectionSearchedData;
import competent.groove.feetport.data.db.model.Company;
import competent.groove.feetport.data.db.model.FormSettings;
import competent.groove.feetport.data.db.model.FormStateSettings;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.FormsStructureData;
import competent.groove.feetport.data.db.model.MastersSelectionOptions;
import competent.groove.feetport.data.db.model.PageBreakInfo;
import competent.groove.feetport.data.db.model.RealmString;
import competent.groove.feetport.data.db.model.TaskMedia;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.ApiService2;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.dynamicform.form_fragment.view.FormView;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.AppUtils;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.EmailValidator;
import competent.groove.feetport.utils.FileUtils;
import competent.groove.feetport.utils.FormConstants;
import competent.groove.feetport.utils.FormValidator;
import competent.groove.feetport.utils.UrlValidator;

import io.realm.RealmList;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import timber.log.Timber;

public class FormPresenter extends BasePresenter<FormView> {

    /**
     * Supplies string resources for error messages, the package checks for capture services and
     * the file operations for images and recordings.
     */
    Context context;
    /**
     * The ordered fields of the loaded form, set by loadForm; renderFields, saveFormFields,
     * loadFieldData, checkDefaultDependency, refreshFields and enableFieldsOnResume all index into
     * it, while checkValidations reads its own local copy.
     */
    RealmList<FormsStructureData> fieldsList;
    /**
     * Column name to stored value for the current task, built by loadTaskData and read by
     * checkDefaultDependency to replay dependency rules.
     */
    HashMap<String, String> valuesMap;
    /**
     * The task last loaded by loadTaskData; isDependentActionSet reads its data, so it stays null
     * until that load succeeds.
     */
    TaskMetaData taskMetaData;
    /**
     * Error entries of the current validation pass; checkValidations replaces it at the start, and
     * validateNumberRange and validateTextLength append to it, so those two need that reset to
     * have happened.
     */
    JSONArray validationErrors;
    /**
     * Workflow state used to filter fields; it stays 0 until applyStateSettings reads it from
     * preferences, and matchState and matchesCurrentState compare field states against it.
     */
    int currentState = 0;
    /**
     * Number of fields counted on the page being saved; reset at the start of saveFormFields and
     * increased by calculateCompletedFields.
     */
    int completedFields = 0;
    /**
     * Number of counted fields that hold a value; reset and published together with
     * completedFields by saveFormFields.
     */
    int completedFilledFields = 0;
    /**
     * Index of the last field renderFields reached, kept on the instance so the end-of-list test
     * sees progress made by nested calls too.
     */
    int currentFieldIndex = 0;
    /**
     * Form definition loaded by loadForm; getPageDetails reads its page break list from here.
     */
    FormsMetaData formsMetaData;
    @Inject
    ApiHeaders mApiHeaders;
    @Inject
    TaskData taskSettings;
    private DataManager dataManager;
    private PrefsDataManager prefsDataManager;
    private ApiService2 apiClient;

    @Inject
    public FormPresenter(Context context, DataManager dataManager, PrefsDataManager prefsDataManager, ApiService2 apiService) {
        this.dataManager = dataManager;
        this.prefsDataManager = prefsDataManager;
        this.apiClient = apiService;
        this.context = context;
    }

    /**
     * Finds which dependency rule the given value triggers by scanning each rule's values list for
     * a case-insensitive match. The break leaves only the inner loop, so later rules are still
     * scanned and the last matching rule wins: with rules 0 and 2 both listing "Yes", the result
     * is 2. Returns -1 when no rule matches or when anything throws, for example on a null value
     * or a null dependency list; checkDependency reads -1 as apply no rule.
     */
    private int getActionRequiredIndex(String value, FormsStructureData field) {
        try {
            Timber.d("is_action_required   value  " + value + "  data  " + field.getColumn_name() + field.getDependency().size());
            int position_to_disable = -1;
            for (int j = 0; j < field.getDependency().size(); j++) {
                if (field.getDependency().get(j).getValues().size() > 0) {
                    Timber.d("is_action_required   sixe " + field.getDependency().get(j).getValues().size());

                    for (int i = 0; i < field.getDependency().get(j).getValues().size(); i++) {
                        String dependentValue = field.getDependency().get(j).getValues().get(i).getValue();
                        Timber.d("is_action_required checkDependency is action required ******  " + dependentValue + "  value " + value);
                        // A rule whose values list is empty can never match, because the outer
                        // check skips it before this comparison.
                        if (value.equalsIgnoreCase(dependentValue)) {

                            Timber.d("is_action_required checkDependency on action required  " + value + " dependent value  " + dependentValue + " j " + j);
                            position_to_disable = j;
                            break;
                        }
                    }
                }
            }
            Timber.d("is_action_required   perform_action_index   " + position_to_disable);
            return position_to_disable;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Reports whether the first dependency rule is marked clicked by the text "true" in any letter
     * case. Only rule 0 is consulted; a null clicked value, an empty dependency list or any other
     * exception all give false, and performDefaultDependency then does nothing.
     */
    private boolean isDependencyClicked(FormsStructureData field) {
        String is_dependency_clicked = null;
        try {
            if (field.getDependency().get(0).getClicked() == null) {
                return false;
            }
            is_dependency_clicked = field.getDependency().get(0).getClicked();
            if (is_dependency_clicked.equalsIgnoreCase("true")) {
                return true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Decides whether a field may be rendered in the given workflow state. A field with no state
     * list is shown in every state; otherwise it passes when any listed number equals
     * currentState, or, failing that, when remaining_states_as equals AppConstants.disableKey.
     * Example: states ["1","3"] with currentState 2 pass only through that fallback, and fail when
     * remaining_states_as is null. There is no catch here, so a failure leaves this method and
     * ends the renderFields pass that called it.
     */
    private boolean matchState(FormsStructureData field, int currentState) {
        RealmList<RealmString> stateList = field.getState();
        Timber.d("matchState " + stateList + " current_state " + currentState);
        if (stateList.size() == 0) {
            return true;
        }
        boolean matchesState = false;
        for (int i = 0; i < stateList.size(); i++) {
            // Every entry is parsed even after a match is found, so a non-numeric entry anywhere
            // in the list throws from parseInt.
            if (Integer.parseInt(stateList.get(i).getValue()) == currentState) matchesState = true;
        }
        if (matchesState) {
            Timber.d("state matched if ");
            return true;
        } else {
            // The fallback only applies when the field's own states do not include currentState;
            // any value other than disableKey, case aside, hides the field.
            if (field.getRemaining_states_as() != null) {
                Timber.d("state matched else remaining action if exist ");
                if (field.getRemaining_states_as().equalsIgnoreCase(AppConstants.disableKey)) {
                    return true;
                } else {
                    return false;
                }
            } else {
                Timber.d("state matched else remaining action if null ");
                return false;
            }
        }

    }

    /**
     * Applies or reverses one dependency rule by sending each target label to the view's
     * showAddressDetails with a key. With flag false the rule takes effect as written: show
     * targets get showKey, hide targets hideKey, disabled targets disabledKey and editable targets
     * editableKey. With flag true each key is swapped for its opposite, which checkDependency uses
     * to undo every rule before applying the matched one. Each of the four target lists has its
     * own try, so a missing list or a bad index only skips that list.
     */
    private void performDependentAction(FormsStructureData field, int position_to_disable, boolean flag) {

        try {
            Timber.d("checkDependency index  inner " + position_to_disable + "  flag  " + flag);
            if (field.getDependency().get(position_to_disable).getShow().size() > 0) {
                for (int i = 0; i < field.getDependency().get(position_to_disable).getShow().size(); i++) {

                    String show = field.getDependency().get(position_to_disable).getShow().get(i).getValue();
                    Timber.d("performDependentAction dependent_label_name  " + show);
                    Timber.d("performDependentAction flag  " + flag);
                    // Reversing a show target hides it; applying it shows it.
                    if (flag) {
                        getAttachedView().showAddressDetails(field.getInterface_id(), field.getIs_required(), field.getColumn_name(), FormConstants.hideKey, show);
                    } else {
                        getAttachedView().showAddressDetails(field.getInterface_id(), field.getIs_required(), field.getColumn_name(), FormConstants.showKey, show);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Disabled targets become editable when reversing and disabled when applying.
            if (field.getDependency().get(position_to_disable).getDisabled().size() > 0) {
                for (int i = 0; i < field.getDependency().get(position_to_disable).getDisabled().size(); i++) {

                    String disable = field.getDependency().get(position_to_disable).getDisabled().get(i).getValue();
                    if (flag) {
                        getAttachedView().showAddressDetails(field.getInterface_id(), field.getIs_required(), field.getColumn_name(), FormConstants.editableKey, disable);
                    } else {
                        getAttachedView().showAddressDetails(field.getInterface_id(), field.getIs_required(), field.getColumn_name(), FormConstants.disabledKey, disable);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Editable targets mirror the block above: disabled when reversing, editable when
            // applying.
            if (field.getDependency().get(position_to_disable).getEditable().size() > 0) {
                for (int i = 0; i < field.getDependency().get(position_to_disable).getEditable().size(); i++) {

                    String editable = field.getDependency().get(position_to_disable).getEditable().get(i).getValue();
                    if (flag) {
                        getAttachedView().showAddressDetails(field.getInterface_id(), field.getIs_required(), field.getColumn_name(), FormConstants.disabledKey, editable);
                    } else {
                        getAttachedView().showAddressDetails(field.getInterface_id(), field.getIs_required(), field.getColumn_name(), FormConstants.editableKey, editable);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Hide targets are shown when reversing and hidden when applying.
            if (field.getDependency().get(position_to_disable).getHide().size() > 0) {
                for (int i = 0; i < field.getDependency().get(position_to_disable).getHide().size(); i++) {

                    String hide = field.getDependency().get(position_to_disable).getHide().get(i).getValue();
                    if (flag) {
                        getAttachedView().showAddressDetails(field.getInterface_id(), field.getIs_required(), field.getColumn_name(), FormConstants.showKey, hide);
                    } else {
                        getAttachedView().showAddressDetails(field.getInterface_id(), field.getIs_required(), field.getColumn_name(), FormConstants.hideKey, hide);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one error entry of the form {"label_name": label, "error_msg": message}, the shape
     * the view receives inside validationErrors through displayJsonArray. Returns null if building
     * fails, and every caller checks for null before appending, so a failed entry is dropped
     * rather than stored as null.
     */
    private JSONObject createValidationObject(String label_name, String msg, HashMap<String, Integer> label_ids) {
        try {
            Timber.d("validationObject  " + label_name);
            Timber.d("validationObject  " + "label_ids " + label_ids);
            JSONObject validationObject = new JSONObject();
            validationObject.put("label_name", label_name);
            validationObject.put("error_msg", msg);
            return validationObject;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Tells whether the number typed in editText falls outside the field's min_length and
     * max_length, which this method parses as numeric bounds. Each bound applies only when set and
     * the box is non-empty, so an empty box never fails. Example: min "10" and max "99" with text
     * "7" gives 7 < 10 and returns true; text "50" returns false. Text or a bound that does not
     * parse as a double lands in the catch and returns false, so such input is not flagged by this
     * method.
     */
    private boolean checkNumericLimits(FormsStructureData field, EditText editText) {
        boolean flag = false;

        try {
            if (field.getMin_length() != null && !field.getMin_length().isEmpty()) {

                double options = Double.parseDouble(field.getMin_length());
                Timber.d("minlength " + options);
                if (editText.getText().length() > 0) {
                    Timber.d("minlength ** " + editText.getText().length());
                    // Concatenating with "" turns the Editable into a String for parsing.
                    double et_value = Double.parseDouble("" + editText.getText());
                    if (et_value < options) {
                        Timber.d("minlength error ** " + et_value);
                        flag = true;

                    }
                }


            }

            // The maximum is checked even when the minimum already failed; both only set the flag,
            // so the result is the same either way.
            if (field.getMax_length() != null && !field.getMax_length().isEmpty()) {
                double options = Double.parseDouble(field.getMax_length());
                if (editText.getText().length() > 0) {
                    double et_value = Double.parseDouble("" + editText.getText());
                    if (et_value > options) {

                        flag = true;

                    }
                }

            }
            return flag;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Stored-value counterpart of checkNumericLimits for checkValidations: it tests col_value
     * against the numeric min_length and max_length and, besides returning true on a breach,
     * appends a message to validationErrors. Messages are added only when the field has a sub type
     * and dependentValue is not "hide"; a phone sub type swaps in the error_phone_validation
     * string. Example: min "18" with value "16.5" appends "Minimum value can be 18.". Because it
     * appends, checkValidations must have created validationErrors first.
     */
    private boolean validateNumberRange(FormsStructureData field, String dependentValue, String col_value, HashMap<String, Integer> label_ids) {

        boolean flag = false;

        try {
            if (field.getMin_length() != null && !field.getMin_length().isEmpty()) {

                Timber.d("calculateNumberRange minlength et_value " + col_value);
                Timber.d("calculateNumberRange minlength et_value lntgth " + col_value.length());
                // A value that is just a dot cannot be parsed as a double, so it is flagged here,
                // separately for each bound, before parseDouble is reached; no message is added
                // for it.
                if (col_value.trim().length() == 1 && col_value.startsWith(".")) {
                    Timber.d("calculateNumberRange minlength et_value starts ." + col_value);
                    flag = true;

                } else {
                    double options = Double.parseDouble(field.getMin_length());

                    if (col_value.length() > 0) {
                        // If parsing throws, the catch returns false even when a minimum message
                        // was already appended, so the array can hold an entry while the method
                        // reports no breach.
                        double et_value = Double.parseDouble("" + col_value);
                        if (et_value < options) {
                            Timber.d("minlength error ** " + et_value);
                            flag = true;

                            // The default message quotes the bound as written in the form, for
                            // example "Minimum value can be 0.5.".
                            String error_msg = "Minimum value can be " + field.getMin_length() + ".";
                            if (field.getSub_type() != null) {
                                if (field.getSub_type().equalsIgnoreCase("phone")) {
                                    error_msg = context.getResources().getString(R.string.error_phone_validation);
                                }
                                if (!dependentValue.equalsIgnoreCase("hide")) {

                                    JSONObject validationObject = createValidationObject(field.getLabel_name(), "" + error_msg, label_ids);
                                    if (validationObject != null) {
                                        validationErrors.put(validationObject);

                                    }
                                }
                            }
                        }
                    }
                }

            }

            // An empty col_value skips both bounds, leaving blank values to the required-field
            // rule in checkValidations.
            if (field.getMax_length() != null && !field.getMax_length().isEmpty()) {

                if (col_value.trim().length() == 1 && col_value.startsWith(".")) {
                    Timber.d("calculateNumberRange minlength et_value starts ." + col_value);
                    flag = true;
                } else {

                    double options = Double.parseDouble(field.getMax_length());
                    if (col_value.length() > 0) {
                        double et_value = Double.parseDouble("" + col_value);
                        if (et_value > options) {

                            flag = true;
                            String error_msg = "Maximum value can be " + field.getMax_length() + ".";
                            if (field.getSub_type() != null) {
                                if (field.getSub_type().equalsIgnoreCase("phone")) {
                                    error_msg = context.getResources().getString(R.string.error_phone_validation);
                                }
                                if (!dependentValue.equalsIgnoreCase("hide")) {

                                    JSONObject validationObject = createValidationObject(field.getLabel_name(), "" + error_msg, label_ids);
                                    if (validationObject != null) {
                                        validationErrors.put(validationObject);
                                    }
                                }
                            }

                        }
                    }
                }

            }
            return flag;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }


    /**
     * Tells whether the text length in editText breaks the field's min_length or max_length,
     * parsed as whole numbers. An empty box is never flagged. Example: min "3" and max "10" with
     * text "ab" (length 2) returns true; "abcd" returns false. A bound that is not an integer,
     * such as "2.5", throws into the catch, which keeps whatever flag was already set, so a failed
     * minimum before an unparsable maximum still returns true.
     */
    private boolean checkLengthLimits(FormsStructureData field, EditText editText) {
        boolean flag = false;

        try {
            if (field.getMin_length() != null && !field.getMin_length().isEmpty()) {

                int options = Integer.parseInt(field.getMin_length());
                Timber.d("minlength " + options);
                if (editText.getText().length() > 0) {
                    Timber.d("minlength ** " + editText.getText().length());
                    // Length counts characters as entered, spaces included, so "a b" has length 3.
                    int et_value = editText.getText().length();
                    if (et_value < options) {
                        Timber.d("minlength error ** " + editText.getText().length());
                        flag = true;

                    }
                }


            }

            if (field.getMax_length() != null && !field.getMax_length().isEmpty()) {
                int options = Integer.parseInt(field.getMax_length());
                if (editText.getText().length() > 0) {
                    int et_value = editText.getText().length();
                    if (et_value > options) {

                        flag = true;

                    }
                }


            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;

    }

    /**
     * Stored-value counterpart of checkLengthLimits for checkValidations: compares the length of
     * col_value with min_length and max_length and appends a message unless dependentValue is
     * "hide". Example: min "3" with value "ab" appends "Minimum 3 characters required."; max "5"
     * with "abcdefg" appends "Maximum 5 characters required.". An empty value is never checked,
     * leaving blanks to the required rule. A null col_value throws inside the try, so the method
     * returns false and adds nothing.
     */
    private boolean validateTextLength(FormsStructureData field, String dependentValue, String col_value, HashMap<String, Integer> label_ids) {

        boolean flag = false;
        try {
            if (field.getMin_length() != null && !field.getMin_length().isEmpty()) {

                int options = Integer.parseInt(field.getMin_length());
                Timber.d("minlength " + options);
                if (col_value.length() > 0) {
                    Timber.d("minlength ** " + col_value.length());
                    int et_value = col_value.length();
                    if (et_value < options) {
                        Timber.d("minlength error ** " + col_value.length());
                        flag = true;
                        if (!dependentValue.equalsIgnoreCase("hide")) {

                            // Unlike validateNumberRange, the message here is added whether or not
                            // the field has a sub type.
                            JSONObject validationObject = createValidationObject(field.getLabel_name(), "Minimum " + options + " characters required.", label_ids);
                            if (validationObject != null) {
                                validationErrors.put(validationObject);
                            }
                        }

                    }
                }


            }

            if (field.getMax_length() != null && !field.getMax_length().isEmpty()) {
                int options = Integer.parseInt(field.getMax_length());
                if (col_value.length() > 0) {
                    int et_value = col_value.length();
                    if (et_value > options) {

                        flag = true;
                        if (!dependentValue.equalsIgnoreCase("hide")) {

                            JSONObject validationObject = createValidationObject(field.getLabel_name(), "" + "Maximum " + options + " characters required.", label_ids);
                            if (validationObject != null) {
                                validationErrors.put(validationObject);
                            }
                        }

                    }
                }


            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;

    }

    /**
     * Returns the stored value for col_name in the task found by task_id, matching keys without
     * regard to case and stopping at the first match. Falls back to "" when the key is absent, the
     * task is not found or the lookup throws; playAudio relies on this to learn which file to
     * delete.
     */
    private String getTaskValue(String task_id, String col_name) {

        String value = "";
        try {
            TaskMetaData taskMetaData = dataManager.getTaskMetaDataByUid(task_id);
            RealmList<competent.groove.feetport.data.db.model.TaskData> taskData = taskMetaData.getData();
            for (int i = 0; i < taskData.size(); i++) {
                if (taskData.get(i).getKey().equalsIgnoreCase(col_name)) {
                    value = taskData.get(i).getValue();
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Loads the task's stored answers into valuesMap and keeps the task in taskMetaData;
     * checkDefaultDependency reads the map and isDependentActionSet reads the task, so this must
     * run before them. A key that occurs twice keeps its later value. The map and the task's
     * is_manual value go to the view through saveFormValues, then the task's ac collection data is
     * passed to showToast. A missing task throws on getData, before valuesMap is replaced and
     * before the view is called.
     */
    public void loadTaskData(String task_id) {

        try {

            taskMetaData = dataManager.getTaskMetaDataByUid(task_id);
            RealmList<competent.groove.feetport.data.db.model.TaskData> taskData = taskMetaData.getData();
            // A fresh map for each load, so columns of a previously loaded task do not linger.
            valuesMap = new HashMap<>();

            for (int i = 0; i < taskData.size(); i++) {
                String col_name = taskData.get(i).getKey();
                String col_value = taskData.get(i).getValue();
                valuesMap.put(col_name, col_value);
            }


            Timber.d("getTaskData valuesList  " + valuesMap);

            String state = taskMetaData.getIs_manual();

            getAttachedView().saveFormValues(valuesMap, state);

            getAttachedView().showToast(taskMetaData.getAc_collection_data());


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Checks one field of the loaded list: an interfaceId41 field goes to markFieldRequired with 1
     * as its index argument, and any other kind makes the view call hideLoading3. Nothing happens
     * for an empty list. fieldsList must come from loadForm first; a null list or an index past
     * the end throws into the catch, so the view is not called.
     */
    public void loadFieldData(int index) {
        try {
            Timber.d("getTaskData fieldsList  " + fieldsList);
            if (fieldsList.size() > 0) {

                FormsStructureData field = fieldsList.get(index);
                if (field.getInterface_id().equalsIgnoreCase(FormConstants.interfaceId41)) {

                    getAttachedView().markFieldRequired(1, field);
                } else {
                    getAttachedView().hideLoading3();
                }

            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Stores a collection search result; storage failures are caught and printed only, so callers
     * get no signal of them.
     */
    public void saveCollectionData(CollectionSearchedData collectionData) {

        try {

            dataManager.saveCollectionSearchedData(collectionData);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Stores one media record; with no catch here, storage exceptions reach the caller.
     */
    public void saveTaskMedia(TaskMedia media) {
        dataManager.saveTaskMedia(media);
    }

    /**
     * Gathers the settings the view needs to start Aadhaar capture and hands them over with the
     * installed flag. Settings are filled only when the RD service is installed; otherwise the
     * view receives an empty JSON object. Each value is concatenated with "", so a null field
     * value or preference is sent as the text "null". If getCompany returns null, the inner catch
     * stops filling at lk_value and the view still gets the partial object.
     */
    public void openAadhaarCapture(FormsStructureData field, boolean is_rd_service_installed) {
        try {
            JSONObject aadhaarSettings = new JSONObject();
            if (is_rd_service_installed) {
                Company company = dataManager.getCompany();
                try {
                    aadhaarSettings.put("aadhaar_unq_id", "" + field.getAadhaar_unq_id());
                    aadhaarSettings.put("aadhaar_type", "" + field.getAadhaar_type());
                    aadhaarSettings.put("aadhaar_by", "" + field.getAadhaar_by());
                    aadhaarSettings.put("title_name", "" + prefsDataManager.getTitleName());
                    aadhaarSettings.put("device_id", "" + prefsDataManager.getDeviceId());
                    aadhaarSettings.put("lk_value", "" + company.getAadhaar_slk());
                    aadhaarSettings.put("eKyc_url", "" + company.getAadhaar_ekyc_link());
                    aadhaarSettings.put("auth_url", "" + company.getAadhaar_auth_link());
                    aadhaarSettings.put("fetch_ekyc_url", "" + company.getAadhaar_ekyc_data_link());
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Called on both paths, so the view always decides how to proceed, with or without
            // settings.
            getAttachedView().startAadhaarCapture(field, is_rd_service_installed, aadhaarSettings);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean hasRecord(String key) {
        try {
            return dataManager.hasRecord(key);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    // each biometric device type needs its vendor's RD service app to be installed
    public void checkRdServiceInstalled(FormsStructureData field, String device_type) {
        // Maps device_type codes to the packages that must be installed: "01" needs two packages,
        // "02", "03" and "05" one each, and "06" always reports not installed. The capture is
        // opened in every listed case, with true only when all required packages are present. A
        // code outside these five opens nothing at all. A null device_type or a failing package
        // check throws into the catch, which opens the capture with false.
        try {
            if (device_type.equalsIgnoreCase("02")) {
                if (AppUtils.isPackageInstalled("com.acpl.registersdk", context)) {
                    openAadhaarCapture(field, true);
                } else {
                    openAadhaarCapture(field, false);
                }
            } else if (device_type.equalsIgnoreCase("01")) {
                // Both packages must be present; either one alone counts as not installed.
                if (AppUtils.isPackageInstalled("com.mantra.clientmanagement", context) && AppUtils.isPackageInstalled("com.mantra.rdservice", context)) {
                    openAadhaarCapture(field, true);
                } else {
                    openAadhaarCapture(field, false);
                }
            } else if (device_type.equalsIgnoreCase("03")) {
                if (AppUtils.isPackageInstalled("com.secugen.rdservice", context)) {
                    openAadhaarCapture(field, true);
                } else {
                    openAadhaarCapture(field, false);
                }
            } else if (device_type.equalsIgnoreCase("06")) {
                openAadhaarCapture(field, false);
            } else if (device_type.equalsIgnoreCase("05")) {
                if (AppUtils.isPackageInstalled("com.precision.pb510.rdservice", context)) {
                    openAadhaarCapture(field, true);
                } else {
                    openAadhaarCapture(field, false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            openAadhaarCapture(field, false);
        }
    }

    /**
     * Sets currentState from preferences and tells the view whether web fields may be edited in
     * that state. Only the first form settings entry is read, and the first state entry whose
     * number equals currentState wins; if none matches, the view is not called. currentState is
     * assigned before any lookup that can fail, so renderFields sees the stored state even when
     * the settings are incomplete. Calling this before renderFields makes the state filter use the
     * stored state instead of 0.
     */
    public void applyStateSettings(FormsMetaData metaData) {
        try {
            currentState = prefsDataManager.getCurrentState();
            FormSettings formSettings = metaData.getForm_settings().get(0);
            RealmList<FormStateSettings> stateSettings = formSettings.getState();
            for (int i = 0; i < stateSettings.size(); i++) {
                String state = stateSettings.get(i).getState();
                // Blank or null states are skipped before parsing; a non-numeric one still throws
                // and ends the search without a view call.
                if (state != null && !state.isEmpty() && Integer.parseInt(state) == currentState) {
                    String is_allow_edit_web_fields = stateSettings.get(i).getIs_allow_edit_web_fields();
                    getAttachedView().setAllowEditWebFields(is_allow_edit_web_fields);
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the view to refresh every loaded field in list order; before loadForm the null list
     * throws into the catch, so nothing happens.
     */
    public void refreshFields() {
        try {
            for (int i = 0; i < fieldsList.size(); i++) {
                FormsStructureData field = fieldsList.get(i);
                getAttachedView().refreshField(field);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves a captured bitmap under a name built from the current timestamp, the user id and the
     * column, then gives the name to the view through showKeyValue. Example: user id "u7" and
     * column "photo" give "<timestamp>_u7_photo.JPEG". Any failure is caught and printed, and the
     * view is then not told about the image.
     */
    public void saveCapturedImage(String col_name, Bitmap bitmap) {
        try {
            String image_name = DateUtils.getCurrentTimestamp() + "_" + dataManager.getUserId() + "_" + col_name + ".JPEG";
            FileUtils.saveBitmap(bitmap, image_name, context);
            getAttachedView().showKeyValue(image_name, col_name);
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns a map of interface group to allow-add-missing-data value into a JSON array and stores
     * its text on the task. Example: {"g1" to "true"} becomes
     * [{"ac_interface_group":"g1","ac_allow_add_missing_data":"true"}]. HashMap iteration order
     * decides the array order, so it is not fixed from run to run. An empty map stores "[]"; a
     * null map throws into the catch and nothing is stored.
     */
    public void updateCollectionData(HashMap<String, String> checklist_ids_array, String taskId) {
        Timber.d("updateACCOllectionData   " + checklist_ids_array);

        try {

            JSONArray ac_data_array = new JSONArray();

            for (Map.Entry<String, String> entry : checklist_ids_array.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                JSONObject selectedFieldData = new JSONObject();
                selectedFieldData.put("ac_interface_group", key);
                selectedFieldData.put("ac_allow_add_missing_data", value);
                ac_data_array.put(selectedFieldData);
            }

            Timber.d("updateACCOllectionData  ac_data_array  " + ac_data_array);
            // Concatenating with "" stores the array's JSON text rather than the object.
            dataManager.updateAcCollectionData(ac_data_array + "", taskId);

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Records the last sync time from preferences against the task; failures are printed and
     * dropped.
     */
    public void updateSettingWithLastSync(String task_id) {
        try {
            dataManager.updateSetting(task_id, prefsDataManager.getLastSyncTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Persists one string column value for the task; there is no catch, so storage errors reach
     * the caller.
     */
    public void saveStringField(String task_id, String column_name, String column_value) {
        dataManager.updateThreeStrings(task_id, column_name, column_value);
    }

    /**
     * Persists one boolean column value for the task without catching errors.
     */
    public void saveBooleanField(String task_id, String column_name, boolean column_value) {
        dataManager.updateStringPairBoolean(task_id, column_name, column_value);
    }

    /**
     * Stores the error flag for a column; saveFormFields passes true when a check fails and false
     * when it passes, and has no catch of its own around this call beyond the per-field try.
     */
    public void setFieldError(String task_id, String column_name, boolean column_value) {
        dataManager.updateStringPairBooleanAlt(task_id, column_name, column_value);
    }

    /**
     * Stores a field's score: a null or empty value earns score_empty, anything else score_filled,
     * and the chosen score text is written with updateStringTripleOther. It then adds the larger
     * of the two possible scores to the shared total through addScore, whatever the value was.
     * Example: filled "5", empty "0" and value "abc" store "5" and add 5; value "" stores "0" and
     * still adds 5. Callers pass "" + text, so a null value often arrives as "null" and scores as
     * filled.
     */
    public void updateFieldMarks(String task_id, String col_name, String col_value, FormsStructureData field) {
        try {

            Timber.d("updateMarks  " + task_id + " col name " + col_name + " col value " + col_value);
            // A null score_empty or score_filled is passed on as null to the store call.
            if (col_value == null) {
                col_value = field.getScore_empty();
            } else {
                if (col_value.isEmpty()) {
                    col_value = field.getScore_empty();
                } else {
                    col_value = field.getScore_filled();
                }

            }
            dataManager.updateStringTripleOther(task_id, col_name, col_value);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Kept in its own try so a failed store still adds to the total, and a failed total does
        // not undo the store.
        try {
            addScore(field.getScore_filled(), field.getScore_empty());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts a field toward the page total and, when it has a value, toward the filled total;
     * saveFormFields resets both counters before its pass and reports them at the end. If access
     * equals interfaceId1 or interfaceId2, the field counts only when is_visible is true and
     * is_read_only is exactly "false", so a null read-only flag excludes it. Otherwise it counts
     * unless is_read_only holds something other than "false". saveFormFields passes its is_manual
     * argument as is_visible.
     */
    public void calculateCompletedFields(FormsStructureData field, boolean is_visible, String col_value) {
        if (field.getAccess() != null && (field.getAccess().equalsIgnoreCase(FormConstants.interfaceId1) || field.getAccess().equalsIgnoreCase(FormConstants.interfaceId2))) {
            try {
                if (is_visible) {
                    if (field.getIs_read_only() != null && field.getIs_read_only().equalsIgnoreCase("false")) {
                        completedFields++;
                        // In this branch any non-empty text counts as filled, including the text
                        // "null" that callers produce from a missing value.
                        if (col_value != null && !col_value.isEmpty()) {
                            completedFilledFields++;
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (field.getIs_read_only() == null || field.getIs_read_only().equalsIgnoreCase("false")) {
                Timber.d("calculateCompletedFields total_completed_filled_fields  " + "value" + col_value);
                completedFields++;
                // Callers build the value with "" + value, so a missing value arrives as the text
                // "null"; this branch treats that text as empty.
                if (col_value != null && !col_value.equalsIgnoreCase("null")) {
                    if (col_value.length() != 0) {
                        completedFilledFields++;
                    }
                }
            }
        }
        Timber.d("calculateCompletedFields total_completed_filled_fields  " + completedFilledFields);
        Timber.d("calculateCompletedFields total_completed_fields  " + completedFields);
    }

    /**
     * Adds the larger of the filled and empty scores to FormConstants.defaultRatio, a static total
     * that nothing in this class resets. Blank or null scores count as 0. Example: "3" and "1" add
     * 3; "-2" and null add 0, since 0 is larger. A score that does not parse throws into the catch
     * before anything is added, so a bad empty score also drops a good filled one.
     */
    public void addScore(String filledScore, String emptyScore) {
        double filledScoreD = 0;
        double emptyScoreD = 0;
        try {
            if (filledScore != null && !filledScore.isEmpty()) {
                filledScoreD = Double.parseDouble(filledScore);

            }
            if (emptyScore != null && !emptyScore.isEmpty()) {
                emptyScoreD = Double.parseDouble(emptyScore);
            }
            // On a tie the empty score is added, which is the same number.
            if (filledScoreD > emptyScoreD) {
                FormConstants.defaultRatio += filledScoreD;
            } else {
                FormConstants.defaultRatio += emptyScoreD;
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Replays the dependency rules for fields from index onward using the stored answers in
     * valuesMap, so dependent fields start in the state the saved values imply. Fields with no
     * stored value or an empty one are skipped. Each field has its own try, so one failing field,
     * or a null valuesMap, does not stop the pass, and hideLoading runs after the loop. A null
     * fieldsList throws into the outer catch instead, and then loading is not hidden.
     */
    public void checkDefaultDependency(int index) {
        try {

            for (int i = index; i < fieldsList.size(); i++) {

                FormsStructureData field = fieldsList.get(i);
                Timber.d("checkDefaultDependency11  " + index + " interface   " + fieldsList.get(i).getInterface_id());
                try {
                    String column_value = valuesMap.get(fieldsList.get(i).getColumn_name());
                    Timber.d("checkDefaultDependency11 column " + column_value);

                    // Only non-empty answers replay rules; an empty answer leaves the field's
                    // dependents as the view built them.
                    if (column_value != null && !column_value.isEmpty()) {
                        Timber.d("checkDefaultDependency vlaue  " + column_value + "  length  " + column_value.length());
                        checkDependency(column_value, field);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            getAttachedView().hideLoading();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Recomputes which fields a value turns on or off. First every rule that has a values list is
     * reversed with flag true, undoing the effects of whatever value was there before; then the
     * rule matched by getActionRequiredIndex, if any, is applied with flag false. Example: rule 0
     * lists "Yes" and shows "Address", rule 1 lists "No" and hides it; value "No" sends hideKey,
     * showKey, then hideKey for "Address", so it ends hidden. Applying before resetting would let
     * the reset overwrite the result.
     */
    public void checkDependency(String value, FormsStructureData field) {
        try {
            Timber.d("checkDependency  " + value + " is action " + getActionRequiredIndex(value, field) + " is clicked  " + isDependencyClicked(field));
            int position_to_disable = getActionRequiredIndex(value, field);
            Timber.d("checkDependency index  " + position_to_disable);

            // Rules with no values list are left alone, since no value can select them.
            for (int j = 0; j < field.getDependency().size(); j++) {
                if (field.getDependency().get(j).getValues().size() > 0) {
                    Timber.d("checkDependency index  inner " + position_to_disable + "  i  " + j);

                    performDependentAction(field, j, true);

                }
            }
            // -1 means no rule matched, so after the reset every dependent stays in its reversed
            // state.
            if (position_to_disable != -1) {
                performDependentAction(field, position_to_disable, false);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies rule 0 as written when that rule's clicked flag is "true"; otherwise nothing
     * changes. Unlike checkDependency, it does not reverse the other rules first.
     */
    public void performDefaultDependency(FormsStructureData field) {
        try {
            if (isDependencyClicked(field)) {
                performDependentAction(field, 0, false);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tells whether the stored dependent action for col_name equals FormConstants.disabledKey,
     * using the task kept by loadTaskData. A missing column, a null action or no loaded task all
     * throw into the catch and give false. Keys are matched exactly through the map, and a key
     * repeated in the task keeps its last action.
     */
    public boolean isDependentActionSet(String col_name) {

        try {
            Timber.d("task meta data " + taskMetaData);
            RealmList<competent.groove.feetport.data.db.model.TaskData> taskData = taskMetaData.getData();

            HashMap<String, String> dependentActionList = new HashMap<>();
            for (int i = 0; i < taskData.size(); i++) {
                dependentActionList.put(taskData.get(i).getKey(), taskData.get(i).getDependent_action());
            }

            String dependentAction = dependentActionList.get(col_name);

            if (dependentAction.equalsIgnoreCase("" + FormConstants.disabledKey)) {
                return true;
            } else {
                return false;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Public form of the state test: true when the state list is empty or contains currentState.
     * Unlike matchState it has no remaining_states_as fallback, and any exception, such as a
     * non-numeric state or a null list, returns true, so a field with an unreadable state list is
     * treated as matching.
     */
    public boolean matchesCurrentState(FormsStructureData field) {
        try {
            RealmList<RealmString> stateList = field.getState();

            Timber.d("matchState " + stateList + " current_state " + currentState);
            if (stateList.size() == 0) {
                return true;
            }
            boolean matchesState = false;
            // All entries are parsed; one non-numeric entry sends the method to the catch and thus
            // to true even if another entry matched or not.
            for (int i = 0; i < stateList.size(); i++) {
                if (Integer.parseInt(stateList.get(i).getValue()) == currentState) matchesState = true;
            }
            if (matchesState) {
                Timber.i("sateList contains if " + field.getLabel_name());
                return true;
            } else {
                Timber.i("sateList contains else " + field.getLabel_name());

                return false;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Validates the stored answers of one page and shows the result as a JSON array of label and
     * error message entries. It reloads the form and task, builds column-to-value and
     * column-to-dependent-action maps, and checks each field from start_index up to the
     * interfaceId40 field. Every check skips reporting when the column's dependent action is
     * "hide". An exception that escapes the per-type tries ends the pass, hides loading and shows
     * no errors. Example: a required, visible field with stored value "  " yields one
     * error_required_field entry.
     */
    public void checkValidations(int start_index, String task_id) {
        try {
            HashMap<String, Integer> label_ids = new HashMap<>();

            getAttachedView().showLoading();

            // The form is looked up by the value of getLastSyncTime and the task by getCityName;
            // these locals shadow the fields of the same names, so this pass leaves the state set
            // by loadForm and loadTaskData untouched.
            FormsMetaData formsMetaData = dataManager.getFormsMetaDataByName(prefsDataManager.getLastSyncTime());
            RealmList<FormsStructureData> fieldsList = formsMetaData.getFields();

            TaskMetaData taskMetaData = dataManager.getTaskMetaDataByUid(prefsDataManager.getCityName());
            RealmList<competent.groove.feetport.data.db.model.TaskData> taskData = taskMetaData.getData();
            HashMap<String, String> valuesList = new HashMap<>();
            HashMap<String, String> dependentActionList = new HashMap<>();
            HashMap<Integer, String> messagesList = new HashMap<>();
            // A new array each pass; validateTextLength and validateNumberRange append into this
            // field, so they only see this pass's entries.
            validationErrors = new JSONArray();
            // A key repeated in the task keeps its last value and action in these maps.
            for (int i = 0; i < taskData.size(); i++) {
                valuesList.put(taskData.get(i).getKey(), taskData.get(i).getValue());
                dependentActionList.put(taskData.get(i).getKey(), taskData.get(i).getDependent_action());
            }

            for (int i = start_index; i < fieldsList.size(); i++) {
                FormsStructureData field = fieldsList.get(i);
                String interfaceId = field.getInterface_id();
                Timber.d("checkValidations interface_id  " + interfaceId);
                // Validation covers one page: the loop ends at the first interfaceId40 field at or
                // after start_index.
                if (interfaceId.equalsIgnoreCase(FormConstants.interfaceId40)) {
                    break;
                }
                String isRequired = field.getIs_required();
                String colname = field.getColumn_name();
                String colValue = valuesList.get(colname);
                // A column with no stored value is checked as empty text, so the required rule
                // below can still fire instead of failing on null.
                if (colValue == null) {
                    colValue = "";
                }


                String dependentAction = dependentActionList.get(colname);
                if (dependentAction == null) {
                    dependentAction = "";
                }

                String label_name = field.getLabel_name();

                // For a multi-part name (interfaceId42 with a sub type other than "single"), the
                // first-name column stands in for the field's own value and action when that part
                // is enabled, with the same null fallbacks.
                boolean nameFlag = interfaceId.equalsIgnoreCase(FormConstants.interfaceId42);
                if (nameFlag) {
                    if (field.getSub_type() != null && !field.getSub_type().equalsIgnoreCase("single")) {

                        if (field.getSub_fields().getFirst() != null && field.getSub_fields().getFirst().equalsIgnoreCase("true")) {
                            String col_name = field.getSub_fields().getFirst_column();
                            colValue = valuesList.get(col_name);
                            if (colValue == null) {
                                colValue = "";
                            }
                            dependentAction = dependentActionList.get(col_name);
                            if (dependentAction == null) {
                                dependentAction = "";
                            }
                            Timber.d("validation_error map name nulti " + col_name + " col_value  " + colValue + " dependent_action " + dependentAction);
                        }

                    }
                } else if (interfaceId.equalsIgnoreCase(FormConstants.interfaceId43)) {
                    // The same substitution for a multi-part address, using the address1 column.
                    if (field.getSub_type() != null && !field.getSub_type().equalsIgnoreCase("single")) {

                        if (field.getSub_fields().getAddress1() != null && field.getSub_fields().getAddress1().equalsIgnoreCase("true")) {
                            String col_name = field.getSub_fields().getAddress1_column();
                            colValue = valuesList.get(col_name);
                            if (colValue == null) {
                                colValue = "";
                            }
                            dependentAction = dependentActionList.get(col_name);
                            if (dependentAction == null) {
                                dependentAction = "";
                            }
                            Timber.d("validation_error map address nulti " + col_name + " col_value  " + colValue + " dependent_action " + dependentAction);
                        }

                    }
                } else if (interfaceId.equalsIgnoreCase(FormConstants.interfaceId79)) {
                    // Location fields with an address hold a JSON object as saveFormFields writes
                    // it, and only its "location" text is checked. Example:
                    // {"street":"A","location":"L"} is checked as "L". Text that is not JSON, or
                    // JSON without that key, is left as it was.
                    if (field.getSub_type() != null && !field.getSub_type().equalsIgnoreCase("without_address")) {
                        String col_value = colValue;
                        try {
                            JSONObject locallObject = new JSONObject(col_value);
                            if (locallObject.has("location")) {
                                colValue = locallObject.getString("location");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }


                // Required rule: a value that is blank after trimming is an error unless the
                // dependent action is "hide". A field flagged visible reports it; a field flagged
                // not visible reports it only when a dependency has set its action to "show".
                if (isRequired != null && isRequired.equalsIgnoreCase("true")) {
                    if (colValue.trim().length() == 0) {
                        if (!dependentAction.equalsIgnoreCase("hide")) {
                            if (field.realmGet$is_visible().equalsIgnoreCase("true")) {

                                JSONObject validationObject = createValidationObject(label_name, "" + context.getResources().getString(R.string.error_required_field), label_ids);
                                if (validationObject != null) {
                                    validationErrors.put(validationObject);

                                }
                            } else {
                                if (field.realmGet$is_visible().equalsIgnoreCase("false") && dependentAction.equalsIgnoreCase("show")) {

                                    JSONObject validationObject = createValidationObject(label_name, "" + context.getResources().getString(R.string.error_required_field), label_ids);
                                    if (validationObject != null) {
                                        validationErrors.put(validationObject);
                                    }
                                }
                            }
                        }
                    }
                }
                // Type checks follow the required rule and are independent of it: interfaceId78
                // values go through EmailValidator and interfaceId44 values through UrlValidator,
                // each adding its own message.
                if (interfaceId.equalsIgnoreCase(FormConstants.interfaceId78)) {
                    if (!EmailValidator.isValid("" + colValue)) {
                        if (!dependentAction.equalsIgnoreCase("hide")) {

                            JSONObject validationObject = createValidationObject(label_name, "" + context.getResources().getString(R.string.error_email_validation), label_ids);
                            if (validationObject != null) {
                                validationErrors.put(validationObject);

                            }
                        }
                    }
                } else if (interfaceId.equalsIgnoreCase(FormConstants.interfaceId44)) {
                    if (!UrlValidator.isValid("" + colValue)) {
                        if (!dependentAction.equalsIgnoreCase("hide")) {

                            JSONObject validationObject = createValidationObject(label_name, "" + context.getResources().getString(R.string.error_url_validation), label_ids);
                            if (validationObject != null) {
                                validationErrors.put(validationObject);

                            }
                        }
                    }
                } else if (interfaceId.equalsIgnoreCase(FormConstants.interfaceId42)) {
                    // Name checks: a multi-part name validates each enabled part with
                    // FormValidator.isValidName and reports under the field's label; a single name
                    // validates the value itself. A null sub type skips name checks.
                    if (field.getSub_type() != null) {
                        if (!field.getSub_type().equalsIgnoreCase("single")) {
                            if (field.getSub_fields().getFirst() != null && field.getSub_fields().getFirst().equalsIgnoreCase("true")) {
                                // The first-name value and action are read again here without the
                                // null fallbacks used above; a null action makes the hide test
                                // throw, which the surrounding try absorbs, so that part adds no
                                // entry.
                                String col_name = field.getSub_fields().getFirst_column();
                                colValue = valuesList.get(col_name);

                                dependentAction = dependentActionList.get(col_name);
                                try {
                                    if (!FormValidator.isValidName(colValue)) {
                                        if (!dependentAction.equalsIgnoreCase("hide")) {

                                            JSONObject validationObject = createValidationObject(label_name, "" + context.getResources().getString(R.string.error_name_validation), label_ids);
                                            if (validationObject != null) {
                                                validationErrors.put(validationObject);
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                            // middle and last names are checked against the first name's dependent action
                            if (field.getSub_fields().getMiddle() != null && field.getSub_fields().getMiddle().equalsIgnoreCase("true")) {
                                // The middle value is read fresh from its own column, but the
                                // action tested is the one left from the first name.
                                String middle_value = valuesList.get(field.getSub_fields().getMidle_column());
                                try {

                                    if (!FormValidator.isValidName(middle_value)) {
                                        if (!dependentAction.equalsIgnoreCase("hide")) {

                                            JSONObject validationObject = createValidationObject(label_name, "" + context.getResources().getString(R.string.error_name_validation), label_ids);
                                            if (validationObject != null) {
                                                validationErrors.put(validationObject);
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            if (field.getSub_fields().getLast() != null && field.getSub_fields().getLast().equalsIgnoreCase("true")) {
                                String last_value = valuesList.get(field.getSub_fields().getLast_column());
                                try {
                                    if (!FormValidator.isValidName(last_value)) {
                                        if (!dependentAction.equalsIgnoreCase("hide")) {

                                            JSONObject validationObject = createValidationObject(label_name, "" + context.getResources().getString(R.string.error_name_validation), label_ids);
                                            if (validationObject != null) {
                                                validationErrors.put(validationObject);
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        } else {
                            try {
                                // Single names are checked on the field's own value and action,
                                // with the empty fallbacks already applied.
                                if (!FormValidator.isValidName(colValue)) {
                                    if (!dependentAction.equalsIgnoreCase("hide")) {

                                        JSONObject validationObject = createValidationObject(label_name, "" + context.getResources().getString(R.string.error_name_validation), label_ids);
                                        if (validationObject != null) {
                                            validationErrors.put(validationObject);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else if (interfaceId.equalsIgnoreCase(FormConstants.interfaceId4Alt)) {
                    // Numbers by sub type: "int" uses isValidNumber, "phone" isValidPhone and
                    // anything else isValidNumeric, all reporting error_number_validation. A null
                    // sub type skips the check.
                    if (field.getSub_type() != null) {
                        String sub_type = field.getSub_type();
                        if (sub_type.equalsIgnoreCase("int")) {
                            if (!FormValidator.isValidNumber(colValue)) {
                                if (!dependentAction.equalsIgnoreCase("hide")) {

                                    JSONObject validationObject = createValidationObject(label_name, "" + context.getResources().getString(R.string.error_number_validation), label_ids);
                                    if (validationObject != null) {
                                        validationErrors.put(validationObject);
                                    }
                                }
                            }
                        } else {
                            if (sub_type.equalsIgnoreCase("phone")) {

                                if (!FormValidator.isValidPhone(colValue)) {
                                    if (!dependentAction.equalsIgnoreCase("hide")) {

                                        JSONObject validationObject = createValidationObject(label_name, "" + context.getResources().getString(R.string.error_number_validation), label_ids);
                                        if (validationObject != null) {
                                            validationErrors.put(validationObject);
                                        }
                                    }
                                }
                            } else {
                                if (!FormValidator.isValidNumeric(colValue)) {
                                    if (!dependentAction.equalsIgnoreCase("hide")) {

                                        JSONObject validationObject = createValidationObject(label_name, "" + context.getResources().getString(R.string.error_number_validation), label_ids);
                                        if (validationObject != null) {
                                            validationErrors.put(validationObject);
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (interfaceId.equalsIgnoreCase(FormConstants.interfaceId45)) {
                    // interfaceId45 values must pass isValidNumeric, with no sub type involved.
                    if (!FormValidator.isValidNumeric(colValue)) {
                        if (!dependentAction.equalsIgnoreCase("hide")) {

                            JSONObject validationObject = createValidationObject(label_name, "" + context.getResources().getString(R.string.error_number_validation), label_ids);
                            if (validationObject != null) {
                                validationErrors.put(validationObject);
                            }
                        }
                    }
                } else if (interfaceId.equalsIgnoreCase(FormConstants.interfaceId79)) {
                    // Only location fields without an address get the location format check; the
                    // address kind was reduced to its location text above but is not
                    // format-checked.
                    if (field.getSub_type() != null && field.getSub_type().equalsIgnoreCase("without_address")) {
                        try {
                            if (!FormValidator.isValidLocation(colValue)) {
                                if (!dependentAction.equalsIgnoreCase("hide")) {

                                    JSONObject validationObject = createValidationObject(label_name, "" + context.getResources().getString(R.string.error_location_validation), label_ids);
                                    if (validationObject != null) {
                                        validationErrors.put(validationObject);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }

                // Character-length limits apply to interfaceId1Alt, 43, 42 and 86; numeric range
                // limits to interfaceId4Alt and 45. Both read min_length and max_length, one as a
                // character count and one as a number, and both append their own entries.
                if (interfaceId.equalsIgnoreCase(FormConstants.interfaceId1Alt) || interfaceId.equalsIgnoreCase(FormConstants.interfaceId43) || interfaceId.equalsIgnoreCase(FormConstants.interfaceId42) || interfaceId.equalsIgnoreCase(FormConstants.interfaceId86)) {
                    validateTextLength(field, dependentAction, colValue, label_ids);
                }


                if (interfaceId.equalsIgnoreCase(FormConstants.interfaceId4Alt) || interfaceId.equalsIgnoreCase(FormConstants.interfaceId45)) {
                    validateNumberRange(field, dependentAction, colValue, label_ids);
                }

            }


            // Loading is hidden before the errors reach the view; task_id is used only to pass
            // along with them.
            getAttachedView().hideLoading();
            getAttachedView().displayJsonArray(validationErrors, task_id);

        } catch (Exception e) {
            e.printStackTrace();
            getAttachedView().hideLoading();
        }

    }


    /**
     * Clears a recorded file for a column: reads the stored file name, deletes it through
     * FileUtils.deleteImage, updates progress visibility with msgCount, then blanks the stored
     * value. If the column has no value, getTaskValue returns "" and that is what is passed to the
     * delete. Blanking has its own try, so a storage failure there leaves the earlier steps done.
     */
    public void playAudio(int msgCount, String task_id, String colname) {

        try {
            String play_file_name = getTaskValue(task_id, colname);
            Timber.i("file path to play play_file_name ****  " + play_file_name);
            FileUtils.deleteImage(context, play_file_name);
            getAttachedView().setProgressVisibility(msgCount);
            try {
                saveFieldValue(task_id, colname, "");
            } catch (Exception e) {
                e.printStackTrace();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Deletes stored form data for the given column name; failures are printed only.
     */
    public void clearFormData(String col_name) {
        try {
            dataManager.deleteFormData(col_name);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops the collection search result stored under key, the form id followed by the
     * collection name.
     */
    public void deleteCollectionData(String key) {
        // Failures are caught and printed, so the caller cannot tell whether anything was removed.
        try {
            dataManager.deleteCollectionData(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Switches the view's loading state off; exceptions from the view are printed only.
     */
    public void setNavigationEnabled() {
        try {
            getAttachedView().setLoadingState(false);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the view to show each loaded field's error state in list order. There is no catch, so
     * calling before loadForm, while fieldsList is null, throws to the caller.
     */
    public void enableFieldsOnResume() {
        Timber.d("framentlifecycle onResume enableFields DialogPresenter  ");

        for (int i = 0; i < fieldsList.size(); i++) {
            getAttachedView().showFieldError(fieldsList.get(i));

        }
    }

    /**
     * Returns the file size stored with col_name in the task, using the same first
     * case-insensitive key match as getTaskValue; 0 when the key is absent or the lookup fails.
     */
    public long getFileSize(String task_id, String col_name) {
        long file_size = 0;
        try {
            TaskMetaData taskMetaData = dataManager.getTaskMetaDataByUid(task_id);
            RealmList<competent.groove.feetport.data.db.model.TaskData> taskData = taskMetaData.getData();
            for (int i = 0; i < taskData.size(); i++) {
                if (taskData.get(i).getKey().equalsIgnoreCase(col_name)) {
                    file_size = taskData.get(i).getFile_size();
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file_size;
    }

    /**
     * Loads the form definition and its ordered fields; everything that walks fieldsList depends
     * on this running first, and the parameter is used as the form lookup key. The list is taken
     * straight from the metadata, replacing the empty list created just before. If the form is
     * missing, getFields throws, fieldsList stays that new empty list and the view is not called.
     */
    public void loadForm(String task_id) {
        try {

            formsMetaData = dataManager.getFormsMetaDataByName(task_id);
            fieldsList = new RealmList<>();
            fieldsList = formsMetaData.getFields();
            getAttachedView().showFormMetaData(formsMetaData);

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Walks the fields from startIndex and asks the view to build each one, stopping at the first
     * field that needs its own widget. For those stop cases the view receives i + 1, the index
     * right after the field, and rendering continues only when renderFields is called again with
     * that index. Other kinds are handed to the view and the loop goes on. A field that fails the
     * state test is skipped by recursing from the next index. Reaching the last field makes the
     * view show loading and the empty state.
     */
    public void renderFields(int startIndex, ViewGroup viewGroup) {


        try {
            FormsStructureData field;
            Timber.d("getinterfacetypeindex index ********  " + startIndex);
            for (int i = startIndex; i < fieldsList.size(); i++) {
                Timber.d("getinterfacetypeindex index 1111 ********  " + startIndex);
                Timber.d("getinterfacetypeindex index 1111 iiii  ********  " + i);
                // Recorded on every step so the end-of-list check after the loop knows how far
                // this call, or a nested call, got.
                currentFieldIndex = i;
                field = fieldsList.get(currentFieldIndex);
                String interface_id = field.getInterface_id();
                Timber.d("initCarsd index " + startIndex + interface_id);
                // Skipping recurses instead of continuing, so each skipped field adds one stack
                // frame; the nested call finishes the walk and the break ends this one.
                if (!matchState(field, currentState)) {
                    renderFields((i + 1), viewGroup);
                    break;
                }

                // interfaceId41 hands the field and the next index to markFieldRequired and stops
                // the walk.
                if (interface_id.equalsIgnoreCase(FormConstants.interfaceId41)) {
                    getAttachedView().markFieldRequired((i + 1), field);
                    break;
                } else if (interface_id.equalsIgnoreCase(FormConstants.interfaceId40)) {
                    Timber.d("pagebreak getInterfaceTypevalue  pagebreak " + interface_id + startIndex);


                    getAttachedView().highlightField((i + 1), field);
                    getAttachedView().showLoading();
                    getAttachedView().showEmptyState();
                    break;
                } else if (interface_id.equalsIgnoreCase(FormConstants.interfaceId1Alt)) {
                    // Sub type "tags" is passed to removeField and the walk continues; every other
                    // sub type of this kind gets a radio group and stops the walk.
                    if (!field.getSub_type().equalsIgnoreCase("tags")) {
                        getAttachedView().showRadioGroup((i + 1), viewGroup, field);
                        break;
                    } else {
                        Timber.d("tagview " + field.getSub_type());
                        getAttachedView().removeField(field);

                    }
                } else if (interface_id.equalsIgnoreCase(FormConstants.interfaceId43)) {
                    // A "single" interfaceId43 gets an edit text and stops the walk; other sub
                    // types go to showNextField and the walk continues.
                    if (field.getSub_type().equalsIgnoreCase("single")) {
                        getAttachedView().showEditText((i + 1), viewGroup, field);
                        break;
                    } else {
                        getAttachedView().showNextField(field);
                    }
                } else if (interface_id.equalsIgnoreCase(FormConstants.interfaceId78)) {
                    getAttachedView().showBarcodeField((i + 1), viewGroup, field);
                    break;
                } else if (interface_id.equalsIgnoreCase(FormConstants.interfaceId42)) {
                    // A "single" interfaceId42 goes to showImagePicker and stops; other sub types
                    // go to showSubmitDialog and the walk continues.
                    if (field.getSub_type().equalsIgnoreCase("single")) {
                        getAttachedView().showImagePicker((i + 1), viewGroup, field);
                        break;
                    } else {
                        getAttachedView().showSubmitDialog(field);
                    }
                } else if (interface_id.equalsIgnoreCase(FormConstants.interfaceId4Alt)) {
                    // interfaceId4Alt always stops the walk: sub type "phone" goes to
                    // showSignatureField and everything else to showTimePicker.
                    if (field.getSub_type().equalsIgnoreCase("phone")) {
                        getAttachedView().showSignatureField((i + 1), viewGroup, field);
                        break;
                    } else {
                        getAttachedView().showTimePicker((i + 1), viewGroup, field);
                        break;
                    }
                } else if (interface_id.equalsIgnoreCase(FormConstants.interfaceId5)) {
                    // interfaceId5 and interfaceId6 choose between two view calls by whether the
                    // media orientation equals FormConstants.accessId1; neither stops the walk.
                    if (field.getMedia_Settings().getOrientation().equalsIgnoreCase(FormConstants.accessId1)) {
                        getAttachedView().showFieldHint(field);
                    } else {
                        getAttachedView().notifyFormUpdated(field);
                    }
                } else if (interface_id.equalsIgnoreCase(FormConstants.interfaceId6)) {
                    if (field.getMedia_Settings().getOrientation().equalsIgnoreCase(FormConstants.accessId1)) {
                        getAttachedView().showFieldHint(field);
                    } else {
                        getAttachedView().notifyFormUpdated(field);
                    }
                } else if (interface_id.equalsIgnoreCase(FormConstants.interfaceId48)) {
                    // interfaceId48 maps "checkbox", "radio", "auto_complete" and any other sub
                    // type to four different view calls; none of them stops the walk.
                    if (field.getSub_type().equalsIgnoreCase("checkbox")) {
                        getAttachedView().resetField(field);
                    } else if (field.getSub_type().equalsIgnoreCase("radio")) {
                        getAttachedView().enableField(field);
                    } else if (field.getSub_type().equalsIgnoreCase("auto_complete")) {
                        getAttachedView().clearField(field);

                    } else {
                        getAttachedView().showSummary(field);

                    }
                } else if (interface_id.equalsIgnoreCase(FormConstants.interfaceId49)) {
                    // interfaceId49 reaches the view only for sub type "checkbox"; other sub types
                    // are passed over.
                    if (field.getSub_type().equalsIgnoreCase("checkbox")) {
                        getAttachedView().resetField(field);
                    }
                } else if (interface_id.equalsIgnoreCase(FormConstants.interfaceId11)) {
                    getAttachedView().hideForm(field);
                } else if (interface_id.equalsIgnoreCase(FormConstants.interfaceId46)) {
                    // interfaceId46 splits on "single_range"; both branches continue the walk.
                    if (field.getSub_type().equalsIgnoreCase("single_range")) {
                        getAttachedView().openFieldDetail(field);
                    } else {
                        getAttachedView().showRangeField(field);
                    }
                } else if (interface_id.equalsIgnoreCase(FormConstants.interfaceId17)) {
                    // Date, camera, check box and photo kinds (interfaceId17, 45, 86, 44) each
                    // hand over the next index and stop the walk.
                    getAttachedView().showDatePicker((i + 1), viewGroup, field);
                    break;
                } else if (interface_id.equalsIgnoreCase(FormConstants.interfaceId79)) {
                    // A location without an address gets a spinner and stops the walk; any other,
                    // missing or empty sub type goes to focusField and the walk continues.
                    if (field.getSub_type() != null && !field.getSub_type().isEmpty()) {
                        if (field.getSub_type().equalsIgnoreCase("without_address")) {
                            getAttachedView().showSpinner((i + 1), viewGroup, field);
                            break;
                        }
                    }
                    getAttachedView().focusField(field);
                } else if (interface_id.equalsIgnoreCase(FormConstants.interfaceId47)) {
                    getAttachedView().showFieldOptions(field);
                } else if (interface_id.equalsIgnoreCase(FormConstants.interfaceId45)) {
                    getAttachedView().showCameraField((i + 1), viewGroup, field);
                    break;
                } else if (interface_id.equalsIgnoreCase(FormConstants.interfaceId86)) {
                    getAttachedView().showCheckBox((i + 1), viewGroup, field);
                    break;
                } else if (interface_id.equalsIgnoreCase(FormConstants.interfaceId44)) {
                    getAttachedView().showPhotoField((i + 1), viewGroup, field);
                    break;
                } else if (interface_id.equalsIgnoreCase(FormConstants.interfaceId51)) {
                    getAttachedView().disableField(field);
                } else if (interface_id.equalsIgnoreCase(FormConstants.interfaceId53)) {
                    getAttachedView().validateField(field);
                } else if (interface_id.equalsIgnoreCase(FormConstants.interfaceId52)) {
                    getAttachedView().showFieldDescription(field);
                } else if (interface_id.equalsIgnoreCase(FormConstants.interfaceId87)) {
                    getAttachedView().showFieldSummary(field);
                }

            }
            Timber.d("getinterfacetypeindex counts********  " + currentFieldIndex + " fields list size  " + fieldsList.size());
            Timber.d("getinterfacetypeindex  " + startIndex + " size " + fieldsList.size() + " intrface  " + fieldsList.get(startIndex).getInterface_id() + " col   " + fieldsList.get(startIndex).getColumn_name() + "  label  " + fieldsList.get(startIndex).getLabel_name());

            // True when the last field this walk or a nested call reached is the final one.
            // Example: with 5 fields, reaching index 4 gives 4 + 1 == 5. This runs in each frame
            // of a recursion, so the two calls can repeat once per frame; it also fires when the
            // final field is one that stopped the walk.
            if (((currentFieldIndex + 1) == fieldsList.size())) {
                getAttachedView().showLoading();
                getAttachedView().showEmptyState();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finds the page before or after position in the form's page_break_info and tells the view its
     * start index, label and list position. "previous" steps back one entry and any other
     * operation steps forward. Example: position 2 with "next" reads entry 3 and passes its
     * start_index, its label and 3. Without page break info the view gets 0, "" and 0. An
     * out-of-range position, a non-numeric start_index or no loaded form throws into the catch,
     * and the view is not called.
     */
    public void getPageDetails(int position, String operation) {
        try {
            String labelname = "";
            int start_index = 0;
            int count = 0;
            RealmList<PageBreakInfo> pageBreakInfoList = formsMetaData.getPage_break_info();
            if (pageBreakInfoList != null) {
                pageBreakInfoList = formsMetaData.getPage_break_info();
                if (operation.equalsIgnoreCase("previous")) {
                    count = position - 1;
                    labelname = pageBreakInfoList.get(count).getLabel_name();
                    // start_index is stored as text and parsed here; it is the field index where
                    // that page begins, the same kind of index renderFields takes.
                    start_index = Integer.parseInt(pageBreakInfoList.get(count).getStart_index());
                } else {
                    count = position + 1;
                    labelname = pageBreakInfoList.get(count).getLabel_name();
                    start_index = Integer.parseInt(pageBreakInfoList.get(count).getStart_index());
                    Timber.d("getPageDetails  " + position + " name " + labelname);
                    Timber.d("getPageDetails  " + "index " + start_index + " position " + count);
                }

            }

            getAttachedView().showMessageAt(start_index, labelname, count);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void updateValuesMap(String task_id, String col_name, String col_value) {
    }

    /**
     * Persists one column value for the task; with no catch, storage errors reach the caller,
     * which in saveFormFields is the per-field try.
     */
    public void saveFieldValue(String task_id, String column_name, String column_value) {
        dataManager.updateThreeFields(task_id, column_name, column_value);
    }

    /**
     * Saves the current page: for each field from start_index up to the interfaceId40 field it
     * reads the entered value, stores it, stores its score, updates the completion counters and
     * sets the column's error flag. Text-like kinds are read from EditTexts in starterLayout by
     * the view ids in fields_ids_array, keyed by column name; full-address locations use the id
     * object in location_array; selection kinds read field_value_map. Each field has its own try,
     * so one failing field is skipped and the rest still save. The counts then go to FormConstants
     * and the view, and true is returned on every path.
     */
    public boolean saveFormFields(int start_index, String task_id, HashMap<String, Integer> fields_ids_array, JSONObject location_array, HashMap<String, String> field_value_map, LinearLayout starterLayout, boolean is_manual) {

        Timber.d("fields_ids_array  " + fields_ids_array);
        // Counters restart for each save, so updateProgress reports only the fields of this page.
        completedFilledFields = 0;
        completedFields = 0;
        Timber.d("start_index   " + start_index);
        for (int i = start_index; i < fieldsList.size(); i++) {
            FormsStructureData field = fieldsList.get(i);
            String interfaceId = fieldsList.get(i).getInterface_id();
            Timber.d("interface_id   " + interfaceId);
            // Fields without an interface id are passed over without saving, scoring or counting.
            if (interfaceId != null && !interfaceId.isEmpty()) {
                try {
                    // Single-box kinds share one path: save the text, score it, count it, then set
                    // the error flag.
                    if (interfaceId.equalsIgnoreCase(FormConstants.interfaceId1Alt) ||
                            interfaceId.equalsIgnoreCase(FormConstants.interfaceId4Alt) ||
                            interfaceId.equalsIgnoreCase(FormConstants.interfaceId78) ||
                            interfaceId.equalsIgnoreCase(FormConstants.interfaceId17) ||
                            interfaceId.equalsIgnoreCase(FormConstants.interfaceId44) ||
                            interfaceId.equalsIgnoreCase(FormConstants.interfaceId45) ||
                            interfaceId.equalsIgnoreCase(FormConstants.interfaceId86)) {
                        Timber.d("colname  " + fieldsList.get(i).getColumn_name());
                        Timber.d("colname " + "fieldsList " + fields_ids_array);
                        // The Integer from the map is unboxed, so a column missing from
                        // fields_ids_array throws here and the per-field catch skips the field
                        // before anything is saved.
                        int id_name = fields_ids_array.get(fieldsList.get(i).getColumn_name());
                        Timber.d("fields_ids_array  " + fieldsList.get(i).getInterface_id());
                        EditText editText = starterLayout.findViewById(id_name);
                        // Concatenating with "" stores the Editable's text; the same string is
                        // passed to scoring and counting below.
                        saveFieldValue(task_id, fieldsList.get(i).getColumn_name(), "" + editText.getText());

                        try {
                            updateFieldMarks(task_id, fieldsList.get(i).getColumn_name(), "" + editText.getText(), fieldsList.get(i));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            calculateCompletedFields(field, is_manual, "" + editText.getText());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            // Error rule: required and blank is an error; non-blank text goes
                            // through the type checks below; blank and optional clears the error.
                            // interfaceId17 and interfaceId86 with text match no type check, so no
                            // flag is written for them.
                            boolean isRequired = field.getIs_required() != null && field.getIs_required().equalsIgnoreCase("true");
                            if (isRequired && (editText.getText() == null || editText.getText().toString().trim().length() == 0)) {
                                setFieldError(task_id, fieldsList.get(i).getColumn_name(), true);
                            } else if (editText.getText().length() > 0) {
                                if (field.getInterface_id().equalsIgnoreCase(FormConstants.interfaceId78)) {
                                    if (!EmailValidator.isValid("" + editText.getText())) {
                                        setFieldError(task_id, fieldsList.get(i).getColumn_name(), true);
                                    } else {
                                        setFieldError(task_id, fieldsList.get(i).getColumn_name(), false);
                                    }
                                } else if (field.getInterface_id().equalsIgnoreCase(FormConstants.interfaceId44)) {
                                    if (!UrlValidator.isValid("" + editText.getText())) {
                                        setFieldError(task_id, fieldsList.get(i).getColumn_name(), true);
                                    } else {
                                        setFieldError(task_id, fieldsList.get(i).getColumn_name(), false);
                                    }
                                } else if (field.getInterface_id().equalsIgnoreCase(FormConstants.interfaceId1Alt)) {
                                    // interfaceId1Alt text is checked only against the
                                    // character-length limits.
                                    if (checkLengthLimits(field, editText)) {
                                        setFieldError(task_id, fieldsList.get(i).getColumn_name(), true);
                                    } else {
                                        setFieldError(task_id, fieldsList.get(i).getColumn_name(), false);
                                    }
                                } else if (field.getInterface_id().equalsIgnoreCase(FormConstants.interfaceId4Alt)) {
                                    // Numbers: the sub type picks the format check (isValidNumber
                                    // for "int", isValidPhone for "phone", isValidNumeric
                                    // otherwise), and a valid number must also lie within the
                                    // numeric limits. Example: sub type "int", max "100" and text
                                    // "150" pass the format but exceed the limit, so the flag is
                                    // true. A null sub type writes no flag.
                                    if (field.getSub_type() != null) {
                                        if (field.getSub_type().equalsIgnoreCase("int")) {
                                            if (FormValidator.isValidNumber("" + editText.getText().toString())) {
                                                if (checkNumericLimits(field, editText)) {
                                                    setFieldError(task_id, fieldsList.get(i).getColumn_name(), true);
                                                } else {
                                                    setFieldError(task_id, fieldsList.get(i).getColumn_name(), false);
                                                }
                                            } else {
                                                setFieldError(task_id, fieldsList.get(i).getColumn_name(), true);
                                            }
                                        } else if (field.getSub_type().equalsIgnoreCase("phone")) {
                                            if (FormValidator.isValidPhone("" + editText.getText().toString())) {
                                                if (checkNumericLimits(field, editText)) {
                                                    setFieldError(task_id, fieldsList.get(i).getColumn_name(), true);
                                                } else {
                                                    setFieldError(task_id, fieldsList.get(i).getColumn_name(), false);
                                                }
                                            } else {
                                                setFieldError(task_id, fieldsList.get(i).getColumn_name(), true);
                                            }
                                        } else {
                                            if (FormValidator.isValidNumeric("" + editText.getText().toString())) {
                                                if (checkNumericLimits(field, editText)) {
                                                    setFieldError(task_id, fieldsList.get(i).getColumn_name(), true);
                                                } else {
                                                    setFieldError(task_id, fieldsList.get(i).getColumn_name(), false);
                                                }
                                            } else {
                                                setFieldError(task_id, fieldsList.get(i).getColumn_name(), true);
                                            }
                                        }
                                    }
                                } else if (field.getInterface_id().equalsIgnoreCase(FormConstants.interfaceId45)) {
                                    // without is_required only the limits are checked; otherwise an invalid number is flagged as an error
                                    if (field.getIs_required() == null || FormValidator.isValidNumeric("" + editText.getText().toString())) {
                                        if (checkNumericLimits(field, editText)) {
                                            setFieldError(task_id, fieldsList.get(i).getColumn_name(), true);
                                        } else {
                                            setFieldError(task_id, fieldsList.get(i).getColumn_name(), false);
                                        }
                                    } else {
                                        setFieldError(task_id, fieldsList.get(i).getColumn_name(), true);
                                    }
                                }
                            } else {
                                setFieldError(task_id, fieldsList.get(i).getColumn_name(), false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else if (interfaceId.equalsIgnoreCase(FormConstants.interfaceId42)) {
                        Timber.d("fields_ids_array  " + "name " + interfaceId);
                        // Name fields need a sub type; without one the field is skipped entirely,
                        // counts included.
                        if (fieldsList.get(i).getSub_type() == null || fieldsList.get(i).getSub_type().isEmpty()) {
                            continue;
                        }
                        // A single name box is saved, scored and error-checked like the text
                        // kinds, with isValidName before the length limits. It is not passed to
                        // calculateCompletedFields, so it adds nothing to the page counts.
                        if (fieldsList.get(i).getSub_type().equalsIgnoreCase("single")) {
                            int id_name = fields_ids_array.get(fieldsList.get(i).getColumn_name());
                            EditText editText = starterLayout.findViewById(id_name);
                            saveFieldValue(task_id, fieldsList.get(i).getColumn_name(), "" + editText.getText());

                            try {
                                updateFieldMarks(task_id, fieldsList.get(i).getColumn_name(), "" + editText.getText(), fieldsList.get(i));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                boolean isRequired = field.getIs_required() != null && field.getIs_required().equalsIgnoreCase("true");
                                if (isRequired && (editText.getText() == null || editText.getText().toString().trim().length() == 0)) {
                                    setFieldError(task_id, fieldsList.get(i).getColumn_name(), true);
                                } else if (editText.getText().length() > 0) {
                                    if (FormValidator.isValidName("" + editText.getText().toString())) {
                                        if (checkLengthLimits(field, editText)) {
                                            setFieldError(task_id, fieldsList.get(i).getColumn_name(), true);
                                        } else {
                                            setFieldError(task_id, fieldsList.get(i).getColumn_name(), false);
                                        }
                                    } else {
                                        setFieldError(task_id, fieldsList.get(i).getColumn_name(), true);
                                    }
                                } else {
                                    setFieldError(task_id, fieldsList.get(i).getColumn_name(), false);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // value holds the last non-empty name part, col_name the last saved sub column
                            String value = "";
                            String col_name = "";
                            // First name: when required, its check writes onto the field's own
                            // column, not the sub column, and also demands isValidName; when not
                            // required, no flag is written for it.
                            if (fieldsList.get(i).getSub_fields().getFirst() != null && fieldsList.get(i).getSub_fields().getFirst().equalsIgnoreCase("true")) {
                                try {
                                    EditText editText = starterLayout.findViewById(fields_ids_array.get(fieldsList.get(i).getSub_fields().getFirst_column()));
                                    // value takes this part's text only when it is not blank, so
                                    // later parts can still see an earlier non-empty part.
                                    if (editText.getText().toString().trim().length() != 0) {
                                        value = editText.getText() + "";
                                    }
                                    col_name = fieldsList.get(i).getSub_fields().getFirst_column();
                                    saveFieldValue(task_id, fieldsList.get(i).getSub_fields().getFirst_column(), "" + editText.getText());
                                    try {
                                        if (field.getIs_required() != null) {
                                            if (field.getIs_required().equalsIgnoreCase("true")) {
                                                if (editText.getText() == null) {
                                                    setFieldError(task_id, fieldsList.get(i).getColumn_name(), true);
                                                } else {
                                                    if (editText.getText().toString().trim().length() == 0) {
                                                        setFieldError(task_id, fieldsList.get(i).getColumn_name(), true);
                                                    } else {
                                                        if (FormValidator.isValidName("" + editText.getText().toString())) {
                                                            setFieldError(task_id, fieldsList.get(i).getColumn_name(), false);
                                                        } else {
                                                            setFieldError(task_id, fieldsList.get(i).getColumn_name(), true);
                                                        }
                                                    }
                                                }

                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                            // Middle names write errors onto their own sub column, and only when
                            // value is non-empty. Because value keeps the last non-empty part, an
                            // empty middle name is judged on earlier text: first "Ann" with middle
                            // "" sets the middle column's flag from isValidName("Ann").
                            if (fieldsList.get(i).getSub_fields().getMiddle() != null && fieldsList.get(i).getSub_fields().getMiddle().equalsIgnoreCase("true")) {
                                try {
                                    EditText editText = starterLayout.findViewById(fields_ids_array.get(fieldsList.get(i).getSub_fields().getMidle_column()));
                                    if (editText.getText().toString().trim().length() != 0) {
                                        value = "" + editText.getText();
                                    }
                                    col_name = fieldsList.get(i).getSub_fields().getMidle_column();
                                    saveFieldValue(task_id, fieldsList.get(i).getSub_fields().getMidle_column(), "" + editText.getText());

                                    try {
                                        if (value.length() > 0) {
                                            if (FormValidator.isValidName(value)) {
                                                setFieldError(task_id, fieldsList.get(i).getSub_fields().getMidle_column(), false);
                                            } else {
                                                setFieldError(task_id, fieldsList.get(i).getSub_fields().getMidle_column(), true);
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                            // The last name follows the middle-name rule: it flags its own sub
                            // column, judged on the last non-empty part so far.
                            if (fieldsList.get(i).getSub_fields().getLast() != null && fieldsList.get(i).getSub_fields().getLast().equalsIgnoreCase("true")) {
                                try {
                                    EditText editText = starterLayout.findViewById(fields_ids_array.get(fieldsList.get(i).getSub_fields().getLast_column()));
                                    if (editText.getText().toString().trim().length() != 0) {
                                        value = editText.getText() + "";
                                    }
                                    col_name = fieldsList.get(i).getSub_fields().getLast_column();
                                    saveFieldValue(task_id, fieldsList.get(i).getSub_fields().getLast_column(), "" + editText.getText());

                                    try {
                                        if (value.length() > 0) {
                                            if (FormValidator.isValidName(value)) {
                                                setFieldError(task_id, fieldsList.get(i).getSub_fields().getLast_column(), false);
                                            } else {
                                                setFieldError(task_id, fieldsList.get(i).getSub_fields().getLast_column(), true);
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }


                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }

                            // Scoring and counting use the last non-empty part under the last
                            // enabled sub column. Example: first "Ann" and last "Lee" score "Lee"
                            // under the last-name column; all parts blank score "" and earn
                            // score_empty.
                            try {
                                Timber.d("udateMarksSingle " + value);
                                updateFieldMarks(task_id, col_name, "" + value, fieldsList.get(i));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                            try {
                                calculateCompletedFields(field, is_manual, "" + value);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else if (interfaceId.equalsIgnoreCase(FormConstants.interfaceId43)) {
                        Timber.d("fields_ids_array  " + "address " + interfaceId);
                        // Address fields: "single" is one box saved and checked like the text
                        // kinds with length limits; every other sub type reads each enabled part.
                        // A null sub type throws here and the field is skipped.
                        if (fieldsList.get(i).getSub_type().equalsIgnoreCase("single")) {
                            int id_name = fields_ids_array.get(fieldsList.get(i).getColumn_name());
                            EditText editText = starterLayout.findViewById(id_name);
                            saveFieldValue(task_id, fieldsList.get(i).getColumn_name(), "" + editText.getText());

                            try {
                                updateFieldMarks(task_id, fieldsList.get(i).getColumn_name(), "" + editText.getText(), fieldsList.get(i));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                boolean isRequired = field.getIs_required() != null && field.getIs_required().equalsIgnoreCase("true");
                                if (isRequired && (editText.getText() == null || editText.getText().toString().trim().length() == 0)) {
                                    setFieldError(task_id, fieldsList.get(i).getColumn_name(), true);
                                } else if (editText.getText().length() > 0) {
                                    if (checkLengthLimits(field, editText)) {
                                        setFieldError(task_id, fieldsList.get(i).getColumn_name(), true);
                                    } else {
                                        setFieldError(task_id, fieldsList.get(i).getColumn_name(), false);
                                    }
                                } else {
                                    setFieldError(task_id, fieldsList.get(i).getColumn_name(), false);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // col_value holds the last non-empty address part, col_name the last saved sub column
                            String col_name = "";
                            String col_value = "";
                            // Each enabled address part is saved under its own column. When the
                            // field is required, each part rewrites the error flag of the field's
                            // own column from its own blankness, so the last enabled part decides:
                            // address1 filled but country blank ends with the error set.
                            if (fieldsList.get(i).getSub_fields().getAddress1() != null && fieldsList.get(i).getSub_fields().getAddress1().equalsIgnoreCase("true")) {
                                try {
                                    EditText editText = starterLayout.findViewById(fields_ids_array.get(fieldsList.get(i).getSub_fields().getAddress1_column()));
                                    if (editText.getText().toString().trim().length() != 0) {
                                        col_value = "" + editText.getText();
                                    }
                                    col_name = fieldsList.get(i).getSub_fields().getAddress1_column();
                                    saveFieldValue(task_id, fieldsList.get(i).getSub_fields().getAddress1_column(), "" + editText.getText());

                                    try {
                                        if (field.getIs_required() != null) {
                                            if (field.getIs_required().equalsIgnoreCase("true")) {
                                                if (editText.getText() == null) {
                                                    setFieldError(task_id, fieldsList.get(i).getColumn_name(), true);
                                                } else {
                                                    if (editText.getText().toString().trim().length() == 0) {
                                                        setFieldError(task_id, fieldsList.get(i).getColumn_name(), true);
                                                    } else {
                                                        setFieldError(task_id, fieldsList.get(i).getColumn_name(), false);
                                                    }
                                                }

                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            if (fieldsList.get(i).getSub_fields().getAddress2() != null && fieldsList.get(i).getSub_fields().getAddress2().equalsIgnoreCase("true")) {
                                try {
                                    EditText editText = starterLayout.findViewById(fields_ids_array.get(fieldsList.get(i).getSub_fields().getAddress2_column()));
                                    if (editText.getText().toString().trim().length() != 0) {
                                        col_value = "" + editText.getText();
                                    }
                                    col_name = fieldsList.get(i).getSub_fields().getAddress2_column();
                                    saveFieldValue(task_id, fieldsList.get(i).getSub_fields().getAddress2_column(), "" + editText.getText());

                                    try {
                                        if (field.getIs_required() != null) {
                                            if (field.getIs_required().equalsIgnoreCase("true")) {
                                                if (editText.getText() == null) {
                                                    setFieldError(task_id, fieldsList.get(i).getColumn_name(), true);
                                                } else {
                                                    if (editText.getText().toString().trim().length() == 0) {
                                                        setFieldError(task_id, fieldsList.get(i).getColumn_name(), true);
                                                    } else {
                                                        setFieldError(task_id, fieldsList.get(i).getColumn_name(), false);
                                                    }
                                                }

                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                            if (fieldsList.get(i).getSub_fields().getCity() != null && fieldsList.get(i).getSub_fields().getCity().equalsIgnoreCase("true")) {
                                try {
                                    EditText editText = starterLayout.findViewById(fields_ids_array.get(fieldsList.get(i).getSub_fields().getCity_column()));
                                    if (editText.getText().toString().trim().length() != 0) {
                                        col_value = "" + editText.getText();
                                    }
                                    col_name = fieldsList.get(i).getSub_fields().getCity_column();
                                    saveFieldValue(task_id, fieldsList.get(i).getSub_fields().getCity_column(), "" + editText.getText());

                                    try {
                                        if (field.getIs_required() != null) {
                                            if (field.getIs_required().equalsIgnoreCase("true")) {
                                                if (editText.getText() == null) {
                                                    setFieldError(task_id, fieldsList.get(i).getColumn_name(), true);
                                                } else {
                                                    if (editText.getText().toString().trim().length() == 0) {
                                                        setFieldError(task_id, fieldsList.get(i).getColumn_name(), true);
                                                    } else {
                                                        setFieldError(task_id, fieldsList.get(i).getColumn_name(), false);
                                                    }
                                                }

                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            if (fieldsList.get(i).getSub_fields().getState() != null && fieldsList.get(i).getSub_fields().getState().equalsIgnoreCase("true")) {
                                try {
                                    EditText editText = starterLayout.findViewById(fields_ids_array.get(fieldsList.get(i).getSub_fields().getState_column()));
                                    if (editText.getText().toString().trim().length() != 0) {
                                        col_value = "" + editText.getText();
                                    }
                                    col_name = fieldsList.get(i).getSub_fields().getState_column();
                                    saveFieldValue(task_id, fieldsList.get(i).getSub_fields().getState_column(), "" + editText.getText());

                                    try {
                                        if (field.getIs_required() != null) {
                                            if (field.getIs_required().equalsIgnoreCase("true")) {
                                                if (editText.getText() == null) {
                                                    setFieldError(task_id, fieldsList.get(i).getColumn_name(), true);
                                                } else {
                                                    if (editText.getText().toString().trim().length() == 0) {
                                                        setFieldError(task_id, fieldsList.get(i).getColumn_name(), true);
                                                    } else {
                                                        setFieldError(task_id, fieldsList.get(i).getColumn_name(), false);
                                                    }
                                                }

                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // The pincode part clears its own column's flag and sets the field's
                            // column from its blankness, computing the blank test in one
                            // expression.
                            if (fieldsList.get(i).getSub_fields().getPincode() != null && fieldsList.get(i).getSub_fields().getPincode().equalsIgnoreCase("true")) {
                                try {
                                    EditText editText = starterLayout.findViewById(fields_ids_array.get(fieldsList.get(i).getSub_fields().getPincode_column()));
                                    if (editText.getText().toString().trim().length() != 0) {
                                        col_value = "" + editText.getText();
                                    }
                                    col_name = fieldsList.get(i).getSub_fields().getPincode_column();
                                    saveFieldValue(task_id, fieldsList.get(i).getSub_fields().getPincode_column(), "" + editText.getText());

                                    try {
                                        if (field.getIs_required() != null) {
                                            if (field.getIs_required().equalsIgnoreCase("true")) {
                                                setFieldError(task_id, fieldsList.get(i).getSub_fields().getPincode_column(), false);
                                                setFieldError(task_id, fieldsList.get(i).getColumn_name(), editText.getText() == null || editText.getText().toString().trim().length() == 0);
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            if (fieldsList.get(i).getSub_fields().getCountry() != null && fieldsList.get(i).getSub_fields().getCountry().equalsIgnoreCase("true")) {
                                try {
                                    EditText editText = starterLayout.findViewById(fields_ids_array.get(fieldsList.get(i).getSub_fields().getCountry_column()));
                                    if (editText.getText().toString().trim().length() != 0) {
                                        col_value = "" + editText.getText();
                                    }
                                    col_name = fieldsList.get(i).getSub_fields().getCountry_column();
                                    saveFieldValue(task_id, fieldsList.get(i).getSub_fields().getCountry_column(), "" + editText.getText());

                                    try {
                                        if (field.getIs_required() != null) {
                                            if (field.getIs_required().equalsIgnoreCase("true")) {
                                                if (editText.getText() == null) {
                                                    setFieldError(task_id, fieldsList.get(i).getColumn_name(), true);
                                                } else {
                                                    if (editText.getText().toString().trim().length() == 0) {
                                                        setFieldError(task_id, fieldsList.get(i).getColumn_name(), true);
                                                    } else {
                                                        setFieldError(task_id, fieldsList.get(i).getColumn_name(), false);
                                                    }
                                                }

                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }


                            // Scored and counted with the last non-empty part under the last
                            // enabled part's column; if every part is blank, the value is "" and
                            // the empty score is stored.
                            try {
                                updateFieldMarks(task_id, col_name, "" + col_value, fieldsList.get(i));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                calculateCompletedFields(field, is_manual, "" + col_value);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    } else if (interfaceId.equalsIgnoreCase(FormConstants.interfaceId79)) {
                        Timber.d("fields_ids_array  " + "location " + interfaceId);
                        // Location fields need a sub type; without one the field is skipped,
                        // counts included.
                        if (fieldsList.get(i).getSub_type() == null || fieldsList.get(i).getSub_type().isEmpty()) {
                            continue;
                        }
                        Timber.d("fields_ids_array  " + "location sub type" + fieldsList.get(i).getSub_type());
                        // A location without an address is one box: saved, scored, and when
                        // required checked for blankness and isValidLocation. It is not counted
                        // toward the page totals.
                        if (fieldsList.get(i).getSub_type().equalsIgnoreCase("without_address")) {
                            int id_name = fields_ids_array.get(fieldsList.get(i).getColumn_name());
                            EditText editText = starterLayout.findViewById(id_name);
                            saveFieldValue(task_id, fieldsList.get(i).getColumn_name(), "" + editText.getText());

                            try {
                                updateFieldMarks(task_id, fieldsList.get(i).getColumn_name(), "" + editText.getText(), fieldsList.get(i));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                if (field.getIs_required() != null) {
                                    if (field.getIs_required().equalsIgnoreCase("true")) {
                                        if (editText.getText() == null) {
                                            setFieldError(task_id, fieldsList.get(i).getColumn_name(), true);
                                        } else {
                                            if (editText.getText().toString().trim().length() == 0) {
                                                setFieldError(task_id, fieldsList.get(i).getColumn_name(), true);
                                            } else {
                                                if (FormValidator.isValidLocation(editText.getText().toString())) {
                                                    setFieldError(task_id, fieldsList.get(i).getColumn_name(), false);
                                                } else {
                                                    setFieldError(task_id, fieldsList.get(i).getColumn_name(), true);
                                                }
                                            }
                                        }

                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            // Full-address locations gather five boxes into one JSON object saved
                            // as the column value, the same object checkValidations later reads
                            // for its "location" key. location_array maps the column to an object
                            // of view ids under street, sector, city, pincode and location; a
                            // missing entry throws in the log line below and the per-field catch
                            // skips the field. location keeps the location box text, which alone
                            // decides the score, the required flag and the count.
                            String location = "";

                            String location_col = fieldsList.get(i).getColumn_name();
                            Timber.d("fields_ids_array  " + "location sub col_name" + location_col);
                            Timber.d("fields_ids_array  " + "location sub location_array" + location_array);
                            Timber.d("fields_ids_array  " + "location sub location_object " + location_array.getJSONObject(location_col));
                            // An empty location_array skips reading, so location stays "" and the
                            // field is scored and counted as empty, and flagged if required.
                            if (location_array.length() > 0) {
                                JSONObject location_object = location_array.getJSONObject(location_col);
                                EditText street = starterLayout.findViewById(location_object.getInt("street"));
                                EditText sector = starterLayout.findViewById(location_object.getInt("sector"));
                                EditText city = starterLayout.findViewById(location_object.getInt("city"));
                                EditText pincode = starterLayout.findViewById(location_object.getInt("pincode"));
                                EditText locationET = starterLayout.findViewById(location_object.getInt("location"));
                                try {
                                    Timber.d("address_location " + street.getText());
                                    JSONObject object = new JSONObject();
                                    object.put("street", "" + street.getText());
                                    object.put("sector", "" + sector.getText());
                                    object.put("city", "" + city.getText());
                                    object.put("pincode", "" + pincode.getText());
                                    object.put("location", "" + locationET.getText());
                                    Timber.d("address_location " + object);
                                    // Only after the object is saved does location take the box
                                    // text, so a failure while building leaves it "".
                                    saveFieldValue(task_id, location_col, "" + object);
                                    location = "" + locationET.getText();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            try {
                                updateFieldMarks(task_id, fieldsList.get(i).getColumn_name(), "" + location, fieldsList.get(i));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                if (field.getIs_required() != null) {
                                    if (field.getIs_required().equalsIgnoreCase("true")) {
                                        if (location.length() == 0) {
                                            setFieldError(task_id, fieldsList.get(i).getColumn_name(), true);
                                        } else {
                                            setFieldError(task_id, fieldsList.get(i).getColumn_name(), false);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                calculateCompletedFields(field, is_manual, "" + location);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    } else if (interfaceId.equalsIgnoreCase(FormConstants.interfaceId5) ||
                            interfaceId.equalsIgnoreCase(FormConstants.interfaceId6) ||
                            interfaceId.equalsIgnoreCase(FormConstants.interfaceId47) ||
                            interfaceId.equalsIgnoreCase(FormConstants.interfaceId46) ||
                            interfaceId.equalsIgnoreCase(FormConstants.interfaceId11)) {
                        // For interfaceId5, 6, 47, 46 and 11 the value comes from field_value_map;
                        // a missing entry is null, which updateFieldMarks scores as empty, while
                        // the counting step receives it as the text "null".
                        String col_name = fieldsList.get(i).getColumn_name();
                        String col_value1 = field_value_map.get(col_name);
                        try {
                            updateFieldMarks(task_id, col_name, col_value1, fieldsList.get(i));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            Timber.d("updateIsRequired  " + "col_value  " + col_value1);
                            if (field.getIs_required() != null) {
                                if (field.getIs_required().equalsIgnoreCase("true")) {
                                    // Required and missing or empty sets the error; optional
                                    // fields get no flag written.
                                    if (col_value1 == null) {
                                        setFieldError(task_id, fieldsList.get(i).getColumn_name(), true);
                                    } else {
                                        if (col_value1.length() == 0) {
                                            setFieldError(task_id, fieldsList.get(i).getColumn_name(), true);
                                        } else {
                                            setFieldError(task_id, fieldsList.get(i).getColumn_name(), false);
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            calculateCompletedFields(field, is_manual, "" + col_value1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (interfaceId.equalsIgnoreCase(FormConstants.interfaceId49)) {
                        // Multi-select (interfaceId49) is counted first, then flagged if required,
                        // then scored from its options instead of through updateFieldMarks.
                        String col_name = fieldsList.get(i).getColumn_name();
                        String col_value1 = field_value_map.get(col_name);

                        try {
                            calculateCompletedFields(field, is_manual, "" + col_value1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            Timber.d("updateIsRequired  " + "col_value  " + col_value1);
                            if (field.getIs_required() != null) {
                                if (field.getIs_required().equalsIgnoreCase("true")) {
                                    if (col_value1 == null) {
                                        setFieldError(task_id, fieldsList.get(i).getColumn_name(), true);
                                    } else {
                                        if (col_value1.length() == 0) {
                                            setFieldError(task_id, fieldsList.get(i).getColumn_name(), true);
                                        } else {
                                            setFieldError(task_id, fieldsList.get(i).getColumn_name(), false);
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The value is a comma-separated list of chosen labels, matched
                        // case-insensitively but without trimming, so "A, C" does not match an
                        // option labelled "C". Example: options A=2, B=3 and C=5 with value "A,C"
                        // give 7 chosen and 10 in total; with score_empty 0 the shared total grows
                        // by 10 and "7.0" is stored.
                        if (col_value1 != null && !col_value1.isEmpty()) {
                            // updateMarks sums the checked options, totalMarks all options
                            double updateMarks = 0;
                            double totalMarks = 0;
                            RealmList<MastersSelectionOptions> options_ = fieldsList.get(i).getOptions();
                            String[] checked_array = col_value1.split(",");
                            Timber.d("colvalue " + "selected_value " + col_value1);
                            for (int j = 0; j < options_.size(); j++) {
                                String answer = options_.get(j).getScore();
                                if (answer != null && !answer.isEmpty()) {
                                    totalMarks += Double.parseDouble(answer);
                                }
                                for (int k = 0; k < checked_array.length; k++) {
                                    // A failure while comparing breaks out of the label loop for
                                    // this option only; later options are still scored.
                                    try {
                                        String label = checked_array[k];
                                        if (label.equalsIgnoreCase("" + options_.get(j).getLabel()) && answer != null && !answer.isEmpty()) {
                                            updateMarks += Double.parseDouble(answer);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        break;
                                    }
                                }
                            }
                            try {
                                double score_empty = 0;
                                if (fieldsList.get(i).getScore_empty() != null && !fieldsList.get(i).getScore_empty().isEmpty()) {
                                    score_empty = Double.parseDouble(fieldsList.get(i).getScore_empty());
                                }
                                // The shared total gains the larger of the full option score and
                                // score_empty, the same rule addScore applies.
                                if (totalMarks > score_empty) {
                                    FormConstants.defaultRatio += totalMarks;
                                } else {
                                    FormConstants.defaultRatio += score_empty;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            dataManager.updateStringTripleOther(task_id, col_name, "" + updateMarks);
                        } else {
                            // No selection stores score_empty, or 0.0 when it is null; an empty or
                            // non-numeric score_empty fails to parse and the catch stores "0.0".
                            // Example: score_empty "2" stores "2.0".
                            try {
                                if (fieldsList.get(i).getScore_empty() != null) {
                                    double score_empty = Double.parseDouble(fieldsList.get(i).getScore_empty());
                                    Timber.d("updateMarks  " + score_empty + task_id + " col name " + col_name + " col value " + col_value1);
                                    dataManager.updateStringTripleOther(task_id, col_name, score_empty + "");
                                } else {
                                    double score_empty = 0;
                                    Timber.d("updateMarks  " + score_empty + task_id + " col name " + col_name + " col value " + col_value1);
                                    dataManager.updateStringTripleOther(task_id, col_name, score_empty + "");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                dataManager.updateStringTripleOther(task_id, col_name, "" + 0.0);
                            }
                        }
                    } else if (interfaceId.equalsIgnoreCase(FormConstants.interfaceId48)) {
                        // Single-select (interfaceId48): the value is one option label, and the
                        // matched option's own score text is what gets stored.
                        String col_name = fieldsList.get(i).getColumn_name();
                        String col_value1 = field_value_map.get(col_name);
                        String answer = "";
                        try {
                            calculateCompletedFields(field, is_manual, "" + col_value1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            Timber.d("updateIsRequired  " + "col_value  " + col_value1);
                            if (field.getIs_required() != null) {
                                if (field.getIs_required().equalsIgnoreCase("true")) {
                                    if (col_value1 == null) {
                                        setFieldError(task_id, fieldsList.get(i).getColumn_name(), true);
                                    } else {
                                        if (col_value1.length() == 0) {
                                            setFieldError(task_id, fieldsList.get(i).getColumn_name(), true);
                                        } else {
                                            setFieldError(task_id, fieldsList.get(i).getColumn_name(), false);
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (col_value1 != null && !col_value1.isEmpty()) {
                            double updateMarks = 0;
                            double previousScore = 0;
                            RealmList<MastersSelectionOptions> options_ = fieldsList.get(i).getOptions();
                            // Each option whose label equals the value sets answer to its score
                            // text. Example: options Yes=4 and No=0 with value "Yes" set answer
                            // "4" and updateMarks 4. A negative score leaves updateMarks at 0,
                            // because previousScore starts at 0 and is kept when larger. A value
                            // matching no option leaves answer as "", which is then stored.
                            for (int k = 0; k < options_.size(); k++) {
                                if (options_.get(k).getLabel().equalsIgnoreCase(col_value1)) {
                                    answer = options_.get(k).getScore();
                                    if (answer != null && !answer.isEmpty()) {
                                        double score = Double.parseDouble(answer);
                                        if (!(previousScore > score)) {
                                            previousScore = score;
                                        }
                                        updateMarks = previousScore;
                                        previousScore = score;
                                    }
                                }
                            }
                            try {
                                double score_empty = 0;
                                if (fieldsList.get(i).getScore_empty() != null && !fieldsList.get(i).getScore_empty().isEmpty()) {
                                    score_empty = Double.parseDouble(fieldsList.get(i).getScore_empty());
                                }
                                // The shared total gains the larger of the chosen score and
                                // score_empty.
                                if (updateMarks > score_empty) {
                                    FormConstants.defaultRatio += updateMarks;
                                } else {
                                    FormConstants.defaultRatio += score_empty;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The stored score is the option's raw text, not the parsed number, so
                            // "4" is stored where the multi-select path would store "4.0".
                            dataManager.updateStringTripleOther(task_id, col_name, answer);
                        } else {
                            // An empty selection stores score_empty the same way as the
                            // multi-select path, with "0.0" for a null or unparsable value.
                            try {
                                if (fieldsList.get(i).getScore_empty() != null) {
                                    double score_empty = Double.parseDouble(fieldsList.get(i).getScore_empty());
                                    Timber.d("updateMarks  " + score_empty + task_id + " col name " + col_name + " col value " + col_value1);
                                    dataManager.updateStringTripleOther(task_id, col_name, score_empty + "");
                                } else {
                                    double score_empty = 0;
                                    Timber.d("updateMarks  " + score_empty + task_id + " col name " + col_name + " col value " + col_value1);
                                    dataManager.updateStringTripleOther(task_id, col_name, score_empty + "");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                dataManager.updateStringTripleOther(task_id, col_name, "" + 0.0);
                            }
                        }
                    } else if (interfaceId.equalsIgnoreCase(FormConstants.interfaceId40)) {
                        // fields after the page break belong to the next page
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // The filled count goes to FormConstants.minRetryCount and the total to maxRetryCount,
        // statics that outlive this call; the view then gets the total first and the filled count
        // second.
        FormConstants.minRetryCount = completedFilledFields;
        FormConstants.maxRetryCount = completedFields;
        getAttachedView().hideLoading();
        getAttachedView().updateProgress(completedFields, completedFilledFields);

        return true;

    }

}
