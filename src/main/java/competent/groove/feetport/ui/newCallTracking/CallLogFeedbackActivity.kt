/*
 * Builds a post-call feedback screen: it shows the call's duration, state, customer name and phone
 * number from intent extras, then adds one input view per configured capture field of the
 * logged-in user. onCreate reads the JSON extras, fills the header, builds a FeedbackForm for
 * every capture field and calls one add…Remark method for each non-system field. Every input
 * listener writes its current value into the FeedbackForm at the same index. On submit, those
 * values are merged into the "log" object of a second JSON extra, passed to the presenter, and the
 * screen closes. onDestroy clears the pending-call state held on CallTrackingService.
 */
package competent.groove.feetport.ui.newCallTracking

import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView

import competent.groove.feetport.R
import competent.groove.feetport.data.db.DataManager
import competent.groove.feetport.data.db.model.SMSCallCaptureFieldsOptions
import competent.groove.feetport.data.db.model.SMSCallDataCaptureFields
import competent.groove.feetport.trackingCall.service.CallTrackingService
import competent.groove.feetport.ui.base.BaseActivity
import competent.groove.feetport.ui.newCallTracking.adapter.CallReactionAdapter
import competent.groove.feetport.ui.tracking_call.FeedBackPresenter
import competent.groove.feetport.ui.tracking_call.FeedBackView
import competent.groove.feetport.ui.tracking_call.FeedbackForm
import competent.groove.feetport.utils.AppConstants
import competent.groove.feetport.utils.FormMediaCounts
import competent.groove.feetport.utils.themecolors.ModifyThemeColour

import javax.inject.Inject

import org.json.JSONObject
import timber.log.Timber

/**
 * Acts as the FeedBackView attached to the injected presenter, which receives the finished call
 * log.
 */
class CallLogFeedbackActivity : BaseActivity(), FeedBackView {

    @Inject
    lateinit var mPresenter: FeedBackPresenter

    @Inject
    lateinit var modifyThemeColour: ModifyThemeColour

    @Inject
    lateinit var dataManager: DataManager

    /**
     * Raw duration text from the "comm_call_duration" key of the param extra, parsed as whole
     * seconds.
     */
    private var callDuration = ""
    /**
     * Raw JSON text of the "response" extra; customer name and phone number are read from it.
     */
    private var callResponse = ""
    /**
     * Holds one FeedbackForm per capture field, in the same order as dataCaptureFields, so an
     * index is valid in both lists.
     */
    var dataList: ArrayList<FeedbackForm>? = null
    /**
     * Capture-field definitions from the logged-in user's sms_call_recording; they decide which
     * input views are built.
     */
    var dataCaptureFields: List<SMSCallDataCaptureFields>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_call_log_feedback)
        // Injection must run before any @Inject field is used; attachView and the theme calls
        // below depend on it.
        activityComponent().inject(this)
        mPresenter.attachView(this)

        setSupportActionBar(findViewById(R.id.toolbar))
        // The action bar calls sit in try blocks, so a missing bar only prints a stack trace here;
        // the title call after them is outside the try.
        try {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        supportActionBar!!.setTitle(
            "Add call log"
        )
        // Theme colouring failures are caught separately, so they cannot stop the intent data
        // below from loading.
        try {
            Timber.d("catalogus  modifyThemeColour $modifyThemeColour")
            Timber.d("catalogus  toolbar $modifyThemeColour")
            val toolbar = findViewById<Toolbar>(R.id.toolbar)
            modifyThemeColour.setupToolbarColors(this, toolbar)
            modifyThemeColour.applySystemBarColors(this)
            try {
                val navIcon = toolbar.navigationIcon
                // The back arrow is tinted with the primary colour; if the toolbar has no
                // navigation icon, the inner catch keeps the rest of the theming.
                navIcon!!.setColorFilter(
                    modifyThemeColour.primaryColorInt,
                    PorterDuff.Mode.SRC_ATOP
                )
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
            }
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }

        try {

            // Any failure in this block, such as a missing extra or bad JSON, skips all header and
            // field setup; the submit listener is still attached.
            var param = intent.getStringExtra(AppConstants.paramKey)
            val obj = JSONObject(param!!)
            Timber.d("CallFeedbackActivity  obj $obj")
            callDuration = obj.getString("comm_call_duration")
            Timber.d("CallFeedbackActivity  duration $callDuration")
            // An empty duration gives an empty label; a non-numeric value throws in toInt and ends
            // this whole block.
            if (callDuration.isEmpty()) {
                findViewById<TextView>(R.id.txtCallDuration).text = ""
            } else {
                // Split the duration in seconds into hours, minutes and seconds
                val timeInSec: Int = callDuration.toInt()
                var min = 0
                var hour = 0
                var sec: Int = timeInSec
                // Under 60 seconds, everything stays in sec. Example: 3725 gives min 62 and sec 5,
                // then hour 1 and min 2.
                if (timeInSec < 60) {

                } else {
                    min = timeInSec / 60
                    sec = timeInSec % 60
                    // Hours are split off only when there are 60 minutes or more; min then keeps
                    // only the remainder.
                    if (min > 59) {
                        hour = min / 60
                        min = min % 60
                    }
                }

                var strH = ""
                var strM = ""
                var strS = ""

                // Zero parts are left out, so 3725 shows "1h 2m 5s ", 60 shows "1m ", and 0 shows
                // an empty label.
                if (hour != 0) {
                    strH = "$hour" + "h "
                }
                if (min != 0) {
                    strM = "" + min + "m "
                }
                if (sec != 0) {
                    strS = "" + sec + "s "
                }
                // The param variable is reused here to hold the formatted duration text.
                param = "" + strH + "" + strM + "" + strS
                findViewById<TextView>(R.id.txtCallDuration).text = param
            }

            // The "comm_call_state" value is shown as text; if the key is absent, getString throws
            // and the rest of this block is skipped.
            findViewById<TextView>(R.id.txtCallState).text = "" + obj.getString("comm_call_state")
            // The "response" extra is required; if it is null, this throws, so the header and
            // capture fields are not set up.
            callResponse = intent.getStringExtra("response")!!
            Timber.d("CallFeedbackActivity  response $callResponse")

            try {
                // Customer details are shown only when the user has an sms_call_recording
                // configuration; otherwise both labels keep their layout defaults.
                if (dataManager.getLoginUserLogged().sms_call_recording != null) {
                    val resObj = JSONObject(callResponse)
                    var phoneNumber = ""
                    if (dataManager.getLoginUserLogged().sms_call_recording.column_name != null) {
                        // column_name is used as the key for the phone number in the response
                        // JSON; an absent key gives an empty string, not an exception.
                        phoneNumber = if (resObj.has(dataManager.getLoginUserLogged().sms_call_recording.column_name)) {
                            resObj.getString(
                                dataManager.getLoginUserLogged().sms_call_recording.column_name.toString()
                            )
                        } else {
                            ""
                        }
                    }
                    var customerName = ""
                    if (dataManager.getLoginUserLogged().sms_call_recording.name != null) {
                        // The name setting is used as the key for the customer's name in the
                        // response; this follows the same empty-on-absent rule as the phone
                        // number.
                        customerName = if (resObj.has(dataManager.getLoginUserLogged().sms_call_recording.name)) {
                            resObj.getString(
                                dataManager.getLoginUserLogged().sms_call_recording.name.toString()
                            )
                        } else {
                            ""
                        }
                    }
                    try {
                        val headPhone = customerName + FormMediaCounts.enlargeText(" • ") + phoneNumber
                        findViewById<TextView>(R.id.txtCustomerName).text = customerName
                        findViewById<TextView>(R.id.txtPhoneNumber).text = phoneNumber
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            try {
                // Clearing first keeps only the views built in this pass inside the remarks
                // container.
                findViewById<LinearLayout>(R.id.layoutRemarks).removeAllViews()
                dataCaptureFields = dataManager.getLoginUserLogged().sms_call_recording.data_capture_fields
                dataList = ArrayList()
                // Forms are added for every field, including system ones, so a listener's index
                // points to the matching form.
                if (dataCaptureFields != null) {
                    // One form entry per field; only non-system fields get an input view
                    for (i in dataCaptureFields!!.indices) {
                        val form = FeedbackForm()
                        form.subject = dataCaptureFields!![i].column_name
                        form.includeLogs = dataCaptureFields!![i].is_system
                        form.description = ""
                        dataList!!.add(form)
                        // System fields get a form with includeLogs true and no view; submit skips
                        // them.
                        if (!dataCaptureFields!![i].is_system) {
                            if (dataCaptureFields!![i].sub_type.equals("int", true) || dataCaptureFields!![i].sub_type.equals("single_line", true)) {
                                addSingleLineRemark(i)
                            } else if (dataCaptureFields!![i].sub_type.equals("datetime", true)) {
                                addDateTimeRemark(i)
                            } else if (dataCaptureFields!![i].sub_type.equals("dropdown", true)) {
                                // A dropdown with a category builds the reaction row only for
                                // "icon_type"; any other category adds no view. A dropdown without
                                // a category builds a spinner.
                                if (dataCaptureFields!![i].category != null) {
                                    if (dataCaptureFields!![i].category == "icon_type") {
                                        addHorizontalSelectionRemark(i)
                                    }
                                } else {
                                    addDropDownRemark(i)
                                }
                            } else if (dataCaptureFields!![i].sub_type.equals("multi_line", true)) {
                                addMultiLineRemark(i)
                            }
                        }
                    }
                } else {
                    findViewById<LinearLayout>(R.id.layoutRemarks).removeAllViews()
                }

            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        // Submit reads dataList as the listeners left it; fields the user never touched send an
        // empty description.
        findViewById<Button>(R.id.btnSubmit).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                try {
                    // The param1 extra must hold a JSON object with a nested "log" object; if
                    // either is missing, this throws, the call log is not sent, and the screen
                    // stays open.
                    val paramObj = JSONObject(intent.getStringExtra(AppConstants.param1Key))
                    val innerObj = paramObj.getJSONObject("log")
                    // outcome is always sent as an empty string. Field values with the subject
                    // "outcome" would overwrite it, because they are put afterwards.
                    innerObj.put("outcome", "")
                    for (i in dataList!!.indices) {
                        // Only non-system fields are copied, keyed by column_name. If two fields
                        // share a column_name, the later value wins.
                        if (!dataList!![i].includeLogs) {
                            innerObj.put(dataList!![i].subject, dataList!![i].description)
                        }
                    }
                    paramObj.put("log", innerObj)
                    mPresenter.sendCallLog(paramObj)
                    // The screen closes right after handing the log to the presenter, so onDestroy
                    // clears the CallTrackingService state.
                    finish()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }

            }
        })
    }

    /**
     * Builds a one-line input for "int" or "single_line" fields and mirrors each edit into
     * dataList at the same index.
     */
    fun addSingleLineRemark(index: Int) {
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val list: View = inflater.inflate(R.layout.layout_call_remark_edittext, null,)
        val edtRemark = list.findViewById<EditText>(R.id.edtRemarkSingleLine)
        val txtLabel = list.findViewById<TextView>(R.id.txtSingleLineLabel)
        val imgIcon = list.findViewById<ImageView>(R.id.imgCallRemarkSingleLine)
        txtLabel.setText(dataCaptureFields!![index].label_name)
        // Fields of type "int" take digits with a decimal point; every other type reaching here
        // takes plain text.
        if (dataCaptureFields!![index].sub_type.equals("int", true)){
            edtRemark.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
        }else{
            edtRemark.setInputType(InputType.TYPE_CLASS_TEXT)
        }
        val iconValue = dataCaptureFields!![index].icon
        imgIcon.setImageDrawable(getDrawable(iconValue,modifyThemeColour.primaryDarkColor))
        edtRemark.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(s: CharSequence, i: Int, i1: Int, i2: Int) {
                try {
                    // The full current text replaces the description on each change, so the last
                    // edit is what gets submitted.
                    dataList!![index].description = "" + s

                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
            override fun afterTextChanged(s: Editable) {}
        })
        findViewById<LinearLayout>(R.id.layoutRemarks).addView(list)
    }

    /**
     * Works like addSingleLineRemark with the multi-line layout and without changing the input
     * type.
     */
    fun addMultiLineRemark(index: Int) {
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val list: View = inflater.inflate(R.layout.layout_call_remark_edittext_multiline, null,)
        val edtRemark = list.findViewById<EditText>(R.id.edtRemarkMultiLine)
        val txtLabel = list.findViewById<TextView>(R.id.txtMultiLineLabel)
        val imgIcon = list.findViewById<ImageView>(R.id.imgMultiLine)
        txtLabel.setText(dataCaptureFields!![index].label_name)
        val iconValue = dataCaptureFields!![index].icon
        imgIcon.setImageDrawable(getDrawable(iconValue,modifyThemeColour.primaryDarkColor))
        edtRemark.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(s: CharSequence, i: Int, i1: Int, i2: Int) {
                try {
                    dataList!![index].description = "" + s

                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
            override fun afterTextChanged(s: Editable) {}
        })
        findViewById<LinearLayout>(R.id.layoutRemarks).addView(list)
    }

    fun addDateTimeRemark(index:Int){


    }

    /**
     * Shows the field's options in a Spinner; the label of the selected option becomes the field's
     * description.
     */
    fun addDropDownRemark(index: Int) {
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val list: View = inflater.inflate(R.layout.layout_call_remark_dropdown, null,)
        val imgIcon = list.findViewById<ImageView>(R.id.imgDropDown)
        val txtLabel = list.findViewById<TextView>(R.id.txtDropDownLabel)
        val spinnerRemark = list.findViewById<Spinner>(R.id.spinnerCallRemark)
        txtLabel.setText(dataCaptureFields!![index].label_name)
        val iconValue = dataCaptureFields!![index].icon
        imgIcon.setImageDrawable(getDrawable(iconValue,modifyThemeColour.primaryDarkColor))
        val optionsList = dataCaptureFields!![index].options
        // The adapter shows each option through its toString, while the stored value is the
        // option's label.
        val arrayAdapter  = ArrayAdapter<SMSCallCaptureFieldsOptions>(this, android.R.layout.simple_spinner_dropdown_item,optionsList)
        spinnerRemark.setAdapter(arrayAdapter )
        spinnerRemark.setOnItemSelectedListener(object: AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

                try {
                    // The position is looked up again in the field's options list, which is the
                    // same list the adapter shows.
                    dataList!![index].description = "" + dataCaptureFields!![index].options[position]!!.label

                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        })
        findViewById<LinearLayout>(R.id.layoutRemarks).addView(list)
    }

    /**
     * Shows the options in a horizontal RecyclerView through CallReactionAdapter; the chosen
     * option's label is stored as the description.
     */
    fun addHorizontalSelectionRemark(index: Int) {
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val list: View = inflater.inflate(R.layout.layout_call_remark_horizontal_selection, null,)
        val imgIcon = list.findViewById<ImageView>(R.id.imgDropDown)
        val txtLabel = list.findViewById<TextView>(R.id.txtDropDownLabel)
        val recyclerView = list.findViewById<RecyclerView>(R.id.rcyCallRemarkReaction)
        txtLabel.setText(dataCaptureFields!![index].label_name)
        val iconValue = dataCaptureFields!![index].icon
        imgIcon.setImageDrawable(getDrawable(iconValue,modifyThemeColour.primaryDarkColor))
        val optionsList = dataCaptureFields!![index].options
        // The adapter calls back with the position of the chosen option; a null entry or a bad
        // position only prints a stack trace.
        val selectListener  = object : CallReactionAdapter.ReactionSelectListener {
            override fun onSelected(position: Int) {
                try {
                    dataList!![index].description = "" + dataCaptureFields!![index].options[position]!!.label

                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
        val reactionAdapter  = CallReactionAdapter(this, optionsList,selectListener,modifyThemeColour )
        recyclerView.adapter = reactionAdapter
        findViewById<LinearLayout>(R.id.layoutRemarks).addView(list)
    }

    /**
     * Resets the pending popup flag and the saved call and response JSON on CallTrackingService.
     */
    override fun onDestroy() {
        super.onDestroy()
        CallTrackingService.callPopupPending = false
        CallTrackingService.pendingCallData = ""
        CallTrackingService.lastCallLogJson = ""
        CallTrackingService.lastResponseJson = ""
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The Up arrow closes the screen, and the item is still passed to the superclass.
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
