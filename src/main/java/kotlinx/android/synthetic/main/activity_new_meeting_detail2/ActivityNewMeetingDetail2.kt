/*
 * Extension properties give any Activity typed access to the views of one layout. Each getter
 * calls findViewById with its R.id on every read, so nothing is cached and the view comes from
 * whatever content view the Activity holds at that moment. The result is non-null by declaration,
 * so a read before setContentView, or on a screen without that id, fails Kotlin's null check
 * instead of returning null.
 */
package kotlinx.android.synthetic.main.activity_new_meeting_detail2

import android.app.Activity
import competent.groove.feetport.R

// Stand-in for the synthetic view properties of layout/activity_new_meeting_detail2.xml (their compiler plugin is gone):
// each id of the layout as a property of the Activity, looked up with findViewById.
val Activity.fabEdit: com.github.clans.fab.FloatingActionButton get() = findViewById(R.id.fabEdit)
/**
 * The declared type supplies findViewById's type argument, so the view under this id must be that
 * FloatingActionButton class or a subclass, or the read throws ClassCastException.
 */
val Activity.fbAddReport: com.github.clans.fab.FloatingActionButton get() = findViewById(R.id.fbAddReport)
val Activity.icon_back: android.widget.ImageView get() = findViewById(R.id.icon_back)
val Activity.imgMore: com.mikepenz.iconics.view.IconicsImageView get() = findViewById(R.id.imgMore)
val Activity.imgTeam: com.mikepenz.iconics.view.IconicsImageView get() = findViewById(R.id.imgTeam)
val Activity.imv_location: android.widget.ImageView get() = findViewById(R.id.imv_location)
val Activity.lay_add_to_calendar: android.widget.LinearLayout get() = findViewById(R.id.lay_add_to_calendar)
val Activity.lay_address: android.widget.LinearLayout get() = findViewById(R.id.lay_address)
val Activity.lay_delete: android.widget.LinearLayout get() = findViewById(R.id.lay_delete)
val Activity.lay_more: android.widget.LinearLayout get() = findViewById(R.id.lay_more)
val Activity.lay_share: android.widget.LinearLayout get() = findViewById(R.id.lay_share)
val Activity.lay_team_members: android.widget.LinearLayout get() = findViewById(R.id.lay_team_members)
val Activity.lnrMoreOption: android.widget.LinearLayout get() = findViewById(R.id.lnrMoreOption)
val Activity.lnrRemainder: android.widget.LinearLayout get() = findViewById(R.id.lnrRemainder)
/**
 * Reading a property twice walks the view tree twice and yields the same view as long as the
 * layout is unchanged.
 */
val Activity.txtMeetingDateTime: android.widget.TextView get() = findViewById(R.id.txtMeetingDateTime)
val Activity.txtMeetingLocation: android.widget.TextView get() = findViewById(R.id.txtMeetingLocation)
val Activity.txtMeetingTitle: android.widget.TextView get() = findViewById(R.id.txtMeetingTitle)
val Activity.txtMeetingTypeTitle: android.widget.TextView get() = findViewById(R.id.txtMeetingTypeTitle)
val Activity.txtReminder: android.widget.TextView get() = findViewById(R.id.txtReminder)
val Activity.txtTeamMemberCount: android.widget.TextView get() = findViewById(R.id.txtTeamMemberCount)
