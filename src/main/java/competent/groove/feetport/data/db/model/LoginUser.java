/*
 * Holds the signed-in user's profile and per-user settings as one record that Gson fills from JSON
 * and Realm stores on the device. Each field takes its JSON key from @SerializedName or, where
 * that annotation is absent, from Gson's naming policy, which by default is the field name itself.
 * Every public getter and setter forwards to a realmGet$ or realmSet$ method. On a plain instance
 * those methods read and write the field. Realm's generated proxy subclass overrides them so that
 * a managed object reads and writes its stored row instead. The object-typed fields and the lists
 * link this record to further Realm records.
 */
package competent.groove.feetport.data.db.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.competent_groove_feetport_data_db_model_LoginUserRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * The generated proxy interface declares one realmGet$/realmSet$ pair per persisted field, and
 * this class must implement all of them. Adding or renaming a field therefore means adding its
 * accessor pair below and its public getter and setter.
 */
public class LoginUser extends RealmObject
        implements competent_groove_feetport_data_db_model_LoginUserRealmProxyInterface {

    public String is_face_recognition;
    public String profile_pic;
    /**
     * This single nested settings object is filled from a JSON object under the same key. It stays
     * null when the payload omits that key or sends null.
     */
    public SMSCallRecording sms_call_recording;
    public String is_face_recognition_required;
    /**
     * The id is boxed, so a payload without "id" leaves it null rather than 0. The field carries
     * no primary-key annotation, so Realm enforces no uniqueness on it, and inserting a second
     * LoginUser with the same id stores a second row.
     */
    @SerializedName("id")
    private Integer id;
    @SerializedName("username")
    private String username;
    @SerializedName("email")
    private String email;
    @SerializedName("first_name")
    private String first_name;
    @SerializedName("last_name")
    private String last_name;
    @SerializedName("emp_code")
    private String emp_code;
    @SerializedName("mobile_no")
    private String mobile_no;
    @SerializedName("birthday")
    private String birthday;
    @SerializedName("geo_address")
    private String geo_address;
    @SerializedName("category")
    private String category;
    @SerializedName("designation")
    private String designation;
    @SerializedName("reporting_to")
    private String reporting_to;
    /**
     * This field has no annotation, so Gson's default policy maps it from the key "is_manager". It
     * is a String, unlike the Integer flags around it, so callers compare text rather than
     * numbers.
     */
    private String is_manager;
    @SerializedName("signature")
    private String signature;
    /**
     * Flags here are boxed Integers. A caller that writes getIs_attend_mandatory() == 1 unboxes
     * the value, so if the payload lacked "is_attend_mandatory" the field is null and that
     * comparison throws NullPointerException.
     */
    @SerializedName("is_attend_mandatory")
    private Integer is_attend_mandatory;
    /**
     * Gson matches keys case-sensitively, so "token" and the "TOKEN" field further down are two
     * separate slots. A payload carrying both fills both, and a payload carrying only one leaves
     * the other null.
     */
    @SerializedName("token")
    private String token;
    @SerializedName("is_active")
    private Integer is_active;
    /**
     * The track interval is stored exactly as received; this class applies no unit conversion and
     * no bounds.
     */
    @SerializedName("track_interval")
    private Integer track_interval;
    @SerializedName("is_sdcard_permitted")
    private Integer is_sdcard_permitted;
    @SerializedName("macadd")
    private String macadd;
    @SerializedName("is_gps")
    private Integer is_gps;
    @SerializedName("is_gps_mandatory")
    private Integer is_gps_mandatory;
    @SerializedName("calendar")
    private String calendar;
    @SerializedName("arch_days")
    private Integer arch_days;
    @SerializedName("shift_start")
    private String shift_start;
    @SerializedName("shift_end")
    private String shift_end;
    @SerializedName("login_status")
    private Integer login_status;
    @SerializedName("task_allowed")
    private Integer task_allowed;
    @SerializedName("is_signout_onclose")
    private Integer is_signout_onclose;
    @SerializedName("is_signout_on_end")
    private Integer is_signout_on_end;
    @SerializedName("color_code")
    private String color_code;
    /**
     * None of these six flag and limit fields is annotated, so under Gson's default policy each
     * one is read from the key equal to its name. All of them are Strings, so any numeric or
     * yes/no meaning is decided by the code that reads them.
     */
    private String is_missing_attendance_dialog;
    private String is_minimum_time_to_out;
    /**
     * The minimum time arrives as text. Converting it to a number, and handling text that does not
     * parse, is left to the caller. For example, Integer.parseInt on a non-numeric value throws
     * NumberFormatException.
     */
    private String minimum_time_in_min;
    private String is_allowed_signout;
    private String is_selfie;
    private String is_accept_terms;
    @SerializedName("is_strict_geo_attendance")
    private String is_strict_geo_attendance;
    /**
     * The radius is unannotated and stored as text, just like minimum_time_in_min above. Callers
     * must parse it before using it in any distance comparison.
     */
    private String geo_attendance_radius;
    @SerializedName("bio_device_group")
    private String bio_device_group;
    @SerializedName("is_bypass_location_on_error")
    private String is_bypass_location_on_error;
    @SerializedName("is_tap_target")
    private String is_tap_target;
    /**
     * This field is annotated "TOKEN" in upper case and is kept apart from token. Each one has its
     * own accessor pair, getTOKEN and getToken.
     */
    @SerializedName("TOKEN")
    private String TOKEN;
    /**
     * This field is package-private with no annotation. Gson still sets package-private fields
     * reflectively, so under the default policy it is filled from "near_by_customers".
     */
    CustomerPreferences near_by_customers;
    @SerializedName("fp_attend")
    private FpAttendance fp_attend;
    @SerializedName("auto_sync_config")
    private AutoSyncingConfig auto_sync_config;
    /**
     * JSON arrays under these keys become RealmLists, one element per array entry. When the key is
     * absent the field stays null instead of holding an empty list, so callers iterating it must
     * check for null first.
     */
    RealmList<LeavePurpose> leave_purpose;

    RealmList<Subscribers> subscribers;

    RealmList<HolidayCalendar> holiday_cal;
    private ClaimManagementSettings claim_management;
    private String conveyance;


    /**
     * Gson uses this no-argument constructor when it deserializes a LoginUser, so every field
     * starts as null before the JSON values are applied. On a plain instance the proxy branch is
     * skipped.
     */
    public LoginUser() {
        // Realm proxies need their object context set up on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * This getter returns realmGet$ rather than the field. That lets it give the field on a
     * detached instance and the stored column on a managed proxy. Every public getter below
     * follows the same pattern.
     */
    public Integer getArch_days() {
        return realmGet$arch_days();
    }

    /**
     * On a managed object each public setter writes to the database. For that reason Realm
     * requires the call to happen inside a write transaction and throws IllegalStateException
     * otherwise. On a detached instance the setter simply assigns the field.
     */
    public void setArch_days(Integer arch_days) {
        realmSet$arch_days(arch_days);
    }

    /**
     * Returns the linked config object, or null when none is linked. On a managed object the
     * result is itself a managed record, tied to the same Realm and thread.
     */
    public AutoSyncingConfig getAuto_sync_config() {
        return realmGet$auto_sync_config();
    }

    public void setAuto_sync_config(AutoSyncingConfig auto_sync_config) {
        realmSet$auto_sync_config(auto_sync_config);
    }

    public String getBio_device_group() {
        return realmGet$bio_device_group();
    }

    public void setBio_device_group(String bio_device_group) {
        realmSet$bio_device_group(bio_device_group);
    }

    public String getBirthday() {
        return realmGet$birthday();
    }

    public void setBirthday(String birthday) {
        realmSet$birthday(birthday);
    }

    public String getCalendar() {
        return realmGet$calendar();
    }

    public void setCalendar(String calendar) {
        realmSet$calendar(calendar);
    }

    public String getCategory() {
        return realmGet$category();
    }

    public void setCategory(String category) {
        realmSet$category(category);
    }

    /**
     * The claim settings come back as a linked object, not a copy. Changes made to it through its
     * own setters on a managed instance are written to that record.
     */
    public ClaimManagementSettings getClaim_management() {
        return realmGet$claim_management();
    }

    public void setClaim_management(ClaimManagementSettings claim_management) {
        realmSet$claim_management(claim_management);
    }

    public String getColor_code() {
        return realmGet$color_code();
    }

    public void setColor_code(String color_code) {
        realmSet$color_code(color_code);
    }

    public String getConveyance() {
        return realmGet$conveyance();
    }

    public void setConveyance(String conveyance) {
        realmSet$conveyance(conveyance);
    }

    public String getDesignation() {
        return realmGet$designation();
    }

    public void setDesignation(String designation) {
        realmSet$designation(designation);
    }

    public String getEmail() {
        return realmGet$email();
    }

    public void setEmail(String email) {
        realmSet$email(email);
    }

    public String getEmp_code() {
        return realmGet$emp_code();
    }

    public void setEmp_code(String emp_code) {
        realmSet$emp_code(emp_code);
    }

    public String getFirst_name() {
        return realmGet$first_name();
    }

    public void setFirst_name(String first_name) {
        realmSet$first_name(first_name);
    }

    /**
     * Gives the nested fingerprint-attendance object filled from "fp_attend", or null when the
     * payload had none.
     */
    public FpAttendance getFp_attend() {
        return realmGet$fp_attend();
    }

    public void setFp_attend(FpAttendance fp_attend) {
        realmSet$fp_attend(fp_attend);
    }

    public String getGeo_address() {
        return realmGet$geo_address();
    }

    public void setGeo_address(String geo_address) {
        realmSet$geo_address(geo_address);
    }

    /**
     * Hands back the raw radius text unchanged, so every caller must parse it itself.
     */
    public String getGeo_attendance_radius() {
        return realmGet$geo_attendance_radius();
    }

    public void setGeo_attendance_radius(String geo_attendance_radius) {
        realmSet$geo_attendance_radius(geo_attendance_radius);
    }

    /**
     * The underlying accessor returns a raw RealmList, so this typed return relies on an unchecked
     * conversion. The element type is not verified at this point.
     */
    public RealmList<HolidayCalendar> getHoliday_cal() {
        return realmGet$holiday_cal();
    }

    /**
     * On a managed object Realm handles a list assignment by replacing the stored link list with
     * the given elements. On a detached instance it just keeps the reference that was passed in.
     */
    public void setHoliday_cal(RealmList<HolidayCalendar> holiday_cal) {
        realmSet$holiday_cal(holiday_cal);
    }

    /**
     * Can return null when the payload omitted "id". Assigning the result to an int therefore
     * throws during unboxing.
     */
    public Integer getId() {
        return realmGet$id();
    }

    public void setId(Integer id) {
        realmSet$id(id);
    }

    public String getIs_accept_terms() {
        return realmGet$is_accept_terms();
    }

    public void setIs_accept_terms(String is_accept_terms) {
        realmSet$is_accept_terms(is_accept_terms);
    }

    /**
     * Returns the boxed value, or null when the payload omitted it, which matters to any caller
     * that unboxes it.
     */
    public Integer getIs_active() {
        return realmGet$is_active();
    }

    public void setIs_active(Integer is_active) {
        realmSet$is_active(is_active);
    }

    public String getIs_allowed_signout() {
        return realmGet$is_allowed_signout();
    }

    public void setIs_allowed_signout(String is_allowed_signout) {
        realmSet$is_allowed_signout(is_allowed_signout);
    }

    public Integer getIs_attend_mandatory() {
        return realmGet$is_attend_mandatory();
    }

    public void setIs_attend_mandatory(Integer is_attend_mandatory) {
        realmSet$is_attend_mandatory(is_attend_mandatory);
    }

    public String getIs_bypass_location_on_error() {
        return realmGet$is_bypass_location_on_error();
    }

    public void setIs_bypass_location_on_error(String is_bypass_location_on_error) {
        realmSet$is_bypass_location_on_error(is_bypass_location_on_error);
    }

    /**
     * Reads the public field through the accessor, the route that stays correct on a managed
     * proxy.
     */
    public String getIs_face_recognition() {
        return realmGet$is_face_recognition();
    }

    public void setIs_face_recognition(String is_face_recognition) {
        realmSet$is_face_recognition(is_face_recognition);
    }

    public String getIs_face_recognition_required() {
        return realmGet$is_face_recognition_required();
    }

    public void setIs_face_recognition_required(String is_face_recognition_required) {
        realmSet$is_face_recognition_required(is_face_recognition_required);
    }

    public Integer getIs_gps() {
        return realmGet$is_gps();
    }

    public void setIs_gps(Integer is_gps) {
        realmSet$is_gps(is_gps);
    }

    public Integer getIs_gps_mandatory() {
        return realmGet$is_gps_mandatory();
    }

    public void setIs_gps_mandatory(Integer is_gps_mandatory) {
        realmSet$is_gps_mandatory(is_gps_mandatory);
    }

    /**
     * Returns text; a caller testing for a manager has to compare strings here, not numbers.
     */
    public String getIs_manager() {
        return realmGet$is_manager();
    }

    public void setIs_manager(String is_manager) {
        realmSet$is_manager(is_manager);
    }

    public String getIs_minimum_time_to_out() {
        return realmGet$is_minimum_time_to_out();
    }

    public void setIs_minimum_time_to_out(String is_minimum_time_to_out) {
        realmSet$is_minimum_time_to_out(is_minimum_time_to_out);
    }

    public String getIs_missing_attendance_dialog() {
        return realmGet$is_missing_attendance_dialog();
    }

    public void setIs_missing_attendance_dialog(String is_missing_attendance_dialog) {
        realmSet$is_missing_attendance_dialog(is_missing_attendance_dialog);
    }

    public Integer getIs_sdcard_permitted() {
        return realmGet$is_sdcard_permitted();
    }

    public void setIs_sdcard_permitted(Integer is_sdcard_permitted) {
        realmSet$is_sdcard_permitted(is_sdcard_permitted);
    }

    public String getIs_selfie() {
        return realmGet$is_selfie();
    }

    public void setIs_selfie(String is_selfie) {
        realmSet$is_selfie(is_selfie);
    }

    public Integer getIs_signout_on_end() {
        return realmGet$is_signout_on_end();
    }

    public void setIs_signout_on_end(Integer is_signout_on_end) {
        realmSet$is_signout_on_end(is_signout_on_end);
    }

    public Integer getIs_signout_onclose() {
        return realmGet$is_signout_onclose();
    }

    public void setIs_signout_onclose(Integer is_signout_onclose) {
        realmSet$is_signout_onclose(is_signout_onclose);
    }

    public String getIs_strict_geo_attendance() {
        return realmGet$is_strict_geo_attendance();
    }

    public void setIs_strict_geo_attendance(String is_strict_geo_attendance) {
        realmSet$is_strict_geo_attendance(is_strict_geo_attendance);
    }

    public String getIs_tap_target() {
        return realmGet$is_tap_target();
    }

    public void setIs_tap_target(String is_tap_target) {
        realmSet$is_tap_target(is_tap_target);
    }

    public String getLast_name() {
        return realmGet$last_name();
    }

    public void setLast_name(String last_name) {
        realmSet$last_name(last_name);
    }

    /**
     * Leave purposes come back as the live list. On a managed object, changing the list changes
     * the stored links, and that change needs a write transaction.
     */
    public RealmList<LeavePurpose> getLeave_purpose() {
        return realmGet$leave_purpose();
    }

    public void setLeave_purpose(RealmList<LeavePurpose> leave_purpose) {
        realmSet$leave_purpose(leave_purpose);
    }

    /**
     * The login status is a boxed Integer and can be null if the key was absent.
     */
    public Integer getLogin_status() {
        return realmGet$login_status();
    }

    public void setLogin_status(Integer login_status) {
        realmSet$login_status(login_status);
    }

    public String getMacadd() {
        return realmGet$macadd();
    }

    public void setMacadd(String macadd) {
        realmSet$macadd(macadd);
    }

    /**
     * Returns the minimum-time value as unparsed text.
     */
    public String getMinimum_time_in_min() {
        return realmGet$minimum_time_in_min();
    }

    public void setMinimum_time_in_min(String minimum_time_in_min) {
        realmSet$minimum_time_in_min(minimum_time_in_min);
    }

    public String getMobile_no() {
        return realmGet$mobile_no();
    }

    public void setMobile_no(String mobile_no) {
        realmSet$mobile_no(mobile_no);
    }

    /**
     * Gives the linked customer-preferences record, or null when the payload did not include one.
     */
    public CustomerPreferences getNear_by_customers() {
        return realmGet$near_by_customers();
    }

    public void setNear_by_customers(CustomerPreferences near_by_customers) {
        realmSet$near_by_customers(near_by_customers);
    }

    public String getProfile_pic() {
        return realmGet$profile_pic();
    }

    public void setProfile_pic(String profile_pic) {
        realmSet$profile_pic(profile_pic);
    }

    public String getReporting_to() {
        return realmGet$reporting_to();
    }

    public void setReporting_to(String reporting_to) {
        realmSet$reporting_to(reporting_to);
    }

    public String getShift_end() {
        return realmGet$shift_end();
    }

    public void setShift_end(String shift_end) {
        realmSet$shift_end(shift_end);
    }

    public String getShift_start() {
        return realmGet$shift_start();
    }

    public void setShift_start(String shift_start) {
        realmSet$shift_start(shift_start);
    }

    public String getSignature() {
        return realmGet$signature();
    }

    public void setSignature(String signature) {
        realmSet$signature(signature);
    }

    /**
     * Reads the public sms_call_recording field through its accessor, which keeps the read correct
     * when the object is managed.
     */
    public SMSCallRecording getSms_call_recording() {
        return realmGet$sms_call_recording();
    }

    public void setSms_call_recording(SMSCallRecording sms_call_recording) {
        realmSet$sms_call_recording(sms_call_recording);
    }

    /**
     * Subscribers come back as a live list, with the same managed-list rules as leave_purpose and
     * holiday_cal.
     */
    public RealmList<Subscribers> getSubscribers() {
        return realmGet$subscribers();
    }

    public void setSubscribers(RealmList<Subscribers> subscribers) {
        realmSet$subscribers(subscribers);
    }

    /**
     * Reads the upper-case "TOKEN" slot; getToken below reads the separate lower-case "token"
     * slot.
     */
    public String getTOKEN() {
        return realmGet$TOKEN();
    }

    public void setTOKEN(String TOKEN) {
        realmSet$TOKEN(TOKEN);
    }

    public Integer getTask_allowed() {
        return realmGet$task_allowed();
    }

    public void setTask_allowed(Integer task_allowed) {
        realmSet$task_allowed(task_allowed);
    }

    /**
     * Returns only the value received under the lower-case "token" key.
     */
    public String getToken() {
        return realmGet$token();
    }

    public void setToken(String token) {
        realmSet$token(token);
    }

    /**
     * The track interval is returned as stored, possibly null; this class applies no defaults.
     */
    public Integer getTrack_interval() {
        return realmGet$track_interval();
    }

    public void setTrack_interval(Integer track_interval) {
        realmSet$track_interval(track_interval);
    }

    public String getUsername() {
        return realmGet$username();
    }

    public void setUsername(String username) {
        realmSet$username(username);
    }

    /**
     * From here on, the accessor pair required by the proxy interface begins. On an unmanaged
     * object these methods touch the fields directly. Realm's proxy overrides every one of them
     * for managed objects, so any logic placed in them would run only on detached instances.
     */
    @Override
    public String realmGet$TOKEN() {
        return TOKEN;
    }

    @Override
    public Integer realmGet$arch_days() {
        return arch_days;
    }

    @Override
    public AutoSyncingConfig realmGet$auto_sync_config() {
        return auto_sync_config;
    }

    @Override
    public String realmGet$bio_device_group() {
        return bio_device_group;
    }

    @Override
    public String realmGet$birthday() {
        return birthday;
    }

    @Override
    public String realmGet$calendar() {
        return calendar;
    }

    @Override
    public String realmGet$category() {
        return category;
    }

    @Override
    public ClaimManagementSettings realmGet$claim_management() {
        return claim_management;
    }

    @Override
    public String realmGet$color_code() {
        return color_code;
    }

    @Override
    public String realmGet$conveyance() {
        return conveyance;
    }

    @Override
    public String realmGet$designation() {
        return designation;
    }

    @Override
    public String realmGet$email() {
        return email;
    }

    @Override
    public String realmGet$emp_code() {
        return emp_code;
    }

    @Override
    public String realmGet$first_name() {
        return first_name;
    }

    @Override
    public FpAttendance realmGet$fp_attend() {
        return fp_attend;
    }

    @Override
    public String realmGet$geo_address() {
        return geo_address;
    }

    @Override
    public String realmGet$geo_attendance_radius() {
        return geo_attendance_radius;
    }

    /**
     * The raw RealmList return type is the one the generated interface declares. The typed public
     * getter holds the element type instead.
     */
    @Override
    public RealmList realmGet$holiday_cal() {
        return holiday_cal;
    }

    @Override
    public Integer realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$is_accept_terms() {
        return is_accept_terms;
    }

    @Override
    public Integer realmGet$is_active() {
        return is_active;
    }

    @Override
    public String realmGet$is_allowed_signout() {
        return is_allowed_signout;
    }

    @Override
    public Integer realmGet$is_attend_mandatory() {
        return is_attend_mandatory;
    }

    @Override
    public String realmGet$is_bypass_location_on_error() {
        return is_bypass_location_on_error;
    }

    @Override
    public String realmGet$is_face_recognition() {
        return is_face_recognition;
    }

    @Override
    public String realmGet$is_face_recognition_required() {
        return is_face_recognition_required;
    }

    @Override
    public Integer realmGet$is_gps() {
        return is_gps;
    }

    @Override
    public Integer realmGet$is_gps_mandatory() {
        return is_gps_mandatory;
    }

    @Override
    public String realmGet$is_manager() {
        return is_manager;
    }

    @Override
    public String realmGet$is_minimum_time_to_out() {
        return is_minimum_time_to_out;
    }

    @Override
    public String realmGet$is_missing_attendance_dialog() {
        return is_missing_attendance_dialog;
    }

    @Override
    public Integer realmGet$is_sdcard_permitted() {
        return is_sdcard_permitted;
    }

    @Override
    public String realmGet$is_selfie() {
        return is_selfie;
    }

    @Override
    public Integer realmGet$is_signout_on_end() {
        return is_signout_on_end;
    }

    @Override
    public Integer realmGet$is_signout_onclose() {
        return is_signout_onclose;
    }

    @Override
    public String realmGet$is_strict_geo_attendance() {
        return is_strict_geo_attendance;
    }

    @Override
    public String realmGet$is_tap_target() {
        return is_tap_target;
    }

    @Override
    public String realmGet$last_name() {
        return last_name;
    }

    /**
     * Returns the leave-purpose list reference exactly as held, which is null when Gson found no
     * array.
     */
    @Override
    public RealmList realmGet$leave_purpose() {
        return leave_purpose;
    }

    @Override
    public Integer realmGet$login_status() {
        return login_status;
    }

    @Override
    public String realmGet$macadd() {
        return macadd;
    }

    @Override
    public String realmGet$minimum_time_in_min() {
        return minimum_time_in_min;
    }

    @Override
    public String realmGet$mobile_no() {
        return mobile_no;
    }

    @Override
    public CustomerPreferences realmGet$near_by_customers() {
        return near_by_customers;
    }

    @Override
    public String realmGet$profile_pic() {
        return profile_pic;
    }

    @Override
    public String realmGet$reporting_to() {
        return reporting_to;
    }

    @Override
    public String realmGet$shift_end() {
        return shift_end;
    }

    @Override
    public String realmGet$shift_start() {
        return shift_start;
    }

    @Override
    public String realmGet$signature() {
        return signature;
    }

    @Override
    public SMSCallRecording realmGet$sms_call_recording() {
        return sms_call_recording;
    }

    /**
     * Returns the subscriber list reference exactly as held, with no copy and no null replacement.
     */
    @Override
    public RealmList realmGet$subscribers() {
        return subscribers;
    }

    @Override
    public Integer realmGet$task_allowed() {
        return task_allowed;
    }

    @Override
    public String realmGet$token() {
        return token;
    }

    @Override
    public Integer realmGet$track_interval() {
        return track_interval;
    }

    @Override
    public String realmGet$username() {
        return username;
    }

    /**
     * The setters below are the write half of the proxy accessors. On a detached instance each one
     * just stores the reference or value it is given.
     */
    @Override
    public void realmSet$TOKEN(String TOKEN) {
        this.TOKEN = TOKEN;
    }

    @Override
    public void realmSet$arch_days(Integer arch_days) {
        this.arch_days = arch_days;
    }

    @Override
    public void realmSet$auto_sync_config(AutoSyncingConfig auto_sync_config) {
        this.auto_sync_config = auto_sync_config;
    }

    @Override
    public void realmSet$bio_device_group(String bio_device_group) {
        this.bio_device_group = bio_device_group;
    }

    @Override
    public void realmSet$birthday(String birthday) {
        this.birthday = birthday;
    }

    @Override
    public void realmSet$calendar(String calendar) {
        this.calendar = calendar;
    }

    @Override
    public void realmSet$category(String category) {
        this.category = category;
    }

    @Override
    public void realmSet$claim_management(ClaimManagementSettings claim_management) {
        this.claim_management = claim_management;
    }

    @Override
    public void realmSet$color_code(String color_code) {
        this.color_code = color_code;
    }

    @Override
    public void realmSet$conveyance(String conveyance) {
        this.conveyance = conveyance;
    }

    @Override
    public void realmSet$designation(String designation) {
        this.designation = designation;
    }

    @Override
    public void realmSet$email(String email) {
        this.email = email;
    }

    @Override
    public void realmSet$emp_code(String emp_code) {
        this.emp_code = emp_code;
    }

    @Override
    public void realmSet$first_name(String first_name) {
        this.first_name = first_name;
    }

    @Override
    public void realmSet$fp_attend(FpAttendance fp_attend) {
        this.fp_attend = fp_attend;
    }

    @Override
    public void realmSet$geo_address(String geo_address) {
        this.geo_address = geo_address;
    }

    @Override
    public void realmSet$geo_attendance_radius(String geo_attendance_radius) {
        this.geo_attendance_radius = geo_attendance_radius;
    }

    /**
     * The raw list parameter matches the interface. Any RealmList can be stored here, whatever its
     * element type.
     */
    @Override
    public void realmSet$holiday_cal(RealmList holiday_cal) {
        this.holiday_cal = holiday_cal;
    }

    @Override
    public void realmSet$id(Integer id) {
        this.id = id;
    }

    @Override
    public void realmSet$is_accept_terms(String is_accept_terms) {
        this.is_accept_terms = is_accept_terms;
    }

    @Override
    public void realmSet$is_active(Integer is_active) {
        this.is_active = is_active;
    }

    @Override
    public void realmSet$is_allowed_signout(String is_allowed_signout) {
        this.is_allowed_signout = is_allowed_signout;
    }

    @Override
    public void realmSet$is_attend_mandatory(Integer is_attend_mandatory) {
        this.is_attend_mandatory = is_attend_mandatory;
    }

    @Override
    public void realmSet$is_bypass_location_on_error(String is_bypass_location_on_error) {
        this.is_bypass_location_on_error = is_bypass_location_on_error;
    }

    @Override
    public void realmSet$is_face_recognition(String is_face_recognition) {
        this.is_face_recognition = is_face_recognition;
    }

    @Override
    public void realmSet$is_face_recognition_required(String is_face_recognition_required) {
        this.is_face_recognition_required = is_face_recognition_required;
    }

    @Override
    public void realmSet$is_gps(Integer is_gps) {
        this.is_gps = is_gps;
    }

    @Override
    public void realmSet$is_gps_mandatory(Integer is_gps_mandatory) {
        this.is_gps_mandatory = is_gps_mandatory;
    }

    @Override
    public void realmSet$is_manager(String is_manager) {
        this.is_manager = is_manager;
    }

    @Override
    public void realmSet$is_minimum_time_to_out(String is_minimum_time_to_out) {
        this.is_minimum_time_to_out = is_minimum_time_to_out;
    }

    @Override
    public void realmSet$is_missing_attendance_dialog(String is_missing_attendance_dialog) {
        this.is_missing_attendance_dialog = is_missing_attendance_dialog;
    }

    @Override
    public void realmSet$is_sdcard_permitted(Integer is_sdcard_permitted) {
        this.is_sdcard_permitted = is_sdcard_permitted;
    }

    @Override
    public void realmSet$is_selfie(String is_selfie) {
        this.is_selfie = is_selfie;
    }

    @Override
    public void realmSet$is_signout_on_end(Integer is_signout_on_end) {
        this.is_signout_on_end = is_signout_on_end;
    }

    @Override
    public void realmSet$is_signout_onclose(Integer is_signout_onclose) {
        this.is_signout_onclose = is_signout_onclose;
    }

    @Override
    public void realmSet$is_strict_geo_attendance(String is_strict_geo_attendance) {
        this.is_strict_geo_attendance = is_strict_geo_attendance;
    }

    @Override
    public void realmSet$is_tap_target(String is_tap_target) {
        this.is_tap_target = is_tap_target;
    }

    @Override
    public void realmSet$last_name(String last_name) {
        this.last_name = last_name;
    }

    /**
     * Stores the list reference passed in as-is, with no copy and no check of its elements.
     */
    @Override
    public void realmSet$leave_purpose(RealmList leave_purpose) {
        this.leave_purpose = leave_purpose;
    }

    @Override
    public void realmSet$login_status(Integer login_status) {
        this.login_status = login_status;
    }

    @Override
    public void realmSet$macadd(String macadd) {
        this.macadd = macadd;
    }

    @Override
    public void realmSet$minimum_time_in_min(String minimum_time_in_min) {
        this.minimum_time_in_min = minimum_time_in_min;
    }

    @Override
    public void realmSet$mobile_no(String mobile_no) {
        this.mobile_no = mobile_no;
    }

    @Override
    public void realmSet$near_by_customers(CustomerPreferences near_by_customers) {
        this.near_by_customers = near_by_customers;
    }

    @Override
    public void realmSet$profile_pic(String profile_pic) {
        this.profile_pic = profile_pic;
    }

    @Override
    public void realmSet$reporting_to(String reporting_to) {
        this.reporting_to = reporting_to;
    }

    @Override
    public void realmSet$shift_end(String shift_end) {
        this.shift_end = shift_end;
    }

    @Override
    public void realmSet$shift_start(String shift_start) {
        this.shift_start = shift_start;
    }

    @Override
    public void realmSet$signature(String signature) {
        this.signature = signature;
    }

    @Override
    public void realmSet$sms_call_recording(SMSCallRecording sms_call_recording) {
        this.sms_call_recording = sms_call_recording;
    }

    @Override
    public void realmSet$subscribers(RealmList subscribers) {
        this.subscribers = subscribers;
    }

    @Override
    public void realmSet$task_allowed(Integer task_allowed) {
        this.task_allowed = task_allowed;
    }

    /**
     * Writes only the lower-case token slot and leaves TOKEN unchanged.
     */
    @Override
    public void realmSet$token(String token) {
        this.token = token;
    }

    @Override
    public void realmSet$track_interval(Integer track_interval) {
        this.track_interval = track_interval;
    }

    @Override
    public void realmSet$username(String username) {
        // Sets username alone; no other field is derived from it or updated with it.
        this.username = username;
    }

}
