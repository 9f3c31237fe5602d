package competent.groove.feetport.ui.dynamicform.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.google.android.material.textfield.TextInputLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.TaskMetaData;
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

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * This fragment builds form cards from a list of ActivityStructure items. Each card's id is its
 * structure's viewGroupId, and entered values are kept per column name in fieldValues.
 */
public class ActivityFragment extends BaseFragment implements FormCallback,
        SlidingUpPanelLayout.PanelSlideListener, AudioView,
        ActivityView, h.p.a.a.a_2<List<ActivityStructure>> {

    List<ActivityStructure> structures;
    boolean dataLoaded = false;

    @Inject
    ActivityPresenter activityPresenter;

    @BindView
    LinearLayout containerLayout;
    @Inject
    DataManager mDataManager;
    ImageView capturedImageView;
    String imagePath;
    Bundle arguments;
    TaskMetaData taskMetaData;
    int pendingCount;
    /**
     * This map is not created here. It must be assigned before any radio, delete or capture
     * handler fires.
     */
    HashMap<String, String> fieldValues;
    JSONObject jsonData = new JSONObject();
    String selectedText = "";
    String selectedLabel = "";
    HashMap<String, Integer> viewIds = new HashMap<>();
    boolean viewsAdded = false;
    HashMap<String, String> capturedValues = new HashMap<>();
    JSONArray jsonItems = new JSONArray();

    @Override
    public void showActivity(ActivityStructure structure, boolean actions, boolean disable) {
        try {
            // If no card has been built yet for this structure, nothing is found and the method
            // returns without any change.
            View hiddenView = containerLayout.findViewById(structure.getViewGroupId());
            if (hiddenView == null) {
                return;
            }

            if (actions) {
                activityPresenter.showAndHideViewAndChildren(structure, hiddenView, View.VISIBLE);
                hiddenView.setVisibility(View.VISIBLE);

                // Only these interface types get spacing added or removed. Any other type changes
                // visibility through the presenter alone.
                if (structure.getInterfaceType().equalsIgnoreCase("radio_boxes") ||
                        structure.getInterfaceType().equalsIgnoreCase("collection_search") ||
                        structure.getInterfaceType().equalsIgnoreCase("address_multi_line") ||
                        structure.getInterfaceType().equalsIgnoreCase("name_multi_line") ||
                        structure.getInterfaceType().equalsIgnoreCase("image_portrait") ||
                        structure.getInterfaceType().equalsIgnoreCase("image_landscape") ||
                        structure.getInterfaceType().equalsIgnoreCase("sign_portrait") ||
                        structure.getInterfaceType().equalsIgnoreCase("sign_landscape") ||
                        structure.getInterfaceType().equalsIgnoreCase("checkboxes") ||
                        structure.getInterfaceType().equalsIgnoreCase("drop_down") ||
                        structure.getInterfaceType().equalsIgnoreCase("nested_drop_down") ||
                        structure.getInterfaceType().equalsIgnoreCase("radio_boxes") ||
                        structure.getInterfaceType().equalsIgnoreCase("audio") ||
                        structure.getInterfaceType().equalsIgnoreCase("single_slider") ||
                        structure.getInterfaceType().equalsIgnoreCase("multi_slider") ||
                        structure.getInterfaceType().equalsIgnoreCase("address_location") ||
                        structure.getInterfaceType().equalsIgnoreCase("rating") ||
                        structure.getInterfaceType().equalsIgnoreCase("bio") ||
                        structure.getInterfaceType().equalsIgnoreCase("doc_scan")) {
                    t.a.a.d("performDependency showView on defaultactions");
                    addVerticalSpacing((ViewGroup) hiddenView);
                }
            } else {
                activityPresenter.showAndHideViewAndChildren(structure, hiddenView, View.GONE);

                if (structure.getInterfaceType().equalsIgnoreCase("radio_boxes") ||
                        structure.getInterfaceType().equalsIgnoreCase("collection_search") ||
                        structure.getInterfaceType().equalsIgnoreCase("address_multi_line") ||
                        structure.getInterfaceType().equalsIgnoreCase("name_multi_line") ||
                        structure.getInterfaceType().equalsIgnoreCase("image_portrait") ||
                        structure.getInterfaceType().equalsIgnoreCase("image_landscape") ||
                        structure.getInterfaceType().equalsIgnoreCase("sign_portrait") ||
                        structure.getInterfaceType().equalsIgnoreCase("sign_landscape") ||
                        structure.getInterfaceType().equalsIgnoreCase("checkboxes") ||
                        structure.getInterfaceType().equalsIgnoreCase("drop_down") ||
                        structure.getInterfaceType().equalsIgnoreCase("nested_drop_down") ||
                        structure.getInterfaceType().equalsIgnoreCase("radio_boxes") ||
                        structure.getInterfaceType().equalsIgnoreCase("audio") ||
                        structure.getInterfaceType().equalsIgnoreCase("single_slider") ||
                        structure.getInterfaceType().equalsIgnoreCase("multi_slider") ||
                        structure.getInterfaceType().equalsIgnoreCase("address_location") ||
                        structure.getInterfaceType().equalsIgnoreCase("rating") ||
                        structure.getInterfaceType().equalsIgnoreCase("bio") ||
                        structure.getInterfaceType().equalsIgnoreCase("doc_scan")) {
                    t.a.a.d("performDependency hideView on defaultactions");
                    removeVerticalSpacing((ViewGroup) hiddenView);
                }
            }

            // Enabling is applied after the visibility change in both branches, so a shown view
            // can still end up disabled.
            if (disable) {
                activityPresenter.setViewsEnabled(hiddenView, false);
            } else {
                activityPresenter.setViewsEnabled(hiddenView, true);
            }

        } catch (Exception ex) {
            ex.printStackTrace();

        }
    }



    /**
     * This can only enable the layout. In any other flow, or with no arguments, the layout's
     * current state is left as it is.
     */
    public void enableLayoutIfFromContact(TextInputLayout layout) {
        try {
            if (arguments != null) {
                String resultFOr = arguments.getString("ResultFor");

                if (resultFOr != null && resultFOr.equalsIgnoreCase("FromAddContact")) {
                    layout.setEnabled(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void openDocumentPicker() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // CATEGORY_OPENABLE limits the picker to documents that can be opened as a stream, and the
        // wildcard type accepts any MIME type.
        intent.setType("*/*");
        // The result of this request arrives with request code 42.
        startActivityForResult(intent, 42);
    }


    @Override
    public void hideValidation(int position) {

        try {
            // The flag is set before building, so it is true even if building fails partway.
            viewsAdded = true;
            ViewGroup cardViewLayout = addCardContainer();

            LayoutInflater inflater = (LayoutInflater) Z6()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Because it is inflated without a parent, the root's layout attributes are not
            // applied. The card container supplies the layout.
            View inflate = inflater.inflate(R.layout.interface_radio_group, null);
            cardViewLayout.addView(inflate);
            // The card takes the structure's viewGroupId so that showActivity can find it later
            // with containerLayout.findViewById.
            cardViewLayout.setId(structures.get(position).getViewGroupId());
            final View radioView = inflate;
            TextView textView = radioView.findViewById(R.id.text_label);
            textView.setText(DeviceUtils.capitalize(structures.get(position).getLabelName()));

            try {
                TextView error = (TextView) radioView.findViewById(R.id.text_error);
                if (structures.get(position).hasInfo()) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("" + structures.get(position).getInfo());
                    error.setTextColor(v7().getColor(R.color.colorLabel));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            updateFieldIcons(position, inflate, null);

            t.a.a.d("disable  " + structures.get(position).isDisabled());

            try {
                if (structures.get(position).isVisible()) {
                    cardViewLayout.setVisibility(View.VISIBLE);
                    addVerticalSpacing(cardViewLayout);

                } else {
                    cardViewLayout.setVisibility(View.GONE);
                    removeVerticalSpacing(cardViewLayout);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            RadioGroup rg = (RadioGroup) inflate.findViewById(R.id.radiogroup);

            String selected_value = "" + structures.get(position).getColumnValue();
            t.a.a.d("saveradio selected_value selected_value " + selected_value);

            t.a.a.d("saveradio selected_value selected_value opyions " + structures.get(position).getSelectionOptions());
            for (int i = 0; i < structures.get(position).getSelectionOptions().size(); i++) {
                RadioButton rb = new RadioButton(Z6());
                // A fresh generated id lets findViewById(checkedId) in the listener resolve to
                // exactly this button.
                rb.setId(View.generateViewId());

                rb.setText("" + structures.get(position).getSelectionOptions().get(i));

                rg.addView(rb);

                try {
                    // The match ignores case. Because the button is already in the RadioGroup,
                    // checking a later match unchecks an earlier one, so the last match wins.
                    if (selected_value.equalsIgnoreCase(
                            structures.get(position).getSelectionOptions().get(i))) {
                        t.a.a.d("saveradio selected_value ifff " + selected_value);
                        rb.setChecked(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The listener is attached only after the saved option has been pre-checked, so
            // restoring the selection neither writes fieldValues nor runs dependencies.
            rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {

                    try {
                        RadioButton btnDisplay = (RadioButton) radioView.findViewById(checkedId);
                        String colValue = "" + btnDisplay.getText();
                        t.a.a.d("saveradio btn value " + colValue + " col name " + structures.get(position).getColumnName());

                        structures.get(position).setColumnValue("" + colValue);
                        fieldValues.put(structures.get(position).getColumnName(), "" + colValue);

                        if (structures.get(position).hasDependency()) {
                            activityPresenter.performDependency(structures.get(position));
                        }

                        try {
                            // Before dataLoaded is set, a change still updates the value and
                            // dependencies but skips handleStructureClick.
                            if (dataLoaded) {
                                handleStructureClick(position);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            if (structures.get(position).isDisabled()) {
                activityPresenter.setViewsEnabled(radioView, false);
            } else {
                activityPresenter.setViewsEnabled(radioView, true);
            }

            // This must run after the isDisabled step. For the FromAddContact flow it overrides a
            // disabled field and enables it again.
            try {

                if (arguments != null) {
                    String resultFOr = arguments.getString("ResultFor");

                    if (resultFOr != null && resultFOr.equalsIgnoreCase("FromAddContact")) {

                        activityPresenter.setViewsEnabled(radioView, true);

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showPauseState(int position) {
        try {

            viewsAdded = true;
            ViewGroup cardViewLayout = addCardContainer();

            LayoutInflater inflater = (LayoutInflater) Z6()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View inflate = inflater.inflate(R.layout.interfaces_camera_portrait, null);
            cardViewLayout.addView(inflate);
            cardViewLayout.setId(structures.get(position).getViewGroupId());
            t.a.a.d("addPortraitImage id " + cardViewLayout.getId());
            final View imageViews = inflate;

            TextView imageLabel = imageViews.findViewById(R.id.text_image_label);
            imageLabel.setText(DeviceUtils.capitalize(structures.get(position).getLabelName()));


            final TextView txtInfo = imageViews.findViewById(R.id.text_image_description);
            final Button clickBtn = imageViews.findViewById(R.id.click);
            final Button deleteBtn = imageViews.findViewById(R.id.delete);

            try {

                if (structures.get(position).hasInfo()) {
                    txtInfo.setVisibility(View.VISIBLE);
                    txtInfo.setText("" + structures.get(position).getInfo());
                    txtInfo.setTextColor(Z6().getResources()
                            .getColor(R.color.colorLabel));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            updateFieldIcons(position, inflate, null);

            if (structures.get(position).isDisabled()) {
                activityPresenter.setViewsEnabled(cardViewLayout, false);
                clickBtn.setTextColor(Z6().getResources()
                        .getColor(R.color.colorDisable));
            } else {
                activityPresenter.setViewsEnabled(cardViewLayout, true);
                clickBtn.setTextColor(Z6().getResources()
                        .getColor(R.color.colorGreen));
                deleteBtn.setTextColor(Z6().getResources()
                        .getColor(R.color.colorRed));
            }

            if (structures.get(position).isVisible()) {
                cardViewLayout.setVisibility(View.VISIBLE);
                addVerticalSpacing(cardViewLayout);

            } else {
                cardViewLayout.setVisibility(View.GONE);
                removeVerticalSpacing(cardViewLayout);
            }

            deleteBtn.setTextColor(Z6().getResources()
                    .getColor(R.color.colorDisable));

            capturedImageView = imageViews.findViewById(R.id.ic_captured_image);
            final RelativeLayout imageLayout = imageViews.findViewById(R.id.imageLayout);


            try {
                final String savedPath = "" + structures.get(position).getColumnValue();
                // The path is kept per column name, because the tap, view and delete handlers read
                // and reset it from here.
                capturedValues.put(structures.get(position).getColumnName(), savedPath);
                if (savedPath != null && !savedPath.isEmpty()) {

                    ImageView capturedImage;
                    // The button text depends on the type: signature cards offer a retake, and
                    // other cards offer a reclick.
                    if (structures.get(position).getInterfaceType().equalsIgnoreCase("sign_portrait")) {
                        capturedImage = bindPortraitView(cardViewLayout.getId(), View.VISIBLE, View.GONE, v7().getString(R.string.text_retake));
                    } else {
                        capturedImage = bindPortraitView(cardViewLayout.getId(), View.VISIBLE, View.GONE, v7().getString(R.string.text_reclick));
                    }


                    // http and https values are remote files that are resolved with the company
                    // and loaded through Picasso. Any other value is read as a file name under
                    // internal storage.
                    if (savedPath.startsWith("http://") || savedPath.startsWith("https://")) {
                        String fileUrl = AzureSasUtils.resolveFileUrl(savedPath, mDataManager.getCompany());
                        PicassoHelper.loadImage(fileUrl + "", capturedImage, Z6());
                        // A non-camera tag marks the card as holding an image, so a later tap
                        // opens the viewer instead of capturing again.
                        capturedImage.setTag(R.drawable.ic_interface_default_signature);
                    } else {

                        try {
                            String storedImagePath = FileUtils.getInternalFilePath(Z6(), savedPath);
                            Bitmap myBitmap = activityPresenter.getBitmapFromFile(storedImagePath);
                            capturedImage.setImageBitmap(myBitmap);
                            capturedImage.setTag(R.drawable.ic_interface_default_signature);

                        } catch (Exception e) {

                            e.printStackTrace();
                        }

                    }

                    // Dependencies run at build time only when a saved value exists. An empty card
                    // leaves dependent fields in their default state.
                    try {
                        if (structures.get(position).hasDependency()) {
                            activityPresenter.performDependency(structures.get(position));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    try {

                        if (structures.get(position).getInterfaceType().equalsIgnoreCase("sign_portrait")) {
                            bindPortraitView(cardViewLayout.getId(), View.VISIBLE, View.GONE, v7().getString(R.string.text_take));
                            // The signature drawable is shown, but the camera tag is set so a tap
                            // on the image area still starts capture.
                            capturedImageView.setImageResource(R.drawable.ic_interface_default_signature);
                            capturedImageView.setTag(R.drawable.ic_interface_default_camera);

                        } else {
                            bindPortraitView(cardViewLayout.getId(), View.VISIBLE, View.GONE, v7().getString(R.string.text_click));
                            capturedImageView.setImageResource(R.drawable.ic_interface_default_camera);
                            capturedImageView.setTag(R.drawable.ic_interface_default_camera);

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                deleteBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        boolean deleted = activityPresenter.deleteFile(savedPath);
                        // The card, capturedValues, the structure value and fieldValues are reset
                        // only when the presenter reports the deletion succeeded. Otherwise
                        // everything stays as it was.
                        if (deleted) {
                            ImageView capturedImage;

                            if (structures.get(position).getInterfaceType().equalsIgnoreCase("sign_portrait")) {
                                capturedImage = bindPortraitView(cardViewLayout.getId(), View.VISIBLE, View.GONE, v7().getString(R.string.text_take));
                            } else {
                                capturedImage = bindPortraitView(cardViewLayout.getId(), View.VISIBLE, View.GONE, v7().getString(R.string.text_click));
                            }

                            capturedValues.put(structures.get(position).getColumnName(), "");

                            structures.get(position).setColumnValue("");
                            fieldValues.put(structures.get(position).getColumnName(), "");

                            if (structures.get(position).getInterfaceType().equalsIgnoreCase("sign_portrait")) {
                                capturedImage.setImageResource(R.drawable.ic_interface_default_signature);
                                capturedImage.setTag(R.drawable.ic_interface_default_camera);
                            } else {
                                capturedImage.setImageResource(R.drawable.ic_interface_default_camera);
                                capturedImage.setTag(R.drawable.ic_interface_default_camera);
                            }


                            // The record key is unq_id, an underscore, then the column name. For
                            // example, unq_id 17 and column "photo" give "17_photo". It is cleared
                            // only when taskMetaData is valid.
                            try {
                                if (taskMetaData.isValid()) {
                                    activityPresenter.clearFileRecord(""
                                            + taskMetaData.getUnq_id() + "_"
                                            + structures.get(position).getColumnName());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                            try {
                                if (structures.get(position).hasDependency()) {
                                    activityPresenter.performDependency(structures.get(position));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }
                });

                // The tapped view is searched for its first ImageView child, whose tag decides
                // between capture and view.
                imageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            ImageView capturedImage = null;
                            if (view instanceof ViewGroup) {
                                ViewGroup cardView = (ViewGroup) view;
                                for (int i = 0; i < cardView.getChildCount(); i++) {
                                    View child = cardView.getChildAt(i);
                                    if (child instanceof ImageView) {
                                        capturedImage = (ImageView) child;
                                        break;
                                    }
                                }
                            }
                            // The tag, not the drawable, marks the state. A tag of
                            // ic_interface_default_camera means no image is held, so a tap starts
                            // capture. Any other tag means an image exists, so a tap opens the
                            // viewer. The empty signature card shows the signature drawable but
                            // still carries the camera tag.
                            if ((int) capturedImage.getTag() == R.drawable.ic_interface_default_camera) {
                                try {

                                    launchStructure(structures.get(position), cardViewLayout);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            } else {
                                // The viewer gets the path held in capturedValues for this column.
                                // After a delete, that path is an empty string.
                                imagePath = capturedValues.get(structures.get(position).getColumnName());
                                t.a.a.d("imagesArray  " + capturedValues + " col value " + savedPath + "path " + imagePath);
                                Intent imageView = new Intent(Z6(), competent.groove.feetport.ui.camera.ImageView.class);
                                imageView.putExtra(AppConstants.paramKey, imagePath);
                                imageView.putExtra(AppConstants.param1Key, structures.get(position).getLabelName());
                                r9(imageView);

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                clickBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Invalid metadata makes the button do nothing. At stage 5 the button
                            // only opens the viewer, and in any other stage it launches capture.
                            if (!taskMetaData.isValid()) {
                            } else if (taskMetaData.getStage() == 5) {
                                try {
                                    imagePath = capturedValues.get(structures.get(position).getColumnName());
                                    t.a.a.d("imagesArray  " + capturedValues + " col value " + savedPath + "path " + imagePath);
                                    Intent imageView = new Intent(Z6(), competent.groove.feetport.ui.camera.ImageView.class);
                                    imageView.putExtra(AppConstants.paramKey, imagePath);
                                    imageView.putExtra(AppConstants.param1Key, structures.get(position).getLabelName());
                                    r9(imageView);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            } else {
                                try {
                                    launchStructure(structures.get(position), cardViewLayout);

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
            // Cards are indexed by label name, so two structures with the same label keep only the
            // id of the later one.
            viewIds.put("" + structures.get(position).getLabelName(), cardViewLayout.getId());


        } catch (IllegalStateException ex) {
            ex.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
