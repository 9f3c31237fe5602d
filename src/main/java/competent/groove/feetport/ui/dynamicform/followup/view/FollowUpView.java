/*
 * Lists the view operations the follow-up presenter uses to add one input of each kind to a
 * LinearLayout, each with the field's structure data. Simple inputs receive the single stored
 * value col_value, which is null when nothing is stored. Key-value, nested-values,
 * phone-with-area-code and location inputs receive the whole map from column name to value
 * instead.
 */
package competent.groove.feetport.ui.dynamicform.followup.view;

import android.widget.LinearLayout;

import competent.groove.feetport.data.db.model.FormsStructureData;
import competent.groove.feetport.data.db.model.MastersSelectionOptions;
import competent.groove.feetport.ui.base.BaseView;

import io.realm.RealmList;

import java.util.HashMap;

public interface FollowUpView extends BaseView {

    /**
     * Receives the whole value map and picks out the values this field needs.
     */
    void addKeyValueField(LinearLayout linearLayout, FormsStructureData formsStructureData,
                          HashMap<String, String> fieldValues);

    void addRangeField(LinearLayout linearLayout, FormsStructureData formsStructureData, String label_name, String col_value);

    void addFileField(LinearLayout linearLayout, FormsStructureData formsStructureData, String interface_id, String label_name, String col_value);

    void addImageField(LinearLayout linearLayout, FormsStructureData formsStructureData, String interface_id, String label_name, String col_value);

    /**
     * multi receives the presenter's isCreated flag, which tells whether the previous matched
     * field was a composite input.
     */
    void addTextField(LinearLayout linearLayout, FormsStructureData formsStructureData, boolean multi, String label_name, String col_value);

    /**
     * Declares the label before the info text.
     */
    void addInfoField(LinearLayout linearLayout, String label_name, String info);

    void addPhotoField(LinearLayout linearLayout, FormsStructureData formsStructureData, String interface_id, String label_name, String col_value);

    /**
     * optionsList is the field's own option list from its structure data.
     */
    void addDropdownField(LinearLayout linearLayout, FormsStructureData formsStructureData, String label_name, String col_value, RealmList<MastersSelectionOptions> optionsList);

    void addCheckboxField(LinearLayout linearLayout, FormsStructureData formsStructureData, String label_name, String col_value, RealmList<MastersSelectionOptions> optionsList);

    void addRadioField(LinearLayout linearLayout, FormsStructureData formsStructureData, String label_name, String col_value, RealmList<MastersSelectionOptions> optionsList);

    void addDateField(LinearLayout linearLayout, FormsStructureData formsStructureData, String interface_id, String label_name, String col_value);

    /**
     * Here multi comes before the structure data, unlike in addTextField.
     */
    void addPhoneWithAreaCodeField(LinearLayout linearLayout, boolean multi, FormsStructureData formsStructureData, HashMap<String, String> fieldValues);

    void addLocationField(LinearLayout linearLayout, FormsStructureData formsStructureData, HashMap<String, String> fieldValues);

    void addAutoCompleteField(LinearLayout linearLayout, FormsStructureData formsStructureData, String label_name, String col_value);

    void addSignatureField(LinearLayout linearLayout, FormsStructureData formsStructureData, String interface_id, String label_name, String col_value);

    void addNestedValuesField(LinearLayout linearLayout, FormsStructureData formsStructureData, HashMap<String, String> fieldValues);

    void addAddressField(LinearLayout linearLayout, FormsStructureData formsStructureData, String label_name, String col_value);

    void addNumericField(LinearLayout linearLayout, FormsStructureData formsStructureData, String label_name, String col_value);


}
