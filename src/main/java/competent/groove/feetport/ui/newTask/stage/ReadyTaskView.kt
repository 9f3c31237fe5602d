package competent.groove.feetport.ui.newTask.stage

import competent.groove.feetport.ui.base.BaseView

/**
 * Declares nothing beyond BaseView, so it only marks the view type.
 */
interface ReadyTaskView : BaseView {

}
