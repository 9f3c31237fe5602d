package competent.groove.feetport.ui.dynamicform.form_fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import butterknife.BindView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.textfield.TextInputLayout;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.FormsStructureData;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.callback.LocationCallback;
import competent.groove.feetport.location.fetch.GeoLocationTracker;
import competent.groove.feetport.smartlocation.model.LocationTrackingRequest;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.dynamicform.FormCallback;
import competent.groove.feetport.ui.dynamicform.form_fragment.prsenter.FormPresenter;
import competent.groove.feetport.ui.settings.downloadDrivers.DeviceDriversActivity;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DeviceUtils;
import competent.groove.feetport.utils.DateTimePickers;
import competent.groove.feetport.ui.dynamicform.collection_search.CollectionSearch;
import competent.groove.feetport.utils.FormConstants;
import competent.groove.feetport.utils.dialogs.CustomAlerts;
import competent.groove.feetport.exifInfo.WriteExifData;
import competent.groove.feetport.network.awsrequest.AwsRequestApi;
import competent.groove.feetport.utils.dialogs.callback.ActionCallback;
import competent.groove.feetport.utils.image.PicassoHelper;
import competent.groove.feetport.utils.image.AzureSasUtils;
import java.util.HashMap;

import javax.inject.Inject;

import net.steamcrafted.materialiconlib.MaterialIconView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.res.ColorStateList;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.widget.DatePicker;
import android.widget.TimePicker;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import competent.groove.feetport.ui.camera.CameraLandscapeActivity;
import competent.groove.feetport.ui.camera.model.CameraSettings;
import competent.groove.feetport.ui.dynamicform.form_fragment.view.FormView;
import competent.groove.feetport.ui.signature.SignatureAcknowledgement;
import competent.groove.feetport.ui.signature.SignatureLandscape;
import competent.groove.feetport.utils.FileUtils;
import competent.groove.feetport.utils.bottomsheetDialog.DialogInfo;
import java.io.File;
import java.util.Calendar;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import competent.groove.feetport.data.db.model.MastersSelectionOptions;
import competent.groove.feetport.ui.camera.CameraPortraitActivity;
import competent.groove.feetport.ui.dynamicform.TaskDynamicForm;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;
import competent.groove.feetport.ui.signature.SignaturePortrait;
import competent.groove.feetport.utils.PiwikTracker;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;
import io.realm.RealmList;
import android.os.SystemClock;
import android.widget.Chronometer;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.ui.audio.AudioActivity;
import competent.groove.feetport.ui.audio.model.AudioDataModel;
import competent.groove.feetport.utils.KeyboardUtils;
import android.graphics.Color;
import android.widget.RelativeLayout;
import competent.groove.feetport.utils.LocationUtils2;
import timber.log.Timber;
import competent.groove.feetport.data.db.model.CollectionSearchedData;
import competent.groove.feetport.data.db.model.TaskMedia;
import com.appyvet.rangebar.RangeBar;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import java.util.ArrayList;
import android.view.Menu;
import android.view.MenuInflater;
import com.hsalf.smilerating.SmileRating;
import net.steamcrafted.materialiconlib.MaterialMenuInflater;
import android.text.method.DigitsKeyListener;
import butterknife.ButterKnife;
import competent.groove.feetport.utils.CurrencyFormatter;
import competent.groove.feetport.utils.DecimalDigitsInputFilter;
import java.util.Map;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import butterknife.OnClick;
import competent.groove.feetport.ui.dynamicform.form_fragment.utils.TagInterfaceView;
import competent.groove.feetport.ui.dynamicform.pagebreak.PageFormActivity;
import competent.groove.feetport.utils.EmailValidator;
import competent.groove.feetport.utils.FormValidator;
import competent.groove.feetport.utils.UrlValidator;
import android.provider.Settings;
import android.widget.FrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tokenautocomplete.TokenCompleteTextView;
import competent.groove.feetport.utils.FormMediaCounts;
import competent.groove.feetport.utils.shake.ShakeDetector;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import androidx.appcompat.content.res.AppCompatResources;

public class TodayFragment extends BaseFragment implements FormView, FormCallback {

    /**
     * Form id passed to the presenter and used as the prefix of stored collection keys.
     * Passed as the form id when a cleared scanned document is saved. It stays "" unless it is
     * assigned elsewhere.
     */
    String formId2 = "";

    @BindView(R.id.container_layout)
    LinearLayout containerLayout;


    /**
     * Form type to an object of address view ids, read when the location result arrives.
     * Maps a column name to a JSON object of five view ids: street, sector, city, pincode and
     * location. Each location card adds one entry.
     */
    JSONObject addressFieldIds = new JSONObject();

    /**
     * Gains one entry per field that has a collection item. Nothing in this class clears it.
     * Holds one JSON object per collection-backed field, with the keys collection,
     * collection_item, view_id, interface, label_name, collection_used_for, col_state and
     * col_name.
     * One JSON entry per field that has a collection item, holding its view id and label.
     * This holds one JSON entry per field that has a collection item. The entry records the view
     * id of that field's EditText.
     */
    JSONArray collectionItems = new JSONArray();
    /**
     * Name of the collection currently being bound or cleared; only its entries are touched.
     */
    String clearedCollection = "";

    /**
     * Also used as the view id of the page that holds the collection close icon.
     * Holds the view id of the collection-search item last tapped, not a page position.
     */
    int currentPageIndex =0;

    @Inject
    DataManager mDataManager;

    @Inject
    FormPresenter mFormPresenter;

    @Inject
    PrefsDataManager mPrefsDataManager;

    Button actionButton;

    /**
     * Keys are trimmed labels, matching the trim applied on lookup.
     */
    HashMap<String, Integer> labelViewIds = new HashMap<>();

    /**
     * For a ViewGroup only its direct children change; the group keeps its own visibility and
     * deeper descendants are not visited.
     */
    private static void setVisibilityRecursively(View v, int visibility) {
        try {
            if (v instanceof ViewGroup) {
                ViewGroup group1 = (ViewGroup) v;
                Timber.d("showAndHideViewAndChildren if  count " + group1.getChildCount());

                for (int i = 0; i < group1.getChildCount(); i++) {
                    View v2 = group1.getChildAt(i);
                    Timber.d("showAndHideViewAndChildren if  " + i);
                    v2.setVisibility(visibility);
                }
            } else {
                Timber.d("showAndHideViewAndChildren else ");
                v.setVisibility(visibility);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Places a marker at the current position, then fills the address fields registered in
     * addressFieldIds under formType.
     */
    private void applyLocationToForm(GoogleMap map, View addressView, String formType) {
        try {

            GeoLocationTracker geoLocationTracker = new GeoLocationTracker(getActivity(), new LocationCallback() {
                @Override
                public void onLocationResult(LocationTrackingRequest locationTrackingRequest) {

                    // Loading is hidden first so the indicator goes away even if the map or form
                    // updates below throw.
                    hideLoading();
                    //Place current location marker
                    Double lati = Double.parseDouble(locationTrackingRequest.getLatitude());
                    Double longi = Double.parseDouble(locationTrackingRequest.getLongitude());
                    LatLng latLng = new LatLng(lati, longi);
                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.position(latLng);
                    markerOptions.title("I am here location");
                    markerOptions.snippet("Marker Description");
                    markerOptions.draggable(false);
                    map.addMarker(markerOptions);

                    //move map camera
                    CameraPosition.Builder builder = new CameraPosition.Builder();
                    builder.target(latLng);
                    builder.zoom(12f);
                    CameraPosition cameraPosition = builder.build();
                    map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

                    String address = locationTrackingRequest.getAddress();

                    try {

                        // addressFieldIds maps each form type to an object of view ids under the
                        // keys street, sector, city, pincode and location; a missing type throws
                        // and leaves the fields as they were, with the marker already placed.
                        JSONObject addressJson = addressFieldIds.getJSONObject(formType);

                        EditText strettEt = containerLayout.findViewById(addressJson.getInt("street"));
                        EditText sectorEt = containerLayout.findViewById(addressJson.getInt("sector"));
                        EditText cityEt = containerLayout.findViewById(addressJson.getInt("city"));
                        EditText pinEt = containerLayout.findViewById(addressJson.getInt("pincode"));
                        EditText latlongEt = containerLayout.findViewById(addressJson.getInt("location"));

                        if (address != null) {
                            // When no address is found, that text goes into the street field and
                            // the other parts are blanked; the location field is left unchanged.
                            if (address.equalsIgnoreCase("no address found")) {
                                strettEt.setText("" + address);
                                sectorEt.setText("");
                                cityEt.setText("");
                                pinEt.setText("");
                            } else {

                                try {
                                    // A null part leaves its field with whatever text it already
                                    // had.
                                    if (locationTrackingRequest.getStreet() != null) {
                                        strettEt.setText("" + locationTrackingRequest.getStreet());
                                    }
                                    if (locationTrackingRequest.getSector() != null) {
                                        sectorEt.setText("" + locationTrackingRequest.getSector());
                                    }
                                    if (locationTrackingRequest.getCity() != null) {
                                        cityEt.setText("" + locationTrackingRequest.getCity());
                                    }
                                    if (locationTrackingRequest.getPincode() != null) {
                                        pinEt.setText("" + locationTrackingRequest.getPincode());
                                    }

                                    // Written as "latitude,longitude", for example "28.61,77.20".
                                    latlongEt.setText("" + locationTrackingRequest.getLatitude()
                                            .concat(",").concat(locationTrackingRequest.getLongitude()));


                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        map.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
                            @Override
                            public void onCameraIdle() {
                            }
                        });

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            geoLocationTracker.startLocationUpdates();

        } catch (SecurityException e) {
            e.printStackTrace();
            hideLoading();
        } catch (Exception e) {
            e.printStackTrace();
            hideLoading();
        }

    }

    /**
     * Fills every field tied to the Aadhaar field field_unq_id; aadhaarFields entries carry
     * aadhar_unq_id, view_id, aadhaar_field and col_name.
     */
    private void bindAadhaarData(JSONObject aadharData, String field_unq_id) {
        try {
            Timber.d("bindAadharInfo aadhar_meta " + aadhaarFields);

            for (int index = 0; index < aadhaarFields.length(); index++) {

                JSONObject metaData = aadhaarFields.getJSONObject(index);

                Timber.d("bindAadharInfo meta_data " + metaData);
                if (metaData.getString("aadhar_unq_id").equalsIgnoreCase(field_unq_id)) {

                    View view = containerLayout.findViewById(metaData.getInt("view_id"));

                    if (view instanceof EditText) {
                        // getString returns the text "null" for a JSON null, so that value is
                        // skipped instead of being written into the field.
                        if (!aadharData.getString(metaData.getString("aadhaar_field")).equalsIgnoreCase("null")) {
                            ((EditText) view).setText("" + aadharData.getString(metaData.getString("aadhaar_field")));
                            mFormPresenter.saveFieldValue(formId2, metaData.getString("col_name"),
                                    "" + ((EditText) view).getText());
                        }
                    } else {
                        try {
                            // Fields that are not EditText are treated as pictures, with the value
                            // decoded from its string form into a bitmap.
                            Bitmap bitmap = FileUtils.decodeBase64Bitmap(aadharData.getString(metaData.getString("aadhaar_field")));
                            ImageView imageView = configurePortraitImageView(metaData.getInt("view_id"),
                                    0, 0, getResources().getString(R.string.text_reclick));

                            imageView.setImageBitmap(bitmap);
                            // The signature drawable id in the tag marks the image as filled; the
                            // reset code uses the camera drawable id for an empty one.
                            imageView.setTag(R.drawable.ic_interface_default_signature);

                            mFormPresenter.saveCapturedImage(metaData.getString("col_name"), bitmap);

                        } catch (NullPointerException e) {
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
     * With isCleared true and null data, every active form field of clearedCollection is reset and
     * then its stored data is deleted.
     */
    private void bindCollectionItems(JSONObject collectionItemData, boolean isCleared) {

        for (int index = 0; index < collectionItems.length(); index++) {
            try {
                JSONObject jsonObject = collectionItems.getJSONObject(index);
                String colusedfor = jsonObject.getString("collection_used_for");
                int col_state = jsonObject.getInt("col_state");

                Timber.d("colection " + "collection_used_for " + colusedfor);
                Timber.d("colection " + "col_state " + col_state);

                // A col_state of 0 marks an inactive entry, which is never bound or cleared.
                if (col_state == 0) {
                    continue;
                }
                if (colusedfor == null) {
                    bindCollectionItem(jsonObject, collectionItemData, isCleared);
                } else if (colusedfor.equalsIgnoreCase(FormConstants.populateKey)) {
                    bindCollectionItem(jsonObject, collectionItemData, isCleared);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (isCleared) {
            try {
                Timber.d("deleetecollection " + "searched_collection_item  " + clearedCollection);
                // The stored key is the form id followed by the collection name, for example "12"
                // and "customer" give "12customer".
                String collectionKey = formId2.concat(clearedCollection);
                mFormPresenter.deleteCollectionData(collectionKey);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    private void bindCollectionItem(JSONObject jsonObject, JSONObject collectionItemData, boolean isCleared) {

        try {
            String collection = jsonObject.getString("collection");
            String collection_item = jsonObject.getString("collection_item");

            Timber.d("colection " + collection);
            Timber.d("colection " + "searched_collection_item " + clearedCollection);


            if (!collection.equalsIgnoreCase(clearedCollection)) {
                return;
            }
            int viewId = jsonObject.getInt("view_id");
            // interface decides the widget type behind viewId: text, rating, or portrait or
            // landscape image and signature.
            String interface1 = jsonObject.getString("interface");
            try {
                // With non-null data the method always returns inside this block, even when the
                // item key is absent, so the reset branch below runs only for a null
                // collectionItemData.
                if (collectionItemData != null) {
                    if (collectionItemData.has(collection_item)) {
                        String valueName = collectionItemData.getString(collection_item);

                        if (interface1.equalsIgnoreCase("text")) {
                            EditText editText = containerLayout.findViewById(viewId);
                            editText.setText(valueName);
                        } else if (interface1.equalsIgnoreCase("rating")) {
                            RatingBar ratingBar = containerLayout.findViewById(viewId);
                            // An empty value leaves the rating as it was; a non-numeric one is
                            // logged and ignored.
                            if (!valueName.isEmpty()) {
                                try {
                                    ratingBar.setRating(Float.parseFloat(valueName));
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else if (interface1.equalsIgnoreCase("image_portrait")) {
                            try {
                                if (!valueName.isEmpty()) {
                                    try {
                                        ImageView imageView = configurePortraitImageView(viewId, 0,
                                                0, getResources().getString(R.string.text_reclick));

                                        // The stored value is a blob name; the URL is built from
                                        // it and the storage token before loading.
                                        PicassoHelper.loadImage("" + AzureSasUtils.resolveFileUrl(valueName,
                                                mDataManager.getStorageToken()), imageView, getActivity());
                                        imageView.setTag(R.drawable.ic_interface_default_signature);

                                        // The value is recorded both in the presenter and in
                                        // columnValues so the two stay in step.
                                        mFormPresenter.saveFieldValue(formId2, "" + jsonObject.getString("col_name"), valueName);
                                        columnValues.put("" + jsonObject.getString("col_name"), valueName);
                                        Timber.d("valuelist image_portrait  " + columnValues);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (interface1.equalsIgnoreCase("image_landscape")) {
                            try {
                                if (!valueName.isEmpty()) {
                                    try {
                                        ImageView imageView = configureCapturedImage(0, viewId, getResources().getString(R.string.text_reclick));

                                        // Landscape captures are cropped to fill the view, while
                                        // placeholders below are centred unscaled.
                                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

                                        PicassoHelper.loadImageNoFade("" + AzureSasUtils.resolveFileUrl(
                                                valueName, mDataManager.getStorageToken()), imageView, getActivity());
                                        imageView.setTag(R.drawable.ic_interface_default_signature);

                                        mFormPresenter.saveFieldValue(formId2, "" + jsonObject.getString("col_name"), valueName);
                                        columnValues.put("" + jsonObject.getString("col_name"), valueName);
                                        Timber.d("valuelist image_landscape  " + columnValues);

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (interface1.equalsIgnoreCase("sign_portrait")) {
                            try {

                                if (!valueName.isEmpty()) {
                                    try {
                                        ImageView imageView = configurePortraitImageView(viewId, 0, 0, getResources().getString(R.string.text_retake));

                                        PicassoHelper.loadImageNoFade("" + AzureSasUtils.resolveFileUrl(valueName,
                                                mDataManager.getStorageToken()), imageView, getActivity());
                                        imageView.setTag(R.drawable.ic_interface_default_signature);

                                        mFormPresenter.saveFieldValue(formId2,
                                                "" + jsonObject.getString("col_name"), valueName);
                                        columnValues.put("" + jsonObject.getString("col_name"), valueName);

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (interface1.equalsIgnoreCase("sign_landscape")) {
                            try {
                                if (!valueName.isEmpty()) {
                                    try {
                                        ImageView imageView = configureCapturedImage(0, viewId, getResources().getString(R.string.text_retake));
                                        PicassoHelper.loadImage("" + AzureSasUtils.resolveFileUrl(valueName,
                                                mDataManager.getStorageToken()), imageView, getActivity());
                                        imageView.setTag(R.drawable.ic_interface_default_signature);
                                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

                                        mFormPresenter.saveFieldValue(formId2, "" + jsonObject.getString("col_name"), valueName);
                                        columnValues.put("" + jsonObject.getString("col_name"), valueName);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        Timber.d("colection " + "value " + valueName);
                        Timber.d("colection " + "key " + collection_item);
                    }

                    // show the close icon of the collection view once data is bound
                    try {
                        // The close icon lives inside the view whose id equals currentPageIndex,
                        // so that view must have been given the page index as its id when the page
                        // was built.
                        MaterialIconView closeIcon = containerLayout.findViewById(currentPageIndex)
                                .findViewById(R.id.ic_close_icon);
                        closeIcon.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }

            // Reset writes an empty string for each image column so a cleared picture is not
            // submitted with its old name.
            if (isCleared) {
                if (interface1.equalsIgnoreCase("text")) {
                    EditText editText = containerLayout.findViewById(viewId);
                    editText.setText("");
                    return;
                } else if (interface1.equalsIgnoreCase("rating")) {
                    RatingBar ratingBar = containerLayout.findViewById(viewId);
                    ratingBar.setRating(0f);
                    return;
                } else if (interface1.equalsIgnoreCase("image_portrait")) {

                    try {
                        ImageView imageView = configurePortraitImageView(viewId, 0, View.GONE,
                                getResources().getString(R.string.text_click));
                        imageView.setImageResource(R.drawable.ic_interface_default_camera);

                        imageView.setTag(R.drawable.ic_interface_default_camera);

                        mFormPresenter.saveFieldValue(formId2, "" + jsonObject.getString("col_name"), "");
                        columnValues.put("" + jsonObject.getString("col_name"), "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;

                } else if (interface1.equalsIgnoreCase("image_landscape")) {
                    try {
                        ImageView imageView = configureCapturedImage(View.GONE, viewId,
                                getResources().getString(R.string.text_click));
                        imageView.setImageResource(R.drawable.ic_interface_default_camera);

                        imageView.setTag(R.drawable.ic_interface_default_camera);

                        imageView.setScaleType(ImageView.ScaleType.CENTER);

                        mFormPresenter.saveFieldValue(formId2, "" + jsonObject.getString("col_name"), "");
                        columnValues.put("" + jsonObject.getString("col_name"), "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                } else if (interface1.equalsIgnoreCase("sign_portrait")) {
                    try {
                        ImageView imageView = configurePortraitImageView(viewId, 0, View.GONE,
                                getResources().getString(R.string.text_take));
                        imageView.setImageResource(R.drawable.ic_interface_default_signature);

                        // The tag stays the camera drawable id even though a signature placeholder
                        // is shown; elsewhere the camera id in the tag marks an empty field and
                        // the signature id a filled one, whatever picture is displayed.
                        imageView.setTag(R.drawable.ic_interface_default_camera);

                        mFormPresenter.saveFieldValue(formId2, "" + jsonObject.getString("col_name"), "");
                        columnValues.put("" + jsonObject.getString("col_name"), "");

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                } else if (interface1.equalsIgnoreCase("sign_landscape")) {
                    try {
                        ImageView imageView = configureCapturedImage(View.GONE, viewId, getResources().getString(R.string.text_take));
                        imageView.setImageResource(R.drawable.ic_interface_default_signature);

                        imageView.setTag(R.drawable.ic_interface_default_camera);
                        imageView.setScaleType(ImageView.ScaleType.CENTER);

                        mFormPresenter.saveFieldValue(formId2, "" + jsonObject.getString("col_name"), "");
                        columnValues.put("" + jsonObject.getString("col_name"), "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Column name to current value for image and signature fields bound from a collection.
     * Starts null. It must be assigned before any field callback runs, otherwise each put throws
     * and the surrounding catch drops the rest of that handler.
     */
    HashMap<String, String> columnValues;

    private void bindCollectionValue(String value, String label, boolean isSearch) {

        // The labelled break skips only the view binding for a null or "none" label; the search
        // and clear step after the try still runs.
        view:
        try {

            if (label == null || label.equalsIgnoreCase("none")) {
                break view;
            }

            // An unknown label makes get return null, and unboxing it into int throws; the catch
            // below swallows that and the search step still runs.
            int viewId = labelViewIds.get(label.trim());

            View view = containerLayout.findViewById(viewId);
            Timber.d("bindCollectionOnData view " + "value " + value + "  id  " + view.getId());

            if (view instanceof EditText) {
                ((EditText) view).setText("" + value);
                Timber.d("bindCollectionOnData view EditText " + "value " + ((EditText) view).getText());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // A search over a collection that already has stored data asks before clearing; on confirm
        // all of its fields are reset and the stored data removed.
        if (isSearch) {
            try {
                Timber.d("deleetecollection " + "searched_collection_item  " + clearedCollection);
                String collectionKey = formId2.concat(clearedCollection);
                if (mDataManager.hasCollectionData(collectionKey)) {

                    CustomAlerts.showConfirmAlert(getActivity(), "", "Data of all fields will be cleared ", new ActionCallback() {
                        @Override
                        public void onAction() {
                            try {
                                bindCollectionItems(null, true);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    JSONArray aadhaarFields = new JSONArray();

    /**
     * The biometric app must be installed before either path; without it the download page opens
     * and nothing else happens.
     */
    private void startBioAuth(FormsStructureData formsStructureData) {

        try {
            Timber.d("bioauth " + DeviceUtils.isAppInstalled(getActivity().getApplicationContext(), AppConstants.BIO_AUTH_PACKAGE));
            if (!DeviceUtils.isAppInstalled(getActivity().getApplicationContext(), AppConstants.BIO_AUTH_PACKAGE)) {
                DeviceUtils.openUrl(getActivity().getApplicationContext(), "" + getString(R.string.bio_app_url));
                return;
            }

            // "otp" in any case selects OTP authentication; every other value uses a biometric
            // device.
            if (formsStructureData.getAadhaar_by().equalsIgnoreCase("otp")) {

                mFormPresenter.openAadhaarCapture(formsStructureData, true);
            } else {

                // start bioauth depending upon the device
                if (mPrefsDataManager.getBioDeviceName().equalsIgnoreCase("")) {
                    Intent intent = new Intent(getActivity(), DeviceDriversActivity.class);
                    startActivity(intent);
                    return;
                }
                mFormPresenter.checkRdServiceInstalled(formsStructureData, mPrefsDataManager.getBioDeviceName());
            }


        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * min_length and max_length are compared to the number typed in, not to its text length: with
     * min "10", an input of "7" shows "Minimum value can be 10.". True means the field is invalid.
     */
    private boolean validateMinMaxLength(FormsStructureData formsStructureData, TextInputLayout inputLayout, View view) {

        boolean isError = false;

        try {

            String minLen = formsStructureData.getMin_length();
            double dMinLen = 0;
            if (minLen == null || formsStructureData.getMin_length().isEmpty()) {

            } else {
                dMinLen = Double.parseDouble(formsStructureData.getMin_length());
                Timber.d("minlength " + dMinLen);

                // An empty field passes both checks; bounds are applied only once something is
                // typed.
                if (((EditText) view).getText().length() > 0) {

                    Timber.d("minlength ** " + ((EditText) view).getText().length());
                    // A lone "." cannot be parsed as a number, so it is reported as invalid here
                    // rather than reaching parseDouble.
                    if (((EditText) view).getText().length() == 1
                            && ((EditText) view).getText().toString().startsWith(".")) {
                        isError = true;
                    } else {
                        double dInput = Double.parseDouble("" + ((EditText) view).getText());
                        if (dInput < dMinLen) {
                            isError = true;
                            Timber.d("minlength error ** " + dInput);

                            String msg = "";

                            if (formsStructureData.getSub_type().equalsIgnoreCase("phone")) {
                                msg = "" + getActivity().getResources().getString(R.string.error_phone_validation);
                            } else {
                                msg = "Minimum value can be " + formsStructureData.getMin_length() + ".";
                            }

                            showInputError(inputLayout, "" + msg);
                        }
                    }
                }
            }
            // A failed minimum check still falls through to the maximum check, and a maximum error
            // shown there replaces the earlier message.
            if (formsStructureData.getMax_length() == null || formsStructureData.getMax_length().isEmpty()) {

            } else {
                double dMaxLen = Double.parseDouble(formsStructureData.getMax_length());
                if (((EditText) view).getText().length() > 0) {

                    if (((EditText) view).getText().length() == 1) {
                        if (((EditText) view).getText().toString().startsWith(".")) {
                            // A lone "." returns at once as invalid, without setting an error
                            // message.
                            return true;
                        }
                    }
                    double dInputMax = Double.parseDouble("" + ((EditText) view).getText());
                    if (dInputMax > dMaxLen) {
                        String msg = "";

                        if (formsStructureData.getSub_type().equalsIgnoreCase("phone")) {
                            msg = "" + getActivity().getResources().getString(R.string.error_phone_validation);
                        } else {
                            msg = "Maximum value can be " + formsStructureData.getMax_length() + ".";
                        }
                        showInputError(inputLayout, "" + msg);
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            // Any parse failure, such as "1.2.3" or a non-numeric bound, lands here and reports
            // the field as valid.
            e.printStackTrace();
            return false;
        }
        return isError;
    }

    @BindView(R.id.btn_next_page)
    Button btn_next_page;

    @BindView(R.id.btn_previous_page)
    Button btn_previous_page;

    /**
     * Maps column name to view id. For interfaceId51 fields the key is the label name instead.
     * Column name to container view id.
     * Radio fields are keyed by column name, collection-search fields by label name.
     * The label-keyed maps below use the label as key. A second field with the same label
     * overwrites the first field's entries.
     */
    HashMap<String, Integer> columnViewIds = new HashMap<>();
    JSONArray collectionItems2 = new JSONArray();

    /**
     * Static, so the value is shared by every instance of this fragment.
     * Static, so every instance of this fragment shares the same form id. It is used to load
     * fields and to save them on next.
     */
    private static int currentFormId2 = 0;

    CameraSettings cameraSettings;
    Bundle savedState;

    String currentFormId, accessFlag;

    Button btnActionView;

    boolean hasReadOnlyFields = false;

    // Shows an error on the layout and returns true when the text breaks the field's min or max length.
    private boolean hasLengthError(FormsStructureData formsField, TextInputLayout layout, View view) {
        boolean hasError = false;
        try {
            if (formsField.getMin_length() != null && !formsField.getMin_length().isEmpty()) {
                int minLength = Integer.parseInt(formsField.getMin_length());
                Timber.d("minlength " + minLength);
                // Empty text never fails the length rules. With min 3, "ab" shows the error, but
                // "" passes.
                if (((EditText) view).getText().length() > 0) {
                    Timber.d("minlength ** " + ((EditText) view).getText().length());
                    if (((EditText) view).getText().length() < minLength) {
                        Timber.d("minlength error ** " + ((EditText) view).getText().length());
                        try {
                            showInputError(layout, "minimum " + minLength + " characters required.");
                            hasError = true;
                        } catch (Exception e) {
                            e.printStackTrace();
                            // If the error cannot be shown, the field still counts as failing.
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A min length that is not a number makes the whole check return false at once, so the
            // max length is never tested for that field.
            return false;
        }

        int maxLength;
        try {
            if (formsField.getMax_length() == null || formsField.getMax_length().isEmpty()) {
                return hasError;
            }
            maxLength = Integer.parseInt(formsField.getMax_length());
            if (((EditText) view).getText().length() <= 0) {
                return hasError;
            }
            // With max 10, a text of 10 characters passes and one of 11 shows the error.
            if (((EditText) view).getText().length() <= maxLength) {
                return hasError;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return hasError;
        }

        try {
            showInputError(layout, "maximum characters allowed " + maxLength);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    private void addCollectionItem(FormsStructureData formsField) {

        try {
            if (formsField.getColection_item() != null && formsField.getCollection_used_for() != null
                    && formsField.getCollection_used_for().equalsIgnoreCase(FormConstants.searchKey)) {

                JSONObject collectionItemObj = new JSONObject();

                try {
                    // Concatenating with "" turns a null getter result into the text "null".
                    collectionItemObj.put("collection_item", "" + formsField.getColection_item());
                    collectionItemObj.put("collection", "" + formsField.getColection());

                    collectionItemObj.put("col_name", "" + formsField.getColumn_name());

                    // Nothing is de-duplicated, so adding the same field twice makes it appear
                    // twice in every matching collection array.
                    collectionItems2.put(collectionItemObj);

                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private JSONArray buildCollectionArray(String collectionName) {

        try {
            JSONArray collectionArray = new JSONArray();

            for (int i = 0; i < collectionItems2.length(); i++) {

                JSONObject jsonObject = collectionItems2.getJSONObject(i);

                // A null collection name throws here and the method returns null instead of an
                // empty array.
                if (collectionName.equalsIgnoreCase(jsonObject.getString("collection"))) {

                    try {
                        JSONObject jsonObj = new JSONObject();
                        // Each match becomes its own one-key object, so the result looks like
                        // [{"item1":"v1"},{"item2":"v2"}]. The value is read from columnValues at
                        // call time, so columnValues must be filled first. A missing value removes
                        // the key and leaves {}.
                        jsonObj.put(jsonObject.getString("collection_item"),
                                columnValues.get(jsonObject.getString("col_name")));
                        collectionArray.put(jsonObj);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            return collectionArray;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    private boolean deleteFile(String fileName) {


        try {
            String outputPath = FileUtils.getInternalFilePath(getActivity(), fileName);
            File file = new File(outputPath);
            // The result of delete() is ignored, so true means only that no exception was thrown,
            // not that the file is gone.
            file.delete();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    private boolean isFieldEditable(FormsStructureData formsField) {

        if (formsField.getAccess() != null) {
            if (formsField.getAccess().equalsIgnoreCase(FormConstants.interfaceId1)
                    || formsField.getAccess().equalsIgnoreCase(FormConstants.interfaceId2)) {

                try {
                    // Fields with these two access values are editable only when accessFlag is "1"
                    // and currentFormId is "true", and then only if they are not read-only. A null
                    // accessFlag or currentFormId throws here and makes the field read-only.
                    if (accessFlag.equalsIgnoreCase("1") && currentFormId.equalsIgnoreCase("true")) {
                        // This is the only place the flag is set, and it is never reset here, so
                        // once any such field passes the check the flag stays true.
                        hasReadOnlyFields = true;
                        if (formsField.getIs_read_only() == null || !formsField.getIs_read_only().equalsIgnoreCase("true")) {
                            return true;
                        }
                    } else {

                        return false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }

            // Any other access value is editable unless is_read_only is "true", ignoring case.
            if (formsField.getIs_read_only() == null || !formsField.getIs_read_only().equalsIgnoreCase("true")) {
                return true;
            }
        } else {
            // A field with no access value is always editable, even if it is marked read-only.
            return true;
        }
        return false;
    }

    private void disableNextButton() {
        try {
            btn_next_page.setEnabled(false);
            // setBackgroundTintList exists only from API 21, so older devices get a flat
            // background color instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ColorStateList btnNextStates = AppCompatResources.getColorStateList(getActivity(), R.color.colorDisable);
                btn_next_page.setBackgroundTintList(btnNextStates);
            } else {
                btn_next_page.setBackgroundColor(getResources().getColor(R.color.colorDisable));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void disablePreviousButton() {
        try {
            btn_previous_page.setEnabled(false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ColorStateList btnNextStates = AppCompatResources.getColorStateList(getActivity(), R.color.colorDisable);
                btn_previous_page.setBackgroundTintList(btnNextStates);
            } else {
                btn_previous_page.setBackgroundColor(getResources().getColor(R.color.colorDisable));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void enableFields(FormsStructureData formsField) {
        View view;
        try {

            // Hidden fields are always disabled and skip every rule below.
            if (!isFieldEditableInState(formsField)) {
                try {
                    // A column with no recorded id gives a null Integer, which throws on unboxing.
                    // The exception is swallowed and nothing is disabled.
                    view = containerLayout.findViewById(columnViewIds.get(formsField.getColumn_name()));
                    setViewEnabledRecursive(view, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            Timber.d("enableFields data interface  " + formsField.getInterface_id() + " label " + formsField.getLabel_name());
            Timber.d("enableFields data col name  " + formsField.getColumn_name());
            if (formsField.getColumn_name() != null) {
                Timber.d("enableFields viewGroupsIds  " + columnViewIds);
                view = containerLayout.findViewById(columnViewIds.get(formsField.getColumn_name()));

                // Fields whose dependent action is set stay disabled until that action clears,
                // even when visible.
                if (mFormPresenter.isDependentActionSet(formsField.getColumn_name())) {
                    try {
                        setViewEnabledRecursive(view, false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {

                    try {
                        if (formsField.getInterface_id().equalsIgnoreCase(FormConstants.interfaceId47)) {


                            // Only the view itself or its direct children are searched for a
                            // RatingBar. A rating bar nested deeper stays an indicator and cannot
                            // be changed.
                            if (view instanceof ViewGroup) {
                                ViewGroup viewGroup = (ViewGroup) view;
                                for (int j = 0; j < viewGroup.getChildCount(); j++) {
                                    View innerView = viewGroup.getChildAt(j);
                                    if (innerView instanceof RatingBar) {
                                        Timber.d("ratingbarinstance");
                                        ((RatingBar) innerView).setIsIndicator(false);
                                        ((RatingBar) innerView).setFocusable(true);
                                    }
                                }
                            } else {
                                Timber.d("ratingbarinstance else");
                                if (view instanceof RatingBar) {
                                    Timber.d("ratingbarinstance else instance");
                                    ((RatingBar) view).setIsIndicator(false);
                                    ((RatingBar) view).setFocusable(true);
                                }
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    Timber.d("enableFields data viewGroupsIds  " + columnViewIds);
                    if (formsField.getInterface_id().equalsIgnoreCase(FormConstants.interfaceId42)) {

                        if (formsField.getSub_type() != null) {

                            if (!formsField.getSub_type().equalsIgnoreCase("single")) {

                                // Multi-part fields of this type enable the view of their first
                                // sub-column rather than the one under the field's own column
                                // name.
                                if (formsField.getSub_fields() != null && formsField.getSub_fields().realmGet$first_column() != null) {
                                    view = containerLayout.findViewById(columnViewIds.get(formsField.getSub_fields().getFirst_column()));
                                    setViewEnabledRecursive(view, true);
                                }
                            } else {
                                view = containerLayout.findViewById(columnViewIds.get(formsField.getColumn_name()));
                                setViewEnabledRecursive(view, true);
                            }
                        } else {
                            view = containerLayout.findViewById(columnViewIds.get(formsField.getColumn_name()));
                            setViewEnabledRecursive(view, true);
                        }

                    } else if (formsField.getInterface_id().equalsIgnoreCase(FormConstants.interfaceId43)) {

                        if (formsField.getSub_type() != null) {

                            if (!formsField.getSub_type().equalsIgnoreCase("single")) {

                                // The address1 value is checked, but the view is looked up by
                                // address1_column, so both must be set.
                                if (formsField.getSub_fields() != null && formsField.getSub_fields().getAddress1() != null) {
                                    view = containerLayout.findViewById(columnViewIds.get(formsField.getSub_fields().getAddress1_column()));
                                    setViewEnabledRecursive(view, true);
                                }
                            } else {
                                view = containerLayout.findViewById(columnViewIds.get(formsField.getColumn_name()));
                                setViewEnabledRecursive(view, true);
                            }

                        } else {
                            view = containerLayout.findViewById(columnViewIds.get(formsField.getColumn_name()));
                            setViewEnabledRecursive(view, true);
                        }
                    } else {


                        if (formsField.getColumn_name() != null) {
                            view = containerLayout.findViewById(columnViewIds.get(formsField.getColumn_name()));
                            Timber.d("enableFields data col name view enabled " + formsField.getColumn_name());
                            setViewEnabledRecursive(view, true);
                        }
                    }
                }

            } else if (formsField.getInterface_id().equalsIgnoreCase(FormConstants.interfaceId51)) {
                view = containerLayout.findViewById(columnViewIds.get(formsField.getLabel_name()));
                setViewEnabledRecursive(view, true);
            }


        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }


    private void enableNextButton() {
        try {
            // Enabled Next uses colorSync and enabled Previous uses colorSave. Both use
            // colorDisable when disabled.
            btn_next_page.setEnabled(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ColorStateList csl = AppCompatResources.getColorStateList(getActivity(), R.color.colorSync);
                btn_next_page.setBackgroundTintList(csl);
            } else {
                btn_next_page.setBackgroundColor(getResources().getColor(R.color.colorSync));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void enablePreviousButton() {
        try {
            btn_previous_page.setEnabled(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ColorStateList csl = AppCompatResources.getColorStateList(getActivity(), R.color.colorSave);
                btn_previous_page.setBackgroundTintList(csl);
            } else {
                btn_previous_page.setBackgroundColor(getResources().getColor(R.color.colorSave));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    HashMap<String, Integer> fieldIds = new HashMap<>();


    private void assignViewId(EditText editText, String columnName) {
        try {
            // Each call gets a new id, and a second call for the same column overwrites its entry.
            // These ids go into fieldIds, not columnViewIds.
            editText.setId(View.generateViewId());
            Timber.d("edit text id " + editText.getId());
            fieldIds.put(columnName, editText.getId());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private Bitmap decodeBitmap(String filePath) {

        BitmapFactory.Options options = new BitmapFactory.Options();
        // Default options decode at full size. The result is null when the file cannot be decoded.
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        Timber.d("on activity result code bitmap  " + bitmap);
        return bitmap;
    }


    private String getColumnValue(String columnName) {
        // A missing or null value reads as "".
        if (columnValues.get(columnName) == null) {
            return "";
        } else {
            return columnValues.get(columnName);
        }

    }


    private void initMap(MapView mapView, View containerLay, String columnName) {

        try {
            showLoading();
            Timber.d("map init");
            mapView.setVisibility(View.VISIBLE);
            mapView.onCreate(savedState);
            mapView.onResume();

            MapsInitializer.initialize(getActivity().getApplicationContext());

        } catch (Exception e) {
            e.printStackTrace();
            hideLoading();
        }
        // This runs even if the setup above threw, so the map callback may still arrive after the
        // loading indicator has been hidden.
        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {

                try {
                    Timber.d("map onMapReady");
                    applyLocationToForm(googleMap, containerLay, columnName);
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


    private boolean hasCollectionItem(FormsStructureData forms) {
        try {
            // This test must match the one in addCollectionItem so the two agree on which fields
            // feed a collection.
            if (forms.getColection_item() != null && forms.getCollection_used_for() != null
                    && forms.getCollection_used_for().equalsIgnoreCase(FormConstants.searchKey)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    private boolean hasDependencyValues(FormsStructureData forms) {
        try {
            // Only the first dependency entry is checked. An empty dependency list throws and
            // gives false.
            if (forms.getDependency() != null && forms.getDependency().get(0)
                    .getValues().size() != 0) {

                return true;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    private void showInfoDialog(String title, String info) {
        DialogInfo dialogInfo = new DialogInfo();
        dialogInfo.displayInfo(title, info, getActivity());
    }


    private void showDatePicker(final View v) {

        try {
            Calendar c = Calendar.getInstance();
            int mYear = c.get(Calendar.YEAR);
            int mMonth = c.get(Calendar.MONTH);
            int mDay = c.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                    new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            // monthOfYear starts at zero. Day 5 with monthOfYear 2 gives "05-03-"
                            // followed by the year.
                            String month = monthOfYear + 1 < 10 ? ("0" + (monthOfYear + 1)) : (monthOfYear + 1) + "";
                            String day = dayOfMonth < 10 ? ("0" + dayOfMonth) : dayOfMonth + "";
                            ((EditText) v).setText(day + "-" + month + "-" + year);
                        }
                    }, mYear, mMonth, mDay);
            datePickerDialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void showDateTimePicker(final View v) {

        // Both branches write the same yyyy-MM-dd HH:mm:00 text. getCurrentHour is 0–23 in either
        // display mode, so the stored time is always 24-hour and the seconds are always 00.
        Boolean is24h = DateFormat.is24HourFormat(getActivity());
        View alertView;
        AlertDialog alertDialog;

        if (is24h) {
            alertView = View.inflate(getActivity(), R.layout.date_time_picker, null);
            alertDialog = new AlertDialog.Builder(getActivity()).create();
            final DatePicker datePicker = alertView.findViewById(R.id.date_picker);
            final TimePicker timePicker = alertView.findViewById(R.id.time_picker);
            // Only the 24-hour branch shows a 24-hour clock and presets it to the current hour and
            // minute.
            timePicker.setIs24HourView(true);
            Calendar c = Calendar.getInstance();
            timePicker.setCurrentHour(c.get(Calendar.HOUR_OF_DAY));
            timePicker.setCurrentMinute(c.get(Calendar.MINUTE));
            final AlertDialog finalAlertDialog = alertDialog;
            alertView.findViewById(R.id.date_time_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Timber.d("alertDialogcancel fixed ");
                    finalAlertDialog.dismiss();
                }
            });
            alertView.findViewById(R.id.date_time_set).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // getMonth starts at zero, so testing against 9 pads months 1 to 9. Month
                    // index 0, day 7, 9 hours, 5 minutes gives "<year>-01-07 09:05:00".
                    String month = datePicker.getMonth() < 9 ? ("0" + (datePicker.getMonth() + 1)) : (datePicker.getMonth() + 1) + "";
                    String day = datePicker.getDayOfMonth() < 10 ? ("0" + datePicker.getDayOfMonth()) : datePicker.getDayOfMonth() + "";
                    String hour = timePicker.getCurrentHour() < 10 ? ("0" + timePicker.getCurrentHour()) : timePicker.getCurrentHour() + "";
                    String min = timePicker.getCurrentMinute() < 10 ? ("0" + timePicker.getCurrentMinute()) : timePicker.getCurrentMinute() + "";

                    min = timePicker.getCurrentMinute() == 0 ? "00" : min;
                    hour = timePicker.getCurrentHour() == 0 ? "00" : hour;


                    ((EditText) v).setText(datePicker.getYear() + "-" + month
                            + "-" + day + " " + hour + ":" + min + ":" + "00");

                    finalAlertDialog.dismiss();
                }
            });

        } else {
            alertView = View.inflate(getActivity(), R.layout.date_time_picker, null);
            alertDialog = new AlertDialog.Builder(getActivity()).create();
            final AlertDialog finalAlertDialog1 = alertDialog;
            alertView.findViewById(R.id.date_time_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Timber.d("alertDialogcancel fixed ");
                    finalAlertDialog1.dismiss();
                }
            });
            alertView.findViewById(R.id.date_time_set).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    // This branch looks the pickers up when Set is pressed, because they were not
                    // captured when the dialog was built.
                    DatePicker datePicker = alertView.findViewById(R.id.date_picker);
                    TimePicker timePicker = alertView.findViewById(R.id.time_picker);
                    int hour = timePicker.getCurrentHour();
                    int min = timePicker.getCurrentMinute();


                    String month = datePicker.getMonth() < 9 ? ("0" + (datePicker.getMonth() + 1)) : (datePicker.getMonth() + 1) + "";
                    String day = datePicker.getDayOfMonth() < 10 ? ("0" + datePicker.getDayOfMonth()) : datePicker.getDayOfMonth() + "";
                    String h = timePicker.getCurrentHour() < 10 ? ("0" + timePicker.getCurrentHour()) : timePicker.getCurrentHour() + "";
                    String m = timePicker.getCurrentMinute() < 10 ? ("0" + timePicker.getCurrentMinute()) : timePicker.getCurrentMinute() + "";

                    m = timePicker.getCurrentMinute() == 0 ? "00" : m;
                    h = timePicker.getCurrentHour() == 0 ? "00" : h;


                    ((EditText) v).setText(datePicker.getYear() + "-" + month
                            + "-" + day + " " + h + ":" + m + ":" + "00");

                    finalAlertDialog1.dismiss();
                }
            });
        }

        alertDialog.setView(alertView);
        alertDialog.show();
    }


    private void openCaptureScreen(FormsStructureData field, ViewGroup containerLay) {

        try {
            Intent intent;
            // This overwrites the previous settings on every call, so only the latest capture's
            // settings are kept.
            cameraSettings = buildCameraSettings(field, containerLay.getId(), containerLay);
            if (field.getInterface_id().equalsIgnoreCase(FormConstants.interfaceId5)) {
                intent = new Intent(getActivity(), CameraLandscapeActivity.class);
                intent.putExtra(AppConstants.paramKey, cameraSettings);
                // The camera and the plain signature screen both use requestCode100, so their
                // results cannot be told apart by request code alone.
                startActivityForResult(intent, AppConstants.requestCode100);
            } else {

                try {
                    if (field.getIs_acknowledgement_page() != null) {

                        // Only the exact text "true", ignoring case, opens the acknowledgement
                        // screen with requestCode102. Any other value, or none, opens the plain
                        // signature screen.
                        if (field.getIs_acknowledgement_page().equalsIgnoreCase("true")) {

                            cameraSettings.setAcknowledgementText(field.getAcknowledgement_text());
                            cameraSettings.setAcknowledgementPageUrl(field.getAcknowledgement_page_url());
                            intent = new Intent(getActivity(), SignatureAcknowledgement.class);
                            intent.putExtra(AppConstants.paramKey, cameraSettings);
                            startActivityForResult(intent, AppConstants.requestCode102);
                        } else {
                            intent = new Intent(getActivity(), SignatureLandscape.class);
                            intent.putExtra(AppConstants.paramKey, cameraSettings);
                            startActivityForResult(intent, AppConstants.requestCode100);
                        }
                    } else {
                        intent = new Intent(getActivity(), SignatureLandscape.class);
                        intent.putExtra(AppConstants.paramKey, cameraSettings);
                        startActivityForResult(intent, AppConstants.requestCode100);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    TaskDynamicForm taskForm;

    @Inject
    CustomTapTarget customTapTarget;

    @Inject
    CustomAlerts customAlerts;

    @Inject
    AwsRequestApi awsRequestApi;

    @Inject
    WriteExifData exifData;

    @Inject
    PiwikTracker piwikTracker;
    @Inject
    TaskData taskSettings;


    /**
     * Maps each column name to its stored image value: an http(s) URL, a name under internal
     * storage, or an empty string once deleted.
     */
    HashMap<String, String> imagePaths = new HashMap<>();
    /**
     * Maps each label to its card view id. This is the map showAddressDetails consults when
     * applying dependent actions.
     * Radio fields store the card's id, collection-search fields the item view's id.
     */
    HashMap<String, Integer> labelViewIds2 = new HashMap<>(); // <labelName,ViewId>
    /**
     * These maps are keyed by label name, so two fields with the same label overwrite each other's
     * entries and the last one built wins.
     */
    HashMap<String, String> accessByLabel = new HashMap<>(); // <labelName,Access>
    HashMap<String, String> columnByLabel = new HashMap<>(); // <labelName, columnName>
    HashMap<String, String> requiredByLabel = new HashMap<>(); // <labelName, isRequired>
    /**
     * Every field starts unfilled when it is built.
     * Filled state per label, starting as false when each field is built.
     */
    HashMap<String, Boolean> filledByLabel = new HashMap<>(); // <labelName, isFilled>

    /**
     * 2 and 5 disable every field, 3 defers to the task settings, and any other value leaves
     * fields enabled as inflated.
     * Modes 2 and 5 make fields read-only. Mode 3 allows editing only when isMHereEnabled is true
     * and the task is not locked. Other modes leave each field's enabled state as inflated.
     * Only assigned in onResume(). Until then it is 0, which matches none of the mode branches, so the
     * cards keep their inflated enabled state.
     */
    int formMode;
    /**
     * Set by hideForm after it builds its own card, so the next date field opens a fresh card
     * instead of joining the group it was handed.
     */
    boolean needsNewGroup = false;

    HashMap<String, String> formValues = new HashMap<>();


    /**
     * formMode is re-read from the task stage on every call. Fields are saved only in stage 3 with
     * MHere enabled.
     */
    @Override
    public void onSuccess() {
        try {
            Timber.d("default log onPauseFragment today");
            formMode = taskSettings.getStage();
            if (formMode == 3) {
                if (taskSettings.isMHereEnabled()) {

                    // This has its own try block so that a failed collection update still lets
                    // saveFormFields run.
                    try {
                        mFormPresenter.updateCollectionData(formValues, formId2);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    mFormPresenter.saveFormFields(0, formId2, fieldIds, addressFieldIds, columnValues, containerLayout, hasReadOnlyFields);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void showEditText(int index, ViewGroup layoutGroup, FormsStructureData data) {
        try {
            if (data.isValid()) {

                Timber.d("layoutGroup " + needsNewGroup + " interafce " + data.getInterface_id());

                // needsNewGroup is set only by showSummary. The new card replaces layoutGroup for
                // this field and is also passed on to renderFields, so the fields that follow join
                // it. The flag is cleared so that only one new card is created.
                if (needsNewGroup) {
                    layoutGroup = createCardLayout();
                    needsNewGroup = false;
                }

                LayoutInflater inflater = (LayoutInflater) getActivity()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View childL = inflater.inflate(R.layout.interface_text, null);

                layoutGroup.addView(childL);

                // Every map below is keyed by label, except columnViewIds, which is keyed by
                // column. A repeated label or column overwrites the earlier entry. labelViewIds2
                // holds the wrapper's id, while labelViewIds (set further down) holds the
                // EditText's id.
                childL.setId(View.generateViewId());
                columnViewIds.put(data.getColumn_name(), childL.getId());
                labelViewIds2.put(data.realmGet$label_name(), childL.getId());
                requiredByLabel.put(data.realmGet$label_name(), data.getIs_required());
                columnByLabel.put(data.realmGet$label_name(), data.getColumn_name());
                filledByLabel.put(data.realmGet$label_name(), false);
                accessByLabel.put(data.getLabel_name(), data.getAccess());


                TextInputLayout textField = (TextInputLayout) childL.findViewById(R.id.text_input_layout);
                final EditText editText = (EditText) childL.findViewById(R.id.et_text);


                editText.setMaxLines(1);

                assignViewId(editText, data.getColumn_name());

                textField.setHint(DeviceUtils.capitalize(data.getLabel_name()));

                try {
                    updateFieldIcons(data, childL);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Modes 5 and 2 are always read-only. In mode 3 a field is editable only when
                // MHere is enabled, the task is unlocked and isFieldEditableInState passes. Any other
                // mode leaves the layout's default enabled state.
                if (formMode == 5 || formMode == 2) {
                    textField.setEnabled(false);
                } else if (formMode == 3) {
                    if (taskSettings.isMHereEnabled() && !taskSettings.isTaskLocked()) {
                        if (isFieldEditableInState(data)) {
                            textField.setEnabled(true);
                        } else {
                            textField.setEnabled(false);
                        }
                    } else {
                        textField.setEnabled(false);
                    }
                }

                // The watcher is attached before the stored value is set, so setting that value
                // already runs checkDependency once. Dependent fields are therefore evaluated on
                // first render, not only after the user types.
                editText.addTextChangedListener(new FormTextWatcher(editText, data));
                editText.setText("" + getColumnValue(data.getColumn_name()));



                // Set max length when one is given
                try {
                    // A non-numeric max_length is ignored and leaves the field without a limit.
                    // For example, "20" sets the counter to 20 and cuts later input at 20
                    // characters. setFilters replaces any filters already on the EditText. The
                    // filter is added after the stored value is set, so that value is not cut.
                    if (data.getMax_length() != null) {
                        int maxLen = Integer.parseInt(data.getMax_length());
                        textField.setCounterMaxLength(maxLen);
                        InputFilter[] filterArray = new InputFilter[1];
                        filterArray[0] = new InputFilter.LengthFilter(maxLen);
                        editText.setFilters(filterArray);
                    }
                } catch (NumberFormatException e) { /* invalid value — ignore */ }

                // This runs both when focus is gained and when it is lost. hasFocus tells
                // validateAndSaveField which of the two happened.
                editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        validateAndSaveField(data.getColumn_name(), data, textField, v, hasFocus, true);
                    }
                });

                // The default is applied after the stored value and the listeners, so the watcher
                // sees it as well.
                applyDefaultValue(data, editText);

                try {
                    if (data.getColection_item() != null) {
                        JSONObject collectionObj = null;
                        try {
                            collectionObj = new JSONObject();
                            collectionObj.put("collection", data.getColection());
                            collectionObj.put("collection_item", data.getColection_item());
                            // This records the EditText's id, not the wrapper's. That is the same
                            // id stored in labelViewIds.
                            collectionObj.put("view_id", editText.getId());
                            collectionObj.put("interface", "text");
                            collectionObj.put("collection_used_for", data.getCollection_used_for());
                            collectionObj.put("col_state", taskSettings.resolveCollectionState(data.getCollection_state()));
                            collectionObj.put("label_name", data.getLabel_name());
                            collectionItems.put(collectionObj);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // addCollectionItem runs even when no collection item is set. The JSON entry
                    // above is added only when one is set.
                    addCollectionItem(data);
                    labelViewIds.put("" + data.getLabel_name(), editText.getId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    addAadhaarBinding(data, editText.getId());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // Visibility is applied last, and only to the wrapper. Hidden fields are still
                    // registered in every map and still get listeners.
                    if (isFieldVisible(data)) {
                        childL.setVisibility(View.VISIBLE);
                    } else {
                        childL.setVisibility(View.GONE);
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // renderFields runs even when data is invalid or rendering threw an exception. This keeps
        // the chain moving to the next field at index.
        mFormPresenter.renderFields(index, layoutGroup);
    }


    /**
     * Inflates the reference-id layout and binds its EditText the same way showEditText does. It
     * adds no max-length filter or single-line limit. The enabled state is set on the EditText,
     * not on the TextInputLayout.
     */
    @Override
    public void showCheckBox(int index, ViewGroup layoutGroup, FormsStructureData data) {
        try {
            if (data.isValid()) {

                Timber.d("layoutGroup " + needsNewGroup + " interafce " + data.getInterface_id());

                if (needsNewGroup) {
                    layoutGroup = createCardLayout();
                    needsNewGroup = false;
                }

                LayoutInflater inflater = (LayoutInflater) getActivity()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View childL = inflater.inflate(R.layout.interface_refrence_id, null);

                layoutGroup.addView(childL);

                childL.setId(View.generateViewId());
                columnViewIds.put(data.getColumn_name(), childL.getId());
                labelViewIds2.put(data.realmGet$label_name(), childL.getId());
                requiredByLabel.put(data.realmGet$label_name(), data.getIs_required());
                columnByLabel.put(data.realmGet$label_name(), data.getColumn_name());
                filledByLabel.put(data.realmGet$label_name(), false);
                accessByLabel.put(data.getLabel_name(), data.getAccess());

                final TextInputLayout textField = (TextInputLayout) childL.findViewById(R.id.text_input_layout);
                textField.setHint(DeviceUtils.capitalize(data.getLabel_name()));
                final EditText editText = (EditText) childL.findViewById(R.id.et_refrence_id);

                try {
                    updateFieldIcons(data, childL);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                assignViewId(editText, data.getColumn_name());

                if (formMode == 5 || formMode == 2) {
                    editText.setEnabled(false);
                } else if (formMode == 3) {
                    if (taskSettings.isMHereEnabled() && !taskSettings.isTaskLocked()) {
                        if (isFieldEditableInState(data)) {
                            editText.setEnabled(true);
                        } else {
                            editText.setEnabled(false);
                        }
                    } else {
                        editText.setEnabled(false);
                    }
                }

                editText.addTextChangedListener(new FormTextWatcher(editText, data));
                editText.setText("" + getColumnValue(data.getColumn_name()));

                editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        validateAndSaveField(data.getColumn_name(), data, textField, v, hasFocus, true);
                    }
                });

                applyDefaultValue(data, editText);

                try {
                    if (data.getColection_item() != null) {
                        JSONObject collectionObj = null;
                        try {
                            collectionObj = new JSONObject();
                            collectionObj.put("collection", data.getColection());
                            collectionObj.put("collection_item", data.getColection_item());
                            collectionObj.put("view_id", editText.getId());
                            collectionObj.put("interface", "text");
                            collectionObj.put("collection_used_for", data.getCollection_used_for());
                            collectionObj.put("col_state", taskSettings.resolveCollectionState(data.getCollection_state()));
                            collectionObj.put("label_name", data.getLabel_name());
                            collectionItems.put(collectionObj);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    addCollectionItem(data);
                    labelViewIds.put("" + data.getLabel_name(), editText.getId());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    addAadhaarBinding(data, editText.getId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (isFieldVisible(data)) {
                        childL.setVisibility(View.VISIBLE);
                    } else {
                        childL.setVisibility(View.GONE);
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        mFormPresenter.renderFields(index, layoutGroup);
    }

    @Override
    public void highlightField(int index, FormsStructureData data) {
        Timber.d("addPageBreak next index  " + index);
    }

    /**
     * formMode is refreshed here too. In stage 3 a locked task disables every view in the
     * container, even after navigation was enabled.
     */
    @Override
    public void onFailure() {
        try {
            Timber.d("default log onResumeFragment today");
            formMode = taskSettings.getStage();
            Timber.d("onReusme " + formMode + " location enble  " + taskSettings.isMHereEnabled());
            if (formMode == 3) {
                if (taskSettings.isMHereEnabled()) {
                    mFormPresenter.setNavigationEnabled();
                }
                if (taskSettings.isTaskLocked()) {
                    setViewEnabledRecursive(containerLayout, false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Tracking has its own try block so that a failure there does not skip the tap-target step
        // below.
        try {
            piwikTracker.trackEventWithUser(getActivity(), getResources().getString(R.string.piwik_title_task), getResources().getString(R.string.action_activity_form));
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            // The reset tap target is shown only while the preview flag is unset. The flag is set
            // right after, so the target appears once.
            if (!mPrefsDataManager.isPreviewEnabled()) {
                customTapTarget.showResetTarget(getActivity(), taskForm.toolbar);
                mPrefsDataManager.setPreviewEnabled(true);

                if (mPrefsDataManager.isCalendarEnabled() && mPrefsDataManager.isPreviewEnabled() && mPrefsDataManager.isHeaderVisible() && mPrefsDataManager.isCompactView()) {
                    mPrefsDataManager.setOfflineSyncEnabled(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showSummary(FormsStructureData data) {
        try {
            if (data.isValid()) {
                // This sets the flag so the next text or reference field starts a fresh card
                // instead of joining the card created here. The dropdown always gets its own card.
                needsNewGroup = true;
                final ViewGroup layoutGroup = createCardLayout();

                LayoutInflater inflater = (LayoutInflater) getActivity()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View childL = inflater.inflate(R.layout.interface_spinner, null);
                layoutGroup.addView(childL);

                childL.setId(View.generateViewId());
                columnViewIds.put(data.getColumn_name(), childL.getId());
                labelViewIds2.put(data.realmGet$label_name(), childL.getId());
                requiredByLabel.put(data.realmGet$label_name(), data.getIs_required());
                columnByLabel.put(data.realmGet$label_name(), data.getColumn_name());
                filledByLabel.put(data.realmGet$label_name(), false);
                accessByLabel.put(data.getLabel_name(), data.getAccess());

                TextView textLabel = (TextView) childL.findViewById(R.id.text_label);

                // The info text below uses the same text_error view as the error message. Any
                // matched preselection sets that view to GONE, which hides the info text as well.
                final TextView txtError = (TextView) childL.findViewById(R.id.text_error);
                textLabel.setText("" + data.getLabel_name());
                try {
                    TextView textInfo = (TextView) childL.findViewById(R.id.text_error);
                    if (data.getInfo() != null && !data.getInfo().isEmpty()) {
                        Timber.d("dropdown  info  " + data.getInfo());
                        textInfo.setText("" + data.getInfo());
                        textInfo.setTextColor(getResources().getColor(R.color.colorLabel));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    updateFieldIcons(data, childL);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                final Spinner spinner = (Spinner) childL.findViewById(R.id.spinner);
                RealmList<MastersSelectionOptions> options = data.getOptions();

                // The dropdown list is one longer than the options, with the placeholder at index
                // 0. For example, options [A, B] give ["Select", "A", "B"], and a stored value of
                // "b" selects position 2 because matching ignores case.
                String[] dropdowns = new String[options.size() + 1];
                dropdowns[0] = "Select";
                String colVal = "" + getColumnValue(data.getColumn_name());
                int lastPost = -1;
                for (int i = 0; i < options.size(); i++) {

                    dropdowns[i + 1] = options.get(i).getLabel();

                    if (colVal == null) {

                        if (data.getDefault_value() != null && data.getDefault_value().equalsIgnoreCase(options.get(i).getLabel())) {
                            Timber.d("selectiod position data.getDefault_value() " + data.getDefault_value() + " poss " + (i + 1));
                            lastPost = i + 1;
                            txtError.setVisibility(View.GONE);
                        }
                    } else if (colVal.isEmpty()) {

                        if (data.getDefault_value() != null && data.getDefault_value().equalsIgnoreCase(options.get(i).getLabel())) {
                            Timber.d("selectiod position data.getDefault_value() " + data.getDefault_value() + " poss " + (i + 1));
                            lastPost = i + 1;
                            txtError.setVisibility(View.GONE);
                        }
                    } else {

                        if (colVal != null && !colVal.isEmpty() && colVal.equalsIgnoreCase(options.get(i).getLabel())) {
                            Timber.d("selectiod position  " + colVal + " poss " + (i + 1));
                            lastPost = i + 1;
                            txtError.setVisibility(View.GONE);

                        }
                    }

                }

                ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, dropdowns);
                spinner.setAdapter(adapter);

                // -1 means nothing matched, so the spinner stays on the "Select" placeholder.
                if (lastPost != -1) {
                    try {
                        spinner.setSelection(lastPost);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // A Spinner reports its current selection once it is laid out, so this also runs
                // for the preselected item, or for "Select" with an empty value. Attaching it
                // after setSelection does not prevent that first call.
                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        String value = "";
                        // Position 0 is the "Select" placeholder and saves an empty string. Every
                        // other position maps back to options at position - 1.
                        if (position != 0) {
                            value = options.get(position - 1).getLabel();
                        }

                        Timber.d("saveradio btn value " + value);

                        mFormPresenter.saveFieldValue(formId2, data.getColumn_name(), value);
                        mFormPresenter.updateFieldMarks(formId2, data.getColumn_name(), value, data);
                        // columnValues is never assigned in this class, so it must be set before
                        // any selection arrives. The value is cached after saving and before
                        // checkDependency runs, so dependency handling already sees the new value.
                        columnValues.put(data.getColumn_name(), value);

                        mFormPresenter.checkDependency(value, data);

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });


                // The enabled state is applied recursively to the whole card, including the label.
                if (formMode == 5 || formMode == 2) {
                    setViewEnabledRecursive(layoutGroup, false);
                } else if (formMode == 3) {
                    if (taskSettings.isMHereEnabled() && !taskSettings.isTaskLocked()) {
                        if (isFieldEditableInState(data)) {
                            setViewEnabledRecursive(layoutGroup, true);
                        } else {
                            setViewEnabledRecursive(layoutGroup, false);
                        }
                    } else {
                        setViewEnabledRecursive(layoutGroup, false);
                    }
                }

                if (isFieldVisible(data)) {
                    childL.setVisibility(View.VISIBLE);
                } else {
                    childL.setVisibility(View.GONE);
                }

                // Unlike the text and reference fields, this method does not call renderFields.
                addCollectionItem(data);
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only afterTextChanged does work. Every edit passes the full current text to checkDependency
     * for this field.
     * Forwards the full text of a field to the presenter after every edit so that dependent fields
     * can react. Exceptions are swallowed so that typing never crashes the form.
     */
    public class FormTextWatcher implements TextWatcher {

        private FormsStructureData formData;

        private FormTextWatcher(View view, FormsStructureData data) {
            this.formData = data;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            try {
                mFormPresenter.checkDependency(editable.toString(), formData);
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Type INTERFACE_ID5 opens the camera. Any other type opens a signature screen. A signature
     * uses the acknowledgement screen with requestCode102 only when is_acknowledgement_page equals
     * "true", ignoring case. Otherwise it uses SignaturePortrait with requestCode100, the same
     * code the camera uses.
     */
    private void launchSignatureOrCamera(FormsStructureData data, ViewGroup layoutGroup) {
        try {


            // The settings are kept in the cameraSettings field, replacing any earlier ones. The
            // acknowledgement text and URL are added to that same object.
            cameraSettings = buildCameraSettings(data, layoutGroup.getId(), layoutGroup);

            if (data.getInterface_id().equalsIgnoreCase(FormConstants.interfaceId5)) {

                Intent intent = new Intent(getActivity(), CameraPortraitActivity.class);
                intent.putExtra(AppConstants.paramKey, cameraSettings);
                startActivityForResult(intent, AppConstants.requestCode100);

            } else {
                try {
                    if (data.getIs_acknowledgement_page() != null) {
                        if (data.getIs_acknowledgement_page().equalsIgnoreCase("true")) {
                            cameraSettings.setAcknowledgementText(data.getAcknowledgement_text());
                            cameraSettings.setAcknowledgementPageUrl(data.getAcknowledgement_page_url());
                            Intent intent = new Intent(getActivity(), SignatureAcknowledgement.class);
                            intent.putExtra(AppConstants.paramKey, cameraSettings);
                            startActivityForResult(intent, AppConstants.requestCode102);
                        } else {
                            Intent intent = new Intent(getActivity(), SignaturePortrait.class);
                            intent.putExtra(AppConstants.paramKey, cameraSettings);
                            startActivityForResult(intent, AppConstants.requestCode100);
                        }
                    } else {
                        Intent intent = new Intent(getActivity(), SignaturePortrait.class);
                        intent.putExtra(AppConstants.paramKey, cameraSettings);
                        startActivityForResult(intent, AppConstants.requestCode100);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * Builds the fields of one dynamic form page as the presenter calls back through FormView. Most
     * lookup maps are keyed by label name, so two fields with the same label overwrite each other's
     * entries; columnViewIds is keyed by column name instead.
     */

    /**
     * Static, so every instance of this fragment shares it. It picks the current entry of
     * page_break_info, both when reporting a page result and when deciding whether this is the
     * last page.
     * Zero-based page position shared by all instances. A value of 0 disables previous, and size()
     * - 1 of page_break_info marks the last page.
     */
    private static int currentPageIndex2 = 0;
    String formId = "";
    @BindView(R.id.nested_scroll)
    NestedScrollView nested_scroll;
    Button btnSubmit;
    @BindView(R.id.card_validations)
    CardView card_validations;
    @BindView(R.id.lnr_validations_data)
    LinearLayout lnr_validations_data;
    FormsMetaData formMetaData;

    @Override
    public void displayJsonArray(JSONArray jSONArray, String str) {
        try {
            Timber.d("validationArray   " + jSONArray);

            // A non-empty array means the page failed validation. The page label and formId2 are
            // reported with "false" here, and with "true" in the else branch.
            if (jSONArray.length() > 0) {
                mFormPresenter.updateValuesMap(formMetaData.getPage_break_info().get(currentPageIndex2).getLabel_name(), formId2, "false");
                Timber.d("validateaction  " + str);
                // Errors are shown, and pages change, only for the "next" action. Any other action
                // just reports the result.
                if (str.equalsIgnoreCase("next")) {

                    hideLoading();
                    card_validations.setVisibility(View.VISIBLE);
                    Timber.d("validateaction view visible " + str);
                    try {
                        // Rows from the previous attempt are removed first, so the card lists only
                        // the current errors.
                        if (this.lnr_validations_data.getChildCount() > 0) {
                            this.lnr_validations_data.removeAllViews();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    for (int i = 0; i < jSONArray.length(); i++) {
                        JSONObject jSONObject = jSONArray.getJSONObject(i);
                        View inflate = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_validation_text, null);
                        this.lnr_validations_data.addView(inflate);
                        TextView textView = inflate.findViewById(R.id.text_label);
                        TextView textView2 = inflate.findViewById(R.id.text_error);
                        // getString throws when a key is missing. The outer catch then ends the
                        // loop, and later errors are not shown.
                        textView.setText("" + jSONObject.getString("label_name"));
                        textView2.setText("" + jSONObject.getString("error_msg"));

                    }
                    nested_scroll.fullScroll(View.FOCUS_DOWN);


                }


            } else {

                mFormPresenter.updateValuesMap(formMetaData.getPage_break_info().get(currentPageIndex2).getLabel_name(), formId2, "true");
                if (str.equalsIgnoreCase("next")) {
                    // On the last page (index == size - 1), TaskDynamicForm is started with
                    // "finish" instead of loading another page.
                    if (!(currentPageIndex2 == this.formMetaData.getPage_break_info().size() - 1)) {
                        card_validations.setVisibility(View.GONE);
                        mFormPresenter.getPageDetails(currentPageIndex2, "next");
                    } else {
                        try {

                            Intent intent = new Intent(getActivity(), TaskDynamicForm.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.putExtra(AppConstants.paramKey, "finish");

                            startActivity(intent);
                            hideLoading();

                            getActivity().finish();
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }

                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void showDatePicker(int i, ViewGroup viewGroup, FormsStructureData formsStructureData) {

        try {
            if (formsStructureData.isValid()) {
                if (this.needsNewGroup) {
                    viewGroup = createCardLayout();
                    this.needsNewGroup = false;
                }
                final View inflate = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.interface_date, null);
                viewGroup.addView(inflate);
                inflate.setId(View.generateViewId());
                this.columnViewIds.put(formsStructureData.getColumn_name(), inflate.getId());
                this.labelViewIds2.put(formsStructureData.realmGet$label_name(), inflate.getId());
                this.requiredByLabel.put(formsStructureData.realmGet$label_name(), formsStructureData.getIs_required());
                this.columnByLabel.put(formsStructureData.realmGet$label_name(), formsStructureData.getColumn_name());
                this.accessByLabel.put(formsStructureData.getLabel_name(), formsStructureData.getAccess());
                this.filledByLabel.put(formsStructureData.realmGet$label_name(), Boolean.valueOf(false));
                final TextInputLayout textInputLayout = (TextInputLayout) inflate.findViewById(R.id.text_input_layout);
                textInputLayout.setHint(DeviceUtils.capitalize(formsStructureData.getLabel_name()));
                final EditText editText = (EditText) inflate.findViewById(R.id.et_date);
                // TYPE_NULL blocks typing, so the value comes only from the picker opened in
                // the click listener below.
                editText.setInputType(InputType.TYPE_NULL);
                try {
                    updateFieldIcons(formsStructureData, inflate);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                assignViewId(editText, formsStructureData.getColumn_name());
                // Modes 5 and 2 always disable the field. Mode 3 enables it only when
                // isMHereEnabled is true, the task is not locked and isFieldEditableInState accepts the
                // field. Any other mode leaves the layout's default state.
                if (this.formMode == 5 || this.formMode == 2) {
                    editText.setEnabled(false);
                } else if (this.formMode == 3) {
                    if (!(!this.taskSettings.isMHereEnabled() || this.taskSettings.isTaskLocked())) {
                        if (isFieldEditableInState(formsStructureData)) {
                            editText.setEnabled(true);
                        } else {
                            editText.setEnabled(false);
                        }
                    } else {
                        editText.setEnabled(false);
                    }
                }
                // The watcher is attached before the stored value is written, so loading that
                // value already runs the dependency check. The focus listener comes after, so
                // setText alone never triggers validateAndSaveField.
                editText.addTextChangedListener(new FormTextWatcher(editText, formsStructureData));
                editText.setText("" + getColumnValue(formsStructureData.getColumn_name()));
                editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean z) {
                        TodayFragment.this.validateAndSaveField(formsStructureData.getColumn_name(), formsStructureData, textInputLayout, view, z, true);
                    }
                });
                applyDefaultValue(formsStructureData, editText);
                editText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        try {
                            KeyboardUtils.hideKeyboard(TodayFragment.this.getActivity());

                            // A null sub_type opens the date picker and "date" does the same.
                            // "time" opens the time picker. Any other value, including an empty
                            // string, opens the date-time picker.
                            if (formsStructureData.getSub_type() != null) {

                                if (!formsStructureData.getSub_type().isEmpty() && formsStructureData.getSub_type().equalsIgnoreCase("date")) {
                                    TodayFragment.this.showDatePicker(view);
                                } else if (formsStructureData.getSub_type() != null && !formsStructureData.getSub_type().isEmpty() && formsStructureData.getSub_type().equalsIgnoreCase("time")) {
                                    DateTimePickers.showTimePicker(view, formsStructureData.getDate_format(), TodayFragment.this.getActivity());
                                } else {
                                    TodayFragment.this.showDateTimePicker(view);
                                }
                            } else {
                                TodayFragment.this.showDatePicker(view);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                try {
                    // Only fields with a collection item are added to collectionItems, keyed by
                    // the EditText id. addCollectionItem below runs for every valid field either
                    // way.
                    if (formsStructureData.getColection_item() != null) {
                        try {
                            JSONObject jSONObject = new JSONObject();
                            jSONObject.put("collection", formsStructureData.getColection());
                            jSONObject.put("collection_item", formsStructureData.getColection_item());
                            jSONObject.put("view_id", editText.getId());
                            jSONObject.put("interface", "text");
                            jSONObject.put("collection_used_for", formsStructureData.getCollection_used_for());
                            jSONObject.put("col_state", this.taskSettings.resolveCollectionState(formsStructureData.getCollection_state()));
                            jSONObject.put("label_name", formsStructureData.getLabel_name());
                            this.collectionItems.put(jSONObject);
                        } catch (JSONException e4) {
                            e4.printStackTrace();
                        } catch (Exception e5) {
                            e5.printStackTrace();
                        }

                    }
                    addCollectionItem(formsStructureData);
                    this.labelViewIds.put("" + formsStructureData.getLabel_name(), editText.getId());
                } catch (Exception e6) {
                    e6.printStackTrace();
                }
                try {
                    addAadhaarBinding(formsStructureData, editText.getId());
                } catch (Exception e7) {
                    e7.printStackTrace();
                }
                // Visibility is set last, so hidden fields are still registered in every map and
                // collection list above.
                try {
                    if (isFieldVisible(formsStructureData)) {
                        inflate.setVisibility(View.VISIBLE);
                    } else {
                        inflate.setVisibility(View.GONE);
                    }
                } catch (IllegalStateException e8) {
                    e8.printStackTrace();
                } catch (Exception e9) {
                    e9.printStackTrace();
                }
            }
        } catch (IllegalStateException e22) {
            e22.printStackTrace();
        } catch (Exception e32) {
            e32.printStackTrace();
        }

        // Outside every try block, so the next field is always requested, even when this field is
        // invalid or failed to build. The group passed on is the new card whenever one was created
        // above, so later fields go into it too.
        mFormPresenter.renderFields(i, viewGroup);

    }

    @Override
    public void hideForm(FormsStructureData formsStructureData) {
        try {
            if (!formsStructureData.isValid()) {
                return;
            }
            // Set before this card is built, so the next date field does not append into the audio
            // card.
            this.needsNewGroup = true;
            ViewGroup cardLayout = createCardLayout();
            View inflate = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.interface_audio, null);
            cardLayout.addView(inflate);
            cardLayout.setId(View.generateViewId());
            inflate.setId(View.generateViewId());
            this.columnViewIds.put(formsStructureData.getColumn_name(), inflate.getId());
            this.labelViewIds2.put(formsStructureData.realmGet$label_name(), inflate.getId());
            this.requiredByLabel.put(formsStructureData.realmGet$label_name(), formsStructureData.getIs_required());
            this.columnByLabel.put(formsStructureData.realmGet$label_name(), formsStructureData.getColumn_name());
            this.filledByLabel.put(formsStructureData.realmGet$label_name(), Boolean.valueOf(false));
            this.accessByLabel.put(formsStructureData.getLabel_name(), formsStructureData.getAccess());
            TextView textView = inflate.findViewById(R.id.text_image_label);
            try {
                if (formsStructureData.getLabel_name() != null) {
                    textView.setText("" + DeviceUtils.capitalize(formsStructureData.getLabel_name()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                TextView textView2 = inflate.findViewById(R.id.text_image_description);
                if (formsStructureData.getInfo() != null && !formsStructureData.getInfo().isEmpty()) {
                    textView2.setText("" + formsStructureData.getInfo());
                }
                textView2.setVisibility(View.VISIBLE);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            try {
                String str = this.columnValues.get(formsStructureData.getColumn_name());
                // These fields are overwritten by every audio field built, so afterwards they hold
                // only the most recent field's buttons. Each click listener below is bound to the
                // buttons of its own field.
                this.btnSubmit = inflate.findViewById(R.id.btn_record);
                this.actionButton = inflate.findViewById(R.id.btn_delete);
                Chronometer chronometer = inflate.findViewById(R.id.audio_chronometer);
                // A stored value for the column means a recording exists. The card then shows
                // play, delete and the chronometer instead of its initial state.
                if (!(str == null || str.length() == 0)) {
                    this.btnSubmit = inflate.findViewById(R.id.btn_record);
                    this.actionButton = inflate.findViewById(R.id.btn_delete);
                    this.btnSubmit.setVisibility(View.VISIBLE);
                    this.btnSubmit.setText(getString(R.string.text_play));
                    this.btnSubmit.setTextColor(getResources().getColor(R.color.colorGreen));
                    this.actionButton.setText(getString(R.string.text_delete));
                    this.actionButton.setVisibility(View.VISIBLE);
                    chronometer.setVisibility(View.VISIBLE);
                    try {
                        chronometer.setBase(SystemClock.elapsedRealtime() + this.mFormPresenter.getFileSize(this.formId2, formsStructureData.getColumn_name()));
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                }
            } catch (Exception e4) {
                e4.printStackTrace();
            }
            try {
                this.btnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // The button's current text becomes the action sent to AudioActivity,
                            // so the same button starts different actions depending on its label.
                            String str = "" + ((Button) view).getText();
                            AudioDataModel audioDataModel = new AudioDataModel();
                            audioDataModel.setAction("" + str);
                            audioDataModel.setColName(formsStructureData.getColumn_name());
                            audioDataModel.setTaskUnqId(TodayFragment.this.formId2);
                            audioDataModel.setFormId(TodayFragment.this.formId);
                            audioDataModel.setPrimaryDarkColor(TodayFragment.this.formMetaData.getPrimary_dark_color());
                            audioDataModel.setPrimaryColor(TodayFragment.this.formMetaData.getPrimary_color());
                            audioDataModel.setViewGroupId(cardLayout.getId());
                            audioDataModel.setAudioLabelName(formsStructureData.getLabel_name());
                            try {
                                // A null or unparsable length becomes 0.
                                if (formsStructureData.getMin_length() != null) {
                                    audioDataModel.setMinLength(Integer.parseInt(formsStructureData.getMin_length()));
                                } else {
                                    audioDataModel.setMinLength(0);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                audioDataModel.setMinLength(0);
                            }
                            try {
                                if (formsStructureData.getMax_length() != null) {
                                    audioDataModel.setMaxLength(Integer.parseInt(formsStructureData.getMax_length()));
                                } else {
                                    audioDataModel.setMaxLength(0);
                                }
                            } catch (Exception e2) {
                                e2.printStackTrace();
                                audioDataModel.setMaxLength(0);
                            }
                            Intent intent = new Intent(TodayFragment.this.getActivity(), AudioActivity.class);
                            intent.putExtra(AppConstants.paramKey, audioDataModel);
                            TodayFragment.this.startActivityForResult(intent, AppConstants.requestCode105);
                        } catch (Exception e3) {
                            e3.printStackTrace();
                        }
                    }
                });
                this.actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            String str = "" + ((Button) view).getText();
                            // playAudio runs only when the button reads the delete text. The
                            // column value is cleared on every click.
                            if (str.equalsIgnoreCase(TodayFragment.this.getString(R.string.text_delete))) {
                                TodayFragment.this.mFormPresenter.playAudio(cardLayout.getId(), TodayFragment.this.formId2, formsStructureData.getColumn_name());
                            }
                            TodayFragment.this.columnValues.put(formsStructureData.getColumn_name(), "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception e5) {
                e5.printStackTrace();
            }
            try {
                updateFieldIcons(formsStructureData, inflate);
                // Only mode 5 disables the whole card here. Mode 3 follows the same rule as date
                // fields.
                if (this.formMode == 5) {
                    setViewEnabledRecursive(cardLayout, false);
                } else if (this.formMode == 3) {
                    // True only when isMHereEnabled is true and the task is not locked.
                    if ((!this.taskSettings.isMHereEnabled() || this.taskSettings.isTaskLocked()) ? false : true) {
                        if (isFieldEditableInState(formsStructureData)) {
                            setViewEnabledRecursive(cardLayout, true);
                        } else {
                            setViewEnabledRecursive(cardLayout, false);
                        }
                    } else {
                        setViewEnabledRecursive(cardLayout, false);
                    }
                }
                if (isFieldVisible(formsStructureData)) {
                    inflate.setVisibility(View.VISIBLE);
                } else {
                    inflate.setVisibility(View.GONE);
                }
            } catch (IllegalStateException e6) {
                e6.printStackTrace();
            } catch (Exception e7) {
                e7.printStackTrace();
            }
        } catch (IllegalStateException e22) {
            e22.printStackTrace();
        } catch (Exception e32) {
            e32.printStackTrace();
        }
    }

    @Override
    public void saveFormValues(HashMap<String, String> map, String str) {


        // formMode is read before loadFieldData, so every field built after this sees the current
        // stage.
        this.columnValues = map;
        this.accessFlag = str;
        this.formMode =this.taskSettings.getStage();


        this.mFormPresenter.loadFieldData(AppConstants.pendingCount);
    }

    /**
     * The field's info text is shown through the error slot, styled with info_appearance. With no
     * info, an empty error hides that slot.
     */
    public void showInfoError(FormsStructureData formsStructureData, TextInputLayout textInputLayout) {
        Timber.d("EmailValidation label info   " + formsStructureData.getInfo());
        if (formsStructureData.getInfo() == null || formsStructureData.getInfo().isEmpty()) {
            try {
                textInputLayout.setError("");
                textInputLayout.setErrorTextAppearance(R.style.info_appearance);
            } catch (Exception e) {
            }
        } else {
            // The "" prefix turns the info into a String for setError.
            textInputLayout.setError("" + formsStructureData.getInfo());
            textInputLayout.setErrorTextAppearance(R.style.info_appearance);
        }
    }
    @Override
    public void showSubmitDialog(final FormsStructureData data) {
        try {
            if(!data.isValid())
                return ;
            // Set before building so the next text or location field opens a new card instead of
            // joining this one; those methods clear the flag once they have made the new card.
            needsNewGroup = true;
            ViewGroup layoutGroup = createCardLayout();
            LayoutInflater inflater = (LayoutInflater) (getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
            View mView = inflater.inflate(R.layout.interface_name_multiline, null);
            layoutGroup.addView(mView);
            TextView textLabelView = mView.findViewById(R.id.text_label);
            textLabelView.setText(""+ DeviceUtils.capitalize(data.getLabel_name()));
            try {
                updateFieldIcons(data, mView);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The id is generated here and stored under the label. A later field with the same
            // label overwrites the entry in each label-keyed map.
            mView.setId(View.generateViewId());
            this.labelViewIds2.put(data.realmGet$label_name(), Integer.valueOf(mView.getId()));
            this.requiredByLabel.put(data.realmGet$label_name(), data.getIs_required());
            this.filledByLabel.put(data.realmGet$label_name(), false);
            this.accessByLabel.put(data.getLabel_name(), data.getAccess());

            // Modes 5 and 2 always disable the field. Mode 3 enables it only when isMHereEnabled
            // is true, the task is not locked and isFieldEditableInState passes. Any other mode leaves
            // the inflated state unchanged.
            if (formMode == 5 || formMode == 2) {
                setViewEnabledRecursive(layoutGroup, false);
            } else if (formMode == 3) {
                if (!taskSettings.isMHereEnabled() || taskSettings.isTaskLocked()) {
                    setViewEnabledRecursive(layoutGroup, false);
                } else if (isFieldEditableInState(data)) {
                    setViewEnabledRecursive(layoutGroup, true);
                } else {
                    setViewEnabledRecursive(layoutGroup, false);
                }
            }
            TextInputLayout layoutFirstName = mView.findViewById(R.id.input_layout_first_name);
            EditText etFirstName = mView.findViewById(R.id.et_first_name);

            TextInputLayout layoutMiddleName = mView.findViewById(R.id.input_layout_middle_name);
            EditText etMiddleName = mView.findViewById(R.id.et_middle_name);

            TextInputLayout layoutLastName = mView.findViewById(R.id.input_layout_last_name);
            EditText etLastName = mView.findViewById(R.id.et_last_name);


            // Each sub-field flag is a string compared to "true" ignoring case. A null or any
            // other value hides that input.
            if (data.getSub_fields().getFirst() != null && data.getSub_fields().getFirst().equalsIgnoreCase("true")) {
                try {
                    layoutFirstName.setVisibility(View.VISIBLE);
                    assignViewId(etFirstName, data.getSub_fields().getFirst_column());
                    etFirstName.setText(""+ getColumnValue(data.getSub_fields().getFirst_column()));
                    etFirstName.setOnFocusChangeListener((view1, hasFocus) -> {
                        validateAndSaveField(data.getSub_fields().getFirst_column(), data, layoutFirstName, view1, hasFocus, true);
                    });
                    // Only the first-name column is recorded against the card id and label; middle
                    // and last names are not in columnViewIds or columnByLabel. The first-name
                    // listener is also the only one that passes true as the last argument.
                    columnViewIds.put(data.getSub_fields().getFirst_column(), mView.getId());
                    try {
                        columnByLabel.put(data.realmGet$label_name(), data.getSub_fields().getFirst_column());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                layoutFirstName.setVisibility(View.GONE);
            }

            if (data.getSub_fields().getMiddle() != null && data.getSub_fields().getMiddle().equalsIgnoreCase("true")) {
                try {
                    layoutMiddleName.setVisibility(View.VISIBLE);
                    assignViewId ( etMiddleName,  data.getSub_fields().getMidle_column());
                    etMiddleName.setText(""+getColumnValue(data.getSub_fields().getMidle_column()));
                    etMiddleName.setOnFocusChangeListener((view1, hasFocus) -> {
                        validateAndSaveField(data.getSub_fields().getMidle_column(), data, layoutMiddleName, view1, hasFocus, false);
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                layoutMiddleName.setVisibility(View.GONE);
            }

            if (data.getSub_fields().getLast() != null && data.getSub_fields().getLast().equalsIgnoreCase("true")) {
                try {
                    layoutLastName.setVisibility(View.VISIBLE);
                    assignViewId(etLastName, data.getSub_fields().getLast_column());
                    etLastName.setText(""+getColumnValue(data.getSub_fields().getLast_column()));
                    etLastName.setOnFocusChangeListener((view1, hasFocus) -> {
                        validateAndSaveField(data.getSub_fields().getLast_column(), data, layoutLastName, view1, hasFocus, false);
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                layoutLastName.setVisibility(View.GONE);
            }
            // Visibility is set last, so a hidden field is still registered in all the lookup
            // maps.
            if(isFieldVisible(data))
                mView.setVisibility(View.VISIBLE);
            else
                mView.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void setAllowEditWebFields(String errorMessage) {
        // The argument is kept in currentFormId. The reload uses formId2, not this value.
        this.currentFormId = errorMessage;
        mFormPresenter.loadTaskData(formId2);
    }

    @Override
    public void showSpinner(int pos, ViewGroup layoutGroup, final FormsStructureData data) {
       if(!data.isValid()) {
            mFormPresenter.renderFields(pos, layoutGroup);
            return ;
       }
        try {
            // A preceding name field asks for a fresh card. The new group replaces the parameter,
            // so the renderFields call below continues in it and later fields join the same card.
            if (this.needsNewGroup) {
                layoutGroup = createCardLayout();
                this.needsNewGroup = false;
            }

            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View mView = inflater.inflate(R.layout.interface_location, null);
            layoutGroup.addView(mView);
            mView.setId(View.generateViewId());
            columnViewIds.put(data.getColumn_name(), mView.getId());
            this.labelViewIds2.put(data.realmGet$label_name(), Integer.valueOf(mView.getId()));
            this.requiredByLabel.put(data.realmGet$label_name(), data.getIs_required());
            this.columnByLabel.put(data.realmGet$label_name(), data.getColumn_name());
            this.filledByLabel.put(data.realmGet$label_name(), false);
            this.accessByLabel.put(data.getLabel_name(), data.getAccess());
            final TextInputLayout viewLocationTil = mView.findViewById(R.id.text_input_layout);
            viewLocationTil.setHint(DeviceUtils.capitalize(data.getLabel_name()));
            final EditText currentLocationEditTextNew = mView.findViewById(R.id.et_current_location);

            try {
                updateFieldIcons(data, mView);
            } catch (Exception e) {
                e.printStackTrace();
            }
            assignViewId(currentLocationEditTextNew, data.getColumn_name());
            final RelativeLayout relativeLayout = mView.findViewById(R.id.rel_layout_location);
            relativeLayout.setOnClickListener(v -> {
                // With GPS on, the tracker fills the field once with "latitude,longitude", for
                // example "12.97,77.59", then disables it so the captured value cannot be typed
                // over. With GPS off, the location settings screen is opened instead.
                if (LocationUtils2.isGpsEnabledForTag(LocationUtils2.libraryTag, getActivity().getApplicationContext())) {
                    showLoading();
                    new GeoLocationTracker(getActivity().getApplicationContext(), locationTra -> {
                        // The loading indicator is hidden only here, so it stays up until the
                        // tracker reports a location.
                        hideLoading();
                        currentLocationEditTextNew.setText("" + locationTra.getLatitude().concat(",").concat(locationTra.getLongitude()));
                        currentLocationEditTextNew.setEnabled(false);
                    }).onResume();
                    return;
                }
                try {
                    startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            });
            if (formMode == 5 || formMode == 2) {
                currentLocationEditTextNew.setEnabled(false);
                relativeLayout.setEnabled(false);
            } else if (formMode == 3) {
                if (!taskSettings.isMHereEnabled() || taskSettings.isTaskLocked()) {
                    currentLocationEditTextNew.setEnabled(false);
                    relativeLayout.setEnabled(false);
                } else  if (isFieldEditableInState(data)){
                    layoutGroup.setEnabled(true);
                } else {
                    layoutGroup.setEnabled(false);
                }
            }

            // The watcher is attached before the stored and default values are set, so both of
            // those also run checkDependency.
            currentLocationEditTextNew.addTextChangedListener(new FormTextWatcher(currentLocationEditTextNew, data));
            currentLocationEditTextNew.setText("" + getColumnValue(data.getColumn_name()));
            currentLocationEditTextNew.setOnFocusChangeListener((view1, hasFocus) -> {
                validateAndSaveField(data.getColumn_name(), data, viewLocationTil, view1, hasFocus, true);
            });
            applyDefaultValue(data, currentLocationEditTextNew);
            try {
                // A collection entry is added only when collection_item is set, but
                // addCollectionItem runs for every field.
                if (data.getColection_item() != null) {
                    try {
                        JSONObject obj = new JSONObject();
                        obj.put("collection", data.getColection());
                        obj.put("collection_item", data.getColection_item());
                        // view_id is the input's id, not the container's, so the collection lookup
                        // can reach the edit text directly.
                        obj.put("view_id", currentLocationEditTextNew.getId());
                        obj.put("interface", "text");
                        // Unlike the text field, a null collection_used_for is passed through as
                        // is, so this entry then has no such key.
                        obj.put("collection_used_for", data.getCollection_used_for());
                        obj.put("col_state", taskSettings.resolveCollectionState(data.getCollection_state()));
                        obj.put("label_name", data.getLabel_name());
                        collectionItems.put(obj);
                    } catch (JSONException e32) {
                        e32.printStackTrace();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }

                }



                addCollectionItem(data);
                // labelViewIds maps a label to its input view, while labelViewIds2 maps the same
                // label to the container view.
                labelViewIds.put(""+data.getLabel_name(), currentLocationEditTextNew.getId());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if(isFieldVisible(data))
                mView.setVisibility(View.VISIBLE);
            else
                mView.setVisibility(View.GONE);
        } catch (IllegalStateException e2) {
            e2.printStackTrace();
        } catch (Exception e33) {
            e33.printStackTrace();
            hideLoading();
        }

        mFormPresenter.renderFields(pos, layoutGroup);

    }

    @Override
    public void showFormMetaData(FormsMetaData data) {
        this.formMetaData = data;
        mFormPresenter.applyStateSettings(data);
    }

    @Override
    public void showRadioGroup(int pos, ViewGroup layoutGroup, FormsStructureData data) {
        if(!data.isValid()) {
            mFormPresenter.renderFields(pos, layoutGroup);
            return ;
        }
        try {
            Timber.d("layoutGroup "+ needsNewGroup+" interafce "+data.getInterface_id());
            if (this.needsNewGroup) {
                layoutGroup = createCardLayout();
                this.needsNewGroup = false;
            }

            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View mView = inflater.inflate(R.layout.interface_text, null);
            layoutGroup.addView(mView);
            mView.setId(View.generateViewId());
            columnViewIds.put(data.getColumn_name(), mView.getId());
            this.labelViewIds2.put(data.realmGet$label_name(), Integer.valueOf(mView.getId()));
            this.requiredByLabel.put(data.realmGet$label_name(), data.getIs_required());
            this.columnByLabel.put(data.realmGet$label_name(), data.getColumn_name());
            this.filledByLabel.put(data.realmGet$label_name(), false);
            this.accessByLabel.put(data.getLabel_name(), data.getAccess());

            final TextInputLayout textViewTil = mView.findViewById(R.id.text_input_layout);
            EditText editTextNew = mView.findViewById(R.id.et_text);
            assignViewId(editTextNew, data.getColumn_name());
            try {
                textViewTil.setHint(DeviceUtils.capitalize(data.getLabel_name()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Only "single_line" (any case) limits the field to one line. A null sub_type
                // throws, and the catch falls back to one line as well.
                if (data.getSub_type().equalsIgnoreCase("single_line")) {
                    editTextNew.setMaxLines(1);
                } else {
                    // Keep Enter as a line break
                    editTextNew.setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION);
                    editTextNew.setSingleLine(false);
                }
            } catch (Exception e1) {
                e1.printStackTrace();
                editTextNew.setMaxLines(1);
            }


            updateFieldIcons(data, mView);
            try {
                editTextNew.setText("" + getColumnValue(data.getColumn_name()));
                Timber.d("setColDrawable");
                // Only a field that starts with a stored value gets the red highlight colour.
                if (editTextNew.getText().length() > 0) {
                    Timber.d("gettext color red");
                    textViewTil.getEditText().setHighlightColor(Color.RED);
                }

            } catch (Exception e5) {
                e5.printStackTrace();
            }

            applyDefaultValue(data, editTextNew);


            if (formMode == 5 || formMode == 2) {
                textViewTil.setEnabled(false);
            } else if (formMode == 3) {
                if (!taskSettings.isMHereEnabled() || taskSettings.isTaskLocked()) {
                    textViewTil.setEnabled(false);
                } else if (isFieldEditableInState(data)){
                    textViewTil.setEnabled(true);
                } else
                    textViewTil.setEnabled(false);
            }
            // Attached after the stored and default values are set, so those initial values do not
            // run checkDependency; only later edits do.
            editTextNew.addTextChangedListener(new FormTextWatcher(editTextNew, data));
            try {
                // For example, max_length "50" sets the counter to 50 and cuts typed input at 50
                // characters. A null or non-numeric value throws NumberFormatException and leaves
                // the field unlimited. The filter does not trim text that is already set.
                int charCount = Integer.parseInt(data.getMax_length());
                textViewTil.setCounterMaxLength(charCount);
                editTextNew.setFilters(new InputFilter[]{new InputFilter.LengthFilter(charCount)});

            } catch (NumberFormatException e33) {
                // no numeric max length: leave the field unlimited
            }

            try {
                editTextNew.setOnFocusChangeListener((view1, hasFocus) -> validateAndSaveField(data.getColumn_name(), data, textViewTil, view1, hasFocus, true));
            } catch (Exception e22) {
                e22.printStackTrace();
            }

            try {
                if (data.getColection_item() != null) {
                    try {
                        JSONObject obj = new JSONObject();
                        obj.put("collection", data.getColection());
                        obj.put("collection_item", data.getColection_item());
                        obj.put("view_id", editTextNew.getId());
                        obj.put("interface", "text");
                        obj.put("label_name", data.getLabel_name());
                        // A null value passed to JSONObject.put removes the key, so populateKey is
                        // used to keep collection_used_for present.
                        if (data.getCollection_used_for() == null)
                            obj.put("collection_used_for", FormConstants.populateKey);
                        else
                            obj.put("collection_used_for", data.getCollection_used_for());
                        obj.put("col_state", taskSettings.resolveCollectionState(data.getCollection_state()));
                        collectionItems.put(obj);
                    } catch (JSONException e33) {
                        e33.printStackTrace();
                    } catch (Exception e4) {
                        e4.printStackTrace();
                    }
                }

                addCollectionItem(data);
                labelViewIds.put(""+data.getLabel_name(), editTextNew.getId());
            } catch (Exception e3) {
                e3.printStackTrace();
            }

            try {
                addAadhaarBinding(data, editTextNew.getId());
            } catch (Exception e23) {
                e23.printStackTrace();
            }

            if(isFieldVisible(data))
                mView.setVisibility(View.VISIBLE);
            else
                mView.setVisibility(View.GONE);

        } catch (Exception e33) {
            e33.printStackTrace();
        }
        mFormPresenter.renderFields(pos, layoutGroup);


    }

    @Override
    public void showToast(String allowResponse) {
        try {
            // Each entry maps ac_interface_group to ac_allow_add_missing_data; for example
            // [{"ac_interface_group":"g","ac_allow_add_missing_data":"1"}] stores g=1. A repeated
            // group keeps the last value. A malformed entry stops the loop, and earlier entries
            // stay stored.
            JSONArray jsonArray = new JSONArray(allowResponse);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String field = jsonObject.getString("ac_interface_group");
                String value = jsonObject.getString("ac_allow_add_missing_data");
                formValues.put(field, value);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * Builds one form field card per call for image and signature capture, and keeps lookup maps from
     * column and label names to the inflated view ids.
     */
    ImageView captureImage;
    String imagePath;
    FormsStructureData currentFormData;




    @Override
    public void setProgressVisibility(int viewId) {

        try {
            View viewForm = containerLayout.findViewById(viewId);

            Button btnRecord = viewForm.findViewById(R.id.btn_record);
            Button btnDelete = viewForm.findViewById(R.id.btn_delete);
            Chronometer audio_chronometer = viewForm.findViewById(R.id.audio_chronometer);

            btnRecord.setText(getString(R.string.text_record));
            btnRecord.setTextColor(getResources().getColor(R.color.colorGreen));
            btnDelete.setVisibility(View.GONE);
            audio_chronometer.setVisibility(View.GONE);


        } catch (Exception e) {
            e.printStackTrace();


        }


    }


    @Override
    public void notifyFormUpdated(FormsStructureData data) {
        try {
            // Invalid data adds nothing to the layout or the maps.
            if (!data.isValid()) {
                return;
            }
            View inflate;
            needsNewGroup = true;
            ViewGroup layoutGroup = createCardLayout();

            LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService
                    (Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent and then added, so the row takes its layout params from
            // the card group.
            inflate = layoutInflater.inflate(R.layout.interfaces_camera_landscape, null);
            layoutGroup.addView(inflate);

            //set view id
            inflate.setId(View.generateViewId());

            // These maps are keyed by name. A second field with the same label or column
            // overwrites the earlier entry.
            columnViewIds.put((data.getColumn_name()), inflate.getId());
            labelViewIds2.put((data.realmGet$label_name()), inflate.getId());
            requiredByLabel.put((data.realmGet$label_name()), data.getIs_required());
            columnByLabel.put((data.realmGet$label_name()), data.getColumn_name());
            // Every field starts unfilled, whatever value is loaded below.
            filledByLabel.put((data.realmGet$label_name()), false);
            accessByLabel.put(data.getLabel_name(), data.getAccess());

            TextView mLabel = inflate.findViewById(R.id.text_image_label);

            try {
                if (null != data.getLabel_name())
                    mLabel.setText("" + DeviceUtils.capitalize(data.getLabel_name()));
            } catch (Exception e) {
                e.printStackTrace();
            }

            updateFieldIcons(data, inflate);


            try {
                TextView tvDescription = inflate.findViewById(R.id.text_image_description);
                if (null != data.getInfo() && !data.getInfo().isEmpty())
                    tvDescription.setText("" + data.getInfo());
                // The description view is always made visible. Its text is set only when info is
                // non-empty.
                tvDescription.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();

            }

            Button btnClick = inflate.findViewById(R.id.click);
            Button btnDelete = inflate.findViewById(R.id.delete);
            // The card's id is what configureCapturedImage receives to find this card again.
            layoutGroup.setId(View.generateViewId());

            // This is a shared field, so after several cards it refers to the most recent one.
            captureImage = inflate.findViewById(R.id.ic_captured_image);
            RelativeLayout imageLayout = inflate.findViewById(R.id.imageLayout);


            try {

                // The lookup uses the trimmed column name, while the maps in this method use the
                // name as given.
                String colValue = ""
                        + getColumnValue((data.getColumn_name()).trim());
                Timber.d("col_value " + " " + colValue + "  col_name " + " " + data.getColumn_name());
                // Holds the current value per column. The preview paths read this map at click
                // time, so a delete that resets it to "" is seen there.
                imagePaths.put(data.getColumn_name(), colValue);
                if (!colValue.isEmpty() && null != colValue) {

                    ImageView capturedImage;
                    try {
                        // Fields of interfaceId6 use the take/retake texts and the signature
                        // placeholder. All others use click/reclick and the camera placeholder.
                        if (data.getInterface_id().equalsIgnoreCase(FormConstants.interfaceId6))
                            capturedImage = configureCapturedImage(View.VISIBLE, layoutGroup.getId(), getResources().getString(R.string.text_retake));
                        else
                            capturedImage = configureCapturedImage(View.VISIBLE, layoutGroup.getId(), getResources().getString(R.string.text_reclick));
                    } catch (Exception e) {
                        e.printStackTrace();
                        capturedImage = null;
                    }
                    btnDelete.setVisibility(View.VISIBLE);

                    // Remote values are loaded with the SAS token resolved into the URL. Anything
                    // else is treated as a file name in internal storage.
                    if (colValue.startsWith("http://") || colValue.startsWith("https://")) {
                        PicassoHelper.loadImageNoFade(""
                                        + AzureSasUtils.resolveFileUrl(colValue,
                                        mDataManager.getSasToken()),
                                capturedImage, getActivity());
                        // The signature-drawable tag marks "image present". The tap handler below
                        // relies on it.
                        capturedImage.setTag(R.drawable.ic_interface_default_signature);

                        capturedImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    } else{
                        try {
                            capturedImage.setImageBitmap(decodeBitmap(FileUtils.getInternalFilePath(getActivity(),colValue)));
                            capturedImage.setTag(R.drawable.ic_interface_default_signature);

                            capturedImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        } catch (Exception error) {
                            error.printStackTrace();
                        }


                    }
                } else {
                    try {
                        if (data.getInterface_id().equalsIgnoreCase(FormConstants.interfaceId6)) {
                            configureCapturedImage(View.GONE, layoutGroup.getId(), getResources().getString(R.string.text_take));
                            // For signatures the shown image and the tag differ on purpose. The
                            // tag stays the camera drawable, so a tap starts capture.
                            captureImage.setImageResource(R.drawable.ic_interface_default_signature);
                            captureImage.setTag(R.drawable.ic_interface_default_camera);
                            captureImage.setScaleType(ImageView.ScaleType.CENTER);
                        } else {
                            configureCapturedImage(View.GONE, layoutGroup.getId(), getResources().getString(R.string.text_click));
                            captureImage.setImageResource(R.drawable.ic_interface_default_camera);
                            captureImage.setTag(R.drawable.ic_interface_default_camera);
                            captureImage.setScaleType(ImageView.ScaleType.CENTER);

                        }
                        btnDelete.setVisibility(View.GONE);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
                // Stored value, marks, columnValues and imagePaths are cleared and the placeholder
                // restored only when deleteFile succeeds.
                btnDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (deleteFile(colValue)) {
                            mFormPresenter.saveFieldValue(formId2, data.getColumn_name(), "");
                            mFormPresenter.updateFieldMarks(formId2, data.getColumn_name(), "", data);
                            columnValues.put(data.getColumn_name(), "");
                            ImageView placeholderImage;
                            if (data.getInterface_id().equalsIgnoreCase(FormConstants.interfaceId6))
                                placeholderImage = configureCapturedImage(View.GONE, layoutGroup.getId(),
                                        getResources().getString(R.string.text_take));
                            else
                                placeholderImage = configureCapturedImage(View.GONE, layoutGroup.getId(),
                                        getResources().getString(R.string.text_click));
                            imagePaths.put(data.getColumn_name(), "");

                            if (data.getInterface_id().equalsIgnoreCase(FormConstants.interfaceId6)) {
                                placeholderImage.setImageResource(R.drawable.ic_interface_default_signature);
                                placeholderImage.setTag(R.drawable.ic_interface_default_camera);
                                placeholderImage.setScaleType(ImageView.ScaleType.CENTER);

                            } else {
                                placeholderImage.setImageResource(R.drawable.ic_interface_default_camera);
                                placeholderImage.setTag(R.drawable.ic_interface_default_camera);
                                placeholderImage.setScaleType(ImageView.ScaleType.CENTER);

                            }

                        }
                    }
                });
                // The first ImageView child of the tapped layout carries the tag that chooses
                // capture or preview.
                imageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            ImageView capture_image = null;
                            if (view instanceof ViewGroup) {

                                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                                    View nextChild = ((ViewGroup) view).getChildAt(i);
                                    if (nextChild instanceof ImageView) {
                                        capture_image = (ImageView) nextChild;
                                        break;
                                    }
                                }
                            }
                            // A camera tag means no image is attached yet, so open the capture flow
                            if ((int) capture_image.getTag() == R.drawable.ic_interface_default_camera) {
                                try {
                                    launchSignatureOrCamera(data, layoutGroup);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                try {
                                    imagePath = imagePaths.get(data.getColumn_name());
                                    Timber.d("imagesArray " + " " + imagePaths + " col value " + colValue + "path " + imagePath);
                                    Intent intent = new Intent(getActivity(), competent.groove.feetport.ui.camera.ImageView.class);
                                    intent.putExtra(AppConstants.paramKey, imagePath);
                                    intent.putExtra(AppConstants.param1Key, data.getLabel_name());
                                    startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();

                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
                btnClick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // This records which field the tap belongs to before any screen opens.
                            // Because it is a single field, the last tapped card wins.
                            currentFormData = data;
                            // Mode 5 is view-only, so the button opens the preview instead of
                            // capture.
                            if (formMode == 5) {
                                try {

                                    imagePath = imagePaths.get(data.getColumn_name());
                                    Timber.d("imagesArray " + " " + imagePaths + " col value " + colValue + "path " + imagePath);
                                    Intent intent = new Intent(getActivity(), competent.groove.feetport.ui.camera.ImageView.class);
                                    intent.putExtra(AppConstants.paramKey, imagePath);
                                    intent.putExtra(AppConstants.param1Key, data.getLabel_name());
                                    startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();

                                }
                            } else {
                                try {
                                   openCaptureScreen(data, layoutGroup);
                                } catch (Exception e) {
                                    e.printStackTrace();

                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }

                });
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // The whole card is disabled first, and then only the button, relabelled as view,
                // and the image are re-enabled. Reversing the order would disable them again.
                if (formMode == 5) {
                    setViewEnabledRecursive(layoutGroup, false);
                    btnClick.setEnabled(true);
                    btnClick.setText(getResources().getString(R.string.text_view));
                    captureImage.setEnabled(true);
                } else if (formMode == 3) {
                    // In mode 3 the card is editable only when isMHereEnabled is true, the task is
                    // unlocked and isFieldEditableInState passes. Other modes leave the enabled state
                    // untouched.
                    if (taskSettings.isMHereEnabled()
                            && !taskSettings.isTaskLocked()) {
                        if (isFieldEditableInState(data))
                            setViewEnabledRecursive(layoutGroup, true);
                        else
                            setViewEnabledRecursive(layoutGroup, false);
                    } else
                        setViewEnabledRecursive(layoutGroup, false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            try {
                // A collection entry is recorded only for fields with a collection item. view_id
                // ties the entry back to this row.
                if (null != data.getColection_item()) {

                    try {

                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("collection", data.getColection());
                        jsonObject.put("collection_item", data.getColection_item());
                        jsonObject.put("view_id", inflate.getId());
                        if (data.getInterface_id().
                                equalsIgnoreCase(FormConstants.interfaceId6))
                            jsonObject.put("interface", "sign_landscape");
                        else
                            jsonObject.put("interface", "image_landscape");
                        jsonObject.put("label_name", data.getLabel_name());

                        // A missing use defaults to FormConstants.populateKey.
                        if (data.getCollection_used_for() == null)
                            jsonObject.put("collection_used_for",
                                    FormConstants.populateKey);
                        else
                            jsonObject.put("collection_used_for",
                                    data.getCollection_used_for());

                        jsonObject.put("col_state", taskSettings.resolveCollectionState(
                                data.getCollection_state()));
                        jsonObject.put("col_name", data.getColumn_name());


                        collectionItems.put(jsonObject);
                    } catch (JSONException e) {

                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                // This is called for every field, with or without a collection item.
                addCollectionItem(data);

                // Concatenation turns a null label into the key "null" instead of failing.
                labelViewIds.put((data.getLabel_name()+ ""), (inflate.getId()));

            } catch (Exception e) {
                e.printStackTrace();
            }



            // Visibility is applied last, so hidden fields are still registered in every map and
            // still have listeners.
            if (isFieldVisible(data))
                inflate.setVisibility(View.VISIBLE);
            else
                inflate.setVisibility(View.GONE);

        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void setLoadingState(boolean state) {
        if (!state)
            mFormPresenter.enableFieldsOnResume();
        else
            setViewEnabledRecursive(containerLayout, false);
    }

    /*
     * Builds one card per form field and records, per label, its view id, required flag, filled state
     * and access. The maps are keyed by label, so a repeated label overwrites the earlier entry.
     */


    @Override
    public void showNextField(final FormsStructureData data) {
        try{
            // Invalid records add nothing: no card is created and none of the maps are touched.
            if(!data.isValid()){
                return;
            }
            needsNewGroup = true;
            ViewGroup card;

             card = createCardLayout();

            LayoutInflater inflater =
                    (LayoutInflater) getActivity()
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.interface_address_multiline, null);
            // The card gets the inflated view before anything else can fail, so an exception later
            // in this method leaves a partly built field on screen.
            card.addView(view);

            TextView lTextLabel = view.findViewById(R.id.text_label);
            lTextLabel.setText("" + DeviceUtils.capitalize(data.getLabel_name()));


            // Icon failures are caught here so that the rest of the field is still built.
            try {
                updateFieldIcons(data, view);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A generated id is unique within the process, so each label maps to its own inflated
            // view even when the same layout is inflated many times.
            view.setId(View.generateViewId());
            labelViewIds2.put(data.realmGet$label_name(), view.getId());
            requiredByLabel.put(data.realmGet$label_name(), data.getIs_required() );
            // Every field starts as not filled, whatever value is preloaded into its inputs below.
            filledByLabel.put(data.realmGet$label_name(), false);

            accessByLabel.put(data.getLabel_name(), data.getAccess());
            // Modes 5 and 2 are always read-only; mode 3 depends on the task settings
            if(formMode == 5 || formMode == 2 ){
                setViewEnabledRecursive(card, false);
            } else if(formMode == 3 ){
                // In mode 3 the card is editable only when the setting is enabled, the task is not
                // locked and isFieldEditableInState passes; any other combination disables it. Modes
                // other than 2, 3 and 5 leave the card as inflated.
                if(taskSettings.isMHereEnabled() && !taskSettings.isTaskLocked()){

                    if(isFieldEditableInState(data)){
                        setViewEnabledRecursive(card, true);
                    } else {
                        setViewEnabledRecursive(card, false);
                    }
                } else {
                    setViewEnabledRecursive(card, false);
                }
            }

            final TextInputLayout address1input = view.findViewById(R.id.input_layout_address1);
            final TextInputLayout address2input = view.findViewById(R.id.input_layout_address2);
            final TextInputLayout cityinput = view.findViewById(R.id.input_layout_city);
            final TextInputLayout stateinput = view.findViewById(R.id.input_layout_state);
            final TextInputLayout pinCodeinput = view.findViewById(R.id.input_layout_postal_code);
            final TextInputLayout countryinput = view.findViewById(R.id.input_layout_country);

            // A sub-field is shown only when its flag equals "true", ignoring case. A null flag or
            // any other value hides it.
            if(data.getSub_fields().getAddress1() == null || !data.getSub_fields().getAddress1().equalsIgnoreCase("true")){
                address1input.setVisibility(View.GONE);
            } else {
                // Each sub-field has its own try, so one failing input does not stop the others
                // from being set up.
                try{
                    address1input.setVisibility(View.VISIBLE);
                    EditText address1 = view.findViewById(R.id.et_address1);
                    assignViewId(address1, data.getSub_fields().getAddress1_column());
                    // String concatenation turns a null column value into the visible text "null".
                    address1.setText("" + getColumnValue(data.getSub_fields().getAddress1_column()));
                    address1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View v, boolean hasFocus) {
                            // Only address1 passes true as the last argument; every other
                            // sub-field passes false.
                            validateAndSaveField(data.getSub_fields().getAddress1_column(), data, address1input, v, hasFocus, true);
                        }
                    });
                    // Only address1 registers its column. The column maps to the whole field
                    // view's id, not to the EditText.
                    columnViewIds.put(data.getSub_fields().getAddress1_column(), view.getId());
                    try{
                        columnByLabel.put(data.realmGet$label_name(), data.getSub_fields().getAddress1_column());
                    }catch (Exception e){
                        e.printStackTrace();
                    }




                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            if(data.getSub_fields().getAddress2() == null || !data.getSub_fields().getAddress2().equalsIgnoreCase("true")){
                address2input.setVisibility(View.GONE);
            } else {
                try{
                    address2input.setVisibility(View.VISIBLE);
                    EditText address2 = view.findViewById(R.id.et_address2);
                    assignViewId(address2, data.getSub_fields().getAddress2_column());
                    address2.setText("" + getColumnValue(data.getSub_fields().getAddress2_column()));

                    address2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View v, boolean hasFocus) {
                            validateAndSaveField(data.getSub_fields().getAddress2_column(), data, address2input,
                                    v, hasFocus, false);
                        }
                    });



                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            if(data.getSub_fields().getCity() == null || !data.getSub_fields().getCity().equalsIgnoreCase("true")){
                cityinput.setVisibility(View.GONE);
            } else {

                try{
                    cityinput.setVisibility(View.VISIBLE);
                    EditText city = view.findViewById(R.id.et_city);
                    assignViewId(city, data.getSub_fields().getCity_column());
                    city.setText("" + getColumnValue(data.getSub_fields().getCity_column()));

                    city.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View v, boolean hasFocus) {
                            validateAndSaveField(data.getSub_fields().getCity_column(), data, cityinput,
                                    v, hasFocus, false);
                        }
                    });



                }catch (Exception e){
                    e.printStackTrace();
                }
            }


            if(data.getSub_fields().getState() == null || !data.getSub_fields().getState().equalsIgnoreCase("true")){
                stateinput.setVisibility(View.GONE);
            } else {
                try{
                    stateinput.setVisibility(View.VISIBLE);
                    EditText state = view.findViewById(R.id.et_state);

                    assignViewId(state, data.getSub_fields().getState_column());

                    state.setText("" + getColumnValue(data.getSub_fields().getState_column()));

                    state.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View v, boolean hasFocus) {
                            validateAndSaveField(data.getSub_fields().getState_column(), data, stateinput,
                                    v, hasFocus, false);
                        }
                    });



                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            if(data.getSub_fields().getPincode() == null || !data.getSub_fields().getPincode().equalsIgnoreCase("true")){
                pinCodeinput.setVisibility(View.GONE);
            } else {
                try{
                    pinCodeinput.setVisibility(View.VISIBLE);
                    EditText pinCode = view.findViewById(R.id.et_postal_code);

                    assignViewId(pinCode, data.getSub_fields().getPincode_column());

                    pinCode.setText("" + getColumnValue(data.getSub_fields().getPincode_column()));

                    pinCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View v, boolean hasFocus) {
                            validateAndSaveField(data.getSub_fields().getPincode_column(), data, pinCodeinput,
                                    v, hasFocus, false);
                        }
                    });


                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            if(data.getSub_fields().getCountry() == null || !data.getSub_fields().getCountry().equalsIgnoreCase("true")){
                countryinput.setVisibility(View.GONE);
            } else {
                try{
                    countryinput.setVisibility(View.VISIBLE);
                    EditText country = view.findViewById(R.id.et_country);

                    assignViewId(country, data.getSub_fields().getCountry_column());

                    country.setText("" + getColumnValue(data.getSub_fields().getCountry_column()));

                    country.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View v, boolean hasFocus) {
                            validateAndSaveField(data.getSub_fields().getCountry_column(), data, countryinput,
                                    v, hasFocus, false);
                        }
                    });



                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            // Visibility is applied after the sub-fields are built, so a hidden field is still
            // registered in every map.
            if(isFieldVisible(data)){
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }

        }catch (IllegalStateException e){
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }


    }




    /**
     * A null is_visible means visible. Otherwise only "true", ignoring case, counts as visible. An
     * exception yields false.
     */
    public boolean isFieldVisible(FormsStructureData data){
        try{
            if(data.getIs_visible()!=null){
                if(data.getIs_visible().equalsIgnoreCase("true")){
                    return true;
                }
                return false;
            } else {
                return true;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    public  void showInputError(TextInputLayout inputLayout, String message) {
        // Concatenation makes a null message show as the text "null". The appearance is set after
        // the error, so it applies to the message just shown.
        inputLayout.setError(message+"");
        inputLayout.setErrorTextAppearance(R.style.error_appearance);
    }

    /**
     * Shows no message itself; it only logs the isFieldEditableInState result and hands the field to
     * enableFields.
     */
    @Override
    public void showFieldError(FormsStructureData data) {
        Timber.d("framentlifecycle onResume enableFields disable flag "+ isFieldEditableInState(data));
        enableFields(data);
    }

    /*
     * Fragment that builds the rows of a dynamic form and handles the results of the camera,
     * signature, collection search, e-KYC, audio and document scan screens it starts.
     */

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Timber.d("on activity result code " + resultCode + "requestCode  " + requestCode);
        if (requestCode == AppConstants.requestCode100) {
            // Captured image or signature: show it in its card and store it as task media
            try {
                // If the result intent or its extra is absent, the outer catch ends this branch
                // and nothing is stored.
                CameraSettings cameraSettings = data.getParcelableExtra(AppConstants.paramKey);
                String fileName = cameraSettings.getImagePath();
                imagePath = FileUtils.getInternalFilePath(getActivity(), fileName);
                String id = cameraSettings.getCardId();
                String coloumn = cameraSettings.getColName();
                // The card id must parse as an int; otherwise the outer catch skips everything
                // below, including saving the value.
                int layoutgroup = Integer.parseInt(id);
                Timber.d("layoutgroup on activity id  " + layoutgroup + " colname " + coloumn + "  path " + imagePath);
                ImageView imageView = null;
                try {
                    // Portrait capture gets a portrait image view, anything else a centre-cropped
                    // one; interfaceId6 labels the button "retake", other interfaces "reclick".
                    if (cameraSettings.getCameraOrientation().equalsIgnoreCase(FormConstants.accessId1)) {
                        if (cameraSettings.getInterfaceType().equalsIgnoreCase(FormConstants.interfaceId6)) {
                            imageView = configurePortraitImageView(layoutgroup, 0, 0, getResources().getString(R.string.text_retake));
                        } else {
                            imageView = configurePortraitImageView(layoutgroup, 0, 0, getResources().getString(R.string.text_reclick));
                        }
                    } else {
                        if (cameraSettings.getInterfaceType().equalsIgnoreCase(FormConstants.interfaceId6)) {
                            imageView = configureCapturedImage(0, layoutgroup, getResources().getString(R.string.text_retake));
                            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        } else {
                            imageView = configureCapturedImage(0, layoutgroup, getResources().getString(R.string.text_reclick));
                            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        }
                    }
                    imageView.setTag(R.drawable.ic_interface_default_signature);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // If the file cannot be decoded, the preview and the default dependency pass are
                // skipped, but the file name is still saved below.
                final Bitmap mBitmap = decodeBitmap(imagePath);
                if (null != mBitmap) {
                    imageView.setImageBitmap(mBitmap);
                    mFormPresenter.performDefaultDependency(currentFormData);
                }
                Timber.d("before imagesArray " + imagePaths);
                Timber.d("col_name ---- " + coloumn + "  path  " + imagePath + "image name " + fileName);
                // The field value keeps only the file name, while the TaskMedia record below keeps
                // the full internal path built from it.
                imagePaths.put(coloumn, fileName);
                Timber.d("imagesArray " + imagePaths);
                mFormPresenter.saveFieldValue(formId2, coloumn, fileName);
                columnValues.put(coloumn, fileName);
                TaskMedia taskMedia = new TaskMedia();
                taskMedia.setTask_unq_id(formId2);
                taskMedia.setForm_id(formId);
                taskMedia.setCol_name(coloumn);
                taskMedia.setCol_value(imagePath);
                taskMedia.setInterface_type(cameraSettings.getInterfaceType());
                mFormPresenter.saveTaskMedia(taskMedia);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == AppConstants.requestCode102) {
            // Unless cancelled, open the signature screen in the matching orientation
            try {
                CameraSettings settings = data.getParcelableExtra(AppConstants.paramKey);
                // Cancellation is detected by comparing the status case-insensitively with the
                // localised cancel text.
                if (!settings.getAcknowledgementStatus().equalsIgnoreCase(getString(R.string.text_signature_cancel))) {
                    try {
                        Intent signIntent;
                        if (settings.getCameraOrientation().equalsIgnoreCase(FormConstants.accessId1)) {
                            signIntent = new Intent(getActivity(),
                                    SignaturePortrait.class);
                        } else {
                            signIntent = new Intent(getActivity(),
                                    SignatureLandscape.class);
                        }
                        signIntent.putExtra(AppConstants.paramKey,
                                settings);
                        // The signature screen answers with requestCode100, so its result is
                        // stored by the image branch above like a captured image.
                        startActivityForResult(signIntent, AppConstants.requestCode100);
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        } else if (requestCode == AppConstants.requestCode101) {
            // Collection search result: a result runs the collection's success actions, none its failure actions
            JSONObject dataContent = null;
            try {
                // A null intent means no record was picked, so the collection's failure actions
                // run instead of its success actions.
                if (data != null) {
                    try {
                        dataContent = new JSONObject(data.getStringExtra(AppConstants.paramKey));
                        Timber.d("colection searched data *******  " + dataContent);
                        int pos = 0;
                        if (formMetaData.getForm_settings().get(0).getGeneral().getCollection() != null) {
                            // Only the first collection whose canonical name matches the cleared
                            // collection, ignoring case, is used.
                            for (pos = 0; pos < formMetaData.getForm_settings().get(0).getGeneral().getCollection().size(); pos++) {
                                Timber.d("colection *******  " + clearedCollection);
                                Timber.d("colection canname *******  " + formMetaData.getForm_settings().get(0).getGeneral().getCollection().get(pos).getCanonical_name());
                                if (clearedCollection.equalsIgnoreCase(formMetaData.getForm_settings().get(0).getGeneral().getCollection().get(pos).getCanonical_name())) {
                                    try {
                                        // Success actions run only when a non-empty list is
                                        // configured; the last argument is false here and true on
                                        // the failure path.
                                        if (formMetaData.getForm_settings().get(0).getGeneral().getCollection().get(pos).getShow_collection_on_success() != null
                                                && formMetaData.getForm_settings().get(0).getGeneral().getCollection().get(pos).getShow_collection_on_success().length() != 0) {
                                            bindCollectionValue(formMetaData.getForm_settings().get(0).getGeneral().getCollection().get(pos).getShow_collection_on_success(),
                                                    formMetaData.getForm_settings().get(0).getGeneral().getCollection().get(pos).getShow_collection_on(), false);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    break;
                                }
                            }
                        }
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        CollectionSearchedData searchedData = new CollectionSearchedData();
                        // The collection record id is the task id followed by the canonical name,
                        // e.g. "T12" and "customer" give "T12customer".
                        String colluqid = formId2.concat(clearedCollection);
                        searchedData.setTask_unq_id(formId2);
                        searchedData.setColl_unq_id(colluqid);
                        searchedData.setCanonical_name(clearedCollection);
                        // A result without "id" throws here, and no collection record is saved.
                        searchedData.setId(dataContent.getString("id"));
                        mFormPresenter.saveCollectionData(searchedData);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                } else {
                    if (formMetaData.getForm_settings().get(0).getGeneral().getCollection() != null) {
                        for (int pos = 0; pos < formMetaData.getForm_settings().get(0).getGeneral().getCollection().size(); pos++) {
                            Timber.d("colection *******  " + clearedCollection);
                            Timber.d("colection canname *******  " + formMetaData.getForm_settings().get(0).getGeneral().getCollection().get(pos).getCanonical_name());
                            if (clearedCollection.equalsIgnoreCase(formMetaData.getForm_settings().get(0).getGeneral().getCollection().get(pos).getCanonical_name())) {
                                try {
                                    if (formMetaData.getForm_settings().get(0).getGeneral().getCollection().get(pos).getShow_collection_on_failed() != null
                                            && formMetaData.getForm_settings().get(0).getGeneral().getCollection().get(pos).getShow_collection_on_failed().length() != 0) {
                                        bindCollectionValue(formMetaData.getForm_settings().get(0).getGeneral().getCollection().get(pos).getShow_collection_on_failed(),
                                                formMetaData.getForm_settings().get(0).getGeneral().getCollection().get(pos).getShow_collection_on(), true);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;
                            }
                        }
                    }
                }
                try {
                    Timber.d("colection collectionBinding " + collectionItems);
                    // Collection-bound fields are refilled on both the success and the failure
                    // path, but only if some field registered a binding.
                    if (collectionItems.length() > 0) {
                        bindCollectionItems(dataContent, false);
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        } else if (requestCode == 99) {
            // e-KYC response
            try {
                Timber.d("onActivity data " + data);
                if (data != null) {
                    // The extra key must match the name the e-KYC screen uses, spelling included.
                    String response = data.getStringExtra("ekyc_reponse");
                    if (response != null) {
                        try {
                            JSONObject object = new JSONObject(response);
                            Timber.d("ekyc_reponse  response  " + object);
                            bindAadhaarData(object, data.getStringExtra(AppConstants.paramKey));
                        } catch (JSONException exception) {
                            exception.printStackTrace();
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                }
            } catch (NullPointerException exception) {
                exception.printStackTrace();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        } else if (requestCode == AppConstants.requestCode105) {
            try {
                AudioDataModel audioDataModel = data.getParcelableExtra(AppConstants.paramKey);
                updateAudioView(audioDataModel);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        } else if (requestCode == 2001) {
            try {
                Timber.d("resultBack******* " + data.getStringExtra("param"));
                // "param1" and "param" are passed to showScannedDocument in that order.
                showScannedDocument(data.getStringExtra("param1"), data.getStringExtra("param"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showEmptyState() {
        Timber.d("defaultDependentActions dependency_ids " + labelViewIds2);
        Timber.d("defaultDependentActions dependency_action_performed " + filledByLabel);
        // Reruns the default dependency check for the form held in the static currentFormId2.
        mFormPresenter.checkDefaultDependency(currentFormId2);
    }


    @Override
    public void showImagePicker(int pos, ViewGroup cardLayout, FormsStructureData formData) {
        try {
            if (formData.isValid()) {
                Timber.d("layoutGroup " + needsNewGroup + " interafce " + formData.getInterface_id());
                // A pending new group starts a fresh card once, and the flag is cleared so later
                // fields share that card.
                if (needsNewGroup) {
                    cardLayout = createCardLayout();
                    needsNewGroup = false;
                }
                LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View child = layoutInflater.inflate(R.layout.interface_name_singleline, null);
                cardLayout.addView(child);
                child.setId(View.generateViewId());

                // These maps are keyed by column or label, so a later field with the same label or
                // column replaces the earlier entry.
                columnViewIds.put(formData.getColumn_name(), child.getId());
                labelViewIds2.put(formData.realmGet$label_name(), child.getId());
                requiredByLabel.put(formData.realmGet$label_name(), formData.getIs_required());
                columnByLabel.put(formData.realmGet$label_name(), formData.getColumn_name());
                accessByLabel.put(formData.getLabel_name(), formData.getAccess());
                // Every field starts as not yet filled.
                filledByLabel.put(formData.realmGet$label_name(), false);

                final TextInputLayout input_layout = child.findViewById(R.id.text_input_layout);
                final EditText edittext = child.findViewById(R.id.et_text);
                edittext.setMaxLines(1);
                assignViewId(edittext, formData.getColumn_name());
                input_layout.setHint(DeviceUtils.capitalize(formData.getLabel_name()));
                try {
                    updateFieldIcons(formData, child);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                // Modes 5 and 2 are read-only. Mode 3 is editable only when mHere is enabled, the
                // task is not locked and isFieldEditableInState allows it. Other modes keep the enabled
                // state of the inflated layout.
                if (formMode == 5 || formMode == 2) {
                    input_layout.setEnabled(false);
                } else if (formMode == 3) {
                    if (taskSettings.isMHereEnabled() && !taskSettings.isTaskLocked()) {
                        if (isFieldEditableInState(formData)) {
                            input_layout.setEnabled(true);
                        } else {
                            input_layout.setEnabled(false);
                        }
                    } else {
                        input_layout.setEnabled(false);
                    }
                }
                // The watcher is added before the stored value is set, so filling in that value
                // also runs the dependency check.
                edittext.addTextChangedListener(new FormTextWatcher(edittext, formData));
                edittext.setText("" + getColumnValue(formData.getColumn_name()));
                try {
                    if (null != formData.getMax_length()) {
                        // For example, "50" sets the counter to 50 and truncates input at 50
                        // characters. A non-numeric value leaves the field without a limit.
                        int maxLength = Integer.parseInt(formData.getMax_length());
                        input_layout.setCounterMaxLength(maxLength);
                        InputFilter[] filterArray = new InputFilter[1];
                        filterArray[0] = new InputFilter.LengthFilter(maxLength);
                        // This replaces any input filters the EditText already had.
                        edittext.setFilters(filterArray);
                    }
                } catch (NumberFormatException nfe) {
                }
                // Validation and saving run on every focus change, both gaining and losing focus;
                // the flag tells validateAndSaveField which one happened.
                edittext.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean b) {
                        validateAndSaveField(formData.getColumn_name(), formData, input_layout, view, b, true);
                    }
                });
                // The default is applied after the stored value has been set and the watcher
                // attached.
                applyDefaultValue(formData, edittext);

                try {
                    // Remember the collection binding of this field
                    if (null != formData.getColection_item()) {
                        try {
                            // The collection result handler reads these entries to find the view
                            // to fill, through view_id, and how to fill it.
                            JSONObject tempObj = new JSONObject();
                            tempObj.put("collection", formData.getColection());
                            tempObj.put("collection_item", formData.getColection_item());
                            tempObj.put("view_id", edittext.getId());
                            tempObj.put("interface", "text");
                            tempObj.put("collection_used_for", formData.getCollection_used_for());
                            tempObj.put("col_state", taskSettings.resolveCollectionState(formData.getCollection_state()));
                            tempObj.put("label_name", formData.getLabel_name());
                            collectionItems.put(tempObj);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    addCollectionItem(formData);
                    // labelViewIds maps a label to the EditText id, whereas labelViewIds2 maps it
                    // to the id of the whole row.
                    labelViewIds.put("" + formData.getLabel_name(), edittext.getId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    addAadhaarBinding(formData, edittext.getId());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // SET VISIBILITY
                if (isFieldVisible(formData)) {
                    child.setVisibility(View.VISIBLE);
                } else {
                    child.setVisibility(View.GONE);
                }
            }
        } catch (IllegalStateException ileEx) {
            ileEx.printStackTrace();
        } catch (Exception exception1) {
            exception1.printStackTrace();
        }
        // This runs even when the field is invalid or building it threw, so rendering moves on to
        // the remaining fields.
        mFormPresenter.renderFields(pos, cardLayout);
    }

    /*
     * Fragment that builds form fields into card layouts and records each field's view id, label,
     * column, required flag and access in lookup maps.
     */

    @Override
    public void openFieldDetail(final FormsStructureData formsStructureData) {
        try {
            // A record whose isValid is false produces no view and no map entries.
            if (!formsStructureData.isValid()) return;

            needsNewGroup = true;
            ViewGroup currLayout = createCardLayout();
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View mView = inflater.inflate(R.layout.interface_rangebar_single, null);
            currLayout.addView(mView);
            // The generated id must be set before the map puts below, since they store the id this
            // view will be found by.
            mView.setId(View.generateViewId());

            // Keyed by column and by label, so a second field with the same key replaces the
            // earlier entry; every field starts as not filled.
            columnViewIds.put(formsStructureData.getColumn_name(), mView.getId());
            labelViewIds2.put(formsStructureData.realmGet$label_name(), mView.getId());
            requiredByLabel.put(formsStructureData.realmGet$label_name(), formsStructureData.getIs_required());
            columnByLabel.put(formsStructureData.realmGet$label_name(), formsStructureData.getColumn_name());
            filledByLabel.put(formsStructureData.realmGet$label_name(), false);

            accessByLabel.put(formsStructureData.getLabel_name(), formsStructureData.getAccess());
            TextView textView = (TextView) mView.findViewById(R.id.text_label);
            textView.setText("" + DeviceUtils.capitalize(formsStructureData.getLabel_name()));
            final TextView maxValue = (TextView) mView.findViewById(R.id.maxValue);
            final TextView textError = (TextView) mView.findViewById(R.id.text_error);
            try {
                // The info hint shares the error view, so the listener below hides it on the first
                // bar change.
                TextView textLabel = (TextView) mView.findViewById(R.id.text_error);
                if (formsStructureData.getInfo() != null && !formsStructureData.getInfo().isEmpty()) {
                    textLabel.setText("" + formsStructureData.getInfo());
                    textLabel.setTextColor(getResources().getColor(R.color.colorLabel));
                    textLabel.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            updateFieldIcons(formsStructureData, mView);
            final RangeBar bar = (RangeBar) mView.findViewById(R.id.rangebar);
            String value = "" + getColumnValue(formsStructureData.getColumn_name());
            if (value != null && !value.isEmpty()) {
                // Left pin stays at 0; only the right pin carries the stored value. A value that
                // is not a number throws here, and the outer catch then skips the listener,
                // enabling, visibility and addCollectionItem for this field.
                bar.setRangePinsByValue(0, Float.parseFloat(value));
            }
            if (formsStructureData.getMax_length() != null && !formsStructureData.getMax_length().isEmpty()) {
                // For example, a max length of "10" makes the bar end at 10 and shows 10 as the
                // label; without one the label starts hidden.
                bar.setTickEnd(Float.parseFloat(formsStructureData.getMax_length()));
                maxValue.setText("" + formsStructureData.getMax_length());
            } else {
                maxValue.setVisibility(View.GONE);
            }
            bar.setOnRangeBarChangeListener(new RangeBar.OnRangeBarChangeListener() {
                @Override
                public void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex,
                                             int rightPinIndex,
                                             String leftPinValue, String rightPinValue) {
                    Timber.d("Rangebar value " + leftPinValue + "  " + rightPinValue);
                    // Only the right pin is used, matching how the stored value was restored
                    // above.
                    String newValue = "" + rightPinValue;
                    mFormPresenter.saveFieldValue(formId2, formsStructureData.getColumn_name(), newValue);
                    columnValues.put(formsStructureData.getColumn_name(), newValue);
                    maxValue.setText("" + newValue);
                    textError.setVisibility(View.GONE);
                    mFormPresenter.checkDependency(newValue, formsStructureData);
                    // Shown even when no max length hid it, since it now displays the chosen
                    // value.
                    maxValue.setVisibility(View.VISIBLE);
                }
            });

            // Read-only modes disable the group; update mode enables only editable fields
            if (formMode == 5 || formMode == 2) {
                setViewEnabledRecursive(currLayout, false);
            } else if (formMode == 3) {
                // Enabled only when editing is on, the task is not read-only and isFieldEditableInState
                // passes; every other case disables the whole card.
                if (taskSettings.isMHereEnabled()) {
                    if (taskSettings.isTaskLocked()) {
                        setViewEnabledRecursive(currLayout, false);
                    } else {
                        if (isFieldEditableInState(formsStructureData)) {
                            setViewEnabledRecursive(currLayout, true);
                        } else {
                            setViewEnabledRecursive(currLayout, false);
                        }
                    }
                } else {
                    setViewEnabledRecursive(currLayout, false);
                }
            }

            // Visibility is decided separately from enabling, so a hidden field keeps whichever
            // enabled state was set above.
            if (isFieldVisible(formsStructureData)) {
                mView.setVisibility(View.VISIBLE);
            } else {
                mView.setVisibility(View.GONE);
            }
            addCollectionItem(formsStructureData);

        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    JSONArray groupViews = new JSONArray();

    @Override
    public void clearField(final FormsStructureData formsStructureData) {
        try {
            if (!formsStructureData.isValid()) return;
            needsNewGroup = true;
            ViewGroup currLayout = createCardLayout();

            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View mView = inflater.inflate(R.layout.interface_searchable_spinner, null);
            currLayout.addView(mView);
            mView.setId(View.generateViewId());
            columnViewIds.put(formsStructureData.getColumn_name(), mView.getId());
            labelViewIds2.put(formsStructureData.realmGet$label_name(), mView.getId());
            requiredByLabel.put(formsStructureData.realmGet$label_name(), formsStructureData.getIs_required());
            columnByLabel.put(formsStructureData.realmGet$label_name(), formsStructureData.getColumn_name());
            filledByLabel.put(formsStructureData.realmGet$label_name(), false);

            accessByLabel.put(formsStructureData.getLabel_name(), formsStructureData.getAccess());
            TextView textView = (TextView) mView.findViewById(R.id.text_label);
            textView.setText("" + formsStructureData.getLabel_name());
            TextView textError = (TextView) mView.findViewById(R.id.text_error);

            try {
                TextView textLabel = (TextView) mView.findViewById(R.id.text_error);
                if (formsStructureData.getInfo() != null && !formsStructureData.getInfo().isEmpty()) {
                    Timber.d("dropdown  info  " + formsStructureData.getInfo());
                    textLabel.setText("" + formsStructureData.getInfo());
                    textLabel.setTextColor(getResources().getColor(R.color.colorLabel));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // Wrapped on its own so an icon failure still lets the spinner be built, unlike
                // the range bar field where it aborts the field.
                updateFieldIcons(formsStructureData, mView);
            }catch (Exception e){
                e.printStackTrace();
            }
            TextView searchableSpinner_tv = (TextView) mView.findViewById(R.id.searchable_spinner);
            LinearLayout searchableSpinner_layout=(LinearLayout)mView.findViewById(R.id.searchable_spinner_layout);

            try {
                Timber.d("ac_interface_groupview Creation " + groupViews);
                // Appended on every call without checking for an existing entry, and all values,
                // including the view id, are stored as strings.
                JSONObject item = new JSONObject();
                item.put("ac_collection_item", "" + formsStructureData.getAc_collection_item());
                item.put("ac_interface_group", "" + formsStructureData.getAc_interface_group());
                item.put("ac_interface_order", "" + formsStructureData.getAc_interface_order());
                item.put("ac_column_name", "" + formsStructureData.getColumn_name());
                item.put("ac_collection", "" + formsStructureData.getAc_collection());
                item.put("ac_view_id", "" + mView.getId());
                groupViews.put(item);
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            searchableSpinner_layout.setOnClickListener(new SpinnerClickListener(this, formsStructureData));
            try {
                // A blank or whitespace-only stored value shows the select placeholder instead.
                if ((""+getColumnValue(formsStructureData.getColumn_name())).trim().length() != 0) {
                    searchableSpinner_tv.setText("" + getColumnValue(formsStructureData.getColumn_name()));
                } else {
                    searchableSpinner_tv.setText("" + getResources().getString(R.string.text_select));
                }
                Timber.d("setColDrawable");
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Failures from here on are caught locally, so the field keeps its text and map
            // entries even if enabling or visibility fails.
            try {
                applyDefaultValue(formsStructureData, searchableSpinner_tv);
                // Read-only modes disable the group; update mode enables only editable fields
                if (formMode == 5 || formMode == 2) {
                    setViewEnabledRecursive(currLayout, false);
                } else if (formMode == 3) {
                    if (taskSettings.isMHereEnabled()) {
                        if (taskSettings.isTaskLocked()) {
                            setViewEnabledRecursive(currLayout, false);
                        } else {
                            if (isFieldEditableInState(formsStructureData)) {
                                setViewEnabledRecursive(currLayout, true);
                            } else {
                                setViewEnabledRecursive(currLayout, false);
                            }
                        }
                    } else {
                        setViewEnabledRecursive(currLayout, false);
                    }
                }

                if (isFieldVisible(formsStructureData)) {
                    mView.setVisibility(View.VISIBLE);
                } else {
                    mView.setVisibility(View.GONE);
                }
                addCollectionItem(formsStructureData);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    /*
     * Builds form field cards into containerLayout and keeps per-field maps keyed by column name or
     * label, so later callbacks can find the views again.
     */
    ArrayList<String> arithmeticLabels = new ArrayList<>();
    HashMap<String, Integer> arithmeticViewIds = new HashMap<>();

    /**
     * Builds one image or signature capture card for a field and returns without adding anything
     * when the field is not valid. Every failure is caught and printed, so a partly configured
     * card can stay in the layout.
     */
    @Override
    public void showFieldHint(FormsStructureData formsStructureData) {
        try {
            if (!formsStructureData.isValid()) return;

            needsNewGroup = true;

            ViewGroup layout = createCardLayout();
            LayoutInflater inflater2 = (LayoutInflater) getActivity()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View interfaceV = inflater2.inflate(R.layout.interfaces_camera_portrait, null);

            Timber.d("add Interface image view " + formsStructureData.getInterface_id());

            layout.addView(interfaceV);
            // Every lookup map below stores this generated id, so it must be set before they are
            // filled.
            interfaceV.setId(View.generateViewId());
            columnViewIds.put(formsStructureData.getColumn_name(), interfaceV.getId());

            labelViewIds2.put(formsStructureData.realmGet$label_name(), interfaceV.getId());
            requiredByLabel.put(formsStructureData.realmGet$label_name(), formsStructureData.getIs_required());
            columnByLabel.put(formsStructureData.realmGet$label_name(), formsStructureData.getColumn_name());
            filledByLabel.put(formsStructureData.realmGet$label_name(), false);
            accessByLabel.put(formsStructureData.getLabel_name(), formsStructureData.getAccess());

            ((TextView) interfaceV.findViewById(R.id.text_image_label))
                    .setText("" + DeviceUtils.capitalize(formsStructureData.getLabel_name()));

            TextView descMessage = interfaceV.findViewById(R.id.text_image_description);
            updateFieldIcons(formsStructureData, interfaceV);

            try {
                if (formsStructureData.getInfo() != null && !formsStructureData.getInfo().isEmpty()) {
                    descMessage.setText("" + formsStructureData.getInfo());
                    descMessage.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            final Button button = interfaceV.findViewById(R.id.click);
            final Button delBtn = interfaceV.findViewById(R.id.delete);

            try {
                if (formsStructureData.getIs_read_only() != null
                        && formsStructureData.getIs_read_only().equalsIgnoreCase("true")) {
                    button.setEnabled(false);
                    button.setTextColor(getResources().getColor(R.color.colorDisable));
                    delBtn.setEnabled(false);
                    delBtn.setTextColor(getResources().getColor(R.color.colorDisable));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // This shared field is overwritten by each card, so it always refers to the most
            // recently built one.
            captureImage = interfaceV.findViewById(R.id.ic_captured_image);
            RelativeLayout imglayout = interfaceV.findViewById(R.id.imageLayout);
            // The card id is generated here because configurePortraitImageView and
            // addAadhaarBinding both receive layout.getId().
            layout.setId(View.generateViewId());

            try {
                // The value is fixed when the card is built and captured by the listeners below,
                // so delete always acts on this build-time value. Prefixing with an empty string
                // makes it a non-null String.
                final String value = "" + getColumnValue(formsStructureData.getColumn_name().trim());
                Timber.d("col_value  " + value + "  col_name  " + formsStructureData.getColumn_name());
                imagePaths.put(formsStructureData.getColumn_name(), value);

                if (value != null && !value.isEmpty()) {
                    ImageView imageView;
                    if (formsStructureData.getInterface_id().equalsIgnoreCase(FormConstants.interfaceId6)) {
                        imageView = configurePortraitImageView(layout.getId(), 0, View.GONE,
                                getResources().getString(R.string.text_retake));
                    } else {
                        imageView = configurePortraitImageView(layout.getId(), 0, View.GONE,
                                getResources().getString(R.string.text_reclick));
                    }
                    delBtn.setVisibility(View.VISIBLE);
                    // URLs are resolved with the company before loading, and anything else is
                    // treated as a file name under internal storage.
                    if (value.startsWith("http://") || value.startsWith("https://")) {
                        PicassoHelper.loadImage("" + AzureSasUtils.resolveFileUrl(value, mDataManager.getCompany()),
                                imageView, getActivity());
                        imageView.setTag(R.drawable.ic_interface_default_signature);
                    } else {
                        try {
                            imageView.setImageBitmap(decodeBitmap(
                                    FileUtils.getInternalFilePath(getActivity(), value)));
                            imageView.setTag(R.drawable.ic_interface_default_signature);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    try {
                        if (formsStructureData.getInterface_id().equalsIgnoreCase(FormConstants.interfaceId6)) {
                            configurePortraitImageView(layout.getId(), 0, View.GONE,
                                    getResources().getString(R.string.text_take));
                            captureImage.setImageResource(R.drawable.ic_interface_default_signature);
                            captureImage.setTag(R.drawable.ic_interface_default_camera);
                        } else {
                            configurePortraitImageView(layout.getId(), 0, View.GONE,
                                    getResources().getString(R.string.text_click));
                            captureImage.setImageResource(R.drawable.ic_interface_default_camera);
                            captureImage.setTag(R.drawable.ic_interface_default_camera);
                        }
                        delBtn.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // State is reset only when deleteFile reports success. Then the stored value is
                // blanked, the marks are recomputed, the columnValues and imagePaths entries are
                // cleared, and the card goes back to the empty state with the camera tag.
                delBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (deleteFile(value)) {
                            mFormPresenter.saveFieldValue(formId2,
                                    formsStructureData.getColumn_name(), "");
                            mFormPresenter.updateFieldMarks(formId2,
                                    formsStructureData.getColumn_name(), "", formsStructureData);
                            columnValues.put(formsStructureData.getColumn_name(), "");

                            ImageView imageView;
                            if (formsStructureData.getInterface_id().equalsIgnoreCase(FormConstants.interfaceId6)) {
                                imageView = configurePortraitImageView(layout.getId(), 0, View.GONE,
                                        getResources().getString(R.string.text_take));
                            } else {
                                imageView = configurePortraitImageView(layout.getId(), 0, View.GONE,
                                        getResources().getString(R.string.text_click));
                            }
                            imagePaths.put(formsStructureData.getColumn_name(), "");

                            if (formsStructureData.getInterface_id()
                                    .equalsIgnoreCase(FormConstants.interfaceId6)) {
                                imageView.setImageResource(R.drawable.ic_interface_default_signature);
                                imageView.setTag(R.drawable.ic_interface_default_camera);
                            } else {
                                imageView.setImageResource(R.drawable.ic_interface_default_camera);
                                imageView.setTag(R.drawable.ic_interface_default_camera);
                            }
                        }
                    }
                });

                // The first direct ImageView child of the tapped view supplies the tag. If there
                // is none, the null dereference is caught below and the tap does nothing.
                imglayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            View v = null;
                            if (view instanceof ViewGroup) {
                                ViewGroup ll = (ViewGroup) view;
                                for (int i = 0; i < ll.getChildCount(); i++) {
                                    View child = ll.getChildAt(i);
                                    if (child instanceof ImageView) {
                                        v = child;
                                        break;
                                    }
                                }
                            }
                            // The camera placeholder tag means nothing has been captured yet
                            if ((int) v.getTag() == R.drawable.ic_interface_default_camera) {
                                try {
                                    launchSignatureOrCamera(formsStructureData, layout);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // This reads the current imagePaths entry rather than the captured
                                // value, so a field cleared by delete passes an empty string.
                                imagePath = imagePaths.get(formsStructureData.getColumn_name());
                                Timber.d("imagesArray  " + imagePaths + " col value " + value
                                        + "path " + imagePath);
                                Intent intent = new Intent(getActivity(),
                                        competent.groove.feetport.ui.camera.ImageView.class);
                                intent.putExtra(AppConstants.paramKey, imagePath);
                                intent.putExtra(AppConstants.param1Key, formsStructureData.getLabel_name());
                                startActivity(intent);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Records which field's button was pressed last.
                            currentFormData = formsStructureData;
                            Timber.d("btn click stag e  " + formMode);
                            // In mode 5 the button only opens the stored image, and every other
                            // mode starts capture.
                            if (formMode == 5) {
                                try {
                                    imagePath = imagePaths.get(formsStructureData.getColumn_name());
                                    Timber.d("imagesArray  " + imagePaths + " col value " + value
                                            + "path " + imagePath);
                                    Intent intent = new Intent(getActivity(),
                                            competent.groove.feetport.ui.camera.ImageView.class);
                                    intent.putExtra(AppConstants.paramKey, imagePath);
                                    intent.putExtra(AppConstants.param1Key, formsStructureData.getLabel_name());
                                    startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                try {
                                    launchSignatureOrCamera(formsStructureData, layout);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Mode 5 leaves only the button, relabelled, and the image enabled. Mode 3 enables the
            // card only for an enabled, unlocked task and a field passing isFieldEditableInState. Other
            // modes keep the inflated state.
            if (formMode == 5) {
                // Disable the whole card first, then re-enable the button and image. Reversing the
                // order would leave them disabled.
                setViewEnabledRecursive(layout, false);
                button.setEnabled(true);
                button.setText(getResources().getString(R.string.text_view));
                captureImage.setEnabled(true);
            } else if (formMode == 3) {
                if (taskSettings.isMHereEnabled() && !taskSettings.isTaskLocked()) {
                    if (isFieldEditableInState(formsStructureData)) {
                        setViewEnabledRecursive(layout, true);
                    } else {
                        setViewEnabledRecursive(layout, false);
                    }
                } else {
                    setViewEnabledRecursive(layout, false);
                }
            }

            try {
                // Fields backed by a collection are recorded for later population
                if (formsStructureData.getColection_item() != null) {
                    try {
                        JSONObject item = new JSONObject();
                        item.put("collection", formsStructureData.getColection());
                        item.put("collection_item", formsStructureData.getColection_item());
                        item.put("view_id", interfaceV.getId());

                        if (formsStructureData.getInterface_id()
                                .equalsIgnoreCase(FormConstants.interfaceId6)) {
                            item.put("interface", "sign_portrait");
                        } else {
                            item.put("interface", "image_portrait");
                        }
                        item.put("label_name", formsStructureData.getLabel_name());
                        // A missing collection_used_for defaults to FormConstants.populateKey.
                        if (formsStructureData.getCollection_used_for() == null) {
                            item.put("collection_used_for", FormConstants.populateKey);
                        } else {
                            item.put("collection_used_for", formsStructureData.getCollection_used_for());
                        }
                        item.put("col_state", taskSettings.resolveCollectionState(formsStructureData.getCollection_state()));
                        item.put("col_name", formsStructureData.getColumn_name());
                        collectionItems.put(item);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // This runs for every field, not just collection-backed ones.
                addCollectionItem(formsStructureData);
                labelViewIds.put(formsStructureData.getLabel_name() + "", interfaceV.getId());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Visibility is set last, after every map entry is registered, so a hidden card can
            // still be found and shown later by a dependent action.
            if (isFieldVisible(formsStructureData)) {
                interfaceV.setVisibility(View.VISIBLE);
            } else {
                interfaceV.setVisibility(View.GONE);
            }
            addAadhaarBinding(formsStructureData, layout.getId());

        } catch (IllegalStateException ex) {
            ex.printStackTrace();
        } catch (Exception th) {
            th.printStackTrace();
        }
    }

    /**
     * field2 is the target label and field1 the action, while addr1 appears only in the log.
     */
    @Override
    public void showAddressDetails(String addr1, String addr2, String addr3, String field1, String field2) {
        // Applies a dependent action (show, hide, disable, make editable) to the field with the given label
        try {
            Timber.d("dependentAction dependency_ids " + labelViewIds2 + " label_name  " + field2 + " inetrafce_id " + addr1);

            if (labelViewIds2.containsKey(field2)) {
                View interView = containerLayout.findViewById(labelViewIds2.get(field2));
                String action = field1;

                if (action.equalsIgnoreCase(FormConstants.showKey)) {
                    Timber.d("dependentAction action  " + action);
                    Timber.d("dependentAction action label " + field2);
                    setVisibilityRecursively(interView, View.VISIBLE);
                    interView.setVisibility(View.VISIBLE);
                } else if (action.equalsIgnoreCase(FormConstants.hideKey)) {
                    setVisibilityRecursively(interView, View.GONE);
                    interView.setVisibility(View.GONE);
                    try {
                        // When a required field is hidden, true is saved under its column.
                        if (requiredByLabel.get(field2) != null
                                && requiredByLabel.get(field2).equalsIgnoreCase("true")) {
                            mFormPresenter.saveBooleanField(formId2, columnByLabel.get(field2), true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (action.equalsIgnoreCase(FormConstants.disabledKey)) {
                    setViewEnabledRecursive(interView, false);
                } else if (action.equalsIgnoreCase(FormConstants.editableKey)) {
                    // In mode 3, editing needs the task enabled and unlocked. Labels whose access
                    // matches interfaceId1 or interfaceId2 also need accessFlag "1" and
                    // currentFormId "true". Arithmetic labels are never re-enabled here, and modes
                    // other than 3 and 1 change nothing. A label with no access entry throws, and
                    // the outer catch ends the call before the action is saved.
                    if (formMode == 3) {
                        if (taskSettings.isMHereEnabled() && !taskSettings.isTaskLocked()) {
                            if (accessByLabel.get(field2).equalsIgnoreCase(FormConstants.interfaceId1)
                                    || accessByLabel.get(field2).equalsIgnoreCase(FormConstants.interfaceId2)) {
                                if (accessFlag.equalsIgnoreCase("1")
                                        && currentFormId.equalsIgnoreCase("true")
                                        && !arithmeticLabels.contains(field2)) {
                                    setViewEnabledRecursive(interView, true);
                                }
                            } else if (!arithmeticLabels.contains(field2)) {
                                setViewEnabledRecursive(interView, true);
                            }
                        }
                    } else if (formMode == 1) {
                        if (!arithmeticLabels.contains(field2)) {
                            setViewEnabledRecursive(interView, true);
                        }
                    } else if (formMode == 1 && !arithmeticLabels.contains(field2)) {
                        setViewEnabledRecursive(interView, true);
                    }
                }
                // The action text is saved for every recognised label, including actions matching
                // none of the branches above.
                mFormPresenter.saveStringField(formId2, columnByLabel.get(field2), action);
            }
            // The label is marked filled even when no card exists for it.
            filledByLabel.put(field2, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When edit is true, the biometric component is started for result code 99 only if it
     * resolves, and otherwise nothing happens. When edit is false, the device drivers screen opens
     * with the stored note.
     */
    @Override
    public void startAadhaarCapture(FormsStructureData formsStructureData, boolean edit, JSONObject jsonObject) {
        try {
            if (edit) {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(AppConstants.biometricPackage, AppConstants.biometricDashboardClass));
                PackageManager packageManager = getActivity().getPackageManager();
                if (packageManager.resolveActivity(intent, 0) != null) {
                    // String concatenation sends the JSON text, or "null" when jsonObject is null.
                    intent.putExtra(AppConstants.paramKey, ""+jsonObject);
                    startActivityForResult(intent, 99);
                }
            } else {
                Intent driversIntent = new Intent(getActivity(), DeviceDriversActivity.class);
                driversIntent.putExtra(AppConstants.paramKey, mPrefsDataManager.getNote() + "");
                startActivity(driversIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * Builds rating fields (star, tick, favourite, mood) for a dynamic form and records their view
     * ids, labels and access rules for later lookup.
     */


    /**
     * Create UI elements from the form structures and add into the view dynamically
     */

    @Override
    public void showFieldOptions(FormsStructureData fmdv) {

        // Any failure while building a field is logged and the field is left out, rather than the
        // form stopping.
        try {


            if (!fmdv.isValid()) {
                return;
            }
            needsNewGroup = true;
            ViewGroup cardLayout = createCardLayout();
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The favourite layout is the default when sub_type is empty or matches none of the
            // types below.
            View view = inflater.inflate(R.layout.interface_rating_favourite, null);

            RatingBar ratingBar = null;

            if (fmdv.getSub_type() != null) {
                if (!fmdv.getSub_type().isEmpty()) {

                    if (fmdv.getSub_type().equalsIgnoreCase("star")) {

                        view = inflater.inflate(R.layout.interface_rating_star, null);

                        ratingBar = (RatingBar) view.findViewById(R.id.ratingBar);

                        // Each field gets a fresh id so several rating fields on one form don't
                        // share R.id.ratingBar; the id maps and collection entries key on this
                        // generated id.
                        ratingBar.setId(View.generateViewId());


                        ratingBar.setMax(10);

                        try {
                            Timber.d("rating meta data star "
                                    + " size  "
                                    + fmdv.getStep_size()
                                    + " number "
                                    + fmdv.getRating_number());


                            if (fmdv.getRating_number() != null && !fmdv.getRating_number().isEmpty()) {
                                // A non-numeric rating_number makes parseInt throw into the catch
                                // below, so the layout's own star count and step size stay in
                                // place.
                                ratingBar.setNumStars(Integer.parseInt(fmdv.getRating_number()));
                            } else {
                                ratingBar.setNumStars(5);
                            }

                            if (fmdv.getStep_size() != null && !fmdv.getStep_size().isEmpty()) {
                                // For example "0.5" gives half-star steps; a non-numeric value
                                // throws into the catch below, after the star count is already
                                // set.
                                ratingBar.setStepSize(Float.valueOf(fmdv.getStep_size()));
                            } else {
                                ratingBar.setStepSize(1f);
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    } else if (fmdv.getSub_type().equalsIgnoreCase("tick")) {

                        view = inflater.inflate(R.layout.interface_rating_tick, null);

                        ratingBar = (RatingBar) view.findViewById(R.id.ratingBar);

                        ratingBar.setId(View.generateViewId());


                        ratingBar.setMax(10);


                        try {


                            Timber.d("rating meta data tick "
                                    + " size  "
                                    + fmdv.getStep_size()
                                    + " number "
                                    + fmdv.getRating_number());

                            if (fmdv.getRating_number() != null && !fmdv.getRating_number().isEmpty()) {
                                ratingBar.setNumStars(Integer.parseInt(fmdv.getRating_number()));
                            } else {
                                ratingBar.setNumStars(5);
                            }

                            // Tick ratings always move in whole steps; step_size is not read for
                            // them.
                            ratingBar.setStepSize(1f);

                        } catch (Exception e) {
                            e.printStackTrace();
                            e.printStackTrace();
                        }


                    } else if (fmdv.getSub_type().equalsIgnoreCase("favourite")) {

                        view = inflater.inflate(R.layout.interface_rating_favourite, null);

                        ratingBar = (RatingBar) view.findViewById(R.id.ratingBar);

                        ratingBar.setId(View.generateViewId());


                        ratingBar.setMax(10);

                        try {

                            Timber.d("rating meta data favourite "
                                    + " size  "
                                    + fmdv.getStep_size()
                                    + " number "
                                    + fmdv.getRating_number());


                            if (fmdv.getRating_number() != null && !fmdv.getRating_number().isEmpty()) {
                                ratingBar.setNumStars(Integer.parseInt(fmdv.getRating_number()));
                            } else {
                                ratingBar.setNumStars(5);
                            }


                            if (fmdv.getStep_size() != null && !fmdv.getStep_size().isEmpty()) {
                                ratingBar.setStepSize(Float.valueOf(fmdv.getStep_size()));
                            } else {
                                ratingBar.setStepSize(1f);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    } else if (fmdv.getSub_type().equalsIgnoreCase("mood")) {

                        view = inflater.inflate(R.layout.interface_rating_mood, null);


                        SmileRating ratingBar2 = (SmileRating) view.findViewById(R.id.smile_rating);
                        ratingBar2.setId(View.generateViewId());

                        try {
                            // Concatenation turns a missing value into the text "null", which
                            // parseInt rejects and the catch absorbs, leaving no smiley selected.
                            String value = "" + getColumnValue(fmdv.getColumn_name());
                            if (value != null) {
                                if (!value.isEmpty()) {
                                    int rate = Integer.parseInt(value);
                                    ratingBar2.setSelectedSmile(rate);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Set listener to listen for selected smiley
                        ratingBar2.setOnRatingSelectedListener(new SmileRating.OnRatingSelectedListener() {
                            @Override
                            public void onRatingSelected(int smiley, boolean reselected) {
                                Timber.d("Rated as: " + smiley + " - " + reselected);
                                String remark = smiley + "";

                                // The smiley index is saved as its decimal string, the same form
                                // setSelectedSmile reads back when the form is reopened.
                                mFormPresenter.saveFieldValue(formId2, fmdv.getColumn_name(), remark);


                                columnValues.put(fmdv.getColumn_name(), remark);

                            }
                        });


                        try {
                            if (fmdv.getColection_item() != null) {
                                try {
                                    JSONObject jsonattachment = new JSONObject();
                                    jsonattachment.put("collection", fmdv.getColection());
                                    jsonattachment.put("collection_item", fmdv.getColection_item());
                                    jsonattachment.put("view_id", ratingBar2.getId());
                                    jsonattachment.put("interface", "rating");
                                    jsonattachment.put("collection_used_for", fmdv.getCollection_used_for());
                                    // The mood entry carries col_state, like the entry built
                                    // for the other rating types below.
                                    jsonattachment.put("col_state", taskSettings.resolveCollectionState(fmdv.getCollection_state()));
                                    jsonattachment.put("label_name", fmdv.getLabel_name());
                                    collectionItems.put(jsonattachment);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }


                            addCollectionItem(fmdv);

                            labelViewIds.put("" + fmdv.getLabel_name(), ratingBar2.getId());

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                }
            }


            // An empty sub_type keeps the favourite layout, so its rating bar is looked up here.
            if (ratingBar == null && view.findViewById(R.id.ratingBar) instanceof RatingBar) {
                ratingBar = (RatingBar) view.findViewById(R.id.ratingBar);
                ratingBar.setId(View.generateViewId());
            }
            cardLayout.addView(view);


            // The outer view gets its id after the rating bar, so the two ids always differ.
            view.setId(View.generateViewId());

            // A mood field has no ratingBar, so its card view id is recorded instead and the
            // ratingBar steps below are skipped for it.
            columnViewIds.put(fmdv.getColumn_name(), ratingBar != null ? ratingBar.getId() : view.getId());

            // The maps below are keyed by label, so two fields with the same label overwrite each
            // other's entries.
            labelViewIds2.put(fmdv.realmGet$label_name(), view.getId());

            requiredByLabel.put(fmdv.realmGet$label_name(), fmdv.getIs_required());

            columnByLabel.put(fmdv.realmGet$label_name(), fmdv.getColumn_name());

            // Each field starts as not filled, whatever value is restored below.
            filledByLabel.put(fmdv.realmGet$label_name(), false);

            accessByLabel.put(fmdv.getLabel_name(), fmdv.getAccess());

            // Every rating layout must contain text_label, rating_value and text_error, since they
            // are looked up on whichever layout was inflated.
            TextView textView = (TextView) view.findViewById(R.id.text_label);
            textView.setText("" + fmdv.getLabel_name());


            try {
                TextView textErrorView = (TextView) view.findViewById(R.id.text_error);

                if (fmdv.getInfo() != null) {
                    if (!fmdv.getInfo().isEmpty()) {

                        textErrorView.setText("" + fmdv.getInfo());
                        // The info text reuses the error view, tinted with the label colour so it
                        // doesn't read as an error.
                        textErrorView.setTextColor(getResources().getColor(R.color.colorLabel));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                updateFieldIcons(fmdv, view);

            } catch (Exception e) {
                e.printStackTrace();
            }


            TextView finalRatingField = (TextView) view.findViewById(R.id.rating_value);
            if (ratingBar != null) {


            // The listener is attached before the saved value is restored below, so the setRating
            // call there also fires onRatingChanged, saving the value again and running
            // checkDependency with it.
            ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                    // The float becomes text such as "3.0", which parseFloat reads back when the
                    // field is restored.
                    String remark = rating + "";

                    Timber.d("rating " + ratingBar.getRating());

                    Timber.d("rating value " + rating);
                    Timber.d("rating step " + ratingBar.getStepSize());


                    mFormPresenter.saveFieldValue(formId2, fmdv.getColumn_name(), remark);
                    finalRatingField.setText("" + remark);
                    mFormPresenter.checkDependency(remark, fmdv);

                    columnValues.put(fmdv.getColumn_name(), remark);

                }
            });


            // Modes 5 and 2 are always read-only; mode 3 is editable only when isMHereEnabled is
            // true, the task is not locked and isFieldEditableInState accepts the field. Other modes keep
            // the layout's defaults.
            if (formMode == 5 || formMode == 2) {


                cardLayout.setEnabled(false);
                ratingBar.setIsIndicator(true);
                ratingBar.setFocusable(false);


            } else if (formMode == 3) {

                if (taskSettings.isMHereEnabled() && !taskSettings.isTaskLocked()) {
                    if (isFieldEditableInState(fmdv)) {
                        cardLayout.setEnabled(true);
                        ratingBar.setIsIndicator(false);
                        ratingBar.setFocusable(true);

                    } else {
                        cardLayout.setEnabled(false);
                        ratingBar.setIsIndicator(true);
                        ratingBar.setFocusable(false);
                    }

                } else {
                    cardLayout.setEnabled(false);
                    ratingBar.setIsIndicator(true);
                    ratingBar.setFocusable(false);
                }

            }


            // The stored text must parse as a float; anything else is logged and the bar keeps its
            // default rating.
            String value = getColumnValue(fmdv.getColumn_name());
            if (value != null) {
                try {
                    if (!value.isEmpty()) {
                        Timber.d("ratingvalue " + value);
                        ratingBar.setRating(Float.parseFloat(value));

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            try {
                if (fmdv.getColection_item() != null) {
                    try {
                        JSONObject jsonattachment = new JSONObject();
                        jsonattachment.put("collection", fmdv.getColection());
                        jsonattachment.put("collection_item", fmdv.getColection_item());
                        jsonattachment.put("view_id", ratingBar.getId());
                        jsonattachment.put("interface", "rating");
                        jsonattachment.put("collection_used_for", fmdv.getCollection_used_for());
                        jsonattachment.put("col_state", taskSettings.resolveCollectionState(fmdv.getCollection_state()));
                        jsonattachment.put("label_name", fmdv.getLabel_name());
                        collectionItems.put(jsonattachment);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


                // Runs whether or not the field has a collection item.
                addCollectionItem(fmdv);

                labelViewIds.put("" + fmdv.getLabel_name(), ratingBar.getId());

            } catch (Exception e) {
                e.printStackTrace();
            }


            }

            // Visibility is set last, after the value is restored, so hidden fields still hold
            // their saved value.
            if (isFieldVisible(fmdv)) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }


        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // Menu icons stay white unless the form metadata provides a colour.
        String textColor = "#ffffff";
        try {


            // A cached but invalid formMetaData leaves the default white; a null one is looked up
            // and cached for later calls.
            if (formMetaData != null) {
                if (formMetaData.isValid()) {
                    textColor = formMetaData.getPrimary_dark_color();
                }
            } else {
                formMetaData = mDataManager.getFormsMetaDataByName(mPrefsDataManager.getLastSyncTime());
                textColor = formMetaData.getPrimary_dark_color();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        MaterialMenuInflater iconDone = MaterialMenuInflater.with(getActivity());
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB"; this call sits outside
        // the try above.
        iconDone.setDefaultColor(Color.parseColor(textColor));


        // The colour is set on the inflater first so the inflated menu icons are drawn in it.
        iconDone.inflate(R.menu.menu_dynamic_form, menu);


    }
    MapView mapView;
    JSONObject jsonValues = new JSONObject();
    HashMap<String, Integer> inputViewIdsByLabel = new HashMap<>();
    JSONArray arithmeticFields = new JSONArray();
    /**
     * Static like currentPageIndex2. hideLoading3 reads it through this, but the value is still
     * shared by all instances.
     */
    private static boolean isPageBreak = false;


    @Override
    public void showTimePicker(int pendingCount, ViewGroup parent, FormsStructureData form) {
        try {
            // An invalid record renders nothing but still continues the chain, so one bad field
            // does not stop the rest of the form.
            if (!form.isValid()) {
                mFormPresenter.renderFields(pendingCount, parent);
                return;
            }

            // A pending group break puts this field into a fresh card. Clearing the flag and
            // passing the card on through renderFields keeps the following fields in that same
            // card.
            if (needsNewGroup) {
                parent = createCardLayout();
                needsNewGroup = false;
            }

            View view = ((LayoutInflater) getActivity()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.interface_numeric, null);
            parent.addView(view);
            // The id is generated after attaching. Every map below stores it, and later lookups go
            // through containerLayout.findViewById, so the view must sit under containerLayout.
            view.setId(View.generateViewId());

            // These maps are keyed by column or label name, so a repeated label or column
            // overwrites the earlier entry. A field starts out marked as not filled.
            columnViewIds.put(form.getColumn_name(), view.getId());
            labelViewIds2.put(form.realmGet$label_name(), view.getId());
            requiredByLabel.put(form.realmGet$label_name(), form.getIs_required());
            columnByLabel.put(form.realmGet$label_name(), form.getColumn_name());
            accessByLabel.put(form.getLabel_name(), form.getAccess());
            filledByLabel.put(form.realmGet$label_name(), false);

            TextInputLayout inputLayout = view.findViewById(R.id.text_input_layout);
            inputLayout.setHint(DeviceUtils.capitalize(form.getLabel_name()));

            EditText editText = view.findViewById(R.id.et_numeric);
            try {
                updateFieldIcons(form, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                assignViewId(editText, form.getColumn_name());
                // "int" accepts digits only. Any other non-null sub_type accepts digits and a
                // point, limited by DecimalDigitsInputFilter. A null sub_type leaves the default
                // key listener in place.
                if (form.getSub_type() != null && !form.getSub_type().isEmpty()
                        && form.getSub_type().equalsIgnoreCase("int"))
                    editText.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
                else if (form.getSub_type() != null) {
                    // The decimal place count comes from decimal_point, defaulting to 2 when it is
                    // null, empty or "0"; for example "3" allows 3 digits after the point. A
                    // non-numeric value throws NumberFormatException, which the outer catch
                    // absorbs, so the listeners below are never attached for this field, although
                    // renderFields still runs.
                    int digitsAfterZero = form.getDecimal_point() != null && (!form.getDecimal_point().isEmpty() && !form.getDecimal_point().equalsIgnoreCase("0")) ? Integer.parseInt(form.getDecimal_point()) : 2;
                    editText.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
                    editText.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(digitsAfterZero)});
                }
                // Modes 5 and 2 are always read-only. Mode 3 is editable only when isMHereEnabled
                // is on, the task is not locked and isFieldEditableInState passes. Other modes keep the
                // layout default.
                if (formMode == 5 || formMode == 2) inputLayout.setEnabled(false);
                else if (formMode == 3) {
                    if (taskSettings.isMHereEnabled() && !taskSettings.isTaskLocked()) {
                        if (isFieldEditableInState(form)) {
                            inputLayout.setEnabled(true);
                        } else inputLayout.setEnabled(false);

                    } else inputLayout.setEnabled(false);
                }

                // This watcher is added before the stored value is written, so loading the value
                // already runs checkDependency.
                editText.addTextChangedListener(new FormTextWatcher(editText, form));
                editText.setText("" + getColumnValue(form.getColumn_name()));
                editText.setOnFocusChangeListener((view1, b) -> validateAndSaveField(form.getColumn_name(), form, inputLayout, view1, b, true));
                try {
                    // Only fields with a non-empty expression become computed targets. Every
                    // numeric field is still recorded in arithmeticViewIds so that expressions can
                    // read its value.
                    if (form.getArithmetic() != null && form.getArithmetic().getExpression() != null && form.getArithmetic().getExpression().length() != 0) {
                        try {
                            JSONObject object = new JSONObject();
                            object.put("exp", form.getArithmetic().getExpression());
                            object.put("view_id", editText.getId());
                            object.put("type", form.getSub_type());
                            arithmeticFields.put(object);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        arithmeticLabels.add(form.getLabel_name());
                    }
                    arithmeticViewIds.put(form.getLabel_name(), editText.getId());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Recomputes every arithmetic field whose expression refers to this field,
                // substituting each "{{label}}" placeholder with the current field text.
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        try {
                            if (arithmeticFields.length() != 0) {
                                Timber.d("expression arithmeticFieldsMap " + arithmeticFields);
                                Timber.d("expression arithmeticFieldsLabels " + arithmeticViewIds);
                                for (int j = 0; j < arithmeticFields.length(); j++) {
                                    String exp = "" + arithmeticFields.getJSONObject(j).getString("exp");

                                    Timber.d("expression  " + exp + " label name  " + form.getLabel_name());

                                    // This is a plain substring match on the raw label, so any
                                    // expression whose text contains this label is recomputed.
                                    if (exp.contains(form.getLabel_name())) {
                                        // Every registered numeric field's placeholder is
                                        // substituted, not only this field's. For example,
                                        // "{{Qty}}*{{Rate}}" with Qty "3" and Rate "2.5" becomes
                                        // "3*2.5". An empty field substitutes an empty string, and
                                        // placeholders for fields not yet rendered stay in the
                                        // expression.
                                        for (Map.Entry<String, Integer> entry : arithmeticViewIds.entrySet()) {
                                            String exp_label = "{{" + entry.getKey() + "}}";
                                            Timber.d("expression exp_label " + exp_label);
                                            Integer viewId = Integer.parseInt("" + entry.getValue());
                                            EditText editText1 = containerLayout.findViewById(viewId);
                                            Timber.d("expression editText1 " + editText1.getText());
                                            String key_exp = "" + exp.replace(exp_label.trim(), "" + editText1.getText());
                                            exp = key_exp;
                                            Timber.d("expression key_exp 11 " + key_exp);
                                        }
                                        Timber.d("expression key_exp evaluate " + exp);
                                        String value = CurrencyFormatter.formatCurrency(exp);
                                        Timber.d("expression value " + value);
                                        Integer id = Integer.parseInt("" + arithmeticFields.getJSONObject(j).getString("view_id"));
                                        EditText editText2 = containerLayout.findViewById(id);
                                        try {
                                            // A result ending in ".00" for an "int" target is
                                            // parsed and truncated, so "12.00" is shown as "12".
                                            // If the parse fails, the formatted text is written
                                            // unchanged.
                                            if (value.endsWith(".00")) {
                                                Timber.d("expression value type " + arithmeticFields.getJSONObject(j).getString("type"));
                                                if (arithmeticFields.getJSONObject(j).getString("type").equalsIgnoreCase("int")) {
                                                    Double valueD = Double.parseDouble(value);
                                                    int valueI = valueD.intValue();
                                                    Timber.d("expression value value " + valueI);

                                                    // Setting text here fires the target field's own
                                                    // watchers, so fields whose expressions refer to a
                                                    // computed field are recomputed in turn.
                                                    editText2.setText("" + valueI);
                                                } else
                                                    editText2.setText(value);
                                            } else
                                                editText2.setText(value);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            editText2.setText(value);
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                    }
                });
                applyDefaultValue(form, editText);
                try {
                    // The record is tagged "text" whatever the field's interface.
                    // addCollectionItem below runs even when no collection item is set.
                    if (form.getColection_item() != null) {
                        try {
                            JSONObject object = new JSONObject();
                            object.put("collection", form.getColection());
                            object.put("collection_item", form.getColection_item());
                            object.put("view_id", editText.getId());
                            object.put("interface", "text");
                            object.put("collection_used_for", form.getCollection_used_for());
                            object.put("col_state", taskSettings.resolveCollectionState(form.getCollection_state()));
                            object.put("label_name", form.getLabel_name());
                            collectionItems.put(object);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    addCollectionItem(form);
                    inputViewIdsByLabel.put("" + form.getLabel_name(), editText.getId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    addAadhaarBinding(form, editText.getId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (isFieldVisible(form)) view.setVisibility(View.VISIBLE);
                    else view.setVisibility(View.GONE);
                    if (isFieldVisible(form)) view.setVisibility(View.VISIBLE);
                    else view.setVisibility(View.GONE);

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each field method hands control back to the presenter exactly once, even after a
        // swallowed exception. This keeps the chain of remaining fields going with the same
        // pendingCount and parent.
        mFormPresenter.renderFields(pendingCount, parent);
    }


    /**
     * Injection has to happen before attachView, and binding before loadForm, because loading
     * renders into containerLayout.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_today, container, false);
        TodayFragment.this.activityComponent().inject(this);
        mFormPresenter.attachView(this);
        ButterKnife.bind(this, view);
        // Fresh arrays keep expressions and groups from an earlier view from pointing at ids of
        // destroyed views.
        groupViews = new JSONArray();
        arithmeticFields = new JSONArray();
        formId = mPrefsDataManager.getLastSyncTime();
        Timber.d("default log to check today fragment");
        savedState = savedInstanceState;
        Timber.d("default log onCreate today");
        try {
            // If the cast fails, taskForm stays null.
            taskForm = (TaskDynamicForm) getActivity();
        } catch (Exception ignored) {
        }
        try {
            formId2 = mPrefsDataManager.getOrganization();
            mPrefsDataManager.getCityName();
            // A failed load is swallowed, and the view is returned with no fields.
            mFormPresenter.loadForm(formId);
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return view;
    }

    /**
     * Teardown order: map, then collection data, then field saving and page-break validation.
     * Saving and validation share one try, so a failed save skips the validation.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Timber.d("onDestroy todayFragment");
        try {
            if (mapView != null) mapView.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            mFormPresenter.updateCollectionData(formValues, formId2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Fields are saved in mode 3 only while isMHereEnabled is on, and always in mode 1.
            // Other modes save nothing.
            if (formMode == 3 && taskSettings.isMHereEnabled()) {
                Timber.d("default log onPauseFragment today");
                mFormPresenter.saveFormFields(currentFormId2, formId2, fieldIds, addressFieldIds, columnValues, containerLayout, hasReadOnlyFields);
            } else if (formMode == 1) {
                mFormPresenter.saveFormFields(currentFormId2, formId2, fieldIds, addressFieldIds, columnValues, containerLayout, hasReadOnlyFields);
            }
            // currentFormId2, currentPageIndex2 and isPageBreak are static, so they hold the
            // values last set by any instance.
            if (isPageBreak && formMode == 3 && taskSettings.isMHereEnabled()) {
                mFormPresenter.checkValidations(currentFormId2, "destroy");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends a card to containerLayout and returns its inner layout, which is where fields go.
     * The margins are raw pixels: 10 above and 10 below.
     */
    public ViewGroup createCardLayout() {
        View view = ((LayoutInflater) getActivity().
                getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.forms_basic_card, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 10, 0, 10);
        view.setLayoutParams(layoutParams);

        containerLayout.addView(view);
        return (LinearLayout) view.findViewById(R.id.lnr_layout_card_child);
    }

    /**
     * Progress is stored only for page-break forms, under the label of the current page. An
     * out-of-range page index is caught and ignored.
     */
    @Override
    public void updateProgress(int progress, int pendingCount) {
        try {
            if (isPageBreak) {
                mDataManager.updatePageBreakProgress(formMetaData.getPage_break_info().get(currentPageIndex2).getLabel_name(), formId2, progress, pendingCount);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void showPhotoField(int pendingCount, ViewGroup parent, FormsStructureData form) {
        try {
            if (!form.isValid()) {
                mFormPresenter.renderFields(pendingCount, parent);
                return;
            }
            Timber.d("layoutGroup " + needsNewGroup + " interafce " + form.getInterface_id());
            if (needsNewGroup) {
                parent = createCardLayout();
                needsNewGroup = false;
            }
            View view = ((LayoutInflater) getActivity()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.interface_url, null);

            parent.addView(view);
            view.setId(View.generateViewId());

            columnViewIds.put(form.getColumn_name(), view.getId());
            labelViewIds2.put(form.realmGet$label_name(), view.getId());
            requiredByLabel.put(form.realmGet$label_name(), form.getIs_required());
            columnByLabel.put(form.realmGet$label_name(), form.getColumn_name());
            accessByLabel.put(form.getLabel_name(), form.getAccess());
            filledByLabel.put(form.realmGet$label_name(), false);

            TextInputLayout inputLayout = view.findViewById(R.id.text_input_layout);
            inputLayout.setHint(DeviceUtils.capitalize(form.getLabel_name()));

            EditText editText = view.findViewById(R.id.et_url);

            try {
                updateFieldIcons(form, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                assignViewId(editText, form.getColumn_name());
                // The read-only rules match the numeric field, but here the EditText itself is
                // disabled rather than its TextInputLayout.
                if (formMode == 5 || formMode == 2) editText.setEnabled(false);
                else if (formMode == 3) {
                    if (taskSettings.isMHereEnabled() && !taskSettings.isTaskLocked()) {
                        if (isFieldEditableInState(form)) {
                            editText.setEnabled(true);
                        } else editText.setEnabled(false);

                    } else editText.setEnabled(false);
                }

                editText.addTextChangedListener(new FormTextWatcher(editText, form));
                // The stored value is written after the dependency watcher is attached, so it is
                // checked like a typed value.
                editText.setText("" + getColumnValue(form.getColumn_name()));

                editText.setOnFocusChangeListener((view1, b) -> validateAndSaveField(form.getColumn_name(), form, inputLayout, view1, b, true));
                applyDefaultValue(form, editText);
                try {
                    if (form.getColection_item() != null) {
                        try {
                            JSONObject object = new JSONObject();
                            object.put("collection", form.getColection());
                            object.put("collection_item", form.getColection_item());
                            object.put("view_id", editText.getId());
                            object.put("interface", "text");
                            object.put("collection_used_for", form.getCollection_used_for());
                            object.put("col_state", taskSettings.resolveCollectionState(form.getCollection_state()));
                            object.put("label_name", form.getLabel_name());
                            collectionItems.put(object);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    addCollectionItem(form);
                    inputViewIdsByLabel.put("" + form.getLabel_name(), editText.getId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    addAadhaarBinding(form, editText.getId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (isFieldVisible(form)) view.setVisibility(View.VISIBLE);
                    else view.setVisibility(View.GONE);
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        mFormPresenter.renderFields(pendingCount, parent);

    }

    /**
     * A header always opens its own card, and the fields rendered next are placed inside it. Any
     * failure while building it returns before renderFields, so no further fields are rendered
     * from this call.
     */
    @Override
    public void markFieldRequired(int pendingCount, FormsStructureData headerForm) {
        ViewGroup linearLayoutHeader;
        View view;
        try {
            if (!headerForm.isValid()) return;
            needsNewGroup = false;
            linearLayoutHeader = createCardLayout();
            view = ((LayoutInflater) getActivity()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.interfaces_text_header, null);
            linearLayoutHeader.addView(view);
            linearLayoutHeader.setId(View.generateViewId());
            view.setId(View.generateViewId());
            columnViewIds.put(headerForm.getColumn_name(), view.getId());
        } catch (IllegalStateException e) {
            e.printStackTrace();
            return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            // The label maps to the card container's id, not the header view's id.
            labelViewIds.put(headerForm.realmGet$label_name(), linearLayoutHeader.getId());
            requiredByLabel.put(headerForm.realmGet$label_name(), headerForm.getIs_required());
            columnByLabel.put(headerForm.realmGet$label_name(), headerForm.getColumn_name());
            accessByLabel.put(headerForm.getLabel_name(), headerForm.getAccess());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            filledByLabel.put(headerForm.realmGet$label_name(), false);
            TextView textView = view.findViewById(R.id.text_label);
            textView.setText(DeviceUtils.capitalize(headerForm.getLabel_name()));
            MaterialIconView materialIconView = (MaterialIconView) view.findViewById(R.id.ic_infoicon);
            if (headerForm.getInfo() != null && !headerForm.getInfo().isEmpty())
                materialIconView.setVisibility(View.VISIBLE);
            else
                materialIconView.setVisibility(View.GONE);
            materialIconView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showInfoDialog(headerForm.getInfo(), headerForm.getLabel_name());
                }
            });
            // The shared pendingCount is updated before the chain continues.
            AppConstants.pendingCount = pendingCount;
            mFormPresenter.renderFields(pendingCount, linearLayoutHeader);
            isFieldEditableInState(headerForm);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();


    }

    @Override
    public void onDetach() {
        super.onDetach();
        Timber.d("onPageDetails onDestroy onDetach todayFragment");
    }

    /*
     * Renders one page of a dynamic form and saves each field as it changes. Per-field metadata is
     * kept in maps keyed by label name, and values are cached in columnValues keyed by column name.
     */
    String formUniqueId="";
    @BindView(R.id.bottom_page_layout)
    LinearLayout bottom_page_layout;
    HashMap<String, String> imagesArray = new HashMap<>();

    /**
     * Builds a radio-group field inside a new card, restoring the stored option and saving each
     * new choice.
     */
    @Override
    public void enableField(FormsStructureData formsStructureData) {
        try {

            // A deleted Realm object or one read from a closed Realm reports invalid. Reading its
            // fields would throw, so nothing is built for it.
            if (formsStructureData.isValid()) {
                needsNewGroup =true;
                final ViewGroup parentLayout = createCardLayout();
                FormsStructureData data = formsStructureData;
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final View itemView = inflater.inflate(R.layout.interface_radio_group, null);
                parentLayout.addView(itemView);
                // The id must be set before it is stored. Without it the map would hold
                // View.NO_ID.
                itemView.setId(View.generateViewId());
                columnViewIds.put(data.getColumn_name(), itemView.getId());
                parentLayout.setId(View.generateViewId());
                labelViewIds2.put(data.realmGet$label_name(), parentLayout.getId());

                requiredByLabel.put(data.realmGet$label_name(), data.getIs_required());
                columnByLabel.put(data.realmGet$label_name(), data.getColumn_name());
                filledByLabel.put(data.realmGet$label_name(), false);
                accessByLabel.put(data.getLabel_name(), data.getAccess());

                RadioGroup radioGroup = itemView.findViewById(R.id.radiogroup);

                TextView label = (TextView) itemView.findViewById(R.id.text_label);
                label.setText("" + DeviceUtils.capitalize(data.getLabel_name()));

                final TextView text_error = (TextView) itemView.findViewById(R.id.text_error);

                try {
                    // The info text reuses the error TextView in the label colour. It is hidden
                    // again below when a stored option is restored.
                    if (data.getInfo() != null && !data.getInfo().isEmpty()) {
                        TextView text_error1 = (TextView) itemView.findViewById(R.id.text_error);
                        text_error1.setText("" + data.getInfo());
                        text_error1.setTextColor(getResources().getColor(R.color.colorLabel));
                        text_error1.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    updateFieldIcons(data, itemView);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The "" + prefix turns a null column value into the text "null", so
                // selected_value is never null and the null check below always passes.
                String selected_value = "" + getColumnValue(data.getColumn_name());
                Timber.d("saveradio selected_value" +selected_value);
                RealmList<MastersSelectionOptions> options = data.getOptions();
                for (int i = 0; i < options.size(); i++) {
                    RadioButton rbn = new RadioButton(getActivity());
                    rbn.setId(View.generateViewId());
                    rbn.setText("" + options.get(i).getLabel());
                    radioGroup.addView(rbn);
                    if(selected_value != null) {
                        try {
                            // The match ignores case. If more than one label matches, the
                            // RadioGroup keeps only the last button checked. A match also hides
                            // the info line shown above.
                            if(!selected_value.isEmpty()&&selected_value.equalsIgnoreCase(options.get(i).getLabel())) {
                                Timber.d("saveradio selected_value ifff "+ selected_value);
                                rbn.setChecked(true);
                                text_error.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // The listener is attached only after the loop, so pre-checking the stored option
                // above does not save it again or run checkDependency. columnValues is updated
                // before checkDependency sees the new value.
                radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        RadioButton radioButton = itemView.findViewById(checkedId);
                        String value = "" + radioButton.getText();
                        Timber.d("saveradio btn value " + value);
                        mFormPresenter.saveFieldValue(formId2, data.getColumn_name(), value);
                        mFormPresenter.updateFieldMarks(formId2, data.getColumn_name(), value, data);
                        columnValues.put(data.getColumn_name(), value);

                        mFormPresenter.checkDependency(value, data);

                    }
                });

                if (formMode == 5 || formMode == 2) {
                    setViewEnabledRecursive(parentLayout, false);
                } else if (formMode == 3) {
                    if (taskSettings.isMHereEnabled() && taskSettings.isTaskLocked() == false) {
                        if (isFieldEditableInState(data)) {
                            setViewEnabledRecursive(parentLayout, true);
                        } else {
                            setViewEnabledRecursive(parentLayout, false);
                        }
                    } else {
                        setViewEnabledRecursive(parentLayout, false);
                    }
                }
                // Only the item is hidden. The card created above stays in the layout.
                if(isFieldVisible(data)){
                    itemView.setVisibility(View.VISIBLE);
                }else{
                    itemView.setVisibility(View.GONE);
                }

                addCollectionItem(data);
            }

        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns false only when the field does not match the current state and remaining_states_as
     * equals disableKey, ignoring case. Every other case, including a null remaining_states_as,
     * defers to isFieldEditable.
     */
    public boolean isFieldEditableInState(FormsStructureData field) {
        if(!mFormPresenter.matchesCurrentState(field)) {
            Timber.i("dataname if "+ field.getLabel_name());
            if (field.getRemaining_states_as() == null) {
                return isFieldEditable(field);
            } else {
                if (field.getRemaining_states_as().equalsIgnoreCase(AppConstants.disableKey)) {
                    return false;
                }else{
                    return isFieldEditable(field);

                }
            }
        }else{
            Timber.i("dataname else "+ field.getLabel_name());
           return isFieldEditable(field);

        }
    }


    /**
     * Builds a collection-search field inside a new card, with a close icon that clears the chosen
     * collection.
     */
    @Override
    public void disableField(final FormsStructureData formsStructureData) {
        try {

            if (formsStructureData.isValid()) {

                needsNewGroup =true;
                final ViewGroup parentLayout = createCardLayout();

                FormsStructureData data = formsStructureData;
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final View itemView = inflater.inflate(R.layout.interface_collection_search, null);
                parentLayout.addView(itemView);
                itemView.setId(View.generateViewId());
                // A null label name becomes the key "null".
                columnViewIds.put("" + data.getLabel_name(), itemView.getId());
                labelViewIds2.put(data.realmGet$label_name(), itemView.getId());
                requiredByLabel.put(data.realmGet$label_name(), data.getIs_required());
                columnByLabel.put(data.realmGet$label_name(), data.getColumn_name());
                filledByLabel.put(data.realmGet$label_name(), false);

                TextView label = (TextView) itemView.findViewById(R.id.text_label);
                label.setText("" + DeviceUtils.capitalize(data.getLabel_name()));
                LinearLayout linearLayoutSearch = (LinearLayout) itemView.findViewById(R.id.lnr_layout_search);
                // Tapping either the label or the search row opens the search and records this
                // item's view id.
                label.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openCollectionSearch(data);
                        currentPageIndex = itemView.getId();
                    }
                });
                MaterialIconView close_icon = itemView.findViewById(R.id.ic_close_icon);
                // A null collection name makes concat throw, and the outer catch abandons the rest
                // of this field. The close icon shows only when the presenter reports formId2 plus
                // the collection name as saved.
                String colCheck = formId2.concat(data.getColection());
                if (mDataManager.hasCollectionData(colCheck)) {
                    close_icon.setVisibility(View.VISIBLE);
                } else {
                    close_icon.setVisibility(View.GONE);
                }

                close_icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            view.setVisibility(View.GONE);

                            // The collection name is recorded before binding, so clearing with a
                            // null list knows which collection it applies to.
                            clearedCollection = data.getColection();
                            bindCollectionItems(null, true);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });


                linearLayoutSearch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openCollectionSearch(data);
                        currentPageIndex = itemView.getId();

                    }
                });
                if (formMode == 5 || formMode == 2) {
                    setViewEnabledRecursive(parentLayout, false);
                } else if (formMode == 3) {
                    if (taskSettings.isMHereEnabled() && taskSettings.isTaskLocked() == false) {
                        if (isFieldEditableInState(data)) {
                            setViewEnabledRecursive(parentLayout, true);
                        } else {
                            setViewEnabledRecursive(parentLayout, false);
                        }
                    } else {
                        setViewEnabledRecursive(parentLayout, false);
                    }
                }
                if(isFieldVisible(data)){
                    itemView.setVisibility(View.VISIBLE);
                }else{
                    itemView.setVisibility(View.GONE);
                }

            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Loads the current form's fields, then sets up the page buttons when the form has page
     * breaks.
     */
    @Override
    public void hideLoading3() {

        try {

            final ViewGroup parentLayout = createCardLayout();
            showLoading();
            mFormPresenter.renderFields(currentFormId2,parentLayout);

        }catch (Exception e){
            e.printStackTrace();
        }

        try {
            if (this.isPageBreak) {
                bottom_page_layout.setVisibility(View.VISIBLE);
                // Mode 2, and mode 3 with isMHereEnabled false, lock paging in both directions.
                if (formMode == 2) {
                    disableNextButton();
                    disablePreviousButton();
                }else if(formMode == 3){
                    if(taskSettings.isMHereEnabled()==false){
                        disableNextButton();
                        disablePreviousButton();
                    }else{
                        if (currentPageIndex2 != 0) {
                                enablePreviousButton();
                        } else {
                                disablePreviousButton();
                        }
                        try {
                            // A null formMetaData throws here and is caught, leaving the next
                            // button in its previous state.
                            Timber.d("pageindex  "+currentPageIndex2+" pagebreak size "+formMetaData.getPage_break_info().size());
                            // Both branches enable next. On the last page, the next handler
                            // finishes the form instead of moving to another page.
                            if ( currentPageIndex2 != formMetaData.getPage_break_info().size() - 1) {
                                    enableNextButton();
                            } else {
                                    enableNextButton();

                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }else{

                    if (currentPageIndex2 != 0) {
                            enablePreviousButton();
                    } else {
                            disablePreviousButton();
                    }
                    try {
                        Timber.d("pageindex  "+currentPageIndex2+" pagebreak size "+formMetaData.getPage_break_info().size());
                        if ( currentPageIndex2 != formMetaData.getPage_break_info().size() - 1) {
                                enableNextButton();
                        } else {
                                enableNextButton();

                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * The raw keyValue is saved as the field value. The resolved internal path is stored in
     * TaskMedia, and imagePath is overwritten on every call.
     */
    @Override
    public void showKeyValue(String keyValue, String keyName) {
        String columnName =  keyName;
        try{

            imagesArray.put(columnName, keyValue);
            String path = keyValue;
            imagePath = FileUtils.getInternalFilePath(getContext(), path);
            Timber.d("imagesArray "+imagesArray);

            mFormPresenter.saveFieldValue(formId2, columnName, path);
            columnValues.put(columnName, path);

            TaskMedia taskMedia = new TaskMedia();
            taskMedia.setTask_unq_id(formId2);
            taskMedia.setForm_id(formId);
            taskMedia.setCol_name(columnName);
            taskMedia.setCol_value(imagePath);
            taskMedia.setInterface_type(FormConstants.interfaceId5);
            mFormPresenter.saveTaskMedia(taskMedia);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns true for every item, so all menu selections are consumed here.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        if (id == R.id.reset) {
            try {
                Timber.d("resetform");
                // Reset is offered only in mode 3, and the form is cleared only after the user
                // confirms.
                if (formMode == 3) {
                    CustomAlerts.showOkDialog(getActivity(), "", "" + getActivity().getString(R.string.reset_dialog_message), new ActionCallback() {

                        @Override
                        public void onAction() {
                            try {
                                showLoading();
                                mFormPresenter.clearFormData(formId2);
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        }
                    });

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }else {
            return true;
        }
    }

    /**
     * Focus-change handler. On blur it validates and saves the field's value. On focus it shows
     * the info text, opens a picker for interfaceId17, and remembers the current text.
     */
    public void validateAndSaveField(String columnName, FormsStructureData data, final TextInputLayout text_error, final View itemView, final boolean hasFocus, final boolean isShowError) {
        try {
            if (hasFocus == false) {

                if (itemView instanceof EditText) {
                    final EditText editText = (EditText) itemView;
                    String value = editText.getText().toString().trim();
                    Timber.d("value  " + value+"current_col_value "+formUniqueId+" col_name "+columnName);
                    // An empty required field shows an error only when isShowError is true.
                    // Nothing is saved, so the previously stored value stays in place.
                    if (value == null || value.isEmpty()) {
                        if (data.getIs_required() != null && data.getIs_required().equalsIgnoreCase("true")) {
                            if (isShowError == true) {
                                showInputError(text_error, getString(R.string.error_required_field));
                            }

                        } else {
                            mFormPresenter.saveFieldValue(formId2, columnName, value);
                            mFormPresenter.updateFieldMarks(formId2, columnName, value, data);
                            columnValues.put(columnName, value);

                            showInfoError(data, text_error);

                        }

                    } else {

                        // The email and URL branches save only a changed valid value. They do not
                        // call updateFieldMarks or put the value into columnValues.
                        if (data.getInterface_id() != null && (!data.getInterface_id().isEmpty()) && data.getInterface_id().equalsIgnoreCase(FormConstants.interfaceId78)) {
                            if (EmailValidator.isValidEmail(value)) {
                                Timber.d("EmailValidation if");
                                // The comparison ignores case, so changing only letter case is not
                                // saved. For example, a field that held "Bob" on focus and "bob"
                                // on blur is not saved.
                                if (!value.equalsIgnoreCase(formUniqueId)) {
                                    mFormPresenter.saveFieldValue(formId2, columnName, value);

                                }
                                showInfoError(data, text_error);

                            } else {
                                Timber.d("EmailValidation else");
                                showInputError(text_error, getString(R.string.error_email_validation));

                            }
                        }else if (data.getInterface_id() != null && (!data.getInterface_id().isEmpty()) && data.getInterface_id().equalsIgnoreCase(FormConstants.interfaceId44)) {
                            if (UrlValidator.isValidUrl(value)) {
                                if (!value.equalsIgnoreCase(formUniqueId)) {
                                    mFormPresenter.saveFieldValue(formId2, columnName, value);

                                }
                                showInfoError(data, text_error);

                            } else {
                                showInputError(text_error, getString(R.string.error_url_validation));

                            }
                        } else {
                            // Invalid input is still saved and still written to columnValues.
                            // validationFailed only decides whether showInfoError runs afterwards
                            // and replaces the error message shown by a failed check. Later checks
                            // overwrite earlier results, so the last check that matched wins.
                            boolean validationFailed = false;
                            // getInterface_id() is not null-checked from here on. A null id
                            // throws, the outer catch swallows it, and nothing is saved.
                            if (data.getInterface_id().equalsIgnoreCase(FormConstants.interfaceId1Alt) || data.getInterface_id().equalsIgnoreCase(FormConstants.interfaceId86)) {
                                validationFailed = hasLengthError(data,text_error, itemView);
                            }
                            if(data.getInterface_id().equalsIgnoreCase(FormConstants.interfaceId42)) {
                                if(data.getSub_type() != null&&data.getSub_type().equalsIgnoreCase("single")) {
                                    if(FormValidator.isValidName(value)) {
                                        validationFailed = hasLengthError(data, text_error, itemView);
                                    }else {
                                        showInputError(text_error, getString(R.string.error_name_validation));
                                        validationFailed = true;
                                    }
                                }
                            }
                            if(data.getInterface_id().equalsIgnoreCase(FormConstants.interfaceId43)) {
                                if(data.getSub_type() != null&&data.getSub_type().equalsIgnoreCase("single")) {
                                    validationFailed = hasLengthError(data, text_error, itemView);
                                }
                            }
                            if (data.getInterface_id().equalsIgnoreCase(FormConstants.interfaceId4Alt)) {
                                // With a null sub_type, no numeric check runs for this interface.
                                if (data.getSub_type() != null){
                                    if(data.getSub_type().equalsIgnoreCase("int")) {
                                        if (FormValidator.isValidNumber(value)) {
                                            validationFailed = validateMinMaxLength(data, text_error, itemView);
                                        } else {
                                            showInputError(text_error, getString(R.string.error_number_validation));
                                            validationFailed = true;
                                        }
                                    }else if(data.getSub_type().equalsIgnoreCase("phone")){
                                        if (FormValidator.isValidPhone(value)) {
                                            validationFailed = validateMinMaxLength(data, text_error, itemView);
                                        } else {
                                            showInputError(text_error, getString(R.string.error_number_validation));
                                            validationFailed = true;
                                        }
                                    }else {
                                        // An empty or "0" decimal_point gives 2, and "3" gives 3.
                                        // A non-integer text such as "2.5" makes parseInt throw,
                                        // which abandons the save. The filter is installed only
                                        // when decimal_point is non-null, and setFilters replaces
                                        // any filters already on the EditText.
                                        int decimalPoint = 2;
                                        if (data.getDecimal_point() != null) {
                                            if(data.getDecimal_point().isEmpty() || data.getDecimal_point().equalsIgnoreCase("0")){
                                                decimalPoint = 2;
                                            }else{
                                                decimalPoint = Integer.parseInt(data.getDecimal_point());
                                            }
                                            editText.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(decimalPoint)});
                                        }
                                        if (FormValidator.isValidNumeric(value)) {
                                            validationFailed = validateMinMaxLength(data, text_error, itemView);
                                        } else {
                                            showInputError(text_error, getString(R.string.error_number_validation));
                                            validationFailed = true;
                                        }
                                    }
                                }
                            }
                            if (data.getInterface_id().equalsIgnoreCase(FormConstants.interfaceId79)) {
                                if(data.getSub_type() != null) {
                                    if(data.getSub_type().equalsIgnoreCase("without_address")) {

                                        if(!FormValidator.isValidLocation(value)) {
                                            showInputError(text_error, getString(R.string.error_location_validation));
                                            validationFailed = true;
                                        }
                                    }
                                }
                            }

                            if (data.getInterface_id().equalsIgnoreCase(FormConstants.interfaceId45)) {
                                if (FormValidator.isValidNumeric(value)) {
                                    validationFailed = validateMinMaxLength(data, text_error, itemView);
                                } else {
                                    showInputError(text_error, getString(R.string.error_number_validation));
                                    validationFailed = true;
                                }
                            }
                            if (!value.equalsIgnoreCase(formUniqueId)) {
                                mFormPresenter.saveFieldValue(formId2, columnName, value);

                            }

                            // For interfaceId42 and interfaceId43, marks are updated only when
                            // sub_type is non-null and not "multiple". Every other interface
                            // always updates marks.
                            if(data.getInterface_id().equalsIgnoreCase(FormConstants.interfaceId42)) {
                                if(data.getSub_type() != null && !data.getSub_type().equalsIgnoreCase("multiple")) {
                                    mFormPresenter.updateFieldMarks(formId2, columnName, value, data);
                                }
                            }else if(data.getInterface_id().equalsIgnoreCase(FormConstants.interfaceId43)) {
                                if(data.getSub_type() != null && !data.getSub_type().equalsIgnoreCase("multiple")) {
                                    mFormPresenter.updateFieldMarks(formId2, columnName, value, data);
                                }
                            }else{
                                mFormPresenter.updateFieldMarks(formId2, columnName, value, data);
                            }

                            columnValues.put(columnName, value);

                            if (validationFailed == false) {
                                showInfoError(data, text_error);
                            }

                        }
                    }
                } else if (itemView instanceof TagInterfaceView) {
                    final TagInterfaceView editText = (TagInterfaceView) itemView;
                    String value = editText.getText().toString().trim();
                    Timber.d("TagInterfaceView  " + value);
                    if (!value.equalsIgnoreCase(formUniqueId)) {
                        mFormPresenter.saveFieldValue(formId2, columnName, value);

                    }
                    mFormPresenter.updateFieldMarks(formId2, columnName, value, data);

                    columnValues.put(columnName, value);

                    showInfoError(data, text_error);

                }


            } else {
                // Pickers open only for an enabled interfaceId17 field. A sub_type other than
                // "date" or "time", including null, opens the date-time picker.
                if (itemView instanceof EditText) {
                    showInfoError(data, text_error);
                    EditText editText = (EditText) itemView;
                    if (itemView.isEnabled() && data.getInterface_id().equalsIgnoreCase(FormConstants.interfaceId17)) {
                        KeyboardUtils.hideKeyboard(getActivity());
                        if (data.getSub_type() != null && (!data.getSub_type().isEmpty()) && data.getSub_type().equalsIgnoreCase("date")) {
                            showDatePicker(itemView);
                        } else if (data.getSub_type() != null && (!data.getSub_type().isEmpty()) && data.getSub_type().equalsIgnoreCase("time")) {
                            DateTimePickers.showTimePicker(itemView, data.getDate_format(), getActivity());
                        } else {
                            showDateTimePicker(itemView);
                        }
                    }

                    // Remember the value on focus so an unchanged value is not saved again
                    formUniqueId = editText.getText().toString();
                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Records the action as the current page id, opens the requested page, and finishes the host
     * activity so it is replaced.
     */
    @Override
    public void showMessageAt(int action, String routId, int pageIndex) {
        try {
            Timber.d("onPageDetails  "+action+ " name "+routId + " pos "+ pageIndex);

            mFormPresenter.updateSettingWithLastSync(""+action);

            Intent intent = new Intent(getActivity(), PageFormActivity.class);
            intent.putExtra(AppConstants.paramKey,""+routId);
            intent.putExtra(AppConstants.param1Key,action);
            intent.putExtra(AppConstants.param2Key,pageIndex);
            startActivity(intent);
            getActivity().finish();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @OnClick({R.id.btn_next_page, R.id.btn_previous_page})
    void onClick(View view) {
        int id = view.getId();

        switch (id) {

            case R.id.btn_next_page:
                try {
                    // In mode 3 with isMHereEnabled true, the fields are saved first. Validation
                    // for "next" runs only when the save returns true.
                    if (formMode == 3 && taskSettings.isMHereEnabled()) {
                        showLoading();
                        if (mFormPresenter.saveFormFields(currentFormId2, formId2,fieldIds,addressFieldIds,columnValues, containerLayout,hasReadOnlyFields)) {

                            mFormPresenter.checkValidations(currentFormId2, "next");
                        }
                    }else {
                        // The other modes move between pages without saving. From the last page
                        // they return to TaskDynamicForm with a "finish" extra.
                        if (currentPageIndex2 != formMetaData.getPage_break_info().size() - 1) {
                            mFormPresenter.getPageDetails(currentPageIndex2, "next");
                        } else {
                            try {
                                Intent intent = new Intent(getActivity(), TaskDynamicForm.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                intent.putExtra(AppConstants.paramKey,"finish");
                                startActivity(intent);
                                hideLoading();
                                getActivity().finish();
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }

                }catch (Exception e){
                    try {
                        e.printStackTrace();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
                break;

            case R.id.btn_previous_page:
                try {
                    // Ignored on the first page.
                    if (currentPageIndex2 != 0)
                        mFormPresenter.getPageDetails(currentPageIndex2, "previous");

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        MapView view = mapView;
        // mapView may be null, in which case nothing is forwarded.
        if (view != null) {
            view.onLowMemory();
        }
    }

    /*
     * A {@link Fragment} subclass.
     */
    Button button_main;
    HashMap<String, String> textValues = new HashMap<>();


    /**
     * Resets the form fields depending on the field's access and read-only flag.
     * reference #FormConstants
     */
    @Override
    public void refreshField(FormsStructureData formdata) {
        Timber.d("resetForm ");
        if(formdata.getAccess() != null && (formdata.getAccess().equalsIgnoreCase(FormConstants.interfaceId1) || formdata.getAccess().equalsIgnoreCase(FormConstants.interfaceId2))){
            try {
                // This applies only to fields whose access matches either interface id. They are
                // reset only when accessFlag is "1", currentFormId equals "true" and the field is
                // not read-only. A null accessFlag or currentFormId throws and is swallowed, so no
                // reset happens.
                if (accessFlag.equalsIgnoreCase("1") && currentFormId.equalsIgnoreCase("true") && (formdata.getIs_read_only() == null || !formdata.getIs_read_only().equalsIgnoreCase("true"))) {
                    enableFields(formdata);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if(formdata.getIs_read_only() == null || !formdata.getIs_read_only().equalsIgnoreCase("true")){
            enableFields(formdata);
        }


    }

    @Override
    public void onPause() {
        super.onPause();
        // mapView stays null until a map is created, so it is only touched when present.
        if (mapView != null)
            mapView.onPause();
        Timber.d("default log onPause today");
        try {
            ShakeDetector.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        // The sort key is set on every visibility change, whether the fragment is becoming visible
        // or hidden.
        super.setUserVisibleHint(isVisibleToUser);

        try {
            mPrefsDataManager.setSortedBy(AppConstants.taskFormDetailsKey);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a two-thumb range bar field in a card of its own. It restores any saved "low,high"
     * value and saves each thumb change back to the presenter.
     */
    @Override
    public void showRangeField(FormsStructureData formData) {
        try {
            // Invalid rows are skipped entirely: no card is created and needsNewGroup keeps its
            // previous value.
            if (!formData.isValid()) return;
            // Setting the flag makes the next number or barcode field open a fresh card, so no
            // other field ends up in this range bar's card.
            needsNewGroup = true;
            final ViewGroup view = createCardLayout();
            LayoutInflater li = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View  range_view1 = li.inflate(R.layout.interface_rang_bar_multi, null);
            view.addView(range_view1);
            range_view1.setId(View.generateViewId());
            // This field type keys columnViewIds by label name, while the number and barcode
            // fields key it by column name. A null label becomes the key "null".
            columnViewIds.put("" + formData.getLabel_name(), range_view1.getId());

            labelViewIds2.put(formData.realmGet$label_name(), range_view1.getId());

            requiredByLabel.put(formData.realmGet$label_name(), formData.getIs_required());
            columnByLabel.put(formData.realmGet$label_name(), formData.getColumn_name());
            // Each field starts out marked as not filled.
            filledByLabel.put(formData.realmGet$label_name(), false);
            accessByLabel.put(formData.getLabel_name(), formData.getAccess());
            try {
                TextView text_label1 = (TextView) range_view1.findViewById(R.id.text_label);
                text_label1.setText("" + DeviceUtils.capitalize(formData.getLabel_name()));
                final TextView minValue = (TextView) range_view1.findViewById(R.id.minValue);
                final TextView maxValue = (TextView) range_view1.findViewById(R.id.maxValue);
                try {
                    final TextView errorLabel = (TextView) range_view1.findViewById(R.id.text_error);
                    if (formData.getInfo() != null && !formData.getInfo().isEmpty()) {
                        errorLabel.setText("" + formData.getInfo());
                        errorLabel.setTextColor(getResources().getColor(R.color.colorLabel));
                        errorLabel.setVisibility(View.VISIBLE);
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                try {
                    updateFieldIcons(formData, range_view1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                RangeBar rangebar = (RangeBar) range_view1.findViewById(R.id.rangebar);
                // The concatenation turns a null column value into the text "null". Its parse
                // below throws and is swallowed, which leaves the bar at its default range.
                String values = "" + getColumnValue(formData.getColumn_name());
                if (values != null && !values.isEmpty()) {
                    try {
                        // The stored value has the form "low,high", e.g. "10.0,40.0" gives thumbs
                        // at 10 and 40. A value without a comma throws on array[1] and is
                        // swallowed the same way.
                        String[] array = values.split(",");
                        float minlowBar = Float.parseFloat(array[0]);
                        float maxhighBar = Float.parseFloat(array[1]);
                        rangebar.setRangePinsByValue(minlowBar, maxhighBar);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (formData.getMax_length() != null && !formData.getMax_length().isEmpty()) {
                    // A non-numeric max_length throws here into the catch further down. That skips
                    // the listener, enabling and visibility steps for this field. A value of "10"
                    // gives a tick end of 10.0 and the label "10.0".
                    float maxValue2 = Float.parseFloat(formData.getMax_length());
                    rangebar.setTickEnd(maxValue2);

                    maxValue.setText("" + maxValue2);
                } else {
                    maxValue.setVisibility(View.GONE);
                }
                if (formData.getMin_length() != null && !formData.getMin_length().isEmpty()) {
                    float minValue2 = Float.parseFloat(formData.getMin_length());
                    rangebar.setTickStart(minValue2);

                    minValue.setText("" + minValue2);
                } else {
                    minValue.setVisibility(View.GONE);
                }


                // This is the same view as the info label above. The listener hides it on the
                // first thumb move.
                final TextView errorLabel = (TextView) range_view1.findViewById(R.id.text_error);

                rangebar.setOnRangeBarChangeListener(new RangeBar.OnRangeBarChangeListener() {
                    @Override
                    public void onRangeChangeListener(RangeBar rangeBar, int leftThumbIndex, int rightThumbIndex, String leftThumbValue, String rightThumbValue) {
                        try {
                            Timber.d("Rangebar value multu " + leftThumbValue + "  " + rightThumbValue);
                            // This saves the value in the same "left,right" form that is parsed
                            // above. For example, thumbs "2" and "8" give "2,8".
                            String value = "" + leftThumbValue.concat(",").concat(rightThumbValue);
                            mFormPresenter.saveFieldValue(formId2, formData.getColumn_name(), value);
                            columnValues.put(formData.getColumn_name(), value);
                            errorLabel.setVisibility(View.GONE);
                            mFormPresenter.checkDependency(value, formData);

                            minValue.setText("" + leftThumbValue);
                            maxValue.setText("" + rightThumbValue);
                            minValue.setVisibility(View.VISIBLE);
                            maxValue.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });


                if (formMode == 5 || formMode == 2) {
                    // Modes 5 and 2 always disable. Mode 3 enables only when isMHereEnabled is
                    // true, the task is not locked and isFieldEditableInState passes. Any other mode
                    // leaves the inflated state as it is. This acts on the whole card, so it also
                    // overrides fields added earlier to that card.
                    setViewEnabledRecursive(view, false);
                } else if (formMode == 3) {
                    if ((taskSettings).isMHereEnabled() && !taskSettings.isTaskLocked()) {
                        if (isFieldEditableInState(formData)) {
                            setViewEnabledRecursive(view, true);


                        } else {
                            setViewEnabledRecursive(view, false);

                        }
                    } else {
                        setViewEnabledRecursive(view, false);
                    }

                }

                // Visibility is decided by isFieldVisible, separately from the enabled state set
                // above through isFieldEditableInState.
                if (isFieldVisible(formData)) {
                    range_view1.setVisibility(View.VISIBLE);
                } else {
                    range_view1.setVisibility(View.GONE);
                }
                addCollectionItem(formData);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This method is used to show number/phone number field
     */
    @Override
    public void showSignatureField(int formData, ViewGroup view, FormsStructureData formsRowData) {
        try {
            if (formsRowData.isValid()) {
                // The flag is consumed here, so only the first field after a range bar gets the
                // new card and the fields after it share that card.
                if (needsNewGroup) {
                    view = createCardLayout();
                    needsNewGroup = false;
                }
                LayoutInflater li = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                View number_view = li.inflate(R.layout.interface_number_phone, null);
                view.addView(number_view);
                number_view.setId(View.generateViewId());
                columnViewIds.put(formsRowData.getColumn_name(), number_view.getId());

                labelViewIds2.put(formsRowData.realmGet$label_name(), number_view.getId());
                requiredByLabel.put(formsRowData.realmGet$label_name(), formsRowData.getIs_required());
                columnByLabel.put(formsRowData.realmGet$label_name(), formsRowData.getColumn_name());
                accessByLabel.put(formsRowData.getLabel_name(), formsRowData.getAccess());
                filledByLabel.put(formsRowData.realmGet$label_name(), false);
                final TextInputLayout textInputLayout = (TextInputLayout) number_view.findViewById(R.id.input_layout_phone);
                final TextInputLayout textInputLayout_area_code = (TextInputLayout) number_view.findViewById(R.id.input_layout_area_code);


                textInputLayout.setHint(DeviceUtils.capitalize(formsRowData.getLabel_name()));

                if (formsRowData.getSub_fields() == null) {
                    textInputLayout_area_code.setVisibility(View.GONE);
                } else {
                    // The area code input is shown only when area_code equals "true", ignoring
                    // case. When sub_fields exist but the flag is anything else, the layout's own
                    // visibility is kept.
                    if (formsRowData.getSub_fields().getArea_code() != null && formsRowData.getSub_fields().getArea_code().equalsIgnoreCase("true")) {
                        try {
                            textInputLayout_area_code.setVisibility(View.VISIBLE);
                            EditText area_code = (EditText) number_view.findViewById(R.id.et_area_code);
                            area_code.setText("" + getColumnValue(formsRowData.getSub_fields().getArea_code_column()));
                            assignViewId(area_code, formsRowData.getSub_fields().getArea_code_column());
                            area_code.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                @Override
                                public void onFocusChange(View v, boolean hasFocus) {
                                    validateAndSaveField(formsRowData.getSub_fields().getArea_code_column(), formsRowData, textInputLayout_area_code, v, hasFocus, true);
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }

                final EditText numberField = (EditText) number_view.findViewById(R.id.et_phone);


                try {
                    updateFieldIcons(formsRowData, number_view);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                assignViewId(numberField, formsRowData.getColumn_name());

                if (formMode == 5 || formMode == 2) {
                    setViewEnabledRecursive(view, false);
                } else if (formMode == 3) {
                    if ((taskSettings).isMHereEnabled() && !taskSettings.isTaskLocked()) {
                        if (isFieldEditableInState(formsRowData)) {
                            setViewEnabledRecursive(view, true);


                        } else {
                            setViewEnabledRecursive(view, false);

                        }
                    } else {
                        setViewEnabledRecursive(view, false);
                    }

                }

                // The watcher is attached before the stored value is written, so the setText below
                // already fires checkDependency with the loaded value; swapping these two lines
                // would skip the initial dependency check.
                numberField.addTextChangedListener(new FormTextWatcher(numberField, formsRowData));
                numberField.setText("" + getColumnValue(formsRowData.getColumn_name()));

                numberField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        validateAndSaveField(formsRowData.getColumn_name(), formsRowData, textInputLayout, v, hasFocus, true);
                    }
                });
                applyDefaultValue(formsRowData, numberField);
                try {
                    // A collection entry is added only when a collection item is set. Both number
                    // and barcode fields are recorded with the interface "text".
                    if (formsRowData.getColection_item() != null) {
                        try {
                            JSONObject collectionObj = new JSONObject();
                            collectionObj.put("collection", formsRowData.getColection());
                            collectionObj.put("collection_item", formsRowData.getColection_item());
                            collectionObj.put("view_id", numberField.getId());
                            collectionObj.put("interface", "text");
                            collectionObj.put("collection_used_for", formsRowData.getCollection_used_for());
                            collectionObj.put("col_state", taskSettings.resolveCollectionState(formsRowData.getCollection_state()));
                            collectionObj.put("label_name", formsRowData.getLabel_name());
                            collectionItems.put(collectionObj);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    addCollectionItem(formsRowData);
                    // labelViewIds points at the EditText itself, while labelViewIds2 points at
                    // the inflated container.
                    labelViewIds.put("" + formsRowData.getLabel_name(), numberField.getId());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    addAadhaarBinding(formsRowData, numberField.getId());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (isFieldVisible(formsRowData)) {
                    number_view.setVisibility(View.VISIBLE);
                } else {
                    number_view.setVisibility(View.GONE);
                }
            }
        } catch(IllegalStateException e){
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This runs after the try block even when the row is invalid or building it threw, and it
        // receives the card this method may have replaced, so the following fields are added to
        // that same card.
        mFormPresenter.renderFields(formData, view);
    }

    @Override
    public void showBarcodeField(int formData, ViewGroup view, FormsStructureData formsRowData) {
        try {
            if (formsRowData.isValid()) {
                if (needsNewGroup) {
                    view = createCardLayout();
                    needsNewGroup = false;
                }
                LayoutInflater li = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                View email_view = li.inflate(R.layout.interfaces_email, null);
                view.addView(email_view);
                email_view.setId(View.generateViewId());
                columnViewIds.put(formsRowData.getColumn_name(), email_view.getId());

                labelViewIds2.put(formsRowData.realmGet$label_name(), email_view.getId());
                requiredByLabel.put(formsRowData.realmGet$label_name(), formsRowData.getIs_required());
                columnByLabel.put(formsRowData.realmGet$label_name(), formsRowData.getColumn_name());

                accessByLabel.put(formsRowData.getLabel_name(), formsRowData.getAccess());
                filledByLabel.put(formsRowData.realmGet$label_name(), false);
                final TextInputLayout textInputLayout = (TextInputLayout) email_view.findViewById(R.id.text_input_layout);
                textInputLayout.setHint(DeviceUtils.capitalize(formsRowData.getLabel_name()));
                final EditText emailField = (EditText) email_view.findViewById(R.id.et_email);
                try {
                    updateFieldIcons(formsRowData, email_view);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                assignViewId(emailField, formsRowData.getColumn_name());

                // Unlike the number field, only the EditText is toggled here, so the rest of the
                // card keeps its current enabled state.
                if (formMode == 5 || formMode == 2) {
                    emailField.setEnabled(false);
                } else if (formMode == 3) {
                    if ((taskSettings).isMHereEnabled() && !taskSettings.isTaskLocked()) {
                        if (isFieldEditableInState(formsRowData)) {
                            emailField.setEnabled(true);
                        } else {
                            emailField.setEnabled(false);

                        }
                    } else {
                        emailField.setEnabled(false);
                    }
                }
                emailField.addTextChangedListener(new FormTextWatcher(emailField, formsRowData));
                emailField.setText("" + getColumnValue(formsRowData.getColumn_name()));
                emailField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        validateAndSaveField(formsRowData.getColumn_name(), formsRowData, textInputLayout, v, hasFocus, true);
                    }
                });
                applyDefaultValue(formsRowData, emailField);
                try {
                    if (formsRowData.getColection_item() != null) {
                        try {
                            JSONObject collectionObj = new JSONObject();
                            collectionObj.put("collection", formsRowData.getColection());
                            collectionObj.put("collection_item", formsRowData.getColection_item());
                            collectionObj.put("view_id", emailField.getId());
                            collectionObj.put("interface", "text");
                            collectionObj.put("collection_used_for", formsRowData.getCollection_used_for());
                            collectionObj.put("col_state", taskSettings.resolveCollectionState(formsRowData.getCollection_state()));
                            collectionObj.put("label_name", formsRowData.getLabel_name());
                            collectionItems.put(collectionObj);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    addCollectionItem(formsRowData);
                    labelViewIds.put("" + formsRowData.getLabel_name(), emailField.getId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    addAadhaarBinding(formsRowData, emailField.getId());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (isFieldVisible(formsRowData)) {
                    email_view.setVisibility(View.VISIBLE);
                } else {
                    email_view.setVisibility(View.GONE);
                }
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        mFormPresenter.renderFields(formData, view);
    }

    /*
     * Builds a card for each form field inside containerLayout and records the generated view ids by
     * column and by label. This lets the entered values and required flags be looked up again after
     * the views are created.
     */

    @Override
    public void focusField(final FormsStructureData data) {

        try {
			needsNewGroup = true;
            ViewGroup cardLayout = createCardLayout();
            LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View view = layoutInflater.inflate(R.layout.interface_location_with_address, null);
            cardLayout.addView(view);
            final TextView interface_title = view.findViewById(R.id.text_label);
            interface_title.setText(DeviceUtils.formatLabel(data.getLabel_name()) + "");

            try {
                updateFieldIcons(data, view);
            } catch (Exception e) {
                e.printStackTrace();
            }


            try {
                final TextView description = view.findViewById(R.id.text_error);
                if (data.getInfo() != null && !data.getInfo().isEmpty()) {
                    description.setText(data.getInfo() + "");
                    description.setTextColor(getResources().getColor(R.color.colorLabel));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            // Every inflation of a layout gives the same resource ids, so each card gets a fresh
            // id. Its id then stays unique among several fields of the same type.
            view.setId(View.generateViewId());
            columnViewIds.put(data.getColumn_name(), view.getId());
			labelViewIds2.put(data.realmGet$label_name(), view.getId());
            requiredByLabel.put(data.realmGet$label_name(), data.getIs_required());
            columnByLabel.put(data.realmGet$label_name(), data.getColumn_name());
            filledByLabel.put(data.realmGet$label_name(), false);

            accessByLabel.put(data.getLabel_name(), data.getAccess());

            final FrameLayout relMapLayout = (FrameLayout) view.findViewById(R.id.rel_map_layout);
            final MapView map = (MapView) view.findViewById(R.id.mapView);
            final FloatingActionButton fabLocation = (FloatingActionButton) view.findViewById(R.id.fab_location);

            // The JSON keys below follow the layout ids, not these variable names. For example,
            // "city" holds the id of the view found by R.id.et_city, which is stored in
            // et_landmark.
            final EditText et_plot_No = (EditText) view.findViewById(R.id.et_street);
            final EditText et_address = (EditText) view.findViewById(R.id.et_sector);
            final EditText et_landmark = (EditText) view.findViewById(R.id.et_city);
            final EditText et_city = (EditText) view.findViewById(R.id.et_pincode);
            final EditText et_pincode = (EditText) view.findViewById(R.id.et_location);

            // The inner fields get fresh ids too, because two location cards would otherwise share
            // the same EditText ids. The ids must be set before they are read into addressIds
            // below.
            et_plot_No.setId(View.generateViewId());
            et_address.setId(View.generateViewId());
            et_landmark.setId(View.generateViewId());
            et_city.setId(View.generateViewId());
            et_pincode.setId(View.generateViewId());

            try {
                JSONObject addressIds = new JSONObject();
                addressIds.put("street", et_plot_No.getId());
                addressIds.put("sector", et_address.getId());
                addressIds.put("city", et_landmark.getId());
                addressIds.put("pincode", et_city.getId());
                addressIds.put("location", et_pincode.getId());

                // A second location field with the same column name replaces the earlier id set.
                addressFieldIds.put(data.getColumn_name(), addressIds);
				Timber.d("default log for location_array  "+addressFieldIds);
				hideLoading();
            } catch (JSONException e) {
                e.printStackTrace();
                hideLoading();
            } catch (Exception e) {
                e.printStackTrace();
                hideLoading();
            }

			String  setAddres;
            // The stored value must be a JSON object holding all five keys. getString throws on
            // the first missing key, and the catch then leaves that field and the ones after it
            // unset.
            setAddres= getColumnValue(data.getColumn_name())+"";
			Timber.d("location col valie "+setAddres);
            if (setAddres != null) {
                try {
                    if (!setAddres.isEmpty()) {
                        JSONObject address = new JSONObject(setAddres);
                        et_plot_No.setText(address.getString("street") + "");
                        et_address.setText(address.getString("sector") + "");
                        et_landmark.setText(address.getString("city") + "");
                        et_city.setText(address.getString("pincode") + "");
                        et_pincode.setText(address.getString("location") + "");

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            final View rootView = view;
            // Tapping the map area with GPS off only shows a message. The floating button below
            // instead opens the system location settings.
            relMapLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (LocationUtils2.isGpsEnabledForTag(LocationUtils2.libraryTag, getActivity().getApplicationContext())) {
                        initMap(map, rootView, data.getColumn_name());
                    } else {
                        try {
                            showGpsAction(getResources().getString(R.string.enable_gps));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }


                }
            });

            fabLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Timber.d("map init fab_location");
                    if (LocationUtils2.isGpsEnabledForTag(LocationUtils2.libraryTag, getActivity().getApplicationContext())) {
                        initMap(map, rootView, data.getColumn_name());
                    } else {
                        try {
                            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            });


            // Mode 5 or 2 disables the whole card. In mode 3 the card is enabled only when
            // location is enabled, the task is not locked and isFieldEditableInState passes. Any other
            // mode leaves the card as inflated.
            if (formMode == 5 || formMode == 2) {
                setViewEnabledRecursive(cardLayout, false);
            } else if (formMode == 3) {
                if (taskSettings.isMHereEnabled() &&
                        !taskSettings.isLocked()) {
                    if (isFieldEditableInState(data)) {
						setViewEnabledRecursive(cardLayout, true);
				} else {
							setViewEnabledRecursive(cardLayout, false);
					}

                } else {
					setViewEnabledRecursive(cardLayout, false);
                }

            }
            // Visibility is decided apart from the enabled state, so a hidden card may still be
            // enabled.
            if (isFieldVisible(data)) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void validateField(final FormsStructureData data) {
        try {
			needsNewGroup = true;
            ViewGroup cardLayout = createCardLayout();
            LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View view = layoutInflater.inflate(R.layout.interface_bio_bommunication, null);
            Timber.d("add Interface image view " + data.getInterface_id());
            cardLayout.addView(view);
			
			
            view.setId(View.generateViewId());
            columnViewIds.put(data.getColumn_name(), view.getId());
			labelViewIds2.put(data.realmGet$label_name(), view.getId());
            requiredByLabel.put(data.realmGet$label_name(), data.getIs_required());
            columnByLabel.put(data.realmGet$label_name(), data.getColumn_name());
            filledByLabel.put(data.realmGet$label_name(), false);

            accessByLabel.put(data.getLabel_name(), data.getAccess());


            final TextView interfaceLabel = view.findViewById(R.id.text_image_label);
            interfaceLabel.setText(DeviceUtils.formatLabel(data.getLabel_name()) + "");
            final TextView description = view.findViewById(R.id.text_image_description);

            updateFieldIcons(data, view);


            try {
                if (data.getInfo() != null && !data.getInfo().isEmpty()) {
                    description.setText(data.getInfo() + "");
                    description.setVisibility(View.VISIBLE);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }


            final Button buttonauth = (Button) view.findViewById(R.id.authenticate);
            final LinearLayout img_fingure = (LinearLayout) view.findViewById(R.id.lnr_ic_bio);

            buttonauth.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startBioAuth(data);
                }
            });
            img_fingure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        startBioAuth(data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });


            // Unlike the location and tag cards, mode 2 does not disable this card here. Only mode
            // 5 does.
            if (formMode == 5) {
                setViewEnabledRecursive(cardLayout, false);
            } else if (formMode == 3) {
                if (taskSettings.isMHereEnabled() &&
                        !taskSettings.isLocked()) {
                    if (isFieldEditableInState(data)) {
				setViewEnabledRecursive(cardLayout, true);
			} else {
			setViewEnabledRecursive(cardLayout, false);
					}

                } else {
					setViewEnabledRecursive(cardLayout, false);
                }

            }
            if (isFieldVisible(data)) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (mapView != null) {
                mapView.onResume();
            }
			Timber.d("default log onResume today");
        } catch (Exception e) {
            e.printStackTrace();
        }

		try {
            Timber.d("default log onResumeFragment today");
            // formMode is refreshed before the checks below, so later cards use the current mode.
            // Cards built before this call saw the earlier value.
            formMode = taskSettings.getStage();
            Timber.d("onReusme " + formMode + " location enble  " + taskSettings.isMHereEnabled());
            // Mode 3 asks for location only when the task enables it, while mode 1 always asks.
            if (formMode == 3) {

                if (taskSettings.isMHereEnabled()) {
                    mFormPresenter.setNavigationEnabled();
                }
				// A locked task disables every card already in the container. Cards added
				// afterwards get their state from their own builder.
				if (taskSettings.isLocked()) {
                    setViewEnabledRecursive(containerLayout, false);
                }
            } else if (formMode == 1) {
                mFormPresenter.setNavigationEnabled();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Paired with ShakeDetector.stop() in onPause().
            ShakeDetector.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    @Override
    public void removeField(final FormsStructureData data) {
        try {

            // A Realm object that was deleted, or whose Realm was closed, throws
            // IllegalStateException from its getters. The method therefore returns before reading
            // any field.
            if (!data.isValid()) {
                return;
            }
			needsNewGroup = true;

            ViewGroup cardLayout =createCardLayout();

            LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View view = layoutInflater.inflate(R.layout.interface_tags, null);
            cardLayout.addView(view);
            view.setId(View.generateViewId());
            columnViewIds.put(data.getColumn_name(), view.getId());
			labelViewIds2.put(data.realmGet$label_name(), view.getId());
            requiredByLabel.put(data.realmGet$label_name(), data.getIs_required());
            columnByLabel.put(data.realmGet$label_name(), data.getColumn_name());
            filledByLabel.put(data.realmGet$label_name(), false);

            accessByLabel.put(data.getLabel_name(), data.getAccess());

            TextView interface_text = view.findViewById(R.id.text_label);
            interface_text.setText(DeviceUtils.formatLabel(data.getLabel_name()) + "");
            try {
                // Any is_required value other than null or "false" (in any case) adds the marker.
                // So "true", "yes" and "" all mark the field as required.
                String required = FormMediaCounts.enlargeText(" \u20f0 ");
                if (data.getIs_required() != null && !data.getIs_required().equalsIgnoreCase("false")) {
                    interface_text.setText(DeviceUtils.formatLabel(data.getLabel_name()).concat(required) + "");
                } else {
                    interface_text.setText(DeviceUtils.formatLabel(data.getLabel_name()) + "");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            TagInterfaceView tagInterfaceView = (TagInterfaceView) view.findViewById(R.id.tag_group);
            RealmList<MastersSelectionOptions> options = data.getOptions();
            // The suggestions keep the order of the options. With no options the adapter is empty,
            // and tokens can still be typed.
            String[] list = new String[options.size()];
            for (int i = 0; i < options.size(); i++) {
                list[i] = options.get(i).getLabel();
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_dropdown_item_1line, list);
            tagInterfaceView.setAdapter(adapter);
            tagInterfaceView.setTokenClickStyle(TokenCompleteTextView.TokenClickStyle.Select);

            // Only the tag view is switched here. The later setViewEnabledRecursive call covers
            // the whole card.
            if (formMode == 5 || formMode == 2) {
                tagInterfaceView.setEnabled(false);
            } else if (formMode == 3) {
                if (taskSettings.isMHereEnabled() &&
                        !taskSettings.isLocked()) {
                    if (isFieldEditableInState(data)) {
                        tagInterfaceView.setEnabled(true);
                    }else {
						tagInterfaceView.setEnabled(false);
					}

                } else {
					tagInterfaceView.setEnabled(false);
                }

            }


            tagInterfaceView.setText(getColumnValue(data.getColumn_name()) + "");
            tagInterfaceView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Runs on both gaining and losing focus, and hasFocus is passed on so the
                    // callee can tell the two apart.
                    validateAndSaveField(data.getColumn_name(), data, null, v, hasFocus, true);
                }
            });
            try {
                // fieldIds maps the column to the tag view's own id, while columnViewIds holds the
                // card's id.
                int id = View.generateViewId();
                tagInterfaceView.setId(id);
                Timber.d("tagInterfaceView text id " + id);
                fieldIds.put(data.getColumn_name(), id);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (formMode != 5 && formMode != 2 && isFieldEditableInState(data)) {
                setViewEnabledRecursive(cardLayout, true);
            } else {
				   setViewEnabledRecursive(cardLayout, false);
            }

            if (isFieldVisible(data)) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }

            // Reached only if nothing above threw, so a field whose card failed to build is never
            // added.
            addCollectionItem(data);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showFieldSummary(final FormsStructureData data) {

        try {
			needsNewGroup = true;
            ViewGroup cardLayout = createCardLayout();
            LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View view = layoutInflater.inflate(R.layout.interface_scan_doc, null);
            Timber.d("add Interface image view " + data.getInterface_id());
            cardLayout.addView(view);

            view.setId(View.generateViewId());
            columnViewIds.put(data.getColumn_name(), view.getId());
            labelViewIds2.put(data.realmGet$label_name(), view.getId());
            requiredByLabel.put(data.realmGet$label_name(), data.getIs_required());
            columnByLabel.put(data.realmGet$label_name(), data.getColumn_name());
            filledByLabel.put(data.realmGet$label_name(), false);


            final TextView interfaceLabel = view.findViewById(R.id.text_image_label);
            interfaceLabel.setText(DeviceUtils.formatLabel(data.getLabel_name()) + "");
            final TextView description = view.findViewById(R.id.text_image_description);

            updateFieldIcons(data, view);
            try {
                if (data.getInfo() != null && !data.getInfo().isEmpty()) {
                    description.setText(data.getInfo() + "");
                    description.setVisibility(View.VISIBLE);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            final Button scanDocument =   view.findViewById(R.id.scanDocument);
            final Button deleteDoc =   view.findViewById(R.id.delete);

            final RelativeLayout imageLayout =   view.findViewById(R.id.img_wrapper);
            final ImageView img_scanned_doc =   view.findViewById(R.id.img_scanned_doc);
            final MaterialIconView ic_icon =   view.findViewById(R.id.ic_icon);
            // The value is read once when the card is built. The click handlers below use this
            // same string even after the document is deleted or rescanned.
            final String value = getColumnValue(data.getColumn_name().trim())+"";


            scanDocument.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startDocumentScan(data.getColumn_name());
                }
            });

            imageLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (null == value || value.trim().length() == 0) {
                            startDocumentScan(data.getColumn_name());
                        } else {
                            Intent imageIntent = new Intent(getActivity(), competent.groove.feetport.ui.camera.ImageView.class);
                            imageIntent.putExtra(AppConstants.paramKey, value);
                            imageIntent.putExtra(AppConstants.param1Key, data.getLabel_name());
                            startActivity(imageIntent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });


            deleteDoc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Timber.d("delete scanned doc");
                    ic_icon.setVisibility(View.VISIBLE);
                    img_scanned_doc.setVisibility(View.GONE);
                    scanDocument.setText(getResources().getString(R.string.text_scan_doc)+"");
                    deleteDoc.setVisibility(View.GONE);
                    // Clearing saves an empty string rather than removing the column.
                    mFormPresenter.saveFieldValue(formId2, data.getColumn_name(), "");
                }
            });

            if (null != value && value.trim().length() != 0) {
                try {
                    if (value.startsWith("http://") || value.startsWith("https://")) {
                        PicassoHelper.loadImage(
                                "" + AzureSasUtils.generateSasUrl(value, mDataManager.getSasToken()),
                                img_scanned_doc, getActivity());
                    } else {
                        try {
                            Bitmap bitmap = decodeBitmap(FileUtils.getLocalPath(getActivity(), value));
                            img_scanned_doc.setImageBitmap(bitmap);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // A failed local decode is caught above, so the card still switches to the
                    // rescan state without an image.
                    scanDocument.setText(getResources().getString(R.string.text_re_scan_doc)+"");
                    deleteDoc.setVisibility(View.VISIBLE);
                    ic_icon.setVisibility(View.GONE);
                    img_scanned_doc.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // As in validateField, mode 2 does not disable this card.
            if (formMode == 5) {
                setViewEnabledRecursive(cardLayout, false);
            } else if (formMode == 3) {
                if (taskSettings.isMHereEnabled() &&
                        !taskSettings.isLocked()) {
                    if (isFieldEditableInState(data)) {
					setViewEnabledRecursive(cardLayout, true);
				} else {
							setViewEnabledRecursive(cardLayout, false);
								}

                } else {
					setViewEnabledRecursive(cardLayout, false);
                }

            }
            if (isFieldVisible(data)) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // Stops the detector started in onResume().
            ShakeDetector.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * Builds form fields inside card layouts and records their view ids, labels and flags in the maps
     * below, keyed by column or label name.
     */

  @Override
  public void showCameraField(int index, ViewGroup layoutContainer, FormsStructureData data) {
    try {
      if (data.isValid()) {

        Timber.d("layoutGroup " + needsNewGroup + " interafce " + data.getInterface_id());
        // resetField sets this flag, so the first field after a checkbox group opens a new card
        // instead of joining the group's card.
        if (needsNewGroup) {
          layoutContainer = createCardLayout();
          needsNewGroup = false;
        }

        LayoutInflater fieldInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View fieldTextLayoutView = fieldInflater.inflate(R.layout.interface_currency, null);
        layoutContainer.addView(fieldTextLayoutView);
        fieldTextLayoutView.setId(View.generateViewId());
        // All these maps are keyed by column or label name, so a repeated name replaces the
        // earlier field's entry. Every field starts as not filled.
        columnViewIds.put(data.getColumn_name(), fieldTextLayoutView.getId());
        labelViewIds2.put(data.getLabel_name(), fieldTextLayoutView.getId());
        requiredByLabel.put(data.getLabel_name(), data.getIs_required());
        columnByLabel.put(data.getLabel_name(), data.getColumn_name());
        filledByLabel.put(data.getLabel_name(), false);
        accessByLabel.put(data.getLabel_name(), data.getAccess());


        TextInputLayout textFieldLayout = fieldTextLayoutView.findViewById(R.id.text_input_layout);
        textFieldLayout.setHint(DeviceUtils.capitalize(data.getLabel_name()));
        EditText currencyEditText = (EditText) fieldTextLayoutView.findViewById(R.id.et_currency);
        try {
          // Limits the currency input to two decimal digits.
          currencyEditText.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(
                  2)});
        } catch (Exception e) {
          e.printStackTrace();
        }
        try {
          updateFieldIcons(data, fieldTextLayoutView);
        } catch (Exception fie) {
          fie.printStackTrace();
        }


        assignViewId(currencyEditText, data.getColumn_name());
        // modes 5 and 2 are read-only; in mode 3 editing depends on the task settings and the field
        if(formMode == 5 || formMode == 2)
          currencyEditText.setEnabled(false);
        else if(formMode == 3){
          // Mode 3 enables the field only when the task is editable, not locked, and
          // isFieldEditableInState passes. Any other mode keeps the inflated default state.
          if(taskSettings.isMHereEnabled() && !taskSettings.isLocked())
            if (isFieldEditableInState(data))
              currencyEditText.setEnabled(true);
            else
              currencyEditText.setEnabled(false);
          else
            currencyEditText.setEnabled(false);
        }
        // Attached before the text is set below, so the loaded value and any default also run the
        // dependency checks.
        currencyEditText.addTextChangedListener(new FormTextWatcher(currencyEditText, data));

        currencyEditText.setText("" + getColumnValue(data.getColumn_name()));
        currencyEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
          @Override
          public void onFocusChange(View focused, boolean hasFocus) {
            validateAndSaveField(data.getColumn_name(), data, textFieldLayout, focused, hasFocus, true);
          }
        });
        applyDefaultValue(data, currencyEditText);

        try {

          if (data.getColection_item() != null) {
            try {
              JSONObject collectionItem = new JSONObject();
              collectionItem.put("collection", data.getColection());
              collectionItem.put("collection_item", data.getColection_item());
              // view_id is the EditText's generated id, so the entry can be matched back to this
              // input.
              collectionItem.put("view_id", currencyEditText.getId());
              collectionItem.put("interface", "text");
              collectionItem.put("collection_used_for", data.getCollection_used_for());
              collectionItem.put("col_state", taskSettings.resolveCollectionState(data.getCollection_state()));
              collectionItem.put("label_name", data.getLabel_name());

              collectionItems.put(collectionItem);
            } catch (JSONException je) {
              je.printStackTrace();
            } catch (Exception ee) {
              ee.printStackTrace();
            }

          }
          addCollectionItem(data);
          // This maps the label to the EditText id. labelViewIds2 maps the same label to the
          // wrapping layout's id.
          labelViewIds.put("" + data.getLabel_name(), currencyEditText.getId());
        } catch (Exception er) {
          er.printStackTrace();
        }

        // Visibility applies to the whole inflated layout, so the hint and icons are hidden along
        // with the input.
        try {
          if (isFieldVisible(data))
            fieldTextLayoutView.setVisibility(View.VISIBLE);
          else
            fieldTextLayoutView.setVisibility(View.GONE);
        } catch (IllegalStateException ise) {
          ise.printStackTrace();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    } catch (IllegalStateException ise) {
      ise.printStackTrace();
    } catch (Exception e) {
      e.printStackTrace();
    }

    // Runs whether or not this field was built, so one bad field does not stop the rest of the
    // form. It gets the new card when one was just made, so the following fields land in it.
    mFormPresenter.renderFields(index, layoutContainer);
  }

  @Override
  public void showFieldLabel(FormsStructureData fieldData) {

  }

  @Override
  public void resetField(FormsStructureData data) {
    try {
      if (data.isValid()) {
        needsNewGroup = true;

        // A checkbox group always gets a card of its own. The flag set above makes the next field
        // start another card.
        ViewGroup layout = createCardLayout();

        LayoutInflater fieldInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View fieldcbLayoutView = fieldInflater.inflate(R.layout.interface_checkbox, null);
        layout.addView(fieldcbLayoutView);
        fieldcbLayoutView.setId(View.generateViewId());

        columnViewIds.put(data.getColumn_name(), fieldcbLayoutView.getId());
        labelViewIds2.put(data.getLabel_name(), fieldcbLayoutView.getId());
        requiredByLabel.put(data.getLabel_name(), data.getIs_required());
        columnByLabel.put(data.getLabel_name(), data.getColumn_name());
        filledByLabel.put(data.getLabel_name(), false);
        accessByLabel.put(data.getLabel_name(), data.getAccess());

        final LinearLayout checkboxContainer = fieldcbLayoutView.findViewById(R.id.lnr_checkbox_container);

        TextView textLabel = fieldcbLayoutView.findViewById(R.id.text_label);
        textLabel.setText("" + DeviceUtils.capitalize(data.getLabel_name()));

        final TextView errorText = fieldcbLayoutView.findViewById(R.id.text_error);

        try {

          TextView msg = fieldcbLayoutView.findViewById(R.id.text_error);
          if (data.getInfo() != null && !data.getInfo().isEmpty()) {
            msg.setText("" + data.getInfo());
            msg.setTextColor(getResources().getColor(R.color.colorLabel));

          }
        } catch (Exception ep) {
          ep.printStackTrace();
        }

        try {
          updateFieldIcons(data, fieldcbLayoutView);
        } catch (Exception fie) {
          fie.printStackTrace();
        }


        // String concatenation turns a null value into the text "null". The stored value is split
        // on commas and matched to option labels ignoring case.
        String selected_value = "" + getColumnValue(data.getColumn_name());
        String[] selectedValues = selected_value.split(",");

        Timber.d("colvalue selected_value "+selected_value);
        RealmList<MastersSelectionOptions> listOptions  = data.getOptions();
        for (int ii = 0; ii < listOptions.size(); ii++) {

          final CheckBox checkBox = new CheckBox(getContext());
          checkBox.setId(View.generateViewId());
          checkBox.setText("" + listOptions.get(ii).getLabel());
          try{
            for (String sValue : selectedValues) {
              if (sValue.equalsIgnoreCase("" + listOptions.get(ii).getLabel())) {
                Timber.d("colvalue selected_value "+sValue);
                checkBox.setChecked(true);
              }
            }

          }catch (Exception e){
            e.printStackTrace();
          }

          checkboxContainer.addView(checkBox);

          checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
              // Rebuilds the whole comma-joined list from every box in container order, not only
              // the one that changed. For example, "A" and "C" checked gives "A,C," and then
              // "A,C".
              String values = "";
              for (int ii = 0; ii < checkboxContainer.getChildCount(); ii++) {
                // The cast expects the container to hold only the CheckBoxes added in the loop
                // above.
                CheckBox cb = (CheckBox) checkboxContainer.getChildAt(ii);
                if (cb.isChecked()) {
                  String hobby = cb.getText() + "";
                  values += hobby + ",";
                  Timber.d("colvalue "+values);
                  // Runs once for each checked option on every change, not only for the one just
                  // toggled.
                  mFormPresenter.checkDependency(hobby, data);


                }
              }
              try {
                // With nothing checked, lastIndexOf returns -1 and substring throws. The catch
                // below leaves values as "", and "" is what gets saved.
                values = values.substring(0, values.lastIndexOf(","));
              } catch (Exception ee) {
                ee.printStackTrace();
              }

              // The error is hidden once something is checked. Unchecking every box does not show
              // it again.
              if (values.length() != 0) {
                errorText.setVisibility(View.GONE);
              }

              mFormPresenter.saveFieldValue(formId2, data.getColumn_name(), values);
              mFormPresenter.updateFieldMarks(formId2, data.getColumn_name(), values,data);
              columnValues.put(data.getColumn_name(), values);
            }
          });
        }

        // modes 5 and 2 are read-only; in mode 3 editing depends on the task settings and the field
        if(formMode == 5 || formMode == 2)
          setViewEnabledRecursive(layout, false);
        else if(formMode == 3){
          if(taskSettings.isMHereEnabled() && !taskSettings.isLocked())
            if (isFieldEditableInState(data))
              setViewEnabledRecursive(layout, true);
            else
              setViewEnabledRecursive(layout, false);
          else
            setViewEnabledRecursive(layout, false);
        }


        if (isFieldVisible(data))
          fieldcbLayoutView.setVisibility(View.VISIBLE);
        else
          fieldcbLayoutView.setVisibility(View.GONE);



        addCollectionItem(data);
      }
    } catch (IllegalStateException ise) {
      ise.printStackTrace();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Enables or disables a field's view and, for a group, every view inside it.
   */
  private void setViewEnabledRecursive(View view, boolean enabled) {
    view.setEnabled(enabled);
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        setViewEnabledRecursive(group.getChildAt(i), enabled);
      }
    }
  }

  /**
   * Sets the capture and delete buttons of the captured-image item at layoutResId and returns its
   * icon so the caller can load the image. On a view-only form (stage 5) delete is hidden and the
   * capture button becomes "view"; otherwise visibility applies to delete and caption to capture.
   * Nothing here is caught, so a missing layout id or child view throws to the caller.
   */
  private ImageView configureCapturedImage(int visibility, int layoutResId, String caption) {
    LinearLayout linearLayout = (LinearLayout) containerLayout.findViewById(layoutResId);
    ImageView capturedIcon = (ImageView) linearLayout.findViewById(R.id.ic_captured_image);
    Button click = (Button) linearLayout.findViewById(R.id.click);
    Button delete = (Button) linearLayout.findViewById(R.id.delete);
    if (taskSettings.getStage() == 5) {
      click.setText(getResources().getString(R.string.text_view));
      delete.setVisibility(View.GONE);
      click.setEnabled(true);
    } else {
      delete.setVisibility(visibility);
      click.setText("" + caption);
      delete.setTextColor(getResources().getColor(R.color.colorRed));
    }
    click.setTextColor(getResources().getColor(R.color.colorGreen));
    return capturedIcon;
  }

  /**
   * As configureCapturedImage for a portrait item, whose image area and icon also take visible;
   * deleteVisibility applies to the delete button.
   */
  private ImageView configurePortraitImageView(int layoutResId, int visible, int deleteVisibility, String caption) {
    Timber.d("portraitViewVisibility " + caption);
    LinearLayout linearLayout = (LinearLayout) containerLayout.findViewById(layoutResId);
    linearLayout.findViewById(R.id.lnr_image_content_layout).setVisibility(visible);
    ImageView capturedIcon = configureCapturedImage(deleteVisibility, layoutResId, caption);
    capturedIcon.setVisibility(visible);
    return capturedIcon;
  }

  /**
   * Records a field bound to an Aadhaar field, in the form bindAadhaarData reads: the Aadhaar
   * field's unique id, the view id, the response key to show and the column name.
   */
  private void addAadhaarBinding(FormsStructureData field, int viewId) {
    try {
      if (field.getIs_bind_aadhaar() != null && field.getIs_bind_aadhaar().equalsIgnoreCase("true")) {
        JSONObject metaData = new JSONObject();
        metaData.put("aadhar_unq_id", field.getAadhaar_unq_id());
        metaData.put("view_id", viewId);
        metaData.put("aadhaar_field", field.getAadhaar_response_field());
        metaData.put("col_name", field.getColumn_name());
        aadhaarFields.put(metaData);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  /**
   * Puts the field's default value into an empty text field; a stored value is kept.
   */
  private void applyDefaultValue(FormsStructureData field, TextView editText) {
    if (editText.getText().toString().isEmpty() && field.getDefault_value() != null && field.getDefault_value().length() != 0) {
      editText.setText(field.getDefault_value());
    }
  }

  /**
   * Sets the card's indicator icons from the field definition: access interfaceId3/interfaceId4
   * mark a mobile field and interfaceId1/interfaceId2 a web field; the mandatory icon shows when
   * is_required is "true", and the arithmetic icon of an interfaceId4Alt field when it has an
   * expression. Other icons stay as inflated.
   */
  private void updateFieldIcons(FormsStructureData field, View view) {
    ImageView icMandatory = view.findViewById(R.id.ic_mandatory);
    ImageView icMobile = view.findViewById(R.id.ic_mobile);
    ImageView icWeb = view.findViewById(R.id.ic_web);
    if (field.getInterface_id().equalsIgnoreCase(FormConstants.interfaceId4Alt)) {
      View icArithmetic = view.findViewById(R.id.ic_arithmetic);
      boolean hasExpression = field.getArithmetic() != null && field.getArithmetic().getExpression() != null
              && field.getArithmetic().getExpression().length() != 0;
      icArithmetic.setVisibility(hasExpression ? View.VISIBLE : View.GONE);
    }
    if (field.getAccess().equalsIgnoreCase(FormConstants.interfaceId3) || field.getAccess().equalsIgnoreCase(FormConstants.interfaceId4)) {
      icMobile.setVisibility(View.VISIBLE);
      icWeb.setVisibility(View.GONE);
    } else if (field.getAccess().equalsIgnoreCase(FormConstants.interfaceId1) || field.getAccess().equalsIgnoreCase(FormConstants.interfaceId2)) {
      icMobile.setVisibility(View.GONE);
      icWeb.setVisibility(View.VISIBLE);
    }
    boolean required = field.getIs_required() != null && field.getIs_required().equalsIgnoreCase("true");
    icMandatory.setVisibility(required ? View.VISIBLE : View.GONE);
  }

  /**
   * Camera settings for a photo or signature field, for the capture screen to return with its
   * result: the card id matches the result back to the field's card. A field without media
   * settings is taken in portrait.
   */
  private CameraSettings buildCameraSettings(FormsStructureData field, int cardId, ViewGroup cardLayout) {
    CameraSettings settings = new CameraSettings();
    settings.setCameraMode(field.getSub_type());
    settings.setSubType(field.getSub_type());
    settings.setCameraOrientation(field.getMedia_Settings() != null && field.getMedia_Settings().getOrientation() != null
            ? field.getMedia_Settings().getOrientation() : FormConstants.accessId1);
    settings.setImageQuality(FormConstants.stateId3);
    settings.setOverlayCoordinated("");
    settings.setOverlayView("");
    settings.setCardId("" + cardId);
    settings.setColName(field.getColumn_name());
    settings.setLabelName(field.getLabel_name());
    settings.setInterfaceType(field.getInterface_id());
    settings.setTaskId(formId2);
    settings.setId(formId2);
    settings.setCameraAccessType("form_interface");
    settings.setIsFaceDetection("false");
    settings.setIsFaceDetected("false");
    settings.setIsAllowEditImage("" + "true".equalsIgnoreCase(field.getIs_allow_edit_image()));
    return settings;
  }

  /**
   * Opens the collection search for a collection-search field. The collection is recorded in
   * clearedCollection, which the requestCode101 result and a later clear read.
   */
  private void openCollectionSearch(FormsStructureData field) {
    try {
      clearedCollection = field.getColection();
      Intent intent = new Intent(getActivity(), CollectionSearch.class);
      intent.putExtra(AppConstants.paramKey, field.getColection());
      intent.putExtra(AppConstants.param1Key, field.getColection_item());
      intent.putExtra(AppConstants.param2Key, buildCollectionArray(clearedCollection) + "");
      startActivityForResult(intent, AppConstants.requestCode101);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Opens the document scanner for a column; its result returns with request code 2001 and the
   * column name. Without the scanner app its store page is opened.
   */
  private void startDocumentScan(String columnName) {
    try {
      if (DeviceUtils.isAppInstalled(getActivity().getApplicationContext(), AppConstants.scannerPackage)) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(AppConstants.scannerPackage, AppConstants.scannerActivityClass));
        if (getActivity().getPackageManager().resolveActivity(intent, 0) != null) {
          intent.putExtra(AppConstants.paramKey, "FeetPort");
          intent.putExtra(AppConstants.param1Key, columnName + "");
          startActivityForResult(intent, 2001);
        }
      } else {
        DeviceUtils.openUrl(getActivity().getApplicationContext(), getString(R.string.docscan_app_url));
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Shows a scanned document in its column's card; the presenter saves a copy of it and reports
   * the saved name back through showKeyValue, as for a captured image.
   */
  private void showScannedDocument(String columnName, String filePath) {
    try {
      Bitmap bitmap = decodeBitmap(filePath);
      View view = containerLayout.findViewById(columnViewIds.get(columnName));
      ImageView imgScannedDoc = view.findViewById(R.id.img_scanned_doc);
      imgScannedDoc.setImageBitmap(bitmap);
      imgScannedDoc.setVisibility(View.VISIBLE);
      view.findViewById(R.id.ic_icon).setVisibility(View.GONE);
      view.findViewById(R.id.delete).setVisibility(View.VISIBLE);
      ((Button) view.findViewById(R.id.scanDocument)).setText(getResources().getString(R.string.text_re_scan_doc) + "");
      mFormPresenter.saveCapturedImage(columnName, bitmap);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Shows the audio screen's result in the card it came from: play, delete and the recorded
   * length after a recording, the record state otherwise. The audio screen has saved the file
   * name as the column's value already.
   */
  private void updateAudioView(AudioDataModel model) {
    try {
      if (!model.getAction().equalsIgnoreCase(getString(R.string.text_play))) {
        setProgressVisibility(model.getViewGroupId());
        return;
      }
      View viewForm = containerLayout.findViewById(model.getViewGroupId());
      Button btnRecord = viewForm.findViewById(R.id.btn_record);
      Button btnDelete = viewForm.findViewById(R.id.btn_delete);
      Chronometer chronometer = viewForm.findViewById(R.id.audio_chronometer);
      btnRecord.setText(getString(R.string.text_play));
      btnDelete.setText(getString(R.string.text_delete));
      btnDelete.setVisibility(View.VISIBLE);
      columnValues.put(model.getColName(), "" + model.getFileName());
      chronometer.setBase(SystemClock.elapsedRealtime() + Long.parseLong(model.getAudioTimeDuration()));
      chronometer.setVisibility(View.VISIBLE);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
