/*
 * Receives the JSON record of the row the user tapped.
 */
package competent.groove.feetport.ui.dynamicform.collection_search.callback;

import org.json.JSONObject;

public interface RowClickListener {

    void onRowClick(JSONObject clickedRowObject);
}
