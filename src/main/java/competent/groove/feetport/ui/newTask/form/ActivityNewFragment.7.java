package competent.groove.feetport.ui.newTask.form;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import competent.groove.feetport.R;
import competent.groove.feetport.data.db.model.TaskMedia;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.dynamicform.FormCallback;
import competent.groove.feetport.ui.dynamicform.activity.model.ActivityStructure;
import competent.groove.feetport.ui.dynamicform.activity.presenter.ActivityPresenter;
import competent.groove.feetport.ui.dynamicform.activity.view.ActivityView;
import competent.groove.feetport.ui.audio.view.AudioView;
import competent.groove.feetport.ui.video.VideoCamera2Activity;
import competent.groove.feetport.ui.video.VideoCameraActivity;
import competent.groove.feetport.ui.video.model.VideoConfig;
import competent.groove.feetport.ui.video.player.VideoPlayerActivity;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.CommonUtils;
import competent.groove.feetport.utils.FileUtils;
import competent.groove.feetport.utils.FormConstants;
import competent.groove.feetport.utils.IconUtils;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;
import net.steamcrafted.materialiconlib.MaterialIconView;

public class ActivityNewFragment extends BaseFragment implements FormCallback, SlidingUpPanelLayout.e,
        AudioView, ActivityView,
        h.p.a.a.a_2<List<ActivityStructure>> {

    TaskMetaData taskMetaData;
    CountDownTimer countDownTimer;
    String lastValue = "";
    boolean needsContainer = false;
    HashMap<String, String> valueHashMap;
    @Inject
    ActivityPresenter activityPresenter;

    Bundle savedState;

    List<ActivityStructure> structures;
    HashMap<String, ActivityStructure> structureHashMap;

    @BindView
    LinearLayout containerLayout;
    Bundle arguments;
    ViewGroup headerContainer;
    HashMap<String, Integer> itemIds = new HashMap<>();


    /**
     * Builds the video card for the structure at index i. A null or empty column value returns
     * before anything is added, so only fields that already hold a value get a card here, and
     * needsContainer is set only past that check.
     */
    private void addVideoField2(final int i) {
        Button btnRecord;
        RelativeLayout ic_play_bg;
        try {
            String col_value = structures.get(i).getColumnValue();
            if (col_value == null || col_value.length() == 0)
                return;

            needsContainer = true;
            ViewGroup viewGroup = addBasicCard();
            applyParentMargins(viewGroup);
            // Inflating with a null root means the XML root's layout params are not applied; the
            // view takes its params from addView.
            LayoutInflater vi = (LayoutInflater) (Z6().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
            View v = vi.inflate(R.layout.layout_form_video, null);

            viewGroup.addView(v);
            // handleVideoResult later finds this card by the same view group id, so the id must be
            // set on the card that holds the inflated layout.
            viewGroup.setId(structures.get(i).getViewGroupId());
            final TextView target = (TextView) v.findViewById(R.id.text_image_label);
            target.setText(CommonUtils.capitalize(structures.get(i).getLabelName()));
            btnRecord = (Button) v.findViewById(R.id.btn_record);
            final TextView videoFileSize = (TextView) v.findViewById(R.id.video_file_size);
            final ImageView videoThumb = (ImageView) v.findViewById(R.id.ic_video_preview);
            final MaterialIconView playImage = (MaterialIconView) v.findViewById(R.id.ic_play);
            ic_play_bg = (RelativeLayout) v.findViewById(R.id.ic_play_bg);
            final RelativeLayout imageLayout = (RelativeLayout) v.findViewById(R.id.imageLayout);

            videoThumb.setImageDrawable(IconUtils.IconDrawables.createSizedIcon(Z6(), MaterialDrawableBuilder.IconValue.VIDEO, "#ffffff"));

            try {
                TextView mInfo = (TextView) v.findViewById(R.id.text_error);
                if (structures.get(i).hasInfo()) {
                    mInfo.setVisibility(View.VISIBLE);
                    mInfo.setText("" + structures.get(i).getInfo());
                    mInfo.setTextColor(Z6().getResources().getColor(R.color.colorLabel));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            updateIconVisibility(i, v, null);

            if (structures.get(i).isDisabled()) {
                activityPresenter.setViewsEnabled(v, false);
                btnRecord.setTextColor(Z6().getResources().getColor(R.color.colorDisable));
            } else {
                activityPresenter.setViewsEnabled(v, true);
                btnRecord.setTextColor(Z6().getResources().getColor(R.color.colorGreen));
            }


            // Comes after the disabled check on purpose: a "FromAddContact" launch re-enables the
            // field even when the structure is disabled.
            try {
                if (arguments != null) {
                    String resultFor = arguments.getString("ResultFor");
                    if (resultFor != null && resultFor.equalsIgnoreCase("FromAddContact")) {
                        activityPresenter.setViewsEnabled(v, true);
                        btnRecord.setTextColor(Z6().getResources().getColor(R.color.colorGreen));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A hidden field collapses its content and widens its parent instead of applying the
            // card margins.
            if (structures.get(i).isVisible()) {
                v.setVisibility(View.VISIBLE);
                applyParentMargins(viewGroup);
            } else {
                v.setVisibility(View.GONE);
                fillParentWidth(viewGroup);
            }

            try {
                t.a.a.d("getBitmapFromVideoURL  col_value " + col_value);
                if (col_value != null && col_value.length() != 0) {
                    if (col_value.startsWith("http://") || col_value.startsWith("https://")) {
                        activityPresenter.loadImageAsync(col_value, videoThumb, playImage);
                        // Clears the placeholder icon set above, so the preview stays empty until
                        // the async load fills it.
                        videoThumb.setImageBitmap(null);
                        playImage.setVisibility(View.VISIBLE);
                        ic_play_bg.setVisibility(View.VISIBLE);
                        try {
                            // "%,.2f" gives two decimals with locale grouping, for example 1234.5
                            // MB becomes "1,234.50" where the grouping separator is a comma.
                            String vidosize = String.format("%,.2f", FileUtils.getFileSizeMb(col_value));

                            t.a.a.d("vidosize " + vidosize);
                            videoFileSize.setText(vidosize + " MB");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        videoThumb.setImageBitmap(activityPresenter.getVideoThumbnail(FileUtils.getInternalFilePath(Z6(), col_value)));
                        playImage.setVisibility(View.VISIBLE);
                        ic_play_bg.setVisibility(View.VISIBLE);
                        try {
                            String vidosize = String.format("%,.2f", FileUtils.getFileSizeMb(FileUtils.getInternalFilePath(Z6(), col_value)));
                            t.a.a.d("vidosize 11 " + vidosize);
                            videoFileSize.setText(vidosize + " MB");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    btnRecord.setVisibility(View.VISIBLE);
                    try {
                        // A valid task at stage 5 re-enables the button even for a disabled field,
                        // so the stored video can still be opened.
                        if (taskMetaData.isValid() && taskMetaData.getStage() == 5) {
                            btnRecord.setTextColor(Z6().getResources().getColor(R.color.colorGreen));
                            btnRecord.setEnabled(true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The button's text doubles as its state: click handlers compare it against
                    // text_play to choose between playing and recording, so changing this label or
                    // the string resource changes behaviour.
                    btnRecord.setText(B7(R.string.text_play));
                    videoFileSize.setVisibility(View.GONE);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                btnRecord.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        if (((Button) v).getText().toString().equalsIgnoreCase(B7(R.string.text_play))) {
                            String fileName1 = structures.get(i).getColumnValue();
                            String url;
                            if (fileName1.startsWith("https://") || fileName1.startsWith("http://")) {
                                url = fileName1;
                            } else
                                url = FileUtils.getInternalFilePath(Z6(), fileName1);

                            Intent video = new Intent(Z6(), VideoPlayerActivity.class);
                            video.putExtra(AppConstants.param1Key, structures.get(i).getLabelName());
                            video.putExtra(AppConstants.param2Key, url);
                            r9(video);
                        } else {
                            try {
                                VideoConfig config = activityPresenter.buildVideoConfig(structures.get(i), taskMetaData);
                                t.a.a.d("clickedlabel " + config.getLabelName());

                                // Pick the Camera2 recorder when the device check allows it
                                if (k.a.b.a.e.e.b.o(Z6())) {
                                    Intent intent = new Intent(Z6(), VideoCamera2Activity.class);
                                    intent.putExtra(AppConstants.param1Key, config);
                                    // Both recorders share request code 369, so a single result
                                    // path handles either of them, and the VideoConfig travels
                                    // under param1Key.
                                    startActivityForResult(intent, 369);
                                } else {
                                    Intent intent = new Intent(Z6(), VideoCameraActivity.class);
                                    intent.putExtra(AppConstants.param1Key, config);
                                    startActivityForResult(intent, 369);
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

            try {
                imageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The column value is read at click time rather than captured when the
                        // card is built, so a value stored later is picked up.
                        String fileName1 = structures.get(i).getColumnValue();
                        if (fileName1 != null && fileName1.length() != 0) {

                            String url;
                            if (fileName1.startsWith("https://") || fileName1.startsWith("http://")) {
                                url = fileName1;
                            } else
                                url = FileUtils.getInternalFilePath(Z6(), fileName1);

                            Intent video = new Intent(Z6(), VideoPlayerActivity.class);
                            video.putExtra(AppConstants.param1Key, structures.get(i).getLabelName());
                            video.putExtra(AppConstants.param2Key, url);
                            r9(video);
                        } else {
                            try {
                                VideoConfig config = activityPresenter.buildVideoConfig(structures.get(i), taskMetaData);
                                if (k.a.b.a.e.e.b.o(Z6())) {
                                    Intent intent = new Intent(Z6(), VideoCamera2Activity.class);
                                    intent.putExtra(AppConstants.param1Key, config);
                                    startActivityForResult(intent, 369);
                                } else {
                                    Intent intent = new Intent(Z6(), VideoCameraActivity.class);
                                    intent.putExtra(AppConstants.param1Key, config);
                                    startActivityForResult(intent, 369);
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
     * Expects the address as "lat,lng" in decimal degrees, for example "12.97,77.59" gives
     * LatLng(12.97, 77.59). Parts after the second are ignored, and surrounding spaces are
     * accepted by Double.parseDouble. A null address, fewer than two parts or a non-number throws
     * and is caught, leaving the map untouched.
     */
    private void addLocationMarker(String address, GoogleMap googleMap) {
        try {
            Double lat = 0d;
            Double lng = 0d;
            String[] latLngArr = address.split(",");
            lat = Double.parseDouble(latLngArr[0]);
            lng = Double.parseDouble(latLngArr[1]);
            LatLng latlng = new LatLng(lat, lng);
            try {
                MarkerOptions marker = new MarkerOptions();
                marker.position(latlng);
                marker.Q1("Location");
                marker.P1("Marker Description");
                marker.J(false);

                googleMap.addMarker(marker);
                CameraPosition.Builder b = new CameraPosition.Builder();
                b.target(latlng); // Centers the map on location
                b.e(12);
                googleMap.d(CameraUpdateFactory.newCameraPosition(b.build()));


            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Adds a read-only title/value row to headerContainer, using the structure's label and column
     * value as they stand.
     */
    private void addTextField(int i) {

        try {
            View newLL;
            LayoutInflater vi = (LayoutInflater) (Y8().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
            newLL = vi.inflate(R.layout.layout_form_textview, null);
            headerContainer.addView(newLL);
            newLL.setId(structures.get(i).getViewGroupId());
            TextView target = (TextView) newLL.findViewById(R.id.txtTitle);
            TextView target1 = (TextView) newLL.findViewById(R.id.txtValue);

            target.setText(CommonUtils.capitalize(structures.get(i).getLabelName()));
            target1.setText(structures.get(i).getColumnValue());

        } catch (Exception e) {
            e.printStackTrace();

        }
    }


    /**
     * Opens the external verifier for a mobile or email value. If that package is not installed,
     * the link from hash_key_app_url is opened instead and nothing else happens.
     */
    private void launchHashKeyActivity(String forType, String value, int structureId, int viewGroupId) {
        try {
            if (!CommonUtils.isPackageInstalled(Z6().getApplicationContext(), AppConstants.verifyPackage)) {
                CommonUtils.openUrl(Z6().getApplicationContext(), B7(R.string.hash_key_app_url));
                return;
            }

            Intent intent = new Intent();
            intent.setComponent(new ComponentName(AppConstants.verifyPackage, AppConstants.verifyActivityClass));
            // Stops quietly when the explicit component cannot be resolved, instead of letting
            // startActivityForResult throw.
            if (Z6().getPackageManager().resolveActivity(intent, 0) == null) return;
            try {
                // Any forType other than aadhaarMobileHashKey is sent as "email".
                if (forType.equalsIgnoreCase(AppConstants.aadhaarMobileHashKey))
                    intent.putExtra(AppConstants.param1Key + "", "mobile");
                else
                    intent.putExtra(AppConstants.param1Key + "", "email");

                // Because of the string concatenation, a null value is sent as the text "null".
                intent.putExtra(AppConstants.param2Key, value + "");
                intent.putExtra(AppConstants.paramKey, "DemoApp");
                intent.putExtra(AppConstants.param3Key, structureId);
                intent.putExtra(AppConstants.param4Key, viewGroupId);

                t.a.a.d("unHashAadHaarKeys start Activity Result   ");

                startActivityForResult(intent, AppConstants.requestCode1004);


            } catch (Exception e) {
                e.printStackTrace();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sets the margins on the parent card, not on the group passed in. The values are pixels: 10
     * at the top and 10 at the bottom. They are LinearLayout params, so they only fit when the
     * card sits inside a LinearLayout. A group with no parent throws, and the exception is caught.
     */
    private void applyParentMargins(ViewGroup viewGroup) {
        try {
            ViewGroup card = (ViewGroup) viewGroup.getParent();
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params1.setMargins(0, 10, 0, 10);
            card.setLayoutParams(params1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Matches a finished recording back to its field: the returned VideoConfig's label name is the
     * key into structureHashMap, and that structure's view group id locates the card inside
     * containerLayout. An unknown label or a missing card throws inside the outer try, and nothing
     * is updated or saved.
     */
    private void handleVideoResult(Intent data) {
        try {
            VideoConfig config = data.getParcelableExtra(AppConstants.param1Key);

            final String filePath = config.getFilePath();
            String filename = config.getVideoName();
            t.a.a.d("filepath video  " + filePath + " video name " + filename);
            t.a.a.d("filepath getLabel_name  " + config.getLabelName());

            final ActivityStructure structure = structureHashMap.get(config.getLabelName());

            View v = containerLayout.findViewById(structure.getViewGroupId());
            final Button btnDelete = (Button) v.findViewById(R.id.btn_delete);
            final Button btnRecord = (Button) v.findViewById(R.id.btn_record);
            btnRecord.setText(B7(R.string.text_play));
            final ImageView videoThumb = (ImageView) v.findViewById(R.id.ic_video_preview);
            final MaterialIconView playImage = (MaterialIconView) v.findViewById(R.id.ic_play);
            final RelativeLayout ic_play_bg = (RelativeLayout) v.findViewById(R.id.ic_play_bg);
            final TextView videoFileSize = (TextView) v.findViewById(R.id.video_file_size);
            final RelativeLayout imageLayout = (RelativeLayout) v.findViewById(R.id.imageLayout);
            try {
                videoThumb.setImageBitmap(activityPresenter.getVideoThumbnail(config.getFilePath()));
                playImage.setVisibility(View.VISIBLE);
                ic_play_bg.setVisibility(View.VISIBLE);
                try {
                    String vidosize = String.format("%,.2f", FileUtils.getFileSizeMb(filePath));
                    videoFileSize.setText(vidosize + " MB");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The structure keeps only the video name, while the media row below keeps the full
            // file path from the returned config; playback after a fresh recording uses that path,
            // not the column value.
            structure.setColumnValue(filename);
            // The concatenation stores a null video name as the text "null".
            valueHashMap.put(structure.getColumnName(), filename + "");


            TaskMedia media = new TaskMedia();
            // The row id "<task unq_id>_<column name>" (for example "T7_site_video") is the same
            // key the delete handler passes to clearFileRecord, so both places must build it
            // identically or a delete will miss the saved media row.
            media.setRow_unq_id(taskMetaData.getUnq_id() + "_" + structure.getColumnName());
            media.setTask_unq_id(taskMetaData.getUnq_id());
            media.setForm_id(taskMetaData.getForm_id());
            media.setCol_name(structure.getColumnName());
            media.setCol_value(config.getFilePath());
            media.setInterface_type(FormConstants.interfaceId50);
            activityPresenter.saveTaskMedia(media);

            // Runs after the new value is stored in the structure and valueHashMap, so dependent
            // fields see the recorded video.
            if (structure.hasDependency())
                activityPresenter.performDependency(structure);

            btnDelete.setVisibility(View.VISIBLE);


            try {
                btnDelete.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        playImage.setVisibility(View.GONE);
                        ic_play_bg.setVisibility(View.GONE);
                        videoThumb.setImageDrawable(IconUtils.IconDrawables.createSizedIcon(Z6(), MaterialDrawableBuilder.IconValue.VIDEO, "#ffffff"));
                        v.setVisibility(View.GONE);
                        // Resetting the label to text_record sends the next button click down the
                        // record branch, and the empty string (not null) lets the length check in
                        // the image click handler treat the field as empty.
                        btnRecord.setText(B7(R.string.text_record));
                        structure.setColumnValue("");
                        valueHashMap.put(structure.getColumnName(), "");
                        activityPresenter.clearFileRecord(taskMetaData.getUnq_id() + "_" + structure.getColumnName());
                        videoFileSize.setVisibility(View.GONE);
                    }
                });


            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                imageLayout.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // An empty column value (set by delete) reopens the recorder; otherwise
                        // the just-recorded file is played.
                        if (structure.getColumnValue().length() == 0) {
                            try {
                                VideoConfig config = activityPresenter.buildVideoConfig(structure, taskMetaData);
                                if (k.a.b.a.e.e.b.o(Z6())) {
                                    Intent intent = new Intent(Z6(), VideoCamera2Activity.class);
                                    intent.putExtra(AppConstants.param1Key, config);
                                    startActivityForResult(intent, 369);
                                } else {
                                    Intent intent = new Intent(Z6(), VideoCameraActivity.class);
                                    intent.putExtra(AppConstants.param1Key, config);
                                    startActivityForResult(intent, 369);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            t.a.a.d("videoCaptured playvideo");
                            Intent video = new Intent(Z6(), VideoPlayerActivity.class);
                            video.putExtra(AppConstants.param1Key, structure.getLabelName());
                            video.putExtra(AppConstants.param2Key, config.getFilePath());
                            r9(video);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                btnRecord.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        if (((Button) v).getText().toString().equalsIgnoreCase(B7(R.string.text_play))) {
                            t.a.a.d("videoCaptured playvideo on play");
                            Intent video = new Intent(Z6(), VideoPlayerActivity.class);
                            video.putExtra(AppConstants.param1Key, structure.getLabelName());
                            video.putExtra(AppConstants.param2Key, config.getFilePath());
                            r9(video);
                        } else {
                            t.a.a.d("videoCaptured record video on record");
                            try {
                                VideoConfig config = activityPresenter.buildVideoConfig(structure, taskMetaData);
                                if (k.a.b.a.e.e.b.o(Z6())) {
                                    Intent intent = new Intent(Z6(), VideoCamera2Activity.class);
                                    intent.putExtra(AppConstants.param1Key, config);
                                    startActivityForResult(intent, 369);
                                } else {
                                    Intent intent = new Intent(Z6(), VideoCameraActivity.class);
                                    intent.putExtra(AppConstants.param1Key, config);
                                    startActivityForResult(intent, 369);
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

}
