/*
 * Callbacks the presenter uses to render location analytics: one for the bird's-eye list and four
 * for a single user's tracking, geofence stats and travel summaries. Every list except the
 * summaries is nullable because it comes straight from a response field.
 */
package competent.groove.feetport.ui.dashboard.newLocationAnalysis.view

import competent.groove.feetport.ui.base.BaseView
import competent.groove.feetport.ui.dashboard.newLocationAnalysis.model.GeoFence
import competent.groove.feetport.ui.dashboard.newLocationAnalysis.model.LocationMarker
import competent.groove.feetport.ui.dashboard.newLocationAnalysis.model.LocationRecord
import competent.groove.feetport.ui.dashboard.newLocationAnalysis.model.TravelSummary

interface AllUserListView : BaseView {
    fun showLocationList(records: List<LocationRecord>?)
    fun showDailyStats(records: List<GeoFence>?)
    fun showSiteStats(records: List<GeoFence>?)
    fun showUsers(users: List<LocationMarker>?)
    fun showSummaryItems(records: List<TravelSummary>)
}
