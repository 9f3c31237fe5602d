/*
 * Shows the channel's contacts with status "new", either as a list or as markers on a Google map,
 * with the sort order chosen from the options menu. Every fetch goes through ContactsPresenter
 * with the fixed status, a sort key, the canonical shortcut value and the view mode. Results come
 * back in showDataList, which stores them in dataModels, fills the adapter or shows the empty
 * state, and redraws markers in map mode. Each marker title holds its contact's list index, so a
 * tap can fill the details card, whose buttons open contact details, the action sheet or the
 * customer screen. The map arrives asynchronously, and onMapReady redraws markers from whatever
 * list is already loaded.
 */
package competent.groove.feetport.ui.newbeatplan.newTab;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.WorkFlow;
import competent.groove.feetport.data.db.model.customerDetail360.CustomerDetailData;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.callback.LocationCallback;
import competent.groove.feetport.location.fetch.GeoLocationTracker;
import competent.groove.feetport.smartlocation.model.LocationTrackingRequest;
import competent.groove.feetport.trackingCall.service.CallTrackingService;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.beatPlan.model.BeatPlanItem;
import competent.groove.feetport.ui.beatPlan.presenter.BeatActionPresenter;
import competent.groove.feetport.ui.beatPlan.view.BeatActionView;
import competent.groove.feetport.ui.collection.CustomerDetailActivity;
import competent.groove.feetport.ui.newMeeting.CreateMeetingActivity;
import competent.groove.feetport.ui.newTask.SelectActivityTerritoryStateActivity;
import competent.groove.feetport.ui.newTask.presenter.CreateTaskFromContactPresenter;
import competent.groove.feetport.ui.newTask.stage.MetaDataView;
import competent.groove.feetport.ui.newbeatplan.BeatPlanContacts;
import competent.groove.feetport.ui.newbeatplan.adapter.ContactsAdapter;
import competent.groove.feetport.ui.newbeatplan.b.ItemActionListener;
import competent.groove.feetport.ui.newbeatplan.c.DataListView;
import competent.groove.feetport.ui.newbeatplan.model.DataModel;
import competent.groove.feetport.ui.newbeatplan.presenter.ContactsPresenter;
import competent.groove.feetport.ui.reminders.RemindersListActivity;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.LocationUtils2;
import competent.groove.feetport.utils.bottomsheetDialog.ContactAction;
import competent.groove.feetport.utils.bottomsheetDialog.ContactCall;
import competent.groove.feetport.utils.bottomsheetDialog.listeners.TaskActionListener;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import net.steamcrafted.materialiconlib.MaterialIconView;
import net.steamcrafted.materialiconlib.MaterialMenuInflater;

import org.json.JSONArray;
import timber.log.Timber;

public class NewTabFragment extends BaseFragment implements DataListView, BeatActionView, MetaDataView {

    /**
     * Only fine location is listed; hasLocationPermission checks this same array and
     * requestLocationPermission requests it, so adding a permission here changes both.
     */
    private static final String[] LOCATION_PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
    };

    /**
     * Tints the toolbar's overflow icon. The drawable is wrapped and mutated so the tint lands on
     * this icon's own copy rather than on state shared with other users of the same resource. A
     * toolbar without an overflow icon is left unchanged.
     */
    public static void tintOverflowIcon(Toolbar toolbar, int color) {
        Drawable overflowIcon = toolbar.getOverflowIcon();
        if (overflowIcon != null) {
            Drawable wrapDrawable = DrawableCompat.wrap(overflowIcon);
            DrawableCompat.setTint(wrapDrawable.mutate(), color);
            toolbar.setOverflowIcon(wrapDrawable);
        }
    }

    /**
     * Null until setupMap's onMapReady assigns it, so map work asked for earlier (such as a
     * map-mode showDataList) fails inside its try block and is redone by onMapReady.
     */
    GoogleMap googleMap;
    ContactsAdapter contactsAdapter;
    /**
     * The latest presenter result. Marker titles and the details card index into this list, so
     * those positions refer to this list only until the next showDataList replaces it.
     */
    ArrayList<DataModel> dataModels;
    /**
     * Markers in the order they were added, rebuilt by each updateMarkersOnMap. Contacts with
     * missing or unparsable coordinates get no marker, so a marker's position here can be lower
     * than its contact's index in dataModels.
     */
    ArrayList<Marker> markers = new ArrayList<>();
    /**
     * Either "list" or "map". It is sent with fetches and checked in showDataList to decide
     * whether markers are redrawn.
     */
    String viewMode = "list";
    /**
     * Set from the host activity's shortcut in onCreateView; it stays empty when there is no
     * shortcut.
     */
    String canonical = "";
    /**
     * Never reassigned here, so every fetch in this class asks for the same status.
     */
    String contactStatus = "new";
    /**
     * The host activity cast to its concrete type, set in onCreateOptionsMenu or onCreateView; its
     * toolbar and resources are used for tinting and fallback colors.
     */
    BeatPlanContacts beatPlanContacts;
    @Inject
    ModifyThemeColour modifyThemeColour;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @Inject
    DataManager dataManager;
    @Inject
    PrefsDataManager prefsDataManager;
    @Inject
    BeatActionPresenter beatActionPresenter;
    @Inject
    ContactsPresenter contactsPresenter;
    @Inject
    CreateTaskFromContactPresenter taskFromContactPresenter;
    @BindView(R.id.rel_map_view)
    RelativeLayout rel_map_view;
    @BindView(R.id.rel_list_view)
    RelativeLayout rel_list_view;
    @BindView(R.id.ic_empty_image)
    ImageView ic_empty_image;
    @BindView(R.id.text_empty_title)
    TextView text_empty_title;
    @BindView(R.id.text_empty_sub_title)
    TextView text_empty_subtitle;
    @BindView(R.id.lnr_wrapper_empty_screens)
    LinearLayout lnr_empty_wrapper;
    @BindView(R.id.text_new_contact)
    TextView text_new_contact;
    @Inject
    CustomTapTarget customTapTarget;
    /**
     * After any mode switch exactly one of these two items is visible, the one that leads to the
     * layout not currently shown.
     */
    MenuItem mapViewItem;
    MenuItem listViewItem;
    /**
     * The views from here down to card_details make up the details card that a marker tap fills
     * through showCustomerDetails.
     */
    @BindView(R.id.text_name_letter)
    public TextView text_name_letter;
    @BindView(R.id.text_name)
    public TextView text_name;
    @BindView(R.id.text_store_name)
    public TextView text_store_name;
    @BindView(R.id.text_stage)
    public TextView text_stage;
    @BindView(R.id.text_percentage)
    public TextView text_percentage;
    @BindView(R.id.text_created_date)
    public TextView text_created_date;
    @BindView(R.id.text_distance)
    public TextView text_distance;
    @BindView(R.id.text_contact_date)
    public TextView text_contact_date;
    @BindView(R.id.text_used_date)
    public TextView text_used_date;
    @BindView(R.id.btn_contacts)
    public Button btn_contacts;
    @BindView(R.id.btn_actions)
    public Button btn_actions;
    @BindView(R.id.icon_business)
    MaterialIconView icon_business;
    @BindView(R.id.icon_contacted)
    MaterialIconView icon_contacted;
    @BindView(R.id.icon_used)
    MaterialIconView icon_used;
    @BindView(R.id.icon_created)
    MaterialIconView icon_created;
    @BindView(R.id.cardview1)
    CardView cardview1;
    /**
     * MapView does not follow the fragment lifecycle by itself, so onCreateView, onResume,
     * onPause, onLowMemory and onDestroy forward their calls to it.
     */
    @BindView(R.id.googleMapView)
    MapView mMapView;
    @BindView(R.id.card_details)
    RelativeLayout card_details;

    /**
     * Adds a marker for the contact at index only when both coordinates are non-null and parse as
     * doubles; otherwise that contact gets no marker. The title stores the index as text, for
     * example contact 3 gets "3", which the tap handler parses back. The camera moves to each new
     * marker, so after a full redraw it rests on the last contact that had coordinates.
     */
    private void addMarker(int index, String latitude, String longitude) {
        if (latitude != null && longitude != null) {
            try {
                Timber.d("addMarker lat " + latitude + " longi  " + longitude);
                Double lat = Double.parseDouble(latitude);
                Double lng = Double.parseDouble(longitude);
                LatLng latlng1 = new LatLng(lat, lng);

                try {
                    // A failure to resume the MapView is printed, and adding the marker still goes
                    // ahead.
                    mMapView.onResume();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Marker objMarker = googleMap.addMarker(new MarkerOptions()
                        .position(latlng1)
                        .title(index + "")
                        .draggable(false));

                objMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_marker_customer_view));
                //move map camera
                CameraPosition.Builder builder = new CameraPosition.Builder();
                builder.target(latlng1);
                // Zoom 12 frames each new marker; the tap handler below uses the same zoom and
                // adds bearing and tilt.
                builder.zoom(12);
                CameraPosition cameraPosition = builder.build();

                googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                markers.add(objMarker);

                // Both map listeners are set again for every marker added. The map keeps only the
                // latest one, and each is identical. Returning true consumes the tap, so the map's
                // default camera move and info window do not run and the custom animation and
                // details card replace them.
                googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                    @Override
                    public boolean onMarkerClick(Marker marker) {
                        // the marker title holds the index of its contact
                        int pos = Integer.parseInt(marker.getTitle());
                        Timber.d("markerclicked pos  " + pos + dataModels.get(pos).getCol1());

                        // Highlighting uses the marker's position in markers, not pos, because the
                        // two can differ: if contact 0 has no coordinates, contact 1's marker sits
                        // at markers position 0.
                        highlightMarker(markers.indexOf(marker));

                        try {
                            // Coordinates are re-read from dataModels by the title index; a parse
                            // failure skips the camera move but still shows the details card.
                            Double lat = Double.parseDouble(dataModels.get(pos).getLatitude());
                            Double lng = Double.parseDouble(dataModels.get(pos).getLongitude());
                            LatLng latlng1 = new LatLng(lat, lng);
                            CameraPosition.Builder builder = new CameraPosition.Builder();
                            builder.target(latlng1);
                            builder.zoom(12);
                            builder.bearing(90);
                            builder.tilt(30);
                            CameraPosition cameraPosition = builder.build();
                            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Fills and shows the details card for the tapped contact after the camera
                        // move has been started.
                        showCustomerDetails(pos);

                        return true;
                    }
                });


                googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                    @Override
                    public void onMapClick(LatLng latLng) {
                        Timber.d("markerclicked onMapClick  ");

                        // Passing -1 matches no position, so every marker goes back to the default
                        // icon before the card is hidden.
                        highlightMarker(-1);
                        card_details.setVisibility(View.GONE);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Below Android 6.0 permissions are granted at install time, so true is returned at once.
     * Otherwise the first listed permission that is not granted makes the result false.
     */
    private boolean hasLocationPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        for (String permission : LOCATION_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }

    /**
     * Starts a GeoLocationTracker whose callback zooms the camera to level 17 on each location it
     * reports. A null location leaves the camera where it is. It is reached only through
     * checkLocationSettings, after googleMap has been used by updateMarkersOnMap.
     */
    private void fetchCurrentLocation() {

        Timber.d("getlocation");

        LocationCallback locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationTrackingRequest location) {
                if (location != null) {
                    Double lat = Double.parseDouble(location.getLatitude());
                    Double lng = Double.parseDouble(location.getLongitude());
                    final LatLng latlng1 = new LatLng(lat, lng);
                    googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latlng1, 17));
                }

            }

        };

        GeoLocationTracker tracker = new GeoLocationTracker(getActivity(), locationCallback);

        tracker.startLocationUpdates();
    }

    /**
     * Runs only when a map redraw finds no contacts, so the map centers on the user instead.
     * Before onboarding it does nothing. Without permission it asks for it; with permission and
     * GPS on it fetches the current location; with GPS off it shows the enable-GPS prompt.
     */
    private void checkLocationSettings() {
        try {
            if (prefsDataManager.isOnboardingDone()) {
                if (!hasLocationPermission()) {
                    requestLocationPermission();
                } else {
                    if (LocationUtils2.isGpsEnabledForTag(LocationUtils2.libraryTag, getActivity().getApplicationContext())) {
                        fetchCurrentLocation();
                    } else {
                        try {
                            showGpsAction(getString(R.string.enable_gps));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Initializes the Maps library before asking for the map so that the camera and bitmap
     * factories used for markers are ready. It then waits for onMapReady to store the map.
     */
    private void setupMap() {

        try {
            MapsInitializer.initialize(getActivity().getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }

        mMapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap google_Map) {
                try {
                    googleMap = google_Map;
                    // The my-location layer is turned on only after onboarding and with
                    // permission, because enabling it without permission throws the
                    // SecurityException caught below.
                    if (prefsDataManager.isOnboardingDone() && hasLocationPermission()) {
                        googleMap.setMyLocationEnabled(true);

                    } else {
                        googleMap.setMyLocationEnabled(false);
                    }
                    // Draws whatever dataModels already holds, covering results that arrived
                    // before the map was ready.
                    updateMarkersOnMap();
                } catch (SecurityException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    private void requestLocationPermission() {
        // Request code 100 tags this request in the activity's permission result callback.
        ActivityCompat.requestPermissions(getActivity(), LOCATION_PERMISSIONS, 100);
    }


    /**
     * Shows the pending-data empty screen; the subtitle is INVISIBLE rather than GONE, so it keeps
     * its space in the layout.
     */
    private void showEmptyState() {
        try {
            lnr_empty_wrapper.setVisibility(View.VISIBLE);

            ic_empty_image.setImageResource(R.drawable.file_emptyscreen_docs);
            text_empty_title.setText(getResources().getString(R.string.empty_title_data_pending));

            text_empty_subtitle.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Gives the green icon to the marker at markerposition and the default icon to every other
     * marker. For example, with three markers and position 1, markers 0 and 2 turn default and
     * marker 1 turns green; -1 resets them all.
     */
    private void highlightMarker(int markerposition) {
        try {
            for (int i = 0; i < markers.size(); i++) {
                Timber.d("setMarkersDefaultColor " + markerposition + "value 1 " + i);
                if (i == markerposition) {
                    markers.get(i).setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_marker_customer_view_green));
                    Timber.d("setMarkersDefaultColor green");
                } else {
                    markers.get(i).setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_marker_customer_view));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Menu icons take the theme's primary color. The map item is shown only after onboarding, so
     * map mode cannot be entered before then. The host activity cast and toolbar tint are
     * attempted at the end, and a failure there is ignored without printing.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        MaterialMenuInflater iconFactory = MaterialMenuInflater.with(getActivity());
        iconFactory.setDefaultColor(modifyThemeColour.getPrimaryColorInt());
        iconFactory.inflate(R.menu.menu_new_beatplan, menu);
        try {
            // If a lookup fails, the exception is only printed and the visibility calls below
            // still run.
            mapViewItem = menu.findItem(R.id.map_view);
            listViewItem = menu.findItem(R.id.list_view);

        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        if (prefsDataManager.isOnboardingDone()) {
            mapViewItem.setVisible(true);
        } else {
            mapViewItem.setVisible(false);
        }

        try {
            beatPlanContacts = (BeatPlanContacts) getActivity();
            tintOverflowIcon(beatPlanContacts.toolbar, modifyThemeColour.getPrimaryColorInt());
        } catch (Exception e) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: injection creates the presenters, attaching registers this fragment for
        // their callbacks, and binding fills the views before the MapView calls and before
        // loadContacts touches recyclerview.
        View view = inflater.inflate(R.layout.fragment_manual, container, false);
        activityComponent().inject(this);
        contactsPresenter.attachView(this);
        beatActionPresenter.onViewAttached(this);
        taskFromContactPresenter.attachView(this);
        ButterKnife.bind(this, view);

        try {
            // The MapView needs the saved state passed to its onCreate before it is used.
            mMapView.onCreate(savedInstanceState);
            mMapView.onResume();
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            // The activity may already have been cast in onCreateOptionsMenu; otherwise it is cast
            // here.
            if (beatPlanContacts == null) {
                beatPlanContacts = (BeatPlanContacts) getActivity();
            }
            if (beatPlanContacts.shortcut != null) {
                // canonical has to be set before loadContacts below, because the first fetch sends
                // it.
                canonical = beatPlanContacts.shortcut.realmGet$canonical();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The first fetch uses the initial list mode and the created_date sort.
        loadContacts();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mMapView stays null if onCreateView never bound the views.
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }

    /*==============================================================================================
    SHOW CUSTOMER DETAILS ON MAP MARKER CLICK
    ================================================================================================*/

    private void showCustomerDetails(final int index) {
        // Fills the details card from dataModels at index, rebinds its three click handlers to
        // that index and only then makes the card visible. An uncaught failure in the middle
        // leaves the card's visibility as it was.
        try {
            try {
                // The first character of the name becomes the avatar letter; an empty or null name
                // is caught here and the previous letter stays.
                char c = dataModels.get(index).getCol1().charAt(0);
                text_name_letter.setText(c + "");
            } catch (Exception e) {
                e.printStackTrace();
            }


            text_name.setText(dataModels.get(index).getCol1() + "");
            // A non-empty stage shows the stage text and colors the icons and badge backgrounds
            // with the contact's own color string. A null or empty stage hides the stage and uses
            // colorPrimaryDark instead.
            if (dataModels.get(index).getStage() != null) {
                if (dataModels.get(index).getStage().length() != 0) {
                    text_stage.setText(dataModels.get(index).getStage() + "");
                    text_stage.setVisibility(View.VISIBLE);
                    try {

                        // Color.parseColor throws on a string it cannot read, and the catch then
                        // stops the recoloring partway, so later backgrounds keep their previous
                        // colors.
                        icon_business.setColor(Color.parseColor(dataModels.get(index).getColor()));
                        icon_created.setColor(Color.parseColor(dataModels.get(index).getColor()));

                        // mutate makes each view's background its own copy, so recoloring one card
                        // does not change other views that use the same drawable. The casts rely
                        // on the layout backgrounds being a selector and shapes.
                        StateListDrawable stateListDrawable = (StateListDrawable) text_name_letter.getBackground().mutate();
                        stateListDrawable.setColorFilter(Color.parseColor(dataModels.get(index).getColor()), PorterDuff.Mode.SRC);

                        GradientDrawable drawable1 = (GradientDrawable) text_stage.getBackground().mutate();
                        drawable1.setColor(Color.parseColor(dataModels.get(index).getColor()));

                        GradientDrawable drawable = (GradientDrawable) text_percentage.getBackground().mutate();
                        drawable.setColor(Color.parseColor(dataModels.get(index).getColor()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    text_stage.setText("");
                    text_stage.setVisibility(View.GONE);
                    try {
                        icon_business.setColor(beatPlanContacts.getResources().getColor(R.color.colorPrimaryDark));
                        icon_created.setColor(beatPlanContacts.getResources().getColor(R.color.colorPrimaryDark));

                        StateListDrawable stateListDrawable = (StateListDrawable) text_name_letter.getBackground().mutate();
                        stateListDrawable.setColorFilter(beatPlanContacts.getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC);

                        GradientDrawable drawable1 = (GradientDrawable) text_stage.getBackground().mutate();
                        drawable1.setColor(beatPlanContacts.getResources().getColor(R.color.colorPrimaryDark));

                        GradientDrawable drawable = (GradientDrawable) text_percentage.getBackground().mutate();
                        drawable.setColor(beatPlanContacts.getResources().getColor(R.color.colorPrimaryDark));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            } else {

                text_stage.setText("");
                text_stage.setVisibility(View.GONE);
                try {
                    icon_business.setColor(beatPlanContacts.getResources().getColor(R.color.colorPrimaryDark));
                    icon_created.setColor(beatPlanContacts.getResources().getColor(R.color.colorPrimaryDark));

                    StateListDrawable stateListDrawable = (StateListDrawable) text_name_letter.getBackground().mutate();
                    stateListDrawable.setColorFilter(beatPlanContacts.getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC);

                    GradientDrawable drawable1 = (GradientDrawable) text_stage.getBackground().mutate();
                    drawable1.setColor(beatPlanContacts.getResources().getColor(R.color.colorPrimaryDark));

                    GradientDrawable drawable = (GradientDrawable) text_percentage.getBackground().mutate();
                    drawable.setColor(beatPlanContacts.getResources().getColor(R.color.colorPrimaryDark));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            text_store_name.setText(dataModels.get(index).getCol2() + "");
            text_percentage.setText(dataModels.get(index).getPercentageTime() + "");
            // Day counts are shown with a "d ago" suffix, so a created value of 5 reads "5d ago".
            // The contacted and last-used rows below hide their text and icon when the value is
            // null or empty.
            text_created_date.setText(dataModels.get(index).getCreated() + "d ago");
            if (dataModels.get(index).getContacted() != null) {
                if (dataModels.get(index).getContacted().length() != 0) {
                    text_contact_date.setText(dataModels.get(index).getContacted() + "d ago");
                    text_contact_date.setVisibility(View.VISIBLE);
                    icon_contacted.setVisibility(View.VISIBLE);
                } else {
                    text_contact_date.setVisibility(View.GONE);
                    icon_contacted.setVisibility(View.GONE);
                }
            } else {
                text_contact_date.setVisibility(View.GONE);
                icon_contacted.setVisibility(View.GONE);
            }


            if (dataModels.get(index).getLastUsed() != null) {
                if (dataModels.get(index).getLastUsed().length() != 0) {
                    text_used_date.setText(dataModels.get(index).getLastUsed() + "d ago");
                    text_used_date.setVisibility(View.VISIBLE);
                    icon_used.setVisibility(View.VISIBLE);
                } else {
                    text_used_date.setVisibility(View.GONE);
                    icon_used.setVisibility(View.GONE);
                }
            } else {
                text_used_date.setVisibility(View.GONE);
                icon_used.setVisibility(View.GONE);
            }
            try {
                text_distance.setText(dataModels.get(index).getDistance() + "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // New listeners are built on each call so they capture the current index, which makes
            // the buttons act on the contact last shown.
            btn_actions.setOnClickListener(new ContactActionClickListener(this, index));
            btn_contacts.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        ContactCall contactCall = new ContactCall();
                        contactCall.showContactDetails(getActivity(), dataModels.get(index).getEmail(),
                                dataModels.get(index).getPhoneNumber(),
                                dataModels.get(index).getAddress(),
                                dataModels
                                        .get(index).getCallState(),
                                dataModels.get(index).getCallTimestamp(),
                                dataModels.get(index).getSmsState(),
                                dataModels.get(index).getSmsTimestamp(), new TaskActionListener() {
                                    @Override
                                    public void onTaskAction(String callback) {

                                    }
                                });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            cardview1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The contact travels to the customer screen inside a BeatPlanItem: the
                        // channel id goes in as customer id, the assigned activity as outlet name
                        // and the values data as extras.
                        BeatPlanItem tabBeatPlan = new BeatPlanItem();
                        tabBeatPlan.setStatusText(dataModels.get(index).getId() + "");//id
                        tabBeatPlan.setCustomerId(prefsDataManager.getChannelId() + "");
                        tabBeatPlan.setOutletName(dataModels.get(index).getAssignedActivity());
                        tabBeatPlan.setPriorityOne(dataModels.get(index).getCol1());//Name
                        tabBeatPlan.setExtras(dataModels.get(index).getValuesData());

                        Intent intent = new Intent(getActivity(), CustomerDetailActivity.class);
                        intent.putExtra(AppConstants.paramKey, tabBeatPlan);
                        startActivity(intent);
                        // The card is hidden after the customer screen is launched.
                        card_details.setVisibility(View.GONE);
                    } catch (Exception e) {
                        try {
                            e.printStackTrace();
                        } catch (Exception exception) {
                            try {
                                exception.printStackTrace();
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                    }
                }
            });
            card_details.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }


    /**
     * The map and the marker list are cleared before the redraw, so no old marker keeps an index
     * from an earlier list. An empty list draws nothing and centers on the user's location
     * instead. A null googleMap fails at clear, is caught, and the redraw waits for onMapReady.
     */
    private void updateMarkersOnMap() {
        try {
            googleMap.clear();
            markers = new ArrayList<>();
            Timber.d("addMarker updateMarkersOnMap beatTaskDataModels  " + dataModels.size());

            if (dataModels.size() == 0) {
                checkLocationSettings();
            } else {
                for (int i = 0; i < dataModels.size(); i++) {
                    addMarker(i, dataModels.get(i).getLatitude(), dataModels.get(i).getLongitude());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds a fresh empty adapter before fetching, so old rows disappear until showDataList fills
     * the new one. This first fetch uses the created_date sort.
     */
    public void loadContacts() {
        try {
            setupRecyclerView();
            contactsPresenter.fetchContacts(contactStatus, "", "created_date", canonical, 0, viewMode, "");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Replaces the adapter on each call; showDataList fills whichever adapter is current when the
     * result arrives.
     */
    public void setupRecyclerView() {
        try {
            recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
            contactsAdapter = new ContactsAdapter();
            recyclerview.setAdapter(contactsAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void showCustomerDetail(CustomerDetailData data) {

    }

    /**
     * Presenter callback with a fetch result. The list is stored first, so a map-mode redraw and
     * later taps use it. An empty result shows the empty screen and swaps in a fresh empty adapter
     * so earlier rows vanish; a non-empty one hides the empty screen, shows the banner and hands
     * the list to the adapter.
     */
    @Override
    public void showDataList(ArrayList<DataModel> models) {
        try {
            dataModels = models;
            Timber.d("modelArrayList " + models.size());
            if ("map".equals(viewMode)) {
                updateMarkersOnMap();
            }
            try {
                if (models.size() == 0) {
                    showEmptyState();
                    setupRecyclerView();
                    text_new_contact.setVisibility(View.GONE);
                } else {
                    lnr_empty_wrapper.setVisibility(View.GONE);
                    text_new_contact.setVisibility(View.VISIBLE);
                    text_new_contact.setText("These contacts have never been contacted");
                    // Row actions are strings: "contact" opens the contact sheet,
                    // "open_detail_view" opens the customer screen, and any other action opens the
                    // action sheet. The listener captures models, the list the adapter shows, so a
                    // row index always points into that list.
                    contactsAdapter.setData(customTapTarget, getActivity(), models, new ItemActionListener() {
                        @Override
                        public void onItemAction(String action, int index) {

                            if (action.equalsIgnoreCase("contact")) {
                                ContactCall contactCall = new ContactCall();
                                contactCall.showContactDetails(getActivity(), models.get(index).getEmail(), models.get(index).getPhoneNumber(), models.get(index).getAddress(),
                                        models.get(index).getCallState(), models.get(index).getCallTimestamp(),
                                        models.get(index).getSmsState(), models.get(index).getSmsTimestamp(), new TaskActionListener() {
                                            @Override
                                            public void onTaskAction(String callback) {
                                                // Only an exact "call" match records anything. It
                                                // sets static flags on BeatPlanContacts and
                                                // CallTrackingService and stores this contact in
                                                // BeatPlanContacts.contactData, where code outside
                                                // this fragment can read them.
                                                if (callback.equals("call")) {
                                                    BeatPlanContacts.isCallManual = true;
                                                    CallTrackingService.callPopupPending = false;
                                                    BeatPlanContacts.contactData = models.get(index);
                                                }
                                            }
                                        });

                            } else if (action.equalsIgnoreCase("open_detail_view")) {
                                try {
                                    // This item carries more than the marker card's: phone,
                                    // address, email, and call and SMS states and timestamps go
                                    // into fields with unrelated names, and the whole contact is
                                    // also sent as JSON under "data".
                                    BeatPlanItem beatPlanItem = new BeatPlanItem();
                                    beatPlanItem.setStatusText(models.get(index).getId() + "");
                                    beatPlanItem.setCustomerId(prefsDataManager.getChannelId() + "");
                                    beatPlanItem.setOutletName(models.get(index).getAssignedActivity());
                                    beatPlanItem.setPriorityOne(models.get(index).getCol1());

                                    beatPlanItem.setRestrictType("");
                                    beatPlanItem.setPriorityTwo(models.get(index).getCol2());
                                    beatPlanItem.setPhone(models.get(index).getPhoneNumber());
                                    beatPlanItem.setLastMet(models.get(index).getAddress());
                                    beatPlanItem.setCategory(models.get(index).getEmail());
                                    beatPlanItem.setLastVisitDate(models.get(index).getCallState());
                                    beatPlanItem.setCreatedDate(models.get(index).getCallTimestamp());
                                    beatPlanItem.setNotes(models.get(index).getSmsState());
                                    beatPlanItem.setRemarks(models.get(index).getSmsTimestamp());

                                    try {
                                        // The contacted date is parsed as an ISO date without GMT
                                        // and formatted as a label. If parsing fails, source stays
                                        // unset and the launch still goes on.
                                        beatPlanItem.setSource(DateUtils.formatDateLabel(DateUtils.parseIsoDateNoGmt(models.get(index).getContactedDate())) + "");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    beatPlanItem.setExtras(models.get(index).getValuesData());
                                    Intent intent = new Intent(getActivity(), CustomerDetailActivity.class);
                                    intent.putExtra(AppConstants.paramKey, beatPlanItem);
                                    intent.putExtra("data", new Gson().toJson(models.get(index)));
                                    startActivity(intent);
                                } catch (Exception e) {
                                    try {
                                        e.printStackTrace();
                                    } catch (Exception exception) {
                                        exception.printStackTrace();
                                    }
                                }

                            } else {
                                // These are the same three options as ContactActionCallback, but
                                // they use the row's captured list. Here set_reminder also
                                // attaches a BeatPlanItem for the contact.
                                ContactAction contactAction = new ContactAction();
                                contactAction.showActions(getActivity(), dataManager.getCompany().getIs_meeting_module(), new TaskActionListener() {
                                    @Override
                                    public void onTaskAction(String callback) {

                                        if (callback.equalsIgnoreCase("schedule_meeting")) {

                                            try {
                                                Intent intent = new Intent(getActivity(), CreateMeetingActivity.class);
                                                intent.putExtra("from", "contacts");
                                                intent.putExtra("collection", prefsDataManager.getChannelId());
                                                intent.putExtra("data", new Gson().toJson(models.get(index)));
                                                startActivity(intent);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        } else if (callback.equalsIgnoreCase("set_reminder")) {

                                            try {
                                                Intent intent = new Intent(getActivity(), RemindersListActivity.class);
                                                try {
                                                    // If building the item fails, the reminders screen
                                                    // still opens, only without it.
                                                    BeatPlanItem beatPlanItem = new BeatPlanItem();
                                                    beatPlanItem.setStatusText(models.get(index).getId() + "");
                                                    beatPlanItem.setCustomerId(prefsDataManager.getChannelId() + "");
                                                    beatPlanItem.setOutletName(models.get(index).getAssignedActivity());
                                                    beatPlanItem.setPriorityOne(models.get(index).getCol1());
                                                    beatPlanItem.setLastMet(models.get(index).getAddress());
                                                    intent.putExtra(AppConstants.paramKey, beatPlanItem);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                                intent.putExtra("action", "contacts");
                                                startActivity(intent);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        } else if (callback.equalsIgnoreCase("create_task")) {

                                            try {
                                                taskFromContactPresenter.loadActivities(prefsDataManager.getChannelId());
                                            } catch (Exception e) {
                                                try {
                                                    e.printStackTrace();
                                                } catch (Exception exception) {
                                                    exception.printStackTrace();
                                                }
                                            }

                                        }

                                    }

                                });
                            }
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The MapView is resumed with the fragment. fabClicked is a static flag set outside this
     * class; it is reset before the refetch, so each time it is set it causes one refetch.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            Timber.d("map on resume ");
            if (mMapView != null) {
                mMapView.onResume();
            }
            if (BeatPlanContacts.fabClicked) {
                Timber.d("onResume : true");
                BeatPlanContacts.fabClicked = false;
                contactsPresenter.fetchContacts(contactStatus, "", "created_date", canonical, 0, viewMode, "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mMapView != null) {
            mMapView.onLowMemory();
        }
    }


    /**
     * The MapView is paused together with the fragment, completing the lifecycle forwarding.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    @Override
    public void showSummary(JSONArray response) {

    }

    @Override
    public void showProgress(int progress) {

    }

    /**
     * Opens the activity, territory and state picker with the received values, cities and
     * workflows, and passes the channel id as param1.
     */
    @Override
    public void showMetaData(ArrayList<JsonObject> values, HashMap<String, JSONArray> cities, HashMap<String, ArrayList<WorkFlow>> workflows) {
        Intent intent = SelectActivityTerritoryStateActivity.Companion.createIntent(getContext(), values, cities, workflows);
        intent.putExtra(AppConstants.param1Key, prefsDataManager.getChannelId() + "");
        startActivity(intent);
    }

    @Override
    public void showRestricted(boolean isRestricted) {

    }


    /**
     * The map and list items swap the visible layout and the menu toggle, then set viewMode before
     * fetching, so showDataList sees the new mode. The sort items refetch in the current mode with
     * a different sort key; for example, the distance item sends "distance". Every path falls
     * through to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.map_view) {
            try {
                mapViewItem.setVisible(false);
                listViewItem.setVisible(true);
                rel_list_view.setVisibility(View.GONE);
                rel_map_view.setVisibility(View.VISIBLE);
                try {
                    viewMode = "map";
                    contactsPresenter.fetchContacts(contactStatus, "", "created_date", canonical, 0, "map", "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // setupMap runs on every switch to map mode. Both showDataList and onMapReady call
                // updateMarkersOnMap, so whichever of the fetch result and the ready map comes
                // last draws the markers with both in place.
                setupMap();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (item.getItemId() == R.id.list_view) {
            try {
                mapViewItem.setVisible(true);
                listViewItem.setVisible(false);
                rel_list_view.setVisibility(View.VISIBLE);
                rel_map_view.setVisibility(View.GONE);
                try {
                    viewMode = "list";
                    contactsPresenter.fetchContacts(contactStatus, "", "created_date", canonical, 0, "list", "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (item.getItemId() == R.id.created_at) {
            // The sort keys sent here and below are created_date, modified_date, stage,
            // last_contacted, last_used and distance, one for each menu item.
            contactsPresenter.fetchContacts(contactStatus, "", "created_date", canonical, 0, viewMode, "");
        } else if (item.getItemId() == R.id.updated_at) {
            contactsPresenter.fetchContacts(contactStatus, "", "modified_date", canonical, 0, viewMode, "");
        } else if (item.getItemId() == R.id.current_stage) {
            contactsPresenter.fetchContacts(contactStatus, "", "stage", canonical, 0, viewMode, "");
        } else if (item.getItemId() == R.id.last_contacted) {
            contactsPresenter.fetchContacts(contactStatus, "", "last_contacted", canonical, 0, viewMode, "");
        } else if (item.getItemId() == R.id.last_meeting) {
            contactsPresenter.fetchContacts(contactStatus, "", "last_used", canonical, 0, viewMode, "");
        } else if (item.getItemId() == R.id.distance) {
            contactsPresenter.fetchContacts(contactStatus, "", "distance", canonical, 0, viewMode, "");
        }
        return super.onOptionsItemSelected(item);
    }
}
