/*
 * Shows the loaded tracking points on a map, then moves the camera to the device's current
 * position. onCreate binds views, injects dependencies, attaches the presenter and starts the map
 * before requesting data. That means the network response and the map-ready callback can arrive in
 * either order. pendingLocations and the null check on googleMap join these two paths, so points
 * are plotted only once a map exists. The activity's lifecycle methods forward to the MapView by
 * hand.
 */
package competent.groove.feetport.ui.dashboard.locationAnalysis;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import competent.groove.feetport.R;
import competent.groove.feetport.callback.LocationCallback;
import competent.groove.feetport.location.fetch.GeoLocationTracker;
import competent.groove.feetport.smartlocation.model.LocationTrackingRequest;
import competent.groove.feetport.ui.base.BaseActivity;
import competent.groove.feetport.ui.dashboard.locationAnalysis.model.LocationAnalysisData;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import java.util.List;

import javax.inject.Inject;
import timber.log.Timber;

public class ShowLocationTrackingPointsActivity extends BaseActivity implements LocationAnalysisView {

    /**
     * Stays null until onMapReady. showLocations uses this to decide whether to plot now or defer.
     */
    GoogleMap googleMap;
    @Inject
    LocationAnalysisPresenter mPresenter;
    @BindView(R.id.mapView)
    MapView mMapView;
    Marker currentMarker;
    @BindView(R.id.locationToolbar)
    Toolbar locationToolbar;
    @BindView(R.id.back)
    ImageView back;

    @Inject
    ModifyThemeColour modifyThemeColour;

    // Locations received before onMapReady, plotted once the map is available.
    private List<LocationAnalysisData> pendingLocations;

    @Override
    public void showLocations(List<LocationAnalysisData> locations) {

        // googleMap is assigned only in onMapReady, so locations that arrive earlier are kept and
        // plotted from there.
        if (googleMap == null) {
            pendingLocations = locations;
            return;
        }
        // Clearing first removes markers left by an earlier call, so a repeat load replaces the
        // points instead of adding to them.
        googleMap.clear();

        for (int i = 0; i < locations.size(); i++) {
            // Each point becomes one marker at its latitude and longitude. An empty list leaves
            // the map blank but still recentres it.
            LatLng latlng = new LatLng(locations.get(i).latitude, locations.get(i).longitude);

            //locations linked to a task get a blue marker, all others a red one

            if (locations.get(i).taskId != null) {
                googleMap.addMarker(new MarkerOptions()
                        .position(latlng)
                        .title(DateUtils.convertDateFormat(locations.get(i).time, "HH:mm:ss", "h:mm a"))
                        .draggable(false)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_blue)));
            } else {
                googleMap.addMarker(new MarkerOptions()
                        .position(latlng)
                        .title(DateUtils.convertDateFormat(locations.get(i).time, "HH:mm:ss", "h:mm a"))
                        .draggable(false)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_red)));
            }

        }

        // After plotting, the camera centres on the device's own position rather than on the
        // plotted points.
        showCurrentLocation();
    }

    //show current location
    private void showCurrentLocation() {

        try {

            Timber.d("showCurrentLocation");

            // The position arrives through this callback. It moves the camera, and then hides the
            // loading indicator whether or not a position was found.
            GeoLocationTracker mGpsLoc = new GeoLocationTracker(this, new LocationCallback() {
                @Override
                public void onLocationResult(LocationTrackingRequest locationTrackingRequest) {

                    if (locationTrackingRequest != null) {

                        // Coordinates arrive as strings and are parsed to doubles before building
                        // the LatLng.
                        Double lat = Double.parseDouble(locationTrackingRequest.getLatitude());
                        Double lng = Double.parseDouble(locationTrackingRequest.getLongitude());

                        LatLng latLng = new LatLng(lat, lng);

                        try {

                            if (currentMarker != null) {
                                currentMarker.hideInfoWindow();
                            }

                            CameraPosition.Builder builder = new CameraPosition.Builder();
                            builder.target(latLng);
                            // Zoom level 12 is fixed, whatever the spread of the plotted points.
                            builder.zoom(12);
                            com.google.android.gms.maps.model.CameraPosition cameraLatLngZoom = builder.build();

                            // googleMap is set by the time this runs, because both callers of
                            // showCurrentLocation run only after onMapReady has assigned it.
                            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraLatLngZoom));

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        locationTrackingRequest.clear();

                        //hide loading here
                        hideLoading();
                    } else {
                        hideLoading();
                    }

                }
            });

            // The tracker is resumed right after creation. The catches below hide loading if it
            // fails.
            mGpsLoc.onResume();

        } catch (SecurityException e) {
            // Android location APIs throw SecurityException when location permission is missing.
            // It is caught separately, but both failure paths end the loading indicator.
            e.printStackTrace();
            hideLoading();
        } catch (Exception e) {
            e.printStackTrace();
            hideLoading();
        }
    }

    //initialise map
    public void initMap(Bundle savedInstanceState) {
        try {
            // MapView does not follow the activity lifecycle by itself. onCreate with the saved
            // state must reach it before getMapAsync is requested.
            mMapView.onCreate(savedInstanceState);
            mMapView.onResume();

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Initializing the maps library before use lets BitmapDescriptorFactory build the
            // marker icons later.
            MapsInitializer.initialize(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        mMapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap mMap) {
                try {
                    // Any pending points are taken once and cleared before showLocations runs, so
                    // that call plots them instead of deferring again. With nothing pending, the
                    // map only centres on the current position.
                    googleMap = mMap;
                    if (pendingLocations != null) {
                        List<LocationAnalysisData> locations = pendingLocations;
                        pendingLocations = null;
                        showLocations(locations);
                    } else {
                        showCurrentLocation();
                    }
                } catch (SecurityException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_location_tracking_points);

        // Views are bound and dependencies injected before attach and initMap, since those use
        // mPresenter and mMapView.
        ButterKnife.bind(ShowLocationTrackingPointsActivity.this);
        activityComponent().inject(ShowLocationTrackingPointsActivity.this);

        mPresenter.attach(this);

        initMap(savedInstanceState);
        // The request goes out after the map starts, but its response can still come before
        // onMapReady. pendingLocations handles that case.
        mPresenter.loadLocationData();

        try {
            //apply theme
            modifyThemeColour.setupToolbarColors(this, locationToolbar);
            modifyThemeColour.applySystemBarColors(this);

        } catch (Exception e) {

        }

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        try {

            // Each lifecycle method forwards its event to the MapView, guarded by a null check and
            // a catch.
            if (mMapView != null)
                mMapView.onResume();

        }  catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        try {
            if (mMapView != null)
                mMapView.onPause();
        }  catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        try {

            if (mMapView != null)
                mMapView.onDestroy();

        }  catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();

        try {
            if (mMapView != null)
                mMapView.onLowMemory();
        }  catch (Exception e) {
            e.printStackTrace();
        }

    }
}
