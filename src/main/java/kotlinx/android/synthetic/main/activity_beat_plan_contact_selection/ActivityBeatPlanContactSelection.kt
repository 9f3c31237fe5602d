package kotlinx.android.synthetic.main.activity_beat_plan_contact_selection

import android.app.Activity
import competent.groove.feetport.R

// Stand-in for the synthetic view properties of layout/activity_beat_plan_contact_selection.xml (their compiler plugin is gone):
// each id of the layout as a property of the Activity, looked up with findViewById.
val Activity.profile_timeline_toolbar: androidx.appcompat.widget.Toolbar get() = findViewById(R.id.profile_timeline_toolbar)
val Activity.docs_empty_state_layout_qc: android.widget.LinearLayout get() = findViewById(R.id.docs_empty_state_layout_qc)
val Activity.emptyImageView_ov: android.widget.ImageView get() = findViewById(R.id.emptyImageView_ov)
val Activity.emtytext1: competent.groove.feetport.utils.fonts.RobotoRegularTextview get() = findViewById(R.id.emtytext1)
val Activity.emtytext2: competent.groove.feetport.utils.fonts.RobotoRegularTextview get() = findViewById(R.id.emtytext2)
val Activity.fabSelect: com.github.clans.fab.FloatingActionButton get() = findViewById(R.id.fabSelect)
val Activity.docs_list_menu_qd: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.docs_list_menu_qd)
val Activity.contact_detail_map: com.google.android.gms.maps.MapView get() = findViewById(R.id.contact_detail_map)
val Activity.imgBack: android.widget.ImageView get() = findViewById(R.id.imgBack)
val Activity.txtCollectionName: android.widget.TextView get() = findViewById(R.id.txtCollectionName)
val Activity.txtTitle: android.widget.TextView get() = findViewById(R.id.txtTitle)
