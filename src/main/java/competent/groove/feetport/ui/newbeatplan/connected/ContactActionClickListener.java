/*
 * Opens the contact action sheet when the details card's actions button is tapped. It passes the
 * company's meeting-module setting and hands the chosen action to a ContactActionCallback that
 * reuses this fragment and position.
 */
package competent.groove.feetport.ui.newbeatplan.connected;

import android.view.View;

import competent.groove.feetport.utils.bottomsheetDialog.ContactAction;

class ContactActionClickListener implements View.OnClickListener {
    final ThisMonthFragment fragment;
    final int position;

    ContactActionClickListener(ThisMonthFragment f, int pos) {
        this.fragment = f;
        this.position = pos;
    }

    @Override
    public void onClick(View view) {
        try {
            new ContactAction().showActions(fragment.getActivity(), fragment.dataManager.getCompany().getIs_meeting_module(), new ContactActionCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
