/*
 * Shows the contacts reached this month, either as a list or as map markers, and runs the actions
 * a user can take on one contact. Fetches are requested from ContactsPresenter by the menu, by
 * visibility hints and by onResume. Each result arrives in showDataList, which stores it in
 * dataModels, rebuilds the adapter and, in map mode, redraws the markers. Each marker's title is
 * its contact's index, so marker clicks, highlighting and the details card all look contacts up in
 * dataModels by that number. The MapView gets its lifecycle calls forwarded by hand, and googleMap
 * exists only after initMap's async callback has run.
 */
package competent.groove.feetport.ui.newbeatplan.connected;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdate;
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
import competent.groove.feetport.ui.newbeatplan.adapter.ConnectedAdapter;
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
import java.util.Date;

import javax.inject.Inject;

import net.steamcrafted.materialiconlib.MaterialIconView;

import org.json.JSONArray;
import timber.log.Timber;
import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import net.steamcrafted.materialiconlib.MaterialMenuInflater;

/**
 * Registers as the view of the contacts, beat-action and task-from-contact presenters in
 * onCreateView. Of the view callbacks here, showDataList and showMetaData are the ones that act on
 * the screen or start an activity.
 */
public class ThisMonthFragment extends BaseFragment implements DataListView, BeatActionView, Refreshable, MetaDataView {

    @BindView(R.id.text_new_contact)
    TextView text_new_contact;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.googleMapView)
    MapView mMapView;
    @BindView(R.id.lnr_wrapper_empty_screens)
    LinearLayout lnr_empty_wrapper;
    @BindView(R.id.text_empty_title)
    TextView text_empty_title;
    @BindView(R.id.text_empty_sub_title)
    TextView text_empty_subtitle;
    @BindView(R.id.ic_empty_image)
    ImageView ic_empty_image;
    @BindView(R.id.rel_list_view)
    RelativeLayout rel_list_view;
    @BindView(R.id.rel_map_view)
    RelativeLayout rel_map_view;
    @BindView(R.id.card_details)
    RelativeLayout card_details;
    /**
     * Null until onMapReady in initMap stores it. showDataList checks it before redrawing, while
     * the marker and location helpers use it inside try blocks.
     */
    GoogleMap googleMap;
    /**
     * Holds either "list" or "map". It is passed to every fetch, and showDataList redraws markers
     * only when it is "map".
     */
    String viewMode = "list";
    ConnectedAdapter connectedAdapter;
    /**
     * Host activity, cast in onCreateOptionsMenu. Its toolbar gets the overflow tint, and its
     * resources give the default colours in bindContactItem.
     */
    BeatPlanContacts beatPlanContacts;
    MenuItem mapViewMenuItem;
    MenuItem listViewMenuItem;
    /**
     * The last list delivered by showDataList, null before the first one arrives. Marker titles
     * and details-card positions are indexes into it.
     */
    ArrayList<DataModel> dataModels;
    /**
     * Sent as the first argument of every fetch made by this fragment.
     */
    String contactType = "connected";
    @Inject
    ContactsPresenter contactsPresenter;
    @Inject
    CustomTapTarget customTapTarget;
    @Inject
    DataManager dataManager;
    @Inject
    ModifyThemeColour modifyThemeColour;
    @BindView(R.id.btn_contacts)
    public Button btn_contacts;
    @BindView(R.id.btn_actions)
    public Button btn_actions;
    @BindView(R.id.text_name_letter)
    public TextView text_name_letter;
    @BindView(R.id.text_name)
    public TextView text_name;
    @BindView(R.id.text_stage)
    public TextView text_stage;
    @BindView(R.id.text_store_name)
    public TextView text_store_name;
    @BindView(R.id.text_percentage)
    public TextView text_percentage;
    @BindView(R.id.text_contact_date)
    public TextView text_contact_date;
    @BindView(R.id.text_used_date)
    public TextView text_used_date;
    @BindView(R.id.icon_business)
    MaterialIconView icon_business;
    @BindView(R.id.icon_created)
    MaterialIconView icon_created;
    @BindView(R.id.text_created_date)
    public TextView text_created_date;
    @BindView(R.id.text_distance)
    public TextView text_distance;
    @BindView(R.id.icon_used)
    MaterialIconView icon_used;
    @BindView(R.id.icon_contacted)
    MaterialIconView icon_contacted;
    @Inject
    BeatActionPresenter beatActionPresenter;
    @Inject
    CreateTaskFromContactPresenter taskFromContactPresenter;
    @BindView(R.id.cardview1)
    CardView cardview1;
    /**
     * setUserVisibleHint sets these flags. onCreateView reads isDataLoaded and isPendingLoad to
     * decide whether to load once the view exists.
     */
    private boolean isDataLoaded = false;
    private boolean isPendingLoad = false;
    private boolean isVisibilityHintSet = false;

    @Inject
    PrefsDataManager prefsDataManager;

    /**
     * Markers on the map in the order they were added. updateMarkersOnMap replaces it with an
     * empty list each time it clears the map, and highlightMarker matches entries by title.
     */
    ArrayList<Marker> mapMarkers = new ArrayList<>();
    /**
     * Only fine location is checked and requested.
     */
    private static final String[] locationPermissions = new String[]{"android.permission.ACCESS_FINE_LOCATION"};


    /**
     * Adds one marker titled with the contact's index as text, so index 3 gives title "3", and
     * animates the camera to it at zoom 12. During a full redraw the camera ends on the last
     * contact added. Null coordinates skip the contact. Unparseable coordinates throw
     * NumberFormatException into the outer catch, so that contact simply gets no marker.
     */
    private void addMarker(int position, String lat, String longi) {
        try {
            if (lat != null && longi != null) {
                Timber.d("addMarker lat " + lat + " longi  " + longi);
                Double doublelat = Double.parseDouble(lat);
                Double doublelong = Double.parseDouble(longi);
                LatLng point = new LatLng(doublelat, doublelong);

                try {
                    // Resumes the map view before each marker is added; if that fails, it is
                    // logged and the marker is still added.
                    mMapView.onResume();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Each marker starts with the default customer icon; highlightMarker later swaps
                // icons by title.
                final Marker m = googleMap.addMarker(new MarkerOptions().position(point).title(position + "").draggable(false));
                m.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_marker_customer_view));

                CameraPosition.Builder builder = new CameraPosition.Builder();
                builder.target(point);
                builder.zoom(12);
                CameraPosition cameraPosition = builder.build();
                googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

                mapMarkers.add(m);

                // Both map listeners are set again for every marker added, each call replacing the
                // last, and every registration behaves the same way.
                googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                    @Override
                    public boolean onMarkerClick(Marker marker) {
                        // the marker title holds the index of its contact
                        int pos = Integer.parseInt(marker.getTitle());

                        // The title parsed above is used straight as an index into dataModels, so
                        // markers must come from the current list, as updateMarkersOnMap ensures.
                        Timber.d("markerclicked pos  " + pos + dataModels.get(pos).getCol1());

                        highlightMarker(pos);
                        LatLng latLng = null;
                        try {
                            // The camera moves to the contact's stored coordinates with bearing 90
                            // and tilt 30. If parsing fails, the camera stays where it is, but the
                            // card is still bound below.
                            latLng = new LatLng(Double.parseDouble(dataModels.get(pos).getLatitude()), Double.parseDouble(dataModels.get(pos).getLongitude()));
                            CameraPosition.Builder b = new CameraPosition.Builder();
                            b.target(latLng);
                            b.zoom(12);
                            b.bearing(90);
                            b.tilt(30);
                            CameraPosition cameraPosition = b.build();
                            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        bindContactItem(pos);
                        // Returning true consumes the click, so the map skips its default marker
                        // behaviour of centring and showing an info window.
                        return true;
                    }
                });
                googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                    @Override
                    public void onMapClick(LatLng latLng) {
                        Timber.d("markerclicked onMapClick  ");
                        // -1 matches no marker title, so every marker returns to the default icon,
                        // and the details card hides.
                        highlightMarker(-1);
                        card_details.setVisibility(View.GONE);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Starts location updates through GeoLocationTracker. For each non-null result, it parses the
     * string latitude and longitude and animates the camera there at zoom 17, a closer view than
     * the marker zoom of 12.
     */
    private void fetchCurrentLocation() {

        Timber.d("getlocation");

        new GeoLocationTracker(getActivity(), new LocationCallback() {
            @Override
            public void onLocationResult(LocationTrackingRequest loc) {

                if (loc != null) {
                    Double doublelat = Double.parseDouble(loc.getLatitude());
                    Double doublelong = Double.parseDouble(loc.getLongitude());

                    LatLng userLocation = new LatLng(doublelat, doublelong);

                    CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(userLocation, 17);
                    googleMap.animateCamera(cameraUpdate);

                }
            }
        }).startLocationUpdates();
    }

    /**
     * Used only when the contact list is empty, to centre the map on the user instead of on
     * markers. Before onboarding is done it does nothing. After that, it requests the permission
     * if missing, fetches the location if GPS is on, or shows the enable-GPS prompt.
     */
    private void ensureLocationEnabled() {
        try {
            if (prefsDataManager.isOnboardingDone()) {
                if (!hasLocationPermission()) {
                    // This pass ends after the request; the location is fetched only on a later
                    // call once the permission is held.
                    requestLocationPermission();
                } else if (LocationUtils2.isGpsEnabledForTag(LocationUtils2.LOCATION_PERMISSION,
                        getActivity().getApplicationContext())) {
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
            e.printStackTrace();
        }
    }


    /**
     * Runs each time map view is picked from the menu. The async callback stores the map, turns on
     * the my-location layer only after onboarding, and draws markers from whatever dataModels
     * holds at that moment.
     */
    private void initMap() {
        try {
            MapsInitializer.initialize(getActivity().getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        mMapView.getMapAsync(new OnMapReadyCallback() {

            @Override
            public void onMapReady(GoogleMap mapboxMap) {
                try {
                    googleMap = mapboxMap;
                    if (prefsDataManager.isOnboardingDone()) {
                        googleMap.setMyLocationEnabled(true);
                    } else {
                        googleMap.setMyLocationEnabled(false);
                    }
                    updateMarkersOnMap();

                } catch (SecurityException e) {
                    e.printStackTrace();
                    updateMarkersOnMap();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private boolean hasLocationPermission() {
        // Below API 23 permissions are granted at install time. From API 23 on, every entry in
        // locationPermissions must be granted for this to return true.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true; // Runtime permissions only exist from Android M on.
        }

        for (String permission : locationPermissions) {
            if (ContextCompat.checkSelfPermission(getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }

    private void requestLocationPermission() {
        // Requested through the activity, so the result goes to the activity's permission callback
        // rather than this fragment's.
        ActivityCompat.requestPermissions(getActivity(), locationPermissions, 100);
    }

    /**
     * Shows the data-pending placeholder. The subtitle is set INVISIBLE rather than GONE, so it
     * keeps its space in the layout.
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
     * Gives the marker for contact position pos the green icon and resets all the others. Any pos outside the
     * list, such as -1, resets them all.
     */
    private void highlightMarker(int pos) {

        // Gives the marker for contact position pos the green icon and resets all the others. Any
        // pos outside the list, such as -1, resets them all.
        try {

            for (int idx = 0; idx < mapMarkers.size(); idx++) {


                Timber.d("setMarkersDefaultColor " + pos + "value 1 " + idx);

                // The match is by title text, which works because addMarker titles are the index
                // turned into a string, so pos 2 matches title "2".
                if (String.valueOf(pos).equals(mapMarkers.get(idx).getTitle())) {
                    mapMarkers.get(idx).setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_marker_customer_view_green));

                    Timber.d("setMarkersDefaultColor green");


                } else {
                    mapMarkers.get(idx).setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_marker_customer_view));

                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Wraps the overflow icon so it can take a tint, and mutates it first so the tint stays off
     * other users of the same drawable. A toolbar with no overflow icon is left unchanged.
     */
    public static void tintOverflowIcon(Toolbar toolbar, int color) {

        Drawable drawable = toolbar.getOverflowIcon();

        if (drawable != null) {
            Drawable target = DrawableCompat.wrap(drawable);
            DrawableCompat.setTint(target.mutate(), color);
            toolbar.setOverflowIcon(target);
        }

    }

    /**
     * Fills the floating details card from dataModels at pos and makes it visible. Stage colours
     * come from the contact's colour string when a non-empty stage exists; otherwise the
     * primary-dark resource is used. The actions, contacts and card listeners are wired to this
     * pos on every bind, so they always act on the contact on show.
     */
    private void bindContactItem(int pos) {
        try {
            // Uses the first character of col1 as the avatar letter. If this throws, for example
            // on an empty name, the letter keeps its old text and the rest of the card still
            // binds.
            text_name_letter.setText(dataModels.get(pos).getCol1().charAt(0) + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            text_name.setText(dataModels.get(pos).getCol1() + "");
            if (dataModels.get(pos).getStage() != null) {
                if (dataModels.get(pos).getStage().length() != 0) {
                    text_stage.setText(dataModels.get(pos).getStage() + "");
                    text_stage.setVisibility(View.VISIBLE);

                    //setting color
                    try {
                        // Color.parseColor takes forms such as "#RRGGBB". A string it cannot parse
                        // throws, and every colour step after it in this block is skipped.
                        icon_business.setColor(Color.parseColor(dataModels.get(pos).getColor()));
                        icon_created.setColor(Color.parseColor(dataModels.get(pos).getColor()));
                        // The casts expect the layout to give these views a StateListDrawable and
                        // GradientDrawable background. mutate keeps each new colour from reaching
                        // other views that share the drawable.
                        StateListDrawable shape = (StateListDrawable) text_name_letter.getBackground().mutate();
                        shape.setColorFilter(Color.parseColor(dataModels.get(pos).getColor()), PorterDuff.Mode.SRC);
                        GradientDrawable gradientDrawable = (GradientDrawable) text_stage.getBackground().mutate();
                        gradientDrawable.setColor(Color.parseColor(dataModels.get(pos).getColor()));
                        gradientDrawable = (GradientDrawable) text_percentage.getBackground().mutate();
                        gradientDrawable.setColor(Color.parseColor(dataModels.get(pos).getColor()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                } else {
                    text_stage.setText("");
                    text_stage.setVisibility(View.GONE);
                    //setting color
                    try {
                        // beatPlanContacts is only assigned in onCreateOptionsMenu. Until the menu is created,
                        // these lookups fail into the catch and the colours stay as they were.
                        icon_business.setColor(beatPlanContacts.getResources().getColor(R.color.colorPrimaryDark));
                        icon_created.setColor(beatPlanContacts.getResources().getColor(R.color.colorPrimaryDark));
                        StateListDrawable shape = (StateListDrawable) text_name_letter.getBackground().mutate();
                        shape.setColorFilter(beatPlanContacts.getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC);
                        GradientDrawable gradientDrawable = (GradientDrawable) text_stage.getBackground().mutate();
                        gradientDrawable.setColor(beatPlanContacts.getResources().getColor(R.color.colorPrimaryDark));
                        gradientDrawable = (GradientDrawable) text_percentage.getBackground().mutate();
                        gradientDrawable.setColor(beatPlanContacts.getResources().getColor(R.color.colorPrimaryDark));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                text_stage.setText("");
                text_stage.setVisibility(View.GONE);
                //setting color
                try {
                    icon_business.setColor(beatPlanContacts.getResources().getColor(R.color.colorPrimaryDark));
                    icon_created.setColor(beatPlanContacts.getResources().getColor(R.color.colorPrimaryDark));
                    StateListDrawable shape = (StateListDrawable) text_name_letter.getBackground().mutate();
                    shape.setColorFilter(beatPlanContacts.getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC);
                    GradientDrawable gradientDrawable = (GradientDrawable) text_stage.getBackground().mutate();
                    gradientDrawable.setColor(beatPlanContacts.getResources().getColor(R.color.colorPrimaryDark));
                    gradientDrawable = (GradientDrawable) text_percentage.getBackground().mutate();
                    gradientDrawable.setColor(beatPlanContacts.getResources().getColor(R.color.colorPrimaryDark));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Col2 is shown as the store line and the percentage as given; concatenating with ""
            // turns any value into text.
            text_store_name.setText(dataModels.get(pos).getCol2() + "");

            text_percentage.setText(dataModels.get(pos).getPercentageTime() + "");

            // Day counts get "d ago" appended, so "5" shows "5d ago". Created is always shown,
            // while contacted and last-used hide together with their icons when null or empty.
            text_created_date.setText(dataModels.get(pos).getCreated() + "d ago");

            if (dataModels.get(pos).getContacted() != null) {
                if (dataModels.get(pos).getContacted().length() != 0) {
                    text_contact_date.setText(dataModels.get(pos).getContacted() + "d ago");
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

            if (dataModels.get(pos).getLastUsed() != null) {
                if (dataModels.get(pos).getLastUsed().length() != 0) {
                    text_used_date.setText(dataModels.get(pos).getLastUsed() + "d ago");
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
                // Distance gets its own try, so a failure here does not stop the listeners below
                // from being wired.
                text_distance.setText(dataModels.get(pos).getDistance() + "");
            } catch (Exception e) {
                e.printStackTrace();
            }


            // A new listener per bind ties the actions button to the contact shown now.
            btn_actions.setOnClickListener(new ContactActionClickListener(this, pos));
            btn_contacts.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // The callback from this contact sheet has an empty body, unlike the
                        // list-row path in showDataList, which records a manual call on "call".
                        new ContactCall().showContactDetails(getActivity(), dataModels.get(pos).getEmail(), dataModels.get(pos).getPhoneNumber(), dataModels.get(pos).getAddress(), dataModels.get(pos).getCallState(), dataModels.get(pos).getCallTimestamp(), dataModels.get(pos).getSmsState(), dataModels.get(pos).getSmsTimestamp(), new TaskActionListener() {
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
                        // Sends a smaller BeatPlanItem than the list-row path: id, channel,
                        // assigned activity, name and extras only, and no JSON copy of the
                        // contact.
                        BeatPlanItem beatPlanItem = new BeatPlanItem();
                        beatPlanItem.setStatusText(dataModels.get(pos).getId() + "");
                        beatPlanItem.setCustomerId(prefsDataManager.getChannelId() + "");
                        beatPlanItem.setOutletName(dataModels.get(pos).getAssignedActivity());
                        beatPlanItem.setPriorityOne(dataModels.get(pos).getCol1());
                        beatPlanItem.setExtras(dataModels.get(pos).getValuesData());

                        Intent intent = new Intent(getActivity(), CustomerDetailActivity.class);
                        intent.putExtra(AppConstants.paramKey, beatPlanItem);
                        startActivity(intent);
                        // The card hides once the detail screen is started, so returning shows the
                        // map without it.
                        card_details.setVisibility(View.GONE);
                    } catch (Exception e) {
                        try {
                            e.printStackTrace();
                        } catch (Exception ex) {
                            try {
                                ex.printStackTrace();
                            } catch (Exception exx) {
                                exx.printStackTrace();
                            }
                        }
                    }
                }
            });

            // Made visible last, after all fields and listeners are set.
            card_details.setVisibility(View.VISIBLE);

        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Clears the map and the marker list, then adds one marker per contact in list order, so each
     * title equals that contact's index. With no contacts it tries to centre on the user instead.
     * If dataModels is still null, as when the map becomes ready before the first fetch answers,
     * the size call throws into the catch, leaving an empty map until showDataList redraws.
     */
    private void updateMarkersOnMap() {
        try {
            googleMap.clear();
            mapMarkers = new ArrayList<>();

            Timber.d("addMarker " + "updateMarkersOnMap beatTaskDataModels " + " " + dataModels.size());
            if (dataModels.size() == 0) {
                ensureLocationEnabled();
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
     * Replaces the list with an empty adapter, then asks for contacts sorted by created date,
     * using the same fixed arguments as the menu's default fetch. The result arrives in
     * showDataList.
     */
    public void loadContacts() {
        try {
            setupRecyclerView();
            contactsPresenter.fetchContacts(contactType, "30", "created_date", "", 0, viewMode, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts in a new empty adapter each time. showDataList calls this before adding rows, so every
     * delivery rebuilds the list instead of adding to it.
     */
    public void setupRecyclerView() {

        try {
            recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
            connectedAdapter = new ConnectedAdapter();
            recyclerview.setAdapter(connectedAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Inflates the menu with icons in the theme's primary colour and shows the map option only
     * after onboarding.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        MaterialMenuInflater iconFactory = MaterialMenuInflater.with(getActivity());

        iconFactory.setDefaultColor(modifyThemeColour.getPrimaryColorInt());
        iconFactory.inflate(R.menu.menu_new_beatplan, menu);

        try {
            // Both lookups happen before the onboarding check below, which needs mapViewMenuItem.
            mapViewMenuItem = menu.findItem(R.id.map_view);
            listViewMenuItem = menu.findItem(R.id.list_view);
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception ee) {
                ee.printStackTrace();
            }
        }

        if (prefsDataManager.isOnboardingDone()) {
            mapViewMenuItem.setVisible(true);
        } else {
            mapViewMenuItem.setVisible(false);

        }


        try {

            // The host must be BeatPlanContacts. If the cast fails, the empty catch leaves
            // beatPlanContacts null and the overflow icon untinted.
            beatPlanContacts = (BeatPlanContacts) getActivity();
            tintOverflowIcon(beatPlanContacts.toolbar, modifyThemeColour.getPrimaryColorInt());
        } catch (Exception e) {
        }
    }

    /**
     * Inflates the layout and wires the fragment before doing any work. A load that a visibility
     * hint left pending before the view existed runs here, and the map view is also resumed.
     * Otherwise the map view is only created and gets resumed in onResume.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_manual, container, false);
        // Injection must come first, because the presenter calls below use the injected fields.
        activityComponent().inject(this);
        contactsPresenter.attachView(this);
        beatActionPresenter.onViewAttached(this);
        taskFromContactPresenter.attachView(this);
        // ButterKnife binds the views here, so the loadContacts and MapView calls that follow can
        // reach them.
        ButterKnife.bind(this, view);

        try {
            if (!isDataLoaded && isPendingLoad) {
                try {
                    loadContacts();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    mMapView.onCreate(savedInstanceState);
                    mMapView.onResume();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    mMapView.onCreate(savedInstanceState);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
        }

        return view;
    }

    /**
     * Destroys the map view and clears the reference. The null checks in onDestroy, onPause,
     * onResume and onLowMemory then skip it.
     */
    @Override
    public void onDestroyView() {
        try {
            if (mMapView != null) {
                mMapView.onDestroy();
                mMapView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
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

    @Override
    public void reset() {

    }

    @Override
    public void showSummary(JSONArray datum) {

    }

    /**
     * Receives every fetch result and replaces dataModels with it. It redraws markers if the map
     * is ready and map mode is on, then either shows the empty state or rebuilds the list with a
     * row callback. Row actions use the modelArrayList captured here rather than dataModels, so a
     * row always acts on the list it was built from.
     */
    @Override
    public void showDataList(ArrayList<DataModel> modelArrayList) {
        try {
            dataModels = modelArrayList;
            Timber.d("modelArrayList " + modelArrayList.size());
            // The map-ready check matters because a fetch can answer before onMapReady; in that
            // case initMap's callback draws the markers instead.
            if (googleMap != null && "map".equals(viewMode)) {
                updateMarkersOnMap();
            }
            try {
                if (modelArrayList.size() == 0) {
                    showEmptyState();
                    text_new_contact.setVisibility(View.GONE);
                } else {
                    lnr_empty_wrapper.setVisibility(View.GONE);
                    text_new_contact.setVisibility(View.VISIBLE);

                    text_new_contact.setText("These contacts have been contacted this month");
                    setupRecyclerView();
                    connectedAdapter.addData(customTapTarget, getActivity(), modelArrayList, new ItemActionListener() {
                        @Override
                        public void onItemAction(String item, int pos) {
                            // A row reports "contact", "open_detail_view" or some other value, and
                            // any other value opens the contact action sheet.
                            if (item.equalsIgnoreCase("contact")) {
                                new ContactCall().showContactDetails(getActivity(), modelArrayList.get(pos).getEmail(), modelArrayList.get(pos).getPhoneNumber(), modelArrayList.get(pos).getAddress(), modelArrayList.get(pos).getCallState(), modelArrayList.get(pos).getCallTimestamp(), modelArrayList.get(pos).getSmsState(), modelArrayList.get(pos).getSmsTimestamp(), new TaskActionListener() {
                                    @Override
                                    public void onTaskAction(String action) {
                                        // On "call", it sets static state shared with
                                        // BeatPlanContacts and CallTrackingService: the call is
                                        // marked manual, the pending call popup flag is cleared
                                        // and this contact is stored.
                                        if (action.equals("call")) {
                                            BeatPlanContacts.isCallManual = true;
                                            CallTrackingService.callPopupPending = false;
                                            BeatPlanContacts.contactData = modelArrayList.get(pos);

                                        }
                                    }
                                });
                            } else if (item.equalsIgnoreCase("open_detail_view")) {
                                try {
                                    BeatPlanItem beatPlanItem = new BeatPlanItem();
                                    beatPlanItem.setStatusText(modelArrayList.get(pos).getId() + "");
                                    beatPlanItem.setCustomerId(prefsDataManager.getChannelId() + "");
                                    beatPlanItem.setOutletName(modelArrayList.get(pos).getAssignedActivity());
                                    beatPlanItem.setPriorityOne(modelArrayList.get(pos).getCol1());
                                    // Several BeatPlanItem fields carry contact data under other
                                    // names. lastMet holds the address, category the email,
                                    // lastVisitDate the call state, createdDate the call
                                    // timestamp, notes the SMS state and remarks the SMS
                                    // timestamp.
                                    beatPlanItem.setRestrictType("");
                                    beatPlanItem.setPriorityTwo(modelArrayList.get(pos).getCol2());
                                    beatPlanItem.setPhone(modelArrayList.get(pos).getPhoneNumber());
                                    beatPlanItem.setLastMet(modelArrayList.get(pos).getAddress());
                                    beatPlanItem.setCategory(modelArrayList.get(pos).getEmail());
                                    beatPlanItem.setLastVisitDate(modelArrayList.get(pos).getCallState());
                                    beatPlanItem.setCreatedDate(modelArrayList.get(pos).getCallTimestamp());
                                    beatPlanItem.setNotes(modelArrayList.get(pos).getSmsState());
                                    beatPlanItem.setRemarks(modelArrayList.get(pos).getSmsTimestamp());
                                    try {
                                        // The contacted date is parsed as ISO without a timezone
                                        // and reformatted as a label. If parsing fails, source
                                        // stays unset and the detail screen still opens.
                                        Date source = DateUtils.parseIsoDateNoGmt(modelArrayList.get(pos).getContactedDate());
                                        String finalDate = "" + DateUtils.formatDateLabel(source);
                                        beatPlanItem.setSource(finalDate);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    beatPlanItem.setExtras(modelArrayList.get(pos).getValuesData());
                                    Intent intent = new Intent(getActivity(), CustomerDetailActivity.class);
                                    intent.putExtra(AppConstants.paramKey, beatPlanItem);
                                    // Besides the BeatPlanItem, the full contact is passed as Gson
                                    // JSON under "data".
                                    intent.putExtra("data", new Gson().toJson(modelArrayList.get(pos)));
                                    startActivity(intent);
                                } catch (Exception e) {
                                    try {
                                        e.printStackTrace();
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }

                                }
                            } else {
                                // Offers the same three actions as ContactActionCallback. Here
                                // "set_reminder" also passes the contact as a BeatPlanItem, and
                                // the contact comes from this row's list.
                                new ContactAction().showActions(getActivity(), dataManager.getCompany().getIs_meeting_module(), new TaskActionListener() {
                                    @Override
                                    public void onTaskAction(String action) {
                                        if (action.equalsIgnoreCase("schedule_meeting")) {
                                            try {
                                                Intent intent = new Intent(getActivity(), CreateMeetingActivity.class);
                                                intent.putExtra("from", "contacts");
                                                intent.putExtra("collection", prefsDataManager.getChannelId());
                                                intent.putExtra("data", new Gson().toJson(modelArrayList.get(pos)));
                                                startActivity(intent);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        } else if (action.equalsIgnoreCase("set_reminder")) {
                                            try {
                                                Intent intent = new Intent(getActivity(), RemindersListActivity.class);
                                                try {
                                                    BeatPlanItem beatPlanItem = new BeatPlanItem();
                                                    beatPlanItem.setStatusText(modelArrayList.get(pos).getId() + "");
                                                    beatPlanItem.setCustomerId(prefsDataManager.getChannelId() + "");
                                                    beatPlanItem.setOutletName(modelArrayList.get(pos).getAssignedActivity());
                                                    beatPlanItem.setPriorityOne(modelArrayList.get(pos).getCol1());
                                                    beatPlanItem.setLastMet(modelArrayList.get(pos).getAddress());
                                                    intent.putExtra(AppConstants.paramKey, beatPlanItem);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                intent.putExtra("action", "contacts");
                                                startActivity(intent);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                        } else if (action.equalsIgnoreCase("create_task")) {
                                            // taskFromContactPresenter has this fragment attached
                                            // as its view in onCreateView.
                                            try {
                                                // taskFromContactPresenter has this fragment
                                                // attached as its view in onCreateView.
                                                taskFromContactPresenter.loadActivities(prefsDataManager.getChannelId());
                                            } catch (Exception e) {
                                                try {
                                                    e.printStackTrace();
                                                } catch (Exception ex) {
                                                    ex.printStackTrace();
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

    @Override
    public void showCustomerDetail(CustomerDetailData customerDetailData) {

    }

    @Override
    public void showRestricted(boolean isRestricted) {

    }

    /**
     * The MapView gets low-memory and pause events only through these forwards, and its null check
     * covers the time after onDestroyView.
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
     * map_view and list_view swap which menu item and which layout are visible, set viewMode and
     * refetch. The other items refetch in the current view mode with a different sort key. Every
     * branch ends with the superclass call.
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
                    contactsPresenter.fetchContacts(contactType, "30", "created_date", "", 0, viewMode, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // initMap runs after the fetch is requested. Whichever of onMapReady and
                // showDataList finishes later draws the markers, since both redraw once the map
                // exists.
                initMap();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (item.getItemId() == R.id.list_view) {
            try {
                mapViewMenuItem.setVisible(true);
                listViewMenuItem.setVisible(false);
                rel_list_view.setVisibility(View.VISIBLE);
                rel_map_view.setVisibility(View.GONE);
                try {
                    viewMode = "list";
                    contactsPresenter.fetchContacts(contactType, "30", "created_date", "", 0, viewMode, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (item.getItemId() == R.id.created_at) {
            // The sort items differ only in the third argument: created_date, modified_date,
            // stage, last_contacted, last_used or distance.
            contactsPresenter.fetchContacts(contactType, "30", "created_date", "", 0, viewMode, "");
        } else if (item.getItemId() == R.id.updated_at) {
            contactsPresenter.fetchContacts(contactType, "30", "modified_date", "", 0, viewMode, "");
        } else if (item.getItemId() == R.id.current_stage) {
            contactsPresenter.fetchContacts(contactType, "30", "stage", "", 0, viewMode, "");
        } else if (item.getItemId() == R.id.last_contacted) {
            contactsPresenter.fetchContacts(contactType, "30", "last_contacted", "", 0, viewMode, "");
        } else if (item.getItemId() == R.id.last_meeting) {
            contactsPresenter.fetchContacts(contactType, "30", "last_used", "", 0, viewMode, "");
        } else if (item.getItemId() == R.id.distance) {
            contactsPresenter.fetchContacts(contactType, "30", "distance", "", 0, viewMode, "");
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A pager can call this before the view exists, which is why a load may be left pending for
     * onCreateView instead of run here.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        try {
            // There are three states. If visible and isResumed() is true, it loads now. If visible
            // otherwise, it marks the load as pending for onCreateView. If hidden after an earlier hint, it
            // clears both flags so the next visible hint loads again.
            if (isVisibleToUser && isResumed()) {
                isDataLoaded = true;
                isPendingLoad = false;
                isVisibilityHintSet = true;
                try {
                    loadContacts();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Timber.d("FormsFragment setUserVisibleHint 111 ");
            } else if (isVisibleToUser) {
                isDataLoaded = false;
                isPendingLoad = true;
                isVisibilityHintSet = true;
                Timber.d("FormsFragment setUserVisibleHint 222 ");
            } else if (!isVisibleToUser && isVisibilityHintSet) {
                isPendingLoad = false;
                isDataLoaded = false;
                Timber.d("FormsFragment setUserVisibleHint 333 ");

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showProgress(int progressState) {

    }

    @Override
    public void refresh() {

    }

    /**
     * Forwards resume to the map view. If the static fabClicked flag on BeatPlanContacts is set,
     * it clears the flag and refetches with the default sort, so each set of the flag causes one
     * reload.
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
                BeatPlanContacts.fabClicked = false;
                contactsPresenter.fetchContacts(contactType, "30", "created_date", "", 0, viewMode, "");

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives channel types, dropdown options and workflows. It builds the activity, territory
     * and state picker intent from them and adds the channel id as a string under param1Key.
     */
    @Override
    public void showMetaData(ArrayList<JsonObject> channelTypes, HashMap<String, JSONArray> dropdownOptions, HashMap<String, ArrayList<WorkFlow>> workFlows) {
        Intent intent = SelectActivityTerritoryStateActivity.Companion.createIntent(getContext(), channelTypes, dropdownOptions, workFlows);
        intent.putExtra(AppConstants.param1Key, prefsDataManager.getChannelId() + "");
        startActivity(intent);
    }

}
