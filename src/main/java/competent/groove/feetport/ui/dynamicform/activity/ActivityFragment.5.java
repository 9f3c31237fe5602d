package competent.groove.feetport.ui.dynamicform.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.k_2;
import com.google.android.material.textfield.TextInputLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import competent.groove.feetport.R;
import competent.groove.feetport.data.db.model.TaskMedia;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.callback.LocationCallback;
import competent.groove.feetport.location.fetch.GeoLocationTracker;
import competent.groove.feetport.smartlocation.model.LocationTrackingRequest;
import competent.groove.feetport.ui.audio.presenter.AudioPresenter;
import competent.groove.feetport.ui.audio.view.AudioView;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.dynamicform.FormCallback;
import competent.groove.feetport.ui.dynamicform.activity.model.ActivityStructure;
import competent.groove.feetport.ui.dynamicform.activity.presenter.ActivityPresenter;
import competent.groove.feetport.ui.dynamicform.activity.view.ActivityView;
import competent.groove.feetport.ui.video.VideoCamera2Activity;
import competent.groove.feetport.ui.video.VideoCameraActivity;
import competent.groove.feetport.ui.video.model.VideoConfig;
import competent.groove.feetport.ui.video.player.VideoPlayerActivity;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DeviceUtils;
import competent.groove.feetport.utils.FileUtils;
import competent.groove.feetport.utils.FormConstants;
import competent.groove.feetport.utils.IconUtils;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import net.steamcrafted.materialiconlib.MaterialIconView;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Renders a dynamic form built from ActivityStructure entries. It also handles location fill-in,
 * video capture and playback, external key verification and an audio timer.
 */
public class ActivityFragment extends BaseFragment implements FormCallback,
        SlidingUpPanelLayout.e, AudioView,
        ActivityView, h.p.a.a.a_2<List<ActivityStructure>> {

    TaskMetaData taskMetaData;
    List<ActivityStructure> structures;
    MapView mapView;
    /**
     * Keyed by column name; holds the current value of each field.
     */
    HashMap<String, String> fieldValues;
    /**
     * Keyed by label name; used to find the structure that a returned video config belongs to.
     */
    HashMap<String, ActivityStructure> structureByLabel;
    @Inject
    ActivityPresenter activityPresenter;
    @Inject
    AudioPresenter audioPresenter;

    @BindView(R.id.chronometer)
    Chronometer chronometer;

    @BindView(R.id.containerLayout)
    LinearLayout containerLayout;

    int pendingCount;
    @Inject
    PrefsDataManager prefsDataManager;
    long chronometerOffset;
    /**
     * Keyed by parent identifier; each entry maps address part names to view ids in
     * containerLayout.
     */
    JSONObject formJson = new JSONObject();
    String pendingKey = "";
    /**
     * Gates focus-driven tap handling until the form data is in.
     */
    boolean dataLoaded = false;


    /**
     * Places a marker at the device location and zooms to level 12. It then fills the address
     * fields of the group named by parent_identifier.
     */
    private void showCurrentLocation(com.google.android.gms.maps.c mMap, View view, String parent_identifier) {
        try {
            LocationCallback locationCallback = new LocationCallback() {

                @Override
                public void onLocationResult(LocationTrackingRequest locationTrackingRequest) {
                    // Hidden before the null check, so the loading state clears even when no
                    // location came back.
                    hideLoading();
                    if (locationTrackingRequest != null) {
                        Double lat = Double.parseDouble(locationTrackingRequest.getLatitude());
                        Double lng = Double.parseDouble(locationTrackingRequest.getLongitude());

                        LatLng latLng = new LatLng(lat, lng);

                        try {
                            k_2 markerOptions = new k_2();
                            markerOptions.I1(latLng);
                            markerOptions.Q1("I am here location");
                            markerOptions.P1("Marker Description");
                            markerOptions.J(false);
                            mMap.b(markerOptions);

                            CameraPosition.a builder = new CameraPosition.a();
                            builder.c(latLng);
                            builder.e(12.0F);
                            CameraPosition cameraPosition = builder.b();
                            mMap.d(com.google.android.gms.maps.b.a(cameraPosition));

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        String address = locationTrackingRequest.getAddress();


                        try {
                            // formJson keyed by parent_identifier holds the view ids of the
                            // address fields. If any of the five keys is missing, getInt throws
                            // and no field is filled. The marker is already on the map by then.
                            JSONObject formData = formJson.getJSONObject(parent_identifier);
                            EditText houseEt = containerLayout.findViewById(formData.getInt("street"));
                            EditText sectorEt = containerLayout.findViewById(formData.getInt("sector"));
                            EditText cityEt = containerLayout.findViewById(formData.getInt("city"));
                            EditText pinCodeEt = containerLayout.findViewById(formData.getInt("pincode"));
                            EditText locationEt = containerLayout.findViewById(formData.getInt("location"));

                            // A null address leaves every field as it was, after the map was
                            // already updated.
                            if (address == null) {
                                return;
                            }

                            try {
                                // This sentinel text goes into the street field and the other
                                // fields are cleared. The lat,lng location field is left untouched
                                // in this case.
                                if (address.equalsIgnoreCase("no address found")) {
                                    houseEt.setText("" + address);
                                    sectorEt.setText("");
                                    cityEt.setText("");
                                    pinCodeEt.setText("");
                                    return;
                                }

                                if (locationTrackingRequest.getStreet() != null) {
                                    houseEt.setText("" + locationTrackingRequest.getStreet());
                                }

                                if (locationTrackingRequest.getSector() != null) {
                                    sectorEt.setText("" + locationTrackingRequest.getSector());
                                }

                                if (locationTrackingRequest.getCity() != null) {
                                    cityEt.setText("" + locationTrackingRequest.getCity());
                                }

                                if (locationTrackingRequest.getPincode() != null) {
                                    pinCodeEt.setText("" + locationTrackingRequest.getPincode());
                                }

                                // Writes "lat,lng", e.g. "28.61,77.20". This is the same comma
                                // format that showLocationOnMap splits.
                                locationEt.setText("" + locationTrackingRequest.getLatitude().concat(",").concat(locationTrackingRequest.getLongitude()));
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
            };

            GeoLocationTracker geoLocationTracker = new GeoLocationTracker(Z6(), locationCallback);
            geoLocationTracker.onResume();

        } catch (SecurityException sx) {
            sx.printStackTrace();
            hideLoading();
        } catch (Exception e) {
            e.printStackTrace();
            hideLoading();
        }
    }

    private void showLocationOnMap(String data, com.google.android.gms.maps.c mMap) {
        try {
            // Expects "lat,lng". With fewer than two parts or a non-number, an exception is caught
            // and nothing is drawn.
            String[] arr = data.split(",");
            Double lat = Double.parseDouble(arr[0]);
            Double lng = Double.parseDouble(arr[1]);

            LatLng latLng = new LatLng(lat, lng);
            try {
                k_2 markerOptions = new k_2();
                markerOptions.I1(latLng);
                markerOptions.Q1("Location");
                markerOptions.P1("Marker Description");
                markerOptions.J(false);
                mMap.b(markerOptions);

                CameraPosition.a builder = new CameraPosition.a();
                builder.c(latLng);
                builder.e(12.0F);
                mMap.d(com.google.android.gms.maps.b.a(builder.b()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void startKeyVerification(String key, String value, int t1, int t2) {
        try {

            // When the package is missing, its download page opens and nothing else happens. The
            // user has to start verification again after installing.
            if (!DeviceUtils.isPackageInstalled(Z6().getApplicationContext(), AppConstants.verifyPackage)) {
                DeviceUtils.openUrl(Z6().getApplicationContext(), getString(R.string.hash_key_app_url));
                return;
            }

            Intent intent = new Intent();
            intent.setComponent(new ComponentName(AppConstants.verifyPackage,
                    AppConstants.verifyActivityClass));

            // Returns without a message when the component cannot be resolved, so
            // startActivityForResult is never reached without a target.
            if (Z6().getPackageManager().resolveActivity(intent, 0) == null) {
                return;
            }

            // Only the mobile hash key sends "mobile"; every other key is sent as "email".
            if (key.equalsIgnoreCase(AppConstants.aadhaarMobileHashKey)) {
                intent.putExtra("" + AppConstants.param1Key, "mobile");
            } else {
                intent.putExtra("" + AppConstants.param1Key, "email");
            }

            intent.putExtra(AppConstants.param2Key, "" + value);
            intent.putExtra(AppConstants.paramKey, "FeetPort");
            intent.putExtra(AppConstants.param3Key, t1);
            intent.putExtra(AppConstants.param4Key, t2);
            t.a.a.d("unHashAadHaarKeys start Activity Result   ");
            // The outcome comes back through onActivityResult under requestCodeKeyVerification.
            startActivityForResult(intent, AppConstants.requestCodeKeyVerification);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the thumbnail and size of a recorded video and stores its name as the field value. It
     * saves the file as task media and then rewires delete, tap and record/play for that field.
     */
    private void onVideoCaptured(Intent intent) {
        try {
            VideoConfig config = (VideoConfig) intent.getParcelableExtra(AppConstants.param1Key);
            String filepath = config.getFilePath();
            String video_name = config.getVideoName();
            t.a.a.d("filepath video  " + filepath + " video name " + video_name);
            t.a.a.d("filepath getLabel_name  " + config.getLabelName());
            // The lookup is by the label name carried in the returned config. If no structure has
            // that label, the result is null and the outer catch skips the whole update.
            ActivityStructure structure = structureByLabel.get(config.getLabelName());

            View view = containerLayout.findViewById(structure.getViewGroupId());
            Button btn_delete = view.findViewById(R.id.btn_delete);
            Button btn_record = view.findViewById(R.id.btn_record);
            btn_record.setText(getString(R.string.text_play));

            ImageView ic_video_preview = view.findViewById(R.id.ic_video_preview);
            MaterialIconView playIcon = view.findViewById(R.id.ic_play);
            RelativeLayout ic_play_bg = view.findViewById(R.id.ic_play_bg);
            TextView video_file_size = view.findViewById(R.id.video_file_size);
            RelativeLayout imageLayout = view.findViewById(R.id.imageLayout);

            try {
                Bitmap bmThumbnail;
                bmThumbnail = activityPresenter.getVideoThumbnail(config.getFilePath());
                ic_video_preview.setImageBitmap(bmThumbnail);
                playIcon.setVisibility(View.VISIBLE);
                ic_play_bg.setVisibility(View.VISIBLE);
                try {
                    // Two decimals with grouping, e.g. 1234.5 becomes "1,234.50 MB". Separators
                    // follow the default locale.
                    String size = String.format("%,.2f", FileUtils.getFileSizeMb(filepath)) + " MB";
                    video_file_size.setText(size);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            structure.setColumnValue(video_name);
            fieldValues.put(structure.getColumnName(), "" + video_name);


            TaskMedia taskMedia = new TaskMedia();
            // The row id is the task unq id, "_", then the column name, e.g. "T42" and "video1"
            // give "T42_video1". The delete handler builds the same string for clearFileRecord, so
            // both must stay in step.
            taskMedia.setRow_unq_id(taskMetaData.getUnq_id() + "_" + structure.getColumnName());
            taskMedia.setTask_unq_id(taskMetaData.getUnq_id());
            taskMedia.setForm_id(taskMetaData.getForm_id());
            taskMedia.setCol_name(structure.getColumnName());
            taskMedia.setCol_value(config.getFilePath());
            taskMedia.setInterface_type(FormConstants.interfaceVideo);

            activityPresenter.saveTaskMedia(taskMedia);

            // The dependency runs after the new value is set in both the structure and
            // fieldValues, so dependents see it.
            if (structure.hasDependency()) {
                activityPresenter.performDependency(structure);
            }


            btn_delete.setVisibility(View.VISIBLE);
            try {
                btn_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View btn) {
                        playIcon.setVisibility(View.GONE);
                        ic_play_bg.setVisibility(View.GONE);
                        ic_video_preview.setImageDrawable(IconUtils.createSizedIcon(Z6(),
                                net.steamcrafted.materialiconlib.a.b.VIDEO, "#ffffff"));
                        btn.setVisibility(View.GONE);
                        btn_record.setText(getString(R.string.text_record));
                        structure.setColumnValue("");
                        fieldValues.put(structure.getColumnName(), "");

                        activityPresenter.clearFileRecord(taskMetaData.getUnq_id() + "_" + structure.getColumnName());
                        video_file_size.setVisibility(View.GONE);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }


            try {
                imageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // An empty column value means no video is kept, so a tap records;
                        // otherwise it plays the file from this capture. Delete sets the value to
                        // "" to route taps back to recording.
                        if (structure.getColumnValue().length() == 0) {
                            try {
                                VideoConfig nextConfig = activityPresenter.buildVideoConfig(structure, taskMetaData);
                                // picks the Camera2 based recorder when the device supports it
                                if (k.a.b.a.e.e.b.o(Z6())) {
                                    Intent intent1 = new Intent(Z6(), VideoCamera2Activity.class);
                                    intent1.putExtra(AppConstants.param1Key, nextConfig);
                                    // Both recorders use request code 369, so the result arrives
                                    // on the same code whichever one ran.
                                    startActivityForResult(intent1, 369);
                                } else {
                                    Intent intent1 = new Intent(Z6(), VideoCameraActivity.class);
                                    intent1.putExtra(AppConstants.param1Key, nextConfig);
                                    startActivityForResult(intent1, 369);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            t.a.a.d("videoCaptured playvideo");
                            Intent intent1 = new Intent(Z6(), VideoPlayerActivity.class);
                            intent1.putExtra(AppConstants.param1Key, structure.getLabelName());
                            intent1.putExtra(AppConstants.param2Key, config.getFilePath());
                            startActivity(intent1);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                btn_record.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The button's label is the only record of its state. If it reads
                        // text_play it plays; any other text records again. Delete puts
                        // text_record back.
                        if (((Button) view).getText().toString().equalsIgnoreCase(getString(R.string.text_play))) {
                            t.a.a.d("videoCaptured playvideo on play");
                            Intent intent1 = new Intent(Z6(), VideoPlayerActivity.class);
                            intent1.putExtra(AppConstants.param1Key, structure.getLabelName());
                            intent1.putExtra(AppConstants.param2Key, config.getFilePath());
                            startActivity(intent1);
                        } else {

                            t.a.a.d("videoCaptured record video on record");
                            try {
                                VideoConfig nextConfig = activityPresenter.buildVideoConfig(structure, taskMetaData);
                                // picks the Camera2 based recorder when the device supports it
                                if (k.a.b.a.e.e.b.o(Z6())) {
                                    Intent intent1 = new Intent(Z6(), VideoCamera2Activity.class);
                                    intent1.putExtra(AppConstants.param1Key, nextConfig);
                                    startActivityForResult(intent1, 369);
                                } else {
                                    Intent intent1 = new Intent(Z6(), VideoCameraActivity.class);
                                    intent1.putExtra(AppConstants.param1Key, nextConfig);
                                    startActivityForResult(intent1, 369);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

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
     * Attaches the tap and focus handling for the structure at position; each listener is set in
     * its own try.
     */
    private void bindFocusListeners(View view, int position, String columnName, TextInputLayout text_input_layout) {


        try {
            // The tap listener is attached only for an API trigger with Array output on the onTap
            // event. If this check throws, the focus listener is still attached, because it sits
            // in its own try.
            if (structures.get(position).isApiTrigger()
                    && structures.get(position).getApiOutputType().equalsIgnoreCase("Array")
                    && structures.get(position).getApiEvent().equalsIgnoreCase("onTap")) {

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        t.a.a.d("afterTextChanged viewFocusClickListener click  ");
                        handleItemTap(position);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {

                    t.a.a.d("afterTextChanged viewFocusListener hasFocus  " + b);

                    try {
                        if (b) {
                            // Gaining focus opens the tap handling only once dataLoaded is true.
                            // Focus gained earlier only reaches the presenter below.
                            if (dataLoaded) {
                                handleItemTap(position);
                            }
                        }
                        // The presenter is told about both focus gain and focus loss.
                        activityPresenter.onFocusChanged(Z6(), structures.get(position), columnName, text_input_layout, view, b, true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    private void addVerticalSpacing(ViewGroup view) {
        try {
            // The margins go on the parent and replace its layout params. They take effect only
            // when that parent sits in a LinearLayout. With no parent the call throws and is
            // caught.
            ViewGroup parentItem = (ViewGroup) view.getParent();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int dpAsPixels = 10;
            params.setMargins(0, dpAsPixels, 0, dpAsPixels);
            parentItem.setLayoutParams(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void removeVerticalSpacing(ViewGroup view) {
        try {
            ViewGroup parentItem = (ViewGroup) view.getParent();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int dpAsPixels = 0;
            params.setMargins(0, dpAsPixels, 0, dpAsPixels);
            parentItem.setLayoutParams(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void syncChronometer() {
        try {
            // Stores the base minus the current elapsed time, which is minus the time shown. For
            // example, base 1000 and now 6000 give -5000, i.e. 5 s shown. Adding it to a later
            // elapsedRealtime() gives a base that shows the same 5 s. It is read before the audio
            // is stopped.
            chronometerOffset = chronometer.getBase() - SystemClock.elapsedRealtime();
            audioPresenter.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Binds collection values into formJson and, when the collection was saved, removes the
     * pending task.
     */
    private void collectCollectionValues(JSONObject formJson, boolean isCollectionSaved) {
        for (int i = 0; i < structures.size(); i++) {

            // Each structure has its own try, so one failing entry does not stop the rest from
            // binding.
            try {

                ActivityStructure structure = structures.get(i);
                String collection_used_for = structure.getCollectionUsedFor();
                int col_state = structure.getCollectionState();
                t.a.a.d("colection collection_used_for " + collection_used_for);
                t.a.a.d("colection col_state " + col_state);
                // A state of 0 skips the structure. A null "used for" always binds; otherwise only
                // populateKey binds.
                if (col_state == 0) {
                    continue;
                }

                if (collection_used_for == null) {
                    bindStructure(structure, formJson, isCollectionSaved);
                    continue;
                }

                if (collection_used_for.equalsIgnoreCase(FormConstants.populateKey)) {
                    bindStructure(structure, formJson, isCollectionSaved);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (isCollectionSaved) {
            try {
                t.a.a.d("deleetecollection searched_collection_item  " + pendingKey);
                // The group key is the organization followed by pendingKey, e.g. "ORG1" and "abc"
                // give "ORG1abc". With the default empty pendingKey it is the organization alone.
                String group_key = prefsDataManager.getOrganization().concat(pendingKey);
                activityPresenter.removeTask(group_key);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


}
