/*
 * Builds and shows a beat plan's contact list on a ContactListView. prepareSearchMetaData builds a
 * JSON search request and passes it to sendSearchRequest, which signs it, fetches collection data
 * off the main thread and stores it through DataManager. loadBeatPlanDataFromDB then reads the
 * stored rows for that collection and beat plan and turns each into a BeatPlanInfo for display. It
 * can also be called directly to show rows already stored. The view must be attached through
 * onAttachView first, because every result, loading change and error goes to getAttachedView().
 * One request subscription is held at a time, and starting a new request closes the previous one.
 */
package competent.groove.feetport.ui.meetings.controller;

import android.content.Context;

import com.google.gson.JsonObject;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.BeatPlanData;
import competent.groove.feetport.data.db.model.FormsFieldsPriority;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.RealmString;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.ApiService2;
import competent.groove.feetport.network.utils.Closeables;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.beatPlan.model.BeatPlanInfo;
import competent.groove.feetport.ui.beatPlan.model.BeatPlanSummary;
import competent.groove.feetport.ui.meetings.view.ContactListView;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.FormMediaCounts;
import competent.groove.feetport.utils.JsonConverter;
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

import rx.Subscription;
import timber.log.Timber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import rx.Observer;

/**
 * mApiHeaders is set by field injection after the constructor runs, so it is only usable once the
 * members injector has filled it.
 */
public class ChooseContactController extends BasePresenter<ContactListView> {

    PrefsDataManager prefsDataManager;
    DataManager dataManager;
    private ApiService2 apiService;
    /**
     * The request currently in flight. It is closed and replaced on each sendSearchRequest, so a
     * superseded request cannot deliver results to the view.
     */
    private Subscription subscription;

    @Inject
    ApiHeaders mApiHeaders;


    @Inject
    public ChooseContactController(Context context, DataManager dataManager, PrefsDataManager prefsDataManager, ApiService2 apiService) {
        this.dataManager = dataManager;
        this.prefsDataManager = prefsDataManager;
        this.apiService = apiService;
    }

    /**
     * Must run before any load or request, since those methods report only through the attached
     * view.
     */
    public void onAttachView(ContactListView mvpView) {
        super.attachView(mvpView);
    }

    /**
     * Returns the column names whose row values are joined into the address text. It throws if the
     * metadata is null.
     */
    public RealmList<RealmString> getAddressFields(FormsMetaData colllectionMetaData) {
        return colllectionMetaData.getAddress_fields();
    }

    /**
     * The summary's route name is used as the collection canonical name and its status text as the
     * beat plan id, as the inline notes say. Every row is mapped onto reused BeatPlanInfo fields.
     * The formatted last-used date goes to outletId, latitude and longitude to visitTime and
     * distanceText, currency plus callout to lastVisited, and distance to ownerId. Priority column
     * values go to territory, beatName and routeName, phone and address to phone and remarks, and
     * the restriction state to notes. The list is shown once, after all rows are mapped.
     */
    public void loadBeatPlanDataFromDB(BeatPlanSummary beatPlanSummaryData) {
        try {
            String collectionCanonicalName = beatPlanSummaryData.getRouteName();//collection_canonical_name
            String beatId = beatPlanSummaryData.getStatusText();//beat_plan_id
            Timber.d("getBeatPlanDataFromDB collection_canonical_name " + collectionCanonicalName);
            RealmResults<BeatPlanData> beatPlanDataRealmResults = dataManager.getBeatPlans(collectionCanonicalName, beatId);
            ArrayList<BeatPlanInfo> beatTaskDataModels = new ArrayList<>();
            FormsMetaData colllectionMetaData = loadFormsMetaData(collectionCanonicalName);
            // Each field group has its own try block. A failure in one group leaves only that
            // field unset, and the row is still considered for the list.
            for (int j = 0; j < beatPlanDataRealmResults.size(); j++) {
                BeatPlanInfo beatPlanUserDataBean = new BeatPlanInfo();
                HashMap<String, String> map = new HashMap<>();

                // Flattens the row's key/value pairs into a map that the priority, phone and
                // address columns read from. If a key repeats, its later value wins.
                for (int coldata = 0; coldata < beatPlanDataRealmResults.get(j).getData().size(); coldata++) {
                    map.put((beatPlanDataRealmResults.get(j).getData().get(coldata).getKey()), (beatPlanDataRealmResults.get(j).getData().get(coldata).getValue()));
                }
                try {
                    // A missing last-used time gives an empty string rather than null.
                    if (beatPlanDataRealmResults.get(j).getLast_used_at() != null) {
                        beatPlanUserDataBean.setOutletId(DateUtils.formatDateLabel(beatPlanDataRealmResults.get(j).getLast_used_at()));
                    } else {
                        beatPlanUserDataBean.setOutletId("");
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {


                    beatPlanUserDataBean.setVisitTime(beatPlanDataRealmResults.get(j).getLatitude());
                    beatPlanUserDataBean.setDistanceText(beatPlanDataRealmResults.get(j).getLongitude());
                    try {
                        // lastVisited shows the currency, then a space, then the callout, but only
                        // when the callout is non-empty and a currency exists. For example,
                        // currency "EUR" and callout "250" give "EUR 250". In every other case the
                        // raw callout is used, which can be null or empty.
                        if (beatPlanDataRealmResults.get(j).getCallout() != null) {
                            if (beatPlanDataRealmResults.get(j).getCallout().length() != 0) {
                                if (beatPlanDataRealmResults.get(j).getCurrency() != null) {
                                    Timber.d("calloutvalue getCurrency  " + beatPlanDataRealmResults.get(j).getCurrency());
                                    String calloutvalue = beatPlanDataRealmResults.get(j).getCurrency().concat(" ").concat(beatPlanDataRealmResults.get(j).getCallout());
                                    Timber.d("calloutvalue  " + calloutvalue);
                                    beatPlanUserDataBean.setLastVisited("" + calloutvalue);
                                } else {
                                    beatPlanUserDataBean.setLastVisited(beatPlanDataRealmResults.get(j).getCallout());
                                }
                            } else {
                                beatPlanUserDataBean.setLastVisited(beatPlanDataRealmResults.get(j).getCallout());
                            }
                        } else {
                            beatPlanUserDataBean.setLastVisited(beatPlanDataRealmResults.get(j).getCallout());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        beatPlanUserDataBean.setLastVisited(beatPlanDataRealmResults.get(j).getCallout());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (beatPlanDataRealmResults.get(j).getDistance() != null) {
                        // Distance is read as a number of metres. Under 1000 it keeps the float
                        // form, so "850" becomes "850.0 m ". A text that is not a number throws
                        // here, and the catch leaves ownerId unset.
                        float height = Float.parseFloat(beatPlanDataRealmResults.get(j).getDistance());
                        if (height < 1000) {
                            String value = height + " m ";
                            beatPlanUserDataBean.setOwnerId(value);
                        } else {
                            float roundOff = height / 1000;
                            // Uses two decimals with grouping in the default locale, so 2500
                            // becomes "2.50 km ". Separators follow the device locale.
                            String height_text = String.format("%,.2f", roundOff);
                            String value = height_text + " km ";
                            beatPlanUserDataBean.setOwnerId(value);
                        }
                    } else {
                        // A null distance is stored as null.
                        beatPlanUserDataBean.setOwnerId(beatPlanDataRealmResults.get(j).getDistance());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // The same tag and options from the summary are copied onto every row of this
                    // beat plan.
                    beatPlanUserDataBean.setStatusLabel(beatPlanDataRealmResults.get(j).getUnq_id());
                    beatPlanUserDataBean.setPriorityOne(beatPlanDataRealmResults.get(j).getId());
                    beatPlanUserDataBean.setPriorityTwo(beatPlanDataRealmResults.get(j).getBeat_plan_id());
                    beatPlanUserDataBean.setPriorityThree(beatPlanDataRealmResults.get(j).getBeat_user_id());

                    beatPlanUserDataBean.setOwnerName(beatPlanDataRealmResults.get(j).getCollection_canonical_name());
                    beatPlanUserDataBean.setTag(beatPlanSummaryData.getTitle());
                    beatPlanUserDataBean.setOptions(beatPlanSummaryData.getItems());

                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    beatPlanUserDataBean.setExtras(map);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    //fill priority
                    RealmList<FormsFieldsPriority> priorityList = getPriorityFields(colllectionMetaData);
                    String priority_value = "";

                    try {
                        if (priorityList.size() != 0) {
                            String value_priority1 = map.get(priorityList.get(0).getCol());
                            Timber.d("priorityList value_priority1 " + value_priority1);

                            beatPlanUserDataBean.setTerritory(value_priority1);
                        }

                        if (priorityList.size() > 1) {
                            String value_priority2 = map.get(priorityList.get(1).getCol());
                            Timber.d("priorityList value_priority2 " + value_priority2);

                            beatPlanUserDataBean.setBeatName(value_priority2);
                        }
                        if (priorityList.size() > 2) {
                            String bullet = FormMediaCounts.enlargeText(" • ");
                            for (int i = 2; i < priorityList.size(); i++) {
                                String priority_value3 = map.get(priorityList.get(i).getCol());
                                if (priority_value3 != null && !priority_value3.isEmpty()) {
                                    priority_value += priority_value3
                                            .concat(bullet);
                                }
                            }
                            try {
                                if (priority_value != null && !priority_value.isEmpty()) {
                                    // Drops the trailing separator by cutting at the last plain "
                                    // • ". If the enlarged bullet does not contain that text,
                                    // lastIndexOf gives -1 and substring throws. The catch then
                                    // keeps the value as built.
                                    priority_value = priority_value.substring(0, priority_value.lastIndexOf(" • "));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            Timber.d("priorityList value_priority3 " + priority_value);
                            beatPlanUserDataBean.setRouteName(priority_value);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //fill address and phone
                RealmList<RealmString> addressFields = getAddressFields(colllectionMetaData);
                RealmList<RealmString> phoneFields = getPhoneFields(colllectionMetaData);

                // Phone values are joined with no separator. Address values each get a leading
                // space, so "Block 4" and "North" give " Block 4 North". Columns missing from the
                // row are skipped.
                String phone_value = "";
                try {
                    if (phoneFields.size() > 0) {
                        int phone_column = 0;
                        for (phone_column = 0; phone_column < phoneFields.size(); phone_column++) {
                            String phone_col = "" + phoneFields.get(phone_column).getValue();
                            Timber.d("phone_col  " + phone_col);
                            String value = map.get(phone_col);
                            Timber.d("phone_col  value " + value);
                            if (value != null) {
                                phone_value = phone_value.concat("").concat(value);
                            }
                            Timber.d("phone_col  phone_value " + phone_value);
                        }

                        beatPlanUserDataBean.setPhone(phone_value);
                    } else {
                        phone_value = "";
                    }
                    beatPlanUserDataBean.setPhone(phone_value);
                    String address_value = "";
                    if (addressFields.size() > 0) {
                        int phone_column = 0;
                        for (phone_column = 0; phone_column < addressFields.size(); phone_column++) {
                            String address_col = "" + addressFields.get(phone_column).getValue();
                            Timber.d("phone_col address_col " + address_col);
                            String value = map.get(address_col);
                            Timber.d("phone_col address_col value  " + value);
                            if (value != null) {
                                address_value = address_value.concat(" ").concat(value);
                            }
                            Timber.d("phone_col  address_col address_value  " + address_value);
                        }

                        beatPlanUserDataBean.setRemarks(address_value);
                    } else {
                        address_value = "";
                    }
                    beatPlanUserDataBean.setRemarks(address_value);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // A row is restricted only when is_restrict equals "true", ignoring case. For
                    // a restricted row, the summary's subtitle decides the outcome. The hidden key
                    // drops the row, the disabled and alert keys tag it and add it, and any other
                    // subtitle adds it with the none key. Unrestricted rows are added with the
                    // none key. A null subtitle on a restricted row throws, and that row is not
                    // added.
                    if (beatPlanDataRealmResults.get(j).getIs_restrict() != null) {
                        if (beatPlanDataRealmResults.get(j).getIs_restrict().equalsIgnoreCase("true")) {
                            if (beatPlanSummaryData.getSubtitle().equalsIgnoreCase(AppConstants.hiddenKey)) {
                                // restricted entries are left out of the list
                            } else if (beatPlanSummaryData.getSubtitle().equalsIgnoreCase(AppConstants.disabledKey)) {
                                beatPlanUserDataBean.setNotes(AppConstants.disabledKey);
                                beatTaskDataModels.add(beatPlanUserDataBean);
                            } else if (beatPlanSummaryData.getSubtitle().equalsIgnoreCase(AppConstants.alertKey)) {
                                beatPlanUserDataBean.setNotes(AppConstants.alertKey);
                                beatTaskDataModels.add(beatPlanUserDataBean);
                            } else {
                                beatPlanUserDataBean.setNotes(AppConstants.noneKey);
                                beatTaskDataModels.add(beatPlanUserDataBean);
                            }
                        } else {
                            beatPlanUserDataBean.setNotes(AppConstants.noneKey);
                            beatTaskDataModels.add(beatPlanUserDataBean);
                        }
                    } else {
                        beatPlanUserDataBean.setNotes(AppConstants.noneKey);
                        beatTaskDataModels.add(beatPlanUserDataBean);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Timber.d("getBeatPlanDataFromDB beatTaskDataModels " + beatPlanUserDataBean.getTag() + " collection  " + beatPlanUserDataBean.getOwnerName());
            }
            (getAttachedView()).hideLoading();
            (getAttachedView()).showContacts(beatTaskDataModels);
        } catch (Exception e) {
            // Reached when the query, metadata lookup or view calls fail outside the per-field
            // blocks. Loading is hidden, but neither a list nor an error is shown.
            e.printStackTrace();
            (getAttachedView()).hideLoading();
        }
    }


    /**
     * Metadata is looked up by uid using the collection canonical name. The result may be null
     * when nothing is stored for it.
     */
    public FormsMetaData loadFormsMetaData(String collection_canonical_name) {
        FormsMetaData formsMetaData = dataManager.getFormsMetaDataByUid(collection_canonical_name);
        return formsMetaData;

    }
    public RealmList<RealmString> getPhoneFields(FormsMetaData colllectionMetaData) {
        return colllectionMetaData.getPhone_fields();
    }

    /**
     * The log lines dereference both the metadata and its priority list. A null for either
     * therefore throws here, before the list is returned.
     */
    public RealmList<FormsFieldsPriority> getPriorityFields(FormsMetaData colllectionMetaData) {
        Timber.d("getBeatPlanDataFromDB colllectionMetaData " + colllectionMetaData.getCanonical_name());
        RealmList<FormsFieldsPriority> realmList = colllectionMetaData.getPriority_fields();
        Timber.d("getBeatPlanDataFromDB priorityCols " + colllectionMetaData.getPriority_fields()+"size  "+colllectionMetaData.getPriority_fields().size());
        return realmList;
    }

    /**
     * Returns the first stored metadata whose first assigned activity matches activity_code,
     * ignoring case. It returns null when nothing matches, when nothing is stored, or when any
     * exception occurs. Activities after the first one are never compared.
     */
    public FormsMetaData findFormsMetaByActivityCode(String activity_code) {

        FormsMetaData formsMetaData = null;
        try {

            Timber.d("collectionMapped open customer viewactivity_code  " + activity_code);
            ArrayList<FormsMetaData> colllectionMetaDataList = dataManager.getFormsMetaDataAll();

            new ArrayList<>();
            if (colllectionMetaDataList == null || colllectionMetaDataList.size() == 0) {
                return formsMetaData;
            }

            for (int i = 0; i < colllectionMetaDataList.size(); i++) {
                if (colllectionMetaDataList.get(i).getAssigned_activities() != null && colllectionMetaDataList.get(i).getAssigned_activities().size() != 0) {
                    // Appending the code to "" turns a null code into the text "null", so it can
                    // only match an activity with that exact value.
                    if ((colllectionMetaDataList.get(i).getAssigned_activities().get(0).getValue()).equalsIgnoreCase("" + activity_code)) {
                        return colllectionMetaDataList.get(i);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return formsMetaData;
    }

    /**
     * Builds a request of the form {meta: {collection_canonical_name, beat_plan_id}, query:
     * {filter, order_by, order_type, offset, view, latitude, longitude}, only: [...]}. order_by,
     * order_type and view come from three stored preference values. lastSyncAt is sent as the
     * offset, and sendSearchRequest treats "0" as a first load. Values are appended to "", so
     * nulls are sent as the text "null".
     */
    public void prepareSearchMetaData(String ids, String searchfilter, BeatPlanSummary beatplans, String lastSyncAt) {
        Timber.d("prepareSearchMetaData offset " + lastSyncAt);
        Timber.d("prepareSearchMetaData ids " + ids);

        JSONObject beatrequestData = new JSONObject();
        String orderBy = prefsDataManager.getEndClock();
        String orderType = prefsDataManager.getEndTime();
        String displayCols = prefsDataManager.getWelcomeText();
        String filter = searchfilter;


        JSONObject beatPlanMetaData = new JSONObject();
        try {
            JSONObject beatPlanMetaQuery = new JSONObject();

            beatPlanMetaData.put("collection_canonical_name", "" + beatplans.getRouteName());
            beatPlanMetaData.put("beat_plan_id", "" + beatplans.getStatusText());

            beatPlanMetaQuery.put("filter", "" + filter);
            beatPlanMetaQuery.put("order_by", "" + orderBy);
            beatPlanMetaQuery.put("order_type", "" + orderType);
            beatPlanMetaQuery.put("offset", "" + lastSyncAt);
            beatPlanMetaQuery.put("view", "" + displayCols);

            // Coordinates are fixed at "0.0" rather than taken from the device.
            beatPlanMetaQuery.put("latitude", "0.0");
            beatPlanMetaQuery.put("longitude", "0.0");


            beatrequestData.put("meta", beatPlanMetaData);
            beatrequestData.put("query", beatPlanMetaQuery);

            try {
                // A comma-separated ids string such as "a,b" becomes "only": ["a","b"]. A blank
                // ids string adds no "only" key. A null ids string throws here, and the catch lets
                // the request go out without "only".
                if (ids.trim().length() != 0) {
                    Timber.d("prepareSearchMetaData ids ifff " + ids);

                    String[] onlyFilters = ids.split("\\,");
                    Timber.d("prepareSearchMetaData only " + onlyFilters);

                    JSONArray onlyArray=new JSONArray();
                    for(int i=0;i<onlyFilters.length;i++){
                        onlyArray.put(onlyFilters[i]);
                    }

                    beatrequestData.put("only",onlyArray);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            Timber.d("prepareSearchMetaData beatrequestData  " + beatrequestData);
            sendSearchRequest(beatrequestData, beatplans, lastSyncAt);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The whole request is sent as its string form under the key "data". The signing hash is
     * computed over that same string form followed by the stored API salt, so the body and the
     * signature must be built from the same object.
     */
    public void sendSearchRequest(JSONObject beatPlanMetaData, BeatPlanSummary beatPlanSummaryData, String lastSyncAt) {
        try {
            JsonObject gsonKeyObjects;
            JSONObject personCollectionData = new JSONObject();
            try {
                try {
                    // This branch only logs. The first-load case matters only in onError.
                    if (lastSyncAt.trim().equalsIgnoreCase("0")) {

                        Timber.d("prepareSearchMetaData personCollectionData offset ifff " + lastSyncAt);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                personCollectionData.put("data", "" + beatPlanMetaData);
            } catch (JSONException e) {
                e.printStackTrace();

            }
            gsonKeyObjects = JsonConverter.toGsonObject(personCollectionData);
            // Closes the previous request before replacing the subscription, so only the newest
            // request reaches the view.
            Closeables.closeQuietly(subscription);

            String api_salt = dataManager.getApiSalt();

            String api_key = Sha256Utils.sha256Hex(beatPlanMetaData + api_salt);

            Map<String, String> headers = mApiHeaders.getSignedHeaders(api_key);

            // The network call runs on the IO scheduler, and callbacks run on the Android main
            // thread so they can update the view.
            subscription = apiService.getCollectionData(headers, gsonKeyObjects)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<JsonObject>>() {
                        @Override
                        public void onNext(Response<JsonObject> response) {
                            try {

                                // HTTP 204 shows an empty list without storing anything.
                                if (response.code() == 204) {
                                    (getAttachedView()).showContacts(new ArrayList<>());
                                } else {
                                    JsonObject beatPlanMetaData = response.body();
                                    JSONObject meta = JsonConverter.toOrgJson(beatPlanMetaData);
                                    Timber.d("prepareSearchMetaData personCollectionData offset ifff beatPlanMetaData.getString(\"status\") " + meta.getString("status"));

                                    // A body status of "500" neither stores data nor updates the
                                    // view.
                                    if (meta.getString("status").equalsIgnoreCase("" + 500)) {
                                        if (lastSyncAt.trim().equalsIgnoreCase("0")) {
                                        }
                                    } else {
                                        // Any other status stores the response under this beat
                                        // plan id and canonical name. It then reloads from the
                                        // database, and that reload hides loading and shows the
                                        // list.
                                        dataManager.importCollectionMetaData(beatPlanMetaData, beatPlanSummaryData.getStatusText(), beatPlanSummaryData.getRouteName());
                                        loadBeatPlanDataFromDB(beatPlanSummaryData);
                                    }
                                }
                            } catch (Exception e) {
                                // A body that cannot be parsed, or that has no "status" field,
                                // ends here. Loading is hidden and the generic error prompt is
                                // shown.
                                e.printStackTrace();
                                (getAttachedView()).hideLoading();
                                (getAttachedView()).showError(R.string.error_prompt);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            (getAttachedView()).handleRetrofitError(e);
                            // On a first load (offset "0"), rows already stored are still shown
                            // after the error is reported. Later pages only report the error.
                            if (lastSyncAt.trim().equalsIgnoreCase("0")) {
                                Timber.d("prepareSearchMetaData personCollectionData offset ifff onError " + lastSyncAt);
                                loadBeatPlanDataFromDB(beatPlanSummaryData);
                            }
                        }

                        @Override
                        public void onCompleted() {
                        }
                    });
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

}
