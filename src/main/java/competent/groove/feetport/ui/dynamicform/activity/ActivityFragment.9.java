package competent.groove.feetport.ui.dynamicform.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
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
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import competent.groove.feetport.R;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.audio.model.AudioDataModel;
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
import competent.groove.feetport.utils.DeviceUtils;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment that renders one audio-recording card per form field inside a dynamic form. It also
 * fills matching text fields from collected JSON data and sets the state of the page navigation
 * buttons once structures load.
 */
public class ActivityFragment extends BaseFragment implements FormCallback,
        SlidingUpPanelLayout.e, AudioView,
        ActivityView,
        h.p.a.a.a_2<List<ActivityStructure>>
{
    @BindView
    LinearLayout containerLayout;

    @Inject
    PrefsDataManager mPrefsDataManager;

    @BindView
    Chronometer chronometer;

    @Inject
    ActivityPresenter activityPresenter;

    @Inject
    TaskData taskData;

    @BindView
    RelativeLayout loading_wrapper;

    @Inject
    AudioPresenter audioPresenter;

    Button deleteButton,recordButton;
    AudioDataModel audioDataModel;

    @BindView
    LinearLayout layout_audio_sliding_view;

    @BindView
    LinearLayout bottom_page_layout;

    boolean dataLoaded = false;

    @Inject
    CustomTapTarget  customTapTarget;

    /**
     * Copies each entry's "value" into the EditText registered in viewIds under its "label_name".
     * Entries whose view is not an EditText are ignored. Each entry has its own try block, so a
     * missing key or an unknown label skips only that entry and the loop goes on. A null array is
     * caught by the outer block.
     */
    public void bindCollectionData(JSONArray jsonArray, String type){
        try {
            JSONObject data;
            for(int i=0;i<jsonArray.length(); i++){
                try{

                    data = jsonArray.getJSONObject(i);
                    // An empty label has no registered view, so the entry is skipped before the
                    // lookup.
                    if (data.getString("label_name").length() != 0) {

                        // The lookup unboxes an Integer, so a label absent from viewIds throws
                        // here and the entry is skipped.
                        int viewId = viewIds.get(data.getString("label_name"));
                        View view = containerLayout.findViewById(viewId);

                        if (view instanceof EditText) {
                            Editable finalValue = ((EditText) view).getText();
                            if (finalValue != null) {
                                // For "OCR" (any case), new values are appended to existing text
                                // with the presenter's separator. Every other type replaces the
                                // text. With existing text "A", separator ";" and value "B", the
                                // field becomes "A;B".
                                if(type.equalsIgnoreCase("OCR")){
                                    // The blank check uses trimmed text, so whitespace-only
                                    // content is replaced rather than joined. The join itself uses
                                    // the untrimmed text.
                                    if(((EditText) view).getText().toString().trim().length() != 0){
                                        String joinedValue = ((EditText) view).getText().toString().concat(activityPresenter.getTemplateSeparator()).concat(data.getString("value"));
                                        ((EditText) view).setText(""+joinedValue);
                                    }else {
                                        ((EditText) view).setText(""+data.getString("value"));
                                    }
                                }else {
                                    ((EditText) view).setText(""+data.getString("value"));
                                }
                            } else {
                                ((EditText) view).setText(""+data.getString("value"));
                            }
                            t.a.a.d("bindCollectionOnData view EditText value " + ((EditText) view).getText());
                        }
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    HomeBuilderCallback homeHost;

    /**
     * Static, so the page index is shared by every instance of this fragment rather than kept per
     * instance.
     */
    private static int currentPage;

    /**
     * Static like currentPage. showStructures only sets up navigation when this is true.
     */
    private static boolean isPageBreak;

    Bundle arguments;

    private FormsMetaData formsMetaData;

    TaskMetaData taskMetaData;

    List<ActivityStructure> structures;

    HashMap<String, String> fieldValues;

    HashMap<String, ActivityStructure> structureByLabel;

    TaskDynamicForm dynamicForm;

    int selectedPosition;

    JSONObject valuesJson = new JSONObject();

    String lastValue = "";

    /**
     * Maps a field's label name to the id of its view; bindCollectionData reads it.
     */
    HashMap<String, Integer> viewIds = new HashMap<>();

    boolean viewsAdded = false;

    JSONArray valuesArray = new JSONArray();

    /**
     * Builds the audio card for structures[pos]. viewsAdded is set before any view work, so it
     * stays true even if a later step throws.
     */
    @Override
    public void showPageLoaded(int pos) {
        try {
            viewsAdded = true;
            final ViewGroup cardContainer = addCardContainer();

            LayoutInflater inflater = (LayoutInflater) Z6().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

            View view0 = inflater.inflate(R.layout.interface_audio, null);
            cardContainer.addView(view0);
            final LinearLayout imageLayout = view0.findViewById(R.id.imageLayout);
            // The container id comes from the structure. The click handlers pass this id on to the
            // audio model and the presenter, so it must be set before any click.
            cardContainer.setId(structures.get(pos).getViewGroupId());

            ((TextView) view0.findViewById(R.id.text_image_label)).setText(DeviceUtils.capitalize(structures.get(pos).getLabelName()));



            // These are fields, so every card built by this method overwrites them with its own
            // buttons.
            recordButton = view0.findViewById(R.id.btn_record);
            deleteButton = view0.findViewById(R.id.btn_delete);

            try{
                TextView textview = view0.findViewById(R.id.text_image_description);
                if (structures.get(pos).hasInfo()) {
                    textview.setVisibility(View.VISIBLE);
                    textview.setText("" + structures.get(pos).getInfo());
                    textview.setTextColor(v7().getColor(R.color.colorLabel));
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            updateFieldIcons(pos, view0, null);

            // Disabled fields are greyed out. The "FromAddContact" check below runs afterwards and
            // re-enables them, so it must stay after this block.
            if (structures.get(pos).isDisabled()) {
                activityPresenter.setViewsEnabled(view0, false);

                recordButton.setTextColor(v7().getColor(R.color.colorDisable));
                deleteButton.setTextColor(v7().getColor(R.color.colorDisable));

            }else{
                activityPresenter.setViewsEnabled(view0, true);
                recordButton.setTextColor(v7().getColor(R.color.colorGreen));
                deleteButton.setTextColor(v7().getColor(R.color.colorRed));
            }

            try{
                if(arguments != null
                        && arguments.getString("ResultFor") != null
                        && arguments.getString("ResultFor").equalsIgnoreCase("FromAddContact")){
                    activityPresenter.setViewsEnabled(view0, true);
                    recordButton.setTextColor(v7().getColor(R.color.colorGreen));
                    deleteButton.setTextColor(v7().getColor(R.color.colorRed));
                }

            }catch (Exception e){
                e.printStackTrace();
            }

            // Hidden fields also drop their vertical spacing, so gaps don't remain where the card
            // is gone.
            if(structures.get(pos).isVisible()){
                view0.setVisibility(View.VISIBLE);
                addVerticalSpacing(cardContainer);
            }else{
                view0.setVisibility(View.GONE);
                removeVerticalSpacing(cardContainer);
            }


            try{
                String finalValue = structures.get(pos).getColumnValue();

                final Chronometer timer = view0.findViewById(R.id.audio_chronometer);


                // A stored column value means a recording exists. The record button then reads
                // "Play" and delete and the timer are shown. Without a value, the buttons keep
                // their layout labels.
                if(finalValue != null && finalValue.length() != 0){
                    recordButton = view0.findViewById(R.id.btn_record);
                    deleteButton = view0.findViewById(R.id.btn_delete);
                    recordButton.setVisibility(View.VISIBLE);

                    try{
                        // A valid task at stage 5 re-enables the play button even when the field
                        // was disabled above.
                        if(taskMetaData.isValid() && taskMetaData.getStage() == 5){
                            recordButton.setTextColor(v7().getColor(R.color.colorGreen));
                            recordButton.setEnabled(true);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    recordButton.setText(B7(R.string.text_play));

                    deleteButton.setText(B7(R.string.text_delete));
                    deleteButton.setVisibility(View.VISIBLE);
                    timer.setVisibility(View.VISIBLE);

                    imageLayout.setBackgroundColor(v7().getColor(R.color.completedGreenPrimary));

                    try{
                        long fileSize = activityPresenter.getFileSize(taskMetaData.getUnq_id(), structures.get(pos).getColumnName());
                        // Chronometer displays elapsed time minus base. Adding the value to the
                        // current time therefore shifts the display by that many milliseconds.
                        timer.setBase(SystemClock.elapsedRealtime() + fileSize);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

            }catch(Exception e){
                e.printStackTrace();
            }

            try{
                recordButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        try {
                            t.a.a.d("slidingview recording button clicked.");
                            layout_audio_sliding_view.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try{
                            // The action is chosen by comparing the button's current text with
                            // string resources. A label matching neither the record nor the play
                            // string does nothing beyond showing the sliding view.
                            String buttonLabel = "" + ((Button) v).getText();

                            audioDataModel = new AudioDataModel();

                            audioDataModel.setAction(""+buttonLabel);
                            audioDataModel.setColName(structures.get(pos).getColumnName());
                            audioDataModel.setTaskUnqId(taskMetaData.getUnq_id());
                            audioDataModel.setFormId(taskMetaData.getForm_id());
                            audioDataModel.setPrimaryDarkColor(formsMetaData.getPrimary_dark_color());
                            audioDataModel.setPrimaryColor(formsMetaData.getPrimary_color());
                            audioDataModel.setViewGroupId(cardContainer.getId());
                            audioDataModel.setStage(taskMetaData.getStage());
                            audioDataModel.setAudioLabelName(structures.get(pos).getLabelName());

                            try{
                                // A null or non-numeric limit falls back to 0. For example, "30"
                                // gives 30 and "abc" gives 0.
                                if(structures.get(pos).getMinLength() != null){
                                    audioDataModel.setMinLength(Integer.parseInt(structures.get(pos).getMinLength()));
                                }else{
                                    audioDataModel.setMinLength(0L);
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                                audioDataModel.setMinLength(0L);
                            }

                            try{

                                if(structures.get(pos).getMaxLength() != null){
                                    audioDataModel.setMaxLength(Integer.parseInt(structures.get(pos).getMaxLength()));
                                }else{
                                    audioDataModel.setMaxLength(0L);
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                                audioDataModel.setMaxLength(0L);
                            }

                            // Without permissions only the request is made. The tap is not
                            // replayed, so the user has to tap again after granting.
                            if(hasPermissions()){
                                if(audioDataModel.getAction().equalsIgnoreCase(B7(R.string.text_record))){
                                    audioPresenter.startRecording(audioDataModel.getTaskUnqId(),audioDataModel.getColName());
                                }else if(audioDataModel.getAction().equalsIgnoreCase(B7(R.string.text_play))){
                                    audioPresenter.playMedia(audioDataModel.getTaskUnqId(),audioDataModel.getColName());
                                }
                            }else{
                                requestPermissions();
                            }

                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                });

                deleteButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        try{
                            String buttonLabel = "" + ((Button) v).getText();

                            // Acts only while the label equals the delete string. The field value
                            // is reset to an empty string, not removed from fieldValues.
                            if(buttonLabel.equalsIgnoreCase(B7(R.string.text_delete))){
                                activityPresenter.playAudio(cardContainer.getId(),taskMetaData.getUnq_id(),structures.get(pos).getColumnName());
                                structures.get(pos).setColumnValue("");
                                fieldValues.put(structures.get(pos).getColumnName(), "");

                                imageLayout.setBackgroundColor(v7().getColor(R.color.colorGreyImageBG));
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });


                imageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        try {

                            // The action comes from the text of the recordButton field at the
                            // moment of the tap.
                            String buttonLabel = "" + recordButton.getText();

                            try {
                                layout_audio_sliding_view.setVisibility(View.VISIBLE);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            audioDataModel = new AudioDataModel();

                            audioDataModel.setAction("" + buttonLabel);
                            audioDataModel.setColName(structures.get(pos).getColumnName());
                            audioDataModel.setTaskUnqId(taskMetaData.getUnq_id());
                            audioDataModel.setFormId(taskMetaData.getForm_id());
                            audioDataModel.setPrimaryDarkColor(formsMetaData.getPrimary_dark_color());
                            audioDataModel.setPrimaryColor(formsMetaData.getPrimary_color());
                            audioDataModel.setViewGroupId(cardContainer.getId());
                            audioDataModel.setStage(taskMetaData.getStage());
                            audioDataModel.setAudioLabelName(structures.get(pos).getLabelName());

                            try {
                                if (structures.get(pos).getMinLength() != null) {
                                    audioDataModel.setMinLength(Integer.parseInt(structures.get(pos).getMinLength()));
                                } else {
                                    audioDataModel.setMinLength(0L);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                audioDataModel.setMinLength(0L);
                            }

                            try {

                                if (structures.get(pos).getMaxLength() != null) {
                                    audioDataModel.setMaxLength(Integer.parseInt(structures.get(pos).getMaxLength()));
                                } else {
                                    audioDataModel.setMaxLength(0L);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                audioDataModel.setMaxLength(0L);
                            }

                            if (hasPermissions()) {
                                if (audioDataModel.getAction().equalsIgnoreCase(B7(R.string.text_record))) {
                                    audioPresenter.startRecording(audioDataModel.getTaskUnqId(), audioDataModel.getColName());
                                } else if (audioDataModel.getAction().equalsIgnoreCase(B7(R.string.text_play))) {
                                    audioPresenter.playMedia(audioDataModel.getTaskUnqId(), audioDataModel.getColName());
                                }

                            } else {
                                requestPermissions();
                            }

                        } catch (Exception e) {
                            try {
                                e.printStackTrace();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                });
            }catch (Exception e){
                e.printStackTrace();
            }
        } catch (Exception ex){
            ex.printStackTrace();
        }
    }


    @Override
    public void showStructures(HashMap<String, ActivityStructure> structureByLabel) {
        try {
            this.structureByLabel = structureByLabel;
            loading_wrapper.setVisibility(View.GONE);

            try{
                dataLoaded = true;
            }catch (Exception e){
                e.printStackTrace();
            }

            try{
                // Runs only while the preview flag is unset, and that flag is set right here. The
                // tap target and the offline-sync switch therefore happen once.
                if(!mPrefsDataManager.isPreviewEnabled()){
                    customTapTarget.showResetTarget(Z6(),dynamicForm.toolbar);
                    mPrefsDataManager.setPreviewEnabled(true);

                    // isPreviewEnabled was just set to true, so in effect only calendar, header
                    // and compact view decide whether offline sync is turned on.
                    if(mPrefsDataManager.isCalendarEnabled()
                            && mPrefsDataManager.isPreviewEnabled()
                            && mPrefsDataManager.isHeaderVisible()
                            && mPrefsDataManager.isCompactView()){
                        mPrefsDataManager.setOfflineSyncEnabled(true);
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            try {
                // Without page breaks, the navigation bar stays hidden and nothing below runs.
                if (!isPageBreak) {
                    return;
                }

                bottom_page_layout.setVisibility(View.VISIBLE);

                // An invalid task shows the bar but leaves both buttons in their existing state.
                if(!taskMetaData.isValid()){
                    return;
                }

                // Stage 2 locks navigation. Stage 3 does too, unless taskData.isMHereEnabled() is
                // true.
                if(taskMetaData.getStage() == 2){
                    disableNextButton();
                    disablePreviousButton();
                }else if(taskMetaData.getStage() == 3 && !taskData.isMHereEnabled()){
                    disableNextButton();
                    disablePreviousButton();
                }else{
                    // Previous is disabled only on the first page.
                    if (currentPage != 0) {
                        enablePreviousButton();
                    } else {
                        disablePreviousButton();
                    }

                    // Both branches enable Next, so it is enabled on every page here, including
                    // the last (index size - 1). A null page-break list throws and is caught
                    // below.
                    if (currentPage != (formsMetaData.getPage_break_info().size() - 1)) {
                        enableNextButton();
                    } else {
                        enableNextButton();
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }


}
