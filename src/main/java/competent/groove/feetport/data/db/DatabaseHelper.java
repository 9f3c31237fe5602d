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
import competent.groove.feetport.data.db.model.AssignedQuizTopics;
import competent.groove.feetport.data.db.model.ClaimTripItemData;
import competent.groove.feetport.data.db.model.ClaimTrips;
import competent.groove.feetport.data.db.model.DashBoardLineGraphsMetaData;
import competent.groove.feetport.data.db.model.DashboardGraphsMetaData;
import competent.groove.feetport.data.db.model.FileModules;
import competent.groove.feetport.data.db.model.LocationErrorLogs;
import competent.groove.feetport.data.db.model.ManualFilesDownload;
import competent.groove.feetport.data.db.model.ManualTaskMetaData;
import competent.groove.feetport.data.db.model.MyGeoFencingArea;
import competent.groove.feetport.data.db.model.TaskMedia;
import competent.groove.feetport.data.db.model.scheduleMeeting.NewMeetingSchedule;
import competent.groove.feetport.ui.routeplan.best.model.RoutePlanListAdapterModel;
import java.util.Date;
import timber.log.Timber;
import competent.groove.feetport.data.db.model.LoginUser;
import competent.groove.feetport.data.db.model.NotificationData;
import competent.groove.feetport.data.db.model.OrderDispatchData;
import competent.groove.feetport.data.db.model.QuizMetaAnalytics;
import competent.groove.feetport.data.db.model.SyncQueueManager;
import competent.groove.feetport.data.db.model.analatics.Analatics;
import competent.groove.feetport.data.db.model.dynamicContact.DynamicContactDataResponse;
import competent.groove.feetport.data.db.model.dynamicHomeScreen.DynamicHomeScreen;
import competent.groove.feetport.data.db.model.offers.OffersBean;
import timber.log.Timber;
import competent.groove.feetport.data.db.model.AssignedLevelQuiz;
import competent.groove.feetport.data.db.model.AssignedQuiz;
import competent.groove.feetport.data.db.model.AssignedQuizDocsValidation;
import competent.groove.feetport.data.db.model.AssignedQuizLevels;
import competent.groove.feetport.data.db.model.AssignedQuizTopicsDocs;
import competent.groove.feetport.data.db.model.AssignedQuizTopicsFile;
import competent.groove.feetport.data.db.model.AssignedQuizTopicsImages;
import competent.groove.feetport.data.db.model.AssignedQuizTopicsVideos;
import competent.groove.feetport.data.db.model.CallSmsLogs;
import competent.groove.feetport.data.db.model.CheckVersionData;
import competent.groove.feetport.data.db.model.FormsFieldsPriority;
import competent.groove.feetport.data.db.model.GraphsAnalytics;
import competent.groove.feetport.data.db.model.QuizAnalytics;
import competent.groove.feetport.data.db.model.TaskStateUpdate;
import competent.groove.feetport.data.db.model.WeatherData;
import competent.groove.feetport.data.db.model.WfPermission;
import competent.groove.feetport.data.db.model.WorkFlow;
import org.json.JSONException;
import competent.groove.feetport.data.db.model.AssignedQuizDocs;
import competent.groove.feetport.data.db.model.AssignedTopicsLevelsStatus;
import competent.groove.feetport.data.db.model.BeatPlanData;
import competent.groove.feetport.data.db.model.BeatPlanMeta;
import competent.groove.feetport.data.db.model.OrderValuesMetaData;
import competent.groove.feetport.data.db.model.RoutePlanData;
import io.realm.Case;
import java.util.HashMap;
import competent.groove.feetport.data.db.model.CadreInfo;
import competent.groove.feetport.data.db.model.TapTargets;
import competent.groove.feetport.data.db.model.TargetList;
import competent.groove.feetport.data.db.model.TargetMetaData;
import competent.groove.feetport.data.db.model.accodian.Accordian;
import competent.groove.feetport.utils.FormConstants;
import competent.groove.feetport.data.db.model.AuditLogs;
import competent.groove.feetport.data.db.model.LocationTrackingData;
import competent.groove.feetport.data.db.model.UserRoles;
import competent.groove.feetport.data.db.model.card.Cards;
import competent.groove.feetport.ui.homeBuilder.cardViewDynamic.CardGraphData;
import io.realm.RealmModel;
import competent.groove.feetport.data.db.model.AttendanceIn;
import competent.groove.feetport.data.db.model.AttendanceOut;
import competent.groove.feetport.data.db.model.AutoSyncingConfig;
import competent.groove.feetport.data.db.model.CadreConveyances;
import competent.groove.feetport.data.db.model.Catalogues;
import competent.groove.feetport.data.db.model.CollectionSearchedData;
import competent.groove.feetport.data.db.model.FpAttendance;
import competent.groove.feetport.data.db.model.HolidayCalendar;
import competent.groove.feetport.data.db.model.LeavePurpose;
import competent.groove.feetport.data.db.model.LinkingCollectionSettings;
import competent.groove.feetport.data.db.model.Subscribers;
import competent.groove.feetport.data.db.model.UserRolesActions;
import competent.groove.feetport.data.db.model.UserRolesPermissions;
import competent.groove.feetport.data.db.model.ColllectionMetaData;
import competent.groove.feetport.data.db.model.PageBreakInfo;
import competent.groove.feetport.data.db.model.TaskPageInfo;
import competent.groove.feetport.data.db.model.SelectedProductCollectionData;
import competent.groove.feetport.data.db.model.SelectedProductCollectionValuesData;
import competent.groove.feetport.data.db.model.Company;
import competent.groove.feetport.ui.dynamicform.activity.model.TaskValuesData;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import competent.groove.feetport.data.db.model.CollectionMetaDataFields;
import competent.groove.feetport.data.db.model.WorkFLowActions;
import competent.groove.feetport.data.db.model.WorkflowCanMoveTo;
import competent.groove.feetport.data.db.model.Conveyance;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;
import competent.groove.feetport.data.db.model.FormFieldsSubTypes;
import competent.groove.feetport.data.db.model.FormGeneralSettings;
import competent.groove.feetport.data.db.model.FormSettings;
import competent.groove.feetport.data.db.model.FormStateSettings;
import competent.groove.feetport.data.db.model.FormsStructureData;
import competent.groove.feetport.data.db.model.MastersSelectionOptions;
import competent.groove.feetport.data.db.model.TaskStates;
import java.lang.reflect.Type;

@Singleton
public class DatabaseHelper {

    /**
     * Each method takes its own Realm from this provider. Realm instances and the managed objects
     * read from them may only be used on the thread that obtained them.
     * Every method gets its Realm from this provider at call time. Methods that write close it
     * afterwards. Methods that return query results leave it open, because managed Realm objects
     * can only be read while their Realm is open.
     */
    private final Provider<Realm> realmProvider;
    TaskMetaData currentTask;
    /**
     * On failure this returns the list from the last successful load, or an empty list if none has
     * succeeded yet. The field is shared by every caller of this singleton.
     * Lets a result escape an anonymous Transaction, which cannot assign a local. It is shared by
     * every caller of this singleton.
     */
    boolean initialized;
    /**
     * Holds the result of isLabelValidated, so it is shared across calls.
     */
    // Result of the last isScheduledTaskInQueue lookup, written inside its transaction.
    boolean dirty = false;
    /**
     * A field because the Transaction callbacks in the route-task methods assign to it. Each call
     * replaces it with a new list, so a list returned by an earlier call is not changed by a later
     * one.
     * A field rather than a local, because the anonymous Realm.Transaction can only capture
     * effectively final locals. Each query method replaces it with a fresh list.
     * Holds the result of getPendingTasks, because the transaction body cannot assign a local
     * variable.
     * This field holds the list from the last loadCompletedTasks call and is written from inside
     * that call's transaction.
     * Shared result holder for the two "completed today" queries; each call replaces it, so the
     * list one call returned is not changed by the next call.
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
        Timber.d("getPaymentData  " + taskId);
        // Prefixing "" turns the id into text, so a null id is looked up as the string "null".
        PaymentMetaData metaData = realm.where(PaymentMetaData.class).equalTo("task_unq_id", "" + taskId).findFirst();
        Timber.d("getPaymentData  metaData  " + metaData);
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
            Timber.d("getScheduledMeetings data  " + data);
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
            Timber.d("Follow up data of  Task data Inserted Successfully");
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
                        Timber.d("updateInterval  graph_id " + graphId);
                        Timber.d("updateInterval  pos " + position);

                        if (graphValue != null) {
                            graphValue.setSelected_interval_pos(position);
                            Timber.d("updateApiTime  getApi_time " + graphValue.getSelected_interval_pos());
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
        Timber.d("getTaskToSync  data " + currentTask);

        if (currentTask!=null)
            Timber.d("getTaskToSync data details   "+currentTask.getUnq_id()+"  stage  "+currentTask.getCompleted_stages());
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

            Timber.d("Geo attendance archive data inserted successfully");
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
            Timber.d("updateIsDependentHidden   task-unq_id  " + taskUnqId + " col   " + column + "  value  " + value);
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
                                Timber.d("updateIsDependentHidden   task-unq_id  " + taskUnqId + " col  " + key + " col_name   " + column + "  value  " + value);
                                Timber.d("updateIsDependentHidden updated succcessfully ");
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
            Timber.d("Geo Attendance data inserted successfully");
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
            Timber.d("updateIsRequired   task-unq_id  " + taskUnqId + " col   " + column + "  value  " + value);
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
                                Timber.d("updateIsRequired   task-unq_id  " + taskUnqId + " col  " + key + " col_name   " + column + "  value  " + value);
                                Timber.d("updateIsRequired updated succcessfully ");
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
            Timber.d("insertKioskActivitiesSettings Details Inserted Successfully");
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
                        Timber.d("updateIsTaskSaved takmeta " + mTaskMeta);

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
        Timber.d("getTerritorysData name  " + name);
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
            Timber.d("Last Tracking Details Inserted Successfully");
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
        Timber.d("orderByQueue list1 " + tasks1.size());
        ArrayList<TaskMetaData> tasks2 = new ArrayList<TaskMetaData>(realm.where(TaskMetaData.class).equalTo("territory", territory).equalTo("stage", 2).equalTo("queue", 0).sort("queue", Sort.ASCENDING).findAll());
        Timber.d("orderByQueue list2 " + tasks2.size());

        ArrayList<TaskMetaData> tasks3 = new ArrayList<TaskMetaData>();

        if (tasks1.size() != 0) {
            tasks3.addAll(tasks1);
        }
        tasks3.addAll(tasks2);

        Timber.d("orderByQueue list " + tasks3.size());
        return tasks3;
    }

    /*
     * Singleton wrapper around Realm access. Each call takes a Realm from the provider. Methods that
     * return RealmResults or single managed records leave that instance open, because managed objects
     * can only be read while their Realm is open.
     */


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
            // the areas listed without a date are today's, the day the geofence check looks up
            for (MyGeoFencingArea area : realm.where(MyGeoFencingArea.class).findAll()) {
                if (area.getDate() == null) {
                    area.setDate(DateUtils.getGmtStartOfToday());
                }
            }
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

    /*
     * All reads and writes go through a Realm instance from the provider. Write methods run inside
     * executeTransaction and close their instance. Query methods that return managed data keep it
     * open.
     */

  public void updateQuizNotificationDate(Date notification_date, String quiz_id) {
    Realm realm = null;
    try {
      realm = realmProvider.get();
      // Moves this instance to the latest committed version, so the lookup sees writes made from
      // other threads.
      realm.refresh();
      realm.executeTransaction(
          new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

              QuizMetaAnalytics quizMetaAnalytics =
                  realm.where(QuizMetaAnalytics.class).equalTo("quiz_id", quiz_id).findFirst();
              // An unknown quiz_id is a no-op.
              if (quizMetaAnalytics != null) {
                quizMetaAnalytics.setNotification_date(notification_date);
              }
            }
          });
    } catch (Exception e) {
      Timber.e(e, "There was an error while updateNotificationDate QuizMetaAnalytics.");
    } finally {
      if (realm != null) {
        realm.close();
      }
    }
  }

  public ArrayList<Reminders> getReminders() {
    try {

      Realm realm = realmProvider.get();
      if (realm.isInTransaction()) {
        realm.cancelTransaction();
      }
      realm.executeTransaction(
          new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
              reminderResults =
                  new ArrayList<>(
                      realm.where(Reminders.class).sort("date", Sort.ASCENDING).findAll());
            }
          });
    } catch (Exception e) {
      e.printStackTrace();
    }
    return reminderResults;
  }

  /**
   * distinct keeps one task per state, so the result has one entry per stage 2 state in the
   * territory.
   */
  public ArrayList<TaskMetaData> getTasksByTerritoryDistinctState(String territory) {
    Realm realm = realmProvider.get();
    return new ArrayList<>(
        realm
            .where(TaskMetaData.class)
            .equalTo("territory", territory)
            .equalTo("stage", 2)
            .sort("state", Sort.ASCENDING)
            .distinct("state")
            .findAll());
  }

  public ArrayList<TaskMetaData> getTasksByTerritoryAndStateDesc(String territory, int state) {
    // Matches tasks in the territory at stage 2 or 1 with this state, or at stage 5 whose
    // next_state is this state. Newest assign_date comes first.
    Realm realm = realmProvider.get();
    return new ArrayList<>(
        realm
            .where(TaskMetaData.class)
            .sort("assign_date", Sort.DESCENDING)
            .equalTo("territory", territory)
            .equalTo("state", state)
            .equalTo("stage", 2)
            .or()
            .equalTo("territory", territory)
            .equalTo("state", state)
            .equalTo("stage", 1)
            .or()
            .equalTo("territory", territory)
            .equalTo("next_state", state)
            .equalTo("stage", 5)
            .findAll());
  }

  /**
   * Strictly after date. A row stamped exactly at date is excluded.
   */
  public RealmResults<MyGeoFencingArea> getGeoFencingAreasAfter(Date date) {
    Realm realm = realmProvider.get();
    return realm
        .where(MyGeoFencingArea.class)
        .greaterThan("date", date)
        .sort("date", Sort.ASCENDING)
        .findAll();
  }

  // INSERT Schedule MeetingS
  public boolean insertScheduleMeetings(final JSONArray array) {

    Realm realm = null;
    try {
      deleteAllOfClass(NewMeetingSchedule.class);
      realm = realmProvider.get();
      if (realm.isInTransaction()) {
        realm.cancelTransaction();
      }
      realm.executeTransaction(
          new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
              realm.createOrUpdateAllFromJson(NewMeetingSchedule.class, array);
              Timber.d("ScheduleMeetings inserted successfully");
            }
          });
    } catch (Exception e) {
      Timber.e(e, "There was an error while adding ScheduleMeetings data.");
    } finally {
      if (realm != null) {
        realm.close();
      }
    }
    return true;
  }

  public ArrayList<TaskMetaData> getTasksByTerritoryOrderedByState(String territory) {

    Realm realm = realmProvider.get();
    return new ArrayList<>(
        realm
            .where(TaskMetaData.class)
            .equalTo("territory", territory)
            .equalTo("stage", 2)
            .sort("state", Sort.ASCENDING)
            .findAll());
  }

  public void updateOcrLibraryHits(String ocrLibraryHits, String taskUnqId) {
    Realm realm = realmProvider.get();

    try {
      realm.executeTransaction(
          new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
              TaskMetaData taskMetaData =
                  realm
                      .where(TaskMetaData.class)
                      .equalTo("unq_id", taskUnqId)
                      .findFirst();
              if (taskMetaData != null) {
                taskMetaData.setOcr_library_hits(ocrLibraryHits);
              }
            }
          });
      Timber.d("updateOCRCounts");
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
   * Stage 1 tasks, earliest f_scheduled_date first.
   */
  public ArrayList<TaskMetaData> getScheduledTasks() {
    Realm realm = realmProvider.get();
    return new ArrayList<>(
        realm
            .where(TaskMetaData.class)
            .equalTo("stage", 1)
            .sort("f_scheduled_date", Sort.ASCENDING)
            .findAll());
  }

  public ArrayList<FormsMetaData> getFormWorkflows() {
    // One FormsMetaData row per distinct workflow value.
    Realm realm = realmProvider.get();
    return new ArrayList<>(realm.where(FormsMetaData.class).distinct("workflow").findAll());
  }

  public ArrayList<TaskMetaData> getTasksByTerritoryOrderedByAssignDate(String territory) {

    Realm realm = realmProvider.get();
    return new ArrayList<>(
        realm
            .where(TaskMetaData.class)
            .equalTo("territory", territory)
            .equalTo("stage", 2)
            .sort("assign_date", Sort.ASCENDING)
            .findAll());
  }

  public RealmResults<GeoAttendanceMarked> getMarkedAttendance() {

    Realm realm = realmProvider.get();
    return realm
        .where(GeoAttendanceMarked.class)
        .equalTo("attend_status", AppConstants.MARKED_STATUS_C)
        .or()
        .equalTo("attend_status", AppConstants.MARKED_STATUS_A)
        .or()
        .equalTo("attend_status", AppConstants.MARKED_STATUS_B)
        .or()
        .equalTo("attend_status", AppConstants.MARKED_STATUS_D)
        .sort("date_for", Sort.ASCENDING)
        .distinct("date_for")
        .findAll();
  }

  public void insertNotification(final NotificationData notification) {
    Realm realm = null;
    try {

      // Failures are logged, not thrown, so callers cannot tell whether the notification was
      // stored.
      realm = realmProvider.get();
      realm.executeTransaction(
          new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
              realm.copyToRealm(notification);
              Timber.d("insertNotificationData inserted successfully");
            }
          });
    } catch (Exception e) {
      Timber.e(e, "There was an error while insertNotificationData s in Realm.");
    } finally {
      if (realm != null) {
        realm.close();
      }
    }
  }

  public ArrayList<TaskMetaData> getTasksByTerritoryOrderedByStateDesc(String territory) {

    Realm realm = realmProvider.get();
    return new ArrayList<>(
        realm
            .where(TaskMetaData.class)
            .equalTo("territory", territory)
            .equalTo("stage", 2)
            .sort("state", Sort.DESCENDING)
            .findAll());
  }

  public boolean updateSyncActionName(final String actionUnqId, final String actionName) {
    try {
      Realm realm = realmProvider.get();
      realm.executeTransaction(new Realm.Transaction() {
        @Override
        public void execute(Realm realm) {
          // The inner catch keeps the transaction committing. The method returns true even when no
          // row matched, and false only if the transaction itself throws.
          try {

            SyncQueueManager queueManager =
                    realm
                            .where(SyncQueueManager.class)
                            .equalTo("action_unq_id", actionUnqId)
                            .findFirst();
            if (queueManager != null) {
              queueManager.setAction_name(actionName);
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

  public ArrayList<FileModules> getFileModules(String module) {
    try {

      Realm realm = realmProvider.get();

      return new ArrayList<>(realm.where(FileModules.class).equalTo("module", module).findAll());
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }
  public DynamicContactDataResponse getDynamicContact(String dynmic_contact_id) {
    try {

      Realm realm = realmProvider.get();

      // "" + id turns a null id into the string "null", so a null id matches no row instead of
      // querying for null.
      Timber.d("Dynamic Contact uiid  "+dynmic_contact_id);
      DynamicContactDataResponse dataResponse =  realm.where(DynamicContactDataResponse.class).equalTo("uuid", "" + dynmic_contact_id).findFirst();
      Timber.d("getScheduledMeetings data  "+dataResponse);
      return dataResponse;
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }
  public ArrayList<TaskMetaData> getTasksForRouteByState(String territory, int state) {
    Realm realm = realmProvider.get();
    return new ArrayList<>(
        realm
            .where(TaskMetaData.class)
            .sort("assign_date", Sort.ASCENDING)
            .equalTo("territory", territory)
            .equalTo("state", state)
            .equalTo("stage", 2)
            .or()
            .equalTo("territory", territory)
            .equalTo("state", state)
            .equalTo("stage", 1)
            .or()
            .equalTo("territory", territory)
            .equalTo("next_state", state)
            .equalTo("stage", 5)
            .findAll());
  }

  /**
   * Newest notifications first. Rows whose purpose equals the argument are left out.
   */
  public RealmResults<NotificationData> getNotificationsExcludingPurpose(String purpose) {
    Realm realm = realmProvider.get();
    RealmResults<NotificationData> messagesList = null;

    messagesList =
        realm
            .where(NotificationData.class)
            .notEqualTo("purpose", purpose)
            .sort("datetime", Sort.DESCENDING)
            .findAll();

    return messagesList;
  }

  public void saveOffer(final OffersBean offer) {
    try {
      Realm realm = realmProvider.get();

      realm.executeTransaction(new Realm.Transaction() {
        @Override
        public void execute(Realm realm) {
          realm.copyToRealmOrUpdate(offer);
        }
      });

      Timber.d("Accordian save succesfully Inserted Successfully");
      if (realm != null) {
        realm.close();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void deleteReturnQueueRow(final String actionUnqId) {
    try {
      Realm realm = realmProvider.get();

      Timber.d("removeReturnQueueRow  " + actionUnqId);

      realm.executeTransaction(new Realm.Transaction() {
        @Override
        public void execute(Realm realm) {
          // Only the first row with this id and the return action name is deleted. Other rows with
          // the same id stay queued.
          try {
            SyncQueueManager queueManager =
                    realm
                            .where(SyncQueueManager.class)
                            .equalTo("action_unq_id", actionUnqId)
                            .equalTo("action_name", AppConstants.RETURN_ACTION_NAME)
                            .findFirst();
            Timber.d("removeReturnQueueRow  queueManager  " + queueManager);
            if (queueManager != null) {
              queueManager.deleteFromRealm();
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

  public void updateProfilePic(final String profilePic) {
    Realm realm = realmProvider.get();
    try {
      if (realm.isInTransaction()) {
        realm.cancelTransaction();
      }
      realm.executeTransaction(
          new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
              LoginUser loginUser = realm.where(LoginUser.class).findFirst();
              loginUser.setProfile_pic(profilePic);
            }
          });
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

  public RealmResults<SyncQueueManager> getSyncQueue() {

    try {

      Realm realm = realmProvider.get();
      // The default sort is ascending, so the oldest queued action comes first. Returns null, not
      // an empty list, if the query throws.
      return realm
          .where(SyncQueueManager.class)
          .sort("timestamp")
          .findAll();
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }

  public List<DynamicHomeScreen> getDynamicHomeScreens() {
    Realm realm = realmProvider.get();
    return new ArrayList<>(realm.where(DynamicHomeScreen.class).findAllAsync());

  }

  public ArrayList<TaskMetaData> getPrioritizedTasks() {
    try {

      Realm realm = realmProvider.get();
      return new ArrayList<>(
          realm
              .where(TaskMetaData.class)
              .isNotNull("priority")
              .notEqualTo("stage", 5)
              .and()
              .notEqualTo("stage", 6)
              .sort("priority", Sort.DESCENDING)
              .findAll());
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }

  public LoginUser getLoginUser() {
    Realm realm = realmProvider.get();
    return realm.where(LoginUser.class).findFirst();
  }


  public void insertOrderDispatchData(final JSONArray array) {
    try {

      Realm realm = realmProvider.get();
      realm.executeTransaction(new Realm.Transaction() {
        @Override
        public void execute(Realm realm) {
          realm.createOrUpdateAllFromJson(OrderDispatchData.class, array);
        }
      });

      Timber.d("Order dispatch data of  Task data Inserted Successfully");
      if (realm != null) {
        realm.close();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void deleteSyncQueueByTaskId(final String task_unq_id) {
    try {

      Realm realm = realmProvider.get();
      realm.executeTransaction(new Realm.Transaction() {
        @Override
        public void execute(Realm realm) {
          // Deletes every queued action for the task, whatever its action_name.
          try {
            final RealmResults<SyncQueueManager> queueManager =
                    realm.where(SyncQueueManager.class)
                            .equalTo("task_unq_id", task_unq_id)
                            .findAll();
            if (queueManager.size() != 0) {
              queueManager.deleteAllFromRealm();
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

  public void updateQuizQIndex(int q_index, String quiz_id) {
    Realm realm = null;
    try {
      realm = realmProvider.get();
      realm.executeTransaction(
          new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

              QuizMetaAnalytics quizMetaAnalytics =
                  realm.where(QuizMetaAnalytics.class).equalTo("quiz_id", quiz_id).findFirst();
              // An unknown quiz_id is a no-op.
              if (quizMetaAnalytics != null) {
                quizMetaAnalytics.setQ_index(q_index);
              }
            }
          });
    } catch (Exception e) {
      Timber.e(e, "There was an error while updateQuizMetaAnalytics QuizMetaAnalytics.");
    } finally {
      if (realm != null) {
        realm.close();
      }
    }
  }

  public RealmResults<TaskMetaData> getAllTasks() {
    Realm realm = realmProvider.get();

    return realm
            .where(TaskMetaData.class)
            .findAll();
  }

  public ArrayList<ClaimTrips> getClaimTrips() {
    try {

      Realm realm = realmProvider.get();
      return new ArrayList<>(realm.where(ClaimTrips.class).equalTo("stage", 3).findAll());
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }

  // Returns the value of the task data entry whose key matches col_name,
  // or the last entry's value when no key matches.
  public String getPriorityValue(String col_name, String unq_id) {
    Timber.d("getPriorityValue col name " + col_name + " unq_id " + unq_id);
    Realm realm = realmProvider.get();
    TaskMetaData metaData = realm.where(TaskMetaData.class).equalTo("unq_id", unq_id).findFirst();
    Timber.d("getPriorityValue col datalist " + metaData);
    RealmList<TaskData> list = metaData.getData();
    String value = "";
    for (int counter = 0; counter < list.size(); counter++) {

      if (list.get(counter).getKey() != null && list.get(counter).getKey().equalsIgnoreCase(col_name)) {
        value = list.get(counter).getValue();
        break;
      } else {
        value = list.get(counter).getValue();
      }
    }

    return value;
  }


  /**
   * Both purpose and title must match exactly. Newest first.
   */
  public RealmResults<NotificationData> getUserMessages(String purpose, String title) {
    Realm realm = realmProvider.get();
    RealmResults<NotificationData> messagesList = null;

    messagesList =
        realm
            .where(NotificationData.class)
            .equalTo("purpose", purpose)
            .equalTo("title", title)
            .sort("datetime", Sort.DESCENDING)
            .findAll();
    Timber.d("getUserMessagesList messagesList size " + messagesList.size());
    return messagesList;
  }

  public void insertPaymentMetaData(JSONObject paymentMetaData) {
    Realm realm = realmProvider.get();
    try {
      realm.executeTransaction(
          new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
              try {

                realm.createOrUpdateObjectFromJson(PaymentMetaData.class, paymentMetaData);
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


  public void removeSyncQueueRow(final String actionUnqId, final String actionName) {
    try {
      Realm realm = realmProvider.get();


      realm.executeTransaction(new Realm.Transaction() {
        @Override
        public void execute(Realm realm) {
          try {
            Timber.d("removeSyncQueueRow  action_unq_id  " + actionUnqId);
            Timber.d("removeSyncQueueRow  action_name  " + actionName);
            Timber.d("removeSyncQueueRow  queueManager list " + realm.where(SyncQueueManager.class).findAll());
            SyncQueueManager queueManager =
                    realm
                            .where(SyncQueueManager.class)
                            .equalTo("action_unq_id", actionUnqId)
                            .equalTo("action_name", actionName)
                            .findFirst();
            Timber.d("removeSyncQueueRow  " + queueManager);
            // Only the first match is deleted. A missing row is logged and ignored.
            if (queueManager != null) {
              queueManager.deleteFromRealm();
              Timber.d("removeSyncQueueRow  queueManager deleted " + queueManager);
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

  public void updateTodayRoute(final String unq_id, final int queue_value, final Date assign_date, final boolean send_value) {
    try {
      Timber.d("btnClicked updateQueue  unq_id  " + unq_id + " queue_value " + queue_value);

      Realm realm = realmProvider.get();
      if (realm.isInTransaction()) {
        realm.cancelTransaction();
      }
      realm.executeTransaction(
              new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                  TaskMetaData taskMetaData = realm.where(TaskMetaData.class).equalTo("unq_id", unq_id).findFirst();
                  Timber.d("btnClicked addTaskToPlan setToday_route beforeee "+taskMetaData.getToday_route());
                  taskMetaData.setToday_route(assign_date);

                  Timber.d("btnClicked addTaskToPlan setToday_route "+taskMetaData.getToday_route());
                }
              });

      if (realm != null) {
        realm.close();
      }


    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  public Analatics getAnalytics(String analitycsUniqueId) {

    // As in getDynamicContact, a null id is searched as the string "null".
    Realm realm = realmProvider.get();
    return realm.where(Analatics.class).equalTo("uuid", "" + analitycsUniqueId).findFirst();

  }

    /*
     * Singleton data-access layer over Realm. Each method takes an instance from realmProvider.
     * Results and objects read through Realm stay tied to that instance and its thread, so callers
     * must use them on the same thread while the instance is open.
     */


    /**
     * Completed tasks here are those with stage 5 and completed_stages 2, returned earliest
     * finish_time first.
     */
    public ArrayList<TaskMetaData> getTerritoryCompletedTasks(String territory) {
        Realm realm = realmProvider.get();
        return new ArrayList<>(realm.where(TaskMetaData.class).equalTo("territory", territory)
                .equalTo("stage", 5).equalTo("completed_stages", 2)
                .sort("finish_time", Sort.ASCENDING).findAll());
    }

    public List<Analatics> getAllAnalytics() {
        Realm realm = realmProvider.get();
        return new ArrayList<>(realm.where(Analatics.class).findAllAsync());
    }

    /**
     * Precondition: a FormsMetaData row with this form_id must exist. findFirst returns null
     * otherwise, and the chained getPriority_fields call throws NullPointerException.
     */
    public RealmList<FormsFieldsPriority> getPriorityFields(String formId) {
        Realm realm = realmProvider.get();
        Timber.d("form_id  " + formId);
        return realm.where(FormsMetaData.class).equalTo("form_id", formId).findFirst()
                .getPriority_fields();
    }

    public RealmResults<GraphsAnalytics> getGraphsAnalytics() {
        return realmProvider.get().where(GraphsAnalytics.class).findAll();
    }

    /**
     * Returns 0 both when no stage-2 trips exist and when the query throws, so the two cases
     * cannot be told apart.
     */
    public int getStageTwoClaimTripsCount() {
        int size;
        try {
            Realm realm = realmProvider.get();
            size = new ArrayList<>(realm.where(ClaimTrips.class).equalTo("stage", 2).findAll()).size();
        } catch (Exception e) {
            e.printStackTrace();
            size = 0;
        }
        return size;
    }

    /**
     * Returns an empty list when no trip has stage 2, and null only when the query throws.
     */
    public ArrayList<ClaimTrips> getStageTwoClaimTrips() {
        try {
            Realm realm = realmProvider.get();
            return new ArrayList<>(realm.where(ClaimTrips.class).equalTo("stage", 2).findAll());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * refresh() moves this instance to the latest committed data before the query. Quizzes come
     * back earliest end_date first. Null means the query failed.
     */
    public ArrayList<AssignedQuiz> getAssignedQuizzes() {

        try {
            Realm realm = realmProvider.get();
            realm.refresh();
            ArrayList<AssignedQuiz> quizzes = new ArrayList<>(realm.where(AssignedQuiz.class).sort("end_date", Sort.ASCENDING)
                    .findAll());
            return quizzes;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Returns null both when no AssignedLevelQuiz has this level_id and on error. An empty list
     * means the level exists with no quizzes.
     */
    public ArrayList<AssignedQuiz> getQuizzesForLevel(String levelId) {

        try {
            Realm realm = realmProvider.get();
            realm.refresh();
            AssignedLevelQuiz quiz = realm.where(AssignedLevelQuiz.class).equalTo("level_id", levelId).findFirst();
            if (quiz != null) {
                ArrayList<AssignedQuiz> list = new ArrayList<>(quiz.getQuizes());
                return list;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }



    /**
     * Replaces the stored quiz topics with the given list rather than merging into them.
     */
    public void saveQuizTopics(final List<AssignedQuizTopics> topics) {

        Realm realm = null;
        try {
            // The six classes are cleared before executeTransaction opens. A failure in
            // copyToRealmOrUpdate rolls back only the insert, not the clearing, so the topic
            // tables can end up empty.
            deleteAllOfClass(AssignedQuizTopics.class);
            deleteAllOfClass(AssignedQuizLevels.class);
            deleteAllOfClass(AssignedQuizTopicsImages.class);
            deleteAllOfClass(AssignedQuizTopicsDocs.class);
            deleteAllOfClass(AssignedQuizTopicsVideos.class);
            deleteAllOfClass(AssignedQuizTopicsFile.class);
            realm = realmProvider.get();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // copyToRealmOrUpdate requires AssignedQuizTopics to have a primary key. Realm
                    // throws otherwise, and the catch below only logs it.
                    realm.copyToRealmOrUpdate(topics);
                    Timber.d("insertQuizTopics inserted successfully");
                }

            });
        } catch (Exception e) {
            Timber.e(e, "There was an error while adding QuizTopics.");
        } finally {

            if (realm != null) {
                realm.close();
            }

        }
    }


    /**
     * Existing QuizAnalytics rows are cleared before the JSON is imported. As in saveQuizTopics,
     * an import failure leaves them cleared and is only logged.
     */
    public void insertQuizAnalyticsJson(final JSONArray analyticsJson) {
        Realm realm = null;
        try {


            deleteAllOfClass(QuizAnalytics.class);
            Timber.d("QuizMetaAnalytics QuizAnalytics inserted insertQuizAnalyticsData "+analyticsJson);
            realm = realmProvider.get();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // createAllFromJson maps each JSON object's keys onto QuizAnalytics field
                    // names. Keys that match no field are not stored.
                    realm.createAllFromJson(QuizAnalytics.class, analyticsJson);
                    Timber.d("QuizMetaAnalytics QuizAnalytics inserted successfully");
                }

            });


        } catch (Exception e) {
            Timber.e(e, "There was an error while adding QuizAnalytics.");
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }


    /**
     * insertOrUpdate writes a managed copy. The analytics object passed in stays unmanaged.
     */
    public void saveQuizAnalytics(final QuizAnalytics analytics) {
        Realm realm = null;
        try {
            realm = realmProvider.get();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.insertOrUpdate(analytics);
                    Timber.d("insertAssignedQuiz inserted successfully");
                }

            });
        } catch (Exception e) {
            Timber.e(e, "There was an error while adding insertQuizAnalytics.");
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }


    /**
     * insert does not update existing rows. If QuizMetaAnalytics has a primary key, a repeated id
     * makes insert throw; the catch logs it and the transaction writes nothing.
     */
    public void saveQuizMetaAnalytics(final QuizMetaAnalytics analytics) {
        Realm realm = null;
        try {
            realm = realmProvider.get();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.insert(analytics);
                    Timber.d("QuizMetaAnalytics 111111 inserted successfully");
                }

            });
        } catch (Exception e) {
            Timber.e(e, "There was an error while adding QuizMetaAnalytics.");
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Only the first QuizMetaAnalytics row with this quiz_id is changed. When none exists, the
     * transaction commits with no change.
     */
    public void updateQuizCompletedStatus(final String quizId, final String completedStatus) {
        Realm realm = null;
        try {
            realm = realmProvider.get();
            realm.refresh();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    QuizMetaAnalytics metaAnalytics = realm.where(QuizMetaAnalytics.class).equalTo("quiz_id", quizId).findFirst();
                    if (metaAnalytics != null)
                        metaAnalytics.setCompleted_status(completedStatus);

                }

            });
        } catch (Exception e) {
            Timber.e(e, "There was an error while updateQuizCompletedStatus QuizMetaAnalytics.");
        } finally {
            if (realm != null) {
                realm.close();
            }
        }

    }

    /**
     * Matches on both quiz_id and the "topic_ic" field. Only the first match gets the end time and
     * status "1", and no match is a no-op.
     */
    public void updateQuizEndTime(final String quizId, final long endTime, final String topicId) {
        Realm realm = null;
        try {
            realm = realmProvider.get();
            realm.refresh();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    QuizMetaAnalytics metaAnalytics = realm.where(QuizMetaAnalytics.class).equalTo("quiz_id", quizId).equalTo("topic_ic", topicId).findFirst();
                    if (metaAnalytics != null) {
                        metaAnalytics.setQuiz_end_time(endTime);
                        metaAnalytics.setStatus("1");

                    }

                }

            });


        } catch (Exception e) {
            Timber.e(e, "There was an error while updateQuizMetaAnalytics QuizMetaAnalytics.");
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }



    /**
     * Counts rows for the quiz whose answer_id is not "-1". Returns 0 when there are none and also
     * when the query throws.
     */
    public int getQuestionAttemptedCount(String quizId) {

        try {
            Realm realm = realmProvider.get();
            ArrayList<QuizAnalytics> analytics = new ArrayList<>(realm.where(QuizAnalytics.class).equalTo("quiz_id", quizId)
                    .and().notEqualTo("answer_id", "-1").findAll());

            Timber.d("QuizMetaAnalytics getQuestionAttemptedCounts quiz_id " + quizId);
            Timber.d("QuizMetaAnalytics getQuestionAttemptedCounts size " + analytics.size());
            return analytics.size();


        } catch (Exception e) {
            Timber.e(e, "There was an error while updateQuizMetaAnalytics QuizMetaAnalytics.");
        }
        return 0;
    }

    /**
     * executeTransaction throws IllegalStateException if this instance already has a transaction
     * open. That open transaction is cancelled first, which discards any writes not yet committed
     * on it.
     */
    public ArrayList<WeatherData> getWeatherData() {
        ArrayList<WeatherData> weatherList = new ArrayList<>();
        Realm realm = realmProvider.get();
        if (realm.isInTransaction()) {
            realm.cancelTransaction();
        }
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<WeatherData> weatherData = realm.where(WeatherData.class).findAll();
                // The list holds the Realm objects from the query, not detached copies.
                weatherList.addAll(weatherData);
            }
        });
        if (realm != null)
            try {
                realm.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        return weatherList;
    }


    /**
     * Returns the first row whose status is not TRUE, or null when there is none or on error.
     */
    public AssignedQuizDocsValidation getPendingDocsValidation() {
        try {
            Realm realm = realmProvider.get();

            return realm.where(AssignedQuizDocsValidation.class).notEqualTo("status",Boolean.TRUE).findFirst();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Returns the FollowUpMetaData row whose unq_id equals the given id, or null.
     */
    public FollowUpMetaData getFollowUpData(String revisitTaskId) {
        Timber.d("getFollowUpData revisit_task_unq_id " + revisitTaskId);
        return realmProvider.get().where(FollowUpMetaData.class).equalTo(
                "unq_id", revisitTaskId).findFirst();

    }

    /**
     * Rows are selected by form_id only.
     */
    public RealmResults<FollowUpMetaData> getFollowUpsByForm(String taskUnqId, String formId, long start_time, long end_time) {

        Timber.d("getFollowUpData task_unq_id " + taskUnqId);
        Realm realm = realmProvider.get();
        return realm.where(FollowUpMetaData.class).equalTo(
                "form_id", formId).findAll();

    }


    /**
     * Returns null when no collection form has this canonical name or when the query throws.
     */
    public FormsMetaData findCollectionFormByName(String canonicalName) {
        Realm realm = null;
        FormsMetaData formsMetaData = null;
        try {
            realm = realmProvider.get();

            // "" + canonicalName turns a null argument into the text "null" rather than throwing.
            formsMetaData = realm.where(FormsMetaData.class)
                    .equalTo("f_type", "collection")
                    .equalTo("canonical_name", "" + canonicalName)
                    .findFirst();


        } catch (Exception e) {
            e.printStackTrace();
        }

        return formsMetaData;
    }

    public CheckVersionData getCheckVersionData() {
        Realm realm = null;
        CheckVersionData checkVersionData = null;
        try {
            realm = realmProvider.get();

            checkVersionData = realm.where(CheckVersionData.class).findFirst();


        } catch (Exception e) {
            e.printStackTrace();
        }

        return checkVersionData;
    }



    /**
     * Returns false only when getting the instance or running executeTransaction throws.
     */
    public boolean saveSyncQueueItem(final SyncQueueManager item) {

        try {
            Realm realm = realmProvider.get();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // An exception from copyToRealm is caught inside the transaction. The
                    // transaction still commits with nothing written, and the method still returns
                    // true.
                    try {
                        realm.copyToRealm(item);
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

    /**
     * Deletes the TaskStateUpdate row and the update-stage queue row for this action. A missing
     * row is skipped. Returns false only when the transaction call itself throws.
     */
    public boolean deleteSyncActions(final String actionUnqId) {

        try {
            Realm realm = realmProvider.get();
            realm.executeTransaction(new Realm.Transaction() {
                                         @Override
                                         public void execute(Realm realm) {
                                             try {

                                                 TaskStateUpdate taskStateUpdate = realm.where(TaskStateUpdate.class).
                                                         equalTo("action_unq_id", "" + actionUnqId).findFirst();
                                                 if (taskStateUpdate != null) {
                                                     taskStateUpdate.deleteFromRealm();
                                                 }
                                                 // Only the queue row whose action_name is
                                                 // AppConstants.actionUpdateStage is removed. Other
                                                 // queue rows with the same action_unq_id are kept.
                                                 SyncQueueManager queueManager = realm.where(SyncQueueManager.class).
                                                         equalTo("action_unq_id", "" + actionUnqId)
                                                         .equalTo("action_name", AppConstants.actionUpdateStage).findFirst();
                                                 if (queueManager != null) {
                                                     queueManager.deleteFromRealm();
                                                 }

                                             } catch (NullPointerException e) {
                                                 e.printStackTrace();
                                             } catch (Exception e) {
                                                 e.printStackTrace();
                                             }
                                             if (realm != null) {
                                                 realm.close();
                                             }

                                         }

                                     }

            );
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;


    }

    /**
     * Each array element is handled on its own inside one transaction. A missing or non-numeric
     * stage_action_id is logged and skipped, and the remaining elements are still deleted.
     */
    public boolean deleteStageActions(final JSONArray actions) {
        try {
            Realm realm = realmProvider.get();
            realm.executeTransaction(new Realm.Transaction() {
                                         @Override
                                         public void execute(Realm realm) {
                                             for (int i = 0; i < actions.length(); i++) {
                                                 try {
                                                     // The id is read as a long and compared as text, so
                                                     // 42 becomes "42". It must match action_unq_id
                                                     // exactly.
                                                     long actionId = actions.getJSONObject(i).getLong("stage_action_id");
                                                     TaskStateUpdate taskStateUpdate = realm.where(TaskStateUpdate.class).
                                                             equalTo("action_unq_id", "" + actionId).findFirst();
                                                     if (taskStateUpdate != null) {
                                                         taskStateUpdate.deleteFromRealm();
                                                     }
                                                     SyncQueueManager queueManager = realm.where(SyncQueueManager.class).
                                                             equalTo("action_unq_id", "" + actionId)
                                                             .equalTo("action_name", AppConstants.actionUpdateStage).findFirst();
                                                     if (queueManager != null) {
                                                         queueManager.deleteFromRealm();
                                                     }
                                                 } catch (JSONException e) {
                                                     e.printStackTrace();
                                                 } catch (Exception e) {
                                                     e.printStackTrace();
                                                 }


                                             }

                                             if (realm != null) {
                                                 realm.close();
                                             }
                                         }

                                     }
            );
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * Sets counts only on the first queue row with this action_unq_id. Errors are logged, never
     * thrown to the caller.
     */
    public void updateQueueCount(final String actionUnqId, final int count) {
        try {
            Realm realm = realmProvider.get();
            Timber.d("syncDataCounts updateQueueCount ****  " + actionUnqId + " count  " + count);
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    try {
                        SyncQueueManager queueManager = realm.where(SyncQueueManager.class)
                                .equalTo("action_unq_id", actionUnqId).findFirst();
                        Timber.d("syncDataCounts queueManager ****  " + queueManager);
                        if (queueManager != null)
                            queueManager.setCounts(count);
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

    /**
     * Unlike updateQueueCount, every queue row of the task gets the flag, not just the first one.
     */
    public void updateQueueErrorFlag(final String taskUnqId, final int errorFlag) {
        try {

            Realm realm = realmProvider.get();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    try {
                        Timber.d("updateQueueFlag  " + taskUnqId);
                        RealmResults<SyncQueueManager> queueManagerRealmResults = realm.where(SyncQueueManager.class)
                                .equalTo("task_unq_id", taskUnqId).findAll();
                        for (int i = 0; i < queueManagerRealmResults.size(); i++) {
                            SyncQueueManager syncQueueManager = queueManagerRealmResults.get(i);
                            Timber.d("updateQueueFlag queueManager  " + syncQueueManager);
                            if (syncQueueManager != null) {

                                syncQueueManager.setError_flag(errorFlag);
                                Timber.d("updateQueueFlag queueManager error flag " + syncQueueManager.getError_flag());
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

    /**
     * Clears task_priority on every task with this form_id, whatever its stage. Always returns
     * true, even when the transaction throws.
     */
    public boolean revokeTaskPriorities(final String formId) {

        try {
            Realm realm = realmProvider.get();

            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    RealmResults<TaskMetaData> taskMetaDataList = realm.where(TaskMetaData.class)
                            .equalTo("form_id", formId)

                            .findAll();
                    // With no matching tasks, the transaction commits empty.
                    if (taskMetaDataList.size() == 0) {
                        return;
                    }
                    try {
                        for (int i = 0; i < taskMetaDataList.size(); i++) {
                            if (taskMetaDataList.get(i) == null) {
                                continue;
                            }
                            Timber.d("revokeAllTaskPriority task id " + i + "  id   " + taskMetaDataList.get(i).getUnq_id());
                            taskMetaDataList.get(i).setTask_priority(null);

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            Timber.d("revokeAllTaskPriority");
            if (realm != null) {
                realm.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;

    }



    /**
     * Tasks at stage 5 or 6 keep their priority; only the first other task with this unq_id is
     * cleared. Always returns true.
     */
    public boolean clearTaskPriority(final String unqId) {
        try {
            Realm realm = realmProvider.get();

            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    TaskMetaData taskMetaData = realm.where(TaskMetaData.class).equalTo("unq_id", unqId)
                            .notEqualTo("stage", 5)
                            .and().notEqualTo("stage", 6)
                            .findFirst();
                    if (taskMetaData != null) {
                        taskMetaData.setTask_priority(null);
                    }
                }

            });


            Timber.d("assignPriority");
            if (realm != null) {
                realm.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }


    /**
     * Returns null when no WorkFlow has this auto_id.
     */
    public WorkFlow getWorkFlowByAutoId(String autoId) {
        return realmProvider.get().where(WorkFlow.class).equalTo("auto_id", autoId).findFirst();
    }

    public ArrayList<WorkFlow> getWorkFlows(String wId) {
        Realm realm = realmProvider.get();
        return new ArrayList<>(realm.where(WorkFlow.class)
                .equalTo("w_id", wId).findAll());

    }


    /**
     * Returns null when no permission row has this w_id or when the query throws.
     */
    public WfPermission getWfPermission(String wId) {
        Realm realm = null;
        WfPermission wfPermission = null;
        try {
            realm = realmProvider.get();
            wfPermission = realm.where(WfPermission.class).equalTo("w_id", wId).findFirst();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return wfPermission;
    }

    /**
     * Returns null on error and an empty list when no product collection forms exist.
     */
    public ArrayList<FormsMetaData> getProductForms() {


        ArrayList<FormsMetaData> formsMetaDataList = null;
        try {
            Realm realm = realmProvider.get();
            formsMetaDataList = new ArrayList<>(realm.where(FormsMetaData.class)
                    .equalTo("f_type", "collection")
                    .equalTo("f_sub_type", "product")
                    .findAll());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return formsMetaDataList;
    }

    /**
     * Creates one CallSmsLogs row from the JSON keys. A failure is logged, not thrown.
     */
    public void insertCallSmsLog(final JSONObject logJson) {

        Realm realm = realmProvider.get();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.createObjectFromJson(CallSmsLogs.class, logJson);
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
            Timber.e(e, "There was an error while updateNotificationDate QuizMetaAnalytics.");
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
            Timber.d("getAssignQuizDocs  quiz_id  "+quizId);
            // Sorted by ascending order. An unknown quizId gives an empty list; null is returned
            // only when an exception is caught.
            RealmResults realmResults =
                    realm.where(AssignedQuizDocs.class).equalTo("quiz_id", quizId).sort("order", Sort.ASCENDING).findAll();
            // The copy fixes which rows are in the list; later writes do not add or remove
            // entries.
            ArrayList<AssignedQuizDocs> assignedQuiz = new ArrayList<>(realmResults);
            Timber.d("getAssignQuizDocs  assignedQuiz  "+assignedQuiz.size());


            return assignedQuiz;

        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return null;

    }

    public FormsMetaData getFormsMetaData(String canonicalName) {

        Realm realm = this.realmProvider.get();
        try {
            FormsMetaData formsMetaData = realm.where(FormsMetaData.class).equalTo("form_id", canonicalName).findFirst();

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
            AssignedQuiz assignedQuiz = realm.where(AssignedQuiz.class).equalTo("auto_id", auto_id).findFirst();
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
        Timber.d("distancetasklist " + tasksList);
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
            Timber.d("Reminders Inserted Successfully");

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
            Timber.d("Dynamic Contact save succesfully Inserted Successfully");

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

            Timber.e(e, "There was an error while updateQuizMetaAnalytics QuizMetaAnalytics.");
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
            Timber.d("reminders insertion  " + reminder.getReminder_id());
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {

                    realm.copyToRealmOrUpdate(reminder);
                }
            });
            Timber.d("Reminders Inserted Successfully");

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
            Timber.d("saveOrderData Inserted Successfully " +taskUnqId);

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
                        Timber.d("removesync queue " + syncQueueManager);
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

    /**
     * Every record whatever its status (leaves and holidays too), earliest date_for first.
     */
    public RealmResults<GeoAttendanceMarked> getGeoAttendanceByDateAsc() {
        Realm realm = realmProvider.get();
        return realm.where(GeoAttendanceMarked.class).sort("date_for", Sort.ASCENDING).findAll();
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

            Timber.e(e, "There was an error while updateQuizMetaAnalytics QuizMetaAnalytics.");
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
                        Timber.d("updatetaskid realmResults size" + realmResults.size());
                        TaskMetaData taskMetaData = realm.where(TaskMetaData.class).equalTo("unq_id", unqId).findFirst();

                        if (taskMetaData != null) {
                            taskMetaData.setId(taskJson.getLong("id"));

                        }
                        SyncQueueManager syncQueueManager = realm.where(SyncQueueManager.class).equalTo("action_unq_id", actionUnqId).equalTo("action_name", AppConstants.actionManualTask).findFirst();
                        Timber.d("removesync queue " + syncQueueManager);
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
            Timber.d("getBeatPlanMeta  " + realmResults);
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
            Timber.d("updateStatus quizID syncQuizList " + syncQuizList.size());

            //with fewer than 5 unsynced entries, only the ongoing quizzes are returned
            if (syncQuizList.size() < 5) {
                //check for recurring quiz
                ArrayList<QuizAnalytics> recurringQuizList = new ArrayList<>();
                for (int i = 0; i < syncQuizList.size(); i++) {
                    Timber.d("updateStatus quizID syncQuizList " + syncQuizList.get(i).getQuiz_type());
                    // Matching ignores case, so "Ongoing" and "ONGOING" are both kept.
                    if (syncQuizList.get(i).getQuiz_type().equalsIgnoreCase("ongoing")) {
                        recurringQuizList.add(syncQuizList.get(i));
                    }
                }
                Timber.d("updateStatus quizID recurringQuizList " + recurringQuizList.size());
                return recurringQuizList;
            } else {
                return syncQuizList;
            }


        } catch (
                Exception e)

        {

            Timber.e(e, "There was an error while updateQuizMetaAnalytics QuizMetaAnalytics.");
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
                    Timber.d("importToToday  today_route size " + alreadyImportedTasksList.size());
                    if (alreadyImportedTasksList.size() != 0) {
                        for (int i = 0; i < alreadyImportedTasksList.size(); i++) {
                            Timber.d("importToToday  today_route index  " + i);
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
            Timber.d("insertRoutePlanData Inserted Successfully");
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
                    Timber.d("searchedList " + searchedList + "   size  " + searchedList.size());

                    if (searchedList.size() == 0) {
                        return searchedItems;
                    } else {
                        searchedItems = getSearchedValues(searchedList, searchTag);
                    }
                } else {

                    // The filter goes through the data link, so a task matches when any of its
                    // data entries has a value containing searchTag, ignoring case.
                    searchedList = realm.where(TaskMetaData.class).between("assign_date", dateFrom, dateTo).contains("data.value", searchTag, Case.INSENSITIVE).findAll();

                    Timber.d("searchedList " + searchedList + "   size  " + searchedList.size());

                    if (searchedList.size() == 0) {
                        return searchedItems;
                    } else {
                        searchedItems = getSearchedValues(searchedList, searchTag);
                    }
                }
            } else {
                if (searchTag.isEmpty()) {

                    searchedList = realm.where(TaskMetaData.class).findAll();
                    Timber.d("searchedList " + searchedList + "   size  " + searchedList.size());

                    if (searchedList.size() == 0) {
                        return searchedItems;
                    } else {
                        searchedItems = getSearchedValues(searchedList, searchTag);
                    }
                } else {
                    searchedList = realm.where(TaskMetaData.class).contains("data.value", searchTag, Case.INSENSITIVE).findAll();

                    Timber.d("searchedList " + searchedList + "   size  " + searchedList.size());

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

            Timber.d("getBeatPlanTaskCreated beat_id "+beatid);
            Timber.d("getBeatPlanTaskCreated  territory "+territory);
            // As with beat_plan_id, a null beatid becomes the text "null". Tasks at stage 5 are
            // skipped, and when several match, only the first is returned.
            TaskMetaData taskMetaData = realm.where(TaskMetaData.class).equalTo("beat_item_unq_id", ""+beatid).notEqualTo("stage", 5).equalTo("territory", territory).findFirst();
            Timber.d("getBeatPlanTaskCreated  " + taskMetaData);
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
                Timber.d("getHighestPrioirtyTask  " + taskMetaData);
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
            Timber.d("QuizMetaAnalytics getQuizMeta successfully  " + quizMetaAnalytics + " quiz_id " + quizId);
            return quizMetaAnalytics;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /*
     * Every method gets its Realm from realmProvider. Errors are printed and swallowed, and the method
     * then returns a default (empty list, null, true or false) instead of throwing.
     */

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
            Timber.d("Accordian save succesfully Inserted Successfully");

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
            Timber.d("TapTargets  data Inserted Successfully");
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
                Timber.d("searchedList " + searchedList + "   size  " + searchedList.size());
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
            Timber.d("updateScheduldTaskStatus data " + data);
            Timber.d("updateScheduldTaskStatus action_unq_id  " + unique_id);
            Timber.d("updateScheduldTaskStatus task_unq_id " + task_unq_id);
            Realm realm = realmProvider.get();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    try {


                        RealmResults<TaskStateUpdate> id_list = realm.where(TaskStateUpdate.class).equalTo("unq_id", task_unq_id).findAll();
                        for (int i = 0; i < id_list.size(); i++) {
                            TaskStateUpdate taskStateUpdate = id_list.get(i);

                            Timber.d("updatetaskid " + taskStateUpdate);
                            if (taskStateUpdate != null) {
                                // data must hold "id" and "unq_id"; getLong and getString throw
                                // when either is missing, and the catch below ends the update
                                // early.
                                taskStateUpdate.setId(data.getLong("id"));
                                taskStateUpdate.setUnq_id(data.getString("unq_id"));
                                Timber.d("updatetaskid updated ");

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
                        Timber.d("updateScheduldTaskStatus removesync queue " + syncQueueManagers);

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
            Timber.d("Accordian save succesfully Inserted Successfully");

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
                Timber.d("searchedList " + searchedList + "   size  " + searchedList.size());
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
            Timber.d("f_scheduled_date " + f_scheduled_date + " unique_id " + unique_id);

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

            Timber.d("default log to check stage updated successfully");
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
            Timber.d("assignPriority");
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
                    // absent from data are kept. The method returns false when the insert
                    // fails.
                    realm.createOrUpdateAllFromJson(TaskMetaData.class, data);
                }
            });
            Timber.d("Pending Task data Inserted Successfully");
            if (realm != null) {
                realm.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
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
            Timber.d("yesterday " + DateUtils.getCurrentDate());
            Timber.d("yesterday from " + DateUtils.startOfDay(DateUtils.getDateFifteenDaysAgo()));
            Timber.d("yesterday to " + DateUtils.endOfDay(DateUtils.getCurrentDate()));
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
            Timber.d("searchedList " + searchedList + "   size  " + searchedList.size() + " yesterday date " + DateUtils.getCurrentDate());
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
            Timber.d("updateStage " + stage + " unique_id " + unique_id);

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
            Timber.d("default log to check stage updated successfully");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    TaskMetaData selectedTask;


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
                    Timber.d("Audit Logs inserted successfully");
                }
            });
        } catch (Exception e) {
            Timber.e(e, "There was an error while adding logs in Realm.");
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }


    public ArrayList<TaskMetaData> getPendingTaskData(String selectedTerritory) {

        Realm realm = realmProvider.get();
        ArrayList<TaskMetaData> list1 = getAssignedTasksByTerritory(selectedTerritory);
        Timber.d("getPendingTaskData list1 ******  " + list1);

        TaskMetaData data = findTaskByTerritory(selectedTerritory);
        Timber.d("getPendingTaskData data ******  " + data);
        // The task from findTaskByTerritory always goes to index 0. The result order is that task,
        // then the assigned tasks, then list2, then the stage-1 tasks from list3.
        list1.add(0, data);

        Timber.d("getPendingTaskData list1 44 ******  " + list1);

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

        Timber.d("getPendingTaskData list2 ******  " + list2);

        ArrayList<TaskMetaData> list = new ArrayList<>();
        list.addAll(list1);
        list.addAll(list2);
        list.addAll(list3);
        Timber.d("getPendingTaskData list ******  " + list);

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


                    Timber.d("insertAssignedQuiz inserted successfully");
                }
            });
            return true;
        } catch (Exception e) {
            Timber.e(e, "There was an error while adding AssignedQuiz.");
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
            Timber.d("getAssignedQuiz insertAssignedTopicsLevelsStatus insertes ");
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
                    Timber.d("taskMedia  inserted successfully");
                }
            });
        } catch (Exception e) {
            Timber.e(e, "There was an error while adding logs in Realm.");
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
            Timber.d("tracking data list size   ****  " + list1.size());
            Timber.d("tracking data list ****  " + list1);
            // Results are newest timestamp first, so only the five most recent fixes are kept. For
            // example, with 8 rows, indices 0 to 4 are returned. With 5 or fewer, the whole list
            // is returned.
            if (list1.size() > 5) {

                for (int i = 0; i < 5; i++) {
                    list.add(list1.get(i));
                }
                Timber.d("locationTracking sublist  size  if " + list.size());
                Timber.d("locationTracking sublist  if " + list);

                return list;
            } else {
                Timber.d("locationTracking list  else  " + list1);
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
            Timber.d("State change successfully");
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
                        Timber.d("default log to check stage updated  updateStageToSyncAllTask successfully  " + list.get(i).getUnq_id() + "  " + list.get(i).getCompleted_stages());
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
                        Timber.d("default log to check stage updated  updateStageToSyncAllPartialFailedTask successfully  " + list.get(i).getUnq_id() + "  " + list.get(i).getCompleted_stages());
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
                        Timber.d("default log to check stage updated  updateStageToSyncAllTask successfully  " + list.get(i).getUnq_id() + "  " + list.get(i).getCompleted_stages());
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
            Timber.d("reminderss  " + reminder2);
            Realm realm = realmProvider.get();
            reminders = realm.where(Reminders.class)
                    .equalTo("reminder_id", reminder2).findFirst();
            Timber.d("reminderss reminders " + reminders);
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
            Timber.d("default log to check status  updated successfully");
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
            Timber.d(classType.getSimpleName() + " Deleted Successfully");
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
                Timber.d("All DB Deleted Successfully");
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

    /** Deletes all stored data but the company and the user that login stored. */
    public void deleteAllDataButLogin() {
        Realm realm = realmProvider.get();
        Company company = realm.where(Company.class).findFirst();
        LoginUser user = realm.where(LoginUser.class).findFirst();
        company = company == null ? null : realm.copyFromRealm(company);
        user = user == null ? null : realm.copyFromRealm(user);
        realm.beginTransaction();
        realm.deleteAll();
        if (company != null) realm.copyToRealm(company);
        if (user != null) realm.copyToRealm(user);
        realm.commitTransaction();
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
                    Timber.d("deletearchive data  " + data.size() + " dataaa  " + data);
                    try {
                        for (int i = 0; i < data.size(); i++) {


                            TaskMetaData metaData = data.get(i);

                            Date date1 = metaData.getMark_complete_time();

                            Timber.d("task assign date data archiveDate  " + archiveDate + " assign date " + date1);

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

                    Timber.d("clearToday  today_route size " + tasks.size());
                    if (tasks.size() != 0) {
                        for (int i = 0; i < tasks.size(); i++) {
                            Timber.d("clearToday  today_route index  " + i);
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
            Timber.d("taxdetails  data Inserted Successfully");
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
                        Timber.d("territories catalogues  " + results.size());
                        if (results.size() != 0) {
                            results.deleteAllFromRealm();
                        }

                        realm.createOrUpdateAllFromJson(BeatPlanData.class, beatPlansJson);

                        Timber.d("beatPlanData  data inserted");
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

    /*
     * A single instance is shared. Each method gets its own Realm from the provider, and getters that
     * return managed objects keep that instance open.
     */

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
            Timber.d("Tracking Details Inserted Successfully");
            if (tracking != null) tracking.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void unAssignTask(final String taskId) {
        try {
            Timber.d("tasks_arrayunAssignTask  " + taskId);
            Realm tracking = realmProvider.get();
            tracking.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    TaskMetaData class_object = realm.where(TaskMetaData.class)
                            .equalTo("unq_id", taskId)
                            .findFirst();
                    Timber.d("tasks_arrayunAssignTask class_object  " + class_object);
                    // Unassigning an unknown task is a no-op.
                    if (class_object != null) {
                        class_object.deleteFromRealm();
                        Timber.d("unAssignTask deleted " + taskId);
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
                                Timber.d("updateStatus quizID deleted " + quizIds.get(m));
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
            Timber.e(e, "There was an error while updateStatus QuizAnalytics.");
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
                    Timber.d("territories list  " + terr + " " + terr.length);

                    // Catalogues whose territory equals any stored FormTerritories code are kept,
                    // and all others are deleted. Territories are read in the same transaction, so
                    // the delete always uses the same snapshot as the read.
                    RealmResults<Catalogues> catalogues = realm.where(Catalogues.class)
                            .beginGroup()
                            .not().in("territory", terr)
                            .endGroup().findAll();
                    Timber.d("territories catalogues  " + catalogues.size());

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
                        Timber.d("beatPlanData meta data inserted");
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
            Timber.d("Login User and Attendance Details Inserted Successfully");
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
            Timber.e(e, "There was an error while updateQuizMetaAnalytics QuizMetaAnalytics.");
        } finally {
            if (realmInstance != null) realmInstance.close();
        }
    }

    public boolean clearSyncQueueErrorFlag(final String taskUnqId) {
        try {
            Realm realm = realmProvider.get();
            Timber.d("updateSyncQueueFailedTaskFlag  " + taskUnqId);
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
        Timber.d("getCollectionBindingData  " + taskUnqId);
        // The Realm stays open, because the returned list holds managed objects.
        ArrayList<CollectionSearchedData> list = new ArrayList<>(realm.where(CollectionSearchedData.class)
                .equalTo("task_unq_id", taskUnqId)
                .findAll());
        Timber.d("getCollectionBindingData list " + list);
        return list;
    }

    public ArrayList<LinkingCollectionSettings> getLinkedCollectionSettings(String collName) {
        try {
            Timber.d("getLinkedCollectionsData  collection_name  " + collName);
            Realm realm = realmProvider.get();
            // refresh brings this instance up to the latest commit, so forms written from other
            // threads are found.
            realm.refresh();
            FormsMetaData formsMetaData = realm.where(FormsMetaData.class)
                    .equalTo("canonical_name", collName)
                    .findFirst();

            Timber.d("getLinkedCollectionsData  formsMetaData  " + formsMetaData);
            // Only the first form setting's linking list is used. A missing form or an empty
            // settings list throws here, and the method returns null.
            ArrayList<LinkingCollectionSettings> list = new ArrayList<>(formsMetaData.getForm_settings()
                    .get(0).getLinking());
            Timber.d("getLinkedCollectionsData  linkingCollectionSettingsList  " + list);
            return list;
        } catch (Exception e) {
            Timber.e(e, "There was an error while updateNotificationDate QuizMetaAnalytics.");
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
            Timber.d("insertCadreDetails Successfully");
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
                    Timber.d("insertUserRoles inserted successfully");
                }
            });
        } catch (Exception e) {
            Timber.e(e, "There was an error while adding insertUserRoles.");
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
            Timber.d("updateTaskValue   task-unq_id  " + taskUnqId + " col   " + colIndex + "  value  " + value);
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
                                Timber.d("updateTaskValue   task-unq_id  " + taskUnqId + " col  " + key + " col_name   " + colIndex + "  value  " + value);
                                Timber.d("updateTaskValue updated succcessfully ");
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
                        Timber.d("getCurrentLocation getDistanceForAllItems insertCalDistance   " + distance1 + " dbbb " + class_object.getDistance());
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
                    Timber.d("insertWFUserRoles inserted successfully");
                }
            });
        } catch (Exception e) {
            Timber.e(e, "There was an error while adding insertWFUserRoles.");
        } finally {
            if (realm != null) realm.close();
        }
        // Always returns true, including when the delete or the insert fails.
        return true;
    }

    /*
     * Each method takes its own instance from realmProvider. Methods that return managed objects leave
     * that instance open so the objects stay readable.
     */

    /**
     * Always returns true, even when parsing or the transaction failed. createOrUpdateAllFromJson
     * needs a primary key on GeoAttendanceMarked to decide between insert and update.
     */
    public boolean insertGeoAttendance(JSONArray mJsonArray) {
        Realm realm = realmProvider.get();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // String.valueOf turns a null array into the text "null". That text is not a
                    // JSON array, so the call then throws and the exception is caught below.
                    String str = String.valueOf(mJsonArray);
                    realm.createOrUpdateAllFromJson(GeoAttendanceMarked.class, "" + str);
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
        return true;
    }

    /**
     * Marks the task with status 1 and appends one page entry per page break. Each new entry gets
     * validate_mode "none". Entries are appended, never replaced, so calling this twice for the
     * same task leaves duplicate labels. Does nothing if no task has this unq_id.
     */
    public void updateTaskPageInfo(final RealmList<PageBreakInfo> taskPageInfo, final String task_unq_id) {
        Realm realm = realmProvider.get();
        try {
            Timber.d("updateTaskPageInfo task_unq_id " + task_unq_id);
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    TaskMetaData takmeta = realm.where(TaskMetaData.class).equalTo("unq_id", task_unq_id).findFirst();
                    Timber.d("updateTaskPageInfo takmeta " + takmeta);
                    Timber.d("updateTaskPageInfo taskPageInfo " + taskPageInfo);
                    if (takmeta != null) {
                        takmeta.setTask_status(1);
                        RealmList<TaskPageInfo> taskPageInfoRealmList = takmeta.getTaskPageInfo();
                        for (int i = 0; i < taskPageInfo.size(); i++) {
                            TaskPageInfo taskPageInfoTemp = new TaskPageInfo();
                            taskPageInfoTemp.setLabel_name(taskPageInfo.get(i).getLabel_name());
                            taskPageInfoTemp.setValidate_mode("none");
                            // Adding an unmanaged object to a managed RealmList inside a
                            // transaction copies it into the Realm.
                            taskPageInfoRealmList.add(taskPageInfoTemp);
                        }
                        realm.copyToRealmOrUpdate(taskPageInfoRealmList);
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

    /**
     * Removes only the first log with this exact Timestamp. Other logs sharing the value remain. A
     * missing row is not an error.
     */
    public void deleteErrorLog(final long Timestamp) {
        Realm realm = null;
        try {
            realm = realmProvider.get();

            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    Timber.d("deleteErrorLogs  row_unq_id  " + Timestamp);
                    LocationErrorLogs deleteErrorLogs = realm.where(LocationErrorLogs.class).equalTo("Timestamp", Timestamp).findFirst();
                    if (deleteErrorLogs != null) {
                        deleteErrorLogs.deleteFromRealm();
                    }
                    Timber.d("deleteErrorLogs  deleteMediaRow successfully");
                }
            });

        } catch (Exception e) {
            Timber.e(e, "There was an error while deleteErrorLogs logs in Realm.");
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Returns null if no form has this canonical name. The instance is left open, so the returned
     * managed object remains readable on this thread.
     */
    public FormsMetaData getFormsMetaData2(String canonicalName) {
        Realm realm = realmProvider.get();
        FormsMetaData formdata = realm.where(FormsMetaData.class).equalTo("canonical_name", canonicalName).findFirst();
        return formdata;
    }

    /**
     * The list holds managed objects, which can only be read while their Realm is open and on the
     * calling thread. Tasks whose lat_long is exactly the string "0" are excluded.
     */
    public ArrayList<TaskMetaData> getStage2TasksByTerritory(String territory) {
        Realm realm = realmProvider.get();
        RealmResults<TaskMetaData> tasks = realm.where(TaskMetaData.class).equalTo("territory", territory).equalTo("stage", 2).notEqualTo("lat_long", "0").findAll();
        ArrayList<TaskMetaData> tasksList = new ArrayList<>(tasks);
        return tasksList;
    }

    /**
     * Oldest assign_date first. getStage1TasksByTerritoryDescending is the same query in reverse
     * order.
     */
    public ArrayList<TaskMetaData> getStage1TasksByTerritoryAscending(String territory) {
        Realm realm = realmProvider.get();
        RealmResults<TaskMetaData> tasks = realm.where(TaskMetaData.class).equalTo("territory", territory).equalTo("stage", 1).sort("assign_date", Sort.ASCENDING).findAll();
        ArrayList<TaskMetaData> tasksList = new ArrayList<>(tasks);
        return tasksList;
    }

    public void insertCardGraphsData(final CardGraphData cardGraphData) {
        Realm realm = realmProvider.get();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // This inner catch lets execute return normally, so the transaction still
                    // commits even when the copy failed.
                    try {
                        realm.copyToRealmOrUpdate(cardGraphData);
                        Timber.d("insertCardGraphsData data inserted  ");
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

    public void insertWeatherData(final WeatherData weatherData) {
        try {
            // The table is cleared before the insert. copyToRealm only inserts and never updates
            // an existing row. The clear runs outside this transaction, so a failed insert does
            // not undo it.
            deleteAllOfClass(WeatherData.class);
            Realm realm = realmProvider.get();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.copyToRealm(weatherData);
                }
            });
            Timber.d("Tracking Details Inserted Successfully");
            if (realm != null) {
                realm.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false when any exception escapes, otherwise true. If no row matches both topic_id
     * and quiz_id, no status is changed.
     */
    public boolean updateAssignedTopicsLevelsStatus(final String topicId, final String quizId, final String quizStatus) {
        try {
            Realm realm = realmProvider.get();
            // executeTransaction cannot begin while this instance already has a transaction open,
            // so any open one is cancelled first. Its uncommitted changes are discarded, not
            // saved.
            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {

                    AssignedTopicsLevelsStatus levelStatus = realm.where(AssignedTopicsLevelsStatus.class).equalTo("topic_id", topicId).equalTo("quiz_id", quizId).findFirst();
                    Timber.d("updateAAssignedTopicsLevelsStatus  " + levelStatus);
                    if (levelStatus != null) {
                        levelStatus.setQuiz_status(quizStatus);
                    }
                    Timber.d("updateAAssignedTopicsLevelsStatus status " + levelStatus.getQuiz_status());
                }
            });
            Timber.d("updateAAssignedTopicsLevelsStatus status updated  " + quizId + "  topic_id " + topicId + "status" + quizStatus);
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
     * Only the first page whose label equals label_name, ignoring case, is updated. Later
     * duplicates appended by updateTaskPageInfo keep their old values. If no label matches,
     * nothing changes.
     */
    public void updateTaskPageValidation(final String label_name, final String task_unq_id, final String validate_mode, final int filled_fields, final int total_fields) {
        Realm realm = realmProvider.get();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    TaskMetaData takmeta = realm.where(TaskMetaData.class).equalTo("unq_id", task_unq_id).findFirst();
                    Timber.d("updateTaskPageValidation label_name " + label_name + " filled_fields  " + filled_fields + " total_fields  " + total_fields);
                    Timber.d("updateTaskPageValidation task_unq_id " + task_unq_id);

                    if (takmeta != null) {
                        RealmList<TaskPageInfo> taskPageInfo = takmeta.getTaskPageInfo();
                        Timber.d("updateTaskPageValidation label_name " + label_name);
                        Timber.d("updateTaskPageValidation taskPageInfo " + taskPageInfo);

                        for (int i = 0; i < taskPageInfo.size(); i++) {
                            Timber.d("updateTaskPageValidation task labelanme " + taskPageInfo.get(i).getLabel_name());
                            if (taskPageInfo.get(i).getLabel_name().equalsIgnoreCase(label_name)) {
                                Timber.d("updateTaskPageValidation label_name true value " + validate_mode);
                                // Appending "" turns a null validate_mode into the stored text
                                // "null".
                                taskPageInfo.get(i).setValidate_mode(validate_mode + "");
                                taskPageInfo.get(i).setTotal_fields(total_fields);
                                taskPageInfo.get(i).setTotal_filled_fields(filled_fields);
                                break;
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

    /**
     * refresh moves this instance to the latest committed version, so rows written by other
     * instances are visible. Returns an empty list when nothing matches and null when an exception
     * is thrown.
     */
    public ArrayList<CollectionSearchedData> getCollectionSearchedData(String canonical_name, String id) {
        Realm realm = realmProvider.get();
        try {
            realm.refresh();
            RealmResults<CollectionSearchedData> searchedSingleCollectionItem = realm.where(CollectionSearchedData.class).equalTo("canonical_name", canonical_name).equalTo("id", id).findAll();
            ArrayList<CollectionSearchedData> searchData = new ArrayList<>(searchedSingleCollectionItem);
            return searchData;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns all stored manual file downloads, or null on error.
     */
    public ArrayList<ManualFilesDownload> getManualFilesDownload() {
        try {
            Realm realm = realmProvider.get();
            RealmResults<ManualFilesDownload> manualFilesDownloaded = realm.where(ManualFilesDownload.class).findAll();
            ArrayList<ManualFilesDownload> filesDownloaded = new ArrayList<>(manualFilesDownloaded);
            return filesDownloaded;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same query as getStage1TasksByTerritoryAscending, but with the newest assign_date first.
     */
    public ArrayList<TaskMetaData> getStage1TasksByTerritoryDescending(String territory) {
        Realm realm = realmProvider.get();
        RealmResults<TaskMetaData> tasks = realm.where(TaskMetaData.class).equalTo("territory", territory).equalTo("stage", 1).sort("assign_date", Sort.DESCENDING).findAll();
        ArrayList<TaskMetaData> tasksList = new ArrayList<>(tasks);
        return tasksList;
    }

    /**
     * copyToRealmOrUpdate replaces a stored card that has the same primary key instead of adding a
     * second one.
     */
    public void insertAccordionCards(final Cards accordianCardData) {
        try {
            Realm realm = realmProvider.get();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.copyToRealmOrUpdate(accordianCardData);
                }
            });
            Timber.d("Accordian save succesfully Inserted Successfully");
            if (realm != null) {
                realm.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void insertWorkFlowData(final JSONArray workFlowData) {
        try {
            // Old workflows are cleared before, and outside, the insert transaction. A failed
            // insert does not bring them back.
            deleteAllOfClass(WorkFlow.class);
            final Realm realm = realmProvider.get();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Each element has its own try, so one element that fails to parse is skipped
                    // and the rest are still inserted. optJSONObject yields null for entries that
                    // are not JSON objects.
                    for (int i = 0; i < workFlowData.length(); i++) {
                        try {
                            realm.createObjectFromJson(WorkFlow.class, workFlowData.optJSONObject(i));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            Timber.d("workflowData  data Inserted Successfully");
            if (realm != null) {
                realm.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateAcCollectionData(final String acCollectionData, final String unique_id) {
        try {
            Timber.d("updateACCOllectionData " + acCollectionData + " unique_id " + unique_id);
            Realm realm = realmProvider.get();
            // An open transaction on this instance is cancelled so executeTransaction can begin.
            // Uncommitted changes from that transaction are lost.
            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            }

            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {

                    TaskMetaData taskMetaData = realm.where(TaskMetaData.class).equalTo("unq_id", unique_id).findFirst();
                    taskMetaData.setAc_collection_data(acCollectionData);
                }
            });

            if (realm != null) {
                realm.close();
            }
            Timber.d("default log to check stage updated successfully");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true whenever the transaction completes, including when no task has this id and
     * nothing changes. Returns false only when an exception escapes.
     */
    public boolean updateTaskState(final Integer id, final int state) {
        try {
            Realm realm = realmProvider.get();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    TaskMetaData taskMetaData = realm.where(TaskMetaData.class).equalTo("id", id).findFirst();
                    if (taskMetaData != null) {
                        // In stage 5 the pending next state becomes current and the new state is queued
                        if (taskMetaData.getStage() == 5) {
                            taskMetaData.setState(taskMetaData.getNext_state());
                            taskMetaData.setNext_state(state);
                        } else {
                            taskMetaData.setState(state);
                        }
                    }
                }
            });
            Timber.d("State change successfully");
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
     * Removes only the first media row with this row_unq_id. A missing row is not an error.
     */
    public void deleteMediaRow(final String row_unq_id) {
        Realm realm = null;
        try {
            realm = realmProvider.get();

            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    Timber.d("deleteMediaRow  row_unq_id  " + row_unq_id);
                    TaskMedia deleteMediaRow = realm.where(TaskMedia.class).equalTo("row_unq_id", row_unq_id).findFirst();
                    if (deleteMediaRow != null) {
                        deleteMediaRow.deleteFromRealm();
                    }
                    Timber.d("deleteMediaRow  deleteMediaRow successfully");
                }
            });

        } catch (Exception e) {
            Timber.e(e, "There was an error while adding logs in Realm.");
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }


    /**
     * Returns null when no collection matches. The instance stays open so the managed result can
     * still be read.
     */
    public ColllectionMetaData getColllectionMetaData(String collection_canonical_name) {
        Timber.d("colllectionMetaData collection_canonical_name11 " + collection_canonical_name);

        Realm realm = realmProvider.get();
        ColllectionMetaData beatPlanData = realm.where(ColllectionMetaData.class)
                .equalTo("canonical_name", collection_canonical_name)
                .findFirst();
        Timber.d("colllectionMetaData collection_canonical_name11 beatPlanData " + beatPlanData);

        return beatPlanData;
    }

    /**
     * A null id returns null without opening a Realm. The id is trimmed first, so " ab " finds the
     * row stored as "ab".
     */
    public ManualTaskMetaData getManualTaskMetaData(String action_unq_id) {
        Timber.d("getManualTaskMetaData action_unq_id " + action_unq_id);
        if (action_unq_id != null) {
            Realm realm = realmProvider.get();
            ManualTaskMetaData manualTaskMetaData = realm.where(ManualTaskMetaData.class)
                    .equalTo("action_unq_id", action_unq_id.trim())
                    .findFirst();
            Timber.d("getManualTaskMetaData action_unq_id metad ata " + manualTaskMetaData);

            return manualTaskMetaData;
        }
        return null;
    }

    /**
     * Searches tasks by stage; stage 2 matches every task outside stages 1 and 5.
     */
    public ArrayList<TaskMetaData> searchTasks(String value, int stage, Date dateFrom, Date dateTo) {
        ArrayList<TaskMetaData> searchedList;
        Realm realm = realmProvider.get();
        // A null dateFrom drops the date filter entirely, and dateTo is then ignored. Every branch
        // sorts newest assign_date first.
        if (dateFrom != null) {
            if (stage == 2) {
                // value must not be null. An empty value means no text filter is applied. A
                // non-empty value matches a task if any of its data entries' value contains it,
                // ignoring case.
                if (value.isEmpty()) {
                    searchedList = new ArrayList<>(realm.where(TaskMetaData.class).notEqualTo("stage", 5)
                            .notEqualTo("stage", 1)
                            .between("assign_date", dateFrom, dateTo)
                            .sort("assign_date", Sort.DESCENDING)
                            .findAll());
                    Timber.d("searchedList " + searchedList + "   size  " + searchedList.size());
                    return searchedList;
                } else {
                    searchedList = new ArrayList<>(realm.where(TaskMetaData.class).notEqualTo("stage", 5)
                            .notEqualTo("stage", 1)
                            .between("assign_date", dateFrom, dateTo)
                            .contains("data.value", value, Case.INSENSITIVE)
                            .sort("assign_date", Sort.DESCENDING)
                            .findAll());
                    Timber.d("searchedList " + searchedList + "   size  " + searchedList.size());
                    return searchedList;
                }
            } else {
                if (value.isEmpty()) {
                    searchedList = new ArrayList<>(realm.where(TaskMetaData.class).equalTo("stage", stage)
                            .between("assign_date", dateFrom, dateTo)
                            .sort("assign_date", Sort.DESCENDING)
                            .findAll());
                    Timber.d("searchedList " + searchedList + "   size  " + searchedList.size());
                    return searchedList;
                } else {
                    searchedList = new ArrayList<>(realm.where(TaskMetaData.class).equalTo("stage", stage)
                            .between("assign_date", dateFrom, dateTo)
                            .contains("data.value", value, Case.INSENSITIVE)
                            .sort("assign_date", Sort.DESCENDING)
                            .findAll());
                    Timber.d("searchedList " + searchedList + "   size  " + searchedList.size());
                    return searchedList;
                }

            }
        } else {
            if (stage == 2) {
                if (value.isEmpty()) {
                    searchedList = new ArrayList<>(realm.where(TaskMetaData.class).notEqualTo("stage", 5)
                            .notEqualTo("stage", 1)
                            .sort("assign_date", Sort.DESCENDING)
                            .findAll());
                    Timber.d("searchedList " + searchedList + "   size  " + searchedList.size());
                    return searchedList;
                } else {
                    searchedList = new ArrayList<>(realm.where(TaskMetaData.class).notEqualTo("stage", 5)
                            .notEqualTo("stage", 1)
                            .contains("data.value", value, Case.INSENSITIVE)
                            .sort("assign_date", Sort.DESCENDING)
                            .findAll());
                    Timber.d("searchedList " + searchedList + "   size  " + searchedList.size());
                    return searchedList;
                }
            } else {
                if (value.isEmpty()) {
                    searchedList = new ArrayList<>(realm.where(TaskMetaData.class).equalTo("stage", stage)
                            .sort("assign_date", Sort.DESCENDING)
                            .findAll());
                    Timber.d("searchedList " + searchedList + "   size  " + searchedList.size());
                    return searchedList;
                } else {
                    searchedList = new ArrayList<>(realm.where(TaskMetaData.class).equalTo("stage", stage)
                            .contains("data.value", value, Case.INSENSITIVE)
                            .sort("assign_date", Sort.DESCENDING)
                            .findAll());
                    Timber.d("searchedList " + searchedList + "   size  " + searchedList.size());
                    return searchedList;
                }
            }

        }

    }

    public void insertCheckVersionDetails(final CheckVersionData de) {
        Realm realm = realmProvider.get();
        try {
            // Earlier version rows are cleared first, so the stored table holds only the rows
            // copied in by this call.
            deleteAllOfClass(CheckVersionData.class);
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.copyToRealm(de);
                }
            });
            Timber.d("insertCheckVersionDetails  data Inserted Successfully");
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

    /*
     * Each method takes its own Realm from the provider. The methods that hand back managed objects
     * leave that Realm open, because those objects can't be read once their Realm is closed.
     */

    /**
     * Deletion and insert run in one transaction. If the JSON insert throws, the deletes roll back
     * too. The exception is only printed and the caller is not told.
     */
    public void replaceGeoFencingAreas(JSONArray geoFencingAreas, Date date) {
        Realm realm = realmProvider.get();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Only areas stored under exactly this date are replaced; rows for other dates
                    // are kept.
                    RealmResults<MyGeoFencingArea> results = realm.where(MyGeoFencingArea.class)
                            .equalTo("date", date)
                            .findAll();
                    if (results.size() != 0) {
                        for (int i = 0; i < results.size(); i++) {
                            results.get(i).deleteFromRealm();
                        }
                    }
                    realm.createAllFromJson(MyGeoFencingArea.class, geoFencingAreas);
                    // the answer's areas are the picked day's
                    for (MyGeoFencingArea area : realm.where(MyGeoFencingArea.class).findAll()) {
                        if (area.getDate() == null) {
                            area.setDate(date);
                        }
                    }
                }
            });
            Timber.d("fencingArea data inserted successfully");

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * When no page break matches both the start index and the form id, the dereference aborts the
     * transaction. The exception is printed and the call returns normally.
     */
    public void setPageBreakActive(String startIndex, String formId) {
        Realm realm = realmProvider.get();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    PageBreakInfo data = realm.where(PageBreakInfo.class).equalTo("start_index", startIndex).equalTo("form_id", formId).findFirst();
                    data.setIs_active(true);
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

    /**
     * If no task has this unique id, the transaction aborts and nothing is written.
     */
    public void updateTaskTitle(String title, String uniqueId) {
        try {
            Timber.d("updateTaskTitle " + title + " unique_id " + uniqueId);
            Realm realm = realmProvider.get();
            // executeTransaction throws while a transaction is already open on this instance.
            // Cancelling it first discards that transaction's uncommitted writes instead of
            // committing them.
            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    TaskMetaData data = realm.where(TaskMetaData.class).equalTo("unq_id", uniqueId)
                            .findFirst();
                    data.setTitle(title);
                }
            });
            if (realm != null){
                realm.close();
            }
            Timber.d("default log to check updateLocationEnableFlag updated successfully");
            Timber.d("loadInBackground is_location_enable db ");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true whether or not a reminder matched; false means an exception was thrown.
     */
    public boolean deleteReminder(String reminderId) {
        try {
            Timber.d("Reminders Deleted reminder_id  " + reminderId);
            Realm realm = realmProvider.get();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    Reminders reminders = realm.where(Reminders.class).equalTo("reminder_id", reminderId).findFirst();
                    if (reminders != null) {
                        Timber.d("Reminders Deleted " + reminders.getTimestamp());
                        reminders.deleteFromRealm();
                    }
                }
            });
            Timber.d("Reminders Deleted Successfully");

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
     * Returns null rather than an empty list when the query throws, so callers must check for
     * null.
     */
    public ArrayList<ColllectionMetaData> getAllCollectionMetaData() {
        try {
            Realm realm = realmProvider.get();
            return new ArrayList<>(realm.where(ColllectionMetaData.class).findAll());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public ArrayList<TaskMetaData> getCompletedTasksByTerritory(String territory) {
        Realm realm = realmProvider.get();
        return new ArrayList<>(realm.where(TaskMetaData.class).equalTo("territory", territory)
                .equalTo("stage", 5).equalTo("completed_stages", 4)
                .sort("finish_time", Sort.ASCENDING)
                .findAll());
    }

    /**
     * Stage 2 is not matched exactly: it selects every stage except 5 and 1. Any other stage is
     * matched exactly.
     */
    public ArrayList<TaskMetaData> searchTasks(String formId, String searchValue, int stage, Date fromDate, Date toDate) {
        Realm realm = realmProvider.get();
        ArrayList<TaskMetaData> searchedList;
        // A null fromDate drops the date range entirely, and toDate is only read when fromDate is
        // set. between() includes both ends.
        if (fromDate != null) {
            if (stage == 2) {
                // An empty searchValue skips the text filter. A null one throws here.
                if (searchValue.isEmpty()) {
                    searchedList = new ArrayList<>(realm.where(TaskMetaData.class).equalTo("form_id", formId)
                            .notEqualTo("stage", 5).notEqualTo("stage", 1)
                            .between("assign_date", fromDate, toDate)
                            .sort("assign_date", Sort.DESCENDING)
                            .findAll());
                    Timber.d("searchedList " + searchedList + "   size  " + searchedList.size());
                } else {
                    // A task matches when any of its data values contains the text, ignoring case.
                    // Results are always newest assign_date first.
                    searchedList = new ArrayList<>(realm.where(TaskMetaData.class).equalTo("form_id", formId)
                            .notEqualTo("stage", 5).notEqualTo("stage", 1)
                            .between("assign_date", fromDate, toDate)
                            .contains("data.value", searchValue, Case.INSENSITIVE)
                            .sort("assign_date", Sort.DESCENDING)
                            .findAll());
                    Timber.d("searchedList " + searchedList + "   size  " + searchedList.size());
                }
            } else {
                if (searchValue.isEmpty()) {
                    searchedList = new ArrayList<>(realm.where(TaskMetaData.class).equalTo("form_id", formId).equalTo("stage", stage)
                            .between("assign_date", fromDate, toDate)
                            .sort("assign_date", Sort.DESCENDING)
                            .findAll());
                    Timber.d("searchedList " + searchedList + "   size  " + searchedList.size());
                } else {
                    searchedList = new ArrayList<>(realm.where(TaskMetaData.class).equalTo("form_id", formId).equalTo("stage", stage)
                            .between("assign_date", fromDate, toDate)
                            .contains("data.value", searchValue, Case.INSENSITIVE)
                            .sort("assign_date", Sort.DESCENDING)
                            .findAll());
                    Timber.d("searchedList " + searchedList + "   size  " + searchedList.size());
                }
            }
        } else {
            if (stage == 2) {
                if (searchValue.isEmpty()) {
                    searchedList = new ArrayList<>(realm.where(TaskMetaData.class).equalTo("form_id", formId)
                            .notEqualTo("stage", 5).notEqualTo("stage", 1)
                            .sort("assign_date", Sort.DESCENDING)
                            .findAll());
                    Timber.d("searchedList " + searchedList + "   size  " + searchedList.size());
                } else {
                    searchedList = new ArrayList<>(realm.where(TaskMetaData.class).equalTo("form_id", formId)
                            .notEqualTo("stage", 5).notEqualTo("stage", 1)
                            .contains("data.value", searchValue, Case.INSENSITIVE)
                            .sort("assign_date", Sort.DESCENDING)
                            .findAll());
                    Timber.d("searchedList " + searchedList + "   size  " + searchedList.size());
                }
            } else {
                if (searchValue.isEmpty()) {
                    searchedList = new ArrayList<>(realm.where(TaskMetaData.class).equalTo("form_id", formId).equalTo("stage", stage)
                            .sort("assign_date", Sort.DESCENDING)
                            .findAll());
                    Timber.d("searchedList " + searchedList + "   size  " + searchedList.size());
                } else {
                    searchedList = new ArrayList<>(realm.where(TaskMetaData.class).equalTo("form_id", formId).equalTo("stage", stage)
                            .contains("data.value", searchValue, Case.INSENSITIVE)
                            .sort("assign_date", Sort.DESCENDING)
                            .findAll());
                    Timber.d("searchedList " + searchedList + "   size  " + searchedList.size());
                }
            }
        }
        return searchedList;
    }

    /**
     * copyToRealmOrUpdate replaces any stored trip with the same primary key instead of adding a
     * duplicate. The method returns true on every path, so the result cannot signal failure.
     */
    public boolean insertClaimTrip(ClaimTrips claimTrip) {
        Realm realm = realmProvider.get();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.copyToRealmOrUpdate(claimTrip);

                }
            });
            Timber.d("insertClaimTripItemData  data Inserted Successfully");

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

    /**
     * A missing collection gives false, and so does a thrown exception.
     */
    public boolean isCollectionSearched(String collectionId) {
        Realm realm = realmProvider.get();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    CollectionSearchedData data = realm.where(CollectionSearchedData.class).equalTo("coll_unq_id", collectionId)
                            .findFirst();
                    if (data != null) {
                        dirty = true;
                    } else {
                        dirty = false;
                    }
                }
            });

            return dirty;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns true even when no document has this file id; only an exception gives false.
     */
    public boolean setAssignedQuizDocValidated(String fileId) {
        try {
            Realm realm = realmProvider.get();

            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            }

            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    AssignedQuizDocsValidation docData = realm.where(AssignedQuizDocsValidation.class).equalTo("file_id", fileId).findFirst();
                    if (docData != null) {
                        docData.setStatus(true);
                    }
                }
            });
            if (realm != null)
                realm.close();

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Sets one keyed value on a task. Keys are compared ignoring case and only the first matching
     * entry changes. If no entry matches, one is appended.
     */
    public void updateTaskValue2(String taskUniqueId, String columnName, String value) {
        try {
            Timber.d("updateTaskValue   task-unq_id  " + taskUniqueId + " col   " + columnName + "  value  " + value);
            Realm realm = realmProvider.get();
            // Reset before each call so it records whether this call found a matching key.
            initialized = false;
            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    TaskMetaData data = realm.where(TaskMetaData.class).equalTo("unq_id", taskUniqueId)
                            .findFirst();
                    // A missing task makes data null. The transaction then aborts and the outer
                    // catch prints it.
                    RealmList<TaskData> updatedata = data.getData();
                    Timber.d("updatedata " + updatedata.size() + "content " + updatedata);

                    // Exceptions in here are caught inside the transaction, so whatever changed
                    // before the failure is still committed.
                    try {
                        for (int i = 0; i < updatedata.size(); i++) {
                            String col = updatedata.get(i).getKey();
                            if (col != null && col.equalsIgnoreCase(columnName)) {
                                // The current value is kept in new_value before being overwritten.
                                // For example, "4" replaced by "7" leaves value "7" and new_value
                                // "4".
                                updatedata.get(i).setNew_value(updatedata.get(i).getValue());
                                updatedata.get(i).setValue(value);
                                Timber.d("updateTaskValue   task-unq_id  " + taskUniqueId + " col  " + col + " col_name   " + columnName + "  value  " + value);
                                Timber.d("updateTaskValue updated succcessfully ");
                                initialized = true;
                                break;
                            }
                        }
                        // No existing entry for this column: append a new one
                        if (!initialized && columnName != null) {
                            // An appended entry gets only key and value; new_value stays unset.
                            TaskData td = new TaskData();
                            td.setKey(columnName);
                            td.setValue(value);
                            Timber.d("updatedata before " + updatedata.size() + "content " + updatedata);
                            updatedata.add(td);
                            realm.copyToRealmOrUpdate(updatedata);
                            Timber.d("updatedata in new transaction toEdit1 data **** " + data.getData());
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

    /**
     * The values class is only cleared if clearing the first class did not throw.
     */
    public void deleteSelectedProductCollections() {
        try {
            deleteAllOfClass(SelectedProductCollectionData.class);
            deleteAllOfClass(SelectedProductCollectionValuesData.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when no row has this collection id.
     */
    public ColllectionMetaData findCollectionMetaData(String collectionId) {
        Timber.d("colllectionMetaData collectionId " + collectionId);
        Realm realm = realmProvider.get();
        ColllectionMetaData beatPlanData = realm.where(ColllectionMetaData.class).equalTo("collection_id", collectionId).findFirst();
        Timber.d("colllectionMetaData collection_canonical_name11 beatPlanData " + beatPlanData);
        return beatPlanData;
    }

    /**
     * Selects every row whose uploaded_status is not true.
     */
    public ArrayList<TaskMedia> getPendingTaskMedia() {
        Realm realm = realmProvider.get();
        return new ArrayList<>(realm.where(TaskMedia.class).notEqualTo("uploaded_status", true).findAll());
    }

    /**
     * Builds at most one entry per task: the first data value containing the search text, or the
     * first non-empty value when the text is empty. Matching ignores case.
     */
    public ArrayList<HashMap<String, String>> getSearchedValues(RealmResults<TaskMetaData> dbTasks, String value) {
        ArrayList<HashMap<String, String>> searchedValuesList = new ArrayList<>();
        String previous_form_id = "";
        int form_count = 0;
        try {
            for (int i = 0; i < dbTasks.size(); i++) {
                RealmList<TaskData> taskData = dbTasks.get(i).getData();
                try {
                    Timber.d("getSearchedValues previous_form_id " + previous_form_id + " form id " + dbTasks.get(i).getForm_id());
                    // form_count grows each time the form id differs from the previous task's, so
                    // it counts runs and not distinct forms. Forms A, A, B, A give 1, 1, 2, 3. It
                    // only counts forms when tasks arrive grouped by form id.
                    if (!dbTasks.get(i).getForm_id().equalsIgnoreCase(previous_form_id)) {
                        form_count = form_count + 1;
                        previous_form_id = dbTasks.get(i).getForm_id();
                    }
                    Timber.d("getSearchedValues form counts " + form_count);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    for (int j = 0; j < taskData.size(); j++) {
                        // A null value throws here. The catch below then skips the rest of that
                        // task's data, and the task gets no entry.
                        String col_value = taskData.get(j).getValue().toLowerCase();
                        Timber.d("getSearchedValues col_value " + col_value + " value  " + value);
                        if (value.isEmpty()) {
                            if (col_value != null && !col_value.isEmpty()) {
                                HashMap<String, String> map = new HashMap<>();
                                map.put("value", taskData.get(j).getValue());
                                map.put("task_unq_id", dbTasks.get(i).getUnq_id());
                                map.put("state", "" + dbTasks.get(i).getState());
                                map.put("form_counts", "" + form_count);
                                searchedValuesList.add(map);
                                break;
                            }
                        } else if (col_value.contains(value.toLowerCase())) {
                            HashMap<String, String> map = new HashMap<>();
                            map.put("value", taskData.get(j).getValue());
                            map.put("task_unq_id", dbTasks.get(i).getUnq_id());
                            map.put("state", "" + dbTasks.get(i).getState());
                            map.put("form_counts", "" + form_count);
                            searchedValuesList.add(map);
                            break;
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            Timber.d("getSearchedValues searchedValuesList " + searchedValuesList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return searchedValuesList;
    }

    public boolean insertClaimTripItem(ClaimTripItemData claimTripItem) {
        Realm realm = realmProvider.get();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.copyToRealmOrUpdate(claimTripItem);

                }
            });
            Timber.d("insertClaimTripItemData  data Inserted Successfully");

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

    /**
     * Any validate_mode other than "false", ignoring case, counts as enabled. When several pages
     * share the label, the last one decides.
     */
    public boolean isTaskPageValidationEnabled(String labelName, String uniqueId) {
        Realm realm = realmProvider.get();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    TaskMetaData data = realm.where(TaskMetaData.class).equalTo("unq_id", uniqueId).findFirst();
                    if (data != null) {
                        RealmList<TaskPageInfo> taskPageInfo = data.getTaskPageInfo();
                        // When the task or the label is not found, dirty is not assigned. The
                        // value left by an earlier call is returned.
                        for (int i = 0; i < taskPageInfo.size(); i++) {
                            if (taskPageInfo.get(i).getLabel_name().equalsIgnoreCase(labelName)) {
                                if (taskPageInfo.get(i).getValidate_mode().equalsIgnoreCase("false")) {
                                    dirty = false;
                                } else {
                                    dirty = true;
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
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return dirty;
    }

    /**
     * Sets the graph's next API time to now plus its refresh interval.
     */
    public void updateApiTime(String autoId) {
        Realm realm = realmProvider.get();

        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    try {
                        DashboardGraphs graph_db = realm.where(DashboardGraphs.class)
                                .equalTo("auto_id", autoId)
                                .findFirst();
                        Timber.d("updateApiTime  " + graph_db);
                        Timber.d("updateApiTime  graph_id " + autoId);
                        if (graph_db != null) {
                            // A null or non-numeric interval throws NumberFormatException. It is
                            // caught below and api_time stays unchanged.
                            int newTime = Integer.parseInt(graph_db.getRefresh_interval());
                            // Refresh interval is in minutes
                            graph_db.setApi_time((DateUtils.getCurrentMillis() + (newTime * 60000)));
                            Timber.d("updateApiTime  getApi_time " + graph_db.getApi_time());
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

    /*
     * Singleton store over Realm. Each call takes a Realm from the provider, and writes run inside
     * executeTransaction, which commits when execute returns normally and cancels if it throws. Most
     * methods log and swallow exceptions rather than pass them to the caller.
     */

    /**
     * Merges form values into the task's TaskData list by key. Existing keys are updated in place
     * and unknown keys are appended. Nothing is written when no TaskMetaData has this unq_id.
     */
    public void updateTaskValues(final HashMap<String, TaskValuesData> taskValuesDataHashMap, final String task_unq_id, int total_field, int filled_fields, String source) {
        Realm realm = realmProvider.get();
        try {
            Timber.d("updateTaskValuesData task_unq_id " + task_unq_id);
            Timber.d("updateTaskValuesData valuesDataList  " + taskValuesDataHashMap);


            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    TaskMetaData takmeta = realm.where(TaskMetaData.class).equalTo("unq_id", task_unq_id).findFirst();
                    Timber.d("updateTaskValuesData takmeta " + takmeta);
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
                                Timber.d("updateTaskValuesData col_namee  " + col_namee);

                                if (colsMap.containsKey(col_namee)) {
                                    TaskValuesData taskValuesData = (TaskValuesData) mentry.getValue();
                                    TaskData taskData = colsMap.get(col_namee);
                                    Timber.d("updateTaskValuesData valuee iff  " + taskValuesData.getColValue());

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
                                    Timber.d("updateTaskValuesData col_namee  elsee " + col_namee);
                                    Timber.d("updateTaskValuesData valuee elseeee  " + taskValuesData.getColValue());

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
                            Timber.d("updatedversion " + version);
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
            Timber.d("insertClaimTripItemData  data Inserted Successfully");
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
            Timber.d("updateTaskValuesData task_unq_id " + task_unq_id);
            Timber.d("updateTaskValuesData valuesDataList  " + taskValuesDataHashMap);


            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    TaskMetaData takmeta = realm.where(TaskMetaData.class).equalTo("unq_id", task_unq_id).findFirst();
                    Timber.d("updateTaskValuesData takmeta " + takmeta);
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
                                Timber.d("updateTaskValuesData col_namee  " + col_namee);

                                if (colsMap.containsKey(col_namee)) {
                                    TaskValuesData taskValuesData = (TaskValuesData) mentry.getValue();
                                    TaskData taskData = colsMap.get(col_namee);
                                    Timber.d("updateTaskValuesData valuee iff  " + taskValuesData.getColValue());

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
                                    Timber.d("updateTaskValuesData col_namee  elsee " + col_namee);
                                    Timber.d("updateTaskValuesData valuee elseeee  " + taskValuesData.getColValue());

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
                                Timber.d("updatedversion " + version);
                                takmeta.setVersion(version);

                            }else{
                                String version = getFormsMetaData(takmeta.getForm_id()).getVersion();
                                Timber.d("updatedversion " + version);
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

            Timber.d("QuizMetaAnalytics getPendingQuiz size " + pendingQuizes.size());

            return pendingQuizes;
        } catch (Exception e) {
            Timber.e(e, "There was an error while updateQuizMetaAnalytics getPendingQuiz.");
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
                    Timber.d("insertCollectionData inserted successfully");
                }
            });
        } catch (Exception e) {
            Timber.e(e, "There was an error while insertCollectionData s in Realm.");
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
    Timber.d("updateTaskValue   task-unq_id  " + task_unq_id + " col   " + col_namee + "  value  " + filesise);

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
                            Timber.d("updateTaskValue   task-unq_id  " + task_unq_id + " col  " + colname + " col_name   " + col_namee + "  value  " + filesise);
                            Timber.d("updateTaskValue updated succcessfully ");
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

    /*
     * Singleton wrapper around Realm reads and writes for locally stored data. Every method takes its
     * Realm from realmProvider. Most methods catch every exception, log it and return false, null or
     * an empty list instead of throwing.
     */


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
            Timber.d("Forms insertCollectionData data Inserted Successfully");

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

                    Timber.d("Catalogues Details updateCatalogueProgress Successfully " + "catalogues " + catalogue);

                    // An unknown auto_id leaves every row untouched.
                    if (catalogue != null) {
                        catalogue.setDownload_progress(progress);
                        catalogue.setDownload_status(status);

                        Timber.d("Catalogues Details updateCatalogueProgress Successfully " + "catalogues " + catalogue.getDownload_progress() + " staus " + catalogue.getDownload_status());
                    }
                }
            });

            Timber.d("Catalogues Details updateCatalogueProgress Successfully ");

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
                    Timber.d("timertext assignedQuizDocs updateTime " + assignedQuizDocs);

                    if (assignedQuizDocs != null) {
                        assignedQuizDocs.setTime_spent(time_spent);
                        Timber.d("timertext assignedQuizDocs time_spent  " + assignedQuizDocs.getTime_spent());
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
            Timber.d("getMyFencingData  " + gpsAtDayStartDateTime);

            // This matches on exact Date equality, so the caller must pass the same instant that
            // was stored. It returns an empty list when nothing matches and null only when the
            // query throws.
            ArrayList<MyGeoFencingArea> list = new ArrayList<>(realm.where(MyGeoFencingArea.class)
                    .equalTo("date", gpsAtDayStartDateTime)
                    .findAll());
            Timber.d("getMyFencingData  list  " + list);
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

        Timber.d("distancetasklist " + list);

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
                    Timber.d("isScheduledTaskInQueue queueManager" + queueManager);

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

            Timber.d("Update comment successfully");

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

            Timber.d("Insert comment successfully");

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

                    Timber.d("default log to check stage updateCompletedStage updated " + metaData.getCompleted_stages());
                }
            });

            if (realm != null) {
                realm.close();
            }

            Timber.d("default log to check stage updateCompletedStage updated successfully " + stage + "  " + completed_stages + unqId);
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    public boolean updateTaskCompletion(final int stage, final String location, final int completed_stages, final String unqId, final Date finishTime, final String action) {

        Realm realm = realmProvider.get();

        try {
            Timber.d("default log to check stage updateCompletedFinishedData updated successfully " + stage + "  " + completed_stages + unqId);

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

                    Timber.d("default log to check stage updateCompletedFinishedData updated " + metaData.getCompleted_stages());

                    try {
                        // This runs inside the same transaction, keyed by the finishing task's
                        // queue. A failure there is logged and does not undo the stage, finish
                        // time or action set above.
                        decrementQueuesAbove(metaData.getQueue());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    try {
                        Timber.d("updateCompletedFinishedData location  " + location);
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

        Timber.d("distancetasklist " + list);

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
            Timber.d("updateTopicPublicValue   topic_id  " + topic_id);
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

            Timber.d("getScheduledMeetings task_unq_id  " + taskId);

            // The concatenation turns a null taskId into the text "null", so the query never
            // receives a null argument.
            NewMeetingSchedule meetingSchedule = realm.where(NewMeetingSchedule.class).equalTo("uuid", "" + taskId).findFirst();

            Timber.d("getScheduledMeetings data  " + meetingSchedule);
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
            Timber.d("getScheduledMeetings getItemsList  " + list);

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
                            Timber.d("deleteTrackingData deleted successfully " + timeStamp);
                        } catch (JSONException ex) {
                            Timber.d("deleteTrackingData found null data");
                        } catch (Exception ex) {
                            Timber.d("deleteTrackingData found null data");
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

                    Timber.d("formsList list  " + formIdsArray + " " + formIdsArray.length);

                    // This deletes every task whose form_id is not among the collected ids. The
                    // group wraps not(), so the negation applies only to the in() test.
                    RealmResults<TaskMetaData> taskMetaData = r.where(TaskMetaData.class)
                            .beginGroup()
                            .not()
                            .in("form_id", formIdsArray)
                            .endGroup()
                            .findAll();
                    Timber.d("territories catalogues  " + taskMetaData.size());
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
            Timber.d("Company Details Inserted Successfully");
            if (realm != null) {
                realm.close();
            }
            return true;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return false;
    }

    /*
     * A single shared instance. It holds no Realm of its own, since Realm instances are confined to
     * the thread that opened them.
     */
    boolean taskStateFlag;

    public ArrayList<TaskMetaData> getCompletedTasksByFinishTimeDesc(String territory) {
        Realm realm = realmProvider.get();
        // Completed means stage 5 with completed_stages 0. The ArrayList copies the order of the
        // results, but the objects in it are still managed by the open Realm.
        ArrayList<TaskMetaData> taskList = new ArrayList<>(realm.where(TaskMetaData.class).equalTo("territory", territory).equalTo("stage", 5).equalTo("completed_stages", 0).sort("finish_time", Sort.DESCENDING).findAll());
        Timber.d("getCompletedTaskOrderByCompletedTime  " + taskList);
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

            Timber.d("SyncQueueApi syncDataList " + syncDataList.size());
            if (syncDataList.size() != 0) {
                SyncQueueManager syncData = syncDataList.get(0);
                Timber.d("SyncQueueApi syncDataList getAction_name  " + syncData.getAction_name());

                if (syncData.getAction_name().equalsIgnoreCase("manual_task")) {
                    if (!syncData.getAction_name().equalsIgnoreCase("update_stage")) {
                        syncData2 = realm.where(SyncQueueManager.class)
                                .equalTo("action_name", "update_stage")
                                .and().equalTo("task_unq_id", syncData.getTask_unq_id())
                                .findFirst();
                        Timber.d("SyncQueueApi syncDataList syncData2  " + syncData2);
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

                    Timber.d("SyncQueueApi syncDataList syncData1  " + syncData1);
                    if (syncData1 != null) {
                        return syncData1;
                    } else if (!syncData.getAction_name().equalsIgnoreCase("update_stage")) {
                        syncData2 = realm.where(SyncQueueManager.class)
                                .equalTo("action_name", "update_stage")
                                .and().equalTo("task_unq_id", syncData.getTask_unq_id())
                                .findFirst();

                        Timber.d("SyncQueueApi syncDataList syncData2  " + syncData2);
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
            Timber.d("taxdetails  data Inserted Successfully");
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
            Timber.d("updateDependentAction   task-unq_id  " + taskUnqId + " col   " + columnName + "  value  " + dependentAction);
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
                                Timber.d("updateDependentAction   task-unq_id  " + taskUnqId + " col  " + colName + " col_name   " + columnName + "  action  " + dependentAction);
                                Timber.d("updateDependentAction updated succcessfully ");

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
                    // LoginUser has no primary key: the stored user is replaced, as at login.
                    realm.delete(LoginUser.class);
                    realm.createObjectFromJson(LoginUser.class, loginUser.toString());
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
        Timber.d("getCompletedTaskOrderByCompletedTime  " + taskList);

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
            Timber.d("default log to check stage moveCompletedFinishedData updated successfully " + stage + "  " + completedStages + unqId);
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
                    Timber.d("default log to check stage moveCompletedFinishedData updated " + taskMetaData.getCompleted_stages());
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
                    Timber.d("updateDispatchQuantity  " + dataList);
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

            Timber.d("timertext assignedQuizDocs  updatePageIndex quiz_id " + quizId + " order " + order);
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // A doc is found by quiz_id together with order. When nothing matches, nothing
                    // changes and true is still returned.
                    AssignedQuizDocs docs = realm.where(AssignedQuizDocs.class).equalTo("quiz_id", quizId).and().equalTo("order", order).findFirst();
                    Timber.d("timertext assignedQuizDocs  updatePageIndex " + docs);
                    if (docs != null) {
                        docs.setIs_valid(isValid);
                        Timber.d("timertext assignedQuizDocs setIs_valid  " + docs.isValid());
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
        Timber.d("getCompletedTaskOrderBySyncTime  " + taskList);
        return taskList;
    }

    public ArrayList<OrderValuesMetaData> getOrderValuesByTaskId(String taskId) {
        Realm realm = realmProvider.get();
        ArrayList<OrderValuesMetaData> dataList = new ArrayList<>(realm.where(OrderValuesMetaData.class).equalTo("task_unq_id", taskId).findAll());
        Timber.d("saveOrderData getOrderData Successfully " + taskId);
        Timber.d("saveOrderData getOrderData dataList " + dataList);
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
                    Timber.d("default log to check stage moveTaskToFailed  " + data);

                    if (data != null) {
                        data.setStage(stage);
                        data.setCompleted_stages(completedStages);
                        Timber.d("default log to check stage moveTaskToFailed updated " + data.getCompleted_stages());
                    }
                }
            });
            if (realm != null) {
                realm.close();
            }
            Timber.d("default log to check stage moveTaskToFailed updated successfully " + stage + "  " + completedStages + unqId);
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
                        Timber.d("queueFailedTask  " + dataList2);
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
                            Timber.d("queueFailedTask queuePartialFailedTask " + queuePartialFailedTask);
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
        Timber.d("getCompletedTaskOrderBySyncTime  " + taskList);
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
                        Timber.d("insertDashboardLineGraphsData data inserted  ");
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
                    Timber.d("default log to check stage moveTaskToQueue  " + data);

                    if (data != null) {
                        data.setStage(stage);
                        data.setCompleted_stages(completedStages);
                        Timber.d("default log to check stage moveTaskToQueue updated " + data.getCompleted_stages());
                    }
                }
            });
            if (realm != null) {
                realm.close();
            }
            Timber.d("default log to check stage moveTaskToQueue updated successfully " + stage + "  " + completedStages + unqId);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    /*
     * Single shared access point for the local Realm store. Each method obtains its Realm from the
     * provider.
     */



    public void decrementQueuesAbove(int queue) {
        Realm realm = realmProvider.get();
        try {
            Timber.d("default log to check stage updateFinishQueue updateFinishQueue " + queue);

            // Queue 0 is skipped, so nothing is shifted. Every task above the given position moves
            // down one: removing 3 from 1..5 turns 4 into 3 and 5 into 4.
            if(queue!=0) {
                ArrayList<TaskMetaData> metaDataList = new ArrayList<>(realm.where(TaskMetaData.class)
                        .greaterThan("queue", queue)
                        .sort("queue", Sort.ASCENDING)
                        .findAll());
                Timber.d("default log to check stage updateFinishQueue metaDataList " + metaDataList.size());

                if (metaDataList.size() != 0) {
                    for (int i = 0; i < metaDataList.size(); i++) {
                        TaskMetaData taskMetaData = metaDataList.get(i);
                        taskMetaData.setQueue(taskMetaData.getQueue() - 1);
                        Timber.d("default log to check stage updateFinishQueue metaDataList " + taskMetaData.getQueue());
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
            Timber.d("getCompletedTodayAllSyncingRoutePlanData  getCompletedTodayAllRoutePlanData  " + completedTasks);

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
        Timber.d("getTaskData task_unq_id " + taskUnqId);

        Realm realm = null;
        TaskMetaData data=null;
        try {
                realm = realmProvider.get();
                realm.beginTransaction();
                // The id is trimmed before matching. A null id throws, and with no catch block the
                // exception reaches the caller after the Realm is closed.
                data = realm.where(TaskMetaData.class).equalTo("unq_id", taskUnqId.trim()).findFirst();
                Timber.d("getTaskData data " + data);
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
            Timber.d("Forms insertDummyData data Inserted Successfully");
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
            Timber.d("moveToPending   task-form_id  " + formId);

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
                            Timber.d("removeSyncQueueRow  " + queueManager);
                            if (queueManager != null) {
                                queueManager.deleteFromRealm();
                                Timber.d("removeSyncQueueRow  queueManager deleted " + queueManager);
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
            Timber.d("default log to check stage updateFinishQueue updateFinishQueue " + queue);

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
                    Timber.d("default log to check stage updateFinishQueue metaDataList " + metaDataList.size());

                    if (metaDataList.size() != 0) {
                        for (int i = 0; i < metaDataList.size(); i++) {
                            TaskMetaData taskMetaData = metaDataList.get(i);
                            taskMetaData.setQueue(taskMetaData.getQueue() - 1);
                            Timber.d("default log to check stage updateFinishQueue metaDataList " + taskMetaData.getQueue());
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

                    Timber.d("getCompletedTodayAllSyncingRoutePlanData  " + completedTasks);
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
            Timber.d("getTaskPageInfo task_unq_id " + task_unq_id);
            TaskMetaData taskData = realm.where(TaskMetaData.class).equalTo("unq_id", task_unq_id).findFirst();
            if (taskData != null) {
                RealmList<TaskPageInfo> pageInfo = taskData.getTaskPageInfo();
                Timber.d("getTaskPageInfo label_name " + label_name);
                Timber.d("getTaskPageInfo taskPageInfo " + pageInfo);
                for (int i = 0; i < pageInfo.size(); i++) {
                    Timber.d("getTaskPageInfo task labelanme " + pageInfo.get(i).getLabel_name());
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

            Timber.d("Home Data data Inserted Successfully");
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
                    Timber.d("Synctrip flag trip  " + trip);

                    if (trip != null) {
                        // Stores the given stage and sets flagged_status to 1. Returns false on
                        // any failure.
                        trip.setStage(stage);
                        trip.setFlagged_status(1);
                    }
                    // When no trip matches, trip is null and this line throws. That rolls back the
                    // transaction and makes the method return false.
                    Timber.d("Synctrip flag trip  getFlagged_status  " + trip.getFlagged_status());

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
        Timber.d("getPartialTaskToSync  data " + task);

        if (task != null) {
            Timber.d("getPartialTaskToSync data details   " + task.getUnq_id() + "  stage  " + task.getCompleted_stages());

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
            Timber.d("Files modules data Inserted Successfully");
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
            Timber.d("Geo Attendance data inserted successfully");
            if (realm != null) {
                realm.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /*
     * The members below are the ones DataManager hands on to. They follow the Realm patterns
     * above: a Realm from realmProvider, a query on the model's own field names, and each write
     * in one transaction. A method that fails returns false, null or an empty list.
     */

    /**
     * Applies a change to the first row of the class whose field equals the value, in one
     * transaction. False when there is no such row or the change throws.
     */
    private <E extends RealmModel> boolean updateFirst(Class<E> clazz, String field, String value, java.util.function.Consumer<E> change) {
        Realm realm = realmProvider.get();
        try {
            E row = realm.where(clazz).equalTo(field, value).findFirst();
            if (row == null)
                return false;
            realm.beginTransaction();
            change.accept(row);
            realm.commitTransaction();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            if (realm.isInTransaction())
                realm.cancelTransaction();
            return false;
        } finally {
            realm.close();
        }
    }

    /**
     * Applies a change to every row of the class whose field equals the value, in one
     * transaction. False when there is no such row or the change throws.
     */
    private <E extends RealmModel> boolean updateAll(Class<E> clazz, String field, String value, java.util.function.Consumer<E> change) {
        Realm realm = realmProvider.get();
        try {
            RealmResults<E> rows = realm.where(clazz).equalTo(field, value).findAll();
            if (rows.isEmpty())
                return false;
            realm.beginTransaction();
            for (E row : rows)
                change.accept(row);
            realm.commitTransaction();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            if (realm.isInTransaction())
                realm.cancelTransaction();
            return false;
        } finally {
            realm.close();
        }
    }

    /** Deletes every row of the class whose field equals the value; false when none was there. */
    private <E extends RealmModel> boolean deleteWhere(Class<E> clazz, String field, String value) {
        Realm realm = realmProvider.get();
        try {
            realm.beginTransaction();
            boolean deleted = realm.where(clazz).equalTo(field, value).findAll().deleteAllFromRealm();
            realm.commitTransaction();
            Timber.d(clazz.getSimpleName() + " deleted " + deleted + " for " + field + " " + value);
            return deleted;
        } catch (Exception e) {
            e.printStackTrace();
            if (realm.isInTransaction())
                realm.cancelTransaction();
            return false;
        } finally {
            realm.close();
        }
    }

    /**
     * Stores the array's objects as rows of the class. With replace, the old rows are deleted
     * first, outside the insert, as the other insert methods do.
     */
    private <E extends RealmModel> boolean insertJsonArray(Class<E> clazz, JSONArray array, boolean replace) {
        try {
            if (replace)
                deleteAllOfClass(clazz);
            Realm realm = realmProvider.get();
            realm.beginTransaction();
            realm.createAllFromJson(clazz, array);
            realm.commitTransaction();
            Timber.d(clazz.getSimpleName() + " data inserted successfully");
            realm.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Stores the array's objects as rows of the class, each merged into the row with its key. */
    private <E extends RealmModel> boolean mergeJsonArray(Class<E> clazz, JSONArray array) {
        Realm realm = realmProvider.get();
        try {
            realm.beginTransaction();
            realm.createOrUpdateAllFromJson(clazz, array);
            realm.commitTransaction();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            if (realm.isInTransaction())
                realm.cancelTransaction();
            return false;
        } finally {
            realm.close();
        }
    }

    /** Stores one object as a row of the class, merged into the row with its key when it has one. */
    private <E extends RealmModel> boolean insertJsonObject(Class<E> clazz, JSONObject object, boolean update) {
        Realm realm = realmProvider.get();
        try {
            realm.beginTransaction();
            if (update)
                realm.createOrUpdateObjectFromJson(clazz, object);
            else
                realm.createObjectFromJson(clazz, object);
            realm.commitTransaction();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            if (realm.isInTransaction())
                realm.cancelTransaction();
            return false;
        } finally {
            realm.close();
        }
    }

    /** Tasks whose field equals the value, in stored order. */
    private ArrayList<TaskMetaData> getTasksWhere(String field, String value) {
        Realm realm = realmProvider.get();
        return new ArrayList<>(realm.where(TaskMetaData.class).equalTo(field, value).findAll());
    }

    /** Today's route tasks at the stage, by distance in the given order. */
    private ArrayList<TaskMetaData> getTodayRouteTasksByStage(int stage, Sort sort) {
        Realm realm = realmProvider.get();
        return new ArrayList<>(realm.where(TaskMetaData.class).equalTo("stage", stage)
                .between("today_route", DateUtils.startOfDay(DateUtils.now()), DateUtils.endOfDay(DateUtils.now()))
                .sort("distance", sort).findAll());
    }

    /** One page of the list, PAGE_SIZE rows from page 0 on; empty past the end. */
    private ArrayList<TaskMetaData> pageOf(ArrayList<TaskMetaData> tasks, int page) {
        int from = Math.max(0, page) * PAGE_SIZE;
        if (from >= tasks.size())
            return new ArrayList<>();
        return new ArrayList<>(tasks.subList(from, Math.min(tasks.size(), from + PAGE_SIZE)));
    }

    private static final int PAGE_SIZE = 20;

    /** Sets the value of the task's data entry with the key, when the task has one. */
    private void setTaskDataValue(TaskMetaData task, String key, String value) {
        if (task.getData() == null)
            return;
        for (TaskData data : task.getData()) {
            if (key != null && key.equalsIgnoreCase(data.getKey()))
                data.setValue(value);
        }
    }

    /** The value of the task's data entry with the key, or null when it has none. */
    private String getTaskDataValue(TaskMetaData task, String key) {
        if (task == null || task.getData() == null)
            return null;
        for (TaskData data : task.getData()) {
            if (key != null && key.equalsIgnoreCase(data.getKey()))
                return data.getValue();
        }
        return null;
    }

    /** Sets the collection value the task carries. */
    public void updateTaskValue(String unqId, String value) {
        updateFirst(TaskMetaData.class, "unq_id", unqId, task -> task.setAc_collection_data(value));
    }

    /** Sets task_status; a status that is not a number changes nothing. */
    public void updateTaskStatus(String unqId, String status) {
        updateFirst(TaskMetaData.class, "unq_id", unqId, task -> task.setTask_status(Integer.parseInt(status.trim())));
    }

    /** Tasks at the stage, given as text. */
    public ArrayList<TaskMetaData> getTasksByStage(String stage) {
        Realm realm = realmProvider.get();
        return new ArrayList<>(realm.where(TaskMetaData.class).equalTo("stage", Integer.valueOf(stage.trim())).findAll());
    }

    /** Sets the task's place in the list (queue). */
    public void updateTaskPriority(String unqId, int priority) {
        updateFirst(TaskMetaData.class, "unq_id", unqId, task -> task.setQueue(priority));
    }

    /** Deletes the task with this unq_id; false when there was none. */
    public boolean deleteTask(String unqId) {
        return deleteWhere(TaskMetaData.class, "unq_id", unqId);
    }

    /** Sets the value of one data entry (key) of the task. */
    public void updateTaskStageValue(String unqId, String key, String value) {
        updateFirst(TaskMetaData.class, "unq_id", unqId, task -> setTaskDataValue(task, key, value));
    }

    /** Deletes the notifications with this collapse_key. */
    public void deleteNotification(String collapseKey) {
        deleteWhere(NotificationData.class, "collapse_key", collapseKey);
    }

    /** Records the server id and the sync state ("0" unsynced, "1" synced, "2" failed) of the mark. */
    public boolean updateGeoAttendanceSync(int id, int status, String uid) {
        return updateFirst(GeoAttendanceMarked.class, "uid", uid, mark -> {
            mark.setId("" + id);
            mark.setState("" + status);
        });
    }

    /** Replaces the stored notifications with the array. */
    public void updateNotifications(JSONArray array) {
        insertJsonArray(NotificationData.class, array, true);
    }

    /** Replaces the master selection options with the array. */
    public void insertMasterData(JSONArray array) {
        insertJsonArray(MastersSelectionOptions.class, array, true);
    }

    /** Records the server id and the request status of the mark. */
    public boolean updateGeoAttendanceStatus(int id, int status, String uid) {
        return updateFirst(GeoAttendanceMarked.class, "uid", uid, mark -> {
            mark.setId("" + id);
            mark.setMiss_attend_req_status("" + status);
        });
    }

    /** Records the follow-up's creation hour and its counter (parent_id). */
    public void updateFollowUpExist(String unqId, String localHour, long counter) {
        updateFirst(FollowUpMetaData.class, "unq_id", unqId, followUp -> {
            followUp.setCreated_date(localHour);
            followUp.setParent_id(counter);
        });
    }

    /** Marks whose sync state is "1". */
    public RealmResults<GeoAttendanceMarked> getSyncedGeoAttendances() {
        Realm realm = realmProvider.get();
        return realm.where(GeoAttendanceMarked.class).equalTo("state", "1").sort("created_at", Sort.DESCENDING).findAll();
    }

    /** Records when the follow-up was completed and its counter (parent_id). */
    public void updateFollowUpTime(long time, String unqId, String completeDate) {
        updateFirst(FollowUpMetaData.class, "unq_id", unqId, followUp -> {
            followUp.setF_complete_date(completeDate);
            followUp.setParent_id(time);
        });
    }

    /** Records the task's sync time and status. */
    public boolean updateTaskTimestamp(long time, String unqId, int status) {
        return updateFirst(TaskMetaData.class, "unq_id", unqId, task -> {
            task.setSync_time(time);
            task.setTask_status(status);
        });
    }

    /** Marks for today (date_for is the start of today in GMT, as the marks store it). */
    public RealmResults<GeoAttendanceMarked> getTodayGeoAttendances() {
        Realm realm = realmProvider.get();
        return realm.where(GeoAttendanceMarked.class).equalTo("date_for", DateUtils.getStartOfTodayGmt()).sort("created_at", Sort.ASCENDING).findAll();
    }

    /** Sets the task's queue from text; text that is not a number changes nothing. */
    public void updateTaskQueue(String unqId, String queue) {
        updateFirst(TaskMetaData.class, "unq_id", unqId, task -> task.setQueue(Integer.parseInt(queue.trim())));
    }

    /** Marks whose sync state is "0". */
    public RealmResults<GeoAttendanceMarked> getUnsyncedGeoAttendances() {
        Realm realm = realmProvider.get();
        return realm.where(GeoAttendanceMarked.class).equalTo("state", "0").sort("created_at", Sort.ASCENDING).findAll();
    }

    /** Marks in the given state. */
    public RealmResults<GeoAttendanceMarked> getGeoAttendancesByType(String state) {
        Realm realm = realmProvider.get();
        return realm.where(GeoAttendanceMarked.class).equalTo("state", state).sort("created_at", Sort.DESCENDING).findAll();
    }

    /** Tasks whose parent_id is the given id. */
    public ArrayList<TaskMetaData> getTasksByParent(String parentId) {
        Realm realm = realmProvider.get();
        return new ArrayList<>(realm.where(TaskMetaData.class).equalTo("parent_id", Long.valueOf(parentId.trim())).findAll());
    }

    /** Sets completed_stages, the task's sync marker (1 waits to sync). */
    public boolean updateTaskSyncStatus(String unqId, int status) {
        return updateFirst(TaskMetaData.class, "unq_id", unqId, task -> task.setCompleted_stages(status));
    }

    /** The task assigned last (newest assign_date), or null. */
    public TaskMetaData getLatestTask() {
        Realm realm = realmProvider.get();
        return realm.where(TaskMetaData.class).sort("assign_date", Sort.DESCENDING).findFirst();
    }

    /** Records the server id and the out-of-fence flag of the mark. */
    public boolean updateAttendanceFlag(int id, int flag, String uid) {
        return updateFirst(GeoAttendanceMarked.class, "uid", uid, mark -> {
            mark.setId("" + id);
            mark.setIs_out_of_fence("" + flag);
        });
    }

    /** Sets completed_stages. */
    public boolean updateTaskCompletedStages(String unqId, int stages) {
        return updateFirst(TaskMetaData.class, "unq_id", unqId, task -> task.setCompleted_stages(stages));
    }

    /** Marks whose sync state is "2". */
    public RealmResults<GeoAttendanceMarked> getFailedGeoAttendances() {
        Realm realm = realmProvider.get();
        return realm.where(GeoAttendanceMarked.class).equalTo("state", "2").sort("created_at", Sort.DESCENDING).findAll();
    }

    /** Today's route tasks that were finished (stage 5), nearest first. */
    public ArrayList<TaskMetaData> getCompletedRoutePlanTasksAsc() {
        return getTodayRouteTasksByStage(5, Sort.ASCENDING);
    }

    /** Today's route tasks that were finished (stage 5), farthest first. */
    public ArrayList<TaskMetaData> getCompletedRoutePlanTasksDesc() {
        return getTodayRouteTasksByStage(5, Sort.DESCENDING);
    }

    /** Sets the values of the task's data entries whose keys are in the map. */
    public void updateTaskData(HashMap<String, String> values, String unqId) {
        updateFirst(TaskMetaData.class, "unq_id", unqId, task -> {
            for (String key : values.keySet())
                setTaskDataValue(task, key, values.get(key));
        });
    }

    /** Sets the task's saved flag and its status. */
    public boolean updateTaskFlag(boolean saved, String unqId, int status) {
        return updateFirst(TaskMetaData.class, "unq_id", unqId, task -> {
            task.setIs_task_saved(saved);
            task.setTask_status(status);
        });
    }

    /** Today's route tasks that were returned (stage 6), nearest first. */
    public ArrayList<TaskMetaData> getSkippedRoutePlanTasksAsc() {
        return getTodayRouteTasksByStage(6, Sort.ASCENDING);
    }

    /** Today's route tasks that were returned (stage 6), farthest first. */
    public ArrayList<TaskMetaData> getSkippedRoutePlanTasksDesc() {
        return getTodayRouteTasksByStage(6, Sort.DESCENDING);
    }

    /** The task stored last (highest id), or null. */
    public TaskMetaData getLastTask() {
        Realm realm = realmProvider.get();
        return realm.where(TaskMetaData.class).sort("id", Sort.DESCENDING).findFirst();
    }

    /** Deletes every queued sync action. */
    public boolean clearSyncQueue() {
        deleteAllOfClass(SyncQueueManager.class);
        return true;
    }

    /** Pending tasks (stage 2) whose scheduled date has passed, oldest first. */
    public ArrayList<TaskMetaData> getOverdueTasks() {
        Realm realm = realmProvider.get();
        return new ArrayList<>(realm.where(TaskMetaData.class).equalTo("stage", 2).lessThan("f_scheduled_date", DateUtils.now())
                .sort("f_scheduled_date", Sort.ASCENDING).findAll());
    }

    /** Today's route tasks that were started (stage 3), nearest first. */
    public ArrayList<TaskMetaData> getInitiatedRoutePlanTasksAsc() {
        return getTodayRouteTasksByStage(3, Sort.ASCENDING);
    }

    /** Today's route tasks that were started (stage 3), farthest first. */
    public ArrayList<TaskMetaData> getInitiatedRoutePlanTasksDesc() {
        return getTodayRouteTasksByStage(3, Sort.DESCENDING);
    }

    /** Stores one territory. */
    public boolean insertFormTerritory(JSONObject object) {
        return insertJsonObject(FormTerritories.class, object, false);
    }

    /** Sets the upload state of the task's media: status 1 is uploaded. */
    public boolean updateMediaSyncStatus(String taskUnqId, int status) {
        return updateAll(TaskMedia.class, "task_unq_id", taskUnqId, media -> media.setUploaded_status(status == 1));
    }

    /** Tasks of the form. */
    public ArrayList<TaskMetaData> getTasksByWorkflow(String formId) {
        return getTasksWhere("form_id", formId);
    }

    /** Sets the task's state from text; false when there is no task or the text is no number. */
    public boolean updateTaskState(String unqId, String state) {
        return updateFirst(TaskMetaData.class, "unq_id", unqId, task -> task.setState(Integer.parseInt(state.trim())));
    }

    /** The territory with this code, or null. */
    public FormTerritories getFormTerritoryById(String code) {
        Realm realm = realmProvider.get();
        return realm.where(FormTerritories.class).equalTo("code", code).findFirst();
    }

    /** Sets the collection of the beat plan row with this unq_id. */
    public boolean updateCollectionField(String unqId, String collection) {
        return updateFirst(BeatPlanData.class, "unq_id", unqId, row -> row.setCollection_canonical_name(collection));
    }

    /** Tasks whose task_status is the given number. */
    public ArrayList<TaskMetaData> getTasksByStatus(String status) {
        Realm realm = realmProvider.get();
        return new ArrayList<>(realm.where(TaskMetaData.class).equalTo("task_status", Integer.valueOf(status.trim())).findAll());
    }

    /** Sets the task's field count. */
    public void updateTaskCount(String unqId, int count) {
        updateFirst(TaskMetaData.class, "unq_id", unqId, task -> task.setTotal_fields(count));
    }

    /** One page of the form's tasks, newest assign_date first. */
    public ArrayList<TaskMetaData> getTasksByPage(String formId, int page) {
        Realm realm = realmProvider.get();
        return pageOf(new ArrayList<>(realm.where(TaskMetaData.class).equalTo("form_id", formId).sort("assign_date", Sort.DESCENDING).findAll()), page);
    }

    /** Tasks created by the given kind of creator (created_by_type). */
    public ArrayList<TaskMetaData> getTasksByType(String type) {
        return getTasksWhere("created_by_type", type);
    }

    /** Tasks of the territory by title. */
    public ArrayList<TaskMetaData> getTasksOrderByTitle(String territory) {
        Realm realm = realmProvider.get();
        return new ArrayList<>(realm.where(TaskMetaData.class).equalTo("territory", territory).sort("title", Sort.ASCENDING).findAll());
    }

    /** One page of the tasks created by the given kind of creator, newest assign_date first. */
    public ArrayList<TaskMetaData> getTasksByTypePage(String type, int page) {
        Realm realm = realmProvider.get();
        return pageOf(new ArrayList<>(realm.where(TaskMetaData.class).equalTo("created_by_type", type).sort("assign_date", Sort.DESCENDING).findAll()), page);
    }

    /** Clears the task's page information. */
    public void deleteTaskPages(String unqId) {
        updateFirst(TaskMetaData.class, "unq_id", unqId, task -> {
            if (task.getTaskPageInfo() != null)
                task.getTaskPageInfo().clear();
        });
    }

    /** Stores one meeting schedule, merged by uuid. */
    public boolean insertMeetingSchedule(JSONObject object) {
        return insertJsonObject(NewMeetingSchedule.class, object, true);
    }

    /** Moves the task to another territory. */
    public void updateTaskTerritory(String unqId, String territory) {
        updateFirst(TaskMetaData.class, "unq_id", unqId, task -> task.setTerritory(territory));
    }

    /** The value of the task's data entry for the field, or "" when there is none. */
    public String getTaskFieldValue(String unqId, String field) {
        Realm realm = realmProvider.get();
        String value = getTaskDataValue(realm.where(TaskMetaData.class).equalTo("unq_id", unqId).findFirst(), field);
        return value == null ? "" : value;
    }

    /** Adds the notifications in the array. */
    public void insertNotifications(JSONArray array) {
        insertJsonArray(NotificationData.class, array, false);
    }

    /** Records whether the notification was read, as "true" or "false" in acknowledgment_value. */
    public void updateNotificationRead(boolean read, String collapseKey) {
        updateAll(NotificationData.class, "collapse_key", collapseKey, notification -> notification.setAcknowledgment_value("" + read));
    }

    /** The follow-up tasks of the task: those whose parent_id is its id. */
    public ArrayList<TaskMetaData> getFollowUpTasks(String unqId) {
        Realm realm = realmProvider.get();
        TaskMetaData task = realm.where(TaskMetaData.class).equalTo("unq_id", unqId).findFirst();
        if (task == null)
            return new ArrayList<>();
        return new ArrayList<>(realm.where(TaskMetaData.class).equalTo("parent_id", task.getId()).findAll());
    }

    /** The form of the task with this unq_id, or null. */
    public FormsMetaData getFormsMetaDataByUnqId(String unqId) {
        Realm realm = realmProvider.get();
        TaskMetaData task = realm.where(TaskMetaData.class).equalTo("unq_id", unqId).findFirst();
        if (task == null)
            return null;
        return realm.where(FormsMetaData.class).equalTo("form_id", task.getForm_id()).findFirst();
    }

    /** Stores one beat plan row, merged by unq_id. */
    public void insertBeatPlan(JSONObject object) {
        insertJsonObject(BeatPlanData.class, object, true);
    }

    /** Sets the value of the media row with this row_unq_id. */
    public void updateTaskMediaKey(String rowUnqId, String value) {
        updateFirst(TaskMedia.class, "row_unq_id", rowUnqId, media -> media.setCol_value(value));
    }

    /** The number of queued sync actions without an error. */
    public int getPendingSyncCount() {
        Realm realm = realmProvider.get();
        return realm.where(SyncQueueManager.class).equalTo("error_flag", 0).findAll().size();
    }

    /** Deletes the follow-up with this unq_id. */
    public boolean deleteFollowUp(String unqId) {
        return deleteWhere(FollowUpMetaData.class, "unq_id", unqId);
    }

    /** The number of tasks in the territory. */
    public int getTaskCount(String territory) {
        return getTasksWhere("territory", territory).size();
    }

    /** Sets the queue of each task named in the array ({"unq_id", "queue"}). */
    public void updateTaskOrder(JSONArray array) {
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            if (item != null)
                updateTaskPriority(item.optString("unq_id"), item.optInt("queue"));
        }
    }

    /** Records when the beat plan row was last used. */
    public void updateBeatPlanDate(Date date, String unqId) {
        updateFirst(BeatPlanData.class, "unq_id", unqId, row -> row.setLast_used_at(date));
    }

    /** Sets the status of the claim trip with this id. */
    public void updateClaimTripStatus(String id, String status) {
        updateFirst(ClaimTrips.class, "id", id, trip -> trip.setStatus(status));
    }

    /** The first task with a data entry for the key holding the value, or null. */
    public TaskMetaData getTaskByField(String key, String value) {
        Realm realm = realmProvider.get();
        for (TaskMetaData task : realm.where(TaskMetaData.class).findAll()) {
            if (value != null && value.equalsIgnoreCase(getTaskDataValue(task, key)))
                return task;
        }
        return null;
    }

    /** Every stored form. */
    public ArrayList<FormsMetaData> getFormsData() {
        Realm realm = realmProvider.get();
        return new ArrayList<>(realm.where(FormsMetaData.class).findAll());
    }

    /** Notifications with this purpose and acknowledgment type. */
    public RealmResults<NotificationData> getNotificationsByType(String purpose, String acknowledgmentType) {
        Realm realm = realmProvider.get();
        return realm.where(NotificationData.class).equalTo("purpose", purpose).equalTo("acknowledgment_type", acknowledgmentType).findAll();
    }

    /** Replaces the stored route plan. */
    public void insertRoutePlan(JSONObject object) {
        deleteAllOfClass(RoutePlanData.class);
        insertJsonObject(RoutePlanData.class, object, false);
    }

    /** Sets the description of the reminder with this id. */
    public void updateReminder(String reminderId, String description) {
        updateFirst(Reminders.class, "reminder_id", reminderId, reminder -> reminder.setDescription(description));
    }

    /** Clears the error flag of the queued action, so it is sent again. */
    public void updateSyncQueueStatus(String actionUnqId) {
        updateAll(SyncQueueManager.class, "action_unq_id", actionUnqId, queue -> queue.setError_flag(0));
    }

    /** Every stored cadre. */
    public ArrayList<CadreInfo> getCadreInfoList() {
        Realm realm = realmProvider.get();
        return new ArrayList<>(realm.where(CadreInfo.class).findAll());
    }

    /** Sets the task's place in the list (queue). */
    public void updateTaskPriorityById(int priority, String unqId) {
        updateTaskPriority(unqId, priority);
    }

    /** Whether a task with this unq_id is stored. */
    public boolean isTaskExists(String unqId) {
        Realm realm = realmProvider.get();
        return realm.where(TaskMetaData.class).equalTo("unq_id", unqId).findFirst() != null;
    }

    /** The newest mark for the date, or null. */
    public GeoAttendanceMarked getLatestGeoAttendance(String date) {
        Realm realm = realmProvider.get();
        return realm.where(GeoAttendanceMarked.class).equalTo("date_for", date).sort("created_at", Sort.DESCENDING).findFirst();
    }

    /** Every stored quiz answer record. */
    public ArrayList<QuizAnalytics> getAllQuizAnalytics() {
        Realm realm = realmProvider.get();
        return new ArrayList<>(realm.where(QuizAnalytics.class).findAll());
    }

    /** Records whether the task's follow-up is done, as "true" or "false" in is_completed. */
    public void updateFollowUpStatus(boolean status, String unqId) {
        updateFirst(TaskMetaData.class, "unq_id", unqId, task -> task.setIs_completed("" + status));
    }

    /** Records the page the task was left on (next_state). */
    public void updateTaskPageNumber(String unqId, int pageNo) {
        updateFirst(TaskMetaData.class, "unq_id", unqId, task -> task.setNext_state(pageNo));
    }

    /** Whether anything waits to be sent: a queued action or a task waiting to sync. */
    public boolean hasPendingData() {
        Realm realm = realmProvider.get();
        return realm.where(SyncQueueManager.class).findFirst() != null
                || realm.where(TaskMetaData.class).equalTo("completed_stages", 1).findFirst() != null;
    }

    /** The task in progress (stage 3), or null. */
    public TaskMetaData getActiveTask() {
        Realm realm = realmProvider.get();
        return realm.where(TaskMetaData.class).equalTo("stage", 3).findFirst();
    }

    /** Sets the reminder's type to the status number. */
    public void updateReminderStatus(String reminderId, int status) {
        updateFirst(Reminders.class, "reminder_id", reminderId, reminder -> reminder.setType("" + status));
    }

    /** Sets the beat plan row's restriction. */
    public void updateBeatPlanStatus(String unqId, String status) {
        updateFirst(BeatPlanData.class, "unq_id", unqId, row -> row.setIs_restrict(status));
    }

    /** Deletes the marks whose date_for (yyyy-MM-dd...) is before the day of the date. */
    public void deleteGeoAttendancesBefore(Date date) {
        String before = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ENGLISH).format(date);
        Realm realm = realmProvider.get();
        try {
            realm.beginTransaction();
            for (GeoAttendanceMarked mark : realm.where(GeoAttendanceMarked.class).findAll()) {
                if (mark.getDate_for() != null && mark.getDate_for().compareTo(before) < 0)
                    mark.deleteFromRealm();
            }
            realm.commitTransaction();
        } catch (Exception e) {
            e.printStackTrace();
            if (realm.isInTransaction())
                realm.cancelTransaction();
        } finally {
            realm.close();
        }
    }

    /** The number of stored marks. */
    public int getGeoAttendanceCount() {
        Realm realm = realmProvider.get();
        return realm.where(GeoAttendanceMarked.class).findAll().size();
    }

    /** Topics with no level status "completed" yet. */
    public ArrayList<AssignedQuizTopics> getPendingQuizTopics() {
        Realm realm = realmProvider.get();
        ArrayList<AssignedQuizTopics> topics = new ArrayList<>();
        for (AssignedQuizTopics topic : realm.where(AssignedQuizTopics.class).findAll()) {
            if (realm.where(AssignedTopicsLevelsStatus.class).equalTo("topic_id", topic.getTopic_id())
                    .equalTo("quiz_status", "completed").findFirst() == null)
                topics.add(topic);
        }
        return topics;
    }

    /** Replaces the leave purposes with the array. */
    public void insertLeavePurposes(JSONArray array) {
        insertJsonArray(LeavePurpose.class, array, true);
    }

    /** Records the follow-up's creation date and its id. */
    public void updateFollowUpTimestamp(String unqId, long time, String createdDate) {
        updateFirst(FollowUpMetaData.class, "unq_id", unqId, followUp -> {
            followUp.setCreated_date(createdDate);
            followUp.setId(time);
        });
    }

    /** Deletes the form with this form_id. */
    public boolean deleteForm(String formId) {
        return deleteWhere(FormsMetaData.class, "form_id", formId);
    }

    /** Routed tasks of the territory, nearest first. */
    public ArrayList<TaskMetaData> getTasksByRoute(String territory) {
        Realm realm = realmProvider.get();
        return new ArrayList<>(realm.where(TaskMetaData.class).equalTo("territory", territory).isNotNull("today_route").sort("distance", Sort.ASCENDING).findAll());
    }

    /** Adds the quiz levels in the array. */
    public void insertQuizLevels(JSONArray array) {
        insertJsonArray(AssignedQuizLevels.class, array, false);
    }

    /** Sets the acknowledgment type of the notifications with this collapse_key. */
    public void updateNotificationStatus(String collapseKey, String status) {
        updateAll(NotificationData.class, "collapse_key", collapseKey, notification -> notification.setAcknowledgment_type(status));
    }

    /** Marks the reminder done (type "done"). */
    public boolean updateReminderDone(String reminderId) {
        return updateFirst(Reminders.class, "reminder_id", reminderId, reminder -> reminder.setType("done"));
    }

    /** Deletes every notification. */
    public void deleteAllNotifications() {
        deleteAllOfClass(NotificationData.class);
    }

    /** The label of the role with this name, or "" when there is none. */
    public String getRoleName(String name) {
        Realm realm = realmProvider.get();
        UserRoles role = realm.where(UserRoles.class).equalTo("name", name).findFirst();
        return role == null ? "" : role.getLabel();
    }

    /** Stores one task, replacing the stored task with the same unq_id. */
    public void insertTaskObject(JSONObject object) {
        deleteWhere(TaskMetaData.class, "unq_id", object.optString("unq_id"));
        insertJsonObject(TaskMetaData.class, object, false);
    }

    /** Drops the task lists held from earlier queries, so the next query reads the new forms. */
    public void clearFormsCache() {
        currentTask = null;
        completedTasks = new ArrayList<>();
    }

    /** Moves the tasks of forms that are no longer stored out of the lists: their queue is reset to 0. */
    public void updateFormsPriority() {
        Realm realm = realmProvider.get();
        try {
            realm.beginTransaction();
            for (TaskMetaData task : realm.where(TaskMetaData.class).findAll()) {
                if (realm.where(FormsMetaData.class).equalTo("form_id", task.getForm_id()).findFirst() == null)
                    task.setQueue(0);
            }
            realm.commitTransaction();
        } catch (Exception e) {
            e.printStackTrace();
            if (realm.isInTransaction())
                realm.cancelTransaction();
        } finally {
            realm.close();
        }
    }

    /** Marks with this attend_status, newest first. */
    public RealmResults<GeoAttendanceMarked> getGeoAttendancesByStatus(String status) {
        Realm realm = realmProvider.get();
        return realm.where(GeoAttendanceMarked.class).equalTo("attend_status", status).sort("created_at", Sort.DESCENDING).findAll();
    }

    /** True when no quiz document still waits for validation. */
    public boolean isDocsValidated() {
        Realm realm = realmProvider.get();
        return realm.where(AssignedQuizDocsValidation.class).equalTo("status", Boolean.FALSE).findFirst() == null;
    }

    /** Stores the payments in the array, merged by task_unq_id. */
    public boolean insertPaymentData(JSONArray array) {
        return mergeJsonArray(PaymentMetaData.class, array);
    }

    /** Stores the beat plan row given as JSON, with the field (key) set to the value, merged by unq_id. */
    public boolean updateCollectionFromJson(JSONObject object, String key, String value) {
        try {
            object.put(key, value);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return insertJsonObject(BeatPlanData.class, object, true);
    }

    /** Deletes the card with this uuid. */
    public boolean deleteCard(String uuid) {
        return deleteWhere(Cards.class, "uuid", uuid);
    }

    /** Sets the task's filled field count. */
    public void updateTaskCompletedCount(int count, String unqId) {
        updateFirst(TaskMetaData.class, "unq_id", unqId, task -> task.setTotal_filled_fields(count));
    }

    /** Whether a form with this form_id is stored. */
    public boolean isFormExists(String formId) {
        Realm realm = realmProvider.get();
        return realm.where(FormsMetaData.class).equalTo("form_id", formId).findFirst() != null;
    }

    /** Stores the topic level statuses in the array, merged by id. */
    public boolean insertTopicLevelStatuses(JSONArray array) {
        return mergeJsonArray(AssignedTopicsLevelsStatus.class, array);
    }

    /** Deletes the media rows of the task id. */
    public boolean deleteTaskMediaById(Integer taskId) {
        return deleteWhere(TaskMedia.class, "task_id", "" + taskId);
    }

    /** Tasks whose collection data mentions the key. */
    public ArrayList<TaskMetaData> getTasksByLinkedCollection(String key) {
        Realm realm = realmProvider.get();
        return new ArrayList<>(realm.where(TaskMetaData.class).contains("ac_collection_data", key).findAll());
    }

    /** Deletes every mark. */
    public void deleteAllGeoAttendances() {
        deleteAllOfClass(GeoAttendanceMarked.class);
    }

    /** Routed tasks of the territory in queue order. */
    public ArrayList<TaskMetaData> getRouteTasks(String territory) {
        Realm realm = realmProvider.get();
        return new ArrayList<>(realm.where(TaskMetaData.class).equalTo("territory", territory).isNotNull("today_route").sort("queue", Sort.ASCENDING).findAll());
    }

    /** Tasks whose collection data mentions the contact. */
    public ArrayList<TaskMetaData> getTasksByLinkedContact(String key) {
        Realm realm = realmProvider.get();
        return new ArrayList<>(realm.where(TaskMetaData.class).contains("ac_collection_data", key, io.realm.Case.INSENSITIVE).findAll());
    }

    /** Deletes the follow-ups of the form. */
    public void deleteFollowUps(String formId) {
        deleteWhere(FollowUpMetaData.class, "form_id", formId);
    }

    /** Tasks whose collection data is the value. */
    public ArrayList<TaskMetaData> getTasksByCollection(String value) {
        return getTasksWhere("ac_collection_data", value);
    }

    /** Routed tasks of the territory in reverse queue order. */
    public ArrayList<TaskMetaData> getRouteTasksDesc(String territory) {
        Realm realm = realmProvider.get();
        return new ArrayList<>(realm.where(TaskMetaData.class).equalTo("territory", territory).isNotNull("today_route").sort("queue", Sort.DESCENDING).findAll());
    }

    /** Stores one tap target given as JSON text. */
    public boolean insertTapTarget(String json) {
        Realm realm = realmProvider.get();
        try {
            realm.beginTransaction();
            realm.createObjectFromJson(TapTargets.class, json);
            realm.commitTransaction();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            if (realm.isInTransaction())
                realm.cancelTransaction();
            return false;
        } finally {
            realm.close();
        }
    }

    /** Whether any media row is still to be uploaded. */
    public boolean hasUnsyncedMedia() {
        Realm realm = realmProvider.get();
        return realm.where(TaskMedia.class).equalTo("uploaded_status", Boolean.FALSE).findFirst() != null;
    }

    /** Deletes the forms of the workflow number. */
    public void deleteFormsByWorkflow(String workflow) {
        Realm realm = realmProvider.get();
        try {
            realm.beginTransaction();
            realm.where(FormsMetaData.class).equalTo("workflow", Integer.valueOf(workflow.trim())).findAll().deleteAllFromRealm();
            realm.commitTransaction();
        } catch (Exception e) {
            e.printStackTrace();
            if (realm.isInTransaction())
                realm.cancelTransaction();
        } finally {
            realm.close();
        }
    }

    /** Replaces the collection metadata with the array. */
    public void insertCollections(JSONArray array) {
        insertJsonArray(ColllectionMetaData.class, array, true);
    }

    /** Whether the task has a data entry for the key. */
    public boolean isTaskFieldExists(String unqId, String key) {
        Realm realm = realmProvider.get();
        return getTaskDataValue(realm.where(TaskMetaData.class).equalTo("unq_id", unqId).findFirst(), key) != null;
    }

    /** Deletes the tracking rows of the task id. */
    public void deleteLocationTracking(Integer taskId) {
        deleteWhere(LocationTrackingData.class, "taskId", "" + taskId);
    }

    /** Replaces the linked collection settings with the array. */
    public void insertCollectionSettings(JSONArray array) {
        insertJsonArray(LinkingCollectionSettings.class, array, true);
    }

    /** Deletes the stage updates of the action. */
    public void deleteTaskStateUpdate(String actionUnqId) {
        deleteWhere(TaskStateUpdate.class, "action_unq_id", actionUnqId);
    }

    /** Deletes the offer with this uuid. */
    public boolean deleteOffer(String uuid) {
        return deleteWhere(OffersBean.class, "uuid", uuid);
    }

    /** Whether the task is stored and nothing of it waits in the sync queue. */
    public boolean isTaskSynced(String unqId) {
        Realm realm = realmProvider.get();
        return realm.where(TaskMetaData.class).equalTo("unq_id", unqId).findFirst() != null
                && realm.where(SyncQueueManager.class).equalTo("task_unq_id", unqId).findFirst() == null;
    }

    /** Records the server id and the time (milliseconds, as text) of the mark. */
    public void updateGeoAttendanceTime(int id, String uid, Date date) {
        updateFirst(GeoAttendanceMarked.class, "uid", uid, mark -> {
            mark.setId("" + id);
            mark.setTimestamp("" + date.getTime());
        });
    }

    /** Marks the task viewed. */
    public boolean updateTaskRead(String unqId) {
        return updateFirst(TaskMetaData.class, "unq_id", unqId, task -> task.setIs_task_viewed(true));
    }

    /** Tasks of the beat item (contact) with this unq_id. */
    public ArrayList<TaskMetaData> getTasksByContact(String beatItemUnqId) {
        return getTasksWhere("beat_item_unq_id", beatItemUnqId);
    }

    /** The number of stored route plans. */
    public int getRoutePlanCount() {
        Realm realm = realmProvider.get();
        return realm.where(RoutePlanData.class).findAll().size();
    }

    /** Sets the form's version. */
    public boolean updateFormField(String formId, String version) {
        return updateFirst(FormsMetaData.class, "form_id", formId, form -> form.setVersion(version));
    }

    /** Sets the value of one data entry (key) in every task of the form. */
    public void updateTaskFieldByForm(String formId, String key, String value) {
        updateAll(TaskMetaData.class, "form_id", formId, task -> setTaskDataValue(task, key, value));
    }

    /** Tasks of the territory in shortest-route order. */
    public ArrayList<TaskMetaData> getTasksSortedByRoute(String territory) {
        Realm realm = realmProvider.get();
        return new ArrayList<>(realm.where(TaskMetaData.class).equalTo("territory", territory).sort("shortest_route", Sort.ASCENDING).findAll());
    }

    /** Points the queued action at the task and the step. */
    public boolean updateStageAction(String actionUnqId, String taskUnqId, String actionName) {
        return updateAll(SyncQueueManager.class, "action_unq_id", actionUnqId, queue -> {
            queue.setTask_unq_id(taskUnqId);
            queue.setAction_name(actionName);
        });
    }

    /** Records the follow-up on the task: its status, scheduled date and meeting flag. */
    public void updateFollowUpDetails(String unqId, int status, Date date, boolean isMeeting) {
        updateFirst(TaskMetaData.class, "unq_id", unqId, task -> {
            task.setTask_status(status);
            task.setF_scheduled_date(date);
            task.setIs_meeting(isMeeting);
        });
    }

    /** The saved, not yet submitted task created on the device (stage 1), or null. */
    public TaskMetaData getDraftTask() {
        Realm realm = realmProvider.get();
        return realm.where(TaskMetaData.class).equalTo("stage", 1).equalTo("is_task_saved", Boolean.TRUE).findFirst();
    }

    /** Tasks created on the device (is_manual "1"). */
    public ArrayList<TaskMetaData> getManualTasks() {
        return getTasksWhere("is_manual", "1");
    }

    /** Pending tasks (stage 2) of the territory with a priority, earliest first. */
    public ArrayList<TaskMetaData> getPlannedTasks(String territory) {
        Realm realm = realmProvider.get();
        return new ArrayList<>(realm.where(TaskMetaData.class).equalTo("territory", territory).equalTo("stage", 2).isNotNull("priority").sort("priority", Sort.ASCENDING).findAll());
    }

    /** Pending tasks (stage 2) of the territory routed today without a priority, in queue order. */
    public ArrayList<TaskMetaData> getAdditionalTasks(String territory) {
        Realm realm = realmProvider.get();
        ArrayList<TaskMetaData> tasks = new ArrayList<>();
        for (TaskMetaData task : realm.where(TaskMetaData.class).equalTo("territory", territory).equalTo("stage", 2)
                .between("today_route", DateUtils.startOfDay(DateUtils.now()), DateUtils.endOfDay(DateUtils.now())).sort("queue", Sort.ASCENDING).findAll()) {
            if (task.getPriority() == null)
                tasks.add(task);
        }
        return tasks;
    }

    /** Sets one field of the queued action: action_name or task_unq_id. */
    public boolean updateSyncQueueField(String actionUnqId, String field, String value) {
        return updateAll(SyncQueueManager.class, "action_unq_id", actionUnqId, queue -> {
            if (field.equalsIgnoreCase("task_unq_id"))
                queue.setTask_unq_id(value);
            else
                queue.setAction_name(value);
        });
    }

    /** The newest sync_time of the tasks, as text, or "" when no task is stored. */
    public String getLastSyncTime() {
        Realm realm = realmProvider.get();
        TaskMetaData task = realm.where(TaskMetaData.class).sort("sync_time", Sort.DESCENDING).findFirst();
        return task == null ? "" : "" + task.getSync_time();
    }

    /** Tasks assigned to the user with this full name. */
    public ArrayList<TaskMetaData> getTasksByAssignee(String fullName) {
        return getTasksWhere("assigned_user_full_name", fullName);
    }

    /** Notifications of the purpose not yet read (acknowledgment_value is not "true"). */
    public RealmResults<NotificationData> getUnreadNotifications(String purpose) {
        Realm realm = realmProvider.get();
        return realm.where(NotificationData.class).equalTo("purpose", purpose).notEqualTo("acknowledgment_value", "true").findAll();
    }

    /** Pending tasks (stage 2) of the territory with a priority, latest first. */
    public ArrayList<TaskMetaData> getPlannedTasksDesc(String territory) {
        Realm realm = realmProvider.get();
        return new ArrayList<>(realm.where(TaskMetaData.class).equalTo("territory", territory).equalTo("stage", 2).isNotNull("priority").sort("priority", Sort.DESCENDING).findAll());
    }

    /** The canonical name of the form, or "" when it is not stored. */
    public String getFormCanonicalName(String formId) {
        Realm realm = realmProvider.get();
        FormsMetaData form = realm.where(FormsMetaData.class).equalTo("form_id", formId).findFirst();
        return form == null ? "" : form.getCanonical_name();
    }

    /** Tasks created by the user with this id. */
    public ArrayList<TaskMetaData> getTasksByCreator(String createdBy) {
        return getTasksWhere("created_by", createdBy);
    }

    /** Sets the selfie of the mark. */
    public void updateAttendanceImage(String uid, String selfieUrl) {
        updateFirst(GeoAttendanceMarked.class, "uid", uid, mark -> mark.setSelfie_url(selfieUrl));
    }

    /** Marks the media rows of the task id to be uploaded again when retry is set. */
    public boolean updateTaskMediaRetry(Integer taskId, int retry) {
        return updateAll(TaskMedia.class, "task_id", "" + taskId, media -> media.setUploaded_status(retry == 0));
    }

    /** Every stored beat plan meta. */
    public ArrayList<BeatPlanMeta> getBeatPlanMetas() {
        Realm realm = realmProvider.get();
        return new ArrayList<>(realm.where(BeatPlanMeta.class).findAll());
    }

    /** Sets the status and the leave request of the marks for the date. */
    public void updateLeaveStatus(String date, String status, String leaveRequestId) {
        updateAll(GeoAttendanceMarked.class, "date_for", date, mark -> {
            mark.setAttend_status(status);
            mark.setLeave_request_id(leaveRequestId);
        });
    }

    /** Records when the question was opened on the quiz's answer record for it. */
    public void updateQuestionOpenTime(String quizQusId, long openedAt, String quizId) {
        updateFirst(QuizAnalytics.class, "quiz_qus_id", quizQusId, analytics -> {
            analytics.setQuestion_open_timestamp(openedAt);
            analytics.setQuiz_id(quizId);
        });
    }

    /** Tasks of the territory at the stage, newest assign_date first. */
    public ArrayList<TaskMetaData> getTerritoryTasksAtStage(String territory, int stage) {
        Realm realm = realmProvider.get();
        return new ArrayList<>(realm.where(TaskMetaData.class).equalTo("territory", territory).equalTo("stage", stage).sort("assign_date", Sort.DESCENDING).findAll());
    }

    /** Finished tasks (stage 5) of the territory with these completed_stages, oldest finish first. */
    public ArrayList<TaskMetaData> getTerritoryFinishedTasks(String territory, int completedStages) {
        Realm realm = realmProvider.get();
        return new ArrayList<>(realm.where(TaskMetaData.class).equalTo("territory", territory).equalTo("stage", 5)
                .equalTo("completed_stages", completedStages).sort("finish_time", Sort.ASCENDING).findAll());
    }

    /** Tasks of the territory saved on the device, newest assign_date first. */
    public ArrayList<TaskMetaData> getSavedTasks(String territory) {
        Realm realm = realmProvider.get();
        return new ArrayList<>(realm.where(TaskMetaData.class).equalTo("territory", territory).equalTo("is_task_saved", Boolean.TRUE).sort("assign_date", Sort.DESCENDING).findAll());
    }

    /** Tasks routed on the day (yyyy-MM-dd), in queue order; empty for a date that does not parse. */
    public ArrayList<TaskMetaData> getTasksRoutedOn(String date) {
        try {
            java.util.Calendar day = java.util.Calendar.getInstance();
            day.setTime(new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ENGLISH).parse(date));
            Date start = day.getTime();
            day.add(java.util.Calendar.DAY_OF_MONTH, 1);
            day.add(java.util.Calendar.MILLISECOND, -1);
            Realm realm = realmProvider.get();
            return new ArrayList<>(realm.where(TaskMetaData.class).between("today_route", start, day.getTime()).sort("queue", Sort.ASCENDING).findAll());
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /** Deletes the media rows captured for the task. */
    public void deleteTaskMediaOfTask(String taskUnqId) {
        deleteWhere(TaskMedia.class, "task_unq_id", taskUnqId);
    }
}
