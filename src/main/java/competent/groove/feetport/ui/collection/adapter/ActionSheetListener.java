/*
 * Closes the phone action sheet that ItemClickListener opens, then reads the label of the chosen
 * entry. It passes the tapped row's value to a call, SMS or WhatsApp intent based on that label.
 */
package competent.groove.feetport.ui.collection.adapter;

import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.ContactIntents.PhoneIntents;
import competent.groove.feetport.utils.bottomsheetDialog.DilaogWorkflowStates;
import competent.groove.feetport.utils.bottomsheetDialog.listeners.IndexListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ActionSheetListener implements IndexListener {
    final ItemClickListener itemClickListener;
    final DilaogWorkflowStates states;
    final JSONArray array;

    /**
     * The listener keeps the click listener, the sheet it must dismiss and the array the sheet was
     * built from, so a chosen index maps back to the entry that was shown.
     */
    ActionSheetListener(ItemClickListener itemClickListener, DilaogWorkflowStates states, JSONArray array) {
        this.itemClickListener = itemClickListener;
        this.states = states;
        this.array = array;
    }

    @Override
    public void onIndexChosen(int i) {
        // The sheet is dismissed before the entry is read, so it closes even when the index cannot
        // be read and the JSONException below is caught.
        states.dismiss();
        try {
            JSONObject jSONObject = array.getJSONObject(i);
            // Labels are compared ignoring case against the same AppConstants labels that
            // ItemClickListener wrote, so the entry order does not matter. A label matching none
            // of the three does nothing.
            if (jSONObject.getString("label").equalsIgnoreCase(AppConstants.callNumberLabel)) {
                // The value is read from the adapter's current list at the click listener's
                // position when the choice is made, not when the sheet was opened.
                PhoneIntents.call(itemClickListener.adapter.context, "" + itemClickListener.adapter.collectionDetails.get(itemClickListener.position).getColValue());
            } else if (jSONObject.getString("label").equalsIgnoreCase(AppConstants.sendSmsLabel)) {
                PhoneIntents.sendSms(itemClickListener.adapter.context, "" + itemClickListener.adapter.collectionDetails.get(itemClickListener.position).getColValue());
            } else if (jSONObject.getString("label").equalsIgnoreCase(AppConstants.whatsAppLabel)) {
                PhoneIntents.openWhatsApp(itemClickListener.adapter.context, "" + itemClickListener.adapter.collectionDetails.get(itemClickListener.position).getColValue());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
