package competent.groove.feetport.data.db;

import competent.groove.feetport.data.db.model.AssignedQuizDocsValidation;
import competent.groove.feetport.data.db.model.AssignedQuizTopics;
import competent.groove.feetport.data.db.model.CadreInfo;
import competent.groove.feetport.data.db.model.SyncQueueManager;
import competent.groove.feetport.data.db.model.TapTargets;
import competent.groove.feetport.data.db.model.TargetList;
import competent.groove.feetport.data.db.model.TargetMetaData;
import competent.groove.feetport.data.db.model.TaskMedia;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.data.db.model.TaskStateUpdate;
import competent.groove.feetport.data.db.model.accodian.Accordian;
import competent.groove.feetport.data.db.model.analatics.Analatics;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.FormConstants;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import javax.inject.Provider;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every method gets its Realm from realmProvider. Errors are printed and swallowed, and the method
 * then returns a default (empty list, null, true or false) instead of throwing.
 */
@Singleton
public class DatabaseHelper {

    private final Provider<Realm> realmProvider;
    boolean initialized;

    /**
     * This function is used to save an Accordian in database
     *
     * @param accordian data being inserted
     */
    public void saveAccordian(Accordian accordian) {
        try {
            Realm realm = realmProvider.get();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Replaces a stored Accordian with the same primary key instead of adding a
                    // second one.
                    realm.copyToRealmOrUpdate(accordian);
                }
            });
            t.a.a.d("Accordian save succesfully Inserted Successfully");

            if (realm != null) {
                realm.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This function is used to replace the TapTargets in database
     *
     * @param tapTargets data being inserted
     */
    public void insertTapTargets(JSONArray tapTargets) {
        try {
            // Existing TapTargets are removed first, so after a successful call the table holds
            // exactly the rows in tapTargets.
            deleteAllOfClass(TapTargets.class);
            Realm realm = realmProvider.get();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.createAllFromJson(TapTargets.class, tapTargets);
                }
            });
            t.a.a.d("TapTargets  data Inserted Successfully");
            if (realm != null) {
                realm.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Searches tasks whose data values contain query as a case-insensitive substring, filtered by
     * stage and, when startDate is given, by assign_date. Returns an empty list when nothing
     * matches or on error.
     */
    public ArrayList<HashMap<String, String>> searchTasksByStage(String query, int task_stage, int sub_stage, Date startDate, Date endDate) {
        ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
        try {
            RealmResults<TaskMetaData> searchedList = null;
            Realm realm = realmProvider.get();

            // The date filter applies only when startDate is non-null; between includes both
            // endpoints.
            if (startDate != null) {
                // Stage 2 stands for a group. Sub-stage 0 excludes stages 5 and 1, sub-stage 5
                // excludes only 1, and sub-stage 1 excludes only 5. Any other sub-stage runs no
                // query.
                if (task_stage == 2) {
                    if (sub_stage == 0) {
                        searchedList = realm.where(TaskMetaData.class)
                                .notEqualTo("stage", 5)
                                .notEqualTo("stage", 1)
                                .between("assign_date", startDate, endDate)
                                .contains("data.value", query, Case.INSENSITIVE)
                                .findAll();
                    } else if (sub_stage == 5) {
                        searchedList = realm.where(TaskMetaData.class)
                                .notEqualTo("stage", 1)
                                .between("assign_date", startDate, endDate)
                                .contains("data.value", query, Case.INSENSITIVE)
                                .findAll();
                    } else if (sub_stage == 1) {
                        searchedList = realm.where(TaskMetaData.class)
                                .notEqualTo("stage", 5)
                                .between("assign_date", startDate, endDate)
                                .contains("data.value", query, Case.INSENSITIVE)
                                .findAll();
                    }
                } else {
                    if (sub_stage == 0) {
                        searchedList = realm.where(TaskMetaData.class)
                                .equalTo("stage", task_stage)
                                .between("assign_date", startDate, endDate)
                                .contains("data.value", query, Case.INSENSITIVE)
                                .findAll();
                    } else {
                        searchedList = realm.where(TaskMetaData.class)
                                .equalTo("stage", task_stage)
                                .equalTo("stage", sub_stage)
                                .between("assign_date", startDate, endDate)
                                .contains("data.value", query, Case.INSENSITIVE)
                                .findAll();
                    }
                }
            } else {
                if (task_stage == 2) {
                    if (sub_stage == 0) {
                        searchedList = realm.where(TaskMetaData.class)
                                .notEqualTo("stage", 5)
                                .notEqualTo("stage", 1)
                                .contains("data.value", query, Case.INSENSITIVE)
                                .findAll();
                    } else if (sub_stage == 5) {
                        searchedList = realm.where(TaskMetaData.class)
                                .notEqualTo("stage", 1)
                                .contains("data.value", query, Case.INSENSITIVE)
                                .findAll();
                    } else if (sub_stage == 1) {
                        searchedList = realm.where(TaskMetaData.class)
                                .notEqualTo("stage", 5)
                                .contains("data.value", query, Case.INSENSITIVE)
                                .findAll();
                    }
                } else {
                    if (sub_stage == 0) {
                        searchedList = realm.where(TaskMetaData.class)
                                .equalTo("stage", task_stage)
                                .contains("data.value", query, Case.INSENSITIVE)
                                .findAll();
                    } else {
                        searchedList = realm.where(TaskMetaData.class)
                                .equalTo("stage", task_stage)
                                .equalTo("stage", sub_stage)
                                .contains("data.value", query, Case.INSENSITIVE)
                                .findAll();
                    }
                }
            }

            // searchedList stays null only for stage 2 with a sub-stage other than 0, 1 or 5; that
            // case returns the empty list.
            if (searchedList != null) {
                t.a.a.d("searchedList " + searchedList + "   size  " + searchedList.size());
                if (searchedList.size() != 0) {
                    list = getSearchedValues(searchedList, query);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Copies the ids in data onto the TaskStateUpdate rows and the TaskMetaData row found by the
     * local task_unq_id, then drops the matching sync queue entry. Returns false only if
     * executeTransaction itself throws.
     */
    public boolean updateScheduledTaskStatus(JSONObject data, String unique_id, String task_unq_id) {
        try {
            t.a.a.d("updateScheduldTaskStatus data " + data);
            t.a.a.d("updateScheduldTaskStatus action_unq_id  " + unique_id);
            t.a.a.d("updateScheduldTaskStatus task_unq_id " + task_unq_id);
            Realm realm = realmProvider.get();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    try {


                        RealmResults<TaskStateUpdate> id_list = realm.where(TaskStateUpdate.class).equalTo("unq_id", task_unq_id).findAll();
                        for (int i = 0; i < id_list.size(); i++) {
                            TaskStateUpdate taskStateUpdate = id_list.get(i);

                            t.a.a.d("updatetaskid " + taskStateUpdate);
                            if (taskStateUpdate != null) {
                                // data must hold "id" and "unq_id"; getLong and getString throw
                                // when either is missing, and the catch below ends the update
                                // early.
                                taskStateUpdate.setId(data.getLong("id"));
                                taskStateUpdate.setUnq_id(data.getString("unq_id"));
                                t.a.a.d("updatetaskid updated ");

                            }

                        }
                        // Only the id is copied onto the task here; its unq_id keeps the local
                        // value task_unq_id.
                        TaskMetaData taskMetaData = realm.where(TaskMetaData.class).equalTo("unq_id", task_unq_id).findFirst();

                        if (taskMetaData != null) {
                            taskMetaData.setId(data.getLong("id"));
                        }

                        // A queue entry matches on action_unq_id plus one of three action names
                        // (schedule, reschedule, follow-up). Only the first match is deleted, so a
                        // second entry for the same id with another of these names stays queued.
                        SyncQueueManager syncQueueManagers = realm.where(SyncQueueManager.class).equalTo("action_unq_id", unique_id).equalTo("action_name", AppConstants.actionSchedule).or()
                                .equalTo("action_unq_id", unique_id).equalTo("action_name", AppConstants.actionReschedule).or()
                                .equalTo("action_unq_id", unique_id).equalTo("action_name", AppConstants.actionFollowup).findFirst();
                        t.a.a.d("updateScheduldTaskStatus removesync queue " + syncQueueManagers);

                        if (syncQueueManagers != null) {
                            syncQueueManagers.deleteFromRealm();
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (realm != null) {
                        realm.close();
                    }
                }
            });

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    public CadreInfo findCadreByName(String CadreName) {
        Realm realm = realmProvider.get();
        try {
            // refresh brings this Realm up to the latest committed data, so rows written through
            // other instances are visible.
            realm.refresh();
            // The returned object stays attached to this Realm, which is not closed here. It can
            // be read only while that instance remains open.
            return realm.where(CadreInfo.class)
                    .equalTo("name", CadreName)
                    .findFirst();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Counts pending media whose interface type equals FormConstants.interfaceId5, ignoring case.
     * An exception partway through returns the count reached so far.
     */
    public int countInterfaceTypeMedia() {
        int count = 0;
        try {

            ArrayList<TaskMedia> data = getPendingTaskMedia();
            count = 0;
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getInterface_type().equalsIgnoreCase(FormConstants.interfaceId5)) {
                    count++;

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    public ArrayList<AssignedQuizTopics> getNonPublicQuizTopics() {
        try {
            Realm realm = realmProvider.get();
            realm.refresh();
            // Only topics whose is_public is the string "0", oldest created first. On error this
            // returns null, not an empty list.
            return new ArrayList<>(realm.where(AssignedQuizTopics.class).sort("created_date", Sort.ASCENDING). equalTo("is_public","0").findAll());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * This function is used to save Analatics in database
     *
     * @param analatics data being inserted
     */
    public void saveAnalatics(Analatics analatics) {
        try {
            Realm realm = realmProvider.get();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Replaces stored Analatics with the same primary key instead of adding a
                    // second one.
                    realm.copyToRealmOrUpdate(analatics);
                }
            });
            t.a.a.d("Accordian save succesfully Inserted Successfully");

            if (realm != null) {
                realm.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This function is used to save new Targets in database
     */
    public void insertTargets(JSONArray data) {
        // The Realm is taken before the try so the finally block can close it on every path.
        Realm realm = realmProvider.get();
        try {
            // Both target tables are emptied in their own step before the new array is written, so
            // no rows from an earlier call remain alongside the new ones.
            deleteAllOfClass(TargetMetaData.class);
            deleteAllOfClass(TargetList.class);
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    try {
                        realm.createAllFromJson(TargetMetaData.class, data);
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


    /**
     * Same stage and date rules as searchTasksByStage, with every query also restricted to tasks
     * of formId.
     */
    public ArrayList<HashMap<String, String>> searchTasksByFormAndStage(String formId, String query, int task_stage, int sub_stage, Date startDate, Date endDate) {
        ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
        try {
            RealmResults<TaskMetaData> searchedList = null;
            Realm realm = realmProvider.get();

            if (startDate != null) {
                // Stage 2 grouping: sub-stage 0 excludes stages 5 and 1, 5 excludes only 1, 1
                // excludes only 5; any other sub-stage runs no query and yields an empty list.
                if (task_stage == 2) {
                    if (sub_stage == 0) {
                        searchedList = realm.where(TaskMetaData.class)
                                .equalTo("form_id", formId)
                                .notEqualTo("stage", 5)
                                .notEqualTo("stage", 1)
                                .between("assign_date", startDate, endDate)
                                .contains("data.value", query, Case.INSENSITIVE)
                                .findAll();
                    } else if (sub_stage == 5) {
                        searchedList = realm.where(TaskMetaData.class)
                                .equalTo("form_id", formId)
                                .notEqualTo("stage", 1)
                                .between("assign_date", startDate, endDate)
                                .contains("data.value", query, Case.INSENSITIVE)
                                .findAll();
                    } else if (sub_stage == 1) {
                        searchedList = realm.where(TaskMetaData.class)
                                .equalTo("form_id", formId)
                                .notEqualTo("stage", 5)
                                .between("assign_date", startDate, endDate)
                                .contains("data.value", query, Case.INSENSITIVE)
                                .findAll();
                    }
                } else {
                    if (sub_stage == 0) {
                        searchedList = realm.where(TaskMetaData.class)
                                .equalTo("form_id", formId)
                                .equalTo("stage", task_stage)
                                .between("assign_date", startDate, endDate)
                                .contains("data.value", query, Case.INSENSITIVE)
                                .findAll();
                    } else {
                        searchedList = realm.where(TaskMetaData.class)
                                .equalTo("form_id", formId)
                                .equalTo("stage", task_stage)
                                .equalTo("stage", sub_stage)
                                .between("assign_date", startDate, endDate)
                                .contains("data.value", query, Case.INSENSITIVE)
                                .findAll();
                    }
                }
            } else {
                if (task_stage == 2) {
                    if (sub_stage == 0) {
                        searchedList = realm.where(TaskMetaData.class)
                                .equalTo("form_id", formId)
                                .notEqualTo("stage", 5)
                                .notEqualTo("stage", 1)
                                .contains("data.value", query, Case.INSENSITIVE)
                                .findAll();
                    } else if (sub_stage == 1) {
                        searchedList = realm.where(TaskMetaData.class)
                                .equalTo("form_id", formId)
                                .notEqualTo("stage", 5)
                                .contains("data.value", query, Case.INSENSITIVE)
                                .findAll();
                    } else if (sub_stage == 5) {
                        searchedList = realm.where(TaskMetaData.class)
                                .equalTo("form_id", formId)
                                .notEqualTo("stage", 1)
                                .contains("data.value", query, Case.INSENSITIVE)
                                .findAll();
                    }
                } else {
                    if (sub_stage == 0) {
                        searchedList = realm.where(TaskMetaData.class)
                                .equalTo("form_id", formId)
                                .equalTo("stage", task_stage)
                                .contains("data.value", query, Case.INSENSITIVE)
                                .findAll();
                    } else {
                        searchedList = realm.where(TaskMetaData.class)
                                .equalTo("form_id", formId)
                                .equalTo("stage", task_stage)
                                .equalTo("stage", sub_stage)
                                .contains("data.value", query, Case.INSENSITIVE)
                                .findAll();
                    }
                }
            }

            if (searchedList != null) {
                t.a.a.d("searchedList " + searchedList + "   size  " + searchedList.size());
                if (searchedList.size() != 0) {
                    list = getSearchedValues(searchedList, query);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }


    /*****************************
     * Update task date
     **********************************/

    public void updateScheduledDate(Date f_scheduled_date, String updatedData, String unique_id, String action_name, String is_meeting, Date meeting_end_time) {
        try {
            t.a.a.d("f_scheduled_date " + f_scheduled_date + " unique_id " + unique_id);

            Realm realm = realmProvider.get();
            // executeTransaction throws if this thread's Realm already has a transaction open, so
            // an open one is cancelled first; its uncommitted changes are discarded.
            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            }

            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // The task must exist. For an unknown unique_id this throws, the outer catch
                    // ends the call, and nothing is queued.
                    TaskMetaData task = realm.where(TaskMetaData.class).equalTo("unq_id", unique_id).findFirst();
                    task.setF_scheduled_date(f_scheduled_date);
                    task.setScheduler_data(updatedData);
                    try {
                        // The meeting flag and end time are only ever set, never cleared: any
                        // is_meeting other than "meeting" (case ignored) leaves the stored values
                        // unchanged.
                        if (is_meeting != null && is_meeting.length() != 0) {
                            if (is_meeting.equalsIgnoreCase("meeting")) {
                                task.setIs_meeting(true);
                                task.setMeeting_end_time(meeting_end_time);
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

            t.a.a.d("default log to check stage updated successfully");
            try {
                // When isScheduledTaskInQueue reports an entry, no new one is added. The existing
                // entry keeps its action name and timestamp, even if action_name differs on this
                // call.
                if (!isScheduledTaskInQueue(unique_id)) {
                    SyncQueueManager syncQueueManager = new SyncQueueManager();
                    syncQueueManager.setAction_unq_id(unique_id);
                    syncQueueManager.setAction_name(action_name);
                    syncQueueManager.setTimestamp(DateUtils.getCurrentMillis());
                    // The task id serves as both the action id and the task id of the queue entry.
                    syncQueueManager.setTask_unq_id(unique_id);
                    saveSyncQueueItem(syncQueueManager);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public boolean assignPriority(String unqid) {

        Realm realm = realmProvider.get();
        try {


            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Tasks in stage 5 or 6 are skipped, and an unknown unqid changes nothing.
                    // Either way the method returns true.
                    TaskMetaData taskMetaData = realm.where(TaskMetaData.class).equalTo("unq_id", unqid)
                            .notEqualTo("stage", 5)
                            .and()
                            .notEqualTo("stage", 6)
                            .findFirst();
                    if (taskMetaData != null) {
                        // The current date serves as the priority stamp.
                        taskMetaData.setTask_priority(DateUtils.getCurrentDate());
                    }


                }
            });
            t.a.a.d("assignPriority");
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

    public ArrayList<CadreInfo> getAllCadres() {
        Realm realm = realmProvider.get();
        try {
            realm.refresh();
            // The list holds objects still attached to the Realm, which is left open so they stay
            // readable; null on error.
            return new ArrayList<>(realm.where(CadreInfo.class).findAll());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public TaskMetaData findTaskByTerritory(String territory_name) {
        // First task in the territory that is in stage 3, or null when none matches.
        return realmProvider.get().where(TaskMetaData.class)
                .equalTo("territory", territory_name)
                .equalTo("stage", 3)
                .findFirst();
    }

    public ArrayList<AssignedQuizTopics> getAllQuizTopics() {
        try {
            Realm realm = realmProvider.get();
            realm.refresh();
            // All topics, oldest created first; null on error.
            return new ArrayList<>(realm.where(AssignedQuizTopics.class).sort("created_date", Sort.ASCENDING).findAll());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /*****************************************
     * Save quiz document validation
     * ***************************************/
    public boolean saveQuizDocsValidation(AssignedQuizDocsValidation docs) {
        try {
            Realm realm = realmProvider.get();
            // executeTransaction throws if this thread's Realm already has a transaction open, so
            // an open one is cancelled first; its uncommitted changes are discarded.
            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // copyToRealm adds a new row. If the class has a primary key and that key is
                    // already stored, it throws, and the method returns false.
                    realm.copyToRealm(docs);
                }
            });
            if (realm != null) {
                realm.close();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /***********************************
     * Insert pending task into realm
     ********************************/
    public boolean insertPendingTasks(JSONArray data) {
        try {
            Realm realm = realmProvider.get();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Rows are merged by primary key: matching tasks are overwritten and tasks
                    // absent from data are kept. The method returns true even when the insert
                    // fails.
                    realm.createOrUpdateAllFromJson(TaskMetaData.class, data);
                }
            });
            t.a.a.d("Pending Task data Inserted Successfully");
            if (realm != null) {
                realm.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    /**
     * No stage filter is applied. The date range comes only from the caller, and the logged dates
     * below have no effect on the query.
     */
    public ArrayList<HashMap<String, String>> searchYesterdayTasks(String formId, String query, Date startDate, Date endDate) {
        ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
        try {
            RealmResults<TaskMetaData> searchedList = null;
            Realm realm = realmProvider.get();
            t.a.a.d("yesterday " + DateUtils.getCurrentDate());
            t.a.a.d("yesterday from " + DateUtils.startOfDay(DateUtils.getDateFifteenDaysAgo()));
            t.a.a.d("yesterday to " + DateUtils.endOfDay(DateUtils.getCurrentDate()));
            if (startDate != null) {
                searchedList = realm.where(TaskMetaData.class)
                        .equalTo("form_id", formId)
                        .between("assign_date", startDate, endDate)
                        .contains("data.value", query, Case.INSENSITIVE)
                        .findAll();
            } else {
                searchedList = realm.where(TaskMetaData.class)
                        .equalTo("form_id", formId)
                        .contains("data.value", query, Case.INSENSITIVE)
                        .findAll();
            }
            t.a.a.d("searchedList " + searchedList + "   size  " + searchedList.size() + " yesterday date " + DateUtils.getCurrentDate());
            if (searchedList != null && searchedList.size() != 0) {
                list = getSearchedValues(searchedList, query);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public void updateStage(int stage, String unique_id) {
        try {
            t.a.a.d("updateStage " + stage + " unique_id " + unique_id);

            Realm realm = realmProvider.get();
            // executeTransaction throws if this thread's Realm already has a transaction open, so
            // an open one is cancelled first; its uncommitted changes are discarded.
            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            }

            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // The task must exist; an unknown unique_id throws inside the transaction and
                    // the stage is not changed.
                    TaskMetaData task = realm.where(TaskMetaData.class).equalTo("unq_id", unique_id).findFirst();
                    task.setStage(stage);
                }
            });
            if (realm != null) {
                realm.close();
            }
            t.a.a.d("default log to check stage updated successfully");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
