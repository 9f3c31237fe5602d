/*
 * Fetches assignable users for the screen with RxJava and reports back through
 * SelectAssignUserView. Dagger builds it through the secondary constructor, which keeps the API
 * service, and fills the header and prefs fields by field injection. loadAssignableUsers shows
 * loading, cancels the previous request and makes the call on the io scheduler, with results
 * observed on the main thread. detachView closes the request that is still open.
 */
package competent.groove.feetport.ui.newTask.assignUser

import android.content.Context

import competent.groove.feetport.data.db.DataManager
import competent.groove.feetport.data.db.model.stateUsers.StateUsersResponse
import competent.groove.feetport.data.prefs.PrefsDataManager
import competent.groove.feetport.network.ApiHeaders
import competent.groove.feetport.network.ApiService2
import competent.groove.feetport.network.utils.Closeables
import competent.groove.feetport.ui.base.BasePresenter

import javax.inject.Inject

import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import timber.log.Timber

class SelectAssignUserMvpPresenter() :
        BasePresenter<SelectAssignUserView>() {

    /**
     * Holds the one request in flight, which is closed before each new load and on detach.
     */
    private var subscription: Subscription? = null
    lateinit var restService: ApiService2


    @Inject
    lateinit var mApiHeaders: ApiHeaders
    @Inject
    lateinit var mPrefsDataManager: PrefsDataManager

    @Inject
    constructor(context: Context, mDataManager: DataManager, mRestService: ApiService2) : this() {
        restService = mRestService
    }

    override fun attachView(view: SelectAssignUserView) {
        super.attachView(view)
    }

    override fun detachView() {
        Closeables.closeQuietly(subscription)
        subscription = null
        super.detachView()
    }




    fun loadAssignableUsers(stateId: String?, canonical_name: String, terriority: String) {

        try {

            getMvpView().showLoading()

            Timber.d("getStateUser")
            // Closing the earlier request stops a slower, older response from overwriting a newer
            // one.
            Closeables.closeQuietly(subscription)

            val headers: Map<String, String> = mApiHeaders.getUserHeaders()

            subscription = restService.getStateUsers(headers,stateId,canonical_name,terriority)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<StateUsersResponse> {
                        override fun onCompleted() {
                            getMvpView().hideLoading()
                        }

                        override fun onNext(result: StateUsersResponse) {

                            // Loading is hidden here as well as in onCompleted, so the spinner
                            // goes away as soon as data arrives.
                            getMvpView().hideLoading()


                            try {

                                val status = result.status

                                // Any other status leaves the list unchanged. A null users list
                                // throws and is caught below.
                                if (status != null && status == 200) {

                                    getMvpView().showUsers(result.users!!)

                                }


                            } catch (e: Exception) {
                                e.printStackTrace()

                            }

                        }

                        override fun onError(e: Throwable) {
                            getMvpView().hideLoading()
                            // Network and HTTP failures go to the view's shared error handler.
                            getMvpView().handleRetrofitError(e)

                        }
                    })

        } catch (e: Exception) {
            e.printStackTrace()
            // Covers synchronous failures, such as a header lookup throwing, so the spinner does
            // not stay up.
            getMvpView().hideLoading()
        }

    }




}
