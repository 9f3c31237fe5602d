/*
 * Callback contract for a screen that renders raw JSON array items.
 */
package competent.groove.feetport.ui.collection.view;

import competent.groove.feetport.ui.base.BaseView;

import org.json.JSONArray;

public interface JsonDataView extends BaseView {
    void showJsonData(JSONArray items);

}
