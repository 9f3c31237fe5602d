/*
 * Shows location tracking on a Google map in two modes: a bird's-eye view of location records
 * drawn as red markers with a tap-to-open detail panel, and a single-user view drawn as
 * stage-specific markers joined by a polyline, paired with a scrollable card list. onCreate
 * attaches the presenter, starts loading the map asynchronously and, if the role allows it,
 * requests bird's-eye data. Presenter results come back through the AllUserListView callbacks (the
 * show* methods). Picking a user through UserSelectionActivity (request 101) or a date on the
 * horizontal calendar reloads attendance data for that user and date. The isFullView flag decides
 * what a marker tap does, marker tags are indexes into the list that was drawn, and
 * trackedLocations carries points from showUsers to drawTrackingPolyline.
 */
package competent.groove.feetport.ui.dashboard.newLocationAnalysis

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.oushangfeng.marqueelayout.MarqueeLayoutAdapter
import competent.groove.feetport.R
import competent.groove.feetport.callback.LocationCallback
import competent.groove.feetport.location.fetch.GeoLocationTracker
import competent.groove.feetport.smartlocation.model.LocationTrackingRequest
import competent.groove.feetport.ui.base.BaseActivity
import competent.groove.feetport.ui.dashboard.newLocationAnalysis.adapter.LocationCardAdapter
import competent.groove.feetport.ui.dashboard.newLocationAnalysis.view.AllUserListView
import competent.groove.feetport.ui.dashboard.newLocationAnalysis.model.GeoFence
import competent.groove.feetport.ui.dashboard.newLocationAnalysis.model.LocationMarker
import competent.groove.feetport.ui.dashboard.newLocationAnalysis.model.LocationRecord
import competent.groove.feetport.ui.dashboard.newLocationAnalysis.model.TravelSummary
import competent.groove.feetport.ui.dashboard.newLocationAnalysis.presenter.AllUserListPresenter
import competent.groove.feetport.ui.dynamicform.presenter.RolesPermissions
import competent.groove.feetport.ui.teamDirectory.users.UserProfileTeamDirectoryActivity
import competent.groove.feetport.ui.teamDirectory.users.UserSelectionActivity
import competent.groove.feetport.ui.teamDirectory.users.model.UserListRecords
import competent.groove.feetport.utils.DateUtils
import competent.groove.feetport.utils.themecolors.ModifyThemeColour
import devs.mulham.horizontalcalendar.HorizontalCalendar
import devs.mulham.horizontalcalendar.utils.HorizontalCalendarListener
import kotlinx.android.synthetic.main.activity_show_location_tracking_points.*
import kotlinx.android.synthetic.main.layout_location_user_travel_data.view.*
import java.util.Calendar
import javax.inject.Inject
import timber.log.Timber

/**
 * Acts both as the presenter's view and as the card adapter's close listener, so results and card
 * events share the map, the flags and the visibility state held in the fields below.
 */
@Suppress("DEPRECATION")
class ShowLocationTrackingNewActivity : BaseActivity(), AllUserListView, LocationCardAdapter.LocationCloseListener {

    /**
     * One map instance is shared by every drawing method. showUsers and showLocationList clear it,
     * while the geofence callbacks only add circles, so those circles stay until the next clear.
     */
    var googleMap: GoogleMap? = null

    @Inject lateinit var mPresenter: AllUserListPresenter

    @Inject lateinit var modifyThemeColour: ModifyThemeColour

    @Inject lateinit var rolesPermissions: RolesPermissions

    /**
     * True means bird's-eye mode and false means single-user mode. It is set true here and in
     * showLocationList, and false in showUsers and onActivityResult. Marker listeners read it at
     * tap time, not when they are registered, and onMapReady redraws stored records only while it
     * is true.
     */
    var isFullView : Boolean = true

    /**
     * Last list passed to showLocationList. It is kept even while the map is not ready, and
     * bird's-eye marker tags are indexes into it.
     */
    var locationRecords: List<LocationRecord>? = null

    /**
     * Zero means no user has been picked yet. fabInfo ignores taps while it is zero, but a
     * calendar date selection still passes it to loadAttendanceData.
     */
    var selectedUserId : Int = 0

    /**
     * Result of the last user pick, sent to the picker as the "selectedList" extra the next time
     * it opens. Before the first pick it is null, which Gson serialises as the JSON literal null.
     */
    var selectedUsers: List<UserListRecords>? = null

    /**
     * Replaced by a new adapter on each showSummaryItems call.
     */
    private var marqueeAdapter : MarqueeLayoutAdapter<TravelSummary>? = null

    /**
     * Index of the first visible card last seen by the scroll listener. A value of -1 guarantees
     * that the next scroll event moves the camera, and showUsers resets it each time.
     */
    var firstVisiblePosition = -1

    var selectedMarker: Marker? = null

    /**
     * Polyline points in drawing order. Both showUsers and showLocationList clear it, but only
     * showUsers fills it.
     */
    private val trackedLocations : MutableList<LatLng> = mutableListOf()

    /**
     * Views are bound and the component injected before the presenter is used, and attachView runs
     * before loadLocationData so that the presenter's callbacks can reach this view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_show_location_tracking_points)
        ButterKnife.bind(this)
        activityComponent().inject(this)

        mPresenter.attachView(this)

        // googleMap is assigned later in onMapReady. showLocationList keeps its records until then;
        // the other show* callbacks dereference it with !!, so they expect the map to be ready first.
        initMap(savedInstanceState)
        // Bird's-eye records are requested only when the role permits that view.
        if (rolesPermissions.canViewBirdEyeView())
            mPresenter.loadLocationData()

        // The user picker appears only for roles allowed to track a user's location.
        if (rolesPermissions.canViewLocTrack()) {
            txtUserId.visibility = View.VISIBLE
        } else {
            txtUserId.visibility = View.GONE
        }
        txtUserId.text = "Select User"

        // The calendar and the card list start hidden. The calendar appears after a user is
        // picked, and the list appears after a marker tap in single-user mode.
        calendarView.visibility = View.GONE

        rlList.visibility = View.GONE

        // Theming errors are caught here so they cannot stop the rest of onCreate.
        try {
            modifyThemeColour.setupToolbarColors(this, toolbar)
            modifyThemeColour.applySystemBarColors(this)
        } catch (e: Exception) {
        }
        imgBack.setOnClickListener {
            onBackPressed()
        }

        // Opens the picker in single-select mode. onActivityResult handles the result through the
        // matching request code 101.
        txtUserId.setOnClickListener {
            val intent = Intent(this@ShowLocationTrackingNewActivity, UserSelectionActivity::class.java)
            intent.putExtra("isMultiSelect", false)
            intent.putExtra("selectedList", Gson().toJson(selectedUsers))
            startActivityForResult(intent, 101)
        }

        // The selectable range runs from twelve months ago up to today. Adding zero days leaves
        // the end at the current day.
        val start = Calendar.getInstance()
        start.add(Calendar.MONTH, -12)
        val end = Calendar.getInstance()
        end.add(Calendar.DAY_OF_MONTH, 0)

        // Setup calendar
        val horizontalCalendar: HorizontalCalendar =
            HorizontalCalendar.Builder(this@ShowLocationTrackingNewActivity, R.id.calendarView)
                .range(start, end)
                .datesNumberOnScreen(7)
                .build()

        calendarView.setBackgroundColor(modifyThemeColour.getPrimaryDarkColorInt())

        // Listen for date changes
        horizontalCalendar.setCalendarListener(object : HorizontalCalendarListener() {
            // The date is asserted non-null and converted to the presenter's date format.
            // Attendance is then reloaded for whichever selectedUserId is current.
            override fun onDateSelected(date: Calendar?, position: Int) {
                Timber.d("Selected Date: " + DateUtils.formatIsoDateTime(date!!.time))
                val selectedDate = DateUtils.convertDateFormat(date.time)
                mPresenter.loadAttendanceData(selectedUserId, selectedDate)
            }
        })

        try {
            // The guard keeps backgroundTintList, which needs API level 21, off older devices.
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
                fabInfo.backgroundTintList = ColorStateList.valueOf(modifyThemeColour.getPrimaryDarkColorInt())
                fabInfo.setImageDrawable(getDrawable("info", modifyThemeColour.getPrimaryColor()))
            }
        }catch (ex:Exception){
            ex.printStackTrace()
        }

        // Opens the selected user's profile. Taps do nothing until a user has been chosen.
        fabInfo.setOnClickListener {
            if (selectedUserId!=0) {
                var intent = Intent(this@ShowLocationTrackingNewActivity, UserProfileTeamDirectoryActivity::class.java)
                intent.putExtra("userId", selectedUserId)
                startActivity(intent)
            }
        }
    }

    /**
     * Because the activity hosts a MapView directly, it forwards onCreate and onResume to it here.
     * MapsInitializer runs before BitmapDescriptorFactory is used, and getMapAsync delivers the
     * map later on the main thread.
     */
    fun initMap(savedInstanceState: Bundle?) {
        try {
            locationMapView.onCreate(savedInstanceState)
            locationMapView.onResume()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            MapsInitializer.initialize(this@ShowLocationTrackingNewActivity)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        locationMapView.getMapAsync(object : OnMapReadyCallback {
            override fun onMapReady(map: GoogleMap?) {
                try {
                    googleMap = map
                    // Records that arrived before the map was ready are drawn now.
                    if (isFullView && locationRecords != null)
                        showLocationList(locationRecords)
                    // Called only after googleMap is assigned, because showCurrentLocation
                    // dereferences it.
                    showCurrentLocation()
                } catch (e: SecurityException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Starts GeoLocationTracker through its onResume. The callback moves the camera to the
     * reported position at zoom 12. hideLoading runs for a null result, a non-null result and each
     * caught exception, so every path clears the loading indicator.
     */
    private fun showCurrentLocation() {
        try {
            Timber.d("showCurrentLocation")
            val geoLocation = GeoLocationTracker(this@ShowLocationTrackingNewActivity, object :
                LocationCallback {
                override fun onLocationResult(location_data: LocationTrackingRequest?) {
                    if (location_data != null) {
                        val currentLatitude = location_data.latitude.toDouble()
                        val currentLongitude = location_data.longitude.toDouble()
                        val latLng = LatLng(currentLatitude, currentLongitude)

                        try {
                            selectedMarker?.hideInfoWindow()
                            val cameraPosition =
                                CameraPosition.Builder().target(latLng).zoom(12F)
                                    .build()
                            this@ShowLocationTrackingNewActivity.googleMap!!.animateCamera(
                                CameraUpdateFactory.newCameraPosition(
                                    cameraPosition
                                )
                            )

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        location_data.address

                        hideLoading()
                    } else {
                        hideLoading()
                    }
                }
            })
            geoLocation.onResume()

        } catch (e: SecurityException) {
            e.printStackTrace()
            hideLoading()
        } catch (e: Exception) {
            e.printStackTrace()
            hideLoading()
        }
    }

    /**
     * Switches to single-user mode, clears the map and the polyline points, and hides the detail
     * panel. Every point goes into the camera bounds and the polyline. Points with a taskId get an
     * icon by stage: 1 or 2 for start, 3 for check-in and 5 for finish; any other stage gets no
     * marker. Points without a taskId get the regular icon, and their nested markers extend only
     * the polyline. For example, [A stage 3, B with nested markers B1 and B2, C stage 4] gives the
     * polyline A, B, B1, B2, C and markers on A (tag 0) and B (tag 1).
     */
    override fun showUsers(users: List<LocationMarker>?) {
        this.isFullView = false
        trackedLocations.clear()
        lnrBirdViewDetail.visibility = View.GONE
        this@ShowLocationTrackingNewActivity.googleMap!!.clear()
        // A null or empty list still clears the map and hides the panel. It leaves the camera, the
        // card adapter and the listeners unchanged.
        if (users != null && !users.isEmpty()) {
            val boundsBuilder = LatLngBounds.Builder()

            (0..(users.size - 1)).forEach {
                if (users!![it].taskId != null) {
                    val location =
                        LatLng(users!![it].latitude!!, users!![it].longitude!!)
                    trackedLocations.add(location)
                    boundsBuilder.include(location)
                    when (users!![it].taskData?.stage) {
                        1, 2 -> {
                            val markerOptions: MarkerOptions
                            markerOptions = MarkerOptions()
                            markerOptions.position(location)
                            // Converts a 24-hour time to 12-hour form, so "14:05:09" becomes "2:05
                            // PM". The same title format is used for every marker below.
                            markerOptions.title(
                                DateUtils.reformatDateLocale(
                                    users!![it].time,
                                    "HH:mm:ss",
                                    "h:mm a"
                                )
                            )
                            markerOptions.draggable(false)
                            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_start_task))

                            val marker = googleMap!!.addMarker(markerOptions)
                            // The tag is the index in users, which is also the card position in
                            // LocationCardAdapter.
                            marker.tag = it
                        }

                        3 -> {
                            val markerOptions: MarkerOptions
                            markerOptions = MarkerOptions()
                            markerOptions.position(location)
                            markerOptions.title(
                                DateUtils.reformatDateLocale(
                                    users!![it].time,
                                    "HH:mm:ss",
                                    "h:mm a"
                                )
                            )
                            markerOptions.draggable(false)
                            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_check_in))

                            val marker = googleMap!!.addMarker(markerOptions)
                            marker.tag = it
                        }

                        5 -> {
                            val markerOptions: MarkerOptions
                            markerOptions = MarkerOptions()
                            markerOptions.position(location)
                            markerOptions.title(
                                DateUtils.reformatDateLocale(
                                    users!![it].time,
                                    "HH:mm:ss",
                                    "h:mm a"
                                )
                            )
                            markerOptions.draggable(false)
                            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_finsih_task))

                            val marker = googleMap!!.addMarker(markerOptions)
                            marker.tag = it
                        }
                    }
                } else {
                    val location =
                        LatLng(users!![it].latitude!!, users!![it].longitude!!)
                    trackedLocations.add(location)
                    boundsBuilder.include(location)
                    // Nested points are appended right after their parent point. They are not
                    // added to the bounds and get no marker icon.
                    val markers = users!![it].markers
                    if (markers != null && !markers.isEmpty()) {
                        (0..(markers.size - 1)).forEach {
                            val location =
                                LatLng(markers!![it].latitude!!, markers!![it].longitude!!)
                            trackedLocations.add(location)
                        }
                    }
                    val markerOptions: MarkerOptions
                    markerOptions = MarkerOptions()
                    markerOptions.position(location)
                    markerOptions.title(
                        DateUtils.reformatDateLocale(
                            users!![it].time,
                            "HH:mm:ss",
                            "h:mm a"
                        )
                    )
                    markerOptions.draggable(false)
                    markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_regular_tracking))

                    val marker = googleMap!!.addMarker(markerOptions)
                    marker.tag = it
                }
            }


            // The builder cannot be empty here because each user adds at least one point.
            // newLatLngBounds with only a padding (80 px) requires the map view to have been laid
            // out already.
            val bounds = boundsBuilder.build()
            val cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, 80)
            this@ShowLocationTrackingNewActivity.googleMap!!.animateCamera(cameraUpdate)

            // The adapter receives the same users list, so a marker tag can be used directly as a
            // card position.
            val adapter =
                LocationCardAdapter(this@ShowLocationTrackingNewActivity, users, this)
            rcyLocationCard.adapter = adapter

            // Runs after the loop above so that the polyline uses the points just collected.
            drawTrackingPolyline()

            // Replaces any earlier marker listener. Returning true consumes the tap, so the map's
            // default info window and camera move do not happen. In single-user mode a tap opens
            // the card list and scrolls it to the card whose position matches the tag.
            this@ShowLocationTrackingNewActivity.googleMap!!.setOnMarkerClickListener(GoogleMap.OnMarkerClickListener {
                try {
                    if (isFullView) {
                        Timber.d("Marker position " + it.tag as Int)
                        rlList.visibility = View.GONE
                        lnrBirdViewDetail.visibility = View.VISIBLE
                        calendarView.visibility = View.GONE
                        try {
                            var position: Int = it.tag as Int
                            var data = locationRecords!![position]
                            if (data != null) {
                                txtAddress.text = data.locationName
                                txtBattery.text = data.batteryStatus.toString()
                                txtTemp.text = data.currentWeather.toString()
                            }
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    } else {
                        Timber.d("Marker position " + it.tag as Int)
                        rlList.visibility = View.VISIBLE
                        calendarView.visibility = View.GONE
                        lnrBirdViewDetail.visibility = View.GONE
                        rcyLocationCard.smoothScrollToPosition((it.tag as Int))

                    }

                } catch (ex: Exception) {
                    ex.printStackTrace()

                }

                return@OnMarkerClickListener true

            })


            // Old scroll listeners are removed so that repeated showUsers calls do not stack them,
            // each listener capturing a different users list.
            rcyLocationCard.clearOnScrollListeners()
            firstVisiblePosition = -1
            rcyLocationCard.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    val layoutManager: LinearLayoutManager =
                        recyclerView.layoutManager as LinearLayoutManager
                    // This will give you the position of the first visible item
                    val position = layoutManager.findFirstVisibleItemPosition()
                    Timber.d("First item visible " + position)

                    // The camera moves only when the first visible card changes. For example,
                    // scrolling until card 2 leads triggers one animation to users[2]. A zoom of
                    // 24 is limited by the map to its maximum zoom level.
                    if (firstVisiblePosition != position) {
                        firstVisiblePosition = position

                        val currentLatitude = users[position].latitude!!
                        val currentLongitude = users[position].longitude!!
                        val latLng = LatLng(currentLatitude, currentLongitude)

                        val cameraPosition =
                            CameraPosition.Builder().target(latLng).zoom(24F)
                                .build()
                        this@ShowLocationTrackingNewActivity.googleMap!!.animateCamera(
                            CameraUpdateFactory.newCameraPosition(
                                cameraPosition
                            )
                        )
                    }

                }
            })
        }
    }

    /**
     * Stores the records and switches to bird's-eye mode before checking the map, so onMapReady
     * can draw them later. Each record gets a red marker tagged with its index in locationRecords,
     * and the camera fits all of them with 10 px padding. A null or empty list leaves the map
     * uncleared.
     */
    override fun showLocationList(users: List<LocationRecord>?) {
        this.locationRecords = users
        this.isFullView = true
        trackedLocations.clear()
        // Before the map is ready the records are only kept; onMapReady draws them.
        if (googleMap == null) return
        if (users != null && !users.isEmpty()) {
            this@ShowLocationTrackingNewActivity.googleMap!!.clear()
            val boundsBuilder = LatLngBounds.Builder()
            (0..(users.size - 1)).forEach {
                val location = LatLng(users[it].latitude!!, users[it].longitude!!)
                boundsBuilder.include(location)

                val markerOptions: MarkerOptions
                markerOptions = MarkerOptions()
                markerOptions.position(location)
                markerOptions.title(DateUtils.reformatDateLocale(users[it].time, "HH:mm:ss", "h:mm a"))
                markerOptions.draggable(false)
                markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_red))

                val marker = googleMap!!.addMarker(markerOptions)
                marker.tag = it
            }


            val bounds = boundsBuilder.build()
            val cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, 10)
            this@ShowLocationTrackingNewActivity.googleMap!!.animateCamera(cameraUpdate)

            // A tap in bird's-eye mode fills the detail panel from locationRecords[tag]. The
            // temperature row is shown only when currentWeather is present. The date is
            // reformatted from the "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" pattern to "dd MMM yy", and the
            // time is converted to 12-hour form.
            this@ShowLocationTrackingNewActivity.googleMap!!.setOnMarkerClickListener(GoogleMap.OnMarkerClickListener {
                try {
                    if (isFullView) {
                        Timber.d("Marker position " + it.tag as Int)
                        rlList.visibility = View.GONE
                        lnrBirdViewDetail.visibility = View.VISIBLE
                        calendarView.visibility = View.GONE
                        try {
                            var position: Int = it.tag as Int
                            var data = locationRecords!![position]
                            if (data != null) {
                                txtAddress.text = data.locationName
                                txtBattery.text = data.batteryStatus.toString()
                                if (data.currentWeather != null) {
                                    lnrTemp.visibility = View.VISIBLE
                                    txtTemp.text = data.currentWeather.toString() + "\u2103"
                                } else {
                                    lnrTemp.visibility = View.GONE
                                }
                                txtDate.text = DateUtils.reformatDateGmt(data.date, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd MMM yy")
                                txtTime.text = DateUtils.reformatDateLocale(data.time, "HH:mm:ss", "h:mm a")
                            }
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    } else {
                        Timber.d("Marker position " + it.tag as Int)
                        rlList.visibility = View.VISIBLE
                        calendarView.visibility = View.GONE
                        lnrBirdViewDetail.visibility = View.GONE
                        rcyLocationCard.smoothScrollToPosition((it.tag as Int))

                    }

                } catch (ex: Exception) {
                    ex.printStackTrace()

                }

                return@OnMarkerClickListener true

            })
        }
    }

    /**
     * Joins trackedLocations in list order with a 5 px blue geodesic line. An empty or
     * single-point list adds a polyline with nothing visible. It needs googleMap to be set.
     */
    fun drawTrackingPolyline() {
        val polylineOptions = PolylineOptions()
        polylineOptions.width(5f)
        polylineOptions.color(Color.BLUE)
        polylineOptions.geodesic(true)

        (0..(trackedLocations.size - 1)).forEach {
            polylineOptions.add(trackedLocations!![it])
        }
        googleMap!!.addPolyline(polylineOptions)
    }

    /**
     * Draws each daily geofence as a red circle with its own radius, which is asserted non-null
     * here. Circles are added without clearing the map.
     */
    override fun showDailyStats(distances: List<GeoFence>?) {
        if (distances != null && !distances.isEmpty()) {
            (0..(distances.size - 1)).forEach {
                val lat = distances!![it].latitude!!
                val lng = distances!![it].longitude!!
                val latLng = LatLng(lat, lng)
                val radius = distances!![it].radius
                drawFencingCircle(latLng, radius!!, "#C62828")
            }
        }
    }

    /**
     * Site geofences are drawn blue. A missing radius falls back to 500, which CircleOptions
     * interprets as metres.
     */
    override fun showSiteStats(sites: List<GeoFence>?) {
        if (sites != null && !sites.isEmpty()) {
            (0..(sites.size - 1)).forEach {
                val lat = sites!![it].latitude!!
                val lng = sites!![it].longitude!!
                val latLng = LatLng(lat, lng)
                val radius = sites!![it].radius
                if (radius != null)
                    drawFencingCircle(latLng, radius, "#4978F1")
                else
                    drawFencingCircle(latLng, 500, "#4978F1")
            }

        }
    }

    /**
     * Only the icon depends on the item: "Total Travel" gets the car icon and every other unit
     * gets the seat icon. A new adapter is set on each call, and start() begins the scrolling.
     */
    override fun showSummaryItems(list: List<TravelSummary>) {
        marqueeAdapter = object:MarqueeLayoutAdapter<TravelSummary>(list){
            override fun initView(view: View, position: Int, item: TravelSummary) {
                if (item.unit == "Total Travel"){
                    view.txtTravelTitle.text = item.unit
                    view.txtTravelTime.text = item.formattedTime
                    view.imgIcon.setImageDrawable(getDrawable("directions_car_filled",20))
                }else{
                    view.txtTravelTitle.text = item.unit
                    view.txtTravelTime.text = item.formattedTime
                    view.imgIcon.setImageDrawable(getDrawable("airline_seat_flat",20))
                }
            }

            override fun getItemLayoutId(): Int {
                return R.layout.layout_location_user_travel_data
            }
        }

        locationMaraquee.setAdapter(marqueeAdapter)
        locationMaraquee.start()
    }

    /**
     * Prefixes the stroke colour's hex with an alpha byte, so "#C62828" becomes the fill
     * "#50C62828". An input that already carries alpha would end up with ten hex digits, and
     * parseColor would throw; the exception is caught and logged and no circle is drawn.
     */
    private fun drawFencingCircle(latLng: LatLng, radius: Int, color: String) {
        try {
            Timber.d("showDefinedLocation  " + latLng + " fencing loc  "+latLng.latitude+" longi "+latLng.longitude)

            // Fill colour is the stroke colour with a translucent alpha prefix
            val centerCircle = CircleOptions().center(latLng).radius(radius.toDouble())
                .strokeWidth(2F).strokeColor(Color.parseColor(color))
                .fillColor(Color.parseColor(color.replace("#", "#50")))
            googleMap!!.addCircle(centerCircle)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Called by the card adapter: hides the card list and shows the date strip again.
     */
    override fun close() {
        rlList.visibility = View.GONE
        calendarView.visibility = View.VISIBLE
    }

    /**
     * Only request 101 with RESULT_OK and data is handled. The "data" extra is parsed as JSON, and
     * only the first user is used. An empty list changes nothing. Otherwise it switches to
     * single-user mode and loads attendance for today's date.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 101 && resultCode == Activity.RESULT_OK && data != null) {
            val usersJson = data.getStringExtra("data")
            selectedUsers =
                Gson().fromJson(usersJson, object : TypeToken<List<UserListRecords?>?>() {}.type)
            if (!selectedUsers!!.isEmpty()) {
                selectedUserId = selectedUsers!![0].id!!
                isFullView = false
                txtUserId.text = selectedUsers!![0].firstName
                var selectedDate = DateUtils.convertDateFormat(DateUtils.currentDateFormat())
                // Load Data
                mPresenter.loadAttendanceData(selectedUserId, selectedDate)

                calendarView.visibility = View.VISIBLE
                fabInfo.visibility = View.VISIBLE
            }
        }
    }

    /**
     * MapView needs each host lifecycle event forwarded to it. Errors from the map are caught and
     * logged so the activity's own teardown still finishes.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            locationMapView?.onDestroy()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        try {
            locationMapView?.onLowMemory()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Pauses the map together with the activity. onResume below restarts it.
     */
    override fun onPause() {
        super.onPause()
        try {
            locationMapView?.onPause()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Resumes the map. initMap has already called onResume once during onCreate.
     */
    override fun onResume() {
        super.onResume()
        try {
            locationMapView?.onResume()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
