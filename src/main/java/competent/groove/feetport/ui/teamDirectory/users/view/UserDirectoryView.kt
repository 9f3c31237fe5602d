/*
 * Callbacks a screen implements, on top of BaseView, to receive the user list or one user's
 * details. Both arguments are nullable, so an implementation must handle null.
 */
package competent.groove.feetport.ui.teamDirectory.users.view

import competent.groove.feetport.ui.base.BaseView
import competent.groove.feetport.ui.teamDirectory.users.model.UserListRecords
import competent.groove.feetport.ui.teamDirectory.users.model.userDetail.UserDetailRecords

interface UserDirectoryView : BaseView {
    fun showUserList(data:List<UserListRecords>?)
    fun showUserDetail(data:UserDetailRecords? )
}
