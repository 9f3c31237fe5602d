/*
 * Builds the dispatch screen's item list and its two money totals off the main thread, then hands
 * them to the view. startLoading runs LoadDispatchTask. Its onPreExecute shows a spinner, its
 * doInBackground calls loadDispatchData, and its onPostExecute hides the spinner and shows the
 * items, totals and form colours. loadDispatchData turns each stored dispatch record for the
 * organization into an OrderDisptachItem, using the order form structure to pick a name and info
 * entries, and it sums price × quantity and price × dispatch quantity. The items, totals and
 * colours are fields written by the background step and read in onPostExecute. saveValues writes
 * quantities back through the data manager.
 */
package competent.groove.feetport.ui.dynamicform.order.presenter;

import android.content.Context;
import android.os.AsyncTask;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.FormsStructureData;
import competent.groove.feetport.data.db.model.OrderDispatchData;
import competent.groove.feetport.data.db.model.OrderDispatchValuesData;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.dynamicform.order.model.OrderDisptachItem;
import competent.groove.feetport.ui.dynamicform.order.view.OrderDispatchView;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;
import timber.log.Timber;

public class OrderDispatchPresenter extends BasePresenter<OrderDispatchView> {

    DataManager dataManager;
    PrefsDataManager prefsDataManager;
    /**
     * formData and taskData are filled by member injection after the constructor has run, so they
     * are still null inside the constructor.
     */
    @Inject
    FormData formData;

    @Inject
    TaskData taskData;

    /**
     * This list is replaced on every load. onPostExecute reads it only after doInBackground has
     * returned.
     */
    ArrayList<OrderDisptachItem> items;
    String primaryColor, primaryDarkColor;

    /**
     * Both totals are reset to 0 at the start of each load, so running the load again does not add
     * to the old sums.
     */
    double totalAmount = 0, totalDispatchAmount = 0;

    @Inject
    public OrderDispatchPresenter(DataManager dataManager, Context context, PrefsDataManager prefsDataManager) {
        this.dataManager = dataManager;
        this.prefsDataManager = prefsDataManager;
    }

    @Override
    public void attachView(OrderDispatchView view) {
        super.attachView(view);
    }

    public String getFormName() {
        return formData.getOrderCurrency();
    }

    public void startLoading() {

        try {
            // A new task is created on every call because an AsyncTask instance can be executed
            // only once.
            new LoadDispatchTask().execute();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private class LoadDispatchTask extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                getAttachedView().showLoading();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                // Failures are only printed. onPostExecute then shows no rows or totals.
                loadDispatchData();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }

            // Returning an empty string rather than null tells onPostExecute that the load
            // finished.
            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                getAttachedView().hideLoading();
                // A null result means loadDispatchData threw. The spinner is still hidden, but no
                // data is pushed.
                if (result == null) {
                    return;
                }
                // Rows and totals are shown only after a load that completed.
                getAttachedView().showDispatchTotals(items, totalAmount, totalDispatchAmount);
                getAttachedView().showFieldError(primaryColor, primaryDarkColor);
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }


    private void loadDispatchData()
    {

        try {
            // The last-sync-time preference is passed as the form name for the lookup. Any
            // exception from here on is rethrown by the outer catch, so the task reports a
            // failure.
            FormsMetaData formsMetaData = dataManager.getFormsMetaDataByName(prefsDataManager.getLastSyncTime());

            RealmList<FormsStructureData> orderStructured = new RealmList<>();

            orderStructured = formsMetaData.getOrder();


            primaryColor = formsMetaData.getPrimary_color();
            primaryDarkColor = formsMetaData.getPrimary_dark_color();


            totalAmount = 0;
            totalDispatchAmount = 0;

            boolean is_disable_price_dispatch=false;

            // The disable flag is true only when both conditions hold. Any other stage, or
            // isMHereEnabled being false, leaves it false for every item.
            if(taskData.getStage() == 3 && taskData.isMHereEnabled())
            {
                is_disable_price_dispatch = true;
            }

            // The records are fetched for the organization preference. Each record becomes exactly
            // one item, in list order.
            ArrayList<OrderDispatchData> orderDispatchDataArrayList = dataManager.getOrderDispatchList(prefsDataManager.getOrganization());

            items = new ArrayList<>();
            for(int k=0; k < orderDispatchDataArrayList.size(); k++)
            {

                OrderDispatchData orderDispatchData = orderDispatchDataArrayList.get(k);

                OrderDisptachItem disptachItem = new OrderDisptachItem();
                disptachItem.setPrice(orderDispatchData.getPrice());
                disptachItem.setTotal(orderDispatchData.getTotal());
                disptachItem.setQty(orderDispatchData.getQuantity());
                disptachItem.setDispatchQty(orderDispatchData.getDispatch_qnty());
                disptachItem.setItemId(orderDispatchData.getItem_id());

                disptachItem.setDisable(is_disable_price_dispatch);


                JSONArray array = new JSONArray();

                for(int i =0; i < orderStructured.size(); i++ )
                {
                    FormsStructureData formsStructureData = orderStructured.get(i);

                    // Only order fields of type "search" or "info" (ignoring case) feed the item.
                    // Fields of any other type are ignored here.
                    if(formsStructureData.getOrder_field_type().equalsIgnoreCase("search") ||
                            formsStructureData.getOrder_field_type().equalsIgnoreCase("info"))
                    {
                        String col_name = formsStructureData.getColection_item();

                        // Every data entry whose key equals the field's collection item (ignoring
                        // case) is used. A "search" match sets the name, and a later match
                        // overwrites an earlier one. Each "info" match appends its own JSON entry.
                        for(int j =0;j< orderDispatchData.getData().size();j++)
                        {
                            if(col_name.equalsIgnoreCase(orderDispatchData.getData().get(j).getKey()))
                            {

                                if(formsStructureData.getOrder_field_type().equalsIgnoreCase("search"))
                                {
                                    disptachItem.setName(orderDispatchData.getData().get(j).getValue());
                                }
                                else {
                                    JSONObject object = new JSONObject();

                                    object.put("label_name",formsStructureData.getLabel_name());
                                    object.put("is_visible",formsStructureData.getIs_visible());
                                    object.put("col_value",orderDispatchData.getData().get(j).getValue());
                                    array.put(object);


                                }

                            }
                        }
                    }

                }

                Timber.d("disptachItem array  "+array);
                disptachItem.setItemsArray(array);
                items.add(disptachItem);


                // Parse errors are caught per item, so one bad number does not stop the loop and
                // the item stays in the list. For example, if qty parses but dispatch_qty does
                // not, totalAmount has already been increased when the exception is thrown.
                try {

                    // Without a price, the item adds nothing to either total. For example, price
                    // "10", qty "3" and dispatch "2" add 30 to totalAmount and 20 to
                    // totalDispatchAmount.
                    if(disptachItem.getPrice() != null && disptachItem.getPrice().length() != 0) {
                        double price = Double.parseDouble(disptachItem.getPrice());

                        if(disptachItem.getQty() != null && disptachItem.getQty().length() != 0) {
                            double qty = Double.parseDouble(disptachItem.getQty());
                            totalAmount += price * qty;
                        }
                        if(disptachItem.getDispatchQty() != null && disptachItem.getDispatchQty().length() != 0) {
                            double dispatchqty = Double.parseDouble(disptachItem.getDispatchQty());
                            totalDispatchAmount += price * dispatchqty;
                        }
                    }

                }catch (Exception e)
                {
                    e.printStackTrace();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            // The exception is rethrown so that doInBackground catches it and returns null.
            throw new RuntimeException(e);
        }
    }

    public void saveValues(HashMap<String, String> add)
    {
        try {
            // The map is passed on together with the organization preference. A failure is only
            // printed, and the view is not told about it.
            dataManager.updateDispatchQuantities(add,prefsDataManager.getOrganization());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
