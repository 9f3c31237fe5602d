package competent.groove.feetport.ui.dynamicform.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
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
import butterknife.ButterKnife;
import com.github.clans.fab.FloatingActionButton;
import com.google.android.gms.maps.MapView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.ColllectionMetaData;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.audio.presenter.AudioPresenter;
import competent.groove.feetport.ui.audio.view.AudioView;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.dynamicform.FormCallback;
import competent.groove.feetport.ui.dynamicform.TaskDynamicForm;
import competent.groove.feetport.ui.dynamicform.activity.model.ActivityStructure;
import competent.groove.feetport.ui.dynamicform.activity.presenter.ActivityPresenter;
import competent.groove.feetport.ui.dynamicform.activity.view.ActivityView;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;
import competent.groove.feetport.ui.homeBuilder.HomeBuilderCallback;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DeviceUtils;
import competent.groove.feetport.utils.FileUtils;
import competent.groove.feetport.utils.image.AzureSasUtils;
import competent.groove.feetport.utils.image.PicassoHelper;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Form screen for one task's activity fields. It builds capture cards for camera and signature
 * fields, saves answers on submit and on destroy, and keeps per-column values in the maps below.
 */
public class ActivityFragment extends BaseFragment implements FormCallback, SlidingUpPanelLayout.PanelSlideListener,
        AudioView, ActivityView, h.p.a.a.a_2<List<ActivityStructure>> {

    /**
     * Static, so every instance of this fragment shares the value. When true, onCreateView builds
     * the form at once and onDestroy runs validations.
     */
    private static boolean isPageBreak;
    @BindView(R.id.containerLayout)
    LinearLayout containerLayout;
    private ColllectionMetaData collectionMetaData;
    List<ActivityStructure> structures;
    @Inject
    ActivityPresenter activityPresenter;
    @Inject
    DataManager mDataManager;

    @Inject
    PrefsDataManager mPrefsDataManager;

    @BindView(R.id.slidingLayout)
    SlidingUpPanelLayout sliding_layout;
    @BindView(R.id.fab_edit)
    FloatingActionButton fabEdit;

    /**
     * Static and shared like isPageBreak. It is the position passed to checkValidations in
     * onDestroy.
     */
    private static int checkPosition;

    @BindView(R.id.submit_layout)
            LinearLayout submit_layout;
    @BindView(R.id.btn_submit)
    Button btn_submits;

    Bundle mapSavedState;
    MapView mapView;
    ImageView capturedImageView;
    String imagePath;
    HashMap<String, String> fieldValues;
    @Inject
    AudioPresenter audioPresenter;
    TaskDynamicForm dynamicForm;
    CountDownTimer countDownTimer;
    Bundle arguments;
    HomeBuilderCallback homeHost;
    JSONObject formJson = new JSONObject();
    String pendingKey = "";
    String pendingValue = "";
    /**
     * Maps each field's label name to the id of its card container.
     */
    HashMap<String,Integer> viewIds = new HashMap<>();
    TaskMetaData taskMetaData;
    boolean viewsAdded = false;
    /**
     * Column name to current value for capture fields. It is read when opening the viewer, so it
     * holds the latest value rather than the one bound when the card was built.
     */
    HashMap<String,String> capturedValues = new HashMap<>();
    ArrayList<String> collectionNames = new ArrayList<>();
    JSONArray answersArray = new JSONArray();
    HashMap<String,String> addressValues = new HashMap<>();
    private boolean isVisible = false;
    private boolean deferredVisible = false;
    int pendingCount;

    @Inject
    ModifyThemeColour modifyThemeColour;

    @Inject
    TaskData taskData;
    boolean canSkip = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_today, container, false);

        try {
            t.a.a.d("Activityfragment onCreate view  ");
            // Injection must run before attachView, because both presenters are injected fields
            // and are null until then.
            activityComponent().inject(this);
            activityPresenter.attachView(this);
            audioPresenter.attachView(this);
            ButterKnife.bind(this, view);

            // Kept so the map view can be restored from saved state.
            mapSavedState = savedInstanceState;

            // If Z6() is not a HomeBuilderCallback, the cast fails, the error is logged and
            // homeHost stays null.
            try {
                homeHost = (HomeBuilderCallback) Z6();
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // Background tint lists are only applied from Lollipop on; older devices keep the
                // default FAB colour.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    fabEdit.setBackgroundTintList(ColorStateList.valueOf(modifyThemeColour.getPrimaryDarkColorInt()));
                }

                fabEdit.setImageDrawable(getTintedIconicsDrawable("edit",modifyThemeColour.getPrimaryColor()));

            } catch (Exception e) {
            }

            t.a.a.d("Activityfragment onCreate isPageBreak  "+isPageBreak);

            // With a page break the form is built now. Otherwise it is built only when a deferred
            // visibility request is pending and the fragment is not yet marked visible.
            if (isPageBreak) {
                initializeView();
            } else {
                t.a.a.d("Activityfragment onCreate is_visible  ");
                if (!isVisible&&deferredVisible) {
                    try {
                        initializeView();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // For the "FromAddContact" result, fields may be skipped. The form is built from the
        // channel's collection metadata and the submit bar is shown.
        arguments = e7();
        if(arguments!=null) {
            final String ID = arguments.getString("ResultFor");
            if(ID!=null) {
                if(ID.equalsIgnoreCase("FromAddContact")){
                    canSkip = true;
                    collectionMetaData = mDataManager.getCollectionMetaData(mPrefsDataManager.getChannelId());
                    initializeView();
                    submit_layout.setVisibility(View.VISIBLE);
                }
            }
        }

        // Save with the submit flag, then update the address collection. Separate try blocks keep
        // a failed save from stopping the address update.
        btn_submits.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    activityPresenter.loadActivityData(structures,
                            true, formJson, containerLayout, canSkip);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    activityPresenter.updateAcCollection(addressValues, taskMetaData.getUnq_id());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        try {
            // Only logs the panel state; nothing depends on the branch taken.
            if (sliding_layout.getPanelState().equals(SlidingUpPanelLayout.PanelState.COLLAPSED)) {
                t.a.a.d("Activityfragment onCreate is_visible COLLAPSED "+sliding_layout.getPanelState());
            }
            else {
                t.a.a.d("Activityfragment onCreate is_visible  isOpen Expandeddd "+sliding_layout.getPanelState());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            dynamicForm = (TaskDynamicForm) Z6();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }



    /**
     * Builds the capture card for structures[j]. structures must be set and j in range. Any
     * failure is caught and logged, which can leave a partly built card in the container.
     */
    @Override
    public void showEditState(final int j) {

        try {
            viewsAdded = true;
            final ViewGroup viewGroup = addCardContainer();
            LayoutInflater vi = (LayoutInflater) Z6().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View interfaceView = vi.inflate(R.layout.interfaces_camera_landscape, null);
            viewGroup.addView(interfaceView);

            // The card id comes from the structure. bindCaptureButtons and viewIds both look the
            // card up by this id.
            viewGroup.setId(structures.get(j).getViewGroupId());

            TextView mLanscapeTextView = (TextView) interfaceView.findViewById(R.id.text_image_label);
            mLanscapeTextView.setText(DeviceUtils.capitalize(structures.get(j).getLabelName()));


            TextView mDescriptionTextView = (TextView) interfaceView.findViewById(R.id.text_image_description);

            try {

                if (structures.get(j).hasInfo()) {
                    mDescriptionTextView.setVisibility(View.VISIBLE);
                    mDescriptionTextView.setText(""+structures.get(j).getInfo());
                    mDescriptionTextView.setTextColor(Z6().getResources().getColor(R.color.colorLabel));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            updateFieldIcons(j, interfaceView, null);

            final Button mClickButton = (Button) interfaceView.findViewById(R.id.click);
            Button mDeleteButton = (Button) interfaceView.findViewById(R.id.delete);

            // Disabled fields get greyed button text and disabled child views.
            if (structures.get(j).isDisabled()) {
                activityPresenter.setViewsEnabled(viewGroup, false);

                mDeleteButton.setTextColor(Z6().getResources().getColor(R.color.colorDisable));
                mClickButton.setTextColor(Z6().getResources().getColor(R.color.colorDisable));
            } else {
                activityPresenter.setViewsEnabled(viewGroup, true);
                mDeleteButton.setTextColor(Z6().getResources().getColor(R.color.colorRed));
                mClickButton.setTextColor(Z6().getResources().getColor(R.color.colorGreen));
            }

            // The "FromAddContact" flow always re-enables the card, overriding the disabled state
            // set above.
            try {
                if (arguments != null) {
                    String ID = arguments.getString("ResultFor");
                    if (ID != null) {

                        if (ID.equalsIgnoreCase("FromAddContact")) {
                            activityPresenter.setViewsEnabled(viewGroup, true);
                            mDeleteButton.setTextColor(Z6().getResources().getColor(R.color.colorRed));
                            mClickButton.setTextColor(Z6().getResources().getColor(R.color.colorGreen));
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }



            // Hidden fields also drop their vertical spacing so no gap is left.
            if (structures.get(j).isVisible()) {
                viewGroup.setVisibility(View.VISIBLE);
                addVerticalSpacing(viewGroup);
            } else {
                viewGroup.setVisibility(View.GONE);
                removeVerticalSpacing(viewGroup);
            }

            capturedImageView = (ImageView) interfaceView.findViewById(R.id.ic_captured_image);
            final RelativeLayout imageLayout = (RelativeLayout) interfaceView.findViewById(R.id.imageLayout);

            try {
                // String concatenation means colValue is never null; a null column value becomes
                // the text "null".
                final String colValue = ""+structures.get(j).getColumnValue();
                capturedValues.put(structures.get(j).getColumnName(), colValue);

                if (!colValue.isEmpty() && colValue != null) {

                    ImageView interfaceImage = null;
                    try {
                        // Signature fields use the retake/take labels, other capture types use
                        // reclick/click.
                        if (structures.get(j).getInterfaceType().equalsIgnoreCase("sign_landscape")) {
                            interfaceImage = bindCaptureButtons(View.VISIBLE, viewGroup.getId(), getString(R.string.text_retake));
                        } else {
                            interfaceImage = bindCaptureButtons(View.VISIBLE, viewGroup.getId(), getString(R.string.text_reclick));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (colValue.startsWith("http://") || colValue.startsWith("https://")) {
                        PicassoHelper.loadImageNoFade("" + AzureSasUtils.resolveFileUrl(colValue, mDataManager.getCompany()), interfaceImage, Z6());
                        // Any tag other than the camera placeholder marks the card as captured, so
                        // a tap opens the viewer instead of a new capture.
                        interfaceImage.setTag(R.drawable.ic_interface_default_signature);
                        interfaceImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    }
                    else {
                        try {
                            String filePath = FileUtils.getInternalFilePath(Z6(), colValue);
                            interfaceImage.setImageBitmap(activityPresenter.getBitmapFromFile(filePath));
                            interfaceImage.setTag(R.drawable.ic_interface_default_signature);
                            interfaceImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    try {
                        // Dependent fields are re-evaluated once a stored value is shown.
                        if (structures.get(j).hasDependency()) {
                            activityPresenter.performDependency(structures.get(j));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                else {

                    try {
                        if (structures.get(j).getInterfaceType().equalsIgnoreCase("sign_landscape")) {
                            bindCaptureButtons(View.GONE, viewGroup.getId(), getString(R.string.text_take));
                            capturedImageView.setImageResource(R.drawable.ic_interface_default_signature);
                            // The empty state always uses the camera placeholder tag, even when
                            // the signature icon is shown, because the tag is what the tap handler
                            // checks.
                            capturedImageView.setTag(R.drawable.ic_interface_default_camera);
                            capturedImageView.setScaleType(ImageView.ScaleType.CENTER);

                        } else {
                            bindCaptureButtons(View.GONE, viewGroup.getId(), getString(R.string.text_click));
                            capturedImageView.setImageResource(R.drawable.ic_interface_default_camera);
                            capturedImageView.setTag(R.drawable.ic_interface_default_camera);
                            capturedImageView.setScaleType(ImageView.ScaleType.CENTER);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                // colValue is the value bound when the card was built, so this deletes that file,
                // not a later capture.
                mDeleteButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        boolean isDeleted = activityPresenter.deleteFile(colValue);

                        if (isDeleted) {

                            ImageView interfaceBtn;
                            if (structures.get(j).getInterfaceType().equalsIgnoreCase("sign_landscape")) {


                                interfaceBtn = bindCaptureButtons(View.GONE, viewGroup.getId(), getString(R.string.text_take));
                            } else {

                                interfaceBtn = bindCaptureButtons(View.GONE, viewGroup.getId(), getString(R.string.text_click));
                            }


                            // The three stores are cleared together so the card, the structure and
                            // the saved field values agree that nothing is captured.
                            capturedValues.put(structures.get(j).getColumnName(), "");
                            structures.get(j).setColumnValue("");
                            fieldValues.put(structures.get(j).getColumnName(), "");
                            if (structures.get(j).getInterfaceType().equalsIgnoreCase("sign_landscape")) {

                                interfaceBtn.setImageResource(R.drawable.ic_interface_default_signature);
                                interfaceBtn.setTag(R.drawable.ic_interface_default_camera);
                                interfaceBtn.setScaleType(ImageView.ScaleType.CENTER);
                            } else {


                                interfaceBtn.setImageResource(R.drawable.ic_interface_default_camera);
                                interfaceBtn.setTag(R.drawable.ic_interface_default_camera);
                                interfaceBtn.setScaleType(ImageView.ScaleType.CENTER);
                            }

                            // The stored file record key is "<unq_id>_<columnName>". For example,
                            // unq_id "42" and column "photo" give "42_photo".
                            try {
                                if (taskMetaData.isValid()) {
                                    activityPresenter.clearFileRecord(taskMetaData.getUnq_id() + "_" + structures.get(j).getColumnName());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        // Dependencies are re-run whether or not the delete succeeded.
                        try {
                            if (structures.get(j).hasDependency()) {
                                activityPresenter.performDependency(structures.get(j));
                            }
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });

                // Tapping the image area uses the first ImageView child of the tapped layout. The
                // camera tag starts a capture; any other tag opens the captured image.
                imageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        try {
                            ImageView imageView = null;
                            if (v instanceof ViewGroup) {

                                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)

                                {
                                    View child = ((ViewGroup) v).getChildAt(i);

                                    if (child instanceof ImageView) {
                                        imageView = (ImageView) child;
                                        break;
                                    }
                                }
                            }


                            // The camera placeholder tag means nothing has been captured yet
                            if ((int)imageView.getTag() == R.drawable.ic_interface_default_camera) {
                                try {
                                    launchStructureAction(structures.get(j), viewGroup);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                            else {
                                try {
                                    imagePath = capturedValues.get(structures.get(j).getColumnName());

                                    t.a.a.d("imagesArray  " + capturedValues + " col value " + colValue + "path " + imagePath);

                                    Intent intent = new Intent(Z6(), competent.groove.feetport.ui.camera.ImageView.class);
                                    intent.putExtra(AppConstants.paramKey, imagePath);
                                    intent.putExtra(AppConstants.param1Key, structures.get(j).getLabelName());

                                    r9(intent);
                                }
                                catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        }
                        catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });


                // Does nothing unless the task metadata is valid. Stage 5 only opens the captured
                // image for viewing; every other stage starts a new capture.
                mClickButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            if (taskMetaData.isValid()) {
                                if (taskMetaData.getStage() == 5) {
                                    try {
                                        imagePath = capturedValues.get(structures.get(j).getColumnName());

                                        t.a.a.d("imagesArray  " + capturedValues + " col value " + colValue + "path " + imagePath);
                                        Intent intent = new Intent(Z6(), competent.groove.feetport.ui.camera.ImageView.class);
                                        intent.putExtra(AppConstants.paramKey, imagePath);
                                        intent.putExtra(AppConstants.param1Key, structures.get(j).getLabelName());
                                        r9(intent);
                                    }
                                    catch (Exception e){
                                        e.printStackTrace();
                                    }
                                } else {

                                    try {
                                        launchStructureAction(structures.get(j), viewGroup);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                        catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // Keyed by label name, so two fields with the same label share one entry and the
                // later card's id wins.
                viewIds.put(structures.get(j).getLabelName()+"", viewGroup.getId());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        catch (IllegalStateException e){
            e.printStackTrace();
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Saves form state on the way out: address values for stage 1 or 3, then the form data without
     * the submit flag, then validations, then the timer is stopped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        t.a.a.d("onDestroy todayFragment");
        try {
            if (mapView != null) {
                mapView.c();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The null check guards only this block. The validation block below relies on its
            // catch if taskMetaData is null.
            if (taskMetaData != null && taskMetaData.isValid()) {
                if (taskMetaData.getStage() == 3 || taskMetaData.getStage() == 1) {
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

        // The false flag stores the current answers without treating this as a submit.
        try {
            try {
               activityPresenter.loadActivityData(structures,
                        false, formJson, containerLayout, canSkip);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (isPageBreak) {
                    t.a.a.d("checkValidations  onDestroy " + checkPosition);

                    // Validations on destroy run only for stage 3 tasks with MHere enabled, and
                    // only on page-break forms.
                    if (taskMetaData.isValid() && taskMetaData.getStage() == 3) {

                        if (taskData.isMHereEnabled()) {
                            activityPresenter.checkValidations(checkPosition, "destroy", canSkip);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Cancelled last so a running countdown cannot fire after the fragment is gone.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
