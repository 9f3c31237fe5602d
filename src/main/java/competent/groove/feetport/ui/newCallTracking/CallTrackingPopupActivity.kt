/*
 * Shows a bottom-anchored popup after a tracked call, where the user either logs feedback or marks
 * the call as not reachable or not connected. In semi-manual mode the call-log JSON is built
 * locally from the intent's DataModel. Otherwise it is assembled from the raw call record in the
 * intent plus a template and a lookup response held in static fields of CallTrackingService. Both
 * paths leave the result in callData, which the three buttons read: add-log opens a feedback
 * activity, while the two failure buttons set the status field and send the log through the
 * presenter.
 */
package competent.groove.feetport.ui.newCallTracking

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager.LayoutParams
import android.widget.LinearLayout
import android.widget.TextView

import com.google.gson.Gson
import com.mikepenz.iconics.view.IconicsImageView

import competent.groove.feetport.R
import competent.groove.feetport.data.db.DataManager
import competent.groove.feetport.data.db.model.SMSCallDataCaptureFields
import competent.groove.feetport.data.db.model.SMSCallRecording
import competent.groove.feetport.trackingCall.service.CallTrackingService
import competent.groove.feetport.ui.base.BaseActivity
import competent.groove.feetport.ui.newbeatplan.BeatPlanContacts
import competent.groove.feetport.ui.newbeatplan.model.DataModel
import competent.groove.feetport.ui.tracking_call.FeedBackPresenter
import competent.groove.feetport.ui.tracking_call.FeedBackView
import competent.groove.feetport.utils.Constants
import competent.groove.feetport.utils.DateUtils

import io.realm.RealmList

import javax.inject.Inject

import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class CallTrackingPopupActivity : BaseActivity(), FeedBackView {
    @Inject
    lateinit var dataManager: DataManager
    /**
     * Set once in onCreate from the "isSemiManual" extra. It decides which feedback activity the
     * add-log button opens.
     */
    private var semiManual = false
    /**
     * JSON text whose "log" object the two failure handlers read and modify; both handlers fail,
     * and leave the popup open, if the key is absent.
     */
    var callData: String = ""
    var rawData: String = ""
    var responseIntent: String = ""

    fun isSemiManualCall(): Boolean {
        return semiManual
    }

    @Inject
    lateinit var mPresenter: FeedBackPresenter

    /**
     * Builds {collection, column_name, type:"call", log}, where log describes a zero-duration
     * outgoing call to number, stamped with the current assigned date. Any exception, such as
     * missing profile data, makes it return null instead.
     */
    fun buildCallLogJson(number: String): JSONObject? {
        try {
            val callLog = JSONObject()
            callLog.put("comm_call_duration", "0")
            callLog.put("comm_timestamp", DateUtils.createAssignedDateString())
            callLog.put("comm_call_state", "outgoing")
            callLog.put("comm_number", "" + number)
            callLog.put("comm_message_state", "")
            callLog.put("comm_message_body", "")

            val smsCallRecording: SMSCallRecording = dataManager.userProfileDetails.sms_call_recording
            val collection: String? = smsCallRecording.getCollection()
            val jsonObject: JSONObject = JSONObject()
            // String concatenation turns a null collection into the text "null" rather than
            // omitting the key.
            jsonObject.put("collection", "" + collection)
            jsonObject.put("column_name", "" + dataManager.userProfileDetails.sms_call_recording.column_name)
            jsonObject.put("type", "call")
            jsonObject.put("log", callLog)
            return jsonObject
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_call_tracking_popup)
        activityComponent().inject(this)
        mPresenter.attachView(this)

        // Bottom gravity, full width and content height make the activity sit at the foot of the
        // screen like a sheet.
        val dialogWindow: Window = this.getWindow()
        val layoutParams: LayoutParams = dialogWindow.getAttributes()
        layoutParams.gravity = Gravity.BOTTOM
        dialogWindow.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        dialogWindow.setAttributes(layoutParams)

        val icIcon: IconicsImageView = findViewById(R.id.imgAddCall)
        icIcon.setIcon(getIconicsDrawable("add_ic_call", 25, getResources().getColor(R.color.search_green_btn)))

        val closeIcon: IconicsImageView = findViewById(R.id.imgNotReachable)
        closeIcon.setIcon(getIconicsDrawable("phone_disabled", 25, Color.parseColor("#4B4B4B")))
        // The manual-call flag is reset on open, and onDestroy resets it again on every close.
        BeatPlanContacts.isCallManual = false
        this.semiManual = getIntent().getBooleanExtra("isSemiManual", false)
        if (semiManual) {
            findViewById<LinearLayout>(R.id.lnrAddCallLog).setVisibility(View.VISIBLE)
            findViewById<LinearLayout>(R.id.lnrNotReachable).setVisibility(View.VISIBLE)
            findViewById<LinearLayout>(R.id.lnrNotConnect).setVisibility(View.VISIBLE)
            val dataJson: String? = getIntent().getStringExtra("data")
            // Gson maps the "data" extra to a DataModel; col1 becomes the shown caller name and
            // phoneNumber is written into the built log.
            val dataModel: DataModel = Gson().fromJson(dataJson, DataModel::class.java)
            val popupToolBarTitle: TextView = findViewById(R.id.txtCallerName)
            popupToolBarTitle.setText(dataModel.col1)
            val contactNo: String = dataModel.phoneNumber
            callData = buildCallLogJson(contactNo).toString()
        } else {
            // The raw call record extra is required here: !! throws if it is missing, and this
            // JSONObject parse sits outside the try, so malformed text also fails onCreate.
            rawData = getIntent().getStringExtra(Constants.INTENT_PARAM_)!!
            val jsonObject: JSONObject = JSONObject(rawData)
            try {
                val `val`: String = jsonObject.getString("comm_call_duration")
                val duration: Int = Integer.parseInt(`val`)
                // Duration picks the buttons. A duration of "0" with state "outgoing" shows only
                // Not reachable and Not connected; "0" with any other state closes the popup; any
                // other number shows only add-log. A duration that does not parse as an integer
                // also closes it.
                if (duration == 0) {
                    if (jsonObject.getString("comm_call_state") == "outgoing") {
                        findViewById<LinearLayout>(R.id.lnrAddCallLog).setVisibility(View.GONE)
                        findViewById<LinearLayout>(R.id.lnrNotReachable).setVisibility(View.VISIBLE)
                        findViewById<LinearLayout>(R.id.lnrNotConnect).setVisibility(View.VISIBLE)
                    } else {
                        // finish() does not end onCreate, so the template merge below still runs
                        // for a closing popup.
                        finish()
                    }
                } else { //Call Connected
                    findViewById<LinearLayout>(R.id.lnrAddCallLog).setVisibility(View.VISIBLE)
                    findViewById<LinearLayout>(R.id.lnrNotReachable).setVisibility(View.GONE)
                    findViewById<LinearLayout>(R.id.lnrNotConnect).setVisibility(View.GONE)
                }
            } catch (e: Exception) {
                finish()
            }

            // param1 holds the template JSON; its "log" key is replaced by the raw record. For
            // example, {"collection":"c","log":{...}} keeps "collection" and gets the intent's
            // record as "log".
            callData = CallTrackingService.param1
            val call_data: JSONObject? = JSONObject(rawData)
            val callLog: JSONObject = JSONObject(callData)
            callLog.put("log", call_data)
            this.callData = callLog.toString()
            // The caller name is read from the response under the key named by the profile's
            // sms_call_recording name, and only when both that name and the key exist.
            responseIntent = CallTrackingService.responseIntent
            val response: JSONObject = JSONObject(responseIntent)
            val smsCallRecording: SMSCallRecording = dataManager.userProfileDetails.sms_call_recording
            if (smsCallRecording.getName() != null) {
                if (response.has(dataManager.userProfileDetails.sms_call_recording.getName())) {
                    val name: String = response.getString(dataManager.userProfileDetails.sms_call_recording.getName())
                    val popupToolBarTitle: TextView = findViewById(R.id.txtCallerName)
                    popupToolBarTitle.setText(name)
                }
            }
        }
        val viewIdViewRightNMeetingRemark: LinearLayout = findViewById<LinearLayout>(R.id.lnrAddCallLog)
        // Semi-manual calls forward every original extra to CallNotDetectLogFeedbackActivity.
        // Tracked calls pass callData, the raw record and the response to CallLogFeedbackActivity,
        // then clear the shared service fields so the same call is not offered again.
        viewIdViewRightNMeetingRemark.setOnClickListener(View.OnClickListener {
            if (isSemiManualCall()) {
                val intent: Intent = Intent(this, CallNotDetectLogFeedbackActivity::class.java)
                val bundle: Bundle? = this.getIntent().getExtras()
                intent.putExtras(bundle!!)
                startActivity(intent)
                finish()
            } else {
                val intent: Intent = Intent(this, CallLogFeedbackActivity::class.java)
                intent.putExtra(Constants.param1Key, "" + callData)
                Timber.d("CallFeedbackActivity  request " + rawData)
                intent.putExtra(Constants.INTENT_PARAM_, rawData)
                intent.putExtra("response", "" + responseIntent)
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
                finish()
                CallTrackingService.param1 = ""
                CallTrackingService.responseIntent = ""
                CallTrackingService.callPopupPending = false
            }
        })
        val smsCallRecording: SMSCallRecording = dataManager.userProfileDetails.sms_call_recording
        // Read once at creation; both failure handlers below reuse this list.
        val captureFields: RealmList<SMSCallDataCaptureFields> = smsCallRecording.getData_capture_fields()
        findViewById<LinearLayout>(R.id.lnrNotReachable).setOnClickListener(View.OnClickListener {
            try {
                // Works on a fresh parse of callData. It sets outcome to empty and every capture
                // field named comm_call_status to "Not reachable", then sends the log and closes.
                // If no such field exists, only outcome is added.
                val finalObject: JSONObject = JSONObject(callData)
                val jsonObject_new: JSONObject = finalObject.getJSONObject("log")
                jsonObject_new.put("outcome", "")
                for (i: Int in captureFields.indices) {
                    if (captureFields[i].getColumn_name() == "comm_call_status") {
                        jsonObject_new.put(captureFields[i].getColumn_name(), "Not reachable")
                    }
                }
                finalObject.put("log", jsonObject_new)
                mPresenter.sendCallLog(finalObject)
                finish()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })
        findViewById<LinearLayout>(R.id.lnrNotConnect).setOnClickListener(View.OnClickListener {
            try {
                // Same as the not-reachable handler, except that the status value written is "Not
                // connected".
                val finalObject: JSONObject = JSONObject(callData)
                val jsonObject_new: JSONObject = finalObject.getJSONObject("log")
                jsonObject_new.put("outcome", "")
                for (i: Int in captureFields.indices) {
                    if (captureFields[i].getColumn_name() == "comm_call_status") {
                        jsonObject_new.put(captureFields[i].getColumn_name(), "Not connected")
                    }
                }
                finalObject.put("log", jsonObject_new)
                mPresenter.sendCallLog(finalObject)
                finish()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })
    }

    /**
     * Runs however the popup closes, so every exit path clears the shared pending-call state and
     * the manual-call flag. A configuration change keeps the shared state for the recreated popup.
     */
    override fun onDestroy() {
        Timber.d("IsCallManual3: " + BeatPlanContacts.isCallManual)
        BeatPlanContacts.isCallManual = false
        if (!isChangingConfigurations) {
            CallTrackingService.callPopupPending = false
            CallTrackingService.pendingCallData = ""
            CallTrackingService.param1 = ""
            CallTrackingService.responseIntent = ""
        }
        Timber.d("IsCallManual4: " + BeatPlanContacts.isCallManual)
        super.onDestroy()
    }
}
