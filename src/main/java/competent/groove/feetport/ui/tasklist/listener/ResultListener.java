/*
 * Delivers a field's new value together with its page, its reference id and the updated JSON.
 */
package competent.groove.feetport.ui.tasklist.listener;

import org.json.JSONObject;

public interface ResultListener {
    void onResultReceived(String page, String fieldValue, int fieldReferenceId, JSONObject updatedObject);
}
