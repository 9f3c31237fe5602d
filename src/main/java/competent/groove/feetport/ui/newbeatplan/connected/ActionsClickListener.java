/*
 * Opens the contact action sheet for one position in LastWeekFragment's list. The sheet's choice
 * goes to an ActionSheetCallback, which reads the fragment and position back from this listener.
 */
package competent.groove.feetport.ui.newbeatplan.connected;

import android.view.View;

import competent.groove.feetport.utils.bottomsheetDialog.ContactAction;

class ActionsClickListener implements View.OnClickListener {
    final int position;
    final LastWeekFragment fragment;
    ActionsClickListener(LastWeekFragment fragment, int position) {
        this.fragment=fragment;
        this.position=position;
    }



    @Override
    public void onClick(View view) {
        try {
            new ContactAction().showActions(fragment.getActivity(), fragment.dataManager.getCompany().getIs_meeting_module(), new ActionSheetCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




}
