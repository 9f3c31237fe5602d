/*
 * Loads a paged contacts list and an assigned-routes summary for an attached DataListView.
 * fetchContacts builds a request from filters, sort column, offset and, when available, a location
 * fix. It then passes the request to requestContacts, which signs it and posts it. Each returned
 * record becomes a DataModel, filled in using the stored form metadata for the current channel,
 * and is appended to the shared dataModels list that the view is given. An offset of 0 clears that
 * list first, so later pages add to earlier ones. fetchAssignedRoutes runs on its own subscription
 * and hands the raw route array to the view. onAttach must run before any fetch, because the
 * fetches and their result handlers call getAttachedView().
 */
package competent.groove.feetport.ui.newbeatplan.presenter;

import android.content.Context;

import com.google.gson.JsonObject;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.FormsFieldsPriority;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.callback.LocationCallback;
import competent.groove.feetport.location.fetch.GeoLocationTracker;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.ApiService2;
import competent.groove.feetport.network.utils.Closeables;
import competent.groove.feetport.smartlocation.model.LocationTrackingRequest;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.newbeatplan.c.DataListView;
import competent.groove.feetport.ui.newbeatplan.model.DataModel;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.JsonConverter;
import competent.groove.feetport.utils.LocationUtils2;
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

public class ContactsPresenter extends BasePresenter<DataListView> {

    Context context;

    ApiService2 apiService;

    PrefsDataManager prefsDataManager;

    DataManager dataManager;

    /**
     * Accumulates rows across pages. fetchContacts clears it only when offset is 0, and each
     * successful contacts response appends to it. The same list instance is passed to showDataList
     * every time, so the view sees the whole result set so far, not just the latest page.
     */
    ArrayList<DataModel> dataModels = new ArrayList<>();

    /**
     * Filled by field injection (see ContactsPresenter_MembersInjector) after the constructor has
     * run, so it cannot be used inside the constructor.
     */
    @Inject
    ApiHeaders apiHeaders;

    /**
     * Holds only the latest contacts call. fetchAssignedRoutes uses routesSubscription, so a later
     * requestContacts does not close that call.
     */
    private Subscription subscription;

    private Subscription routesSubscription;

    /**
     * Takes the constructor-injected dependencies. apiHeaders is not among them and is set
     * separately by the members injector.
     */
    @Inject
    public ContactsPresenter(Context context, DataManager dataManager, PrefsDataManager prefsDataManager, ApiService2 apiService) {
        this.context = context;
        this.dataManager = dataManager;
        this.prefsDataManager = prefsDataManager;
        this.apiService = apiService;
    }

    /**
     * Attaches the view through BasePresenter.attachView so that getAttachedView() returns it.
     * This is needed before fetchContacts or fetchAssignedRoutes, which call the view straight
     * away.
     */
    public void onAttach(DataListView view) {
        super.attachView(view);
    }

    /**
     * Posts one page request and turns the response into rows. The request is wrapped as text
     * under "data", the same text plus the stored API salt is hashed with SHA-256 for the signed
     * headers, and the response is parsed on the main thread. Exceptions raised while building the
     * call are only printed.
     */
    public void requestContacts(JSONObject request_object) {

        try {
            Map<String, String> retailerHeaders;
            Timber.d("request_object " + request_object);
            JsonObject requestObject = null;
            JSONObject jsonObject = new JSONObject();
            try {
                // The request goes in as its JSON text, so the body is a string field rather than
                // a nested object: {"offset":"0"} is sent as {"data":"{\"offset\":\"0\"}"}.
                jsonObject.put("data", "" + request_object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            requestObject = JsonConverter.toGsonObject(jsonObject);

            // Releases the previous contacts call before this field is overwritten, so the
            // presenter holds only one contacts call at a time.
            Closeables.closeQuietly(subscription);
            String salt = dataManager.getApiSalt();
            // request body is signed with the salt
            String sha_signature = Sha256Utils.sha256Hex(request_object + salt);
            // The signed text is request_object's string form, which is the same text placed under
            // "data" above. Body and signature therefore both come from this one unchanged
            // request_object.
            retailerHeaders = apiHeaders.getSignedHeaders(sha_signature);
            // The call runs on the io scheduler and results arrive on the Android main thread,
            // which the view methods in the callbacks need.
            subscription = apiService.queryBeatPlanData(retailerHeaders, requestObject).

                    subscribeOn(Schedulers.

                            io()).

                    observeOn(

                            AndroidSchedulers.

                                    mainThread()).

                    subscribe(new Observer<Response<JsonObject>>() {
                        @Override
                        public void onCompleted() {
                            Timber.d("getTopicsUserData onCompleted ");
                        }

                        @Override
                        public void onNext(Response<JsonObject> response) {
                            Timber.d("getTopicsUserData onNextinserted ");

                            try {
                                getAttachedView().hideLoading();
                                // HTTP 204 carries no body, so no rows are added. The current list
                                // is shown again: empty after an offset-0 reset, or holding the
                                // earlier pages.
                                if (response.code() == 204) {
                                    getAttachedView().showDataList(dataModels);
                                } else {

                                    JSONObject jsonObject = JsonConverter.toOrgJson(response.body());
                                    // "data" holds JSON text that is parsed a second time here. If
                                    // it is missing or not an array, this throws and the outer
                                    // catch drops the page and shows the list as it stands.
                                    JSONArray jsonArray = new JSONArray(jsonObject.getString("data"));
                                    // The channel's form metadata gives the field keys used below
                                    // for assigned activity, phone, address, email and the two
                                    // priority columns. If this returns null, the next line throws
                                    // and the outer catch shows the list unchanged.
                                    FormsMetaData formsMetaData = getFormsMetaData(prefsDataManager.getChannelId());
                                    // Stores the sync time for this form's id before any row is
                                    // parsed, so it is recorded even if a later row fails.
                                    prefsDataManager.setLastSyncTime(formsMetaData.getForm_id());
                                    // An exception that escapes a row stops the loop. Rows added
                                    // before it stay in dataModels, but this catch does not call
                                    // showDataList.
                                    try {
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            // Each property is read in its own try. A missing or
                                            // malformed key leaves only that property unset, and
                                            // the row is still added at the end.
                                            DataModel dataModel1 = new DataModel();
                                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                            try {
                                                // Uses only the first assigned activity of the form.
                                                // An empty list throws, and the exception is
                                                // ignored.
                                                dataModel1.setAssignedActivity(formsMetaData.getAssigned_activities().get(0).getValue());
                                            } catch (Exception e) {
                                            }
                                            try {
                                                dataModel1.setLatitude(jsonObject1.getString("latitude"));
                                            } catch (Exception e) {
                                            }
                                            try {
                                                dataModel1.setLongitude(jsonObject1.getString("longitude"));
                                            } catch (Exception e) {
                                            }
                                            try {
                                                dataModel1.setId(jsonObject1.getString("id"));
                                            } catch (Exception e) {
                                                try {
                                                    e.printStackTrace();
                                                } catch (Exception e1) {
                                                    e1.printStackTrace();
                                                }
                                            }
                                            try {
                                                // org.json getString throws on a missing key, which
                                                // lands in the empty catch. A value of "0" gives an
                                                // empty label; any other value gets a percent sign,
                                                // so "45" becomes "45%".
                                                if (jsonObject1.getString("contactable") != null) {
                                                    if (!jsonObject1.getString("contactable").equalsIgnoreCase("0")) {
                                                        dataModel1.setPercentageTime(jsonObject1.getString("contactable") + "%");
                                                    } else {
                                                        dataModel1.setPercentageTime("");
                                                    }

                                                } else {
                                                    dataModel1.setPercentageTime("");
                                                }
                                            } catch (Exception e) {
                                            }
                                            try {
                                                // Each entry of the record's own "data" array is a
                                                // key/value pair. Entries without "value" are
                                                // skipped, and a key that appears twice keeps its
                                                // last value.
                                                JSONArray jsonArray1 = jsonObject1.getJSONArray("data");
                                                try {
                                                    HashMap<String, String> valuesMap = new HashMap<>();
                                                    for (int j = 0; j < jsonArray1.length(); j++) {
                                                        if (jsonArray1.getJSONObject(j).has("value")) {
                                                            Timber.d("priorityList value " + jsonArray1.getJSONObject(j).getString("value"));
                                                            if (jsonArray1.getJSONObject(j).getString("value") != null) {
                                                                valuesMap.put(jsonArray1.getJSONObject(j).getString("key"), jsonArray1.getJSONObject(j).getString("value"));
                                                            }
                                                        }
                                                    }
                                                    Timber.d("priorityList valuesMap " + valuesMap);
                                                    dataModel1.setValuesData(valuesMap);

                                                    String valuesMap3 = null;
                                                    try {
                                                        // The first configured phone field names the key to
                                                        // read from valuesMap. For example, if it names
                                                        // "mobile", the row's "mobile" value becomes the
                                                        // phone number. A row without that key sets a null
                                                        // phone number.
                                                        valuesMap3 = formsMetaData.getPhone_fields().get(0).getValue();
                                                        if (valuesMap3 != null) {
                                                            if (!valuesMap3.equalsIgnoreCase("")) {
                                                                dataModel1.setPhoneNumber(valuesMap.get(valuesMap3));
                                                            }
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                    String valuesMap4 = null;
                                                    try {
                                                        // Same lookup as the phone number, using the first
                                                        // configured address field as the key.
                                                        valuesMap4 = formsMetaData.getAddress_fields().get(0).getValue();
                                                        if (valuesMap4 != null) {
                                                            if (!valuesMap4.equalsIgnoreCase("")) {
                                                                dataModel1.setAddress(valuesMap.get(valuesMap4));
                                                            }
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                    String valuesMap2 = null;
                                                    try {
                                                        // Same lookup again, using the first configured
                                                        // email field as the key.
                                                        valuesMap2 = formsMetaData.getEmail_fields().get(0).getValue();
                                                        if (valuesMap2 != null) {
                                                            if (!valuesMap2.equalsIgnoreCase("")) {
                                                                dataModel1.setEmail(valuesMap.get(valuesMap2));
                                                            }
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }

                                                    try {
                                                        // Only the first entry of contact_logs is examined.
                                                        // The phone number must already be set above,
                                                        // because both log branches compare the log's number
                                                        // against it.
                                                        JSONObject jsonObject2 = jsonObject1.getJSONArray("contact_logs").getJSONObject(0);

                                                        if (jsonObject2.getString("type").equalsIgnoreCase("CALL_LOG")) {
                                                            Timber.d("priorityList pbj  " + jsonObject2);
                                                            String number = jsonObject2.getJSONObject("log").getString("number");
                                                            if (dataModel1.getPhoneNumber() != null) {

                                                                if (!dataModel1.getPhoneNumber().equalsIgnoreCase("")) {
                                                                    Timber.d("priorityList timestamp contact_logs number  " + number);
                                                                    Timber.d("priorityList timestamp contact_logs model.getPhone_number()  " + dataModel1.getPhoneNumber());

                                                                    // the logged number may carry the +91 country prefix
                                                                    String phoneNumber = "+91" + dataModel1.getPhoneNumber();
                                                                    // Example: a stored phone 9876543210 matches a
                                                                    // logged "9876543210" or the prefixed form. A log
                                                                    // number in any other format leaves the call fields
                                                                    // unset.
                                                                    if (dataModel1.getPhoneNumber().equalsIgnoreCase(number) || phoneNumber.equalsIgnoreCase(number)) {
                                                                        String call_state = jsonObject2.getJSONObject("log").getString("call_state");
                                                                        String timestamp = jsonObject2.getJSONObject("log").getString("timestamp");
                                                                        Timber.d("priorityList timestamp contact_logs timestamp  " + timestamp);
                                                                        Timber.d("priorityList timestamp contact_logs call_state  " + call_state);
                                                                        dataModel1.setCallState(call_state);
                                                                        dataModel1.setCallTimestamp(timestamp);
                                                                    }
                                                                }
                                                            }
                                                        } else if (jsonObject2.getString("type").equalsIgnoreCase("SMS_LOG")) {
                                                            String number = jsonObject2.getJSONObject("log").getString("number");

                                                            if (dataModel1.getPhoneNumber() != null) {

                                                                if (!dataModel1.getPhoneNumber().equalsIgnoreCase("")) {
                                                                    String phoneNumber = "+91" + dataModel1.getPhoneNumber();
                                                                    if (dataModel1.getPhoneNumber().equalsIgnoreCase(number) || phoneNumber.equalsIgnoreCase(number)) {
                                                                        String call_state = jsonObject2.getJSONObject("log").getString("call_state");
                                                                        String timestamp = jsonObject2.getJSONObject("log").getString("timestamp");
                                                                        Timber.d("SMS_LOG timestamp  " + timestamp);
                                                                        Timber.d("SMS_LOG call_state  " + call_state);
                                                                        dataModel1.setSmsState(call_state);
                                                                        dataModel1.setSmsTimestamp(timestamp);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }


                                                    try {
                                                        // The priority list picks which row values fill the
                                                        // two display columns. The first priority column's
                                                        // key fills col1 and the second fills col2, and a
                                                        // value missing from valuesMap is shown as "". With
                                                        // a single priority field only col1 is set.
                                                        RealmList<FormsFieldsPriority> priorityFormsMetaData = getPriorityFields(formsMetaData);
                                                        if (priorityFormsMetaData.size() != 0) {
                                                            String value_priority1 = valuesMap.get(priorityFormsMetaData.get(0).getCol());

                                                            Timber.d("priorityList priorityList.get(0).getCol() " + priorityFormsMetaData.get(0).getCol());
                                                            Timber.d("priorityList value_priority1 " + value_priority1);
                                                            if (value_priority1 == null) {
                                                                value_priority1 = "";
                                                            }

                                                            dataModel1.setCol1(value_priority1);
                                                        }
                                                        if (priorityFormsMetaData.size() > 1) {
                                                            String value_priority2 = valuesMap.get(priorityFormsMetaData.get(1).getCol());
                                                            Timber.d("priorityList priorityList.get(1).getCol() " + priorityFormsMetaData.get(1).getCol());
                                                            Timber.d("priorityList value_priority2 " + value_priority2);
                                                            if (value_priority2 == null) {
                                                                value_priority2 = "";
                                                            }

                                                            dataModel1.setCol2(value_priority2);
                                                        }


                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                            try {
                                                // The record's "state" object gives the stage label
                                                // and its color. Each is read separately, so one can
                                                // be set without the other.
                                                JSONObject stateJsonBbj = jsonObject1.getJSONObject("state");
                                                try {
                                                    dataModel1.setStage(stateJsonBbj.getString("label"));
                                                } catch (Exception e) {
                                                }

                                                try {
                                                    dataModel1.setColor(stateJsonBbj.getString("color"));
                                                } catch (Exception e) {
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            try {
                                                Date currentTime = new Date();
                                                // Stored as text: the day count that
                                                // DateUtils.daysBetween returns between created_date
                                                // and now. A missing or unparsable date leaves it
                                                // unset.
                                                dataModel1.setCreated("" + DateUtils.daysBetween(DateUtils.parseIsoDateNoGmt(jsonObject1.getString("created_date")), currentTime));
                                            } catch (Exception e) {
                                            }
                                            try {
                                                // Keeps a display form of created_date next to the
                                                // day count above. Each is parsed in its own try.
                                                dataModel1.setCreatedDate(DateUtils.convertUtcToDisplayDateLong(jsonObject1.getString("created_date")));
                                            } catch (Exception e) {
                                            }
                                            try {
                                                Date currentTime = new Date();
                                                dataModel1.setContacted("" + DateUtils.daysBetween(DateUtils.parseIsoDateNoGmt(jsonObject1.getString("last_contacted")), currentTime));
                                                // Unlike createdDate, contactedDate keeps the raw
                                                // server string. Because it shares a try with the
                                                // day count, it is set only if that date parsed.
                                                dataModel1.setContactedDate(jsonObject1.getString("last_contacted"));
                                            } catch (Exception e) {

                                            }
                                            try {
                                                Date currentTime = new Date();
                                                // Same day count as for created_date, taken from
                                                // last_used. No raw date is kept for it.
                                                dataModel1.setLastUsed("" + DateUtils.daysBetween(DateUtils.parseIsoDateNoGmt(jsonObject1.getString("last_used")), currentTime));
                                            } catch (Exception e) {

                                            }
                                            try {
                                                String distance = jsonObject1.getString("distance");
                                                // Distance is shown only when the row has a latitude
                                                // (getString throws otherwise) and a non-empty
                                                // distance. Example: "1534" gives 1.534, formatted
                                                // as "1.53 kms ". The format uses the device's
                                                // default locale, so the decimal separator follows
                                                // that locale.
                                                if (jsonObject1.getString("latitude") != null) {
                                                    if (distance != null && distance.length() != 0) {
                                                        // distance arrives in metres, shown in km
                                                        Double d = Double.parseDouble(distance);
                                                        Timber.d("distance d " + d);
                                                        double km = d * (0.001);
                                                        Timber.d("distance km " + km);
                                                        String d1 = String.format("%.2f", km);
                                                        d1 = d1 + " kms ";
                                                        Timber.d("distance d1 " + d1);
                                                        try {
                                                            dataModel1.setDistance("" + d1);

                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }
                                            } catch (Exception e) {
                                                try {
                                                    e.printStackTrace();
                                                } catch (Exception e1) {
                                                    e1.printStackTrace();
                                                }
                                            }
                                            // The row is appended whatever number of its fields
                                            // failed to parse. Only the id, latitude or other keys
                                            // that parsed are filled.
                                            dataModels.add(dataModel1);
                                        }
                                        // Shows the full accumulated list, so a page with no
                                        // records still re-shows the earlier pages.
                                        getAttachedView().showDataList(dataModels);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } catch (Exception e) {
                                // Reached on a non-204 body without a parsable "data" array, or
                                // when the form metadata is missing. The rows gathered so far,
                                // such as earlier pages, are shown.
                                e.printStackTrace();
                                getAttachedView().showDataList(dataModels);
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            Timber.d("getTopicsUserData error " + throwable);
                            getAttachedView().hideLoading();
                            getAttachedView().handleRetrofitError(throwable);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the routes for the current channel, sent with user headers rather than signed ones.
     * Every "df_" in the channel id is removed before it is sent. The call is kept in
     * routesSubscription.
     */
    public void fetchAssignedRoutes() {
        Timber.d("getAssignedRoutes");
        getAttachedView().showLoading();
        Map<String, String> retailerHeaders = apiHeaders.getUserHeaders();
        routesSubscription = apiService.getAssignedRoutes(retailerHeaders, prefsDataManager.getChannelId().replace("df_", "")).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<JsonObject>>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("getTopicsUserData onCompleted ");
                    }

                    @Override
                    public void onNext(Response<JsonObject> response) {
                        Timber.d("getTopicsUserData onNextinserted ");

                        try {

                            getAttachedView().hideLoading();
                            // A 204 response gives the view an empty array, so showSummary gets an
                            // array in both branches.
                            if (response.code() == 204) {
                                JSONArray jsonArray1 = new JSONArray();
                                getAttachedView().showSummary(jsonArray1);


                            } else {

                                JSONObject jsonObject = JsonConverter.toOrgJson(response.body());
                                // "data" is JSON text parsed a second time. If that fails, the
                                // exception is only printed: loading is already hidden, but
                                // showSummary is not called.
                                JSONArray jsonArray = new JSONArray(jsonObject.getString("data"));
                                getAttachedView().showSummary(jsonArray);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Timber.d("getTopicsUserData error " + throwable);
                        getAttachedView().hideLoading();
                        getAttachedView().handleRetrofitError(throwable);
                    }
                });
    }

    /**
     * Looks up stored form metadata by uid. requestContacts passes the channel id as that uid.
     */
    public FormsMetaData getFormsMetaData(String canonical_name) {
        return dataManager.getFormsMetaDataByUid(canonical_name);

    }

    /**
     * Builds the contacts request and sends it through requestContacts. Every field is sent as a
     * string, and order_type is fixed to "+". Real coordinates are sent only when onboarding is
     * done, location is enabled and the tracker returns a non-null location. All other paths send
     * "0.0" for both. offset selects the page, and 0 also resets the list.
     */
    public void fetchContacts(String filter_id, String sub_filter_id, String sort_col, String order_by, int offset, String user_id, String flag_word) {
        Timber.d("getAssignedRoutes  getData filter_id  " + filter_id);
        Timber.d("getAssignedRoutes  getData sub_filter_id  " + sub_filter_id);
        getAttachedView().showLoading();
        JSONObject request_object = new JSONObject();

        // Clearing before the request means a new first page replaces earlier results, while any
        // other offset appends to them.
        if (offset == 0) {
            dataModels.clear();
        }


            try {
                if (prefsDataManager.isOnboardingDone()) {
                    // When this is false, no location is requested and the request goes out at
                    // once with zero coordinates.
                    Boolean location = LocationUtils2.isGpsEnabledForTag(LocationUtils2.LOCATION_PERMISSION, context);
                    if (location) {

                        // request_object and the captured arguments are used inside the callback,
                        // so on this path the contacts request is sent only when the tracker
                        // reports a result.
                        GeoLocationTracker geoLocationTracker = new GeoLocationTracker(context, new LocationCallback() {
                            @Override
                            public void onLocationResult(LocationTrackingRequest location) {
                                if (location != null) {
                                    // Passing through Double changes the text sent: "12.97" stays
                                    // "12.97", but "12" becomes "12.0".
                                    Double latitude = Double.parseDouble(location.getLatitude());
                                    Double longitude = Double.parseDouble(location.getLongitude());

                                    try {
                                        request_object.put("filter_id", "" + filter_id);
                                        request_object.put("sub_filter_id", "" + sub_filter_id);
                                        request_object.put("sub_type", "" + flag_word);
                                        request_object.put("canonical_name", "" + prefsDataManager.getChannelId());
                                        request_object.put("offset", "" + offset);
                                        request_object.put("order_by", "" + sort_col);
                                        request_object.put("order_type", "+");
                                        request_object.put("latitude", "" + latitude);
                                        request_object.put("longitude", "" + longitude);
                                        request_object.put("type", "" + user_id);

                                        Timber.d("request_object " + String.valueOf(request_object));
                                        requestContacts(request_object);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                } else {
                                    // no location fix: send "0.0" for both coordinates
                                    try {
                                        request_object.put("filter_id", "" + filter_id);
                                        request_object.put("sub_filter_id", "" + sub_filter_id);
                                        request_object.put("sub_type", "" + flag_word);
                                        request_object.put("canonical_name", "" + prefsDataManager.getChannelId());
                                        request_object.put("offset", "" + offset);
                                        request_object.put("order_by", "" + sort_col);
                                        request_object.put("order_type", "+");
                                        request_object.put("latitude", "0.0");
                                        request_object.put("longitude", "0.0");
                                        request_object.put("type", "" + user_id);

                                        Timber.d("request_object " + String.valueOf(request_object));
                                        requestContacts(request_object);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                        geoLocationTracker.onResume();
                    } else {
                        try {
                            request_object.put("filter_id", "" + filter_id);
                            request_object.put("sub_filter_id", "" + sub_filter_id);
                            request_object.put("sub_type", "" + flag_word);
                            request_object.put("canonical_name", "" + prefsDataManager.getChannelId());
                            request_object.put("offset", "" + offset);
                            request_object.put("order_by", "" + sort_col);
                            request_object.put("order_type", "+");
                            request_object.put("latitude", "0.0");
                            request_object.put("longitude", "0.0");
                            request_object.put("type", "" + user_id);

                            Timber.d("request_object " + request_object);
                            requestContacts(request_object);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    try {
                        request_object.put("filter_id", "" + filter_id);
                        request_object.put("sub_filter_id", "" + sub_filter_id);
                        request_object.put("sub_type", "" + flag_word);
                        request_object.put("canonical_name", "" + prefsDataManager.getChannelId());
                        request_object.put("offset", "" + offset);
                        request_object.put("order_by", "" + sort_col);
                        request_object.put("order_type", "+");
                        request_object.put("latitude", "0.0");
                        request_object.put("longitude", "0.0");
                        request_object.put("type", "" + user_id);

                        Timber.d("request_object " + request_object);
                        requestContacts(request_object);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } catch (SecurityException e) {
                e.printStackTrace();
                getAttachedView().hideLoading();
            } catch (Exception e) {
                e.printStackTrace();
                getAttachedView().hideLoading();
            }
        }


    /**
     * Returns the metadata's priority field list itself, with no copy. The log line calls size()
     * on it, so a null list throws here, inside the caller's try.
     */
    public RealmList<FormsFieldsPriority> getPriorityFields(FormsMetaData formsMetaData) {
        Timber.d("getBeatPlanDataFromDB colllectionMetaData " + formsMetaData.getCanonical_name());
        RealmList<FormsFieldsPriority> priorityArrayList = formsMetaData.getPriority_fields();
        Timber.d("getBeatPlanDataFromDB priorityCols " + formsMetaData.getPriority_fields() + "size  " + formsMetaData.getPriority_fields().size());
        return priorityArrayList;
    }
}
