/*
 * Fetches dashboard graph data for a card from the API, caches the JSON in Realm under the card's
 * uuid, and then delivers it to the attached GraphSelectionListener. Both fetch methods build the
 * same request: the filter fields plus the parsed match condition, wrapped as a string under
 * "data", with signed headers made from a SHA-256 of that request plus the API salt. Summary
 * results are read back through loadSummaryGraphs and line results through loadLineGraphs. Both
 * fetches share one subscription field, so starting either one closes any request still running.
 * Callbacks use getAttachedView(), so a view must be attached first.
 */
package competent.groove.feetport.ui.homeBuilder.cardViewDynamic;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.DashBoardLineGraphsMetaData;
import competent.groove.feetport.data.db.model.DashboardGraphsMetaData;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.ApiService2;
import competent.groove.feetport.network.utils.Closeables;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.utils.JsonConverter;
import competent.groove.feetport.utils.Sha256Utils;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

import rx.Subscription;

import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;
import timber.log.Timber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import rx.Observer;

public class CardGraphsPresenter extends BasePresenter<GraphSelectionListener> {

    /**
     * Set in the constructor. It supplies the API salt and stores and reads the CardGraphData
     * cache.
     */
    DataManager dataManager;
    /**
     * Set by field injection after construction, because it is not a constructor parameter.
     */
    @Inject
    ApiHeaders mApiHeaders;

    private ApiService2 apiService;
    /**
     * The request currently in flight. Each fetch closes the old one before replacing it.
     */
    private Subscription subscription;

    @Inject
    public CardGraphsPresenter(Context context, DataManager dataManager, ApiService2 apiService, PrefsDataManager prefsDataManager) {
        this.dataManager = dataManager;
        this.apiService = apiService;
    }

    /**
     * Attaches the listener that receives the loading, error and graph callbacks. Every fetch and
     * load path calls methods on it.
     */
    public void attachGraphView(GraphSelectionListener baseView) {
        super.attachView(baseView);
    }

    /**
     * matchCondition must be a JSON object string. If it does not parse, the outer catch logs the
     * error and no request is sent. Each other value is concatenated to a string, so a null
     * fromDate is sent as "null".
     */
    public void getDashBoardGraphs(String fromDate, String toDate, String id, String interval, String matchCondition, String uuid) {
        try {
            Timber.d("getDashBoardGraphs");

            Timber.d("getDashBoardGraphs");
            JSONObject request_object = new JSONObject();
            JSONObject obj = new JSONObject(matchCondition);

            try {
                request_object.put("from_date", "" + fromDate);
                request_object.put("to_date", "" + toDate);
                request_object.put("id", "" + id);
                request_object.put("interval", "" + interval);
                request_object.put("match_condition", obj);

                Timber.d("getDashBoardGraphs request_object " + request_object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            JSONObject jsonObjectMain = new JSONObject();
            try {
                // The request is nested as a string, not as an object, e.g.
                // {"data":"{\"from_date\":\"...\",...}"}.
                jsonObjectMain.put("data", "" + request_object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            JsonObject jsonObjectS = JsonConverter.toGsonObject(jsonObjectMain);

            // Cancels any earlier fetch so that only the latest one reports to the view.
            Closeables.closeQuietly(subscription);
            String apiSalt = dataManager.getApiSalt();
            // The hashed text is the same request_object.toString() that was sent under "data",
            // with the salt appended, hashed to hex for the signed headers.
            String data = request_object + apiSalt;
            data = Sha256Utils.sha256Hex(data);

            Map<String, String> headersMap = mApiHeaders.getSignedHeaders(data);

            // The network work runs on the io scheduler, and the callbacks run on the Android main
            // thread so they can touch the view directly.
            subscription = apiService.getMyDashboard(headersMap, jsonObjectS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<JsonObject>>() {

                               @Override
                               public void onNext(Response<JsonObject> jsonObjectApiResponse) {
                                   try {
                                       getAttachedView().hideLoading();
                                       // An HTTP 204 reports no content and gives the view a null
                                       // graph. An error status is handled as a failed request.
                                       if (jsonObjectApiResponse.code() == HttpURLConnection.HTTP_NO_CONTENT) {
                                           getAttachedView().showError(R.string.error_no_content);
                                           getAttachedView().onGraphSelected(null);
                                       } else if (!jsonObjectApiResponse.isSuccessful()) {
                                           getAttachedView().handleRetrofitError(new HttpException(jsonObjectApiResponse));
                                       } else {
                                           // The body's "data" field is itself a JSON string. It
                                           // is parsed, cached as text under uuid, then read back
                                           // from Realm and parsed as DashboardGraphsMetaData.
                                           JSONObject resObj = JsonConverter.toOrgJson(jsonObjectApiResponse.body());
                                           JSONObject main = new JSONObject(resObj.getString("data"));

                                           CardGraphData cardGraphData = new CardGraphData();
                                           cardGraphData.setUuid(uuid);
                                           cardGraphData.setData(main.toString());

                                           dataManager.saveCardGraphData(cardGraphData);
                                           loadSummaryGraphs(uuid);
                                       }
                                   } catch (Exception e) {
                                       e.printStackTrace();
                                       getAttachedView().hideLoading();
                                   }
                               }

                               @Override
                               public void onError(Throwable e) {
                                   // Network failures and response conversion failures both go to
                                   // the view's retrofit error handler.
                                   getAttachedView().hideLoading();
                                   getAttachedView().handleRetrofitError(e);
                               }

                               @Override
                               public void onCompleted() {
                               }
                           }
                    );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds, hashes and signs the request exactly as getDashBoardGraphs does, but this endpoint
     * returns a list of line graphs and is cached for loadLineGraphs.
     */
    public void getDashBoardLineGraphs(String fromDate, String toDate, String id, String interval, String matchCondition, String uuid) {
        try {
            Timber.d("getDashBoardGraphs");

            Timber.d("getDashBoardGraphs");
            JSONObject request_object = new JSONObject();
            JSONObject obj = new JSONObject(matchCondition);

            try {
                request_object.put("from_date", "" + fromDate);
                request_object.put("to_date", "" + toDate);
                request_object.put("id", "" + id);
                request_object.put("interval", "" + interval);
                request_object.put("match_condition", obj);

                Timber.d("getDashBoardGraphs request_object " + request_object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            JSONObject jsonObjectMain = new JSONObject();
            try {
                jsonObjectMain.put("data", "" + request_object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            JsonObject jsonObjectS = JsonConverter.toGsonObject(jsonObjectMain);
            Timber.d("getDashBoardGraphs request_object 2 " + jsonObjectS);

            Closeables.closeQuietly(subscription);

            String apiSalt = dataManager.getApiSalt();
            String data = request_object + apiSalt;
            data = Sha256Utils.sha256Hex(data);

            Map<String, String> headersMap = mApiHeaders.getSignedHeaders(data);
            subscription = apiService.getMyLineDashboard(headersMap, jsonObjectS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<List<DashBoardLineGraphsMetaData>>() {

                               @Override
                               public void onNext(List<DashBoardLineGraphsMetaData> graphsData) {
                                   try {
                                       Timber.d("insertDashboardLineGraphsData on next " + graphsData);
                                       // A null or empty list reports no content.
                                       if (graphsData == null || graphsData.isEmpty()) {
                                           getAttachedView().showError(R.string.error_no_content);
                                           getAttachedView().hideLoading();
                                           getAttachedView().onGraphSelected(null);
                                       } else {
                                           if (graphsData.size() > 0) {
                                               // Only the first graph is kept. It is serialised
                                               // back to JSON with Gson so that loadLineGraphs can
                                               // parse it from the cache.
                                               String json = new Gson().toJson(graphsData.get(0));

                                               CardGraphData cardGraphData = new CardGraphData();
                                               cardGraphData.setUuid(uuid);
                                               cardGraphData.setData(json);

                                               dataManager.saveCardGraphData(cardGraphData);
                                               loadLineGraphs(uuid);
                                           }
                                       }
                                   } catch (Exception e) {
                                       e.printStackTrace();
                                       getAttachedView().hideLoading();
                                   }
                               }

                               @Override
                               public void onError(Throwable e) {
                                   getAttachedView().hideLoading();
                                   getAttachedView().handleRetrofitError(e);
                               }

                               @Override
                               public void onCompleted() {
                               }
                           }
                    );

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the cached record for uuid and parses it as a summary graph for onGraphSelected. Any
     * exception from the lookup or the parsing is caught and only hides loading.
     */
    public void loadSummaryGraphs(String uuid) {
        try {
            CardGraphData cardGraphData = dataManager.getCardGraphData(uuid);
            DashboardGraphsMetaData data = new Gson().fromJson(cardGraphData.getData(), DashboardGraphsMetaData.class);
            getAttachedView().onGraphSelected(data);
        } catch (Exception e) {
            e.printStackTrace();
            getAttachedView().hideLoading();
        }
    }

    /**
     * Same as loadSummaryGraphs, but parses DashBoardLineGraphsMetaData and passes it to
     * onLineGraphSelected.
     */
    public void loadLineGraphs(String uuid) {
        try {
            CardGraphData cardGraphData = dataManager.getCardGraphData(uuid);
            DashBoardLineGraphsMetaData data = new Gson().fromJson(cardGraphData.getData(), DashBoardLineGraphsMetaData.class);
            getAttachedView().onLineGraphSelected(data);
        } catch (Exception e) {
            e.printStackTrace();
            getAttachedView().hideLoading();
        }
    }

}
