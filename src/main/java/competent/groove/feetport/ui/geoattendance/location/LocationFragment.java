/*
 * Shows the device's position and today's geofence circles on a map inside the attendance screen.
 * On every resume, setupMap asks for the map asynchronously. Once the map is ready, it starts a
 * location lookup through saveCurrentLocation and asks the presenter for today's geofence areas,
 * which come back through showGeoFencingAreas and are drawn one circle per area. Then, if
 * onboarding is done, it requests fine-location permission, prompts to enable GPS, or starts
 * location updates through loadCurrentLocation. Both location callbacks add a marker, centre the
 * camera, show the address and write the coordinates, grid mode and a usable address into
 * preferences. The googleMap field is set only in onMapReady, so every drawing path needs that
 * callback to have run first.
 */
package competent.groove.feetport.ui.geoattendance.location;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.clans.fab.FloatingActionButton;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.LastLocationTrackingData;
import competent.groove.feetport.data.db.model.MyGeoFencingArea;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.callback.LocationCallback;
import competent.groove.feetport.location.fetch.GeoLocationTracker;
import competent.groove.feetport.smartlocation.model.LocationTrackingRequest;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.dynamicform.FormCallback;
import competent.groove.feetport.ui.geoattendance.GeoAttendanceActivity;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.LocationUtils2;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;

import java.util.ArrayList;

import javax.inject.Inject;
import timber.log.Timber;

/**
 * A simple {@link Fragment} subclass.
 */
public class LocationFragment extends BaseFragment implements LocationView, FormCallback {
    /**
     * hasLocationPermission checks every entry here, and requestLocationPermission sends the whole
     * array with request code 100. onRequestPermissionsResult matches on that same code.
     */
    private static final String[] LOCATION_PERMISSIONS = new String[]{
            android.Manifest.permission.ACCESS_FINE_LOCATION};


    @Inject
    LocationPresenter mPresenter;
    @Inject
    DataManager mDataManager;

    @Inject
    PrefsDataManager mPrefsDataManager;


    @BindView(R.id.mapView)
    MapView mMapView;

    /**
     * Assigned only inside onMapReady, so it stays null until the first asynchronous map callback.
     * The location callbacks and drawGeofenceCircle all draw through it.
     */
    GoogleMap googleMap;

    /**
     * Shared state for one geofence at a time: showGeoFencingArea writes the centre and radius,
     * then drawGeofenceCircle reads and parses them straight away, so the two must run as a pair
     * for each area.
     */
    String geoLatitude = "";
    String geoLongitude = "";
    String geoRadius = "";
    @BindView(R.id.fab_location)
    FloatingActionButton fab_location;
    @BindView(R.id.text_address)
    TextView text_location_address;

    @Inject
    CustomTapTarget customTapTarget;
    /**
     * Written only by setUserVisibleHint; onCreateView reads isFormVisible.
     */
    private boolean isFormVisible = false;
    private boolean wasHidden = false;
    private boolean hasVisibilityBeenSet = false;

    public LocationFragment() {
        // Required empty public constructor
    }

    /**
     * Runtime permissions arrive with Android M, so older versions count as granted. From M on,
     * every permission in LOCATION_PERMISSIONS must be granted for a true result.
     */
    private boolean hasLocationPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        for (String permission : LOCATION_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(getActivity(), permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Copies the area's latitude and longitude, and the logged-in user's radius, into the shared
     * fields, then draws the circle. When the area is null, the fields keep their earlier values
     * and drawGeofenceCircle still runs with them.
     */
    private void showGeoFencingArea(MyGeoFencingArea seletedWeek) {
        try {
            if (seletedWeek != null) {
                geoLatitude = seletedWeek.getLatitude();
                geoLongitude = seletedWeek.getLongitude();

                try {
                    // The radius is turned into text by concatenation. A radius of 250 gives "250"
                    // and a 250-metre circle, while a null radius becomes the text "null", which
                    // the third branch maps to the default "1000". Any exception while reading the
                    // user also falls back to "1000".
                    geoRadius = mDataManager.getLoginUserLogged().getGeo_attendance_radius() + "";
                    if (geoRadius == null) {
                        geoRadius = "1000";
                    } else if (geoRadius.length() == 0) {
                        geoRadius = "1000";
                    } else if (geoRadius != null && geoRadius.equalsIgnoreCase("null")) {
                        geoRadius = "1000";
                    }
                } catch (Exception e) {

                    e.printStackTrace();
                    geoRadius = "1000";

                }
            }
            drawGeofenceCircle();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception ee) {
            ee.printStackTrace();
        }


    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFailure() {

    }

    /**
     * Starts continuous updates through startLocationUpdates. Each result adds a new marker
     * without removing earlier ones. Unlike saveCurrentLocation, it does not persist the last
     * location.
     */
    private void loadCurrentLocation() {
        Timber.d("getlocation");
        try {
            GeoLocationTracker deviceLocationUtil = new GeoLocationTracker(getActivity(), new LocationCallback() {
                @Override
                public void onLocationResult(LocationTrackingRequest locationTrackingRequest) {
                    if (locationTrackingRequest != null) {


                        Double pickup_latitude = Double.parseDouble(locationTrackingRequest.getLatitude());
                        Double pickup_longitude = Double.parseDouble(locationTrackingRequest.getLongitude());

                        LatLng currentLocation = new LatLng(pickup_latitude, pickup_longitude);

                        googleMap.addMarker(new MarkerOptions().position(currentLocation).title("I am here location").snippet("Marker Description").draggable(false));
                        CameraPosition.Builder builder = new CameraPosition.Builder();
                        builder.target(currentLocation);
                        // Zoom 12 frames roughly a city-sized area around the new marker.
                        builder.zoom(12);
                        CameraPosition cameraPosition = builder.build();
                        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                        String address = locationTrackingRequest.getAddress();

                        if (address != null && !address.isEmpty()) {
                            text_location_address.setText("" + address);
                        }

                        // A fix of exactly 0.0, 0.0 is treated as no position and clears the
                        // reminder text. Any other fix is stored as "lat,long", for example
                        // "12.97,77.59".
                        if (pickup_latitude == 0.0 && pickup_longitude == 0.0) {
                            mPrefsDataManager.setReminderText("");
                        } else {
                            mPrefsDataManager.setReminderText(pickup_latitude + "," + pickup_longitude);
                        }
                        try {

                            mPrefsDataManager.setGridMode(locationTrackingRequest.getGridMode());
                        } catch (Exception ee) {
                            ee.printStackTrace();
                        }
                        try {
                            if (locationTrackingRequest != null) {
                                // The address becomes the icon name only when it matches none of
                                // the three geocoder failure strings; the match ignores case.
                                // Otherwise the icon name is cleared. A null address throws here,
                                // the exception is logged, and the icon name stays unchanged.
                                if (!locationTrackingRequest.getAddress().equalsIgnoreCase(getActivity().getString(R.string.deviceLocationUtil_geocoder_invalid_latLong)) && !locationTrackingRequest.getAddress().equalsIgnoreCase(getActivity().getString(R.string.deviceLocationUtil_geocoder_address_not_found)) && !locationTrackingRequest.getAddress().equalsIgnoreCase(getActivity().getString(R.string.deviceLocationUtil_geocoder_not_available))) {
                                    mPrefsDataManager.setIconName("" + locationTrackingRequest.getAddress());

                                } else {
                                    mPrefsDataManager.setIconName("");
                                }
                            }
                        } catch (Exception ee) {
                            ee.printStackTrace();
                        }
                    }


                }
            });
            deviceLocationUtil.startLocationUpdates();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (Exception ee) {
            ee.printStackTrace();
        }
    }


    /**
     * Runs again on every call from onResume. Each run requests the map again and repeats the location
     * lookup and geofence drawing.
     */
    private void setupMap() {
        try {
            // The Maps SDK is initialised before the map is requested. A failure here is only
            // logged, and getMapAsync still runs.
            MapsInitializer.initialize(getActivity().getApplicationContext());

        } catch (Exception e) {
            e.printStackTrace();
        }
        mMapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap mMap) {
                try {
                    googleMap = mMap;
                    // The my-location layer is turned on only after onboarding and with permission
                    // granted. A SecurityException or any other failure here returns early, which
                    // skips the geofence loading and location steps below.
                    if (mPrefsDataManager.isOnboardingDone() && hasLocationPermission()) {
                        googleMap.setMyLocationEnabled(true);

                    }
                } catch (SecurityException e) {
                    e.printStackTrace();
                    return;
                } catch (Exception ee) {
                    ee.printStackTrace();
                    return;
                }
                try {
                    // saveCurrentLocation runs without checking onboarding or permission. Any
                    // SecurityException it raises is caught inside it, and the geofence areas are
                    // loaded right after.
                    saveCurrentLocation();
                    try {
                        mPresenter.loadGeoFencingAreas();
                    } catch (Exception ee) {
                        ee.printStackTrace();
                    }
                } catch (Exception ee) {
                    ee.printStackTrace();

                }
                try {
                    // Before onboarding is done, nothing is requested. After it, a missing
                    // permission triggers a request, GPS turned off shows a prompt, and otherwise
                    // live location updates start.
                    if (mPrefsDataManager.isOnboardingDone()) {
                        // Check if the location permission has been granted
                        if (!hasLocationPermission()) {
                            requestLocationPermission();

                        } else {

                            // Location permissions have been granted

                            // Check if GPS is enabled
                            if (!LocationUtils2.isGpsEnabledForTag(LocationUtils2.libraryTag, getActivity().getApplicationContext())) {

                                try {
                                    showGpsAction(getString(R.string.enable_gps));

                                } catch (Exception ee) {
                                    ee.printStackTrace();
                                }

                            } else {
                                loadCurrentLocation();
                            }
                        }
                    }
                } catch (Exception ee) {
                    ee.printStackTrace();
                }

            }


        });

    }

    private void requestLocationPermission() {
        // Uses the same request code 100 that onRequestPermissionsResult switches on.
        ActivityCompat.requestPermissions(getActivity(), LOCATION_PERMISSIONS, 100);
    }


    /**
     * Does the same map and preference work as loadCurrentLocation, and also saves a
     * LastLocationTrackingData record. That record is saved only once onboarding is done. The
     * tracker is driven through onResume rather than startLocationUpdates.
     */
    private void saveCurrentLocation() {
        try {
            GeoLocationTracker deviceLocationUtil = new GeoLocationTracker(getActivity(), new LocationCallback() {
                @Override
                public void onLocationResult(LocationTrackingRequest locationTrackingRequest) {
                    if (locationTrackingRequest != null) {


                        Double pickup_latitude = Double.parseDouble(locationTrackingRequest.getLatitude());
                        Double pickup_longitude = Double.parseDouble(locationTrackingRequest.getLongitude());

                        LatLng currentLocation = new LatLng(pickup_latitude, pickup_longitude);

                        googleMap.addMarker(new MarkerOptions().position(currentLocation).title("I am here location").snippet("Marker Description").draggable(false));
                        CameraPosition.Builder builder = new CameraPosition.Builder();
                        builder.target(currentLocation);
                        builder.zoom(12);
                        CameraPosition cameraPosition = builder.build();
                        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

                        LastLocationTrackingData location = new LastLocationTrackingData();
                        location.setLatitude(pickup_latitude + "");
                        location.setLongitude(pickup_longitude + "");
                        // The timestamp is the current GMT time in milliseconds, stored as a
                        // string next to the string coordinates.
                        location.setTimestamp(DateUtils.getCurrentGmtMillis() + "");
                        if (mPrefsDataManager.isOnboardingDone()) {
                            mDataManager.saveLastLocation(location);
                        }
                        String address = locationTrackingRequest.getAddress();

                        if (address != null && !address.isEmpty()) {
                            text_location_address.setText("" + address);
                        }

                        if (pickup_latitude == 0.0 && pickup_longitude == 0.0) {
                            mPrefsDataManager.setReminderText("");
                        } else {
                            mPrefsDataManager.setReminderText(pickup_latitude + "," + pickup_longitude);
                        }
                        try {

                            mPrefsDataManager.setGridMode(locationTrackingRequest.getGridMode());
                        } catch (Exception ee) {
                            ee.printStackTrace();
                        }
                        try {
                            // Same icon-name rule as in loadCurrentLocation: geocoder failure
                            // strings, or a null address, never become the icon name.
                            if (!locationTrackingRequest.getAddress().equalsIgnoreCase(getActivity().getString(R.string.deviceLocationUtil_geocoder_invalid_latLong)) && !locationTrackingRequest.getAddress().equalsIgnoreCase(getActivity().getString(R.string.deviceLocationUtil_geocoder_address_not_found)) && !locationTrackingRequest.getAddress().equalsIgnoreCase(getActivity().getString(R.string.deviceLocationUtil_geocoder_not_available))) {
                                mPrefsDataManager.setIconName("" + locationTrackingRequest.getAddress());

                            } else {
                                mPrefsDataManager.setIconName("");
                            }
                        } catch (Exception ee) {
                            ee.printStackTrace();
                        }

                    }


                }
            });
            deviceLocationUtil.onResume();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (Exception ee) {
            ee.printStackTrace();
        }
    }


    /**
     * Method to draw Geofence Circle on the GeoMap
     */
    private void drawGeofenceCircle() {
        try {
            // Both coordinates and the radius are parsed from the shared string fields. A parse
            // failure, or a map that is not ready yet, is caught below, and nothing is drawn.
            LatLng latLng = new LatLng(Double.parseDouble(geoLatitude), Double.parseDouble(geoLongitude));
            Timber.d("showDefinedLocation  " + latLng + " fencing loc  " + geoLatitude + " longi " + geoLongitude);

            CircleOptions circleOptions = new CircleOptions();
            circleOptions.center(latLng);
            // CircleOptions takes its radius in metres, so the default "1000" draws a
            // one-kilometre circle.
            circleOptions.radius(Double.parseDouble(geoRadius));
            circleOptions.strokeWidth(2);
            circleOptions.strokeColor(Color.parseColor("#62b8c8"));
            // The fill has the same RGB as the stroke with alpha 0x50 (80 of 255, about 31 percent
            // opacity), so the map stays visible under the circle.
            circleOptions.fillColor(Color.parseColor("#5062b8c8"));

            // Adding the circle with the circleOptions
            googleMap.addCircle(circleOptions);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_geo_location, container, false);
        try {
            // Injection must come before attachLocationView, because mPresenter is an injected
            // field. ButterKnife.bind must come before any use of mMapView or fab_location.
            activityComponent().inject(this);
            mPresenter.attachLocationView(this);
            ButterKnife.bind(this, view);
            // A MapView needs its host's lifecycle forwarded to it. It gets the saved state here,
            // and onResume is called at once so the view starts rendering.
            mMapView.onCreate(savedInstanceState);
            mMapView.onResume();
            mPrefsDataManager.getSecondaryEmail();
            // With no network, an error message is shown, but setup carries on.
            if (!LocationUtils2.isNetworkConnected(getActivity())) {

                showNetworkErrorAction(getResources().getString(R.string.error_network_connectivity));
            }
            try {
                fab_location.setColorPressed(getActivity().getResources().getColor(R.color.completedGreenPrimary));
                fab_location.setColorNormal(getActivity().getResources().getColor(R.color.completedGreenPrimary));
            } catch (Exception e) {
                e.printStackTrace();
            }


            try {
                if (isFormVisible) {
                }

            } catch (Exception e) {
                e.printStackTrace();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The map view's destruction is forwarded after the fragment's own.
        mMapView.onDestroy();


    }

    @OnClick({R.id.fab_location})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.fab_location:
                try {


                    AppConstants.pendingText = "true";
                    ((GeoAttendanceActivity) getActivity()).viewPager.setCurrentItem(2);


                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Forwards low-memory events so the map view can release its caches.
        mMapView.onLowMemory();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the map view along with the fragment.
        mMapView.onPause();


    }

    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        try {
            // A visible call with isResumed() true marks the form visible. A visible call without it
            // marks it hidden. A hide only resets the flags after some visible call, and
            // hasVisibilityBeenSet is never cleared.
            if (isVisibleToUser && isResumed()) {
                isFormVisible = true;
                wasHidden = false;
                hasVisibilityBeenSet = true;
                Timber.d("FormsFragment setUserVisibleHint 111 ");
            } else if (isVisibleToUser) {
                isFormVisible = false;
                wasHidden = true;
                hasVisibilityBeenSet = true;
                Timber.d("FormsFragment setUserVisibleHint 222 ");
            } else if (!isVisibleToUser && hasVisibilityBeenSet) {
                wasHidden = false;
                isFormVisible = false;
                Timber.d("FormsFragment setUserVisibleHint 333 ");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 100: {

                for (String permission : permissions) {

                    if (ContextCompat.checkSelfPermission(getActivity(), permission)
                            == PackageManager.PERMISSION_GRANTED) {

                        if (LocationUtils2.isLocationProviderAvailable(getActivity().getApplicationContext()) != 0) {
                            loadCurrentLocation();

                        } else {
                            try {

                                Intent callGPSSettingIntent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivity(callGPSSettingIntent);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            Timber.d("map on resume ");
            // mMapView is null if view binding did not happen. In that case the resume does
            // nothing map-related.
            if (mMapView != null) {
                mMapView.onResume();
                setupMap();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void showGeoFencingAreas(ArrayList<MyGeoFencingArea> myGeoFencingAreas) {
        try {
            Timber.d("onResponse myGeoFencingAreas  " + myGeoFencingAreas);
            if (myGeoFencingAreas != null && myGeoFencingAreas != null) {

                for (int i = 0; i < myGeoFencingAreas.size(); i++) {
                    MyGeoFencingArea seletedWeek = myGeoFencingAreas.get(i);
                    showGeoFencingArea(seletedWeek);

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
