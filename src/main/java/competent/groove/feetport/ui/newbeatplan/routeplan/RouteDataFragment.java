/*
 * Shows a route plan's contacts either as a RecyclerView list or as markers on a Google map, with
 * a detail card for a tapped marker. Loads go to ContactsPresenter.fetchContacts with the static
 * levelId, a sort key and the current viewMode, and the results come back through showDataList.
 * That method stores them in dataModels, fills the adapter and redraws markers once the map
 * exists. Each marker's title is its list index, which is how marker taps find the DataModel bound
 * into the card. The first load waits until the fragment is both visible and has a view, using
 * flags set in setUserVisibleHint and read in onCreateView.
 */
package competent.groove.feetport.ui.newbeatplan.routeplan;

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
import competent.groove.feetport.callback.LocationCallback;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.WorkFlow;
import competent.groove.feetport.data.db.model.customerDetail360.CustomerDetailData;
import competent.groove.feetport.data.prefs.PrefsDataManager;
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

/**
 * Of the interface callbacks, showDataList and showMetaData do work; refresh, reset,
 * showRestricted, showCustomerDetail, showProgress and showSummary have empty bodies.
 */
public class RouteDataFragment extends BaseFragment implements DataListView , BeatActionView, Refreshable, MetaDataView {
    /**
     * A new adapter is made by each setupRecyclerView call, so every loadContacts starts with an
     * empty adapter; sort and view-mode fetches reuse the current one.
     */
    ContactsAdapter contactsAdapter;
    /**
     * Host activity, assigned by cast only in onCreateOptionsMenu; bindContactCard reads its
     * resources for the default stage colour, so it is null until the menu has been created.
     */
    BeatPlanContacts beatPlanContacts;
    /**
     * Set only when a load ran because the fragment became visible while already resumed.
     */
    private boolean isVisibleLoaded = false;
    /**
     * Set when the fragment became visible before it was resumed; onCreateView then runs the load
     * that setUserVisibleHint could not.
     */
    private boolean pendingVisibleLoad = false;
    /**
     * Records that a visibility change has been seen, so a later hide clears the two flags above
     * instead of being ignored.
     */
    private boolean visibilityChanged = false;
    /**
     * Header above the list; shown only while the last result had at least one contact.
     */
    @BindView(R.id.text_new_contact)
    TextView text_new_contact;
    @BindView(R.id.btn_actions)
    public Button btn_actions;

    @BindView(R.id.btn_contacts)
    public Button btn_contacts;

    @BindView(R.id.text_name)
    public TextView text_name;

    @BindView(R.id.text_stage)
    public TextView text_stage;

    @BindView(R.id.text_store_name)
    public TextView text_store_name;

    @BindView(R.id.text_percentage)
    public TextView text_percentage;

    @BindView(R.id.text_created_date)
    public TextView text_created_date;

    @BindView(R.id.text_contact_date)
    public TextView text_contact_date;

    @BindView(R.id.text_distance)
    public TextView text_distance;

    @BindView(R.id.cardview1)
    CardView cardview1;

    @BindView(R.id.ic_empty_image)
    ImageView ic_empty_image;

    /**
     * Marker detail card; bindContactCard shows it, a map tap or opening the customer screen hides
     * it.
     */
    @BindView(R.id.card_details)
    RelativeLayout card_details;

    @BindView(R.id.text_name_letter)
    public TextView text_name_letter;

    @BindView(R.id.icon_business)
    MaterialIconView icon_business;


    /**
     * Empty-screen block shown by showEmptyState and hidden again when a non-empty list arrives.
     */
    @BindView(R.id.lnr_wrapper_empty_screens)
    LinearLayout lnr_empty_wrapper;
    @BindView(R.id.text_empty_title)
    TextView text_empty_title;
    @BindView(R.id.text_empty_sub_title)
    TextView text_empty_subtitle;

    /**
     * Package-visible so ActionCallback can call loadActivities; its answer returns through
     * showMetaData.
     */
    @Inject
    CreateTaskFromContactPresenter taskFromContactPresenter;

    /**
     * Null until onMapReady runs, which happens only after the user switches to the map view;
     * showDataList checks it before drawing markers.
     */
    GoogleMap googleMap;
    /**
     * Markers currently on the map, kept so highlightMarker can recolour them; replaced by a new
     * list on every redraw.
     */
    ArrayList<Marker> mapMarkers  =  new ArrayList<>() ;
    /**
     * Static, so every instance reads the value given to setLevelId; each fetch sends it as a
     * string, except the distance sort, which sends an empty string.
     */
    static String levelId = "";
    /**
     * Either "list" or "map"; every fetch passes it so the result matches the layout on screen.
     */
    String viewMode = "list";
    String routePlanType = "route-plan";
    /**
     * Kept so the two view-mode items can swap visibility; exactly one of them is visible after a
     * switch.
     */
    MenuItem mapViewMenuItem;
    MenuItem listViewMenuItem;

    @BindView(R.id.text_used_date)
    public TextView text_used_date;

    @BindView(R.id.icon_created)
    MaterialIconView icon_created;

    @BindView(R.id.icon_contacted)
    MaterialIconView icon_contacted;

    @BindView(R.id.icon_used)
    MaterialIconView icon_used;

    @Inject
    CustomTapTarget customTapTarget;

    /**
     * MapView has to receive the fragment's lifecycle calls, which onCreateView, onResume,
     * onPause, onDestroy and onLowMemory forward to it.
     */
    @BindView(R.id.googleMapView)
    MapView mMapView;

    /**
     * Only fine location is asked for; hasLocationPermission checks each entry.
     */
    private static final String[] locationPermissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Package-visible so ActionCallback can read the channel id through the fragment.
     */
    @Inject
    PrefsDataManager prefsDataManager;
    @Inject
    ContactsPresenter contactsPresenter;

    /**
     * Read by ActionClickListener and by the list action sheet for the company's meeting-module
     * flag.
     */
    @Inject
    DataManager dataManager;

    @BindView(R.id.rel_list_view)
    RelativeLayout rel_list_view;

    @BindView(R.id.rel_map_view)
    RelativeLayout rel_map_view;

    @Inject
    ModifyThemeColour modifyThemeColour;

    @Inject
    BeatActionPresenter beatActionPresenter;

    /**
     * Only stores the id; contacts already shown are not reloaded until the next fetch.
     */
    public static void setLevelId(String level_id){
        Timber.d("getAssignedRoutes  getData level_id  "+level_id);
        RouteDataFragment.levelId = level_id;
    }

    /**
     * Goes through ActivityCompat with the host activity, so the permission result is delivered to
     * that activity rather than to this fragment.
     */
    private void requestLocationPermission() {
        ActivityCompat.requestPermissions(getActivity(),
                locationPermissions,
                100);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // The view may not be bound yet, hence the null check before forwarding.
        if(mMapView!=null){
            mMapView.onLowMemory();
        }
    }

    /**
     * Below Android 6.0 permissions are granted at install, so true is returned; otherwise a
     * single denied entry makes the result false.
     */
    private boolean hasLocationPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true;
        for (String permission : locationPermissions) {
            if (ContextCompat.checkSelfPermission(getActivity(), permission)
                    != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    /**
     * Last list given to showDataList and null before the first one; marker titles, the card and
     * ActionCallback all address it by index.
     */
    ArrayList<DataModel> dataModels;

    /**
     * Runs only after onboarding. A missing permission triggers a request and stops here; with GPS
     * on, the camera moves to the device location; with GPS off, the user is shown a prompt to
     * turn it on.
     */
    private void ensureLocationEnabled(){
        try{
            if(prefsDataManager.isOnboardingDone()){
                if(!hasLocationPermission()){
                    requestLocationPermission();
                }
                else{

                    if(LocationUtils2.isGpsEnabledForTag(LocationUtils2.LOCATION_PERMISSION,getActivity().getApplicationContext())){

                        fetchCurrentLocation();

                    }
                    else{
                        showGpsAction(getString(R.string.enable_gps));
                    }
                }
            }
        }
        catch (Exception edf){
            edf.printStackTrace();
        }
    }


    /**
     * Uses googleMap directly; it is reached only from updateMarkersOnMap, which runs after the
     * map has been assigned.
     */
    private void fetchCurrentLocation(){
        Timber.d("getlocation");
        new GeoLocationTracker(getActivity(), new LocationCallback() {
            @Override
            public void onLocationResult(LocationTrackingRequest cr) {
                // A null location result leaves the camera where it is.
                if (cr != null) {

                    Double lat = Double.parseDouble(cr.getLatitude());
                    Double lng = Double.parseDouble(cr.getLongitude());
                    LatLng latLng = new LatLng(lat, lng);

                    // Zoom 17 is much closer than the 12 used for contact markers, so an empty
                    // route shows the street around the user.
                    googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17.0f));

                }
            }
        }).startLocationUpdates();
    }

    /**
     * Called on every switch to the map view; if MapsInitializer fails, the error is printed and
     * the map is still requested.
     */
    private void initMap() {
        try {
            MapsInitializer.initialize(getActivity().getApplicationContext());
        }
        catch (Exception d){
            d.printStackTrace();
        }
        mMapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap mMap) {

                try {
                    googleMap = mMap;
                    // The blue location dot is enabled only after onboarding; setMyLocationEnabled
                    // throws SecurityException without permission.
                    if(prefsDataManager.isOnboardingDone()){
                        googleMap.setMyLocationEnabled(true);
                    }
                    else{
                        googleMap.setMyLocationEnabled(false);
                    }
                    // Draws whatever dataModels already holds, covering results that arrived
                    // before the map was ready. A SecurityException on the lines above skips this
                    // call.
                    updateMarkersOnMap();
                }
                catch (SecurityException s){
                    s.printStackTrace();
                }catch (Exception s){
                    s.printStackTrace();
                }
            }
        });
    }

    /**
     * Adds one marker for dataModels position i. Missing coordinates add nothing, but positions
     * are not renumbered. Example: if item 1 has no coordinates, markers are titled "0" and "2",
     * and tapping "2" still binds dataModels.get(2). Text that is not a number makes parseDouble
     * throw, and the catch below skips that marker.
     */
    private void addMarker(int i, String lati , String longi) {

        if (lati != null && longi != null) {
            try {
                Timber.d("addMarker lat "+lati+" longi  "+longi);
                Double lat = Double.parseDouble(lati);
                Double lng = Double.parseDouble(longi);
                LatLng latLng = new LatLng(lat, lng);
                try{
                   mMapView.onResume();
                }
                catch (Exception ew){
                    ew.printStackTrace();
                }

                MarkerOptions currentMarker = new MarkerOptions();
                currentMarker.position(latLng);
                // The title is the list position as text; onMarkerClick and highlightMarker both
                // depend on it.
                currentMarker.title(i + "");
                currentMarker.draggable(false);
                Marker mapItem = googleMap.addMarker(currentMarker);
                mapItem.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_marker_customer_view));

                // The camera moves for each marker added, so after updateMarkersOnMap finishes,
                // the last drawable contact is centred at zoom 12.
                CameraPosition.Builder cam = new CameraPosition.Builder();
                cam.target(latLng);
                cam.zoom(12);
                CameraPosition camera = cam.build();

                googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(camera));

                mapMarkers.add(mapItem);

                // Registered again for every marker; each call replaces the previous listener, and
                // all of them behave the same because they read dataModels when clicked.
                googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                    @Override
                    public boolean onMarkerClick(Marker marker) {

                        // Turns the title back into the list position, for example "4" becomes
                        // index 4.
                        final int index  =  Integer.parseInt(marker.getTitle());
                        Timber.d("markerclicked pos  "+index+dataModels.get(index).getName());
                        highlightMarker(index);
                        try {
                            LatLng latLng = new LatLng(Double.parseDouble(dataModels.get(index).getLatitude()), Double.parseDouble(dataModels.get(index).getLongitude()));
                            CameraPosition.Builder cam = new CameraPosition.Builder();
                            cam.target(latLng);
                            cam.zoom(12);
                            // Unlike the zoom-only camera used while adding markers, a tapped
                            // contact is shown with bearing 90 and tilt 30.
                            cam.bearing(90);
                            cam.tilt(30);
                            CameraPosition camera = cam.build();
                            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(camera));
                        }
                        catch (Exception e){
                            e.printStackTrace();
                        }

                        bindContactCard(index);
                        // Returning true consumes the tap, so the map does not also centre on the
                        // marker or open its info window.
                        return true;
                    }
                });

                googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                    @Override
                    public void onMapClick(LatLng latLng) {
                        Timber.d("markerclicked onMapClick  ");
                        // -1 matches no marker title, so every marker gets the default icon.
                        highlightMarker(-1);
                        card_details.setVisibility(View.GONE);
                    }
                });
            }
            catch (Exception ed){
                ed.printStackTrace();
            }
        }
    }

    /**
     * Gives the marker whose title is index the green icon and every other marker the default one. Passing -1
     * resets them all.
     */
    private void highlightMarker(int index){


        try {
            for (int i = 0; i < mapMarkers.size(); i++) {
                Timber.d("setMarkersDefaultColor " + index + "value 1 " + i);

                if (mapMarkers.get(i).getTitle().equals(index + "")) {
                    mapMarkers.get(i).setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_marker_customer_view_green));
                    Timber.d("setMarkersDefaultColor green");

                } else {
                    mapMarkers.get(i).setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_marker_customer_view));
                }
            }
        }
        catch (Exception ed){
            ed.printStackTrace();
        }
    }

    /**
     * The icon is wrapped and mutated before tinting, so the colour does not spread to other users
     * of the same drawable; a toolbar with no overflow icon is left unchanged.
     */
    public static void tintOverflowIcon(Toolbar toolbar, int color) {
        final Drawable overflowIcon = toolbar.getOverflowIcon();
        if (overflowIcon != null) {
            Drawable wrapDrawable = DrawableCompat.wrap(overflowIcon);
            DrawableCompat.setTint(wrapDrawable.mutate(), color);
            toolbar.setOverflowIcon(wrapDrawable);
        }
    }


    /**
     * Fills the card from dataModels at index, wires its three click targets and only then makes
     * the card visible. The initial letter has its own try, so an empty name, where charAt(0)
     * throws, still lets the rest of the card fill in.
     */
    private void bindContactCard( final int index ){
        try {
            Character a = dataModels.get(index).getName().charAt(0);
            text_name_letter.setText("" + a);
        }
        catch (Exception e ){
            e.printStackTrace();
        }
        try {
            text_name.setText("" + dataModels.get(index).getName());

            // A null stage and an empty stage take the same path: stage label hidden and icons and
            // badges in colorPrimaryDark. Only a non-empty stage uses the contact's own stage
            // colour.
            if (dataModels.get(index).getStage() != null) {
                if (dataModels.get(index).getStage().length() != 0) {
                    text_stage.setText("" + dataModels.get(index).getStage());
                    text_stage.setVisibility(View.VISIBLE);
                    try {
                        // Color.parseColor throws on text it cannot read, and the catch then
                        // leaves the icons and badges in the colours of the previously shown
                        // contact.
                        icon_business.setColor(Color.parseColor(dataModels.get(index).getStageColor()));
                        icon_created.setColor(Color.parseColor(dataModels.get(index).getStageColor()));
                        // Backgrounds are mutated before recolouring so other views sharing the
                        // drawable keep their colour; a background of another type fails the cast
                        // and lands in the catch.
                        StateListDrawable background = (StateListDrawable) text_name_letter.getBackground().mutate();
                        background.setColorFilter(Color.parseColor(dataModels.get(index).getStageColor()), PorterDuff.Mode.SRC);
                        GradientDrawable backgroundGradient = (GradientDrawable) text_stage.getBackground().mutate();
                        backgroundGradient.setColor(Color.parseColor(dataModels.get(index).getStageColor()));
                        GradientDrawable backgroundGradient1 = (GradientDrawable) text_percentage.getBackground().mutate();
                        backgroundGradient1.setColor(Color.parseColor(dataModels.get(index).getStageColor()));
                    } catch (Exception df) {
                        df.printStackTrace();
                    }
                } else {
                    text_stage.setText("");
                    text_stage.setVisibility(View.GONE);

                    try {
                        // beatPlanContacts is set only in onCreateOptionsMenu; before that this
                        // line throws and the colours are left as they were.
                        icon_business.setColor(beatPlanContacts.getResources().getColor(R.color.colorPrimaryDark));
                        icon_created.setColor(beatPlanContacts.getResources().getColor(R.color.colorPrimaryDark));
                        StateListDrawable background = (StateListDrawable) text_name_letter.getBackground().mutate();
                        background.setColorFilter(beatPlanContacts.getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC);
                        GradientDrawable backgroundGradient = (GradientDrawable) text_stage.getBackground().mutate();
                        backgroundGradient.setColor(beatPlanContacts.getResources().getColor(R.color.colorPrimaryDark));

                        GradientDrawable backgroundGradient1 = (GradientDrawable) text_percentage.getBackground().mutate();
                        backgroundGradient1.setColor(beatPlanContacts.getResources().getColor(R.color.colorPrimaryDark));
                    } catch (Exception fds) {
                        fds.printStackTrace();
                    }
                }
            } else {
                text_stage.setText("");
                text_stage.setVisibility(View.GONE);

                try {
                    icon_business.setColor(beatPlanContacts.getResources().getColor(R.color.colorPrimaryDark));
                    icon_created.setColor(beatPlanContacts.getResources().getColor(R.color.colorPrimaryDark));
                    StateListDrawable background = (StateListDrawable) text_name_letter.getBackground().mutate();
                    background.setColorFilter(beatPlanContacts.getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC);
                    GradientDrawable backgroundGradient = (GradientDrawable) text_stage.getBackground().mutate();
                    backgroundGradient.setColor(beatPlanContacts.getResources().getColor(R.color.colorPrimaryDark));
                    GradientDrawable backgroundGradient1 = (GradientDrawable) text_percentage.getBackground().mutate();
                    backgroundGradient1.setColor(beatPlanContacts.getResources().getColor(R.color.colorPrimaryDark));
                } catch (Exception fds) {
                    fds.printStackTrace();
                }
            }

            text_store_name.setText("" + dataModels.get(index).getStoreName());

            text_percentage.setText("" + dataModels.get(index).getPercentage());

            // Always shown. Example: 3 created days becomes "3d ago".
            text_created_date.setText(dataModels.get(index).getCreatedDays() + "d ago");

            // The last-contacted row and its icon appear only for a non-null, non-empty value; the
            // last-used row below follows the same rule.
            if(dataModels.get(index).getLastContactedDays() !=null) {

                if(dataModels.get(index).getLastContactedDays().length() != 0){
                    text_contact_date.setText(dataModels.get(index).getLastContactedDays() + "d ago");
                    text_contact_date.setVisibility(View.VISIBLE);
                    icon_contacted.setVisibility(View.VISIBLE);
                }
                else{
                    text_contact_date.setVisibility(View.GONE);
                    icon_contacted.setVisibility(View.GONE);
                }
            }
            else{
                text_contact_date.setVisibility(View.GONE);
                icon_contacted.setVisibility(View.GONE);
            }

            if(dataModels.get(index).getLastUsedDays() !=null) {
                if(dataModels.get(index).getLastUsedDays().length() != 0){
                    text_used_date.setText(dataModels.get(index).getLastUsedDays() + "d ago");
                    text_used_date.setVisibility(View.VISIBLE);
                    icon_used.setVisibility(View.VISIBLE);
                }
                else{
                    text_used_date.setVisibility(View.GONE);
                    icon_used.setVisibility(View.GONE);
                }
            }
            else{
                text_used_date.setVisibility(View.GONE);
                icon_used.setVisibility(View.GONE);
            }

            try {
                text_distance.setText("" + dataModels.get(index).getDistance());
            } catch (Exception fdf) {
                fdf.printStackTrace();
            }

            // A new listener per bind captures this index, so the sheet acts on the contact
            // currently on the card.
            btn_actions.setOnClickListener(new ActionClickListener(RouteDataFragment.this, index));

            btn_contacts.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        ContactCall contactCall = new ContactCall();
                        // The contact sheet's result is ignored here, unlike the list path in
                        // showDataList, where "call" records the contact.
                        contactCall.showContactDetails(getActivity(), dataModels.get(index).getMobile(), dataModels.get(index).getPhone(), dataModels.get(index).getAddress(), dataModels.get(index).getEmail(), dataModels.get(index).getWebsite(), dataModels.get(index).getCity(), dataModels.get(index).getState(),new TaskActionListener() {
                            @Override
                            public void onTaskAction(String taskAction) {

                            }
                        });
                    }catch (Exception sa){
                        sa.printStackTrace();
                    }

                }
            });

            // Sends a shorter BeatPlanItem than openCustomerDetail and omits the "isDetails" and
            // "data" extras.
            cardview1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {
                        BeatPlanItem itemObject = new BeatPlanItem();
                        itemObject.setContactId(dataModels.get(index).getContactId() + "");
                        itemObject.setChannelId(prefsDataManager.getChannelId() + "");
                        itemObject.setCustomerCode(dataModels.get(index).getCustomerCode());
                        itemObject.setName(dataModels.get(index).getName());
                        itemObject.setStatus(dataModels.get(index).getStatus());

                        Intent intent = new Intent(getActivity(), CustomerDetailActivity.class);
                        intent.putExtra(AppConstants.paramKey, itemObject);

                        startActivity(intent);

                        card_details.setVisibility(View.GONE);

                    } catch (Exception e) {
                        try {
                            e.printStackTrace();
                        } catch (Exception ede) {
                            ede.printStackTrace();
                        }
                    }

                }
            });

            // Reached only when everything above finished; an earlier exception leaves the card's
            // visibility as it was.
            card_details.setVisibility(View.VISIBLE);
        }
        catch (Exception e){
            try {
                e.printStackTrace();
            }catch(Exception e1){
                e1.printStackTrace();
            }
        }
    }
    /**
     * Clears the map and starts a new marker list, so the markers and highlight state of an
     * earlier result are removed. With no contacts, the camera moves to the user's location
     * instead; a null dataModels throws on size() and is caught, leaving the map empty.
     */
    private void updateMarkersOnMap() {
        try {

            googleMap.clear();
            mapMarkers = new ArrayList<>();
            Timber.d("addMarker updateMarkersOnMap beatTaskDataModels  " + dataModels.size());

            if (dataModels.size() == 0) {
                ensureLocationEnabled();
            } else {
                for (int i = 0; i < dataModels.size(); i++) {

                    addMarker(i, dataModels.get(i).getLatitude(), dataModels.get(i).getLongitude());

                }
            }
        }
        catch (Exception edf){
            edf.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Puts a new adapter in place, then asks for contacts sorted by created date. Only this call
     * passes "pending" as the last argument; the menu and onResume fetches pass an empty string.
     */
    public void loadContacts(){

        try {
            setupRecyclerView();
            contactsPresenter.fetchContacts(routePlanType, levelId + "", "created_date", "", 0,viewMode,"pending");
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    public void setupRecyclerView(){
        try {
            recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
            contactsAdapter = new ContactsAdapter();
            recyclerview.setAdapter(contactsAdapter);
        }
        catch (Exception w){
            w.printStackTrace();
        }
    }

    /**
     * Order matters: injection must come before the attachView calls that use the injected
     * presenters, and ButterKnife.bind must come before mMapView.onCreate and loadContacts, which
     * use bound views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_manual, container, false);
        activityComponent().inject(this);
        contactsPresenter.attachView(this);
        beatActionPresenter.onViewAttached(this);
        taskFromContactPresenter.attachView(this);

        ButterKnife.bind(this, view);

        try {
            // MapView needs onCreate with the saved state before any other lifecycle call is
            // forwarded.
            mMapView.onCreate(savedInstanceState);
        } catch (Exception ew) {
            ew.printStackTrace();
        }

        try {
            // Runs the load deferred by setUserVisibleHint, when the fragment became visible
            // before its view was ready.
            if (!isVisibleLoaded && pendingVisibleLoad) {
                try{
                    loadContacts();
                }
                catch (Exception e1){
                    e1.printStackTrace();
                }

                try {
                    mMapView.onResume();
                } catch (Exception ew) {
                    ew.printStackTrace();
                }
            }
        }
        catch (Exception e){

        }

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (mMapView != null) {
                mMapView.onDestroy();
            }
        } catch (Exception ew) {
            ew.printStackTrace();
        }
    }

    /**
     * Answer to taskFromContactPresenter.loadActivities; opens the activity picker with the
     * metadata maps and the channel id.
     */
    @Override
    public void showMetaData(ArrayList<JsonObject> result, HashMap<String, JSONArray> arrayHashMap, HashMap<String, ArrayList<WorkFlow>> workFlowHashMap) {

        Intent intent = SelectActivityTerritoryStateActivity.Companion.createIntent(getContext(), result, arrayHashMap, workFlowHashMap);
        intent.putExtra(AppConstants.param1Key,prefsDataManager.getChannelId()+"");
        startActivity(intent);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // Menu icons are drawn in the theme's primary colour.
        MaterialMenuInflater iconFactory = MaterialMenuInflater.with(getActivity());
        iconFactory.setDefaultColor(modifyThemeColour.getPrimaryColorInt());
        iconFactory.inflate(R.menu.menu_new_beatplan, menu);
        try {
            mapViewMenuItem = menu.findItem(R.id.map_view);
            listViewMenuItem = menu.findItem(R.id.list_view);
        }
        catch ( Exception e){
            try{
                e.printStackTrace();
            }
            catch (Exception ed){
                ed.printStackTrace();
            }
        }

        // The map view is offered only after onboarding; without it, only list mode can be chosen
        // from the menu.
        if(prefsDataManager.isOnboardingDone()){
            mapViewMenuItem.setVisible(true);
        }
        else{
            mapViewMenuItem.setVisible(false);
        }
        try {
            // A host that is not BeatPlanContacts throws here; the empty catch leaves
            // beatPlanContacts null and the overflow icon untinted.
            beatPlanContacts = (BeatPlanContacts) getActivity();
            tintOverflowIcon(beatPlanContacts.toolbar, modifyThemeColour.getPrimaryColorInt());
        } catch (Exception d){

        }
    }

    /**
     * The two view-mode items switch layout and fetch again; the sort items fetch again with a new
     * sort key and the current viewMode. Every case returns the superclass result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.map_view) {

            try{
                mapViewMenuItem.setVisible(false);
               listViewMenuItem.setVisible(true);
                rel_list_view.setVisibility(View.GONE);
                rel_map_view.setVisibility(View.VISIBLE);
                try {
                    viewMode = "map";
                    // The map is requested after the fetch. Whichever finishes last draws the
                    // markers: onMapReady reads dataModels, and showDataList redraws once
                    // googleMap is set.
                    contactsPresenter.fetchContacts(routePlanType, levelId + "", "created_date", "", 0,viewMode,"");
                }
                catch (Exception d){
                    d.printStackTrace();
                }
                initMap();
            }
            catch( Exception s){
                s.printStackTrace();
            }
        } else if (item.getItemId() == R.id.list_view) {
            try{
                mapViewMenuItem.setVisible(true);
                listViewMenuItem.setVisible(false);
                rel_list_view.setVisibility(View.VISIBLE);
                rel_map_view.setVisibility(View.GONE);
                try {
                    viewMode = "list";
                    contactsPresenter.fetchContacts(routePlanType, levelId + "", "created_date", "", 0,viewMode,"");
                }
                catch (Exception d){
                    d.printStackTrace();
                }
            }
            catch( Exception s){
                s.printStackTrace();
            }


        }
        else if (item.getItemId() == R.id.created_at) {
            contactsPresenter.fetchContacts(routePlanType, levelId + "", "created_date", "", 0,viewMode,"");
        }
        else if (item.getItemId() == R.id.updated_at) {
            contactsPresenter.fetchContacts(routePlanType, levelId + "", "modified_date", "", 0,viewMode,"");
        }
        else if (item.getItemId() == R.id.current_stage) {
            contactsPresenter.fetchContacts(routePlanType, levelId + "", "stage", "", 0,viewMode,"");
        }
        else if (item.getItemId() == R.id.last_contacted) {
            contactsPresenter.fetchContacts(routePlanType, levelId + "", "last_contacted", "", 0,viewMode,"");
        }
        else if (item.getItemId() == R.id.last_meeting) {
            contactsPresenter.fetchContacts(routePlanType, levelId + "", "last_used", "", 0,viewMode,"");
        }
        else if (item.getItemId() == R.id.distance) {
            // The distance sort sends an empty string where the other fetches send levelId.
            contactsPresenter.fetchContacts(routePlanType, "", "distance", "", 0,viewMode,"");
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            if (mMapView != null) {
                mMapView.onPause();
            }
        } catch (Exception ew) {
            ew.printStackTrace();
        }
    }

    /**
     * Three cases. Visible and resumed: load now. Visible but not resumed: mark the load pending
     * for onCreateView. Hidden after any earlier change: clear both flags so the next show loads
     * again. A hide before any show changes nothing.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        try {
            // Make sure that we are currently visible
            if (isVisibleToUser && this.isResumed()) {
                isVisibleLoaded = true;
                pendingVisibleLoad = false;
                visibilityChanged = true;
                try {
                    loadContacts();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                Timber.d("ThisWeekFragment FormsFragment setUserVisibleHint 111 ");
            } else if (isVisibleToUser) {
                isVisibleLoaded = false;
                pendingVisibleLoad = true;
                visibilityChanged = true;

                Timber.d("ThisWeekFragment FormsFragment setUserVisibleHint 222 ");


            } else if (!isVisibleToUser && visibilityChanged) {
                pendingVisibleLoad = false;
                isVisibleLoaded = false;

                Timber.d("ThisWeekFragment FormsFragment setUserVisibleHint 333 ");
            }
        } catch (Exception d) {
            d.printStackTrace();
        }

    }

    @Override
    public void refresh() {

    }

    @Override
    public void reset() {

    }

    @Override
    public void showRestricted(boolean restricted) {

    }

    @Override
    public void showCustomerDetail(CustomerDetailData data) {

    }

    /**
     * Stores the list first, since marker clicks, the card and ActionCallback all read dataModels
     * by index. Markers are redrawn only when the map already exists; otherwise onMapReady draws
     * them later.
     */
    @Override
    public void showDataList(final ArrayList<DataModel> models){

        try {
            dataModels = models;
            Timber.d("modelArrayList " + models.size());
            if (googleMap != null) {
                updateMarkersOnMap();
            }

            try {

                // An empty result shows the empty screen without calling setData, so the adapter
                // keeps whatever rows it already had.
                if (models.size() == 0) {
                    showEmptyState();
                    text_new_contact.setVisibility(View.GONE);
                }
                else {

                    lnr_empty_wrapper.setVisibility(View.GONE);
                    text_new_contact.setVisibility(View.VISIBLE);
                    text_new_contact.setText("These contacts have been contacted");

                    // The row callbacks read this result's models rather than the dataModels
                    // field. "contact" opens the contact sheet, "open_detail_view" opens the
                    // customer screen, and any other action opens the action sheet.
                    contactsAdapter.setData(customTapTarget,getActivity(), models , new ItemActionListener() {
                        @Override
                        public void onItemAction(String action, int index) {

                            if(action.equalsIgnoreCase("contact")) {
                                ContactCall contactCall = new ContactCall();
                                contactCall.showContactDetails(getActivity(), models.get(index).getMobile(), models.get(index).getPhone(), models.get(index).getAddress(), models.get(index).getEmail(), models.get(index).getWebsite(), models.get(index).getCity(), models.get(index).getState(), new TaskActionListener() {
                                    @Override
                                    public void onTaskAction(String taskAction) {

                                        // A chosen call stores the contact in static fields of
                                        // BeatPlanContacts and CallTrackingService, so code
                                        // outside this fragment can treat the next call as a
                                        // manual call to this contact.
                                        if(taskAction.equals("call")){

                                            BeatPlanContacts.isCallManual  =  true;
                                            CallTrackingService.callPopupPending  =  false;
                                            BeatPlanContacts.contactData  =  models.get(index);

                                        }
                                    }
                                });
                            }

                            else  if(action.equalsIgnoreCase("open_detail_view")) {

                                openCustomerDetail(true,models.get(index));
                            }
                            else {
                                // Same mapping as ActionCallback, but indexing this result's
                                // models instead of going through a listener object.
                                ContactAction contactAction = new ContactAction();
                                contactAction.showActions(getActivity(), dataManager.getCompany().getIs_meeting_module(), new TaskActionListener() {
                                    @Override
                                    public void onTaskAction(String taskAction) {

                                        if (taskAction.equalsIgnoreCase("schedule_meeting")) {
                                            try {

                                                Intent intent = new Intent(getActivity(), CreateMeetingActivity.class);
                                                intent.putExtra("from", "contacts");
                                                intent.putExtra("collection", prefsDataManager.getChannelId());
                                                intent.putExtra("data", new Gson().toJson(models.get(index)));
                                                startActivity(intent);
                                            } catch (Exception SD) {
                                                SD.printStackTrace();
                                            }
                                        } else if (taskAction.equalsIgnoreCase("set_reminder")) {
                                            try {

                                                Intent intent = new Intent(getActivity(), RemindersListActivity.class);
                                                intent.putExtra("action", "contacts");
                                                startActivity(intent);
                                            } catch (Exception SD) {
                                                SD.printStackTrace();
                                            }
                                        } else if (taskAction.equalsIgnoreCase("create_task")) {

                                            try {
                                                taskFromContactPresenter.loadActivities(prefsDataManager.getChannelId());
                                            } catch (Exception a) {
                                                try {
                                                    a.printStackTrace();
                                                } catch (Exception ed) {
                                                    ed.printStackTrace();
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
        }
        catch (Exception df){
            df.printStackTrace();
        }

    }


    @Override
    public void showProgress(int numTrial) {

    }

    @Override
    public void showSummary(JSONArray array) {

    }


    /**
     * Forwards resume to the MapView, then handles the static fabClicked flag from
     * BeatPlanContacts. The flag is cleared before fetching, so one click leads to one reload in
     * the current view mode.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            Timber.d("map on resume ");
            if (mMapView != null) {

                mMapView.onResume();
            }

            if(BeatPlanContacts.fabClicked){

                BeatPlanContacts.fabClicked  =  false;
                contactsPresenter.fetchContacts(routePlanType, levelId + "", "created_date", "", 0,viewMode,"");

            }
        } catch (Exception ew) {
            ew.printStackTrace();
        }
    }

    /**
     * Builds a fuller BeatPlanItem than the card tap does and also sends the whole model as Gson
     * JSON, with isContact as "isDetails". A created date that DateUtils cannot parse leaves that
     * field unset, and the screen still opens.
     */
    private void openCustomerDetail(boolean isContact , DataModel model){
        try {
            BeatPlanItem itemObject = new BeatPlanItem();
            itemObject.setContactId(model.getContactId() + "");
            itemObject.setChannelId(prefsDataManager.getChannelId() + "");
            itemObject.setCustomerCode(model.getCustomerCode());
            itemObject.setName(model.getName());
            itemObject.setDate("");
            itemObject.setStoreName(model.getStoreName());
            itemObject.setPhone(model.getPhone());
            itemObject.setAddress(model.getAddress());
            itemObject.setMobile(model.getMobile());
            itemObject.setEmail(model.getEmail());
            itemObject.setWebsite(model.getWebsite());
            itemObject.setCity(model.getCity());
            itemObject.setState(model.getState());
            try {
                itemObject.setCreatedDate(DateUtils.formatDate(DateUtils.parseDate(model.getCreatedAt())) + "");
            } catch (Exception ed) {
                ed.printStackTrace();
            }
            itemObject.setStatus(model.getStatus());

            Intent intent = new Intent(getActivity(), CustomerDetailActivity.class);
            intent.putExtra(AppConstants.paramKey, itemObject);
            intent.putExtra("isDetails", isContact);
            intent.putExtra("data", new Gson().toJson(model));
            startActivity(intent);

        }catch (Exception e){
            try {
                e.printStackTrace();
            }catch (Exception ede){
                ede.printStackTrace();
            }
        }
    }

    /**
     * The subtitle is made INVISIBLE rather than GONE, so it keeps its space in the layout.
     */
    private void showEmptyState(){
        try {
            lnr_empty_wrapper.setVisibility(View.VISIBLE);
            ic_empty_image.setImageResource(R.drawable.file_emptyscreen_docs);
            text_empty_title.setText( getResources().getString(R.string.empty_title_data_pending));
            text_empty_subtitle.setVisibility(View.INVISIBLE);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
