/*
 * View contract for claim details, adding nothing beyond `BaseView`.
 */
package competent.groove.feetport.ui.claimManagment.view;

import competent.groove.feetport.ui.base.BaseView;

public interface ClaimDetailView extends BaseView {

}
