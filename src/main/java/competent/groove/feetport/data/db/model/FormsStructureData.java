/*
 * Holds the stored description of one form field as an object a Realm database can persist. It
 * covers the label the field shows and whether it is required, visible or read-only. It also holds
 * the field's length, mask and regular-expression limits, its default value, and links to options,
 * dependencies, QR-code settings, media settings, arithmetic data and sub-fields. Every scalar
 * value is kept as a String, including the yes/no flags and the numeric limits, so each reader
 * must interpret the text itself. Callers fill it through the setters or the public fields and
 * read it back through the getters, and no method checks, converts or copies what it receives.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Extending RealmObject lets a Realm store and query instances of this class. No constructor is
 * declared, so the implicit no-argument one is used, and a new unmanaged instance starts with
 * every field null until a setter or a direct assignment fills it.
 */
public class FormsStructureData extends RealmObject {

    /**
     * The five aadhaar_ values are independent strings. This class does not tie them to
     * is_bind_aadhaar, so code that uses them has to check that flag on its own.
     */
    public String aadhaar_by;
    public String aadhaar_interface_code;
    public String aadhaar_response_field;
    public String aadhaar_type;
    public String aadhaar_unq_id;
    /**
     * The ac_ values are separate strings. ac_interface_order is text, so if callers sort on it,
     * "10" sorts before "9" unless they parse it to a number first.
     */
    public String ac_allow_add_missing_data;
    public String ac_collection;
    public String ac_collection_item;
    public String ac_interface_group;
    public String ac_interface_order;
    public String ac_parent_field;
    public String access;
    /**
     * The four acknowledgement values are stored side by side. Nothing here makes the page text or
     * URL depend on is_acknowledgement_page or acknowledgement_type, so readers must decide which
     * ones apply.
     */
    public String acknowledgement_page_text;
    public String acknowledgement_page_url;
    public String acknowledgement_text;
    public String acknowledgement_type;
    /**
     * The api_ group is plain text, including api_key, which is kept exactly as assigned.
     * is_api_trigger and is_api_input_required, further down, are also strings and sit outside
     * this group.
     */
    public String api;
    public String api_communication;
    public String api_communication_field;
    public String api_event;
    public String api_key;
    public String api_output_type;
    public String api_type;
    public String api_usage_type;
    /**
     * This is a single linked object, not a list, and it stays null until setArithmetic assigns
     * one.
     */
    public FormArithmeticData arithmetic;
    public String category;
    public String collection;
    public String collection_item;
    /**
     * Each entry is a RealmString object rather than a java.lang.String, so readers unwrap every
     * element through that type. The list itself is null on a fresh instance.
     */
    public RealmList<RealmString> collection_state;
    public String collection_used_for;
    public String column_name;
    public String date_format;
    /**
     * decimal_point, max_length, min_length, rating_number and step_size hold numbers as text. For
     * example, Integer.parseInt("10") gives 10, but an empty or non-numeric value throws
     * NumberFormatException, so callers need to guard the parse.
     */
    public String decimal_point;
    public String default_type;
    public String default_value;
    /**
     * Holds links to Dependent objects. When the entity is saved, Realm stores those objects along
     * with this one, and an empty list is a different state from null.
     */
    public RealmList<Dependent> dependency;
    public RealmList<RealmString> file_types;
    public String info;
    public String interface_id;
    /**
     * The is_ flags are Strings, not booleans, so a field that was never set holds null rather
     * than false. Tests should call equals on a constant value rather than on the field, so a null
     * flag yields false instead of a NullPointerException.
     */
    public String is_acknowledgement_page;
    public String is_allow_edit_image;
    public String is_api_input_required;
    public String is_api_trigger;
    public String is_audio_input;
    public String is_bar_code;
    public String is_bind_aadhaar;
    public String is_mask_input;
    public String is_order_package_key;
    public String is_read_only;
    public String is_regular_expression;
    public String is_required;
    public String is_visible;
    public String label_name;
    public String mask;
    public String max_length;
    /**
     * The capital S in the name also appears in getMedia_Settings and setMedia_Settings, so the
     * three names must change together.
     */
    public MediaSettings media_Settings;
    public String min_length;
    /**
     * The field's selectable choices, held as MastersSelectionOptions objects in the order they
     * were stored. The RealmList keeps that order.
     */
    public RealmList<MastersSelectionOptions> options;
    public String order_field_type;
    public String output_subtype;
    public String payment_field;
    /**
     * A list, not a single object, so one form field can carry several FormStructureQRCodeSettings
     * entries.
     */
    public RealmList<FormStructureQRCodeSettings> qr_code;
    public String rating_number;
    /**
     * Kept as raw text. If a caller compiles it with java.util.regex.Pattern, an invalid pattern
     * throws PatternSyntaxException, and the value is null when never set.
     */
    public String regular_expression;
    public String regular_expression_placeholder;
    public String remaining_states_as;
    /**
     * score_empty and score_filled are both text, so any arithmetic on them needs parsing first.
     */
    public String score_empty;
    public String score_filled;
    public String source;
    /**
     * This list of RealmString entries is separate from collection_state. The two are never
     * synchronised here.
     */
    public RealmList<RealmString> state;
    public String step_size;
    /**
     * This is one FormFieldsSubTypes object rather than a list, so all sub-field settings for this
     * field hang off a single link.
     */
    public FormFieldsSubTypes sub_fields;
    public String sub_label;
    public String sub_type;


    /**
     * Every getter from here down returns the field reference itself, with no default and no copy.
     * A list obtained from one of the RealmList getters is the same object this entity holds.
     */
    public String getAadhaar_by() {
        return aadhaar_by;
    }

    public String getAadhaar_interface_code() {
        return aadhaar_interface_code;
    }

    public String getAadhaar_response_field() {
        return aadhaar_response_field;
    }

    public String getAadhaar_type() {
        return aadhaar_type;
    }

    public String getAadhaar_unq_id() {
        return aadhaar_unq_id;
    }

    public String getAc_allow_add_missing_data() {
        return ac_allow_add_missing_data;
    }

    public String getAc_collection() {
        return ac_collection;
    }

    public String getAc_collection_item() {
        return ac_collection_item;
    }

    public String getAc_interface_group() {
        return ac_interface_group;
    }

    public String getAc_interface_order() {
        return ac_interface_order;
    }

    public String getAc_parent_field() {
        return ac_parent_field;
    }

    public String getAccess() {
        return access;
    }

    public String getAcknowledgement_page_text() {
        return acknowledgement_page_text;
    }

    public String getAcknowledgement_page_url() {
        return acknowledgement_page_url;
    }

    public String getAcknowledgement_text() {
        return acknowledgement_text;
    }

    public String getAcknowledgement_type() {
        return acknowledgement_type;
    }

    public String getApi() {
        return api;
    }

    public String getApi_communication() {
        return api_communication;
    }

    public String getApi_communication_field() {
        return api_communication_field;
    }

    public String getApi_event() {
        return api_event;
    }

    public String getApi_key() {
        return api_key;
    }

    public String getApi_output_type() {
        return api_output_type;
    }

    public String getApi_type() {
        return api_type;
    }

    public String getApi_usage_type() {
        return api_usage_type;
    }

    public FormArithmeticData getArithmetic() {
        return arithmetic;
    }

    public String getCategory() {
        return category;
    }

    /**
     * Despite the spelling, this reads the collection field, the same value realmGet$collection
     * returns.
     */
    public String getColection() {
        return collection;
    }

    /**
     * Reads collection_item, matching the spelling of setColection_item.
     */
    public String getColection_item() {
        return collection_item;
    }

    /**
     * Returns null on an instance whose list was never assigned. Callers that loop over the result
     * need a null check.
     */
    public RealmList<RealmString> getCollection_state() {
        return collection_state;
    }

    public String getCollection_used_for() {
        return collection_used_for;
    }

    public String getColumn_name() {
        return column_name;
    }

    public String getDate_format() {
        return date_format;
    }

    public String getDecimal_point() {
        return decimal_point;
    }

    public String getDefault_type() {
        return default_type;
    }

    public String getDefault_value() {
        return default_value;
    }

    /**
     * Returns the stored Dependent list directly, so adding or removing entries through it alters
     * this entity's own list.
     */
    public RealmList<Dependent> getDependency() {
        return dependency;
    }

    public RealmList<RealmString> getFile_types() {
        return file_types;
    }

    public String getInfo() {
        return info;
    }

    public String getInterface_id() {
        return interface_id;
    }

    public String getIs_acknowledgement_page() {
        return is_acknowledgement_page;
    }

    public String getIs_allow_edit_image() {
        return is_allow_edit_image;
    }

    public String getIs_api_input_required() {
        return is_api_input_required;
    }

    public String getIs_api_trigger() {
        return is_api_trigger;
    }

    public String getIs_audio_input() {
        return is_audio_input;
    }

    public String getIs_bar_code() {
        return is_bar_code;
    }

    public String getIs_bind_aadhaar() {
        return is_bind_aadhaar;
    }

    public String getIs_mask_input() {
        return is_mask_input;
    }

    public String getIs_order_package_key() {
        return is_order_package_key;
    }

    public String getIs_read_only() {
        return is_read_only;
    }

    public String getIs_regular_expression() {
        return is_regular_expression;
    }

    public String getIs_required() {
        return is_required;
    }

    public String getIs_visible() {
        return is_visible;
    }

    public String getLabel_name() {
        return label_name;
    }

    public String getMask() {
        return mask;
    }

    public String getMax_length() {
        return max_length;
    }

    public MediaSettings getMedia_Settings() {
        return media_Settings;
    }

    public String getMin_length() {
        return min_length;
    }

    /**
     * Like the other list getters, this hands back the live list and may return null before
     * setOptions is called.
     */
    public RealmList<MastersSelectionOptions> getOptions() {
        return options;
    }

    public String getOrder_field_type() {
        return order_field_type;
    }

    public String getOutput_subtype() {
        return output_subtype;
    }

    public String getPayment_field() {
        return payment_field;
    }

    public RealmList<FormStructureQRCodeSettings> getQr_code() {
        return qr_code;
    }

    public String getRating_number() {
        return rating_number;
    }

    public String getRegular_expression() {
        return regular_expression;
    }

    public String getRegular_expression_placeholder() {
        return regular_expression_placeholder;
    }

    public String getRemaining_states_as() {
        return remaining_states_as;
    }

    public String getScore_empty() {
        return score_empty;
    }

    public String getScore_filled() {
        return score_filled;
    }

    public String getSource() {
        return source;
    }

    public RealmList<RealmString> getState() {
        return state;
    }

    public String getStep_size() {
        return step_size;
    }

    public FormFieldsSubTypes getSub_fields() {
        return sub_fields;
    }

    public String getSub_label() {
        return sub_label;
    }

    public String getSub_type() {
        return sub_type;
    }

    /**
     * Every setter from here down stores its argument as given. Null is accepted and clears the
     * value, and there is no trimming, range check or format check, so "abc" for max_length is
     * stored as readily as "10".
     */
    public void setAadhaar_by(String aadhaar_by) {
        this.aadhaar_by = aadhaar_by;
    }

    public void setAadhaar_interface_code(String aadhaar_interface_code) {
        this.aadhaar_interface_code = aadhaar_interface_code;
    }

    public void setAadhaar_response_field(String aadhaar_response_field) {
        this.aadhaar_response_field = aadhaar_response_field;
    }

    public void setAadhaar_type(String aadhaar_type) {
        this.aadhaar_type = aadhaar_type;
    }

    public void setAadhaar_unq_id(String aadhaar_unq_id) {
        this.aadhaar_unq_id = aadhaar_unq_id;
    }

    public void setAc_allow_add_missing_data(String ac_allow_add_missing_data) {
        this.ac_allow_add_missing_data = ac_allow_add_missing_data;
    }

    public void setAc_collection(String ac_collection) {
        this.ac_collection = ac_collection;
    }

    public void setAc_collection_item(String ac_collection_item) {
        this.ac_collection_item = ac_collection_item;
    }

    public void setAc_interface_group(String ac_interface_group) {
        this.ac_interface_group = ac_interface_group;
    }

    public void setAc_interface_order(String ac_interface_order) {
        this.ac_interface_order = ac_interface_order;
    }

    public void setAc_parent_field(String ac_parent_field) {
        this.ac_parent_field = ac_parent_field;
    }

    public void setAccess(String access) {
        this.access = access;
    }

    public void setAcknowledgement_page_text(String acknowledgement_page_text) {
        this.acknowledgement_page_text = acknowledgement_page_text;
    }

    public void setAcknowledgement_page_url(String acknowledgement_page_url) {
        this.acknowledgement_page_url = acknowledgement_page_url;
    }

    public void setAcknowledgement_text(String acknowledgement_text) {
        this.acknowledgement_text = acknowledgement_text;
    }

    public void setAcknowledgement_type(String acknowledgement_type) {
        this.acknowledgement_type = acknowledgement_type;
    }

    public void setApi(String api) {
        this.api = api;
    }

    public void setApi_communication(String api_communication) {
        this.api_communication = api_communication;
    }

    public void setApi_communication_field(String api_communication_field) {
        this.api_communication_field = api_communication_field;
    }

    public void setApi_event(String api_event) {
        this.api_event = api_event;
    }

    /**
     * Stores the key string unchanged, with no masking or transformation.
     */
    public void setApi_key(String api_key) {
        this.api_key = api_key;
    }

    public void setApi_output_type(String api_output_type) {
        this.api_output_type = api_output_type;
    }

    public void setApi_type(String api_type) {
        this.api_type = api_type;
    }

    public void setApi_usage_type(String api_usage_type) {
        this.api_usage_type = api_usage_type;
    }

    /**
     * Replaces the whole linked arithmetic object. Passing null drops the link, but this method
     * does not delete the old object from anywhere.
     */
    public void setArithmetic(FormArithmeticData arithmetic) {
        this.arithmetic = arithmetic;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * The parameter named colection is written to the collection field, the same field that
     * getColection and realmGet$collection read.
     */
    public void setColection(String colection) {
        this.collection = colection;
    }

    public void setColection_item(String colection_item) {
        this.collection_item = colection_item;
    }

    /**
     * Swaps in the given list reference, replacing the previous list instead of merging, so
     * entries held only by the old list are no longer reachable through this entity.
     */
    public void setCollection_state(RealmList<RealmString> collection_state) {
        this.collection_state = collection_state;
    }

    public void setCollection_used_for(String collection_used_for) {
        this.collection_used_for = collection_used_for;
    }

    public void setColumn_name(String column_name) {
        this.column_name = column_name;
    }

    public void setDate_format(String date_format) {
        this.date_format = date_format;
    }

    public void setDecimal_point(String decimal_point) {
        this.decimal_point = decimal_point;
    }

    public void setDefault_type(String default_type) {
        this.default_type = default_type;
    }

    public void setDefault_value(String default_value) {
        this.default_value = default_value;
    }

    /**
     * Same replacement rule as setCollection_state: the earlier Dependent list is dropped from
     * this entity rather than combined with the new one.
     */
    public void setDependency(RealmList<Dependent> dependency) {
        this.dependency = dependency;
    }

    public void setFile_types(RealmList<RealmString> file_types) {
        this.file_types = file_types;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setInterface_id(String interface_id) {
        this.interface_id = interface_id;
    }

    public void setIs_acknowledgement_page(String is_acknowledgement_page) {
        this.is_acknowledgement_page = is_acknowledgement_page;
    }

    public void setIs_allow_edit_image(String is_allow_edit_image) {
        this.is_allow_edit_image = is_allow_edit_image;
    }

    public void setIs_api_input_required(String is_api_input_required) {
        this.is_api_input_required = is_api_input_required;
    }

    public void setIs_api_trigger(String is_api_trigger) {
        this.is_api_trigger = is_api_trigger;
    }

    public void setIs_audio_input(String is_audio_input) {
        this.is_audio_input = is_audio_input;
    }

    public void setIs_bar_code(String is_bar_code) {
        this.is_bar_code = is_bar_code;
    }

    public void setIs_bind_aadhaar(String is_bind_aadhaar) {
        this.is_bind_aadhaar = is_bind_aadhaar;
    }

    public void setIs_mask_input(String is_mask_input) {
        this.is_mask_input = is_mask_input;
    }

    public void setIs_order_package_key(String is_order_package_key) {
        this.is_order_package_key = is_order_package_key;
    }

    public void setIs_read_only(String is_read_only) {
        this.is_read_only = is_read_only;
    }

    public void setIs_regular_expression(String is_regular_expression) {
        this.is_regular_expression = is_regular_expression;
    }

    public void setIs_required(String is_required) {
        this.is_required = is_required;
    }

    public void setIs_visible(String is_visible) {
        this.is_visible = is_visible;
    }

    public void setLabel_name(String label_name) {
        this.label_name = label_name;
    }

    public void setMask(String mask) {
        this.mask = mask;
    }

    /**
     * Any string is stored, including one smaller than min_length. The ordering between the two
     * limits is left to whoever reads them.
     */
    public void setMax_length(String max_length) {
        this.max_length = max_length;
    }

    public void setMedia_Settings(MediaSettings media_Settings) {
        this.media_Settings = media_Settings;
    }

    public void setMin_length(String min_length) {
        this.min_length = min_length;
    }

    /**
     * Replaces the option list wholesale. The order of the list passed in becomes the stored
     * order.
     */
    public void setOptions(RealmList<MastersSelectionOptions> options) {
        this.options = options;
    }

    public void setOrder_field_type(String order_field_type) {
        this.order_field_type = order_field_type;
    }

    public void setOutput_subtype(String output_subtype) {
        this.output_subtype = output_subtype;
    }

    public void setPayment_field(String payment_field) {
        this.payment_field = payment_field;
    }

    public void setQr_code(RealmList<FormStructureQRCodeSettings> qr_code) {
        this.qr_code = qr_code;
    }

    public void setRating_number(String rating_number) {
        this.rating_number = rating_number;
    }

    public void setRegular_expression(String regular_expression) {
        this.regular_expression = regular_expression;
    }

    public void setRegular_expression_placeholder(String regular_expression_placeholder) {
        this.regular_expression_placeholder = regular_expression_placeholder;
    }

    public void setRemaining_states_as(String remaining_states_as) {
        this.remaining_states_as = remaining_states_as;
    }

    public void setScore_empty(String score_empty) {
        this.score_empty = score_empty;
    }

    public void setScore_filled(String score_filled) {
        this.score_filled = score_filled;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Replaces the state list. collection_state is left untouched, so the two lists can diverge.
     */
    public void setState(RealmList<RealmString> state) {
        this.state = state;
    }

    public void setStep_size(String step_size) {
        this.step_size = step_size;
    }

    /**
     * Assigns the single sub-field link. Null is allowed and leaves the field without sub-field
     * settings.
     */
    public void setSub_fields(FormFieldsSubTypes sub_fields) {
        this.sub_fields = sub_fields;
    }

    public void setSub_label(String sub_label) {
        this.sub_label = sub_label;
    }

    public void setSub_type(String sub_type) {
        this.sub_type = sub_type;
    }

    /**
     * Returns label_name, the same value getLabel_name gives.
     */
    public String realmGet$label_name() {
        return label_name;
    }

    /**
     * Returns is_visible as stored, the same value getIs_visible gives, with the same null caveat
     * as the other flags.
     */
    public String realmGet$is_visible() {
        return is_visible;
    }

    /**
     * Returns collection, so this, getColection and the public field all reach one value.
     */
    public String realmGet$collection() {
        return collection;
    }
}
