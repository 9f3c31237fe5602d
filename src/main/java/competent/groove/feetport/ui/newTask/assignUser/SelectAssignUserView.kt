/*
 * The presenter's callback into the screen, adding delivery of the fetched users to BaseView.
 */
package competent.groove.feetport.ui.newTask.assignUser

import competent.groove.feetport.data.db.model.assignUser.AssignUserData
import competent.groove.feetport.ui.base.BaseView

interface SelectAssignUserView : BaseView {

    fun showUsers(assignUsers: List<AssignUserData>)
}
