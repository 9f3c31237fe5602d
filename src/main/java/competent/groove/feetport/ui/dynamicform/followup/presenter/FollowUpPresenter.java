/*
 * Builds the follow-up part of a dynamic form for one task. It loads the form's metadata, keeps
 * the form fields whose label appears in the follow-up field list, and asks the attached
 * FollowUpView to add a matching input for each one, prefilled from the task's stored values.
 * createRevisitFields turns the task's follow-up data into a map from column name to value. It
 * then walks the form fields in their stored order and matches each one against the follow-up
 * labels. The field's interface id and sub type choose which add method of the view is called. The
 * view must be attached through attachView22 first, because every add goes through
 * getAttachedView().
 */
package competent.groove.feetport.ui.dynamicform.followup.presenter;

import android.widget.LinearLayout;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.FollowUpData;
import competent.groove.feetport.data.db.model.FollowUpMetaData;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.FormsStructureData;
import competent.groove.feetport.data.db.model.RealmString;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.dynamicform.followup.view.FollowUpView;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;
import competent.groove.feetport.utils.FormConstants;

import io.realm.RealmList;

import java.util.HashMap;

import javax.inject.Inject;
import timber.log.Timber;

public class FollowUpPresenter extends BasePresenter<FollowUpView> {

    /**
     * formSettings and taskSettings are set by field injection after construction, so they are
     * null until injection has run. Both are needed by createRevisitFields and clearTaskData.
     */
    @Inject
    FormData formSettings;
    @Inject
    TaskData taskSettings;
    /**
     * All fields of the form, in the order the outer loop walks them and so in the order inputs
     * are added.
     */
    private RealmList<FormsStructureData> formFields;
    /**
     * Maps column name to stored value. It is replaced on each createRevisitFields call with the
     * map built from followUpData.
     */
    private HashMap<String, String> fieldValues = new HashMap<>();
    /**
     * These fields are kept between calls. If a load below throws, the value from the previous
     * call stays in place, or null on the first call. The follow-up fields are reset to null and
     * the follow-up data to an empty list.
     */
    private RealmList<RealmString> followUpFields;
    private RealmList<FollowUpData> followUpData;
    private FollowUpMetaData followUpMetaData;
    private FormsMetaData formsMetaData;


    /**
     * The constructor body is empty. The presenter reads its data only through the two injected
     * fields.
     */
    @Inject
    public FollowUpPresenter(DataManager dataManager) {

    }

    /**
     * Forwards to the base attachView. Call it before createRevisitFields so that
     * getAttachedView() returns this view.
     */
    public void attachView22(FollowUpView view) {
        super.attachView(view);
    }

    /**
     * Adds one input to linearLayout for each form field whose label matches a follow-up label,
     * prefilled from the stored values of the task unq_id. Every exception is caught and printed,
     * so a failure partway through leaves the inputs added so far in place and the method returns
     * normally.
     */
    public void createRevisitFields(String unq_id, LinearLayout linearLayout){

        try {

            // Passed as the multi argument of addTextField and addPhoneWithAreaCodeField. It
            // carries the kind of the previous matched field into the next call. For example, a
            // key-value field whose sub type is not single sets it to true, so the next text field
            // is added with multi true. A text, phone or info field sets it back to false.
            boolean isCreated = false;
            Timber.d("revisit_id followup_task_unq_id  " + unq_id);

            // If this throws, the outermost catch ends the method before any input is added.
            formsMetaData = formSettings.loadFormsMetaData();


            try {
                formFields = formsMetaData.getFields();
            }catch (Exception e){
                e.printStackTrace();
            }

            try {
                // Only the first form_settings entry is read. A null anywhere in this chain leaves
                // followUpFields null.
                followUpFields = formsMetaData.getForm_settings().get(0).getGeneral().getFollowup().getFollowup_fields();
            }catch (Exception e){
                followUpFields = null;
                e.printStackTrace();
            }
            // load the stored follow-up values of this task
            try {
                // If this throws, followUpData is reset to an empty list, and fieldValues is then
                // built from that.
                followUpMetaData = taskSettings.getFollowUpMetaData(unq_id);
                followUpData = followUpMetaData.getData();
            }catch (Exception e){
                e.printStackTrace();
                followUpMetaData = null;
                followUpData = new RealmList<>();
            }
            // If this throws, the outermost catch ends the method before the field loop runs.
            fieldValues = taskSettings.toFollowUpMap(followUpData);
            try {
                // Inputs are added in the order of formFields, not in the order of the follow-up
                // label list.
                for (int i = 0; i < formFields.size(); i++) {
                    // Each form field has its own try block. A null label, sub type or media
                    // setting where one is read makes that field add nothing, and the loop moves
                    // on to the next field. If followUpFields is null, size() throws here for
                    // every field, so no inputs are added at all.
                    try {
                        String label_name = formFields.get(i).getLabel_name();

                        // Searches the follow-up labels for the first one equal to this field's
                        // label, ignoring case.
                        for(int j =0; j<followUpFields.size(); j++){
                            String follow_up_label = followUpFields.get(j).getValue();
                            Timber.d("revisit_id createRevisitFields label_name  " + label_name);
                            Timber.d("revisit_id createRevisitFields follow_up_label  " + follow_up_label);

                            // A null label_name compares as not equal. A null follow-up label
                            // throws, which ends the search for this form field.
                            if (follow_up_label.equalsIgnoreCase(label_name)) {
                                String interface_id = formFields.get(i).getInterface_id();
                                String col_name = formFields.get(i).getColumn_name();
                                // col_value is null when the task has no stored value for this
                                // column, and it is passed to the view as it is.
                                String col_value = fieldValues.get(col_name);

                                Timber.d("revisit_id createRevisitFields col_name  " + col_name);
                                Timber.d("revisit_id createRevisitFields col_value  " + col_value);

                                // These seven interface ids all take the text path. Only
                                // interfaceId4Alt can instead become a phone field with area code.
                                if (interface_id.equalsIgnoreCase(FormConstants.interfaceId1Alt) || interface_id.equalsIgnoreCase(FormConstants.interfaceId4Alt) || interface_id.equalsIgnoreCase(FormConstants.interfaceId78) || interface_id.equalsIgnoreCase(FormConstants.interfaceId17) ||
                                        interface_id.equalsIgnoreCase(FormConstants.interfaceId44) || interface_id.equalsIgnoreCase(FormConstants.interfaceId86) || interface_id.equalsIgnoreCase(FormConstants.interfaceId45)) {

                                    Timber.d("revisit_id createRevisitFields col_value ***********  " + col_value);

                                    // For interfaceId4Alt a null sub type adds nothing. Sub type
                                    // phone with sub_fields whose area code equals true, ignoring
                                    // case, adds the phone-with-area-code input, which takes the
                                    // whole value map. Every other case adds a plain text field.
                                    if (interface_id.equalsIgnoreCase(FormConstants.interfaceId4Alt)) {
                                        if (formFields.get(i).getSub_type() != null) {
                                            if (formFields.get(i).getSub_type().equalsIgnoreCase("phone")) {
                                                if (formFields.get(i).getSub_fields() != null) {
                                                    // A null area code throws, so this form field adds
                                                    // nothing.
                                                    if (formFields.get(i).getSub_fields().getArea_code().equalsIgnoreCase("true")) {
                                                        getAttachedView().addPhoneWithAreaCodeField(linearLayout, isCreated, formFields.get(i), fieldValues);
                                                    } else {
                                                        getAttachedView().addTextField(linearLayout, formFields.get(i), isCreated, label_name, col_value);
                                                    }
                                                } else {
                                                    getAttachedView().addTextField(linearLayout, formFields.get(i), isCreated, label_name, col_value);
                                                }
                                            } else {
                                                getAttachedView().addTextField(linearLayout, formFields.get(i), isCreated, label_name, col_value);
                                            }
                                        }
                                    } else {
                                        getAttachedView().addTextField(linearLayout, formFields.get(i), isCreated, label_name, col_value);
                                    }
                                    isCreated = false;
                                } else
                                    // <!-- Label & Information -->
                                    if (interface_id.equalsIgnoreCase(FormConstants.interfaceId41)) {
                                        // An info field is added without col_value; it gets the
                                        // field's info text and its label.
                                        getAttachedView().addInfoField(linearLayout, formFields.get(i).getInfo(), label_name);
                                        isCreated = false;
                                    } else
                                        // <!-- Key Value List -->
                                        if (interface_id.equalsIgnoreCase(FormConstants.interfaceId42)) {
                                            // A null sub type adds nothing and leaves isCreated
                                            // unchanged. Sub type single adds a text field. Any
                                            // other sub type adds a key-value input built from the
                                            // whole value map.
                                            if (formFields.get(i).getSub_type() != null) {
                                                if (formFields.get(i).getSub_type().equalsIgnoreCase("single")) {
                                                    getAttachedView().addTextField(linearLayout, formFields.get(i), isCreated, label_name, col_value);
                                                    isCreated = false;
                                                } else {
                                                    getAttachedView().addKeyValueField(linearLayout, formFields.get(i), fieldValues);
                                                    isCreated = true;
                                                }
                                            }
                                        } else
                                            // <!-- Nested List -->
                                            if (interface_id.equalsIgnoreCase(FormConstants.interfaceId43)) {
                                                // Follows the same rules as the key-value case,
                                                // using the nested-values input for sub types other
                                                // than single.
                                                if (formFields.get(i).getSub_type() != null) {
                                                    if (formFields.get(i).getSub_type().equalsIgnoreCase("single")) {
                                                        getAttachedView().addTextField(linearLayout, formFields.get(i), isCreated, label_name, col_value);
                                                        isCreated = false;
                                                    } else {
                                                        getAttachedView().addNestedValuesField(linearLayout, formFields.get(i), fieldValues);
                                                        isCreated = true;
                                                    }
                                                }
                                            } else
                                                // <!-- Photo -->
                                                if (interface_id.equalsIgnoreCase(FormConstants.interfaceId5)) {
                                                    // If the media orientation equals accessId1, a photo
                                                    // input is added, otherwise an image input. A throw
                                                    // from addPhotoField is caught here, so isCreated is
                                                    // still set to true. addImageField has no such
                                                    // guard, so a throw from it skips the rest of this
                                                    // field.
                                                    if (formFields.get(i).getMedia_Settings().getOrientation().equalsIgnoreCase(FormConstants.accessId1)) {
                                                        try {
                                                            getAttachedView().addPhotoField(linearLayout, formFields.get(i), interface_id, label_name, col_value);
                                                        }catch (Exception e){
                                                            e.printStackTrace();
                                                        }
                                                    } else {
                                                        getAttachedView().addImageField(linearLayout, formFields.get(i), interface_id, label_name, col_value);
                                                    }
                                                    isCreated = true;
                                                } else if (interface_id.equalsIgnoreCase(FormConstants.interfaceId6)) {
                                                    if (formFields.get(i).getMedia_Settings().getOrientation().equalsIgnoreCase(FormConstants.accessId1)) {
                                                        try {
                                                            getAttachedView().addPhotoField(linearLayout, formFields.get(i), interface_id, label_name, col_value);
                                                        }catch (Exception e){
                                                            e.printStackTrace();
                                                        }
                                                    } else {
                                                        getAttachedView().addImageField(linearLayout, formFields.get(i), interface_id, label_name, col_value);
                                                    }
                                                    isCreated = true;
                                                } else
                                                    //<!-- Dropdown -->
                                                    if (interface_id.equalsIgnoreCase(FormConstants.interfaceId48)) {
                                                        // The sub type is not null-checked here, so a null
                                                        // sub type throws and the field is skipped. Sub type
                                                        // checkbox adds checkboxes, radio adds radio
                                                        // buttons, auto_complete adds an auto-complete
                                                        // input, and any other value adds a dropdown. Every
                                                        // input except auto-complete gets the field's
                                                        // options.
                                                        if (formFields.get(i).getSub_type().equalsIgnoreCase("checkbox")) {
                                                            getAttachedView().addCheckboxField(linearLayout, formFields.get(i), label_name, col_value, formFields.get(i).getOptions());

                                                        } else if (formFields.get(i).getSub_type().equalsIgnoreCase("radio")) {
                                                            getAttachedView().addRadioField(linearLayout, formFields.get(i), label_name, col_value, formFields.get(i).getOptions());
                                                        } else if (formFields.get(i).getSub_type().equalsIgnoreCase("auto_complete")) {
                                                            getAttachedView().addAutoCompleteField(linearLayout, formFields.get(i), label_name, col_value);
                                                        } else {
                                                            getAttachedView().addDropdownField(linearLayout, formFields.get(i), label_name, col_value, formFields.get(i).getOptions());
                                                        }
                                                        isCreated = true;

                                                    } else
                                                        //<!-- Checkbox -->
                                                        if (interface_id.equalsIgnoreCase(FormConstants.interfaceId49)) {
                                                            // Only sub type checkbox adds an input. Any other
                                                            // non-null sub type adds nothing but still sets
                                                            // isCreated to true.
                                                            if (formFields.get(i).getSub_type().equalsIgnoreCase("checkbox")) {
                                                                getAttachedView().addCheckboxField(linearLayout, formFields.get(i), label_name, col_value, formFields.get(i).getOptions());
                                                            }
                                                            isCreated = true;
                                                        } else
                                                            //<!-- Address -->
                                                            if (interface_id.equalsIgnoreCase(FormConstants.interfaceId79)) {
                                                                // Only sub type without_address, ignoring case, is
                                                                // shown as a text field. A null, empty or any other
                                                                // sub type adds the address input.
                                                                if (formFields.get(i).getSub_type() != null && !formFields.get(i).getSub_type().isEmpty() && formFields.get(i).getSub_type().equalsIgnoreCase("without_address")) {
                                                                    getAttachedView().addTextField(linearLayout, formFields.get(i), isCreated, label_name, col_value);
                                                                    isCreated = false;
                                                                } else {
                                                                    getAttachedView().addAddressField(linearLayout, formFields.get(i), label_name, col_value);
                                                                    isCreated = true;
                                                                }
                                                            } else
                                                                //<!-- Range -->
                                                                if (interface_id.equalsIgnoreCase(FormConstants.interfaceId46)) {
                                                                    // Sub type single_range adds a range input, and any
                                                                    // other value adds a numeric input. A null sub type
                                                                    // throws and the field is skipped.
                                                                    if (formFields.get(i).getSub_type().equalsIgnoreCase("single_range")) {
                                                                        getAttachedView().addRangeField(linearLayout, formFields.get(i), label_name, col_value);
                                                                    } else {
                                                                        getAttachedView().addNumericField(linearLayout, formFields.get(i), label_name, col_value);
                                                                    }
                                                                    isCreated = true;
                                                                } else
                                                                    // <!-- Location -->
                                                                    if (interface_id.equalsIgnoreCase(FormConstants.interfaceId47)) {
                                                                        // The location input receives the whole value map
                                                                        // instead of col_value.
                                                                        getAttachedView().addLocationField(linearLayout, formFields.get(i), fieldValues);
                                                                        isCreated = true;
                                                                    } else
                                                                        // <!-- Signature -->
                                                                        if (interface_id.equalsIgnoreCase(FormConstants.interfaceId87)) {
                                                                            // Signature, date and file inputs each catch their
                                                                            // own exception, so isCreated is still set to true
                                                                            // and the search still stops at the break.
                                                                            try {
                                                                                getAttachedView().addSignatureField(linearLayout, formFields.get(i), interface_id, label_name, col_value);
                                                                            }catch (Exception e){
                                                                                e.printStackTrace();
                                                                            }
                                                                            isCreated = true;
                                                                        } else
                                                                            //<!-- Date -->
                                                                            if (interface_id.equalsIgnoreCase(FormConstants.interfaceId89)) {
                                                                                try {
                                                                                    getAttachedView().addDateField(linearLayout, formFields.get(i), interface_id, label_name, col_value);
                                                                                }catch (Exception e){
                                                                                    e.printStackTrace();
                                                                                }
                                                                                isCreated = true;
                                                                            } else
                                                                                //<!-- File -->
                                                                                if (interface_id.equalsIgnoreCase(FormConstants.interfaceId88)) {
                                                                                    try {
                                                                                        getAttachedView().addFileField(linearLayout, formFields.get(i), interface_id, label_name, col_value);
                                                                                    }catch (Exception e){
                                                                                        e.printStackTrace();
                                                                                    }
                                                                                    isCreated = true;
                                                                                }
                                Timber.d("createRevisitFields interface_id  " + interface_id);
                                Timber.d("createRevisitFields col_name  " + col_name);
                                Timber.d("createRevisitFields col_value  " + col_value);

                                // Stops after the first matching label, so a form field is added
                                // at most once even if its label appears twice in the follow-up
                                // list. An interface id that matches none of the branches adds
                                // nothing, leaves isCreated as it was and still breaks.
                                break;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Calls taskSettings.getFollowUpChildren() and does not use its result. Any exception is
     * printed and swallowed.
     */
    public void clearTaskData() {
        try{
            taskSettings.getFollowUpChildren();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
