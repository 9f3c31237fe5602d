package competent.groove.feetport.data.db;

import competent.groove.feetport.data.db.model.AssignedQuizDocsValidation;
import competent.groove.feetport.data.db.model.ClaimTripItemData;
import competent.groove.feetport.data.db.model.ClaimTrips;
import competent.groove.feetport.data.db.model.CollectionSearchedData;
import competent.groove.feetport.data.db.model.ColllectionMetaData;
import competent.groove.feetport.data.db.model.DashboardGraphs;
import competent.groove.feetport.data.db.model.MyGeoFencingArea;
import competent.groove.feetport.data.db.model.PageBreakInfo;
import competent.groove.feetport.data.db.model.Reminders;
import competent.groove.feetport.data.db.model.SelectedProductCollectionData;
import competent.groove.feetport.data.db.model.SelectedProductCollectionValuesData;
import competent.groove.feetport.data.db.model.TaskData;
import competent.groove.feetport.data.db.model.TaskMedia;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.data.db.model.TaskPageInfo;
import competent.groove.feetport.utils.DateUtils;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import javax.inject.Provider;
import javax.inject.Singleton;

import org.json.JSONArray;

/**
 * Each method takes its own Realm from the provider. The methods that hand back managed objects
 * leave that Realm open, because those objects can't be read once their Realm is closed.
 */
@Singleton
public class DatabaseHelper {
    private final Provider<Realm> realmProvider;
    /**
     * Lets a result escape an anonymous Transaction, which cannot assign a local. It is shared by
     * every caller of this singleton.
     */
    boolean initialized;
    boolean dirty = false;

    /**
     * Deletion and insert run in one transaction. If the JSON insert throws, the deletes roll back
     * too. The exception is only printed and the caller is not told.
     */
    public void replaceGeoFencingAreas(JSONArray geoFencingAreas, Date date) {
        Realm realm = realmProvider.get();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Only areas stored under exactly this date are replaced; rows for other dates
                    // are kept.
                    RealmResults<MyGeoFencingArea> results = realm.where(MyGeoFencingArea.class)
                            .equalTo("date", date)
                            .findAll();
                    if (results.size() != 0) {
                        for (int i = 0; i < results.size(); i++) {
                            results.get(i).deleteFromRealm();
                        }
                    }
                    realm.createAllFromJson(MyGeoFencingArea.class, geoFencingAreas);
                }
            });
            t.a.a.d("fencingArea data inserted successfully");

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * When no page break matches both the start index and the form id, the dereference aborts the
     * transaction. The exception is printed and the call returns normally.
     */
    public void setPageBreakActive(String startIndex, String formId) {
        Realm realm = realmProvider.get();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    PageBreakInfo data = realm.where(PageBreakInfo.class).equalTo("start_index", startIndex).equalTo("form_id", formId).findFirst();
                    data.setIs_active(true);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (realm != null) {
                try {
                    realm.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * If no task has this unique id, the transaction aborts and nothing is written.
     */
    public void updateTaskTitle(String title, String uniqueId) {
        try {
            t.a.a.d("updateTaskTitle " + title + " unique_id " + uniqueId);
            Realm realm = realmProvider.get();
            // executeTransaction throws while a transaction is already open on this instance.
            // Cancelling it first discards that transaction's uncommitted writes instead of
            // committing them.
            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    TaskMetaData data = realm.where(TaskMetaData.class).equalTo("unq_id", uniqueId)
                            .findFirst();
                    data.setTitle(title);
                }
            });
            if (realm != null){
                realm.close();
            }
            t.a.a.d("default log to check updateLocationEnableFlag updated successfully");
            t.a.a.d("loadInBackground is_location_enable db ");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true whether or not a reminder matched; false means an exception was thrown.
     */
    public boolean deleteReminder(String reminderId) {
        try {
            t.a.a.d("Reminders Deleted reminder_id  " + reminderId);
            Realm realm = realmProvider.get();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    Reminders reminders = realm.where(Reminders.class).equalTo("reminder_id", reminderId).findFirst();
                    if (reminders != null) {
                        t.a.a.d("Reminders Deleted " + reminders.getTimestamp());
                        reminders.deleteFromRealm();
                    }
                }
            });
            t.a.a.d("Reminders Deleted Successfully");

            if (realm != null) {
                realm.close();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns null rather than an empty list when the query throws, so callers must check for
     * null.
     */
    public ArrayList<ColllectionMetaData> getAllCollectionMetaData() {
        try {
            Realm realm = realmProvider.get();
            return new ArrayList<>(realm.where(ColllectionMetaData.class).findAll());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public ArrayList<TaskMetaData> getCompletedTasksByTerritory(String territory) {
        Realm realm = realmProvider.get();
        return new ArrayList<>(realm.where(TaskMetaData.class).equalTo("territory", territory)
                .equalTo("stage", 5).equalTo("completed_stages", 4)
                .sort("finish_time", Sort.ASCENDING)
                .findAll());
    }

    /**
     * Stage 2 is not matched exactly: it selects every stage except 5 and 1. Any other stage is
     * matched exactly.
     */
    public ArrayList<TaskMetaData> searchTasks(String formId, String searchValue, int stage, Date fromDate, Date toDate) {
        Realm realm = realmProvider.get();
        ArrayList<TaskMetaData> searchedList;
        // A null fromDate drops the date range entirely, and toDate is only read when fromDate is
        // set. between() includes both ends.
        if (fromDate != null) {
            if (stage == 2) {
                // An empty searchValue skips the text filter. A null one throws here.
                if (searchValue.isEmpty()) {
                    searchedList = new ArrayList<>(realm.where(TaskMetaData.class).equalTo("form_id", formId)
                            .notEqualTo("stage", 5).notEqualTo("stage", 1)
                            .between("assign_date", fromDate, toDate)
                            .sort("assign_date", Sort.DESCENDING)
                            .findAll());
                    t.a.a.d("searchedList " + searchedList + "   size  " + searchedList.size());
                } else {
                    // A task matches when any of its data values contains the text, ignoring case.
                    // Results are always newest assign_date first.
                    searchedList = new ArrayList<>(realm.where(TaskMetaData.class).equalTo("form_id", formId)
                            .notEqualTo("stage", 5).notEqualTo("stage", 1)
                            .between("assign_date", fromDate, toDate)
                            .contains("data.value", searchValue, Case.INSENSITIVE)
                            .sort("assign_date", Sort.DESCENDING)
                            .findAll());
                    t.a.a.d("searchedList " + searchedList + "   size  " + searchedList.size());
                }
            } else {
                if (searchValue.isEmpty()) {
                    searchedList = new ArrayList<>(realm.where(TaskMetaData.class).equalTo("form_id", formId).equalTo("stage", stage)
                            .between("assign_date", fromDate, toDate)
                            .sort("assign_date", Sort.DESCENDING)
                            .findAll());
                    t.a.a.d("searchedList " + searchedList + "   size  " + searchedList.size());
                } else {
                    searchedList = new ArrayList<>(realm.where(TaskMetaData.class).equalTo("form_id", formId).equalTo("stage", stage)
                            .between("assign_date", fromDate, toDate)
                            .contains("data.value", searchValue, Case.INSENSITIVE)
                            .sort("assign_date", Sort.DESCENDING)
                            .findAll());
                    t.a.a.d("searchedList " + searchedList + "   size  " + searchedList.size());
                }
            }
        } else {
            if (stage == 2) {
                if (searchValue.isEmpty()) {
                    searchedList = new ArrayList<>(realm.where(TaskMetaData.class).equalTo("form_id", formId)
                            .notEqualTo("stage", 5).notEqualTo("stage", 1)
                            .sort("assign_date", Sort.DESCENDING)
                            .findAll());
                    t.a.a.d("searchedList " + searchedList + "   size  " + searchedList.size());
                } else {
                    searchedList = new ArrayList<>(realm.where(TaskMetaData.class).equalTo("form_id", formId)
                            .notEqualTo("stage", 5).notEqualTo("stage", 1)
                            .contains("data.value", searchValue, Case.INSENSITIVE)
                            .sort("assign_date", Sort.DESCENDING)
                            .findAll());
                    t.a.a.d("searchedList " + searchedList + "   size  " + searchedList.size());
                }
            } else {
                if (searchValue.isEmpty()) {
                    searchedList = new ArrayList<>(realm.where(TaskMetaData.class).equalTo("form_id", formId).equalTo("stage", stage)
                            .sort("assign_date", Sort.DESCENDING)
                            .findAll());
                    t.a.a.d("searchedList " + searchedList + "   size  " + searchedList.size());
                } else {
                    searchedList = new ArrayList<>(realm.where(TaskMetaData.class).equalTo("form_id", formId).equalTo("stage", stage)
                            .contains("data.value", searchValue, Case.INSENSITIVE)
                            .sort("assign_date", Sort.DESCENDING)
                            .findAll());
                    t.a.a.d("searchedList " + searchedList + "   size  " + searchedList.size());
                }
            }
        }
        return searchedList;
    }

    /**
     * copyToRealmOrUpdate replaces any stored trip with the same primary key instead of adding a
     * duplicate. The method returns true on every path, so the result cannot signal failure.
     */
    public boolean insertClaimTrip(ClaimTrips claimTrip) {
        Realm realm = realmProvider.get();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.copyToRealmOrUpdate(claimTrip);

                }
            });
            t.a.a.d("insertClaimTripItemData  data Inserted Successfully");

            if (realm != null) {
                realm.close();
            }
            return true;

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        return true;
    }

    /**
     * A missing collection gives false, and so does a thrown exception.
     */
    public boolean isCollectionSearched(String collectionId) {
        Realm realm = realmProvider.get();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    CollectionSearchedData data = realm.where(CollectionSearchedData.class).equalTo("coll_unq_id", collectionId)
                            .findFirst();
                    if (data != null) {
                        dirty = true;
                    } else {
                        dirty = false;
                    }
                }
            });

            return dirty;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns true even when no document has this file id; only an exception gives false.
     */
    public boolean setAssignedQuizDocValidated(String fileId) {
        try {
            Realm realm = realmProvider.get();

            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            }

            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    AssignedQuizDocsValidation docData = realm.where(AssignedQuizDocsValidation.class).equalTo("file_id", fileId).findFirst();
                    if (docData != null) {
                        docData.setStatus(true);
                    }
                }
            });
            if (realm != null)
                realm.close();

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Sets one keyed value on a task. Keys are compared ignoring case and only the first matching
     * entry changes. If no entry matches, one is appended.
     */
    public void updateTaskValue2(String taskUniqueId, String columnName, String value) {
        try {
            t.a.a.d("updateTaskValue   task-unq_id  " + taskUniqueId + " col   " + columnName + "  value  " + value);
            Realm realm = realmProvider.get();
            // Reset before each call so it records whether this call found a matching key.
            initialized = false;
            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    TaskMetaData data = realm.where(TaskMetaData.class).equalTo("unq_id", taskUniqueId)
                            .findFirst();
                    // A missing task makes data null. The transaction then aborts and the outer
                    // catch prints it.
                    RealmList<TaskData> updatedata = data.getData();
                    t.a.a.d("updatedata " + updatedata.size() + "content " + updatedata);

                    // Exceptions in here are caught inside the transaction, so whatever changed
                    // before the failure is still committed.
                    try {
                        for (int i = 0; i < updatedata.size(); i++) {
                            String col = updatedata.get(i).getKey();
                            if (col != null && col.equalsIgnoreCase(columnName)) {
                                // The current value is kept in new_value before being overwritten.
                                // For example, "4" replaced by "7" leaves value "7" and new_value
                                // "4".
                                updatedata.get(i).setNew_value(updatedata.get(i).getValue());
                                updatedata.get(i).setValue(value);
                                t.a.a.d("updateTaskValue   task-unq_id  " + taskUniqueId + " col  " + col + " col_name   " + columnName + "  value  " + value);
                                t.a.a.d("updateTaskValue updated succcessfully ");
                                initialized = true;
                                break;
                            }
                        }
                        // No existing entry for this column: append a new one
                        if (!initialized && columnName != null) {
                            // An appended entry gets only key and value; new_value stays unset.
                            TaskData td = new TaskData();
                            td.setKey(columnName);
                            td.setValue(value);
                            t.a.a.d("updatedata before " + updatedata.size() + "content " + updatedata);
                            updatedata.add(td);
                            realm.copyToRealmOrUpdate(updatedata);
                            t.a.a.d("updatedata in new transaction toEdit1 data **** " + data.getData());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            if (realm != null) {
                realm.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The values class is only cleared if clearing the first class did not throw.
     */
    public void deleteSelectedProductCollections() {
        try {
            deleteAllOfClass(SelectedProductCollectionData.class);
            deleteAllOfClass(SelectedProductCollectionValuesData.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when no row has this collection id.
     */
    public ColllectionMetaData findCollectionMetaData(String collectionId) {
        t.a.a.d("colllectionMetaData collectionId " + collectionId);
        Realm realm = realmProvider.get();
        ColllectionMetaData beatPlanData = realm.where(ColllectionMetaData.class).equalTo("collection_id", collectionId).findFirst();
        t.a.a.d("colllectionMetaData collection_canonical_name11 beatPlanData " + beatPlanData);
        return beatPlanData;
    }

    /**
     * Selects every row whose uploaded_status is not true.
     */
    public ArrayList<TaskMedia> getPendingTaskMedia() {
        Realm realm = realmProvider.get();
        return new ArrayList<>(realm.where(TaskMedia.class).notEqualTo("uploaded_status", true).findAll());
    }

    /**
     * Builds at most one entry per task: the first data value containing the search text, or the
     * first non-empty value when the text is empty. Matching ignores case.
     */
    public ArrayList<HashMap<String, String>> getSearchedValues(RealmResults<TaskMetaData> dbTasks, String value) {
        ArrayList<HashMap<String, String>> searchedValuesList = new ArrayList<>();
        String previous_form_id = "";
        int form_count = 0;
        try {
            for (int i = 0; i < dbTasks.size(); i++) {
                RealmList<TaskData> taskData = dbTasks.get(i).getData();
                try {
                    t.a.a.d("getSearchedValues previous_form_id " + previous_form_id + " form id " + dbTasks.get(i).getForm_id());
                    // form_count grows each time the form id differs from the previous task's, so
                    // it counts runs and not distinct forms. Forms A, A, B, A give 1, 1, 2, 3. It
                    // only counts forms when tasks arrive grouped by form id.
                    if (!dbTasks.get(i).getForm_id().equalsIgnoreCase(previous_form_id)) {
                        form_count = form_count + 1;
                        previous_form_id = dbTasks.get(i).getForm_id();
                    }
                    t.a.a.d("getSearchedValues form counts " + form_count);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    for (int j = 0; j < taskData.size(); j++) {
                        // A null value throws here. The catch below then skips the rest of that
                        // task's data, and the task gets no entry.
                        String col_value = taskData.get(j).getValue().toLowerCase();
                        t.a.a.d("getSearchedValues col_value " + col_value + " value  " + value);
                        if (value.isEmpty()) {
                            if (col_value != null && !col_value.isEmpty()) {
                                HashMap<String, String> map = new HashMap<>();
                                map.put("value", taskData.get(j).getValue());
                                map.put("task_unq_id", dbTasks.get(i).getUnq_id());
                                map.put("state", "" + dbTasks.get(i).getState());
                                map.put("form_counts", "" + form_count);
                                searchedValuesList.add(map);
                                break;
                            }
                        } else if (col_value.contains(value.toLowerCase())) {
                            HashMap<String, String> map = new HashMap<>();
                            map.put("value", taskData.get(j).getValue());
                            map.put("task_unq_id", dbTasks.get(i).getUnq_id());
                            map.put("state", "" + dbTasks.get(i).getState());
                            map.put("form_counts", "" + form_count);
                            searchedValuesList.add(map);
                            break;
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            t.a.a.d("getSearchedValues searchedValuesList " + searchedValuesList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return searchedValuesList;
    }

    public boolean insertClaimTripItem(ClaimTripItemData claimTripItem) {
        Realm realm = realmProvider.get();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.copyToRealmOrUpdate(claimTripItem);

                }
            });
            t.a.a.d("insertClaimTripItemData  data Inserted Successfully");

            if (realm != null) {
                realm.close();
            }
            return true;

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        return true;
    }

    /**
     * Any validate_mode other than "false", ignoring case, counts as enabled. When several pages
     * share the label, the last one decides.
     */
    public boolean isTaskPageValidationEnabled(String labelName, String uniqueId) {
        Realm realm = realmProvider.get();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    TaskMetaData data = realm.where(TaskMetaData.class).equalTo("unq_id", uniqueId).findFirst();
                    if (data != null) {
                        RealmList<TaskPageInfo> taskPageInfo = data.getTaskPageInfo();
                        // When the task or the label is not found, dirty is not assigned. The
                        // value left by an earlier call is returned.
                        for (int i = 0; i < taskPageInfo.size(); i++) {
                            if (taskPageInfo.get(i).getLabel_name().equalsIgnoreCase(labelName)) {
                                if (taskPageInfo.get(i).getValidate_mode().equalsIgnoreCase("false")) {
                                    dirty = false;
                                } else {
                                    dirty = true;
                                }
                            }
                        }

                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (realm != null) {
                try {
                    realm.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return dirty;
    }

    /**
     * Sets the graph's next API time to now plus its refresh interval.
     */
    public void updateApiTime(String autoId) {
        Realm realm = realmProvider.get();

        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    try {
                        DashboardGraphs graph_db = realm.where(DashboardGraphs.class)
                                .equalTo("auto_id", autoId)
                                .findFirst();
                        t.a.a.d("updateApiTime  " + graph_db);
                        t.a.a.d("updateApiTime  graph_id " + autoId);
                        if (graph_db != null) {
                            // A null or non-numeric interval throws NumberFormatException. It is
                            // caught below and api_time stays unchanged.
                            int newTime = Integer.parseInt(graph_db.getRefresh_interval());
                            // Refresh interval is in minutes
                            graph_db.setApi_time((DateUtils.getCurrentMillis() + (newTime * 60000)));
                            t.a.a.d("updateApiTime  getApi_time " + graph_db.getApi_time());
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (realm != null) {
                try {
                    realm.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
