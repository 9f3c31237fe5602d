/*
 * Backs the order form. It reads form metadata and stored task values from the data manager, and
 * it pushes form fields, saved orders, tax details and search results to the attached
 * OrderFormView. isTaxEnabled gates applyTax. isStateCheckEnabled decides whether the customer's
 * state, looked up in the task data, must equal the order state before intra-state tax codes are
 * used. When the states differ, inter-state codes are used instead. searchCollectionPackage signs
 * its request and delivers the response through RxJava callbacks, with the current search held in
 * the single subscription field.
 */
package competent.groove.feetport.ui.dynamicform.order.presenter;

import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.FormsStructureData;
import competent.groove.feetport.data.db.model.OrderValuesMetaData;
import competent.groove.feetport.data.db.model.RealmString;
import competent.groove.feetport.data.db.model.TaskData;
import competent.groove.feetport.data.db.model.TaxDetails;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.ApiService2;
import competent.groove.feetport.network.utils.Closeables;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.dynamicform.order.view.OrderFormView;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.utils.JsonConverter;
import competent.groove.feetport.utils.Sha256Utils;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

import rx.Observer;
import rx.Subscription;
import timber.log.Timber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class OrderPresenter extends BasePresenter<OrderFormView> {

    private final ApiService2 apiService;
    private final DataManager dataManager;
    @Inject
    ApiHeaders mApiHeaders;

    @Inject
    FormData formData;

    private Subscription subscription;

    private PrefsDataManager prefsDataManager;

    @Inject
    public OrderPresenter(ApiService2 apiService, DataManager dataManager, PrefsDataManager prefsDataManager) {
        this.dataManager =  dataManager;
         this.apiService = apiService;
        this.prefsDataManager = prefsDataManager;
    }

    /*
       Find Value For a Key in Db
    */
    private String getValueForKey(String key) {

        // Task data is read for the organization preference, and the first key that matches
        // (ignoring case) wins. The method returns "" when no key matches. A null key or a failed
        // lookup throws, and the callers catch that.
        RealmList<TaskData> storeDataList = dataManager.getTaskMetaDataByUid(prefsDataManager.getOrganization()).getData();
        for(int i=0;i < storeDataList.size();i++)
        {
            if(key.equalsIgnoreCase(storeDataList.get(i).getKey()))
            {
                return storeDataList.get(i).getValue();
            }
        }
        return "";

    }

    /*
       Checks whether the current state is one of the required states; an empty list matches any state
    */
    private boolean matchesState(RealmList<RealmString> state, int current_state) {
        Timber.d("matchState " + state + " current_state " + current_state);
        // Each entry is parsed as an integer. For example, the state list ["2","3"] with current
        // state 3 returns true. A non-numeric entry throws NumberFormatException.
        if (state.size() == 0) return true;

        for (int i = 0; i < state.size(); i++) {
            int reqd_state = Integer.parseInt(state.get(i).getValue());
            if (reqd_state == current_state) return true;
        }
        return false;
    }

    @Override
    public void attachView(OrderFormView view) {
        super.attachView(view);

    }


    public ArrayList<TaxDetails> getTaxDetails(String productTaxCode){
        return dataManager.getTaxDetails(productTaxCode);
    }

    public boolean isOrderStateMatch()
    {
        try {
            if(isStateCheckEnabled())
            {

                String customerState = getCustomerState();

                String customerStateVal = getValueForKey(customerState);
                // Appending an empty string turns a null value into non-null text, so
                // equalsIgnoreCase below cannot throw on it.
                customerStateVal = customerStateVal + "";
                String orderState = getFormState();

                Timber.d("orderStateValue  "+orderState);
                Timber.d("orderStateValue  customerStateValue  "+customerStateVal);
                // The comparison ignores case, so a customer state "KA" matches an order state
                // "ka".
                if (customerStateVal.equalsIgnoreCase(orderState)) {
                    return true;
                } else {
                    return false;
                }
            }else {
                // With the state check off, every order counts as a match, so applyTax uses
                // intra_tax.
                return true;
            }

        }catch (Exception e) {
            e.printStackTrace();
            // Any failure counts as a mismatch, which makes applyTax pick inter_tax.
            return false;
        }

    }

    /**
     * The view is told something only when tax is enabled and the child has is_tax "1" or "0". Any
     * other value, or a missing key, does nothing. json and returnOrderMap are passed through to
     * the view unchanged.
     */
    public void applyTax(JSONObject child, String json, HashMap<String, Integer> returnOrderMap) {

        try {
            if (isTaxEnabled()) {



                if (child.has("is_tax")) {
                    if (child.getString("is_tax").equalsIgnoreCase("1")) {
                        String taxCode = "";

                        // For example, with is_tax "1" and matching states, the intra_tax code is
                        // looked up. With states that differ, inter_tax is used.
                        if (isOrderStateMatch()) {
                            taxCode = child.getString("intra_tax");
                        }else {
                            taxCode = child.getString("inter_tax");
                        }
                        ArrayList<TaxDetails> taxDetailsArrayList = getTaxDetails(taxCode);

                        Timber.d("taxDetailsArrayList size " + taxDetailsArrayList);
                        getAttachedView().showTaxDetails(taxDetailsArrayList, json, returnOrderMap);
                    }else   if (child.getString("is_tax").equalsIgnoreCase("0")) {
                        getAttachedView().showQuantityLimits("Tax Exempted", returnOrderMap);
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    public boolean hasDiscount(JSONObject child) {

        try {
            if (child.has("discount")) {
                String discount = child.getString("discount");

                // Only the exact text "0" (case ignored) means no discount. A value such as "0.0"
                // or "5" returns true.
                if (discount != null && !discount.equalsIgnoreCase("0")) {
                    return true;
                } else {
                    return false;
                }

            } else {
                return false;
            }


        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    public boolean isStateCheckEnabled() {
        try {

           // If formData throws, the method returns false, so the state check is treated as off.
           return formData.isOrderGst();


        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean isTaxEnabled() {

        try {

           return formData.isOrderTax();


        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    public boolean isPriceEditAllowed()
    {
        try {

           // Editing is allowed only when the first form setting's general flag equals "true"
           // (ignoring case). A null anywhere in the chain, or an empty settings list, throws and
           // ends in false.
           if ((dataManager.getFormsMetaDataByName(prefsDataManager.getLastSyncTime()).getForm_settings().get(0).getGeneral().getIs_allow_edit_order_price() != null) &&
                   (dataManager.getFormsMetaDataByName(prefsDataManager.getLastSyncTime()).getForm_settings().get(0).getGeneral().getIs_allow_edit_order_price().equalsIgnoreCase("true")) ){
               return true;
            }else {
               return false;
           }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;

    }

    public String getCustomerState() {

        try {

            // The method returns "" when formData throws. getValueForKey then looks up the empty
            // key.
            return formData.getOrderCustomerState();


        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    public void loadFormMeta(String formName) {
        try {
            FormsMetaData formsMetaData = dataManager.getFormsMetaDataByName(formName);
            getAttachedView().showFormMetaData(formsMetaData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public String getFormState() {
        try {


            return formData.getOrderState();


        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public String getFormName() {
        return formData.getOrderCurrency();
    }

    /**
     * Fields are shown in metadata order. A field is skipped when its state list does not contain
     * the value of prefsDataManager.getRetryCount(), which is used as the current state.
     * showOrderJson is called once after all fields. An exception stops the loop, and
     * showOrderJson is then skipped.
     */
    public void populateOrderFields(String metaName, OrderValuesMetaData orderValuesMetaData , JSONObject result) {


        try {

            FormsMetaData fMetaData = dataManager.getFormsMetaDataByName(metaName);
            RealmList<FormsStructureData> orderStructured = new RealmList<>();
            orderStructured = fMetaData.getOrder();

            for (int i = 0; i < orderStructured.size(); i++) {
            Timber.d("orderStructured getFormStructure  "+orderStructured.get(i));
                FormsStructureData formsStructureData = orderStructured.get(i);
                if (!matchesState(formsStructureData.getState(), prefsDataManager.getRetryCount()))
                    continue;

                getAttachedView().showFormField(formsStructureData, orderValuesMetaData, result, formsStructureData.realmGet$collection());

            }

            getAttachedView().showOrderJson(result);

        } catch (Exception e) {
            e.printStackTrace();
        }



    }

    /**
     * The method returns "" when col_name is null or no key matches; it returns null only when an
     * exception occurs. The loop breaks on the first match (ignoring case), so later duplicate
     * keys are ignored.
     */
    public String getColumnValue(String uuid, String col_name) {

        try {

            String customer_store_id = "";
            if (col_name != null) {
                RealmList<TaskData> dataSet = dataManager.getTaskMetaDataByUid(uuid).getData();

                for (int i = 0; i < dataSet.size(); i++) {
                    Timber.d("col_value getKey " +dataSet.get(i).getKey() + "  col name " + col_name);
                    if (col_name.equalsIgnoreCase(dataSet.get(i).getKey())) {
                        customer_store_id = dataSet.get(i).getValue();
                        Timber.d("col_value 11 " + customer_store_id + "  col name " + col_name);
                        break;
                    }

                }
            }
            Timber.d("col_value " + customer_store_id + "  col name " + col_name);
            return customer_store_id;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

    public void loadSavedOrders(String uid, int stage)
    {
        try {

            ArrayList<OrderValuesMetaData> orderValuesMetaDataArrayList = new ArrayList<>();


            // Stage 5 loads by getOrderValuesList; every other stage uses getOrderValuesByKey.
            // Either way, the view receives the list.
            if(stage == 5 ){
                orderValuesMetaDataArrayList = dataManager.getOrderValuesList(uid);
            }

            else
            {
                orderValuesMetaDataArrayList = dataManager.getOrderValuesByKey(uid);
            }
            Timber.d("onpause orderStructured" +
                    " defaultorderlog saveOrderData orderDataList  "+orderValuesMetaDataArrayList);
            getAttachedView().showOrderValues(orderValuesMetaDataArrayList);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void saveOrderData( JSONArray meta_data_array, String metaName) {

        try {
            Timber.d("meta_data data_array  saveOrderData " + meta_data_array);
            dataManager.saveJsonArrayString(meta_data_array,metaName);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The view and all of its descendants are set depth-first, so nested groups get the same
     * enabled state.
     */
    public void setViewEnabledRecursive(View view, boolean enable) {
        try {

            view.setEnabled(enable);
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                for (int idx = 0; idx < viewGroup.getChildCount(); idx++) {
                    setViewEnabledRecursive(viewGroup.getChildAt(idx), enable);
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void searchCollectionPackage(JSONObject jsonObject){

        try {

            Timber.d("searchCollectionPackageData");
            checkViewAttached();
            // This call comes before the field is overwritten below, so the previous search's
            // subscription is still reachable when it is handed to closeQuietly.
            Closeables.closeQuietly(subscription);
            getAttachedView().showLoading();


            JSONObject data = new JSONObject();
            // The payload is sent as a string under "data", not as a nested object.
            data.put("data", jsonObject.toString());


            String salt = dataManager.getApiSalt();


            // The signature is the hex SHA-256 of the same toString() text that is placed in
            // "data", with the salt appended after it.
            String signature = Sha256Utils.sha256Hex(jsonObject.toString() + salt);



            Map<String, String> header = mApiHeaders.getSignedHeaders(signature);

            Timber.d("searchCollectionPackageData map " + header);
            Timber.d("searchCollectionPackageData request_object " + data);

            JsonObject gsonResult = JsonConverter.toGsonObject(data);
            // The network call runs on the IO scheduler, and every callback is observed on the
            // Android main thread, where the view methods are called.
            subscription = apiService.searchCollectionPackages(header, gsonResult)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<JsonObject>>() {
                        @Override
                        public void onNext(Response<JsonObject> response) {
                            Timber.d( "searchCollectionData on next ");
                            getAttachedView().hideLoading();

                            try {
                                // A 204 from code() and any failure to read the "data" array both
                                // give an empty array. In this callback the view gets an array on
                                // every path.
                                if (response.code() == 204) {
                                    JSONArray responseObject = new JSONArray();
                                    getAttachedView().showFormStructure(responseObject);
                                } else {

                                     JSONObject result = new JSONObject();
                                     result = JsonConverter.toOrgJson(response.body());
                                     // A successful body must hold a "data" array. If it is
                                     // missing, an exception is thrown, and the catch blocks below
                                     // send an empty array instead.
                                     JSONArray data_array =  result.getJSONArray("data");

                                    getAttachedView().showFormStructure(data_array);

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                JSONArray responseObject = new JSONArray();
                                getAttachedView().showFormStructure(responseObject);
                            } catch (Exception e) {
                                e.printStackTrace();
                                JSONArray responseObject = new JSONArray();
                                getAttachedView().showFormStructure(responseObject);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Timber.d( "searchCollectionData on eroor");
                            getAttachedView().hideLoading();

                            // On error the view gets the throwable but no form structure.
                            getAttachedView().handleRetrofitError(e);
                        }

                        @Override
                        public void onCompleted() {
                            Timber.d( "updateState on completed");
                            getAttachedView().hideLoading();
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void clearData()
    {
        try {
            dataManager.clearTemporary();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
