package competent.groove.feetport.ui.beatPlan.presenter;

import android.content.Context;

import com.google.gson.JsonObject;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.BeatPlanData;
import competent.groove.feetport.data.db.model.FormsFieldsPriority;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.FormsStructureData;
import competent.groove.feetport.data.db.model.RealmString;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.callback.LocationCallback;
import competent.groove.feetport.location.fetch.GeoLocationTracker;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.ApiService2;
import competent.groove.feetport.network.utils.Closeables;
import competent.groove.feetport.smartlocation.model.LocationTrackingRequest;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.beatPlan.model.BeatPlanInfo;
import competent.groove.feetport.ui.beatPlan.model.BeatPlanSummary;
import competent.groove.feetport.ui.beatPlan.view.BeatListView;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.FormMediaCounts;
import competent.groove.feetport.utils.JsonConverter;
import competent.groove.feetport.utils.LocationUtils2;
import competent.groove.feetport.utils.Sha256Utils;

import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

import rx.Subscription;
import timber.log.Timber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import rx.Observer;

public class BeatFragmentPresenter extends BasePresenter<BeatListView> {

    /**
     * Source of the logged-in user id, secret key, form metadata and stored beat plans, and the
     * sink for imported server replies and manual tasks.
     */
    private DataManager dataManager;
    /**
     * Filled by field injection rather than through the constructor; every page method asks it for
     * the signed header map built from the request checksum.
     */
    @Inject
    ApiHeaders mApiHeaders;
    /**
     * Holds the sort column, sort direction, view mode, sort title and manual task id, plus the
     * location switch that decides whether a search waits for a position.
     */
    private PrefsDataManager prefsDataManager;
    private ApiService2 apiService;
    /**
     * The one in-flight request shared by all four page methods; each hands the previous value to
     * Closeables.closeQuietly before storing its own, so a new search replaces the one held here.
     */
    private Subscription subscription;
    /**
     * Used for the GPS permission check and to build each GeoLocationTracker.
     */
    private Context context;

    /**
     * Only stores the collaborators; no preference, database or network work happens until a
     * method is called.
     */
    @Inject
    public BeatFragmentPresenter(Context context, DataManager dataManager, PrefsDataManager prefsDataManager, ApiService2 apiService) {
        this.dataManager = dataManager;
        this.prefsDataManager = prefsDataManager;
        this.apiService = apiService;
        this.context = context;
    }



    /**
     * Reads the sort column, sort direction and view mode from preferences and hands the first two
     * to the view; the preferences themselves are left unchanged.
     */
    public void showBeatPlanView() {
        try {
            String orderBy = prefsDataManager.getOrderBy();
            String orderType = prefsDataManager.getOrderType();
            String view = prefsDataManager.getView();
            // Only "map", in any case, selects the map view; any other value shows the list. If a
            // preference read throws, nothing is shown. The view's showMessage switches to the
            // map and its showErrorMessage to the list.
            if(view.equalsIgnoreCase("map"))
                getAttachedView().showMessage(orderBy, orderType);
            else
                getAttachedView().showErrorMessage(orderBy, orderType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records the given title and flips the stored sort direction. Only a stored value equal,
     * ignoring case, to SORT_ORDER_DEFAULT becomes SORT_ORDER_REVERSED; any other value, including
     * an unknown one, becomes SORT_ORDER_DEFAULT, so two calls in a row return to the default. A
     * failing preference call is logged and the remaining steps are skipped.
     */
    public void toggleSortOrder(String title)
    {
        try {
            // The empty-string prefix stores a null title as the text "null" instead of passing
            // null on.
            prefsDataManager.setSortTitle(""+title);
             if(prefsDataManager.getOrderType().equalsIgnoreCase(AppConstants.SORT_ORDER_DEFAULT)){
                prefsDataManager.setOrderType(AppConstants.SORT_ORDER_REVERSED);
            }
             else {
                 prefsDataManager.setOrderType(AppConstants.SORT_ORDER_DEFAULT);
             }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must be called before any search or load, because those methods reach the view only through
     * getAttachedView.
     */
    public void onAttach(BeatListView mvpView) {
        super.attachView(mvpView);
    }




    /**
     * Produces one {"key": column_name, "value": ""} object per form field, in field order,
     * skipping fields whose column name is null. For fields named a, null and b the result is
     * [{key:a,value:""},{key:b,value:""}]. If reading the fields throws, the objects built so far
     * are returned, so the result may be shorter than the field list or empty.
     */
    private JSONArray buildEmptyFieldsArray(FormsMetaData formsMetaData) {

        JSONArray jsonArray = new JSONArray();

        try {

            RealmList<FormsStructureData> fields = formsMetaData.getFields();
            for (int i = 0; i < fields.size(); i++) {

                String colum_name = fields.get(i).getColumn_name();

                if (colum_name != null) {
                    JSONObject obj = new JSONObject();
                    obj.put("key", colum_name);
                    obj.put("value", "");

                    jsonArray.put(obj);
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }


        return jsonArray;
    }

    /**
     * Builds two records for a task started on the device: fulldata, saved through
     * saveJsonObjectBool and returned, and a one-entry manual task array saved through
     * saveAssignedArray. Both use the same identifier, the form shortcode, an underscore and the
     * current milliseconds, which is also stored in preferences as the manual task id. Any
     * exception is logged and the partly filled fulldata is still returned.
     */
    public JSONObject createManualTask(FormsMetaData formsMetaData)
    {
        JSONObject fulldata=new JSONObject();

        try {
            String canonical_name = formsMetaData.getCanonical_name();
            String form_shortcode = formsMetaData.getForm_shortcode();
            String loginUserId = dataManager.getLoggedInUserId();
            fulldata.put("form_canonical_name","" + canonical_name);
            fulldata.put("form_code", "" + form_shortcode);
            fulldata.put("field_id", "" + loginUserId);
            // The start time is stored as epoch seconds in text form, while action_unq_id below
            // keeps the millisecond value as a number.
            fulldata.put("f_initiate_date", "" + DateUtils.getEpochSeconds());

            // One millisecond reading feeds unq_id, action_unq_id and task_id, so all three agree;
            // for shortcode ABC and a reading of 12345 the id is ABC_12345.
            long milliseconds = DateUtils.getCurrentMillis();
            fulldata.put("unq_id",""+form_shortcode+"_"+milliseconds);
            fulldata.put("action_unq_id",milliseconds);

            // Coordinates are fetched only when the location preference is on and LocationUtils2
            // reports GPS available for LOCATION_PERMISSION; in both other cases latitude and
            // longitude are the text "0" and fulldata is saved right away.
            if(prefsDataManager.isLocationEnabled()) {
                if(LocationUtils2.isGpsEnabledForTag(LocationUtils2.LOCATION_PERMISSION , context)) {

                    // The location is saved once the tracker reports it
                    GeoLocationTracker geoLocationTracker = new GeoLocationTracker(context, new LocationCallback() {
                        @Override
                        public void onLocationResult(LocationTrackingRequest request) {
                            // A null report adds no coordinates, and fulldata is then never saved
                            // on this path.
                            if (request != null) {
                                Timber.d("default log getLocation lat  " + request.getLatitude() + " longitude  " + request.getLongitude()
                                        + " speed  " + request.getSpeed() + " addresss  " + request.getAddress());
                                try {
                                    fulldata.put("latitude", request.getLatitude());
                                    fulldata.put("longitude", request.getLongitude());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                dataManager.saveJsonObjectBool(fulldata);
                            }
                        }
                    });
                    // The method does not wait for the callback: it goes on to build the manual
                    // task and returns fulldata, which may still lack latitude and longitude at
                    // that moment; the callback later adds them to this same object before saving
                    // it.
                    geoLocationTracker.onResume();
                }
                else
                {
                    try {
                        fulldata.put("latitude", "" + "0");
                        fulldata.put("longitude", "" + "0");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dataManager.saveJsonObjectBool(fulldata);
                }

            }

            else
            {
                try {
                    fulldata.put("latitude", "" + "0");
                    fulldata.put("longitude", "" + "0");
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dataManager.saveJsonObjectBool(fulldata);
            }

            String loggedInUserId = dataManager.getLoggedInUserId();
            String createdDateTime = DateUtils.createAssignedDateString();
            // Gives the task one entry per named form field, each with an empty value.
            JSONArray array = buildEmptyFieldsArray(formsMetaData);
            String task_id=""+form_shortcode+"_"+milliseconds;
            // Stored so the same id can be read back from preferences; it equals unq_id in
            // fulldata.
            prefsDataManager.setManualTaskId(task_id);

            JSONArray manual_data = new JSONArray();
            JSONObject payload = new JSONObject();

            // The task is stored with id, state, stage and parent_id all zero and is_manual set to
            // the text "1", with the current user as creator and the assigned-date string from
            // DateUtils.
            payload.put("form_id", formsMetaData.getForm_id());
            payload.put("territory","");
            payload.put("id", 0);
            payload.put("unq_id",task_id);
            payload.put("state", 0);
            payload.put("stage", 0);
            payload.put("parent_id", 0);
            payload.put("created_by", loggedInUserId);
            payload.put("priority", "");
            payload.put("assign_date", createdDateTime);
            payload.put("is_manual", "1");
            payload.put("data", array);
            manual_data.put(payload);
            Timber.d("manual task data "+manual_data);
            // Saved as an array that holds this single payload.
            dataManager.saveAssignedArray(manual_data);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
       return fulldata;
    }


    /**
     * Returns the metadata's priority columns as stored. A null argument throws at the first log
     * call; loadBeatPlansFromDb calls this inside a try block, so such a row simply gets no
     * priority values.
     */
    public RealmList<FormsFieldsPriority> getPriorityFields(FormsMetaData colllectionMetaData) {

        Timber.d("getBeatPlanDataFromDB colllectionMetaData " + colllectionMetaData.getCanonical_name());
        RealmList<FormsFieldsPriority> priorityCols = colllectionMetaData.getPriority_fields();
        Timber.d("getBeatPlanDataFromDB priorityCols " + colllectionMetaData.getPriority_fields() + "size  " + colllectionMetaData.getPriority_fields().size());

        return priorityCols;
    }

    /**
     * Returns the column names whose values are joined into a row's address. A null argument
     * throws, and in loadBeatPlansFromDb that reaches the outer catch, which hides loading without
     * showing a list.
     */
    public RealmList<RealmString> getAddressFields(FormsMetaData colllectionMetaData) {
        RealmList<RealmString> address_cols = colllectionMetaData.getAddress_fields();
        return address_cols;
    }

    /**
     * Returns the column names whose values are joined into a row's phone text; null input behaves
     * as it does for getAddressFields.
     */
    public RealmList<RealmString> getPhoneFields(FormsMetaData colllectionMetaData) {
        RealmList<RealmString> phone_cols = colllectionMetaData.getPhone_fields();
        return phone_cols;
    }

    /**
     * Looks metadata up by uid, using the collection canonical name; loadBeatPlansFromDb passes
     * the summary's route name here.
     */
    public FormsMetaData getFormMetaData(String collectionName) {
        FormsMetaData colllectionMetaData = dataManager.getFormsMetaDataByUid(collectionName);
        return colllectionMetaData;
    }



    /**
     * Sends one page of a search to the getBeatPlanData endpoint and manages the loading
     * indicator. The first page, offset "0" after trimming, shows loading here and falls back to
     * stored plans on error or on a reply whose status is "500"; later pages only report errors. A
     * usable reply is imported for the summary's status text and route name, then the whole stored
     * list for that pair is reloaded and shown.
     */
    public void postBeatPlanPage(JSONObject requestData, BeatPlanSummary summary,String offset) {

        try {
            JSONObject beatPlanJson=new JSONObject();
            try{
                if(offset.trim().equalsIgnoreCase("0")) {
                    getAttachedView().showLoading();
                    Timber.d("prepareSearchMetaData offset ifff " + offset);
                }
             }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            try {
                // The request object goes in as a JSON string under data, so the body is {"data":
                // "<request text>"} rather than nested JSON.
                beatPlanJson.put("data", "" + requestData);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The service methods take a Gson JsonObject, so the org.json wrapper is converted
            // first.
            JsonObject beatPlanRequest = JsonConverter.toGsonObject(beatPlanJson);

            Closeables.closeQuietly(subscription);

            // The request is signed with a checksum of the payload and the secret key
             String secretKey = dataManager.getSecretKey();
            // The checksummed text starts with exactly the string placed under data, since both
            // come from requestData's string form.
            String mixedAttributes = requestData + secretKey;
            String checkSum = Sha256Utils.sha256Hex(mixedAttributes);
            Map<String, String> headers = mApiHeaders.getSignedHeaders(checkSum);

            // Network work runs on an IO thread and the callbacks on the Android main thread, so
            // the view calls inside them happen on the UI thread.
            subscription = apiService.getBeatPlanData(headers,beatPlanRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<JsonObject>>() {
                @Override
                public void onNext(Response<JsonObject> jsonObject) {

                    try {

                        // Cases are checked in order: 204 first, although it counts as successful,
                        // then any non-2xx code, then the body's own status field.
                        int status=jsonObject.code();
                        try{ getAttachedView().hideLoading(); }catch (Exception e){
                            e.printStackTrace();
                        }

                        // A 204 reply shows an empty list and skips the database, even on later
                        // pages.
                        if(status==204){
                            getAttachedView().hideLoading();
                            ArrayList<BeatPlanInfo> beatPlanList = new ArrayList<>();
                                getAttachedView().showBeatPlans(beatPlanList);
                        }
                        else if (!jsonObject.isSuccessful()) {
                            // Routing failures through onError gives HTTP errors the same handling
                            // as transport errors: the error is shown and, for the first page,
                            // stored plans are loaded.
                            onError(new HttpException(jsonObject));
                        }
                        else {
                            getAttachedView().hideLoading();
                            JsonObject beatPlans = jsonObject.body();
                            JSONObject beatPlanMetaData = JsonConverter.toOrgJson(beatPlans);
                            Timber.d("prepareSearchMetaData personCollectionData offset ifff beatPlanMetaData.getString(\"status\") " + beatPlanMetaData.getString("status"));
                            // A successful HTTP reply can still carry "500" in its status field;
                            // then nothing is imported and, on the first page only, the stored
                            // list is shown. A missing status field or a null body throws, is
                            // logged, and nothing is shown, with loading already hidden.
                            if (beatPlanMetaData.getString("status").equalsIgnoreCase("500") ) {
                                if(offset.trim().equalsIgnoreCase("0")) {
                                    loadBeatPlansFromDb(summary);
                                }
                                } else {

                                // Import comes before the reload, so the list shown reflects
                                // whatever importCollectionMetaData stored for this reply; any
                                // status other than "500", for example "200", takes this path.
                                dataManager.importCollectionMetaData(beatPlans, summary.getStatusText(), summary.getRouteName());
                                loadBeatPlansFromDb(summary);
                            }
                        }

                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    try{ getAttachedView().hideLoading(); }catch (Exception e2){
                        e2.printStackTrace();
                    }


                    getAttachedView().hideLoading();
                    // The error goes to the view first; the database fallback follows only for the
                    // first page, so a failed later page loads nothing.
                    getAttachedView().handleRetrofitError(e);

                    if(offset.trim().equalsIgnoreCase("0")) {
                        Timber.d("prepareSearchMetaData personCollectionData offset ifff onError " + offset);
                        loadBeatPlansFromDb(summary);
                    }


                }


            });


        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    /**
     * Same request, signing and reply handling as postBeatPlanPage against the getBeatPlanData
     * endpoint, but it never shows or hides loading itself; only loadBeatPlansFromDb hides it when
     * stored plans are shown.
     */
    public void postCollectionPage(JSONObject requestData, BeatPlanSummary summary,String offset) {

        try {
            JSONObject beatPlanJson=new JSONObject();
            try{
                if(offset.trim().equalsIgnoreCase("0")) {
                    Timber.d("prepareSearchMetaData offset ifff " + offset);
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            try {
                beatPlanJson.put("data", "" + requestData);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            JsonObject beatPlanRequest = JsonConverter.toGsonObject(beatPlanJson);

            Closeables.closeQuietly(subscription);

             String secretKey = dataManager.getSecretKey();
            String mixedAttributes = requestData + secretKey;
            String checkSum = Sha256Utils.sha256Hex(mixedAttributes);
            Map<String, String> headers = mApiHeaders.getSignedHeaders(checkSum);

            subscription = apiService.getBeatPlanData(headers,beatPlanRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<JsonObject>>() {
                @Override
                public void onNext(Response<JsonObject> jsonObject) {

                    try {

                        int status=jsonObject.code();

                        if(status==204){
                            ArrayList<BeatPlanInfo> beatPlanList = new ArrayList<>();
                            getAttachedView().showBeatPlans(beatPlanList);
                        }
                        else if (!jsonObject.isSuccessful()) {
                            onError(new HttpException(jsonObject));
                        }
                        else {
                            JsonObject beatPlans = jsonObject.body();
                            JSONObject beatPlanMetaData = JsonConverter.toOrgJson(beatPlans);
                            Timber.d("prepareSearchMetaData personCollectionData offset ifff beatPlanMetaData.getString(\"status\") " + beatPlanMetaData.getString("status"));
                            if (beatPlanMetaData.getString("status").equalsIgnoreCase("500") ) {
                                if(offset.trim().equalsIgnoreCase("0")) {
                                    loadBeatPlansFromDb(summary);
                                }
                                } else {

                                dataManager.importCollectionMetaData(beatPlans, summary.getStatusText(), summary.getRouteName());
                                loadBeatPlansFromDb(summary);
                            }

                        }

                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // No hideLoading call here, so an error on a later page leaves the loading
                    // state as it was.
                    getAttachedView().handleRetrofitError(e);

                    if(offset.trim().equalsIgnoreCase("0")) {
                        Timber.d("prepareSearchMetaData personCollectionData offset ifff onError " + offset);
                        loadBeatPlansFromDb(summary);
                    }


                }


            });


        } catch (Exception e) {
            e.printStackTrace();

        }

    }


    /**
     * Same as postCollectionPage except that it posts to the getCollectionData endpoint;
     * searchCollectionBeatPlans picks it when the summary's beat name is "collection".
     */
    public void fetchCollectionPage(JSONObject requestData, BeatPlanSummary summary,String offset) {

        try {
            JSONObject beatPlanJson=new JSONObject();
            try{
                if(offset.trim().equalsIgnoreCase("0")) {
                    Timber.d("prepareSearchMetaData personCollectionData offset ifff " + offset);
                }
             }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            try {
                beatPlanJson.put("data", "" + requestData);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            JsonObject beatPlanRequest = JsonConverter.toGsonObject(beatPlanJson);

            Closeables.closeQuietly(subscription);

             String secretKey = dataManager.getSecretKey();
            String mixedAttributes = requestData + secretKey;
            String checkSum = Sha256Utils.sha256Hex(mixedAttributes);
            Map<String, String> headers = mApiHeaders.getSignedHeaders(checkSum);

            subscription = apiService.getCollectionData(headers,beatPlanRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<JsonObject>>() {
                @Override
                public void onNext(Response<JsonObject> jsonObject) {

                    try {

                        int status=jsonObject.code();

                        if(status==204){
                            ArrayList<BeatPlanInfo> beatPlanList = new ArrayList<>();
                            getAttachedView().showBeatPlans(beatPlanList);
                        }
                        else if (!jsonObject.isSuccessful()) {
                            onError(new HttpException(jsonObject));
                        }
                        else {
                            JsonObject beatPlans = jsonObject.body();
                            JSONObject beatPlanMetaData = JsonConverter.toOrgJson(beatPlans);
                            Timber.d("prepareSearchMetaData personCollectionData offset ifff beatPlanMetaData.getString(\"status\") " + beatPlanMetaData.getString("status"));
                            if (beatPlanMetaData.getString("status").equalsIgnoreCase("500") ) {
                                if(offset.trim().equalsIgnoreCase("0")) {
                                    loadBeatPlansFromDb(summary);
                                }
                                } else {

                                dataManager.importCollectionMetaData(beatPlans, summary.getStatusText(), summary.getRouteName());
                                loadBeatPlansFromDb(summary);
                            }

                        }

                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    getAttachedView().handleRetrofitError(e);

                    if(offset.trim().equalsIgnoreCase("0")) {
                        Timber.d("prepareSearchMetaData personCollectionData offset ifff onError " + offset);
                        loadBeatPlansFromDb(summary);
                    }


                }


            });


        } catch (Exception e) {
            e.printStackTrace();

        }

    }


    /**
     * Builds the search request for the collection variant and hands it to fetchCollectionPage or
     * postCollectionPage. The request has a meta object with collection_canonical_name and
     * beat_plan_id from the summary, a query object with filter, order_by, order_type, offset,
     * view and coordinates, and an optional only array of ids. Every query value is a string, so
     * filterJson is embedded as text and a null becomes "null".
     */
    public void searchCollectionBeatPlans(String ids,String filterJson, BeatPlanSummary summary, String paginationOffset) {

        JSONObject requestData=new JSONObject();
        String offset=paginationOffset;
        Timber.d("prepareSearchMetaData offset "+offset);
        Timber.d("prepareSearchMetaData ids "+ids);

        String orderBy;
        String orderType;
        String view;
        JSONObject meta;

        try {

            if(prefsDataManager.isLocationEnabled()) {
                // With location enabled the request is built once the current position is known
                GeoLocationTracker geoLocationTracker = new GeoLocationTracker(context, new LocationCallback() {
                    @Override
                    public void onLocationResult(LocationTrackingRequest request) {
                        // A null location report sends nothing, so no request is made for this
                        // search.
                        if (request != null) {
                            Timber.d("default log getLocation lat  " + request.getLatitude() + " longitude  " + request.getLongitude()
                                    + " speed  " + request.getSpeed() + " addresss  " + request.getAddress());
                            JSONObject requestData=new JSONObject();
                            // Preferences are read again when the position arrives, so a sort
                            // change made while waiting is the one sent.
                            String orderBy = prefsDataManager.getOrderBy();
                            String orderType = prefsDataManager.getOrderType();
                            String view = prefsDataManager.getView();
                            JSONObject meta=new JSONObject();

                            try{

                                JSONObject query=new JSONObject();
                                if(summary!=null) {
                                    meta.put("collection_canonical_name", "" + summary.getRouteName());
                                    meta.put("beat_plan_id", "" + summary.getStatusText());
                                }

                                if(summary!=null) {
                                    meta.put("collection_canonical_name", "" + summary.getRouteName());
                                }

                                query.put("filter",""+filterJson );

                                query.put("order_by","" + orderBy);
                                query.put("order_type","" + orderType);
                                query.put("offset","" + offset);
                                query.put("view","" + view);
                                // Coordinates are sent in text form, so a latitude of 12.5 becomes
                                // "12.5".
                                query.put("latitude","" + request.getLatitude());
                                query.put("longitude","" + request.getLongitude());

                                requestData.put("meta",meta);
                                requestData.put("query",query);
                                try {

                                    // Ids arrive as one comma-separated string: "a,b" gives
                                    // ["a","b"], while "a, b" keeps the space in " b" because
                                    // parts are not trimmed. A blank string adds no only key, and
                                    // a null ids throws inside this inner try, so the request is
                                    // still sent without only.
                                    if(ids.trim().length()!=0) {
                                        Timber.d("prepareSearchMetaData ids ifff "+ids);
                                        String[] idArray = ids.split("\\,");
                                        Timber.d("prepareSearchMetaData only "+idArray);
                                        JSONArray array = new JSONArray();
                                        for (int j = 0; j < idArray.length; j++) {
                                            array.put(idArray[j]);
                                        }
                                        requestData.put("only", array);
                                    }

                                }

                            catch (Exception e)
                            {
                                e.printStackTrace();

                            }

                                Timber.d("prepareSearchMetaData beatrequestData  "+requestData);
                            }

                            catch (JSONException e)
                            {
                                e.printStackTrace();

                            }

                            catch (Exception e)
                            {
                                e.printStackTrace();

                            }

                            // Runs inside the callback, after the outer method has already
                            // returned.
                            if(summary.getBeatName().equalsIgnoreCase("collection")) {
                                    fetchCollectionPage(requestData, summary, offset);
                            }
                            else
                                    postCollectionPage(requestData, summary, offset);


                        }
                    }
                });
                // Starting the tracker is all the outer call does in this mode; the return below
                // skips the non-location path, so the request is not built twice.
                geoLocationTracker.onResume();
                return;

            }
            orderBy = prefsDataManager.getOrderBy();
            orderType = prefsDataManager.getOrderType();
            view = prefsDataManager.getView();
            meta=new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        try{

            JSONObject query=new JSONObject();
            if(summary!=null) {
                meta.put("collection_canonical_name", "" + summary.getRouteName());
            meta.put("beat_plan_id", "" + summary.getStatusText());
            }

            if(summary!=null) {
                meta.put("collection_canonical_name", "" + summary.getRouteName());
            }

            query.put("filter",""+filterJson );

            query.put("order_by","" + orderBy);
            query.put("order_type","" + orderType);
            query.put("offset","" + offset);
            query.put("view","" + view);
            // Without location the coordinates are the fixed text "0.0".
            query.put("latitude","0.0");
            query.put("longitude","0.0");

            requestData.put("meta",meta);
            requestData.put("query",query);

            try {

                if(ids.trim().length()!=0) {
                    Timber.d("prepareSearchMetaData ids ifff "+ids);
                    String[] idArray = ids.split("\\,");
                    Timber.d("prepareSearchMetaData only "+idArray);
                    JSONArray array = new JSONArray();
                    for (int j = 0; j < idArray.length; j++) {
                        array.put(idArray[j]);
                    }
                    requestData.put("only", array);
                }

            }

            catch (Exception e)
            {
                e.printStackTrace();

            }

            Timber.d("prepareSearchMetaData beatrequestData  "+requestData);
        }

        catch (JSONException e)
        {
            e.printStackTrace();

        }

        catch (Exception e)
        {
            e.printStackTrace();

        }

        // A beat name of "collection", ignoring case, selects fetchCollectionPage and its
        // getCollectionData endpoint; anything else selects postCollectionPage.
        try {
            if(summary.getBeatName().equalsIgnoreCase("collection")) {

                    fetchCollectionPage(requestData, summary, offset);
            }
            else
                    postCollectionPage(requestData, summary, offset);
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    /**
     * Same request shape as searchCollectionBeatPlans, but it routes to fetchBeatPlanPage or
     * postBeatPlanPage and manages loading. Loading is shown at once for the first page and stays
     * while a position is awaited. It is hidden before the request is built, and the page method
     * shows it again when the offset is "0".
     */
    public void searchBeatPlans(String ids,String filterJson, BeatPlanSummary summary, String paginationOffset) {

        JSONObject requestData=new JSONObject();
        String offset=paginationOffset;

        try{
            // The offset is compared here without trimming, unlike in the page methods, so " 0"
            // skips this early loading state but is still treated as the first page there.
            if(offset.equalsIgnoreCase("0"))
                getAttachedView().showLoading();
        }catch (Exception e){e.printStackTrace();}

        Timber.d("prepareSearchMetaData offset "+offset);
        Timber.d("prepareSearchMetaData ids "+ids);

        String orderBy;
        String orderType;
        String view;
        JSONObject meta;

        try {

            if(prefsDataManager.isLocationEnabled()) {
                // With location enabled the request is built once the current position is known
                GeoLocationTracker geoLocationTracker = new GeoLocationTracker(context, new LocationCallback() {
                    @Override
                    public void onLocationResult(LocationTrackingRequest request) {
                        if (request != null) {
                            Timber.d("default log getLocation lat  " + request.getLatitude() + " longitude  " + request.getLongitude()
                                    + " speed  " + request.getSpeed() + " addresss  " + request.getAddress());
                            // Hidden as soon as a position arrives; the page method shows it again
                            // for the first page.
                            getAttachedView().hideLoading();
                            JSONObject requestData=new JSONObject();
                            String orderBy = prefsDataManager.getOrderBy();
                            String orderType = prefsDataManager.getOrderType();
                            String view = prefsDataManager.getView();
                            JSONObject meta=new JSONObject();

                            try{

                                JSONObject query=new JSONObject();
                                if(summary!=null) {
                                    meta.put("collection_canonical_name", "" + summary.getRouteName());
                                    meta.put("beat_plan_id", "" + summary.getStatusText());
                                }

                                if(summary!=null) {
                                    meta.put("collection_canonical_name", "" + summary.getRouteName());
                                }

                                query.put("filter",""+filterJson );

                                query.put("order_by","" + orderBy);
                                query.put("order_type","" + orderType);
                                query.put("offset","" + offset);
                                query.put("view","" + view);
                                query.put("latitude","" + request.getLatitude());
                                query.put("longitude","" + request.getLongitude());

                                requestData.put("meta",meta);
                                requestData.put("query",query);
                                try {

                                    if(ids.trim().length()!=0) {
                                        Timber.d("prepareSearchMetaData ids ifff "+ids);
                                        String[] idArray = ids.split("\\,");
                                        Timber.d("prepareSearchMetaData only "+idArray);
                                        JSONArray array = new JSONArray();
                                        for (int j = 0; j < idArray.length; j++) {
                                            array.put(idArray[j]);
                                        }
                                        requestData.put("only", array);
                                    }

                                }

                            catch (Exception e)
                            {
                                e.printStackTrace();

                            }

                                Timber.d("prepareSearchMetaData beatrequestData  "+requestData);
                            }

                            catch (JSONException e)
                            {
                                e.printStackTrace();

                            }

                            catch (Exception e)
                            {
                                e.printStackTrace();

                            }

                            if(summary.getBeatName().equalsIgnoreCase("collection")) {

                                fetchBeatPlanPage(requestData, summary, offset);
                            }
                            else
                                postBeatPlanPage(requestData, summary, offset);

                        }
                    }
                });
                geoLocationTracker.onResume();
                return;

            }
            // Hidden on the non-location path too, before the page method may show it again.
            getAttachedView().hideLoading();
            orderBy = prefsDataManager.getOrderBy();
            orderType = prefsDataManager.getOrderType();
            view = prefsDataManager.getView();
            meta=new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        try{

            JSONObject query=new JSONObject();
            if(summary!=null) {
                meta.put("collection_canonical_name", "" + summary.getRouteName());
            meta.put("beat_plan_id", "" + summary.getStatusText());
            }

            if(summary!=null) {
                meta.put("collection_canonical_name", "" + summary.getRouteName());
            }

            query.put("filter",""+filterJson );

            query.put("order_by","" + orderBy);
            query.put("order_type","" + orderType);
            query.put("offset","" + offset);
            query.put("view","" + view);
            query.put("latitude","0.0");
            query.put("longitude","0.0");

            requestData.put("meta",meta);
            requestData.put("query",query);

            try {

                if(ids.trim().length()!=0) {
                    Timber.d("prepareSearchMetaData ids ifff "+ids);
                    String[] idArray = ids.split("\\,");
                    Timber.d("prepareSearchMetaData only "+idArray);
                    JSONArray array = new JSONArray();
                    for (int j = 0; j < idArray.length; j++) {
                        array.put(idArray[j]);
                    }
                    requestData.put("only", array);
                }

            }

            catch (Exception e)
            {
                e.printStackTrace();

            }

            Timber.d("prepareSearchMetaData beatrequestData  "+requestData);
        }

        catch (JSONException e)
        {
            e.printStackTrace();

        }

        catch (Exception e)
        {
            e.printStackTrace();

        }

        // Routing mirrors searchCollectionBeatPlans but uses the beat-plan page methods;
        // "collection" still reaches the getCollectionData endpoint, through fetchBeatPlanPage.
        try {
            if(summary.getBeatName().equalsIgnoreCase("collection")) {
                fetchBeatPlanPage(requestData, summary, offset);
            }
            else
                postBeatPlanPage(requestData, summary, offset);
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    /**
     * Rebuilds the whole display list from the database for the summary's route name and status
     * text, then hides loading and shows it. Each BeatPlanData becomes one BeatPlanInfo whose
     * setters carry other data, as traced below. Most fields are set in their own try block, so
     * one bad value leaves only that field unset. Rows may be dropped by the restrict rule at the
     * end, and an empty result shows an empty list.
     */
    public void loadBeatPlansFromDb(BeatPlanSummary summary) {
        try {
            String collection_canonical_name = summary.getRouteName();
            String beat_plan_id = summary.getStatusText();
            Timber.d("getBeatPlanDataFromDB collection_canonical_name " + collection_canonical_name);
            RealmResults<BeatPlanData> results = dataManager.getBeatPlans(collection_canonical_name, beat_plan_id);

            ArrayList<BeatPlanInfo> beatPlanList = new ArrayList<>();
            FormsMetaData colllectionMetaData = getFormMetaData(collection_canonical_name);

            for (int i = 0; i < results.size(); i++) {



                BeatPlanInfo beatTaskDataModel = new BeatPlanInfo();

                HashMap<String, String> extrasMap = new HashMap<>();
                // The row's key/value pairs become a lookup map for the priority, phone and
                // address columns; a repeated key keeps its last value.
                for (int k = 0; k < results.get(i).getData().size(); k++) {
                    extrasMap.put(results.get(i).getData().get(k).getKey(), results.get(i).getData().get(k).getValue());
                }

                try {
                    // The outlet id slot holds the last-used time, formatted by
                    // DateUtils.formatDateLabel, or an empty string when there is none.
                    if(results.get(i).getLast_used_at()!=null) {
                        String last_used_at = DateUtils.formatDateLabel(results.get(i).getLast_used_at());

                        beatTaskDataModel.setOutletId(last_used_at);
                    }
                    else
                        beatTaskDataModel.setOutletId("");

                } catch (NullPointerException e) {
                    e.printStackTrace();

                } catch (Exception e) {
                    e.printStackTrace();

                }


                try {
                    // The visit time and distance text slots carry the stored latitude and
                    // longitude strings unchanged.
                    String visitTime = results.get(i).getLatitude();
                    beatTaskDataModel.setVisitTime(visitTime);
                    String distanceText = results.get(i).getLongitude();
                    beatTaskDataModel.setDistanceText(distanceText);

                    try {
                        // The callout gets the currency and a space in front only when the callout
                        // is non-empty and a currency exists: currency "$" with callout "40" gives
                        // "$ 40". Otherwise the raw callout, which may be null or empty, is used.
                        if (results.get(i).getCallout() != null) {
                            if (results.get(i).getCallout().length() != 0) {
                                if(results.get(i).getCurrency()!=null){
                                    Timber.d("calloutvalue getCurrency  "+results.get(i).getCurrency());
                                    String calloutvalue=results.get(i).getCurrency().concat(" ").concat(results.get(i).getCallout());
                                    Timber.d("calloutvalue  "+calloutvalue);
                                    beatTaskDataModel.setLastVisited("" +calloutvalue );
                                }
                                else
                                    beatTaskDataModel.setLastVisited(results.get(i).getCallout());
                            } else
                                beatTaskDataModel.setLastVisited(results.get(i).getCallout());

                        } else
                            beatTaskDataModel.setLastVisited(results.get(i).getCallout());
                    } catch (Exception e) {
                        e.printStackTrace();

                        beatTaskDataModel.setLastVisited(results.get(i).getCallout());

                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }

                try {
                    // Distance is a string of metres. Below 1000 it is shown as the float plus " m
                    // ", so "850" gives "850.0 m ". Otherwise it is divided by 1000 and formatted
                    // with two decimals and the default locale's grouping, so "2500" gives "2.50
                    // km " and "1234567" gives "1,234.57 km " in an English locale. A non-numeric
                    // string throws and leaves the owner id unset, and a null distance is passed
                    // through as null.
                    if (results.get(i).getDistance() != null) {

                        float distanceVal = Float.parseFloat(results.get(i).getDistance());
                        if (distanceVal < 1000) {
                            beatTaskDataModel.setOwnerId(distanceVal +" m ");

                        } else {
                            distanceVal = distanceVal / 1000;
                        String formatted = String.format("%,.2f",distanceVal);
                            beatTaskDataModel.setOwnerId(formatted +" km ");
                        }
                    } else
                        beatTaskDataModel.setOwnerId(results.get(i).getDistance());
                } catch (Exception e) {
                    e.printStackTrace();

                }

                try {

                    // Identifier fields fill the status and priority slots: unq_id, id,
                    // beat_plan_id and beat_user_id, with the collection name as owner name; tag
                    // and options come from the summary and so are the same for every row.
                    String distanceLabel = results.get(i).getUnq_id();
                    beatTaskDataModel.setStatusLabel(distanceLabel);
                    beatTaskDataModel.setPriorityOne(results.get(i).getId());
                    beatTaskDataModel.setPriorityTwo(results.get(i).getBeat_plan_id());
                    beatTaskDataModel.setPriorityThree(results.get(i).getBeat_user_id());
                    beatTaskDataModel.setOwnerName(results.get(i).getCollection_canonical_name());

                    beatTaskDataModel.setTag(summary.getTitle());
                    beatTaskDataModel.setOptions(summary.getItems());

                } catch (Exception e) {
                    e.printStackTrace();

                }


                try {
                    beatTaskDataModel.setExtras(extrasMap);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {

                    // The first priority column's value goes to territory and the second's to beat
                    // name; a column missing from the row's data gives null.
                    RealmList<FormsFieldsPriority> priorityCols = getPriorityFields(colllectionMetaData);
                    if (priorityCols.size() != 0) {
                        String value_priority1 = extrasMap.get(priorityCols.get(0).getCol());
                        Timber.d("priorityList value_priority1 " + value_priority1);
                        beatTaskDataModel.setTerritory(value_priority1);
                    }

                    if (priorityCols.size() > 1) {
                        String value_priority2 = extrasMap.get(priorityCols.get(1).getCol());
                        Timber.d("priorityList value_priority2 " + value_priority2);
                        beatTaskDataModel.setBeatName(value_priority2);
                    }

                    // Remaining priority columns are joined with a bullet separator
                    if (priorityCols.size() > 2) {
                        String value_priority3 = "";
                        String delimeter = FormMediaCounts.enlargeText(" \u2022 ");

                        // From the third column on, only non-null, non-empty values are joined,
                        // each followed by the delimiter; values "x", "" and "y" give x,
                        // delimiter, y, delimiter.
                        for (int k = 2; k < priorityCols.size(); k++) {

                            String val = extrasMap.get(priorityCols.get(k).getCol());
                            if (val != null) {
                                if (!val.isEmpty()) {
                                    value_priority3 = value_priority3.concat(val).concat(delimeter);
                                }
                            }


                        }



                        try {
                            if (value_priority3 != null) {
                                if (!value_priority3.isEmpty()) {
                                    // Cuts at the last plain " • ", which removes the trailing
                                    // separator when the delimiter contains that sequence; if it
                                    // does not, substring fails, the exception is logged and the
                                    // text keeps its trailing delimiter. An empty join stays
                                    // empty.
                                    value_priority3 = value_priority3.substring(0, value_priority3.lastIndexOf(" \u2022 "));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        Timber.d("priorityList value_priority3 " + value_priority3);

                        beatTaskDataModel.setRemarks("" + value_priority3);
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }


                RealmList<RealmString> address_cols = getAddressFields(colllectionMetaData);
                RealmList<RealmString> phone_cols = getPhoneFields(colllectionMetaData);

                try {
                    String address = "";
                    String phone_val = "";



                    // Phone values are concatenated with no separator, so "123" and "456" give
                    // "123456"; columns absent from the row are skipped, and with no phone columns
                    // the phone is an empty string.
                    if (phone_cols.size() > 0) {

                        for (int k = 0; k < phone_cols.size(); k++) {

                            String phone_col = "" + phone_cols.get(k).getValue();
                            Timber.d("phone_col  " + phone_col);
                            String phone_col_value = extrasMap.get(phone_col);
                            Timber.d("phone_col  value " + phone_col_value);
                            if (phone_col_value != null)
                                phone_val = phone_val.concat("").concat(phone_col_value);
                            Timber.d("phone_col  phone_value " + phone_val);
                        }

                        beatTaskDataModel.setPhone(phone_val);

                    }
                    beatTaskDataModel.setPhone(phone_val);




                    // Each address value is prefixed with one space, so "Main St" and "City" give
                    // " Main St City" with a leading space; columns absent from the row are
                    // skipped.
                    if (address_cols.size() > 0) {

                        for (int j = 0; j < address_cols.size(); j++) {

                            String address_col = "" + address_cols.get(j).getValue();
                            Timber.d("phone_col address_col " + address_col);
                            String address_value = extrasMap.get(address_col);
                            Timber.d("phone_col address_col value  " + address_value);
                            if (address_value != null)
                                address = address.concat(" ").concat(address_value);
                            Timber.d("phone_col  address_col address_value  " + address);
                        }

                        beatTaskDataModel.setAddress(address);

                    }
                    beatTaskDataModel.setAddress(address);

                } catch (Exception e) {
                    e.printStackTrace();
                }


                try {

                    // Restricted entries are left out when the hide mode is active
                    if(results.get(i).getIs_restrict()!=null){
                        // Only is_restrict equal to "true", in any case, counts as restricted.
                        // Such a row is kept with notes RESTRICT_MODE_SHOW or
                        // RESTRICT_MODE_ALTERNATE when the summary's subtitle matches that mode,
                        // and with RESTRICT_MODE_NONE for any other subtitle that is not the hide
                        // mode. Unrestricted rows and rows with no flag always get
                        // RESTRICT_MODE_NONE. A null subtitle throws, and the restricted row is
                        // then dropped.
                        if(results.get(i).getIs_restrict().equalsIgnoreCase("true")){
                            if(!summary.getSubtitle().equalsIgnoreCase(AppConstants.RESTRICT_MODE_HIDE)) {
                                if(summary.getSubtitle().equalsIgnoreCase(AppConstants.RESTRICT_MODE_SHOW)) {
                                    beatTaskDataModel.setNotes(AppConstants.RESTRICT_MODE_SHOW);
                                    beatPlanList.add(beatTaskDataModel);
                                }
                                else if(summary.getSubtitle().equalsIgnoreCase(AppConstants.RESTRICT_MODE_ALTERNATE)) {
                                    beatTaskDataModel.setNotes(AppConstants.RESTRICT_MODE_ALTERNATE);
                                    beatPlanList.add(beatTaskDataModel);
                                }
                                else {
                                    beatTaskDataModel.setNotes(AppConstants.RESTRICT_MODE_NONE);
                                    beatPlanList.add(beatTaskDataModel);
                                }

                            }
                        }
                        else{
                            beatTaskDataModel.setNotes(AppConstants.RESTRICT_MODE_NONE);
                            beatPlanList.add(beatTaskDataModel);
                        }
                    }
                    else{
                        beatTaskDataModel.setNotes(AppConstants.RESTRICT_MODE_NONE);
                        beatPlanList.add(beatTaskDataModel);
                    }

                } catch (Exception e) {
                    e.printStackTrace();

                }

                Timber.d("getBeatPlanDataFromDB beatTaskDataModels " + beatTaskDataModel.getTag() + " collection  " + beatTaskDataModel.getOwnerName());

            }

            // Loading is hidden before the list is shown, which also ends the indicator that the
            // page methods turned on for the first page.
            getAttachedView().hideLoading();

            ArrayList<BeatPlanInfo> beatPlans = beatPlanList;
            getAttachedView().showBeatPlans(beatPlans);
        } catch (Exception e) {
            // Any failure outside the per-field blocks, such as a failed query, hides loading and
            // shows no list.
            e.printStackTrace();
            getAttachedView().hideLoading();
        }

    }

    /**
     * Identical to postBeatPlanPage, loading handling included, except that it posts to the
     * getCollectionData endpoint; searchBeatPlans uses it when the beat name is "collection".
     */
    public void fetchBeatPlanPage(JSONObject requestData,BeatPlanSummary summary,String offset) {
        try {
            JSONObject beatPlanJson=new JSONObject();

            try{
                if(offset.trim().equalsIgnoreCase("0")) {
                    getAttachedView().showLoading();
                    Timber.d("prepareSearchMetaData personCollectionData offset ifff " + offset);
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            try {
                beatPlanJson.put("data", "" +requestData);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            JsonObject beatPlanRequest = JsonConverter.toGsonObject(beatPlanJson);

            Closeables.closeQuietly(subscription);

             String secretKey = dataManager.getSecretKey();
            String mixedAttributes = requestData + secretKey;
            String checkSum = Sha256Utils.sha256Hex(mixedAttributes);
            Map<String, String> headers = mApiHeaders.getSignedHeaders(checkSum);

            subscription = apiService.getCollectionData(headers,beatPlanRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<JsonObject>>() {
                @Override
                public void onNext(Response<JsonObject> jsonObject) {

                    try {

                        int status=jsonObject.code();
                        try{ getAttachedView().hideLoading(); }catch (Exception e){
                            e.printStackTrace();
                        }

                        if(status==204){
                            getAttachedView().hideLoading();
                            ArrayList<BeatPlanInfo> beatPlanList = new ArrayList<>();
                            getAttachedView().showBeatPlans(beatPlanList);
                        }
                        else if (!jsonObject.isSuccessful()) {
                            onError(new HttpException(jsonObject));
                        }
                        else {
                            getAttachedView().hideLoading();
                            JsonObject beatPlans = jsonObject.body();
                            JSONObject beatPlanMetaData = JsonConverter.toOrgJson(beatPlans);
                            Timber.d("prepareSearchMetaData personCollectionData offset ifff beatPlanMetaData.getString(\"status\") " + beatPlanMetaData.getString("status"));
                            if (beatPlanMetaData.getString("status").equalsIgnoreCase("500") ) {
                                if(offset.trim().equalsIgnoreCase("0")) {
                                    loadBeatPlansFromDb(summary);
                                }
                            } else {

                                dataManager.importCollectionMetaData(beatPlans, summary.getStatusText(), summary.getRouteName());
                                loadBeatPlansFromDb(summary);
                            }
                        }

                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    try{ getAttachedView().hideLoading(); }catch (Exception e2){
                        e2.printStackTrace();
                    }

                    getAttachedView().hideLoading();
                    getAttachedView().handleRetrofitError(e);

                    if(offset.trim().equalsIgnoreCase("0")) {
                        Timber.d("prepareSearchMetaData personCollectionData offset ifff onError " + offset);
                        loadBeatPlansFromDb(summary);
                    }


                }


            });


        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    /**
     * Stores the view mode as given; showBeatPlanView later treats only "map", in any case, as the
     * map view.
     */
    public void setView(String view)
    {
        try {

            prefsDataManager.setView(view);
        } catch (Exception e1) {
            e1.printStackTrace();

        }
    }



    /**
     * The empty-string prefix stores a null column as the text "null"; the stored value is sent as
     * order_by in the next search.
     */
    public void setOrderBy(String orderBy)
    {
        try {

            prefsDataManager.setOrderBy(""+orderBy);
        } catch (Exception e1) {
            e1.printStackTrace();

        }
    }
    /**
     * Unlike the setters, these getters catch nothing, so any exception from the preference read
     * reaches the caller.
     */
    public String getOrderBy()
    {
        return prefsDataManager.getOrderBy();
    }

    public String getOrderType()
    {
        return prefsDataManager.getOrderType();
    }

    public String getView()
    {
        return prefsDataManager.getView();
    }

}
