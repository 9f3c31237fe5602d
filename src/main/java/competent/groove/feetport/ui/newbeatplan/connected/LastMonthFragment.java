/*
 * Shows the contacts the contacts presenter returns for the "connected" category, either as a
 * RecyclerView list or as markers on a Google Map. Fetches start from loadContacts, the options
 * menu or onResume, and always go through contactsPresenter.fetchContacts; the result comes back
 * in showDataList. showDataList stores it in contactModels, redraws markers when viewMode is
 * "map", and feeds the adapter with an item-action listener. Each marker's title holds its
 * contact's index in contactModels, so a marker tap finds the contact again and fills the floating
 * detail card through bindCardDetails. Action sheets from the card or list open meeting, reminder
 * and customer-detail screens, or ask taskFromContactPresenter for metadata that returns in
 * showMetaData. The wasLoaded/wasHidden pair coordinates setUserVisibleHint with onCreateView so
 * the first load happens once the fragment is both visible and built.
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
import competent.groove.feetport.ui.beatPlan.presenter.BeatActionPresenter;
import competent.groove.feetport.ui.beatPlan.view.BeatActionView;
import competent.groove.feetport.ui.calender.adapter.Refreshable;
import competent.groove.feetport.ui.collection.CustomerDetailActivity;
import competent.groove.feetport.ui.newMeeting.CreateMeetingActivity;
import competent.groove.feetport.ui.newTask.SelectActivityTerritoryStateActivity;
import competent.groove.feetport.ui.newTask.presenter.CreateTaskFromContactPresenter;
import competent.groove.feetport.ui.newTask.stage.MetaDataView;
import competent.groove.feetport.ui.newbeatplan.BeatPlanContacts;
import competent.groove.feetport.ui.newbeatplan.adapter.ContactsAdapter;
import competent.groove.feetport.ui.newbeatplan.c.DataListView;
import competent.groove.feetport.ui.newbeatplan.b.ItemActionListener;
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

/**
 * Acts as the view for the contacts, beat-action and task-metadata presenters and as a Refreshable
 * page. Several of these interface callbacks are implemented with empty bodies below, so only
 * showDataList and showMetaData change what is on screen.
 */
public class LastMonthFragment extends BaseFragment implements DataListView, BeatActionView, Refreshable, MetaDataView {

    /**
     * Source of every contact list shown here. It is attached to this view in onCreateView, and
     * each fetchContacts call ends in showDataList.
     */
    @Inject
    ContactsPresenter contactsPresenter;
    
    

    /**
     * Floating card for the contact whose marker was tapped. bindCardDetails makes it visible only
     * after every field and listener is set. A map tap or opening the customer detail screen hides
     * it again.
     */
    @BindView(R.id.card_details)
    RelativeLayout card_details;

    @BindView(R.id.btn_contacts)
    public Button btn_contacts;

    @BindView(R.id.btn_actions)
    public Button btn_actions;

    @BindView(R.id.text_name)
    public TextView text_name;

    @BindView(R.id.text_name_letter)
    public TextView text_name_letter;

    @BindView(R.id.text_created_date)
    public TextView text_created_date;

    @BindView(R.id.text_used_date)
    public TextView text_used_date;

    @BindView(R.id.text_store_name)
    public TextView text_store_name;

    @BindView(R.id.text_stage)
    public TextView text_stage;

    @BindView(R.id.text_distance)
    public TextView text_distance;

    @BindView(R.id.text_percentage)
    public TextView text_percentage;


    /**
     * Inner card of card_details. bindCardDetails replaces its click listener each time so it
     * always opens the contact currently shown.
     */
    @BindView(R.id.cardview1)
    CardView cardview1;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @Inject
    DataManager dataManager;

    @Inject
    ModifyThemeColour modifyThemeColour;

    /**
     * Container for the MapView. onOptionsItemSelected shows it or rel_list_view, never both.
     */
    @BindView(R.id.rel_map_view)
    RelativeLayout rel_map_view;

    @BindView(R.id.rel_list_view)
    RelativeLayout rel_list_view;

    /**
     * Attached through onViewAttached rather than attachView. The BeatActionView callbacks it
     * could drive are left empty in this fragment.
     */
    @Inject
    BeatActionPresenter beatActionPresenter;

    /**
     * Set to true only when setUserVisibleHint loaded the contacts itself, which happens when the
     * fragment was already resumed. It is cleared again when the page turns visible too early or
     * is hidden.
     */
    private boolean wasLoaded = false;

    /**
     * True when the page became visible before it was resumed. onCreateView checks this flag
     * together with !wasLoaded to run the deferred load.
     */
    private boolean wasHidden = false;

    /**
     * Set on any visible hint. When the page is later hidden, both flags are reset only if it was
     * shown at least once.
     */
    private boolean hasBeenVisible = false;
    /**
     * Host activity, cast in onCreateOptionsMenu and used for its toolbar and its resources in
     * bindCardDetails. It stays null if the menu was never built or the host is of another type;
     * the colour calls that use it then throw inside their catch blocks.
     */
    BeatPlanContacts beatPlanContacts;

    /**
     * Toggle pair with listViewMenuItem. After a switch only the item for the other mode is
     * visible.
     */
    MenuItem mapViewMenuItem;


    @BindView(R.id.text_empty_title)
    TextView text_empty_title;

    @BindView(R.id.text_empty_subtitle)
    TextView text_empty_subtitle;

    @BindView(R.id.lnr_empty_wrapper)
    LinearLayout lnr_empty_wrapper;

    @Inject
    PrefsDataManager prefsDataManager;


    @BindView(R.id.ic_empty_image)
    ImageView ic_empty_image;

    MenuItem listViewMenuItem;



    /**
     * Assigned only in onMapReady. Until then, updateMarkersOnMap and addMarker throw on it inside
     * their try blocks, and nothing is drawn.
     */
    GoogleMap googleMap;
    @BindView(R.id.mMapView)
    MapView mMapView;
    /**
     * Markers in the order they were added. updateMarkersOnMap replaces the list after clearing
     * the map, so stale markers are never recoloured.
     */
    ArrayList<Marker> mapMarkers=new ArrayList<>();

    /**
     * Rebuilt by setupRecyclerView on every load, so each fetch starts with a fresh adapter.
     */
    ContactsAdapter contactsAdapter;
    /**
     * Last list delivered to showDataList and still null before the first result. Marker titles
     * and bindCardDetails positions index into this list.
     */
    ArrayList<DataModel> contactModels;


    @BindView(R.id.icon_created)
    MaterialIconView icon_created;

    @BindView(R.id.icon_used)
    MaterialIconView icon_used;

    @BindView(R.id.icon_contacted)
    MaterialIconView icon_contacted;

    @BindView(R.id.icon_business)
    MaterialIconView icon_business;

    @Inject
    CustomTapTarget customTapTarget;

    /**
     * Either "list" or "map". It is sent with each fetch, and showDataList reads it to decide
     * whether markers must be redrawn.
     */
    String viewMode="list";
    /**
     * Fixed category passed as the first argument of every fetchContacts call in this fragment.
     */
    String contactCategory="connected";

    @BindView(R.id.text_contact_date)
    public TextView text_contact_date;

    @BindView(R.id.text_new_contact)
    TextView text_new_contact;
    /**
     * Its loadActivities result comes back in showMetaData, which opens the task-creation screen.
     */
    @Inject
    CreateTaskFromContactPresenter taskFromContactPresenter;

    /**
     * Refreshable hooks with no body. Reloads happen only through loadContacts, the menu and
     * onResume.
     */
    @Override
    public void refresh() {
    }

    @Override
    public void reset() {

    }


    /**
     * Drops a marker for one contact. A null latitude or longitude skips it, and a string that
     * does not parse as a double is caught by the outer try, so again no marker is added. The
     * camera animates to each new marker at zoom 12, so after updateMarkersOnMap's loop it rests
     * on the last contact that had valid coordinates.
     */
    private void addMarker(int pos,String lati, String longi)
    {

        if(lati!=null) {
            if (longi!=null) {

                try
                {

                    Timber.d("addMarker lat " + lati+" longi  "+longi);
                    Double lat = Double.parseDouble(lati);
                    Double lon = Double.parseDouble(longi);
                    LatLng coordinate = new LatLng(lat, lon);
                    try {
                        // Resumes the MapView before every marker. Any exception is swallowed so
                        // the marker is still added.
                        mMapView.onResume();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    // The marker title carries the contact's list index
                    Marker mk = googleMap.addMarker(new MarkerOptions().position(coordinate).title(pos+"").draggable(false));
                    // Default pin. resetMarkerColors swaps it for the green variant to mark the
                    // selected contact.
                    mk.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_marker_customer_view));

                    CameraPosition.Builder cameraPosition = new CameraPosition.Builder();
                    cameraPosition.target(coordinate);
                    cameraPosition.zoom(12);

                    googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition.build()));

                    // Added after the marker is built. Its index here can be lower than pos
                    // whenever earlier contacts had no usable coordinates.
                    mapMarkers.add(mk);

                     // The map holds a single click listener, so each addMarker call replaces the
                     // previous one. Every copy behaves the same, reading everything from the
                     // clicked marker.
                     googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {

                        @Override
                        public boolean onMarkerClick(Marker marker) {

                            // Turns the title back into a contactModels index; a marker added for
                            // the fourth contact carries title "3".
                            int position11=Integer.parseInt(marker.getTitle());

                            Timber.d("markerclicked pos  "+position11+""+contactModels.get(position11).getName());
                            // Uses the position in mapMarkers, not the title, because the two can
                            // differ. If contact 1 lacks coordinates, mapMarkers holds the markers
                            // of contacts 0 and 2, and tapping contact 2's marker gives index 1.
                            resetMarkerColors(mapMarkers.indexOf(marker));
                            try {
                                LatLng coordinate = new LatLng(Double.parseDouble(contactModels.get(position11).getLatitude()), Double.parseDouble(contactModels.get(position11).getLongitude()));

                                CameraPosition.Builder sourceCameraPosition = new CameraPosition.Builder();
                                sourceCameraPosition.target(coordinate); //Source Latitude & Longitude
                                sourceCameraPosition.zoom(12);
                                // Bearing 90 and tilt 30 give the selected contact a rotated,
                                // tilted view, unlike the flat zoom-12 view used when markers are
                                // placed.
                                sourceCameraPosition.bearing(90);
                                sourceCameraPosition.tilt(30);
                                CameraPosition cameraPosition2 =  sourceCameraPosition.build();

                                googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition2));

                            }
                            catch(Exception e)
                            {e.printStackTrace();}

                            // Returning true consumes the tap, so Google Maps does not apply its
                            // default camera move or info window over this custom card.
                            bindCardDetails(position11);
                            return true;
                        }
                    });

                    // A tap on empty map clears the selection. -1 matches no marker index, so
                    // every pin reverts to the default icon, and the card is hidden.
                    googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                        @Override
                        public void onMapClick(LatLng latLng) {
                            Timber.d("markerclicked onMapClick  ");
                            resetMarkerColors(-1);
                            card_details.setVisibility(View.GONE);

                        }
                    });

                }
                catch(Exception e)
                {   e.printStackTrace();}
            }
        }
    }

    /**
     * Runtime permissions exist only from API 23. Below that it reports granted; otherwise every
     * entry in locationPermissions must be granted.
     */
    private boolean hasLocationPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            return true;

        String[] permissions = locationPermissions;
        for (String perm : permissions) {
            int res = ContextCompat.checkSelfPermission(getActivity(), perm);
            if (res != PackageManager.PERMISSION_GRANTED)
                return false;
        }
        return true;
    }


    /**
     * Only fine location is requested and checked.
     */
    private static final String[] locationPermissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    /**
     * Centres the map on the device at zoom 17 when the tracker reports a position. A null result
     * leaves the camera where it is. It is reached only when the contact list is empty.
     */
    private void fetchCurrentLocation() {

        Timber.d("getlocation");
        new GeoLocationTracker( getActivity(), new LocationCallback() {
            @Override
            public void onLocationResult(LocationTrackingRequest locationTrackingRequest) {
                if(locationTrackingRequest!=null) {
                    Double lati = Double.parseDouble(locationTrackingRequest.getLatitude());
                    Double longi = Double.parseDouble(locationTrackingRequest.getLongitude());
                    LatLng coordinate = new LatLng(lati, longi);
                    googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(coordinate, 17));
                }
            }
        }).startLocationUpdates();

    }



    /**
     * Does nothing until onboarding is done. After that it asks for the permission if it is
     * missing, centres on the device when GPS is on, or otherwise shows the enable-GPS prompt.
     */
    private void enableLocationIfPermitted() {
        try {
            if(prefsDataManager.isOnboardingDone()) {
                if (!hasLocationPermission()) {
                    requestLocationPermission();
                } else {
                    if (LocationUtils2.isGpsEnabledForTag(LocationUtils2.libraryTag, getActivity().getApplicationContext())) {
                        fetchCurrentLocation();
                    } else {
                        try {
                            showGpsAction(getString(R.string.enable_gps));

                        } catch (
                                Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            }
        } catch (
                Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs each time map mode is chosen. getMapAsync delivers the map later, so googleMap is only
     * usable from onMapReady onward.
     */
    private void initMap() {
        try {
            MapsInitializer.initialize(getActivity().getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        mMapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap mMap) {
                try {


                    googleMap = mMap;

                    if(prefsDataManager.isOnboardingDone()) {
                        // The my-location layer is shown only after onboarding. Without the
                        // location permission this call throws SecurityException.
                        googleMap.setMyLocationEnabled(true);
                    }
                    else
                    {
                        googleMap.setMyLocationEnabled(false);
                    }

                    updateMarkersOnMap();

                } catch (SecurityException e) {
                    e.printStackTrace();
                    // Markers are still drawn when the location layer cannot be enabled.
                    updateMarkersOnMap();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Request code for the permission dialog. Because requestPermissions is called on the
     * activity, the result is delivered to the host activity.
     */
    private static final int REQUEST_LOCATION_PERMISSIONS = 100;

    private void requestLocationPermission() {
        ActivityCompat.requestPermissions(getActivity(), locationPermissions, REQUEST_LOCATION_PERMISSIONS);
    }




    /**
     * Only delegates; injection, presenter wiring and view binding all happen in onCreateView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    /**
     * Shows the empty illustration and title. The subtitle is made INVISIBLE rather than GONE, so
     * it still takes its space in the layout.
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
     * pos is an index into mapMarkers, not into contactModels. That marker turns green and all
     * others get the default pin; -1 resets every marker.
     */
    private void resetMarkerColors(int pos)
    {


        try {


            for(int i=0;i<mapMarkers.size();i++){
                Timber.d("setMarkersDefaultColor "+pos+  "value 1 "+i);
                if(i==pos)
                {
                    mapMarkers.get(i).setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_marker_customer_view_green));
                    Timber.d("setMarkersDefaultColor green");

                }
                else {
                    mapMarkers.get(i).setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_marker_customer_view));

                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();}
    }

    /**
     * Inflates the menu with MaterialMenuInflater so its icons take the theme's primary colour.
     * The map toggle appears only after onboarding; the list toggle keeps the visibility from the
     * menu resource until the mode is switched.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);

        MaterialMenuInflater materialMenuInflater = MaterialMenuInflater.with(getActivity());
        materialMenuInflater.setDefaultColor(modifyThemeColour.getPrimaryColorInt());
        materialMenuInflater.inflate(R.menu.menu_new_beatplan, menu);


        // initialize menu view and reference of your view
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

        if(prefsDataManager.isOnboardingDone()) {
            mapViewMenuItem.setVisible(true);
        }
        else
        {
            mapViewMenuItem.setVisible(false);
        }

        try {


            // The cast also stores the host for bindCardDetails. A ClassCastException is
            // swallowed, leaving beatPlanContacts null.
            beatPlanContacts=((BeatPlanContacts)getActivity());
            tintOverflowIcon(beatPlanContacts.toolbar,modifyThemeColour.getPrimaryColorInt());
        }  catch (Exception e1) {
        }


    }


    /**
     * Tints the toolbar's three-dot icon. mutate gives this drawable its own state, so the tint
     * does not spread to other users of the same icon. A toolbar without an overflow icon is left
     * unchanged.
     */
    public static void tintOverflowIcon(Toolbar toolbar, int color) {
        Drawable drawable = toolbar.getOverflowIcon();

        if (drawable != null) {
            drawable = DrawableCompat.wrap(drawable);
            DrawableCompat.setTint(drawable.mutate(), color);
            toolbar.setOverflowIcon(drawable);
        }

    }



    /**
     * Fills the floating card from contactModels[position]. The stage colour, or colorPrimaryDark
     * when the stage is null or empty, tints two icons and three backgrounds. The action, contact
     * and card listeners are bound again so they capture this position.
     */
    private void bindCardDetails(int position)
    {

        try {
            // An empty name makes charAt throw, which is caught, so the initial keeps the previous
            // contact's letter.
            char firstLetter = contactModels.get(position).getName().charAt(0);
            text_name_letter.setText(""+firstLetter);
        } catch (Exception e) {
            e.printStackTrace();
        }




        try{
            text_name.setText(""+contactModels.get(position).getName());

            if(contactModels.get(position).getStage()!=null) {
                if (contactModels.get(position).getStage().length() != 0) {

                    text_stage.setText(""+contactModels.get(position).getStage());
                    text_stage.setVisibility(View.VISIBLE);


                    try {

                        // Color.parseColor throws on a malformed stage colour, and the casts
                        // assume the layout backgrounds are a StateListDrawable and
                        // GradientDrawables. Either failure is caught, leaving the remaining
                        // colours as they were.
                        icon_business.setColor(Color.parseColor(contactModels.get(position).getStageColor()));
                        icon_created.setColor(Color.parseColor(contactModels.get(position).getStageColor()));
                        ((StateListDrawable) text_name_letter.getBackground().mutate()).setColorFilter(Color.parseColor(contactModels.get(position).getStageColor()), PorterDuff.Mode.SRC);
                        ((GradientDrawable) text_stage.getBackground().mutate()).setColor(Color.parseColor(contactModels.get(position).getStageColor()));
                        ((GradientDrawable) text_percentage.getBackground().mutate()).setColor(Color.parseColor(contactModels.get(position).getStageColor()));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                } else {
                    text_stage.setText("");
                    text_stage.setVisibility(View.GONE);

                    try {

                        // Fallback colouring, used when the stage text is empty.
                        icon_business.setColor(beatPlanContacts.getResources().getColor(R.color.colorPrimaryDark));
                        icon_created.setColor(beatPlanContacts.getResources().getColor(R.color.colorPrimaryDark));
                        ((StateListDrawable)text_name_letter.getBackground().mutate()).setColorFilter(beatPlanContacts.getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC) ;
                        ((GradientDrawable)text_stage.getBackground().mutate()).setColor(beatPlanContacts.getResources().getColor(R.color.colorPrimaryDark));
                        ((GradientDrawable)text_percentage.getBackground().mutate()).setColor(beatPlanContacts.getResources().getColor(R.color.colorPrimaryDark));


                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            }

            else
            {
                // Same fallback as the empty-stage branch, used when the stage is null.
                text_stage.setText("");
                text_stage.setVisibility(View.GONE);
                try {

                    icon_business.setColor(beatPlanContacts.getResources().getColor(R.color.colorPrimaryDark));
                    icon_created.setColor(beatPlanContacts.getResources().getColor(R.color.colorPrimaryDark));
                    ((StateListDrawable)text_name_letter.getBackground().mutate()).setColorFilter(beatPlanContacts.getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC) ;
                    ((GradientDrawable)text_stage.getBackground().mutate()).setColor(beatPlanContacts.getResources().getColor(R.color.colorPrimaryDark));
                    ((GradientDrawable)text_percentage.getBackground().mutate()).setColor(beatPlanContacts.getResources().getColor(R.color.colorPrimaryDark));


                } catch (Exception e) {
                    e.printStackTrace();
                }





            }
            // The "" + prefix turns a null value into the text "null" rather than throwing.
            text_store_name.setText(""+contactModels.get(position).getStoreName());
            text_percentage.setText(""+contactModels.get(position).getPercentage());
            // Creation age is always shown with a "d ago" suffix, for example "5" becomes "5d
            // ago". The contacted and used ages below are hidden instead when null or empty.
            text_created_date.setText(""+contactModels.get(position).getCreatedDays()+"d ago");


            // The last-contacted age and its icon are hidden together when the value is null or
            // empty.
            if (contactModels.get(position).getLastContactedDays() != null) {
                if(contactModels.get(position).getLastContactedDays().length()!=0) {

                    text_contact_date.setText("" + contactModels.get(position).getLastContactedDays()+"d ago");
                    text_contact_date.setVisibility(View.VISIBLE);
                    icon_contacted.setVisibility(View.VISIBLE);
                }
                else
                {
                    text_contact_date.setVisibility(View.GONE);
                    icon_contacted.setVisibility(View.GONE);
                }
            }
            else
            {
                text_contact_date.setVisibility(View.GONE);
                icon_contacted.setVisibility(View.GONE);
            }
            // The same rule applies to the last-used age and its icon.
            if (contactModels.get(position).getLastUsedDays() != null) {
                if(contactModels.get(position).getLastUsedDays().length()!=0) {

                    text_used_date.setText("" + contactModels.get(position).getLastUsedDays()+"d ago");
                    text_used_date.setVisibility(View.VISIBLE);
                    icon_used.setVisibility(View.VISIBLE);
                }
                else
                {
                    text_used_date.setVisibility(View.GONE);
                    icon_used.setVisibility(View.GONE);
                }
            }
            else
            {
                text_used_date.setVisibility(View.GONE);
                icon_used.setVisibility(View.GONE);
            }

            try {

                text_distance.setText(""+contactModels.get(position).getDistance());

            } catch (Exception e) {
                e.printStackTrace();
            }






            // Opens the action sheet. The company's meeting-module flag is passed to it.
            // "schedule_meeting" sends the contact as Gson JSON under "data" with the channel id
            // as "collection". "set_reminder" sends only the action extra. "create_task" starts
            // loading activities, which continue in showMetaData.
            btn_actions.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {
                        ContactAction contactActionBs = new ContactAction();
                        contactActionBs.showActions(getActivity(), dataManager.getCompany().getIs_meeting_module(), new TaskActionListener() {
                            @Override
                            public void onTaskAction(String action) {

                                if (action.equalsIgnoreCase("schedule_meeting")) {

                                    try {


                                        Intent intent = new Intent(getActivity(), CreateMeetingActivity.class);
                                        intent.putExtra("from","contacts");
                                        intent.putExtra("collection", prefsDataManager.getChannelId());
                                        Gson gson = new Gson();
                                        String contactJson = gson.toJson(contactModels.get(position));
                                        intent.putExtra("data", contactJson);
                                        LastMonthFragment.this.startActivity(intent);

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }


                                }

                                else if (action.equalsIgnoreCase("set_reminder")) {

                                    try {


                                        Intent intent = new Intent(getActivity(), RemindersListActivity.class);
                                        intent.putExtra("action", "contacts");
                                        LastMonthFragment.this.startActivity(intent);

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }


                                else if (action.equalsIgnoreCase("create_task")) {

                                    try {
                                        taskFromContactPresenter.loadActivities(prefsDataManager.getChannelId());



                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }


                                }

                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

            // Shows the contact's phone, email and messaging details. The sheet's action callback
            // is ignored here, unlike the list's "contact" action, which records manual calls.
            btn_contacts.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {

                        ContactCall bs = new ContactCall();
                        bs.showContactDetails(getActivity(), contactModels.get(position).getMobile(), contactModels.get(position).getContactName(),
                                contactModels.get(position).getEmail(), contactModels.get(position).getPhone(), contactModels.get(position).getAlternatePhone(),
                                contactModels.get(position).getWhatsapp(),contactModels.get(position).getLandline(),new TaskActionListener() {
                                    @Override
                                    public void onTaskAction(String action) {

                                    }
                                });

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
            // Opens the customer detail screen with a BeatPlanItem carrying id, channel, code,
            // name and type. It hides the card afterwards so it is gone on return.
            cardview1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {


                        BeatPlanItem beatPlanItem = new BeatPlanItem();

                        beatPlanItem.setId(""+contactModels.get(position).getId());
                        beatPlanItem.setChannelId(""+prefsDataManager.getChannelId());
                        beatPlanItem.setCustomerCode(contactModels.get(position).getCustomerCode());
                        beatPlanItem.setName(contactModels.get(position).getName());
                        beatPlanItem.setCustomerType(contactModels.get(position).getCustomerType());

                        Intent intent = new Intent(getActivity(), CustomerDetailActivity.class);
                        intent.putExtra(AppConstants.paramKey, beatPlanItem);
                        LastMonthFragment.this.startActivity(intent);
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

            // Reached only if nothing above threw. An earlier failure leaves the card in its
            // previous visibility.
            card_details.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Redraws all markers from contactModels. It is called both from onMapReady and from
     * showDataList in map mode, so whichever finishes second draws the final set. A null googleMap
     * or contactModels throws here and is caught, drawing nothing. An empty list centres on the
     * device instead.
     */
    private void updateMarkersOnMap()
    {
        try
        {

            googleMap.clear();
            mapMarkers=new ArrayList<>();

            Timber.d("addMarker updateMarkersOnMap beatTaskDataModels  " +contactModels.size() );

            if(contactModels.size()==0)
            {
              enableLocationIfPermitted();
            }
            else {
                for (int i = 0; i < contactModels.size(); i++) {
                    // The loop index becomes the marker title, tying each marker to its
                    // contactModels slot.
                    addMarker(i, contactModels.get(i).getLatitude(), contactModels.get(i).getLongitude());
                }
            }

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    /**
     * Injection must come before attachView, because the presenters are injected fields.
     * ButterKnife binding follows, so the bound views exist before any deferred load below touches
     * them.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
       View view = inflater.inflate(R.layout.fragment_manual, container, false);
        activityComponent().inject(this);
        contactsPresenter.attachView(this);
        beatActionPresenter.onViewAttached(this);
        taskFromContactPresenter.attachView(this);
        ButterKnife.bind(this, view);

        try {
            // MapView needs its host's lifecycle calls forwarded to it, starting with onCreate
            // here; the overrides further down forward the rest.
            mMapView.onCreate(savedInstanceState);
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {





            // The load here runs only when wasHidden is true and wasLoaded is false. That pair is
            // set in setUserVisibleHint when isVisibleToUser was true while isResumed() was false, so a visibility change
            // that arrived before the view existed is honoured once the view is built.
            if(!wasLoaded)
            {
                if(wasHidden)
                {

                        try {
                            loadContacts();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        try {
                            mMapView.onResume();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                }
            }

        }
        catch (Exception e)
        {

        }


        return view;
    }

    /**
     * Forwards destruction so the MapView releases its map resources.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }





    /**
     * Called by taskFromContactPresenter after loadActivities. The intent is built through the
     * Kotlin companion factory, and the channel id is added as text.
     */
    @Override
    public void showMetaData(ArrayList<JsonObject> modelArrayList, HashMap<String, JSONArray> masterObject, HashMap<String, ArrayList<WorkFlow>> workFlowHashMap) {

        Intent intent = SelectActivityTerritoryStateActivity.Companion.createIntent(getContext(),
                modelArrayList, masterObject, workFlowHashMap);
        intent.putExtra(AppConstants.param1Key,""+prefsDataManager.getChannelId());
        startActivity(intent);

    }

    /**
     * Switching to map mode swaps the menu items, shows the map container, refetches in map mode
     * and then initialises the map. List mode does the reverse without touching the map. The sort
     * items refetch in the current mode. Every branch still returns super's result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.map_view) {
            try {

                mapViewMenuItem.setVisible(false);
                listViewMenuItem.setVisible(true);

                rel_list_view.setVisibility(View.GONE);
                rel_map_view.setVisibility(View.VISIBLE);
                try {
                    viewMode = "map";

                    // The fetch is started before initMap. If the list arrives first, its marker
                    // redraw finds no map yet, and onMapReady then draws from the stored list.
                    contactsPresenter.fetchContacts(contactCategory, "60", "created_date", ""+prefsDataManager.getChannelId(), 0, viewMode,"");

                } catch (Exception e) {
                    e.printStackTrace();
                }

                initMap();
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
                    viewMode = "list";

                    contactsPresenter.fetchContacts(contactCategory, "60", "created_date", ""+prefsDataManager.getChannelId(), 0, viewMode,"");

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        else if (item.getItemId() == R.id.created_at) {
            // The sort options pass an empty fourth argument where the other fetches pass the
            // channel id. Keeping viewMode means map mode still redraws markers from the sorted
            // list.
            contactsPresenter.fetchContacts(contactCategory, "60", "created_date","", 0,viewMode,"");

        } else if (item.getItemId() == R.id.updated_at) {

            contactsPresenter.fetchContacts(contactCategory, "60", "modified_date","", 0,viewMode,"");


        } else if (item.getItemId() == R.id.current_stage) {
            contactsPresenter.fetchContacts(contactCategory, "60", "stage","", 0,viewMode,"");

        }

        else if (item.getItemId() == R.id.last_contacted) {
            contactsPresenter.fetchContacts(contactCategory, "60", "last_contacted","", 0,viewMode,"");

        } else if (item.getItemId() == R.id.last_meeting) {

            contactsPresenter.fetchContacts(contactCategory, "60", "last_used","", 0,viewMode,"");


        } else if (item.getItemId() == R.id.distance) {
            contactsPresenter.fetchContacts(contactCategory, "60", "distance","", 0,viewMode,"");

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Forwarded so the map can release memory with the fragment.
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mMapView != null) {
            mMapView.onLowMemory();
        }
    }

    /**
     * Forwarded so the map pauses with the fragment.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mMapView != null) {
            try {
                mMapView.onPause();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * If the page becomes visible while resumed, it loads at once and sets wasLoaded. If it
     * becomes visible earlier, it sets wasHidden so onCreateView performs the load. If it is
     * hidden after having been shown, both flags are cleared.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        try {
            if (isVisibleToUser && isResumed()) {
                wasHidden = false;
                wasLoaded = true;
                hasBeenVisible = true;
                try {
                    loadContacts();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Timber.d("FormsFragment setUserVisibleHint 111 ");
            } else if (isVisibleToUser) {
                wasHidden = true;
                wasLoaded = false;
                hasBeenVisible = true;
                // The fragment became visible before isResumed() was true, so loading is left to
                // onCreateView.
                Timber.d("FormsFragment setUserVisibleHint 222 ");
            } else if (!isVisibleToUser && hasBeenVisible) {
                wasHidden = false;
                wasLoaded = false;
                Timber.d("FormsFragment setUserVisibleHint 333 ");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates a new adapter each time, so data from earlier fetches is dropped from the list.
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

    /**
     * Receives each fetch result and replaces contactModels. setData relies on contactsAdapter
     * already existing, which loadContacts ensures by calling setupRecyclerView before fetching;
     * any exception is caught.
     */
    @Override
    public void showDataList(ArrayList<DataModel> modelArrayList) {

        try {
            contactModels = modelArrayList;
            Timber.d("modelArrayList " + modelArrayList.size());
            if("map".equals(viewMode)) {
                updateMarkersOnMap();
            }

            try {

                // An empty result shows the empty state and resets to a fresh, empty adapter, so
                // the previous rows disappear.
                if(modelArrayList.size()==0)
                {
                    showEmptyState();
                    setupRecyclerView();
                    text_new_contact.setVisibility(View.GONE);

                }
                else {
                    lnr_empty_wrapper.setVisibility(View.GONE);

                    text_new_contact.setVisibility(View.VISIBLE);
                    text_new_contact.setText("These contacts have been contacted last month");
                    contactsAdapter.setData(customTapTarget,getActivity(), modelArrayList, new ItemActionListener() {
                        @Override
                        public void onItemAction(String request, int position) {



                            // The adapter reports "contact", "open_detail_view" or any other
                            // request. Any other request opens the same action sheet as the card's
                            // action button.
                            if(request.equalsIgnoreCase("contact"))
                            {
                                ContactCall bs = new ContactCall();
                                bs.showContactDetails(getActivity(), modelArrayList.get(position).getMobile(), modelArrayList.get(position).getContactName(),
                                        modelArrayList.get(position).getEmail(), modelArrayList.get(position).getPhone(), modelArrayList.get(position).getAlternatePhone(),
                                        modelArrayList.get(position).getWhatsapp(),modelArrayList.get(position).getLandline(),new TaskActionListener() {
                                            @Override
                                            public void onTaskAction(String action) {

                                                // A "call" choice sets static fields: the call is
                                                // marked manual, the call-tracking popup is cleared,
                                                // and this contact is stored.
                                                if(action.equals("call")){


                                                    BeatPlanContacts.isCallManual = true;
                                                    CallTrackingService.callPopupPending = Boolean.FALSE;
                                                    BeatPlanContacts.contactData=modelArrayList.get(position);

                                                }

                                            }
                                        });

                            }
                            else if(request.equalsIgnoreCase("open_detail_view"))
                            {
                                try {

                                    // Fuller than the card's BeatPlanItem: it adds store, contact
                                    // name and every phone and email field. The whole contact is
                                    // also sent as JSON under "data".
                                    BeatPlanItem beatPlanItem = new BeatPlanItem();
                                    beatPlanItem.setId("" + modelArrayList.get(position).getId());
                                    beatPlanItem.setChannelId("" + prefsDataManager.getChannelId());
                                    beatPlanItem.setCustomerCode(modelArrayList.get(position).getCustomerCode());
                                    beatPlanItem.setName(modelArrayList.get(position).getName());
                                    beatPlanItem.setDescription("");
                                    beatPlanItem.setStoreName(modelArrayList.get(position).getStoreName());
                                    beatPlanItem.setContactName(modelArrayList.get(position).getContactName());
                                    beatPlanItem.setEmail(modelArrayList.get(position).getEmail());
                                    beatPlanItem.setMobile(modelArrayList.get(position).getMobile());
                                    beatPlanItem.setPhone(modelArrayList.get(position).getPhone());
                                    beatPlanItem.setAlternatePhone(modelArrayList.get(position).getAlternatePhone());
                                    beatPlanItem.setWhatsapp(modelArrayList.get(position).getWhatsapp());
                                    beatPlanItem.setLandline(modelArrayList.get(position).getLandline());
                                    try {
                                        // createdAt is parsed as an ISO date and reformatted as a
                                        // label. A parse failure leaves the created date unset,
                                        // but the detail screen still opens.
                                        beatPlanItem.setCreatedDate("" + DateUtils.formatDateLabel(DateUtils.parseIsoDateNoGmt(modelArrayList.get(position).getCreatedAt())));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    beatPlanItem.setCustomerType(modelArrayList.get(position).getCustomerType());


                                    Intent intent = new Intent(getActivity(), CustomerDetailActivity.class);
                                    intent.putExtra(AppConstants.paramKey, beatPlanItem);
                                    intent.putExtra("data", new Gson().toJson(modelArrayList.get(position)));
                                    LastMonthFragment.this.startActivity(intent);

                                } catch (Exception e) {
                                    try {
                                        e.printStackTrace();
                                    } catch (Exception e1) {
                                        e1.printStackTrace();
                                    }
                                }
                            }

                            else
                            {
                                ContactAction contactActionBs = new ContactAction();

                                contactActionBs.showActions(getActivity(), dataManager.getCompany().getIs_meeting_module(), new TaskActionListener() {
                                    @Override
                                    public void onTaskAction(String action) {

                                        if (action.equalsIgnoreCase("schedule_meeting")) {

                                            try {

                                                Intent intent = new Intent(getActivity(), CreateMeetingActivity.class);
                                                intent.putExtra("from", "contacts");
                                                intent.putExtra("collection", prefsDataManager.getChannelId());
                                                Gson gson = new Gson();
                                                String contactJson = gson.toJson(modelArrayList.get(position));
                                                intent.putExtra("data", contactJson);
                                                LastMonthFragment.this.startActivity(intent);

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }


                                        }

                                        else if (action.equalsIgnoreCase("set_reminder")) {

                                            try {


                                                // Unlike the card's reminder action, this one also
                                                // passes a BeatPlanItem identifying the contact.
                                                Intent intent = new Intent(getActivity(), RemindersListActivity.class);
                                                try {
                                                    BeatPlanItem beatPlanItem = new BeatPlanItem();

                                                    beatPlanItem.setId(""+modelArrayList.get(position).getId());
                                                    beatPlanItem.setChannelId(""+prefsDataManager.getChannelId());
                                                    beatPlanItem.setCustomerCode(modelArrayList.get(position).getCustomerCode());
                                                    beatPlanItem.setName(modelArrayList.get(position).getName());
                                                    beatPlanItem.setEmail(modelArrayList.get(position).getEmail());
                                                    intent.putExtra(AppConstants.paramKey, beatPlanItem);

                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                intent.putExtra("action", "contacts");
                                                LastMonthFragment.this.startActivity(intent);

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                        }


                                        else if (action.equalsIgnoreCase("create_task")) {

                                            try {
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
     * Entry point for the first load, called from setUserVisibleHint or onCreateView. It sorts by
     * created date in the current view mode.
     */
    public void loadContacts() {
        try {

            setupRecyclerView();
            contactsPresenter.fetchContacts(contactCategory, "60", "created_date", ""+prefsDataManager.getChannelId(), 0, viewMode,"");

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * BeatActionView callbacks are left empty, so beatActionPresenter results change nothing on
     * screen.
     */
    @Override
    public void showRestricted(boolean demo) {

    }

    @Override
    public void showCustomerDetail(CustomerDetailData customerDetailData) {

    }

    @Override
    public void showProgress(int position) {

    }

    @Override
    public void showSummary(JSONArray jsonArray) {

    }


    /**
     * Resumes the MapView. The static fabClicked flag is cleared before refetching, so one click
     * triggers one refetch, by the first fragment to resume.
     */
    @Override
    public void onResume() {
        super.onResume();

        try {

            Timber.d("map on resume ");

            if (mMapView != null) {
                mMapView.onResume();
            }

            if(BeatPlanContacts.fabClicked)
            {
                BeatPlanContacts.fabClicked=Boolean.FALSE;

                contactsPresenter.fetchContacts(contactCategory, "60", "created_date", ""+prefsDataManager.getChannelId(), 0, viewMode,"");

            }


        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

}
