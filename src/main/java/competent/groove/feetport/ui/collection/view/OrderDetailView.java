/*
 * Callback contract for showing order lines, with the total quantity and total amount passed
 * alongside them.
 */
package competent.groove.feetport.ui.collection.view;

import competent.groove.feetport.ui.base.BaseView;
import competent.groove.feetport.ui.collection.model.OrderDetailViewModel;

import java.util.ArrayList;

public interface OrderDetailView extends BaseView {

    void showOrderDetails(ArrayList<OrderDetailViewModel> orders, int total_qty, double total_amount);

}
