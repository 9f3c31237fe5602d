package kotlinx.android.synthetic.main.list_new_task_filter_item.view

import android.view.View
import competent.groove.feetport.R

// Stand-in for the synthetic view properties of layout/list_new_task_filter_item.xml (their compiler plugin is gone):
// each id of the layout as a property of the View, looked up with findViewById.
val View.txtFilterTitle: android.widget.TextView get() = findViewById(R.id.txtFilterTitle)
val View.txtFilterDescription: android.widget.TextView get() = findViewById(R.id.txtFilterDescription)
val View.txtFilterSelect: android.widget.TextView get() = findViewById(R.id.txtFilterSelect)
val View.txtFilterDelete: android.widget.TextView get() = findViewById(R.id.txtFilterDelete)
val View.txtStickyHeaderTitle: competent.groove.feetport.utils.fonts.RobotoBoldTextview get() = findViewById(R.id.txtStickyHeaderTitle)
val View.txtEditFilter: android.widget.TextView get() = findViewById(R.id.txtEditFilter)
val View.txtRemoveFilter: android.widget.TextView get() = findViewById(R.id.txtRemoveFilter)
