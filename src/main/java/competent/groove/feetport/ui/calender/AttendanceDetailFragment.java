/*
 * Draws one day's attendance on a Google map: geofence areas as shaded circles and each marked
 * entry as a marker, hue 120 for IN and hue 0 otherwise, with the camera moved to the user's
 * location when tracking is enabled. The date arrives through newInstance; onCreateView injects
 * and attaches the presenter, and each onResume calls initMap. initMap's map-ready callback clears
 * the map, starts tracking, asks the presenter to load the date, then checks location permission
 * and GPS. The GeoAttendanceView callback showGeoAreas toggles the area and attendance layouts and
 * draws on the googleMap that onMapReady stored. Permission answers go to
 * onRequestPermissionsResult, which fetches the location or opens the location settings.
 */
package competent.groove.feetport.ui.calender;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.GeoAttendanceMarked;
import competent.groove.feetport.data.db.model.MyGeoFencingArea;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.callback.LocationCallback;
import competent.groove.feetport.location.fetch.GeoLocationTracker;
import competent.groove.feetport.smartlocation.model.LocationTrackingRequest;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.calender.presenter.AttendanceDetailPresenter;
import competent.groove.feetport.ui.calender.views.GeoAttendanceView;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.LocationUtils2;

import io.realm.RealmResults;

import java.util.ArrayList;

import javax.inject.Inject;
import androidx.core.content.ContextCompat;
import timber.log.Timber;
import androidx.core.app.ActivityCompat;

public class AttendanceDetailFragment extends BaseFragment implements GeoAttendanceView {
    @Inject
    AttendanceDetailPresenter mPresenter;

    // Set by newInstance and shared by every instance of the fragment
    private static String selectedDate;
    /**
     * Fence centre and radius kept as strings: loadFencingArea overwrites them for each area and
     * drawFencingCircle parses them, so empty values make the parse fail and no circle is drawn.
     */
    String latitude = "", longitude = "",radius="";

    /**
     * Null until onMapReady stores it; the drawing methods dereference it inside their own try
     * blocks, so they draw nothing while it is null.
     */
    GoogleMap googleMap;
    /**
     * Per instance, so a recreated fragment starts with false and may request permission again.
     */
    private boolean permissionRequested;

    /**
     * Only fine location is checked and requested. Request code 100 in requestLocationPermission
     * must match the case handled in onRequestPermissionsResult.
     */
    private static final String[] locationPermissions = new String[]{
            android.Manifest.permission.ACCESS_FINE_LOCATION
    };
    @BindView(R.id.mapView)
    MapView mMapView;
    @BindView(R.id.layout_area)
    LinearLayout layout_area;
    @BindView(R.id.layout_attendance)
    LinearLayout layout_attendance;
    @Inject
    PrefsDataManager mPrefsDataManager;
    @Inject
    DataManager mDataManager;

    /**
     * Example: a lat_lon of "12.5,77.6" puts a marker at latitude 12.5, longitude 77.6 with hue
     * 120, titled with the 12-hour time of getCreated_at. A null lat_lon is skipped; a value
     * without a comma or with non-numeric parts throws, the exception is caught, and that entry
     * gets no marker.
     */
    private void showMarkedIn(GeoAttendanceMarked geoAttendanceMarked) {
        try {
            String lat_lon = geoAttendanceMarked.getLat_lon();
            if (lat_lon != null) {
                String[] latLong = lat_lon.split(",");
                String latitudeString = latLong[0];
                String longitudeString = latLong[1];
                Double latitude = Double.parseDouble(latitudeString);
                Double longitude = Double.parseDouble(longitudeString);
                LatLng myLatLng = new LatLng(latitude, longitude);

                GoogleMap googleMap = this.googleMap;

                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(myLatLng);
                markerOptions.title("Marked In at " + DateUtils.convertUtcToTime12h(geoAttendanceMarked.getCreated_at()));
                markerOptions.draggable(false);
                Marker marker = googleMap.addMarker(markerOptions);
                marker.setIcon(BitmapDescriptorFactory.defaultMarker(120f));

                CameraPosition.Builder builder = new CameraPosition.Builder();
                builder.target(myLatLng);
                // Each marker moves the camera to itself at zoom 12, so when several entries are
                // drawn the last one processed decides the final view.
                builder.zoom(12.0f);
                CameraPosition cameraPosition = builder.build();
                googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                // The listener is replaced on every call; returning true consumes the click, so
                // only the info window opens and the map skips its default camera move.
                googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                    @Override
                    public boolean onMarkerClick(Marker marker) {
                        marker.showInfoWindow();
                        return true;
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same steps and failure handling as showMarkedIn, with hue 0 and a "Marked Out at" title.
     */
    private void showMarkedOut(GeoAttendanceMarked geoAttendanceMarked) {
        try {
            String lat_lon = geoAttendanceMarked.getLat_lon();
            if (lat_lon != null) {
                String[] latLong = lat_lon.split(",");
                String latitude = latLong[0];
                String longitude = latLong[1];
                Double latitudeDOuble = Double.parseDouble(latitude);
                Double longitudeDouble = Double.parseDouble(longitude);
                LatLng myLatLng = new LatLng(latitudeDOuble, longitudeDouble);
                GoogleMap googleMap = this.googleMap;

                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(myLatLng);
                markerOptions.title("Marked Out at " + DateUtils.convertUtcToTime12h(geoAttendanceMarked.getCreated_at()));
                markerOptions.draggable(false);
                Marker marker = googleMap.addMarker(markerOptions);
                marker.setIcon(BitmapDescriptorFactory.defaultMarker(0f));

                CameraPosition.Builder builder = new CameraPosition.Builder();
                builder.target(myLatLng);
                builder.zoom(12.0f);
                CameraPosition cameraPosition = builder.build();
                googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                    @Override
                    public boolean onMarkerClick(Marker marker) {
                        marker.showInfoWindow();
                        return true;
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true without checking when location tracking is off, and below Android M, where
     * permissions are granted at install time; otherwise it returns false as soon as any listed
     * permission is not granted.
     */
    private boolean hasLocationPermission() {
        boolean isPermissionGranted = true;
        if (mPrefsDataManager.isLocationTrackingEnabled()) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                isPermissionGranted = true;
            } else {
                for (String permission : locationPermissions) {
                    if (ContextCompat.checkSelfPermission(getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                        isPermissionGranted = false;
                        break;
                    }
                }
            }
        }
        return isPermissionGranted;
    }

    /**
     * A null area skips reading the area and the radius but still draws a circle from the previous
     * latitude, longitude and radius values.
     */
    private void loadFencingArea(MyGeoFencingArea myGeoFencingArea) {
        if (myGeoFencingArea != null) {
            try {
                // If either getter throws, the method returns before the radius and drawing steps;
                // latitude may already hold the new area's value.
                latitude = myGeoFencingArea.getLatitude();
                longitude = myGeoFencingArea.getLongitude();
            } catch (NullPointerException e) {
                e.printStackTrace();
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            try {
                // The radius comes from the logged-in user, not from the area, so every circle
                // shares it. Example: 250 becomes "250". Concatenating with "" turns a null value
                // into the text "null", which the checks below map to 1000, as they do an empty
                // value; any exception also gives 1000.
                radius = mDataManager.getLoginUserLogged().getGeo_attendance_radius() + "";
                Timber.d("fencing_radius  *********  "+radius);
                // Fall back to a 1000 m radius when none is configured
                if (radius == null) {
                    radius = "1000";
                } else if (radius.length() == 0) {
                    radius = "1000";
                } else if (radius != null && radius.equalsIgnoreCase("null")) {
                    radius = "1000";
                }
            } catch (Exception e) {
                e.printStackTrace();
                radius = "1000";
            }

        }
        try {
            drawFencingCircle();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The callback moves googleMap's camera, so the map must already be set. This is called from
     * onMapReady, after googleMap is assigned, and from onRequestPermissionsResult.
     */
    private void fetchCurrentLocation() {
        Timber.d("getlocation");
        try {
            // Each call builds a new tracker. Its callback runs later, outside this try, and shows
            // the map view, then parses the reported latitude and longitude strings and animates
            // the camera there at zoom 12.
            GeoLocationTracker locationTracker = new GeoLocationTracker(getActivity(), new LocationCallback() {
                @Override
                public void onLocationResult(LocationTrackingRequest locationTrackingRequest) {
                    if (locationTrackingRequest != null) {
                        mMapView.setVisibility(View.VISIBLE);
                        Double latitude = Double.parseDouble(locationTrackingRequest.getLatitude());
                        Double longitude = Double.parseDouble(locationTrackingRequest.getLongitude());
                        LatLng myLatLng = new LatLng(latitude, longitude);
                        CameraPosition.Builder builder = new CameraPosition.Builder();
                        builder.target(myLatLng);
                        builder.zoom(12.0f);
                        CameraPosition cameraPosition = builder.build();
                        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                    }

                }
            });
            locationTracker.startLocationUpdates();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The date is stored in the fragment arguments, which each instance keeps across recreation,
     * and also in the static field.
     */
    public static AttendanceDetailFragment newInstance(String date) {
        AttendanceDetailFragment myFragment = new AttendanceDetailFragment();
        Bundle args = new Bundle();
        args.putString("selected_date", date);
        myFragment.setArguments(args);
        // Every newInstance call overwrites this static field, so it holds the date of the most
        // recently created fragment, which may not be this instance's date.
        selectedDate = date;
        return myFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Runs on every call of onResume, so each call registers another map-ready callback, which
     * clears the map and reloads the attendance for this fragment's date.
     */
    private void initMap() {
        try {
            // Initializing before the map is used lets CameraUpdateFactory and
            // BitmapDescriptorFactory work; a failure here is only printed and the map request
            // still goes ahead.
            MapsInitializer.initialize(getActivity().getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        mMapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap mMap) {
                try {
                    googleMap = mMap;
                    // clear removes every marker and circle left by earlier callbacks, so repeated
                    // resumes redraw from scratch instead of piling drawings up.
                    googleMap.clear();
                    if (mPrefsDataManager.isLocationTrackingEnabled() && hasLocationPermission()) {
                        // The my-location layer needs the permission; a SecurityException or other
                        // failure here ends the callback before tracking and loading.
                        googleMap.setMyLocationEnabled(true);
                    }
                } catch (SecurityException e) {
                    e.printStackTrace();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                try {
                    // Tracking starts before the permission check below, and trackLocation catches
                    // its own SecurityException.
                    trackLocation();
                    try {
                        // Arguments survive recreation, so they come first; the shared static
                        // selectedDate is used only when this fragment has no arguments.
                        mPresenter.loadAttendanceByDate(getArguments() != null ? getArguments().getString("selected_date") : selectedDate);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (SecurityException e1) {
                        e1.printStackTrace();
                        return;
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        return;
                    }
                }
                try {
                    // Without permission, the request is made and nothing else runs here. The
                    // result arrives in onRequestPermissionsResult under request code 100.
                    boolean hasLocationPermission = hasLocationPermission();
                    if (!hasLocationPermission) {
                        requestLocationPermission();
                        return;
                    }
                    if (mPrefsDataManager.isLocationTrackingEnabled()) {
                        // With GPS off the user gets a prompt instead of a location fetch, whereas
                        // onRequestPermissionsResult opens the location settings screen.
                        boolean IsGPSEnabled = LocationUtils2.isGpsEnabledForTag(LocationUtils2.libraryTag, getActivity().getApplicationContext());
                        if (IsGPSEnabled) {
                            fetchCurrentLocation();
                        } else {
                            try {
                                showGpsAction(getString(R.string.enable_gps));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (SecurityException e1) {
                        e1.printStackTrace();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }
        });
    }

    private void requestLocationPermission() {
        // Asked once: a refusal resumes the screen, and onMapReady must not ask again.
        if (permissionRequested) return;
        permissionRequested = true;
        requestPermissions(locationPermissions,
                100);
    }

    /**
     * Runs only when tracking is enabled. It builds a tracker with the same camera-moving callback
     * as fetchCurrentLocation, but calls the tracker's onResume instead of startLocationUpdates.
     */
    private void trackLocation() {
        try {
            if (mPrefsDataManager.isLocationTrackingEnabled()) {
                GeoLocationTracker locationTracker = new GeoLocationTracker(getActivity(), new LocationCallback() {
                    @Override
                    public void onLocationResult(LocationTrackingRequest locationTrackingRequest) {
                        if (locationTrackingRequest != null) {
                            mMapView.setVisibility(View.VISIBLE);
                            Double latitude = Double.parseDouble(locationTrackingRequest.getLatitude());
                            Double longitude = Double.parseDouble(locationTrackingRequest.getLongitude());
                            LatLng myLatLng = new LatLng(latitude, longitude);
                            CameraPosition.Builder builder = new CameraPosition.Builder();
                            builder.target(myLatLng);
                            builder.zoom(12.0f);
                            CameraPosition cameraPosition = builder.build();
                            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                        }
                    }
                });
                locationTracker.onResume();
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_attendance_detail_location, container, false);
        try {
            // Injection and attachView run here, so they happen each time the view is created; a
            // failure leaves later fields unbound, which onResume guards against for mMapView.
            activityComponent().inject(this);
            mPresenter.attachView(this);
            ButterKnife.bind(this, view);
            // MapView needs its host's lifecycle forwarded, starting with onCreate and the saved
            // state; onResume is called here and again from this fragment's onResume.
            mMapView.onCreate(savedInstanceState);
            mMapView.onResume();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Forwarded after the fragment's own teardown, ending the MapView lifecycle that
        // onCreateView started.
        mMapView.onDestroy();
    }


    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mMapView.onLowMemory();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the mMapView.onResume call in onResume.
        mMapView.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 100:
                // Grants are rechecked with checkSelfPermission rather than read from
                // grantResults. An interrupted request arrives with an empty array, so nothing
                // runs; with the single fine-location permission the body runs at most once.
                for (String permission : permissions) {
                    if (ContextCompat.checkSelfPermission(getActivity(), permission) == PackageManager.PERMISSION_GRANTED) {
                        if (LocationUtils2.isGpsEnabled(getActivity().getApplicationContext())) {
                            fetchCurrentLocation();
                        } else {
                            try {
                                startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                            } catch (Exception e) {
                                e.printStackTrace();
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
            // mMapView stays null if binding in onCreateView failed, because that exception is caught there.
            if (mMapView != null) {
                mMapView.onResume();
                initMap();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        }

    /**
     * Example: two areas and three marked entries make both layouts visible and draw two circles
     * and three markers; a null or empty list hides its layout and draws nothing for it.
     */
    @Override
    public void showGeoAreas(ArrayList<MyGeoFencingArea> myGeoFencingAreas, RealmResults<GeoAttendanceMarked> geoAttendanceMarkeds) {
        try {
            Timber.d("onResponse myGeoFencingAreas  " + myGeoFencingAreas);
            if (myGeoFencingAreas != null) {
                if (myGeoFencingAreas.size() != 0) {
                    layout_area.setVisibility(View.VISIBLE);
                    for (int i = 0; i < myGeoFencingAreas.size(); i++) {
                        MyGeoFencingArea myGeoFencingArea = myGeoFencingAreas.get(i);
                        loadFencingArea(myGeoFencingArea);
                    }
                } else {
                    layout_area.setVisibility(View.GONE);
                }
            } else {
                layout_area.setVisibility(View.GONE);
            }
            if (geoAttendanceMarkeds != null) {
                if (geoAttendanceMarkeds.size() != 0) {
                    layout_attendance.setVisibility(View.VISIBLE);
                    for (int i = 0; i < geoAttendanceMarkeds.size(); i++) {
                        GeoAttendanceMarked geoAttendanceMarked = geoAttendanceMarkeds.get(i);
                        // The state is compared ignoring case, so "in" also counts as IN, and any
                        // other value goes to showMarkedOut. A null state throws, and the outer
                        // catch then skips the remaining entries.
                        if (geoAttendanceMarked.getState().equalsIgnoreCase("IN")) {
                            showMarkedIn(geoAttendanceMarked);
                        } else {
                            showMarkedOut(geoAttendanceMarked);
                        }
                    }
                } else {
                    layout_attendance.setVisibility(View.GONE);
                }
            } else {
                layout_attendance.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both coordinates and the radius are parsed from the string fields; a failed parse or a null
     * map is caught and no circle appears. Example: radius "1000" draws a circle 1000 metres
     * across its radius. The fill repeats the stroke's RGB with an alpha prefix, so the area stays
     * see-through over the map.
     */
    private void drawFencingCircle() {
        try {
            LatLng fencingArea = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
            Timber.d("showDefinedLocation  " + fencingArea + " fencing loc  " + latitude + " longi " + longitude);
            GoogleMap googleMap = this.googleMap;

            CircleOptions circleOptions = new CircleOptions();
            circleOptions.center(fencingArea);
            circleOptions.radius(Double.parseDouble(radius));
            circleOptions.strokeWidth(2f);
            circleOptions.strokeColor(Color.parseColor("#62b8c8"));
            circleOptions.fillColor(Color.parseColor("#5062b8c8"));
            googleMap.addCircle(circleOptions);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
