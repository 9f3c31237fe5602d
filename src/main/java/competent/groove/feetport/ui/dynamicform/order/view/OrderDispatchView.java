/*
 * Declares what the dispatch screen must show: the dispatch items together with their total before
 * tax and the tax total, and an error for a named field with its dispatch quantity.
 */
package competent.groove.feetport.ui.dynamicform.order.view;

import competent.groove.feetport.ui.base.BaseView;
import competent.groove.feetport.ui.dynamicform.order.model.OrderDisptachItem;

import java.util.ArrayList;

public interface OrderDispatchView extends BaseView {
    void showDispatchTotals(ArrayList<OrderDisptachItem> dispatchItems, double totWithoutTax, double taxTotal);

    void showFieldError(String dispatchQuantity, String fieldName);
}
