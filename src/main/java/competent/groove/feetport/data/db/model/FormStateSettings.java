/*
 * Holds one form state's configuration as an object that Realm persists: each field is a stored
 * column, and the accessors below only read or write those fields, with no checks or conversion.
 * Nearly every setting is kept as a String, including flag-like ones and number-like ones such as
 * radii, retry counts and minimum time, so callers decide how to read and parse each value; only
 * task_retrieve_timeout is an int. Three settings are RealmList collections, two of RealmString
 * values and one of ChecknAddressFields records, which link this object to other stored objects.
 * Public fields can be read or written directly as well as through accessors, while the private
 * ones are reachable only through their getters and setters.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Extending RealmObject makes Realm store this class as a table. On an object Realm manages, any
 * write, whether through a setter or a public field, must happen inside a Realm write transaction;
 * outside one, Realm throws.
 */
public class FormStateSettings extends RealmObject {

    /**
     * Flag-style settings are stored as raw strings, and nothing in this class maps them to
     * booleans, so what each stored value means is decided wherever it is read.
     */
    public String is_closure_message;
    public String is_closure_by_face_recognition;
    public String is_closure_by_face_recognition_required;
    public String is_initiate_by_face_recognition;
    public String is_initiate_by_face_recognition_required;
    public String closure_form_on;
    public String closure_image_on;
    public String quotation_label;
    public String quotation_field;
    public String state;
    public String state_label;
    /**
     * Radius values are text. A caller doing distance checks has to parse them and handle null or
     * non-numeric content itself, because the setters accept any string.
     */
    public String closure_form_radius;
    public String closure_image_radius;
    /**
     * The geofence settings from here through is_finish_geofence_mandatory are private, so unlike
     * the public fields around them they change only through their setters. Each check-in value
     * has a matching finish value, and the two sets are stored independently.
     */
    private String is_checkin_geofence;
    private String is_finish_geofence;
    private String checkin_geofence_radius;
    private String finish_geofence_radius;
    private String checkin_geofence_coordinate_source;
    private String finish_geofence_coordinate_source;
    private String is_checkin_geofence_mandatory;
    private String is_finish_geofence_mandatory;
    public String is_payment;
    public String payment_by;
    /**
     * A list of RealmString objects. On an instance built with new, this field stays null until
     * setPayment_way assigns a list, so readers must allow for null before iterating.
     */
    public RealmList<RealmString> payment_way;
    public String is_cash_payment;
    public String is_lock_on_payment_success;
    public String is_lock_on_payment_fail;
    /**
     * The same null rule as payment_way applies to this list on an instance built with new.
     */
    public RealmList<RealmString> move_state_if_value;
    public String move_state_on_field;
    public String move_state_on_return;
    public String move_state_on_hold;
    public String move_state_on_finish;
    public String payment_amount_field;
    public String payment_mobile_field;
    public String payment_email_field;
    /**
     * Kept as a String like the other number-named settings, so parsing and any limit check happen
     * outside this class.
     */
    public String payment_max_retry;
    public String payment_btn_label;
    public String is_i_am_here;
    public String is_bind_i_am_here_data;
    /**
     * Links to ChecknAddressFields objects. On a managed object, changes to this list follow
     * Realm's write-transaction rule like any other field.
     */
    public RealmList<ChecknAddressFields> i_am_here_data;
    public String is_i_am_here_once;
    public String is_scheduler;
    public String is_quotation_email;
    public String initiate_msg_subject;
    public String initiate_msg_content;
    public String initiate_msg_url;
    public String initiate_type;
    /**
     * This private setting and the public is_allow_manual_task beside it are separate fields, so
     * setting one leaves the other unchanged.
     */
    private String is_allow_manual_defer_task;
    public String is_allow_manual_task;
    /**
     * is_minimum_time_to_finish and minimum_time_in_min are two separate strings, and nothing here
     * ties them together. A caller that finds the first set must still parse the second, which may
     * be null.
     */
    private String is_minimum_time_to_finish;
    private String minimum_time_in_min;

    public String closure_message_type;
    public String closure_message_subject;
    public String closure_message_text;
    public String closure_message_url;

    // OTP
    private String closure_otp_type;
    public String closure_otp;
    public String closure_otp_field;
    private String closure_otp_card_title;
    private String closure_otp_card_content;

    public String is_allow_edit_web_fields;
    public String is_override_task_movement;
    private String is_choose_customer_on_create;
    public String closure_is_marks;

    public String is_allow_delete_task;
    /**
     * The only primitive field. It cannot be null and reads 0 on a fresh instance, while every
     * String field starts as null unless the constructor sets it.
     */
    public int task_retrieve_timeout;
    public String is_allow_retrieve_task;

    /**
     * Realm needs this public no-argument constructor to build instances. Assigning 0 matches the
     * int default, but seeding is_allow_retrieve_task with empty text means that, for an instance
     * made with new, a call such as getIs_allow_retrieve_task().equals(x) does not throw. The same
     * call on any other String getter would throw a NullPointerException on a fresh instance.
     */
    public FormStateSettings() {
        task_retrieve_timeout = 0;
        is_allow_retrieve_task = "";
    }

    /**
     * Returns the field as stored, with no defaulting; on an instance where it was never assigned,
     * the result is null.
     */
    public String getQuotation_field() {
        return quotation_field;
    }

    public String getIs_bind_i_am_here_data() {
        return is_bind_i_am_here_data;
    }

    /**
     * Setters in this class store the argument exactly as given, including null or empty text,
     * with no validation, trimming or parsing.
     */
    public void setIs_bind_i_am_here_data(String is_bind_i_am_here_data) {
        this.is_bind_i_am_here_data = is_bind_i_am_here_data;
    }

    public String getClosure_is_marks() {
        return closure_is_marks;
    }

    public void setClosure_is_marks(String closure_is_marks) {
        this.closure_is_marks = closure_is_marks;
    }

    public void setQuotation_field(String quotation_field) {
        this.quotation_field = quotation_field;
    }

    public String getClosure_form_on() {
        return closure_form_on;
    }

    public void setClosure_form_on(String closure_form_on) {
        this.closure_form_on = closure_form_on;
    }

    public String getInitiate_msg_url() {
        return initiate_msg_url;
    }

    public void setInitiate_msg_url(String initiate_msg_url) {
        this.initiate_msg_url = initiate_msg_url;
    }

    public String getQuotation_label() {
        return quotation_label;
    }

    public void setQuotation_label(String quotation_label) {
        this.quotation_label = quotation_label;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getState_label() {
        return state_label;
    }

    public void setState_label(String state_label) {
        this.state_label = state_label;
    }

    public String getIs_choose_customer_on_create() {
        return is_choose_customer_on_create;
    }

    public void setIs_choose_customer_on_create(String is_choose_customer_on_create) {
        this.is_choose_customer_on_create = is_choose_customer_on_create;
    }

    public String getIs_override_task_movement() {
        return is_override_task_movement;
    }

    public void setIs_override_task_movement(String is_override_task_movement) {
        this.is_override_task_movement = is_override_task_movement;
    }

    public String getIs_allow_edit_web_fields() {
        return is_allow_edit_web_fields;
    }

    public void setIs_allow_edit_web_fields(String is_allow_edit_web_fields) {
        this.is_allow_edit_web_fields = is_allow_edit_web_fields;
    }

    /**
     * Unlike the other String getters, this one returns empty text rather than null on a freshly
     * constructed instance, because the constructor seeds the field.
     */
    public String getIs_allow_retrieve_task() {
        return is_allow_retrieve_task;
    }

    public void setIs_allow_retrieve_task(String is_allow_retrieve_task) {
        this.is_allow_retrieve_task = is_allow_retrieve_task;
    }

    /**
     * A caller cannot tell an unset timeout from an explicit 0, since both read back as 0.
     */
    public int getTask_retrieve_timeout() {
        return task_retrieve_timeout;
    }

    /**
     * Stores any int, including negative values; no range is enforced here.
     */
    public void setTask_retrieve_timeout(int task_retrieve_timeout) {
        this.task_retrieve_timeout = task_retrieve_timeout;
    }

    /**
     * Returned as raw text. For example, a stored value of "100" must be turned into a number by
     * the caller before it is compared with a measured distance.
     */
    public String getClosure_form_radius() {
        return closure_form_radius;
    }

    public void setClosure_form_radius(String closure_form_radius) {
        this.closure_form_radius = closure_form_radius;
    }

    public String getIs_quotation_email() {
        return is_quotation_email;
    }

    public void setIs_quotation_email(String is_quotation_email) {
        this.is_quotation_email = is_quotation_email;
    }

    public String getInitiate_msg_subject() {
        return initiate_msg_subject;
    }

    public void setInitiate_msg_subject(String initiate_msg_subject) {
        this.initiate_msg_subject = initiate_msg_subject;
    }

    public String getInitiate_msg_content() {
        return initiate_msg_content;
    }

    public void setInitiate_msg_content(String initiate_msg_content) {
        this.initiate_msg_content = initiate_msg_content;
    }

    public String getInitiate_type() {
        return initiate_type;
    }

    public void setInitiate_type(String initiate_type) {
        this.initiate_type = initiate_type;
    }

    public String getIs_allow_manual_defer_task() {
        return is_allow_manual_defer_task;
    }

    public void setIs_allow_manual_defer_task(String is_allow_manual_defer_task) {
        this.is_allow_manual_defer_task = is_allow_manual_defer_task;
    }

    public String getIs_allow_manual_task() {
        return is_allow_manual_task;
    }

    public void setIs_allow_manual_task(String is_allow_manual_task) {
        this.is_allow_manual_task = is_allow_manual_task;
    }

    public String getIs_scheduler() {
        return is_scheduler;
    }

    /**
     * Writes the same field that setIs_cheduler writes, so whichever of the two setters is called
     * last decides what both getters return.
     */
    public void setIs_scheduler(String is_scheduler) {
        this.is_scheduler = is_scheduler;
    }

    // Misspelled accessor pair kept alongside the proper one; both use is_scheduler
    public String getIs_cheduler() {
        return is_scheduler;
    }

    public void setIs_cheduler(String is_scheduler) {
        this.is_scheduler = is_scheduler;
    }

    /**
     * Check-in and finish geofence settings are read independently. Enabling one leaves the
     * other's flag, radius, coordinate source and mandatory setting untouched.
     */
    public String getIs_checkin_geofence() {
        return is_checkin_geofence;
    }

    public void setIs_checkin_geofence(String is_checkin_geofence) {
        this.is_checkin_geofence = is_checkin_geofence;
    }

    public String getIs_finish_geofence() {
        return is_finish_geofence;
    }

    public void setIs_finish_geofence(String is_finish_geofence) {
        this.is_finish_geofence = is_finish_geofence;
    }

    public String getCheckin_geofence_radius() {
        return checkin_geofence_radius;
    }

    public void setCheckin_geofence_radius(String checkin_geofence_radius) {
        this.checkin_geofence_radius = checkin_geofence_radius;
    }

    public String getFinish_geofence_radius() {
        return finish_geofence_radius;
    }

    public void setFinish_geofence_radius(String finish_geofence_radius) {
        this.finish_geofence_radius = finish_geofence_radius;
    }

    public String getCheckin_geofence_coordinate_source() {
        return checkin_geofence_coordinate_source;
    }

    public void setCheckin_geofence_coordinate_source(String checkin_geofence_coordinate_source) {
        this.checkin_geofence_coordinate_source = checkin_geofence_coordinate_source;
    }

    public String getFinish_geofence_coordinate_source() {
        return finish_geofence_coordinate_source;
    }

    public void setFinish_geofence_coordinate_source(String finish_geofence_coordinate_source) {
        this.finish_geofence_coordinate_source = finish_geofence_coordinate_source;
    }

    public String getIs_checkin_geofence_mandatory() {
        return is_checkin_geofence_mandatory;
    }

    public void setIs_checkin_geofence_mandatory(String is_checkin_geofence_mandatory) {
        this.is_checkin_geofence_mandatory = is_checkin_geofence_mandatory;
    }

    public String getIs_finish_geofence_mandatory() {
        return is_finish_geofence_mandatory;
    }

    public void setIs_finish_geofence_mandatory(String is_finish_geofence_mandatory) {
        this.is_finish_geofence_mandatory = is_finish_geofence_mandatory;
    }

    public String getIs_minimum_time_to_finish() {
        return is_minimum_time_to_finish;
    }

    public void setIs_minimum_time_to_finish(String is_minimum_time_to_finish) {
        this.is_minimum_time_to_finish = is_minimum_time_to_finish;
    }

    /**
     * Returns text. For example, "15" must be parsed before any time arithmetic, and the result is
     * null when nothing has been assigned.
     */
    public String getMinimum_time_in_min() {
        return minimum_time_in_min;
    }

    public void setMinimum_time_in_min(String minimum_time_in_min) {
        this.minimum_time_in_min = minimum_time_in_min;
    }

    public String getClosure_message_subject() {
        return closure_message_subject;
    }

    public void setClosure_message_subject(String closure_message_subject) {
        this.closure_message_subject = closure_message_subject;
    }

    public String getClosure_message_text() {
        return closure_message_text;
    }

    public void setClosure_message_text(String closure_message_text) {
        this.closure_message_text = closure_message_text;
    }

    public String getClosure_message_url() {
        return closure_message_url;
    }

    public void setClosure_message_url(String closure_message_url) {
        this.closure_message_url = closure_message_url;
    }

    /**
     * On an instance made with new, this returns the field itself rather than a new list, so
     * adding to the result changes this object's list. The result can be null until a list is set.
     */
    public RealmList<ChecknAddressFields> getI_am_here_data() {
        return i_am_here_data;
    }

    /**
     * Replaces the whole list reference; existing entries are not merged with the new ones.
     */
    public void setI_am_here_data(RealmList<ChecknAddressFields> i_am_here_data) {
        this.i_am_here_data = i_am_here_data;
    }

    public String getClosure_message_type() {
        return closure_message_type;
    }

    public void setClosure_message_type(String closure_message_type) {
        this.closure_message_type = closure_message_type;
    }

    public String getClosure_otp_type() {
        return closure_otp_type;
    }

    public void setClosure_otp_type(String closure_otp_type) {
        this.closure_otp_type = closure_otp_type;
    }

    public String getClosure_otp() {
        return closure_otp;
    }

    public void setClosure_otp(String closure_otp) {
        this.closure_otp = closure_otp;
    }

    public String getClosure_otp_field() {
        return closure_otp_field;
    }

    public void setClosure_otp_field(String closure_otp_field) {
        this.closure_otp_field = closure_otp_field;
    }

    public String getClosure_otp_card_title() {
        return closure_otp_card_title;
    }

    public void setClosure_otp_card_title(String closure_otp_card_title) {
        this.closure_otp_card_title = closure_otp_card_title;
    }

    public String getClosure_otp_card_content() {
        return closure_otp_card_content;
    }

    public void setClosure_otp_card_content(String closure_otp_card_content) {
        this.closure_otp_card_content = closure_otp_card_content;
    }

    public String getClosure_image_on() {
        return closure_image_on;
    }

    public void setClosure_image_on(String closure_image_on) {
        this.closure_image_on = closure_image_on;
    }

    public String getClosure_image_radius() {
        return closure_image_radius;
    }

    public void setClosure_image_radius(String closure_image_radius) {
        this.closure_image_radius = closure_image_radius;
    }

    public String getIs_i_am_here_once() {
        return is_i_am_here_once;
    }

    public void setIs_i_am_here_once(String is_i_am_here_once) {
        this.is_i_am_here_once = is_i_am_here_once;
    }

    public String getIs_i_am_here() {
        return is_i_am_here;
    }

    public void setIs_i_am_here(String is_i_am_here) {
        this.is_i_am_here = is_i_am_here;
    }

    public String getIs_closure_message() {
        return is_closure_message;
    }

    public void setIs_closure_message(String is_closure_message) {
        this.is_closure_message = is_closure_message;
    }

    public String getIs_closure_by_face_recognition() {
        return is_closure_by_face_recognition;
    }

    public void setIs_closure_by_face_recognition(String is_closure_by_face_recognition) {
        this.is_closure_by_face_recognition = is_closure_by_face_recognition;
    }

    public String getIs_closure_by_face_recognition_required() {
        return is_closure_by_face_recognition_required;
    }

    public void setIs_closure_by_face_recognition_required(String is_closure_by_face_recognition_required) {
        this.is_closure_by_face_recognition_required = is_closure_by_face_recognition_required;
    }

    public String getIs_initiate_by_face_recognition() {
        return is_initiate_by_face_recognition;
    }

    public void setIs_initiate_by_face_recognition(String is_initiate_by_face_recognition) {
        this.is_initiate_by_face_recognition = is_initiate_by_face_recognition;
    }

    public String getIs_initiate_by_face_recognition_required() {
        return is_initiate_by_face_recognition_required;
    }

    public void setIs_initiate_by_face_recognition_required(String is_initiate_by_face_recognition_required) {
        this.is_initiate_by_face_recognition_required = is_initiate_by_face_recognition_required;
    }

    public String getIs_payment() {
        return is_payment;
    }

    public void setIs_payment(String is_payment) {
        this.is_payment = is_payment;
    }

    public String getPayment_by() {
        return payment_by;
    }

    public void setPayment_by(String payment_by) {
        this.payment_by = payment_by;
    }

    /**
     * Same reference and null behaviour as getI_am_here_data.
     */
    public RealmList<RealmString> getMove_state_if_value() {
        return move_state_if_value;
    }

    public void setMove_state_if_value(RealmList<RealmString> move_state_if_value) {
        this.move_state_if_value = move_state_if_value;
    }

    /**
     * The move_state_on_* settings are four independent strings. This class does not decide which
     * one applies; it only stores and returns them.
     */
    public String getMove_state_on_field() {
        return move_state_on_field;
    }

    public void setMove_state_on_field(String move_state_on_field) {
        this.move_state_on_field = move_state_on_field;
    }

    public String getMove_state_on_return() {
        return move_state_on_return;
    }

    public void setMove_state_on_return(String move_state_on_return) {
        this.move_state_on_return = move_state_on_return;
    }

    public String getMove_state_on_hold() {
        return move_state_on_hold;
    }

    public void setMove_state_on_hold(String move_state_on_hold) {
        this.move_state_on_hold = move_state_on_hold;
    }

    public String getMove_state_on_finish() {
        return move_state_on_finish;
    }

    public void setMove_state_on_finish(String move_state_on_finish) {
        this.move_state_on_finish = move_state_on_finish;
    }

    /**
     * Returns the stored payment_way list; expect null on a fresh unmanaged instance until
     * setPayment_way is called.
     */
    public RealmList<RealmString> getPayment_way() {
        return payment_way;
    }

    public void setPayment_way(RealmList<RealmString> payment_way) {
        this.payment_way = payment_way;
    }

    public String getIs_cash_payment() {
        return is_cash_payment;
    }

    public void setIs_cash_payment(String is_cash_payment) {
        this.is_cash_payment = is_cash_payment;
    }

    public String getIs_lock_on_payment_success() {
        return is_lock_on_payment_success;
    }

    public void setIs_lock_on_payment_success(String is_lock_on_payment_success) {
        this.is_lock_on_payment_success = is_lock_on_payment_success;
    }

    public String getIs_lock_on_payment_fail() {
        return is_lock_on_payment_fail;
    }

    public void setIs_lock_on_payment_fail(String is_lock_on_payment_fail) {
        this.is_lock_on_payment_fail = is_lock_on_payment_fail;
    }

    public String getPayment_amount_field() {
        return payment_amount_field;
    }

    public void setPayment_amount_field(String payment_amount_field) {
        this.payment_amount_field = payment_amount_field;
    }

    public String getPayment_mobile_field() {
        return payment_mobile_field;
    }

    public void setPayment_mobile_field(String payment_mobile_field) {
        this.payment_mobile_field = payment_mobile_field;
    }

    public String getPayment_email_field() {
        return payment_email_field;
    }

    public void setPayment_email_field(String payment_email_field) {
        this.payment_email_field = payment_email_field;
    }

    /**
     * Returned as text. For example, "3" has to be parsed by the caller, and a non-numeric value
     * is not rejected when it is set.
     */
    public String getPayment_max_retry() {
        return payment_max_retry;
    }

    public void setPayment_max_retry(String payment_max_retry) {
        this.payment_max_retry = payment_max_retry;
    }

    public String getPayment_btn_label() {
        return payment_btn_label;
    }

    public void setPayment_btn_label(String payment_btn_label) {
        this.payment_btn_label = payment_btn_label;
    }

    /**
     * Plain read of the delete-task setting, which is null on an instance where it was never
     * assigned.
     */
    public String getIs_allow_delete_task() {
        return is_allow_delete_task;
    }

    public void setIs_allow_delete_task(String is_allow_delete_task) {
        this.is_allow_delete_task = is_allow_delete_task;
    }

}
