/*
 * Click handler for the card's actions button: it opens the ContactAction sheet for one contact
 * index and hands the choice to an ActionCallback built around itself.
 */
package competent.groove.feetport.ui.newbeatplan.routeplan;

import android.view.View;

import competent.groove.feetport.utils.bottomsheetDialog.ContactAction;

class ActionClickListener implements View.OnClickListener {

    final int index;
    final RouteDataFragment fragment;

    ActionClickListener(RouteDataFragment routeDataFragment, int i) {
        this.fragment = routeDataFragment;
        this.index=  i;
    }

    @Override
    public void onClick(View view) {
        try {
            final ContactAction contactAction  =  new ContactAction();
            // The company's meeting-module flag is passed to the sheet along with the callback
            // that reads fragment and index back from this listener.
            contactAction.showActions(fragment.getActivity(),fragment.dataManager.getCompany().getIs_meeting_module(), new ActionCallback(this));
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }
}
