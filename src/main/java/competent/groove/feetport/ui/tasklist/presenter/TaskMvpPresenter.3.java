package competent.groove.feetport.ui.tasklist.presenter;

import android.content.Context;
import android.content.Intent;
import androidx.core.content.ContextCompat;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.FormStateSettings;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.FormsStructureData;
import competent.groove.feetport.data.db.model.SelectedProductCollectionData;
import competent.groove.feetport.data.db.model.SelectedProductCollectionValuesData;
import competent.groove.feetport.data.db.model.SyncQueueManager;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.fcm.service.NotificationActions;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.beatPlan.model.BeatPlanItem;
import competent.groove.feetport.ui.tasklist.model.TaskListAdapterModel;
import competent.groove.feetport.ui.tasklist.view.TaskMvpView;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.FormConstants;

import io.realm.RealmList;
import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TaskMvpPresenter extends BasePresenter<TaskMvpView> {

    @Inject
    PrefsDataManager mPrefsDataManager;
    ArrayList<TaskMetaData> taskList;
    ArrayList<TaskListAdapterModel> taskAdapterModels;
    private DataManager dataManager;
    /**
     * Starts empty and is replaced with the stored email each time saveManualTask runs.
     */
    String territory = "";
    /**
     * Used to start the alert service after a manual task is saved.
     */
    Context context;
    boolean showTaskId;

    private void saveManualTask(long stage, String _id, String runningTask, FormsMetaData _formsMetaData, BeatPlanItem beatPlanItem) {
        try {
            // A runningTask that is null or not an integer throws here; the generic catch hides
            // loading and nothing is saved or shown.
            int retry_count = Integer.parseInt(runningTask);
            String assigned_by = dataManager.getLoginUserId();
            String assign_date = DateUtils.createAssignedDateString();
            JSONArray data = buildFormJson(_formsMetaData, beatPlanItem, false, null);

            // These prefs are written before territory is reassigned below, so setCompanyName
            // stores the value territory held before this call, while the JSON gets the email read
            // afterwards. Moving the reassignment above changes what is persisted.
            mPrefsDataManager.setCityName(_id);
            mPrefsDataManager.setCompanyName(territory);
            mPrefsDataManager.setOrganization(_id);
            mPrefsDataManager.setRetryCount(retry_count);


            territory = mPrefsDataManager.getEmail();

            JSONArray array = new JSONArray();

            JSONObject mObject = new JSONObject();
            mObject.put("form_id", _formsMetaData.getForm_id());
            mObject.put("territory", territory);
            mObject.put("id", 0);
            mObject.put("unq_id", _id);
            mObject.put("state", retry_count);
            mObject.put("stage", 3);
            mObject.put("parent_id", 0);
            mObject.put("created_by", assigned_by);
            mObject.put("priority", "");
            mObject.put("assign_date", assign_date);
            mObject.put("is_manual", "1");
            mObject.put("data", data);
            mObject.put("created_by_full_name", dataManager.getUsername());
            mObject.put("modified_by_full_name", dataManager.getUsername());
            mObject.put("assigned_user_full_name", dataManager.getUsername());
            try {
                if (beatPlanItem != null) {
                    mObject.put("beat_item_unq_id", beatPlanItem.getTaskName());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            array.put(mObject);

            t.a.a.d("manual task data " + array);
            dataManager.saveAssignedArray(array);

            ((TaskMvpView) getAttachedView()).showNoTasks();


            // Starting the alert service has its own catch, so a failure here does not hide
            // loading after the tasks view has already switched.
            try {
                if (mPrefsDataManager.isTaskAlerts()) {
                    Intent serviceIntent = new Intent(context, NotificationActions.class);
                    serviceIntent.putExtra(AppConstants.paramKey, "start");
                    ContextCompat.startForegroundService(context, serviceIntent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (JSONException e) {
            e.printStackTrace();
            ((TaskMvpView) getAttachedView()).hideLoading();
        } catch (Exception ex) {
            ex.printStackTrace();
            ((TaskMvpView) getAttachedView()).hideLoading();
        }
    }


    private boolean isOverrideTaskMovement(FormStateSettings formStateSettings) {
        boolean isOverrideTaskMovement = false;
        try {
            // Only the string "true", in any case, turns the override on. Null settings throw, get
            // caught and count as false.
            if (formStateSettings.getIs_override_task_movement() != null && formStateSettings.getIs_override_task_movement().equalsIgnoreCase("true")) {
                isOverrideTaskMovement = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isOverrideTaskMovement;
    }

    private String getCollectionValue(FormsStructureData formStructure, BeatPlanItem beatPlanItem) {
        String collectionKey = "";
        try {
            HashMap collectionValues = beatPlanItem.getExtras();
            t.a.a.d("bindCollection collectionValues  " + collectionValues);
            t.a.a.d("Field Data : " + formStructure.toString());
            // Returns "" unless the field's collection equals the beat's customer id and the field
            // is used to populate. If the extras lack the item key, the result is null. A null
            // beatPlanItem, or a non-String value, is caught and gives "".
            if (formStructure.getColection() != null) {
                t.a.a.d("field collection = " + formStructure.getColection() + " / / Beat collection = " + beatPlanItem.getCustomerId());
                if (formStructure.getColection().equalsIgnoreCase(beatPlanItem.getCustomerId()) && formStructure.getCollection_used_for() != null && formStructure.getCollection_used_for().equalsIgnoreCase(FormConstants.populateKey)) {
                    t.a.a.d("bindCollection  " + collectionKey);
                    collectionKey = (String) collectionValues.get(formStructure.getColection_item());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return collectionKey;
    }


    private void enqueueSyncAction(String task_id) {
        try {
            SyncQueueManager syncQueueManager = new SyncQueueManager();
            syncQueueManager.setAction_name(AppConstants.actionDeleteTask);
            // Action id and task id are the same value; a null task_id becomes the text "null".
            // Any failure is swallowed and nothing is queued.
            syncQueueManager.setAction_unq_id("" + task_id);
            syncQueueManager.setTask_unq_id("" + task_id);
            syncQueueManager.setTimestamp(DateUtils.getCurrentMillis());
            dataManager.saveSyncQueue(syncQueueManager);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void saveOrderData(String task_id, FormsMetaData formsMetaData) {
        try {
            String search_column = "";
            t.a.a.d("saveOrderData meta_data data_array  data " + formsMetaData);
            try {
                // The first order field of type "search" names the key whose value is copied into
                // searh_value_per_item. If there is none, or getOrder fails, search_column stays
                // "" and only a key of "" would match.
                for (int n = 0; n < formsMetaData.getOrder().size(); n++) {
                    if (formsMetaData.getOrder().get(n).getOrder_field_type().equalsIgnoreCase("search")) {
                        try {
                            search_column = formsMetaData.getOrder().get(n).getColection_item();
                            t.a.a.d("saveOrderData meta_data data_array  search_column " + search_column);
                            break;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            ArrayList<SelectedProductCollectionData> selectedProductData = dataManager.getSelectedProductCollections(mPrefsDataManager.getSortOrder());
            // If the selected products cannot be read, this throws into the outer catch and
            // saveOrder is not called. A failure inside the item loop still saves whatever items
            // were built.
            t.a.a.d("saveOrderData meta_data data_array  selectedProductData " + selectedProductData.size());
            JSONArray orderDataArray = new JSONArray();
            String searh_value_per_item = "";
            try {
                for (int i = 0; i < selectedProductData.size(); i++) {
                    JSONObject orderData = new JSONObject();
                    SelectedProductCollectionData _tempData = selectedProductData.get(i);
                    // Quantity times unit price, e.g. 3 × 12.5 = 37.5; the numbers are stored as
                    // strings, not JSON numbers.
                    double price_per_item = _tempData.getQuantity() * _tempData.getPrice();
                    try {
                        RealmList<SelectedProductCollectionValuesData> mList = _tempData.getData();
                        JSONArray data_item_array = new JSONArray();
                        for (int n = 0; n < mList.size(); n++) {
                            try {
                                if (mList.get(n).getKey().equalsIgnoreCase("" + search_column)) {
                                    searh_value_per_item = mList.get(n).getValue();
                                    t.a.a.d("saveOrderData meta_data data_array  searh_value_per_item " + searh_value_per_item);
                                }
                                JSONObject item = new JSONObject();
                                item.put("key", mList.get(n).getKey());
                                item.put("value", mList.get(n).getValue());
                                data_item_array.put(item);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                        // Order ids come from the list position, e.g. task "T1" gives "T1_0",
                        // "T1_1". They depend on the sort order read from prefs, and an item that
                        // fails below still uses up its index.
                        orderData.put("order_id", task_id + "_" + i);
                        orderData.put("task_unq_id", "" + task_id);
                        orderData.put("total_price_per_item", "" + price_per_item);
                        orderData.put("quantity_per_item", "" + _tempData.getQuantity());
                        orderData.put("searh_value_per_item", "" + searh_value_per_item);
                        orderData.put("price_per_item", "" + _tempData.getPrice());
                        orderData.put("total_order_all_items", "" + _tempData.getTotal_price());
                        orderData.put("order_package_name", "");
                        orderData.put("collection_id", "" + _tempData.getId());
                        orderData.put("collection_name", "" + _tempData.getCollection_canonical_name());
                        orderData.put("price_unit", "" + AppConstants.rupeePrefix);
                        orderData.put("discount", "" + _tempData.getDiscount());
                        orderData.put("discount_type", "" + _tempData.getDiscount_type());
                        orderData.put("discount_allowed", "");
                        orderData.put("discount_amount", "");
                        JSONObject map = new JSONObject();
                        map.put("order_id", task_id + "_" + i);
                        map.put("task_unq_id", task_id + "");
                        // item_response holds this item's fields again, as one serialized string
                        // rather than a nested object.
                        map.put("item_response", orderData + "");
                        map.put("total_price_per_item", "" + price_per_item);
                        map.put("quantity_per_item", "" + _tempData.getQuantity());
                        map.put("searh_value_per_item", "" + searh_value_per_item);
                        map.put("price_per_item", "" + _tempData.getPrice());
                        map.put("total_order_all_items", "" + _tempData.getTotal_price());
                        map.put("order_package_name", "");
                        map.put("collection_id", "" + _tempData.getId());
                        map.put("collection_name", "" + _tempData.getCollection_canonical_name());
                        map.put("price_unit", "" + AppConstants.rupeePrefix);
                        map.put("discount", "" + _tempData.getDiscount() + "");
                        map.put("discount_type", "" + _tempData.getDiscount_type() + "");
                        map.put("discount_allowed", "");
                        map.put("discount_amount", "");
                        JSONObject tax_data = new JSONObject();
                        tax_data.put("rate", "");
                        tax_data.put("total", "");
                        tax_data.put("is_tax", "" + _tempData.getIs_tax());
                        JSONArray detail = new JSONArray();
                        tax_data.put("detail", detail);
                        map.put("tax_data", tax_data);
                        map.put("data", data_item_array);
                        orderDataArray.put(map);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            t.a.a.d("saveOrderData meta_data data_array  orderDataArray " + orderDataArray.length());
            saveOrder(orderDataArray, task_id);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    private void showMergedTasks(ArrayList<TaskMetaData> tempData) {
        // taskList must already exist; unlike showTaskList this method does not create it.
        taskList.clear();
        ArrayList<TaskMetaData> list1 = getSavedTasks();
        ArrayList<TaskMetaData> list2 = getTaskList();
        ArrayList<TaskMetaData> list3 = getFilteredTasks();
        ArrayList<TaskMetaData> list4 = loadTasks2();
        if (list1.size() != 0) {
            taskList.addAll(list1);
        }
        // Sources are appended in the order saved, filtered, listed, loadTasks2, then tempData.
        // Nothing removes duplicates that appear in more than one source.
        if (list3.size() != 0) {
            taskList.addAll(list3);
        }
        if (list2.size() != 0) {
            taskList.addAll(list2);
        }

        if (list4.size() != 0) {
            taskList.addAll(list4);
        }
        if (tempData.size() != 0) {
            taskList.addAll(tempData);
        }

        if (taskList.size() != 0) {
            try {
                prepareModelData2();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            // With no tasks, the view gets the empty list together with taskAdapterModels as they
            // currently stand.
            try {
                ((TaskMvpView) getAttachedView()).hideLoading();
                ((TaskMvpView) getAttachedView()).showTasks(taskList, taskAdapterModels);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    private void showTaskList(ArrayList<TaskMetaData> tempData) {
        if (taskList == null) {
            taskList = new ArrayList<>();
        }
        taskList.clear();
        // fetchTasks runs before the sources are read, so the lists below reflect it.
        fetchTasks();
        ArrayList<TaskMetaData> list1 = getSavedTasks();
        ArrayList<TaskMetaData> list2 = getTaskList();
        ArrayList<TaskMetaData> list3 = getFilteredTasks();
        ArrayList<TaskMetaData> list4 = loadTasks2();
        if (list1.size() != 0)
            taskList.addAll(list1);
        if (list3.size() != 0)
            taskList.addAll(list3);
        if (list2.size() != 0)
            taskList.addAll(list2);
        if (list4.size() != 0)
            taskList.addAll(list4);
        // tempData is never added to taskList; it only feeds the adapter models, which are rebuilt
        // from scratch first. A null tempData throws and is not caught.
        if (tempData.size() != 0) {
            taskAdapterModels = new ArrayList<>();
            prepareModelData();
            try {
                prepareTaskModelData(tempData);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            try {
                ((TaskMvpView) getAttachedView()).hideLoading();

                ((TaskMvpView) getAttachedView()).showTasks(taskList, taskAdapterModels);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }


}
