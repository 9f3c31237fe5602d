/*
 * A view that is handed a list of FollowUpModel rows to show, in addition to what BaseView
 * provides.
 */
package competent.groove.feetport.ui.dynamicform.followup.view;

import competent.groove.feetport.ui.base.BaseView;
import competent.groove.feetport.ui.dynamicform.followup.model.FollowUpModel;

import java.util.ArrayList;

public interface FollowUpListView extends BaseView {
    void showFollowUpList(ArrayList<FollowUpModel> followUpList);
}
