/*
 * Answers configuration questions for the dynamic form screens from two sources: the current
 * form's metadata in the database, and the settings of the matching workflow state. Most methods
 * first call refreshFormsMetaData, which looks up the form whose id is stored in
 * prefsDataManager.getLastSyncTime(). They then call loadCurrentStateSettings, which picks the
 * FormStateSettings whose numeric state equals taskData.getDefaultCollectionState(). Both results
 * are kept in fields that later calls overwrite. Flags are stored as strings and compared
 * case-insensitively with fixed texts such as "true", "1", "TOTP" or "false", and each method maps
 * null or a thrown exception to its own fixed default. prepareCheckInData saves location values
 * into check-in task columns, and saveFormPreferences copies the form's identity and territory
 * into preferences.
 */
package competent.groove.feetport.ui.dynamicform.presenter;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.ColllectionMetaData;
import competent.groove.feetport.data.db.model.FormSettings;
import competent.groove.feetport.data.db.model.FormStateSettings;
import competent.groove.feetport.data.db.model.FormTerritories;
import competent.groove.feetport.data.db.model.FormGeneralSettings;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.FormsStructureData;
import competent.groove.feetport.data.db.model.LoginUser;
import competent.groove.feetport.data.db.model.PageBreakInfo;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.data.db.model.WorkFlow;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.smartlocation.model.LocationTrackingRequest;
import competent.groove.feetport.ui.dynamicform.activity.model.TaskValuesData;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.FormConstants;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Singleton;
import timber.log.Timber;

@Singleton
public class FormData {

    /**
     * Field-injected, so it is set after the constructor returns; it supplies the current workflow
     * state through getDefaultCollectionState and the task metadata that saveFormPreferences
     * matches territories against.
     */
    @Inject
    TaskData taskData;
    /**
     * Holds the entry chosen by the last loadStateSettings or loadCurrentStateSettings call;
     * readers call one of those first because a lookup with no match leaves the earlier value in
     * place.
     */
    FormStateSettings stateSettings;
    /**
     * Cached form metadata; refreshFormsMetaData replaces it, and isAllowComments and
     * isAllowAttachFiles overwrite it with their own lookup by locale.
     */
    FormsMetaData formsMetaData;
    /**
     * Written only by loadFormsMetaData, which uses it for the database lookup and its log line.
     */
    private String formId = "";
    private final DataManager dataManager;
    PrefsDataManager prefsDataManager;

    @Inject
    public FormData(DataManager dataManager, PrefsDataManager prefsDataManager) {
        this.dataManager = dataManager;
        this.prefsDataManager = prefsDataManager;
    }


    /**
     * Reloads instead of reusing the cache, so a form switched in preferences is seen by the next
     * query; loadCurrentStateSettings reads the field set here, so this call has to come first.
     */
    public void refreshFormsMetaData() {
        this.formsMetaData = loadFormsMetaData();
    }

    /**
     * Maps a chosen label to one LocationTrackingRequest getter by case-insensitive comparison
     * with the AppConstants labels, checked in order from house number to full address. For
     * example, a value equal to AppConstants.cityLabel in any letter case returns getCity(). An
     * unknown label returns "" instead of failing.
     */
    private String getLocationValue(String selectedDropDownValue, LocationTrackingRequest locationTrackingRequest) {

        String locationValue = "";
        if (selectedDropDownValue.equalsIgnoreCase(AppConstants.houseNumberLabel)) {
            locationValue = locationTrackingRequest.getHouseNumber();
        } else if (selectedDropDownValue.equalsIgnoreCase(AppConstants.sectorLabel)) {
            locationValue = locationTrackingRequest.getSector();
        } else if (selectedDropDownValue.equalsIgnoreCase(AppConstants.cityLabel)) {
            locationValue = locationTrackingRequest.getCity();
        } else if (selectedDropDownValue.equalsIgnoreCase(AppConstants.stateLabel)) {
            locationValue = locationTrackingRequest.getState();
        } else if (selectedDropDownValue.equalsIgnoreCase(AppConstants.countryLabel)) {
            locationValue = locationTrackingRequest.getCountry();
        } else if (selectedDropDownValue.equalsIgnoreCase(AppConstants.zipcodeLabel)) {
            locationValue = locationTrackingRequest.getZipcode();
        } else if (selectedDropDownValue.equalsIgnoreCase(AppConstants.fullAddressLabel)) {
            locationValue = locationTrackingRequest.getFullAddress();
        }

        return locationValue;
    }


    /**
     * Returns the current state's closure OTP card text, falling back to "" when the text is null
     * or empty or when loading the form or state throws.
     */
    public String getClosureOtpCardContent() {
        String getClosureOtpCardContent = "";
        try {
            refreshFormsMetaData();
            this.loadCurrentStateSettings();
            if (stateSettings.getClosure_otp_card_content() != null && stateSettings.getClosure_otp_card_content().length() != 0) {
                getClosureOtpCardContent = stateSettings.getClosure_otp_card_content();
            }
            return getClosureOtpCardContent;

        } catch (Exception e) {
            e.printStackTrace();
            return getClosureOtpCardContent;
        }
    }

    /**
     * Title counterpart of getClosureOtpCardContent, with the same "" fallback for null, empty or
     * failed lookups; the local variable keeps the name used in that method.
     */
    public String getClosureOtpCardTitle() {
        String getClosureOtpCardContent = "";
        try {
            refreshFormsMetaData();
            this.loadCurrentStateSettings();
            if (stateSettings.getClosure_otp_card_title() != null && stateSettings.getClosure_otp_card_title().length() != 0) {
                getClosureOtpCardContent = stateSettings.getClosure_otp_card_title();
            }
            return getClosureOtpCardContent;

        } catch (Exception e) {
            e.printStackTrace();
            return getClosureOtpCardContent;
        }
    }

    /**
     * Reads is_task_priority from the general settings of the first FormSettings entry only. Only
     * a case-insensitive "true" yields true, so "TRUE" counts but "1" or "yes" do not. A missing
     * form or an empty settings list throws inside the try and returns false.
     */
    public boolean isTaskPriority() {
        try {
            boolean isPriority = false;
            refreshFormsMetaData();
            if (formsMetaData.getForm_settings().get(0).getGeneral().getIs_task_priority() == null) {
                isPriority = false;
            } else if (formsMetaData.getForm_settings().get(0).getGeneral().getIs_task_priority().equalsIgnoreCase("true")) {
                isPriority = true;
            }
            return isPriority;

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Defaults to allowing defer. A null flag, any value other than "false", or an exception all
     * return true; only "false" in any letter case forbids it.
     */
    public boolean isManualDeferAllowed() {
        try {
            boolean isAllowdDefer = true;
            refreshFormsMetaData();
            this.loadCurrentStateSettings();
            if (stateSettings.getIs_allow_manual_defer_task() == null) {
                isAllowdDefer = true;
            } else if (stateSettings.getIs_allow_manual_defer_task().equalsIgnoreCase("false")) {
                isAllowdDefer = false;
            }
            return isAllowdDefer;

        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    /**
     * True only when the current state's is_checkin_geofence equals "true" ignoring case; null or
     * a failed lookup gives false.
     */
    public boolean isCheckinGeofence() {
        boolean isCheckinGeofence = false;
        try {
            refreshFormsMetaData();
            this.loadCurrentStateSettings();
            if (stateSettings.getIs_checkin_geofence() != null) {
                isCheckinGeofence = stateSettings.getIs_checkin_geofence().equalsIgnoreCase("true");
            }
            return isCheckinGeofence;

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * True when closure_otp_type is "TOTP" in any case; any other type, a null type or an
     * exception yields false.
     */
    public boolean isClosureOtpTotp() {
        boolean isLeaveOtpTotp = false;

        try {
            refreshFormsMetaData();
            this.loadCurrentStateSettings();

            if (stateSettings.getClosure_otp_type() == null) {
                isLeaveOtpTotp = false;
            } else if (stateSettings.getClosure_otp_type().equalsIgnoreCase("TOTP")) {
                isLeaveOtpTotp = true;
            }
            return isLeaveOtpTotp;

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    /**
     * Unlike most checks here, the state comes from the localeId argument rather than the current
     * collection state: the string is parsed as an int and passed to loadStateSettings. A
     * non-numeric argument such as "abc" throws NumberFormatException and returns false.
     */
    public boolean isChooseCustomerOnCreate(String localeId) {
        try {
            int taskOrgId = Integer.parseInt(localeId);
            refreshFormsMetaData();
            this.loadStateSettings(taskOrgId);
            if (stateSettings.getIs_choose_customer_on_create() == null) {
                return false;
            }
            return stateSettings.getIs_choose_customer_on_create().equalsIgnoreCase("true");

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Reads the company record rather than the form, and treats only "1" as on, so a stored "true"
     * counts as off here. Any failure keeps the false default.
     */
    public boolean isFaceRecognition() {
        boolean isFaceRecognition = false;
        try {

            if (dataManager.getCompany().getIs_face_recognition() == null) {
                isFaceRecognition = false;

            } else if (dataManager.getCompany().getIs_face_recognition().equalsIgnoreCase("1")) {
                isFaceRecognition = true;
            }
            return isFaceRecognition;
        } catch (Exception e) {
            e.printStackTrace();
            return isFaceRecognition;
        }
    }

    /**
     * Current state's is_finish_geofence, true only for "true" ignoring case; null or a failed
     * lookup gives false.
     */
    public boolean isFinishGeofence() {
        boolean isFinishGeofence = false;
        try {
            refreshFormsMetaData();
            this.loadCurrentStateSettings();

            if (stateSettings.getIs_finish_geofence() != null) {
                isFinishGeofence = stateSettings.getIs_finish_geofence().equalsIgnoreCase("true");
            }
            return isFinishGeofence;

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }


    }

    /**
     * Same pattern for is_finish_geofence_mandatory, so a missing flag means the finish geofence
     * is not mandatory.
     */
    public boolean isFinishGeofenceMandatory() {
        boolean isFinishGeofenceMandatory = false;
        try {
            refreshFormsMetaData();
            this.loadCurrentStateSettings();

            if (stateSettings.getIs_finish_geofence_mandatory() != null) {
                isFinishGeofenceMandatory = stateSettings.getIs_finish_geofence_mandatory().equalsIgnoreCase("true");
            }
            return isFinishGeofenceMandatory;

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Requires both followup.is_followup and followup.is_mobile_followup to be "true". A null
     * is_followup returns false straight away. A null is_mobile_followup while is_followup is
     * "true" throws inside the try and also ends in false.
     */
    public boolean isMobileFollowup() {

        try {
            refreshFormsMetaData();
            if (this.formsMetaData.getForm_settings().get(0).getGeneral().getFollowup().getIs_followup() == null) {
                return false;
            } else if (this.formsMetaData.getForm_settings().get(0).getGeneral().getFollowup().getIs_followup().equalsIgnoreCase("true")
                    && this.formsMetaData.getForm_settings().get(0).getGeneral().getFollowup().getIs_mobile_followup().equalsIgnoreCase("true")) {
                return true;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Defaults to restricted. It returns false only when followup_restriction is "none" and
     * followup_from_task is "current", both ignoring case. For example, restriction "none" with
     * from_task "any" gives true. Either value being null gives true, and so does an exception.
     */
    public boolean isFollowUpRestricted() {
        try {
            refreshFormsMetaData();
            if (this.formsMetaData.getForm_settings().get(0).getGeneral().getFollowup().getFollowup_restriction() == null) {
                Timber.d("isFollowUpRestricted if");
                return true;
            } else {
                Timber.d("isFollowUpRestricted else");
                if (this.formsMetaData.getForm_settings().get(0).getGeneral().getFollowup().getFollowup_from_task() == null) {
                    Timber.d("isFollowUpRestricted else if ");
                    return true;
                } else {
                    Timber.d("isFollowUpRestricted else if else  " + formsMetaData.getForm_settings().get(0).getGeneral().getFollowup().getFollowup_restriction() + " follow up task  " + formsMetaData.getForm_settings().get(0).getGeneral().getFollowup().getFollowup_from_task());
                    if (this.formsMetaData.getForm_settings().get(0).getGeneral().getFollowup().getFollowup_restriction().equalsIgnoreCase("none") &&
                            this.formsMetaData.getForm_settings().get(0).getGeneral().getFollowup().getFollowup_from_task().equalsIgnoreCase("current")) {
                        Timber.d("isFollowUpRestricted else if else if");
                        return false;
                    } else {
                        Timber.d("isFollowUpRestricted else if else if else ");
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }

    }

    /**
     * The state's face-recognition start flag is read only when the company-level
     * isFaceRecognition() is on; otherwise no form or state is loaded and the result is false.
     */
    public boolean isInitiateByFaceRecognition() {
        boolean isInitiateByFaceRecognition = false;

        try {
            if (isFaceRecognition()) {
                refreshFormsMetaData();
                this.loadCurrentStateSettings();

                if (stateSettings.getIs_initiate_by_face_recognition() == null) {
                    isInitiateByFaceRecognition = false;
                } else if (stateSettings.getIs_initiate_by_face_recognition().equalsIgnoreCase("true")) {
                    isInitiateByFaceRecognition = true;
                }

            }
            return isInitiateByFaceRecognition;

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Builds on isInitiateByFaceRecognition, so the required flag counts only when the company
     * flag is "1" and both state flags are "true". The log line calls isInitiateByFaceRecognition
     * separately from the check below, so each call reloads the form and state.
     */
    public boolean isInitiateByFaceRecognitionRequired() {
        boolean isInitiateByFaceRecognitionRequired = false;

        try {
            Timber.d("isInitiateFaceRecognitionRequired  " + isInitiateByFaceRecognition());
            if (isInitiateByFaceRecognition()) {

                refreshFormsMetaData();
                this.loadCurrentStateSettings();

                if (stateSettings.getIs_initiate_by_face_recognition_required() == null) {
                    isInitiateByFaceRecognitionRequired = false;
                } else if (stateSettings.getIs_initiate_by_face_recognition_required().equalsIgnoreCase("true")) {
                    isInitiateByFaceRecognitionRequired = true;
                }

            }
            return isInitiateByFaceRecognitionRequired;

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Current state's is_minimum_time_to_finish; getMinimumTimeInMin supplies the amount.
     */
    public boolean isMinimumTimeToFinish() {
        boolean isMinimumTimeToFinish = false;
        try {
            refreshFormsMetaData();
            this.loadCurrentStateSettings();

            if (stateSettings.getIs_minimum_time_to_finish() != null) {
                isMinimumTimeToFinish = stateSettings.getIs_minimum_time_to_finish().equalsIgnoreCase("true");

            }
            return isMinimumTimeToFinish;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The settings list is checked for null before indexing, but an empty list still throws on
     * get(0). That exception is caught and also returns false.
     */
    public boolean isOrderFromPackage() {
        try {
            refreshFormsMetaData();
            if (formsMetaData.getForm_settings() == null) {
                return false;
            }

            if (this.formsMetaData.getForm_settings().get(0).getGeneral().getIs_order_from_package() == null) {
                return false;
            } else if (this.formsMetaData.getForm_settings().get(0).getGeneral().getIs_order_from_package().equalsIgnoreCase("true")) {
                return true;
            }

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return false;

    }

    /**
     * Same null-guarded pattern as isOrderFromPackage, applied to is_order_gst.
     */
    public boolean isOrderGst() {
        try {
            refreshFormsMetaData();
            if (formsMetaData.getForm_settings() == null) {
                return false;
            }

            if (this.formsMetaData.getForm_settings().get(0).getGeneral().getIs_order_gst() == null) {
                return false;
            } else if (this.formsMetaData.getForm_settings().get(0).getGeneral().getIs_order_gst().equalsIgnoreCase("true")) {
                return true;
            }

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }

    /**
     * Same null-guarded pattern, applied to is_order_validation.
     */
    public boolean isOrderValidation() {
        try {
            refreshFormsMetaData();
            if (formsMetaData.getForm_settings() == null) {
                return false;
            }

            if (this.formsMetaData.getForm_settings().get(0).getGeneral().getIs_order_validation() == null) {
                return false;
            } else if (this.formsMetaData.getForm_settings().get(0).getGeneral().getIs_order_validation().equalsIgnoreCase("true")) {
                return true;
            }

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }

    /**
     * No null guard on the settings list; any failure is caught without returning and reaches the
     * final return false.
     */
    public boolean isOrderTax() {
        try {

            refreshFormsMetaData();
            if (this.formsMetaData.getForm_settings().get(0).getGeneral().getIs_order_tax() == null) {
                return false;
            } else if (this.formsMetaData.getForm_settings().get(0).getGeneral().getIs_order_tax().equalsIgnoreCase("true")) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Loads the form by the stored id itself rather than through loadStateSettings. It then scans
     * every state whose number equals prefsDataManager.getRetryCount(). With no break, the later
     * entry decides when two states share that number. A state string that is not an integer
     * throws and makes the whole result false.
     */
    public boolean isTaskRetrieveAllowed() {
        boolean isAllowed = false;
        try {
            int lastSyncTime_hierarchy = prefsDataManager.getRetryCount();
            FormsMetaData closure_meta = dataManager.getFormsMetaDataByName(prefsDataManager.getLastSyncTime());
            RealmList<FormStateSettings> state = closure_meta.getForm_settings().get(0).getState();
            for (int k = 0; k < state.size(); k++) {
                String states = state.get(k).getState();
                // Null or empty state strings are skipped before parseInt, which would throw on
                // them.
                if (states != null && !states.isEmpty()) {
                    int result = Integer.parseInt(states);
                    if (result == lastSyncTime_hierarchy) {
                        if (state.get(k).getIs_allow_retrieve_task() != null && state.get(k).getIs_allow_retrieve_task().equalsIgnoreCase("true")) {
                            isAllowed = true;
                        } else {
                            isAllowed = false;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return isAllowed;
    }

    /**
     * The localeCheckIn argument is not read; the current state's is_i_am_here flag decides, with
     * null or failure giving false. The boxed Boolean returned is never null on any path here.
     */
    public Boolean isIAmHere(String localeCheckIn) {
        try {
            refreshFormsMetaData();
            this.loadCurrentStateSettings();

            if (stateSettings.getIs_i_am_here() == null) {
                return false;
            } else if (stateSettings.getIs_i_am_here().equalsIgnoreCase("true")) {
                return true;
            }
            return false;

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Current state's is_bind_i_am_here_data, true only for "true" ignoring case; null or failure
     * gives false.
     */
    public boolean isBindIAmHereData() {
        boolean hasBindCheckInData = false;

        try {
            refreshFormsMetaData();
            this.loadCurrentStateSettings();

            if (stateSettings.getIs_bind_i_am_here_data() != null) {
                hasBindCheckInData = stateSettings.getIs_bind_i_am_here_data().equalsIgnoreCase("true");
            }

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return hasBindCheckInData;
    }

    /**
     * The argument is not read. Only is_i_am_here_once equal to "true" returns true. isHereOnce is
     * never reassigned, so every other path ends in false.
     */
    public boolean isIAmHereOnce(String localeCheckIn) {

        boolean isHereOnce = false;

        try {
            refreshFormsMetaData();
            this.loadCurrentStateSettings();

            if(stateSettings.getIs_i_am_here_once()==null){
                return false;
            }

            if(stateSettings.getIs_i_am_here_once().equalsIgnoreCase("true")){
                return true;
            }

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return isHereOnce;
    }

    /**
     * Returns one of four strings. "false" means ordering is off for the form. "order" or
     * "dispatch" means the current state's workflow has an "order-taken" action with that
     * order_stage. "true" covers every other case.
     */
    public String getOrderAction(String localeOrder) {

       String isOrderEnabled="true";
        try {
            refreshFormsMetaData();

            // A null settings list, or is_order that is not "true", answers "false" before any
            // workflow is read.
            if (formsMetaData.getForm_settings() == null)
                return "false";


            if (this.formsMetaData.getForm_settings().get(0).getGeneral().getIs_order()==null ||
                    !this.formsMetaData.getForm_settings().get(0).getGeneral().getIs_order().equalsIgnoreCase("true")){

                return "false";
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "false";
        }

        // This stage runs only when ordering is on; a failure here keeps the "true" default rather
        // than turning it into "false".
        try {
            int currentState= taskData.getDefaultCollectionState();
            Timber.d("order_action  current_state  "+currentState);
            // Workflows are looked up by the state number as text, so state 3 is fetched as "3".
            WorkFlow workFlow = dataManager.getWorkFlow("" + currentState);
            for (int m = 0; m < workFlow.getAction().size(); m++) {
                Timber.d("order_action  workFlow  "+workFlow.getAction().get(m).getAction());
                // Only the first "order-taken" action counts. The break after it stops the scan
                // even when its order_stage is null or some other value, and the method then
                // returns "true". For example, actions [review, order-taken with stage dispatch]
                // return "dispatch".
                if (workFlow.getAction().get(m).getAction().equalsIgnoreCase("order-taken")) {
                    if(workFlow.getAction().get(m).getOrder_stage()!=null) {
                        if (workFlow.getAction().get(m).getOrder_stage().equalsIgnoreCase("order-taken")) {
                            return "order";
                        } else if (workFlow.getAction().get(m).getOrder_stage().equalsIgnoreCase("dispatch")) {
                            return "dispatch";
                        }
                    }
                            break;

                }
            }

        } catch (Exception e) {
            isOrderEnabled="true";
            e.printStackTrace();
        }

        return isOrderEnabled;
    }

    /**
     * Form-level is_scheduler, true only for "true" ignoring case; it also backs
     * isManualTaskEnabled and isManualTaskActionsEnabled below.
     */
    public boolean isScheduler() {
        try {
            refreshFormsMetaData();
            if (this.formsMetaData.getForm_settings().get(0).getGeneral().getIs_scheduler() == null) {
                return false;
            } else if (this.formsMetaData.getForm_settings().get(0).getGeneral().getIs_scheduler().equalsIgnoreCase("true")) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Forms whose priority flag is null or "true" are kept. Any other value sends the form id to
     * revokeTaskPriorities. An exception on one form ends the loop, so later forms are not visited.
     */
    public void deleteNonPriorityForms() {
        try {
            ArrayList<FormsMetaData> dynamicFormsMetaDataList = dataManager.getFormsMetaDataResults();
            if (dynamicFormsMetaDataList.size() == 0) return;
            for (int i = 0; i < dynamicFormsMetaDataList.size(); i++) {
                if (dynamicFormsMetaDataList.get(i).getForm_settings().get(0).getGeneral().getIs_task_priority() == null) {
                    continue;
                } else if (dynamicFormsMetaDataList.get(i).getForm_settings().get(0).getGeneral().getIs_task_priority()
                        .equalsIgnoreCase("true")) {
                    continue;
                } else {
                    dataManager.revokeTaskPriorities(dynamicFormsMetaDataList.get(i).getForm_id());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Has no try/catch, unlike the other checks, so a missing form or settings entry throws to the
     * caller. It loads by prefsDataManager.getLocale(), which saveFormPreferences sets to the form
     * shortcode, and leaves that result in formsMetaData.
     */
    public boolean isAllowComments() {
        formsMetaData = dataManager.findFormsMetaDataById(prefsDataManager.getLocale());
        if (formsMetaData.getForm_settings().get(0).getGeneral().getAllow_comments() == null) {
            return false;
        } else if (formsMetaData.getForm_settings().get(0).getGeneral().getAllow_comments().equalsIgnoreCase("true")) {
            return true;
        }
        return false;
    }

    /**
     * Fills check-in task columns from the current location. serviceAreaSelectedValues maps a
     * field's label to a chosen location label such as house number, sector or city; localeCheckIn
     * is not read. Values are gathered by column name and saved in a single saveTaskValues call at
     * the end. An exception anywhere before that call drops the whole batch.
     */
    public void prepareCheckInData(String localeCheckIn, HashMap<String, String> serviceAreaSelectedValues,
                                   LocationTrackingRequest locationTrackingRequest) {

        try {
            refreshFormsMetaData();
            this.loadCurrentStateSettings();
            RealmList<FormsStructureData> dynamicFormsData = formsMetaData.getFields();

            // Keyed by column name, so when two fields write the same column only the later value
            // is kept.
            HashMap<String, TaskValuesData> hashMap = new HashMap<String, TaskValuesData>();

            for (int i = 0; i < dynamicFormsData.size(); i++) {
                TaskValuesData values;
                // These two interface ids take one value per field: the chosen label is resolved
                // through getLocationValue and written to the field's own column.
                if (dynamicFormsData.get(i).getInterface_id().equalsIgnoreCase(FormConstants.interfaceId1Alt)
                        || dynamicFormsData.get(i).getInterface_id().equalsIgnoreCase(FormConstants.interfaceId86)) {

                    if (serviceAreaSelectedValues.containsKey(dynamicFormsData.get(i).getLabel_name())) {

                        String selectedDropDownValue = serviceAreaSelectedValues.get(dynamicFormsData.get(i).getLabel_name());
                        String columnName = dynamicFormsData.get(i).getColumn_name();
                        String locationValue = getLocationValue(selectedDropDownValue, locationTrackingRequest);
                        values = new TaskValuesData();
                        values.setColValue("" + locationValue);
                        values.setColName(columnName);
                        hashMap.put(columnName, values);
                    }
                } else if (dynamicFormsData.get(i).getInterface_id().equalsIgnoreCase(FormConstants.interfaceId43)) {

                    if (dynamicFormsData.get(i).getSub_type().equalsIgnoreCase("single")) {

                        if (serviceAreaSelectedValues.containsKey(dynamicFormsData.get(i).getLabel_name())) {

                            String selectedDropDownValue = serviceAreaSelectedValues.get(dynamicFormsData.get(i).getLabel_name());
                            String columnName = dynamicFormsData.get(i).getColumn_name();
                            String locationValue = getLocationValue(selectedDropDownValue, locationTrackingRequest);

                            values = new TaskValuesData();
                            values.setColValue("" + locationValue);
                            values.setColName(columnName);
                            hashMap.put(columnName, values);
                        }
                    } else {

                        // The field still has to appear in the selected map, but the sub-field
                        // values are chosen by the state's i_am_here_data entries whose
                        // checkin_field equals this field's label, not by the map's value.
                        if (serviceAreaSelectedValues.containsKey(dynamicFormsData.get(i).getLabel_name())) {

                            // Each entry names one location label, and the matching sub-field is
                            // written only if its flag is "true", under that sub-field's column.
                            // For example, an entry with cityLabel for field "Address" whose
                            // sub_fields have city "true" and city_column "c12" stores getCity()
                            // under "c12".
                            for (int l = 0; l < stateSettings.getI_am_here_data().size(); l++) {
                                String checkinValue = stateSettings.getI_am_here_data().get(l).getCheckin_value();
                                String checkinField = stateSettings.getI_am_here_data().get(l).getCheckin_field();

                                if (checkinValue.equalsIgnoreCase(AppConstants.houseNumberLabel) &&
                                        checkinField.equalsIgnoreCase(dynamicFormsData.get(i).getLabel_name())) {
                                    // continue moves on to the next i_am_here_data entry, not to
                                    // the next field.
                                    if (dynamicFormsData.get(i).getSub_fields().getAddress1() == null) {
                                        continue;
                                    }
                                    if (dynamicFormsData.get(i).getSub_fields().getAddress1().
                                            equalsIgnoreCase("true")) {

                                        String columnName = dynamicFormsData.get(i).getSub_fields().getAddress1_column();
                                        String locationValue = getLocationValue(checkinValue, locationTrackingRequest);
                                        values = new TaskValuesData();
                                        values.setColValue("" + locationValue);
                                        values.setColName(columnName);
                                        hashMap.put(columnName, values);
                                    }

                                } else if (checkinValue.equalsIgnoreCase(AppConstants.sectorLabel) &&
                                        checkinField.equalsIgnoreCase(dynamicFormsData.get(i).getLabel_name())) {
                                    if (dynamicFormsData.get(i).getSub_fields().getAddress2() == null) {
                                        continue;
                                    }
                                    if (dynamicFormsData.get(i).getSub_fields().getAddress2().
                                            equalsIgnoreCase("true")) {

                                        String columnName = dynamicFormsData.get(i).getSub_fields().getAddress2_column();
                                        String locationValue = getLocationValue(checkinValue, locationTrackingRequest);
                                        values = new TaskValuesData();
                                        values.setColValue("" + locationValue);
                                        values.setColName(columnName);
                                        hashMap.put(columnName, values);
                                    }
                                } else if (checkinValue.equalsIgnoreCase(AppConstants.cityLabel) &&
                                        checkinField.equalsIgnoreCase(dynamicFormsData.get(i).getLabel_name())) {

                                    if (dynamicFormsData.get(i).getSub_fields().getCity() == null) {
                                        continue;
                                    }
                                    if (dynamicFormsData.get(i).getSub_fields().getCity().
                                            equalsIgnoreCase("true")) {

                                        String columnName = dynamicFormsData.get(i).getSub_fields().getCity_column();
                                        String locationValue = getLocationValue(checkinValue, locationTrackingRequest);
                                        values = new TaskValuesData();
                                        values.setColValue("" + locationValue);
                                        values.setColName(columnName);
                                        hashMap.put(columnName, values);
                                    }

                                } else if (checkinValue.equalsIgnoreCase(AppConstants.stateLabel) &&
                                        checkinField.equalsIgnoreCase(dynamicFormsData.get(i).getLabel_name())) {

                                    if (dynamicFormsData.get(i).getSub_fields().getState() == null) {
                                        continue;
                                    }
                                    if (dynamicFormsData.get(i).getSub_fields().getState().
                                            equalsIgnoreCase("true")) {

                                        String columnName = dynamicFormsData.get(i).getSub_fields().getState_column();
                                        String locationValue = getLocationValue(checkinValue, locationTrackingRequest);
                                        values = new TaskValuesData();
                                        values.setColValue("" + locationValue);
                                        values.setColName(columnName);
                                        hashMap.put(columnName, values);
                                    }
                                } else if (checkinValue.equalsIgnoreCase(AppConstants.countryLabel) &&
                                        checkinField.equalsIgnoreCase(dynamicFormsData.get(i).getLabel_name())) {

                                    if (dynamicFormsData.get(i).getSub_fields().getCountry() == null) {
                                        continue;
                                    }
                                    if (dynamicFormsData.get(i).getSub_fields().getCountry().
                                            equalsIgnoreCase("true")) {

                                        String columnName = dynamicFormsData.get(i).getSub_fields().getCountry_column();
                                        String locationValue = getLocationValue(checkinValue, locationTrackingRequest);
                                        values = new TaskValuesData();
                                        values.setColValue("" + locationValue);
                                        values.setColName(columnName);
                                        hashMap.put(columnName, values);
                                    }
                                } else if (checkinValue.equalsIgnoreCase(AppConstants.zipcodeLabel) &&
                                        checkinField.equalsIgnoreCase(dynamicFormsData.get(i).getLabel_name())) {

                                    if (dynamicFormsData.get(i).getSub_fields().getPincode() == null) {
                                        continue;
                                    }
                                    if (dynamicFormsData.get(i).getSub_fields().getPincode().
                                            equalsIgnoreCase("true")) {

                                        String columnName = dynamicFormsData.get(i).getSub_fields().getPincode_column();
                                        String locationValue = getLocationValue(checkinValue, locationTrackingRequest);
                                        values = new TaskValuesData();
                                        values.setColValue("" + locationValue);
                                        values.setColName(columnName);
                                        hashMap.put(columnName, values);
                                    }
                                } else if (checkinValue.equalsIgnoreCase(AppConstants.fullAddressLabel)) {
                                    // full address is not mapped to a sub-field column
                                }
                            }
                        }
                    }
                }
            }

            // Runs once after the loop, so all columns are written together; a map with no entries
            // is still passed when nothing matched.
            dataManager.saveTaskValues(hashMap, prefsDataManager.getOrganization(), 0, 0, "check_in");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same shape as isAllowComments, for allow_attach_files: there is no catch, and the cached
     * formsMetaData is replaced by the lookup by locale.
     */
    public boolean isAllowAttachFiles() {

        formsMetaData = dataManager.findFormsMetaDataById(prefsDataManager.getLocale());
        if (formsMetaData.getForm_settings().get(0).getGeneral().getAllow_attach_files() == null) {
            return false;
        } else if (formsMetaData.getForm_settings().get(0).getGeneral().getAllow_attach_files().equalsIgnoreCase("true")) {
            return true;
        }
        return false;
    }

    /**
     * Copies the current form into preferences: first the name and code of the task's territory,
     * then the canonical name, shortcode, form id and form name. getUserId, getHierarchyPart,
     * isAllowComments, isAllowAttachFiles and loadFormsMetaData read some of these back.
     */
    public void saveFormPreferences() {
        try {

            refreshFormsMetaData();
            TaskMetaData metaData = this.taskData.loadTaskMetaData();
            Timber.d("saveFormPrefrences metaData  " + metaData);
            // The inner try lets the form fields below still be stored when the territory list or
            // the task metadata cannot be read.
            try {
                RealmList<FormTerritories> org = this.formsMetaData.getOrg();
                for (int i = 0; i < org.size(); i++) {
                    // The first territory whose code matches the task's territory, ignoring case,
                    // wins; with no match the session id and email preferences keep their earlier
                    // values.
                    if (org.get(i).getCode().equalsIgnoreCase(metaData.getTerritory())) {
                        prefsDataManager.setSessionId(org.get(i).getName());
                        prefsDataManager.setEmail(org.get(i).getCode());
                        break;
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }


            prefsDataManager.setDeviceToken(formsMetaData.getCanonical_name());
            prefsDataManager.setLocale(formsMetaData.getForm_shortcode());
            // Writes back the key that loadFormsMetaData reads, so the same form stays selected
            // for later loads.
            prefsDataManager.setLastSyncTime(formsMetaData.getForm_id());
            prefsDataManager.setUserId(formsMetaData.getForm_name());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses checkin_geofence_radius as a double. For example, "150" gives 150.0. A null value
     * gives 0.0, and unparsable text such as "150m" throws and also returns 0.0.
     */
    public double getCheckinGeofenceRadius() {
        try {
            double checkinRadius = 0.0;
            this.refreshFormsMetaData();
            this.loadCurrentStateSettings();
            if (stateSettings.getCheckin_geofence_radius() != null) {
                checkinRadius = Double.parseDouble(stateSettings.getCheckin_geofence_radius());
            }
            return checkinRadius;

        } catch (Exception e) {
            e.printStackTrace();
            return 0.0;
        }

    }

    /**
     * Uses the same state scan as isTaskRetrieveAllowed, matching the state number from
     * getRetryCount. It returns the last matching state's task_retrieve_timeout, or 0 when nothing
     * matches or a lookup fails.
     */
    public int getTaskRetrieveTimeout() {

        try {
            int countState = 0;
            int lastSyncTime_hierarchy = prefsDataManager.getRetryCount();
            FormsMetaData closure_meta = dataManager.getFormsMetaDataByName(prefsDataManager.getLastSyncTime());
            Timber.d("closure meta " + closure_meta);
            RealmList<FormStateSettings> state = closure_meta.getForm_settings().get(0).getState();
            for (int k = 0; k < state.size(); k++) {
                String states = state.get(k).getState();
                if (states != null && !states.isEmpty()) {
                    int result = Integer.parseInt(states);
                    if (result == lastSyncTime_hierarchy) {
                        countState = state.get(k).getTask_retrieve_timeout();
                    }
                }
            }
            return countState;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Same parsing and fallbacks as getCheckinGeofenceRadius, applied to finish_geofence_radius.
     */
    public double getFinishGeofenceRadius() {

        try {

            double finishRadius = 0.0;
            refreshFormsMetaData();

            this.loadCurrentStateSettings();
            if (stateSettings.getFinish_geofence_radius() != null) {
                finishRadius = Double.parseDouble(stateSettings.getFinish_geofence_radius());
            }
            return finishRadius;
        } catch (Exception e) {
            e.printStackTrace();
            return 0.0;
        }
    }

    /**
     * Returns the configured coordinate source text exactly as stored, or "" when it is null or
     * the lookup fails.
     */
    public String getFinishGeofenceCoordinateSource() {

        try {
            String coordinateSource = "";
            refreshFormsMetaData();
            this.loadCurrentStateSettings();

            if (stateSettings.getFinish_geofence_coordinate_source() != null) {
                coordinateSource = stateSettings.getFinish_geofence_coordinate_source();
            }
            return coordinateSource;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Looks up collection metadata by prefsDataManager.getChannelId(), with no caching and no
     * catch.
     */
    public ColllectionMetaData getCollectionMetaData() {

        return dataManager.getCollectionMetaData(prefsDataManager.getChannelId());
    }

    /**
     * Selects the first state entry whose state string parses to localeWorkflow, stores it in
     * stateSettings and returns it. It requires formsMetaData to be loaded already. A null form,
     * an empty settings list, or a non-numeric state string before the match throws to the caller.
     */
    public FormStateSettings loadStateSettings(int localeWorkflow) {

        RealmList<FormSettings> form_settings = formsMetaData.getForm_settings();
        RealmList<FormStateSettings> state = form_settings.get(0).getState();
        for (int k = 0; k < state.size(); k++) {
            String states = state.get(k).getState();
            if (states != null && !states.isEmpty()) {
                int result = Integer.parseInt(states);
                if (result == localeWorkflow) {
                    stateSettings = state.get(k);
                    break;
                }
            }
        }
        return stateSettings;

    }

    /**
     * Same selection as loadStateSettings, but the target is the current collection state from
     * taskData. The state flag readers call it right after refreshFormsMetaData so that the entry
     * comes from the freshly loaded form.
     */
    public FormStateSettings loadCurrentStateSettings() {

        int currentState= taskData.getDefaultCollectionState();
        RealmList<FormSettings> form_settings = formsMetaData.getForm_settings();
        RealmList<FormStateSettings> state = form_settings.get(0).getState();
        for (int k = 0; k < state.size(); k++) {
            String states = state.get(k).getState();
            if (states != null && !states.isEmpty()) {
                int result = Integer.parseInt(states);
                if (result == currentState) {
                    stateSettings = state.get(k);
                    break;
                }
            }
        }
        return stateSettings;
    }

    /**
     * Returns the stored form id without loading the form.
     */
    public String getFormId() {

        return prefsDataManager.getLastSyncTime();
    }

    /**
     * Reads the form id from prefsDataManager.getLastSyncTime(), records it in formId and queries
     * the database by that value. The result is returned without touching the formsMetaData cache;
     * refreshFormsMetaData is what stores it.
     */
    public FormsMetaData loadFormsMetaData() {

        this.formId = prefsDataManager.getLastSyncTime();

        Timber.d("getFormsMetaData  form_id  " + formId);
        return dataManager.getFormsMetaDataByName(formId);
    }

    /**
     * Parses minimum_time_in_min as a long. For example, "30" gives 30. "30.5" or "" throws and
     * yields 0, and a null value also gives 0 through the guard.
     */
    public long getMinimumTimeInMin() {
        try {
            long minTime = 0;
            refreshFormsMetaData();
            this.loadCurrentStateSettings();

            if (stateSettings.getMinimum_time_in_min() != null) {
                minTime = Long.parseLong(stateSettings.getMinimum_time_in_min());
            }
            return minTime;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Besides returning the currency, a non-empty value is stored in the static
     * AppConstants.currencySymbol, so other code reading that field sees the form's currency after
     * this call. A null or empty value leaves the static field as it was.
     */
    public String getOrderCurrency() {
        try {

            String getCurrency = "";
            refreshFormsMetaData();
            if (formsMetaData.getForm_settings() == null) {
                return getCurrency;
            }

            if (this.formsMetaData.getForm_settings().get(0).getGeneral().getOrder_currency() == null) {
                return getCurrency;
            } else {

                if (this.formsMetaData.getForm_settings().get(0).getGeneral().getOrder_currency().length() != 0) {
                    Timber.d("getOrderCurrency ifff  " + this.formsMetaData.getForm_settings().get(0).getGeneral().getOrder_currency());
                    AppConstants.currencySymbol = this.formsMetaData.getForm_settings().get(0).getGeneral().getOrder_currency();
                    getCurrency = this.formsMetaData.getForm_settings().get(0).getGeneral().getOrder_currency();
                }

                return getCurrency;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

    }

    /**
     * Returns order_customer_state as stored, with "" for a null or empty value or a failed
     * lookup.
     */
    public String getOrderCustomerState() {
        try {
            String getState = "";
            refreshFormsMetaData();
            if (this.formsMetaData.getForm_settings().get(0).getGeneral().getOrder_customer_state() == null) {
                return getState;
            } else {

                if (this.formsMetaData.getForm_settings().get(0).getGeneral().getOrder_customer_state().length() != 0) {
                    getState = this.formsMetaData.getForm_settings().get(0).getGeneral().getOrder_customer_state();
                }

                return getState;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

    }

    /**
     * Whitespace-only keys count as empty through trim(), but a non-empty key is returned
     * untrimmed, so " k1 " comes back with its spaces.
     */
    public String getOrderPackageKey() {
        try {
            String orderPackageKey = "";
            refreshFormsMetaData();
            if (formsMetaData.getOrder_package_key() == null) {
                return orderPackageKey;
            }
            if (formsMetaData.getOrder_package_key().trim().length() != 0) {
                orderPackageKey = formsMetaData.getOrder_package_key();
            }
            return orderPackageKey;


        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

    }

    /**
     * Returns order_state with the same "" fallbacks as getOrderCustomerState.
     */
    public String getOrderState() {
        try {
            String getState = "";
            refreshFormsMetaData();
            if (this.formsMetaData.getForm_settings().get(0).getGeneral().getOrder_state() == null) {
                return getState;
            } else {

                if (this.formsMetaData.getForm_settings().get(0).getGeneral().getOrder_state().length() != 0) {
                    getState = this.formsMetaData.getForm_settings().get(0).getGeneral().getOrder_state();
                }

                return getState;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Splits the hierarchy of the session's territory on ">" and returns the level named by
     * partNumber. The orgLevel1Key to orgLevel5Key constants, compared ignoring case, select parts
     * 0 to 4. For example, "North>East>Zone1" with the level-2 key gives "East", while the level-4
     * key gives "" because only three parts exist. Any other key, a null hierarchy or an exception
     * gives "".
     */
    public String getHierarchyPart(String partNumber) {


        try {
            String hierachy = dataManager.getFormTerritory(prefsDataManager.getSessionId()).getHierarchy();
            if (hierachy != null) {
                if (hierachy.contains(">")) {
                    // String.split drops trailing empty parts, so "A>B>" yields two parts and the
                    // level-3 key then returns "".
                    String[] hierarchyValues = hierachy.split(">");
                    if (AppConstants.orgLevel1Key.equalsIgnoreCase("" +partNumber)) {
                        if (hierarchyValues.length > 0) {
                            hierachy = hierarchyValues[0];
                        }else{
                            hierachy="";
                        }
                    } else if (AppConstants.orgLevel2Key.equalsIgnoreCase("" + partNumber)) {
                        if (hierarchyValues.length > 1) {
                            hierachy = hierarchyValues[1];
                        }else{
                            hierachy="";
                        }
                    } else if (AppConstants.orgLevel3Key.equalsIgnoreCase("" + partNumber)) {
                        if (hierarchyValues.length > 2) {
                            hierachy = hierarchyValues[2];
                        }else{
                            hierachy="";
                        }
                    } else if (AppConstants.orgLevel4Key.equalsIgnoreCase("" + partNumber)) {
                        if (hierarchyValues.length > 3) {
                            hierachy = hierarchyValues[3];
                        }else{
                            hierachy="";
                        }
                    } else if (AppConstants.orgLevel5Key.equalsIgnoreCase("" + partNumber)) {
                        if (hierarchyValues.length > 4) {
                            hierachy = hierarchyValues[4];
                        }else{
                            hierachy="";
                        }
                    } else {
                        hierachy="";
                    }
                } else {
                  if(!AppConstants.orgLevel1Key.equalsIgnoreCase("" +partNumber)){
                      hierachy="";
                  }
                }
            }else{
                hierachy="";
            }
            return "" +hierachy;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

    }

    /**
     * Loads the form directly rather than using the cache, and returns null rather than an empty
     * list when the load throws.
     */
    public RealmList<PageBreakInfo> getPageBreakInfo(){

        try {
            FormsMetaData formsMetaData=loadFormsMetaData();
            RealmList<PageBreakInfo> list=formsMetaData.getPage_break_info();
            return list;
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the form's primary color as stored, which may be null; "" comes back only on an
     * exception. getScoreProgressColor and getIconColor also return this value.
     */
    public String getPrimaryColor(){
        try {
            refreshFormsMetaData();
            return formsMetaData.getPrimary_color();
        }catch (Exception e){
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Dark variant with the same fallback; getScoreBackgroundColor returns this value.
     */
    public String getPrimaryDarkColor(){
        try {
            refreshFormsMetaData();
            return formsMetaData.getPrimary_dark_color();
        }catch (Exception e){
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Returns the state_label of the first state whose number equals stateId, or "" when none
     * matches or a state string fails to parse.
     */
    public String getStateLabel(int stateId){

        try {
            refreshFormsMetaData();
            RealmList<FormStateSettings> state = formsMetaData.getForm_settings().get(0).getState();
            for (int k = 0; k < state.size(); k++) {
                String states = state.get(k).getState();
                if (states != null && !states.isEmpty()) {
                    int result = Integer.parseInt(states);
                    if (result == stateId) {
                        return state.get(k).getState_label();

                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            return "";

        }
        return "";
    }

    /**
     * Reads the session id preference, which saveFormPreferences fills with the matched
     * territory's name.
     */
    public String getUserId() {
        try {
            return "" + prefsDataManager.getSessionId();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Returns null when the lookup of the logged-in user throws.
     */
    public LoginUser getLoginUser(){

        try {
            return dataManager.getLoginUserLogged();
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Passes formId straight to DataManager, with no cache and no catch.
     */
    public ArrayList<WorkFlow> getWorkFlows(String formId){
        return dataManager.getWorkFlows(formId);
    }

    /**
     * Builds a map from each i_am_here_data entry's checkin_field to its checkin_value for the
     * current state, and localeCheckIn is not read. A field listed twice keeps the later value. A
     * null or empty list, or a failure, returns an empty map rather than null.
     */
    public HashMap<String, String> getIAmHereValues(String localeCheckIn) {

        HashMap<String, String> checkInFields = new HashMap<String, String>();
        try {
            refreshFormsMetaData();
            this.loadCurrentStateSettings();

            if (stateSettings.getI_am_here_data() == null) {
                return checkInFields;
            } else if (stateSettings.getI_am_here_data().size() == 0) {
                return checkInFields;
            } else {

                for (int b = 0; b < stateSettings.getI_am_here_data().size(); b++) {
                    String selected_value = stateSettings.getI_am_here_data().get(b).getCheckin_value();
                    checkInFields.put(stateSettings.getI_am_here_data().get(b).getCheckin_field(), selected_value);

                }


            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        return checkInFields;
    }

    // The screens call these by other names; each is one of the settings above.
    public FormsMetaData getFormsMetaData() { return loadFormsMetaData(); }
    /**
     * Like getFormsMetaData just above, this and the next two return a fresh database load by the
     * stored form id and leave the formsMetaData cache untouched.
     */
    public FormsMetaData getFormData() { return loadFormsMetaData(); }
    public FormsMetaData getFormMetaData() { return loadFormsMetaData(); }
    public FormsMetaData getDefaultForm() { return loadFormsMetaData(); }
    public boolean isFinishGeofenceEnabled() { return isFinishGeofence(); }
    public String getFinishGeofenceSource() { return getFinishGeofenceCoordinateSource(); }
    /**
     * The message is the OTP card title, while getClosureText on the next line returns the card
     * content.
     */
    public String getClosureMessage() { return getClosureOtpCardTitle(); }
    public String getClosureText() { return getClosureOtpCardContent(); }
    public boolean isMinimumFinishTimeRequired() { return isMinimumTimeToFinish(); }
    public long getMinimumFinishTime() { return getMinimumTimeInMin(); }
    public String getScoreProgressColor() { return getPrimaryColor(); }
    public String getScoreBackgroundColor() { return getPrimaryDarkColor(); }
    public String getIconColor() { return getPrimaryColor(); }
    public String getCurrencySymbol() { return getOrderCurrency(); }
    public boolean isQrOtpEnabled() { return isClosureOtpTotp(); }
    public boolean isFaceRecognitionEnabled() { return isFaceRecognition(); }
    public boolean isFaceRecognitionMandatory() { return isInitiateByFaceRecognitionRequired(); }
    public boolean isGeofencingEnabled() { return isCheckinGeofence(); }
    public double getGeofenceRadius() { return getCheckinGeofenceRadius(); }
    /**
     * The localeCheckIn argument is passed on, but getIAmHereValues does not read it.
     */
    public HashMap<String, String> getFieldValues(String localeCheckIn) { return getIAmHereValues(localeCheckIn); }
    public void saveLocationFields(String localeCheckIn, HashMap<String, String> serviceAreaSelectedValues, LocationTrackingRequest locationTrackingRequest) { prepareCheckInData(localeCheckIn, serviceAreaSelectedValues, locationTrackingRequest); }
    public boolean hasLocationFields() { return isBindIAmHereData(); }
    public boolean isMobileFollowupRequired() { return isMobileFollowup(); }
    public boolean isMobileFollowupAllowed() { return isMobileFollowup(); }
    /**
     * Inverts isFollowUpRestricted, so it is true only for restriction "none" together with
     * follow-up from the "current" task; an exception, which makes the restriction true, makes
     * this false.
     */
    public boolean isFollowUpAllowed() { return !isFollowUpRestricted(); }
    /**
     * True unless the current state's manual-defer flag is "false"; a null flag or an error also
     * gives true.
     */
    public boolean isAutoDeferEnabled() { return isManualDeferAllowed(); }
    public boolean isPrioritySortEnabled() { return isTaskPriority(); }
    public boolean isGalleryEnabled() { return isAllowAttachFiles(); }
    public ArrayList<WorkFlow> getWorkflows(String formId) { return getWorkFlows(formId); }
    /**
     * Only reloads the cached form; the state settings are picked up by the next state flag
     * reader.
     */
    public void loadFormSettings() { refreshFormsMetaData(); }
    // The task lists: scheduling and the schedule action follow the form's scheduler flag; a
    // task's tracking is kept across a defer when its check-in is done once.
    public boolean isManualTaskEnabled() { return isScheduler(); }
    public boolean isManualTaskActionsEnabled() { return isScheduler(); }
    /**
     * canonicalName is forwarded, but isIAmHereOnce does not read it, so the answer depends only
     * on the current state.
     */
    public boolean isTrackingRetained(String canonicalName) { return isIAmHereOnce(canonicalName); }
    public boolean isFormEnabled(String canonicalName) { return isIAmHereOnce(canonicalName); }

    /**
     * True when the form collects with its tasks (general is_collection "true") and the workflow
     * state autoId is one of its collection states.
     */
    public boolean isCollectionWorkflow(String autoId) {
        try {
            refreshFormsMetaData();
            FormGeneralSettings general = this.formsMetaData.getForm_settings().get(0).getGeneral();
            if (general.getIs_collection() == null || !general.getIs_collection().equalsIgnoreCase("true")) {
                return false;
            }
            // Each value is turned into text with "" + and compared ignoring case, so a numeric
            // value 5 matches autoId "5". A null collection list throws, is caught, and gives
            // false.
            for (int i = 0; i < general.getCollection_list().size(); i++) {
                if (("" + general.getCollection_list().get(i).getValue()).equalsIgnoreCase(autoId)) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
