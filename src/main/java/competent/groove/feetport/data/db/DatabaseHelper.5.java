package competent.groove.feetport.data.db;

import competent.groove.feetport.data.db.model.AssignedQuiz;
import competent.groove.feetport.data.db.model.AssignedQuizDocs;
import competent.groove.feetport.data.db.model.AssignedTopicsLevelsStatus;
import competent.groove.feetport.data.db.model.BeatPlanData;
import competent.groove.feetport.data.db.model.BeatPlanMeta;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.GeoAttendanceMarked;
import competent.groove.feetport.data.db.model.ManualTaskMetaData;
import competent.groove.feetport.data.db.model.OrderValuesMetaData;
import competent.groove.feetport.data.db.model.QuizAnalytics;
import competent.groove.feetport.data.db.model.QuizMetaAnalytics;
import competent.groove.feetport.data.db.model.Reminders;
import competent.groove.feetport.data.db.model.RoutePlanData;
import competent.groove.feetport.data.db.model.SyncQueueManager;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.data.db.model.TaskStateUpdate;
import competent.groove.feetport.data.db.model.dynamicContact.DynamicContactDataResponse;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DateUtils;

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

@Singleton
public class DatabaseHelper {
    boolean initialized;
    private final Provider<Realm> realmProvider;

    /**
     * The quiz_qus_id argument is matched against the quiz_id field. If no row matches, nothing is
     * changed.
     */
    public void updateQuizReadingStatus(final String reading_status, String quiz_qus_id) {
        Realm realm = null;
        try {
            realm = realmProvider.get();
            // Brings this instance up to the newest committed version so writes made on other
            // threads are visible.
            realm.refresh();

            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    QuizMetaAnalytics quizMetaAnalytics = realm.where(QuizMetaAnalytics.class).equalTo("quiz_id", quiz_qus_id).findFirst();
                    if (quizMetaAnalytics != null)
                        quizMetaAnalytics.setReading_status(reading_status);
                }
            });
        } catch (Exception e) {
            t.a.a.c(e, "There was an error while updateNotificationDate QuizMetaAnalytics.");
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }


    public ArrayList<AssignedQuizDocs> getAssignedQuizDocs(String quizId) {

        Realm realm = this.realmProvider.get();
        try {
            // Brings this instance up to the newest committed version so docs written elsewhere
            // are included.
            realm.refresh();
            t.a.a.d("getAssignQuizDocs  quiz_id  "+quizId);
            // Sorted by ascending order. An unknown quizId gives an empty list; null is returned
            // only when an exception is caught.
            RealmResults realmResults =
                    realm.where(AssignedQuizDocs.class).equalTo("quiz_id", quizId).sort("order", Sort.ASCENDING).findAll();
            // The copy fixes which rows are in the list; later writes do not add or remove
            // entries.
            ArrayList<AssignedQuizDocs> assignedQuiz = new ArrayList<>(realmResults);
            t.a.a.d("getAssignQuizDocs  assignedQuiz  "+assignedQuiz.size());


            return assignedQuiz;

        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return null;

    }

    public FormsMetaData getFormsMetaData(String canonicalName) {

        Realm realm = this.realmProvider.get();
        try {
            FormsMetaData formsMetaData = (FormsMetaData) realm.where(FormsMetaData.class).equalTo("form_id", canonicalName).findFirst();

            return formsMetaData;

        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return null;

    }




    public AssignedQuiz getAssignedQuiz(String auto_id) {
        try {
            Realm realm = this.realmProvider.get();
            realm.refresh();
            AssignedQuiz assignedQuiz = (AssignedQuiz) realm.where(AssignedQuiz.class).equalTo("auto_id", auto_id).findFirst();
            return assignedQuiz;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return null;
    }

    /**
     * The distance check is an exact double comparison with 0.0, so tasks with any positive
     * distance are excluded.
     */
    public ArrayList<TaskMetaData> getTasksWithZeroDistance(String act_territory) {
        Realm realm = realmProvider.get();
        RealmResults realmResults
                = realm.where(TaskMetaData.class).equalTo("territory", act_territory).equalTo("stage", 2).equalTo("distance", 0d).findAll();
        ArrayList<TaskMetaData> tasksList = new ArrayList<>(realmResults);
        t.a.a.d("distancetasklist " + tasksList);
        return tasksList;
    }

    /**
     * Every existing reminder is removed before the JSON is written, so afterwards the table holds
     * exactly the reminders in the array. createOrUpdate needs Reminders to have a primary key.
     * Returns false if any step throws.
     */
    public boolean insertReminders(final JSONArray reminders) {

        try {
            deleteAllOfClass(Reminders.class);

            Realm realm = realmProvider.get();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.createOrUpdateAllFromJson(Reminders.class, reminders);
                }
            });
            t.a.a.d("Reminders Inserted Successfully");

            if (realm != null)
                realm.close();
            return true;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * copyToRealm only inserts. If the model has a primary key and a row with that key exists,
     * Realm throws, the transaction is cancelled, and the exception is caught here.
     */
    public void saveDynamicContact(final DynamicContactDataResponse response) {

        try {

            Realm realm = realmProvider.get();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.copyToRealm(response);
                }
            });
            t.a.a.d("Dynamic Contact save succesfully Inserted Successfully");

            if (realm != null)
                realm.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any open transaction on this Realm instance is cancelled before the query, which discards
     * its uncommitted writes.
     */
    public Reminders getReminder(String reminderId) {
        try {
            Realm realm = realmProvider.get();
            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            Reminders reminders = realm.where(Reminders.class).equalTo("reminder_id", reminderId).findFirst();
            return reminders;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public RealmResults<BeatPlanData> getBeatPlanDataByCollection(String canonical_collection_name, String beat_id) {
        Realm realm = realmProvider.get();
        // Concatenating with an empty string turns a null beat_id into the text "null", which is
        // then matched literally. The result is live and follows later writes.
        return realm.where(BeatPlanData.class).equalTo("collection_canonical_name", canonical_collection_name).equalTo("beat_plan_id",""+beat_id).findAll();
    }

    public ArrayList<FormsMetaData> getAllFormsMetaData() {
        Realm realm = realmProvider.get();
        ArrayList<FormsMetaData> assignedTopicsLevelsStatusesList;
        RealmResults realmResults =
                realm.where(FormsMetaData.class).sort("org_heirarchy").findAll();
        assignedTopicsLevelsStatusesList = new ArrayList(realmResults);
        return assignedTopicsLevelsStatusesList;
    }

    public QuizAnalytics getQuizAnalyticsByQusId(String quizQusID) {
        try

        {
            Realm realm = realmProvider.get();

            return realm.where(QuizAnalytics.class).equalTo("quiz_qus_id", quizQusID).findFirst();

        } catch (Exception e) {

            t.a.a.c(e, "There was an error while updateQuizMetaAnalytics QuizMetaAnalytics.");
        }
        return null;
    }


    /**
     * Returns null, not an empty list, when an exception is caught.
     */
    public ArrayList<AssignedTopicsLevelsStatus> getAssignedTopicsByLevel(String levelId) {
        try {

            Realm realm = this.realmProvider.get();

            ArrayList<AssignedTopicsLevelsStatus> assignedTopicsLevelsStatusesList;
            RealmResults realmResults =
                    realm.where(AssignedTopicsLevelsStatus.class).equalTo("level_id", levelId).findAll();
            assignedTopicsLevelsStatusesList = new ArrayList(realmResults);
            return assignedTopicsLevelsStatusesList;

        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return null;

    }


    /**
     * copyToRealmOrUpdate overwrites a stored reminder with the same primary key. A null reminder
     * throws on the id read and makes the method return false.
     */
    public boolean saveReminder(final Reminders reminder) {
        try {

            Realm realm = realmProvider.get();
            t.a.a.d("reminders insertion  " + reminder.getReminder_id());
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {

                    realm.copyToRealmOrUpdate(reminder);
                }
            });
            t.a.a.d("Reminders Inserted Successfully");

            if (realm != null)
                realm.close();
            return true;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Deleting the task's old rows and writing the new ones happen in the same transaction, so
     * values no longer present in orderValues do not linger under taskUnqId.
     */
    public void saveOrderValues(final JSONArray orderValues, final String taskUnqId) {

        try {
            Realm realm = realmProvider.get();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    try {
                        realm.where(OrderValuesMetaData.class).equalTo("task_unq_id", taskUnqId).findAll().deleteAllFromRealm();
                        // createOrUpdate requires OrderValuesMetaData to have a primary key; rows
                        // whose key already exists are overwritten instead of duplicated.
                        realm.createOrUpdateAllFromJson(OrderValuesMetaData.class, orderValues);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            t.a.a.d("saveOrderData Inserted Successfully " +taskUnqId);

            if (realm != null)
                realm.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only removes a queue entry whose action name is actionSubmitClaim; entries for other actions
     * with the same action_unq_id are left alone. Returns true when no entry matches.
     */
    public boolean removeSyncQueueAction(final String actionUnqId) {
        Realm realm = realmProvider.get();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    try {
                        SyncQueueManager syncQueueManager = realm.where(SyncQueueManager.class).equalTo("action_unq_id", actionUnqId).equalTo("action_name", AppConstants.actionSubmitClaim).findFirst();
                        t.a.a.d("removesync queue " + syncQueueManager);
                        if (syncQueueManager != null)
                            syncQueueManager.deleteFromRealm();

                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (realm != null)
                        realm.close();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();

            return false;
        } finally {
            if (realm != null)
                realm.close();

        }
        return true;
    }

    public BeatPlanMeta getBeatPlanMetaById(String autoId) {
        Realm realm = realmProvider.get();
        return realm.where(BeatPlanMeta.class).equalTo("auto_id", autoId).findFirst();
    }

    /**
     * One row per date_for value, newest dates first.
     */
    public RealmResults<GeoAttendanceMarked> getGeoAttendanceDates() {
        Realm realm = realmProvider.get();
        return realm.where(GeoAttendanceMarked.class).sort("date_for", Sort.DESCENDING).distinct("date_for").findAll();
    }

    public ArrayList<QuizAnalytics> getQuizAnalyticsByQuizId(String quizID) {
        try

        {
            Realm realm = realmProvider.get();

            RealmResults<QuizAnalytics> realmResults =
                    realm.where(QuizAnalytics.class).equalTo("quiz_id", quizID).findAll();

            ArrayList<QuizAnalytics> quizAnalyticsList = new ArrayList<>(realmResults);
            return quizAnalyticsList;

        } catch (Exception e) {

            t.a.a.c(e, "There was an error while updateQuizMetaAnalytics QuizMetaAnalytics.");
        }
        return null;
    }

    /**
     * Counts tasks whose completed_stages is not 0. Returns 0 if the query throws.
     */
    public int countTasksWithStages() {
        int taskStageComplCount = 0;
        try {

            Realm realm = this.realmProvider.get();
            ArrayList<TaskMetaData> taskMetaDataList = new ArrayList<>(realm.where(TaskMetaData.class).notEqualTo("completed_stages", 0).findAll());
            taskStageComplCount = taskMetaDataList.size();

        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return taskStageComplCount;
    }

    /**
     * Always returns true, even if the transaction threw. The existing row with this unq_id is
     * removed before the JSON is inserted, so the JSON becomes the only stored copy of the task.
     */
    public boolean replaceTaskFromJson(final String unqId, final JSONObject taskJson) {
        Realm realm = realmProvider.get();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    try {
                        TaskMetaData taskMetaData = realm.where(TaskMetaData.class).equalTo("unq_id", unqId).findFirst();
                        if (taskMetaData != null) {
                            taskMetaData.deleteFromRealm();


                        }
                        realm.createObjectFromJson(TaskMetaData.class, taskJson);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {

                if (realm != null)
                    realm.close();
            } catch (Exception e) {
                e.printStackTrace();

            }
        }

        return true;
    }

    /**
     * If no task has this unq_id, the setter call throws inside the transaction; Realm then
     * cancels the transaction and the exception is caught below, so nothing is written.
     */
    public void setTaskSendQuotation(final boolean sendQuotation,final String unqId) {
        Realm realm = realmProvider.get();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {

                    TaskMetaData taskMetaData=realm.where(TaskMetaData.class).equalTo("unq_id", unqId).findFirst();
                    taskMetaData.setSend_quotation(sendQuotation);

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {

                if (realm != null)
                    realm.close();
            } catch (Exception e) {
                e.printStackTrace();

            }
        }

    }

    /**
     * Runs in one transaction: stores the server id from taskJson on the local task, then removes
     * the matching manual-task sync entry and its ManualTaskMetaData. The id is read before
     * anything is deleted, so if taskJson has no "id" the JSONException skips both deletions and
     * the queue entry and metadata stay in place.
     */
    public boolean updateTaskIdAndRemoveSync(final JSONObject taskJson, final String actionUnqId, final String unqId) {

        try {
            Realm realm = realmProvider.get();

            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    try {
                        // Only its size is used; no TaskStateUpdate row is changed here.
                        RealmResults<TaskStateUpdate> realmResults =
                                realm.where(TaskStateUpdate.class).equalTo("unq_id", unqId).findAll();
                        t.a.a.d("updatetaskid realmResults size" + realmResults.size());
                        TaskMetaData taskMetaData = realm.where(TaskMetaData.class).equalTo("unq_id", unqId).findFirst();

                        if (taskMetaData != null) {
                            taskMetaData.setId(taskJson.getLong("id"));

                        }
                        SyncQueueManager syncQueueManager = realm.where(SyncQueueManager.class).equalTo("action_unq_id", actionUnqId).equalTo("action_name", AppConstants.actionManualTask).findFirst();
                        t.a.a.d("removesync queue " + syncQueueManager);
                        if (syncQueueManager != null)
                            syncQueueManager.deleteFromRealm();
                        ManualTaskMetaData manualTaskMD = realm.where(ManualTaskMetaData.class).equalTo("action_unq_id", actionUnqId).findFirst();
                        if (manualTaskMD != null)
                            manualTaskMD.deleteFromRealm();


                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (realm != null)
                        realm.close();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();

            return false;
        }
        return true;
    }

    /**
     * Returns beat plans that start before now, have a non-null activity, and whose activity
     * equals the canonical name of some stored form. Plans whose activity has no matching form are
     * dropped. Returns null if anything throws.
     */
    public ArrayList<BeatPlanMeta> getDueBeatPlanMetas() {
        try {

            Realm realm = this.realmProvider.get();
            RealmResults<BeatPlanMeta> realmResults =
                    realm.where(BeatPlanMeta.class).isNotNull("activity").lessThan("start_date", new Date()).findAll();
            t.a.a.d("getBeatPlanMeta  " + realmResults);
            ArrayList<String> unfilteredList = new ArrayList<>();
            ArrayList<BeatPlanMeta> beatPlanMetas = new ArrayList<>();
            ArrayList<FormsMetaData> formsMetaDataArrayList = getAllFormsMetaData();
            for (int i = 0; i < formsMetaDataArrayList.size(); i++) {
                unfilteredList.add(formsMetaDataArrayList.get(i).getCanonical_name());
            }
            for (int i = 0; i < realmResults.size(); i++) {

                if (unfilteredList.contains(realmResults.get(i).getActivity())) {
                    beatPlanMetas.add(realmResults.get(i));
                }

            }

            return beatPlanMetas;

        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return null;

    }

    public GeoAttendanceMarked getGeoAttendanceById(String id) {
        Realm realm = realmProvider.get();
        return realm.where(GeoAttendanceMarked.class).equalTo("id", id).findFirst();
    }

    /**
     * Returns quiz analytics rows with synced_status 0. With 3 unsynced rows typed "ongoing",
     * "once", "Ongoing", two are returned; with 5 or more, all are returned whatever their type. A
     * null quiz type throws inside the loop, and the method then returns null.
     */
    public ArrayList<QuizAnalytics> getUnsyncedOngoingQuizzes() {
        try

        {
            Realm realm = realmProvider.get();

            RealmResults<QuizAnalytics> realmResults =
                    realm.where(QuizAnalytics.class).equalTo("synced_status", 0).findAll();
            ArrayList<QuizAnalytics> syncQuizList = new ArrayList<>(realmResults);
            t.a.a.d("updateStatus quizID syncQuizList " + syncQuizList.size());

            //with fewer than 5 unsynced entries, only the ongoing quizzes are returned
            if (syncQuizList.size() < 5) {
                //check for recurring quiz
                ArrayList<QuizAnalytics> recurringQuizList = new ArrayList<>();
                for (int i = 0; i < syncQuizList.size(); i++) {
                    t.a.a.d("updateStatus quizID syncQuizList " + syncQuizList.get(i).getQuiz_type());
                    // Matching ignores case, so "Ongoing" and "ONGOING" are both kept.
                    if (syncQuizList.get(i).getQuiz_type().equalsIgnoreCase("ongoing")) {
                        recurringQuizList.add(syncQuizList.get(i));
                    }
                }
                t.a.a.d("updateStatus quizID recurringQuizList " + recurringQuizList.size());
                return recurringQuizList;
            } else {
                return syncQuizList;
            }


        } catch (
                Exception e)

        {

            t.a.a.c(e, "There was an error while updateQuizMetaAnalytics QuizMetaAnalytics.");
        }
        return null;
    }

    /**
     * Every task that already has a today_route value gets it reset to the current GMT date; tasks
     * with a null today_route are left unchanged. Always returns true.
     */
    public boolean refreshTodayRoute() {

        Realm realm = realmProvider.get();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {

                    RealmResults<TaskMetaData> realmResults =
                            realm.where(TaskMetaData.class).isNotNull("today_route").findAll();
                    ArrayList<TaskMetaData> alreadyImportedTasksList = new ArrayList<>(realmResults);
                    t.a.a.d("importToToday  today_route size " + alreadyImportedTasksList.size());
                    if (alreadyImportedTasksList.size() != 0) {
                        for (int i = 0; i < alreadyImportedTasksList.size(); i++) {
                            t.a.a.d("importToToday  today_route index  " + i);
                            alreadyImportedTasksList.get(i).setToday_route(DateUtils.getCurrentGmtDate());


                        }
                        realm.copyToRealmOrUpdate(alreadyImportedTasksList);
                    }


                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {

                if (realm != null)
                    realm.close();
            } catch (Exception e) {
                e.printStackTrace();

            }
        }
        return true;
    }


    /**
     * Every stored RoutePlanData is removed before the new one is copied in, so only the latest
     * plan remains.
     */
    public void insertRoutePlanData(final RoutePlanData routePlanData) {
        Realm realm = realmProvider.get();
        try {
            deleteAllOfClass(RoutePlanData.class);
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.copyToRealm(routePlanData);


                }
            });
            t.a.a.d("insertRoutePlanData Inserted Successfully");
            if (realm != null)
                realm.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (realm != null)
                realm.close();

        }
    }

    /**
     * Never returns null: an empty list comes back when nothing matches or when an exception is
     * caught. dateTo is only used when dateFrom is set, and then both ends of the range are
     * included. searchTag must not be null, since isEmpty() is called on it in every branch.
     */
    public ArrayList<HashMap<String, String>> searchTasks(String searchTag, Date dateFrom, Date dateTo) {
        RealmResults<TaskMetaData> searchedList;
        ArrayList<HashMap<String, String>> searchedItems = new ArrayList<>();

        try {

            Realm realm = realmProvider.get();
            if (dateFrom != null) {
                if (searchTag.isEmpty()) {
                    searchedList =
                            realm.where(TaskMetaData.class).between("assign_date", dateFrom, dateTo).findAll();
                    t.a.a.d("searchedList " + searchedList + "   size  " + searchedList.size());

                    if (searchedList.size() == 0) {
                        return searchedItems;
                    } else {
                        searchedItems = getSearchedValues(searchedList, searchTag);
                    }
                } else {

                    // The filter goes through the data link, so a task matches when any of its
                    // data entries has a value containing searchTag, ignoring case.
                    searchedList = realm.where(TaskMetaData.class).between("assign_date", dateFrom, dateTo).contains("data.value", searchTag, Case.INSENSITIVE).findAll();

                    t.a.a.d("searchedList " + searchedList + "   size  " + searchedList.size());

                    if (searchedList.size() == 0) {
                        return searchedItems;
                    } else {
                        searchedItems = getSearchedValues(searchedList, searchTag);
                    }
                }
            } else {
                if (searchTag.isEmpty()) {

                    searchedList = realm.where(TaskMetaData.class).findAll();
                    t.a.a.d("searchedList " + searchedList + "   size  " + searchedList.size());

                    if (searchedList.size() == 0) {
                        return searchedItems;
                    } else {
                        searchedItems = getSearchedValues(searchedList, searchTag);
                    }
                } else {
                    searchedList = realm.where(TaskMetaData.class).contains("data.value", searchTag, Case.INSENSITIVE).findAll();

                    t.a.a.d("searchedList " + searchedList + "   size  " + searchedList.size());

                    if (searchedList.size() == 0) {
                        return searchedItems;
                    } else {
                        searchedItems = getSearchedValues(searchedList, searchTag);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return searchedItems;

    }

    /**
     * The row is found by route_md5; if none matches, nothing is written.
     */
    public void updateRoutePlanDistance(final String routeMD5, final String duration, final String distance) {
        Realm realm = realmProvider.get();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    RoutePlanData routeplanData = realm.where(RoutePlanData.class).equalTo("route_md5", routeMD5).findFirst();
                    if (routeplanData != null) {
                        routeplanData.setDistance(distance);
                        routeplanData.setDuration(duration);
                    }
                }
            });
            if (realm != null)
                realm.close();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (realm != null)
                realm.close();

        }
    }


    public TaskMetaData getBeatPlanTaskCreated(String beatid, String territory) {
        try {
            Realm realm = this.realmProvider.get();

            t.a.a.d("getBeatPlanTaskCreated beat_id "+beatid);
            t.a.a.d("getBeatPlanTaskCreated  territory "+territory);
            // As with beat_plan_id, a null beatid becomes the text "null". Tasks at stage 5 are
            // skipped, and when several match, only the first is returned.
            TaskMetaData taskMetaData = realm.where(TaskMetaData.class).equalTo("beat_item_unq_id", ""+beatid).notEqualTo("stage", 5).equalTo("territory", territory).findFirst();
            t.a.a.d("getBeatPlanTaskCreated  " + taskMetaData);
            return taskMetaData;

        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return null;
    }

    /**
     * Tasks with a null priority or at stage 5 or 6 are excluded. After sorting by descending
     * priority, the first row is the highest. Returns null when none remain.
     */
    public TaskMetaData getHighestPriorityTask() {
        try {
            Realm realm = realmProvider.get();
            RealmResults<TaskMetaData> taskMetaDataRealmResults = realm.where(TaskMetaData.class).isNotNull("priority").notEqualTo("stage", 5).and().notEqualTo("stage", 6).sort("priority", Sort.DESCENDING).findAll();
            if (taskMetaDataRealmResults.size() != 0) {
                TaskMetaData taskMetaData = taskMetaDataRealmResults.get(0);
                t.a.a.d("getHighestPrioirtyTask  " + taskMetaData);
                return taskMetaData;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public QuizMetaAnalytics getQuizMetaAnalytics(String quizId) {
        try

        {
            Realm realm = realmProvider.get();
            realm.refresh();

            QuizMetaAnalytics quizMetaAnalytics = realm.where(QuizMetaAnalytics.class).equalTo("quiz_id", quizId).findFirst();
            t.a.a.d("QuizMetaAnalytics getQuizMeta successfully  " + quizMetaAnalytics + " quiz_id " + quizId);
            return quizMetaAnalytics;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


}
