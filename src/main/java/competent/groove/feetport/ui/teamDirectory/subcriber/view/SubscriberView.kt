/*
 * Callbacks the presenter drives: one subscriber, null after a failed detail parse, or the
 * nullable list.
 */
package competent.groove.feetport.ui.teamDirectory.subcriber.view

import competent.groove.feetport.ui.base.BaseView
import competent.groove.feetport.ui.teamDirectory.subcriber.model.SubscriberListRecords

interface SubscriberView : BaseView {

    fun showSubscriber(records: SubscriberListRecords?)

    fun showSubscribers(records: List<SubscriberListRecords>?)



}
