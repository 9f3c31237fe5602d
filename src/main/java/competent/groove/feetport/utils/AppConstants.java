/*
 * Holds the app's shared status codes, intent keys, request codes, action names, screen keys and
 * labels as public static fields. It also holds a few fields used as process-wide runtime state:
 * pendingCount, pendingText, isSyncing, pendingRequests and autoOpenCamera. No field is final, so
 * any code can reassign any of them, and the initial values return only when the process starts
 * again. Many values appear under several names. Code that compares strings matches on the value,
 * so editing one name's text leaves its other names unchanged. Two methods build fresh lists of
 * separator labels and home menu keys.
 */
package competent.groove.feetport.utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class AppConstants {


    /**
     * Starts at 0 in each new process; it lives only in memory and every reader in the process
     * sees the same count.
     */
    public static int pendingCount = 0;

    /**
     * Single-letter task status codes. "A" is also attendStatusMarked, and "H" is also
     * TASK_STATUS_HOLD and attendStatusHoliday, so a bare letter only has a meaning next to the
     * field it was read from.
     */
    public static String statusActive = "A";
    public static String statusDone = "D";
    public static String statusRejected = "R";
    public static String statusHold = "H";
    /**
     * The bundle keys param and param1 to param4. The upper-case EXTRA_ and KEY_ fields further
     * down reuse these same strings.
     */
    public static String paramKey = "param";
    /**
     * Same value as emptyKey.
     */
    public static String emptyString = "";
    public static String searchListKey = "search_list";
    public static String taskListKey = "task_list";
    public static String param1Key = "param1";
    public static String param2Key = "param2";
    public static String param3Key = "param3";
    public static String param4Key = "param4";
    /**
     * Request codes named by their values. 100, 99, 98, 101 and 1004 also appear under
     * screen-specific names below, and a result sent under either name carries the same code.
     */
    public static int requestCode100 = 100;
    public static int requestCode98 = 98;
    public static int requestCode99 = 99;
    public static int requestCode1001 = 1001;
    public static int requestCode1002 = 1002;
    public static int requestCode1003 = 1003;
    public static int requestCode1007 = 1007;
    public static int requestCode1000 = 1000;
    public static int requestCode109 = 109;
    public static int requestCode101 = 101;
    public static int requestCode105 = 105;
    public static int requestCode1004 = 1004;
    public static int requestCode102 = 102;
    /**
     * Process-wide text and flag that code changes in place; they start again as empty and false
     * when the process restarts.
     */
    public static String pendingText = "";
    public static boolean isSyncing = false;
    /**
     * Same letter as attendStatus, attendStatusMultiple and MARKED_STATUS_C.
     */
    public static String statusPending = "P";
    public static String statusWaiting = "W";

    /**
     * One array instance shared by the whole process. Whatever is put into it is seen by every
     * reader until the array is emptied or the field is reassigned.
     */
    public static JSONArray pendingRequests = new JSONArray();

    public static String geoAllowedOutside = "allowed_outside";
    public static String geoNotAllowed = "not_allowed";
    public static String geoAllowed = "allowed";
    public static String driveUrlPrefix = "https://drive.google.com/file/d/";
    public static String drivePreviewSuffix = "/preview";

    /**
     * Upper-case task move actions. The lower-case sync names that follow are different strings,
     * so actionReturn "RETURN" does not equal actionReturnState "return_state".
     */
    public static String actionHold = "HOLD";
    public static String actionFinish = "FINISH";
    public static String actionReturn = "RETURN";
    public static String actionManualTask = "manual_task";

    /**
     * Sync action names. actionMediaState further down has no entry in this group.
     * delete_reminder, submit_claim, update_collection_item and add_contact_item have no second
     * name in that later group.
     */
    public static String actionUpdateStage = "update_stage";
    public static String actionUpdateState = "update_state";
    public static String actionUpdateCompleteState = "update_complete_state";
    public static String actionDeleteTask = "delete_task";
    public static String actionUploadSelfie = "upload_attendance_selfie";
    public static String actionUploadProof = "upload_attendance_proof";
    public static String actionReminder = "reminder";
    public static String actionDeleteReminder = "delete_reminder";
    public static String actionSchedule = "schedule";
    public static String actionReschedule = "reschedule";
    public static String actionFollowup = "followup";
    public static String actionSubmitClaim = "submit_claim";
    public static String actionUpdateCollectionItem = "update_collection_item";
    public static String actionAddContactItem = "add_contact_item";
    public static String actionReturnState = "return_state";

    /**
     * Span and column counts. The value 2 is also held by emptyActionCode and
     * STATUS_SYNCED_CANCELLED, so searching by value finds all three.
     */
    public static int columnCountTwo = 2;
    public static int listSpanTwo = 2;
    public static int columnCountThree = 3;
    public static int listSpanThree = 3;

    /**
     * Package and activity class pairs of separate apps. AppUtils.isPackageInstalled takes a
     * package name like these to test whether one is present. BIO_AUTH_PACKAGE repeats
     * biometricPackage.
     */
    public static String biometricPackage = "competent.groove.biometric";
    public static String biometricDashboardClass = "competent.groove.biometric.ui.dashboard.DashBoard";

    public static String printPackage = "competent.groove.print";
    public static String printActivityClass = "competent.groove.print.MainActivity";

    public static String scannerPackage = "competent.groove.scanner";
    public static String scannerActivityClass = "competent.groove.scanner.OpenNoteScannerActivity";

    public static String verifyPackage = "competent.groove.verify";
    public static String verifyActivityClass = "competent.groove.verify.MainActivity";

    public static String currencySymbol = "\u20b9";

    public static String aadhaarMobileHashKey = "aadhaar_mobile_hash";
    public static String aadhaarEmailHashKey = "aadhaar_email_hash";

    public static String linkKey = "link";
    public static String disableKey = "disable";

    /**
     * Option keys for list order and display. beatKey equals ACTION_START_TASK. distanceKey,
     * timeKey and priorityKey hold the same text as ROUTE_SORT_DISTANCE, SORT_BY_TIME and the two
     * priority sort fields.
     */
    public static String beatKey = "beat";
    public static String productOrderKey = "product_order";
    public static String lastUsedAtKey = "last_used_at";
    public static String distanceKey = "distance";
    public static String calloutKey = "callout";
    public static String shortestRouteKey = "shortest_route";
    public static String timeKey = "time";
    public static String priorityKey = "priority";
    public static String manualKey = "manual";
    /**
     * Same value as emptyString; dashSeparator holds the same "-" as SORT_ORDER_REVERSED.
     */
    public static String emptyKey = "";
    public static String dashSeparator = "-";
    public static String listKey = "list";
    public static String hiddenKey = "hidden";
    public static String disabledKey = "disabled";
    public static String alertKey = "alert";
    public static String noneKey = "none";
    /**
     * Literal English labels; they do not change with the device locale.
     */
    public static String sendSmsLabel = "Send SMS";
    public static String whatsAppLabel = "WhatsApp";
    public static String callNumberLabel = "Call Number";

    /**
     * Screen keys. taskListScreenKey, taskListKey and LIST_TYPE_TASKS all hold "task_list".
     * collectionSearchKey and taskFormDetailsKey reappear as COLLECTION_SEARCH and
     * ACTIVITY_FORM_SCREEN.
     */
    public static String searchKey = "search";
    public static String calendarKey = "calendar";
    public static String productsKey = "products";
    public static String settingsKey = "settings";
    public static String bioDeviceListKey = "bio_device_list";
    public static String beatPlanKey = "beat_plan";
    public static String geoAttendanceKey = "geo_attendance";
    public static String taskListScreenKey = "task_list";
    public static String taskFormDetailsKey = "task_form_details";
    public static String taskOrderKey = "task_order";
    public static String taskClosureDetailsKey = "task_closure_details";
    public static String collectionSearchKey = "collection_search";
    public static String collectionDetailKey = "collection_detail";
    public static String taskCommentsKey = "task_comments";
    public static String imagePreviewKey = "image_preview";
    public static String imageDetailsKey = "image_details";
    public static String signatureKey = "signature";


    public static String sequentialKey = "sequential";
    public static String rupeePrefix = "Rs.";
    public static String houseNumberLabel = "House number";
    public static String sectorLabel = "Sector";
    public static String cityLabel = "City";
    public static String stateLabel = "State";
    public static String countryLabel = "Country";
    public static String zipcodeLabel = "Zipcode";
    public static String fullAddressLabel = "Full address";

    public static String orgLevel1Key = "org_level_1";
    public static String orgLevel2Key = "org_level_2";
    public static String orgLevel3Key = "org_level_3";
    public static String orgLevel4Key = "org_level_4";
    public static String orgLevel5Key = "org_level_5";
    public static String customKey = "custom";
    public static String territoryKey = "territory";
    public static String subscriberNameKey = "subscriber_name";
    public static String subscriberCityKey = "subscriber_city";
    public static String subscriberStateKey = "subscriber_state";
    public static String subscriberPhoneKey = "subscriber_phone";
    public static String subscriberEmailKey = "subscriber_email";
    public static String subscriberGradeKey = "subscriber_grade";
    /**
     * Camel case, unlike the snake-case keys around it, so any reader must use this exact
     * spelling.
     */
    public static String isShortcutKey = "isShortcut";

    /**
     * Intent and bundle keys under the names some screens use. Each equals the key its receiver
     * reads: EXTRA_DATA, EXTRA_TYPE, EXTRA_ADDRESS, BEAT_ACTION_MODEL and KEY_INTENT_MODEL equal
     * paramKey; EXTRA_VALUE, EXTRA_TASK_UNQ_ID, EXTRA_RECEIVER, EXTRA_COLLECTION_ITEM and
     * KEY_CHANNEL_ID equal param1Key; EXTRA_BEAT_PLAN and EXTRA_OTHER_SEARCH_DATA equal param2Key.
     */
    public static String EXTRA_DATA = "param";
    public static String EXTRA_TYPE = "param";
    /**
     * EXTRA_ACTION also equals paramKey. On one intent it therefore names the same extra as
     * EXTRA_DATA, EXTRA_TYPE and the other "param" names, and only one of their values can be
     * carried at a time.
     */
    public static String EXTRA_ACTION = "param";
    public static String EXTRA_ADDRESS = "param";
    public static String BEAT_ACTION_MODEL = "param";
    public static String KEY_INTENT_MODEL = "param";
    public static String EXTRA_VALUE = "param1";
    public static String EXTRA_TASK_UNQ_ID = "param1";
    public static String EXTRA_RECEIVER = "param1";
    public static String EXTRA_COLLECTION_ITEM = "param1";
    public static String KEY_CHANNEL_ID = "param1";
    public static String EXTRA_BEAT_PLAN = "param2";
    public static String EXTRA_OTHER_SEARCH_DATA = "param2";

    /**
     * The same values as actionFinish, actionReturn and actionHold under other names, as
     * compared with a workflow's task movement actions.
     */
    public static String ACTION_FINISH = "FINISH";
    public static String ACTION_RETURN = "RETURN";
    public static String finishKey = "FINISH";
    public static String returnKey = "RETURN";
    public static String MOVE_ACTION_PRIMARY = "FINISH";
    /**
     * The secondary move is the hold action, the same text as actionHold.
     */
    public static String MOVE_ACTION_SECONDARY = "HOLD";
    public static String MOVE_ACTION_RETURN = "RETURN";
    public static String TASK_STATUS_HOLD = "H";
    /**
     * Equals beatKey, not any of the action names above.
     */
    public static String ACTION_START_TASK = "beat";
    public static String TASK_ACTION_ADD = "add";

    /**
     * Sync queue action names under other names. Each equals the action written when the row is
     * queued, so the dispatcher in SyncQueueApi finds it.
     */
    public static String ACTION_TASK_STAGE = "update_stage";
    public static String SYNC_ACTION_UPDATE_TASK = "update_state";
    public static String SYNC_ACTION_RETURN_TASK = "return_state";
    public static String SYNC_ACTION_DELETE_TASK = "delete_task";
    public static String RETURN_ACTION_NAME = "return_state";
    public static String actionReturnTask = "return_state";
    public static String actionUpdateTaskForm = "update_complete_state";
    public static String actionMediaState = "media_state";
    public static String actionAttendanceSelfie = "upload_attendance_selfie";
    public static String actionAttendanceProof = "upload_attendance_proof";
    public static String actionCreateReminder = "reminder";
    public static String actionScheduleTask = "schedule";
    public static String actionRescheduleTask = "reschedule";
    public static String actionScheduleFollowUp = "followup";
    /**
     * The error flag written when a task's sync is cancelled (a retry writes 0), the same value
     * as columnCountTwo.
     */
    public static int emptyActionCode = 2;
    /**
     * Same value as emptyActionCode, so either name writes the same flag.
     */
    public static int STATUS_SYNCED_CANCELLED = 2;

    /**
     * Sort directions and options. The ascending value of the task list sort is empty, the
     * default of the stored start clock, so an unset choice reads as ascending.
     */
    public static String SORT_ORDER_ASC = "asc";
    public static String SORT_ORDER_DESC = "desc";
    public static String SORT_ASC = "asc";
    public static String SORT_ASCENDING = "";
    public static String SORT_DESCENDING = "desc";
    /**
     * Today and tomorrow reuse the asc and desc strings, so a stored value alone cannot tell a day
     * choice from a sort direction.
     */
    public static String ROUTE_DAY_TODAY = "asc";
    public static String ROUTE_DAY_TOMORROW = "desc";
    public static String SORT_BY_TIME = "time";
    public static String SORT_BY_PRIORITY = "priority";
    public static String ROUTE_SORT_DISTANCE = "distance";
    public static String ROUTE_SORT_PRIORITY = "priority";
    /**
     * Sign-style directions; SORT_ORDER_REVERSED is the same "-" as dashSeparator.
     */
    public static String SORT_ORDER_DEFAULT = "+";
    public static String SORT_ORDER_REVERSED = "-";
    /**
     * Holds "distance", equal to ROUTE_SORT_DISTANCE. defaultSortKey holds the same text as
     * taskOrderKey.
     */
    public static String defaultStartDate = "distance";
    public static String defaultEndClock = "";
    public static String defaultSortKey = "task_order";
    public static String COLLECTION_SEARCH = "collection_search";
    public static String ACTIVITY_FORM_SCREEN = "task_form_details";
    public static String LIST_TYPE_TASKS = "task_list";
    public static String LIST_TYPE_SEARCH = "search_list";

    /**
     * How a restricted beat plan row is listed, as the summary's subtitle names it: the same
     * values as hiddenKey, disabledKey, alertKey and noneKey.
     */
    public static String RESTRICT_MODE_HIDE = "hidden";
    public static String RESTRICT_MODE_SHOW = "disabled";
    public static String RESTRICT_MODE_ALTERNATE = "alert";
    public static String RESTRICT_MODE_NONE = "none";

    /**
     * Attendance statuses: "A" marked, "H" holiday, "P" present with more marks allowed, and
     * "MISSING_OUT" for a day with no out mark. attendStatus is sent with a new mark.
     */
    public static String attendStatus = "P";
    public static String attendStatusMarked = "A";
    public static String attendStatusHoliday = "H";
    public static String attendStatusMultiple = "P";
    public static String MARKED_STATUS_A = "A";
    public static String MARKED_STATUS_B = "MISSING_OUT";
    public static String MARKED_STATUS_C = "P";
    public static String MARKED_STATUS_D = "H";
    /**
     * Mutable like pendingCount: the selfie screen opens the camera by itself until a capture
     * comes back, and starts again from "true" when the process is recreated.
     */
    public static String autoOpenCamera = "true";
    /** Settings.Secure.LOCATION_MODE_HIGH_ACCURACY. */
    public static int REQUIRED_LOCATION_MODE = 3;
    public static String BIO_AUTH_PACKAGE = "competent.groove.biometric";

    /**
     * Request codes under other names. Each equals the code its own screen's onActivityResult
     * branch matches: the camera 100, the face preview 99, the profile camera 98, the collection
     * search 101, the key verification 1004.
     */
    public static int cameraRequestCode = 100;
    public static int REQUEST_SELFIE_CAMERA = 100;
    public static int REQUEST_FACE_RECOGNITION = 99;
    public static int REQUEST_PROFILE_PIC_CAMERA = 98;
    public static int collectionSearchRequestCode = 101;
    public static int requestCodeKeyVerification = 1004;
    public static int requestCode10002 = 10002;

    /**
     * Builds a new list on each call, so a caller may change its copy without affecting other
     * callers; the six labels keep this order.
     */
    public static List<String> getSeparatorOptions() {
        List<String> separatorList = new ArrayList<>();
        separatorList.add("Comma");
        separatorList.add("Comma Space");
        separatorList.add("Hyphen");
        separatorList.add("Underscore");
        separatorList.add("Slash");
        separatorList.add("Dot");
        return separatorList;
    }

    /**
     * Builds a new list of 17 menu keys on each call. beat_plan, products, calendar and settings
     * are the same strings as beatPlanKey, productsKey, calendarKey and settingsKey.
     */
    public static List<String> getHomeMenuItems() {
        List<String> menuItems = new ArrayList<>();
        menuItems.add("today");
        menuItems.add("attendance");
        menuItems.add("activities");
        menuItems.add("beat_plan");
        menuItems.add("products");
        menuItems.add("learning");
        menuItems.add("kiosk");
        menuItems.add("performance");
        menuItems.add("calendar");
        menuItems.add("profile");
        menuItems.add("expenses");
        menuItems.add("reminders");
        menuItems.add("location_analysis");
        menuItems.add("team_directory");
        menuItems.add("self_help");
        menuItems.add("support");
        menuItems.add("settings");
        return menuItems;
    }


}
