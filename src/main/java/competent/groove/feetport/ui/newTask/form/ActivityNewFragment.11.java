package competent.groove.feetport.ui.newTask.form;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.google.android.material.textfield.TextInputLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import competent.groove.feetport.R;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.audio.model.AudioDataModel;
import competent.groove.feetport.ui.audio.presenter.AudioPresenter;
import competent.groove.feetport.ui.audio.view.AudioView;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.dynamicform.TaskDynamicForm;
import competent.groove.feetport.ui.dynamicform.FormCallback;
import competent.groove.feetport.ui.dynamicform.activity.model.ActivityStructure;
import competent.groove.feetport.ui.dynamicform.activity.presenter.ActivityPresenter;
import competent.groove.feetport.ui.dynamicform.activity.view.ActivityView;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;
import competent.groove.feetport.utils.DeviceUtils;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * Fragment that builds the cards of one form page (audio and name fields) and turns the page
 * navigation buttons on or off by task stage.
 */
public class ActivityNewFragment extends BaseFragment implements FormCallback, SlidingUpPanelLayout.e, AudioView, ActivityView,h.p.a.a.a_2<List<ActivityStructure>> {
    /**
     * Static, so every instance of this fragment shares the same current page index.
     */
    private static int currentPageIndex;
    /**
     * Static flag shared by all instances; while false, showStructures returns before the bottom
     * navigation is shown.
     */
    public static boolean checkValidations;
    @BindView
    RelativeLayout loading_wrapper;
    @BindView
    LinearLayout bottom_page_layout;
    @BindView
    LinearLayout layout_audio_sliding_view;
    @BindView
    Chronometer chronometer;
    @Inject
    CustomTapTarget customTapTarget;
    @Inject
    PrefsDataManager prefsDataManager;
    @Inject
    ActivityPresenter activityPresenter;
    @Inject
    AudioPresenter audioPresenter;
    @Inject
    TaskData taskData;

    ViewGroup currentGroup;
    Button recordButton;
    Button deleteButton;
    String lastValue="";
    TaskDynamicForm dynamicForm;
    private FormsMetaData formsMetaData;
    List<ActivityStructure> structures;
    HashMap<String,String> fieldValues;
    HashMap<String ,ActivityStructure> structureByLabel;
    HashMap<String, Integer> viewIds=new HashMap<>();
    AudioDataModel audioDataModel;
    Bundle arguments;
    TaskMetaData taskMetaData;

    boolean needsContainer=false;
    CountDownTimer countDownTimer;
    HashMap<String,Integer> itemIds=new HashMap<>();

    boolean buttonClicksEnabled = false;

    /**
     * Builds the audio card for the structure at seekPosition. The button labels carry the field's
     * state: "record" means no recording yet, and "play" means a recording exists.
     */
    @Override
    public void showPageLoaded(final int seekPosition) {
        try {
            addAudioField(seekPosition);

            needsContainer=true;
            final ViewGroup container = addCardContainer();

            final View view= ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.interface_audio, null);
            container.addView(view);
            final LinearLayout layout=(LinearLayout) view.findViewById(R.id.imageLayout);
            // The container takes the structure's view group id. The click handlers copy
            // container.getId() into the AudioDataModel, which ties the recording to this card.
            container.setId(structures.get(seekPosition).getViewGroupId());

            ((TextView)view.findViewById(R.id.text_image_label)).setText(DeviceUtils.capitalize(structures.get(seekPosition).getLabelName()));
            recordButton=(Button) view.findViewById(R.id.btn_record);
            deleteButton=(Button) view.findViewById(R.id.btn_delete);

            try {
                final TextView text_image_description = (TextView) view.findViewById(R.id.text_image_description);
                if(structures.get(seekPosition).hasInfo())
                {
                    text_image_description.setVisibility(View.VISIBLE);
                    text_image_description.setText(structures.get(seekPosition).getInfo() + "");
                    text_image_description.setTextColor(getResources().getColor(R.color.colorLabel));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // An audio card has no text input layout, so null is passed here.
            updateIconVisibility(seekPosition, view, null);

            // Disabled structures get greyed buttons. The FromAddContact check below runs after
            // this on purpose and re-enables them, so it must stay after this branch.
            if (structures.get(seekPosition).isDisabled()) {
                activityPresenter.setViewsEnabled(view, false);
                recordButton.setTextColor(getResources().getColor(R.color.colorDisable));
                deleteButton.setTextColor(getResources().getColor(R.color.colorDisable));

            }
            else {
                activityPresenter.setViewsEnabled(view, true);
                recordButton.setTextColor(getResources().getColor(R.color.colorGreen));
                deleteButton.setTextColor(getResources().getColor(R.color.colorRed));
            }

            try {
                // Arguments may be absent. Only a "ResultFor" of "FromAddContact" (any case)
                // matters here.
                if(arguments != null) {
                    String resultFor = arguments.getString("ResultFor");
                    if (resultFor != null && resultFor.equalsIgnoreCase("FromAddContact")) {
                        activityPresenter.setViewsEnabled(view, true);
                        recordButton.setTextColor(getResources().getColor(R.color.colorGreen));
                        deleteButton.setTextColor(getResources().getColor(R.color.colorRed));
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            // Only the inner view is hidden here, and the container stays in the layout at full
            // width. The name card below hides the container itself.
            if (structures.get(seekPosition).isVisible()) {
                view.setVisibility(View.VISIBLE);
                applyParentMargins(container);
            }
            else {
                view.setVisibility(View.GONE);
                fillParentWidth(container);
            }

            try {
                final String columnValue = structures.get(seekPosition).getColumnValue();
                final Chronometer chronometer = (Chronometer) view.findViewById(R.id.audio_chronometer);
                // An existing recording switches the field to play/delete mode
                if (columnValue != null && columnValue.length() != 0) {
                    // Looks up the same ids as before, so both fields point to this card's buttons
                    // again.
                    recordButton=(Button) view.findViewById(R.id.btn_record);
                    deleteButton=(Button) view.findViewById(R.id.btn_delete);
                    recordButton.setVisibility(View.VISIBLE);
                    try{
                        // At stage 5 the play button is forced on, even if the structure disabled
                        // the card above.
                        if(taskMetaData.isValid() && taskMetaData.getStage() == 5)
                        {   recordButton.setTextColor(getResources().getColor(R.color.colorGreen));
                            recordButton.setEnabled(true);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    recordButton.setText(getString(R.string.text_play));
                    deleteButton.setText(getString(R.string.text_delete));
                    deleteButton.setVisibility(View.VISIBLE);
                    chronometer.setVisibility(View.VISIBLE);
                    layout.setBackgroundColor(getResources().getColor(R.color.completedGreenPrimary));
                    try {
                        final long size =  activityPresenter.getFileSize(taskMetaData.getUnq_id(), structures.get(seekPosition).getColumnName());
                        // The base is set size milliseconds after the current elapsedRealtime. For
                        // size 5000 and now 100000, the base is 105000.
                        chronometer.setBase(SystemClock.elapsedRealtime()+size);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // Record and play share one button. The action is read from its current label, not
            // from the structure.
            recordButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        t.a.a.d("slidingview recording button clicked.");
                        layout_audio_sliding_view.setVisibility(View.VISIBLE);
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    try {
                        // The label is compared case-insensitively with text_record and text_play.
                        // Any other label builds the model but starts nothing.
                        final String action = ((Button) v).getText() + "";
                        audioDataModel = new AudioDataModel();
                        audioDataModel.setAction(action + "");
                        audioDataModel.setColName(structures.get(seekPosition).getColumnName());
                        audioDataModel.setTaskUnqId(taskMetaData.getUnq_id());
                        audioDataModel.setFormId(taskMetaData.getForm_id());
                        audioDataModel.setPrimaryDarkColor(formsMetaData.getPrimary_dark_color());
                        audioDataModel.setPrimaryColor(formsMetaData.getPrimary_color());
                        audioDataModel.setViewGroupId(container.getId());
                        audioDataModel.setStage(taskMetaData.getStage());
                        audioDataModel.setAudioLabelName(structures.get(seekPosition).getLabelName());

                        try {
                            // A null or unparsable minimum length becomes 0. For example, "30"
                            // gives 30 and "abc" gives 0. The maximum length below uses the same
                            // rule.
                            if(structures.get(seekPosition).getMinLength() != null)
                                audioDataModel.setMinLength(Integer.parseInt(structures.get(seekPosition).getMinLength()));
                            else audioDataModel.setMinLength(0l);
                        } catch (Exception e) {
                            e.printStackTrace();
                            audioDataModel.setMinLength(0l);
                        }
                        try {
                            if(structures.get(seekPosition).getMaxLength() != null)
                                audioDataModel.setMaxLength(Integer.parseInt(structures.get(seekPosition).getMaxLength()));
                            else audioDataModel.setMaxLength(0l);
                        } catch (Exception e) {
                            e.printStackTrace();
                            audioDataModel.setMaxLength(0l);
                        }

                        // Without permissions this tap only asks for them and returns.
                        // audioDataModel still holds the tapped field's data.
                        if (!hasPermissions()) {
                            requestRequiredPermissions();
                            return;
                        }

                        if (audioDataModel.getAction().equalsIgnoreCase(getString(R.string.text_record))) {
                            audioPresenter.startRecording(audioDataModel.getTaskUnqId(), audioDataModel.getColName());
                        } else if (audioDataModel.getAction().equalsIgnoreCase(getString(R.string.text_play))) {
                            audioPresenter.playMedia(audioDataModel.getTaskUnqId(), audioDataModel.getColName());
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });

            // Acts only while the button reads text_delete. Any other label is ignored.
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        String action = ((Button) view).getText() + "";
                        if (action.equalsIgnoreCase(getString(R.string.text_delete))) {
                            activityPresenter.playAudio(container.getId(),taskMetaData.getUnq_id(), structures.get(seekPosition).getColumnName());
                            // The value is cleared to "" rather than removed, so the column key
                            // stays in fieldValues.
                            structures.get(seekPosition).setColumnValue("");
                            fieldValues.put(structures.get(seekPosition).getColumnName(),"");
                            layout.setBackgroundColor(getResources().getColor(R.color.colorGreyImageBG));
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });

            // Tapping the image area does the same as pressing the record/play button, because the
            // action comes from recordButton's label.
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {

                        final String action = "" + recordButton.getText();

                        try {
                            layout_audio_sliding_view.setVisibility(View.VISIBLE);
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        audioDataModel = new AudioDataModel();
                        audioDataModel.setAction(action + "");
                        audioDataModel.setColName(structures.get(seekPosition).getColumnName());
                        audioDataModel.setTaskUnqId(taskMetaData.getUnq_id());
                        audioDataModel.setFormId(taskMetaData.getForm_id());
                        audioDataModel.setPrimaryDarkColor(formsMetaData.getPrimary_dark_color());
                        audioDataModel.setPrimaryColor(formsMetaData.getPrimary_color());
                        audioDataModel.setViewGroupId(container.getId());
                        audioDataModel.setStage(taskMetaData.getStage());
                        audioDataModel.setAudioLabelName(structures.get(seekPosition).getLabelName());

                        try {
                            if(structures.get(seekPosition).getMinLength() != null)
                                audioDataModel.setMinLength(Integer.parseInt(structures.get(seekPosition).getMinLength()));
                            else audioDataModel.setMinLength(0l);
                        } catch (Exception e) {
                            e.printStackTrace();
                            audioDataModel.setMinLength(0l);
                        }
                        try {
                            if(structures.get(seekPosition).getMaxLength() != null)
                                audioDataModel.setMaxLength(Integer.parseInt(structures.get(seekPosition).getMaxLength()));
                            else audioDataModel.setMaxLength(0l);
                        } catch (Exception e) {
                            e.printStackTrace();
                            audioDataModel.setMaxLength(0l);
                        }

                        if (!hasPermissions()) {
                            requestRequiredPermissions();
                            return;
                        }

                        if (audioDataModel.getAction().equalsIgnoreCase(getString(R.string.text_record))) {
                            audioPresenter.startRecording(audioDataModel.getTaskUnqId(), audioDataModel.getColName());
                        } else if (audioDataModel.getAction().equalsIgnoreCase(getString(R.string.text_play))) {
                            audioPresenter.playMedia(audioDataModel.getTaskUnqId(), audioDataModel.getColName());
                        }

                    } catch (Exception ex) {
                        try {
                            ex.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });


        } catch (IllegalStateException ex) {
            ex.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Stores the structures by label, hides the loading overlay and allows button clicks. When
     * checkValidations is set, it also shows the page buttons based on stage and page index.
     */
    @Override
    public void showStructures(HashMap<String, ActivityStructure> structureByLabel) {

        try{
            this.structureByLabel=structureByLabel;
            loading_wrapper.setVisibility(View.GONE);

            try {
                // Clicks stay disabled until the structures have been delivered.
                buttonClicksEnabled = true;
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // The reset tap target is shown only while preview is off.
                if(!prefsDataManager.isPreviewEnabled()){
                    customTapTarget.showResetTarget(getActivity(),dynamicForm.toolbar);
                    prefsDataManager.setOfflineSyncEnabled(true);
                    if(prefsDataManager.isCalendarEnabled() && prefsDataManager.isPreviewEnabled() && prefsDataManager.isHeaderVisible() && prefsDataManager.isCompactView()){
                        prefsDataManager.setAllTargetsShown(true);
                    }
                }

            }catch (Exception e){
                e.printStackTrace();
            }

            try {
                // Returns before the bottom page layout is made visible, so it stays in its layout
                // state.
                if (!checkValidations)
                    return;
                bottom_page_layout.setVisibility(View.VISIBLE);
                // Nothing below runs for a task whose metadata is not valid.
                if (taskMetaData.isValid()) {
                    // Stage 2 locks both page buttons. Stage 3 locks them only when MHere is
                    // disabled.
                    if(taskMetaData.getStage() == 2){
                        disableNextPageButton();
                        disablePreviousPageButton();
                        return;
                    }
                    if(taskMetaData.getStage() == 3) {
                        if (!taskData.isMHereEnabled()) {
                            disableNextPageButton();
                            disablePreviousPageButton();
                            return;
                        }
                    }

                    // Previous is available on every page except the first (index 0).
                    if(currentPageIndex != 0)
                        enablePreviousPageButton();
                    else disablePreviousPageButton();

                    // The next button is enabled on the last page as well
                    if(currentPageIndex == formsMetaData.getPage_break_info().size() - 1)
                        enableNextPageButton();
                    else enableNextPageButton();
                }

            } catch (Exception e){
                e.printStackTrace();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Adds a summary row and a multi-line name card for the structure at position. The first,
     * middle and last name inputs are shown only for the parts the structure enables.
     */
    @Override
    public void showValidationCount(final int position) {
        try{

            needsContainer=true;
            addBasicCard();

            final View view= ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_form_textview, null);
            // The summary shows the first enabled part in the order first, middle, last. If none
            // is enabled, it shows an empty string.
            currentGroup.addView(view);

            ((TextView)view.findViewById(R.id.txtTitle)).setText(DeviceUtils.capitalize(structures.get(position).getLabelName()));
            ((TextView)view.findViewById(R.id.txtValue)).setText(structures.get(position).isFirstName() ? structures.get(position).getFirstNameValue()
                    : structures.get(position).isMiddleName() ? structures.get(position).getMiddleNameValue() :
                    structures.get(position).isLastName() ? structures.get(position).getLastNameValue() : "");

            final ViewGroup container = addCardContainer();
            final View inflatedView= ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.interface_name_multiline, null);
            container.addView(inflatedView);
            container.setId(structures.get(position).getViewGroupId());

            ((TextView)inflatedView.findViewById(R.id.text_label)).setText(DeviceUtils.capitalize(structures.get(position).getLabelName()));

            if(structures.get(position).isVisible()) {
                container.setVisibility(View.VISIBLE);
                applyParentMargins(container);
            }
            else {
                container.setVisibility(View.GONE);
                fillParentWidth(container);
            }

            // Applied to the whole container, so every input in the card follows the structure's
            // disabled flag.
            if(structures.get(position).isDisabled())
                activityPresenter.setViewsEnabled(container,false);
            else  activityPresenter.setViewsEnabled(container,true);

            try {
                LinearLayout audio_input_layout = (LinearLayout) inflatedView.findViewById(R.id.audio_input_layout);
                // The sub-label is set only when it is non-empty. Otherwise the layout's own text
                // stays.
                if (structures.get(position).isAudio()) {
                    audio_input_layout.setVisibility(View.VISIBLE);
                    if (structures.get(position).getSubLabel() != null && structures.get(position).getSubLabel().length() != 0) {
                        ((TextView) inflatedView.findViewById(R.id.text_sub_label)).setText(structures.get(position).getSubLabel());
                    }
                } else
                    audio_input_layout.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }

            final TextInputLayout input_layout_first_name = (TextInputLayout) inflatedView.findViewById(R.id.input_layout_first_name);
            final TextInputLayout input_layout_middle_name = (TextInputLayout) inflatedView.findViewById(R.id.input_layout_middle_name);
            final TextInputLayout input_layout_last_name = (TextInputLayout) inflatedView.findViewById(R.id.input_layout_last_name);

            final EditText et_first_name = (EditText) inflatedView.findViewById(R.id.et_first_name);
            final EditText et_middle_name = (EditText) inflatedView.findViewById(R.id.et_middle_name);
            final EditText et_last_name = (EditText) inflatedView.findViewById(R.id.et_last_name);

            updateIconVisibility(position,inflatedView,input_layout_first_name);

            // Attached to the first name input whether or not the structure enables it. The key is
            // an empty string here, while the watchers below use "first_name", "middle_name" and
            // "last_name".
            attachFieldListeners(et_first_name,position,"",input_layout_first_name);

            if(structures.get(position).isFirstName()) {
                input_layout_first_name.setVisibility(View.VISIBLE);
                // The text is set before the watcher is added, so filling in the stored value does
                // not fire the watcher.
                et_first_name.setText(structures.get(position).getFirstNameValue());
                et_first_name.addTextChangedListener(new FieldTextWatcher(position,"first_name",et_first_name,input_layout_first_name));
            }

            if(structures.get(position).isMiddleName()) {
                input_layout_middle_name.setVisibility(View.VISIBLE);
                et_middle_name.setText(structures.get(position).getMiddleNameValue());
                et_middle_name.addTextChangedListener(new FieldTextWatcher(position,"middle_name",et_middle_name,input_layout_middle_name));
            }

            if(structures.get(position).isLastName()) {
                input_layout_last_name.setVisibility(View.VISIBLE);
                et_last_name.setText(structures.get(position).getLastNameValue());
                et_last_name.addTextChangedListener(new FieldTextWatcher(position,"last_name",et_last_name,input_layout_last_name));
            }

            try {
                // New ids are assigned to all three inputs, including hidden ones. The viewIds
                // keys are overwritten on each call, so they hold the ids from the last name card
                // built.
                et_first_name.setId(View.generateViewId());
                viewIds.put("FirstName",et_first_name.getId());

                et_middle_name.setId(View.generateViewId());
                viewIds.put("MiddleName",et_middle_name.getId());

                et_last_name.setId(View.generateViewId());
                viewIds.put("LastName",et_last_name.getId());

            } catch (Exception e) {
                e.printStackTrace();
            }

        }catch (Exception e){
            e.printStackTrace();
        }


    }




}
