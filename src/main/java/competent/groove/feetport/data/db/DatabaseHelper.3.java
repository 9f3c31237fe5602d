package competent.groove.feetport.data.db;

import competent.groove.feetport.data.db.model.ClaimTrips;
import competent.groove.feetport.data.db.model.FileModules;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.GeoAttendanceMarked;
import competent.groove.feetport.data.db.model.LoginUser;
import competent.groove.feetport.data.db.model.MyGeoFencingArea;
import competent.groove.feetport.data.db.model.NotificationData;
import competent.groove.feetport.data.db.model.OrderDispatchData;
import competent.groove.feetport.data.db.model.PaymentMetaData;
import competent.groove.feetport.data.db.model.QuizMetaAnalytics;
import competent.groove.feetport.data.db.model.Reminders;
import competent.groove.feetport.data.db.model.SyncQueueManager;
import competent.groove.feetport.data.db.model.TaskData;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.data.db.model.analatics.Analatics;
import competent.groove.feetport.data.db.model.dynamicContact.DynamicContactDataResponse;
import competent.groove.feetport.data.db.model.dynamicHomeScreen.DynamicHomeScreen;
import competent.groove.feetport.data.db.model.offers.OffersBean;
import competent.groove.feetport.data.db.model.scheduleMeeting.NewMeetingSchedule;
import competent.groove.feetport.utils.AppConstants;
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
import org.json.JSONObject;
import logging.log.Logger;

/**
 * All reads and writes go through a Realm instance from the provider. Write methods run inside
 * executeTransaction and close their instance. Query methods that return managed data keep it
 * open.
 */
@Singleton
public class DatabaseHelper {

  private final Provider<Realm> realmProvider;
  /**
   * On failure this returns the list from the last successful load, or an empty list if none has
   * succeeded yet. The field is shared by every caller of this singleton.
   */
  boolean initialized;
  ArrayList<Reminders> reminderResults = new ArrayList<>();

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
      Logger.error(e, "There was an error while updateNotificationDate QuizMetaAnalytics.");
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
      clearTable(NewMeetingSchedule.class);
      realm = realmProvider.get();
      if (realm.isInTransaction()) {
        realm.cancelTransaction();
      }
      realm.executeTransaction(
          new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
              realm.createOrUpdateAllFromJson(NewMeetingSchedule.class, array);
              Logger.d("ScheduleMeetings inserted successfully");
            }
          });
    } catch (Exception e) {
      Logger.error(e, "There was an error while adding ScheduleMeetings data.");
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
      Logger.d("updateOCRCounts");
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
              Logger.d("insertNotificationData inserted successfully");
            }
          });
    } catch (Exception e) {
      Logger.error(e, "There was an error while insertNotificationData s in Realm.");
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
      Logger.d("Dynamic Contact uiid  "+dynmic_contact_id);
      DynamicContactDataResponse dataResponse =  realm.where(DynamicContactDataResponse.class).equalTo("uuid", "" + dynmic_contact_id).findFirst();
      Logger.d("getScheduledMeetings data  "+dataResponse);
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

      Logger.d("Accordian save succesfully Inserted Successfully");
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

      Logger.d("removeReturnQueueRow  " + actionUnqId);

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
            Logger.d("removeReturnQueueRow  queueManager  " + queueManager);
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

      Logger.d("Order dispatch data of  Task data Inserted Successfully");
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
      Logger.error(e, "There was an error while updateQuizMetaAnalytics QuizMetaAnalytics.");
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
    Logger.d("getPriorityValue col name " + col_name + " unq_id " + unq_id);
    Realm realm = realmProvider.get();
    TaskMetaData metaData = realm.where(TaskMetaData.class).equalTo("unq_id", unq_id).findFirst();
    Logger.d("getPriorityValue col datalist " + metaData);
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
    Logger.d("getUserMessagesList messagesList size " + messagesList.size());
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
            Logger.d("removeSyncQueueRow  action_unq_id  " + actionUnqId);
            Logger.d("removeSyncQueueRow  action_name  " + actionName);
            Logger.d("removeSyncQueueRow  queueManager list " + realm.where(SyncQueueManager.class).findAll());
            SyncQueueManager queueManager =
                    realm
                            .where(SyncQueueManager.class)
                            .equalTo("action_unq_id", actionUnqId)
                            .equalTo("action_name", actionName)
                            .findFirst();
            Logger.d("removeSyncQueueRow  " + queueManager);
            // Only the first match is deleted. A missing row is logged and ignored.
            if (queueManager != null) {
              queueManager.deleteFromRealm();
              Logger.d("removeSyncQueueRow  queueManager deleted " + queueManager);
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
      Logger.d("btnClicked updateQueue  unq_id  " + unq_id + " queue_value " + queue_value);

      Realm realm = realmProvider.get();
      if (realm.isInTransaction()) {
        realm.cancelTransaction();
      }
      realm.executeTransaction(
              new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                  TaskMetaData taskMetaData = realm.where(TaskMetaData.class).equalTo("unq_id", unq_id).findFirst();
                  Logger.d("btnClicked addTaskToPlan setToday_route beforeee "+taskMetaData.getToday_route());
                  taskMetaData.setToday_route(assign_date);

                  Logger.d("btnClicked addTaskToPlan setToday_route "+taskMetaData.getToday_route());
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
}
