/*
 * Opens the contact action sheet for the contact at one position in the fragment's list, telling
 * the sheet whether the company has the meeting module enabled and binding the chosen option to a
 * ContactActionCallback that reads this listener's fragment and index.
 */
package competent.groove.feetport.ui.newbeatplan.newTab;

import android.view.View;

import competent.groove.feetport.utils.bottomsheetDialog.ContactAction;

class ContactActionClickListener implements View.OnClickListener {
    final NewTabFragment fragment;
    /**
     * Position in the fragment's dataModels list, captured when the details card was filled.
     */
    final int index;

    ContactActionClickListener(final NewTabFragment fragment, final int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        try {
            ContactAction contactAction = new ContactAction();
            contactAction.showActions(fragment.getActivity(), fragment.dataManager.getCompany().getIs_meeting_module(), new ContactActionCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
