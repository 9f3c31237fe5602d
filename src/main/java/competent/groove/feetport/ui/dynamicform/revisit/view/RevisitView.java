/*
 * Callbacks that RevisitPresenter calls while walking the form, one for each kind of widget. Each
 * takes the field's label and earlier value, or else the whole field definition plus the map from
 * column to value when the widget needs more than one column.
 */
package competent.groove.feetport.ui.dynamicform.revisit.view;

import competent.groove.feetport.data.db.model.FormsStructureData;
import competent.groove.feetport.data.db.model.MastersSelectionOptions;
import competent.groove.feetport.ui.base.BaseView;

import io.realm.RealmList;

import java.util.HashMap;

public interface RevisitView extends BaseView {

    void showSectionHeader(String label_name);

    /**
     * hasSubGroup tells whether the previously shown field opened a group. col_val may be null
     * when there is no earlier answer.
     */
    void showTextField(boolean hasSubGroup, String label_name, String col_val);

    /**
     * b receives the presenter's hasSubGroup flag; the phone widget reads its own columns from
     * fieldValues.
     */
    void showPhoneField(boolean b, FormsStructureData formsStructureData, HashMap<String, String> fieldValues);

    void showAddressField(String label_name, String columnValue);

    /**
     * The options list comes straight from the field definition.
     */
    void showDropdownField(String label_name, String columnValue, RealmList<MastersSelectionOptions> mastersSelectionOptions);

    void showRadioField(String label_name, String columnValue, RealmList<MastersSelectionOptions> options);

    void showCheckboxField(String label_name, String columnValue, RealmList<MastersSelectionOptions> options);

    /**
     * inp_type_id lets one method serve both the interfaceId5 and interfaceId6 image fields.
     */
    void showImageField(String inp_type_id, String label_name, String columnValue);

    void showMediaPreview(String inp_type_id, String label_name, String columnValue);

    void showRepeatableField(FormsStructureData formsStructureData, HashMap<String, String> fieldValues);

    void showSubFormField(FormsStructureData formsStructureData, HashMap<String, String> fieldValues);

    void showRangeField(String label_name, String columnValue);

    void showSingleRangeField(String label_name, String columnValue);

    void showMediaField(FormsStructureData formsStructureData, HashMap<String, String> fieldValues);


}
