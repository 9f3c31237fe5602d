/*
 * Renders a stored form as a read-only screen of stacked cards. onCreate attaches this activity to
 * the injected presenter, passes the form code from the launching intent to createRevisitFields
 * via loadForm, and then colours the toolbar and status bar from FormData. Each FollowUpView
 * callback below inflates one field layout, fills it with the saved value, disables it through
 * ViewUtils.setViewEnabled and sets its badge icons with applyIconVisibility. Most callbacks open
 * a fresh card. addTextField and addPhoneWithAreaCodeField can instead append to the shared
 * currentGroup, which loadForm, addInfoField and those two methods set. Address fields embed maps,
 * which are kept in mapViews so the activity lifecycle callbacks can be forwarded to every one of
 * them.
 */
package competent.groove.feetport.ui.dynamicform.followup;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appyvet.rangebar.RangeBar;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.textfield.TextInputLayout;
import com.hsalf.smilerating.SmileRating;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.FormsStructureData;
import competent.groove.feetport.data.db.model.MastersSelectionOptions;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BaseActivity;
import competent.groove.feetport.ui.camera.ImageView;
import competent.groove.feetport.ui.dynamicform.followup.presenter.FollowUpPresenter;
import competent.groove.feetport.ui.dynamicform.followup.view.FollowUpView;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.FileUtils;
import competent.groove.feetport.utils.FormConstants;
import competent.groove.feetport.utils.ViewUtils;
import competent.groove.feetport.utils.bottomsheetDialog.DialogInfo;
import competent.groove.feetport.utils.image.AzureSasUtils;
import competent.groove.feetport.utils.image.PicassoHelper;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import io.realm.RealmList;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import net.steamcrafted.materialiconlib.MaterialIconView;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class FollowUpActivity extends BaseActivity implements  FollowUpView{


    /**
     * Injected in onCreate before attachView22 is called on it, so it is null until
     * activityComponent().inject(this) has run.
     */
    @Inject
    FollowUpPresenter mPresenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    
    @BindView(R.id.lnr_layout_main_container)
    LinearLayout containerLayout;


    @Inject
    ModifyThemeColour modifyThemeColour;

    /**
     * Supplies the primary and primary-dark colour strings that onCreate parses for the toolbar,
     * title, navigation icon and status bar.
     */
    @Inject
    FormData formSettings;

    /**
     * Holds the Bundle passed to onCreate. initMap passes it to MapView.onCreate for each map it
     * builds.
     */
    Bundle savedState;

    /**
     * Card body that the next non-new-card row is appended to. loadForm, addInfoField and the
     * isNewCard branches of addTextField and addPhoneWithAreaCodeField reassign it. The other add
     * methods declare a local of the same name and leave this field alone.
     */
    ViewGroup currentGroup;

    @Inject
    DataManager mDataManager;

    @Inject
    PrefsDataManager prefsDataManager;


    /**
     * Holds only the map from the most recently built address card, because each addAddressField
     * overwrites it. Every built map is also kept in mapViews, and the lifecycle overrides forward
     * to each of them.
     */
    MapView mapView;

    /**
     * Every MapView built by addAddressField is added here, in creation order, so the four
     * lifecycle overrides can forward to all of them rather than only the last one held in
     * mapView.
     */
    private final List<MapView> mapViews = new ArrayList<>();


    /**
     * Order matters: setContentView must run before ButterKnife.bind, which looks up toolbar and
     * containerLayout in the inflated layout. inject must run before attachView22 and loadForm,
     * because mPresenter, formSettings and the data managers are injected fields. Each styling
     * step has its own try, so a missing action bar or an unparsable colour skips only that step.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow_up);

        ButterKnife.bind(this);
        
        
        activityComponent().inject(this);
        mPresenter.attachView22(this);
 
        
        try {
            setSupportActionBar(toolbar);
            // getSupportActionBar returns null when no action bar is set; the resulting
            // NullPointerException is caught so the form still loads.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Prefixing the key with "" turns AppConstants.paramKey into a String whatever its
            // declared type. A missing extra yields null, which is passed on unchanged to the
            // presenter.
            String formCode = getIntent().getStringExtra("" + AppConstants.paramKey);
            loadForm(containerLayout,formCode);
            savedState = savedInstanceState;
        } catch (Exception e) {
            e.printStackTrace();

        }

        try {
            // Color.parseColor throws IllegalArgumentException for a null or malformed colour
            // string. The outer catch then skips all remaining colouring in this block.
            toolbar.setTitleTextColor(Color.parseColor(formSettings.getPrimaryColor()));
            toolbar.setBackgroundColor(Color.parseColor(formSettings.getPrimaryDarkColor()));
            try {
            // Window.setStatusBarColor exists only from API 21 (LOLLIPOP).
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be added and FLAG_TRANSLUCENT_STATUS cleared,
            // or the colour set below is not drawn.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                // The status bar takes the primary-dark colour passed through
                // ModifyThemeColour.darkenColor with a factor of 0.8, so it is distinct from the
                // toolbar background.
                window.setStatusBarColor(ModifyThemeColour.darkenColor(Color.parseColor(formSettings.getPrimaryDarkColor()),0.8));
            }
             }catch (Exception e){
                e.printStackTrace();
              }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            String title = getIntent().getStringExtra("" + AppConstants.param1Key);
            // The "" prefix means a missing title extra shows the literal text "null" instead of
            // throwing.
            getSupportActionBar().setTitle("" + title);

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // getNavigationIcon can be null when no up arrow is shown. The NullPointerException is
            // caught, and the icon is tinted with the same primary colour as the title text.
            toolbar.getNavigationIcon().setColorFilter(Color.parseColor(formSettings.getPrimaryColor()), PorterDuff.Mode.SRC_ATOP);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Block screenshots when the company configuration asks for it and the app is not pinned
        try {
            // FLAG_SECURE is applied only when both conditions hold: the app is not pinned, and
            // the company's isDeleteScreenShot value is "1" in any letter case. A null company
            // value leaves screenshots allowed.
            if (!prefsDataManager.isPinned() && mDataManager.getCompany().getIsDeleteScreenShot() != null && mDataManager.getCompany().getIsDeleteScreenShot().equalsIgnoreCase("1")) {
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * MapView needs the host's lifecycle forwarded to it; each map in mapViews is destroyed after
     * the activity's own onDestroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        for (MapView view : mapViews) {
            view.onDestroy();
        }
    }

    /**
     * Forwards the low-memory signal to every embedded map so each can release its cached tiles.
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        for (MapView view : mapViews) {
            view.onLowMemory();
        }
    }

    /**
     * The up arrow (android.R.id.home) finishes the activity. Control still falls through to
     * super, whose return value is passed back for every item, including home.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home: {
                finish();
                break;
            }

        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Pauses every embedded map after the activity pauses; onResume mirrors this.
     */
    @Override
    public void onPause() {
        super.onPause();
        for (MapView view : mapViews) {
            view.onPause();
        }
        Timber.d("default log onPause today");
    }

    /**
     * Maps built in initMap have already had onResume called once. This override resumes all of
     * them again each time the activity returns to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        for (MapView view : mapViews) {
            view.onResume();
        }
        Timber.d("default log onResume today");

    }


    /**
     * Opens an empty card and stores it in currentGroup before asking the presenter to build
     * fields. Any field added with isNewCard false before another card is opened is appended to
     * this first card. Exceptions are printed and the screen stays as far as it got.
     */
    public void loadForm(LinearLayout containerLayout, String formCode) {
        try {
            currentGroup = addCard(containerLayout);
            mPresenter.createRevisitFields(formCode,containerLayout);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the inner lnr_layout_card_child container, not the card root, so callers add rows
     * inside the card. It does not set the currentGroup field; callers assign the result where
     * they need it.
     */
    public ViewGroup addCard(LinearLayout containerLayout) {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Add the view to the parent layout
        View childMultiName = layoutInflater.inflate(R.layout.forms_basic_card, null);

        // The card is inflated with a null parent, so its root XML layout params are discarded.
        // They are replaced here with full width, content height and a 10-pixel margin on every
        // side; setMargins takes raw pixels, not dp.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(10, 10, 10, 10);
        childMultiName.setLayoutParams(layoutParams);
        containerLayout.addView(childMultiName);
        LinearLayout currentGroup = childMultiName.findViewById(R.id.lnr_layout_card_child);

        return currentGroup;
    }




 


    /**
     * Launches the app's own competent.groove.feetport.ui.camera.ImageView activity, not
     * android.widget.ImageView, with the stored path or file name under AppConstants.paramKey. Any
     * failure to start it is printed and ignored.
     */
    private void openImage(String filePath) {
        try
        {
            Intent img_intent = new Intent(this, ImageView.class);
            img_intent.putExtra(AppConstants.paramKey, filePath);

            startActivity(img_intent);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }



    /**
     * Sets the badge icons on a built row from the field definition; it does not change the row's
     * content.
     */
    private void applyIconVisibility(FormsStructureData formsStructureData, View view) {
        try {
            android.widget.ImageView ic_mandatory = view.findViewById(R.id.ic_mandatory);
            android.widget.ImageView ic_dependent = view.findViewById(R.id.ic_dependent);
            android.widget.ImageView ic_mobile = view.findViewById(R.id.ic_mobile);
            android.widget.ImageView ic_web = view.findViewById(R.id.ic_web);

            MaterialIconView icSearchDependent = view.findViewById(R.id.ic_search_dependent);

            try {
                // The ic_arithmetic icon is looked up only when interface_id matches
                // FormConstants.interfaceId4Alt. It is shown only when an arithmetic expression is
                // present and non-empty. A null interface_id or a layout without that icon throws
                // inside this inner try, so the access badges below still run.
                if (formsStructureData.getInterface_id().equalsIgnoreCase(FormConstants.interfaceId4Alt)) {
                    MaterialIconView icArithmetic = view.findViewById(R.id.ic_arithmetic);
                    try {
                        if (formsStructureData.getArithmetic() != null && formsStructureData.getArithmetic().getExpression() != null) {
                            if (formsStructureData.getArithmetic().getExpression().length() != 0)
                                icArithmetic.setVisibility(View.VISIBLE);
                            else
                                icArithmetic.setVisibility(View.GONE);
                        } else
                            icArithmetic.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The access value is matched case-insensitively against FormConstants.interfaceId3 or
            // interfaceId4 for the mobile badge, and interfaceId1 or interfaceId2 for the web
            // badge. A value matching none of the four leaves all icons as the layout inflated
            // them. A null access throws and is caught by the outer try.
            if (formsStructureData.getAccess().equalsIgnoreCase(FormConstants.interfaceId3) || formsStructureData.getAccess().equalsIgnoreCase(FormConstants.interfaceId4)) {
                // mobile
                ic_mobile.setVisibility(View.VISIBLE);
                ic_web.setVisibility(View.GONE);

                // The mandatory badge appears only when is_required equals "true" in any case;
                // null or any other text hides it.
                if (formsStructureData.getIs_required() != null) {
                    if (formsStructureData.getIs_required().equalsIgnoreCase("true"))
                        ic_mandatory.setVisibility(View.VISIBLE);
                    else
                        ic_mandatory.setVisibility(View.GONE);
                } else
                    ic_mandatory.setVisibility(View.GONE);


                // Both access branches always hide the dependent and search-dependent icons on
                // this read-only screen.
                ic_dependent.setVisibility(View.GONE);
                icSearchDependent.setVisibility(View.GONE);

            } else if (formsStructureData.getAccess().equalsIgnoreCase(FormConstants.interfaceId1) || formsStructureData.getAccess().equalsIgnoreCase(FormConstants.interfaceId2)) {
                // web
                ic_mobile.setVisibility(View.GONE);
                ic_web.setVisibility(View.VISIBLE);

                if (formsStructureData.getIs_required() != null) {
                    if (formsStructureData.getIs_required().equalsIgnoreCase("true"))
                        ic_mandatory.setVisibility(View.VISIBLE);
                    else
                        ic_mandatory.setVisibility(View.GONE);
                } else
                    ic_mandatory.setVisibility(View.GONE);


                ic_dependent.setVisibility(View.GONE);
                icSearchDependent.setVisibility(View.GONE);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Makes the map visible and drives its onCreate and onResume immediately, because the activity
     * may already be resumed when the card is built. getMapAsync sits outside the try, so the
     * marker request is still made even if setup threw. The addressBar argument is not read in
     * this method.
     */
    private void initMap(MapView mapView, View addressBar, String mapAddress) {
        try {

            Timber.d("map init");

            mapView.setVisibility(View.VISIBLE);
            // MapView.onCreate must be called before getMapAsync; it receives whatever savedState
            // holds at the moment of this call.
            mapView.onCreate(savedState);
            mapView.onResume();

            // Prepares the Maps SDK's factories such as BitmapDescriptorFactory before
            // addMapMarker uses them.
            MapsInitializer.initialize(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The callback runs later, on the main thread, once the GoogleMap is ready. A
        // SecurityException or any other failure while placing the marker is printed and
        // hideLoading is called.
        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap mMap) {
                try {

                    Timber.d("map onMapReady");
                    addMapMarker(mMap, mapAddress);

                } catch (SecurityException se) {
                    se.printStackTrace();
                    hideLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                    hideLoading();
                }
            }
        });
    }

    /**
     * Parses a "latitude&longitude" string, drops one red, non-draggable marker there and animates
     * the camera to it at zoom 12. An empty or unparsable string leaves the default 0.0, 0.0
     * position.
     */
    private void addMapMarker(GoogleMap mMap, String mapAddress) {
        try {
            Double latitude = 0.00;
            Double longitude = 0.00;

            // Address is stored as "latitude&longitude"
            try {
                // A null mapAddress throws here and is caught, so the marker falls back to 0.0,
                // 0.0.
                if (!mapAddress.isEmpty()) {
                    // Example: "12.97&77.59" splits into "12.97" and "77.59". If there is no "&",
                    // as in "12.97", latitude is set to 12.97 before index 1 throws. The catch
                    // then leaves longitude at 0.0, so the marker lands at 12.97, 0.0.
                    String[] spilt_address = mapAddress.split("&");
                    latitude = Double.parseDouble(spilt_address[0]);
                    longitude = Double.parseDouble(spilt_address[1]);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            LatLng latLng = new LatLng(latitude, longitude);
            /*** Marker**/
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(latLng);
            markerOptions.title("Address location");
            markerOptions.snippet("Marker Description");
            markerOptions.draggable(false);

            // Hue 0.0 is BitmapDescriptorFactory.HUE_RED, so the default pin is red.
            markerOptions.icon(BitmapDescriptorFactory.defaultMarker(0.0F));

            mMap.addMarker(markerOptions);
            CameraPosition.Builder builder = new CameraPosition.Builder();
            builder.target(latLng);
            // Zoom 12 frames roughly city level around the marker; animateCamera moves there
            // smoothly instead of jumping.
            builder.zoom(12);
             mMap.animateCamera(CameraUpdateFactory.newCameraPosition(builder.build()));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Always opens a new card and stores it in the currentGroup field, so any following text or
     * phone field added with isNewCard false lands under this header.
     */
    @Override
    public void addInfoField(LinearLayout containerLayout, String hint, String label) {
        currentGroup = addCard(containerLayout);

        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Add the view to the parent layout
        View rowView = layoutInflater.inflate(R.layout.interfaces_text_header, null);
        currentGroup.addView(rowView);
        TextView textLabel = rowView.findViewById(R.id.text_label);
        textLabel.setText(label);

        MaterialIconView ic_infoicon = rowView.findViewById(R.id.ic_infoicon);
        // The info icon is visible only for a non-empty hint. The click listener is still attached
        // when it is hidden, but a GONE view receives no taps.
        if (hint != null) {
            if (hint.length() != 0)
                ic_infoicon.setVisibility(View.VISIBLE);
            else
                ic_infoicon.setVisibility(View.GONE);
        } else
            ic_infoicon.setVisibility(View.GONE);

        ic_infoicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the hint as the body and the label as the title in a DialogInfo built for
                // this activity.
                DialogInfo dialogfragment = new DialogInfo();
                dialogfragment.displayInfo(hint, label, FollowUpActivity.this);
            }
        });
    }

    /**
     * With isNewCard false the row joins whatever card currentGroup last pointed at. That card may
     * come from loadForm, addInfoField or an earlier text or phone field, which lets several
     * values share one card.
     */
    @Override
    public void addTextField(LinearLayout containerLayout,FormsStructureData formsStructureData, boolean isNewCard, String hint, String textData) {
        if (isNewCard)
            currentGroup = addCard(containerLayout);

        Timber.d("revisit_id add text value "+textData);

        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Add the view to the parent layout
        View rowView = layoutInflater.inflate(R.layout.revisit_interface_text, null);
        currentGroup.addView(rowView);


        TextInputLayout textData_input_layout = rowView.findViewById(R.id.text_input_layout);
        textData_input_layout.setHint(hint);
        EditText field_value = rowView.findViewById(R.id.et_text);
        // A null textData leaves the field empty. The value is set before the row is disabled, so
        // it is still visible but cannot be edited.
        field_value.setText( textData);

        // Only this row is disabled, so rows previously added to a shared card keep their own
        // state.
        ViewUtils.setViewEnabled(rowView, false);
        applyIconVisibility(formsStructureData, rowView);
    }


    /**
     * Shows one saved value on a single range bar, with the left pin fixed at 0 and the right pin
     * at the stored number.
     */
    @Override
    public void addRangeField(LinearLayout containerLayout, FormsStructureData formsStructureData, String data, String range) {
        ViewGroup currentGroup = addCard(containerLayout);

        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Add the view to the parent layout
        View rowView = layoutInflater.inflate(R.layout.interface_rangebar_single, null);
        currentGroup.addView(rowView);

        // The row is disabled before the pins are set; setRangePinsByValue still moves pins on a
        // disabled bar.
        ViewUtils.setViewEnabled(rowView, false);

        try {

            TextView data_txt = rowView.findViewById(R.id.text_label);
            data_txt.setText("" + data);

            RangeBar rangebar = rowView.findViewById(R.id.rangebar);
            if (range != null) {
                if (!range.isEmpty()) {
                    // Example: range "35" puts the pins at 0.0 and 35.0. Null or empty input
                    // leaves the layout's default pins. A non-numeric string throws and is caught,
                    // which also skips applyIconVisibility for this row.
                    rangebar.setRangePinsByValue(0.0f, Float.parseFloat(range));
                }
            }
            applyIconVisibility(formsStructureData, rowView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Displays up to three name parts, each read from colvalue under its own column name from
     * sub_fields. A part is shown only when its flag is "true" in any case; otherwise its input
     * layout is hidden. getSub_fields() must be non-null, because it is dereferenced outside any
     * try.
     */
    @Override
    public void addKeyValueField(LinearLayout containerLayout, FormsStructureData formsStructureData, HashMap<String, String> colvalue) {
        ViewGroup currentGroup = addCard(containerLayout);

        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Add the view to the parent layout
        View rowView = layoutInflater.inflate(R.layout.interface_name_multiline, null);
        currentGroup.addView(rowView);

        TextView key_txt = rowView.findViewById(R.id.text_label);
        key_txt.setText(formsStructureData.getLabel_name() + "");

        TextInputLayout first_name_text_input_layout = rowView.findViewById(R.id.input_layout_first_name);
        TextInputLayout middle_name_text_input_layout = rowView.findViewById(R.id.input_layout_middle_name);
        TextInputLayout last_name_text_input_layout = rowView.findViewById(R.id.input_layout_last_name);


        if((formsStructureData.getSub_fields().getFirst() != null) && (formsStructureData.getSub_fields().getFirst().equalsIgnoreCase("true"))){
            try {
                first_name_text_input_layout.setVisibility(View.VISIBLE);

                EditText first_name = rowView.findViewById(R.id.et_first_name);
                // The "" prefix means a column missing from colvalue shows the literal text "null"
                // rather than leaving the field blank.
                first_name.setText("" + colvalue.get(formsStructureData.getSub_fields().getFirst_column()));
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
        else {
            first_name_text_input_layout.setVisibility(View.GONE);
        }

        if((formsStructureData.getSub_fields().getMiddle() != null) &&  (formsStructureData.getSub_fields().getMiddle().equalsIgnoreCase("true"))){
            try {
                middle_name_text_input_layout.setVisibility(View.VISIBLE);

                EditText middle_name = rowView.findViewById(R.id.et_middle_name);
                middle_name.setText("" + colvalue.get(formsStructureData.getSub_fields().getMidle_column()));
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
        else {
            middle_name_text_input_layout.setVisibility(View.GONE);
        }


        if((formsStructureData.getSub_fields().getLast() != null) &&  (formsStructureData.getSub_fields().getLast().equalsIgnoreCase("true"))){
            try {
                last_name_text_input_layout.setVisibility(View.VISIBLE);
                EditText last_name = rowView.findViewById(R.id.et_last_name);
                last_name.setText("" + colvalue.get(formsStructureData.getSub_fields().getLast_column()));

            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
        else {
            last_name_text_input_layout.setVisibility(View.GONE);
        }

        // The whole card is disabled here, not only the row; any row added to the card later is
        // not covered.
        ViewUtils.setViewEnabled(currentGroup, false);
        applyIconVisibility(formsStructureData, rowView);
    }



    /**
     * Shows a stored NFC-style value as static text. The read button is greyed via colorDisable
     * because the row is disabled and cannot scan.
     */
    @Override
    public void addFileField(LinearLayout containerLayout, FormsStructureData formsStructureData, String interfaceType, String data, String datafile) {
        try {
            ViewGroup currentGroup = addCard(containerLayout);

            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Add the view to the parent layout
            View rowView = layoutInflater.inflate(R.layout.interface_nfc, null);
            currentGroup.addView(rowView);

            TextView number_txt = rowView.findViewById(R.id.text_label);
            number_txt.setText("" + data);

            TextView text_data = rowView.findViewById(R.id.text_nfc_data);

            ViewUtils.setViewEnabled(rowView, false);

            Button readnfc_txt = rowView.findViewById(R.id.read_nfc);
            readnfc_txt.setTextColor(getResources().getColor(R.color.colorDisable));


            // A null datafile throws here. The catch then skips applyIconVisibility, but the row
            // has already been added to its card.
            if (!datafile.isEmpty()) {
                text_data.setText("" + datafile);
                text_data.setVisibility(View.VISIBLE);
            }
            applyIconVisibility(formsStructureData, rowView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows a stored landscape image with a View button in place of capture. When no file exists,
     * a default icon matching the interface type is shown instead.
     */
    @Override
    public void addImageField(LinearLayout containerLayout, FormsStructureData formsStructureData, String interfaceType, String data, String datafile) {
        ViewGroup currentGroup = addCard(containerLayout);

        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Add the view to the parent layout
        View rowView = layoutInflater.inflate(R.layout.interfaces_camera_landscape, null);
        currentGroup.addView(rowView);

        TextView image_label = rowView.findViewById(R.id.text_image_label);
        image_label.setText("" + data);


        Button freeze_txt = rowView.findViewById(R.id.click);
        Button delete_txt = rowView.findViewById(R.id.delete);
        android.widget.ImageView imageview = rowView.findViewById(R.id.ic_captured_image);
        // Disabling the whole row first and then re-enabling only the image and button (when a
        // file exists) leaves exactly those two tappable.
        ViewUtils.setViewEnabled(rowView, false);
        freeze_txt.setText(getString(R.string.text_view));
        delete_txt.setVisibility(View.GONE);


        // datafile must be non-null; isEmpty is called outside any try.
        if (!datafile.isEmpty()) {
            // The stored file name is turned into a fetchable URL by resolveFileUrl using the
            // current company record, then loaded asynchronously into the image view.
            PicassoHelper.loadImage(""+ AzureSasUtils.resolveFileUrl(datafile, mDataManager.getCompany()), imageview, this);
            imageview.setEnabled(true);
            freeze_txt.setEnabled(true);
        } else {
            // With no file, interfaceType matching FormConstants.interfaceId5 in any case shows
            // the camera placeholder; every other type shows the signature placeholder.
            if (interfaceType.equalsIgnoreCase(FormConstants.interfaceId5))
                imageview.setImageResource(R.drawable.ic_interface_default_camera);
            else
                imageview.setImageResource(R.drawable.ic_interface_default_signature);
        }


        // Both listeners pass the raw datafile value, not the resolved URL, to openImage. When no
        // file exists, the disabled views do not respond to taps.
        imageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openImage(datafile);
            }
        });

        freeze_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openImage(datafile);
            }
        });

        applyIconVisibility(formsStructureData, rowView);
    }

    /**
     * Shows a saved address parsed from a JSON object and centres an embedded map on the
     * coordinates held in its "location" entry.
     */
    @Override
    public void addAddressField(LinearLayout containerLayout, FormsStructureData formsStructureData, String data, String address) {
        ViewGroup currentGroup = addCard(containerLayout);

        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Add the view to the parent layout
        View rowView = layoutInflater.inflate(R.layout.interface_location_with_address, null);
        currentGroup.addView(rowView);

        ViewUtils.setViewEnabled(rowView, false);


        TextView data_txt = rowView.findViewById(R.id.text_label);
        data_txt.setText("" + data);


        EditText staddress = rowView.findViewById(R.id.et_street);
        EditText peaddress = rowView.findViewById(R.id.et_sector);
        EditText ctaddress = rowView.findViewById(R.id.et_city);
        EditText pinaddress = rowView.findViewById(R.id.et_pincode);
        EditText locationaddress = rowView.findViewById(R.id.et_location);

        Timber.d("location col valie " + address);

        // Null or empty address skips parsing, leaving all five fields empty and sending an empty
        // location to the map, which then falls back to 0.0, 0.0.
        if (address != null) {
            if (!address.isEmpty()) {
                try {
                    // JSONObject.getString throws when a key is absent. Fields are filled in
                    // order: street, sector, city, pincode, location. Example: JSON without "city"
                    // fills street and sector and leaves city, pincode and location empty.
                    JSONObject addressObject = new JSONObject(address);
                    staddress.setText("" + addressObject.getString("street"));
                    peaddress.setText("" + addressObject.getString("sector"));
                    ctaddress.setText("" + addressObject.getString("city"));
                    pinaddress.setText("" + addressObject.getString("pincode"));
                    locationaddress.setText("" + addressObject.getString("location"));

                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }
        try {
            // The mapView field is overwritten on every address card; only the list keeps every
            // map.
            mapView = rowView.findViewById(R.id.mapView);
            // The text just written to the location field is expected in "latitude&longitude"
            // form, which addMapMarker splits on "&".
            initMap(mapView, rowView, locationaddress.getText().toString());
            // The map is added to the list only after initMap returns without throwing, so a map
            // that failed here is not sent lifecycle calls.
            mapViews.add(mapView);

        } catch (Exception e) {
            e.printStackTrace();
        }

        applyIconVisibility(formsStructureData, rowView);
    }

    /**
     * Despite its name, this method shows a saved rating. The widget depends on sub_type: "star",
     * "tick", "favourite" or "mood", matched in any case. A missing or unknown sub_type keeps the
     * favourite layout inflated first.
     */
    @Override
    public void addLocationField(LinearLayout containerLayout, FormsStructureData formsStructureData, HashMap<String, String> datahashmap) {
        ViewGroup currentGroup = addCard(containerLayout);

        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Add the view to the parent layout
        View rowView = layoutInflater.inflate(R.layout.interface_rating_favourite, null);

        // This default ratingBar belongs to the first inflated layout. Each matching branch below
        // replaces both rowView and ratingBar, except the mood branch, which replaces only
        // rowView.
        RatingBar ratingBar = rowView.findViewById(R.id.ratingBar);

        if (formsStructureData.getSub_type() != null && !formsStructureData.getSub_type().isEmpty()) {
            if (formsStructureData.getSub_type().equalsIgnoreCase("star")) {
                rowView = layoutInflater.inflate(R.layout.interface_rating_star, null);
                ratingBar = rowView.findViewById(R.id.ratingBar);
                try {
                    // Step size and star count come from strings in the definition. Example: step
                    // "0.5" with count "5" gives five stars settable in half steps. A parse
                    // failure keeps the layout's defaults.
                    if (formsStructureData.getStep_size() != null && !formsStructureData.getStep_size().isEmpty()) {
                        ratingBar.setStepSize(Float.valueOf(Float.parseFloat(formsStructureData.getStep_size())));
                    }
                    if (formsStructureData.getRating_number() != null && !formsStructureData.getRating_number().isEmpty()) {
                        ratingBar.setNumStars(Integer.parseInt(formsStructureData.getRating_number()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            } else if (formsStructureData.getSub_type().equalsIgnoreCase("tick")) {
                // The tick variant takes only a star count; its step size stays as the layout
                // defines it.
                rowView = layoutInflater.inflate(R.layout.interface_rating_tick, null);
                ratingBar = rowView.findViewById(R.id.ratingBar);

                try {
                    if (formsStructureData.getRating_number() != null && !formsStructureData.getRating_number().isEmpty()) {
                        ratingBar.setNumStars(Integer.parseInt(formsStructureData.getRating_number()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (formsStructureData.getSub_type().equalsIgnoreCase("favourite")) {
                rowView = layoutInflater.inflate(R.layout.interface_rating_favourite, null);
                ratingBar = rowView.findViewById(R.id.ratingBar);
                try {
                    if (formsStructureData.getStep_size() != null && !formsStructureData.getStep_size().isEmpty()) {
                        ratingBar.setStepSize(Float.valueOf(Float.parseFloat(formsStructureData.getStep_size())));
                    }
                    if (formsStructureData.getRating_number() != null && !formsStructureData.getRating_number().isEmpty()) {
                        ratingBar.setNumStars(Integer.parseInt(formsStructureData.getRating_number()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (formsStructureData.getSub_type().equalsIgnoreCase("mood")) {
                // add mood view
                rowView = layoutInflater.inflate(R.layout.interface_rating_mood, null);
                SmileRating moodRatingBar = rowView.findViewById(R.id.smile_rating);
                try {
                    // The "" prefix makes rating non-null. A missing column becomes "null",
                    // parseInt throws, and no smile is selected.
                    String rating = "" + datahashmap.get(formsStructureData.getColumn_name());
                    if (rating != null && !rating.isEmpty()) {
                        moodRatingBar.setSelectedSmile(Integer.parseInt(rating));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }




        // The row is added only after the sub_type choice, because the branches above may swap
        // rowView for a different layout.
        currentGroup.addView(rowView);

        String rating_value = datahashmap.get(formsStructureData.getColumn_name());
        if (rating_value != null) {
            try {
                if (!rating_value.isEmpty()) {
                    Timber.d("ratingvalue " + rating_value);
                    // Example: a stored value of "3.5" sets 3.5 on ratingBar. A non-numeric value
                    // throws and is caught, leaving the bar at its default.
                    ratingBar.setRating(Float.parseFloat(rating_value));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }



        // The whole card is disabled so the rating widget inside it cannot be changed.
        ViewUtils.setViewEnabled(currentGroup, false);
        applyIconVisibility(formsStructureData, rowView);
    }

    /**
     * Shows the stored selection of a searchable list as plain text in a TextView, so no options
     * are loaded.
     */
    @Override
    public void addAutoCompleteField(LinearLayout containerLayout, FormsStructureData formsStructureData, String data, String searchspinner_value) {
        try {
            ViewGroup currentGroup = addCard(containerLayout);
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Add the view to the parent layout
            View rowView = layoutInflater.inflate(R.layout.interface_searchable_spinner, null);
            currentGroup.addView(rowView);
            ViewUtils.setViewEnabled(rowView, false);
            TextView textView = rowView.findViewById(R.id.text_label);
            textView.setText("" + data);
            // A null searchspinner_value appears as the text "null" because of the "" prefix.
            TextView searchspinner = rowView.findViewById(R.id.searchable_spinner);
            searchspinner.setText("" + searchspinner_value);


            applyIconVisibility(formsStructureData, rowView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one checkbox per master option and ticks every option whose label appears in the
     * comma-separated selected_value.
     */
    @Override
    public void addCheckboxField(LinearLayout containerLayout, FormsStructureData formsStructureData, String data, String selected_value, RealmList<MastersSelectionOptions> mastersSelectionOptions) {
        ViewGroup currentGroup = addCard(containerLayout);

        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Add the view to the parent layout
        View rowView = layoutInflater.inflate(R.layout.interface_checkbox, null);
        currentGroup.addView(rowView);

        LinearLayout checkbox_layout = (LinearLayout) rowView.findViewById(R.id.lnr_checkbox_container);

        TextView checkbox_txt = rowView.findViewById(R.id.text_label);
        checkbox_txt.setText("" + data);

        try {
            String value = selected_value;
            // A null selected_value throws here and is caught by the outer try, so no checkboxes
            // are built. An empty string splits to a single "" entry, which matches only an option
            // with an empty label.
            String[] selected_array = value.split(",");
            Timber.d("colvalue selected_value " + value);
            for (int i = 0; i < mastersSelectionOptions.size(); i++) {

                // generateViewId gives each dynamically created box a unique id, so each box keeps
                // its own checked state.
                CheckBox chkCheckBox = new CheckBox(this);
                chkCheckBox.setId(View.generateViewId());
                chkCheckBox.setText("" + mastersSelectionOptions.get(i).getLabel());

                try {
                    // Matching ignores case but not spaces. Example: options Red, Green, Blue with
                    // "Red,Blue" tick Red and Blue, while "Red, Blue" ticks only Red because "
                    // Blue" keeps its leading space.
                    for (int k = 0; k < selected_array.length; k++) {
                        String selectedcheckValue = selected_array[k];
                        if (selectedcheckValue.equalsIgnoreCase("" + mastersSelectionOptions.get(i).getLabel())) {
                            Timber.d("colvalue selected_value " + selectedcheckValue);
                            chkCheckBox.setChecked(true);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                checkbox_layout.addView(chkCheckBox);
            }
            // The card is disabled after the loop, so the boxes created above are disabled too.
            ViewUtils.setViewEnabled(currentGroup, false);
            applyIconVisibility(formsStructureData, rowView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one radio button per master option and checks the one whose label matches
     * selected_option, ignoring case.
     */
    @Override
    public void addRadioField(LinearLayout containerLayout, FormsStructureData formsStructureData, String data, String selected_option, RealmList<MastersSelectionOptions> mastersSelectionOptions) {
        ViewGroup currentGroup = addCard(containerLayout);

        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Add the view to the parent layout
        View rowView = layoutInflater.inflate(R.layout.interface_radio_group, null);
        currentGroup.addView(rowView);

        RadioGroup radio_button = (RadioGroup) rowView.findViewById(R.id.radiogroup);

        TextView data_txt = rowView.findViewById(R.id.text_label);
        data_txt.setText("" + data);

        for (int i = 0; i < mastersSelectionOptions.size(); i++) {
            RadioButton generatedradio_button = new RadioButton(this);
            generatedradio_button.setId(View.generateViewId());
            generatedradio_button.setText("" + mastersSelectionOptions.get(i).getLabel());
            // Each button is attached to the RadioGroup before it is checked, so the group
            // enforces a single selection. If two options share the matching label, the later one
            // stays checked.
            radio_button.addView(generatedradio_button);
            try {
                if (selected_option != null && (!selected_option.isEmpty())) {
                    if (selected_option.equalsIgnoreCase(mastersSelectionOptions.get(i).getLabel()))
                        generatedradio_button.setChecked(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Disabling after the loop covers the generated buttons as well as the layout's own views.
        ViewUtils.setViewEnabled(currentGroup, false);
        applyIconVisibility(formsStructureData, rowView);
    }

    /**
     * Shows the stored choice as the selected item of a spinner filled from the master option
     * labels.
     */
    @Override
    public void addDropdownField(LinearLayout containerLayout, FormsStructureData formsStructureData, String data, String selected_option, RealmList<MastersSelectionOptions> mastersSelectionOptions) {
        ViewGroup currentGroup = addCard(containerLayout);

        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Add the view to the parent layout
        View rowView = layoutInflater.inflate(R.layout.interface_spinner, null);
        currentGroup.addView(rowView);

        // The spinner is disabled before the adapter is set; setEnabled(false) still holds
        // afterwards, so the selection cannot be changed.
        ViewUtils.setViewEnabled(rowView, false);

        TextView label_txt = rowView.findViewById(R.id.text_label);
        label_txt.setText("" + data);

        try {
            Spinner spinner = (Spinner) rowView.findViewById(R.id.spinner);

            String[] spinner_options = new String[mastersSelectionOptions.size()];
            // pos stays 0 when nothing matches or selected_option is empty, so the first option is
            // shown. When labels repeat, the last match wins. Example: options A, B, C with "b"
            // gives pos 1.
            int pos = 0;
            for (int i = 0; i < mastersSelectionOptions.size(); i++) {

                spinner_options[i] = mastersSelectionOptions.get(i).getLabel();

                if (selected_option != null && (!selected_option.isEmpty())) {
                    if (selected_option.equalsIgnoreCase(mastersSelectionOptions.get(i).getLabel())) {
                        pos = i; //Index position for comparison
                        Timber.d("selectiod position  " + selected_option + " poss " + pos);
                    }
                }
            }

            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, spinner_options);
            spinner.setAdapter(adapter);
            // An empty option list leaves the adapter empty, and selecting position 0 then shows
            // nothing.
            spinner.setSelection(pos);
            applyIconVisibility(formsStructureData, rowView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Portrait counterpart of addImageField with the same rules: the image and View button are
     * re-enabled only when a file exists, a placeholder is chosen by interface type, and taps open
     * the raw datafile.
     */
    @Override
    public void addPhotoField(LinearLayout containerLayout, FormsStructureData formsStructureData, String interfaceType, String data, String datafile) {
        ViewGroup currentGroup = addCard(containerLayout);

        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Add the view to the parent layout
        View rowView = layoutInflater.inflate(R.layout.interfaces_camera_portrait, null);
        currentGroup.addView(rowView);

        TextView image_label = rowView.findViewById(R.id.text_image_label);
        image_label.setText("" + data);


        Button freeze_txt = rowView.findViewById(R.id.click);
        Button delete_txt = rowView.findViewById(R.id.delete);
        android.widget.ImageView imageview = rowView.findViewById(R.id.ic_captured_image);
        ViewUtils.setViewEnabled(rowView, false);
        freeze_txt.setText(getString(R.string.text_view));
        delete_txt.setVisibility(View.GONE);

        // datafile must be non-null; unlike addSignatureField, this check is not null-guarded.
        if (!datafile.isEmpty()) {
            PicassoHelper.loadImage(""+ AzureSasUtils.resolveFileUrl(datafile, mDataManager.getCompany()), imageview, this);


            imageview.setEnabled(true);
            freeze_txt.setEnabled(true);
        } else {
            if (interfaceType.equalsIgnoreCase(FormConstants.interfaceId5))
                imageview.setImageResource(R.drawable.ic_interface_default_camera);
            else
                imageview.setImageResource(R.drawable.ic_interface_default_signature);
        }


        // The image and the View button both open the stored file through openImage with the
        // unresolved name.
        imageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openImage(datafile);
            }
        });

        freeze_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openImage(datafile);
            }
        });


        applyIconVisibility(formsStructureData, rowView);
    }

    /**
     * Despite its name, this method shows a scanned document image read from app-internal storage,
     * not loaded from a URL. Missing files or undecodable images are only logged, leaving the
     * layout's default image and error icon in place.
     */
    @Override
    public void addSignatureField(LinearLayout containerLayout, FormsStructureData formsStructureData, String interfaceType, String data, String datafile) {
        try {
            ViewGroup currentGroup = addCard(containerLayout);

            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Add the view to the parent layout
            View rowView = layoutInflater.inflate(R.layout.interface_scan_doc, null);
            currentGroup.addView(rowView);

            TextView data_txt = rowView.findViewById(R.id.text_label);
            data_txt.setText("" + data);

            // The scan button is relabelled View and the delete button hidden, since nothing can
            // be rescanned or removed here.
            Button scan_txt = rowView.findViewById(R.id.scanDocument);
            Button delete_txt = rowView.findViewById(R.id.delete);
            android.widget.ImageView imageview = rowView.findViewById(R.id.img_scanned_doc);
            MaterialIconView errorIcon = rowView.findViewById(R.id.ic_icon);

            ViewUtils.setViewEnabled(rowView, false);
            scan_txt.setText(getString(R.string.text_view));
            delete_txt.setVisibility(View.GONE);

            // The image and button are re-enabled only for a non-null, non-empty datafile, so only
            // then can taps open the document.
            if (datafile != null && datafile.length() != 0) {
                imageview.setEnabled(true);
                scan_txt.setEnabled(true);

            // The stored value is a file name. FileUtils.getInternalFilePath maps it to this app's
            // internal storage before the existence check.
            String filePath  =  FileUtils.getInternalFilePath(this,datafile);
                File imgFile = new File(filePath);
                // BitmapFactory.decodeFile returns null for an unreadable or non-image file, which
                // is checked separately from a missing file.
                if (imgFile.exists()) {
                    Timber.d("ScanDoc file exist ********  " );
                    Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                    if (myBitmap != null) {
                        Timber.d("ScanDoc file bitmap ********  " );
                        imageview.setImageBitmap(myBitmap);
                        errorIcon.setVisibility(View.GONE);
                        imageview.setVisibility(View.VISIBLE);
                        // After a successful load the error icon is hidden and the button text
                        // switches to the re-scan string, replacing the View label set above.
                        scan_txt.setText(""+getResources().getString(R.string.text_re_scan_doc));
                    }
                    else
                        Timber.d("ScanDoc file bitmap null ********  " );
                }
                else
                    Timber.d("ScanDoc file not exist ********  " );

            }

            // Taps pass the raw datafile, not the resolved internal path, to openImage.
            imageview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openImage(datafile);
                }
            });

            scan_txt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openImage(datafile);
                }
            });

            applyIconVisibility(formsStructureData, rowView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    /**
     * Despite its name, this method shows a file attachment. Its button opens the attached file
     * either as a web URL or as a file in internal storage.
     */
    @Override
    public void addDateField(LinearLayout containerLayout,FormsStructureData formsStructureData, String interfaceType, String data, String datafile) {
        try {
            ViewGroup currentGroup = addCard(containerLayout);

            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Add the view to the parent layout
            View rowView = layoutInflater.inflate(R.layout.interface_file_attachment, null);
            currentGroup.addView(rowView);


            TextView label = rowView.findViewById(R.id.text_label);
            label.setText("" + data);

            // The attach button is relabelled View and becomes tappable again only when datafile
            // is non-empty. A null datafile throws at the isEmpty check, which skips the listener
            // and the icon step.
            Button attach_txt = rowView.findViewById(R.id.attachDocument);
            Button delete_txt = rowView.findViewById(R.id.delete);
            ViewUtils.setViewEnabled(rowView, false);

            attach_txt.setText(getString(R.string.text_view));
            delete_txt.setVisibility(View.GONE);
            if (!datafile.isEmpty()) {
                attach_txt.setEnabled(true);
            }

            attach_txt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // String concatenation makes fileSaved non-null, so the following null
                        // test always passes and only the length check filters out empty values.
                        String fileSaved = ""+ datafile;
                        Timber.d("fileAttachmentUri: fileSaved " + fileSaved);
                        if(fileSaved != null && fileSaved.length() != 0)
                        {
                            if(fileSaved.startsWith("http://") || fileSaved.startsWith("https://"))
                            {
                                FileUtils.openUrlInActivity(FollowUpActivity.this,fileSaved);

                            }
                            else
                            {
                                String filePath = FileUtils.getInternalFilePath(FollowUpActivity.this, "" + datafile);

                                FileUtils.openFile(getApplicationContext(),filePath);


                            }

                        }
                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });

            applyIconVisibility(formsStructureData, rowView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Like addTextField, isNewCard false appends to the card in currentGroup. The phone number
     * comes from colvalue under column_name; an area-code input is shown only when sub_fields
     * enables it.
     */
    @Override
    public void addPhoneWithAreaCodeField(LinearLayout containerLayout, boolean isNewCard, FormsStructureData formsStructureData, HashMap<String, String> colvalue) {
        if (isNewCard)
            currentGroup = addCard(containerLayout);



        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Add the view to the parent layout
        View rowView = layoutInflater.inflate(R.layout.interface_number_phone, null);
        currentGroup.addView(rowView);

        TextInputLayout phone_text_input_layout = rowView.findViewById(R.id.input_layout_phone);
        TextInputLayout area_code_text_input_layout = rowView.findViewById(R.id.input_layout_area_code);

        // The label doubles as the phone input hint because the layout has no separate label text
        // here.
        phone_text_input_layout.setHint(formsStructureData.getLabel_name());


        // Unlike addKeyValueField, a null sub_fields is tolerated here and simply hides the
        // area-code input.
        if(formsStructureData.getSub_fields() != null) {
            if((formsStructureData.getSub_fields().getArea_code() != null) &&   formsStructureData.getSub_fields().getArea_code().equalsIgnoreCase("true")  ) {
                try {
                    area_code_text_input_layout.setVisibility(View.VISIBLE);

                    EditText country_code = rowView.findViewById(R.id.et_area_code);
                    country_code.setText("" + colvalue.get(formsStructureData.getSub_fields().getArea_code_column()));
                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }
            else {
                area_code_text_input_layout.setVisibility(View.GONE);
            }
        }
        else {
            area_code_text_input_layout.setVisibility(View.GONE);
        }

        EditText phone_data = rowView.findViewById(R.id.et_phone);
        // A column missing from colvalue shows the text "null" because of the "" prefix.
        phone_data.setText("" + colvalue.get(formsStructureData.getColumn_name()));


        // Disables the entire current card, including rows added to it earlier, which are already
        // disabled.
        ViewUtils.setViewEnabled(currentGroup, false);
        applyIconVisibility(formsStructureData, rowView);
    }

    /**
     * Despite its name, this method shows a two-pin range from a stored "start,end" value.
     */
    @Override
    public void addNumericField(LinearLayout containerLayout, FormsStructureData formsStructureData, String data, String selected_value) {
        ViewGroup currentGroup = addCard(containerLayout);

        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Add the view to the parent layout
        View rowView = layoutInflater.inflate(R.layout.interface_rang_bar_multi, null);
        currentGroup.addView(rowView);

        ViewUtils.setViewEnabled(rowView, false);

        TextView label_txt = rowView.findViewById(R.id.text_label);
        label_txt.setText("" + data);

        RangeBar rangebar = rowView.findViewById(R.id.rangebar);


        // Value is stored as "start,end"
        try {
            if (selected_value != null && (!selected_value.isEmpty())) {
                String[] rangebar_value = selected_value.split(",");
                // Example: "10,40" puts the pins at 10.0 and 40.0. A value without a comma, such
                // as "10", throws ArrayIndexOutOfBoundsException, which is caught, so the pins
                // keep their layout defaults.
                rangebar.setRangePinsByValue(Float.parseFloat(rangebar_value[0]), Float.parseFloat(rangebar_value[1]));

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        applyIconVisibility(formsStructureData, rowView);
    }

    /**
     * Shows up to six address parts: address1, address2, city, state, postal code and country.
     * Each is read from colvalue under its own column name in sub_fields and shown only when its
     * flag is "true" in any case. getSub_fields() must be non-null, because it is dereferenced
     * outside any try.
     */
    @Override
    public void addNestedValuesField(LinearLayout containerLayout, FormsStructureData formsStructureData, HashMap<String, String> colvalue) {
        ViewGroup currentGroup = addCard(containerLayout);

        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Add the view to the parent layout
        View rowView = layoutInflater.inflate(R.layout.interface_address_multiline, null);
        currentGroup.addView(rowView);

        TextView key_txt = rowView.findViewById(R.id.text_label);
        key_txt.setText(formsStructureData.getLabel_name() + "");

        TextInputLayout address1_text_input_layout = rowView.findViewById(R.id.input_layout_address1);
        TextInputLayout address2_text_input_layout = rowView.findViewById(R.id.input_layout_address2);
        TextInputLayout city_text_input_layout = rowView.findViewById(R.id.input_layout_city);
        TextInputLayout state_text_input_layout = rowView.findViewById(R.id.input_layout_state);
        TextInputLayout pincode_text_input_layout = rowView.findViewById(R.id.input_layout_postal_code);
        TextInputLayout country_text_input_layout = rowView.findViewById(R.id.input_layout_country);

        // Each part follows the same pattern. A hidden part leaves its EditText untouched, and a
        // missing column shows "null" because of the "" prefix.
        if((formsStructureData.getSub_fields().getAddress1() != null) && (formsStructureData.getSub_fields().getAddress1().equalsIgnoreCase("true"))){
            try {
                address1_text_input_layout.setVisibility(View.VISIBLE);

                EditText address1 = rowView.findViewById(R.id.et_address1);
                address1.setText("" + colvalue.get(formsStructureData.getSub_fields().getAddress1_column()));
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
        else {
            address1_text_input_layout.setVisibility(View.GONE);
        }

        if((formsStructureData.getSub_fields().getAddress2() != null) &&  (formsStructureData.getSub_fields().getAddress2().equalsIgnoreCase("true"))){
            try {
                address2_text_input_layout.setVisibility(View.VISIBLE);

                EditText address2 = rowView.findViewById(R.id.et_address2);
                address2.setText("" +colvalue.get(formsStructureData.getSub_fields().getAddress2_column()));
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
        else {
            address2_text_input_layout.setVisibility(View.GONE);
        }


        if((formsStructureData.getSub_fields().getCity() != null) &&  (formsStructureData.getSub_fields().getCity().equalsIgnoreCase("true"))){
            try {
                city_text_input_layout.setVisibility(View.VISIBLE);

                EditText city_name = rowView.findViewById(R.id.et_city);
                city_name.setText("" +colvalue.get(formsStructureData.getSub_fields().getCity_column()));
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
        else {
            city_text_input_layout.setVisibility(View.GONE);
        }


        if((formsStructureData.getSub_fields().getState() != null) && (formsStructureData.getSub_fields().getState().equalsIgnoreCase("true"))){
            try {
                state_text_input_layout.setVisibility(View.VISIBLE);

                EditText state_name = rowView.findViewById(R.id.et_state);
                state_name.setText("" + colvalue.get(formsStructureData.getSub_fields().getState_column()));
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
        else {
            state_text_input_layout.setVisibility(View.GONE);
        }


        if((formsStructureData.getSub_fields().getPincode() != null) && (formsStructureData.getSub_fields().getPincode().equalsIgnoreCase("true"))){
            try {
                pincode_text_input_layout.setVisibility(View.VISIBLE);

                EditText pincode = rowView.findViewById(R.id.et_postal_code);
                pincode.setText("" + colvalue.get(formsStructureData.getSub_fields().getPincode_column()));
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
        else {
            pincode_text_input_layout.setVisibility(View.GONE);
        }


        if((formsStructureData.getSub_fields().getCountry() != null) &&  (formsStructureData.getSub_fields().getCountry().equalsIgnoreCase("true"))){
            try {
                country_text_input_layout.setVisibility(View.VISIBLE);

                EditText country = rowView.findViewById(R.id.et_country);
                country.setText("" + colvalue.get(formsStructureData.getSub_fields().getCountry_column()));
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
        else {
            country_text_input_layout.setVisibility(View.GONE);
        }

        // The whole card is disabled once every part has been filled, so none of the six inputs
        // can be edited.
        ViewUtils.setViewEnabled(currentGroup, false);
        applyIconVisibility(formsStructureData, rowView);
    }

}
