/*
 * Drives the meeting scheduling screen: it builds activity choices and per-activity territory
 * lists from locally stored form metadata, filters each form's workflow states to those allowing
 * manual tasks, validates user input, and sends schedule or reschedule requests to the server.
 * activityList and territoriesByForm are shared state: loadAssignedForms or loadFormsForMeeting
 * reset and refill them, and showFormStates passes their current contents to the view. A reply
 * with content to a schedule request triggers fetchScheduledMeetings, which downloads the meeting
 * list, stores it through DataManager and asks the view to clear its schedule. The view must be
 * attached with onAttach before any method that calls getAttachedView.
 */
package competent.groove.feetport.ui.meetings.controller;

import android.content.Context;

import com.google.gson.JsonObject;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.FormStateSettings;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.RealmString;
import competent.groove.feetport.data.db.model.WorkFlow;
import competent.groove.feetport.data.db.model.scheduleMeeting.NewMeetingSchedule;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.ApiService2;
import competent.groove.feetport.network.utils.Closeables;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;
import competent.groove.feetport.ui.meetings.view.MeetingScheduleView;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.JsonConverter;
import competent.groove.feetport.utils.Sha256Utils;

import io.realm.RealmList;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

import rx.Subscription;
import timber.log.Timber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import rx.Observer;

public class NewMeetingsController extends BasePresenter<MeetingScheduleView> {

    @Inject
    ApiHeaders apiHeaders;
    @Inject
    FormData formSettings;
    @Inject
    TaskData dataSettings;
    /**
     * Selectable activities for the view; after either load method runs, index 0 is the
     * placeholder with code "-1", followed by one entry per form found.
     */
    ArrayList<JsonObject> activityList = new ArrayList<>();
    /**
     * Territory rows of the form {code, name} for each listed form, keyed by form name, so a later
     * form with the same name replaces the earlier array.
     */
    HashMap<String, JSONArray> territoriesByForm = new HashMap<>();
    DataManager dataManager;
    private ApiService2 apiService;
    /**
     * Holds the subscription of the request started last; fetchScheduledMeetings and
     * scheduleMeeting both pass the old value to Closeables.closeQuietly before replacing it.
     */
    private Subscription subscription;

    @Inject
    public NewMeetingsController(Context context,
                                 DataManager dataManager,
                                 ApiService2 apiService,
                                 PrefsDataManager prefsDataManager) {
        this.dataManager = dataManager;
        this.apiService = apiService;
    }

    public void onAttach(MeetingScheduleView mvpView) {
        super.attachView(mvpView);
    }

    /**
     * Rebuilds the activity list and territory map from the forms assigned to the form stored
     * under taskKey; the lookup result is used without a null check, so that form must exist.
     * Assigned codes with no stored form are skipped: assigned [A, B] with only A stored gives
     * activityList [placeholder, A] and a single showFormStates call.
     */
    public void loadAssignedForms(String taskKey) {

        RealmList<RealmString> assignedActivities = dataManager.getFormsMetaDataByUid(taskKey).getAssigned_activities();

        activityList = new ArrayList<>();
        JsonObject obj = new JsonObject();
        obj.addProperty("name", "Activity Selection");
        obj.addProperty("code", "-1");
        activityList.add(obj);
        territoriesByForm = new HashMap<>();

        for (int i = 0; i < assignedActivities.size(); i++) {
            String activityFormShortcode = assignedActivities.get(i).getValue();
            FormsMetaData formsMetaData = dataManager.findFormsMetaDataById(activityFormShortcode);
            if (formsMetaData != null) {
                JsonObject obj1 = new JsonObject();
                obj1.addProperty("name", "" + formsMetaData.getForm_name());
                obj1.addProperty("code", "" + formsMetaData.getForm_shortcode());
                activityList.add(obj1);
                JSONArray array = new JSONArray();
                // Each org becomes one {code, name} row; if building a row throws, the error is
                // printed, that row is left out and the remaining orgs are still added.
                for (int j = 0; j < formsMetaData.getOrg().size(); j++) {
                    try {
                        JSONObject row = new JSONObject();
                        row.put("code", formsMetaData.getOrg().get(j).getCode());
                        row.put("name", formsMetaData.getOrg().get(j).getName());
                        array.put(row);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                territoriesByForm.put("" + formsMetaData.getForm_name(), array);
                Timber.d("canonical_name get orgs " + formsMetaData.getOrg());
                // Called once per found form, so the view receives showMeetings repeatedly with
                // the list built so far: with forms A then B it first gets [placeholder, A] and
                // then [placeholder, A, B].
                showFormStates(formsMetaData);
            }
        }
        Timber.d("canonical_name get Territory " + territoriesByForm);
    }

    /**
     * Same building as loadAssignedForms, but the parent is looked up by its shortcode and must
     * exist, since its assigned list is read without a null check.
     */
    public void loadFormsForMeeting(String task_id) {

        FormsMetaData parent = dataManager.findFormsMetaDataById(task_id);
        RealmList<RealmString> assignedActivities = parent.getAssigned_activities();

        activityList = new ArrayList<>();
        JsonObject obj = new JsonObject();
        obj.addProperty("name", "Activity Selection");
        obj.addProperty("code", "-1");
        activityList.add(obj);
        territoriesByForm = new HashMap<>();

        // An empty assigned list makes the parent form itself the only activity besides the
        // placeholder, so its own orgs and workflow states are used.
        if (assignedActivities.size() == 0) {
            JsonObject obj1 = new JsonObject();
            obj1.addProperty("name", "" + parent.getForm_name());
            obj1.addProperty("code", "" + parent.getForm_shortcode());
            activityList.add(obj1);
            JSONArray array = new JSONArray();
            for (int j = 0; j < parent.getOrg().size(); j++) {
                try {
                    JSONObject row = new JSONObject();
                    row.put("code", parent.getOrg().get(j).getCode());
                    row.put("name", parent.getOrg().get(j).getName());
                    array.put(row);
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            territoriesByForm.put("" + parent.getForm_name(), array);
            Timber.d("canonical_name get orgs " + parent.getOrg());
            showFormStates(parent);


        } else {
            // Find the child form from effective activities
            for (int i = 0; i < assignedActivities.size(); i++) {
                String activityFormShortcode = assignedActivities.get(i).getValue();
                FormsMetaData formsMetaData = dataManager.findFormsMetaDataById(activityFormShortcode);
                if (formsMetaData != null) {
                    JsonObject obj1 = new JsonObject();
                    obj1.addProperty("name", "" + formsMetaData.getForm_name());
                    obj1.addProperty("code", "" + formsMetaData.getForm_shortcode());
                    activityList.add(obj1);
                    JSONArray array = new JSONArray();
                    for (int j = 0; j < formsMetaData.getOrg().size(); j++) {
                        try {
                            JSONObject row = new JSONObject();
                            row.put("code", formsMetaData.getOrg().get(j).getCode());
                            row.put("name", formsMetaData.getOrg().get(j).getName());
                            array.put(row);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                    territoriesByForm.put("" + formsMetaData.getForm_name(), array);
                    Timber.d("canonical_name get orgs " + formsMetaData.getOrg());
                    showFormStates(formsMetaData);
                }
            }
        }
        Timber.d("canonical_name get Territory " + territoriesByForm);

    }

    /**
     * Reads the stored meeting by id, pushes its fields to the view's setters and then hands the
     * whole record to showSchedule; no network call is made.
     */
    public void showMeetingDetails(String id) {
        NewMeetingSchedule meetingSchedule = dataManager.getMeetingSchedule(id);
        getAttachedView().setStatus(meetingSchedule.getmMeetingData().getActivity());
        getAttachedView().setKey(meetingSchedule.getmMeetingData().getTitle());
        getAttachedView().setDescription(meetingSchedule.getmMeetingData().getDate());
        getAttachedView().setLocation(meetingSchedule.getmMeetingData().getDate());
        getAttachedView().setTitle(meetingSchedule.getmMeetingData().getTimeTo());
        getAttachedView().setHost(meetingSchedule.getmMeetingData().getAddress());
        getAttachedView().setLabel(meetingSchedule.getmMeetingData().getName());
        getAttachedView().setOwner("");
        getAttachedView().setDate(meetingSchedule.getmMeetingData().getVideo());
        getAttachedView().setRemark(meetingSchedule.getmMeetingData().getReminder());
        getAttachedView().setInvitees(meetingSchedule.getmMeetingData().getAttachment());
        getAttachedView().setNotes(meetingSchedule.getmMeetingData().getDesc());
        getAttachedView().showSchedule(meetingSchedule);

    }

    /**
     * Downloads the user's meetings, stores them locally and tells the view to clear its schedule;
     * loading stays shown until a reply or an error arrives.
     */
    public void fetchScheduledMeetings() {

        Timber.d("getScheduledMeetings");
        Closeables.closeQuietly(subscription);
        Map<String, String> headers1 = apiHeaders.getUserHeaders();
        getAttachedView().showLoading();
        subscription = apiService.getMyMeetings(headers1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new Observer<Response<JsonObject>>() {

                    @Override
                    public void onCompleted() {
                        Timber.d("getScheduledMeetings onCompleted ");
                    }

                    @Override
                    public void onNext(Response<JsonObject> response) {
                        Timber.d("getScheduledMeetings onNextinserted ");
                        getAttachedView().hideLoading();
                        try {
                            // A 204 reply stores nothing and does not call clearSchedule, so the
                            // view keeps what it had.
                            if (response.code() == HttpURLConnection.HTTP_NO_CONTENT) {
                                JSONArray jsonArray = new JSONArray();

                            } else {
                                //To get JSON Object from Response
                                JSONObject jsonObject = JsonConverter.toOrgJson(response.body());
                                JSONArray toDoToday = new JSONArray(jsonObject.getString("data"));
                                for (int i = 0; i < toDoToday.length(); i++) {
                                    JSONObject task = toDoToday.getJSONObject(i);
                                    // Each task is flattened before storage: collection_unq_id is
                                    // copied up from m_meeting_data and col_id from collection,
                                    // with optString giving "" when a key is missing. A task
                                    // lacking either nested object makes getJSONObject throw, and
                                    // since the insert comes after the loop, nothing from that
                                    // reply is stored.
                                    JSONObject m_meetings_data = task.getJSONObject("m_meeting_data");
                                    JSONObject collection = task.getJSONObject("collection");



                                    task.put("collection_unq_id", m_meetings_data.optString("collection_unq_id"));
                                    task.put("col_id", collection.optString("col_id"));


                                }
                                // The whole array is stored in one call after every task is
                                // flattened; clearSchedule runs only when storing returned without
                                // throwing.
                                dataManager.insertScheduleMeetings(toDoToday);


                                getAttachedView().clearSchedule();

                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            // Any parse or storage failure in this reply ends here with the
                            // generic error prompt.
                            getAttachedView().showError(R.string.error_prompt);
                        }

                    }

                    @Override
                    public void onError(Throwable error) {
                        Timber.d("getScheduledMeetings error " + error);
                        getAttachedView().handleRetrofitError(error);
                        getAttachedView().hideLoading();
                    }
                });
    }

    /**
     * Collects the parent's workflow states whose settings allow manual tasks and sends them to
     * the view with the current activity list and territory map. The map gets a single key, the
     * parent's form name, and only when at least one state passed; otherwise the view gets an
     * empty map. Any exception is printed and the view is not updated.
     */
    public void showFormStates(FormsMetaData parent) {

        ArrayList<WorkFlow> wflist = formSettings.getWorkFlows("" + parent.getWorkflow());

        HashMap<String, ArrayList<WorkFlow>> map_parent_child_state = new HashMap<>();
        ArrayList<WorkFlow> child_workFlows = new ArrayList<>();

        try {
            for (int i = 0; i < wflist.size(); i++) {


                if (isStateManualAllowed(parent, wflist.get(i).getAuto_id())) {
                    child_workFlows.add(wflist.get(i));

                    map_parent_child_state.put(parent.getForm_name(), child_workFlows);
                }

            }
            Timber.i("maualstates allowed list " + " " + child_workFlows);
            getAttachedView().showMeetings(activityList, territoriesByForm, map_parent_child_state);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Returns the first stored form whose first assigned activity equals code, ignoring case;
     * later entries in a form's assigned list are not compared. For code "abc", a form with
     * assigned [ABC, X] matches, one with [X, abc] does not. Returns null when nothing matches,
     * the store is empty or an exception occurs; a null code is compared as the text "null".
     */
    public FormsMetaData findFormByActivity(String code) {
        try {
            Timber.d("collectionMapped open customer viewactivity_code " + " " + code);
            ArrayList<FormsMetaData> arrayList = dataManager.getFormsMetaDataAll();

            ArrayList<FormsMetaData> filtered = new ArrayList<>();

            if (arrayList != null && arrayList.size() != 0) {
                for (int i = 0; i < arrayList.size(); i++) {
                    if (arrayList.get(i).getAssigned_activities() != null && arrayList.get(i).getAssigned_activities().size() != 0) {
                        if (arrayList.get(i).getAssigned_activities().get(0).getValue().equalsIgnoreCase("" + code)) {
                            return arrayList.get(i);

                        }
                    }
                }


            }


        } catch (Exception e) {
            e.printStackTrace();
        }


        return null;
    }


    /**
     * Checks the fields in a fixed order and reports only the first problem through showError,
     * returning false; true means every check on the chosen path passed.
     */
    public boolean validateMeetingInput(String activity_name, String territory_code, String workflow_state, String meeting_title, String meeting_date, String start_time, String end_time, String contact, boolean remind_via, String reminder_minute, String conference_type, String conference_link) {


        Date currentdate = new Date();

        // This combined message appears only when all seven of these fields are empty; any other
        // mix falls through to the individual checks below.
        if (activity_name.isEmpty() && territory_code.isEmpty() && workflow_state.isEmpty() && meeting_title.isEmpty() && meeting_date.isEmpty() && start_time.isEmpty() && end_time.isEmpty()) {
            getAttachedView().showError("Please fill all fields");
            return false;
        } else if (activity_name.isEmpty()) {
            getAttachedView().showError("Please choose activity");
            return false;
        } else if (territory_code.isEmpty()) {
            getAttachedView().showError("Please choose territory");
            return false;
        } else if (workflow_state.isEmpty()) {
            getAttachedView().showError("Please choose state");
            return false;
        } else if(meeting_title.isEmpty()) {
            getAttachedView().showError("Please enter title");
            return false;
        } else if (meeting_date.isEmpty()) {
            getAttachedView().showError("Please choose date");
            return false;
        } else if (start_time.isEmpty()) {
            getAttachedView().showError("Please choose start time");
            return false;
        } else if (!currentdate.before(DateUtils.parseShortDateTime(meeting_date + " " + start_time))) {
            getAttachedView().showError("Please choose valid start time");
            return false;
        } else if (end_time.isEmpty()) {
            getAttachedView().showError("Please choose end time");
            return false;
        } else if (!DateUtils.parseShortDateTime(meeting_date + " " + start_time).before(DateUtils.parseShortDateTime(meeting_date + " " + end_time))) {
            getAttachedView().showError("Please choose valid end time");
            return false;
        } else if (contact.isEmpty()) {
            getAttachedView().showError("Please choose tag contact");
            return false;
        } else if (remind_via) {
            if (reminder_minute.isEmpty()) {
                getAttachedView().showError("Please enter location");
                return false;
            }
        } else if (!remind_via) {
            if (conference_type.isEmpty()) {
                getAttachedView().showError("Please choose conference type");
            return false;
            } else if (conference_link.isEmpty()) {
                getAttachedView().showError("Please enter conference link");
                return false;
            }
        }


        return true;
    }

    /**
     * Decides by the first entry of the form's settings: the first state whose name equals
     * auto_id, ignoring case, returns true only if its is_allow_manual_task text is "true" in any
     * case, so "TRUE" gives true and "yes" gives false. No matching state gives false, while any
     * exception, such as missing settings, gives true.
     */
    public boolean isStateManualAllowed(FormsMetaData parent, String auto_id) {

        try {
            RealmList<FormStateSettings> stateSettings = parent.getForm_settings().get(0).getState();
            for (int i = 0; i < stateSettings.size(); i++) {
                if (stateSettings.get(i).getState().equalsIgnoreCase(auto_id)) {
                    String manualvalue = stateSettings.get(i).getIs_allow_manual_task();
                    Timber.d("isManualEntry isStateManualAllowed " + manualvalue);
                    if ("true".equalsIgnoreCase(manualvalue)) {
                        return true;

                    } else {
                        return false;
                    }
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
        return false;
    }

    /**
     * Builds a schedule or reschedule request, signs it and sends it; a reply with content leads
     * to the meeting list being fetched again. The body sent is an object whose "data" holds the
     * whole request serialized as a string, not as a nested object.
     */
    public void scheduleMeeting(String meetingId, String meeting_title, String meeting_agenda, String tagContact, String conferenceType, String conferenceLink, String meeting_date_time, String endTime, String selectedState, String formShortcode, String territory, String parentFormShortCode, String remind, String activity_code, String loc, String name) {
        getAttachedView().showLoading();
        JSONObject request_object = new JSONObject();
        try {
            JSONObject meta_data = new JSONObject();
            meta_data.put("form_short_code", "" + formShortcode);
            meta_data.put("state", "" + selectedState);
            // A non-empty meetingId marks a reschedule, null or empty a new meeting; task_id below
            // then holds "null" for a null id and "" for an empty one.
            if(meetingId!=null){
                if(meetingId.length()!=0){
                    meta_data.put("action", "reschedule");
                }
                else {
                    meta_data.put("action", "schedule");
                }
            }
            else {
                meta_data.put("action", "schedule");
            }
            meta_data.put("territory", "" + territory);
            meta_data.put("is_meeting", "true");
            meta_data.put("col_cann_code", "" + parentFormShortCode);
            meta_data.put("task_id", "" + meetingId);

            JSONObject scheduler_data = new JSONObject();
            scheduler_data.put("every", "");
            scheduler_data.put("frequency", "");
            scheduler_data.put("is_stop", "");
            // The single meeting_date_time value fills next_timestamp, start_date and start_time,
            // and repeat is fixed to "never", so the request describes a one-off meeting.
            scheduler_data.put("next_timestamp", "" + meeting_date_time);
            scheduler_data.put("repeat", "never");
            scheduler_data.put("start_date", "" + meeting_date_time);
            scheduler_data.put("start_time", "" + meeting_date_time);
            scheduler_data.put("task_state_name", "" + selectedState);
            scheduler_data.put("to_time", "" + endTime);
            scheduler_data.put("minute_before", "" + remind);

            JSONObject data_object = new JSONObject();
            data_object.put("meeting_title", "" + meeting_title);
            data_object.put("meeting_desc", "" + meeting_agenda);
            data_object.put("col_id", "" + tagContact);
            data_object.put("team_id", new JSONArray());
            data_object.put("conference_by", "" + conferenceType);
            data_object.put("conference_link", "" + conferenceLink);
            data_object.put("attachment", new JSONObject());

            JSONObject meetings_data = new JSONObject();
            meetings_data.put("activity", "" + activity_code);
            try {
                // Joins the parent form code and the contact with an underscore, so "F1" and "42"
                // give "F1_42".
                String collection_unq_id = parentFormShortCode + "_" + tagContact;
                meetings_data.put("collection_unq_id", "" + collection_unq_id);
            } catch (Exception e) {
                e.printStackTrace();
            }

            meetings_data.put("title", "" + meeting_title);
            meetings_data.put("date", "" + meeting_date_time);
            meetings_data.put("time_to", "" + endTime);
            meetings_data.put("address", "" + loc);
            meetings_data.put("name", "" + name);

            meetings_data.put("team", "");
            meetings_data.put("video", "" + conferenceType);
            meetings_data.put("reminder", "" + remind);
            meetings_data.put("desc", "" + meeting_agenda);
            meetings_data.put("attachment", "");
            meetings_data.put("unq_id", "");
            meetings_data.put("id", "");


            request_object.put("meta", meta_data);
            request_object.put("scheduler_data", scheduler_data);
            request_object.put("data", data_object);
            request_object.put("meetings_data", meetings_data);

            Timber.d("scheduleMeetings request_object " + request_object);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The string placed under "data" is request_object's own text, the same text hashed for
        // the signature below, which ties the signature to the body sent.
        JSONObject create = new JSONObject();
        try {
            create.put("data", "" + request_object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObject obj = JsonConverter.toGsonObject(create);


        Closeables.closeQuietly(subscription);
        // The request is signed with the sha256 of the form data string plus the stored salt
        String salt = dataManager.getApiSalt();
        String sha256 = Sha256Utils.sha256Hex(request_object + salt);
        Map<String, String> headers = apiHeaders.getSignedHeaders(sha256);
        subscription = apiService.scheduleMeeting(headers, obj)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new Observer<Response<JsonObject>>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("scheduleMeetings onCompleted ");
                    }

                    @Override
                    public void onNext(Response<JsonObject> response) {
                        Timber.d("scheduleMeetings onNextinserted ");

                        try {
                            getAttachedView().hideLoading();
                            if (response.code() != HttpURLConnection.HTTP_NO_CONTENT) {
                                //To get JSON Object from Response
                                JSONObject jsonObject = JsonConverter.toOrgJson(response.body());
                                // The refresh runs only when the reply's data has both "id" and
                                // "unq_id". If either is missing, getString throws, the catch
                                // reports it and the list is not reloaded. A 204 reply also skips
                                // the refresh.
                                JSONObject task = new JSONObject(jsonObject.getString("data"));
                                String unq_id = task.getString("id");
                                String meeting_id = task.getString("unq_id");



                                // Reloads the meeting list, which shows loading again and ends in
                                // clearSchedule or an error.
                                fetchScheduledMeetings();




                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            getAttachedView().showError(R.string.error_prompt);
                        }

                    }

                    @Override
                    public void onError(Throwable error) {
                        Timber.d("scheduleMeetings error " + error);
                        getAttachedView().hideLoading();
                        getAttachedView().handleRetrofitError(error);
                    }
                });

    }
}
