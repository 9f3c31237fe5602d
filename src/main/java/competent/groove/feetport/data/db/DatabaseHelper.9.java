package competent.groove.feetport.data.db;

import competent.groove.feetport.data.db.model.AssignedTopicsLevelsStatus;
import competent.groove.feetport.data.db.model.CheckVersionData;
import competent.groove.feetport.data.db.model.CollectionSearchedData;
import competent.groove.feetport.data.db.model.ColllectionMetaData;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.GeoAttendanceMarked;
import competent.groove.feetport.data.db.model.LocationErrorLogs;
import competent.groove.feetport.data.db.model.ManualFilesDownload;
import competent.groove.feetport.data.db.model.ManualTaskMetaData;
import competent.groove.feetport.data.db.model.PageBreakInfo;
import competent.groove.feetport.data.db.model.TaskMedia;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.data.db.model.TaskPageInfo;
import competent.groove.feetport.data.db.model.WeatherData;
import competent.groove.feetport.data.db.model.WorkFlow;
import competent.groove.feetport.data.db.model.card.Cards;
import competent.groove.feetport.ui.homeBuilder.cardViewDynamic.CardGraphData;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;
import java.util.ArrayList;
import java.util.Date;
import javax.inject.Provider;
import javax.inject.Singleton;

import org.json.JSONArray;

/**
 * Each method takes its own instance from realmProvider. Methods that return managed objects leave
 * that instance open so the objects stay readable.
 */
@Singleton
public class DatabaseHelper {

    private final Provider<Realm> realmProvider;
    TaskMetaData currentTask;
    boolean initialized;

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
            t.a.a.d("updateTaskPageInfo task_unq_id " + task_unq_id);
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    TaskMetaData takmeta = realm.where(TaskMetaData.class).equalTo("unq_id", task_unq_id).findFirst();
                    t.a.a.d("updateTaskPageInfo takmeta " + takmeta);
                    t.a.a.d("updateTaskPageInfo taskPageInfo " + taskPageInfo);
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
                    t.a.a.d("deleteErrorLogs  row_unq_id  " + Timestamp);
                    LocationErrorLogs deleteErrorLogs = realm.where(LocationErrorLogs.class).equalTo("Timestamp", Timestamp).findFirst();
                    if (deleteErrorLogs != null) {
                        deleteErrorLogs.deleteFromRealm();
                    }
                    t.a.a.d("deleteErrorLogs  deleteMediaRow successfully");
                }
            });

        } catch (Exception e) {
            t.a.a.c(e, "There was an error while deleteErrorLogs logs in Realm.");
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
                        t.a.a.d("insertCardGraphsData data inserted  ");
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
            t.a.a.d("Tracking Details Inserted Successfully");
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
                    t.a.a.d("updateAAssignedTopicsLevelsStatus  " + levelStatus);
                    if (levelStatus != null) {
                        levelStatus.setQuiz_status(quizStatus);
                    }
                    t.a.a.d("updateAAssignedTopicsLevelsStatus status " + levelStatus.getQuiz_status());
                }
            });
            t.a.a.d("updateAAssignedTopicsLevelsStatus status updated  " + quizId + "  topic_id " + topicId + "status" + quizStatus);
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
                    t.a.a.d("updateTaskPageValidation label_name " + label_name + " filled_fields  " + filled_fields + " total_fields  " + total_fields);
                    t.a.a.d("updateTaskPageValidation task_unq_id " + task_unq_id);

                    if (takmeta != null) {
                        RealmList<TaskPageInfo> taskPageInfo = takmeta.getTaskPageInfo();
                        t.a.a.d("updateTaskPageValidation label_name " + label_name);
                        t.a.a.d("updateTaskPageValidation taskPageInfo " + taskPageInfo);

                        for (int i = 0; i < taskPageInfo.size(); i++) {
                            t.a.a.d("updateTaskPageValidation task labelanme " + taskPageInfo.get(i).getLabel_name());
                            if (taskPageInfo.get(i).getLabel_name().equalsIgnoreCase(label_name)) {
                                t.a.a.d("updateTaskPageValidation label_name true value " + validate_mode);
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

    public void deleteAllData() {
        try {
            Realm realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Because the failure is caught here, the transaction still commits. This
                    // clears every object of every class in the default Realm, not the one from
                    // realmProvider.
                    try {
                        realm.deleteAll();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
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
            t.a.a.d("Accordian save succesfully Inserted Successfully");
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
            t.a.a.d("workflowData  data Inserted Successfully");
            if (realm != null) {
                realm.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateAcCollectionData(final String acCollectionData, final String unique_id) {
        try {
            t.a.a.d("updateACCOllectionData " + acCollectionData + " unique_id " + unique_id);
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
            t.a.a.d("default log to check stage updated successfully");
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
                    t.a.a.d("deleteMediaRow  row_unq_id  " + row_unq_id);
                    TaskMedia deleteMediaRow = realm.where(TaskMedia.class).equalTo("row_unq_id", row_unq_id).findFirst();
                    if (deleteMediaRow != null) {
                        deleteMediaRow.deleteFromRealm();
                    }
                    t.a.a.d("deleteMediaRow  deleteMediaRow successfully");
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


    /**
     * Returns null when no collection matches. The instance stays open so the managed result can
     * still be read.
     */
    public ColllectionMetaData getColllectionMetaData(String collection_canonical_name) {
        t.a.a.d("colllectionMetaData collection_canonical_name11 " + collection_canonical_name);

        Realm realm = realmProvider.get();
        ColllectionMetaData beatPlanData = realm.where(ColllectionMetaData.class)
                .equalTo("canonical_name", collection_canonical_name)
                .findFirst();
        t.a.a.d("colllectionMetaData collection_canonical_name11 beatPlanData " + beatPlanData);

        return beatPlanData;
    }

    /**
     * A null id returns null without opening a Realm. The id is trimmed first, so " ab " finds the
     * row stored as "ab".
     */
    public ManualTaskMetaData getManualTaskMetaData(String action_unq_id) {
        t.a.a.d("getManualTaskMetaData action_unq_id " + action_unq_id);
        if (action_unq_id != null) {
            Realm realm = realmProvider.get();
            ManualTaskMetaData manualTaskMetaData = realm.where(ManualTaskMetaData.class)
                    .equalTo("action_unq_id", action_unq_id.trim())
                    .findFirst();
            t.a.a.d("getManualTaskMetaData action_unq_id metad ata " + manualTaskMetaData);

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
                    t.a.a.d("searchedList " + searchedList + "   size  " + searchedList.size());
                    return searchedList;
                } else {
                    searchedList = new ArrayList<>(realm.where(TaskMetaData.class).notEqualTo("stage", 5)
                            .notEqualTo("stage", 1)
                            .between("assign_date", dateFrom, dateTo)
                            .contains("data.value", value, Case.INSENSITIVE)
                            .sort("assign_date", Sort.DESCENDING)
                            .findAll());
                    t.a.a.d("searchedList " + searchedList + "   size  " + searchedList.size());
                    return searchedList;
                }
            } else {
                if (value.isEmpty()) {
                    searchedList = new ArrayList<>(realm.where(TaskMetaData.class).equalTo("stage", stage)
                            .between("assign_date", dateFrom, dateTo)
                            .sort("assign_date", Sort.DESCENDING)
                            .findAll());
                    t.a.a.d("searchedList " + searchedList + "   size  " + searchedList.size());
                    return searchedList;
                } else {
                    searchedList = new ArrayList<>(realm.where(TaskMetaData.class).equalTo("stage", stage)
                            .between("assign_date", dateFrom, dateTo)
                            .contains("data.value", value, Case.INSENSITIVE)
                            .sort("assign_date", Sort.DESCENDING)
                            .findAll());
                    t.a.a.d("searchedList " + searchedList + "   size  " + searchedList.size());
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
                    t.a.a.d("searchedList " + searchedList + "   size  " + searchedList.size());
                    return searchedList;
                } else {
                    searchedList = new ArrayList<>(realm.where(TaskMetaData.class).notEqualTo("stage", 5)
                            .notEqualTo("stage", 1)
                            .contains("data.value", value, Case.INSENSITIVE)
                            .sort("assign_date", Sort.DESCENDING)
                            .findAll());
                    t.a.a.d("searchedList " + searchedList + "   size  " + searchedList.size());
                    return searchedList;
                }
            } else {
                if (value.isEmpty()) {
                    searchedList = new ArrayList<>(realm.where(TaskMetaData.class).equalTo("stage", stage)
                            .sort("assign_date", Sort.DESCENDING)
                            .findAll());
                    t.a.a.d("searchedList " + searchedList + "   size  " + searchedList.size());
                    return searchedList;
                } else {
                    searchedList = new ArrayList<>(realm.where(TaskMetaData.class).equalTo("stage", stage)
                            .contains("data.value", value, Case.INSENSITIVE)
                            .sort("assign_date", Sort.DESCENDING)
                            .findAll());
                    t.a.a.d("searchedList " + searchedList + "   size  " + searchedList.size());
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
            t.a.a.d("insertCheckVersionDetails  data Inserted Successfully");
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
