package competent.groove.feetport.data.db;

import competent.groove.feetport.data.db.model.AssignedLevelQuiz;
import competent.groove.feetport.data.db.model.AssignedTopicsLevelsStatus;
import competent.groove.feetport.data.db.model.AuditLogs;
import competent.groove.feetport.data.db.model.BeatPlanData;
import competent.groove.feetport.data.db.model.ClaimTripItemData;
import competent.groove.feetport.data.db.model.GeoAttendanceMarked;
import competent.groove.feetport.data.db.model.KioskActivitiesSettings;
import competent.groove.feetport.data.db.model.LastLocationTrackingData;
import competent.groove.feetport.data.db.model.LocationTrackingData;
import competent.groove.feetport.data.db.model.Reminders;
import competent.groove.feetport.data.db.model.RoutePlanData;
import competent.groove.feetport.data.db.model.TaskMedia;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.data.db.model.TaskStateUpdate;
import competent.groove.feetport.data.db.model.TaxDetails;
import competent.groove.feetport.data.db.model.UserRoles;
import competent.groove.feetport.data.db.model.card.Cards;
import competent.groove.feetport.data.db.model.taskTimeline.TaskTimeline;
import competent.groove.feetport.ui.homeBuilder.cardViewDynamic.CardGraphData;
import competent.groove.feetport.utils.DateUtils;
import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmResults;
import io.realm.Sort;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import javax.inject.Provider;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONObject;

@Singleton
public class DatabaseHelper {

    /**
     * Each method takes its own Realm from this provider. Realm instances and the managed objects
     * read from them may only be used on the thread that obtained them.
     */
    private final Provider<Realm> realmProvider;
    TaskMetaData selectedTask;
    boolean initialized;


    public void insertAuditLog(AuditLogs auditLogs) {
        Realm realm = null;
        try {

            // The table is emptied first, so after a successful call it holds only this one
            // record. deleteAllOfClass opens and closes its own Realm, separate from the one used
            // below.
            deleteAllOfClass(AuditLogs.class);
            realm = realmProvider.get();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.copyToRealm(auditLogs);
                    t.a.a.d("Audit Logs inserted successfully");
                }
            });
        } catch (Exception e) {
            t.a.a.c(e, "There was an error while adding logs in Realm.");
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }


    boolean dirty= false;


    public ArrayList<TaskMetaData> getPendingTaskData(String selectedTerritory) {

        Realm realm = realmProvider.get();
        ArrayList<TaskMetaData> list1 = getAssignedTasksByTerritory(selectedTerritory);
        t.a.a.d("getPendingTaskData list1 ******  " + list1);

        TaskMetaData data = findTaskByTerritory(selectedTerritory);
        t.a.a.d("getPendingTaskData data ******  " + data);
        // The task from findTaskByTerritory always goes to index 0. The result order is that task,
        // then the assigned tasks, then list2, then the stage-1 tasks from list3.
        list1.add(0, data);

        t.a.a.d("getPendingTaskData list1 44 ******  " + list1);

        ArrayList<TaskMetaData> list3 = getStage1TasksByTerritoryAscending(selectedTerritory);

        // These are stage-5 tasks whose completed_stages is not 0, newest assign_date first.
        // deleteArchivedTasks never removes them, because it only matches completed_stages 0.
        RealmResults<TaskMetaData> taskMetaDataRealmResults2 = realm.where(TaskMetaData.class)
                .equalTo("territory", selectedTerritory)
                .equalTo("stage", 5)
                .notEqualTo("completed_stages", 0)
                .sort("assign_date", Sort.DESCENDING)
                .findAll();
        ArrayList<TaskMetaData> list2 = new ArrayList<>(taskMetaDataRealmResults2);

        t.a.a.d("getPendingTaskData list2 ******  " + list2);

        ArrayList<TaskMetaData> list = new ArrayList<>();
        list.addAll(list1);
        list.addAll(list2);
        list.addAll(list3);
        t.a.a.d("getPendingTaskData list ******  " + list);

        return list;
    }

    public boolean insertAssignedQuiz(JSONArray quizzes) {
        Realm realm = null;
        try {
            realm = realmProvider.get();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {


                    // createOrUpdateAllFromJson updates rows that share a primary key and inserts
                    // the rest. Realm rejects it for a class without a primary key.
                    realm.createOrUpdateAllFromJson(AssignedLevelQuiz.class, quizzes);


                    t.a.a.d("insertAssignedQuiz inserted successfully");
                }
            });
            return true;
        } catch (Exception e) {
            t.a.a.c(e, "There was an error while adding AssignedQuiz.");
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        return true;
    }


    public boolean insertAssignedTopicsLevelsStatus(AssignedTopicsLevelsStatus mAssignedTopicsLevelsStatus) {
        try {
            Realm realm = realmProvider.get();
            // executeTransaction throws if this thread's Realm is already inside a write.
            // Cancelling first discards any uncommitted writes left open on it.
            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            }

            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // If AssignedTopicsLevelsStatus declares a primary key, inserting an existing
                    // key throws, and the method returns false.
                    realm.copyToRealm(mAssignedTopicsLevelsStatus);
                }
            });
            t.a.a.d("getAssignedQuiz insertAssignedTopicsLevelsStatus insertes ");
            if (realm != null) {
                realm.close();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public void insertTaskMedia(TaskMedia taskMedia) {
        Realm realm = null;
        try {
            realm = realmProvider.get();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // copyToRealmOrUpdate overwrites an existing row with the same primary key
                    // instead of failing.
                    realm.copyToRealmOrUpdate(taskMedia);
                    t.a.a.d("taskMedia  inserted successfully");
                }
            });
        } catch (Exception e) {
            t.a.a.c(e, "There was an error while adding logs in Realm.");
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }


    public ArrayList<LocationTrackingData> getRecentLocationTracking() {

        Realm realm = realmProvider.get();
        ArrayList<LocationTrackingData> list = new ArrayList<>();
        RealmResults<LocationTrackingData> loactionRealmResults = realm.where(LocationTrackingData.class)
                .sort("timestamp", Sort.DESCENDING)
                .findAll();

        ArrayList<LocationTrackingData> list1 = new ArrayList<>(loactionRealmResults);
        try {
            t.a.a.d("tracking data list size   ****  " + list1.size());
            t.a.a.d("tracking data list ****  " + list1);
            // Results are newest timestamp first, so only the five most recent fixes are kept. For
            // example, with 8 rows, indices 0 to 4 are returned. With 5 or fewer, the whole list
            // is returned.
            if (list1.size() > 5) {

                for (int i = 0; i < 5; i++) {
                    list.add(list1.get(i));
                }
                t.a.a.d("locationTracking sublist  size  if " + list.size());
                t.a.a.d("locationTracking sublist  if " + list);

                return list;
            } else {
                t.a.a.d("locationTracking list  else  " + list1);
                return list1;
            }


        } catch (Exception e) {
            e.printStackTrace();
            return list1;
        }
    }


    public KioskActivitiesSettings getKioskActivitiesSettings(String activity_code) {
        KioskActivitiesSettings activitiesSettings = null;
        try {
            Realm realm = realmProvider.get();
            // Returns null when no row has this activity_code, or when the lookup throws.
            activitiesSettings = realm.where(KioskActivitiesSettings.class).equalTo("activity_code", activity_code)
                    .findFirst();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return activitiesSettings;
    }


    public boolean updateTaskPriority(Integer taskId) {
        try {
            Realm realm = realmProvider.get();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // An unknown taskId gives null here. The NullPointerException leaves the
                    // transaction uncommitted, and the method returns false.
                    TaskMetaData taskMetaData = realm.where(TaskMetaData.class).equalTo("id", taskId).findFirst();
                    taskMetaData.setTask_priority(DateUtils.getNowDate());
                }
            });
            t.a.a.d("State change successfully");
            if (realm != null) {
                realm.close();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public ArrayList<TaskMetaData> updateStageToSyncTasksByForm(String formId) {
        Realm realm = null;
        ArrayList<TaskMetaData> allSyncTasks = new ArrayList<TaskMetaData>();
        try {
            realm = realmProvider.get();

            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(final Realm realm) {

                    // The rows are copied into an ArrayList before the loop changes them. A live
                    // RealmResults filtered on completed_stages 2 can shrink as each row is set to
                    // 1, which would make an index loop skip rows.
                    ArrayList<TaskMetaData> list = new ArrayList<>(realm.where(TaskMetaData.class)
                            .equalTo("form_id", formId)
                            .equalTo("completed_stages", 2)
                            .findAll());

                    // The same objects are collected for the caller. Each one now holds
                    // completed_stages 1, not the 2 it was matched on.
                    allSyncTasks.addAll(list);
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setCompleted_stages(1);
                        t.a.a.d("default log to check stage updated  updateStageToSyncAllTask successfully  " + list.get(i).getUnq_id() + "  " + list.get(i).getCompleted_stages());
                    }
                }
            });
            if (realm != null) {
                realm.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return allSyncTasks;
    }

    public ArrayList<TaskMetaData> updatePartialFailedTasksStage(String formId) {
        Realm realm = null;
        ArrayList<TaskMetaData> allSyncPartialFailedTasks = new ArrayList<TaskMetaData>();
        try {
            realm = realmProvider.get();

            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(final Realm realm) {

                    // Tasks of this form with completed_stages 4 are moved to 3 in one
                    // transaction. The moved tasks are also returned.
                    ArrayList<TaskMetaData> list = new ArrayList<>(realm.where(TaskMetaData.class)
                            .equalTo("form_id", formId)
                            .equalTo("completed_stages", 4)
                            .findAll());

                    allSyncPartialFailedTasks.addAll(list);
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setCompleted_stages(3);
                        t.a.a.d("default log to check stage updated  updateStageToSyncAllPartialFailedTask successfully  " + list.get(i).getUnq_id() + "  " + list.get(i).getCompleted_stages());
                    }
                }
            });
            if (realm != null) {
                realm.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return allSyncPartialFailedTasks;
    }

    public boolean updateStageToSyncAllTask() {
        Realm realm = null;

        ArrayList<TaskMetaData> allSyncTasks = new ArrayList<TaskMetaData>();
        try {
            realm = realmProvider.get();

            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(final Realm realm) {

                    // Unlike updateStageToSyncTasksByForm, this moves completed_stages 2 to 1 for
                    // every form.
                    ArrayList<TaskMetaData> list = new ArrayList<>(realm.where(TaskMetaData.class)
                            .equalTo("completed_stages", 2)
                            .findAll());

                    allSyncTasks.addAll(list);
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setCompleted_stages(1);
                        t.a.a.d("default log to check stage updated  updateStageToSyncAllTask successfully  " + list.get(i).getUnq_id() + "  " + list.get(i).getCompleted_stages());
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

    public boolean insertTaskTimeline(JSONObject taskTimeline) {

        try {
            Realm realm = realmProvider.get();
            realm.beginTransaction();
            // This write is opened and committed by hand, not through executeTransaction. The
            // update path needs TaskTimeline to have a primary key.
            realm.createOrUpdateObjectFromJson(TaskTimeline.class, taskTimeline);
            realm.commitTransaction();
            return true;

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    public Reminders getReminder2(String reminder2) {
        Reminders reminders = null;
        try {
            t.a.a.d("reminderss  " + reminder2);
            Realm realm = realmProvider.get();
            reminders = realm.where(Reminders.class)
                    .equalTo("reminder_id", reminder2).findFirst();
            t.a.a.d("reminderss reminders " + reminders);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return reminders;
    }

    public boolean insertTaskStateUpdate(TaskStateUpdate taskStateUpdate) {
        try {
            Realm realm = realmProvider.get();
            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // copyToRealm always adds a new row. If the class declares a primary key and
                    // that key already exists, Realm throws, and the method returns false.
                    realm.copyToRealm(taskStateUpdate);
                }
            });
            if (realm != null) {
                realm.close();
            }
            t.a.a.d("default log to check status  updated successfully");
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }


    public String getDirectionsResponse(String selectedStartLatLng) {
        RoutePlanData routePlanData = null;
        Realm realm = realmProvider.get();
        routePlanData = realm.where(RoutePlanData.class).equalTo("route_md5", selectedStartLatLng).findFirst();
        // When no route is stored under this key, the result is an empty string, never null.
        if (routePlanData != null) {
            return routePlanData.getDirections_response();
        } else
            return "";

    }

    public RealmResults<GeoAttendanceMarked> getGeoAttendanceMarkedList() {
        Realm realm = realmProvider.get();
        // Rows with either status are included, newest created_at first.
        return realm.where(GeoAttendanceMarked.class)
                .equalTo("attend_status", "P")
                .or()
                .equalTo("attend_status", "MISSING_OUT")
                .sort("created_at", Sort.DESCENDING)
                .findAll();
    }

    public RealmResults<GeoAttendanceMarked> getGeoAttendanceByDate(String mdate) {
        Realm realm = realmProvider.get();
        // Realm's or() joins only the conditions next to it, so the date test appears on both
        // sides. The query means (date_for = mdate AND P) OR (date_for = mdate AND MISSING_OUT).
        // Written once, MISSING_OUT rows from every date would match. Results run oldest
        // created_at first.
        return realm.where(GeoAttendanceMarked.class)
                .equalTo("date_for", mdate)
                .equalTo("attend_status", "P")
                .or()
                .equalTo("date_for", mdate)
                .equalTo("attend_status", "MISSING_OUT")
                .sort("created_at", Sort.ASCENDING)
                .findAll();
    }


    /**
     * Removes every row of classType in one transaction. Failures are logged and not rethrown, so
     * callers cannot tell whether the table was emptied.
     */
    public void deleteAllOfClass(final Class<? extends RealmModel> classType) {

        Realm realm = realmProvider.get();
        try {


            realm.beginTransaction();
            realm.delete(classType);
            realm.commitTransaction();
            t.a.a.d(classType.getSimpleName() + " Deleted Successfully");
            if (realm != null) {
                realm.close();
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

    /**
     * Clears every table in this Realm in a single transaction.
     */
    public void deleteAllData() {
        try {
            Realm realm = realmProvider.get();
            try {
                realm.beginTransaction();
                realm.deleteAll();
                t.a.a.d("All DB Deleted Successfully");
                realm.commitTransaction();
                if (realm != null) {
                    realm.close();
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Removes completed tasks (stage 5) whose completion time lies before archiveDate.
    public void deleteArchivedTasks(Date archiveDate) {

        Realm realm = realmProvider.get();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Only stage-5 tasks with completed_stages 0 can be archived. Stage-5 tasks
                    // with any other completed_stages value are kept whatever their age.
                    RealmResults<TaskMetaData> data = realm.where(TaskMetaData.class)
                            .equalTo("stage", 5)
                            .equalTo("completed_stages", 0)
                            .findAll();
                    t.a.a.d("deletearchive data  " + data.size() + " dataaa  " + data);
                    try {
                        for (int i = 0; i < data.size(); i++) {


                            TaskMetaData metaData = data.get(i);

                            Date date1 = metaData.getMark_complete_time();

                            t.a.a.d("task assign date data archiveDate  " + archiveDate + " assign date " + date1);

                            // before() is strict, so a task completed exactly at archiveDate is
                            // kept. A null completion time throws here. The inner catch then ends
                            // the loop, and deletions made before that point still commit with the
                            // transaction.
                            if (date1.before(archiveDate)) {
                                // Delete the object from the Realm database
                                metaData.deleteFromRealm();

                            }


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

    public boolean clearTodayRoute() {

        Realm realm = realmProvider.get();
        try {

            try {
                // Stored route plans are cleared in their own committed transaction. They stay
                // deleted even if the task reset below fails.
                deleteAllOfClass(RoutePlanData.class);
            } catch (Exception e) {
                e.printStackTrace();
            }

            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm bgRealm) {
                    // Every task that has a today_route loses it, and its queue position is set
                    // back to 0.
                    ArrayList<TaskMetaData> tasks = new ArrayList<>(bgRealm.where(TaskMetaData.class)
                            .isNotNull("today_route")
                            .findAll());

                    t.a.a.d("clearToday  today_route size " + tasks.size());
                    if (tasks.size() != 0) {
                        for (int i = 0; i < tasks.size(); i++) {
                            t.a.a.d("clearToday  today_route index  " + i);
                            tasks.get(i).setToday_route(null);
                            tasks.get(i).setQueue(0);
                        }
                        bgRealm.copyToRealmOrUpdate(tasks);
                    }
                }
            });
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return true;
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


    public Cards getCardByUuid(String uuid) {
        Realm realm = realmProvider.get();

         // Concatenation means a null uuid is matched as the text "null" rather than passed as
         // null.
         Cards cards = realm.where(Cards.class)
                .equalTo("uuid", ""+uuid)
                 .findFirst();
        return cards;
    }

    public List<Cards> getAllCards() {
        Realm realm = realmProvider.get();
        RealmResults<Cards> results = realm.where(Cards.class)
                .findAllAsync();
        return new ArrayList<Cards>(results);
    }

    public CardGraphData getCardGraphData(String uuid) {

        CardGraphData cardGraphData = null;
        try {
            Realm realm = realmProvider.get();
            // Returns null when no graph data has this uuid, or when the lookup throws.
            cardGraphData = realm.where(CardGraphData.class).
                    equalTo("uuid", uuid)
                    .findFirst();


        } catch (Exception e) {
            e.printStackTrace();
        }
        return cardGraphData;
    }

    public void insertTaxDetails(List<TaxDetails> taxDetails) {
        Realm realm = realmProvider.get();
        try {

            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(final Realm realm) {
                    // Each item is inserted or overwritten by primary key, all in one transaction.
                    // An empty list commits nothing.
                    realm.copyToRealmOrUpdate(taxDetails);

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

    public LastLocationTrackingData getLastLocationTrackingData() {
        LastLocationTrackingData lastLocationTrackingData = null;
        try {

            Realm realm = realmProvider.get();
            lastLocationTrackingData =
                    realm.where(LastLocationTrackingData.class)
                            .findFirst();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return lastLocationTrackingData;
    }

    public ClaimTripItemData getClaimTripItemData(String mauto_id) {
        ClaimTripItemData claimTripItemData = null;
        try {
            Realm realm = realmProvider.get();
            // Returns null when no row has this auto_id, or when the lookup throws.
            claimTripItemData = realm.where(ClaimTripItemData.class)
                    .equalTo("auto_id", mauto_id)
                    .findFirst();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return claimTripItemData;
    }

    public UserRoles getUserRolesByName(String name) {
        UserRoles userRoles = null;
        try {

            Realm realm = realmProvider.get();
            // Returns null when no role has this name, or when the lookup throws.
            userRoles=  realm.where(UserRoles.class).equalTo("name",name).findFirst();



        } catch (Exception e) {
            e.printStackTrace();
        }
        return userRoles;

    }




    public void replaceBeatPlanData(JSONArray beatPlansJson, String beatPlanId, String beatPlanCanonicalName) {
        Realm realm = null;
        try {
            realm = realmProvider.get();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(final Realm realm) {
                    try {
                        // Old rows for this beat plan id and collection name are deleted in the
                        // same transaction that imports the new JSON. Readers see either the old
                        // set or the new one. The "" + concatenation turns a null beatPlanId into
                        // the text "null".
                        RealmResults<BeatPlanData> results = realm.where(BeatPlanData.class)
                                .equalTo("beat_plan_id", "" + beatPlanId)
                                .equalTo("collection_canonical_name", beatPlanCanonicalName)
                                .findAll();
                        t.a.a.d("territories catalogues  " + results.size());
                        if (results.size() != 0) {
                            results.deleteAllFromRealm();
                        }

                        realm.createOrUpdateAllFromJson(BeatPlanData.class, beatPlansJson);

                        t.a.a.d("beatPlanData  data inserted");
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
}
