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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import net.steamcrafted.materialiconlib.MaterialIconView;

import org.json.JSONArray;
import org.json.JSONObject;
import android.content.Intent;
import android.os.Build;
import android.widget.EditText;
import androidx.loader.app.LoaderManager;
import competent.groove.feetport.callback.LocationCallback;
import competent.groove.feetport.location.fetch.GeoLocationTracker;
import competent.groove.feetport.smartlocation.model.LocationTrackingRequest;
import competent.groove.feetport.ui.camera.CameraLandscapeActivity;
import competent.groove.feetport.ui.signature.SignatureAcknowledgement;
import competent.groove.feetport.ui.signature.SignatureLandscape;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.FormConstants;
import competent.groove.feetport.utils.LocationUtils2;
import competent.groove.feetport.utils.dialogs.callback.ActionCallback;
import java.util.Map;
import timber.log.Timber;
import androidx.core.app.ActivityCompat;
import competent.groove.feetport.ui.camera.CameraPortraitActivity;
import competent.groove.feetport.ui.signature.SignaturePortrait;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.SystemClock;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RatingBar;
import com.appyvet.rangebar.RangeBar;
import com.google.android.material.textfield.TextInputLayout;
import competent.groove.feetport.data.db.model.FormsStructureData;
import competent.groove.feetport.data.db.model.TaskMedia;
import competent.groove.feetport.qrCodeReader.QrCodeReaderBuilder;
import competent.groove.feetport.qrCodeReader.ScanLauncher;
import competent.groove.feetport.qrCodeReader.ScanResult;
import competent.groove.feetport.ui.dynamicform.qrCode.DisplayQrCodeData;
import competent.groove.feetport.ui.dynamicform.activity.dialogs.ProviderClickListener;
import competent.groove.feetport.ui.dynamicform.collection_search.CollectionSearch;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.DeviceUtils;
import competent.groove.feetport.utils.FileUtils;
import java.io.File;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import competent.groove.feetport.ui.video.VideoCamera2Activity;
import competent.groove.feetport.ui.video.VideoCameraActivity;
import competent.groove.feetport.ui.video.model.VideoConfig;
import competent.groove.feetport.ui.video.player.VideoPlayerActivity;
import competent.groove.feetport.utils.icon.IconDrawables;
import org.json.JSONException;
import android.widget.Spinner;
import competent.groove.feetport.utils.image.AzureSasUtils;
import competent.groove.feetport.utils.image.PicassoHelper;
import android.widget.RadioGroup;
import com.google.gson.JsonIOException;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import competent.groove.feetport.ui.comments.CommentsActivity;
import android.app.Activity;
import android.text.Editable;
import androidx.loader.content.Loader;
import competent.groove.feetport.utils.DateTimePickers;
import competent.groove.feetport.utils.KeyboardUtils;
import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import competent.groove.feetport.utils.CurrencyFormatter;
import competent.groove.feetport.utils.DecimalDigitsInputFilter;
import android.graphics.drawable.Drawable;
import android.view.inputmethod.EditorInfo;
import android.graphics.Color;
import com.hsalf.smilerating.SmileRating;
import android.media.MediaPlayer;
import android.net.Uri;
import competent.groove.feetport.data.db.model.CollectionSearchedData;
import competent.groove.feetport.ui.OCR.ProcessOCRImage;
import competent.groove.feetport.ui.voiceText.VoiceTextItem;
import android.annotation.SuppressLint;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuInflater;
import android.widget.CompoundButton;
import butterknife.ButterKnife;
import android.app.Dialog;
import android.widget.ArrayAdapter;
import android.widget.Toast;
import butterknife.OnClick;
import com.tokenautocomplete.TokenCompleteTextView;
import competent.groove.feetport.ui.dynamicform.activity.dialogs.TemplateDialog;
import competent.groove.feetport.ui.dynamicform.activity.dialogs.TemplateSelectionListener;
import competent.groove.feetport.ui.dynamicform.activity.model.TemplateConfigModel;
import competent.groove.feetport.ui.dynamicform.form_fragment.utils.TagInterfaceView;
import competent.groove.feetport.ui.dynamicform.pagebreak.PageFormActivity;
import competent.groove.feetport.ui.newbeatplan.ContactFormLoader;
import competent.groove.feetport.ui.voiceText.VoiceTextActivity;
import competent.groove.feetport.utils.dialogs.callback.DialogInputCallback;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import competent.groove.feetport.ui.nfc.NFCActivity;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import com.google.android.gms.maps.CameraUpdateFactory;
import androidx.core.content.ContextCompat;
import androidx.appcompat.content.res.AppCompatResources;
import com.redmadrobot.inputmask.MaskedTextChangedListener;
import net.steamcrafted.materialiconlib.MaterialMenuInflater;

/**
 * Receives a loaded list of ActivityStructure entries and also serves as form callback, panel
 * listener, audio view and activity view, so this one instance gets all of these events.
 */
public class ActivityFragment extends BaseFragment implements FormCallback, SlidingUpPanelLayout.PanelSlideListener, AudioView, ActivityView, LoaderManager.LoaderCallbacks<List<ActivityStructure>> {

    /**
     * Both are dangerous permissions, so on current Android versions they must be granted at
     * runtime as well as declared in the manifest.
     * Audio recording needs both permissions together; hasPermissions checks them as one set.
     */
    private static final String[] REQUIRED_PERMISSIONS = new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    ArrayList<String> collectionNames = new ArrayList<>();     HomeBuilderCallback homeHost;
    private FormsMetaData formsMetaData;
    private ColllectionMetaData collectionMetaData;
    @Inject
    TaskData taskData;
    @Inject
    FormData formData;
    //region variable declarations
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
    /**
     * Holds the structure index of the field whose hash-key verification was started last; it is
     * an index into structures, not a count.
     * Index into structures of the field that launched the pending child. The verify-button result
     * uses it to find its structure.
     */
    int pendingCount;     /**
      * Must be set before an item is launched or bound, because buildCameraSettings and
      * bindPortraitView both read it.
      */
     TaskMetaData taskMetaData;
    @Inject
    WriteExifData exifData;
    /**
     * Indexed by the tapped position in handleItemTap, so the list order has to match the items on
     * screen.
     */
    // data stores
    /**
     * Index source for every show* callback; replaced on each rendered load.
     */
    List<ActivityStructure> structures;
    @BindView(R.id.scroll_view)
    ScrollView scroll_view;
    @BindView(R.id.btn_pause)
    Button btn_pause;
    Bundle mapSavedState;
    /**
     * Id of the collection card whose search was opened last.
     */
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
     * Keyed by column name.
     * Keyed by column name; holds the current value of each field.
     * This map is not created here. It must be assigned before any radio, delete or capture
     * handler fires.
     * Stays null until showMetaData receives a valid task, and keeps its last value otherwise.
     * Column name to the field's current value. File fields hold the saved path, or "" after
     * deletion.
     */
    HashMap<String, String> fieldValues;
    @BindView(R.id.maximum_validation_text)
    TextView maximum_validation_text;
    /**
     * showNfcValue looks fields up here by currentFieldName, so keys must be the same label text
     * that currentFieldName holds.
     * Keyed by label name, which is also what currentFieldName holds.
     * Keyed by label name; used to find the structure that a returned video config belongs to.
     */
    HashMap<String, ActivityStructure> structureByLabel;
    @BindView(R.id.btn_stop)
    Button btn_stop;
    // views
    @BindView(R.id.chronometer)
    Chronometer chronometer;
    /**
     * Set on pause as base minus elapsedRealtime(), so it is negative and equal to minus the
     * elapsed time.
     * showResumed sets the base to now plus this offset, and the chronometer shows now minus base.
     * So an offset of -5000 ms resumes the display at 00:05.
     */
    long chronometerOffset;
    @Inject
    AudioPresenter audioPresenter;
    long audioId;
    Button deleteButton;
    String audioFilePath;       TaskDynamicForm dynamicForm;       /**
        * Cancelled once a provider response arrives or no external request is pending. It keeps
        * running while a refresh is outstanding.
        */
       CountDownTimer countDownTimer;
    @BindView(R.id.card_validations)
    CardView card_validations;
    @BindView(R.id.lnrOnlyViewContainer)
    LinearLayout lnrOnlyViewContainer;
    @BindView(R.id.lnr_validations_data)
    LinearLayout lnr_validations_data;
    @Inject
    ModifyThemeColour modifyThemeColour;
    /**
     * Keyed by parent identifier; each entry maps address part names to view ids in
     * containerLayout.
     * Column name to the generated address-part ids of each location block.
     */
    JSONObject formJson = new JSONObject();
    /**
     * Collection name from the last tapped close icon.
     * Canonical name of the collection whose search result is pending. It is matched ignoring
     * case.
     */
    String pendingKey = "";
    String pendingValue = "";
    /**
     * Filled by addCollectionItem and read by buildCollectionSearch.
     */
    JSONArray collectionSearchData = new JSONArray();
    /**
     * Label name to generated view id. A missing label makes the Integer unboxing in the bind
     * methods throw, and the enclosing catch then skips that field.
     * Maps a field's label name to the id of its input view. Text-like outputs are looked up here,
     * so each such field's label must be present, or binding of the whole response stops.
     * Generated ids of the address inputs, keyed by part name.
     * Maps a field's label name to the id of its view; bindCollectionData reads it.
     * Maps a field's label name to its generated EditText id, used to read a field's value by label.
     * Keys are the label name plus "", so a null label is stored under "null". labelViewIds below
     * keeps the raw label, and HashMap accepts a null key.
     * Maps a field's label name to the id of its input view. A later put for the same label
     * replaces the earlier id.
     * Maps a field's label name to the id of its row container.
     * Maps a field name to the id of its view. Voice text results use it to find the EditText to
     * fill.
     * Maps each field's label name to the id of its card container.
     * Label name to the generated id of that field's EditText. Every field inflates the same
     * layouts, so a layout id would match several views in one hierarchy; the generated id singles
     * out one copy.
     */
    HashMap<String, Integer> viewIds = new HashMap<>();
    /**
     * Becomes true once any card has been built.
     * Set when a field has built its own card; the next shared-card field then starts a fresh
     * currentGroup so it lands below that card instead of in an older group.
     * When true, the next field opens a fresh card before it is added, and the flag is then
     * cleared.
     * A location block sets this and takes a card of its own. The next ordinary field then opens a
     * new card instead of joining the location card.
     * showMenu sets this because each range bar gets its own card. The next text field in
     * showBadge then opens a fresh card instead of joining the range bar's card.
     */
    boolean viewsAdded = false;
    /**
     * Holds the last item picked in the provider dialog. afterTextChanged compares new text
     * against it so that writing the picked item back into the field does not reopen the dialog.
     */
    String currentText = "";
    /**
     * Keyed by column name, like fieldValues; image bindings write the same value to both maps and
     * to the structure.
     * Column name to current value for capture fields. It is read when opening the viewer, so it
     * holds the latest value rather than the one bound when the card was built.
     */
    HashMap<String, String> capturedValues = new HashMap<>();
    /**
     * These fields are replaced with new empty instances on every initializeView.
     * Each entry holds the expression, the target EditText id and the interface subtype of one
     * arithmetic field.
     */
    JSONArray arithmeticFieldsMap = new JSONArray();
    HashMap<String, Integer> arithmeticFieldsLabels = new HashMap<>();
    /**
     * Maps a label to the view id of an EditText inside containerLayout. The text acknowledgement
     * swaps each {{label}} in its page text for that field's current text.
     * Maps a field label to the view id of its EditText. It is the only source of {{label}} tokens
     * for acknowledgement text.
     */
    HashMap<String, Integer> labelViewIds = new HashMap<>();
    /**
     * Gets one entry per searchable-spinner field built, in build order. Building the same
     * position twice adds a second entry.
     */
    JSONArray answersArray = new JSONArray();
    HashMap<String, String> addressValues = new HashMap<>();
    /**
     * Passed to every loadActivityData call.
     */
    boolean canSkip = false;
    MenuItem imageFilterItem;
    MenuItem optionsMenuItem;
    MenuItem hideItem;
    /**
     * These three flags track page visibility. isVisible means the view was built while shown,
     * deferredVisible means it was shown before it could be built, and wasVisible means it was
     * shown at least once.
     */
    private boolean isVisible = false;
    private boolean deferredVisible = false;
    private boolean wasVisible = false;
    /**
     * Counts onLoadFinished deliveries since the fragment was created; it is never reset, so every
     * delivery after the first re-renders.
     */
    private int backgroundLoadCount = 0;
    private final Handler structureLoadHandler = new Handler(Looper.getMainLooper());
    private final Runnable structureLoadRunnable = new Runnable() {
        public void run() {
            activityPresenter.loadActivityStructure();
        }
    };
    /**
     * Empty means no value yet, and the overlay path fetches only while it is empty. It holds
     * "lat, lon" from a location result, or "0.0,0.0" when onboarding is not done.
     * An empty string means no location yet. It is filled by the tracker callback or by the
     * "0.0,0.0" fallback.
     */
    String coordinates = "";
    String locationProvider = "";
    /**
     * Maps a column name to its overlay date kind: the date, time or timestamp key, or "" for
     * none. Written only after the overlay's location checks pass.
     * Keyed by column name. It holds the value placeholder recorded when an overlay item passes
     * the location checks.
     * Keys are matched against a column name ignoring case. The matching value is the field name
     * passed into the stamp.
     */
    private HashMap<String, String> fieldValues2 = new HashMap<>();
    /**
     * Label name of the field a document is being picked for; set just before the picker is
     * opened.
     * Label of the field whose document picker is open.
     * Must hold the label of the attachment field before the picker opens. The result looks up the
     * structure by this label.
     * Label of the field whose file picker result is pending.
     */
    String currentFieldName = "";
    /**
     * Shared by all scan-document fields rather than kept per field.
     */
    private String lastRecordingPath = "";
    /**
     * Gates focus-driven tap handling until the form data is in.
     */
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
     * Static, so the page index is shared by every instance of this fragment rather than kept per
     * instance.
     * Static, so the page index is shared by every instance of this fragment. It indexes
     * getPage_break_info() and must stay within its size.
     * Static, so the page index and loader position are shared by every instance of this fragment
     * and survive when the host activity is recreated for another page.
     */
    private static int currentPage;     /**
      * Static and shared like isPageBreak. It is the position passed to checkValidations in
      * onDestroy.
      * Static, so it is shared by every instance of this fragment. hideLoader validates this
      * position.
      */
     private static int checkPosition;     /**
      * Static like currentPage. showStructures only sets up navigation when this is true.
      * Static, so every instance of this fragment shares the value. When true, onCreateView builds
      * the form at once and onDestroy runs validations.
      */
     private static boolean isPageBreak;
    AudioDataModel audioDataModel;
    private void showInfoDialog(String title, String message) {

        DialogInfo dialogInfo = new DialogInfo();

        dialogInfo.displayInfo(title, message, getActivity());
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

    /*
     * Form screen whose capture fields are sent by launchStructureAction to a camera, signature or
     * acknowledgement screen.
     */

    //endregion

    private void launchStructureAction(ActivityStructure formStructure, ViewGroup layout) {
        try {

            // Built before any branch, so every launch and the dialog callback carry settings for
            // this field and layout.
            cameraSettings = activityPresenter.buildCameraSettings(formStructure, taskMetaData, layout.getId(), layout);
            // When this is true, the overlay location checks below are skipped and routing happens
            // straight away.
            if (!prefsDataManager.isOnboardingDone()) {
                if (formStructure.getInterfaceType().equalsIgnoreCase("image_landscape")) {
                    Intent intent = new Intent(getActivity(), CameraLandscapeActivity.class);
                    intent.putExtra(AppConstants.paramKey, cameraSettings);
                    startActivityForResult(intent, AppConstants.requestCode100);
                    return;
                }

                // A null acknowledgement page, or one other than "true", falls through to
                // SignatureLandscape. A page of "true" with a null acknowledgement type throws, is
                // caught, and nothing opens.
                try {
                    if (formStructure.getAcknowledgementPage() != null) {
                        if (formStructure.getAcknowledgementPage().equalsIgnoreCase("true")) {
                            if (formStructure.getAcknowledgementType().equalsIgnoreCase("link")) {
                                cameraSettings.setAcknowledgementText(formStructure.getAcknowledgementText());
                                cameraSettings.setAcknowledgementPageUrl(formStructure.getAcknowledgementUrl());
                                Intent intent = new Intent(getActivity(), SignatureAcknowledgement.class);
                                intent.putExtra(AppConstants.paramKey, cameraSettings);
                                startActivityForResult(intent, AppConstants.requestCode102);
                                return;
                            } else {
                                if (formStructure.getAcknowledgementType().equalsIgnoreCase("text")) {
                                    try {
                                        // Each {{label}} in the page text is replaced, every
                                        // occurrence, with the current text of the field mapped to
                                        // that label. Example: "Received {{Qty}} units" with the
                                        // Qty field holding 42 becomes "Received 42 units". Map
                                        // order is unspecified, so typed text that itself contains
                                        // {{other}} may or may not be substituted. A null page
                                        // text, a label whose view is not found, or a view that is
                                        // not an EditText throws, and the catch below returns
                                        // without showing a dialog.
                                        String key_exp = formStructure.getAcknowledgementPageText();
                                        for (Map.Entry<String, Integer> entry : labelViewIds.entrySet()) {
                                            String exp_label = "{{" + entry.getKey() + "}}";
                                            Timber.d("signatureAcceptLabels expression exp_label " + exp_label);
                                            Integer viewId = Integer.parseInt(entry.getValue() + "");
                                            EditText editText1 = containerLayout.findViewById(viewId);
                                            Timber.d("signatureAcceptLabels expression editText1 " + editText1.getText());
                                            key_exp = key_exp.replace(exp_label.trim(), editText1.getText() + "");
                                            Timber.d("signatureAcceptLabels expression key_exp 11 " + key_exp);
                                        }
                                        Timber.d("signatureAcceptLabels expression key_exp 11 " + key_exp);
                                        // SignatureLandscape opens only from this dialog's
                                        // positive action.
                                        CustomAlerts.showCancelPositiveDialog(getActivity(), formStructure.getAcknowledgementText() + "", key_exp, new ActionCallback() {
                                            @Override
                                            public void onAction() {
                                                try {
                                                    Intent intent = new Intent(getActivity(), SignatureLandscape.class);
                                                    // This reads the cameraSettings field when the
                                                    // action runs, not when the dialog was built. If
                                                    // this method runs again before the tap, the newer
                                                    // settings are the ones sent.
                                                    intent.putExtra(AppConstants.paramKey, cameraSettings);
                                                    startActivityForResult(intent, AppConstants.requestCode100);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });
                                        return;
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        return;
                                    }
                                }
                                // An acknowledgement page of "true" with a type other than link or
                                // text opens no screen.
                                return;
                            }
                        }
                    }
                    Intent intent = new Intent(getActivity(), SignatureLandscape.class);
                    intent.putExtra(AppConstants.paramKey, cameraSettings);
                    startActivityForResult(intent, AppConstants.requestCode100);
                    return;

                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }

            // The overlay flag is compared case-insensitively with "true". A null flag skips to
            // the routing at the end. Any other value routes the same way, without location
            // checks.
            if (formStructure.getOverlayCoordinates() != null) {
                if (formStructure.getOverlayCoordinates().equalsIgnoreCase("true")) {
                    try {

                        // Coordinates overlay needs GPS on, high accuracy mode and no mock location
                        int locationMode = LocationUtils2.getLocationMode(getActivity());
                        boolean shouldMockFakeLocation;
                        // Which check blocks the capture depends on the SDK level. Above 17 the
                        // stored grid mode flag decides, and at 17 or below the system
                        // mock-location setting does.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
                            shouldMockFakeLocation = prefsDataManager.isGridMode();
                        } else {
                            shouldMockFakeLocation = LocationUtils2.isMockLocationAllowed(getActivity());
                        }
                        // Only a state of 1 counts as GPS enabled.
                        boolean isLocationEnabled = LocationUtils2.getGpsProviderState(getActivity()) == 1;
                        // Only a location mode equal to AppConstants.listSpanThree passes as high
                        // accuracy.
                        boolean isHighAccuracyLocationMode = locationMode == AppConstants.listSpanThree;

                        // The checks run in this order, and the first failure shows its message
                        // and stops. So fieldValues2 is written and a screen opens only when all
                        // three pass.
                        if (!isLocationEnabled) {
                            showGpsAction(getString(R.string.enable_gps));
                            return;
                        }

                        if (!isHighAccuracyLocationMode) {
                            showGpsAction(getString(R.string.enable_gps_mode));
                            return;
                        }

                        if (shouldMockFakeLocation) {
                            showError(getString(R.string.disable_mock_location));
                            return;
                        }

                        // Stores which stamp to overlay for this column. A null or unknown overlay
                        // date stores "".
                        if (formStructure.getOverlayDate() != null) {
                            if (formStructure.getOverlayDate().equalsIgnoreCase(FormConstants.dateKey)) {
                                fieldValues2.put(formStructure.getColumnName(), FormConstants.dateKey);
                            } else {
                                if (formStructure.getOverlayDate().equalsIgnoreCase(FormConstants.timeKey)) {
                                    fieldValues2.put(formStructure.getColumnName(), FormConstants.timeKey);
                                } else {
                                    if (formStructure.getOverlayDate().equalsIgnoreCase(FormConstants.timestampKey)) {
                                        fieldValues2.put(formStructure.getColumnName(), FormConstants.timestampKey);
                                    } else {
                                        fieldValues2.put(formStructure.getColumnName(), "");
                                    }
                                }
                            }
                        } else {
                            fieldValues2.put(formStructure.getColumnName(), "");
                        }


                        try {
                            // Fetched only while empty, so once set the coordinates are reused for
                            // the rest of this fragment's life.
                            if (coordinates.length() == 0) {
                                if (mPrefsDataManager.isOnboardingDone()) {
                                    // coordinates changes only when this callback runs with a
                                    // non-null result. The launch below neither reads coordinates
                                    // nor waits for the callback.
                                    new GeoLocationTracker(getActivity(), new LocationCallback() {
                                        @Override
                                        public void onLocationResult(LocationTrackingRequest locationTrackingRequest) {
                                            if (locationTrackingRequest != null) {
                                                // Example: latitude "12.97" and longitude "77.59"
                                                // give "12.97, 77.59".
                                                coordinates = locationTrackingRequest.getLatitude().concat(", ").concat(locationTrackingRequest.getLongitude());
                                                locationProvider = locationTrackingRequest.getAddress();
                                            }
                                        }
                                    }).onResume();
                                } else {
                                    // Without a fetch, a fixed "0.0,0.0" is stored, with no space
                                    // after the comma, unlike fetched values.
                                    coordinates = "0.0,0.0";
                                    locationProvider = "";
                                }
                            }
                        } catch (Exception e) {
                            // A failure while starting the fetch is only printed, and the launch
                            // below still goes ahead.
                            e.printStackTrace();
                        }


                        // Same routing as the onboarding branch above, reached only after the
                        // location checks pass.
                        if (formStructure.getInterfaceType().equalsIgnoreCase("image_landscape")) {
                            Intent intent = new Intent(getActivity(), CameraLandscapeActivity.class);
                            intent.putExtra(AppConstants.paramKey, cameraSettings);
                            startActivityForResult(intent, AppConstants.requestCode100);
                            return;
                        }

                        try {
                            if (formStructure.getAcknowledgementPage() != null) {
                                if (formStructure.getAcknowledgementPage().equalsIgnoreCase("true")) {
                                    if (formStructure.getAcknowledgementType().equalsIgnoreCase("link")) {
                                        cameraSettings.setAcknowledgementText(formStructure.getAcknowledgementText());
                                        cameraSettings.setAcknowledgementPageUrl(formStructure.getAcknowledgementUrl());
                                        Intent intent = new Intent(getActivity(), SignatureAcknowledgement.class);
                                        intent.putExtra(AppConstants.paramKey, cameraSettings);
                                        startActivityForResult(intent, AppConstants.requestCode102);
                                        return;
                                    } else {
                                        if (formStructure.getAcknowledgementType().equalsIgnoreCase("text")) {
                                            try {
                                                String key_exp = formStructure.getAcknowledgementPageText();
                                                for (Map.Entry<String, Integer> entry : labelViewIds.entrySet()) {
                                                    String exp_label = "{{" + entry.getKey() + "}}";
                                                    Timber.d("signatureAcceptLabels expression exp_label " + exp_label);
                                                    Integer viewId = Integer.parseInt(entry.getValue() + "");
                                                    EditText editText1 = containerLayout.findViewById(viewId);
                                                    Timber.d("signatureAcceptLabels expression editText1 " + editText1.getText());
                                                    key_exp = key_exp.replace(exp_label.trim(), editText1.getText() + "");
                                                    Timber.d("signatureAcceptLabels expression key_exp 11 " + key_exp);
                                                }
                                                Timber.d("signatureAcceptLabels expression key_exp 11 " + key_exp);
                                                CustomAlerts.showCancelPositiveDialog(getActivity(), formStructure.getAcknowledgementText() + "", key_exp, new ActionCallback() {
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
                                                return;
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                return;
                                            }
                                        }
                                        return;
                                    }
                                }
                            }

                            Intent intent = new Intent(getActivity(), SignatureLandscape.class);
                            intent.putExtra(AppConstants.paramKey, cameraSettings);
                            startActivityForResult(intent, AppConstants.requestCode100);

                            return;

                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }


                    } catch (Exception e) {
                        // Any failure in the checks or the launch is printed, and no screen opens.
                        try {
                            e.printStackTrace();
                            return;
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            return;
                        }
                    }

                } else {
                    // With an overlay flag other than "true", the same routing runs, with no
                    // location checks and no overlay date stored.
                    if (formStructure.getInterfaceType().equalsIgnoreCase("image_landscape")) {
                        Intent intent = new Intent(getActivity(), CameraLandscapeActivity.class);
                        intent.putExtra(AppConstants.paramKey, cameraSettings);
                        startActivityForResult(intent, AppConstants.requestCode100);
                        return;
                    }

                    try {
                        if (formStructure.getAcknowledgementPage() != null) {
                            if (formStructure.getAcknowledgementPage().equalsIgnoreCase("true")) {
                                if (formStructure.getAcknowledgementType().equalsIgnoreCase("link")) {
                                    cameraSettings.setAcknowledgementText(formStructure.getAcknowledgementText());
                                    cameraSettings.setAcknowledgementPageUrl(formStructure.getAcknowledgementUrl());
                                    Intent intent = new Intent(getActivity(), SignatureAcknowledgement.class);
                                    intent.putExtra(AppConstants.paramKey, cameraSettings);
                                    startActivityForResult(intent, AppConstants.requestCode102);
                                    return;
                                } else {
                                    if (formStructure.getAcknowledgementType().equalsIgnoreCase("text")) {
                                        try {
                                            String key_exp = formStructure.getAcknowledgementPageText();
                                            for (Map.Entry<String, Integer> entry : labelViewIds.entrySet()) {
                                                String exp_label = "{{" + entry.getKey() + "}}";
                                                Timber.d("signatureAcceptLabels expression exp_label " + exp_label);
                                                Integer viewId = Integer.parseInt(entry.getValue() + "");
                                                EditText editText1 = containerLayout.findViewById(viewId);
                                                Timber.d("signatureAcceptLabels expression editText1 " + editText1.getText());
                                                key_exp = key_exp.replace(exp_label.trim(), editText1.getText() + "");
                                                Timber.d("signatureAcceptLabels expression key_exp 11 " + key_exp);
                                            }
                                            Timber.d("signatureAcceptLabels expression key_exp 11 " + key_exp);
                                            CustomAlerts.showCancelPositiveDialog(getActivity(), formStructure.getAcknowledgementText() + "", key_exp, new ActionCallback() {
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
                                            return;
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            return;
                                        }
                                    }
                                    return;
                                }
                            }
                        }
                        Intent intent = new Intent(getActivity(), SignatureLandscape.class);
                        intent.putExtra(AppConstants.paramKey, cameraSettings);
                        startActivityForResult(intent, AppConstants.requestCode100);
                        return;

                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }

                }
            }

            // Reached when the overlay flag is null; same routing as above.
            if (formStructure.getInterfaceType().equalsIgnoreCase("image_landscape")) {
                Intent intent = new Intent(getActivity(), CameraLandscapeActivity.class);
                intent.putExtra(AppConstants.paramKey, cameraSettings);
                startActivityForResult(intent, AppConstants.requestCode100);
                return;
            }

            try {
                if (formStructure.getAcknowledgementPage() != null) {
                    if (formStructure.getAcknowledgementPage().equalsIgnoreCase("true")) {
                        if (formStructure.getAcknowledgementType().equalsIgnoreCase("link")) {
                            cameraSettings.setAcknowledgementText(formStructure.getAcknowledgementText());
                            cameraSettings.setAcknowledgementPageUrl(formStructure.getAcknowledgementUrl());
                            Intent intent = new Intent(getActivity(), SignatureAcknowledgement.class);
                            intent.putExtra(AppConstants.paramKey, cameraSettings);
                            startActivityForResult(intent, AppConstants.requestCode102);
                            return;
                        } else {
                            if (formStructure.getAcknowledgementType().equalsIgnoreCase("text")) {
                                try {
                                    String key_exp = formStructure.getAcknowledgementPageText();
                                    for (Map.Entry<String, Integer> entry : labelViewIds.entrySet()) {
                                        String exp_label = "{{" + entry.getKey() + "}}";
                                        Timber.d("signatureAcceptLabels expression exp_label " + exp_label);
                                        Integer viewId = Integer.parseInt(entry.getValue() + "");
                                        EditText editText1 = containerLayout.findViewById(viewId);
                                        Timber.d("signatureAcceptLabels expression editText1 " + editText1.getText());
                                        key_exp = key_exp.replace(exp_label.trim(), editText1.getText() + "");
                                        Timber.d("signatureAcceptLabels expression key_exp 11 " + key_exp);
                                    }
                                    Timber.d("signatureAcceptLabels expression key_exp 11 " + key_exp);
                                    CustomAlerts.showCancelPositiveDialog(getActivity(), formStructure.getAcknowledgementText() + "", key_exp, new ActionCallback() {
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
                                    return;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    return;
                                }
                            }
                            return;
                        }
                    }
                }
                Intent intent = new Intent(getActivity(), SignatureLandscape.class);
                intent.putExtra(AppConstants.paramKey, cameraSettings);
                startActivityForResult(intent, AppConstants.requestCode100);
                return;

            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        } catch (Exception e) {

            // Catches anything the inner handlers miss, including failures while building the
            // camera settings; the call ends with nothing launched.
            try {
                e.printStackTrace();
                return;
            } catch (Exception ex) {
                ex.printStackTrace();
                return;
            }
        }
    }

    /*
     * Handles the dynamic form, panel slides, audio events and the activity view for one task. It is
     * also the listener for the list of ActivityStructure items.
     */
    int currentIndex;


    /**
     * Routes a tapped form item to a capture screen. Before onboarding, the item launches with no
     * location checks. After onboarding, an item whose overlay coordinates flag is "true" must
     * first pass the GPS, location-mode and mock-location checks. The acknowledgement routing
     * appears three times with identical logic, so a change to one copy has to be made in all
     * three.
     */
    private void launchStructure(final ActivityStructure formStructure, ViewGroup viewGroup) {
        try {
            // Built before any branch because every launch path puts it in the intent. The "link"
            // path also sets acknowledgement fields on it before launching.
            cameraSettings = activityPresenter.buildCameraSettings(formStructure, taskMetaData,
                    viewGroup.getId(), viewGroup);

            if (!mPrefsDataManager.isOnboardingDone()) {

                // Camera and signature captures both use requestCode100, so the result handler
                // cannot tell them apart by code. Only the acknowledgement link uses
                // requestCode102.
                if (formStructure.getInterfaceType().equalsIgnoreCase("image_portrait")) {
                    Intent cameraPortraitActivity = new Intent(getActivity(), CameraPortraitActivity.class);
                    cameraPortraitActivity.putExtra(AppConstants.paramKey, cameraSettings);
                    startActivityForResult(cameraPortraitActivity, AppConstants.requestCode100);
                } else {
                    try {
                        // A null acknowledgement page goes straight to SignaturePortrait, and so
                        // does any value other than "true". With "true", a type that is neither
                        // "link" nor "text" launches nothing. A null type throws, the exception is
                        // caught, and nothing launches.
                        if (formStructure.getAcknowledgementPage() != null) {
                            if (formStructure.getAcknowledgementPage().equalsIgnoreCase("true")) {
                                if (formStructure.getAcknowledgementType().equalsIgnoreCase("link")) {
                                    cameraSettings.setAcknowledgementText(formStructure.getAcknowledgementText());
                                    cameraSettings.setAcknowledgementPageUrl(formStructure.getAcknowledgementUrl());
                                    Intent itemclicked = new Intent(getActivity(), SignatureAcknowledgement.class);
                                    itemclicked.putExtra(AppConstants.paramKey, cameraSettings);
                                    startActivityForResult(itemclicked, AppConstants.requestCode102);
                                } else if (formStructure.getAcknowledgementType().equalsIgnoreCase("text")) {
                                    try {
                                        // Each {{label}} token is replaced by the current text of
                                        // that label's EditText. For example, page text "Total
                                        // {{Amount}} due" with Amount's field holding "250"
                                        // becomes "Total 250 due". A null page text throws at the
                                        // first replace, and the dialog is then never shown.
                                        String key_exp = formStructure.getAcknowledgementPageText();
                                        // replace each {{label}} token with the text of its field
                                        for (HashMap.Entry<String, Integer> entry : labelViewIds.entrySet()) {
                                            String expLabel = "{{" + entry.getKey() + "}}";
                                            Timber.d("signatureAcceptLabels expression exp_label " + expLabel);


                                            // A null map value turns into the string "null" and
                                            // fails to parse. The exception is caught below, and
                                            // no dialog or signature screen follows.
                                            Integer viewId = Integer.parseInt(entry.getValue() + "");
                                            // The id must name an EditText inside containerLayout.
                                            // A missing id gives null here and a
                                            // NullPointerException at getText. Any other view type
                                            // fails the cast. Either way the whole dialog is
                                            // skipped.
                                            EditText editText2 = ((EditText) containerLayout.findViewById(viewId));
                                            Timber.d("signatureAcceptLabels expression editText1 " + editText2.getText());
                                            // String.replace is literal, not a regex, and replaces
                                            // every occurrence of the token.
                                            key_exp = key_exp.replace(expLabel.trim(), editText2.getText() + "");


                                            Timber.d("signatureAcceptLabels expression key_exp 11 " + key_exp);
                                        }
                                        Timber.d("signatureAcceptLabels expression key_exp 11 " + key_exp);
                                        // A null acknowledgement text shows as the title "null".
                                        // Only the positive action opens SignaturePortrait;
                                        // cancelling launches nothing.
                                        CustomAlerts.showCancelPositiveDialog(getActivity(), formStructure.getAcknowledgementText() + "",
                                                key_exp, new ActionCallback() {
                                                    @Override
                                                    public void onAction() {
                                                        try {
                                                            Intent itemclicked = new Intent(getActivity(), SignaturePortrait.class);
                                                            itemclicked.putExtra(AppConstants.paramKey, cameraSettings);
                                                            startActivityForResult(itemclicked, AppConstants.requestCode100);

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
                                Intent itemclicked = new Intent(getActivity(), SignaturePortrait.class);
                                itemclicked.putExtra(AppConstants.paramKey, cameraSettings);
                                startActivityForResult(itemclicked, AppConstants.requestCode100);
                            }
                        } else {
                            Intent itemclicked = new Intent(getActivity(), SignaturePortrait.class);
                            itemclicked.putExtra(AppConstants.paramKey, cameraSettings);
                            startActivityForResult(itemclicked, AppConstants.requestCode100);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            } else {
                // The flag must equal "true", ignoring case. Null or any other value skips every
                // location check and writes nothing to fieldValues2.
                if (formStructure.getOverlayCoordinates() != null
                        && formStructure.getOverlayCoordinates().equalsIgnoreCase("true")) {
                    try {

                        //mock location will available from Jellybean 4.3(API 18)

                        boolean isMockLocationOn;

                        int gpsLocationMode = LocationUtils2.getLocationMode(getActivity());


                        // From API 18 upward the mock flag comes from
                        // prefsDataManager.isGridMode(). Below API 18 it comes from
                        // LocationUtils2.isMockLocationAllowed.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
                            isMockLocationOn = prefsDataManager.isGridMode();
                        } else {
                            isMockLocationOn = LocationUtils2.isMockLocationAllowed(getActivity());
                        }

                        // A provider state other than 1 shows a prompt and returns. In that case
                        // nothing is launched and fieldValues2 is left unchanged.
                        if (LocationUtils2.getGpsProviderState(getActivity()) != 1) {
                            showGpsAction(getString(R.string.enable_gps));
                            return;
                        }
                        // The location mode must equal AppConstants.listSpanThree exactly,
                        // otherwise the user is sent to change it.
                        if (gpsLocationMode != AppConstants.listSpanThree) {
                            showGpsAction(getString(R.string.enable_gps_mode));
                            return;
                        }


                        // The date, time and timestamp keys are stored as the key itself. Any
                        // other column value, including null, is stored as "". The column name is
                        // the map key, and HashMap accepts a null name.
                        if (isMockLocationOn) {
                            showError(getString(R.string.disable_mock_location));
                            return;
                        } else if (formStructure.getColumnValue() != null) {
                            if (formStructure.getColumnValue().equalsIgnoreCase(FormConstants.dateKey)) {
                                fieldValues2.put(formStructure.getColumnName(), FormConstants.dateKey);
                            } else if (formStructure.getColumnValue().equalsIgnoreCase(FormConstants.timeKey)) {
                                fieldValues2.put(formStructure.getColumnName(), FormConstants.timeKey);

                            } else if (formStructure.getColumnValue().equalsIgnoreCase(FormConstants.timestampKey)) {
                                fieldValues2.put(formStructure.getColumnName(), FormConstants.timestampKey);
                            } else {
                                fieldValues2.put(formStructure.getColumnName(), "");
                            }
                        } else {
                            fieldValues2.put(formStructure.getColumnName(), "");
                        }
                    } catch (Exception e) {
                        // Any failure in the checks above returns without launching, so capture
                        // never proceeds on a partial check.
                        e.printStackTrace();
                        return;
                    }
                    try {
                        // Coordinates are requested only while the field is still empty, so at
                        // most one successful fix is kept per fragment.
                        if (coordinates.length() == 0) {
                            if (mPrefsDataManager.isOnboardingDone()) {
                                // The launch below does not wait for this callback. The capture
                                // screen can open before coordinates are set.
                                new GeoLocationTracker(getActivity(), new LocationCallback() {
                                    @Override
                                    public void onLocationResult(LocationTrackingRequest location) {
                                        // A null result leaves coordinates empty, so the next
                                        // launch asks again. A fix is stored as "lat, lon" with a
                                        // space after the comma, while the fallback below has
                                        // none.
                                        if (location != null) {
                                            coordinates = location.getLatitude().concat(", ").concat(location.getLongitude());
                                            locationProvider = location.getAddress();
                                        }

                                    }
                                }).onResume();
                            } else {
                                coordinates = "0.0,0.0";
                                locationProvider = "";
                            }


                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Reached even when a location request is still pending.
                    try {
                        if (formStructure.getInterfaceType().equalsIgnoreCase("image_portrait")) {
                            Intent cameraPortraitActivity = new Intent(getActivity(), CameraPortraitActivity.class);
                            cameraPortraitActivity.putExtra(AppConstants.paramKey, cameraSettings);
                            startActivityForResult(cameraPortraitActivity, AppConstants.requestCode100);
                        } else {
                            // Same acknowledgement routing and token substitution as the branch
                            // without onboarding.
                            try {
                                if (formStructure.getAcknowledgementPage() != null) {
                                    if (formStructure.getAcknowledgementPage().equalsIgnoreCase("true")) {
                                        if (formStructure.getAcknowledgementType().equalsIgnoreCase("link")) {
                                            cameraSettings.setAcknowledgementText(formStructure.getAcknowledgementText());
                                            cameraSettings.setAcknowledgementPageUrl(formStructure.getAcknowledgementUrl());
                                            Intent itemclicked = new Intent(getActivity(), SignatureAcknowledgement.class);
                                            itemclicked.putExtra(AppConstants.paramKey, cameraSettings);
                                            startActivityForResult(itemclicked, AppConstants.requestCode102);
                                        } else if (formStructure.getAcknowledgementType().equalsIgnoreCase("text")) {
                                            try {
                                                String key_exp = formStructure.getAcknowledgementPageText();
                                                // replace each {{label}} token with the text of its field
                                                for (HashMap.Entry<String, Integer> entry : labelViewIds.entrySet()) {
                                                    String expLabel = "{{" + entry.getKey() + "}}";
                                                    Timber.d("signatureAcceptLabels expression exp_label " + expLabel);


                                                    Integer viewId = Integer.parseInt(entry.getValue() + "");
                                                    EditText editText2 = ((EditText) containerLayout.findViewById(viewId));
                                                    Timber.d("signatureAcceptLabels expression editText1 " + editText2.getText());
                                                    key_exp = key_exp.replace(expLabel.trim(), editText2.getText() + "");


                                                    Timber.d("signatureAcceptLabels expression key_exp 11 " + key_exp);
                                                }
                                                Timber.d("signatureAcceptLabels expression key_exp 11 " + key_exp);
                                                CustomAlerts.showCancelPositiveDialog(getActivity(), formStructure.getAcknowledgementText() + "",
                                                        key_exp, new ActionCallback() {
                                                            @Override
                                                            public void onAction() {
                                                                try {
                                                                    Intent itemclicked = new Intent(getActivity(), SignaturePortrait.class);
                                                                    itemclicked.putExtra(AppConstants.paramKey, cameraSettings);
                                                                    startActivityForResult(itemclicked, AppConstants.requestCode100);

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
                                        Intent itemclicked = new Intent(getActivity(), SignaturePortrait.class);
                                        itemclicked.putExtra(AppConstants.paramKey, cameraSettings);
                                        startActivityForResult(itemclicked, AppConstants.requestCode100);
                                    }
                                } else {
                                    Intent itemclicked = new Intent(getActivity(), SignaturePortrait.class);
                                    itemclicked.putExtra(AppConstants.paramKey, cameraSettings);
                                    startActivityForResult(itemclicked, AppConstants.requestCode100);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    // Overlay is off here, so the capture opens with no GPS or mock-location
                    // checks.
                    if (formStructure.getInterfaceType().equalsIgnoreCase("image_portrait")) {
                        Intent cameraPortraitActivity = new Intent(getActivity(), CameraPortraitActivity.class);
                        cameraPortraitActivity.putExtra(AppConstants.paramKey, cameraSettings);
                        startActivityForResult(cameraPortraitActivity, AppConstants.requestCode100);
                    } else {
                        // Same acknowledgement routing and token substitution as the other two
                        // copies.
                        try {
                            if (formStructure.getAcknowledgementPage() != null) {
                                if (formStructure.getAcknowledgementPage().equalsIgnoreCase("true")) {
                                    if (formStructure.getAcknowledgementType().equalsIgnoreCase("link")) {
                                        cameraSettings.setAcknowledgementText(formStructure.getAcknowledgementText());
                                        cameraSettings.setAcknowledgementPageUrl(formStructure.getAcknowledgementUrl());
                                        Intent itemclicked = new Intent(getActivity(), SignatureAcknowledgement.class);
                                        itemclicked.putExtra(AppConstants.paramKey, cameraSettings);
                                        startActivityForResult(itemclicked, AppConstants.requestCode102);
                                    } else if (formStructure.getAcknowledgementType().equalsIgnoreCase("text")) {
                                        try {
                                            String key_exp = formStructure.getAcknowledgementPageText();
                                            // replace each {{label}} token with the text of its field
                                            for (HashMap.Entry<String, Integer> entry : labelViewIds.entrySet()) {
                                                String expLabel = "{{" + entry.getKey() + "}}";
                                                Timber.d("signatureAcceptLabels expression exp_label " + expLabel);


                                                Integer viewId = Integer.parseInt(entry.getValue() + "");
                                                EditText editText2 = ((EditText) containerLayout.findViewById(viewId));
                                                Timber.d("signatureAcceptLabels expression editText1 " + editText2.getText());
                                                key_exp = key_exp.replace(expLabel.trim(), editText2.getText() + "");


                                                Timber.d("signatureAcceptLabels expression key_exp 11 " + key_exp);
                                            }
                                            Timber.d("signatureAcceptLabels expression key_exp 11 " + key_exp);
                                            CustomAlerts.showCancelPositiveDialog(getActivity(), formStructure.getAcknowledgementText() + "",
                                                    key_exp, new ActionCallback() {
                                                        @Override
                                                        public void onAction() {
                                                            try {
                                                                Intent itemclicked = new Intent(getActivity(), SignaturePortrait.class);
                                                                itemclicked.putExtra(AppConstants.paramKey, cameraSettings);
                                                                startActivityForResult(itemclicked, AppConstants.requestCode100);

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
                                    Intent itemclicked = new Intent(getActivity(), SignaturePortrait.class);
                                    itemclicked.putExtra(AppConstants.paramKey, cameraSettings);
                                    startActivityForResult(itemclicked, AppConstants.requestCode100);
                                }
                            } else {
                                Intent itemclicked = new Intent(getActivity(), SignaturePortrait.class);
                                itemclicked.putExtra(AppConstants.paramKey, cameraSettings);
                                startActivityForResult(itemclicked, AppConstants.requestCode100);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows or hides the captured-image area of one form item and returns its icon so the caller
     * can load the image. visible applies to the content layout and the icon, i applies to the
     * delete button, and s is the capture button's label. The id must resolve to a LinearLayout
     * inside containerLayout. Nothing here catches a missing view or a failed cast.
     */
    private ImageView bindPortraitView(int formStructureId, int visible, int i, String s) {

        Timber.d("portriatViewVisiblity  " + s);

        ViewGroup viewGroupHolder = (LinearLayout) containerLayout.findViewById(formStructureId);

        ((LinearLayout) viewGroupHolder.findViewById(R.id.lnr_image_content_layout))
                .setVisibility(visible);


        Button
                clicked =
                viewGroupHolder.findViewById(R.id.click);
        Button
                deleted =
                viewGroupHolder.findViewById(R.id.delete);
        ImageView
                capturedIcon =
                viewGroupHolder.findViewById(R.id.ic_captured_image);


        capturedIcon.setVisibility(visible);


        if (taskMetaData.isValid()) {
            // A valid task at stage 5 is view-only. The delete button is hidden and the capture
            // button becomes an enabled "view" button, so s and i are ignored.
            if (taskMetaData.getStage() == 5) {
                clicked.setText(getResources().getString(R.string.text_view));
                deleted.setVisibility(View.GONE);
                clicked.setEnabled(true);
                clicked.setTextColor(getResources().getColor(R.color.colorGreen));

            } else {
                deleted.setVisibility(i);
                clicked.setText("" + s);
                deleted.setTextColor(getResources().getColor(R.color.colorRed));
                clicked.setTextColor(getResources().getColor(R.color.colorGreen));
            }

        } else {
            deleted.setVisibility(i);
            clicked.setText("" + s);
            deleted.setTextColor(getResources().getColor(R.color.colorRed));
            clicked.setTextColor(getResources().getColor(R.color.colorGreen));
        }
        return capturedIcon;

    }


    /**
     * Acts only on structures with an API trigger. "Array" output on an "onTap" event opens a
     * picker: buttons always get the title "Select", while other types need a non-blank dialog
     * title or nothing opens. Any other output type with "onTap" requests the provider data
     * directly, without a dialog. An out-of-range position throws and is caught.
     */
    private void handleItemTap(int position) {
        try {
            // on Tap event and Type of input is button
            if (structures.get(position).isApiTrigger()) {
                if (structures.get(position).getApiOutputType().equalsIgnoreCase("Array")) {
                    if (structures.get(position).getApiEvent().equalsIgnoreCase("onTap")) {
                        if (structures.get(position).getInterfaceType().equalsIgnoreCase("button")) {
                            activityPresenter.showProviderDialog(getActivity(), structures.get(position).getApiEvent(), "Select", structures.get(position), structures,
                                    new ProviderClickListener() {
                                        @Override
                                        public void onItemClick(String id, JSONObject data) {
                                            try {
                                                try {
                                                    // After a pick, the button is re-enabled and its
                                                    // progress indicator hidden. This has its own try so
                                                    // that a missing view cannot stop the output from
                                                    // being bound.
                                                    View localViewGroup = containerLayout
                                                            .findViewById(structures.get(position).getViewGroupId());

                                                    Button button_interface = localViewGroup
                                                            .findViewById(R.id.button_interface);
                                                    button_interface.setEnabled(true);
                                                    button_interface
                                                            .setBackgroundColor(getActivity().getResources()
                                                                    .getColor(R.color.colorPrimaryDark));
                                                    ProgressBar progress_indicator = localViewGroup.findViewById(R.id.progress_indicator);
                                                    progress_indicator.setVisibility(View.GONE);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                try {
                                                    // A null API name is passed as "null".
                                                    bindProviderOutput(data, structures.get(position).getApi() + "");
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                        } else {
                            // A null or whitespace-only title means no picker opens and the tap is
                            // ignored.
                            if (structures.get(position).getDialogTitle() != null && structures.get(position).getDialogTitle().trim().length() != 0) {
                                activityPresenter.showProviderDialog(getActivity(), structures.get(position).getApiEvent(),
                                        structures.get(position).getDialogTitle(),
                                        structures.get(position), structures,
                                        new ProviderClickListener() {
                                            @Override
                                            public void onItemClick(String id, JSONObject data) {
                                                try {
                                                    bindProviderOutput(data, structures.get(position).getApi() + "");
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });
                            }
                        }
                    }
                } else {
                    if (structures.get(position).getApiEvent().equalsIgnoreCase("onTap")) {
                        activityPresenter.requestProviderData(structures.get(position), structures);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void requestPermissions() {
        // The literal 100 is the request code the permission result has to match. Both permissions
        // are asked for together, so the result reports each one separately.
        ActivityCompat.requestPermissions(
                getActivity(),
                REQUIRED_PERMISSIONS,
                100
        );
    }

    /**
     * Only ViewGroup children of containerLayout are walked. Direct leaf children are skipped.
     */
    private void resetForm(FormsStructureData formsStructureData) {
        try {

            Timber.d("resetForm col name " + formsStructureData.getColumn_name());
            int count = containerLayout.getChildCount();
            Timber.d("resetForm view " + count);
            for (int i = 0; i < count; i++) {
                if (containerLayout.getChildAt(i) instanceof ViewGroup) {
                    ViewGroup v = (ViewGroup) containerLayout.getChildAt(i);
                    int childCount = v.getChildCount();

                    for (int j = 0; j < childCount; j++) {
                        resetViewTree(v.getChildAt(j), formsStructureData);
                    }
                }
            }

            hideLoading();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Unknown labels, non-numeric limits and other failures are caught, leaving that view as it
     * was.
     */
    private void resetView(View v, FormsStructureData formsStructureData) {
        try {
            if (v instanceof EditText) {
                Timber.d("resetForm EditText ");
                ((EditText) v).setText(structureByLabel.get(formsStructureData.getLabel_name()).getDefaultValue());
            } else if (v instanceof CheckBox) {
                ((CheckBox) v).setChecked(false);
            } else if (v instanceof RadioButton) {
                ((RadioButton) v).setChecked(false);
            } else if (v instanceof RangeBar) {
                // Max_length sets the tick end. Min_length sets the tick start only when
                // max_length is null or empty.
                if (formsStructureData.getMax_length() != null && !formsStructureData.getMax_length().isEmpty()) {
                    float tickEnd = Float.parseFloat(formsStructureData.getMax_length());
                    ((RangeBar) v).setTickEnd(tickEnd);
                } else if (formsStructureData.getMin_length() != null && !formsStructureData.getMin_length().isEmpty()) {
                    float tickEnd = Float.parseFloat(formsStructureData.getMin_length());
                    ((RangeBar) v).setTickStart(tickEnd);
                }

            } else if (v instanceof RatingBar) {

                // This sets the number of stars shown, not the current rating.
                if (formsStructureData.getRating_number() != null && !formsStructureData.getRating_number().isEmpty()) {
                    int rating_number = Integer.parseInt(formsStructureData.getRating_number());
                    ((RatingBar) v).setNumStars(rating_number);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Walks the tree depth-first and hands the same formsStructureData to every leaf, so each
     * EditText under a row receives that one structure's default value.
     */
    private void resetViewTree(View view, FormsStructureData formsStructureData) {
        try {
            Timber.d("resetForm viewGroup resetViewType ");
            if (view instanceof ViewGroup) {
                ViewGroup v = (ViewGroup) view;
                Timber.d("resetForm viewGroup " + v.getChildCount());

                for (int i = 0; i < v.getChildCount(); i++) {

                    resetViewTree(v.getChildAt(i), formsStructureData);
                }
            } else {
                Timber.d("resetForm view ");
                resetView(view, formsStructureData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // scan doc

    /**
     * This method launches Document Scanner App
     *
     * @param unqid used to id field
     */
    private void launchDocScan(String unqid) {
        try {
            // When the scanner is installed, it is launched by explicit component. Otherwise its
            // store page is opened.
            if (DeviceUtils.isPackageInstalled(getActivity().getApplicationContext(), AppConstants.scannerPackage)) {
                try {
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName(AppConstants.scannerPackage, AppConstants.scannerActivityClass));
                    PackageManager manager = getActivity().getPackageManager();
                    ResolveInfo info = manager.resolveActivity(intent, 0);
                    // If the component does not resolve, nothing is launched and there is no
                    // fallback to the store page.
                    if (info != null) {
                        intent.putExtra(AppConstants.paramKey, "FeetPort");
                        // String concatenation turns a null id into the text "null".
                        intent.putExtra(AppConstants.param1Key, "" + unqid);
                        Timber.d("scanDoc start Activity Result   ");
                        // Request code 2001 identifies this scan when the result comes back.
                        startActivityForResult(intent, 2001);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                DeviceUtils.openUrl(getActivity().getApplicationContext(), getString(R.string.docscan_app_url));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This method binds scanned document to ui
     * and saves it
     *
     * @param path of scanned doc
     */
    private void bindScannedDocument(String path) {
        try {
            lastRecordingPath = path;
            Timber.d("ScanDoc file_path ********  " + lastRecordingPath);
            // The structure is looked up by currentFieldName, which must hold the label before the
            // scan result arrives. It is cleared after a successful save, so a second bind without
            // a relaunch throws here and is caught.
            ActivityStructure structure = structureByLabel.get(currentFieldName);
            View itemView = containerLayout.findViewById(structure.getViewGroupId());
            RelativeLayout img_wrapper = (RelativeLayout) itemView.findViewById(R.id.img_wrapper);
            ImageView img_scanned_doc = (ImageView) itemView.findViewById(R.id.img_scanned_doc);
            Button delete = (Button) itemView.findViewById(R.id.delete);
            Button btnScanDoc = (Button) itemView.findViewById(R.id.scanDocument);
            ImageView icon = (MaterialIconView) itemView.findViewById(R.id.ic_icon);
            try {
                // Listeners are attached before decoding, so rescan and delete stay usable even
                // when the file is missing or fails to decode.
                btnScanDoc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        currentFieldName = structure.getLabelName();
                        launchDocScan(structure.getColumnName());
                    }
                });
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

            try {
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Timber.d("delete scanned doc");


                        icon.setVisibility(View.VISIBLE);
                        img_scanned_doc.setVisibility(View.GONE);
                        btnScanDoc.setText("" + getResources().getString(R.string.text_scan_doc));
                        icon.setVisibility(View.VISIBLE);
                        img_scanned_doc.setVisibility(View.GONE);

                        v.setVisibility(View.GONE);

                        structure.setColumnValue("");
                        fieldValues.put(structure.getColumnName(), "");

                        // The key is unq_id + "_" + column, the same row id that saveTaskMedia
                        // receives below, so the clear targets the record this field created.
                        activityPresenter.clearFileRecord(taskMetaData.getUnq_id() + "_" + structure.getColumnName());

                        FileUtils.deleteImage(getContext(), lastRecordingPath);
                    }
                });
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

            Bitmap bitmap = null;
            try {

                Timber.d("ScanDoc ********  " + lastRecordingPath);
                File file = new File(lastRecordingPath);
                if (file.exists()) {
                    Timber.d("ScanDoc file exist ********  ");

                    bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                    if (bitmap != null) {
                        long current_timestamp = DateUtils.getCurrentMillis();

                        // The stored name is unq_id_timestamp_userId_column_D.JPEG. For example,
                        // unq_id "T1", timestamp 1000, user "U9" and column "doc" give
                        // "T1_1000_U9_doc_D.JPEG".
                        String imagePath = taskMetaData.getUnq_id().concat("_").concat("" + current_timestamp).concat("_").concat(mDataManager.getLoginUserId()).concat("_").concat(structure.getColumnName()).concat("_D").concat(".JPEG");

                        FileUtils.saveBitmap(bitmap, imagePath, getActivity());
                        // lastRecordingPath now points at the internal copy, and the delete
                        // listener reads this field at click time. A delete therefore removes
                        // whatever path was bound last, across all scan fields.
                        String actualPath = lastRecordingPath = FileUtils.getInternalFilePath(getActivity(), imagePath);

                        try {
                            exifData.writeExifData(actualPath, taskMetaData.getUnq_id(), bitmap);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The field value keeps only the file name, while the media row stores the
                        // full internal path.
                        structure.setColumnValue(imagePath);
                        fieldValues.put(structure.getColumnName(), "" + imagePath);

                        TaskMedia media = new TaskMedia();
                        media.setRow_unq_id(taskMetaData.getUnq_id() + "_" + structure.getColumnName());
                        media.setTask_unq_id(taskMetaData.getUnq_id());
                        media.setForm_id(taskMetaData.getForm_id());
                        media.setCol_name(structure.getColumnName());
                        media.setCol_value(lastRecordingPath);
                        media.setInterface_type("" + structure.getInterfaceType());

                        activityPresenter.saveTaskMedia(media);

                        currentFieldName = "";


                        // Dependencies run only after the value and media row have been saved.
                        if (structure.hasDependency())
                            activityPresenter.performDependency(structure);
                        img_wrapper.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    // A null or blank value relaunches the scanner instead of
                                    // opening the viewer.
                                    String mCurrentPhotoPath = structure.getColumnValue();
                                    if (mCurrentPhotoPath != null) {
                                        if (mCurrentPhotoPath.trim().length() != 0) {
                                            Intent intent = new Intent(getActivity(), competent.groove.feetport.ui.camera.ImageView.class);
                                            intent.putExtra(AppConstants.paramKey, mCurrentPhotoPath);
                                            intent.putExtra(AppConstants.param1Key, structure.getLabelName());
                                            startActivity(intent);
                                        } else {
                                            try {
                                                currentFieldName = structure.getLabelName();
                                                launchDocScan(structure.getColumnName());
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } else {
                                        try {
                                            currentFieldName = structure.getLabelName();
                                            launchDocScan(structure.getColumnName());
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                } else {
                    Timber.d("ScanDoc file not exist ********  ");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            // The preview, re-scan caption and delete button change only when decoding succeeded.
            // On failure the row keeps its previous look.
            if (bitmap != null) {
                Timber.d("ScanDoc file bitmap ********  ");
                img_scanned_doc.setImageBitmap(bitmap);


                icon.setVisibility(View.GONE);
                img_scanned_doc.setVisibility(View.VISIBLE);
                btnScanDoc.setText("" + getResources().getString(R.string.text_re_scan_doc));
                delete.setVisibility(View.VISIBLE);
            } else {
                Timber.d("ScanDoc file bitmap null ********  ");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // scan ocr and qr

    /**
     * This method launches OCR Module
     *
     */
    private void startOcrScan() {
        try {

            Timber.d("scanOCR");

            openCamera();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This method launches QR Module
     *
     */
    private void startQrScan(String unq_id, String label) {
        try {
            Timber.d("scanOCR scanQR");

            QrCodeReaderBuilder builder = new QrCodeReaderBuilder();
            builder.withActivity(getActivity());
            builder.withAutoFocus(true);
            builder.withBeep(true);
            builder.withBackCamera();
            builder.withCenterTracker();
            builder.withText("Scanning " + label + "...");

            builder.withResultListener(new ScanLauncher.ScanListener() {
                @Override
                public void onScanCompleted(ScanResult scanResult) {
                    // The code's key/value pairs go to the template's field mapping; the rows come
                    // back under requestCode1007 and fill the form.
                    if (scanResult != null && scanResult.getQRCode() != null && scanResult.getQRCode().length() > 0) {
                        Intent intent = new Intent(getActivity(), DisplayQrCodeData.class);
                        intent.putExtra(AppConstants.param1Key, scanResult.getQRCode());
                        intent.putExtra(AppConstants.paramKey, unq_id);
                        intent.putExtra(AppConstants.param2Key, label);
                        startActivityForResult(intent, AppConstants.requestCode1007);
                    }
                }
            });
            builder.build().startScan();


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * This method opens Collection Search for selected item
     *
     * @param structure collection field structure
     */
    private void openCollectionSearch(ActivityStructure structure) {
        try {

            // pendingKey keeps the collection name after this call and is passed to
            // buildCollectionSearch.
            pendingKey = structure.getCollection();
            JSONArray queue = buildCollectionSearch(pendingKey);
            Timber.d("collectionSearchMetaData search_data " + queue);
            Intent intent = new Intent(getActivity(), CollectionSearch.class);
            intent.putExtra(AppConstants.paramKey, structure.getCollection());
            intent.putExtra(AppConstants.param1Key, structure.getCollectionItem());
            // The query is sent as text, so a null array arrives as "null".
            intent.putExtra(AppConstants.param2Key, "" + queue);
            startActivityForResult(intent, AppConstants.collectionSearchRequestCode);


        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * This method triggers the provider API of the field at the given position
     *
     * @param getPosition dependent structure position
     */
    final void handleStructureClick(final int getPosition) {

        try {
            // Array-type providers show a dialog only for a non-blank value. A blank value binds
            // null output, and a null value does nothing. Other output types request data
            // directly.
            if (structures.get(getPosition).isApiTrigger()) {
                // A null output type or an out-of-range position throws and is caught, so the
                // click is ignored.
                if (structures.get(getPosition).getApiOutputType().equalsIgnoreCase("Array")) {
                    Timber.d("onSpinner value isUICreatedgetColumn_value " + structures.get(getPosition).getColumnValue());
                    if (structures.get(getPosition).getColumnValue() != null) {
                        Timber.d("onSpinner value isUICreated getColumn_value " + structures.get(getPosition).getColumnValue());
                        if (structures.get(getPosition).getColumnValue().trim().length() != 0) {
                            activityPresenter.showProviderDialog(getActivity(), structures.get(getPosition).getApiEvent(), structures.get(getPosition).getColumnValue(), structures.get(getPosition), structures, new ProviderClickListener() {
                                @Override
                                public void onItemClick(String apiEvent, JSONObject jsonObject) {
                                    try {
                                        // getPosition is read when the dialog item is clicked, so
                                        // the entry at that index is used even if structures
                                        // changed in between.
                                        bindProviderOutput(jsonObject, "" + structures.get(getPosition).getApi());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        } else {
                            bindProviderOutput(null, "" + structures.get(getPosition).getApi());
                        }
                    }
                } else
                    activityPresenter.requestProviderData(structures.get(getPosition), structures);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }



    // audio

    /**
     * This method updates Audio Record Controls
     *
     * @param model audio model
     */
    private void updateAudioControls(AudioDataModel model) {
        try {
            audioDataModel = model;

            View itemView = containerLayout.findViewById(model.getViewGroupId());
            Button btn_record = (Button)itemView.findViewById(R.id.btn_record);
            Button btn_delete = (Button)itemView.findViewById(R.id.btn_delete);
            LinearLayout imageLayout = (LinearLayout) itemView.findViewById(R.id.imageLayout);
            Chronometer time = (Chronometer) itemView.findViewById(R.id.chronometer);
            // The action is matched against localized string resources, ignoring case. An action
            // matching neither record nor play only updates audioDataModel.
            if (model.getAction().equalsIgnoreCase(getString(R.string.text_record))) {
                btn_record.setText(getString(R.string.text_record));
                btn_record.setVisibility(View.VISIBLE);
                btn_delete.setVisibility(View.GONE);
                try {
                    time.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                imageLayout.setBackgroundColor(getResources().getColor(R.color.colorGreyImageBG));
            } else if (model.getAction().equalsIgnoreCase(getString(R.string.text_play))) {
                btn_record.setText(getString(R.string.text_play));
                btn_delete.setText(getString(R.string.text_delete));
                btn_record.setVisibility(View.VISIBLE);
                btn_delete.setVisibility(View.VISIBLE);
                try {
                    String timeO = model.getAudioTimeDuration();

                    // If the duration is not numeric, parsing throws before setVisibility, so the
                    // timer stays hidden.
                    time.setBase(SystemClock.elapsedRealtime() + Long.parseLong(timeO));
                    time.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                imageLayout.setBackgroundColor(getResources().getColor(R.color.completedGreenPrimary));

                // In the play state the structure is found by audio label, but fieldValues is
                // keyed by the model's column name. An unknown label throws and is caught after
                // the buttons have already changed.
                ActivityStructure structure = structureByLabel.get(model.getAudioLabelName());
                structure.setColumnValue(model.getFileName());
                fieldValues.put(model.getColName(), "" + model.getFileName());

                if (structure.hasDependency())
                    activityPresenter.performDependency(structure);


            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // view bind utils
    private ImageView bindCaptureButtons(int visibility, int layoutResId, String caption) {
        // Nothing here is caught, so a missing layout id or child view throws to the caller.
        LinearLayout linearLayout = (LinearLayout) containerLayout.findViewById(layoutResId);
        ImageView ic_captured_image = (ImageView) linearLayout.findViewById(R.id.ic_captured_image);
        Button click = (Button) linearLayout.findViewById(R.id.click);
        Button delete = (Button) linearLayout.findViewById(R.id.delete);
        // A valid task at stage 5 is view-only: delete is hidden and the given visibility and
        // caption are ignored.
        if (taskMetaData.isValid()) {
            if (taskMetaData.getStage() == 5) {
                click.setText(getResources().getString(R.string.text_view));
                delete.setVisibility(View.GONE);
                click.setEnabled(true);
                click.setTextColor(getResources().getColor(R.color.colorGreen));
            } else {
                delete.setVisibility(visibility);
                click.setText("" + caption);
                delete.setTextColor(getResources().getColor(R.color.colorRed));
                click.setTextColor(getResources().getColor(R.color.colorGreen));
            }
        } else {
            delete.setVisibility(visibility);
            click.setText("" + caption);
            delete.setTextColor(getResources().getColor(R.color.colorRed));
            click.setTextColor(getResources().getColor(R.color.colorGreen));
        }

        return ic_captured_image;
    }

    private void updateFieldIcons(final int position, View itemView, TextInputLayout sampleTextLabel_ef) {


        // Each icon has its own try, so a missing icon does not stop the others. The
        // search-dependent icon is outside those blocks, and a failure there ends the icon
        // updates.
        try {

            ImageView ic_mandatory = (ImageView) itemView.findViewById(R.id.ic_mandatory);
            ImageView ic_dependent = (ImageView) itemView.findViewById(R.id.ic_dependent);
            ImageView ic_mobile = (ImageView) itemView.findViewById(R.id.ic_mobile);
            ImageView ic_web = (ImageView) itemView.findViewById(R.id.ic_web);
            ImageView ic_search_dependent = (MaterialIconView) itemView.findViewById(R.id.ic_search_dependent);

            final ActivityStructure tableModel = structures.get(position);

            try {
                ImageView ic_arithmetic = (MaterialIconView) itemView.findViewById(R.id.ic_arithmetic);
                if (tableModel.isArithmeticField()) {
                    ic_arithmetic.setVisibility(View.VISIBLE);
                } else {
                    ic_arithmetic.setVisibility(View.GONE);
                }
            } catch (Exception e) {
            }

            try {
                // The mobile and web icons are mutually exclusive.
                if (tableModel.isMobileAccess()) {
                    ic_mobile.setVisibility(View.VISIBLE);
                    ic_web.setVisibility(View.GONE);
                } else {
                    ic_mobile.setVisibility(View.GONE);
                    ic_web.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
            }

            try {
                if (tableModel.isRequired()) {
                    ic_mandatory.setVisibility(View.VISIBLE);

                } else {
                    ic_mandatory.setVisibility(View.GONE);
                }
            } catch (Exception e) {
            }


            try {
                if (tableModel.hasDependency()) {
                    ic_dependent.setVisibility(View.VISIBLE);

                } else {
                    ic_dependent.setVisibility(View.GONE);
                }
            } catch (Exception e) {
            }

            if (tableModel.isSearchDependent()) {
                ic_search_dependent.setVisibility(View.VISIBLE);
            } else {
                ic_search_dependent.setVisibility(View.GONE);
            }


        } catch (Exception e) {

        }

        // This runs outside the try, so it runs even when the icon updates fail, and its
        // exceptions reach the caller.
        addCollectionItem(structures.get(position));

    }

    /*
     * Renders a dynamic form built from ActivityStructure entries. It also handles location fill-in,
     * video capture and playback, external key verification and an audio timer.
     */


    /**
     * Places a marker at the device location and zooms to level 12. It then fills the address
     * fields of the group named by parent_identifier.
     */
    private void showCurrentLocation(GoogleMap mMap, View view, String parent_identifier) {
        try {
            LocationCallback locationCallback = new LocationCallback() {

                @Override
                public void onLocationResult(LocationTrackingRequest locationTrackingRequest) {
                    // Hidden before the null check, so the loading state clears even when no
                    // location came back.
                    hideLoading();
                    if (locationTrackingRequest != null) {
                        Double lat = Double.parseDouble(locationTrackingRequest.getLatitude());
                        Double lng = Double.parseDouble(locationTrackingRequest.getLongitude());

                        LatLng latLng = new LatLng(lat, lng);

                        try {
                            MarkerOptions markerOptions = new MarkerOptions();
                            markerOptions.position(latLng);
                            markerOptions.title("I am here location");
                            markerOptions.snippet("Marker Description");
                            markerOptions.draggable(false);
                            mMap.addMarker(markerOptions);

                            CameraPosition.Builder builder = new CameraPosition.Builder();
                            builder.target(latLng);
                            builder.zoom(12.0F);
                            CameraPosition cameraPosition = builder.build();
                            mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        String address = locationTrackingRequest.getAddress();


                        try {
                            // formJson keyed by parent_identifier holds the view ids of the
                            // address fields. If any of the five keys is missing, getInt throws
                            // and no field is filled. The marker is already on the map by then.
                            JSONObject formData = formJson.getJSONObject(parent_identifier);
                            EditText houseEt = containerLayout.findViewById(formData.getInt("street"));
                            EditText sectorEt = containerLayout.findViewById(formData.getInt("sector"));
                            EditText cityEt = containerLayout.findViewById(formData.getInt("city"));
                            EditText pinCodeEt = containerLayout.findViewById(formData.getInt("pincode"));
                            EditText locationEt = containerLayout.findViewById(formData.getInt("location"));

                            // A null address leaves every field as it was, after the map was
                            // already updated.
                            if (address == null) {
                                return;
                            }

                            try {
                                // This sentinel text goes into the street field and the other
                                // fields are cleared. The lat,lng location field is left untouched
                                // in this case.
                                if (address.equalsIgnoreCase("no address found")) {
                                    houseEt.setText("" + address);
                                    sectorEt.setText("");
                                    cityEt.setText("");
                                    pinCodeEt.setText("");
                                    return;
                                }

                                if (locationTrackingRequest.getStreet() != null) {
                                    houseEt.setText("" + locationTrackingRequest.getStreet());
                                }

                                if (locationTrackingRequest.getSector() != null) {
                                    sectorEt.setText("" + locationTrackingRequest.getSector());
                                }

                                if (locationTrackingRequest.getCity() != null) {
                                    cityEt.setText("" + locationTrackingRequest.getCity());
                                }

                                if (locationTrackingRequest.getPincode() != null) {
                                    pinCodeEt.setText("" + locationTrackingRequest.getPincode());
                                }

                                // Writes "lat,lng", e.g. "28.61,77.20". This is the same comma
                                // format that showLocationOnMap splits.
                                locationEt.setText("" + locationTrackingRequest.getLatitude().concat(",").concat(locationTrackingRequest.getLongitude()));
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
            };

            GeoLocationTracker geoLocationTracker = new GeoLocationTracker(getActivity(), locationCallback);
            geoLocationTracker.onResume();

        } catch (SecurityException sx) {
            sx.printStackTrace();
            hideLoading();
        } catch (Exception e) {
            e.printStackTrace();
            hideLoading();
        }
    }

    private void showLocationOnMap(String data, GoogleMap mMap) {
        try {
            // Expects "lat,lng". With fewer than two parts or a non-number, an exception is caught
            // and nothing is drawn.
            String[] arr = data.split(",");
            Double lat = Double.parseDouble(arr[0]);
            Double lng = Double.parseDouble(arr[1]);

            LatLng latLng = new LatLng(lat, lng);
            try {
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(latLng);
                markerOptions.title("Location");
                markerOptions.snippet("Marker Description");
                markerOptions.draggable(false);
                mMap.addMarker(markerOptions);

                CameraPosition.Builder builder = new CameraPosition.Builder();
                builder.target(latLng);
                builder.zoom(12.0F);
                mMap.animateCamera(CameraUpdateFactory.newCameraPosition(builder.build()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void startKeyVerification(String key, String value, int editTextId, int viewGroupId) {
        try {

            // When the package is missing, its download page opens and nothing else happens. The
            // user has to start verification again after installing.
            if (!DeviceUtils.isPackageInstalled(getActivity().getApplicationContext(), AppConstants.verifyPackage)) {
                DeviceUtils.openUrl(getActivity().getApplicationContext(), getString(R.string.hash_key_app_url));
                return;
            }

            Intent intent = new Intent();
            intent.setComponent(new ComponentName(AppConstants.verifyPackage,
                    AppConstants.verifyActivityClass));

            // Returns without a message when the component cannot be resolved, so
            // startActivityForResult is never reached without a target.
            if (getActivity().getPackageManager().resolveActivity(intent, 0) == null) {
                return;
            }

            // Only the mobile hash key sends "mobile"; every other key is sent as "email".
            if (key.equalsIgnoreCase(AppConstants.aadhaarMobileHashKey)) {
                intent.putExtra("" + AppConstants.param1Key, "mobile");
            } else {
                intent.putExtra("" + AppConstants.param1Key, "email");
            }

            intent.putExtra(AppConstants.param2Key, "" + value);
            intent.putExtra(AppConstants.paramKey, "FeetPort");
            intent.putExtra(AppConstants.param3Key, editTextId);
            intent.putExtra(AppConstants.param4Key, viewGroupId);
            Timber.d("unHashAadHaarKeys start Activity Result   ");
            // The outcome comes back through onActivityResult under requestCodeKeyVerification.
            startActivityForResult(intent, AppConstants.requestCodeKeyVerification);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the thumbnail and size of a recorded video and stores its name as the field value. It
     * saves the file as task media and then rewires delete, tap and record/play for that field.
     */
    private void onVideoCaptured(Intent intent) {
        try {
            VideoConfig config = (VideoConfig) intent.getParcelableExtra(AppConstants.param1Key);
            String filepath = config.getFilePath();
            String video_name = config.getVideoName();
            Timber.d("filepath video  " + filepath + " video name " + video_name);
            Timber.d("filepath getLabel_name  " + config.getLabelName());
            // The lookup is by the label name carried in the returned config. If no structure has
            // that label, the result is null and the outer catch skips the whole update.
            ActivityStructure structure = structureByLabel.get(config.getLabelName());

            View view = containerLayout.findViewById(structure.getViewGroupId());
            Button btn_delete = view.findViewById(R.id.btn_delete);
            Button btn_record = view.findViewById(R.id.btn_record);
            btn_record.setText(getString(R.string.text_play));

            ImageView ic_video_preview = view.findViewById(R.id.ic_video_preview);
            MaterialIconView playIcon = view.findViewById(R.id.ic_play);
            RelativeLayout ic_play_bg = view.findViewById(R.id.ic_play_bg);
            TextView video_file_size = view.findViewById(R.id.video_file_size);
            RelativeLayout imageLayout = view.findViewById(R.id.imageLayout);

            try {
                Bitmap bmThumbnail;
                bmThumbnail = activityPresenter.getVideoThumbnail(config.getFilePath());
                ic_video_preview.setImageBitmap(bmThumbnail);
                playIcon.setVisibility(View.VISIBLE);
                ic_play_bg.setVisibility(View.VISIBLE);
                try {
                    // Two decimals with grouping, e.g. 1234.5 becomes "1,234.50 MB". Separators
                    // follow the default locale.
                    String size = String.format("%,.2f", FileUtils.getFileSizeMb(filepath)) + " MB";
                    video_file_size.setText(size);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            structure.setColumnValue(video_name);
            fieldValues.put(structure.getColumnName(), "" + video_name);


            TaskMedia taskMedia = new TaskMedia();
            // The row id is the task unq id, "_", then the column name, e.g. "T42" and "video1"
            // give "T42_video1". The delete handler builds the same string for clearFileRecord, so
            // both must stay in step.
            taskMedia.setRow_unq_id(taskMetaData.getUnq_id() + "_" + structure.getColumnName());
            taskMedia.setTask_unq_id(taskMetaData.getUnq_id());
            taskMedia.setForm_id(taskMetaData.getForm_id());
            taskMedia.setCol_name(structure.getColumnName());
            taskMedia.setCol_value(config.getFilePath());
            taskMedia.setInterface_type(structure.getInterfaceType());

            activityPresenter.saveTaskMedia(taskMedia);

            // The dependency runs after the new value is set in both the structure and
            // fieldValues, so dependents see it.
            if (structure.hasDependency()) {
                activityPresenter.performDependency(structure);
            }


            btn_delete.setVisibility(View.VISIBLE);
            try {
                btn_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View btn) {
                        playIcon.setVisibility(View.GONE);
                        ic_play_bg.setVisibility(View.GONE);
                        ic_video_preview.setImageDrawable(IconDrawables.createSizedIcon(getActivity(),
                                MaterialDrawableBuilder.IconValue.VIDEO, "#ffffff"));
                        btn.setVisibility(View.GONE);
                        btn_record.setText(getString(R.string.text_record));
                        structure.setColumnValue("");
                        fieldValues.put(structure.getColumnName(), "");

                        activityPresenter.clearFileRecord(taskMetaData.getUnq_id() + "_" + structure.getColumnName());
                        video_file_size.setVisibility(View.GONE);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }


            try {
                imageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // An empty column value means no video is kept, so a tap records;
                        // otherwise it plays the file from this capture. Delete sets the value to
                        // "" to route taps back to recording.
                        if (structure.getColumnValue().length() == 0) {
                            try {
                                VideoConfig nextConfig = activityPresenter.buildVideoConfig(structure, taskMetaData);
                                // picks the Camera2 based recorder when the device supports it
                                if (io.github.memfis19.annca.internal.utils.CameraHelper.hasCamera2(getActivity())) {
                                    Intent intent = new Intent(getActivity(), VideoCamera2Activity.class);
                                    intent.putExtra(AppConstants.param1Key, nextConfig);
                                    // Both recorders use request code 369, so the result arrives
                                    // on the same code whichever one ran.
                                    startActivityForResult(intent, 369);
                                } else {
                                    Intent intent = new Intent(getActivity(), VideoCameraActivity.class);
                                    intent.putExtra(AppConstants.param1Key, nextConfig);
                                    startActivityForResult(intent, 369);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            Timber.d("videoCaptured playvideo");
                            Intent intent = new Intent(getActivity(), VideoPlayerActivity.class);
                            intent.putExtra(AppConstants.param1Key, structure.getLabelName());
                            intent.putExtra(AppConstants.param2Key, config.getFilePath());
                            startActivity(intent);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                btn_record.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The button's label is the only record of its state. If it reads
                        // text_play it plays; any other text records again. Delete puts
                        // text_record back.
                        if (((Button) view).getText().toString().equalsIgnoreCase(getString(R.string.text_play))) {
                            Timber.d("videoCaptured playvideo on play");
                            Intent intent = new Intent(getActivity(), VideoPlayerActivity.class);
                            intent.putExtra(AppConstants.param1Key, structure.getLabelName());
                            intent.putExtra(AppConstants.param2Key, config.getFilePath());
                            startActivity(intent);
                        } else {

                            Timber.d("videoCaptured record video on record");
                            try {
                                VideoConfig nextConfig = activityPresenter.buildVideoConfig(structure, taskMetaData);
                                // picks the Camera2 based recorder when the device supports it
                                if (io.github.memfis19.annca.internal.utils.CameraHelper.hasCamera2(getActivity())) {
                                    Intent intent = new Intent(getActivity(), VideoCamera2Activity.class);
                                    intent.putExtra(AppConstants.param1Key, nextConfig);
                                    startActivityForResult(intent, 369);
                                } else {
                                    Intent intent = new Intent(getActivity(), VideoCameraActivity.class);
                                    intent.putExtra(AppConstants.param1Key, nextConfig);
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
     * Attaches the tap and focus handling for the structure at position; each listener is set in
     * its own try.
     */
    private void bindFocusListeners(View view, int position, String columnName, TextInputLayout text_input_layout) {


        try {
            // The tap listener is attached only for an API trigger with Array output on the onTap
            // event. If this check throws, the focus listener is still attached, because it sits
            // in its own try.
            if (structures.get(position).isApiTrigger()
                    && structures.get(position).getApiOutputType().equalsIgnoreCase("Array")
                    && structures.get(position).getApiEvent().equalsIgnoreCase("onTap")) {

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Timber.d("afterTextChanged viewFocusClickListener click  ");
                        handleItemTap(position);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {

                    Timber.d("afterTextChanged viewFocusListener hasFocus  " + b);

                    try {
                        if (b) {
                            // Gaining focus opens the tap handling only once dataLoaded is true.
                            // Focus gained earlier only reaches the presenter below.
                            if (dataLoaded) {
                                handleItemTap(position);
                            }
                        }
                        // The presenter is told about both focus gain and focus loss.
                        activityPresenter.onFocusChanged(getActivity(), structures.get(position), columnName, text_input_layout, view, b, true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    private void addVerticalSpacing(ViewGroup view) {
        try {
            // The margins go on the parent and replace its layout params. They take effect only
            // when that parent sits in a LinearLayout. With no parent the call throws and is
            // caught.
            ViewGroup parentItem = (ViewGroup) view.getParent();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int dpAsPixels = 10;
            params.setMargins(0, dpAsPixels, 0, dpAsPixels);
            parentItem.setLayoutParams(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void removeVerticalSpacing(ViewGroup view) {
        try {
            ViewGroup parentItem = (ViewGroup) view.getParent();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int dpAsPixels = 0;
            params.setMargins(0, dpAsPixels, 0, dpAsPixels);
            parentItem.setLayoutParams(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void syncChronometer() {
        try {
            // Stores the base minus the current elapsed time, which is minus the time shown. For
            // example, base 1000 and now 6000 give -5000, i.e. 5 s shown. Adding it to a later
            // elapsedRealtime() gives a base that shows the same 5 s. It is read before the audio
            // is stopped.
            chronometerOffset = chronometer.getBase() - SystemClock.elapsedRealtime();
            audioPresenter.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Binds collection values into formJson and, when the collection was saved, removes the
     * pending task.
     */
    private void collectCollectionValues(JSONObject formJson, boolean isCollectionSaved) {
        for (int i = 0; i < structures.size(); i++) {

            // Each structure has its own try, so one failing entry does not stop the rest from
            // binding.
            try {

                ActivityStructure structure = structures.get(i);
                String collection_used_for = structure.getCollectionUsedFor();
                int col_state = structure.getCollectionState();
                Timber.d("colection collection_used_for " + collection_used_for);
                Timber.d("colection col_state " + col_state);
                // A state of 0 skips the structure. A null "used for" always binds; otherwise only
                // populateKey binds.
                if (col_state == 0) {
                    continue;
                }

                if (collection_used_for == null) {
                    bindStructure(structure, formJson, isCollectionSaved);
                    continue;
                }

                if (collection_used_for.equalsIgnoreCase(FormConstants.populateKey)) {
                    bindStructure(structure, formJson, isCollectionSaved);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (isCollectionSaved) {
            try {
                Timber.d("deleetecollection searched_collection_item  " + pendingKey);
                // The group key is the organization followed by pendingKey, e.g. "ORG1" and "abc"
                // give "ORG1abc". With the default empty pendingKey it is the organization alone.
                String group_key = prefsDataManager.getOrganization().concat(pendingKey);
                activityPresenter.removeTask(group_key);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /*
     * Fragment that renders a dynamic form and fills its fields from a collection item the user
     * searched for. Fields are located through viewIds, which maps a label name to the id of the view
     * built for it.
     */



    /**
     * Writes value into the EditText registered under searched_collection_item. When
     * deleteCollectedDataIfExisted is set, it also offers to clear data already stored for the
     * pending collection. The two steps are independent, so a failed lookup in the first still
     * lets the second run.
     */
    private void bindCollectionData(String value, String searched_collection_item, boolean deleteCollectedDataIfExisted) {
        try {
            if(searched_collection_item!=null) {
                // "none" (any case) means no target field, so only the optional clearing step
                // runs.
                if (!searched_collection_item.equalsIgnoreCase("none")) {
                    // The key is trimmed before lookup. A key that is not in viewIds throws on
                    // unboxing and is swallowed below.
                    int id = viewIds.get(searched_collection_item.trim());
                    View view = containerLayout.findViewById(id);
                    Timber.d("bindCollectionOnData view value " + value + "  id  " + view.getId());
                    if (view instanceof EditText) {
                        ((EditText) view).setText(value + "");
                        Timber.d("bindCollectionOnData view EditText value " + ((EditText) view).getText());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if(deleteCollectedDataIfExisted){
            try {
                Timber.d("deleetecollection searched_collection_item  "+pendingKey);
                // Stored task data is keyed by organization followed by pendingKey. For example,
                // organization "org1" and pendingKey "_items" give "org1_items".
                String organizationCollection_item_key = prefsDataManager.getOrganization().concat(pendingKey);
                // Asks for confirmation only when stored data exists for this key. Otherwise
                // nothing is cleared.
                if(activityPresenter.hasTaskData(organizationCollection_item_key)){
                    CustomAlerts.showConfirmAlert(getActivity(), "", "Data of all fields will be cleared ",
                            new ActionCallback() {
                                @Override
                                public void onAction() {
                                    try {
                                        // Runs only after the user confirms. The close icon of the
                                        // current row is hidden only if the clearing call does not
                                        // throw first.
                                        collectCollectionValues(null,true);
                                        try {
                                            MaterialIconView closeIcon = containerLayout.findViewById(itemRowId).findViewById(R.id.ic_close_icon);
                                            closeIcon.setVisibility(View.GONE);
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }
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

    }



    /**
     * Applies one form field's structure to its view. A null collection_searched_item clears the
     * field when deleteInfo is set. Otherwise the field takes the item's value under the
     * structure's collection item key. Structures of any other collection are ignored.
     */
    private void bindStructure(ActivityStructure structure, JSONObject collection_searched_item, boolean deleteInfo) {
        try {
            String colection_name = structure.getCollection();
            String collection_item = structure.getCollectionItem();
            Timber.d("colection "+colection_name);
            Timber.d("colection searched_collection_item "+pendingKey);
            // Case-insensitive match against pendingKey. A null collection name throws here and
            // the whole field is skipped by the outer catch.
            if(!colection_name.equalsIgnoreCase(pendingKey)){
                return;
            }
            Timber.d("colection label_ids  "+viewIds);
            Timber.d("colection getLabel_name "+structure.getLabelName());
            // Unlike bindCollectionData, the label is looked up untrimmed.
            int viewId = viewIds.get(structure.getLabelName());
            Timber.d("colection searched_collection_item label name "+structure.getLabelName());
            String interfaceType = structure.getInterfaceType();
            Timber.d("colection searched_collection_item collection_searched_item "+collection_searched_item);
            Timber.d("colection searched_collection_item collection_item "+collection_item);
            // Clear mode returns before the close icon is shown, so clearing never re-shows it.
            if(collection_searched_item==null){
                Timber.d("colection searched_collection_item interface_type else "+interfaceType);
                if(deleteInfo){
                    if(interfaceType.equalsIgnoreCase("rating")){
                        RatingBar rating = containerLayout.findViewById(viewId);
                        rating.setRating(0);
                    } else if(interfaceType.equalsIgnoreCase("drop_down")){
                        try {
                            Timber.d("colection searched_collection_item value  drop down ");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if(interfaceType.equalsIgnoreCase("image_portrait")){
                        try {
                            // Image and signature fields go back to the default icon. Their column
                            // value is emptied both in fieldValues and on the structure, so the
                            // two stay in sync.
                            ImageView button = bindPortraitView(viewId, 0, View.GONE,getResources().getString(R.string.text_click));
                            button.setImageResource(R.drawable.ic_interface_default_camera);
                            button.setTag(R.drawable.ic_interface_default_camera);
                            //add columnn value to values map
                            fieldValues.put(structure.getColumnName(), "");
                            structure.setColumnValue("");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if(interfaceType.equalsIgnoreCase("image_landscape")){
                        try {
                            ImageView button = bindCaptureButtons(View.GONE, viewId, getResources().getString(R.string.text_click));
                            button.setImageResource(R.drawable.ic_interface_default_camera);
                            button.setTag(R.drawable.ic_interface_default_camera);
                            // The default icon is centred unscaled. A loaded image uses
                            // CENTER_CROP instead.
                            button.setScaleType(ImageView.ScaleType.CENTER);
                            //add column value to values map
                            fieldValues.put(structure.getColumnName(), "");
                            structure.setColumnValue("");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if(interfaceType.equalsIgnoreCase("sign_portrait")){
                        try {
                            ImageView button = bindPortraitView(viewId, 0, View.GONE,getResources().getString(R.string.text_take));
                            button.setImageResource(R.drawable.ic_interface_default_signature);
                            button.setTag(R.drawable.ic_interface_default_camera);
                            //add columnn value to values map
                            fieldValues.put(structure.getColumnName(), "");
                            structure.setColumnValue("");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if(interfaceType.equalsIgnoreCase("sign_landscape")){
                        try {
                            ImageView button = bindCaptureButtons(View.GONE, viewId, getResources().getString(R.string.text_take));
                            button.setImageResource(R.drawable.ic_interface_default_signature);
                            button.setTag(R.drawable.ic_interface_default_camera);
                            button.setScaleType(ImageView.ScaleType.CENTER);
                            //add columnn value to values map
                            fieldValues.put(structure.getColumnName(), "");
                            structure.setColumnValue("");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            View v = containerLayout.findViewById(viewId);
                            if (v instanceof EditText) {
                                ((EditText) v).setText("");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }

                return;
            }
            // If the item lacks this field's key, the view is left untouched, but the close icon
            // is still shown below.
            if(collection_searched_item.has(collection_item)){
                String value = collection_searched_item.getString(collection_item);
                Timber.d("colection searched_collection_item interface_type "+interfaceType);

                if(interfaceType.equalsIgnoreCase("rating")){
                    RatingBar rating = containerLayout.findViewById(viewId);
                    // An empty value leaves the rating as it was. A non-numeric value is logged
                    // and also leaves it unchanged.
                    if(!value.isEmpty()){
                        try {
                            rating.setRating(Float.parseFloat(value));
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                } else if(interfaceType.equalsIgnoreCase("drop_down")){
                    try {

                        Timber.d("colection searched_collection_item value drop down "+value);
                        try {
                            // Options come from structureByLabel rather than from the structure
                            // passed in. A label missing there throws and is caught, leaving the
                            // spinner unchanged.
                            List<String> optionsList = structureByLabel.get(structure.getLabelName()).getDropDownOptions();
                            Timber.d("colection searched_collection_item value drop down optionsList "+optionsList);
                            // An exact match is tried first, then a case-insensitive one. For
                            // example, "yes" selects option "Yes". With no match, the spinner
                            // keeps its selection.
                            if(optionsList.contains(value)) {
                                int i = optionsList.indexOf(value);
                                Timber.d("colection searched_collection_item value drop down index "+i);
                                Spinner spinner = containerLayout.findViewById(viewId);
                                spinner.setSelection(i);
                            } else {
                                for(int i = 0;i<optionsList.size();i++){
                                    if(optionsList.get(i).equalsIgnoreCase(value)){
                                        Timber.d("colection searched_collection_item value drop down index "+i);
                                        Spinner spinner = containerLayout.findViewById(viewId);
                                        spinner.setSelection(i);
                                        break;
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if(interfaceType.equalsIgnoreCase("image_portrait")){
                    try {
                        // An empty value leaves the image field as it was. It is not reset to the
                        // default icon.
                        if(!value.isEmpty()){
                            try {
                                ImageView button = bindPortraitView(viewId, 0, View.VISIBLE,  getResources().getString(R.string.text_reclick));
                                // The stored value is turned into a full URL with the company from
                                // mDataManager before loading. The raw value, not the URL, is kept
                                // in fieldValues.
                                PicassoHelper.loadImage(AzureSasUtils.resolveFileUrl(value,mDataManager.getCompany())+"", button, getActivity());
                                button.setTag(R.drawable.ic_interface_default_signature);
                                //add columns value to values map
                                fieldValues.put(structure.getColumnName(), value);
                                structure.setColumnValue(value);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if(interfaceType.equalsIgnoreCase("image_landscape")){
                    try {
                        if(!value.isEmpty()){
                            try {
                                ImageView button = bindCaptureButtons(View.VISIBLE, viewId, getResources().getString(R.string.text_reclick));
                                button.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                PicassoHelper.loadImageNoFade(AzureSasUtils.resolveFileUrl(value,mDataManager.getCompany())+"", button, getActivity());
                                button.setTag(R.drawable.ic_interface_default_signature);
                                //add columnn value to values map
                                fieldValues.put(structure.getColumnName(), value);
                                structure.setColumnValue(value);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if(interfaceType.equalsIgnoreCase("sign_portrait")){
                    try {
                        if(!value.isEmpty()){
                            try {
                                ImageView button = bindPortraitView(viewId, 0, View.VISIBLE, getResources().getString(R.string.text_retake));
                                PicassoHelper.loadImageNoFade(AzureSasUtils.resolveFileUrl(value,mDataManager.getCompany())+"", button, getActivity());
                                button.setTag(R.drawable.ic_interface_default_signature);
                                //add column value to values map
                                fieldValues.put(structure.getColumnName(), value);
                                structure.setColumnValue(value);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if(interfaceType.equalsIgnoreCase("sign_landscape")){
                    try {
                        if(!value.isEmpty()){
                            try {
                                ImageView button = bindCaptureButtons(View.VISIBLE, viewId, getResources().getString(R.string.text_retake));
                                PicassoHelper.loadImage(AzureSasUtils.resolveFileUrl(value,mDataManager.getCompany())+"", button, getActivity());
                                button.setTag(R.drawable.ic_interface_default_signature);
                                button.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                //add column value to values map
                                fieldValues.put(structure.getColumnName(), value);
                                structure.setColumnValue(value);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else {
                    try {
                        // Any other interface type is treated as text. Views that are not an
                        // EditText are left alone.
                        View v = containerLayout.findViewById(viewId);
                        if (v instanceof EditText) {
                            ((EditText) v).setText(value);
                            Timber.d("colection searched_collection_item value "+value);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                try {
                    Timber.d("colection value " + value);
                    Timber.d("colection key " + collection_item);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            // Reached for every field of the matching collection when an item is present, whether
            // or not the item carried a value. This makes the row's close icon visible so the user
            // can clear it.
            try {
                MaterialIconView closeIcon = containerLayout.findViewById(itemRowId).findViewById(R.id.ic_close_icon);
                closeIcon.setVisibility(View.VISIBLE);
            }catch (Exception e){
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * Fragment that shows a dynamic form built from the ActivityStructure list and fills its fields
     * from provider responses. Field values are kept in three places in step: the structure's column
     * value, fieldValues and capturedValues, the two maps keyed by column name.
     */

    /**
     * Fills every form field that is bound as output of the given provider with the value from its response.
     */
    private void bindProviderOutput(JSONObject object, String providerName) {
        try {
            // Only structures whose provider name matches, ignoring case, and whose direction is
            // "output" are touched; every other field keeps its current value.
            for (int i = 0; i < structures.size(); i++) {
                try {
                    if (structures.get(i).getProviderName() != null) {
                        if (structures.get(i).getProviderName().equalsIgnoreCase(providerName)) {
                            if (structures.get(i).getProviderDirection() != null) {
                                if (structures.get(i).getProviderDirection().equalsIgnoreCase("output")) {
                                    // Stays empty when the response is null, lacks the key or
                                    // cannot be read, so a null response binds every matching
                                    // output field as empty: texts are cleared and images and
                                    // attachments go back to their defaults.
                                    String value = "";
                                    try {
                                        if (object != null && object.has(structures.get(i).getProviderKey()))
                                            value = object.getString(structures.get(i).getProviderKey());
                                    } catch (JsonIOException e) {
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        value = "";
                                    }
                                    try {

                                        // An exception here goes to the catch below, which returns
                                        // and leaves all later fields unbound. A label missing
                                        // from viewIds does this, because unboxing its null id
                                        // throws.
                                        if (structures.get(i).getInterfaceType().equalsIgnoreCase("text")) {
                                            final EditText editText = containerLayout.findViewById(viewIds.get(structures.get(i).getLabelName()));
                                            editText.setText("" + value);

                                            try {
                                                // hash-key outputs stay hidden until they are verified through the button
                                                if (structures.get(i).getOutputSubtype().equalsIgnoreCase(AppConstants.aadhaarMobileHashKey)
                                                        || structures.get(i).getOutputSubtype().equalsIgnoreCase(AppConstants.aadhaarEmailHashKey)) {
                                                    editText.setText("");
                                                    editText.setEnabled(false);
                                                    View rootLayout = containerLayout.findViewById(structures.get(i).getViewGroupId());
                                                    Button btnVerify = (Button) rootLayout.findViewById(R.id.btn_verify);
                                                    btnVerify.setVisibility(View.VISIBLE);
                                                    structures.get(i).setVisibleBtnAdharhHashVerify(true);
                                                    btnVerify.setTag(R.string.btn_hash_verify);
                                                    // Final copies are needed because the anonymous
                                                    // listener can only capture effectively final
                                                    // locals; i and value will have moved on by the time
                                                    // the button is clicked.
                                                    final int position = i;
                                                    final String finalValue = value;
                                                    btnVerify.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            try {
                                                                // Stored before verification starts, so pendingCount
                                                                // already names this field while
                                                                // startKeyVerification runs.
                                                                pendingCount = position;
                                                                // The provider value captured at bind time is
                                                                // passed, not the field text, which was cleared and
                                                                // disabled above.
                                                                startKeyVerification(structures.get(position).getOutputSubtype(), finalValue, editText.getId(), structures.get(position).getViewGroupId());
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                    });
                                                }

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                        } else if (structures.get(i).getInterfaceType().equalsIgnoreCase("address_single_line")) {
                                            EditText editText = containerLayout.findViewById(viewIds.get(structures.get(i).getLabelName()));
                                            editText.setText("" + value);
                                        } else if (structures.get(i).getInterfaceType().equalsIgnoreCase("email")) {
                                            final EditText editText = containerLayout.findViewById(viewIds.get(structures.get(i).getLabelName()));
                                            editText.setText("" + value);
                                            try {
                                                // Same hash-key handling as for text: the field
                                                // shows nothing and stays disabled, and only the
                                                // verify button carries the provider value.
                                                if (structures.get(i).getOutputSubtype().equalsIgnoreCase(AppConstants.aadhaarMobileHashKey)
                                                        || structures.get(i).getOutputSubtype().equalsIgnoreCase(AppConstants.aadhaarEmailHashKey)) {
                                                    editText.setText("");
                                                    View rootLayout = containerLayout.findViewById(structures.get(i).getViewGroupId());
                                                    Button btnVerify = (Button) rootLayout.findViewById(R.id.btn_verify);
                                                    btnVerify.setTag(R.string.btn_hash_verify);
                                                    structures.get(i).setVisibleBtnAdharhHashVerify(true);
                                                    editText.setEnabled(false);
                                                    btnVerify.setVisibility(View.VISIBLE);
                                                    final int position = i;
                                                    final String finalValue = value;
                                                    btnVerify.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            try {
                                                                pendingCount = position;
                                                                startKeyVerification(structures.get(position).getOutputSubtype(), finalValue, editText.getId(), structures.get(position).getViewGroupId());
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                    });
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        } else if (structures.get(i).getInterfaceType().equalsIgnoreCase("name_single_line")) {

                                            EditText editText = containerLayout.findViewById(viewIds.get(structures.get(i).getLabelName()));
                                            editText.setText("" + value);


                                        } else if (structures.get(i).getInterfaceType().equalsIgnoreCase("numeric")) {
                                            final EditText editText = containerLayout.findViewById(viewIds.get(structures.get(i).getLabelName()));
                                            editText.setText("" + value);
                                            try {
                                                // Same hash-key handling as for text and email
                                                // fields.
                                                if (structures.get(i).getOutputSubtype().equalsIgnoreCase(AppConstants.aadhaarMobileHashKey)
                                                        || structures.get(i).getOutputSubtype().equalsIgnoreCase(AppConstants.aadhaarEmailHashKey)) {
                                                    editText.setText("");
                                                    View rootLayout = containerLayout.findViewById(structures.get(i).getViewGroupId());
                                                    Button btnVerify = (Button) rootLayout.findViewById(R.id.btn_verify);
                                                    btnVerify.setTag(R.string.btn_hash_verify);
                                                    structures.get(i).setVisibleBtnAdharhHashVerify(true);
                                                    editText.setEnabled(false);
                                                    btnVerify.setVisibility(View.VISIBLE);
                                                    final int position = i;
                                                    final String finalValue = value;
                                                    btnVerify.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            try {
                                                                pendingCount = position;
                                                                startKeyVerification(structures.get(position).getOutputSubtype(), finalValue, editText.getId(), structures.get(position).getViewGroupId());
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                    });
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        } else if (structures.get(i).getInterfaceType().equalsIgnoreCase("phone")) {
                                            final EditText editText = containerLayout.findViewById(viewIds.get(structures.get(i).getLabelName()));
                                            editText.setText("" + value);
                                            try {
                                                // Same hash-key handling as for text, email and
                                                // numeric fields.
                                                if (structures.get(i).getOutputSubtype().equalsIgnoreCase(AppConstants.aadhaarMobileHashKey)
                                                        || structures.get(i).getOutputSubtype().equalsIgnoreCase(AppConstants.aadhaarEmailHashKey)) {

                                                    editText.setText("");
                                                    View rootLayout = containerLayout.findViewById(structures.get(i).getViewGroupId());
                                                    Button btnVerify = (Button) rootLayout.findViewById(R.id.btn_verify);
                                                    btnVerify.setTag(R.string.btn_hash_verify);
                                                    structures.get(i).setVisibleBtnAdharhHashVerify(true);
                                                    editText.setEnabled(false);
                                                    btnVerify.setVisibility(View.VISIBLE);
                                                    final int position = i;
                                                    final String finalValue = value;
                                                    btnVerify.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            try {
                                                                pendingCount = position;
                                                                startKeyVerification(structures.get(position).getOutputSubtype(), finalValue, editText.getId(), structures.get(position).getViewGroupId());
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                    });
                                                }

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        } else if (structures.get(i).getInterfaceType().equalsIgnoreCase("checkboxes")) {
                                            Timber.d("bindProviderOutput checkboxes value " + "" + value);
                                            if (value.contains(",")) {
                                                // Each comma-separated part is matched against the
                                                // checkbox labels; for example "Red,Blue" checks the
                                                // boxes labelled Red and Blue and leaves the others
                                                // unchecked.
                                                String selectedValues[] = value.split(",");
                                                try {
                                                    View rootView = containerLayout.findViewById(structures.get(i).getViewGroupId());
                                                    LinearLayout lnr = rootView.findViewById(R.id.lnr_checkbox_container);
                                                    // All boxes are cleared first, so the result shows
                                                    // only the values in this response and not ones left
                                                    // from an earlier binding.
                                                    for (int index = 0; index < lnr.getChildCount(); index++) {
                                                        View checkboxView = lnr.getChildAt(index);
                                                        if (checkboxView instanceof CheckBox) {
                                                            CheckBox checkBox = (CheckBox) checkboxView;
                                                            checkBox.setChecked(false);
                                                        }
                                                    }

                                                    for (int j = 0; j < selectedValues.length; j++) {
                                                        String selected_value = selectedValues[j];
                                                        for (int index = 0; index < lnr.getChildCount(); index++) {
                                                            View checkboxView = lnr.getChildAt(index);
                                                            if (checkboxView instanceof CheckBox) {
                                                                CheckBox checkBox = (CheckBox) checkboxView;
                                                                String colvalue = "" + checkBox.getText();
                                                                // Matching ignores case but not surrounding spaces,
                                                                // so a part must equal the label text exactly apart
                                                                // from case.
                                                                if (selected_value.equalsIgnoreCase("" + colvalue)) {
                                                                    Timber.d("bindProviderOutput colvalue selected_value " + selected_value);
                                                                    checkBox.setChecked(true);
                                                                }
                                                            } else {
                                                                Timber.d("bindProviderOutput checkboxes value1 elseee ");
                                                            }
                                                        }
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                        } else if (structures.get(i).getInterfaceType().equalsIgnoreCase("drop_down")) {
                                            Timber.d("bindProviderOutput drop_down value " + "" + value);

                                            // List.indexOf compares with equals, so this match is
                                            // case-sensitive, unlike the checkbox and radio
                                            // matching. A value not in the options selects the
                                            // first entry.
                                            int spinnerPostion = structures.get(i).getDropDownOptions().indexOf(value);
                                            try {
                                                View rootView = containerLayout.findViewById(structures.get(i).getViewGroupId());
                                                Spinner spn = rootView.findViewById(R.id.spinner);
                                                if (spinnerPostion != -1) {
                                                    spn.setSelection(spinnerPostion);
                                                } else {
                                                    // Set The Default
                                                    spn.setSelection(0);
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }


                                        } else if (structures.get(i).getInterfaceType().equalsIgnoreCase("radio_boxes")) {
                                            Timber.d("bindProviderOutput radio_boxes value " + "" + value);
                                            try {
                                                View rootViewL = containerLayout.findViewById(structures.get(i).getViewGroupId());
                                                RadioGroup rootGroup = rootViewL.findViewById(R.id.radiogroup);
                                                // Every button is unchecked first, so a value that
                                                // matches no label leaves the group with nothing
                                                // selected.
                                                for (int index = 0; index < rootGroup.getChildCount(); index++) {
                                                    View radioButtonView = rootGroup.getChildAt(index);
                                                    if (radioButtonView instanceof RadioButton) {
                                                        RadioButton radioButton = (RadioButton) radioButtonView;
                                                        radioButton.setChecked(false);
                                                    }
                                                }
                                                // If more than one label matches, the group keeps
                                                // only the last one checked, because a RadioGroup
                                                // allows a single checked button.
                                                for (int index = 0; index < rootGroup.getChildCount(); index++) {
                                                    View radioButtonView = rootGroup.getChildAt(index);
                                                    if (radioButtonView instanceof RadioButton) {
                                                        RadioButton radioButton = (RadioButton) radioButtonView;
                                                        String colvalue = "" + radioButton.getText();
                                                        if (value.equalsIgnoreCase("" + colvalue)) {
                                                            Timber.d("bindProviderOutput radio_boxes selected_value " + value);
                                                            radioButton.setChecked(true);
                                                        }
                                                    } else {
                                                        Timber.d("bindProviderOutput radio_boxes value1 elseee ");
                                                    }
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                        } else if (structures.get(i).getInterfaceType().equalsIgnoreCase("single_slider")) {


                                        } else if (structures.get(i).getInterfaceType().equalsIgnoreCase("date_time")) {
                                            EditText editText = containerLayout.findViewById(viewIds.get(structures.get(i).getLabelName()));
                                            editText.setText("" + value);
                                        } else if (structures.get(i).getInterfaceType().equalsIgnoreCase("location")) {
                                            EditText editText = containerLayout.findViewById(viewIds.get(structures.get(i).getLabelName()));
                                            editText.setText("" + value);
                                        } else if (structures.get(i).getInterfaceType().equalsIgnoreCase("rating")) {


                                        } else if (structures.get(i).getInterfaceType().equalsIgnoreCase("currency")) {
                                            EditText editText = containerLayout.findViewById(viewIds.get(structures.get(i).getLabelName()));
                                            editText.setText("" + value);
                                        } else if (structures.get(i).getInterfaceType().equalsIgnoreCase("refrence_id")) {
                                            EditText editText = containerLayout.findViewById(viewIds.get(structures.get(i).getLabelName()));
                                            editText.setText("" + value);
                                        } else if (structures.get(i).getInterfaceType().equalsIgnoreCase("url")) {
                                            EditText editText = containerLayout.findViewById(viewIds.get(structures.get(i).getLabelName()));
                                            editText.setText("" + value);
                                        } else if (structures.get(i).getInterfaceType().equalsIgnoreCase("nfc")) {


                                        } else if (structures.get(i).getInterfaceType().equalsIgnoreCase("image_portrait")
                                                || structures.get(i).getInterfaceType().equalsIgnoreCase("image_landscape")) {
                                            try {

                                                try {
                                                    Timber.d("providerRequest output sub type " + structures.get(i).getOutputSubtype());
                                                    // An empty value resets the image field: default
                                                    // picture, empty stored values and no media record,
                                                    // whatever the output subtype.
                                                    if (value.length() == 0) {
                                                        try {
                                                            final int viewId = viewIds.get(structures.get(i).getLabelName());

                                                            ImageView imageContainer = null;
                                                            if (structures.get(i).getInterfaceType().equalsIgnoreCase("image_portrait")) {
                                                                imageContainer = bindPortraitView(viewId, 0, 8, getResources().getString(R.string.text_click));
                                                            } else {
                                                                imageContainer = bindCaptureButtons(8, viewId, getResources().getString(R.string.text_click));
                                                            }

                                                            // All three value stores are cleared together, so
                                                            // form state and saved values agree that the image
                                                            // is gone.
                                                            capturedValues.put(structures.get(i).getColumnName(), "");
                                                            structures.get(i).setColumnValue("");
                                                            fieldValues.put(structures.get(i).getColumnName(), "");
                                                            if (structures.get(i).getInterfaceType().equalsIgnoreCase("sign_portrait")) {
                                                                imageContainer.setImageResource(R.drawable.ic_interface_default_signature);
                                                                imageContainer.setTag(R.drawable.ic_interface_default_camera);
                                                            } else {
                                                                imageContainer.setImageResource(R.drawable.ic_interface_default_camera);
                                                                imageContainer.setTag(R.drawable.ic_interface_default_camera);
                                                            }
                                                            imageContainer.setScaleType(ImageView.ScaleType.CENTER);

                                                            try {
                                                                // Uses the same "<unq_id>_<column>" key that is
                                                                // given to TaskMedia rows when an image is saved, so
                                                                // this removes the record of any earlier image for
                                                                // this field.
                                                                activityPresenter.clearFileRecord(taskMetaData.getUnq_id() + "_" + structures.get(i).getColumnName());
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }


                                                            try {
                                                                // Dependent fields are re-evaluated because this
                                                                // field's value has just changed to empty.
                                                                if (structures.get(i).hasDependency()) {
                                                                    activityPresenter.performDependency(structures.get(i));
                                                                }
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    } else if (structures.get(i).getOutputSubtype().equalsIgnoreCase("base64")) {


                                                        // A string that does not decode gives null, and then
                                                        // the field, its stored values and its media record
                                                        // are left as they were.
                                                        Bitmap bitmap = FileUtils.decodeBase64Bitmap(value);
                                                        Timber.d("providerRequest output sub type bitmpa nmp " + bitmap);
                                                        if (bitmap != null) {
                                                            // For example, with task id 12, state 3 and column
                                                            // "photo" the file name becomes
                                                            // "<dateFormat>_12-3_<timestampId>_<userId>_photo_I.JPEG".
                                                            // The timestamp and user id keep repeated captures
                                                            // of the same column from sharing a name.
                                                            String startName = prefsDataManager.getDateFormat().concat("_").concat(taskMetaData.getId() + "").concat("-").concat(taskMetaData.getState() + "");
                                                            String endName = startName + "_" + DateUtils.getTimestampId() + "_" + mDataManager.getLoginUserId();
                                                            final String imageFileName = endName + "_" + structures.get(i).getColumnName() + "_I.JPEG";
                                                            // If saving fails, nothing below runs, so the
                                                            // preview and the stored values keep their previous
                                                            // contents.
                                                            boolean isSaved = FileUtils.saveBitmap(bitmap, imageFileName, getActivity());
                                                            if (isSaved) {
                                                                try {
                                                                    final int viewId = viewIds.get(structures.get(i).getLabelName());

                                                                    ImageView imageContainer = null;
                                                                    Timber.d("getInterface_type ****   " + structures.get(i).getInterfaceType());
                                                                    if (structures.get(i).getInterfaceType().equalsIgnoreCase("image_portrait")) {
                                                                        imageContainer = bindPortraitView(viewId, 0, 0, getResources().getString(R.string.text_reclick));
                                                                        imageContainer.setImageBitmap(bitmap);
                                                                        imageContainer.setTag(R.drawable.ic_interface_default_signature);
                                                                        Timber.d("getInterface_type portrait   ****   " + structures.get(i).getInterfaceType());
                                                                    } else if (structures.get(i).getInterfaceType().equalsIgnoreCase("image_landscape")) {
                                                                        imageContainer = bindCaptureButtons(0, viewId, getResources().getString(R.string.text_reclick));
                                                                        imageContainer.setImageBitmap(bitmap);
                                                                        imageContainer.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                                                        imageContainer.setTag(R.drawable.ic_interface_default_signature);
                                                                        Timber.d("getInterface_type landscape ****   " + structures.get(i).getInterfaceType());
                                                                    }


                                                                    fieldValues.put(structures.get(i).getColumnName(), imageFileName);
                                                                    structures.get(i).setColumnValue(imageFileName);
                                                                    capturedValues.put(structures.get(i).getColumnName(), imageFileName);

                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                    // Skips the media record, so a TaskMedia row is
                                                                    // written only after the preview and all three value
                                                                    // stores have been updated.
                                                                    continue;
                                                                }
                                                                try {

                                                                    TaskMedia taskMedia = new TaskMedia();
                                                                    // The row id is "<task unq_id>_<column>", the same
                                                                    // key clearFileRecord uses, so there is one media
                                                                    // row per field of a task.
                                                                    taskMedia.setRow_unq_id(taskMetaData.getUnq_id() + "_" + structures.get(i).getColumnName());
                                                                    taskMedia.setTask_unq_id(taskMetaData.getUnq_id());
                                                                    taskMedia.setForm_id(taskMetaData.getForm_id());
                                                                    taskMedia.setCol_name(structures.get(i).getColumnName());
                                                                    // The media row stores the internal path returned
                                                                    // here, while fieldValues and the structure hold
                                                                    // only the bare file name.
                                                                    String relativePathWrtRoot = FileUtils.getInternalFilePath(getActivity(), imageFileName);
                                                                    taskMedia.setCol_value(relativePathWrtRoot);
                                                                    Timber.d("interfacetype 111111  " + structures.get(i).getInterfaceType());
                                                                    taskMedia.setInterface_type(structures.get(i).getInterfaceType());
                                                                    activityPresenter.saveTaskMedia(taskMedia);

                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                }
                                                            }

                                                        }


                                                    } else if (structures.get(i).getOutputSubtype().equalsIgnoreCase("url")) {
                                                        try {
                                                            final int viewId = viewIds.get(structures.get(i).getLabelName());
                                                            Timber.d("getInterface_type ****   " + structures.get(i).getInterfaceType());
                                                            if (structures.get(i).getInterfaceType().equalsIgnoreCase("image_portrait")) {
                                                                ImageView imageContainer = bindPortraitView(viewId, 0, 0, getResources().getString(R.string.text_reclick));

                                                                // Only http and https values are loaded into the
                                                                // preview, but the value is stored below in every
                                                                // case, so the field counts as filled even when
                                                                // nothing is shown.
                                                                if (value.startsWith("http://") || value.startsWith("https://")) {
                                                                    PicassoHelper.loadImage("" + AzureSasUtils.resolveFileUrl(value, mDataManager.getCompany()), imageContainer, getActivity());
                                                                }
                                                                imageContainer.setTag(R.drawable.ic_interface_default_signature);
                                                                Timber.d("getInterface_type portrait   ****   " + structures.get(i).getInterfaceType());
                                                            } else if (structures.get(i).getInterfaceType().equalsIgnoreCase("image_landscape")) {
                                                                ImageView imageContainer = bindCaptureButtons(0, viewId, getResources().getString(R.string.text_reclick));
                                                                if (value.startsWith("http://") || value.startsWith("https://")) {
                                                                    PicassoHelper.loadImage("" + AzureSasUtils.resolveFileUrl(value, mDataManager.getCompany()), imageContainer, getActivity());
                                                                }
                                                                imageContainer.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                                                imageContainer.setTag(R.drawable.ic_interface_default_signature);
                                                                Timber.d("getInterface_type landscape ****   " + structures.get(i).getInterfaceType());
                                                            }


                                                            fieldValues.put(structures.get(i).getColumnName(), value);
                                                            structures.get(i).setColumnValue(value);
                                                            capturedValues.put(structures.get(i).getColumnName(), value);

                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        } else if (structures.get(i).getInterfaceType().equalsIgnoreCase("file_attachment")) {


                                            try {

                                                View attachmentLayout = containerLayout.findViewById(structures.get(i).getViewGroupId());
                                                RelativeLayout rlAttachmentWrapper = (RelativeLayout) attachmentLayout.findViewById(R.id.img_wrapper);
                                                Button btnAttach = attachmentLayout.findViewById(R.id.attachDocument);
                                                Button btnDelete = attachmentLayout.findViewById(R.id.delete);
                                                // An empty value resets the attachment: no stored
                                                // value, attach label, delete hidden and grey
                                                // background.
                                                if (value.length() == 0) {

                                                    try {
                                                        structures.get(i).setColumnValue("");
                                                        fieldValues.put(structures.get(i).getColumnName(), "");
                                                        btnAttach.setText(getString(R.string.text_attach_file));
                                                        btnDelete.setVisibility(View.GONE);
                                                        rlAttachmentWrapper.setBackgroundColor(getResources().getColor(R.color.colorGreyImageBG));

                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                } else if (value.startsWith("http") || value.startsWith("https")) {
                                                    try {
                                                        // The button label also records the mode: the attach
                                                        // listener below opens the stored file when the
                                                        // label is the "view" text, and otherwise starts a
                                                        // new pick.
                                                        btnAttach.setText(getString(R.string.text_view));
                                                        btnDelete.setVisibility(View.VISIBLE);
                                                        rlAttachmentWrapper.setBackgroundColor(getResources().getColor(R.color.completedGreenPrimary));
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                        // Skipping ahead here leaves the stored value and
                                                        // all click handlers for this field unset.
                                                        continue;
                                                    }
                                                    try {

                                                        // Only this path sets a non-empty attachment value
                                                        // from the provider.
                                                        structures.get(i).setColumnValue("" + value);
                                                        fieldValues.put(structures.get(i).getColumnName(), "" + value);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                    try {
                                                        final int position = i;
                                                        btnDelete.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View view) {
                                                                try {
                                                                    // Only the stored value and the controls are reset;
                                                                    // the file itself and any media record are not
                                                                    // touched here.
                                                                    structures.get(position).setColumnValue("");
                                                                    fieldValues.put(structures.get(position).getColumnName(), "");
                                                                    btnAttach.setText(getString(R.string.text_attach_file));
                                                                    view.setVisibility(View.GONE);
                                                                    rlAttachmentWrapper.setBackgroundColor(getResources().getColor(R.color.colorGreyImageBG));
                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                }
                                                            }
                                                        });
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                        continue;
                                                    }
                                                    try {
                                                        // The value is captured when binding, so this
                                                        // handler keeps using it even after delete has
                                                        // cleared the stored value. The attach button reads
                                                        // the current value instead.
                                                        final String fileSaved = value;
                                                        final int position = i;
                                                        rlAttachmentWrapper.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View view) {
                                                                try {
                                                                    Timber.d("fileAttachmentUri: fileSaved " + fileSaved);
                                                                    if (fileSaved != null && fileSaved.length() != 0) {
                                                                        if (fileSaved.startsWith("http://") || fileSaved.startsWith("https://")) {
                                                                            // The check uses contains, not the file ending, so
                                                                            // an extension anywhere in the address counts.
                                                                            // Listed types go to openFile and anything else
                                                                            // opens in an activity.
                                                                            if (fileSaved.toString().contains(".pdf") || fileSaved.toString().contains(".jpg") ||
                                                                                    fileSaved.toString().contains(".jpeg") || fileSaved.toString().contains(".png") ||
                                                                                    fileSaved.toString().contains(".3gp") || fileSaved.toString().contains(".mpg") ||
                                                                                    fileSaved.toString().contains(".mpeg") || fileSaved.toString().contains(".mpe") ||
                                                                                    fileSaved.toString().contains(".mp4") || fileSaved.toString().contains(".avi")) {
                                                                                FileUtils.openFile(getContext(), fileSaved);
                                                                            } else {
                                                                                FileUtils.openUrlInActivity(getActivity(), fileSaved);
                                                                            }
                                                                        } else {
                                                                            FileUtils.openFile(getContext(), fileSaved);
                                                                        }
                                                                    } else {
                                                                        // Must be set before the picker opens, because it
                                                                        // names the field the picked document is for.
                                                                        currentFieldName = structures.get(position).getLabelName();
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
                                                        final int position = i;
                                                        btnAttach.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                try {
                                                                    final Button btn = (Button) v;
                                                                    // Compares against the same "view" string that was
                                                                    // set as the label above; after a delete the label
                                                                    // is the attach text, so a click picks a new file.
                                                                    if (btn.getText().toString().equalsIgnoreCase(getString(R.string.text_view))) {
                                                                        try {
                                                                            // Read at click time, so a value cleared by delete,
                                                                            // or replaced later, is what is used.
                                                                            String fileSaved = "" + structures.get(position).getColumnValue();
                                                                            Timber.d("fileAttachmentUri: fileSaved " + fileSaved);

                                                                            if (fileSaved == null || fileSaved.length() == 0) {
                                                                            } else if (fileSaved.startsWith("http://") || fileSaved.startsWith("https://")) {
                                                                                if (fileSaved.toString().contains(".pdf") || fileSaved.toString().contains(".jpg") ||
                                                                                        fileSaved.toString().contains(".jpeg") || fileSaved.toString().contains(".png") ||
                                                                                        fileSaved.toString().contains(".3gp") || fileSaved.toString().contains(".mpg") ||
                                                                                        fileSaved.toString().contains(".mpeg") || fileSaved.toString().contains(".mpe") ||
                                                                                        fileSaved.toString().contains(".mp4") || fileSaved.toString().contains(".avi")) {
                                                                                    FileUtils.openFile(getContext(), fileSaved);
                                                                                } else {
                                                                                    FileUtils.openUrlInActivity(getActivity(), fileSaved);
                                                                                }
                                                                            } else {
                                                                                // A value that is not a web address is a file name
                                                                                // from internal storage and is turned into a full
                                                                                // path before opening.
                                                                                fileSaved = FileUtils.getInternalFilePath(getActivity(), "" + structures.get(position).getColumnValue());
                                                                                FileUtils.openFile(getContext(), fileSaved);
                                                                            }
                                                                        } catch (Exception e) {
                                                                            e.printStackTrace();
                                                                        }
                                                                    } else {
                                                                        currentFieldName = structures.get(position).getLabelName();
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
                                                }

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        // Stops binding the whole response, so fields after the
                                        // failing one keep their old values.
                                        return;
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any other failure while checking a structure also ends the loop for all
                    // later fields.
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * Renders a dynamic form as one card per ActivityStructure inside containerLayout. It also handles
     * the audio panel, collection search and map fields.
     */

    /**
     * A playing state shows the play action with audioId as the duration text; otherwise it shows
     * record. The file name is set in both cases and may be null.
     */
    private void updateAudioModel() {

        try {

            if (isPlaying) {
                audioDataModel.setAction(getString(R.string.text_play));
                audioDataModel.setAudioTimeDuration(audioId + "");
            } else if (!isPlaying) {
                audioDataModel.setAction(getString(R.string.text_record));

            }
            audioDataModel.setFileName(audioFilePath);
            updateAudioControls(audioDataModel);
        } catch (Exception e) {
            e.printStackTrace();

        }
        Timber.d("onBack model value " + audioDataModel.getAction());
    }

    /**
     * All listed permissions must be granted; any single missing one returns false.
     */
    private boolean hasPermissions() {

        // Below API 23 permissions are granted at install time, so there is no runtime check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        for (String permission : REQUIRED_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;

    }

    /**
     * Only the first collection setting whose canonical name matches, ignoring case, is used; the
     * break skips later entries with the same name. A rebind happens only when
     * show_collection_on_success is non-empty. Empty form settings throw, are caught, and nothing
     * happens.
     */
    private void applyCollectionSettings(String collectionName) {
        try {
            if (formsMetaData.getForm_settings().get(0).getGeneral().getCollection() != null) {
                for (int i = 0; i < formsMetaData.getForm_settings().get(0).getGeneral().getCollection().size(); i++) {
                    Timber.d("colection *******  " + collectionName);
                    Timber.d("colection canname *******  " + formsMetaData.getForm_settings().get(0).getGeneral().getCollection().get(i).getCanonical_name());
                    if (collectionName.equalsIgnoreCase(formsMetaData.getForm_settings().get(0).getGeneral().getCollection().get(i).getCanonical_name())) {
                        try {
                            if (formsMetaData.getForm_settings().get(0).getGeneral().getCollection().get(i).getShow_collection_on_success() != null) {
                                if (formsMetaData.getForm_settings().get(0).getGeneral().getCollection().get(i).getShow_collection_on_success().length() != 0) {
                                    bindCollectionData("", formsMetaData.getForm_settings().get(0).getGeneral().getCollection().get(i).getShow_collection_on(), false);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Records a structure for collection search only when its use matches searchKey, ignoring
     * case. The + "" turns null parts into the text "null". Entries are appended and duplicates
     * are kept.
     */
    private void addCollectionItem(ActivityStructure structure) {
        try {
            if (structure.getCollectionItem() != null) {
                if (structure.getCollectionUsedFor() != null) {
                    if (structure.getCollectionUsedFor().equalsIgnoreCase(FormConstants.searchKey)) {
                        JSONObject jsonObject = new JSONObject();

                        try {
                            jsonObject.put("collection_item", structure.getCollectionItem() + "");
                            jsonObject.put("collection", structure.getCollection() + "");
                            jsonObject.put("col_name", structure.getColumnName() + "");
                            collectionSearchData.put(jsonObject);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the search filter for one collection, e.g. entry {collection_item:"cust_code",
     * collection:"Customer", col_name:"code"} with fieldValues {"code":"C12"} gives
     * [{"cust_code":"C12"}]. Returns null if reading an entry fails, so callers must handle null.
     */
    private JSONArray buildCollectionSearch(String collectionName) {
        try {
            JSONArray innerArray = new JSONArray();
            Timber.d("collectionSearchMetaData colection_name " + collectionName);

            Timber.d("collectionSearchMetaData collection_search " + collectionSearchData);
            for (int i = 0; i < collectionSearchData.length(); i++) {
                JSONObject jsonObject = collectionSearchData.getJSONObject(i);
                Timber.d("collectionSearchMetaData colection_name111 " + jsonObject.getString("collection"));
                if (collectionName.equalsIgnoreCase(jsonObject.getString("collection"))) {
                    try {
                        JSONObject innterObject = new JSONObject();
                        // If fieldValues has no value for col_name, put() with a null value leaves
                        // the object empty, and {} is still appended. A null fieldValues throws
                        // here and skips only this entry.
                        innterObject.put(jsonObject.getString("collection_item"), fieldValues.get(jsonObject.getString("col_name")));
                        innerArray.put(innterObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            return innerArray;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Opens comments with a JSON string extra whose ids are turned into text and whose type is
     * always "task". If the form or task metadata is null, the exception is swallowed and nothing
     * opens.
     */
    private void openComments() {

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("activity_code", formsMetaData.getForm_shortcode() + "");
            jsonObject.put("task_id", taskMetaData.getId() + "");
            jsonObject.put("type", "task");
            Intent intent = new Intent(getActivity(), CommentsActivity.class);
            intent.putExtra(AppConstants.paramKey + "", jsonObject + "");
            startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadForm() {
        try {
            activityPresenter.loadScannerTemplates();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * From Lollipop on, the tint keeps the button's background drawable; older versions replace it
     * with a flat color. The same split applies to the three button methods below.
     */
    private void disableNextButton() {
        try {
            btn_next_page.setEnabled(false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ColorStateList colorStateList = AppCompatResources.getColorStateList(getActivity(), R.color.colorDisable);
                btn_next_page.setBackgroundTintList(colorStateList);
            } else {
                btn_next_page.setBackgroundColor(getResources().getColor(R.color.colorDisable));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void disablePreviousButton() {
        try {
            btn_previous_page.setEnabled(false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ColorStateList colorStateList = AppCompatResources.getColorStateList(getActivity(), R.color.colorDisable);
                btn_previous_page.setBackgroundTintList(colorStateList);
            } else {
                btn_previous_page.setBackgroundColor(getResources().getColor(R.color.colorDisable));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //For setting next buttn enable
    private void enableNextButton() {
        try {
            btn_next_page.setEnabled(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ColorStateList colorStateList = AppCompatResources.getColorStateList(getActivity(), R.color.colorSync);
                btn_next_page.setBackgroundTintList(colorStateList);
            } else {
                btn_next_page.setBackgroundColor(getResources().getColor(R.color.colorSync));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The previous button uses colorSave when enabled, while the next button uses colorSync.
     */
    private void enablePreviousButton() {
        try {
            btn_previous_page.setEnabled(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ColorStateList colorStateList = AppCompatResources.getColorStateList(getActivity(), R.color.colorSave);
                btn_previous_page.setBackgroundTintList(colorStateList);
            } else {
                btn_previous_page.setBackgroundColor(getResources().getColor(R.color.colorSave));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The default location wins when it is non-empty. A null or empty one shows the loader and
     * falls back to the current location.
     */
    private void initMap(final MapView mapView, final View itemView, final String location_structure, final String defultLocation) {
        try {
            Timber.d("map init");
            mapView.setVisibility(View.VISIBLE);
            mapView.onCreate(mapSavedState);
            mapView.onResume();
            MapsInitializer.initialize(getActivity().getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
            hideLoading();
        }

        // The loader is hidden here only on an exception; the success path leaves it to the called
        // methods.
        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap gmap) {
                try {
                    Timber.d("map onMapReady");
                    if(defultLocation!=null) {
                        if (defultLocation.length() != 0) {
                            showLocationOnMap(defultLocation, gmap);
                        } else {
                            showLoading();
                            showCurrentLocation(gmap, itemView, location_structure);

                        }
                    }else {
                        showLoading();
                        showCurrentLocation(gmap, itemView, location_structure);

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
     * Clears the cards and resets the per-load maps and arrays before loading again, so a reload
     * does not stack new cards on the old ones.
     */
    private void initializeView() {
        try {
            Timber.d("loadInBackground Activityfragment initialize view");
            try {
                // Removing the old cards first keeps a second load from showing every field twice.
                if (containerLayout.getChildCount() > 0) {
                    containerLayout.removeAllViews();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                mPrefsDataManager.setSortedBy(AppConstants.taskFormDetailsKey);
            } catch (Exception e) {
                e.printStackTrace();
            }


            try {
                Timber.d("SDKVERSION  " + Build.VERSION.SDK_INT);

            } catch (Exception e) {
                e.printStackTrace();

            }
            try {
                arithmeticFieldsMap = new JSONArray();
                collectionNames = new ArrayList<>();
                arithmeticFieldsLabels = new HashMap<>();
                labelViewIds = new HashMap<>();
                answersArray = new JSONArray();
                addressValues = new HashMap<>();
                fieldValues2 = new HashMap<>();


            } catch (Exception e) {
                e.printStackTrace();

            }

            try {
                Timber.d("layout_audio_sliding_view visibilitiy  " + layout_audio_sliding_view.getVisibility());
                Timber.d("layout_audio_sliding_view visibilitiy  11 " + layout_audio_sliding_view.getVisibility());
            } catch (Exception e) {
                e.printStackTrace();
            }

            loading_wrapper.setVisibility(View.VISIBLE);

            showLoading();
            // The structure is loaded after a short delay while the loader is shown
            structureLoadHandler.postDelayed(structureLoadRunnable, 2000);
        } catch (Exception e) {
            e.printStackTrace();
            // If setup throws, the structure is loaded at once, without the delay.
            activityPresenter.loadActivityStructure();
        }

    }

    /**
     * Builds an address card for structures[position] and appends it to containerLayout. Each
     * address part shows only when its flag is set.
     */
    @Override
    public void showFieldError(final int position) {

        try {
            viewsAdded = true;
            ViewGroup cardContainer = addCardContainer();
            final LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View itemView = inflater.inflate(R.layout.interface_address_multiline, null);
            cardContainer.addView(itemView);
            // The card id comes from the structure, so a click handler can read it back later to
            // find the card's row.
            cardContainer.setId(structures.get(position).getViewGroupId());

            TextView text_label = itemView.findViewById(R.id.text_label);
            text_label.setText(DeviceUtils.capitalize(structures.get(position).getLabelName()));
            if (structures.get(position).isVisible()) {
                cardContainer.setVisibility(View.VISIBLE);
                addVerticalSpacing(cardContainer);
            } else {
                cardContainer.setVisibility(View.GONE);
                removeVerticalSpacing(cardContainer);
            }
            if (structures.get(position).isDisabled()) {
                activityPresenter.setViewsEnabled(cardContainer, false);
            } else {
                activityPresenter.setViewsEnabled(cardContainer, true);
            }
            // This runs after the disabled check, so a form opened with ResultFor "FromAddContact"
            // is always editable, even when the structure marks it disabled.
            if (arguments != null) {
                String resultFor = arguments.getString("ResultFor");
                if (resultFor != null) {
                    if (resultFor.equalsIgnoreCase("FromAddContact")) {
                        activityPresenter.setViewsEnabled(cardContainer, true);
                    }
                }
            }


            try {
                LinearLayout audioInputLayout = itemView.findViewById(R.id.audio_input_layout);
                if (structures.get(position).isAudio()) {
                    audioInputLayout.setVisibility(View.VISIBLE);

                    if (structures.get(position).getSubLabel() != null) {
                        if (structures.get(position).getSubLabel().length() != 0) {
                            TextView text_sub_label = itemView.findViewById(R.id.text_sub_label);
                            text_sub_label.setText(structures.get(position).getSubLabel());

                        }
                    }
                } else {
                    audioInputLayout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            TextInputLayout inputLayoutAddress1 = itemView.findViewById(R.id.input_layout_address1);
            TextInputLayout inputLayoutAddress2 = itemView.findViewById(R.id.input_layout_address2);
            TextInputLayout inputLayoutCity = itemView.findViewById(R.id.input_layout_city);
            TextInputLayout inputLayoutState = itemView.findViewById(R.id.input_layout_state);
            TextInputLayout inputLayoutPostalCode = itemView.findViewById(R.id.input_layout_postal_code);
            TextInputLayout inputLayoutCountry = itemView.findViewById(R.id.input_layout_country);

            EditText et_address1 = itemView.findViewById(R.id.et_address1);
            EditText et_address2 = itemView.findViewById(R.id.et_address2);
            EditText et_city = itemView.findViewById(R.id.et_city);
            EditText et_state = itemView.findViewById(R.id.et_state);
            EditText et_postal_code = itemView.findViewById(R.id.et_postal_code);
            EditText et_country = itemView.findViewById(R.id.et_country);
            updateFieldIcons(position, itemView, inputLayoutAddress1);

            bindFocusListeners(et_address1, position, "", inputLayoutAddress1);

            if (structures.get(position).isAddress1()) {
                inputLayoutAddress1.setVisibility(View.VISIBLE);
                et_address1.setText(structures.get(position).getAddress1Value());
                // The stored value is set before the watcher is attached, so filling the field
                // does not fire the watcher. The same order holds for each address part below.
                et_address1.addTextChangedListener(new FieldTextWatcher(position, "address1", et_address1, inputLayoutAddress1));
            }
            if (structures.get(position).isAddress2()) {
                inputLayoutAddress2.setVisibility(View.VISIBLE);
                et_address2.setText(structures.get(position).getAddress2Value());
                et_address2.addTextChangedListener(new FieldTextWatcher(position, "address2", et_address2, inputLayoutAddress2));
            }
            if (structures.get(position).isCity()) {
                inputLayoutCity.setVisibility(View.VISIBLE);
                et_city.setText(structures.get(position).getCityValue());
                et_city.addTextChangedListener(new FieldTextWatcher(position, "city", et_city, inputLayoutCity));
            }
            if (structures.get(position).isState()) {
                inputLayoutState.setVisibility(View.VISIBLE);
                et_state.setText(structures.get(position).getStateValue());
                et_state.addTextChangedListener(new FieldTextWatcher(position, "state", et_state, inputLayoutState));
            }
            if (structures.get(position).isPincode()) {
                inputLayoutPostalCode.setVisibility(View.VISIBLE);
                et_postal_code.setText(structures.get(position).getPincodeValue());
                et_postal_code.addTextChangedListener(new FieldTextWatcher(position, "pincode", et_postal_code, inputLayoutPostalCode));
            }
            if (structures.get(position).isCountry()) {
                inputLayoutCountry.setVisibility(View.VISIBLE);
                et_country.setText(structures.get(position).getCountryValue());
                et_country.addTextChangedListener(new FieldTextWatcher(position, "country", et_country, inputLayoutCountry));
            }

            // The ids are stored under fixed keys, so a later address card overwrites the ids kept
            // for an earlier one.
            try {
                et_address1.setId(View.generateViewId());
                viewIds.put("Address1", et_address1.getId());

                et_address2.setId(View.generateViewId());
                viewIds.put("Address2", et_address2.getId());
                et_city.setId(View.generateViewId());
                viewIds.put("City", et_city.getId());
                et_state.setId(View.generateViewId());
                viewIds.put("State", et_state.getId());
                et_postal_code.setId(View.generateViewId());
                viewIds.put("Pincode", et_postal_code.getId());
                et_country.setId(View.generateViewId());
                viewIds.put("Country", et_country.getId());

            } catch (Exception e) {
                e.printStackTrace();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reloads form data only for a valid task in stage 0, 1 or 3; other stages are left unchanged.
     * Each call has its own try, so a failed data load still lets the collection update run.
     */
    @Override
    public void onSuccess() {
        {
            try {

                Timber.d("colValue loadInBackground Activityfragment onPauseFragment  ");

            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (taskMetaData.isValid()) {

                    if (taskMetaData.getStage() == 3
                            || taskMetaData.getStage() == 1
                            || taskMetaData.getStage() == 0) {
                        try {
                            activityPresenter.loadActivityData(structures, false, formJson, containerLayout, canSkip);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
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

        }
    }

    /**
     * Builds a collection search card for structures[position]. Tapping the label or the search
     * row opens the search and records this card's id in itemRowId.
     */
    @Override
    public void showPageSaved(final int position) {
        try {
            viewsAdded = true;
            ViewGroup cardContainer = addCardContainer();
            final LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View itemView = inflater.inflate(R.layout.interface_collection_search, null);
            cardContainer.addView(itemView);
            cardContainer.setId(structures.get(position).getViewGroupId());
            TextView text_label = itemView.findViewById(R.id.text_label);

            text_label.setText(DeviceUtils.capitalize(structures.get(position).getLabelName()));

            if (structures.get(position).isDisabled()) {
                activityPresenter.setViewsEnabled(cardContainer, false);
            } else {
                activityPresenter.setViewsEnabled(cardContainer, true);
            }
            try {
                if (arguments != null) {
                    String resultFor = arguments.getString("ResultFor");
                    if (resultFor != null) {
                        if (resultFor.equalsIgnoreCase("FromAddContact")) {
                            activityPresenter.setViewsEnabled(cardContainer, true);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            if (structures.get(position).isVisible()) {
                cardContainer.setVisibility(View.VISIBLE);
                addVerticalSpacing(cardContainer);
            } else {
                cardContainer.setVisibility(View.GONE);
                removeVerticalSpacing(cardContainer);
            }
            updateFieldIcons(position, itemView, null);
            LinearLayout lnr_layout_search = itemView.findViewById(R.id.lnr_layout_search);
            text_label.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openCollectionSearch(structures.get(position));
                    itemRowId = cardContainer.getId();

                }

            });
            final MaterialIconView ic_close_icon = itemView.findViewById(R.id.ic_close_icon);

            // The lookup key is the organization prefix joined to the collection name, e.g. "org1"
            // + "Customer" gives "org1Customer". A null collection name throws here and stops
            // building the rest of this card.
            String collectionName = prefsDataManager.getOrganization().concat(structures.get(position).getCollection());
            // The close icon shows only when the presenter already holds data for this collection.
            if (activityPresenter.hasTaskData(collectionName)) {
                ic_close_icon.setVisibility(View.VISIBLE);
            } else {
                ic_close_icon.setVisibility(View.GONE);
            }

            ic_close_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    try {
                        view.setVisibility(View.GONE);
                        // pendingKey holds the bare collection name, without the organization
                        // prefix, and is set before the two calls below run.
                        pendingKey = structures.get(position).getCollection();
                        collectCollectionValues(null, true);
                        applyCollectionSettings(pendingKey);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            lnr_layout_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openCollectionSearch(structures.get(position));
                    itemRowId = cardContainer.getId();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * Fragment that renders one audio-recording card per form field inside a dynamic form. It also
     * fills matching text fields from collected JSON data and sets the state of the page navigation
     * buttons once structures load.
     */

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
                            Timber.d("bindCollectionOnData view EditText value " + ((EditText) view).getText());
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

    int selectedPosition;

    JSONObject valuesJson = new JSONObject();

    String lastValue = "";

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

            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

            View audioView = inflater.inflate(R.layout.interface_audio, null);
            cardContainer.addView(audioView);
            final LinearLayout imageLayout = audioView.findViewById(R.id.imageLayout);
            // The container id comes from the structure. The click handlers pass this id on to the
            // audio model and the presenter, so it must be set before any click.
            cardContainer.setId(structures.get(pos).getViewGroupId());

            ((TextView) audioView.findViewById(R.id.text_image_label)).setText(DeviceUtils.capitalize(structures.get(pos).getLabelName()));



            // These are fields, so every card built by this method overwrites them with its own
            // buttons.
            recordButton = audioView.findViewById(R.id.btn_record);
            deleteButton = audioView.findViewById(R.id.btn_delete);

            try{
                TextView textview = audioView.findViewById(R.id.text_image_description);
                if (structures.get(pos).hasInfo()) {
                    textview.setVisibility(View.VISIBLE);
                    textview.setText("" + structures.get(pos).getInfo());
                    textview.setTextColor(getResources().getColor(R.color.colorLabel));
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            updateFieldIcons(pos, audioView, null);

            // Disabled fields are greyed out. The "FromAddContact" check below runs afterwards and
            // re-enables them, so it must stay after this block.
            if (structures.get(pos).isDisabled()) {
                activityPresenter.setViewsEnabled(audioView, false);

                recordButton.setTextColor(getResources().getColor(R.color.colorDisable));
                deleteButton.setTextColor(getResources().getColor(R.color.colorDisable));

            }else{
                activityPresenter.setViewsEnabled(audioView, true);
                recordButton.setTextColor(getResources().getColor(R.color.colorGreen));
                deleteButton.setTextColor(getResources().getColor(R.color.colorRed));
            }

            try{
                if(arguments != null
                        && arguments.getString("ResultFor") != null
                        && arguments.getString("ResultFor").equalsIgnoreCase("FromAddContact")){
                    activityPresenter.setViewsEnabled(audioView, true);
                    recordButton.setTextColor(getResources().getColor(R.color.colorGreen));
                    deleteButton.setTextColor(getResources().getColor(R.color.colorRed));
                }

            }catch (Exception e){
                e.printStackTrace();
            }

            // Hidden fields also drop their vertical spacing, so gaps don't remain where the card
            // is gone.
            if(structures.get(pos).isVisible()){
                audioView.setVisibility(View.VISIBLE);
                addVerticalSpacing(cardContainer);
            }else{
                audioView.setVisibility(View.GONE);
                removeVerticalSpacing(cardContainer);
            }


            try{
                String finalValue = structures.get(pos).getColumnValue();

                final Chronometer timer = audioView.findViewById(R.id.audio_chronometer);


                // A stored column value means a recording exists. The record button then reads
                // "Play" and delete and the timer are shown. Without a value, the buttons keep
                // their layout labels.
                if(finalValue != null && finalValue.length() != 0){
                    recordButton = audioView.findViewById(R.id.btn_record);
                    deleteButton = audioView.findViewById(R.id.btn_delete);
                    recordButton.setVisibility(View.VISIBLE);

                    try{
                        // A valid task at stage 5 re-enables the play button even when the field
                        // was disabled above.
                        if(taskMetaData.isValid() && taskMetaData.getStage() == 5){
                            recordButton.setTextColor(getResources().getColor(R.color.colorGreen));
                            recordButton.setEnabled(true);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    recordButton.setText(getString(R.string.text_play));

                    deleteButton.setText(getString(R.string.text_delete));
                    deleteButton.setVisibility(View.VISIBLE);
                    timer.setVisibility(View.VISIBLE);

                    imageLayout.setBackgroundColor(getResources().getColor(R.color.completedGreenPrimary));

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
                            Timber.d("slidingview recording button clicked.");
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
                                if(audioDataModel.getAction().equalsIgnoreCase(getString(R.string.text_record))){
                                    audioPresenter.startRecording(audioDataModel.getTaskUnqId(),audioDataModel.getColName());
                                }else if(audioDataModel.getAction().equalsIgnoreCase(getString(R.string.text_play))){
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
                            if(buttonLabel.equalsIgnoreCase(getString(R.string.text_delete))){
                                activityPresenter.playAudio(cardContainer.getId(),taskMetaData.getUnq_id(),structures.get(pos).getColumnName());
                                structures.get(pos).setColumnValue("");
                                fieldValues.put(structures.get(pos).getColumnName(), "");

                                imageLayout.setBackgroundColor(getResources().getColor(R.color.colorGreyImageBG));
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
                                if (audioDataModel.getAction().equalsIgnoreCase(getString(R.string.text_record))) {
                                    audioPresenter.startRecording(audioDataModel.getTaskUnqId(), audioDataModel.getColName());
                                } else if (audioDataModel.getAction().equalsIgnoreCase(getString(R.string.text_play))) {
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
                    customTapTarget.showResetTarget(getActivity(),dynamicForm.toolbar);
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

    @Override
    public void showValidationCount(int count) {
        try {
            viewsAdded = true;
            ViewGroup cardContainer = addCardContainer();
            // Inflated without a parent, so the layout root's layout_ parameters are not applied
            // when it is added to the card.
            LayoutInflater inflater = (LayoutInflater) this.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View rowView = inflater.inflate(R.layout.interface_name_multiline, null);
            cardContainer.addView(rowView);
            // The card carries the field's view id here, so lookups by that id get the whole card
            // rather than the inner row.
            cardContainer.setId(structures.get(count).getViewId());
            TextView textView = rowView.findViewById(R.id.text_label);
            textView.setText(DeviceUtils.capitalize(structures.get(count).getColLabel()));

            // Spacing is adjusted together with visibility so a hidden card and its spacing change
            // as one.
            if (structures.get(count).isVisible()) {
                cardContainer.setVisibility(View.VISIBLE);
                addVerticalSpacing(cardContainer);
            } else {
                cardContainer.setVisibility(View.GONE);
                removeVerticalSpacing(cardContainer);
            }


            if (structures.get(count).isReadOnly()) {
                activityPresenter.setViewEnabled(cardContainer, false);
            } else {
                activityPresenter.setViewEnabled(cardContainer, true);
            }

            // This block has its own try so a failure in the audio row does not skip the name
            // inputs below.
            try {
                LinearLayout layout = rowView.findViewById(R.id.audio_input_layout);
                if (structures.get(count).isAudioInputEnabled()) {
                    layout.setVisibility(View.VISIBLE);
                    // A null or empty sub-label leaves the layout's own sub-label text unchanged.
                    if (structures.get(count).getSubLabel() == null || structures.get(count).getSubLabel().length() == 0) {
                    } else {
                        TextView subLabel = rowView.findViewById(R.id.text_sub_label);
                        subLabel.setText(structures.get(count).getSubLabel());
                    }
                } else {
                    layout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            TextInputLayout firstNameLayout = rowView.findViewById(R.id.input_layout_first_name);
            TextInputLayout middleNameLayout = rowView.findViewById(R.id.input_layout_middle_name);
            TextInputLayout lastNameLayout = rowView.findViewById(R.id.input_layout_last_name);

            final EditText first_name_edit = rowView.findViewById(R.id.et_first_name);
            final EditText middle_name_edit = rowView.findViewById(R.id.et_middle_name);
            final EditText last_name_edit = rowView.findViewById(R.id.et_last_name);
            // Icons and focus listeners are bound to the first-name layout whether or not that
            // part is enabled.
            updateFieldIcons(count, rowView, firstNameLayout);
            bindFocusListeners(first_name_edit, count, "", firstNameLayout);
            // Only enabled name parts get their stored text and a watcher. The text is set before
            // the watcher, so loading it is not reported as an edit.
            if (structures.get(count).isFirstNameEnabled()) {
                firstNameLayout.setVisibility(View.VISIBLE);
                first_name_edit.setText(structures.get(count).getFirstName());
                first_name_edit.addTextChangedListener(new FieldTextWatcher(count, "first_name", first_name_edit, firstNameLayout));
            }
            if (structures.get(count).isMiddleNameEnabled()) {
                middleNameLayout.setVisibility(View.VISIBLE);
                middle_name_edit.setText(structures.get(count).getMiddleName());
                middle_name_edit.addTextChangedListener(new FieldTextWatcher(count, "middle_name", middle_name_edit, middleNameLayout));
            }
            if (structures.get(count).isLastNameEnabled()) {
                lastNameLayout.setVisibility(View.VISIBLE);
                last_name_edit.setText(structures.get(count).getLastName());
                last_name_edit.addTextChangedListener(new FieldTextWatcher(count, "last_name", last_name_edit, lastNameLayout));
            }

            // Ids are regenerated after the watchers are bound. The keys are fixed, so a second
            // name field overwrites these three entries in viewIds.
            try {
                first_name_edit.setId(View.generateViewId());
                viewIds.put("FirstName", first_name_edit.getId());
                middle_name_edit.setId(View.generateViewId());
                viewIds.put("MiddleName", middle_name_edit.getId());
                last_name_edit.setId(View.generateViewId());
                viewIds.put("LastName", last_name_edit.getId());
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadFinished(Loader<List<ActivityStructure>> loader, List<ActivityStructure> data) {
        // The spinner is hidden on every delivery, including the first one that is not rendered.
        hideLoading();
        // data must not be null here; this log line dereferences it before the counter moves, and
        // the exception is not caught.
        Timber.d("loadInBackground Activityfragment onLoader  onLoadFinished data  " + data.size() + " loaderInitiate count " + backgroundLoadCount);
        backgroundLoadCount++;
        String text_of_count = "count sd===>" + backgroundLoadCount + "<====>" + data.size();

        // Only the second and later deliveries render the form; the first one only hides the
        // spinner and bumps the counter. Clearing the container first keeps a repeated delivery
        // from stacking a second copy of the form.
        if (backgroundLoadCount > 1) {
            try {
                loading_wrapper.setVisibility(View.GONE);
                this.structures = data;
                String news = "sssssssssss====>" + structures;
                try {
                    if (this.containerLayout.getChildCount() > 0) {
                        this.containerLayout.removeAllViews();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A fresh shared card must exist before renderForm, because fields that don't
                // build their own card are added to currentGroup.
                currentGroup = addCardContainer();
                addVerticalSpacing(currentGroup);
                activityPresenter.renderForm(data);

            } catch (Exception e) {
                e.printStackTrace();
                hideLoading();
            }
        }
    }


    @Override
    public void showSubmitResult(int count) {
        try {
            if (viewsAdded) {
                currentGroup = addCardContainer();
                addVerticalSpacing(currentGroup);
                viewsAdded = false;
            }

            final View rowView = ((LayoutInflater) this.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.interface_date, null);
            currentGroup.addView(rowView);
            // Unlike the card-based fields, the row itself carries the field's view id.
            rowView.setId(structures.get(count).getViewId());
            final TextInputLayout dateInputLayout = rowView.findViewById(R.id.text_input_layout);
            final EditText mEditText = rowView.findViewById(R.id.et_date);
            // The watcher is attached before the stored value is set, so it fires for that initial
            // value. The name fields set their text first and do not.
            mEditText.addTextChangedListener(new FieldTextWatcher(count, "", null, null));
            KeyboardUtils.hideKeyboard(this.getActivity());
            bindFocusListeners(mEditText, count, "", dateInputLayout);
            dateInputLayout.setHint(structures.get(count).getColLabel());
            mEditText.setText(structures.get(count).getColValue());

            mEditText.setId(View.generateViewId());
            // viewIds is keyed by label, so two date fields with the same label keep only the
            // later id; a null label becomes the key "null".
            viewIds.put("" + structures.get(count).getColLabel(), mEditText.getId());

            if (structures.get(count).isReadOnly()) {
                dateInputLayout.setEnabled(false);
            } else {
                dateInputLayout.setEnabled(true);
            }
            enableLayoutIfFromContact(dateInputLayout);
            if (structures.get(count).isVisible()) {
                rowView.setVisibility(View.VISIBLE);
            } else {
                rowView.setVisibility(View.GONE);
            }

            updateFieldIcons(count, rowView, dateInputLayout);
            mEditText.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    try {
                        KeyboardUtils.hideKeyboard(ActivityFragment.this.getActivity());
                        String msg = "onClick date  " + structures.get(count).getDateType();
                        Timber.d(msg);

                        // "date" gets a picker bounded by min and max dates, "time" gets a time
                        // picker, and any other value gets a date-time picker. A null date type
                        // throws and no picker opens.
                        if (structures.get(count).getDateType().equalsIgnoreCase("date")) {
                            DateTimePickers.showDatePicker(view, structures.get(count).getDateFormat(), ActivityFragment.this.getActivity(), structures.get(count).getMinDate(), structures.get(count).getMaxDate());
                        } else if (structures.get(count).getDateType().equalsIgnoreCase("time")) {
                            DateTimePickers.showTimePicker(view, structures.get(count).getDateFormat(), ActivityFragment.this.getActivity());
                        } else {
                            DateTimePickers.showDateTimePicker(view, structures.get(count).getDateFormat(), ActivityFragment.this.getActivity());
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

    @Override
    public void showPageError(int count) {
        try {
            viewsAdded = true;
            ViewGroup cardContainer = addCardContainer();

            LayoutInflater inflater = (LayoutInflater) this.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View rowView = inflater.inflate(R.layout.interface_video, null);
            cardContainer.addView(rowView);
            cardContainer.setId(structures.get(count).getViewId());
            TextView textView = rowView.findViewById(R.id.text_image_label);
            textView.setText(DeviceUtils.capitalize(structures.get(count).getColLabel()));
            final Button recordButton = rowView.findViewById(R.id.btn_record);
            final Button deleteButton = rowView.findViewById(R.id.btn_delete);
            final TextView file_size = rowView.findViewById(R.id.video_file_size);
            final ImageView videoPreview = rowView.findViewById(R.id.ic_video_preview);
            final MaterialIconView play_icon = rowView.findViewById(R.id.ic_play);
            final RelativeLayout play_icon_bg = rowView.findViewById(R.id.ic_play_bg);
            final RelativeLayout imageLayout = rowView.findViewById(R.id.imageLayout);

            videoPreview.setImageDrawable(IconDrawables.createSizedIcon(this.getActivity(), MaterialDrawableBuilder.IconValue.VIDEO, "#ffffff"));

            try {
                TextView error_text = rowView.findViewById(R.id.text_error);
                if (structures.get(count).showsInfoText()) {
                    error_text.setVisibility(View.VISIBLE);
                    error_text.setText("" + structures.get(count).getInfoText());
                    error_text.setTextColor(this.getActivity().getResources().getColor(R.color.colorLabel));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The video row has no text input layout, so none is passed.
            updateFieldIcons(count, rowView, null);

            if (structures.get(count).isReadOnly()) {
                activityPresenter.setViewEnabled(rowView, false);
                recordButton.setTextColor(this.getActivity().getResources().getColor(R.color.colorDisable));
                deleteButton.setTextColor(this.getActivity().getResources().getColor(R.color.colorDisable));
            } else {
                activityPresenter.setViewEnabled(rowView, true);
                recordButton.setTextColor(this.getActivity().getResources().getColor(R.color.colorGreen));
                deleteButton.setTextColor(this.getActivity().getResources().getColor(R.color.colorRed));
            }

            // Coming from the add-contact flow re-enables the row even when the field is
            // read-only, so this must stay after the read-only block.
            try {
                if (arguments != null) {
                    String resultFor = arguments.getString("ResultFor");
                    if (resultFor != null) {
                        if (resultFor.equalsIgnoreCase("FromAddContact")) {
                            activityPresenter.setViewEnabled(rowView, true);
                            recordButton.setTextColor(this.getActivity().getResources().getColor(R.color.colorGreen));
                            deleteButton.setTextColor(this.getActivity().getResources().getColor(R.color.colorRed));
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Visibility is set on the row while spacing is adjusted on the card.
            if (structures.get(count).isVisible()) {
                rowView.setVisibility(View.VISIBLE);
                addVerticalSpacing(cardContainer);
            } else {
                rowView.setVisibility(View.GONE);
                removeVerticalSpacing(cardContainer);
            }


            try {
                String col_value = structures.get(count).getColValue();
                Timber.d("getBitmapFromVideoURL  col_value " + col_value);

                // With a null or empty value the buttons keep their layout defaults and the row
                // stays in record mode.
                if (col_value != null && col_value.length() != 0) {
                    boolean isRemoteUrl = col_value.startsWith("http://") || col_value.startsWith("https://");

                    if (isRemoteUrl) {
                        // Remote URLs are passed through resolveFileUrl with the file-access token
                        // before the thumbnail is loaded; local names are mapped to an internal
                        // file path.
                        String uri = AzureSasUtils.resolveFileUrl(col_value, mDataManager.getFileAccessToken());
                        activityPresenter.loadVideoThumbnail(uri, videoPreview, play_icon);
                        videoPreview.setImageBitmap(null);
                        play_icon.setVisibility(View.VISIBLE);
                        play_icon_bg.setVisibility(View.VISIBLE);
                        try {
                            // Two decimals with locale grouping, e.g. 1234.5 becomes "1,234.50" in
                            // an English locale.
                            String file_size_value = String.format("%,.2f", FileUtils.getFileSizeMb(col_value));
                            Timber.d("vidosize " + file_size_value);
                            file_size.setText(file_size_value + " MB");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        String internalPath = FileUtils.getInternalFilePath(this.getActivity(), col_value);
                        final Bitmap bitmap = activityPresenter.createVideoThumbnail(internalPath + " MB");
                        videoPreview.setImageBitmap(bitmap);
                        play_icon.setVisibility(View.VISIBLE);
                        play_icon_bg.setVisibility(View.VISIBLE);
                        try {
                            String file_size_value = String.format("%,.2f", FileUtils.getFileSizeMb(FileUtils.getInternalFilePath(this.getActivity(), col_value)));
                            Timber.d("vidosize 11 " + file_size_value);
                            file_size.setText(file_size_value + " MB");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    recordButton.setVisibility(View.VISIBLE);

                    try {
                        // A valid task at stage 5 re-enables the play button even on a read-only
                        // field. A null taskMetaData throws here and is only printed.
                        if (taskMetaData.isValid() && taskMetaData.getStage() == 5) {
                            recordButton.setTextColor(this.getActivity().getResources().getColor(R.color.colorGreen));
                            recordButton.setEnabled(true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // This label switch is what puts the button's click handler into play mode.
                    recordButton.setText(this.getString(R.string.text_play));
                    deleteButton.setText(this.getString(R.string.text_delete));
                    deleteButton.setVisibility(View.VISIBLE);
                    file_size.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                recordButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The button's current label decides between play and record, so this must
                        // match the text set for a stored video. Delete resets it to the record
                        // label.
                        String buttonText = ((Button) view).getText().toString();
                        if (buttonText.equalsIgnoreCase(ActivityFragment.this.getString(R.string.text_play))) {
                            // A play label is only set for a non-empty value, and delete resets
                            // the label whenever it clears the value, so filePath is non-empty in
                            // this branch.
                            String filePath = structures.get(count).getColValue();
                            boolean isRemoteUrl = filePath.startsWith("https://") || filePath.startsWith("http://");
                            String internalPath = isRemoteUrl ? filePath : FileUtils.getInternalFilePath(ActivityFragment.this.getActivity(), filePath);

                            Intent intent = new Intent(ActivityFragment.this.getActivity(), VideoPlayerActivity.class);
                            intent.putExtra(AppConstants.param1Key, structures.get(count).getColLabel());
                            intent.putExtra(AppConstants.param2Key, internalPath);
                            ActivityFragment.this.startActivity(intent);
                        } else {
                            try {
                                VideoConfig config = activityPresenter.buildVideoConfig(structures.get(count), taskMetaData);
                                String msg = "clickedlabel " + config.getLabel();
                                Timber.d(msg);
                                // Both camera activities get the same config, and both results
                                // come back under request code 369.
                                if (io.github.memfis19.annca.internal.utils.CameraHelper.hasCamera2(ActivityFragment.this.getActivity())) {
                                    Intent intent = new Intent(ActivityFragment.this.getActivity(), VideoCamera2Activity.class);
                                    intent.putExtra(AppConstants.param1Key, config);
                                    startActivityForResult(intent, 369);
                                } else {
                                    Intent intent = new Intent(ActivityFragment.this.getActivity(), VideoCameraActivity.class);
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
                // Tapping the preview plays a stored video; a null or empty value opens the camera
                // instead, the same way the button does.
                imageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        String path = structures.get(count).getColValue();
                        if (path != null) {
                            if (path.length() != 0) {
                                boolean isRemoteUrl = path != null &&
                                        (path.startsWith("https://") || path.startsWith("http://"));
                                String internalPath = isRemoteUrl ? path : FileUtils.getInternalFilePath(ActivityFragment.this.getActivity(), path);
                                Intent intent = new Intent(ActivityFragment.this.getActivity(), VideoPlayerActivity.class);
                                intent.putExtra(AppConstants.param1Key, structures.get(count).getColLabel());
                                intent.putExtra(AppConstants.param2Key, internalPath);
                                ActivityFragment.this.startActivity(intent);
                            } else {
                                try {
                                    VideoConfig config = activityPresenter.buildVideoConfig(structures.get(count), taskMetaData);

                                    if (io.github.memfis19.annca.internal.utils.CameraHelper.hasCamera2(ActivityFragment.this.getActivity())) {
                                        Intent intent = new Intent(ActivityFragment.this.getActivity(), VideoCamera2Activity.class);
                                        intent.putExtra(AppConstants.param1Key, config);
                                        startActivityForResult(intent, 369);
                                    } else {
                                        Intent intent = new Intent(ActivityFragment.this.getActivity(), VideoCameraActivity.class);
                                        intent.putExtra(AppConstants.param1Key, config);
                                        startActivityForResult(intent, 369);
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            try {
                                VideoConfig config = activityPresenter.buildVideoConfig(structures.get(count), taskMetaData);

                                if (io.github.memfis19.annca.internal.utils.CameraHelper.hasCamera2(ActivityFragment.this.getActivity())) {
                                    Intent intent = new Intent(ActivityFragment.this.getActivity(), VideoCamera2Activity.class);
                                    intent.putExtra(AppConstants.param1Key, config);
                                    startActivityForResult(intent, 369);
                                } else {
                                    Intent intent = new Intent(ActivityFragment.this.getActivity(), VideoCameraActivity.class);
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
                deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Delete empties the value in both the structure and fieldValues, so the
                        // field counts as empty. The recording key is unq_id, "_" and the column
                        // name, e.g. "42" and "video1" give "42_video1".
                        deleteButton.setVisibility(View.GONE);
                        videoPreview.setImageDrawable(IconDrawables.createSizedIcon(ActivityFragment.this.getActivity(), MaterialDrawableBuilder.IconValue.VIDEO, "#ffffff"));
                        play_icon.setVisibility(View.GONE);
                        play_icon_bg.setVisibility(View.GONE);
                        // With the record label back, the next tap on the button records.
                        recordButton.setText(ActivityFragment.this.getString(R.string.text_record));
                        structures.get(count).setColValue("");
                        // fieldValues must be set before a delete tap; an exception here is not
                        // caught inside the listener.
                        fieldValues.put(structures.get(count).getColName(), "");
                        activityPresenter.deleteRecording(ActivityFragment.this.taskMetaData.getUnq_id() + "_" + structures.get(count).getColName());
                        file_size.setVisibility(View.GONE);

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
     * Builds a dynamic form from ActivityStructure entries into containerLayout. Consecutive fields
     * are grouped into card containers, and arithmetic fields recompute from the other numeric fields.
     */

  @Override
  public void showUploadProgress(final int position) {

    // Any exception aborts the rest of this field. A layout already added to currentGroup stays in
    // the container.
    try {
      // viewsAdded is set by showNavigation, which gives its button a card of its own. The next
      // field therefore opens a fresh card and clears the flag, and the fields after it share that
      // card.
      if(viewsAdded == true) {
        currentGroup = addCardContainer();
        addVerticalSpacing(currentGroup);
        viewsAdded = false;

      }
      LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      View layout = inflater.inflate(R.layout.interface_numeric, null);
      currentGroup.addView(layout);

      // The row takes the structure's view group id so later callbacks such as showStructure can
      // find it through containerLayout.
      layout.setId(structures.get(position).getViewGroupId());

      TextInputLayout textInputLayout = (TextInputLayout) layout.findViewById(R.id.text_input_layout);
      EditText editText = (EditText) layout.findViewById(R.id.et_numeric);

      try {
        // If the layout has no verify button, the lookup yields null and the exception is only
        // logged, so building continues.
        Button btnVerify = (Button) layout.findViewById(R.id.btn_verify);
        btnVerify.setTag(R.string.btn_hash_verify);
      } catch (Exception e) {
        e.printStackTrace();
      }

      try {
        LinearLayout linearLayout = (LinearLayout) layout.findViewById(R.id.audio_input_layout);
        if (structures.get(position).isAudio()) {
          linearLayout.setVisibility(View.VISIBLE);
          if (structures.get(position).getSubLabel() != null && structures.get(position).getSubLabel().length() != 0) {
            TextView textSubLabel = (TextView) layout.findViewById(R.id.text_sub_label);
            textSubLabel.setText(structures.get(position).getSubLabel());
          }
        } else {
          linearLayout.setVisibility(View.GONE);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
      // Every inflated row uses the same layout id for its EditText, so a unique id is generated
      // before it is recorded. Without it, containerLayout.findViewById would return the first
      // row's field for every label.
      editText.setId(View.generateViewId());
      // Keyed by label name, so a later field with the same label replaces the earlier id.
      viewIds.put("" + structures.get(position).getLabelName(), editText.getId());

      editText.addTextChangedListener(new FieldTextWatcher(position, "", editText, textInputLayout));
      bindFocusListeners(editText, position, "", textInputLayout);
      textInputLayout.setHint(DeviceUtils.capitalize(structures.get(position).getLabelName()));
      editText.setText(structures.get(position).getColumnValue());
      if (structures.get(position).getInterfaceSubType().equalsIgnoreCase("int")) {
        // Int fields accept digits only, with no decimal point or minus sign.
        editText.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
      } else {
        // A decimal point of 0 falls back to two digits; a value of 3 allows entries like "1.234".
        int digits = 2;
        if(structures.get(position).getDecimalPoint() != 0) {
          digits = structures.get(position).getDecimalPoint();
        }
        editText.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
        editText.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(digits)});
      }
      if (structures.get(position).isDisabled()) {
        textInputLayout.setEnabled(false);
      } else {
        textInputLayout.setEnabled(true);
      }
      enableLayoutIfFromContact(textInputLayout);
      if (structures.get(position).isVisible()) {
        layout.setVisibility(View.VISIBLE);
      } else {
        layout.setVisibility(View.GONE);
      }

      try {
        Button btnBarcode = (Button) layout.findViewById(R.id.scan_barcode);
        btnBarcode.setTag(R.drawable.ic_qrcode);
      } catch (Exception e) {
        e.printStackTrace();
      }
      try {
        if (structures.get(position).isBarCode()) {
          try {
            setupScanButton(layout, editText);
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
      updateFieldIcons(position, layout, textInputLayout);

      try {
        if (structures.get(position).isArithmeticField()) {
          try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("exp", structures.get(position).getExpression());
            jsonObject.put("view_id", editText.getId());
            jsonObject.put("type", structures.get(position).getInterfaceSubType());
            arithmeticFieldsMap.put(jsonObject);
          } catch (JSONException e) {
            e.printStackTrace();
          }
          collectionNames.add(structures.get(position).getLabelName());
        }
        // Recorded for every numeric field, arithmetic or not, so any of them can appear as a
        // placeholder. Currency and email fields are never added here.
        arithmeticFieldsLabels.put(structures.get(position).getLabelName(), editText.getId());
      } catch (Exception e) {
        e.printStackTrace();
      }

      // Re-evaluates every arithmetic field whose expression refers to this field's label.
      editText.addTextChangedListener(
          new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence charSequence, final int i,
                                          final int i1, final int i2) {
            }

            @Override
            public void onTextChanged(final CharSequence charSequence, final int i, final int i1,
                                      final int i2) {
              try {
                if (arithmeticFieldsMap.length() != 0) {
                  Timber.d("expression arithmeticFieldsMap " + arithmeticFieldsMap);
                  Timber.d("expression arithmeticFieldsLabels " + arithmeticFieldsLabels);
                  for(int i3 = 0; i3 < arithmeticFieldsMap.length(); i3++) {
                    String key_exp = "" + arithmeticFieldsMap.getJSONObject(i3).getString("exp");
                    // The label test is a plain substring match, so a field whose label appears
                    // anywhere in the expression text, including inside a longer label, also
                    // triggers recomputation of that expression.
                    if(key_exp.contains(structures.get(position).getLabelName())) {
                      for (Map.Entry<String, Integer> entry : arithmeticFieldsLabels.entrySet()) {
                        final String exp_label = "{{" + entry.getKey() + "}}";
                        Timber.d("expression exp_label " + exp_label);
                        Integer viewId = Integer.parseInt("" + entry.getValue());
                        // A label whose view is not found throws here, and the outer catch then
                        // skips every remaining arithmetic entry for this keystroke.
                        EditText editText1 = (EditText) containerLayout.findViewById(viewId);
                        Timber.d("expression editText1 " + editText1.getText());
                        // Every registered numeric label is substituted as {{label}}, not only the
                        // one that changed; for "{{qty}}*{{rate}}" with qty "3" and rate "2.5" the
                        // string becomes "3*2.5". Placeholders for labels never put in
                        // arithmeticFieldsLabels stay in the string.
                        key_exp = ("" + key_exp).replace(exp_label.trim(), "" + editText1.getText());
                        Timber.d("expression key_exp 11 " + key_exp);
                      }
                      Timber.d("expression key_exp evaluate " + key_exp);
                      String value = CurrencyFormatter.formatCurrency("" + key_exp);
                      Timber.d("expression value " + value);
                      // The id was stored as an int and is read back through getString, so it is
                      // parsed into an integer again.
                      Integer view_id = Integer.parseInt("" + arithmeticFieldsMap.getJSONObject(i3).getString("view_id"));
                      Timber.d("expression value int id " + view_id);
                      EditText editText2 = (EditText) containerLayout.findViewById(view_id);
                      try {
                        // A whole result such as "12.00" on an int field is written as "12", and
                        // the cast truncates toward zero. If the value does not parse as a double,
                        // the catch writes it unchanged.
                        if (value.endsWith(".00")) {
                          Timber.d("expression value type " + arithmeticFieldsMap.getJSONObject(i3).getString("type"));
                          if(arithmeticFieldsMap.getJSONObject(i3).getString("type").equalsIgnoreCase("int")) {

                            int doubleValue = (int) Double.parseDouble("" + value);
                            Timber.d("expression value value " + doubleValue);
                            editText2.setText("" + doubleValue);
                          } else {
                            editText2.setText(value);
                          }
                        } else {
                          // Setting the result fires the target field's own watchers, so a result
                          // that is used in other expressions is recomputed in turn.
                          editText2.setText(value);
                        }
                      } catch (Exception e) {
                        e.printStackTrace();
                        editText2.setText(value);
                      }
                    }
                  }
                }
              } catch (Exception e) {
                e.printStackTrace();
              }
            }

            @Override
            public void afterTextChanged(final Editable editable) {
            }
          });
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void showRecordProgress(final int position) {

    try {
      if(viewsAdded == true) {
        currentGroup = addCardContainer();
        addVerticalSpacing(currentGroup);
        viewsAdded = false;

      }
      LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      View layout = inflater.inflate(R.layout.interface_currency, null);
      currentGroup.addView(layout);


      layout.setId(structures.get(position).getViewGroupId());

      TextInputLayout textInputLayout = (TextInputLayout) layout.findViewById(R.id.text_input_layout);
      EditText editText = (EditText) layout.findViewById(R.id.et_currency);
      editText.setId(View.generateViewId());
      viewIds.put("" + structures.get(position).getLabelName(), editText.getId());

      String formatted = "";
      try {
        // The mask is applied only when the task metadata is valid, its stage is not 5 and the
        // structure asks for masking. In every other case, including any exception, an empty
        // format string goes to bindFocusListeners.
        if(taskMetaData.isValid() && (taskMetaData.getStage() != 5)) {
          if(structures.get(position).isMaskInput()) {
            formatted = MaskedTextChangedListener.installOn(editText, "" + structures.get(position).getMask(), new MaskedTextChangedListener.ValueListener() {
              @Override
              public void onTextChanged(boolean extractedValue, String formattedValue) {
                String.valueOf(extractedValue);
              }
            }).placeholder();
          }else  {
            formatted = "";
          }
        } else {
          formatted = "" ;

        }
      } catch (Exception e) {
        e.printStackTrace();
        formatted = "";
      }

      editText.addTextChangedListener(new FieldTextWatcher(position, "", editText, textInputLayout));
      bindFocusListeners(editText, position, "" + formatted, textInputLayout);
      try {
        // Currency input is capped at two fractional digits whatever the structure's decimal point
        // setting.
        editText.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});
      } catch (Exception e) {
        e.printStackTrace();
      }

      textInputLayout.setHint(DeviceUtils.capitalize(structures.get(position).getLabelName()));
      editText.setText(structures.get(position).getColumnValue());
      if (structures.get(position).isDisabled()) {
        textInputLayout.setEnabled(false);
      } else {

        textInputLayout.setEnabled(true);
      }
      enableLayoutIfFromContact(textInputLayout);
      if (structures.get(position).isVisible()) {
        layout.setVisibility(View.VISIBLE);
      } else {
        layout.setVisibility(View.GONE);
      }

      updateFieldIcons(position, layout, textInputLayout);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void showStructure(final String requestId, final ActivityStructure structure) {
    try {
      structure.setApiExternalRequestId(requestId);
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      // For button structures this resolves to the card container, which showNavigation gave the
      // view group id.
      View view = containerLayout.findViewById(structure.getViewGroupId());

      final RelativeLayout buttonSubmit = (RelativeLayout) view.findViewById(R.id.layout_button_submit);
      LinearLayout buttonRefresh = (LinearLayout) view.findViewById(R.id.layout_btn_refresh);
      final Button btnResend = (Button) view.findViewById(R.id.resend_btn);
      final ProgressBar progressResend = (ProgressBar) view.findViewById(R.id.progress_resend_btn);
      progressResend.setVisibility(View.GONE);
      final Button btnRefresh = (Button) view.findViewById(R.id.refresh_btn);
      final ProgressBar progressRefresh = (ProgressBar) view.findViewById(R.id.progress_refresh_btn);
      progressRefresh.setVisibility(View.GONE);
      buttonSubmit.setVisibility(View.GONE);
      buttonRefresh.setVisibility(View.VISIBLE);

      btnResend.setEnabled(false);
      btnResend.setBackgroundColor(getActivity().getResources().getColor(R.color.colorDisable));
      btnResend.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("req_id", "" + requestId);
            activityPresenter.sendExternalRequestLogged(jsonObject, structure);
          } catch (JSONException e) {
            e.printStackTrace();
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      });

      btnRefresh.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          try {
            // The refresh button is disabled and its progress shown before the request. Within
            // this listener only the catch branches restore it.
            view.setEnabled(false);
            progressRefresh.setVisibility(View.VISIBLE);
            view.setBackgroundColor(getActivity().getResources().getColor(R.color.colorDisable));
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", "" + structure.getApi());
            jsonObject.put("req_id", "" + requestId);
            activityPresenter.sendProviderRequest(jsonObject, structure);
          } catch (JSONException e) {
            e.printStackTrace();
            try {
              view.setEnabled(true);
              progressRefresh.setVisibility(View.GONE);
              view.setBackgroundColor(getActivity().getResources().getColor(R.color.colorPrimaryDark));
            } catch (Exception ee) {
              ee.printStackTrace();
            }

          } catch (Exception e) {
            e.printStackTrace();
            try {
              view.setEnabled(true);
              progressRefresh.setVisibility(View.GONE);
              view.setBackgroundColor(getActivity().getResources().getColor(R.color.colorPrimaryDark));
            } catch (Exception ee) {
              ee.printStackTrace();
            }

          }
        }
      });

      try {
        // Resend stays disabled for 120 s. Ticks every 100 ms redraw whole seconds only, e.g.
        // 119950 ms shows "119s".
        countDownTimer = new CountDownTimer(120000, 100) {
          @Override
          public void onTick(final long millisUntilFinished) {
            try {
              String time = "" + millisUntilFinished / 1000 + "s";
              Timber.d("timer text " + time);
              btnResend.setText(getActivity().getString(R.string.external_api_button_resend) + " " + time);
            } catch (Exception e) {
              e.printStackTrace();
            }

          }

          @Override
          public void onFinish() {
            try {
              btnResend.setText("" + getActivity().getString(R.string.external_api_button_resend));
              btnResend.setEnabled(true);
              btnResend.setBackgroundColor(getActivity().getResources().getColor(R.color.colorPrimaryDark));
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

  @Override
  public void onFailure() {
    try {
      Timber.d("loadInBackground Activityfragment onResumeFragment  ");
      // A failure resets the background load counter to zero.
      backgroundLoadCount = 0;
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void showNavigation(final int position) {
    try {
      // The button gets a card of its own, and the flag makes the next field start a new card
      // instead of joining this one.
      viewsAdded = true;
      currentGroup = addCardContainer();
      LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      View layout = inflater.inflate(R.layout.interface_button, null);
      currentGroup.addView(layout);

      currentGroup.setId(structures.get(position).getViewGroupId());

      final Button buttonInterface = (Button) layout.findViewById(R.id.button_interface);

      buttonInterface.setText(DeviceUtils.capitalize(structures.get(position).getLabelName()));
      final ProgressBar progressBar = layout.findViewById(R.id.progress_indicator);
      if (structures.get(position).isVisible()) {
        currentGroup.setVisibility(View.VISIBLE);
        // Spacing follows visibility so a hidden button card leaves no gap.
        addVerticalSpacing(currentGroup);
      } else {
        currentGroup.setVisibility(View.GONE);
        removeVerticalSpacing(currentGroup);
      }
      if (structures.get(position).isDisabled()) {
        activityPresenter.setViewsEnabled(currentGroup, false);
      } else {
        activityPresenter.setViewsEnabled(currentGroup, true);
      }

      buttonInterface.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          try {
            // Taps are ignored until the form data has loaded.
            if (dataLoaded == true) {
              Timber.d("button_interface event triggered " + position);
              if (structures.get(position).getApiType() != null) {
                if (structures.get(position).getApiType().equalsIgnoreCase("external")) {

                  final String apiCommunicationField = structures.get(position).getApiCommunicationField();
                  // Unboxing throws if no field was registered under the communication label, and
                  // the catch then drops the tap with nothing sent.
                  int viewId = viewIds.get(apiCommunicationField);
                  EditText apiCommunicationEditText = (EditText) containerLayout.findViewById(viewId);
                  String apiCommunicationToValue = "" + apiCommunicationEditText.getText();
                  if (apiCommunicationToValue == null) {
                    showError(apiCommunicationField + " " + getActivity().getString(R.string.error_required_api_communication_field));
                  } else if (apiCommunicationToValue.length() == 0) {
                    showError(apiCommunicationField + " " + getActivity().getString(R.string.error_required_api_communication_field));
                  } else {
                    try {
                      // The button is disabled and its progress shown before sending, so repeat
                      // taps cannot start another request.
                      view.setEnabled(false);
                      progressBar.setVisibility(View.VISIBLE);
                      view.setBackgroundColor(getActivity().getResources().getColor(R.color.colorDisable));
                      JSONObject jsonObject = new JSONObject();
                      jsonObject.put("id", "" + structures.get(position).getApi());
                      jsonObject.put("communication", "" + structures.get(position).getApiCommunication());
                      jsonObject.put("communication_to", "" + apiCommunicationEditText.getText());
                      activityPresenter.sendExternalRequest(jsonObject, structures.get(position));
                    } catch (JSONException e) {
                      e.printStackTrace();

                    } catch (Exception e) {
                      e.printStackTrace();
                    }
                  }


                } else {
                  // Non-external and null API types both go to handleItemTap, with the button
                  // disabled the same way.
                  view.setEnabled(false);
                  progressBar.setVisibility(View.VISIBLE);
                  view.setBackgroundColor(getActivity().getResources().getColor(R.color.colorDisable));
                  handleItemTap(position);
                }
              } else {
                view.setEnabled(false);
                progressBar.setVisibility(View.VISIBLE);
                view.setBackgroundColor(getActivity().getResources().getColor(R.color.colorDisable));
                handleItemTap(position);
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

  @Override
  public void showPlaybackState(final int position) {
    try {
      if(viewsAdded == true) {
        currentGroup = addCardContainer();
        addVerticalSpacing(currentGroup);
        viewsAdded = false;
      }
      LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      View layout = inflater.inflate(R.layout.interfaces_email, null);
      currentGroup.addView(layout);

      layout.setId(structures.get(position).getViewGroupId());

      TextInputLayout textInputLayout = (TextInputLayout) layout.findViewById(R.id.text_input_layout);
      EditText editText = (EditText) layout.findViewById(R.id.et_email);
      editText.setId(View.generateViewId());
      viewIds.put("" + structures.get(position).getLabelName(), editText.getId());

      try {
        Button btnVerify = (Button) layout.findViewById(R.id.btn_verify);
        btnVerify.setTag(R.string.btn_hash_verify);
      } catch (Exception e) {
        e.printStackTrace();
      }

      try {
        LinearLayout linearLayout = (LinearLayout) layout.findViewById(R.id.audio_input_layout);
        if (structures.get(position).isAudio()) {
          linearLayout.setVisibility(View.VISIBLE);
          if (structures.get(position).getSubLabel() != null && structures.get(position).getSubLabel().length() != 0) {
            TextView textSubLabel = (TextView) layout.findViewById(R.id.text_sub_label);
            textSubLabel.setText(structures.get(position).getSubLabel());
          }
        } else {
          linearLayout.setVisibility(View.GONE);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }

      String formatted = "";
      try {
        if(taskMetaData.isValid() && (taskMetaData.getStage() != 5)) {
          if(structures.get(position).isMaskInput()) {
            formatted = MaskedTextChangedListener.installOn(editText, "" + structures.get(position).getMask(), new MaskedTextChangedListener.ValueListener() {
              @Override
              public void onTextChanged(boolean extractedValue, String formattedValue) {
                String.valueOf(extractedValue);
              }
            }).placeholder();
          }else  {
            formatted = "";
          }
        } else {
          formatted = "" ;

        }
      } catch (Exception e) {
        e.printStackTrace();
        formatted = "";
      }

      editText.addTextChangedListener(new FieldTextWatcher(position, "", editText, textInputLayout));
      bindFocusListeners(editText, position, "" + formatted, textInputLayout);

      textInputLayout.setHint(DeviceUtils.capitalize(structures.get(position).getLabelName()));
      editText.setText(structures.get(position).getColumnValue());
      if (structures.get(position).isDisabled()) {
        textInputLayout.setEnabled(false);
      } else {
        textInputLayout.setEnabled(true);
      }
      // An email field opened from the add-contact flow is enabled even when the structure marks
      // it disabled, and the comparison ignores case.
      if (arguments != null) {
        String resultFor = arguments.getString("ResultFor");
        if (resultFor != null && resultFor.equalsIgnoreCase("FromAddContact")) {
          textInputLayout.setEnabled(true);
        }
      }

      if (structures.get(position).isVisible()) {
        layout.setVisibility(View.VISIBLE);
      } else {
        layout.setVisibility(View.GONE);
      }
      updateFieldIcons(position, layout, textInputLayout);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

    /*
     * This fragment builds form cards from a list of ActivityStructure items. Each card's id is its
     * structure's viewGroupId, and entered values are kept per column name in fieldValues.
     */
    JSONObject jsonData = new JSONObject();
    String selectedText = "";
    String selectedLabel = "";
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
                    Timber.d("performDependency showView on defaultactions");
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
                    Timber.d("performDependency hideView on defaultactions");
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

            LayoutInflater inflater = (LayoutInflater) getActivity()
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
                    error.setTextColor(getResources().getColor(R.color.colorLabel));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            updateFieldIcons(position, inflate, null);

            Timber.d("disable  " + structures.get(position).isDisabled());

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
            Timber.d("saveradio selected_value selected_value " + selected_value);

            Timber.d("saveradio selected_value selected_value opyions " + structures.get(position).getSelectionOptions());
            for (int i = 0; i < structures.get(position).getSelectionOptions().size(); i++) {
                RadioButton rb = new RadioButton(getActivity());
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
                        Timber.d("saveradio selected_value ifff " + selected_value);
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
                        Timber.d("saveradio btn value " + colValue + " col name " + structures.get(position).getColumnName());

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

            LayoutInflater inflater = (LayoutInflater) getActivity()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View inflate = inflater.inflate(R.layout.interfaces_camera_portrait, null);
            cardViewLayout.addView(inflate);
            cardViewLayout.setId(structures.get(position).getViewGroupId());
            Timber.d("addPortraitImage id " + cardViewLayout.getId());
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
                    txtInfo.setTextColor(getActivity().getResources()
                            .getColor(R.color.colorLabel));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            updateFieldIcons(position, inflate, null);

            if (structures.get(position).isDisabled()) {
                activityPresenter.setViewsEnabled(cardViewLayout, false);
                clickBtn.setTextColor(getActivity().getResources()
                        .getColor(R.color.colorDisable));
            } else {
                activityPresenter.setViewsEnabled(cardViewLayout, true);
                clickBtn.setTextColor(getActivity().getResources()
                        .getColor(R.color.colorGreen));
                deleteBtn.setTextColor(getActivity().getResources()
                        .getColor(R.color.colorRed));
            }

            if (structures.get(position).isVisible()) {
                cardViewLayout.setVisibility(View.VISIBLE);
                addVerticalSpacing(cardViewLayout);

            } else {
                cardViewLayout.setVisibility(View.GONE);
                removeVerticalSpacing(cardViewLayout);
            }

            deleteBtn.setTextColor(getActivity().getResources()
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
                        capturedImage = bindPortraitView(cardViewLayout.getId(), View.VISIBLE, View.GONE, getResources().getString(R.string.text_retake));
                    } else {
                        capturedImage = bindPortraitView(cardViewLayout.getId(), View.VISIBLE, View.GONE, getResources().getString(R.string.text_reclick));
                    }


                    // http and https values are remote files that are resolved with the company
                    // and loaded through Picasso. Any other value is read as a file name under
                    // internal storage.
                    if (savedPath.startsWith("http://") || savedPath.startsWith("https://")) {
                        String fileUrl = AzureSasUtils.resolveFileUrl(savedPath, mDataManager.getCompany());
                        PicassoHelper.loadImage(fileUrl + "", capturedImage, getActivity());
                        // A non-camera tag marks the card as holding an image, so a later tap
                        // opens the viewer instead of capturing again.
                        capturedImage.setTag(R.drawable.ic_interface_default_signature);
                    } else {

                        try {
                            String storedImagePath = FileUtils.getInternalFilePath(getActivity(), savedPath);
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
                            bindPortraitView(cardViewLayout.getId(), View.VISIBLE, View.GONE, getResources().getString(R.string.text_take));
                            // The signature drawable is shown, but the camera tag is set so a tap
                            // on the image area still starts capture.
                            capturedImageView.setImageResource(R.drawable.ic_interface_default_signature);
                            capturedImageView.setTag(R.drawable.ic_interface_default_camera);

                        } else {
                            bindPortraitView(cardViewLayout.getId(), View.VISIBLE, View.GONE, getResources().getString(R.string.text_click));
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
                                capturedImage = bindPortraitView(cardViewLayout.getId(), View.VISIBLE, View.GONE, getResources().getString(R.string.text_take));
                            } else {
                                capturedImage = bindPortraitView(cardViewLayout.getId(), View.VISIBLE, View.GONE, getResources().getString(R.string.text_click));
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
                                Timber.d("imagesArray  " + capturedValues + " col value " + savedPath + "path " + imagePath);
                                Intent imageView = new Intent(getActivity(), competent.groove.feetport.ui.camera.ImageView.class);
                                imageView.putExtra(AppConstants.paramKey, imagePath);
                                imageView.putExtra(AppConstants.param1Key, structures.get(position).getLabelName());
                                startActivity(imageView);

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
                                    Timber.d("imagesArray  " + capturedValues + " col value " + savedPath + "path " + imagePath);
                                    Intent imageView = new Intent(getActivity(), competent.groove.feetport.ui.camera.ImageView.class);
                                    imageView.putExtra(AppConstants.paramKey, imagePath);
                                    imageView.putExtra(AppConstants.param1Key, structures.get(position).getLabelName());
                                    startActivity(imageView);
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

    /*
     * Renders one form page: each field is inflated into the current card, validation errors are
     * listed in a card, and the page either advances or finishes the form. The field structures come
     * from loader id 1.
     */

    MenuItem commentItem;

    /**
     * First restores a "button" field's controls. A non-null response, or no pending external
     * request id, shows the submit layout and cancels the timer; a pending id with no response
     * shows the refresh layout. Then an "Object" view group binds its provider output.
     */
    @Override
    public void showFormData(String viewGroup, String callBack, ActivityStructure group_name, JSONArray responseJson) {
        try {
            if (group_name.getInterfaceType().equalsIgnoreCase("button")) {
                try {
                    View currentView = containerLayout.findViewById(group_name.getViewGroupId());
                    Button btn_1 = (Button) currentView.findViewById(R.id.button_interface);
                    btn_1.setEnabled(true);
                    btn_1.setBackgroundColor(getActivity()
                            .getResources()
                            .getColor(R.color.colorPrimaryDark));

                    ProgressBar progress_indicator = (ProgressBar) currentView.findViewById(R.id.progress_indicator);

                    progress_indicator.setVisibility(View.GONE);

                    try {

                        RelativeLayout layout_button_submit = currentView.findViewById(R.id.layout_button_submit);

                        LinearLayout layout_btn_refresh = currentView.findViewById(R.id.layout_btn_refresh);

                        Button refresh_btn = currentView.findViewById(R.id.refresh_btn);

                        ProgressBar progress_refresh_btn = currentView.findViewById(R.id.progress_refresh_btn);

                        Timber.d("providerOutput response  " + responseJson);

                        Timber.d("providerOutput getApi_external_request_id  " + group_name.getApiExternalRequestId());

                        if (responseJson != null) {

                            layout_button_submit.setVisibility(View.VISIBLE);
                            layout_btn_refresh.setVisibility(View.GONE);

                            refresh_btn.setEnabled(true);
                            refresh_btn.setBackgroundColor(getActivity()
                                    .getResources()
                                    .getColor(R.color.colorPrimaryDark));

                            progress_refresh_btn.setVisibility(View.GONE);

                            try {
                                if (countDownTimer != null)
                                    countDownTimer.cancel();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else if (group_name.getApiExternalRequestId() != null && group_name.getApiExternalRequestId().length() != 0) {
                            // A pending external request keeps the refresh button on screen
                            try {
                                // The timer is not cancelled here, unlike the other two branches,
                                // so it keeps running while the refresh button is shown.
                                layout_button_submit.setVisibility(View.GONE);
                                layout_btn_refresh.setVisibility(View.VISIBLE);

                                refresh_btn.setEnabled(true);
                                refresh_btn.setBackgroundColor(getActivity()
                                        .getResources()
                                        .getColor(R.color.colorPrimaryDark));

                                progress_refresh_btn.setVisibility(View.GONE);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {

                            layout_button_submit.setVisibility(View.VISIBLE);
                            layout_btn_refresh.setVisibility(View.GONE);

                            refresh_btn.setEnabled(true);
                            refresh_btn.setBackgroundColor(getActivity()
                                    .getResources()
                                    .getColor(R.color.colorPrimaryDark));

                            progress_refresh_btn.setVisibility(View.GONE);

                            try {
                                if (countDownTimer != null)
                                    countDownTimer.cancel();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs even when the button handling above failed, because it has its own try.
        try {
            if (viewGroup.equalsIgnoreCase("Object")) {
                if (responseJson != null) {
                    // Only the first object is bound. An empty array throws JSONException, which
                    // the catch below absorbs, so nothing is bound.
                    bindProviderOutput(responseJson.getJSONObject(0), callBack);
                } else {
                    bindProviderOutput(null, callBack);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds one text field built from structures[position] to currentGroup. If currentGroup is null
     * and no new card is opened, addView throws and the outer catch drops the field.
     */
    @Override
    public void showDuration(int position) {
        try {
            Timber.d("addTextView  " + structures.get(position).isIcCardBreak());

            if (viewsAdded) {

                currentGroup = addCardContainer();

                addVerticalSpacing(currentGroup);

                viewsAdded = false;
            }

            LayoutInflater inflater =
                    (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View newView = inflater.inflate(R.layout.interface_text, null);
            currentGroup.addView(newView);
            // The view group id is what showFormData later passes to containerLayout.findViewById.
            newView.setId(structures.get(position).getViewGroupId());

            int maxDigits;
            String maskedValue = "";
            TextInputLayout textInputLayout = newView.findViewById(R.id.text_input_layout);
            EditText inputText = (EditText) newView.findViewById(R.id.et_text);

            try {

                LinearLayout audio_input_layout = newView.findViewById(R.id.audio_input_layout);
                if (structures.get(position).isAudio()) {
                    audio_input_layout.setVisibility(View.VISIBLE);

                    if (structures.get(position).getSubLabel() != null && structures.get(position).getSubLabel().length() != 0) {
                        TextView text_sub_label = newView.findViewById(R.id.text_sub_label);
                        text_sub_label.setText(structures.get(position).getSubLabel());
                    }

                } else
                    audio_input_layout.setVisibility(View.GONE);

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (structures.get(position).getMaxLength() != null) {
                    // For example, "10" sets the counter maximum to 10 and truncates input to 10
                    // characters. A non-numeric value skips the limit, hides loading, and the
                    // field is still built.
                    maxDigits = Integer.parseInt(structures.get(position).getMaxLength());

                    textInputLayout.setCounterMaxLength(maxDigits);
                    inputText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxDigits)});
                }

            } catch (NumberFormatException e) {
                e.printStackTrace();
                hideLoading();
            }

            try {
                Button scan_barcode = (Button) newView.findViewById(R.id.scan_barcode);
                scan_barcode.setTag(R.drawable.ic_qrcode);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (structures.get(position).isBarCode()) {
                    try {
                        setupScanButton(newView, inputText);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                Button btn_verify = (Button) newView.findViewById(R.id.btn_verify);
                btn_verify.setTag(R.string.btn_hash_verify);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // Masking applies only to a valid task whose stage is not 5. Otherwise maskedValue
                // stays "" when passed to bindFocusListeners.
                if (taskMetaData.isValid() && taskMetaData.getStage() != 5) {
                    if (structures.get(position).isMaskInput()) {
                        try {
                            maskedValue = MaskedTextChangedListener.installOn(inputText, "" + structures.get(position).getMask(), new MaskedTextChangedListener.ValueListener() {
                                @Override
                                public void onTextChanged(boolean maskFilled, String extractedValue) {
                                }
                            }).placeholder();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            try {
                // Attached before setText below, so loading the stored column value also passes
                // through this watcher.
                FieldTextWatcher textWatcher = new FieldTextWatcher(position, "", inputText, textInputLayout);
                inputText.addTextChangedListener(textWatcher);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Every field inflates the same layout and shares R.id.et_text. The generated id makes
            // each input unique for lookup by label.
            inputText.setId(View.generateViewId());

            viewIds.put(structures.get(position).getLabelName() + "", inputText.getId());

            try {
                labelViewIds.put(structures.get(position).getLabelName(), inputText.getId());
            } catch (Exception e) {
                e.printStackTrace();
            }

            bindFocusListeners(inputText, position, maskedValue, textInputLayout);

            textInputLayout.setHint(DeviceUtils.capitalize(structures.get(position).getLabelName()));

            // getColumnValue() must not be null here. Otherwise this call throws and the outer
            // catch skips the rest of this field's setup, including visibility and icons.
            Timber.d("addTextValue ****  " + structures.get(position).getColumnValue().length());

            inputText.setText(structures.get(position).getColumnValue());

            if (structures.get(position).getInterfaceSubType().equalsIgnoreCase("single_line")) {
                inputText.setMaxLines(1);
            } else {
                inputText.setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION);
                inputText.setSingleLine(false);
            }

            Timber.d("loadInBackground dataList.get(position).isDisabled() " + structures.get(position).isDisabled());

            if (structures.get(position).isDisabled()) {
                textInputLayout.setEnabled(false);
            } else
                textInputLayout.setEnabled(true);

            // Runs after the disabled flag is applied, so any enabled state it sets takes
            // precedence.
            enableLayoutIfFromContact(textInputLayout);

            if (structures.get(position).isVisible()) {
                newView.setVisibility(View.VISIBLE);
            } else
                newView.setVisibility(View.GONE);

            updateFieldIcons(position, newView, textInputLayout);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A non-empty array marks the page invalid and, on "next", lists each label and error. An
     * empty array marks the page valid when there are no arguments and then moves on or finishes.
     * With arguments, only ResultFor "FromAddContact" is handled.
     */
    @Override
    public void showResponse(JSONArray validationArray, String action) {
        try {
            Timber.d("validationArray   " + validationArray);

            if (validationArray.length() > 0) {

                // A currentPage outside getPage_break_info() throws here, and the outer catch ends
                // the whole method with nothing shown.
                activityPresenter.savePageValidation(
                        formsMetaData.getPage_break_info().get(currentPage).getLabel_name(),
                        taskMetaData.getUnq_id(),
                        "false");

                Timber.d("validateaction  " + action);
                if (action.equalsIgnoreCase("next")) {
                    hideLoading();

                    card_validations.setVisibility(View.VISIBLE);

                    Timber.d("validateaction view visible " + action);

                    //Populate validation data from service

                    try {
                        // Clears rows from an earlier attempt so that repeated "next" presses do
                        // not stack old errors.
                        if (lnr_validations_data.getChildCount() > 0)
                            lnr_validations_data.removeAllViews();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    for (int i = 0; i < validationArray.length(); i++) {
                        JSONObject orderObj = validationArray.getJSONObject(i);

                        LayoutInflater vi = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View rowView = vi.inflate(R.layout.layout_validation_text, null);
                        lnr_validations_data.addView(rowView);

                        TextView text_label = rowView.findViewById(R.id.text_label);
                        TextView text_error = rowView.findViewById(R.id.text_error);
                        // A missing "label_name" or "error_msg" throws JSONException. Rows already
                        // added stay, and the scroll below is skipped.
                        text_label.setText(orderObj.getString("label_name") + "");
                        text_error.setText(orderObj.getString("error_msg") + "");

                    }

                    nested_scroll.fullScroll(View.FOCUS_DOWN);
                }

            } else {
                // Null arguments mean normal paging. Non-null arguments mean the fragment was
                // started for a result.
                if (arguments == null) {

                    activityPresenter.savePageValidation(
                            formsMetaData.getPage_break_info().get(currentPage).getLabel_name(),
                            taskMetaData.getUnq_id(),
                            "true");

                    if (action.equalsIgnoreCase("next")) {
                        //Navigation Logic here

                        if (currentPage != formsMetaData.getPage_break_info().size() - 1) {
                            // With three pages, pages 0 and 1 move to the next page, and page 2
                            // takes the finish branch below.
                            card_validations.setVisibility(View.GONE);
                            activityPresenter.moveToPage(currentPage, "next");
                        } else {
                            try {
                                Intent intent = new Intent(getActivity(), TaskDynamicForm.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                intent.putExtra(AppConstants.paramKey, "finish");
                                startActivity(intent);

                                // Loading is hidden before finish so the indicator is not left up.
                                hideLoading();
                                getActivity().finish();

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }
                } else {

                    //Fragment got started for result
                    String result_for = arguments.getString("ResultFor");

                    if (result_for != null && result_for.equalsIgnoreCase("FromAddContact")) {
                        try {

                            // This local shadows the field, so the block below uses the task
                            // loaded for the organization rather than the one being shown.
                            TaskMetaData taskMetaData = mDataManager.getTaskMetaData(prefsDataManager.getOrganization());

                            JSONObject mainParameter = new JSONObject();
                            mainParameter.put("task_unq_id", taskMetaData.getUnq_id());
                            mainParameter.put("form_short_code", collectionMetaData.getCollection_shortcode());
                            mainParameter.put("is_complete", "1");

                            String onboarding_done = mPrefsDataManager.isOnboardingDone() ? "1" : "0";

                            // Location is attempted only when onboarding is done and GPS is
                            // enabled for the tag. Every other path sends "0.0" for both
                            // coordinates.
                            if (onboarding_done.equalsIgnoreCase("1")) {
                                if(LocationUtils2.isGpsEnabledForTag(LocationUtils2.LOCATION_PERMISSION,getActivity())) {
                                    // Latitude and longitude are set only when the callback runs,
                                    // so the keys are absent until then.
                                    new GeoLocationTracker(getContext(), new LocationCallback() {
                                        @Override
                                        public void onLocationResult(LocationTrackingRequest request) {
                                            try {
                                                mainParameter.put("latitude", "" + request.getLatitude());
                                                mainParameter.put("longitude", "" + request.getLongitude());

                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }).onResume();
                                }else {
                                    mainParameter.put("latitude", "0.0");
                                    mainParameter.put("longitude", "0.0");
                                }
                            } else {
                                mainParameter.put("latitude", "0.0");
                                mainParameter.put("longitude", "0.0");
                            }

                            try {
                                // If reading the version throws, "0" is stored instead.
                                mainParameter.put("version", taskMetaData.getVersion());
                            } catch (Exception e) {
                                e.printStackTrace();
                                mainParameter.put("version", "0");
                            }

                            try {
                                // Milliseconds become whole seconds, so 1,234,567 ms gives "1234".
                                // A null finish time throws and the key is left out.
                                mainParameter.put("f_complete_date", taskMetaData.getFinish_time().getTime() / 1000 + "");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            activityPresenter.updateCollectionItem(0, 1, mPrefsDataManager.getOrganization());


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both values are stored even when null. The menu items must already exist; if one is null,
     * the inner catch skips the remaining icons and the structure loader still starts.
     */
    @Override
    public void showMetaData(FormsMetaData formsMetaData, TaskMetaData taskMetaData) {

        this.formsMetaData = formsMetaData;
        this.taskMetaData = taskMetaData;

        try {
            Timber.d("loadInBackground Activityfragment  getActivityStructure  formsMetaData   " + formsMetaData);
            Timber.d("loadInBackground Activityfragment  getActivityStructure  taskMetaData   " + taskMetaData);

            if (taskMetaData != null && taskMetaData.isValid()) {
                fieldValues = activityPresenter.getFieldValues(taskMetaData);
            }

            Timber.d("loadInBackground Activityfragment  getActivityStructure  valuesList   " + fieldValues);

            if (formsMetaData != null) {

                try {
                    // Appending "" turns a null colour into the string "null" before it reaches
                    // createIcon.
                    Drawable iconDrawable = IconDrawables.createIcon(getActivity(), MaterialDrawableBuilder.IconValue.REFRESH,
                            formsMetaData.getPrimary_color() + "");

                    refreshItem.setIcon(iconDrawable);

                    String primaryColor = formsMetaData.getPrimary_dark_color();
                    String textColor = formsMetaData.getPrimary_color();

                    Drawable iconDrawable2 = IconDrawables.createIcon(getActivity(), MaterialDrawableBuilder.IconValue.COMMENT_PROCESSING,
                            textColor + "");
                    commentItem.setIcon(iconDrawable2);

                    Drawable iconDrawable3 = IconDrawables.createIcon(getActivity(), MaterialDrawableBuilder.IconValue.IMAGE_FILTER_CENTER_FOCUS,
                            textColor + "");
                    imageFilterItem.setIcon(iconDrawable3);

                    Drawable iconDrawable4 = IconDrawables.createIcon(getActivity(), MaterialDrawableBuilder.IconValue.VOICE,
                            textColor + "");
                    optionsMenuItem.setIcon(iconDrawable4);

                } catch (Exception er) {
                    er.printStackTrace();
                }

            }

            // The structure loader starts whether or not form metadata arrived
            getActivity().getSupportLoaderManager().initLoader(1, null, this).forceLoad();

        } catch (NullPointerException npe) {
            npe.printStackTrace();
        } catch (Exception ie) {
            ie.printStackTrace();
        }
    }

    /*
     * Screen that builds dynamic form fields and drives audio recording. Each field is built from the
     * ActivityStructure at the given index in structures, so that list must be filled before any
     * builder method runs.
     */

    @Override
    public void showSeekPosition(int position) {
        try {

            // Set before building, so it stays true even if building fails later.
            viewsAdded = true;
            final ViewGroup card_view_container = addCardContainer();
            // Inflating with a null parent means the root layout parameters in the XML are
            // ignored. The card container controls the sizing.
            LayoutInflater vi = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = vi.inflate(R.layout.interface_searchable_spinner, null);
            card_view_container.addView(v);

            // Must run before the answer entry is built, because that entry records this container
            // id as ac_view_id.
            card_view_container.setId(structures.get(position).getViewId());
            final TextView label = (TextView) v.findViewById(R.id.text_label);
            label.setText(DeviceUtils.capitalize(structures.get(position).getLabelName()));

            try {
                TextView errorTxt = (TextView) v.findViewById(R.id.text_error);
                if (structures.get(position).hasLegend()) {
                    errorTxt.setVisibility(View.VISIBLE);
                    errorTxt.setText("" + structures.get(position).getLegend());
                    errorTxt.setTextColor(getResources().getColor(R.color.colorLabel));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            updateFieldIcons(position, v, null);


            // Read-only fields are disabled here. The FromAddContact check below runs afterwards
            // and can re-enable them, so keep the two steps in this order.
            if (structures.get(position).isReadOnly()) {
                activityPresenter.setGroupEnabled(card_view_container, false);

            } else {
                activityPresenter.setGroupEnabled(card_view_container, true);

            }
            try {

                if (arguments != null) {
                    String mResultFor = arguments.getString("ResultFor");
                    if (mResultFor != null) {
                        if (mResultFor.equalsIgnoreCase("FromAddContact")) {
                            activityPresenter.setGroupEnabled(card_view_container, true);

                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Hidden fields also drop their vertical spacing so they leave no gap.
            if (structures.get(position).isVisible()) {
                card_view_container.setVisibility(View.VISIBLE);
                addVerticalSpacing(card_view_container);
            } else {
                card_view_container.setVisibility(View.GONE);
                removeVerticalSpacing(card_view_container);
            }

            final TextView spinner = (TextView) v.findViewById(R.id.searchable_spinner);
            final LinearLayout searchable_spinner_layout = (LinearLayout) v.findViewById(R.id.searchable_spinner_layout);
            try {
                Timber.d("ac_interface_groupview Creation " + answersArray);
                JSONObject answersObject = new JSONObject();
                // Each value is concatenated onto "" so it is stored as text. A null getter result
                // is stored as the text "null".
                answersObject.put("ac_collection_item", "" + structures.get(position).getCollectionItem());
                answersObject.put("ac_interface_group", "" + structures.get(position).getInterfaceGroup());
                answersObject.put("ac_interface_order", "" + structures.get(position).getInterfaceOrder());
                answersObject.put("ac_column_name", "" + structures.get(position).getColumnName());
                answersObject.put("ac_collection", "" + structures.get(position).getCollection());
                answersObject.put("ac_view_id", "" + card_view_container.getId());
                answersObject.put("label_name", "" + structures.get(position).getLabelName());

                answersArray.put(answersObject);
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (NullPointerException nullPointer) {
                nullPointer.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The listener gets the position so it can address the same structure entry later.
            searchable_spinner_layout.setOnClickListener(new SpinnerClickListener(this, position));


            try {
                // A null column value becomes the text "null", which is not blank and is shown as
                // is. Only an empty or whitespace value shows the select prompt.
                String currentData = "" + structures.get(position).getColumnValue();
                if (currentData.trim().length() != 0) {

                    spinner.setText(currentData + "");

                } else {
                    spinner.setText("" + getResources().getString(R.string.text_select));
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
            // The pause button is offered only on Android N (API 24) and later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                btn_pause.setVisibility(View.VISIBLE);
            } else {
                btn_pause.setVisibility(View.GONE);
            }
            try {
                // A max length of 0 shows no limit text.
                if (audioDataModel.getMaxLength() != 0) {
                    // Integer division treats the length as seconds and rounds down, so 150 gives
                    // 2 minutes and 59 gives 0.
                    long maxLengthInMinutes = audioDataModel.getMaxLength() / 60;
                    maximum_validation_text.setVisibility(View.VISIBLE);
                    maximum_validation_text.setText("Recording can be done upto " + maxLengthInMinutes + " minutes ");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                btn_pause.setText("" + getText(R.string.text_pause));
                btn_pause.setTextColor(getResources().getColor(R.color.colorPurple));
            } catch (Exception e) {
                e.printStackTrace();
            }

            btn_stop.setText("" + getResources().getString(R.string.text_stop));
            btn_stop.setTextColor(getResources().getColor(R.color.colorRed));

            btn_stop.setVisibility(View.VISIBLE);

            play_seekBar_layout.setVisibility(View.GONE);
            visualizer.setVisibility(View.GONE);
            audio_visualizer.setVisibility(View.VISIBLE);
            // An unparsable color string throws here. The outer catch then skips the remaining
            // steps, so the chronometer never starts.
            audio_visualizer.setColor(Color.parseColor(audioDataModel.getPrimaryDarkColor()));
            // A new recording starts with no pause offset and no audio id.
            chronometerOffset = 0;
            audioId = 0;
            // Setting the base to the current elapsed time makes the chronometer count up from
            // 00:00.
            chronometer.setBase(SystemClock.elapsedRealtime());
            chronometer.start();
            chronometer.setTextColor(Color.parseColor(audioDataModel.getPrimaryDarkColor()));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showMaxValidation(int position) {

        try {

            viewsAdded = true;
            final ViewGroup card_view_container = addCardContainer();
            LayoutInflater vi = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = vi.inflate(R.layout.interface_rating_favourite, null);

            card_view_container.setId(structures.get(position).getViewId());
            final TextView label = (TextView) v.findViewById(R.id.text_label);
            Timber.d("ratinglabel  " + structures.get(position).getLabelName());
            label.setText(DeviceUtils.capitalize(structures.get(position).getLabelName()));
            Timber.d("ratinglabel  " + label.getText().toString());

            //legend error
            try {

                // This legend step targets the default layout. If a type branch replaces v, the
                // legend step near the end applies it to the final layout.
                TextView errorTxt = (TextView) v.findViewById(R.id.text_error);
                if (structures.get(position).hasLegend()) {
                    errorTxt.setVisibility(View.VISIBLE);
                    errorTxt.setText("" + structures.get(position).getLegend());
                    errorTxt.setTextColor(getResources().getColor(R.color.colorLabel));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            RatingBar rating_bar_e = (RatingBar) v.findViewById(R.id.ratingBar);
            final TextView rating_value = (TextView) v.findViewById(R.id.rating_value);
            final SmileRating rating_mood;

            // The default layout is replaced by the one for the configured rating type
            if (structures.get(position).getRatingType() != null) {
                if (!structures.get(position).getRatingType().isEmpty()) {
                    if (structures.get(position).getRatingType().equalsIgnoreCase("star")) {

                        v = vi.inflate(R.layout.interface_rating_star, null);

                        final TextView ratingLabel = (TextView) v.findViewById(R.id.text_label);
                        Timber.d("ratinglabel  " + structures.get(position).getLabelName());
                        ratingLabel.setText(DeviceUtils.capitalize(structures.get(position).getLabelName()));
                        Timber.d("ratinglabel  " + ratingLabel.getText().toString());

                        rating_bar_e = (RatingBar) v.findViewById(R.id.ratingBar);
                        rating_bar_e.setId(View.generateViewId());
                        // The bar range is fixed at 10, and the star count and step size are set
                        // separately below.
                        rating_bar_e.setMax(10);

                        try {
                            if (structures.get(position).getStarCount() != null && !structures.get(position).getStarCount().isEmpty()) {
                                // A non-numeric star count throws and skips the step-size setup
                                // too, because both share this try block.
                                rating_bar_e.setNumStars(Integer.parseInt(structures.get(position).getStarCount()));
                            } else {
                                rating_bar_e.setNumStars(5);
                            }

                            if (structures.get(position).getStepSize() != null && !structures.get(position).getStepSize().isEmpty()) {
                                rating_bar_e.setStepSize(Float.valueOf(Float.parseFloat(structures.get(position).getStepSize())));
                            } else {
                                rating_bar_e.setStepSize(1f);

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else if (structures.get(position).getRatingType().equalsIgnoreCase("tick")) {
                        v = vi.inflate(R.layout.interface_rating_tick, null);
                        rating_bar_e = (RatingBar) v.findViewById(R.id.ratingBar);
                        rating_bar_e.setId(View.generateViewId());
                        rating_bar_e.setMax(10);

                        final TextView ratingLabel = (TextView) v.findViewById(R.id.text_label);
                        Timber.d("ratinglabel  " + structures.get(position).getLabelName());
                        ratingLabel.setText(DeviceUtils.capitalize(structures.get(position).getLabelName()));
                        Timber.d("ratinglabel  " + ratingLabel.getText().toString());

                        try {

                            if (structures.get(position).getStarCount() != null && !structures.get(position).getStarCount().isEmpty()) {
                                rating_bar_e.setNumStars(Integer.parseInt(structures.get(position).getStarCount()));
                            } else {
                                rating_bar_e.setNumStars(5);
                            }
                            // Tick ratings always step by whole units.
                            rating_bar_e.setStepSize(1f);

                        } catch (Exception e) {
                            e.printStackTrace();
                            e.printStackTrace();

                        }
                    } else if (structures.get(position).getRatingType().equalsIgnoreCase("favourite")) {
                        v = vi.inflate(R.layout.interface_rating_favourite, null);
                        rating_bar_e = (RatingBar) v.findViewById(R.id.ratingBar);
                        rating_bar_e.setId(View.generateViewId());
                        rating_bar_e.setMax(10);

                        final TextView ratingLabel = (TextView) v.findViewById(R.id.text_label);
                        Timber.d("ratinglabel  " + structures.get(position).getLabelName());
                        ratingLabel.setText(DeviceUtils.capitalize(structures.get(position).getLabelName()));
                        Timber.d("ratinglabel  " + ratingLabel.getText().toString());

                        try {

                            if (structures.get(position).getStarCount() != null && !structures.get(position).getStarCount().isEmpty()) {
                                rating_bar_e.setNumStars(Integer.parseInt(structures.get(position).getStarCount()));
                            } else {
                                rating_bar_e.setNumStars(5);
                            }
                            // The step size is set to 1 only when no star count is configured.
                            // Otherwise the star count is applied a second time.
                            if (structures.get(position).getStarCount() != null && !structures.get(position).getStarCount().isEmpty()) {
                                rating_bar_e.setNumStars(Integer.parseInt(structures.get(position).getStarCount()));
                            } else {
                                rating_bar_e.setStepSize(1f);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (structures.get(position).getRatingType().equalsIgnoreCase("mood")) {
                        v = vi.inflate(R.layout.interface_rating_mood, null);
                        rating_mood = (SmileRating) v.findViewById(R.id.smile_rating);
                        rating_mood.setId(View.generateViewId());

                        final TextView ratingLabel = (TextView) v.findViewById(R.id.text_label);
                        Timber.d("ratinglabel  " + structures.get(position).getLabelName());
                        ratingLabel.setText(DeviceUtils.capitalize(structures.get(position).getLabelName()));
                        Timber.d("ratinglabel  " + ratingLabel.getText().toString());
                        try {

                            // A null column value becomes "null", which fails to parse, so no
                            // smile is preselected.
                            String currentData = "" + structures.get(position).getColumnValue();
                            if (currentData != null && !currentData.isEmpty()) {
                                rating_mood.setSelectedSmile(Integer.parseInt(currentData));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        rating_mood.setOnRatingSelectedListener(new SmileRating.OnRatingSelectedListener() {
                            @Override
                            public void onRatingSelected(int level, boolean reselected) {
                                Timber.d("Rated as: " + level + " - " + reselected);
                                String ratingVal = "" + level;
                                rating_value.setText("" + ratingVal);
                                // The value is stored on the structure and in fieldValues before
                                // performDependency runs, so the structure it receives already
                                // holds the new selection.
                                structures.get(position).setColumnValue("" + ratingVal);
                                fieldValues.put(structures.get(position).getColumnName(), "" + ratingVal);
                                if (structures.get(position).hasDependency()) {

                                    activityPresenter.performDependency(structures.get(position));


                                }
                            }
                        });
                        try {
                            // Replaces the id generated at creation, and this is the id recorded
                            // in viewIds.
                            rating_mood.setId(View.generateViewId());
                            viewIds.put("" + structures.get(position).getLabelName(), rating_mood.getId());

                        } catch (Exception e) {
                            e.printStackTrace();

                        }

                    }
                }
            }

            // Added only after the type branches, so the container holds the final layout rather
            // than the discarded default.
            card_view_container.addView(v);
            rating_bar_e.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                    // The float is turned into text, so 3 is stored as "3.0" and 3.5 as "3.5".
                    String ratingVal = "" + rating;
                    Timber.d("rating " + ratingBar.getRating());
                    Timber.d("rating value " + rating);
                    Timber.d("rating step " + ratingBar.getStepSize());
                    rating_value.setText("" + ratingVal);
                    structures.get(position).setColumnValue("" + ratingVal);
                    fieldValues.put(structures.get(position).getColumnName(), "" + ratingVal);
                    if (structures.get(position).hasDependency()) {

                        activityPresenter.performDependency(structures.get(position));

                    }
                }
            });
            // Same enable rules as the spinner: read-only disables, and FromAddContact re-enables
            // afterwards.
            if (structures.get(position).isReadOnly()) {
                activityPresenter.setGroupEnabled(card_view_container, false);

            } else {
                activityPresenter.setGroupEnabled(card_view_container, true);

            }
            try {

                if (arguments != null) {
                    String mResultFor = arguments.getString("ResultFor");
                    if (mResultFor != null) {
                        if (mResultFor.equalsIgnoreCase("FromAddContact")) {
                            activityPresenter.setGroupEnabled(card_view_container, true);

                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (structures.get(position).isVisible()) {
                card_view_container.setVisibility(View.VISIBLE);
                addVerticalSpacing(card_view_container);
            } else {
                card_view_container.setVisibility(View.GONE);
                removeVerticalSpacing(card_view_container);
            }
            // Restores a saved rating. Null, empty or non-numeric values leave the bar at its
            // initial rating.
            String ratingVal = structures.get(position).getColumnValue();

            try {
                if (ratingVal != null && !ratingVal.isEmpty()) {
                    rating_bar_e.setRating(Float.parseFloat(ratingVal));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // The bar gets a new id here, and viewIds records this final id under the label
                // name.
                rating_bar_e.setId(View.generateViewId());
                viewIds.put("" + structures.get(position).getLabelName(), rating_bar_e.getId());

            } catch (Exception e) {
                e.printStackTrace();

            }
            // Runs on the final layout chosen above.
            updateFieldIcons(position, v, null);
            try {
                // Applies the legend to the final layout, which the earlier legend step misses
                // when the type replaced v.
                TextView errorTxt = (TextView) v.findViewById(R.id.text_error);
                if (structures.get(position).hasLegend()) {
                    errorTxt.setVisibility(View.VISIBLE);
                    errorTxt.setText("" + structures.get(position).getLegend());
                    errorTxt.setTextColor(getResources().getColor(R.color.colorLabel));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /*
     * Fragment that builds dynamic form rows from activity structures and drives the audio recording
     * and playback panel.
     */

    /**
     * Builds the file attachment row for the structure at this position. Each step is wrapped so
     * that a failure is logged and the method never throws.
     */
    @Override
    public void showSaveStatus(final int position) {

        ViewGroup layout;
        String fileType = "";
        String fileInfo = "";
        String fileLimit = "";
        String fileMinLimit = "";
        View fileRowView = null;
        RelativeLayout imgWrapper;

        try {
            // The flag is set before inflation, so it stays true even if building the row fails
            // below.
            viewsAdded = true;
            layout = addCardContainer();
            LayoutInflater inflater = (LayoutInflater) getActivity()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            fileRowView = inflater.inflate(R.layout.interface_file_attachment, null);
            imgWrapper = fileRowView.findViewById(R.id.img_wrapper);
            layout.addView(fileRowView);
            // The row container takes the structure's view group id, and the label name is mapped
            // to it so the row can be found again by label.
            layout.setId(structures.get(position).getViewGroupId());

            try {
                viewIds.put(structures.get(position).getLabelName(), layout.getId());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            TextView text_label = fileRowView.findViewById(R.id.text_label);
            text_label.setText(DeviceUtils.capitalize(structures.get(position).getLabelName()));

            final Button attachFile = fileRowView.findViewById(R.id.attachDocument);
            final Button deleteFile = fileRowView.findViewById(R.id.delete);

            if (structures.get(position).isDisabled()) {
                activityPresenter.setViewsEnabled(fileRowView, false);
                attachFile.setTextColor(getResources().getColor(R.color.colorDisable));
                deleteFile.setTextColor(getResources().getColor(R.color.colorDisable));
            } else {
                activityPresenter.setViewsEnabled(fileRowView, true);
                attachFile.setTextColor(getResources().getColor(R.color.colorGreen));
                deleteFile.setTextColor(getResources().getColor(R.color.colorRed));
            }

            // This comes after the disabled check on purpose. When the fragment was opened with
            // ResultFor equal to FromAddContact, in any case, the row is re-enabled with normal
            // colours even if the structure marks it disabled.
            try {
                if (arguments != null) {
                    String result_for = arguments.getString("ResultFor");
                    if (result_for != null && result_for.equalsIgnoreCase("FromAddContact")) {
                        activityPresenter.setViewsEnabled(fileRowView, true);
                        attachFile.setTextColor(getResources().getColor(R.color.colorGreen));
                        deleteFile.setTextColor(getResources().getColor(R.color.colorRed));

                    }
                }
            }catch (Exception ex){
                ex.printStackTrace();
            }

            // Hidden rows also lose their vertical spacing so they leave no gap in the form.
            if (structures.get(position).isVisible()) {
                layout.setVisibility(View.VISIBLE);
                addVerticalSpacing(layout);
            }
             else {
                layout.setVisibility(View.GONE);
                removeVerticalSpacing(layout);
            }

            // Hint text: supported formats first, then the size limits
            try {
                // Each type is prefixed with a space and followed by a comma, then the last comma
                // is cut. For example, ["pdf", "jpg"] gives " pdf, jpg", and the leading space
                // separates it from the "supports" text.
                if (structures.get(position).getFileTypes().size() != 0) {
                    for (int j = 0; j < structures.get(position).getFileTypes().size(); j++) {
                        fileType = fileType + " " + structures.get(position).getFileTypes().get(j).concat(",");
                    }
                    fileType = fileType.substring(0, fileType.length() - 1);
                } else {
                    fileType = "";
                }

                if (fileType.length() == 0) {
                    fileInfo = "" + getResources().getString(R.string.message_file_attachment);
                } else {
                    fileInfo = getResources().getString(R.string.text_supports) + fileType + " " + getResources().getString(R.string.text_file_formats);
                }

                try {
                    // Size limits are strings shown as they are with " MB" appended. Both limits
                    // give a between range, only a maximum gives an up-to limit, only a minimum
                    // gives an above limit, and neither adds nothing.
                    if (structures.get(position).getMinLength() != null && structures.get(position).getMinLength().length() != 0) {
                        fileMinLimit = structures.get(position).getMinLength() + " MB";
                    }

                    if (structures.get(position).getMaxLength() != null && structures.get(position).getMaxLength().length() != 0) {
                        fileLimit = structures.get(position).getMaxLength() + " MB";
                    }

                    if (fileMinLimit.trim().length() != 0 && fileLimit.trim().length() != 0) {
                        fileInfo = fileInfo + " " + getResources().getString(R.string.text_and_size_between) + fileMinLimit + "  " + getResources().getString(R.string.text_to) + fileLimit;
                    }

                    if (fileLimit.trim().length() != 0 && fileMinLimit.trim().length() == 0) {
                        fileInfo = fileInfo + " " + getResources().getString(R.string.text_size_upto) + fileLimit;
                    }

                    if (fileLimit.trim().length() == 0 && fileMinLimit.trim().length() != 0) {
                        fileInfo = fileInfo + " " + getResources().getString(R.string.text_size_above) + fileMinLimit;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                TextView text_info = fileRowView.findViewById(R.id.text_info);
                text_info.setText(fileInfo);
                text_info.setVisibility(View.VISIBLE);
                text_info.setTextColor(getResources().getColor(R.color.colorLabel));

                TextView text_info_default = fileRowView.findViewById(R.id.text_info_default);
                if (structures.get(position).hasInfo()) {

                    text_info_default.setVisibility(View.VISIBLE);
                    text_info_default.setText(structures.get(position).getInfo());
                    text_info_default.setTextColor(getResources().getColor(R.color.colorLabel));
                }else{
                    text_info_default.setVisibility(View.GONE);
                }
            }catch (Exception ex){ex.printStackTrace();}


            updateFieldIcons(position, fileRowView, null);

            attachFile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {
                        // The button's label is the mode switch. It reads View once a value is
                        // stored, so a click opens the file; any other label opens the picker. The
                        // label is set elsewhere in this method and in the delete handler, so
                        // those texts must stay in step.
                        if (((Button) view).getText().toString().equalsIgnoreCase(getString(R.string.text_view))) {

                            try {
                                String fileSaved = "" + structures.get(position).getColumnValue();
                                Timber.d("fileAttachmentUri: fileSaved " + fileSaved);
                                if (fileSaved != null && fileSaved.length() != 0) {
                                    // Remote values whose text contains a known media extension
                                    // anywhere, not only at the end, are opened directly. Any
                                    // other URL is first passed through AzureSasUtils with the
                                    // company before it is shown.
                                    if (fileSaved.startsWith("http://") || fileSaved.startsWith("https://")) {
                                        if (fileSaved.toString().contains(".pdf") || fileSaved.toString().contains(".jpg") || fileSaved.toString().contains(".jpeg") ||
                                                fileSaved.toString().contains(".png") || fileSaved.toString().contains(".3gp") || fileSaved.toString().contains(".mpg") ||
                                                fileSaved.toString().contains(".mpeg") || fileSaved.toString().contains(".mpe") || fileSaved.toString().contains(".mp4") ||
                                                fileSaved.toString().contains(".avi")) {
                                            FileUtils.openFile(getContext(), fileSaved);
                                        } else {
                                            FileUtils.openUrlInActivity(getActivity(), AzureSasUtils.resolveFileUrl(fileSaved, mDataManager.getCompany()));
                                        }
                                    } else {
                                        // Values that are not http or https URLs are treated as
                                        // file names in internal storage and resolved to a path
                                        // first.
                                        String fileSavedPath = FileUtils.getInternalFilePath(getActivity(), "" + structures.get(position).getColumnValue());
                                        FileUtils.openFile(getContext(), fileSavedPath);
                                    }
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        } else {

                            // The field label is stored before the picker opens so that the picked
                            // document can be matched back to this row.
                            currentFieldName = structures.get(position).getLabelName();
                            openDocumentPicker();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            Timber.d("fileAttachmentUri: fileSaved getColumn_value " + structures.get(position).getColumnValue());
            // The delete listener is attached only when a value exists while the row is built. A
            // row that starts empty gets no delete handler here.
            if (structures.get(position).getColumnValue() != null
                    && structures.get(position).getColumnValue().length() != 0) {

                attachFile.setText(getString(R.string.text_view));
                deleteFile.setVisibility(View.VISIBLE);
                imgWrapper.setBackgroundColor(getResources().getColor(R.color.completedGreenPrimary));
                deleteFile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // The path must be resolved before the column value is cleared,
                            // because it is built from that value.
                            String fileSavedPath = FileUtils.getInternalFilePath(getContext(), structures.get(position).getColumnValue());
                            structures.get(position).setColumnValue("");
                            fieldValues.put(structures.get(position).getColumnName(), "");
                            // The file record key is the task id and the column name joined by an
                            // underscore, for example task "T1" and column "photo" give
                            // "T1_photo".
                            String unq_id = taskMetaData.getUnq_id() + "_" + structures.get(position).getColumnName();
                            activityPresenter.clearFileRecord(unq_id);
                            FileUtils.deleteImage(getContext(), fileSavedPath);
                            attachFile.setText(getString(R.string.text_attach_file));
                            view.setVisibility(View.GONE);
                            imgWrapper.setBackgroundColor(getResources().getColor(R.color.colorGreyImageBG));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
            }

            try {
                imgWrapper.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        try {
                            // A null or empty value opens the picker; any other value is opened
                            // the same way as the View button does it.
                            String fileSaved = structures.get(position).getColumnValue();
                            Timber.d("fileAttachmentUri: fileSaved " + fileSaved);
                            if (fileSaved == null) {
                                currentFieldName = structures.get(position).getLabelName();
                                openDocumentPicker();
                            } else {
                                if (fileSaved.length() != 0) {

                                    if (fileSaved.startsWith("http://") || fileSaved.startsWith("https://")) {
                                        if (fileSaved.toString().contains(".pdf") || fileSaved.toString().contains(".jpg") || fileSaved.toString().contains(".jpeg") ||
                                                fileSaved.toString().contains(".png") || fileSaved.toString().contains(".3gp") || fileSaved.toString().contains(".mpg") ||
                                                fileSaved.toString().contains(".mpeg") || fileSaved.toString().contains(".mpe") || fileSaved.toString().contains(".mp4") ||
                                                fileSaved.toString().contains(".avi")) {
                                            FileUtils.openFile(getContext(), fileSaved);
                                        } else {
                                            FileUtils.openUrlInActivity(getActivity(), AzureSasUtils.resolveFileUrl(fileSaved, mDataManager.getCompany()));
                                        }
                                    } else {
                                        String fileSavedPath = FileUtils.getInternalFilePath(getActivity(), "" + structures.get(position).getColumnValue());
                                        FileUtils.openFile(getContext(), fileSavedPath);
                                    }
                                } else {
                                    currentFieldName = structures.get(position).getLabelName();
                                    openDocumentPicker();
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
            }catch (Exception ex){ex.printStackTrace();}


            try {
                // This runs after the click listeners and the earlier text and colour settings, so
                // for a valid task in stage 5 it wins: the button always reads View, delete is
                // hidden, and the button is enabled only when the saved value is non-empty.
                if (taskMetaData.isValid()) {
                    if (taskMetaData.getStage() == 5) {
                        attachFile.setText(getResources().getString(R.string.text_view));
                        deleteFile.setVisibility(View.GONE);

                        if (structures.get(position).getColumnValue() == null) {
                            attachFile.setEnabled(false);
                            attachFile.setTextColor(getResources().getColor(R.color.colorDisable));
                        } else if (structures.get(position).getColumnValue().length() != 0) {
                            attachFile.setEnabled(true);
                            attachFile.setTextColor(getResources().getColor(R.color.colorGreen));
                        } else {
                            attachFile.setEnabled(false);
                            attachFile.setTextColor(getResources().getColor(R.color.colorDisable));
                        }
                    }
                }
            }catch (Exception ex){ex.printStackTrace();}

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The scan button is enabled in stage 0 or 1, or in stage 3 only when MHere is enabled, and
     * disabled in every other stage. The click handler is attached only for a valid task.
     */
    public void setupScanButton(View formRowView, final EditText textInputBox) {
        try {
            Button scanBarcode = formRowView.findViewById(R.id.scan_barcode);
            scanBarcode.setTag(R.drawable.ic_qrcode);
            scanBarcode.setVisibility(View.VISIBLE);

            if (taskMetaData.isValid()) {
                if (taskMetaData.getStage() == 3 && taskData.isMHereEnabled()) {
                    scanBarcode.setEnabled(true);
                    scanBarcode.setBackgroundColor(getActivity().getResources().getColor(R.color.colorPrimaryDark));
                } else if (taskMetaData.getStage() == 1) {
                    scanBarcode.setEnabled(true);
                    scanBarcode.setBackgroundColor(getActivity().getResources().getColor(R.color.colorPrimaryDark));
                } else if (taskMetaData.getStage() == 0) {
                    scanBarcode.setEnabled(true);
                    scanBarcode.setBackgroundColor(getActivity().getResources().getColor(R.color.colorPrimaryDark));
                } else {
                    scanBarcode.setEnabled(false);
                    scanBarcode.setBackgroundColor(getActivity().getResources().getColor(R.color.colorDisable));
                }

                scanBarcode.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            Timber.d("scanBarcode scanBarcode");

                            QrCodeReaderBuilder builder = new QrCodeReaderBuilder();
                            builder.setContext(getActivity());
                            builder.setBeepEnabled(true);
                            builder.setVibrateEnabled(true);
                            builder.enableAutoFocus();
                            builder.enableFlash();
                            builder.setPrompt("Scanning Barcode...");
                            builder.setScanListener(new ScanLauncher.ScanListener() {
                                @Override
                                public void onScanCompleted(ScanResult scanResult) {
                                    // The scanned code becomes the field's text; its watcher stores it.
                                    if (scanResult != null && scanResult.getQRCode() != null && scanResult.getQRCode().length() > 0) {
                                        textInputBox.setText(scanResult.getQRCode());
                                    }
                                }
                            });
                            builder.build().start();

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Puts the audio row with this view group id back into its empty record state. The chronometer
     * looked up here belongs to that row, not the fragment's player chronometer.
     */
    @Override
    public void showRecordState(int view_group_id) {
        try {
            Timber.d("deleteAudio    2222  view_group_id " + view_group_id);

            showPlaying();

            View mainGroup = containerLayout.findViewById(view_group_id);

            Button btn_record = mainGroup.findViewById(R.id.btn_record);
            Button btn_delete = mainGroup.findViewById(R.id.btn_delete);
            LinearLayout imageLayout = mainGroup.findViewById(R.id.imageLayout);
            Chronometer chronometer = mainGroup.findViewById(R.id.chronometer);
            btn_record.setText(getString(R.string.text_record));
            btn_record.setTextColor(getResources().getColor(R.color.colorGreen));
            btn_delete.setVisibility(View.GONE);
            // Kept separate so that a row without a chronometer still gets its background reset.
            try {
                chronometer.setVisibility(View.GONE);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            imageLayout.setBackgroundColor(getResources().getColor(R.color.colorGreyImageBG));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Switches the player panel to the line-bar visualizer and starts timing playback from zero.
     */
    @Override
    public void showPlayer(MediaPlayer mediaPlayer) {
        try {
            isPlaying = true;
            play_seekBar_layout.setVisibility(View.GONE);
            visualizer.setVisibility(View.VISIBLE);
            audio_visualizer.setVisibility(View.GONE);

            // A failure while setting up the visualizer is contained here, so the chronometer and
            // buttons are still set up.
            try {
                visualizer.setColor(Color.parseColor(audioDataModel.getPrimaryDarkColor()));
                visualizer.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                visualizer.setDensity(70);
                visualizer.setPlayer(mediaPlayer);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            chronometerOffset = 0;
            // The base is set to the current elapsed time so the display starts at 00:00, matching
            // the reset offset.
            chronometer.setBase(SystemClock.elapsedRealtime());
            chronometer.start();
            chronometer.setTextColor(Color.parseColor(audioDataModel.getPrimaryDarkColor()));

            btn_pause.setText(getText(R.string.text_pause) + "");
            btn_pause.setTextColor(getResources().getColor(R.color.colorPurple));
            btn_pause.setVisibility(View.VISIBLE);
            btn_stop.setText(getResources().getString(R.string.text_stop) + "");
            btn_stop.setEnabled(true);
            btn_stop.setTextColor(getResources().getColor(R.color.colorRed));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /*
     * Fragment that builds dynamic form fields as cards in containerLayout and reacts to presenter
     * callbacks. Each card's id is the field's viewGroupId, so later dependency updates can find it.
     */

    /**
     * Builds a two-pin slider card for structures[columnIndex]. Any exception leaves the card
     * partly built instead of ending the form.
     */
    @Override
    public void showSliderState(int columnIndex) {
        try {
            // Set before anything is built, so it stays true even if building the card fails.
            viewsAdded = true;
            ViewGroup rangeBarContainer = addCardContainer();

            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.interface_rang_bar_multi, null);
            rangeBarContainer.addView(view);

            // Dependency callbacks find this card by this id through containerLayout.findViewById.
            rangeBarContainer.setId(structures.get(columnIndex).getViewGroupId());

            TextView minValue = view.findViewById(R.id.minValue);
            TextView maxValue = view.findViewById(R.id.maxValue);
            TextView textLabel = view.findViewById(R.id.text_label);
            textLabel.setText(DeviceUtils.capitalize
                    (structures.get(columnIndex).getLabelName()));

            try {
                TextView textError = view.findViewById(R.id.text_error);
                if (structures.get(columnIndex).hasInfo()) {
                    textError.setVisibility(View.VISIBLE);
                    textError.setText("" + structures.get(columnIndex).getInfo());
                    textError.setTextColor(getResources().getColor(R.color.colorLabel));
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }

            // Field Icons
            updateFieldIcons(columnIndex, view, null);

            // The disabled flag applies first, so the add-contact check below can override it.
            if (structures.get(columnIndex).isDisabled()) {
                activityPresenter.setViewsEnabled(rangeBarContainer, false);
            }
            else {
                activityPresenter.setViewsEnabled(rangeBarContainer, true);
            }

            // Opened from add-contact: keep the views editable
            try {
                // When the fragment is opened with ResultFor = "FromAddContact", the card stays
                // editable even if the field is disabled.
                Bundle bundle = arguments;
                if (bundle != null) {
                    String valuesFrom = bundle.getString("ResultFor");
                    if (valuesFrom != null) {
                        if (valuesFrom.equalsIgnoreCase("FromAddContact")) {
                            activityPresenter.setViewsEnabled(rangeBarContainer, true);
                        }
                    }
                }
            }
            catch (Exception exception) {
                exception.printStackTrace();
            }

            // Spacing follows visibility, so a hidden card leaves no gap.
            if (structures.get(columnIndex).isVisible()) {
                // Show viewGroup and add margin
                rangeBarContainer.setVisibility(View.VISIBLE);
                addVerticalSpacing(rangeBarContainer);
            }
            else {
                // Hide viewGroup and neutralize margin
                rangeBarContainer.setVisibility(View.GONE);
                removeVerticalSpacing(rangeBarContainer);
            }

            RangeBar rangeBar = (RangeBar) view.findViewById(R.id.rangebar);

            // The bounds arrive as strings. An empty or absent bound hides its label and leaves
            // the bar's default tick on that side.
            if (structures.get(columnIndex).getMaxLength() != null &&
                    !structures.get(columnIndex).getMaxLength().isEmpty()) {
                float maxVal = Float.parseFloat(structures.get(columnIndex).getMaxLength());

                rangeBar.setTickEnd(maxVal);
                maxValue.setText("" + maxVal);
            }
            else {
                maxValue.setVisibility(View.GONE);
            }

            if (structures.get(columnIndex).getMinLength() != null &&
                    !structures.get(columnIndex).getMinLength().isEmpty()) {
                float minVal = Float.parseFloat(structures.get(columnIndex).getMinLength());

                rangeBar.setTickStart(minVal);
                minValue.setText("" + minVal);
            }
            else {
                minValue.setVisibility(View.GONE);
            }

            // The concatenation turns a null column value into the text "null". That text fails to
            // parse, the catch below swallows it, and the pins keep their defaults.
            String referenceValue = "" + structures.get(columnIndex).getColumnValue();
            if (referenceValue != null) {
                try {
                    if (!referenceValue.isEmpty()) {
                        // "a,b" places both pins, e.g. "20,60" puts them at 20.0 and 60.0. A value
                        // like "5," has no second element, and the exception is caught.
                        if (referenceValue.contains(",")) {
                            String[] valuesString = referenceValue.split(",");
                            float minVal = Float.parseFloat(valuesString[0]);
                            float maxVal = Float.parseFloat(valuesString[1]);

                            rangeBar.setRangePinsByValue(minVal, maxVal);
                            maxValue.setText("" + maxVal);
                            minValue.setText("" + minVal);
                        }
                        else {
                            // A single value is the right pin. The left pin comes from the min
                            // label, which holds the parsed minLength. For example, minLength "10"
                            // and value "40" give pins 10.0 and 40.0. With no minLength it starts
                            // at 0.
                            float maxVal = Float.parseFloat(referenceValue);
                            float minVal = 0;

                            try {
                                if (minValue.getText().toString().length() != 0) {
                                    minVal = Float.parseFloat(minValue.getText().toString());
                                }
                            }
                            catch (Exception e) {
                                e.printStackTrace();
                            }

                            rangeBar.setRangePinsByValue(minVal, maxVal);
                            maxValue.setText("" + maxVal);
                        }
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Each pin move writes "left,right" into both the structure and fieldValues under the
            // column name. fieldValues must be set before the user drags.
            rangeBar.setOnRangeBarChangeListener(new RangeBar.OnRangeBarChangeListener() {
                @Override
                public void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex,
                              int rightPinIndex, String leftPinValue, String rightPinValue) {
                    try {
                        Timber.d("Rangebar value multu " + leftPinValue + "  " + rightPinValue);
                        String rangeBarValues = "" + leftPinValue.concat(",")
                                .concat(rightPinValue);
                        minValue.setText("" + leftPinValue);
                        maxValue.setText("" + rightPinValue);
                        // Both labels are shown after a drag, even when a missing bound hid them
                        // earlier.
                        minValue.setVisibility(View.VISIBLE);
                        maxValue.setVisibility(View.VISIBLE);
                        structures.get(columnIndex).setColumnValue(""
                                + rangeBarValues);
                        fieldValues.put(structures.get(columnIndex).getColumnName(),
                                rangeBarValues + "");

                        // Propagate the change to dependent fields
                        if (structures.get(columnIndex).hasDependency()) {
                            activityPresenter.performDependency(structures.get(columnIndex));
                        }
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        catch (IllegalStateException exception) {
            exception.printStackTrace();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showLayoutState(int viewGroupId) {
        try {
            Timber.d("performDependency enableViewOnDependency");
            View viewToEnable = containerLayout.findViewById(viewGroupId);
            if (viewToEnable != null) {
                activityPresenter.setViewsEnabled(viewToEnable, true);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showAmplitude(int amplitude) {
        try {
            // Redraws after every sample, so each amplitude shows up right away.
            audio_visualizer.addSample(amplitude);
            audio_visualizer.invalidate();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showFieldStructure(ActivityStructure fieldStructure) {
        try {
            Timber.d("performDependency hideViewOnDependency");
            View viewToHide = containerLayout.findViewById(fieldStructure.getViewGroupId());
            if (viewToHide != null) {
                activityPresenter.showAndHideViewAndChildren(fieldStructure, viewToHide, View.GONE);
                viewToHide.setVisibility(View.GONE);
                // Spacing is removed only for these interface types. Cards of other types keep
                // their margin while hidden.
                if (fieldStructure.getInterfaceType().equalsIgnoreCase("radio_boxes") ||
                        fieldStructure.getInterfaceType().equalsIgnoreCase("collection_search") ||
                        fieldStructure.getInterfaceType().equalsIgnoreCase("address_multi_line") ||
                        fieldStructure.getInterfaceType().equalsIgnoreCase("name_multi_line") ||
                        fieldStructure.getInterfaceType().equalsIgnoreCase("image_portrait") ||
                        fieldStructure.getInterfaceType().equalsIgnoreCase("image_landscape") ||
                        fieldStructure.getInterfaceType().equalsIgnoreCase("sign_portrait") ||
                        fieldStructure.getInterfaceType().equalsIgnoreCase("sign_landscape") ||
                        fieldStructure.getInterfaceType().equalsIgnoreCase("checkboxes") ||
                        fieldStructure.getInterfaceType().equalsIgnoreCase("drop_down") ||
                        fieldStructure.getInterfaceType().equalsIgnoreCase("nested_drop_down") ||
                        fieldStructure.getInterfaceType().equalsIgnoreCase("radio_boxes") ||
                        fieldStructure.getInterfaceType().equalsIgnoreCase("audio") ||
                        fieldStructure.getInterfaceType().equalsIgnoreCase("single_slider") ||
                        fieldStructure.getInterfaceType().equalsIgnoreCase("multi_slider") ||
                        fieldStructure.getInterfaceType().equalsIgnoreCase("address_location") ||
                        fieldStructure.getInterfaceType().equalsIgnoreCase("rating") ||
                        fieldStructure.getInterfaceType().equalsIgnoreCase("bio") ||
                        fieldStructure.getInterfaceType().equalsIgnoreCase("doc_scan")) {
                    Timber.d("performDependency hideViewOnDependency radio search");
                    removeVerticalSpacing(((ViewGroup) viewToHide));
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showFilePath(String audioFilePath) {
        // Only stores the path. Nothing here reads it.
        this.audioFilePath = audioFilePath;
    }

    /*
     * Form screen that receives the results of the child activities it starts and sorts them by
     * request code. Most branches read data without checking resultCode, so a cancelled child with
     * null data throws inside its try block and the result is dropped.
     */

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Timber.d("on activity result code " + resultCode + "requestCode  " + requestCode);

        // Image or signature capture. The order matters: show the image, record the value, save
        // the media row, then run dependencies. A throw at any step skips every later step.
        if (requestCode == AppConstants.requestCode100) {
            try {
                Timber.d("on activity result data " + data);
                CameraSettings cameraSettings = data.getParcelableExtra(AppConstants.paramKey);
                String image_name = cameraSettings.getImagePath();
                Timber.d("onactivity result data image_name " + image_name);

                imagePath = FileUtils.getInternalFilePath(getActivity(), image_name);
                String cardId = cameraSettings.getCardId();
                String col_name = cameraSettings.getColName();
                // A non-numeric card id throws here, and the whole capture result is dropped.
                int id = Integer.parseInt(cardId);

                Timber.d("layoutgroup on activity id  " + id + " colname " + col_name + "  path " + imagePath);

                Bitmap bitmap = activityPresenter.getBitmapFromFile(imagePath);
                try {
                    // The indicator is hidden only when the file gives a bitmap. Otherwise it
                    // stays visible.
                    for (String key : fieldValues2.keySet()) {
                        if (key.equalsIgnoreCase(col_name)) {
                            String fieldName = fieldValues2.get(key);

                            LinearLayout group_mainView = containerLayout.findViewById(id);
                            View imageParentView = group_mainView.findViewById(R.id.progress_indicator);
                            ProgressBar progressBar = (ProgressBar) imageParentView;
                            progressBar.setVisibility(View.VISIBLE);

                            if (bitmap != null) {
                                bitmap = activityPresenter.stampBitmap(bitmap, coordinates, locationProvider, image_name, fieldName, cameraSettings);
                                progressBar.setVisibility(View.GONE);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                ImageView imageView = null;
                try {
                    // The accessId1 orientation takes the portrait binding. Otherwise landscape
                    // with CENTER_CROP. The interface type only picks the retake or reclick label.
                    if (cameraSettings.getCameraOrientation().equalsIgnoreCase(FormConstants.accessId1)) {
                        //portrait
                        if (cameraSettings.getInterfaceType().equalsIgnoreCase("sign_portrait")) {
                            imageView = bindPortraitView(id, 0, 0, getResources().getString(R.string.text_retake));
                        } else {
                            imageView = bindPortraitView(id, 0, 0, getResources().getString(R.string.text_reclick));
                        }
                    } else {
                        if (cameraSettings.getInterfaceType().equalsIgnoreCase("sign_landscape")) {
                            imageView = bindCaptureButtons(0, id, getResources().getString(R.string.text_retake));
                            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        } else {
                            imageView = bindCaptureButtons(0, id, getResources().getString(R.string.text_reclick));
                            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        }
                    }
                    imageView.setTag(R.drawable.ic_interface_default_signature);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The view is filled from a fresh read of imagePath, not from the stamped bitmap
                // held in memory.
                bitmap = activityPresenter.getBitmapFromFile(imagePath);
                if (bitmap != null) {
                    // If binding failed above, imageView is still null. This throws, and the value
                    // and media row below are not recorded.
                    imageView.setImageBitmap(bitmap);
                }
                Timber.d("before imagesArray " + capturedValues);
                Timber.d("col_name ---- " + col_name + "  path  " + imagePath + "image name " + image_name);
                capturedValues.put(col_name, image_name);
                Timber.d("imagesArray " + capturedValues);

                // Looked up by label, not by column name. An unknown label throws before the media
                // row is saved.
                ActivityStructure activityStructure = structureByLabel.get(cameraSettings.getLabelName());
                activityStructure.setColumnValue(image_name);
                fieldValues.put(col_name, image_name + "");


                TaskMedia taskMedia = new TaskMedia();
                // One row id per task and column. With task unq_id "T42" and column "photo" it is
                // "T42_photo", and a retake of the same column gives the same id.
                taskMedia.setRow_unq_id(taskMetaData.getUnq_id() + "_" + col_name);
                taskMedia.setTask_unq_id(taskMetaData.getUnq_id());
                taskMedia.setForm_id(taskMetaData.getForm_id());
                taskMedia.setCol_name(col_name);
                taskMedia.setCol_value(imagePath);
                Timber.d("interfacetype 000000  " + cameraSettings.getInterfaceType());
                taskMedia.setInterface_type(cameraSettings.getInterfaceType());
                activityPresenter.saveTaskMedia(taskMedia);

                // Runs after setColumnValue, so dependency rules see the newly captured value.
                if (activityStructure.hasDependency()) {
                    // check dependency
                    activityPresenter.performDependency(activityStructure);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }


        } else if (requestCode == 10001) {
            try {
                ArrayList<VoiceTextItem> voiceTextItems = data.getParcelableArrayListExtra(AppConstants.paramKey);
                for (int i = 0; i < voiceTextItems.size(); i++) {
                    try {
                        View view = containerLayout.findViewById(viewIds.get(voiceTextItems.get(i).getName()));
                        try {
                            EditText editText = (EditText) view;
                            editText.setText("" + voiceTextItems.get(i).getDescription());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        } else if (requestCode == AppConstants.requestCode1001) {
            try {
                String name = ((CameraSettings) data.getParcelableExtra(AppConstants.paramKey)).getImagePath();
                Timber.d("onActivityResult image-name " + name);

                Intent intent = new Intent(getActivity(), ProcessOCRImage.class);
                intent.putExtra(AppConstants.paramKey, name + "");
                startActivityForResult(intent, AppConstants.requestCode1002);

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (requestCode == AppConstants.requestCode1002) {
            try {
                String ocr_data = data.getStringExtra(AppConstants.paramKey);
                Timber.d("onActivityData  activityyy " + ocr_data);

                // Both OCR and QR results must be a JSON array. The second argument tags the
                // source for bindCollectionData.
                JSONArray jsonArray = new JSONArray(ocr_data);
                bindCollectionData(jsonArray, "OCR");

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == AppConstants.requestCode1007) {
            try {
                String qr_code_data = data.getStringExtra(AppConstants.paramKey);
                Timber.d("onActivityData process " + qr_code_data);
                try {

                    JSONArray jsonArray = new JSONArray(qr_code_data);
                    bindCollectionData(jsonArray, "QR");

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        } else if (requestCode == AppConstants.requestCode102) {
            try {
                CameraSettings cameraSettings = data.getParcelableExtra(AppConstants.paramKey);
                if (!cameraSettings.getAcknowledgementStatus().equalsIgnoreCase(getString(R.string.text_signature_cancel))) {
                    try {
                        Intent intent;
                        if (cameraSettings.getCameraOrientation().equalsIgnoreCase(FormConstants.accessId1)) {
                            intent = new Intent(getActivity(), SignaturePortrait.class);
                        } else {
                            intent = new Intent(getActivity(), SignatureLandscape.class);
                        }
                        // Sends the fragment's cameraSettings field. Only the orientation comes
                        // from the settings just returned.
                        intent.putExtra(AppConstants.paramKey, this.cameraSettings);
                        startActivityForResult(intent, AppConstants.requestCode100);
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        } else if (requestCode == AppConstants.requestCode101) {
            try {
                JSONObject jsonObject = null;
                if (data != null) {
                    try {
                        jsonObject = new JSONObject(data.getStringExtra(AppConstants.paramKey));
                        Timber.d("colection searched data *******  " + jsonObject);
                        if (formsMetaData.getForm_settings().get(0).getGeneral().getCollection() != null) {
                            for (int i = 0; i < formsMetaData.getForm_settings().get(0).getGeneral().getCollection().size(); i++) {
                                Timber.d("colection *******  " + pendingKey);
                                Timber.d("colection canname *******  " + formsMetaData.getForm_settings().get(0).getGeneral().getCollection().get(i).getCanonical_name());
                                if (pendingKey.equalsIgnoreCase(formsMetaData.getForm_settings().get(0).getGeneral().getCollection().get(i).getCanonical_name())) {
                                    //binding
                                    try {
                                        if (formsMetaData.getForm_settings().get(0).getGeneral().getCollection().get(i).getShow_collection_on_success() != null
                                                && formsMetaData.getForm_settings().get(0).getGeneral().getCollection().get(i).getShow_collection_on_success().length() != 0) {
                                            bindCollectionData(formsMetaData.getForm_settings().get(0).getGeneral().getCollection().get(i).getShow_collection_on_success()
                                                    , formsMetaData.getForm_settings().get(0).getGeneral().getCollection().get(i).getShow_collection_on(), false);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    break;
                                }
                            }

                        }
                        try {
                            // save the searched Data
                            CollectionSearchedData collectionSearchedData = new CollectionSearchedData();
                            // Task unq_id and pendingKey are joined with no separator. For
                            // example, "T42" and "customer" give "T42customer".
                            String row_unq_id = taskMetaData.getUnq_id().concat(pendingKey);
                            collectionSearchedData.setTask_unq_id(taskMetaData.getUnq_id());
                            collectionSearchedData.setColl_unq_id(row_unq_id);
                            collectionSearchedData.setCanonical_name(pendingKey);
                            // A result without "id" throws here. Visibility has already been
                            // applied but nothing is saved.
                            collectionSearchedData.setId(jsonObject.getString("id"));
                            activityPresenter.saveCollectionSearchedData(collectionSearchedData);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // no search result came back: apply the "on failed" visibility
                    if (formsMetaData.getForm_settings().get(0).getGeneral().getCollection() != null) {
                        for (int i = 0; i < formsMetaData.getForm_settings().get(0).getGeneral().getCollection().size(); i++) {
                            Timber.d("colection *******  " + pendingKey);
                            Timber.d("colection canname *******  " + formsMetaData.getForm_settings().get(0).getGeneral().getCollection().get(i).getCanonical_name());
                            if (pendingKey.equalsIgnoreCase(formsMetaData.getForm_settings().get(0).getGeneral().getCollection().get(i).getCanonical_name())) {
                                //binding
                                try {
                                    if (formsMetaData.getForm_settings().get(0).getGeneral().getCollection().get(i).getShow_collection_on_failed() != null
                                            && formsMetaData.getForm_settings().get(0).getGeneral().getCollection().get(i).getShow_collection_on_failed().length() != 0) {
                                        bindCollectionData(formsMetaData.getForm_settings().get(0).getGeneral().getCollection().get(i).getShow_collection_on_failed()
                                                , formsMetaData.getForm_settings().get(0).getGeneral().getCollection().get(i).getShow_collection_on(), true);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;
                            }
                        }
                    }

                }

                // Called on both paths. jsonObject is null when no data came back or the JSON
                // failed to parse.
                collectCollectionValues(jsonObject, false);
            } catch (Exception e) {
                e.printStackTrace();
            }


        } else if (requestCode == 99) {
            try {
                Timber.d("onActivity data " + data);
                // A missing intent or a missing ekyc_reponse extra ends handling quietly.
                if (data == null)
                    return;
                String ekyc_reponse = data.getStringExtra("ekyc_reponse");
                if (ekyc_reponse == null)
                    return;
                JSONObject ekyc_responseObject = new JSONObject(ekyc_reponse);
                Timber.d("ekyc_reponse  response  " + ekyc_responseObject);
                String stringResponse = data.getStringExtra(AppConstants.paramKey);


            } catch (JSONException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == AppConstants.requestCode105) {
            try {
                audioDataModel = data.getParcelableExtra(AppConstants.paramKey);
                updateAudioControls(audioDataModel);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == 2001) {
            try {
                Timber.d("resultBack******* " + data.getStringExtra("param"));
                bindScannedDocument(data.getStringExtra("param"));
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (requestCode == 42 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                try {
                    Uri targetUri = data.getData();
                    String fileExtention = FileUtils.getFileExtension(getContext(), targetUri);

                    ActivityStructure activityStructure = structureByLabel.get(currentFieldName);
                    Timber.d("file types " + activityStructure.getFileTypes());


                    // A null or empty type list accepts any file. Otherwise the extension must be
                    // an exact, case-sensitive member of the list.
                    if (activityStructure.getFileTypes() != null) {
                        if (activityStructure.getFileTypes().size() != 0) {
                            // Specific file formats
                            // verify if file is supported
                            if (activityStructure.getFileTypes().contains(fileExtention)) {
                                // save attachment
                                String Id = taskMetaData.getId() + "-" + taskMetaData.getState();
                                activityPresenter.saveAttachment(targetUri, activityStructure.getColumnName(), Id);
                            } else {
                                showError(getString(R.string.file_not_supported_error));
                            }
                        } else {
                            // all formats
                            // Save Attachment
                            String Id = taskMetaData.getId() + "-" + taskMetaData.getState();
                            activityPresenter.saveAttachment(targetUri, activityStructure.getColumnName(), Id);
                        }
                    } else {
                        // Any format
                        // Save Attachment
                        String Id = taskMetaData.getId() + "-" + taskMetaData.getState();
                        activityPresenter.saveAttachment(targetUri, activityStructure.getColumnName(), Id);
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == AppConstants.requestCode1000 && resultCode == Activity.RESULT_OK) {
            try {
                String message = "readFromNFC: on activity result ******** " + data.getStringExtra(AppConstants.param1Key);
                String ekyc_response = data.getStringExtra(AppConstants.param1Key);
                showNfcValue(ekyc_response);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (requestCode == 369 && resultCode == Activity.RESULT_OK) {
            onVideoCaptured(data);
        } else if (requestCode == AppConstants.requestCode1004 && resultCode == Activity.RESULT_OK) {
            try {


                String value = data.getStringExtra("param");
                int id = data.getIntExtra("param3", 0);
                EditText editText = containerLayout.findViewById(id);
                editText.setText("" + value);
                editText.requestFocus();
                try {
                    // Only a non-blank value hides the verify button and clears the flag on the
                    // pending structure.
                    if (value.trim().length() != 0) {
                        Timber.d("setvalue and btn visibility gone if");
                        int rv_id = data.getIntExtra("param4", 0);
                        View container = containerLayout.findViewById(rv_id);
                        Button btn_verify = container.findViewById(R.id.btn_verify);
                        btn_verify.setVisibility(View.GONE);
                        // The button is already hidden when this runs, so an out-of-range
                        // pendingCount leaves the flag unchanged but the button gone.
                        structures.get(pendingCount).setVisibleBtnAdharhHashVerify(false);
                        btn_verify.setTag(R.string.btn_hash_verify);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }


    @Override
    public void showPaused() {
        try {
            btn_pause.setText(getResources().getString(R.string.text_unpause));
            // With base 10000 and now 25000 this stores -15000. Adding it to elapsedRealtime() on
            // resume restores the 15 s reading.
            chronometerOffset = chronometer.getBase() - SystemClock.elapsedRealtime();
            chronometer.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    int fieldPosition;

    @Override
    public void showStopped() {
        try {
            // isPlaying is set true here on stop and false in showPlaying; code reading it has to
            // follow that meaning.
            isPlaying = true;
            // Base minus now is minus the elapsed time. Example: base set at 10,000 ms and stopped
            // at 25,000 ms gives -15,000, so a base of now - 15,000 keeps the display frozen at
            // 00:15.
            chronometerOffset = chronometer.getBase() - SystemClock.elapsedRealtime();
            chronometer.stop();
            Timber.d("total_time_duration *******  " + audioId);
            // A zero audioId means no duration has been stored yet. The first stop records the
            // offset as the recording length and persists it; later stops reuse the stored length
            // so the shown time does not change.
            if (audioId == 0) {
                audioId = chronometerOffset;
                chronometer.setBase(SystemClock.elapsedRealtime() + chronometerOffset);
                Timber.d("total_time_duration temp  *******  " + (SystemClock.elapsedRealtime() + chronometerOffset));
                Timber.d("total_time_duration total_time_duration  *******  " + audioId);
                Timber.d("total_time_duration *******  " + chronometer.getBase());
                // The duration is saved against the task and column of the current audio model, so
                // audioDataModel must be set before a stop is reported.
                audioPresenter.updateFileSize(audioDataModel.getTaskUnqId(), audioDataModel.getColName(), audioId);
            } else {
                Timber.d("total_time_duration elsee  *******  " + audioId);
                // Rebuilds the base from the stored length, so the chronometer shows the recorded
                // duration rather than the time since the last start.
                chronometer.setBase(SystemClock.elapsedRealtime() + audioId);
            }
            chronometer.setTextColor(Color.parseColor(audioDataModel.getPrimaryDarkColor()));
            btn_pause.setText(getText(R.string.text_play) + "");
            btn_pause.setTextColor(getResources().getColor(R.color.colorGreen));
            btn_pause.setVisibility(View.VISIBLE);
            // At stage 5 the delete button stays disabled; every other stage allows deleting the
            // recording.
            if (audioDataModel.getStage() == 5) {
                btn_stop.setEnabled(false);
                btn_stop.setTextColor(getResources().getColor(R.color.colorDisable));
            } else {
                btn_stop.setEnabled(true);
                btn_stop.setTextColor(getResources().getColor(R.color.colorRed));
            }
            btn_stop.setText(getResources().getString(R.string.text_delete) + "");
            try {
                // The model is updated in its own try, so a failure here leaves the button changes
                // above in place.
                updateAudioModel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void showPageCount(final int position) {
        try {
            // viewsAdded is set by fields that open their own card. The next inline field must
            // then open a new shared card instead of joining the previous field's card.
            if (viewsAdded) {
                currentGroup = addCardContainer();
                addVerticalSpacing(currentGroup);
                viewsAdded = false;
            }
            // Inflating Layout for location input
            LayoutInflater inflater = (LayoutInflater) getActivity()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            @SuppressLint("ViewHolder") View radioView = inflater.inflate(R.layout.interface_location, null);
            // Relies on currentGroup holding a card opened by an earlier field when viewsAdded is
            // false.
            currentGroup.addView(radioView);
            // The structure's view group id is what showActivityStructure looks up to show this
            // field again on a dependency.
            radioView.setId(structures.get(position).getViewGroupId());
            final TextInputLayout input_layout_radio = radioView.findViewById(R.id.text_input_layout);
            final EditText locationText = radioView.findViewById(R.id.et_current_location);
            locationText.addTextChangedListener(new FieldTextWatcher(position, "", locationText, input_layout_radio));
            locationText.setId(View.generateViewId());
            // Keyed by label text, so two fields with the same label keep only the last id.
            viewIds.put(structures.get(position).getLabelName() + "", locationText.getId());
            bindFocusListeners(locationText, position, "", input_layout_radio);
            input_layout_radio.setHint(DeviceUtils.capitalize(structures.get(position).getLabelName()));
            locationText.setText(structures.get(position).getColumnValue());
            if (structures.get(position).isDisabled()) {
                activityPresenter.setViewsEnabled(radioView, false);
            } else {
                activityPresenter.setViewsEnabled(radioView, true);
            }
            if (structures.get(position).isVisible()) {
                radioView.setVisibility(View.VISIBLE);
            } else {
                radioView.setVisibility(View.GONE);
            }
            updateFieldIcons(position, radioView, input_layout_radio);
            enableLayoutIfFromContact(input_layout_radio);
            RelativeLayout rel_layout_location = radioView.findViewById(R.id.rel_layout_location);
            rel_layout_location.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Before onboarding is done no location is fetched; a fixed "0.0,0.0" is
                    // written and the field is locked.
                    if (mPrefsDataManager.isOnboardingDone()) {
                        // With location off the user is sent to the system location settings and
                        // nothing is written; tapping again retries.
                        if (LocationUtils2.isGpsEnabledForTag(LocationUtils2.LOCATION_PERMISSION, getActivity().getApplicationContext())) {
                            showLoading();
                            new GeoLocationTracker(getActivity().getApplicationContext(), new LocationCallback() {
                                @Override
                                public void onLocationResult(LocationTrackingRequest locationTrackingRequest) {
                                    hideLoading();
                                    // A null result only hides the loader and leaves the field
                                    // editable.
                                    if (locationTrackingRequest != null) {
                                        // Stored as "latitude,longitude". The field is then
                                        // disabled so the fetched value cannot be edited by hand.
                                        locationText.setText(locationTrackingRequest.getLatitude().concat(",").concat(locationTrackingRequest.getLongitude()) + "");
                                        locationText.setEnabled(false);
                                    }
                                }
                            }).onResume();
                        } else {
                            try {
                                startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        locationText.setText("0.0,0.0");
                        locationText.setEnabled(false);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void showPageIndex(final int position) {
        try {
            // Checkboxes always get their own card, so the next inline field must start a new one.
            viewsAdded = true;
            ViewGroup cardViewLayout = addCardContainer();
            LayoutInflater inflater = (LayoutInflater) getActivity()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            @SuppressLint("ViewHolder") View view = inflater.inflate(R.layout.interface_checkbox, null);
            cardViewLayout.addView(view);
            // The id goes on the card rather than the inflated view, so a dependency lookup shows
            // or hides the whole card.
            cardViewLayout.setId(structures.get(position).getViewGroupId());
            TextView labelText = view.findViewById(R.id.text_label);
            labelText.setText(DeviceUtils.capitalize(structures.get(position).getLabelName()));
            try {
                TextView text_help = view.findViewById(R.id.text_error);
                if (structures.get(position).hasInfo()) {
                    text_help.setVisibility(View.VISIBLE);
                    text_help.setText(structures.get(position).getInfo() + "");
                    text_help.setTextColor(getActivity().getResources().getColor(R.color.colorLabel));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            updateFieldIcons(position, view, null);
            if (structures.get(position).isVisible()) {
                cardViewLayout.setVisibility(View.VISIBLE);
                addVerticalSpacing(cardViewLayout);
            } else {
                cardViewLayout.setVisibility(View.GONE);
                removeVerticalSpacing(cardViewLayout);
            }
            final LinearLayout checkboxContainer = view.findViewById(R.id.lnr_checkbox_container);
            // The stored value is a comma-joined list. Each option whose text matches any part,
            // ignoring case, starts checked.
            String[] selectedStringArray = (structures.get(position).getColumnValue() + "").split(",");
            for (int i = 0; i < structures.get(position).getSelectionOptions().size(); i++) {
                CheckBox checkBox = new CheckBox(getActivity());
                checkBox.setId(View.generateViewId());
                checkBox.setText(structures.get(position).getSelectionOptions().get(i) + "");
                try {
                    for (String s : selectedStringArray) {
                        if (s.equalsIgnoreCase(structures.get(position).getSelectionOptions().get(i) + "")) {
                            Timber.d("colvalue selected_value " + s);
                            checkBox.setChecked(true);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The listener is attached only after the initial setChecked, so pre-checking
                // stored values does not write back or run dependencies.
                checkboxContainer.addView(checkBox);
                checkBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        String colvalue = "";
                        try {
                            // Rebuilds the whole value from every child in order rather than
                            // applying the one change. Example: with A and C checked the value
                            // becomes "A,C".
                            for (int i = 0; i < checkboxContainer.getChildCount(); i++) {
                                View childView = checkboxContainer.getChildAt(i);
                                // Every child of the container is assumed to be a CheckBox; any
                                // other view ends in the catch and nothing is saved.
                                CheckBox checkBox = (CheckBox) childView;
                                if (checkBox.isChecked()) {
                                    colvalue = colvalue.concat(((CheckBox) childView).getText() + "").concat(",");
                                    Timber.d("colvalue " + colvalue);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                        try {
                            // Removes the trailing comma. With nothing checked the value stays "".
                            if (colvalue.length() != 0) {
                                colvalue = colvalue.substring(0, colvalue.lastIndexOf(","));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            // The structure and fieldValues are both updated, so a later read
                            // through either one sees the same selection.
                            structures.get(position).setColumnValue(colvalue + "");
                            fieldValues.put(structures.get(position).getColumnName(), colvalue + "");
                            if (structures.get(position).hasDependency()) {
                                activityPresenter.
                                        performDependency(structures.get(position));
                            }
                            try {
                                // handleStructureClick runs only after data has loaded, so changes
                                // made while the form is being built do not trigger it.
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
            }
            // Disabling Views if required
            if (structures.get(position).isDisabled()) {
                activityPresenter.setViewsEnabled(view, false);
            } else {
                activityPresenter.setViewsEnabled(view, true);
            }
            try {
                // When opened from add-contact the field is re-enabled even if the structure marks
                // it disabled.
                if (arguments != null) {
                    String ResultFor = arguments.getString("ResultFor");
                    if (ResultFor != null) {
                        if (ResultFor.equalsIgnoreCase("FromAddContact")) {
                            activityPresenter.setViewsEnabled(view, true);
                        }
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
                activityPresenter.showAndHideViewAndChildren(structure, view, 0);
                view.setVisibility(View.VISIBLE);
                // These types are built in their own card, so showing one again also restores its
                // spacing. The cast to ViewGroup depends on that.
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
                    addVerticalSpacing((ViewGroup) view);
                }
                // Showing a field can in turn show or hide fields that depend on it.
                if (structure.hasDependency()) {
                    activityPresenter.performDependency(structure);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showPlaying() {
        try {
            Timber.d("deleteAudio    ");
            // Returns the controls to the record state: the chronometer goes back to zero and both
            // visualizers are hidden.
            isPlaying = false;
            updateAudioModel();
            btn_pause.setText(getString(R.string.text_record));
            btn_pause.setTextColor(getResources().getColor(R.color.colorGreen));
            btn_stop.setVisibility(View.GONE);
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
        MaterialMenuInflater icon = MaterialMenuInflater.with(getActivity());
        icon.setDefaultColor(Color.parseColor("#ffffff"));
        icon.inflate(R.menu.menu_dynamic_form, menu);
        try {
            // The comment item is hidden if reading the setting fails.
            if (formData.isAllowComments()) {
                menu.findItem(R.id.comment).setVisible(true);
            } else {
                menu.findItem(R.id.comment).setVisible(false);
            }
        } catch (Exception e) {
            menu.findItem(R.id.comment).setVisible(false);
        }
        try {
            refreshItem = menu.findItem(R.id.reset);
            commentItem = menu.findItem(R.id.comment);
            imageFilterItem = menu.findItem(R.id.configure_ocr);
            optionsMenuItem = menu.findItem(R.id.voice_input);
        } catch (Exception e) {
        }
        try {
            // The OCR/QR item is shown only when some field uses OCR or a QR code, and hidden on
            // any failure.
            boolean isOCRAllowed = activityPresenter.hasOcrOrQrCode();
            Timber.d("isOCRAllowed flag  " + isOCRAllowed);
            if (isOCRAllowed) {
                imageFilterItem.setVisible(true);
            } else {
                imageFilterItem.setVisible(false);
            }
        } catch (Exception e) {
            imageFilterItem.setVisible(false);
        }
        try {
            // The voice-input item appears only when some field takes audio input.
            if (activityPresenter.isAudioForFields()) {
                optionsMenuItem.setVisible(true);
            } else {
                optionsMenuItem.setVisible(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            optionsMenuItem.setVisible(false);
        }
    }

    @Override
    public void showSubmitState(final int position) {
        try {
            View numerView;
            // Same card rule as the location field: a field that had its own card forces a new
            // shared card here.
            if (viewsAdded) {
                currentGroup = addCardContainer();
                addVerticalSpacing(currentGroup);
                viewsAdded = false;
            }
            // Inflating Layout for phone number input
            LayoutInflater inflater = (LayoutInflater) getActivity()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            numerView = inflater.inflate(R.layout.interface_number_phone, null);
            currentGroup.addView(numerView);
            numerView.setId(structures.get(position).getViewGroupId());
            final TextInputLayout input_layout_phone = numerView.findViewById(R.id.input_layout_phone);
            final TextInputLayout input_layout_area_code = numerView.findViewById(R.id.input_layout_area_code);
            final EditText et_phone = numerView.findViewById(R.id.et_phone);
            final EditText et_area_code = numerView.findViewById(R.id.et_area_code);
            // The fresh id is what viewIds maps to the label, so lookups by label reach this phone
            // EditText.
            et_phone.setId(View.generateViewId());
            viewIds.put(structures.get(position).getLabelName() + "", et_phone.getId());
            try {
                Button buttonVerify = numerView.findViewById(R.id.btn_verify);
                buttonVerify.setTag(R.string.btn_hash_verify);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                LinearLayout audio_input_layout = numerView.findViewById(R.id.audio_input_layout);
                if (structures.get(position).isAudio()) {
                    audio_input_layout.setVisibility(View.VISIBLE);
                    if (structures.get(position).getSubLabel() != null && structures.get(position).getSubLabel().length() != 0) {
                        TextView text_sub_label = numerView.findViewById(R.id.text_sub_label);
                        text_sub_label.setText(structures.get(position).getSubLabel());
                    }
                } else {
                    audio_input_layout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            bindFocusListeners(et_phone, position, "", input_layout_phone);
            input_layout_phone.setHint(DeviceUtils.capitalize(structures.get(position).getLabelName()));
            et_phone.setText(structures.get(position).getColumnValue());
            // The watcher is added after the initial setText, so filling in the stored value does
            // not pass through it.
            et_phone.addTextChangedListener(new FieldTextWatcher(position, "", et_phone, input_layout_phone));
            if (structures.get(position).isDisabled()) {
                input_layout_phone.setEnabled(false);
            } else {
                input_layout_phone.setEnabled(true);
            }
            // May re-enable the layout disabled just above when the form was opened from
            // add-contact.
            enableLayoutIfFromContact(input_layout_phone);
            if (structures.get(position).isVisible()) {
                numerView.setVisibility(View.VISIBLE);
            } else {
                numerView.setVisibility(View.GONE);
            }
            try {
                Button scan_barcode = numerView.findViewById(R.id.scan_barcode);

                // The drawable id is stored as a tag on the scan button.
                scan_barcode.setTag(R.drawable.ic_qrcode);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (structures.get(position).isBarCode()) {
                    try {
                        // The scan button is wired only for bar-code fields, and scan results go
                        // into the phone EditText.
                        setupScanButton(numerView, et_phone);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            updateFieldIcons(position, numerView, input_layout_phone);
            try {
                if (structures.get(position).isAreaCode()) {
                    input_layout_area_code.setVisibility(View.VISIBLE);
                    et_area_code.setText(structures.get(position).getAreaCodeValue() + "");
                    // The "area_code" key keeps this watcher's updates apart from the main number,
                    // which uses "". The area code is shown and tracked only when the structure
                    // asks for it.
                    et_area_code.addTextChangedListener(new FieldTextWatcher(position, "area_code", et_area_code, input_layout_area_code));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * Form screen for one task's activity fields. It builds capture cards for camera and signature
     * fields, saves answers on submit and on destroy, and keeps per-column values in the maps below.
     */

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_today, container, false);

        try {
            Timber.d("Activityfragment onCreate view  ");
            // Injection must run before attachView, because both presenters are injected fields
            // and are null until then.
            activityComponent().inject(this);
            activityPresenter.attachView(this);
            audioPresenter.attachView(this);
            ButterKnife.bind(this, view);

            // Kept so the map view can be restored from saved state.
            mapSavedState = savedInstanceState;

            // If getActivity() is not a HomeBuilderCallback, the cast fails, the error is logged and
            // homeHost stays null.
            try {
                homeHost = (HomeBuilderCallback) getActivity();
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

            Timber.d("Activityfragment onCreate isPageBreak  "+isPageBreak);

            // With a page break the form is built now. Otherwise it is built only when a deferred
            // visibility request is pending and the fragment is not yet marked visible.
            if (isPageBreak) {
                initializeView();
            } else {
                Timber.d("Activityfragment onCreate is_visible  ");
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
        arguments = getArguments();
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
                Timber.d("Activityfragment onCreate is_visible COLLAPSED "+sliding_layout.getPanelState());
            }
            else {
                Timber.d("Activityfragment onCreate is_visible  isOpen Expandeddd "+sliding_layout.getPanelState());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            dynamicForm = (TaskDynamicForm) getActivity();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }



    /**
     * Builds the capture card for structures[position]. structures must be set and position in range. Any
     * failure is caught and logged, which can leave a partly built card in the container.
     */
    @Override
    public void showEditState(final int position) {

        try {
            viewsAdded = true;
            final ViewGroup viewGroup = addCardContainer();
            LayoutInflater vi = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View interfaceView = vi.inflate(R.layout.interfaces_camera_landscape, null);
            viewGroup.addView(interfaceView);

            // The card id comes from the structure. bindCaptureButtons and viewIds both look the
            // card up by this id.
            viewGroup.setId(structures.get(position).getViewGroupId());

            TextView mLanscapeTextView = (TextView) interfaceView.findViewById(R.id.text_image_label);
            mLanscapeTextView.setText(DeviceUtils.capitalize(structures.get(position).getLabelName()));


            TextView mDescriptionTextView = (TextView) interfaceView.findViewById(R.id.text_image_description);

            try {

                if (structures.get(position).hasInfo()) {
                    mDescriptionTextView.setVisibility(View.VISIBLE);
                    mDescriptionTextView.setText(""+structures.get(position).getInfo());
                    mDescriptionTextView.setTextColor(getActivity().getResources().getColor(R.color.colorLabel));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            updateFieldIcons(position, interfaceView, null);

            final Button mClickButton = (Button) interfaceView.findViewById(R.id.click);
            Button mDeleteButton = (Button) interfaceView.findViewById(R.id.delete);

            // Disabled fields get greyed button text and disabled child views.
            if (structures.get(position).isDisabled()) {
                activityPresenter.setViewsEnabled(viewGroup, false);

                mDeleteButton.setTextColor(getActivity().getResources().getColor(R.color.colorDisable));
                mClickButton.setTextColor(getActivity().getResources().getColor(R.color.colorDisable));
            } else {
                activityPresenter.setViewsEnabled(viewGroup, true);
                mDeleteButton.setTextColor(getActivity().getResources().getColor(R.color.colorRed));
                mClickButton.setTextColor(getActivity().getResources().getColor(R.color.colorGreen));
            }

            // The "FromAddContact" flow always re-enables the card, overriding the disabled state
            // set above.
            try {
                if (arguments != null) {
                    String ID = arguments.getString("ResultFor");
                    if (ID != null) {

                        if (ID.equalsIgnoreCase("FromAddContact")) {
                            activityPresenter.setViewsEnabled(viewGroup, true);
                            mDeleteButton.setTextColor(getActivity().getResources().getColor(R.color.colorRed));
                            mClickButton.setTextColor(getActivity().getResources().getColor(R.color.colorGreen));
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }



            // Hidden fields also drop their vertical spacing so no gap is left.
            if (structures.get(position).isVisible()) {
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
                final String colValue = ""+structures.get(position).getColumnValue();
                capturedValues.put(structures.get(position).getColumnName(), colValue);

                if (!colValue.isEmpty() && colValue != null) {

                    ImageView interfaceImage = null;
                    try {
                        // Signature fields use the retake/take labels, other capture types use
                        // reclick/click.
                        if (structures.get(position).getInterfaceType().equalsIgnoreCase("sign_landscape")) {
                            interfaceImage = bindCaptureButtons(View.VISIBLE, viewGroup.getId(), getString(R.string.text_retake));
                        } else {
                            interfaceImage = bindCaptureButtons(View.VISIBLE, viewGroup.getId(), getString(R.string.text_reclick));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (colValue.startsWith("http://") || colValue.startsWith("https://")) {
                        PicassoHelper.loadImageNoFade("" + AzureSasUtils.resolveFileUrl(colValue, mDataManager.getCompany()), interfaceImage, getActivity());
                        // Any tag other than the camera placeholder marks the card as captured, so
                        // a tap opens the viewer instead of a new capture.
                        interfaceImage.setTag(R.drawable.ic_interface_default_signature);
                        interfaceImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    }
                    else {
                        try {
                            String filePath = FileUtils.getInternalFilePath(getActivity(), colValue);
                            interfaceImage.setImageBitmap(activityPresenter.getBitmapFromFile(filePath));
                            interfaceImage.setTag(R.drawable.ic_interface_default_signature);
                            interfaceImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    try {
                        // Dependent fields are re-evaluated once a stored value is shown.
                        if (structures.get(position).hasDependency()) {
                            activityPresenter.performDependency(structures.get(position));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                else {

                    try {
                        if (structures.get(position).getInterfaceType().equalsIgnoreCase("sign_landscape")) {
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
                            if (structures.get(position).getInterfaceType().equalsIgnoreCase("sign_landscape")) {


                                interfaceBtn = bindCaptureButtons(View.GONE, viewGroup.getId(), getString(R.string.text_take));
                            } else {

                                interfaceBtn = bindCaptureButtons(View.GONE, viewGroup.getId(), getString(R.string.text_click));
                            }


                            // The three stores are cleared together so the card, the structure and
                            // the saved field values agree that nothing is captured.
                            capturedValues.put(structures.get(position).getColumnName(), "");
                            structures.get(position).setColumnValue("");
                            fieldValues.put(structures.get(position).getColumnName(), "");
                            if (structures.get(position).getInterfaceType().equalsIgnoreCase("sign_landscape")) {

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
                                    activityPresenter.clearFileRecord(taskMetaData.getUnq_id() + "_" + structures.get(position).getColumnName());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        // Dependencies are re-run whether or not the delete succeeded.
                        try {
                            if (structures.get(position).hasDependency()) {
                                activityPresenter.performDependency(structures.get(position));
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
                                    launchStructureAction(structures.get(position), viewGroup);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                            else {
                                try {
                                    imagePath = capturedValues.get(structures.get(position).getColumnName());

                                    Timber.d("imagesArray  " + capturedValues + " col value " + colValue + "path " + imagePath);

                                    Intent intent = new Intent(getActivity(), competent.groove.feetport.ui.camera.ImageView.class);
                                    intent.putExtra(AppConstants.paramKey, imagePath);
                                    intent.putExtra(AppConstants.param1Key, structures.get(position).getLabelName());

                                    startActivity(intent);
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
                                        imagePath = capturedValues.get(structures.get(position).getColumnName());

                                        Timber.d("imagesArray  " + capturedValues + " col value " + colValue + "path " + imagePath);
                                        Intent intent = new Intent(getActivity(), competent.groove.feetport.ui.camera.ImageView.class);
                                        intent.putExtra(AppConstants.paramKey, imagePath);
                                        intent.putExtra(AppConstants.param1Key, structures.get(position).getLabelName());
                                        startActivity(intent);
                                    }
                                    catch (Exception e){
                                        e.printStackTrace();
                                    }
                                } else {

                                    try {
                                        launchStructureAction(structures.get(position), viewGroup);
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
                viewIds.put(structures.get(position).getLabelName()+"", viewGroup.getId());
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
        Timber.d("onDestroy todayFragment");
        structureLoadHandler.removeCallbacks(structureLoadRunnable);
        try {
            if (mapView != null) {
                mapView.onDestroy();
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
                    Timber.d("checkValidations  onDestroy " + checkPosition);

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

    /*
     * Renders a dynamic form as stacked cards inside containerLayout and handles the menu, paging and
     * audio buttons. Each show* callback takes an index into structures, so structures must already be
     * loaded before any of them runs.
     */
    String currentValue="";


    /**
     * Builds a section header card. Because this card becomes currentGroup and viewsAdded is
     * reset, the text fields that follow it are added inside the same card.
     */
    @Override
    public void showVisibility(final int position) {
        try{
            // Set to false so showTaskId appends to this header's card instead of opening a new
            // one.
            viewsAdded=false;
            currentGroup=addCardContainer();
            LayoutInflater inflater2 = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View myview = inflater2.inflate(R.layout.interfaces_text_header,null);
            currentGroup.addView(myview);
            // The id goes on the card itself, not the header view, so lookups by viewGroupId find
            // the whole section.
            currentGroup.setId(structures.get(position).getViewGroupId());

            TextView label = (TextView) myview.findViewById(R.id.text_label);
            label.setText(DeviceUtils.capitalize(structures.get(position).getLabelName()));

            MaterialIconView ic_infoicon=(MaterialIconView)myview.findViewById(R.id.ic_infoicon);

            if(structures.get(position).hasInfo()) {
                ic_infoicon.setVisibility(View.VISIBLE);
            }else{
                ic_infoicon.setVisibility(View.GONE);
            }

            // Visibility and vertical spacing change together, so a hidden section leaves no gap.
            if (structures.get(position).isVisible()) {
                currentGroup.setVisibility(View.VISIBLE);
                addVerticalSpacing(currentGroup);
            }else{
                currentGroup.setVisibility(View.GONE);
                removeVerticalSpacing(currentGroup);
            }

            ic_infoicon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showInfoDialog(structures.get(position).getInfo(),structures.get(position).getLabelName());
                }
            });

            if(structures.get(position).isDisabled()){
                activityPresenter.setViewsEnabled(currentGroup,false);
            }else{
                activityPresenter.setViewsEnabled(currentGroup,true);
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }



    @Override
    public void onPanelStateChanged(View view, SlidingUpPanelLayout.PanelState f, SlidingUpPanelLayout.PanelState s){
        try{
            Timber.d("Activityfragment "+"onCreate is_visible COLLAPSED onPanelStateChanged newState "+s);
            if(s.equals(SlidingUpPanelLayout.PanelState.COLLAPSED)) {
                Timber.d("Activityfragment " + "onCreate is_visible COLLAPSED onPanelStateChanged "+ sliding_layout.getPanelState());
            }else{
                Timber.d("Activityfragment " + "onCreate is_visible  isOpen Expandeddd onPanelStateChanged "+ sliding_layout.getPanelState());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }



    @Override
    public void onPanelSlide(View view, float v) {
        Timber.d("Activityfragment "+"onCreate is_visible COLLAPSED onPanelStateChanged newState slidee ");
    }

    /**
     * Builds a single-line text field. Consecutive text fields share currentGroup until a tags or
     * spinner field sets viewsAdded.
     */
    @Override
    public void showTaskId(final int position) {
        try {
            // A tags or spinner field created its own card, so a new card is opened here rather
            // than appending after it.
            if(viewsAdded){
                currentGroup=addCardContainer();
                addVerticalSpacing(currentGroup);
                viewsAdded=false;
            }
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View myview = inflater.inflate(R.layout.interface_url,null);
            currentGroup.addView(myview);
            myview.setId(structures.get(position).getViewGroupId());

            TextInputLayout text_input_layout = (TextInputLayout) myview.findViewById(R.id.text_input_layout);
            EditText et_url = (EditText) myview.findViewById(R.id.et_url);
            // Replaces the layout's fixed id so that each inflated field has a unique id.
            et_url.setId(View.generateViewId());
            // Keyed by label name, so two fields with the same label leave only the later id in
            // the map.
            viewIds.put(""+structures.get(position).getLabelName(),et_url.getId());
            et_url.addTextChangedListener(new ActivityFragment.FieldTextWatcher(position, "", et_url, text_input_layout));

            // Installs the input mask on the field and reads back its initial text
            String maskedText="";
            try{
                // The mask is installed only for a valid task that is not in stage 5 and whose
                // field asks for masking. Any failure leaves maskedText empty, and the focus
                // listeners then get no mask.
                if(taskMetaData.isValid()){
                    if(taskMetaData.getStage()!=5) {
                        if(structures.get(position).isMaskInput()) {
                            maskedText = "" + MaskedTextChangedListener.installOn(et_url, "" + structures.get(position).getMask(), new MaskedTextChangedListener.ValueListener() {

                                @Override
                                public void onTextChanged(boolean b, String s) {
                                    String.valueOf(b);
                                }

                            }).placeholder();

                        }
                    }

                }
            }catch (Exception e){
                e.printStackTrace();
                maskedText="";
            }

            bindFocusListeners(et_url, position,"" + maskedText, text_input_layout);

            text_input_layout.setHint(DeviceUtils.capitalize(structures.get(position).getLabelName()));

            // Runs after the watcher and mask are attached, so both also see the stored column
            // value.
            et_url.setText(structures.get(position).getColumnValue());

            if(structures.get(position).isDisabled()){
                text_input_layout.setEnabled(false);
            }else{
                text_input_layout.setEnabled(true);
            }

            // Runs after the disabled check, so its result decides the final enabled state.
            enableLayoutIfFromContact(text_input_layout);

            if (structures.get(position).isVisible()) {
                myview.setVisibility(View.VISIBLE);
            } else {
                myview.setVisibility(View.GONE);
            }
            updateFieldIcons(position, myview, text_input_layout);

        }catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public void showEmptyState() {
        Toast.makeText(getContext(),"Contact added Successfully",Toast.LENGTH_SHORT).show();
        activityPresenter.startSync();
    }

    @Override
    public void showLoader() {
        getActivity().finish();
    }


    /**
     * With no template picker, autoId selects the scanner directly. An empty autoId, or one other
     * than QR or OCR, starts nothing.
     */
    @Override
    public void showTemplates(boolean show_templates_flag, String autoId, ArrayList<TemplateConfigModel> templates){
        try{
            Timber.d("scanOCR flag "+show_templates_flag );
            Timber.d("scanOCR scanner_name "+autoId);
            if(!show_templates_flag){

                if(autoId.length()!=0){
                    // QR takes its id and name from the first template, so templates needs at
                    // least one entry. If it is empty, the outer catch swallows the exception and
                    // no scan starts.
                    if(autoId.equalsIgnoreCase("QR"))
                        startQrScan(templates.get(0).getAutoId(), templates.get(0).getTemplateName());

                    else if(autoId.equalsIgnoreCase("OCR"))
                        startOcrScan();
                }


            }else{
                try{
                    // A null selection, or a scanner other than OCR or QR, is ignored.
                    TemplateDialog.show(getActivity(), templates, new TemplateSelectionListener() {
                        @Override
                        public void onTemplateSelected(TemplateConfigModel selectedTemplate) {
                            if (selectedTemplate != null) {
                                try {
                                    if(selectedTemplate.getTemplateScanner().equalsIgnoreCase("OCR")) {
                                        startOcrScan();
                                    }
                                    else if(selectedTemplate.getTemplateScanner().equalsIgnoreCase("QR"))
                                        startQrScan(selectedTemplate.getAutoId(), selectedTemplate.getTemplateName());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                }catch(Exception e){
                    e.printStackTrace();
                }


            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Every branch, including default, returns true, so every menu item counts as consumed here.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.comment:
                try{
                    openComments();
                }catch (Exception e){
                    e.printStackTrace();
                }

        	    return true;
            case R.id.voice_input:
                try{
                    // && binds tighter than ||, so stage 3 needs isMHereEnabled, while stages 1
                    // and 0 always pass. For example, stage 3 with it disabled does nothing. The
                    // same rule applies in reset, configure_ocr and btn_next_page.
                    if(taskMetaData.getStage()==3&&taskData.isMHereEnabled()||taskMetaData.getStage()==1||taskMetaData.getStage()==0) {
                        List<ActivityStructure> activityStructures=structures;
                        // Voice items come from the last structure. An empty list throws, the
                        // catch below swallows it, and no activity opens.
                        ArrayList<VoiceTextItem> voice_model_list=activityStructures.get(activityStructures.size()-1).getVoiceModelList();

                        Intent iii =new Intent(getActivity(),VoiceTextActivity.class);
                        iii.putParcelableArrayListExtra(AppConstants.paramKey, voice_model_list);

                        // 10001 identifies this request when its result comes back.
                        startActivityForResult(iii,10001);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                return true;
            case R.id.reset:
                try{
                    Timber.d("resetform");
                    if(taskMetaData.isValid()) {
                        if (taskMetaData.getStage() == 3 && taskData.isMHereEnabled() || taskMetaData.getStage() == 1 || taskMetaData.getStage() == 0) {
                            CustomAlerts.showConfirmYesNoDialog(getActivity(), "", "" + getActivity().getString(R.string.reset_dialog_message), new DialogInputCallback() {
                                @Override
                                public void onInput(String dialogInput, String callbackStr, Dialog dialog) {
                                    // Any answer other than Cancel, compared ignoring case,
                                    // reloads the fields from scratch.
                                    if (!dialogInput.equalsIgnoreCase("Cancel")) {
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
                }catch (Exception e){
                    e.printStackTrace();
                }
                return true;
            case R.id.configure_ocr:
                try{
                    if(taskMetaData.isValid()){
                        Timber.d("processingflag on ocr config  ****   "+taskMetaData.getStage());
                        if(taskMetaData.getStage()==3&&taskData.isMHereEnabled()||taskMetaData.getStage()==1||taskMetaData.getStage()==0){
                            try{
                                // A failure here is swallowed, so loadForm still runs.
                                activityPresenter.loadActivityData(structures, false, formJson, containerLayout, canSkip);
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                            loadForm();
                        }

                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                return true;
            default:
                return true;
        }
    }

    @OnClick
    void onClick(View view) {
        switch (view.getId()) {

            case R.id.btn_next_page:
                try {
                    // In stage 3 with isMHereEnabled, the button submits through the presenter
                    // instead of paging.
                    if(taskMetaData.getStage()==3&&taskData.isMHereEnabled()){
                        showLoading();
                        try{
                            activityPresenter.loadActivityData(structures,true,formJson,containerLayout,canSkip);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }else{
                        // Page indexes start at 0, so with 3 page breaks index 2 is the last page.
                        // An empty page-break list gives -1, which never matches, so the button
                        // always requests the next page.
                        if(currentPage==(formsMetaData.getPage_break_info().size()-1)) {
                            try {

                                Intent intent = new Intent(getActivity(), TaskDynamicForm.class);
                                // Clears the task stack so the form opens fresh with the "finish"
                                // extra, and this activity is also finished.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                intent.putExtra(AppConstants.paramKey, "finish");
                                startActivity(intent);
                                hideLoading();
                                getActivity().finish();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                        else {
                            activityPresenter.loadPageDetails(currentPage,"next");
                        }
                    }

                }catch (Exception e){
                    try{
                        e.printStackTrace();
                    }catch (Exception ee){
                        ee.printStackTrace();
                    }

                }
                break;

            case R.id.btn_previous_page:
                try{

                    // On page 0 the button does nothing.
                    if(currentPage!=0) {
                        activityPresenter.loadPageDetails(currentPage,"previous");
                    }
                    break;
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;

            case R.id.btn_pause:
                try{
                    // The button's current label, compared ignoring case with the string
                    // resources, chooses the audio action. A label matching none of them does
                    // nothing.
                    String btn_text=""+((Button)view).getText();

                    if(btn_text.equalsIgnoreCase(getString(R.string.text_pause))){
                        audioPresenter.pauseAll();
                    }else if(btn_text.equalsIgnoreCase(getString(R.string.text_unpause))){
                        audioPresenter.resumeAll();
                    }else  if(btn_text.equalsIgnoreCase(getString(R.string.text_record))){
                        // Record and play both need audioDataModel to be set; otherwise the catch
                        // swallows the failure.
                        audioPresenter.startRecording(audioDataModel.getTaskUnqId(),audioDataModel.getColName());
                    }else  if(btn_text.equalsIgnoreCase(getString(R.string.text_play))){
                        audioPresenter.playMedia(audioDataModel.getTaskUnqId(),audioDataModel.getColName());
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }

                break;


            case R.id.btn_stop:

                try{
                    // Same label-driven dispatch as btn_pause, using the stop and delete labels.
                    String btn_text=""+((Button)view).getText();

                    if(btn_text.equalsIgnoreCase(getString(R.string.text_stop))){
                        syncChronometer();
                    }else if(btn_text.equalsIgnoreCase(getString(R.string.text_delete))){
                        audioPresenter.playRecording(audioDataModel.getTaskUnqId(),audioDataModel.getColName());
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }

                break;

        }
    }


    @Override
    public Loader<List<ActivityStructure>> onCreateLoader(int id, Bundle args) {
        Timber.d("loadInBackground Activityfragment "+"onLoader  onCreateLoader");
        // Reset to 2 every time a loader is created.
        backgroundLoadCount=2;
        if (arguments != null){
            String result_for=arguments.getString("ResultFor");
            // Only ResultFor "FromAddContact", compared ignoring case, selects the contact loader.
            // Missing arguments or any other value use ActivityLoader. Both read the static
            // checkPosition.
            if(result_for!=null&&result_for.equalsIgnoreCase("FromAddContact")){
                return new ContactFormLoader(getActivity(), formData,checkPosition);
            }else{
                return new ActivityLoader(getActivity(), formData, taskData, taskMetaData, checkPosition);
            }
        }else{
            return new ActivityLoader(getActivity(), formData, taskData, taskMetaData, checkPosition);
        }
    }

    @Override
    public void onLoaderReset(Loader<List<ActivityStructure>> loader) {
        Timber.d("Activityfragment "+"onLoader  onLoaderReset");
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if(mapView!=null)
            mapView.onLowMemory();
    }

    /**
     * next is the target page and is passed on with message and pos. That page's stored data is
     * cleared before PageFormActivity opens, and this activity is then finished, so only one page
     * activity stays open.
     */
    @Override
    public void showMessage(int next,String message,int pos) {
        try{
            Timber.d("onPageDetails  "+next+" name "+message+" pos "+pos);

            activityPresenter.clearFormData(""+next);

            Intent intent = new Intent(getActivity(), PageFormActivity.class);
            intent.putExtra(AppConstants.paramKey, ""+message);
            intent.putExtra(AppConstants.param1Key, next);
            intent.putExtra(AppConstants.param2Key,pos);
            startActivity(intent);
            getActivity().finish();
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * val is used as a view id inside containerLayout. If no view has that id, nothing happens.
     */
    @Override
    public void showProgressPercent(int val) {
        try{
            Timber.d("performDependency disableViewOnDependency");
            View formAnswerDisable = containerLayout.findViewById(val);
            Timber.d("performDependency disableViewOnDependency  view "+formAnswerDisable);
            if (formAnswerDisable != null) {
                activityPresenter.setViewsEnabled(formAnswerDisable,false);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void showFormStructure(FormsStructureData data) {
        Timber.d("resetForm ");
         resetForm(data);
    }

    /**
     * Builds a tags field in its own card. It sets viewsAdded so the next text field opens a new
     * card.
     */
    @Override
    public void showCount(final int position) {
        try {
            viewsAdded=true;
            ViewGroup group=addCardContainer();
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View myview = inflater.inflate(R.layout.interface_tags,null);
            group.addView(myview);
            // Here the id goes on the inflated view, while the spinner and header put it on the
            // card.
            myview.setId(structures.get(position).getViewGroupId());

            TextView label = (TextView) myview.findViewById(R.id.text_label);
            label.setText(DeviceUtils.capitalize(structures.get(position).getLabelName()));

            if(structures.get(position).isVisible()){
                group.setVisibility(View.VISIBLE);
            }else{
                group.setVisibility(View.GONE);
            }

            TagInterfaceView tagGroup = (TagInterfaceView) myview.findViewById(R.id.tag_group);

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                    android.R.layout.simple_dropdown_item_1line, structures.get(position).getSelectionOptions());
            tagGroup.setAdapter(adapter);
            tagGroup.setTokenClickStyle(TokenCompleteTextView.TokenClickStyle.Select);

            // String concatenation turns a null column value into the text "null".
            tagGroup.setText(""+structures.get(position).getColumnValue());

        }catch (IllegalStateException e){
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }


    }

    /**
     * Builds a dropdown field in its own card. It sets viewsAdded so the next text field opens a
     * new card.
     */
    @Override
    public void showTitleResource(final int position) {

        try{

            viewsAdded=true;
            ViewGroup group=addCardContainer();

            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View myview = inflater.inflate(R.layout.interface_spinner,null);
            group.addView(myview);
            group.setId(structures.get(position).getViewGroupId());

            TextView label = (TextView) myview.findViewById(R.id.text_label);
            label.setText(DeviceUtils.capitalize(structures.get(position).getLabelName()));


            try{
    			TextView errorText = (TextView) myview.findViewById(R.id.text_error);
                // The info text is shown in the error slot, coloured like a label.
                if(structures.get(position).hasInfo()) {
                    errorText.setVisibility(View.VISIBLE);
                    errorText.setText("" + structures.get(position).getInfo());
                    errorText.setTextColor(getResources().getColor(R.color.colorLabel));
                }

            }catch(Exception e){
                e.printStackTrace();
            }

            updateFieldIcons(position, myview, null);

            if(structures.get(position).isDisabled()){
                activityPresenter.setViewsEnabled(myview,false);
            }else{
                activityPresenter.setViewsEnabled(myview,true);
            }


            //from contact
            try{
                // Runs after the disabled check, so a form opened from the add-contact flow keeps
                // this field enabled even when it is marked disabled.
                if (arguments != null){
                    String result_for=arguments.getString("ResultFor");
                    if(result_for!=null&&result_for.equalsIgnoreCase("FromAddContact")){
                        activityPresenter.setViewsEnabled(myview,true);
                    }
                }
            }catch(Exception e){
                e.printStackTrace();
            }

            if(structures.get(position).isVisible()){
                group.setVisibility(View.VISIBLE);
                addVerticalSpacing(group);
            }else{
                group.setVisibility(View.GONE);
                removeVerticalSpacing(group);
            }

            // A null column value becomes "null" here. That matches no option unless one is
            // literally that text, so the spinner keeps its first item.
            String colval=""+structures.get(position).getColumnValue();

            int indexOfcolval=structures.get(position).getDropDownOptions().indexOf(colval);

            Spinner spinner = (Spinner) myview.findViewById(R.id.spinner);

            try{
                viewIds.put(""+structures.get(position).getLabelName(),spinner.getId());
            }catch(Exception e){
                e.printStackTrace();
            }

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                    android.R.layout.simple_spinner_dropdown_item, structures.get(position).getDropDownOptions());
            spinner.setAdapter(adapter);
            // If the value is not among the options (-1), no selection is made and the adapter's
            // first item stays shown.
            if(indexOfcolval!=-1) {
                try{
                    spinner.setSelection(indexOfcolval);
                }catch(Exception e){
                    e.printStackTrace();
                }

            }

            spinner.setOnItemSelectedListener(new SpinnerItemSelectedListener(ActivityFragment.this, position,spinner));

        }catch(Exception e){
            e.printStackTrace();
        }

    }

    /*
     * This Fragment holds all dynamic views.
     */


	/**
	 * Builds the card for a scanned-document field at the given index of structures. Failures are
	 * logged and leave a partly built card instead of throwing.
	 */
	@Override
	public void showIconResource(int position) {
		try {
			// The flag is set before building, so it stays true even if building the card fails
			// part way.
			viewsAdded = true;
			ViewGroup viewGroup = addCardContainer();
			LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			View view = layoutInflater.inflate(R.layout.interface_scan_doc, null);
			viewGroup.addView(view);
			// The card container takes the structure's view id, so each dynamic field can later be
			// found by that id.
			viewGroup.setId(structures.get(position).getViewId());

			ImageView img_doc = (ImageView) view.findViewById(R.id.img_scanned_doc);

			// This local shadows the bound field. The listeners below change the icon inside this
			// card only.
			MaterialIconView ic_icon = (MaterialIconView) view.findViewById(R.id.ic_icon);
			TextView textLabel = (TextView) view.findViewById(R.id.text_label);
			textLabel.setText(DeviceUtils.capitalize(structures.get(position).getLabel()));

			TextView textDescription = (TextView) view.findViewById(R.id.text_image_description);
			Button scanDocument = (Button) view.findViewById(R.id.scanDocument);
			Button delete = (Button) view.findViewById(R.id.delete);

			if (structures.get(position).isDisabled()) {
				activityPresenter.setViewsEnabled(view, false);
				scanDocument.setTextColor(getResources().getColor(R.color.colorDisable));
				delete.setTextColor(getResources().getColor(R.color.colorDisable));
			} else {
				activityPresenter.setViewsEnabled(view, true);
				scanDocument.setTextColor(getResources().getColor(R.color.colorGreen));
				delete.setTextColor(getResources().getColor(R.color.colorRed));
			}
			// The "FromAddContact" argument overrides the disabled state set just above. This
			// check has to stay after it.
			try {
				if (arguments != null) {
					String resultFor = arguments.getString("ResultFor");
					if (resultFor != null && resultFor.equalsIgnoreCase("FromAddContact")) {
						activityPresenter.setViewsEnabled(view, true);
						scanDocument.setTextColor(getResources().getColor(R.color.colorGreen));
						delete.setTextColor(getResources().getColor(R.color.colorRed));
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}


			if (structures.get(position).isVisible()) {
				viewGroup.setVisibility(View.VISIBLE);
				addVerticalSpacing(viewGroup);
			} else {
				viewGroup.setVisibility(View.GONE);
				removeVerticalSpacing(viewGroup);
			}

			try {
				if (structures.get(position).hasInfo()) {
					textDescription.setVisibility(View.VISIBLE);
					textDescription.setText(structures.get(position).getInfo() + "");
					textDescription.setTextColor(getResources().getColor(R.color.colorLabel));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			updateFieldIcons(position, view, null);

			// Launch on Scan Document

			scanDocument.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					try {
						Button buttonView = (Button) view;
						String btnText = buttonView.getText().toString();
						// What a tap does depends on the button's current text. Text equal to the
						// "view" string opens the saved image, and any other text starts a new
						// scan.
						if (btnText.equalsIgnoreCase(getString(R.string.text_view) + "")) {

							String fileSaved = structures.get(position).getValue() + "";

							if (fileSaved != null && fileSaved.trim().length() != 0) {

								Intent intent = new Intent(getActivity(),
										competent.groove.feetport.ui.camera.ImageView.class);
								intent.putExtra(AppConstants.paramKey,
										fileSaved);
								intent.putExtra(AppConstants.param1Key, structures.get(position).getLabel());
								startActivity(intent);
							}


						} else {
							// currentFieldName is set before the scan starts so the returning
							// result can be tied to this field.
							currentFieldName = structures.get(position).getLabel();
							launchDocScan(structures.get(position).getKey());
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
							/*
							Check if the file already exist then if document is already scanned
							and file exist
							 */

			if (structures.get(position).getValue() != null && structures.get(position).getValue().length() != 0) {
				scanDocument.setText(getString(R.string.text_re_scan_doc) + "");
				delete.setVisibility(View.VISIBLE);

				Timber.d("ScanDoc file exist ********  " + structures.get(position).getValue());

				String fileSaved = FileUtils.getInternalFilePath(getActivity(), structures.get(position).getValue());

				File file = new File(fileSaved);
				if (file.exists()) {
					Timber.d("ScanDoc file exist ********  ");
					Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
					if (bitmap != null) {
						Timber.d("ScanDoc file bitmap ********  ");


						img_doc.setImageBitmap(bitmap);
						ic_icon.setVisibility(View.GONE);
						img_doc.setVisibility(View.VISIBLE);
						scanDocument.setText(getResources().getString(R.string.text_re_scan_doc));
						delete.setVisibility(View.VISIBLE);


					} else {
						Timber.d("ScanDoc file bitmap null ********  ");

					}
				} else {
					Timber.d("ScanDoc file not exist ********  ");

				}

				delete.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						try {
							// The path is resolved before the value is cleared below, because it
							// is built from that value.
							String deleteFile = FileUtils.getInternalFilePath(getContext(), structures.get(position).getValue());
							structures.get(position).setValue("");
							fieldValues.put(structures.get(position).getKey(), "");
							// The file record key is the task id and the field key joined by an
							// underscore. For example, unq_id "T7" and key "doc1" give "T7_doc1".
							activityPresenter.clearFileRecord(taskMetaData.getUnq_id() + "_" + structures.get(position).getKey());
							FileUtils.deleteImage(getContext(), deleteFile);

							scanDocument.setText(getString(R.string.text_scan_doc));
							ic_icon.setVisibility(View.VISIBLE);
							img_doc.setVisibility(View.GONE);
							// Here view is the delete button itself, so the button hides itself
							// once the value is cleared.
							view.setVisibility(View.GONE);

						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});

			}


			RelativeLayout img_wrapper = view.findViewById(R.id.img_wrapper);
			// Tapping the image area opens the saved image when the field has a value. Otherwise
			// it starts a scan, the same as the button.
			img_wrapper.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					try {


						String fileSaved = structures.get(position).getValue() + "";

						Timber.d("fileAttachmentUri: fileSaved " + fileSaved);

						if (fileSaved != null) {
							if (fileSaved.trim().length() != 0) {

								Intent intent = new Intent(getActivity(),
										competent.groove.feetport.ui.camera.ImageView.class);
								intent.putExtra(AppConstants.paramKey,
										fileSaved);
								intent.putExtra(AppConstants.param1Key, structures.get(position).getLabel());
								startActivity(intent);


							} else {
								try {
									currentFieldName = structures.get(position).getLabel();
									launchDocScan(structures.get(position).getKey());
								} catch (Exception e) {
									e.printStackTrace();
								}
							}

						} else {
							try {
								currentFieldName = structures.get(position).getLabel();
								launchDocScan(structures.get(position).getKey());
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}


				}
			});

			// This runs last so that, at stage 5, it overrides the re-scan text and delete button
			// set above. The button then only opens the saved image, and is enabled only when a
			// value exists.
			try {
				if (taskMetaData.isValid()) {
					if (taskMetaData.getStage() == 5) {
						scanDocument.setText(getResources().getString(R.string.text_view));
						delete.setVisibility(View.GONE);
						if (structures.get(position).getValue() != null) {
							if (structures.get(position).getValue().length() != 0) {
								scanDocument.setEnabled(true);
								scanDocument.setTextColor(getResources().getColor(R.color.colorGreen));
							} else {
								scanDocument.setEnabled(false);
								scanDocument.setTextColor(getResources().getColor(R.color.colorDisable));
							}
						} else {
							scanDocument.setEnabled(false);
							scanDocument.setTextColor(getResources().getColor(R.color.colorDisable));
						}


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
	 * Builds the card for an NFC-read field at the given index of structures. The stored value is
	 * shown as text, and it can be cleared or read again.
	 */
	@Override
	public void showAudioState(int position) {
		try {
			viewsAdded = true;
			ViewGroup viewGroup = addCardContainer();
			LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View view = layoutInflater.inflate(R.layout.interface_nfc, null);
			viewGroup.addView(view);
			viewGroup.setId(structures.get(position).getViewId());
			TextView textLabel = (TextView) view.findViewById(R.id.text_label);
			textLabel.setText(DeviceUtils.capitalize(structures.get(position).getLabel()));
			Button readNFC = (Button) view.findViewById(R.id.read_nfc);
			Button delete = view.findViewById(R.id.delete);
			LinearLayout imageLayout = (LinearLayout) view.findViewById(R.id.imageLayout);
			final TextView nfcData = (TextView) view.findViewById(R.id.text_nfc_data);

			try {
				TextView text_description = (TextView) view.findViewById(R.id.text_description);
				if (structures.get(position).hasInfo()) {
					text_description.setVisibility(View.VISIBLE);
					text_description.setText(structures.get(position).getInfo() + "");
					text_description.setTextColor(getResources().getColor(R.color.colorLabel));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}


			updateFieldIcons(position, view, null);


			if (structures.get(position).isDisabled()) {
				activityPresenter.setViewsEnabled(view, false);
				readNFC.setTextColor(getResources().getColor(R.color.colorDisable));
			} else {
				activityPresenter.setViewsEnabled(view, true);
				readNFC.setTextColor(getResources().getColor(R.color.colorGreen));
			}

			// As in the document card, "FromAddContact" re-enables the card after the disabled
			// check above.
			try {
				if (arguments != null) {
					String resultFor = arguments.getString("ResultFor");
					if (resultFor != null && resultFor.equalsIgnoreCase("FromAddContact")) {
						activityPresenter.setViewsEnabled(view, true);
						readNFC.setTextColor(getResources().getColor(R.color.colorGreen));
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			if (structures.get(position).isVisible()) {
				viewGroup.setVisibility(View.VISIBLE);
				addVerticalSpacing(viewGroup);
			} else {
				viewGroup.setVisibility(View.GONE);
				removeVerticalSpacing(viewGroup);
			}
			try {
				// A non-empty stored value shows the read data, shows the delete button and marks
				// the card as completed.
				if (structures.get(position).getValue() != null && structures.get(position).getValue().length() != 0) {
					nfcData.setText(structures.get(position).getValue() + "");
					nfcData.setVisibility(View.VISIBLE);
					delete.setVisibility(View.VISIBLE);
					imageLayout.setBackgroundColor(getResources().getColor(R.color.completedGreenPrimary));
				}
			} catch (NullPointerException e) {
				e.printStackTrace();
			}
			try {
				// Clearing resets the shown text, the structure value and fieldValues, and sets
				// the grey background again. No file record is touched here.
				delete.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						nfcData.setText("");
						nfcData.setVisibility(View.GONE);
						delete.setVisibility(View.GONE);
						structures.get(position).setValue("");
						fieldValues.put(structures.get(position).getKey(), "");
						imageLayout.setBackgroundColor(getResources().getColor(R.color.colorGreyImageBG));
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}


			// A device without an NFC adapter and a disabled adapter each get their own error. The
			// reader opens only when the adapter is present and enabled.
			readNFC.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					try {
						NfcManager manager = (NfcManager) getActivity().getSystemService(Context.NFC_SERVICE);
						NfcAdapter adapter = manager.getDefaultAdapter();
						if (adapter != null) {
							if (!adapter.isEnabled()) {
								showError(getResources().getString(R.string.text_enable_nfc));
							} else {
								try {
									currentFieldName = structures.get(position).getLabel();
									Intent intent = new Intent(getActivity(), NFCActivity.class);
									startActivityForResult(intent, AppConstants.requestCode1000);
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
				// The image area repeats the read button's logic, so both start the same request
				// code.
				imageLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						try {
							NfcManager manager = (NfcManager) getActivity().getSystemService(Context.NFC_SERVICE);
							NfcAdapter adapter = manager.getDefaultAdapter();
							if (adapter != null) {
								if (!adapter.isEnabled()) {
									showError(getResources().getString(R.string.text_enable_nfc));
								} else {
									try {
										currentFieldName = structures.get(position).getLabel();
										Intent intent = new Intent(getActivity(), NFCActivity.class);
										startActivityForResult(intent, AppConstants.requestCode1000);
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
			// At stage 5 the stored NFC value can no longer be cleared from this card.
			try {
				if (taskMetaData.isValid()) {
					if (taskMetaData.getStage() == 5) {
						delete.setVisibility(View.GONE);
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
	public void onPause() {
		super.onPause();
		if (mapView != null)
			mapView.onPause();
		Timber.d("default log onPause today taskMetaData  " + taskMetaData);
		try {
			if (taskMetaData != null) {
				if (taskMetaData.isValid()) {
					// Address values are written only at stages 1 and 3. The form data call below
					// runs at every stage.
					if (taskMetaData.getStage() == 3 || taskMetaData.getStage() == 1) {

						try {
							activityPresenter.updateAcCollection(addressValues, taskMetaData.getUnq_id());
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

			activityPresenter.loadActivityData(structures, false, formJson, containerLayout, canSkip);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		try {
			Timber.d("Activityfragment setUserVisibleHint  " + isVisibleToUser);
			if (isVisibleToUser && isResumed()) {
				isVisible = true;
				// Visible while isResumed() holds: the view is built at once and any deferred flag is
				// dropped.
				deferredVisible = false;
				wasVisible = true;
				initializeView();
				Timber.d("Activityfragment setUserVisibleHint 111 ");

				return;
			}
			// Visible while isResumed() is false: building is deferred and only the flags record that the
			// page was shown.
			if (isVisibleToUser) {
				isVisible = false;
				deferredVisible = true;
				Timber.d("Activityfragment setUserVisibleHint 222 ");
				wasVisible = true;
				return;
			}
			// Hiding a page that was never shown returns early, so nothing is saved for untouched
			// pages.
			if (isVisibleToUser || !wasVisible) return;
			deferredVisible = false;
			isVisible = false;
			Timber.d("col_value Activityfragment setUserVisibleHint 3333 ");
			try {
				if (taskMetaData.isValid()) {
					// Leaving a shown page saves form data and address values, but only at stages
					// 0, 1 and 3.
					if (taskMetaData.getStage() == 3 || taskMetaData.getStage() == 1 || taskMetaData.getStage() == 0) {
						try {
							activityPresenter.loadActivityData(structures, false, formJson, containerLayout, canSkip);
						} catch (Exception e) {
							e.printStackTrace();
						}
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
		} catch (Exception ignored) {
			try {
				ignored.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

    /*
     * Renders a dynamic form from a list of ActivityStructure entries. Each field is one inflated view
     * placed in card containers under containerLayout. The class also handles attachment results,
     * audio permissions and the task header.
     */
    /**
     * Builds a single-line text field for the structure at position. Its barcode and verify
     * buttons are always hidden.
     */
    @Override
    public void showPageNumber(int position) {
        try {
            if (viewsAdded) {
                // Only after a location block does a field get a fresh card. Otherwise it joins
                // currentGroup, which must already hold a card or the addView below throws and the
                // field is not shown.
                currentGroup = addCardContainer();
                addVerticalSpacing(currentGroup);
                viewsAdded = false;
            }
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.interface_text, null);

            currentGroup.addView(view);
            // The field view takes the structure's viewGroupId. showDialog finds the field's
            // buttons by looking that id up in containerLayout.
            view.setId(structures.get(position).getViewGroupId());

            TextInputLayout layout = (TextInputLayout) view.findViewById(R.id.text_input_layout);
            EditText et_text = view.findViewById(R.id.et_text);
            // Each optional button sits in its own try, so one missing from the layout does not
            // stop the rest of the field.
            try {
                Button bt = (Button) view.findViewById(R.id.scan_barcode);
                bt.setTag(R.drawable.ic_qrcode);
                bt.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                Button bt = (Button) view.findViewById(R.id.btn_verify);
                bt.setTag(R.string.btn_hash_verify);
                bt.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                LinearLayout layout_sub = view.findViewById(R.id.audio_input_layout);
                if (structures.get(position).isAudio()) {
                    layout_sub.setVisibility(View.VISIBLE);
                    if (structures.get(position).getSubLabel() != null && structures.get(position).getSubLabel().length() != 0) {
                        TextView textView = view.findViewById(R.id.text_sub_label);
                        textView.setText(structures.get(position).getSubLabel());
                    }
                } else {
                    layout_sub.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The watcher is attached before setText further down, so the prefilled column value
            // already passes through it.
            et_text.addTextChangedListener(new FieldTextWatcher(position, "", et_text, layout));
            try {
                // A null maxLength skips the limit. A non-numeric one is caught below, and the
                // field is still built without a limit.
                if (structures.get(position).getMaxLength() != null) {
                    int len = Integer.parseInt(structures.get(position).getMaxLength());
                    layout.setCounterMaxLength(len);
                    et_text.setFilters(new InputFilter[]{new InputFilter.LengthFilter(len)});
                }
            } catch (NumberFormatException nfe) {
                nfe.printStackTrace();
                hideLoading();
            }

            et_text.setId(View.generateViewId());
            // The label is concatenated with "", so a null label is stored under the key "null".
            viewIds.put("" + structures.get(position).getLabelName(), et_text.getId());
            bindFocusListeners(et_text, position, "", layout);
            layout.setHint(DeviceUtils.capitalize(structures.get(position).getLabelName()));
            et_text.setText(structures.get(position).getColumnValue());
            et_text.setMaxLines(1);
            if (structures.get(position).isDisabled()) {
                layout.setEnabled(false);
            } else {
                layout.setEnabled(true);
            }
            enableLayoutIfFromContact(layout);
            if (structures.get(position).isVisible()) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
            updateFieldIcons(position, view, layout);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the received value as audioId.
     */
    @Override
    public void showFileSize(long size) {
        try {
            audioId = size;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Receives a saved attachment for the pending field. It checks the file size against the field
     * limits, records the path and media row, then turns the attach button into view and delete
     * controls.
     */
    @Override
    public void showDialog(final String fileSaved, final String attachmentSaved) {
        boolean showError = false;
        final ActivityStructure structure;
        try {
            Timber.d("fileAttachmentUri  attachmentSaved  label_name  " + currentFieldName);
            structure = structureByLabel.get(currentFieldName);

            try {
                // File size is checked in megabytes against minLength and maxLength. For example,
                // maxLength "5" rejects a 6.2 MB file. A file exactly at either limit passes. If
                // reading the size or parsing a limit throws, showError stays false and the file
                // is accepted.
                float fileSizeMb = FileUtils.getFileSizeMb(attachmentSaved);
                Timber.d("fileAttachmentUri  attachmentSaved  getMin_length  " + structure.getMinLength());
                Timber.d("fileAttachmentUri  attachmentSaved  flag  " + structure.getMaxLength());
                Timber.d("fileAttachmentUri  attachmentSaved  getLabel_name  " + structure.getLabelName());
                if (structure.getMinLength() != null && structure.getMinLength().length() != 0) {
                    float minFieldLength = Float.parseFloat(structure.getMinLength());
                    if (fileSizeMb < minFieldLength) {
                        showError = true;
                        showError(getString(R.string.file_min_length_error) + " " + structure.getMinLength() + " MB ");
                    }
                }

                if (structure.getMaxLength() != null && structure.getMaxLength().length() != 0) {
                    float maxFieldLength = Float.parseFloat(structure.getMaxLength());
                    if (fileSizeMb > maxFieldLength) {
                        showError = true;
                        showError(getString(R.string.file_max_length_error) + " " + structure.getMaxLength() + " MB ");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            // If even the structure lookup throws, nothing is saved and currentFieldName keeps its
            // value.
            e.printStackTrace();
            return;
        }

        try {
            Timber.d("fileAttachmentUri  attachmentSaved  flag  " + showError);
            // If a size check failed, nothing is stored and currentFieldName is kept, so the next
            // result still targets this field.
            if (!showError) {
                structure.setColumnValue(fileSaved);
                fieldValues.put(structure.getColumnName(), "" + fileSaved);
                Timber.d("fileAttachmentUri  attachmentSaved  label_name  " + structure.getColumnValue());

                TaskMedia taskMedia = new TaskMedia();
                // Row id is the task unique id, "_" and the column name, e.g. "T1" and "photo"
                // give "T1_photo". Delete passes this same key to clearFileRecord, so both places
                // must build it identically.
                taskMedia.setRow_unq_id(taskMetaData.getUnq_id() + "_" + structure.getColumnName());
                taskMedia.setTask_unq_id(taskMetaData.getUnq_id());
                taskMedia.setForm_id(taskMetaData.getForm_id());
                taskMedia.setCol_name(structure.getColumnName());
                taskMedia.setCol_value(attachmentSaved);
                taskMedia.setInterface_type(structure.getInterfaceType());
                activityPresenter.saveTaskMedia(taskMedia);
                // Cleared only after a successful save. A result arriving with no pending field
                // finds no structure and is dropped by the catch blocks.
                currentFieldName = "";
                try {
                    final ViewGroup group = (ViewGroup) containerLayout.findViewById(structure.getViewGroupId());
                    final Button documentButton = (Button) group.findViewById(R.id.attachDocument);
                    final RelativeLayout imageWrapper = (RelativeLayout) group.findViewById(R.id.img_wrapper);
                    final Button deleteButton = (Button) group.findViewById(R.id.delete);

                    documentButton.setText(getString(R.string.text_view));
                    deleteButton.setVisibility(View.VISIBLE);
                    imageWrapper.setBackgroundColor(getResources().getColor(R.color.completedGreenPrimary));
                    documentButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                // The button text picks the mode. After a save it reads the
                                // text_view string, so a tap opens the file. Delete resets it to
                                // text_attach_file, so the next tap reopens the picker and records
                                // this field as the one awaiting a result.
                                if (documentButton.getText().toString().equalsIgnoreCase(getString(R.string.text_view))) {
                                    try {
                                        Timber.d("fileAttachmentUri: fileSaved using intnet " + attachmentSaved);
                                        FileUtils.openFile(getContext(), attachmentSaved);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                } else {
                                    currentFieldName = structure.getLabelName();
                                    openDocumentPicker();
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });


                    deleteButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {

                                // Delete clears the value in both the structure and fieldValues,
                                // then removes the media record and the file under the same row
                                // key.
                                structure.setColumnValue("");
                                fieldValues.put(structure.getColumnName(), "");

                                activityPresenter.clearFileRecord(taskMetaData.getUnq_id() + "_" + structure.getColumnName());
                                FileUtils.deleteImage(getContext(), attachmentSaved);
                                documentButton.setText(getString(R.string.text_attach_file));
                                deleteButton.setVisibility(View.GONE);
                                imageWrapper.setBackgroundColor(getResources().getColor(R.color.colorGreyImageBG));

                            } catch (Exception e) {
                                e.printStackTrace();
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

    /**
     * The camera result comes back under requestCode1001 with the default settings attached.
     */
    public void openCamera() {
        try {
            CameraSettings cameraSettings = activityPresenter.createDefaultCameraSettings();
            Intent intent = new Intent(getActivity(), CameraPortraitActivity.class);
            intent.putExtra(AppConstants.paramKey, cameraSettings);
            startActivityForResult(intent, AppConstants.requestCode1001);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the presenter validation for checkPosition as a "next" step.
     */
    @Override
    public void hideLoader() {
        try {
            activityPresenter.checkValidations(checkPosition, "next", canSkip);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends a new card to containerLayout and returns its inner LinearLayout. Field views go
     * into that inner layout, not the card root.
     */
    public ViewGroup addCardContainer() {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View cardLayout = inflater.inflate(R.layout.forms_basic_card, null);
        containerLayout.addView(cardLayout);
        LinearLayout cardContainer = (LinearLayout) cardLayout.findViewById(R.id.lnr_layout_card_child);
        return cardContainer;
    }

    /**
     * Builds a reference-id field. It can carry an input mask and a barcode scan button.
     */
    @Override
    public void showTimer(int position) {
        try {
            if (viewsAdded) {
                currentGroup = addCardContainer();
                addVerticalSpacing(currentGroup);
                viewsAdded = false;
            }

            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.interface_refrence_id, null);
            currentGroup.addView(view);
            view.setId(structures.get(position).getViewGroupId());
            TextInputLayout layout = (TextInputLayout) view.findViewById(R.id.text_input_layout);
            EditText et_refButton = view.findViewById(R.id.et_refrence_id);
            et_refButton.setId(View.generateViewId());
            viewIds.put("" + structures.get(position).getLabelName(), et_refButton.getId());

            String autoNo = "";
            try {
                if (taskMetaData.isValid()) {
                    if (taskMetaData.getStage() != 5) {
                        // The mask is applied only when the task is valid, its stage is not 5 and
                        // the field triggers an API call. Otherwise autoNo stays "" for
                        // bindFocusListeners.
                        if (structures.get(position).isApiTrigger()) {
                            MaskedTextChangedListener maskListener = MaskedTextChangedListener.installOn(et_refButton, "" + structures.get(position).getMask(), new MaskedTextChangedListener.ValueListener() {
                                @Override
                                public void onTextChanged(boolean b, String s) {
                                    String.valueOf(b);
                                }
                            });
                            autoNo = maskListener.placeholder();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            et_refButton.addTextChangedListener(new FieldTextWatcher(position, "", et_refButton, layout));
            try {
                // Integer.parseInt throws NumberFormatException on null as well as on non-numeric
                // text. Either way this field gets no counter limit or length filter.
                int len = Integer.parseInt(structures.get(position).getMaxLength());
                layout.setCounterMaxLength(len);
                et_refButton.setFilters(new InputFilter[]{new InputFilter.LengthFilter(len)});
            } catch (NumberFormatException nfe) {
            }

            bindFocusListeners(et_refButton, position, "" + autoNo, layout);

            try {
                Button bt = (Button) view.findViewById(R.id.scan_barcode);
                bt.setTag(R.drawable.ic_qrcode);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // The scan button is wired only for barcode fields. For other fields it keeps its
                // tag but has no scan behaviour from here.
                if (structures.get(position).isBarCode()) {
                    try {
                        setupScanButton(view, et_refButton);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            layout.setHint(DeviceUtils.capitalize(structures.get(position).getLabelName()));
            et_refButton.setText(structures.get(position).getColumnValue());
            if (structures.get(position).isDisabled()) {
                layout.setEnabled(false);
            } else {
                layout.setEnabled(true);
            }
            enableLayoutIfFromContact(layout);
            if (structures.get(position).isVisible()) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
            updateFieldIcons(position, view, layout);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The error text is shown as the other errors of this screen are; from names where it came from.
     */
    @Override
    public void showError(String from, String text) {
        Timber.d("showError from " + from);
        showError(text);
    }

    /**
     * Builds a location-with-address block in a card of its own, with street, sector, city,
     * pincode, a map and a locate button.
     */
    @Override
    public void showErrorMessage(final int position) {
        try {
            viewsAdded = true;
            final ViewGroup group = addCardContainer();

            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.interface_location_with_address, null);
            group.addView(view);

            // The id goes on the card container, not the inflated view, so a lookup by viewGroupId
            // returns the whole location card.
            group.setId(structures.get(position).getViewGroupId());
            TextView tv_label = (TextView) view.findViewById(R.id.text_label);
            tv_label.setText(DeviceUtils.capitalize(structures.get(position).getLabelName()));

            if (structures.get(position).isDisabled()) {
                activityPresenter.setViewsEnabled(group, false);
            } else {
                activityPresenter.setViewsEnabled(group, true);
            }

            // The "FromAddContact" argument re-enables the block even for a disabled field. It
            // must run after the disabled check so it overrides it.
            try {
                if (arguments != null) {
                    String resultFor = arguments.getString("ResultFor");
                    if (resultFor != null) {
                        if (resultFor.equalsIgnoreCase("FromAddContact")) {
                            activityPresenter.setViewsEnabled(group, true);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Spacing is added or removed together with the card visibility, so a hidden field
            // leaves no gap.
            if (structures.get(position).isVisible()) {
                group.setVisibility(View.VISIBLE);
                addVerticalSpacing(group);

            } else {
                group.setVisibility(View.GONE);
                removeVerticalSpacing(group);
            }

            final FrameLayout rel_map_layout = (FrameLayout) view.findViewById(R.id.rel_map_layout);
            final MapView mapView = (MapView) view.findViewById(R.id.mapView);
            final ImageButton fab_location = (com.google.android.material.floatingactionbutton.FloatingActionButton) view.findViewById(R.id.fab_location);

            final EditText et_street = (EditText) view.findViewById(R.id.et_street);
            final EditText et_sector = (EditText) view.findViewById(R.id.et_sector);
            final EditText et_city = (EditText) view.findViewById(R.id.et_city);
            final EditText et_pincode = (EditText) view.findViewById(R.id.et_pincode);
            final EditText et_location = (EditText) view.findViewById(R.id.et_location);

            updateFieldIcons(position, view, null);
            try {
                TextView tv_info = view.findViewById(R.id.text_error);
                if (structures.get(position).hasInfo()) {
                    tv_info.setVisibility(View.VISIBLE);
                    tv_info.setText("" + structures.get(position).getInfo());
                    tv_info.setTextColor(getResources().getColor(R.color.colorLabel));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            et_street.setId(View.generateViewId());
            et_sector.setId(View.generateViewId());
            et_city.setId(View.generateViewId());
            et_pincode.setId(View.generateViewId());
            et_location.setId(View.generateViewId());

            // For this column, formJson holds the generated ids of the five address parts, e.g.
            // {"street": id, "sector": id, "city": id, "pincode": id, "location": id}.
            try {
                JSONObject location_array = new JSONObject();
                location_array.put("street", et_street.getId());
                location_array.put("sector", et_sector.getId());
                location_array.put("city", et_city.getId());
                location_array.put("pincode", et_pincode.getId());
                location_array.put("location", et_location.getId());
                formJson.put(structures.get(position).getColumnName(), location_array);
                Timber.d("default log for location_array  " + formJson);
                hideLoading();
            } catch (JSONException e) {
                e.printStackTrace();
                hideLoading();
            } catch (Exception e) {
                e.printStackTrace();
                hideLoading();
            }

            // Concatenating with "" turns a null column value into the text "null". That text
            // fails to parse as JSON, so the block stays empty.
            String currentValue = "" + structures.get(position).getColumnValue();
            Timber.d("location col valie " + currentValue);
            if (currentValue != null) {
                try {
                    if (currentValue.length() != 0) {
                        // The stored value must be a JSON object with street, sector, city,
                        // pincode and location keys. getString throws on the first missing key, so
                        // fields before it stay filled, later ones stay empty, and the map is not
                        // initialised.
                        JSONObject jsonObject = new JSONObject(currentValue);
                        et_street.setText("" + jsonObject.getString("street"));
                        et_sector.setText("" + jsonObject.getString("sector"));
                        et_city.setText("" + jsonObject.getString("city"));
                        et_pincode.setText("" + jsonObject.getString("pincode"));
                        et_location.setText("" + jsonObject.getString("location"));
                        initMap(mapView, view, structures.get(position).getColumnName(), "" + jsonObject.getString("location"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }


            final View finalView = view;
            final MapView finalMapView = mapView;
            // With location available, a tap reinitialises the map with an empty location.
            // Otherwise the user is prompted to enable GPS.
            rel_map_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (LocationUtils2.isGpsEnabledForTag(LocationUtils2.LOCATION_PERMISSION, getActivity().getApplicationContext())) {
                        initMap(finalMapView, finalView, structures.get(position).getColumnName(), "");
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
                public void onClick(View view) {
                    Timber.d("map init fab_location");
                    if (LocationUtils2.isGpsEnabledForTag(LocationUtils2.LOCATION_PERMISSION, getActivity().getApplicationContext())) {
                        initMap(finalMapView, finalView, structures.get(position).getColumnName(), "");
                    } else {
                        try {
                            // Without location, the locate button opens the system location
                            // settings screen.
                            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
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

    /**
     * Shows the task header. Type 1 gets the cellphone icon, and any other value the monitor icon.
     */
    @Override
    public void showTextAt(int type, String task_id) {
        try {
            Timber.d("showTaskID task_id " + task_id + " position  " + type);
            layout_header.setVisibility(View.VISIBLE);
            text_taskid.setText(task_id);
            if (type == 1) {
                ic_icon.setIcon(MaterialDrawableBuilder.IconValue.CELLPHONE);
            } else {
                ic_icon.setIcon(MaterialDrawableBuilder.IconValue.MONITOR);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Both requested permissions must come back granted, exactly two results. Then the pending
        // audio action is repeated, matched against the localized record and play labels. A
        // partial grant or a denial does nothing.
        if (requestCode == 100) {
            if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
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
            // Forwards resume only when the mapView field has been set.
            if (mapView != null) {
                mapView.onResume();
            }
            Timber.d("default log onResume today");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * Builds the dynamic form's field views into card containers and keeps each field's entered value
     * in its ActivityStructure and in fieldValues, which is keyed by column name.
     */


    /**
     * Adds a single-line text field for structures[at] to currentGroup. currentGroup must already
     * exist unless a range bar came just before. Otherwise the outer catch swallows the failure
     * and the field is not shown.
     */
    @Override
    public void showBadge(int at) {
        try{
            // a range bar was added last, so this field starts a new card
            if(viewsAdded){
                currentGroup = addCardContainer();
                addVerticalSpacing(currentGroup);
                viewsAdded = false;
            }

            LayoutInflater inflater = (LayoutInflater) getActivity()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.interface_name_singleline,
                    null);
            currentGroup.addView(view);
            view.setId(structures.get(at).getViewGroupId());

            final TextInputLayout et_text_layout = (TextInputLayout)view.findViewById(R.id.text_input_layout);
            final EditText et_text = (EditText) view.findViewById(R.id.et_text);
            // Every inflated row has the same layout id for its EditText, so each one gets a
            // unique id. The id is recorded under the label name, and a repeated label name
            // overwrites the earlier entry.
            et_text.setId(View.generateViewId());
            viewIds.put(""+structures.get(at).getLabelName(), et_text.getId());
            try{
                labelViewIds.put(structures.get(at).getLabelName(), et_text.getId());
            }catch(Exception e){
                e.printStackTrace();
            }

            try{
                LinearLayout audioInputLayout = (LinearLayout) view.findViewById(R.id.audio_input_layout);
                if(structures.get(at).isAudio()){
                    audioInputLayout.setVisibility(View.VISIBLE);
                    if(structures.get(at).getSubLabel() != null && structures.get(at).getSubLabel().length() != 0 ){
                        TextView sub_label = (TextView)view.findViewById(R.id.text_sub_label);
                        sub_label.setText(structures.get(at).getSubLabel());
                    }
                }else{
                    audioInputLayout.setVisibility(View.GONE);
                }
            }catch(Exception e){
                e.printStackTrace();
            }

            // The watcher is attached before setText below, so filling in the stored value also
            // runs afterTextChanged. That copies the value into fieldValues and may run the
            // dependency.
            TextWatcher watcher = new FieldTextWatcher(at, "", et_text,et_text_layout);
            et_text.addTextChangedListener(watcher);
            bindFocusListeners(et_text, at, "", et_text_layout);
            et_text_layout.setHint(DeviceUtils.capitalize(structures.get(at).getLabelName()));
            et_text.setText(structures.get(at).getColumnValue());
            et_text.setMaxLines(1);

            try{
                if(structures.get(at).getMaxLength() != null){
                    // A maxLength that is not a number is caught below. The field then gets
                    // neither a counter limit nor a length filter. setFilters replaces any filters
                    // the layout had.
                    int maxLength = Integer.parseInt(structures.get(at).getMaxLength());
                    et_text_layout.setCounterMaxLength(maxLength);
                    InputFilter[] filterArray = new InputFilter[1];
                    filterArray[0] = new InputFilter.LengthFilter(maxLength);
                    et_text.setFilters(filterArray);
                }
            }catch(NumberFormatException e){
                e.printStackTrace();
            }


            if(structures.get(at).isDisabled()){
                et_text_layout.setEnabled(false);
            }else {
                et_text_layout.setEnabled(true);

            }

            // This check comes after the disabled check, so a "FromAddContact" result enables the
            // field even when the structure is marked disabled.
            if(arguments != null ){
                String resultFor = arguments.getString("ResultFor");
                if(resultFor != null && resultFor.equalsIgnoreCase("FromAddContact")){
                    et_text_layout.setEnabled(true);
                }
            }

            if(structures.get(at).isVisible()){
                view.setVisibility(View.VISIBLE);
            }else{
                view.setVisibility(View.GONE);
            }

            updateFieldIcons(at, view, et_text_layout);

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void showResumed() {
        try{
            btn_pause.setText(getResources().getString(R.string.text_pause));
            chronometer.setBase(SystemClock.elapsedRealtime() + chronometerOffset);
            chronometer.start();

        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Timber.d("loadInBackground Activityfragment  onStop");
    }

    @Override
    public void showMenu(final int at) {
        try{
            viewsAdded = true;
            ViewGroup group = addCardContainer();
            LayoutInflater inflater = (LayoutInflater) getActivity()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.interface_rangebar_single,
                    null);
            group.addView(view);
            group.setId(structures.get(at).getViewGroupId());
            final TextView minValue = (TextView) view.findViewById(R.id.minValue);
            final TextView maxValue = (TextView) view.findViewById(R.id.maxValue);
            TextView title = (TextView)view.findViewById(R.id.text_label);
            title.setText(DeviceUtils.capitalize(structures.get(at).getLabelName()));
            try{
                TextView hint_label = (TextView)view.findViewById(R.id.text_error);
                if(structures.get(at).hasInfo()){
                    hint_label.setVisibility(View.VISIBLE);
                    hint_label.setText(structures.get(at).getInfo()+ "");
                    hint_label.setTextColor(getResources().getColor(R.color.colorLabel));
                }
            }catch(Exception e){e.printStackTrace();}
            updateFieldIcons(at, view, null);
            if(structures.get(at).isDisabled()){
                activityPresenter.setViewsEnabled(group, false);

            }else {
                activityPresenter.setViewsEnabled(group,true);

            }

            try{
                if(arguments != null ){
                    String resultFor = arguments.getString("ResultFor");
                    if(resultFor != null && resultFor.equalsIgnoreCase("FromAddContact")){
                        activityPresenter.setViewsEnabled(group, true);
                    }
                }
            }catch(Exception e){
                e.printStackTrace();
            }

            if(structures.get(at).isVisible()){
                group.setVisibility(View.VISIBLE);
                addVerticalSpacing(group);
            }else{
                group.setVisibility(View.GONE);
                removeVerticalSpacing(group);
            }

            RangeBar seekBar  = (RangeBar)view.findViewById(R.id.rangebar);
            if(structures.get(at).getMaxLength() != null && !structures.get(at).getMaxLength().isEmpty()){
                seekBar.setTickEnd(Float.parseFloat(structures.get(at).getMaxLength()));
                maxValue.setText(""+structures.get(at).getMaxLength());
            }else{
                maxValue.setVisibility(View.GONE);
            }

            try{
                if(structures.get(at).getMinLength() != null && !structures.get(at).getMinLength().isEmpty()){
                    seekBar.setTickStart(Float.parseFloat(structures.get(at).getMinLength()));
                    minValue.setText(""+structures.get(at).getMinLength());
                    minValue.setVisibility(View.VISIBLE);
                }else{
                    minValue.setVisibility(View.GONE);
                }
            }catch(Exception e){
                e.printStackTrace();
            }



            // The string concatenation turns a null value into the text "null". That fails
            // parseFloat below and leaves the pin where it was.
            String value = ""+structures.get(at).getColumnValue();
            if(value != null && !value.isEmpty()){
                try{
                    float selectedPosition =  Float.parseFloat(value);
                    seekBar.setSeekPinByValue(selectedPosition);
                    // Once a stored value is applied, the max label shows the selected value
                    // instead of the tick end.
                    maxValue.setText(""+selectedPosition);
                }catch(Exception e){
                    // a value that is not a number leaves the pin where it is
                }
            }

            // Only the right pin's value is stored. It goes into both the structure and
            // fieldValues, and then dependent fields are recomputed.
            seekBar.setOnRangeBarChangeListener(new RangeBar.OnRangeBarChangeListener() {
                @Override
                public void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex, int rightPinIndex, String leftPinValue, String rightPinValue) {
                    Timber.d("Rangebar value "+ leftPinValue + "  "+ rightPinValue);
                    String value = ""+ rightPinValue;
                    maxValue.setText(""+value);
                    maxValue.setVisibility(View.VISIBLE);
                    structures.get(at).setColumnValue(""+value);
                    fieldValues.put(structures.get(at).getColumnName(), "" + value);
                    if(structures.get(at).hasDependency()){
                        activityPresenter.performDependency(structures.get(at));
                    }

                }
            });

        }catch(IllegalStateException e){
            e.printStackTrace();
        }catch(Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void showStopState(int at) {

    }

    /**
     * Copies field text into its structure. An empty fieldName writes the column value. Otherwise
     * fieldName picks which part of a name, address or phone structure the text goes to.
     */
    public class FieldTextWatcher implements TextWatcher {

        int position;
        String fieldName;
        ActivityStructure structure;
        View view;
        private FieldTextWatcher(int position, String fieldName, View view, TextInputLayout textInputLayout) {
            this.position = position;
            this.fieldName = fieldName;
            // The structure is captured once here, while the provider code further down reads
            // structures.get(position) again on every change.
            this.structure = structures.get(position);
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            Timber.d("afterTextChanged before text changed  "+ structure.getColumnValue());

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Timber.d("afterTextChanged on text changed value  "+ structure.getColumnValue());

        }

        @Override
        public void afterTextChanged(final Editable s) {
            try{
                Timber.d("afterTextChanged after text chabged value  "+ structure.getColumnValue());
                final String value = s.toString();
                if(structure.getInterfaceType().equalsIgnoreCase("name_multi_line") ){
                    if(fieldName.equalsIgnoreCase("first_name")){
                        structure.setFirstNameValue(""+s);
                        fieldValues.put(structure.getFirstNameCol(), "" + s);
                    }else if(fieldName.equalsIgnoreCase("middle_name")){
                        structure.setMiddleNameValue(""+s);
                        fieldValues.put(structure.getMiddleNameCol(), "" + s);
                    }else if(fieldName.equalsIgnoreCase("last_name")){
                        structure.setLastNameValue(""+s);
                        fieldValues.put(structure.getLastNameCol(), "" + s);
                    }
                }else if(structure.getInterfaceType().equalsIgnoreCase("address_multi_line") ){
                    if(fieldName.equalsIgnoreCase("address1")){
                        structure.setAddress1Value(""+s);
                        fieldValues.put(structure.getAddress1Col(), "" + s);
                    }else if(fieldName.equalsIgnoreCase("address2")){
                        structure.setAddress2Value(""+s);
                        fieldValues.put(structure.getAddress2Col(), "" + s);
                    }else if(fieldName.equalsIgnoreCase("city")){
                        structure.setCityValue(""+s);
                        fieldValues.put(structure.getCityCol(), "" + s);
                    }

                    // This second chain handles the remaining address parts. A fieldName matches
                    // at most one branch across both chains.
                    if(fieldName.equalsIgnoreCase("state")){
                        structure.setStateValue(""+s);
                        fieldValues.put(structure.getStateCol(), "" + s);
                    }else if(fieldName.equalsIgnoreCase("pincode")){
                        structure.setPincodeValue(""+s);
                        fieldValues.put(structure.getPincodeCol(), "" + s);
                    }else if(fieldName.equalsIgnoreCase("country")){
                        structure.setCountryValue(""+s);
                        fieldValues.put(structure.getCountryCol(), "" + s);
                    }
                }else if(structure.getInterfaceType().equalsIgnoreCase("phone")){
                        if(fieldName.equalsIgnoreCase("area_code")){
                            structure.setAreaCodeValue(""+s);
                            fieldValues.put(structure.getAreaCodeCol(), "" + s);
                        }else{
                            structure.setColumnValue(""+s);
                            Timber.d("afterTextChanged value  "+ structure.getColumnValue());
                            fieldValues.put(structure.getColumnName(), "" + s);
                        }

                }else{
                    structure.setColumnValue(""+s);
                    Timber.d("afterTextChanged value  "+ structure.getColumnValue());
                    fieldValues.put(structure.getColumnName(), "" + s);
                }

                if(s != null && structure.hasDependency()){
                    activityPresenter.performDependency(structure);
                }


            }catch (NullPointerException e){
                e.printStackTrace();
                return;
            }catch(Exception e ){
                e.printStackTrace();
                return;
            }

            try{
                // Provider lookups run only while dataLoaded is true. Text set while it is false
                // only updates the stored values.
                if(dataLoaded){
                    if(structures.get(position).isApiTrigger()){
                        if(structures.get(position).getApiEvent().equalsIgnoreCase("onChange")){
                            Timber.d("afterTextChanged after text chabged value 2222 "+ structure.getColumnValue());
                            Timber.d("afterTextChanged after text chabged value 1111 "+ s.toString());
                            if(structures.get(position).getApiOutputType().equalsIgnoreCase("Array")){

                                if(structures.get(position).getColumnValue() != null){
                                    // Blank text skips the dialog and passes null output to
                                    // bindProviderOutput.
                                    if(structures.get(position).getColumnValue().trim().length() != 0){
                                        // ask for a choice only when the text differs from the last picked item
                                        if(!currentText.equalsIgnoreCase(s.toString())){

                                            activityPresenter.showProviderDialog(getActivity(), structures.get(position).getApiEvent(),
                                                    structures.get(position).getColumnValue(), structures.get(position),structures,
                                                    new ProviderClickListener() {
                                                        @Override
                                                        public void onItemClick(String item,JSONObject tempOutputArray) {

                                                            try{
                                                                structure.setColumnValue(""+item);
                                                                // currentText must be set before setText below. The
                                                                // setText re-enters afterTextChanged, and the
                                                                // matching text then stops a second dialog from
                                                                // opening.
                                                                structures.get(position).setColumnValue(""+item);
                                                                currentText= item;
                                                                ((EditText)view).setText(""+item);
                                                            }catch (Exception e){
                                                                e.printStackTrace();
                                                            }


                                                            try{
                                                                bindProviderOutput(tempOutputArray, ""+structure.getApi());
                                                            }catch (Exception e){
                                                                e.printStackTrace();
                                                            }


                                                        }
                                                    });
                                        }
                                    }else{
                                        bindProviderOutput(null,""+structure.getApi());
                                    }
                                }
                            }else{
                                // Output types other than "Array" request provider data on every
                                // change, with no comparison against currentText.
                                activityPresenter.requestProviderData(structures.get(position),structures);
                            }
                        }
                    }
                }
            }catch (NullPointerException e){
                e.printStackTrace();
            }catch(Exception e ){
                e.printStackTrace();
            }
        }

    }
}
