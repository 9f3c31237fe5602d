package competent.groove.feetport.data.db;

import competent.groove.feetport.data.db.model.AssignedQuizDocs;
import competent.groove.feetport.data.db.model.AssignedQuizTopics;
import competent.groove.feetport.data.db.model.Catalogues;
import competent.groove.feetport.data.db.model.ClaimTrips;
import competent.groove.feetport.data.db.model.CollectionMetaDataFields;
import competent.groove.feetport.data.db.model.ColllectionMetaData;
import competent.groove.feetport.data.db.model.Company;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.LocationTrackingData;
import competent.groove.feetport.data.db.model.MyGeoFencingArea;
import competent.groove.feetport.data.db.model.SyncQueueManager;
import competent.groove.feetport.data.db.model.TaskMedia;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.data.db.model.UserRoles;
import competent.groove.feetport.data.db.model.UserRolesActions;
import competent.groove.feetport.data.db.model.UserRolesPermissions;
import competent.groove.feetport.data.db.model.WorkFLowActions;
import competent.groove.feetport.data.db.model.WorkFlow;
import competent.groove.feetport.data.db.model.WorkflowCanMoveTo;
import competent.groove.feetport.data.db.model.scheduleMeeting.NewMeetingSchedule;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DateUtils;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import javax.inject.Provider;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton wrapper around Realm reads and writes for locally stored data. Every method takes its
 * Realm from realmProvider. Most methods catch every exception, log it and return false, null or
 * an empty list instead of throwing.
 */
@Singleton
public class DatabaseHelper {
    /**
     * This field holds the list from the last loadCompletedTasks call and is written from inside
     * that call's transaction.
     */
    ArrayList<TaskMetaData> completedTasks = new ArrayList<>();
    // Result of the last isScheduledTaskInQueue lookup, written inside its transaction.
    boolean dirty = false;
    boolean initialized;
    private final Provider<Realm> realmProvider;


    public List<WorkflowCanMoveTo> getWorkflowCanMoveTo(String workflow_w_id, String can_move_to) {
        try {
            // If no workflow matches, findFirst returns null and the chain throws. Both that case
            // and a null list give an empty list, so callers never receive null.
            RealmList<WorkflowCanMoveTo> moveTos = realmProvider.get().where(WorkFlow.class)
                    .equalTo("w_id", workflow_w_id)
                    .equalTo("auto_id", can_move_to)
                    .findFirst()
                    .getCan_move_to();

            if (moveTos != null)
                return moveTos;
            else return new ArrayList<>();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return new ArrayList<>();
    }

    // Active tasks
    public ArrayList<TaskMetaData> getActiveTasks(String orderAfterQueue) {
        Realm realm = realmProvider.get();
        ArrayList<TaskMetaData> tasks;
        // This returns tasks in stage 2 or 3, highest queue value first.
        tasks = new ArrayList<>(realm.where(TaskMetaData.class)
                .equalTo("stage", 2)
                .or().equalTo("stage", 3)
                .sort("queue", Sort.DESCENDING)
                .findAll());

        return tasks;
    }


    public boolean insertFormsMetaData(List<FormsMetaData> formsMetaData) {
        try {
            Realm realm = realmProvider.get();

            realm.beginTransaction();

            // copyToRealmOrUpdate upserts by primary key. Rows whose key already exists are
            // overwritten and the others are added.
            realm.copyToRealmOrUpdate(formsMetaData);

            realm.commitTransaction();
            t.a.a.d("Forms insertCollectionData data Inserted Successfully");

            if (realm != null) {
                realm.close();
            }
            return true;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return false;
    }

    public boolean hasPermission(String role, String key, String permission) {
        try {
            // If the role or the action is missing, the chain throws and the catch turns that into
            // false.
            RealmList<UserRolesPermissions> permissions = realmProvider.get().where(UserRoles.class)
                    .equalTo("name", role).findFirst().getActions().getRealm().where(UserRolesActions.class)
                    .equalTo("name", key).findFirst().getPermission();

            for (int i = 0; i < permissions.size(); i++) {

                // Permission is granted only when the name matches exactly and is_permit is the
                // string "1". Any other value denies, including null, whose exception is caught.
                if (permissions.get(i).getName().equals(permission) && permissions.get(i).getIsPermit().equals("1")) {
                    return true;
                }

            }

            return false;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }


    public void updateCatalogueDownloadProgress(final long progress, final String unqId, final String status) {
        Realm realm = realmProvider.get();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    Catalogues catalogue = realm.where(Catalogues.class).equalTo("auto_id", unqId).findFirst();

                    t.a.a.d("Catalogues Details updateCatalogueProgress Successfully " + "catalogues " + catalogue);

                    // An unknown auto_id leaves every row untouched.
                    if (catalogue != null) {
                        catalogue.setDownload_progress(progress);
                        catalogue.setDownload_status(status);

                        t.a.a.d("Catalogues Details updateCatalogueProgress Successfully " + "catalogues " + catalogue.getDownload_progress() + " staus " + catalogue.getDownload_status());
                    }
                }
            });

            t.a.a.d("Catalogues Details updateCatalogueProgress Successfully ");

            if (realm != null) {
                realm.close();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (realm != null) {
                realm.close();
            }
        }

    }

    public boolean updateAssignedQuizTimeSpent(long time_spent, String assignedQuizId, int order) {
        Realm realm = realmProvider.get();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // The row is keyed by quiz_id plus order. The stored time is replaced, not
                    // accumulated, and the method still returns true when no row matches.
                    AssignedQuizDocs assignedQuizDocs = realm.where(AssignedQuizDocs.class).equalTo("quiz_id", assignedQuizId).and().equalTo("order", order).findFirst();
                    t.a.a.d("timertext assignedQuizDocs updateTime " + assignedQuizDocs);

                    if (assignedQuizDocs != null) {
                        assignedQuizDocs.setTime_spent(time_spent);
                        t.a.a.d("timertext assignedQuizDocs time_spent  " + assignedQuizDocs.getTime_spent());
                    }
                }
            });
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        return false;
    }


    public void deleteTaskById(Integer taskId) {
        Realm realm = realmProvider.get();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    TaskMetaData task = realm.where(TaskMetaData.class)
                            .equalTo("id", taskId)
                            .findFirst();
                    // An unknown id deletes nothing and raises no error.
                    if (task != null) {
                        task.deleteFromRealm();
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (realm != null) {
                try {
                    realm.close();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

    }

    // completed tasks
    public ArrayList<TaskMetaData> loadCompletedTasks() {
        Realm realm = realmProvider.get();

        try {
            // The field is reset before the query, so a failed query returns an empty list rather
            // than the previous result.
            completedTasks = new ArrayList<>();

            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // This is assigned to the field, not a local, because the anonymous
                    // Transaction cannot reassign a local. Completed here means stage 5 with
                    // completed_stages other than 0, oldest finish_time first. The territory lists
                    // below use completed_stages equal to 0 instead.
                    completedTasks = new ArrayList<>(realm.where(TaskMetaData.class)
                            .equalTo("stage", 5)
                            .notEqualTo("completed_stages", 0)
                            .sort("finish_time", Sort.ASCENDING)
                            .findAll());
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (realm != null) {
                realm.close();
            }
        }

        return completedTasks;
    }

    public ArrayList<MyGeoFencingArea> getGeoFencingAreasByDate(Date gpsAtDayStartDateTime) {
        try {
            Realm realm = realmProvider.get();
            t.a.a.d("getMyFencingData  " + gpsAtDayStartDateTime);

            // This matches on exact Date equality, so the caller must pass the same instant that
            // was stored. It returns an empty list when nothing matches and null only when the
            // query throws.
            ArrayList<MyGeoFencingArea> list = new ArrayList<>(realm.where(MyGeoFencingArea.class)
                    .equalTo("date", gpsAtDayStartDateTime)
                    .findAll());
            t.a.a.d("getMyFencingData  list  " + list);
            return list;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return null;
    }

    public ArrayList<TaskMetaData> getTerritoryTasksByDistanceAsc(String territory) {
        Realm realm = realmProvider.get();

        // This returns stage 2 tasks of the territory, nearest first. Rows whose distance is
        // exactly 0.0 are excluded.
        ArrayList<TaskMetaData> list = new ArrayList<>(realm.where(TaskMetaData.class)
                .equalTo("territory", territory)
                .equalTo("stage", 2)
                .notEqualTo("distance", 0.0)
                .sort("distance", Sort.ASCENDING)
                .findAll());

        t.a.a.d("distancetasklist " + list);

        return list;

    }

    /**
     * Both classes are cleared before the copy and outside its transaction, so the stored set is
     * replaced rather than merged.
     */
    public void insertCollectionMetaData(final List<ColllectionMetaData> collectionMetadata) {
        deleteAllOfClass(ColllectionMetaData.class);
        deleteAllOfClass(CollectionMetaDataFields.class);
        try {
            final Realm realm = realmProvider.get();

            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.copyToRealmOrUpdate(collectionMetadata);
                }
            });
            if (realm != null) {
                realm.close();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    public boolean isScheduledTaskInQueue(final String taskUnqId) {

        try {
            Realm realm = realmProvider.get();
            // The transaction only runs the query. The result leaves the anonymous Transaction
            // through the dirty field, because a local variable could not be reassigned from
            // inside it.
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {

                    // Realm binds the implicit AND tighter than or(), so this matches rows for
                    // this task whose action is either schedule or reschedule. The task id is
                    // repeated because each side of or() needs its own test.
                    SyncQueueManager queueManager = realm.where(SyncQueueManager.class)
                                    .equalTo("task_unq_id", taskUnqId)
                                    .equalTo("action_name", AppConstants.actionSchedule)
                                    .or()
                                    .equalTo("task_unq_id", taskUnqId)
                                    .equalTo("action_name", AppConstants.actionReschedule)
                            .findFirst();
                    t.a.a.d("isScheduledTaskInQueue queueManager" + queueManager);

                    if(queueManager != null){
                        dirty = true;
                    }else {
                        dirty = false;
                    }
                }
            });

            return  dirty;
        }catch (Exception ex) {
            ex.printStackTrace();
        }

        return false;

    }


    public boolean hasWorkFlowAction(String w_id, String auto_id, String action) {
        try {
            // A missing action gives false directly. A missing workflow also gives false, through
            // the catch.
            WorkFLowActions workFLowAction = realmProvider.get().where(WorkFlow.class)
                    .equalTo("w_id", w_id)
                    .equalTo("auto_id", auto_id)
                    .findFirst().getAction().getRealm().where(WorkFLowActions.class)
                    .equalTo("action", action)
                    .findFirst();

            if (workFLowAction != null)
                return true;
            else return false;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    public boolean incrementCommentCount(final String unqId) {
        try {
            Realm realm = realmProvider.get();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    TaskMetaData taskMetaData = realm.where(TaskMetaData.class).equalTo("unq_id", unqId).findFirst();

                    // A null count is taken as zero, so the first comment gives 1 and a count of 4
                    // becomes 5. If the task is missing, the NullPointerException aborts the
                    // transaction, executeTransaction cancels and rethrows, and the method returns
                    // false.
                    if (taskMetaData.getComments_count() == null) {
                        taskMetaData.setComments_count(1);
                    } else {
                        taskMetaData.setComments_count(taskMetaData.getComments_count() + 1);
                    }

                }
            });

            t.a.a.d("Update comment successfully");

            if (realm != null) {
                realm.close();
            }

            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    public boolean updateCommentsCount(final String unqId, final Integer count) {
        try {
            Realm realm = realmProvider.get();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // The count is written as given, not added to. A missing task throws inside
                    // the transaction and leads to false.
                    realm.where(TaskMetaData.class).equalTo("unq_id", unqId).findFirst().setComments_count(count);
                }
            });

            t.a.a.d("Insert comment successfully");

            if (realm != null) {
                realm.close();
            }

            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return false;
    }

    public boolean hasTaskMedia(String task_unq_id) {

        TaskMedia media;

        try {
            media = realmProvider.get().where(TaskMedia.class)
                    .equalTo("task_unq_id", task_unq_id)
                    .findFirst();

            // This returns true when at least one media row exists for the task.
            if (media != null)
                return true;
            else return false;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    public boolean updateCompletedStage(int stage, int completed_stages, String unqId) {
        try {
            Realm realm = realmProvider.get();
            // executeTransaction cannot start while a transaction is already open on this Realm,
            // so any open one is cancelled first. Writes it had made but not committed are
            // discarded.
            if(realm.isInTransaction()){
                realm.cancelTransaction();
            }
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {

                    TaskMetaData metaData = realm.where(TaskMetaData.class).equalTo("unq_id", unqId).findFirst();

                    metaData.setStage(stage);
                    metaData.setCompleted_stages(completed_stages);

                    t.a.a.d("default log to check stage updateCompletedStage updated " + metaData.getCompleted_stages());
                }
            });

            if (realm != null) {
                realm.close();
            }

            t.a.a.d("default log to check stage updateCompletedStage updated successfully " + stage + "  " + completed_stages + unqId);
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    public boolean updateTaskCompletion(final int stage, final String location, final int completed_stages, final String unqId, final Date finishTime, final String action) {

        Realm realm = realmProvider.get();

        try {
            t.a.a.d("default log to check stage updateCompletedFinishedData updated successfully " + stage + "  " + completed_stages + unqId);

            // This cancels any open transaction before starting, as updateCompletedStage does.
            // Uncommitted writes from an earlier transaction on this Realm are lost.
            if(realm.isInTransaction()){
                realm.cancelTransaction();
            }
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {

                    // If no task has this unq_id, this throws and the whole transaction rolls
                    // back. The method then returns false, which is its only false path.
                    TaskMetaData metaData = realm.where(TaskMetaData.class).equalTo("unq_id", unqId).findFirst();

                    metaData.setStage(stage);
                    metaData.setCompleted_stages(completed_stages);
                    metaData.setFinish_time(finishTime);
                    metaData.setAction(action);
                    // next_state is copied from state, so both hold the same value once the task
                    // is completed.
                    metaData.setNext_state(metaData.getState());

                    t.a.a.d("default log to check stage updateCompletedFinishedData updated " + metaData.getCompleted_stages());

                    try {
                        // This runs inside the same transaction, keyed by the finishing task's
                        // queue. A failure there is logged and does not undo the stage, finish
                        // time or action set above.
                        decrementQueuesAbove(metaData.getQueue());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    try {
                        t.a.a.d("updateCompletedFinishedData location  " + location);
                        // The location write has its own try, so a failure here leaves the other
                        // completion fields in place.
                        metaData.setFinish_location(location);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        } finally {
            if (realm != null) {
                try {
                    realm.close();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

        return true;
    }


    public ArrayList<TaskMetaData> getTerritoryCompletedTasksDesc(String territory) {
        Realm realm = realmProvider.get();

        // This returns stage 5 tasks with completed_stages equal to 0, newest assign_date first.
        ArrayList<TaskMetaData> list = new ArrayList<>(realm.where(TaskMetaData.class)
                .equalTo("territory", territory)
                .equalTo("stage", 5)
                .equalTo("completed_stages", 0)
                .sort("assign_date", Sort.DESCENDING)
                .findAll());

        return list;

    }

    public ArrayList<TaskMetaData> getTerritoryTasksByDistanceDesc(String territory) {
        Realm realm = realmProvider.get();

        // This returns the same set as getTerritoryTasksByDistanceAsc, farthest first.
        ArrayList<TaskMetaData> list = new ArrayList<>(realm.where(TaskMetaData.class)
                .equalTo("territory", territory)
                .equalTo("stage", 2)
                .notEqualTo("distance", 0.0)
                .sort("distance", Sort.DESCENDING)
                .findAll());

        t.a.a.d("distancetasklist " + list);

        return list;

    }

    public ArrayList<TaskMetaData> getTerritoryCompletedTasksAsc(String territory) {
        Realm realm = realmProvider.get();

        // This returns the same set as getTerritoryCompletedTasksDesc, oldest assign_date first.
        ArrayList<TaskMetaData> list = new ArrayList<>(realm.where(TaskMetaData.class)
                .equalTo("territory", territory)
                .equalTo("stage", 5)
                .equalTo("completed_stages", 0)
                .sort("assign_date", Sort.ASCENDING)
                .findAll());

        return list;

    }

    public void updateTopicPublicValue(final String is_public, final String topic_id) {
        try {
            t.a.a.d("updateTopicPublicValue   topic_id  " + topic_id);
            Realm realm = realmProvider.get();
            // Any open transaction is cancelled before starting, so uncommitted writes already
            // made on this Realm are dropped.
            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    AssignedQuizTopics topics = realm.where(AssignedQuizTopics.class).equalTo("topic_id", topic_id).findFirst();

                    if (topics != null) {
                        topics.setIs_public(is_public);
                    }
                }
            });
            if (realm != null) {
                realm.close();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }


    public NewMeetingSchedule getScheduledMeeting(String taskId) {
        try {
            Realm realm = realmProvider.get();

            t.a.a.d("getScheduledMeetings task_unq_id  " + taskId);

            // The concatenation turns a null taskId into the text "null", so the query never
            // receives a null argument.
            NewMeetingSchedule meetingSchedule = realm.where(NewMeetingSchedule.class).equalTo("uuid", "" + taskId).findFirst();

            t.a.a.d("getScheduledMeetings data  " + meetingSchedule);
            return meetingSchedule;

        } catch (Exception ex) {
            ex.printStackTrace();

        }

        return null;
    }

    public ArrayList<NewMeetingSchedule> getScheduledMeetingsForCollection(String taskId) {
        try {
            Realm realm = realmProvider.get();

            ArrayList<NewMeetingSchedule> list;

            list = new ArrayList<>(realm.where(NewMeetingSchedule.class).equalTo("collection_unq_id", taskId).findAll());
            t.a.a.d("getScheduledMeetings getItemsList  " + list);

            return list;

        } catch (Exception ex) {
            ex.printStackTrace();

        }

        return new ArrayList<>();
    }

    public boolean deleteTrackingData(final JSONArray trackingData) {
        try {
            Realm realm = realmProvider.get();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Each entry is handled on its own. A missing timestamp key or a row that is
                    // no longer stored is logged and skipped, and the remaining entries are still
                    // deleted. The method returns true whatever happens.
                    for (int i = 0; i < trackingData.length(); i++) {
                        try {
                            String timeStamp = trackingData.getJSONObject(i).getString("timestamp");
                            LocationTrackingData data = realm.where(LocationTrackingData.class)
                                    .equalTo("timestamp", timeStamp).findFirst();

                            data.deleteFromRealm();
                            t.a.a.d("deleteTrackingData deleted successfully " + timeStamp);
                        } catch (JSONException ex) {
                            t.a.a.d("deleteTrackingData found null data");
                        } catch (Exception ex) {
                            t.a.a.d("deleteTrackingData found null data");
                        }
                    }

                    if (realm != null) {
                        realm.close();
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return true;
    }

    /**
     * Deletes tasks whose form_id matches none of the stored forms.
     */
    public void deleteTasksWithoutForms() {
        Realm realm = realmProvider.get();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm r) {

                    RealmResults<FormsMetaData> realmResults = r.where(FormsMetaData.class).findAll();
                    String[] formIdsArray = new String[realmResults.size()];
                    for (int i = 0; i < realmResults.size(); i++) {
                        FormsMetaData formsMetaData = realmResults.get(i);
                        String uuid = formsMetaData.getForm_id();
                        formIdsArray[i] = uuid;
                    }

                    t.a.a.d("formsList list  " + formIdsArray + " " + formIdsArray.length);

                    // This deletes every task whose form_id is not among the collected ids. The
                    // group wraps not(), so the negation applies only to the in() test.
                    RealmResults<TaskMetaData> taskMetaData = r.where(TaskMetaData.class)
                            .beginGroup()
                            .not()
                            .in("form_id", formIdsArray)
                            .endGroup()
                            .findAll();
                    t.a.a.d("territories catalogues  " + taskMetaData.size());
                    if (taskMetaData.size() != 0) {
                        taskMetaData.deleteAllFromRealm();
                    }


                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (realm != null) {
                try {
                    realm.close();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }



    public boolean submitClaimTrip(final String claimTripId, final int stage) {
        Realm realm = realmProvider.get();

        try {

            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    ClaimTrips cp = realm.where(ClaimTrips.class).equalTo("id", claimTripId).findFirst();

                    if (cp != null) {
                        cp.setStage(stage);
                        // Stage and status change together. If writing modified_date fails, that
                        // is logged and the stage and status are kept. An unknown id still returns
                        // true.
                        cp.setStatus("Submitted");
                        try {
                            cp.setModified_date(DateUtils.now());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                }
            });

            if (realm != null) {
                realm.close();
            }
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (realm != null) {
                realm.close();
            }
        }

        return false;
    }

    public boolean updateClaimTripStage(final String claimTripId, final int stage) {
        Realm realm = realmProvider.get();

        try {

            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    ClaimTrips claimTrip = realm.where(ClaimTrips.class).equalTo("id", claimTripId).findFirst();

                    if (claimTrip != null) {
                        // An unknown id changes nothing, and the method still returns true.
                        claimTrip.setStage(stage);

                    }

                }
            });

            if (realm != null) {
                realm.close();
            }
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (realm != null) {
                realm.close();
            }
        }

        return false;
    }
    public boolean deleteClaimTrip(final String claimTripId) {
        Realm realm = realmProvider.get();

        try {

            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    ClaimTrips claimTrip = realm.where(ClaimTrips.class).equalTo("id", claimTripId).findFirst();

                    if (claimTrip != null) {
                        // An unknown id deletes nothing, and the method still returns true.
                        claimTrip.deleteFromRealm();

                    }

                }
            });

            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (realm != null) {
                try {
                    realm.close();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

        return false;
    }

    public ArrayList<ClaimTrips> getClaimTripsByModifiedDate() {
        try{
            Realm realm = realmProvider.get();
            ArrayList<ClaimTrips> claimTrips;
            // This returns only stage 5 trips, most recently modified first. It returns null on
            // failure, whereas getScheduledMeetingsForCollection falls back to an empty list.
            claimTrips = new ArrayList<>(realm.where(ClaimTrips.class)
                    .equalTo("stage", 5)
                    .sort("modified_date", Sort.DESCENDING)
                    .findAll());

            return claimTrips;
        }catch (Exception ex){
            ex.printStackTrace();
        }


        return null;
    }


    public boolean insertCompany(JSONObject items) {
        try {
            deleteAllOfClass(Company.class);
            Realm realm = realmProvider.get();
            realm.beginTransaction();
            // The JSON keys must match Company's fields. A parse failure throws and the method
            // returns false.
            Company company = realm.createObjectFromJson(Company.class, items.toString());
            realm.copyToRealm(company);
            realm.commitTransaction();
            t.a.a.d("Company Details Inserted Successfully");
            if (realm != null) {
                realm.close();
            }
            return true;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return false;
    }

}
