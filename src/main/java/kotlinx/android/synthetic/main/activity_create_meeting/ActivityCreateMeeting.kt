/*
 * Exposes each view id of this layout as a read-only property on any Activity, so screen code can
 * write btn_submit instead of a lookup. Every read calls findViewById again with no caching. A
 * read works only after setContentView has installed a layout containing that id; otherwise the
 * null result fails the non-null property type and throws.
 */
package kotlinx.android.synthetic.main.activity_create_meeting

import android.app.Activity
import competent.groove.feetport.R

// Stand-in for the synthetic view properties of layout/activity_create_meeting.xml (their compiler plugin is gone):
// each id of the layout as a property of the Activity, looked up with findViewById.
val Activity.toolbar: androidx.appcompat.widget.Toolbar get() = findViewById(R.id.toolbar)
val Activity.btn_submit: android.widget.Button get() = findViewById(R.id.btn_submit)
val Activity.conference: android.widget.EditText get() = findViewById(R.id.conference)
val Activity.description: android.widget.EditText get() = findViewById(R.id.description)
val Activity.et_once_date: android.widget.EditText get() = findViewById(R.id.et_once_date)
val Activity.et_text_title: android.widget.EditText get() = findViewById(R.id.et_text_title)
val Activity.et_time: android.widget.EditText get() = findViewById(R.id.et_time)
/**
 * et_time_to is typed as TextView, unlike its EditText neighbours, so only TextView methods are
 * available without a cast. A view of an unrelated class under that id throws ClassCastException.
 */
val Activity.et_time_to: android.widget.TextView get() = findViewById(R.id.et_time_to)
val Activity.lnrLocation: android.widget.LinearLayout get() = findViewById(R.id.lnrLocation)
val Activity.lnrVideoConference: android.widget.LinearLayout get() = findViewById(R.id.lnrVideoConference)
val Activity.mspin_videoType: com.tiper.MaterialSpinner get() = findViewById(R.id.mspin_videoType)
val Activity.rgroup_meetingType: android.widget.RadioGroup get() = findViewById(R.id.rgroup_meetingType)
val Activity.rb_physical: android.widget.RadioButton get() = findViewById(R.id.rb_physical)
val Activity.rb_virtual: android.widget.RadioButton get() = findViewById(R.id.rb_virtual)
val Activity.spin_reminder: com.tiper.MaterialSpinner get() = findViewById(R.id.spin_reminder)
val Activity.tag_contact: android.widget.TextView get() = findViewById(R.id.tag_contact)
val Activity.tag_team: android.widget.TextView get() = findViewById(R.id.tag_team)
val Activity.text_location: android.widget.EditText get() = findViewById(R.id.text_location)
