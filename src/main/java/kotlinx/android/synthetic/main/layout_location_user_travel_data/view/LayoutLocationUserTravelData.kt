package kotlinx.android.synthetic.main.layout_location_user_travel_data.view

import android.view.View
import competent.groove.feetport.R

// Stand-in for the synthetic view properties of layout/layout_location_user_travel_data.xml (their compiler plugin is gone):
// each id of the layout as a property of the View, looked up with findViewById.
val View.imgIcon: android.widget.ImageView get() = findViewById(R.id.imgIcon)
val View.txtTravelTime: android.widget.TextView get() = findViewById(R.id.txtTravelTime)
val View.txtTravelTitle: android.widget.TextView get() = findViewById(R.id.txtTravelTitle)
