/*
 * Full profile of one user from a user detail reply, filled field by field by Gson from each
 * SerializedName key. Gson creates the object through the implicit no-arg constructor and
 * overwrites only the fields whose keys are present, so anything missing stays null. Nested
 * objects and arrays become FpAttend, LastLocation and Device instances. Some keys are typed
 * differently than in the list record, so the same JSON can parse in one class and fail in the
 * other.
 */
package competent.groove.feetport.ui.teamDirectory.users.model.userDetail

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserDetailRecords {
    /**
     * Typed Int, so Gson accepts 12, 12.0 or the string "12". A value such as 12.5 or a
     * non-numeric string makes the whole parse throw JsonSyntaxException.
     */
    @SerializedName("id")
    @Expose
    private var id: Int? = null
    @SerializedName("TOKEN")
    @Expose
    private var token: String? = null
    @SerializedName("role_id")
    @Expose
    private var roleId: Int? = null
    @SerializedName("user_group")
    @Expose
    private var userGroup: String? = null
    @SerializedName("username")
    @Expose
    val username: String? = null
    @SerializedName("profile_pic")
    @Expose
    val profilePic: String? = null
    @SerializedName("title")
    @Expose
    private var title: String? = null
    @SerializedName("first_name")
    @Expose
    val firstName: String? = null
    @SerializedName("last_name")
    @Expose
    val lastName: String? = null
    @SerializedName("emp_code")
    @Expose
    private var empCode: String? = null
    @SerializedName("identity_id")
    @Expose
    private var identityId: String? = null
    @SerializedName("email")
    @Expose
    val email: String? = null
    @SerializedName("mobile_number")
    @Expose
    val mobileNumber: String? = null
    @SerializedName("designation")
    @Expose
    val designation: String? = null
    @SerializedName("business_unit")
    @Expose
    private var businessUnit: String? = null
    /**
     * Typed Int here, while the list record types reporting_to as String. A reply that sends a
     * name instead of a number parses in the list class but throws here.
     */
    @SerializedName("reporting_to")
    @Expose
    val reportingTo: Int? = null
    @SerializedName("mobile_reporting_to")
    @Expose
    private var mobileReportingTo: Int? = null
    @SerializedName("category")
    @Expose
    private var category: String? = null
    @SerializedName("cadre")
    @Expose
    private var cadre: Int? = null
    /**
     * Like the other Int flags in this class, a number such as 1 is stored as is, but a JSON true
     * or false fails the parse.
     */
    @SerializedName("is_gps_mandatory")
    @Expose
    private var isGpsMandatory: Int? = null
    @SerializedName("appversion")
    @Expose
    private var appversion: String? = null
    /**
     * Shift start and end are kept as unparsed strings, and this class does not compare or
     * validate them.
     */
    @SerializedName("shift_start")
    @Expose
    val shiftStart: String? = null
    @SerializedName("shift_end")
    @Expose
    val shiftEnd: String? = null
    @SerializedName("sign_img")
    @Expose
    private var signImg: String? = null
    @SerializedName("time")
    @Expose
    private var time: String? = null
    @SerializedName("date")
    @Expose
    private var date: String? = null
    /**
     * Typed Double, so a quoted number like "19.07" is accepted too. Compare home_latitude below,
     * which is a String and keeps whatever text is sent.
     */
    @SerializedName("latitude")
    @Expose
    private var latitude: Double? = null
    @SerializedName("longitude")
    @Expose
    private var longitude: Double? = null
    @SerializedName("imei")
    @Expose
    private var imei: String? = null
    /**
     * A JSON array becomes a list of LastLocation in array order. An empty array gives an empty
     * list, a missing key gives null, and a single object in place of the array makes Gson throw.
     */
    @SerializedName("last_location")
    @Expose
    private var lastLocation: List<LastLocation>? = null
    @SerializedName("macadd")
    @Expose
    private var macadd: String? = null
    @SerializedName("model")
    @Expose
    private var model: String? = null
    @SerializedName("track_interval")
    @Expose
    private var trackInterval: Int? = null
    @SerializedName("public_api_token")
    @Expose
    private var publicApiToken: String? = null
    @SerializedName("comm_permission")
    @Expose
    private var commPermission: String? = null
    @SerializedName("gps")
    @Expose
    private var gps: Int? = null
    @SerializedName("created_by")
    @Expose
    private var createdBy: String? = null
    @SerializedName("created_date")
    @Expose
    private var createdDate: String? = null
    @SerializedName("timezone")
    @Expose
    private var timezone: String? = null
    @SerializedName("modified_by")
    @Expose
    private var modifiedBy: String? = null
    @SerializedName("location_name")
    @Expose
    private var locationName: String? = null
    @SerializedName("modified_date")
    @Expose
    private var modifiedDate: String? = null
    /**
     * is_2fa and the verify flags are Int, while is_profile_pic_approved, is_accept_terms and
     * is_allowed_signout further down are String.
     */
    @SerializedName("is_2fa")
    @Expose
    private var is2fa: Int? = null
    @SerializedName("totp_key")
    @Expose
    private var totpKey: String? = null
    @SerializedName("sms_verify_token")
    @Expose
    private var smsVerifyToken: String? = null
    @SerializedName("is_sms_verify")
    @Expose
    private var isSmsVerify: Int? = null
    @SerializedName("email_verify_token")
    @Expose
    private var emailVerifyToken: String? = null
    @SerializedName("is_email_verify")
    @Expose
    private var isEmailVerify: Int? = null
    @SerializedName("version")
    @Expose
    private var version: String? = null
    @SerializedName("reset_pwd_token")
    @Expose
    private var resetPwdToken: String? = null
    @SerializedName("last_login_date")
    @Expose
    private var lastLoginDate: String? = null
    @SerializedName("language")
    @Expose
    private var language: String? = null
    @SerializedName("auto_logout_states")
    @Expose
    private var autoLogoutStates: String? = null
    @SerializedName("auto_logout_activity")
    @Expose
    private var autoLogoutActivity: String? = null
    @SerializedName("conveyance")
    @Expose
    private var conveyance: Int? = null
    @SerializedName("arch_days")
    @Expose
    private var archDays: Int? = null
    @SerializedName("bands")
    @Expose
    private var bands: Int? = null
    /**
     * upload_batch_number and upload_batch_no are separate keys mapped to separate fields. Gson
     * rejects a class in which two fields share one serialized name, so renaming either key to
     * match the other breaks parsing.
     */
    @SerializedName("upload_batch_number")
    @Expose
    private var uploadBatchNumber: String? = null
    @SerializedName("upload_batch_no")
    @Expose
    private var uploadBatchNo: String? = null
    @SerializedName("user_ro_token")
    @Expose
    private var userRoToken: String? = null
    @SerializedName("last_build_update_date")
    @Expose
    private var lastBuildUpdateDate: String? = null
    @SerializedName("office_address")
    @Expose
    private var officeAddress: String? = null
    @SerializedName("thirdparty_ver_req_id")
    @Expose
    private var thirdpartyVerReqId: String? = null
    @SerializedName("thirdparty_ver_res_body")
    @Expose
    private var thirdpartyVerResBody: String? = null
    @SerializedName("is_attend_mandatory")
    @Expose
    private var isAttendMandatory: Int? = null
    @SerializedName("holiday_calendar")
    @Expose
    private var holidayCalendar: Int? = null
    @SerializedName("cf_identity_id")
    @Expose
    private var cfIdentityId: String? = null
    @SerializedName("cf_sol_id")
    @Expose
    private var cfSolId: String? = null
    @SerializedName("cf_landline_number")
    @Expose
    private var cfLandlineNumber: String? = null
    /**
     * Date of birth and home address are public and kept as raw strings, with no date parsing.
     */
    @SerializedName("date_of_birth")
    @Expose
    val dateOfBirth: String? = null
    @SerializedName("home_address")
    @Expose
    val homeAddress: String? = null
    @SerializedName("cf_department_name")
    @Expose
    private var cfDepartmentName: String? = null
    @SerializedName("signout_end")
    @Expose
    private var signoutEnd: Int? = null
    @SerializedName("signout_close")
    @Expose
    private var signoutClose: Int? = null
    @SerializedName("date_of_joining")
    @Expose
    private var dateOfJoining: String? = null
    /**
     * Typed String, so Gson turns a JSON number or boolean into its text: 1 becomes "1" and true
     * becomes "true". The same holds for is_accept_terms and is_allowed_signout.
     */
    @SerializedName("is_profile_pic_approved")
    @Expose
    private var isProfilePicApproved: String? = null
    /**
     * Home coordinates are Strings, unlike the Double latitude and longitude above, so 19.07 is
     * kept as the text "19.07" and never checked as a number.
     */
    @SerializedName("home_latitude")
    @Expose
    private var homeLatitude: String? = null
    @SerializedName("home_longitude")
    @Expose
    private var homeLongitude: String? = null
    @SerializedName("is_accept_terms")
    @Expose
    private var isAcceptTerms: String? = null
    /**
     * The only key here written in camel case. Gson matches names case-sensitively, so the
     * SerializedName must match the reply exactly.
     */
    @SerializedName("isDel")
    @Expose
    private var isDel: Int? = null
    @SerializedName("sim_serial_no")
    @Expose
    private var simSerialNo: String? = null
    @SerializedName("cf_google_agent")
    @Expose
    private var cfGoogleAgent: String? = null
    @SerializedName("graphs")
    @Expose
    private var graphs: String? = null
    @SerializedName("is_allowed_signout")
    @Expose
    private var isAllowedSignout: String? = null
    @SerializedName("fcm_token")
    @Expose
    private var fcmToken: String? = null
    /**
     * Parsed into FpAttend. A missing key leaves null, and a JSON array here makes the parse
     * throw.
     */
    @SerializedName("fp_attend")
    @Expose
    private var fpAttend: FpAttend? = null
    @SerializedName("is_tap_target")
    @Expose
    private var isTapTarget: Int? = null
    @SerializedName("is_bypass_location_on_error")
    @Expose
    private var isBypassLocationOnError: Int? = null
    /**
     * Parsed into a list of Device, one per array entry, kept in the order the reply lists them.
     */
    @SerializedName("devices")
    @Expose
    private var devices: List<Device>? = null




}
