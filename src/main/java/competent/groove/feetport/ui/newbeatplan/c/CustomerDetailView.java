/*
 * View contract that receives one customer's detail data for display on screen.
 */
package competent.groove.feetport.ui.newbeatplan.c;

import competent.groove.feetport.data.db.model.customerDetail360.CustomerDetailData;
import competent.groove.feetport.ui.base.BaseView;

public interface CustomerDetailView extends BaseView {

    void showCustomerDetail(CustomerDetailData customerDetailData);

}
