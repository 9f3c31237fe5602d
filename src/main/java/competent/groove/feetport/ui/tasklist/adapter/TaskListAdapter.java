package competent.groove.feetport.ui.tasklist.adapter;

import android.app.Activity;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.tasklist.listener.ActionListener;
import competent.groove.feetport.ui.tasklist.model.TaskListAdapterModel;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import java.util.ArrayList;

/**
 * Sticky-header task list of the completed and search lists. Rows and sections are those of
 * TaskListAdapter2; this adapter also keeps the form's follow-up and retrieval settings.
 */
public class TaskListAdapter extends TaskListAdapter2 {

    boolean isFollowUpEnabled;
    boolean isTaskRetrieval;
    /**
     * Minutes after completion during which a task may still be retrieved.
     */
    int taskRetrieveTimeout;

    public TaskListAdapter(ActionListener actionListener) {
        super(actionListener);
    }

    public void setTasks(ModifyThemeColour themeColour, CustomTapTarget tapTarget, DataManager dataManager, PrefsDataManager prefs,
                         Activity activity, String listType, ArrayList<TaskMetaData> tasks, ArrayList<TaskListAdapterModel> sections,
                         boolean isFollowUpEnabled, boolean isTaskRetrieval, int taskRetrieveTimeout) {
        this.isFollowUpEnabled = isFollowUpEnabled;
        this.isTaskRetrieval = isTaskRetrieval;
        this.taskRetrieveTimeout = taskRetrieveTimeout;
        setData(themeColour, tapTarget, prefs, dataManager, activity, null, listType, tasks, sections);
    }
}
