/*
 * One adapter group: header text plus its child filter rows.
 */
package competent.groove.feetport.ui.teamDirectory.filter.model

class UserFilterSectionData{
    var header: String? = null
    var list: List<UserFilterListData>? = null
}
