/*
 * Callback for a tapped provider row, receiving an id and that row's JSON.
 */
package competent.groove.feetport.ui.dynamicform.activity.dialogs;

import org.json.JSONObject;

public interface ProviderClickListener {
    public void onItemClick(String id, JSONObject data);
}
