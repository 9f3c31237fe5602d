package competent.groove.feetport.ui.newTask.form;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.textfield.TextInputLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.callback.LocationCallback;
import competent.groove.feetport.location.fetch.GeoLocationTracker;
import competent.groove.feetport.smartlocation.model.LocationTrackingRequest;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.dynamicform.FormCallback;
import competent.groove.feetport.ui.dynamicform.activity.model.ActivityStructure;
import competent.groove.feetport.ui.dynamicform.activity.presenter.ActivityPresenter;
import competent.groove.feetport.ui.dynamicform.activity.view.ActivityView;
import competent.groove.feetport.ui.audio.view.AudioView;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DeviceUtils;
import competent.groove.feetport.utils.FileUtils;
import competent.groove.feetport.utils.image.AzureSasUtils;
import competent.groove.feetport.utils.image.PicassoHelper;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import net.steamcrafted.materialiconlib.MaterialIconView;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityNewFragment extends BaseFragment implements FormCallback, SlidingUpPanelLayout.e,
        AudioView, ActivityView, h.p.a.a.a_2<List<ActivityStructure>> {

    private static final String[] REQUIRED_PERMISSIONS = new String[]{
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    @Inject
    ActivityPresenter activityPresenter;
    List<ActivityStructure> structures;
    @BindView(R.id.containerLayout)
    LinearLayout containerLayout;
    Bundle savedState;
    /**
     * Maps a field key to a JSON object of the view ids that belong to that field.
     */
    JSONObject formData = new JSONObject();
    String lastValue = "";
    boolean needsContainer = false;
    String imagePath;
    /**
     * Column value of each image field mapped to its stored path or URL.
     */
    HashMap<String, String> imagePaths = new HashMap<>();
    HashMap<String, Integer> itemIds = new HashMap<>();
    CountDownTimer countDownTimer;
    @Inject
    DataManager mDataManager;

    /**
     * Shows or hides the indicator icons of one form field from its structure. Each icon has its
     * own try, so a layout lacking one icon still updates the others.
     */
    private void updateIconVisibility(final int position, View collectionView, TextInputLayout viewGroup) {
        try {


            ImageView iThreeDots, imgDependent;

            ImageView ivMobile, ivWeb;
            final MaterialIconView ivSearchDependent;

            iThreeDots = (ImageView) collectionView.findViewById(R.id.ic_mandatory);
            imgDependent = (ImageView) collectionView.findViewById(R.id.ic_dependent);

            ivMobile = (ImageView) collectionView.findViewById(R.id.ic_mobile);
            ivWeb = (ImageView) collectionView.findViewById(R.id.ic_web);
            ivSearchDependent = (MaterialIconView) collectionView.findViewById(R.id.ic_search_dependent);

            ActivityStructure tempDto = structures.get(position);

            try {
                MaterialIconView ivArithmetic = (MaterialIconView) collectionView.findViewById(R.id.ic_arithmetic);

                if (tempDto.isArithmeticField()) {
                    ivArithmetic.setVisibility(View.VISIBLE);
                } else {
                    ivArithmetic.setVisibility(View.GONE);
                }

            } catch (Exception e) {

            }

            try {
                // Mobile and web icons are exclusive: exactly one of them is shown.
                if (tempDto.isMobileAccess()) {
                    ivMobile.setVisibility(View.VISIBLE);
                    ivWeb.setVisibility(View.GONE);
                } else {
                    ivMobile.setVisibility(View.GONE);
                    ivWeb.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {

            }
            try {
                if (tempDto.isRequired()) {
                    iThreeDots.setVisibility(View.VISIBLE);
                } else {
                    iThreeDots.setVisibility(View.GONE);
                }
            } catch (Exception e) {

            }
            try {
                if (tempDto.hasDependency()) {
                    imgDependent.setVisibility(View.VISIBLE);
                } else {
                    imgDependent.setVisibility(View.GONE);
                }
            } catch (Exception e) {

            }
            if (tempDto.isSearchDependent()) {
                ivSearchDependent.setVisibility(View.VISIBLE);
            } else {
                ivSearchDependent.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }
        // Runs even when the icon updates fail, but it reads structures again outside any try, so
        // a bad position still throws here.
        addCollectionItem(structures.get(position));
    }

    /**
     * Builds the card for an image or signature field at the given index of structures, shows the
     * stored image or a placeholder, and opens the image viewer on tap.
     */
    private void addPortraitImage2(final int index) {
        try {
            needsContainer = true;
            ViewGroup linearLayout = addBasicCard();
            applyParentMargins(linearLayout);
            LayoutInflater inflater = (LayoutInflater) Y8()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View collectionView = inflater.inflate(R.layout.layout_form_portrait_image, null);
            linearLayout.addView(collectionView);
            // The card takes the id from the structure so it can be looked up later.
            linearLayout.setId(structures.get(index).getViewGroupId());
            t.a.a.d("addPortraitImage id " + linearLayout.getId());
            TextView txtTitle = (TextView) collectionView.findViewById(R.id.txtTitle);
            TextView txtDescription = (TextView) collectionView.findViewById(R.id.txtDescription);
            txtTitle.setText(DeviceUtils.capitalize(structures.get(index).getLabelName()));
            try {
                if (structures.get(index).hasInfo()) {
                    txtDescription.setVisibility(View.VISIBLE);
                    txtDescription.setText("" + structures.get(index).getInfo());
                    txtDescription.setTextColor(Y8().getResources().getColor(R.color.colorLabel));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Hidden cards drop the parent margins. If this step throws, the method returns before
            // the image and click handler are set up.
            try {
                if (structures.get(index).isVisible()) {
                    linearLayout.setVisibility(View.VISIBLE);
                    applyParentMargins(linearLayout);
                } else {
                    linearLayout.setVisibility(View.GONE);
                    fillParentWidth(linearLayout);
                }
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            try {
                // Concatenating with "" turns a null column value into the text "null", so
                // colValue is never null; such a value is not empty and takes the local-file
                // branch below.
                final String colValue = "" + structures.get(index).getColumnValue();
                ImageView imageView = (ImageView) collectionView.findViewById(R.id.ic_captured_image);
                // Keyed by the raw column value, the same key the click handler reads back, so a
                // later change to this entry changes what the viewer opens.
                imagePaths.put(structures.get(index).getColumnValue(), colValue);
                if (!colValue.isEmpty() && colValue != null) {
                    // URLs are resolved against the company before loading; any other value is
                    // read as a file in internal storage.
                    if (colValue.startsWith("http://") || colValue.startsWith("https://")) {
                        String path = AzureSasUtils.resolveFileUrl(colValue, mDataManager.getCompany());
                        PicassoHelper.loadImage("" + path, imageView, Y8());
                        // The tag records whether a real image is present, not which icon shows:
                        // loaded images get the signature drawable id, and both placeholders get
                        // the camera drawable id, even the signature one.
                        imageView.setTag(R.drawable.ic_interface_default_signature);
                    } else {
                        try {
                            String path = FileUtils.getInternalFilePath(Y8(), colValue);
                            imageView.setImageBitmap(activityPresenter.getBitmapFromFile(path));
                            imageView.setTag(R.drawable.ic_interface_default_signature);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Dependent fields are only updated when the field already holds a value.
                    try {
                        if (structures.get(index).hasDependency()) {
                            activityPresenter.performDependency(structures.get(index));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        // A null interface type throws here and leaves the image empty.
                        if (structures.get(index).getInterfaceType().equals("sign_portrait")) {
                            imageView.setImageResource(R.drawable.ic_interface_default_signature);
                            imageView.setTag(R.drawable.ic_interface_default_camera);
                        } else {
                            imageView.setImageResource(R.drawable.ic_interface_default_camera);
                            imageView.setTag(R.drawable.ic_interface_default_camera);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                ((RelativeLayout) collectionView.findViewById(R.id.imageLayout)).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        try {
                            if (v instanceof ViewGroup) {
                                View view = null;
                                ViewGroup vGroup = (ViewGroup) v;
                                for (int x = 0; x < vGroup.getChildCount(); x++) {
                                    view = vGroup.getChildAt(x);
                                    if (view instanceof ImageView) {
                                        break;
                                    }
                                }
                            }
                            // The path is read from imagePaths at click time; the captured
                            // colValue only appears in the log line.
                            imagePath = imagePaths.get(structures.get(index).getColumnValue());
                            t.a.a.d("imagesArray  " + imagePaths + " col value " + colValue + "path " + imagePath);
                            Intent intent = new Intent(Y8(), competent.groove.feetport.ui.camera.ImageView.class);
                            intent.putExtra(AppConstants.paramKey, imagePath);
                            intent.putExtra(AppConstants.param1Key, structures.get(index).getLabelName());
                            r9(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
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
     * Places a marker at the current position on the map and fills the address fields stored under
     * key in formData.
     */
    private void fillAddressFromLocation(GoogleMap googleMap, View collectionView, String key) {
        try {
            GeoLocationTracker MyLocation = new GeoLocationTracker(Z6(), new LocationCallback() {
                @Override
                public void onLocationResult(LocationTrackingRequest location) {
                    // The loader is hidden before the null check, so a null result also dismisses
                    // it.
                    hideLoading();
                    JSONObject jsonObject;
                    if (location != null) {

                        // Coordinates arrive as strings and are parsed before use.
                        Double lat = Double.parseDouble(location.getLatitude());
                        Double lng = Double.parseDouble(location.getLongitude());

                        LatLng latLng = new LatLng(lat, lng);

                        try {
                            googleMap.addMarker(new MarkerOptions().position(latLng).Q1("I am here location").P1("Marker Description").J(false));
                            CameraPosition.Builder cameraBuilder = new CameraPosition.Builder();
                            cameraBuilder.target(latLng);
                            cameraBuilder.e(12f);
                            CameraPosition cameraPosition = cameraBuilder.build();
                            googleMap.d(CameraUpdateFactory.newCameraPosition(cameraPosition));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        String address = location.getAddress();
                        try {
                            // The entry for this key holds the view ids of the street, sector,
                            // city, pincode and location fields; if the entry is missing, nothing
                            // is filled in.
                            jsonObject = formData.getJSONObject(key);
                            EditText streetNumber = (EditText) containerLayout.findViewById(jsonObject.getInt("street"));
                            EditText sector = (EditText) containerLayout.findViewById(jsonObject.getInt("sector"));
                            EditText city = (EditText) containerLayout.findViewById(jsonObject.getInt("city"));
                            EditText pincode = (EditText) containerLayout.findViewById(jsonObject.getInt("pincode"));
                            EditText location1 = (EditText) containerLayout.findViewById(jsonObject.getInt("location"));
                            // With no address the marker stays on the map but the form fields are
                            // left unchanged.
                            if (address == null) {
                                return;
                            }
                            try {
                                // The "no address found" result, in any letter case, goes into the
                                // street field and clears sector, city and pincode; the location
                                // field is left as it was.
                                if (address.equalsIgnoreCase("no address found")) {
                                    streetNumber.setText("" + address);
                                    sector.setText("");
                                    city.setText("");
                                    pincode.setText("");
                                } else {
                                    // A missing part is written as empty text, so values from an
                                    // earlier lookup do not linger.
                                    if (location.getStreet() != null) {
                                        streetNumber.setText("" + location.getStreet());
                                    } else {
                                        streetNumber.setText("");
                                    }
                                    if (location.getSector() != null) {
                                        sector.setText("" + location.getSector());
                                    } else {
                                        sector.setText("");
                                    }
                                    if (location.getCity() != null) {
                                        city.setText("" + location.getCity());
                                    } else {
                                        city.setText("");
                                    }
                                    if (location.getPincode() != null) {
                                        pincode.setText("" + location.getPincode());
                                    } else {
                                        pincode.setText("");
                                    }
                                    String latLongEdt;
                                    // Raw latitude and longitude strings joined by a comma, e.g.
                                    // "28.61" and "77.20" give "28.61,77.20".
                                    latLongEdt = location.getLatitude() + "," + location.getLongitude();
                                    location1.setText("" + latLongEdt);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            MyLocation.onResume();
        } catch (SecurityException e) {
            e.printStackTrace();
            hideLoading();
        } catch (Exception e) {
            e.printStackTrace();
            hideLoading();
        }
    }

}
