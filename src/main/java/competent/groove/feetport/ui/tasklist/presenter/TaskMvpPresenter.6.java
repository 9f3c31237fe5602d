package competent.groove.feetport.ui.tasklist.presenter;

import android.content.Context;
import android.os.CountDownTimer;

import com.google.gson.JsonObject;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.FormStateSettings;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.TaskData;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.data.db.model.WfPermission;
import competent.groove.feetport.data.db.model.WorkflowCanMoveTo;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.geo.GeoDistance;
import competent.groove.feetport.callback.LocationCallback;
import competent.groove.feetport.location.fetch.GeoLocationTracker;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.ApiService2;
import competent.groove.feetport.network.utils.Closeables;
import competent.groove.feetport.smartlocation.model.LocationTrackingRequest;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.tasklist.model.TaskListAdapterModel;
import competent.groove.feetport.ui.tasklist.view.TaskListMvpView;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.JsonConverter;
import competent.groove.feetport.utils.Sha256Utils;

import io.realm.RealmList;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import r.l_2;

import s.i_2;

public class TaskMvpPresenter extends BasePresenter<TaskListMvpView> {
    private DataManager dataManager;

    private ApiService2 apiService;

    private i_2 apiSubscription;
    @Inject
    ApiHeaders mApiHeaders;

    @Inject
    PrefsDataManager mPrefsDataManager;

    JSONArray jsonArray;
    Context context;
    String territory="";
    ArrayList<String> priorityIds=new ArrayList<>();
    ArrayList<TaskMetaData> taskList;
    ArrayList<TaskListAdapterModel> taskAdapterModels;
    TaskMetaData currentTask;
    CountDownTimer countDownTimer;

    public void fetchTaskPage(String filter, String activeSort, String sortDesc, int pageNumber, int limit){
        try {
            getAttachedView().showLoading();
            // The filter must be the text of a JSON object; anything else throws JSONException,
            // which is logged below.
            JSONObject object = new JSONObject(filter);
            JSONObject sort = new JSONObject();
            sort.put("active",activeSort);
            sort.put("direction",sortDesc);
            JSONObject filObj = new JSONObject();
            filObj.put("canonical_name",mPrefsDataManager.getDeviceToken());
            filObj.put("limit",limit);
            filObj.put("page",pageNumber);
            filObj.put("sort",sort);
            filObj.put("territory",mPrefsDataManager.getTerritory());
            filObj.put("filter",object);
            JsonObject jsonObject = JsonConverter.toGsonObject(filObj);
            // apiSubscription is shared with retrieveTask, so closing it here drops whichever
            // request was still pending, including a retrieval.
            Closeables.closeQuietly(apiSubscription);

            Map<String, String> tokenHeaders=mApiHeaders.getTokenHeaders();
            apiSubscription = apiService.createTask(tokenHeaders,jsonObject)
                    .v(s.o.a.b())
                    .l(s.j.b.a.b())
                    .q(new s.c<JsonObject>() {
                        @Override
                        public void a() {
                            getAttachedView().hideLoading();
                        }

                        @Override
                        public void s(JsonObject response) {
                            try {
                                JSONObject jsonObject1 = JsonConverter.toOrgJson(response);
                                JSONObject dataObj = jsonObject1.optJSONObject("data");
                                jsonArray = dataObj.optJSONArray("records");
                                // This local list shadows the field of the same name; the field is
                                // reached through TaskMvpPresenter.this.
                                ArrayList<TaskMetaData> taskList = new ArrayList<>();
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject object1 = jsonArray.optJSONObject(i);
                                    TaskMetaData metaDataList = new TaskMetaData();
                                    metaDataList.setId(object1.optLong("id"));
                                    if (object1.optString("f_assigned_date") == null) {
                                        metaDataList.setAssign_date(DateUtils.parseGmtDate(object1.optString("created_date")));
                                    } else {
                                        metaDataList.setAssign_date(DateUtils.parseGmtDate(object1.optString("f_assigned_date")));
                                    }
                                    metaDataList.setCreated_by(object1.optString("created_by"));
                                    metaDataList.setCreated_by_type(object1.optString("created_by_type"));
                                    metaDataList.setTerritory(object1.optString("territory"));
                                    metaDataList.setState(object1.optInt("state"));
                                    metaDataList.setStage(object1.optInt("stage"));
                                    // optString returns "" for a missing key, so the scheduled
                                    // date stays unset when the server omits it.
                                    if (!object1.optString("f_scheduled_date").equals("")) {
                                        metaDataList.setF_scheduled_date(DateUtils.parseGmtDate(object1.optString("f_scheduled_date")));
                                    }
                                    metaDataList.setF_completed_date(DateUtils.parseGmtDate(object1.optString("f_complete_date")));
                                    metaDataList.setStart_time(object1.optString("f_initiate_date"));
                                    metaDataList.setProcess_time(object1.optString("f_process_date"));
                                    metaDataList.setMark_complete_time(DateUtils.parseGmtDate(object1.optString("f_complete_date")));
                                    metaDataList.setFinish_time(DateUtils.parseGmtDate(object1.optString("f_complete_date")));

                                    if (!object1.optString("priority").equals("")) {
                                        metaDataList.setTask_priority(DateUtils.parseGmtDate(object1.optString("priority")));
                                    }
                                    metaDataList.setLocation(object1.optString("last_location"));
                                    metaDataList.setScheduler_data(object1.optString("scheduler_data"));
                                    metaDataList.setIs_completed(object1.optString("is_complete"));
                                    metaDataList.setTags(object1.optString("tags"));
                                    metaDataList.setComments_count(object1.optInt("comments_count"));
                                    metaDataList.setField_id(object1.optString("field_id"));

                                    // Each column of the selected form becomes one TaskData whose
                                    // value and new_value both hold the record's value for that
                                    // column, or "" when the record lacks it. Any failure here,
                                    // such as missing form metadata, leaves the task with an empty
                                    // data list so the record is still added.
                                    try {
                                        FormsMetaData metadata = dataManager.getFormsMetaDataByName(mPrefsDataManager.getSelectedFormId());
                                        RealmList<TaskData> taskData = new RealmList<>();
                                        for (int j = 0; j < metadata.getFields().size(); j++) {
                                            TaskData taskData1 = new TaskData();
                                            taskData1.setKey(metadata.getFields().get(j).getColumn_name());
                                            taskData1.setValue(object1.optString(metadata.getFields().get(j).getColumn_name()));
                                            taskData1.setNew_value(object1.optString(metadata.getFields().get(j).getColumn_name()));
                                            taskData.add(taskData1);
                                        }
                                        metaDataList.setData(taskData);
                                    } catch (Exception e) {
                                        metaDataList.setData(new RealmList<TaskData>());
                                    }
                                    // The form id comes from preferences, not from the record.
                                    metaDataList.setForm_id(mPrefsDataManager.getSelectedFormId());
                                    metaDataList.setCreated_by_full_name(object1.optString("created_by_full_name"));
                                    metaDataList.setModified_by_full_name(object1.optString("modified_by_full_name"));
                                    metaDataList.setAssigned_user_full_name(object1.optString("assigned_user_full_name"));
                                    taskList.add(metaDataList);
                                }
                                dataObj.optJSONObject("pagination");

                                // Page 0 goes to showTaskList. Later pages first empty the shared
                                // taskList and taskAdapterModels, then rebuild from this page
                                // only. An empty later page shows the two now-empty lists.
                                if (pageNumber == 0) {
                                    showTaskList(taskList);
                                } else {
                                    if (TaskMvpPresenter.this.taskList == null) {
                                        TaskMvpPresenter.this.taskList = new ArrayList<>();
                                    }
                                    TaskMvpPresenter.this.taskList.clear();

                                    if (TaskMvpPresenter.this.taskAdapterModels == null) {
                                        TaskMvpPresenter.this.taskAdapterModels = new ArrayList<>();
                                    }
                                    TaskMvpPresenter.this.taskAdapterModels.clear();

                                    if (taskList.size()!=0){
                                        try {
                                            prepareModelData(taskList);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }   else {
                                        try {
                                            getAttachedView().hideLoading();
                                            ((TaskListMvpView) getAttachedView()).showTasks(TaskMvpPresenter.this.taskList, taskAdapterModels);
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }

                                    }




                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Runs after both success and a swallowed parsing exception, so the
                            // indicator is always cleared.
                            getAttachedView().hideLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On a request error the indicator is cleared and the error is handed
                            // to the view.
                            getAttachedView().hideLoading();
                            getAttachedView().handleRetrofitError(e);
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void retrieveTask( TaskMetaData data){
        try {

            getAttachedView().showLoading();
            t.a.a.d("retrieveTaskData");

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("form_id", data.getForm_id());
            JSONArray taskArray = new JSONArray();
            // task_id is sent as an array holding the single id.
            taskArray.put(data.getId());



            jsonObject.put("task_id",taskArray);
            jsonObject.put("state", data.getState());

            JSONObject parent = new JSONObject();
            try {
                // The inner object is sent as a JSON string under "data", not as a nested object,
                // so the body reads {"data":"{...}"}.
                parent.put("data",jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            t.a.a.d("" + parent);
            JsonObject taskObj = JsonConverter.toGsonObject(parent);
            Closeables.closeQuietly(apiSubscription);
            String secretKey = dataManager.getApiSalt();
            // The signature is the SHA-256 hex of the inner object's text followed by the API
            // salt. That same text is what goes under "data" at line 230, so any change to the
            // inner object applies to both the body and the hash; hashing different text from what
            // is sent breaks the signature.
            String computedHash = Sha256Utils.sha256Hex(jsonObject.toString()+secretKey);
            Map<String, String> headers=mApiHeaders.getSignedHeaders(computedHash);

            apiSubscription = apiService.retrieveTask(headers, taskObj)
                    .v(s.o.a.b())
                    .l(s.j.b.a.b())
                    .q(new s.c<l_2<JsonObject>>() {
                        @Override
                        public void a() {
                            getAttachedView().hideLoading();
                        }

                        @Override
                        public void s(l_2<JsonObject> response) {
                            try {
                                // 204: the task cannot be retrieved
                                if (response.b() == 204) {
                                    getAttachedView().hideLoading();
                                    getAttachedView().showError(R.string.task_retrieval_not_available);
                                } else {

                                    try {
                                        JSONObject jsonObject1 = JsonConverter.toOrgJson(response.a());
                                        // The response "data" is a string holding a JSON array,
                                        // and the "data" of its first element is again a string
                                        // holding an array. Both are parsed here, and only element
                                        // 0 is read.
                                        JSONArray data_array = new JSONArray(jsonObject1.getString("data"));
                                        JSONArray data_array1 = new JSONArray(data_array.getJSONObject(0).getString("data"));
                                        JSONObject data_object = new JSONObject();
                                        data_object.put("form_id", data.getForm_id());
                                        data_object.put("territory", data.getTerritory());
                                        data_object.put("id", data_array.getJSONObject(0).getString("id"));
                                        data_object.put("unq_id", data.getUnq_id());
                                        data_object.put("state", data.getState());
                                        // A retrieved task is always written with stage 2 and an
                                        // empty priority, whatever the record held before.
                                        data_object.put("stage", 2);
                                        data_object.put("parent_id", data.getParent_id());
                                        data_object.put("created_by", data.getCreated_by());
                                        data_object.put("priority", "");
                                        // The "" prefix stores the value as a string.
                                        data_object.put("assign_date", "" + data_array.getJSONObject(0).getString("assign_date"));
                                        data_object.put("is_manual", "" + data.getIs_manual());
                                        data_object.put("data", data_array1);
                                        t.a.a.d("insertRetrieveTask data_object  " + data_object);
                                        // The rebuilt task is stored under its unq_id, replacing
                                        // the earlier entry with that key. The list is refreshed
                                        // only when the save reports success; otherwise only the
                                        // loading indicator is cleared at line 290.
                                        if (dataManager.saveJsonObjectWithKey(data.getUnq_id(), data_object)) {
                                            getAttachedView().hideLoading();
                                            getAttachedView().refreshList();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        getAttachedView().hideLoading();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            getAttachedView().hideLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            getAttachedView().hideLoading();
                            getAttachedView().handleRetrofitError(e);
                        }
                    });

        } catch (Exception e){
            e.printStackTrace();
            getAttachedView().hideLoading();
        }
    }

    /**
     * Exceptions from the save are logged and otherwise ignored, so callers get no signal of
     * failure.
     */
    public void saveOrder(JSONArray jsonArray,String name){
        try {
            t.a.a.d("saveOrderData meta_data data_array  saveOrderData " + jsonArray);
            dataManager.saveJsonArrayString(jsonArray, name);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public void showForm(String formId){
        FormsMetaData metaData = dataManager.getFormsMetaDataByName(formId);
        getAttachedView().showFormDetails(metaData);
    }

    /**
     * Loads the tasks for the current territory, stores each task's distance keyed by unq_id, then
     * reloads the list for the given key with the current task first. With onboarding done, the
     * distances use the device location delivered later through the callback; otherwise they are
     * measured from 0,0.
     */
    public void sortByDistance(String key) {
        try {
            // Used only when onboarding is not done. Every distance is then measured from latitude
            // 0, longitude 0.
            double current_lati = 0.000;
            double current_longi = 0.000;
            taskList = new ArrayList<>();
            taskList = dataManager.getTaskListByKeyNinth(territory);
            t.a.a.d("sortBydistance " + taskList);
            if (mPrefsDataManager.isOnboardingDone()) {
                GeoLocationTracker geoLocationTracker = new GeoLocationTracker(context, new LocationCallback() {
                    @Override
                    public void onLocationResult(LocationTrackingRequest location) {
                        // With no location, no distances are stored and the view is not updated.
                        if (location != null) {
                            for (int i = 0; i < taskList.size(); i++) {
                                String lat_long = taskList.get(i).getLat_long();
                                t.a.a.d("sortBydistance location " + lat_long);
                                // lat_long is expected as "latitude&longitude". Null values and
                                // values without "&" are skipped, so no distance is stored for
                                // them.
                                if (lat_long != null && lat_long.contains("&")) {
                                    String lati_longi[] = lat_long.split("&");
                                    double lati = Double.parseDouble(lati_longi[0]);
                                    double longi = Double.parseDouble(lati_longi[1]);
                                    double current_lati = Double.parseDouble(location.getLatitude());
                                    double current_longi = Double.parseDouble(location.getLongitude());
                                    t.a.a.d("sortBydistance location " + current_lati + " current_longi " + current_longi);
                                    double distance_km = GeoDistance.distanceKm(current_lati, current_longi, lati, longi);
                                    // Rounds to at most two decimals, e.g. 3.14159 km becomes
                                    // "3.14" and then 3.14.
                                    double distance = Double.valueOf(new DecimalFormat("#.##").format(distance_km));
                                    dataManager.saveStringDouble(taskList.get(i).getUnq_id(), distance);
                                }
                            }
                            taskList = new ArrayList<>();
                            // For "pending" the date format preference selects the query; for
                            // every other key the start clock preference does. When it equals
                            // AppConstants.emptyKey, getCombinedTaskList is used; otherwise
                            // getCombinedTaskListAlt is used.
                            if (key.equalsIgnoreCase("pending")) {
                                if (mPrefsDataManager.getDateFormat().equalsIgnoreCase(AppConstants.emptyKey)) {
                                    taskList = dataManager.getCombinedTaskList(territory);
                                } else {
                                    taskList = dataManager.getCombinedTaskListAlt(territory);
                                }
                            } else {
                                if (mPrefsDataManager.getStartClock().equalsIgnoreCase(AppConstants.emptyKey)) {
                                    taskList = dataManager.getCombinedTaskList(territory);
                                } else {
                                    taskList = dataManager.getCombinedTaskListAlt(territory);
                                }
                            }
                            t.a.a.d("sortBydistance " + taskList);
                            // loadCurrentTask also overwrites territory from preferences. The
                            // lookups above used the value the field held before this call.
                            TaskMetaData metaData = loadCurrentTask();
                            if (metaData != null) {
                                taskList.add(0, metaData);
                            }
                            t.a.a.d("order by time " + taskList.size() + "  list  " + taskList);
                            prepareModelData2();
                        }
                    }
                });
                geoLocationTracker.onResume();
            } else {
                for (int i = 0; i < taskList.size(); i++) {
                    String lat_long = taskList.get(i).getLat_long();
                    t.a.a.d("sortBydistance location " + lat_long);
                    // In this branch a non-numeric coordinate throws, the outer catch logs it, and
                    // the remaining tasks and the list reload are skipped.
                    if (lat_long != null && lat_long.contains("&")) {
                        String lati_longi[] = lat_long.split("&");
                        double lati = Double.parseDouble(lati_longi[0]);
                        double longi = Double.parseDouble(lati_longi[1]);
                        t.a.a.d("sortBydistance location " + current_lati + " current_longi " + current_longi);
                        double distance_km = GeoDistance.distanceKm(current_lati, current_longi, lati, longi);
                        double distance = Double.valueOf(new DecimalFormat("#.##").format(distance_km));
                        dataManager.saveStringDouble(taskList.get(i).getUnq_id(), distance);
                    }
                }
                taskList = new ArrayList<>();
                if (key.equalsIgnoreCase("pending")) {
                    if (mPrefsDataManager.getDateFormat().equalsIgnoreCase(AppConstants.emptyKey)) {
                        taskList = dataManager.getCombinedTaskList(territory);
                    } else {
                        taskList = dataManager.getCombinedTaskListAlt(territory);
                    }
                } else {
                    if (mPrefsDataManager.getStartClock().equalsIgnoreCase(AppConstants.emptyKey)) {
                        taskList = dataManager.getCombinedTaskList(territory);
                    } else {
                        taskList = dataManager.getCombinedTaskListAlt(territory);
                    }
                }
                t.a.a.d("sortBydistance " + taskList);
                TaskMetaData metaData = loadCurrentTask();
                if (metaData != null) {
                    taskList.add(0, metaData);
                }
                t.a.a.d("order by time " + taskList.size() + "  list  " + taskList);
                prepareModelData2();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sets both territory and currentTask as side effects. The result may be null, which callers
     * check before prepending it.
     */
    public TaskMetaData loadCurrentTask(){
        territory = mPrefsDataManager.getTerritory();
        currentTask = dataManager.getTaskMetaDataByUidAlt(territory);
        return  currentTask;
    }

    /**
     * 2*60*1000 = 120000 ms with a 1000 ms interval gives roughly 120 ticks. Each tick pushes the
     * current count to the view, and onFinish pushes 0.
     */
    public void startCountdown(){
        try {
              countDownTimer=  new CountDownTimer(2*60*1000,1000) {


                  @Override
                  public void onTick(long l) {
                      int count =  fetchTasks().size();
                      t.a.a.d("countscomplted " + count);
                      getAttachedView().setCountDownTimer(count,countDownTimer);
                  }

                  @Override
                  public void onFinish() {
                      getAttachedView().setCountDownTimer(0,countDownTimer);
                  }
              }.start();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Uses territory as last set, e.g. by loadCurrentTask; before that it is "".
     */
    public ArrayList<TaskMetaData> loadTasks2() {
        ArrayList<TaskMetaData> list = dataManager.getTaskListKeySixth(territory);
        return list;
    }

    /**
     * Reads only the first form settings entry. Entries with a null or empty state are skipped,
     * and if several entries match, the last one wins. No match returns 0, and any exception
     * (missing metadata, no settings, non-numeric state) also returns 0.
     */
    public int getTaskRetrieveTimeout(int state){
        int retrieve = 0;
        try {
            FormsMetaData metaData = dataManager.getFormsMetaDataByName(mPrefsDataManager.getSelectedFormId());
            t.a.a.d("closure meta " + metaData);
            RealmList<FormStateSettings> state_ = metaData.getForm_settings().get(0).getState();
            for (int i = 0; i < state_.size(); i++) {
                String str_state = state_.get(i).getState();
                if (str_state != null && !str_state.isEmpty()){
                    int ste = Integer.parseInt(str_state) ;
                    if (ste == state){
                        retrieve = state_.get(i).getTask_retrieve_timeout();
                    }
                }

            }
        }catch (Exception e){
            e.printStackTrace();
            return 0;
        }

        return retrieve;
    }

    /**
     * Keeps the workflow move targets whose autoId is among the permission's allowed states,
     * preserving their order. Any failure, such as missing metadata or permission, returns an
     * empty list.
     */
    public List<WorkflowCanMoveTo> getAllowedMoves(FormsMetaData metaData, String state){
        List<WorkflowCanMoveTo> nextList = new ArrayList<>();
        try {
            List<WorkflowCanMoveTo> workflowStates = dataManager.getWorkflowMoveTargets(metaData.realmGet$workflow() + "", state);
            WfPermission permission  = dataManager.getWfPermission(metaData.getWorkflow() + "");
            for (int i=0; i<workflowStates.size(); i++){
                if (permission.getAllowedStates().contains(workflowStates.get(i).getAutoId())){
                    nextList.add(workflowStates.get(i));
                }
            }
            return nextList;
        }catch (Exception e){
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

}
