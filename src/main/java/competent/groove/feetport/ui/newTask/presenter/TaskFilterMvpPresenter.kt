/*
 * Fetches the user's saved task filters from the server and passes them to the attached view.
 * fetchTaskFilters shows loading and closes any earlier fetch. It then calls the service with the
 * auth header and the stored locale, running on an IO thread and replying on the main thread. The
 * reply is accepted only when its total field equals 200, and its nested item list is then
 * published. The injecting constructor must have set the service and a view must be attached
 * before fetching.
 */
package competent.groove.feetport.ui.newTask.presenter

import android.content.Context

import competent.groove.feetport.data.db.DataManager
import competent.groove.feetport.data.db.model.detail.Summary
import competent.groove.feetport.data.prefs.PrefsDataManager
import competent.groove.feetport.network.ApiHeaders
import competent.groove.feetport.network.ApiService2
import competent.groove.feetport.network.utils.Closeables
import competent.groove.feetport.ui.base.BasePresenter
import competent.groove.feetport.ui.newTask.stage.ReadyTaskView

import javax.inject.Inject

import rx.Subscription
import rx.schedulers.Schedulers
import rx.android.schedulers.AndroidSchedulers
import rx.Observer

class TaskFilterMvpPresenter() : BasePresenter<ReadyTaskView>() {

    /**
     * The current fetch; closing it first means only the newest request can publish to the view.
     */
    private var requestSubscription: Subscription? = null

    @Inject lateinit var mApiHeaders: ApiHeaders
    @Inject lateinit var mPrefsDataManager: PrefsDataManager
    /**
     * Set only by the injecting constructor; the DataManager argument is not kept.
     */
    lateinit var mRestService: ApiService2

    @Inject
    constructor(
        context: Context,
        mDataManager: DataManager,
        mRestService: ApiService2
    ) : this() {
        this.mRestService = mRestService
    }

    override fun attachView(mvpView: ReadyTaskView) {
        super.attachView(mvpView)
    }


         fun fetchTaskFilters() {

        try {
            // A missing view throws here, and the outer catch stops the fetch before any request
            // is made.
            attachedView!!.showLoading()
            Closeables.closeQuietly(requestSubscription)
            val header = mApiHeaders.auth3_0Header
            val call = mRestService.getTaskFilters(header,mPrefsDataManager.locale)

            requestSubscription = call
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Summary>{
                    override fun onNext(response: Summary) {
                        attachedView?.hideLoading()
                        try {

                            val total = response.total
                            // The total field acts as the success code here: a null or any other
                            // value publishes nothing.
                            if (total != null && total == 200) {
                                // A null nested list throws at !!, and the catch means no filters
                                // are shown.
                                val filters = response.items.items
                                        attachedView?.publishFilters(filters!!)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // The view is read with ?. so a reply after detach is ignored rather than
                    // throwing.
                    override fun onError(throwable: Throwable) {
                        attachedView?.hideLoading()
                        attachedView?.handleRetrofitError(throwable)

                    }

                    override fun onCompleted() {

                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
