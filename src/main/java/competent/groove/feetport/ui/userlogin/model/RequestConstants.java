/*
 * Shared JSON key names for request bodies. Because they are static final String literals, they
 * are compile-time constants and can appear inside annotations such as @SerializedName in the
 * login models. Any edit to a value changes the key sent over the wire.
 */
package competent.groove.feetport.ui.userlogin.model;

public class RequestConstants {

    public static final String COMPANY = "company";
    public static final String USER_NAME = "username";
    public static final String PASSWORD = "password";
    public static final String STATE = "state";
    public static final String MAC_ADDRESS = "mac_address";
    public static final String IMEI = "imei";
    public static final String DEVICE_MODEL = "device_model";
    /**
     * Lower-case key; LoginRequest writes "sim_Serial_no" as a literal instead, so the two produce
     * different JSON keys.
     */
    public static final String SIM_SERIAL_NO = "sim_serial_no";
    public static final String OS = "os";
    public static final String OS_VERSION = "os_ver";
    public static final String APP_VERSION = "app_ver";
    public static final String BUILD = "build";
    /**
     * Same string as GCM_REGID below, so either constant produces the key "gcm_regid".
     */
    public static final String FCM_TOKEN = "gcm_regid";
    public static final String SCREEN_HEIGHT = "screen_h";
    public static final String SCREEN_WIDTH = "screen_w";
    public static final String TIMEZONE = "timezone";
    public static final String CANONICAL_NAME = "canonical_name";
    public static final String TRY_COUNTS = "try_count";
    /**
     * These exact strings are the keys sent, so keep them as written; a spelling change here
     * changes what the server receives.
     */
    public static final String LATITUDE = "latitute";
    public static final String LONGITUDE = "longitute";
    public static final String TASK_ID = "task_id";
    public static final String TASK_IDS = "task_ids";
    public static final String TERRITORY = "territory";
    public static final String FORM_CANONICAL_NAME = "form_canonical_name";
    public static final String FORM_ID = "form_id";
    public static final String STAGE_ACTION_ID = "stage_action_id";
    public static final String MESSAGE = "message";
    public static final String DATA = "data";
    public static final String META = "meta";

    public static final String IP_ADDRESS = "ip_address";
    public static final String USER_ID = "user_id";
    public static final String ORDER = "order";
    public static final String GCM_REGID = "gcm_regid";
    /**
     * These match the "f_data" and "d_data" literals that LoginRequest uses for its two blocks.
     */
    public static final String F_DATA = "f_data";
    public static final String D_DATA = "d_data";
    public static final String SCHEDULER_DATA = "scheduler_data";



}
