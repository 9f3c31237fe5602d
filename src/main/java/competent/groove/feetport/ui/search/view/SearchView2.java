/*
 * View contract that receives search result rows, each a map of string fields.
 */
package competent.groove.feetport.ui.search.view;

import competent.groove.feetport.ui.base.BaseView;

import java.util.ArrayList;
import java.util.HashMap;

public interface SearchView2 extends BaseView {
    void showSearchResults(ArrayList<HashMap<String,String>> data_array);
}
