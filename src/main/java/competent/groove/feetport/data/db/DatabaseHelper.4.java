package competent.groove.feetport.data.db;

import competent.groove.feetport.data.db.model.AssignedLevelQuiz;
import competent.groove.feetport.data.db.model.AssignedQuiz;
import competent.groove.feetport.data.db.model.AssignedQuizDocsValidation;
import competent.groove.feetport.data.db.model.AssignedQuizLevels;
import competent.groove.feetport.data.db.model.AssignedQuizTopics;
import competent.groove.feetport.data.db.model.AssignedQuizTopicsDocs;
import competent.groove.feetport.data.db.model.AssignedQuizTopicsFile;
import competent.groove.feetport.data.db.model.AssignedQuizTopicsImages;
import competent.groove.feetport.data.db.model.AssignedQuizTopicsVideos;
import competent.groove.feetport.data.db.model.CallSmsLogs;
import competent.groove.feetport.data.db.model.CheckVersionData;
import competent.groove.feetport.data.db.model.ClaimTrips;
import competent.groove.feetport.data.db.model.FollowUpMetaData;
import competent.groove.feetport.data.db.model.FormsFieldsPriority;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.GraphsAnalytics;
import competent.groove.feetport.data.db.model.QuizAnalytics;
import competent.groove.feetport.data.db.model.QuizMetaAnalytics;
import competent.groove.feetport.data.db.model.SyncQueueManager;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.data.db.model.TaskStateUpdate;
import competent.groove.feetport.data.db.model.WeatherData;
import competent.groove.feetport.data.db.model.WfPermission;
import competent.groove.feetport.data.db.model.WorkFlow;
import competent.groove.feetport.data.db.model.analatics.Analatics;
import competent.groove.feetport.utils.AppConstants;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;
import java.util.ArrayList;
import java.util.List;
import javax.inject.Provider;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton data-access layer over Realm. Each method takes an instance from realmProvider.
 * Results and objects read through Realm stay tied to that instance and its thread, so callers
 * must use them on the same thread while the instance is open.
 */
@Singleton
public class DatabaseHelper {
    private final Provider<Realm> realmProvider;
    boolean initialized;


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
        t.a.a.d("form_id  " + formId);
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
                    t.a.a.d("insertQuizTopics inserted successfully");
                }

            });
        } catch (Exception e) {
            t.a.a.c(e, "There was an error while adding QuizTopics.");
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
            t.a.a.d("QuizMetaAnalytics QuizAnalytics inserted insertQuizAnalyticsData "+analyticsJson);
            realm = realmProvider.get();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // createAllFromJson maps each JSON object's keys onto QuizAnalytics field
                    // names. Keys that match no field are not stored.
                    realm.createAllFromJson(QuizAnalytics.class, analyticsJson);
                    t.a.a.d("QuizMetaAnalytics QuizAnalytics inserted successfully");
                }

            });


        } catch (Exception e) {
            t.a.a.c(e, "There was an error while adding QuizAnalytics.");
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
                    t.a.a.d("insertAssignedQuiz inserted successfully");
                }

            });
        } catch (Exception e) {
            t.a.a.c(e, "There was an error while adding insertQuizAnalytics.");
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
                    t.a.a.d("QuizMetaAnalytics 111111 inserted successfully");
                }

            });
        } catch (Exception e) {
            t.a.a.c(e, "There was an error while adding QuizMetaAnalytics.");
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
            t.a.a.c(e, "There was an error while updateQuizCompletedStatus QuizMetaAnalytics.");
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
            t.a.a.c(e, "There was an error while updateQuizMetaAnalytics QuizMetaAnalytics.");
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

            t.a.a.d("QuizMetaAnalytics getQuestionAttemptedCounts quiz_id " + quizId);
            t.a.a.d("QuizMetaAnalytics getQuestionAttemptedCounts size " + analytics.size());
            return analytics.size();


        } catch (Exception e) {
            t.a.a.c(e, "There was an error while updateQuizMetaAnalytics QuizMetaAnalytics.");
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
        t.a.a.d("getFollowUpData revisit_task_unq_id " + revisitTaskId);
        return realmProvider.get().where(FollowUpMetaData.class).equalTo(
                "unq_id", revisitTaskId).findFirst();

    }

    /**
     * Rows are selected by form_id only.
     */
    public RealmResults<FollowUpMetaData> getFollowUpsByForm(String taskUnqId, String formId, long start_time, long end_time) {

        t.a.a.d("getFollowUpData task_unq_id " + taskUnqId);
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
            t.a.a.d("syncDataCounts updateQueueCount ****  " + actionUnqId + " count  " + count);
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    try {
                        SyncQueueManager queueManager = realm.where(SyncQueueManager.class)
                                .equalTo("action_unq_id", actionUnqId).findFirst();
                        t.a.a.d("syncDataCounts queueManager ****  " + queueManager);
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
                        t.a.a.d("updateQueueFlag  " + taskUnqId);
                        RealmResults<SyncQueueManager> queueManagerRealmResults = realm.where(SyncQueueManager.class)
                                .equalTo("task_unq_id", taskUnqId).findAll();
                        for (int i = 0; i < queueManagerRealmResults.size(); i++) {
                            SyncQueueManager syncQueueManager = queueManagerRealmResults.get(i);
                            t.a.a.d("updateQueueFlag queueManager  " + syncQueueManager);
                            if (syncQueueManager != null) {

                                syncQueueManager.setError_flag(errorFlag);
                                t.a.a.d("updateQueueFlag queueManager error flag " + syncQueueManager.getError_flag());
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
                            t.a.a.d("revokeAllTaskPriority task id " + i + "  id   " + taskMetaDataList.get(i).getUnq_id());
                            taskMetaDataList.get(i).setTask_priority(null);

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            t.a.a.d("revokeAllTaskPriority");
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


            t.a.a.d("assignPriority");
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
            t.a.a.d("Tracking Details Inserted Successfully");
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

}
