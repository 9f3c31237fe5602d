/*
 * View contract that is given the customers as a JSON array.
 */
package competent.groove.feetport.ui.manuals.customer.views;

import org.json.JSONArray;

import competent.groove.feetport.ui.base.BaseView;

public interface CustomerFormsView extends BaseView {

    void showCustomers(JSONArray customersArray);

}
