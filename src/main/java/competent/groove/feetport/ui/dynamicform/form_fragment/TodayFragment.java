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
import competent.groove.feetport.ui.dynamicform.form_fragment.view.FormMvpView;
import competent.groove.feetport.ui.settings.downloadDrivers.DeviceDriversActivity;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.BitmapUtils;
import competent.groove.feetport.utils.DeviceUtils;
import competent.groove.feetport.utils.FormConstants;
import competent.groove.feetport.utils.dialogs.CustomAlerts;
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

public class TodayFragment extends BaseFragment implements FormMvpView, FormCallback {

    /**
     * Form id passed to the presenter and used as the prefix of stored collection keys.
     */
    String formId2 = "";

    @BindView(R.id.container_layout)
    LinearLayout containerLayout;


    /**
     * Form type to an object of address view ids, read when the location result arrives.
     */
    JSONObject addressFieldIds = new JSONObject();

    JSONArray collectionItems = new JSONArray();
    /**
     * Name of the collection currently being bound or cleared; only its entries are touched.
     */
    String clearedCollection = "";

    /**
     * Also used as the view id of the page that holds the collection close icon.
     */
    int currentPageIndex;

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

            GeoLocationTracker geoLocationTracker = new GeoLocationTracker(Z6(), new LocationCallback() {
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
                    markerOptions.Q1("I am here location");
                    markerOptions.P1("Marker Description");
                    markerOptions.J(false);
                    map.addMarker(markerOptions);

                    //move map camera
                    CameraPosition.Builder builder = new CameraPosition.Builder();
                    builder.target(latLng);
                    builder.e(12f);
                    CameraPosition cameraPosition = builder.build();
                    map.d(CameraUpdateFactory.newCameraPosition(cameraPosition));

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
                        map.h(new GoogleMap.a() {
                            @Override
                            public void U() {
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
                            mFormPresenter.updateFieldValue(formId2, metaData.getString("col_name"),
                                    "" + ((EditText) view).getText());
                        }
                    } else {
                        try {
                            // Fields that are not EditText are treated as pictures, with the value
                            // decoded from its string form into a bitmap.
                            Bitmap bitmap = BitmapUtils.stringToBitmap(aadharData.getString(metaData.getString("aadhaar_field")));
                            ImageView imageView = configurePortraitImageView(metaData.getInt("view_id"),
                                    0, 0, v7().getString(R.string.text_reclick));

                            imageView.setImageBitmap(bitmap);
                            // The signature drawable id in the tag marks the image as filled; the
                            // reset code uses the camera drawable id for an empty one.
                            imageView.setTag(R.drawable.ic_interface_default_signature);

                            mFormPresenter.updateFieldImage(metaData.getString("col_name"), bitmap);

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
                } else if (colusedfor.equalsIgnoreCase(FormConstants.COLLECTION_USAGE_FORM)) {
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
                            ((EditText) editText).setText(valueName);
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
                                                0, v7().getString(R.string.text_reclick));

                                        // The stored value is a blob name; the URL is built from
                                        // it and the storage token before loading.
                                        PicassoHelper.loadImage("" + AzureSasUtils.buildUrl(valueName,
                                                mDataManager.getStorageToken()), imageView, Z6());
                                        imageView.setTag(R.drawable.ic_interface_default_signature);

                                        // The value is recorded both in the presenter and in
                                        // columnValues so the two stay in step.
                                        mFormPresenter.updateFieldValue(formId2, "" + jsonObject.getString("col_name"), valueName);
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
                                        ImageView imageView = configureCapturedImage(0, viewId, v7().getString(R.string.text_reclick));

                                        // Landscape captures are cropped to fill the view, while
                                        // placeholders below are centred unscaled.
                                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

                                        PicassoHelper.loadScaledImage("" + AzureSasUtils.buildUrl(
                                                valueName, mDataManager.getStorageToken()), imageView, Z6());
                                        imageView.setTag(R.drawable.ic_interface_default_signature);

                                        mFormPresenter.updateFieldValue(formId2, "" + jsonObject.getString("col_name"), valueName);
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
                                        ImageView imageView = configurePortraitImageView(viewId, 0, 0, v7().getString(R.string.text_retake));

                                        PicassoHelper.loadScaledImage("" + AzureSasUtils.buildUrl(valueName,
                                                mDataManager.getStorageToken()), imageView, Z6());
                                        imageView.setTag(R.drawable.ic_interface_default_signature);

                                        mFormPresenter.updateFieldValue(formId2,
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
                                        ImageView imageView = configureCapturedImage(0, viewId, v7().getString(R.string.text_retake));
                                        PicassoHelper.loadImage("" + AzureSasUtils.buildUrl(valueName,
                                                mDataManager.getStorageToken()), imageView, Z6());
                                        imageView.setTag(R.drawable.ic_interface_default_signature);
                                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

                                        mFormPresenter.updateFieldValue(formId2, "" + jsonObject.getString("col_name"), valueName);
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
                                v7().getString(R.string.text_click));
                        imageView.setImageResource(R.drawable.ic_interface_default_camera);

                        imageView.setTag(R.drawable.ic_interface_default_camera);

                        mFormPresenter.updateFieldValue(formId2, "" + jsonObject.getString("col_name"), "");
                        columnValues.put("" + jsonObject.getString("col_name"), "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;

                } else if (interface1.equalsIgnoreCase("image_landscape")) {
                    try {
                        ImageView imageView = configureCapturedImage(View.GONE, viewId,
                                v7().getString(R.string.text_click));
                        imageView.setImageResource(R.drawable.ic_interface_default_camera);

                        imageView.setTag(R.drawable.ic_interface_default_camera);

                        imageView.setScaleType(ImageView.ScaleType.CENTER);

                        mFormPresenter.updateFieldValue(formId2, "" + jsonObject.getString("col_name"), "");
                        columnValues.put("" + jsonObject.getString("col_name"), "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                } else if (interface1.equalsIgnoreCase("sign_portrait")) {
                    try {
                        ImageView imageView = configurePortraitImageView(viewId, 0, View.GONE,
                                v7().getString(R.string.text_take));
                        imageView.setImageResource(R.drawable.ic_interface_default_signature);

                        // The tag stays the camera drawable id even though a signature placeholder
                        // is shown; elsewhere the camera id in the tag marks an empty field and
                        // the signature id a filled one, whatever picture is displayed.
                        imageView.setTag(R.drawable.ic_interface_default_camera);

                        mFormPresenter.updateFieldValue(formId2, "" + jsonObject.getString("col_name"), "");
                        columnValues.put("" + jsonObject.getString("col_name"), "");

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                } else if (interface1.equalsIgnoreCase("sign_landscape")) {
                    try {
                        ImageView imageView = configureCapturedImage(View.GONE, viewId, v7().getString(R.string.text_take));
                        imageView.setImageResource(R.drawable.ic_interface_default_signature);

                        imageView.setTag(R.drawable.ic_interface_default_camera);
                        imageView.setScaleType(ImageView.ScaleType.CENTER);

                        mFormPresenter.updateFieldValue(formId2, "" + jsonObject.getString("col_name"), "");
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

                    CustomAlerts.showConfirmAlert(Z6(), "", "Data of all fields will be cleared ", new ActionCallback() {
                        @Override
                        public void onConfirm() {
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
            Timber.d("bioauth " + DeviceUtils.isAppInstalled(Z6().getApplicationContext(), AppConstants.BIO_AUTH_PACKAGE));
            if (!DeviceUtils.isAppInstalled(Z6().getApplicationContext(), AppConstants.BIO_AUTH_PACKAGE)) {
                DeviceUtils.openUrl(Z6().getApplicationContext(), "" + B7(R.string.bio_app_url));
                return;
            }

            // "otp" in any case selects OTP authentication; every other value uses a biometric
            // device.
            if (formsStructureData.getAadhaar_by().equalsIgnoreCase("otp")) {

                mFormPresenter.authenticateByOtp(formsStructureData, true);
            } else {

                // start bioauth depending upon the device
                if (mPrefsDataManager.getBioDeviceName().equalsIgnoreCase("")) {
                    Intent intent = new Intent(Z6(), DeviceDriversActivity.class);
                    r9(intent);
                    return;
                }
                mFormPresenter.authenticateByDevice(formsStructureData, mPrefsDataManager.getBioDeviceName());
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
                                msg = "" + Z6().getResources().getString(R.string.error_phone_validation);
                            } else {
                                msg = "Minimum value can be " + formsStructureData.getMin_length() + ".";
                            }

                            showError6(inputLayout, "" + msg);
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
                            msg = "" + Z6().getResources().getString(R.string.error_phone_validation);
                        } else {
                            msg = "Maximum value can be " + formsStructureData.getMax_length() + ".";
                        }
                        showError6(inputLayout, "" + msg);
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

}
