package competent.groove.feetport.ui.dynamicform.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.material.textfield.TextInputLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import competent.groove.feetport.R;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.audio.model.AudioDataModel;
import competent.groove.feetport.ui.audio.view.AudioView;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.camera.model.CameraSettings;
import competent.groove.feetport.ui.comments.CommentsActivity;
import competent.groove.feetport.ui.dynamicform.FormCallback;
import competent.groove.feetport.ui.dynamicform.activity.model.ActivityStructure;
import competent.groove.feetport.ui.dynamicform.activity.presenter.ActivityPresenter;
import competent.groove.feetport.ui.dynamicform.activity.view.ActivityView;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DeviceUtils;
import competent.groove.feetport.utils.FormConstants;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import net.steamcrafted.materialiconlib.MaterialIconView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Renders a dynamic form as one card per ActivityStructure inside containerLayout. It also handles
 * the audio panel, collection search and map fields.
 */
public class ActivityFragment extends BaseFragment implements FormCallback,
        SlidingUpPanelLayout.e, AudioView,
        ActivityView, h.p.a.a.a_2<List<ActivityStructure>> {
    /**
     * Audio recording needs both permissions together; hasPermissions checks them as one set.
     */
    private static final String[] REQUIRED_PERMISSIONS = {Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private HashMap<String, String> fieldValues2 = new HashMap<>();
    List<ActivityStructure> structures;
    CameraSettings cameraSettings;
    boolean isPlaying = false;
    long audioId;
    HashMap<String, String> fieldValues;
    String audioFilePath;
    JSONObject formJson = new JSONObject();
    boolean canSkip = false;
    /**
     * Collection name from the last tapped close icon.
     */
    String pendingKey = "";
    Bundle arguments;
    TaskMetaData taskMetaData;
    Bundle mapSavedState;
    /**
     * Id of the collection card whose search was opened last.
     */
    int itemRowId;
    /**
     * Becomes true once any card has been built.
     */
    boolean viewsAdded = false;
    @Inject
    PrefsDataManager mPrefsDataManager;
    @Inject
    PrefsDataManager prefsDataManager;
    @Inject
    ActivityPresenter activityPresenter;
    private int backgroundLoadCount = 0;
    @BindView(R.id.btn_next_page)
    Button btn_next_page;
    @BindView(R.id.btn_previous_page)
    Button btn_previous_page;
    @BindView(R.id.containerLayout)
    LinearLayout containerLayout;
    @BindView(R.id.layout_audio_sliding_view)
    LinearLayout layout_audio_sliding_view;
    @BindView(R.id.loading_wrapper)
    RelativeLayout loading_wrapper;
    AudioDataModel audioDataModel;
    /**
     * Generated ids of the address inputs, keyed by part name.
     */
    HashMap<String, Integer> viewIds = new HashMap<>();
    /**
     * Filled by addCollectionItem and read by buildCollectionSearch.
     */
    JSONArray collectionSearchData = new JSONArray();
    private FormsMetaData formsMetaData;

    /**
     * A playing state shows the play action with audioId as the duration text; otherwise it shows
     * record. The file name is set in both cases and may be null.
     */
    private void updateAudioModel() {

        try {

            if (isPlaying) {
                audioDataModel.setAction(B7(R.string.text_play));
                audioDataModel.setAudioTimeDuration(audioId + "");
            } else if (!isPlaying) {
                audioDataModel.setAction(B7(R.string.text_record));

            }
            audioDataModel.setFileName(audioFilePath);
            updateAudioControls(audioDataModel);
        } catch (Exception e) {
            e.printStackTrace();

        }
        t.a.a.d("onBack model value " + audioDataModel.getAction());
    }

    /**
     * All listed permissions must be granted; any single missing one returns false.
     */
    private boolean hasPermissions() {

        // Below API 23 permissions are granted at install time, so there is no runtime check.
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        for (String permission : REQUIRED_PERMISSIONS) {
            if (androidx.core.content.a.a(Z6(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;

    }

    /**
     * Only the first collection setting whose canonical name matches, ignoring case, is used; the
     * break skips later entries with the same name. A rebind happens only when
     * show_collection_on_success is non-empty. Empty form settings throw, are caught, and nothing
     * happens.
     */
    private void applyCollectionSettings(String collectionName) {
        try {
            if (formsMetaData.getForm_settings().get(0).getGeneral().getCollection() != null) {
                for (int i = 0; i < formsMetaData.getForm_settings().get(0).getGeneral().getCollection().size(); i++) {
                    t.a.a.d("colection *******  " + collectionName);
                    t.a.a.d("colection canname *******  " + formsMetaData.getForm_settings().get(0).getGeneral().getCollection().get(i).getCanonical_name());
                    if (collectionName.equalsIgnoreCase(formsMetaData.getForm_settings().get(0).getGeneral().getCollection().get(i).getCanonical_name())) {
                        try {
                            if (formsMetaData.getForm_settings().get(0).getGeneral().getCollection().get(i).getShow_collection_on_success() != null) {
                                if (formsMetaData.getForm_settings().get(0).getGeneral().getCollection().get(i).getShow_collection_on_success().length() != 0) {
                                    bindCollectionData("", formsMetaData.getForm_settings().get(0).getGeneral().getCollection().get(i).getShow_collection_on(), false);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Records a structure for collection search only when its use matches searchKey, ignoring
     * case. The + "" turns null parts into the text "null". Entries are appended and duplicates
     * are kept.
     */
    private void addCollectionItem(ActivityStructure structure) {
        try {
            if (structure.getCollectionItem() != null) {
                if (structure.getCollectionUsedFor() != null) {
                    if (structure.getCollectionUsedFor().equalsIgnoreCase(FormConstants.searchKey)) {
                        JSONObject jsonObject = new JSONObject();

                        try {
                            jsonObject.put("collection_item", structure.getCollectionItem() + "");
                            jsonObject.put("collection", structure.getCollection() + "");
                            jsonObject.put("col_name", structure.getColumnName() + "");
                            collectionSearchData.put(jsonObject);

                        } catch (JSONException e) {
                            e.printStackTrace();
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
     * Builds the search filter for one collection, e.g. entry {collection_item:"cust_code",
     * collection:"Customer", col_name:"code"} with fieldValues {"code":"C12"} gives
     * [{"cust_code":"C12"}]. Returns null if reading an entry fails, so callers must handle null.
     */
    private JSONArray buildCollectionSearch(String collectionName) {
        try {
            JSONArray innerArray = new JSONArray();
            t.a.a.d("collectionSearchMetaData colection_name " + collectionName);

            t.a.a.d("collectionSearchMetaData collection_search " + collectionSearchData);
            for (int i = 0; i < collectionSearchData.length(); i++) {
                JSONObject jsonObject = collectionSearchData.getJSONObject(i);
                t.a.a.d("collectionSearchMetaData colection_name111 " + jsonObject.getString("collection"));
                if (collectionName.equalsIgnoreCase(jsonObject.getString("collection"))) {
                    try {
                        JSONObject innterObject = new JSONObject();
                        // If fieldValues has no value for col_name, put() with a null value leaves
                        // the object empty, and {} is still appended. A null fieldValues throws
                        // here and skips only this entry.
                        innterObject.put(jsonObject.getString("collection_item"), fieldValues.get(jsonObject.getString("col_name")));
                        innerArray.put(innterObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            return innerArray;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Opens comments with a JSON string extra whose ids are turned into text and whose type is
     * always "task". If the form or task metadata is null, the exception is swallowed and nothing
     * opens.
     */
    private void openComments() {

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("activity_code", formsMetaData.getForm_shortcode() + "");
            jsonObject.put("task_id", taskMetaData.getId() + "");
            jsonObject.put("type", "task");
            Intent intent = new Intent(Z6(), CommentsActivity.class);
            intent.putExtra(AppConstants.paramKey + "", jsonObject + "");
            r9(intent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadForm() {
        try {
            activityPresenter.loadScannerTemplates();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * From Lollipop on, the tint keeps the button's background drawable; older versions replace it
     * with a flat color. The same split applies to the three button methods below.
     */
    private void disableNextButton() {
        try {
            btn_next_page.setEnabled(false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ColorStateList colorStateList = h.a.k.a.a.c(Z6(), R.color.colorDisable);
                btn_next_page.setBackgroundTintList(colorStateList);
            } else {
                btn_next_page.setBackgroundColor(v7().getColor(R.color.colorDisable));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void disablePreviousButton() {
        try {
            btn_previous_page.setEnabled(false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ColorStateList colorStateList = h.a.k.a.a.c(Z6(), R.color.colorDisable);
                btn_previous_page.setBackgroundTintList(colorStateList);
            } else {
                btn_previous_page.setBackgroundColor(v7().getColor(R.color.colorDisable));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //For setting next buttn enable
    private void enableNextButton() {
        try {
            btn_next_page.setEnabled(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ColorStateList colorStateList = h.a.k.a.a.c(Z6(), R.color.colorSync);
                btn_next_page.setBackgroundTintList(colorStateList);
            } else {
                btn_next_page.setBackgroundColor(v7().getColor(R.color.colorSync));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The previous button uses colorSave when enabled, while the next button uses colorSync.
     */
    private void enablePreviousButton() {
        try {
            btn_previous_page.setEnabled(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ColorStateList colorStateList = h.a.k.a.a.c(Z6(), R.color.colorSave);
                btn_previous_page.setBackgroundTintList(colorStateList);
            } else {
                btn_previous_page.setBackgroundColor(v7().getColor(R.color.colorSave));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The default location wins when it is non-empty. A null or empty one shows the loader and
     * falls back to the current location.
     */
    private void initMap(final MapView mapView, final View itemView, final String location_structure, final String defultLocation) {
        try {
            t.a.a.d("map init");
            mapView.setVisibility(View.VISIBLE);
            mapView.b(mapSavedState);
            mapView.f();
            MapsInitializer.initialize(Z6().getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
            hideLoading();
        }

        // The loader is hidden here only on an exception; the success path leaves it to the called
        // methods.
        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap gmap) {
                try {
                    t.a.a.d("map onMapReady");
                    if(defultLocation!=null) {
                        if (defultLocation.length() != 0) {
                            showLocationOnMap(defultLocation, gmap);
                        } else {
                            showLoading();
                            showCurrentLocation(gmap, itemView, location_structure);

                        }
                    }else {
                        showLoading();
                        showCurrentLocation(gmap, itemView, location_structure);

                    }
                } catch (SecurityException e) {
                    e.printStackTrace();
                    hideLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                    hideLoading();
                }
            }
        });

    }


    /**
     * Clears the cards and resets the per-load maps and arrays before loading again, so a reload
     * does not stack new cards on the old ones.
     */
    private void initializeView() {
        try {
            t.a.a.d("loadInBackground Activityfragment initialize view");
            try {
                // Removing the old cards first keeps a second load from showing every field twice.
                if (containerLayout.getChildCount() > 0) {
                    containerLayout.removeAllViews();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                mPrefsDataManager.setSortedBy(AppConstants.taskFormDetailsKey);
            } catch (Exception e) {
                e.printStackTrace();
            }


            try {
                t.a.a.d("SDKVERSION  " + Build.VERSION.SDK_INT);

            } catch (Exception e) {
                e.printStackTrace();

            }
            try {
                arithmeticFieldsMap = new JSONArray();
                collectionNames = new ArrayList<>();
                arithmeticFieldsLabels = new HashMap<>();
                labelViewIds = new HashMap<>();
                answersArray = new JSONArray();
                addressValues = new HashMap<>();
                fieldValues2 = new HashMap<>();


            } catch (Exception e) {
                e.printStackTrace();

            }

            try {
                t.a.a.d("layout_audio_sliding_view visibilitiy  " + layout_audio_sliding_view.getVisibility());
                t.a.a.d("layout_audio_sliding_view visibilitiy  11 " + layout_audio_sliding_view.getVisibility());
            } catch (Exception e) {
                e.printStackTrace();
            }

            loading_wrapper.setVisibility(View.VISIBLE);

            showLoading();
            // The structure is loaded after a short delay while the loader is shown
            new android.os.Handler().postDelayed(
                    new Runnable() {
                        public void run() {
                            activityPresenter.loadActivityStructure();
                        }
                    },
                    2000);
        } catch (Exception e) {
            e.printStackTrace();
            // If setup throws, the structure is loaded at once, without the delay.
            activityPresenter.loadActivityStructure();
        }

    }

    /**
     * Builds an address card for structures[position] and appends it to containerLayout. Each
     * address part shows only when its flag is set.
     */
    @Override
    public void showFieldError(final int position) {

        try {
            viewsAdded = true;
            ViewGroup cardContainer = addCardContainer();
            final LayoutInflater inflater = (LayoutInflater) Z6().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View itemView = inflater.inflate(R.layout.interface_address_multiline, null);
            cardContainer.addView(itemView);
            // The card id comes from the structure, so a click handler can read it back later to
            // find the card's row.
            cardContainer.setId(structures.get(position).getViewGroupId());

            TextView text_label = itemView.findViewById(R.id.text_label);
            text_label.setText(DeviceUtils.capitalize(structures.get(position).getLabelName()));
            if (structures.get(position).isVisible()) {
                cardContainer.setVisibility(View.VISIBLE);
                addVerticalSpacing(cardContainer);
            } else {
                cardContainer.setVisibility(View.GONE);
                removeVerticalSpacing(cardContainer);
            }
            if (structures.get(position).isDisabled()) {
                activityPresenter.setViewsEnabled(cardContainer, false);
            } else {
                activityPresenter.setViewsEnabled(cardContainer, true);
            }
            // This runs after the disabled check, so a form opened with ResultFor "FromAddContact"
            // is always editable, even when the structure marks it disabled.
            if (arguments != null) {
                String fromAdd1212 = arguments.getString("ResultFor");
                if (fromAdd1212 != null) {
                    if (fromAdd1212.equalsIgnoreCase("FromAddContact")) {
                        activityPresenter.setViewsEnabled(cardContainer, true);
                    }
                }
            }


            try {
                LinearLayout audioInputLayout = itemView.findViewById(R.id.audio_input_layout);
                if (structures.get(position).isAudio()) {
                    audioInputLayout.setVisibility(View.VISIBLE);

                    if (structures.get(position).getSubLabel() != null) {
                        if (structures.get(position).getSubLabel().length() != 0) {
                            TextView text_sub_label = itemView.findViewById(R.id.text_sub_label);
                            text_sub_label.setText(structures.get(position).getSubLabel());

                        }
                    }
                } else {
                    audioInputLayout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            TextInputLayout inputLayoutAddress1 = itemView.findViewById(R.id.input_layout_address1);
            TextInputLayout inputLayoutAddress2 = itemView.findViewById(R.id.input_layout_address2);
            TextInputLayout inputLayoutCity = itemView.findViewById(R.id.input_layout_city);
            TextInputLayout inputLayoutState = itemView.findViewById(R.id.input_layout_state);
            TextInputLayout inputLayoutPostalCode = itemView.findViewById(R.id.input_layout_postal_code);
            TextInputLayout inputLayoutCountry = itemView.findViewById(R.id.input_layout_country);

            EditText et_address1 = itemView.findViewById(R.id.et_address1);
            EditText et_address2 = itemView.findViewById(R.id.et_address2);
            EditText et_city = itemView.findViewById(R.id.et_city);
            EditText et_state = itemView.findViewById(R.id.et_state);
            EditText et_postal_code = itemView.findViewById(R.id.et_postal_code);
            EditText et_country = itemView.findViewById(R.id.et_country);
            updateFieldIcons(position, itemView, inputLayoutAddress1);

            bindFocusListeners(et_address1, position, "", inputLayoutAddress1);

            if (structures.get(position).isAddress1()) {
                inputLayoutAddress1.setVisibility(View.VISIBLE);
                et_address1.setText(structures.get(position).getAddress1Value());
                // The stored value is set before the watcher is attached, so filling the field
                // does not fire the watcher. The same order holds for each address part below.
                et_address1.addTextChangedListener(new FieldTextWatcher(position, "address1", et_address1, inputLayoutAddress1));
            }
            if (structures.get(position).isAddress2()) {
                inputLayoutAddress2.setVisibility(View.VISIBLE);
                et_address2.setText(structures.get(position).getAddress2Value());
                et_address2.addTextChangedListener(new FieldTextWatcher(position, "address2", et_address2, inputLayoutAddress2));
            }
            if (structures.get(position).isCity()) {
                inputLayoutCity.setVisibility(View.VISIBLE);
                et_city.setText(structures.get(position).getCityValue());
                et_city.addTextChangedListener(new FieldTextWatcher(position, "city", et_city, inputLayoutCity));
            }
            if (structures.get(position).isState()) {
                inputLayoutState.setVisibility(View.VISIBLE);
                et_state.setText(structures.get(position).getStateValue());
                et_state.addTextChangedListener(new FieldTextWatcher(position, "state", et_state, inputLayoutState));
            }
            if (structures.get(position).isPincode()) {
                inputLayoutPostalCode.setVisibility(View.VISIBLE);
                et_postal_code.setText(structures.get(position).getPincodeValue());
                et_postal_code.addTextChangedListener(new FieldTextWatcher(position, "pincode", et_postal_code, inputLayoutPostalCode));
            }
            if (structures.get(position).isCountry()) {
                inputLayoutCountry.setVisibility(View.VISIBLE);
                et_country.setText(structures.get(position).getCountryValue());
                et_country.addTextChangedListener(new FieldTextWatcher(position, "country", et_country, inputLayoutCountry));
            }

            // The ids are stored under fixed keys, so a later address card overwrites the ids kept
            // for an earlier one.
            try {
                et_address1.setId(View.generateViewId());
                viewIds.put("Address1", et_address1.getId());

                et_address2.setId(View.generateViewId());
                viewIds.put("Address2", et_address2.getId());
                et_city.setId(View.generateViewId());
                viewIds.put("City", et_city.getId());
                et_state.setId(View.generateViewId());
                viewIds.put("State", et_state.getId());
                et_postal_code.setId(View.generateViewId());
                viewIds.put("Pincode", et_postal_code.getId());
                et_country.setId(View.generateViewId());
                viewIds.put("Country", et_country.getId());

            } catch (Exception e) {
                e.printStackTrace();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reloads form data only for a valid task in stage 0, 1 or 3; other stages are left unchanged.
     * Each call has its own try, so a failed data load still lets the collection update run.
     */
    @Override
    public void onSuccess() {
        {
            try {

                t.a.a.d("colValue loadInBackground Activityfragment onPauseFragment  ");

            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (taskMetaData.isValid()) {

                    if (taskMetaData.getStage() == 3
                            || taskMetaData.getStage() == 1
                            || taskMetaData.getStage() == 0) {
                        try {
                            activityPresenter.loadActivityData(structures, false, formJson, containerLayout, canSkip);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            activityPresenter.updateAcCollection(addressValues, taskMetaData.getUnq_id());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }


                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Builds a collection search card for structures[position]. Tapping the label or the search
     * row opens the search and records this card's id in itemRowId.
     */
    @Override
    public void showPageSaved(final int position) {
        try {
            viewsAdded = true;
            ViewGroup cardContainer = addCardContainer();
            final LayoutInflater inflater = (LayoutInflater) Z6().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View itemView = inflater.inflate(R.layout.interface_collection_search, null);
            cardContainer.addView(itemView);
            cardContainer.setId(structures.get(position).getViewGroupId());
            TextView text_label = itemView.findViewById(R.id.text_label);

            text_label.setText(DeviceUtils.capitalize(structures.get(position).getLabelName()));

            if (structures.get(position).isDisabled()) {
                activityPresenter.setViewsEnabled(cardContainer, false);
            } else {
                activityPresenter.setViewsEnabled(cardContainer, true);
            }
            try {
                if (arguments != null) {
                    String fromAdd1212 = arguments.getString("ResultFor");
                    if (fromAdd1212 != null) {
                        if (fromAdd1212.equalsIgnoreCase("FromAddContact")) {
                            activityPresenter.setViewsEnabled(cardContainer, true);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            if (structures.get(position).isVisible()) {
                cardContainer.setVisibility(View.VISIBLE);
                addVerticalSpacing(cardContainer);
            } else {
                cardContainer.setVisibility(View.GONE);
                removeVerticalSpacing(cardContainer);
            }
            updateFieldIcons(position, itemView, null);
            LinearLayout lnr_layout_search = itemView.findViewById(R.id.lnr_layout_search);
            text_label.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openCollectionSearch(structures.get(position));
                    itemRowId = cardContainer.getId();

                }

            });
            final MaterialIconView ic_close_icon = itemView.findViewById(R.id.ic_close_icon);

            // The lookup key is the organization prefix joined to the collection name, e.g. "org1"
            // + "Customer" gives "org1Customer". A null collection name throws here and stops
            // building the rest of this card.
            String collectionName = prefsDataManager.getOrganization().concat(structures.get(position).getCollection());
            // The close icon shows only when the presenter already holds data for this collection.
            if (activityPresenter.hasTaskData(collectionName)) {
                ic_close_icon.setVisibility(View.VISIBLE);
            } else {
                ic_close_icon.setVisibility(View.GONE);
            }

            ic_close_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    try {
                        view.setVisibility(View.GONE);
                        // pendingKey holds the bare collection name, without the organization
                        // prefix, and is set before the two calls below run.
                        pendingKey = structures.get(position).getCollection();
                        collectCollectionValues(null, true);
                        applyCollectionSettings(pendingKey);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            lnr_layout_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openCollectionSearch(structures.get(position));
                    itemRowId = cardContainer.getId();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * These fields are replaced with new empty instances on every initializeView.
     */
    JSONArray arithmeticFieldsMap = new JSONArray();
    ArrayList<String> collectionNames = new ArrayList<>();
    HashMap<String, Integer> arithmeticFieldsLabels = new HashMap<>();
    HashMap<String, Integer> labelViewIds = new HashMap<>();
    JSONArray answersArray = new JSONArray();
    HashMap<String, String> addressValues = new HashMap<>();
}
