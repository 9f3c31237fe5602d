package competent.groove.feetport.ui.dynamicform.collection_search.view;

import org.json.JSONArray;

import competent.groove.feetport.ui.base.BaseView;

/**
 * Given an empty array when the search returns 204.
 */
public interface CollectionSearchView extends BaseView {


    /**
     * Show list of collection search data
     */
    void showSearchResults(JSONArray jsonArray);


}
