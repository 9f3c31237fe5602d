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
import competent.groove.feetport.ui.audio.AudioController;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.dynamicform.FormCallback;
import competent.groove.feetport.ui.dynamicform.activity.ActivityEvents;
import competent.groove.feetport.ui.dynamicform.activity.model.ActivityStructure;
import competent.groove.feetport.ui.dynamicform.activity.presenter.ActivityPresenter;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.FileUtils;
import competent.groove.feetport.utils.StringUtils;
import competent.groove.feetport.utils.image.AzureSasUtils;
import competent.groove.feetport.utils.image.PicassoHelper;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * Builds form cards from the ActivityStructure list into containerLayout. Every card's id is its
 * structure's viewGroupId, which is how later show, hide and enable calls find it.
 */
public class ActivityNewFragment extends BaseFragment implements FormCallback, SlidingUpPanelLayout.e,
        AudioController.AudioView, ActivityEvents.ActivityView, h.p.a.a.a_2<List<ActivityStructure>> {

    @Inject
    ActivityPresenter activityPresenter;

    @Inject
    DataManager mDataManager;

    @BindView(R.id.container)
    LinearLayout containerLayout;

    HashMap<String, String> fieldValues;

    /**
     * Maps a label name to the id of its card container.
     */
    HashMap<String, Integer> viewIds = new HashMap<>();

    List<ActivityStructure> structures;

    String value = "", imagePath;
    ImageView capturedImageView;

    Bundle savedState;
    TaskMetaData taskMetaData;

    Bundle arguments;
    boolean needsContainer = false;
    CountDownTimer countDownTimer;

    /**
     * Maps a column name to its saved image path or URL. An empty string means nothing is saved.
     */
    HashMap<String, String> imagePaths = new HashMap<>();
    HashMap<String, Integer> itemIds = new HashMap<>();

    /**
     * Starts false. Radio changes call onSpinnerSelected only after this becomes true.
     */
    boolean buttonClicksEnabled = false;

    /**
     * Shows or hides an existing card and sets its enabled state. It never creates a card, and any
     * exception leaves the card as it was at that point.
     */
    @Override
    public void showActivity(ActivityStructure activityStructure, boolean makeVisible, boolean disabled) {
        View searchLayout = null;
        try {
            searchLayout = containerLayout.findViewById(activityStructure.getViewGroupId());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // If no view with this id exists under the container, nothing changes, including the
        // enabled state.
        if (searchLayout == null)
            return;

        try {
            if (makeVisible) {
                activityPresenter.showAndHideViewAndChildren(activityStructure, searchLayout, View.VISIBLE);
                searchLayout.setVisibility(View.VISIBLE);

                // Only these interface types switch between parent margins and full width. Every
                // other type keeps its layout params and only changes visibility.
                if (activityStructure.getInterfaceType().equalsIgnoreCase("radio_boxes")
                        || activityStructure.getInterfaceType().equalsIgnoreCase("collection_search")
                        || activityStructure.getInterfaceType().equalsIgnoreCase("address_multi_line")
                        || activityStructure.getInterfaceType().equalsIgnoreCase("name_multi_line")
                        || activityStructure.getInterfaceType().equalsIgnoreCase("image_portrait")
                        || activityStructure.getInterfaceType().equalsIgnoreCase("image_landscape")
                        || activityStructure.getInterfaceType().equalsIgnoreCase("sign_portrait")
                        || activityStructure.getInterfaceType().equalsIgnoreCase("sign_landscape")
                        || activityStructure.getInterfaceType().equalsIgnoreCase("checkboxes")
                        || activityStructure.getInterfaceType().equalsIgnoreCase("drop_down")
                        || activityStructure.getInterfaceType().equalsIgnoreCase("nested_drop_down")
                        || activityStructure.getInterfaceType().equalsIgnoreCase("radio_boxes")
                        || activityStructure.getInterfaceType().equalsIgnoreCase("audio")
                        || activityStructure.getInterfaceType().equalsIgnoreCase("single_slider")
                        || activityStructure.getInterfaceType().equalsIgnoreCase("multi_slider")
                        || activityStructure.getInterfaceType().equalsIgnoreCase("address_location")
                        || activityStructure.getInterfaceType().equalsIgnoreCase("rating")
                        || activityStructure.getInterfaceType().equalsIgnoreCase("bio")
                        || activityStructure.getInterfaceType().equalsIgnoreCase("doc_scan")) {
                    t.a.a.d("performDependency showView on defaultactions");
                    applyParentMargins((ViewGroup) searchLayout);
                }
            } else {
                // Hiding leaves the layout's own visibility to the presenter. Showing also sets it
                // explicitly below.
                activityPresenter.showAndHideViewAndChildren(activityStructure, searchLayout, View.GONE);

                if (activityStructure.getInterfaceType().equalsIgnoreCase("radio_boxes")
                        || activityStructure.getInterfaceType().equalsIgnoreCase("collection_search")
                        || activityStructure.getInterfaceType().equalsIgnoreCase("address_multi_line")
                        || activityStructure.getInterfaceType().equalsIgnoreCase("name_multi_line")
                        || activityStructure.getInterfaceType().equalsIgnoreCase("image_portrait")
                        || activityStructure.getInterfaceType().equalsIgnoreCase("image_landscape")
                        || activityStructure.getInterfaceType().equalsIgnoreCase("sign_portrait")
                        || activityStructure.getInterfaceType().equalsIgnoreCase("sign_landscape")
                        || activityStructure.getInterfaceType().equalsIgnoreCase("checkboxes")
                        || activityStructure.getInterfaceType().equalsIgnoreCase("drop_down")
                        || activityStructure.getInterfaceType().equalsIgnoreCase("nested_drop_down")
                        || activityStructure.getInterfaceType().equalsIgnoreCase("radio_boxes")
                        || activityStructure.getInterfaceType().equalsIgnoreCase("audio")
                        || activityStructure.getInterfaceType().equalsIgnoreCase("single_slider")
                        || activityStructure.getInterfaceType().equalsIgnoreCase("multi_slider")
                        || activityStructure.getInterfaceType().equalsIgnoreCase("address_location")
                        || activityStructure.getInterfaceType().equalsIgnoreCase("rating")
                        || activityStructure.getInterfaceType().equalsIgnoreCase("bio")
                        || activityStructure.getInterfaceType().equalsIgnoreCase("doc_scan")) {
                    t.a.a.d("performDependency hideView on defaultactions");
                    fillParentWidth((ViewGroup) searchLayout);
                }
            }

            // The enabled state is applied whatever the visibility outcome.
            if (disabled) {
                activityPresenter.setViewsEnabled(searchLayout, false);
            } else {
                activityPresenter.setViewsEnabled(searchLayout, true);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Only ever enables the field, and only when the arguments carry ResultFor equal to
     * FromAddContact, ignoring case. In every other case the field is left unchanged.
     */
    public void enableIfFromAddContact(TextInputLayout textInputLayout) {
        try {
            if (arguments != null) {
                String resultFor = arguments.getString("ResultFor");
                if (resultFor != null && resultFor.equalsIgnoreCase("FromAddContact")) {
                    textInputLayout.setEnabled(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the radio-group card for structures[position]. It restores the saved option, then
     * writes every later change back to the structure and fieldValues.
     */
    @Override
    public void hideValidation(int position) {
        try {
            needsContainer = true;

            addTextField(position);
            ViewGroup container = addCardContainer();
            LayoutInflater inflater = (LayoutInflater) Z6().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View radioView = inflater.inflate(R.layout.interface_radio_group, null);
            container.addView(radioView);
            // The card takes the structure's viewGroupId so that showActivity can find it later
            // through containerLayout.findViewById.
            container.setId(structures.get(position).getViewGroupId());

            TextView title = radioView.findViewById(R.id.text_label);
            title.setText(StringUtils.capitalize(structures.get(position).getLabelName()));

            try {
                TextView text_error = radioView.findViewById(R.id.text_error);

                // The error text view is reused to show the structure's info in the label colour.
                if (structures.get(position).hasInfo()) {
                    text_error.setVisibility(View.VISIBLE);
                    text_error.setText("" + structures.get(position).getInfo());
                    text_error.setTextColor(v7().getColor(R.color.colorLabel));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            updateIconVisibility(position, radioView, null);
            t.a.a.d("disable  " + structures.get(position).isDisabled());

            try {
                // Visible cards get parent margins. Hidden cards are switched to full width.
                if (structures.get(position).isVisible()) {
                    container.setVisibility(View.VISIBLE);
                    applyParentMargins((ViewGroup) container);
                } else {
                    container.setVisibility(View.GONE);
                    fillParentWidth((ViewGroup) container);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            RadioGroup radiogroup = radioView.findViewById(R.id.radiogroup);

            String selected_value = "" + (structures.get(position).getColumnValue());
            t.a.a.d("saveradio selected_value selected_value " + selected_value);
            t.a.a.d("saveradio selected_value selected_value opyions " + (structures.get(position).getSelectionOptions()));
            for (int index = 0; index < structures.get(position).getSelectionOptions().size(); index++) {
                RadioButton btn = new RadioButton(Z6());
                // Each button gets a fresh id so the checked id passed to the listener maps back
                // to exactly one button.
                btn.setId(View.generateViewId());
                btn.setText("" + structures.get(position).getSelectionOptions().get(index));
                radiogroup.addView(btn);

                try {
                    // Options match the saved value ignoring case.
                    if (selected_value.equalsIgnoreCase(structures.get(position).getSelectionOptions().get(index))) {
                        t.a.a.d("saveradio selected_value ifff " + selected_value);
                        btn.setChecked(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The listener is attached after the saved option was checked above, so restoring the
            // initial selection neither writes fieldValues nor runs dependencies.
            radiogroup.setOnCheckedChangeListener((radioGroup, i) -> {
                try {

                    // i is the checked id, resolved among the generated ids under radioView. When
                    // the selection is cleared, no button is found and the catch ends the update
                    // before any value is written.
                    RadioButton rb = radioView.findViewById(i);
                    String btn_value = "" + rb.getText();

                    t.a.a.d("saveradio btn value " + btn_value + " col name " + structures.get(position).getColumnName());
                    structures.get(position).setColumnValue("" + btn_value);
                    // The structure and fieldValues are updated together so both hold the same
                    // selected text for this column.
                    fieldValues.put(structures.get(position).getColumnName(), "" + btn_value);


                    if (structures.get(position).hasDependency()) {
                        activityPresenter.performDependency(structures.get(position));
                    }

                    try {
                        // onSpinnerSelected runs only while buttonClicksEnabled is true.
                        // Dependencies above run on every change.
                        if (buttonClicksEnabled) {

                            onSpinnerSelected(position);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            if (structures.get(position).isDisabled()) {
                activityPresenter.setViewsEnabled(radioView, false);
            } else {
                activityPresenter.setViewsEnabled(radioView, true);
            }

            // This comes after the disabled branch on purpose. For the FromAddContact flow it
            // re-enables the radio card even when the structure is marked disabled.
            try {
                if (arguments != null) {
                    String resultFor = arguments.getString("ResultFor");
                    if (resultFor != null && resultFor.equalsIgnoreCase("FromAddContact")) {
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

    /**
     * Builds the portrait image or signature card for structures[i]. It shows the saved image when
     * there is one, otherwise the empty capture state, and wires delete, tap and click.
     */
    @Override
    public void showPauseState(int i) {
        try {
            addPortraitImage2(i);

            needsContainer = true;
            ViewGroup container = addCardContainer();
            LayoutInflater inflater = (LayoutInflater) Z6().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View imageview = inflater.inflate(R.layout.interfaces_camera_portrait, null);
            container.addView(imageview);
            container.setId(structures.get(i).getViewGroupId());
            t.a.a.d("addPortraitImage id " + container.getId());
            TextView head = imageview.findViewById(R.id.text_image_label);
            head.setText(StringUtils.capitalize(structures.get(i).getLabelName()));

            TextView subhead = imageview.findViewById(R.id.text_image_description);
            final Button clickButton = imageview.findViewById(R.id.click);
            final Button deleteButton = imageview.findViewById(R.id.delete);
            try {
                if (structures.get(i).hasInfo()) {
                    subhead.setVisibility(View.VISIBLE);
                    subhead.setText("" + structures.get(i).getInfo());
                    subhead.setTextColor(Z6().getResources().getColor(R.color.colorLabel));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            updateIconVisibility(i, imageview, null);

            // Disabling applies to the whole container, so capture, delete and tap are all
            // affected.
            if (structures.get(i).isDisabled()) {

                activityPresenter.setViewsEnabled(container, false);
                clickButton.setTextColor(Z6().getResources().getColor(R.color.colorDisable));
            } else {
                activityPresenter.setViewsEnabled(container, true);
                clickButton.setTextColor(Z6().getResources().getColor(R.color.colorGreen));
                deleteButton.setTextColor(Z6().getResources().getColor(R.color.colorRed));
            }

            if (structures.get(i).isVisible()) {
                container.setVisibility(View.VISIBLE);
                applyParentMargins((ViewGroup) container);

            } else {
                container.setVisibility(View.GONE);
                fillParentWidth((ViewGroup) container);
            }

            // This runs after the enabled branch, so the delete button here always ends in the
            // disabled colour, even when the card is enabled.
            deleteButton.setTextColor(Z6().getResources().getColor(R.color.colorDisable));
            capturedImageView = imageview.findViewById(R.id.ic_captured_image);
            final RelativeLayout imageLayout = imageview.findViewById(R.id.imageLayout);


            try {
                // This local shadows the field value. The click listeners below capture this
                // local, fixed at build time.
                String value = "" + structures.get(i).getColumnValue();
                // imagePaths keeps the saved value per column. The viewer reads it, and a delete
                // resets it to an empty string.
                imagePaths.put(structures.get(i).getColumnName(), value);

                if (value != null && !value.isEmpty()) {

                    ImageView imageView;
                    if (structures.get(i).getInterfaceType().equalsIgnoreCase("sign_portrait")) {
                        imageView = bindPortraitView(container.getId(), View.VISIBLE, View.GONE, v7().getString(R.string.text_retake));
                    } else {
                        imageView = bindPortraitView(container.getId(), View.VISIBLE, View.GONE, v7().getString(R.string.text_reclick));
                    }
                    // An http or https value is a remote file and is resolved through
                    // AzureSasUtils with the company. Any other value is treated as a name under
                    // internal storage.
                    if (value.startsWith("http://") || value.startsWith("https://")) {
                        //set url of image in imageView
                        PicassoHelper.loadImage("" + AzureSasUtils.resolveFileUrl(value, mDataManager.getCompany()), imageView, Z6());
                        // Any tag other than the camera drawable marks the card as holding an
                        // image, which makes a tap open the viewer.
                        imageView.setTag(R.drawable.ic_interface_default_signature);
                    } else {
                        try {
                            String internalFilePath = FileUtils.getInternalFilePath(Z6(), value);
                            imageView.setImageBitmap(activityPresenter.getBitmapFromFile(internalFilePath));
                            imageView.setTag(R.drawable.ic_interface_default_signature);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Dependencies run after the image state is set, so dependent views are
                    // evaluated against a card that already shows its value.
                    try {
                        if (structures.get(i).hasDependency()) {
                            activityPresenter.performDependency(structures.get(i));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    //no saved value is available for file
                    try {
                        // A signature card shows the signature drawable while empty. Other cards
                        // show the camera drawable. Both carry the camera tag.
                        if (structures.get(i).getInterfaceType().equalsIgnoreCase("sign_portrait")) {
                            bindPortraitView(container.getId(), View.VISIBLE, View.GONE, v7().getString(R.string.text_take));
                            capturedImageView.setImageResource(R.drawable.ic_interface_default_signature);
                            capturedImageView.setTag(R.drawable.ic_interface_default_camera);
                        } else {
                            bindPortraitView(container.getId(), View.VISIBLE, View.GONE, v7().getString(R.string.text_click));
                            capturedImageView.setImageResource(R.drawable.ic_interface_default_camera);
                            capturedImageView.setTag(R.drawable.ic_interface_default_camera);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Deletes the path captured in the local value when this card was built,
                        // not the current imagePaths entry. The card is reset only when the
                        // presenter reports success.
                        if (activityPresenter.deleteFile(value)) {
                            ImageView startRecording;
                            if (structures.get(i).getInterfaceType().equalsIgnoreCase("sign_portrait")) {
                                startRecording = bindPortraitView(container.getId(), View.VISIBLE, View.GONE, v7().getString(R.string.text_take));
                            } else {
                                startRecording = bindPortraitView(container.getId(), View.VISIBLE, View.GONE, v7().getString(R.string.text_click));
                            }
                            // The column is cleared in all three places, imagePaths, the structure
                            // and fieldValues, so none of them keeps the deleted path.
                            imagePaths.put(structures.get(i).getColumnName(), "");
                            structures.get(i).setColumnValue("" + "");
                            fieldValues.put(structures.get(i).getColumnName(), "" + "");

                            if (structures.get(i).getInterfaceType().equalsIgnoreCase("sign_portrait")) {
                                startRecording.setImageResource(R.drawable.ic_interface_default_signature);
                                startRecording.setTag(R.drawable.ic_interface_default_camera);
                            } else {
                                startRecording.setImageResource(R.drawable.ic_interface_default_camera);
                                startRecording.setTag(R.drawable.ic_interface_default_camera);
                            }

                            try {
                                if (taskMetaData.isValid()) {
                                    // The file record key is the task's unique id and the column
                                    // name joined by an underscore. For example, id 42 and column
                                    // photo give "42_photo".
                                    activityPresenter.clearFileRecord(taskMetaData.getUnq_id() + "_" + structures.get(i).getColumnName());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            try {

                                if (structures.get(i).hasDependency()) {
                                    activityPresenter.performDependency(structures.get(i));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                });

                // A tap on the image area captures when the card is empty and opens the viewer
                // when it holds an image.
                imageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            ImageView imageView = null;
                            // The first ImageView child of the tapped layout is the one whose tag
                            // is checked below.
                            if (view instanceof ViewGroup) {
                                for (int index = 0; index < ((ViewGroup) view).getChildCount(); index++) {
                                    View nextInnerChild = ((ViewGroup) view).getChildAt(index);
                                    if (nextInnerChild instanceof ImageView) {
                                        imageView = (ImageView) nextInnerChild;
                                        break;
                                    }
                                }
                            }

                            // The tag, not the drawable on screen, decides the action. It equals
                            // ic_interface_default_camera only while nothing is saved, which
                            // covers the empty state and the state after a delete. Loading an
                            // image sets it to ic_interface_default_signature. An empty signature
                            // card shows the signature drawable but still carries the camera tag,
                            // so a tap starts capture.
                            if ((int) imageView.getTag() == R.drawable.ic_interface_default_camera) {


                                try {
                                    launchStructureAction(structures.get(i), (ViewGroup) container);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                //execute opening image view activity here
                                imagePath = imagePaths.get(structures.get(i).getColumnName());
                                t.a.a.d("imagesArray  " + imagePaths + " col value " + value + "path " + imagePath);

                                Intent intent = new Intent(Z6(), competent.groove.feetport.ui.camera.ImageView.class);
                                intent.putExtra(AppConstants.paramKey, imagePath);
                                intent.putExtra(AppConstants.param1Key, structures.get(i).getLabelName());
                                r9(intent);
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                clickButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            if (taskMetaData.isValid()) {
                                // At stage 5 the button only opens the viewer. At any other stage
                                // it launches capture. If taskMetaData is not valid, the click
                                // does nothing.
                                if (taskMetaData.getStage() == 5) {
                                    try {
                                        //execute opening image view activity here
                                        imagePath = imagePaths.get(structures.get(i).getColumnName());
                                        t.a.a.d("imagesArray  " + imagePaths + " col value " + value + "path " + imagePath);

                                        Intent intent = new Intent(Z6(), competent.groove.feetport.ui.camera.ImageView.class);
                                        intent.putExtra(AppConstants.paramKey, imagePath);
                                        intent.putExtra(AppConstants.param1Key, structures.get(i).getLabelName());
                                        r9(intent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    try {
                                        launchStructureAction(structures.get(i), (ViewGroup) container);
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

            // Labels are the keys, so two structures with the same label keep only the later
            // container id.
            viewIds.put("" + structures.get(i).getLabelName(), container.getId());


        } catch (IllegalStateException fte) {
            fte.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
