/*
 * Holds the current task record and answers questions about it for the dynamic form screens. The
 * record is fetched with DataManager.getTaskMetaDataByUid, keyed by the organization preference,
 * and cached in taskMetaData. ensureTaskMetaData reloads the record on each access unless
 * metaDataOverridden is set; while it is set, whatever was stored through restoreTaskState is
 * served. The override flag and the cache are instance state, so a caller that sets the override
 * changes what every other user of the same instance reads. Many public methods catch every
 * exception, print it and return a fixed default, so a missing record shows up as false, 0, an
 * empty collection or null.
 */
package competent.groove.feetport.ui.dynamicform.presenter;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.FollowUpData;
import competent.groove.feetport.data.db.model.FollowUpMetaData;
import competent.groove.feetport.data.db.model.PageBreakInfo;
import competent.groove.feetport.data.db.model.RealmString;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.utils.AppConstants;

import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import timber.log.Timber;

/**
 * Provide latest TaskMetaData from DB
 */
@Singleton
public class TaskData {
    private final DataManager dataManager;
    private final PrefsDataManager prefsDataManager;
    /**
     * Null until ensureTaskMetaData, getFollowUpChildren, getTaskId or restoreTaskState assigns
     * it; loadTaskMetaData itself never writes it.
     */
    private TaskMetaData taskMetaData;
    /**
     * Last result of loadFollowUpList; getFollowUpChildren reads this field right after that call,
     * not the return value.
     */
    private RealmResults<FollowUpMetaData> followUpList;
    /**
     * Starts as "" and is overwritten with the organization preference by loads, lockCurrentTask
     * and resetCheckIn; apart from a log line, it is read only as a lookup key right after being
     * set.
     */
    private String taskUnqId = "";
    /**
     * While true, ensureTaskMetaData and loadTaskMetaData stop reading the database and return the
     * cached taskMetaData as it stands, even if it is null.
     */
    private boolean metaDataOverridden = false;

   @Inject
    public TaskData(DataManager dataManager,
            PrefsDataManager prefsDataManager) {
        this.dataManager = dataManager;
        this.prefsDataManager = prefsDataManager;
    }

    private String getSelectedTerritory(){
       // Value of the getLastSyncTime preference; loadFollowUpList passes it as the second lookup
       // argument.
       return prefsDataManager.getLastSyncTime();
   }

    private String resolveOrganization(){
       // The key for the current-task lookups, for follow-up queries and for the lock and check-in
       // writes.
       return prefsDataManager.getOrganization();
   }

    /**
     * Without an override, every call replaces the cache with a fresh read; with one, taskMetaData
     * is left as it is.
     */
    private void ensureTaskMetaData(){
       if(!metaDataOverridden){
           taskMetaData = loadTaskMetaData();
       }
   }
    public void saveTaskPageBreaks(RealmList<PageBreakInfo> formBreakData){
        try {
            // Uses the cache as it stands, without a reload, so it reflects the last load or
            // restoreTaskState. Saving happens only when the task status is 0. A null cache throws
            // inside the try, and nothing is saved.
            if (taskMetaData.getTask_status() == 0) {
                dataManager.savePageBreaks(formBreakData,prefsDataManager.getOrganization());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public int getDefaultCollectionState(){
        // Returns the getRetryCount preference; resolveCollectionState compares list entries
        // against it.
        return prefsDataManager.getRetryCount();
   }

    public String getCurrentTaskUnqId() {
        try {
            // Reads the latest record directly rather than the cache. It returns that record's
            // unq_id, "" when DataManager returns null, and null when the lookup throws.
            TaskMetaData taskMetaData = dataManager.getTaskMetaDataLatest();
            return taskMetaData != null ? taskMetaData.getUnq_id() : "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public FollowUpMetaData getFollowUpMetaData(String locationToSave) {

        FollowUpMetaData followUpMetaData = null;
        try {
             // If getFollowUpMeta throws, the method returns null.
             followUpMetaData = dataManager.getFollowUpMeta(locationToSave);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return followUpMetaData;
    }

    public RealmResults<FollowUpMetaData> loadFollowUpList(long class_id, long parent_id) {

        // Besides filling followUpList, it resets taskUnqId to the organization preference;
        // exceptions pass through to the caller.
        taskUnqId = resolveOrganization();
        String userTimeZone = getSelectedTerritory();
        followUpList = dataManager.getFollowUpMetaResults(
                taskUnqId,
                userTimeZone, class_id, parent_id);
        return followUpList;
    }

    public ArrayList<FollowUpMetaData> getFollowUpChildren() {
        ArrayList<FollowUpMetaData> followUpChildren = new ArrayList<>();

        try {
            // The loaded record is stored in the taskMetaData field, so class_id and parent_id
            // come from the current task.
            taskMetaData = loadTaskMetaData();
            // With the override set, these ids come from the overridden record, not from the
            // database.
            long class_id = taskMetaData.getId();
            long parent_id = taskMetaData.getParent_id();
            // The return value is ignored; the loop reads the followUpList field that this call
            // just set.
            loadFollowUpList(class_id, parent_id);

            int followUpCount = 0;
            for (int i = 0; i < followUpList.size(); i++) {
                FollowUpMetaData followUpMetaData = followUpList.get(i);
                // Keeps entries that are the parent itself or share its parent, and whose id is
                // below the current task's. Example: the current id is 12 and parent_id is 5.
                // Entries 5 (parent 0) and 9 (parent 5) are kept. Entry 14 (parent 5) fails id <
                // 12, and entry 7 (parent 3) fails the parent test.
                if ((followUpMetaData.getId() == parent_id || followUpMetaData.getParent_id() == parent_id) && followUpMetaData.getId() < class_id) {
                    // Ends equal to followUpChildren.size() and is used only in the log line.
                    followUpCount++;
                    FollowUpMetaData fmdlData = null;
                    fmdlData = followUpList.get(i);

                    followUpChildren.add(fmdlData);
                }
            }
            Timber.d("getFollowUpData followupList count " + followUpCount);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return followUpChildren;
    }
    /**
     * Values pass through string concatenation, so a null value becomes the text "null", and a
     * repeated key keeps its last value. If an element throws partway, the pairs added so far are
     * returned; a null list gives an empty map.
     */
    public HashMap<String, String> toFollowUpMap(RealmList<FollowUpData> followUpDataMap) {
        HashMap<String, String> followupHashMap = new HashMap<>();
        try {
            for (int i = 0; i < followUpDataMap.size(); i++) {

                followupHashMap.put(followUpDataMap.get(i).getKey(), followUpDataMap.get(i).getValue() + "");
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        return followupHashMap;
    }
    public TaskMetaData loadTaskMetaData() {
             // With the override set, the cached record is returned without touching the database.
             // Otherwise the database result is returned without being cached, and only taskUnqId
             // changes.
             if (!metaDataOverridden) {
                 String org = resolveOrganization();
                 taskUnqId = org;
                 Timber.d("loadInBackground notiffff getTaskMetaData  id  " + taskUnqId);
                 return dataManager.getTaskMetaDataByUid(taskUnqId);
             }else{
                 return taskMetaData;
             }
    }
    public TaskMetaData getTaskMetaDataByUid(String unqId) {
        // Looks up any record by the given key, leaving the cache and taskUnqId untouched.
        return dataManager.getTaskMetaDataByUid(unqId);
    }
    public int getStage() {
        // A missing record and a stored stage of 0 both return 0.
        int currentTaskStage = 0;
        try {
            ensureTaskMetaData();
            currentTaskStage = taskMetaData.getStage();
            Timber.d("currenttask stage  " + currentTaskStage + " task_unq_id  " + taskUnqId + " task " + taskMetaData.getUnq_id());

        } catch (Exception e) {
            e.printStackTrace();
        }
        return currentTaskStage;
    }
    /**
     * Returns the retry-count preference when the list is empty or when any entry parses to that
     * same number; otherwise it returns 0. Example with preference 2: ["1","2"] gives 2, ["1","3"]
     * gives 0, and ["x","2"] throws on "x" before the match, giving 0. A null list throws at
     * size() and also gives 0.
     */
    public int resolveCollectionState(RealmList<RealmString> collectionState){
        try {
            int defaultCollectionState = getDefaultCollectionState();

            Timber.d("getcollectionState collectionState " + collectionState + " size " + collectionState.size());
            if (collectionState.size() == 0) {
                return defaultCollectionState;
            }

            for (int i = 0; i < collectionState.size(); i++) {
                if (Integer.parseInt(collectionState.get(i).getValue() + "") == defaultCollectionState) {
                    return defaultCollectionState;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public boolean hasParentTask(){
        boolean hasParentTask = false;
        try {
            ensureTaskMetaData();
            // Only a positive parent_id counts; 0, a negative value or a missing record give
            // false.
            if (taskMetaData.getParent_id() > 0) {
                hasParentTask = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasParentTask;
   }

    public boolean isNotDefaultPriorityType(){
       // Starts true. Only a company task_priority_type equal to AppConstants.sequentialKey
       // (ignoring case) turns it false; a missing company or a null type throws, so it stays
       // true.
       boolean isAutomatic = true;
       try {
           String priorityType = dataManager.getCompany().getTask_priority_type();
           if (priorityType.equalsIgnoreCase(AppConstants.sequentialKey)) {
               isAutomatic = false;
           }
       } catch (Exception e) {
           e.printStackTrace();
       }
       return isAutomatic;
   }

    public boolean hasTaskPriority(String locationToSave) {
        boolean hasTaskPriority = false;
        try {
            // Uses the given key, not the cached task; true only when the record exists and its
            // task_priority is non-null.
            TaskMetaData taskMetaData = dataManager.getTaskMetaDataByUid(locationToSave);
            if (taskMetaData !=null) {
                Timber.d("priorityvalue  " + taskMetaData.getTask_priority());
                Timber.d("priorityvalue unq_id " + taskMetaData.getUnq_id());
                if(taskMetaData.getTask_priority() != null){
                    hasTaskPriority = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasTaskPriority;
    }

    public boolean isSyncPending() {
        boolean state = false;
        try {
            // Returns whatever DataManager.isGpsEnabled() reports, or false if that call throws.
            state = dataManager.isGpsEnabled();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return state;
   }

    public boolean isMHereEnabled(){
       boolean enabled = false;
       try {
           // Reloads first, so this reads is_m_here_enable from the current stored record; false
           // if it cannot be loaded.
           ensureTaskMetaData();
           enabled =  taskMetaData.is_m_here_enable();
       } catch (Exception e){
           e.printStackTrace();
       }
       return enabled;
   }

    public boolean isTaskLocked() {
        boolean enabled = false;
        int isTaskLocked = 0;
        try {
            ensureTaskMetaData();
            // A failed load leaves the counter at 0, which reports the task as unlocked.
            isTaskLocked = taskMetaData.getIs_task_locked();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any non-zero value counts as locked, for example 1 or 2.
        if (isTaskLocked != 0) {
            enabled = true;
        }


        return enabled;
    }

    /**
     * Builds {"form_id": formId, "task_id": [ids as text], "territory": tab} from
     * getTaskListByKeyFifth(tab). For example, records with ids 4 and 9 give ["4","9"].
     */
    public JSONObject getPendingTaskData(String formId, String tab) {
        ArrayList<TaskMetaData> dataSet;
        JSONObject jsonObject = new JSONObject();
        try {
            dataSet = dataManager.getTaskListByKeyFifth(tab);
            JSONArray assignedTaskList = new JSONArray();
            try {
                for (int i = 0; i < dataSet.size(); i++) {
                    // Null entries are skipped; a null list throws inside the inner try, so the
                    // ids gathered so far are kept and all three keys are still written.
                    if (dataSet.get(i) != null) {
                        assignedTaskList.put(dataSet.get(i).getId() + "");
                    }

                }
                Timber.d("getPendingTaskData assignedTaskList ******  " + assignedTaskList);
            } catch (Exception e) {
                e.printStackTrace();
            }

            jsonObject.put("form_id", formId);
            jsonObject.put("task_id", assignedTaskList);
            jsonObject.put("territory", tab);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public void setMetaDataOverridden(boolean metaDataOverridden) {
        // Setting true freezes whatever is cached now, possibly null; setting false makes the next
        // access reload.
        this.metaDataOverridden = metaDataOverridden;
    }

    public long getTaskId(){
        // Unlike most readers, it stores the load result in the cache and does not catch, so a
        // missing record throws NullPointerException to the caller.
        taskMetaData = loadTaskMetaData();
        return taskMetaData.getId();
    }

    public void restoreTaskState(boolean metaDataOverridden, TaskMetaData taskMetaData){
        // Sets the flag and the record together, so an override can carry a specific record;
        // passing false lets the next access replace that record from the database.
        this.metaDataOverridden = metaDataOverridden;
        this.taskMetaData = taskMetaData;
    }

    public void lockCurrentTask(){
       try {
           String org = resolveOrganization();
           taskUnqId = org;
           // Keyed by the organization preference; the cached taskMetaData is not touched here.
           dataManager.updateBooleanStringVoid(true, taskUnqId);
       }catch (Exception e){
           e.printStackTrace();
       }
    }

    /**
     * Clears the mark-here (check-in) flag of the record keyed by the organization preference;
     * failures are printed and ignored.
     */
    public void resetCheckIn(){
       try {
           String org = resolveOrganization();
           taskUnqId = org;
           // The cached taskMetaData is not touched here.
           dataManager.saveSettingFlag(false, taskUnqId);
       }catch (Exception e){
           e.printStackTrace();
       }
    }

    /**
     * The task record for the organization preference, reloaded unless the override is set.
     */
    public TaskMetaData getTaskMetaData() {
        ensureTaskMetaData();
        return taskMetaData;
    }

    /**
     * The unq_id of the pending task that must be done first; "" when none (see getCurrentTaskUnqId).
     */
    public String getHighestPriorityTask() {
        return getCurrentTaskUnqId();
    }

    // The screens call these by other names; each is one of the methods above.
    public TaskMetaData getTaskData() { return loadTaskMetaData(); }
    /**
     * Both the flag and the record are replaced, exactly as restoreTaskState does.
     */
    public void setTaskData(boolean metaDataOverridden, TaskMetaData taskMetaData) { restoreTaskState(metaDataOverridden, taskMetaData); }
    public TaskMetaData getTaskMetaData(String unqId) { return getTaskMetaDataByUid(unqId); }
    /**
     * getTaskState, getTaskStage and getFinishType return the same stage value, or 0 on failure.
     */
    public int getTaskState() { return getStage(); }
    public int getTaskStage() { return getStage(); }
    /**
     * Both report is_m_here_enable of the current task, read through ensureTaskMetaData.
     */
    public boolean isTaskCheckedIn() { return isMHereEnabled(); }
    public boolean isCheckedIn() { return isMHereEnabled(); }
    public boolean isLocked() { return isTaskLocked(); }
    /**
     * Both give the latest record's unq_id from getCurrentTaskUnqId, not the cached task's.
     */
    public String getHighestPriority() { return getHighestPriorityTask(); }
    public String getPriorityTaskId() { return getHighestPriorityTask(); }
    /**
     * These five return false only when the company's priority type is the sequential key.
     */
    public boolean isPriorityOrderEnabled() { return isNotDefaultPriorityType(); }
    public boolean isPrioritySortEnabled() { return isNotDefaultPriorityType(); }
    public boolean isPriorityGroupEnabled() { return isNotDefaultPriorityType(); }
    public boolean hasPriorityGroup() { return isNotDefaultPriorityType(); }
    public boolean hasPriorityTasks() { return isNotDefaultPriorityType(); }
    /**
     * These five look up the given key and report whether its task_priority is set; none of them
     * reads the cached task.
     */
    public boolean isPriorityAllowed(String unqId) { return hasTaskPriority(unqId); }
    public boolean isInPriorityGroup(String unqId) { return hasTaskPriority(unqId); }
    public boolean isAllowedByPriority(String unqId) { return hasTaskPriority(unqId); }
    public boolean isPriorityTask(String unqId) { return hasTaskPriority(unqId); }
    public boolean isPriorityGroupTask(String unqId) { return hasTaskPriority(unqId); }
    /** The finish rule reads the current task's stage (3: started). */
    public int getFinishType() { return getStage(); }
}
