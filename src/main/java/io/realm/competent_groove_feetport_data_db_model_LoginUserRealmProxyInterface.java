/*
 * Declares the accessor contract for a user record held in a Realm database, in the io.realm
 * package, with one realmGet$ and one realmSet$ method for each field it names. The interface has
 * no state or logic of its own, so how a read or write reaches storage is up to the implementing
 * class. The fields come in three kinds: plain String or boxed Integer values, single linked model
 * objects, and RealmList collections of linked model objects.
 */
package io.realm;

import competent.groove.feetport.data.db.model.AutoSyncingConfig;
import competent.groove.feetport.data.db.model.ClaimManagementSettings;
import competent.groove.feetport.data.db.model.CustomerPreferences;
import competent.groove.feetport.data.db.model.FpAttendance;
import competent.groove.feetport.data.db.model.HolidayCalendar;
import competent.groove.feetport.data.db.model.LeavePurpose;
import competent.groove.feetport.data.db.model.SMSCallRecording;
import competent.groove.feetport.data.db.model.Subscribers;

public interface competent_groove_feetport_data_db_model_LoginUserRealmProxyInterface {
    /**
     * The id is a boxed Integer, so it can hold null. Unboxing a null result into an int throws
     * NullPointerException.
     */
    public Integer realmGet$id();
    public void realmSet$id(Integer value);
    public String realmGet$username();
    public void realmSet$username(String value);
    public String realmGet$emp_code();
    public void realmSet$emp_code(String value);
    public String realmGet$first_name();
    public void realmSet$first_name(String value);
    public String realmGet$last_name();
    public void realmSet$last_name(String value);
    /**
     * The lowercase token pair here and the uppercase TOKEN pair further down are separate
     * members, because Java names are case-sensitive. Setting one leaves the other unchanged.
     */
    public String realmGet$token();
    public void realmSet$token(String value);
    public String realmGet$designation();
    public void realmSet$designation(String value);
    public String realmGet$reporting_to();
    public void realmSet$reporting_to(String value);
    public String realmGet$category();
    public void realmSet$category(String value);
    public String realmGet$profile_pic();
    public void realmSet$profile_pic(String value);
    /**
     * Yes/no style flags are not typed the same way. This one and several others are Strings,
     * while is_active and login_status are Integers. Callers must compare each flag in its own
     * declared type, since nothing here converts between them.
     */
    public String realmGet$is_face_recognition();
    public void realmSet$is_face_recognition(String value);
    public Integer realmGet$is_active();
    public void realmSet$is_active(Integer value);
    public String realmGet$TOKEN();
    public void realmSet$TOKEN(String value);
    public Integer realmGet$login_status();
    public void realmSet$login_status(Integer value);
    public String realmGet$is_missing_attendance_dialog();
    public void realmSet$is_missing_attendance_dialog(String value);
    public String realmGet$bio_device_group();
    public void realmSet$bio_device_group(String value);
    public String realmGet$is_accept_terms();
    public void realmSet$is_accept_terms(String value);
    public String realmGet$calendar();
    public void realmSet$calendar(String value);
    public String realmGet$is_strict_geo_attendance();
    public void realmSet$is_strict_geo_attendance(String value);
    public String realmGet$is_selfie();
    public void realmSet$is_selfie(String value);
    public Integer realmGet$is_signout_onclose();
    public void realmSet$is_signout_onclose(Integer value);
    public Integer realmGet$is_signout_on_end();
    public void realmSet$is_signout_on_end(Integer value);
    public Integer realmGet$track_interval();
    public void realmSet$track_interval(Integer value);
    public String realmGet$color_code();
    public void realmSet$color_code(String value);
    /**
     * This is a link to one ClaimManagementSettings object rather than a copied value. A reference
     * type like this can be null when no settings object is attached.
     */
    public ClaimManagementSettings realmGet$claim_management();
    public void realmSet$claim_management(ClaimManagementSettings value);
    public Integer realmGet$is_attend_mandatory();
    public void realmSet$is_attend_mandatory(Integer value);
    public String realmGet$macadd();
    public void realmSet$macadd(String value);
    public String realmGet$geo_address();
    public void realmSet$geo_address(String value);
    public Integer realmGet$is_gps();
    public void realmSet$is_gps(Integer value);
    public String realmGet$geo_attendance_radius();
    public void realmSet$geo_attendance_radius(String value);
    public Integer realmGet$is_gps_mandatory();
    public void realmSet$is_gps_mandatory(Integer value);
    /**
     * Leave purposes are a RealmList, which is read and written as a whole collection. The
     * single-object links such as auto_sync_config below are handled one object at a time instead.
     */
    public RealmList<LeavePurpose> realmGet$leave_purpose();
    public void realmSet$leave_purpose(RealmList<LeavePurpose> value);
    public AutoSyncingConfig realmGet$auto_sync_config();
    public void realmSet$auto_sync_config(AutoSyncingConfig value);
    public String realmGet$is_allowed_signout();
    public void realmSet$is_allowed_signout(String value);
    /**
     * Shift start and end are plain Strings, so no time format is enforced at this level. Any
     * comparison or parsing of these values falls to the caller.
     */
    public String realmGet$shift_start();
    public void realmSet$shift_start(String value);
    public String realmGet$shift_end();
    public void realmSet$shift_end(String value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$signature();
    public void realmSet$signature(String value);
    public String realmGet$birthday();
    public void realmSet$birthday(String value);
    public String realmGet$mobile_no();
    public void realmSet$mobile_no(String value);
    public Integer realmGet$task_allowed();
    public void realmSet$task_allowed(Integer value);
    public String realmGet$is_tap_target();
    public void realmSet$is_tap_target(String value);
    public CustomerPreferences realmGet$near_by_customers();
    public void realmSet$near_by_customers(CustomerPreferences value);
    public Integer realmGet$is_sdcard_permitted();
    public void realmSet$is_sdcard_permitted(Integer value);
    public Integer realmGet$arch_days();
    public void realmSet$arch_days(Integer value);
    /**
     * Subscribers, like holiday_cal further down, is a RealmList collection of linked objects.
     */
    public RealmList<Subscribers> realmGet$subscribers();
    public void realmSet$subscribers(RealmList<Subscribers> value);
    public String realmGet$conveyance();
    public void realmSet$conveyance(String value);
    public String realmGet$is_face_recognition_required();
    public void realmSet$is_face_recognition_required(String value);
    public FpAttendance realmGet$fp_attend();
    public void realmSet$fp_attend(FpAttendance value);
    public RealmList<HolidayCalendar> realmGet$holiday_cal();
    public void realmSet$holiday_cal(RealmList<HolidayCalendar> value);
    public SMSCallRecording realmGet$sms_call_recording();
    public void realmSet$sms_call_recording(SMSCallRecording value);
    public String realmGet$is_bypass_location_on_error();
    public void realmSet$is_bypass_location_on_error(String value);
    /**
     * The minimum time is held as a String, not a number. Arithmetic needs the caller to parse it,
     * and a non-numeric value is not rejected by this interface.
     */
    public String realmGet$minimum_time_in_min();
    public void realmSet$minimum_time_in_min(String value);
    public String realmGet$is_manager();
    public void realmSet$is_manager(String value);
    public String realmGet$is_minimum_time_to_out();
    public void realmSet$is_minimum_time_to_out(String value);
}
