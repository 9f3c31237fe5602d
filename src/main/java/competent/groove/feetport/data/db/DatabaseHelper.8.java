package competent.groove.feetport.data.db;

import competent.groove.feetport.data.db.model.AttendanceIn;
import competent.groove.feetport.data.db.model.AttendanceOut;
import competent.groove.feetport.data.db.model.AutoSyncingConfig;
import competent.groove.feetport.data.db.model.BeatPlanData;
import competent.groove.feetport.data.db.model.BeatPlanMeta;
import competent.groove.feetport.data.db.model.CadreConveyances;
import competent.groove.feetport.data.db.model.CadreInfo;
import competent.groove.feetport.data.db.model.Catalogues;
import competent.groove.feetport.data.db.model.ClaimTripItemData;
import competent.groove.feetport.data.db.model.ClaimTrips;
import competent.groove.feetport.data.db.model.CollectionSearchedData;
import competent.groove.feetport.data.db.model.FormTerritories;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.FpAttendance;
import competent.groove.feetport.data.db.model.GeoAttendanceMarked;
import competent.groove.feetport.data.db.model.HolidayCalendar;
import competent.groove.feetport.data.db.model.LeavePurpose;
import competent.groove.feetport.data.db.model.LinkingCollectionSettings;
import competent.groove.feetport.data.db.model.LocationErrorLogs;
import competent.groove.feetport.data.db.model.LocationTrackingData;
import competent.groove.feetport.data.db.model.LoginUser;
import competent.groove.feetport.data.db.model.QuizAnalytics;
import competent.groove.feetport.data.db.model.QuizMetaAnalytics;
import competent.groove.feetport.data.db.model.RoutePlanData;
import competent.groove.feetport.data.db.model.Subscribers;
import competent.groove.feetport.data.db.model.SyncQueueManager;
import competent.groove.feetport.data.db.model.TaskData;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.data.db.model.UserRoles;
import competent.groove.feetport.data.db.model.UserRolesActions;
import competent.groove.feetport.data.db.model.UserRolesPermissions;
import competent.groove.feetport.data.db.model.WfPermission;
import competent.groove.feetport.utils.DateUtils;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;
import java.util.ArrayList;
import java.util.Date;
import javax.inject.Provider;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A single instance is shared. Each method gets its own Realm from the provider, and getters that
 * return managed objects keep that instance open.
 */
@Singleton
public class DatabaseHelper {
    private final Provider<Realm> realmProvider;

    boolean initialized;

    public void saveLocationTracking(final LocationTrackingData trackingData) {
        try {
            Realm tracking = realmProvider.get();
            tracking.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // copyToRealm inserts and never updates. If the model has a primary key that
                    // is already stored, this throws and the exception is only printed.
                    realm.copyToRealm(trackingData);
                }
            });
            t.a.a.d("Tracking Details Inserted Successfully");
            if (tracking != null) tracking.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void unAssignTask(final String taskId) {
        try {
            t.a.a.d("tasks_arrayunAssignTask  " + taskId);
            Realm tracking = realmProvider.get();
            tracking.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    TaskMetaData class_object = realm.where(TaskMetaData.class)
                            .equalTo("unq_id", taskId)
                            .findFirst();
                    t.a.a.d("tasks_arrayunAssignTask class_object  " + class_object);
                    // Unassigning an unknown task is a no-op.
                    if (class_object != null) {
                        class_object.deleteFromRealm();
                        t.a.a.d("unAssignTask deleted " + taskId);
                    }
                }
            });
            if (tracking != null) tracking.close();
        } catch (Exception ee) {
            ee.printStackTrace();
        }
    }

    public boolean markQuizAnalyticsSynced(final JSONArray quizIds) {
        Realm realmInstance = null;
        try {
            realmInstance = realmProvider.get();
            realmInstance.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    ArrayList<QuizAnalytics> analytics = new ArrayList<>(realm.where(QuizAnalytics.class)
                            .equalTo("synced_status", 0)
                            .findAll());
                    // Nothing to mark when every record is already synced.
                    if (analytics.size() == 0) return;
                    try {
                        for (int m = 0; m < quizIds.length(); m++) {
                            // Entry m of quizIds is compared only with the m-th unsynced record in
                            // query order, using Object.equals, so the JSON element's type must
                            // match the getter's type. If quizIds is longer than the unsynced
                            // list, the index error is caught below; the loop stops there, and
                            // flags set before it still commit.
                            if (quizIds.get(m).equals(analytics.get(m).getQuiz_qus_id())) {
                                analytics.get(m).setSynced_status(1);
                                t.a.a.d("updateStatus quizID deleted " + quizIds.get(m));
                            }
                        }
                    } catch (JSONException je) {
                        je.printStackTrace();
                    } catch (Exception ee) {
                        ee.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            t.a.a.c(e, "There was an error while updateStatus QuizAnalytics.");
            // False is returned only when the transaction itself fails. JSON errors inside it are
            // swallowed, and the method then still returns true.
            return false;
        } finally {
            if (realmInstance != null) realmInstance.close();
        }
        return true;
    }

    public void deleteCataloguesOutsideTerritories() {
        Realm realm = realmProvider.get();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    RealmResults<FormTerritories> territories = realm.where(FormTerritories.class).findAll();
                    String[] terr = new String[territories.size()];
                    for (int i = 0; i < territories.size(); i++) {
                        terr[i] = territories.get(i).getCode();
                    }
                    t.a.a.d("territories list  " + terr + " " + terr.length);

                    // Catalogues whose territory equals any stored FormTerritories code are kept,
                    // and all others are deleted. Territories are read in the same transaction, so
                    // the delete always uses the same snapshot as the read.
                    RealmResults<Catalogues> catalogues = realm.where(Catalogues.class)
                            .beginGroup()
                            .not().in("territory", terr)
                            .endGroup().findAll();
                    t.a.a.d("territories catalogues  " + catalogues.size());

                    // Skips the delete when nothing falls outside the territories.
                    if (catalogues.size() == 0) return;
                    catalogues.deleteAllFromRealm();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (realm != null) try {
                realm.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public ArrayList<ClaimTrips> getPendingClaimTrips() {
        try {
            Realm realm = realmProvider.get();
            // The Realm is left open on purpose. The list holds managed objects that stay readable
            // only while their instance is open. Returns null on failure, and an empty list when
            // no trip is at stage 1.
            ArrayList<ClaimTrips> data = new ArrayList<ClaimTrips>(realm.where(ClaimTrips.class)
                    .equalTo("stage", 1)
                    .sort("created_date", Sort.DESCENDING)
                    .findAll());
            return data;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public RealmResults<LeavePurpose> getLeavePurposes() {
        Realm realm = realmProvider.get();
        // The result is live and tied to this thread's Realm instance, so it must only be read on
        // the calling thread.
        return realm.where(LeavePurpose.class).findAll();
    }

    public RoutePlanData getRoutePlan() {
        Realm realm = realmProvider.get();
        // Returns null when no route plan is stored.
        return realm.where(RoutePlanData.class).findFirst();
    }

    public void insertBeatPlans(final JSONArray beatPlans) {
        try {
            Realm realm = realmProvider.get();
            // These deletes run before the insert transaction opens, so stored plans are cleared
            // even if the insert later fails.
            deleteAllOfClass(BeatPlanMeta.class);
            deleteAllOfClass(BeatPlanData.class);
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    try {
                        // createOrUpdateAllFromJson needs BeatPlanMeta to have a primary key. A
                        // failure is caught inside the transaction, so rows created before it
                        // still commit.
                        realm.createOrUpdateAllFromJson(BeatPlanMeta.class, beatPlans);
                        t.a.a.d("beatPlanData meta data inserted");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            if (realm != null) realm.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void insertLoginUserDetails(JSONObject loginUser) {
        try {
            // All of these tables are cleared before the new login user is written. Rows from a
            // previous user never survive a successful call.
            deleteAllOfClass(LoginUser.class);
            deleteAllOfClass(AttendanceIn.class);
            deleteAllOfClass(AttendanceOut.class);
            deleteAllOfClass(FpAttendance.class);
            deleteAllOfClass(AutoSyncingConfig.class);
            deleteAllOfClass(HolidayCalendar.class);
            deleteAllOfClass(Subscribers.class);
            deleteAllOfClass(LeavePurpose.class);
            Realm realm = realmProvider.get();
            realm.beginTransaction();
            LoginUser loginUserObject = realm.createObjectFromJson(LoginUser.class, loginUser.toString());
            realm.copyToRealm(loginUserObject);
            realm.commitTransaction();
            t.a.a.d("Login User and Attendance Details Inserted Successfully");
            realm.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateQuizMetaAnalytics(final int index, final String quizId, final Date nextDate) {
        Realm realmInstance = null;
        try {
            realmInstance = realmProvider.get();
            realmInstance.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    QuizMetaAnalytics metaAnalytics = realm.where(QuizMetaAnalytics.class)
                            .equalTo("quiz_id", quizId)
                            .findFirst();

                    // An unknown quiz_id leaves the data unchanged.
                    if (metaAnalytics != null) {
                        metaAnalytics.setQ_index(index);
                        metaAnalytics.setNext_date(nextDate);
                    }

                }
            });
        } catch (Exception e) {
            t.a.a.c(e, "There was an error while updateQuizMetaAnalytics QuizMetaAnalytics.");
        } finally {
            if (realmInstance != null) realmInstance.close();
        }
    }

    public boolean clearSyncQueueErrorFlag(final String taskUnqId) {
        try {
            Realm realm = realmProvider.get();
            t.a.a.d("updateSyncQueueFailedTaskFlag  " + taskUnqId);
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    try {
                        SyncQueueManager manager = realm.where(SyncQueueManager.class)
                                .equalTo("action_unq_id", taskUnqId)
                                .findFirst();
                        if (manager != null) {
                            manager.setError_flag(0);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
            if (realm != null) realm.close();
            // Returns true also when no queue entry matches, since a missing row is not an error
            // here.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean deleteClaimTripItem(final String itemId) {
        Realm realm = realmProvider.get();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    ClaimTripItemData data = realm.where(ClaimTripItemData.class)
                            .equalTo("auto_id", itemId)
                            .findFirst();
                    // Deleting an id that does not exist is a no-op, and the method still returns
                    // true.
                    if (data != null) data.deleteFromRealm();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (realm != null) try {
                realm.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // True means the transaction ran, not that a row was removed.
        return true;
    }

    public ArrayList<CollectionSearchedData> getCollectionSearchedData(String taskUnqId) {
        Realm realm = realmProvider.get();
        t.a.a.d("getCollectionBindingData  " + taskUnqId);
        // The Realm stays open, because the returned list holds managed objects.
        ArrayList<CollectionSearchedData> list = new ArrayList<>(realm.where(CollectionSearchedData.class)
                .equalTo("task_unq_id", taskUnqId)
                .findAll());
        t.a.a.d("getCollectionBindingData list " + list);
        return list;
    }

    public ArrayList<LinkingCollectionSettings> getLinkedCollectionSettings(String collName) {
        try {
            t.a.a.d("getLinkedCollectionsData  collection_name  " + collName);
            Realm realm = realmProvider.get();
            // refresh brings this instance up to the latest commit, so forms written from other
            // threads are found.
            realm.refresh();
            FormsMetaData formsMetaData = realm.where(FormsMetaData.class)
                    .equalTo("canonical_name", collName)
                    .findFirst();

            t.a.a.d("getLinkedCollectionsData  formsMetaData  " + formsMetaData);
            // Only the first form setting's linking list is used. A missing form or an empty
            // settings list throws here, and the method returns null.
            ArrayList<LinkingCollectionSettings> list = new ArrayList<>(formsMetaData.getForm_settings()
                    .get(0).getLinking());
            t.a.a.d("getLinkedCollectionsData  linkingCollectionSettingsList  " + list);
            return list;
        } catch (Exception e) {
            t.a.a.c(e, "There was an error while updateNotificationDate QuizMetaAnalytics.");
            return null;
        }
    }

    public TaskMetaData getStageThreeTask() {
        Realm realm = realmProvider.get();
        // Returns the first stage-3 task in storage order, or null when none exists.
        return realm.where(TaskMetaData.class)
                .equalTo("stage", 3)
                .findFirst();
    }

    public void insertCadreDetails(final JSONArray cadreDetails) {
        Realm realm = realmProvider.get();
        try {
            deleteAllOfClass(CadreInfo.class);
            deleteAllOfClass(CadreConveyances.class);
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Only CadreInfo is created from the JSON. CadreConveyances is cleared above
                    // and not refilled directly here.
                    realm.createAllFromJson(CadreInfo.class, cadreDetails);
                }
            });
            t.a.a.d("insertCadreDetails Successfully");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (realm != null) realm.close();
        }
    }

    public boolean insertUserRoles(final JSONArray roles) {
        Realm realm = null;
        try {
            deleteAllOfClass(UserRolesPermissions.class);
            deleteAllOfClass(UserRolesActions.class);
            deleteAllOfClass(UserRoles.class);
            realm = realmProvider.get();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.createAllFromJson(UserRoles.class, roles);
                    t.a.a.d("insertUserRoles inserted successfully");
                }
            });
        } catch (Exception e) {
            t.a.a.c(e, "There was an error while adding insertUserRoles.");
        } finally {
            if (realm != null) realm.close();
        }
        // Always returns true, so a failed insert is visible only in the error log call above.
        return true;
    }

    public void updateGeoAttendanceStatus(final String dateFor, final String status, final String
            reqId) {
        try {
            Realm realm = realmProvider.get();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm r) {
                    try {
                        // Every row for this date is updated. date_for is matched as an exact
                        // string, so the caller's date format must match the stored one. No rows
                        // means no change.
                        RealmResults<GeoAttendanceMarked> results = r.where(GeoAttendanceMarked.class)
                                .equalTo("date_for", dateFor).findAll();
                        for (int i = 0; i < results.size(); i++) {
                            results.get(i).setAttend_status(status);
                            results.get(i).setLeave_request_id(reqId);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
            if (realm != null) realm.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateTaskValue(final String taskUnqId, final String colIndex, final String value) {
        try {
            t.a.a.d("updateTaskValue   task-unq_id  " + taskUnqId + " col   " + colIndex + "  value  " + value);
            Realm tracking = realmProvider.get();
            // executeTransaction throws if this instance already has an open transaction.
            // Cancelling here discards any pending writes from that transaction, so this update
            // can start.
            if (tracking.isInTransaction()) tracking.cancelTransaction();
            tracking.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // If no task has this unq_id, metaData is null and the call below throws
                    // outside the inner try. The transaction is then cancelled and nothing is
                    // written.
                    TaskMetaData metaData = realm.where(TaskMetaData.class)
                            .equalTo("unq_id", taskUnqId).findFirst();
                    RealmList<TaskData> marks = metaData.getData();
                    try {
                        for (int i = 0; i < marks.size(); i++) {
                            String key = marks.get(i).getKey();
                            // The key match ignores case, and only the first matching entry is
                            // changed.
                            if (key != null && key.equalsIgnoreCase(colIndex)) {
                                marks.get(i).setMarks(value);
                                t.a.a.d("updateTaskValue   task-unq_id  " + taskUnqId + " col  " + key + " col_name   " + colIndex + "  value  " + value);
                                t.a.a.d("updateTaskValue updated succcessfully ");
                                break;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
            if (tracking != null) tracking.close();
        } catch (Exception ee) {
            ee.printStackTrace();
        }
    }

    public void deleteCollectionSearchedData(final String collUnqID) {
        Realm realm = realmProvider.get();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    CollectionSearchedData data = realm.where(CollectionSearchedData.class)
                            .equalTo("coll_unq_id", collUnqID)
                            .findFirst();
                    // A missing coll_unq_id leaves storage unchanged.
                    if (data != null) data.deleteFromRealm();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (realm != null) try {
                realm.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public ArrayList<FormsMetaData> getPersonFormsMetaData() {
        try {
            Realm realm = realmProvider.get();
            // Returns null on failure, and an empty list when no form is a person collection.
            return new ArrayList<>(realm.where(FormsMetaData.class)
                    .equalTo("f_type", "collection")
                    .equalTo("f_sub_type", "person")
                    .findAll());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public LocationErrorLogs getLocationErrorLog() {
        Realm realm = realmProvider.get();
        try {
            return realm.where(LocationErrorLogs.class).findFirst();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (realm != null) try {
                realm.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public TaskMetaData getTodaysRouteTask() {
        Realm realm = realmProvider.get();
        // Realm joins implicit ANDs before or(), so this matches either a stage-3 task whose
        // today_route falls within today, or a stage-3 task with a non-null priority. It returns
        // the first such task.
        return realm.where(TaskMetaData.class)
                .equalTo("stage", 3)
                .between("today_route", DateUtils.startOfDay(DateUtils.now()),
                        DateUtils.endOfDay(DateUtils.now()))
                .or().equalTo("stage", 3).isNotNull("priority")
                .findFirst();
    }

    public boolean updateTaskDistance(final String taskId, final double distance1) {
        try {
            Realm realm = realmProvider.get();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    TaskMetaData class_object = realm.where(TaskMetaData.class)
                            .equalTo("unq_id", taskId)
                            .findFirst();
                    if (class_object != null) {
                        class_object.setDistance(distance1);
                        t.a.a.d("getCurrentLocation getDistanceForAllItems insertCalDistance   " + distance1 + " dbbb " + class_object.getDistance());
                    }
                }
            });
            if (realm != null) realm.close();
            // Returns true even when no task has this id and nothing was changed.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean insertWfPermissions(final JSONArray permissions) {
        Realm realm = null;
        try {
            deleteAllOfClass(WfPermission.class);
            realm = realmProvider.get();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.createAllFromJson(WfPermission.class, permissions);
                    t.a.a.d("insertWFUserRoles inserted successfully");
                }
            });
        } catch (Exception e) {
            t.a.a.c(e, "There was an error while adding insertWFUserRoles.");
        } finally {
            if (realm != null) realm.close();
        }
        // Always returns true, including when the delete or the insert fails.
        return true;
    }
}
