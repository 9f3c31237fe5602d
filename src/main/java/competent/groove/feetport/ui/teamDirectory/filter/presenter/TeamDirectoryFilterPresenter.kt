/*
 * Loads the saved filters of the "users" module and hands them to the attached view as adapter
 * sections. loadUsers shows loading, replaces any previous subscription, runs the request on the
 * io scheduler and delivers results on the main thread. detachView passes the subscription to
 * Closeables.closeQuietly and clears it before the base class detaches the view.
 */
package competent.groove.feetport.ui.teamDirectory.filter.presenter

import android.content.Context
import competent.groove.feetport.data.db.DataManager
import competent.groove.feetport.data.prefs.PrefsDataManager
import competent.groove.feetport.network.ApiHeaders
import competent.groove.feetport.network.ApiService2
import competent.groove.feetport.network.utils.Closeables
import competent.groove.feetport.ui.base.BasePresenter
import competent.groove.feetport.ui.teamDirectory.filter.model.UserFilterListResponse
import competent.groove.feetport.ui.teamDirectory.filter.model.UserFilterSectionData
import competent.groove.feetport.ui.teamDirectory.filter.view.TeamDirectoryFilterView
import javax.inject.Inject
import rx.Observer
import rx.Subscription
import rx.schedulers.Schedulers
import rx.android.schedulers.AndroidSchedulers

class TeamDirectoryFilterPresenter : BasePresenter<TeamDirectoryFilterView> {
    @Inject
    lateinit var mApiHeaders: ApiHeaders
    @Inject
    lateinit var mPrefsDataManager: PrefsDataManager
    /**
     * Holds the one list request started by loadUsers; it is replaced on each call and cleared on
     * detach.
     */
    private var subscription: Subscription? = null
    lateinit var mRestService: ApiService2


    constructor() : super()

    @Inject
    constructor(context: Context, mDataManager: DataManager, mRestService: ApiService2) : super() {
        this.mRestService = mRestService
    }

    override fun attachView(mvpView: TeamDirectoryFilterView) {
        super.attachView(mvpView)
    }

    override fun detachView() {
        Closeables.closeQuietly(subscription)
        subscription = null
        super.detachView()
    }

    fun loadUsers() {
        try {
            attachedView.showLoading()
            Closeables.closeQuietly(subscription)
            val authHeaders = mApiHeaders.auth3_0Header
            val observable = mRestService.getGlobalFilterList(authHeaders, "users")
            subscription = observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<UserFilterListResponse> {
                        override fun onCompleted() {

                        }

                        override fun onError(e: Throwable) {
                            attachedView.hideLoading()
                            attachedView.handleRetrofitError(e)
                        }

                        override fun onNext(listResponse: UserFilterListResponse) {
                            attachedView.hideLoading()
                            try {

                                // Any other status, or a missing one, hides loading but leaves the
                                // view's content unchanged.
                                if (listResponse.status!=null && listResponse.status == 200) {
                                    val list = java.util.ArrayList<UserFilterSectionData>()
                                    if (listResponse.data != null) {
                                        // At most one section is built. Example: data with three
                                        // USER entries gives one "Users" section of three rows,
                                        // while an empty or null USER list gives an empty section
                                        // list, so the view is still called and shows nothing.
                                        val userFilterSection = UserFilterSectionData()
                                        userFilterSection.header = "Users"
                                        if (!listResponse.data!!.user.isNullOrEmpty()) {
                                            userFilterSection.list = listResponse.data!!.user
                                            list.add(userFilterSection)
                                        }
                                        attachedView.showUserFilters(list)
                                    }else{
                                        // A null data object also yields an empty list rather than
                                        // no call.
                                        attachedView.showUserFilters(list)
                                    }

                                }

                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
