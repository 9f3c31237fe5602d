/*
 * Lists contacts from ContactsPresenter either as a RecyclerView or as markers on a Google map,
 * and turns taps on them into bottom-sheet actions that open meeting, reminder, customer-detail or
 * task-creation screens. onCreateView injects dependencies, attaches the presenters, binds views
 * and requests page 0; results come back through showDataList, which stores them in contactList
 * and either fills the adapter or redraws markers when viewMode is "map". The options menu
 * switches viewMode and re-fetches, or re-fetches with a different sort key. Marker taps bind the
 * floating detail card through bindCardDetails. The create_task path fills pendingTaskDetails
 * before asking taskFromContactPresenter for activities, and showMetaData forwards it. The static
 * filterType and filterId, set by newInstance, decide which filter every fetch sends.
 */
package competent.groove.feetport.ui.newbeatplan.all;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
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

import androidx.annotation.Nullable;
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
import competent.groove.feetport.ui.beatPlan.adapter.EndlessScrollListener;
import competent.groove.feetport.ui.beatPlan.model.BeatPlanItem;
import competent.groove.feetport.ui.beatPlan.presenter.BeatActionPresenter;
import competent.groove.feetport.ui.beatPlan.view.BeatActionView;
import competent.groove.feetport.ui.collection.CustomerDetailActivity;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;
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
import java.util.Date;
import java.util.HashMap;

import javax.inject.Inject;

import net.steamcrafted.materialiconlib.MaterialIconView;

import org.json.JSONArray;
import timber.log.Timber;
import net.steamcrafted.materialiconlib.MaterialMenuInflater;

/**
 * The presenters attached in onCreateView report back through these three view interfaces.
 * showSummary, showRestricted, showProgress and showCustomerDetail have empty bodies here.
 */
public class AllFragment extends BaseFragment implements DataListView, BeatActionView, MetaDataView {
    /**
     * Static, so newInstance writes them for the class rather than per instance, and the most
     * recent newInstance call decides the filter for every instance. When filterType equals "all"
     * (ignoring case), fetches send allFilter; otherwise they send filterId as text. A null
     * filterType makes equalsIgnoreCase throw, and the surrounding catch then stops that fetch.
     */
    static String filterType, filterId;
    /**
     * Only fine location is checked and requested. hasLocationPermission loops over this array, so
     * every entry added here would have to be granted.
     */
    private final static String[] locationPermissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Page index for endless scrolling. It starts at 0 and is incremented before each load-more
     * request. The initial, menu and resume fetches pass 0 literally instead of reading this
     * field.
     */
    int pageNumber = 0;
    ContactsAdapter contactsAdapter;
    /**
     * Assigned only in onMapReady, so it stays null until initMapView has run from the map menu
     * item. refreshMarkers touches it first and, while it is null, ends in its catch.
     */
    GoogleMap googleMap;
    /**
     * The latest list delivered to showDataList, replaced on each delivery rather than appended
     * to. Marker titles and bindCardDetails index into it by position.
     */
    ArrayList<DataModel> contactList;
    @Inject
    DataManager dataManager;
    @Inject
    BeatActionPresenter beatActionPresenter;
    @BindView(R.id.btn_actions)
    public Button btn_actions;
    @BindView(R.id.btn_contacts)
    public Button btn_contacts;
    @BindView(R.id.mMapView)
    MapView mMapView;

    @BindView(R.id.ic_empty_image)
    ImageView ic_empty_image;

    @BindView(R.id.text_empty_title)
    TextView text_empty_title;

    @BindView(R.id.icon_business)
    MaterialIconView icon_business;

    @BindView(R.id.icon_created)
    MaterialIconView icon_created;

    @BindView(R.id.icon_contacted)
    MaterialIconView icon_contacted;

    @BindView(R.id.icon_used)
    MaterialIconView icon_used;

    @BindView(R.id.text_empty_subtitle)
    TextView text_empty_subtitle;

    @BindView(R.id.card_details)
    RelativeLayout card_details;

    @BindView(R.id.cardview1)
    CardView cardview1;

    @BindView(R.id.text_name_letter)
    public TextView text_name_letter;

    @BindView(R.id.text_name)
    public TextView text_name;

    @BindView(R.id.text_store_name)
    public TextView text_store_name;


    @BindView(R.id.text_percentage)
    public TextView text_percentage;


    @BindView(R.id.text_stage)
    public TextView text_stage;

    @BindView(R.id.text_created_date)
    public TextView text_created_date;

    @BindView(R.id.text_contact_date)
    public TextView text_contact_date;

    @BindView(R.id.text_used_date)
    public TextView text_used_date;

    @BindView(R.id.text_distance)
    public TextView text_distance;

    @BindView(R.id.lnr_empty_wrapper)
    LinearLayout lnr_empty_wrapper;

    @BindView(R.id.rel_list_view)
    RelativeLayout rel_list_view;

    @BindView(R.id.rel_map_view)
    RelativeLayout rel_map_view;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @Inject
    CustomTapTarget customTapTarget;

    /**
     * Set in onCreateOptionsMenu by casting the host activity. bindCardDetails reads fallback
     * colours through it, so before the menu exists those colour calls throw and their catch skips
     * the recolouring.
     */
    BeatPlanContacts hostActivity3;
    @Inject
    ContactsPresenter contactsPresenter;

    @Inject
    CreateTaskFromContactPresenter taskFromContactPresenter;
    @Inject
    FormData formSettings;

    @Inject
    TaskData taskData;

    @Inject
    PrefsDataManager prefsDataManager;

    @Inject
    ModifyThemeColour modifyThemeColour;

    /**
     * Filled by the list item's create_task action just before loadActivities is requested, and
     * read by showMetaData, which forwards it to the next screen.
     */
    BeatPlanItem pendingTaskDetails;

    /**
     * Looked up in onCreateOptionsMenu. onOptionsItemSelected shows only the item that switches to
     * the other mode.
     */
    MenuItem mapViewMenuItem, listViewMenuItem;
    /**
     * Markers in the order addMarker created them. refreshMarkers replaces the list after clearing
     * the map, and highlightMarker indexes into it. A contact with a null latitude or longitude
     * gets no marker.
     */
    ArrayList<Marker> markers = new ArrayList<Marker>();

    /**
     * Either "list" or "map". It is sent with every fetch, and showDataList checks it to decide
     * whether to redraw markers.
     */
    String viewMode = "list";
    /**
     * Sent as the filter when filterType is "all". The six sort menu items send it whatever
     * filterType holds.
     */
    String allFilter = "all";

    /**
     * Below API 23 location permission is granted at install, so the method returns true.
     * Otherwise the first entry in locationPermissions that is not granted makes it return false.
     */
    private boolean hasLocationPermission() {
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
            return true;
        } else {
            for (String permission : locationPermissions) {
                if (ContextCompat.checkSelfPermission(getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Requests through the host activity rather than the fragment, so the grant result goes to the
     * activity's onRequestPermissionsResult and not to this fragment.
     */
    private void requestLocationPermission() {
        ActivityCompat.requestPermissions(getActivity(), locationPermissions, 100);
    }

    /**
     * Stores the filter in static fields before constructing, so no arguments Bundle is involved.
     * Example: newInstance("all", x) makes fetches send allFilter ("all"), while
     * newInstance("stage", "7") makes them send "7".
     */
    public static AllFragment newInstance(String type, String id) {
        filterType = type;
        filterId = id;
        return new AllFragment();
    }

    /**
     * Shows the empty wrapper with the docs image and the pending-data title. The subtitle is made
     * INVISIBLE, so it still takes up its space. showDataList hides the wrapper again when a
     * non-empty list arrives.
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
     * Gives the marker at index pos the green icon and resets every other marker to the default
     * icon. Passing -1, as the map-click listener does, matches no index, so all markers are
     * reset.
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
     * Wraps and mutates the overflow icon before tinting, so the tint stays on this toolbar's copy
     * and not on other users of the same drawable. A toolbar with no overflow icon is left
     * unchanged.
     */
    public static void tintOverflowIcon(Toolbar toolbar, int tintColor) {
        Drawable drawable = toolbar.getOverflowIcon();

        if (drawable != null) {
            // Wrap the icon
            Drawable wrapped = DrawableCompat.wrap(drawable);

            // Tint it
            DrawableCompat.setTint(wrapped.mutate(), tintColor);

            // Apply it
            toolbar.setOverflowIcon(wrapped);
        }
    }

    /**
     * Fills the floating card for contactList at pos, wires its three click targets to that
     * position, and then makes the card visible. The listeners capture pos and read contactList
     * when tapped, so they act on whatever the list holds at that index at that moment.
     */
    private void bindCardDetails(int pos) {
        try {
            // A null or empty name throws here. This has its own catch, so the previous letter
            // stays and the rest of the card still binds.
            Character firstChar = contactList.get(pos).getCol1().charAt(0);
            text_name_letter.setText("" + firstChar);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            text_name.setText("" + contactList.get(pos).getCol1());



            // A null stage and an empty stage are handled the same way: the stage label is hidden
            // and the theme's primary dark colour is used.
            if (contactList.get(pos).getStage() == null) {
                text_stage.setText("");
                text_stage.setVisibility(View.GONE);

                try {
                    // Recolours the icons, the letter badge and the stage and percentage
                    // backgrounds. mutate() keeps each change on this view's drawable. The casts
                    // expect a StateListDrawable and two GradientDrawables; if one fails, the
                    // catch skips the colours that follow it.
                    icon_business.setColor(hostActivity3.getResources().getColor(R.color.colorPrimaryDark));
                    icon_created.setColor(hostActivity3.getResources().getColor(R.color.colorPrimaryDark));

                    ((StateListDrawable) text_name_letter.getBackground().mutate()).setColorFilter(hostActivity3.getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC);
                    ((GradientDrawable) text_stage.getBackground().mutate()).setColor(hostActivity3.getResources().getColor(R.color.colorPrimaryDark));
                    ((GradientDrawable) text_percentage.getBackground().mutate()).setColor(hostActivity3.getResources().getColor(R.color.colorPrimaryDark));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (contactList.get(pos).getStage().length() == 0) {
                text_stage.setText("");
                text_stage.setVisibility(View.GONE);

                try {
                    icon_business.setColor(hostActivity3.getResources().getColor(R.color.colorPrimaryDark));
                    icon_created.setColor((hostActivity3.getResources().getColor(R.color.colorPrimaryDark)));

                    ((StateListDrawable) text_name_letter.getBackground().mutate()).setColorFilter(hostActivity3.getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC);
                    ((GradientDrawable) text_stage.getBackground().mutate()).setColor(hostActivity3.getResources().getColor(R.color.colorPrimaryDark));
                    ((GradientDrawable) text_percentage.getBackground().mutate()).setColor(hostActivity3.getResources().getColor(R.color.colorPrimaryDark));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                // A non-empty stage shows the label and uses the contact's own colour string.
                // Color.parseColor accepts forms such as "#RRGGBB". A null or unparsable colour
                // throws into the inner catch and leaves the earlier colours in place.
                text_stage.setText("" + contactList.get(pos).getStage());
                text_stage.setVisibility(View.VISIBLE);
                try {
                    icon_business.setColor(Color.parseColor(contactList.get(pos).getColor()));
                   icon_created.setColor(Color.parseColor(contactList.get(pos).getColor()));
                    ((StateListDrawable) text_name_letter.getBackground().mutate()).setColorFilter(Color.parseColor(contactList.get(pos).getColor()), PorterDuff.Mode.SRC);
                    ((GradientDrawable) text_stage.getBackground().mutate()).setColor(Color.parseColor(contactList.get(pos).getColor()));
                    ((GradientDrawable) text_percentage.getBackground().mutate()).setColor(Color.parseColor(contactList.get(pos).getColor()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            text_store_name.setText("" + contactList.get(pos).getCol2());
            text_percentage.setText("" + contactList.get(pos).getPercentageTime());
            // Values are shown as "<value>d ago"; for example, a created value of "3" renders "3d
            // ago". Contacted and last-used appear only when they are non-null and non-empty;
            // otherwise each is hidden together with its icon.
            text_created_date.setText(contactList.get(pos).getCreated() + "d ago");
            if (contactList.get(pos).getContacted() != null && contactList.get(pos).getContacted().length() != 0) {
                text_contact_date.setText(contactList.get(pos).getContacted() + "d ago");
                text_contact_date.setVisibility(View.VISIBLE);
                icon_contacted.setVisibility(View.VISIBLE);
            } else {
                text_contact_date.setVisibility(View.GONE);
                icon_contacted.setVisibility(View.GONE);
            }
            if (contactList.get(pos).getLastUsed() != null && contactList.get(pos).getLastUsed().length() != 0) {
                text_used_date.setText(contactList.get(pos).getLastUsed() + "d ago");
                text_used_date.setVisibility(View.VISIBLE);
                icon_used.setVisibility(View.VISIBLE);
            } else {
                text_used_date.setVisibility(View.GONE);
                icon_used.setVisibility(View.GONE);
            }

            try {
                text_distance.setText("" + contactList.get(pos).getDistance());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Each bind replaces the previous listener, so the action button always works on the
            // most recently bound position. The company's meeting-module setting is passed to the
            // sheet.
            btn_actions.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        ContactAction bottomSheet = new ContactAction();
                        bottomSheet.showActions(getActivity(),dataManager.getCompany().getIs_meeting_module(), new TaskActionListener() {
                            @Override
                            public void onTaskAction(String action) {
                                // The whole contact is serialized with Gson into the "data" extra,
                                // with the channel id as "collection".
                                if (action.equalsIgnoreCase("schedule_meeting")) {
                                    try {
                                        Intent intent = new Intent(getActivity(), CreateMeetingActivity.class);
                                        intent.putExtra("from", "contacts");
                                        Gson gson = new Gson();
                                        intent.putExtra("data", "" + gson.toJson(contactList.get(pos)));
                                        intent.putExtra("collection", prefsDataManager.getChannelId());
                                        startActivity(intent);
                                    } catch (Exception e) {
                                        try {
                                            e.printStackTrace();
                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                        }
                                    }
                                }else if (action.equalsIgnoreCase("set_reminder")){
                                    try {
                                        // Only action="contacts" is sent here. The list's
                                        // set_reminder path also attaches a BeatPlanItem for the
                                        // contact.
                                        Intent intent = new Intent(getActivity(), RemindersListActivity.class);
                                        intent.putExtra("action","contacts");
                                        startActivity(intent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else if (action.equalsIgnoreCase("create_task")) {
                                    try {
                                        // Asks taskFromContactPresenter for the activities of the
                                        // current channel. This fragment is attached to that
                                        // presenter as its MetaDataView, and its showMetaData
                                        // opens the selection screen.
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

            // Shows the contact's email, phone, address, and last call and SMS state with their
            // timestamps. The listener passed here ignores every action, whereas the list's
            // "contact" action records a manual call.
            btn_contacts.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        ContactCall bottomSheet = new ContactCall();
                        bottomSheet.showContactDetails(getActivity(),contactList.get(pos).getEmail(),contactList.get(pos).getPhoneNumber(),contactList.get(pos).getAddress(),contactList.get(pos).getCallState(),contactList.get(pos).getCallTimestamp(),contactList.get(pos).getSmsState(),contactList.get(pos).getSmsTimestamp(), new TaskActionListener() {
                            @Override
                            public void onTaskAction(String action) {

                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });


            // Packs the contact into a BeatPlanItem: the id goes into statusText, the channel id
            // into customerId, the assigned activity into outletName and the name into
            // priorityOne. The card is hidden once the detail screen has been started.
            cardview1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        BeatPlanItem data = new BeatPlanItem();
                        data.setStatusText("" + contactList.get(pos).getId());
                        data.setCustomerId("" + prefsDataManager.getChannelId());
                        data.setOutletName(contactList.get(pos).getAssignedActivity());
                        data.setPriorityOne(contactList.get(pos).getCol1());
                        data.setExtras(contactList.get(pos).getValuesData());
                        Intent intent = new Intent(getActivity(), CustomerDetailActivity.class);
                        intent.putExtra(AppConstants.paramKey, data);
                        startActivity(intent);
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
            // The card becomes visible only if none of the unguarded steps above threw. A map
            // click hides it again.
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
     * Does nothing until onboarding is done. Without permission it asks for it and stops; with
     * permission but GPS off it shows the enable-GPS action; otherwise it centres the map on the
     * current position. refreshMarkers calls it when there are no contacts to plot.
     */
    private void ensureLocationEnabled() {
        try {
            if (prefsDataManager.isOnboardingDone()) {

                if (!hasLocationPermission()) {
                    requestLocationPermission();

                } else {

                    if (LocationUtils2.isGpsEnabledForTag(LocationUtils2.LOCATION_PERMISSION, getActivity().getApplicationContext())) {

                        requestCurrentLocation();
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
     * Each call creates a new tracker and starts updates. Every non-null result parses the
     * latitude and longitude strings and animates to zoom 17, closer than the zoom 12 used for
     * contact markers.
     */
    private void requestCurrentLocation() {
        Timber.d("getlocation");

        GeoLocationTracker mGeoLocationTracker = new GeoLocationTracker(getActivity(), new LocationCallback() {
            @Override
            public void onLocationResult(LocationTrackingRequest stepCountTrackingRequest) {
                if (stepCountTrackingRequest != null) {
                    Double lat = Double.parseDouble(stepCountTrackingRequest.getLatitude());
                    Double lng = Double.parseDouble(stepCountTrackingRequest.getLongitude());
                    LatLng latlng = new LatLng(lat, lng);
                    googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latlng, 17f));

                }
            }
        });

        mGeoLocationTracker.startLocationUpdates();
    }

    /**
     * Initialises the Maps SDK and requests the map asynchronously. It runs each time the map menu
     * item is chosen.
     */
    private void initMapView() {
        try {
            MapsInitializer.initialize(getActivity().getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }

        mMapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap mGoogleMap) {
                {
                    try {
                        googleMap = mGoogleMap;
                        if (prefsDataManager.isOnboardingDone()) {
                            // The my-location layer is enabled only after onboarding. Without
                            // location permission setMyLocationEnabled throws SecurityException,
                            // and the catch below still calls refreshMarkers, so markers appear
                            // either way.
                            googleMap.setMyLocationEnabled(true);
                        } else {
                            googleMap.setMyLocationEnabled(false);
                        }
                        refreshMarkers();
                    } catch (SecurityException e) {
                        e.printStackTrace();
                        refreshMarkers();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Adds a marker for contact pos only when both coordinate strings are non-null. The title
     * stores pos as text so the click listener can find the contact again; for example, the third
     * contact gets title "2". Each added marker re-animates the camera to itself at zoom 12, so
     * the view ends on the last contact drawn.
     */
    private void addMarker(int pos, String lat, String lng) {
        if (lat != null && lng != null) {
            try {
                Timber.d("addMarker lat " + lat + " longi  " + lng);
                final Double mLat = Double.parseDouble(lat);
                final Double mLng = Double.parseDouble(lng);
                final LatLng mLocation = new LatLng(mLat, mLng);
                try {
                    mMapView.onResume();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Marker marker = googleMap.addMarker(new MarkerOptions()
                        .position(mLocation).title("" + pos).draggable(false));

                marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_marker_customer_view));

                CameraPosition.Builder mCameraPositionBuilder = new CameraPosition.Builder();
                mCameraPositionBuilder.target(mLocation);
                mCameraPositionBuilder.zoom(12f);
                CameraPosition cameraPosition = (mCameraPositionBuilder.build());
                googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                markers.add(marker);

                // Every addMarker call installs a new listener that replaces the previous one;
                // they are identical, so the last one serves all markers. Returning true consumes
                // the tap, so the map's default centring and info window do not happen.
                googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                    @Override
                    public boolean onMarkerClick(Marker e) {
                        String value = e.getTitle();
                        // Turns the title back into the contact index; addMarker always sets
                        // titles from pos, so they are numeric.
                        int pos = Integer.parseInt(value);
                        Timber.d("markerclicked pos  " + pos + contactList.get(pos).getCol1());

                        highlightMarker(markers.indexOf(e));

                        try {
                            // Recentres on the contact's stored coordinates with a 90 degree
                            // bearing and a 30 degree tilt, unlike the flat camera used while
                            // markers are added.
                            LatLng mLocation = new LatLng(Double.parseDouble(contactList.get(pos).getLatitude()), Double.parseDouble(contactList.get(pos).getLongitude()));
                            CameraPosition.Builder mCameraPositionBuilder = new CameraPosition.Builder();
                            mCameraPositionBuilder.target(mLocation);
                            mCameraPositionBuilder.zoom(12f);
                            mCameraPositionBuilder.bearing(90f);
                            mCameraPositionBuilder.tilt(30);
                            CameraPosition cameraPosition = (mCameraPositionBuilder.build());
                            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }

                        bindCardDetails(pos);

                        return true;
                    }
                });

                // A tap on empty map clears the highlight and hides the detail card.
                googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                    @Override
                    public void onMapClick(LatLng latLng) {
                        Timber.d("markerclicked onMapClick  ");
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
     * Clears the map and starts a fresh markers list before re-adding, so markers from an earlier
     * list never mix with new ones. It is called from onMapReady and from showDataList in map
     * mode, so whichever of map readiness and data arrival comes second draws the markers.
     */
    private void refreshMarkers() {
        try {
            googleMap.clear();
            markers = new ArrayList<Marker>();
            Timber.d("addMarker updateMarkersOnMap beatTaskDataModels  " + contactList.size());
            // With no contacts to plot, the map is centred on the user's own location instead.
            if (contactList.size() == 0) {
                ensureLocationEnabled();
            } else {
                for (int i = 0; i < contactList.size(); i++) {
                    addMarker(i, contactList.get(i).getLatitude(), contactList.get(i).getLongitude());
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
     * Called from onCreateView. It recreates the adapter and scroll listener, then requests page 0
     * sorted by created_date with the current filter and viewMode.
     */
    public void fetchContacts() {
        try {

            setupRecyclerView();
            if (filterType.equalsIgnoreCase("all")){
                contactsPresenter.fetchContacts(allFilter, "", "created_date", "", 0,viewMode,"");
            }else {
                Timber.d("open_card action getData  filter_id " + filterId);
                contactsPresenter.fetchContacts(""+filterId, "", "created_date", "", 0,viewMode,"");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets a fresh adapter on the RecyclerView and attaches the endless-scroll listener that
     * requests the following pages.
     */
    public void setupRecyclerView() {
        try {
            recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
            contactsAdapter = new ContactsAdapter();
            recyclerview.setAdapter(contactsAdapter);
            recyclerview.addOnScrollListener(new EndlessScrollListener() {
                @Override
                public void onLoadMore() {
                    Timber.d("onscroll");
                    // Each load-more increments pageNumber before fetching with the same filter,
                    // the created_date sort and the current viewMode; for example, two load-more
                    // events request pages 1 and then 2.
                    pageNumber++;
                    if (filterType.equalsIgnoreCase("all")){
                        contactsPresenter.fetchContacts(allFilter, "", "created_date", "", pageNumber,viewMode,"");
                    }else {
                        Timber.d("open_card action getData  filter_id " + filterId);
                        contactsPresenter.fetchContacts(""+filterId, "", "created_date", "", pageNumber,viewMode,"");

                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inflates the menu with icons in the theme's primary colour. The map item is visible only
     * after onboarding.
     */
    @Override
    public void onCreateOptionsMenu(final Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        MaterialMenuInflater iconProvider = MaterialMenuInflater.with(getActivity());
        iconProvider.setDefaultColor(modifyThemeColour.getPrimaryColorInt());
        iconProvider.inflate(R.menu.menu_new_beatplan, menu);

        try {
            mapViewMenuItem = menu.findItem(R.id.map_view);
            listViewMenuItem = menu.findItem(R.id.list_view);
        } catch (Exception e) {
            e.printStackTrace();
        }


        if (prefsDataManager.isOnboardingDone()) {
            mapViewMenuItem.setVisible(true);
        } else {
            mapViewMenuItem.setVisible(false);
        }

        try {
            // If the host is not a BeatPlanContacts, the cast exception is swallowed and
            // hostActivity3 stays null.
            hostActivity3 = (BeatPlanContacts) getActivity();
            tintOverflowIcon(hostActivity3.toolbar, modifyThemeColour.getPrimaryColorInt());
        } catch (Exception e) {
        }

    }

    /**
     * Order matters here: injection comes before the presenters are attached, and ButterKnife.bind
     * comes before fetchContacts, because setupRecyclerView uses the bound RecyclerView. The
     * MapView gets onCreate forwarded here, before initMapView later calls getMapAsync.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_manual, container, false);
        activityComponent().inject(this);
        contactsPresenter.attachView(this);
        beatActionPresenter.onViewAttached(this);
        taskFromContactPresenter.attachView(this);
        ButterKnife.bind(this, view);


        try {
            fetchContacts();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            mMapView.onCreate(savedInstanceState);
            mMapView.onResume();

        } catch (Exception e) {
            e.printStackTrace();
        }


        return view;
    }


    /**
     * MapView needs its host to relay lifecycle calls, so destruction is forwarded when the
     * fragment's view is torn down.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }


    /**
     * Builds the intent through the activity's companion factory from the form data, dependents
     * and workflows, then adds the channel id and pendingTaskDetails.
     */
    @Override
    public void showMetaData(ArrayList<JsonObject> data, HashMap<String, JSONArray> dependents, HashMap<String, ArrayList<WorkFlow>> workflow) {
        Intent intent = SelectActivityTerritoryStateActivity.Companion.createIntent(getContext(),data,dependents,workflow);
        intent.putExtra(AppConstants.param1Key,""+prefsDataManager.getChannelId());
        intent.putExtra(AppConstants.paramKey,pendingTaskDetails);
        startActivity(intent);

    }

    /**
     * The map and list items switch layouts, set viewMode and re-fetch page 0. The six sort items
     * re-fetch page 0 with allFilter and a sort key, keeping the current viewMode. Every branch
     * falls through to super.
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
                    // viewMode is set before the fetch, so the request asks for map data and
                    // showDataList redraws markers. initMapView runs afterwards.
                    viewMode = "map";
                    if (filterType.equalsIgnoreCase("all")){
                        contactsPresenter.fetchContacts(allFilter, "", "created_date", "", 0,viewMode,"");
                    }else {
                        Timber.d("open_card action getData  filter_id " + filterId);
                        contactsPresenter.fetchContacts(""+filterId, "", "created_date", "", 0,viewMode,"");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                initMapView();


            } catch (Exception e) {

                e.printStackTrace();
            }

        } else if (item.getItemId() == R.id.list_view) {

            try {
                mapViewMenuItem.setVisible(true);
                listViewMenuItem.setVisible(false);

                rel_list_view.setVisibility(View.VISIBLE);
                rel_map_view.setVisibility(View.GONE);
                viewMode = "list";
                if (filterType.equalsIgnoreCase("all")){
                    contactsPresenter.fetchContacts(allFilter, "", "created_date", "", 0,viewMode,"");
                }else {
                    Timber.d("open_card action getData  filter_id " + filterId);
                    contactsPresenter.fetchContacts(""+filterId, "", "created_date", "", 0,viewMode,"");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }else  if (item.getItemId() == R.id.created_at) {
            // Sort keys by item: created_at sends created_date, updated_at sends modified_date,
            // current_stage sends stage, last_contacted sends last_contacted, last_meeting sends
            // last_used, and distance sends distance.
            contactsPresenter.fetchContacts(allFilter, "", "created_date", "", 0,viewMode,"");
        } else  if (item.getItemId() == R.id.updated_at) {
            contactsPresenter.fetchContacts(allFilter, "", "modified_date", "", 0,viewMode,"");
        }else  if (item.getItemId() == R.id.current_stage) {
            contactsPresenter.fetchContacts(allFilter, "", "stage", "", 0,viewMode,"");
        }else  if (item.getItemId() == R.id.last_contacted) {
            contactsPresenter.fetchContacts(allFilter, "", "last_contacted", "", 0,viewMode,"");
        }else  if (item.getItemId() == R.id.last_meeting) {
            contactsPresenter.fetchContacts(allFilter, "", "last_used", "", 0,viewMode,"");
        }else  if (item.getItemId() == R.id.distance) {
            contactsPresenter.fetchContacts(allFilter, "", "distance", "", 0,viewMode,"");
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Low-memory events are relayed to the MapView, as its lifecycle contract requires.
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mMapView != null) {
            mMapView.onLowMemory();
        }
    }

    /**
     * Pause is relayed to the MapView so the map stops rendering with the fragment.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }

    }

    /**
     * Receives each fetched list. The item listener branches on the action text: "contact" opens
     * the call sheet, "open_detail_view" opens customer detail, and any other action opens the
     * action sheet.
     */
    @Override
    public void showDataList(ArrayList<DataModel> modelArrayList) {

        try {
            // A null list makes the size call below throw, and the outer catch then ends the
            // method.
            contactList = modelArrayList;
            Timber.d("modelArrayList "+modelArrayList.size());
            if ("map".equals(viewMode)) {
                refreshMarkers();
            }

            try {
                // An empty result shows the empty state and an empty adapter without calling setData.
                if (modelArrayList.size()==0){
                    showEmptyState();
                    contactsAdapter = new ContactsAdapter();
                    recyclerview.setAdapter(contactsAdapter);
                }else {
                    lnr_empty_wrapper.setVisibility(View.GONE);
                    contactsAdapter.setData(customTapTarget,getActivity(),modelArrayList, new ItemActionListener() {
                        @Override
                        public void onItemAction(String action, int position) {
                            if (action.equalsIgnoreCase("contact")){
                                ContactCall bottomSheet = new ContactCall();
                                bottomSheet.showContactDetails(getActivity(),modelArrayList.get(position).getEmail(),modelArrayList.get(position).getPhoneNumber(),modelArrayList.get(position).getAddress(),modelArrayList.get(position).getCallState(),modelArrayList.get(position).getCallTimestamp(),modelArrayList.get(position).getSmsState(),modelArrayList.get(position).getSmsTimestamp(), new TaskActionListener() {
                                    @Override
                                    public void onTaskAction(String action) {
                                        // Choosing call stores the contact in BeatPlanContacts'
                                        // static fields, sets isCallManual, and clears
                                        // CallTrackingService's callPopupPending flag.
                                        if (action.equals("call")){
                                            BeatPlanContacts.isCallManual=true;
                                            CallTrackingService.callPopupPending=false;
                                            BeatPlanContacts.contactData=modelArrayList.get(position);
                                        }
                                    }
                                });

                            } else if (action.equalsIgnoreCase("open_detail_view")){
                                try {

                                    // Packs contact fields into BeatPlanItem fields with other
                                    // names: for example, address goes into lastMet, email into
                                    // category, call state into lastVisitDate and SMS timestamp
                                    // into remarks. pendingTaskDetails below uses the same
                                    // mapping.
                                    BeatPlanItem data = new BeatPlanItem();
                                    data.setStatusText("" + modelArrayList.get(position).getId());
                                    data.setCustomerId("" + prefsDataManager.getChannelId());
                                    data.setOutletName(modelArrayList.get(position).getAssignedActivity());
                                    data.setPriorityOne(modelArrayList.get(position).getCol1());
                                    data.setRestrictType("");
                                    data.setPriorityTwo(modelArrayList.get(position).getCol2());
                                    data.setPhone(modelArrayList.get(position).getPhoneNumber());
                                    data.setLastMet(modelArrayList.get(position).getAddress());
                                    data.setCategory(modelArrayList.get(position).getEmail());
                                    data.setLastVisitDate(modelArrayList.get(position).getCallState());
                                    data.setCreatedDate(modelArrayList.get(position).getCallTimestamp());
                                    data.setNotes(modelArrayList.get(position).getSmsState());
                                    data.setRemarks(modelArrayList.get(position).getSmsTimestamp());
                                    data.setStatus(modelArrayList.get(position).getCreatedDate());

                                    // The contacted date is parsed as ISO without GMT and
                                    // formatted into source. A failure is caught on its own, so
                                    // the item is still sent, just without source.
                                    try{
                                        Date dt = DateUtils.parseIsoDateNoGmt(modelArrayList.get(position).getContactedDate());
                                        data.setSource(""+DateUtils.formatDateLabel(dt));
                                    }
                                    catch (Exception e){
                                        e.printStackTrace();
                                    }

                                    data.setExtras(modelArrayList.get(position).getValuesData());

                                    Intent intent = new Intent(getActivity(), CustomerDetailActivity.class);
                                    intent.putExtra(AppConstants.paramKey, data);
                                    // Along with the packed item, the full contact is also sent as
                                    // Gson JSON under "data".
                                    intent.putExtra("data",""+new Gson().toJson(modelArrayList.get(position)));
                                    startActivity(intent);
                                } catch (Exception e) {
                                    try {
                                        e.printStackTrace();
                                    }catch (Exception e1){
                                        e1.printStackTrace();
                                    }
                                }
                            }
                            else{
                                ContactAction bottomSheet = new ContactAction();
                                bottomSheet.showActions(getActivity(),dataManager.getCompany().getIs_meeting_module(), new TaskActionListener() {

                                    @Override
                                    public void onTaskAction(String action) {
                                        if (action.equalsIgnoreCase("schedule_meeting")) {
                                            try {
                                                Intent intent = new Intent(getActivity(), CreateMeetingActivity.class);
                                                intent.putExtra("from", "contacts");
                                                intent.putExtra("collection", prefsDataManager.getChannelId());
                                                intent.putExtra("data",""+new Gson().toJson(modelArrayList.get(position)));
                                                startActivity(intent);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }else if (action.equalsIgnoreCase("set_reminder")){
                                            try {
                                                Intent intent = new Intent(getActivity(), RemindersListActivity.class);
                                                // Attaches a smaller item with the id, channel,
                                                // activity, name and address. If building it fails,
                                                // the reminders screen still opens without it.
                                                try {
                                                    BeatPlanItem planItem=new BeatPlanItem();
                                                    planItem.setStatusText(""+modelArrayList.get(position).getId());
                                                    planItem.setCustomerId(""+prefsDataManager.getChannelId());
                                                    planItem.setOutletName(modelArrayList.get(position).getAssignedActivity());
                                                    planItem.setPriorityOne(modelArrayList.get(position).getCol1());
                                                    planItem.setLastMet(modelArrayList.get(position).getAddress());
                                                    intent.putExtra(AppConstants.paramKey,planItem);
                                                }catch (Exception e){ e.printStackTrace();}

                                                intent.putExtra("action","contacts");
                                                startActivity(intent);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        } else if (action.equalsIgnoreCase("create_task")) {
                                            try {



                                                // Created on first use, then overwritten by the same
                                                // setters each time, so it holds the contact last
                                                // chosen for create_task.
                                                if (pendingTaskDetails == null) {
                                                    pendingTaskDetails = new BeatPlanItem();
                                                }
                                                pendingTaskDetails.setStatusText("" + modelArrayList.get(position).getId());
                                                pendingTaskDetails.setCustomerId("" + prefsDataManager.getChannelId());
                                                pendingTaskDetails.setOutletName(modelArrayList.get(position).getAssignedActivity());
                                                pendingTaskDetails.setPriorityOne(modelArrayList.get(position).getCol1());
                                                pendingTaskDetails.setRestrictType("");
                                                pendingTaskDetails.setPriorityTwo(modelArrayList.get(position).getCol2());
                                                pendingTaskDetails.setPhone(modelArrayList.get(position).getPhoneNumber());
                                                pendingTaskDetails.setLastMet(modelArrayList.get(position).getAddress());
                                                pendingTaskDetails.setCategory(modelArrayList.get(position).getEmail());
                                                pendingTaskDetails.setLastVisitDate(modelArrayList.get(position).getCallState());
                                                pendingTaskDetails.setCreatedDate(modelArrayList.get(position).getCallTimestamp());
                                                pendingTaskDetails.setNotes(modelArrayList.get(position).getSmsState());
                                                pendingTaskDetails.setRemarks(modelArrayList.get(position).getSmsTimestamp());
                                                pendingTaskDetails.setStatus(modelArrayList.get(position).getCreatedDate());

                                                try{
                                                    Date dt = DateUtils.parseIsoDateNoGmt(modelArrayList.get(position).getContactedDate());
                                                    pendingTaskDetails.setSource(""+DateUtils.formatDateLabel(dt));
                                                }
                                                catch (Exception e){
                                                    e.printStackTrace();
                                                }

                                                pendingTaskDetails.setExtras(modelArrayList.get(position).getValuesData());


                                                // Requested only after pendingTaskDetails is filled,
                                                // because showMetaData forwards that item.
                                                taskFromContactPresenter.loadActivities(prefsDataManager.getChannelId());
                                            } catch (Exception e) {
                                                try {
                                                    e.printStackTrace();
                                                }catch (Exception e1){ e1.printStackTrace();}
                                            }
                                        }
                                    }
                                });

                            }
                        }
                    });

                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Empty body: summary data changes nothing on this screen.
     */
    @Override
    public void showSummary(JSONArray jsonArray) {

    }

    @Override
    public void showRestricted(boolean isRestricted) {

    }

    /**
     * Resume is forwarded to the MapView. When the host's static fabClicked flag is set, page 0 is
     * re-fetched by created_date with the current filter and viewMode.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            Timber.d("map on resume ");
            if (mMapView != null) {
                mMapView.onResume();
            }

            // The flag is cleared before fetching, so one set triggers only one reload.
            if (BeatPlanContacts.fabClicked) {
                BeatPlanContacts.fabClicked = Boolean.FALSE;
                if (filterType.equalsIgnoreCase("all")){
                    contactsPresenter.fetchContacts(allFilter, "", "created_date", "", 0,viewMode,"");
                }else {
                    Timber.d("open_card action getData  filter_id " + filterId);
                    contactsPresenter.fetchContacts(""+filterId, "", "created_date", "", 0,viewMode,"");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void showProgress(int progress) {

    }

    @Override
    public void showCustomerDetail(CustomerDetailData customerDetailData) {

    }
}
