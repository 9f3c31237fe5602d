/*
 * Presenter for the task list screen, attached to a TaskCountsView. It turns a JSON summary of
 * per-type counts into a map and passes it to the view. It also reads the current user's scheduled
 * tasks, found by the prefs email, and compares each scheduled date with the current GMT time. One
 * path only logs how much time is left. The other changes the stored status of tasks whose time
 * has arrived. All three operations catch every exception and print its stack trace instead of
 * passing it on.
 */
package competent.groove.feetport.ui.tasklist.presenter;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.ApiService2;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.tasklist.view.TaskCountsView;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.FormMediaCounts;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;
import timber.log.Timber;

public class TaskListPresenter extends BasePresenter<TaskCountsView> {

    /**
     * This field is set by TaskListPresenter_MembersInjector after the constructor returns, so it
     * is null while the constructor runs.
     */
    @Inject ApiHeaders mApiHeaders;
    DataManager dataManager ;
    PrefsDataManager prefsDataManager;
    ApiService2 networkHelper ;

    @Inject
    public TaskListPresenter(DataManager dataManager, PrefsDataManager prefsDataManager , ApiService2 networkHelper){

        this.dataManager = dataManager;
        this.prefsDataManager = prefsDataManager;
        this.networkHelper = networkHelper;
    }

    public void onAttach(TaskCountsView mvpView) {
        // Call this before loadTaskCounts, which gives its result to getAttachedView().
        super.attachView(mvpView);
    }

    public void loadTaskCounts(String status){

        HashMap<String,Integer> map = new HashMap<>();
        try{
            // The first argument is fixed at 0. Only status changes the query.
            JSONObject jsonObject = FormMediaCounts.getMediaCounts(0 , dataManager , prefsDataManager , status);
            // All five getInt reads happen before any put, so a missing key or a parse failure
            // leaves the map empty rather than partly filled.
            int imagesCount = jsonObject.getInt("images_counts");
            int signatureCount = jsonObject.getInt("signature_counts");
            int collectionCounts = jsonObject.getInt("collection_counts");
            int locationCount = jsonObject.getInt("location_counts");
            int textCount = jsonObject.getInt("text_counts");

            // only non-zero counts are passed on to the view
            if(imagesCount != 0)
            map.put("images_counts", imagesCount);
            if(signatureCount != 0)
            map.put("signature_counts", signatureCount);
            if(collectionCounts != 0)
            map.put("collection_counts", collectionCounts);
            if(locationCount != 0)
            map.put("location_counts", locationCount);
            if(textCount != 0)
            map.put("text_counts", textCount);
        } catch (JSONException e){
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }

        // This runs even after an exception, so the view can receive an empty map. For example,
        // images 3, signature 0, collection 0, location 2 and text 0 give {images_counts=3,
        // location_counts=2}.
        getAttachedView().showTaskCounts(map);
    }

    /**
     * This builds one formatted duration per scheduled task, from now until that task's scheduled
     * date. The list is only written to the log and is not returned or sent to the view.
     */
    public void getScheduleTimeDifference(){
        try{
            Date myDate = DateUtils.getCurrentGmtDate();
            Timber.d("getScheduleTimeDiffernce  current date *****  " + myDate);
            ArrayList<String> scheduleTimeLeft = new ArrayList<>();
            ArrayList<TaskMetaData> scheduleTaskMetaData = dataManager.getTaskListByKeySeventh(prefsDataManager.getEmail());
            for (int i=0; i<scheduleTaskMetaData.size(); i++){
                Timber.d("getScheduleTimeDiffernce  schedule task date *****  " + scheduleTaskMetaData.get(i).getF_scheduled_date());

                // An exception for any task, such as a null scheduled date, jumps to the outer
                // catch and skips the remaining tasks.
                scheduleTimeLeft.add(DateUtils.formatElapsedDuration(myDate, scheduleTaskMetaData.get(i).getF_scheduled_date()));
            }
            Timber.d("getScheduleTimeDiffernce  scheduleTimeLeft date *****  " + scheduleTimeLeft);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Every scheduled task of the current user is checked against one snapshot of the current GMT
     * time taken before the loop.
     */
    public void moveScheduledTasksToAssigned(){
        try{
            Date myDate = DateUtils.getCurrentGmtDate();
            Timber.d("moveScheduledTaskToAssigned  current date *****  " + myDate);
            ArrayList<TaskMetaData> scheduleTaskMetaData = dataManager.getTaskListByKeySeventh(prefsDataManager.getEmail());
            for (int i=0; i<scheduleTaskMetaData.size(); i++){
                Timber.d("moveScheduledTaskToAssigned  schedule task date *****  " + scheduleTaskMetaData.get(i).getF_scheduled_date());

                // tasks whose scheduled time has been reached get status 2
                if (scheduleTaskMetaData.get(i).getF_scheduled_date().before(myDate) || scheduleTaskMetaData.get(i).getF_scheduled_date().equals(myDate)){
                    // The row is chosen by the task's unq_id. If one task throws, the tasks before
                    // it in the list stay updated and the tasks after it are not processed.
                    dataManager.updateIntStringVoidOther(2, scheduleTaskMetaData.get(i).getUnq_id());
                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    // FormsTaskList calls these by other names when a tab opens; each is one of the methods above.
    public void loadScheduledTasks() { getScheduleTimeDifference(); }
    public void loadPendingTasks() { moveScheduledTasksToAssigned(); }
}
