/*
 * Turns a JSON array of order lines into view models for the order-detail view, along with total
 * quantity and total amount. The form metadata named by type says which data keys hold the product
 * name and the description. Each line's data array is then searched for those keys to fill the two
 * titles. attach must come before loadOrderDetails, because the results go to the attached view.
 */
package competent.groove.feetport.ui.collection.presenter;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.FormsStructureData;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.collection.model.OrderDetailViewModel;
import competent.groove.feetport.ui.collection.view.OrderDetailView;

import io.realm.RealmList;

import java.util.ArrayList;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;

public class CustomerOrderDetailPresenter extends BasePresenter<OrderDetailView> {
    DataManager dataManager;

    @Inject
    public CustomerOrderDetailPresenter(Context context, DataManager dataManager, PrefsDataManager prefsDataManager) {
        this.dataManager = dataManager;
    }

    public void attach(OrderDetailView mvpView) {
        super.attachView(mvpView);
    }

    /**
     * Example: lines with quantity_per_item 2 and 3 and total_price_per_item 40.0 and 15.5 give
     * two models, quantity 5 and total 55.5. Lines are not compared with one another, so a
     * repeated line is counted twice.
     */
    public void loadOrderDetails(JSONArray orderDetails, String type) {
        try {
            ArrayList<OrderDetailViewModel> orderDetailViewModelArrayList = new ArrayList<>();
            RealmList<FormsStructureData> formstructureData = dataManager.getFormsMetaDataByName(type).getOrder();
            double total_amount_per_order = 0;
            int quantity_per_item = 0;
            String title_1 = "", title_2 = "";
            // If several structure entries share a category, the last one sets the title key.
            for (int j = 0; j < formstructureData.size(); j++) {
                String key = formstructureData.get(j).getCategory();
                if (key.equalsIgnoreCase("product_name")) {
                    title_1 = formstructureData.get(j).getColection_item();
                }
                if (key.equalsIgnoreCase("description")) {
                    title_2 = formstructureData.get(j).getColection_item();
                }
            }
            for (int i = 0; i < orderDetails.length(); i++) {
                try {
                    JSONObject order = orderDetails.getJSONObject(i);
                    OrderDetailViewModel orderDetailViewModel = new OrderDetailViewModel();
                    orderDetailViewModel.setPrice(order.getString("price_per_item"));
                    orderDetailViewModel.setQty(order.getString("quantity_per_item"));
                    // Totals are added before the data array is read. A line whose data array is
                    // missing still counts in the totals but is left out of the list.
                    total_amount_per_order += order.getDouble("total_price_per_item");
                    quantity_per_item += order.getInt("quantity_per_item");

                    // The data array is fetched again on every pass, and the last matching
                    // key/value pair sets each title.
                    for (int j = 0; j < order.getJSONArray("data").length(); j++) {
                        JSONObject data = order.getJSONArray("data").getJSONObject(j);
                        if (data.getString("key").equalsIgnoreCase(title_1)) {
                            orderDetailViewModel.setTitle1(data.getString("value"));
                        }
                        if (data.getString("key").equalsIgnoreCase(title_2)) {
                            orderDetailViewModel.setTitle2(data.getString("value"));
                        }
                    }
                    orderDetailViewModelArrayList.add(orderDetailViewModel);
                } catch (Exception e) {
                    // A bad line is skipped and the remaining lines are still shown.
                    e.printStackTrace();
                }
            }
            // Runs even with no lines, showing an empty list and zero totals. A failed metadata
            // lookup jumps past it, so the view gets nothing.
            getAttachedView().showOrderDetails(orderDetailViewModelArrayList, quantity_per_item, total_amount_per_order);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
