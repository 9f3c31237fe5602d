/*
 * Shows one meeting's details and lets the user edit, delete, share, open its place or video link,
 * start a report, or download and open its calendar file. onCreate parses the "data" extra into
 * meetingData, copies its contactCollection into prefsDataManager.channelId, and calls
 * bindMeetingDetails to fill the views. The same parse, copy and bind steps run again when the
 * edit screen (request 103) returns changed data. Presenter callbacks arrive through showMetaData,
 * which opens the activity selection screen, and onMeetingDeleted, which finishes with an
 * "isDelete" result. FileDownloadTask fetches the .ics file into the public Downloads folder on a
 * background thread, then hands it to a viewer app.
 */
package competent.groove.feetport.ui.newMeeting

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.webkit.MimeTypeMap
import android.widget.CheckBox
import android.widget.TextView
import android.widget.Toast

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.google.gson.Gson
import com.google.gson.JsonObject

import competent.groove.feetport.R
import competent.groove.feetport.data.db.DataManager
import competent.groove.feetport.data.db.model.WorkFlow
import competent.groove.feetport.data.prefs.PrefsDataManager
import competent.groove.feetport.ui.base.BaseActivity
import competent.groove.feetport.ui.beatPlan.model.BeatPlanItem
import competent.groove.feetport.ui.newMeeting.contract.MeetingListView
import competent.groove.feetport.ui.newMeeting.model.MeetingListData
import competent.groove.feetport.ui.newMeeting.presenter.MeetingListPresenter
import competent.groove.feetport.ui.newTask.SelectActivityTerritoryStateActivity
import competent.groove.feetport.ui.newTask.presenter.CreateTaskFromContactPresenter
import competent.groove.feetport.ui.newTask.stage.MetaDataView
import competent.groove.feetport.utils.AppConstants
import competent.groove.feetport.utils.DateUtils
import competent.groove.feetport.utils.fonts.RobotoBoldTextview
import competent.groove.feetport.utils.fonts.RobotoRegularTextview
import competent.groove.feetport.utils.themecolors.ModifyThemeColour

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.Date
import java.util.Locale

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_new_meeting_detail2.*

import org.json.JSONArray
import timber.log.Timber

/**
 * Works as both the metadata view and the meeting list view, so both presenters attach to this one
 * instance in onCreate.
 */
class NewMeetingDetail2Activity : BaseActivity(), MetaDataView, MeetingListView {

    /**
     * Set only when the edit screen returns RESULT_OK with data. While it is true, back returns
     * RESULT_OK with "isEdit" and the latest meetingData; otherwise back keeps its default
     * behaviour and sets no result.
     */
    var hasEdited = false
    /**
     * Null until onCreate parses the launch extra. Every later read uses !!, so if the "data"
     * extra is missing, Gson returns null and onCreate fails at its first !! on this field.
     */
    var meetingData: MeetingListData? = null

    @Inject
    lateinit var taskFromContactPresenter: CreateTaskFromContactPresenter

    @Inject
    lateinit var mPresenter: MeetingListPresenter

    @Inject
    lateinit var dataManager: DataManager

    @Inject
    lateinit var prefsDataManager: PrefsDataManager

    @Inject
    lateinit var modifyThemeColour: ModifyThemeColour


    /**
     * Only the edit request (103) is handled. A RESULT_OK with data replaces meetingData,
     * refreshes channelId so the report button uses the possibly changed collection, and rebinds
     * every view; any other result is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 103 && resultCode == Activity.RESULT_OK && data != null) {
            hasEdited = true
            meetingData = Gson().fromJson(data.getStringExtra("data"), MeetingListData::class.java)
            prefsDataManager.channelId = meetingData!!.contactCollection
            bindMeetingDetails()
        }
    }

    /**
     * Finishing with an explicit result only when something was edited lets the caller skip a
     * reload after a view-only visit.
     */
    override fun onBackPressed() {
        if (hasEdited) {
            var intent = Intent()
            intent.putExtra("isEdit", true)
            intent.putExtra("data", Gson().toJson(meetingData))
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Order matters here: injection must come before attachView and before any use of
     * prefsDataManager, or the lateinit fields throw. meetingData must also be parsed before
     * bindMeetingDetails reads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_meeting_detail2)

        activityComponent().inject(this)
        taskFromContactPresenter.attachView(this)
        mPresenter.attachView(this)

        meetingData = Gson().fromJson(
            intent.getStringExtra("data"),
            MeetingListData::class.java
        )
        prefsDataManager.channelId = meetingData!!.contactCollection

        bindMeetingDetails()

        // When the screen is not opened for task creation, the calendar prompt shows at once. The
        // report button visibility set here is always overwritten by the end-time check further
        // down.
        if (!intent.getBooleanExtra("isTaskCreate", false)) {
            showAddToCalendarDialog()
            fbAddReport.visibility = View.GONE
        } else {
            fbAddReport.visibility = View.VISIBLE
        }

        // A report starts only when DataManager holds form metadata for the current channelId.
        // Otherwise an error is shown and the presenter is not called.
        fbAddReport.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (dataManager.getFormsMetaDataByUid(prefsDataManager.channelId) != null) {
                    taskFromContactPresenter.loadActivities(prefsDataManager.channelId)
                } else {
                    showError("Collection not bind")
                }
            }
        })

        // Toggles the extra options panel, and the arrow points up while the panel is expanded and
        // down while it is hidden.
        lay_more.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (lnrMoreOption.visibility == View.GONE) {
                    lnrMoreOption.visibility = View.VISIBLE
                    imgMore.icon = getIconicsDrawable(
                            "keyboard_arrow_up",
                            40,
                            resources.getColor(R.color.black)
                    )
                } else {
                    lnrMoreOption.visibility = View.GONE
                    imgMore.icon = getIconicsDrawable(
                            "keyboard_arrow_down",
                            40,
                            resources.getColor(R.color.black)
                    )
                }
            }
        })

        lay_add_to_calendar.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showAddToCalendarDialog()
            }
        })

        lay_delete.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showDeleteDialog()
            }
        })

        icon_back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onBackPressed()
            }
        })

        // The shared text reuses the already formatted date line, so it matches what is on screen,
        // including the "00:00 - 00:00" fallback. Offline meetings share a maps query built from
        // the raw location text, and online ones share the video link built from meetingId.
        lay_share.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val shareIntent = Intent()
                shareIntent.action = Intent.ACTION_SEND
                var shareBody = ""
                // Offline means onlineMeetType is null or empty. Here this needs locationDetail to
                // be non-null, or the !! throws on tap.
                if (meetingData!!.onlineMeetType == null || meetingData!!.onlineMeetType!!.isEmpty()) {
                    shareBody =
                            meetingData!!.title + "\n" + txtMeetingDateTime.text.toString() + "\n\n" + "Location : http://maps.google.com/maps?q=" + meetingData!!.locationDetail!!.fullText
                } else {
                    shareBody =
                            meetingData!!.title + "\n" + txtMeetingDateTime.text.toString() + "\n\n" + "Video call link : https://meet.jit.si/" + meetingData!!.meetingId

                }
                shareIntent.type = "text/plain"
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
                startActivity(Intent.createChooser(shareIntent, "Share Meeting"))
            }
        })

        // The end time decides which button is shown. For example, a meeting whose meetingTimeTo
        // was an hour ago gives before(now) = true, so edit is hidden and report shown; a future
        // end shows edit only. A parse failure is treated like a past meeting.
        try {
            val date = DateUtils.parseGmtDateLogged(meetingData!!.meetingTimeTo)
            if (date.before(Date())) {
                fabEdit.visibility = View.GONE
                fbAddReport.visibility = View.VISIBLE
            } else {
                fabEdit.visibility = View.VISIBLE
                fbAddReport.visibility = View.GONE
            }
        } catch (e: Exception) {
            fabEdit.visibility = View.GONE
            fbAddReport.visibility = View.VISIBLE
        }

        // If any theme call throws, the exception is dropped, and the click listener below is not
        // attached when the failure comes before it.
        try {
            fabEdit.setColorNormal(modifyThemeColour.getPrimaryDarkColorInt())
            fabEdit.setColorPressed(modifyThemeColour.getPrimaryDarkColorInt())
            fabEdit.setImageDrawable(getDrawable("edit", modifyThemeColour.getPrimaryColor()))
            fabEdit.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Sends the current data as JSON in edit mode. The request code 103 must match
                    // the check in onActivityResult, or edits are never picked up.
                    var intent = Intent(this@NewMeetingDetail2Activity, CreateMeetingActivity::class.java)
                    intent.putExtra("isEdit", true)
                    intent.putExtra("data", Gson().toJson(meetingData))
                    this@NewMeetingDetail2Activity.startActivityForResult(intent, 103)
                }
            })
        } catch (e: Exception) {
        }

    }

    /**
     * Fills every view from meetingData. It is called from onCreate and again after an edit;
     * repeat calls are fine because the member container is cleared and the address listener is
     * replaced each time.
     */
    fun bindMeetingDetails() {
        txtMeetingTitle.text = meetingData!!.title

        try {
            // Both times are parsed as GMT, written back as ISO text and reformatted in the device
            // locale. The result reads as day name, day, short month and two-digit year, then the
            // start and end times, such as "3:00 PM - 4:00 PM".
            val timeFrom = DateUtils.parseGmtDate(meetingData!!.meetingTimeFrom)
            val timeTo = DateUtils.parseGmtDate(meetingData!!.meetingTimeTo)

            txtMeetingDateTime.text = DateUtils.reformatDateLocale(
                DateUtils.formatIsoDateTime(timeFrom),
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                "EEEE dd MMM, yy"
            ).toString() + " " + DateUtils.reformatDateLocale(
                DateUtils.formatIsoDateTime(timeFrom),
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                "h:mm a"
            ).toString() + " - " + DateUtils.reformatDateLocale(
                DateUtils.formatIsoDateTime(timeTo),
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                "h:mm a"
            ).toString()
        } catch (e: Exception) {
            e.printStackTrace()
            // Any parse or format failure, including a null time, ends up showing this placeholder
            // instead of crashing.
            txtMeetingDateTime.text = "00:00 - 00:00"
        }

        // Uses the same online/offline test as the share and address handlers, so all three must
        // change together.
        if (meetingData!!.onlineMeetType == null || meetingData!!.onlineMeetType!!.isEmpty()) {
            //offline
            txtMeetingTypeTitle.text = "Visit at"
            // Offline meetings must carry locationDetail, or the !! throws while binding.
            txtMeetingLocation.text = meetingData!!.locationDetail!!.fullText
            imv_location.setImageDrawable(getDrawableWithColor("location_on", Color.RED))
        } else {
            //online
            txtMeetingTypeTitle.text = "Join on ${meetingData!!.onlineMeetType}"
            txtMeetingLocation.text = "https://meet.jit.si/" + meetingData!!.meetingId
            imv_location.setImageResource(R.drawable.graph_1)

        }

        // Offline taps start turn-by-turn navigation to the location text, and online taps open
        // the video link in a browser. startActivity throws ActivityNotFoundException if no
        // installed app handles the intent.
        lay_address.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (meetingData!!.onlineMeetType == null || meetingData!!.onlineMeetType!!.isEmpty()) {
                    val gmmIntentUri =
                        Uri.parse("google.navigation:q=" + meetingData!!.locationDetail!!.fullText)
                    val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                    startActivity(mapIntent)
                } else {
                    val browserIntent =
                        Intent(Intent.ACTION_VIEW)
                    browserIntent.setData(Uri.parse("https://meet.jit.si/" + meetingData!!.meetingId))
                    startActivity(browserIntent)
                }
            }
        })

        // A null or empty remindBefore hides the row; any other value is shown as a number of
        // minutes.
        if (meetingData!!.remindBefore == null || meetingData!!.remindBefore!!.isEmpty()) {
            lnrRemainder.visibility = View.GONE
        } else {
            lnrRemainder.visibility = View.VISIBLE
            txtReminder.text = "${meetingData!!.remindBefore} minutes before"
        }


        // the contact and the team members share one container
        lay_team_members.removeAllViews()
        // The contact, when present, is always added first and tinted green to set it apart; team
        // members follow in list order.
        val ownerMember = meetingData!!.contactMeta
        if (ownerMember != null) {
            val cView = LayoutInflater.from(this)
                .inflate(R.layout.list_team_member_item, null)
            cView.findViewById<TextView>(R.id.txtUserFirstLetter)
                .background.setColorFilter(
                    resources.getColor(R.color.search_green_btn),
                    PorterDuff.Mode.SRC_IN
                )

            cView.findViewById<TextView>(R.id.txtUsername)
                .setTextColor(resources.getColor(R.color.search_green_btn))

            // A missing name shows the initial "N" and the literal text "null" rather than an
            // empty row.
            if (ownerMember!!.name == null) {
                cView.findViewById<TextView>(R.id.txtUserFirstLetter).text = "N"
                cView.findViewById<TextView>(R.id.txtUsername).text = "null"
            } else {
                // take(1) on an empty name gives "", so an empty name shows a blank initial
                // instead of throwing.
                cView.findViewById<TextView>(R.id.txtUserFirstLetter).text =
                    ownerMember!!.name!!.take(1).uppercase(
                        Locale.getDefault()
                    )
                cView.findViewById<TextView>(R.id.txtUsername).text = ownerMember!!.name
            }
            lay_team_members.addView(cView)
        }
        // The count appears as a suffix after the contact line. Exactly one member gives ", 1 team
        // member", and three give ", 3 team members".
        if (meetingData!!.teamMembers == null || meetingData!!.teamMembers!!.isEmpty()) {
            txtTeamMemberCount.visibility = View.GONE
        } else {
            txtTeamMemberCount.visibility = View.VISIBLE
            imgTeam.icon = getIconicsDrawable(
                "groups",
                24,
                resources.getColor(R.color.grey_dark_secondary)
            )

            if (meetingData!!.teamMembers!!.size > 1) {
                txtTeamMemberCount.text =
                    ", ${meetingData!!.teamMembers!!.size.toString()} team members"
            } else {
                txtTeamMemberCount.text =
                    ", ${meetingData!!.teamMembers!!.size.toString()} team member"
            }

            // Adds one row per member in list order. A null entry in the list throws at member!!.
            for (x in 0 until meetingData!!.teamMembers!!.size) {
                val cView = LayoutInflater.from(this)
                    .inflate(R.layout.list_team_member_item, null)
                val member = meetingData!!.teamMembers!![x]

                if (member!!.firstName == null) {
                    cView.findViewById<TextView>(R.id.txtUserFirstLetter).text = "N"
                    cView.findViewById<TextView>(R.id.txtUsername).text = "null"
                } else {
                    cView.findViewById<TextView>(R.id.txtUserFirstLetter).text =
                        member!!.firstName!!.take(1).uppercase(
                            Locale.getDefault()
                        )
                    cView.findViewById<TextView>(R.id.txtUsername).text = member!!.firstName
                }

                lay_team_members.addView(cView)
            }
        }
    }

    /**
     * Required by MeetingListView; this screen shows a single meeting, so a list result is
     * ignored.
     */
    override fun showMeetings(list: ArrayList<MeetingListData>, direction: String) {

    }

    /**
     * Builds the selection screen from the metadata, form and workflow maps, and passes channelId
     * under param1Key. Adding "" turns a null channelId into the text "null", and the !! expects
     * createIntent to return an intent.
     */
    override fun showMetaData(
        list: java.util.ArrayList<JsonObject>?,
        formMaps: java.util.HashMap<String, JSONArray>?,
        map: HashMap<String, java.util.ArrayList<WorkFlow>>?
    ) {
        var intent = SelectActivityTerritoryStateActivity.createIntent(
            this,
            list,
            formMaps,
            map
        )!!
        intent.putExtra(AppConstants.param1Key, prefsDataManager.channelId + "")
        startActivity(
            intent
        )
    }

    /**
     * Cancel listener that only closes its dialog; DeleteDialogDismissListener below behaves the
     * same way.
     */
    private class DialogDismissListener(val dialog: Dialog) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            dialog.dismiss()
        }
    }

    private class DeleteDialogDismissListener(val dialog: Dialog) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            dialog.dismiss()
        }
    }

    /**
     * Reuses the location-analysis dialog layout with new texts. setCancelable(false) means only
     * the two buttons can close it.
     */
    private fun showAddToCalendarDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_location_analysis_info)
        dialog.findViewById<RobotoBoldTextview>(R.id.text_title).setText("Add to Calender")
        // The two-argument Html.fromHtml exists only from API 24 (N); older devices use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            dialog.findViewById<RobotoRegularTextview>(R.id.text_message).setText(
                Html.fromHtml(
                    "Are you sure you want to add to calender?",
                    Html.FROM_HTML_MODE_COMPACT
                )
            )
        } else {
            dialog.findViewById<RobotoRegularTextview>(R.id.text_message).setText(
                Html.fromHtml(
                    "Are you sure you want to add to calender?"
                )
            )
        }

        dialog.findViewById<RobotoBoldTextview>(R.id.btn_cancel)
            .setText(getString(R.string.dialog_button_no))
        dialog.findViewById<RobotoBoldTextview>(R.id.btn_ok)
            .setText(getString(R.string.dialog_button_yes))
        dialog.findViewById<RobotoBoldTextview>(R.id.btn_cancel)
            .setOnClickListener(DialogDismissListener(dialog))
        dialog.findViewById<RobotoBoldTextview>(R.id.btn_ok)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    dialog.dismiss()

                    // The address is the company scheme and mobile domain, then "/public/", the
                    // API key, "/meeting/ics/" and the meetingId.
                    val fileurl: String =
                        dataManager.companyDetails.scheme + dataManager.companyDetails.mobile_domain + "/public/" + dataManager.getAPIKey() + "/meeting/ics/" + meetingData!!.meetingId

                    Timber.d("ICS File Url : " + fileurl)

                    // Building the task also creates folders on the main thread. execute then runs
                    // onPreExecute (loading shown) before the download starts.
                    FileDownloadTask(fileurl, meetingData!!.meetingId!!).execute()

                }
            })
        dialog.show()
    }

    /**
     * Same dialog layout as the calendar prompt, but with the checkbox revealed. The checkbox
     * state is read when Yes is tapped and passed as the second argument of deleteMeeting.
     */
    private fun showDeleteDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_location_analysis_info)
        dialog.findViewById<RobotoBoldTextview>(R.id.text_title).setText("Delete")

        dialog.findViewById<CheckBox>(R.id.checkBoxReminder).visibility = View.VISIBLE

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            dialog.findViewById<RobotoRegularTextview>(R.id.text_message).setText(
                Html.fromHtml(
                    "Are you sure you want to delete this meeting?",
                    Html.FROM_HTML_MODE_COMPACT
                )
            )
        } else {
            dialog.findViewById<RobotoRegularTextview>(R.id.text_message).setText(
                Html.fromHtml(
                    "Are you sure you want to delete this meeting?"
                )
            )
        }

        dialog.findViewById<RobotoBoldTextview>(R.id.btn_cancel)
            .setText(getString(R.string.dialog_button_no))
        dialog.findViewById<RobotoBoldTextview>(R.id.btn_ok)
            .setText(getString(R.string.dialog_button_yes))
        dialog.findViewById<RobotoBoldTextview>(R.id.btn_cancel)
            .setOnClickListener(DeleteDialogDismissListener(dialog))
        dialog.findViewById<RobotoBoldTextview>(R.id.btn_ok)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    dialog.dismiss()

                    mPresenter.deleteMeeting(
                        meetingData!!.meetingId!!,
                        dialog.findViewById<CheckBox>(R.id.checkBoxReminder).isChecked
                    )
                }
            })
        dialog.show()
    }

    /**
     * The toast shows on every callback. Both branches finish with RESULT_OK and "isDelete" =
     * true; with updateStatus the result also carries contact details, title and description.
     */
    override fun onMeetingDeleted(updateStatus: Boolean) {
        Toast.makeText(this@NewMeetingDetail2Activity, "Meeting delete successfully", Toast.LENGTH_SHORT).show()
        if (updateStatus) {
            try {
                var intent = Intent()
                // If contactMeta is null, the !! throws partway and the inner catch keeps any
                // extras already set, so the caller still gets the delete flag.
                try {
                    var dataget = BeatPlanItem()
                    // The contact id goes into statusText, the collection into customerId and the
                    // contact name into priorityOne. Adding "" turns a null id or collection into
                    // the text "null".
                    dataget.statusText = meetingData!!.contactMeta!!.id + ""
                    dataget.customerId = meetingData!!.contactCollection + ""
                    dataget.priorityOne = meetingData!!.contactMeta!!.name
                    intent.putExtra(AppConstants.paramKey, dataget)
                    intent.putExtra("title", meetingData!!.title)
                    intent.putExtra("description", meetingData!!.description)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                intent.putExtra("isDelete", true)
                setResult(Activity.RESULT_OK, intent)
                finish()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            var intent = Intent()
            intent.putExtra("isDelete", true)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Downloads the meeting's .ics file and opens it. Only the two-argument constructor sets
     * fileUrl and meetingId, which doInBackground reads; with the no-argument form those lateinit
     * fields stay unset.
     */
    inner class FileDownloadTask() :
        AsyncTask<String?, Int?, String?>() {
        /**
         * Set in doInBackground only after a 200 response. onPostExecute reads it only when the
         * result is null, which on that path means the download finished.
         */
        private var icsFileName: String? = null
        lateinit var fileUrl: String
        lateinit var meetingId: String

        /**
         * mkdirs creates a directory at this path under the external storage root, repeating once
         * if the first call returns false. The downloaded file itself is written under Downloads
         * in doInBackground.
         */
        constructor(fileUrl: String, meetingId: String) : this() {
            this.fileUrl = fileUrl
            this.meetingId = meetingId
            val path = Environment.getExternalStorageDirectory().absolutePath
            val file = File("$path/feetport/${File.separator}$meetingId.ics")
            val isFileCreated = file.mkdirs()
            if (!isFileCreated) {
                file.mkdirs()
            }
        }

        /**
         * Returns null on success and an error text on any failure. The vararg is ignored, and the
         * finally block closes both streams and disconnects on every path.
         */
        override fun doInBackground(vararg sUrl: String?): String? {
            var input: InputStream? = null
            var output: FileOutputStream? = null
            var connection: HttpURLConnection? = null
            try {
                val url = URL(fileUrl)
                connection = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
                connection!!.connect()

                // expect HTTP 200 OK
                if (connection!!.responseCode != HttpURLConnection.HTTP_OK) {
                    // A non-200 reply becomes the result text, for example "Server returned HTTP
                    // 404 Not Found", which onPostExecute logs.
                    return "Server returned HTTP " + connection!!
                        .responseCode + " "
                        .toString() + connection!!.responseMessage
                }

                // might be -1: server did not report the length
                val fileLength = connection!!.contentLength

                // download the file
                input = connection!!.inputStream
                // The saved name is the meeting id plus ".ics". onPostExecute rebuilds the same
                // path from this field, so the two must stay in step.
                icsFileName = "$meetingId.ics"

                // Creates Downloads/Feetport if it is missing. createNewFile does nothing when the
                // file exists, and FileOutputStream then truncates it, so a new download replaces
                // the old copy.
                var file = File(
                    "" + Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/Feetport/"
                )
                file.mkdirs()

                var icsfile = File(
                    file, icsFileName
                )
                icsfile.createNewFile()

                output = FileOutputStream(icsfile)

                // Reads the stream in 4096-byte chunks. The lambda stores the read count and
                // returns it, so the loop stops when read gives -1 at end of stream.
                val data = ByteArray(4096)
                var total: Long = 0
                var count: Int = -1
                while ({ count = input.read(data); count }() != -1) {
                    // allow canceling
                    if (isCancelled) {
                        input.close()
                        return null
                    }
                    total += count.toLong()
                    // publishing the progress....
                    if (fileLength > 0) { // only if total length is known
                        // Progress is a whole percentage; for example, 2048 bytes read of 8192
                        // gives 2048 * 100 / 8192 = 25.
                        publishProgress((total * 100 / fileLength).toInt())
                    }
                    output.write(data, 0, count)
                }
            } catch (e: Exception) {
                e.printStackTrace()

                // Every exception, from building the URL to writing the file, is turned into the
                // result text.
                return e.toString()
            } finally {
                try {
                    if (output != null) output.close()
                    if (input != null) input.close()
                } catch (ignored: IOException) {
                    ignored.printStackTrace()
                }
                if (connection != null) connection!!.disconnect()
            }
            return null
        }

        /**
         * Runs on the main thread. It always hides the loading view, logs any error text, and on
         * success opens the saved file with the MIME type guessed from its extension.
         */
        override fun onPostExecute(result: String?) {
            super.onPostExecute(result)
            hideLoading()
            if (result != null) Timber.e(result) else {
                val file = File(
                    "" + Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/Feetport/" + icsFileName
                )

                val intent = Intent()
                intent.action = android.content.Intent.ACTION_VIEW
                val mt = MimeTypeMap.getSingleton()
                // Takes everything after the first dot, so "abc.ics" gives "ics". A dot inside
                // meetingId would change the extension, and getMimeTypeFromExtension returns null
                // for unknown ones.
                val ext = file.name.substring(file.name.indexOf(".") + 1)
                val type = mt.getMimeTypeFromExtension(ext)

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    MediaScannerConnection.scanFile(
                        this@NewMeetingDetail2Activity,
                        arrayOf(file.absolutePath),
                        null
                    ) { _, uri ->
                        Timber.d("onScanCompleted: " + uri?.path)
                        // A null URI means the scan failed, and no viewer is opened.
                        if (uri == null) return@scanFile
                        intent.setDataAndType(
                            uri,
                            type
                        )
                        startActivity(
                            intent
                        )
                    }
                    var uri = Uri.fromFile(file).toString()
                    uri = uri.replace("file:", "content:")
                    Timber.d("File type: $type")
                    Timber.d("File uri: $uri")
                } else {
                    // Below API 24, a plain file URI can still be handed to the viewer directly.
                    intent.setDataAndType(
                        Uri.fromFile(file),
                        type
                    )
                    startActivity(
                        intent
                    )
                }
                Timber.d("File : " + file.toURI())
            }
        }

        /**
         * Shows the loading view before the background work begins; onPostExecute hides it again.
         */
        override fun onPreExecute() {
            super.onPreExecute()
            showLoading()
        }
    }
}
