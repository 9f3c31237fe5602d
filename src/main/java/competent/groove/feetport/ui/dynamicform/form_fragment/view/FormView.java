/*
 * Callback contract that a dynamic form screen implements and that calling code uses to render
 * fields, report errors and progress, and pass back collected values. Most calls take a
 * FormsStructureData field descriptor, sometimes with a position, a target ViewGroup, a resource
 * id or JSON data. Abstract methods must be implemented. Default methods are empty, so callers can
 * invoke them freely and an implementation overrides only the ones it needs.
 */
package competent.groove.feetport.ui.dynamicform.form_fragment.view;

import android.view.ViewGroup;

import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.FormsStructureData;
import competent.groove.feetport.ui.base.BaseView;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public interface FormView extends BaseView {

    void setLoadingState(boolean state);

    void showFormMetaData(FormsMetaData jsonData);

    /**
     * Delivers the collected values as a string-to-string map, together with a task process id
     * string.
     */
    void saveFormValues(HashMap<String, String> formValues, String taskProcessId);

    void hideForm(FormsStructureData formsStructureData);

    /**
     * Takes a string resource id for the displayed text, a separate debug string, and a position.
     */
    void showMessageAt(int messageResId, String debugMessage, int position);

    void enableField(FormsStructureData formsStructureData);

    default void showFormSummary(FormsStructureData formsStructureData) {}

    default void showFormSubmissionDialog(FormsStructureData formsStructureData) {}

    default void showFormValidationError(FormsStructureData formsStructureData) {}

    default void showFormResetDialog(FormsStructureData formsStructureData) {}

    /**
     * The show*Field methods, down to showCameraField and also showBarcodeField, share one shape:
     * a resource id, the ViewGroup the widget belongs in, and the field's FormsStructureData.
     */
    void showPhotoField(int photoResId, ViewGroup layout, FormsStructureData field);

    void showEditText(int editTextResId, ViewGroup layout, FormsStructureData field);

    void showCheckBox(int checkBoxResId, ViewGroup layout, FormsStructureData field);

    void showSpinner(int spinnerResId, ViewGroup layout, FormsStructureData field);

    void showTimePicker(int timePickerResId, ViewGroup layout, FormsStructureData field);

    void showDatePicker(int datePickerResId, ViewGroup layout, FormsStructureData field);

    void showRadioGroup(int radioResId, ViewGroup layout, FormsStructureData field);

    void showImagePicker(int imagePickerResId, ViewGroup layout, FormsStructureData field);

    void showSignatureField(int signatureResId, ViewGroup layout, FormsStructureData field);

    void showCameraField(int cameraResId, ViewGroup layout, FormsStructureData field);

    /**
     * Like every default method here, this one has an empty body, so calling it on an
     * implementation that does not override it has no effect.
     */
    default void hideFormField(FormsStructureData formsStructureData) {}

    default void updateFormProgress(FormsStructureData formsStructureData) {}

    default void showBarcodeScanner(FormsStructureData formsStructureData) {}

    /**
     * Takes the visibility as an int, unlike setLoadingState, which takes a boolean.
     */
    void setProgressVisibility(int visibility);

    default void showMessage(String msg) {}

    default void showJsonArray(JSONArray jsonArray, String tag) {}

    void showKeyValue(String key, String value);

    void showBarcodeField(int barcodeResId, ViewGroup layout, FormsStructureData field);

    void showFieldError(FormsStructureData field);

    default void showFieldSuccess(FormsStructureData field) {}

    default void notifyFieldChanged(FormsStructureData field) {}

    default void focusOnField(FormsStructureData field) {}

    void highlightField(int position, FormsStructureData field);

    default void clearFieldHighlight(FormsStructureData field) {}

    default void showFieldHelp(FormsStructureData field) {}

    void disableField(FormsStructureData field);

    default void updatePercentage(int percentage, int position) {}

    default void showSubmitButton(FormsStructureData field) {}

    default void hideSubmitButton(FormsStructureData field) {}

    default void showFieldMandatoryError(FormsStructureData field) {}

    default void showFieldMandatoryHighlight(FormsStructureData field) {}

    void showError(String msg);

    default void updateFieldAt(int position, FormsStructureData field) {}

    default void refreshForm() {}

    default void finishForm() {}

    /**
     * The default showDetails does nothing, but showAddressDetails, which also takes five strings,
     * must be implemented.
     */
    default void showDetails(String first, String second, String third, String fourth, String fifth) {}

    default void updateFieldData(FormsStructureData field, boolean enabled, JSONObject data) {}

    void showAddressDetails(String addr1, String addr2, String addr3, String field1, String field2);
    void showToast(String allowResponse);
    void markFieldRequired(int pendingCount, FormsStructureData headerForm);
    void hideLoading3();
    void displayJsonArray(JSONArray jSONArray, String str);
    void resetField(FormsStructureData data);
    void showEmptyState();
    void showNextField(FormsStructureData data);
    void showSubmitDialog(FormsStructureData data);
    void showFieldHint(FormsStructureData formsStructureData);
    void notifyFormUpdated(FormsStructureData data);
    void clearField(FormsStructureData formsStructureData);
    void showFieldSummary(FormsStructureData data);
    void showFieldLabel(FormsStructureData fieldData);
    void focusField(FormsStructureData data);
    void showFieldOptions(FormsStructureData formdata);
    void validateField(FormsStructureData data);
    /**
     * Takes two ints, a progress value and a pending count, unlike updatePercentage, which pairs a
     * percentage with a position.
     */
    void updateProgress(int progress, int pendingCount);
    void removeField(FormsStructureData data);
    void showSummary(FormsStructureData data);
    void openFieldDetail(FormsStructureData data);
    void showRangeField(FormsStructureData data);
    void refreshField(FormsStructureData data);
    /**
     * Receives the field together with a flag saying whether the RD service is installed and a
     * JSONObject of settings for the capture.
     */
    void startAadhaarCapture(FormsStructureData data, boolean isRdServiceInstalled, JSONObject aadhaarSettings);
    /**
     * The flag arrives as a String, not a boolean, so implementations must interpret it
     * themselves.
     */
    void setAllowEditWebFields(String isAllowEditWebFields);
    default void showFieldDescription(FormsStructureData data) {}

}
