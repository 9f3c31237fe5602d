package competent.groove.feetport.ui.newTask.stage

import competent.groove.feetport.data.db.model.detail.Record
import competent.groove.feetport.ui.base.BaseView

/**
 * The saved task filters screen: the presenter hands it the fetched filters.
 */
interface ReadyTaskView : BaseView {
    fun publishFilters(items: List<Record>)

}
