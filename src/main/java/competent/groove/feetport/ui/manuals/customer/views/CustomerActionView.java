/*
 * Finalize-screen view: it receives company and user names to fill placeholders and can be told to
 * close.
 */
package competent.groove.feetport.ui.manuals.customer.views;

import competent.groove.feetport.ui.base.BaseView;

public interface CustomerActionView extends BaseView {

    void showDynamicData(String companyName,String userName);

    void close();

}
