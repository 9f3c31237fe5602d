package competent.groove.feetport.ui.tasklist.presenter;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.FormsStructureData;
import competent.groove.feetport.data.db.model.RealmString;
import competent.groove.feetport.data.db.model.SwapFollowUpFields;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.beatPlan.model.BeatPlanItem;
import competent.groove.feetport.ui.tasklist.view.TaskListMvpView;
import competent.groove.feetport.utils.FormConstants;

import io.realm.RealmList;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;
import timber.log.Timber;

/**
 * Presenter for a TaskListMvpView.
 */
public class TaskMvpPresenter extends BasePresenter<TaskListMvpView> {

    boolean showTaskId;
    private DataManager dataManager;

    /**
     * Builds one key/value entry per form column, filled from the follow-up task data
     * or from the beat plan item.
     */
    private JSONArray buildFormJson(FormsMetaData form, BeatPlanItem beatPlanItem, boolean isFollowUp, TaskMetaData taskData) {

        // Entries follow the order of the form's fields. A multi-part field adds its parts in
        // place, in the order they are checked below.
        JSONArray jsonArray = new JSONArray();

        // These stay empty, and swapFields stays null, unless this is a follow-up.
        // resolveColumnValue is only called for follow-ups, so it never receives them in that
        // state.
        ArrayList<String> keepFields = new ArrayList<>();
        final HashMap<String, String> columnMap = new HashMap<>();
        final ArrayList<String> swapFlag = new ArrayList<>();
        final HashMap<String, String> columnLable = new HashMap<>();

        // Everything before the try below runs unguarded. A null field list, an empty
        // form_settings list, a missing follow-up block, null task data, or swapping turned on
        // with null swap_fields throws out of the method instead of returning a partial array.
        RealmList<FormsStructureData> fields = form.getFields();

        Timber.d("Field list size " + fields.size());
        boolean swap;


        RealmList<SwapFollowUpFields> swapFields = null;

        if (isFollowUp) {
            final RealmList<RealmString> keepFields0 = form.getForm_settings().get(0).getGeneral().getFollowup().getKeep_fields();
            for (int i = 0; i < keepFields0.size(); i++)
                keepFields.add(keepFields0.get(i).getValue());
            Timber.d("keeepfields keepFields " + keepFields);


            for (int i = 0; i < taskData.getData().size(); i++) {
                // A key repeated in the task data keeps its last value.
                columnMap.put(taskData.getData().get(i).getKey(), taskData.getData().get(i).getValue());
            }

            // A null setting, or any text other than "true" in any case, turns swapping off.
            swap = form.getForm_settings().get(0).getGeneral().getFollowup().getIs_swap_values() != null && form.getForm_settings().get(0).getGeneral().getFollowup().getIs_swap_values().equalsIgnoreCase("true");

            if (swap) {
                swapFields = form.getForm_settings().get(0).getGeneral().getFollowup().getSwap_fields();
                for (int i = 0; i < fields.size(); i++) {
                    // A label without a column maps to an empty string. A label shared by two
                    // fields keeps the later field's column.
                    if (fields.get(i).getColumn_name() == null) {
                        columnLable.put(fields.get(i).getLabel_name(), "");
                    } else {
                        columnLable.put(fields.get(i).getLabel_name(), fields.get(i).getColumn_name());
                    }
                }
                for (int i = 0; i < swapFields.size(); i++) {
                    // Only the target side of each swap pair is collected.
                    swapFlag.add(swapFields.get(i).getTo());
                }
            }
        } else
            swap = false;

        try {
            for (int i = 0; i < fields.size(); i++) {
                String columnName = null;
                String interfaceId = fields.get(i).getInterface_id();
                Timber.d("keeepfields label " + fields.get(i).getLabel_name());
                Timber.d("keeepfields label flag " + (keepFields.contains(fields.get(i).getLabel_name())));

                // A null interface id throws here, outside the per-branch try blocks. The outer
                // catch then ends the loop, so later fields add no entries and the array keeps
                // only what was built so far.
                if (interfaceId.equalsIgnoreCase(FormConstants.interfaceId11)) {
                    try {
                        // For these three interface ids, a null sub_type adds no entry at all. The
                        // default branch needs only a column name.
                        if (fields.get(i).getSub_type() != null) {
                            if (fields.get(i).getSub_type().equalsIgnoreCase("phone")) {
                                columnName = fields.get(i).getColumn_name();
                                JSONObject obj = new JSONObject();
                                obj.put("key", columnName);
                                if (isFollowUp)
                                    obj.put("value", "" + resolveColumnValue(swap, swapFlag, fields.get(i).getLabel_name(), columnName, swapFields, columnLable, keepFields, columnMap));
                                else {
                                    if (beatPlanItem != null) {
                                        obj.put("value", "" + getCollectionValue(fields.get(i), beatPlanItem));
                                    } else {
                                        obj.put("value", "");
                                    }
                                }
                                jsonArray.put(obj);

                                if (fields.get(i).getSub_fields() != null && fields.get(i).getSub_fields().getArea_code() != null && fields.get(i).getSub_fields().getArea_code().equalsIgnoreCase("true")) {
                                    // The area-code entry gets its own key, but its value is
                                    // looked up with the field's label and main column name, the
                                    // same way as for the phone entry above. Both entries
                                    // therefore carry the same value.
                                    columnName = fields.get(i).getSub_fields().getArea_code_column();
                                    JSONObject obj1 = new JSONObject();
                                    obj1.put("key", columnName);
                                    if (isFollowUp)
                                        obj1.put("value", "" + resolveColumnValue(swap, swapFlag, fields.get(i).getLabel_name(), fields.get(i).getColumn_name(), swapFields, columnLable, keepFields, columnMap));
                                    else {
                                        if (beatPlanItem != null) {
                                            obj1.put("value", "" + getCollectionValue(fields.get(i), beatPlanItem));
                                        } else {
                                            obj1.put("value", "");
                                        }
                                    }
                                    jsonArray.put(obj1);
                                }
                            } else {
                                columnName = fields.get(i).getColumn_name();
                                JSONObject obj = new JSONObject();
                                obj.put("key", columnName);
                                if (isFollowUp)
                                    obj.put("value", "" + resolveColumnValue(swap, swapFlag, fields.get(i).getLabel_name(), columnName, swapFields, columnLable, keepFields, columnMap));

                                else {
                                    if (beatPlanItem != null) {
                                        obj.put("value", "" + getCollectionValue(fields.get(i), beatPlanItem));
                                    } else {
                                        obj.put("value", "");
                                    }
                                }
                                jsonArray.put(obj);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (interfaceId.equalsIgnoreCase(FormConstants.interfaceId43)) {
                    try {
                        if (fields.get(i).getSub_type() != null) {
                            if (fields.get(i).getSub_type().equalsIgnoreCase("multiple")) {
                                // A null sub_fields throws here. The catch below then skips the
                                // rest of this field, and any part entries already put stay in the
                                // array.
                                if (fields.get(i).getSub_fields().getFirst() != null && fields.get(i).getSub_fields().getFirst().equalsIgnoreCase("true")) {
                                    columnName = fields.get(i).getSub_fields().getFirst_column();
                                    JSONObject obj = new JSONObject();
                                    obj.put("key", columnName);
                                    // Name parts never use the beat plan item, so outside
                                    // follow-ups each part gets an empty value.
                                    if (isFollowUp)
                                        obj.put("value", "" + resolveColumnValue(swap, swapFlag, fields.get(i).getLabel_name(), columnName, swapFields, columnLable, keepFields, columnMap));

                                    else
                                        obj.put("value", "");
                                    jsonArray.put(obj);
                                }
                                if (fields.get(i).getSub_fields().getMiddle() != null && fields.get(i).getSub_fields().getMiddle().equalsIgnoreCase("true")) {
                                    columnName = fields.get(i).getSub_fields().getMidle_column();
                                    JSONObject obj = new JSONObject();
                                    obj.put("key", columnName);
                                    if (isFollowUp)
                                        obj.put("value", "" + resolveColumnValue(swap, swapFlag, fields.get(i).getLabel_name(), columnName, swapFields, columnLable, keepFields, columnMap));

                                    else
                                        obj.put("value", "");
                                    jsonArray.put(obj);
                                }
                                if (fields.get(i).getSub_fields().getLast() != null && fields.get(i).getSub_fields().getLast().equalsIgnoreCase("true")) {
                                    columnName = fields.get(i).getSub_fields().getLast_column();
                                    JSONObject obj = new JSONObject();
                                    obj.put("key", columnName);
                                    if (isFollowUp)
                                        obj.put("value", "" + resolveColumnValue(swap, swapFlag, fields.get(i).getLabel_name(), columnName, swapFields, columnLable, keepFields, columnMap));

                                    else
                                        obj.put("value", "");
                                    jsonArray.put(obj);
                                }
                            } else {
                                columnName = fields.get(i).getColumn_name();
                                JSONObject obj = new JSONObject();
                                obj.put("key", columnName);
                                if (isFollowUp) {
                                    obj.put("value", "" + resolveColumnValue(swap, swapFlag, fields.get(i).getLabel_name(), columnName, swapFields, columnLable, keepFields, columnMap));

                                } else {
                                    if (beatPlanItem != null) {
                                        obj.put("value", "" + getCollectionValue(fields.get(i), beatPlanItem));

                                    } else {
                                        obj.put("value", "");
                                    }
                                }
                                jsonArray.put(obj);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (interfaceId.equalsIgnoreCase(FormConstants.interfaceId42)) {
                    try {
                        if (fields.get(i).getSub_type() != null) {
                            // Address parts are emitted in a fixed order, each only when its flag
                            // is "true" in any case. For example, with only city and pincode on,
                            // two entries come out, keyed by city_column then pincode_column.
                            // Outside follow-ups both values are empty.
                            if (fields.get(i).getSub_type().equalsIgnoreCase("multiple")) {
                                if (fields.get(i).getSub_fields().getAddress1() != null && fields.get(i).getSub_fields().getAddress1().equalsIgnoreCase("true")) {
                                    columnName = fields.get(i).getSub_fields().getAddress1_column();
                                    JSONObject obj = new JSONObject();
                                    obj.put("key", columnName);
                                    if (isFollowUp) {
                                        obj.put("value", "" + resolveColumnValue(swap, swapFlag, fields.get(i).getLabel_name(), columnName, swapFields, columnLable, keepFields, columnMap));

                                    } else {
                                        obj.put("value", "");
                                    }
                                    jsonArray.put(obj);
                                }
                                if (fields.get(i).getSub_fields().getAddress2() != null && fields.get(i).getSub_fields().getAddress2().equalsIgnoreCase("true")) {
                                    columnName = fields.get(i).getSub_fields().getAddress2_column();
                                    JSONObject obj = new JSONObject();
                                    obj.put("key", columnName);
                                    if (isFollowUp) {
                                        obj.put("value", "" + resolveColumnValue(swap, swapFlag, fields.get(i).getLabel_name(), columnName, swapFields, columnLable, keepFields, columnMap));

                                    } else {
                                        obj.put("value", "");
                                    }
                                    jsonArray.put(obj);
                                }
                                if (fields.get(i).getSub_fields().getCity() != null && fields.get(i).getSub_fields().getCity().equalsIgnoreCase("true")) {
                                    columnName = fields.get(i).getSub_fields().getCity_column();
                                    JSONObject obj = new JSONObject();
                                    obj.put("key", columnName);
                                    if (isFollowUp) {
                                        obj.put("value", "" + resolveColumnValue(swap, swapFlag, fields.get(i).getLabel_name(), columnName, swapFields, columnLable, keepFields, columnMap));

                                    } else {
                                        obj.put("value", "");
                                    }
                                    jsonArray.put(obj);
                                }
                                if (fields.get(i).getSub_fields().getState() != null && fields.get(i).getSub_fields().getState().equalsIgnoreCase("true")) {
                                    columnName = fields.get(i).getSub_fields().getState_column();
                                    JSONObject obj = new JSONObject();
                                    obj.put("key", columnName);
                                    if (isFollowUp) {
                                        obj.put("value", "" + resolveColumnValue(swap, swapFlag, fields.get(i).getLabel_name(), columnName, swapFields, columnLable, keepFields, columnMap));

                                    } else {
                                        obj.put("value", "");
                                    }
                                    jsonArray.put(obj);
                                }
                                if (fields.get(i).getSub_fields().getPincode() != null && fields.get(i).getSub_fields().getPincode().equalsIgnoreCase("true")) {
                                    columnName = fields.get(i).getSub_fields().getPincode_column();
                                    JSONObject obj = new JSONObject();
                                    obj.put("key", columnName);
                                    if (isFollowUp) {
                                        obj.put("value", "" + resolveColumnValue(swap, swapFlag, fields.get(i).getLabel_name(), columnName, swapFields, columnLable, keepFields, columnMap));

                                    } else {
                                        obj.put("value", "");
                                    }
                                    jsonArray.put(obj);
                                }
                                if (fields.get(i).getSub_fields().getCountry() != null && fields.get(i).getSub_fields().getCountry().equalsIgnoreCase("true")) {
                                    columnName = fields.get(i).getSub_fields().getCountry_column();
                                    JSONObject obj = new JSONObject();
                                    obj.put("key", columnName);
                                    if (isFollowUp)
                                        obj.put("value", "" + resolveColumnValue(swap, swapFlag, fields.get(i).getLabel_name(), columnName, swapFields, columnLable, keepFields, columnMap));

                                    else
                                        obj.put("value", "");
                                    jsonArray.put(obj);
                                }
                            } else {
                                columnName = fields.get(i).getColumn_name();
                                JSONObject obj = new JSONObject();
                                obj.put("key", columnName);
                                if (isFollowUp) {
                                    obj.put("value", "" + resolveColumnValue(swap, swapFlag, fields.get(i).getLabel_name(), columnName, swapFields, columnLable, keepFields, columnMap));

                                } else {

                                    if (beatPlanItem != null) {
                                        obj.put("value", "" + getCollectionValue(fields.get(i), beatPlanItem));
                                    } else {
                                        obj.put("value", "");

                                    }

                                }
                                jsonArray.put(obj);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    try {
                        // Fields without a column name add no entry.
                        if (fields.get(i).getColumn_name() != null) {
                            columnName = fields.get(i).getColumn_name();
                            // A failed lookup still produces an entry, with an empty value
                            String value;
                            try {
                                if (isFollowUp)
                                    value = "" + resolveColumnValue(swap, swapFlag, fields.get(i).getLabel_name(), columnName, swapFields, columnLable, keepFields, columnMap);
                                else if (beatPlanItem != null)
                                    value = getCollectionValue(fields.get(i), beatPlanItem);
                                else
                                    value = "";
                            } catch (Exception e) {
                                e.printStackTrace();
                                value = "";
                            }
                            JSONObject obj = new JSONObject();
                            obj.put("key", columnName);
                            // String concatenation turns a null value into the text "null", not an
                            // empty string. The same holds for every "" + lookup above.
                            obj.put("value", "" + value);
                            jsonArray.put(obj);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonArray;
    }
}
