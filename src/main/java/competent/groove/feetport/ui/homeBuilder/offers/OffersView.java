/*
 * View contract for offers: BaseView plus one callback that receives a parsed OffersBean.
 */
package competent.groove.feetport.ui.homeBuilder.offers;

import competent.groove.feetport.data.db.model.offers.OffersBean;
import competent.groove.feetport.ui.base.BaseView;

public interface OffersView extends BaseView {


    void showOffers(String msg, String where, OffersBean profileBean, Boolean isRefresh);

}
