package competent.groove.feetport.ui.newTask.form;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import com.google.android.material.textfield.TextInputLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import competent.groove.feetport.ui.audio.view.AudioView;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.dynamicform.FormCallback;
import competent.groove.feetport.ui.dynamicform.activity.dialogs.ProviderClickListener;
import competent.groove.feetport.ui.dynamicform.activity.model.ActivityStructure;
import competent.groove.feetport.ui.dynamicform.activity.presenter.ActivityPresenter;
import competent.groove.feetport.ui.dynamicform.activity.view.ActivityView;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import org.json.JSONObject;

public class ActivityNewFragment extends BaseFragment implements FormCallback, SlidingUpPanelLayout.e,
        AudioView, ActivityView,
        h.p.a.a.a_2<List<ActivityStructure>> {

    /**
     * Last value chosen from a provider list. It tells a provider pick apart from real typing.
     */
    String dependencyColumn = "";
    boolean buttonClicksEnabled = false;
    /**
     * Holds field values keyed by column name, or by sub-part key for multi-part fields.
     */
    HashMap<String, String> fieldValues;
    HashMap<String, Integer> viewIds = new HashMap<>();
    Bundle savedState;
    List<ActivityStructure> structures;
    private HashMap<String, String> audioStates = new HashMap<>();
    private static int currentPage;
    MenuItem commentMenuItem;

    @Inject
    ActivityPresenter activityPresenter;

    /**
     * Copies typed text into the field's structure and the value map, then
     * triggers the field's dependent or provider lookups.
     */
    public class FieldTextWatcher implements TextWatcher {

        /**
         * Names the sub-part this watcher edits in a multi-part field, such as first_name or city.
         */
        String fieldKey;

        View view;
        int position;
        ActivityStructure structure;

        public void afterTextChanged(final Editable s) {
            String value;

            try {
                t.a.a.d("afterTextChanged after text chabged value  " + this.structure.getValue());
                value = s.toString();
                // Multi-part fields route the text by fieldKey, matched ignoring case, to one
                // sub-part and its own key in fieldValues. A key matching no sub-part stores
                // nothing.
                if (structure.getFieldType().equalsIgnoreCase("name_multi_line")) {

                    if (fieldKey.equalsIgnoreCase("first_name")) {

                        this.structure.setFirstName("" + value);
                        fieldValues.put(this.structure.getFirstNameKey(), "" + value);

                    } else if (fieldKey.equalsIgnoreCase("middle_name")) {

                        this.structure.setMiddleName("" + value);
                        fieldValues.put(this.structure.getMiddleNameKey(), "" + value);

                    } else if (fieldKey.equalsIgnoreCase("last_name")) {

                        this.structure.setLastName("" + value);
                        fieldValues.put(this.structure.getLastNameKey(), "" + value);

                    }
                } else if (structure.getFieldType().equalsIgnoreCase("address_multi_line")) {

                    if (fieldKey.equalsIgnoreCase("address1")) {

                        this.structure.setAddress1("" + value);
                        fieldValues.put(this.structure.getAddress1Key(), "" + value);

                    } else if (fieldKey.equalsIgnoreCase("address2")) {

                        this.structure.setAddress2("" + value);
                        fieldValues.put(this.structure.getAddress2Key(), "" + value);

                    } else if (fieldKey.equalsIgnoreCase("city")) {

                        this.structure.setCity("" + value);
                        fieldValues.put(this.structure.getCityKey(), "" + value);

                    }
                    // A separate if chain, but the keys differ, so at most one branch across both
                    // chains stores the value.
                    if (fieldKey.equalsIgnoreCase("state")) {

                        this.structure.setState("" + value);
                        fieldValues.put(this.structure.getStateKey(), "" + value);

                    } else if (fieldKey.equalsIgnoreCase("pincode")) {

                        this.structure.setPincode("" + value);
                        fieldValues.put(this.structure.getPincodeKey(), "" + value);

                    } else if (fieldKey.equalsIgnoreCase("country")) {

                        this.structure.setCountry("" + value);
                        fieldValues.put(this.structure.getCountryKey(), "" + value);
                    }
                } else if (structure.getFieldType().equalsIgnoreCase("phone")) {

                    // For phone, area_code is kept apart. Any other key fills the main value under
                    // the column name.
                    if (fieldKey.equalsIgnoreCase("area_code")) {

                        this.structure.setAreaCode("" + value);
                        fieldValues.put(this.structure.getAreaCodeKey(), "" + value);

                    } else {

                        this.structure.setValue("" + value);
                        t.a.a.d("afterTextChanged value  " + this.structure.getValue());
                        fieldValues.put(this.structure.getColumnName(), "" + value);
                    }
                } else {
                    this.structure.setValue("" + value);
                    t.a.a.d("afterTextChanged value  " + this.structure.getValue());
                    fieldValues.put(this.structure.getColumnName(), "" + value);
                }

                // Values that other fields depend on make the presenter refresh those fields after
                // each edit.
                if (value != null && this.structure.isDependencyField()) {
                    activityPresenter.updateDependentFields(this.structure);
                }

            } catch (NullPointerException ex) {
                ex.printStackTrace();
                // A failure while storing the value also skips the provider lookup below.
                return;
            } catch (Exception ex) {
                ex.printStackTrace();
                return;
            }
            try {

                // Provider lookups run only while buttonClicksEnabled is true. Until then, typing
                // only stores values.
                if (buttonClicksEnabled) {

                    if (structures.get(position).hasProvider()) {
                        if (structures.get(position).getTriggerEvent().equalsIgnoreCase("onChange")) {
                            t.a.a.d("afterTextChanged after text chabged value 2222 " + this.structure.getValue());
                            t.a.a.d("afterTextChanged after text chabged value 1111 " + value);
                            if (structures.get(position).getResponseType().equalsIgnoreCase("Array")) {
                                // An Array provider fetches only when the field holds non-blank
                                // text. Null or whitespace-only values fetch nothing.
                                if (structures.get(position).getValue() != null) {
                                    if (structures.get(position).getValue().trim().length() != 0) {
                                        // Refetch only when the text differs from the last value
                                        // picked from the provider list. Text equal to it takes
                                        // the else branch, which calls bindProviderOutput with
                                        // null.
                                        if (!dependencyColumn.equalsIgnoreCase(value))

                                            activityPresenter.fetchProviderData(Z6(), structures.get(position).getTriggerEvent(),
                                                    structures.get(position).getValue(), structures.get(position),
                                                    structures, new ProviderClickListener() {
                                                        @Override
                                                        public void onItemClick(String value, JSONObject object) {


                                                            try {
                                                                structure.setValue("" + value);
                                                                structures.get(position).setValue("" + value);
                                                                // Record the picked value before setText. setText
                                                                // fires afterTextChanged again with this same text,
                                                                // and the check against dependencyColumn then stops
                                                                // a second provider fetch.
                                                                dependencyColumn = value;
                                                                ((EditText) view).setText("" + value);
                                                            } catch (Exception ex) {
                                                                ex.printStackTrace();
                                                            }
                                                            // Kept in its own try so output is still bound when
                                                            // setting the text fails.
                                                            try {
                                                                bindProviderOutput(object, "" + structure.getBindingKey());
                                                            } catch (Exception ex2) {
                                                                ex2.printStackTrace();
                                                            }
                                                        }
                                                    });

                                    } else {
                                        bindProviderOutput(null, "" + structure.getBindingKey());
                                    }
                                }
                            } else {
                                // Any response type other than Array goes through callFieldService
                                // instead of the pick list.
                                activityPresenter.callFieldService(structures.get(position), structures);
                            }
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        public void beforeTextChanged(CharSequence char_before, int start, int count, int after) {
            t.a.a.d("afterTextChanged before text changed  " + structure.getValue());
        }

        public void onTextChanged(CharSequence char_on, int start, int before, int count) {
            t.a.a.d("afterTextChanged on text changed value  " + structure.getValue());
        }

        /**
         * Reads structures at position, so structures must already hold that index when the
         * watcher is built.
         */
        private FieldTextWatcher(int position, String key, View view, TextInputLayout textInputLayout) {
            this.position = position;
            this.fieldKey = key;
            structure = structures.get(position);
            this.view = view;
        }
    }
}
