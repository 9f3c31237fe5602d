/*
 * Shows contacts fetched by ContactsPresenter either as a RecyclerView list or as markers on a
 * Google MapView, and opens contact sheets, action sheets and detail screens for them.
 * loadContacts, the options menu and onResume (when BeatPlanContacts.fabClicked is set) request
 * data through fetchContacts with contactStatus, a sort key and viewMode. The presenter answers
 * through showDataList, which stores the list in dataModels, rebuilds the map through initMap and
 * fills the adapter. Each marker's title holds its dataModels index, which the marker click
 * listener and highlightMarker parse to pick the model and bind the floating detail card.
 * setUserVisibleHint and onCreateView share the visibility flags so a load requested before the
 * view exists runs once it does, and the fragment's lifecycle callbacks are forwarded to the
 * MapView.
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
import competent.groove.feetport.ui.calender.adapter.Refreshable;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import net.steamcrafted.materialiconlib.MaterialIconView;
import net.steamcrafted.materialiconlib.MaterialMenuInflater;

import org.json.JSONArray;
import timber.log.Timber;

/**
 * Serves as the view for three injected presenters, ContactsPresenter, BeatActionPresenter and
 * CreateTaskFromContactPresenter, each attached to this instance in onCreateView. Results come
 * back through the interface methods implemented below, chiefly showDataList and showMetaData.
 */
public class ThisWeekFragment extends BaseFragment implements DataListView, BeatActionView, Refreshable, MetaDataView {
    /**
     * Host activity cast from getActivity() in onCreateOptionsMenu, and null until then. The
     * colour fallbacks in bindCard read resources through it inside try blocks, so while it is
     * null those tints are left unchanged.
     */
    BeatPlanContacts beatPlanContacts;

    /**
     * Replaced by a fresh instance on every setupRecyclerView call; showDataList hands its models
     * to whichever instance is current at that moment.
     */
    ContactsAdapter contactsAdapter;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @Inject
    ContactsPresenter contactsPresenter;
    @Inject
    BeatActionPresenter beatActionPresenter;
    @Inject
    CustomTapTarget customTapTarget;
    @Inject
    ModifyThemeColour modifyThemeColour;
    @Inject
    PrefsDataManager prefsDataManager;
    @Inject
    DataManager dataManager;
    @Inject
    CreateTaskFromContactPresenter taskFromContactPresenter;

    @BindView(R.id.lnr_empty_wrapper)
    LinearLayout lnr_empty_wrapper;
    @BindView(R.id.ic_empty_image)
    ImageView ic_empty_image;
    @BindView(R.id.text_empty_title)
    TextView text_empty_title;
    @BindView(R.id.text_empty_subtitle)
    TextView text_empty_subtitle;
    @BindView(R.id.text_new_contact)
    TextView text_new_contact;

    /**
     * Set to true only when a visible hint arrives while the fragment is already resumed.
     * onCreateView runs the queued load only when this is false and pendingVisibleLoad is true.
     */
    private boolean isUserVisible = false;
    /**
     * Records a visible hint that came before the fragment was resumed, so the load can be run
     * later from onCreateView; a hint that hides the fragment clears it again.
     */
    private boolean pendingVisibleLoad = false;
    /**
     * Marks that the fragment has been shown at least once. A hidden hint resets the other two
     * flags only after this is true, so hints that arrive before the first visible one leave them
     * alone.
     */
    private boolean visibleOnce = false;
    /**
     * Assigned in the onMapReady callback registered by initMap and null before the first
     * callback; addMarker, updateMarkersOnMap and moveToCurrentLocation all draw on it.
     */
    GoogleMap googleMap;
    /**
     * Markers currently on the map, in the order addMarker created them. updateMarkersOnMap swaps
     * in a new empty list right after googleMap.clear(), so highlightMarker does not iterate
     * markers that clear() removed.
     */
    ArrayList<Marker> mapMarkers = new ArrayList<Marker>();

    @BindView(R.id.rel_map_view)
    RelativeLayout rel_map_view;

    @BindView(R.id.rel_list_view)
    RelativeLayout rel_list_view;
    /**
     * Last list delivered to showDataList. Its indices are the marker titles and the positions
     * passed to bindCard, so every lookup by index reads this field at the moment of the click.
     */
    ArrayList<DataModel> dataModels;
    @BindView(R.id.mMapView)
    MapView mMapView;
    /**
     * Checked by hasLocationPermission and requested by requestLocationPermission. The request
     * goes through ActivityCompat with the activity, so its result is delivered to the host
     * activity.
     */
    private static final String[] LOCATION_PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    /**
     * Found in onCreateOptionsMenu. onOptionsItemSelected keeps one of the two visible at a time,
     * so the menu offers whichever mode is not showing.
     */
    MenuItem mapViewMenuItem, listViewMenuItem;
    /**
     * viewMode supplies the sixth fetchContacts argument, except in the map and list branches,
     * which pass the literal they have just stored in it; sort items therefore keep the current
     * mode. contactStatus is not reassigned anywhere in this class.
     */
    String viewMode = "list", contactStatus = "connected";

    /**
     * Builds the view and wires it in a fixed order. Components are injected before the presenters
     * attach, because the presenters are injected fields and are null until inject runs.
     * ButterKnife binds the views before mMapView is used, since bound fields are null until then.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_manual, container, false);

        getActivityComponent().inject(this);
        contactsPresenter.attachView(this);
        beatActionPresenter.onViewAttached(this);
        taskFromContactPresenter.attachView(this);
        ButterKnife.bind(this, view);
        try {
            // MapView requires its host to forward the lifecycle, starting with onCreate and the
            // saved state. The matching onResume, onPause, onDestroy and onLowMemory calls are
            // forwarded in the overrides further down.
            mMapView.onCreate(savedInstanceState);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // pendingVisibleLoad is only set by setUserVisibleHint together with isUserVisible being false, so
            // this runs the load that setUserVisibleHint queued when the fragment became visible before its view
            // existed.
            if (!isUserVisible && pendingVisibleLoad) {
                // Perform your data loading / UI updates here
                try {
                    loadContacts();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // The map view is created above on every path; this deferred path also
                    // resumes it here, otherwise that is left to the lifecycle overrides below.
                    mMapView.onResume();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } catch (Exception e) {
        }
        return view;
    }

    /**
     * Adds one marker for the model at position when both coordinate strings are present and
     * numeric, titling it with the index as text so the listeners can find the model again; for
     * index 3 the title is "3". A value that does not parse throws NumberFormatException, which
     * the outer catch logs. That model then gets no marker, while later markers keep their own
     * indexes.
     */
    private void addMarker(int position, String latitude, String longitude) {
        if (latitude != null && longitude != null) {
            try {
                Timber.d("addMarker lat " + latitude + " longi  " + longitude);
                Double lati = Double.parseDouble(latitude);
                Double longi = Double.parseDouble(longitude);
                LatLng position1 = new LatLng(lati, longi);

                try {
                    mMapView.onResume();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Each marker starts with the default icon; highlightMarker later swaps icons by
                // comparing pos with this title.
                Marker marker = googleMap.addMarker(
                        new MarkerOptions()
                                .position(new LatLng(lati, longi))
                                .title(position + "")
                                .draggable(false));
                marker.setIcon(
                        BitmapDescriptorFactory
                                .fromResource(R.drawable.ic_map_marker_customer_view));
                // Every added marker animates the camera to itself at zoom 12. When
                // updateMarkersOnMap adds several in a row, each new animation replaces the
                // previous one, so the view ends on the last marker added.
                CameraPosition.Builder builder1 = new CameraPosition.Builder();
                builder1.target(position1);
                builder1.zoom(12);
                CameraPosition cameraPosition1 = builder1.build();
                googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition1));
                mapMarkers.add(marker);
                // The click listeners are set again for every marker. GoogleMap keeps one listener
                // of each kind, so the last registration wins, and since all copies read
                // dataModels and mapMarkers at click time they behave the same.
                googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                    @Override
                    public boolean onMarkerClick(Marker marker1) {
                        // The marker's getTitle() value is parsed as an index into dataModels, so it must
                        // hold a decimal position within the current list; it is read without a
                        // try, unlike the camera move below.
                        int cur_pos = Integer.parseInt(marker1.getTitle());
                        Timber.d("markerclicked pos  " + cur_pos + dataModels.get(cur_pos).getCol1());
                        // The clicked marker turns green before the camera moves, so the highlight
                        // shows even if the coordinates fail to parse below.
                        highlightMarker(cur_pos);
                        try {
                            // Coordinates are parsed again from the model rather than taken from
                            // the marker. This view tilts by 30 degrees and turns the bearing to
                            // 90, unlike the flat zoom-12 move made when the marker was added.
                            double lati = Double.parseDouble(dataModels.get(cur_pos).getLatitude());
                            double longi = Double.parseDouble(dataModels.get(cur_pos).getLongitude());


                            LatLng position1 = new LatLng(lati, longi);
                            CameraPosition.Builder builder1 = new CameraPosition.Builder();
                            builder1.target(position1);
                            builder1.zoom(12);
                            builder1.bearing(90);
                            builder1.tilt(30);
                            CameraPosition cameraPosition1 = builder1.build();
                            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition1));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        // Binds the detail card for the same index after the camera move has
                        // started.
                        bindCard(cur_pos);

                        // Returning true tells GoogleMap the click was handled, so its default
                        // behaviour of centring the marker and opening an info window does not
                        // run.
                        return true;
                    }
                });
                googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                    @Override
                    public void onMapClick(LatLng latLng) {
                        Timber.d("markerclicked onMapClick  ");
                        // Tapping empty map undoes a marker click: highlights are cleared and the
                        // card opened by bindCard is hidden.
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
     * The views from here to btn_actions make up the detail card over the map that bindCard fills;
     * ButterKnife binds them in onCreateView along with the fields above.
     */
    @BindView(R.id.icon_business)
    MaterialIconView icon_business;

    @BindView(R.id.icon_created)
    MaterialIconView icon_created;

    @BindView(R.id.icon_contacted)
    MaterialIconView icon_contacted;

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

    @BindView(R.id.text_created_date)
    public TextView text_created_date;


    @BindView(R.id.text_distance)
    public TextView text_distance;

    @BindView(R.id.text_contact_date)
    public TextView text_contact_date;

    /**
     * Container for the card. bindCard shows it after binding, and a map tap or a tap on cardview1
     * hides it.
     */
    @BindView(R.id.card_details)
    RelativeLayout card_details;

    @BindView(R.id.cardview1)
    CardView cardview1;

    @BindView(R.id.icon_used)
    MaterialIconView icon_used;

    @BindView(R.id.text_used_date)
    public TextView text_used_date;


    @BindView(R.id.btn_contacts)
    public Button btn_contacts;

    @BindView(R.id.btn_actions)
    public Button btn_actions;


    /**
     * Tints the toolbar's overflow icon. DrawableCompat.wrap makes tinting work on older API
     * levels, and mutate() gives the drawable its own state, so other users of the same icon
     * resource keep their colour. A toolbar without an overflow icon is left as it is.
     */
    public static void tintOverflowIcon(Toolbar toolbar, int tintColor) {
        Drawable overflowIcon = toolbar.getOverflowIcon();
        if (overflowIcon != null) {
            Drawable wrapDrawable = DrawableCompat.wrap(overflowIcon);
            DrawableCompat.setTint(wrapDrawable.mutate(), tintColor);
            toolbar.setOverflowIcon(wrapDrawable);
        }
    }

    /**
     * Fills the floating detail card from dataModels.get(position) and rebinds its three click
     * listeners, so each captures this position. The stage, contacted and last-used rows each hide
     * when their value is null or empty. When a stage is present its colour string tints the icons
     * and backgrounds; otherwise colorPrimaryDark is used. For example, a created value of "5" is
     * shown as "5d ago". An exception before the end leaves the card's visibility as it was.
     */
    private void bindCard(int position) {
        try {
            // The first character of col1 becomes the avatar letter. A null or empty col1 throws
            // here and is caught, so the letter from the previously bound contact stays.
            char name = dataModels.get(position).getCol1().charAt(0);
            text_name_letter.setText("" + name);

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            text_name.setText("" + dataModels.get(position).getCol1());

            // There are three outcomes: a non-empty stage shows the chip in the model's colour,
            // while an empty or null stage hides it and applies colorPrimaryDark to the same five
            // views.
            if (dataModels.get(position).getStage() != null) {
                if (dataModels.get(position).getStage().length() != 0) {
                    text_stage.setText("" + dataModels.get(position).getStage());
                    text_stage.setVisibility(View.VISIBLE);

                    try {

                        // Color.parseColor throws for a missing or unparsable string. The five
                        // tints run in order inside one try, so a failure stops at that point, the
                        // views from there on keep their previous colour, and the stage text stays
                        // set.
                        icon_business.setColor(Color.parseColor(dataModels.get(position).getColor()));
                        // Each background is mutated before it is recoloured, so only this view
                        // changes and not other views sharing the same drawable state. A
                        // background of another drawable type makes the cast throw inside the same
                        // try.
                        icon_created.setColor(Color.parseColor(dataModels.get(position).getColor()));
                        ((StateListDrawable) text_name_letter.getBackground().mutate()).setColorFilter
                                (Color.parseColor(dataModels.get(position).getColor()), PorterDuff.Mode.SRC);

                        ((GradientDrawable) text_stage.getBackground().mutate()).setColor(Color.parseColor(dataModels.get(position).getColor()));
                        ((GradientDrawable) text_percentage.getBackground().mutate()).setColor(Color.parseColor(dataModels.get(position).getColor()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    text_stage.setText("");
                    text_stage.setVisibility(View.GONE);
                    try {

                        icon_business.setColor(beatPlanContacts.getResources().getColor(R.color.colorPrimaryDark));
                        icon_created.setColor(beatPlanContacts.getResources().getColor(R.color.colorPrimaryDark));
                        ((StateListDrawable) text_name_letter.getBackground().mutate()).setColorFilter
                                (beatPlanContacts.getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC);

                        ((GradientDrawable) text_stage.getBackground().mutate()).setColor(beatPlanContacts.getResources().getColor(R.color.colorPrimaryDark));
                        ((GradientDrawable) text_percentage.getBackground().mutate()).setColor(beatPlanContacts.getResources().getColor(R.color.colorPrimaryDark));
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
                    ((StateListDrawable) text_name_letter.getBackground().mutate()).setColorFilter
                            (beatPlanContacts.getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC);

                    ((GradientDrawable) text_stage.getBackground().mutate()).setColor(beatPlanContacts.getResources().getColor(R.color.colorPrimaryDark));
                    ((GradientDrawable) text_percentage.getBackground().mutate()).setColor(beatPlanContacts.getResources().getColor(R.color.colorPrimaryDark));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            text_store_name.setText("" + dataModels.get(position).getCol2());
            text_percentage.setText("" + dataModels.get(position).getPercentageTime());

            // Unlike the contacted and last-used rows below, created is shown without a null or
            // empty check, with the suffix added directly.
            text_created_date.setText(dataModels.get(position).getCreated() + "d ago");

            // The contacted date and its icon are always toggled as a pair, so the icon appears
            // only with a value next to it.
            if (dataModels.get(position).getContacted() != null) {
                if (dataModels.get(position).getContacted().length() != 0) {
                    text_contact_date.setText(dataModels.get(position).getContacted() + "d ago");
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

            // The last-used date follows the same pair rule as the contacted date.
            if (dataModels.get(position).getLastUsed() != null) {
                if (dataModels.get(position).getLastUsed().length() != 0) {
                    text_used_date.setText(dataModels.get(position).getLastUsed() + "d ago");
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

            // Distance has its own try, so a failure here does not stop the listener setup and
            // card display that follow.
            try {
                text_distance.setText("" + dataModels.get(position).getDistance());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Each bindCard call replaces the previous listeners on the shared buttons, so they
            // act on the contact most recently bound.
            btn_actions.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        ContactAction contactAction = new ContactAction();
                        // The sheet receives the company's meeting-module setting, and its
                        // callback reports the chosen action as a string. Only schedule_meeting,
                        // set_reminder and create_task are handled; any other string does nothing.
                        contactAction.showActions(getActivity(), dataManager.getCompany().getIs_meeting_module(), new TaskActionListener() {
                            @Override
                            public void onTaskAction(String message) {
                                if (message.equalsIgnoreCase("schedule_meeting")) {
                                    try {
                                        Intent inte = new Intent(getActivity(), CreateMeetingActivity.class);
                                        // The meeting screen gets the source tag, the channel id
                                        // and the whole model serialized by Gson under "data".
                                        inte.putExtra("from", "contacts");

                                        inte.putExtra("collection", prefsDataManager.getChannelId());
                                        inte.putExtra("data", new Gson().toJson(dataModels.get(position)));
                                        startActivity(inte);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else if (message.equalsIgnoreCase("set_reminder")) {
                                    try {
                                        Intent inte = new Intent(getActivity(), RemindersListActivity.class);
                                        // From the card, the reminders screen gets only the action
                                        // extra, whereas the list path in showDataList also
                                        // attaches a BeatPlanItem.
                                        inte.putExtra("action", "contacts");
                                        startActivity(inte);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else if (message.equalsIgnoreCase("create_task")) {

                                    try {
                                        // This fragment is attached to the task presenter as its
                                        // MetaDataView in onCreateView; showMetaData below is that
                                        // interface's callback and opens the next screen.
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

            btn_contacts.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        // The ContactCall sheet gets the email, phone, address and the call and
                        // SMS state and timestamps. Its callback does nothing on this path, unlike
                        // the list path, which records a manual call.
                        ContactCall contactCall = new ContactCall();
                        contactCall.showContactDetails(getActivity(),
                                dataModels.get(position).getEmail(),
                                dataModels.get(position).getPhoneNumber(),
                                dataModels.get(position).getAddress(),
                                dataModels.get(position).getCallState(),
                                dataModels.get(position).getCallTimestamp(),
                                dataModels.get(position).getSmsState(),
                                dataModels.get(position).getSmsTimestamp(),
                                new TaskActionListener() {
                                    @Override
                                    public void onTaskAction(String message) {

                                    }
                                });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // Tapping the card opens CustomerDetailActivity with a BeatPlanItem built from the
            // model, then hides the card so it is gone on return.
            cardview1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        BeatPlanItem beatPlanItem = new BeatPlanItem();

                        // The model id goes into statusText and the channel id into customerId,
                        // the same mapping the open_detail_view branch uses. This path fills fewer
                        // fields and sends no "data" extra.
                        beatPlanItem.setStatusText("" + dataModels.get(position).getId());
                        beatPlanItem.setCustomerId("" + prefsDataManager.getChannelId());
                        beatPlanItem.setOutletName(dataModels.get(position).getAssignedActivity());
                        beatPlanItem.setPriorityOne(dataModels.get(position).getCol1());
                        beatPlanItem.setExtras(dataModels.get(position).getValuesData());
                        Intent inte = new Intent(getActivity(), CustomerDetailActivity.class);
                        inte.putExtra(AppConstants.paramKey, beatPlanItem);
                        startActivity(inte);

                        card_details.setVisibility(View.GONE);
                    } catch (Exception e) {
                        try {
                            e.printStackTrace();
                        } catch (Exception e2) {
                            try {
                                e2.printStackTrace();
                            } catch (Exception e3) {
                                e3.printStackTrace();
                            }
                        }
                    }

                }
            });
            // The card is shown only after all its fields and listeners are set.
            card_details.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Rebuilds all markers from dataModels: clear() removes the old ones, mapMarkers restarts
     * empty, and addMarker runs once per index. With three models where the second has a null
     * latitude, markers titled "0" and "2" are created and the camera ends at model 2. An empty
     * list has no marker to move the camera to, so ensureLocationEnabled is asked to centre on the
     * user instead.
     */
    private void updateMarkersOnMap() {
        try {
            googleMap.clear();
            mapMarkers = new ArrayList<Marker>();
            Timber.d("addMarker updateMarkersOnMap beatTaskDataModels  " + dataModels.size());
            if (dataModels.size() == 0) ensureLocationEnabled();
            for (int i = 0; i < dataModels.size(); i++) {

                addMarker(i, dataModels.get(i).getLatitude(), dataModels.get(i).getLongitude());

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runtime permissions exist from API 23 (M); below that, permissions are granted at install
     * time, so the check returns true straight away. Otherwise every entry in LOCATION_PERMISSIONS
     * must be granted.
     */
    private boolean hasLocationPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true;
        for (String perm : LOCATION_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(getActivity(), perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private void requestLocationPermission() {
        ActivityCompat.requestPermissions(getActivity(), LOCATION_PERMISSIONS, 100);
    }

    /**
     * Runs only after onboarding and takes one of three paths. Without permission it requests it
     * and stops. With permission and GPS on, it centres on the current location. With GPS off, it
     * shows the enable-GPS prompt through showGpsAction.
     */
    private void ensureLocationEnabled() {
        try {
            if (prefsDataManager.isOnboardingDone()) {
                if (!hasLocationPermission()) {
                    requestLocationPermission();
                } else {
                    boolean gpsEnabled = LocationUtils2.isGpsEnabledForTag(LocationUtils2.libraryTag, getActivity().getApplicationContext());// check if gps is enabled
                    if (gpsEnabled) {
                        moveToCurrentLocation();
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
     * Starts location updates with GeoLocationTracker. For a non-null result it animates to that
     * position at zoom 17, closer than the zoom 12 used for markers.
     */
    private void moveToCurrentLocation() {
        Timber.d("getlocation");
        new GeoLocationTracker(getActivity()
                , new LocationCallback() {
            @Override
            public void onLocationResult(LocationTrackingRequest locTrac) {
                if (locTrac != null) {

                    // The tracker's coordinates arrive as strings and are parsed here; only the
                    // camera moves, and no marker is added for the user.
                    double lati = Double.parseDouble(locTrac.getLatitude());
                    double longi = Double.parseDouble(locTrac.getLongitude());
                    LatLng position = new LatLng(lati, longi);
                    googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(position, 17));
                }

            }
        }
        ).startLocationUpdates();
    }

    /**
     * Initializes the Maps SDK, then asks the MapView for its map. The callback stores the map in
     * googleMap, sets the my-location layer by onboarding state and redraws the markers from the
     * current dataModels. showDataList and the map menu item both call this, and each call
     * registers another callback, so each delivery of data leads to a fresh marker rebuild.
     */
    private void initMap() {

        try {

            // MapsInitializer prepares classes such as BitmapDescriptorFactory, which addMarker
            // and highlightMarker use for the marker icons. A failure here is logged and
            // getMapAsync still runs.
            MapsInitializer.initialize(getActivity().getApplicationContext());

        } catch (Exception e) {
            e.printStackTrace();
        }

        mMapView.getMapAsync(new OnMapReadyCallback() {

            @Override
            public void onMapReady(GoogleMap mMap) {
                try {
                    googleMap = mMap;
                    // The flag passed to setMyLocationEnabled follows onboarding, as the map menu item and
                    // ensureLocationEnabled do.
                    if (prefsDataManager.isOnboardingDone()) {
                        googleMap.setMyLocationEnabled(true);
                    } else {
                        googleMap.setMyLocationEnabled(false);
                    }

                    updateMarkersOnMap();


                } catch (SecurityException e) {
                    // setMyLocationEnabled(true) throws SecurityException when location permission
                    // has not been granted; it is caught and logged here rather than in the
                    // general handler below.
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Inflates the menu with MaterialMenuInflater so its icons take the theme's primary colour,
     * and shows the map tap target on the host toolbar. It also stores the map and list items and
     * offers the map option only once onboarding is done. The overflow icon is tinted with the
     * same primary colour at the end.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        MaterialMenuInflater iconFactory = MaterialMenuInflater.with(getActivity());
        iconFactory.setDefaultColor(modifyThemeColour.getPrimaryColorInt());

        iconFactory.inflate(R.menu.menu_new_beatplan, menu);
        try {
            Timber.d(" BeatPlanContacts taptarget");

            // If the host is not BeatPlanContacts the cast throws, the exception is caught and no
            // tap target is shown.
            beatPlanContacts = (BeatPlanContacts) getActivity();
            customTapTarget.showNewBeatPlanMapTarget(getActivity(), beatPlanContacts.toolbar);
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }


        try {
            mapViewMenuItem = menu.findItem(R.id.map_view);
            listViewMenuItem = menu.findItem(R.id.list_view);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Gating the map option on onboarding matches initMap, which enables the my-location layer
        // under the same condition.
        if (prefsDataManager.isOnboardingDone()) {
            mapViewMenuItem.setVisible(true);
        } else {
            mapViewMenuItem.setVisible(false);
        }

        try {
            // Casts the host again to reach its toolbar. A host that is not BeatPlanContacts makes
            // the cast throw, and the icon is then left untinted.
            beatPlanContacts = (BeatPlanContacts) getActivity();

            tintOverflowIcon(beatPlanContacts.toolbar, modifyThemeColour.getPrimaryColorInt());
        } catch (Exception e) {

        }
    }

    /**
     * The map and list items swap which container and menu item are visible, store the mode and
     * refetch. The sort items refetch with their sort key and the current viewMode. Every path
     * ends by returning whatever the superclass returns.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.map_view) {
            try {
                mapViewMenuItem.setVisible(false);
                listViewMenuItem.setVisible(true);

                rel_list_view.setVisibility(View.GONE);
                rel_map_view.setVisibility(View.VISIBLE);
                try {
                    viewMode = "map";

                    contactsPresenter.fetchContacts(contactStatus, "7", "created_date", "", 0, "map", "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // initMap runs right away, so markers for the list already held in dataModels are
                // drawn while the new fetch is pending.
                initMap();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (menuItem.getItemId() == R.id.list_view) {
            try {
                mapViewMenuItem.setVisible(true);
                listViewMenuItem.setVisible(false);
                rel_list_view.setVisibility(View.VISIBLE);
                rel_map_view.setVisibility(View.GONE);
                try {
                    viewMode = "list";

                    contactsPresenter.fetchContacts(contactStatus, "7", "created_date", "", 0, "list", "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (menuItem.getItemId() == R.id.created_at) {
            // Each sort item passes its own key as the third argument: created_date,
            // modified_date, stage, last_contacted, last_used or distance. The other arguments
            // stay as in loadContacts.
            contactsPresenter.fetchContacts(contactStatus, "7", "created_date", "", 0, viewMode, "");
        } else if (menuItem.getItemId() == R.id.updated_at) {
            contactsPresenter.fetchContacts(contactStatus, "7", "modified_date", "", 0, viewMode, "");
        } else if (menuItem.getItemId() == R.id.current_stage) {
            contactsPresenter.fetchContacts(contactStatus, "7", "stage", "", 0, viewMode, "");
        } else if (menuItem.getItemId() == R.id.last_contacted) {
            contactsPresenter.fetchContacts(contactStatus, "7", "last_contacted", "", 0, viewMode, "");
        } else if (menuItem.getItemId() == R.id.last_meeting) {
            contactsPresenter.fetchContacts(contactStatus, "7", "last_used", "", 0, viewMode, "");
        } else if (menuItem.getItemId() == R.id.distance) {
            contactsPresenter.fetchContacts(contactStatus, "7", "distance", "", 0, viewMode, "");
        }
        return super.onOptionsItemSelected(menuItem);
    }


    /**
     * The null check covers a destroy without a created view, where ButterKnife never bound
     * mMapView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (mMapView != null) mMapView.onDestroy();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mMapView != null) mMapView.onLowMemory();
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            if (mMapView != null) mMapView.onPause();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Three cases are handled: visible while resumed loads contacts at once, visible before resume
     * queues the load for onCreateView, and hidden after a first showing clears the queued load.
     * For example, a hint of true while not resumed sets pendingVisibleLoad to true and
     * isUserVisible to false, the pair onCreateView checks.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        try {
            if (isVisibleToUser && isResumed()) {
                // Fragment is visible AND fully initialized
                isUserVisible = true;
                pendingVisibleLoad = false;
                visibleOnce = true;

                try {
                    loadContacts();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Timber.d("ThisWeekFragment FormsFragment setUserVisibleHint 111 ");
            } else if (isVisibleToUser) {
                // Fragment is visible but NOT ready yet
                isUserVisible = false;
                pendingVisibleLoad = true;   // queue it for later
                visibleOnce = true;
                Timber.d("ThisWeekFragment FormsFragment setUserVisibleHint 222 ");
            } else if (!isVisibleToUser && visibleOnce) {
                // Fragment hidden
                pendingVisibleLoad = false;
                isUserVisible = false;
                Timber.d("ThisWeekFragment FormsFragment setUserVisibleHint 333 ");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Recreates the adapter and fetches with the created_date sort and the current viewMode, so a
     * sort chosen from the menu falls back to created_date on the next load.
     */
    public void loadContacts() {

        try {
            setupRecyclerView();
            contactsPresenter.fetchContacts(contactStatus, "7", "created_date", "", 0, viewMode, "");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A new LinearLayoutManager and adapter are attached on every call; showDataList later fills
     * whichever adapter is current.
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
    public void showSummary(JSONArray jsonArray) {

    }

    @Override
    public void refresh() {

    }

    @Override
    public void reset() {

    }

    @Override
    public void showProgress(int progress) {

    }

    @Override
    public void showRestricted(boolean show) {

    }

    @Override
    public void showCustomerDetail(CustomerDetailData data) {

    }

    /**
     * Shows the empty-state panel with its image and title. The subtitle is made INVISIBLE rather
     * than GONE, so it keeps its space in the layout.
     */
    private void showEmptyState() {
        try {
            Timber.d("modelArrayList lnr_empty_wrapper visible");
            lnr_empty_wrapper.setVisibility(View.VISIBLE);
            ic_empty_image.setImageResource(R.drawable.file_emptyscreen_docs);

            text_empty_title.setText(getResources().getString(R.string.empty_title_data_pending));
            text_empty_subtitle.setVisibility(View.INVISIBLE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the presenter's results: stores them in dataModels, rebuilds the map through
     * initMap in either view mode, then shows the empty state for an empty list or fills the
     * adapter. The adapter callback reads from models, the list captured here, so its positions
     * refer to this delivery even if dataModels is replaced later.
     */
    @Override
    public void showDataList(ArrayList<DataModel> models) {
        try {
            dataModels = models;
            Timber.d("modelArrayList " + models.size());

            try {
                initMap();
            } catch (Exception e) {
                e.printStackTrace();
                // hideLoading runs only when initMap throws.
                hideLoading();
            }
            try {
                if (models.size() == 0) {
                    showEmptyState();
                    // An empty list hides the header line as well as the list content.
                    text_new_contact.setVisibility(View.GONE);
                } else {
                    Timber.d("modelArrayList lnr_empty_wrapper elseee ");
                    lnr_empty_wrapper.setVisibility(View.GONE);
                    text_new_contact.setVisibility(View.VISIBLE);
                    text_new_contact.setText("" + "These contacts have been contacted this week");
                    // The adapter reports actions as strings with a position. "contact" opens the
                    // contact sheet, "open_detail_view" opens CustomerDetailActivity, and any
                    // other string opens the action sheet.
                    contactsAdapter.setData(customTapTarget,getActivity(), models, new ItemActionListener() {
                        @Override
                        public void onItemAction(String taskAction, int pos) {
                            if (taskAction.equalsIgnoreCase("contact")) {
                                ContactCall contactCall = new ContactCall();
                                contactCall.showContactDetails(getActivity(),
                                        models.get(pos).getEmail(),
                                        models.get(pos).getPhoneNumber(),
                                        models.get(pos).getAddress(),
                                        models.get(pos).getCallState(),
                                        models.get(pos).getCallTimestamp(),
                                        models.get(pos).getSmsState(),
                                        models.get(pos).getSmsTimestamp(),
                                        new TaskActionListener() {
                                            @Override
                                            public void onTaskAction(String message) {
                                                // Choosing call records it in static fields shared
                                                // with other classes: BeatPlanContacts.isCallManual
                                                // becomes true, CallTrackingService.callPopupPending
                                                // becomes false, and BeatPlanContacts.contactData
                                                // holds this model.
                                                if (message.equals("call")) {
                                                    BeatPlanContacts.isCallManual = true;
                                                    CallTrackingService.callPopupPending = false;
                                                    BeatPlanContacts.contactData = models.get(pos);

                                                }
                                            }
                                        });
                            } else if (taskAction.equalsIgnoreCase("open_detail_view")) {
                                try {

                                    // The detail item carries contact fields under other names:
                                    // col2 in priorityTwo, address in lastMet, email in category,
                                    // call state and time in lastVisitDate and createdDate, and
                                    // SMS state and time in notes and remarks.
                                    BeatPlanItem beatPlanItem = new BeatPlanItem();


                                    beatPlanItem.setStatusText("" + models.get(pos).getId());
                                    beatPlanItem.setCustomerId("" + prefsDataManager.getChannelId());
                                    beatPlanItem.setOutletName(models.get(pos).getAssignedActivity());
                                    beatPlanItem.setPriorityOne(models.get(pos).getCol1());
                                    beatPlanItem.setRestrictType("");


                                    beatPlanItem.setPriorityTwo(models.get(pos).getCol2());
                                    beatPlanItem.setPhone(models.get(pos).getPhoneNumber());
                                    beatPlanItem.setLastMet(models.get(pos).getAddress());
                                    beatPlanItem.setCategory(models.get(pos).getEmail());
                                    beatPlanItem.setLastVisitDate(models.get(pos).getCallState());
                                    beatPlanItem.setCreatedDate(models.get(pos).getCallTimestamp());
                                    beatPlanItem.setNotes(models.get(pos).getSmsState());
                                    beatPlanItem.setRemarks(models.get(pos).getSmsTimestamp());
                                    try {
                                        // The contacted date is parsed as an ISO date and
                                        // formatted as a label into source. If that fails, source
                                        // stays unset and the rest of the item is still sent.
                                        beatPlanItem.setSource("" + DateUtils.formatDateLabel(DateUtils.parseIsoDateNoGmt(models.get(pos).getContactedDate())));

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    beatPlanItem.setExtras(models.get(pos).getValuesData());

                                    Intent inte = new Intent(getActivity(), CustomerDetailActivity.class);
                                    inte.putExtra(AppConstants.paramKey, beatPlanItem);
                                    Gson gson = new Gson();
                                    String json = gson.toJson(models.get(pos));
                                    // The full model also travels as Gson JSON under "data", next
                                    // to the BeatPlanItem.
                                    inte.putExtra("data", json);

                                    startActivity(inte);

                                } catch (Exception e) {
                                    try {
                                        e.printStackTrace();
                                    } catch (Exception e2) {
                                        e2.printStackTrace();
                                    }
                                }
                            } else {

                                // Any action string besides the two above opens the action sheet,
                                // with the same three action names as the card's Actions button;
                                // the reminder branch here also attaches a BeatPlanItem.
                                ContactAction contactAction = new ContactAction();
                                contactAction.showActions(getActivity(), dataManager.getCompany().getIs_meeting_module(), new TaskActionListener() {
                                    @Override
                                    public void onTaskAction(String message) {
                                        if (message.equalsIgnoreCase("schedule_meeting")) {
                                            try {
                                                Intent inte = new Intent(getActivity(), CreateMeetingActivity.class);
                                                inte.putExtra("from", "contacts");

                                                inte.putExtra("collection", prefsDataManager.getChannelId());
                                                inte.putExtra("data", new Gson().toJson(models.get(pos)));
                                                startActivity(inte);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        } else if (message.equalsIgnoreCase("set_reminder")) {
                                            try {
                                                Intent inte = new Intent(getActivity(), RemindersListActivity.class);

                                                try {

                                                    // The BeatPlanItem has its own try, so a failure
                                                    // while building it still starts the reminders
                                                    // screen with only the action extra.
                                                    BeatPlanItem beatPlanItem = new BeatPlanItem();


                                                    beatPlanItem.setStatusText("" + models.get(pos).getId());
                                                    beatPlanItem.setCustomerId("" + prefsDataManager.getChannelId());
                                                    beatPlanItem.setOutletName(models.get(pos).getAssignedActivity());
                                                    beatPlanItem.setPriorityOne(models.get(pos).getCol1());
                                                    beatPlanItem.setLastMet(models.get(pos).getAddress());
                                                    inte.putExtra(AppConstants.paramKey, beatPlanItem);


                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                // The action extra is added whether or not the item
                                                // was attached.
                                                inte.putExtra("action", "contacts");
                                                startActivity(inte);

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        } else if (message.equalsIgnoreCase("create_task")) {
                                            try {
                                                taskFromContactPresenter.loadActivities(prefsDataManager.getChannelId());
                                            } catch (Exception e) {
                                                e.printStackTrace();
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
     * Opens SelectActivityTerritoryStateActivity with the metadata, the per-key arrays and the
     * workflow map, adding the channel id as text under param1Key.
     */
    @Override
    public void showMetaData(ArrayList<JsonObject> metaData, HashMap<String, JSONArray> metaDatas, HashMap<String, ArrayList<WorkFlow>> workFlowHashMap) {
        Intent inte = SelectActivityTerritoryStateActivity.Companion.createIntent(getContext(), metaData, metaDatas, workFlowHashMap);
        inte.putExtra(AppConstants.param1Key, "" + prefsDataManager.getChannelId());
        startActivity(inte);
    }


    /**
     * Forwards onResume to the MapView, then consumes the static BeatPlanContacts.fabClicked flag.
     * The flag is reset before the fetch, so one setting of it triggers a single reload here.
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
                BeatPlanContacts.fabClicked = Boolean.FALSE;
                contactsPresenter.fetchContacts(contactStatus, "7", "created_date", "", 0, viewMode, "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // pos == -1 resets every marker to the default icon
    private void highlightMarker(int pos) {
        try {
            // This compares pos with each marker's title, which holds its dataModels index, so
            // models skipped in addMarker do not shift later markers.
            for (int i = 0; i < mapMarkers.size(); i++) {
                Timber.d("setMarkersDefaultColor " + pos + "value 1 " + i);
                // For example, with pos 2 and markers titled "0", "2" and "3", only the marker
                // titled "2" gets the green icon and the other two get the default one.
                if (Integer.parseInt(mapMarkers.get(i).getTitle()) == pos) {
                    mapMarkers.get(i).setIcon(BitmapDescriptorFactory
                            .fromResource(R.drawable.ic_map_marker_customer_view_green));
                    Timber.d("setMarkersDefaultColor green");
                } else {
                    mapMarkers.get(i).setIcon(BitmapDescriptorFactory
                            .fromResource(R.drawable.ic_map_marker_customer_view));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
