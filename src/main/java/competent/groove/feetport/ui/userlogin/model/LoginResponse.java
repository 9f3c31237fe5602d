/*
 * Gson model for the login reply: a status code, a message and a "data" object that splits into
 * "user_info" and "company_info". The user block nests an auto-sync setting and an "fp_attend"
 * block, and that block nests separate check-in and check-out location rules. Every field is a
 * boxed or reference type, so a key missing from the JSON leaves null rather than 0 or false.
 * Callers must null-check before unboxing. All nested classes are non-static inner classes of
 * LoginResponse.
 */
package competent.groove.feetport.ui.userlogin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoginResponse {
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * User and company details both hang off this one object, so when "data" is absent or null
     * neither can be reached.
     */
    @SerializedName("data")
    @Expose
    private Data data;


    /**
     * Profile, shift and per-user feature settings of the signed-in user. The yes/no switches here
     * (is_active, is_gps, task_allowed and the like) arrive as Integer values, not booleans.
     */
    public class UserInfo {

        @SerializedName("username")
        @Expose
        private String username;
        @SerializedName("emp_code")
        @Expose
        private String empCode;
        @SerializedName("first_name")
        @Expose
        private String firstName;
        @SerializedName("last_name")
        @Expose
        private String lastName;
        @SerializedName("email")
        @Expose
        private String email;
        @SerializedName("mobile_no")
        @Expose
        private String mobileNo;
        @SerializedName("reporting_to")
        @Expose
        private String reportingTo;
        @SerializedName("track_interval")
        @Expose
        private Integer trackInterval;
        @SerializedName("login_status")
        @Expose
        private Integer loginStatus;
        @SerializedName("designation")
        @Expose
        private String designation;
        /**
         * Typed as Object, so Gson accepts any JSON shape here: an object comes back as a
         * LinkedTreeMap, an array as a List, a number as a Double and text as a String.
         */
        @SerializedName("bio_device_group")
        @Expose
        private Object bioDeviceGroup;
        @SerializedName("color_code")
        @Expose
        private String colorCode;
        @SerializedName("geo_address")
        @Expose
        private String geoAddress;
        @SerializedName("id")
        @Expose
        private Integer id;
        @SerializedName("is_active")
        @Expose
        private Integer isActive;
        @SerializedName("macadd")
        @Expose
        private String macadd;
        @SerializedName("birthday")
        @Expose
        private String birthday;
        @SerializedName("is_signout_onclose")
        @Expose
        private Integer isSignoutOnclose;
        @SerializedName("is_signout_on_end")
        @Expose
        private Integer isSignoutOnEnd;
        @SerializedName("is_attend_mandatory")
        @Expose
        private Integer isAttendMandatory;
        @SerializedName("arch_days")
        @Expose
        private Integer archDays;
        @SerializedName("task_allowed")
        @Expose
        private Integer taskAllowed;
        @SerializedName("is_gps")
        @Expose
        private Integer isGps;
        @SerializedName("is_gps_mandatory")
        @Expose
        private Integer isGpsMandatory;
        /**
         * Shift bounds stay raw text; no time parsing happens during deserialization.
         */
        @SerializedName("shift_start")
        @Expose
        private String shiftStart;
        @SerializedName("shift_end")
        @Expose
        private String shiftEnd;
        @SerializedName("category")
        @Expose
        private String category;
        @SerializedName("calendar")
        @Expose
        private String calendar;
        @SerializedName("token")
        @Expose
        private String token;
        /**
         * Untyped for the same reason as bio_device_group; code reading it must check the runtime
         * type before casting.
         */
        @SerializedName("signature")
        @Expose
        private Object signature;
        @SerializedName("is_sdcard_permitted")
        @Expose
        private Integer isSdcardPermitted;
        @SerializedName("auto_sync_config")
        @Expose
        private AutoSyncConfig autoSyncConfig;
        @SerializedName("fp_attend")
        @Expose
        private FpAttend fpAttend;

    }


    /**
     * Attendance method settings: an ordered list plus per-method flags and the check-in and
     * check-out rules. The flag types differ: is_self and is_bio are Integer, while is_geo,
     * is_nfc, is_voice and is_facial are String. A JSON number in a String field is read as its
     * text. Non-numeric text in an Integer field makes parsing fail.
     */
    public class FpAttend {

        /**
         * Gson fills this List in the same order as the JSON array.
         */
        @SerializedName("order")
        @Expose
        private List<String> order;
        @SerializedName("is_self")
        @Expose
        private Integer isSelf;
        @SerializedName("is_bio")
        @Expose
        private Integer isBio;
        @SerializedName("is_geo")
        @Expose
        private String isGeo;
        @SerializedName("is_nfc")
        @Expose
        private String isNfc;
        @SerializedName("is_voice")
        @Expose
        private String isVoice;
        @SerializedName("is_facial")
        @Expose
        private String isFacial;
        @SerializedName("attend_in")
        @Expose
        private AttendIn attendIn;
        @SerializedName("attend_out")
        @Expose
        private AttendOut attendOut;

    }

    /**
     * Auto-sync switch and interval, both Integer, so each is null when its key is absent.
     */
    public class AutoSyncConfig {

        @SerializedName("is_auto_sync")
        @Expose
        private Integer isAutoSync;
        @SerializedName("auto_sync_interval")
        @Expose
        private Integer autoSyncInterval;

    }

    /**
     * Check-in location rule. The JSON key "long" maps to _long because long is a Java keyword.
     * Coordinates and radius are strings, so they must be parsed before any distance math.
     */
    public class AttendIn {

        @SerializedName("long")
        @Expose
        private String _long;
        @SerializedName("lat")
        @Expose
        private String lat;
        @SerializedName("radius")
        @Expose
        private String radius;
        @SerializedName("selfie")
        @Expose
        private Integer selfie;

    }

    /**
     * Same fields and keys as AttendIn but a separate class. A change to one does not carry over
     * to the other.
     */
    public class AttendOut {

        @SerializedName("long")
        @Expose
        private String _long;
        @SerializedName("lat")
        @Expose
        private String lat;
        @SerializedName("radius")
        @Expose
        private String radius;
        @SerializedName("selfie")
        @Expose
        private Integer selfie;

    }

    /**
     * Wrapper for the two halves of the login data; either one may be null on its own if its key
     * is missing.
     */
    public class Data {

        @SerializedName("user_info")
        @Expose
        private UserInfo userInfo;
        @SerializedName("company_info")
        @Expose
        private CompanyInfo companyInfo;

    }

    /**
     * Company-wide settings returned at login: display details, API credential fields and limits.
     * Flags mix types again: attendance_allowed and is_biometric are String, while is_scheduler
     * and max_attendance_allowed are Integer.
     */
    public class CompanyInfo {

        @SerializedName("attendance_allowed")
        @Expose
        private String attendanceAllowed;
        @SerializedName("is_biometric")
        @Expose
        private String isBiometric;
        @SerializedName("description")
        @Expose
        private String description;
        @SerializedName("device_name")
        @Expose
        private String deviceName;
        @SerializedName("web_address")
        @Expose
        private String webAddress;
        @SerializedName("mobile_domain")
        @Expose
        private String mobileDomain;
        @SerializedName("company_name")
        @Expose
        private String companyName;
        @SerializedName("company_address")
        @Expose
        private String companyAddress;
        @SerializedName("logo_url")
        @Expose
        private String logoUrl;
        @SerializedName("scheme")
        @Expose
        private String scheme;
        @SerializedName("api_key")
        @Expose
        private String apiKey;
        @SerializedName("api_secret_key")
        @Expose
        private String apiSecretKey;
        @SerializedName("api_salt")
        @Expose
        private String apiSalt;
        @SerializedName("email")
        @Expose
        private String email;
        @SerializedName("is_scheduler")
        @Expose
        private Integer isScheduler;
        @SerializedName("max_attendance_allowed")
        @Expose
        private Integer maxAttendanceAllowed;

    }
}
