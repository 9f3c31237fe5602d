/*
 * Builds the revisit screen by walking the form's field definitions. For each field whose label
 * appears among the follow-up fields, it asks the attached RevisitView to show a matching widget
 * filled with the earlier value. createRevisitFields loads form metadata from FormData and earlier
 * answers from TaskData, and turns the answers into a map from column name to value. It then
 * dispatches on each matched field's interface id and sub type. A hasSubGroup flag carries state
 * from one shown field into the next text field, and every error is logged and swallowed.
 */
package competent.groove.feetport.ui.dynamicform.revisit.presneter;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.FollowUpData;
import competent.groove.feetport.data.db.model.FollowUpMetaData;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.FormsStructureData;
import competent.groove.feetport.data.db.model.RealmString;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;
import competent.groove.feetport.ui.dynamicform.revisit.view.RevisitView;
import competent.groove.feetport.utils.FormConstants;

import io.realm.RealmList;

import java.util.HashMap;

import javax.inject.Inject;
import timber.log.Timber;

public class RevisitPresenter extends BasePresenter<RevisitView> {

    /**
     * Both settings objects are set by a members injector after construction, so they are still
     * null inside the constructor.
     */
    @Inject
    FormData formSettings;

    @Inject
    TaskData taskSettings;

    @Inject
    public RevisitPresenter(DataManager dataManager) {

    }

    private FormsMetaData formsMetaData;
    private FollowUpMetaData followUpMetaData;

    /**
     * Earlier answers for the follow-up task; null when the lookup fails.
     */
    private RealmList<FollowUpData> followUpData;

    /**
     * Map from column name to earlier value. Each call replaces it with the map from
     * toFollowUpMap, and the whole map is passed to the phone, repeatable, sub-form and media
     * widgets.
     */
    private HashMap<String, String> fieldValues = new HashMap<>();

    private RealmList<FormsStructureData> formFields;
    /**
     * Labels of the form fields a revisit shows; null when the form settings have no follow-up
     * section.
     */
    private RealmList<RealmString> followUpFields;

    /**
     * Shows fields in form order, and each field at most once, because the inner loop breaks on
     * the first matching label. Example: form fields Name, Photo, Notes with follow-up labels
     * "notes" and "NAME" show Name and then Notes; Photo is skipped.
     */
    public void createRevisitFields(String followUpTaskUnqId) {


        try {
            Timber.d("revisit_id followup_task_unq_id  " + followUpTaskUnqId);

            // If this returns null, the two lookups below fail into their catches, and
            // followUpFields becomes null. Each field's inner loop then throws, so nothing is
            // shown.
            formsMetaData = formSettings.loadFormsMetaData();

            try {
                // On failure, formFields keeps whatever an earlier call stored, unlike
                // followUpFields, which is reset to null.
                formFields = formsMetaData.getFields();
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // Only the first form_settings entry is read. An empty list or a missing level
                // throws and leaves followUpFields null.
                followUpFields = formsMetaData.getForm_settings().get(0).getGeneral().getFollowup().getFollowup_fields();
            } catch (Exception e) {
                followUpFields = null;
                e.printStackTrace();
            }

            try {
                // A failed lookup leaves followUpData null, so no older data is mapped below.
                followUpMetaData = taskSettings.getFollowUpMetaData(followUpTaskUnqId);
                followUpData = followUpMetaData.getData();
            } catch (Exception e) {
                followUpMetaData = null;
                followUpData = null;
                e.printStackTrace();
            }

            // Runs even when followUpData is null. If it throws, the outermost catch ends the
            // method before any field is shown.
            fieldValues = taskSettings.toFollowUpMap(followUpData);

            // carried over from the previously shown field and handed to the next text field
            boolean hasSubGroup = false;
            try {
                // Each field has its own try, so one malformed definition skips only that field;
                // this outer try catches a null formFields.
                for (int ik = 0; ik < formFields.size(); ik++) {


                    // Reset for each field, so no value from one field carries into the next.
                    String col_name = "";
                    String label_name = "";
                    String inp_type_id = "";
                    String col_value = "";

                    try {
                        label_name = formFields.get(ik).getLabel_name();

                        for (int like = 0; like < followUpFields.size(); like++) {


                            String follow_up_label = followUpFields.get(like).getValue();

                            Timber.d("revisit_id createRevisitFields label_name  " + label_name);
                            Timber.d("revisit_id createRevisitFields follow_up_label  " + follow_up_label);

                            // Labels match ignoring case. A null follow-up label throws here and
                            // skips the rest of this form field.
                            if (follow_up_label.equalsIgnoreCase(label_name) == true) {

                                inp_type_id = formFields.get(ik).getInterface_id();
                                col_name = formFields.get(ik).getColumn_name();
                                // Null when the earlier answers have no entry for this column; the
                                // widgets receive that null.
                                col_value = fieldValues.get(col_name);

                                Timber.d("revisit_id createRevisitFields col_name  " + col_name);
                                Timber.d("revisit_id createRevisitFields col_value  " + col_value);

                                // All of these plain-input ids show a text field, except
                                // interfaceId4Alt, which may become a phone field.
                                if (inp_type_id.equalsIgnoreCase(FormConstants.interfaceId1)
                                        || inp_type_id.equalsIgnoreCase(FormConstants.interfaceId4Alt)
                                        || inp_type_id.equalsIgnoreCase(FormConstants.interfaceId78) || inp_type_id.equalsIgnoreCase(FormConstants.interfaceId17)
                                        || inp_type_id.equalsIgnoreCase(FormConstants.interfaceId44) || inp_type_id.equalsIgnoreCase(FormConstants.interfaceId86) || inp_type_id.equalsIgnoreCase(FormConstants.interfaceId45)) {

                                    Timber.d("revisit_id createRevisitFields col_value ***********  " + col_value);

                                    // interfaceId4Alt shows a phone field only when sub_type is
                                    // "phone" and area_code is the string "true"; other sub types
                                    // or missing sub fields fall back to text. A null sub_type
                                    // shows nothing but still resets hasSubGroup. A null area_code
                                    // throws and skips the field.
                                    if (inp_type_id.equalsIgnoreCase(FormConstants.interfaceId4Alt)) {
                                        if (formFields.get(ik).getSub_type() != null) {
                                            if (formFields.get(ik).getSub_type().equalsIgnoreCase("phone")) {
                                                if (formFields.get(ik).getSub_fields() != null) {

                                                    final String areaCode = formFields.get(ik).getSub_fields().getArea_code();

                                                    if (areaCode.equalsIgnoreCase("true")) {
                                                        getAttachedView().showPhoneField(hasSubGroup, formFields.get(ik), fieldValues);
                                                    } else {
                                                        getAttachedView().showTextField(hasSubGroup, label_name, col_value);
                                                    }
                                                } else {
                                                    getAttachedView().showTextField(hasSubGroup, label_name, col_value);
                                                }
                                            } else {
                                                getAttachedView().showTextField(hasSubGroup, label_name, col_value);
                                            }
                                        }
                                    } else {
                                        getAttachedView().showTextField(hasSubGroup, label_name, col_value);
                                    }
                                    // A text-like field closes any open group. Example: a
                                    // repeatable field passes true to the next text field, which
                                    // then resets the flag, so a second text field gets false.
                                    hasSubGroup = false;
                                } else if (inp_type_id.equalsIgnoreCase(FormConstants.interfaceId41)) {

                                    // A section header also closes any open group.
                                    getAttachedView().showSectionHeader(label_name);
                                    hasSubGroup = false;
                                } else if (inp_type_id.equalsIgnoreCase(FormConstants.interfaceId42)) {

                                    // A repeatable field with sub type "single" is shown as plain
                                    // text. Any other non-null sub type shows the repeatable group
                                    // and makes the next text field see true. A null sub_type
                                    // shows nothing and leaves the flag as it was.
                                    if (formFields.get(ik).getSub_type() != null) {

                                        if (formFields.get(ik).getSub_type().equalsIgnoreCase("single")) {

                                            getAttachedView().showTextField(hasSubGroup, label_name, col_value);
                                            hasSubGroup = false;
                                        } else {

                                            getAttachedView().showRepeatableField(formFields.get(ik), fieldValues);
                                            hasSubGroup = true;
                                        }
                                    }
                                } else if (inp_type_id.equalsIgnoreCase(FormConstants.interfaceId43)) {

                                    // Same rule as the repeatable case, with the sub-form widget
                                    // instead.
                                    if (formFields.get(ik).getSub_type() != null) {

                                        if (formFields.get(ik).getSub_type().equalsIgnoreCase("single")) {

                                            getAttachedView().showTextField(hasSubGroup, label_name, col_value);
                                            hasSubGroup = false;
                                        } else {

                                            getAttachedView().showSubFormField(formFields.get(ik), fieldValues);
                                            hasSubGroup = true;
                                        }
                                    }
                                } else if (inp_type_id.equalsIgnoreCase(FormConstants.interfaceId5)) {

                                    // An orientation equal to accessId1 picks the image field; any
                                    // other value picks the preview. Missing media settings or
                                    // orientation throw and skip the field before the flag is set.
                                    if (formFields.get(ik).getMedia_Settings().getOrientation().equalsIgnoreCase(FormConstants.accessId1)) {

                                        // Only the image call is guarded, so a failure there still
                                        // lets hasSubGroup be set below.
                                        try {

                                            getAttachedView().showImageField(inp_type_id, label_name, col_value);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        getAttachedView().showMediaPreview(inp_type_id, label_name, col_value);
                                    }
                                    hasSubGroup = true;
                                } else if (inp_type_id.equalsIgnoreCase(FormConstants.interfaceId6)) {
                                    // Same split between image and preview as the interfaceId5
                                    // branch above.
                                    if (formFields.get(ik).getMedia_Settings().getOrientation().equalsIgnoreCase(FormConstants.accessId1)) {

                                        try {
                                            getAttachedView().showImageField(inp_type_id, label_name, col_value);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        getAttachedView().showMediaPreview(inp_type_id, label_name, col_value);
                                    }
                                    hasSubGroup = true;
                                } else if (inp_type_id.equalsIgnoreCase(FormConstants.interfaceId48)) {

                                    // sub_type is not null-checked here, so a null throws and
                                    // skips the field. Any sub type other than checkbox or radio
                                    // shows a dropdown.
                                    if (formFields.get(ik).getSub_type().equalsIgnoreCase("checkbox")) {

                                        getAttachedView().showCheckboxField(label_name, col_value, formFields.get(ik).getOptions());
                                    } else if (formFields.get(ik).getSub_type().equalsIgnoreCase("radio")) {

                                        getAttachedView().showRadioField(label_name, col_value, formFields.get(ik).getOptions());
                                    } else {//dropdown

                                        getAttachedView().showDropdownField(label_name, col_value, formFields.get(ik).getOptions());
                                    }
                                    hasSubGroup = true;

                                } else if (inp_type_id.equalsIgnoreCase(FormConstants.interfaceId49)) {

                                    // Only a checkbox sub type shows anything for interfaceId49,
                                    // yet hasSubGroup is set in either case.
                                    if (formFields.get(ik).getSub_type().equalsIgnoreCase("checkbox")) {

                                        getAttachedView().showCheckboxField(label_name, col_value, formFields.get(ik).getOptions());
                                    }
                                    hasSubGroup = true;

                                } else if (inp_type_id.equalsIgnoreCase(FormConstants.interfaceId79)) {

                                    // Only "without_address", in any case, gives a text field. A
                                    // null, empty or other sub type shows the address widget and
                                    // opens a group.
                                    if (formFields.get(ik).getSub_type() != null && !formFields.get(ik).getSub_type().isEmpty() && formFields.get(ik).getSub_type().equalsIgnoreCase("without_address")) {

                                        getAttachedView().showTextField(hasSubGroup, label_name, col_value);
                                        hasSubGroup = false;
                                    } else {

                                        getAttachedView().showAddressField(label_name, col_value);
                                        hasSubGroup = true;
                                    }

                                } else if (inp_type_id.equalsIgnoreCase(FormConstants.interfaceId46)) {

                                    // "single_range" picks the single-value range widget. A null
                                    // sub_type throws and skips the field.
                                    if (formFields.get(ik).getSub_type().equalsIgnoreCase("single_range")) {

                                        getAttachedView().showSingleRangeField(label_name, col_value);
                                    } else {

                                        getAttachedView().showRangeField(label_name, col_value);
                                    }
                                    hasSubGroup = true;
                                } else if (inp_type_id.equalsIgnoreCase(FormConstants.interfaceId47)) {

                                    // The media widget gets the whole definition and answer map,
                                    // because it may read several columns.
                                    getAttachedView().showMediaField(formFields.get(ik), fieldValues);
                                    hasSubGroup = true;
                                }

                                Timber.d("createRevisitFields interface_id  " + inp_type_id);
                                Timber.d("createRevisitFields col_name  " + col_name);
                                Timber.d("createRevisitFields col_value  " + col_value);

                                // Stops at the first matching label. A matched field whose
                                // interface id fits no branch is still consumed here, shows
                                // nothing and leaves hasSubGroup unchanged.
                                break;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        } catch (Exception e) {
            // Errors are only logged, so the caller gets no sign that fields were skipped.
            e.printStackTrace();
        }
    }

}
