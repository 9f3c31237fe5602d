package competent.groove.feetport.ui.newTask.form;

import android.Manifest;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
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
import android.content.Intent;
import android.widget.EditText;
import competent.groove.feetport.callback.LocationCallback;
import competent.groove.feetport.location.fetch.GeoLocationTracker;
import competent.groove.feetport.smartlocation.model.LocationTrackingRequest;
import competent.groove.feetport.ui.camera.CameraLandscapeActivity;
import competent.groove.feetport.ui.signature.SignatureAcknowledgement;
import competent.groove.feetport.ui.signature.SignatureLandscape;
import competent.groove.feetport.utils.FormConstants;
import competent.groove.feetport.utils.LocationUtils2;
import competent.groove.feetport.utils.dialogs.callback.ActionCallback;
import java.util.Map;
import androidx.core.app.ActivityCompat;
import competent.groove.feetport.data.db.model.FormsStructureData;
import competent.groove.feetport.ui.camera.CameraPortraitActivity;
import competent.groove.feetport.ui.dynamicform.activity.dialogs.ProviderClickListener;
import competent.groove.feetport.ui.signature.SignaturePortrait;
import android.content.ComponentName;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RatingBar;
import com.appyvet.rangebar.RangeBar;
import competent.groove.feetport.data.db.model.TaskMedia;
import competent.groove.feetport.qrCodeReader.QrCodeReaderBuilder;
import competent.groove.feetport.qrCodeReader.ScanLauncher;
import competent.groove.feetport.qrCodeReader.ScanResult;
import competent.groove.feetport.ui.dynamicform.collection_search.CollectionSearch;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.DeviceUtils;
import competent.groove.feetport.utils.FileUtils;
import java.io.File;
import android.content.Context;
import android.os.SystemClock;
import android.view.LayoutInflater;
import androidx.loader.app.LoaderManager;
import competent.groove.feetport.utils.image.AzureSasUtils;
import competent.groove.feetport.utils.image.PicassoHelper;
import timber.log.Timber;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.textfield.TextInputLayout;
import org.json.JSONException;
import competent.groove.feetport.ui.video.VideoCamera2Activity;
import competent.groove.feetport.ui.video.VideoCameraActivity;
import competent.groove.feetport.ui.video.model.VideoConfig;
import competent.groove.feetport.ui.video.player.VideoPlayerActivity;
import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;
import android.widget.Spinner;
import android.widget.RadioGroup;
import com.google.gson.JsonIOException;
import android.content.pm.PackageManager;
import competent.groove.feetport.data.db.model.FormCollectionGeneralSettings;
import competent.groove.feetport.data.db.model.FormSettings;
import competent.groove.feetport.ui.comments.CommentsActivity;
import competent.groove.feetport.utils.DateTimePickers;
import competent.groove.feetport.utils.KeyboardUtils;
import android.text.Editable;
import android.text.InputFilter;
import android.text.method.DigitsKeyListener;
import competent.groove.feetport.utils.DecimalDigitsInputFilter;
import competent.groove.feetport.utils.CurrencyFormatter;
import android.graphics.drawable.Drawable;
import android.view.inputmethod.EditorInfo;
import com.google.gson.Gson;
import competent.groove.feetport.utils.icon.IconDrawables;
import android.graphics.Color;
import androidx.loader.content.Loader;
import com.hsalf.smilerating.SmileRating;
import android.media.MediaPlayer;
import android.app.Activity;
import android.net.Uri;
import competent.groove.feetport.data.db.model.CollectionSearchedData;
import competent.groove.feetport.ui.OCR.ProcessOCRImage;
import competent.groove.feetport.ui.voiceText.VoiceTextItem;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuInflater;
import android.widget.CompoundButton;
import butterknife.ButterKnife;
import competent.groove.feetport.ui.newTask.summary.NewCreateTaskActivity;
import competent.groove.feetport.utils.BrandConfig;
import android.app.Dialog;
import android.widget.Toast;
import competent.groove.feetport.ui.dynamicform.activity.dialogs.TemplateDialog;
import competent.groove.feetport.ui.dynamicform.activity.dialogs.TemplateSelectionListener;
import competent.groove.feetport.ui.dynamicform.activity.model.TemplateConfigModel;
import competent.groove.feetport.ui.voiceText.VoiceTextActivity;
import competent.groove.feetport.utils.dialogs.callback.DialogInputCallback;
import android.widget.ArrayAdapter;
import androidx.viewpager.widget.ViewPager;
import butterknife.OnClick;
import com.tokenautocomplete.TokenCompleteTextView;
import competent.groove.feetport.ui.dynamicform.activity.ActivityLoader;
import competent.groove.feetport.ui.dynamicform.form_fragment.utils.TagInterfaceView;
import competent.groove.feetport.ui.dynamicform.pagebreak.PageFormActivity;
import competent.groove.feetport.ui.newbeatplan.ContactFormLoader;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.widget.FrameLayout;
import competent.groove.feetport.ui.nfc.NFCActivity;
import androidx.annotation.NonNull;
import android.text.TextWatcher;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import com.redmadrobot.inputmask.MaskedTextChangedListener;
import net.steamcrafted.materialiconlib.MaterialMenuInflater;

/**
 * Hosts an activity form whose field views are rebuilt inside containerLayout each time the
 * structure is loaded. It also handles NFC results and the audio and map fields inside that form.
 */
public class ActivityNewFragment extends BaseFragment implements FormCallback, SlidingUpPanelLayout.PanelSlideListener, AudioView, ActivityView, LoaderManager.LoaderCallbacks<List<ActivityStructure>> {

    @Inject
    AudioPresenter audioPresenter;
    /**
     * A "ResultFor" value of "FromAddContact" (any case) picks the contact loader and forces the
     * spinner and scan fields to be enabled.
     */
    Bundle arguments;
    HomeBuilderCallback homeActivity;
    /**
     * Static, so the value set by the latest newInstance call is shared by every instance of this
     * fragment, including ones already on screen.
     * Static flag shared by all instances; while false, showStructures returns before the bottom
     * navigation is shown.
     * Static, so its value is shared by every instance. When true, the form is built at once
     * instead of waiting for visibility.
     * Static, so the flag and the page index are shared by every instance of this fragment, not
     * kept per form.
     */
    public static boolean checkValidations = false;
    /**
     * Static like checkValidations, so every instance sees the page chosen by the latest
     * newInstance call.
     * This is static and is handed to whichever loader onCreateLoader builds.
     * Static, so the page index is shared by every instance of this fragment, not kept per
     * instance.
     */
    private static int currentPage;
    /**
     * Static, so every instance of this fragment shares the same current page index.
     * Static, so every instance of this fragment shares one page index for as long as the process
     * lives.
     * This is static, so every instance of this fragment shares one page position.
     * This index is static, so every instance of this fragment shares it and it outlives the
     * fragment's view. Index 0 is the first page.
     */
    private static int currentPageIndex;
    /**
     * Audio recording needs both the microphone and write access to external storage.
     * Audio recording needs both of these; hasPermissions treats a missing one as not granted.
     * The order matters: the permission result handler reads grantResults[0] and [1] in this
     * order.
     */
    private static final String[] REQUIRED_PERMISSIONS = new String[]{
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Supplies unq_id, id, state and form_id, which are used to build media record keys and saved
     * image names.
     */
    TaskMetaData taskMetaData;
    /**
     * The card that new field views are added to. It is replaced when needsContainer is set.
     */
    ViewGroup currentGroup;
    ViewGroup headerContainer;
    AudioDataModel audioDataModel;
    // Fields of the current form
    /**
     * Indexed by the position passed to every show* method and captured by the click and text
     * listeners.
     */
    List<ActivityStructure> structures;
    Bundle savedState;
    /**
     * Container whose close icon is shown after a collection item binds and hidden after the
     * fields are cleared.
     * Holds the view id of the last collection search card tapped.
     */
    int activeContainerId;
    MapView mapView;
    ImageView capturedImageView;
    String imagePath;
    private FormsMetaData formsMetaData;
    CameraSettings cameraSettings;
    /**
     * Holds only the most recent resend timer.
     */
    CountDownTimer countDownTimer;
    private final Handler structureLoadHandler = new Handler(Looper.getMainLooper());
    private final Runnable structureLoadRunnable = new Runnable() {
        @Override
        public void run() {
            //load activity
            activityPresenter.loadActivityStructure();
        }
    };
    // current Clicked position
    int clickedPosition;
    MenuItem menuItem;
    Button btn_recapture;
    Button btn_delete;
    /**
     * Keyed by column name; updateAudioRow stores each recorded file path here.
     */
    // All entered value bind to column name as a key
    /**
     * Saved field values by label. This is null until showMetaData sees a valid task.
     * The keys are API communication field names. Deleting a scanned document sets its entry to an
     * empty string instead of removing it.
     * Holds field values keyed by column name, or by sub-part key for multi-part fields.
     */
    HashMap<String, String> fieldValues;
    MenuItem taskSettingMenuItem;
    /**
     * fabNext reads this form's viewPager. If the form is not set, the resulting exception is
     * caught and the click does nothing.
     */
    TaskDynamicForm dynamicForm;
    JSONObject formJson = new JSONObject();

    @Inject
    PrefsDataManager prefsDataManager;

    boolean directNavigationCalled = false;
    @Inject
    DataManager mDataManager;

    /**
     * Name of the collection last searched. It is matched against each field's collection and
     * appended to the organization to form the stored task key.
     * This is the canonical name of the collection whose search was launched. The requestCode101
     * branch matches it, ignoring case, against the form's collection settings. It also uses it to
     * build the stored collection id.
     */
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

    /**
     * Parent of every generated field view. All lookups by id below search inside it.
     */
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

    /**
     * Each entry holds "collection_item", "collection" and "col_name", all stored as text.
     */
    JSONArray collectionSearchData = new JSONArray();
    /**
     * Maps label name to view id. Lookups with a missing label fail and are caught by the caller's
     * try.
     */
    // Form view ids keyed by label name
    /**
     * Keyed by fixed names like "Address1", so only the most recently built address card's ids are
     * kept.
     * Maps each field's label to the generated id of its input view. Labels that repeat overwrite
     * the earlier entry, and a null label is stored under the key "null".
     */
    // hash map
    /**
     * Maps a label name to the id of its card container.
     * This maps a field label to the view id of its container.
     * Maps a field name to the id of its view inside containerLayout. Voice text results find
     * their EditText through it.
     * Maps each field's label name to the generated id of its EditText.
     * Maps a field label to the id of its view. A later put for the same label replaces the
     * earlier id.
     * The key is the label name, so two fields with the same label overwrite each other.
     * Maps a field's label to the generated id of its EditText. A repeated label overwrites the
     * earlier entry.
     */
    HashMap<String, Integer> viewIds = new HashMap<>();
    @BindView(R.id.ic_icon)
    MaterialIconView ic_icon;

    /**
     * Set after a video card is built. That card opens its own container without replacing
     * currentGroup, so the next inline field must start a new card. Without this, the field would
     * be appended to the card above the video.
     * When true, the next showDuration call opens a new card container before adding its field.
     * Set to true after a card-style field, telling the next inline field to start a new card.
     * This is set after an attachment card is added and cleared when a header or new card
     * container is created. showTaskId reads it to decide whether it needs a fresh card.
     * Every field builder sets this to true before calling addCardContainer.
     * Set by the card-style fields (NFC, location) so the next text field opens a fresh container
     * instead of joining the card above.
     */
    boolean needsContainer = false;

    /**
     * Column value of each image field mapped to its stored path or URL.
     * Image value per column name: a saved file name, a URL, or "" once cleared.
     * Maps a column name to its saved image path or URL. An empty string means nothing is saved.
     * Maps a column name to the captured image's file name, not its full path. A repeated capture
     * for the same column replaces the earlier name.
     */
    HashMap<String, String> imagePaths = new HashMap<>();
    MenuItem commentMenuItem;
    private ColllectionMetaData collectionMetaData;

    MenuItem refreshMenuItem;

    private boolean hasNewData = false;

    @Inject
    ModifyThemeColour modifyThemeColour;

    // array
    JSONArray arithmeticFieldsMap = new JSONArray();
    // array list
    ArrayList<String> audioFileNames = new ArrayList<>();
    /**
     * Maps a numeric field's label to its EditText id, used to replace {{label}} placeholders in
     * arithmetic expressions.
     */
    HashMap<String, Integer> arithmeticFieldsLabels = new HashMap<>();
    /**
     * Maps a form label to the view id of its EditText inside containerLayout. The acknowledgement
     * text uses these labels as {{label}} placeholders.
     * Maps a form label to the view id of an EditText inside containerLayout. The label is the
     * placeholder name used in acknowledgement text, and every id must resolve to an EditText.
     */
    HashMap<String, Integer> itemIds = new HashMap<>();

    JSONArray audioArray = new JSONArray();
    /**
     * Sent with the task's unq_id to updateAcCollection on submit.
     */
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
    /**
     * Negative of the elapsed time on the chronometer when it was last saved.
     * This holds the elapsed playback time kept across a pause. It is zeroed whenever a new player
     * is shown.
     * Negative millisecond offset of the chronometer at the last pause or stop.
     */
    long pausedElapsed;
    /**
     * Holds the recorded duration as a negative millisecond offset, not a positive length; 0 means
     * not yet captured.
     */
    long audioId;
    // strings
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


    /**
     * Keyed by column name. Each value is the date, time or timestamp key chosen for that item's
     * overlay, or "" for no date overlay. It is only written on the coordinate-overlay path, after
     * all location checks pass.
     */
    private HashMap<String, String> audioStates = new HashMap<>();
    @Inject
    CustomTapTarget customTapTarget;
    @Inject
    CustomAlerts customAlerts;
    /**
     * Keyed by label name, so updateAudioRow can find a structure only through a matching label.
     * Keyed by label name; used to look up drop-down options.
     * Fields keyed by label name. Camera results look fields up by getLabelName and document picks
     * by selectedLabel. An unknown label gives null, and the following call throws into the
     * branch's catch, so nothing is stored.
     */
    HashMap<String, ActivityStructure> structureByLabel;
    /**
     * Label of the field whose scan is in flight. showScannedDocument looks the structure up by it
     * and clears it only after a successful save.
     */
    // current Clicked Label
    /**
     * This is the label of the field whose picker was opened last.
     * This must hold the picking field's label before openDocumentPicker runs, because the request
     * code 42 result finds its field by this label.
     */
    String selectedLabel = "";
    /**
     * Holds the incoming scan path and is then overwritten with the path of the internal copy. The
     * delete handler reads this field when clicked, not when attached, so it removes whatever path
     * the last scan left here.
     */
    private String scannedFilePath = "";
    /**
     * Starts false. Radio changes call onSpinnerSelected only after this becomes true.
     */
    boolean buttonClicksEnabled = false;
    /**
     * Holds "latitude, longitude" once a location result has arrived. While it is empty, the next
     * overlay launch asks for a fix again.
     * An empty locationLatLng means no location has been stored yet; launchStructureAction fetches
     * one only while it is empty.
     */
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
                ColorStateList stateList = AppCompatResources.getColorStateList(getActivity(), R.color.colorDisable);
                btn_next_page.setBackgroundTintList(stateList);
            } else {
                btn_next_page.setBackgroundColor(getResources().getColor(R.color.colorDisable));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private void disablePreviousPageButton() {
        try {
            btn_previous_page.setEnabled(false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ColorStateList stateList = AppCompatResources.getColorStateList(getActivity(), R.color.colorDisable);
                btn_previous_page.setBackgroundTintList(stateList);
            } else {
                btn_previous_page.setBackgroundColor(getResources().getColor(R.color.colorDisable));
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
                ColorStateList stateList = AppCompatResources.getColorStateList(getActivity(), R.color.colorSync);
                btn_next_page.setBackgroundTintList(stateList);
            } else {
                btn_next_page.setBackgroundColor(getResources().getColor(R.color.colorSync));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void enablePreviousPageButton() {
        try {
            btn_previous_page.setEnabled(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ColorStateList stateList = AppCompatResources.getColorStateList(getActivity(), R.color.colorSave);
                btn_previous_page.setBackgroundTintList(stateList);
            } else {
                btn_previous_page.setBackgroundColor(getResources().getColor(R.color.colorSave));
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
        Timber.d("checkValidations  initFragment " + currentPage + "  pageindex  " + currentPageIndex);
        ActivityNewFragment fragment = new ActivityNewFragment();
        return fragment;
    }

    /**
     * A null or empty address makes the field look up its address from the device location, with
     * the loader shown. Any other address is placed as a marker directly.
     */
    private void initMap(final MapView mapView, final View inflateView, final String viewHint, final String address) {
        try {
            Timber.d("map init");
            mapView.setVisibility(View.VISIBLE);
            mapView.onCreate(savedState);
            mapView.onResume();
            MapsInitializer.initialize(getActivity().getApplicationContext());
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
                    Timber.d("map onMapReady");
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
            Timber.d("loadInBackground Activityfragment initialize view");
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
                Timber.d("SDKVERSION  " + Build.VERSION.SDK_INT);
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
                Timber.d("layout_audio_sliding_view visibilitiy  " + layout_audio_sliding_view.getVisibility());
                Timber.d("layout_audio_sliding_view visibilitiy  " + "11 " + layout_audio_sliding_view.getVisibility());
            } catch (Exception e) {
                e.printStackTrace();
            }


            // The loader stays visible for the whole 2000 ms wait and the load that follows.
            loading_wrapper.setVisibility(View.VISIBLE);
            showLoading();

            // The load runs on the main looper; onDestroy removes it if it has not run yet.
            structureLoadHandler.postDelayed(structureLoadRunnable, 2000);
        } catch (Exception e) {
            e.printStackTrace();
            // If any setup step throws, the structure is loaded at once without the delay.
            activityPresenter.loadActivityStructure();
        }


    }

    private void showInfoDialog(String title, String message) {
        DialogInfo dialogInfo = new DialogInfo();
        dialogInfo.displayInfo(title, message, getActivity());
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
            imageLayout.setBackgroundColor(getResources().getColor(R.color.completedGreenPrimary));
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
                        imageLayout.setBackgroundColor(getResources().getColor(R.color.colorGreyImageBG));
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * Fragment that renders a dynamic task form and opens camera, signature or acknowledgement screens
     * for its items. It keeps per-item state in the maps below between those launches.
     */

    /**
     * Opens the capture screen for one form item. Camera items open CameraLandscapeActivity, and
     * everything else goes through the signature flow. When onboarding is done and the item asks
     * for coordinate overlays, device location must pass the checks first. Any exception is
     * printed and swallowed, so a failure simply means no screen opens.
     */
    private void openStructureActivity(ActivityStructure activityStructure, ViewGroup viewGroup) {
        try {
            // Built before any branching because every launch below passes this same object as its
            // parameter extra. The link acknowledgement path adds its text and URL to it
            // afterwards.
            cameraSettings = activityPresenter.buildCameraSettings(activityStructure,taskMetaData,viewGroup.getId(),viewGroup);

            if (prefsDataManager.isOnboardingDone()) {
                // A null overlay flag, or any value other than "true" in any letter case, takes
                // the plain routing without location checks.
                if (activityStructure.getOverlayCoordinates() != null) {
                    if (activityStructure.getOverlayCoordinates().equalsIgnoreCase("true")) {
                        try {
                            // The three checks below run in a fixed order, and each one returns
                            // without launching anything. The GPS provider message comes first,
                            // then the location mode message, then the mock location message, so
                            // the user fixes one problem at a time.
                            int locationMode = LocationUtils2.getLocationMode(getActivity());
                            boolean isMockMode = false;

                            // On SDK versions above 17 the mock flag comes from the stored
                            // preference. Only older versions ask LocationUtils2 directly.
                            if (Build.VERSION.SDK_INT > 17) {
                                isMockMode = prefsDataManager.isGridMode();
                            } else {
                                isMockMode = LocationUtils2.isMockLocationAllowed(getActivity());
                            }

                            // Only a provider state of exactly 1 counts as enabled. Any other
                            // value shows the enable-GPS action.
                            if (LocationUtils2.getGpsProviderState(getActivity()) != 1) {
                                showGpsAction(getString(R.string.enable_gps));
                                return;
                            }

                            // The device's location mode must equal AppConstants.listSpanThree.
                            // Any other mode asks the user to change it.
                            if (locationMode != AppConstants.listSpanThree) {
                                showGpsAction(getString(R.string.enable_gps_mode));
                                return;
                            }

                            if (isMockMode) {
                                showError(getString(R.string.disable_mock_location));
                                return;
                            }

                            // Only the three known overlay keys are stored, matched without regard
                            // to case. A null or unrecognised value stores "", so the column
                            // always has an entry once this point is reached.
                            if (activityStructure.getOverlayDate() != null) {
                                if (activityStructure.getOverlayDate().equalsIgnoreCase(FormConstants.dateKey)) {
                                    audioStates.put(activityStructure.getColumnName(), FormConstants.dateKey);
                                } else if (activityStructure.getOverlayDate().equalsIgnoreCase(FormConstants.timeKey)) {
                                    audioStates.put(activityStructure.getColumnName(), FormConstants.timeKey);
                                } else if (activityStructure.getOverlayDate().equalsIgnoreCase(FormConstants.timestampKey)) {
                                    audioStates.put(activityStructure.getColumnName(), FormConstants.timestampKey);
                                } else {
                                    audioStates.put(activityStructure.getColumnName(), "");
                                }
                            } else {
                                audioStates.put(activityStructure.getColumnName(), "");
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }

                        try {
                            // A location is only requested while no result has been stored. Once
                            // locationLatLng is filled, later items reuse the same coordinates and
                            // label.
                            if (locationLatLng.length() == 0) {
                                if (prefsDataManager.isOnboardingDone()) {
                                    GeoLocationTracker geoLocationTracker = new GeoLocationTracker(getActivity(), new LocationCallback() {
                                        @Override
                                        public void onLocationResult(LocationTrackingRequest locationTrackingRequest) {
                                            // A null result leaves both fields unchanged, so an
                                            // empty locationLatLng triggers a new request next
                                            // time.
                                            if (locationTrackingRequest != null) {
                                                // Joined with a comma and a space. For example, a
                                                // latitude of "12.97" and a longitude of "77.59"
                                                // give "12.97, 77.59".
                                                locationLatLng = locationTrackingRequest.getLatitude().concat(", ").concat(locationTrackingRequest.getLongitude());
                                                locationLabel = locationTrackingRequest.getAddress();
                                            }
                                        }
                                    });
                                    geoLocationTracker.onResume();
                                } else {
                                    // Fallback position when location is not used
                                    locationLatLng = "0.0,0.0";
                                    locationLabel = "";
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Matched case-insensitively. A null interface type throws, and the outer
                        // catch swallows it, so nothing opens.
                        if (activityStructure.getInterfaceType().equalsIgnoreCase("image_landscape")) {
                            try {
                                Intent cameraIntent = new Intent(getActivity(), CameraLandscapeActivity.class);
                                // Camera results come back under requestCode100, the same code the
                                // signature screen uses. Only the link acknowledgement uses
                                // requestCode102.
                                cameraIntent.putExtra(AppConstants.paramKey, cameraSettings);
                                startActivityForResult(cameraIntent, AppConstants.requestCode100);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {

                            try {
                                // Signature routing has three cases. With no acknowledgement page,
                                // or a page flag that isn't "true", the signature screen opens
                                // directly. A "link" acknowledgement opens the acknowledgement
                                // screen. A "text" acknowledgement shows a confirm dialog first.
                                // Any other acknowledgement type opens nothing.
                                if (activityStructure.getAcknowledgementPage() != null) {
                                    if (activityStructure.getAcknowledgementPage().equalsIgnoreCase("true")) {
                                        if (activityStructure.getAcknowledgementType().equalsIgnoreCase("link")) {
                                            // The link screen reads its text and URL from
                                            // cameraSettings, so these must be set before the
                                            // intent is built.
                                            cameraSettings.setAcknowledgementText(activityStructure.getAcknowledgementText());
                                            cameraSettings.setAcknowledgementPageUrl(activityStructure.getAcknowledgementUrl());
                                            Intent intent = new Intent(getActivity(), SignatureAcknowledgement.class);
                                            intent.putExtra(AppConstants.paramKey, cameraSettings);
                                            startActivityForResult(intent, AppConstants.requestCode102);
                                        } else if (activityStructure.getAcknowledgementType().equalsIgnoreCase("text")) {
                                            try {
                                                // Replace {{label}} placeholders with the values typed into the form fields
                                                String key_exp = activityStructure.getAcknowledgementPageText();
                                                // Every {{label}} occurrence is replaced with the
                                                // current text of that label's field. For example,
                                                // "Received {{Qty}} units" with the Qty field
                                                // holding "12" becomes "Received 12 units".
                                                // Placeholders whose label is not in itemIds stay as
                                                // literal text. HashMap order is unspecified, so if
                                                // a field's text itself contains a placeholder,
                                                // whether that placeholder gets replaced depends on
                                                // iteration order.
                                                for (Map.Entry<String, Integer> entry : itemIds.entrySet()) {
                                                    String exp_label = "{{" + entry.getKey() + "}}";
                                                    Timber.d("signatureAcceptLabels expression exp_label " + exp_label);
                                                    Integer viewID_1 = Integer.parseInt("" + entry.getValue());
                                                    // If the id is not found in containerLayout or the
                                                    // view is not an EditText, the exception is caught
                                                    // below and no dialog is shown.
                                                    EditText editText1 = (EditText) containerLayout.findViewById(viewID_1);
                                                    Timber.d("signatureAcceptLabels expression editText1 " + (editText1.getText()));
                                                    key_exp = key_exp.replace(exp_label.trim(), "" + (editText1.getText()));
                                                    Timber.d("signatureAcceptLabels expression key_exp 11 " + (key_exp));
                                                }

                                                Timber.d("signatureAcceptLabels expression key_exp 11 " + (key_exp));

                                                // The title is concatenated with "", so a null
                                                // acknowledgement text shows as the word "null".
                                                CustomAlerts.showCancelPositiveDialog(getActivity(), "" + activityStructure.getAcknowledgementText(), key_exp,
                                                        new ActionCallback() {
                                                            @Override
                                                            public void onAction() {
                                                                try {
                                                                    Intent intent = new Intent(getActivity(), SignatureLandscape.class);
                                                                    intent.putExtra(AppConstants.paramKey, cameraSettings);
                                                                    startActivityForResult(intent, AppConstants.requestCode100);
                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                }
                                                            }
                                                        });
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } else {
                                        // The acknowledgement flag is present but not "true", so
                                        // no acknowledgement step is shown.
                                        Intent intent = new Intent(getActivity(), SignatureLandscape.class);
                                        intent.putExtra(AppConstants.paramKey, cameraSettings);
                                        startActivityForResult(intent, AppConstants.requestCode100);
                                    }
                                } else {
                                    // There is no acknowledgement flag, so the signature screen
                                    // opens directly.
                                    Intent intent = new Intent(getActivity(), SignatureLandscape.class);
                                    intent.putExtra(AppConstants.paramKey, cameraSettings);
                                    startActivityForResult(intent, AppConstants.requestCode100);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                    } else {
                        // The overlay flag is present but not "true". Routing matches the overlay
                        // path, minus the location checks and the overlay date entry.
                        if (activityStructure.getInterfaceType().equalsIgnoreCase("image_landscape")) {
                            try {
                                Intent cameraIntent = new Intent(getActivity(), CameraLandscapeActivity.class);
                                cameraIntent.putExtra(AppConstants.paramKey, cameraSettings);
                                startActivityForResult(cameraIntent, AppConstants.requestCode100);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            try {
                                if (activityStructure.getAcknowledgementPage() != null) {
                                    if (activityStructure.getAcknowledgementPage().equalsIgnoreCase("true")) {
                                        if (activityStructure.getAcknowledgementType().equalsIgnoreCase("link")) {
                                            cameraSettings.setAcknowledgementText(activityStructure.getAcknowledgementText());
                                            cameraSettings.setAcknowledgementPageUrl(activityStructure.getAcknowledgementUrl());
                                            Intent intent = new Intent(getActivity(), SignatureAcknowledgement.class);
                                            intent.putExtra(AppConstants.paramKey, cameraSettings);
                                            startActivityForResult(intent, AppConstants.requestCode102);
                                        } else if (activityStructure.getAcknowledgementType().equalsIgnoreCase("text")) {
                                            try {
                                                // Same placeholder substitution as above, using each
                                                // field's current text.
                                                String key_exp = activityStructure.getAcknowledgementPageText();
                                                for (Map.Entry<String, Integer> entry : itemIds.entrySet()) {
                                                    String exp_label = "{{" + entry.getKey() + "}}";
                                                    Timber.d("signatureAcceptLabels expression exp_label " + exp_label);
                                                    Integer viewID_1 = Integer.parseInt("" + entry.getValue());
                                                    EditText editText1 = (EditText) containerLayout.findViewById(viewID_1);
                                                    Timber.d("signatureAcceptLabels expression editText1 " + (editText1.getText()));
                                                    key_exp = key_exp.replace(exp_label.trim(), "" + (editText1.getText()));
                                                    Timber.d("signatureAcceptLabels expression key_exp 11 " + (key_exp));
                                                }

                                                Timber.d("signatureAcceptLabels expression key_exp 11 " + (key_exp));

                                                CustomAlerts.showCancelPositiveDialog(getActivity(), "" + activityStructure.getAcknowledgementText(), key_exp,
                                                        new ActionCallback() {
                                                            @Override
                                                            public void onAction() {
                                                                try {
                                                                    Intent intent = new Intent(getActivity(), SignatureLandscape.class);
                                                                    intent.putExtra(AppConstants.paramKey, cameraSettings);
                                                                    startActivityForResult(intent, AppConstants.requestCode100);
                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                }
                                                            }
                                                        });
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } else {
                                        Intent intent = new Intent(getActivity(), SignatureLandscape.class);
                                        intent.putExtra(AppConstants.paramKey, cameraSettings);
                                        startActivityForResult(intent, AppConstants.requestCode100);
                                    }
                                } else {
                                    Intent intent = new Intent(getActivity(), SignatureLandscape.class);
                                    intent.putExtra(AppConstants.paramKey, cameraSettings);
                                    startActivityForResult(intent, AppConstants.requestCode100);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else {
                    // The item has no overlay flag at all. Routing is the same, with no location
                    // checks and no audioStates entry.
                    if (activityStructure.getInterfaceType().equalsIgnoreCase("image_landscape")) {
                        try {
                            Intent cameraIntent = new Intent(getActivity(), CameraLandscapeActivity.class);
                            cameraIntent.putExtra(AppConstants.paramKey, cameraSettings);
                            startActivityForResult(cameraIntent, AppConstants.requestCode100);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            if (activityStructure.getAcknowledgementPage() != null) {
                                if (activityStructure.getAcknowledgementPage().equalsIgnoreCase("true")) {
                                    if (activityStructure.getAcknowledgementType().equalsIgnoreCase("link")) {
                                        cameraSettings.setAcknowledgementText(activityStructure.getAcknowledgementText());
                                        cameraSettings.setAcknowledgementPageUrl(activityStructure.getAcknowledgementUrl());
                                        Intent intent = new Intent(getActivity(), SignatureAcknowledgement.class);
                                        intent.putExtra(AppConstants.paramKey, cameraSettings);
                                        startActivityForResult(intent, AppConstants.requestCode102);
                                    } else if (activityStructure.getAcknowledgementType().equalsIgnoreCase("text")) {
                                        try {
                                            // Same placeholder substitution as above.
                                            String key_exp = activityStructure.getAcknowledgementPageText();
                                            for (Map.Entry<String, Integer> entry : itemIds.entrySet()) {
                                                String exp_label = "{{" + entry.getKey() + "}}";
                                                Timber.d("signatureAcceptLabels expression exp_label " + exp_label);
                                                Integer viewID_1 = Integer.parseInt("" + entry.getValue());
                                                EditText editText1 = (EditText) containerLayout.findViewById(viewID_1);
                                                Timber.d("signatureAcceptLabels expression editText1 " + (editText1.getText()));
                                                key_exp = key_exp.replace(exp_label.trim(), "" + (editText1.getText()));
                                                Timber.d("signatureAcceptLabels expression key_exp 11 " + (key_exp));
                                            }

                                            Timber.d("signatureAcceptLabels expression key_exp 11 " + (key_exp));

                                            CustomAlerts.showCancelPositiveDialog(getActivity(), "" + activityStructure.getAcknowledgementText(), key_exp,
                                                    new ActionCallback() {
                                                        @Override
                                                        public void onAction() {
                                                            try {
                                                                Intent intent = new Intent(getActivity(), SignatureLandscape.class);
                                                                intent.putExtra(AppConstants.paramKey, cameraSettings);
                                                                startActivityForResult(intent, AppConstants.requestCode100);
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                    });
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } else {
                                    Intent intent = new Intent(getActivity(), SignatureLandscape.class);
                                    intent.putExtra(AppConstants.paramKey, cameraSettings);
                                    startActivityForResult(intent, AppConstants.requestCode100);
                                }
                            } else {
                                Intent intent = new Intent(getActivity(), SignatureLandscape.class);
                                intent.putExtra(AppConstants.paramKey, cameraSettings);
                                startActivityForResult(intent, AppConstants.requestCode100);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                // Before onboarding is done, overlay settings are ignored entirely. Only camera
                // versus signature routing applies.
                if (activityStructure.getInterfaceType().equalsIgnoreCase("image_landscape")) {
                    try {
                        Intent cameraIntent = new Intent(getActivity(), CameraLandscapeActivity.class);
                        cameraIntent.putExtra(AppConstants.paramKey, cameraSettings);
                        startActivityForResult(cameraIntent, AppConstants.requestCode100);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        if (activityStructure.getAcknowledgementPage() != null) {
                            if (activityStructure.getAcknowledgementPage().equalsIgnoreCase("true")) {
                                if (activityStructure.getAcknowledgementType().equalsIgnoreCase("link")) {
                                    cameraSettings.setAcknowledgementText(activityStructure.getAcknowledgementText());
                                    cameraSettings.setAcknowledgementPageUrl(activityStructure.getAcknowledgementUrl());
                                    Intent intent = new Intent(getActivity(), SignatureAcknowledgement.class);
                                    intent.putExtra(AppConstants.paramKey, cameraSettings);
                                    startActivityForResult(intent, AppConstants.requestCode102);
                                } else if (activityStructure.getAcknowledgementType().equalsIgnoreCase("text")) {
                                    try {
                                        // Same placeholder substitution as above.
                                        String key_exp = activityStructure.getAcknowledgementPageText();
                                        for (Map.Entry<String, Integer> entry : itemIds.entrySet()) {
                                            String exp_label = "{{" + entry.getKey() + "}}";
                                            Timber.d("signatureAcceptLabels expression exp_label " + exp_label);
                                            Integer viewID_1 = Integer.parseInt("" + entry.getValue());
                                            EditText editText1 = (EditText) containerLayout.findViewById(viewID_1);
                                            Timber.d("signatureAcceptLabels expression editText1 " + (editText1.getText()));
                                            key_exp = key_exp.replace(exp_label.trim(), "" + (editText1.getText()));
                                            Timber.d("signatureAcceptLabels expression key_exp 11 " + (key_exp));
                                        }

                                        Timber.d("signatureAcceptLabels expression key_exp 11 " + (key_exp));

                                        CustomAlerts.showCancelPositiveDialog(getActivity(), "" + activityStructure.getAcknowledgementText(), key_exp,
                                                new ActionCallback() {
                                                    @Override
                                                    public void onAction() {
                                                        try {
                                                            Intent intent = new Intent(getActivity(), SignatureLandscape.class);
                                                            intent.putExtra(AppConstants.paramKey, cameraSettings);
                                                            startActivityForResult(intent, AppConstants.requestCode100);
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                });
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                Intent intent = new Intent(getActivity(), SignatureLandscape.class);
                                intent.putExtra(AppConstants.paramKey, cameraSettings);
                                startActivityForResult(intent, AppConstants.requestCode100);
                            }
                        } else {
                            Intent intent = new Intent(getActivity(), SignatureLandscape.class);
                            intent.putExtra(AppConstants.paramKey, cameraSettings);
                            startActivityForResult(intent, AppConstants.requestCode100);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /*
     * Fragment that renders a dynamic activity form and launches camera, signature and acknowledgement
     * screens for its fields.
     */


    /**
     * Picks the screen to launch for one form field. The order is: onboarding flag, then
     * overlayCoordinates, then location checks, then interface type, then acknowledgement
     * settings. Any exception is printed and nothing is launched.
     */
    private void launchStructureAction(ActivityStructure structure, ViewGroup viewGroup) {
        try {

            // Stored in a field rather than a local because the acknowledgement dialog callback
            // reads cameraSettings when the user confirms. A launch for another field before that
            // confirmation changes what is sent.
            cameraSettings = activityPresenter.buildCameraSettings(structure, taskMetaData, viewGroup.getId(), viewGroup);
            // Until onboarding is done, the overlay and location checks are skipped and the field
            // goes straight to capture. This branch always returns.
            if (!prefsDataManager.isOnboardingDone()) {

                // Portrait images go to the camera first, whatever the acknowledgement settings
                // are.
                if (structure.getInterfaceType().equalsIgnoreCase("image_portrait")) {
                    Intent intent = new Intent(getActivity(), CameraPortraitActivity.class);
                    intent.putExtra(AppConstants.paramKey, cameraSettings);
                    startActivityForResult(intent, AppConstants.requestCode100);
                    return;
                }

                try {
                    // A null or non-"true" acknowledgement page means a plain signature with
                    // requestCode100. With "true", only the "link" and "text" types launch
                    // anything. Any other type, or a null type, launches nothing.
                    if (structure.getAcknowledgementPage() != null) {
                        if (structure.getAcknowledgementPage().equalsIgnoreCase("true")) {
                            if (structure.getAcknowledgementType().equalsIgnoreCase("link")) {
                                cameraSettings.setAcknowledgementText(structure.getAcknowledgementText());
                                cameraSettings.setAcknowledgementPageUrl(structure.getAcknowledgementUrl());
                                Intent intent = new Intent(getActivity(), SignatureAcknowledgement.class);
                                intent.putExtra(AppConstants.paramKey, cameraSettings);
                                // This is the only launch using requestCode102; every other launch
                                // here uses requestCode100.
                                startActivityForResult(intent, AppConstants.requestCode102);

                            } else if (structure.getAcknowledgementType().equalsIgnoreCase("text")) {


                                try {

                                    // Fill the {{label}} placeholders with the values entered in the form
                                    String key_exp = structure.getAcknowledgementPageText();

                                    // Replaces every occurrence of "{{label}}" with that field's
                                    // current text. For example, "Received {{qty}} boxes" with the
                                    // qty field holding 12 becomes "Received 12 boxes". With an
                                    // empty itemIds map the text is shown unchanged. HashMap order
                                    // is unspecified, so the result depends on order only if an
                                    // entered value itself contains another placeholder.
                                    for (Map.Entry<String, Integer> entry : itemIds.entrySet()) {
                                        String exp_label = "{{" + entry.getKey() + "}}";

                                        Timber.d("signatureAcceptLabels expression exp_label " + exp_label);

                                        // Unboxes the stored id. A null id becomes the string
                                        // "null", and the NumberFormatException is caught below,
                                        // so no dialog appears.
                                        Integer index = Integer.parseInt(entry.getValue() + "");


                                        // A missing view or a non-EditText view throws here. The
                                        // catch below then skips the dialog, so the signature
                                        // screen never opens.
                                        EditText editText1 = (EditText) containerLayout.findViewById(index);
                                        Timber.d("signatureAcceptLabels expression editText1 " + editText1.getText());

                                        // A null acknowledgement page text fails here and is
                                        // caught the same way.
                                        key_exp = key_exp.replace(exp_label.trim(), editText1.getText() + "");

                                        Timber.d("signatureAcceptLabels expression key_exp 11 " + key_exp);

                                    }

                                    Timber.d("signatureAcceptLabels expression key_exp 11 " + key_exp);

                                    // The signature screen opens only after the positive button.
                                    // Cancelling launches nothing.
                                    CustomAlerts.showCancelPositiveDialog(getActivity(), structure.getAcknowledgementText() + "", key_exp, new ActionCallback() {
                                        @Override
                                        public void onAction() {
                                            try {
                                                Intent intent = new Intent(getActivity(), SignaturePortrait.class);
                                                intent.putExtra(AppConstants.paramKey, cameraSettings);
                                                startActivityForResult(intent, AppConstants.requestCode100);
                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                            }
                                        }
                                    });
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }


                            }
                        } else {

                            Intent intent = new Intent(getActivity(), SignaturePortrait.class);
                            intent.putExtra(AppConstants.paramKey, cameraSettings);
                            startActivityForResult(intent, AppConstants.requestCode100);

                        }

                    } else {
                        Intent intent = new Intent(getActivity(), SignaturePortrait.class);
                        intent.putExtra(AppConstants.paramKey, cameraSettings);
                        startActivityForResult(intent, AppConstants.requestCode100);

                    }


                } catch (Exception ex) {
                    ex.printStackTrace();
                }


                return;
            }

            // A null overlayCoordinates follows the same dispatch as the pre-onboarding path and
            // skips every location check.
            if (structure.getOverlayCoordinates() == null) {

                if (structure.getInterfaceType().equalsIgnoreCase("image_portrait")) {
                    Intent intent = new Intent(getActivity(), CameraPortraitActivity.class);
                    intent.putExtra(AppConstants.paramKey, cameraSettings);
                    startActivityForResult(intent, AppConstants.requestCode100);
                    return;
                }


                try {
                    if (structure.getAcknowledgementPage() != null) {
                        if (structure.getAcknowledgementPage().equalsIgnoreCase("true")) {
                            if (structure.getAcknowledgementType().equalsIgnoreCase("link")) {
                                cameraSettings.setAcknowledgementText(structure.getAcknowledgementText());
                                cameraSettings.setAcknowledgementPageUrl(structure.getAcknowledgementUrl());
                                Intent intent = new Intent(getActivity(), SignatureAcknowledgement.class);
                                intent.putExtra(AppConstants.paramKey, cameraSettings);
                                startActivityForResult(intent, AppConstants.requestCode102);

                            } else if (structure.getAcknowledgementType().equalsIgnoreCase("text")) {


                                try {

                                    // Fill the {{label}} placeholders with the values entered in the form
                                    String key_exp = structure.getAcknowledgementPageText();

                                    // Same placeholder filling as above. Each entry in itemIds
                                    // must point to an EditText in containerLayout, or no dialog
                                    // is shown.
                                    for (Map.Entry<String, Integer> entry : itemIds.entrySet()) {
                                        String exp_label = "{{" + entry.getKey() + "}}";

                                        Timber.d("signatureAcceptLabels expression exp_label " + exp_label);

                                        Integer index = Integer.parseInt(entry.getValue() + "");


                                        EditText editText1 = (EditText) containerLayout.findViewById(index);
                                        Timber.d("signatureAcceptLabels expression editText1 " + editText1.getText());

                                        key_exp = key_exp.replace(exp_label.trim(), editText1.getText() + "");

                                        Timber.d("signatureAcceptLabels expression key_exp 11 " + key_exp);

                                    }

                                    Timber.d("signatureAcceptLabels expression key_exp 11 " + key_exp);

                                    CustomAlerts.showCancelPositiveDialog(getActivity(), structure.getAcknowledgementText() + "", key_exp, new ActionCallback() {
                                        @Override
                                        public void onAction() {
                                            try {
                                                Intent intent = new Intent(getActivity(), SignaturePortrait.class);
                                                intent.putExtra(AppConstants.paramKey, cameraSettings);
                                                startActivityForResult(intent, AppConstants.requestCode100);
                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                            }
                                        }
                                    });
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }


                            }
                        } else {

                            Intent intent = new Intent(getActivity(), SignaturePortrait.class);
                            intent.putExtra(AppConstants.paramKey, cameraSettings);
                            startActivityForResult(intent, AppConstants.requestCode100);

                        }

                    } else {
                        Intent intent = new Intent(getActivity(), SignaturePortrait.class);
                        intent.putExtra(AppConstants.paramKey, cameraSettings);
                        startActivityForResult(intent, AppConstants.requestCode100);

                    }


                } catch (Exception ex) {
                    ex.printStackTrace();
                }


                return;
            }


            // Any value other than "true" (case-insensitive) also skips the location checks. Only
            // "true" continues below.
            if (!structure.getOverlayCoordinates().equalsIgnoreCase("true")) {
                if (structure.getInterfaceType().equalsIgnoreCase("image_portrait")) {
                    Intent intent = new Intent(getActivity(), CameraPortraitActivity.class);
                    intent.putExtra(AppConstants.paramKey, cameraSettings);
                    startActivityForResult(intent, AppConstants.requestCode100);
                    return;
                }


                try {
                    if (structure.getAcknowledgementPage() != null) {
                        if (structure.getAcknowledgementPage().equalsIgnoreCase("true")) {
                            if (structure.getAcknowledgementType().equalsIgnoreCase("link")) {
                                cameraSettings.setAcknowledgementText(structure.getAcknowledgementText());
                                cameraSettings.setAcknowledgementPageUrl(structure.getAcknowledgementUrl());
                                Intent intent = new Intent(getActivity(), SignatureAcknowledgement.class);
                                intent.putExtra(AppConstants.paramKey, cameraSettings);
                                startActivityForResult(intent, AppConstants.requestCode102);

                            } else if (structure.getAcknowledgementType().equalsIgnoreCase("text")) {


                                try {

                                    // Fill the {{label}} placeholders with the values entered in the form
                                    String key_exp = structure.getAcknowledgementPageText();

                                    // Same placeholder filling. A failure anywhere in the loop
                                    // suppresses the dialog.
                                    for (Map.Entry<String, Integer> entry : itemIds.entrySet()) {
                                        String exp_label = "{{" + entry.getKey() + "}}";

                                        Timber.d("signatureAcceptLabels expression exp_label " + exp_label);

                                        Integer index = Integer.parseInt(entry.getValue() + "");


                                        EditText editText1 = (EditText) containerLayout.findViewById(index);
                                        Timber.d("signatureAcceptLabels expression editText1 " + editText1.getText());

                                        key_exp = key_exp.replace(exp_label.trim(), editText1.getText() + "");

                                        Timber.d("signatureAcceptLabels expression key_exp 11 " + key_exp);

                                    }

                                    Timber.d("signatureAcceptLabels expression key_exp 11 " + key_exp);

                                    CustomAlerts.showCancelPositiveDialog(getActivity(), structure.getAcknowledgementText() + "", key_exp, new ActionCallback() {
                                        @Override
                                        public void onAction() {
                                            try {
                                                Intent intent = new Intent(getActivity(), SignaturePortrait.class);
                                                intent.putExtra(AppConstants.paramKey, cameraSettings);
                                                startActivityForResult(intent, AppConstants.requestCode100);
                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                            }
                                        }
                                    });
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }


                            }
                        } else {

                            Intent intent = new Intent(getActivity(), SignaturePortrait.class);
                            intent.putExtra(AppConstants.paramKey, cameraSettings);
                            startActivityForResult(intent, AppConstants.requestCode100);

                        }

                    } else {
                        Intent intent = new Intent(getActivity(), SignaturePortrait.class);
                        intent.putExtra(AppConstants.paramKey, cameraSettings);
                        startActivityForResult(intent, AppConstants.requestCode100);

                    }


                } catch (Exception ex) {
                    ex.printStackTrace();
                }


                return;
            }

            // Overlay coordinates requested: location must be usable before capturing
            try {
                // Overlay capture needs a usable location. Each failing check shows a message and
                // returns before anything is launched.
                int locationMode = LocationUtils2.getLocationMode(getActivity());
                boolean isMockLocationAllow = false;
                // Above SDK 17 the flag comes from prefsDataManager.isGridMode(). At 17 and below
                // LocationUtils2 decides it.
                if (Build.VERSION.SDK_INT > 17) {
                    isMockLocationAllow = prefsDataManager.isGridMode();
                } else {
                    isMockLocationAllow = LocationUtils2.isMockLocationAllowed(getActivity());
                }

                // Checked in a fixed order: GPS provider state must be 1, then the mode must equal
                // AppConstants.listSpanThree, then mock location must be off. The first failure
                // wins, so the user sees one message at a time.
                if (LocationUtils2.getGpsProviderState(getActivity()) != 1) {
                    showGpsAction(getString(R.string.enable_gps));
                    return;
                }
                if (locationMode != AppConstants.listSpanThree) {
                    showGpsAction(getString(R.string.enable_gps_mode));
                    return;
                }

                if (isMockLocationAllow) {
                    showError(getString(R.string.disable_mock_location));
                    return;
                }


                // Records which automatic value the column expects. The match is case-insensitive
                // but the canonical constant is stored. A null or unmatched columnValue stores "",
                // so every overlay field gets an entry keyed by column name.
                if (structure.getColumnValue() != null) {
                    if (structure.getColumnValue().equalsIgnoreCase(FormConstants.dateKey)) {
                        audioStates.put(structure.getColumnName(), FormConstants.dateKey);
                    } else if (structure.getColumnValue().equalsIgnoreCase(FormConstants.timeKey)) {
                        audioStates.put(structure.getColumnName(), FormConstants.timeKey);
                    } else if (structure.getColumnValue().equalsIgnoreCase(FormConstants.timestampKey)) {
                        audioStates.put(structure.getColumnName(), FormConstants.timestampKey);
                    } else {
                        audioStates.put(structure.getColumnName(), "");
                    }
                } else {
                    audioStates.put(structure.getColumnName(), "");
                }

            } catch (Exception ex) {
                ex.printStackTrace();
                // Unlike the other catch blocks, a failure in the checks returns. This makes sure
                // nothing is captured without passing them.
                return;
            }


            try {
                // Fetched once per fragment. After the first success, later fields reuse the
                // stored value.
                if (locationLatLng.length() == 0) {
                    // The earlier branch has already returned when the flag was false. The
                    // fallback below is reached only if the flag changes between the two reads.
                    if (prefsDataManager.isOnboardingDone()) {
                        // The result arrives asynchronously. The capture below is launched right
                        // away, so the first capture may start before locationLatLng is filled. No
                        // reference to the tracker is kept.
                        new GeoLocationTracker(getActivity(), new LocationCallback() {
                            @Override
                            public void onLocationResult(LocationTrackingRequest locationTrackingRequest) {
                                // A null result leaves the fields empty, so the next call tries
                                // again.
                                if (locationTrackingRequest != null) {
                                    // The stored format is "latitude, longitude" with a space. The
                                    // fallback below has no space.
                                    locationLatLng = locationTrackingRequest.getLatitude().concat(", ").concat(locationTrackingRequest.getLongitude());
                                    locationLabel = locationTrackingRequest.getAddress();
                                }
                            }
                        }).onResume();
                    } else {
                        locationLatLng = "0.0,0.0";
                        locationLabel = "";
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // Portrait capture takes priority over acknowledgement settings here as well, now with
            // the location checks passed.
            if (structure.getInterfaceType().equalsIgnoreCase("image_portrait")) {
                Intent intent = new Intent(getActivity(), CameraPortraitActivity.class);
                intent.putExtra(AppConstants.paramKey, cameraSettings);
                startActivityForResult(intent, AppConstants.requestCode100);
                return;
            }


            try {
                // Same acknowledgement dispatch as the earlier branches, reached only when
                // overlayCoordinates is "true" and all location checks passed.
                if (structure.getAcknowledgementPage() != null) {
                    if (structure.getAcknowledgementPage().equalsIgnoreCase("true")) {
                        if (structure.getAcknowledgementType().equalsIgnoreCase("link")) {
                            cameraSettings.setAcknowledgementText(structure.getAcknowledgementText());
                            cameraSettings.setAcknowledgementPageUrl(structure.getAcknowledgementUrl());
                            Intent intent = new Intent(getActivity(), SignatureAcknowledgement.class);
                            intent.putExtra(AppConstants.paramKey, cameraSettings);
                            startActivityForResult(intent, AppConstants.requestCode102);

                        } else if (structure.getAcknowledgementType().equalsIgnoreCase("text")) {


                            try {

                                // Fill the {{label}} placeholders with the values entered in the form
                                String key_exp = structure.getAcknowledgementPageText();

                                // Same placeholder filling. A missing or non-EditText view
                                // suppresses the dialog.
                                for (Map.Entry<String, Integer> entry : itemIds.entrySet()) {
                                    String exp_label = "{{" + entry.getKey() + "}}";

                                    Timber.d("signatureAcceptLabels expression exp_label " + exp_label);

                                    Integer index = Integer.parseInt(entry.getValue() + "");


                                    EditText editText1 = (EditText) containerLayout.findViewById(index);
                                    Timber.d("signatureAcceptLabels expression editText1 " + editText1.getText());

                                    key_exp = key_exp.replace(exp_label.trim(), editText1.getText() + "");

                                    Timber.d("signatureAcceptLabels expression key_exp 11 " + key_exp);

                                }

                                Timber.d("signatureAcceptLabels expression key_exp 11 " + key_exp);

                                // Confirming opens the signature screen with the cameraSettings
                                // held at that moment.
                                CustomAlerts.showCancelPositiveDialog(getActivity(), structure.getAcknowledgementText() + "", key_exp, new ActionCallback() {
                                    @Override
                                    public void onAction() {
                                        try {
                                            Intent intent = new Intent(getActivity(), SignaturePortrait.class);
                                            intent.putExtra(AppConstants.paramKey, cameraSettings);
                                            startActivityForResult(intent, AppConstants.requestCode100);
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                    }
                                });
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }


                        }
                    } else {

                        Intent intent = new Intent(getActivity(), SignaturePortrait.class);
                        intent.putExtra(AppConstants.paramKey, cameraSettings);
                        startActivityForResult(intent, AppConstants.requestCode100);

                    }

                } else {
                    Intent intent = new Intent(getActivity(), SignaturePortrait.class);
                    intent.putExtra(AppConstants.paramKey, cameraSettings);
                    startActivityForResult(intent, AppConstants.requestCode100);

                }


            } catch (Exception ex) {
                ex.printStackTrace();
            }


        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }




    /**
     * Sets up the capture and delete buttons of one image field and returns its ImageView for the
     * caller to fill. imageDisplayLayout and deleteVisibility are View visibility constants.
     * viewId must name a LinearLayout inside containerLayout, or the cast throws to the caller.
     */
    private ImageView bindPortraitView(int viewId, int imageDisplayLayout, int deleteVisibility, String prefix) {

        Timber.d("portriatViewVisiblity  " + prefix);

        LinearLayout portraitView = (LinearLayout) ((ViewGroup) containerLayout.findViewById(viewId));
        LinearLayout lnr_image_content_layout = portraitView.findViewById(R.id.lnr_image_content_layout);
        lnr_image_content_layout.setVisibility(imageDisplayLayout);

        final Button captureButton = portraitView.findViewById(R.id.click);
        final Button deleteButton = portraitView.findViewById(R.id.delete);

        final ImageView capturedImageView = portraitView.findViewById(R.id.ic_captured_image);
        capturedImageView.setVisibility(imageDisplayLayout);

        // For a valid task at stage 5, the field becomes view-only: the button reads text_view,
        // delete is hidden and the button stays enabled. In every other case the prefix label and
        // the given delete visibility are used.
        if (!taskMetaData.isValid()) {
            deleteButton.setVisibility(deleteVisibility);
            captureButton.setText("" + prefix);

            deleteButton.setTextColor(getResources().getColor(R.color.colorRed));
            captureButton.setTextColor(getResources().getColor(R.color.colorGreen));
        } else {
            if (taskMetaData.getStage() == 5) {
                captureButton.setText(getResources().getString(R.string.text_view));
                deleteButton.setVisibility(View.GONE);
                captureButton.setEnabled(true);
                captureButton.setTextColor(getResources().getColor(R.color.colorGreen));
            } else {
                deleteButton.setVisibility(deleteVisibility);
                captureButton.setText("" + prefix);

                deleteButton.setTextColor(getResources().getColor(R.color.colorRed));
                captureButton.setTextColor(getResources().getColor(R.color.colorGreen));
            }

        }
        return capturedImageView;
    }

    /**
     * Handles a tap on structure i. It acts only when the structure is API-triggered with event
     * "onTap". Any exception, such as a null output type or event, is printed and ignored.
     */
    private void onStructureTap(final int i) {
        try {

            if (structures.get(i).isApiTrigger()) {
                // "Array" output lets the user pick from a provider dialog. Any other output type
                // requests the data directly through the presenter.
                if (structures.get(i).getApiOutputType().equalsIgnoreCase("Array")) {
                    if (structures.get(i).getApiEvent().equalsIgnoreCase("onTap")) {

                        // Buttons use the fixed title "Select". Other interface types need a
                        // non-blank hint as the title; without one, the tap does nothing.
                        if (structures.get(i).getInterfaceType().equalsIgnoreCase("button")) {
                            // The callback re-reads structures.get(i) when an item is picked. If
                            // the list is replaced in the meantime, the index refers to the new
                            // list.
                            activityPresenter.showProviderDialog(getActivity(), structures.get(i).getApiEvent(), "Select", structures.get(i), structures, new ProviderClickListener() {
                                @Override
                                public void onItemClick(String itemName, JSONObject jsonObject) {
                                    try {

                                        try {
                                            // Restores the button after a pick: enabled, primary
                                            // dark background, progress hidden. A failure here is
                                            // caught on its own so the output is still bound.
                                            View view = containerLayout.findViewById(structures.get(i).getViewGroupId());
                                            Button button = (Button) view.findViewById(R.id.button_interface);
                                            button.setEnabled(true);
                                            button.setBackgroundColor(getActivity().getResources().getColor(R.color.colorPrimaryDark));
                                            ProgressBar pb = (ProgressBar) view.findViewById(R.id.progress_indicator);
                                            pb.setVisibility(View.GONE);
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }


                                        // A null API name is passed on as the string "null".
                                        bindProviderOutput(jsonObject, structures.get(i).getApi() + "");

                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            });
                        } else if (structures.get(i).getHint() != null && structures.get(i).getHint().trim().length() != 0) {
                            activityPresenter.showProviderDialog(getActivity(), structures.get(i).getApiEvent(), structures.get(i).getHint(), structures.get(i), structures, new ProviderClickListener() {
                                @Override
                                public void onItemClick(String itemName, JSONObject jsonObject) {
                                    try {
                                        bindProviderOutput(jsonObject, structures.get(i).getApi() + "");
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            });
                        }


                    }

                } else {


                    if (structures.get(i).getApiEvent().equalsIgnoreCase("onTap")) {

                        activityPresenter.requestProviderData(structures.get(i), structures);
                    }

                }

            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    private void requestRequiredPermissions() {
        // Requested through the host activity, so the result goes to the activity's permission
        // callback, not this fragment's.
        ActivityCompat.requestPermissions(getActivity(), REQUIRED_PERMISSIONS, 100);
    }

    /**
     * Resets views for one column in both containers. Only direct ViewGroup children are walked
     * here; resetViewTree handles each grandchild. Children that are not ViewGroups are skipped.
     */
    private void resetFormViews(FormsStructureData formsStructureData) {
        try {
            Timber.d("resetForm col name " + formsStructureData.getColumn_name());

            Timber.d("resetForm view " + containerLayout.getChildCount());
            for (int i = 0; i < containerLayout.getChildCount(); i++) {
                if (containerLayout.getChildAt(i) instanceof ViewGroup) {
                    ViewGroup view = (ViewGroup) containerLayout.getChildAt(i);
                    for (int j = 0; j < view.getChildCount(); j++) {
                        resetViewTree(view.getChildAt(j),formsStructureData);
                    }
                }
            }


            for (int i = 0; i < lnrOnlyViewContainer.getChildCount(); i++) {
                if (lnrOnlyViewContainer.getChildAt(i) instanceof ViewGroup) {
                    ViewGroup view = (ViewGroup) lnrOnlyViewContainer.getChildAt(i);
                    for (int j = 0; j < view.getChildCount(); j++) {
                        resetViewTree(view.getChildAt(j),formsStructureData);
                    }
                }
            }


            // Reached only when both walks finish. An exception skips hideLoading, so the loading
            // state stays visible.
            hideLoading();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sets one leaf view back to its starting state. Parse errors or a label missing from
     * structureByLabel are caught and leave the view unchanged.
     */
    private void resetViewValue(View ui_view, FormsStructureData formsStructureData) {
        try {
            if (ui_view instanceof EditText) {
                Timber.d("resetForm EditText ");
                ((EditText) ui_view).setText(structureByLabel.get(formsStructureData.getLabel_name()).getDefaultValue());
            } else if (ui_view instanceof CheckBox) {
                ((CheckBox) ui_view).setChecked(false);
            } else if (ui_view instanceof RadioButton) {
                ((RadioButton) ui_view).setChecked(false);
            } else if (ui_view instanceof RangeBar) {
                // Only one bound is applied: when max_length is non-empty, min_length is ignored.
                if (formsStructureData.getMax_length() != null && !formsStructureData.getMax_length().isEmpty()) {
                    float value = Float.parseFloat(formsStructureData.getMax_length());
                    ((RangeBar) ui_view).setTickEnd(value);
                } else if (formsStructureData.getMin_length() != null && !formsStructureData.getMin_length().isEmpty()) {
                    float value = Float.parseFloat(formsStructureData.getMin_length());
                    ((RangeBar) ui_view).setTickStart(value);
                }
            } else if (ui_view instanceof RatingBar) {
                if (formsStructureData.getRating_number() != null && !formsStructureData.getRating_number().isEmpty()) {
                    // This sets the star count, not the current rating.
                    int value = Integer.parseInt(formsStructureData.getRating_number());
                    ((RatingBar) ui_view).setNumStars(value);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Walks the tree depth first and applies the same structure data to every leaf. Each call
     * catches its own errors, so one failing child does not stop its siblings.
     */
    private void resetViewTree(View view, FormsStructureData formsStructureData) {
        try {
            Timber.d("resetForm viewGroup resetViewType ");
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                Timber.d("resetForm viewGroup " + viewGroup.getChildCount());
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    View childView = viewGroup.getChildAt(i);
                    resetViewTree(childView, formsStructureData);
                }
            } else {
                Timber.d("resetForm view ");
                resetViewValue(view, formsStructureData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startDocumentScan(String column_name) {
        try {
            if (DeviceUtils.isPackageInstalled(getHostActivity().getApplicationContext(), AppConstants.scannerPackage)) {
                try {
                    // Hand the scan over to the external document scanner app
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName(AppConstants.scannerPackage, AppConstants.scannerActivityClass));

                    // Without this check a missing activity would throw; here nothing happens and
                    // the user gets no feedback.
                    if (getHostActivity().getPackageManager().resolveActivity(intent, 0) != null) {
                        intent.putExtra(AppConstants.paramKey, "FeetPort");
                        // Appending "" turns a null column name into the text "null".
                        intent.putExtra(AppConstants.param1Key, column_name + "");
                        Timber.d("scanDoc start Activity Result   ");
                        // The scanner's result comes back with request code 2001.
                        startActivityForResult(intent, 2001);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // The scanner app is absent, so the store page from docscan_app_url is opened
                // instead.
                DeviceUtils.openUrl(getHostActivity().getApplicationContext(), getString(R.string.docscan_app_url));
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void showScannedDocument(String selectedDocumentPath) {
        try {
            scannedFilePath = selectedDocumentPath;

            Timber.d("ScanDoc file_path ********  " + scannedFilePath);

            // If selectedLabel names no structure, this yields null and the outer catch ends the
            // method with nothing shown.
            final ActivityStructure structure = structureByLabel.get(selectedLabel);

            View child = containerLayout.findViewById(structure.getViewGroupId());
            final RelativeLayout relativeLayout = (RelativeLayout) child.findViewById(R.id.img_wrapper);
            final ImageView imageView = (ImageView) child.findViewById(R.id.img_scanned_doc);
            final Button textViewDelete = (Button) child.findViewById(R.id.delete);
            final Button scanDocument = (Button) child.findViewById(R.id.scanDocument);

            // Shadows the field of the same name; the listeners act on the icon inside this row.
            final MaterialIconView ic_icon = (MaterialIconView) child.findViewById(R.id.ic_icon);


            try {
                scanDocument.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selectedLabel = structure.getLabelName();
                        startDocumentScan(structure.getColumnName());
                    }
                });
            } catch (NullPointerException ex) {
                ex.printStackTrace();
            }
            try {
                // Undoes a scan: restores the placeholder, blanks the value in both the structure
                // and fieldValues, drops the media record and deletes the file.
                textViewDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Timber.d("delete scanned doc");
                        ic_icon.setVisibility(View.VISIBLE);
                        imageView.setVisibility(View.GONE);
                        scanDocument.setText(getHostContext().getString(R.string.text_scan_doc) + "");
                        ic_icon.setVisibility(View.VISIBLE);
                        imageView.setVisibility(View.GONE);
                        v.setVisibility(View.GONE);
                        structure.setColumnValue("");
                        fieldValues.put(structure.getColumnName(), "");
                        activityPresenter.clearFileRecord(taskMetaData.getUnq_id() + "_" + structure.getColumnName());
                        FileUtils.deleteImage(getHostContext(), scannedFilePath);
                    }
                });
            } catch (NullPointerException ex) {
                ex.printStackTrace();
            }
            // Stays null when the file is missing or cannot be decoded; then nothing is saved and
            // the row keeps its current look.
            Bitmap bitmap = null;
            try {
                Timber.d("ScanDoc ********  " + scannedFilePath);
                File imgFile = new File(scannedFilePath);
                if (imgFile.exists()) {
                    Timber.d("ScanDoc file exist ********  ");
                    bitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                    if (bitmap != null) {
                        // Copy the scanned image into app storage under a task-specific name
                        String file_name = taskMetaData.getUnq_id().concat("_")
                                .concat("" + DateUtils.getCurrentMillis()).concat("_")
                                .concat(mDataManager.getLoginUserId()).concat("_")
                                .concat(structure.getColumnName()).concat("_D").concat(".JPEG");
                        FileUtils.saveBitmap(bitmap, file_name, getHostActivity());
                        scannedFilePath = FileUtils.getInternalFilePath(getHostActivity(), file_name);
                        // An EXIF failure is swallowed, so the value and media record are still
                        // saved.
                        try {
                            /*Set Image to Exif Data*/
                            exifData.writeExifData(scannedFilePath, taskMetaData.getUnq_id(), bitmap);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        // The column value keeps only the file name, while the media record below
                        // stores the full internal path.
                        structure.setColumnValue(file_name);
                        fieldValues.put(structure.getColumnName(), file_name + "");
                        TaskMedia taskMedia = new TaskMedia();
                        // This row id, task unique id plus "_" plus column name, is the same key
                        // the delete handler passes to clearFileRecord, so each task keeps at most
                        // one media record per column and a rescan replaces it.
                        taskMedia.setRow_unq_id(taskMetaData.getUnq_id() + "_" + structure.getColumnName());
                        taskMedia.setTask_unq_id(taskMetaData.getUnq_id());
                        taskMedia.setForm_id(taskMetaData.getForm_id());
                        taskMedia.setCol_name(structure.getColumnName());
                        taskMedia.setCol_value(scannedFilePath);
                        taskMedia.setInterface_type(FormConstants.interfaceId87 + "");
                        activityPresenter.saveTaskMedia(taskMedia);
                        // Left unchanged on failure, so the label still points at this field.
                        selectedLabel = "";
                        // Runs after the value is stored so dependent fields see the new file.
                        if (structure.hasDependency()) {
                            activityPresenter.performDependency(structure);
                        }

                        relativeLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    // Read at click time, so after a delete the tap starts a new
                                    // scan instead of opening the viewer.
                                    String filePath = structure.getColumnValue();
                                    if (filePath != null) {
                                        if (filePath.trim().length() != 0) {
                                            Intent intent = new Intent(getHostActivity(), competent.groove.feetport.ui.camera.ImageView.class);
                                            intent.putExtra(AppConstants.paramKey, filePath);
                                            intent.putExtra(AppConstants.param1Key, structure.getLabelName());
                                            startScreen(intent);
                                        } else {
                                            try {
                                                selectedLabel = structure.getLabelName();
                                                startDocumentScan(structure.getColumnName());
                                            } catch (Exception exc) {
                                                exc.printStackTrace();
                                            }
                                        }
                                    } else {
                                        try {
                                            selectedLabel = structure.getLabelName();
                                            startDocumentScan(structure.getColumnName());
                                        } catch (Exception exc) {
                                            exc.printStackTrace();
                                        }
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        });
                    }
                } else {
                    Timber.d("ScanDoc file not exist ********  ");
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            if (bitmap != null) {
                Timber.d("ScanDoc file bitmap ********  ");
                imageView.setImageBitmap(bitmap);
                ic_icon.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                scanDocument.setText(getHostContext().getString(R.string.text_re_scan_doc));
                textViewDelete.setVisibility(View.VISIBLE);
            } else {
                Timber.d("ScanDoc file bitmap null ********  ");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void scanOcr() {
        try {
            Timber.d("scanOCR");
            openCamera();
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    /**
     * label_name is the key passed to setViewValue; labelName only appears in the prompt text.
     */
    private void scanQrCode(final String label_name, String labelName) {
        try {
            Timber.d("scanOCR scanQR");
            QrCodeReaderBuilder builder = new QrCodeReaderBuilder();
            builder.withActivity(getHostActivity());
            builder.withEnableAutoFocus(true);
            builder.withBleepEnabled(true);
            builder.withBackfacingCamera();
            builder.withCenterTracker();
            builder.withText("Scanning " + labelName + "...");
            builder.withResultListener(new ScanLauncher.ScanListener() {
                @Override
                public void onScanCompleted(ScanResult scanResult) {
                    if (scanResult != null) {
                        Timber.d("" + scanResult.getQRCode());
                        if (scanResult.getQRCode() != null) {
                            // Null or empty scans are ignored, so the field keeps its current
                            // value.
                            if (scanResult.getQRCode().length() > 0) {
                                activityPresenter.setViewValue(label_name, scanResult.getQRCode());
                            }
                        }
                    }
                }
            });
            builder.build().startScan();
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    private void openCollectionSearch(ActivityStructure structure) {
        try {
            // Remembers which collection the search was opened for, for when the result returns
            // under requestCode101.
            lastValue = structure.getCollection();
            JSONArray search_data = getCollectionSearchData(lastValue);
            Timber.d("collectionSearchMetaData search_data " + search_data);
            Intent intent = new Intent(getHostActivity(), CollectionSearch.class);
            intent.putExtra(AppConstants.paramKey, structure.getCollection());
            intent.putExtra(AppConstants.param1Key, structure.getCollectionItem());
            // A null array is sent as the text "null".
            intent.putExtra(AppConstants.param2Key, search_data + "");
            startActivityForResult(intent, AppConstants.requestCode101);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * position indexes structures. Only API-triggered fields act; a null output type or a bad
     * index is caught and does nothing.
     */
    final void onSpinnerSelected(final int position) {
        try {
            if (structures.get(position).isApiTrigger()) {
                // For "Array" output in any case, a non-blank value opens the provider dialog and
                // a blank one binds null; a null value does nothing.
                if (structures.get(position).getApiOutputType().equalsIgnoreCase("Array")) {
                    Timber.d("onSpinner value isUICreatedgetColumn_value " + structures.get(position).getColumnValue());
                    if (structures.get(position).getColumnValue() != null) {
                        Timber.d("onSpinner value isUICreated getColumn_value " + structures.get(position).getColumnValue());
                        if (structures.get(position).getColumnValue().trim().length() != 0) {
                            activityPresenter.showProviderDialog(getHostActivity(), structures.get(position).getApiEvent(), structures.get(position).getColumnValue(), structures.get(position), structures, new ProviderClickListener() {
                                @Override
                                public void onItemClick(String selected_value, JSONObject jsonObject) {
                                    try {
                                        // A null api becomes the text "null".
                                        bindProviderOutput(jsonObject, structures.get(position).getApi() + "");
                                    } catch (Exception exception) {
                                        exception.printStackTrace();
                                    }
                                }
                            });
                        } else {
                            bindProviderOutput(null, structures.get(position).getApi() + "");
                        }
                    }
                } else {
                    // Any other output type asks the presenter for provider data directly.
                    activityPresenter.requestProviderData(structures.get(position), structures);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /*
     * ActivityNewFragment: renders the fields of a task's dynamic form.
     */
    /**
     * Shared by all audio rows; each call to addAudioField replaces it with the button of the row
     * it builds.
     */
    Button recordButton;


    // Adds an audio field with record/play controls for the structure at the given position.
    private void addAudioField(final int position) {
        ViewGroup viewGroup;
        View view;
        LinearLayout imageLayout;
        try {
            needsContainer = true;
            viewGroup = addBasicCard();
            applyParentMargins(viewGroup);

            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.layout_form_audio, null);
            viewGroup.addView(view);
            imageLayout = (LinearLayout) view.findViewById(R.id.imageLayout);

            // updateAudioRow later finds an audio row through
            // containerLayout.findViewById(audioDataModel.getViewGroupId()), so each structure's
            // view group id has to be unique inside containerLayout, or the wrong row is updated.
            viewGroup.setId(structures.get(position).getViewGroupId());

            TextView txtAudioLabel = (TextView) view.findViewById(R.id.text_image_label);

            txtAudioLabel.setText(DeviceUtils.capitalize(structures.get(position).getLabelName()));
            recordButton = (Button) view.findViewById(R.id.btn_record);
            try {
                TextView txtAudioDescription = (TextView) view.findViewById(R.id.text_image_description);
                if (structures.get(position).hasInfo()) {
                    txtAudioDescription.setVisibility(View.VISIBLE);
                    txtAudioDescription.setText("" + structures.get(position).getInfo());
                    txtAudioDescription.setTextColor(getResources().getColor(R.color.colorLabel));

                }


            } catch (Exception e) {
                e.printStackTrace();
            }
            updateIconVisibility(position, view, null);
            if (structures.get(position).isDisabled()) {
                activityPresenter.setViewsEnabled(view, false);
                recordButton.setTextColor(getResources().getColor(R.color.colorDisable));

            } else {
                activityPresenter.setViewsEnabled(view, true);
                recordButton.setTextColor(getResources().getColor(R.color.colorGreen));

            }
            // A field opened from add contact is always enabled.
            try {
                if (arguments != null) {
                    String type = arguments.getString("ResultFor");
                    // This check comes after the disabled check on purpose: a row opened with
                    // ResultFor set to FromAddContact is re-enabled even when its structure is
                    // disabled.
                    if (type != null) {
                        if (type.equalsIgnoreCase("FromAddContact")) {
                            activityPresenter.setViewsEnabled(view, true);
                            recordButton.setTextColor(getResources().getColor(R.color.colorGreen));

                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A hidden audio field hides only the inflated view, while its card stays in the
            // container and is stretched to full width.
            if (structures.get(position).isVisible()) {
                view.setVisibility(View.VISIBLE);
                applyParentMargins(viewGroup);
            } else {
                view.setVisibility(View.GONE);
                fillParentWidth(viewGroup);
            }
            try {
                final String colVal = structures.get(position).getColumnValue();
                // This local chronometer comes from the inflated row and shadows the bound field
                // of the same name, so each audio row updates its own chronometer.
                final Chronometer chronometer = (Chronometer) view.findViewById(R.id.audio_chronometer);
                if (colVal != null && colVal.length() != 0) {
                    recordButton = (Button) view.findViewById(R.id.btn_record);
                    recordButton.setVisibility(View.VISIBLE);

                    try {
                        // At stage 5 the play button is enabled and turned green again, whatever
                        // the disabled state set above.
                        if (taskMetaData.isValid()) {
                            if (taskMetaData.getStage() == 5) {

                                recordButton.setTextColor(getResources().getColor(R.color.colorGreen));
                                recordButton.setEnabled(true);

                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A recording already exists, so the button plays it.
                    recordButton.setText(getString(R.string.text_play));
                    chronometer.setVisibility(View.VISIBLE);
                    imageLayout.setBackgroundColor(getResources().getColor(R.color.completedGreenPrimary));
                    try {
                        long fileSize = activityPresenter.getFileSize( taskMetaData.getUnq_id(), structures.get(position).getColumnName());
                        // The chronometer base is the current elapsed time plus the value from
                        // getFileSize; for example, 3000 returned when elapsedRealtime is 100000
                        // gives a base of 103000. If the lookup throws, the base stays at its
                        // default.
                        chronometer.setBase(SystemClock.elapsedRealtime() + fileSize);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            recordButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Timber.d("slidingview recording button clicked.");
                        layout_audio_sliding_view.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {

                        String btnText = "" + ((Button) v).getText();
                        audioDataModel = new AudioDataModel();
                        audioDataModel.setButtonText("" + btnText);
                        audioDataModel.setColumnName(structures.get(position).getColumnName());
                        audioDataModel.setTaskUniqueId(taskMetaData.getUnq_id());
                        audioDataModel.setFormId(taskMetaData.getForm_id());
                        audioDataModel.setPrimaryDarkColor(formsMetaData.getPrimary_dark_color());
                        audioDataModel.setPrimaryColor(formsMetaData.getPrimary_color());
                        audioDataModel.setViewId(viewGroup.getId());
                        audioDataModel.setStage(taskMetaData.getStage());
                        audioDataModel.setLabelName(structures.get(position).getLabelName());

                        try {
                            // A missing or non-numeric length becomes 0; for example, "30" becomes
                            // 30, while "abc" or null become 0.
                            if (structures.get(position).getMinLength() != null) {
                                audioDataModel.setMinLength(Integer.parseInt(structures.get(position).getMinLength()));
                            } else {
                                audioDataModel.setMinLength(0L);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            audioDataModel.setMinLength(0L);
                        }
                        try {
                            if (structures.get(position).getMaxLength() != null) {
                                audioDataModel.setMaxLength(Integer.parseInt(structures.get(position).getMaxLength()));
                            } else {
                                audioDataModel.setMaxLength(0L);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            audioDataModel.setMaxLength(0L);
                        }


                        // The button text decides whether to record or play.
                        if (!hasPermissions()) {
                            requestRequiredPermissions();
                        } else {
                            // The action depends on the button text matching the localized record
                            // or play string, ignoring case; any other text does nothing.
                            if (audioDataModel.getButtonText().equalsIgnoreCase(getString(R.string.text_record))) {
                                audioPresenter.startRecording(audioDataModel.getTaskUniqueId(), audioDataModel.getColumnName());
                            } else if (audioDataModel.getButtonText().equalsIgnoreCase(getString(R.string.text_play))) {
                                audioPresenter.playMedia(audioDataModel.getTaskUniqueId(), audioDataModel.getColumnName());
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });



            // Tapping the image area does the same as tapping this row's record button, taking
            // the action from that button's current text.
            imageLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        // The recordButton field is overwritten by every audio row, so the text is
                        // read from the button inside this row's own card.
                        String btnText = ""+((Button) viewGroup.findViewById(R.id.btn_record)).getText();

                    try {

                        layout_audio_sliding_view.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                        audioDataModel = new AudioDataModel();
                        audioDataModel.setButtonText("" + btnText);
                        audioDataModel.setColumnName(structures.get(position).getColumnName());
                        audioDataModel.setTaskUniqueId(taskMetaData.getUnq_id());
                        audioDataModel.setFormId(taskMetaData.getForm_id());
                        audioDataModel.setPrimaryDarkColor(formsMetaData.getPrimary_dark_color());
                        audioDataModel.setPrimaryColor(formsMetaData.getPrimary_color());
                        audioDataModel.setViewId(viewGroup.getId());
                        audioDataModel.setStage(taskMetaData.getStage());
                        audioDataModel.setLabelName(structures.get(position).getLabelName());

                        try {
                            if (structures.get(position).getMinLength() != null) {
                                audioDataModel.setMinLength(Integer.parseInt(structures.get(position).getMinLength()));
                            } else {
                                audioDataModel.setMinLength(0L);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            audioDataModel.setMinLength(0L);
                        }
                        try {
                            if (structures.get(position).getMaxLength() != null) {
                                audioDataModel.setMaxLength(Integer.parseInt(structures.get(position).getMaxLength()));
                            } else {
                                audioDataModel.setMaxLength(0L);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            audioDataModel.setMaxLength(0L);
                        }


                        if (!hasPermissions()) {
                            requestRequiredPermissions();
                        } else {
                            if (audioDataModel.getButtonText().equalsIgnoreCase(getString(R.string.text_record))) {
                                audioPresenter.startRecording(audioDataModel.getTaskUniqueId(), audioDataModel.getColumnName());
                            } else if (audioDataModel.getButtonText().equalsIgnoreCase(getString(R.string.text_play))) {
                                audioPresenter.playMedia(audioDataModel.getTaskUniqueId(), audioDataModel.getColumnName());
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });


        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Updates an existing audio row after recording or playback, based on whether the model's
     * button text is record or play.
     */
    private void updateAudioRow(AudioDataModel audioDataModel) {
        try {
            this.audioDataModel = audioDataModel;

            View view = containerLayout.findViewById(audioDataModel.getViewGroupId());
            Button btn_record = (Button) view.findViewById(R.id.btn_record);
            Button btn_delete = (Button) view.findViewById(R.id.btn_delete);

            LinearLayout layout = (LinearLayout) view.findViewById(R.id.imageLayout);
            Chronometer chronometer = (Chronometer) view.findViewById(R.id.chronometer);

            // Record state: only the record button stays visible, and the chronometer is hidden.
            // The stored column value is left as it is.
            if (audioDataModel.getAction().equalsIgnoreCase(getString(R.string.text_record))) {
                btn_record.setText(getString(R.string.text_record));
                btn_record.setVisibility(View.VISIBLE);
                btn_delete.setVisibility(View.GONE);
                try {
                    chronometer.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                layout.setBackgroundColor(getResources().getColor(R.color.colorGreyImageBG));

            } else if (audioDataModel.getAction().equalsIgnoreCase(getString(R.string.text_play))) {
                // Play state: both buttons are shown, and the recorded file name is written both
                // to the structure and to fieldValues before any dependent fields are
                // re-evaluated.
                btn_record.setText(getString(R.string.text_play));
                btn_delete.setText(getString(R.string.text_delete));
                btn_record.setVisibility(View.VISIBLE);
                btn_delete.setVisibility(View.VISIBLE);
                try {
                    // getAudioTimeDuration must parse as a long; otherwise the chronometer keeps its
                    // previous base and visibility.
                    chronometer.setBase(SystemClock.elapsedRealtime() + Long.parseLong(audioDataModel.getAudioTimeDuration()));
                    chronometer.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                layout.setBackgroundColor(getResources().getColor(R.color.completedGreenPrimary));
                // The structure is looked up by label name; if no entry has this label, audioStructure is null
                // and the exception is caught below, after the buttons and background have already
                // switched to the play state.
                ActivityStructure audioStructure = structureByLabel.get(audioDataModel.getAudioLabelName());
                audioStructure.setColumnValue(audioDataModel.getFileName());
                // A null file name is stored as the text "null", because it is concatenated with
                // an empty string.
                fieldValues.put(audioDataModel.getColName(), "" + audioDataModel.getFileName());
                if(audioStructure.hasDependency())
                    this.activityPresenter.performDependency(audioStructure);



            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Configures the click and delete buttons of an image slot according to the task stage.
     *
     * @param deleteVisiblity      the visibility of the delete button
     * @param viewContentArrayPINi the id of the image slot
     * @param btnText              the text of the click button
     * @return the image view of the slot
     */
    private ImageView configureImageSlot(int deleteVisiblity, int viewContentArrayPINi, String btnText) {
        ViewGroup relativeLayout;
        ImageView img;
        Button btn_click;
        // Nothing here catches exceptions: an id that is missing from containerLayout, or a view
        // that is not a LinearLayout, throws to the caller.
        relativeLayout = (LinearLayout) containerLayout.findViewById(viewContentArrayPINi);
        img = (ImageView) relativeLayout.findViewById(R.id.ic_captured_image);
        btn_click = (Button) relativeLayout.findViewById(R.id.click);
        Button btn_delete = (Button) relativeLayout.findViewById(R.id.delete);
        // At stage 5 the slot is view-only: the delete button is hidden, and both deleteVisiblity
        // and btnText are ignored.
        if (taskMetaData.isValid()) {
            if (taskMetaData.getStage() == 5) {
                btn_click.setText(getResources().getString(R.string.text_view));
                btn_delete.setVisibility(View.GONE);
                btn_click.setEnabled(true);
                btn_click.setTextColor(getResources().getColor(R.color.colorGreen));

            } else {
                btn_delete.setVisibility(deleteVisiblity);
                btn_click.setText(btnText + "");
                btn_delete.setTextColor(getResources().getColor(R.color.colorRed));
                btn_click.setTextColor(getResources().getColor(R.color.colorGreen));


            }
        } else {
            btn_delete.setVisibility(deleteVisiblity);
            btn_click.setText(btnText + "");
            btn_delete.setTextColor(getResources().getColor(R.color.colorRed));
            btn_click.setTextColor(getResources().getColor(R.color.colorGreen));

        }

        return img;
    }
    /**
     * Adds an image field whose value is either a remote URL or an internal file name, and opens
     * the image full screen when tapped.
     */
    private void addImageField2(final int structurePosition) {
        ViewGroup viewGroup;
        View view;
        TextView txtImageTitle, txtImageDescription;
        try {
            needsContainer = true;
            viewGroup = addBasicCard();
            applyParentMargins(viewGroup);
            LayoutInflater inflater = (LayoutInflater) requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.layout_form_landscape_image, null);
            viewGroup.addView(view);
            viewGroup.setId(structures.get(structurePosition).getViewGroupId());


            Timber.d("addPortraitImage id " + viewGroup.getId());
            txtImageTitle = (TextView) view.findViewById(R.id.txtTitle);
            txtImageDescription = (TextView) view.findViewById(R.id.txtDescription);

            txtImageTitle.setText(DeviceUtils.capitalize(structures.get(structurePosition).getLabelName()));

            try {

                if (structures.get(structurePosition).hasInfo()) {
                    txtImageDescription.setVisibility(View.VISIBLE);
                    txtImageDescription.setText("" + structures.get(structurePosition).getInfo());
                    txtImageDescription.setTextColor(requireActivity().getResources().getColor(R.color.colorLabel));

                }


            } catch (Exception e) {
                e.printStackTrace();
            }

            // Unlike the audio field, a hidden image field hides the whole card.
            if (structures.get(structurePosition).isVisible()) {
                viewGroup.setVisibility(View.VISIBLE);
                applyParentMargins(viewGroup);
            } else {
                viewGroup.setVisibility(View.GONE);
                fillParentWidth(viewGroup);

            }

            // Concatenating with "" turns a null column value into the text "null", so imageValue
            // is never null and a missing value counts as non-empty and goes to the local file
            // branch.
            String imageValue = "" + structures.get(structurePosition).getColumnValue();

            ImageView img = (ImageView) view.findViewById(R.id.ic_captured_image);
            // Keyed by the raw column value, which may be null; the click handler reads the same
            // key to find the path it opens.
            imagePaths.put(structures.get(structurePosition).getColumnValue(), imageValue + "");

            try {
                if (!imageValue.isEmpty() && imageValue != null) {
                    if (imageValue.startsWith("http://") || imageValue.startsWith("https://")) {
                        // Remote image, loaded through Picasso
                        PicassoHelper.loadImage("" + AzureSasUtils.resolveFileUrl(imageValue, mDataManager.getCompany()),
                                img, requireActivity());
                        // The tag marks the slot as filled: a loaded image is tagged with the
                        // signature drawable id, while both placeholders below are tagged with the
                        // camera drawable id, even the signature placeholder.
                        img.setTag(R.drawable.ic_interface_default_signature);
                    } else {
                        // Local image file
                        try {
                            String filePath = FileUtils.getInternalFilePath(requireActivity(), imageValue);
                            Bitmap originalBitmap = activityPresenter.getBitmapFromFile(filePath);
                            img.setImageBitmap(originalBitmap);
                            img.setTag(R.drawable.ic_interface_default_signature);

                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }
                    // Dependencies are evaluated only when the field already has a value.
                    try {
                        if (this.structures.get(structurePosition).hasDependency()) {
                            activityPresenter.performDependency(this.structures.get(structurePosition));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    try {
                        // A null interface type throws here and is caught, which leaves the
                        // placeholder image and tag unset.
                        if (structures.get(structurePosition).getInterfaceType().equals("sign_portrait")) {
                            img.setImageResource(R.drawable.ic_interface_default_signature);
                            img.setTag(R.drawable.ic_interface_default_camera);

                        } else {
                            img.setImageResource(R.drawable.ic_interface_default_camera);
                            img.setTag(R.drawable.ic_interface_default_camera);

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                RelativeLayout imageLayout = (RelativeLayout) view.findViewById(R.id.imageLayout);

                imageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            if (v instanceof ViewGroup) {
                                ViewGroup viewGroup = (ViewGroup) v;
                                for (int k = 0; k < viewGroup.getChildCount()
                                        && !(viewGroup.getChildAt(k) instanceof ImageView); k++) {
                                }
                            }
                            // The path is read when the click happens, so changes made to
                            // imagePaths after the field was built are used.
                            imagePath = imagePaths.get(structures.get(structurePosition).getColumnValue());
                            Timber.d("imagesArray  " + imagePaths + " col value " + imageValue + "path " + imagePath);
                            // The fully qualified name is needed because ImageView here refers to
                            // android.widget.ImageView.
                            Intent i = new Intent(requireActivity(), competent.groove.feetport.ui.camera.ImageView.class);
                            i.putExtra(AppConstants.paramKey, imagePath);
                            i.putExtra(AppConstants.param1Key, structures.get(structurePosition).getLabelName());
                            startActivity(i);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();

        }
    }
    /**
     * Maps a field key to a JSON object of the view ids that belong to that field.
     */
    JSONObject formDataJson = new JSONObject();

    /**
     * Shows or hides the indicator icons of one form field from its structure. Each icon has its
     * own try, so a layout lacking one icon still updates the others.
     */
    private void updateIconVisibility(final int position, View collectionView, TextInputLayout viewGroup) {
        try {


            ImageView iThreeDots, imgDependent;

            ImageView ivMobile, ivWeb;
            final MaterialIconView ivSearchDependent;

            iThreeDots = (ImageView) collectionView.findViewById(R.id.ic_mandatory);
            imgDependent = (ImageView) collectionView.findViewById(R.id.ic_dependent);

            ivMobile = (ImageView) collectionView.findViewById(R.id.ic_mobile);
            ivWeb = (ImageView) collectionView.findViewById(R.id.ic_web);
            ivSearchDependent = (MaterialIconView) collectionView.findViewById(R.id.ic_search_dependent);

            ActivityStructure tempDto = structures.get(position);

            try {
                MaterialIconView ivArithmetic = (MaterialIconView) collectionView.findViewById(R.id.ic_arithmetic);

                if (tempDto.isArithmeticField()) {
                    ivArithmetic.setVisibility(View.VISIBLE);
                } else {
                    ivArithmetic.setVisibility(View.GONE);
                }

            } catch (Exception e) {

            }

            try {
                // Mobile and web icons are exclusive: exactly one of them is shown.
                if (tempDto.isMobileAccess()) {
                    ivMobile.setVisibility(View.VISIBLE);
                    ivWeb.setVisibility(View.GONE);
                } else {
                    ivMobile.setVisibility(View.GONE);
                    ivWeb.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {

            }
            try {
                if (tempDto.isRequired()) {
                    iThreeDots.setVisibility(View.VISIBLE);
                } else {
                    iThreeDots.setVisibility(View.GONE);
                }
            } catch (Exception e) {

            }
            try {
                if (tempDto.hasDependency()) {
                    imgDependent.setVisibility(View.VISIBLE);
                } else {
                    imgDependent.setVisibility(View.GONE);
                }
            } catch (Exception e) {

            }
            if (tempDto.isSearchDependent()) {
                ivSearchDependent.setVisibility(View.VISIBLE);
            } else {
                ivSearchDependent.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }
        // Runs even when the icon updates fail, but it reads structures again outside any try, so
        // a bad position still throws here.
        addCollectionItem(structures.get(position));
    }

    /**
     * Builds the card for an image or signature field at the given index of structures, shows the
     * stored image or a placeholder, and opens the image viewer on tap.
     */
    private void addPortraitImage2(final int index) {
        try {
            needsContainer = true;
            ViewGroup linearLayout = addBasicCard();
            applyParentMargins(linearLayout);
            LayoutInflater inflater = (LayoutInflater) requireActivity()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View collectionView = inflater.inflate(R.layout.layout_form_portrait_image, null);
            linearLayout.addView(collectionView);
            // The card takes the id from the structure so it can be looked up later.
            linearLayout.setId(structures.get(index).getViewGroupId());
            Timber.d("addPortraitImage id " + linearLayout.getId());
            TextView txtTitle = (TextView) collectionView.findViewById(R.id.txtTitle);
            TextView txtDescription = (TextView) collectionView.findViewById(R.id.txtDescription);
            txtTitle.setText(DeviceUtils.capitalize(structures.get(index).getLabelName()));
            try {
                if (structures.get(index).hasInfo()) {
                    txtDescription.setVisibility(View.VISIBLE);
                    txtDescription.setText("" + structures.get(index).getInfo());
                    txtDescription.setTextColor(requireActivity().getResources().getColor(R.color.colorLabel));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Hidden cards drop the parent margins. If this step throws, the method returns before
            // the image and click handler are set up.
            try {
                if (structures.get(index).isVisible()) {
                    linearLayout.setVisibility(View.VISIBLE);
                    applyParentMargins(linearLayout);
                } else {
                    linearLayout.setVisibility(View.GONE);
                    fillParentWidth(linearLayout);
                }
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            try {
                // Concatenating with "" turns a null column value into the text "null", so
                // colValue is never null; such a value is not empty and takes the local-file
                // branch below.
                final String colValue = "" + structures.get(index).getColumnValue();
                ImageView imageView = (ImageView) collectionView.findViewById(R.id.ic_captured_image);
                // Keyed by the raw column value, the same key the click handler reads back, so a
                // later change to this entry changes what the viewer opens.
                imagePaths.put(structures.get(index).getColumnValue(), colValue);
                if (!colValue.isEmpty() && colValue != null) {
                    // URLs are resolved against the company before loading; any other value is
                    // read as a file in internal storage.
                    if (colValue.startsWith("http://") || colValue.startsWith("https://")) {
                        String path = AzureSasUtils.resolveFileUrl(colValue, mDataManager.getCompany());
                        PicassoHelper.loadImage("" + path, imageView, requireActivity());
                        // The tag records whether a real image is present, not which icon shows:
                        // loaded images get the signature drawable id, and both placeholders get
                        // the camera drawable id, even the signature one.
                        imageView.setTag(R.drawable.ic_interface_default_signature);
                    } else {
                        try {
                            String path = FileUtils.getInternalFilePath(requireActivity(), colValue);
                            imageView.setImageBitmap(activityPresenter.getBitmapFromFile(path));
                            imageView.setTag(R.drawable.ic_interface_default_signature);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Dependent fields are only updated when the field already holds a value.
                    try {
                        if (structures.get(index).hasDependency()) {
                            activityPresenter.performDependency(structures.get(index));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        // A null interface type throws here and leaves the image empty.
                        if (structures.get(index).getInterfaceType().equals("sign_portrait")) {
                            imageView.setImageResource(R.drawable.ic_interface_default_signature);
                            imageView.setTag(R.drawable.ic_interface_default_camera);
                        } else {
                            imageView.setImageResource(R.drawable.ic_interface_default_camera);
                            imageView.setTag(R.drawable.ic_interface_default_camera);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                ((RelativeLayout) collectionView.findViewById(R.id.imageLayout)).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        try {
                            if (v instanceof ViewGroup) {
                                View view = null;
                                ViewGroup vGroup = (ViewGroup) v;
                                for (int x = 0; x < vGroup.getChildCount(); x++) {
                                    view = vGroup.getChildAt(x);
                                    if (view instanceof ImageView) {
                                        break;
                                    }
                                }
                            }
                            // The path is read from imagePaths at click time; the captured
                            // colValue only appears in the log line.
                            imagePath = imagePaths.get(structures.get(index).getColumnValue());
                            Timber.d("imagesArray  " + imagePaths + " col value " + colValue + "path " + imagePath);
                            Intent intent = new Intent(requireActivity(), competent.groove.feetport.ui.camera.ImageView.class);
                            intent.putExtra(AppConstants.paramKey, imagePath);
                            intent.putExtra(AppConstants.param1Key, structures.get(index).getLabelName());
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Places a marker at the current position on the map and fills the address fields stored under
     * key in formData.
     */
    private void fillAddressFromLocation(GoogleMap googleMap, View collectionView, String key) {
        try {
            GeoLocationTracker MyLocation = new GeoLocationTracker(getActivity(), new LocationCallback() {
                @Override
                public void onLocationResult(LocationTrackingRequest location) {
                    // The loader is hidden before the null check, so a null result also dismisses
                    // it.
                    hideLoading();
                    JSONObject jsonObject;
                    if (location != null) {

                        // Coordinates arrive as strings and are parsed before use.
                        Double lat = Double.parseDouble(location.getLatitude());
                        Double lng = Double.parseDouble(location.getLongitude());

                        LatLng latLng = new LatLng(lat, lng);

                        try {
                            googleMap.addMarker(new MarkerOptions().position(latLng).title("I am here location").snippet("Marker Description").draggable(false));
                            CameraPosition.Builder cameraBuilder = new CameraPosition.Builder();
                            cameraBuilder.target(latLng);
                            cameraBuilder.zoom(12f);
                            CameraPosition cameraPosition = cameraBuilder.build();
                            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        String address = location.getAddress();
                        try {
                            // The entry for this key holds the view ids of the street, sector,
                            // city, pincode and location fields; if the entry is missing, nothing
                            // is filled in.
                            jsonObject = formDataJson.getJSONObject(key);
                            EditText streetNumber = (EditText) containerLayout.findViewById(jsonObject.getInt("street"));
                            EditText sector = (EditText) containerLayout.findViewById(jsonObject.getInt("sector"));
                            EditText city = (EditText) containerLayout.findViewById(jsonObject.getInt("city"));
                            EditText pincode = (EditText) containerLayout.findViewById(jsonObject.getInt("pincode"));
                            EditText location1 = (EditText) containerLayout.findViewById(jsonObject.getInt("location"));
                            // With no address the marker stays on the map but the form fields are
                            // left unchanged.
                            if (address == null) {
                                return;
                            }
                            try {
                                // The "no address found" result, in any letter case, goes into the
                                // street field and clears sector, city and pincode; the location
                                // field is left as it was.
                                if (address.equalsIgnoreCase("no address found")) {
                                    streetNumber.setText("" + address);
                                    sector.setText("");
                                    city.setText("");
                                    pincode.setText("");
                                } else {
                                    // A missing part is written as empty text, so values from an
                                    // earlier lookup do not linger.
                                    if (location.getStreet() != null) {
                                        streetNumber.setText("" + location.getStreet());
                                    } else {
                                        streetNumber.setText("");
                                    }
                                    if (location.getSector() != null) {
                                        sector.setText("" + location.getSector());
                                    } else {
                                        sector.setText("");
                                    }
                                    if (location.getCity() != null) {
                                        city.setText("" + location.getCity());
                                    } else {
                                        city.setText("");
                                    }
                                    if (location.getPincode() != null) {
                                        pincode.setText("" + location.getPincode());
                                    } else {
                                        pincode.setText("");
                                    }
                                    String latLongEdt;
                                    // Raw latitude and longitude strings joined by a comma, e.g.
                                    // "28.61" and "77.20" give "28.61,77.20".
                                    latLongEdt = location.getLatitude() + "," + location.getLongitude();
                                    location1.setText("" + latLongEdt);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            MyLocation.onResume();
        } catch (SecurityException e) {
            e.printStackTrace();
            hideLoading();
        } catch (Exception e) {
            e.printStackTrace();
            hideLoading();
        }
    }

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
            LayoutInflater vi = (LayoutInflater) (getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
            View v = vi.inflate(R.layout.layout_form_video, null);

            viewGroup.addView(v);
            // handleVideoResult later finds this card by the same view group id, so the id must be
            // set on the card that holds the inflated layout.
            viewGroup.setId(structures.get(i).getViewGroupId());
            final TextView target = (TextView) v.findViewById(R.id.text_image_label);
            target.setText(DeviceUtils.capitalize(structures.get(i).getLabelName()));
            btnRecord = (Button) v.findViewById(R.id.btn_record);
            final TextView videoFileSize = (TextView) v.findViewById(R.id.video_file_size);
            final ImageView videoThumb = (ImageView) v.findViewById(R.id.ic_video_preview);
            final MaterialIconView playImage = (MaterialIconView) v.findViewById(R.id.ic_play);
            ic_play_bg = (RelativeLayout) v.findViewById(R.id.ic_play_bg);
            final RelativeLayout imageLayout = (RelativeLayout) v.findViewById(R.id.imageLayout);

            videoThumb.setImageDrawable(IconDrawables.createSizedIcon(getActivity(), MaterialDrawableBuilder.IconValue.VIDEO, "#ffffff"));

            try {
                TextView mInfo = (TextView) v.findViewById(R.id.text_error);
                if (structures.get(i).hasInfo()) {
                    mInfo.setVisibility(View.VISIBLE);
                    mInfo.setText("" + structures.get(i).getInfo());
                    mInfo.setTextColor(getActivity().getResources().getColor(R.color.colorLabel));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            updateIconVisibility(i, v, null);

            if (structures.get(i).isDisabled()) {
                activityPresenter.setViewsEnabled(v, false);
                btnRecord.setTextColor(getActivity().getResources().getColor(R.color.colorDisable));
            } else {
                activityPresenter.setViewsEnabled(v, true);
                btnRecord.setTextColor(getActivity().getResources().getColor(R.color.colorGreen));
            }


            // Comes after the disabled check on purpose: a "FromAddContact" launch re-enables the
            // field even when the structure is disabled.
            try {
                if (arguments != null) {
                    String resultFor = arguments.getString("ResultFor");
                    if (resultFor != null && resultFor.equalsIgnoreCase("FromAddContact")) {
                        activityPresenter.setViewsEnabled(v, true);
                        btnRecord.setTextColor(getActivity().getResources().getColor(R.color.colorGreen));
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
                Timber.d("getBitmapFromVideoURL  col_value " + col_value);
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

                            Timber.d("vidosize " + vidosize);
                            videoFileSize.setText(vidosize + " MB");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        videoThumb.setImageBitmap(activityPresenter.getVideoThumbnail(FileUtils.getInternalFilePath(getActivity(), col_value)));
                        playImage.setVisibility(View.VISIBLE);
                        ic_play_bg.setVisibility(View.VISIBLE);
                        try {
                            String vidosize = String.format("%,.2f", FileUtils.getFileSizeMb(FileUtils.getInternalFilePath(getActivity(), col_value)));
                            Timber.d("vidosize 11 " + vidosize);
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
                            btnRecord.setTextColor(getActivity().getResources().getColor(R.color.colorGreen));
                            btnRecord.setEnabled(true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The button's text doubles as its state: click handlers compare it against
                    // text_play to choose between playing and recording, so changing this label or
                    // the string resource changes behaviour.
                    btnRecord.setText(getString(R.string.text_play));
                    videoFileSize.setVisibility(View.GONE);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                btnRecord.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        if (((Button) v).getText().toString().equalsIgnoreCase(getString(R.string.text_play))) {
                            String fileName1 = structures.get(i).getColumnValue();
                            String url;
                            if (fileName1.startsWith("https://") || fileName1.startsWith("http://")) {
                                url = fileName1;
                            } else
                                url = FileUtils.getInternalFilePath(getActivity(), fileName1);

                            Intent video = new Intent(getActivity(), VideoPlayerActivity.class);
                            video.putExtra(AppConstants.param1Key, structures.get(i).getLabelName());
                            video.putExtra(AppConstants.param2Key, url);
                            startActivity(video);
                        } else {
                            try {
                                VideoConfig config = activityPresenter.buildVideoConfig(structures.get(i), taskMetaData);
                                Timber.d("clickedlabel " + config.getLabelName());

                                // Pick the Camera2 recorder when the device check allows it
                                if (io.github.memfis19.annca.internal.utils.CameraHelper.hasCamera2(getActivity())) {
                                    Intent intent = new Intent(getActivity(), VideoCamera2Activity.class);
                                    intent.putExtra(AppConstants.param1Key, config);
                                    // Both recorders share request code 369, so a single result
                                    // path handles either of them, and the VideoConfig travels
                                    // under param1Key.
                                    startActivityForResult(intent, 369);
                                } else {
                                    Intent intent = new Intent(getActivity(), VideoCameraActivity.class);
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
                                url = FileUtils.getInternalFilePath(getActivity(), fileName1);

                            Intent video = new Intent(getActivity(), VideoPlayerActivity.class);
                            video.putExtra(AppConstants.param1Key, structures.get(i).getLabelName());
                            video.putExtra(AppConstants.param2Key, url);
                            startActivity(video);
                        } else {
                            try {
                                VideoConfig config = activityPresenter.buildVideoConfig(structures.get(i), taskMetaData);
                                if (io.github.memfis19.annca.internal.utils.CameraHelper.hasCamera2(getActivity())) {
                                    Intent intent = new Intent(getActivity(), VideoCamera2Activity.class);
                                    intent.putExtra(AppConstants.param1Key, config);
                                    startActivityForResult(intent, 369);
                                } else {
                                    Intent intent = new Intent(getActivity(), VideoCameraActivity.class);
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
                marker.title("Location");
                marker.snippet("Marker Description");
                marker.draggable(false);

                googleMap.addMarker(marker);
                CameraPosition.Builder b = new CameraPosition.Builder();
                b.target(latlng); // Centers the map on location
                b.zoom(12);
                googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(b.build()));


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
            LayoutInflater vi = (LayoutInflater) (requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
            newLL = vi.inflate(R.layout.layout_form_textview, null);
            headerContainer.addView(newLL);
            newLL.setId(structures.get(i).getViewGroupId());
            TextView target = (TextView) newLL.findViewById(R.id.txtTitle);
            TextView target1 = (TextView) newLL.findViewById(R.id.txtValue);

            target.setText(DeviceUtils.capitalize(structures.get(i).getLabelName()));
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
            if (!DeviceUtils.isPackageInstalled(getActivity().getApplicationContext(), AppConstants.verifyPackage)) {
                DeviceUtils.openUrl(getActivity().getApplicationContext(), getString(R.string.hash_key_app_url));
                return;
            }

            Intent intent = new Intent();
            intent.setComponent(new ComponentName(AppConstants.verifyPackage, AppConstants.verifyActivityClass));
            // Stops quietly when the explicit component cannot be resolved, instead of letting
            // startActivityForResult throw.
            if (getActivity().getPackageManager().resolveActivity(intent, 0) == null) return;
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

                Timber.d("unHashAadHaarKeys start Activity Result   ");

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
     * key into structureByLabel, and that structure's view group id locates the card inside
     * containerLayout. An unknown label or a missing card throws inside the outer try, and nothing
     * is updated or saved.
     */
    private void handleVideoResult(Intent data) {
        try {
            VideoConfig config = data.getParcelableExtra(AppConstants.param1Key);

            final String filePath = config.getFilePath();
            String filename = config.getVideoName();
            Timber.d("filepath video  " + filePath + " video name " + filename);
            Timber.d("filepath getLabel_name  " + config.getLabelName());

            final ActivityStructure structure = structureByLabel.get(config.getLabelName());

            View v = containerLayout.findViewById(structure.getViewGroupId());
            final Button btnDelete = (Button) v.findViewById(R.id.btn_delete);
            final Button btnRecord = (Button) v.findViewById(R.id.btn_record);
            btnRecord.setText(getString(R.string.text_play));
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
            fieldValues.put(structure.getColumnName(), filename + "");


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

            // Runs after the new value is stored in the structure and fieldValues, so dependent
            // fields see the recorded video.
            if (structure.hasDependency())
                activityPresenter.performDependency(structure);

            btnDelete.setVisibility(View.VISIBLE);


            try {
                btnDelete.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        playImage.setVisibility(View.GONE);
                        ic_play_bg.setVisibility(View.GONE);
                        videoThumb.setImageDrawable(IconDrawables.createSizedIcon(getActivity(), MaterialDrawableBuilder.IconValue.VIDEO, "#ffffff"));
                        v.setVisibility(View.GONE);
                        // Resetting the label to text_record sends the next button click down the
                        // record branch, and the empty string (not null) lets the length check in
                        // the image click handler treat the field as empty.
                        btnRecord.setText(getString(R.string.text_record));
                        structure.setColumnValue("");
                        fieldValues.put(structure.getColumnName(), "");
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
                                if (io.github.memfis19.annca.internal.utils.CameraHelper.hasCamera2(getActivity())) {
                                    Intent intent = new Intent(getActivity(), VideoCamera2Activity.class);
                                    intent.putExtra(AppConstants.param1Key, config);
                                    startActivityForResult(intent, 369);
                                } else {
                                    Intent intent = new Intent(getActivity(), VideoCameraActivity.class);
                                    intent.putExtra(AppConstants.param1Key, config);
                                    startActivityForResult(intent, 369);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            Timber.d("videoCaptured playvideo");
                            Intent video = new Intent(getActivity(), VideoPlayerActivity.class);
                            video.putExtra(AppConstants.param1Key, structure.getLabelName());
                            video.putExtra(AppConstants.param2Key, config.getFilePath());
                            startActivity(video);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                btnRecord.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        if (((Button) v).getText().toString().equalsIgnoreCase(getString(R.string.text_play))) {
                            Timber.d("videoCaptured playvideo on play");
                            Intent video = new Intent(getActivity(), VideoPlayerActivity.class);
                            video.putExtra(AppConstants.param1Key, structure.getLabelName());
                            video.putExtra(AppConstants.param2Key, config.getFilePath());
                            startActivity(video);
                        } else {
                            Timber.d("videoCaptured record video on record");
                            try {
                                VideoConfig config = activityPresenter.buildVideoConfig(structure, taskMetaData);
                                if (io.github.memfis19.annca.internal.utils.CameraHelper.hasCamera2(getActivity())) {
                                    Intent intent = new Intent(getActivity(), VideoCamera2Activity.class);
                                    intent.putExtra(AppConstants.param1Key, config);
                                    startActivityForResult(intent, 369);
                                } else {
                                    Intent intent = new Intent(getActivity(), VideoCameraActivity.class);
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

    /*
     * Form screen built from a list of ActivityStructure fields. Views are found by the ids in
     * viewIds, and fields can be filled from, or cleared of, a searched collection item given as JSON.
     */
    boolean autoFillEnabled = false;
    /**
     * Gives the view's parent full width and zero margins with LinearLayout params. The parent's
     * own container has to accept those. A missing or non-ViewGroup parent is caught and logged.
     */
    private void fillParentWidth(ViewGroup view) {
        try {
            ViewGroup container = (ViewGroup)  view.getParent();
            LinearLayout.LayoutParams lpTxt = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lpTxt.setMargins(0, 0, 0, 0);
            container.setLayoutParams(lpTxt);
        }catch (Exception ex){ex.printStackTrace();}
    }

    /**
     * The tap listener is attached only for API-trigger fields whose output type is "Array" and
     * whose event is "onTap". The focus listener is attached to every field. position indexes
     * structures when the event fires, so structures must keep the same order once listeners are
     * attached.
     */
    private void attachFieldListeners(View view, int position, String col_name, TextInputLayout layout) {
        try {
            if(structures.get(position).isApiTrigger())
            if(structures.get(position).getApiOutputType().equalsIgnoreCase("Array")&&
             structures.get(position).getApiEvent().equalsIgnoreCase("onTap")){
                final View viewFocusClickListener = view;
                viewFocusClickListener.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Timber.d("afterTextChanged viewFocusClickListener click  ");
                        onStructureTap(position);
                    }
                });
            }
        }catch (Exception ex){ex.printStackTrace();}
        try {
            final View viewFocusListener = view;
            viewFocusListener.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    Timber.d("afterTextChanged viewFocusListener hasFocus  " + hasFocus);
                    try {
                        // A tap is raised on gaining focus only while buttonClicksEnabled is set.
                        // The presenter is told of every focus change either way.
                        if(buttonClicksEnabled)
                        if(hasFocus) {
                            onStructureTap(position);
                        }
                        activityPresenter.onFocusChanged(getActivity(),structures.get(position),col_name,layout,view,hasFocus,true);
                    }catch (Exception ex){ex.printStackTrace();}
                }
            });
        }catch (Exception ex){ex.printStackTrace();}
    }
    /**
     * Stores the chronometer base minus the current elapsed time, the negative of the time shown.
     * Base 1000 ms at 6000 ms now gives -5000. An exception here also skips stopping audio, since
     * both share one try.
     */
    private void saveChronometerOffset() {
        try {
            pausedElapsed = chronometer.getBase() - SystemClock.elapsedRealtime();
            audioPresenter.stop();
        }catch (Exception ex){ex.printStackTrace();}
    }
    /**
     * Only fields with a non-zero collection state and a null or populate "used for" are bound.
     * Each field has its own try, so one failing field does not stop the rest. When deleting, the
     * stored task keyed by organization plus lastValue is removed after all fields are reset.
     */
    private void applyCollectionData(JSONObject jsonObject, boolean isDeleteView){
        for (int j = 0; j < structures.size(); j++) {
            try {
                ActivityStructure field = structures.get(j);
                String collection_used_for = field.getCollectionUsedFor();
                int col_state = field.getCollectionState();
                Timber.d("colection collection_used_for " + collection_used_for);
                Timber.d("colection col_state " + col_state);
                if (col_state != 0) {
                    if(collection_used_for==null){
                        bindStructureValue(field, jsonObject, isDeleteView);
                    }
                    else if(collection_used_for.equalsIgnoreCase(FormConstants.populateKey)){
                        bindStructureValue(field, jsonObject, isDeleteView);
                    }
                }
            }catch (Exception ex){ex.printStackTrace();}
        }
        if(isDeleteView) {
            try {
                Timber.d("deleetecollection searched_collection_item  " + lastValue);
                String key = prefsDataManager.getOrganization().concat(lastValue);
              activityPresenter.removeTask(key);
            }catch (Exception ex){ex.printStackTrace();}
        }
    }
    /**
     * Acts only on fields whose collection matches lastValue, ignoring case. A null item resets
     * the field when deleting and does nothing otherwise. A non-null item fills the field from its
     * collection item key.
     */
    private void bindStructureValue(ActivityStructure field, JSONObject collection_searched_item, boolean isDeleteView) {
        try {
            String collection_name = field.getCollection();
            String collection_item = field.getCollectionItem();
            Timber.d("colection " + collection_name);
            Timber.d("colection searched_collection_item " + lastValue);
            if(collection_name.equalsIgnoreCase(lastValue)) {
                Timber.d("colection label_ids  " + viewIds);
                Timber.d("colection getLabel_name " + field.getLabelName());
                // A label missing from viewIds fails on unboxing. The outer try catches it, so
                // that field is skipped.
                int vId = viewIds.get(field.getLabelName());
                Timber.d("colection searched_collection_item label name " + field.getLabelName());
                String interfaceType = field.getInterfaceType();

                Timber.d("colection searched_collection_item collection_searched_item " + collection_searched_item);
                Timber.d("colection searched_collection_item collection_item " + collection_item);
                // Without an item the bound fields are reset when deleting
                if(collection_searched_item==null) {
                    Timber.d("colection searched_collection_item interface_type else " + interfaceType);
                    if (isDeleteView) {
                        if (interfaceType.equalsIgnoreCase("rating")) {
                            RatingBar rating = containerLayout.findViewById(vId);
                            rating.setRating(0f);
                        } else if (interfaceType.equalsIgnoreCase("drop_down")) {
                            try {
                                Timber.d("colection searched_collection_item value  drop down ");

                            }catch (Exception ex){
                                ex.printStackTrace();
                            }
                        } else if (interfaceType.equalsIgnoreCase("image_portrait")) {
                            try {
                                ImageView imageView = bindPortraitView(vId,0,8,
                                        getResources().getString(R.string.text_click));
                                imageView.setImageResource(R.drawable.ic_interface_default_camera);
                                imageView.setTag(R.drawable.ic_interface_default_camera);
                                // Clears the value in fieldValues and in the field itself, so
                                // neither keeps the old image reference after a reset.
                                fieldValues.put(field.getColumnName(), "");
                                field.setColumnValue("");
                            }catch (Exception ex){
                                ex.printStackTrace();
                            }
                        } else if (interfaceType.equalsIgnoreCase("image_landscape")) {
                            try {
                                ImageView imageView = configureImageSlot(8 , vId,
                                        getResources().getString(R.string.text_click));
                                imageView.setImageResource(R.drawable.ic_interface_default_camera);
                                imageView.setTag(R.drawable.ic_interface_default_camera);
                                imageView.setScaleType(ImageView.ScaleType.CENTER);
                                fieldValues.put(field.getColumnName(), "");
                                field.setColumnValue("");
                            }catch (Exception ex){
                                ex.printStackTrace();
                            }
                        } else if (interfaceType.equalsIgnoreCase("sign_portrait")) {
                            try {
                                ImageView imageView = bindPortraitView(vId,0,8,
                                        getResources().getString(R.string.text_take));
                                imageView.setImageResource(R.drawable.ic_interface_default_signature);
                                imageView.setTag(R.drawable.ic_interface_default_camera);
                                fieldValues.put(field.getColumnName(), "");
                                field.setColumnValue("");
                            }catch (Exception ex){
                                ex.printStackTrace();
                            }
                        } else if (interfaceType.equalsIgnoreCase("sign_landscape")) {
                            try {
                                ImageView imageView = configureImageSlot(8,
                                        vId, getResources().getString(R.string.text_take));
                                imageView.setImageResource(R.drawable.ic_interface_default_signature);
                                imageView.setTag(R.drawable.ic_interface_default_camera);
                                imageView.setScaleType(ImageView.ScaleType.CENTER);
                                fieldValues.put(field.getColumnName(), "");
                                field.setColumnValue("");
                            }catch (Exception ex){
                                ex.printStackTrace();
                            }
                        } else {
                            try {
                                View view = containerLayout.findViewById(vId);
                                if (view instanceof EditText) {
                                    ((EditText) view).setText("");
                                }
                            }catch (Exception ex){
                                ex.printStackTrace();
                            }
                        }

                    }
            }
            else {
                if(collection_searched_item.has(collection_item)) {

                    String value = collection_searched_item.getString(collection_item);
                    Timber.d("colection searched_collection_item interface_type " + interfaceType);
                    if (interfaceType.equalsIgnoreCase("rating")) {
                        RatingBar rating = containerLayout.findViewById(vId);
                        // An empty value leaves the rating unchanged. A non-numeric value is
                        // caught and also leaves it unchanged.
                        if (!value.isEmpty()) {
                            try {
                                rating.setRating(Float.parseFloat(value));
                            } catch (NumberFormatException ex) {
                                ex.printStackTrace();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    } else if (interfaceType.equalsIgnoreCase("drop_down")) {
                        try {
                            Timber.d("colection searched_collection_item value drop down " + value);
                            try {
                                // Options come from structureByLabel by label. An exact match
                                // wins; otherwise the first case-insensitive match is used. With
                                // no match the spinner keeps its current selection.
                                List<String> optionsList = structureByLabel.get(field.getLabelName()).getDropDownOptions();
                                Timber.d("colection searched_collection_item value drop down optionsList "+ optionsList);
                                    if (optionsList.contains(value)) {
                                    int index = optionsList.indexOf(value);
                                    Timber.d("colection searched_collection_item value drop down index " + index);
                                    Spinner anSpinner = containerLayout.findViewById(vId);
                                    anSpinner.setSelection(index);
                                } else {
                                    for (int i = 0; i < optionsList.size(); i++) {
                                        if (optionsList.get(i).equalsIgnoreCase(value)) {
                                            Timber.d("colection searched_collection_item value drop down index " + i);
                                            Spinner anSpinner = containerLayout.findViewById(vId);
                                            anSpinner.setSelection(i);
                                            break;
                                        }
                                    }
                                }
                            }catch (Exception ex){
                                ex.printStackTrace();
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } else if (interfaceType.equalsIgnoreCase("image_portrait")) {
                        try {
                            // An empty value leaves the current placeholder image and stored value
                            // untouched.
                            if (!value.isEmpty()) {
                                try {
                                    ImageView imageView = bindPortraitView(vId,0,0,
                                            getResources().getString(R.string.text_reclick));
                                    PicassoHelper.loadImage(
                                            "" + AzureSasUtils.resolveFileUrl(value, mDataManager.getCompany()), imageView, getActivity());
                                    imageView.setTag(R.drawable.ic_interface_default_signature);
                                    // The raw stored value is kept, not the resolved URL.
                                    // fieldValues and the field are written together so both hold
                                    // the same value.
                                    fieldValues.put(field.getColumnName(), value);
                                    field.setColumnValue(value);
                                }catch (Exception ex){
                                    ex.printStackTrace();
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } else if (interfaceType.equalsIgnoreCase("image_landscape")) {
                        try {
                            if (!value.isEmpty()) {
                                try {
                                    ImageView imageView = configureImageSlot(0,
                                            vId, getResources().getString(R.string.text_reclick));
                                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                    PicassoHelper.loadImageNoFade(
                                            "" + AzureSasUtils.resolveFileUrl(value, mDataManager.getCompany()), imageView, getActivity());
                                    imageView.setTag(R.drawable.ic_interface_default_signature);
                                    fieldValues.put(field.getColumnName(), value);
                                    field.setColumnValue(value);
                                }catch (Exception ex){
                                    ex.printStackTrace();
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } else if (interfaceType.equalsIgnoreCase("sign_portrait")) {
                        try {
                            if (!value.isEmpty()) {
                                try {
                                    ImageView imageView = bindPortraitView(vId,0,0,
                                            getResources().getString(R.string.text_retake));
                                    PicassoHelper.loadImageNoFade(
                                            "" +
                                                    AzureSasUtils.resolveFileUrl(value, mDataManager.getCompany()), imageView, getActivity());
                                    imageView.setTag(R.drawable.ic_interface_default_signature);
                                    fieldValues.put(field.getColumnName(), value);
                                    field.setColumnValue(value);
                                }catch (Exception ex){
                                    ex.printStackTrace();
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } else if (interfaceType.equalsIgnoreCase("sign_landscape")) {
                        try {
                            if (!value.isEmpty()) {
                                try {
                                    ImageView imageView = configureImageSlot(0,
                                            vId, getResources().getString(R.string.text_retake));
                                    PicassoHelper.loadImage(
                                            "" + AzureSasUtils.resolveFileUrl(value, mDataManager.getCompany()), imageView, getActivity());
                                    imageView.setTag(R.drawable.ic_interface_default_signature);
                                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                    fieldValues.put(field.getColumnName(), value);
                                    field.setColumnValue(value);
                                }catch (Exception ex){
                                    ex.printStackTrace();
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } else {
                        try {
                            View view = containerLayout.findViewById(vId);
                            if (view instanceof EditText) {
                                ((EditText) view).setText(value);
                                Timber.d("colection searched_collection_item value " + value);
                            }
                        }catch (Exception ex){
                            ex.printStackTrace();
                        }
                    }
                    Timber.d("colection value " + value);
                    Timber.d("colection key " + collection_item);
                }
                // The close icon is shown for any non-null item on a matching field, even when the
                // item lacks this field's key.
                try {
                    ((MaterialIconView) containerLayout.findViewById(activeContainerId).findViewById(R.id.ic_close_icon)).setVisibility(View.VISIBLE);
                }catch (Exception ex){ex.printStackTrace();}
            }
            }
        }catch (Exception ex){ex.printStackTrace();}
    }
    /**
     * Writes the value into the field whose label is the trimmed collection key; a null key or
     * "none" skips this. When isex is set and a task is stored, the user is asked before all
     * collection fields are cleared.
     */
    private void showCollectionValue(String value, String collection_key, boolean isex) {
        try {
            if(collection_key!=null) {
                if (!collection_key.equalsIgnoreCase("none")) {
                    // A key not in viewIds fails on unboxing and is caught below. The clearing
                    // step still runs.
                    int refView = viewIds.get(collection_key.trim());
                    View view = containerLayout.findViewById(refView);
                    Timber.d("bindCollectionOnData view value " + value + "  id  " + view.getId());
                    if (view instanceof EditText) {
                        ((EditText) view).setText("" + value);
                        Timber.d("bindCollectionOnData view EditText value " + ((EditText) view).getText());
                    }
                }
            }
        }catch (Exception ex){ex.printStackTrace();}
        if(isex) {
            try {
                Timber.d("deleetecollection searched_collection_item  " + lastValue);
                // Same key as in applyCollectionData, organization followed by lastValue, so the
                // check and the removal refer to one stored task.
                final String[] org = {prefsDataManager.getOrganization().concat(lastValue)};
                // Without stored task data nothing is cleared and no dialog is shown.
                if (activityPresenter.hasTaskData(org[0])) {
                    CustomAlerts.showOkDialog(getActivity(), "", "Data of all fields will be cleared ", new ActionCallback() {
                        @Override
                        public void onAction() {
                            try {
                                // A null item with the delete flag sends every bound field down
                                // the reset branch. It then removes the stored task for the same
                                // key checked above.
                                applyCollectionData(null,true);
                                try {
                                    ((MaterialIconView) containerLayout.findViewById(activeContainerId).findViewById(R.id.ic_close_icon)).setVisibility(View.GONE);
                                }catch (Exception ex){ex.printStackTrace();}
                            }catch (Exception ex){ex.printStackTrace();}
                        }
                    });

                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /*
     * Fragment that renders a dynamic form into containerLayout and keeps the entered values in the
     * maps below. Provider responses are bound into matching output fields by bindProviderOutput.
     */


    // Fills the output fields bound to the given API with the values of its response
    private void bindProviderOutput(JSONObject providerRequest, String apiName) {
        // One exception that escapes a field's own try lands in the outer catch and stops the
        // loop. Fields after that index keep their previous contents, while earlier ones are
        // already updated.
        try {
            /**Code to show the data from provider start*/
            for (int i = 0; i < structures.size(); i++) {
                // Only fields tied to this API (compared ignoring case) and marked as "output" are
                // filled. Input fields for the same API are skipped.
                if (structures.get(i).getApi() != null && structures.get(i).getApi().equalsIgnoreCase(apiName)) {
                    if (structures.get(i).getApiUsageType() != null && structures.get(i).getApiUsageType().equalsIgnoreCase("output")) {
                        // The value stays "" when the response is null, lacks the key, or fails to
                        // parse. Every branch below then treats it as an empty value: text fields
                        // are blanked, and image and attachment slots are reset.
                        String colvalue = "";
                        try {
                            // Without this check a field whose key is absent would throw. It keeps
                            // the empty default instead.
                            if (providerRequest != null && providerRequest.has(structures.get(i).getApiKey())) {
                                colvalue = providerRequest.getString(structures.get(i).getApiKey());
                            }
                        } catch (JsonIOException jsx) {

                        } catch (JSONException js) {
                            js.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        //Text
                        if (structures.get(i).getInterfaceType().equalsIgnoreCase("text")) {
                            // Text-like fields must be registered in viewIds under their label
                            // name. A missing entry throws on unboxing, outside the inner try, so
                            // the outer catch ends binding for every later field as well.
                            final EditText field = containerLayout.findViewById(viewIds.get(structures.get(i).getLabelName()));
                            field.setText("" + colvalue);
                            try {
                                // For the two hash-key subtypes, the provider value must not stay
                                // visible. The field is blanked and locked, and the value lives
                                // only in the verify button's click listener. A null subtype
                                // throws into the catch below after the plain value has already
                                // been set.
                                if (structures.get(i).getOutputSubtype().equalsIgnoreCase(AppConstants.aadhaarMobileHashKey) || structures.get(i).getOutputSubtype().equalsIgnoreCase(AppConstants.aadhaarEmailHashKey)) {
                                    field.setText("");
                                    field.setEnabled(false);
                                    final String value = colvalue;
                                    // The loop index is copied because i keeps changing. Each
                                    // button must launch verification for its own field.
                                    final int position = i;
                                    View layout = containerLayout.findViewById(structures.get(i).getViewGroupId());
                                    final Button btnVerify = layout.findViewById(R.id.btn_verify);
                                    btnVerify.setVisibility(View.VISIBLE);
                                    // Records on the structure that the verify button is shown for
                                    // this field, so the state is kept with the field, not only on
                                    // the view.
                                    structures.get(i).setVisibleBtnAdharhHashVerify(true);
                                    // The tag marks this button as the hash-verify one.
                                    btnVerify.setTag(R.string.btn_hash_verify);

                                    btnVerify.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                // clickedPosition is one shared field. It is set on
                                                // each click, so it always names the last field
                                                // whose verify button was pressed.
                                                clickedPosition = position;
                                                launchHashKeyActivity(structures.get(clickedPosition).getOutputSubtype(), value, field.getId(), structures.get(position).getViewGroupId());
                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                            }
                                        }
                                    });
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        //Address_single_line
                        else if (structures.get(i).getInterfaceType().equalsIgnoreCase("address_single_line")) {
                            EditText field = containerLayout.findViewById(viewIds.get(structures.get(i).getLabelName()));
                            field.setText("" + colvalue);
                        }
                        //Email
                        else if (structures.get(i).getInterfaceType().equalsIgnoreCase("email")) {
                            final EditText field = containerLayout.findViewById(viewIds.get(structures.get(i).getLabelName()));
                            field.setText("" + colvalue);
                            try {
                                if (structures.get(i).getOutputSubtype().equalsIgnoreCase(AppConstants.aadhaarMobileHashKey) || structures.get(i).getOutputSubtype().equalsIgnoreCase(AppConstants.aadhaarEmailHashKey)) {
                                    field.setText("");
                                    View layout = containerLayout.findViewById(structures.get(i).getViewGroupId());
                                    final Button btnVerify = layout.findViewById(R.id.btn_verify);
                                    btnVerify.setTag(R.string.btn_hash_verify);
                                    structures.get(i).setVisibleBtnAdharhHashVerify(true);
                                    field.setEnabled(false);
                                    btnVerify.setVisibility(View.VISIBLE);
                                    final String value = colvalue;
                                    final int position = i;
                                    btnVerify.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                clickedPosition = position;
                                                launchHashKeyActivity(structures.get(clickedPosition).getOutputSubtype(), value, field.getId(), structures.get(position).getViewGroupId());
                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                            }
                                        }
                                    });
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                        //Name_single_line
                        else if (structures.get(i).getInterfaceType().equalsIgnoreCase("name_single_line")) {
                            EditText field = containerLayout.findViewById(viewIds.get(structures.get(i).getLabelName()));
                            field.setText("" + colvalue);
                        }
                        //Numeric
                        else if (structures.get(i).getInterfaceType().equalsIgnoreCase("numeric")) {
                            final EditText field = containerLayout.findViewById(viewIds.get(structures.get(i).getLabelName()));
                            field.setText("" + colvalue);
                            try {
                                if (structures.get(i).getOutputSubtype().equalsIgnoreCase(AppConstants.aadhaarMobileHashKey) || structures.get(i).getOutputSubtype().equalsIgnoreCase(AppConstants.aadhaarEmailHashKey)) {
                                    field.setText("");
                                    View layout = containerLayout.findViewById(structures.get(i).getViewGroupId());
                                    final Button btnVerify = layout.findViewById(R.id.btn_verify);
                                    btnVerify.setTag(R.string.btn_hash_verify);
                                    structures.get(i).setVisibleBtnAdharhHashVerify(true);
                                    field.setEnabled(false);
                                    btnVerify.setVisibility(View.VISIBLE);
                                    final String value = colvalue;
                                    final int position = i;
                                    btnVerify.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                clickedPosition = position;
                                                launchHashKeyActivity(structures.get(clickedPosition).getOutputSubtype(), value, field.getId(), structures.get(position).getViewGroupId());
                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                            }
                                        }
                                    });
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        //Phone
                        else if (structures.get(i).getInterfaceType().equalsIgnoreCase("phone")) {
                            final EditText field = containerLayout.findViewById(viewIds.get(structures.get(i).getLabelName()));
                            field.setText("" + colvalue);
                            try {
                                if (structures.get(i).getOutputSubtype().equalsIgnoreCase(AppConstants.aadhaarMobileHashKey) || structures.get(i).getOutputSubtype().equalsIgnoreCase(AppConstants.aadhaarEmailHashKey)) {
                                    field.setText("");
                                    View layout = containerLayout.findViewById(structures.get(i).getViewGroupId());
                                    final Button btnVerify = layout.findViewById(R.id.btn_verify);
                                    btnVerify.setTag(R.string.btn_hash_verify);
                                    structures.get(i).setVisibleBtnAdharhHashVerify(true);
                                    field.setEnabled(false);
                                    btnVerify.setVisibility(View.VISIBLE);
                                    final String value = colvalue;
                                    final int position = i;
                                    btnVerify.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                clickedPosition = position;
                                                launchHashKeyActivity(structures.get(clickedPosition).getOutputSubtype(), value, field.getId(), structures.get(position).getViewGroupId());
                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                            }
                                        }
                                    });
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Checkboxes
                        else if (structures.get(i).getInterfaceType().equalsIgnoreCase("checkboxes")) {
                            // Logged before the comma test, so the value is recorded even when no
                            // box changes.
                            Timber.d("bindProviderOutput checkboxes value " + colvalue);
                            String[] valueArry = null;
                            // Checkboxes are only touched when the value contains a comma. A
                            // single option such as "Yes", or an empty value, leaves the current
                            // ticks exactly as they were.
                            if (colvalue.contains(",")) {
                                // Items are neither trimmed nor de-duplicated. "Red,Blue" ticks
                                // the boxes labelled "red" and "BLUE" because matching ignores
                                // case. "Red, Blue" yields " Blue", which matches no box. A
                                // repeated item ticks the same box twice, with no effect.
                                valueArry = colvalue.split(",");
                                try {
                                    View layout = containerLayout.findViewById(structures.get(i).getViewGroupId());
                                    LinearLayout addchkoptions = layout.findViewById(R.id.lnr_checkbox_container);
                                    // All boxes are cleared first, so only the values from the
                                    // provider end up ticked.
                                    for (int j = 0; j < addchkoptions.getChildCount(); j++) {
                                        View v = addchkoptions.getChildAt(j);
                                        if (v instanceof CheckBox) {
                                            ((CheckBox) v).setChecked(false);
                                        }
                                    }
                                    for (int k = 0; k < valueArry.length; k++) {
                                        String selected_value = valueArry[k];
                                        for (int j = 0; j < addchkoptions.getChildCount(); j++) {
                                            View v = addchkoptions.getChildAt(j);
                                            if (v instanceof CheckBox) {
                                                String label = "" + ((CheckBox) v).getText();
                                                if (selected_value.equalsIgnoreCase("" + label)) {
                                                    Timber.d("bindProviderOutput colvalue selected_value " + selected_value);
                                                    ((CheckBox) v).setChecked(true);
                                                }
                                            } else {
                                                Timber.d("bindProviderOutput checkboxes value1 elseee ");
                                            }
                                        }
                                    }
                                } catch (Exception ee) {
                                    ee.printStackTrace();
                                }
                            }
                        }

                        // drop_down
                        else if (structures.get(i).getInterfaceType().equalsIgnoreCase("drop_down")) {
                            Timber.d("bindProviderOutput drop_down value " + colvalue);
                            // List.indexOf compares with equals, so this match is case-sensitive,
                            // unlike the other branches. With options [Select, Yes, No], "No"
                            // gives 2, while "no" gives -1 and falls back to position 0.
                            int spinnerPosition = structures.get(i).getDropDownOptions().indexOf(colvalue);
                            try {
                                View layout = containerLayout.findViewById(structures.get(i).getViewGroupId());
                                Spinner spinnerDropdown = layout.findViewById(R.id.spinner);
                                // An unmatched value leaves the spinner on its first entry, not on
                                // the previous selection.
                                if (spinnerPosition != -1) {
                                    spinnerDropdown.setSelection(spinnerPosition);
                                } else {
                                    spinnerDropdown.setSelection(0);
                                }

                            } catch (Exception ee) {
                                ee.printStackTrace();
                            }
                        }
                        // radio_boxes
                        else if (structures.get(i).getInterfaceType().equalsIgnoreCase("radio_boxes")) {
                            Timber.d("bindProviderOutput radio_boxes value " + colvalue);
                            try {
                                View layout = containerLayout.findViewById(structures.get(i).getViewGroupId());
                                RadioGroup radioGroup = layout.findViewById(R.id.radiogroup);
                                // Every button is unchecked before matching, so a stale choice
                                // does not survive a new response.
                                for (int j = 0; j < radioGroup.getChildCount(); j++) {
                                    View v = radioGroup.getChildAt(j);
                                    if (v instanceof RadioButton) {
                                        ((RadioButton) v).setChecked(false);
                                    }
                                }
                                // Matching ignores case. If no label matches, the group is left
                                // with nothing checked, because every button was cleared just
                                // above.
                                for (int k = 0; k < radioGroup.getChildCount(); k++) {
                                    View v = radioGroup.getChildAt(k);
                                    if (v instanceof RadioButton) {
                                        String label = "" + ((RadioButton) v).getText();
                                        if (colvalue.equalsIgnoreCase("" + label)) {
                                            Timber.d("bindProviderOutput radio_boxes selected_value " + colvalue);
                                            ((RadioButton) v).setChecked(true);
                                        }
                                    } else {
                                        Timber.d("bindProviderOutput radio_boxes value1 elseee ");
                                    }
                                }
                            } catch (Exception e) {
                                try {
                                    e.printStackTrace();
                                } catch (Exception es) {
                                    es.printStackTrace();
                                }
                            }

                        }
                        // single_slider
                        else if (structures.get(i).getInterfaceType().equalsIgnoreCase("single_slider")) {
                        }

                        // date_time
                        else if (structures.get(i).getInterfaceType().equalsIgnoreCase("date_time")) {
                            EditText field = containerLayout.findViewById(viewIds.get(structures.get(i).getLabelName()));
                            field.setText("" + colvalue);
                        }
                        // location
                        else if (structures.get(i).getInterfaceType().equalsIgnoreCase("location")) {
                            EditText field = containerLayout.findViewById(viewIds.get(structures.get(i).getLabelName()));
                            field.setText("" + colvalue);
                        }
                        // rating
                        else if (structures.get(i).getInterfaceType().equalsIgnoreCase("rating")) {
                        }
                        // currency
                        else if (structures.get(i).getInterfaceType().equalsIgnoreCase("currency")) {
                            EditText field = containerLayout.findViewById(viewIds.get(structures.get(i).getLabelName()));
                            field.setText("" + colvalue);
                        }
                        // reference_id
                        else if (structures.get(i).getInterfaceType().equalsIgnoreCase("refrence_id")) {
                            // Only the type spelled "refrence_id" (any case) reaches this branch.
                            // A form that sends "reference_id" falls through and gets no value
                            // bound.
                            EditText field = containerLayout.findViewById(viewIds.get(structures.get(i).getLabelName()));
                            field.setText("" + colvalue);
                        }
                        // url
                        else if (structures.get(i).getInterfaceType().equalsIgnoreCase("url")) {
                            EditText field = containerLayout.findViewById(viewIds.get(structures.get(i).getLabelName()));
                            field.setText("" + colvalue);
                        }
                        // nfc
                        else if (structures.get(i).getInterfaceType().equalsIgnoreCase("nfc")) {
                        }
                        // image_landscape & image_portrait
                        else if (structures.get(i).getInterfaceType().equalsIgnoreCase("image_portrait") || structures.get(i).getInterfaceType().equalsIgnoreCase("image_landscape")) {

                            try {
                                String mobileImagePath = "";
                                Timber.d("providerRequest output sub type " + structures.get(i).getOutputSubtype());

                                // An empty provider value resets the slot to its placeholder. It
                                // blanks the column in imagePaths, the structure and fieldValues,
                                // drops the stored media record, and then re-runs dependencies
                                // because the field's value has changed.
                                if (colvalue.length() == 0) {
                                    // The image slot is found through the label's registered view
                                    // id. A label missing from viewIds throws and is caught below.
                                    int imageId = viewIds.get(structures.get(i).getLabelName());
                                    ImageView crossView = null;
                                    if ((structures.get(i).getInterfaceType()).equalsIgnoreCase("image_portrait")) {
                                        crossView = bindPortraitView(imageId, 0, View.GONE, getResources().getString(R.string.text_click));
                                    } else {
                                        crossView = configureImageSlot(View.GONE, imageId, getResources().getString(R.string.text_click));
                                    }
                                    imagePaths.put(structures.get(i).getColumnName(), "");
                                    structures.get(i).setColumnValue("");
                                    fieldValues.put(structures.get(i).getColumnName(), "");
                                    if ((structures.get(i).getInterfaceType()).equalsIgnoreCase("sign_portrait")) {
                                        crossView.setImageResource(R.drawable.ic_interface_default_signature);
                                        crossView.setTag(R.drawable.ic_interface_default_camera);
                                    } else {
                                        crossView.setImageResource(R.drawable.ic_interface_default_camera);
                                        crossView.setTag(R.drawable.ic_interface_default_camera);
                                    }
                                    crossView.setScaleType(ImageView.ScaleType.CENTER);
                                    try{
                                        // The record key is the task's unq_id plus "_" plus the
                                        // column. For unq_id "T9" and column "photo" it is
                                        // "T9_photo", the same key that saveTaskMedia writes
                                        // below, so clearing and saving address one record.
                                        activityPresenter.clearFileRecord(taskMetaData.getUnq_id() + "_" + structures.get(i).getColumnName());
                                    } catch(Exception e){
                                        e.printStackTrace();
                                    }
                                    try {
                                        // Dependent fields are recomputed only when this structure
                                        // declares a dependency.
                                        if(structures.get(i).hasDependency()) {
                                            activityPresenter.performDependency(structures.get(i));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    // Only the subtypes "base64" and "url" are handled. Any other
                                    // non-empty subtype leaves the slot and the stored values
                                    // unchanged. A null subtype throws and is caught by the image
                                    // branch's catch.
                                    if (structures.get(i).getOutputSubtype().equalsIgnoreCase("base64")) {
                                        Bitmap bmp = FileUtils.decodeBase64Bitmap(colvalue);
                                        Timber.d("providerRequest output sub type bitmpa nmp " + bmp);
                                        // If decoding yields no bitmap, or the save fails, nothing
                                        // is updated and the slot keeps whatever it showed before.
                                        if (bmp != null) {
                                            // File name layout is
                                            // locale_id-state_timestamp_userId_column_I.JPEG.
                                            // Locale "en", task id 12, state 3, user 7 and column
                                            // "photo" give "en_12-3_<timestamp>_7_photo_I.JPEG".
                                            // The timestamp keeps repeated saves for one column
                                            // from sharing a name.
                                            mobileImagePath = prefsDataManager.getLocale().concat("_").concat("" + taskMetaData.getId()).concat("-").concat("" + taskMetaData.getState())
                                                    + "_" + DateUtils.getTimestampId() + "_" + mDataManager.getLoginUserId() + "_"
                                                    + structures.get(i).getColumnName() + "_I.JPEG";

                                            String filename = mobileImagePath;
                                            // Views and stored values change only after the bitmap
                                            // has been written under that name.
                                            if (FileUtils.saveBitmap(bmp, filename, getActivity())) {
                                                try {
                                                    int imageId = viewIds.get(structures.get(i).getLabelName());
                                                    ImageView crossView = null;
                                                    Timber.d("getInterface_type ****   " + structures.get(i).getInterfaceType());
                                                    if ((structures.get(i).getInterfaceType()).equalsIgnoreCase("image_portrait")) {
                                                        // The bitmap is shown directly, so no reload from
                                                        // disk is needed.
                                                        crossView = bindPortraitView(imageId, 0, 0, getResources().getString(R.string.text_reclick));
                                                        crossView.setImageBitmap(bmp);
                                                        crossView.setTag(R.drawable.ic_interface_default_signature);
                                                        Timber.d("getInterface_type portrait   ****   " + structures.get(i).getInterfaceType());
                                                    } else if ((structures.get(i).getInterfaceType()).equalsIgnoreCase("image_landscape")) {
                                                        crossView = configureImageSlot(0, imageId, getResources().getString(R.string.text_reclick));
                                                        crossView.setImageBitmap(bmp);
                                                        // Landscape slots crop to fill; the cleared state at
                                                        // the top uses CENTER for the placeholder icon.
                                                        crossView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                                        crossView.setTag(R.drawable.ic_interface_default_signature);
                                                        Timber.d("getInterface_type landscape ****   " + structures.get(i).getInterfaceType());
                                                    }
                                                    // The form maps keep the bare file name. The media
                                                    // record below stores the full internal path built
                                                    // from that same name.
                                                    fieldValues.put(structures.get(i).getColumnName(), mobileImagePath);
                                                    structures.get(i).setColumnValue(mobileImagePath);
                                                    imagePaths.put(structures.get(i).getColumnName(), mobileImagePath);
                                                    TaskMedia object = new TaskMedia();
                                                    // The row id is unq_id + "_" + column, so each task
                                                    // column maps to one media row key.
                                                    object.setRow_unq_id(taskMetaData.getUnq_id() + "_" + structures.get(i).getColumnName());
                                                    object.setTask_unq_id(taskMetaData.getUnq_id());
                                                    object.setForm_id(taskMetaData.getForm_id());
                                                    object.setCol_name(structures.get(i).getColumnName());
                                                    // The record's value is the absolute internal path,
                                                    // while fieldValues holds only the name. Code
                                                    // reading either one must not expect the other form.
                                                    object.setCol_value(FileUtils.getInternalFilePath(getActivity(), filename));
                                                    Timber.d("interfacetype 111111  " + structures.get(i).getInterfaceType());
                                                    object.setInterface_type(structures.get(i).getInterfaceType());
                                                    // Saved only after the views and maps are updated. A
                                                    // failure here is caught and leaves them updated
                                                    // anyway.
                                                    activityPresenter.saveTaskMedia(object);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    } else if (structures.get(i).getOutputSubtype().equalsIgnoreCase("url")) {
                                        try {
                                            int imageId = viewIds.get(structures.get(i).getLabelName());
                                            Timber.d("getInterface_type ****   " + structures.get(i).getInterfaceType());
                                            if ((structures.get(i).getInterfaceType()).equalsIgnoreCase("image_portrait")) {
                                                ImageView crossView = bindPortraitView(imageId, 0, 0, getResources().getString(R.string.text_reclick));
                                                if (colvalue.startsWith("http://") || colvalue.startsWith("https://")) {
                                                    // The URL is first passed through resolveFileUrl
                                                    // together with the company, and it is the result
                                                    // that gets loaded.
                                                    String imgUrl = AzureSasUtils.resolveFileUrl(colvalue, mDataManager.getCompany());
                                                    PicassoHelper.loadImage(imgUrl + "", crossView, getActivity());
                                                }
                                                crossView.setTag(R.drawable.ic_interface_default_signature);
                                                Timber.d("getInterface_type portrait   ****   " + structures.get(i).getInterfaceType());
                                            } else if ((structures.get(i).getInterfaceType()).equalsIgnoreCase("image_landscape")) {
                                                ImageView crossView = configureImageSlot(0, imageId, getResources().getString(R.string.text_reclick));
                                                if (colvalue.startsWith("http://") || colvalue.startsWith("https://")) {
                                                    String imgUrl = AzureSasUtils.resolveFileUrl(colvalue, mDataManager.getCompany());
                                                    PicassoHelper.loadImage(imgUrl + "", crossView, getActivity());
                                                }
                                                // Both image branches reuse the reclick caption; a
                                                // portrait slot keeps the scale type set by
                                                // bindPortraitView.
                                                crossView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                                crossView.setTag(R.drawable.ic_interface_default_signature);
                                                Timber.d("getInterface_type landscape ****   " + structures.get(i).getInterfaceType());
                                            }
                                            // Unlike the base64 path, no media record is saved
                                            // here. The remote URL itself is the stored value for
                                            // the column.
                                            fieldValues.put(structures.get(i).getColumnName(), colvalue);
                                            structures.get(i).setColumnValue(colvalue);
                                            // All three stores are kept in step, so a later read
                                            // from any of them gives the same URL.
                                            imagePaths.put(structures.get(i).getColumnName(), colvalue);
                                        } catch (Exception e) {
                                            e.printStackTrace();

                                        }
                                    }
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }

                        }
                        // file_attachment
                        else if (structures.get(i).getInterfaceType().equalsIgnoreCase("file_attachment")) {
                            try {
                                View view = containerLayout.findViewById(structures.get(i).getViewGroupId());
                                final RelativeLayout wrapper = view.findViewById(R.id.img_wrapper);
                                final Button text = view.findViewById(R.id.attachDocument);
                                final Button delete = view.findViewById(R.id.delete);
                                // A non-empty value that does not start with "http" matches
                                // neither branch. The attachment view and its stored value are
                                // then left as they were.
                                if (colvalue.length() == 0) {
                                    try {
                                        structures.get(i).setColumnValue("");
                                        fieldValues.put(structures.get(i).getColumnName(), "");
                                        // An empty value returns the slot to its attach state:
                                        // attach caption, no delete button, grey background.
                                        text.setText(getString(R.string.text_attach_file));
                                        delete.setVisibility(View.GONE);
                                        wrapper.setBackgroundColor(getResources().getColor(R.color.colorGreyImageBG));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else if (colvalue.startsWith("http") || colvalue.startsWith("https")) {
                                    try {
                                        text.setText(getString(R.string.text_view));
                                        delete.setVisibility(View.VISIBLE);
                                        wrapper.setBackgroundColor(getResources().getColor(R.color.completedGreenPrimary));
                                        try{
                                            // The URL becomes the field's value, so the view
                                            // action and a later submit both see it.
                                            structures.get(i).setColumnValue(""+colvalue);
                                            fieldValues.put(structures.get(i).getColumnName(), ""+colvalue);
                                        } catch(Exception e){
                                            e.printStackTrace();
                                        }
                                        try {
                                            final String fileValue = colvalue;
                                            final int position = i;
                                            // Delete clears the stored value and restores the
                                            // attach state of the caption, button and background.
                                            delete.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    try {
                                                        structures.get(position).setColumnValue("");
                                                        fieldValues.put(structures.get(position).getColumnName(), "");
                                                        text.setText(getString(R.string.text_attach_file));
                                                        v.setVisibility(View.GONE);
                                                        wrapper.setBackgroundColor(getResources().getColor(R.color.colorGreyImageBG));
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            });
                                            try {
                                                final String fileSaved = fileValue;
                                                wrapper.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        try {
                                                            Timber.d("fileAttachmentUri: fileSaved " + fileValue);
                                                            // fileSaved is the value captured when this listener
                                                            // was set. An empty one opens the picker for this
                                                            // field instead of a viewer.
                                                            if (fileSaved == null || fileSaved.length() == 0) {
                                                                selectedLabel = structures.get(position).getLabelName();
                                                                openDocumentPicker();
                                                            } else if ((fileValue.startsWith("http://") || fileValue.startsWith("https://"))) {
                                                                // The extension test uses contains, so it also
                                                                // matches a query string or path segment. For
                                                                // example, ".../a.pdf?sig=x" opens through openFile,
                                                                // while ".../page" goes to openUrlInActivity. ".mpe"
                                                                // already covers anything that ".mpeg" matches.
                                                                if (fileValue.toString().contains(".pdf") || fileValue.toString().contains(".jpg") || fileValue.toString().contains(".jpeg") ||
                                                                        fileValue.toString().contains(".png") || fileValue.toString().contains(".3gp") || fileValue.toString().contains(".mpg") ||
                                                                        fileValue.toString().contains(".mpeg") || fileValue.toString().contains(".mpe") || fileValue.toString().contains(".mp4") ||
                                                                        fileValue.toString().contains(".avi")) {
                                                                    FileUtils.openFile(getContext(), fileValue);
                                                                } else {
                                                                    FileUtils.openUrlInActivity(getActivity(), fileValue);
                                                                }
                                                            } else {
                                                                FileUtils.openFile(getContext(), fileValue);
                                                            }
                                                        } catch (Exception exxx) {
                                                            exxx.printStackTrace();
                                                        }
                                                    }
                                                });
                                            } catch (Exception ex99) {
                                                ex99.printStackTrace();
                                            }
                                            try {
                                                text.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        try {
                                                            // The action follows the button's current label, not
                                                            // the value captured at bind time. After delete
                                                            // resets the label to attach, the same button opens
                                                            // the picker instead.
                                                            if (((Button) v).getText().toString().equalsIgnoreCase(getString
                                                                    (R.string.text_view))) {
                                                                try {
                                                                    // This click reads the structure's current value, so
                                                                    // it sees a later change, such as a clear from
                                                                    // delete. The wrapper listener, by contrast, works
                                                                    // from the value captured at bind time.
                                                                    String fileValue = "" + structures.get(position).getColumnValue() ;
                                                                    Timber.d("fileAttachmentUri: fileSaved " + fileValue);
                                                                    if (fileValue != null && fileValue.length() != 0) {
                                                                        if (((fileValue.startsWith("http://") || fileValue.startsWith("https://")))) {
                                                                            if (fileValue.toString().contains(".pdf") || fileValue.toString().contains(".jpg") || fileValue.toString().contains(".jpeg") ||
                                                                                    fileValue.toString().contains(".png") || fileValue.toString().contains(".3gp") || fileValue.toString().contains(".mpg") ||
                                                                                    fileValue.toString().contains(".mpeg") || fileValue.toString().contains(".mpe") || fileValue.toString().contains(".mp4") ||
                                                                                    fileValue.toString().contains(".avi")) {
                                                                                FileUtils.openFile(getContext(), fileValue);
                                                                            } else {
                                                                                FileUtils.openUrlInActivity(getActivity(), fileValue);
                                                                            }
                                                                        } else {
                                                                            // A value that is not a URL is treated as a file
                                                                            // name and resolved to the app's internal path
                                                                            // before opening.
                                                                            String filePath = FileUtils.getInternalFilePath(getActivity(), ""+structures.get(position).getColumnValue());
                                                                            FileUtils.openFile(getContext(), filePath);
                                                                        }
                                                                    }
                                                                } catch (Exception ers) {
                                                                    ers.printStackTrace();
                                                                }
                                                            } else {
                                                                // selectedLabel records which field the picked
                                                                // document belongs to, so it must be set before the
                                                                // picker opens.
                                                                selectedLabel = structures.get(position).getLabelName();
                                                                openDocumentPicker();
                                                            }
                                                        } catch (Exception ex999) {
                                                            ex999.printStackTrace();
                                                        }
                                                    }
                                                });
                                            } catch (Exception ey4) {
                                                ey4.printStackTrace();
                                            }
                                        } catch (Exception ey) {
                                            ey.printStackTrace();
                                        }
                                    } catch (Exception ii) {
                                        ii.printStackTrace();
                                    }
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                }
            }
            /**Code to show the data from provider end*/
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the playing state in the audio row: a play action with the duration while playing,
     * otherwise a record action, always with the current file name.
     */
    private void saveAudioModel() {
        try {
            if (isPlaying) {
                audioDataModel.setAction(getString(R.string.text_play));
                // The duration is audioId as text, so 4200 becomes "4200". It is only set while
                // playing, and a record action keeps the old duration.
                audioDataModel.setAudioTimeDuration(audioId + "");
            } else if (!isPlaying) {
                audioDataModel.setAction(getString(R.string.text_record));
            }

            audioDataModel.setFileName(audioFileName);
            updateAudioRow(audioDataModel);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This log sits outside the try, so audioDataModel must be non-null here even though
        // failures above are swallowed.
        Timber.d("onBack model value "+audioDataModel.getAction());
    }

    /**
     * Both permissions are needed. Checking stops at the first one not granted, and before API 23
     * no runtime grant exists, so this is always true there.
     */
    private boolean hasPermissions() {
        int res = 0;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        for (String perms : REQUIRED_PERMISSIONS) {
            res = ContextCompat.checkSelfPermission(getActivity(), perms);
            if (res != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }


    private void showCollectionOnSuccess(String collectionName) {
        try {

            // Only the first form setting is consulted. An empty settings list throws on get(0),
            // which is caught, so nothing is shown.
            if(formsMetaData.getForm_settings().get(0).getGeneral().getCollection()!=null) {
                for (int i = 0; i < formsMetaData.getForm_settings().get(0).getGeneral().getCollection().size(); i++) {
                    Timber.d("colection *******  " + collectionName);

                    Timber.d("colection canname *******  " + formsMetaData.getForm_settings().get(0).getGeneral().
                            getCollection().get(i).getCanonical_name());

                    if (collectionName.equalsIgnoreCase(formsMetaData.getForm_settings().get(0).
                            getGeneral().getCollection().get(i).getCanonical_name())) {
                        try {
                            if (formsMetaData.getForm_settings().get(0).
                                    getGeneral().getCollection().get(i).getShow_collection_on_success() != null
                                    && formsMetaData.getForm_settings().get(0).
                                    getGeneral().getCollection().get(i).getShow_collection_on_success().length() != 0) {
                                showCollectionValue("", formsMetaData.getForm_settings().get(0).
                                        getGeneral().getCollection().get(i).getShow_collection_on(), false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Stops at the first collection whose canonical name matches, ignoring
                        // case.
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only search-key fields that name a collection item are recorded. Entries are appended, so
     * the same field added twice appears twice.
     */
    private void addCollectionItem(ActivityStructure structure) {
        try {
            if (structure.getCollectionItem() != null && structure.getFieldType() != null) {
                if (structure.getFieldType().equalsIgnoreCase(FormConstants.searchKey)) {
                    JSONObject object = new JSONObject();
                    try {
                        // Values are joined with "" so a null name or column is stored as the text
                        // "null" rather than dropping the key.
                        object.put("collection_item", structure.getCollectionItem() + "");
                        object.put("collection", structure.getCollectionName() + "");
                        object.put("col_name", structure.getColumnName() + "");
                        collectionSearchData.put(object);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns one object per entry whose collection matches case-insensitively. An empty store
     * gives an empty array. A missing "collection" key or a failed read returns null, but a
     * failing value lookup only skips that entry.
     */
    private JSONArray getCollectionSearchData(String collectionName) {
        try {
            JSONArray collectionSearchMetaData = new JSONArray();
            Timber.d("collectionSearchMetaData " + "colection_name " + collectionName);
            Timber.d("collectionSearchMetaData " + "collection_search " + collectionSearchData);
            for (int i = 0; i < collectionSearchData.length(); i++) {
                JSONObject object = collectionSearchData.getJSONObject(i);

                Timber.d("collectionSearchMetaData " + "colection_name111 " + object.getString("collection"));
                if (collectionName.equalsIgnoreCase(object.getString("collection"))) {
                    try {
                        JSONObject searchData = new JSONObject();
                        // Each match adds a single-key object such as {"cust_id": "42"} for the
                        // entry {collection_item: "cust_id", collection: "Customers", col_name:
                        // "customer"} when fieldValues maps "customer" to "42". With org.json, a
                        // null value removes the key, so a missing field value yields {}.
                        searchData.put(object.getString("collection_item"),
                                fieldValues.get(object.getString("col_name")));
                        collectionSearchMetaData.put(searchData);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            return collectionSearchMetaData;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void openComments() {
        try {
            JSONObject object = new JSONObject();
            // Both values are joined with "" so nulls travel as "null". The payload is passed to
            // CommentsActivity as a JSON string under the param key.
            object.put("activity_code", formsMetaData.getForm_shortcode() + "");
            object.put("task_id", taskMetaData.getId() + "");
            object.put("type", "task");
            Intent intent = new Intent(getActivity(), CommentsActivity.class);
            intent.putExtra(AppConstants.paramKey + "", object + "");
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void fetchActivityData() {
        try {
            activityPresenter.loadActivities();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds a read-only summary row and an editable address card for the structure at position.
     * Any failure is printed and the rest of the card is skipped.
     */
    @Override
    public void showFieldError(final int position) {
        try {
            needsContainer = true;

            // The returned child layout is not used, and the label goes into currentGroup.
            // currentGroup must already be set, or the whole card is abandoned by the outer catch.
            addBasicCard();
            View labelView = ((LayoutInflater) getActivity().
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_form_textview, null);
            currentGroup.addView(labelView);
            TextView labelText = labelView.findViewById(R.id.txtTitle);
            labelText.setText(DeviceUtils.capitalize(structures.get(position).getLabel()));
            TextView valueText = labelView.findViewById(R.id.txtValue);
            String labelValue = "";
            // The summary shows only the first present part, in the order address1, address2,
            // city, state, pincode, country. It stays empty when none is present.
            if (structures.get(position).hasAddress1()) {
                labelValue = structures.get(position).getAddress1();
            } else if (structures.get(position).hasAddress2()) {
                labelValue = structures.get(position).getAddress2();
            } else if (structures.get(position).hasCity()) {
                labelValue = structures.get(position).getCity();
            } else if(structures.get(position).hasState()){
                labelValue = structures.get(position).getState();
            }else if (structures.get(position).hasPincode()) {
                labelValue = structures.get(position).getPincode();
            } else if (structures.get(position).hasCountry()) {
                labelValue = structures.get(position).getCountry();
            }

            valueText.setText(labelValue);
            ViewGroup groupLayout = addCardContainer();


            View interfaceLayout = ((LayoutInflater) getActivity().
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.interface_address_multiline, null);

            groupLayout.addView(interfaceLayout);

            // The card takes the structure's view id, which activeContainerId copies when a search
            // is opened.
            groupLayout.setId(structures.get(position).getViewId());


            TextView txtTitle = (TextView) interfaceLayout.findViewById(R.id.text_label);
            txtTitle.setText(DeviceUtils.capitalize(structures.get(position).getLabel()));

            // Hidden cards use GONE plus full width and visible ones take the parent margins, so a
            // card never takes space while hidden.
            if (structures.get(position).isVisible()) {
                groupLayout.setVisibility(View.VISIBLE);
                applyParentMargins(groupLayout);
            } else {
                groupLayout.setVisibility(View.GONE);
                fillParentWidth(groupLayout);
            }

            if (structures.get(position).isReadOnly()) {
                activityPresenter.setViewEnabled(groupLayout, false);
            } else {
                activityPresenter.setViewEnabled(groupLayout, true);
            }

            // This comes after the read-only check on purpose, so results for "FromAddContact"
            // make even read-only fields editable.
            if(arguments!=null) {
                String fromType = arguments.getString("ResultFor");
                if (fromType != null && fromType.equalsIgnoreCase("FromAddContact")) {
                    activityPresenter.setViewEnabled(groupLayout, true);
                }
            }

            try {
                LinearLayout linearLayoutAudio = (LinearLayout) interfaceLayout.findViewById(R.id.audio_input_layout);
                if (structures.get(position).isAudioEnabled()) {
                    linearLayoutAudio.setVisibility(View.VISIBLE);
                    if (structures.get(position).getSubLabel() != null && structures.get(position).getSubLabel().length() != 0) {
                        TextView txtSubTitle = (TextView) interfaceLayout.findViewById(R.id.text_sub_label);
                        txtSubTitle.setText(structures.get(position).getSubLabel());
                    }
                } else {
                    linearLayoutAudio.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            TextInputLayout address1Layout = (TextInputLayout) interfaceLayout.findViewById(R.id.input_layout_address1);
            TextInputLayout address2Layout = (TextInputLayout) interfaceLayout.findViewById(R.id.input_layout_address2);
            TextInputLayout cityLayout = (TextInputLayout) interfaceLayout.findViewById(R.id.input_layout_city);
            TextInputLayout stateLayout = (TextInputLayout) interfaceLayout.findViewById(R.id.input_layout_state);
            TextInputLayout postalLayout = (TextInputLayout) interfaceLayout.findViewById(R.id.input_layout_postal_code);
            TextInputLayout countryLayout = (TextInputLayout) interfaceLayout.findViewById(R.id.input_layout_country);
            EditText edtAddress1 = (EditText) interfaceLayout.findViewById(R.id.et_address1);
            EditText edtAddress2 = (EditText) interfaceLayout.findViewById(R.id.et_address2);
            EditText edtCity = (EditText) interfaceLayout.findViewById(R.id.et_city);
            EditText edtState = (EditText) interfaceLayout.findViewById(R.id.et_state);
            EditText edtPostal = (EditText) interfaceLayout.findViewById(R.id.et_postal_code);
            EditText edtCountry = (EditText) interfaceLayout.findViewById(R.id.et_country);

            // Address1 always gets these listeners, even when the structure has no address1.
            updateIconVisibility(position, interfaceLayout, address1Layout);
            attachFieldListeners(edtAddress1, position, "", address1Layout);

            if (structures.get(position).hasAddress1()) {
                address1Layout.setVisibility(View.VISIBLE);
                edtAddress1.setText(structures.get(position).getAddress1());
                // Each watcher is attached after setText, so filling in the stored value does not
                // trigger it.
                edtAddress1.addTextChangedListener(new FieldTextWatcher(position, "address1", edtAddress1, address1Layout));
            }

            if (structures.get(position).hasAddress2()) {
                address2Layout.setVisibility(View.VISIBLE);
                edtAddress2.setText(structures.get(position).getAddress2());
                edtAddress2.addTextChangedListener(new FieldTextWatcher(position, "address2", edtAddress2, address2Layout));
            }

            if (structures.get(position).hasCity()) {
                cityLayout.setVisibility(View.VISIBLE);
                edtCity.setText(structures.get(position).getCity());
                edtCity.addTextChangedListener(new FieldTextWatcher(position, "city", edtCity, cityLayout));
            }

            if (structures.get(position).hasState()) {
                stateLayout.setVisibility(View.VISIBLE);
                edtState.setText(structures.get(position).getState());
                edtState.addTextChangedListener(new FieldTextWatcher(position, "state", edtState, stateLayout));
            }
            if (structures.get(position).hasPincode()) {
                postalLayout.setVisibility(View.VISIBLE);
                edtPostal.setText(structures.get(position).getPincode());
                edtPostal.addTextChangedListener(new FieldTextWatcher(position, "pincode", edtPostal, postalLayout));
            }

            if (structures.get(position).hasCountry()) {
                countryLayout.setVisibility(View.VISIBLE);
                edtCountry.setText(structures.get(position).getCountry());
                edtCountry.addTextChangedListener(new FieldTextWatcher(position, "country", edtCountry, countryLayout));
            }
            try {
                // Fresh ids keep repeated address cards from sharing the layout's ids. The fixed
                // keys in viewIds mean each new address card replaces the previous card's entries.
                // This has its own try so an id failure does not drop the card.
                edtAddress1.setId(View.generateViewId());
                viewIds.put("Address1", edtAddress1.getId());

                edtAddress2.setId(View.generateViewId());
                viewIds.put("Address2", edtAddress2.getId());

                edtCity.setId(View.generateViewId());
                viewIds.put("City", edtCity.getId());

                edtState.setId(View.generateViewId());
                viewIds.put("State", edtState.getId());

                edtPostal.setId(View.generateViewId());
                viewIds.put("Pincode", edtPostal.getId());

                edtCountry.setId(View.generateViewId());
                viewIds.put("Country", edtCountry.getId());
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Appends a basic card to the read-only container and returns its inner child layout.
     */
    public ViewGroup addBasicCard() {

        View layoutCard = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.forms_basic_card, null);

        lnrOnlyViewContainer.addView(layoutCard);

        LinearLayout lnr = (LinearLayout) layoutCard.findViewById(R.id.lnr_layout_card_child);

        return lnr;
    }



    /**
     * Save point for the form: it writes field values and pending values through the presenter.
     */
    @Override
    public void onSuccess() {
        try {
            Timber.d("colValue " + "loadInBackground " + "Activityfragment onPauseFragment  ");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The save runs only for a valid task in an editable stage. Each save has its own try, so
        // pending values are still stored when saving the field values fails.
        try {
            // Only tasks in stage 0, 1 or 3 still take edits
            if (taskMetaData.isValid() && (taskMetaData.getStage() == 3 ||
                    taskMetaData.getStage() == 1 || taskMetaData.getStage() == 0)) {

                try {
                    activityPresenter.saveValues(structures,false,
                            formDataJson, containerLayout, autoFillEnabled);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    activityPresenter.updateAcCollection(pendingValues, taskMetaData.getUnq_id());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds a collection search card. Tapping either the label or the search row opens the search
     * and records this card's id in activeContainerId.
     */
    @Override
    public void showPageSaved(final int position) {
        try {

            needsContainer = true;

            final ViewGroup groupLayout = addCardContainer();

            View interfaceLayout = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.interface_collection_search, null);

            groupLayout.addView(interfaceLayout);
            // The card id comes from the structure so the tap handlers can report it through
            // activeContainerId.
            groupLayout.setId(structures.get(position).getViewId());

            final TextView textView =
                    (TextView) interfaceLayout.findViewById(R.id.text_label);
            textView.setText(DeviceUtils.capitalize(structures.get(position).getLabel()));

            // Read-only fields are disabled unless the arguments below re-enable them.
            if (structures.get(position).isReadOnly()) {
                activityPresenter.setViewEnabled(groupLayout, false);
            } else {
                activityPresenter.setViewEnabled(groupLayout, true);
            }

            try {
                if (arguments != null) {
                    String fromType = arguments.getString("ResultFor");
                    if (fromType != null && fromType.equalsIgnoreCase("FromAddContact")) {
                        activityPresenter.setViewEnabled(groupLayout, true);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (structures.get(position).isVisible()) {
                groupLayout.setVisibility(View.VISIBLE);
                applyParentMargins(groupLayout);
            } else {
                groupLayout.setVisibility(View.GONE);
                fillParentWidth(groupLayout);
            }

            updateIconVisibility(position, interfaceLayout, null);

            final LinearLayout layout = (LinearLayout) interfaceLayout.findViewById(R.id.lnr_layout_search);


            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openCollectionSearch(structures.get(position));
                    activeContainerId = groupLayout.getId();
                }
            });

            // The close icon view must be a MaterialIconView for this cast to succeed.
            final ImageView iconClose = (MaterialIconView) interfaceLayout.findViewById(R.id.ic_close_icon);

            // The close icon is shown only when data is stored for this collection
            final String collectionIdKey = prefsDataManager.getOrganization().concat(structures.get(position).getCollectionName());
            if (activityPresenter.hasSavedCollection(collectionIdKey)) {
                iconClose.setVisibility(View.VISIBLE);
            } else {
                iconClose.setVisibility(View.GONE);
            }
            iconClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Hiding the icon first keeps it hidden even if the clear below fails.
                        v.setVisibility(View.GONE);
                        // lastValue is captured before the clear so showCollectionOnSuccess
                        // receives the name of the collection just cleared.
                        lastValue = structures.get(position).getCollectionName();
                        applyCollectionData(null, true);
                        showCollectionOnSuccess(lastValue);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openCollectionSearch(structures.get(position));
                    activeContainerId = groupLayout.getId();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * Fragment that builds the cards of one form page (audio and name fields) and turns the page
     * navigation buttons on or off by task stage.
     */
    Button deleteButton;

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
                        Timber.d("slidingview recording button clicked.");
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

            // Tapping the image area does the same as pressing this card's record/play button,
            // because the action comes from that button's label.
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {

                        final String action = "" + ((Button) container.findViewById(R.id.btn_record)).getText();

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

    /*
     * Fragment that builds dynamic form rows one at a time, each method adding the widget for the
     * structure at the given position. The position must index into structures, and fieldValues must
     * be set before any field listener fires.
     */

    @Override
    public void showSubmitResult(int position) {
        try {
            // This check runs before addTextField so the new card exists before anything is placed
            // in it.
            if (needsContainer) {
                ViewGroup viewGroup = addCardContainer();
                currentGroup = viewGroup;
                applyParentMargins(viewGroup);
                needsContainer = false;
            }
            addTextField(position);

            LayoutInflater inflater = (LayoutInflater) getActivity()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.interface_date, null);
            currentGroup.addView(view);
            // The row takes the structure's group id. The EditText then gets a fresh generated id,
            // so two date rows never clash on the inner id.
            view.setId(structures.get(position).getViewGroupId());

            TextInputLayout textInputLayout = view.findViewById(R.id.text_input_layout);
            EditText editText = view.findViewById(R.id.et_date);
            editText.addTextChangedListener(new FieldTextWatcher(position, "", null, null));
            // The field opens a picker instead of accepting typed text, so the soft keyboard is
            // dismissed both here and on every tap.
            KeyboardUtils.hideKeyboard(getActivity());
            attachFieldListeners(editText, position, "", textInputLayout);

            textInputLayout.setHint(structures.get(position).getLabelName());
            editText.setText(structures.get(position).getColumnValue());
            editText.setId(View.generateViewId());
            viewIds.put(structures.get(position).getLabelName() + "", editText.getId());

            if (structures.get(position).isDisabled()) {
                textInputLayout.setEnabled(false);
            } else {
                textInputLayout.setEnabled(true);
            }

            // This runs after the disabled check, so it can override that check.
            enableIfFromAddContact(textInputLayout);

            if (structures.get(position).isVisible()) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }

            updateIconVisibility(position, view, textInputLayout);

            editText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        KeyboardUtils.hideKeyboard(getActivity());
                        Timber.d("onClick date  " + structures.get(position).getInterfaceSubType());
                        // A sub-type of "date" gets a date picker, bounded by the structure's min
                        // and max length values. "time" gets a time picker, and any other value
                        // gets a combined date-time picker. A null sub-type throws here and is
                        // swallowed by the catch below.
                        if (structures.get(position).getInterfaceSubType().equalsIgnoreCase("date")) {
                            DateTimePickers.showDatePicker(view, structures.get(position).getDateFormat(), getActivity(), structures.get(position).getMinLength(), structures.get(position).getMaxLength());
                        } else if (structures.get(position).getInterfaceSubType().equalsIgnoreCase("time")) {
                            DateTimePickers.showTimePicker(view, structures.get(position).getDateFormat(), getActivity());
                        } else {
                            DateTimePickers.showDateTimePicker(view, structures.get(position).getDateFormat(), getActivity());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            });

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    @Override
    public void showPageError(int position) {
        try {
            // Unlike the date row, the video row always gets a card of its own. needsContainer
            // tells the next inline field to open a fresh one rather than reuse currentGroup.
            addVideoField2(position);
            needsContainer = true;

            ViewGroup viewGroup = addCardContainer();
            LayoutInflater inflater = (LayoutInflater) getActivity()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View view = inflater.inflate(R.layout.interface_video, null);
            viewGroup.addView(view);
            // Here the id goes on the card container, not the inflated row as in the date field.
            viewGroup.setId(structures.get(position).getViewGroupId());

            TextView imageLabel = view.findViewById(R.id.text_image_label);
            imageLabel.setText(DeviceUtils.capitalize(structures.get(position).getLabelName()));

            Button recordButton = view.findViewById(R.id.btn_record);
            Button deleteButton = view.findViewById(R.id.btn_delete);
            TextView vidSize = view.findViewById(R.id.video_file_size);
            ImageView videoPreview = view.findViewById(R.id.ic_video_preview);
            MaterialIconView materialIconView = view.findViewById(R.id.ic_play);
            RelativeLayout relativeLayoutPlay = view.findViewById(R.id.ic_play_bg);
            RelativeLayout imageLayout = view.findViewById(R.id.imageLayout);

            videoPreview.setImageDrawable(IconDrawables.createSizedIcon(getActivity(), MaterialDrawableBuilder.IconValue.VIDEO, "#ffffff"));

            try {
                TextView errorText = view.findViewById(R.id.text_error);
                // The info text reuses the error TextView, shown in the label colour rather than
                // as an error.
                if (structures.get(position).hasInfo()) {
                    errorText.setVisibility(View.VISIBLE);
                    errorText.setText(structures.get(position).getInfo() + "");
                    errorText.setTextColor(getActivity().getResources().getColor(R.color.colorLabel));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            updateIconVisibility(position, view, null);

            if (structures.get(position).isDisabled()) {
                activityPresenter.setViewsEnabled(view, false);
                recordButton.setTextColor(getActivity().getResources().getColor(R.color.colorDisable));
                deleteButton.setTextColor(getActivity().getResources().getColor(R.color.colorDisable));
            } else {
                activityPresenter.setViewsEnabled(view, true);
                recordButton.setTextColor(getActivity().getResources().getColor(R.color.colorGreen));
                deleteButton.setTextColor(getActivity().getResources().getColor(R.color.colorRed));
            }

            try {
                if (arguments != null) {
                    String ResultFor = arguments.getString("ResultFor");
                    // A form opened from add-contact re-enables the controls even when the
                    // structure is disabled, so this must run after the disabled block.
                    if (ResultFor != null && ResultFor.equalsIgnoreCase("FromAddContact")) {
                        activityPresenter.setViewsEnabled(view, true);
                        recordButton.setTextColor(getActivity().getResources().getColor(R.color.colorGreen));
                        deleteButton.setTextColor(getActivity().getResources().getColor(R.color.colorRed));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (structures.get(position).isVisible()) {
                view.setVisibility(View.VISIBLE);
                // A hidden row keeps its card but drops the card margins, so it leaves no visible
                // gap.
                applyParentMargins(viewGroup);
            } else {
                view.setVisibility(View.GONE);
                fillParentWidth(viewGroup);
            }

            try {
                String col_value = structures.get(position).getColumnValue();
                Timber.d("getBitmapFromVideoURL  col_value " + col_value);
                // Only an existing recording switches the card into playback mode
                if (col_value != null && col_value.length() != 0) {
                    if (col_value.startsWith("http://") || col_value.startsWith("https://")) {
                        activityPresenter.loadImageAsync(col_value, videoPreview, materialIconView);
                        // This clears the placeholder video icon set earlier. The preview is left
                        // for the async load to fill.
                        videoPreview.setImageBitmap(null);
                        materialIconView.setVisibility(View.VISIBLE);
                        relativeLayoutPlay.setVisibility(View.VISIBLE);
                        try {
                            // The size is formatted with grouping and two decimals. For example,
                            // 1234.5 becomes "1,234.50", shown as "1,234.50 MB".
                            String sizeText = String.format("%,.2f", FileUtils.getFileSizeMb(col_value));
                            Timber.d("vidosize " + sizeText);
                            vidSize.setText(sizeText + " MB");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        // A value without an http or https prefix is treated as a file name under
                        // internal storage and resolved to a full path first.
                        videoPreview.setImageBitmap(activityPresenter.getVideoThumbnail(FileUtils.getInternalFilePath(getActivity(), col_value)));
                        materialIconView.setVisibility(View.VISIBLE);
                        relativeLayoutPlay.setVisibility(View.VISIBLE);
                        try {
                            String vid_size = String.format("%,.2f", FileUtils.getFileSizeMb(FileUtils.getInternalFilePath(getActivity(), col_value)));
                            Timber.d("vidosize 11 " + vid_size);
                            vidSize.setText(vid_size + " MB");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    recordButton.setVisibility(View.VISIBLE);
                    try {
                        if (taskMetaData.isValid()) {
                            // At stage 5 the play button is re-enabled and turned green even if
                            // the field was disabled above.
                            if (taskMetaData.getStage() == 5) {
                                recordButton.setTextColor(getActivity().getResources().getColor(R.color.colorGreen));
                                recordButton.setEnabled(true);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The button text is the mode switch. The click handler compares against this
                    // exact string to choose between play and record.
                    recordButton.setText(getString(R.string.text_play));
                    deleteButton.setText(getString(R.string.text_delete));
                    deleteButton.setVisibility(View.VISIBLE);
                    vidSize.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                recordButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View buttonview) {
                        // The text is compared with the localised "play" string, so changing the
                        // label text or its resource changes which branch runs. Play is only shown
                        // while a value exists, and delete switches back to Record, so the column
                        // value is non-empty here.
                        if (((Button) buttonview).getText().toString().equalsIgnoreCase(getString(R.string.text_play))) {
                            String columnValue = structures.get(position).getColumnValue();
                            String videoPath;
                            if (columnValue.startsWith("https://") || columnValue.startsWith("http://")) {
                                videoPath = columnValue;
                            } else {
                                videoPath = FileUtils.getInternalFilePath(getActivity(), columnValue);
                            }
                            Intent i = new Intent(getActivity(), VideoPlayerActivity.class);
                            i.putExtra(AppConstants.param1Key, structures.get(position).getLabelName());
                            i.putExtra(AppConstants.param2Key, videoPath);
                            startActivity(i);
                        } else {
                            try {
                                VideoConfig videoConfig = activityPresenter.buildVideoConfig(structures.get(position), taskMetaData);
                                Timber.d("clickedlabel " + videoConfig.getLabelName());

                                // Both camera activities are started with the same request code
                                // 369. The result handler must accept that code whichever one was
                                // chosen.
                                if (io.github.memfis19.annca.internal.utils.CameraHelper.hasCamera2(getActivity())) {
                                    Intent intent = new Intent(getActivity(), VideoCamera2Activity.class);
                                    intent.putExtra(AppConstants.param1Key, videoConfig);
                                    startActivityForResult(intent, 369);
                                } else {
                                    Intent intent = new Intent(getActivity(), VideoCameraActivity.class);
                                    intent.putExtra(AppConstants.param1Key, videoConfig);
                                    startActivityForResult(intent, 369);
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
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
                    public void onClick(View recordbutton) {
                        // Unlike the record button, the card tap decides by the stored value
                        // itself. Null and empty both lead to recording.
                        String col_value = structures.get(position).getColumnValue();
                        if (col_value != null) {
                            if (col_value.length() != 0) {
                                String videoPath;
                                if (col_value.startsWith("https://") || col_value.startsWith("http://")) {
                                    videoPath = col_value;
                                } else {
                                    videoPath = FileUtils.getInternalFilePath(getActivity(), col_value);
                                }
                                Intent i = new Intent(getActivity(), VideoPlayerActivity.class);
                                i.putExtra(AppConstants.param1Key, structures.get(position).getLabelName());
                                i.putExtra(AppConstants.param2Key, videoPath);
                                startActivity(i);
                            } else {
                                try {
                                    VideoConfig videoConfig = activityPresenter.buildVideoConfig(structures.get(position), taskMetaData);
                                    if (io.github.memfis19.annca.internal.utils.CameraHelper.hasCamera2(getActivity())) {
                                        Intent intent = new Intent(getActivity(), VideoCamera2Activity.class);
                                        intent.putExtra(AppConstants.param1Key, videoConfig);
                                        startActivityForResult(intent, 369);
                                    } else {
                                        Intent intent = new Intent(getActivity(), VideoCameraActivity.class);
                                        intent.putExtra(AppConstants.param1Key, videoConfig);
                                        startActivityForResult(intent, 369);
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        } else {
                            try {
                                VideoConfig videoConfig = activityPresenter.buildVideoConfig(structures.get(position), taskMetaData);
                                if (io.github.memfis19.annca.internal.utils.CameraHelper.hasCamera2(getActivity())) {
                                    Intent intent = new Intent(getActivity(), VideoCamera2Activity.class);
                                    intent.putExtra(AppConstants.param1Key, videoConfig);
                                    startActivityForResult(intent, 369);
                                } else {
                                    Intent intent = new Intent(getActivity(), VideoCameraActivity.class);
                                    intent.putExtra(AppConstants.param1Key, videoConfig);
                                    startActivityForResult(intent, 369);
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }


            try {
                deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // This hides the delete button itself. It reappears only when a recording
                        // is made again.
                        view.setVisibility(View.GONE);
                        videoPreview.setImageDrawable(IconDrawables.createSizedIcon(getActivity(), MaterialDrawableBuilder.IconValue.VIDEO, "#ffffff"));
                        materialIconView.setVisibility(View.GONE);
                        relativeLayoutPlay.setVisibility(View.GONE);
                        recordButton.setText(getString(R.string.text_record));

                        // The value is cleared in both the structure and fieldValues so the
                        // redrawn form and the submitted values agree.
                        structures.get(position).setColumnValue("");
                        fieldValues.put(structures.get(position).getColumnName(), "");

                        // The stored file record is keyed as the task's unique id and the column
                        // name joined by "_". For example, id 42 and column site_video give
                        // "42_site_video".
                        activityPresenter.clearFileRecord(taskMetaData.getUnq_id() + "_" + structures.get(position).getColumnName());


                        vidSize.setVisibility(View.GONE);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }


        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /*
     * Builds a dynamic form from ActivityStructure entries, adding one view per position into
     * containerLayout. The show* methods index structures by position, so the list must be filled
     * before any of them runs.
     */

  // primitive data types
  private int loadCount = 0;

  /**
   * On failure, loadCount goes back to 0.
   */
  @Override
  public void onFailure() {
    try {
      Timber.d("loadInBackground Activityfragment onResumeFragment  ");
      this.loadCount = 0;
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void showNavigation(int position) {
    try {
      // The next field method sees this flag and opens a new card, so inputs never land inside the
      // button's container.
      this.needsContainer = true;
      this.currentGroup = addCardContainer();
      // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
      LayoutInflater inflater = (LayoutInflater) this.getActivity().getSystemService("layout_inflater");
      // With a null root, the layout's own root params are not applied, and the view takes the
      // params assigned by addView.
      View button_interface = inflater.inflate(R.layout.interface_button, null);
      this.currentGroup.addView(button_interface);
      // The card carries the structure's view-group id. showStructure later finds it by that id to
      // show the resend and refresh controls.
      this.currentGroup.setId(this.structures.get(position).getViewGroupId());
      Button button_interface1 = (Button) button_interface.findViewById(R.id.button_interface);
      button_interface1.setText(DeviceUtils.capitalize(this.structures.get(position).getLabelName()));
      ProgressBar progressBar = (ProgressBar) button_interface.findViewById(R.id.progress_indicator);
      // Hidden navigation is collapsed with GONE and stretched to full width instead of given
      // margins.
      if (this.structures.get(position).isVisible()) {
        this.currentGroup.setVisibility(View.VISIBLE);
        applyParentMargins(this.currentGroup);
      } else {
        this.currentGroup.setVisibility(View.GONE);
        fillParentWidth(this.currentGroup);
      }
      if (this.structures.get(position).isDisabled()) {
        this.activityPresenter.setViewsEnabled(this.currentGroup, false);
      } else {
        this.activityPresenter.setViewsEnabled(this.currentGroup, true);
      }
      button_interface1.setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {
          try {
            // Clicks are ignored while buttonClicksEnabled is false, which is its initial value.
            if (ActivityNewFragment.this.buttonClicksEnabled) {
              Timber.d("button_interface event triggered " + position);
              String communication_field;
              // A null or non-"external" api type goes straight to onStructureTap. "external"
              // first needs the communication field filled in.
              if (ActivityNewFragment.this.structures.get(position).getApiType() != null) {
                if (ActivityNewFragment.this.structures.get(position).getApiType().equalsIgnoreCase("external")) {
                  communication_field = ActivityNewFragment.this.structures.get(position).getApiCommunicationField();
                  // viewIds maps a field's label to its generated EditText id. If the
                  // communication field label was never registered, unboxing the null Integer
                  // throws and the outer catch drops the click without showing anything.
                  int field_id = ActivityNewFragment.this.viewIds.get(communication_field);
                  EditText communication_et = ActivityNewFragment.this.containerLayout.findViewById(field_id);
                  String communication_text = "" + communication_et.getText();
                  if (communication_text == null) {
                    ActivityNewFragment.this.showError(communication_field + " " + (ActivityNewFragment.this.getActivity().getString(R.string.error_required_api_communication_field)));
                    return;
                  }
                  // An empty communication field shows an error and sends nothing, leaving the
                  // button enabled.
                  if (communication_text.length() == 0) {
                    ActivityNewFragment.this.showError(communication_field + " " + (ActivityNewFragment.this.getActivity().getString(R.string.error_required_api_communication_field)));
                    return;
                  }
                  try {
                    // The button is disabled before sending, so further taps are not delivered
                    // while the request runs.
                    button_interface1.setEnabled(false);
                    progressBar.setVisibility(View.VISIBLE);
                    button_interface1.setBackgroundColor(ActivityNewFragment.this.getActivity().getResources().getColor(R.color.colorDisable));
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("id", "" + ActivityNewFragment.this.structures.get(position).getApi());
                    jsonObject.put("communication", "" + ActivityNewFragment.this.structures.get(position).getApiCommunication());
                    jsonObject.put("communication_to", "" + communication_et.getText());
                    ActivityNewFragment activityNewFragment = ActivityNewFragment.this;
                    activityNewFragment.activityPresenter.sendExternalRequest(jsonObject, activityNewFragment.structures.get(position));
                  } catch (JSONException e) {
                    e.printStackTrace();
                  } catch (Exception e) {
                    e.printStackTrace();
                  }
                } else {
                  button_interface1.setEnabled(false);
                  progressBar.setVisibility(View.VISIBLE);
                  button_interface1.setBackgroundColor(ActivityNewFragment.this.getActivity().getResources().getColor(R.color.colorDisable));
                  ActivityNewFragment.this.onStructureTap(position);
                }
              } else {
                button_interface1.setEnabled(false);
                progressBar.setVisibility(View.VISIBLE);
                button_interface1.setBackgroundColor(ActivityNewFragment.this.getActivity().getResources().getColor(R.color.colorDisable));
                ActivityNewFragment.this.onStructureTap(position);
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
  }

  /**
   * Adds a numeric field with integer or decimal input, optional audio sub label, barcode scan and
   * arithmetic expression support.
   */
  @Override
  public void showUploadProgress(int position) {
    try {
      addTextField(position);
      if (needsContainer) {
        currentGroup = addCardContainer();
        applyParentMargins(currentGroup);
        needsContainer = false;
      }
      // Inflate numeric
      LayoutInflater inflaterEdtLatLog = (LayoutInflater) this.getActivity().getSystemService("layout_inflater");
      View multiText = inflaterEdtLatLog.inflate(R.layout.interface_numeric, null);
      this.currentGroup.addView(multiText);
      multiText.setId(this.structures.get(position).getViewGroupId());
      // Create text input layout
      TextInputLayout createTextInputLayout = multiText.findViewById(R.id.text_input_layout);
      // Create EditText
      EditText et_numeric = multiText.findViewById(R.id.et_numeric);

      try {
        Button btn_verify = multiText.findViewById(R.id.btn_verify);
        btn_verify.setTag(R.string.btn_hash_verify);
      } catch (Exception e) {
        e.printStackTrace();
      }

      try {
        LinearLayout audio_input_layout = multiText.findViewById(R.id.audio_input_layout);
        if (this.structures.get(position).isAudio()) {
          audio_input_layout.setVisibility(View.VISIBLE);
          if (this.structures.get(position).getSubLabel() != null && this.structures.get(position).getSubLabel().length() != 0) {
            TextView text_sub_label = multiText.findViewById(R.id.text_sub_label);
            text_sub_label.setText(this.structures.get(position).getSubLabel());
          }
        } else {
          audio_input_layout.setVisibility(View.GONE);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }


      // Every inflation of this layout reuses R.id.et_numeric. A fresh id lets findViewById under
      // containerLayout reach this exact field, and the label maps are keyed to it. A repeated
      // label overwrites the earlier entry.
      et_numeric.setId(View.generateViewId());
      this.viewIds.put("" + this.structures.get(position).getLabelName(), et_numeric.getId());

      final FieldTextWatcher fieldTextWatcher = new FieldTextWatcher(position, "", et_numeric,
          createTextInputLayout);
      et_numeric.addTextChangedListener(fieldTextWatcher);
      attachFieldListeners(et_numeric, position, "", createTextInputLayout);
      createTextInputLayout.setHint(DeviceUtils.capitalize(this.structures.get(position).getLabelName()));
      // This runs after FieldTextWatcher is attached, so it sees the stored value. It also runs
      // before the key listener and decimal filter are set, so they do not trim that value. The
      // arithmetic watcher is attached later and does not run for it.
      et_numeric.setText(this.structures.get(position).getColumnValue());
      // A null sub type throws here, and the outer catch skips the rest of this field's setup. The
      // view stays added but unconfigured.
      if (this.structures.get(position).getInterfaceSubType().equalsIgnoreCase("int")) {
        // Integer fields accept digits only, so neither a sign nor a decimal point can be typed.
        et_numeric.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
      } else {
        // A decimal point of 0 falls back to 2 places: a setting of 3 allows "1.234", while 0
        // allows "1.23".
        int decimalPoints = (this.structures.get(position).getDecimalPoint() == 0) ? 2
            : this.structures.get(position).getDecimalPoint();
        et_numeric.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
        et_numeric.setFilters(
            new InputFilter[]{new DecimalDigitsInputFilter(decimalPoints)
            });
      }
      if (this.structures.get(position).isDisabled()) {
        createTextInputLayout.setEnabled(false);
      } else {
        createTextInputLayout.setEnabled(true);
      }
      // This runs after the disabled check so an add-contact flow can re-enable a field the
      // structure marks disabled.
      enableIfFromAddContact(createTextInputLayout);

      if (this.structures.get(position).isVisible()) {
        multiText.setVisibility(View.VISIBLE);
      } else {
        multiText.setVisibility(View.GONE);
      }
      try {
        Button scan_barcode = multiText.findViewById(R.id.scan_barcode);
        scan_barcode.setTag(R.drawable.ic_qrcode);
      } catch (Exception e) {
        e.printStackTrace();
      }
      try {
        if (this.structures.get(position).isBarCode()) {
          try {
            setupScanButton(multiText, et_numeric);
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
      this.updateIconVisibility(position, multiText, createTextInputLayout);

      try {
        // Arithmetic fields also record their expression, target view id and sub type for the
        // evaluating watcher below.
        if (this.structures.get(position).isArithmeticField()) {
          try {
            JSONObject jsonObject_exp = new JSONObject();
            jsonObject_exp.put("exp", this.structures.get(position).getExpression());
            jsonObject_exp.put("view_id", et_numeric.getId());
            jsonObject_exp.put("type", this.structures.get(position).getInterfaceSubType());
            this.arithmeticFieldsMap.put(jsonObject_exp);

          } catch (JSONException e) {
            e.printStackTrace();
          }
          this.audioFileNames.add(this.structures.get(position).getLabelName());
        }
        // Every numeric field is registered by label, arithmetic or not, so any of them can be an
        // operand in an expression.
        this.arithmeticFieldsLabels.put(this.structures.get(position).getLabelName(), et_numeric.getId());
      } catch (Exception e) {
        e.printStackTrace();
      }

      // Re-evaluates every arithmetic expression that refers to this field's label
      et_numeric.addTextChangedListener(new android.text.TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int case_number_length, int count) {
        }

        // Runs on every edit of a numeric field. Each registered expression that mentions this
        // field's label gets every known {{label}} replaced by that field's current text. The
        // result goes to CurrencyFormatter and is written into the expression's own field. For
        // example, "{{qty}}*{{rate}}" with qty "3" and rate "4" becomes "3*4" before formatting.
        @Override
        public void onTextChanged(CharSequence s, int start, int case_number_length, int count) {


          try {

            if (ActivityNewFragment.this.arithmeticFieldsMap.length() != 0) {

              Timber.d("expression arithmeticFieldsMap " + ActivityNewFragment.this.arithmeticFieldsMap);
              Timber.d("expression arithmeticFieldsLabels " + ActivityNewFragment.this.arithmeticFieldsLabels);

              for (int i = 0; i < ActivityNewFragment.this.arithmeticFieldsMap.length(); i++) {

                String key_exp = "" + ActivityNewFragment.this.arithmeticFieldsMap.getJSONObject(i).getString("exp");

                // This is a plain substring match on the raw label. An expression is also
                // recomputed when one of its labels merely contains this label, e.g. "qty" inside
                // "{{qty_total}}".
                if (key_exp.contains(ActivityNewFragment.this.structures.get(position).getLabelName())) {

                  // All registered numeric labels are substituted, not just the edited one. An
                  // empty field contributes an empty string, and labels missing from the map stay
                  // as {{...}} in the text.
                  for (Map.Entry<String, Integer> entry : ActivityNewFragment.this.arithmeticFieldsLabels.entrySet()) {

                    String exp_label = "{{" + entry.getKey() + "}}";
                    Timber.d("expression exp_label " + exp_label);
                    Integer id = Integer.parseInt("" + entry.getValue());
                    EditText number_editText = ActivityNewFragment.this.containerLayout.findViewById(id);
                    Timber.d("expression editText1 " + number_editText.getText());
                    key_exp = key_exp.replace(exp_label.trim(), "" + number_editText.getText());
                    Timber.d("expression key_exp 11 " + key_exp);
                  }

                  Timber.d("expression key_exp evaluate " + key_exp);
                  String value = CurrencyFormatter.formatCurrency(key_exp);
                  Timber.d("expression value " + value);

                  // view_id was stored as an int. getString returns its text, which is parsed back
                  // into the view id.
                  Integer id = Integer.parseInt("" + ActivityNewFragment.this.arithmeticFieldsMap.getJSONObject(i)
                      .getString("view_id"));
                  Timber.d("expression value int id " + id);
                  EditText number_editText = ActivityNewFragment.this.containerLayout.findViewById(id);

                  try {
                    if (value.endsWith(".00")) {
                      Timber.d("expression value type " + ActivityNewFragment.this.arithmeticFieldsMap.getJSONObject(i)
                          .getString("type"));
                      if (ActivityNewFragment.this.arithmeticFieldsMap.getJSONObject(i).getString("type")
                          .equalsIgnoreCase("int")) {
                        // A ".00" result in an "int" field is cut to its whole part, e.g. "12.00"
                        // becomes 12. Any other result keeps the formatter's text.
                        Double input = Double.parseDouble(value);
                        int int_value = input.intValue();
                        Timber.d("expression value value " + int_value);
                        // Writing into the target fires that field's own watchers, so a result can
                        // feed further expressions that use the target's label.
                        number_editText.setText(int_value + "");
                      } else {
                        number_editText.setText(value);
                      }
                    } else {
                      number_editText.setText(value);
                    }
                  } catch (Exception e) {
                    // If the formatted value cannot be parsed as a double, it is written
                    // unchanged.
                    e.printStackTrace();
                    number_editText.setText(value);
                  }
                }
              }
            }
          } catch (Exception e) {
            e.printStackTrace();
          }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
      });

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Adds a currency field, masked when the task stage allows it.
   */
  @Override
  public void showRecordProgress(int position) {
    try {
      if (needsContainer) {
        this.currentGroup = addCardContainer();
        applyParentMargins(currentGroup);
        needsContainer = false;
      }
      addTextField(position);
      // Inflate currency
      LayoutInflater inflaterEdtLatLog = (LayoutInflater) this.getActivity().getSystemService("layout_inflater");
      View multiText = inflaterEdtLatLog.inflate(R.layout.interface_currency, null);
      this.currentGroup.addView(multiText);
      multiText.setId(this.structures.get(position).getViewGroupId());
      // Create text input layout
      TextInputLayout createTextInputLayout = multiText.findViewById(R.id.text_input_layout);

      // Create EditText
      EditText et_currency = multiText.findViewById(R.id.et_currency);
      et_currency.setId(View.generateViewId());
      this.viewIds.put("" + this.structures.get(position).getLabelName(), et_currency.getId());
      String etMask = "";
      try {
        // A mask is applied only when the task metadata is valid and its stage is not 5.
        // Otherwise, or if mask setup throws, etMask stays empty and attachFieldListeners receives
        // "".
        if (this.taskMetaData.isValid() && this.taskMetaData.getStage() != 5) {
          if (this.structures.get(position).isMaskInput()) {
            etMask = MaskedTextChangedListener.installOn(et_currency, "" + this.structures.get(position).getMask(),
                new MaskedTextChangedListener.ValueListener() {
                  @Override
                  public void onTextChanged(boolean b2, String s) {
                    String etMask = String.valueOf(b2);
                  }
                }).placeholder();
          } else {
            etMask = "";
          }
        } else {
          etMask = "";
        }
      } catch (Exception e) {
        e.printStackTrace();
      }

      final FieldTextWatcher fieldTextWatcher = new FieldTextWatcher(position, "", et_currency, createTextInputLayout);
      et_currency.addTextChangedListener(fieldTextWatcher);
      attachFieldListeners(et_currency, position, "" + etMask, createTextInputLayout);

      try {
        // Currency input keeps at most two decimal places, whatever the structure's decimal point
        // setting.
        et_currency.setFilters(
            new InputFilter[]{new DecimalDigitsInputFilter(2)
            });
      } catch (Exception e) {
        e.printStackTrace();
      }


      createTextInputLayout.setHint(DeviceUtils.capitalize(this.structures.get(position).getLabelName()));
      et_currency.setText(this.structures.get(position).getColumnValue());

      if (this.structures.get(position).isDisabled()) {
        createTextInputLayout.setEnabled(false);
      } else {
        createTextInputLayout.setEnabled(true);
      }
      enableIfFromAddContact(createTextInputLayout);

      if (this.structures.get(position).isVisible()) {
        multiText.setVisibility(View.VISIBLE);
      } else {
        multiText.setVisibility(View.GONE);
      }
      this.updateIconVisibility(position, multiText, createTextInputLayout);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Adds an email field, masked when the task stage allows it.
   */
  @Override
  public void showPlaybackState(int position) {

    try {

      addTextField(position);

      if (needsContainer) {
        currentGroup = addCardContainer();
        applyParentMargins(currentGroup);
        needsContainer = false;
      }

      // Inflate email
      LayoutInflater inflaterEdtLatLog = (LayoutInflater) this.getActivity().getSystemService("layout_inflater");
      View multiText = inflaterEdtLatLog.inflate(R.layout.interfaces_email, null);
      this.currentGroup.addView(multiText);
      multiText.setId(this.structures.get(position).getViewGroupId());

      // Create text input layout
      final TextInputLayout createTextInputLayout = multiText.findViewById(R.id.text_input_layout);

      // Create EditText

      final EditText et_email = multiText.findViewById(R.id.et_email);
      et_email.setId(View.generateViewId());

      this.viewIds.put("" + this.structures.get(position).getLabelName(), et_email.getId());

      try {
        Button btn_verify = multiText.findViewById(R.id.btn_verify);
        btn_verify.setTag(R.string.btn_hash_verify);
      } catch (Exception e) {
        e.printStackTrace();
      }

      try {
        LinearLayout audio_input_layout = multiText.findViewById(R.id.audio_input_layout);
        if (this.structures.get(position).isAudio()) {
          audio_input_layout.setVisibility(View.VISIBLE);
          if (this.structures.get(position).getSubLabel() != null && this.structures.get(position).getSubLabel().length() != 0) {
            TextView text_sub_label = multiText.findViewById(R.id.text_sub_label);
            text_sub_label.setText(this.structures.get(position).getSubLabel());
          }
        } else {
          audio_input_layout.setVisibility(View.GONE);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }

      String etMask = "";
      try {
        if (this.taskMetaData.isValid() && this.taskMetaData.getStage() != 5) {
          if (this.structures.get(position).isMaskInput()) {
            etMask = MaskedTextChangedListener.installOn(et_email, "" + this.structures.get(position).getMask(),
                new MaskedTextChangedListener.ValueListener() {
                  @Override
                  public void onTextChanged(boolean b2, String s) {
                    String etMask = String.valueOf(b2);
                  }
                }).placeholder();
          } else {
            etMask = "";
          }
        } else {
          etMask = "";
        }
      } catch (Exception e) {
        e.printStackTrace();
      }

      final FieldTextWatcher fieldTextWatcher = new FieldTextWatcher(position, "", et_email, createTextInputLayout);
      et_email.addTextChangedListener(fieldTextWatcher);
      attachFieldListeners(et_email, position, "" + etMask, createTextInputLayout);

      createTextInputLayout.setHint(DeviceUtils.capitalize(this.structures.get(position).getLabelName()));
      et_email.setText(this.structures.get(position).getColumnValue());

      if (this.structures.get(position).isDisabled()) {
        createTextInputLayout.setEnabled(false);
      } else {
        createTextInputLayout.setEnabled(true);
      }

      // Same rule inline: when ResultFor is "FromAddContact", the field is re-enabled even if the
      // structure disables it.
      if (this.arguments != null) {
        String resultFor = this.arguments.getString("ResultFor");
        if (resultFor != null) {
          if (resultFor.equalsIgnoreCase("FromAddContact")) {
            createTextInputLayout.setEnabled(true);
          }
        }
      }

      if (this.structures.get(position).isVisible()) {
        multiText.setVisibility(View.VISIBLE);
      } else {
        multiText.setVisibility(View.GONE);
      }

      this.updateIconVisibility(position, multiText, createTextInputLayout);

    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  /**
   * Called with the request id after an external request. It stores the id on the structure and
   * swaps that structure's submit controls for resend and refresh.
   */
  @Override
  public void showStructure(String req_id, ActivityStructure structure) {
    try {
      structure.setApiExternalRequestId(req_id);
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      // The structure must already have been rendered under containerLayout with this id.
      // Otherwise the lookup yields null and the catch leaves the screen unchanged.
      View multiText = this.containerLayout.findViewById(structure.getViewGroupId());
      final RelativeLayout layout_button_submit = multiText.findViewById(R.id.layout_button_submit);
      final LinearLayout layout_btn_refresh = multiText.findViewById(R.id.layout_btn_refresh);
      final Button b2 = multiText.findViewById(R.id.resend_btn);

      ProgressBar progressBar_resend = multiText.findViewById(R.id.progress_resend_btn);
      progressBar_resend.setVisibility(View.GONE);

      final Button b3 = multiText.findViewById(R.id.refresh_btn);
      final ProgressBar progressBar = multiText.findViewById(R.id.progress_refresh_btn);
      progressBar.setVisibility(View.GONE);

      layout_button_submit.setVisibility(View.GONE);
      layout_btn_refresh.setVisibility(View.VISIBLE);

      // Resend starts disabled, and only the timer below re-enables it.
      b2.setEnabled(false);
      b2.setBackgroundColor(getActivity().getResources().getColor(R.color.colorDisable));

      b2.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          try {

            JSONObject jsonObject = new JSONObject();
            // Resend sends only the stored req_id, while refresh also sends the api id.
            jsonObject.put("req_id", "" + req_id);
            ActivityNewFragment.this.activityPresenter.sendExternalRequestLogged(jsonObject, structure);

          } catch (JSONException e) {
            e.printStackTrace();
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      });

      b3.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          try {
            b3.setEnabled(false);
            progressBar.setVisibility(View.VISIBLE);
            b3.setBackgroundColor(getActivity().getResources().getColor(R.color.colorDisable));
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", "" + structure.getApi());
            jsonObject.put("req_id", "" + req_id);
            ActivityNewFragment.this.activityPresenter.sendProviderRequest(jsonObject, structure);
          } catch (JSONException e) {
            e.printStackTrace();
            // The refresh button is restored only when this handler throws. After a successful
            // send it stays disabled with the spinner shown.
            b3.setEnabled(true);
            progressBar.setVisibility(View.GONE);
            b3.setBackgroundColor(ActivityNewFragment.this.getActivity().getResources()
                .getColor(R.color.colorPrimaryDark));
          } catch (Exception e) {
            e.printStackTrace();
            b3.setEnabled(true);
            progressBar.setVisibility(View.GONE);
            b3.setBackgroundColor(ActivityNewFragment.this.getActivity().getResources()
                .getColor(R.color.colorPrimaryDark));
          }

        }
      });
      try {
        // 2 * 60 * 1000 = 120000 ms, two minutes, ticking every 100 ms. The label shows whole
        // seconds left, e.g. 119950 ms reads "119s". Each call replaces countDownTimer with the
        // new timer.
        countDownTimer = new CountDownTimer(2 * 60 * 1000, 100) {
          public void onTick(long millisUntilFinished) {
            try {
              String timer_text = millisUntilFinished / 1000 + "s";
              Timber.d("timer text " + timer_text);
              b2.setText(ActivityNewFragment.this.getActivity().getString(R.string.external_api_button_resend) + " "
                  + timer_text);
            } catch (Exception e) {
              e.printStackTrace();
            }
          }

          public void onFinish() {
            try {
              b2.setText("" + ActivityNewFragment.this.getActivity().getString(R.string.external_api_button_resend));
              b2.setEnabled(true);
              b2.setBackgroundColor(ActivityNewFragment.this.getActivity().getResources()
                  .getColor(R.color.colorPrimaryDark));
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        }.start();
      } catch (Exception e) {
        e.printStackTrace();
      }

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

    /*
     * Builds form cards from the ActivityStructure list into containerLayout. Every card's id is its
     * structure's viewGroupId, which is how later show, hide and enable calls find it.
     */

    String value = "";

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
                    Timber.d("performDependency showView on defaultactions");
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
                    Timber.d("performDependency hideView on defaultactions");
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
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View radioView = inflater.inflate(R.layout.interface_radio_group, null);
            container.addView(radioView);
            // The card takes the structure's viewGroupId so that showActivity can find it later
            // through containerLayout.findViewById.
            container.setId(structures.get(position).getViewGroupId());

            TextView title = radioView.findViewById(R.id.text_label);
            title.setText(DeviceUtils.capitalize(structures.get(position).getLabelName()));

            try {
                TextView text_error = radioView.findViewById(R.id.text_error);

                // The error text view is reused to show the structure's info in the label colour.
                if (structures.get(position).hasInfo()) {
                    text_error.setVisibility(View.VISIBLE);
                    text_error.setText("" + structures.get(position).getInfo());
                    text_error.setTextColor(getResources().getColor(R.color.colorLabel));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            updateIconVisibility(position, radioView, null);
            Timber.d("disable  " + structures.get(position).isDisabled());

            try {
                // Visible cards get parent margins. Hidden cards are switched to full width.
                if (structures.get(position).isVisible()) {
                    container.setVisibility(View.VISIBLE);
                    applyParentMargins(container);
                } else {
                    container.setVisibility(View.GONE);
                    fillParentWidth(container);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            RadioGroup radiogroup = radioView.findViewById(R.id.radiogroup);

            String selected_value = "" + (structures.get(position).getColumnValue());
            Timber.d("saveradio selected_value selected_value " + selected_value);
            Timber.d("saveradio selected_value selected_value opyions " + (structures.get(position).getSelectionOptions()));
            for (int index = 0; index < structures.get(position).getSelectionOptions().size(); index++) {
                RadioButton btn = new RadioButton(getActivity());
                // Each button gets a fresh id so the checked id passed to the listener maps back
                // to exactly one button.
                btn.setId(View.generateViewId());
                btn.setText("" + structures.get(position).getSelectionOptions().get(index));
                radiogroup.addView(btn);

                try {
                    // Options match the saved value ignoring case.
                    if (selected_value.equalsIgnoreCase(structures.get(position).getSelectionOptions().get(index))) {
                        Timber.d("saveradio selected_value ifff " + selected_value);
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

                    Timber.d("saveradio btn value " + btn_value + " col name " + structures.get(position).getColumnName());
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
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View imageview = inflater.inflate(R.layout.interfaces_camera_portrait, null);
            container.addView(imageview);
            container.setId(structures.get(i).getViewGroupId());
            Timber.d("addPortraitImage id " + container.getId());
            TextView head = imageview.findViewById(R.id.text_image_label);
            head.setText(DeviceUtils.capitalize(structures.get(i).getLabelName()));

            TextView subhead = imageview.findViewById(R.id.text_image_description);
            final Button clickButton = imageview.findViewById(R.id.click);
            final Button deleteButton = imageview.findViewById(R.id.delete);
            try {
                if (structures.get(i).hasInfo()) {
                    subhead.setVisibility(View.VISIBLE);
                    subhead.setText("" + structures.get(i).getInfo());
                    subhead.setTextColor(getActivity().getResources().getColor(R.color.colorLabel));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            updateIconVisibility(i, imageview, null);

            // Disabling applies to the whole container, so capture, delete and tap are all
            // affected.
            if (structures.get(i).isDisabled()) {

                activityPresenter.setViewsEnabled(container, false);
                clickButton.setTextColor(getActivity().getResources().getColor(R.color.colorDisable));
            } else {
                activityPresenter.setViewsEnabled(container, true);
                clickButton.setTextColor(getActivity().getResources().getColor(R.color.colorGreen));
                deleteButton.setTextColor(getActivity().getResources().getColor(R.color.colorRed));
            }

            if (structures.get(i).isVisible()) {
                container.setVisibility(View.VISIBLE);
                applyParentMargins(container);

            } else {
                container.setVisibility(View.GONE);
                fillParentWidth(container);
            }

            // This runs after the enabled branch, so the delete button here always ends in the
            // disabled colour, even when the card is enabled.
            deleteButton.setTextColor(getActivity().getResources().getColor(R.color.colorDisable));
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
                        imageView = bindPortraitView(container.getId(), View.VISIBLE, View.GONE, getResources().getString(R.string.text_retake));
                    } else {
                        imageView = bindPortraitView(container.getId(), View.VISIBLE, View.GONE, getResources().getString(R.string.text_reclick));
                    }
                    // An http or https value is a remote file and is resolved through
                    // AzureSasUtils with the company. Any other value is treated as a name under
                    // internal storage.
                    if (value.startsWith("http://") || value.startsWith("https://")) {
                        //set url of image in imageView
                        PicassoHelper.loadImage("" + AzureSasUtils.resolveFileUrl(value, mDataManager.getCompany()), imageView, getActivity());
                        // Any tag other than the camera drawable marks the card as holding an
                        // image, which makes a tap open the viewer.
                        imageView.setTag(R.drawable.ic_interface_default_signature);
                    } else {
                        try {
                            String internalFilePath = FileUtils.getInternalFilePath(getActivity(), value);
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
                            bindPortraitView(container.getId(), View.VISIBLE, View.GONE, getResources().getString(R.string.text_take));
                            capturedImageView.setImageResource(R.drawable.ic_interface_default_signature);
                            capturedImageView.setTag(R.drawable.ic_interface_default_camera);
                        } else {
                            bindPortraitView(container.getId(), View.VISIBLE, View.GONE, getResources().getString(R.string.text_click));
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
                                startRecording = bindPortraitView(container.getId(), View.VISIBLE, View.GONE, getResources().getString(R.string.text_take));
                            } else {
                                startRecording = bindPortraitView(container.getId(), View.VISIBLE, View.GONE, getResources().getString(R.string.text_click));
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
                                    launchStructureAction(structures.get(i), container);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                //execute opening image view activity here
                                imagePath = imagePaths.get(structures.get(i).getColumnName());
                                Timber.d("imagesArray  " + imagePaths + " col value " + value + "path " + imagePath);

                                Intent intent = new Intent(getActivity(), competent.groove.feetport.ui.camera.ImageView.class);
                                intent.putExtra(AppConstants.paramKey, imagePath);
                                intent.putExtra(AppConstants.param1Key, structures.get(i).getLabelName());
                                startActivity(intent);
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
                                        Timber.d("imagesArray  " + imagePaths + " col value " + value + "path " + imagePath);

                                        Intent intent = new Intent(getActivity(), competent.groove.feetport.ui.camera.ImageView.class);
                                        intent.putExtra(AppConstants.paramKey, imagePath);
                                        intent.putExtra(AppConstants.param1Key, structures.get(i).getLabelName());
                                        startActivity(intent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    try {
                                        launchStructureAction(structures.get(i), container);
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

    /*
     * Fragment that shows one page of an activity form. The presenter drives it through the view
     * callbacks, fields are added one at a time by showDuration, and the page's structure list arrives
     * through the loader started in showMetaData.
     */
    MenuItem focusMenuItem;


    /**
     * For a button field, first resets the button and spinner, then picks the submit or refresh
     * layout. Afterwards an "Object" type is bound from the first array element.
     */
    @Override
    public void showFormData(String type, String value, ActivityStructure activityStructure, JSONArray jsonArray) {
        try {
            // The nested try lets a failure in the button setup still reach the Object binding
            // below.
            try {

                if (activityStructure.getInterfaceType().equalsIgnoreCase("button")) {
                    View view = containerLayout.findViewById(activityStructure.getViewGroupId());
                    Button button_submit = view.findViewById(R.id.button_interface);
                    button_submit.setEnabled(true);
                    button_submit.setBackgroundColor(getHostActivity().getResources().getColor(R.color.colorPrimaryDark));
                    ProgressBar progress_indicator = view.findViewById(R.id.progress_indicator);
                    progress_indicator.setVisibility(View.GONE);
                    try {
                        ///////////////////////  submit layout
                        RelativeLayout layout_button_submit = view.findViewById(R.id.layout_button_submit);


                        ///////////////////////  refresh layout

                        LinearLayout layout_btn_refresh = view.findViewById(R.id.layout_btn_refresh);

                        Button refresh_btn = view.findViewById(R.id.refresh_btn);


                        ProgressBar progress_refresh_btn = view.findViewById(R.id.progress_refresh_btn);

                        Timber.d("providerOutput response  " + jsonArray);
                        Timber.d("providerOutput getApi_external_request_id  " + activityStructure.getApiExternalRequestId());

                        // A provider response means the request finished, so submit is shown and
                        // any running timer is cancelled.
                        if (jsonArray != null) {

                            layout_button_submit.setVisibility(View.VISIBLE);
                            layout_btn_refresh.setVisibility(View.GONE);
                            refresh_btn.setEnabled(true);
                            refresh_btn.setBackgroundColor(getHostActivity().getResources().getColor(R.color.colorPrimaryDark));
                            progress_refresh_btn.setVisibility(View.GONE);
                            try {
                                if (countDownTimer != null)
                                    countDownTimer.cancel();

                            } catch (Exception ignored) {
                                ignored.printStackTrace();
                            }

                        } else {
                            if (activityStructure.getApiExternalRequestId() != null) {
                                // With no response, an empty or null external request id also
                                // shows submit and cancels the timer.
                                if (activityStructure.getApiExternalRequestId().length() == 0) {

                                    layout_button_submit.setVisibility(View.VISIBLE);
                                    layout_btn_refresh.setVisibility(View.GONE);
                                    refresh_btn.setEnabled(true);
                                    refresh_btn.setBackgroundColor(getHostActivity().getResources().getColor(R.color.colorPrimaryDark));
                                    progress_refresh_btn.setVisibility(View.GONE);
                                    try {
                                        if (countDownTimer != null)
                                            countDownTimer.cancel();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }


                                } else {
                                    // A pending external request shows the refresh layout instead,
                                    // and the timer is left running.
                                    try {
                                        layout_button_submit.setVisibility(View.GONE);
                                        layout_btn_refresh.setVisibility(View.VISIBLE);
                                        refresh_btn.setEnabled(true);
                                        refresh_btn.setBackgroundColor(getHostActivity().getResources().getColor(R.color.colorPrimaryDark));
                                        progress_refresh_btn.setVisibility(View.GONE);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                            } else {
                                layout_button_submit.setVisibility(View.VISIBLE);
                                layout_btn_refresh.setVisibility(View.GONE);
                                refresh_btn.setEnabled(true);
                                refresh_btn.setBackgroundColor(getHostActivity().getResources().getColor(R.color.colorPrimaryDark));
                                progress_refresh_btn.setVisibility(View.GONE);
                                try {
                                    if (countDownTimer != null)
                                        countDownTimer.cancel();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // An empty array throws at index 0 and is caught, so nothing is bound. A null array
            // binds null with the value.
            if (type.equalsIgnoreCase("Object")) {
                if (jsonArray != null)
                    bindProviderOutput(jsonArray.getJSONObject(0), value);
                else bindProviderOutput(null, value);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds one text field for structures.get(position) and adds it to currentGroup. currentGroup
     * must be non-null by the addView call. Any exception after that call leaves the field added
     * but only partly set up.
     */
    @Override
    public void showDuration(int position) {
        try {


            addTextField(position);
            View addView;
            Timber.d("addTextView  " + structures.get(position).isIcCardBreak());
            // needsContainer makes this field open a new card, and later fields go into that card
            // until the flag is set again.
            if (needsContainer) {

                currentGroup = addCardContainer();
                applyParentMargins(currentGroup);
                needsContainer = false;
            }

            LayoutInflater inflater = (LayoutInflater) getHostActivity()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with no root, so the layout's own root params are dropped and the group's
            // defaults apply.
            addView = inflater.inflate(R.layout.interface_text, null);
            currentGroup.addView(addView);
            // The wrapper takes the structure's view group id so showFormData can find it again
            // from containerLayout.
            addView.setId(structures.get(position).getViewGroupId());

            TextInputLayout textInputLayout = addView.findViewById(R.id.text_input_layout);
            EditText editText = addView.findViewById(R.id.et_text);
            try {


                LinearLayout audio_input_layout;
                audio_input_layout = addView.findViewById(R.id.audio_input_layout);
                if (structures.get(position).isAudio()) {
                    audio_input_layout.setVisibility(View.VISIBLE);
                    if (structures.get(position).getSubLabel() != null && structures.get(position).getSubLabel().length() != 0) {
                        TextView textView = addView.findViewById(R.id.text_sub_label);
                        textView.setText(structures.get(position).getSubLabel());
                    }
                } else {
                    audio_input_layout.setVisibility(View.GONE);
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
// Set max text length here
                if (structures.get(position).getMaxLength() != null) {
                    // A numeric limit sets both the counter and a hard cap, e.g. "50" shows x/50
                    // and blocks the 51st character. A non-numeric value throws, leaves the field
                    // unlimited and hides loading.
                    int maxLength = Integer.parseInt(structures.get(position).getMaxLength());
                    textInputLayout.setCounterMaxLength(maxLength);
                    editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                hideLoading();
            }

            try {
                Button scan_barcode = addView.findViewById(R.id.scan_barcode);
                scan_barcode.setTag(R.drawable.ic_qrcode);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {

                if (structures.get(position).isBarCode()) {
                    try {
                        setupScanButton(addView, editText);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                Button btn_verify = addView.findViewById(R.id.btn_verify);
                btn_verify.setTag(R.string.btn_hash_verify);
            } catch (Exception e) {
                e.printStackTrace();
            }


            // The mask stays empty unless the task is valid, not at stage 5, and the field asks
            // for masked input.
            String stringMask = "";

            try {
                if (taskMetaData.isValid() && taskMetaData.getStage() != 5)
                    if (structures.get(position).isMaskInput())
                        try {
                            stringMask = MaskedTextChangedListener.installOn(editText, "" + structures.get(position).getMask(), new MaskedTextChangedListener.ValueListener() {
                                @Override
                                public void onTextChanged(boolean b, String s) {
                                }
                            }).placeholder();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {


                // Watchers are attached before the initial text is set, so they also see the saved
                // value as a change.
                editText.addTextChangedListener(new FieldTextWatcher(position, "", editText, textInputLayout));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The EditText gets its own generated id, apart from the wrapper id.
            // bindCollectionData finds fields by label through this id. Two fields with the same
            // label keep only the last id.
            int id = View.generateViewId();
            editText.setId(id);

            viewIds.put("" + structures.get(position).getLabelName(), id);


            try {
                itemIds.put(structures.get(position).getLabelName(), id);
            } catch (Exception e) {
                e.printStackTrace();
            }


            attachFieldListeners(editText, position, stringMask, textInputLayout);

            // set hint dynamically
            textInputLayout.setHint(DeviceUtils.capitalize(structures.get(position).getLabelName()));
            // SET TEXTVIEW VALUE

            Timber.d("addTextValue ****  " + structures.get(position).getColumnValue().length());


            editText.setText(structures.get(position).getColumnValue());

            // Any subtype other than single_line gives a multi-line field with no enter action.
            if (structures.get(position).getInterfaceSubType().equalsIgnoreCase("single_line")) {
                editText.setMaxLines(1);
            } else {
                editText.setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION);
                editText.setSingleLine(false);
            }


            Timber.d("loadInBackground dataList.get(position).isDisabled() " + structures.get(position).isDisabled());
            if (structures.get(position).isDisabled())
                textInputLayout.setEnabled(false);
            else textInputLayout.setEnabled(true);
            // Runs after the disabled flag is applied, so nothing here overrides what it sets.
            enableIfFromAddContact(textInputLayout);


            // Hidden fields are still added and registered, so they can still be bound by label.
            if (structures.get(position).isVisible()) {
                addView.setVisibility(View.VISIBLE);
            } else {
                addView.setVisibility(View.GONE);
            }
            updateIconVisibility(position, addView, textInputLayout);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Writes each item's value into the EditText registered under its label_name. Items with an
     * empty label are skipped. A null array binds nothing.
     */
    public void bindCollectionData(JSONArray jsonArray, String from) {


        try {
            for (int k = 0; k < jsonArray.length(); k++) {
                try {
                    JSONObject jsonObjectMain = jsonArray.getJSONObject(k);

                    try {
                        if (jsonObjectMain.getString("label_name").length() != 0) {
                            try {
                                int id = viewIds.get(jsonObjectMain.getString("label_name"));
                                View findView = containerLayout.findViewById(id);
                                if (findView instanceof EditText) {
                                    Editable edittext = ((EditText) findView).getText();
                                    if (edittext != null) {
                                        // OCR results are appended after the existing text with
                                        // the presenter's template separator. With a separator of
                                        // "," and existing "Main St", the value "12" gives "Main
                                        // St,12". Other sources replace the text.
                                        if (from.equalsIgnoreCase("OCR")) {
                                            // Text that is only whitespace counts as empty and is
                                            // replaced, not appended to.
                                            if (((EditText) findView).getText().toString().trim().length() != 0) {
                                                String dataString = ((EditText) findView).getText().toString().concat(activityPresenter.getTemplateSeparator()).concat(jsonObjectMain.getString("value"));
                                                ((EditText) findView).setText("" + dataString);

                                            } else {
                                                ((EditText) findView).setText("" + jsonObjectMain.getString("value"));
                                            }
                                        } else {
                                            ((EditText) findView).setText("" + jsonObjectMain.getString("value"));
                                        }
                                    } else
                                        ((EditText) findView).setText("" + jsonObjectMain.getString("value"));
                                    Timber.d("bindCollectionOnData view EditText value " + ((EditText) findView).getText());
                                }
                            } catch (Exception ignored) {
                                // a label without a matching field or value is skipped silently
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A non-empty array marks the current page invalid and, for "next", lists each label and
     * error. An empty array marks it valid and either moves on or finishes. The add-contact path
     * is handled separately.
     */
    @Override
    public void showResponse(JSONArray validationArrys, String action) {
        try {
            Timber.d("validationArray   " + validationArrys);
            if (validationArrys.length() > 0) {

                // currentPageIndex must be within page_break_info, or this throws and the whole
                // response is dropped.
                activityPresenter.updateValidatePage(formsMetaData.getPage_break_info().get(currentPageIndex).getLabel_name(), taskMetaData.getUnq_id(), "false");

                Timber.d("validateaction  " + action);
                if (action.equalsIgnoreCase("next")) {
                    hideLoading();
                    card_validations.setVisibility(View.VISIBLE);

                    Timber.d("validateaction view visible " + action);

                    try {
                        // Old rows are cleared so repeated validation does not stack error lists.
                        if (lnr_validations_data.getChildCount() > 0)
                            lnr_validations_data.removeAllViews();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    for (int i = 0; i < validationArrys.length(); i++) {
                        JSONObject jsonObject = validationArrys.getJSONObject(i);
                        View addView;
                        LayoutInflater inflater = (LayoutInflater) getHostActivity()
                                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        addView = inflater.inflate(R.layout.layout_validation_text, null);


                        lnr_validations_data.addView(addView);


                        TextView text_label = addView.findViewById(R.id.text_label);


                        TextView text_error = addView.findViewById(R.id.text_error);


                        text_label.setText("" + jsonObject.getString("label_name"));
                        text_error.setText("" + jsonObject.getString("error_msg"));

                    }

                    // Scrolls down so the newly shown error card is in view.
                    nested_scroll.fullScroll(View.FOCUS_DOWN);

                }
            } else {
                /////////////  Show complete validation
                if (arguments == null) {
                    activityPresenter.updateValidatePage(formsMetaData.getPage_break_info().get(currentPageIndex).getLabel_name(), taskMetaData.getUnq_id(), "true");
                    if (action.equalsIgnoreCase("next")) {


                        // Only the last index finishes the form. With 3 pages, indices 0 and 1
                        // load the next page and index 2 returns to TaskDynamicForm.
                        if (currentPageIndex != formsMetaData.getPage_break_info().size() - 1) {
                            card_validations.setVisibility(View.GONE);
                            activityPresenter.loadPageDetails(currentPageIndex, "next");
                        } else {
                            try {


                                Intent intentFrom = new Intent(getHostActivity(), TaskDynamicForm.class);
                                intentFrom.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                intentFrom.putExtra(AppConstants.paramKey, "finish");
                                startScreen(intentFrom);
                                hideLoading();
                                // The host activity finishes after the launch, so back does not
                                // return to the finished form.
                                getHostActivity().finish();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else {
                    ////////////////  creation show
                    String from = arguments.getString("ResultFor");


                    // The add-contact flow updates the collection item and returns early. It skips
                    // the page validation update and navigation below.
                    if ((from != null && from.equalsIgnoreCase("FromAddContact"))) {
                        try {
                            JSONObject locationInfo = new JSONObject();
                            locationInfo.put("form_short_code", collectionMetaData.getCollection_shortcode());
                            locationInfo.put("is_complete", "1");
                            if (prefsDataManager.isOnboardingDone()) {
                                if (LocationUtils2.isGpsEnabledForTag(LocationUtils2.LOCATION_PERMISSION, getHostActivity())) {
                                    GeoLocationTracker geoLocationTracker = new GeoLocationTracker(getHostContext(), new LocationCallback() {
                                        @Override
                                        public void onLocationResult(LocationTrackingRequest request) {
                                            try {
                                                locationInfo.put("latitude", request.getLatitude() + "");
                                                locationInfo.put("longitude", request.getLongitude() + "");
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                    geoLocationTracker.onResume();

                                } else {
                                    // "0.0" is written when GPS is off, and also when onboarding
                                    // is not done.
                                    locationInfo.put("latitude", 0.0 + "");
                                    locationInfo.put("longitude", 0.0 + "");
                                }
                            } else {
                                locationInfo.put("latitude", 0.0 + "");
                                locationInfo.put("longitude", 0.0 + "");
                            }


                            activityPresenter.updateCollectionItem(0, 1, prefsDataManager.getOrganization());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        return;
                    }
                    activityPresenter.updateValidatePage(formsMetaData.getPage_break_info().get(currentPageIndex).getLabel_name(), taskMetaData.getUnq_id(), "true");
                    if (action.equalsIgnoreCase("next")) {


                        if (currentPageIndex != formsMetaData.getPage_break_info().size() - 1) {
                            card_validations.setVisibility(View.GONE);
                            activityPresenter.loadPageDetails(currentPageIndex, "next");
                        } else {
                            try {


                                Intent intentFrom = new Intent(getHostActivity(), TaskDynamicForm.class);
                                intentFrom.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                intentFrom.putExtra(AppConstants.paramKey, "finish");
                                startScreen(intentFrom);
                                hideLoading();
                                getHostActivity().finish();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Stores the form and task metadata, decides which container and edit button are visible,
     * loads saved field values and menu icons, and starts the loader last. A null arguments bundle
     * on the non-created path throws at the ResultFor lookup, so the icons and the loader are
     * skipped.
     */
    @Override
    public void showMetaData(FormsMetaData formsMetaData, TaskMetaData taskMetaData) {
        try {


            this.formsMetaData = formsMetaData;
            // In an online session the task comes from the JSON in the session arguments and
            // replaces the parameter in the field. In the rest of this method, taskMetaData still
            // means the parameter, not this field.
            if (requireArguments().getBoolean("isOnline", false))
                this.taskMetaData = new Gson().fromJson(requireArguments().getString("taskData"), TaskMetaData.class);
            else this.taskMetaData = taskMetaData;

            if (activityPresenter.canEditTask(formsMetaData, taskMetaData.getState() + "")) {

                // The edit button shows only for an editable task that is neither online nor at
                // stage 5. The isCreated branch below can override this.
                if (requireArguments().getBoolean("isOnline")) {
                    fabEdit.setVisibility(View.GONE);
                } else {
                    if (taskMetaData.getStage() == 5) {
                        fabEdit.setVisibility(View.GONE);
                    } else {
                        fabEdit.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                fabEdit.setVisibility(View.GONE);
            }


            ////// new created task
            if (requireArguments().getBoolean("isCreated")) {
                // A new task at stage 1, or one with is_m_here_enable set, opens straight into the
                // editable container with no edit button.
                if (taskMetaData.getStage() == 1) {
                    lnrOnlyViewContainer.setVisibility(View.GONE);
                    containerLayout.setVisibility(View.VISIBLE);
                    fabEdit.setVisibility(View.GONE);
                } else {
                    if (taskMetaData.is_m_here_enable()) {
                        lnrOnlyViewContainer.setVisibility(View.GONE);
                        containerLayout.setVisibility(View.VISIBLE);
                        fabEdit.setVisibility(View.GONE);
                    } else {
                        lnrOnlyViewContainer.setVisibility(View.VISIBLE);
                        containerLayout.setVisibility(View.GONE);
                        fabEdit.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                String from = arguments.getString("ResultFor");


                if ((from != null && from.equalsIgnoreCase("FromAddContact"))) {
                    lnrOnlyViewContainer.setVisibility(View.GONE);
                    containerLayout.setVisibility(View.VISIBLE);
                } else {
                    lnrOnlyViewContainer.setVisibility(View.VISIBLE);
                    containerLayout.setVisibility(View.GONE);
                }
            }
            Timber.d("loadInBackground Activityfragment  getActivityStructure  formsMetaData   " + formsMetaData);
            Timber.d("loadInBackground Activityfragment  getActivityStructure  taskMetaData   " + taskMetaData);
            // fieldValues is replaced only for a valid task. Otherwise it keeps its previous
            // value, which may be null.
            if (taskMetaData != null && taskMetaData.isValid())
                fieldValues = activityPresenter.getTaskDataMap(taskMetaData);

            Timber.d("loadInBackground Activityfragment  getActivityStructure  valuesList   " + fieldValues);


            if (formsMetaData != null) {
                try {
                    // The menu items must already exist. A null item stops the rest of the icon
                    // setup through the catch, but the loader still starts.
                    Drawable drawable_refresh_action = IconDrawables.createIcon(getHostActivity(), MaterialDrawableBuilder.IconValue.REFRESH, "" + formsMetaData.getPrimary_color());
                    refreshMenuItem.setIcon(drawable_refresh_action);

                    String darkColor = formsMetaData.getPrimary_dark_color();
                    String lightColor = formsMetaData.getPrimary_color();

                    Drawable drawable_comment_action = IconDrawables.createIcon(getHostActivity(), MaterialDrawableBuilder.IconValue.COMMENT_PROCESSING, "" + formsMetaData.getPrimary_color());
                    commentMenuItem.setIcon(drawable_comment_action);
                    Drawable drawable_focus_action = IconDrawables.createIcon(getHostActivity(), MaterialDrawableBuilder.IconValue.IMAGE_FILTER_CENTER_FOCUS, "" + formsMetaData.getPrimary_color());
                    focusMenuItem.setIcon(drawable_focus_action);
                    Drawable drawable_voice_action = IconDrawables.createIcon(getHostActivity(), MaterialDrawableBuilder.IconValue.VOICE, "" + formsMetaData.getPrimary_color());
                    menuItem.setIcon(drawable_voice_action);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            // Runs last so the load sees the metadata and values set above. forceLoad starts a
            // fresh load even if loader 1 already exists.
            LoaderManager.getInstance(this).restartLoader(1, null, this).forceLoad();

        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /*
     * This fragment draws a dynamic activity form from ActivityStructure rows delivered by a loader.
     * It acts as the view for ActivityPresenter and drives the audio recording controls.
     */
    String encodedImage = "";

    public void completeStage() {
        try {
            // Stage 3 submits the whole form in one step, but only when submit is enabled. Any
            // other case pages forward or finishes.
            if (taskMetaData.getStage() == 3 && taskData.isMHereEnabled()) {
                showLoading();
                try {
                    activityPresenter.submitActivity(structures, true, formDataJson, containerLayout, autoFillEnabled);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // On the last page (index size - 1) the form is finished instead of paged. With an
                // empty page list the target is -1, which the index never matches, so moveToPage
                // is called.
                if (currentPageIndex != formsMetaData.getPage_break_info().size() - 1) {
                    activityPresenter.moveToPage(currentPageIndex, "next");
                } else {
                    try {
                        Intent intent = new Intent(getActivity(), TaskDynamicForm.class);
                        // This clears the task and starts TaskDynamicForm again with "finish",
                        // then closes the host. Nothing from this form stays on the back stack.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.putExtra(AppConstants.paramKey, "finish");
                        startActivity(intent);
                        hideLoading();
                        getActivity().finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    @Override
    public void showSeekPosition(final int i) {
        try {
            needsContainer = true;
            ViewGroup linearLayout = addCardContainer();
            LayoutInflater inflater_dynamic = (LayoutInflater) getActivity()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View inflatedView_dynamic = inflater_dynamic.inflate(R.layout.interface_searchable_spinner, null);
            linearLayout.addView(inflatedView_dynamic);
            // The card gets the structure's view id before its descriptor is recorded below, so
            // ac_view_id holds that id.
            linearLayout.setId(structures.get(i).getViewId());
            TextView text_label = (TextView) inflatedView_dynamic.findViewById(R.id.text_label);
            text_label.setText(DeviceUtils.capitalize(structures.get(i).getLabel()));
            try {
                /*Validation*/
                TextView text_error = (TextView) inflatedView_dynamic.findViewById(R.id.text_error);
                if (structures.get(i).hasValidationMessage()) {
                    text_error.setVisibility(View.VISIBLE);
                    text_error.setText(structures.get(i).getValidationMessage() + "");
                    text_error.setTextColor(getResources().getColor(R.color.colorLabel));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            updateIconVisibility(i, inflatedView_dynamic, null);
            // Read-only fields are disabled, but when the arguments carry ResultFor
            // "FromAddContact" the group is enabled again regardless.
            if (structures.get(i).isReadOnly()) {
                activityPresenter.setGroupEnabled(linearLayout, false);
            } else {
                activityPresenter.setGroupEnabled(linearLayout, true);
            }
            try {
                if (arguments != null) {
                    String type = arguments.getString("ResultFor");
                    if (type != null) {
                        if (type.equalsIgnoreCase("FromAddContact")) {
                            activityPresenter.setGroupEnabled(linearLayout, true);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            /*Dependency*/
            if (structures.get(i).isVisible()) {
                linearLayout.setVisibility(View.VISIBLE);
                applyParentMargins(linearLayout);
            } else {
                linearLayout.setVisibility(View.GONE);
                fillParentWidth(linearLayout);
            }
            TextView spinner = inflatedView_dynamic.findViewById(R.id.searchable_spinner);
            LinearLayout searchable_spinner_layout = inflatedView_dynamic.findViewById(R.id.searchable_spinner_layout);
            try {
                Timber.d("ac_interface_groupview Creation " + audioArray);
                JSONObject dataObj = new JSONObject();
                dataObj.put("ac_collection_item", structures.get(i).getCollectionItem() + "");
                dataObj.put("ac_interface_group", structures.get(i).getInterfaceGroup() + "");
                dataObj.put("ac_interface_order", structures.get(i).getInterfaceOrder() + "");
                dataObj.put("ac_column_name", structures.get(i).getColumnName() + "");
                dataObj.put("ac_collection", structures.get(i).getCollection() + "");
                dataObj.put("ac_view_id", linearLayout.getId() + "");
                dataObj.put("label_name", structures.get(i).getLabel() + "");
                // Each spinner field adds one descriptor to audioArray. Building the same field
                // twice adds a second entry.
                audioArray.put(dataObj);
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            searchable_spinner_layout.setOnClickListener(new ActivityNewFragmentSearchClickListener(this, i));
            /*setColumn Text*/
            try {
                String colText = structures.get(i).getValue() + "";
                // A blank or whitespace-only value shows the select placeholder instead of empty
                // text.
                if (colText.trim().length() != 0) {
                    spinner.setText(colText + "");
                } else {
                    spinner.setText(getResources().getString(R.string.text_select) + "");
                }
                Timber.d("setColDrawable");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showRecordingStarted() {
        try {
            // Pause is only offered from API 24, the level where MediaRecorder gained pause and
            // resume.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                btn_pause.setVisibility(View.VISIBLE);
            } else {
                btn_pause.setVisibility(View.GONE);
            }
            try {
                // A maximum duration of 0 means no limit text is shown. Otherwise it is divided by
                // 60 with truncation, so 150 shows as 2 minutes.
                if (audioDataModel.getMaxDuration() != 0) {
                    long minutes = audioDataModel.getMaxDuration() / 60;
                    maximum_validation_text.setVisibility(View.VISIBLE);
                    maximum_validation_text.setText("Recording can be done upto " + minutes + " minutes ");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                btn_pause.setText(getText(R.string.text_pause) + "");
                btn_pause.setTextColor(getResources().getColor(R.color.colorPurple));
            } catch (Exception e) {
                e.printStackTrace();
            }
            btn_stop.setText(getResources().getString(R.string.text_stop) + "");
            btn_stop.setTextColor(getResources().getColor(R.color.colorRed));
            btn_stop.setVisibility(View.VISIBLE);
            play_seekBar_layout.setVisibility(View.GONE);
            visualizer.setVisibility(View.GONE);
            audio_visualizer.setVisibility(View.VISIBLE);
            // An invalid color string throws here, and the outer catch then skips the counter
            // reset and the chronometer start.
            audio_visualizer.setColor(Color.parseColor(audioDataModel.getColor()));
            pausedElapsed = 0;
            audioId = 0;
            // Setting the base to the current elapsedRealtime starts the display at 00:00. The
            // paused time and audio id are reset for the new recording.
            chronometer.setBase(SystemClock.elapsedRealtime());
            chronometer.start();
            chronometer.setTextColor(Color.parseColor(audioDataModel.getColor()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showMaxValidation(final int i) {
        try {
            needsContainer = true;
            ViewGroup linearLayout = addCardContainer();
            LayoutInflater inflater_dynamic = (LayoutInflater) getActivity()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View inflatedView_dynamic;
            inflatedView_dynamic = inflater_dynamic.inflate(R.layout.interface_rating_favourite, null);
            linearLayout.setId(structures.get(i).getViewId());
            TextView text_label = (TextView) inflatedView_dynamic.findViewById(R.id.text_label);
            Timber.d("ratinglabel  " + structures.get(i).getLabel());
            text_label.setText(DeviceUtils.capitalize(structures.get(i).getLabel()));
            Timber.d("ratinglabel  " + text_label.getText().toString());
            /*Validation*/
            try {
                TextView text_error = (TextView) inflatedView_dynamic.findViewById(R.id.text_error);
                if (structures.get(i).hasValidationMessage()) {
                    text_error.setVisibility(View.VISIBLE);
                    text_error.setText(structures.get(i).getValidationMessage() + "");
                    text_error.setTextColor(getResources().getColor(R.color.colorLabel));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            final TextView rating_value;
            RatingBar rating;
            SmileRating smileRating;
            rating = inflatedView_dynamic.findViewById(R.id.ratingBar);
            rating_value = inflatedView_dynamic.findViewById(R.id.rating_value);
            // The favourite layout inflated above is used when the rating type is null, empty or
            // unmatched. A known type inflates its own layout and replaces it.
            if (structures.get(i).getRatingType() != null && !structures.get(i).getRatingType().isEmpty()) {
                if (structures.get(i).getRatingType().equalsIgnoreCase("star")) {
                    inflatedView_dynamic = inflater_dynamic.inflate(R.layout.interface_rating_star, null);
                    TextView text_label_1 = (TextView) inflatedView_dynamic.findViewById(R.id.text_label);
                    Timber.d("ratinglabel  " + structures.get(i).getLabel());
                    text_label_1.setText(DeviceUtils.capitalize(structures.get(i).getLabel()));
                    Timber.d("ratinglabel  " + text_label_1.getText().toString());
                    rating = inflatedView_dynamic.findViewById(R.id.ratingBar);
                    rating.setId(View.generateViewId());
                    // The maximum is set to 10 in every RatingBar branch. The star count and step
                    // size then come from the structure, with defaults of 5 stars and a step of 1.
                    rating.setMax(10);
                    try {
                        if (structures.get(i).getStarCount() != null) {
                            if (!structures.get(i).getStarCount().isEmpty()) {
                                // A star count that is not a number throws, and the catch below
                                // skips the step size setup for this field.
                                rating.setNumStars(Integer.parseInt(structures.get(i).getStarCount()));
                            } else {
                                rating.setNumStars(5);
                            }
                        } else {
                            rating.setNumStars(5);
                        }
                        if (structures.get(i).getStepSize() != null && !structures.get(i).getStepSize().isEmpty()) {
                            rating.setStepSize(Float.parseFloat(structures.get(i).getStepSize()));
                        } else {
                            rating.setStepSize(1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (structures.get(i).getRatingType().equalsIgnoreCase("tick")) {
                    inflatedView_dynamic = inflater_dynamic.inflate(R.layout.interface_rating_tick, null);
                    rating = inflatedView_dynamic.findViewById(R.id.ratingBar);
                    rating.setId(View.generateViewId());
                    rating.setMax(10);
                    TextView text_label_1 = (TextView) inflatedView_dynamic.findViewById(R.id.text_label);
                    Timber.d("ratinglabel  " + structures.get(i).getLabel());
                    text_label_1.setText(DeviceUtils.capitalize(structures.get(i).getLabel()));
                    Timber.d("ratinglabel  " + text_label_1.getText().toString());
                    try {
                        if (structures.get(i).getStarCount() != null) {
                            if (!structures.get(i).getStarCount().isEmpty()) {
                                rating.setNumStars(Integer.parseInt(structures.get(i).getStarCount()));
                            } else {
                                rating.setNumStars(5);
                            }
                        } else {
                            rating.setNumStars(5);
                        }
                        rating.setStepSize(1);
                    } catch (Exception e) {
                        e.printStackTrace();
                        e.printStackTrace();
                    }
                } else if (structures.get(i).getRatingType().equalsIgnoreCase("favourite")) {
                    inflatedView_dynamic = inflater_dynamic.inflate(R.layout.interface_rating_favourite, null);
                    rating = inflatedView_dynamic.findViewById(R.id.ratingBar);
                    rating.setId(View.generateViewId());
                    rating.setMax(10);
                    TextView text_label_1 = (TextView) inflatedView_dynamic.findViewById(R.id.text_label);
                    Timber.d("ratinglabel  " + structures.get(i).getLabel());
                    text_label_1.setText(DeviceUtils.capitalize(structures.get(i).getLabel()));
                    Timber.d("ratinglabel  " + text_label_1.getText().toString());
                    try {
                        if (structures.get(i).getStarCount() != null) {
                            if (!structures.get(i).getStarCount().isEmpty()) {
                                rating.setNumStars(Integer.parseInt(structures.get(i).getStarCount()));
                            } else {
                                rating.setNumStars(5);
                            }
                        } else {
                            rating.setNumStars(5);
                        }
                        if (structures.get(i).getStarCount() != null && !structures.get(i).getStarCount().isEmpty()) {
                            rating.setNumStars(Integer.parseInt(structures.get(i).getStarCount()));
                        } else {
                            rating.setStepSize(1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (structures.get(i).getRatingType().equalsIgnoreCase("mood")) {
                    inflatedView_dynamic = inflater_dynamic.inflate(R.layout.interface_rating_mood, null);
                    smileRating = inflatedView_dynamic.findViewById(R.id.smile_rating);
                    smileRating.setId(View.generateViewId());
                    TextView text_label_1 = (TextView) inflatedView_dynamic.findViewById(R.id.text_label);
                    Timber.d("ratinglabel  " + structures.get(i).getLabel());
                    text_label_1.setText(DeviceUtils.capitalize(structures.get(i).getLabel()));
                    Timber.d("ratinglabel  " + text_label_1.getText().toString());
                    try {
                        String maxRating = "" + structures.get(i).getValue();
                        if (maxRating != null && !maxRating.isEmpty()) {
                            // For mood the stored value is taken as the selected smile index. Text
                            // that does not parse is caught and leaves no smile selected.
                            smileRating.setSelectedSmile(Integer.parseInt(maxRating));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    smileRating.setOnRatingSelectedListener(new SmileRating.OnRatingSelectedListener() {
                        @Override
                        public void onRatingSelected(int level, boolean reselected) {
                            Timber.d("Rated as: " + level + " - " + reselected);
                            String data = level + "";
                            rating_value.setText("" + data);
                            structures.get(i).setValue(data + "");
                            // The value goes to both the structure and fieldValues under its
                            // column name. Only after that are dependents re-evaluated against the
                            // new value.
                            fieldValues.put(structures.get(i).getColumnName(), data + "");
                            if (structures.get(i).hasDependents()) {
                                activityPresenter.applyDependency(structures.get(i));
                            }
                        }
                    });
                    try {
                        smileRating.setId(View.generateViewId());
                        viewIds.put(structures.get(i).getLabel() + "", smileRating.getId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            /**Create rating*/
            linearLayout.addView(inflatedView_dynamic);
            rating.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                    // The rating is stored as float text, so 4 stars become "4.0" and 3.5 stays
                    // "3.5".
                    String data = rating + "";
                    Timber.d("rating " + ratingBar.getRating());
                    Timber.d("rating value " + rating);
                    Timber.d("rating step " + ratingBar.getStepSize());
                    rating_value.setText("" + data);
                    structures.get(i).setValue(data + "");
                    fieldValues.put(structures.get(i).getColumnName(), data + "");
                    if (structures.get(i).hasDependents()) {
                        activityPresenter.applyDependency(structures.get(i));
                    }
                }
            });
            if (structures.get(i).isReadOnly()) {
                activityPresenter.setGroupEnabled(linearLayout, false);
            } else {
                activityPresenter.setGroupEnabled(linearLayout, true);
            }
            try {
                if (arguments != null) {
                    String type = arguments.getString("ResultFor");
                    if (type != null) {
                        if (type.equalsIgnoreCase("FromAddContact")) {
                            activityPresenter.setGroupEnabled(linearLayout, true);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            /**Depend View*/
            if (structures.get(i).isVisible()) {
                linearLayout.setVisibility(View.VISIBLE);
                applyParentMargins(linearLayout);
            } else {
                linearLayout.setVisibility(View.GONE);
                fillParentWidth(linearLayout);
            }
            // The listener is already attached, so restoring a saved rating here also runs it with
            // fromUser false. That writes the value back into fieldValues and reapplies
            // dependencies.
            String maxRating = structures.get(i).getValue();
            try {
                if (maxRating != null && !maxRating.isEmpty()) {
                    rating.setRating(Float.parseFloat(maxRating));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // The id is generated again here, and this final id is the one stored in viewIds
                // under the label. A duplicate label overwrites the earlier entry, and a null
                // label is stored as "null".
                rating.setId(View.generateViewId());
                viewIds.put(structures.get(i).getLabel() + "", rating.getId());
            } catch (Exception e) {
                e.printStackTrace();
            }
            updateIconVisibility(i, inflatedView_dynamic, null);
            // The validation text is set again on the final inflated view. The earlier block wrote
            // to the first layout, which star, tick, favourite and mood replace.
            try {
                /*Validation*/
                TextView text_error = (TextView) inflatedView_dynamic.findViewById(R.id.text_error);
                if (structures.get(i).hasValidationMessage()) {
                    text_error.setVisibility(View.VISIBLE);
                    text_error.setText(structures.get(i).getValidationMessage() + "");
                    text_error.setTextColor(getResources().getColor(R.color.colorLabel));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadFinished(Loader<List<ActivityStructure>> loader, List<ActivityStructure> data) {
        hideLoading();
        // The data must not be null, because size() is called before any try block.
        Timber.d("loadInBackground Activityfragment onLoader  onLoadFinished data  " + data.size() + " loaderInitiate count " + loadCount);
        loadCount += 1;
        String countText = "count sd===>" + loadCount + "<====>" + data.size();
        // The first delivery from the loader only hides the loading view. Views are built from the
        // second delivery onward, and each later delivery rebuilds the whole form.
        if (loadCount > 1) {
            try {
                loading_wrapper.setVisibility(View.GONE);
                structures = data;
                String debugText = "sssssssssss====>" + structures;
                try {
                    if (containerLayout.getChildCount() > 0) {
                        containerLayout.removeAllViews();
                    }
                    if (lnrOnlyViewContainer.getChildCount() > 0) {
                        lnrOnlyViewContainer.removeAllViews();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A fresh card group and a header card are created before buildViews, so the views
                // it builds have containers to go into after the old children were removed.
                currentGroup = addCardContainer();
                applyParentMargins(currentGroup);
                headerContainer = addBasicCard();
                applyParentMargins(headerContainer);
                activityPresenter.buildViews(data);
            } catch (Exception e) {
                e.printStackTrace();
                hideLoading();
            }
        }
    }

    /*
     * This fragment builds form rows for attachments and range sliders, reacts to recording and
     * playback callbacks, and keeps each row's value in both its structure and fieldValues.
     */
    String currentText = "";

    @Override
    public void showSaveStatus(int position) {
        String message = "";
        View view = null;
        try {
            addAttachmentView(position);
            // The flag is set before the card container is built.
            needsContainer = true;
            ViewGroup containerLayout = addCardContainer();

            LayoutInflater vi = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = vi.inflate(R.layout.interface_file_attachment, null);

            RelativeLayout img_wrapper = ((RelativeLayout) view.findViewById(R.id.img_wrapper));
            containerLayout.addView(view);
            // The container takes the structure's view id, and the label-to-id map records it.
            // showRecordState and showLayoutState find this row again through that id.
            containerLayout.setId(structures.get(position).getViewId());
            try {
                viewIds.put(structures.get(position).getLabel(), containerLayout.getId());
            } catch (Exception e) {
                e.printStackTrace();
            }

            TextView text_label = (TextView) view.findViewById(R.id.text_label);
            text_label.setText(DeviceUtils.capitalize(structures.get(position).getLabel()));

            final Button attachDocument = (Button) view.findViewById(R.id.attachDocument);
            final Button delete = (Button) view.findViewById(R.id.delete);

            if (structures.get(position).isReadOnly()) {
                // Read-only rows are disabled and their buttons greyed out; editable rows get
                // green attach and red delete colours.
                activityPresenter.setViewsEnabled(view, false);
                attachDocument.setTextColor(getResources().getColor(R.color.colorDisable));
                delete.setTextColor(getResources().getColor(R.color.colorDisable));
            } else {
                activityPresenter.setViewsEnabled(view, true);
                attachDocument.setTextColor(getResources().getColor(R.color.colorGreen));
                delete.setTextColor(getResources().getColor(R.color.colorRed));
            }
            //enable form fields on add contact
            try {
                // This runs after the read-only block on purpose: a "FromAddContact" result
                // re-enables fields even when the structure marks them read-only. Moving it
                // earlier would let the read-only setting win.
                if (arguments != null) {
                    if (arguments.getString("ResultFor") != null) {
                        String resultFor = "" + arguments.getString("ResultFor");
                        if (resultFor.equalsIgnoreCase("FromAddContact")) {
                            activityPresenter.setViewsEnabled(view, true);
                            attachDocument.setTextColor(getResources().getColor(R.color.colorGreen));
                            delete.setTextColor(getResources().getColor(R.color.colorRed));

                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Hidden fields are collapsed with GONE and given full width instead of the parent
            // margins.
            if (structures.get(position).isVisible()) {
                containerLayout.setVisibility(View.VISIBLE);
                applyParentMargins(containerLayout);
            } else {
                containerLayout.setVisibility(View.GONE);
                fillParentWidth(containerLayout);
            }

            String fileTypes = "";
            try {
                if (structures.get(position).getFileTypes().size() != 0) {
                    for (int i = 0; i < structures.get(position).getFileTypes().size(); i++) {
                        fileTypes = fileTypes + " " + structures.get(position).getFileTypes().get(i).concat(",");
                    }
                    // This drops the trailing comma left by the loop. For example, ["pdf", "jpg"]
                    // builds " pdf, jpg," and becomes " pdf, jpg"; the leading space separates it
                    // from the "supports" text.
                    fileTypes = fileTypes.substring(0, fileTypes.length() - 1);
                }
                message = "";
                if (fileTypes.length() == 0)
                    message += getResources().getString(R.string.message_file_attachment);
                else
                    message += getResources().getString(R.string.text_supports)
                            + fileTypes + " " + getResources().getString(R.string.text_file_formats);

                String maxSize = "";
                String minSize = "";
                try {
                    String max_size = "";
                    String min_size = "";
                    // Exactly one of the three branches below adds a size clause, and none does
                    // when both limits are blank. For example, min "1" and max "5" append "1 MB"
                    // and "5 MB" around the between and to strings.
                    if (structures.get(position).getMinValue() != null && structures.get(position).getMinValue().length() != 0) {
                        min_size = structures.get(position).getMinValue() + " MB";
                    }
                    if (structures.get(position).getMaxValue() != null && structures.get(position).getMaxValue().length() != 0) {
                        max_size = structures.get(position).getMaxValue() + " MB";
                    }
                    if (min_size.trim().length() != 0 && max_size.trim().length() != 0) {
                        maxSize = maxSize + max_size;
                        minSize = minSize + min_size;
                        message = message + " " + getResources().getString(R.string.text_and_size_between) + minSize
                                + "  " + getResources().getString(R.string.text_to) + maxSize;
                    }
                    if (max_size.trim().length() != 0 && min_size.trim().length() == 0) {
                        maxSize = maxSize + max_size;
                        minSize = minSize + "";
                        message = message + " " + getResources().getString(R.string.text_size_upto) + maxSize;
                    }
                    if (max_size.trim().length() == 0 && min_size.trim().length() != 0) {
                        maxSize = maxSize + "";
                        minSize = minSize + min_size;
                        message = message + " " + getResources().getString(R.string.text_size_above) + minSize;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }


            try {
                TextView text_info = ((TextView) view.findViewById(R.id.text_info));
                text_info.setText(message);
                text_info.setVisibility(View.VISIBLE);
                text_info.setTextColor(getResources().getColor(R.color.colorLabel));

                TextView text_info_default = ((TextView) view.findViewById(R.id.text_info_default));
                if (structures.get(position).hasInfoText()) {
                    text_info_default.setVisibility(View.VISIBLE);
                    text_info_default.setText(structures.get(position).getInfoText());
                    text_info_default.setTextColor(getResources().getColor(R.color.colorLabel));

                } else {
                    text_info_default.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            updateIconVisibility(position, view, null);

            attachDocument.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        String buttonText = ((Button) view).getText().toString();

                        // The button label is the only record of this row's mode. It reads "view"
                        // once a file is attached and otherwise starts the picker, so changing the
                        // label text or its string resource changes the behaviour.
                        if (buttonText.equalsIgnoreCase(getString(R.string.text_view))) {
                            try {
                                String fileSaved = "" + structures.get(position).getColumnValue();

                                Timber.d("fileAttachmentUri: fileSaved " + fileSaved);

                                if (fileSaved != null && fileSaved.length() != 0) {
                                    // Only http and https values take this branch. A listed
                                    // extension appearing anywhere in the text opens the file
                                    // directly; any other URL opens in an activity. Values that
                                    // are not URLs are resolved as internal file names.
                                    if (fileSaved.startsWith("http://") || fileSaved.startsWith("https://")) {
                                        if (fileSaved.toString().contains(".pdf") || fileSaved.toString().contains(".jpg") || fileSaved.toString().contains(".jpeg") || fileSaved.toString().contains(".png") ||
                                                fileSaved.toString().contains(".3gp") || fileSaved.toString().contains(".mpg") || fileSaved.toString().contains(".mpeg") ||
                                                fileSaved.toString().contains(".mpe") || fileSaved.toString().contains(".mp4") || fileSaved.toString().contains(".avi")) {
                                            FileUtils.openFile(getContext(), fileSaved);
                                        } else {
                                            FileUtils.openUrlInActivity(getActivity(), fileSaved);
                                        }
                                    } else {
                                        String filePath = FileUtils.getInternalFilePath(getActivity(),
                                                "" + structures.get(position).getColumnValue());
                                        FileUtils.openFile(getContext(), filePath);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // The label is recorded before the picker opens so the picked file can
                            // be tied back to this field.
                            selectedLabel = structures.get(position).getLabel();
                            openDocumentPicker();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            Timber.d("fileAttachmentUri: fileSaved getColumn_value "
                    + structures.get(position).getColumnValue());

            // A non-empty column value switches the row to view mode. This is what makes the label
            // check in the attach listener open the file instead of the picker, and it is also the
            // only place the delete listener is attached.
            if (structures.get(position).getColumnValue() != null
                    && structures.get(position).getColumnValue().length() != 0) {
                attachDocument.setText(getString(R.string.text_view));
                delete.setVisibility(View.VISIBLE);
                img_wrapper.setBackgroundColor(getResources().getColor(R.color.completedGreenPrimary));

                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            String fileSaved = FileUtils.getInternalFilePath(getContext(), structures.get(position).getColumnValue());

                            // The internal path is computed from the column value before that
                            // value is cleared on the next line. Swapping the two would resolve an
                            // empty name, and the stored file would not be deleted.
                            structures.get(position).setColumnValue("");
                            fieldValues.put(structures.get(position).getFieldId(), "");
                            // The record key is the task id and the field id joined by "_", for
                            // example "42" and "7" give "42_7". It must match the key used when
                            // the file was stored.
                            activityPresenter.clearFileRecord(
                                    taskMetaData.getUnq_id()
                                            + "_" + structures.get(position).getFieldId());

                            FileUtils.deleteImage(getContext(), fileSaved);

                            attachDocument.setText(getString(R.string.text_attach_file));
                            delete.setVisibility(View.GONE);
                            img_wrapper.setBackgroundColor(getResources().getColor(R.color.colorGreyImageBG));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            try {

                img_wrapper.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            String fileSaved = "" + structures.get(position).getColumnValue();

                            Timber.d("fileAttachmentUri: fileSaved " + fileSaved);
                            if (fileSaved != null) {
                                if (fileSaved.length() != 0) {
                                    if (fileSaved.startsWith("http://") || fileSaved.startsWith("https://")) {
                                        if (fileSaved.toString().contains(".pdf") || fileSaved.toString().contains(".jpg") || fileSaved.toString().contains(".jpeg") || fileSaved.toString().contains(".png") ||
                                                fileSaved.toString().contains(".3gp") || fileSaved.toString().contains(".mpg") || fileSaved.toString().contains(".mpeg") ||
                                                fileSaved.toString().contains(".mpe") || fileSaved.toString().contains(".mp4") || fileSaved.toString().contains(".avi")) {
                                            FileUtils.openFile(getContext(), fileSaved);
                                        } else {
                                            FileUtils.openUrlInActivity(getActivity(), fileSaved);
                                        }
                                    } else {
                                        String filePath = FileUtils.getInternalFilePath(getActivity(),
                                                "" + structures.get(position).getColumnValue());
                                        FileUtils.openFile(getContext(), filePath);
                                    }
                                } else {
                                    selectedLabel = structures.get(position).getLabel();
                                    openDocumentPicker();
                                }
                            } else {
                                selectedLabel = structures.get(position).getLabel();
                                openDocumentPicker();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }


            // Valid tasks at stage 5 are shown view-only. This block runs last, so it overrides
            // the colours and labels set earlier. Attach stays enabled only when a file value is
            // non-empty; delete is always hidden.
            if (taskMetaData.isValid() && taskMetaData.getStage() == 5) {
                attachDocument.setText(getResources().getString(R.string.text_view));
                delete.setVisibility(View.GONE);
                if (structures.get(position).getColumnValue() != null) {
                    if (structures.get(position).getColumnValue().length() != 0) {
                        attachDocument.setEnabled(true);
                        attachDocument.setTextColor(getResources().getColor(R.color.colorGreen));
                    } else {
                        attachDocument.setEnabled(false);
                        attachDocument.setTextColor(getResources().getColor(R.color.colorDisable));
                    }
                } else {
                    attachDocument.setEnabled(false);
                    attachDocument.setTextColor(getResources().getColor(R.color.colorDisable));
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showRecordState(int view_group_id) {
        try {
            Timber.d("deleteAudio    2222  view_group_id " + view_group_id);
            showPlaying();
            // If no row has this id, the lookup returns null. The calls below then throw inside
            // the try, so nothing changes.
            View view = containerLayout.findViewById(view_group_id);

            final Button btn_record = (Button) view.findViewById(R.id.btn_record);
            final Button btn_delete = (Button) view.findViewById(R.id.btn_delete);
            LinearLayout imageLayout = (LinearLayout) view.findViewById(R.id.imageLayout);
            // This local chronometer belongs to the row found by id, not to the fragment's player
            // chronometer field of the same name.
            final Chronometer chronometer = (Chronometer) view.findViewById(R.id.chronometer);


            // This returns the row to its idle recording look: the record label, delete hidden,
            // the timer hidden and a grey background.
            btn_record.setText(getString(R.string.text_record));
            btn_record.setTextColor(getResources().getColor(R.color.colorGreen));
            btn_delete.setVisibility(View.GONE);
            try {
                chronometer.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            imageLayout.setBackgroundColor(getResources().getColor(R.color.colorGreyImageBG));


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showPlayer(final MediaPlayer player) {
        try {
            isPlaying = true;
            play_seekBar_layout.setVisibility(View.GONE);
            visualizer.setVisibility(View.VISIBLE);
            audio_visualizer.setVisibility(View.GONE);
            try {
                // An unparsable colour is caught here, and the rest of the setup still runs. The
                // same parse further down is outside this inner try, so a bad colour there stops
                // the pause and stop button setup.
                visualizer.setColor(Color.parseColor(audioDataModel.getPrimaryDarkColor()));
                visualizer.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                visualizer.setDensity(70);
                visualizer.setPlayer(player);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The paused time is reset and the base is set to now, so the chronometer counts from
            // zero for each new player.
            pausedElapsed = 0;
            chronometer.setBase(SystemClock.elapsedRealtime());
            chronometer.start(); // start chronometer
            chronometer.setTextColor(Color.parseColor(audioDataModel.getPrimaryDarkColor()));
            btn_pause.setText("" + getText(R.string.text_pause));
            btn_pause.setTextColor(getResources().getColor(R.color.colorPurple));
            btn_pause.setVisibility(View.VISIBLE);
            btn_stop.setText("" + getResources().getString(R.string.text_stop));
            btn_stop.setEnabled(true);
            btn_stop.setTextColor(getResources().getColor(R.color.colorRed));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showSliderState(int position) {
        try {
            needsContainer = true;
            addTextField(position);
            ViewGroup containerLayout = addCardContainer();

            LayoutInflater vi = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = vi.inflate(R.layout.interface_rang_bar_multi, null);
            containerLayout.addView(view);
            containerLayout.setId(structures.get(position).getViewId());

            final TextView minValue = (TextView) view.findViewById(R.id.minValue);
            final TextView maxValue = (TextView) view.findViewById(R.id.maxValue);
            TextView text_label = (TextView) view.findViewById(R.id.text_label);
            text_label.setText(DeviceUtils.capitalize(structures.get(position).getLabel()));

            try {
                // The info text goes into the error view when present. When there is none, the
                // view keeps its layout visibility.
                TextView text_error = (TextView) view.findViewById(R.id.text_error);
                if (structures.get(position).hasInfoText()) {
                    text_error.setVisibility(View.VISIBLE);
                    text_error.setText("" + structures.get(position).getInfoText());
                    text_error.setTextColor(getResources().getColor(R.color.colorLabel));

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            updateIconVisibility(position, view, null);
            // The whole container, including the range bar, is enabled or disabled together.
            if (structures.get(position).isReadOnly()) {
                activityPresenter.setViewsEnabled(containerLayout, false);
            } else {
                activityPresenter.setViewsEnabled(containerLayout, true);

            }
            //enable form fields on add contact
            try {
                if (arguments != null) {
                    if (arguments.getString("ResultFor") != null) {
                        String resultFor = "" + arguments.getString("ResultFor");
                        if (resultFor.equalsIgnoreCase("FromAddContact")) {
                            activityPresenter.setViewsEnabled(containerLayout, true);

                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (structures.get(position).isVisible()) {
                containerLayout.setVisibility(View.VISIBLE);
                applyParentMargins(containerLayout);
            } else {
                containerLayout.setVisibility(View.GONE);
                fillParentWidth(containerLayout);
            }

            RangeBar rangeBar = (RangeBar) view.findViewById(R.id.rangebar);

            // The end tick is set before the start tick. A non-numeric max or min throws
            // NumberFormatException, and the outer catch then ends setup, so no change listener is
            // attached to this bar.
            if (structures.get(position).getMaxValue() != null && !structures.get(position).getMaxValue().isEmpty()) {
                float endVal = Float.parseFloat(structures.get(position).getMaxValue());
                rangeBar.setTickEnd(endVal);
                // The end value is shown as a float, so "100" is displayed as "100.0".
                maxValue.setText("" + endVal);
            } else {
                maxValue.setVisibility(View.GONE);
            }

            if (structures.get(position).getMinValue() != null && !structures.get(position).getMinValue().isEmpty()) {
                float startVal = Float.parseFloat(structures.get(position).getMinValue());
                rangeBar.setTickStart(startVal);
                minValue.setText("" + startVal);
            } else {
                minValue.setVisibility(View.GONE);
            }

            String rangeBarValue = ("" + structures.get(position).getColumnValue());
            try {
                if (rangeBarValue != null && !rangeBarValue.isEmpty()) {
                    // A value holding a comma is read as "left,right", the same format the change
                    // listener writes. For example, "10.0,40.0" puts the pins at 10 and 40. Only
                    // the first two parts are used.
                    if (rangeBarValue.contains(",")) {
                        String[] seperated = rangeBarValue.split(",");
                        float strartRange = Float.parseFloat(seperated[0]);
                        float endRange = Float.parseFloat(seperated[1]);
                        rangeBar.setRangePinsByValue(strartRange, endRange);
                        maxValue.setText("" + endRange);
                        minValue.setText("" + strartRange);
                    } else {
                        // A single value is taken as the right pin. The left pin comes from the
                        // min label set above, or 0 when that label is empty. For example, min
                        // "5.0" and value "20" place the pins at 5 and 20. The tick bounds must
                        // therefore be set before this block.
                        float strartRange = Float.parseFloat(rangeBarValue);
                        float endRange = 0;
                        try {
                            if (minValue.getText().toString().length() != 0) {
                                endRange = Float.parseFloat(minValue.getText().toString());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                        rangeBar.setRangePinsByValue(endRange, strartRange);
                        maxValue.setText("" + strartRange);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            rangeBar.setOnRangeBarChangeListener(new RangeBar.OnRangeBarChangeListener() {
                @Override
                public void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex, int rightPinIndex, String leftPinValue, String rightPinValue) {
                    try {
                        Timber.d("Rangebar value multu " + leftPinValue + "  " + rightPinValue);

                        // Pin values are stored as "left,right", for example "10,40", which is the
                        // form the comma branch above parses back.
                        String rangebarValue = "" + leftPinValue.concat(",").concat(rightPinValue);
                        minValue.setText("" + leftPinValue);
                        maxValue.setText("" + rightPinValue);
                        minValue.setVisibility(View.VISIBLE);
                        maxValue.setVisibility(View.VISIBLE);
                        // The structure and fieldValues are updated together so both hold the same
                        // value. Dependencies are evaluated only after the new value is stored.
                        structures.get(position).setColumnValue("" + rangebarValue);
                        fieldValues.put(structures.get(position).getFieldId(), "" + rangebarValue);
                        if (structures.get(position).hasDependency()) {
                            activityPresenter.performDependency(structures.get(position));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        } catch (IllegalStateException e) {
            // IllegalStateException is caught separately but handled the same way as any other
            // exception.
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showLayoutState(int view_group_id) {
        try {
            Timber.d("performDependency enableViewOnDependency");
            View view = containerLayout.findViewById(view_group_id);
            // An unknown id is ignored. Otherwise every view in the group is enabled, even if it
            // was read-only.
            if (view != null) {
                activityPresenter.setViewsEnabled(view, true);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Last value chosen from a provider list. It tells a provider pick apart from real typing.
     */
    String dependencyColumn = "";

    List<ActivityStructure> fieldList;

    /**
     * Request code 42 is handled only with RESULT_OK. Any MIME type can be picked here; the
     * field's allowed file types are checked once the result arrives.
     */
    public void openDocumentPicker() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        intent.setType("*/*");
        startActivityForResult(intent, 42);
    }

    /**
     * On the first page there is no previous page, so nothing is loaded. Failures are only logged.
     */
    public void navigateToPreviousStructure() {
        try {
            if (currentPageIndex != 0) {
                activityPresenter.loadPageDetails(currentPageIndex, "previous");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    @Override
    public void showFilePath(String data) {
        audioFileName = data;
    }


    @Override
    public void showAmplitude(int amplitude) {
        try {
            audio_visualizer.addSample(amplitude);
            audio_visualizer.invalidate();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Hides a field's group and all of its children. For the listed interface types it also
     * stretches the group to the parent's width. A field whose group is not in containerLayout is
     * ignored.
     */
    @Override
    public void showFieldStructure(ActivityStructure structure) {
        try {
            Timber.d("performDependency hideViewOnDependency");
            View viewGroup = containerLayout.findViewById(structure.getViewGroupId());
            if (viewGroup != null) {
                // Children are hidden through the presenter before the group itself is set to
                // GONE.
                activityPresenter.showAndHideViewAndChildren(structure, viewGroup, View.GONE);
                viewGroup.setVisibility(View.GONE);
                if (structure.getInterfaceType().equalsIgnoreCase("radio_boxes") || structure.getInterfaceType().equalsIgnoreCase("collection_search")
                        || structure.getInterfaceType().equalsIgnoreCase("address_multi_line")
                        || structure.getInterfaceType().equalsIgnoreCase("name_multi_line") ||
                        structure.getInterfaceType().equalsIgnoreCase("image_portrait")
                        || structure.getInterfaceType().equalsIgnoreCase("image_landscape")
                        || structure.getInterfaceType().equalsIgnoreCase("sign_portrait")
                        || structure.getInterfaceType().equalsIgnoreCase("sign_landscape")
                        || structure.getInterfaceType().equalsIgnoreCase("checkboxes") || structure.getInterfaceType().equalsIgnoreCase("drop_down")
                        || structure.getInterfaceType().equalsIgnoreCase("nested_drop_down")
                        || structure.getInterfaceType().equalsIgnoreCase("radio_boxes")
                        || structure.getInterfaceType().equalsIgnoreCase("audio")
                        || structure.getInterfaceType().equalsIgnoreCase("single_slider")
                        || structure.getInterfaceType().equalsIgnoreCase("multi_slider")
                        || structure.getInterfaceType().equalsIgnoreCase("address_location")
                        || structure.getInterfaceType().equalsIgnoreCase("rating") || structure.getInterfaceType().equalsIgnoreCase("bio")
                        || structure.getInterfaceType().equalsIgnoreCase("doc_scan")
                ) {
                    Timber.d("performDependency hideViewOnDependency radio search");
                    fillParentWidth((ViewGroup) viewGroup);

                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Only request codes 42, requestCode1000, 369 and requestCode1004 require RESULT_OK. The other
     * branches run on any result code. In those branches a null Intent throws inside the branch's
     * own try, which only logs, so no field changes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Timber.d("on activity result code " + resultCode + "requestCode  " + requestCode);
        if (requestCode == AppConstants.requestCode100) {
            try {
                Timber.d("on activity result data " + data);
                CameraSettings capturedImageModel = data.getParcelableExtra(AppConstants.paramKey);
                String imageName = capturedImageModel.getImagePath();
                Timber.d("onactivity result data image_name " + imageName);
                // The full internal path is used for display and for the saved media row. The
                // value stored in the field and in fieldValues is the bare image name.
                imagePath = FileUtils.getInternalFilePath(getActivity(), imageName);
                String layoutGroupId = capturedImageModel.getCardId();
                String colName = capturedImageModel.getColName();
                // The card id arrives as a string and must be the numeric id of the field's layout
                // inside containerLayout. A non-numeric value throws here, and the outer catch
                // skips the whole capture result.
                int layoutId = Integer.parseInt(layoutGroupId);
                Timber.d("layoutgroup on activity id  " + layoutId + " colname " + colName + "  path " + imagePath);
                Bitmap bitmap = activityPresenter.getBitmapFromFile(imagePath);
                try {
                    // A bitmap is stamped only when its column has an entry in audioStates. The
                    // stamp uses the location, the label, the image name and that column's audio
                    // file path. The loader stays visible when the bitmap is null.
                    for (String key : audioStates.keySet()) {
                        if (key.equalsIgnoreCase(colName)) {
                            final String audioFilePath = audioStates.get(key);
                            ProgressBar loader;
                            LinearLayout viewGroupImage = containerLayout.findViewById(layoutId);
                            loader = viewGroupImage.findViewById(R.id.progress_indicator);
                            loader.setVisibility(View.VISIBLE);
                            if (bitmap != null) {
                                bitmap = activityPresenter.stampBitmap(bitmap, locationLatLng, locationLabel, imageName, audioFilePath, capturedImageModel);
                                loader.setVisibility(View.GONE);
                            }
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();

                }

                ImageView borderedImageView = null;
                try {
                    // accessId1 selects the portrait slot; any other access type uses the
                    // landscape slot with centre crop. Signature types get the "retake" label and
                    // photos get "reclick".
                    if (capturedImageModel.getCameraAccessType().equalsIgnoreCase(FormConstants.accessId1)) {
                        if (capturedImageModel.getInterfaceType().equalsIgnoreCase("sign_portrait")) {
                            borderedImageView = bindPortraitView(layoutId, 0, 0,
                                    getResources().getString(R.string.text_retake));
                        } else {
                            borderedImageView = bindPortraitView(layoutId, 0, 0,
                                    getResources().getString(R.string.text_reclick));
                        }

                    } else {
                        if (capturedImageModel.getInterfaceType().equalsIgnoreCase("sign_landscape")) {
                            borderedImageView = configureImageSlot(0, layoutId,
                                    getResources().getString(R.string.text_retake));
                            borderedImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        } else {
                            borderedImageView = configureImageSlot(0, layoutId,
                                    getResources().getString(R.string.text_reclick));
                            borderedImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        }
                    }
                    borderedImageView.setTag(R.drawable.ic_interface_default_signature);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                bitmap = activityPresenter.getBitmapFromFile(imagePath);
                if (bitmap != null) {
                    borderedImageView.setImageBitmap(bitmap);
                }
                Timber.d("before imagesArray " + imagePaths);
                Timber.d("col_name ---- " + colName + "  path  " + imagePath + "image name " + imageName);
                imagePaths.put(colName, imageName);
                Timber.d("imagesArray " + imagePaths);
                ActivityStructure fieldStructure = structureByLabel.get(capturedImageModel.getLabelName());
                fieldStructure.setColumnValue(imageName);
                fieldValues.put(colName, "" + imageName);

                TaskMedia taskMedia = new TaskMedia();
                // The row id is the task's unique id, "_", then the column name. For example, "T9"
                // and "photo" give "T9_photo", so each task and column has one media row.
                taskMedia.setRow_unq_id(taskMetaData.getUnq_id() + "_" + colName);
                taskMedia.setTask_unq_id(taskMetaData.getUnq_id());
                taskMedia.setForm_id(taskMetaData.getForm_id());
                taskMedia.setCol_name(colName);
                taskMedia.setCol_value(imagePath);
                Timber.d("interfacetype 000000  " + capturedImageModel.getInterfaceType());
                taskMedia.setInterface_type(capturedImageModel.getInterfaceType());
                activityPresenter.saveTaskMedia(taskMedia);
                // The dependency runs only after the new value is set on the structure and in
                // fieldValues, so dependent fields see it.
                if (fieldStructure.hasDependency()) {
                    activityPresenter.performDependency(fieldStructure);
                }


            } catch (Exception ex) {
                ex.printStackTrace();
            }

        } else if (requestCode == 10001) {
            try {
                // Each item's name is a key in viewIds. A null or empty description leaves the
                // field unchanged. An item whose name has no view id, or whose view is not an
                // EditText, fails inside its own try, so the remaining items are still applied.
                ArrayList<VoiceTextItem> voiceTextItems = data.getParcelableArrayListExtra(AppConstants.paramKey);
                for (int i = 0; i < voiceTextItems.size(); i++) {
                    try {
                        View categoryView = containerLayout.findViewById(viewIds.get(voiceTextItems.get(i).getName()));
                        try {
                            if (voiceTextItems.get(i).getDescription() != null && !voiceTextItems.get(i).getDescription().equals("")) {
                                ((EditText) categoryView).setText("" + voiceTextItems.get(i).getDescription());
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (requestCode == AppConstants.requestCode1003) {
            try {
                // OCR is chained: this result carries the captured image name, which is passed to
                // ProcessOCRImage under requestCode1002.
                String imageName = ((CameraSettings) data.getParcelableExtra(AppConstants.paramKey)).getImagePath();
                Timber.d("onActivityResult image-name " + imageName);
                Intent intent = new Intent(getActivity(), ProcessOCRImage.class);
                intent.putExtra(AppConstants.paramKey, "" + imageName);
                startActivityForResult(intent, AppConstants.requestCode1002);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (requestCode == AppConstants.requestCode1002) {
            try {
                String activityyy = data.getStringExtra(AppConstants.paramKey);
                Timber.d("onActivityData  activityyy " + activityyy);
                // The OCR screen returns a JSON array string. A string that does not parse throws,
                // and nothing is bound.
                bindCollectionData(new JSONArray(activityyy), "OCR");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (requestCode == AppConstants.requestCode10002) {
            try {
                String scannedData = data.getStringExtra(AppConstants.paramKey);
                Timber.d("onActivityData process " + scannedData);
                // QR results are bound the same way as OCR, with the source tagged "QR".
                bindCollectionData(new JSONArray(scannedData), "QR");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (requestCode == AppConstants.requestCode102) {
            try {
                CameraSettings capturedImageModel = data.getParcelableExtra(AppConstants.paramKey);
                // The signature screen opens unless the returned acknowledgement equals the cancel
                // text. It is started with the cameraSettings field, not with the returned model.
                // Its result comes back under requestCode100 and is handled like a camera capture.
                if (!capturedImageModel.getAcknowledgementStatus().equalsIgnoreCase(getString(R.string.text_signature_cancel))) {
                    try {
                        Intent intent = null;
                        if (capturedImageModel.getCameraAccessType().equalsIgnoreCase(FormConstants.accessId1)) {
                            intent = new Intent(getActivity(),
                                    SignaturePortrait.class);
                        } else {
                            intent = new Intent(getActivity(),
                                    SignatureLandscape.class);
                        }
                        intent.putExtra(AppConstants.paramKey, cameraSettings);
                        startActivityForResult(intent, AppConstants.requestCode100);
                    } catch (NullPointerException ex) {
                        ex.printStackTrace();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        } else if (requestCode == AppConstants.requestCode101) {
            // collection search result: show the success or failed layout, then store the picked record
            JSONObject searchedRecord = null;
            try {
                // A null Intent means the search failed and only the failed layout is shown.
                // Otherwise the success layout is shown and the picked record is stored.
                if (data != null) {
                    try {
                        searchedRecord = new JSONObject(data.getStringExtra(AppConstants.paramKey));
                        Timber.d("colection searched data *******  " + searchedRecord);
                        try {
                            if (formsMetaData.getForm_settings().get(0).getGeneral().getCollection() != null) {
                                for (int i = 0; i < formsMetaData.getForm_settings().get(0).getGeneral().getCollection().size(); i++) {
                                    Timber.d("colection *******  " + lastValue);
                                    Timber.d("colection canname *******  " + formsMetaData.getForm_settings().get(0).getGeneral().getCollection().get(i).getCanonical_name());
                                    if (lastValue.equalsIgnoreCase(formsMetaData.getForm_settings().get(0).getGeneral().getCollection().get(i).getCanonical_name())) {
                                        // The success layout is shown only when
                                        // show_collection_on_success is non-empty. The failed
                                        // layout follows the same rule with
                                        // show_collection_on_failed.
                                        if (formsMetaData.getForm_settings().get(0).getGeneral().getCollection().get(i).getShow_collection_on_success() != null && formsMetaData.getForm_settings().get(0).getGeneral().getCollection().get(i).getShow_collection_on_success().length() != 0) {
                                            showCollectionValue(formsMetaData.getForm_settings().get(0).getGeneral().getCollection().get(i).getShow_collection_on_success(), formsMetaData.getForm_settings().get(0).getGeneral().getCollection().get(i).getShow_collection_on(), false);
                                        }
                                        // Only the first collection setting whose canonical name
                                        // matches is used.
                                        break;
                                    }
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } catch (JSONException jsonException) {
                        jsonException.printStackTrace();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }


                    try {
                        CollectionSearchedData collectionSearchedData = new CollectionSearchedData();
                        // The collection id is the task's unique id joined directly to the
                        // canonical name with no separator. For example, "T9" and "customer" give
                        // "T9customer". The record id comes from the "id" key of the result; if
                        // that key is missing, the JSON call throws and nothing is saved.
                        String coll_id = taskMetaData.getUnq_id().concat(lastValue);
                        collectionSearchedData.setTask_unq_id(taskMetaData.getUnq_id());
                        collectionSearchedData.setColl_unq_id(coll_id);
                        collectionSearchedData.setCanonical_name(lastValue);
                        collectionSearchedData.setId(searchedRecord.getString("id"));
                        activityPresenter.saveCollectionSearchedData(collectionSearchedData);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else {
                    //showing failed layout
                    try {
                        if (formsMetaData.getForm_settings().get(0).getGeneral().getCollection() != null) {
                            for (int i = 0; i < formsMetaData.getForm_settings().get(0).getGeneral().getCollection().size(); i++) {
                                Timber.d("colection *******  " + lastValue);
                                Timber.d("colection canname *******  " + formsMetaData.getForm_settings().get(0).getGeneral().getCollection().get(i).getCanonical_name());
                                if (lastValue.equalsIgnoreCase(formsMetaData.getForm_settings().get(0).getGeneral().getCollection().get(i).getCanonical_name())) {
                                    try {
                                        if (formsMetaData.getForm_settings().get(0).getGeneral().getCollection().get(i).getShow_collection_on_failed() != null && formsMetaData.getForm_settings().get(0).getGeneral().getCollection().get(i).getShow_collection_on_failed().length() != 0) {
                                            showCollectionValue(formsMetaData.getForm_settings().get(0).getGeneral().getCollection().get(i).getShow_collection_on_failed(), formsMetaData.getForm_settings().get(0).getGeneral().getCollection().get(i).getShow_collection_on(), true);
                                        }
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }

                                    break;
                                }
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }
                try {
                    // This runs on both success and failure. searchedRecord is null when the Intent was null
                    // or its JSON did not parse.
                    applyCollectionData(searchedRecord, false);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        } else if (requestCode == 99) {
            try {
                Timber.d("onActivity data " + data);
                // The branch returns early when there is no Intent or no "ekyc_reponse" extra.
                if (data == null) {
                    return;
                }
                String ekyc_reponse = data.getStringExtra("ekyc_reponse");
                if (ekyc_reponse == null) {
                    return;
                }
                try {
                    JSONObject ekycJson = new JSONObject(ekyc_reponse);
                    Timber.d("ekyc_reponse  response  " + ekycJson);
                    data.getStringExtra(AppConstants.paramKey);
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }


            } catch (NullPointerException ex) {
                ex.printStackTrace();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (requestCode == AppConstants.requestCode105) {
            try {
                audioDataModel = (AudioDataModel) data.getParcelableExtra(AppConstants.paramKey);
                updateAudioRow(audioDataModel);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (requestCode == 2001) {
            try {
                Timber.d("resultBack******* " + data.getStringExtra("param"));
                showScannedDocument(data.getStringExtra("param"));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (requestCode == 42 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                try {
                    Uri docUri = data.getData();
                    String fileType = FileUtils.getFileExtension(getContext(), docUri);
                    ActivityStructure structure = structureByLabel.get(selectedLabel);
                    Timber.d("file types " + structure.getFileTypes());
                    // a missing or empty list of file types accepts any file
                    if (structure.getFileTypes() != null) {
                        if (structure.getFileTypes().size() != 0) {
                            // The match uses List.contains, so a listed type must equal the
                            // extension returned by FileUtils exactly, including case.
                            if (structure.getFileTypes().contains(fileType)) {
                                // The attachment key is the task id, "-", then the task state. For
                                // example, id 15 and state "open" give "15-open".
                                String caseInspectorUnqId = taskMetaData.getId() + "-" + taskMetaData.getState();
                                activityPresenter.saveAttachment(docUri, structure.getColumnName(), caseInspectorUnqId);
                            } else {
                                showError(getString(R.string.file_not_supported_error));
                            }
                        } else {
                            String caseInspectorUnqId = taskMetaData.getId() + "-" + taskMetaData.getState();
                            activityPresenter.saveAttachment(docUri, structure.getColumnName(), caseInspectorUnqId);
                        }
                    } else {
                        String caseInspectorUnqId = taskMetaData.getId() + "-" + taskMetaData.getState();
                        activityPresenter.saveAttachment(docUri, structure.getColumnName(), caseInspectorUnqId);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } else if (requestCode == AppConstants.requestCode1000 && resultCode == Activity.RESULT_OK) {
            try {
                String nfcMessage = "readFromNFC: on activity result ******** " + data.getStringExtra(AppConstants.param1Key);
                shownfcData(data.getStringExtra(AppConstants.param1Key));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (requestCode == 369 && resultCode == Activity.RESULT_OK) {
            handleVideoResult(data);
        } else if (requestCode == AppConstants.requestCode1004 && resultCode == Activity.RESULT_OK) {
            try {
                String processOnFilterTask = data.getStringExtra("param");
                int pos = data.getIntExtra("param3", 0);
                EditText itemCard = containerLayout.findViewById(pos);
                itemCard.setText("" + processOnFilterTask);
                // A non-blank value hides the verify button and records that on fieldList at
                // clickedPosition. So clickedPosition must point at this field before the screen
                // is launched.
                itemCard.requestFocus();
                try {
                    if (String.valueOf(processOnFilterTask.trim()).length() != 0) {
                        Timber.d("setvalue and btn visibility gone if");
                        // param4 is the id of the card that holds btn_verify, while param3 is the
                        // id of the EditText being filled.
                        Button btnVerify = containerLayout.findViewById(data.getIntExtra("param4", 0)).findViewById(R.id.btn_verify);
                        btnVerify.setVisibility(View.GONE);
                        fieldList.get(clickedPosition).setVisibleBtnAdharhHashVerify(false);
                        btnVerify.setTag(R.string.btn_hash_verify);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /*
     * Builds one form view per ActivityStructure index inside containerLayout, grouping inline fields
     * into cards, and drives the audio recording controls for the presenters that call back into it.
     */
    Bundle extras;
    Button formButton;
    HashMap<String, Integer> fieldIndexes = new HashMap<>();

    @Override
    public void showPlaying() {
        try {
            isPlaying = false;
            Timber.d("deleteAudio    ");
            saveAudioModel();
            btn_pause.setText(getString(R.string.text_record));
            btn_pause.setTextColor(getResources().getColor(R.color.colorGreen));
            btn_stop.setVisibility(View.GONE);
            // A base equal to now makes the chronometer read 00:00 for the next recording.
            chronometer.setBase(SystemClock.elapsedRealtime());
            audio_visualizer.clear();
            audio_visualizer.setVisibility(View.GONE);
            visualizer.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        MaterialMenuInflater iconLoader = MaterialMenuInflater.with(getActivity());
        iconLoader.setDefaultColor(Color.parseColor("#ffffff"));

        int id = R.menu.menu_dynamic_form;
        iconLoader.inflate(id, menu);
        try {
            if (formData.isAllowComments()) {
                menu.findItem(R.id.comment).setVisible(false);
            } else {
                menu.findItem(R.id.comment).setVisible(false);
            }
        } catch (Exception e) {
            menu.findItem(R.id.comment).setVisible(false);
        }

        try {
            // These are kept as fields so the items can be reached after the menu is built.
            refreshMenuItem = menu.findItem(R.id.reset);
            commentMenuItem = menu.findItem(R.id.comment);
            focusMenuItem = menu.findItem(R.id.configure_ocr);
            menuItem = menu.findItem(R.id.voice_input);

        } catch (Exception r) {

        }
        try {

            // The OCR item is shown only when the presenter reports OCR or QR-code fields, and any
            // failure hides it.
            boolean isOCRAllowed = activityPresenter.hasOcrOrQrCode();
            Timber.d("isOCRAllowed flag  " + isOCRAllowed);
            if (isOCRAllowed) {
                focusMenuItem.setVisible(true);
            } else {
                focusMenuItem.setVisible(false);
            }
        } catch (Exception e) {
            focusMenuItem.setVisible(false);
        }

        try {

            // The voice-input item follows the same rule for audio-enabled fields.
            if (activityPresenter.isAudioForFields()) {

                menuItem.setVisible(true);
            } else {
                menuItem.setVisible(false);
            }

        } catch (Exception e) {
            e.printStackTrace();
            menuItem.setVisible(false);
        }

    }

    @Override
    public void showPaused() {  // audio section
        try {
            btn_pause.setText(getResources().getString(R.string.text_unpause));
            // This follows the same negative convention as showStopped (base minus now), e.g.
            // -8000 after 8 s. Adding it to a fresh elapsedRealtime brings back the 8 s display.
            pausedElapsed = chronometer.getBase() - SystemClock.elapsedRealtime();
            chronometer.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // The scan button is active in stages 0 and 1, and in stage 3 when the task data allows it
    public void setupScanButton(View view, EditText text) {
        try {
            Button button = (Button) view.findViewById(R.id.scan_barcode);
            button.setTag(R.drawable.ic_qrcode);
            button.setVisibility(View.VISIBLE);
            // With invalid metadata, the button stays visible but gets no click listener and keeps
            // its default enabled state.
            if (taskMetaData.isValid()) {
                if (taskMetaData.getStage() == 3 && taskData.isMHereEnabled()) {
                    button.setEnabled(true);
                    button.setBackgroundColor(getActivity().getResources().getColor(R.color.colorPrimaryDark));
                } else if (taskMetaData.getStage() == 1) {
                    button.setEnabled(true);
                    button.setBackgroundColor(getActivity().getResources().getColor(R.color.colorPrimaryDark));
                } else if (taskMetaData.getStage() == 0) {
                    button.setEnabled(true);
                    button.setBackgroundColor(getActivity().getResources().getColor(R.color.colorPrimaryDark));
                } else {
                    button.setEnabled(false);
                    button.setBackgroundColor(getActivity().getResources().getColor(R.color.colorDisable));
                }
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View clickedView) {
                        try {
                            Timber.d("scanBarcode scanBarcode");
                            QrCodeReaderBuilder builder = new QrCodeReaderBuilder();
                            builder.setActivity(getActivity());
                            builder.setSoundEnabled(true);
                            builder.setAutoFocusEnabled(true);
                            builder.useBackCamera();
                            builder.showCenterTracker();
                            builder.setMessage("Scanning Barcode...");
                            builder.setResultListener(new ScanLauncher.ScanListener() {
                                @Override
                                public void onScanCompleted(ScanResult scanResult) {
                                    // The scanned code becomes the field's text; its watcher stores it.
                                    if (scanResult != null && scanResult.getQRCode() != null && scanResult.getQRCode().length() > 0) {
                                        text.setText(scanResult.getQRCode());
                                    }
                                }
                            });
                            builder.build().startScan();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
    }


    @Override
    public void showSubmitState(int index) {
        try {

            addTextField(index);
            // Adds another ViewGroup if flag is set to be true
            if (needsContainer) {
                currentGroup = addCardContainer();
                applyParentMargins(currentGroup);
                needsContainer = false;
            }


            LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View mCustomView = layoutInflater.inflate(R.layout.interface_number_phone, null);
            currentGroup.addView(mCustomView);

            // The row takes the structure's viewGroupId so that showActivityStructure can find it
            // under containerLayout.
            mCustomView.setId(structures.get(index).getViewGroupId());

            TextInputLayout inputLayout = mCustomView.findViewById(R.id.input_layout_phone);
            TextInputLayout inputLayoutAreaCode = mCustomView.findViewById(R.id.input_layout_area_code);

            EditText editText_phone = mCustomView.findViewById(R.id.et_phone);

            EditText editText_areaCode = mCustomView.findViewById(R.id.et_area_code);

            // Every inflated phone row starts with the same et_phone id, so each one gets a
            // generated id to keep it distinct. viewIds maps the label name to that id, and a
            // repeated label overwrites the earlier entry.
            editText_phone.setId(View.generateViewId());
            viewIds.put(structures.get(index).getLabelName() + "", editText_phone.getId());


            try {
                Button button = (Button) mCustomView.findViewById(R.id.btn_verify);
                button.setTag(R.string.btn_hash_verify);
            } catch (Exception e) {

                e.printStackTrace();
            }

            try {
                LinearLayout audio_edittext_container = (LinearLayout) mCustomView.findViewById(R.id.audio_input_layout);

                // The sub label is set only when it is non-null and non-empty; otherwise the
                // layout's own text stays.
                if (structures.get(index).isAudio()) {
                    audio_edittext_container.setVisibility(View.VISIBLE);
                    if (structures.get(index).getSubLabel() != null && structures.get(index).getSubLabel().length() != 0) {
                        TextView sub_label = (TextView) mCustomView.findViewById(R.id.text_sub_label);
                        sub_label.setText(structures.get(index).getSubLabel());
                    }

                } else {
                    audio_edittext_container.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            attachFieldListeners(editText_phone, index, "", inputLayout);
            inputLayout.setHint(DeviceUtils.capitalize(structures.get(index).getLabelName()));
            // The value is set before the watcher is attached, so loading the saved value does not
            // pass through FieldTextWatcher.
            editText_phone.setText(structures.get(index).getColumnValue());
            editText_phone.addTextChangedListener(new FieldTextWatcher(index, "", editText_phone, inputLayout));

            if (structures.get(index).isDisabled()) {
                inputLayout.setEnabled(false);
            } else {
                inputLayout.setEnabled(true);
            }


            enableIfFromAddContact(inputLayout);

            // Hides and shows logic
            if (structures.get(index).isVisible()) {
                mCustomView.setVisibility(View.VISIBLE);
            } else {
                mCustomView.setVisibility(View.GONE);
            }


            try {
                Button button = (Button) mCustomView.findViewById(R.id.scan_barcode);
                button.setTag(R.drawable.ic_qrcode);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (structures.get(index).isBarCode()) {

                    try {
                        setupScanButton(mCustomView, editText_phone);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            updateIconVisibility(index, mCustomView, inputLayout);

            if (structures.get(index).isAreaCode()) {

                inputLayoutAreaCode.setVisibility(View.VISIBLE);
                editText_areaCode.setText(structures.get(index).getAreaCodeValue() + "");
                // The "area_code" key tells this watcher apart from the phone watcher on the same
                // index, which passes "".
                editText_areaCode.addTextChangedListener(new FieldTextWatcher(index, "area_code", editText_areaCode, inputLayoutAreaCode));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void showPageIndex(int index) {
        try {
            // Set here so the next inline field opens a new card instead of being appended inside
            // this checkbox card.
            needsContainer = true;

            addTextField(index);
            ViewGroup group = addCardContainer();

            LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View mCustomView = layoutInflater.inflate(R.layout.interface_checkbox, null);
            group.addView(mCustomView);

            // The id goes on the card, not on the inflated row, so showActivityStructure finds the
            // card and can cast it to ViewGroup to restore its margins.
            group.setId(structures.get(index).getViewGroupId());
            TextView textLabel = (TextView) mCustomView.findViewById(R.id.text_label);
            textLabel.setText(DeviceUtils.capitalize(structures.get(index).getLabelName()));

            try {
                TextView textError = (TextView) mCustomView.findViewById(R.id.text_error);
                if (structures.get(index).hasInfo()) {

                    textError.setVisibility(View.VISIBLE);
                    textError.setText("" + structures.get(index).getInfo() + "");
                    textError.setTextColor(getActivity().getResources().getColor(R.color.colorLabel));

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            updateIconVisibility(index, mCustomView, null);

            if (structures.get(index).isVisible()) {

                group.setVisibility(View.VISIBLE);
                //Set margin to the card View.
                applyParentMargins(group);

            } else {

                group.setVisibility(View.GONE);
                // Hidden cards lose their margins, and showActivityStructure puts them back when
                // the field is revealed.
                fillParentWidth(group);
            }

            LinearLayout checkboxContainer = (LinearLayout) mCustomView.findViewById(R.id.lnr_checkbox_container);

            // The "" prefix turns a null column value into the text "null". Splitting "Red,Blue"
            // gives ["Red","Blue"]. Parts are compared ignoring case but are not trimmed, so "Red,
            // Blue" leaves " Blue" unmatched.
            String split = "" + structures.get(index).getColumnValue();

            String[] selected_values = split.split(",");

            for (int i = 0; i < structures.get(index).getSelectionOptions().size(); i++) {

                CheckBox checkBox = new CheckBox(getActivity());
                checkBox.setId(View.generateViewId());
                checkBox.setText(structures.get(index).getSelectionOptions().get(i) + "");
                try {
                    for (String selected_value : selected_values) {
                        if (selected_value.equalsIgnoreCase(structures.get(index).getSelectionOptions().get(i) + "")) {
                            Timber.d("colvalue selected_value " + selected_value);
                            checkBox.setChecked(true);

                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                checkboxContainer.addView(checkBox);

                // The listener is added after the initial setChecked calls, so restoring saved
                // selections writes nothing back and triggers no dependencies.
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        try {
                            String colValuesSeprated = "";
                            // The whole value is rebuilt from every box in display order, not just
                            // from the box that changed, so the stored string always matches what
                            // is ticked. Every child of the container is cast to CheckBox, so
                            // nothing else may be added to it.
                            for (int count = 0; count < checkboxContainer.getChildCount(); count++) {

                                CheckBox colCheckBox = (CheckBox) checkboxContainer.getChildAt(count);

                                if (colCheckBox.isChecked()) {
                                    colValuesSeprated = colValuesSeprated.concat("" + colCheckBox.getText()).concat(",");
                                    Timber.d("colvalue " + colValuesSeprated);
                                }
                            }

                            try {
                                // This drops the trailing comma: Red and Blue ticked give
                                // "Red,Blue," and then "Red,Blue". With nothing ticked the value
                                // is "".
                                colValuesSeprated = colValuesSeprated.length() == 0 ? "" : colValuesSeprated.substring(0, colValuesSeprated.lastIndexOf(","));
                            } catch (Exception e) {
                                try {
                                    e.printStackTrace();
                                } catch (Exception r) {
                                    r.printStackTrace();
                                }
                            }

                            try {
                                structures.get(index).setColumnValue(colValuesSeprated + "");
                                // Two copies of the value are kept: one on the structure and one
                                // in fieldValues, keyed by column name. fieldValues must be
                                // assigned before any box changes; otherwise this put throws after
                                // the structure has already been updated.
                                fieldValues.put(structures.get(index).getColumnName(), colValuesSeprated + "");
                                if (structures.get(index).hasDependency()) {
                                    activityPresenter.performDependency(structures.get(index));
                                }
                                try {

                                    if (buttonClicksEnabled) {
                                        onSpinnerSelected(index);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } catch (Exception r) {
                            r.printStackTrace();
                        }
                    }
                });
            }

            // disabled section
            if (structures.get(index).isDisabled()) {

                activityPresenter.setViewsEnabled(mCustomView, false);
            } else {
                activityPresenter.setViewsEnabled(mCustomView, true);
            }

            try {

                if (arguments != null) {
                    String from = arguments.getString("ResultFor");

                    // This runs after the disabled check, so a form opened with ResultFor
                    // "FromAddContact" enables the fields even when the structure marks them
                    // disabled.
                    if (from != null && from.equalsIgnoreCase("FromAddContact")) {

                        activityPresenter.setViewsEnabled(mCustomView, true);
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
    public void showActivityStructure(ActivityStructure structure) {
        try {
            Timber.d("performDependency showViewOnDependency ");
            View view = containerLayout.findViewById(structure.getViewGroupId());
            Timber.d("performDependency showViewOnDependency  view " + view);
            if (view != null) {
                // The dependent view is updated before it is made visible.
                activityPresenter.updateDependentView(structure, view, 0);
                view.setVisibility(View.VISIBLE);
                // Card-style fields get their card margins back when shown
                if (structure.getInterfaceType().equalsIgnoreCase("radio_boxes") || structure.getInterfaceType().equalsIgnoreCase("collection_search")
                        || structure.getInterfaceType().equalsIgnoreCase("address_multi_line")
                        || structure.getInterfaceType().equalsIgnoreCase("name_multi_line")
                        || structure.getInterfaceType().equalsIgnoreCase("image_portrait")
                        || structure.getInterfaceType().equalsIgnoreCase("image_landscape")
                        || structure.getInterfaceType().equalsIgnoreCase("sign_portrait")
                        || structure.getInterfaceType().equalsIgnoreCase("sign_landscape")
                        || structure.getInterfaceType().equalsIgnoreCase("checkboxes") || structure.getInterfaceType().equalsIgnoreCase("drop_down")
                        || structure.getInterfaceType().equalsIgnoreCase("nested_drop_down")
                        || structure.getInterfaceType().equalsIgnoreCase("radio_boxes") || structure.getInterfaceType().equalsIgnoreCase("audio")
                        || structure.getInterfaceType().equalsIgnoreCase("single_slider")
                        || structure.getInterfaceType().equalsIgnoreCase("multi_slider")
                        || structure.getInterfaceType().equalsIgnoreCase("address_location")
                        || structure.getInterfaceType().equalsIgnoreCase("rating") || structure.getInterfaceType().equalsIgnoreCase("bio")
                        || structure.getInterfaceType().equalsIgnoreCase("doc_scan")) {
                    applyParentMargins((ViewGroup) view);
                }
                // Revealing a field also runs that field's own dependencies, so chains of
                // dependent fields open in one pass.
                if (structure.hasDependency()) {
                    activityPresenter.performDependency(structure);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showPageCount(int index) {

        try {
            if (needsContainer) {

                currentGroup = addCardContainer();
                applyParentMargins(currentGroup);
                needsContainer = false;
            }

            addTextField(index);
            LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View mCustomView = layoutInflater.inflate(R.layout.interface_location, null);
            currentGroup.addView(mCustomView);

            mCustomView.setId(structures.get(index).getViewGroupId());

            TextInputLayout inputLayout = mCustomView.findViewById(R.id.text_input_layout);
            EditText editText_location = mCustomView.findViewById(R.id.et_current_location);

            // Unlike the phone field, the watcher is attached before the saved value is set below,
            // so loading that value does pass through FieldTextWatcher.
            editText_location.addTextChangedListener(new FieldTextWatcher(index, "", editText_location, inputLayout));
            editText_location.setId(View.generateViewId());
            viewIds.put(structures.get(index).getLabelName() + "", editText_location.getId());

            attachFieldListeners(editText_location, index, "", inputLayout);
            inputLayout.setHint(DeviceUtils.capitalize(structures.get(index).getLabelName()));
            editText_location.setText(structures.get(index).getColumnValue());

            // disabled section
            if (structures.get(index).isDisabled()) {

                activityPresenter.setViewsEnabled(mCustomView, false);
            } else {
                activityPresenter.setViewsEnabled(mCustomView, true);
            }
            // Hides and shows logic
            if (structures.get(index).isVisible()) {
                mCustomView.setVisibility(View.VISIBLE);
            } else {
                mCustomView.setVisibility(View.GONE);
            }

            updateIconVisibility(index, mCustomView, inputLayout);
            enableIfFromAddContact(inputLayout);

            RelativeLayout rel_layout_location = (RelativeLayout) mCustomView.findViewById(R.id.rel_layout_location);

            rel_layout_location.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Until onboarding is done no location is fetched; the field is filled with
                    // "0.0,0.0" and locked.
                    if (prefsDataManager.isOnboardingDone()) {
                        if (LocationUtils2.isGpsEnabledForTag(LocationUtils2.LOCATION_PERMISSION, getActivity().getApplicationContext())) {
                            showLoading();
                            GeoLocationTracker locationTracker = new GeoLocationTracker(getActivity().getApplicationContext(),
                                    new LocationCallback() {
                                        @Override
                                        public void onLocationResult(LocationTrackingRequest locationTrackingRequest) {
                                            hideLoading();
                                            if (locationTrackingRequest != null) {
                                                // This fills in "latitude,longitude", e.g.
                                                // "12.97,77.59", then locks the field against edits.
                                                // A null result only hides the loading indicator and
                                                // leaves the field editable.
                                                editText_location.setText(locationTrackingRequest.getLatitude().concat(",").concat(locationTrackingRequest.getLongitude()) + "");
                                                editText_location.setEnabled(false);
                                            }
                                        }
                                    });
                            locationTracker.onResume();
                        } else {

                            try {
                                // With GPS off, the user is sent to the system location settings.
                                // The field is left unchanged and needs another tap after
                                // returning.
                                Intent myIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS); //gps
                                startActivity(myIntent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        editText_location.setText(0.0 + "," + 0.0);
                        editText_location.setEnabled(false);
                    }

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showStopped() {

        try {
            isPlaying = true;
            // The offset is negative because elapsedRealtime runs ahead of the base: after 15 s of
            // recording, a base of 10000 and a clock of 25000 give -15000 ms.
            pausedElapsed = chronometer.getBase() - SystemClock.elapsedRealtime();
            chronometer.stop();
            Timber.d("total_time_duration *******  " + audioId);
            // An audioId of 0 means no duration has been captured yet. Only the first stop stores
            // the length and reports it through updateFileSize, and later stops redisplay that
            // stored length. A stop at exactly 0 ms leaves audioId at 0, so the length is measured
            // again on the next stop.
            if (audioId == 0) {
                audioId = pausedElapsed;
                // Setting the base to now plus the negative offset holds the display at the
                // recorded length. For example, now 40000 and offset -15000 give base 25000, which
                // reads 00:15.
                chronometer.setBase(SystemClock.elapsedRealtime() + pausedElapsed);
                Timber.d("total_time_duration temp  *******  " + (SystemClock.elapsedRealtime() + pausedElapsed));
                Timber.d("total_time_duration total_time_duration  *******  " + audioId);
                Timber.d("total_time_duration *******  " + chronometer.getBase());
                audioPresenter.updateFileSize(audioDataModel.getTaskUnqId(), audioDataModel.getColName(), audioId);
            } else {
                Timber.d("total_time_duration elsee  *******  " + audioId);
                // This uses the stored duration rather than this stop's offset, so the display
                // keeps showing the first captured length.
                chronometer.setBase(SystemClock.elapsedRealtime() + audioId);
            }
            chronometer.setTextColor(Color.parseColor(audioDataModel.getPrimaryDarkColor()));
            btn_pause.setText(getText(R.string.text_play) + "");
            btn_pause.setTextColor(getResources().getColor(R.color.colorGreen));
            btn_pause.setVisibility(View.VISIBLE);

            // Stage 5 disables the stop button and greys it out; every other stage leaves it
            // active in red.
            if (audioDataModel.getStage() == 5) {

                btn_stop.setEnabled(false);
                btn_stop.setTextColor(getResources().getColor(R.color.colorDisable));

            } else {

                btn_stop.setEnabled(true);
                btn_stop.setTextColor(getResources().getColor(R.color.colorRed));
            }

            if (deletable) {

                // When the recording is deletable, the same button is relabelled as delete.
                btn_stop.setText("" + getResources().getString(R.string.text_delete));

            }
            try {
                saveAudioModel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception r) {
            r.printStackTrace();
        }


    }

    /*
     * Form page with a read-only view (lnrOnlyViewContainer) and an editable form (containerLayout).
     * The edit button switches between them when the task stage and check-in state allow it.
     */
    private boolean hasLoaded = false;
    private boolean isVisibleToUser = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_today, container, false);
        // Failures in this block only print a stack trace, so the view is still returned, possibly
        // partly set up.
        try {
            Timber.d("Activityfragment onCreate view  ");
            activityComponent().inject(this);
            activityPresenter.attachView(this);
            audioPresenter.attachView(this);
            // This must run before any bound view below is used; the buttons and layouts are null
            // until then.
            ButterKnife.bind(this, rootView);
            savedState = savedInstanceState;

            // The task state is restored from the JSON stored under "taskData" before the edit
            // handler reads the stage.
            if (requireArguments().getBoolean("isOnline")) {
                taskData.restoreTaskState(true, new Gson().fromJson(requireArguments().getString("taskData"), TaskMetaData.class));
            }
            try {
                // If the host does not implement HomeBuilderCallback the cast fails and
                // homeActivity stays null.
                homeActivity = (HomeBuilderCallback) getActivity();

            } catch (Exception e) {
                e.printStackTrace();
            }

            // fabEdit's click listener is attached inside this same try, so an exception while
            // colouring or tinting the buttons also leaves fabEdit with no click handler.
            try {
                fabEdit.setColorNormal(modifyThemeColour.parseColorOrDefault(formData.getPrimaryDarkColor()));
                fabEdit.setColorPressed(modifyThemeColour.parseColorOrDefault(formData.getPrimaryDarkColor()));
                fabNext.setColorNormal(modifyThemeColour.parseColorOrDefault(formData.getPrimaryDarkColor()));
                fabNext.setColorPressed(modifyThemeColour.parseColorOrDefault(formData.getPrimaryDarkColor()));
                fabEdit.setImageDrawable(getTintedIconicsDrawable("edit", formData.getPrimaryColor()));
                fabNext.setImageDrawable(getTintedIconicsDrawable("arrow_forward", formData.getPrimaryColor()));
                fabEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!BrandConfig.isPartnerBuild()) {
                            if (formData.isIAmHere(formData.getFormId())) {
                                if (taskData.getStage() != 1) {

                                    // When "isOnline" is true the tap does nothing for stages
                                    // other than 1.
                                    if (!requireArguments().getBoolean("isOnline")) {

                                        if (taskData.getStage() == 5) {
                                            containerLayout.setVisibility(View.VISIBLE);
                                            lnrOnlyViewContainer.setVisibility(View.GONE);
                                            fabEdit.setVisibility(View.GONE);
                                        } else {

                                            String is_location_enable = taskData.loadTaskMetaData().getIs_location_enable();
                                            Timber.d("Location : " + is_location_enable);
                                            // An empty location value means the user has not
                                            // checked in yet, so the user is sent back to the
                                            // first page instead of the editor.
                                            if (is_location_enable.equalsIgnoreCase("")) {

                                                showError("Please checkIn first.");

                                                try {
                                                    ((TaskDynamicForm) getActivity()).viewPager.setCurrentItem(0);
                                                } catch (Exception e) {
                                                    // hosted by NewCreateTaskActivity instead of TaskDynamicForm
                                                    ((NewCreateTaskActivity) getActivity()).setCurrentPage(0);
                                                }

                                            } else {
                                                containerLayout.setVisibility(View.VISIBLE);
                                                lnrOnlyViewContainer.setVisibility(View.GONE);
                                                fabEdit.setVisibility(View.GONE);
                                            }
                                        }
                                    }
                                } else {
                                    containerLayout.setVisibility(View.VISIBLE);
                                    lnrOnlyViewContainer.setVisibility(View.GONE);
                                    fabEdit.setVisibility(View.GONE);
                                }

                            } else {
                                containerLayout.setVisibility(View.VISIBLE);
                                lnrOnlyViewContainer.setVisibility(View.GONE);
                                fabEdit.setVisibility(View.GONE);
                            }
                        } else {
                            // Partner builds follow the same rules without the check-in
                            // requirement: any stage other than 1 opens the editor while offline.
                            if (formData.isIAmHere(formData.getFormId())) {
                                if (taskData.getStage() != 1) {
                                    if (!requireArguments().getBoolean("isOnline")) {
                                        containerLayout.setVisibility(View.VISIBLE);
                                        lnrOnlyViewContainer.setVisibility(View.GONE);
                                        fabEdit.setVisibility(View.GONE);
                                    }
                                } else {
                                    containerLayout.setVisibility(View.VISIBLE);
                                    lnrOnlyViewContainer.setVisibility(View.GONE);
                                    fabEdit.setVisibility(View.GONE);
                                }
                            } else {
                                containerLayout.setVisibility(View.VISIBLE);
                                lnrOnlyViewContainer.setVisibility(View.GONE);
                                fabEdit.setVisibility(View.GONE);
                            }

                        }


                    }
                });

            } catch (Exception exception) {
                exception.printStackTrace();
            }

            Timber.d("Activityfragment onCreate isPageBreak  " + checkValidations);
            if (checkValidations) {
                initViews();

            } else {

                Timber.d("Activityfragment onCreate is_visible  ");
                // The form is built here only if it has not been loaded yet and the page is
                // visible.
                if (!hasLoaded && isVisibleToUser) {
                    try {
                        initViews();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Coming back from adding a contact turns on auto-fill and shows the editable form with
        // its submit bar. initViews may already have run above. This block has no try, so its
        // errors propagate.
        arguments = getArguments();
        if (arguments != null) {
            String resultFor = arguments.getString("ResultFor");
            if (resultFor != null && resultFor.equalsIgnoreCase("FromAddContact")) {
                autoFillEnabled = true;
                collectionMetaData = mDataManager.getCollectionMetaData(prefsDataManager.getChannelId());
                initViews();
                submit_layout.setVisibility(View.VISIBLE);
                containerLayout.setVisibility(View.VISIBLE);
                lnrOnlyViewContainer.setVisibility(View.GONE);
                fabEdit.setVisibility(View.GONE);
            }


        }

        btn_submits.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two steps have separate try blocks, so a failure while collecting form data
                // still lets the collection update run.
                try {
                    activityPresenter.loadActivityData(structures, true, formJson, containerLayout, autoFillEnabled);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    activityPresenter.updateAcCollection(pendingValues, taskMetaData.getUnq_id());
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });

        try {
            // Both branches only log the panel state; behaviour does not change.
            if (sliding_layout.getPanelState().equals(SlidingUpPanelLayout.PanelState.COLLAPSED)) {
                Timber.d("Activityfragment onCreate is_visible COLLAPSED " + sliding_layout.getPanelState());

            } else {

                Timber.d("Activityfragment onCreate is_visible  isOpen Expandeddd " + sliding_layout.getPanelState());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // When the host is NewCreateTaskActivity this cast fails and is caught, so dynamicForm
            // stays null.
            dynamicForm = (TaskDynamicForm) getActivity();
        } catch (Exception e) {
            e.printStackTrace();
        }


        return rootView;
    }

    /*
     * Form fragment that builds image and signature fields from ActivityStructure entries and saves
     * and validates form values on teardown.
     */
    String textValue = "";
    HashMap<String, Integer> indexMap = new HashMap<>();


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

            LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
                    imageDescriptionView.setTextColor(getActivity().getResources().getColor(R.color.colorLabel));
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
                deleteView.setTextColor(getActivity().getResources().getColor(R.color.colorDisable));
                clickView.setTextColor(getActivity().getResources().getColor(R.color.colorDisable));
            } else {
                activityPresenter.setViewEnabled(containerView, true);
                deleteView.setTextColor(getActivity().getResources().getColor(R.color.colorRed));
                clickView.setTextColor(getActivity().getResources().getColor(R.color.colorGreen));
            }
            try {
                // Must run after the read-only block, because it re-enables the field and restores
                // the button colours even when the structure is read-only.
                if (arguments != null && arguments.getString("ResultFor") != null && arguments.getString("ResultFor").equalsIgnoreCase("FromAddContact")) {
                    activityPresenter.setViewEnabled(containerView, true);
                    deleteView.setTextColor(getActivity().getResources().getColor(R.color.colorRed));
                    clickView.setTextColor(getActivity().getResources().getColor(R.color.colorGreen));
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
                            configureImageSlot(8, containerView.getId(), getResources().getString(R.string.text_take));
                            capturedImageView.setImageResource(R.drawable.ic_interface_default_signature);
                            // A signature slot shows the signature placeholder but carries the
                            // camera tag, so a tap on an empty signature slot still opens capture.
                            capturedImageView.setTag(R.drawable.ic_interface_default_camera);

                            capturedImageView.setScaleType(ImageView.ScaleType.CENTER);
                        } else {
                            configureImageSlot(8, containerView.getId(), getResources().getString(R.string.text_click));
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
                            imageView = configureImageSlot(0, containerView.getId(), getResources().getString(R.string.text_retake));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (value.startsWith("http://") || value.startsWith("https://")) {
                            PicassoHelper.loadImageNoFade("" + AzureSasUtils.resolveFileUrl(value, mDataManager.getCompany()), imageView, getActivity());
                            // A non-camera tag marks the slot as filled, so a tap opens the viewer
                            // instead of capture.
                            imageView.setTag(R.drawable.ic_interface_default_signature);
                            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        } else {
                            try {
                                String filePath = FileUtils.getInternalFilePath(getActivity(), value);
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
                            imageView = configureImageSlot(0, containerView.getId(), getResources().getString(R.string.text_reclick));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (value.startsWith("http://") || value.startsWith("https://")) {
                            PicassoHelper.loadImageNoFade("" + AzureSasUtils.resolveFileUrl(value, mDataManager.getCompany()), imageView, getActivity());
                            imageView.setTag(R.drawable.ic_interface_default_signature);
                            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        } else {
                            try {
                                String filePath = FileUtils.getInternalFilePath(getActivity(), value);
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
                                imageView = configureImageSlot(8, containerView.getId(), getResources().getString(R.string.text_take));
                            } else {
                                imageView = configureImageSlot(8, containerView.getId(), getResources().getString(R.string.text_click));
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
                                    Timber.d("imagesArray " + " " + imagePaths + " col value " + value + "path " + imagePath);
                                    Intent intent = new Intent(getActivity(), competent.groove.feetport.ui.camera.ImageView.class);
                                    intent.putExtra(AppConstants.paramKey, imagePath);
                                    intent.putExtra(AppConstants.param1Key, structures.get(position).getLabel());
                                    startActivity(intent);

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
                                        Timber.d("imagesArray " + " " + imagePaths + " col value " + value + "path " + imagePath);
                                        Intent intent = new Intent(getActivity(), competent.groove.feetport.ui.camera.ImageView.class);
                                        intent.putExtra(AppConstants.paramKey, imagePath);
                                        intent.putExtra(AppConstants.param1Key, structures.get(position).getLabel());
                                        startActivity(intent);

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
    public void onDestroy() {
        super.onDestroy();
        Timber.d("onDestroy todayFragment");
        structureLoadHandler.removeCallbacks(structureLoadRunnable);

        try {
            if (this.mapView != null) {
                this.mapView.onDestroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Pending values are saved only at stages 1 and 3.
            if (this.taskMetaData != null && this.taskMetaData.isValid() && (this.taskMetaData.getStage() == 3 || this.taskMetaData.getStage() == 1)) {
                try {
                    this.activityPresenter.updateAcCollection(this.pendingValues, this.taskMetaData.getUnq_id());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            try {
                // Form values are saved on every teardown, whatever the stage, and before the page
                // validation below.
                this.activityPresenter.saveFormValues(this.structures, false, this.formDataJson, this.containerLayout, this.autoFillEnabled);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Validation runs only when the shared flag is set, the task is at stage 3 and
                // validation is turned on. It uses the shared currentPage.
                if (checkValidations) {
                    Timber.d("checkValidations  onDestroy " + currentPage);
                    if (taskMetaData.isValid() && taskMetaData.getStage() == 3 && this.taskData.isMHereEnabled()) {
                        this.activityPresenter.validatePage(currentPage, "destroy", autoFillEnabled);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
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

    /*
     * Builds the form rows described by structures into cards inside containerLayout. Every add method
     * indexes structures by position, so the list must be set before any row is built. Failures are
     * caught and printed, so a bad entry leaves a partly built row instead of stopping the form.
     */

    /**
     * Builds the attachment row for structures[position] in its own card. needsContainer is set so
     * that the next URL field does not go into this attachment card.
     */
    public void addAttachmentView(final int position) {
        try {
            needsContainer = true;
            ViewGroup attachmentParent = addBasicCard();
            applyParentMargins(attachmentParent);

            LayoutInflater minflater = (LayoutInflater) getActivity().getSystemService("layout_inflater");
            final View mattachmentView = minflater.inflate(R.layout.layout_file_aatachment, null);
            RelativeLayout imgWrapper = mattachmentView.findViewById(R.id.img_wrapper);
            attachmentParent.addView(mattachmentView);
            // The card takes the structure's view-group id, and viewIds then maps the label to
            // that same id.
            attachmentParent.setId(structures.get(position).getViewGroupId());

            try {
                viewIds.put(structures.get(position).getLabelName(), attachmentParent.getId());
            } catch (Exception e) {
                e.printStackTrace();
            }
            TextView txtLabel = mattachmentView.findViewById(R.id.text_label);
            txtLabel.setText(DeviceUtils.capitalize(structures.get(position).getLabelName()));
            Button btnAttach = mattachmentView.findViewById(R.id.attachDocument);
            // Disabled structures grey out the whole row. The FromAddContact check below runs
            // afterwards and re-enables it, so these two blocks must stay in this order.
            if (structures.get(position).isDisabled()) {
                activityPresenter.setViewsEnabled(mattachmentView, false);
                btnAttach.setTextColor(getResources().getColor(R.color.colorDisable));
            }else{
                activityPresenter.setViewsEnabled(mattachmentView, true);
                btnAttach.setTextColor(getResources().getColor(R.color.colorGreen));
            }

            try {

                // resultFor starts empty, and getString gives null when the key is absent. That is
                // why there is a null check before the comparison.
                String resultFor = "";
                if (arguments != null) {
                    resultFor = arguments.getString("ResultFor");
                }
                if (resultFor != null) {
                    if (resultFor.equalsIgnoreCase("FromAddContact")) {
                        activityPresenter.setViewsEnabled(mattachmentView, true);
                        btnAttach.setTextColor(getResources().getColor(R.color.colorGreen));
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            // Hidden rows are GONE and use fillParentWidth instead of the card margins.
            if (structures.get(position).isVisible()) {
                attachmentParent.setVisibility(View.VISIBLE);
               applyParentMargins(attachmentParent);
            } else {
                attachmentParent.setVisibility(View.GONE);
                fillParentWidth(attachmentParent);
            }
            final TextView txtInfo;
            String information;
            try {
                String permittedFormats = "";
                // Each type is prefixed with a space and suffixed with a comma, and the final
                // comma is cut off. For example, ["pdf","jpg"] gives " pdf, jpg,", which becomes "
                // pdf, jpg". With no types, the generic attachment message is used.
                if (structures.get(position).getFileTypes().size() != 0) {
                    for (int i = 0; i < structures.get(position).getFileTypes().size(); i++) {
                        permittedFormats = permittedFormats + " " + structures.get(position).getFileTypes().get(i).concat(",");
                    }
                    permittedFormats = permittedFormats.substring(0, permittedFormats.length() - 1);
                }
                if (permittedFormats.length() == 0) {
                    information = "" + getResources().getString(R.string.message_file_attachment);
                } else {
                    information = getResources().getString(R.string.text_supports) + permittedFormats + " " + getResources().getString(R.string.text_file_formats);
                }

                try {
                    // Sizes are shown in MB. With both limits set, the "between" wording is used,
                    // e.g. min "1" and max "5" give "1 MB  <to> 5 MB". With only max set, "up to"
                    // is used, and with only min set, "above" is used. When neither is set,
                    // nothing is appended.
                    String SizeMin = "";
                    String SizeMax = "";

                    if (structures.get(position).getMinLength() != null) {
                        if (structures.get(position).getMinLength().length() != 0) {
                            SizeMin = structures.get(position).getMinLength() + " MB";
                        }
                    }

                    if (structures.get(position).getMaxLength() != null) {
                        if (structures.get(position).getMaxLength().length() != 0) {
                            SizeMax = structures.get(position).getMaxLength() + " MB";
                        }
                    }

                    if (SizeMin.trim().length() != 0 && SizeMax.trim().length() != 0) {
                        information = information + " " + getResources().getString(R.string.text_and_size_between) + SizeMin + "  " + getResources().getString(R.string.text_to) + SizeMax;
                    }
                    if (SizeMax.trim().length() != 0 && SizeMin.trim().length() == 0) {
                        information = information + " " + getResources().getString(R.string.text_size_upto) + SizeMax;
                    }
                    if (SizeMax.trim().length() == 0 && SizeMin.trim().length() != 0) {
                        information = information + " " + getResources().getString(R.string.text_size_above) + SizeMin;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } catch (Exception e) {
                e.printStackTrace();
                information = "";
            }

            try {
                txtInfo = mattachmentView.findViewById(R.id.text_info);
                txtInfo.setText(information);
                txtInfo.setVisibility(View.VISIBLE);
                txtInfo.setTextColor(getResources().getColor(R.color.colorLabel));
                final TextView txtInfoDefault = mattachmentView.findViewById(R.id.text_info_default);
                if (structures.get(position).hasInfo()) {
                    txtInfoDefault.setVisibility(View.VISIBLE);
                    txtInfoDefault.setText(structures.get(position).getInfo());
                    txtInfoDefault.setTextColor(getResources().getColor(R.color.colorLabel));
                } else {
                    txtInfoDefault.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Attachment rows have no input layout, so null is passed.
            updateIconVisibility(position, mattachmentView, null);
            btnAttach.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Button btnLabel = (Button) view;
                        // The button's label decides its action at tap time. The "view" label
                        // opens the stored value, and any other label records this row's label and
                        // opens the picker.
                        if (btnLabel.getText().toString().equalsIgnoreCase(getString(R.string.text_view))) {
                            try {
                                String fileUrl = "" + structures.get(position).getColumnValue();
                                Timber.d("fileAttachmentUri: fileSaved " + fileUrl);
                                if (fileUrl != null) {
                                    if (fileUrl.length() != 0) {
                                        // Remote values whose text contains one of the listed
                                        // extensions anywhere go to openFile, and other remote
                                        // values go to openUrlInActivity. The match is a substring
                                        // test, so ".mpe" also matches ".mpeg" and a query string
                                        // can trigger it.
                                        if (fileUrl.startsWith("http://") || fileUrl.startsWith("https://")) {
                                            if (fileUrl.toString().contains(".pdf")
                                                    || fileUrl.toString().contains(".jpg")
                                                    || fileUrl.toString().contains(".jpeg")
                                                    || fileUrl.toString().contains(".png")
                                                    || fileUrl.toString().contains(".3gp")
                                                    || fileUrl.toString().contains(".mpg")
                                                    || fileUrl.toString().contains(".mpeg")
                                                    || fileUrl.toString().contains(".mpe")
                                                    || fileUrl.toString().contains(".mp4")
                                                    || fileUrl.toString().contains(".avi")) {
                                                FileUtils.openFile(getContext(), fileUrl);
                                            } else {
                                                FileUtils.openUrlInActivity(getActivity(), fileUrl);
                                            }

                                        } else {
                                            String downloadDirPath = FileUtils.getInternalFilePath(getActivity(), "" + structures.get(position).getColumnValue());
                                            FileUtils.openFile(getContext(), downloadDirPath);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            selectedLabel = structures.get(position).getLabelName();
                            openDocumentPicker();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            Timber.d("fileAttachmentUri: fileSaved getColumn_value " + structures.get(position).getColumnValue());
            try {
                // The preview wrapper uses the same opening rules as the button, whatever the
                // button label. An empty value opens the picker instead.
                imgWrapper.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            String fileUrl = "" + structures.get(position).getColumnValue();
                            Timber.d("fileAttachmentUri: fileSaved " + fileUrl);
                            if (fileUrl != null) {
                                if (fileUrl.length() != 0) {


                                    if (fileUrl.startsWith("http://") || fileUrl.startsWith("https://")) {

                                        if (fileUrl.toString().contains(".pdf")
                                                || fileUrl.toString().contains(".jpg")
                                                || fileUrl.toString().contains(".jpeg")
                                                || fileUrl.toString().contains(".png")
                                                || fileUrl.toString().contains(".3gp")
                                                || fileUrl.toString().contains(".mpg")
                                                || fileUrl.toString().contains(".mpeg")
                                                || fileUrl.toString().contains(".mpe")
                                                || fileUrl.toString().contains(".mp4")
                                                || fileUrl.toString().contains(".avi")) {
                                            FileUtils.openFile(getContext(), fileUrl);
                                        } else {
                                            FileUtils.openUrlInActivity(getActivity(), fileUrl);
                                        }
                                    } else {
                                        String downloadDirPath = FileUtils.getInternalFilePath(getActivity(), "" + structures.get(position).getColumnValue());
                                        FileUtils.openFile(getContext(), downloadDirPath);
                                    }
                                } else {
                                    selectedLabel = structures.get(position).getLabelName();
                                    openDocumentPicker();
                                }
                            } else {
                                selectedLabel = structures.get(position).getLabelName();
                                openDocumentPicker();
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

                // Stage 5 switches the button label to "view", which turns it into an opener. It
                // is enabled only when a non-empty value exists. The click handler reads the label
                // at tap time, so setting it after the listener still takes effect.
                if (taskMetaData.isValid()) {
                    if (taskMetaData.getStage() == 5) {
                        btnAttach.setText(getResources().getString(R.string.text_view));
                        if (structures.get(position).getColumnValue() != null) {
                            if (structures.get(position).getColumnValue().length() != 0) {
                                btnAttach.setEnabled(true);
                                btnAttach.setTextColor(getResources().getColor(R.color.colorGreen));
                            } else {
                                btnAttach.setEnabled(false);
                                btnAttach.setTextColor(getResources().getColor(R.color.colorDisable));
                            }
                        } else {
                            btnAttach.setEnabled(false);
                            btnAttach.setTextColor(getResources().getColor(R.color.colorDisable));
                        }
                    }
                }
            }catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds a section: one header card in headerContainer, and a second card container with the
     * same header that becomes currentGroup for the fields that follow. needsContainer is cleared
     * because currentGroup is now fresh. Both cards take the same view-group id and share
     * visibility.
     */
    @Override
    public void showVisibility(int i) {
        try {
            needsContainer = false;
            headerContainer = addBasicCard();
            LayoutInflater headerInflater = (LayoutInflater) getActivity().getSystemService("layout_inflater");
            View mInformationView = headerInflater.inflate(R.layout.interfaces_text_header, null);
            headerContainer.addView(mInformationView);
            headerContainer.setId(structures.get(i).getViewGroupId());

            TextView txtLabel = mInformationView.findViewById(R.id.text_label);
            txtLabel.setText(DeviceUtils.capitalize(structures.get(i).getLabelName()));

            currentGroup = addCardContainer();

            LayoutInflater minflater = (LayoutInflater) getActivity().getSystemService("layout_inflater");
            View groupHeaderView = minflater.inflate(R.layout.interfaces_text_header, null);
            currentGroup.addView(groupHeaderView);
            currentGroup.setId(structures.get(i).getViewGroupId());
            TextView textLabel = groupHeaderView.findViewById(R.id.text_label);
            textLabel.setText(DeviceUtils.capitalize(structures.get(i).getLabelName()));


            final MaterialIconView infoicon = groupHeaderView.findViewById(R.id.ic_infoicon);
            final MaterialIconView infoiconHeader = mInformationView.findViewById(R.id.ic_infoicon);
            if (structures.get(i).hasInfo()) {
                infoicon.setVisibility(View.VISIBLE);
                infoiconHeader.setVisibility(View.VISIBLE);
            } else {
                infoicon.setVisibility(View.GONE);
                infoiconHeader.setVisibility(View.GONE);
            }

            if (structures.get(i).isVisible()) {
                currentGroup.setVisibility(View.VISIBLE);
                applyParentMargins(currentGroup);
                headerContainer.setVisibility(View.VISIBLE);
               applyParentMargins(headerContainer);
            } else {
                currentGroup.setVisibility(View.GONE);
              fillParentWidth(currentGroup);
                headerContainer.setVisibility(View.GONE);
                fillParentWidth(headerContainer);
            }

            // The listeners read structures.get(i) at tap time, so they show the info of whatever
            // entry is at i then.
            infoicon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showInfoDialog(structures.get(i).getInfo(), structures.get(i).getLabelName());
                }
            });
            infoiconHeader.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showInfoDialog(structures.get(i).getInfo(), structures.get(i).getLabelName());
                }
            });
            if (structures.get(i).isDisabled()) {
                activityPresenter.setViewsEnabled(currentGroup, false);
            } else {
                activityPresenter.setViewsEnabled(currentGroup, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Panel state changes are only logged; no state is kept.
     */
    @Override
    public void onPanelStateChanged(View view, SlidingUpPanelLayout.PanelState dragView, SlidingUpPanelLayout.PanelState eventType) {
        try {
            Timber.d("Activityfragment onCreate is_visible COLLAPSED onPanelStateChanged newState " + eventType);

            if (eventType.equals(SlidingUpPanelLayout.PanelState.COLLAPSED)) {
                Timber.d("Activityfragment onCreate is_visible COLLAPSED onPanelStateChanged " + sliding_layout.getPanelState());

            } else {
                Timber.d("Activityfragment onCreate is_visible  isOpen Expandeddd onPanelStateChanged " + sliding_layout.getPanelState());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a URL field to currentGroup. A new card container is opened first only when the
     * previous row was an attachment card.
     */
    @Override
    public void showTaskId(int position) {
        try {
            if (needsContainer) {
                currentGroup = addCardContainer();
                applyParentMargins(currentGroup);
                needsContainer = false;
            }
            addTextField(position);
            LayoutInflater minflater = (LayoutInflater) getActivity().getSystemService("layout_inflater");
            View urlView = minflater.inflate(R.layout.interface_url, null);
            currentGroup.addView(urlView);
            urlView.setId(structures.get(position).getViewGroupId());
            TextInputLayout inputLayout = urlView.findViewById(R.id.text_input_layout);
            EditText urlInput = urlView.findViewById(R.id.et_url);
            // A generated id keeps repeated inflations of this layout from sharing one id. viewIds
            // then maps the label to this input's id, replacing any earlier entry for that label.
            urlInput.setId(View.generateViewId());
            viewIds.put("" + structures.get(position).getLabelName(), urlInput.getId());
            urlInput.addTextChangedListener(new FieldTextWatcher(position, "", urlInput, inputLayout));
            String mask;
            try {
                // A mask is applied only when the meta data is valid, the stage is not 5 and the
                // field is masked. Otherwise, or on failure, an empty mask is passed to
                // attachFieldListeners.
                if (taskMetaData.isValid() && taskMetaData.getStage() != 5 && structures.get(position).isMasked()) {
                    mask = MaskedTextChangedListener.installOn(urlInput, "" + structures.get(position).getInputMask(), new MaskedTextChangedListener.ValueListener() {
                        @Override
                        public void onTextChanged(boolean complete, String value) {
                            String.valueOf(complete);
                        }
                    }).placeholder();
                } else {
                    mask = "";
                }
            } catch (Exception e) {
                e.printStackTrace();
                mask = "";
            }
            attachFieldListeners(urlInput, position, "" + mask, inputLayout);
            inputLayout.setHint(DeviceUtils.capitalize(structures.get(position).getLabelName()));
            // Listeners are attached before this, so the initial setText also reaches
            // FieldTextWatcher and the mask formatter.
            urlInput.setText(structures.get(position).getColumnValue());
            if (structures.get(position).isDisabled()) {
                inputLayout.setEnabled(false);
            } else {
                inputLayout.setEnabled(true);
            }
            // This runs after the disabled check so that the FromAddContact case can override it.
            enableIfFromAddContact(inputLayout);
            if (structures.get(position).isVisible()) {
                urlView.setVisibility(View.VISIBLE);
            } else {
                urlView.setVisibility(View.GONE);
            }
            updateIconVisibility(position, urlView, inputLayout);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showEmptyState() {
        Toast.makeText(getContext(), "Contact added Successfully", Toast.LENGTH_SHORT).show();
        activityPresenter.startSync();
    }

    @Override
    public void showLoader() {
        getActivity().finish();
    }

    /**
     * With a single template, the scanner name picks QR, which uses the first template, or OCR.
     * Other names do nothing, and an empty template list throws and is caught. With multiple
     * templates, the user picks one, and a null pick is ignored.
     */
    @Override
    public void showTemplates(boolean multipleTemplates, String scannerName, ArrayList<TemplateConfigModel> templates) {
        try {
            Timber.d("scanOCR flag " + multipleTemplates);
            Timber.d("scanOCR scanner_name " + scannerName);
            if (!multipleTemplates) {
                if (scannerName.length() != 0) {
                    if (scannerName.equalsIgnoreCase("QR")) {
                        scanQrCode(templates.get(0).getAutoId(), templates.get(0).getTemplateName());
                    } else if (scannerName.equalsIgnoreCase("OCR")) {
                        scanOcr();
                    }
                }
            } else {
                try {
                    TemplateDialog.show(getActivity(), templates, new TemplateSelectionListener() {
                        @Override
                        public void onTemplateSelected(TemplateConfigModel model) {
                            if (model != null) {
                                try {
                                    if (model.getScannerType().equalsIgnoreCase("OCR")) {
                                        scanOcr();
                                    } else if (model.getScannerType().equalsIgnoreCase("QR")) {
                                        scanQrCode(model.getAutoId(), model.getTemplateName());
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
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPanelSlide(View view, float v) {
        Timber.d("Activityfragment onCreate is_visible COLLAPSED onPanelStateChanged newState slidee ");

    }
    /**
     * Every branch returns true, so menu items not handled here are also reported as consumed.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuitem) {
        switch (menuitem.getItemId()) {
            case R.id.comment:
                try {
                    openComments();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            case R.id.reset:
                try {
                    Timber.d("resetform");
                    if (taskMetaData.isValid()) {
                        // Reset is offered only at stages 0, 1 and 11, or at stage 3 when
                        // isMHereEnabled. Other stages ignore the tap without feedback. Any dialog
                        // action other than "Cancel" (ignoring case) shows loading and reloads the
                        // form fields.
                        if ((taskMetaData.getStage() == 3 && taskData.isMHereEnabled()) ||
                                taskMetaData.getStage() == 1 ||
                                taskMetaData.getStage() == 0 ||
                                taskMetaData.getStage() == 11) {
                            CustomAlerts.showConfirmYesNoDialog(getActivity(), "", "" + getActivity().getString(R.string.reset_dialog_message), new DialogInputCallback() {

                                @Override
                                public void onInput(String action, String inputValue, Dialog dialog) {
                                    if (!action.equalsIgnoreCase("Cancel")) {
                                        //handle yes  / ok
                                        try {
                                            showLoading();
                                            activityPresenter.loadFormFields();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            case R.id.configure_ocr:
                try {
                    if (taskMetaData.isValid()) {
                        Timber.d("processingflag on ocr config  ****   "+taskMetaData.getStage());
                        // The same stage rule as reset applies here, except that stage 11 is
                        // excluded.
                        if ((taskMetaData.getStage() == 3 && taskData.isMHereEnabled()) ||
                                taskMetaData.getStage() == 1 ||
                                taskMetaData.getStage() == 0 ) {
                            try {
                                // loadActivityData runs before fetchActivityData, and a failure in
                                // it is caught so the fetch still happens.
                                activityPresenter.loadActivityData(structures, false, formDataJson, containerLayout, autoFillEnabled);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            fetchActivityData();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
                case R.id.voice_input:
                    try {
                        // The same stages as OCR configuration apply, but without the isValid
                        // check. The voice models come from the last structure, so an empty list
                        // throws and is caught. The result comes back with request code 10001.
                        if ((taskMetaData.getStage() == 3 && taskData.isMHereEnabled()) ||
                                taskMetaData.getStage() == 1 ||
                                taskMetaData.getStage() == 0 ) {

                            ArrayList<VoiceTextItem> voiceModels=structures.get(structures.size()-1).getVoiceModelList();
                            Intent intent=new Intent(getActivity(), VoiceTextActivity.class);
                            intent.putParcelableArrayListExtra(AppConstants.paramKey,voiceModels);
                            startActivityForResult(intent,10001);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    return true;
        }
        return true;
    }

    /*
     * Fragment that builds a dynamic task form from a list of ActivityStructure rows and hosts its
     * audio recording and page navigation. Each show* callback adds one field to containerLayout for
     * the row at the given position in structures.
     */


    /**
     * This is static, so it is shared by every instance. fabNext reads it to choose between
     * completing the stage and moving the pager forward.
     */
    public static boolean isLastPage;
    HashMap<String, Integer> labelViewIds = new HashMap<>();
    String selectedKey = "";


    /**
     * The pause and stop buttons carry their state in their current label. The label is compared,
     * ignoring case, with the string resources to decide the action. A label that matches none of
     * them does nothing.
     */
    @OnClick({R.id.btn_next_page, R.id.btn_pause, R.id.btn_previous_page, R.id.btn_stop, R.id.fabNext})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next_page:
                completeStage();
                break;
            case R.id.btn_pause:
                try {
                    // Concatenating with "" turns the CharSequence into a String for the
                    // comparisons below.
                    String btntext = "" + ((Button) view).getText();
                    if (btntext.equalsIgnoreCase(getString(R.string.text_pause))) {
                        audioPresenter.pauseAll();
                        break;
                    }
                    if (btntext.equalsIgnoreCase(getString(R.string.text_unpause))) {
                        audioPresenter.resumeAll();
                        break;
                    }
                    if (btntext.equalsIgnoreCase(getString(R.string.text_record))) {
                        audioPresenter.startRecording(audioDataModel.getFileName(), audioDataModel.getColumnName());
                        break;
                    }
                    if (btntext.equalsIgnoreCase(getString(R.string.text_play))) {
                        audioPresenter.playMedia(audioDataModel.getFileName(), audioDataModel.getColumnName());
                    }
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            case R.id.btn_previous_page:
                navigateToPreviousStructure();
                break;
            case R.id.btn_stop:
                try {
                    String btntext = "" + ((Button) view).getText();
                    if (btntext.equalsIgnoreCase(getString(R.string.text_stop))) {
                        saveChronometerOffset();
                        break;
                    }
                    if (btntext.equalsIgnoreCase(getString(R.string.text_delete))) {
                        audioPresenter.playRecording(audioDataModel.getFileName(), audioDataModel.getColumnName());
                    }
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            case R.id.fabNext:
                // On the last page the stage is completed. Otherwise the pager advances by one
                // page, and ViewPager clamps an index past the end to the last page.
                if (isLastPage) {
                    completeStage();
                    break;
                }
                try {
                    ViewPager viewPager = dynamicForm.viewPager;
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            default:
                break;
        }
    }


    @Override
    public void showFormStructure(FormsStructureData structureData) {
        Timber.d("resetForm ");
        resetFormViews(structureData);

    }

    @Override
    public Loader<List<ActivityStructure>> onCreateLoader(int id, Bundle args) {
        Timber.d("loadInBackground Activityfragment onLoader  onCreateLoader");
        loadCount = 2;

// Only a "FromAddContact" result uses ContactFormLoader. Null arguments, or any other value, fall
// through to ActivityLoader.
if (arguments!=null) {
    // getString is checked for null first because equalsIgnoreCase is called on its result.
    if (arguments.getString("ResultFor") != null &&
            arguments.getString("ResultFor").equalsIgnoreCase("FromAddContact")) {
        return new ContactFormLoader(getActivity(), formData, currentPage);
    } else {
        return new ActivityLoader(getActivity(), formData, taskData, taskMetaData, currentPage);
    }
}
        return new ActivityLoader(getActivity(), formData,taskData,taskMetaData,currentPage);

    }

    @Override
    public void onLoaderReset(Loader<List<ActivityStructure>> loader) {
        Timber.d("Activityfragment onLoader  onLoaderReset");
    }


    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // The map view is only told about low memory once it exists.
        if (mapView!=null)
            mapView.onLowMemory();
    }

    /**
     * Despite the name, this opens the next department's page. Form data for that id is cleared
     * first, then PageFormActivity starts with the name, id and position. The host activity is
     * finished so Back does not return to this form.
     */
    @Override
    public void showMessage(int enableDepartmentId,String nextDepartmentName,int realNotVisitingOperator)
    {
        try
        {
            Timber.d("onPageDetails  "+enableDepartmentId+" name "+nextDepartmentName+" pos "+realNotVisitingOperator);

            activityPresenter.clearFormData(""+enableDepartmentId);

            Intent intent = new Intent(getActivity(),
                    PageFormActivity.class);
            // A null name arrives as the text "null" because of the concatenation.
            intent.putExtra(AppConstants.paramKey, ""+nextDepartmentName);
            intent.putExtra(AppConstants.param1Key, enableDepartmentId);
            intent.putExtra(AppConstants.param2Key,realNotVisitingOperator);
            startActivity(intent);
            getActivity().finish();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Despite the name, this disables the view in containerLayout whose id equals the argument. If
     * no such view exists, nothing changes.
     */
    @Override
    public void showProgressPercent(int enableDepartmentId)
    {

        try {
            Timber.d("performDependency disableViewOnDependency");
            View disableView = containerLayout.findViewById(enableDepartmentId);
            Timber.d("performDependency disableViewOnDependency  view "+disableView);
            if (disableView!=null)
                activityPresenter.setViewsEnabled(disableView,false);

        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Builds a tag-entry field. Unlike the other builders, the row id goes on the inflated view,
     * not on the card. findViewById on containerLayout still reaches it.
     */
    @Override
    public void showCount(int position)
    {
        try {
            needsContainer = true;
            ViewGroup viewParent = addCardContainer();
            LayoutInflater inflaterSpinner = (LayoutInflater) getActivity()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with a null root drops the layout root's own layout params, so the card
            // applies its defaults when the view is added.
            View viewDropDown = inflaterSpinner.inflate(R.layout.interface_tags, null);

            viewParent.addView(viewDropDown);

            //set view id
            viewDropDown.setId(structures.get(position).getViewGroupId());

            TextView label = viewDropDown.findViewById(R.id.text_label);
            label.setText(DeviceUtils.capitalize(structures.get(position).getLabelName()));


            if (structures.get(position).isVisible()) {
                viewParent.setVisibility(View.VISIBLE);
            }else {
                viewParent.setVisibility(View.GONE);
            }

            TagInterfaceView tagGroup = viewDropDown.findViewById(R.id.tag_group);

            ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_dropdown_item_1line, structures.get(position).getSelectionOptions());
            tagGroup.setAdapter(adapter);
            tagGroup.setTokenClickStyle(TokenCompleteTextView.TokenClickStyle.Select);
            // A null column value shows up as the text "null".
            tagGroup.setText(""+structures.get(position).getColumnValue());

        }catch (IllegalStateException e)
        {
            e.printStackTrace();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    /**
     * Builds a spinner field. The card, not the inflated row, takes the structure's view-group id.
     */
    @Override
    public void showTitleResource(int position) {
        try {
            needsContainer = true;
            addTextField(position);
            ViewGroup viewParent = addCardContainer();
            LayoutInflater inflaterSpinner = (LayoutInflater) getActivity()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View viewDropDown = inflaterSpinner.inflate(R.layout.interface_spinner, null);

            viewParent.addView(viewDropDown);
            viewParent.setId(structures.get(position).getViewGroupId());


            TextView label = viewDropDown.findViewById(R.id.text_label);
            label.setText(DeviceUtils.capitalize(structures.get(position).getLabelName()));
            try {
                TextView textinfo = viewDropDown.findViewById(R.id.text_error);
                if (structures.get(position).hasInfo()) {
                    textinfo.setVisibility(View.VISIBLE);
                    textinfo.setText(""+ structures.get(position).getInfo());
                    textinfo.setTextColor(getResources().getColor(R.color.colorLabel));
                }
            } catch (Exception e)
            {
                e.printStackTrace();
            }

            updateIconVisibility(position,viewDropDown, null);
            if (structures.get(position).isDisabled())
                activityPresenter.setViewsEnabled(viewDropDown,false);
            else
                activityPresenter.setViewsEnabled(viewDropDown,true);

            // This must follow the isDisabled check: coming from add-contact re-enables the field
            // even when the structure marks it disabled.
            try {
                if (arguments != null) {
                    if (arguments.getString("ResultFor") != null &&
                            arguments.getString("ResultFor").equalsIgnoreCase("FromAddContact")) {
                        activityPresenter.setViewsEnabled(viewDropDown,true);
                    }
                }
            }catch (Exception e)
            {
                e.printStackTrace();
            }


            // Visible cards get margins. Hidden ones are set to fill the parent width instead.
            if (structures.get(position).isVisible()) {
                viewParent.setVisibility(View.VISIBLE);
                applyParentMargins(viewParent);
            } else {
                viewParent.setVisibility(View.GONE);
                fillParentWidth(viewParent);
            }


            String columnvalue;
            columnvalue = ""+structures.get(position).getColumnValue();

            // A null value becomes "null" here. When the value is not among the options, indx is
            // -1 and the spinner keeps its first item.
            int indx = structures.get(position).getDropDownOptions().indexOf(columnvalue);

            Spinner spinner = (Spinner) viewDropDown.findViewById(R.id.spinner);

            try {
                // Every spinner comes from the same layout, so the stored id is that layout id for
                // every label.
                viewIds.put(""+structures.get(position).getLabelName(),spinner.getId());
            }catch (Exception e)
            {
                e.printStackTrace();
            }

            // Application of the Array to the Spinner
            ArrayAdapter spinnerArrayAdapter = new ArrayAdapter(getActivity(),
                    android.R.layout.simple_spinner_dropdown_item, structures.get(position).getDropDownOptions());
            spinner.setAdapter(spinnerArrayAdapter);

            if (indx != -1) {
                try {
                    spinner.setSelection(indx);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            spinner.setOnItemSelectedListener(new ActivityNewFragmentSpinnerItemListener(this,position,spinner));

        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Builds a document-scan field with a preview image, a scan/view button and a delete button.
     * How the field looks depends, in order, on the disabled flag, the add-contact override, the
     * saved value, and the view-only stage 5 check at the end. Later steps override earlier ones.
     */
    @Override
    public void showIconResource(int position) {
        try {
            needsContainer = true;
            ViewGroup viewParent = addCardContainer();
            LayoutInflater inflaterIcon = (LayoutInflater) getActivity()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View viewIcon = inflaterIcon.inflate(R.layout.interface_scan_doc, null);
            viewParent.addView(viewIcon);
            viewParent.setId(structures.get(position).getViewGroupId());

            ImageView imageView = viewIcon.findViewById(R.id.img_scanned_doc);
            // This local shadows the field of the same name. It is this row's own icon, which the
            // preview and delete handlers toggle.
            MaterialIconView ic_icon = viewIcon.findViewById(R.id.ic_icon);
            TextView label = viewIcon.findViewById(R.id.text_label);
            label.setText(DeviceUtils.capitalize(structures.get(position).getLabelName()));

            TextView textinfo = viewIcon.findViewById(R.id.text_image_description);

            Button scandoc = viewIcon.findViewById(R.id.scanDocument);
            Button deletedoc = viewIcon.findViewById(R.id.delete);

            if (structures.get(position).isDisabled())
            {
                activityPresenter.setViewsEnabled(viewIcon,false);
                scandoc.setTextColor(getResources().getColor(R.color.colorDisable));
                deletedoc.setTextColor(getResources().getColor(R.color.colorDisable));

            }
            else
            {
                activityPresenter.setViewsEnabled(viewIcon,true);

                scandoc.setTextColor(getResources().getColor(R.color.colorGreen));
                deletedoc.setTextColor(getResources().getColor(R.color.colorRed));

            }

            // This comes after the disabled branch so that add-contact fields stay enabled with
            // their active colours.
            try {
                if (arguments !=null) {

                    if (arguments.getString("ResultFor") != null &&
                            arguments.getString("ResultFor").equalsIgnoreCase("FromAddContact")) {
                        activityPresenter.setViewsEnabled(viewIcon,true);

                        scandoc.setTextColor(getResources().getColor(R.color.colorGreen));
                        deletedoc.setTextColor(getResources().getColor(R.color.colorRed));

                    }
                }
            }catch (Exception e)
            {
                e.printStackTrace();
            }


            if (structures.get(position).isVisible()) {
                viewParent.setVisibility(View.VISIBLE);
                applyParentMargins(viewParent);
            } else {
                viewParent.setVisibility(View.GONE);
                fillParentWidth(viewParent);
            }

            try {
                // Without info, the description keeps the visibility set in the layout.
                if (structures.get(position).hasInfo()) {
                    textinfo.setVisibility(View.VISIBLE);
                    textinfo.setText(""+structures.get(position).getInfo());
                    textinfo.setTextColor(getResources().getColor(R.color.colorLabel));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            updateIconVisibility(position,viewIcon, null);


            scandoc.setOnClickListener(new View.OnClickListener() {
                                           @Override
                                           public void onClick(View v) {
                                               try {
                                                   // The button label decides the action. "View" opens
                                                   // the stored image. Any other label records the
                                                   // label and starts a new scan.
                                                   String btntext = ((Button) v).getText().toString();

                                                   if (btntext.equalsIgnoreCase("" + getString(R.string.text_view))) {

                                                       String filenameAttachment;
                                                       filenameAttachment = ""+ structures.get(position).getColumnValue();

                                                       if (filenameAttachment != null && filenameAttachment.trim().length() != 0) {

                                                           Intent intent = new Intent(getActivity(),
                                                                   competent.groove.feetport.ui.camera.ImageView.class);
                                                           intent.putExtra(AppConstants.paramKey, filenameAttachment);
                                                           intent.putExtra(AppConstants.param1Key,structures.get(position).getLabelName());
                                                           startActivity(intent);
                                                       }
                                                   } else {
                                                       selectedLabel = structures.get(position).getLabelName();
                                                       startDocumentScan(
                                                               structures.get((position)).getApiCommunicationField()
                                                       );

                                                   }

                                               } catch (Exception e) {
                                                   e.printStackTrace();
                                               }
                                           }
                                       }

            );

            // Re-scan and delete are offered whenever a value is saved, even if the file is
            // missing or will not decode. The preview only replaces the icon when decoding
            // succeeds.
            if (structures.get(position).getColumnValue() != null && structures.get(position).getColumnValue().length() != 0) {

                scandoc.setText(getString(R.string.text_re_scan_doc));
                deletedoc.setVisibility(View.VISIBLE);
                Timber.d("ScanDoc file exist ********  " + structures.get(position).getColumnValue());
                String filePath= FileUtils.getInternalFilePath(getActivity(),structures.get(position).getColumnValue());
                File scannedFile = new File(filePath);
                if (scannedFile.exists()) {
                    Timber.d("ScanDoc file exist ********  ");
                    // decodeFile returns null for a file it cannot decode, which leaves the icon
                    // in place.
                    Bitmap bitmapLarge = BitmapFactory.decodeFile(scannedFile.getAbsolutePath());
                    if(bitmapLarge!=null) {
                        Timber.d("ScanDoc file bitmap ********  ");

                        imageView.setImageBitmap(bitmapLarge);
                        ic_icon.setVisibility(View.GONE);
                        imageView.setVisibility(View.VISIBLE);
                        scandoc.setText("" + getResources().getString(R.string.text_re_scan_doc));
                        deletedoc.setVisibility(View.VISIBLE);
                    }
                    else{
                        Timber.d("ScanDoc file bitmap null ********  ");
                    }
                } else
                {
                    Timber.d("ScanDoc file not exist ********  ");
                }

                // The delete handler is attached only when a value existed when the field was
                // built.
                deletedoc.setOnClickListener(new View.OnClickListener() {
                                                 @Override
                                                 public void onClick(View v) {
                                                     try {
                                                         // The path is resolved before the value is cleared,
                                                         // because it is built from the old file name.
                                                         String filenameAttachment = FileUtils.getInternalFilePath(getContext(), structures.get(position).getColumnValue());
                                                         structures.get(position).setColumnValue("");
                                                         fieldValues.put(structures.get(position).getApiCommunicationField(), "");
                                                        // The file record key is the task id and the field
                                                        // name joined by an underscore. For example, task
                                                        // "T1" and field "photo" give "T1_photo".
                                                        activityPresenter.clearFileRecord(taskMetaData.getUnq_id() + "_" + structures.get(position).getApiCommunicationField());
                                                         FileUtils.deleteImage(getContext(), filenameAttachment);
                                                         scandoc.setText(getString(R.string.text_scan_doc));
                                                         ic_icon.setVisibility(View.VISIBLE);
                                                         imageView.setVisibility(View.GONE);
                                                         v.setVisibility(View.GONE);
                                                     } catch (Exception e) {
                                                         e.printStackTrace();
                                                     }
                                                 }
                                             }

                );
            }

            RelativeLayout imgWrapper=viewIcon.findViewById(R.id.img_wrapper);
            // Tapping the image area starts a scan when the value is empty. Otherwise it opens the
            // stored image.
            imgWrapper.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        String filenameAttachment;
                        filenameAttachment = "" + structures.get(position).getColumnValue();
                        Timber.d("fileAttachmentUri: fileSaved " + filenameAttachment);
                        if (filenameAttachment != null) {
                            if (filenameAttachment.trim().length() == 0) {
                                try {

                                    selectedLabel = structures.get(position).getLabelName();
                                    startDocumentScan(
                                            structures.get((position)).getApiCommunicationField()
                                    );
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                Intent intent = new Intent(getActivity(),
                                        competent.groove.feetport.ui.camera.ImageView.class);
                                intent.putExtra(AppConstants.paramKey, filenameAttachment);
                                intent.putExtra(AppConstants.param1Key,structures.get(position).getLabelName());
                                startActivity(intent);
                            }
                        } else {
                            try {

                                selectedLabel = structures.get(position).getLabelName();
                                startDocumentScan(
                                        structures.get((position)).getApiCommunicationField()
                                );
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // For a valid task at stage 5, the field is view-only. The button is relabelled "View"
            // so its handler opens the image, delete is hidden, and the button is enabled only
            // when a file name is stored. Because this runs last, it overrides the labels and
            // colours set above.
            try {
                if (taskMetaData.isValid())
                {
                    if (taskMetaData.getStage()==5) {
                        scandoc.setText(getResources().getString(R.string.text_view));
                        deletedoc.setVisibility(View.GONE);
                        if (structures.get(position).getColumnValue() != null) {
                            if (!(structures.get(position).getColumnValue().length() == 0)) {
                                scandoc.setEnabled(true);
                                scandoc.setTextColor(getResources().getColor(R.color.colorGreen));
                            } else {
                                scandoc.setEnabled(false);
                                scandoc.setTextColor(getResources().getColor(R.color.colorDisable));
                            }
                        } else {
                            scandoc.setEnabled(false);
                            scandoc.setTextColor(getResources().getColor(R.color.colorDisable));
                        }
                    }
                }
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /*
     * Fragment that builds a dynamic form page from a list of ActivityStructure entries. Each show*
     * callback inflates one field. Text fields share the current card container. NFC and location
     * fields each get their own card and force the next text field into a new card.
     */
    private boolean visibilityChanged = false;

    @Override
    public void showAudioState(int index) {
        try {
            // Must be set before returning so the next text field starts a new container below
            // this card.
            needsContainer = true;
            ViewGroup addCardContainer = addCardContainer();
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View view = inflater.inflate(R.layout.interface_nfc, null);
            addCardContainer.addView(view);
            addCardContainer.setId(structures.get(index).getViewId());
            TextView text_label = (TextView) view.findViewById(R.id.text_label);
            text_label.setText(DeviceUtils.capitalize(structures.get(index).getLabelName()));
            Button btnReadNFC = view.findViewById(R.id.read_nfc);
            Button delete = view.findViewById(R.id.delete);

            LinearLayout imageLayout = (LinearLayout) view.findViewById(R.id.imageLayout);
            final TextView treadNFCData = (TextView) view.findViewById(R.id.text_nfc_data);

            try {
                TextView text_description = (TextView) view.findViewById(R.id.text_description);
                if (structures.get(index).hasInfo()) {
                    text_description.setVisibility(View.VISIBLE);
                    text_description.setText(structures.get(index).getInfo() + "");
                    text_description.setTextColor(getResources().getColor(R.color.colorLabel));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The disabled and enabled colours are applied first. The "FromAddContact" check below
            // runs afterwards on purpose, so it can re-enable a field that the structure marks as
            // disabled.
            updateIconVisibility(index, view, null);

            if (structures.get(index).isDisabled()) {
                activityPresenter.setViewsEnabled(view, false);
                btnReadNFC.setTextColor(getResources().getColor(R.color.colorDisable));
            } else {
                activityPresenter.setViewsEnabled(view, true);
                btnReadNFC.setTextColor(getResources().getColor(R.color.colorGreen));
            }
            try {
                if (arguments != null) {
                    String resultFor = arguments.getString("ResultFor");

                    if (resultFor != null) {
                        if (resultFor.equalsIgnoreCase("FromAddContact")) {
                            activityPresenter.setViewsEnabled(view, true);
                            btnReadNFC.setTextColor(getResources().getColor(R.color.colorGreen));
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            // A visible card gets the parent margins. A hidden one is set to GONE and stretched to
            // full width instead.
            if (structures.get(index).isVisible()) {
                addCardContainer.setVisibility(View.VISIBLE);
                applyParentMargins(addCardContainer);
            } else {
                addCardContainer.setVisibility(View.GONE);
                fillParentWidth(addCardContainer);
            }

            try {
                // The stored value is shown and the delete button revealed only when it is
                // non-null and non-empty. The green background marks the field as already read.
                if (structures.get(index).getColumnValue() != null && structures.get(index).getColumnValue().length() != 0) {
                    treadNFCData.setText(structures.get(index).getColumnValue() + "");
                    treadNFCData.setVisibility(View.VISIBLE);
                    delete.setVisibility(View.VISIBLE);
                    imageLayout.setBackgroundColor(getResources().getColor(R.color.completedGreenPrimary));
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

            try {
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        treadNFCData.setText("");
                        treadNFCData.setVisibility(View.GONE);
                        v.setVisibility(View.GONE);
                        structures.get(index).setColumnValue("");
                        fieldValues.put(structures.get(index).getColumnName(), "");
                        imageLayout.setBackgroundColor(getResources().getColor(R.color.colorGreyImageBG));
                    }
                });
            }catch (Exception e){
                e.printStackTrace();
            }

            btnReadNFC.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // A null adapter means the device has no NFC hardware. A present but
                        // disabled adapter only asks the user to switch NFC on.
                        NfcManager nfcManager = (NfcManager) getActivity().getSystemService(Context.NFC_SERVICE);
                        NfcAdapter nfcAdapter = nfcManager.getDefaultAdapter();
                        if (nfcAdapter != null) {
                            if (!nfcAdapter.isEnabled())
                                showError(getResources().getString(R.string.text_enable_nfc));
                            else {
                                try {
                                    // Stores the label of the field whose button was pressed. With
                                    // several NFC fields on a page, this is the only record here
                                    // of which one started the reader.
                                    selectedLabel=structures.get(index).getLabelName();
                                    Intent startIntent = new Intent(getActivity(), NFCActivity.class);
                                    startActivityForResult(startIntent, AppConstants.requestCode1000);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            showError(getResources().getString(R.string.text_device_does_not_support_nfc));
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            try {
                // Tapping the image area behaves exactly like the read button.
                imageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            NfcManager nfcManager = (NfcManager) getActivity().getSystemService(Context.NFC_SERVICE);
                            NfcAdapter nfcAdapter = nfcManager.getDefaultAdapter();
                            if (nfcAdapter != null) {
                                if (!nfcAdapter.isEnabled())
                                    showError(getResources().getString(R.string.text_enable_nfc));
                                else {
                                    try {
                                        selectedLabel=structures.get(index).getLabelName();
                                        Intent startIntent = new Intent(getActivity(), NFCActivity.class);
                                        startActivityForResult(startIntent, AppConstants.requestCode1000);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                showError(getResources().getString(R.string.text_device_does_not_support_nfc));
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
                // At stage 5, a value that has been read can no longer be deleted from this field.
                if (taskMetaData.isValid() && taskMetaData.getStage() == 5) {
                    delete.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onPause() {
        super.onPause();

        if (mapView != null) {
            mapView.onPause();
        }

        Timber.d("default log onPause today taskMetaData  " + taskMetaData);
        try {
            if (taskMetaData != null) {
                if (taskMetaData.isValid()) {
                    if (taskMetaData.getStage() == 3 || taskMetaData.getStage() == 1) {
                        try {
                            activityPresenter.updateAcCollection(pendingValues, taskMetaData.getUnq_id());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            try {
                activityPresenter.loadActivityData(structures, false, formDataJson,containerLayout,autoFillEnabled);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Three cases. Visible and ready: initialise views now. Visible but not ready: remember
        // the visibility for later. Hidden after an earlier change: save and reload.
        super.setUserVisibleHint(isVisibleToUser);
        try {
            Timber.d("Activityfragment setUserVisibleHint  " + isVisibleToUser);
            if (isVisibleToUser && isResumed()) {
                hasLoaded = true;
                // `this.` is required because the parameter shadows the field of the same name.
                this.isVisibleToUser = false;
                visibilityChanged = true;

                initViews();
                Timber.d("Activityfragment setUserVisibleHint 111 ");
            } else if (isVisibleToUser) {
                hasLoaded = false;
                this.isVisibleToUser = true;
                visibilityChanged = true;
                Timber.d("Activityfragment setUserVisibleHint 222 ");
            } else if (!isVisibleToUser && visibilityChanged) {
                this.isVisibleToUser = false;
                this.hasLoaded = false;
                try {
                    Timber.d("col_value Activityfragment setUserVisibleHint 3333 ");
                    if (taskMetaData.isValid()) {
                        // Unlike onPause, this also saves at stage 0, and it reloads the form
                        // before saving the pending values.
                        if (taskMetaData.getStage() == 3 || taskMetaData.getStage() == 1 || taskMetaData.getStage() == 0) {
                            try {
                                activityPresenter.loadActivityData(structures, false, formDataJson,containerLayout,autoFillEnabled);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                activityPresenter.updateAcCollection(pendingValues, taskMetaData.getUnq_id());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void showPageNumber(int index) {
        try {
            addTextField(index);
            if (needsContainer) {
                currentGroup = addCardContainer();
                applyParentMargins(currentGroup);
                needsContainer = false;
            }
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View view = inflater.inflate(R.layout.interface_text, null);
            currentGroup.addView(view);
            // For text fields the id goes on the inflated row, unlike card fields, which put it on
            // the container.
            view.setId(structures.get(index).getViewId());

            final TextInputLayout text_input_layout = (TextInputLayout) view.findViewById(R.id.text_input_layout);
            final EditText et_text = (EditText) view.findViewById(R.id.et_text);
            Button scan = null;
            Button verify = null;
            LinearLayout audio_input_layout = null;

            try {
                scan = view.findViewById(R.id.scan_barcode);
                // Both buttons are tagged and hidden by default. This layout never shows them.
                scan.setTag(R.drawable.ic_qrcode);
                scan.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                verify = view.findViewById(R.id.btn_verify);
                verify.setTag(R.string.btn_hash_verify);
                verify.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                audio_input_layout = (LinearLayout) view.findViewById(R.id.audio_input_layout);
                if (structures.get(index).isAudio()) {
                    audio_input_layout.setVisibility(View.VISIBLE);
                    // The sub-label is set only for audio fields with a non-empty sub-label.
                    if (structures.get(index).getSubLabel() != null && structures.get(index).getSubLabel().length() != 0) {
                        TextView text_sub_label = (TextView) view.findViewById(R.id.text_sub_label);
                        text_sub_label.setText(structures.get(index).getSubLabel());
                    }
                } else {
                    audio_input_layout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            et_text.addTextChangedListener(new FieldTextWatcher(index, "", et_text, text_input_layout));
            try {
                // For example, a max length of "50" caps input at 50 characters and makes the
                // counter read out of 50. A null value leaves the field unlimited. A non-numeric
                // value throws, is caught, and also hides the loader.
                if (structures.get(index).getMaxLength() != null) {
                    int noOfChars = Integer.parseInt(structures.get(index).getMaxLength());
                    text_input_layout.setCounterMaxLength(noOfChars);
                    et_text.setFilters(new InputFilter[]{new InputFilter.LengthFilter(noOfChars)});
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                hideLoading();
            }
            // A fresh id keeps several inflated copies of the same layout from sharing one
            // EditText id.
            et_text.setId(View.generateViewId());
            // Concatenating with "" turns a null label into the key "null" instead of throwing.
            viewIds.put(structures.get(index).getLabelName() + "", et_text.getId());

            attachFieldListeners(et_text, index, "", text_input_layout);
            text_input_layout.setHint(DeviceUtils.capitalize(structures.get(index).getLabelName()));
            et_text.setText(structures.get(index).getColumnValue());

            // Text fields are kept to a single line.
            et_text.setMaxLines(1);

            if (structures.get(index).isDisabled()) {
                text_input_layout.setEnabled(false);
            } else {
                text_input_layout.setEnabled(true);
            }
            enableIfFromAddContact(text_input_layout);
            if (structures.get(index).isVisible()) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }

            updateIconVisibility(index, view, text_input_layout);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    public void showFileSize(long audioId) {
        try {
            this.audioId = audioId;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideLoader() {
        try {
            activityPresenter.checkValidations(currentPage, "next",autoFillEnabled);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void showTimer(int index) {
        try {
            if (needsContainer) {
                currentGroup = addCardContainer();
                applyParentMargins(currentGroup);
                needsContainer = false;
            }
            addTextField(index);

            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View view = inflater.inflate(R.layout.interface_refrence_id, null);
            currentGroup.addView(view);
            view.setId(structures.get(index).getViewId());


            final TextInputLayout text_input_layout = (TextInputLayout) view.findViewById(R.id.text_input_layout);
            final EditText et_text = (EditText) view.findViewById(R.id.et_refrence_id);
            et_text.setId(View.generateViewId());
            viewIds.put(structures.get(index).getLabelName() + "", et_text.getId());
            String letters;
            try {
                // Masking applies only when the task is valid, not at stage 5, and the structure
                // asks for it. Otherwise, or if the mask setup throws, an empty string is passed
                // to the listeners instead.
                letters = taskMetaData.isValid() && taskMetaData.getStage() != 5 && structures.get(index).isMaskInput()
                        ? MaskedTextChangedListener.installOn(et_text, "" + structures.get(index).getMask(), new MaskedTextChangedListener.ValueListener() {
                    @Override
                    public void onTextChanged(boolean maskFilled, String extractedValue) {
                        String.valueOf(maskFilled);
                    }
                }).placeholder() : "";
            } catch (Exception e) {
                e.printStackTrace();
                letters = "";
            }
            et_text.addTextChangedListener(new FieldTextWatcher(index, "", et_text, text_input_layout));
            try {
                // Here a null max length throws NumberFormatException, since parseInt rejects
                // null. That is caught, so the field stays unrestricted, as the existing comment
                // says.
                int noOfChars = Integer.parseInt(structures.get(index).getMaxLength());
                text_input_layout.setCounterMaxLength(noOfChars);
                et_text.setFilters(new InputFilter[]{new InputFilter.LengthFilter(noOfChars)});
            } catch (NumberFormatException nfe) {
                // no usable length limit: leave the field unrestricted
            }

            attachFieldListeners(et_text, index, "" + letters, text_input_layout);
            try {
                Button cancel = view.findViewById(R.id.scan_barcode);
                cancel.setTag(R.drawable.ic_qrcode);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // The scan button is wired only for barcode fields.
                if (structures.get(index).isBarCode()) {
                    try {
                        setupScanButton(view, et_text);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            text_input_layout.setHint(DeviceUtils.capitalize(structures.get(index).getLabelName()));
            et_text.setText(structures.get(index).getColumnValue());

            if (structures.get(index).isDisabled()) {
                text_input_layout.setEnabled(false);
            } else {
                text_input_layout.setEnabled(true);
            }
            enableIfFromAddContact(text_input_layout);
            if (structures.get(index).isVisible()) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
            updateIconVisibility(index, view, text_input_layout);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    public void showErrorMessage(int index) {
        try {
            needsContainer = true; // following text fields go into a new container
            ViewGroup addCardContainer = addCardContainer();
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View view = inflater.inflate(R.layout.interface_location_with_address, null);
            addCardContainer.addView(view);
            addCardContainer.setId(structures.get(index).getViewId());

            TextView text_label = (TextView) view.findViewById(R.id.text_label);
            text_label.setText(DeviceUtils.capitalize(structures.get(index).getLabelName()));


            if (structures.get(index).isDisabled()) {
                activityPresenter.setViewsEnabled(addCardContainer, false);

            } else {
                activityPresenter.setViewsEnabled(addCardContainer, true);
            }


            try {
                if (arguments != null) {
                    String resultFor = arguments.getString("ResultFor");

                    if (resultFor != null) {
                        if (resultFor.equalsIgnoreCase("FromAddContact")) {
                            activityPresenter.setViewsEnabled(addCardContainer, true);
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }



            if (structures.get(index).isVisible()) {
                addCardContainer.setVisibility(View.VISIBLE);
                applyParentMargins(addCardContainer);
            } else {
                addCardContainer.setVisibility(View.GONE);
                fillParentWidth(addCardContainer);
            }
            FrameLayout rel_map_layout = (FrameLayout) view.findViewById(R.id.rel_map_layout);
            final MapView mapView = (MapView) view.findViewById(R.id.mapView);
            com.google.android.material.floatingactionbutton.FloatingActionButton fab_location = (com.google.android.material.floatingactionbutton.FloatingActionButton) view.findViewById(R.id.fab_location);

            final EditText et_street = (EditText) view.findViewById(R.id.et_street);
            final EditText et_sector = (EditText) view.findViewById(R.id.et_sector);
            final EditText et_city = (EditText) view.findViewById(R.id.et_city);
            final EditText et_pincode = (EditText) view.findViewById(R.id.et_pincode);
            final EditText et_location = (EditText) view.findViewById(R.id.et_location);

            updateIconVisibility(index, view, null);
            try {
                TextView text_error = (TextView) view.findViewById(R.id.text_error);
                if (structures.get(index).hasInfo()) {
                    text_error.setVisibility(View.VISIBLE);
                    text_error.setText(structures.get(index).getInfo() + "");
                    text_error.setTextColor(getResources().getColor(R.color.colorLabel));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            // Each address part gets a generated id so several location fields on one page do not
            // collide.
            et_street.setId(View.generateViewId());
            et_sector.setId(View.generateViewId());
            et_city.setId(View.generateViewId());
            et_pincode.setId(View.generateViewId());
            et_location.setId(View.generateViewId());

            try {
                // Stores part-name-to-view-id pairs under the column name, for example {"street":
                // id1, ..., "location": id5}. A second field with the same column name replaces
                // the first entry.
                JSONObject locationArray = new JSONObject();
                locationArray.put("street", et_street.getId());
                locationArray.put("sector", et_sector.getId());
                locationArray.put("city", et_city.getId());
                locationArray.put("pincode", et_pincode.getId());
                locationArray.put("location", et_location.getId());
                formDataJson.put(structures.get(index).getColumnName(), locationArray);
                Timber.d("default log for location_array  " + formDataJson);

                hideLoading();

            } catch (JSONException e) {
                e.printStackTrace();
                hideLoading();
            } catch (Exception e) {
                e.printStackTrace();
                hideLoading();
            }
            // A null column value becomes the text "null". That is non-empty, so parsing is
            // attempted, fails with JSONException, and the address fields stay empty.
            String value = structures.get(index).getColumnValue() + "";
            Timber.d("location col valie "+value);
            if (value != null && value.length()!=0) {
                try {
                    JSONObject locationArray = new JSONObject(value);
                    // getString throws if a key is missing. Parts filled before the missing key
                    // keep their text, and the map is not initialised.
                    et_street.setText(locationArray.getString("street") + "");
                    et_sector.setText(locationArray.getString("sector") + "");
                    et_city.setText(locationArray.getString("city") + "");
                    et_pincode.setText(locationArray.getString("pincode") + "");
                    et_location.setText(locationArray.getString("location") + "");

                    // The map is opened on the stored location. The tap handlers below pass ""
                    // instead of a stored location.
                    initMap(mapView, view, structures.get(index).getColumnName(), locationArray.getString("location") + "");

                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            rel_map_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the map area only shows a GPS prompt when location is off. The
                    // button below opens the system location settings directly.
                    if (LocationUtils2.isGpsEnabledForTag(LocationUtils2.LOCATION_PERMISSION, getActivity().getApplicationContext())) {
                        initMap(mapView, view, structures.get(index).getColumnName(), "");
                    } else {
                        try {
                            showGpsAction(getResources().getString(R.string.enable_gps));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

            fab_location.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Timber.d("map init fab_location");
                    if (LocationUtils2.isGpsEnabledForTag(LocationUtils2.LOCATION_PERMISSION, getActivity().getApplicationContext())) {
                        initMap(mapView, view, structures.get(index).getColumnName(), "");
                    } else {
                        try {
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void showTextAt(int position, String taskId) {
        try {
            Timber.d("showTaskID task_id " + taskId + " position  " + position);
            layout_header.setVisibility(View.VISIBLE);
            text_taskid.setText(taskId);

            if (position == 1) {
                // Position 1 selects the cellphone icon, and every other value selects the monitor
                // icon.
                ic_icon.setIcon(MaterialDrawableBuilder.IconValue.CELLPHONE);
            } else {
                ic_icon.setIcon(MaterialDrawableBuilder.IconValue.MONITOR);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Both grants must be present, in the order of REQUIRED_PERMISSIONS. If either is denied,
        // nothing runs. audioDataModel must already be set, and its action is compared against
        // localized resource strings.
        if (requestCode == 100) {
            if (grantResults.length == 2
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                if (audioDataModel.getAction().equalsIgnoreCase(getString(R.string.text_record))) {
                    audioPresenter.startRecording(audioDataModel.getTaskUnqId(), audioDataModel.getColName());
                } else if (audioDataModel.getAction().equalsIgnoreCase(getString(R.string.text_play))) {
                    audioPresenter.playMedia(audioDataModel.getTaskUnqId(), audioDataModel.getColName());
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            // mapView is null until a map has been created, so resume skips it then.
            if (mapView != null)
                mapView.onResume();
            Timber.d("default log onResume today");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void showDialog(String select_label, String fileAttachmentUri) {

        try {

            Timber.d("fileAttachmentUri  attachmentSaved  label_name  " + selectedLabel);


            // The lookup uses the selectedLabel field, not the select_label argument, so the
            // attach button must set selectedLabel before the picker returns here. If no structure
            // matches, the size checks and the save below both throw into the catches and nothing
            // is stored.
            ActivityStructure structure = this.structureByLabel.get(selectedLabel);

            // set when the file size is outside the allowed range; a failed size check lets the file through
            boolean flag = false;

            try {
                float fileSize = FileUtils.getFileSizeMb(fileAttachmentUri);


                Timber.d("fileAttachmentUri  attachmentSaved  getMin_length  " + structure.getMinLength());
                Timber.d("fileAttachmentUri  attachmentSaved  flag  " + structure.getMaxLength());

                Timber.d("fileAttachmentUri  attachmentSaved  getLabel_name  " + structure.getLabelName());

                // Bounds are megabyte strings, and a null or empty bound is skipped. For example,
                // with min "1" and max "5", a 6.2 MB file shows the max error and is not saved.
                if (structure.getMinLength() != null && structure.getMinLength().length() != 0 && (fileSize < Float.valueOf(Float.parseFloat(structure.getMinLength())))) {

                    flag = true;
                    showError(getString(R.string.file_min_length_error) + " " + structure.getMinLength() + " MB ");
                }
                if (structure.getMaxLength() != null && structure.getMaxLength().length() != 0 && fileSize > Float.valueOf(Float.parseFloat(structure.getMaxLength()))) {
                    flag = true;
                    showError(getString(R.string.file_max_length_error) + " " + structure.getMaxLength() + " MB ");
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }


            Timber.d("fileAttachmentUri  attachmentSaved  flag  " + flag);

            if (!flag) {

                structure.setColumnValue(select_label);
                fieldValues.put(structure.getColumnName(), "" + select_label);

                Timber.d("fileAttachmentUri  attachmentSaved  label_name  " + structure.getColumnValue());


                TaskMedia taskMedia = new TaskMedia();
                // The row id is the task's unq_id, "_" and the column name, e.g. "T7_photo", so a
                // task has one media row per column. The delete handler clears the same key, so
                // both must be built the same way.
                taskMedia.setRow_unq_id(taskMetaData.getUnq_id() + "_" + structure.getColumnName());
                taskMedia.setTask_unq_id(taskMetaData.getUnq_id());
                taskMedia.setForm_id(taskMetaData.getForm_id());
                taskMedia.setCol_name(structure.getColumnName());
                taskMedia.setCol_value(fileAttachmentUri);
                taskMedia.setInterface_type(structure.getInterfaceType());
                activityPresenter.saveTaskMedia(taskMedia);
                // Cleared so a later picker result cannot reuse this field's label.
                selectedLabel = "";


                try {
                    ViewGroup mainView = (ViewGroup) containerLayout.findViewById(structure.getViewGroupId());
                    Button attachButton = (Button) mainView.findViewById(R.id.attachDocument);
                    RelativeLayout layoutImageWrapper = (RelativeLayout) mainView.findViewById(R.id.img_wrapper);
                    Button deleteButton = (Button) mainView.findViewById(R.id.delete);


                    attachButton.setText(getString(R.string.text_view));
                    deleteButton.setVisibility(View.VISIBLE);
                    layoutImageWrapper.setBackgroundColor(getResources().getColor(R.color.completedGreenPrimary));


                    // This replaces any earlier listener and captures this fileAttachmentUri. The
                    // button text selects the action: "view" opens the saved file, and any other
                    // text re-opens the picker for this field.
                    attachButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {

                                if (attachButton.getText().toString().equalsIgnoreCase(getString(R.string.text_view))) {


                                    try {
                                        Timber.d("fileAttachmentUri: fileSaved using intnet " + fileAttachmentUri);
                                        FileUtils.openFile(getContext(), fileAttachmentUri);
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }

                                } else {
                                    selectedLabel = structure.getLabelName();
                                    openDocumentPicker();
                                }
                            } catch (Exception ex1) {
                                ex1.printStackTrace();
                            }
                        }
                    });


                    // Delete resets the field to "" in both the structure and fieldValues, drops
                    // the media row and the file, then restores the attach state and hides itself.
                    deleteButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {

                                structure.setColumnValue("");
                                fieldValues.put(structure.getColumnName(), "");
                                activityPresenter.clearFileRecord(taskMetaData.getUnq_id() + "_" + structure.getColumnName());
                                FileUtils.deleteImage(getContext(), fileAttachmentUri);


                                attachButton.setText(getString(R.string.text_attach_file));
                                view.setVisibility(View.GONE);
                                layoutImageWrapper.setBackgroundColor(getResources().getColor(R.color.colorGreyImageBG));


                            } catch (Exception ex1) {
                                ex1.printStackTrace();
                            }

                        }
                    });
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    @Override
    public void showBadge(final int position) {

        try {

            addTextField(position);


            // needsContainer is set by showMenu, because a range bar takes a card of its own. The
            // next single-line field then opens a fresh card instead of appending to the range
            // bar's card.
            if (needsContainer) {
                currentGroup = addCardContainer();
                applyParentMargins(currentGroup);
                needsContainer = false;
            }


            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.interface_name_singleline, null);
            // currentGroup must already exist here. Otherwise this throws and the field is not
            // built.
            this.currentGroup.addView(layout);
            // This id lets later lookups by getViewGroupId() find this field's layout inside
            // containerLayout.
            layout.setId(structures.get(position).getViewGroupId());

            TextInputLayout textInputLayout = (TextInputLayout) layout.findViewById(R.id.text_input_layout);
            EditText etView = (EditText) layout.findViewById(R.id.et_text);

            // Every inflated copy shares R.id.et_text, so each gets a generated id. Both maps key
            // that id by label name, and a duplicate label overwrites the earlier entry.
            etView.setId(View.generateViewId());


            viewIds.put(structures.get(position).getLabelName() + "", etView.getId());

            try {
                itemIds.put(structures.get(position).getLabelName(), etView.getId());
            } catch (Exception ex1) {
                ex1.printStackTrace();
            }


            try {
                LinearLayout audioLayout = (LinearLayout) layout.findViewById(R.id.audio_input_layout);
                if (structures.get(position).isAudio()) {

                    audioLayout.setVisibility(View.VISIBLE);
                    if (structures.get(position).getSubLabel() != null && structures.get(position).getSubLabel().length() != 0) {
                        TextView tv = (TextView) layout.findViewById(R.id.text_sub_label);
                        tv.setText(structures.get(position).getSubLabel());
                    }
                } else {
                    audioLayout.setVisibility(View.GONE);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }


            // The watcher is attached before setText below, so loading the stored value also
            // passes through it.
            etView.addTextChangedListener(new FieldTextWatcher(position, "", etView, textInputLayout));
            attachFieldListeners(etView, position, "", textInputLayout);
            textInputLayout.setHint(DeviceUtils.capitalize(structures.get(position).getLabelName()));
            etView.setText(structures.get(position).getColumnValue());
            etView.setMaxLines(1);

            try {
                // Only null is checked. An empty or non-numeric max falls into the
                // NumberFormatException catch and leaves the field without a length limit.
                if (structures.get(position).getMaxLength() != null) {
                    int maxLength = Integer.parseInt(structures.get(position).getMaxLength());
                    textInputLayout.setCounterMaxLength(maxLength);
                    InputFilter[] FilterArray = new InputFilter[1];
                    FilterArray[0] = new InputFilter.LengthFilter(maxLength);
                    etView.setFilters(FilterArray);
                }

            } catch (NumberFormatException n) {
                n.printStackTrace();
            }

            if (structures.get(position).isDisabled()) {
                textInputLayout.setEnabled(false);
            } else {
                textInputLayout.setEnabled(true);
            }

            // Opening from "FromAddContact" enables the field even when the structure marks it
            // disabled.
            if (this.arguments != null) {
                String result_for = this.arguments.getString("ResultFor");

                if (result_for != null && result_for.equalsIgnoreCase("FromAddContact")) {
                    textInputLayout.setEnabled(true);
                }
            }

            if (structures.get(position).isVisible()) {
                layout.setVisibility(View.VISIBLE);
            } else {
                layout.setVisibility(View.GONE);
            }


            updateIconVisibility(position, layout, textInputLayout);


        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }

    @Override
    public void showMenu(final int position) {
        try {

            // This forces the next single-line field onto a new card rather than the range bar's
            // card.
            needsContainer = true;
            addTextField(position);
            ViewGroup parentGroup = addCardContainer();
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View rangebarParentView = inflater.inflate(R.layout.interface_rangebar_single, null);
            parentGroup.addView(rangebarParentView);
            // The id goes on the card's child group, so lookups by view group id return the whole
            // card.
            parentGroup.setId(structures.get(position).getViewGroupId());


            final TextView minTextView = (TextView) rangebarParentView.findViewById(R.id.minValue);
            final TextView maxValueView = (TextView) rangebarParentView.findViewById(R.id.maxValue);

            TextView textView = (TextView) rangebarParentView.findViewById(R.id.text_label);
            textView.setText(DeviceUtils.capitalize(structures.get(position).getLabelName()));


            TextView textError = (TextView) rangebarParentView.findViewById(R.id.text_error);

            try {
                if (structures.get(position).hasInfo()) {
                    textError.setVisibility(View.VISIBLE);

                    textError.setText(structures.get(position).getInfo() + "");
                    textError.setTextColor(getResources().getColor(R.color.colorLabel));

                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }


            updateIconVisibility(position, rangebarParentView, null);


            if (structures.get(position).isDisabled()) {
                activityPresenter.setViewsEnabled(parentGroup, false);
            } else {
                activityPresenter.setViewsEnabled(parentGroup, true);
            }

            try {
                if (this.arguments != null) {
                    String result_for = this.arguments.getString("ResultFor");

                    if (result_for != null && result_for.equalsIgnoreCase("FromAddContact")) {
                        activityPresenter.setViewsEnabled(parentGroup, true);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            if (structures.get(position).isVisible()) {
                parentGroup.setVisibility(View.VISIBLE);
                applyParentMargins(parentGroup);
            } else {
                parentGroup.setVisibility(View.GONE);
                // Hidden cards take the full width instead of the usual margins.
                fillParentWidth(parentGroup);
            }

            final RangeBar rangeBar = (RangeBar) rangebarParentView.findViewById(R.id.rangebar);

            // A non-numeric max is not caught locally. It jumps to the outer catch, so the min,
            // stored value and change listener are never set up.
            if (structures.get(position).getMaxLength() != null && !structures.get(position).getMaxLength().isEmpty()) {
                rangeBar.setTickEnd(Float.parseFloat(structures.get(position).getMaxLength()));
                maxValueView.setText(structures.get(position).getMaxLength() + "");
            } else {
                maxValueView.setVisibility(View.GONE);
            }


            try {
                if (structures.get(position).getMinLength() != null && !structures.get(position).getMinLength().isEmpty()) {
                    rangeBar.setTickStart(Float.parseFloat(structures.get(position).getMinLength()));
                    minTextView.setText(structures.get(position).getMinLength() + "");
                    minTextView.setVisibility(View.VISIBLE);
                } else {
                    minTextView.setVisibility(View.GONE);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                // Concatenation turns a null value into the text "null". That fails to parse and
                // lands in the catch below, so the null check never filters it.
                String seekText = structures.get(position).getColumnValue() + "";
                if (seekText != null && !seekText.isEmpty()) {

                    float seekValue = Float.parseFloat(seekText);
                    rangeBar.setSeekPinByValue(seekValue);
                    // After seeding, maxValueView shows the current value, not the upper bound.
                    maxValueView.setText(seekValue + "");
                }

            } catch (Exception ex1) {
                // a stored value that is not a number leaves the pin where it is
            }


            rangeBar.setOnRangeBarChangeListener(new RangeBar.OnRangeBarChangeListener() {
                @Override
                public void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex,
                              int rightPinIndex, String leftPinValue, String rightPinValue) {

                    Timber.d("Rangebar value " + leftPinValue + "  " + rightPinValue);

                    // Only the right pin is read, so the bar acts as a single-value picker.
                    String value = rightPinValue;

                    maxValueView.setText(value + "");
                    maxValueView.setVisibility(View.VISIBLE);

                    structures.get(position).setColumnValue(value + "");
                    fieldValues.put(structures.get(position).getColumnName(), value + "");


                    // The dependency runs after the value is stored, so it sees the new value.
                    if (structures.get(position).hasDependency()) {
                        activityPresenter.performDependency(structures.get(position));
                    }

                }
            });

        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    @Override
    public void showStopState(int position) {


    }

    @Override
    public void showError(String from, String text) {
        Timber.d("showError from " + from);
        showError(text);
    }

    @Override
    public void showResumed() {

        try {
            btn_pause.setText(getResources().getString(R.string.text_pause));
            // The display resumes at the paused time only if pausedElapsed was stored as base
            // minus elapsedRealtime, a negative value. For example, -30000 sets the base 30 s in
            // the past and shows 00:30.
            chronometer.setBase(SystemClock.elapsedRealtime() + pausedElapsed);
            chronometer.start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        Timber.d("loadInBackground Activityfragment  onStop");
    }


    public void openCamera() {
        try {
            CameraSettings cameraSettings = activityPresenter.createDefaultCameraSettings();
            Intent intent = new Intent(getActivity(), CameraPortraitActivity.class);
            intent.putExtra(AppConstants.paramKey, cameraSettings);
            // The captured result comes back under AppConstants.cameraRequestCode.
            startActivityForResult(intent, AppConstants.cameraRequestCode);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The card is inflated with no parent and then added to containerLayout. Fields go into the
     * returned inner LinearLayout, not the card root.
     */
    public ViewGroup addCardContainer() {


        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View card_layout = inflater.inflate(R.layout.forms_basic_card, null);
        containerLayout.addView(card_layout);
        return (LinearLayout) card_layout.findViewById(R.id.lnr_layout_card_child);


    }

    /**
     * Copies typed text into the field's structure and the value map, then
     * triggers the field's dependent or provider lookups.
     */
    public class FieldTextWatcher implements TextWatcher {

        /**
         * Names the sub-part this watcher edits in a multi-part field, such as first_name or city.
         */
        String fieldKey;

        View view;
        int position;
        ActivityStructure structure;

        public void afterTextChanged(final Editable s) {
            String value;

            try {
                Timber.d("afterTextChanged after text chabged value  " + this.structure.getValue());
                value = s.toString();
                // Multi-part fields route the text by fieldKey, matched ignoring case, to one
                // sub-part and its own key in fieldValues. A key matching no sub-part stores
                // nothing.
                if (structure.getFieldType().equalsIgnoreCase("name_multi_line")) {

                    if (fieldKey.equalsIgnoreCase("first_name")) {

                        this.structure.setFirstName("" + value);
                        fieldValues.put(this.structure.getFirstNameKey(), "" + value);

                    } else if (fieldKey.equalsIgnoreCase("middle_name")) {

                        this.structure.setMiddleName("" + value);
                        fieldValues.put(this.structure.getMiddleNameKey(), "" + value);

                    } else if (fieldKey.equalsIgnoreCase("last_name")) {

                        this.structure.setLastName("" + value);
                        fieldValues.put(this.structure.getLastNameKey(), "" + value);

                    }
                } else if (structure.getFieldType().equalsIgnoreCase("address_multi_line")) {

                    if (fieldKey.equalsIgnoreCase("address1")) {

                        this.structure.setAddress1("" + value);
                        fieldValues.put(this.structure.getAddress1Key(), "" + value);

                    } else if (fieldKey.equalsIgnoreCase("address2")) {

                        this.structure.setAddress2("" + value);
                        fieldValues.put(this.structure.getAddress2Key(), "" + value);

                    } else if (fieldKey.equalsIgnoreCase("city")) {

                        this.structure.setCity("" + value);
                        fieldValues.put(this.structure.getCityKey(), "" + value);

                    }
                    // A separate if chain, but the keys differ, so at most one branch across both
                    // chains stores the value.
                    if (fieldKey.equalsIgnoreCase("state")) {

                        this.structure.setState("" + value);
                        fieldValues.put(this.structure.getStateKey(), "" + value);

                    } else if (fieldKey.equalsIgnoreCase("pincode")) {

                        this.structure.setPincode("" + value);
                        fieldValues.put(this.structure.getPincodeKey(), "" + value);

                    } else if (fieldKey.equalsIgnoreCase("country")) {

                        this.structure.setCountry("" + value);
                        fieldValues.put(this.structure.getCountryKey(), "" + value);
                    }
                } else if (structure.getFieldType().equalsIgnoreCase("phone")) {

                    // For phone, area_code is kept apart. Any other key fills the main value under
                    // the column name.
                    if (fieldKey.equalsIgnoreCase("area_code")) {

                        this.structure.setAreaCode("" + value);
                        fieldValues.put(this.structure.getAreaCodeKey(), "" + value);

                    } else {

                        this.structure.setValue("" + value);
                        Timber.d("afterTextChanged value  " + this.structure.getValue());
                        fieldValues.put(this.structure.getColumnName(), "" + value);
                    }
                } else {
                    this.structure.setValue("" + value);
                    Timber.d("afterTextChanged value  " + this.structure.getValue());
                    fieldValues.put(this.structure.getColumnName(), "" + value);
                }

                // Values that other fields depend on make the presenter refresh those fields after
                // each edit.
                if (value != null && this.structure.isDependencyField()) {
                    activityPresenter.updateDependentFields(this.structure);
                }

            } catch (NullPointerException ex) {
                ex.printStackTrace();
                // A failure while storing the value also skips the provider lookup below.
                return;
            } catch (Exception ex) {
                ex.printStackTrace();
                return;
            }
            try {

                // Provider lookups run only while buttonClicksEnabled is true. Until then, typing
                // only stores values.
                if (buttonClicksEnabled) {

                    if (structures.get(position).hasProvider()) {
                        if (structures.get(position).getTriggerEvent().equalsIgnoreCase("onChange")) {
                            Timber.d("afterTextChanged after text chabged value 2222 " + this.structure.getValue());
                            Timber.d("afterTextChanged after text chabged value 1111 " + value);
                            if (structures.get(position).getResponseType().equalsIgnoreCase("Array")) {
                                // An Array provider fetches only when the field holds non-blank
                                // text. Null or whitespace-only values fetch nothing.
                                if (structures.get(position).getValue() != null) {
                                    if (structures.get(position).getValue().trim().length() != 0) {
                                        // Refetch only when the text differs from the last value
                                        // picked from the provider list. Text equal to it takes
                                        // the else branch, which calls bindProviderOutput with
                                        // null.
                                        if (!dependencyColumn.equalsIgnoreCase(value))

                                            activityPresenter.fetchProviderData(getActivity(), structures.get(position).getTriggerEvent(),
                                                    structures.get(position).getValue(), structures.get(position),
                                                    structures, new ProviderClickListener() {
                                                        @Override
                                                        public void onItemClick(String value, JSONObject object) {


                                                            try {
                                                                structure.setValue("" + value);
                                                                structures.get(position).setValue("" + value);
                                                                // Record the picked value before setText. setText
                                                                // fires afterTextChanged again with this same text,
                                                                // and the check against dependencyColumn then stops
                                                                // a second provider fetch.
                                                                dependencyColumn = value;
                                                                ((EditText) view).setText("" + value);
                                                            } catch (Exception ex) {
                                                                ex.printStackTrace();
                                                            }
                                                            // Kept in its own try so output is still bound when
                                                            // setting the text fails.
                                                            try {
                                                                bindProviderOutput(object, "" + structure.getBindingKey());
                                                            } catch (Exception ex2) {
                                                                ex2.printStackTrace();
                                                            }
                                                        }
                                                    });

                                    } else {
                                        bindProviderOutput(null, "" + structure.getBindingKey());
                                    }
                                }
                            } else {
                                // Any response type other than Array goes through callFieldService
                                // instead of the pick list.
                                activityPresenter.callFieldService(structures.get(position), structures);
                            }
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        public void beforeTextChanged(CharSequence char_before, int start, int count, int after) {
            Timber.d("afterTextChanged before text changed  " + structure.getValue());
        }

        public void onTextChanged(CharSequence char_on, int start, int before, int count) {
            Timber.d("afterTextChanged on text changed value  " + structure.getValue());
        }

        /**
         * Reads structures at position, so structures must already hold that index when the
         * watcher is built.
         */
        private FieldTextWatcher(int position, String key, View view, TextInputLayout textInputLayout) {
            this.position = position;
            this.fieldKey = key;
            structure = structures.get(position);
            this.view = view;
        }
    }
}
