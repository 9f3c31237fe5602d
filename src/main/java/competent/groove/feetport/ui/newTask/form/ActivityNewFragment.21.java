package competent.groove.feetport.ui.newTask.form;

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
import com.google.android.gms.maps.MapView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.ui.audio.view.AudioView;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.dynamicform.FormCallback;
import competent.groove.feetport.ui.dynamicform.activity.model.ActivityStructure;
import competent.groove.feetport.ui.dynamicform.activity.presenter.ActivityPresenter;
import competent.groove.feetport.ui.dynamicform.activity.view.ActivityView;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DeviceUtils;
import competent.groove.feetport.utils.FileUtils;
import competent.groove.feetport.utils.image.AzureSasUtils;
import competent.groove.feetport.utils.image.PicassoHelper;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import org.json.JSONObject;

/**
 * Form fragment that builds image and signature fields from ActivityStructure entries and saves
 * and validates form values on teardown.
 */
public class ActivityNewFragment extends BaseFragment implements FormCallback, SlidingUpPanelLayout.e, AudioView, ActivityView, h.p.a.a.a_2<List<ActivityStructure>> {

    /**
     * Static, so the flag and the page index are shared by every instance of this fragment, not
     * kept per form.
     */
    public static boolean checkValidations;
    private static int currentPage;
    Bundle arguments;
    TaskMetaData taskMetaData;
    List<ActivityStructure> structures;
    Bundle extras;
    MapView mapView;
    ImageView capturedImageView;
    String imagePath;
    HashMap<String, String> fieldValues;
    @Inject
    ActivityPresenter activityPresenter;
    @BindView(R.id.containerLayout)
    LinearLayout containerLayout;
    CountDownTimer countDownTimer;
    @Inject
    DataManager mDataManager;
    @Inject
    TaskData taskData;
    JSONObject formData = new JSONObject();
    String textValue = "";
    HashMap<String, Integer> viewIds = new HashMap<>();
    boolean needsContainer = false;

    HashMap<String, String> imagePaths = new HashMap<>();
    HashMap<String, Integer> indexMap = new HashMap<>();
    HashMap<String, String> pendingValues = new HashMap<>();

    boolean autoFillEnabled = false;


    /**
     * Builds the card for the image or signature field at position. The slot's tag decides what a
     * tap does: the camera placeholder tag opens capture, and any other tag opens the full-screen
     * viewer.
     */
    @Override
    public void showEditState(final int position) {
        try {
            addImageField2(position);
            needsContainer = true;
            ViewGroup containerView = addCardContainer();

            LayoutInflater layoutInflater = (LayoutInflater) Z6().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View addView = layoutInflater.inflate(R.layout.interfaces_camera_landscape, null);
            containerView.addView(addView);
            // The container id must be set before the configureImageSlot calls below, because they
            // look the slot up by containerView.getId().
            containerView.setId(structures.get(position).getViewId());
            TextView imageLabelView = (TextView) addView.findViewById(R.id.text_image_label);
            imageLabelView.setText(DeviceUtils.capitalize(structures.get(position).getLabel()));

            try {
                TextView imageDescriptionView = (TextView) addView.findViewById(R.id.text_image_description);
                if (structures.get(position).hasDescription()) {
                    imageDescriptionView.setVisibility(View.VISIBLE);
                    imageDescriptionView.setText("" + structures.get(position).getDescription());
                    imageDescriptionView.setTextColor(Z6().getResources().getColor(R.color.colorLabel));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            updateIconVisibility(position, addView, null);
            final Button clickView = (Button) addView.findViewById(R.id.click);
            final Button deleteView = (Button) addView.findViewById(R.id.delete);

            // Read-only fields are disabled and their buttons greyed out.
            if (structures.get(position).isReadOnly()) {
                activityPresenter.setViewEnabled(containerView, false);
                deleteView.setTextColor(Z6().getResources().getColor(R.color.colorDisable));
                clickView.setTextColor(Z6().getResources().getColor(R.color.colorDisable));
            } else {
                activityPresenter.setViewEnabled(containerView, true);
                deleteView.setTextColor(Z6().getResources().getColor(R.color.colorRed));
                clickView.setTextColor(Z6().getResources().getColor(R.color.colorGreen));
            }
            try {
                // Must run after the read-only block, because it re-enables the field and restores
                // the button colours even when the structure is read-only.
                if (arguments != null && arguments.getString("ResultFor") != null && arguments.getString("ResultFor").equalsIgnoreCase("FromAddContact")) {
                    activityPresenter.setViewEnabled(containerView, true);
                    deleteView.setTextColor(Z6().getResources().getColor(R.color.colorRed));
                    clickView.setTextColor(Z6().getResources().getColor(R.color.colorGreen));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Hidden fields stay in the layout as GONE, so the ids and listeners below are still
            // set up for them.
            if (structures.get(position).isVisible()) {
                containerView.setVisibility(View.VISIBLE);
                applyParentMargins(containerView);
            } else {
                containerView.setVisibility(View.GONE);
                fillParentWidth(containerView);
            }

            capturedImageView = (ImageView) addView.findViewById(R.id.ic_captured_image);
            final RelativeLayout relativeLayout = (RelativeLayout) addView.findViewById(R.id.imageLayout);


            try {
                // The value is always turned into a String; an empty value means no image yet.
                final String value = "" + structures.get(position).getValue();
                // Recorded even when empty, so a later viewer lookup by field key gets the current
                // path. The delete listener resets it to "".
                imagePaths.put(structures.get(position).getKey(), value);
                if (value.isEmpty() || value == null) {

                    try {
                        if (structures.get(position).getType().equalsIgnoreCase("sign_landscape")) {
                            configureImageSlot(8, containerView.getId(), v7().getString(R.string.text_take));
                            capturedImageView.setImageResource(R.drawable.ic_interface_default_signature);
                            // A signature slot shows the signature placeholder but carries the
                            // camera tag, so a tap on an empty signature slot still opens capture.
                            capturedImageView.setTag(R.drawable.ic_interface_default_camera);

                            capturedImageView.setScaleType(ImageView.ScaleType.CENTER);
                        } else {
                            configureImageSlot(8, containerView.getId(), v7().getString(R.string.text_click));
                            capturedImageView.setImageResource(R.drawable.ic_interface_default_camera);
                            capturedImageView.setTag(R.drawable.ic_interface_default_camera);

                            capturedImageView.setScaleType(ImageView.ScaleType.CENTER);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    if (structures.get(position).getType().equalsIgnoreCase("sign_landscape")) {
                        ImageView imageView = null;
                        try {
                            imageView = configureImageSlot(0, containerView.getId(), v7().getString(R.string.text_retake));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (value.startsWith("http://") || value.startsWith("https://")) {
                            PicassoHelper.loadImageNoFade("" + AzureSasUtils.resolveFileUrl(value, mDataManager.getCompany()), imageView, Z6());
                            // A non-camera tag marks the slot as filled, so a tap opens the viewer
                            // instead of capture.
                            imageView.setTag(R.drawable.ic_interface_default_signature);
                            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        } else {
                            try {
                                String filePath = FileUtils.getInternalFilePath(Z6(), value);
                                imageView.setImageBitmap(activityPresenter.loadBitmap(filePath));
                                imageView.setTag(R.drawable.ic_interface_default_signature);
                                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        try {
                            // When the field already holds an image, dependent fields are
                            // refreshed as soon as the card is built.
                            if (structures.get(position).hasDependents())
                                activityPresenter.updateDependents(structures.get(position));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        ImageView imageView = null;
                        try {
                            imageView = configureImageSlot(0, containerView.getId(), v7().getString(R.string.text_reclick));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (value.startsWith("http://") || value.startsWith("https://")) {
                            PicassoHelper.loadImageNoFade("" + AzureSasUtils.resolveFileUrl(value, mDataManager.getCompany()), imageView, Z6());
                            imageView.setTag(R.drawable.ic_interface_default_signature);
                            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        } else {
                            try {
                                String filePath = FileUtils.getInternalFilePath(Z6(), value);
                                imageView.setImageBitmap(activityPresenter.loadBitmap(filePath));
                                imageView.setTag(R.drawable.ic_interface_default_signature);
                                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }


                        try {
                            if (structures.get(position).hasDependents())
                                activityPresenter.updateDependents(structures.get(position));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }


                deleteView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Captures value as it was when the card was built. The slot is reset only
                        // when deleteImage reports success.
                        if (activityPresenter.deleteImage(value)) {
                            final ImageView imageView;
                            if (structures.get(position).getType().equalsIgnoreCase("sign_landscape")) {
                                imageView = configureImageSlot(8, containerView.getId(), v7().getString(R.string.text_take));
                            } else {
                                imageView = configureImageSlot(8, containerView.getId(), v7().getString(R.string.text_click));
                            }

                            // All three stores are set to "" together, so the map, the structure
                            // and the field values agree that the slot is empty.
                            imagePaths.put(structures.get(position).getKey(), "");
                            structures.get(position).setValue("");
                            fieldValues.put(structures.get(position).getKey(), "");

                            // Restores the empty-state placeholder with the camera tag, so the
                            // next tap on the image opens capture again.
                            if (structures.get(position).getType().equalsIgnoreCase("sign_landscape")) {
                                imageView.setImageResource(R.drawable.ic_interface_default_signature);
                                imageView.setTag(R.drawable.ic_interface_default_camera);
                                imageView.setScaleType(ImageView.ScaleType.CENTER);
                            } else {
                                imageView.setImageResource(R.drawable.ic_interface_default_camera);
                                imageView.setTag(R.drawable.ic_interface_default_camera);
                                imageView.setScaleType(ImageView.ScaleType.CENTER);
                            }

                            try {
                                // The saved-image key is the task's unique id, an underscore and
                                // the field key, e.g. "42_photo" for id 42 and key "photo".
                                if (taskMetaData.isValid())
                                    activityPresenter.removeSavedImage(taskMetaData.getUnq_id() + "_" + structures.get(position).getKey());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                        // Dependent fields are refreshed even when the delete did not succeed.
                        try {
                            if (structures.get(position).hasDependents())
                                activityPresenter.updateDependents(structures.get(position));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                });
                relativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            ImageView imageView = null;
                            // Uses the first ImageView child of the tapped layout. If there is
                            // none, imageView stays null and the tag check below throws into the
                            // outer catch, so the tap does nothing.
                            if (v instanceof ViewGroup) {
                                ViewGroup vg = (ViewGroup) v;
                                for (int i = 0; i < vg.getChildCount(); i++) {
                                    View child = vg.getChildAt(i);
                                    if (child instanceof ImageView) {
                                        imageView = (ImageView) child;
                                        break;
                                    }
                                }
                            }

                            // The camera placeholder tag marks a slot with no image yet
                            if ((int) imageView.getTag() == R.drawable.ic_interface_default_camera) {
                                try {
                                    openStructureActivity(structures.get(position), containerView);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                try {
                                    imagePath = imagePaths.get(structures.get(position).getKey());
                                    t.a.a.d("imagesArray " + " " + imagePaths + " col value " + value + "path " + imagePath);
                                    Intent intent = new Intent(Z6(), competent.groove.feetport.ui.camera.ImageView.class);
                                    intent.putExtra(AppConstants.paramKey, imagePath);
                                    intent.putExtra(AppConstants.param1Key, structures.get(position).getLabel());
                                    r9(intent);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                clickView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Nothing happens when the task metadata is not valid. At stage 5 this
                            // button only opens the viewer; at every other stage it opens capture.
                            if (taskMetaData.isValid()) {
                                if (taskMetaData.getStage() == 5) {
                                    try {
                                        imagePath = imagePaths.get(structures.get(position).getKey());
                                        t.a.a.d("imagesArray " + " " + imagePaths + " col value " + value + "path " + imagePath);
                                        Intent intent = new Intent(Z6(), competent.groove.feetport.ui.camera.ImageView.class);
                                        intent.putExtra(AppConstants.paramKey, imagePath);
                                        intent.putExtra(AppConstants.param1Key, structures.get(position).getLabel());
                                        r9(intent);

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    try {
                                        openStructureActivity(structures.get(position), containerView);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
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
            // Keyed by label, so a later field with the same label overwrites an earlier entry. A
            // null label is stored under the key "null".
            viewIds.put("" + structures.get(position).getLabel(), containerView.getId());
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void f8() {
        super.f8();
        t.a.a.d("onDestroy todayFragment");

        try {
            if (this.mapView != null) {
                this.mapView.c();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Pending values are saved only at stages 1 and 3.
            if (this.taskMetaData != null && this.taskMetaData.isValid() && (this.taskMetaData.getStage() == 3 || this.taskMetaData.getStage() == 1)) {
                try {
                    this.activityPresenter.savePendingValues(this.pendingValues, this.taskMetaData.getUnq_id());
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        } catch (Exception e3) {
            e3.printStackTrace();
        }


        try {
            try {
                // Form values are saved on every teardown, whatever the stage, and before the page
                // validation below.
                this.activityPresenter.saveFormValues(this.structures, false, this.formData, this.containerLayout, this.autoFillEnabled);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            try {
                // Validation runs only when the shared flag is set, the task is at stage 3 and
                // validation is turned on. It uses the shared currentPage.
                if (checkValidations) {
                    t.a.a.d("checkValidations  onDestroy " + currentPage);
                    if (taskMetaData.isValid() && taskMetaData.getStage() == 3 && this.taskData.isValidationEnabled()) {
                        this.activityPresenter.validatePage(currentPage, "destroy", autoFillEnabled);
                    }
                }
            } catch (Exception e3) {
                e3.printStackTrace();
            }

        } catch (Exception e4) {
            e4.printStackTrace();
        }

        try {
            // CountDownTimer keeps ticking until it is cancelled, so it is stopped here to keep it
            // from firing after teardown.
            if (this.countDownTimer != null) {
                this.countDownTimer.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
