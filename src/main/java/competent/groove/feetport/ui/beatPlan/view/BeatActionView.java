/*
 * Callbacks the beat action presenter uses to report progress, customer detail and a restriction
 * result to its view.
 */
package competent.groove.feetport.ui.beatPlan.view;

import competent.groove.feetport.data.db.model.customerDetail360.CustomerDetailData;
import competent.groove.feetport.ui.base.BaseView;

public interface BeatActionView extends BaseView {

    void showProgress(int requestType);


    void showCustomerDetail(CustomerDetailData customerDetail);

    void showRestricted(boolean isRestrict);

}
