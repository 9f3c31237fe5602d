/*
 * Runs a signed beat plan search and hands the returned "data" array to a JsonDataView.
 * searchBeats builds a request with a "meta" part, taken from the stored beat plan, and a "query"
 * part, taken from the caller's arguments and stored preferences, then passes it to
 * sendSearchRequest. sendSearchRequest wraps the request as text, hashes that text together with
 * the stored API salt into signed headers, and subscribes to the API call. The reply is handled on
 * the main thread. A view must be bound first, because both methods call the attached view
 * straight away.
 */
package competent.groove.feetport.ui.collection.presenter;

import android.content.Context;

import com.google.gson.JsonObject;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.BeatPlanMeta;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.ApiService2;
import competent.groove.feetport.network.utils.Closeables;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.collection.view.JsonDataView;
import competent.groove.feetport.utils.JsonConverter;
import competent.groove.feetport.utils.Sha256Utils;

import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import rx.Observer;
import timber.log.Timber;

public class BeatCollectionSearchPresenter extends BasePresenter<JsonDataView> {

    /**
     * Holds the subscription of the latest search. sendSearchRequest hands the old one to
     * closeQuietly before replacing it.
     */
    Subscription subscription;

    DataManager dataManager;
    PrefsDataManager prefsDataManager;
    ApiService2 apiService;

    /**
     * Filled by field injection after the constructor returns, so it is still null inside the
     * constructor. It is first read in sendSearchRequest.
     */
    @Inject
    ApiHeaders mApiHeaders;

    @Inject
    public BeatCollectionSearchPresenter(PrefsDataManager prefsDataManager,
                                            DataManager dataManager,
                                            ApiService2 apiService,
                                            Context ctx) {
        this.dataManager = dataManager;
        this.prefsDataManager = prefsDataManager;
        this.apiService = apiService;
    }

    /**
     * Must be called before searchBeats, which calls getAttachedView().showLoading() as its first
     * view call.
     */
    public void bindView(JsonDataView view) {
        super.attachView(view);
    }

    public void sendSearchRequest(JSONObject requestObject) {
        try {
            JSONObject dataObject = new JSONObject();
            try {
                // The request goes in as text, not as a nested object, so the body looks like
                // {"data":"{\"meta\":...}"}.
                dataObject.put("data", requestObject + "");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            JsonObject inputRequest = JsonConverter.toGsonObject(dataObject);
            // On the first search the field is still null when it is passed here.
            Closeables.closeQuietly(subscription);
            String reqMsg = dataManager.getApiSalt();

            // The hashed string is the same request text placed in "data" followed by the salt.
            // With request text T and salt S the input is TS, so any change in how requestObject
            // is turned into text changes the hash.
            String signatureHash = Sha256Utils.sha256Hex(requestObject + reqMsg);

            Map<String, String> headerData = mApiHeaders.getSignedHeaders(signatureHash);
            // The call runs on the io scheduler and its results arrive on the Android main thread,
            // where the view can be updated.
            subscription = apiService.getBeatPlanData(headerData, inputRequest)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<JsonObject>>() {
                        @Override
                        public void onNext(Response<JsonObject> jsonObjectApiResponse) {
                            try {
                                getAttachedView().hideLoading();
                                // A response value of 204 shows the no-content error, and an
                                // error status is handled as a failed request. Any other response
                                // must carry a "data" array. A failure in parsing is only printed,
                                // leaving loading hidden and nothing shown.
                                if (jsonObjectApiResponse.code() == 204) {
                                    getAttachedView().showError(R.string.error_no_content);
                                } else if (!jsonObjectApiResponse.isSuccessful()) {
                                    getAttachedView().handleRetrofitError(new HttpException(jsonObjectApiResponse));
                                } else {
                                    JSONObject jsonRoot = JsonConverter.toOrgJson(jsonObjectApiResponse.body());

                                    JSONArray data_array = jsonRoot.getJSONArray("data");
                                    getAttachedView().showJsonData(data_array);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // Only network or conversion failures land here. Because the result type
                        // is Response, an HTTP error status arrives through onNext and is handled
                        // there.
                        @Override
                        public void onError(Throwable e) {
                            getAttachedView().hideLoading();
                            getAttachedView().handleRetrofitError(e);
                        }

                        @Override
                        public void onCompleted() {
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds and sends one search for the beat plan stored under beat_plan_key. filterObj and
     * offset are passed through as text.
     */
    public void searchBeats(String filterObj, String beat_plan_key, String offset) {
        JSONObject requestObject = new JSONObject();

        // Loading is shown before the request is built. It is hidden in onNext or onError once the
        // API answers.
        getAttachedView().showLoading();
        Timber.d("prepareSearchMetaData");
        try {
            String orderBy = prefsDataManager.getEndClock();
            String orderType = prefsDataManager.getEndTime();
            String view = prefsDataManager.getWelcomeText();

            // Both values are sent as strings. For example, an auto id of 7 becomes "7".
            BeatPlanMeta beatPlanMeta = dataManager.getBeatPlanMeta(beat_plan_key);
            JSONObject metaInfoObject = new JSONObject();
            metaInfoObject.put("collection_canonical_name", beatPlanMeta.getCollection() + "");
            metaInfoObject.put("beat_plan_id", beatPlanMeta.getAuto_id() + "");

            JSONObject jsonObject = new JSONObject();

            // Appending "" turns each value into text, so a null filterObj is sent as the string
            // "null".
            jsonObject.put("filter", filterObj + "");
            jsonObject.put("order_by", orderBy + "");
            // The stored order type is sent as it is, e.g. "asc" is sent as "asc".
            jsonObject.put("order_type", orderType + "");
            // offset and view are sent as they are, e.g. offset "20" is sent as "20".
            jsonObject.put("offset", offset + "");
            jsonObject.put("view", view + "");
            // The coordinates are fixed at "0" for every search.
            jsonObject.put("latitude", "0");
            jsonObject.put("longitude", "0");

            // The final shape is {"meta":{collection_canonical_name, beat_plan_id},
            // "query":{filter, order_by, order_type, offset, view, latitude, longitude}}.
            requestObject.put("meta", metaInfoObject);
            requestObject.put("query", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even if building threw, and sends whatever keys were put before the failure.
        sendSearchRequest(requestObject);
    }

}
