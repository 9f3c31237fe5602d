package competent.groove.feetport.data.db;
import competent.groove.feetport.data.db.model.ClaimTripItemData;
import competent.groove.feetport.data.db.model.CollectionSearchedData;
import competent.groove.feetport.data.db.model.Company;
import competent.groove.feetport.data.db.model.GeoAttendanceMarked;
import competent.groove.feetport.data.db.model.LoginUser;
import competent.groove.feetport.data.db.model.NotificationData;
import competent.groove.feetport.data.db.model.QuizMetaAnalytics;
import competent.groove.feetport.data.db.model.SelectedProductCollectionData;
import competent.groove.feetport.data.db.model.SyncQueueManager;
import competent.groove.feetport.data.db.model.TaskData;
import competent.groove.feetport.data.db.model.TaskMedia;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.data.db.model.TaskPageInfo;
import competent.groove.feetport.ui.dynamicform.activity.model.TaskValuesData;
import competent.groove.feetport.utils.FormConstants;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import javax.inject.Provider;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton store over Realm. Each call takes a Realm from the provider, and writes run inside
 * executeTransaction, which commits when execute returns normally and cancels if it throws. Most
 * methods log and swallow exceptions rather than pass them to the caller.
 */
@Singleton
public class DatabaseHelper {
    private final Provider<Realm> realmProvider;
    TaskMetaData currentTask;
    /**
     * Holds the result of isLabelValidated, so it is shared across calls.
     */
    boolean dirty=false;
    boolean initialized;
    /**
     * Holds the result of getPendingTasks, because the transaction body cannot assign a local
     * variable.
     */
    ArrayList<TaskMetaData> completedTasks = new ArrayList<>();

    /**
     * Merges form values into the task's TaskData list by key. Existing keys are updated in place
     * and unknown keys are appended. Nothing is written when no TaskMetaData has this unq_id.
     */
    public void updateTaskValues(final HashMap<String, TaskValuesData> taskValuesDataHashMap, final String task_unq_id, int total_field, int filled_fields, String source) {
        Realm realm = realmProvider.get();
        try {
            t.a.a.d("updateTaskValuesData task_unq_id " + task_unq_id);
            t.a.a.d("updateTaskValuesData valuesDataList  " + taskValuesDataHashMap);


            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    TaskMetaData takmeta = realm.where(TaskMetaData.class).equalTo("unq_id", task_unq_id).findFirst();
                    t.a.a.d("updateTaskValuesData takmeta " + takmeta);
                    if (takmeta != null) {
                        RealmList<TaskData> dataList = takmeta.getData();
                        try {

                            // Indexes the stored entries by key. If two stored entries share a
                            // key, the later one wins and only it gets updated.
                            HashMap<String, TaskData> colsMap = new HashMap<String, TaskData>();
                            for (int p = 0; p < dataList.size(); p++) {
                                colsMap.put(dataList.get(p).getKey(), dataList.get(p));
                            }
                            // Get a set of the entries
                            Set set = taskValuesDataHashMap.entrySet();
                            // Get an iterator
                            Iterator iterator = set.iterator();
                            // Display elements
                            while (iterator.hasNext()) {
                                Map.Entry mentry = (Map.Entry) iterator.next();

                                System.out.print("Key = " + mentry.getKey());
                                System.out.println(", Value = " + mentry.getValue());
                                String col_namee = (String) mentry.getKey();
                                t.a.a.d("updateTaskValuesData col_namee  " + col_namee);

                                if (colsMap.containsKey(col_namee)) {
                                    TaskValuesData taskValuesData = (TaskValuesData) mentry.getValue();
                                    TaskData taskData = colsMap.get(col_namee);
                                    t.a.a.d("updateTaskValuesData valuee iff  " + taskValuesData.getColValue());

                                    taskData.setValue(taskValuesData.getColValue());
                                    taskData.setMarks(taskValuesData.getColMarks());
                                    taskData.setHighest_marks(taskValuesData.getHighestMarks());
                                    taskData.setIs_required(taskValuesData.isRequired());
                                    taskData.setIs_dependent_mandatory(taskValuesData.isVisible());

                                } else {
                                    TaskValuesData taskValuesData = (TaskValuesData) mentry.getValue();
                                    TaskData taskData = new TaskData();
                                    taskData.setKey(col_namee);
                                    taskData.setValue(taskValuesData.getColValue());
                                    t.a.a.d("updateTaskValuesData col_namee  elsee " + col_namee);
                                    t.a.a.d("updateTaskValuesData valuee elseeee  " + taskValuesData.getColValue());

                                    taskData.setMarks(taskValuesData.getColMarks());
                                    taskData.setHighest_marks(taskValuesData.getHighestMarks());
                                    taskData.setIs_required(taskValuesData.isRequired());
                                    taskData.setIs_dependent_mandatory(taskValuesData.isVisible());
                                    // The new entry is added to the managed list and the list is
                                    // copied so the new TaskData is persisted alongside it.
                                    dataList.add(taskData);
                                    realm.copyToRealmOrUpdate(dataList);

                                }


                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The counts are stored exactly as the caller passes them and are never
                        // recomputed from the list.
                        takmeta.setTotal_fields(total_field);
                        takmeta.setTotal_filled_fields(filled_fields);
                        // A null source throws here and is caught, so is_task_viewed simply stays
                        // unchanged.
                        try {
                            if (source.equalsIgnoreCase("activity")) {
                                takmeta.setIs_task_viewed(true);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // If the form metadata lookup fails, the previous version is kept. This
                        // step sits in its own try so a failure cannot undo the value merge.
                        try {
                            String version = getFormsMetaData(takmeta.getForm_id()).getVersion();
                            t.a.a.d("updatedversion " + version);
                            takmeta.setVersion(version);

                        } catch (Exception e) {
                            e.printStackTrace();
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
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
    }

    public void deleteSelectedProductCollection(final String unq_id) {
        Realm realm = realmProvider.get();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    SelectedProductCollectionData selectedProduct = realm.where(SelectedProductCollectionData.class).equalTo("unq_id", unq_id).findFirst();
                    if (selectedProduct != null) {
                        selectedProduct.deleteFromRealm();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Returns the first Company or null. The Realm is left open so the returned object stays
     * readable.
     */
    public Company getCompany(){
        Company company = realmProvider.get().where(Company.class).findFirst();
        return company;
    }

    /**
     * Returns meeting tasks with the earliest meeting_end_time first. The result is null on
     * failure, not an empty list.
     */
    public ArrayList<TaskMetaData> getMeetingTasks() {
        Realm realm = realmProvider.get();
        ArrayList<TaskMetaData> meetingTasksList = new ArrayList<>();
        try {
            // Brings this Realm up to the latest committed state before querying.
            realm.refresh();
            meetingTasksList =  new ArrayList<>(realm.where(TaskMetaData.class).equalTo("is_meeting",true).sort("meeting_end_time", Sort.ASCENDING).findAll());

        } catch (Exception e) {

            e.printStackTrace();
            return null;
        }

        return meetingTasksList;
    }

    /**
     * The collection_id argument is matched against collection_canonical_name. The result is null
     * on failure.
     */
    public ArrayList<SelectedProductCollectionData> getSelectedProductsByCollection(String collection_id){
        try {
            Realm realm = realmProvider.get();
            return new ArrayList<>(realm.where(SelectedProductCollectionData.class).equalTo("collection_canonical_name", collection_id).findAll());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Upserts the JSON items by ClaimTripItemData's primary key. The method returns true whether
     * or not the write succeeded.
     */
    public boolean insertClaimTripItems(final JSONArray claimTripItems) {
        Realm realm = realmProvider.get();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.createOrUpdateAllFromJson(ClaimTripItemData.class, claimTripItems);
                }
            });
            t.a.a.d("insertClaimTripItemData  data Inserted Successfully");
            if (realm != null) {
                realm.close();
            }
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
     * The result is null when there is no manual_task entry for the task or when the query fails.
     */
    public SyncQueueManager getManualSyncQueueItem(String task_unq_id) {
        SyncQueueManager manualTask = null;
        try {
            manualTask = realmProvider.get().where(SyncQueueManager.class).equalTo("action_name","manual_task").and().equalTo("task_unq_id",task_unq_id).findFirst();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return manualTask;
    }

    /**
     * For each JSON object, updates the attend_status of the record matching both leave_request_id
     * and date_for. Objects with no matching record are skipped.
     */
    public boolean updateAttendStatus(final JSONArray attendanceArray) {
        Realm realm = realmProvider.get();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    try {
                        for (int i = 0; i < attendanceArray.length(); i++) {
                            JSONObject attendjsonobj = attendanceArray.getJSONObject(i);

                            GeoAttendanceMarked geoAttendanceMarked = realm.where(GeoAttendanceMarked.class).equalTo("leave_request_id", attendjsonobj.getString("leave_request_id")).equalTo("date_for",attendjsonobj.getString("date_for")).findFirst();
                            if(geoAttendanceMarked != null){
                                geoAttendanceMarked.setAttend_status(attendjsonobj.getString("attend_status"));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }catch (Exception e) {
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
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
        // True is returned even when the transaction failed.
        return true;

    }




    /**
     * Same merge as updateTaskValues, except is_metadata selects where the version is read from.
     */
    public void updateTaskValuesWithVersion(final HashMap<String, TaskValuesData> taskValuesDataHashMap, final String task_unq_id, int total_field, int filled_fields, String source, boolean is_metadata) {
        Realm realm = realmProvider.get();
        try {
            t.a.a.d("updateTaskValuesData task_unq_id " + task_unq_id);
            t.a.a.d("updateTaskValuesData valuesDataList  " + taskValuesDataHashMap);


            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    TaskMetaData takmeta = realm.where(TaskMetaData.class).equalTo("unq_id", task_unq_id).findFirst();
                    t.a.a.d("updateTaskValuesData takmeta " + takmeta);
                    if (takmeta != null) {
                        RealmList<TaskData> dataList = takmeta.getData();
                        try {

                            HashMap<String, TaskData> colsMap = new HashMap<String, TaskData>();
                            for (int p = 0; p < dataList.size(); p++) {
                                colsMap.put(dataList.get(p).getKey(), dataList.get(p));
                            }
                            // Get a set of the entries
                            Set set = taskValuesDataHashMap.entrySet();
                            // Get an iterator
                            Iterator iterator = set.iterator();
                            // Display elements
                            while (iterator.hasNext()) {
                                Map.Entry mentry = (Map.Entry) iterator.next();

                                System.out.print("Key = " + mentry.getKey());
                                System.out.println(", Value = " + mentry.getValue());
                                String col_namee = (String) mentry.getKey();
                                t.a.a.d("updateTaskValuesData col_namee  " + col_namee);

                                if (colsMap.containsKey(col_namee)) {
                                    TaskValuesData taskValuesData = (TaskValuesData) mentry.getValue();
                                    TaskData taskData = colsMap.get(col_namee);
                                    t.a.a.d("updateTaskValuesData valuee iff  " + taskValuesData.getColValue());

                                    taskData.setValue(taskValuesData.getColValue());
                                    taskData.setMarks(taskValuesData.getColMarks());
                                    taskData.setHighest_marks(taskValuesData.getHighestMarks());
                                    taskData.setIs_required(taskValuesData.isRequired());
                                    taskData.setIs_dependent_mandatory(taskValuesData.isVisible());

                                } else {
                                    TaskValuesData taskValuesData = (TaskValuesData) mentry.getValue();
                                    TaskData taskData = new TaskData();
                                    taskData.setKey(col_namee);
                                    taskData.setValue(taskValuesData.getColValue());
                                    t.a.a.d("updateTaskValuesData col_namee  elsee " + col_namee);
                                    t.a.a.d("updateTaskValuesData valuee elseeee  " + taskValuesData.getColValue());

                                    taskData.setMarks(taskValuesData.getColMarks());
                                    taskData.setHighest_marks(taskValuesData.getHighestMarks());
                                    taskData.setIs_required(taskValuesData.isRequired());
                                    taskData.setIs_dependent_mandatory(taskValuesData.isVisible());
                                    dataList.add(taskData);
                                    realm.copyToRealmOrUpdate(dataList);

                                }


                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        takmeta.setTotal_fields(total_field);
                        takmeta.setTotal_filled_fields(filled_fields);
                        try {
                            if (source.equalsIgnoreCase("activity")) {
                                takmeta.setIs_task_viewed(true);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            // When is_metadata is set, the version comes from the collection
                            // metadata, otherwise from the form metadata. A failed lookup keeps
                            // the previous version.
                            if(is_metadata){
                                String version = findCollectionMetaData(takmeta.getForm_id()).getVersion();
                                t.a.a.d("updatedversion " + version);
                                takmeta.setVersion(version);

                            }else{
                                String version = getFormsMetaData(takmeta.getForm_id()).getVersion();
                                t.a.a.d("updatedversion " + version);
                                takmeta.setVersion(version);

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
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
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
    }

    /**
     * Deletes every sync queue entry for the task. False is returned only when the transaction
     * itself throws.
     */
    public boolean deleteSyncQueueByTask(final String task_unq_id) {
        Realm realm = realmProvider.get();
        try {

            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    RealmResults<SyncQueueManager> syncQueueManagerRealmResults = realm.where(SyncQueueManager.class).equalTo("task_unq_id", task_unq_id).findAll();
                    for (int i = 0; i < syncQueueManagerRealmResults.size(); i++) {
                        SyncQueueManager syncQueueManager = syncQueueManagerRealmResults.get(i);
                        if (syncQueueManager != null) {
                            syncQueueManager.deleteFromRealm();
                        }
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (realm != null) {
                try {
                    realm.close();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
        return true;
    }


    public ArrayList<QuizMetaAnalytics> getPendingQuizAnalytics() {
        try {
            Realm realm = realmProvider.get();
            // Status is stored as the string "1", not as a number.
            ArrayList<QuizMetaAnalytics> pendingQuizes = new ArrayList<>(realm.where(QuizMetaAnalytics.class).equalTo("status", "1").findAll());

            t.a.a.d("QuizMetaAnalytics getPendingQuiz size " + pendingQuizes.size());

            return pendingQuizes;
        } catch (Exception e) {
            t.a.a.c(e, "There was an error while updateQuizMetaAnalytics getPendingQuiz.");
        }
        return null;
    }
    /**
     * Newest notifications come first, with one row per title. The Realm is not closed here
     * because RealmResults are live and need it open.
     */
    public RealmResults<NotificationData> getNotificationsByPurpose(String purpose){
        RealmResults<NotificationData> notifications = realmProvider.get().where(NotificationData.class)
                .equalTo("purpose", purpose)
                .sort("datetime", Sort.DESCENDING)
                .distinct("title")
                .findAll();

        return notifications;
    }
    /**
     * Counts pending media whose interface type equals FormConstants.interfaceId6, ignoring case.
     * A null list or null type throws and is caught, so the count so far is returned (0 for a null
     * list).
     */
    public int countInterfaceMedia(){
        int count = 0;
        try {
            ArrayList<TaskMedia> pendingMedia = getPendingTaskMedia();

            for (int i = 0; i < pendingMedia.size() ; i++) {
                String interfaceType = pendingMedia.get(i).getInterface_type();
                if(interfaceType.equalsIgnoreCase(FormConstants.interfaceId6)){
                    count++;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;

    }

    public void insertCollectionSearched(final CollectionSearchedData collectionSearched){
        // The Realm is obtained inside the try so a provider failure is caught too, and the
        // finally block closes it only if it was obtained.
        Realm realm = null;
        try {
            realm = realmProvider.get();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Upsert by primary key, so inserting the same item twice replaces it instead
                    // of duplicating it.
                    realm.copyToRealmOrUpdate(collectionSearched);
                    t.a.a.d("insertCollectionData inserted successfully");
                }
            });
        } catch (Exception e) {
            t.a.a.c(e, "There was an error while insertCollectionData s in Realm.");
        }finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Returns true when a page whose label matches labelName (ignoring case) has validate_mode
     * equal to "true" (ignoring case). If several pages match, the last one decides.
     */
    public boolean isLabelValidated(final String labelName, final String task_unq_id){
        Realm realm = realmProvider.get();

        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    TaskMetaData taskMetaData  = realm.where(TaskMetaData.class).equalTo("unq_id",task_unq_id).findFirst();
                    // When the task or a matching label is missing, dirty is not assigned, so the
                    // value from the previous call is returned.
                    if(taskMetaData  != null){
                        RealmList<TaskPageInfo> pageInfos = taskMetaData.getTaskPageInfo();
                        for (int i = 0; i <pageInfos.size() ; i++) {
                            if(pageInfos.get(i).getLabel_name().equalsIgnoreCase(labelName)){
                                if(pageInfos.get(i).getValidate_mode().equalsIgnoreCase("true")){
                                    dirty=true;
                                }
                                else{
                                    dirty=false;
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
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }

        return dirty;
    }

    /**
     * Sets file_size on the first TaskData whose key matches col_namee (ignoring case). Entries
     * with a null key are skipped.
     */
    public void updateTaskFileSize(final String task_unq_id, final String col_namee, final long filesise){
try {
    t.a.a.d("updateTaskValue   task-unq_id  " + task_unq_id + " col   " + col_namee + "  value  " + filesise);

    Realm realm = realmProvider.get();
    // executeTransaction throws if this Realm already has an open transaction. Cancelling it first
    // discards that transaction's uncommitted changes.
    if (realm.isInTransaction()) {
        realm.cancelTransaction();
    }
    realm.executeTransaction(new Realm.Transaction() {
        @Override
        public void execute(Realm realm) {

            TaskMetaData takmeta = realm.where(TaskMetaData.class).equalTo("unq_id", task_unq_id).findFirst();
            // A missing task makes takmeta null. The exception then cancels the transaction and is
            // caught by the outer catch.
            RealmList<TaskData> dataList = takmeta.getData();
            try {

                for (int p = 0; p < dataList.size(); p++) {
                    TaskData data = dataList.get(p);
                    String colname = data.getKey();
                    if (colname != null) {
                        if (colname.equalsIgnoreCase(col_namee)) {
                            data.setFile_size(filesise);
                            t.a.a.d("updateTaskValue   task-unq_id  " + task_unq_id + " col  " + colname + " col_name   " + col_namee + "  value  " + filesise);
                            t.a.a.d("updateTaskValue updated succcessfully ");
                            // Only the first matching column is updated.
                            break;
                        }
                    }

                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    });
    if (realm != null) {
        realm.close();
    }
}catch (Exception e){e.printStackTrace();}
    }

    /**
     * Marks the first LoginUser as having accepted terms, stored as the string "yes". With no
     * LoginUser the transaction throws and nothing is written.
     */
    public void setTermsAccepted(){

        try {
            Realm realm = realmProvider.get();
            // Cancels any open transaction first, as in updateTaskFileSize, so executeTransaction
            // does not throw.
            if (realm.isInTransaction()) {
                realm.cancelTransaction(); }
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    LoginUser loginUser = realm.where(LoginUser.class).findFirst();
                    loginUser.setIs_accept_terms("yes");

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
     * Deletes only the TaskMetaData object. Realm does not cascade deletes, so linked TaskData and
     * TaskPageInfo objects remain.
     */
    public void deleteTaskMeta(final String task_unq_id){
        Realm realm = realmProvider.get();
        try {

            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {

                    TaskMetaData taskMetaData = realm.where(TaskMetaData.class).equalTo("unq_id",task_unq_id).findFirst();
                    if(taskMetaData != null) {
                        taskMetaData.deleteFromRealm();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (realm != null) {
                try {
                    realm.close();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
    }
    /**
     * Selects tasks with stage 5 and completed_stages 0, oldest finish_time first.
     */
    public ArrayList<TaskMetaData> getPendingTasks() {
        Realm realm = realmProvider.get();
        try {
            // Reset before the transaction so a failure returns an empty list rather than the
            // previous call's result.
            completedTasks = new ArrayList<>();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    completedTasks = new ArrayList<>(realm.where(TaskMetaData.class).equalTo("stage", 5).equalTo("completed_stages",0).sort("finish_time", Sort.ASCENDING).findAll());

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (realm != null) {
                realm.close();
            }
        }

        return completedTasks;
    }
}
