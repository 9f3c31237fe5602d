/*
 * Prepares the activity choices shown by a meetings list view: it reads form metadata from
 * DataManager and turns each assigned form into a JSON item, a list of its org territories, and
 * the workflow states that allow manual entry. loadActivities works from one form's assigned
 * activities and updates the view once per activity, while buildActivityList gathers the assigned
 * activities of every stored form and sends all of them in one call. Both rebuild formNames and
 * territoriesByForm, but allowedWorkflows only grows. A view must be attached and formSettings
 * injected before either runs.
 */
package competent.groove.feetport.ui.meetings.controller;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.FormCollectionGeneralSettings;
import competent.groove.feetport.data.db.model.FormSettings;
import competent.groove.feetport.data.db.model.FormStateSettings;
import competent.groove.feetport.data.db.model.FormTerritories;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.RealmString;
import competent.groove.feetport.data.db.model.WorkFlow;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.ui.meetings.view.MeetingsListView;
import competent.groove.feetport.utils.DateUtils;

import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import timber.log.Timber;

public class ActivitySelectionController extends BasePresenter<MeetingsListView> {

    DataManager dataManager;
    /**
     * One JSON object per listed activity, holding name, code and, for forms, canonical_name;
     * after buildActivityList the general entry sits at index 0.
     */
    ArrayList<JSONObject> activityJsonList = new ArrayList<>();
    ArrayList<String> formNames = new ArrayList<>();
    ArrayList<HashMap<String,JSONArray>> territoryMaps = new ArrayList<HashMap<String,JSONArray>>();
    /**
     * Form name mapped to a JSONArray of {code, name} objects built from that form's org list.
     */
    HashMap<String,JSONArray> territoriesByForm = new HashMap<>();
    /**
     * Form name mapped to its manually enterable workflow states; collectAllowedStates fills it
     * and nothing here clears it, so entries persist across builds.
     */
    HashMap<String,ArrayList<WorkFlow>> allowedWorkflows = new HashMap<>();
    /**
     * Assigned by member injection after the constructor runs, so it is null until then; both load
     * paths read it.
     */
    @Inject
    FormData formSettings;

    @Inject
    public ActivitySelectionController( Context context,DataManager dataManager,PrefsDataManager prefsDataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void attachView(MeetingsListView mvpView) {
        super.attachView(mvpView);
    }

    /**
     * Loads the forms assigned to the form with uid id, recording each form's name and territories
     * and pushing the allowed states to the view per form.
     */
    public void loadActivities(String id) {

        RealmList<RealmString> assigned_activities = dataManager.getFormsMetaDataByUid(id).getAssigned_activities();

        formNames = new ArrayList<>();
        // Placeholder first entry, so real form names start at index 1.
        formNames.add("Activity Selection");
        territoriesByForm = new HashMap<>();
        for (int i = 0; i < assigned_activities.size(); i++) {
            FormsMetaData meta = dataManager.findFormsMetaDataById(assigned_activities.get(i).getValue());
            // Assigned ids that have no stored metadata are skipped.
            if(meta!=null) {
                formNames.add("" + meta.getForm_name());
                JSONArray jsonArray = new JSONArray();
                for(int j=0;j<meta.getOrg().size();j++) {
                    try {
                        JSONObject hierarchyObject = new JSONObject();
                        hierarchyObject.put("code",meta.getOrg().get(j).getCode());
                        hierarchyObject.put("name",meta.getOrg().get(j).getName());
                        jsonArray.put(hierarchyObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                territoriesByForm.put("" + meta.getForm_name(), jsonArray);

                Timber.d("canonical_name get orgs "+meta.getOrg());

                // The view receives the names and territories gathered so far, so it is updated
                // after every found activity, not once at the end.
                showAllowedStates(meta);
            }
        }
        Timber.d("canonical_name get Territory " + territoriesByForm);
    }

    /**
     * Builds the full activity list from the assigned activities of every stored form and sends
     * the items, territories and allowed states to the view.
     */
    public void buildActivityList(){

        final ArrayList<FormsMetaData> meta = dataManager.getFormsMetaDataResults();
        HashMap<String,String> formShortcode = new HashMap<>();

        activityJsonList = new ArrayList<>();
        formNames = new ArrayList<>();
        JSONObject generalMeeting = new JSONObject();
        try{
            generalMeeting.put("name","Activity Selection");
            // The general entry uses code "0"; real forms use their shortcode.
            generalMeeting.put("code","0");
            activityJsonList.add(generalMeeting);
            formNames.add("Activity Selection");

            territoriesByForm = new HashMap<>();

            for(int i=0;i<meta.size();i++) {
                RealmList<RealmString> assigned_activities = meta.get(i).getAssigned_activities();

                for(int j=0;j<assigned_activities.size();j++) {

                    FormsMetaData meetingsMeta = dataManager.findFormsMetaDataById(assigned_activities.get(j).getValue());
                    if (meetingsMeta != null) {
                        // The check is by name, so a form assigned by several parents is listed
                        // once, and two forms with the same name also collapse to one.
                        if(!formNames.contains(""+meetingsMeta.getForm_name())){
                            JSONObject meetingJson = new JSONObject();
                            meetingJson.put("name", ""+meetingsMeta.getForm_name());
                            meetingJson.put("code",""+meetingsMeta.getForm_shortcode());
                            // Only forms whose first settings block has at least one general
                            // collection are listed; get(0) requires form_settings to have an
                            // entry.
                            if (meetingsMeta.getForm_settings().get(0).getGeneral().getCollection().size()>0) {
                                meetingJson.put("canonical_name", meetingsMeta.getForm_settings().get(0).getGeneral().getCollection().get(0).getCanonical_name());
                                activityJsonList.add(meetingJson);
                                formNames.add(""+meetingsMeta.getForm_name());

                                JSONArray jsonArray = new JSONArray();
                                for(int k=0;k<meetingsMeta.getOrg().size();k++) {
                                    try {
                                        JSONObject hierarchyObject = new JSONObject();
                                        hierarchyObject.put("code",meetingsMeta.getOrg().get(k).getCode());
                                        hierarchyObject.put("name",meetingsMeta.getOrg().get(k).getName());
                                        jsonArray.put(hierarchyObject);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                }
                                territoriesByForm.put("" + meetingsMeta.getForm_name(), jsonArray);

                                Timber.d("canonical_name get orgs "+meetingsMeta.getOrg());
                                collectAllowedStates(meetingsMeta);

                            }

                            meetingsMeta.getForm_name();
                        }
                    }
                    this.territoryMaps.add(territoriesByForm);
                }
            }

            // One push of the whole result; if a JSONException ends the loop early, nothing is
            // sent.
            this.getAttachedView().showMeetingItems(activityJsonList,territoriesByForm,allowedWorkflows);

        }catch (JSONException jsonException){
            jsonException.printStackTrace();
        }

    }


    /**
     * Keeps the form's workflow states that isStateManualAllowed accepts and sends them in a fresh
     * local map, which holds at most this form, along with the current names and territories. The
     * local map shadows the field, so the field is untouched.
     */
    public void showAllowedStates(FormsMetaData meta){
        ArrayList<WorkFlow> prevWorkFlowList = formSettings.getWorkFlows(""+meta.getWorkflow());
        HashMap<String,ArrayList<WorkFlow>> allowedWorkflows = new HashMap();
        ArrayList<WorkFlow> workFlowList = new ArrayList<>();
        try {
            for(int k=0;k<prevWorkFlowList.size();k++){
                if(isStateManualAllowed(meta,prevWorkFlowList.get(k).getAuto_id())){
                    workFlowList.add(prevWorkFlowList.get(k));
                    // The same list is put again for each match, so the key appears only when at
                    // least one state passes.
                    allowedWorkflows.put(meta.getForm_name(),workFlowList);
                }
            }
            Timber.i("maualstates allowed list  "+workFlowList);
            this.getAttachedView().showMeetingIds(formNames,territoriesByForm,allowedWorkflows);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same filtering as showAllowedStates, but it stores the result in the shared allowedWorkflows
     * field and does not call the view.
     */
    public void collectAllowedStates(FormsMetaData meta){
        ArrayList<WorkFlow> prevWorkFlowList = formSettings.getWorkFlows(""+meta.getWorkflow());
        ArrayList<WorkFlow> workFlowList = new ArrayList<>();
        try {
            for(int k=0;k<prevWorkFlowList.size();k++){
                if(isStateManualAllowed(meta,prevWorkFlowList.get(k).getAuto_id())){
                    workFlowList.add(prevWorkFlowList.get(k));
                    allowedWorkflows.put(meta.getForm_name(),workFlowList);
                }
            }
            Timber.i("maualstates allowed list  "+workFlowList);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * True when the GMT start-of-today key finds any geo attendance record; any failure in the
     * lookup yields false.
     */
    public boolean hasAttendanceToday(){

        boolean isAvailable = false;
        try{

            String current_date = DateUtils.getStartOfTodayGmt();
            RealmResults attendanceList = dataManager.getGeoAttendanceByKeyAlt(current_date);
            Timber.d("is_strict_geo_attendance attendanceList "+attendanceList+" current_date "+current_date);
            if(attendanceList.size()!=0){
                isAvailable = true;
            }

        }catch (Exception e){
           e.printStackTrace();
        }
        return isAvailable;
    }

    /**
     * Finds the first state setting whose name matches stateId, ignoring case, and returns whether
     * its is_allow_manual_task is "true", also ignoring case. For example, a state "S1" with
     * "TRUE" returns true, and with "no" returns false.
     */
    public boolean isStateManualAllowed(FormsMetaData meta , String stateId){

        try {
            RealmList<FormStateSettings> formStateDataList = meta.getForm_settings().get(0).getState();
            for (int j = 0; j < formStateDataList.size(); j++) {
                if (formStateDataList.get(j).getState().equalsIgnoreCase(stateId)) {
                    String manual_allowed = formStateDataList.get(j).getIs_allow_manual_task();
                    Timber.d("isManualEntry isStateManualAllowed "+manual_allowed);
                    if ("true".equalsIgnoreCase(manual_allowed)){
                        return true;
                    }else{
                        return false;
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            // Any failure, such as an empty form_settings list or a null state name, counts as
            // allowed.
            return true;
        }
        // When no state entry matches, the state is not allowed.
        return false;
    }


    /**
     * Reports the DataManager GPS flag, and false when that call throws.
     */
    public boolean isGeoEnabled(){
        try {
            return dataManager.isGpsEnabled();
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns "attendance_marked" or "attendance_required" only when the company's
     * attendance_allowed is "1" and strict geo attendance is "true". For example, with allowed
     * "1", strict "true" and a record today, it returns "attendance_marked"; with strict "false"
     * it returns "attendance_not_required".
     */
    public String attendanceStatus(){
        try{
          boolean isMarkedToday  =  hasAttendanceToday();
          boolean is_attendance_allowed = dataManager.getCompany().getAttendance_allowed().equalsIgnoreCase("1");
          if(is_attendance_allowed){

              String is_strict_geo_attendance = dataManager.getStrictGeoAttendance();
              Timber.d("is_strict_geo_attendance is_geo_attendance "+is_strict_geo_attendance);
              if(is_strict_geo_attendance.equalsIgnoreCase("true")) {
                  if (isMarkedToday) {
                      return "attendance_marked";

                  }else{
                     return "attendance_required";
                  }
              }else{
                  return "attendance_not_required" ;
              }

          }else{
              return "attendance_not_required" ;
          }

        }catch (Exception e){
            e.printStackTrace();
        }
        // Reached only when a lookup throws, for example on a null company or strict setting, so
        // callers get an empty string rather than one of the three statuses.
        return "";
    }

}
