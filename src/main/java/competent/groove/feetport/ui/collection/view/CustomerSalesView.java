/*
 * Callback contract for showing customer sales as models, together with the raw JSON array and the
 * collection id.
 */
package competent.groove.feetport.ui.collection.view;

import competent.groove.feetport.ui.base.BaseView;
import competent.groove.feetport.ui.collection.model.CustomerSalesModel;

import java.util.ArrayList;

import org.json.JSONArray;

public interface CustomerSalesView extends BaseView {


    void showCustomerSales(ArrayList<CustomerSalesModel> salesList, JSONArray jsondata, String collection_id);

}
