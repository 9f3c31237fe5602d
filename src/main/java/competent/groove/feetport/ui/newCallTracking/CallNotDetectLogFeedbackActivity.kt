/*
 * Lets the user record a call log by hand: they pick a contact, set a duration with a seek bar,
 * choose a call status and fill in a form built from the logged-in user's call recording settings.
 * onCreate sets up the toolbar, the seek bar, the contact picker and the send button. It then
 * creates one FeedbackForm per configured capture field and adds an input row for each non-system
 * field. Each row writes its value into the FeedbackForm at the same index as its capture field,
 * so dataList and captureFields must stay index-aligned. On send, buildSubmitPayload creates the
 * base JSON, the non-system values are merged into its "log" object, and the presenter receives it
 * before the screen closes.
 */
package competent.groove.feetport.ui.newCallTracking

import android.app.Activity
import android.content.Context
import android.content.Intent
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
import android.widget.EditText
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import competent.groove.feetport.R
import competent.groove.feetport.data.db.DataManager
import competent.groove.feetport.data.db.model.SMSCallDataCaptureFields
import competent.groove.feetport.trackingCall.service.CallTrackingService
import competent.groove.feetport.ui.base.BaseActivity
import competent.groove.feetport.ui.dashboard.CollectionSelectionActivity
import competent.groove.feetport.ui.newCallTracking.adapter.CallReactionAdapter
import competent.groove.feetport.ui.newbeatplan.model.DataModel
import competent.groove.feetport.ui.tracking_call.FeedBackPresenter
import competent.groove.feetport.ui.tracking_call.FeedBackView
import competent.groove.feetport.ui.tracking_call.FeedbackForm
import competent.groove.feetport.utils.DateUtils
import competent.groove.feetport.utils.themecolors.ModifyThemeColour
import kotlinx.android.synthetic.main.activity_call_not_detect_log_feedback.*
import org.json.JSONObject
import javax.inject.Inject
import timber.log.Timber

class CallNotDetectLogFeedbackActivity : BaseActivity(),FeedBackView {
    /**
     * Holds one entry per capture field, in the same order as captureFields and including system
     * fields. The input listeners write into it by index and the send handler reads it back.
     */
    private var dataList: ArrayList<FeedbackForm>? = null
    /**
     * Raw seek bar progress; it is shown on screen as seconds and sent as comm_call_duration.
     */
    private var callDuration:Int = 0
    /**
     * The chosen contact. It is null until it arrives from the launching intent or from the picker
     * result, and the send button refuses to submit while it is null.
     */
    private var dataModel: DataModel? = null
    /**
     * Collection name sent with the payload and handed to the picker; it is replaced together with
     * dataModel whenever a contact is chosen.
     */
    private var collection = ""
    private var phoneNumber = ""
    /**
     * Field definitions read from the logged-in user's call recording settings in onCreate. When
     * this is null, no input rows are built.
     */
    private var captureFields:List<SMSCallDataCaptureFields>? = null
    @Inject
    lateinit var mPresenter: FeedBackPresenter
    @Inject
    lateinit var dataManager: DataManager
    @Inject
    lateinit var modifyThemeColour: ModifyThemeColour
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_call_not_detect_log_feedback)
        // Injection must run before attachView and before any other use of the lateinit fields, or
        // they throw on first access.
        activityComponent().inject(this)
        mPresenter.attachView(this)
        // The toolbar has to be installed as the action bar before supportActionBar is read below.
        setSupportActionBar(toolbar)
        try {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        supportActionBar!!.title = "Add call log"
        try {
            Timber.d("catalogus  modifyThemeColour " + modifyThemeColour)
            Timber.d("catalogus  toolbar " + modifyThemeColour)
            // Theme colours are applied inside their own try blocks, so a failure here only leaves
            // the default colours and does not stop the rest of onCreate.
            modifyThemeColour.setupToolbarColors(
                this,
                toolbar
            )
            modifyThemeColour.applySystemBarColors(this)

            try {
                toolbar!!.navigationIcon!!.setColorFilter(
                    modifyThemeColour.getPrimaryColorInt(),
                    PorterDuff.Mode.SRC_ATOP
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        seekCallDuration.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Progress is stored first, so the label below and a later send both use the same
                // value.
                setCallDuration(progress)
                // Splits the value into hours, minutes and seconds. For 3725 the minutes come to
                // 62 and the seconds to 5, then 62 minutes become 1 hour and 2 minutes, giving "1h
                // 2m 5s ".
                var mHour = 0
                var mMinute: Int
                var mSeconds: Int
                if (getCallDuration() < 60) {
                    mSeconds = getCallDuration()
                    mMinute = 0
                } else {
                    mMinute = getCallDuration() / 60
                    mSeconds = getCallDuration() % 60
                    if (mMinute > 59) {
                        mHour = mMinute / 60
                        mMinute = mMinute % 60
                    }
                }
                // Zero hours and zero minutes are left out, but seconds always appear, so 45 shows
                // "45s " and 120 shows "2m 0s ".
                var mControlValue = ""
                if (mHour != 0) {
                    mControlValue = "" + mHour + "h "
                }
                if (mMinute != 0) {
                    mControlValue += "" + mMinute + "m "
                }
                mControlValue += "" + mSeconds + "s "

                txtCallDuration.text = mControlValue
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }

        })
        // When launched with a contact already chosen, the JSON "data" extra is parsed into
        // dataModel. The "collection" extra must be present because of the non-null assertion.
        if (intent.getBooleanExtra("addContactFrom", false)) {
            dataModel = Gson().fromJson(intent.getStringExtra("data"), DataModel::class.java)
            collection = intent.getStringExtra("collection")!!
            txtCustomerName.text = dataModel!!.getCol1()
            phoneNumber = dataModel!!.phoneNumber
            // Preselects the second entry of the call status spinner; buildSubmitPayload reads
            // this position back.
            spinnerCallStatus.setSelection(1)
        }

        txtCustomerName.setOnClickListener {
            // The picker opens only on a screen launched without a preset contact. The current
            // collection and contact are passed to it, and its answer comes back through
            // onActivityResult with request code 102.
            if (!intent.getBooleanExtra("addContactFrom", false)) {
                val mIntent =
                    Intent(this@CallNotDetectLogFeedbackActivity, CollectionSelectionActivity::class.java)
                mIntent.putExtra(
                    "collection",
                    getCollection()
                )
                mIntent.putExtra("data", Gson().toJson(getDataModel()))
                startActivityForResult(
                    mIntent,
                    102
                )
            }

        }

        btnSend.setOnClickListener {

            try {
                // Checks run in order: a contact must be chosen, then it must have a phone number.
                // Either failure shows an error and keeps the screen open.
                if (getDataModel() == null) {
                    showError("Please select contact")
                } else if (getDataModel()!!.phoneNumber.isNullOrEmpty()) {
                    showError("This contact has not contain phone number. Please choose another one.")
                } else {

                    var payload = buildSubmitPayload()
                    var logsData = payload.getJSONObject("log")
                    // comm_outcome is always sent as an empty string from this screen.
                    logsData.put(
                        "comm_outcome",
                        ""
                    )
                    // loop through dataList and add remaining fields
                    for (i in 0 until getDataList()!!.size) {
                        // only non-system fields
                        if (!getDataList()!![i].getIncludeLogs()) {
                            logsData.put(
                                getDataList()!![i].getSubject(),
                                getDataList()!![i].getDescription()
                            )
                        }
                    }
                    payload.put("log", logsData)
                    // The screen closes right after the payload is handed to the presenter. Any
                    // exception in this block is only printed, and the screen stays open.
                    getPresenter().sendCallLog(payload)
                    finish()
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

        }

        try {
            // Clears any earlier rows before the form is built from the current settings.
            lvlVlayouId.removeAllViews()
            var smsCallRecording = dataManager.getLoginUserLogged().getSms_call_recording()
            captureFields = smsCallRecording.getData_capture_fields()
            dataList = ArrayList()
            if (captureFields != null) {
                for (i in 0 until captureFields!!.size) {
                    // A FeedbackForm is created for every field, system or not, so index i here is
                    // the same index each input row later uses to store its value.
                    val feedbackForm = FeedbackForm()
                    feedbackForm.setSubject(captureFields!![i].getColumn_name())
                    feedbackForm.setIncludeLogs(captureFields!![i].getIs_system())
                    feedbackForm.setDescription("")
                    getDataList()!!.add(feedbackForm)
                    // Only non-system fields get an input row; the row type follows sub_type,
                    // compared without regard to case.
                    if (!captureFields!![i].getIs_system()) {
                        if (captureFields!![i].getSub_type()
                                .equals("int", true) || captureFields!![i].getSub_type()
                                .equals("single_line", true)
                        ) {
                            addSingleLineRemarkField(i)
                        } else if (captureFields!![i].getSub_type().equals("datetime", true)) {
                            addDateTimeField(i)
                        } else if (captureFields!![i].getSub_type().equals("dropdown", true)) {
                            // A dropdown with category "icon_type" becomes a row of reaction
                            // choices, and one with no category becomes a spinner. Any other
                            // category adds no row, but its entry is still sent with an empty
                            // description.
                            if (captureFields!![i].getCategory() != null) {
                                if (captureFields!![i].getCategory() == "icon_type") {
                                    addHorizontalReactionField(i)
                                }
                            } else {
                                addDropdownField(i)
                            }
                        } else if (captureFields!![i].getSub_type().equals("multi_line", true)) {
                            addMultiLineRemarkField(i)
                        }
                    }

                }

            } else {
                lvlVlayouId.removeAllViews()
            }

        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Accessors used by the listeners and by buildSubmitPayload. They read the live fields, so a
     * listener sees the state at the moment it fires.
     */
    fun getCollection() = collection
    fun getDataList(): ArrayList<FeedbackForm>? = dataList
    fun getDataModel(): DataModel? = dataModel
    fun getCallDuration() = callDuration
    fun getCaptureFields() = captureFields
    fun getPresenter(): FeedBackPresenter = mPresenter
    /**
     * Adds a multi-line text row for captureFields[i_position], labelled with the field's label
     * name. Its icon comes from the field config, combined with the theme's primary dark colour.
     */
    fun addMultiLineRemarkField(i_position:Int){
        val mInflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val mButtonEdtTextMultiLine = mInflater.inflate(R.layout.layout_call_remark_edittext_multiline, null)
        val edtText = mButtonEdtTextMultiLine.findViewById(R.id.edtRemarkMultiLine) as EditText
        val txtMultiLineLabel = mButtonEdtTextMultiLine.findViewById(R.id.txtMultiLineLabel) as TextView
        val imgMultiLine = mButtonEdtTextMultiLine.findViewById(R.id.imgMultiLine) as ImageView

        txtMultiLineLabel.text = captureFields!!.get(i_position).getLabel_name()
        val iconColour= modifyThemeColour.getPrimaryDarkColor()
        var drawable= captureFields!!.get(i_position).getIcon()
        imgMultiLine.setImageDrawable(getDrawable(drawable,iconColour))
        edtText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun afterTextChanged(editable: Editable) {

            }

            // i_position is captured when the row is built, which ties this row to one dataList
            // entry. Every change replaces that entry's description, so the last text typed is
            // what gets sent.
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                try {
                    getDataList()!!.get(i_position).setDescription("" + charSequence)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
        lvlVlayouId.addView(mButtonEdtTextMultiLine)
    }
    /**
     * Adds a spinner row listing the field's options. The label of the selected option becomes the
     * field's description.
     */
    fun addDropdownField(i_position:Int){
        val mInflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val mButtonEdtText = mInflater.inflate(R.layout.layout_call_remark_dropdown, null)
        val imgDropDown = mButtonEdtText.findViewById(R.id.imgDropDown) as ImageView
        val txtDropDownLabel = mButtonEdtText.findViewById(R.id.txtDropDownLabel) as TextView
        val layoutSpinner = mButtonEdtText.findViewById(R.id.spinnerCallRemark) as Spinner
        txtDropDownLabel.text = captureFields!!.get(i_position).getLabel_name()
        val iconColour= modifyThemeColour.getPrimaryDarkColor()
        var drawable= captureFields!!.get(i_position).getIcon()
        imgDropDown.setImageDrawable(getDrawable(drawable,iconColour))
        val adapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_dropdown_item,
            captureFields!!.get(i_position).getOptions()
        )
        layoutSpinner.setAdapter(adapter)
        // A Spinner normally reports its initial selection once it is laid out. As a result, the
        // first option's label is usually stored even if the user never touches the spinner.
        layoutSpinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>?, selectedItemView: View?, position: Int, id: Long) {
                try {
                    getDataList()!!.get(i_position).setDescription("" + captureFields!!.get(i_position).getOptions().get(position)!!.getLabel())
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {

            }
        })
        lvlVlayouId.addView(mButtonEdtText)
    }

    /**
     * Adds a row of reaction options backed by CallReactionAdapter. The adapter reports a chosen
     * position through the listener, which stores that option's label as the description; until a
     * choice is made, the description stays empty.
     */
    fun addHorizontalReactionField(i_position: Int){
        val mInflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val mButtonEdtText = mInflater.inflate(R.layout.layout_call_remark_horizontal_selection, null)
        val imgDropDown = mButtonEdtText.findViewById(R.id.imgDropDown) as ImageView
        val txtDropDownLabel = mButtonEdtText.findViewById(R.id.txtDropDownLabel) as TextView
        val reactionList = mButtonEdtText.findViewById(R.id.rcyCallRemarkReaction) as RecyclerView

        txtDropDownLabel.text = captureFields!!.get(i_position).getLabel_name()
        val iconColour= modifyThemeColour.getPrimaryDarkColor()
        var drawable= captureFields!!.get(i_position).getIcon()
        imgDropDown.setImageDrawable(getDrawable(drawable,iconColour))

        var option = captureFields!!.get(i_position).getOptions()
        val reactionSelectListener = object : CallReactionAdapter.ReactionSelectListener {
            override fun onSelected(position: Int) {
                try {
                    getDataList()!!.get(i_position).setDescription("" + captureFields!!.get(i_position).getOptions().get(position)!!.getLabel())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        var adapter = CallReactionAdapter(this,
            option,
            reactionSelectListener,modifyThemeColour)
        reactionList.adapter = adapter

        lvlVlayouId.addView(mButtonEdtText)
    }

    fun addDateTimeField(i_position:Int){

    }
    /**
     * Adds a single-line text row. A sub_type of "int" gets a numeric keyboard that also accepts a
     * decimal point, and anything else gets plain text. Each change overwrites the field's
     * description.
     */
    fun addSingleLineRemarkField(i_position:Int) {
        val mInflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val mButtonEdtText = mInflater.inflate(R.layout.layout_call_remark_edittext, null)
        val mEditText = mButtonEdtText.findViewById(R.id.edtRemarkSingleLine) as EditText
        val txtSingleLineLabel= mButtonEdtText.findViewById(R.id.txtSingleLineLabel) as TextView
        val imgCallRemarkSingleLine=mButtonEdtText.findViewById(R.id.imgCallRemarkSingleLine) as ImageView
        txtSingleLineLabel.text =captureFields!!.get(i_position).getLabel_name()
        if (captureFields!!.get(i_position).getSub_type()
                .equals("int", true)
        ) {
            mEditText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        } else {
            mEditText.inputType = InputType.TYPE_CLASS_TEXT
        }
        val iconColour= modifyThemeColour.getPrimaryDarkColor()
        var drawable= captureFields!!.get(i_position).getIcon()
        imgCallRemarkSingleLine.setImageDrawable(getDrawable(drawable,iconColour))
        mEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun afterTextChanged(editable: Editable) {

            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                try {
                    getDataList()!!.get(i_position).setDescription("" + charSequence)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
        lvlVlayouId.addView(mButtonEdtText)
    }

    /**
     * Builds an object with "log", "collection", "column_name" and "type" set to "call". The log
     * holds the duration, a timestamp from DateUtils, the call status, the contact's number, and
     * an empty message state and body. Callers add the form values to the log afterwards.
     */
    fun buildSubmitPayload(): JSONObject {
        val json = JSONObject()
        val logsData = JSONObject()
        logsData.put("comm_call_duration", "" + getCallDuration())
        logsData.put("comm_timestamp", "" + DateUtils.createAssignedDateString())


        val arrayCallStatus = this.resources.getStringArray(R.array.call_status_array)
        // The spinner's selected position is used as an index into call_status_array, so the
        // spinner's entries and that array must stay in step.
        logsData.put("comm_call_state", "" + arrayCallStatus[spinnerCallStatus.getSelectedItemPosition()])
        logsData.put("comm_number", phoneNumber)
        logsData.put("comm_message_state", "")
        logsData.put("comm_message_body", "")

        json.put("log", logsData)
        json.put("collection", collection)
        // column_name is read from the same call recording settings that supplied the capture
        // fields.
        json.put("column_name", "" +dataManager.getLoginUserLogged().getSms_call_recording().getColumn_name())
        json.put("type", "call")
        return json
    }

    /**
     * Called on every seek bar change. There is no range check here; the value is whatever the
     * seek bar reports.
     */
    fun setCallDuration(duration:Int){
        this.callDuration = duration

    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        when (item.itemId) {
            // The toolbar's up arrow closes the screen without sending anything.
            android.R.id.home -> {
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Handles the picker result started from the txtCustomerName click. Only request code 102 with
     * RESULT_OK and a non-null Intent changes anything.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 102) {
            if (resultCode == Activity.RESULT_OK) {
                if (data == null) {
                    return
                }

                // Replaces the contact, displayed name, phone number and collection together. The
                // "collection" extra must be present because of the non-null assertion.
                dataModel = Gson().fromJson(data.getStringExtra("data"), DataModel::class.java)
                txtCustomerName.text = dataModel!!.getCol1()
                phoneNumber = dataModel!!.phoneNumber
                collection = data.getStringExtra("collection")!!
            }
        }
    }

    /**
     * Runs on every exit, whether or not a log was sent. It clears the pending popup flag and the
     * call data strings held statically on CallTrackingService.
     */
    override fun onDestroy() {
        super.onDestroy()
        CallTrackingService.callPopupPending = false
        CallTrackingService.pendingCallData = ""
        CallTrackingService.lastCallLogJson = ""
        CallTrackingService.lastResponseJson = ""
    }
}
