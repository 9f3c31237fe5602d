package competent.groove.feetport.ui.claimManagment.adapter;

import org.json.JSONArray;

/**
 * Receives the JSON array that a presenter fetch returns for the typed query.
 */
public interface JsonArrayCallback {
    void   onArrayLoaded(JSONArray jsonArray);
}
