/*
 * Reacts to a tap on a collection detail row by picking an action from the row's interface id.
 * Rows with interfaceId4Alt and sub type "phone" get an action sheet of call, SMS and WhatsApp,
 * which ActionSheetListener handles. The other matched ids open email, a map, a calendar or a VIEW
 * intent on the row's value. A row with a null value, or with an id that matches no branch, does
 * nothing.
 */
package competent.groove.feetport.ui.collection.adapter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.ContactIntents.CalendarIntents;
import competent.groove.feetport.utils.ContactIntents.EmailIntents;
import competent.groove.feetport.utils.ContactIntents.MapIntents;
import competent.groove.feetport.utils.FormConstants;
import competent.groove.feetport.utils.bottomsheetDialog.DilaogWorkflowStates;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ItemClickListener implements View.OnClickListener {
    /**
     * The adapter and position are captured when the row is bound, and onClick looks the row up in
     * adapter.collectionDetails at tap time.
     */
    final RecyclerAdapter adapter;
    final int position;

    ItemClickListener(RecyclerAdapter recyclerAdapter, int i) {
        this.adapter = recyclerAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        // A null value stops everything here, so none of the intents below get a missing value. An
        // empty string still passes this check.
        if (adapter.collectionDetails.get(position).getColValue() != null) {
            // The sheet needs both the interfaceId4Alt id and a sub type equal to "phone" ignoring
            // case; a phone sub type under any other id falls through to the later branches.
            if (adapter.collectionDetails.get(position).getInterfaceId().equalsIgnoreCase(FormConstants.interfaceId4Alt) && adapter.collectionDetails.get(position).getSubType().equalsIgnoreCase("phone")) {
                DilaogWorkflowStates dilaogWorkflowStates = new DilaogWorkflowStates();
                // Entries are added in the order call, SMS, WhatsApp. The sheet reports the index
                // that was chosen, and ActionSheetListener reads the label back from this same
                // array.
                JSONArray jSONArray = new JSONArray();
                try {
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put("label", AppConstants.callNumberLabel + "");
                    jSONObject.put("icon_value", "call");
                    jSONArray.put(jSONObject);
                    JSONObject jSONObject2 = new JSONObject();
                    jSONObject2.put("label", AppConstants.sendSmsLabel + "");
                    jSONObject2.put("icon_value", "msg");
                    jSONArray.put(jSONObject2);
                    JSONObject jSONObject3 = new JSONObject();
                    jSONObject3.put("label", AppConstants.whatsAppLabel + "");
                    jSONObject3.put("icon_value", "whatsapp");
                    jSONArray.put(jSONObject3);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The context is cast to Activity, so this branch needs the adapter to have been
                // built with an Activity context. The dialog object and the array go to the
                // listener so it can dismiss the sheet and look up the chosen label.
                dilaogWorkflowStates.displayCustomActions(jSONArray, (Activity) adapter.context, new ActionSheetListener(this, dilaogWorkflowStates, jSONArray));
            } else if (adapter.collectionDetails.get(position).getInterfaceId().equalsIgnoreCase(FormConstants.interfaceId78)) {
                EmailIntents.sendEmail(adapter.context, "" + adapter.collectionDetails.get(position).getColValue());
            } else if (adapter.collectionDetails.get(position).getInterfaceId().equalsIgnoreCase(FormConstants.interfaceId43)) {
                // interfaceId43 and interfaceId79 below both pass the raw value to
                // MapIntents.openMap.
                MapIntents.openMap(adapter.context, "" + adapter.collectionDetails.get(position).getColValue());
            } else if (adapter.collectionDetails.get(position).getInterfaceId().equalsIgnoreCase(FormConstants.interfaceId17)) {
                CalendarIntents.openCalendar(adapter.context, "" + adapter.collectionDetails.get(position).getColValue());
            } else if (adapter.collectionDetails.get(position).getInterfaceId().equalsIgnoreCase(FormConstants.interfaceId79)) {
                MapIntents.openMap(adapter.context, "" + adapter.collectionDetails.get(position).getColValue());
            } else if (adapter.collectionDetails.get(position).getInterfaceId().equalsIgnoreCase(FormConstants.interfaceId89)) {
                try {
                    // The value is parsed as a URI and opened with ACTION_VIEW. If no app can
                    // handle it, ActivityNotFoundException is caught and printed, and the tap has
                    // no visible effect.
                    adapter.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("" + adapter.collectionDetails.get(position).getColValue())));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
