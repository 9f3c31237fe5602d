/*
 * Presenter for a product view that lets a user pick products from a collection and see an order
 * summary. The collection in use is the canonical name stored as the sort order in preferences.
 * searchProducts builds a query that skips the products already selected for that collection and
 * hands it to fetchProducts. fetchProducts signs the request, calls the collection endpoint and
 * merges the locally selected products with the server results before passing them to the view.
 * Other methods read form metadata and attendance records from DataManager and report the matching
 * forms, whether the collection is orderable, and an attendance status; every view call needs
 * attachProductView to have run first.
 */
package competent.groove.feetport.ui.productView.presenter;

import android.content.Context;

import com.google.gson.JsonObject;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.SelectedProductCollectionData;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.ApiService2;
import competent.groove.feetport.network.utils.Closeables;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.productView.view.ProductView;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.JsonConverter;
import competent.groove.feetport.utils.Sha256Utils;

import io.realm.RealmResults;

import java.net.HttpURLConnection;
import java.util.ArrayList;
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


/**
 * Every public method catches its own exceptions and only prints them, so a failure leaves the
 * view without a callback rather than crashing the caller.
 */
public class ProductPresenter extends BasePresenter<ProductView> {

    /**
     * Holds the one in-flight collection request, so that starting a new fetch can unsubscribe the
     * previous one.
     */
    private Subscription subscription;
    /**
     * Constructor-injected collaborators, used for the local store, preferences and the remote
     * collection endpoint.
     */
    private ApiService2 apiService;
    DataManager dataManager;
    PrefsDataManager prefsDataManager;
    /**
     * Field-injected, so it is set only after the constructor returns; fetchProducts relies on it
     * being present when it signs headers.
     */
    @Inject
    ApiHeaders mApiHeaders;
    /**
     * Keeps the data manager, the preferences and the API service; the context argument is not
     * stored.
     */
    @Inject
    public ProductPresenter(DataManager dataManager, PrefsDataManager prefsDataManager,ApiService2 apiService, Context context) {
        this.dataManager = dataManager;
        this.apiService = apiService;
        this.prefsDataManager = prefsDataManager;
    }

    /**
     * Registers the view with BasePresenter so later getAttachedView() calls reach it; call this
     * before any method that reports to the view.
     */
    public void attachProductView(ProductView productVIew) {
        super.attachView(productVIew);
    }

    /**
     * Delegates the wipe to DataManager; any failure is printed and otherwise ignored, so callers
     * get no signal that it failed.
     */
    public void clearCollectionData() {

        try {
            dataManager.clearCollectionData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the stored collection identified by the given canonical name; errors are printed and
     * swallowed.
     */
    public void deleteCollection(String sort_order) {

        try {
            dataManager.deleteCollection(sort_order);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports the forms that are order forms for the given collection, matching the canonical name
     * without regard to case.
     */
    public void filterOrderForms( String sort_order){

        ArrayList<FormsMetaData> selectedOrderFormsList = new ArrayList<>();

        try {
            // Only the first entry of each form's form_settings is read; a form with an empty
            // settings list throws, the outer catch ends the whole scan, and showSelectedForms is
            // then never called.
            ArrayList<FormsMetaData> formsDataArrayList = dataManager.getFormsMetaDataResults();

            for(int i = 0; i < formsDataArrayList.size() ; i++){
                // Forms without an is_order value are skipped; the flag is text, so "TRUE" and
                // "true" both count as an order form.
                if (formsDataArrayList.get(i).getForm_settings().get(0).getGeneral().getIs_order() != null) {
                    if (formsDataArrayList.get(i).getForm_settings().get(0).getGeneral().getIs_order().equalsIgnoreCase("true")) {
                        for(int j = 0; j < formsDataArrayList.get(i).getForm_settings().get(0).getGeneral().getCollection().size(); j++){
                            // Compares each collection linked to the form with sort_order, e.g.
                            // "Shoes" matches "shoes".
                            if(formsDataArrayList.get(i).getForm_settings().get(0).getGeneral().
                                    getCollection().get(j).getCanonical_name().equalsIgnoreCase(sort_order)){
                                selectedOrderFormsList.add(formsDataArrayList.get(i));
                            }
                        }

                    }
                }
            }
            // The list may be empty when no form qualifies; the view still receives it.
            getAttachedView().showSelectedForms(selectedOrderFormsList);
        }catch (Exception e){ e.printStackTrace(); }
    }

    /**
     * Sends productData to the collection endpoint and shows an order summary. Locally selected
     * products come first, marked is_added, followed by the server rows; when is_order is true,
     * the local selections are left out.
     */
    public void fetchProducts(JSONObject productData, String offset, boolean is_order ) {

        try {
            JSONObject data = new JSONObject();

            try {

                // Only the first page (offset "0", also " 0 " after trimming) shows the loading
                // indicator; later pages load without it.
                if (offset.trim().equalsIgnoreCase("0")) {
                    getAttachedView().showLoading();
                    Timber.d("prepareSearchMetaData personCollectionData offset ifff " + offset);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            try {
                // Concatenating with "" puts the query in as a JSON string under "data", not as a
                // nested object.
                data.put("data", productData + "");
            } catch (JSONException e) {
                e.printStackTrace();
            }


            // The API service takes a Gson JsonObject, so the org.json payload is converted before
            // sending.
            JsonObject gsonObject = JsonConverter.toGsonObject(data);

            // Unsubscribes the earlier request first, so a slow older response cannot overwrite
            // the results of a newer search.
            Closeables.closeQuietly(subscription);
            String apiSalt = dataManager.getApiSalt();


            // The signature covers the same text that is sent in "data", followed by the salt: the
            // query's string form plus the salt, SHA-256 hex encoded, then passed to
            // getSignedHeaders. Any change in how productData is serialized changes the hash.
            String collectionString = productData + apiSalt;
            String sha256Hash1 = Sha256Utils.sha256Hex(collectionString);
            Map<String, String> signedHeaders = this.mApiHeaders.getSignedHeaders(sha256Hash1);

            // The request runs on the IO scheduler and its callbacks are delivered on the Android
            // main thread, so the view methods below run on the UI thread.
            subscription = apiService.getCollectionData(signedHeaders, gsonObject)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<JsonObject>>() {
                        @Override
                        public void onNext(Response<JsonObject> jsonObjectApiResponse) {

                            try {
                                // total_price sums quantity times price over the selected products
                                // only, and counter counts them. For example, selections with
                                // quantity 3 at 10.0 and quantity 1 at 5.0 give total 35.0 and
                                // counter 2; server rows add to neither.
                                double total_price = 0.0;
                                int counter = 0;
                                int code = jsonObjectApiResponse.code();

                                // Loading is hidden on every response, including pages that never
                                // showed it; hiding twice has to be harmless for the view.
                                try {
                                    getAttachedView().hideLoading();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                                // A 204 response carries no body, so the summary is built from the
                                // local selections alone.
                                if (code == HttpURLConnection.HTTP_NO_CONTENT) {
                                    getAttachedView().hideLoading();

                                    JSONArray productsArray = new JSONArray();
                                    try {

                                        ArrayList<SelectedProductCollectionData> selectedProdcutsList = null;

                                        // For order collections the selection list stays null, so
                                        // the 204 summary is an empty array with total 0.0 and
                                        // counter 0.
                                        if (!is_order) {
                                            selectedProdcutsList = getSelectedProducts();
                                            Timber.d("getProductCollectionData selectedProdcutsList " + selectedProdcutsList);
                                            Timber.d("getProductCollectionData selectedProdcutsList  size " + (selectedProdcutsList != null ? selectedProdcutsList.size() : 0));
                                        }

                                        if (selectedProdcutsList != null) {
                                            Timber.d("getProductCollectionData productsArray nulll " + productsArray);
                                            if (selectedProdcutsList.size() != 0) {
                                                Timber.d("getProductCollectionData productsArray sizeeeee " + productsArray);

                                                for (int i = 0; i < selectedProdcutsList.size(); i++) {
                                                    // counter is incremented before the JSON is built,
                                                    // so a product whose conversion fails is still
                                                    // counted even though it is missing from
                                                    // productsArray.
                                                    counter = counter + 1;
                                                    Timber.d("getProductCollectionData productsArray selectedProdcutsList " + selectedProdcutsList.get(i));

                                                    JSONObject selectedData_object = null;
                                                    try {
                                                        // Copies the stored selection into the shape of a
                                                        // server row. is_added = true lets the view tell
                                                        // locally added products from search results.
                                                        selectedData_object = new JSONObject();
                                                        selectedData_object.put("latitude", selectedProdcutsList.get(i).getLatitude());
                                                        selectedData_object.put("longitude", selectedProdcutsList.get(i).getLongitude());
                                                        selectedData_object.put("is_restrict", selectedProdcutsList.get(i).getIs_restrict());
                                                        selectedData_object.put("task_count", selectedProdcutsList.get(i).getTask_count());
                                                        selectedData_object.put("currency", selectedProdcutsList.get(i).getCurrency());
                                                        selectedData_object.put("id", selectedProdcutsList.get(i).getId());
                                                        selectedData_object.put("unq_id", selectedProdcutsList.get(i).getUnq_id());
                                                        selectedData_object.put("last_used_at", selectedProdcutsList.get(i).getLast_used_at());
                                                        selectedData_object.put("quantity", selectedProdcutsList.get(i).getQuantity());
                                                        selectedData_object.put("last_used_by", selectedProdcutsList.get(i).getLast_used_by());
                                                        selectedData_object.put("last_used_by_type", selectedProdcutsList.get(i).getLast_used_by_type());
                                                        selectedData_object.put("collection_canonical_name", selectedProdcutsList.get(i).getCollection_canonical_name());
                                                        selectedData_object.put("is_added", true);

                                                        JSONArray dataarry = new JSONArray();
                                                        Timber.d("getProductCollectionData productsArray getData " + selectedProdcutsList.get(i).getData());
                                                        Timber.d("getProductCollectionData productsArray getData size " + selectedProdcutsList.get(i).getData().size());

                                                        // The product's attribute list becomes an array of
                                                        // {"key": ..., "value": ...} objects under "data".
                                                        for (int j = 0; j < selectedProdcutsList.get(i).getData().size(); j++) {
                                                            JSONObject dataObj = new JSONObject();
                                                            dataObj.put("key", selectedProdcutsList.get(i).getData().get(j).getKey());
                                                            dataObj.put("value", selectedProdcutsList.get(i).getData().get(j).getValue());
                                                            dataarry.put(dataObj);
                                                        }

                                                        selectedData_object.put("data", dataarry);
                                                        productsArray.put(selectedData_object);

                                                        Timber.d("getProductCollectionData productsArray " + productsArray);
                                                        try {
                                                            // The price step has its own try, so a failure here
                                                            // leaves the product in productsArray but leaves it
                                                            // out of total_price.
                                                            total_price += selectedProdcutsList.get(i).getQuantity() * selectedProdcutsList.get(i).getPrice();
                                                            Timber.d("listSearchedProducts price  " + selectedProdcutsList.get(i).getQuantity() * selectedProdcutsList.get(i).getPrice());
                                                            Timber.d("listSearchedProducts getPrice  " + selectedProdcutsList.get(i).getPrice());
                                                            Timber.d("listSearchedProducts getQuantity  " + selectedProdcutsList.get(i).getQuantity());
                                                            Timber.d("listSearchedProducts total_price  " + total_price);
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }


                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }
                                        }

                                        Timber.d("getProductCollectionData selectedProdcutsList  productsArray " + productsArray.length());
                                        Timber.d("getProductCollectionData selectedProdcutsList  productsArray " + productsArray);

                                        // counter is the number of selected products processed,
                                        // not productsArray.length().
                                        getAttachedView().showOrderSummary(productsArray, total_price, counter);

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                } else {
                                    getAttachedView().hideLoading();
                                    // Any non-2xx code is passed to the view as an HttpException
                                    // and no summary is shown. 204 is 2xx, but it was already
                                    // handled above.
                                    if (!jsonObjectApiResponse.isSuccessful()) {
                                        getAttachedView().handleRetrofitError(new HttpException(jsonObjectApiResponse));
                                        return;
                                    }
                                    try {
                                        // The body must contain a "data" array; if it is missing,
                                        // getJSONArray throws, the catch below prints it, and the
                                        // view gets no summary even though loading was already
                                        // hidden.
                                        JSONObject jsonObject1 = JsonConverter.toOrgJson(jsonObjectApiResponse.body());

                                        JSONArray searchedProductsData = jsonObject1.getJSONArray("data");
                                        JSONArray productsArray = new JSONArray();
                                        ArrayList<SelectedProductCollectionData> selectedProdcutsList = null;

                                        // Same merge as in the 204 branch: the local selections
                                        // are converted first, so they head the list and set
                                        // total_price and counter.
                                        if (!is_order) {
                                            selectedProdcutsList = getSelectedProducts();
                                            Timber.d("getProductCollectionData selectedProdcutsList " + selectedProdcutsList);
                                            Timber.d("getProductCollectionData selectedProdcutsList  size " + (selectedProdcutsList != null ? selectedProdcutsList.size() : 0));
                                        }

                                        if (selectedProdcutsList != null) {
                                            Timber.d("getProductCollectionData productsArray nulll " + productsArray);
                                            if (selectedProdcutsList.size() != 0) {
                                                Timber.d("getProductCollectionData productsArray sizeeeee " + productsArray);

                                                for (int i = 0; i < selectedProdcutsList.size(); i++) {
                                                    counter = counter + 1;
                                                    Timber.d("getProductCollectionData productsArray selectedProdcutsList " + selectedProdcutsList.get(i));

                                                    JSONObject selectedData_object = null;
                                                    try {
                                                        selectedData_object = new JSONObject();
                                                        selectedData_object.put("latitude", selectedProdcutsList.get(i).getLatitude());
                                                        selectedData_object.put("longitude", selectedProdcutsList.get(i).getLongitude());
                                                        selectedData_object.put("is_restrict", selectedProdcutsList.get(i).getIs_restrict());
                                                        selectedData_object.put("task_count", selectedProdcutsList.get(i).getTask_count());
                                                        selectedData_object.put("currency", selectedProdcutsList.get(i).getCurrency());
                                                        selectedData_object.put("id", selectedProdcutsList.get(i).getId());
                                                        selectedData_object.put("unq_id", selectedProdcutsList.get(i).getUnq_id());
                                                        selectedData_object.put("last_used_at", selectedProdcutsList.get(i).getLast_used_at());
                                                        selectedData_object.put("quantity", selectedProdcutsList.get(i).getQuantity());
                                                        selectedData_object.put("last_used_by", selectedProdcutsList.get(i).getLast_used_by());
                                                        selectedData_object.put("last_used_by_type", selectedProdcutsList.get(i).getLast_used_by_type());
                                                        selectedData_object.put("collection_canonical_name", selectedProdcutsList.get(i).getCollection_canonical_name());
                                                        selectedData_object.put("is_added", true);

                                                        JSONArray dataarry = new JSONArray();
                                                        Timber.d("getProductCollectionData productsArray getData " + selectedProdcutsList.get(i).getData());
                                                        Timber.d("getProductCollectionData productsArray getData size " + selectedProdcutsList.get(i).getData().size());

                                                        for (int j = 0; j < selectedProdcutsList.get(i).getData().size(); j++) {
                                                            JSONObject dataObj = new JSONObject();
                                                            dataObj.put("key", selectedProdcutsList.get(i).getData().get(j).getKey());
                                                            dataObj.put("value", selectedProdcutsList.get(i).getData().get(j).getValue());
                                                            dataarry.put(dataObj);
                                                        }

                                                        selectedData_object.put("data", dataarry);
                                                        productsArray.put(selectedData_object);

                                                        Timber.d("getProductCollectionData productsArray " + productsArray);
                                                        try {
                                                            total_price += selectedProdcutsList.get(i).getQuantity() * selectedProdcutsList.get(i).getPrice();
                                                            Timber.d("listSearchedProducts price  " + selectedProdcutsList.get(i).getQuantity() * selectedProdcutsList.get(i).getPrice());
                                                            Timber.d("listSearchedProducts getPrice  " + selectedProdcutsList.get(i).getPrice());
                                                            Timber.d("listSearchedProducts getQuantity  " + selectedProdcutsList.get(i).getQuantity());
                                                            Timber.d("listSearchedProducts total_price  " + total_price);
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }


                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }
                                        }
                                        // Server rows are appended unchanged after the selections;
                                        // a malformed element stops the appending there, and the
                                        // rows already added are kept.
                                        try {
                                            for (int i = 0; i < searchedProductsData.length(); i++) {
                                                productsArray.put(searchedProductsData.getJSONObject(i));
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        Timber.d("getProductCollectionData selectedProdcutsList  productsArray " + productsArray.length());
                                        Timber.d("getProductCollectionData selectedProdcutsList  productsArray " + productsArray);

                                        // The view receives both kinds of row together, but the
                                        // total and count reflect only the selected products.
                                        getAttachedView().showOrderSummary(productsArray, total_price, counter);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                        }

                        @Override
                        public void onError(Throwable e) {

                            try {
                                getAttachedView().hideLoading();
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }

                            getAttachedView().hideLoading();
                            getAttachedView().handleRetrofitError(e);
                            // The first-page check here only writes a log line; no view state
                            // depends on it.
                            if (offset.trim().equalsIgnoreCase("0")) {

                                Timber.d("prepareSearchMetaData personCollectionData offset ifff onError " + offset);
                            }
                        }

                        // Nothing is done on completion, because each response is fully handled in
                        // onNext.
                        @Override
                        public void onCompleted() {

                        }
                    });

        } catch (Exception e) {
            // Failures before subscribing, such as a null offset or an error while hashing, end
            // here; the loading indicator shown for page "0" is then not hidden by this method.
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Reads the form metadata list and passes it straight to the view; on failure showProducts is
     * not called.
     */
    public void loadFormsMetaData() {

        try {
            ArrayList<FormsMetaData> formsMetaData = dataManager.getFormsMetaDataList();

            getAttachedView().showProducts(formsMetaData);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds {"meta": {"skip_ids": [...], "collection_canonical_name": ...}, "query": {"filter":
     * ..., "offset": ..., "view": "list"}} for the current collection and fetches it. For example,
     * with two selected ids 7 and 9, a filter "red" and offset "0", skip_ids is [7, 9] and the
     * first page is requested with the loading indicator.
     */
    public void searchProducts(String searchString, String offset, boolean is_order) {

        try {

            JSONObject queryObject = new JSONObject();
            JSONObject metaObject = new JSONObject();
            JSONArray skip_ids = new JSONArray();
            // The ids of products already selected for this collection go into skip_ids, so the
            // server can leave them out while fetchProducts supplies them from the local store.
            ArrayList<SelectedProductCollectionData> selectedProdcutsList = dataManager.getSelectedProductCollections(prefsDataManager.getSortOrder());

            if (selectedProdcutsList != null && selectedProdcutsList.size() != 0) {
                for (int i = 0; i < selectedProdcutsList.size(); i++) {
                    skip_ids.put(selectedProdcutsList.get(i).getId());
                }
            }
            try {
                metaObject.put("skip_ids", skip_ids);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {

                JSONObject queryChildObject = new JSONObject();
                // Concatenating with "" means a null search string or offset is sent as the text
                // "null".
                queryChildObject.put("filter", searchString + "");
                queryChildObject.put("offset", offset + "");
                queryChildObject.put("view", "list");

                // The collection name comes from the sort order preference again, so a change to
                // that preference between the two reads would mismatch skip_ids and the
                // collection.
                metaObject.put("collection_canonical_name", prefsDataManager.getSortOrder() + "");
                queryObject.put("meta", metaObject);
                queryObject.put("query", queryChildObject);

                Timber.d("getProducts  " + queryObject);

            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The query is sent even if building it failed partway; in that case it may lack
            // "query" or "meta".
            fetchProducts(queryObject, offset + "", is_order);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the stored selections for the current collection, or null if the lookup throws;
     * callers treat null the same as no selections.
     */
    public ArrayList<SelectedProductCollectionData> getSelectedProducts() {

        try {
            return dataManager.getSelectedProductCollections(prefsDataManager.getSortOrder());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Attendance counts as marked when at least one geo attendance record exists under today's
     * start-of-day GMT key. If the lookup throws, including a null result, the answer is false.
     */
    public boolean isAttendanceMarkedToday() {
        try {


            String current_date = DateUtils.getStartOfTodayGmt();

            // Records are looked up by the exact date string from DateUtils, so they must have
            // been stored with the same start-of-day GMT format.
            RealmResults attendanceList = dataManager.getGeoAttendanceByDate(current_date);

            Timber.d("is_strict_geo_attendance attendanceList " + attendanceList + " current_date " + current_date);

            if (attendanceList.size() != 0) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Answers whether the collection in the sort order preference belongs to a form flagged
     * is_order "true", using the same first-settings-entry scan as filterOrderForms.
     */
    public boolean isOrderableCollection() {

        boolean is_order = false;

        try {
            ArrayList<FormsMetaData> formsDataArrayList = dataManager.getFormsMetaDataResults();

            for (int i = 0; i < formsDataArrayList.size(); i++) {
                if (formsDataArrayList.get(i).getForm_settings().get(0).getGeneral().getIs_order() != null) {
                    if (formsDataArrayList.get(i).getForm_settings().get(0).getGeneral().getIs_order().equalsIgnoreCase("true")) {
                        for (int j = 0; j < formsDataArrayList.get(i).getForm_settings().get(0).getGeneral().getCollection().size(); j++) {
                            if (formsDataArrayList.get(i).getForm_settings().get(0).getGeneral().
                                    getCollection().get(j).getCanonical_name().equalsIgnoreCase(prefsDataManager.getSortOrder())) {
                                is_order = true;
                                // The break leaves only the inner collection loop; the remaining
                                // forms are still scanned, but the result stays true once set.
                                break;
                            }
                        }
                    }
                }

            }
        } catch (Exception e) {
            // An exception ends the scan; the value found so far is returned, false unless a match
            // came before the failure.
            e.printStackTrace();
        }

        return is_order;
    }

    /**
     * Sends one of three statuses to the view. It is "attendance_not_required" unless the company
     * allows attendance ("1") and strict geo attendance is "true"; in that case it is
     * "attendance_marked" or "attendance_required", depending on today's record.
     */
    public void checkAttendance() {

        try {
            // Computed up front even when the company settings make it irrelevant; it only queries
            // the local store.
            boolean attendanceMarkedToday = isAttendanceMarkedToday();


            // A null company or a null setting throws here, is caught below, and no status reaches
            // the view.
            if (dataManager.getCompany().getAttendance_allowed().equalsIgnoreCase("1")) {
                String is_geo_attendance = dataManager.getStrictGeoAttendance();
                Timber.d("is_strict_geo_attendance is_geo_attendance " + is_geo_attendance);
                if (is_geo_attendance.equalsIgnoreCase("true")) {

                    if (attendanceMarkedToday) {
                        getAttachedView().showAttendanceStatus("attendance_marked");
                    } else {
                        getAttachedView().showAttendanceStatus("attendance_required");
                    }
                } else {
                    getAttachedView().showAttendanceStatus("attendance_not_required");
                }

            } else {
                getAttachedView().showAttendanceStatus("attendance_not_required");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
