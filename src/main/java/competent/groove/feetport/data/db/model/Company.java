/*
 * Holds one company's settings record as a Realm-persisted object that Gson can also fill straight
 * from JSON. Almost every value, including the is_* feature flags, the numeric-looking limits and
 * the various keys, links and domains, is kept as a String; kiosk_config is the one field holding
 * a nested kioskSettings object. Each public get/set method forwards to a realmGet$/realmSet$
 * pair, and on a plain instance that pair reads or writes the matching Java field. When the
 * instance is a Realm proxy, the overriding pair works on the stored row instead. Gson ignores all
 * of these methods and reads or writes the fields reflectively.
 */
package competent.groove.feetport.data.db.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.competent_groove_feetport_data_db_model_CompanyRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Extending RealmObject makes this class a Realm model, so Realm needs the public no-argument
 * constructor below to build instances. Implementing the proxy interface makes the class expose a
 * public realmGet$/realmSet$ pair for its fields. A Realm proxy subclass can override those pairs,
 * so a caller holding a managed Company reaches the database through the same getter and setter
 * names. A field added here should get both a pair and a forwarding accessor, following the same
 * pattern, so that managed instances see it.
 */
public class Company extends RealmObject implements competent_groove_feetport_data_db_model_CompanyRealmProxyInterface {

    @SerializedName("company_name")
    private String company_name;
    @SerializedName("web_address")
    private String web_address;
    @SerializedName("logo_url")
    private String logo_url;
    @SerializedName("description")
    private String description;
    @SerializedName("primary_color")
    private String primary_color;
    @SerializedName("primary_dark_color")
    private String primary_dark_color;
    @SerializedName("email")
    private String email;
    @SerializedName("scheme")
    private String scheme;
    @SerializedName("mobile_domain")
    private String mobile_domain;
    /**
     * The is_* flags are Strings, not booleans, because Gson's String adapter turns a JSON boolean
     * or number into its text, so true arrives as "true" and 1 as "1". A JSON object or array
     * under one of these keys makes parsing fail. A key missing from the JSON leaves the field
     * null, because Gson starts from the no-argument constructor and only sets keys it finds.
     */
    @SerializedName("is_scheduler")
    private String is_scheduler;
    @SerializedName("api_secret_key")
    private String api_secret_key;
    @SerializedName("unique_code")
    private String unique_code;
    @SerializedName("is_biometric")
    private String is_biometric;
    /**
     * attendance_allowed and max_attendance_allowed also arrive as text, so any numeric use needs
     * the caller to parse them. Integer.parseInt("5") gives 5, while a null or non-numeric value
     * throws NumberFormatException.
     */
    @SerializedName("attendance_allowed")
    private String attendance_allowed;
    @SerializedName("max_attendance_allowed")
    private String max_attendance_allowed;

    private String currency;
    private String razorpay_key;
    private String map_plan_type;
    private String is_planner;
    private String is_planner_map;
    private String is_beat_plan;
    private String is_catalog;
    private String is_meeting_module;
    private String is_product;
    private String is_kiosk;
    private String is_quotation;
    private String is_target;
    private String is_face_recognition;
    private String is_selfie;
    private String is_reminder;
    private String is_quiz_allowed;
    private String is_allowed_on_root_device;
    private String is_call_logs_recording;
    private String is_sms_logs_recording;
    private String is_sms_msg_recording;
    private String is_area_mapping;
    private String distance_calculation;
    private String is_leave_management;
    private String is_claim_management;
    private String manual_fuel_claim;
    private String auto_fuel_claim;
    private String default_comm;
    private String is_ta_notifi;
    private String mswipe_username;
    private String mswipe_pwd;
    private String task_priority_type;
    private String aadhaar_ekyc_link;
    private String aadhaar_auth_link;
    private String aadhaar_ekyc_data_link;
    private String gmaps_api_id;
    private String aadhaar_slk;
    /**
     * Unlike the snake_case names around them, isDeleteScreenShot and isScreenShotCaptured keep
     * camelCase, so under the default policy their JSON keys are exactly "isDeleteScreenShot" and
     * "isScreenShotCaptured". A payload that sends them in snake_case would leave both fields
     * null.
     */
    private String isDeleteScreenShot;
    private String isScreenShotCaptured;
    @SerializedName("weather_api_key")
    private String weather_api_key;
    @SerializedName("weather_api_type")
    private String weather_api_type;
    @SerializedName("device_name")
    private String device_name;
    @SerializedName("aws_access_key")
    private String aws_access_key;
    @SerializedName("aws_secret_key")
    private String aws_secret_key;
    /**
     * aws_identity_pool_id and aws_region sit among annotated neighbours but have no annotation,
     * so their keys depend on the Gson naming policy, as with the unannotated block above.
     */
    private String aws_identity_pool_id;
    private String aws_region;

    @SerializedName("api_key")
    private String api_key;
    @SerializedName("api_salt")
    private String api_salt;
    @SerializedName("fs_domain")
    private String fs_domain;
    @SerializedName("fs_bucket")
    private String fs_bucket;
    @SerializedName("fs_protocol")
    private String fs_protocol;
    @SerializedName("company_address")
    private String company_address;
    /**
     * The only non-String field; Gson fills it from a nested JSON object under "kiosk_config"
     * (default policy) using kioskSettings' own fields. Its public accessors are named
     * getKiosk/setKiosk, not after the field, so searching for the field name finds only the
     * realmGet$/realmSet$ pair.
     */
    private kioskSettings kiosk_config;

    /**
     * Gson also calls this public no-argument constructor when it creates a Company from JSON.
     * That is why fields whose keys are absent from the payload keep their default of null.
     */
    public Company() {
        // Only an instance that is a RealmObjectProxy gets the object context injected. A plain new Company()
        // skips this step and keeps its values in the fields declared above.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }


    /**
     * Every public getter and setter in this block goes through realmGet$/realmSet$ rather than
     * touching the field. On a managed proxy the overriding pair reads or writes the stored row.
     * Realm then requires the call to come from the thread that owns the Realm, and a setter also
     * needs an open write transaction; otherwise Realm throws IllegalStateException. Reading a
     * field directly inside this class would bypass the proxy and return the unused Java field on
     * a managed object.
     */
    public String getAadhaar_auth_link() {
        return realmGet$aadhaar_auth_link();
    }

    public void setAadhaar_auth_link(String aadhaar_auth_link) {
        realmSet$aadhaar_auth_link(aadhaar_auth_link);
    }

    public String getAadhaar_ekyc_data_link() {
        return realmGet$aadhaar_ekyc_data_link();
    }

    public void setAadhaar_ekyc_data_link(String aadhaar_ekyc_data_link) {
        realmSet$aadhaar_ekyc_data_link(aadhaar_ekyc_data_link);
    }

    public String getAadhaar_ekyc_link() {
        return realmGet$aadhaar_ekyc_link();
    }

    public void setAadhaar_ekyc_link(String aadhaar_ekyc_link) {
        realmSet$aadhaar_ekyc_link(aadhaar_ekyc_link);
    }

    public String getAadhaar_slk() {
        return realmGet$aadhaar_slk();
    }

    public void setAadhaar_slk(String aadhaar_slk) {
        realmSet$aadhaar_slk(aadhaar_slk);
    }

    /**
     * api_key, api_salt and api_secret_key are stored and returned exactly as given, with no
     * trimming, checking or encoding. A setter given null clears the value, and the getter then
     * returns null.
     */
    public String getApi_key() {
        return realmGet$api_key();
    }

    public void setApi_key(String api_key) {
        realmSet$api_key(api_key);
    }

    public String getApi_salt() {
        return realmGet$api_salt();
    }

    public void setApi_salt(String api_salt) {
        realmSet$api_salt(api_salt);
    }

    public String getApi_secret_key() {
        return realmGet$api_secret_key();
    }

    public void setApi_secret_key(String api_secret_key) {
        realmSet$api_secret_key(api_secret_key);
    }

    /**
     * The value returned is the raw string; a caller comparing limits must parse it first, and
     * must handle null for a company whose JSON omitted the key.
     */
    public String getAttendance_allowed() {
        return realmGet$attendance_allowed();
    }

    public void setAttendance_allowed(String attendance_allowed) {
        realmSet$attendance_allowed(attendance_allowed);
    }

    public String getAuto_fuel_claim() {
        return realmGet$auto_fuel_claim();
    }

    public void setAuto_fuel_claim(String auto_fuel_claim) {
        realmSet$auto_fuel_claim(auto_fuel_claim);
    }

    /**
     * aws_* accessors behave like the rest: plain pass-through of whatever string was parsed or
     * set, null when unset.
     */
    public String getAws_access_key() {
        return realmGet$aws_access_key();
    }

    public void setAws_access_key(String aws_access_key) {
        realmSet$aws_access_key(aws_access_key);
    }

    public String getAws_identity_pool_id() {
        return realmGet$aws_identity_pool_id();
    }

    public void setAws_identity_pool_id(String aws_identity_pool_id) {
        realmSet$aws_identity_pool_id(aws_identity_pool_id);
    }

    public String getAws_region() {
        return realmGet$aws_region();
    }

    public void setAws_region(String aws_region) {
        realmSet$aws_region(aws_region);
    }

    public String getAws_secret_key() {
        return realmGet$aws_secret_key();
    }

    public void setAws_secret_key(String aws_secret_key) {
        realmSet$aws_secret_key(aws_secret_key);
    }

    public String getCompany_address() {
        return realmGet$company_address();
    }

    public void setCompany_address(String company_address) {
        realmSet$company_address(company_address);
    }

    public String getCompany_name() {
        return realmGet$company_name();
    }

    public void setCompany_name(String company_name) {
        realmSet$company_name(company_name);
    }

    public String getCurrency() {
        return realmGet$currency();
    }

    public void setCurrency(String currency) {
        realmSet$currency(currency);
    }

    public String getDefault_comm() {
        return realmGet$default_comm();
    }

    public void setDefault_comm(String default_comm) {
        realmSet$default_comm(default_comm);
    }

    public String getDescription() {
        return realmGet$description();
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    public String getDevice_name() {
        return realmGet$device_name();
    }

    public void setDevice_name(String device_name) {
        realmSet$device_name(device_name);
    }

    /**
     * distance_calculation is free text here; this class defines no allowed set of values, so any
     * mapping from the string to a behaviour lives with the caller.
     */
    public String getDistance_calculation() {
        return realmGet$distance_calculation();
    }

    public void setDistance_calculation(String distance_calculation) {
        realmSet$distance_calculation(distance_calculation);
    }

    public String getEmail() {
        return realmGet$email();
    }

    public void setEmail(String email) {
        realmSet$email(email);
    }

    public String getFs_bucket() {
        return realmGet$fs_bucket();
    }

    public void setFs_bucket(String fs_bucket) {
        realmSet$fs_bucket(fs_bucket);
    }

    public String getFs_domain() {
        return realmGet$fs_domain();
    }

    public void setFs_domain(String fs_domain) {
        realmSet$fs_domain(fs_domain);
    }

    public String getFs_protocol() {
        return realmGet$fs_protocol();
    }

    public void setFs_protocol(String fs_protocol) {
        realmSet$fs_protocol(fs_protocol);
    }

    public String getGmaps_api_id() {
        return realmGet$gmaps_api_id();
    }

    public void setGmaps_api_id(String gmaps_api_id) {
        realmSet$gmaps_api_id(gmaps_api_id);
    }

    public String getIsDeleteScreenShot() {
        return realmGet$isDeleteScreenShot();
    }

    public void setIsDeleteScreenShot(String isDeleteScreenShot) {
        realmSet$isDeleteScreenShot(isDeleteScreenShot);
    }

    public String getIsScreenShotCaptured() {
        return realmGet$isScreenShotCaptured();
    }

    public void setIsScreenShotCaptured(String isScreenShotCaptured) {
        realmSet$isScreenShotCaptured(isScreenShotCaptured);
    }

    /**
     * Each is_* getter hands back the stored string unchanged rather than a boolean. Two spellings
     * of the same idea, such as "1" and "true", compare unequal under equals, and a null flag must
     * be handled before calling any String method on it.
     */
    public String getIs_allowed_on_root_device() {
        return realmGet$is_allowed_on_root_device();
    }

    public void setIs_allowed_on_root_device(String is_allowed_on_root_device) {
        realmSet$is_allowed_on_root_device(is_allowed_on_root_device);
    }

    public String getIs_area_mapping() {
        return realmGet$is_area_mapping();
    }

    public void setIs_area_mapping(String is_area_mapping) {
        realmSet$is_area_mapping(is_area_mapping);
    }

    public String getIs_beat_plan() {
        return realmGet$is_beat_plan();
    }

    public void setIs_beat_plan(String is_beat_plan) {
        realmSet$is_beat_plan(is_beat_plan);
    }

    public String getIs_biometric() {
        return realmGet$is_biometric();
    }

    public void setIs_biometric(String is_biometric) {
        realmSet$is_biometric(is_biometric);
    }

    public String getIs_call_logs_recording() {
        return realmGet$is_call_logs_recording();
    }

    public void setIs_call_logs_recording(String is_call_logs_recording) {
        realmSet$is_call_logs_recording(is_call_logs_recording);
    }

    public String getIs_catalog() {
        return realmGet$is_catalog();
    }

    public void setIs_catalog(String is_catalog) {
        realmSet$is_catalog(is_catalog);
    }

    public String getIs_claim_management() {
        return realmGet$is_claim_management();
    }

    public void setIs_claim_management(String is_claim_management) {
        realmSet$is_claim_management(is_claim_management);
    }

    public String getIs_face_recognition() {
        return realmGet$is_face_recognition();
    }

    public void setIs_face_recognition(String is_face_recognition) {
        realmSet$is_face_recognition(is_face_recognition);
    }

    public String getIs_kiosk() {
        return realmGet$is_kiosk();
    }

    public void setIs_kiosk(String is_kiosk) {
        realmSet$is_kiosk(is_kiosk);
    }

    // Alias for the is_kiosk flag
    public String getIs_kiosk_mode() {
        return realmGet$is_kiosk();
    }

    /**
     * Both setIs_kiosk and setIs_kiosk_mode write the one is_kiosk value, so the last call wins.
     * Calling setIs_kiosk("a") and then setIs_kiosk_mode("b") makes both getIs_kiosk and
     * getIs_kiosk_mode return "b". In JSON only the key "is_kiosk" fills it (default policy),
     * since no field is named is_kiosk_mode.
     */
    public void setIs_kiosk_mode(String is_kiosk) {
        realmSet$is_kiosk(is_kiosk);
    }

    public String getIs_leave_management() {
        return realmGet$is_leave_management();
    }

    public void setIs_leave_management(String is_leave_management) {
        realmSet$is_leave_management(is_leave_management);
    }

    public String getIs_meeting_module() {
        return realmGet$is_meeting_module();
    }

    public void setIs_meeting_module(String is_meeting_module) {
        realmSet$is_meeting_module(is_meeting_module);
    }

    public String getIs_planner() {
        return realmGet$is_planner();
    }

    public void setIs_planner(String is_planner) {
        realmSet$is_planner(is_planner);
    }

    public String getIs_planner_map() {
        return realmGet$is_planner_map();
    }

    public void setIs_planner_map(String is_planner_map) {
        realmSet$is_planner_map(is_planner_map);
    }

    public String getIs_product() {
        return realmGet$is_product();
    }

    public void setIs_product(String is_product) {
        realmSet$is_product(is_product);
    }

    public String getIs_quiz_allowed() {
        return realmGet$is_quiz_allowed();
    }

    public void setIs_quiz_allowed(String is_quiz_allowed) {
        realmSet$is_quiz_allowed(is_quiz_allowed);
    }

    public String getIs_quotation() {
        return realmGet$is_quotation();
    }

    public void setIs_quotation(String is_quotation) {
        realmSet$is_quotation(is_quotation);
    }

    public String getIs_reminder() {
        return realmGet$is_reminder();
    }

    public void setIs_reminder(String is_reminder) {
        realmSet$is_reminder(is_reminder);
    }

    public String getIs_scheduler() {
        return realmGet$is_scheduler();
    }

    public void setIs_scheduler(String is_scheduler) {
        realmSet$is_scheduler(is_scheduler);
    }

    public String getIs_selfie() {
        return realmGet$is_selfie();
    }

    public void setIs_selfie(String is_selfie) {
        realmSet$is_selfie(is_selfie);
    }

    public String getIs_sms_logs_recording() {
        return realmGet$is_sms_logs_recording();
    }

    public void setIs_sms_logs_recording(String is_sms_logs_recording) {
        realmSet$is_sms_logs_recording(is_sms_logs_recording);
    }

    public String getIs_sms_msg_recording() {
        return realmGet$is_sms_msg_recording();
    }

    public void setIs_sms_msg_recording(String is_sms_msg_recording) {
        realmSet$is_sms_msg_recording(is_sms_msg_recording);
    }

    public String getIs_ta_notifi() {
        return realmGet$is_ta_notifi();
    }

    public void setIs_ta_notifi(String is_ta_notifi) {
        realmSet$is_ta_notifi(is_ta_notifi);
    }

    public String getIs_target() {
        return realmGet$is_target();
    }

    public void setIs_target(String is_target) {
        realmSet$is_target(is_target);
    }

    public String getLogo_url() {
        return realmGet$logo_url();
    }

    public void setLogo_url(String logo_url) {
        realmSet$logo_url(logo_url);
    }

    public String getManual_fuel_claim() {
        return realmGet$manual_fuel_claim();
    }

    public void setManual_fuel_claim(String manual_fuel_claim) {
        realmSet$manual_fuel_claim(manual_fuel_claim);
    }

    public String getMap_plan_type() {
        return realmGet$map_plan_type();
    }

    public void setMap_plan_type(String map_plan_type) {
        realmSet$map_plan_type(map_plan_type);
    }

    /**
     * Like attendance_allowed, the limit is text; for example "10" must be parsed to 10 before any
     * comparison against a count, and null or non-numeric text throws NumberFormatException when
     * parsed.
     */
    public String getMax_attendance_allowed() {
        return realmGet$max_attendance_allowed();
    }

    public void setMax_attendance_allowed(String max_attendance_allowed) {
        realmSet$max_attendance_allowed(max_attendance_allowed);
    }

    public String getMobile_domain() {
        return realmGet$mobile_domain();
    }

    public void setMobile_domain(String mobile_domain) {
        realmSet$mobile_domain(mobile_domain);
    }

    public String getMswipe_pwd() {
        return realmGet$mswipe_pwd();
    }

    public void setMswipe_pwd(String mswipe_pwd) {
        realmSet$mswipe_pwd(mswipe_pwd);
    }

    public String getMswipe_username() {
        return realmGet$mswipe_username();
    }

    public void setMswipe_username(String mswipe_username) {
        realmSet$mswipe_username(mswipe_username);
    }

    public String getPrimary_color() {
        return realmGet$primary_color();
    }

    public void setPrimary_color(String primary_color) {
        realmSet$primary_color(primary_color);
    }

    public String getPrimary_dark_color() {
        return realmGet$primary_dark_color();
    }

    public void setPrimary_dark_color(String primary_dark_color) {
        realmSet$primary_dark_color(primary_dark_color);
    }

    public String getRazorpay_key() {
        return realmGet$razorpay_key();
    }

    public void setRazorpay_key(String razorpay_key) {
        realmSet$razorpay_key(razorpay_key);
    }

    public String getScheme() {
        return realmGet$scheme();
    }

    public void setScheme(String scheme) {
        realmSet$scheme(scheme);
    }

    public String getTask_priority_type() {
        return realmGet$task_priority_type();
    }

    public void setTask_priority_type(String task_priority_type) {
        realmSet$task_priority_type(task_priority_type);
    }

    /**
     * Returns the object held under kiosk_config, or null when the JSON had no such key and
     * nothing was set. On a plain instance it is the very object last stored, not a copy.
     */
    public kioskSettings getKiosk() {
        return realmGet$kiosk_config();
    }

    /**
     * On a plain instance this stores the reference itself, so later changes made through that
     * kioskSettings object show up through getKiosk. Passing null clears the link.
     */
    public void setKiosk(kioskSettings kiosk) {
        realmSet$kiosk_config(kiosk);
    }

    public String getUnique_code() {
        return realmGet$unique_code();
    }

    public void setUnique_code(String unique_code) {
        realmSet$unique_code(unique_code);
    }

    public String getWeather_api_key() {
        return realmGet$weather_api_key();
    }

    public void setWeather_api_key(String weather_api_key) {
        realmSet$weather_api_key(weather_api_key);
    }

    public String getWeather_api_type() {
        return realmGet$weather_api_type();
    }

    public void setWeather_api_type(String weather_api_type) {
        realmSet$weather_api_type(weather_api_type);
    }

    public String getWeb_address() {
        return realmGet$web_address();
    }

    public void setWeb_address(String web_address) {
        realmSet$web_address(web_address);
    }

    /**
     * From here to the end of the class come the realmGet$/realmSet$ pairs that the public
     * accessors forward to. On a plain instance each one is a bare field read or write with no
     * checks. A Realm proxy overrides them, which is why the public accessors above must call
     * these methods and not the fields. They are public because the class implements the proxy
     * interface, but callers should use the named getters and setters.
     */
    public String realmGet$company_name() {
        return this.company_name;
    }

    public void realmSet$company_name(String value) {
        this.company_name = value;
    }

    public String realmGet$web_address() {
        return this.web_address;
    }

    public void realmSet$web_address(String value) {
        this.web_address = value;
    }

    public String realmGet$logo_url() {
        return this.logo_url;
    }

    public void realmSet$logo_url(String value) {
        this.logo_url = value;
    }

    public String realmGet$description() {
        return this.description;
    }

    public void realmSet$description(String value) {
        this.description = value;
    }

    public String realmGet$primary_color() {
        return this.primary_color;
    }

    public void realmSet$primary_color(String value) {
        this.primary_color = value;
    }

    public String realmGet$primary_dark_color() {
        return this.primary_dark_color;
    }

    public void realmSet$primary_dark_color(String value) {
        this.primary_dark_color = value;
    }

    public String realmGet$email() {
        return this.email;
    }

    public void realmSet$email(String value) {
        this.email = value;
    }

    public String realmGet$scheme() {
        return this.scheme;
    }

    public void realmSet$scheme(String value) {
        this.scheme = value;
    }

    public String realmGet$mobile_domain() {
        return this.mobile_domain;
    }

    public void realmSet$mobile_domain(String value) {
        this.mobile_domain = value;
    }

    public String realmGet$is_scheduler() {
        return this.is_scheduler;
    }

    public void realmSet$is_scheduler(String value) {
        this.is_scheduler = value;
    }

    /**
     * The realmGet$ and realmSet$ methods do not check or change the stored text, so secrets such
     * as api_secret_key come back exactly as stored.
     */
    public String realmGet$api_secret_key() {
        return this.api_secret_key;
    }

    public void realmSet$api_secret_key(String value) {
        this.api_secret_key = value;
    }

    public String realmGet$unique_code() {
        return this.unique_code;
    }

    public void realmSet$unique_code(String value) {
        this.unique_code = value;
    }

    public String realmGet$is_biometric() {
        return this.is_biometric;
    }

    public void realmSet$is_biometric(String value) {
        this.is_biometric = value;
    }

    public String realmGet$attendance_allowed() {
        return this.attendance_allowed;
    }

    public void realmSet$attendance_allowed(String value) {
        this.attendance_allowed = value;
    }

    public String realmGet$max_attendance_allowed() {
        return this.max_attendance_allowed;
    }

    public void realmSet$max_attendance_allowed(String value) {
        this.max_attendance_allowed = value;
    }

    public String realmGet$currency() {
        return this.currency;
    }

    public void realmSet$currency(String value) {
        this.currency = value;
    }

    public String realmGet$razorpay_key() {
        return this.razorpay_key;
    }

    public void realmSet$razorpay_key(String value) {
        this.razorpay_key = value;
    }

    public String realmGet$map_plan_type() {
        return this.map_plan_type;
    }

    public void realmSet$map_plan_type(String value) {
        this.map_plan_type = value;
    }

    public String realmGet$is_planner() {
        return this.is_planner;
    }

    public void realmSet$is_planner(String value) {
        this.is_planner = value;
    }

    public String realmGet$is_planner_map() {
        return this.is_planner_map;
    }

    public void realmSet$is_planner_map(String value) {
        this.is_planner_map = value;
    }

    public String realmGet$is_beat_plan() {
        return this.is_beat_plan;
    }

    public void realmSet$is_beat_plan(String value) {
        this.is_beat_plan = value;
    }

    public String realmGet$is_catalog() {
        return this.is_catalog;
    }

    public void realmSet$is_catalog(String value) {
        this.is_catalog = value;
    }

    public String realmGet$is_meeting_module() {
        return this.is_meeting_module;
    }

    public void realmSet$is_meeting_module(String value) {
        this.is_meeting_module = value;
    }

    public String realmGet$is_product() {
        return this.is_product;
    }

    public void realmSet$is_product(String value) {
        this.is_product = value;
    }

    /**
     * This one pair backs both the is_kiosk and the is_kiosk_mode public accessors, so the two
     * names can never disagree.
     */
    public String realmGet$is_kiosk() {
        return this.is_kiosk;
    }

    public void realmSet$is_kiosk(String value) {
        this.is_kiosk = value;
    }

    public String realmGet$is_quotation() {
        return this.is_quotation;
    }

    public void realmSet$is_quotation(String value) {
        this.is_quotation = value;
    }

    public String realmGet$is_target() {
        return this.is_target;
    }

    public void realmSet$is_target(String value) {
        this.is_target = value;
    }

    public String realmGet$is_face_recognition() {
        return this.is_face_recognition;
    }

    public void realmSet$is_face_recognition(String value) {
        this.is_face_recognition = value;
    }

    public String realmGet$is_selfie() {
        return this.is_selfie;
    }

    public void realmSet$is_selfie(String value) {
        this.is_selfie = value;
    }

    public String realmGet$is_reminder() {
        return this.is_reminder;
    }

    public void realmSet$is_reminder(String value) {
        this.is_reminder = value;
    }

    public String realmGet$is_quiz_allowed() {
        return this.is_quiz_allowed;
    }

    public void realmSet$is_quiz_allowed(String value) {
        this.is_quiz_allowed = value;
    }

    public String realmGet$is_allowed_on_root_device() {
        return this.is_allowed_on_root_device;
    }

    public void realmSet$is_allowed_on_root_device(String value) {
        this.is_allowed_on_root_device = value;
    }

    public String realmGet$is_call_logs_recording() {
        return this.is_call_logs_recording;
    }

    public void realmSet$is_call_logs_recording(String value) {
        this.is_call_logs_recording = value;
    }

    public String realmGet$is_sms_logs_recording() {
        return this.is_sms_logs_recording;
    }

    public void realmSet$is_sms_logs_recording(String value) {
        this.is_sms_logs_recording = value;
    }

    public String realmGet$is_sms_msg_recording() {
        return this.is_sms_msg_recording;
    }

    public void realmSet$is_sms_msg_recording(String value) {
        this.is_sms_msg_recording = value;
    }

    public String realmGet$is_area_mapping() {
        return this.is_area_mapping;
    }

    public void realmSet$is_area_mapping(String value) {
        this.is_area_mapping = value;
    }

    public String realmGet$distance_calculation() {
        return this.distance_calculation;
    }

    public void realmSet$distance_calculation(String value) {
        this.distance_calculation = value;
    }

    public String realmGet$is_leave_management() {
        return this.is_leave_management;
    }

    public void realmSet$is_leave_management(String value) {
        this.is_leave_management = value;
    }

    public String realmGet$is_claim_management() {
        return this.is_claim_management;
    }

    public void realmSet$is_claim_management(String value) {
        this.is_claim_management = value;
    }

    public String realmGet$manual_fuel_claim() {
        return this.manual_fuel_claim;
    }

    public void realmSet$manual_fuel_claim(String value) {
        this.manual_fuel_claim = value;
    }

    public String realmGet$auto_fuel_claim() {
        return this.auto_fuel_claim;
    }

    public void realmSet$auto_fuel_claim(String value) {
        this.auto_fuel_claim = value;
    }

    public String realmGet$default_comm() {
        return this.default_comm;
    }

    public void realmSet$default_comm(String value) {
        this.default_comm = value;
    }

    public String realmGet$is_ta_notifi() {
        return this.is_ta_notifi;
    }

    public void realmSet$is_ta_notifi(String value) {
        this.is_ta_notifi = value;
    }

    /**
     * Reached through getKiosk/setKiosk; the pair is named after the field, so renaming
     * kiosk_config means renaming this pair as well, while the public getKiosk/setKiosk names can
     * stay.
     */
    public kioskSettings realmGet$kiosk_config() {
        return this.kiosk_config;
    }

    public void realmSet$kiosk_config(kioskSettings value) {
        this.kiosk_config = value;
    }

    public String realmGet$mswipe_username() {
        return this.mswipe_username;
    }

    public void realmSet$mswipe_username(String value) {
        this.mswipe_username = value;
    }

    public String realmGet$mswipe_pwd() {
        return this.mswipe_pwd;
    }

    public void realmSet$mswipe_pwd(String value) {
        this.mswipe_pwd = value;
    }

    public String realmGet$task_priority_type() {
        return this.task_priority_type;
    }

    public void realmSet$task_priority_type(String value) {
        this.task_priority_type = value;
    }

    public String realmGet$aadhaar_ekyc_link() {
        return this.aadhaar_ekyc_link;
    }

    public void realmSet$aadhaar_ekyc_link(String value) {
        this.aadhaar_ekyc_link = value;
    }

    public String realmGet$aadhaar_auth_link() {
        return this.aadhaar_auth_link;
    }

    public void realmSet$aadhaar_auth_link(String value) {
        this.aadhaar_auth_link = value;
    }

    public String realmGet$aadhaar_ekyc_data_link() {
        return this.aadhaar_ekyc_data_link;
    }

    public void realmSet$aadhaar_ekyc_data_link(String value) {
        this.aadhaar_ekyc_data_link = value;
    }

    public String realmGet$gmaps_api_id() {
        return this.gmaps_api_id;
    }

    public void realmSet$gmaps_api_id(String value) {
        this.gmaps_api_id = value;
    }

    public String realmGet$aadhaar_slk() {
        return this.aadhaar_slk;
    }

    public void realmSet$aadhaar_slk(String value) {
        this.aadhaar_slk = value;
    }

    /**
     * The realmGet$/realmSet$ names repeat each field name exactly, including the camelCase of
     * isDeleteScreenShot. Renaming a field therefore means renaming its pair and the call in its
     * public accessor at the same time, or the forwarding breaks.
     */
    public String realmGet$isDeleteScreenShot() {
        return this.isDeleteScreenShot;
    }

    public void realmSet$isDeleteScreenShot(String value) {
        this.isDeleteScreenShot = value;
    }

    public String realmGet$isScreenShotCaptured() {
        return this.isScreenShotCaptured;
    }

    public void realmSet$isScreenShotCaptured(String value) {
        this.isScreenShotCaptured = value;
    }

    public String realmGet$weather_api_key() {
        return this.weather_api_key;
    }

    public void realmSet$weather_api_key(String value) {
        this.weather_api_key = value;
    }

    public String realmGet$weather_api_type() {
        return this.weather_api_type;
    }

    public void realmSet$weather_api_type(String value) {
        this.weather_api_type = value;
    }

    public String realmGet$device_name() {
        return this.device_name;
    }

    public void realmSet$device_name(String value) {
        this.device_name = value;
    }

    public String realmGet$aws_access_key() {
        return this.aws_access_key;
    }

    public void realmSet$aws_access_key(String value) {
        this.aws_access_key = value;
    }

    public String realmGet$aws_secret_key() {
        return this.aws_secret_key;
    }

    public void realmSet$aws_secret_key(String value) {
        this.aws_secret_key = value;
    }

    public String realmGet$aws_identity_pool_id() {
        return this.aws_identity_pool_id;
    }

    public void realmSet$aws_identity_pool_id(String value) {
        this.aws_identity_pool_id = value;
    }

    public String realmGet$aws_region() {
        return this.aws_region;
    }

    public void realmSet$aws_region(String value) {
        this.aws_region = value;
    }

    /**
     * api_key and api_salt end up in the same plain field as the rest on an unmanaged instance.
     * Reading them straight from a freshly parsed Company works without any open Realm.
     */
    public String realmGet$api_key() {
        return this.api_key;
    }

    public void realmSet$api_key(String value) {
        this.api_key = value;
    }

    public String realmGet$api_salt() {
        return this.api_salt;
    }

    public void realmSet$api_salt(String value) {
        this.api_salt = value;
    }

    /**
     * fs_domain, fs_bucket and fs_protocol are three separate strings; this class never joins
     * them, so any address made from them is built by the caller from whatever text each holds,
     * including null.
     */
    public String realmGet$fs_domain() {
        return this.fs_domain;
    }

    public void realmSet$fs_domain(String value) {
        this.fs_domain = value;
    }

    public String realmGet$fs_bucket() {
        return this.fs_bucket;
    }

    public void realmSet$fs_bucket(String value) {
        this.fs_bucket = value;
    }

    public String realmGet$fs_protocol() {
        return this.fs_protocol;
    }

    public void realmSet$fs_protocol(String value) {
        this.fs_protocol = value;
    }

    /**
     * The last pair, for company_address, follows the same rule as the others: a bare field access
     * on a plain instance, and access to the stored row when a Realm proxy overrides it.
     */
    public String realmGet$company_address() {
        return this.company_address;
    }

    public void realmSet$company_address(String value) {
        this.company_address = value;
    }
}
