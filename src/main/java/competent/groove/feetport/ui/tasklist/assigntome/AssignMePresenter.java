/*
 * Loads one page of unassigned tasks for a form and territory, and lets the user claim a task,
 * through two signed POST calls on ApiService2. loadPage and assignTask build a small JSON
 * payload. fetchTasks and assignTask wrap it as {"data": "<payload string>"} and sign the headers
 * with a SHA-256 hash of that payload plus the API salt from DataManager. Responses arrive on the
 * main thread and go to the attached AssignMeView: the raw task array through showTaskJson, while
 * buildModels turns a task array into one TaskListAdapterModel per task from locally stored form
 * metadata, field priorities and workflows. The view must be bound and the injected fields filled
 * before any request, and both calls share one subscription field.
 */
package competent.groove.feetport.ui.tasklist.assigntome;

import android.content.Context;

import com.google.gson.JsonObject;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.FormsFieldsPriority;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.RealmString;
import competent.groove.feetport.data.db.model.TaskMovementDetails;
import competent.groove.feetport.data.db.model.WorkFlow;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.ApiService2;
import competent.groove.feetport.network.utils.Closeables;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;
import competent.groove.feetport.ui.tasklist.model.TaskListAdapterModel;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.FormMediaCounts;
import competent.groove.feetport.utils.JsonConverter;
import competent.groove.feetport.utils.Sha256Utils;

import io.realm.RealmList;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

import rx.Observer;
import rx.Subscription;
import timber.log.Timber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class AssignMePresenter extends BasePresenter<AssignMeView> {


    /**
     * Set by the members injector after construction, not by the constructor.
     */
    @Inject
    TaskData dataSettings;

    /**
     * Filled by the members injector after the constructor runs, so it is still null inside the
     * constructor; every request needs it to build the signed headers.
     */
    @Inject
    ApiHeaders apiHeaders;
    /**
     * Replaced by a fresh list on each buildModels call and holds one model per element of the
     * last array passed in.
     */
    ArrayList<TaskListAdapterModel> taskModels;
    /**
     * Shared by assignTask and fetchTasks; each hands the subscription stored here to closeQuietly
     * before storing its own.
     */
    private Subscription subscription;
    Context context;
    ApiService2 apiService;

    DataManager dataManager;


    @Inject
    public AssignMePresenter(Context context, DataManager dataManager, PrefsDataManager prefsDataManager, ApiService2 mUserService) {
        this.context = context;
        this.apiService = mUserService;
        this.dataManager = dataManager;
    }

    /**
     * Sends a claim for one task and, unless the server answers 204, shows the returned message
     * and requests page 0 again for the same form and territory. Each value is concatenated onto
     * "", so a null argument is sent as the text "null".
     */
    public void assignTask(String task_id, String form_id, String territory, String form_canonical_name) {
        Timber.d("getInsertedTask");

        try {
            getAttachedView().showLoading();
            JSONObject mainJsonObject = new JSONObject();
            mainJsonObject.put("form_id", "" + form_id);
            mainJsonObject.put("form_canonical_name", "" + form_canonical_name);
            mainJsonObject.put("territory", "" + territory);
            mainJsonObject.put("task_id", "" + task_id);
            String json_form = mainJsonObject.toString();
            // The same payload first goes to the unassigned-tasks endpoint through fetchTasks,
            // before the claim request below is built.
            fetchTasks(json_form, mainJsonObject);


            JSONObject json_body = new JSONObject();
            try {
                json_body.put("data", json_form);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            Timber.d("" + json_body);

            JsonObject jsonObjectform = JsonConverter.toGsonObject(json_body);

            Closeables.closeQuietly(subscription);
            String secretKey = dataManager.getApiSalt();
            // The hash covers the exact string sent inside "data" with the salt appended: for
            // payload P and salt S the token is sha256Hex(P + S).
            String token = Sha256Utils.sha256Hex(json_form + secretKey);

            Map<String, String> signedHeaders = apiHeaders.getSignedHeaders(token);
            subscription = apiService.getAssignedToMe(signedHeaders, jsonObjectform)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<JsonObject>>() {
                        @Override
                        public void onCompleted() {
                            getAttachedView().hideLoading();
                        }

                        @Override
                        public void onNext(Response<JsonObject> response) {
                            try {
                                getAttachedView().hideLoading();
                                // When response.code() is 204, the view only shows the "assigned to
                                // some other user" error and the list is not reloaded.
                                if (response.code() == 204) {
                                    getAttachedView().showError("This Task has been assigned to some other user");
                                } else {
                                    JSONObject formsList = JsonConverter.toOrgJson(response.body());

                                    Timber.d("formsData  " + formsList);

                                    try {
                                        // A body without a string "message" throws here, but the
                                        // catch lets the code go on, so the reload below still
                                        // runs.
                                        String message = formsList.getString("message");
                                        getAttachedView().showError("" + message);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    try {
                                        // Goes through loadPage with offset 0, which shows the
                                        // loader again and calls fetchTasks.
                                        loadPage(form_id, territory, 0);

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                            } catch (Exception e) {
                                e.printStackTrace();

                            }
                            getAttachedView().hideLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A network or HTTP-layer failure hides the loader and passes the
                            // throwable to the view, and no reload happens.
                            getAttachedView().hideLoading();
                            getAttachedView().handleRetrofitError(e);
                        }
                    });


        } catch (NullPointerException e) {
            e.printStackTrace();
            getAttachedView().hideLoading();
        } catch (Exception e) {
            e.printStackTrace();
            getAttachedView().hideLoading();

        }

    }

    /**
     * Must be called before assignTask or loadPage, because every step of those calls uses
     * getAttachedView().
     */
    public void bindView(AssignMeView ascView) {
        super.attachView(ascView);
    }


    /**
     * Posts {"data": mainJsonObject.toString()} to the unassigned-tasks endpoint. The token is
     * computed over form_data_json while the body carries mainJsonObject.toString(), so callers
     * pass that same string as form_data_json, as both callers here do.
     */
    public void fetchTasks(String form_data_json, JSONObject mainJsonObject) {

        Timber.d("getInsertedTask");
        JSONObject json_body = new JSONObject();
        try {
            json_body.put("data", mainJsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Timber.d("" + json_body);
        JsonObject jsonObjectform = JsonConverter.toGsonObject(json_body);

        Closeables.closeQuietly(subscription);
        String secretKey = dataManager.getApiSalt();


        // Headers are signed with a hash of the payload and the API salt
        String token = Sha256Utils.sha256Hex(form_data_json + secretKey);
        Map<String, String> signedHeaders = apiHeaders.getSignedHeaders(token);
        subscription = apiService.getUnassignedTasks(signedHeaders, jsonObjectform)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<JsonObject>>() {
                    @Override
                    public void onCompleted() {
                        getAttachedView().hideLoading();
                    }

                    @Override
                    public void onNext(Response<JsonObject> response) {

                        try {
                            getAttachedView().hideLoading();
                            // A 204 answer leaves the view unchanged apart from the loader; any
                            // other code is read as a body whose "data" field holds the task array
                            // as JSON text.
                            if (response.code() != 204) {
                                JSONObject formsList = JsonConverter.toOrgJson(response.body());

                                // A missing body or "data" field, or text that is not a JSON
                                // array, throws and is only logged, so showTaskJson is not called.
                                JSONArray data_array = new JSONArray(formsList.getString("data"));
                                Timber.d("data_array  " + data_array);
                                getAttachedView().showTaskJson(data_array);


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


    }

    /**
     * Turns an array of {"key": k, "value": v} objects into a map. For example,
     * [{"key":"name","value":"A"},{"key":"name","value":"B"}] gives {name=B}, because a later
     * duplicate key overwrites an earlier one. The first element missing either field stops the
     * loop and the entries read before it are returned. An empty array gives an empty map.
     */
    public HashMap<String, String> toMap(JSONArray jsonArray) {
        HashMap<String, String> map = new HashMap<String, String>();
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                map.put(jsonArray.getJSONObject(i).getString("key"), jsonArray.getJSONObject(i).getString("value"));

            }


        } catch (Exception e) {
            e.printStackTrace();
        }


        return map;
    }

    /**
     * For each task object, builds a TaskListAdapterModel from local data keyed by its "form_id"
     * and "state" and from its own "created_date", "data" and "id" fields, then passes the array
     * and the list to showTaskModels. Each section sits in its own try block, so a failing section
     * leaves its fields unset and the next section still runs; each element yields one model, in
     * array order.
     */
    public void buildModels(JSONArray data_array) {
        taskModels = new ArrayList<>();
        // These are declared outside the loop and reset to null for each element, so a lookup
        // that throws leaves them null for that element, and map behaves the same way.
        FormsMetaData formsMetaData = null;
        WorkFlow workFlow = null;
        RealmList<FormsFieldsPriority> formsFieldsPriorityList = null;
        HashMap<String, String> map = null;
        for (int i = 0; i < data_array.length(); i++) {
            formsMetaData = null;
            workFlow = null;
            formsFieldsPriorityList = null;
            map = null;

            try {
                // The three lookups share one try, so if the priority lookup throws, metadata and
                // workflow stay null as well; an element without "form_id" gets none of them.
                formsFieldsPriorityList = dataManager.getFormsFieldsPriority(data_array.getJSONObject(i).getString("form_id"));
                formsMetaData = dataManager.getFormsMetaDataByName(data_array.getJSONObject(i).getString("form_id"));
                workFlow = dataManager.getWorkFlow(data_array.getJSONObject(i).getString("state") + "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            TaskListAdapterModel model = new TaskListAdapterModel();


            try {
                // With no stored metadata both names stay unset; the +"" turns a null name into
                // the text "null".
                model.setFormCanonicalName(formsMetaData.getCanonical_name() + "");
                model.setTerritoryName(formsMetaData.getForm_name() + "");

            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                Timber.i("getworkflowdata  " + workFlow);

                if (workFlow != null) {
                    RealmList<TaskMovementDetails> task_movement_to = workFlow.getTask_movement_to();
                    // Only finish, hold and return actions are read, matched ignoring case, and if
                    // two entries share an action the later one wins. Availability is true only
                    // for the text "true" in any case, so "TRUE" counts and "yes" does not.
                    for (int j = 0; j < task_movement_to.size(); j++) {
                        if (task_movement_to.get(j).getAction().equalsIgnoreCase(AppConstants.actionFinish)) {
                            model.setFinishLabel(task_movement_to.get(j).getLabel());
                            if (task_movement_to.get(j).getAvail().equalsIgnoreCase("true"))
                                model.setFinishAvail(true);
                            else
                                model.setFinishAvail(false);
                        } else if (task_movement_to.get(j).getAction().equalsIgnoreCase(AppConstants.actionHold)) {
                            model.setHoldLabel(task_movement_to.get(j).getLabel());
                            if (task_movement_to.get(j).getAvail().equalsIgnoreCase("true"))
                                model.setHoldAvail(true);
                            else
                                model.setHoldAvail(false);
                        } else if (task_movement_to.get(j).getAction().equalsIgnoreCase(AppConstants.actionReturn)) {
                            model.setReturnLabel(task_movement_to.get(j).getLabel());
                            if (task_movement_to.get(j).getAvail().equalsIgnoreCase("true"))
                                model.setReturnAvail(true);
                            else
                                model.setReturnAvail(false);
                        }

                    }

                    // Set only when a workflow was found for the task's state.
                    model.setWorkflowLabel(workFlow.getLabel());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }



            try {
                Date date = new Date();
                try {
                    String input_from_date = data_array.getJSONObject(i).getString("created_date");
                    // The 'Z' is quoted, so it is matched as a literal and the time is read in
                    // UTC. If the field is missing or does not parse, date
                    // stays at the current time and the row gets the today label.
                    SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
                    utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                    date = utcFormat.parse(input_from_date);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The task date and the reference days are compared as formatted label strings,
                // trimmed and ignoring case. When formatDateLabel(date) equals
                // getYesterdayLabel(), the row gets the localized yesterday header; a label
                // matching none of the three keeps date_string itself.
                String date_string = DateUtils.formatDateLabel(date);
                String current_date = DateUtils.getTodayLabel();
                String yesterday_date = DateUtils.getYesterdayLabel();

                // getDatePlusDays(1) supplies the label that selects the tomorrow header.
                String tommorow_date = DateUtils.getDatePlusDays(1);
                Timber.d("prepareModelData  date " + date_string + "  current_date  " + current_date);
                if (date_string.trim().equalsIgnoreCase(current_date.trim())) {
                    model.setDate("" + context.getResources().getString(R.string.sticky_header_for_today_task));
                } else if (date_string.trim().equalsIgnoreCase(yesterday_date.trim())) {
                    model.setDate("" + context.getResources().getString(R.string.sticky_header_for_yesterday_task));
                } else if (date_string.trim().equalsIgnoreCase(tommorow_date.trim())) {
                    model.setDate("" + context.getResources().getString(R.string.sticky_header_for_tomorrow_task));
                } else {
                    model.setDate(date_string);

                }
                // The time comes from the same date, so an unparsed date shows the current time.
                String time = DateUtils.formatTime12h(date);

                model.setTime(time);
            } catch (Exception e) {
                e.printStackTrace();
            }


            try {
                // If the task has no "data" array, map stays null and this whole block, including
                // the default label, is skipped; map is also read for phone and address below.
                map = toMap(data_array.getJSONObject(i).getJSONArray("data"));
                // The first two priority entries fill the first and second columns, and a missing
                // value becomes an empty string. A null priority list throws here and leaves all
                // three columns unset.
                if (formsFieldsPriorityList.size() != 0) {
                    String col1 = map.get(formsFieldsPriorityList.get(0).getCol());

                    if (col1 == null) {
                        model.setPriority1Col("");

                    } else {
                        model.setPriority1Col(col1);

                    }
                }
                if (formsFieldsPriorityList.size() > 1) {
                    String col2 = map.get(formsFieldsPriorityList.get(1).getCol());

                    if (col2 == null) {
                        model.setPriorityCol2("");

                    } else {
                        model.setPriorityCol2(col2);

                    }
                }

                // Entries from index 2 on are joined and null or empty values are skipped. For
                // example, values A, "" and B give "A<sep>B<sep>" before the trim below.
                if (formsFieldsPriorityList.size() > 2) {
                    String seperator = FormMediaCounts.enlargeText(" \u2022 ");
                    String priority_3_col = "";
                    for (int j = 2; j < formsFieldsPriorityList.size(); j++) {
                        String value = map.get(formsFieldsPriorityList.get(j).getCol());
                        if (value != null && !value.isEmpty()) {
                            priority_3_col = priority_3_col.concat(value).concat(seperator);
                        }
                    }
                    // Drop the trailing separator
                    try {
                        if (priority_3_col != null && !priority_3_col.isEmpty()) {
                            priority_3_col = priority_3_col.substring(0, priority_3_col.lastIndexOf(" \u2022 "));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    model.setPriorityCol3(priority_3_col);

                }


                Timber.d("Priortiy list col1 " + model.getPriority1Col());
                Timber.d("Priortiy list col2 " + model.getPriorityCol2());
                Timber.d("Priortiy list col3  " + model.getPriorityCol3());

                Timber.d("taskiddd id 111 " + data_array.getJSONObject(i).get("id"));
                // When all three columns came out empty, the first column falls back to the
                // default label followed by the task's "id", for example the label plus 57 for id
                // 57.
                if (model.getPriority1Col().length() == 0 && model.getPriorityCol2().length() == 0 && model.getPriorityCol3().length() == 0) {
                    model.setPriority1Col(context.getResources().getString(R.string.default_label) + data_array.getJSONObject(i).get("id"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // The model's task id is set to an empty string for every task; the id stays in
                // the raw array passed to showTaskModels.
                model.setTaskId("");

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // A null formsMetaData throws here and leaves the phone and address columns unset.
                RealmList<RealmString> address_fields = formsMetaData.getAddress_fields();
                RealmList<RealmString> phone_fields = formsMetaData.getPhone_fields();

                String phone_col = "";
                // Phone values are appended with no separator, so columns holding "98" and "76"
                // give "9876"; columns missing from map are skipped.
                if (phone_fields.size() > 0) {
                    for (int i1 = 0; i1 < phone_fields.size(); i1++) {

                        String coll_name = phone_fields.get(i1).getValue() + "";
                        Timber.d("phone_col  " + coll_name);

                        String phone_value = map.get(coll_name);
                        Timber.d("phone_col  value " + phone_value);
                        if (phone_value != null) {
                            phone_col = phone_col.concat("").concat(phone_value);
                        }
                        Timber.d("phone_col  phone_value " + phone_col);
                    }
                }
                model.setPhoneCol(phone_col);

                String address_col = "";
                // Each address value is prefixed with a space, so values "A" and "B" give " A B",
                // and a non-empty result starts with a space.
                if (address_fields.size() > 0) {
                    for (int i1 = 0; i1 < address_fields.size(); i1++) {

                        String coll_name = "" + address_fields.get(i1).getValue();
                        Timber.d("phone_col address_col " + coll_name);

                        String address_value = map.get(coll_name);
                        Timber.d("phone_col address_col value  " + address_value);
                        if (address_value != null) {
                            address_col = address_col.concat(" ").concat(address_value);
                        }
                        Timber.d("phone_col  address_col address_value  " + address_col);
                    }
                }
                model.setAddressCol(address_col);

            } catch (Exception e) {
                e.printStackTrace();
            }


            taskModels.add(model);
        }

        // Passes the input array with the list; the model at index i was built from element i.
        getAttachedView().showTaskModels(data_array, taskModels);

    }

    /**
     * Requests one page of tasks for a form and territory, and page_number is sent unchanged as
     * "offset". Here form_id and territory are put as given rather than concatenated onto "", so a
     * null value removes the key instead of becoming "null".
     */
    public void loadPage(String form_id, String territory, int page_number) {

        try {
            getAttachedView().showLoading();

            JSONObject mainJsonObject = new JSONObject();

            mainJsonObject.put("form_id", form_id);

            mainJsonObject.put("territory", territory);

            mainJsonObject.put("offset", page_number);


            String json_form = mainJsonObject.toString();


            // fetchTasks hides the loader once a response or error arrives; the catches below hide
            // it only when building the payload fails.
            fetchTasks(json_form, mainJsonObject);

        } catch (NullPointerException e) {
            e.printStackTrace();
            getAttachedView().hideLoading();


        } catch (Exception e) {
            e.printStackTrace();
            getAttachedView().hideLoading();


        }
    }


}
