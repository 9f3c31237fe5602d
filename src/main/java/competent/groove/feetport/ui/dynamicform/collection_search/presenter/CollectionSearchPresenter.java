/*
 * Runs a signed collection search request and reports the outcome to an attached
 * CollectionSearchView. searchCollection shows loading, wraps the search JSON as a string under
 * "data", signs that string with the stored API salt, and subscribes to the call. A 204 reply
 * yields an empty result list. Other error statuses and network failures go to
 * handleRetrofitError, and a success passes the body's "data" array to showSearchResults.
 */
package competent.groove.feetport.ui.dynamicform.collection_search.presenter;

import com.google.gson.JsonObject;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.ApiService2;
import competent.groove.feetport.network.utils.Closeables;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.dynamicform.collection_search.view.CollectionSearchView;
import competent.groove.feetport.utils.JsonConverter;
import competent.groove.feetport.utils.Sha256Utils;

import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

import rx.Observer;
import rx.Subscription;
import timber.log.Timber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class CollectionSearchPresenter extends BasePresenter<CollectionSearchView> {

    private final DataManager dataManager;
    private final ApiService2 apiService;
    @Inject
    ApiHeaders mApiHeaders;
    /**
     * Holds the latest search; each new search passes the old one to Closeables.closeQuietly
     * before replacing it.
     */
    private Subscription subscription;

    @Inject
    public CollectionSearchPresenter(ApiService2 apiService, DataManager dataManager) {
        this.dataManager = dataManager;
        this.apiService = apiService;
    }

    public void attachView20(CollectionSearchView collectionSearchView) {
        super.attachView(collectionSearchView);
    }


    public void searchCollection(final JSONObject collection_search_json_data) {

        try {

            Timber.d("searchCollectionData");

            checkViewAttached();

            Closeables.closeQuietly(subscription);
            getAttachedView().showLoading();
            JSONObject request_object = new JSONObject();
            // The payload is nested as a string, not as an object, so the text sent is the same
            // text that is signed below.
            request_object.put("data", collection_search_json_data.toString());

            final String salt = dataManager.getApiSalt();

            // The hash input is that same text with the salt appended, for example {"q":"ab"}
            // followed by the salt, hex encoded by Sha256Utils.
            String signature = Sha256Utils.sha256Hex(collection_search_json_data.toString() + salt);

            Map<String, String> map = mApiHeaders.getSignedHeaders(signature);
            Timber.d("searchCollectionData map " + map);
            Timber.d("searchCollectionData request_object " + request_object);

            subscription = apiService.searchCollections(map,  JsonConverter.toGsonObject(request_object))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<JsonObject>>() {
                        @Override
                        public void onCompleted() {
                            Timber.d("updateState on completed");
                            // Loading is hidden here as well as in onNext and onError, so every
                            // way the call can end clears it.
                            getAttachedView().hideLoading();
                        }
                        @Override
                        public void onNext(Response<JsonObject> response_data) {
                            Timber.d("searchCollectionData on next ");
                            getAttachedView().hideLoading();
                            try {

                                // A 204 has no body to parse, so an empty array is shown instead.
                                if (response_data.code() == 204) {
                                    JSONArray jsonArray=new JSONArray();
                                    getAttachedView().showSearchResults(jsonArray);
                                } else if (!response_data.isSuccessful()) {
                                    // An error status carries no body; the view handles it as a
                                    // failed request.
                                    getAttachedView().handleRetrofitError(new HttpException(response_data));
                                } else {

                                    org.json.JSONObject json_body = JsonConverter.toOrgJson(response_data.body());
                                    // If the body lacks a "data" array, the JSONException is only
                                    // printed, so no results are shown, though loading is already
                                    // hidden.
                                    JSONArray data_array = json_body.getJSONArray("data");

                                    getAttachedView().showSearchResults(data_array);
                                }


                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onError(final Throwable throwable) {
                            Timber.d("searchCollectionData on eroor");
                            getAttachedView().hideLoading();
                            getAttachedView().handleRetrofitError(throwable);

                        }
                    });


        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
