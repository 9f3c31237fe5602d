/*
 * Fetches location analytics for the dashboard and passes the results to an attached
 * AllUserListView. Both load methods follow the same steps. Each hands the previous request in the
 * shared subscription field to closeQuietly, shows loading, and calls the REST service with token
 * headers on the IO scheduler. The result is then delivered on the Android main thread. A response
 * with status 200 is spread across the view's callbacks, while errors hide the loader and go to
 * handleRetrofitError. The view must be attached, and mApiHeaders injected, before either method
 * runs.
 */
package competent.groove.feetport.ui.dashboard.newLocationAnalysis.presenter

import android.content.Context
import competent.groove.feetport.data.db.DataManager
import competent.groove.feetport.network.ApiHeaders
import competent.groove.feetport.network.ApiService2
import competent.groove.feetport.network.utils.Closeables
import competent.groove.feetport.ui.base.BasePresenter
import competent.groove.feetport.ui.dashboard.newLocationAnalysis.model.LocationAnalysis
import competent.groove.feetport.ui.dashboard.newLocationAnalysis.model.LocationResponse
import competent.groove.feetport.ui.dashboard.newLocationAnalysis.model.TravelSummary
import competent.groove.feetport.ui.dashboard.newLocationAnalysis.view.AllUserListView
import javax.inject.Inject
import rx.Observer
import rx.Subscription
import timber.log.Timber
import rx.schedulers.Schedulers
import rx.android.schedulers.AndroidSchedulers

class AllUserListPresenter() : BasePresenter<AllUserListView>() {

    /**
     * Only one request is tracked at a time, and both load methods write to it. Starting either
     * load replaces the reference held by the other.
     */
    private var subscription: Subscription? = null
    /**
     * This field is injected, while mRestService is set by the constructor. Because it is
     * lateinit, reading tokenHeaders before injection throws.
     */
    @Inject
        lateinit var mApiHeaders: ApiHeaders
    /**
     * Only the injected constructor assigns this. An instance built with the no-argument
     * constructor throws on first use.
     */
    lateinit var mRestService: ApiService2

    /**
     * The context and mDataManager arguments are accepted but never stored.
     */
    @Inject
    constructor(context: Context, mDataManager: DataManager, mRestService: ApiService2) : this() {
        this.mRestService = mRestService
    }

    /**
     * Loads tracking, geofence and travel data for one user on one date. The user ID is sent as a
     * string.
     */
    fun loadAttendanceData(userId: Int, selectedDate: String) {
        Timber.d("getAttendanceData")
        Closeables.closeQuietly(subscription)
        attachedView.showLoading()
        val headers = mApiHeaders.tokenHeaders
        subscription = mRestService.getLocationAnalyticsView(headers, userId.toString(), selectedDate)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<LocationAnalysis> {
                override fun onNext(response: LocationAnalysis) {
                    attachedView.hideLoading()
                    // Any other status hides the loader but updates nothing and reports no error.
                    if (response.status == 200) {
                        attachedView.showUsers(response.tracking)
                        attachedView.showDailyStats(response.area)
                        attachedView.showSiteStats(response.homeLocation)

                        // Only summaries present in the response are added, so the list has zero,
                        // one or two entries. Each unit field is overwritten with a display label,
                        // which changes the response object itself.
                        val summaries = ArrayList<TravelSummary>()
                        if (response.totalTravel != null) {
                            val total = response.totalTravel!!
                            total.unit = "Total Travel"
                            summaries.add(total)
                        }
                        if (response.idleData != null) {
                            val idleData = response.idleData!!
                            idleData.unit = "Idle Time"
                            summaries.add(idleData)
                        }
                        attachedView.showSummaryItems(summaries)
                    }
                }

                override fun onError(e: Throwable) {
                    attachedView.hideLoading()
                    attachedView.handleRetrofitError(e)
                }

                override fun onCompleted() {

                }
            })
    }

    /**
     * Loads the bird's-eye list of locations. It takes no parameters beyond the auth headers, and
     * its log message is the same as the attendance call's.
     */
    fun loadLocationData() {
        Timber.d("getAttendanceData")
        Closeables.closeQuietly(subscription)
        attachedView.showLoading()
        val headers = mApiHeaders.tokenHeaders
        subscription = mRestService.getBirdEyeView(headers)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<LocationResponse> {
                override fun onNext(response: LocationResponse) {
                    attachedView.hideLoading()
                    if (response.status == 200) {
                        attachedView.showLocationList(response.data)
                    }
                }

                override fun onError(e: Throwable) {
                    attachedView.hideLoading()
                    attachedView.handleRetrofitError(e)
                }

                override fun onCompleted() {}
            })
    }

}
