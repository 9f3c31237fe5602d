/*
 * Customer-list view type; it adds nothing to BaseView.
 */
package competent.groove.feetport.ui.manuals.customer.views;

import competent.groove.feetport.ui.base.BaseView;

public interface CustomerDataView extends BaseView {

}
