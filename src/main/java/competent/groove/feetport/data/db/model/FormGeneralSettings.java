/*
 * Holds one form's general settings as a Realm-stored object. Most of it is text flags and values
 * for marks, orders, collection, meetings, OCR, QR codes, kiosk mode, screen pin and scheduling,
 * and it also links nested Realm objects and lists of related settings. Each getter returns one
 * field and each setter assigns one field, with no check, parsing or conversion, so callers must
 * read the text values themselves. Only the constructor gives fields a starting value, and it sets
 * just two of them.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Extending RealmObject lets Realm store instances and link them from FormSettings.general. Realm
 * needs the public no-argument constructor declared below.
 */
public class FormGeneralSettings extends RealmObject {

    /**
     * Some fields are public and others private, but every field also has accessors. Direct field
     * reads and getter calls return the same stored value.
     */
    public String is_marks;
    private String is_categorized_marks;
    public String is_visible_marks;
    public String is_order;
    public String is_order_gst;
    public String is_order_tax;
    public String is_order_from_package;
    private String is_allow_add_item;
    public String is_allow_edit_order_price;
    public String is_order_validation;
    /**
     * This is the only Boolean field; all the other flags are text. It stays null until it is set,
     * so a caller must handle null as well as true and false.
     */
    private Boolean is_tat_allow;
    public String show_collection_on;
    public String show_collection_on_success;
    public String show_collection_on_failed;
    public String is_add_item_on_failed;
    public String is_collection;
    /**
     * This list of nested collection settings is null until a list is set, because no field here
     * starts as an empty list.
     */
    public RealmList<FormCollectionGeneralSettings> collection;
    public String is_collection_as;
    public String is_collection_restrict;
    public String is_collection_restrict_type;
    /**
     * The day count is stored as text. Any arithmetic needs the caller to parse it and to cope
     * with null or non-numeric text.
     */
    public String is_collection_restrict_days;
    /**
     * A single state string sits beside order_states, a list of RealmString wrappers. They are set
     * separately, and nothing here keeps the two in step.
     */
    public String order_state;
    public RealmList<RealmString> order_states;
    /**
     * Colours and the logo are kept exactly as they were set, and nothing here checks their
     * format.
     */
    public String primary_color;
    public String primary_dark_color;
    public String logo;
    public String order_gstin;
    public String order_currency;
    public String order_customer_state;
    public String allow_comments;
    public String allow_attach_files;
    /**
     * This nested follow-up object is null until it is set.
     */
    public FollowupStructureData followup;
    private String is_meeting;
    /**
     * The meeting flag and this config are private and set on their own. Nothing here requires a
     * config to be present when is_meeting is set.
     */
    private MeetingConfig meeting_config;
    public String is_ocr;
    public RealmList<OCRSettings> ocr;
    private String is_show_task_id;
    /**
     * This list is separate from the collection list of FormCollectionGeneralSettings above. Each
     * one is read and written through its own accessors.
     */
    public RealmList<RealmString> collection_list;
    public RealmList<QRCodeSettings> qr_code;
    public String is_task_priority;
    /**
     * This field is reached through getKiosk and setKiosk, which lack the Is_ prefix the other
     * flag accessors use. Search for those names when tracing kiosk use.
     */
    private String is_kiosk;
    public String is_screen_pin;
    public String is_lock_task_on_score;
    public String is_lock_task_on_screen_pin;
    private String is_self_assign;
    public String is_scheduler;
    public RealmList<MarksCategories> marks_categories;
    /**
     * The constructor runs on every new instance and calls the setters, so these two flags start
     * as the text "false" rather than null. Every other field still starts as null.
     */
    public FormGeneralSettings() {
        // Screen pin and its task lock are off by default
        setIs_screen_pin("false");
        setIs_lock_task_on_screen_pin("false");
    }


    public String getIs_marks() {
        return is_marks;
    }

    public void setIs_marks(String is_marks) {
        this.is_marks = is_marks;
    }

    public String getIs_categorized_marks() {
        return is_categorized_marks;
    }

    public void setIs_categorized_marks(String is_categorized_marks) {
        this.is_categorized_marks = is_categorized_marks;
    }

    public String getIs_visible_marks() {
        return is_visible_marks;
    }

    public void setIs_visible_marks(String is_visible_marks) {
        this.is_visible_marks = is_visible_marks;
    }

    public String getIs_order() {
        return is_order;
    }

    public void setIs_order(String is_order) {
        this.is_order = is_order;
    }

    public String getIs_order_gst() {
        return is_order_gst;
    }

    public void setIs_order_gst(String is_order_gst) {
        this.is_order_gst = is_order_gst;
    }

    public String getIs_order_tax() {
        return is_order_tax;
    }

    public void setIs_order_tax(String is_order_tax) {
        this.is_order_tax = is_order_tax;
    }


    public String getIs_order_from_package() {
        return is_order_from_package;
    }

    public void setIs_order_from_package(String is_order_from_package) {
        this.is_order_from_package = is_order_from_package;
    }

    public String getIs_allow_add_item() {
        return is_allow_add_item;
    }

    public void setIs_allow_add_item(String is_allow_add_item) {
        this.is_allow_add_item = is_allow_add_item;
    }

    public String getIs_allow_edit_order_price() {
        return is_allow_edit_order_price;
    }

    public void setIs_allow_edit_order_price(String is_allow_edit_order_price) {
        this.is_allow_edit_order_price = is_allow_edit_order_price;
    }

    public String getIs_order_validation() {
        return is_order_validation;
    }

    public void setIs_order_validation(String is_order_validation) {
        this.is_order_validation = is_order_validation;
    }

    /**
     * This getter returns the Boolean as stored. Assigning a null result to a primitive boolean
     * throws NullPointerException when it is unboxed.
     */
    public Boolean getIs_tat_allow() {
        return is_tat_allow;
    }

    public void setIs_tat_allow(Boolean is_tat_allow) {
        this.is_tat_allow = is_tat_allow;
    }

    public String getShow_collection_on() {
        return show_collection_on;
    }

    public void setShow_collection_on(String show_collection_on) {
        this.show_collection_on = show_collection_on;
    }

    public String getShow_collection_on_success() {
        return show_collection_on_success;
    }

    public void setShow_collection_on_success(String show_collection_on_success) {
        this.show_collection_on_success = show_collection_on_success;
    }

    public String getShow_collection_on_failed() {
        return show_collection_on_failed;
    }

    public void setShow_collection_on_failed(String show_collection_on_failed) {
        this.show_collection_on_failed = show_collection_on_failed;
    }

    public String getIs_add_item_on_failed() {
        return is_add_item_on_failed;
    }

    public void setIs_add_item_on_failed(String is_add_item_on_failed) {
        this.is_add_item_on_failed = is_add_item_on_failed;
    }

    public String getIs_collection() {
        return is_collection;
    }

    public void setIs_collection(String is_collection) {
        this.is_collection = is_collection;
    }

    public RealmList<FormCollectionGeneralSettings> getCollection() {
        return collection;
    }

    /**
     * The setter stores the given list reference as it is; passing null removes the link to the
     * collection settings.
     */
    public void setCollection(RealmList<FormCollectionGeneralSettings> collection) {
        this.collection = collection;
    }

    public String getIs_collection_as() {
        return is_collection_as;
    }

    public void setIs_collection_as(String is_collection_as) {
        this.is_collection_as = is_collection_as;
    }

    public String getIs_collection_restrict() {
        return is_collection_restrict;
    }

    public void setIs_collection_restrict(String is_collection_restrict) {
        this.is_collection_restrict = is_collection_restrict;
    }

    public String getIs_collection_restrict_type() {
        return is_collection_restrict_type;
    }

    public void setIs_collection_restrict_type(String is_collection_restrict_type) {
        this.is_collection_restrict_type = is_collection_restrict_type;
    }

    public String getIs_collection_restrict_days() {
        return is_collection_restrict_days;
    }

    /**
     * Any text is accepted here, including null or text that is not a number, and it is only
     * checked where a caller parses it.
     */
    public void setIs_collection_restrict_days(String is_collection_restrict_days) {
        this.is_collection_restrict_days = is_collection_restrict_days;
    }

    public RealmList<RealmString> getOrder_states() {
        return order_states;
    }

    /**
     * Replaces the whole list reference. The single order_state value is left as it was.
     */
    public void setOrder_states(RealmList<RealmString> order_states) {
        this.order_states = order_states;
    }

    public String getOrder_state() {
        return order_state;
    }

    public void setOrder_state(String order_state) {
        this.order_state = order_state;
    }

    public String getPrimary_color() {
        return primary_color;
    }

    public void setPrimary_color(String primary_color) {
        this.primary_color = primary_color;
    }

    public String getPrimary_dark_color() {
        return primary_dark_color;
    }

    public void setPrimary_dark_color(String primary_dark_color) {
        this.primary_dark_color = primary_dark_color;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getOrder_gstin() {
        return order_gstin;
    }

    public void setOrder_gstin(String order_gstin) {
        this.order_gstin = order_gstin;
    }

    public String getOrder_currency() {
        return order_currency;
    }

    public void setOrder_currency(String order_currency) {
        this.order_currency = order_currency;
    }

    public String getOrder_customer_state() {
        return order_customer_state;
    }

    public void setOrder_customer_state(String order_customer_state) {
        this.order_customer_state = order_customer_state;
    }

    public String getAllow_comments() {
        return allow_comments;
    }

    public void setAllow_comments(String allow_comments) {
        this.allow_comments = allow_comments;
    }

    public String getAllow_attach_files() {
        return allow_attach_files;
    }

    public void setAllow_attach_files(String allow_attach_files) {
        this.allow_attach_files = allow_attach_files;
    }

    public FollowupStructureData getFollowup() {
        return followup;
    }

    public void setFollowup(FollowupStructureData followup) {
        this.followup = followup;
    }

    public String getIs_meeting() {
        return is_meeting;
    }

    public void setIs_meeting(String is_meeting) {
        this.is_meeting = is_meeting;
    }

    public MeetingConfig getMeeting_config() {
        return meeting_config;
    }

    public void setMeeting_config(MeetingConfig meeting_config) {
        this.meeting_config = meeting_config;
    }

    public String getIs_ocr() {
        return is_ocr;
    }

    public void setIs_ocr(String is_ocr) {
        this.is_ocr = is_ocr;
    }

    public RealmList<OCRSettings> getOcr() {
        return ocr;
    }

    public void setOcr(RealmList<OCRSettings> ocr) {
        this.ocr = ocr;
    }

    public String getIs_show_task_id() {
        return is_show_task_id;
    }

    public void setIs_show_task_id(String is_show_task_id) {
        this.is_show_task_id = is_show_task_id;
    }

    public RealmList<RealmString> getCollection_list() {
        return collection_list;
    }

    public void setCollection_list(RealmList<RealmString> collection_list) {
        this.collection_list = collection_list;
    }

    public RealmList<QRCodeSettings> getQr_code() {
        return qr_code;
    }

    public void setQr_code(RealmList<QRCodeSettings> qr_code) {
        this.qr_code = qr_code;
    }

    public String getIs_task_priority() {
        return is_task_priority;
    }

    public void setIs_task_priority(String is_task_priority) {
        this.is_task_priority = is_task_priority;
    }

    /**
     * Returns the is_kiosk field. It is null unless setKiosk has been called.
     */
    public String getKiosk() {
        return is_kiosk;
    }

    public void setKiosk(String is_kiosk) {
        this.is_kiosk = is_kiosk;
    }

    public String getIs_screen_pin() {
        return is_screen_pin;
    }

    /**
     * Overwrites the "false" set by the constructor. Passing null leaves the flag with no value,
     * unlike a new instance.
     */
    public void setIs_screen_pin(String is_screen_pin) {
        this.is_screen_pin = is_screen_pin;
    }

    public String getIs_lock_task_on_score() {
        return is_lock_task_on_score;
    }

    public void setIs_lock_task_on_score(String is_lock_task_on_score) {
        this.is_lock_task_on_score = is_lock_task_on_score;
    }

    public String getIs_lock_task_on_screen_pin() {
        return is_lock_task_on_screen_pin;
    }

    /**
     * Changes only the screen-pin lock flag. is_screen_pin and is_lock_task_on_score are kept as
     * they are.
     */
    public void setIs_lock_task_on_screen_pin(String is_lock_task_on_screen_pin) {
        this.is_lock_task_on_screen_pin = is_lock_task_on_screen_pin;
    }

    public String getIs_self_assign() {
        return is_self_assign;
    }

    public void setIs_self_assign(String is_self_assign) {
        this.is_self_assign = is_self_assign;
    }

    public String getIs_scheduler() {
        return is_scheduler;
    }

    public void setIs_scheduler(String is_scheduler) {
        this.is_scheduler = is_scheduler;
    }

    public RealmList<MarksCategories> getMarks_categories() {
        return marks_categories;
    }

    /**
     * The last setter stores the marks-category list reference with no check, so null clears it.
     */
    public void setMarks_categories(RealmList<MarksCategories> marks_categories) {
        this.marks_categories = marks_categories;
    }
}
