/*
 * Typed lookups of one layout's views, declared as extension properties on Activity, with each
 * read calling findViewById anew with its R.id. Other packages here also declare Activity.toolbar
 * with the same R.id.toolbar, so whichever one a caller imports finds the same view. The layout
 * holds two toolbars, two back images and two MapViews under distinct ids.
 */
package kotlinx.android.synthetic.main.activity_show_location_tracking_points

import android.app.Activity
import competent.groove.feetport.R

// Stand-in for the synthetic view properties of layout/activity_show_location_tracking_points.xml (their compiler plugin is gone):
// each id of the layout as a property of the Activity, looked up with findViewById.
val Activity.toolbar: androidx.appcompat.widget.Toolbar get() = findViewById(R.id.toolbar)
val Activity.locationToolbar: androidx.appcompat.widget.Toolbar get() = findViewById(R.id.locationToolbar)
val Activity.calendarView: devs.mulham.horizontalcalendar.HorizontalCalendarView get() = findViewById(R.id.calendarView)
val Activity.fabInfo: com.github.clans.fab.FloatingActionButton get() = findViewById(R.id.fabInfo)
val Activity.imgBack: android.widget.ImageView get() = findViewById(R.id.imgBack)
val Activity.lnrBirdViewDetail: android.widget.LinearLayout get() = findViewById(R.id.lnrBirdViewDetail)
val Activity.lnrTemp: android.widget.LinearLayout get() = findViewById(R.id.lnrTemp)
/**
 * Like any Maps MapView, this one and mapView below draw nothing until the activity forwards its
 * lifecycle calls to them.
 */
val Activity.locationMapView: com.google.android.gms.maps.MapView get() = findViewById(R.id.locationMapView)
val Activity.locationMaraquee: com.oushangfeng.marqueelayout.MarqueeLayout get() = findViewById(R.id.locationMaraquee)
val Activity.rcyLocationCard: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.rcyLocationCard)
val Activity.rlList: android.widget.RelativeLayout get() = findViewById(R.id.rlList)
val Activity.txtAddress: android.widget.TextView get() = findViewById(R.id.txtAddress)
val Activity.txtBattery: android.widget.TextView get() = findViewById(R.id.txtBattery)
val Activity.txtDate: android.widget.TextView get() = findViewById(R.id.txtDate)
val Activity.txtTemp: android.widget.TextView get() = findViewById(R.id.txtTemp)
val Activity.txtTime: android.widget.TextView get() = findViewById(R.id.txtTime)
val Activity.txtUserId: android.widget.TextView get() = findViewById(R.id.txtUserId)
/**
 * back and imgBack are separate ids, each giving its own ImageView.
 */
val Activity.back: android.widget.ImageView get() = findViewById(R.id.back)
val Activity.mapView: com.google.android.gms.maps.MapView get() = findViewById(R.id.mapView)
