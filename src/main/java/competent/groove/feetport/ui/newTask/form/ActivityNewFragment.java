package competent.groove.feetport.ui.newTask.form;

import android.Manifest;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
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
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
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
import competent.groove.feetport.ui.dynamicform.presenter.RolesPermissions;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;
import competent.groove.feetport.ui.homeBuilder.HomeBuilderCallback;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.audio.AudioVisualizerView;
import competent.groove.feetport.utils.bottomsheetDialog.DialogInfo;
import competent.groove.feetport.utils.dialogs.CustomAlerts;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import net.steamcrafted.materialiconlib.MaterialIconView;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Hosts an activity form whose field views are rebuilt inside containerLayout each time the
 * structure is loaded. It also handles NFC results and the audio and map fields inside that form.
 */
public class ActivityNewFragment extends BaseFragment implements FormCallback, SlidingUpPanelLayout.PanelSlideListener,
        AudioView, ActivityView,
        h.p.a.a.a_2<List<ActivityStructure>> {

    @Inject
    AudioPresenter audioPresenter;
    Bundle arguments;
    HomeBuilderCallback homeActivity;
    /**
     * Static, so the value set by the latest newInstance call is shared by every instance of this
     * fragment, including ones already on screen.
     */
    public static boolean checkValidations;
    /**
     * Static like checkValidations, so every instance sees the page chosen by the latest
     * newInstance call.
     */
    private static int currentPage;
    private static int currentPageIndex;
    /**
     * Audio recording needs both the microphone and write access to external storage.
     */
    private static final String[] REQUIRED_PERMISSIONS = new String[]{
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    TaskMetaData taskMetaData;
    ViewGroup currentGroup;
    ViewGroup headerContainer;
    AudioDataModel audioDataModel;
    List<ActivityStructure> structures;
    Bundle savedState;
    int activeContainerId;
    MapView mapView;
    ImageView capturedImageView;
    String imagePath;
    private FormsMetaData formsMetaData;
    CameraSettings cameraSettings;
    CountDownTimer countDownTimer;
    int clickedPosition;
    MenuItem menuItem;
    Button btn_recapture;
    Button btn_delete;
    HashMap<String, String> fieldValues;
    MenuItem taskSettingMenuItem;
    TaskDynamicForm dynamicForm;
    JSONObject formJson = new JSONObject();

    @Inject
    PrefsDataManager prefsDataManager;

    boolean directNavigationCalled = false;
    @Inject
    DataManager mDataManager;

    String lastValue = "";
    String pendingValue = "";
    /**
     * Each time the structure is reloaded, initViews sets these collections back to empty so that
     * values from the previous load are not carried over.
     */
    private boolean has_captured_image = false;
    private int activityFragmentCount = 0;
    @BindView(R.id.btn_previous_page)
    Button btn_previous_page;

    @BindView(R.id.btn_next_page)
    Button btn_next_page;

    @BindView(R.id.container)
    LinearLayout containerLayout;

    @BindView(R.id.lnrOnlyViewContainer)
    LinearLayout lnrOnlyViewContainer;

    @BindView(R.id.loading_wrapper)
    RelativeLayout loading_wrapper;

    @Inject
    ActivityPresenter activityPresenter;

    @BindView(R.id.fabEdit)
    FloatingActionButton fabEdit;

    @BindView(R.id.fabNext)
    FloatingActionButton fabNext;

    JSONArray collectionSearchData = new JSONArray();
    HashMap<String, Integer> viewIds = new HashMap<>();
    @BindView(R.id.ic_icon)
    MaterialIconView ic_icon;

    boolean needsContainer = false;

    HashMap<String, String> imagePaths = new HashMap<>();
    MenuItem commentMenuItem;
    private ColllectionMetaData collectionMetaData;

    MenuItem refreshMenuItem;

    private boolean hasNewData = false;

    @Inject
    ModifyThemeColour modifyThemeColour;

    JSONArray arithmeticFieldsMap = new JSONArray();
    ArrayList<String> audioFileNames = new ArrayList<>();
    HashMap<String, Integer> arithmeticFieldsLabels = new HashMap<>();
    HashMap<String, Integer> itemIds = new HashMap<>();

    JSONArray audioArray = new JSONArray();
    HashMap<String, String> pendingValues = new HashMap<>();

    @BindView(R.id.maximum_validation_text)
    TextView maximum_validation_text;


    @BindView(R.id.visualizer)
    LineBarVisualizer visualizer;
    @BindView(R.id.chronometer)
    Chronometer chronometer;
    @BindView(R.id.recordProgressBar)
    ProgressBar recordProgressBar;
    @BindView(R.id.btn_pause)
    Button btn_pause;
    @BindView(R.id.btn_stop)
    Button btn_stop;
    @BindView(R.id.btn_submits)
    Button btn_submits;

    @BindView(R.id.seekbar)
    SeekBar seekbar;
    long pausedElapsed;
    long audioId;
    String audioFileName;


    @BindView(R.id.sliding_layout)
    SlidingUpPanelLayout sliding_layout;
    @BindView(R.id.lnr_validations_data)
    LinearLayout lnr_validations_data;

    @BindView(R.id.text_taskid)
    TextView text_taskid;


    @BindView(R.id.file_length_text_view)
    TextView file_length_text_view;

    @BindView(R.id.current_progress_text_view)
    TextView current_progress_text_view;

    @BindView(R.id.play_seekBar_layout)
    LinearLayout play_seekBar_layout;

    @BindView(R.id.submit_layout)
    LinearLayout submit_layout;


    @BindView(R.id.card_validations)
    CardView card_validations;

    @BindView(R.id.audio_visualizer)
    AudioVisualizerView audio_visualizer;

    @BindView(R.id.layout_audio_sliding_view)
    LinearLayout layout_audio_sliding_view;

    @BindView(R.id.scroll_view)
    ScrollView scroll_view;

    @BindView(R.id.bottom_page_layout)
    LinearLayout bottom_page_layout;

    @Inject
    WriteExifData exifData;

    @BindView(R.id.layout_header)
    LinearLayout layout_header;

    @BindView(R.id.nested_scroll)
    NestedScrollView nested_scroll;

    @Inject
    TaskData taskData;
    @Inject
    FormData formData;


    private HashMap<String, String> audioStates = new HashMap<>();
    @Inject
    CustomTapTarget customTapTarget;
    @Inject
    CustomAlerts customAlerts;
    HashMap<String, ActivityStructure> structureByLabel;
    String selectedLabel = "";
    private String scannedFilePath = "";
    boolean buttonClicksEnabled = false;
    String locationLatLng = "";
    String locationLabel = "";
    String addressString = "";
    boolean isRecording = false;
    @Inject
    RolesPermissions rolesPermissions;


    boolean isPlaying = false;

    /**
     * Exceptions are swallowed so that a call made before the views are bound does not crash the
     * screen. The same holds for the other three button helpers.
     */
    private void disableNextPageButton() {
        try {
            btn_next_page.setEnabled(false);
            // The tint-list branch needs API 21 or higher. Older devices get a plain background
            // colour instead. Both branches use the same colour resource.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ColorStateList stateList = h.a.k.a.a.c(Z6(), R.color.colorDisable);
                btn_next_page.setBackgroundTintList(stateList);
            } else {
                btn_next_page.setBackgroundColor(v7().getColor(R.color.colorDisable));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private void disablePreviousPageButton() {
        try {
            btn_previous_page.setEnabled(false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ColorStateList stateList = h.a.k.a.a.c(Z6(), R.color.colorDisable);
                btn_previous_page.setBackgroundTintList(stateList);
            } else {
                btn_previous_page.setBackgroundColor(v7().getColor(R.color.colorDisable));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * An enabled Next button uses colorSync and an enabled Previous button uses colorSave. Both
     * use colorDisable when off, so keep these pairs in step if the colours change.
     */
    private void enableNextPageButton() {
        try {
            btn_next_page.setEnabled(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ColorStateList stateList = h.a.k.a.a.c(Z6(), R.color.colorSync);
                btn_next_page.setBackgroundTintList(stateList);
            } else {
                btn_next_page.setBackgroundColor(v7().getColor(R.color.colorSync));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void enablePreviousPageButton() {
        try {
            btn_previous_page.setEnabled(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ColorStateList stateList = h.a.k.a.a.c(Z6(), R.color.colorSave);
                btn_previous_page.setBackgroundTintList(stateList);
            } else {
                btn_previous_page.setBackgroundColor(v7().getColor(R.color.colorSave));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private boolean deletable = false;

    /**
     * Sets the static page state and then returns a bare fragment with no arguments. When
     * validations are checked the page advances by one. For example, currentPages 2 gives page 3
     * with validations and page 2 without.
     */
    public static ActivityNewFragment newInstance(boolean checkValidations_page, int currentPages, int pageIndex) {
        checkValidations = checkValidations_page;
        if (checkValidations) {
            currentPage = currentPages + 1;
        } else {
            currentPage = currentPages;
        }
        currentPageIndex = pageIndex;
        t.a.a.d("checkValidations  initFragment " + currentPage + "  pageindex  " + currentPageIndex);
        ActivityNewFragment fragment = new ActivityNewFragment();
        return fragment;
    }

    /**
     * A null or empty address makes the field look up its address from the device location, with
     * the loader shown. Any other address is placed as a marker directly.
     */
    private void initMap(final MapView mapView, final View inflateView, final String viewHint, final String address) {
        try {
            t.a.a.d("map init");
            mapView.setVisibility(View.VISIBLE);
            mapView.b(savedState);
            mapView.f();
            MapsInitializer.initialize(Z6().getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
            hideLoading();
        }
        // This runs even when the setup above threw. The catch only hides the loader and does not
        // return.
        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(final GoogleMap googleMap) {

                try {
                    t.a.a.d("map onMapReady");
                    // Null and empty are handled the same way. Both show the loader and fill the
                    // field from the location.
                    if (address != null) {
                        if (address.length() != 0) {
                            addLocationMarker(address, googleMap);
                        } else {
                            showLoading();
                            fillAddressFromLocation(googleMap, inflateView, viewHint);
                        }
                    } else {
                        showLoading();
                        fillAddressFromLocation(googleMap, inflateView, viewHint);
                    }
                } catch (SecurityException e) {
                    e.printStackTrace();
                    hideLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                    hideLoading();
                }

            }
        });

    }


    /**
     * Clears the rendered form, records this screen as current, resets the per-load collections,
     * and then loads the structure after a delay.
     */
    private void initViews() {

        try {
            t.a.a.d("loadInBackground Activityfragment initialize view");
            try {
                // Views from a previous load must be removed first. Otherwise reloading would add
                // every field a second time below the old ones.
                if (containerLayout.getChildCount() > 0) {
                    containerLayout.removeAllViews();
                }
                if (lnrOnlyViewContainer.getChildCount() > 0) {
                    lnrOnlyViewContainer.removeAllViews();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                prefsDataManager.saveCurrentScreen(AppConstants.ACTIVITY_FORM_SCREEN);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                t.a.a.d("SDKVERSION  " + Build.VERSION.SDK_INT);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // resetting values
            try {
                arithmeticFieldsMap = new JSONArray();
                audioFileNames = new ArrayList<>();
                arithmeticFieldsLabels = new HashMap<>();
                itemIds = new HashMap<>();
                audioArray = new JSONArray();
                pendingValues = new HashMap<>();
                audioStates = new HashMap<>();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                t.a.a.d("layout_audio_sliding_view visibilitiy  " + layout_audio_sliding_view.getVisibility());
                t.a.a.d("layout_audio_sliding_view visibilitiy  " + "11 " + layout_audio_sliding_view.getVisibility());
            } catch (Exception e) {
                e.printStackTrace();
            }


            // The loader stays visible for the whole 2000 ms wait and the load that follows.
            loading_wrapper.setVisibility(View.VISIBLE);
            showLoading();

            // A Handler built with no Looper argument binds to the calling thread's Looper. This
            // method must therefore run on a thread that has one, such as the main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    //load activity
                    activityPresenter.loadActivityStructure();
                }
            }, 2000);
        } catch (Exception e) {
            e.printStackTrace();
            // If any setup step throws, the structure is loaded at once without the delay.
            activityPresenter.loadActivityStructure();
        }


    }

    private void showInfoDialog(String title, String message) {
        DialogInfo dialogInfo = new DialogInfo();
        dialogInfo.displayInfo(title, message, Z6());
    }


    /**
     * Writes the scanned NFC data into the field whose label is held in selectedLabel. If no
     * structure matches that label, the null lookup throws. The outer catch then swallows it, and
     * no value is set.
     */
    private void shownfcData(final String data) {
        try {
            ActivityStructure structure = structureByLabel.get(selectedLabel);
            View inflateView = containerLayout.findViewById(structure.getViewGroupId());
            final TextView nfcText = inflateView.findViewById(R.id.text_nfc_data);
            nfcText.setText("" + data);
            nfcText.setVisibility(View.VISIBLE);

            final Button delete = inflateView.findViewById(R.id.delete);
            final LinearLayout imageLayout = inflateView.findViewById(R.id.imageLayout);
            // The structure and fieldValues both hold the value and are always updated together.
            // The delete handler below clears both of them to "".
            structure.setColumnValue(data);// set column value
            fieldValues.put(structure.getColumnName(), "" + data);

            // fill green color in bg
            imageLayout.setBackgroundColor(v7().getColor(R.color.completedGreenPrimary));
            delete.setVisibility(View.VISIBLE);

            // Dependent fields are recomputed only when a value is set here.
            if (structure.hasDependency())
                activityPresenter.performDependency(structure);

            try {
                // The listener holds the final local views and the structure found at scan time. A
                // later change to selectedLabel does not affect which field it clears.
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        nfcText.setText("");
                        nfcText.setVisibility(View.GONE);
                        delete.setVisibility(View.GONE);
                        structure.setColumnValue("");// set column value
                        fieldValues.put(structure.getColumnName(), "");

                        // Resets the background to the grey shown before any scan, which undoes
                        // the green set above.
                        imageLayout.setBackgroundColor(v7().getColor(R.color.colorGreyImageBG));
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
