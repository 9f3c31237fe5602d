/*
 * Presenter that creates and updates meetings through ApiService2 with token headers, and checks
 * the meeting form before either request is sent. Both request methods turn the org.json payload
 * into a Gson object, hand the previous shared subscription to Closeables.closeQuietly, show
 * loading, then run the call on the IO scheduler and deliver results on the Android main thread. A
 * status-200 response passes its data to onMeetingSelected, and network failures go to
 * handleRetrofitError. validateMeetingInput runs on its own and reports only the first failed
 * check to the view.
 */
package competent.groove.feetport.ui.newMeeting.presenter

import android.content.Context
import competent.groove.feetport.data.db.DataManager
import competent.groove.feetport.data.prefs.PrefsDataManager
import competent.groove.feetport.network.ApiHeaders
import competent.groove.feetport.network.ApiService2
import competent.groove.feetport.network.utils.Closeables
import competent.groove.feetport.ui.base.BasePresenter
import competent.groove.feetport.ui.newMeeting.contract.MeetingSelectionView
import competent.groove.feetport.ui.newMeeting.model.CreateMeetingResponse
import competent.groove.feetport.utils.DateUtils
import competent.groove.feetport.utils.JsonConverter
import java.util.Date
import javax.inject.Inject
import org.json.JSONObject
import rx.Observer
import rx.Subscription
import rx.schedulers.Schedulers
import rx.android.schedulers.AndroidSchedulers

/**
 * apiHeaders is field-injected apart from the constructor, so it must be injected before
 * createMeeting or updateMeeting runs, or reading the lateinit property throws.
 */
class CreateMeetingPresenter() : BasePresenter<MeetingSelectionView>() {
    @Inject lateinit var apiHeaders: ApiHeaders
    private var subscription: Subscription? = null
    lateinit var mRestService: ApiService2

    @Inject constructor(context: Context,
                        dataManager: DataManager,
                        prefsDataManager: PrefsDataManager,
                        mRestService: ApiService2) : this() {
        this.mRestService = mRestService
    }

    fun createMeeting(data: JSONObject) {
        val params = JsonConverter.toGsonObject(data)
        // createMeeting and updateMeeting share this subscription, so starting either one replaces
        // the other's subscription.
        Closeables.closeQuietly(subscription)
        val headers = apiHeaders.tokenHeaders
        mvpView.showLoading()
        subscription = mRestService.createMeeting(headers, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<CreateMeetingResponse> {
                    override fun onNext(s: CreateMeetingResponse?) {
                        // Loading is hidden here and again in onCompleted, so a successful request
                        // calls hideLoading twice.
                        mvpView.hideLoading()
                        try {
                            // A null response or null data throws and is caught below, where the
                            // view is shown an error. Any status other than 200 also shows an error.
                            if (s!!.status == 200) {
                                mvpView.onMeetingSelected(s.data!!)
                            } else {
                                mvpView.showError("Unable to create meeting")
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            mvpView.showError("Unable to create meeting")
                        }
                    }
                    override fun onError(t: Throwable?) {
                        mvpView.hideLoading()
                        mvpView.handleRetrofitError(t)
                    }
                    override  fun onCompleted() {
                        mvpView.hideLoading()
                    }
                })
    }

    /**
     * Checks run in a fixed order, and only the first failure shows a message and returns false.
     * For example, with a title, an empty date and an empty start time, only "Please choose date"
     * is shown.
     */
    fun validateMeetingInput(title: String, date: String, startTime: String,
                             endTime: String, tag_contact: String,tag_team: String, isPhysicalConf:Boolean,
                             address: String, confernce_by: String, conference_link: String): Boolean {
        var flag = false
        val currentDate = Date()
       // This message appears only when all four fields are empty. If only some are empty, the
       // single-field checks below report the first missing one.
       if(title.isEmpty() && date.isEmpty() && startTime.isEmpty() && endTime.isEmpty()) {
            mvpView.showError("Please fill all fields")
       }
        else if (title.isEmpty()) {
            mvpView.showError("Please enter title")
        } else if (date.isEmpty()) {
            mvpView.showError("Please choose date")
        } else if (startTime.isEmpty()) {
            mvpView.showError("Please choose start time")
        } else if (!currentDate.before(DateUtils.parseShortDateTime(date + " " + startTime))) {
            mvpView.showError("Please choose valid start time")
        } else if (endTime.isEmpty()) {
            mvpView.showError("Please choose end time")
        } else if (!DateUtils.parseShortDateTime(date + " " + startTime).before(DateUtils.parseShortDateTime(date + " " + endTime))) {
            mvpView.showError("Please choose valid end time")
        } else if (tag_contact.isEmpty()) {
            mvpView.showError("Please choose tag contact")
        } else if (isPhysicalConf && address.isEmpty()) {
            mvpView.showError("Please enter location")
        }else if(!isPhysicalConf && confernce_by.isEmpty()){
            mvpView.showError("Please choose conference type")
        }
        else {
            flag = true
        }
        return flag
    }

    /**
     * This mirrors createMeeting but sends meetingId to updateMeetingItem. Success also goes to
     * onMeetingSelected, and only the error text differs.
     */
    fun updateMeeting(meetingId: String ,data: JSONObject) {
        val params = JsonConverter.toGsonObject(data)
        Closeables.closeQuietly(subscription)
        val headers = apiHeaders.tokenHeaders
        mvpView.showLoading()
        subscription = mRestService.updateMeetingItem(headers,meetingId, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<CreateMeetingResponse> {
                    override fun onNext(s: CreateMeetingResponse?) {
                        mvpView.hideLoading()
                        try {
                            if (s!!.status == 200) {
                                mvpView.onMeetingSelected(s.data!!)
                            } else {
                                mvpView.showError("Unable to update meeting")
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            mvpView.showError("Unable to update meeting")
                        }
                    }
                    override fun onError(t: Throwable?) {
                        mvpView.hideLoading()
                        mvpView.handleRetrofitError(t)
                    }
                    override  fun onCompleted() {
                        mvpView.hideLoading()
                    }
                })
    }
}
