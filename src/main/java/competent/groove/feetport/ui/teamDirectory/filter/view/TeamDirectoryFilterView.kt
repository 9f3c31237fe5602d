/*
 * Callback for the filter list screen; it receives an empty list when no saved filters exist.
 */
package competent.groove.feetport.ui.teamDirectory.filter.view

import competent.groove.feetport.ui.base.BaseView
import competent.groove.feetport.ui.teamDirectory.filter.model.UserFilterSectionData
import java.util.ArrayList

interface TeamDirectoryFilterView: BaseView {
    fun showUserFilters(list: ArrayList<UserFilterSectionData>)
}
