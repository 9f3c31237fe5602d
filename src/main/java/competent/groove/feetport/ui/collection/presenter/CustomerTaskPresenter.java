/*
 * Loads a customer's tasks from the server and turns task JSON into rows for a task list view.
 * sendTrackingData signs a request built from its two strings and stores the reply through the
 * data manager. It then gives the reply's data array to the view's showTasksJson. buildTaskList
 * converts such an array into TaskListAdapterModel rows and passes them to showTasks. Each row
 * carries the task id, state label, date header, priority columns, phone and address.
 * extractFieldValues flattens a task's key/value field list for the phone and address lookups.
 * bindView must be called first, since both flows use the attached view.
 */
package competent.groove.feetport.ui.collection.presenter;

import android.content.Context;

import com.google.gson.JsonObject;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.FormSettings;
import competent.groove.feetport.data.db.model.FormsFieldsPriority;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.RealmString;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.ApiService2;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.collection.view.TaskListView;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.ui.tasklist.model.TaskListAdapterModel;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.FormMediaCounts;
import competent.groove.feetport.utils.JsonConverter;
import competent.groove.feetport.utils.Sha256Utils;

import io.realm.RealmList;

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

public class CustomerTaskPresenter extends BasePresenter<TaskListView> {


    /**
     * Supplies the API salt and stores tasks; also provides priority definitions, form meta data
     * and priority-column values by task unique id.
     */
    private DataManager dataManager;
    /**
     * Receives the sync time, email and form meta data values written at the start of
     * buildTaskList.
     */
    private PrefsDataManager prefsManager;

    @Inject
    ApiHeaders mApiHeaders;

    @Inject
    NetworkError networkError;

    /**
     * Used only to read string resources for the date headers and the default priority label.
     */
    private Context context;
    private ApiService2 apiService;
    /**
     * Holds the request in flight, so a new call can cancel the previous one.
     */
    private Subscription subscription;

    @Inject
    FormData formSettings;


    @Inject
    public CustomerTaskPresenter(Context context, DataManager dataManager,
                          PrefsDataManager prefsDataManager, ApiService2 apiService) {
        this.context = context;
        this.dataManager = dataManager;
        this.prefsManager = prefsDataManager;
        this.apiService = apiService;
    }

    public void bindView(TaskListView mvpView) {
        super.attachView(mvpView);
    }


    /**
     * final_data is sent under the key collection and form_id under the key coll_item_id. An
     * exception while building the request hides the loading indicator and sends nothing.
     */
    public void sendTrackingData(final String final_data, final String form_id) {


        try {
            getAttachedView().showLoading();

            JSONObject request_param_object = new JSONObject();

            request_param_object.put("collection", final_data);
            request_param_object.put("coll_item_id", form_id);


            JSONObject request_object = new JSONObject();
            // The signature covers the same payload string that is nested here, plus the salt, so
            // both must come from the same text.
            request_object.put("data", request_param_object.toString());
            String api_salt = dataManager.getApiSalt();
            String api_signature = Sha256Utils.sha256Hex(request_param_object.toString() + api_salt);
            Map map = mApiHeaders.getSignedHeaders(api_signature);
            Timber.d("sendTrackingData map " + map);
            Timber.d("sendTrackingData request_object " + request_object);
            JsonObject body = JsonConverter.toGsonObject(request_object);
            // Cancelling the earlier subscription means only the latest response reaches the view.
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
            // The call runs on the IO scheduler and the callbacks run on the main thread, where
            // the view is updated.
            subscription = apiService.getCustomerTasks(map, body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<JsonObject>>() {
                        @Override
                        public void onNext(Response<JsonObject> response) {
                            try {


                                getAttachedView().hideLoading();

                                // HTTP 204: nothing to show
                                if (response.code() == 204) {
                                    // A 204 gives the view an empty row list.
                                    getAttachedView().showTasks(new ArrayList<>());
                                } else {
                                    final JsonObject json = response.body();
                                    // Stores the response before the view sees it. The view then
                                    // receives the raw data array rather than built rows.
                                    dataManager.importTasksFromJson(json);
                                    final JSONObject orgJson = JsonConverter.toOrgJson(json);
                                    final JSONArray jsonArray = orgJson.getJSONArray("data");
                                    getAttachedView().showTasksJson(jsonArray);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {


                                getAttachedView().hideLoading();

                            } catch (Exception e) {
                                e.printStackTrace();

                                getAttachedView().hideLoading();
                            }


                        }

                        @Override
                        public void onError(Throwable e) {

                            try {
                                getAttachedView().hideLoading();


                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }

                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        } catch (JSONException e2) {
            e2.printStackTrace();
            getAttachedView().hideLoading();
        } catch (Exception e2) {
            e2.printStackTrace();
            getAttachedView().hideLoading();
        }

    }


    /**
     * Maps each field's key to its value, using an empty string when value is absent. A later
     * duplicate key overwrites an earlier one. Example: [{key:a,value:1},{key:b}] gives a=1 and
     * b="". An element without a key throws and ends the loop, but pairs added before it are still
     * returned.
     */
    public HashMap<String, String> extractFieldValues(JSONArray fields_array) {
        HashMap<String, String> text_list = new HashMap<>();
        try {
            for (int i = 0; i < fields_array.length(); i++) {
                if (fields_array.getJSONObject(i).has("value")) {
                    text_list.put(fields_array.getJSONObject(i).getString("key"), fields_array.getJSONObject(i).getString("value"));

                } else {
                    text_list.put(fields_array.getJSONObject(i).getString("key"), "");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return text_list;
    }


    /**
     * Builds one row per element of jsonArr, in order. It first writes form meta data values and
     * the email into preferences. If loading the meta data fails, the outer catch ends the method
     * and the view gets no rows. Each part of a row is filled in its own try block, so a bad field
     * leaves that part at its default and the row is still added.
     */
    public void buildTaskList(final JSONArray jsonArr, final String form_id, final String email) {
        RealmList<FormsFieldsPriority> fieldsPriorities = null;
        FormsMetaData formsMetaData = null;
        FormSettings siteSettings = null;
        try {
            Timber.d("prepareModelData form_id form_id " + form_id);
            prefsManager.setLastSyncTime(form_id);
            formsMetaData = formSettings.loadFormsMetaData();
            prefsManager.setSessionId(formsMetaData.getForm_name());
            prefsManager.setDeviceToken(formsMetaData.getCanonical_name());
            prefsManager.setLocale(formsMetaData.getForm_shortcode());
            // Overwrites the sync-time value set from form_id above with the meta data's own form
            // id.
            prefsManager.setLastSyncTime(formsMetaData.getForm_id());
            prefsManager.setUserId(formsMetaData.getForm_name());
            prefsManager.setEmail(email);
            final ArrayList<TaskListAdapterModel> taskListAdapterModels = new ArrayList<>();
            fieldsPriorities = new RealmList<>();
            try {
                // Reads the show-task-id flag from the first form settings entry. A failure here
                // is only logged and the list is still built.
                siteSettings = formSettings.loadFormsMetaData().getForm_settings().get(0);
                final String show_task_link = siteSettings.getGeneral().getIs_show_task_id();
                if (show_task_link != null) {
                    final boolean is_show_task_link = show_task_link.equalsIgnoreCase("true");
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }

            for (int i = 0; i < jsonArr.length(); i++) {
                // on failure the previous priorities and meta data stay in use
                try {
                    // The lookups are repeated for each element with the same form_id. On failure
                    // the values from the previous element stay in use; for the first element
                    // these are the empty list and the meta data loaded from formSettings.
                    fieldsPriorities = dataManager.getFormsFieldsPriority(form_id);
                    formsMetaData = dataManager.getFormsMetaDataByName(form_id);

                } catch (Exception e2) {
                    e2.printStackTrace();
                }

                TaskListAdapterModel taskListAdapterModel = new TaskListAdapterModel();
                try {
                    taskListAdapterModel.setUnqId(jsonArr.getJSONObject(i).getString("unq_id"));
                    taskListAdapterModel.setTerritory(jsonArr.getJSONObject(i).getString("territory"));
                    taskListAdapterModel.setState(jsonArr.getJSONObject(i).getInt("state"));
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                try {
                    // The state label comes from the form data for the task's numeric state.
                    taskListAdapterModel.setStateLabel(formSettings.getStateLabel(jsonArr.getJSONObject(i).getInt("state")));
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                try {
                    // assign_date is formatted as a label and compared, trimmed and ignoring case,
                    // against today, yesterday and tomorrow. A match uses the matching header
                    // string, otherwise the formatted date itself is shown. If parsing fails,
                    // neither date nor time is set.
                    final Date gmt_date = DateUtils.parseIsoDateNoGmt(jsonArr.getJSONObject(i).getString("assign_date"));
                    final String date = DateUtils.formatDateLabel(gmt_date);
                    String mDate_time = "";
                    final String current_date = DateUtils.getTodayLabel();
                    final String yesterDayDate = DateUtils.getYesterdayLabel();
                    final String tomorrowDayDate = DateUtils.getDatePlusDays(1);

                    Timber.d("prepareModelData  date " + date + "  current_date  " + current_date);
                    if (date.trim().equalsIgnoreCase(current_date.trim())) {
                        mDate_time = mDate_time + context.getResources().getString(R.string.sticky_header_for_today_task);
                        taskListAdapterModel.setDate(mDate_time);
                    } else if (date.trim().equalsIgnoreCase(yesterDayDate.trim())) {
                        mDate_time = mDate_time + context.getResources().getString(R.string.sticky_header_for_yesterday_task);
                        taskListAdapterModel.setDate(mDate_time);
                    } else if (date.trim().equalsIgnoreCase(tomorrowDayDate.trim())) {
                        mDate_time = mDate_time + context.getResources().getString(R.string.sticky_header_for_tomorrow_task);
                        taskListAdapterModel.setDate(mDate_time);
                    } else {
                        taskListAdapterModel.setDate(date);
                    }


                    final String time = DateUtils.formatTime12h(gmt_date);
                    taskListAdapterModel.setTime(time);

                } catch (Exception e2) {
                    e2.printStackTrace();

                }

                try {
                    // Columns 1 and 2 take the first two priority definitions and are looked up by
                    // the task's unique id. A null lookup becomes an empty string.
                    if (fieldsPriorities.size() != 0) {

                        final String col1_data = dataManager.getStringByPair(fieldsPriorities.get(0).getCol(), jsonArr.getJSONObject(i).getString("unq_id"));
                        if (col1_data != null) {

                            taskListAdapterModel.setPriority1Col(col1_data);
                        } else {
                            taskListAdapterModel.setPriority1Col("");
                        }


                    }
                    if (fieldsPriorities.size() > 1) {

                        final String col2_data = dataManager.getStringByPair(fieldsPriorities.get(1).getCol(), jsonArr.getJSONObject(i).getString("unq_id"));
                        if (col2_data != null) {

                            taskListAdapterModel.setPriorityCol2(col2_data);
                        } else {
                            taskListAdapterModel.setPriorityCol2("");
                        }
                    }

                    // all further priority columns are joined with a bullet separator
                    if (fieldsPriorities.size() > 2) {

                        String col3_data_value = "";
                        String col3_data = "";
                        final String bullet = FormMediaCounts.enlargeText(" \u2022 ");
                        // Each non-empty value from the third definition onward is followed by the
                        // separator; null or empty values are skipped.
                        for (int j = 2; j < fieldsPriorities.size(); j++) {
                            final String col_filed = fieldsPriorities.get(j).getCol();
                            col3_data = dataManager.getStringByPair(col_filed, jsonArr.getJSONObject(i).getString("unq_id"));
                            if (col3_data != null && !col3_data.isEmpty()) {
                                col3_data_value = col3_data_value.concat(col3_data).concat(bullet);
                            }
                        }

                        try {
                            if (col3_data_value != null && !col3_data_value.isEmpty()) {
                                // Cuts the text at the last plain " • " occurrence to drop the
                                // trailing separator. If none is found, lastIndexOf returns -1 and
                                // substring throws; the catch leaves the text as built.
                                col3_data_value = col3_data_value.substring(0, col3_data_value.lastIndexOf(" \u2022 "));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        taskListAdapterModel.setPriorityCol3(col3_data_value);

                    }
                    Timber.d("Priortiy list col1 " + taskListAdapterModel.getPriority1Col());
                    Timber.d("Priortiy list col2 " + taskListAdapterModel.getPriorityCol2());
                    Timber.d("Priortiy list col3  " + taskListAdapterModel.getPriorityCol3());


                    // When all three columns are empty, column 1 falls back to the default label
                    // followed by the task id.
                    if (taskListAdapterModel.getPriority1Col().length() == 0 && taskListAdapterModel.getPriorityCol2().length() == 0 && taskListAdapterModel.getPriorityCol3().length() == 0) {
                        taskListAdapterModel.setPriority1Col(context.getResources().getString(R.string.default_label) + jsonArr.getJSONObject(i).getString("id"));

                    }

                } catch (Exception e2) {
                    e2.printStackTrace();
                }

                try {
                    // A non-zero id becomes the form shortcode, an underscore and the id; for
                    // example, shortcode ABC and id 42 give ABC_42. Id 0 gives "0".
                    if (jsonArr.getJSONObject(i).getInt("id") != 0) {
                        taskListAdapterModel.setTaskId(formsMetaData.getForm_shortcode().concat("_").concat(jsonArr.getJSONObject(i).getString("id") + ""));
                    } else {
                        taskListAdapterModel.setTaskId("0");
                    }

                } catch (Exception e2) {
                    e2.printStackTrace();
                }


                // These reads sit outside any inner try, so a null meta data here ends the whole
                // build through the outer catch.
                final RealmList<RealmString> address_fields = formsMetaData.getAddress_fields();
                final RealmList<RealmString> phone_fields = formsMetaData.getPhone_fields();
                try {
                    final JSONArray fieldsArray = jsonArr.getJSONObject(i).getJSONArray("data");
                    final HashMap<String, String> text_list = extractFieldValues(fieldsArray);
                    String phone_value = "";
                    // Phone values of all listed phone fields are appended in list order with no
                    // separator. Fields missing from the task are skipped.
                    if (phone_fields.size() > 0) {
                        for (int ph_col = 0; ph_col < phone_fields.size(); ph_col++) {
                            final String phone_col = phone_fields.get(ph_col).getValue() + "";
                            Timber.d("phone_col  " + phone_col);
                            final String value = text_list.get(phone_col);
                            Timber.d("phone_col  value " + value);
                            if (value != null) {
                                phone_value = phone_value.concat("").concat(value);
                            }
                            Timber.d("phone_col  phone_value " + phone_value);

                        }
                        taskListAdapterModel.setPhoneCol(phone_value);
                    }
                    // Also runs when the form has no phone fields, which leaves the row with an
                    // empty string.
                    taskListAdapterModel.setPhoneCol(phone_value);


                    String address_value = "";
                    if (address_fields.size() > 0) {
                        for (int add_col = 0; add_col < address_fields.size(); add_col++) {
                            final String address_col = address_fields.get(add_col).getValue() + "";
                            Timber.d("phone_col address_col " + address_col);
                            final String value = text_list.get(address_col);
                            Timber.d("phone_col address_col value  " + value);
                            if (value != null) {
                                // Each address value gets a leading space, so values X and Y give
                                // " X Y".
                                address_value = address_value.concat(" ").concat(value);
                            }
                            Timber.d("phone_col  address_col address_value  " + address_value);


                        }
                        taskListAdapterModel.setAddressCol(address_value);
                    }

                    // Also runs when the form has no address fields, which leaves the row with an
                    // empty string.
                    taskListAdapterModel.setAddressCol(address_value);


                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                // The row is added even when parts above failed.
                taskListAdapterModels.add(taskListAdapterModel);

            }
            // Only reached when no exception escapes to the outer catch; the view then receives
            // every row built.
            getAttachedView().showTasks(taskListAdapterModels);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
