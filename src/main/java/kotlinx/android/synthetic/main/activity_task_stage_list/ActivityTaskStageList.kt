package kotlinx.android.synthetic.main.activity_task_stage_list

import android.app.Activity
import competent.groove.feetport.R

// Stand-in for the synthetic view properties of layout/activity_task_stage_list.xml (their compiler plugin is gone):
// each id of the layout as a property of the Activity, looked up with findViewById.
val Activity.toolbar: androidx.appcompat.widget.Toolbar get() = findViewById(R.id.toolbar)
val Activity.bottomNavBar: com.ashokvarma.bottomnavigation.BottomNavigationBar get() = findViewById(R.id.bottomNavBar)
val Activity.fab_Add: com.google.android.material.floatingactionbutton.FloatingActionButton get() = findViewById(R.id.fab_Add)
val Activity.fab_search: com.google.android.material.floatingactionbutton.FloatingActionButton get() = findViewById(R.id.fab_search)
val Activity.lnrFab: android.widget.LinearLayout get() = findViewById(R.id.lnrFab)
val Activity.frame_layout: android.widget.FrameLayout get() = findViewById(R.id.frame_layout)
