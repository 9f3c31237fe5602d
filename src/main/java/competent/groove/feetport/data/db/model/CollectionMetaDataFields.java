/*
 * Holds the settings for one form field as a record that Realm can store. The record covers names
 * and labels, type and sub-type, visibility and input rules, dependency and option lists, API and
 * acknowledgement settings, and nested sub-field, media and arithmetic objects. Every public getX
 * and setX method delegates to a matching realmGet$X or realmSet$X method. In this class those
 * methods simply read or write the same-named field, so for an instance made with new, the fields
 * are the only store. No parsing, validation or defaulting happens anywhere here, and flags,
 * lengths and counts are all kept as raw Strings.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.competent_groove_feetport_data_db_model_CollectionMetaDataFieldsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Extends RealmObject so that Realm can store it, and implements the proxy interface named after
 * this class. The realmGet$ and realmSet$ methods further down are the only methods that touch the
 * fields. They are therefore the single point where storage access happens for every getter and
 * setter.
 */
public class CollectionMetaDataFields extends RealmObject
        implements competent_groove_feetport_data_db_model_CollectionMetaDataFieldsRealmProxyInterface {
    /**
     * This field is private, as are label_name, category, sub_type, type, is_visible, icon,
     * interface_id, priority and isPriority, so outside code reaches these ten only through their
     * getters and setters. All other fields are public and can also be read or assigned directly.
     */
    private String column_name;

    private String label_name;

    /**
     * Public fields such as this one can be read or assigned directly. Doing so skips the getter
     * and setter path, so any subclass override of realmGet$info or realmSet$info is not
     * consulted. Prefer getInfo and setInfo whenever the instance may be a RealmObjectProxy.
     */
    public String info;

    public String output_subtype;

    private String category;

    private String sub_type;

    private String type;

    /**
     * Starts as null, not as an empty list, because no initializer is given. A freshly constructed
     * object returns null from getDependency until setDependency is called, so callers that
     * iterate must check for null first. The same holds for options, collection_state, state,
     * file_types and qr_code.
     */
    public RealmList<Dependent> dependency;

    /**
     * Stored as a String rather than a boolean, as are is_required, is_read_only and the other is_
     * flags. Nothing in this class parses or normalizes the text, so callers decide which text
     * counts as true, and a null value passes through unchanged.
     */
    private String is_visible;

    private String icon;

    public String source;

    public String default_type;

    public String default_value;

    /**
     * Both mask and is_mask_input are plain text. This class never applies the mask to any input
     * or checks that the flag and the mask agree, so a mask can be stored while the flag is null
     * or empty.
     */
    public String mask;

    public String is_mask_input;

    /**
     * Numeric-looking settings such as this one, max_length, min_length, step_size and
     * rating_number are plain Strings here. Converting them to numbers, and handling null, empty
     * or non-numeric text, is left to the code that reads them.
     */
    public String decimal_point;

    public RealmList<MastersSelectionOptions> options;

    public RealmList<RealmString> collection_state;

    public String api_communication;
    public String api_communication_field;

    public String remaining_states_as;

    public RealmList<RealmString> state;

    public RealmList<RealmString> file_types;
    /**
     * Note the capital S, which is carried into getMedia_Settings, setMedia_Settings and the
     * realmGet$ and realmSet$ pair. A case-sensitive search for media_settings in lower case will
     * not find any of them.
     */
    public MediaSettings media_Settings;

    /**
     * The pattern is kept only as text. This class never compiles or tests it, so an invalid
     * expression is stored as given, and any failure appears only where the pattern is used.
     * Nothing here ties is_regular_expression to whether regular_expression is set.
     */
    public String is_regular_expression;

    public String regular_expression;

    public String regular_expression_placeholder;

    /**
     * No relation between min_length and max_length is enforced. A minimum of "10" with a maximum
     * of "5", or text that is not a number, is stored exactly as given.
     */
    public String max_length;
    public String min_length;
    public String is_audio_input;

    public String rating_number;
    public String access;

    public String api;

    public String step_size;
    public String api_event;

    private String interface_id;
    public String aadhaar_by;

    public String ac_allow_add_missing_data;

    public String aadhaar_interface_code;

    public String ac_collection;

    public String ac_collection_item;
    public String ac_interface_group;
    public String ac_interface_order;
    public String ac_parent_field;
    public RealmList<FormStructureQRCodeSettings> qr_code;

    public String aadhaar_type;

    public String aadhaar_response_field;

    public String aadhaar_unq_id;

    /**
     * The scores are Strings like the other numeric settings. Nothing here ensures that
     * score_filled differs from score_empty or that either value is a number.
     */
    public String score_empty;

    public String score_filled;

    public String collection_used_for;
    public String api_usage_type;
    public String api_output_type;
    public String api_key;
    public String api_type;
    public String date_format;
    public String acknowledgement_text;
    public String acknowledgement_type;
    public String acknowledgement_page_url;
    public String acknowledgement_page_text;
    /**
     * Holds a single object reference rather than a list. Like sub_fields and media_Settings, it
     * is null until set. The setter stores the caller's own object, so later changes to that
     * object show through this field on an instance made with new.
     */
    public FormArithmeticData arithmetic;
    public String is_allow_edit_image;
    public String is_order_package_key;
    public String order_field_type;
    public String is_api_trigger;
    public String is_api_input_required;
    public String is_read_only;
    public String is_required;
    public String is_bar_code;
    /**
     * Independent of isPriority below. Each has its own field and accessor pair, and setting one
     * leaves the other unchanged.
     */
    private String priority;
    public String payment_field;
    public String is_bind_aadhaar;

    public String is_acknowledgement_page;
    public String sub_label;
    /**
     * A single nested object, not a list. It is null until setSub_fields is called, so callers
     * must check before reading its members.
     */
    public FormFieldsSubTypes sub_fields;
    public String collection_item;
    public String collection;
    private String isPriority;

    /**
     * Each public getter returns whatever its realmGet$ method returns instead of reading the
     * field itself. A subclass that overrides a realmGet$ method therefore changes what the getter
     * yields. In this class the value comes straight from the field, with no copy and no default,
     * so anything never set comes back as null.
     */
    public String getAadhaar_by() {
        return realmGet$aadhaar_by();
    }

    public String getAadhaar_interface_code() {
        return realmGet$aadhaar_interface_code();
    }

    public String getAadhaar_response_field() {
        return realmGet$aadhaar_response_field();
    }

    public String getAadhaar_type() {
        return realmGet$aadhaar_type();
    }

    public String getAadhaar_unq_id() {
        return realmGet$aadhaar_unq_id();
    }

    public String getAc_allow_add_missing_data() {
        return realmGet$ac_allow_add_missing_data();
    }

    public String getAc_collection() {
        return realmGet$ac_collection();
    }

    public String getAc_collection_item() {
        return realmGet$ac_collection_item();
    }

    public String getAc_interface_group() {
        return realmGet$ac_interface_group();
    }

    public String getAc_interface_order() {
        return realmGet$ac_interface_order();
    }

    public String getAc_parent_field() {
        return realmGet$ac_parent_field();
    }

    public String getAccess() {
        return realmGet$access();
    }

    public String getAcknowledgement_page_text() {
        return realmGet$acknowledgement_page_text();
    }

    public String getAcknowledgement_page_url() {
        return realmGet$acknowledgement_page_url();
    }

    public String getAcknowledgement_text() {
        return realmGet$acknowledgement_text();
    }

    public String getAcknowledgement_type() {
        return realmGet$acknowledgement_type();
    }

    public String getApi() {
        return realmGet$api();
    }

    public String getApi_communication() {
        return realmGet$api_communication();
    }

    public String getApi_communication_field() {
        return realmGet$api_communication_field();
    }

    public String getApi_event() {
        return realmGet$api_event();
    }

    public String getApi_key() {
        return realmGet$api_key();
    }

    public String getApi_output_type() {
        return realmGet$api_output_type();
    }

    public String getApi_type() {
        return realmGet$api_type();
    }

    public String getApi_usage_type() {
        return realmGet$api_usage_type();
    }

    /**
     * Returns the stored object reference, not a copy. Changing the returned object changes the
     * one this record holds.
     */
    public FormArithmeticData getArithmetic() {
        return realmGet$arithmetic();
    }

    public String getCategory() {
        return realmGet$category();
    }

    public String getCollection() {
        return realmGet$collection();
    }

    public String getCollection_item() {
        return realmGet$collection_item();
    }

    /**
     * Typed as RealmList<RealmString> although realmGet$collection_state returns a raw RealmList.
     * That conversion is unchecked, so the element type holds only if every list stored through
     * realmSet$collection_state really held RealmString items.
     */
    public RealmList<RealmString> getCollection_state() {
        return realmGet$collection_state();
    }

    public String getCollection_used_for() {
        return realmGet$collection_used_for();
    }

    public String getColumn_name() {
        return realmGet$column_name();
    }

    public String getDate_format() {
        return realmGet$date_format();
    }

    public String getDecimal_point() {
        return realmGet$decimal_point();
    }

    public String getDefault_type() {
        return realmGet$default_type();
    }

    public String getDefault_value() {
        return realmGet$default_value();
    }

    /**
     * Returns null, not an empty list, for a record whose dependency was never set. The same
     * RealmList<Dependent> unchecked conversion applies as for getCollection_state.
     */
    public RealmList<Dependent> getDependency() {
        return realmGet$dependency();
    }

    public RealmList<RealmString> getFile_types() {
        return realmGet$file_types();
    }

    public String getIcon() {
        return realmGet$icon();
    }

    public String getInfo() {
        return realmGet$info();
    }

    public String getInterface_id() {
        return realmGet$interface_id();
    }

    /**
     * Reads isPriority, not priority. The two values are stored apart, so use getPriority for the
     * other one.
     */
    public String getIsPriority() {
        return realmGet$isPriority();
    }

    public String getIs_acknowledgement_page() {
        return realmGet$is_acknowledgement_page();
    }

    public String getIs_allow_edit_image() {
        return realmGet$is_allow_edit_image();
    }

    public String getIs_api_input_required() {
        return realmGet$is_api_input_required();
    }

    public String getIs_api_trigger() {
        return realmGet$is_api_trigger();
    }

    public String getIs_audio_input() {
        return realmGet$is_audio_input();
    }

    public String getIs_bar_code() {
        return realmGet$is_bar_code();
    }

    public String getIs_bind_aadhaar() {
        return realmGet$is_bind_aadhaar();
    }

    public String getIs_mask_input() {
        return realmGet$is_mask_input();
    }

    public String getIs_order_package_key() {
        return realmGet$is_order_package_key();
    }

    public String getIs_read_only() {
        return realmGet$is_read_only();
    }

    public String getIs_regular_expression() {
        return realmGet$is_regular_expression();
    }

    public String getIs_required() {
        return realmGet$is_required();
    }

    public String getIs_visible() {
        return realmGet$is_visible();
    }

    public String getLabel_name() {
        return realmGet$label_name();
    }

    public String getMask() {
        return realmGet$mask();
    }

    public String getMax_length() {
        return realmGet$max_length();
    }

    public MediaSettings getMedia_Settings() {
        return realmGet$media_Settings();
    }

    public String getMin_length() {
        return realmGet$min_length();
    }

    /**
     * Returns the very list this object holds. Adding to or removing from the result changes this
     * record's options, so copy the list first if a separate one is needed.
     */
    public RealmList<MastersSelectionOptions> getOptions() {
        return realmGet$options();
    }

    public String getOrder_field_type() {
        return realmGet$order_field_type();
    }

    public String getOutput_subtype() {
        return realmGet$output_subtype();
    }

    public String getPayment_field() {
        return realmGet$payment_field();
    }

    /**
     * Reads priority only. A record can carry a value here while isPriority is null, or the other
     * way round.
     */
    public String getPriority() {
        return realmGet$priority();
    }

    public RealmList<FormStructureQRCodeSettings> getQr_code() {
        return realmGet$qr_code();
    }

    public String getRating_number() {
        return realmGet$rating_number();
    }

    public String getRegular_expression() {
        return realmGet$regular_expression();
    }

    public String getRegular_expression_placeholder() {
        return realmGet$regular_expression_placeholder();
    }

    public String getRemaining_states_as() {
        return realmGet$remaining_states_as();
    }

    public String getScore_empty() {
        return realmGet$score_empty();
    }

    public String getScore_filled() {
        return realmGet$score_filled();
    }

    public String getSource() {
        return realmGet$source();
    }

    public RealmList<RealmString> getState() {
        return realmGet$state();
    }

    public String getStep_size() {
        return realmGet$step_size();
    }

    public FormFieldsSubTypes getSub_fields() {
        return realmGet$sub_fields();
    }

    public String getSub_label() {
        return realmGet$sub_label();
    }

    public String getSub_type() {
        return realmGet$sub_type();
    }

    public String getType() {
        return realmGet$type();
    }

    /**
     * Each setter forwards to its realmSet$ counterpart, which assigns the argument as it is. No
     * null check, trimming or validation happens. Passing null clears the value, and passing an
     * empty string stores an empty string, which the matching getter then returns rather than
     * null.
     */
    public void setAadhaar_by(String aadhaar_by) {
        realmSet$aadhaar_by(aadhaar_by);
    }

    public void setAadhaar_interface_code(String aadhaar_interface_code) {
        realmSet$aadhaar_interface_code(aadhaar_interface_code);
    }

    public void setAadhaar_response_field(String aadhaar_response_field) {
        realmSet$aadhaar_response_field(aadhaar_response_field);
    }

    public void setAadhaar_type(String aadhaar_type) {
        realmSet$aadhaar_type(aadhaar_type);
    }

    public void setAadhaar_unq_id(String aadhaar_unq_id) {
        realmSet$aadhaar_unq_id(aadhaar_unq_id);
    }

    public void setAc_allow_add_missing_data(String ac_allow_add_missing_data) {
        realmSet$ac_allow_add_missing_data(ac_allow_add_missing_data);
    }

    public void setAc_collection(String ac_collection) {
        realmSet$ac_collection(ac_collection);
    }

    public void setAc_collection_item(String ac_collection_item) {
        realmSet$ac_collection_item(ac_collection_item);
    }

    public void setAc_interface_group(String ac_interface_group) {
        realmSet$ac_interface_group(ac_interface_group);
    }

    public void setAc_interface_order(String ac_interface_order) {
        realmSet$ac_interface_order(ac_interface_order);
    }

    public void setAc_parent_field(String ac_parent_field) {
        realmSet$ac_parent_field(ac_parent_field);
    }

    public void setAccess(String access) {
        realmSet$access(access);
    }

    public void setAcknowledgement_page_text(String acknowledgement_page_text) {
        realmSet$acknowledgement_page_text(acknowledgement_page_text);
    }

    public void setAcknowledgement_page_url(String acknowledgement_page_url) {
        realmSet$acknowledgement_page_url(acknowledgement_page_url);
    }

    public void setAcknowledgement_text(String acknowledgement_text) {
        realmSet$acknowledgement_text(acknowledgement_text);
    }

    public void setAcknowledgement_type(String acknowledgement_type) {
        realmSet$acknowledgement_type(acknowledgement_type);
    }

    public void setApi(String api) {
        realmSet$api(api);
    }

    public void setApi_communication(String api_communication) {
        realmSet$api_communication(api_communication);
    }

    public void setApi_communication_field(String api_communication_field) {
        realmSet$api_communication_field(api_communication_field);
    }

    public void setApi_event(String api_event) {
        realmSet$api_event(api_event);
    }

    public void setApi_key(String api_key) {
        realmSet$api_key(api_key);
    }

    public void setApi_output_type(String api_output_type) {
        realmSet$api_output_type(api_output_type);
    }

    public void setApi_type(String api_type) {
        realmSet$api_type(api_type);
    }

    public void setApi_usage_type(String api_usage_type) {
        realmSet$api_usage_type(api_usage_type);
    }

    /**
     * Stores the caller's object reference, so later changes made through that reference are
     * visible here. Passing null removes the nested arithmetic data.
     */
    public void setArithmetic(FormArithmeticData arithmetic) {
        realmSet$arithmetic(arithmetic);
    }

    public void setCategory(String category) {
        realmSet$category(category);
    }

    public void setCollection(String collection) {
        realmSet$collection(collection);
    }

    public void setCollection_item(String collection_item) {
        realmSet$collection_item(collection_item);
    }

    /**
     * Stores the given list reference itself, not a copy. A list that the caller later changes
     * stays shared with this object. Passing null makes getCollection_state return null again.
     */
    public void setCollection_state(RealmList<RealmString> collection_state) {
        realmSet$collection_state(collection_state);
    }

    public void setCollection_used_for(String collection_used_for) {
        realmSet$collection_used_for(collection_used_for);
    }

    public void setColumn_name(String column_name) {
        realmSet$column_name(column_name);
    }

    public void setDate_format(String date_format) {
        realmSet$date_format(date_format);
    }

    public void setDecimal_point(String decimal_point) {
        realmSet$decimal_point(decimal_point);
    }

    public void setDefault_type(String default_type) {
        realmSet$default_type(default_type);
    }

    public void setDefault_value(String default_value) {
        realmSet$default_value(default_value);
    }

    /**
     * The list must hold Dependent items. It is passed on to realmSet$dependency, which takes a
     * raw RealmList and checks nothing.
     */
    public void setDependency(RealmList<Dependent> dependency) {
        realmSet$dependency(dependency);
    }

    public void setFile_types(RealmList<RealmString> file_types) {
        realmSet$file_types(file_types);
    }

    public void setIcon(String icon) {
        realmSet$icon(icon);
    }

    public void setInfo(String info) {
        realmSet$info(info);
    }

    public void setInterface_id(String interface_id) {
        realmSet$interface_id(interface_id);
    }

    /**
     * Writes isPriority only. Calling setIsPriority("x") leaves getPriority returning whatever it
     * returned before.
     */
    public void setIsPriority(String isPriority) {
        realmSet$isPriority(isPriority);
    }

    public void setIs_acknowledgement_page(String is_acknowledgement_page) {
        realmSet$is_acknowledgement_page(is_acknowledgement_page);
    }

    public void setIs_allow_edit_image(String is_allow_edit_image) {
        realmSet$is_allow_edit_image(is_allow_edit_image);
    }

    public void setIs_api_input_required(String is_api_input_required) {
        realmSet$is_api_input_required(is_api_input_required);
    }

    public void setIs_api_trigger(String is_api_trigger) {
        realmSet$is_api_trigger(is_api_trigger);
    }

    public void setIs_audio_input(String is_audio_input) {
        realmSet$is_audio_input(is_audio_input);
    }

    public void setIs_bar_code(String is_bar_code) {
        realmSet$is_bar_code(is_bar_code);
    }

    public void setIs_bind_aadhaar(String is_bind_aadhaar) {
        realmSet$is_bind_aadhaar(is_bind_aadhaar);
    }

    public void setIs_mask_input(String is_mask_input) {
        realmSet$is_mask_input(is_mask_input);
    }

    public void setIs_order_package_key(String is_order_package_key) {
        realmSet$is_order_package_key(is_order_package_key);
    }

    public void setIs_read_only(String is_read_only) {
        realmSet$is_read_only(is_read_only);
    }

    public void setIs_regular_expression(String is_regular_expression) {
        realmSet$is_regular_expression(is_regular_expression);
    }

    public void setIs_required(String is_required) {
        realmSet$is_required(is_required);
    }

    public void setIs_visible(String is_visible) {
        realmSet$is_visible(is_visible);
    }

    public void setLabel_name(String label_name) {
        realmSet$label_name(label_name);
    }

    public void setMask(String mask) {
        realmSet$mask(mask);
    }

    public void setMax_length(String max_length) {
        realmSet$max_length(max_length);
    }

    /**
     * Keeps the caller's MediaSettings reference. Passing null clears it, after which
     * getMedia_Settings returns null.
     */
    public void setMedia_Settings(MediaSettings media_Settings) {
        realmSet$media_Settings(media_Settings);
    }

    public void setMin_length(String min_length) {
        realmSet$min_length(min_length);
    }

    public void setOptions(RealmList<MastersSelectionOptions> options) {
        realmSet$options(options);
    }

    public void setOrder_field_type(String order_field_type) {
        realmSet$order_field_type(order_field_type);
    }

    public void setOutput_subtype(String output_subtype) {
        realmSet$output_subtype(output_subtype);
    }

    public void setPayment_field(String payment_field) {
        realmSet$payment_field(payment_field);
    }

    public void setPriority(String priority) {
        realmSet$priority(priority);
    }

    /**
     * Stores the caller's list reference for qr_code. Its items should be
     * FormStructureQRCodeSettings, because getQr_code presents the list with that element type.
     */
    public void setQr_code(RealmList<FormStructureQRCodeSettings> qr_code) {
        realmSet$qr_code(qr_code);
    }

    public void setRating_number(String rating_number) {
        realmSet$rating_number(rating_number);
    }

    public void setRegular_expression(String regular_expression) {
        realmSet$regular_expression(regular_expression);
    }

    public void setRegular_expression_placeholder(String regular_expression_placeholder) {
        realmSet$regular_expression_placeholder(regular_expression_placeholder);
    }

    public void setRemaining_states_as(String remaining_states_as) {
        realmSet$remaining_states_as(remaining_states_as);
    }

    public void setScore_empty(String score_empty) {
        realmSet$score_empty(score_empty);
    }

    public void setScore_filled(String score_filled) {
        realmSet$score_filled(score_filled);
    }

    public void setSource(String source) {
        realmSet$source(source);
    }

    public void setState(RealmList<RealmString> state) {
        realmSet$state(state);
    }

    public void setStep_size(String step_size) {
        realmSet$step_size(step_size);
    }

    public void setSub_fields(FormFieldsSubTypes sub_fields) {
        realmSet$sub_fields(sub_fields);
    }

    public void setSub_label(String sub_label) {
        realmSet$sub_label(sub_label);
    }

    public void setSub_type(String sub_type) {
        realmSet$sub_type(sub_type);
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    /**
     * The realmGet$ methods are the only reads of the fields along the accessor path, since every
     * getter above calls one of them. Overriding a realmGet$ method intercepts all reads made
     * through the matching getter. Here each one just returns its field.
     */
    public String realmGet$aadhaar_by() {
        return aadhaar_by;
    }

    public String realmGet$aadhaar_interface_code() {
        return aadhaar_interface_code;
    }

    public String realmGet$aadhaar_response_field() {
        return aadhaar_response_field;
    }

    public String realmGet$aadhaar_type() {
        return aadhaar_type;
    }

    public String realmGet$aadhaar_unq_id() {
        return aadhaar_unq_id;
    }

    public String realmGet$ac_allow_add_missing_data() {
        return ac_allow_add_missing_data;
    }

    public String realmGet$ac_collection() {
        return ac_collection;
    }

    public String realmGet$ac_collection_item() {
        return ac_collection_item;
    }

    public String realmGet$ac_interface_group() {
        return ac_interface_group;
    }

    public String realmGet$ac_interface_order() {
        return ac_interface_order;
    }

    public String realmGet$ac_parent_field() {
        return ac_parent_field;
    }

    public String realmGet$access() {
        return access;
    }

    public String realmGet$acknowledgement_page_text() {
        return acknowledgement_page_text;
    }

    public String realmGet$acknowledgement_page_url() {
        return acknowledgement_page_url;
    }

    public String realmGet$acknowledgement_text() {
        return acknowledgement_text;
    }

    public String realmGet$acknowledgement_type() {
        return acknowledgement_type;
    }

    public String realmGet$api() {
        return api;
    }

    public String realmGet$api_communication() {
        return api_communication;
    }

    public String realmGet$api_communication_field() {
        return api_communication_field;
    }

    public String realmGet$api_event() {
        return api_event;
    }

    public String realmGet$api_key() {
        return api_key;
    }

    public String realmGet$api_output_type() {
        return api_output_type;
    }

    public String realmGet$api_type() {
        return api_type;
    }

    public String realmGet$api_usage_type() {
        return api_usage_type;
    }

    public FormArithmeticData realmGet$arithmetic() {
        return arithmetic;
    }

    public String realmGet$category() {
        return category;
    }

    public String realmGet$collection() {
        return collection;
    }

    public String realmGet$collection_item() {
        return collection_item;
    }

    /**
     * Declared with a raw RealmList return type, as are the other list-valued realmGet$ methods.
     * The typed getters above rely on an unchecked conversion of this result.
     */
    public RealmList realmGet$collection_state() {
        return collection_state;
    }

    public String realmGet$collection_used_for() {
        return collection_used_for;
    }

    public String realmGet$column_name() {
        return column_name;
    }

    public String realmGet$date_format() {
        return date_format;
    }

    public String realmGet$decimal_point() {
        return decimal_point;
    }

    public String realmGet$default_type() {
        return default_type;
    }

    public String realmGet$default_value() {
        return default_value;
    }

    public RealmList realmGet$dependency() {
        return dependency;
    }

    public RealmList realmGet$file_types() {
        return file_types;
    }

    public String realmGet$icon() {
        return icon;
    }

    public String realmGet$info() {
        return info;
    }

    public String realmGet$interface_id() {
        return interface_id;
    }

    public String realmGet$isPriority() {
        return isPriority;
    }

    public String realmGet$is_acknowledgement_page() {
        return is_acknowledgement_page;
    }

    public String realmGet$is_allow_edit_image() {
        return is_allow_edit_image;
    }

    public String realmGet$is_api_input_required() {
        return is_api_input_required;
    }

    public String realmGet$is_api_trigger() {
        return is_api_trigger;
    }

    public String realmGet$is_audio_input() {
        return is_audio_input;
    }

    public String realmGet$is_bar_code() {
        return is_bar_code;
    }

    public String realmGet$is_bind_aadhaar() {
        return is_bind_aadhaar;
    }

    public String realmGet$is_mask_input() {
        return is_mask_input;
    }

    public String realmGet$is_order_package_key() {
        return is_order_package_key;
    }

    public String realmGet$is_read_only() {
        return is_read_only;
    }

    public String realmGet$is_regular_expression() {
        return is_regular_expression;
    }

    public String realmGet$is_required() {
        return is_required;
    }

    public String realmGet$is_visible() {
        return is_visible;
    }

    public String realmGet$label_name() {
        return label_name;
    }

    public String realmGet$mask() {
        return mask;
    }

    public String realmGet$max_length() {
        return max_length;
    }

    public MediaSettings realmGet$media_Settings() {
        return media_Settings;
    }

    public String realmGet$min_length() {
        return min_length;
    }

    public RealmList realmGet$options() {
        return options;
    }

    public String realmGet$order_field_type() {
        return order_field_type;
    }

    public String realmGet$output_subtype() {
        return output_subtype;
    }

    public String realmGet$payment_field() {
        return payment_field;
    }

    public String realmGet$priority() {
        return priority;
    }

    /**
     * Raw return type again. Code that calls this method directly gets an untyped list and must
     * cast its items to FormStructureQRCodeSettings itself.
     */
    public RealmList realmGet$qr_code() {
        return qr_code;
    }

    public String realmGet$rating_number() {
        return rating_number;
    }

    public String realmGet$regular_expression() {
        return regular_expression;
    }

    public String realmGet$regular_expression_placeholder() {
        return regular_expression_placeholder;
    }

    public String realmGet$remaining_states_as() {
        return remaining_states_as;
    }

    public String realmGet$score_empty() {
        return score_empty;
    }

    public String realmGet$score_filled() {
        return score_filled;
    }

    public String realmGet$source() {
        return source;
    }

    public RealmList realmGet$state() {
        return state;
    }

    public String realmGet$step_size() {
        return step_size;
    }

    public FormFieldsSubTypes realmGet$sub_fields() {
        return sub_fields;
    }

    public String realmGet$sub_label() {
        return sub_label;
    }

    public String realmGet$sub_type() {
        return sub_type;
    }

    public String realmGet$type() {
        return type;
    }

    /**
     * The realmSet$ methods are plain field assignments and the single write point behind every
     * setter. Overriding one redirects all writes made through the matching setX. Assignments to
     * the public fields bypass them.
     */
    public void realmSet$aadhaar_by(String aadhaar_by) {
        this.aadhaar_by = aadhaar_by;
    }

    public void realmSet$aadhaar_interface_code(String aadhaar_interface_code) {
        this.aadhaar_interface_code = aadhaar_interface_code;
    }

    public void realmSet$aadhaar_response_field(String aadhaar_response_field) {
        this.aadhaar_response_field = aadhaar_response_field;
    }

    public void realmSet$aadhaar_type(String aadhaar_type) {
        this.aadhaar_type = aadhaar_type;
    }

    public void realmSet$aadhaar_unq_id(String aadhaar_unq_id) {
        this.aadhaar_unq_id = aadhaar_unq_id;
    }

    public void realmSet$ac_allow_add_missing_data(String ac_allow_add_missing_data) {
        this.ac_allow_add_missing_data = ac_allow_add_missing_data;
    }

    public void realmSet$ac_collection(String ac_collection) {
        this.ac_collection = ac_collection;
    }

    public void realmSet$ac_collection_item(String ac_collection_item) {
        this.ac_collection_item = ac_collection_item;
    }

    public void realmSet$ac_interface_group(String ac_interface_group) {
        this.ac_interface_group = ac_interface_group;
    }

    public void realmSet$ac_interface_order(String ac_interface_order) {
        this.ac_interface_order = ac_interface_order;
    }

    public void realmSet$ac_parent_field(String ac_parent_field) {
        this.ac_parent_field = ac_parent_field;
    }

    public void realmSet$access(String access) {
        this.access = access;
    }

    public void realmSet$acknowledgement_page_text(String acknowledgement_page_text) {
        this.acknowledgement_page_text = acknowledgement_page_text;
    }

    public void realmSet$acknowledgement_page_url(String acknowledgement_page_url) {
        this.acknowledgement_page_url = acknowledgement_page_url;
    }

    public void realmSet$acknowledgement_text(String acknowledgement_text) {
        this.acknowledgement_text = acknowledgement_text;
    }

    public void realmSet$acknowledgement_type(String acknowledgement_type) {
        this.acknowledgement_type = acknowledgement_type;
    }

    public void realmSet$api(String api) {
        this.api = api;
    }

    public void realmSet$api_communication(String api_communication) {
        this.api_communication = api_communication;
    }

    public void realmSet$api_communication_field(String api_communication_field) {
        this.api_communication_field = api_communication_field;
    }

    public void realmSet$api_event(String api_event) {
        this.api_event = api_event;
    }

    public void realmSet$api_key(String api_key) {
        this.api_key = api_key;
    }

    public void realmSet$api_output_type(String api_output_type) {
        this.api_output_type = api_output_type;
    }

    public void realmSet$api_type(String api_type) {
        this.api_type = api_type;
    }

    public void realmSet$api_usage_type(String api_usage_type) {
        this.api_usage_type = api_usage_type;
    }

    /**
     * The parameter is named formArithmeticData rather than arithmetic, but it still writes the
     * arithmetic field read by getArithmetic.
     */
    public void realmSet$arithmetic(FormArithmeticData formArithmeticData) {
        this.arithmetic = formArithmeticData;
    }

    public void realmSet$category(String category) {
        this.category = category;
    }

    public void realmSet$collection(String collection) {
        this.collection = collection;
    }

    public void realmSet$collection_item(String collection_item) {
        this.collection_item = collection_item;
    }

    /**
     * Takes a raw RealmList, so the compiler accepts a list of any element type here. Callers must
     * pass RealmString items, or reading elements from the typed getCollection_state result fails
     * with a ClassCastException.
     */
    public void realmSet$collection_state(RealmList realmList) {
        this.collection_state = realmList;
    }

    public void realmSet$collection_used_for(String collection_used_for) {
        this.collection_used_for = collection_used_for;
    }

    public void realmSet$column_name(String column_name) {
        this.column_name = column_name;
    }

    public void realmSet$date_format(String date_format) {
        this.date_format = date_format;
    }

    public void realmSet$decimal_point(String decimal_point) {
        this.decimal_point = decimal_point;
    }

    public void realmSet$default_type(String default_type) {
        this.default_type = default_type;
    }

    public void realmSet$default_value(String default_value) {
        this.default_value = default_value;
    }

    /**
     * The same raw-list rule applies here. The list must hold Dependent items, which getDependency
     * assumes.
     */
    public void realmSet$dependency(RealmList realmList) {
        this.dependency = realmList;
    }

    /**
     * The list must hold RealmString items, because getFile_types presents it as
     * RealmList<RealmString>.
     */
    public void realmSet$file_types(RealmList realmList) {
        this.file_types = realmList;
    }

    public void realmSet$icon(String icon) {
        this.icon = icon;
    }

    public void realmSet$info(String info) {
        this.info = info;
    }

    public void realmSet$interface_id(String interface_id) {
        this.interface_id = interface_id;
    }

    /**
     * Writes isPriority only; the priority field is left untouched.
     */
    public void realmSet$isPriority(String isPriority) {
        this.isPriority = isPriority;
    }

    public void realmSet$is_acknowledgement_page(String is_acknowledgement_page) {
        this.is_acknowledgement_page = is_acknowledgement_page;
    }

    public void realmSet$is_allow_edit_image(String is_allow_edit_image) {
        this.is_allow_edit_image = is_allow_edit_image;
    }

    public void realmSet$is_api_input_required(String is_api_input_required) {
        this.is_api_input_required = is_api_input_required;
    }

    public void realmSet$is_api_trigger(String is_api_trigger) {
        this.is_api_trigger = is_api_trigger;
    }

    public void realmSet$is_audio_input(String is_audio_input) {
        this.is_audio_input = is_audio_input;
    }

    public void realmSet$is_bar_code(String is_bar_code) {
        this.is_bar_code = is_bar_code;
    }

    public void realmSet$is_bind_aadhaar(String is_bind_aadhaar) {
        this.is_bind_aadhaar = is_bind_aadhaar;
    }

    public void realmSet$is_mask_input(String is_mask_input) {
        this.is_mask_input = is_mask_input;
    }

    public void realmSet$is_order_package_key(String is_order_package_key) {
        this.is_order_package_key = is_order_package_key;
    }

    public void realmSet$is_read_only(String is_read_only) {
        this.is_read_only = is_read_only;
    }

    public void realmSet$is_regular_expression(String is_regular_expression) {
        this.is_regular_expression = is_regular_expression;
    }

    public void realmSet$is_required(String is_required) {
        this.is_required = is_required;
    }

    public void realmSet$is_visible(String is_visible) {
        this.is_visible = is_visible;
    }

    public void realmSet$label_name(String label_name) {
        this.label_name = label_name;
    }

    public void realmSet$mask(String mask) {
        this.mask = mask;
    }

    public void realmSet$max_length(String max_length) {
        this.max_length = max_length;
    }

    /**
     * The parameter is named mediaSettings, but the assignment targets media_Settings with the
     * capital S.
     */
    public void realmSet$media_Settings(MediaSettings mediaSettings) {
        this.media_Settings = mediaSettings;
    }

    public void realmSet$min_length(String min_length) {
        this.min_length = min_length;
    }

    /**
     * Must be given MastersSelectionOptions items. The raw parameter type does not check this, and
     * getOptions assumes it.
     */
    public void realmSet$options(RealmList realmList) {
        this.options = realmList;
    }

    public void realmSet$order_field_type(String order_field_type) {
        this.order_field_type = order_field_type;
    }

    public void realmSet$output_subtype(String output_subtype) {
        this.output_subtype = output_subtype;
    }

    public void realmSet$payment_field(String payment_field) {
        this.payment_field = payment_field;
    }

    public void realmSet$priority(String priority) {
        this.priority = priority;
    }

    /**
     * Must be given FormStructureQRCodeSettings items, for the same unchecked reason as the other
     * raw list setters.
     */
    public void realmSet$qr_code(RealmList realmList) {
        this.qr_code = realmList;
    }

    public void realmSet$rating_number(String rating_number) {
        this.rating_number = rating_number;
    }

    public void realmSet$regular_expression(String regular_expression) {
        this.regular_expression = regular_expression;
    }

    public void realmSet$regular_expression_placeholder(String regular_expression_placeholder) {
        this.regular_expression_placeholder = regular_expression_placeholder;
    }

    public void realmSet$remaining_states_as(String remaining_states_as) {
        this.remaining_states_as = remaining_states_as;
    }

    public void realmSet$score_empty(String score_empty) {
        this.score_empty = score_empty;
    }

    public void realmSet$score_filled(String score_filled) {
        this.score_filled = score_filled;
    }

    public void realmSet$source(String source) {
        this.source = source;
    }

    /**
     * Must be given RealmString items, which getState assumes when it returns
     * RealmList<RealmString>.
     */
    public void realmSet$state(RealmList realmList) {
        this.state = realmList;
    }

    public void realmSet$step_size(String step_size) {
        this.step_size = step_size;
    }

    /**
     * The parameter is named formFieldsSubTypes, but the assignment targets sub_fields, so
     * getSub_fields returns this object.
     */
    public void realmSet$sub_fields(FormFieldsSubTypes formFieldsSubTypes) {
        this.sub_fields = formFieldsSubTypes;
    }

    public void realmSet$sub_label(String sub_label) {
        this.sub_label = sub_label;
    }

    public void realmSet$sub_type(String sub_type) {
        this.sub_type = sub_type;
    }

    public void realmSet$type(String type) {
        this.type = type;
    }

    /**
     * No-argument constructor, which Realm requires in order to build instances. When this object
     * is a RealmObjectProxy, realm$injectObjectContext is called, so the proxy is bound to its
     * Realm context before any accessor runs.
     */
    public CollectionMetaDataFields() {
        // For an object made with new CollectionMetaDataFields(), this check fails and nothing is
        // injected. Every field then starts null, so, for example, getLabel_name() and
        // getOptions() both return null until their setters are called.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }
}
