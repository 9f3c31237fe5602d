/*
 * Loads dashboard graph data for the fragment, from the local store through dataManager and from
 * the server through apiService. fetchGraphs and fetchLineGraphs build a signed request, run it on
 * the io scheduler and deliver the result on the main thread. A successful response is saved and
 * then read back by auto_id through loadGraphMetaData or loadLineGraphMetaData, which push the
 * result to the attached view. Both fetch methods share one subscription field, so starting either
 * one passes the request still held there to closeQuietly.
 */
package competent.groove.feetport.ui.dashboard.analysis;

import android.content.Context;

import com.google.gson.JsonObject;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.DashBoardLineGraphsMetaData;
import competent.groove.feetport.data.db.model.DashboardGraphsMetaData;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.ApiService2;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.utils.Sha256Utils;
import competent.groove.feetport.network.utils.Closeables;

import io.realm.RealmResults;

import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

import rx.Subscription;
import timber.log.Timber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import rx.Observer;

public class DashboardGraphsPresenter extends BasePresenter<DashboardGraphsView> {

    DataManager dataManager;
    private ApiService2 apiService;
    /**
     * Holds the latest request from either fetch method. It is handed to Closeables.closeQuietly
     * before each new request and then replaced.
     */
    private Subscription subscription;

    /**
     * Set by field injection after the constructor returns, so it cannot be used inside the
     * constructor.
     */
    @Inject
    ApiHeaders mApiHeaders;


    @Inject
    public DashboardGraphsPresenter(final Context context, DataManager dataManager, ApiService2 apiService, PrefsDataManager prefsDataManager) {
        this.dataManager = dataManager;
        this.apiService = apiService;
    }

    public void attachView(DashboardGraphsView view) {
        super.attachView(view);

    }

    /**
     * The inner object holds from_date, to_date, id and interval, for example id "7" and interval
     * "9". The body sent is an outer object whose data field holds the inner object's text, so the
     * server receives a string rather than a nested object. Each value is concatenated with "", so
     * a null argument is sent as the text null.
     */
    public void fetchGraphs(String from_date, String to_date, String auto_id, String interval) {
        try {
            Timber.d("getDashBoardGraphs");

            Timber.d("getDashBoardGraphs");
            JSONObject request_object = new JSONObject();
            try {
                request_object.put("from_date", "" + from_date);
                request_object.put("to_date", "" + to_date);
                request_object.put("id", "" + auto_id);
                request_object.put("interval", "" + interval);
                Timber.d("getDashBoardGraphs request_object " + request_object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            JSONObject requestObject = new JSONObject();
            try {
                requestObject.put("data", "" + request_object);
            } catch (JSONException e) {
                e.printStackTrace();
            }


            JsonObject requestGsonObject = competent.groove.feetport.utils.JsonConverter.toGsonObject(requestObject);
            // Only the most recent request is kept; the previous one is passed to closeQuietly
            // here.
            Closeables.closeQuietly(subscription);
            String salt = dataManager.getApiSalt();
            // The hash covers the inner object's text followed by the salt, which is the same
            // string placed under data in the body.
            String saltHash = Sha256Utils.sha256Hex(request_object+salt);
            Map<String, String> headers = mApiHeaders.getSignedHeaders(saltHash);
            subscription = apiService.getMyDashboard(headers, requestGsonObject)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<JsonObject>>() {
                        @Override
                        public void onNext(Response<JsonObject> res) {
                            try {
                                getAttachedView().hideLoading();
                                // On HTTP 204 the presenter shows an error and then calls
                                // showGraphsMetaData with null, which installs an expanded factory
                                // without data.
                                if (res.code() == HttpURLConnection.HTTP_NO_CONTENT) {
                                    getAttachedView().showError(R.string.error_no_content);
                                    getAttachedView().showGraphsMetaData(null);
                                } else {


                                    // The body is imported into the store first. Its data field,
                                    // itself a JSON string, is then parsed to read auto_id, which
                                    // keys both the deleteByKey call and the stored-metadata
                                    // lookup. A missing data or auto_id throws, and the catch
                                    // below only hides the loading state.
                                    JsonObject jsonObject = res.body();
                                    dataManager.importSingleObjectJson(jsonObject);
                                    JSONObject responseObject = competent.groove.feetport.utils.JsonConverter.toOrgJson(jsonObject);
                                    JSONObject dataObject = new JSONObject(responseObject.getString("data"));
                                    try {
                                        // A failed update is ignored so that the stored metadata
                                        // is still loaded and shown.
                                        dataManager.deleteByKey(dataObject.getString("auto_id"));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    loadGraphMetaData(dataObject.getString("auto_id"));

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                getAttachedView().hideLoading();
                            }
                        }

                        @Override
                        public void onCompleted() {

                        }

                        // Request or conversion failures end here: the loading state is hidden and
                        // the view receives the throwable through handleRetrofitError.
                        @Override
                        public void onError(Throwable e) {
                            getAttachedView().hideLoading();
                            getAttachedView().handleRetrofitError(e);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds and signs the request the same way as fetchGraphs but sends it to the line-graph
     * endpoint. That stream yields a list of line-graph metadata rather than a raw response.
     */
    public void fetchLineGraphs(String from_date, String to_date, String auto_id, String interval) {
        try {
            Timber.d("getDashBoardGraphs");

            Timber.d("getDashBoardGraphs");
            JSONObject request_object = new JSONObject();
            try {
                request_object.put("from_date", "" + from_date);
                request_object.put("to_date", "" + to_date);
                request_object.put("id", "" + auto_id);
                request_object.put("interval", "" + interval);
                Timber.d("getDashBoardGraphs request_object " + request_object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            JSONObject requestObject = new JSONObject();
            try {
                requestObject.put("data", "" + request_object);
            } catch (JSONException e) {
                e.printStackTrace();
            }


            JsonObject requestGsonObject = competent.groove.feetport.utils.JsonConverter.toGsonObject(requestObject);
            Closeables.closeQuietly(subscription);
            String salt = dataManager.getApiSalt();
            String saltHash = Sha256Utils.sha256Hex(request_object+salt);
            Map<String, String> headers = mApiHeaders.getSignedHeaders(saltHash);
            subscription = apiService.getMyLineDashboard(headers, requestGsonObject)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<List<DashBoardLineGraphsMetaData>>() {
                        @Override
                        public void onNext(List<DashBoardLineGraphsMetaData> res) {
                            try {
                                Timber.d("insertDashboardLineGraphsData on next "+res);
                                // A null list is handled like an empty response: the presenter
                                // shows an error, hides loading and calls the non-line
                                // showGraphsMetaData with null.
                                if(res==null){
                                    getAttachedView().showError(R.string.error_no_content);
                                    getAttachedView().hideLoading();
                                    getAttachedView().showGraphsMetaData(null);
                                }else{
                                    // The list is saved before anything reads it, and the first
                                    // element's auto_id is then used for deleteByKey and for the
                                    // lookup. An empty list throws at get(0) after the save, and
                                    // the catch below only hides the loading state.
                                    dataManager.saveLineGraphsMetaData(res);
                                    getAttachedView().hideLoading();

                                    try {
                                        dataManager.deleteByKey(res.get(0).getAuto_id());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    loadLineGraphMetaData(res.get(0).getAuto_id());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                getAttachedView().hideLoading();
                            }
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            getAttachedView().hideLoading();
                            getAttachedView().handleRetrofitError(e);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads stored metadata for auto_id on the calling thread and hands the result to
     * showGraphsMetaData, which has a branch for null. The fragment's listener calls this directly
     * when the cached data is still current. Any exception hides the loading state instead.
     */
    public void loadGraphMetaData(String auto_id){
        try{
            DashboardGraphsMetaData metaData = dataManager.getDashboardGraphsMetaData(auto_id);
            getAttachedView().showGraphsMetaData(metaData);
        }catch (Exception e){
            e.printStackTrace();
            getAttachedView().hideLoading();
        }

    }

    /**
     * Line-graph counterpart of loadGraphMetaData, which delivers to showLineGraphs.
     */
    public void loadLineGraphMetaData(String auto_id){
        try{
            DashBoardLineGraphsMetaData metaData = dataManager.getLineGraphsMetaData(auto_id);
            getAttachedView().showLineGraphs(metaData);
        }catch (Exception e){
            e.printStackTrace();
            getAttachedView().hideLoading();
        }

    }


    /**
     * Reads all stored reports and passes the RealmResults directly to the view, which builds one
     * accordion item per report.
     */
    public void loadGraphList(){
        try {

            RealmResults<competent.groove.feetport.data.db.model.DashboardGraphs> dashboardGraphs = dataManager.getDashboardGraphs();
            Timber.d("itemHolders  dashboardGraphs 111 " + dashboardGraphs.size());

            getAttachedView().showDashboardGraphs(dashboardGraphs);
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
