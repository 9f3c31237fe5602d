package competent.groove.feetport.ui.dynamicform.finish_fragment.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.widget.EditText;

import com.google.gson.JsonObject;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.CheckVersionData;
import competent.groove.feetport.data.db.model.Company;
import competent.groove.feetport.data.db.model.FormStateSettings;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.FormsStructureData;
import competent.groove.feetport.data.db.model.MarksCategories;
import competent.groove.feetport.data.db.model.OrderValuesMetaData;
import competent.groove.feetport.data.db.model.RealmString;
import competent.groove.feetport.data.db.model.SyncQueueManager;
import competent.groove.feetport.data.db.model.TaskData;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.data.db.model.TaskStateUpdate;
import competent.groove.feetport.data.db.model.WorkFlow;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.callback.LocationCallback;
import competent.groove.feetport.location.fetch.GeoLocationTracker;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.ApiService2;
import competent.groove.feetport.network.awsrequest.AwsRequestApi;
import competent.groove.feetport.network.azureRequest.AzureRequestApi;
import competent.groove.feetport.network.minio.MinioFileUploading;
import competent.groove.feetport.network.uploadprofilepic.UploadCallback;
import competent.groove.feetport.network.uploadprofilepic.UploadProfilePic;
import competent.groove.feetport.network.utils.Closeables;
import competent.groove.feetport.smartlocation.model.LocationTrackingRequest;
import competent.groove.feetport.syncManager.service.SyncQueueManagerService;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.dynamicform.finish_fragment.FinishState;
import competent.groove.feetport.ui.dynamicform.finish_fragment.contract.PaymentView;
import competent.groove.feetport.ui.dynamicform.finish_fragment.model.PaymentModel;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.ui.dynamicform.presenter.RolesPermissions;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.DeviceUtils;
import competent.groove.feetport.utils.EmailValidator;
import competent.groove.feetport.utils.FileUtils;
import competent.groove.feetport.utils.FormConstants;
import competent.groove.feetport.utils.FormValidator;
import competent.groove.feetport.utils.JsonConverter;
import competent.groove.feetport.utils.LocationUtils2;
import competent.groove.feetport.utils.RegexValidator;
import competent.groove.feetport.utils.Sha256Utils;
import competent.groove.feetport.utils.UrlValidator;
import competent.groove.feetport.utils.image.ImageDownloader;

import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.Subscription;
import timber.log.Timber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import com.redmadrobot.inputmask.MaskedTextChangedListener;

public class FinishPresenter extends BasePresenter<PaymentView> {
    /**
     * Source of form definitions, task records, company settings, attendance and order rows, and
     * the destination for local saves and sync-queue entries. Most methods here read a fresh
     * object from it on each call instead of caching one.
     */
    private final DataManager dataManager;
    /**
     * Read only by getQuotationOrderJson, where canViewQuotation decides whether quotation
     * settings can be returned at all.
     */
    @Inject
    RolesPermissions rolesPermissions;
    /**
     * minioFileUploading, awsRequestApi and azureRequestApi are the three file stores.
     * UploadImageTask picks one of them by the company's fs_protocol string, and no other method
     * uses them.
     */
    @Inject
    MinioFileUploading minioFileUploading;
    @Inject
    AwsRequestApi awsRequestApi;

    /**
     * Called after a file store reports success, to register the uploaded file name as the profile
     * picture. Its callback completes the upload flow by updating preferences and hiding loading.
     */
    @Inject
    UploadProfilePic uploadProfilePic;
    /**
     * Turns a SHA-256 signature into the request headers for the four signed API calls: closure
     * OTP send and check, time-based OTP, and cash payment.
     */
    @Inject
    ApiHeaders mApiHeaders;

    /**
     * Supplies the form object that findMarksCategory reads its marks settings from, and the
     * order-validation switches read by validateFormFields and getQuotationOrderJson.
     */
    @Inject
    FormData formData;

    @Inject
    AzureRequestApi azureRequestApi;

    /**
     * Running sums written by calculateTotalMarks. updateScorePercentage turns them into a
     * percentage and loadMarksCategory passes obtainedScores to findMarksCategory, so both see 0.0
     * until calculateTotalMarks has run.
     */
    double obtainedScores = 0.0, totalScores = 0.0;
    /**
     * Holds the latest signed request. verifyClosureOtp, sendClosureTotp, initiateCashPayment and
     * getClosureOtp each pass the previous one to Closeables.closeQuietly before storing their
     * own.
     */
    private Subscription subscription;
    private final ApiService2 apiService;
    /**
     * Label name to FinishState for the fields prepareValidations accepted. Two fields with the
     * same label share one slot and the later one wins. performDependency and validateFormFields
     * look fields up here by label, so a label absent from the map gets no validation at all.
     */
    HashMap<String, FinishState> validationModels;
    PrefsDataManager prefsManager;
    /**
     * Last form looked up by showStateInitiation, navigateWorkflow, navigateWorkflowDirection,
     * showPaymentScreen, showClosureMessage or getQuotationOrderJson; each overwrites it.
     * prepareValidations and validateFormFields use their own local form objects instead.
     */
    FormsMetaData formsMetaData;
    /**
     * The error list handed to the view, holding JSON objects with label_name and error_msg.
     * validateFormFields replaces it with a fresh array before appending, and validateTextLength
     * and validateNumberRange append to whichever array is current, so those two belong inside a
     * validateFormFields run.
     */
    JSONArray validationArray;
    /**
     * Set by uploadProfileImage and read by UploadImageTask and its callbacks when they run. A
     * second upload started before the first one's callbacks arrive changes the names those
     * earlier callbacks use.
     */
    String imageFileName = "", imageFilePath = "", uploadKey = "";
    /**
     * Used for string resources in error messages, the GPS check, internal file paths and the
     * temporary EditText built for mask checks.
     */
    Context context;
    /**
     * Column name to raw task value, rebuilt from scratch by getClosureOtpValue, navigateWorkflow,
     * navigateWorkflowDirection, getClosureOtpFieldValue and fillPaymentModel. Unlike the local
     * map in prepareValidations, values are not normalised here: a missing column gives null, and
     * a stored "null" stays the text "null".
     */
    HashMap<String, String> valuesMap = new HashMap<>();
    /**
     * Created by startCountdownTimer and cancelled when verifyClosureOtp receives a response.
     */
    CountDownTimer countDownTimer;

    @Inject
    public FinishPresenter(Context context, ApiService2 apiService, DataManager dataManager, PrefsDataManager prefsManager) {
        validationArray = new JSONArray();
        this.dataManager = dataManager;
        this.apiService = apiService;
        this.prefsManager = prefsManager;
        this.context = context;
    }

    /**
     * Decides whether a field takes part in the current state. An empty state list means every
     * state. Otherwise a field whose list contains the state number matches, and one that does not
     * still counts when remaining_states_as equals AppConstants.disableKey, ignoring case.
     * Example: list ["2","4"] with state 4 gives true; with state 3 and remaining_states_as null
     * it gives false. A non-numeric entry throws NumberFormatException, which the per-field catch
     * in prepareValidations turns into skipping that field.
     */
    private boolean isStateMatched(FormsStructureData formsStructureData, int currentState) {
        RealmList<RealmString> matchState = formsStructureData.getState();
        Timber.d("matchState " + matchState + " current_state " + currentState);
        if (matchState.size() == 0) {
            return true;
        }
        boolean isStateMatched = false;
        for (int i = 0; i < matchState.size(); i++) {
            if (Integer.parseInt(matchState.get(i).getValue()) == currentState) {
                isStateMatched = true;
            }
        }
        if (isStateMatched) {
            Timber.d("state matched if ");
            return true;
        } else {
            if (formsStructureData.getRemaining_states_as() != null) {
                Timber.d("state matched else remaining action if exist ");
                if (formsStructureData.getRemaining_states_as().equalsIgnoreCase(AppConstants.disableKey)) {
                    return true;
                } else {
                    return false;
                }
            } else {
                Timber.d("state matched else remaining action if null ");
                return false;
            }
        }
    }

    /**
     * Checks a numeric value against min_length and max_length read as decimal bounds. It appends
     * a message to validationArray for each bound crossed and returns whether one was crossed.
     * Empty values pass. A message is added only when sub_type is set: "phone" gets the phone
     * message, and other sub-types get the minimum or maximum text with the bound. Example: min
     * "10" and value "7.5" gives 7.5 < 10, the message " <minimum text> 10." and true. A parse
     * failure returns false and keeps any messages already appended.
     */
    private boolean validateNumberRange(FormsStructureData structureData, String col_value) {
        try {
            boolean isError = false;
            if (structureData.getMin_length() != null && !structureData.getMin_length().isEmpty()) {

                Timber.d("calculateNumberRange minlength et_value " + col_value);
                Timber.d("calculateNumberRange minlength et_value lntgth " + col_value.length());

                // A lone decimal point cannot be parsed as a number, so it is flagged as an error
                // without a message instead of reaching parseDouble.
                if (col_value.trim().length() == 1 && col_value.startsWith(".")) {
                    Timber.d("calculateNumberRange minlength et_value starts ." + col_value);
                    isError = true;
                } else {
                    double minlength = Double.parseDouble(structureData.getMin_length());
                    if (col_value.length() > 0) {
                        if (Double.parseDouble("" + col_value) < minlength) {
                            isError = true;
                            Timber.d("minlength error ** " + Double.parseDouble("" + col_value));
                            if (structureData.getSub_type() != null) {

                                String err_msg = "";
                                if (structureData.getSub_type().equalsIgnoreCase("phone")) {
                                    err_msg = context.getResources().getString(R.string.error_phone_validation);
                                } else {
                                    err_msg = " " + context.getResources().getString(R.string.text_minimum_value) + " " + structureData.getMin_length() + ".";
                                }
                                JSONObject validation_obj = createValidationError(structureData.getLabel_name(), "" + err_msg);
                                if (validation_obj != null) {
                                    validationArray.put(validation_obj);
                                }
                            }
                        }
                    }
                }
            }

            if (structureData.getMax_length() != null && !structureData.getMax_length().isEmpty()) {
                // The same lone-point case on the maximum side returns true at once, so the
                // maximum comparison never runs for it.
                if (col_value.trim().length() == 1 && col_value.startsWith(".")) {
                    Timber.d("calculateNumberRange minlength et_value starts ." + col_value);
                    return true;
                } else {
                    double maxlength = Double.parseDouble(structureData.getMax_length());
                    if (col_value.length() > 0) {
                        if (Double.parseDouble("" + col_value) > maxlength) {
                            isError = true;
                            if (structureData.getSub_type() != null) {
                                String err_msg = "";
                                if (structureData.getSub_type().equalsIgnoreCase("phone")) {
                                    err_msg = context.getResources().getString(R.string.error_phone_validation);
                                } else {
                                    err_msg = " " + context.getResources().getString(R.string.text_maximum_value) + " " + structureData.getMax_length() + ".";
                                }
                                JSONObject validation_obj = createValidationError(structureData.getLabel_name(), "" + err_msg);
                                if (validation_obj != null) {
                                    validationArray.put(validation_obj);
                                }
                            }
                        }
                    }
                }
            }
            return isError;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Length check for text values, with integer bounds taken from min_length and max_length.
     * Empty values are left to the required check. A value that is too short or too long adds a
     * message to validationArray, and each bound can fail on its own. Example: min 3 and value
     * "ab" gives length 2 < 3 and adds " <minimum text> 3 <characters text>". A bound such as
     * "5.0" fails Integer.parseInt, and the method then returns whatever flag it had gathered so
     * far.
     */
    private boolean validateTextLength(FormsStructureData structureData, String col_value) {
        boolean isError = false;
        int minlength = 0, maxlength = 0;
        try {
            if (structureData.getMin_length() != null && !structureData.getMin_length().isEmpty()) {
                minlength = Integer.parseInt(structureData.getMin_length());

                Timber.d("minlength " + minlength);

                if (col_value.length() > 0) {
                    Timber.d("minlength ** " + col_value.length());
                    if (col_value.length() < minlength) {
                        Timber.d("minlength error ** " + col_value.length());
                        isError = true;
                        JSONObject validation_obj = createValidationError(structureData.getLabel_name(), " " + context.getResources().getString(R.string.text_minimum) + " " + minlength + " " + context.getResources().getString(R.string.text_required_characters));
                        if (validation_obj != null) {
                            validationArray.put(validation_obj);
                        }
                    }
                }
            }

            if (structureData.getMax_length() != null && !structureData.getMax_length().isEmpty()) {
                maxlength = Integer.parseInt(structureData.getMax_length());
                if (col_value.length() > 0) {
                    if (col_value.length() > maxlength) {
                        isError = true;
                        JSONObject validation_obj = createValidationError(structureData.getLabel_name(), " " + context.getResources().getString(R.string.text_maximum) + " " + maxlength + " " + context.getResources().getString(R.string.text_required_characters));
                        if (validation_obj != null) {
                            validationArray.put(validation_obj);
                        }
                    }
                }
            }
            return isError;
        } catch (Exception e) {
            e.printStackTrace();
            return isError;
        }
    }

    /**
     * Rebuilds validationModels from the current form and task, applies dependencies, and then
     * runs validateFormFields unless the task is at stage 5. The form is found with the
     * prefsManager.getLastSyncTime() key and the task with prefsManager.getOrganization(). A field
     * enters the map only when isStateMatched accepts it and its setup does not throw. A failing
     * field is logged and skipped, and the remaining fields are still processed.
     */
    private void prepareValidations() {
        FormsMetaData the_formsMetaData;
        TaskMetaData the_taskMetaData;
        HashMap<String, String> values_map;
        List<FinishState> structureList;
        List<FinishState> combinationList;
        String is_manual_task;
        try {
            the_formsMetaData = dataManager.getFormsMetaDataByName(prefsManager.getLastSyncTime());
            the_taskMetaData = dataManager.getTaskMetaDataByUid(prefsManager.getOrganization());

            Timber.d("checkValidations  validateForm 33  " + the_formsMetaData);
            Timber.d("checkValidations  validateForm 44  " + the_taskMetaData);
            // Values are normalised here: a null or the text "null" becomes "", so later blank
            // checks treat both the same way.
            values_map = new HashMap<>();
            structureList = new ArrayList<>();

            // The map is replaced before the task's fields are read. If reading them fails, the
            // method returns with an empty map and runs no validation.
            validationModels = new HashMap<>();

            combinationList = new ArrayList<>();

            is_manual_task = the_taskMetaData.getIs_manual();

            for (int j = 0; j < the_taskMetaData.getData().size(); j++) {
                String la_name = the_taskMetaData.getData().get(j).getKey();
                String value = the_taskMetaData.getData().get(j).getValue();
                if (value == null || value.equalsIgnoreCase("null")) {
                    value = "";
                }

                Timber.d("valueslisttt  " + la_name + "  value  " + value);
                values_map.put(la_name, value);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // A Realm object becomes invalid once it is deleted or its Realm is closed, so a null or
        // invalid form is fetched again with the same key. If the reload still yields nothing, the
        // field loop fails at once, the outer catch handles it, and validateFormFields does not
        // run.
        try {
            Timber.d("loadInBackground formsMetaData() " + the_formsMetaData);
            if (the_formsMetaData == null) {
                the_formsMetaData = dataManager.getFormsMetaDataByName(prefsManager.getLastSyncTime());
                if (!the_formsMetaData.isValid()) {
                    the_formsMetaData = dataManager.getFormsMetaDataByName(prefsManager.getLastSyncTime());
                }
            } else {
                Timber.d("loadInBackground formsMetaData.isValid() " + the_formsMetaData.isValid());
                if (!the_formsMetaData.isValid()) {
                    the_formsMetaData = dataManager.getFormsMetaDataByName(prefsManager.getLastSyncTime());
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // kept across fields: a field without access setting reuses the previous value
            boolean isWebForm = false;
            // Each field is handled inside its own try, so one bad definition drops only that
            // field and the loop moves on to the next.
            for (int k = 0; k < the_formsMetaData.getFields().size(); k++) {
                try {
                    FormsStructureData formsStructureData = the_formsMetaData.getFields().get(k);

                    if (isStateMatched(formsStructureData, the_taskMetaData.getState())) {
                        FinishState validationModel = new FinishState();
                        // Fields with interfaceId48 or interfaceId49 whose sub_type is "checkbox"
                        // are tagged "checkboxes". That tag makes performDependency split a
                        // comma-separated value into separate options.
                        if (formsStructureData.getInterface_id().equalsIgnoreCase(FormConstants.interfaceId48)
                                || formsStructureData.getInterface_id().equalsIgnoreCase(FormConstants.interfaceId49)) {
                            if (formsStructureData.getSub_type().equalsIgnoreCase("checkbox")) {
                                validationModel.setInterfaceId("checkboxes");
                            } else {
                                validationModel.setInterfaceId(formsStructureData.getInterface_id());
                            }
                        } else {
                            validationModel.setInterfaceId(formsStructureData.getInterface_id());
                        }

                        // Only the text "true" marks the field visible, and the same flag is saved
                        // as its default visibility. Any other value leaves FinishState's own
                        // defaults untouched.
                        if (formsStructureData.getIs_visible() != null) {
                            if (formsStructureData.getIs_visible().equalsIgnoreCase("true")) {
                                validationModel.setVisible(true);
                                validationModel.setDefaultVisible(true);
                            }
                        }
                        if (formsStructureData.getAccess() != null) {
                            if (formsStructureData.getAccess().equalsIgnoreCase(FormConstants.interfaceId1)) {
                                isWebForm = false;
                            } else {
                                isWebForm = true;
                            }
                        }

                        // Required is enforced when isWebForm is true, or when the task is manual
                        // ("1") and the current state allows editing web fields. Example:
                        // is_required "true", access equal to interfaceId1 and is_manual "0" leave
                        // required unset, so a blank value passes. getAllowEditWebFields is
                        // evaluated again for each such field.
                        if (formsStructureData.getIs_required() != null) {
                            if (formsStructureData.getIs_required().equalsIgnoreCase("true")) {
                                if (isWebForm) {
                                    validationModel.setRequired(true);
                                } else if (is_manual_task.equalsIgnoreCase("1") && getAllowEditWebFields(the_formsMetaData, the_taskMetaData.getState()).equalsIgnoreCase("true")) {
                                    validationModel.setRequired(true);
                                }
                            }
                        }

                        // Multi-part fields keep their value in a sub-column. interfaceId42 uses
                        // first_column and interfaceId43 uses address1_column, unless sub_type is
                        // "single" or null. If reading sub_fields throws, the plain column_name is
                        // used instead.
                        try {
                            if (formsStructureData.getInterface_id().equalsIgnoreCase(FormConstants.interfaceId42)) {
                                if (formsStructureData.getSub_type() != null) {
                                    if (formsStructureData.getSub_type().equalsIgnoreCase("single")) {
                                        validationModel.setColumnName(formsStructureData.getColumn_name());
                                    } else {
                                        validationModel.setColumnName(formsStructureData.getSub_fields().getFirst_column());
                                    }
                                } else {
                                    validationModel.setColumnName(formsStructureData.getColumn_name());
                                }
                            } else if (formsStructureData.getInterface_id().equalsIgnoreCase(FormConstants.interfaceId43)) {
                                if (formsStructureData.getSub_type() != null) {
                                    if (formsStructureData.getSub_type().equalsIgnoreCase("single")) {
                                        validationModel.setColumnName(formsStructureData.getColumn_name());
                                    } else {
                                        validationModel.setColumnName(formsStructureData.getSub_fields().getAddress1_column());
                                    }
                                } else {
                                    validationModel.setColumnName(formsStructureData.getColumn_name());
                                }
                            } else {
                                validationModel.setColumnName(formsStructureData.getColumn_name());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            validationModel.setColumnName(formsStructureData.getColumn_name());
                        }
                        // A column missing from the task data becomes "". A null column name
                        // leaves the value unset, and validateFormFields then treats it as "".
                        if (validationModel.getColumnName() != null) {
                            if (values_map.get(validationModel.getColumnName()) == null) {
                                validationModel.setColumnValue("");
                            } else {
                                validationModel.setColumnValue("" + values_map.get(validationModel.getColumnName()));
                            }
                        }

                        // hasDependency follows only the first dependency entry's values list. A
                        // field whose dependency list is empty throws here, and the per-field
                        // catch leaves it out of validationModels.
                        int hide_size = formsStructureData.getDependency().get(0).getValues().size();
                        if (hide_size > 0) {
                            validationModel.setHasDependency(true);
                        }
                        // Copies the dependency rules into JSON, one object per entry, with
                        // values, show, hide, disabled and editable arrays of strings.
                        // hidable_list gathers, without repeats, each label named in any of the
                        // four target lists across all entries. For values ["Yes"], show ["A"] and
                        // hide ["B","A"], it becomes ["A","B"]. Only fields that reach
                        // structureList later get performDependency.
                        if (validationModel.hasDependency()) {
                            try {
                                JSONArray dependency_array = new JSONArray();
                                List<String> hidable_list = new ArrayList<>();
                                for (int l = 0; l < formsStructureData.getDependency().size(); l++) {
                                    JSONObject object = new JSONObject();
                                    JSONArray values = new JSONArray();
                                    JSONArray show = new JSONArray();
                                    JSONArray hide = new JSONArray();
                                    JSONArray disabled = new JSONArray();
                                    JSONArray editable = new JSONArray();
                                    for (int i = 0; i < formsStructureData.getDependency().get(l).getValues().size(); i++) {
                                        values.put("" + formsStructureData.getDependency().get(l).getValues().get(i).getValue());
                                    }
                                    for (int h = 0; h < formsStructureData.getDependency().get(l).getShow().size(); h++) {
                                        show.put("" + formsStructureData.getDependency().get(l).getShow().get(h).getValue());
                                        if (!hidable_list.contains("" + formsStructureData.getDependency().get(l).getShow().get(h).getValue())) {
                                            hidable_list.add("" + formsStructureData.getDependency().get(l).getShow().get(h).getValue());
                                        }
                                    }
                                    for (int h = 0; h < formsStructureData.getDependency().get(l).getHide().size(); h++) {
                                        hide.put("" + formsStructureData.getDependency().get(l).getHide().get(h).getValue());
                                        if (!hidable_list.contains("" + formsStructureData.getDependency().get(l).getHide().get(h).getValue())) {
                                            hidable_list.add("" + formsStructureData.getDependency().get(l).getHide().get(h).getValue());
                                        }
                                    }
                                    for (int h = 0; h < formsStructureData.getDependency().get(l).getDisabled().size(); h++) {
                                        disabled.put("" + formsStructureData.getDependency().get(l).getDisabled().get(h).getValue());
                                        if (!hidable_list.contains("" + formsStructureData.getDependency().get(l).getDisabled().get(h).getValue())) {
                                            hidable_list.add("" + formsStructureData.getDependency().get(l).getDisabled().get(h).getValue());
                                        }
                                    }
                                    for (int h = 0; h < formsStructureData.getDependency().get(l).getEditable().size(); h++) {
                                        editable.put("" + formsStructureData.getDependency().get(l).getEditable().get(h).getValue());
                                        if (!hidable_list.contains("" + formsStructureData.getDependency().get(l).getEditable().get(h).getValue())) {
                                            hidable_list.add("" + formsStructureData.getDependency().get(l).getEditable().get(h).getValue());
                                        }
                                    }

                                    object.put("values", values);
                                    object.put("show", show);
                                    object.put("hide", hide);
                                    object.put("disabled", disabled);
                                    object.put("editable", editable);

                                    dependency_array.put(object);
                                }
                                Timber.d("dependency_array  " + dependency_array);

                                validationModel.setDependencyArray(dependency_array);
                                // If building the JSON throws before this point, the field still
                                // reaches validationModels below but not structureList, so its
                                // dependencies are never applied.
                                structureList.add(validationModel);
                                validationModel.setHidableList(hidable_list);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        combinationList.add(validationModel);
                        validationModels.put(formsStructureData.getLabel_name(), validationModel);

                        Timber.d("checkValidations FinishValidationModel  validationModel   " + validationModel.getColumnName() + " required " + validationModel.isRequired() + " value  " + validationModel.getColumnValue() + " visible  " + validationModel.isVisible());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Dependencies run only after the whole field list has become models, because a
            // controlling field may name labels that appear later in the form. Controllers are
            // processed in form order, so when two of them target the same label, the later one's
            // show or hide wins. Controllers with a blank value are skipped.
            for (int m = 0; m < structureList.size(); m++) {
                if (structureList.get(m).getColumnValue() != null) {

                    Timber.d("checkValidations structure map col value " + structureList.get(m).getColumnValue());

                    if (structureList.get(m).getColumnValue().length() != 0) {
                        performDependency(structureList.get(m));
                    }
                }
            }

            Timber.d("checkValidations structure map ");
            // At stage 5, field validation is skipped and validationArray is left as it was.
            if (the_taskMetaData.getStage() != 5) {
                validateFormFields();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Packs one error as {label_name, error_msg}. The keys are fixed non-null strings, and a null
     * label or message just leaves that key out, because put with a null value removes the
     * mapping. Null is returned only if building throws, and callers drop a null result through
     * their null checks.
     */
    private JSONObject createValidationError(String label_name, String error_msg) {
        try {
            JSONObject validation_obj = new JSONObject();
            validation_obj.put("label_name", label_name);
            validation_obj.put("error_msg", error_msg);
            return validation_obj;
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Looks up one column in the current task (keyed by prefsManager.getOrganization()) and reads
     * the task again on each call. The first matching key wins. A null value, the text "null", a
     * missing column or any failure all give "". validateFormFields uses it for the middle and
     * last sub-columns of interfaceId42 fields.
     */
    private String getTaskColumnValue(String column_name) {
        try {
            TaskMetaData taskMetaData = dataManager.getTaskMetaDataByUid(prefsManager.getOrganization());
            for (int j = 0; j < taskMetaData.getData().size(); j++) {
                if (column_name.equals(taskMetaData.getData().get(j).getKey())) {
                    String value = taskMetaData.getData().get(j).getValue();
                    return (value == null || value.equalsIgnoreCase("null")) ? "" : value;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns the raw task value behind a form field chosen by label, compared ignoring case. It
     * uses the form keyed by getLastSyncTime and the task keyed by getOrganization. The first
     * matching field wins. No match gives "", while a matching field whose column is absent gives
     * null. valuesMap is rebuilt along the way. getClosureOtpFieldValue does the same for a form
     * and task passed in by the caller.
     */
    public String getClosureOtpValue(String closure_otp_field) {
        String colsure_otp_value = "";
        FormsMetaData formsMetaData = dataManager.getFormsMetaDataByName(prefsManager.getLastSyncTime());
        RealmList<FormsStructureData> formsStructureData = formsMetaData.getFields();
        TaskMetaData taskMetaData = dataManager.getTaskMetaDataByUid(prefsManager.getOrganization());

        RealmList<TaskData> taskData = taskMetaData.getData();

        valuesMap = new HashMap<>();
        for (int j = 0; j < taskData.size(); j++) {
            String la_name = taskData.get(j).getKey();
            String value = taskData.get(j).getValue();
            valuesMap.put(la_name, value);
        }

        for (int i = 0; i < formsStructureData.size(); i++) {
            if (formsStructureData.get(i).getLabel_name().equalsIgnoreCase(closure_otp_field)) {
                String column_name = formsStructureData.get(i).getColumn_name();
                colsure_otp_value = valuesMap.get(column_name);
                Timber.d("getClosure_otp_value  col_name " + column_name + " colsure_otp_value " + colsure_otp_value + "closure_otp_field  " + closure_otp_field);
                break;
            }

        }
        return colsure_otp_value;
    }

    public void setMessageVisibility(String title, String message) {
        getAttachedView().toggleMessage(false, message);
    }

    /**
     * Shows the marks band that contains score and returns it. When is_categorized_marks is null
     * or not "true", the view gets an empty title and description and the result is null.
     * Otherwise the first category with both ends set and start <= score < end is chosen. The
     * upper end is exclusive, so with bands 0-50 and 50-100 a score of 50 falls in the second band
     * and 100 in neither. No match shows empty texts and returns null. A range that is not a
     * number throws, and the catch returns null without telling the view.
     */
    public MarksCategories findMarksCategory(double score) {
        try {
            double start = 0, end = 0;
            String description = "", title = "";
            MarksCategories marksCategories = null;
            if (formData.loadFormsMetaData().getForm_settings().get(0).getGeneral().getIs_categorized_marks() == null) {
                getAttachedView().showMarksCategory(title, description);
            } else if (formData.loadFormsMetaData().getForm_settings().get(0).getGeneral().getIs_categorized_marks().equalsIgnoreCase("true")) {

                for (int j = 0; j < formData.loadFormsMetaData().getForm_settings().get(0).getGeneral().getMarks_categories().size(); j++) {
                    marksCategories = formData.loadFormsMetaData().getForm_settings().get(0).getGeneral().getMarks_categories().get(j);

                    if (marksCategories.getStart_range() != null) {
                        start = Double.parseDouble(marksCategories.getStart_range());
                        if (marksCategories.getEnd_range() != null) {
                            end = Double.parseDouble(marksCategories.getEnd_range());

                            if (score >= start && score < end) {
                                break;
                            } else {
                                marksCategories = null;
                            }
                        }
                    }
                    // Reached only when the loop did not break, so a category missing either end
                    // is never kept as the result.
                    marksCategories = null;
                }
                if (marksCategories != null) {
                    try {
                        if (marksCategories.getDescription() != null) {
                            description = marksCategories.getDescription();
                        }
                        if (marksCategories.getTitle() != null) {
                            title = marksCategories.getTitle();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                getAttachedView().showMarksCategory(title, "" + description);

                if (marksCategories != null) {
                    // The image is fetched only for a match, after the texts are shown; loadImage
                    // reports to the view on its own.
                    loadImage(marksCategories.getImage());
                }

            } else {
                getAttachedView().showMarksCategory(title, description);
            }
            return marksCategories;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Shows the initiation message for the current state, the number read from
     * prefsManager.getRetryCount(). A matching entry with no initiate_type, or with a type other
     * than "url" or "text", hides the message. "url" passes the subject and URL, and "text" passes
     * the subject and content. The loop does not stop at a match, so if several entries carry the
     * same state, each one calls the view in order. No matching entry leaves the view untouched.
     */
    public void showStateInitiation(String formUniqueId) {
        try {
            int currentState = prefsManager.getRetryCount();
            formsMetaData = dataManager.getFormsMetaDataByName(formUniqueId);
            RealmList<FormStateSettings> stateList = formsMetaData.getForm_settings().get(0).getState();

            for (int i = 0; i < stateList.size(); i++) {
                String stateKey = stateList.get(i).getState();
                if (stateKey != null && !stateKey.isEmpty() && Integer.parseInt(stateKey) == currentState) {

                    if (stateList.get(i).getInitiate_type() == null) {
                        getAttachedView().hideMessage();
                    } else if (stateList.get(i).getInitiate_type().equalsIgnoreCase("url")) {
                        String title = "", url = "";
                        try {
                            title = stateList.get(i).getInitiate_msg_subject();
                            url = stateList.get(i).getInitiate_msg_url();
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        getAttachedView().showUrlMessage(title, url);
                    } else if (stateList.get(i).getInitiate_type().equalsIgnoreCase("text")) {
                        //text type
                        String title = "", message = "";
                        try {
                            title = stateList.get(i).getInitiate_msg_subject();
                            message = stateList.get(i).getInitiate_msg_content();
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        getAttachedView().showTextMessage(title, message);
                    } else {
                        getAttachedView().hideMessage();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hands the JSON to dataManager for local storage. A failure is only logged, so the caller is
     * not told about it.
     */
    public void saveJsonData(final JSONObject json_object) {
        try {
            dataManager.saveJsonObjectVoid(json_object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks for attendance records keyed by the start of today in GMT, as text. One or more
     * records means true. A failed lookup, such as a null result, returns false, the same as no
     * records.
     */
    public boolean hasAttendanceToday() {
        boolean isMarked = false;
        try {
            String current_date = DateUtils.getStartOfTodayGmt();
            RealmResults attendanceList = dataManager.getGeoAttendanceByKeyAlt(current_date);
            Timber.d("is_strict_geo_attendance attendanceList " + attendanceList + " current_date " + current_date);
            if (attendanceList.size() == 0) {
                isMarked = false;
            } else {
                isMarked = true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return isMarked;
    }

    public boolean hasProfilePicUrl() {
        boolean hasUrl = false;
        try {
            if (dataManager.getLoginUserLogged().getProfile_pic() == null || dataManager.getLoginUserLogged().getProfile_pic().trim().length() == 0) {
                hasUrl = false;
            } else if (dataManager.getLoginUserLogged().getProfile_pic().startsWith("http://") || dataManager.getLoginUserLogged().getProfile_pic().startsWith("https://")) {
                hasUrl = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasUrl;
    }

    /**
     * True when the installed build is at or above exp_app_build and below abte_app_build.
     * Example: with exp 40 and abte 45, build 42 gives true while builds 39 and 45 give false.
     * Missing version data, or any build string that is not an integer, gives false.
     */
    public boolean isAppUpdateRequired() {
        CheckVersionData checkVersionData;
        boolean isUpdateRequired = false;
        try {
            checkVersionData = dataManager.getCheckVersionData();
            if (checkVersionData != null) {
                int current_build = Integer.parseInt(DeviceUtils.getVersionCode(context));
                int exp_app_build = Integer.parseInt(checkVersionData.getExp_app_build());
                int abte_app_build = Integer.parseInt(checkVersionData.getAbte_app_build());

                if (current_build < abte_app_build && current_build >= exp_app_build) {
                    isUpdateRequired = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isUpdateRequired;
    }

    /**
     * Returns is_allow_edit_web_fields of the first state entry whose key equals currentState;
     * that value may itself be null. With no matching entry, empty settings or a failure, the
     * answer is "false".
     */
    public String getAllowEditWebFields(FormsMetaData formsMetaData, int currentState) {
        String is_allow_edit = "false";
        try {
            RealmList<FormStateSettings> stateList = formsMetaData.getForm_settings().get(0).getState();
            for (int i = 0; i < stateList.size(); i++) {
                String stateKey = stateList.get(i).getState();
                if (stateKey != null && !stateKey.isEmpty() && Integer.parseInt(stateKey) == currentState) {
                    is_allow_edit = stateList.get(i).getIs_allow_edit_web_fields();
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return is_allow_edit;
    }

    /**
     * Follows the same pattern as isMarksEnabled and isVisibleMarks: true only when the form has
     * settings and the first settings entry's general flag, here is_lock_task_on_score, is "true"
     * ignoring case. A missing form, an empty settings list or a null flag throws and is caught,
     * which gives false.
     */
    public boolean isTaskLockedOnScore(String formUniqueId) {
        boolean isLocked = false;
        try {
            FormsMetaData formsMetaData = dataManager.getFormsMetaDataByName(formUniqueId);
            if (formsMetaData.getForm_settings() == null) {
                isLocked = false;
            } else {
                if (formsMetaData.getForm_settings().get(0).getGeneral().getIs_lock_task_on_score().equalsIgnoreCase("true")) {
                    isLocked = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isLocked;
    }

    /**
     * Same test on is_marks, reached through isMarksAllowed.
     */
    public boolean isMarksEnabled(String formUniqueId) {
        boolean ismarksEnabled = false;
        try {
            FormsMetaData formsMetaData = dataManager.getFormsMetaDataByName(formUniqueId);
            if (formsMetaData.getForm_settings() == null) {
                ismarksEnabled = false;

            } else {
                if (formsMetaData.getForm_settings().get(0).getGeneral().getIs_marks().equalsIgnoreCase("true")) {
                    ismarksEnabled = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ismarksEnabled;
    }

    /**
     * Tells the view whether attendance must be marked, passing textEntered back unchanged. A
     * company with attendance_allowed "1" and strict geo attendance "true" gets
     * "attendance_marked" or "attendance_required", chosen by hasAttendanceToday. Other non-null
     * settings give "attendance_not_required". A missing company or setting throws, and the view
     * then hears nothing.
     */
    public void checkAttendanceStatus(String textEntered) {
        try {
            boolean hasAttendance = hasAttendanceToday();
            Company company = dataManager.getCompany();
            if (company.getAttendance_allowed().equalsIgnoreCase("1")) {
                String is_geo_attendance = dataManager.getStrictGeoAttendance();
                Timber.d("is_strict_geo_attendance is_geo_attendance " + is_geo_attendance);
                if (is_geo_attendance.equalsIgnoreCase("true")) {
                    if (hasAttendance) {
                        getAttachedView().onAttendanceStatus("attendance_marked", textEntered);
                    } else {
                        getAttachedView().onAttendanceStatus("attendance_required", textEntered);
                    }
                } else {
                    getAttachedView().onAttendanceStatus("attendance_not_required", textEntered);
                }
            } else {
                getAttachedView().onAttendanceStatus("attendance_not_required", textEntered);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same test on is_visible_marks, reached through isMarksVisible.
     */
    public boolean isVisibleMarks(String formUniqueId) {
        boolean isvisible = false;
        try {
            FormsMetaData formsMetaData = dataManager.getFormsMetaDataByName(formUniqueId);
            if (formsMetaData.getForm_settings() == null) {
                isvisible = false;
            } else {
                if (formsMetaData.getForm_settings().get(0).getGeneral().getIs_visible_marks().equalsIgnoreCase("true")) {
                    isvisible = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isvisible;
    }

    /**
     * Writes state_id through updateTaskIntValue, with formUniqueId as the key. lockTask is the
     * alias the screens call.
     */
    public void updateStateStatus(String formUniqueId, int state_id) {
        dataManager.updateTaskIntValue(formUniqueId, state_id);
    }

    /**
     * Sends the entered closure OTP to be checked. The request carries mobile_number when api_mode
     * is "sms" (in any case) and email otherwise. It also carries the form id as task_id, the task
     * id, the device token as canonical_name, the OTP and the mode. On any response, whatever it
     * contains, the view hears onClosureOtpVerified and the countdown is cancelled. On error,
     * loading is hidden and the error is handed to the view.
     */
    public void verifyClosureOtp(String task_unq_id, String form_unq_id, String field_value, String otp_value, String api_mode) {
        try {
            Timber.d("matchClosureOtp");

            Closeables.closeQuietly(subscription);

            String canonicalName = prefsManager.getDeviceToken();

            JSONObject request_object = new JSONObject();

            if (api_mode.equalsIgnoreCase("sms")) {
                request_object.put("mobile_number", "" + field_value);
            } else {
                request_object.put("email", "" + field_value);
            }

            request_object.put("task_id", form_unq_id);
            request_object.put("task_unq_id", task_unq_id);
            request_object.put("canonical_name", canonicalName);

            request_object.put("otp", "" + otp_value);
            request_object.put("type", "" + api_mode);

            // The body wraps the request as a string under "data", and the signature is the
            // SHA-256 hex of that same string with the API salt appended. Both come from
            // request_object.toString() with nothing changed in between, so the signed text and
            // the sent text match. Editing request_object after it is wrapped would break that
            // match.
            JSONObject dataObject = new JSONObject();
            dataObject.put("data", request_object.toString());
            String randomSalt = dataManager.getApiSalt();
            String sallText = request_object.toString() + randomSalt;

            String signature = Sha256Utils.sha256Hex(sallText);
            Map<String, String> headers = mApiHeaders.getSignedHeaders(signature);

            Timber.d("updateTaskStageApi map " + headers);

            JsonObject jsonObject = JsonConverter.toGsonObject(dataObject);
            // Work runs on the io scheduler and the callbacks arrive on the Android main thread,
            // where they call the view directly. The other signed requests below use the same
            // scheduling.
            subscription = apiService.matchTaskClosureOtp(headers, jsonObject).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<JsonObject>() {
                @Override
                public void onError(Throwable e) {
                    getAttachedView().hideLoading();
                    getAttachedView().handleRetrofitError(e);
                }

                @Override
                public void onNext(JsonObject jsonObject) {
                    Timber.d("matchClosureOtp next " + jsonObject);
                    getAttachedView().onClosureOtpVerified();
                    countDownTimer.cancel();
                }

                @Override
                public void onCompleted() {

                }
            });


        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Saves a finish record for a task action, with a location where possible, and then queues an
     * actionUpdateState sync entry whose action id is the task id. With onboarding done and GPS
     * on, saving waits for a location fix. Otherwise "0" is saved at once in place of coordinates.
     * The date is taken when the method is called, so a late fix still records the moment of the
     * action. A null fix saves and queues nothing, and hideLoading2 is not called.
     */
    public void recordLocationAction(int location_action_id, int current_state, String task_unq_id, int current_stage_id) {
        Date current_gmt_date = DateUtils.getCurrentGmtDate();

        if (prefsManager.isOnboardingDone()) {
            boolean isGpsEnabled = LocationUtils2.isGpsEnabledForTag(LocationUtils2.libraryTag, context);
            if (isGpsEnabled) {

                GeoLocationTracker geoLocationTracker = new GeoLocationTracker(context, new LocationCallback() {
                    @Override
                    public void onLocationResult(LocationTrackingRequest locationResult) {
                        if (locationResult != null) {
                            Timber.d("default log getLocation lat  " + locationResult.getLatitude() + " longitude  " + locationResult.getLongitude() + " speed  " + locationResult.getSpeed() + " addresss  " + locationResult.getAddress());
                            try {
                                // Coordinates are stored as one "lat,long" string, for example
                                // "12.9,77.6".
                                String latLong = "" + locationResult.getLatitude() + "," + locationResult.getLongitude();
                                boolean isSaved = dataManager.saveAttendanceRecord(location_action_id, latLong, current_state, task_unq_id, current_gmt_date, current_stage_id, AppConstants.actionFinish);
                                // Only a successful local save gets a sync entry. hideLoading2
                                // runs whether or not the save worked.
                                if (isSaved) {
                                    try {
                                        SyncQueueManager queueManager = new SyncQueueManager();
                                        queueManager.setAction_unq_id("" + task_unq_id);
                                        queueManager.setAction_name(AppConstants.actionUpdateState);
                                        queueManager.setTimestamp(DateUtils.getCurrentMillis());
                                        queueManager.setTask_unq_id(task_unq_id);
                                        dataManager.saveSyncQueue(queueManager);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                getAttachedView().hideLoading2();
                            } catch (NullPointerException e) {
                                e.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
                // Results arrive later through the callback above, after this method has already
                // returned.
                geoLocationTracker.onResume();
            } else {
                try {
                    boolean isSaved = dataManager.saveAttendanceRecord(location_action_id, "0", current_state, task_unq_id, current_gmt_date, current_stage_id, AppConstants.actionFinish);
                    if (isSaved) {
                        try {
                            SyncQueueManager queueManager = new SyncQueueManager();
                            queueManager.setAction_unq_id("" + task_unq_id);
                            queueManager.setAction_name(AppConstants.actionUpdateState);
                            queueManager.setTimestamp(DateUtils.getCurrentMillis());
                            queueManager.setTask_unq_id(task_unq_id);
                            dataManager.saveSyncQueue(queueManager);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    getAttachedView().hideLoading2();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                boolean isSaved = dataManager.saveAttendanceRecord(location_action_id, "0", current_state, task_unq_id, current_gmt_date, current_stage_id, AppConstants.actionFinish);
                if (isSaved) {
                    try {
                        SyncQueueManager queueManager = new SyncQueueManager();
                        queueManager.setAction_unq_id("" + task_unq_id);
                        queueManager.setAction_name(AppConstants.actionUpdateState);
                        queueManager.setTimestamp(DateUtils.getCurrentMillis());
                        queueManager.setTask_unq_id(task_unq_id);
                        dataManager.saveSyncQueue(queueManager);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                getAttachedView().hideLoading2();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Finds the state to move to from the workflow stored for the current state
     * (prefsManager.getRetryCount()) and passes it, with the comment, to onWorkflowMove. A
     * workflow with a forward state gives that state's id. One without meta or a forward state
     * gives the current state as text. No workflow gives "". Example: state 2 whose workflow
     * points forward to "3" sends "3". If the form or its settings cannot be read, the method
     * stops before telling the view.
     */
    public void navigateWorkflow(String formUniqueId, String task_unq_id, String comment) {
        try {
            int current_state = prefsManager.getRetryCount();
            formsMetaData = dataManager.getFormsMetaDataByName(formUniqueId);
            formsMetaData.getForm_settings().get(0).getState();
            TaskMetaData taskMetaData = dataManager.getTaskMetaDataByUid(task_unq_id);
            RealmList<TaskData> taskData = taskMetaData.getData();
            valuesMap = new HashMap<>();
            for (int j = 0; j < taskData.size(); j++) {
                String la_name = taskData.get(j).getKey();
                String value = taskData.get(j).getValue();
                valuesMap.put(la_name, value);
            }
            Timber.d("valuesMap *** **** " + valuesMap);

            String move_state = "";
            try {
                WorkFlow workflow_model = dataManager.getWorkFlow("" + current_state);
                Timber.i("return workflow " + workflow_model);
                if (workflow_model != null) {
                    if (workflow_model.getMeta() != null && workflow_model.getMeta().getForwardState() != null) {
                        move_state = workflow_model.getMeta().getForwardState().getId();
                    } else {
                        move_state = "" + current_state;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            Timber.i("return workflow move_state  1111 " + move_state);
            getAttachedView().onWorkflowMove(move_state, comment);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like navigateWorkflow, but isForward picks the forward or the backward state. A
     * missing meta or a missing target keeps the current state. A null isForward fails when
     * unboxed; the inner catch handles it and the view still gets "" as the move state. returnTask
     * calls this with false.
     */
    public void navigateWorkflowDirection(String formUniqueId, String task_unq_id, String comment, Boolean isForward) {
        try {
            int current_state = prefsManager.getRetryCount();
            formsMetaData = dataManager.getFormsMetaDataByName(formUniqueId);
            RealmList<FormStateSettings> stateList = formsMetaData.getForm_settings().get(0).getState();
            TaskMetaData taskMetaData = dataManager.getTaskMetaDataByUid(task_unq_id);
            RealmList<TaskData> taskData = taskMetaData.getData();
            valuesMap = new HashMap<>();
            for (int j = 0; j < taskData.size(); j++) {
                String la_name = taskData.get(j).getKey();
                String value = taskData.get(j).getValue();
                valuesMap.put(la_name, value);
            }
            Timber.d("valuesMap *** **** " + valuesMap);

            String move_state = "";
            try {
                WorkFlow workflow_model = dataManager.getWorkFlow("" + current_state);
                Timber.i("return workflow " + workflow_model);
                if (workflow_model != null) {
                    if (workflow_model.getMeta() != null) {
                        if (isForward) {
                            if (workflow_model.getMeta().getForwardState() != null) {
                                move_state = workflow_model.getMeta().getForwardState().getId();
                            } else {
                                move_state = "" + current_state;
                            }
                        } else {
                            if (workflow_model.getMeta().getBackwardState() != null) {
                                move_state = workflow_model.getMeta().getBackwardState().getId();
                            } else {
                                move_state = "" + current_state;
                            }
                        }
                    } else {
                        move_state = "" + current_state;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            Timber.i("return workflow move_state  1111 " + move_state);
            getAttachedView().onWorkflowMove(move_state, comment);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies one controlling field's dependency rules to validationModels. For each entry, each
     * listed value is compared with the field's value, ignoring case. On a match, labels in show
     * become visible and labels in hide become invisible. Labels are trimmed before lookup, and
     * unknown labels are ignored. Visibility is the only state this method changes. Example: value
     * "Yes" and an entry with values ["yes"] and show ["Remarks"] makes the Remarks model visible.
     */
    public void performDependency(FinishState validationModel) {
        try {
            JSONArray dependency_array = validationModel.getDependencyArray();
            for (int i = 0; i < dependency_array.length(); i++) {
                JSONObject object = dependency_array.getJSONObject(i);
                JSONArray values = object.getJSONArray("values");

                for (int j = 0; j < values.length(); j++) {
                    String dependency_value = "" + values.get(j);
                    Timber.d("performDependency value interface " + validationModel.getInterfaceId());
                    // For "checkboxes" fields holding several options, the value is split on
                    // commas without trimming. So "A, B" yields "A" and " B", and " B" does not
                    // match "B". Every matching option is applied, not only the first one.
                    if (validationModel.getInterfaceId().equalsIgnoreCase("checkboxes")) {
                        if (validationModel.getColumnValue().contains(",")) {
                            String[] labels = validationModel.getColumnValue().split(",");
                            for (int r = 0; r < labels.length; r++) {
                                String value = labels[r];
                                Timber.d("performDependency value checkbox " + value);
                                Timber.d("performDependency value checkbox dep_value " + dependency_value);
                                if (dependency_value.equalsIgnoreCase(value)) {
                                    Timber.d("performDependency value contains ");
                                    JSONArray show_array = object.getJSONArray("show");
                                    JSONArray hide_array = object.getJSONArray("hide");
                                    JSONArray disabled_array = object.getJSONArray("disabled");
                                    JSONArray editable_array = object.getJSONArray("editable");

                                    FinishState showField = null;
                                    if (show_array.length() > 0) {
                                        for (int p = 0; p < show_array.length(); p++) {
                                            showField = validationModels.get(show_array.get(p).toString().trim());
                                            if (showField != null) {
                                                showField.setVisible(true);
                                            }
                                        }
                                    }

                                    FinishState hideField = null;
                                    if (hide_array.length() > 0) {
                                        for (int p = 0; p < hide_array.length(); p++) {
                                            hideField = validationModels.get(hide_array.get(p).toString().trim());
                                            if (hideField != null) {
                                                hideField.setVisible(false);
                                            }
                                        }
                                    }

                                }
                            }
                        } else {
                            // A checkbox field with a single option is compared as a whole, the
                            // same way as other fields.
                            String st_value = validationModel.getColumnValue();
                            Timber.d("performDependency value " + st_value);
                            if (dependency_value.equalsIgnoreCase(st_value)) {
                                Timber.d("performDependency value contains ");
                                JSONArray show_array = object.getJSONArray("show");
                                JSONArray hide_array = object.getJSONArray("hide");
                                JSONArray disabled_array = object.getJSONArray("disabled");
                                JSONArray editable_array = object.getJSONArray("editable");

                                FinishState showField = null;
                                if (show_array.length() > 0) {
                                    for (int p = 0; p < show_array.length(); p++) {
                                        showField = validationModels.get(show_array.get(p).toString().trim());
                                        if (showField != null) {
                                            showField.setVisible(true);
                                        }
                                    }
                                }

                                FinishState hideField = null;
                                if (hide_array.length() > 0) {
                                    for (int p = 0; p < hide_array.length(); p++) {
                                        hideField = validationModels.get(hide_array.get(p).toString().trim());
                                        if (hideField != null) {
                                            hideField.setVisible(false);
                                        }
                                    }
                                }


                                // Stops scanning this entry's values after the first match; the
                                // next entry is still checked.
                                break;
                            }
                        }
                    } else {
                        String st_value = validationModel.getColumnValue();
                        Timber.d("performDependency value " + st_value);
                        if (dependency_value.equalsIgnoreCase(st_value)) {
                            Timber.d("performDependency value contains ");
                            JSONArray show_array = object.getJSONArray("show");
                            JSONArray hide_array = object.getJSONArray("hide");
                            JSONArray disabled_array = object.getJSONArray("disabled");
                            JSONArray editable_array = object.getJSONArray("editable");

                            FinishState showField = null;
                            if (show_array.length() > 0) {
                                for (int p = 0; p < show_array.length(); p++) {
                                    showField = validationModels.get(show_array.get(p).toString().trim());
                                    if (showField != null) {
                                        showField.setVisible(true);
                                    }
                                }
                            }

                            FinishState hideField = null;
                            if (hide_array.length() > 0) {
                                for (int p = 0; p < hide_array.length(); p++) {
                                    hideField = validationModels.get(hide_array.get(p).toString().trim());
                                    if (hideField != null) {
                                        hideField.setVisible(false);
                                    }
                                }
                            }


                            break;
                        }
                    }


                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the lock flag for the task keyed by prefsManager.getOrganization(). Failures are only
     * logged.
     */
    public void updateTaskLockState(boolean task_lock) {
        try {
            dataManager.saveBooleanString(task_lock, prefsManager.getOrganization());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Queues an actionReschedule sync entry whose action id is the task id. Loading is hidden
     * whether or not queuing worked.
     */
    public void queueTaskAction(String task_unq_id) {
        try {
            SyncQueueManager queueManager = new SyncQueueManager();
            queueManager.setAction_unq_id("" + task_unq_id);
            queueManager.setAction_name(AppConstants.actionReschedule);
            queueManager.setTimestamp(DateUtils.getCurrentMillis());
            queueManager.setTask_unq_id(task_unq_id);
            dataManager.saveSyncQueue(queueManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
        getAttachedView().hideLoading2();
    }

    /**
     * Asks the server for a time-based closure OTP. The request is signed the same way as in
     * verifyClosureOtp but has no otp or type fields. The response's "uuid" goes to
     * onClosureTotpSent. A response without it sends "" instead, so the view is told either way.
     * Network errors hide loading and go to handleRetrofitError. generateQrOtp is the alias.
     */
    public void sendClosureTotp(String task_unq_id, String form_unq_id, String field_value, String api_mode) {
        try {
            Timber.d("sendClosureTotp");
            Closeables.closeQuietly(subscription);

            String canonicalName = prefsManager.getDeviceToken();

            JSONObject request_object = new JSONObject();

            if (api_mode.equalsIgnoreCase("sms")) {
                request_object.put("mobile_number", "" + field_value);
            } else {
                request_object.put("email", "" + field_value);
            }

            request_object.put("task_id", form_unq_id);
            request_object.put("canonical_name", canonicalName);
            request_object.put("task_unq_id", task_unq_id);

            JSONObject dataObject = new JSONObject();
            dataObject.put("data", request_object.toString());
            String randomSalt = dataManager.getApiSalt();
            String sallText = request_object.toString() + randomSalt;

            String signature = Sha256Utils.sha256Hex(sallText);
            Map<String, String> headers = mApiHeaders.getSignedHeaders(signature);


            Timber.d("updateTaskStageApi map " + headers);
            Timber.d("updateTaskStageApi request_object " + dataObject);

            JsonObject jsonObject = JsonConverter.toGsonObject(dataObject);
            subscription = apiService.sendTaskClosureTotp(headers, jsonObject).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<JsonObject>() {
                @Override
                public void onError(Throwable e) {
                    getAttachedView().hideLoading();
                    getAttachedView().handleRetrofitError(e);
                }

                @Override
                public void onNext(JsonObject jsonObject) {
                    try {
                        JSONObject org_json = JsonConverter.toOrgJson(jsonObject);
                        String uuid = org_json.getString("uuid");
                        getAttachedView().onClosureTotpSent(uuid);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        getAttachedView().onClosureTotpSent("");
                    }
                }

                @Override
                public void onCompleted() {

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A two-minute countdown with one-second ticks, formatted as "mm: ss" with a space after the
     * colon. For example, 95000 ms left gives "01: 35". At the end the view receives "done" in
     * place of a time. Each call stops an earlier timer before creating a new one, and the
     * field keeps only the newest.
     */
    public void startCountdownTimer() {
        try {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            countDownTimer = new CountDownTimer(120000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                    String timerText = String.format(Locale.getDefault(), "%02d: %02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60, TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60);
                    Timber.d("timer text " + timerText);
                    getAttachedView().startTimer(timerText, countDownTimer);
                }

                @Override
                public void onFinish() {
                    getAttachedView().startTimer("done", countDownTimer);
                }
            }.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts SyncQueueManagerService with the splash flag from preferences. Failures are only
     * logged.
     */
    public void startSyncService() {
        try {
            SyncQueueManagerService.startSync(context, prefsManager.isSplashEnabled());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uploads the profile picture named by imageFileName and imageFilePath. doInBackground only
     * starts the upload: the store is picked by the company's fs_protocol ("minio", "s3" or
     * "azure-blob", in any case), and the result arrives later through callbacks. onPostExecute,
     * which only logs, therefore does not mean the upload finished. Any other protocol value
     * uploads nothing, and no hideLoading follows the showLoading from onPreExecute.
     */
    private class UploadImageTask extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                Timber.d("uploadImage on Pre execute");
                getAttachedView().showLoading();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                Timber.d("uploadImage on do in bg ");
                if (dataManager.getCompany().getFs_protocol().equalsIgnoreCase("minio")) {
                    minioFileUploading.uploadFile(imageFileName, imageFilePath, "" + uploadKey, new competent.groove.feetport.network.awsrequest.callback.UploadCallback() {
                        @Override
                        public void onResult(String message, boolean isSuccess) {
                            // After the file reaches the store, uploadProfilePic registers it. Its
                            // callback shows the success text through showError, saves the local
                            // path as the attachment path, removes the stored entry keyed by the
                            // file name, and hides loading. A failed store upload shows the
                            // failure text without hiding loading.
                            if (isSuccess) {
                                try {
                                    uploadProfilePic.uploadProfilePic(imageFileName, new UploadCallback() {
                                        @Override
                                        public void onResult(String data) {
                                            try {
                                                Timber.d("uploadImage on do in bg1 ");
                                                getAttachedView().showError("Profile picture has updated successfully");
                                                FinishPresenter.this.prefsManager.setAttachmentPath(imageFilePath);
                                                FinishPresenter.this.updateProfilePicPath(imageFileName);
                                                getAttachedView().hideLoading();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                Timber.d("uploadImage on do in bg 33");
                                Timber.d("uploadImage on do in bg 55");
                                getAttachedView().showError("Profile picture has failed to upload.");
                            }
                        }
                    });
                } else if (dataManager.getCompany().getFs_protocol().equalsIgnoreCase("s3")) {
                    // The s3 and azure-blob stores take an empty first argument and otherwise
                    // follow the same success and failure steps as the minio branch.
                    awsRequestApi.uploadFile("", imageFileName, imageFilePath, "" + uploadKey, new competent.groove.feetport.network.awsrequest.callback.UploadCallback() {
                        @Override
                        public void onResult(String message, boolean isSuccess) {
                            if (isSuccess) {
                                try {
                                    uploadProfilePic.uploadProfilePic(imageFileName, new UploadCallback() {
                                        @Override
                                        public void onResult(String data) {
                                            try {
                                                Timber.d("uploadImage on do in bg111 ");
                                                getAttachedView().showError("Profile picture has updated successfully");
                                                FinishPresenter.this.prefsManager.setAttachmentPath(imageFilePath);
                                                FinishPresenter.this.updateProfilePicPath(imageFileName);
                                                getAttachedView().hideLoading();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                Timber.d("uploadImage on do in bg 55");
                                getAttachedView().showError("Profile picture has failed to upload.");
                            }
                        }
                    });
                } else if (dataManager.getCompany().getFs_protocol().equalsIgnoreCase("azure-blob")) {
                    azureRequestApi.uploadFile("", imageFileName, imageFilePath, "" + uploadKey, new competent.groove.feetport.network.awsrequest.callback.UploadCallback() {
                        @Override
                        public void onResult(String message, boolean isSuccess) {
                            if (isSuccess) {
                                try {
                                    uploadProfilePic.uploadProfilePic(imageFileName, new UploadCallback() {
                                        @Override
                                        public void onResult(String data) {
                                            try {
                                                Timber.d("uploadImage on do in bg111 ");
                                                getAttachedView().showError("Profile picture has updated successfully");
                                                FinishPresenter.this.prefsManager.setAttachmentPath(imageFilePath);
                                                FinishPresenter.this.updateProfilePicPath(imageFileName);
                                                getAttachedView().hideLoading();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                Timber.d("uploadImage on do in bg 55");
                                getAttachedView().showError("Profile picture has failed to upload.");
                            }
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }


        @Override
        protected void onProgressUpdate(String... progress) {
            super.onProgressUpdate(progress);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                Timber.d("uploadImage on post execute");

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void onCancelled(String s) {
            super.onCancelled(s);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }
    }

    /**
     * Saves a collection-item update for the task and queues an actionUpdateCollectionItem sync
     * entry. The location rules match recordLocationAction: a fix when onboarding is done and GPS
     * is on, otherwise "0" right away. The record goes through saveRecordWithDate, and the date is
     * taken before any fix arrives. A null fix saves nothing.
     */
    public void updateCollectionItemData(int location_action_id, int current_state, String task_unq_id) {
        Date current_gmt_date = DateUtils.getCurrentGmtDate();
        Timber.d("updateCollectionItemData  " + current_gmt_date);

        if (prefsManager.isOnboardingDone()) {
            boolean isGpsEnabled = LocationUtils2.isGpsEnabledForTag(LocationUtils2.libraryTag, context);
            if (isGpsEnabled) {
                GeoLocationTracker geoLocationTracker = new GeoLocationTracker(context, new LocationCallback() {
                    @Override
                    public void onLocationResult(LocationTrackingRequest locationResult) {
                        if (locationResult != null) {
                            Timber.d("default log getLocation lat  " + locationResult.getLatitude() + " longitude  " + locationResult.getLongitude() + " speed  " + locationResult.getSpeed() + " addresss  " + locationResult.getAddress());
                            try {
                                String latLong = "" + locationResult.getLatitude() + "," + locationResult.getLongitude();
                                boolean isSaved = dataManager.saveRecordWithDate(location_action_id, latLong, current_state, task_unq_id, current_gmt_date, AppConstants.actionUpdateCollectionItem);
                                if (isSaved) {
                                    try {
                                        SyncQueueManager queueManager = new SyncQueueManager();
                                        queueManager.setAction_unq_id("" + task_unq_id);
                                        queueManager.setAction_name(AppConstants.actionUpdateCollectionItem);
                                        queueManager.setTimestamp(DateUtils.getCurrentMillis());
                                        queueManager.setTask_unq_id(task_unq_id);
                                        dataManager.saveSyncQueue(queueManager);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                getAttachedView().hideLoading2();
                            } catch (NullPointerException e) {
                                e.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
                geoLocationTracker.onResume();
            } else {
                try {
                    boolean isSaved = dataManager.saveRecordWithDate(location_action_id, "0", current_state, task_unq_id, current_gmt_date, AppConstants.actionUpdateCollectionItem);
                    if (isSaved) {
                        try {
                            SyncQueueManager queueManager = new SyncQueueManager();
                            queueManager.setAction_unq_id("" + task_unq_id);
                            queueManager.setAction_name(AppConstants.actionUpdateCollectionItem);
                            queueManager.setTimestamp(DateUtils.getCurrentMillis());
                            queueManager.setTask_unq_id(task_unq_id);
                            dataManager.saveSyncQueue(queueManager);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    getAttachedView().hideLoading2();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                boolean isSaved = dataManager.saveRecordWithDate(location_action_id, "0", current_state, task_unq_id, current_gmt_date, AppConstants.actionUpdateCollectionItem);
                if (isSaved) {
                    try {
                        SyncQueueManager queueManager = new SyncQueueManager();
                        queueManager.setAction_unq_id("" + task_unq_id);
                        queueManager.setAction_name(AppConstants.actionUpdateCollectionItem);
                        queueManager.setTimestamp(DateUtils.getCurrentMillis());
                        queueManager.setTask_unq_id(task_unq_id);
                        dataManager.saveSyncQueue(queueManager);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                getAttachedView().hideLoading2();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same flow as updateCollectionItemData, but saved with AppConstants.actionFinish and queued
     * as actionUpdateState. Unlike recordLocationAction, it uses saveRecordWithDate and carries no
     * stage id. finishTask is the alias.
     */
    public void recordLocationForAction(int location_action_id, int current_state, String task_unq_id) {
        Date current_gmt_date = DateUtils.getCurrentGmtDate();

        if (prefsManager.isOnboardingDone()) {
            boolean isGpsEnabled = LocationUtils2.isGpsEnabledForTag(LocationUtils2.libraryTag, context);
            if (isGpsEnabled) {
                GeoLocationTracker geoLocationTracker = new GeoLocationTracker(context, new LocationCallback() {
                    @Override
                    public void onLocationResult(LocationTrackingRequest locationResult) {
                        if (locationResult != null) {
                            Timber.d("default log getLocation lat  " + locationResult.getLatitude() + " longitude  " + locationResult.getLongitude() + " speed  " + locationResult.getSpeed() + " addresss  " + locationResult.getAddress());
                            try {
                                String latLong = "" + locationResult.getLatitude() + "," + locationResult.getLongitude();
                                boolean isSaved = dataManager.saveRecordWithDate(location_action_id, latLong, current_state, task_unq_id, current_gmt_date, AppConstants.actionFinish);
                                if (isSaved) {
                                    try {
                                        SyncQueueManager queueManager = new SyncQueueManager();
                                        queueManager.setAction_unq_id("" + task_unq_id);
                                        queueManager.setAction_name(AppConstants.actionUpdateState);
                                        queueManager.setTimestamp(DateUtils.getCurrentMillis());
                                        queueManager.setTask_unq_id(task_unq_id);
                                        dataManager.saveSyncQueue(queueManager);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                getAttachedView().hideLoading2();
                            } catch (NullPointerException e) {
                                e.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
                geoLocationTracker.onResume();
            } else {
                try {
                    boolean isSaved = dataManager.saveRecordWithDate(location_action_id, "0", current_state, task_unq_id, current_gmt_date, AppConstants.actionFinish);
                    if (isSaved) {
                        try {
                            SyncQueueManager queueManager = new SyncQueueManager();
                            queueManager.setAction_unq_id("" + task_unq_id);
                            queueManager.setAction_name(AppConstants.actionUpdateState);
                            queueManager.setTimestamp(DateUtils.getCurrentMillis());
                            queueManager.setTask_unq_id(task_unq_id);
                            dataManager.saveSyncQueue(queueManager);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    getAttachedView().hideLoading2();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                boolean isSaved = dataManager.saveRecordWithDate(location_action_id, "0", current_state, task_unq_id, current_gmt_date, AppConstants.actionFinish);
                if (isSaved) {
                    try {
                        SyncQueueManager queueManager = new SyncQueueManager();
                        queueManager.setAction_unq_id("" + task_unq_id);
                        queueManager.setAction_name(AppConstants.actionUpdateState);
                        queueManager.setTimestamp(DateUtils.getCurrentMillis());
                        queueManager.setTask_unq_id(task_unq_id);
                        dataManager.saveSyncQueue(queueManager);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                getAttachedView().hideLoading2();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Deletes the task's local record. Failures are only logged.
     */
    public void removeTaskData(String taskId) {
        try {
            dataManager.deleteTaskRecord(taskId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes one name/value pair through updateStringPairVoid. Exceptions reach the caller here,
     * unlike in the wrapped setters.
     */
    public void updateTaskField(String fieldName, String value) {
        dataManager.updateStringPairVoid(fieldName, value);
    }

    public void updateTaskFlag(boolean flagValue, String taskId) {
        dataManager.updateBooleanStringVoid(flagValue, taskId);
    }

    /**
     * Records a check-in stage update for the task whose id comes from
     * prefsManager.getChannelId(). The local task is first set to stage 3. Then a TaskStateUpdate
     * is saved with stage 4, the task's state and territory, the given coordinates as text, and
     * epoch seconds. Its action id is the millisecond timestamp, which the actionUpdateStage sync
     * entry reuses as its own action id. A null coordinate becomes the text "null".
     */
    public void updateTaskStageWithLocation(String latitude, String longitude) {
        try {

            Timber.d("defaultupdateTaskStage processing log to check updateTaskStage ");

            long timeStamp = DateUtils.getCurrentMillis();
            String taskUniqueId = prefsManager.getChannelId();
            updateStageToThree(taskUniqueId);
            TaskMetaData taskMetaData = dataManager.getTaskMetaDataByUid(taskUniqueId);
            String canonicalName = prefsManager.getDeviceToken();

            TaskStateUpdate taskStateUpdate = new TaskStateUpdate();
            taskStateUpdate.setId(taskMetaData.getId());
            taskStateUpdate.setStage_action_id(timeStamp);
            taskStateUpdate.setForm_id(taskMetaData.getForm_id());
            taskStateUpdate.setUnq_id(taskMetaData.getUnq_id());
            taskStateUpdate.setTerritory(taskMetaData.getTerritory());
            taskStateUpdate.setStage(4);
            taskStateUpdate.setState(taskMetaData.getState());

            taskStateUpdate.setTimestamp(DateUtils.getEpochSeconds());
            taskStateUpdate.setCanonical_name("" + canonicalName);
            taskStateUpdate.setLatitude("" + latitude);
            taskStateUpdate.setLongitude("" + longitude);
            taskStateUpdate.setAction_unq_id("" + timeStamp);

            boolean isSaved = dataManager.saveTaskStateUpdate(taskStateUpdate);
            if (isSaved) {
                SyncQueueManager queueManager = new SyncQueueManager();
                queueManager.setAction_name(AppConstants.actionUpdateStage);
                queueManager.setAction_unq_id("" + timeStamp);

                queueManager.setTimestamp(DateUtils.getCurrentMillis());
                queueManager.setTask_unq_id(taskMetaData.getUnq_id());
                dataManager.saveSyncQueue(queueManager);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the dataManager entry keyed by the image file name through deleteStringKey. The
     * upload callbacks call it after a successful upload.
     */
    public void updateProfilePicPath(String imageFileName) {
        try {
            dataManager.deleteStringKey(imageFileName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * updateTaskStage and setTaskStage make the same call; updateStageToThree is that call with
     * the stage fixed at 3.
     */
    public void updateTaskStage(int state, String taskId) {
        dataManager.updateIntStringVoidOther(state, taskId);
    }

    /**
     * Attaches the view. Most methods here call getAttachedView, so this or one of the attach
     * aliases has to come first.
     */
    public void bindView(PaymentView view) {
        super.attachView(view);
    }

    public void updateStageToThree(String taskId) {
        dataManager.updateIntStringVoidOther(3, taskId);
    }

    public void setTaskStage(int state, String taskId) {
        dataManager.updateIntStringVoidOther(state, taskId);
    }

    /**
     * Computes the percentage from the sums left by calculateTotalMarks as 100 * obtained / total;
     * for example, 18 of 24 gives 75.0. If either sum is zero, 0.0 is shown, which also avoids
     * dividing by zero.
     */
    public void updateScorePercentage(String textToCheck) {
        try {
            Timber.d("total_scores " + totalScores + " obtained_scores " + obtainedScores);
            double total_percentage = 0.0;
            if (obtainedScores != 0 && totalScores != 0) {
                double task_percentage = 100.0 * (obtainedScores / totalScores);
                total_percentage = task_percentage;
            }
            getAttachedView().showScorePercentage(total_percentage);
        } catch (ArithmeticException ex) {
            ex.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Saves a stage-update record for the task and queues an actionUpdateStage entry that points
     * at it. A null argument means the current task, keyed by prefsManager.getOrganization(); if
     * that is also missing, nothing happens. The record keeps the task's own stage and state. Its
     * action id is a millisecond timestamp taken before any location work, and the sync entry
     * reuses it as its action id. No exceptions are caught here.
     */
    public void updateTaskStageAndLocation(TaskMetaData taskMeta) {
        final TaskMetaData taskMetaData = taskMeta == null ? dataManager.getTaskMetaDataByUid(prefsManager.getOrganization()) : taskMeta;
        if (taskMetaData != null) {
            Timber.d("defaultupdateTaskStage log to check updateTaskStage action task" + taskMetaData.getStage() + " id  " + taskMetaData.getId());
            final long timeStamp = DateUtils.getCurrentMillis();
            String canonicalName = prefsManager.getDeviceToken();

            final TaskStateUpdate taskStateUpdate = new TaskStateUpdate();

            taskStateUpdate.setId(taskMetaData.getId());
            taskStateUpdate.setStage_action_id(timeStamp);
            taskStateUpdate.setForm_id(taskMetaData.getForm_id());
            taskStateUpdate.setUnq_id(taskMetaData.getUnq_id());
            taskStateUpdate.setStage(taskMetaData.getStage());
            taskStateUpdate.setState(taskMetaData.getState());

            taskStateUpdate.setTimestamp(DateUtils.getEpochSeconds());
            taskStateUpdate.setCanonical_name("" + canonicalName);
            taskStateUpdate.setTerritory(taskMetaData.getTerritory());
            taskStateUpdate.setAction_unq_id("" + timeStamp);

            // With onboarding done and GPS on, saving waits for a location fix, and a null fix
            // saves nothing. Otherwise the record is saved at once with empty coordinates.
            if (prefsManager.isOnboardingDone()) {

                boolean isGpsEnabled = LocationUtils2.isGpsEnabledForTag(LocationUtils2.libraryTag, context);
                if (isGpsEnabled) {

                    GeoLocationTracker geoLocationTracker = new GeoLocationTracker(context, new LocationCallback() {
                        @Override
                        public void onLocationResult(LocationTrackingRequest locationResult) {
                            if (locationResult != null) {
                                Timber.d("default log getLocation lat  " + locationResult.getLatitude() + " longitude  " + locationResult.getLongitude() + " speed  " + locationResult.getSpeed() + " addresss  " + locationResult.getAddress());

                                taskStateUpdate.setLatitude(locationResult.getLatitude());
                                taskStateUpdate.setLongitude(locationResult.getLongitude());
                                boolean isSaved = dataManager.saveTaskStateUpdate(taskStateUpdate);

                                if (isSaved) {
                                    SyncQueueManager queueManager = new SyncQueueManager();
                                    queueManager.setAction_name(AppConstants.actionUpdateStage);
                                    queueManager.setAction_unq_id("" + timeStamp);
                                    queueManager.setTimestamp(DateUtils.getCurrentMillis());
                                    queueManager.setTask_unq_id(taskMetaData.getUnq_id());
                                    dataManager.saveSyncQueue(queueManager);
                                }


                            }
                        }
                    });
                    geoLocationTracker.onResume();
                } else {
                    taskStateUpdate.setLatitude("");
                    taskStateUpdate.setLongitude("");
                    boolean isSaved = dataManager.saveTaskStateUpdate(taskStateUpdate);
                    if (isSaved) {
                        SyncQueueManager queueManager = new SyncQueueManager();
                        queueManager.setAction_name(AppConstants.actionUpdateStage);
                        queueManager.setAction_unq_id("" + timeStamp);
                        queueManager.setTask_unq_id(taskMetaData.getUnq_id());
                        queueManager.setTimestamp(DateUtils.getCurrentMillis());
                        dataManager.saveSyncQueue(queueManager);
                    }
                }
            } else {
                taskStateUpdate.setLatitude("");
                taskStateUpdate.setLongitude("");
                boolean isSaved = dataManager.saveTaskStateUpdate(taskStateUpdate);
                if (isSaved) {
                    SyncQueueManager queueManager = new SyncQueueManager();
                    queueManager.setAction_name(AppConstants.actionUpdateStage);
                    queueManager.setAction_unq_id("" + timeStamp);
                    queueManager.setTask_unq_id(taskMetaData.getUnq_id());
                    queueManager.setTimestamp(DateUtils.getCurrentMillis());
                    dataManager.saveSyncQueue(queueManager);
                }
            }
        }
    }

    /**
     * Writes one setting through updateSettingValue. Exceptions reach the caller.
     */
    public void updateTaskMeta(String field_name, String mValue) {
        dataManager.updateSettingValue(field_name, mValue);
    }

    /**
     * Resets obtainedScores and totalScores, sums the task's marks into the first and its
     * highest_marks into the second, and returns obtainedScores. Null, empty and "null" entries
     * are skipped, and text that is not a number counts as 0. Example: marks "4", "null" and "3.5"
     * give 7.5; highest marks "5", "5" and "" give 10. A missing task leaves both fields at 0.
     */
    public double calculateTotalMarks(String task_unq_id) {
        double total_marks = 0;
        try {
            Timber.d("calculateTotalMarks task_unq_id " + task_unq_id);
            TaskMetaData the_taskMetaData = dataManager.getTaskMetaDataByUid(task_unq_id);
            obtainedScores = 0.0;
            totalScores = 0.0;
            for (int i = 0; i < the_taskMetaData.getData().size(); i++) {
                double total_prerequisite = 0, achieved_marks = 0;

                if (the_taskMetaData.getData().get(i).getMarks() != null
                        && the_taskMetaData.getData().get(i).getMarks().length() > 0 && !the_taskMetaData.getData().get(i).getMarks().equalsIgnoreCase("null")) {
                    try {
                        achieved_marks = Double.parseDouble("" + the_taskMetaData.getData().get(i).getMarks());
                    } catch (Exception e) {
                        e.printStackTrace();
                        achieved_marks = 0;
                    }
                    obtainedScores = obtainedScores + achieved_marks;
                }

                try {

                    if (the_taskMetaData.getData().get(i).getHighest_marks() != null
                            && the_taskMetaData.getData().get(i).getHighest_marks().length() > 0
                            && !the_taskMetaData.getData().get(i).getHighest_marks().equalsIgnoreCase("null")) {
                        try {
                            total_prerequisite = Double.parseDouble("" + the_taskMetaData.getData().get(i).getHighest_marks());
                        } catch (Exception e) {
                            e.printStackTrace();
                            total_prerequisite = 0;
                        }
                        //if there is some numeric text else 0
                        totalScores = totalScores + total_prerequisite;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            Timber.d("calculateTotalMarks  total_scores " + obtainedScores);

            total_marks = obtainedScores;
        } catch (Exception e) {
            // any failure reports zero marks
            return 0;
        }
        return total_marks;
    }

    /**
     * Stores the file path and name in the shared fields, then starts UploadImageTask on
     * AsyncTask's default serial executor. The upload result reaches the view through the task's
     * callbacks.
     */
    public void uploadProfileImage(String imageFilePath, String imageFileName) {
        try {
            Timber.d("uploadImage uploadProfileImage  ");
            this.imageFileName = imageFileName;
            this.imageFilePath = imageFilePath;
            new UploadImageTask().execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the share of filled fields as a whole percent, truncated toward zero: 7 of 9 gives
     * 77.77, shown as 77. A task with no filled fields shows 0 without any division.
     */
    public void calculateCompletionPercentage(String mTaskId) {
        try {
            double total_percentage = 0;
            TaskMetaData mMetaData = dataManager.getTaskMetaDataByUid(mTaskId);
            int total_filled_fields = mMetaData.getTotal_filled_fields();
            int total_fields = mMetaData.getTotal_fields();

            Timber.d("total_filled_fields " + total_filled_fields + " total_fields " + total_fields);

            if (total_filled_fields != 0) {
                double filled_fields = total_filled_fields * 100;
                total_percentage = filled_fields / total_fields;

                Timber.d("finish_fragment on create total compltenes percentage 111 " + total_percentage);

            }

            int finalscore = (int) total_percentage;
            getAttachedView().showCompletionPercentage(finalscore);
        } catch (ArithmeticException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Valid only when the first date is not in the past and the second date is not earlier than
     * the first. Example: a first date of tomorrow at 10:00 with the same second date gives true,
     * while a second date of today gives false. A null date throws, and the catch gives false.
     */
    public boolean isDateValid(Date todayCalender, Date savedCalender) {
        boolean isvalid = false;
        try {
            if (todayCalender.before(new Date())) {
                //expired
                isvalid = false;
            } else {
                if (savedCalender.before(todayCalender)) {
                    //if saved cal is before today then don't allow
                    isvalid = false;
                } else {
                    isvalid = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            isvalid = false;
        }
        return isvalid;
    }

    /**
     * Starts a cash payment for the task with the model's mobile number and amount, signed like
     * the OTP calls. Loading is shown first, and it is hidden on error, on a response, and when
     * building the request fails. The response's "message" is shown through showError, and the
     * request JSON text goes to onCashPaymentInitiated. A response without "message" throws before
     * either call, so the view gets neither. collectCash is the alias.
     */
    public void initiateCashPayment(PaymentModel modelPayment, String task_unq_id) {
        try {
            getAttachedView().showLoading();
            Closeables.closeQuietly(subscription);
            JSONObject request_object = new JSONObject();
            request_object.put("task_id", "" + task_unq_id);
            request_object.put("contact_number", "" + modelPayment.getMobile());
            request_object.put("amount", "" + modelPayment.getAmount());

            JSONObject dataObject = new JSONObject();
            dataObject.put("data", request_object.toString());
            String randomSalt = dataManager.getApiSalt();
            String sallText = request_object.toString() + randomSalt;

            String signature = Sha256Utils.sha256Hex(sallText);
            Map<String, String> headers = mApiHeaders.getSignedHeaders(signature);

            Timber.d("cashPaymentInitiate map " + headers);
            Timber.d("cashPaymentInitiate request_object " + dataObject);
            JsonObject jsonObject = JsonConverter.toGsonObject(dataObject);
            subscription = apiService.initiateCashPayment(headers, jsonObject).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<JsonObject>() {
                @Override
                public void onError(Throwable e) {
                    getAttachedView().hideLoading();
                    getAttachedView().handleRetrofitError(e);
                }

                @Override
                public void onNext(JsonObject jsonObject) {
                    getAttachedView().hideLoading();
                    try {
                        JSONObject object = JsonConverter.toOrgJson(jsonObject);
                        String message = object.getString("message");
                        getAttachedView().showError(message);
                        // String.valueOf gives the request's JSON text, the same content that was
                        // signed and sent.
                        getAttachedView().onCashPaymentInitiated("" + String.valueOf(request_object));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onCompleted() {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            getAttachedView().hideLoading();
        }
    }

    /**
     * Runs CheckValidationsTask on the thread pool, so it does not wait behind tasks on the serial
     * executor such as UploadImageTask. validateForm, checkValidation and loadChecklist all lead
     * here.
     */
    public void startValidationTask() {
        try {
            new CheckValidationsTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds and reports validation errors off the main thread. doInBackground runs
     * prepareValidations while holding the presenter's monitor, so two runs cannot rebuild
     * validationModels and validationArray at the same time. It also captures the array inside
     * that lock. onPostExecute runs on the main thread, hides loading, and passes the captured
     * array to the view.
     */
    private class CheckValidationsTask extends AsyncTask<String, String, String> {
        /**
         * Starts as the array that is current when the task object is created, and is replaced
         * once doInBackground has run.
         */
        private JSONArray reportedArray = validationArray;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Timber.d("checkValidations  onPreExecute 2222  " + validationArray);
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                Timber.d("checkValidations  doInBackground validationArray  " + validationArray);
                synchronized (FinishPresenter.this) {
                    prepareValidations();
                    reportedArray = validationArray;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(String... progress) {
            super.onProgressUpdate(progress);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                getAttachedView().hideLoading();

                Timber.d("checkValidations  onPostExecute validationArray  " + validationArray);

                // Passes the array validationArray held when this run's prepareValidations
                // ended. If it stopped early or the task is at stage 5, that array is from an
                // earlier run.
                getAttachedView().onValidationResult(reportedArray);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void onCancelled(String s) {
            super.onCancelled(s);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }
    }


    /**
     * Refills validationArray with errors for the current form, reading values and flags from
     * validationModels, so prepareValidations must build that map first. The array is replaced at
     * the start, so errors from earlier runs are dropped. Fields whose label is not in the map get
     * no checks. One field can add several errors, for example a name check and a length check on
     * the same interfaceId42 field.
     */
    public void validateFormFields() {
        try {
            FormsMetaData formsMetaData = dataManager.getFormsMetaDataByName(prefsManager.getLastSyncTime());
            RealmList<FormsStructureData> formsStructureData = formsMetaData.getFields();
            validationArray = new JSONArray();
            Timber.d("checkValidations  validationArray  " + validationArray);

            // The order check comes first. With order validation on and the form's order action
            // "order", order rows for prefsManager.getChannelId() must exist, and the first row's
            // total must be above 0. Example: a total of "0.00" adds an "Order" error, while a
            // total that is not a number throws and adds nothing.
            try {
                if (formData.isOrderValidation()) {
                    String order_action = formData.getOrderAction(prefsManager.getLastSyncTime());
                    if (order_action.equalsIgnoreCase("order")) {
                        try {
                            ArrayList<OrderValuesMetaData> orderDataList = dataManager.getOrderValuesByKey(prefsManager.getChannelId());
                            if (orderDataList.size() == 0) {
                                JSONObject order_obj = createValidationError("Order", "" + context.getResources().getString(R.string.error_required_order_field));
                                Timber.d("validationn order obj " + order_obj);
                                if (order_obj != null) {
                                    validationArray.put(order_obj);
                                }
                            } else {
                                Timber.d("validationn order obj " + (orderDataList.get(0)).getTotal_order_all_items());
                                double totalPrice = Double.parseDouble((orderDataList.get(0)).getTotal_order_all_items());
                                Timber.d("validationn order obj price" + totalPrice);
                                if (totalPrice <= 0) {
                                    JSONObject order_obj = createValidationError("Order", "" + context.getResources().getString(R.string.error_required_order_field));
                                    Timber.d("validationn order obj " + order_obj);
                                    if (order_obj != null) {
                                        validationArray.put(order_obj);
                                    }
                                }
                            }

                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            for (int i = 0; i < formsStructureData.size(); i++) {

                FormsStructureData formsStructure = formsStructureData.get(i);
                String interface_id_forStru = formsStructure.getInterface_id();
                String column_name_forStru = "";
                String last_column = "", middle_column = "";
                if (formsStructure.getColumn_name() != null) {
                    column_name_forStru = formsStructure.getColumn_name();
                }

                Timber.d("FinishValidationModel label  " + formsStructure.getLabel_name());

                FinishState val = validationModels.get(formsStructure.getLabel_name());
                if (val != null) {
                    String col_value = val.getColumnValue();
                    Timber.d("FinishValidationModel col_value  " + col_value);
                    // A field whose column name was null has no stored value and is treated as
                    // empty.
                    if (col_value == null) {
                        col_value = "";
                    }
                    boolean is_required = false, is_visible = false;
                    try {
                        is_required = val.isRequired();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                    Timber.d("FinishValidationModel is_required  " + is_required);
                    try {
                        is_visible = val.isVisible();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }

                    Timber.d("FinishValidationModel is_visible  " + is_visible);
                    String labelName = formsStructure.getLabel_name();

                    //name works
                    if (interface_id_forStru.equalsIgnoreCase(FormConstants.interfaceId42)) {
                        if (formsStructure.getSub_type() != null) {
                            if (!formsStructure.getSub_type().equalsIgnoreCase("single")) {
                                if (formsStructure.getSub_fields().getFirst() != null) {
                                    if (formsStructure.getSub_fields().getFirst().equalsIgnoreCase("true")) {
                                        column_name_forStru = formsStructure.getSub_fields().getFirst_column();
                                    }
                                }
                            }
                        }
                        //address works
                    } else if (interface_id_forStru.equalsIgnoreCase(FormConstants.interfaceId43)) {
                        if (formsStructure.getSub_type() != null) {
                            if (!formsStructure.getSub_type().equalsIgnoreCase("single")) {
                                if (formsStructure.getSub_fields().getAddress1() != null) {
                                    if (formsStructure.getSub_fields().getAddress1().equalsIgnoreCase("true")) {
                                        column_name_forStru = formsStructure.getSub_fields().getAddress1_column();
                                    }
                                }
                            }
                        }
                    } else if (interface_id_forStru.equalsIgnoreCase(FormConstants.interfaceId79)) {
                        if (formsStructure.getSub_type() != null) {
                            formsStructure.getSub_type().equalsIgnoreCase("without_address");
                        }
                    }


                    Timber.d("FinishValidationModel  " + is_required + "col naemme ***** " + column_name_forStru + "  val  " + col_value);
                    // A blank value, including one of only spaces, fails only when the field is
                    // both required and visible, so hidden fields never trip the required rule.
                    if (is_required && is_visible) {

                        Timber.d("FinishValidationModel col_value  iff " + col_value);

                        if (col_value.trim().length() == 0) {
                            JSONObject validation_obj = createValidationError(labelName, "" + context.getResources().getString(R.string.error_required_field));
                            Timber.d("validationn  obj " + validation_obj);
                            if (validation_obj != null) {
                                validationArray.put(validation_obj);
                            }
                        }
                    }
                    // The format checks below apply to visible fields only and pick a validator by
                    // interface id: EmailValidator for interfaceId78, UrlValidator for
                    // interfaceId44, and FormValidator for the rest. The email and URL checks skip
                    // empty values.
                    if (is_visible) {
                        if (interface_id_forStru.equalsIgnoreCase(FormConstants.interfaceId78)) {
                            if (col_value.length() != 0) {
                                boolean is_email_valid = EmailValidator.isValidEmail("" + col_value);
                                if (!is_email_valid) {
                                    JSONObject validation_obj = createValidationError(labelName, "" + context.getResources().getString(R.string.error_email_validation));
                                    if (validation_obj != null) {
                                        validationArray.put(validation_obj);
                                    }
                                }
                            }
                        } else if (interface_id_forStru.equalsIgnoreCase(FormConstants.interfaceId44)) {
                            if (col_value.length() != 0) {
                                Timber.d("EmailValidation UrlValidation validate on finish col_value " + col_value);
                                boolean is_email_valid = UrlValidator.isValidUrl("" + col_value);
                                if (!is_email_valid) {
                                    JSONObject validation_obj = createValidationError(labelName, "" + context.getResources().getString(R.string.error_url_validation));
                                    if (validation_obj != null) {
                                        validationArray.put(validation_obj);
                                    }
                                }
                            }
                        } else if (interface_id_forStru.equalsIgnoreCase(FormConstants.interfaceId42)) {
                            // interfaceId42 fields with several parts check each enabled part. The
                            // first part uses this field's value, while the middle and last parts
                            // are read from the task through getTaskColumnValue using their own
                            // columns. A single-part field checks its one value, and a null
                            // sub_type checks nothing.
                            if (formsStructure.getSub_type() != null) {
                                if (!formsStructure.getSub_type().equalsIgnoreCase("single")) {
                                    if (formsStructure.getSub_fields().getFirst() != null) {
                                        if (formsStructure.getSub_fields().getFirst().equalsIgnoreCase("true")) {
                                            column_name_forStru = formsStructure.getSub_fields().getFirst_column();
                                            try {
                                                boolean isvalid = FormValidator.isValidName(col_value);
                                                if (!isvalid) {
                                                    JSONObject validation_obj = createValidationError(labelName, "" + context.getResources().getString(R.string.error_name_validation));
                                                    if (validation_obj != null) {
                                                        validationArray.put(validation_obj);
                                                    }
                                                }

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }

                                    if (formsStructure.getSub_fields().getMiddle() != null) {
                                        if (formsStructure.getSub_fields().getMiddle().equalsIgnoreCase("true")) {
                                            middle_column = formsStructure.getSub_fields().getMidle_column();
                                            try {
                                                boolean isvalid = FormValidator.isValidName(getTaskColumnValue(middle_column));
                                                if (!isvalid) {
                                                    JSONObject validation_obj = createValidationError(labelName, "" + context.getResources().getString(R.string.error_name_validation));
                                                    if (validation_obj != null) {
                                                        validationArray.put(validation_obj);
                                                    }
                                                }

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }

                                    if (formsStructure.getSub_fields().getLast() != null) {
                                        if (formsStructure.getSub_fields().getLast().equalsIgnoreCase("true")) {
                                            last_column = formsStructure.getSub_fields().getLast_column();
                                            try {
                                                boolean isvalid = FormValidator.isValidName(getTaskColumnValue(last_column));
                                                if (!isvalid) {
                                                    JSONObject validation_obj = createValidationError(labelName, "" + context.getResources().getString(R.string.error_name_validation));
                                                    if (validation_obj != null) {
                                                        validationArray.put(validation_obj);
                                                    }
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                } else {
                                    try {
                                        boolean isvalid = FormValidator.isValidName(col_value);

                                        if (!isvalid) {
                                            JSONObject validation_obj = createValidationError(labelName, "" + context.getResources().getString(R.string.error_name_validation));
                                            if (validation_obj != null) {
                                                validationArray.put(validation_obj);
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                            }
                        } else if (interface_id_forStru.equalsIgnoreCase(FormConstants.interfaceId17)) {
                            // interfaceId17 picks the check by sub_type: "int", "phone", or any
                            // other value for a general numeric check. Each failure uses the same
                            // number message, and a null sub_type skips the check.
                            if (formsStructure.getSub_type() != null) {
                                if (formsStructure.getSub_type().equalsIgnoreCase("int")) {
                                    boolean isvalid = FormValidator.isValidNumber(col_value);
                                    if (!isvalid) {
                                        JSONObject validation_obj = createValidationError(labelName, "" + context.getResources().getString(R.string.error_number_validation));
                                        if (validation_obj != null) {
                                            validationArray.put(validation_obj);
                                        }
                                    }


                                } else if (formsStructure.getSub_type().equalsIgnoreCase("phone")) {
                                    boolean isvalid = FormValidator.isValidPhone(col_value);
                                    if (!isvalid) {
                                        JSONObject validation_obj = createValidationError(labelName, "" + context.getResources().getString(R.string.error_number_validation));
                                        if (validation_obj != null) {
                                            validationArray.put(validation_obj);
                                        }
                                    }

                                } else {

                                    boolean isvalid = FormValidator.isValidNumeric(col_value);
                                    if (!isvalid) {
                                        JSONObject validation_obj = createValidationError(labelName, "" + context.getResources().getString(R.string.error_number_validation));
                                        if (validation_obj != null) {
                                            validationArray.put(validation_obj);
                                        }
                                    }
                                }
                            }
                        } else if (interface_id_forStru.equalsIgnoreCase(FormConstants.interfaceId45)) {
                            boolean isvalid = FormValidator.isValidNumeric(col_value);
                            if (!isvalid) {
                                JSONObject validation_obj = createValidationError(labelName, "" + context.getResources().getString(R.string.error_number_validation));
                                if (validation_obj != null) {
                                    validationArray.put(validation_obj);
                                }
                            }
                        } else if (interface_id_forStru.equalsIgnoreCase(FormConstants.interfaceId79)) {
                            // interfaceId79 is checked only when sub_type is "without_address".
                            if (formsStructure.getSub_type() != null) {
                                if (formsStructure.getSub_type().equalsIgnoreCase("without_address")) {
                                    try {

                                        boolean isvalid = FormValidator.isValidLocation(col_value);

                                        if (!isvalid) {
                                            JSONObject validation_obj = createValidationError(labelName, "" + context.getResources().getString(R.string.error_location_validation));
                                            if (validation_obj != null) {
                                                validationArray.put(validation_obj);
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                            }
                        }

                        // interfaceId1Alt, interfaceId43, interfaceId42 and interfaceId86 get the
                        // length check, and interfaceId17 and interfaceId45 get the numeric range
                        // check. Both append their own messages to validationArray.
                        if (interface_id_forStru.equalsIgnoreCase(FormConstants.interfaceId1Alt) || interface_id_forStru.equalsIgnoreCase(FormConstants.interfaceId43) || interface_id_forStru.equalsIgnoreCase(FormConstants.interfaceId42) || interface_id_forStru.equalsIgnoreCase(FormConstants.interfaceId86)) {
                            boolean isError = validateTextLength(formsStructure, col_value);
                        }
                        if (interface_id_forStru.equalsIgnoreCase(FormConstants.interfaceId17) || interface_id_forStru.equalsIgnoreCase(FormConstants.interfaceId45)) {
                            boolean isError = validateNumberRange(formsStructure, col_value);
                        }
                    }
                    try {

                        // The regular-expression and mask checks run for any non-blank value,
                        // whether or not the field is visible. The regex error adds the form's
                        // placeholder text on a new line.
                        if (formsStructure.getIs_regular_expression() != null && formsStructure.getIs_regular_expression().equalsIgnoreCase("true") && col_value.trim().length() != 0) {
                            boolean isRegexValidated = RegexValidator.matchesRegex(col_value, formsStructure.getRegular_expression());
                            if (!isRegexValidated) {
                                Timber.d("isIs_regular_expression expression valid col_value  " + col_value);
                                JSONObject validation_obj = createValidationError(formsStructure.getLabel_name(), context.getResources().getString(R.string.error_dynamic_regular_expression_validation) + "\n" + formsStructure.getRegular_expression_placeholder());
                                if (validation_obj != null) {
                                    validationArray.put(validation_obj);
                                }
                            }


                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        // The mask check builds an EditText only to ask the mask library for the
                        // mask's placeholder, and then compares lengths alone. A value whose
                        // length differs from the placeholder's gets an error that shows the
                        // placeholder, while a value of equal length passes whatever its
                        // characters are.
                        if (formsStructure.getIs_mask_input() != null && formsStructure.getIs_mask_input().equalsIgnoreCase("true") && col_value.trim().length() != 0) {
                            EditText editText = new EditText(context);
                            String formattedText = MaskedTextChangedListener.installOn(editText, "" + formsStructure.getMask(), new MaskedTextChangedListener.ValueListener() {
                                @Override
                                public void onTextChanged(boolean b, String s) {
                                    String.valueOf(b);
                                }
                            }).placeholder();

                            if (col_value.length() != formattedText.length()) {
                                JSONObject validation_obj = createValidationError(formsStructure.getLabel_name(), context.getResources().getString(R.string.error_message_validate_masking) + "\n" + formattedText);
                                if (validation_obj != null) {
                                    validationArray.put(validation_obj);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                Timber.d("validationn  validationArray " + validationArray);
                try {
                    getAttachedView().hideLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            getAttachedView().hideLoading();
        }
    }

    /**
     * Sends the payment and closure-OTP settings of the current state to the view. Only the first
     * state entry whose key equals prefsManager.getRetryCount() is used. The model starts from
     * company branding and payment credentials. When is_payment is "true", it adds retries,
     * payment ways, cash and lock options, and the amount, email and mobile values; otherwise
     * isPayment is "false". onClosureOtpSettings follows even if building the model threw. With no
     * matching entry, the view hears nothing.
     */
    public void showPaymentScreen(String formUniqueId, String task_unq_id) {
        try {
            PaymentModel modelPayment;
            String is_payment = null;
            formsMetaData = dataManager.getFormsMetaDataByName(formUniqueId);
            int current_state = prefsManager.getRetryCount();
            RealmList<FormStateSettings> stateList = formsMetaData.getForm_settings().get(0).getState();
            Company company = dataManager.getCompany();
            for (int i = 0; i < stateList.size(); i++) {
                String stateKey = stateList.get(i).getState();
                if (stateKey != null && !stateKey.isEmpty() && Integer.parseInt(stateKey) == current_state) {
                    String closure_otp_field = "", closure_otp_enable = "";
                    // getClosure_otp() is sent to the view as read. getClosure_otp_field() is
                    // treated as a field label and replaced by that field's task value from
                    // getClosureOtpFieldValue.
                    closure_otp_field = stateList.get(i).getClosure_otp();
                    closure_otp_enable = stateList.get(i).getClosure_otp_field();
                    closure_otp_enable = getClosureOtpFieldValue(formsMetaData, closure_otp_enable, task_unq_id);

                    try {
                        modelPayment = new PaymentModel();
                        modelPayment.setCompanyName(company.getCompany_name());
                        modelPayment.setLogoUrl(company.getLogo_url());

                        modelPayment.setPrimaryDarkColor(company.getPrimary_dark_color());
                        modelPayment.setPrimaryColor(company.getPrimary_color());

                        modelPayment.setMswipeUsername(company.getMswipe_username());
                        modelPayment.setMswipePassword(company.getMswipe_pwd());
                        modelPayment.setRazorpayKey(company.getRazorpay_key());

                        modelPayment.setAppDescription(context.getResources().getString(R.string.payment_app_descrption));

                        Timber.d("setttingslistpayment " + stateList.get(i).getIs_payment());
                        is_payment = stateList.get(i).getIs_payment();

                        if (is_payment != null) {
                            if (stateList.get(i).getIs_payment().equalsIgnoreCase("true")) {
                                modelPayment.setIsPayment("true");
                                modelPayment.setPaymentBtnLabel(stateList.get(i).getPayment_btn_label());

                                // Retries are parsed from text: null, empty or non-numeric text
                                // gives 0, so "3" gives 3 and "abc" gives 0.
                                try {
                                    if (stateList.get(i).getPayment_max_retry() == null) {
                                        modelPayment.setPaymentMaxRetry(0);
                                    } else {
                                        if (stateList.get(i).getPayment_max_retry().length() == 0) {
                                            modelPayment.setPaymentMaxRetry(0);
                                        } else {
                                            modelPayment.setPaymentMaxRetry(Integer.parseInt(stateList.get(i).getPayment_max_retry()));
                                        }
                                    }
                                } catch (NullPointerException e) {
                                    e.printStackTrace();
                                    modelPayment.setPaymentMaxRetry(0);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    modelPayment.setPaymentMaxRetry(0);
                                }

                                // Payment ways: an empty list turns UPI off, one entry becomes the
                                // payment way, and two or more become "both"; in the last two
                                // cases UPI is turned on. A null list also turns UPI off.
                                if (stateList.get(i).getPayment_way() != null) {
                                    Timber.d("paymentData " + stateList.get(i).getPayment_way().size());
                                    if (stateList.get(i).getPayment_way().size() == 0) {
                                        //no payment mode allowed
                                        modelPayment.setUpiAllowed(false);
                                    } else {
                                        if (stateList.get(i).getPayment_way().size() > 1) {
                                            //both allowed
                                            modelPayment.setPaymentWay("both");
                                            modelPayment.setUpiAllowed(true);
                                        } else {
                                            if (stateList.get(i).getPayment_way().size() == 1) {
                                                modelPayment.setPaymentWay(stateList.get(i).getPayment_way().get(0).getValue());
                                                modelPayment.setUpiAllowed(true);
                                            }
                                        }
                                    }
                                } else {
                                    modelPayment.setUpiAllowed(false);
                                }


                                // Cash payment and both lock options are turned on only for the
                                // text "true"; null or any other value turns them off.
                                if (stateList.get(i).getIs_cash_payment() != null) {
                                    if (stateList.get(i).getIs_cash_payment().equalsIgnoreCase("true")) {
                                        modelPayment.setCashPayment(true);
                                    } else {
                                        modelPayment.setCashPayment(false);
                                    }
                                } else {
                                    modelPayment.setCashPayment(false);
                                }
                                if (stateList.get(i).getIs_lock_on_payment_fail() != null) {
                                    if (stateList.get(i).getIs_lock_on_payment_fail().equalsIgnoreCase("true")) {
                                        modelPayment.setLockOnPaymentFail(true);
                                    } else {
                                        modelPayment.setLockOnPaymentFail(false);
                                    }
                                } else {
                                    modelPayment.setLockOnPaymentFail(false);
                                }
                                if (stateList.get(i).getIs_lock_on_payment_success() != null) {
                                    if (stateList.get(i).getIs_lock_on_payment_success().equalsIgnoreCase("true")) {
                                        modelPayment.setLockOnPaymentSuccess(true);
                                    } else {
                                        modelPayment.setLockOnPaymentSuccess(false);
                                    }
                                } else {
                                    modelPayment.setLockOnPaymentSuccess(false);
                                }

                                // These settings name form fields by label; fillPaymentModel
                                // replaces them with the task's values.
                                String amount_field = stateList.get(i).getPayment_amount_field();
                                String email_field = stateList.get(i).getPayment_email_field();
                                String mobile_field = stateList.get(i).getPayment_mobile_field();

                                modelPayment.setAmountField(amount_field);
                                modelPayment.setEmailField(email_field);
                                modelPayment.setMobileField(mobile_field);

                                modelPayment = fillPaymentModel(modelPayment, formsMetaData, task_unq_id);

                                getAttachedView().showPaymentOptions(modelPayment);

                            } else {
                                modelPayment.setIsPayment("false");
                                getAttachedView().showPaymentOptions(modelPayment);
                            }
                        } else {
                            modelPayment.setIsPayment("false");
                            getAttachedView().showPaymentOptions(modelPayment);
                        }

                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    getAttachedView().onClosureOtpSettings(closure_otp_field, closure_otp_enable);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the closure message for the current state. For each matching entry, a null flag or a
     * flag other than "true" hides the message. A "true" flag with a type equal to
     * AppConstants.linkKey shows the subject and URL, and any other type shows the subject and
     * text. A null subject becomes "" for links but is passed as null for text. A null type throws
     * and ends the loop through the outer catch. Matching entries are not limited to the first.
     */
    public void showClosureMessage() {
        try {
            int current_state = prefsManager.getRetryCount();

            formsMetaData = dataManager.getFormsMetaDataByName(prefsManager.getLastSyncTime());
            Timber.d("closure meta " + formsMetaData);

            RealmList<FormStateSettings> stateList = formsMetaData.getForm_settings().get(0).getState();
            for (int i = 0; i < stateList.size(); i++) {

                String stateKey = stateList.get(i).getState();
                if (stateKey != null && !stateKey.isEmpty() && Integer.parseInt(stateKey) == current_state) {

                    if (stateList.get(i).getIs_closure_message() == null) {
                        getAttachedView().hideMessage();
                    } else {
                        if (stateList.get(i).getIs_closure_message().equalsIgnoreCase("true")) {
                            if (stateList.get(i).getClosure_message_type().equalsIgnoreCase(AppConstants.linkKey)) {
                                String url = "", title = "";
                                try {
                                    if (stateList.get(i).getClosure_message_subject() != null) {
                                        title = stateList.get(i).getClosure_message_subject();
                                    }
                                    url = stateList.get(i).getClosure_message_url();
                                } catch (NullPointerException e) {
                                    e.printStackTrace();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                getAttachedView().showUrlMessage(title, url);
                            } else {
                                //text type
                                String title = "", message = "";
                                try {
                                    title = stateList.get(i).getClosure_message_subject();
                                    message = stateList.get(i).getClosure_message_text();
                                } catch (NullPointerException e) {
                                    e.printStackTrace();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                getAttachedView().showTextMessage(title, message);
                            }
                        } else {
                            //not allowed
                            getAttachedView().hideMessage();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests a closure OTP for the task by SMS or email. When a payment model is given, a nested
     * "payment" object with the form id, contact number and amount is added before signing, so it
     * is part of the signed text. Any response, whatever its content, leads to onClosureOtpSent.
     * Errors hide loading and go to handleRetrofitError. sendOtp is the alias.
     */
    public void getClosureOtp(PaymentModel modelPayment, String task_unq_id, String form_unq_id, String field_value, String mode_value) {
        try {
            Timber.d("getClosureOtp");
            Closeables.closeQuietly(subscription);

            String canonicalName = prefsManager.getDeviceToken();

            JSONObject request_object = new JSONObject();

            if (mode_value.equalsIgnoreCase("sms")) {
                request_object.put("mobile_number", "" + field_value);
            } else {
                request_object.put("email", "" + field_value);
            }
            request_object.put("task_id", form_unq_id);
            request_object.put("canonical_name", canonicalName);
            request_object.put("task_unq_id", task_unq_id);

            request_object.put("type", "" + mode_value);

            if (modelPayment != null) {
                try {
                    JSONObject payment_object = new JSONObject();
                    payment_object.put("task_id", "" + form_unq_id);
                    payment_object.put("contact_number", "" + modelPayment.getMobile());
                    payment_object.put("amount", "" + modelPayment.getAmount());

                    request_object.put("payment", payment_object);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            JSONObject dataObject = new JSONObject();
            dataObject.put("data", request_object.toString());
            String randomSalt = dataManager.getApiSalt();
            String sallText = request_object.toString() + randomSalt;

            String signature = Sha256Utils.sha256Hex(sallText);
            Map<String, String> headers = mApiHeaders.getSignedHeaders(signature);

            Timber.d("updateTaskStageApi map " + headers);
            Timber.d("updateTaskStageApi request_object " + dataObject);

            JsonObject jsonObject = JsonConverter.toGsonObject(dataObject);
            subscription = apiService.sendTaskClosureOtp(headers, jsonObject).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<JsonObject>() {
                @Override
                public void onError(Throwable e) {
                    getAttachedView().hideLoading();
                    getAttachedView().handleRetrofitError(e);
                }

                @Override
                public void onNext(JsonObject jsonObject) {
                    getAttachedView().onClosureOtpSent();
                }

                @Override
                public void onCompleted() {

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the raw value of the first field whose label equals closure_otp_field, ignoring
     * case, read from the given task's data. No match, including a null label, gives "". A
     * matching field whose column is absent gives null, and a stored "null" is returned as that
     * text. valuesMap is rebuilt along the way.
     */
    public String getClosureOtpFieldValue(FormsMetaData formsMetaData, String closure_otp_field, String task_unq_id) {

        String colsure_otp_value = "";
        RealmList<FormsStructureData> formsStructureData = formsMetaData.getFields();
        TaskMetaData taskMetaData = dataManager.getTaskMetaDataByUid(task_unq_id);
        RealmList<TaskData> taskData = taskMetaData.getData();

        valuesMap = new HashMap<>();
        for (int j = 0; j < taskData.size(); j++) {
            String la_name = taskData.get(j).getKey();
            String value = taskData.get(j).getValue();
            valuesMap.put(la_name, value);
        }

        for (int i = 0; i < formsStructureData.size(); i++) {
            if (formsStructureData.get(i).getLabel_name().equalsIgnoreCase(closure_otp_field)) {
                String column_name = formsStructureData.get(i).getColumn_name();
                colsure_otp_value = valuesMap.get(column_name);
                Timber.d("getClosure_otp_value  col_name " + column_name + " colsure_otp_value " + colsure_otp_value + "closure_otp_field  " + closure_otp_field);
                return colsure_otp_value;
            }

        }
        return colsure_otp_value;
    }

    /**
     * Shows a marks-category image, preferring a copy in internal storage named after the URL's
     * last path segment. For ".../img/gold.png" that is "gold.png", and a URL without "/" uses the
     * whole string. If no decodable copy exists, the image is downloaded and the returned path is
     * decoded; a null path shows nothing. A null URL throws, and the view then receives null.
     */
    public void loadImage(String url_str) {
        try {
            String file_name = "" + url_str.substring(url_str.lastIndexOf("/") + 1, url_str.length());
            String file_path = FileUtils.getInternalFilePath(context, file_name);
            Timber.d("getImage file_path  " + file_path);
            Bitmap bmp = FileUtils.decodeBitmapFile(file_path);
            Timber.d("getImage bmp  " + bmp);
            if (bmp != null) {
                getAttachedView().showCategoryImage(bmp);

            } else {
                ImageDownloader.downloadImageAsync(url_str, context, new UploadCallback() {
                    @Override
                    public void onResult(String data) {
                        if (data != null) {
                            Bitmap bmp = FileUtils.decodeBitmapFile(data);
                            Timber.d("getImage bmp 111 " + bmp);
                            getAttachedView().showCategoryImage(bmp);
                        }
                    }
                });

            }
        } catch (Exception e) {
            e.printStackTrace();
            getAttachedView().showCategoryImage(null);
        }
    }

    /**
     * Passes the task's is_task_locked value to the view. Nothing is caught here, so a missing
     * task throws to the caller. loadPaymentSettings leads here.
     */
    public void checkTaskLocked(String task_unq_id) {
        TaskMetaData taskMetaData = dataManager.getTaskMetaDataByUid(task_unq_id);
        int task_locked = taskMetaData.getIs_task_locked();
        getAttachedView().onTaskLocked(task_locked);
    }

    /**
     * Passes the task's is_location_enable text to the view. A missing task is caught, and the
     * view then hears nothing.
     */
    public void getHereLocation(String token) {
        try {
            Timber.d("getMHereLocation started_task_unique_id " + token);
            TaskMetaData selectedMeta = dataManager.getTaskMetaDataByUid(token);
            String loc_string = selectedMeta.getIs_location_enable();
            Timber.d("getMHereLocation started_task_unique_id " + loc_string);
            getAttachedView().onLocationEnableStatus(loc_string);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the order rows keyed by prefsManager.getOrganization(); the order check in
     * validateFormFields reads them with prefsManager.getChannelId() instead. A failure returns
     * null, not an empty list.
     */
    public ArrayList<OrderValuesMetaData> getOrderValuesList() {
        try {
            ArrayList<OrderValuesMetaData> orderDataList = new ArrayList<>();
            orderDataList = dataManager.getOrderValuesByKey(prefsManager.getOrganization());
            Timber.d("onpause orderStructured defaultorderlog saveOrderData orderDataList  " + orderDataList);
            return orderDataList;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Fills amount, mobile and email from the task's data by matching each form field's label
     * against the label settings in the model, ignoring case. The third argument is used as the
     * task key. The checks for each field are exclusive, with amount first, so one label cannot
     * fill two values. Values pass through "" +, so a column missing from the task becomes the
     * text "null". Example: amount label "Total" on a column holding "250" sets the amount to
     * "250".
     */
    public PaymentModel fillPaymentModel(PaymentModel paymentModel, FormsMetaData formsMetaData, String formUniqueId) {
        try {
            RealmList<FormsStructureData> formsStructureData = formsMetaData.getFields();
            TaskMetaData taskMetaData = dataManager.getTaskMetaDataByUid(formUniqueId);

            RealmList<TaskData> taskData = taskMetaData.getData();

            valuesMap = new HashMap<>();
            for (int j = 0; j < taskData.size(); j++) {
                String la_name = taskData.get(j).getKey();
                String value = taskData.get(j).getValue();
                valuesMap.put(la_name, value);
            }

            for (int i = 0; i < formsStructureData.size(); i++) {
                String la_name = formsStructureData.get(i).getLabel_name();

                if (la_name.equalsIgnoreCase(paymentModel.getAmountField())) {
                    String column_name = formsStructureData.get(i).getColumn_name();
                    paymentModel.setAmount("" + valuesMap.get(column_name));

                } else if (la_name.equalsIgnoreCase(paymentModel.getMobileField())) {
                    String column_name = formsStructureData.get(i).getColumn_name();
                    paymentModel.setMobile("" + valuesMap.get(column_name));

                } else if (la_name.equalsIgnoreCase(paymentModel.getEmailField())) {
                    String column_name = formsStructureData.get(i).getColumn_name();
                    paymentModel.setEmail("" + valuesMap.get(column_name));

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return paymentModel;
    }

    public String buildFileUrl(String fileName) {
        try {
            String urlStr = "";
            if (dataManager.getCompany().getFs_protocol().equalsIgnoreCase("minio")) {
                urlStr = dataManager.getCompany().getFs_domain() + "/" + dataManager.getCompany().getFs_bucket() + "/v2/" + prefsManager.getServerUrl() + "/dp/" + dataManager.getLoginUserId() + "/" + fileName;
            } else if (dataManager.getCompany().getFs_protocol().equalsIgnoreCase("s3")) {
                urlStr = "https://" + dataManager.getCompany().getFs_bucket() + ".s3.amazonaws.com/v2/" + prefsManager.getServerUrl() + "/dp/" + dataManager.getLoginUserId() + "/" + fileName;
            }


            return urlStr;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns quotation settings for the current state. The object stays empty unless the order
     * action is "order", the user may view quotations, and a matching state entry has
     * is_quotation_email "true"; in that case quotation_field and quotation_label are added, and
     * the first such entry's object is returned. A null order action or another failure returns
     * null instead of an object.
     */
    public JSONObject getQuotationOrderJson() {
        try {
            JSONObject orderObject = new JSONObject();

            String order_action = formData.getOrderAction(prefsManager.getLastSyncTime());
            Timber.d("order_action  " + order_action);
            if (!order_action.equalsIgnoreCase("false")) {
                if (order_action.equalsIgnoreCase("order")) {
                    if (rolesPermissions.canViewQuotation()) {

                        formsMetaData = dataManager.getFormsMetaDataByName(prefsManager.getLastSyncTime());
                        int current_state = prefsManager.getRetryCount();

                        RealmList<FormStateSettings> stateList = formsMetaData.getForm_settings().get(0).getState();
                        for (int i = 0; i < stateList.size(); i++) {
                            String stateKey = stateList.get(i).getState();
                            if (stateKey != null && !stateKey.isEmpty() && Integer.parseInt(stateKey) == current_state) {
                                String is_quotation_email = "";
                                String field_name = "";
                                String field_label = "";
                                is_quotation_email = stateList.get(i).getIs_quotation_email();

                                if (is_quotation_email != null && is_quotation_email.equalsIgnoreCase("true")) {
                                    field_name = stateList.get(i).getQuotation_field();
                                    field_label = stateList.get(i).getQuotation_label();

                                    try {

                                        orderObject.put("quotation_field", field_name);
                                        orderObject.put("quotation_label", field_label);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    return orderObject;
                                }
                            }
                        }
                    }
                }
            }
            return orderObject;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // The screens call these by other names; each is one of the methods above.
    public void updateTaskSaved(boolean flagValue, String taskId) { updateTaskFlag(flagValue, taskId); }
    public void validateForm() { startValidationTask(); }
    public void checkValidation() { startValidationTask(); }
    public boolean isMarksAllowed(String formUniqueId) { return isMarksEnabled(formUniqueId); }
    public boolean isLockTaskOnMarks(String formUniqueId) { return isTaskLockedOnScore(formUniqueId); }
    public boolean isMarksVisible(String formUniqueId) { return isVisibleMarks(formUniqueId); }
    public JSONObject getQuotationSettings() { return getQuotationOrderJson(); }
    public ArrayList<OrderValuesMetaData> getOrderValues() { return getOrderValuesList(); }
    public double getTotalMarks(String task_unq_id) { return calculateTotalMarks(task_unq_id); }
    public boolean isValidSchedule(Date todayCalender, Date savedCalender) { return isDateValid(todayCalender, savedCalender); }
    public void startOtpTimer() { startCountdownTimer(); }
    public void validateOtp(String task_unq_id, String form_unq_id, String field_value, String otp_value, String api_mode) { verifyClosureOtp(task_unq_id, form_unq_id, field_value, otp_value, api_mode); }
    public void generateQrOtp(String task_unq_id, String form_unq_id, String field_value, String api_mode) { sendClosureTotp(task_unq_id, form_unq_id, field_value, api_mode); }
    public void sendOtp(PaymentModel modelPayment, String task_unq_id, String form_unq_id, String field_value, String mode_value) { getClosureOtp(modelPayment, task_unq_id, form_unq_id, field_value, mode_value); }
    public void collectCash(PaymentModel modelPayment, String task_unq_id) { initiateCashPayment(modelPayment, task_unq_id); }
    public void uploadProfilePic(String imageFilePath, String imageFileName) { uploadProfileImage(imageFilePath, imageFileName); }
    public boolean isProfilePicUploaded() { return hasProfilePicUrl(); }
    /** The app-version gate: the same test as isAppUpdateRequired. */
    public boolean isAppVersionExpiring() { return isAppUpdateRequired(); }
    public void checkAttendance(String textEntered) { checkAttendanceStatus(textEntered); }
    public void updateTaskStatus(TaskMetaData taskMeta) { updateTaskStageAndLocation(taskMeta); }
    public void saveTaskAction(TaskMetaData taskMeta) { updateTaskStageAndLocation(taskMeta); }
    public void loadNextWorkflow(String formUniqueId, String task_unq_id, String comment) { navigateWorkflow(formUniqueId, task_unq_id, comment); }
    public void submitAction(String formUniqueId, String task_unq_id, String comment) { navigateWorkflow(formUniqueId, task_unq_id, comment); }
    public void submitFinish(String formUniqueId, String task_unq_id, String comment, Boolean isForward) { navigateWorkflowDirection(formUniqueId, task_unq_id, comment, isForward); }
    public void returnTask(String formUniqueId, String task_unq_id, String comment) { navigateWorkflowDirection(formUniqueId, task_unq_id, comment, false); }
    /**
     * Stores the check-in JSON for the task through updateLocationEnabled, without the location
     * rules used by the save methods.
     */
    public void saveCheckInLocation(String checkInJson, String task_unq_id) { dataManager.updateLocationEnabled(checkInJson, task_unq_id); }
    public void updateCheckInCoordinates(String latitude, String longitude) { updateTaskStageWithLocation(latitude, longitude); }
    public void finishTask(int location_action_id, int current_state, String task_unq_id) { recordLocationForAction(location_action_id, current_state, task_unq_id); }
    public void finishTaskWithScore(int location_action_id, int current_state, String task_unq_id, int current_stage_id) { recordLocationAction(location_action_id, current_state, task_unq_id, current_stage_id); }
    public void updateTaskState(int location_action_id, int current_state, String task_unq_id) { updateCollectionItemData(location_action_id, current_state, task_unq_id); }
    public void savePaymentResponse(JSONObject json_object) { saveJsonData(json_object); }
    public void lockTask(String formUniqueId, int state_id) { updateStateStatus(formUniqueId, state_id); }
    public void markTaskSaved(String task_unq_id) { dataManager.updateTaskSaved(task_unq_id); }
    /**
     * Reads the form by the prefsManager.getLastSyncTime() key instead of by the task id.
     */
    public void checkIn(String task_unq_id) { showStateInitiation(prefsManager.getLastSyncTime()); }
    /**
     * Uses the same form key as checkIn, with the task id passed on for the payment and OTP
     * lookups.
     */
    public void loadClosureSettings(String task_unq_id) { showPaymentScreen(prefsManager.getLastSyncTime(), task_unq_id); }
    /**
     * Only checks the lock state; the view gets onTaskLocked.
     */
    public void loadPaymentSettings(String task_unq_id) { checkTaskLocked(task_unq_id); }
    public void calculateScorePercentage(double score) { updateScorePercentage("" + score); }
    /**
     * Passes obtainedScores, so calculateTotalMarks must run first for a real score; the task id
     * plays no part in the lookup.
     */
    public void loadMarksCategory(String task_unq_id) { findMarksCategory(obtainedScores); }
    public void onAttach(PaymentView view) { attachView(view); }
    public void attachView21(PaymentView view) { attachView(view); }
    public String getQuotationEmail(String quotationField) { return getClosureOtpValue(quotationField); }
    public void loadFinishSettings(String formUniqueId, String task_unq_id) { showPaymentScreen(formUniqueId, task_unq_id); }
    public void startScheduledTask(String task_unq_id) { queueTaskAction(task_unq_id); }
    public void proceedToFinish() { showClosureMessage(); }
    // The task lists (PendingFragment) call the finish steps by these names.
    public void loadChecklist() { startValidationTask(); }
    /**
     * Shows the closure message for the current state, as proceedToFinish does.
     */
    public void checkNotificationMode(String task_unq_id, String action) { showClosureMessage(); }
    /**
     * Clears the open task id in preferences through clearTaskCache.
     */
    public void clearSession() { clearTaskCache(); }

    /**
     * Stores the send-quotation flag for the task keyed by prefsManager.getOrganization().
     * Failures are only logged.
     */
    public void setSendQuotation(boolean sendQuotation) {
        try {
            dataManager.setTaskSendQuotation(sendQuotation, prefsManager.getOrganization());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The view receives the lock mode back, with whether the task was found, and goes on with that
     * mode's step.
     */
    public void checkLockMode(String task_unq_id, String lockMode) {
        try {
            TaskMetaData taskMetaData = dataManager.getTaskMetaDataByUid(task_unq_id);
            Timber.d("checkLockMode " + lockMode + " task " + task_unq_id);
            getAttachedView().onLockModeValidated(taskMetaData != null, lockMode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Blanks the open task id in preferences; nothing else is cleared.
     */
    public void clearTaskCache() {
        try {
            prefsManager.setOpenTaskId("");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
