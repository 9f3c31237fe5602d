package competent.groove.feetport.data.db;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;
import competent.groove.feetport.data.db.model.ClaimTrips;
import competent.groove.feetport.data.db.model.Conveyance;
import competent.groove.feetport.data.db.model.FileModules;
import competent.groove.feetport.data.db.model.FormFieldsSubTypes;
import competent.groove.feetport.data.db.model.FormGeneralSettings;
import competent.groove.feetport.data.db.model.FormSettings;
import competent.groove.feetport.data.db.model.FormStateSettings;
import competent.groove.feetport.data.db.model.FormTerritories;
import competent.groove.feetport.data.db.model.FormsFieldsPriority;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.FormsStructureData;
import competent.groove.feetport.data.db.model.GeoAttendanceMarked;
import competent.groove.feetport.data.db.model.MastersSelectionOptions;
import competent.groove.feetport.data.db.model.OrderValuesMetaData;
import competent.groove.feetport.data.db.model.PageBreakInfo;
import competent.groove.feetport.data.db.model.SyncQueueManager;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.data.db.model.TaskPageInfo;
import competent.groove.feetport.data.db.model.TaskStateUpdate;
import competent.groove.feetport.data.db.model.TaskStates;
import competent.groove.feetport.data.db.model.dynamicHomeScreen.DynamicHomeScreen;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DateUtils;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.Sort;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import javax.inject.Provider;
import javax.inject.Singleton;

import org.json.JSONArray;

/**
 * Single shared access point for the local Realm store. Each method obtains its Realm from the
 * provider.
 */
@Singleton
public class DatabaseHelper {

    private final Provider<Realm> realmProvider;
    boolean initialized;
    boolean dirty = false;
    /**
     * Shared result holder for the two "completed today" queries; each call replaces it, so the
     * list one call returned is not changed by the next call.
     */
    ArrayList<TaskMetaData> completedTasks = new ArrayList<>();



    public void decrementQueuesAbove(int queue) {
        Realm realm = realmProvider.get();
        try {
            t.a.a.d("default log to check stage updateFinishQueue updateFinishQueue " + queue);

            // Queue 0 is skipped, so nothing is shifted. Every task above the given position moves
            // down one: removing 3 from 1..5 turns 4 into 3 and 5 into 4.
            if(queue!=0) {
                ArrayList<TaskMetaData> metaDataList = new ArrayList<>(realm.where(TaskMetaData.class)
                        .greaterThan("queue", queue)
                        .sort("queue", Sort.ASCENDING)
                        .findAll());
                t.a.a.d("default log to check stage updateFinishQueue metaDataList " + metaDataList.size());

                if (metaDataList.size() != 0) {
                    for (int i = 0; i < metaDataList.size(); i++) {
                        TaskMetaData taskMetaData = metaDataList.get(i);
                        taskMetaData.setQueue(taskMetaData.getQueue() - 1);
                        t.a.a.d("default log to check stage updateFinishQueue metaDataList " + taskMetaData.getQueue());
                    }
                    realm.copyToRealmOrUpdate(metaDataList);
                }
            }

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

    public String getActiveTerritory() {
        String territory = "";
        try {
            // Uses the first task at stage 3. Returns an empty string when there is none or the
            // query fails.
            TaskMetaData data = realmProvider.get().where(TaskMetaData.class).equalTo("stage", 3).findFirst();
            if (data != null) {
                territory = data.getTerritory();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return territory;
    }

    public ArrayList<TaskMetaData> getCompletedTodayUnsynced() {

        final Realm realm = realmProvider.get();
        try {
            // Reset before the query so that a failure returns an empty list instead of the
            // previous call's result.
            completedTasks = new ArrayList<>();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm bgRealm) {
                    // Assigned to the field because code inside the transaction callback cannot
                    // assign to a local of the enclosing method. Matches finished tasks (stage 5)
                    // with completed_stages 0 whose finish_time falls within today, oldest first.
                    completedTasks = new ArrayList<>(bgRealm.where(TaskMetaData.class)
                            .equalTo("stage", 5)
                            .equalTo("completed_stages", 0)
                            .between("finish_time", DateUtils.startOfDay(DateUtils.now()), DateUtils.endOfDay(DateUtils.now()))
                            .sort("finish_time", Sort.ASCENDING)
                            .findAll());

                }
            });
            t.a.a.d("getCompletedTodayAllSyncingRoutePlanData  getCompletedTodayAllRoutePlanData  " + completedTasks);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        return completedTasks;
    }


    public ArrayList<OrderValuesMetaData> getOrderValuesForTask(String taskUnqId) {
        Realm realm = realmProvider.get();

        ArrayList<OrderValuesMetaData> data = new ArrayList<>(realm.where(OrderValuesMetaData.class)
                .equalTo("task_unq_id", taskUnqId)
                .notEqualTo("quantity_per_item", "0")
                .findAll());
        return data;
    }

    public TaskMetaData getTaskByUnqId(String taskUnqId) {
        t.a.a.d("getTaskData task_unq_id " + taskUnqId);

        Realm realm = null;
        TaskMetaData data=null;
        try {
                realm = realmProvider.get();
                realm.beginTransaction();
                // The id is trimmed before matching. A null id throws, and with no catch block the
                // exception reaches the caller after the Realm is closed.
                data = realm.where(TaskMetaData.class).equalTo("unq_id", taskUnqId.trim()).findFirst();
                t.a.a.d("getTaskData data " + data);
                realm.commitTransaction();


        } finally {
            if (realm != null) {
                try {
                    realm.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return data;

    }


    public boolean insertFormsMetaData2(List<FormsMetaData> mresp) {

        try {
            // The deletes run outside the insert transaction. If the insert then fails, the
            // cleared tables stay empty and false is returned. Clearing every form-related table
            // first means the new list fully replaces the old forms.
            deleteAllOfClass(FormsMetaData.class);
            deleteAllOfClass(FormsStructureData.class);
            deleteAllOfClass(TaskStates.class);
            deleteAllOfClass(FormsFieldsPriority.class);
            deleteAllOfClass(FormFieldsSubTypes.class);
            deleteAllOfClass(MastersSelectionOptions.class);
            deleteAllOfClass(FormSettings.class);
            deleteAllOfClass(FormStateSettings.class);
            deleteAllOfClass(FormGeneralSettings.class);
            deleteAllOfClass(FormTerritories.class);
            deleteAllOfClass(PageBreakInfo.class);
            Realm realm = realmProvider.get();
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(mresp);
            realm.commitTransaction();
            t.a.a.d("Forms insertDummyData data Inserted Successfully");
            if (realm != null) {
                realm.close();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void moveFormTasksToPending(String formId) {
        try {
            t.a.a.d("moveToPending   task-form_id  " + formId);

            Realm realm = realmProvider.get();
            // executeTransaction cannot start while a transaction is already open on this Realm,
            // so any open one is cancelled first and its uncommitted changes are dropped.
            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm bgRealm) {
                    //Update Task status to Pending
                    ArrayList<TaskMetaData> taskMetaData = new ArrayList<>(bgRealm.where(TaskMetaData.class)
                            .equalTo("form_id", formId)
                            .equalTo("stage", 5)
                            .and()
                            .notEqualTo("completed_stages", 0)
                            .findAll());


                    if (taskMetaData.size() != 0) {
                        for (int i = 0; i < taskMetaData.size(); i++) {
                            TaskMetaData taskData = taskMetaData.get(i);

                            taskData.setStage(2);
                            taskData.setCompleted_stages(0);

                            // Only the first matching update-state sync row is removed. It is
                            // removed so that the task, now back at stage 2, does not send its
                            // earlier state.
                            SyncQueueManager queueManager = bgRealm.where(SyncQueueManager.class).equalTo("action_unq_id", taskData.getUnq_id()).equalTo("action_name", AppConstants.actionUpdateState).findFirst();
                            t.a.a.d("removeSyncQueueRow  " + queueManager);
                            if (queueManager != null) {
                                queueManager.deleteFromRealm();
                                t.a.a.d("removeSyncQueueRow  queueManager deleted " + queueManager);
                            }
                        }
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

    public void clearTodayRouteAndShiftQueue(int queue, String task_unq_id) {
        Realm realm = realmProvider.get();
        try {
            t.a.a.d("default log to check stage updateFinishQueue updateFinishQueue " + queue);

            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm bgRealm) {


                    TaskMetaData task = bgRealm.where(TaskMetaData.class).equalTo("unq_id", task_unq_id).findFirst();

                    if(task!=null){
                        // The task's queue is set to 0 before the shift query. A queue of 0 is
                        // never greater than the passed value, so the task is not shifted with the
                        // others.
                        task.setToday_route(null);
                        task.setQueue(0);
                    }


// get all tasks after this task and reduce it's queue.

                    ArrayList<TaskMetaData> metaDataList = new ArrayList<>(bgRealm.where(TaskMetaData.class)
                            .greaterThan("queue", queue)
                            .sort("queue", Sort.ASCENDING)
                            .findAll());
                    t.a.a.d("default log to check stage updateFinishQueue metaDataList " + metaDataList.size());

                    if (metaDataList.size() != 0) {
                        for (int i = 0; i < metaDataList.size(); i++) {
                            TaskMetaData taskMetaData = metaDataList.get(i);
                            taskMetaData.setQueue(taskMetaData.getQueue() - 1);
                            t.a.a.d("default log to check stage updateFinishQueue metaDataList " + taskMetaData.getQueue());
                        }
                        bgRealm.copyToRealmOrUpdate(metaDataList);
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


    public String getTerritoryTaskState(String territory) {
        String state = "";
        try {
            TaskMetaData taskMetaData =
                    realmProvider.get().where(TaskMetaData.class)
                            .equalTo("territory", territory)
                            .equalTo("stage", 3)
                            .findFirst();
            if (taskMetaData != null) {
                // The state is turned into text. An empty string means no stage-3 task exists for
                // this territory.
                state = taskMetaData.getState() + "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return state;
    }

    public ArrayList<TaskMetaData> getCompletedTodaySyncing() {

        final Realm realm = realmProvider.get();
        try {
            completedTasks = new ArrayList<>();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm bgRealm) {


                    // Same window and sort as getCompletedTodayUnsynced, but keeps rows whose
                    // completed_stages is not 0.
                    completedTasks = new ArrayList<>(bgRealm.where(TaskMetaData.class)
                            .equalTo("stage", 5)
                            .notEqualTo("completed_stages", 0)
                            .between("finish_time", DateUtils.startOfDay(DateUtils.now()), DateUtils.endOfDay(DateUtils.now()))
                            .sort("finish_time", Sort.ASCENDING)
                            .findAll());

                    t.a.a.d("getCompletedTodayAllSyncingRoutePlanData  " + completedTasks);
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

    public ArrayList<TaskMetaData> getPartialTasksByTerritory(String territory) {
        Realm realm = realmProvider.get();
        // Finished tasks (stage 5) of the territory with completed_stages 3, oldest finish first.
        ArrayList<TaskMetaData> data = new ArrayList<>(realm.where(TaskMetaData.class).
                equalTo("territory", territory)
                .equalTo("stage", 5)
                .equalTo("completed_stages", 3)
                .sort("finish_time", Sort.ASCENDING)
                .findAll());
        return data;
    }

    public TaskPageInfo getTaskPageInfoByLabel(String label_name, String task_unq_id) {
        Realm realm = realmProvider.get();
        TaskPageInfo data = null;
        try {
            t.a.a.d("getTaskPageInfo task_unq_id " + task_unq_id);
            TaskMetaData taskData = realm.where(TaskMetaData.class).equalTo("unq_id", task_unq_id).findFirst();
            if (taskData != null) {
                RealmList<TaskPageInfo> pageInfo = taskData.getTaskPageInfo();
                t.a.a.d("getTaskPageInfo label_name " + label_name);
                t.a.a.d("getTaskPageInfo taskPageInfo " + pageInfo);
                for (int i = 0; i < pageInfo.size(); i++) {
                    t.a.a.d("getTaskPageInfo task labelanme " + pageInfo.get(i).getLabel_name());
                    // The match ignores case and the loop does not stop at the first hit, so the
                    // last matching page wins. Returns null when the task or the label is absent.
                    if (pageInfo.get(i).getLabel_name().equalsIgnoreCase(label_name)) {
                        data = pageInfo.get(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return data;
    }

    public void insertDynamicHomeScreens(JsonArray dynamicHomeData) {

        try {
            Type listType = new TypeToken<List<DynamicHomeScreen>>() {
            }.getType();
            List<DynamicHomeScreen> mresp = new Gson().fromJson(dynamicHomeData, listType);

            Realm realm = realmProvider.get();
            realm.beginTransaction();
            // Delete and insert share one transaction, so the home screens are replaced as a whole
            // or not at all. A JSON parse failure happens before the transaction begins and leaves
            // the stored screens unchanged.
            realm.delete(DynamicHomeScreen.class);

            for (DynamicHomeScreen s : mresp) {
                realm.copyToRealmOrUpdate(s);
            }
            realm.commitTransaction();

            t.a.a.d("Home Data data Inserted Successfully");
            if (realm != null) {
                realm.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public ArrayList<TaskMetaData> getTerritoryTasksByStateAsc2(String territory) {
        Realm realm = realmProvider.get();
        // All finished tasks (stage 5) of the territory, lowest state first.
        ArrayList<TaskMetaData> data = new ArrayList<>(realm.where(TaskMetaData.class).
                equalTo("territory", territory)
                .equalTo("stage", 5)
                .sort("state", Sort.ASCENDING)
                .findAll());
        return data;
    }


    public boolean flagTripForSync(String tripUnqId, int stage) {

        Realm realm = realmProvider.get();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm bgRealm) {
                    ClaimTrips trip = bgRealm.where(ClaimTrips.class).equalTo("id", tripUnqId).findFirst();
                    t.a.a.d("Synctrip flag trip  " + trip);

                    if (trip != null) {
                        // Stores the given stage and sets flagged_status to 1. Returns false on
                        // any failure.
                        trip.setStage(stage);
                        trip.setFlagged_status(1);
                    }
                    // When no trip matches, trip is null and this line throws. That rolls back the
                    // transaction and makes the method return false.
                    t.a.a.d("Synctrip flag trip  getFlagged_status  " + trip.getFlagged_status());

                }
            });
            if (realm != null) {
                realm.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        return true;
    }

    public FormsMetaData getFormByCanonicalName(String canonicalName) {
        Realm realm = realmProvider.get();
        FormsMetaData data = realm.where(FormsMetaData.class).equalTo("canonical_name", canonicalName).findFirst();
        return data;
    }

    public ArrayList<Conveyance> getAllConveyances() {


        Realm realm = realmProvider.get();
        ArrayList<Conveyance> mResp = new ArrayList<>(realm.where(Conveyance.class).findAll());
        return mResp;
    }

    public TaskMetaData getPartialTaskToSync() {

        // Returns the first row with completed_stages 3, whatever its stage or territory. Returns
        // null when there is none.
        TaskMetaData task = realmProvider.get().where(TaskMetaData.class)
                .equalTo("completed_stages", 3)
                .findFirst();
        t.a.a.d("getPartialTaskToSync  data " + task);

        if (task != null) {
            t.a.a.d("getPartialTaskToSync data details   " + task.getUnq_id() + "  stage  " + task.getCompleted_stages());

        }
        return task;
    }

    public TaskStateUpdate getTaskStateUpdate(String action_unq_id) {
        Realm realm = realmProvider.get();

        // Ids containing "_" are looked up by unq_id, all others by action_unq_id. A null id
        // throws.
        if(action_unq_id.contains("_")){
            TaskStateUpdate updateData = realm.where(TaskStateUpdate.class).equalTo("unq_id", action_unq_id).findFirst();
            return updateData;
        }else {

            TaskStateUpdate updateData = realm.where(TaskStateUpdate.class).equalTo("action_unq_id", action_unq_id).findFirst();
            return updateData;
        }
    }

    public boolean insertFileModules(JSONArray modulesData) {
        try {
            Realm realm = realmProvider.get();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm bgRealm) {
                    // Nothing is deleted first, unlike the form and home-screen loaders, so
                    // modules missing from the array stay stored.
                    bgRealm.createOrUpdateAllFromJson(FileModules.class, modulesData);
                }
            });
            t.a.a.d("Files modules data Inserted Successfully");
            if (realm != null) {
                realm.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Always returns true, even when the insert failed. Failures are only printed.
        return true;
    }


    public ArrayList<TaskMetaData> getTerritoryTasksByStateDesc2(String territory) {
        Realm realm = realmProvider.get();
        // Same selection as getTerritoryTasksByStateAsc2, highest state first.
        ArrayList<TaskMetaData> data = new ArrayList<>(realm.where(TaskMetaData.class).
                equalTo("territory", territory)
                .equalTo("stage", 5)
                .sort("state", Sort.DESCENDING)
                .findAll());
        return data;
    }

    public boolean markGeoAttendanceMissed(String id, String policyId) {
        try {
            Realm realm = realmProvider.get();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm bgRealm) {
                    GeoAttendanceMarked data = bgRealm.where(GeoAttendanceMarked.class).equalTo("id", id).findFirst();
                    // A missing row makes this line throw, so the method returns false. On success
                    // the request status is set to "R".
                    data.setMiss_attend_req_status("R");
                }
            });
            t.a.a.d("Geo Attendance data inserted successfully");
            if (realm != null) {
                realm.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }


}
