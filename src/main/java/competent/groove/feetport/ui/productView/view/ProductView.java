/*
 * Defines the callbacks the product screen's view exposes on top of BaseView, for delivering
 * product lists, selections, status and order totals.
 */
package competent.groove.feetport.ui.productView.view;

import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.ui.base.BaseView;

import java.util.ArrayList;

import org.json.JSONArray;

public interface ProductView extends BaseView {
    /**
     * Receives the product list as FormsMetaData rows.
     */
    void showProducts(ArrayList<FormsMetaData> formsMetaData);

    void showError9(String toString);

    void showAttendanceStatus(String status);

    /**
     * Receives only the products chosen so far, using the same FormsMetaData type as the full
     * list.
     */
    void showSelectedForms(ArrayList<FormsMetaData> selectedProducts);

    /**
     * The total amount and total quantity are passed in alongside the selected rows as JSON, so
     * the view only displays them and does not compute them.
     */
    void showOrderSummary(JSONArray selected_products, double total_amount, int total_qty);
}
