package competent.groove.feetport.data.db;
import competent.groove.feetport.data.db.model.AssignedQuizTopics;
import competent.groove.feetport.data.db.model.ClaimTripItemData;
import competent.groove.feetport.data.db.model.ClaimTrips;
import competent.groove.feetport.data.db.model.DashBoardLineGraphsMetaData;
import competent.groove.feetport.data.db.model.DashboardGraphs;
import competent.groove.feetport.data.db.model.DashboardGraphsMetaData;
import competent.groove.feetport.data.db.model.FileModules;
import competent.groove.feetport.data.db.model.FormTerritories;
import competent.groove.feetport.data.db.model.GeoAttendanceMarked;
import competent.groove.feetport.data.db.model.LocationErrorLogs;
import competent.groove.feetport.data.db.model.ManualFilesDownload;
import competent.groove.feetport.data.db.model.ManualTaskMetaData;
import competent.groove.feetport.data.db.model.MyGeoFencingArea;
import competent.groove.feetport.data.db.model.TaskMedia;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.data.db.model.scheduleMeeting.NewMeetingSchedule;
import competent.groove.feetport.ui.routeplan.best.model.RoutePlanListAdapterModel;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DateUtils;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;
import java.util.ArrayList;
import java.util.Date;
import javax.inject.Provider;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONObject;
import timber.log.Timber;

/**
 * Singleton wrapper around Realm access. Each call takes a Realm from the provider. Methods that
 * return RealmResults or single managed records leave that instance open, because managed objects
 * can only be read while their Realm is open.
 */
@Singleton
public class DatabaseHelper {

    private final Provider<Realm> realmProvider;
    /**
     * A field rather than a local, because the anonymous Realm.Transaction can only capture
     * effectively final locals. Each query method replaces it with a fresh list.
     */
    ArrayList<TaskMetaData> completedTasks = new ArrayList<>();
    boolean initialized;


    public void updateLocationEnabled(final String locationEnable, String uniqueId) {
        try {
            Timber.d("updateLocationEnableFlag " + locationEnable + " unique_id " + uniqueId);
            Realm realm = realmProvider.get();
            // Realm throws if a transaction is begun while one is already open on the same
            // instance. Cancelling first discards any uncommitted changes from that open
            // transaction.
            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // An unknown unq_id makes the setter below throw. executeTransaction then
                    // rolls back, and the outer catch swallows the exception, so nothing is
                    // written.
                    TaskMetaData taskData = realm.where(TaskMetaData.class).equalTo("unq_id", uniqueId).findFirst();
                    taskData.setIs_location_enable(locationEnable);
                    taskData.setIs_m_here_enable(true);
                    // Has its own try so that a failure reading the clock still commits the two
                    // flags set above.
                    try {
                        taskData.setCheck_in_time(DateUtils.getCurrentMillis());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            if (realm != null) {
                realm.close();
            }

            Timber.d("default log to check updateLocationEnableFlag updated successfully");
            Timber.d("loadInBackground is_location_enable db ");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns records whose attend_status equals statusDone, oldest date_for first. The results
     * are live and tied to the Realm left open here.
     */
    public RealmResults<GeoAttendanceMarked> getPendingAttendance() {
        Realm realm = realmProvider.get();
        return realm.where(GeoAttendanceMarked.class).equalTo("attend_status", AppConstants.statusDone).sort("date_for", Sort.ASCENDING).findAll();
    }

    public DashboardGraphsMetaData getDashboardGraphsMetaData(String autoId) {
        try {
            Realm realm = realmProvider.get();
            return realm.where(DashboardGraphsMetaData.class).equalTo("auto_id", autoId).findFirst();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public ArrayList<TaskMetaData> getTodayRouteTasksByQueueAsc() {

        Realm realm = realmProvider.get();
        try {
            // Reset before querying so that a failed query returns an empty list instead of the
            // previous call's tasks.
            completedTasks = new ArrayList<>();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // AND binds tighter than or(), so this reads as (stage 2 and today_route
                    // within today) or (stage 2 and priority set). That is why stage 2 is repeated
                    // in each branch.
                    completedTasks = new ArrayList<>(realm.where(TaskMetaData.class).equalTo("stage", 2).between("today_route", DateUtils.startOfDay(DateUtils.now()), DateUtils.endOfDay(DateUtils.now())).or().equalTo("stage", 2).isNotNull("priority").sort("queue", Sort.ASCENDING).findAll());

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

    public FormTerritories getTerritoryByActivity(String activityName) {
        Realm realm = realmProvider.get();
        Timber.d("getTerritorysData activity  " + activityName);
        return realm.where(FormTerritories.class).equalTo("activity", activityName).findFirst();
    }

    public boolean updateLatLong(final String uniqueId, final String latLong) {
        try {
            Realm realm = realmProvider.get();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    TaskMetaData data = realm.where(TaskMetaData.class).equalTo("unq_id", uniqueId).findFirst();
                    if (data != null) {
                        data.setLat_long(latLong);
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

    /**
     * Queued tasks come first, highest queue first, and unqueued tasks (queue 0) follow. For
     * example, queues 3, 0, 1, 2, 0 come back as 3, 2, 1, 0, 0.
     */
    public ArrayList<TaskMetaData> getTasksOrderedByQueue2(String territory) {
        Realm realm = realmProvider.get();
        ArrayList<TaskMetaData> taskList = new ArrayList<>(realm.where(TaskMetaData.class).equalTo("territory", territory).equalTo("stage", 2).notEqualTo("queue", 0).sort("queue", Sort.DESCENDING).findAll());
        Timber.d("orderByQueue list1 " + taskList.size());

        ArrayList<TaskMetaData> taskList2 = new ArrayList<>(realm.where(TaskMetaData.class).equalTo("territory", territory).equalTo("stage", 2).equalTo("queue", 0).sort("queue", Sort.DESCENDING).findAll());
        Timber.d("orderByQueue list2 " + taskList2.size());

        ArrayList<TaskMetaData> finalList = new ArrayList<>();

        if (taskList.size() != 0) {
            finalList.addAll(taskList);
        }
        finalList.addAll(taskList2);
        Timber.d("orderByQueue list " + finalList.size());
        return finalList;
    }

    /**
     * Same cancel-then-write pattern as updateLocationEnabled. Here only the mark-here flag
     * changes.
     */
    public void updateMarkHereEnabled(final boolean markHere, final String uniqueId) {
        try {
            Timber.d("updateLocationEnableFlag " + markHere + " unique_id " + uniqueId);
            Realm realm = realmProvider.get();
            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    TaskMetaData taskData = realm.where(TaskMetaData.class).equalTo("unq_id", uniqueId).findFirst();
                    taskData.setIs_m_here_enable(markHere);
                }
            });
            if (realm != null) {
                realm.close();
            }
            Timber.d("default log to check updateLocationEnableFlag updated successfully");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null only when the query throws. An empty table gives an empty list.
     */
    public ArrayList<NewMeetingSchedule> getScheduledMeetings() {
        try {
            Realm realm = realmProvider.get();
            ArrayList<NewMeetingSchedule> getItemsList = new ArrayList<>(realm.where(NewMeetingSchedule.class).findAll());
            Timber.d("getScheduledMeetings getItemsList  " + getItemsList);
            return getItemsList;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public RealmResults<DashboardGraphs> getAllDashboardGraphs() {
        Realm realm = realmProvider.get();
        return realm.where(DashboardGraphs.class).findAll();
    }

    public ArrayList<TaskMetaData> getTodayRouteTasksByQueueDesc() {

        Realm realm = realmProvider.get();
        try {
            completedTasks = new ArrayList<>();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Same query as getTodayRouteTasksByQueueAsc, with the queue order reversed.
                    completedTasks = new ArrayList<>(realm.where(TaskMetaData.class).equalTo("stage", 2).between("today_route", DateUtils.startOfDay(DateUtils.now()), DateUtils.endOfDay(DateUtils.now())).or().equalTo("stage", 2).isNotNull("priority").sort("queue", Sort.DESCENDING).findAll());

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

    /**
     * refresh brings this instance up to the latest committed version, so writes made through
     * other instances are visible to the lookup.
     */
    public AssignedQuizTopics getAssignedQuizTopic(String autoId) {
        try {
            Realm realm = realmProvider.get();
            realm.refresh();
            return realm.where(AssignedQuizTopics.class).equalTo("topic_id", autoId).findFirst();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void saveLocationErrorLog(final LocationErrorLogs log) {
        Realm realm = realmProvider.get();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.copyToRealm(log);
                }
            });
            Timber.d("Tracking Details Inserted Successfully");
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

    /**
     * Returns stage 1 tasks of the territory, earliest f_scheduled_date first.
     */
    public ArrayList<TaskMetaData> getTerritoryTasksByScheduledDateAsc(String territory) {
        Realm realm = realmProvider.get();
        return new ArrayList<>(realm.where(TaskMetaData.class).equalTo("territory", territory).equalTo("stage", 1).sort("f_scheduled_date", Sort.ASCENDING).findAll());
    }

    /**
     * Rewrites queue positions so that they follow the order of the given list.
     */
    public void updateManualQueue(final ArrayList<RoutePlanListAdapterModel> list, String sortOrderBy) {
        Realm realm = realmProvider.get();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Queue numbers count up from 1 for the matching order, otherwise count down from the list size
                    int size = list.size();
                    for (int i = 0; i < list.size(); i++) {
                        TaskMetaData updatableList = realm.where(TaskMetaData.class).equalTo("unq_id", list.get(i).getTaskUnqId()).findFirst();
                        if (updatableList != null) {
                            Timber.d("updateManualQueue dataList  " + updatableList.getQueue() + "  i  " + i);
                            // Example with a list of 3 tasks. Matching order gives queues 1, 2, 3;
                            // otherwise 3, 2, 1. A task missing from the database is skipped. In
                            // the matching order it still uses up its index, leaving a gap (1, _,
                            // 3). Otherwise size only drops on a hit, so the numbers stay
                            // contiguous (3, 2).
                            if (sortOrderBy.equalsIgnoreCase(AppConstants.emptyKey)) {
                                updatableList.setQueue(i + 1);
                                Timber.d("updateManualQueue dataList 11  " + updatableList.getQueue() + "  i 11 " + i);
                            } else {
                                updatableList.setQueue(size);
                                size--;

                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing is wrapped on its own so that a failure while closing does not escape the
            // method.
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
     * Returns all stage 2 tasks, oldest assign_date first, with no territory or date filter.
     */
    public ArrayList<TaskMetaData> getAssignedTasksByDateAsc() {
        Realm realm = realmProvider.get();
        try {
            completedTasks = new ArrayList<>();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    completedTasks = new ArrayList<>(realm.where(TaskMetaData.class).equalTo("stage", 2).sort("assign_date", Sort.ASCENDING).findAll());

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

    public DashBoardLineGraphsMetaData getLineGraphsMetaData(String autoId) {
        try {
            Realm realm = realmProvider.get();
            return realm.where(DashBoardLineGraphsMetaData.class).equalTo("auto_id", autoId).findFirst();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same filter as the today-route queue queries, ordered by shortest_route ascending.
     */
    public ArrayList<TaskMetaData> getTodayRouteTasksByShortestRoute() {

        Realm realm = realmProvider.get();
        try {
            completedTasks = new ArrayList<>();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    completedTasks = new ArrayList<>(realm.where(TaskMetaData.class).equalTo("stage", 2).between("today_route", DateUtils.startOfDay(DateUtils.now()), DateUtils.endOfDay(DateUtils.now())).or().equalTo("stage", 2).isNotNull("priority").sort("shortest_route", Sort.ASCENDING).findAll());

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

    public ClaimTrips getClaimTrip(String autoId) {
        try {
            Realm realm = realmProvider.get();
            return realm.where(ClaimTrips.class).equalTo("id", autoId).findFirst();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public boolean saveManualFile(final ManualFilesDownload file) {
        try {
            Realm realm = realmProvider.get();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.copyToRealm(file);
                }
            });
            Timber.d("Manual Files Details Inserted Successfully");
            if (realm != null) {
                realm.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    public ArrayList<TaskMetaData> getTerritoryTasksByScheduledDateDesc(String territory) {
        Realm realm = realmProvider.get();
        return new ArrayList<>(realm.where(TaskMetaData.class).equalTo("territory", territory).equalTo("stage", 1).sort("f_scheduled_date", Sort.DESCENDING).findAll());
    }

    /**
     * Returns true whenever the transaction commits. The inner catch also swallows an unknown
     * unq_id, so that case still returns true with nothing changed.
     */
    public boolean markTaskCompleted(final int stage, final int completed_stage, final String uniqueId, final Date markCompletedDate) {
        try {
            Timber.d("default log to check stage updateMarkCompletedData stage " + stage + " completed_stage " + completed_stage);
            Realm realm = realmProvider.get();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    try {
                        TaskMetaData foundItem = realm.where(TaskMetaData.class).equalTo("unq_id", uniqueId).findFirst();
                        Timber.d("default log to check stage updateMarkCompletedData before update " + foundItem.getCompleted_stages());
                        foundItem.setStage(stage);
                        foundItem.setCompleted_stages(completed_stage);
                        foundItem.setMark_complete_time(markCompletedDate);
                        Timber.d("default log to check stage updateMarkCompletedData updated " + foundItem.getCompleted_stages());
                        // Must come after setMark_complete_time, because sync_time is derived from
                        // the new mark_complete_time and the stored finish_time.
                        foundItem.setSync_time(DateUtils.differenceMillis(foundItem.getMark_complete_time(), foundItem.getFinish_time()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            if (realm != null) {
                realm.close();
            }
            Timber.d("default log to check stage updateMarkCompletedData updated successfully " + stage + "  " + completed_stage + uniqueId);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public ArrayList<TaskMetaData> getAssignedTasksByDateDesc() {
        Realm realm = realmProvider.get();
        try {
            completedTasks = new ArrayList<>();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    completedTasks = new ArrayList<>(realm.where(TaskMetaData.class).equalTo("stage", 2).sort("assign_date", Sort.DESCENDING).findAll());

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

    /**
     * Keeps one stage 5 task per distinct state value of the territory, ordered by state.
     */
    public ArrayList<TaskMetaData> getDistinctStateTasks(String territory) {
        Realm realm = realmProvider.get();
        return new ArrayList<>(realm.where(TaskMetaData.class).equalTo("territory", territory).equalTo("stage", 5).sort("state", Sort.ASCENDING).distinct("state").findAll());
    }

    /**
     * Pending means uploaded_status is false. Every media row of the task that is not yet uploaded
     * is returned.
     */
    public ArrayList<TaskMedia> getPendingTaskMedia(String unq_id) {
        Realm realm = realmProvider.get();
        return new ArrayList<>(realm.where(TaskMedia.class).equalTo("task_unq_id", unq_id).equalTo("uploaded_status", false).findAll());
    }

    public ArrayList<ClaimTripItemData> getClaimTripItems(String autoId) {
        try {
            Timber.d("claim_item_id getTrip id  " + autoId);
            Realm realm = realmProvider.get();
            ArrayList<ClaimTripItemData> getItemsList = new ArrayList<>(realm.where(ClaimTripItemData.class).equalTo("trip_id", autoId).findAll());
            Timber.d("claim_item_id getItemsList  " + getItemsList);
            return getItemsList;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * executeTransactionAsync queues the write on a background Realm and returns at once. True
     * means only that the write was queued, not that it was stored. JSON that fails to parse is
     * caught inside the transaction.
     */
    public boolean saveManualTaskFromJson(final JSONObject json) {
        try {
            Realm realm = realmProvider.get();
            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    try {
                        ManualTaskMetaData metaData = realm.createObjectFromJson(ManualTaskMetaData.class, json);
                        realm.copyToRealm(metaData);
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
            return false;
        }
        return true;
    }

    public ArrayList<TaskMetaData> getTerritoryTasksByStateAsc(String territory) {
        Realm realm = realmProvider.get();
        return new ArrayList<>(realm.where(TaskMetaData.class).equalTo("territory", territory).equalTo("stage", 1).sort("state", Sort.ASCENDING).findAll());
    }

    /**
     * Only the first media row whose col_name matches, ignoring case, is marked uploaded. The
     * return leaves execute early, and the transaction still commits.
     */
    public boolean updateTaskMediaStatus(final String colName, final String colValue, final String unq_id) {
        try {
            Realm realm = realmProvider.get();
            // Loaded from the same instance that runs the transaction, so these managed rows can
            // be modified inside it.
            final ArrayList<TaskMedia> mediaList = new ArrayList<>(realm.where(TaskMedia.class).equalTo("task_unq_id", unq_id).findAll());
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    try {
                        for (int i = 0; i < mediaList.size(); i++) {
                            String col_name = mediaList.get(i).getCol_name();
                            if (col_name.equalsIgnoreCase(colName)) {
                                mediaList.get(i).setUploaded_status(true);
                                mediaList.get(i).setCol_value(colValue);
                                Timber.d("updateMediaStatus " + col_name + " updated successfully");
                                return;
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
        return true;
    }

    /**
     * Returns records whose attend_status equals statusPending, oldest date_for first.
     */
    public RealmResults<GeoAttendanceMarked> getCheckedInAttendance() {
        Realm realm = realmProvider.get();
        return realm.where(GeoAttendanceMarked.class).equalTo("attend_status", AppConstants.statusPending).sort("date_for", Sort.ASCENDING).findAll();
    }

    /**
     * Returns one FileModules row per distinct module value, or null if the query throws.
     */
    public ArrayList<FileModules> getDistinctFileModules() {
        try {
            Realm realm = realmProvider.get();
            return new ArrayList<>(realm.where(FileModules.class).distinct("module").findAll());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns stage 2 tasks of the territory, newest assign_date first.
     */
    public ArrayList<TaskMetaData> getAssignedTasksByTerritory(String territory) {
        Realm realm = realmProvider.get();
        return new ArrayList<>(realm.where(TaskMetaData.class).equalTo("territory", territory).equalTo("stage", 2).sort("assign_date", Sort.DESCENDING).findAll());
    }

    public GeoAttendanceMarked getAttendanceForDate(String date) {
        Realm realm = realmProvider.get();
        // Returns the first record for the date whose status is rejected, active, done or hold;
        // pending records are not matched. date_for is repeated in each branch because AND binds
        // tighter than or().
        return realm.where(GeoAttendanceMarked.class).equalTo("attend_status", AppConstants.statusRejected).equalTo("date_for", date).or().equalTo("attend_status", AppConstants.statusActive).equalTo("date_for", date).or().equalTo("attend_status", AppConstants.statusDone).equalTo("date_for", date).or().equalTo("attend_status", AppConstants.statusHold).equalTo("date_for", date).findFirst();

    }

    public void saveGeoFencingAreas(final JSONArray array) {
        try {
            // Replaces all stored areas. The deletion runs before and apart from the insert below,
            // so if createAllFromJson throws, the old areas are already gone.
            deleteAllOfClass(MyGeoFencingArea.class);
            Realm realm = realmProvider.get();
            realm.beginTransaction();
            realm.createAllFromJson(MyGeoFencingArea.class, array);
            realm.commitTransaction();
            Timber.d("fencingArea data inserted successfully");
            if (realm != null) {
                realm.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns stage 1 tasks of the territory, ordered by state descending.
     */
    public ArrayList<TaskMetaData> getTerritoryTasksByStateDesc(String territory) {
        Realm realm = realmProvider.get();
        return new ArrayList<>(realm.where(TaskMetaData.class).equalTo("territory", territory).equalTo("stage", 1).sort("state", Sort.DESCENDING).findAll());
    }

}
