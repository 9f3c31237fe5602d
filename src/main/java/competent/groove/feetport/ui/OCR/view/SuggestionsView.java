/*
 * View contract for a suggestions screen: message, title and type strings, plus the suggestions as
 * a JSON array.
 */
package competent.groove.feetport.ui.OCR.view;

import org.json.JSONArray;

import competent.groove.feetport.ui.base.BaseView;

public interface SuggestionsView extends BaseView {

    void showMessage(String message);

    void showTitle(String message);

    void showType(String message);

    void showSuggestions(JSONArray mSuggestions);

}
