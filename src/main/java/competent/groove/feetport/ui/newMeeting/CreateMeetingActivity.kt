/*
 * Runs the screen for creating a new meeting or editing an existing one. onCreate injects
 * dependencies, attaches the presenter and wires every listener and spinner through onClick. It
 * then fills the form from an edit payload or from optional intent extras. Date and time pickers
 * write formatted text into the fields, and the team and contact are chosen in other screens whose
 * results arrive in onActivityResult. Submit asks the presenter to validate, converts the local
 * date and times to GMT ISO strings, builds a JSON body and calls updateMeeting or createMeeting.
 * The presenter reports back through onMeetingSelected, which returns the meeting and closes the
 * screen.
 */
package competent.groove.feetport.ui.newMeeting

import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.DatePicker
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.TimePicker

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tiper.MaterialSpinner

import competent.groove.feetport.R
import competent.groove.feetport.data.prefs.PrefsDataManager
import competent.groove.feetport.ui.base.BaseActivity
import competent.groove.feetport.ui.dashboard.CollectionSelectionActivity
import competent.groove.feetport.ui.newMeeting.contract.MeetingSelectionView
import competent.groove.feetport.ui.newMeeting.model.MeetingListData
import competent.groove.feetport.ui.newMeeting.presenter.CreateMeetingPresenter
import competent.groove.feetport.ui.newbeatplan.model.DataModel
import competent.groove.feetport.ui.teamDirectory.users.UserSelectionActivity
import competent.groove.feetport.ui.teamDirectory.users.model.UserListRecords
import competent.groove.feetport.utils.DateUtils
import competent.groove.feetport.utils.KeyboardUtils
import competent.groove.feetport.utils.themecolors.ModifyThemeColour

import java.util.Calendar

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_create_meeting.*

import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber

class CreateMeetingActivity : BaseActivity(), MeetingSelectionView {
	@Inject
	lateinit var prefsDataManager:PrefsDataManager
	@Inject
	lateinit var presenter:CreateMeetingPresenter
	@Inject
	lateinit var modifyThemeColour:ModifyThemeColour
	/**
	 * Set from the "isSelected" extra in new mode; when true, the team starts with the single
	 * record sent in the "tag" extra.
	 */
	private var isSelectedFromIntent = false;
	private var selectedRecord:UserListRecords?=null
	/**
	 * Team members sent as team_members on submit; null until first needed, and replaced as a
	 * whole by each team selection result.
	 */
	var selectedUsers: ArrayList<UserListRecords>? =null;
	/**
	 * Chosen contact, whose col1 is shown as its name; submit dereferences it with !!, so it must
	 * have been set by edit data, the intent or the contact picker.
	 */
	var contactModel: DataModel?=null
		private set
	/**
	 * Holds the date in "dd MMM yy" form, copied from the field the date picker just wrote.
	 */
	var selectedDate=""
	var selectedTime=""
	var onlineMeetType=""
	/**
	 * Reminder minutes as a string; the default "10" matches spinner index 1, which onCreate
	 * selects for new meetings.
	 */
	var remindBefore="10"
	/**
	 * Filled in onClick; populateMeeting looks up the stored meeting type by its index in this
	 * list.
	 */
	val videoList= arrayListOf<String>()
	private val reminderOptions= arrayListOf<String>()
	/**
	 * Toggled by the radio group; decides whether validation and the body use the location field
	 * or the online meeting fields.
	 */
	var isPhysical:Boolean=true
	var contactCollection=""
		private set
	/**
	 * Set only by populateMeeting and sent with updateMeeting in edit mode.
	 */
	var meetingId=""
		private set
	/**
	 * Opens a date dialog that starts on today and writes the chosen day into view as "dd MMM yy"
	 * text.
	 */
	private fun showDatePicker(view: View?, flag: Boolean) {
		try {
			val cal_toTime = Calendar.getInstance()
			val currentYear: Int = cal_toTime.get(Calendar.YEAR)
			val currentMonth: Int = cal_toTime.get(Calendar.MONTH)
			val currentDay: Int = cal_toTime.get(Calendar.DAY_OF_MONTH)

			@SuppressLint("WrongConstant") val picker = DatePickerDialog(
				this,
				object : DatePickerDialog.OnDateSetListener {
					override fun onDateSet(
						datePicker: DatePicker,
						year: Int,
						month: Int,
						dayOfMonth: Int
					) {
						val yearStr: String = "" + year
						val month_eg = month + 1
						var monthStr = "" + month_eg
						if (month_eg < 10) {
							monthStr = "0$month_eg"
						}
						var dateStr = "" + dayOfMonth
						if (dayOfMonth < 10) {
							dateStr = "0$dayOfMonth"
						}

						// Day and month are zero-padded, and the month is shifted from zero-based,
						// so dayOfMonth 5 and month 2 give "05-03-" followed by the year before
						// DateUtils reformats it.
						val dateFormatted: String = "$dateStr-$monthStr-$yearStr"
						(view as TextView).text = "" + DateUtils.reformatDate(dateFormatted, "dd-MM-yy", "dd MMM yy")
						selectedDate = (view as TextView).text.toString() + ""
					}
				},
				currentYear,
				currentMonth,
				currentDay
			)
			try {
				val manager =
					picker.datePicker
				// Dates before now cannot be picked; this step has its own try so the dialog still
				// opens if setting minDate fails.
				manager.minDate = System.currentTimeMillis()
			} catch (e: Exception) {
				e.printStackTrace()
			}
			picker.show()
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}
	/**
	 * Opens a 12-hour time dialog starting at the current time; action "time_from" also records
	 * selectedTime and may pre-fill the end time.
	 */
	private fun showTimePicker(view: View?, flag: Boolean, action: String) {
		try {
			KeyboardUtils.hideKeyboard(this)
			val currentTime: Calendar = Calendar.getInstance()
			val hour24: Int = currentTime.get(Calendar.HOUR_OF_DAY) // not 12
			val minute: Int = currentTime.get(Calendar.MINUTE)
			val second: Int = currentTime.get(Calendar.SECOND)
			val picker: TimePickerDialog = TimePickerDialog(
				this,
				object : TimePickerDialog.OnTimeSetListener {
					override fun onTimeSet(timePicker: TimePicker, hour: Int, minute: Int) {
						try {
							val time: String

							// Hour and minute are zero-padded, but the seconds come from the
							// dialog's opening time and are not, so hour 9 and minute 5 give
							// "09:05:" plus the seconds before DateUtils.formatShiftTime formats
							// the text.
							time =
								if (hour < 10 && minute < 10) {
									"0$hour:0$minute:$second"
								} else if (hour < 10 && minute >= 10) {
									"0$hour:$minute:$second"
								} else if (hour >= 10 && minute < 10) {
									"$hour:0$minute:$second"
								} else {
									"$hour:$minute:$second"
								}

							(view as TextView).text = "" + DateUtils.formatShiftTime(time)

							if (action.equals("time_from", ignoreCase = true)) {
								selectedTime = (view as TextView).text.toString() + ""
								// pre-fill the end time one hour after the chosen start time
								val cal_toTime = Calendar.getInstance()
								// The default lenient Calendar rolls hour 24 over to the next day,
								// so a start of 23:30 pre-fills an end of 00:30.
								cal_toTime[Calendar.HOUR_OF_DAY] = hour + 1
								cal_toTime[Calendar.MINUTE] = minute
								val toHour24: Int = cal_toTime.get(Calendar.HOUR_OF_DAY)
								val toMinute: Int = cal_toTime.get(Calendar.MINUTE)
								val toSecond: Int = cal_toTime.get(Calendar.SECOND)
								val toTime =
									if (toHour24 < 10 && toMinute < 10) {
										"0$toHour24:0$toMinute:$toSecond"
									} else if (toHour24 < 10 && toMinute >= 10) {
										"0$toHour24:$toMinute:$toSecond"
									} else if (toHour24 >= 10 && toMinute < 10) {
										"$toHour24:0$toMinute:$toSecond"
									} else {
										"$toHour24:$toMinute:$toSecond"
									}
								// The end time is pre-filled only while its field is empty, so an
								// end time the user already chose is kept.
								if (et_time_to.text.toString().isEmpty()) et_time_to.text =
									"" + DateUtils.formatShiftTime(toTime)
							}
							try {
								Timber.d("selected_time  $selectedTime")
								Timber.d("selected_time action $action")
								if (action.equals("time_to", ignoreCase = true)) {

									var selectedEndTime = (view as TextView).text.toString() + ""

									val isoDateMeeting = DateUtils.reformatDateGmt(
										selectedDate + " " + selectedEndTime,
										"dd MMM yy h:mm a",
										"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
									)
								}
							} catch (e: Exception) {
								e.printStackTrace()
							}
						} catch (e: Exception) {
							e.printStackTrace()
						}
					}
				},
				hour24,
				minute,
				false
			)
			picker.show()
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}

	@SuppressLint("SetTextI18n")
	fun populateMeeting(data: MeetingListData){
		meetingId=data.meetingId!!
		et_text_title.setText(data.title)
		val timefrom= DateUtils.parseGmtDate(data.meetingTimeFrom)
		val timeTo= DateUtils.parseGmtDate(data.meetingTimeTo)
		et_once_date.setText("" + DateUtils.reformatDateLocale(DateUtils.formatIsoDateTime(timefrom), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd MMM yy"))
		et_time.setText("" + DateUtils.reformatDateLocale(DateUtils.formatIsoDateTime(timefrom), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "h:mm a"))
		et_time_to.setText("" + DateUtils.reformatDateLocale(DateUtils.formatIsoDateTime(timeTo), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "h:mm a"))
		// An empty or null online type means the meeting is physical, so the location text is
		// loaded instead of the conference fields.
		if (data.onlineMeetType.isNullOrEmpty()) {
			rb_virtual.isChecked=false
			rb_physical.isChecked=true
			text_location.setText(data.locationDetail!!.fullText!!)
		}else{
			rb_virtual.isChecked=true
			rb_physical.isChecked=false
			onlineMeetType=data.onlineMeetType!!
			// indexOf gives -1 when the stored type is not in videoList.
			mspin_videoType.setSelection(videoList.indexOf(onlineMeetType))
			conference.setText(data.onlineMeetId)
		}
		if (contactModel==null) contactModel = DataModel()
		contactModel!!.col1= data.contactMeta!!.name
		contactModel!!.email= data.contactMeta!!.email
		contactModel!!.id= data.contactMeta!!.id
		tag_contact.setText(data.contactMeta!!.name)
		contactCollection=data.contactCollection!!

		var teamString=""
		// Members are appended to any existing list rather than replacing it; their first names
		// are joined with ", " for display.
		if (selectedUsers==null)selectedUsers= arrayListOf()
		if (!data.teamMembers.isNullOrEmpty()) {
			for (i in data.teamMembers!!.indices) {
				val selectedUc=UserListRecords()
				selectedUc.id=data.teamMembers!![i].id
				selectedUc.firstName=data.teamMembers!![i].firstName
				selectedUc.username=data.teamMembers!![i].username
				if (teamString.isEmpty()) {
					teamString = data.teamMembers!![i].firstName!!
				} else teamString =
					teamString + ", " + data.teamMembers!![i].firstName
				selectedUsers!!.add(selectedUc)
			}
		}
		tag_team.setText(teamString)
		// "5" maps to index 0 and "10" to index 1; any other value, null included, selects index
		// 2, "20 minutes before".
		when (data.remindBefore){
			"5" -> spin_reminder.setSelection(0)
			"10" -> spin_reminder.setSelection(1)
			else -> spin_reminder.setSelection(2)
		}
		description.setText(data.description)
	}
	/**
	 * Request 101 returns the team as a JSON list that replaces selectedUsers. Request 102 returns
	 * the contact plus its collection name. Cancelled results and results without data are
	 * ignored.
	 */
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		if (requestCode==101 && resultCode== Activity.RESULT_OK&&data!=null){
			val json=data.getStringExtra("data")
			selectedUsers = Gson().fromJson(json, UserListTypeToken().type)
			var teamString=""
			// For users with first names "A" and "B" the field shows "A, B"; an empty list leaves
			// it blank.
			if (selectedUsers!!.isNotEmpty()){
				for (i in selectedUsers!!.indices) {
					if (teamString.isEmpty()) {
						teamString = selectedUsers!![i].firstName!!
					} else teamString =
						teamString + ", " + selectedUsers!![i].firstName
				}
			}
			tag_team.setText(teamString)
		}
		else if (requestCode==102 && resultCode== Activity.RESULT_OK&&data!=null){
			contactModel =Gson().fromJson(data.getStringExtra("data"),DataModel::class.java)
			tag_contact.setText(contactModel!!.col1)
			contactCollection =data.getStringExtra("collection")!!
		}
	}

	/**
	 * Gives Gson the full generic List<UserListRecords> type, which a plain class literal cannot
	 * carry because of type erasure.
	 */
	class UserListTypeToken : TypeToken<List<UserListRecords>>()
	/**
	 * Wires all click listeners, fills both spinner adapters, tints the radio buttons and handles
	 * the meeting type toggle. onCreate calls it once; a second call would append duplicate
	 * entries to videoList and reminderOptions.
	 */
	fun onClick() {
		et_once_date.setOnClickListener(object : View.OnClickListener {
			override fun onClick(v: View) {
				try {
					KeyboardUtils.hideKeyboard(this@CreateMeetingActivity)
					showDatePicker(et_once_date, false)
				} catch (e: Exception) {
					e.printStackTrace()
				}
			}
		})
		et_time.setOnClickListener {
			try {
				KeyboardUtils.hideKeyboard(this)
				showTimePicker(et_time, false, "time_from")

			} catch (e: Exception) {
				e.printStackTrace()
			}
		}
		et_time_to.setOnClickListener {
			try {
				KeyboardUtils.hideKeyboard(this)
				showTimePicker(et_time_to, false, "time_to")
			} catch (e: Exception) {
				e.printStackTrace()
			}
		}
		tag_contact.setOnClickListener {
			// When the screen was opened from the contacts screen, the contact is fixed and the
			// picker does not open.
			if (intent.extras?.getString("from", "") != "contacts") {
				val i=Intent(this@CreateMeetingActivity,CollectionSelectionActivity::class.java)
				i.putExtra("collection",contactCollection)
				i.putExtra("data",Gson().toJson(contactModel))
				startActivityForResult(i, 102)
			}
		}
		tag_team.setOnClickListener {
			// The current team is passed along so the selection screen can show the existing
			// picks.
			if (selectedUsers==null)selectedUsers= arrayListOf()
			val i= Intent(this@CreateMeetingActivity, UserSelectionActivity::class.java)
			i.putExtra("isMultiSelect",true)
			i.putExtra("selectedList",Gson().toJson(selectedUsers))
			startActivityForResult(i,101)
		}

		/**
		 * Reads every field, lets the presenter validate them, then builds and sends the request
		 * body.
		 */
		btn_submit.setOnClickListener {
			val title=et_text_title.text.toString()
			val onceDate=et_once_date.text.toString()
			val timeFromString=et_time.text.toString()
			val timeTo=et_time_to.text.toString()
			val contactName=tag_contact.text.toString()
			val teamMembers=tag_team.text.toString()
			val room_no=text_location.text.toString()
			val conf_id=conference.text.toString()

			if (presenter.validateMeetingInput(
					title,onceDate,timeFromString,timeTo,contactName,teamMembers,
										isPhysical,room_no,onlineMeetType,conf_id)){
				// Start and end both use the single chosen date, parsed as "dd MMM yy h:mm a" and
				// converted to a GMT ISO-8601 timestamp.
				val timeFrom: String = DateUtils.reformatDateGmt(
					et_once_date.text.toString() + " " + et_time.text.toString(),
					"dd MMM yy h:mm a",
					"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
				)
				val timeTo: String = DateUtils.reformatDateGmt(
					et_once_date.text.toString() + " " + et_time_to.text.toString(),
					"dd MMM yy h:mm a",
					"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
				)
				val teamArray=JSONArray()
				selectedUsers?.let {
					for (i in it.indices){
						val teamMember=JSONObject()
				 		teamMember.put("first_name",it[i].firstName)
						teamMember.put("id",it[i].id)
						teamMember.put("username",it[i].username)
						teamArray.put(teamMember)
					}
				}

				val body =JSONObject()
				body.put("title",et_text_title.text.toString())
				body.put("meeting_date",timeFrom)
				// meeting_date and meeting_time_from carry the same timestamp, and type is always
				// "online" whatever isPhysical is.
				body.put("meeting_time_from",timeFrom)
				body.put("meeting_time_to",timeTo)
				body.put("type","online")
				body.put("contact_collection",contactCollection)
				body.put("contact_id",contactModel!!.id)
				body.put("team_members",teamArray)

				body.put("remind_before",remindBefore)
				body.put("description",description.text.toString())
				val contactMeta=JSONObject()

				contactMeta.put("name",contactModel!!.col1)
				contactMeta.put("email",contactModel!!.email)
				contactMeta.put("id",contactModel!!.id)
				body.put("contact_meta",contactMeta)
				// A physical meeting sends the location text with fixed "0.0" coordinates and
				// blank online fields; a virtual one sends an empty location object.
				if (isPhysical) {
					val locationDetail=JSONObject()
					locationDetail.put("full_text",text_location.text.toString())
					locationDetail.put("latitude","0.0")
					locationDetail.put("longitude","0.0")
					body.put("location_detail", locationDetail)
					body.put("online_meet_type","")
					body.put("online_meet_id","")
				}
				else{
					body.put("location_detail", JSONObject())
					body.put("online_meet_type",onlineMeetType)
					body.put("online_meet_id",conference.text.toString())
				}

				// The "isEdit" extra chooses between updating meetingId and creating a new
				// meeting; the presenter reports back through onMeetingSelected.
				if (intent.getBooleanExtra("isEdit",false))presenter.updateMeeting(meetingId,body)
				else presenter.createMeeting(body)
			}
		}
		//video type
		try {
			// There is only one video option, and onCreate selects its index 0 for new meetings.
			videoList.add("Jitsi")

			val aa: ArrayAdapter<String?> = ArrayAdapter<String?>(
				this,
				android.R.layout.simple_spinner_item,
				videoList
			) //Set spinner adapter
			aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
			mspin_videoType.setAdapter(aa)
			mspin_videoType.setOnItemSelectedListener(object : MaterialSpinner.OnItemSelectedListener {
				override fun onNothingSelected(parent: MaterialSpinner) {
				}
				override fun onItemSelected(
					parent: MaterialSpinner,
					i: View?,
					position: Int,
					id: Long
				) {
					onlineMeetType = videoList[position]
				}

			})
		} catch (e: Exception) {
			e.printStackTrace()
		}

		// send reminder
		try {
			reminderOptions.add("5 minutes before")
			reminderOptions.add("10 minutes before")
			reminderOptions.add("20 minutes before")

			val aa: ArrayAdapter<String?> = ArrayAdapter<String?>(
				this,
				android.R.layout.simple_spinner_item,
				reminderOptions
			) //Set spinner adapter
			aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
			spin_reminder.setAdapter(aa)
			spin_reminder.setOnItemSelectedListener(object : MaterialSpinner.OnItemSelectedListener {
				override fun onNothingSelected(materialSpinner: MaterialSpinner) {
				}
				override fun onItemSelected(
					materialSpinner: MaterialSpinner,
					i: View?,
					position: Int,
					id: Long
				) { if (position==0) remindBefore="5" else if (position==1) remindBefore="10" else remindBefore="20"

				}

			})
		} catch (e: java.lang.Exception) {
			e.printStackTrace()
		}

		val states = ColorStateList.valueOf(modifyThemeColour.companyDarkColor)

			/**
			 * buttonTintList is set only on API 21 and up; older devices keep the default radio
			 * button colour.
			 */
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				rb_physical.buttonTintList = states
				rb_virtual.buttonTintList = states
			}


		/**
		 * Switching type updates isPhysical and shows only the matching location or video
		 * conference section.
		 */
		rgroup_meetingType.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
			override fun onCheckedChanged(
				radioGroup: RadioGroup,
				id: Int
			) {
				when (id) {

					R.id.rb_physical -> {
						isPhysical = true
						lnrLocation.visibility = View.VISIBLE
						lnrVideoConference.visibility = View.GONE
					}
					R.id.rb_virtual -> {
						isPhysical = false
						lnrLocation.visibility = View.GONE
						lnrVideoConference.visibility = View.VISIBLE
					}
					else -> {
					}
				}
			}

		})
	}

	/**
	 * Injection and attachView come before onClick and the form filling, because both use the
	 * injected presenter and theme colours.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_create_meeting)
		activityComponent().inject(this)
		presenter.attachView(this)
		setSupportActionBar(toolbar)
		supportActionBar!!.setDisplayHomeAsUpEnabled(true)
		supportActionBar!!.setHomeButtonEnabled(true)
		try {
			modifyThemeColour.setupToolbarColors(this, toolbar)
			modifyThemeColour.applySystemBarColors(this)
			try {
				toolbar.navigationIcon!!.setColorFilter(
					modifyThemeColour.primaryColorInt,
					PorterDuff.Mode.SRC_ATOP
				)
			} catch (e: Exception) {
				e.printStackTrace()
			}
		} catch (e: Exception) {
			e.printStackTrace()
		}
		// Listeners and spinner adapters must exist before populateMeeting or the default
		// selections below use them.
		onClick()

		if (intent.getBooleanExtra("isEdit",false)){
			supportActionBar!!.title="Edit Meeting"
			val meeting=Gson().fromJson(intent.getStringExtra("data"),MeetingListData::class.java)
			populateMeeting(meeting)
		}else{
			supportActionBar!!.title="New Meeting"

			// In new mode the intent can preset one team member and, when "from" is "contacts",
			// the contact and its collection.
			isSelectedFromIntent = intent.getBooleanExtra("isSelected",false)
			if (isSelectedFromIntent) {
				selectedRecord = Gson().fromJson(intent.getStringExtra("tag"), UserListRecords::class.java)
				if (selectedUsers==null)selectedUsers= arrayListOf()
				selectedUsers!!.clear()
				selectedUsers!!.add(selectedRecord!!)
				tag_team.setText(selectedRecord!!.firstName)
			}
			try {
				// If the intent has no extras, extras!! throws and the empty catch leaves the
				// contact unset.
				if (intent.extras!!.getString("from", "") == "contacts") {
					contactModel =Gson().fromJson(intent.getStringExtra("data"), DataModel::class.java)
					contactCollection=intent.getStringExtra("collection")!!
					tag_contact.setText(contactModel!!.col1)
				}
			}catch (e:Exception){}

			// Index 1 is "10 minutes before", which matches the default remindBefore.
			spin_reminder.setSelection(1)
			mspin_videoType.setSelection(0)
		}
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		if (item.itemId == android.R.id.home) { finish() }
		return super.onOptionsItemSelected(item)
	}

    /**
     * Both branches do the same thing: return the saved meeting as JSON under "data" with
     * RESULT_OK, then close the screen.
     */
    override fun onMeetingSelected(data: MeetingListData) {
	    if (intent.getBooleanExtra("isEdit",false)){
		    val i=Intent()
		    i.putExtra("data",Gson().toJson(data))
		    setResult(Activity.RESULT_OK,i)
	    }else {
		    val i=Intent()
			i.putExtra("data",Gson().toJson(data))
		    setResult(Activity.RESULT_OK,i)
	    }
	    finish()
    }
}
