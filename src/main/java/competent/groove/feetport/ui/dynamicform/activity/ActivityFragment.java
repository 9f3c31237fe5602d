package competent.groove.feetport.ui.dynamicform.activity;
import android.Manifest;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import com.chibde.visualizer.LineBarVisualizer;
import com.github.clans.fab.FloatingActionButton;
import com.google.android.gms.maps.MapView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.ColllectionMetaData;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.exifInfo.WriteExifData;
import competent.groove.feetport.ui.audio.model.AudioDataModel;
import competent.groove.feetport.ui.audio.presenter.AudioPresenter;
import competent.groove.feetport.ui.audio.view.AudioView;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.camera.model.CameraSettings;
import competent.groove.feetport.ui.dynamicform.FormCallback;
import competent.groove.feetport.ui.dynamicform.TaskDynamicForm;
import competent.groove.feetport.ui.dynamicform.activity.model.ActivityStructure;
import competent.groove.feetport.ui.dynamicform.activity.presenter.ActivityPresenter;
import competent.groove.feetport.ui.dynamicform.activity.view.ActivityView;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;
import competent.groove.feetport.ui.homeBuilder.HomeBuilderCallback;
import competent.groove.feetport.utils.audio.AudioVisualizerView;
import competent.groove.feetport.utils.bottomsheetDialog.DialogInfo;
import competent.groove.feetport.utils.dialogs.CustomAlerts;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;
import core.loader.app.manager.ListLoaderCallbacks;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import net.steamcrafted.materialiconlib.MaterialIconView;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Receives a loaded list of ActivityStructure entries and also serves as form callback, panel
 * listener, audio view and activity view, so this one instance gets all of these events.
 */
public class ActivityFragment extends BaseFragment implements FormCallback, SlidingUpPanelLayout.PanelSlideListener, AudioView, ActivityView, ListLoaderCallbacks<List<ActivityStructure>> {

    /**
     * Both are dangerous permissions, so on current Android versions they must be granted at
     * runtime as well as declared in the manifest.
     */
    private static final String[] REQUIRED_PERMISSIONS = new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    ArrayList<String> collectionNames = new ArrayList<>();     HomeBuilderCallback homeHost;
    private FormsMetaData formsMetaData;
    private ColllectionMetaData collectionMetaData;
    @Inject
    TaskData taskData;
    @Inject
    FormData formData;
    @Inject
    ActivityPresenter activityPresenter;
    @Inject
    CustomAlerts customAlerts;
    @Inject
    CustomTapTarget customTapTarget;
    @BindView(R.id.containerLayout)
    LinearLayout containerLayout;
    @BindView(R.id.loading_wrapper)
    RelativeLayout loading_wrapper;
    @BindView(R.id.navigation_layout)
    LinearLayout bottom_page_layout;
    @BindView(R.id.layout_audio_sliding_view)
    LinearLayout layout_audio_sliding_view;
    @BindView(R.id.layout_header)
    LinearLayout layout_header;
    @BindView(R.id.text_taskid)
    TextView text_taskid;
    @BindView(R.id.btn_previous_page)
    Button btn_previous_page;
    @BindView(R.id.btn_next_page)
    Button btn_next_page;
    ViewGroup currentGroup;
    @BindView(R.id.sliding_layout)
    SlidingUpPanelLayout sliding_layout;
    @BindView(R.id.btn_submits)
    Button btn_submits;
    @BindView(R.id.submit_layout)
    LinearLayout submit_layout;
    @BindView(R.id.nested_scroll)
    NestedScrollView nested_scroll;
    int pendingCount;     TaskMetaData taskMetaData;
    @Inject
    WriteExifData exifData;
    List<ActivityStructure> structures;
    @BindView(R.id.scroll_view)
    ScrollView scroll_view;
    @BindView(R.id.btn_pause)
    Button btn_pause;
    Bundle mapSavedState;
    int itemRowId;
    MapView mapView;
    ImageView capturedImageView;
    String imagePath;
    CameraSettings cameraSettings;
    Button recordButton;
    MenuItem refreshItem;
    @BindView(R.id.fabEdit)
    FloatingActionButton fabEdit;
    @BindView(R.id.ic_icon)
    MaterialIconView ic_icon;
    @BindView(R.id.bottom_page_dummy_layout)
    LinearLayout play_seekBar_layout;
    @BindView(R.id.seekbar)
    SeekBar seekbar;
    @BindView(R.id.file_length_text_view)
    TextView file_length_text_view;
    @BindView(R.id.current_progress_text_view)
    TextView current_progress_text_view;
    //VISUALIZER
    @BindView(R.id.visualizer)
    LineBarVisualizer visualizer;
    @BindView(R.id.audio_visualizer)
    AudioVisualizerView audio_visualizer;
    @BindView(R.id.recordProgressBar)
    ProgressBar recordProgressBar;
    /**
     * Keyed by column name, not by label. showNfcValue writes into it, so it must exist before an
     * NFC value arrives.
     */
    HashMap<String, String> fieldValues;
    @BindView(R.id.maximum_validation_text)
    TextView maximum_validation_text;
    /**
     * showNfcValue looks fields up here by currentFieldName, so keys must be the same label text
     * that currentFieldName holds.
     */
    HashMap<String, ActivityStructure> structureByLabel;
    @BindView(R.id.btn_stop)
    Button btn_stop;
    @BindView(R.id.chronometer)
    Chronometer chronometer;
    long chronometerOffset;
    @Inject
    AudioPresenter audioPresenter;
    long audioId;
    Button deleteButton;
    String audioFilePath;       TaskDynamicForm dynamicForm;       CountDownTimer countDownTimer;
    @BindView(R.id.card_validations)
    CardView card_validations;
    @BindView(R.id.lnrOnlyViewContainer)
    LinearLayout lnrOnlyViewContainer;
    @BindView(R.id.lnr_validations_data)
    LinearLayout lnr_validations_data;
    @Inject
    ModifyThemeColour modifyThemeColour;
    JSONObject formJson = new JSONObject();
    String pendingKey = "";
    String pendingValue = "";
    JSONArray collectionSearchData = new JSONArray();
    HashMap<String, Integer> viewIds = new HashMap<>();
    boolean viewsAdded = false;
    String currentText = "";
    HashMap<String, String> capturedValues = new HashMap<>();
    JSONArray arithmeticFieldsMap = new JSONArray();
    HashMap<String, Integer> arithmeticFieldsLabels = new HashMap<>();
    HashMap<String, Integer> labelViewIds = new HashMap<>();
    JSONArray answersArray = new JSONArray();
    HashMap<String, String> addressValues = new HashMap<>();
    boolean canSkip = false;
    MenuItem imageFilterItem;
    MenuItem optionsMenuItem;
    MenuItem hideItem;
    private boolean isVisible = false;
    private boolean deferredVisible = false;
    private boolean wasVisible = false;
    private int backgroundLoadCount = 0;
    String coordinates = "";
    String locationProvider = "";
    private HashMap<String, String> fieldValues2 = new HashMap<>();
    String currentFieldName = "";
    private String lastRecordingPath = "";
    boolean dataLoaded = false;
    Bundle arguments;
    boolean isPlaying = false;
    @Inject
    PrefsDataManager prefsDataManager;
    @Inject
    DataManager mDataManager;
    @Inject
    PrefsDataManager mPrefsDataManager;
    /**
     * Static, so every ActivityFragment instance shares these page values. They also outlive a
     * recreated fragment and keep their last value until assigned again.
     */
    private static int currentPage;     private static int checkPosition;     private static boolean isPageBreak;
    AudioDataModel audioDataModel;
    private void showInfoDialog(String title, String message) {

        DialogInfo dialogInfo = new DialogInfo();

        dialogInfo.displayInfo(title, message, Z6());
    }


    /**
     * Shows an NFC reading in the field named by currentFieldName and stores it. If that name has
     * no entry in structureByLabel, field is null and the outer catch absorbs the exception, so
     * nothing is shown or stored.
     */
    private void showNfcValue(String value) {
        try {
            ActivityStructure field = structureByLabel.get(currentFieldName);
            // Lookups are scoped to this field's own container, so the shared ids below resolve to
            // this field even when several fields reuse the same layout.
            View containerView = containerLayout.findViewById(field.getViewGroupId());
            TextView dataText = containerView.findViewById(R.id.text_nfc_data);
            // Concatenating with "" turns a null value into the text "null" rather than throwing.
            dataText.setText("" + value);
            dataText.setVisibility(View.VISIBLE);
            Button deleteButton = containerView.findViewById(R.id.delete);
            LinearLayout imageLayout = containerView.findViewById(R.id.imageLayout);
            // A missing text_nfc_data view throws above, before anything is stored. A missing
            // imageLayout or delete view throws only after the value is stored here.
            field.setColumnValue(value);
            // The value is kept in two places, on the structure and in fieldValues under its
            // column name. Both must change together, as the clear handler also does.
            fieldValues.put(field.getColumnName(), "" + value);
            imageLayout.setBackgroundColor(getResources().getColor(R.color.completedGreenPrimary));
            deleteButton.setVisibility(View.VISIBLE);
            //Perform dependency
            if (field.hasDependency())
                activityPresenter.performDependency(field);
            try {
                // The handler captures this field and its views, so it keeps clearing the same
                // field even after currentFieldName changes.
                deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dataText.setText("");
                        dataText.setVisibility(View.GONE);
                        v.setVisibility(View.GONE);
                        // Clear the field's value and its stored column value
                        field.setColumnValue("");
                        // The key is kept with an empty string rather than removed, so later
                        // readers see the field as present but blank.
                        fieldValues.put(field.getColumnName(), "");
                        imageLayout.setBackgroundColor(getResources().getColor(R.color.colorGreyImageBG));
                    }
                });
            } catch (Exception exc) {
                exc.printStackTrace();
            }
        } catch (Exception exc) {
            // Failures are only printed, and the caller gets no signal. Any view changes made
            // before the failure stay in place.
            exc.printStackTrace();
        }
    }
}
