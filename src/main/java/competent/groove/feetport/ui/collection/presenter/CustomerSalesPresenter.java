/*
 * Fetches a customer's sales orders from the server and turns them into list rows for the attached
 * view. sendTrackingData builds a JSON request and signs it with a SHA-256 hash of the payload
 * plus the stored API salt. It then calls the tasks endpoint off the main thread and receives the
 * reply on the main thread. A non-204 reply is stored through the data manager and passed to
 * buildOrderList. That method matches each order to its task, totals the order's items and price,
 * and hands the rows to the view. bindView must be called before sendTrackingData, because the
 * request uses the attached view from its first step.
 */
package competent.groove.feetport.ui.collection.presenter;

import android.content.Context;

import com.google.gson.JsonObject;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.FormsFieldsPriority;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.ApiService2;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.collection.model.CustomerSalesModel;
import competent.groove.feetport.ui.collection.view.CustomerSalesView;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.JsonConverter;
import competent.groove.feetport.utils.Sha256Utils;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Date;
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

public class CustomerSalesPresenter extends BasePresenter<CustomerSalesView> {


    /**
     * Supplies the API salt, stores the imported tasks and resolves priority-column values by task
     * unique id.
     */
    private DataManager dataManager;

    /**
     * Builds the signed header map for each request from the computed signature.
     */
    @Inject
    ApiHeaders mApiHeaders;

    @Inject
    NetworkError networkError;

    private ApiService2 apiService;
    /**
     * Holds the request in flight, so a new call can cancel the previous one.
     */
    private Subscription subscription;

    @Inject
    FormData formSettings;


    /**
     * Context and preferences are accepted but not kept. The annotated fields are filled by field
     * injection after this constructor runs.
     */
    @Inject
    public CustomerSalesPresenter(Context context, DataManager dataManager, PrefsDataManager prefsDataManager, ApiService2 apiService) {
        this.dataManager = dataManager;
        this.apiService = apiService;
    }

    public void bindView(CustomerSalesView mvpView) {
        super.attachView(mvpView);
    }

    /**
     * Sends both arguments in the signed payload under the keys collection and coll_item_id. An
     * exception while building the request is caught at the end, hides the loading indicator and
     * sends nothing.
     */
    public void sendTrackingData(final String collection, final String collItemId) {


        try {
            getAttachedView().showLoading();

            JSONObject request_param_object = new JSONObject();

            request_param_object.put("collection", collection);
            request_param_object.put("coll_item_id", collItemId);

            JSONObject request_object = new JSONObject();
            // The payload is nested as a JSON string, and the signature covers exactly that string
            // plus the salt, so the two must be built from the same text.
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
            // The call runs on the IO scheduler and the callbacks run on the Android main thread,
            // so the view can be updated directly inside them.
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
                                    // An empty row list, an empty order array and an empty form id
                                    // let the view show an empty state.
                                    getAttachedView().showCustomerSales(new ArrayList<>(), new JSONArray(), "");
                                } else {
                                    final JsonObject json = response.body();
                                    // Saves the whole response before the rows are built.
                                    // buildOrderList then reads priority-column values through the
                                    // data manager by each task's unique id.
                                    dataManager.importTasksFromJson(json);
                                    final JSONObject orgJson = JsonConverter.toOrgJson(json);
                                    // Expects a top-level data array. A missing key throws, is
                                    // caught below, and leaves the view without new rows.
                                    final JSONArray jsonArray = orgJson.getJSONArray("data");
                                    buildOrderList(jsonArray);

                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Hides the loading indicator again after the block above, whether or
                            // not parsing succeeded.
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
     * Reads only the first element of the data array. Its tasks object holds a data array of tasks
     * and a final_order_data array of orders, and its form_id selects the priority columns. One
     * row is made per order, in order-array order. An exception not caught inside the loop skips
     * the view call, so no rows are shown.
     */
    private void buildOrderList(JSONArray jsonArr) {

        try {
            final JSONObject final_list = jsonArr.getJSONObject(0).getJSONObject("tasks");
            final JSONArray dataArray = final_list.getJSONArray("data");
            final JSONArray orderData = final_list.getJSONArray("final_order_data");
            final ArrayList<CustomerSalesModel> customerSalesModelList = new ArrayList<>();
            RealmList<FormsFieldsPriority> fieldsPriorities = dataManager.getFormsFieldsPriority(jsonArr.getJSONObject(0).getString("form_id"));


            for (int i = 0; i < orderData.length(); i++) {
                CustomerSalesModel saleModel = new CustomerSalesModel();
                // find the task this order belongs to by its unique id
                for (int j = 0; j < dataArray.length(); j++) {
                    final JSONObject mainJson = dataArray.getJSONObject(j);

                    // The match ignores case. If several tasks share the id, the last one's fields
                    // win. If none match, the row carries only the totals computed below.
                    if (mainJson.getString("unq_id").equalsIgnoreCase(orderData.getJSONObject(i).getString("task_unq_id"))) {

                        // Example: a task whose id is 57 gives "Order No. 57".
                        saleModel.setOrderNo("Order No. " + mainJson.getString("id"));
                        saleModel.setUnqId(mainJson.getString("unq_id"));
                        saleModel.setTerritory(mainJson.getString("territory"));
                        saleModel.setState(mainJson.getInt("state"));
                        try {

                            if (fieldsPriorities.size() != 0) {

                                final String col1_data = dataManager.getStringByPair(fieldsPriorities.get(0).getCol(), mainJson.getString("unq_id"));
                                String col2_data = "";
                                if (fieldsPriorities.size() > 1) {
                                    col2_data = dataManager.getStringByPair(fieldsPriorities.get(1).getCol(), mainJson.getString("unq_id"));
                                }


                                if (col2_data.length() != 0) {
                                    saleModel.setPriorityFields(col1_data);
                                } else {
                                    saleModel.setPriorityFields(col1_data);
                                }
                            }
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                        try {
                            // f_complete_date is parsed as an ISO date and split into a date label
                            // and a 12-hour time. A parse failure leaves date and time unset but
                            // keeps the row.
                            final Date gmt_date = DateUtils.parseIsoDateNoGmt(mainJson.getString("f_complete_date"));
                            Timber.d("prepareModelData gmt_date " + gmt_date);
                            final String date = DateUtils.formatDateLabel(gmt_date);
                            final String time = DateUtils.formatTime12h(gmt_date);
                            saleModel.setDate(date);
                            saleModel.setTime(time);

                        } catch (Exception e2) {
                            e2.printStackTrace();

                        }
                    }

                }

                // Sums quantity and line price over the order's lines. Example: quantities 2 and 3
                // with prices 100.0 and 50.5 give "5 pieces" and the rupee prefix followed by
                // 150.5. A whole sum such as 150 prints as 150.0.
                final JSONArray orderList = orderData.getJSONObject(i).getJSONArray("order_data");
                int totalItemCount = 0;
                double totalCost = 0.0;
                for (int j = 0; j < orderList.length(); j++) {
                    totalItemCount = totalItemCount + orderList.getJSONObject(j).getInt("quantity_per_item");
                    totalCost = totalCost + orderList.getJSONObject(j).getDouble("total_price_per_item");
                }

                saleModel.setPrice(AppConstants.rupeePrefix + totalCost);
                saleModel.setTotalItems(totalItemCount + " pieces");

                customerSalesModelList.add(saleModel);

            }

            // Hands the view the rows, the raw order array and the first element's form_id.
            getAttachedView().showCustomerSales(customerSalesModelList, orderData, jsonArr.getJSONObject(0).getString("form_id"));


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
