/*
 * View contract that receives contact names, plus filter categories with the currently selected
 * filter values and the available filter values, each keyed by string.
 */
package competent.groove.feetport.ui.newbeatplan.c;

import competent.groove.feetport.ui.base.BaseView;

import java.util.ArrayList;
import java.util.HashMap;

public interface ContactsListView extends BaseView {

    void showContactNames(ArrayList<String> nameList);

    void showContactsFilters(ArrayList<String> categoryNameList,
                             HashMap<String, String> selectedFilterMap, HashMap<String, String> filterValuesMap);

}
