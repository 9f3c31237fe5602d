/*
 * Contract for a screen that receives events carrying a conversation tag and a listing name.
 */
package competent.groove.feetport.ui.dashboard.analysis;

import competent.groove.feetport.ui.base.BaseView;

public interface GraphsView extends BaseView {


    void onEventReceived(String conversationTag, String listingName);

}
