package kotlinx.android.synthetic.main.custom_filters_new_task.view

import android.view.View
import competent.groove.feetport.R

// Stand-in for the synthetic view properties of layout/custom_filters_new_task.xml (their compiler plugin is gone):
// each id of the layout as a property of the View, looked up with findViewById.
val View.edtFilterValue: android.widget.EditText get() = findViewById(R.id.edtFilterValue)
val View.imgFilterItem: android.widget.ImageView get() = findViewById(R.id.imgFilterItem)
val View.spinnerTaskAs: android.widget.Spinner get() = findViewById(R.id.spinnerTaskAs)
val View.spinnerTaskValue: android.widget.Spinner get() = findViewById(R.id.spinnerTaskValue)
