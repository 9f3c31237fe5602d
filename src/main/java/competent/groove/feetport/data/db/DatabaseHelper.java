package competent.groove.feetport.data.db;

import competent.groove.feetport.data.db.model.DashboardGraphs;
import competent.groove.feetport.data.db.model.FollowUpMetaData;
import competent.groove.feetport.data.db.model.FormTerritories;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.GeoAttendanceMarked;
import competent.groove.feetport.data.db.model.KioskActivitiesSettings;
import competent.groove.feetport.data.db.model.LastLocationTrackingData;
import competent.groove.feetport.data.db.model.PaymentMetaData;
import competent.groove.feetport.data.db.model.RealmString;
import competent.groove.feetport.data.db.model.Reminders;
import competent.groove.feetport.data.db.model.TaskData;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.data.db.model.TaxDetails;
import competent.groove.feetport.data.db.model.taskTimeline.TaskTimeline;
import competent.groove.feetport.data.db.model.taskTimeline.TaskTimelineData;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DateUtils;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONObject;

@Singleton
public class DatabaseHelper {

    private final Provider<Realm> realmProvider;
    TaskMetaData currentTask;
    boolean initialized;
    boolean dirty = false;
    /**
     * A field because the Transaction callbacks in the route-task methods assign to it. Each call
     * replaces it with a new list, so a list returned by an earlier call is not changed by a later
     * one.
     */
    ArrayList<TaskMetaData> completedTasks = new ArrayList<>();
    /**
     * Written from inside the Transaction callback, since an anonymous class can only assign
     * fields, not locals. It is not reset before the query, so a failed call returns the list from
     * the previous successful call, or an empty list if there was none.
     */
    ArrayList<Reminders> reminderResults = new ArrayList<>();

    @Inject
    DatabaseHelper(Provider<Realm> realmProvider) {
        new ArrayList<>();
        this.realmProvider = realmProvider;
    }

    /**
     * The Realm is left open because the returned object, or null, is read through it.
     */
    public FormsMetaData getFormByShortcode(String shortcode) {
        Realm realm = realmProvider.get();
        return realm.where(FormsMetaData.class).equalTo("form_shortcode", shortcode).findFirst();
    }

    /**
     * Live results for the given date, oldest created_at first.
     */
    public RealmResults<GeoAttendanceMarked> getAttendanceByDate(String date) {
        Realm realm = realmProvider.get();
        return realm.where(GeoAttendanceMarked.class).equalTo("date_for", date).sort("created_at", Sort.ASCENDING).findAll();

    }

    public PaymentMetaData getPaymentByTaskId(String taskId) {
        Realm realm = realmProvider.get();
        t.a.a.d("getPaymentData  " + taskId);
        // Prefixing "" turns the id into text, so a null id is looked up as the string "null".
        PaymentMetaData metaData = realm.where(PaymentMetaData.class).equalTo("task_unq_id", "" + taskId).findFirst();
        t.a.a.d("getPaymentData  metaData  " + metaData);
        return metaData;
    }

    /**
     * Never returns null. When the timeline has no records, or the lookup throws because no
     * timeline row matched, the result is an empty list.
     */
    public List<TaskTimelineData> getScheduledMeetings(String taskId) {
        List<TaskTimelineData> data;
        try {
            Realm realm = realmProvider.get();
            TaskTimeline taskTimeline = realm.where(TaskTimeline.class).equalTo("task_unq_id", "" + taskId).findFirst();
            data = taskTimeline.getRecords();
            t.a.a.d("getScheduledMeetings data  " + data);
            if (data != null) {
                return data;
            } else {
                return new ArrayList<TaskTimelineData>();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<TaskTimelineData>();
        }
    }

    /**
     * Rows whose primary key is already stored are updated, and the rest are inserted, so running
     * the same array twice does not duplicate rows.
     */
    public void insertFollowUpData(JSONArray array){
        try {
            Realm realm=realmProvider.get();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.createOrUpdateAllFromJson(FollowUpMetaData.class,array);
                }
            });
            t.a.a.d("Follow up data of  Task data Inserted Successfully");
            if (realm!= null)realm.close();
        }catch (Exception e){e.printStackTrace();}
    }

    public ArrayList<TaskMetaData> getTasksByTerritoryAndStateAsc(int state,String territory) {
        Realm realm = realmProvider.get();
        // Three branches, each repeating the territory filter: stage 2 or stage 1 with this state,
        // or stage 5 with this next_state. Lowest priority first.
        return new ArrayList<>(realm.where(TaskMetaData.class).sort("priority", Sort.ASCENDING).equalTo("territory",territory).equalTo("state", state).equalTo("stage", 2).or().equalTo("territory",territory).equalTo("state", state).equalTo("stage", 1).or().equalTo("territory",territory).equalTo("next_state", state).equalTo("stage", 5).findAll());

    }

    /**
     * Does nothing when no graph has this auto_id. The Realm is closed in finally whether or not
     * the transaction succeeds.
     */
    public void updateGraphInterval(String graphId, int position) {
        Realm realm = realmProvider.get();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    try {
                        DashboardGraphs graphValue = realm.where(DashboardGraphs.class).equalTo("auto_id", graphId).findFirst();
                        t.a.a.d("updateInterval  graph_id " + graphId);
                        t.a.a.d("updateInterval  pos " + position);

                        if (graphValue != null) {
                            graphValue.setSelected_interval_pos(position);
                            t.a.a.d("updateApiTime  getApi_time " + graphValue.getSelected_interval_pos());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (realm != null)
                try {
                    realm.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }

    public RealmResults<GeoAttendanceMarked> getAttendanceSortedByDateAsc() {
        Realm realm = realmProvider.get();
        // Waiting rows only, earliest date_for first.
        return realm.where(GeoAttendanceMarked.class).equalTo("attend_status", AppConstants.statusWaiting).sort("date_for", Sort.ASCENDING).findAll();

    }

    /**
     * Same rows as getAttendanceByDate, newest created_at first.
     */
    public RealmResults<GeoAttendanceMarked> getAttendanceByDateDesc(String date) {
        Realm realm = realmProvider.get();
        return realm.where(GeoAttendanceMarked.class).equalTo("date_for", date).sort("created_at", Sort.DESCENDING).findAll();

    }

    public ArrayList<TaskMetaData> getRouteTasksByDistanceAsc() {
        Realm realm = realmProvider.get();
        try {
            completedTasks = new ArrayList<TaskMetaData>();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Stage 2 tasks routed today, where today_route falls between the start and
                    // end of the current day, or stage 2 tasks that have a priority. Nearest
                    // first. The list is copied inside the transaction, before the Realm is
                    // closed.
                    completedTasks = new ArrayList<TaskMetaData>(realm.where(TaskMetaData.class).equalTo("stage", 2).between("today_route", DateUtils.startOfDay(DateUtils.now()), DateUtils.endOfDay(DateUtils.now())).or().equalTo("stage", 2).isNotNull("priority").sort("distance", Sort.ASCENDING).findAll());

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (realm != null)
                realm.close();
        }
        return completedTasks;
    }

    /**
     * First task whose completed_stages is 1, or null if there is none. The result is also kept in
     * currentTask.
     */
    public TaskMetaData getTaskToSync() {
        Realm realm = realmProvider.get();
        currentTask = null;
        currentTask = (realm.where(TaskMetaData.class).equalTo("completed_stages", 1).findFirst());
        t.a.a.d("getTaskToSync  data " + currentTask);

        if (currentTask!=null)
            t.a.a.d("getTaskToSync data details   "+currentTask.getUnq_id()+"  stage  "+currentTask.getCompleted_stages());
        return currentTask;
    }

    /**
     * Replaces every stored attendance row with the rows in the array. Existing rows are deleted
     * first, because createAllFromJson inserts and does not merge into rows already stored.
     */
    public void insertGeoAttendanceArchive(JSONArray array) {

        try {

            deleteAllOfClass(GeoAttendanceMarked.class);
            Realm realm = realmProvider.get();
            realm.beginTransaction();
            realm.createAllFromJson(GeoAttendanceMarked.class, array);
            realm.commitTransaction();

            t.a.a.d("Geo attendance archive data inserted successfully");
            if (realm != null)
                realm.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ArrayList<TaskMetaData> getTasksByTerritoryPriorityAsc(String territory) {
        Realm realm = realmProvider.get();
        // Stage 2 tasks in the territory, lowest priority first.
        return new ArrayList<>(realm.where(TaskMetaData.class).equalTo("territory", territory).equalTo("stage", 2).sort("priority", Sort.ASCENDING).findAll());

    }


    public void updateDependentMandatory(final String taskUnqId, final String column, final boolean value) {
        try {
            t.a.a.d("updateIsDependentHidden   task-unq_id  " + taskUnqId + " col   " + column + "  value  " + value);
            Realm realm = realmProvider.get();
            // executeTransaction cannot start while this Realm already has an open transaction, so
            // any open one is cancelled first and its uncommitted changes are dropped. Only the
            // first data entry whose key matches the column, ignoring case, is changed.
            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    TaskMetaData tasksMetaData = realm.where(TaskMetaData.class).equalTo("unq_id", taskUnqId).findFirst();
                    RealmList<TaskData> mUserListData = tasksMetaData.getData();
                    try {
                        for (int z = 0; z < mUserListData.size(); z++) {
                            TaskData info = mUserListData.get(z);
                            String key = info.getKey();
                            if ((key != null) && (key.equalsIgnoreCase(column))) {
                                info.setIs_dependent_mandatory(value);
                                t.a.a.d("updateIsDependentHidden   task-unq_id  " + taskUnqId + " col  " + key + " col_name   " + column + "  value  " + value);
                                t.a.a.d("updateIsDependentHidden updated succcessfully ");
                                break;
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            if (realm != null)
                realm.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public RealmResults<GeoAttendanceMarked> getAttendanceSortedByDateAscAlt() {
        Realm realm = realmProvider.get();
        // Hold rows only, earliest date_for first.
        return realm.where(GeoAttendanceMarked.class).equalTo("attend_status", AppConstants.statusHold).sort("date_for", Sort.ASCENDING).findAll();

    }

    public GeoAttendanceMarked getAttendanceByDateSingle(String date) {
        Realm realm = realmProvider.get();
        // First row for the date, whatever its status, or null if there is none.
        return realm.where(GeoAttendanceMarked.class).equalTo("date_for", date).findFirst();

    }

    public ArrayList<TaskMetaData> getRouteTasksByAssignDateAsc() {
        Realm realm = realmProvider.get();
        try {
            completedTasks = new ArrayList<TaskMetaData>();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Same selection as the distance-ordered route list, earliest assign_date
                    // first.
                    completedTasks = new ArrayList<TaskMetaData>(realm.where(TaskMetaData.class).equalTo("stage", 2).between("today_route", DateUtils.startOfDay(DateUtils.now()), DateUtils.endOfDay(DateUtils.now())).or().equalTo("stage", 2).isNotNull("priority").sort("assign_date", Sort.ASCENDING).findAll());

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (realm != null)
                realm.close();
        }
        return completedTasks;
    }

    /**
     * A "tax" row yields a list containing just that row. A "group" row yields its member taxes,
     * skipping ids that are not found. Any other type yields an empty list, and an exception
     * yields null.
     */
    public ArrayList<TaxDetails> getTaxDetails(String id) {
        Realm realm = realmProvider.get();
        ArrayList<TaxDetails> details = null;
        try {
            details = new ArrayList<TaxDetails>();
            TaxDetails taxDetailsGroup = realm.where(TaxDetails.class).equalTo("auto_id", id).findFirst();
            if (taxDetailsGroup.getType().equalsIgnoreCase("tax")) {
                if (taxDetailsGroup != null) {
                    details.add(taxDetailsGroup);
                }
            } else if (taxDetailsGroup.getType().equalsIgnoreCase("group")) {
                // A group holds the ids of the taxes it is made of
                RealmList<RealmString> taxItems = taxDetailsGroup.getGroup();
                for (int index = 0; index < taxItems.size(); index++) {
                    RealmString items = taxItems.get(index);
                    String taxDetailId = items.getValue();
                    TaxDetails taxDetails = realm.where(TaxDetails.class).equalTo("auto_id", taxDetailId).findFirst();
                    if (taxDetails != null) {
                        details.add(taxDetails);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (realm != null)
                try {
                    realm.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
        return details;
    }


    /**
     * Returns true only after the transaction has committed and false when it throws.
     */
    public boolean insertGeoAttendance(JSONObject json) {
        try {
            Realm realm = realmProvider.get();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.createObjectFromJson(GeoAttendanceMarked.class, json.toString());

                }
            });
            t.a.a.d("Geo Attendance data inserted successfully");
            if (realm != null)
                realm.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public ArrayList<TaskMetaData> getTasksByTerritoryAndStateDesc(int state,String territory) {
        Realm realm = realmProvider.get();
        // Same three branches as the ascending variant, highest priority first.
        return new ArrayList<>(realm.where(TaskMetaData.class).sort("priority", Sort.DESCENDING).equalTo("territory",territory).equalTo("state", state).equalTo("stage", 2).or().equalTo("territory",territory).equalTo("state", state).equalTo("stage", 1).or().equalTo("territory",territory).equalTo("next_state", state).equalTo("stage", 5).findAll());

    }

    public void updateIsRequired(final String taskUnqId, final String column, final boolean value) {
        try {
            t.a.a.d("updateIsRequired   task-unq_id  " + taskUnqId + " col   " + column + "  value  " + value);
            Realm realm = realmProvider.get();
            // Any transaction already open on this Realm is cancelled first, because
            // executeTransaction cannot start inside one; its uncommitted changes are lost. Only
            // the first data entry whose key matches the column, ignoring case, gets the new
            // value.
            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    TaskMetaData tasksMetaData = realm.where(TaskMetaData.class).equalTo("unq_id", taskUnqId).findFirst();
                    RealmList<TaskData> mUserListData = tasksMetaData.getData();
                    try {
                        for (int z = 0; z < mUserListData.size(); z++) {
                            TaskData info = mUserListData.get(z);
                            String key = info.getKey();
                            if ((key != null) && (key.equalsIgnoreCase(column))) {
                                info.setIs_required(value);
                                t.a.a.d("updateIsRequired   task-unq_id  " + taskUnqId + " col  " + key + " col_name   " + column + "  value  " + value);
                                t.a.a.d("updateIsRequired updated succcessfully ");
                                break;
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            if (realm != null)
                realm.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public RealmResults<GeoAttendanceMarked> getAttendanceSortedByDateAscThird() {
        Realm realm = realmProvider.get();
        // Rejected rows only, earliest date_for first.
        return realm.where(GeoAttendanceMarked.class).equalTo("attend_status", AppConstants.statusRejected).sort("date_for", Sort.ASCENDING).findAll();

    }

    public GeoAttendanceMarked getAttendanceByDateAndStatus(String date) {
        Realm realm = realmProvider.get();
        // statusPending is turned into text by prefixing "", so it is compared with attend_status
        // as a string.
        return realm.where(GeoAttendanceMarked.class).equalTo("date_for", date).equalTo("attend_status", "" + AppConstants.statusPending).findFirst();

    }

    public ArrayList<TaskMetaData> getRouteTasksByDistanceDesc() {
        Realm realm = realmProvider.get();
        try {
            completedTasks = new ArrayList<>();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Same selection as the ascending route list, farthest first.
                    completedTasks = new ArrayList<TaskMetaData>(realm.where(TaskMetaData.class).equalTo("stage", 2).between("today_route", DateUtils.startOfDay(DateUtils.now()), DateUtils.endOfDay(DateUtils.now())).or().equalTo("stage", 2).isNotNull("priority").sort("distance", Sort.DESCENDING).findAll());

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (realm != null)
                realm.close();
        }
        return completedTasks;
    }

    public ArrayList<FormTerritories> getAllTerritories() {
        Realm realm = realmProvider.get();
        // All territories, ascending by hierarchy.
        return new ArrayList<>(realm.where(FormTerritories.class).sort("hierarchy").findAll());

    }

    public boolean saveKioskActivitiesSettings(final KioskActivitiesSettings settings) {
        Realm realm = realmProvider.get();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Inserts the settings, or overwrites the stored row that has the same primary
                    // key.
                    realm.copyToRealmOrUpdate(settings);
                }
            });
            t.a.a.d("insertKioskActivitiesSettings Details Inserted Successfully");
            if (realm != null)
                realm.close();
            return true;

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (realm != null)
                realm.close();
        }
        return true;
    }


    public ArrayList<TaskMetaData> getTasksByTerritoryPriorityDesc(String territory) {
        Realm realm = realmProvider.get();
        // Stage 2 tasks in the territory, highest priority first.
        return new ArrayList<>(realm.where(TaskMetaData.class).equalTo("territory", territory).equalTo("stage", 2).sort("priority", Sort.DESCENDING).findAll());

    }

    /**
     * Marks the task as saved. An unknown unqId changes nothing.
     */
    public void updateTaskSaved(final String unqId) {
        try {
            Realm realm = realmProvider.get();
            try {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        TaskMetaData mTaskMeta = realm.where(TaskMetaData.class).equalTo("unq_id", unqId).findFirst();
                        t.a.a.d("updateIsTaskSaved takmeta " + mTaskMeta);

                        if (mTaskMeta != null) {
                            mTaskMeta.setIs_task_saved(true);
                        }
                    }
                });
            } catch (Exception e) {

                e.printStackTrace();
            } finally {
                if (realm != null)
                    try {
                        realm.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public RealmResults<GeoAttendanceMarked> getAttendanceSortedByDateAscFourth() {
        Realm realm = realmProvider.get();
        // Active rows only, earliest date_for first.
        return realm.where(GeoAttendanceMarked.class).equalTo("attend_status", AppConstants.statusActive).sort("date_for", Sort.ASCENDING).findAll();

    }

    public ArrayList<Reminders> getRemindersByCollectionId(final String id) {
        try {
            Realm realm = realmProvider.get();
            // Any open transaction is cancelled first, for the same reason as in the update
            // methods above.
            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    reminderResults = new ArrayList<>(realm.where(Reminders.class).equalTo("coll_reminder_id", id).findAll());

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return reminderResults;
    }

    public ArrayList<TaskMetaData> getRouteTasksByAssignDateDesc() {
        Realm realm = realmProvider.get();
        try {
            completedTasks = new ArrayList<TaskMetaData>();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Same selection as the ascending route list, latest assign_date first.
                    completedTasks = new ArrayList<TaskMetaData>(realm.where(TaskMetaData.class).equalTo("stage", 2).between("today_route", DateUtils.startOfDay(DateUtils.now()), DateUtils.endOfDay(DateUtils.now())).or().equalTo("stage", 2).isNotNull("priority").sort("assign_date", Sort.DESCENDING).findAll());

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (realm != null)
                realm.close();
        }
        return completedTasks;
    }

    public FormTerritories getTerritoryByName(String name) {

        Realm realm = realmProvider.get();
        t.a.a.d("getTerritorysData name  " + name);
        // Exact, case-sensitive name match, or null if there is none.
        return realm.where(FormTerritories.class).equalTo("name", name).findFirst();

    }

    public void insertLastTrackingData(final LastLocationTrackingData data) {
        try {
            // Clearing the table first leaves at most one record, the latest. copyToRealm only
            // inserts, so the cleared table also keeps it from meeting an existing row.
            deleteAllOfClass(LastLocationTrackingData.class);
            Realm realm = realmProvider.get();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.copyToRealm(data);
                }
            });
            t.a.a.d("Last Tracking Details Inserted Successfully");
            if (realm != null)
                realm.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Queued tasks first, then the ones without a queue position
    public ArrayList<TaskMetaData> getTasksOrderedByQueue(String territory) {
        // Queue 0 marks a task with no queue position. For example, queues 3, 0 and 1 come back as
        // 1, 3, 0. Sorting the second list by queue has no effect because every row in it has
        // queue 0.
        Realm realm = realmProvider.get();
        ArrayList<TaskMetaData> tasks1 = new ArrayList<>(realm.where(TaskMetaData.class).equalTo("territory", territory).equalTo("stage", 2).notEqualTo("queue", 0).sort("queue", Sort.ASCENDING).findAll());
        t.a.a.d("orderByQueue list1 " + tasks1.size());
        ArrayList<TaskMetaData> tasks2 = new ArrayList<TaskMetaData>(realm.where(TaskMetaData.class).equalTo("territory", territory).equalTo("stage", 2).equalTo("queue", 0).sort("queue", Sort.ASCENDING).findAll());
        t.a.a.d("orderByQueue list2 " + tasks2.size());

        ArrayList<TaskMetaData> tasks3 = new ArrayList<TaskMetaData>();

        if (tasks1.size() != 0) {
            tasks3.addAll(tasks1);
        }
        tasks3.addAll(tasks2);

        t.a.a.d("orderByQueue list " + tasks3.size());
        return tasks3;
    }


}
