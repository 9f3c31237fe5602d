package competent.groove.feetport.ui.dynamicform.form_fragment;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.FormsStructureData;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.dynamicform.FormCallback;
import competent.groove.feetport.ui.dynamicform.form_fragment.view.FormView;
import competent.groove.feetport.ui.dynamicform.form_fragment.prsenter.FormPresenter;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;
import competent.groove.feetport.utils.DeviceUtils;
import competent.groove.feetport.utils.FileUtils;
import competent.groove.feetport.utils.FormConstants;
import competent.groove.feetport.utils.IntentExtras;
import competent.groove.feetport.utils.image.AzureSasUtils;
import competent.groove.feetport.utils.image.PicassoHelper;
import java.util.HashMap;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds one form field card per call for image and signature capture, and keeps lookup maps from
 * column and label names to the inflated view ids.
 */
public class TodayFragment extends BaseFragment implements FormView, FormCallback {
    @Inject
    FormPresenter mFormPresenter;

    @Inject
    DataManager mDataManager;


    @BindView(R.id.sample_container)
    LinearLayout containerLayout;
    HashMap<String, String> columnValues;
    ImageView captureImage;
    String imagePath;
    FormsStructureData currentFormData;
    Button actionButton;
    String formId2 = "";
    HashMap<String, String> imagePaths = new HashMap<>();
    JSONArray collectionItems = new JSONArray();
    HashMap<String, Integer> columnViewIds = new HashMap<>();
    HashMap<String, Integer> labelViewIds = new HashMap<>();
    HashMap<String, Integer> labelViewIds2 = new HashMap<>();
    HashMap<String, String> accessByLabel = new HashMap<>();
    HashMap<String, String> columnByLabel = new HashMap<>();
    HashMap<String, String> requiredByLabel = new HashMap<>();
    HashMap<String, Boolean> filledByLabel = new HashMap<>();
    boolean needsNewGroup = false;
    int formMode;




    @Override
    public void setProgressVisibility(int viewId) {

        try {
            View viewForm = containerLayout.findViewById(viewId);

            Button btnRecord = viewForm.findViewById(R.id.btn_record);
            Button btnDelete = viewForm.findViewById(R.id.btn_delete);
            Chronometer audio_chronometer = viewForm.findViewById(R.id.audio_chronometer);

            btnRecord.setText(B7(R.string.text_record));
            btnRecord.setTextColor(v7().getColor(R.color.colorGreen));
            btnDelete.setVisibility(View.GONE);
            audio_chronometer.setVisibility(View.GONE);


        } catch (Exception e) {
            e.printStackTrace();


        }


    }

    @Inject
    TaskData taskSettings;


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

            LayoutInflater layoutInflater = (LayoutInflater) Z6().getSystemService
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
                t.a.a.d("col_value " + " " + colValue + "  col_name " + " " + data.getColumn_name());
                // Holds the current value per column. The preview paths read this map at click
                // time, so a delete that resets it to "" is seen there.
                imagePaths.put(data.getColumn_name(), colValue);
                if (!colValue.isEmpty() && null != colValue) {

                    ImageView capturedImage;
                    try {
                        // Fields of interfaceId6 use the take/retake texts and the signature
                        // placeholder. All others use click/reclick and the camera placeholder.
                        if (data.getInterface_id().equalsIgnoreCase(FormConstants.interfaceId6))
                            capturedImage = configureCapturedImage(View.VISIBLE, layoutGroup.getId(), v7().getString(R.string.text_retake));
                        else
                            capturedImage = configureCapturedImage(View.VISIBLE, layoutGroup.getId(), v7().getString(R.string.text_reclick));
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
                                capturedImage, Z6());
                        // The signature-drawable tag marks "image present". The tap handler below
                        // relies on it.
                        capturedImage.setTag(R.drawable.ic_interface_default_signature);

                        capturedImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    } else{
                        try {
                            capturedImage.setImageBitmap(decodeBitmap(FileUtils.getInternalFilePath(Z6(),colValue)));
                            capturedImage.setTag(R.drawable.ic_interface_default_signature);

                            capturedImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        } catch (Exception error) {
                            error.printStackTrace();
                        }


                    }
                } else {
                    try {
                        if (data.getInterface_id().equalsIgnoreCase(FormConstants.interfaceId6)) {
                            configureCapturedImage(View.GONE, layoutGroup.getId(), v7().getString(R.string.text_take));
                            // For signatures the shown image and the tag differ on purpose. The
                            // tag stays the camera drawable, so a tap starts capture.
                            captureImage.setImageResource(R.drawable.ic_interface_default_signature);
                            captureImage.setTag(R.drawable.ic_interface_default_camera);
                            captureImage.setScaleType(ImageView.ScaleType.CENTER);
                        } else {
                            configureCapturedImage(View.GONE, layoutGroup.getId(), v7().getString(R.string.text_click));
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
                                        v7().getString(R.string.text_take));
                            else
                                placeholderImage = configureCapturedImage(View.GONE, layoutGroup.getId(),
                                        v7().getString(R.string.text_click));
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
                                    t.a.a.d("imagesArray " + " " + imagePaths + " col value " + colValue + "path " + imagePath);
                                    Intent intent = new Intent(Z6(), competent.groove.feetport.ui.camera.ImageView.class);
                                    intent.putExtra(IntentExtras.PARAM_KEY, imagePath);
                                    intent.putExtra(IntentExtras.PARAM_1_KEY, data.getLabel_name());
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
                                    t.a.a.d("imagesArray " + " " + imagePaths + " col value " + colValue + "path " + imagePath);
                                    Intent intent = new Intent(Z6(), competent.groove.feetport.ui.camera.ImageView.class);
                                    intent.putExtra(IntentExtras.PARAM_KEY, imagePath);
                                    intent.putExtra(IntentExtras.PARAM_1_KEY, data.getLabel_name());
                                    r9(intent);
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
                    btnClick.setText(v7().getString(R.string.text_view));
                    captureImage.setEnabled(true);
                } else if (formMode == 3) {
                    // In mode 3 the card is editable only when isMHereEnabled is true, the task is
                    // unlocked and isFieldVisible2 passes. Other modes leave the enabled state
                    // untouched.
                    if (taskSettings.isMHereEnabled()
                            && !taskSettings.isTaskLocked()) {
                        if (isFieldVisible2(data))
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


}
