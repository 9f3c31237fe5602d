/*
 * Lists the contacts fetched through contactsPresenter for screen type "connected", either as rows
 * in a RecyclerView or as markers on a MapView. The user can re-sort them, open their details,
 * contact them and start meetings, reminders or tasks. Fetch results arrive in showDataList, which
 * stores them in dataModels. That list feeds the adapter, updateMarkersOnMap and the card that
 * bindCardDetails fills on a marker tap, so marker titles and card positions are indices into it.
 * viewMode records which container is showing and is passed to each fetch, so re-sorting keeps the
 * current mode.
 */
package competent.groove.feetport.ui.newbeatplan.connected;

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
import competent.groove.feetport.ui.beatPlan.view.BeatActionView;
import competent.groove.feetport.ui.beatPlan.presenter.BeatActionPresenter;
import competent.groove.feetport.ui.calender.adapter.Refreshable;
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
import timber.log.Timber;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import net.steamcrafted.materialiconlib.MaterialIconView;
import net.steamcrafted.materialiconlib.MaterialMenuInflater;

import org.json.JSONArray;

/**
 * Implements the views of the three presenters attached in onCreateView, plus Refreshable. Several
 * of these callbacks have empty bodies here.
 */
public class LastWeekFragment extends BaseFragment implements DataListView, BeatActionView, Refreshable, MetaDataView {

    @Inject
    ModifyThemeColour modifyThemeColour;
    @Inject
    CustomTapTarget customTapTarget;
    @Inject
    DataManager dataManager;
    @Inject
    PrefsDataManager prefsDataManager;
    @Inject
    CreateTaskFromContactPresenter taskFromContactPresenter;



    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.lnr_empty_wrapper)
    LinearLayout lnr_empty_wrapper;
    @BindView(R.id.ic_empty_image)
    ImageView ic_empty_image;
    @BindView(R.id.text_new_contact)
    TextView text_new_contact;
    @Inject
    BeatActionPresenter beatActionPresenter;
    @BindView(R.id.card_details)
    RelativeLayout card_details;
    @BindView(R.id.cardview1)
    CardView cardview1;
    @BindView(R.id.btn_actions)
    public Button btn_actions;
    @BindView(R.id.btn_contacts)
    public Button btn_contacts;
    @BindView(R.id.mMapView)
    MapView mMapView;
    @BindView(R.id.text_empty_title)
    TextView text_empty_title;
    @BindView(R.id.text_empty_subtitle)
    TextView text_empty_subtitle;
    @Inject
    ContactsPresenter contactsPresenter;
    /**
     * Created only by setupRecyclerView and filled by showDataList through setData.
     */
    ContactsAdapter contactsAdapter;

    /**
     * Only icon_business and icon_created take the stage colour. icon_contacted and icon_used are
     * shown or hidden together with their dates.
     */
    @BindView(R.id.icon_business)
    MaterialIconView icon_business;@BindView(R.id.icon_created)
    MaterialIconView icon_created;@BindView(R.id.icon_contacted)
    MaterialIconView icon_contacted;@BindView(R.id.icon_used)
    MaterialIconView icon_used;


    @BindView(R.id.text_name_letter)
    public TextView text_name_letter;
    @BindView(R.id.text_name)
    public TextView text_name;
    @BindView(R.id.text_stage)
    public TextView text_stage;
    @BindView(R.id.text_percentage)
    public TextView text_percentage;
   @BindView(R.id.text_store_name)
    public TextView text_store_name;
    @BindView(R.id.text_created_date)
    public TextView text_created_date;
    @BindView(R.id.text_contact_date)
    public TextView text_contact_date;
    @BindView(R.id.text_used_date)
    public TextView text_used_date;
    @BindView(R.id.text_distance)
    public TextView text_distance;


    /**
     * Set in onCreateOptionsMenu and toggled in onOptionsItemSelected. Only one of the two is visible at a time, and the map item
     * stays hidden until onboarding is done.
     */
    MenuItem mapViewMenuItem, listViewMenuItem;


    @BindView(R.id.rel_map_view)
    RelativeLayout rel_map_view;
    @BindView(R.id.rel_list_view)
    RelativeLayout rel_list_view;
    /**
     * Set only in onCreateOptionsMenu from the host activity. bindCardDetails reads its resources
     * for the fallback colour.
     */
    BeatPlanContacts contactsActivity;
    /**
     * Null until the first showDataList. ActionsClickListener and ActionSheetCallback also read it
     * by position.
     */
    ArrayList<DataModel> dataModels;
    /**
     * hasLoaded and pendingLoad are set by setUserVisibleHint. pendingLoad means the tab became visible before
     * isResumed() held, so the load waits until onCreateView runs.
     */
    private boolean hasLoaded = false;
    private boolean pendingLoad = false;
    /**
     * Becomes true once the tab has been shown, so a hide that comes before the first show leaves
     * the load flags untouched.
     */
    private boolean visibilityChecked=false;


    /**
     * Null until onMapReady runs. addMarker, updateMarkersOnMap and fetchCurrentLocation all draw
     * through it.
     */
    GoogleMap googleMap;

    /**
     * Holds markers in the order they were added. highlightMarker uses positions in this list, and
     * these match dataModels indices only when every contact had coordinates.
     */
    ArrayList<Marker> markers = new ArrayList<>();
    /**
     * Zoom level used when centring on a contact. The device-location view in fetchCurrentLocation
     * uses 17 instead.
     */
    private final static int MAP_ZOOM_DEFAULT = 12;
    /**
     * Sort keys passed to fetchContacts by the last-contacted and distance menu items.
     */
    private final static String DISTANCE = "distance", LAST_CONTACTED= "last_contacted";
    /**
     * Holds "list" or "map". It is set before each mode-switch fetch and reused by the sort items,
     * loadContacts and onResume.
     */
    String viewMode="list";
    /**
     * First argument of every fetchContacts call made from this fragment.
     */
    String screenType="connected";


    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.fragment_manual, viewGroup, false);
        // Injection fills the presenter fields, so it must run before the attachView calls that
        // follow.
        activityComponent().inject(this);
        contactsPresenter.attachView(this);
        beatActionPresenter.onViewAttached(this);
        taskFromContactPresenter.attachView(this);
        // Views are bound before the deferred load and the MapView calls below, because both use
        // them.
        ButterKnife.bind(this, view);


        try {

            // Runs only when setUserVisibleHint saw the tab become visible while isResumed() was still false. In that
            // case the load was postponed to here.
            if (hasLoaded == false && pendingLoad == true) {
                try {
                    loadContacts();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


                try {
                    // MapView needs the fragment's lifecycle forwarded to it. onCreate and
                    // onResume start it here, and the onResume, onPause, onLowMemory and onDestroy
                    // overrides forward the rest.
                    mMapView.onCreate(savedInstanceState);
                    mMapView.onResume();
                } catch (Exception e) {
                    e.printStackTrace();
                }

        } catch (Exception e) {
        }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // MaterialMenuInflater tints each menu icon with the theme's primary colour as it inflates
        // the menu.
        MaterialMenuInflater instance = MaterialMenuInflater.with(getActivity());
        instance.setDefaultColor(modifyThemeColour.getPrimaryColorInt());
        instance.inflate(R.menu.menu_new_beatplan, menu);
        try {
            mapViewMenuItem = menu.findItem(R.id.map_view);
            listViewMenuItem = menu.findItem(R.id.list_view);

        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        if (prefsDataManager.isOnboardingDone()) {
            mapViewMenuItem.setVisible(true);
        } else {
            mapViewMenuItem.setVisible(false);
        }

        try {
            // If the host is not BeatPlanContacts, the cast throws. The empty catch then leaves
            // contactsActivity null and the overflow icon untinted.
            contactsActivity = (BeatPlanContacts) getActivity();
            tintOverflowIcon(contactsActivity.toolbar, modifyThemeColour.getPrimaryColorInt());

        }catch (Exception e){


        }

    }

    /**
     * Resets the adapter first, so old rows vanish until the new result arrives. It then requests
     * the list sorted by created_date in the current viewMode.
     */
    public  void loadContacts() {
        try {
            setupRecyclerView();
            // The fourth argument is empty here. Only onResume passes the channel id in that slot.
            contactsPresenter.fetchContacts(screenType,"14","created_date","",0,viewMode,"");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Called before every load and for an empty result. Each call replaces the adapter with a new,
     * empty one.
     */
    public void setupRecyclerView(){
        try {

            recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
            contactsAdapter=new ContactsAdapter();
            recyclerview.setAdapter(contactsAdapter);


        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        // Switching to the map swaps which menu item and container are visible. It stores "map" in
        // viewMode before fetching, then requests the map.
        if (item.getItemId() == R.id.map_view) {
            try {
                mapViewMenuItem.setVisible(false);
                listViewMenuItem.setVisible(true);
                rel_list_view.setVisibility(View.GONE);
                rel_map_view.setVisibility(View.VISIBLE);
                try {
                    viewMode="map";
                    contactsPresenter.fetchContacts(screenType,"14","created_date","",0,"map","");

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // showDataList in map mode and onMapReady both call updateMarkersOnMap, so markers
                // are drawn by whichever of the two runs once googleMap and dataModels are both
                // set.
                setupMap();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        else if (item.getItemId() == R.id.list_view) {
            try {
                mapViewMenuItem.setVisible(true);
                listViewMenuItem.setVisible(false);
                rel_list_view.setVisibility(View.VISIBLE);
                rel_map_view.setVisibility(View.GONE);
                try {
                    viewMode="list";
                    contactsPresenter.fetchContacts(screenType,"14","created_date","",0,"list","");

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else if (item.getItemId() == R.id.created_at) {
            contactsPresenter.fetchContacts(screenType,"14","created_date","",0,viewMode,"");

        }
        else if (item.getItemId() == R.id.updated_at) {
            contactsPresenter.fetchContacts(screenType,"14","modified_date","",0,viewMode,"");

        }
        else if (item.getItemId() == R.id.current_stage)
        {
            contactsPresenter.fetchContacts(screenType,"14","stage","",0,viewMode,"");

        }
        else if (item.getItemId() == R.id.last_contacted) {
            contactsPresenter.fetchContacts(screenType,"14",LAST_CONTACTED,"",0,viewMode,"");

        }
        else if (item.getItemId() == R.id.last_meeting) {
            contactsPresenter.fetchContacts(screenType,"14","last_used","",0,viewMode,"");

        }
        else if (item.getItemId() == R.id.distance) {
            contactsPresenter.fetchContacts(screenType,"14",DISTANCE,"",0,viewMode,"");

        }


        // Every item, whether handled above or not, returns the superclass result.
        return super.onOptionsItemSelected(item);
    }





    /**
     * Adds one marker for dataModels index value and moves the camera to it, so after the loop the
     * camera rests on the last contact that had coordinates. Null coordinates skip the contact.
     * Unparsable coordinates throw NumberFormatException, which is caught, so no marker is added
     * for that index.
     */
    private void addMarker(int value, String latitude, String longitude) {

        if (latitude != null && longitude != null) {
            try {
                Timber.d("addMarker lat " + latitude + " longi  " + longitude);
                Double lat = Double.parseDouble(latitude);
                Double lng = Double.parseDouble(longitude);
                LatLng pos1 = new LatLng(lat, lng);


                try {
                    mMapView.onResume();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // the marker title carries the list index of the contact
                Marker beatPlanLocation = googleMap.addMarker(
                        new MarkerOptions()
                                .position(pos1)
                                .title(String.valueOf(value))
                                .draggable(false));
                // Each marker starts with the default icon, and highlightMarker swaps in the green
                // one.
                beatPlanLocation.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_marker_customer_view));

                CameraPosition.Builder builder = new CameraPosition.Builder();
                builder.target(pos1);
                builder.zoom(MAP_ZOOM_DEFAULT);
                CameraPosition build = builder.build();
                googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(build));
                // Added after the camera move. markers therefore follows the loop order in
                // updateMarkersOnMap, minus any skipped contacts.
                markers.add(beatPlanLocation);

                // Each call installs new listeners that replace earlier ones. They read dataModels
                // and markers at click time, so the most recent pair serves every marker.
                googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                    @Override
                    public boolean onMarkerClick(Marker marker) {
                        // The title holds the dataModels index. For a list of 3, a title of "3" is
                        // out of range, and the click is consumed without effect.
                        int pos = Integer.parseInt(marker.getTitle());
                        if (pos >= dataModels.size()) {
                            return true;
                        }

                        Timber.d("markerclicked pos  " + pos + dataModels.get(pos).getCol1());

                        // highlightMarker takes the position in markers, not the title. If contact
                        // 0 has no coordinates, the marker titled "1" sits at markers index 0.
                        highlightMarker(markers.indexOf(marker));

                        try {
                            Double lat = Double.parseDouble(dataModels.get(pos).getLatitude());
                            Double lng = Double.parseDouble(dataModels.get(pos).getLongitude());
                            LatLng latety = new LatLng(lat, lng);

                            CameraPosition.Builder builder = new CameraPosition.Builder();
                            builder.target(latety);
                            builder.zoom(MAP_ZOOM_DEFAULT);
                            // Unlike the camera move in addMarker, the tap view rotates the
                            // bearing to 90 degrees and tilts to 30 degrees.
                            builder.bearing(90);
                            builder.tilt(30);
                            CameraPosition currentPlace = builder.build();
                            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(currentPlace));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        bindCardDetails(pos);

                        // Returning true consumes the click, so the map's default info window and
                        // camera move do not run.
                        return true;
                    }
                });

                googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                    @Override
                    public void onMapClick(LatLng point) {
                        Timber.d("markerclicked onMapClick  ");
                        // -1 matches no index, so every marker returns to the default icon.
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
     * Runtime permissions exist only from Android M; on older versions they are granted at
     * install, so true is returned. Otherwise it returns false as soon as any entry of
     * LOCATION_PERMISSIONS is not granted.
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
     * Checked by hasLocationPermission and requested by requestLocationPermission with request
     * code 100.
     */
    private static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    /**
     * Starts updates from GeoLocationTracker. On a non-null result it animates to the reported
     * coordinates at zoom 17, closer than MAP_ZOOM_DEFAULT. Reached only through
     * enableLocationIfNeeded when the contact list is empty.
     */
    private void fetchCurrentLocation() {

        Timber.d("getlocation");
        GeoLocationTracker geoLocationTracker = new GeoLocationTracker(getActivity(), new LocationCallback() {
            @Override
            public void onLocationResult(LocationTrackingRequest locationTrackingRequest) {
                if (locationTrackingRequest != null) {
                    Double lat = Double.parseDouble(locationTrackingRequest.getLatitude());
                    Double lng = Double.parseDouble(locationTrackingRequest.getLongitude());
                    LatLng latety = new LatLng(lat, lng);
                    googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latety, 17));
                }

            }
        });
        geoLocationTracker.startLocationUpdates();

    }

    /**
     * Does nothing before onboarding is done. After that, a missing permission triggers the
     * request, and a granted one with GPS on fetches the location. With GPS off, the enable_gps
     * prompt is shown through showGpsAction.
     */
    private void enableLocationIfNeeded() {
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

    private void setupMap() {
        try {
            // A failed initialise is printed, and getMapAsync below still runs.
            MapsInitializer.initialize(getActivity().getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Map initialization
        mMapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap mMap) {
                try {
                    googleMap = mMap;
                    // The my-location layer follows the onboarding flag. Without location
                    // permission, setMyLocationEnabled throws SecurityException; the catch handles
                    // it and marker drawing still goes ahead.
                    if (prefsDataManager.isOnboardingDone()) {
                        googleMap.setMyLocationEnabled(true);

                    } else {
                        googleMap.setMyLocationEnabled(false);
                    }

                } catch (SecurityException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                updateMarkersOnMap();

            }
        });
    }

    private void requestLocationPermission() {
        ActivityCompat.requestPermissions(getActivity(), LOCATION_PERMISSIONS, 100);
    }


    /**
     * Hides the subtitle with INVISIBLE rather than GONE, so it still takes up its space in the
     * layout.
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
     * Repaints every marker: the one at markers index pos turns green and all others get the
     * default icon, so at most one is highlighted. A pos of -1, or one out of range, leaves none
     * green.
     */
    private void highlightMarker(int pos) {
        try {
            for (int i = 0; i < markers.size(); i++) {
                Timber.d("setMarkersDefaultColor " + pos + "value 1 " + i);
                if (i == pos) {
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

    /**
     * Wraps the toolbar's overflow drawable and tints it after mutate(), so it no longer shares
     * state with other drawables from the same resource. A toolbar without an overflow icon is
     * left unchanged.
     */
    public static void tintOverflowIcon(Toolbar toolbar, int color) {
        Drawable drawable = toolbar.getOverflowIcon();
        if (drawable != null) {
            Drawable wrapped = DrawableCompat.wrap(drawable);
            DrawableCompat.setTint(wrapped.mutate(), color);
            toolbar.setOverflowIcon(wrapped);
        }
    }



    /**
     * Fills the floating card from dataModels at position and then shows it. Each listener set
     * here captures position, so taps on the card's buttons act on this contact until another
     * marker is tapped.
     */
    private void bindCardDetails(int position) {

        try {
            try {
                // The avatar letter is the first character of col1. An empty name throws, and the
                // letter keeps its previous text.
                char letter= dataModels.get(position).getCol1().charAt(0);
                text_name_letter.setText(""+letter);

            } catch (Exception e) {
                e.printStackTrace();
            }

                try {


                    text_name.setText(""+dataModels.get(position).getCol1());


                    // A non-empty stage colours the icons, the avatar and the stage and percentage
                    // badges with the contact's colour string. A null or empty stage hides the
                    // badge and uses colorPrimaryDark instead.
                    if (dataModels.get(position).getStage()!=null){
                        if (dataModels.get(position).getStage().length()!=0){
                            text_stage.setText(""+dataModels.get(position).getStage());
                            text_stage.setVisibility(View.VISIBLE);

                            try {
                                // Color.parseColor accepts strings such as "#FF5722". A null or
                                // malformed string throws, and the catch leaves the remaining
                                // views with their earlier colours.
                                icon_business.setColor(Color.parseColor(dataModels.get(position).getColor()));
                                icon_created.setColor(Color.parseColor(dataModels.get(position).getColor()));
                                // mutate() keeps these tints on this card rather than on every
                                // view sharing the same background drawable. The casts expect a
                                // StateListDrawable avatar background and GradientDrawable badge
                                // backgrounds.
                                StateListDrawable drawable = (StateListDrawable) text_name_letter.getBackground().mutate();
                                drawable.setColorFilter(Color.parseColor(dataModels.get(position).getColor()), PorterDuff.Mode.SRC);
                                GradientDrawable dawable = (GradientDrawable) text_stage.getBackground().mutate();
                                dawable.setColor(Color.parseColor(dataModels.get(position).getColor()));
                                GradientDrawable dawablec= (GradientDrawable) text_percentage.getBackground().mutate();
                                dawablec.setColor(Color.parseColor(dataModels.get(position).getColor()));
                            }catch (Exception e){
                                e.printStackTrace();
                            }


                        }else {
                            text_stage.setText("");
                            text_stage.setVisibility(View.GONE);

                            try {
                                icon_business.setColor(contactsActivity.getResources().getColor(R.color.colorPrimaryDark));
                                icon_created.setColor(contactsActivity.getResources().getColor(R.color.colorPrimaryDark));
                                StateListDrawable drawable = (StateListDrawable) text_name_letter.getBackground().mutate();
                                drawable.setColorFilter(contactsActivity.getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC);
                                GradientDrawable dawable = (GradientDrawable) text_stage.getBackground().mutate();
                                dawable.setColor(contactsActivity.getResources().getColor(R.color.colorPrimaryDark));
                                GradientDrawable dawablec= (GradientDrawable) text_percentage.getBackground().mutate();
                                dawablec.setColor(contactsActivity.getResources().getColor(R.color.colorPrimaryDark));
                            }catch (Exception e){
                                e.printStackTrace();
                            }



                        }

                    }else {
                        text_stage.setText("");
                        text_stage.setVisibility(View.GONE);

                        try {
                            icon_business.setColor(contactsActivity.getResources().getColor(R.color.colorPrimaryDark));
                            icon_created.setColor(contactsActivity.getResources().getColor(R.color.colorPrimaryDark));
                            StateListDrawable drawable = (StateListDrawable) text_name_letter.getBackground().mutate();
                            drawable.setColorFilter(contactsActivity.getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC);
                            GradientDrawable dawable = (GradientDrawable) text_stage.getBackground().mutate();
                            dawable.setColor(contactsActivity.getResources().getColor(R.color.colorPrimaryDark));
                            GradientDrawable dawablec= (GradientDrawable) text_percentage.getBackground().mutate();
                            dawablec.setColor(contactsActivity.getResources().getColor(R.color.colorPrimaryDark));
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }

                    text_store_name.setText(""+dataModels.get(position).getCol2());
                    text_percentage.setText(""+dataModels.get(position).getPercentageTime());
                    // The value is a day count with a suffix, so "3" becomes "3d ago".
                    text_created_date.setText(dataModels.get(position).getCreated()+"d ago");



                    // The contacted date and the last-used date each hide their text and icon
                    // together when missing or empty, so no bare icon is left.
                    if (dataModels.get(position).getContacted()!=null){
                        if (dataModels.get(position).getContacted().length()!=0){
                            text_contact_date.setText(dataModels.get(position).getContacted()+"d ago");
                            text_contact_date.setVisibility(View.VISIBLE);
                            icon_contacted.setVisibility(View.VISIBLE);
                        }else {
                            text_contact_date.setVisibility(View.GONE);
                            icon_contacted.setVisibility(View.GONE);
                        }

                    }else {
                        text_contact_date.setVisibility(View.GONE);
                        icon_contacted.setVisibility(View.GONE);
                    }

                   if (dataModels.get(position).getLastUsed()!=null){
                        if (dataModels.get(position).getLastUsed().length()!=0){
                            text_used_date.setText(dataModels.get(position).getLastUsed()+"d ago");
                            text_used_date.setVisibility(View.VISIBLE); icon_used.setVisibility(View.VISIBLE);
                        }else {
                            text_used_date.setVisibility(View.GONE); icon_used.setVisibility(View.GONE);
                        }

                    }else {
                        text_used_date.setVisibility(View.GONE); icon_used.setVisibility(View.GONE);
                    }
                    try {
                        text_distance.setText(""+dataModels.get(position).getDistance());

                    }catch (Exception e){
                        e.printStackTrace();
                    }



                    // ActionsClickListener reads fragment fields and position at click time, so
                    // its action sheet works on the current dataModels.
                    btn_actions.setOnClickListener(new ActionsClickListener(this, position));



                // This contact sheet has an empty action listener. A call started from the card
                // therefore does not set the BeatPlanContacts flags that the list's contact action
                // sets.
                btn_contacts.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {


                            new ContactCall().showContactDetails(getActivity(),dataModels.get(position).getEmail(),dataModels.get(position).getPhoneNumber(),dataModels.get(position).getAddress(),dataModels.get(position).getCallState(),dataModels.get(position).getCallTimestamp(),dataModels.get(position).getSmsState(),dataModels.get(position).getSmsTimestamp(), new TaskActionListener() {
                                @Override
                                public void onTaskAction(String action) {

                                }
                            });

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                cardview1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // Packs the contact into the BeatPlanItem that the detail screen reads
                            // under paramKey. The id goes in statusText and the channel id in
                            // customerId.
                            BeatPlanItem beatPlanItem = new BeatPlanItem();

                            beatPlanItem.setStatusText(""+dataModels.get(position).getId());
                            beatPlanItem.setCustomerId(""+prefsDataManager.getChannelId());
                            beatPlanItem.setOutletName(dataModels.get(position).getAssignedActivity());
                            beatPlanItem.setPriorityOne(dataModels.get(position).getCol1());
                            beatPlanItem.setExtras(dataModels.get(position).getValuesData());

                            Intent intent=new Intent(getActivity(), CustomerDetailActivity.class);
                            intent.putExtra(AppConstants.paramKey,beatPlanItem);
                            startActivity(intent);
                            // The card is hidden once the detail screen starts, so returning shows
                            // the map without it.
                            card_details.setVisibility(View.GONE);
                        } catch (Exception e) {
                            try {
                                e.printStackTrace();
                            } catch (Exception e1) {
                                try {
                                    e1.printStackTrace();
                                } catch (Exception e2) {
                                    e2.printStackTrace();
                                }
                            }
                        }
                    }
                });




                card_details.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }


    /**
     * Clears the map and starts a new marker list, so positions from an earlier draw no longer
     * apply. With no contacts it falls back to locating the device; otherwise it adds one marker
     * per index. Before onMapReady googleMap is null, and before the first result dataModels is
     * null. Either case throws at the first use and is caught.
     */
    private void updateMarkersOnMap() {

        try {
            googleMap.clear();
            markers = new ArrayList<>();
            Timber.d("addMarker updateMarkersOnMap beatTaskDataModels  " + dataModels.size());

            if (dataModels.size()==0){
                enableLocationIfNeeded();
            }else {
                for (int i = 0; i < dataModels.size(); i++) {
                    addMarker(i, dataModels.get(i).getLatitude(), dataModels.get(i).getLongitude());
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            Timber.d("map on resume ");
            if (mMapView != null) {
                mMapView.onResume();
            }

            // The flag is cleared before the refetch, so each time it is set leads to one reload.
            // This is the only fetch that passes the channel id as the fourth argument.
            if (BeatPlanContacts.fabClicked){
                boolean fabWasClicked = BeatPlanContacts.fabClicked;
                BeatPlanContacts.fabClicked=false;
                if (fabWasClicked){
                    BeatPlanContacts.fabClicked=false;
                    contactsPresenter.fetchContacts(screenType,"14","created_date",""+prefsDataManager.getChannelId(),0,viewMode,"");

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The null checks cover callbacks that arrive before onCreateView has bound mMapView.
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        try {
            if (mMapView != null) {
                mMapView.onLowMemory();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (mMapView != null) {
                mMapView.onDestroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Forwards the pause to the MapView, matching the onResume forwarding above.
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            if (mMapView != null) {
                mMapView.onPause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Covers three cases. Visible and resumed loads now and sets hasLoaded. Visible but not yet
     * resumed sets pendingLoad, so onCreateView loads instead. Hidden after having been shown
     * clears both flags, so the next show loads again. For example, a first show before resume
     * sets pendingLoad, and onCreateView then performs the load.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        try {
            if (isVisibleToUser && isResumed()  ) {
                pendingLoad = false;
                hasLoaded = true;
                visibilityChecked = true;
                try {
                    loadContacts();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Timber.d("FormsFragment setUserVisibleHint 111 ");
            } else if (isVisibleToUser) {
                pendingLoad = true;
                hasLoaded = false;
                visibilityChecked = true;
                Timber.d("FormsFragment setUserVisibleHint 222 ");
            } else if (!isVisibleToUser) {
                if (visibilityChecked) {
                    pendingLoad = false;
                    hasLoaded = false;
                    Timber.d("FormsFragment setUserVisibleHint 333 ");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The customer-detail, restriction, summary, progress, refresh and reset callbacks have empty
     * bodies, so calls to them change nothing on this screen.
     */
    @Override
    public void showCustomerDetail(CustomerDetailData customerdetailData) {

    }

    @Override
    public void showRestricted(boolean restricted) {

    }

    @Override
    public void showSummary(JSONArray summary) {

    }

    @Override
    public void showProgress(int progress) {

    }

    @Override
    public void refresh() {

    }

    @Override
    public void reset() {

    }



    @Override
    public void showDataList(final ArrayList<DataModel> models) {
        try {
            // Stored before anything else, because the map, the card and the action listeners all
            // read this field.
            dataModels = models;
            Timber.d("modelArrayList " + models.size());
            // Markers are redrawn only in map mode. The list adapter below is filled in either
            // mode.
            if ("map".equals(viewMode)) {
                updateMarkersOnMap();
            }

            try {
                // An empty result swaps in a new empty adapter so old rows disappear, then shows
                // the empty state and hides the header text.
                if (models.size() == 0) {
                    setupRecyclerView();
                    showEmptyState();
                    text_new_contact.setVisibility(View.GONE);


                } else {
                    lnr_empty_wrapper.setVisibility(View.GONE);
                    text_new_contact.setVisibility(View.VISIBLE);
                    text_new_contact.setText("These contacts have been contacted last week");
                    // The adapter reports an action string with a row position. "contact" and
                    // "open_detail_view" are handled here, and any other string opens the action
                    // sheet.
                    contactsAdapter.setData(customTapTarget, getActivity(), models, new ItemActionListener() {
                        @Override
                        public void onItemAction(String action, final int position) {
                            if (action.equalsIgnoreCase("contact")) {
                                new ContactCall().showContactDetails(getActivity(),models.get(position).getEmail(),models.get(position).getPhoneNumber(),models.get(position).getAddress(),models.get(position).getCallState(),models.get(position).getCallTimestamp(),models.get(position).getSmsState(),models.get(position).getSmsTimestamp(), new TaskActionListener() {
                                    @Override
                                    public void onTaskAction(String action) {
                                        // Only a "call" choice changes state. It sets isCallManual
                                        // and contactData on BeatPlanContacts and clears
                                        // callPopupPending on CallTrackingService.
                                        if (action.equals("call")) {
                                            BeatPlanContacts.isCallManual = true;
                                            CallTrackingService.callPopupPending = false;
                                            BeatPlanContacts.contactData = models.get(position);
                                        }
                                    }
                                });
                            } else if (action.equalsIgnoreCase("open_detail_view")) {

                                try {
                                    // This item carries more fields than the card's version, in
                                    // slots with other names. The address goes in lastMet, the
                                    // email in category, the call state in lastVisitDate and the
                                    // call timestamp in createdDate. The SMS state and timestamp
                                    // go in notes and remarks.
                                    BeatPlanItem beatPlanItem = new BeatPlanItem();

                                    beatPlanItem.setStatusText(""+models.get(position).getId());
                                    beatPlanItem.setCustomerId(""+prefsDataManager.getChannelId());
                                    beatPlanItem.setOutletName(models.get(position).getAssignedActivity());
                                    beatPlanItem.setPriorityOne(models.get(position).getCol1());
                                    beatPlanItem.setRestrictType("");
                                    beatPlanItem.setPriorityTwo(models.get(position).getCol2());
                                    beatPlanItem.setPhone(models.get(position).getPhoneNumber());
                                    beatPlanItem.setLastMet(models.get(position).getAddress());
                                    beatPlanItem.setCategory(models.get(position).getEmail());
                                    beatPlanItem.setLastVisitDate(models.get(position).getCallState());
                                    beatPlanItem.setCreatedDate(models.get(position).getCallTimestamp());
                                    beatPlanItem.setNotes(models.get(position).getSmsState());
                                    beatPlanItem.setRemarks(models.get(position).getSmsTimestamp());
                                    try {
                                        // If the contacted date fails to parse, source stays
                                        // unset, and the rest of the item is still sent.
                                        beatPlanItem.setSource(""+DateUtils.formatDateLabel(DateUtils.parseIsoDateNoGmt(models.get(position).getContactedDate())));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    beatPlanItem.setExtras(models.get(position).getValuesData());
                                    Intent intent = new Intent(getActivity(), CustomerDetailActivity.class);
                                    intent.putExtra(AppConstants.paramKey, beatPlanItem);
                                    // The full model also travels as Gson JSON under "data",
                                    // alongside the packed item.
                                    intent.putExtra("data", new Gson().toJson(models.get(position)));

                                    startActivity(intent);

                                } catch (Exception e) {
                                    try {
                                        e.printStackTrace();
                                    } catch (Exception e1) {
                                        e1.printStackTrace();
                                    }
                                }


                            } else {
                                // Offers the same three actions as ActionSheetCallback, but reads
                                // models rather than dataModels. Here set_reminder also passes the
                                // contact as a BeatPlanItem.
                                new ContactAction().showActions(getActivity(), dataManager.getCompany().getIs_meeting_module(), new TaskActionListener() {
                                    @Override
                                    public void onTaskAction(String action) {
                                        if (action.equalsIgnoreCase("schedule_meeting")) {
                                            try {
                                                Intent intent = new Intent(getActivity(), CreateMeetingActivity.class);
                                                intent.putExtra("from", "contacts");
                                                intent.putExtra("collection", prefsDataManager.getChannelId());
                                                intent.putExtra("data", new Gson().toJson(models.get(position)));

                                                startActivity(intent);
                                            } catch (Exception e) {

                                                e.printStackTrace();
                                            }

                                        } else if (action.equalsIgnoreCase("set_reminder")) {
                                            try {
                                                Intent intent = new Intent(getActivity(), RemindersListActivity.class);
                                                // If building the item fails, the reminder screen
                                                // still opens, with only the "action" extra.
                                                try {
                                                    BeatPlanItem beatPlanItem = new BeatPlanItem();

                                                    beatPlanItem.setStatusText(""+models.get(position).getId());
                                                    beatPlanItem.setCustomerId(""+prefsDataManager.getChannelId());
                                                    beatPlanItem.setOutletName(models.get(position).getAssignedActivity());
                                                    beatPlanItem.setPriorityOne(models.get(position).getCol1());
                                                    beatPlanItem.setLastMet(models.get(position).getAddress());
                                                    intent.putExtra(AppConstants.paramKey, beatPlanItem);

                                                }catch (Exception e){
                                                    e.printStackTrace();
                                                }

                                                intent.putExtra("action", "contacts");

                                                startActivity(intent);
                                            } catch (Exception e) {

                                                e.printStackTrace();
                                            }



                                        } else if (action.equalsIgnoreCase("create_task")) {
                                            try {
                                                // Uses the same presenter this fragment was attached
                                                // to in onCreateView, with the channel id.
                                                taskFromContactPresenter.loadActivities(prefsDataManager.getChannelId());
                                            } catch (Exception e) {
                                                try {
                                                    e.printStackTrace();
                                                } catch (Exception e1) {
                                                    e1.printStackTrace();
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
     * Opens the selection screen with the metadata, city-brand and workflow maps received. The
     * channel id is added as a string under param1Key.
     */
    @Override
    public void showMetaData(ArrayList<JsonObject> metaData, HashMap<String, JSONArray> cityBrandData, HashMap<String, ArrayList<WorkFlow>> workFlowMetaData) {
        Intent intent = SelectActivityTerritoryStateActivity.Companion.createIntent(getContext(), metaData, cityBrandData, workFlowMetaData);
        intent.putExtra(AppConstants.param1Key,""+prefsDataManager.getChannelId());
        startActivity(intent);
    }

}
