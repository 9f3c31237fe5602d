/*
 * Callbacks for the create-filter screen: the field choices to offer and notice that a filter was
 * saved.
 */
package competent.groove.feetport.ui.teamDirectory.filter.view

import competent.groove.feetport.ui.base.BaseView
import java.util.ArrayList
import java.util.HashMap

interface CreateFilterView : BaseView {
    fun showFilterFields(displayFields: ArrayList<String>, displayIDs: HashMap<String, String>, connection_column: HashMap<String, String>)
    fun onFilterCreated()

}
