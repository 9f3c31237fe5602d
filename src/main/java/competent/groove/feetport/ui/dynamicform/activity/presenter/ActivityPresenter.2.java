package competent.groove.feetport.ui.dynamicform.activity.presenter;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.dynamicform.activity.model.ActivityStructure;
import competent.groove.feetport.ui.dynamicform.activity.model.TaskValuesData;
import competent.groove.feetport.ui.dynamicform.activity.view.ActivityView;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;
import competent.groove.feetport.utils.FormConstants;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Presenter for the activity form view. Its save turns the form's field structures into stored
 * task values with scores.
 */
public class ActivityPresenter extends BasePresenter<ActivityView> {

    /**
     * Number of editable visible fields found by the last save. It is reset at the start of each
     * save.
     */
    int currentPage = 0;
    /**
     * How many of those editable fields were filled.
     */
    int columnIndex = 0;
    /**
     * A null list saves an empty map with both counts at zero.
     */
    List<ActivityStructure> activityStructures;
    /**
     * Location values by column name, read only for address_location fields.
     */
    HashMap<String, String> locationValues = new HashMap<>();
    @Inject
    FormData formData;
    @Inject
    TaskData taskData;
    DataManager dataManager;
    PrefsDataManager prefsDataManager;

    /**
     * Builds one value entry for each enabled form column and scores each visible field. It then
     * counts the editable fields and the filled editable ones, publishes those counts in
     * FormConstants and saves the map. Any exception not caught closer in ends the whole method,
     * and nothing is stored.
     */
    private void saveAsyncData(boolean isSync) {
        try {
            Timber.d("saveAsyncData back");
            List<TaskValuesData> list = new ArrayList<TaskValuesData>();
            HashMap<String, TaskValuesData> hashMap = new HashMap<String, TaskValuesData>();
            // Reset on every call so the counts cover only this save and do not grow across
            // repeated saves.
            currentPage = 0;
            columnIndex = 0;

            // Loaded once per save and used only to decide which fields count as editable.
            FormsMetaData formsMetaData = formData.loadFormsMetaData();
            TaskMetaData taskMetaData = taskData.loadTaskMetaData();

            if (activityStructures != null) {
                for (int i = 0; i < activityStructures.size(); i++) {
                    ActivityStructure activityStructure = activityStructures.get(i);
                    Timber.d("saveAsyncData isVisible  " + activityStructure.isVisible());
                    Timber.d("saveAsyncData default isVisible  " + activityStructure.isDefaultVisible());
                    Timber.d("saveAsyncData interface type  " + activityStructure.getInterfaceType());

                    TaskValuesData valuesData = new TaskValuesData();

                    // Every structure needs a non-null interface type. A null one throws on this
                    // call and ends the whole save through the outer catch.
                    if (activityStructure.getInterfaceType().equalsIgnoreCase("name_multi_line")) {
                        valuesData.setColName(activityStructure.getFirstNameCol());

                        if (activityStructure.isVisible()) {
                            valuesData.setVisible(true);
                            valuesData.setColValue(activityStructure.getFirstNameValue());

                            if (activityStructure.isRequired()) {
                                valuesData.setRequired(true);
                            }

                            list.add(valuesData);
                            // The map is keyed by column name, so two fields sharing a column keep
                            // only the later entry, while the list keeps both.
                            hashMap.put(valuesData.getColName(), valuesData);

                            // The group counts as filled when any enabled part is non-empty,
                            // checked in the order first, middle, last. Example: first "" and
                            // middle "Ann" makes the group filled, so it takes the filled score.
                            // Parts that are not enabled are never consulted.
                            String nameValue = activityStructure.getFirstNameValue();

                            // The extra name parts are stored as plain entries. They are not
                            // marked visible or required and carry no marks, because the
                            // first-name entry scores the whole group.
                            if (activityStructure.isMiddleName()) {
                                TaskValuesData valuesData_mid = new TaskValuesData();
                                valuesData_mid.setColName(activityStructure.getMiddleNameCol());
                                valuesData_mid.setColValue(activityStructure.getMiddleNameValue());

                                list.add(valuesData_mid);
                                hashMap.put(valuesData_mid.getColName(), valuesData_mid);

                                if (nameValue == null) {
                                    nameValue = activityStructure.getMiddleNameValue();
                                } else if (nameValue.length() == 0) {
                                    nameValue = activityStructure.getMiddleNameValue();
                                }
                            }

                            if (activityStructure.isLastName()) {
                                TaskValuesData valuesData_last = new TaskValuesData();
                                valuesData_last.setColName(activityStructure.getLastNameCol());
                                valuesData_last.setColValue(activityStructure.getLastNameValue());

                                list.add(valuesData_last);
                                hashMap.put(valuesData_last.getColName(), valuesData_last);

                                if (nameValue == null) {
                                    nameValue = activityStructure.getLastNameValue();
                                } else if (nameValue.length() == 0) {
                                    nameValue = activityStructure.getLastNameValue();
                                }
                            }

                            Timber.d("namevalue_filled multiline " + nameValue);

                            // Both null and "" score as empty. If the score getter returns null,
                            // the concatenation stores the text "null".
                            if (nameValue == null) {
                                valuesData.setColMarks("" + activityStructure.getEmptyScores());
                            } else if (nameValue.length() == 0) {
                                valuesData.setColMarks("" + activityStructure.getEmptyScores());
                            } else {
                                valuesData.setColMarks("" + activityStructure.getFilledScores());
                            }

                            try {
                                // Highest marks are the larger of the empty and filled scores
                                // compared as numbers, kept as the original string. Example: empty
                                // "0" and filled "5" give "5"; empty "2" and filled "-1" give "2";
                                // a tie gives the filled score. A null or non-numeric empty score
                                // throws into the catch and leaves highest marks unset.
                                if (activityStructure.getFilledScores() != null) {
                                    Double emptyScores = Double.parseDouble(activityStructure.getEmptyScores());
                                    Double filledScores = Double.parseDouble(activityStructure.getFilledScores());

                                    if (emptyScores > filledScores) {
                                        valuesData.setHighestMarks(activityStructure.getEmptyScores());
                                    } else {
                                        valuesData.setHighestMarks(activityStructure.getFilledScores());
                                    }
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }

                            // Count the fields editable here, and how many of them are filled
                            try {
                                // currentPage counts the fields the user may edit: those with
                                // mobile access, and those without it when getAllowEditWebFields
                                // is "true", in any letter case, for the task's current state.
                                // columnIndex counts those of them that are filled. A null task
                                // metadata or allow-edit value throws into the catch, and the
                                // field is not counted.
                                if (!activityStructure.isMobileAccess()) {
                                    if (getAllowEditWebFields(formsMetaData, taskMetaData.getState()).equalsIgnoreCase("true")) {
                                        currentPage = currentPage + 1;
                                        if ((nameValue != null) && (nameValue.length() != 0)) {
                                            columnIndex = columnIndex + 1;
                                        }
                                    }
                                } else {
                                    currentPage = currentPage + 1;
                                    if ((nameValue != null) && (nameValue.length() != 0)) {
                                        columnIndex = columnIndex + 1;
                                    }
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        } else {
                            // Hidden fields are still saved, with an empty value for every enabled
                            // part and empty marks, but they are neither scored nor counted.
                            valuesData.setColValue("");
                            valuesData.setColMarks("");

                            list.add(valuesData);
                            hashMap.put(valuesData.getColName(), valuesData);

                            if (activityStructure.isMiddleName()) {
                                TaskValuesData valuesData_mid = new TaskValuesData();
                                valuesData_mid.setColName(activityStructure.getMiddleNameCol());
                                valuesData_mid.setColValue("");

                                list.add(valuesData_mid);
                                hashMap.put(valuesData_mid.getColName(), valuesData_mid);
                            }

                            if (activityStructure.isLastName()) {
                                TaskValuesData valuesData_last = new TaskValuesData();
                                valuesData_last.setColName(activityStructure.getLastNameCol());
                                valuesData_last.setColValue("");

                                list.add(valuesData_last);
                                hashMap.put(valuesData_last.getColName(), valuesData_last);
                            }
                        }
                    } else if (activityStructure.getInterfaceType().equalsIgnoreCase("address_multi_line")) {
                        valuesData.setColName(activityStructure.getAddress1Col());

                        if (activityStructure.isVisible()) {
                            valuesData.setVisible(true);
                            valuesData.setColValue(activityStructure.getAddress1Value());

                            // As with names, the group is filled when any enabled part is
                            // non-empty, checked in the order address 1, address 2, city, state,
                            // pincode, country. Only the address-1 entry carries marks.
                            String addressvalue = activityStructure.getAddress1Value();

                            if (activityStructure.isRequired()) {
                                valuesData.setRequired(true);
                            }

                            list.add(valuesData);
                            hashMap.put(valuesData.getColName(), valuesData);

                            if (activityStructure.isAddress2()) {
                                TaskValuesData valuesData_ad2 = new TaskValuesData();
                                valuesData_ad2.setColName(activityStructure.getAddress2Col());
                                valuesData_ad2.setColValue(activityStructure.getAddress2Value());

                                list.add(valuesData_ad2);
                                hashMap.put(valuesData_ad2.getColName(), valuesData_ad2);

                                Timber.d("namevalue_filled adreess 2 " + addressvalue);

                                if (addressvalue == null) {
                                    addressvalue = activityStructure.getAddress2Value();
                                } else if (addressvalue.length() == 0) {
                                    addressvalue = activityStructure.getAddress2Value();
                                }
                            }

                            if (activityStructure.isCity()) {
                                TaskValuesData valuesData_city = new TaskValuesData();
                                valuesData_city.setColName(activityStructure.getCityCol());
                                valuesData_city.setColValue(activityStructure.getCityValue());

                                list.add(valuesData_city);
                                hashMap.put(valuesData_city.getColName(), valuesData_city);

                                Timber.d("namevalue_filled city 2 " + addressvalue);

                                if (addressvalue == null) {
                                    addressvalue = activityStructure.getCityValue();
                                } else if (addressvalue.length() == 0) {
                                    addressvalue = activityStructure.getCityValue();
                                }
                            }

                            if (activityStructure.isState()) {
                                TaskValuesData valuesData_state = new TaskValuesData();
                                valuesData_state.setColName(activityStructure.getStateCol());
                                valuesData_state.setColValue(activityStructure.getStateValue());

                                list.add(valuesData_state);
                                hashMap.put(valuesData_state.getColName(), valuesData_state);

                                Timber.d("namevalue_filled state 2 " + addressvalue);

                                if (addressvalue == null) {
                                    addressvalue = activityStructure.getStateValue();
                                } else if (addressvalue.length() == 0) {
                                    addressvalue = activityStructure.getStateValue();
                                }
                            }

                            if (activityStructure.isPincode()) {
                                TaskValuesData valuesData_pnocode = new TaskValuesData();
                                valuesData_pnocode.setColName(activityStructure.getPincodeCol());
                                valuesData_pnocode.setColValue(activityStructure.getPincodeValue());

                                list.add(valuesData_pnocode);
                                hashMap.put(valuesData_pnocode.getColName(), valuesData_pnocode);

                                Timber.d("namevalue_filled pincode 2 " + addressvalue);

                                if (addressvalue == null) {
                                    addressvalue = activityStructure.getPincodeValue();
                                } else if (addressvalue.length() == 0) {
                                    addressvalue = activityStructure.getPincodeValue();
                                }
                            }

                            if (activityStructure.isCountry()) {
                                TaskValuesData valuesData_country = new TaskValuesData();
                                valuesData_country.setColName(activityStructure.getCountryCol());
                                valuesData_country.setColValue(activityStructure.getCountryValue());

                                list.add(valuesData_country);
                                hashMap.put(valuesData_country.getColName(), valuesData_country);

                                Timber.d("namevalue_filled country 2 " + addressvalue);

                                if (addressvalue == null) {
                                    addressvalue = activityStructure.getCountryValue();
                                } else if (addressvalue.length() == 0) {
                                    addressvalue = activityStructure.getCountryValue();
                                }
                            }

                            Timber.d("namevalue_filled address multiline " + addressvalue);

                            if (addressvalue == null) {
                                valuesData.setColMarks("" + activityStructure.getEmptyScores());
                            } else if (addressvalue.length() == 0) {
                                valuesData.setColMarks("" + activityStructure.getEmptyScores());
                            } else {
                                valuesData.setColMarks("" + activityStructure.getFilledScores());
                            }

                            try {
                                if (activityStructure.getFilledScores() != null) {
                                    Double emptyScores = Double.parseDouble(activityStructure.getEmptyScores());
                                    Double filledScores = Double.parseDouble(activityStructure.getFilledScores());

                                    if (emptyScores > filledScores) {
                                        valuesData.setHighestMarks(activityStructure.getEmptyScores());
                                    } else {
                                        valuesData.setHighestMarks(activityStructure.getFilledScores());
                                    }
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }

                            try {
                                if (!activityStructure.isMobileAccess()) {
                                    if (getAllowEditWebFields(formsMetaData, taskMetaData.getState()).equalsIgnoreCase("true")) {
                                        currentPage = currentPage + 1;
                                        if ((addressvalue != null) && (addressvalue.length() != 0)) {
                                            columnIndex = columnIndex + 1;
                                        }
                                    }
                                } else {
                                    currentPage = currentPage + 1;
                                    if ((addressvalue != null) && (addressvalue.length() != 0)) {
                                        columnIndex = columnIndex + 1;
                                    }
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        } else {
                            valuesData.setColValue("");
                            valuesData.setColMarks("");

                            list.add(valuesData);
                            hashMap.put(valuesData.getColName(), valuesData);

                            if (activityStructure.isAddress2()) {
                                TaskValuesData valuesData_ad2 = new TaskValuesData();
                                valuesData_ad2.setColName(activityStructure.getAddress2Col());
                                valuesData_ad2.setColValue("");

                                list.add(valuesData_ad2);
                                hashMap.put(valuesData_ad2.getColName(), valuesData_ad2);
                            }

                            if (activityStructure.isCity()) {
                                TaskValuesData valuesData_city = new TaskValuesData();
                                valuesData_city.setColName(activityStructure.getCityCol());
                                valuesData_city.setColValue("");

                                list.add(valuesData_city);
                                hashMap.put(valuesData_city.getColName(), valuesData_city);
                            }

                            if (activityStructure.isState()) {
                                TaskValuesData valuesData_state = new TaskValuesData();
                                valuesData_state.setColName(activityStructure.getStateCol());
                                valuesData_state.setColValue("");

                                list.add(valuesData_state);
                                hashMap.put(valuesData_state.getColName(), valuesData_state);
                            }

                            if (activityStructure.isPincode()) {
                                TaskValuesData valuesData_pnocode = new TaskValuesData();
                                valuesData_pnocode.setColName(activityStructure.getPincodeCol());
                                valuesData_pnocode.setColValue("");

                                list.add(valuesData_pnocode);
                                hashMap.put(valuesData_pnocode.getColName(), valuesData_pnocode);
                            }

                            if (activityStructure.isCountry()) {
                                TaskValuesData valuesData_country = new TaskValuesData();
                                valuesData_country.setColName(activityStructure.getCountryCol());
                                valuesData_country.setColValue("");

                                list.add(valuesData_country);
                                hashMap.put(valuesData_country.getColName(), valuesData_country);
                            }
                        }
                    } else if (activityStructure.getInterfaceType().equalsIgnoreCase("phone")) {
                        valuesData.setColName(activityStructure.getColumnName());

                        if (activityStructure.isVisible()) {
                            valuesData.setVisible(true);
                            valuesData.setColValue(activityStructure.getColumnValue());

                            if (activityStructure.isRequired()) {
                                valuesData.setRequired(true);
                            }

                            // Marks are decided before the area code is added and come only from
                            // the main number. The area code never affects the score or the
                            // counts.
                            if (activityStructure.getColumnValue() == null) {
                                valuesData.setColMarks("" + activityStructure.getEmptyScores());
                            } else if (activityStructure.getColumnValue().length() == 0) {
                                valuesData.setColMarks("" + activityStructure.getEmptyScores());
                            } else {
                                valuesData.setColMarks("" + activityStructure.getFilledScores());
                            }

                            list.add(valuesData);
                            hashMap.put(valuesData.getColName(), valuesData);

                            if (activityStructure.isAreaCode()) {
                                TaskValuesData valuesData_area = new TaskValuesData();
                                valuesData_area.setColName(activityStructure.getAreaCodeCol());
                                // A null area code is stored as the text "null" because of the
                                // concatenation.
                                valuesData_area.setColValue("" + activityStructure.getAreaCodeValue());

                                list.add(valuesData_area);
                                hashMap.put(valuesData_area.getColName(), valuesData_area);
                            }

                            try {
                                if (activityStructure.getFilledScores() != null) {
                                    Double emptyScores = Double.parseDouble(activityStructure.getEmptyScores());
                                    Double filledScores = Double.parseDouble(activityStructure.getFilledScores());

                                    if (emptyScores > filledScores) {
                                        valuesData.setHighestMarks(activityStructure.getEmptyScores());
                                    } else {
                                        valuesData.setHighestMarks(activityStructure.getFilledScores());
                                    }
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }

                            try {
                                if (!activityStructure.isMobileAccess()) {
                                    if (getAllowEditWebFields(formsMetaData, taskMetaData.getState()).equalsIgnoreCase("true")) {
                                        currentPage = currentPage + 1;
                                        if ((activityStructure.getColumnValue() != null) && (activityStructure.getColumnValue().length() != 0)) {
                                            columnIndex = columnIndex + 1;
                                        }
                                    }
                                } else {
                                    currentPage = currentPage + 1;
                                    if ((activityStructure.getColumnValue() != null) && (activityStructure.getColumnValue().length() != 0)) {
                                        columnIndex = columnIndex + 1;
                                    }
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }

                        } else {
                            valuesData.setColValue("");
                            valuesData.setColMarks("");

                            list.add(valuesData);
                            hashMap.put(valuesData.getColName(), valuesData);

                            if (activityStructure.isAreaCode()) {
                                TaskValuesData valuesData_area = new TaskValuesData();
                                valuesData_area.setColName(activityStructure.getAreaCodeCol());
                                valuesData_area.setColValue("");

                                list.add(valuesData_area);
                                hashMap.put(valuesData_area.getColName(), valuesData_area);
                            }
                        }
                    } else if (activityStructure.getInterfaceType().equalsIgnoreCase("address_location")) {
                        // A failure anywhere in this branch is caught before the list and map are
                        // filled, so this field gets no entry at all, but the loop goes on with
                        // the next field.
                        try {
                            valuesData.setColName(activityStructure.getColumnName());

                            if (activityStructure.isVisible()) {
                                valuesData.setVisible(true);

                                // Location fields take their value from locationValues by column
                                // name, replacing whatever the structure held. The value is
                                // written back into the structure so the scoring and counting
                                // below read it. A missing key gives null, which scores as empty.
                                valuesData.setColValue(locationValues.get(activityStructure.getColumnName()));
                                activityStructure.setColumnValue(locationValues.get(activityStructure.getColumnName()));

                                Timber.d("location_array  valuesData " + valuesData);
                                Timber.d("location_array  col value  " + activityStructure.getColumnValue());

                                if (activityStructure.isRequired()) {
                                    valuesData.setRequired(true);
                                }

                                if (activityStructure.getColumnValue() == null) {
                                    valuesData.setColMarks("" + activityStructure.getEmptyScores());
                                } else if (activityStructure.getColumnValue().length() == 0) {
                                    valuesData.setColMarks("" + activityStructure.getEmptyScores());
                                } else {
                                    valuesData.setColMarks("" + activityStructure.getFilledScores());
                                }

                                try {
                                    if (activityStructure.getFilledScores() != null) {
                                        Double emptyScores = Double.parseDouble(activityStructure.getEmptyScores());
                                        Double filledScores = Double.parseDouble(activityStructure.getFilledScores());

                                        if (emptyScores > filledScores) {
                                            valuesData.setHighestMarks(activityStructure.getEmptyScores());
                                        } else {
                                            valuesData.setHighestMarks(activityStructure.getFilledScores());
                                        }
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }

                                try {
                                    if (!activityStructure.isMobileAccess()) {

                                        if (getAllowEditWebFields(formsMetaData, taskMetaData.getState()).equalsIgnoreCase("true")) {
                                            currentPage = currentPage + 1;
                                            if ((activityStructure.getColumnValue() != null) && (activityStructure.getColumnValue().length() != 0)) {
                                                columnIndex = columnIndex + 1;
                                            }
                                        }
                                    } else {
                                        currentPage = currentPage + 1;
                                        if ((activityStructure.getColumnValue() != null) && (activityStructure.getColumnValue().length() != 0)) {
                                            columnIndex = columnIndex + 1;
                                        }
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            } else {
                                valuesData.setColValue("");
                                valuesData.setColMarks("");
                            }

                            list.add(valuesData);
                            hashMap.put(valuesData.getColName(), valuesData);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                    } else if (activityStructure.getColumnName() == null) {
                        // Fields without a column are skipped
                    } else {
                        valuesData.setColName(activityStructure.getColumnName());

                        if (activityStructure.isVisible()) {
                            valuesData.setVisible(true);
                            valuesData.setColValue(activityStructure.getColumnValue());

                            if (activityStructure.isRequired()) {
                                valuesData.setRequired(true);
                            }

                            // Choice fields score the selected option rather than taking the
                            // single filled score.
                            if (activityStructure.getInterfaceType().equalsIgnoreCase("checkboxes")
                                    || activityStructure.getInterfaceType().equalsIgnoreCase("radio_boxes")
                                    || activityStructure.getInterfaceType().equalsIgnoreCase("drop_down")) {
                                if (activityStructure.getColumnValue() == null) {
                                    valuesData.setColMarks("" + activityStructure.getEmptyScores());
                                } else if (activityStructure.getColumnValue().length() == 0) {
                                    valuesData.setColMarks("" + activityStructure.getEmptyScores());
                                } else {
                                    if (activityStructure.getInterfaceType().equalsIgnoreCase("drop_down")) {
                                        // The scores list is offset by one from the drop-down options
                                        int index = activityStructure.getDropDownOptions().indexOf(activityStructure.getColumnValue());

                                        valuesData.setColMarks("" + activityStructure.getScoresList().get(index - 1));

                                        try {
                                            if (activityStructure.getScoresList().get(index - 1) != null) {
                                                Double emptyScores = Double.parseDouble(activityStructure.getEmptyScores());
                                                Double filledScores = Double.parseDouble(activityStructure.getScoresList().get(index - 1));

                                                if (emptyScores > filledScores) {
                                                    valuesData.setHighestMarks(activityStructure.getEmptyScores());
                                                } else {
                                                    valuesData.setHighestMarks(activityStructure.getScoresList().get(index - 1));
                                                }
                                            }
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                    } else if (activityStructure.getInterfaceType().equalsIgnoreCase("checkboxes")) {
                                        // Checkbox values are comma-separated option texts. With a
                                        // comma, the marks are the sum of the scores of the
                                        // matched options, and the highest marks are the larger of
                                        // the empty score and the sum of all option scores.
                                        // Without a comma, the single value is scored by its
                                        // option index with no offset. Failures in here are caught
                                        // below, so the field is still saved with whatever marks
                                        // were set before the failure.
                                        try {
                                            String filed_value = activityStructure.getColumnValue();
                                            if ((filed_value != null) && (filed_value.length() != 0)) {
                                                if (filed_value.contains(",")) {
                                                    // Parts are compared to options ignoring case but
                                                    // are not trimmed, so "A, B" matches only "A". A
                                                    // part repeated in the value is added once per
                                                    // repeat. Example: options [A, B, C], scores ["1",
                                                    // "2", ""], value "a,C" gives marks "1.0" and a
                                                    // total of 3.0. An empty score counts as zero in
                                                    // both sums, and marks here are the double's text,
                                                    // not the score string as written.
                                                    String[] strarray = filed_value.split(",");

                                                    // Sum of the selected options' scores, and of all options' scores
                                                    double selected_value = 0.0;
                                                    double total_value = 0.0;

                                                    // The scores list is read at every option position,
                                                    // so it must be at least as long as the selection
                                                    // options. A shorter list throws into the catch
                                                    // below, leaving the marks summed so far and no
                                                    // highest marks.
                                                    for (int s = 0; s < activityStructure.getSelectionOptions().size(); s++) {
                                                        String score_array = activityStructure.getScoresList().get(s);

                                                        if (score_array != null) {
                                                            if (score_array.length() != 0) {
                                                                // A non-numeric score throws here, outside the inner
                                                                // try, and stops checkbox scoring for this field.
                                                                total_value = total_value + Double.parseDouble(score_array);
                                                            }
                                                        }

                                                        try {
                                                            for (int m = 0; m < strarray.length; m++) {
                                                                String data_false = strarray[m];
                                                                String data_true = "" + activityStructure.getSelectionOptions().get(s);

                                                                if (data_false.equalsIgnoreCase(data_true)) {
                                                                    if (score_array != null) {
                                                                        if (score_array.length() != 0) {
                                                                            selected_value = selected_value + Double.parseDouble(score_array);
                                                                        }
                                                                    }
                                                                }
                                                            }

                                                            // Set after every option, so this holds the complete
                                                            // sum only when the loop finishes.
                                                            valuesData.setColMarks("" + selected_value);
                                                        } catch (Exception ex) {
                                                            ex.printStackTrace();
                                                        }
                                                    }

                                                    try {
                                                        // A null or non-numeric empty score leaves the
                                                        // highest marks unset, while the summed marks stay.
                                                        Double emptyScores = Double.parseDouble(activityStructure.getEmptyScores());

                                                        if (emptyScores > total_value) {
                                                            valuesData.setHighestMarks(activityStructure.getEmptyScores());
                                                        } else {
                                                            valuesData.setHighestMarks("" + total_value);
                                                        }
                                                    } catch (Exception ex) {
                                                        ex.printStackTrace();
                                                    }
                                                } else {
                                                    // Without a comma the value must match an option
                                                    // exactly, since indexOf is case-sensitive, unlike
                                                    // the case-insensitive split path above. A miss
                                                    // gives index -1, and the exception is caught below,
                                                    // so this path sets no marks but the field is still
                                                    // saved.
                                                    int index = activityStructure.getSelectionOptions().indexOf(activityStructure.getColumnValue());

                                                    valuesData.setColMarks("" + activityStructure.getScoresList().get(index));

                                                    try {
                                                        if (activityStructure.getScoresList().get(index) != null) {
                                                            Double emptyScores = Double.parseDouble(activityStructure.getEmptyScores());
                                                            Double filledScores = Double.parseDouble(activityStructure.getScoresList().get(index));

                                                            if (emptyScores > filledScores) {
                                                                valuesData.setHighestMarks(activityStructure.getEmptyScores());
                                                            } else {
                                                                valuesData.setHighestMarks(activityStructure.getScoresList().get(index));
                                                            }
                                                        }
                                                    } catch (Exception ex) {
                                                        ex.printStackTrace();
                                                    }
                                                }
                                            }
                                        } catch (IndexOutOfBoundsException ex) {
                                            ex.printStackTrace();
                                        } catch (NullPointerException ex) {
                                            ex.printStackTrace();
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                    } else {
                                        // Radio boxes use the option index with no offset and no
                                        // local catch. A value missing from the selection options
                                        // makes the index -1, and the exception ends the whole
                                        // save. No highest marks are set for this type.
                                        int index = activityStructure.getSelectionOptions().indexOf(activityStructure.getColumnValue());

                                        valuesData.setColMarks("" + activityStructure.getScoresList().get(index));
                                    }
                                }
                            } else {
                                // Other visible types score like phone numbers: the empty score
                                // for null or "", the filled score otherwise.
                                if (activityStructure.getColumnValue() == null) {
                                    valuesData.setColMarks("" + activityStructure.getEmptyScores());
                                } else if (activityStructure.getColumnValue().length() == 0) {
                                    valuesData.setColMarks("" + activityStructure.getEmptyScores());
                                } else {
                                    valuesData.setColMarks("" + activityStructure.getFilledScores());
                                }

                                try {
                                    if (activityStructure.getFilledScores() != null) {
                                        Double emptyScores = Double.parseDouble(activityStructure.getEmptyScores());
                                        Double filledScores = Double.parseDouble(activityStructure.getFilledScores());

                                        if (emptyScores > filledScores) {
                                            valuesData.setHighestMarks(activityStructure.getEmptyScores());
                                        } else {
                                            valuesData.setHighestMarks(activityStructure.getFilledScores());
                                        }
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }

                            try {
                                if (!activityStructure.isMobileAccess()) {
                                    if (getAllowEditWebFields(formsMetaData, taskMetaData.getState()).equalsIgnoreCase("true")) {
                                        currentPage = currentPage + 1;
                                        if ((activityStructure.getColumnValue() != null) && (activityStructure.getColumnValue().length() != 0)) {
                                            columnIndex = columnIndex + 1;
                                        }
                                    }
                                } else {
                                    currentPage = currentPage + 1;

                                    if ((activityStructure.getColumnValue() != null) && (activityStructure.getColumnValue().length() != 0)) {
                                        columnIndex = columnIndex + 1;
                                    }
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        } else {
                            // Hidden fields of the remaining types are saved with an empty value
                            // and empty marks and are not counted.
                            valuesData.setColValue("");
                            valuesData.setColMarks("");
                        }

                        list.add(valuesData);
                        hashMap.put(valuesData.getColName(), valuesData);
                    }
                }
            }

            // columnIndex, the number of filled editable fields, becomes minRetryCount, and
            // currentPage, the number of editable fields, becomes maxRetryCount. Example: 5
            // editable fields with 3 filled give 3 and 5. These are static, so they hold the
            // counts of the most recent save that got this far.
            FormConstants.minRetryCount = columnIndex;
            FormConstants.maxRetryCount = currentPage;

            // The counts are passed along with the map under the type "activity", and isSync is
            // passed through unchanged.
            dataManager.saveTaskValuesWithFlag(hashMap, prefsDataManager.getOrganization(), currentPage, columnIndex, "activity", isSync);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
