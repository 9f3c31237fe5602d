/*
 * Shows the beat-plan entries of the tab selected in the host activity's view pager, either as a
 * paged list or as map markers with a detail card, and opens the detail, action or collection-form
 * screen for a chosen entry. newInstance puts the shared metadata lists into static fields. Once
 * the fragment has both a view and a visibility hint, refreshSelectedTab picks the tab's metadata
 * and asks the presenter for the view. showMessage switches to the map layout and showErrorMessage
 * to the list layout; both start reloadBeats, which resets paging and asks the presenter for the
 * first page. Each page comes back through showBeatPlans, which adds it to the adapter, moves the
 * offset on and redraws the markers. The search box and the sort menu items go through the same
 * reload path.
 */
package competent.groove.feetport.ui.beatPlan.fragments;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.MenuItemCompat;
import androidx.core.view.ViewCompat;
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

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.model.BeatPlanMeta;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.callback.LocationCallback;
import competent.groove.feetport.location.fetch.GeoLocationTracker;
import competent.groove.feetport.smartlocation.model.LocationTrackingRequest;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.beatPlan.BeatPlanActionActivity;
import competent.groove.feetport.ui.beatPlan.BeatPlanActivity;
import competent.groove.feetport.ui.beatPlan.adapter.EndlessScrollListener;
import competent.groove.feetport.ui.beatPlan.adapter.RecyclerAdapter;
import competent.groove.feetport.ui.beatPlan.listener.ItemActionListener;
import competent.groove.feetport.ui.beatPlan.model.BeatPlanInfo;
import competent.groove.feetport.ui.beatPlan.model.BeatPlanItem;
import competent.groove.feetport.ui.beatPlan.model.BeatPlanSummary;
import competent.groove.feetport.ui.beatPlan.presenter.BeatFragmentPresenter;
import competent.groove.feetport.ui.beatPlan.view.BeatListView;
import competent.groove.feetport.ui.collection.CustomerDetailActivity;
import competent.groove.feetport.ui.dynamicform.TaskDynamicForm;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.FormMediaCounts;
import competent.groove.feetport.utils.LocationUtils2;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import java.util.ArrayList;

import javax.inject.Inject;

import net.steamcrafted.materialiconlib.MaterialIconView;
import net.steamcrafted.materialiconlib.MaterialMenuInflater;

import timber.log.Timber;

/**
 * Acts as the view for BeatFragmentPresenter and as the toolbar search listener, so every
 * keystroke in the search box reaches onQueryTextChange.
 */
public class BeatFragment extends BaseFragment implements BeatListView, SearchView.OnQueryTextListener {

    /**
     * The same array is used for the runtime check in hasLocationPermission and for the request
     * that onRequestPermissionsResult matches by code 100.
     */
    private static final String[] locationPermissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Static, so every instance shares these lists and each newInstance call replaces them for all
     * instances; refreshSelectedTab indexes them with BeatPlanSummary.getIndex().
     */
    static ArrayList<BeatPlanMeta> beatPlanMetas = new ArrayList<>();
    static ArrayList<FormsMetaData> formsMetas = new ArrayList<>();
    /**
     * One summary per view-pager page; the current pager item picks the entry, and its tab type
     * decides whether beatPlanMetas or formsMetas is indexed.
     */
    static ArrayList<BeatPlanSummary> tabModels = new ArrayList<>();
    /**
     * Set by refreshSelectedTab; reloadBeats, search and paging read its viewPager and toolbar, so
     * those steps fail into their catch blocks until it is set.
     */
    BeatPlanActivity beatPlanActivity;
    /**
     * Metadata of the selected tab when that tab is not a collection tab.
     */
    BeatPlanMeta beatPlanMeta;
    /**
     * Replaced by each setupRecyclerView call; reloadBeats and onQueryTextChange clear it, and
     * showBeatPlans appends to it.
     */
    RecyclerAdapter adapter;
    /**
     * Null until onMapReady stores it; updateMarkersOnMap, addMarker and requestCurrentLocation
     * all draw on it.
     */
    GoogleMap googleMap;
    /**
     * Entries behind the current markers; a marker's title is an index into this list.
     */
    ArrayList<BeatPlanInfo> beatTaskModels;
    /**
     * Menu items stay null until onCreateOptionsMenu looks them up, so methods run earlier either
     * check for null or rely on their catch blocks.
     */
    MenuItem mapViewItem;
    MenuItem listViewItem;
    MenuItem calloutSortItem;
    MenuItem lastUsedSortItem;
    MenuItem distanceSortItem;
    MenuItem createCollectionItem;
    /**
     * Form metadata of the selected collection tab; openCreateCollectionForm starts a task for it
     * and stores its id and names in preferences.
     */
    FormsMetaData formsMeta;
    /**
     * The floating card that bindBeatCard fills for a clicked marker; a click on empty map space
     * hides it again.
     */
    @BindView(R.id.card_details)
    RelativeLayout card_details;
    @BindView(R.id.ic_empty_image)
    ImageView ic_empty_image;
    @BindView(R.id.lnr_empty_wrapper)
    LinearLayout lnr_empty_wrapper;
    @BindView(R.id.text_empty_title)
    TextView text_empty_title;
    @BindView(R.id.text_empty_subtitle)
    TextView text_empty_subtitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.mMapView)
    MapView mMapView;
    @BindView(R.id.rel_map_view)
    RelativeLayout rel_map_view;
    @BindView(R.id.rel_list_view)
    RelativeLayout rel_list_view;
    @BindView(R.id.item_progress_bar)
    ProgressBar item_progress_bar;
    @BindView(R.id.cardview)
    CardView cardview;
    @BindView(R.id.view_divider)
    View view_divider;
    @Inject
    CustomTapTarget customTapTarget;
    @BindView(R.id.text_callout)
    TextView text_callout;
    @BindView(R.id.ic_action)
    MaterialIconView ic_action;
    @BindView(R.id.text_distance)
    TextView text_distance;
    @BindView(R.id.text_last_met)
    TextView text_last_met;
    @BindView(R.id.priority1)
    public TextView priority1;
    @BindView(R.id.priority2)
    TextView priority2;
    @BindView(R.id.priority3)
    TextView priority3;
    @BindView(R.id.text_last_date)
    TextView text_last_date;
    @Inject
    PrefsDataManager prefsDataManager;
    @Inject
    BeatFragmentPresenter mPresenter;
    @Inject
    ModifyThemeColour modifyThemeColour;
    @BindView(R.id.lnr_bottom)
    LinearLayout lnr_bottom;
    @BindView(R.id.text_additional_value)
    TextView text_additional_value;
    @BindView(R.id.lnr_wrapper)
    LinearLayout lnr_wrapper;
    /**
     * Last visibility hint; onCreateView reads it to run the refresh that an early hint could not
     * run.
     */
    boolean userVisible = false;
    /**
     * Count of entries loaded since the last reset, sent as the paging offset; after pages of 20
     * and 15 it is 35, so the next load-more asks from "35".
     */
    int pageOffset = 0;
    String searchText = "";
    /**
     * Current search query, sent as the second search argument when more pages load, so paging
     * stays inside the search results.
     */
    private String queryText = "";
    /**
     * Holds markers in the order addMarker created them, so highlightMarker can recolour them;
     * updateMarkersOnMap swaps in a new list on each redraw.
     */
    ArrayList<Marker> markers = new ArrayList<>();
    /**
     * True while the search action view is expanded; it picks the empty-state variant and goes
     * into the adapter and into each action model.
     */
    private boolean searchActive = false;

    /**
     * Adds one marker for entry i. A null latitude or longitude, or text that does not parse as a
     * double, leaves that entry without a marker, because the parse sits inside the try block.
     */
    private void addMarker(int i, String lat, String longi) {

        if (lat != null) {
            if (longi != null) {

                try {
                    Timber.d("addMarker lat " + lat + " longi  " + longi);
                    Double latitude = Double.parseDouble(lat);
                    Double longitude = Double.parseDouble(longi);
                    LatLng latLng = new LatLng(latitude, longitude);
                    try {
                        mMapView.onResume();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // the marker carries its list position as text, read back on click
                    Marker marker = googleMap.addMarker(new MarkerOptions().position(latLng).title("" + i).draggable(false));
                    marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_marker_customer_view));
                    // For zooming automatically to the location of the marker
                    CameraPosition cameraPosition = new CameraPosition.Builder().target(latLng).zoom(12).build();
                    // Each marker moves the camera to itself at zoom 12, so after a batch the
                    // camera rests on the last marker added.
                    googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                    markers.add(marker);
                    // The click listeners belong to the whole map, so each call replaces the
                    // previous ones with the same logic and one pair serves every marker.
                    googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {

                        @Override
                        public boolean onMarkerClick(Marker arg0) {
                            // The title holds the entry's position; the third marker added has
                            // title "2" and selects beatTaskModels.get(2).
                            int position = Integer.parseInt(arg0.getTitle());
                            Timber.d("markerclicked pos  " + position + beatTaskModels.get(position).getPriority1());
                            highlightMarker(position);
                            try {
                                // Re-centres on the entry with a tilted, rotated view; bad
                                // coordinates are caught here so the card below is still bound.
                                LatLng latLng = new LatLng(Double.parseDouble(beatTaskModels.get(position).getLatitude()),
                                        Double.parseDouble(beatTaskModels.get(position).getLongitude()));

                                CameraPosition cameraPosition = new CameraPosition.Builder().target(latLng)
                                        .zoom(12).bearing(90).tilt(30).build();

                                googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            bindBeatCard(position, beatTaskModels.get(position));
                            // Returning true consumes the click, so the map's default marker
                            // handling (info window and camera move) does not run.
                            return true;
                        }
                    });

                    googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                        @Override
                        public void onMapClick(LatLng point) {
                            Timber.d("markerclicked onMapClick  ");
                            // -1 matches no marker index, so every marker goes back to the default
                            // icon.
                            highlightMarker(-1);
                            card_details.setVisibility(View.GONE);
                        }
                    });


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }

    }

    /**
     * Below Android M, permissions are granted at install time, so the method returns true there
     * without checking.
     */
    private boolean hasLocationPermission() {
        // Runtime permissions apply from Android M on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : locationPermissions) {
                if (ContextCompat.checkSelfPermission(getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Hands the built item to the customer detail screen under AppConstants.paramKey; a launch
     * failure is only logged.
     */
    private void openCustomerDetail(BeatPlanItem beatPlanItem) {

        try {
            Intent in = new Intent(getActivity(), CustomerDetailActivity.class);
            in.putExtra(AppConstants.paramKey, beatPlanItem);
            startActivity(in);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Asks the presenter to create a manual task for the selected form, stores the form's id, name
     * and canonical name in preferences, and then opens the dynamic form in collection mode with
     * the form name as the second extra.
     */
    private void openCreateCollectionForm() {

        try {


            // Must run after refreshSelectedTab has set formsMeta for a collection tab; with
            // formsMeta unset the outer catch ends the method and no form opens.
            mPresenter.createManualTask(formsMeta);
            try {
                prefsDataManager.setFormId(formsMeta.getForm_id());
                prefsDataManager.setFormName(formsMeta.getForm_name());
                prefsDataManager.setCanonicalName(formsMeta.getCanonical_name());
            } catch (Exception e) {
                e.printStackTrace();
            }
            Intent in = new Intent(getActivity(), TaskDynamicForm.class);
            in.putExtra(AppConstants.paramKey, "collection_task");
            in.putExtra(AppConstants.param1Key, formsMeta.getForm_name() + "");
            in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(in);
            // Hides the loading indicator only on the success path; the catch below only logs.
            hideLoading();
        } catch (Exception e) {
            try {
                e.printStackTrace();

            } catch (Exception f) {
                f.printStackTrace();
            }


        }
    }

    /**
     * Asks GeoLocationTracker for a fix and zooms the map to it at level 17, closer than the
     * marker zoom of 12; a null result leaves the camera where it is.
     */
    private void requestCurrentLocation() {
        Timber.d("getlocation");
        new GeoLocationTracker(getActivity(), new LocationCallback() {
            @Override
            public void onLocationResult(LocationTrackingRequest request) {

                if (request != null) {

                    Double latitude = Double.parseDouble(request.getLatitude());
                    Double longitude = Double.parseDouble(request.getLongitude());
                    LatLng latLng = new LatLng(latitude, longitude);

                    googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17));

                }
            }
        }).startLocationUpdates();
    }

    /**
     * Builds the parcel for the detail and action screens. The three priorities and the last date
     * come from the card's text views, not from the entry, so the card must already show this
     * entry, as bindBeatCard ensures. Appending "" turns each value into a String, so a null field
     * becomes the text "null". Returns null if any step throws.
     */
    private BeatPlanItem buildActionModel(BeatPlanInfo beatPlanModel) {
        try {
            BeatPlanItem taskModel = new BeatPlanItem();
            taskModel.setPriority1(priority1.getText() + "");
            taskModel.setPriority2(priority2.getText() + "");
            taskModel.setPriority3(priority3.getText() + "");
            taskModel.setLastDate(text_last_date.getText() + "");
            taskModel.setCustomerId(beatPlanModel.getCustomerId() + "");
            taskModel.setCustomerName(beatPlanModel.getCustomerName() + "");
            taskModel.setCustomerType(beatPlanModel.getCustomerType() + "");
            taskModel.setAddress(beatPlanModel.getAddress() + "");
            taskModel.setCity(beatPlanModel.getCity() + "");
            taskModel.setTaskId(beatPlanModel.getTaskId() + "");
            taskModel.setExtraData(beatPlanModel.getExtraData());
            taskModel.setStatus(beatPlanModel.getStatus() + "");
            taskModel.setActionData(beatPlanModel.getActionData());
            taskModel.setDistance(beatPlanModel.getDistance());
            taskModel.setLatitude(beatPlanModel.getLatitude());
            taskModel.setLongitude(beatPlanModel.getLongitude());
            taskModel.setCallout(beatPlanModel.getCallout());
            // The search state goes in as the text "true" or "false".
            taskModel.setSearchActive(searchActive + "");
            taskModel.setFormData(beatPlanModel.getFormData());
            taskModel.setAdditionalValue(beatPlanModel.getAdditionalValue());
            return taskModel;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Stores the three lists in the static fields, replacing what earlier instances saw, and
     * returns a new fragment with no arguments; the lists are read later by refreshSelectedTab and
     * the search calls.
     */
    public static BeatFragment newInstance(ArrayList<BeatPlanMeta> beatPlanMetaArrayListnew, ArrayList<FormsMetaData> formsMetasnew, ArrayList<BeatPlanSummary> viewPagerSlectedTabModelArrayList) {
        beatPlanMetas = beatPlanMetaArrayListnew;
        formsMetas = formsMetasnew;
        tabModels = viewPagerSlectedTabModelArrayList;

        Timber.d("initTab init  beatPlanMetaArrayList " + beatPlanMetas);
        Timber.d("initTab init personsCollectionData " + formsMetas);
        Timber.d("initTab init viewPagerSlectedTabModelArrayList size " + tabModels.size());


        return new BeatFragment();
    }

    /**
     * Does nothing unless location is enabled in preferences. Without permission it only requests
     * it, and onRequestPermissionsResult continues from there. With permission it centres on the
     * current location if a provider is available, and shows the enable-GPS prompt if not.
     */
    private void ensureLocationEnabled() {
        try {
            if (prefsDataManager.isLocationEnabled()) {
                if (!hasLocationPermission()) {
                    requestLocationPermission();
                    return;
                }

                // Permission has already been granted
                if (LocationUtils2.isLocationAvailable(LocationUtils2.LOCATION_PERMISSION, getActivity()
                        .getApplicationContext())) {
                    requestCurrentLocation();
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
     * Initialises the Maps SDK and waits for the map before drawing this batch; updateMarkersOnMap
     * clears the map first, so each call shows only the entries passed in.
     */
    private void setupMap(final ArrayList<BeatPlanInfo> beatTaskModels) {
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
                    // The my-location layer needs location permission; without it a
                    // SecurityException lands in the catch below.
                    if (prefsDataManager.isLocationEnabled()) {
                        googleMap.setMyLocationEnabled(true);
                    }

                    updateMarkersOnMap(beatTaskModels);

                } catch (SecurityException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Finds the summary for the current pager page and loads the matching metadata, then always
     * calls showBeatPlanView on the presenter, even when an earlier step failed. If the page
     * cannot be read, for example because the activity is not a BeatPlanActivity, the first
     * summary is used. With summaries [beat 0, collection 0, beat 1] and page 2 selected,
     * beatPlanMetas.get(1) is chosen.
     */
    private void refreshSelectedTab() {
        BeatPlanSummary model;

        try {
            beatPlanActivity = (competent.groove.feetport.ui.beatPlan.BeatPlanActivity) getActivity();
            Timber.d("initTab beatPlanMetaArrayList " + beatPlanMetas);
            Timber.d("initTab personsCollectionData " + formsMetas);


            try {
                model = tabModels.get(beatPlanActivity.viewPager.getCurrentItem());

            } catch (Exception e) {
                e.printStackTrace();
                model = tabModels.get(0);
            }

            Timber.d("initTab getSelected_tab_type " + model.getSelectedTabType());

            // The tab type is compared without regard to case; anything other than "collection" is
            // treated as a beat tab.
            if (model.getSelectedTabType().equalsIgnoreCase("collection")) {
                Timber.d("initTab getSelected_tab_type model.getIndex() " + model.getIndex());
                Timber.d("initTab getSelected_tab_type model size () " + formsMetas.size());
                formsMeta = formsMetas.get(model.getIndex());
                Timber.d("initTab getSelected_tab_type collectionPersonsMetaData " + formsMeta);
                try {
                    // The add-item option shows only when the first form setting's
                    // is_allow_add_item is the text "true" in any case; if the menu is not yet
                    // created, the exception is caught here.
                    if (formsMeta.getForm_settings().get(0).getGeneral().getIs_allow_add_item() != null) {
                        if (formsMeta.getForm_settings().get(0).getGeneral().getIs_allow_add_item().equalsIgnoreCase("true")) {
                            createCollectionItem.setVisible(true);
                        } else {
                            createCollectionItem.setVisible(false);
                        }
                    } else {
                        createCollectionItem.setVisible(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            else {
                Timber.d("initTab getSelected_tab_type else beat  " + model.getSelectedTabType());
                beatPlanMeta = beatPlanMetas.get(model.getIndex());

                try {

                    // Checked for null because this refresh can run before onCreateOptionsMenu has
                    // created the items.
                    if (createCollectionItem != null) {
                        createCollectionItem.setVisible(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        mPresenter.showBeatPlanView();
    }

    private void openBeatPlanAction(View v, BeatPlanItem beatPlanItem) {

        try {
            Intent in = new Intent(getActivity(), BeatPlanActionActivity.class);
            in.putExtra(AppConstants.paramKey, beatPlanItem);
            startActivity(in);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    private void requestLocationPermission() {

        // Request code 100 is the only code that onRequestPermissionsResult handles.
        ActivityCompat.requestPermissions(getActivity(), locationPermissions, 100);
    }

    /**
     * Starts over from the first page: it clears the adapter, resets the offset and the query, and
     * requests offset "0" for the current tab. If setupRecyclerView has not yet created the
     * adapter, clearItems throws and the outer catch skips the whole reload.
     */
    private void reloadBeats() {


        try {
            showLoading();
            adapter.clearItems();
            pageOffset = 0;
            queryText = "";
            if (!AppConstants.emptyString.equals("")) {
                searchText = AppConstants.emptyString;
            }
            mPresenter.searchBeatPlans(searchText, "", tabModels.get(beatPlanActivity.viewPager.getCurrentItem()), "0");
            hideLoading();
            try {
                // Removing old listeners first keeps a single paging listener; otherwise each
                // reload would add one more, and each would request the same next page.
                recyclerview.clearOnScrollListeners();
                recyclerview.addOnScrollListener(new EndlessScrollListener() {
                    @Override
                    public void onLoadMore() {
                        try {
                            Timber.d("loadmoredata");
                            // Shown while a page loads; showBeatPlans hides it, and so does a
                            // failed request below.
                            item_progress_bar.setVisibility(View.VISIBLE);

                            try {
                                searchText = AppConstants.emptyString;

                                // Asks for the page that starts at the current offset with the
                                // current query; with 20 entries loaded the offset sent is "20".
                                mPresenter.searchBeatPlans(searchText + "", queryText, tabModels.get(beatPlanActivity.viewPager.getCurrentItem()), pageOffset + "");
                            } catch (Exception e) {
                                e.printStackTrace();
                                item_progress_bar.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Fills the floating map card for one entry and wires its two buttons, then shows it. The
     * theme colours are applied first, and a disabled status then overrides them. Any failure in a
     * styling block is caught on its own, so the card still appears.
     */
    private void bindBeatCard(final int position, final BeatPlanInfo beatPlanModel) {

        try {

            String full_stop = " • ";
            // The bullet separator goes in front of the second priority only when that priority is
            // not empty, so an entry with only a first priority shows no stray bullet.
            String result = FormMediaCounts.enlargeText(full_stop);

            if (beatPlanModel.getPriority1() == null) {
                priority1.setText("");
            } else {
                priority1.setText(beatPlanModel.getPriority1());
            }

            if (beatPlanModel.getPriority2() != null) {
                if (beatPlanModel.getPriority2().isEmpty()) {
                    priority2.setText("");
                } else {
                    priority2.setText(result + "" + beatPlanModel.getPriority2());
                }

            } else {
                priority2.setText("");
            }

            if (beatPlanModel.getPriority3() != null) {
                priority3.setText(beatPlanModel.getPriority3());
            } else {
                priority3.setText("");
            }

            if (beatPlanModel.getLastMetDate() != null) {
                text_last_date.setText(beatPlanModel.getLastMetDate() + "");
            } else {
                text_last_date.setText("");
            }

            // The label depends on the date text just set: blank or whitespace-only text shows the
            // no-meeting string, anything else shows the last-date label.
            try {
                if (text_last_date.getText().toString().trim().length() == 0) {
                    text_last_met.setText(getResources().getString(R.string.text_no_meeting) + "");

                } else {
                    text_last_met.setText(getResources().getString(R.string.text_last_date) + "");
                }

            } catch (Exception e) {
                e.printStackTrace();

            }
            // The position makes the transition name unique per entry, for example "4_card".
            ViewCompat.setTransitionName(cardview, String.valueOf(position) + "_card");


            // The action model is built when the button is tapped, from the card's texts at that
            // moment.
            ic_action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        BeatPlanItem beatPlanItem = buildActionModel(beatPlanModel);
                        try {
                            openBeatPlanAction(cardview, beatPlanItem);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });


            try {
                // Each block casts a background to GradientDrawable; a layout with another
                // drawable type throws ClassCastException, and that block keeps its default
                // colours.
                GradientDrawable dr = (GradientDrawable) text_callout.getBackground();
                dr.setColor(modifyThemeColour.getPrimaryColour());
                text_callout.setTextColor(modifyThemeColour.getTextColour());
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                GradientDrawable dr = (GradientDrawable) text_distance.getBackground();
                dr.setColor(modifyThemeColour.getPrimaryColour());
                text_distance.setTextColor(modifyThemeColour.getTextColour());
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                GradientDrawable dr = (GradientDrawable) ic_action.getBackground();
                dr.setColor(modifyThemeColour.getTextColour());
                ic_action.setColor(modifyThemeColour.getPrimaryColour());

            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                GradientDrawable dr = (GradientDrawable) view_divider.getBackground();
                dr.setColor(modifyThemeColour.getPrimaryColour());
                text_last_date.setTextColor(modifyThemeColour.getTextColour());
                text_last_met.setTextColor(modifyThemeColour.getTextColour());

            } catch (Exception e) {
                e.printStackTrace();
            }


            try {
                if (beatPlanModel.getCallout() != null) {
                    if (beatPlanModel.getCallout().length() != 0) {
                        text_callout.setText(beatPlanModel.getCallout() + "");
                        text_callout.setVisibility(View.VISIBLE);
                    } else {
                        text_callout.setVisibility(View.GONE);
                    }
                } else {

                    text_callout.setVisibility(View.GONE);
                }
                // An empty or null distance uses INVISIBLE, which keeps its space in the layout;
                // the callout above uses GONE, which removes it.
                if (beatPlanModel.getDistance() != null) {
                    if (beatPlanModel.getDistance().length() != 0) {
                        text_distance.setText(beatPlanModel.getDistance() + "");
                        text_distance.setVisibility(View.VISIBLE);
                    } else {
                        text_distance.setVisibility(View.INVISIBLE);
                    }
                } else {
                    text_distance.setVisibility(View.INVISIBLE);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }


            // A tap on the card records the customer id with the presenter, opens the customer
            // detail and hides the card.
            cardview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        BeatPlanItem beatPlanItem = buildActionModel(beatPlanModel);
                        mPresenter.setView(beatPlanModel.getCustomerId());
                        openCustomerDetail(beatPlanItem);
                        card_details.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            try {
                // A null status throws here; the catch skips only the disabled styling, and the
                // card is still shown.
                if (beatPlanModel.getStatus().equalsIgnoreCase(AppConstants.disabledKey)) {
                    ic_action.setEnabled(false);
                    try {
                        GradientDrawable dr = (GradientDrawable) text_callout.getBackground();
                        dr.setColor(modifyThemeColour.getDisabledColour());
                        text_callout.setTextColor(modifyThemeColour.getDisabledTextColour());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        GradientDrawable dr = (GradientDrawable) text_distance.getBackground();
                        dr.setColor(modifyThemeColour.getDisabledColour());
                        text_distance.setTextColor(modifyThemeColour.getDisabledTextColour());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        GradientDrawable dr = (GradientDrawable) ic_action.getBackground();
                        dr.setColor(modifyThemeColour.getDisabledTextColour());
                        ic_action.setColor(modifyThemeColour.getDisabledColour());

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        GradientDrawable dr = (GradientDrawable) view_divider.getBackground();
                        dr.setColor(modifyThemeColour.getPrimaryColour());
                        text_last_date.setTextColor(modifyThemeColour.getDisabledTextColour());
                        text_last_met.setTextColor(modifyThemeColour.getDisabledTextColour());

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            card_details.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * The no-entries state, used when search is not active.
     */
    private void showEmptyState() {
        try {
            lnr_empty_wrapper.setVisibility(View.VISIBLE);
            ic_empty_image.setImageResource(R.drawable.ic_empty_beat_plan);
            text_empty_title.setText(getResources().getString(R.string.empty_title_beatplan));
            text_empty_subtitle.setText(getResources().getString(R.string.empty_sub_title_beatplan));
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * The no-match state, used while the search view is expanded.
     */
    private void showEmptySearchState() {
        try {
            lnr_empty_wrapper.setVisibility(View.VISIBLE);
            ic_empty_image.setImageResource(R.drawable.ic_empty_searchinbeatplan);
            text_empty_title.setText(getResources().getString(R.string.empty_title_search_in_beatplan));
            text_empty_subtitle.setText(getResources().getString(R.string.empty_sub_title_search_in_beatplan));
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Turns the marker at the given index green and every other marker default; -1 resets them
     * all.
     */
    private void highlightMarker(int selectedPosition) {
        try {

            for (int i = 0; i < markers.size(); i++) {
                Timber.d("setMarkersDefaultColor " + selectedPosition + "value 1 " + i);
                if (i == selectedPosition) {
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
     * mutate() gives the wrapped drawable its own state, so the tint does not change other users
     * of the same overflow drawable.
     */
    public static void tintOverflowIcon(Toolbar toolbar, int color) {
        final Drawable overflowIcon = toolbar.getOverflowIcon();
        if (overflowIcon != null) {
            Drawable drawableCompat = DrawableCompat.wrap(overflowIcon);
            DrawableCompat.setTint(drawableCompat.mutate(), color);
            toolbar.setOverflowIcon(drawableCompat);
        }
    }

    /**
     * Puts in a new, empty adapter, which drops any entries loaded before, and then starts the
     * first page through reloadBeats. Tapping a row sends its string to the presenter's setView
     * and opens the customer detail; tapping the row's action opens the action screen.
     */
    private void setupRecyclerView() {

        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));

        adapter = new RecyclerAdapter(getActivity(),
                new ArrayList<BeatPlanInfo>(), new ItemActionListener() {

            @Override
            public void onItemAction(String beatPlanModel, BeatPlanItem beatPlanItem) {
                try {

                    mPresenter.setView(beatPlanModel);
                    openCustomerDetail(beatPlanItem);


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onActionClicked(RecyclerAdapter.MyViewHolder holder, BeatPlanItem beatPlanItem) {
                try {

                    openBeatPlanAction(holder.cardview, beatPlanItem);


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }


        }
        );

        recyclerview.setAdapter(adapter);

        reloadBeats();

    }

    /**
     * Resets all three sort titles, then adds the ascending or descending suffix to the active
     * sort only. An order type equal to AppConstants.emptyKey means ascending, so sort by distance
     * with that type reads as the distance title plus the ascending suffix. Any failure, such as
     * items not yet created, is dropped without logging.
     */
    private void updateSortMenuTitles() {
        try {
            String selectedSort = mPresenter.getOrderBy();
            String sortType = mPresenter.getOrderType();
            Timber.d("setSortingOprions " + selectedSort + "type  " + sortType);

            calloutSortItem.setVisible(true);
            lastUsedSortItem.setVisible(true);
            distanceSortItem.setVisible(true);
            calloutSortItem.setTitle(getResources().getString(R.string.sort_by_callout));
            distanceSortItem.setTitle(getResources().getString(R.string.sort_by_distance));
            lastUsedSortItem.setTitle(getResources().getString(R.string.sort_by_last_meet));

            if (selectedSort.equalsIgnoreCase(AppConstants.calloutKey)) {
                if (sortType.equalsIgnoreCase(AppConstants.emptyKey)) {
                    calloutSortItem.setTitle(getResources().getString(R.string.sort_by_callout).concat(getResources().getString(R.string.sort_by_asc)));

                } else {
                    calloutSortItem.setTitle(getResources().getString(R.string.sort_by_callout).concat(getResources().getString(R.string.sort_by_desc)));
                }
            } else if (selectedSort.equalsIgnoreCase(AppConstants.distanceKey)) {
                if (sortType.equalsIgnoreCase(AppConstants.emptyKey)) {
                    distanceSortItem.setTitle(getResources().getString(R.string.sort_by_distance).concat(getResources().getString(R.string.sort_by_asc)));

                } else {
                    distanceSortItem.setTitle(getResources().getString(R.string.sort_by_distance).concat(getResources().getString(R.string.sort_by_desc)));
                }
            } else if (selectedSort.equalsIgnoreCase(AppConstants.lastUsedAtKey)) {
                if (sortType.equalsIgnoreCase(AppConstants.emptyKey)) {
                    lastUsedSortItem.setTitle(getResources().getString(R.string.sort_by_last_meet).concat(getResources().getString(R.string.sort_by_asc)));

                } else {
                    lastUsedSortItem.setTitle(getResources().getString(R.string.sort_by_last_meet).concat(getResources().getString(R.string.sort_by_desc)));
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Replaces the entries behind the markers, clears every old marker and rebuilds the marker
     * list before adding new ones, so marker titles and the list indices start together at 0.
     */
    private void updateMarkersOnMap(ArrayList<BeatPlanInfo> beatTaskModels) {
        try {
            this.beatTaskModels = beatTaskModels;
            googleMap.clear();
            markers = new ArrayList<>();

            Timber.d("addMarker updateMarkersOnMap beatTaskDataModels  " + beatTaskModels.size());
            // with no entries, the map moves to the current location instead
            if (beatTaskModels.size() == 0) {
                ensureLocationEnabled();

            } else {
                // The loop index becomes each marker's title, which the click handler turns back
                // into the list position.
                for (int i = 0; i < beatTaskModels.size(); i++) {
                    addMarker(i, beatTaskModels.get(i).getLatitude(), beatTaskModels.get(i).getLongitude());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the toolbar menu with icons in the theme's text colour and keeps references to the
     * items that the rest of the fragment toggles. It then sets the create-collection item for the
     * current tab, wires the search view's expand and collapse handling, tints the overflow icon
     * and sets the sort titles.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        MaterialMenuInflater iconProvider = MaterialMenuInflater.with(getActivity());
        iconProvider.setDefaultColor(modifyThemeColour.getTextColour());
        iconProvider.inflate(R.menu.menu_beat_plan, menu);
        try {
            mapViewItem = menu.findItem(R.id.map_view);
            listViewItem = menu.findItem(R.id.list_view);
            calloutSortItem = menu.findItem(R.id.callout);
            lastUsedSortItem = menu.findItem(R.id.last_used_at);
            distanceSortItem = menu.findItem(R.id.distance);
            createCollectionItem = menu.findItem(R.id.create_collection);

        } catch (Exception e) {
            e.printStackTrace();
        }

        BeatPlanSummary model;
        try {

            Timber.d("initTab collectionPersonsMetaData  " + formsMeta);
            Timber.d("initTab collectionPersonsMetaData beatPlanMeta" + beatPlanMeta);


            try {
                model = tabModels.get(beatPlanActivity.viewPager.getCurrentItem());

            } catch (Exception e) {
                // The fallback to the first summary also covers a null host activity, since
                // reading its viewPager throws.
                model = tabModels.get(0);
            }

            Timber.d("initTab getSelected_tab_type " + model.getSelectedTabType());

            if (model.getSelectedTabType().equalsIgnoreCase("collection")) {
                // Unlike refreshSelectedTab, this branch leaves the item unchanged when no form
                // metadata is loaded yet.
                if (formsMeta != null) {
                    if (formsMeta.getForm_settings().get(0).getGeneral().getIs_allow_add_item() != null) {
                        if (formsMeta.getForm_settings().get(0).getGeneral().getIs_allow_add_item().equalsIgnoreCase("true")) {
                            createCollectionItem.setVisible(true);
                        } else {
                            createCollectionItem.setVisible(false);
                        }
                    } else {
                        createCollectionItem.setVisible(false);
                    }

                }

            } else {
                createCollectionItem.setVisible(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            MenuItem searchItem = menu.findItem(R.id.search);
            SearchView searchViewAndroidActionBar =
                    (SearchView) MenuItemCompat.getActionView(searchItem);
            searchViewAndroidActionBar.setOnQueryTextListener(this);
            // While searching, the view toggles and sort items are hidden and the list is
            // reloaded; on collapse the toggle for the view not in use comes back, the sort titles
            // are rebuilt and the list reloads without a query.
            MenuItemCompat.setOnActionExpandListener(searchItem, new MenuItemCompat.OnActionExpandListener() {
                @Override
                public boolean onMenuItemActionCollapse(MenuItem item) {
                    Timber.d("search collapse");
                    // In list view the map toggle is shown, and in map view the list toggle.
                    if (mPresenter.getView().equalsIgnoreCase(AppConstants.listKey)) {
                        mapViewItem.setVisible(true);
                    } else {
                        listViewItem.setVisible(true);
                    }
                    calloutSortItem.setVisible(true);
                    lastUsedSortItem.setVisible(true);
                    distanceSortItem.setVisible(true);
                    updateSortMenuTitles();
                    reloadBeats();
                    searchActive = false;
                    return true; // Return true to collapse action view
                }

                @Override
                public boolean onMenuItemActionExpand(MenuItem item) {


                    Timber.d("search expand");
                    mapViewItem.setVisible(false);
                    listViewItem.setVisible(false);
                    calloutSortItem.setVisible(false);
                    lastUsedSortItem.setVisible(false);
                    distanceSortItem.setVisible(false);
                    reloadBeats();
                    searchActive = true;
                    return true; // Return true to expand action view
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // A freshly built menu has its search view collapsed, so the flag starts as false.
            searchActive = false;
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        try {
            tintOverflowIcon(beatPlanActivity.toolbar, modifyThemeColour.getTextColour());
        } catch (Exception e) {
        }


        try {
            updateSortMenuTitles();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Timber.d("viewcreated AnalysisFragment ");
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.beat_collection_fragment_layout, container, false);
        // Binding must come before refreshSelectedTab below, because that refresh and the
        // presenter's callbacks use the bound views.
        ButterKnife.bind(this, view);
        getActivityComponent().inject(this);
        // Injection has to happen first, since mPresenter is null until inject runs.
        mPresenter.onAttach(this);
        try {
            // The refresh runs here only if the visibility hint arrived before the view existed.
            // Otherwise setUserVisibleHint runs it.
            if (userVisible) {
                refreshSelectedTab();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // MapView needs these lifecycle calls forwarded from its fragment; the same forwarding
            // continues in onResume, onPause, onLowMemory and onDestroy.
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
        // Forwards destruction so the MapView releases its map resources.
        mMapView.onDestroy();
    }

    /**
     * Despite its name, this switches to the map layout: it shows the map, hides the list, shows
     * only the list toggle and hides the sort items, then reloads so the entries come back as
     * markers through showBeatPlans.
     */
    @Override
    public void showMessage(String title, String value) {
        try {
            rel_map_view.setVisibility(View.VISIBLE);
            rel_list_view.setVisibility(View.GONE);
            try {
                mapViewItem.setVisible(false);
                listViewItem.setVisible(true);
            } catch (Exception e) {
                e.printStackTrace();
            }

            calloutSortItem.setVisible(false);
            lastUsedSortItem.setVisible(false);
            distanceSortItem.setVisible(false);
            reloadBeats();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Each branch catches its own errors. After any branch the call still goes to super, and that
     * result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == android.R.id.home) {
            getActivity().finish();
        }

        if (id == R.id.map_view) {
            try {
                Timber.d("beatplanview onOptionsItemSelected " + "map");
                mPresenter.setView("map");
                mapViewItem.setVisible(false);
                listViewItem.setVisible(true);
                try {
                    // The map tap target shows only once; the tap-target flow counts as complete
                    // once both the list and the map flags are set.
                    if (!prefsDataManager.isMapTapTargetShown()) {
                        customTapTarget.showMapViewTapTarget(getActivity(), beatPlanActivity.toolbar);
                        prefsDataManager.setMapTapTargetShown(true);
                        if (prefsDataManager.isListTapTargetShown() && prefsDataManager.isMapTapTargetShown()) {
                            prefsDataManager.setTapTargetsCompleted(true);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The order values are passed on, but showMessage does not read them.
                showMessage(mPresenter.getOrderBy(), mPresenter.getOrderType());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        if (id == R.id.list_view) {
            try {
                Timber.d("beatplanview onOptionsItemSelected " + "list");
                mPresenter.setView("list");
                listViewItem.setVisible(false);
                mapViewItem.setVisible(true);
                // Despite its name, this call switches to the list layout.
                showErrorMessage(mPresenter.getOrderBy(), mPresenter.getOrderType());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        if (id == R.id.callout) {
            try {
                // Each sort item records the key with the presenter, rebuilds the titles and
                // restarts from the first page.
                mPresenter.setOrderBy(AppConstants.calloutKey);
                updateSortMenuTitles();
                reloadBeats();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (id == R.id.distance) {
            try {
                mPresenter.setOrderBy(AppConstants.distanceKey);
                updateSortMenuTitles();
                reloadBeats();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (id == R.id.last_used_at) {
            try {
                mPresenter.setOrderBy(AppConstants.lastUsedAtKey);
                updateSortMenuTitles();
                reloadBeats();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (id == R.id.create_collection) {
            try {
                openCreateCollectionForm();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Forwards the low-memory signal to the MapView.
        mMapView.onLowMemory();
    }

    /**
     * Every change restarts the search from offset "0" with the new query, and stores the query so
     * load-more pages keep it; an empty string after deleting the text reloads all entries.
     */
    @Override
    public boolean onQueryTextChange(String s) {
        try {
            Timber.d("search onQueryTextChange");
            adapter.clearItems();
            pageOffset = 0;
            queryText = "" + s;
            mPresenter.searchBeatPlans("", "" + s, tabModels.get(beatPlanActivity.viewPager.getCurrentItem()), "0");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        Timber.d("search onQueryTextSubmit");

        // The search already ran in onQueryTextChange; returning false lets the SearchView do its
        // own submit handling.
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the MapView along with the fragment.
        mMapView.onPause();
    }

    /**
     * The hint can arrive before the view exists. Then only the flag is stored, and onCreateView
     * runs the refresh later. Once a view exists, the refresh runs on every hint, whether true or
     * false.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        try {
            Timber.d("viewcreated AnalysisFragment setUserVisibleHint ");
            userVisible = isVisibleToUser;
            if (getView() != null) {
                refreshSelectedTab();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Despite its name, this switches to the list layout. The menu items are checked for null
     * because this can run before the menu exists. setupRecyclerView then puts in a fresh adapter
     * and loads the first page.
     */
    @Override
    public void showErrorMessage(String title, String value) {
        try {
            rel_list_view.setVisibility(View.VISIBLE);
            rel_map_view.setVisibility(View.GONE);
            try {
                if (mapViewItem != null)
                    mapViewItem.setVisible(true);
                if (listViewItem != null)
                    listViewItem.setVisible(false);
            } catch (Exception e) {
                e.printStackTrace();
            }

            updateSortMenuTitles();

            setupRecyclerView();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Handles only the code 100 request. Each permission is checked again with checkSelfPermission
     * instead of through grantResults; for one that is now granted, the map centres on the current
     * location if GPS is on, and otherwise the system location settings open.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        if (requestCode == 100) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(getActivity(), permission) == PackageManager.PERMISSION_GRANTED) {

                    // check if gps is turned on
                    if (LocationUtils2.isGpsEnabled(getActivity().getApplicationContext())) {

                        requestCurrentLocation();
                    } else {
                        try {
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            }
        }
    }

    /**
     * Gets one page from the presenter. It moves pageOffset forward by the page size, so it goes
     * from 0 to 20 after a first page of 20, adds each entry to the adapter, redraws the markers
     * from this page and hides the paging spinner.
     */
    @Override
    public void showBeatPlans(final ArrayList<BeatPlanInfo> beatPlanModels) {

        try {
            hideLoading();
            pageOffset = pageOffset + beatPlanModels.size();

            if (adapter != null) {
                for (int i = 0; i < beatPlanModels.size(); i++) {
                    // Each row gets the current search state, theme and tap-target helpers along
                    // with the entry.
                    adapter.addItem(beatPlanModels.get(i), searchActive, prefsDataManager, modifyThemeColour, customTapTarget, beatPlanActivity.toolbar, "plus");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        //setup map
        try {
            setupMap(beatPlanModels);
        } catch (Exception e) {
            e.printStackTrace();
            hideLoading();
        }
        try {
            item_progress_bar.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The empty state depends on the adapter's total count, not on this page, so an empty
            // final page after earlier results keeps the list showing.
            if (recyclerview.getAdapter().getItemCount() == 0) {
                if (searchActive) {
                    showEmptySearchState();
                } else {
                    showEmptyState();
                }
            } else {
                lnr_empty_wrapper.setVisibility(View.GONE);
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
            // The null check covers a resume before ButterKnife has bound the view.
            if (mMapView != null) {
                mMapView.onResume();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
