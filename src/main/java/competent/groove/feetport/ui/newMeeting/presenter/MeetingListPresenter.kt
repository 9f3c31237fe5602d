/*
 * Presenter that loads pages of meetings and deletes meetings through ApiService2, reporting to a
 * MeetingListView. loadMeetingList posts limit, timestamp and flow_direction, replaces the shared
 * meetingList with the returned page and marks which entries begin a new day. It then passes the
 * list and flow_direction to showMeetings. deleteMeeting reads the status from a raw Gson object
 * and reports success with the caller's updateStatus flag. Both requests run on the IO scheduler,
 * deliver on the main thread and reuse one subscription field, and apiHeaders must be injected
 * before either is called.
 */
package competent.groove.feetport.ui.newMeeting.presenter

import android.content.Context
import com.google.gson.JsonObject
import competent.groove.feetport.data.db.DataManager
import competent.groove.feetport.data.prefs.PrefsDataManager
import competent.groove.feetport.network.ApiHeaders
import competent.groove.feetport.network.ApiService2
import competent.groove.feetport.network.utils.Closeables
import competent.groove.feetport.ui.base.BasePresenter
import competent.groove.feetport.ui.newMeeting.contract.MeetingListView
import competent.groove.feetport.ui.newMeeting.model.MeetingListData
import competent.groove.feetport.ui.newMeeting.model.MeetingListResponse
import competent.groove.feetport.utils.DateUtils
import competent.groove.feetport.utils.JsonConverter
import java.util.ArrayList
import javax.inject.Inject
import org.json.JSONObject
import rx.Observer
import rx.Subscription
import rx.schedulers.Schedulers
import rx.android.schedulers.AndroidSchedulers

class MeetingListPresenter() : BasePresenter<MeetingListView>() {
    @Inject lateinit var apiHeaders: ApiHeaders
    private var subscription: Subscription? = null
    /**
     * Each successful load clears this list and refills it, so it holds only the latest page. The
     * same instance goes to showMeetings, so a later load changes what the view holds.
     */
    val meetingList = ArrayList<MeetingListData>()
    lateinit var mRestService: ApiService2

    @Inject constructor(context: Context,
                        dataManager: DataManager,
                        prefsDataManager: PrefsDataManager,
                        mRestService: ApiService2) : this() {
        this.mRestService = mRestService
    }

    fun loadMeetingList(timestamp: String,flow_direction:String,limit:Int, isFromLoadMore: Boolean) {
        val bodyParams = JSONObject()
        val jsonObject = JSONObject()
        jsonObject.put("active", "id")
        jsonObject.put("direction", "asc")
        bodyParams.put("limit", limit)
        bodyParams.put("timestamp", timestamp)
        bodyParams.put("flow_direction", flow_direction)
        // The request body has the form {"limit": 20, "timestamp": "...", "flow_direction":
        // "..."}, built from the three arguments.
        val params = JsonConverter.toGsonObject(bodyParams)
        // loadMeetingList and deleteMeeting share subscription, so calling either closes the other's
        // pending request.
        Closeables.closeQuietly(subscription)
        val headers = apiHeaders.tokenHeaders
        mvpView.showLoading()
        subscription = mRestService.listMeetings(headers,params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<MeetingListResponse> {
                    override fun onNext(s: MeetingListResponse?) {
                        try {
                            // When the status is not 200 or the response is null, the view gets
                            // nothing here, and loading stays visible until onCompleted hides it.
                            if (s!!.status == 200) {
                                var formattedDate =""
                                var dateToShow = ArrayList<MeetingListData>()
                                meetingList.clear()
                                meetingList.addAll(s.data!!)

                                // An empty page leaves showMeetings uncalled, so the view keeps
                                // whatever it showed before. hideLoading then comes only from
                                // onCompleted.
                                if (!meetingList.isEmpty()) {
                                    // the date is shown only on the first meeting of each day
                                    for(j in 0 until meetingList.size){
                                        try {
                                             // meetingDate is parsed as GMT, converted to an ISO
                                             // string and reformatted to "dd MMM", so grouping
                                             // compares day and month text only.
                                             val strDate =DateUtils.reformatDateLocale(DateUtils.formatIsoDateTime(DateUtils.parseGmtDate(meetingList[j].meetingDate)), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd MMM")

                                            // Only adjacent meetings are compared, in server
                                            // order. For example, dates 05 Mar, 05 Mar, 06 Mar
                                            // give dateShow "05 Mar", "", "06 Mar".
                                            if (strDate == formattedDate) {
                                                meetingList[j].dateShow =""

                                            }else{
                                                formattedDate = strDate
                                                meetingList[j].dateShow =formattedDate
                                            }

                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                            // A date that fails to parse gets a blank label and
                                            // leaves formattedDate unchanged, so the next meeting
                                            // is compared with the last date that parsed.
                                            meetingList[j].dateShow =""
                                        }
                                    }

                                    mvpView.hideLoading()
                                    mvpView.showMeetings(meetingList, flow_direction)
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    override  fun onCompleted() {
                        mvpView.hideLoading()
                    }
                    override fun onError(t: Throwable?) {
                        mvpView.hideLoading()
                        mvpView.handleRetrofitError(t)
                    }
                })
    }

    /**
     * Sends deleteMeetingItem for meetingId and, on status 200, passes updateStatus to
     * onMeetingDeleted.
     */
    fun deleteMeeting(meetingId:String,updateStatus: Boolean) {
        Closeables.closeQuietly(subscription)
        val headers = apiHeaders.tokenHeaders
        mvpView.showLoading()
        subscription = mRestService.deleteMeetingItem( headers, meetingId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<JsonObject> {
                    override fun onNext(s: JsonObject?) {
                        mvpView.hideLoading()
                        try {
                            val data = JsonConverter.toOrgJson(s)
                            // optInt returns 0 when status is missing, so a missing or non-200
                            // status only hides loading and calls nothing else on the view.
                            if (data.optInt("status") == 200) {
                                    mvpView.onMeetingDeleted(updateStatus)
                            }
                        } catch (e: Exception) {
                            // a malformed response is ignored
                        }
                    }
                    override  fun onCompleted() {
                        mvpView.hideLoading()
                    }
                    override fun onError(t: Throwable?) {
                        mvpView.hideLoading()
                        mvpView.handleRetrofitError(t)
                    }
                })
    }
}
