/*
 * Fetches subscribers for a SubscriberView through ApiService2 with RxJava. Each request runs on
 * the io scheduler and delivers its result on the main thread to the attached view. Both loads
 * share one subscription field, and each new request first passes the previous one to
 * Closeables.closeQuietly. Callbacks here only hide the loading indicator, never show it.
 */
package competent.groove.feetport.ui.teamDirectory.subcriber.presenter

import android.content.Context
import com.google.gson.JsonObject
import competent.groove.feetport.data.db.DataManager
import competent.groove.feetport.network.ApiHeaders
import competent.groove.feetport.network.ApiService2
import competent.groove.feetport.network.utils.Closeables
import competent.groove.feetport.ui.base.BasePresenter
import competent.groove.feetport.ui.teamDirectory.subcriber.view.SubscriberView
import competent.groove.feetport.ui.teamDirectory.subcriber.model.SubscriberDetailResponse
import competent.groove.feetport.ui.teamDirectory.subcriber.model.SubscriberListResponse
import competent.groove.feetport.utils.JsonConverter
import javax.inject.Inject
import org.json.JSONObject
import rx.Observer
import rx.Subscription
import rx.schedulers.Schedulers
import rx.android.schedulers.AndroidSchedulers

class SubscriberPresenter() : BasePresenter<SubscriberView>() {

    /**
     * Holds whichever list or detail request was started last.
     */
    private var subscription: Subscription? = null

    @Inject
    lateinit var mApiHeaders: ApiHeaders

    /**
     * Unlike mApiHeaders, this is not field-injected. The injected constructor sets it, and a
     * request through the no-argument constructor alone would hit an uninitialised lateinit.
     */
    lateinit var mRestService: ApiService2

    /**
     * context and mDataManager are accepted but not stored.
     */
    @Inject
    constructor(
        context: Context,
        mDataManager: DataManager,
        mRestService: ApiService2
    ) : this() {
        this.mRestService = mRestService
    }

    override fun detachView() {
        // The shared subscription is released and cleared before the base class detaches the view.
        Closeables.closeQuietly(subscription)
        subscription = null
        super.detachView()
    }

    /**
     * For page 2, size 20 the body is
     * {"limit":20,"page":2,"sort":{"active":"auto_id","direction":"asc"}}, which asks for
     * ascending auto_id order.
     */
    fun loadSubscribers(page: Int, size: Int) {
        val jsonData = JSONObject()
        val sortData = JSONObject()
        sortData.put("active", "auto_id")
        sortData.put("direction", "asc")
        jsonData.put("limit", size)
        jsonData.put("page", page)
        jsonData.put("sort", sortData)
        // The body is built with org.json and converted here, because the service call takes a
        // Gson JsonObject.
        val jsonObject: JsonObject = JsonConverter.toGsonObject(jsonData)
        Closeables.closeQuietly(subscription)
        subscription = mRestService.listSubscribers(mApiHeaders.getTokenHeaders(), jsonObject)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<SubscriberListResponse> {
                override fun onCompleted() {
                    attachedView.hideLoading()
                }

                // Loading is hidden first, then the view decides how to report the throwable.
                override fun onError(throwable: Throwable?) {
                    attachedView.hideLoading()
                    attachedView.handleRetrofitError(throwable)
                }

                override fun onNext(listResponse: SubscriberListResponse?) {
                    try {
                        // A null or non-200 status is ignored, so the view receives no list. A
                        // null response or null data throws, and the catch only logs it. A null
                        // records list is passed through as is.
                        if (listResponse!!.status != null && listResponse.status == 200) {
                            attachedView.showSubscribers(listResponse.data!!.records)

                        }
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                    }
                }
            })
    }

    /**
     * The id string goes to the service as given, with token headers.
     */
    fun getSubscriberDetail(id: String) {
        Closeables.closeQuietly(subscription)
        subscription = mRestService.getSubscriberDetail(mApiHeaders.getTokenHeaders(), id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<SubscriberDetailResponse> {
                override fun onCompleted() {
                    attachedView.hideLoading()
                }

                override fun onError(throwable: Throwable?) {
                    attachedView.hideLoading()
                    attachedView.handleRetrofitError(throwable)
                }

                override fun onNext(detailResponse: SubscriberDetailResponse?) {
                    try {
                        // Success shows only the first entry of data.record. Missing data, a null
                        // record list or an empty one throws here.
                        if (detailResponse!!.status != null && detailResponse.status == 200) {
                            attachedView.showSubscriber(detailResponse.data!!.record!![0])

                        }
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                        // Parse failures reach the view as null. A non-200 status, however,
                        // reaches the view with no call at all.
                        attachedView.showSubscriber(null)

                    }
                }
            })
    }

}
