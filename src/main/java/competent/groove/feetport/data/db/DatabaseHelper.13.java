package competent.groove.feetport.data.db;
import competent.groove.feetport.data.db.model.AssignedQuizDocs;
import competent.groove.feetport.data.db.model.Conveyance;
import competent.groove.feetport.data.db.model.DashBoardLineGraphsMetaData;
import competent.groove.feetport.data.db.model.DashboardGraphs;
import competent.groove.feetport.data.db.model.DashboardGraphsMetaData;
import competent.groove.feetport.data.db.model.LeavePurpose;
import competent.groove.feetport.data.db.model.LoginUser;
import competent.groove.feetport.data.db.model.OrderDispatchData;
import competent.groove.feetport.data.db.model.OrderValuesMetaData;
import competent.groove.feetport.data.db.model.SyncQueueManager;
import competent.groove.feetport.data.db.model.TapTargets;
import competent.groove.feetport.data.db.model.TaskData;
import competent.groove.feetport.data.db.model.TaskMedia;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.data.db.model.accodian.Accordian;
import competent.groove.feetport.data.db.model.offers.OffersBean;
import competent.groove.feetport.utils.AppConstants;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import javax.inject.Provider;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A single shared instance. It holds no Realm of its own, since Realm instances are confined to
 * the thread that opened them.
 */
@Singleton
public class DatabaseHelper {

    TaskMetaData currentTask;
    boolean taskStateFlag;
    boolean dirty = false;
    /**
     * Every method gets its Realm from this provider at call time. Methods that write close it
     * afterwards. Methods that return query results leave it open, because managed Realm objects
     * can only be read while their Realm is open.
     */
    private final Provider<Realm> realmProvider;

    public ArrayList<TaskMetaData> getCompletedTasksByFinishTimeDesc(String territory) {
        Realm realm = realmProvider.get();
        // Completed means stage 5 with completed_stages 0. The ArrayList copies the order of the
        // results, but the objects in it are still managed by the open Realm.
        ArrayList<TaskMetaData> taskList = new ArrayList<>(realm.where(TaskMetaData.class).equalTo("territory", territory).equalTo("stage", 5).equalTo("completed_stages", 0).sort("finish_time", Sort.DESCENDING).findAll());
        t.a.a.d("getCompletedTaskOrderByCompletedTime  " + taskList);
        return taskList;
    }

    public OffersBean getOfferByUuid(String uuid) {
        Realm realm = realmProvider.get();
        OffersBean offersBean = realm.where(OffersBean.class)
                .equalTo("uuid", "" + uuid)
                .findFirst();
        return offersBean;
    }

    // Returns the oldest queued item, preferring a manual_task and then an update_stage entry of the same task.
    public SyncQueueManager getNextSyncQueueItem() {
        SyncQueueManager syncData1;
        SyncQueueManager syncData2;
        try {
            Realm realm = realmProvider.get();
            // Only entries with error_flag 0 are candidates, oldest timestamp first, so index 0 is
            // the oldest pending item. Entries with any other flag wait until queueFailedTasks
            // resets them.
            RealmResults<SyncQueueManager> syncDataList = realm.where(SyncQueueManager.class)
                    .equalTo("error_flag", 0)
                    .sort("timestamp")
                    .findAll();

            t.a.a.d("SyncQueueApi syncDataList " + syncDataList.size());
            if (syncDataList.size() != 0) {
                SyncQueueManager syncData = syncDataList.get(0);
                t.a.a.d("SyncQueueApi syncDataList getAction_name  " + syncData.getAction_name());

                if (syncData.getAction_name().equalsIgnoreCase("manual_task")) {
                    if (!syncData.getAction_name().equalsIgnoreCase("update_stage")) {
                        syncData2 = realm.where(SyncQueueManager.class)
                                .equalTo("action_name", "update_stage")
                                .and().equalTo("task_unq_id", syncData.getTask_unq_id())
                                .findFirst();
                        t.a.a.d("SyncQueueApi syncDataList syncData2  " + syncData2);
                        if (syncData2 != null) {
                            return syncData2;
                        }
                    }
                    return syncData;

                } else {
                    // For any other head action, a manual_task of the same task is sent before
                    // anything else, then an update_stage of that task, and only then the head
                    // itself.
                    syncData1 = realm.where(SyncQueueManager.class)
                            .equalTo("action_name", "manual_task")
                            .and().equalTo("task_unq_id", syncData.getTask_unq_id())
                            .findFirst();

                    t.a.a.d("SyncQueueApi syncDataList syncData1  " + syncData1);
                    if (syncData1 != null) {
                        return syncData1;
                    } else if (!syncData.getAction_name().equalsIgnoreCase("update_stage")) {
                        syncData2 = realm.where(SyncQueueManager.class)
                                .equalTo("action_name", "update_stage")
                                .and().equalTo("task_unq_id", syncData.getTask_unq_id())
                                .findFirst();

                        t.a.a.d("SyncQueueApi syncDataList syncData2  " + syncData2);
                        if (syncData2 != null) {
                            return syncData2;
                        }
                    }
                    return syncData;
                }
            }
            // Null means the pending queue is empty. An exception while querying also returns
            // null, so callers see both cases the same way.
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void insertConveyances(final JSONArray array) {

        Realm realm = realmProvider.get();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Rows are matched on their primary key, so conveyances already stored are
                    // updated and new ones are added. Nothing is deleted.
                    realm.createOrUpdateAllFromJson(Conveyance.class, array);
                }
            });
            t.a.a.d("taxdetails  data Inserted Successfully");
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
    }

    public void setTaskLocked(final String unqId, final int locked) {
        try {
            Realm realm = realmProvider.get();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // With no task for this unq_id, findFirst gives null and the setter throws.
                    // Realm rolls back, and the exception is caught below, so nothing is written.
                    TaskMetaData taskMetaData = realm.where(TaskMetaData.class).equalTo("unq_id", unqId).findFirst();
                    taskMetaData.setIs_task_locked(locked);

                }
            });
            if (realm != null) {
                realm.close();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateDependentAction(final String taskUnqId, final String columnName, final String dependentAction) {
        try {
            t.a.a.d("updateDependentAction   task-unq_id  " + taskUnqId + " col   " + columnName + "  value  " + dependentAction);
            Realm realm = realmProvider.get();
            // Realm does not allow a transaction to be opened inside another, so any write still
            // open on this instance is cancelled first; its uncommitted changes are lost, and
            // executeTransaction below can then start.
            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    TaskMetaData taskMetaData = realm.where(TaskMetaData.class).equalTo("unq_id", taskUnqId).findFirst();
                    RealmList<TaskData> taskDataRealmList = taskMetaData.getData();
                    // A failure inside the loop is caught here, so the transaction still commits
                    // whatever was set before it.
                    try {
                        for (int j = 0; j < taskDataRealmList.size(); j++) {
                            TaskData data = taskDataRealmList.get(j);
                            String colName = data.getKey();

                            // Keys are compared ignoring case, and only the first matching entry
                            // is updated because of the break.
                            if (colName != null && colName.equalsIgnoreCase(columnName)) {
                                // Concatenating with "" turns a null action into the text "null"
                                // rather than storing null.
                                data.setDependent_action("" + dependentAction);
                                t.a.a.d("updateDependentAction   task-unq_id  " + taskUnqId + " col  " + colName + " col_name   " + columnName + "  action  " + dependentAction);
                                t.a.a.d("updateDependentAction updated succcessfully ");

                                break;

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


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void saveLoginUser(final JSONObject loginUser) {
        Realm realm = realmProvider.get();
        // This runs before, and apart from, the transaction below, so the LeavePurpose rows stay
        // cleared even if saving the user fails.
        deleteAllOfClass(LeavePurpose.class);

        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // createOrUpdate matches on the primary key, so saving the same user again
                    // replaces the stored row rather than adding a second one.
                    realm.createOrUpdateObjectFromJson(LoginUser.class, loginUser.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (realm != null) {
                    realm.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public Accordian getAccordianByUuid(String uuid) {
        Realm realm = realmProvider.get();

        Accordian Accordian = realm.where(Accordian.class)
                .equalTo("uuid", "" + uuid)
                .findFirst();

        return Accordian;
    }

    public ArrayList<TaskMetaData> getCompletedTasksByFinishTimeAsc(String territory) {

        Realm realm = realmProvider.get();
        ArrayList<TaskMetaData> taskList = new ArrayList<>(realm.where(TaskMetaData.class).equalTo("territory", territory).equalTo("stage", 5).equalTo("completed_stages", 0).sort("finish_time", Sort.ASCENDING).findAll());
        t.a.a.d("getCompletedTaskOrderByCompletedTime  " + taskList);

        return taskList;
    }

    public List<OffersBean> getAllOffers() {
        Realm realm = realmProvider.get();
        RealmResults<OffersBean> Offers = realm.where(OffersBean.class).findAllAsync();
        List<OffersBean> offersBeanList = new ArrayList<>(Offers);
        return offersBeanList;

    }

    public ArrayList<TaskMetaData> getPartiallyCompletedTasksByFinishTime(String territory) {
        Realm realm = realmProvider.get();
        // Stage 5 with completed_stages 1 is the partially completed set. Failed entries are
        // sorted oldest finish first.
        ArrayList<TaskMetaData> failedTasksList = new ArrayList<>(realm.where(TaskMetaData.class).equalTo("territory", territory).equalTo("stage", 5).equalTo("completed_stages", 1).sort("finish_time", Sort.ASCENDING).findAll());
        return failedTasksList;
    }

    public void insertDashboardGraphs(final JSONArray graphs) {
        Realm realm = realmProvider.get();

        try {
            // The table is emptied before the insert, so the new array replaces the old graphs
            // instead of adding to them.
            deleteAllOfClass(DashboardGraphs.class);
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // A parse error is swallowed here and the transaction still commits, so the
                    // table can be left empty after the delete above.
                    try {
                        realm.createAllFromJson(DashboardGraphs.class, graphs);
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
        } finally {
            try {
                if (realm != null) {
                    realm.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    public boolean moveTaskToCompleted(final int stage, final String finishLocation, final int completedStages, final String unqId, final Date finishTime, final int nextState, final String action) {
        Realm realm = realmProvider.get();
        try {
            t.a.a.d("default log to check stage moveCompletedFinishedData updated successfully " + stage + "  " + completedStages + unqId);
            // Any transaction still open on this instance is cancelled first, because
            // executeTransaction cannot start inside another one; pending uncommitted writes are
            // discarded.
            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    TaskMetaData taskMetaData = realm.where(TaskMetaData.class).equalTo("unq_id", unqId).findFirst();
                    taskMetaData.setStage(stage);
                    taskMetaData.setCompleted_stages(completedStages);
                    taskMetaData.setFinish_time(finishTime);
                    taskMetaData.setAction(action);
                    // The priority is cleared, so a completed task no longer carries one.
                    taskMetaData.setTask_priority(null);
                    taskMetaData.setNext_state(nextState);
                    try {
                        taskMetaData.setFinish_location(finishLocation);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    t.a.a.d("default log to check stage moveCompletedFinishedData updated " + taskMetaData.getCompleted_stages());
                    // This runs inside the same transaction as the stage change, so the task's
                    // move to completed and the queue adjustment commit or roll back together.
                    decrementQueuesAbove(taskMetaData.getQueue());
                }
            });


            // True means the transaction committed. If no task has this unq_id, findFirst gives
            // null, the setter throws, Realm rolls back, and the method returns false.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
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

    public void updateDispatchQuantities(final HashMap<String, String> validItemList, final String taskUnqId) {
        Realm realm = realmProvider.get();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    ArrayList<OrderDispatchData> dataList = new ArrayList<>(realm.where(OrderDispatchData.class).equalTo("task_unq_id", taskUnqId).findAll());
                    t.a.a.d("updateDispatchQuantity  " + dataList);
                    if (dataList.size() != 0) {
                        for (int i = 0; i < dataList.size(); i++) {
                            OrderDispatchData orderDispatchData = dataList.get(i);
                            try {
                                String itemId = orderDispatchData.getItem_id();
                                // An item_id missing from the map gives null, and that null is
                                // passed on as the quantity. A failure on one row is caught, so
                                // the other rows of the task are still updated and committed.
                                String qnty = validItemList.get(itemId);
                                orderDispatchData.setDispatch_qnty(qnty);
                            } catch (Exception e) {
                                e.printStackTrace();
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
    }

    public boolean updateAssignedQuizDocValidity(final boolean isValid, final String quizId, final int order) {
        Realm realm = realmProvider.get();

        try {

            t.a.a.d("timertext assignedQuizDocs  updatePageIndex quiz_id " + quizId + " order " + order);
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // A doc is found by quiz_id together with order. When nothing matches, nothing
                    // changes and true is still returned.
                    AssignedQuizDocs docs = realm.where(AssignedQuizDocs.class).equalTo("quiz_id", quizId).and().equalTo("order", order).findFirst();
                    t.a.a.d("timertext assignedQuizDocs  updatePageIndex " + docs);
                    if (docs != null) {
                        docs.setIs_valid(isValid);
                        t.a.a.d("timertext assignedQuizDocs setIs_valid  " + docs.isValid());
                    }

                }
            });
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    public List<Accordian> getAllAccordians() {
        Realm realm = realmProvider.get();
        RealmResults<Accordian> Accordians = realm.where(Accordian.class).findAllAsync();
        List<Accordian> accordianList = new ArrayList<>(Accordians);
        return accordianList;
    }

    public ArrayList<TaskMetaData> getCompletedTasksBySyncTimeDesc(String territory) {
        Realm realm = realmProvider.get();
        ArrayList<TaskMetaData> taskList = new ArrayList<>(realm.where(TaskMetaData.class).equalTo("territory", territory).equalTo("stage", 5).equalTo("completed_stages", 0).sort("sync_time", Sort.DESCENDING).findAll());
        t.a.a.d("getCompletedTaskOrderBySyncTime  " + taskList);
        return taskList;
    }

    public ArrayList<OrderValuesMetaData> getOrderValuesByTaskId(String taskId) {
        Realm realm = realmProvider.get();
        ArrayList<OrderValuesMetaData> dataList = new ArrayList<>(realm.where(OrderValuesMetaData.class).equalTo("task_unq_id", taskId).findAll());
        t.a.a.d("saveOrderData getOrderData Successfully " + taskId);
        t.a.a.d("saveOrderData getOrderData dataList " + dataList);
        return dataList;

    }

    public TaskMedia getPendingTaskMedia2(String unqId) {
        Realm realm = realmProvider.get();
        // Returns the first media of the task whose upload is still pending, or null once every
        // file has been uploaded.
        TaskMedia taskMedia = realm.where(TaskMedia.class).equalTo("task_unq_id", unqId).equalTo("uploaded_status", false).findFirst();
        return taskMedia;
    }

    public void insertDashboardGraphsMetaData(final JSONObject metaData) {


        Realm realm = realmProvider.get();

        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    try {
                        // Only one metadata object is written per call, matched on its primary
                        // key. A parse error is swallowed and the transaction commits with no
                        // change.
                        realm.createOrUpdateObjectFromJson(DashboardGraphsMetaData.class, metaData);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (realm != null) {
                    realm.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public boolean moveTaskToFailed(final int stage, final int completedStages, final String unqId) {
        try {
            Realm realm = realmProvider.get();

            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            }

            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Only a task whose completed_stages is 1 is changed. With no such task
                    // nothing is written, and the method still returns true.
                    TaskMetaData data = realm.where(TaskMetaData.class).equalTo("unq_id", unqId).equalTo("completed_stages", 1).findFirst();
                    t.a.a.d("default log to check stage moveTaskToFailed  " + data);

                    if (data != null) {
                        data.setStage(stage);
                        data.setCompleted_stages(completedStages);
                        t.a.a.d("default log to check stage moveTaskToFailed updated " + data.getCompleted_stages());
                    }
                }
            });
            if (realm != null) {
                realm.close();
            }
            t.a.a.d("default log to check stage moveTaskToFailed updated successfully " + stage + "  " + completedStages + unqId);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    // Re-queues failed sync items; partially failed ones only when no fully failed item exists.
    public boolean queueFailedTasks() {
        try {
            Realm realm = realmProvider.get();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    try {
                        RealmResults<SyncQueueManager> dataList2 = realm.where(SyncQueueManager.class).equalTo("error_flag", AppConstants.listSpanTwo).sort("timestamp").findAll();
                        t.a.a.d("queueFailedTask  " + dataList2);
                        if (dataList2.size() != 0) {
                            for (int i = 0; i < dataList2.size(); i++) {
                                SyncQueueManager managerRealmObject2 = dataList2.get(i);
                                if (managerRealmObject2 != null) {
                                    // Flag 0 makes the entry visible to getNextSyncQueueItem
                                    // again.
                                    managerRealmObject2.setError_flag(0);
                                }
                            }
                        } else {
                            // Partially failed entries are re-queued only in a call that found no
                            // entries with the first flag. With both kinds present, two calls are
                            // needed to release them all.
                            RealmResults<SyncQueueManager> queuePartialFailedTask = realm.where(SyncQueueManager.class).equalTo("error_flag", AppConstants.columnCountThree).sort("timestamp").findAll();
                            t.a.a.d("queueFailedTask queuePartialFailedTask " + queuePartialFailedTask);
                            if (queuePartialFailedTask.size() != 0) {
                                for (int i = 0; i < queuePartialFailedTask.size(); i++) {
                                    SyncQueueManager data = queuePartialFailedTask.get(i);
                                    if (data != null) {
                                        data.setError_flag(0);
                                    }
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
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public ArrayList<TaskMedia> getTaskMediaByTaskId(String taskId) {
        Realm realm = realmProvider.get();
        ArrayList<TaskMedia> mediaList = new ArrayList<>(realm.where(TaskMedia.class).equalTo("task_unq_id", taskId).findAll());
        return mediaList;
    }

    public TaskMetaData getTaskAtStageThree() {
        Realm realm = realmProvider.get();

        // No sort is applied, so if several tasks are at stage 3, which one is returned is not
        // fixed.
        TaskMetaData taskMetaData = realm.where(TaskMetaData.class).equalTo("stage", 3).findFirst();

        return taskMetaData;
    }

    public ArrayList<TaskMetaData> getCompletedTasksBySyncTimeAsc(String territory) {
        Realm realm = realmProvider.get();
        ArrayList<TaskMetaData> taskList = new ArrayList<>(realm.where(TaskMetaData.class).equalTo("territory", territory).equalTo("stage", 5).equalTo("completed_stages", 0).sort("sync_time", Sort.ASCENDING).findAll());
        t.a.a.d("getCompletedTaskOrderBySyncTime  " + taskList);
        return taskList;
    }

    public ArrayList<OrderDispatchData> getOrderDispatchByTaskId(String taskUnqId) {
        Realm realm = realmProvider.get();
        ArrayList<OrderDispatchData> dataList = new ArrayList<>(realm.where(OrderDispatchData.class).equalTo("task_unq_id", taskUnqId).findAll());
        return dataList;
    }

    public RealmResults<TapTargets> getAllTapTargets() {
        Realm realm = realmProvider.get();
        // These results are live and stay tied to the open Realm, so they follow later writes to
        // TapTargets.
        RealmResults<TapTargets> target = realm.where(TapTargets.class).findAll();
        return target;
    }

    public void insertDashboardLineGraphs(final List<DashBoardLineGraphsMetaData> graphs) {
        Realm realm = realmProvider.get();

        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    try {
                        // Graphs are matched on their primary key, so entries already stored are
                        // replaced and new ones are added.
                        realm.copyToRealmOrUpdate(graphs);
                        t.a.a.d("insertDashboardLineGraphsData data inserted  ");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (realm != null) {
                    realm.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public boolean moveTaskToQueue(final int stage, final int completedStages, final String unqId) {
        try {
            Realm realm = realmProvider.get();

            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            }

            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Only a task whose completed_stages is 2 is changed. With no such task
                    // nothing is written, and the method still returns true.
                    TaskMetaData data = realm.where(TaskMetaData.class).equalTo("unq_id", unqId).equalTo("completed_stages", 2).findFirst();
                    t.a.a.d("default log to check stage moveTaskToQueue  " + data);

                    if (data != null) {
                        data.setStage(stage);
                        data.setCompleted_stages(completedStages);
                        t.a.a.d("default log to check stage moveTaskToQueue updated " + data.getCompleted_stages());
                    }
                }
            });
            if (realm != null) {
                realm.close();
            }
            t.a.a.d("default log to check stage moveTaskToQueue updated successfully " + stage + "  " + completedStages + unqId);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }


}
