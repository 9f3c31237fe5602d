/*
 * Loads a paged user list and a single user's detail through the REST service and passes the
 * results to the attached view. Each request runs on the IO scheduler and is observed on the
 * Android main thread, so view calls happen on the UI thread. Both load methods share one
 * subscription field, so starting either load cancels whichever request is still running, even one
 * of the other kind.
 */
package competent.groove.feetport.ui.teamDirectory.users.presenter

import android.content.Context

import competent.groove.feetport.R
import competent.groove.feetport.data.db.DataManager
import competent.groove.feetport.network.ApiHeaders
import competent.groove.feetport.network.ApiService2
import competent.groove.feetport.network.utils.Closeables
import competent.groove.feetport.ui.base.BasePresenter
import competent.groove.feetport.ui.teamDirectory.users.view.UserDirectoryView
import competent.groove.feetport.ui.teamDirectory.users.model.UserListResponse
import competent.groove.feetport.ui.teamDirectory.users.model.userDetail.UserDetailResponse
import competent.groove.feetport.utils.JsonConverter

import javax.inject.Inject

import org.json.JSONObject

import rx.Observer
import rx.Subscription
import rx.schedulers.Schedulers
import rx.android.schedulers.AndroidSchedulers

class UserListPresenter() : BasePresenter<UserDirectoryView>() {

    /**
     * Holds only the latest request; it is replaced on every load.
     */
    private var subscription: Subscription? = null
    /**
     * Field-injected, so it must be set before either load runs, or the lateinit access throws.
     */
    @Inject
    lateinit var mApiHeaders: ApiHeaders

    lateinit var mRestService: ApiService2

    /**
     * Only mRestService is kept; context and mDataManager are accepted but not stored.
     */
    @Inject
    constructor(context: Context, mDataManager: DataManager, mRestService: ApiService2) : this() {
        this.mRestService = mRestService
    }

    fun loadUserDetail(id: String) {
        // Drop any request that is still running before starting a new one
        Closeables.closeQuietly(subscription)
        // Token headers are read again on every call.
        var map = mApiHeaders.getTokenHeaders()

        attachedView.showLoading()

        subscription = mRestService.getUserDetail(map, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<UserDetailResponse> {
                    // On success onNext has already hidden loading, so the view gets hideLoading
                    // twice.
                    override fun onCompleted() {
                        attachedView.hideLoading()
                    }

                    override fun onNext(response: UserDetailResponse?) {
                        attachedView.hideLoading()
                        try {
                            // A null response or null data throws inside the try, which ends in
                            // showUserDetail(null). A status such as 404 inside the body shows
                            // nothing.
                            if (response!!.status == 200) {
                                attachedView.showUserDetail(response.data!!.record)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            attachedView.showUserDetail(null)
                        }
                    }

                    // Transport and HTTP failures come here, not through onNext.
                    override fun onError(t: Throwable?) {
                        attachedView.hideLoading()
                        attachedView.handleRetrofitError(t)
                    }
                })
    }

    fun loadUsers(search: String, page: Int, limit: Int, filterData: JSONObject, showProgress: Boolean) {
        // Request body: paging, search text, sort by id ascending and the filter
        val requestData = JSONObject()
        val sort = JSONObject();
        sort.put("active", "id")
        sort.put("direction", "asc")

        requestData.put("limit", limit)
        requestData.put("page", page)
        requestData.put("search_text", search)
        requestData.put("sort", sort)
        requestData.put("filter", filterData)

        // The org.json body is converted to a Gson object for the Retrofit call.
        val request = JsonConverter.toGsonObject(requestData)
        // With showProgress false no spinner is shown, but hideLoading is still called when the
        // request ends.
        if (showProgress)
            attachedView.showLoading()
        // Any earlier list or detail request is cancelled here, so its callbacks never reach the
        // view.
        Closeables.closeQuietly(subscription)
        var map = mApiHeaders.getTokenHeaders()
        subscription = mRestService.listUsers(map, request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<UserListResponse> {
                    override fun onCompleted() {
                        attachedView.hideLoading()
                    }

                    override fun onNext(response: UserListResponse?) {
                        attachedView.hideLoading()
                        try {
                            // A null response or null data is logged and shown as an error. A
                            // non-200 status is ignored, so the list stays as it was.
                            if (response!!.status == 200) {
                                attachedView.showUserList(response.data!!.records)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            attachedView.showError(R.string.error_prompt)
                        }
                    }

                    override fun onError(t: Throwable?) {
                        attachedView.hideLoading()
                        attachedView.handleRetrofitError(t)
                    }
                })
    }
}
