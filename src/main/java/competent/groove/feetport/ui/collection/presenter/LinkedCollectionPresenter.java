/*
 * Asks the API for the records linked to one id and turns the reply into list models for a
 * LinkedCollectionView. loadLinkedData builds a body shaped as meta plus data.id and signs it with
 * a SHA-256 of the body text plus the stored API salt. It sends the request through ApiService2 on
 * the io scheduler and handles the reply on the Android main thread. Each element's meta yields a
 * table name and up to three display fields, where the third joins every priority field after the
 * second. bindView must run first, since every step reports to the attached view.
 */
package competent.groove.feetport.ui.collection.presenter;

import android.content.Context;

import com.google.gson.JsonObject;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.ApiService2;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.collection.model.LinkedCollectionModel;
import competent.groove.feetport.ui.collection.view.LinkedCollectionView;
import competent.groove.feetport.utils.FormMediaCounts;
import competent.groove.feetport.utils.JsonConverter;
import competent.groove.feetport.utils.Sha256Utils;

import java.util.ArrayList;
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

public class LinkedCollectionPresenter extends BasePresenter<LinkedCollectionView> {
    DataManager dataManager;
    /**
     * Replaced by each loadLinkedData call with the newest request's subscription.
     */
    private Subscription subscription;
    /**
     * Operation to interact with API service
     * **/
    private ApiService2 apiService;

    @Inject
    ApiHeaders mApiHeaders;

    @Inject
    NetworkError networkError;

    /**
     * Context and PrefsDataManager are accepted, but only dataManager and apiService are kept.
     */
    @Inject
    public LinkedCollectionPresenter(Context context, DataManager dataManager,
                                     PrefsDataManager mPrefsDataManager, ApiService2 apiService){
        this.dataManager=dataManager;
        this.apiService = apiService;
    }

    /**
     * Must run before loadLinkedData, which calls getAttachedView() in its first step and in every
     * callback.
     */
    public void bindView(LinkedCollectionView mvpView) {
        super.attachView(mvpView);

    }

    /**
     * Fetches the collections linked to the record with the given id
     * */
    public void loadLinkedData(JSONObject meta,String id){

        try {

            // The loader is shown before the request is built; the success, 204, parse-failure and
            // onError paths, and a failure while building, each end in hideLoading.
            getAttachedView().showLoading();

            JSONObject data = new JSONObject();

            try {

                /**
                 * structure of this json object
                 *
                 * {
                 *  "meta": meta,
                 *  "data":{"id": id}
                 * }
                 * **/

                JSONObject arrayObject = new JSONObject();
                arrayObject.put("id", id);

                // If a put fails, the error is printed and the request still goes out with
                // whichever keys were set.
                data.put("meta", meta);
                data.put("data", arrayObject);

            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();

            }


            JSONObject request_object = new JSONObject();
            // The body is sent as a string under "data", so the server receives serialised JSON
            // text rather than a nested object.
            request_object.put("data", data.toString());


            String api_salt = dataManager.getApiSalt();
            // The hash covers the same data.toString() text placed in request_object, followed by
            // the salt. Body text T and salt S give sha256Hex(T + S), so data must not change
            // between the two calls.
            String hash = Sha256Utils.sha256Hex(data.toString() + api_salt);

            // The signed headers derived from the hash become the header map of the request.
            Map map = mApiHeaders.getSignedHeaders(hash);

            Timber.d("getLinkedData map "+map);
            Timber.d("getLinkedData request_object "+request_object);

            // Converted from org.json to Gson because the service method takes a Gson JsonObject.
            JsonObject dataToProcess = JsonConverter.toGsonObject(request_object);

            subscription = apiService.getCustomerLinkedData(map,dataToProcess)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<JsonObject>>() {
                        @Override
                        public void onNext(Response<JsonObject> response) {
                            try {


                                getAttachedView().hideLoading();

                                // A 204 reply carries no body, so the view gets an empty list and
                                // an empty array without any parsing.
                                if (response.code() == 204) {
                                    getAttachedView().showLinkedCollections(
                                            new ArrayList<>(),new JSONArray());

                                } else {

                                    // Converted back to org.json for field-by-field reading.
                                    JSONObject jsonObject = JsonConverter.toOrgJson(response.body());

                                    // A missing "data" array throws here. The catch below prints
                                    // it and the view gets an empty list.
                                    JSONArray array = jsonObject.getJSONArray("data");


                                    ArrayList<LinkedCollectionModel> mLinkedCollectionModels
                                            = new ArrayList<>();

                                    for (int i = 0; i < array.length(); i++) {

                                        /**
                                         * get each model from json array
                                         * add it to array list
                                         * **/

                                        JSONObject model_data = array.getJSONObject(i);
                                        // A missing "meta", "tablename" or "priority_fields"
                                        // throws to the outer catch, which drops every model built
                                        // so far and shows an empty list.
                                        JSONObject model_meta = model_data.getJSONObject("meta");

                                        LinkedCollectionModel collectionModel = new LinkedCollectionModel();
                                        collectionModel.setTablename(model_meta.getString("tablename"));

                                        JSONArray priorities = model_meta.getJSONArray("priority_fields");

                                        try {
                                            // An empty priority_fields array throws here; the
                                            // error is printed, priority1 stays unset, and the
                                            // model is still added.
                                            collectionModel.setPriority1(priorities.getString(0));
                                        } catch (Exception e2) {
                                            e2.printStackTrace();
                                        }


                                        try {

                                            if (priorities.length() > 1) {
                                                collectionModel.setPriority2(priorities.getString(1));

                                            }

                                        } catch (Exception e2) {
                                            e2.printStackTrace();
                                        }


                                        /**
                                         * join the remaining priority fields into one
                                         * **/
                                        try {

                                            // Example: priorities ["a","b","c","d"] build
                                            // priority3 from "c" and then "d", each followed by
                                            // the separator.
                                            if (priorities.length() > 2) {
                                                String priority3 = "";
                                                // The separator goes through
                                                // FormMediaCounts.enlargeText, and its result is
                                                // what gets appended after each field.
                                                String separator = FormMediaCounts.enlargeText(" \u2022 ");

                                                for (int x = 2; x < priorities.length(); x++) {
                                                    priority3 = priority3.concat(priorities.getString(x))
                                                            .concat(separator);
                                                }

                                                try {
                                                    if (priority3 != null && !priority3.isEmpty()) {
                                                        // Cuts at the last plain bullet separator to drop
                                                        // the trailing one, so "c • d • " becomes "c • d".
                                                        // If the enlarged separator lacks that text,
                                                        // lastIndexOf gives -1, substring throws, and the
                                                        // caught error leaves the trailing separator in
                                                        // place.
                                                        priority3 = priority3.substring(0, priority3.lastIndexOf(" \u2022 "));
                                                    }
                                                } catch (Exception e2) {
                                                    e2.printStackTrace();
                                                }


                                                collectionModel.setPriority3(priority3);

                                            }

                                        } catch (Exception e2) {
                                            e2.printStackTrace();
                                        }


                                        /**
                                         * add collection model to the list
                                         * **/
                                        mLinkedCollectionModels.add(collectionModel);
                                    }

                                    /**
                                     *update UI with data
                                     * **/
                                    getAttachedView().showLinkedCollections(mLinkedCollectionModels,array);

                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                // Any parse failure still gives the view an empty list, so it
                                // never waits for data that will not come.
                                getAttachedView().showLinkedCollections(
                                        new ArrayList<>(),new JSONArray());
                            }

                            try {

                                // Runs after both the success and failure paths. The catch retries
                                // hideLoading once, and if that also throws, the exception leaves
                                // onNext.
                                getAttachedView().hideLoading();

                            } catch (Exception e) {
                                e.printStackTrace();

                                getAttachedView().hideLoading();
                            }

                        }

                        @Override
                        public void onError(Throwable throwable) {
                            try {
                                // On a failed call only the loader is hidden, and the view is not
                                // handed a list.
                                getAttachedView().hideLoading();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });


        } catch (JSONException e) {
            e.printStackTrace();

            // A failure while building the body, hashing or subscribing only hides the loader, and
            // no list is delivered.
            getAttachedView().hideLoading();

        } catch (Exception e) {
            e.printStackTrace();

            getAttachedView().hideLoading();

        }

    }
}
