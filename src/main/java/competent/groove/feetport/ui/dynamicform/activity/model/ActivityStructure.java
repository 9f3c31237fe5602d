/*
 * Holds the definition and current answer of one dynamic form field as plain mutable state. This
 * covers its label, interface type, column key and value, info text, dependency data, API
 * settings, and the enabled parts and typed text of multi-part name and address entries. There is
 * no logic beyond storing and returning fields, and no call order is needed. Many accessors near
 * the end are alternate names over the same fields, so a write through one name is seen through
 * all of them. For example, setValue, setColValue and setColumnValue all replace column_value.
 */
package competent.groove.feetport.ui.dynamicform.activity.model;

import competent.groove.feetport.ui.voiceText.VoiceTextItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Only the empty no-argument constructor exists, so an instance is filled in by setter calls after
 * creation. Any field never set keeps null, false or 0, except the few with initializers below.
 */
public class ActivityStructure{


    /**
     * Reads the same field as getCollectionName, so the two always agree.
     */
    public String getCollection() {
        return collection;
    }

    /**
     * Same flag as hasAddress1. Only setAddress1(boolean) changes it; setAddress1(String) writes
     * address1_value instead.
     */
    public boolean isAddress1() {
        return address1;
    }

    /**
     * The key is also read back through getProviderKey.
     */
    public void setApiKey(String apiKey) {
        this.api_key = apiKey;
    }

    /**
     * The flag is read by both isMaskInput and isMasked. The mask pattern itself is stored
     * separately through setMask.
     */
    public void setMaskInput(boolean mask_input) {
        this.is_mask_input = mask_input;
    }

    public String getCollectionItem() {
        return collection_item;
    }

    public boolean isAddress2() {
        return address2;
    }

    /**
     * Read back by getApiOutputType and getResponseType.
     */
    public void setApiOutputType(String apiOutputType) {
         this.api_output_type = apiOutputType;
    }

    /**
     * This sets only the on/off flag. The pattern text comes from setRegularExpression and starts
     * as an empty string, so enabling without setting a pattern leaves getRegularExpression
     * returning "".
     */
    public void setRegularExpressionEnabled(boolean is_regular_expression) {
        this.is_regular_expression = is_regular_expression;
    }

    public int getCollectionState() {
        return collection_state;
    }

    public boolean isAreaCode() {
        return area_code;
    }

    public void setApiType(String apiType) {
         this.api_type = apiType;
    }


    /**
     * Takes a boxed Boolean, so null is accepted and stored as is. The field itself also starts as
     * null.
     */
    public void setVisibleBtnAdharhHashVerify(Boolean is_visible_btn_adharh_hash_verify) {
        this.is_visible_btn_adharh_hash_verify = is_visible_btn_adharh_hash_verify;
    }

    public String getCollectionUsedFor() {
        return collection_used_for;
    }

    /**
     * This flag and the expression text are independent; setting either one leaves the other
     * unchanged.
     */
    public boolean isArithmeticField() {
        return isArithmeticField;
    }

    /**
     * Also read through getProviderDirection.
     */
    public void setApiUsageType(String apiUsageType) {
         this.api_usage_type = apiUsageType;
    }

    /**
     * label_name backs five getters: getLabelName, getDialogTitle, getColLabel, getLabel and
     * getHint. Changing it here changes all five together.
     */
    public void setLabelName(String label_name) {
        this.label_name = label_name;
    }

    public String getColumnName() {
        return column_name;
    }

    public boolean isCity() {
        return city;
    }

    /**
     * This boolean overload turns the area code part on or off; setAreaCode(String) writes
     * area_code_value instead. A call passing a null literal can only bind to the String overload,
     * because null cannot convert to a primitive boolean.
     */
    public void setAreaCode(boolean area_code) {
        this.area_code = area_code;
    }

    public void setLastName(boolean last_name) {
        this.last_name = last_name;
    }

    /**
     * Returns "" rather than null before any write, because the field has an initializer. A caller
     * can still store null through any of the three value setters.
     */
    public String getColumnValue() {
        return column_value;
    }

    public boolean isCountry() {
        return country;
    }

    /**
     * The same column key is returned by getAreaCodeCol and getAreaCodeKey.
     */
    public void setAreaCodeCol(String area_code_col) {
        this.area_code_col = area_code_col;
    }

    public void setLastNameCol(String last_name_col) {
        this.last_name_col = last_name_col;
    }

    public String getCountryCol() {
        return country_col;
    }

    /**
     * The default flags are stored on their own; nothing in this class copies isDefaultDisable
     * into isDisabled or isDefaultVisible into isVisible.
     */
    public boolean isDefaultDisable() {
        return isDefaultDisable;
    }

    public void setAreaCodeValue(String area_code_value) {
        this.area_code_value = area_code_value;
    }

    public void setLastNameValue(String last_name_value) {
        this.last_name_value = last_name_value;
    }

    public String getCountryValue() {
        return country_value;
    }

    public boolean isDefaultVisible() {
        return isDefaultVisible;
    }

    public void setArithmeticField(boolean arithmeticField) {
        isArithmeticField = arithmeticField;
    }

    public void setMask(String mask) {
        this.mask = mask;
    }

    public String getDateFormat() {
        return date_format;
    }

    /**
     * Also exposed as isReadOnly, so a field set disabled reads as read-only too.
     */
    public boolean isDisabled() {
        return isDisabled;
    }

    public void setCity(boolean city) {
        this.city = city;
    }

    /**
     * Kept as text. The same string is returned by getMaxLength, getMaxDate and getMaxValue, so
     * callers parse it according to the field type in use.
     */
    public void setMaxLength(String max_length) {
        this.max_length = max_length;
    }

    /**
     * A primitive int, so it reads 0 until setDecimalPoint is called.
     */
    public int getDecimalPoint() {
        return decimal_point;
    }

    public boolean isFirstName() {
        return first_name;
    }

    public void setCityCol(String city_col) {
        this.city_col = city_col;
    }

    public void setMiddleName(boolean middle_name) {
        this.middle_name = middle_name;
    }

    public String getDefaultValue() {
        return default_value;
    }

    /**
     * Only setHasDependency changes this flag. Storing an array through setDependency leaves it
     * unchanged, so the flag and getDependency can disagree. The same flag is read by
     * hasDependents and isDependencyField.
     */
    public boolean hasDependency() {
        return hasDependency;
    }

    public void setCityValue(String city_value) {
        this.city_value = city_value;
    }

    public void setMiddleNameCol(String middle_name_col) {
        this.middle_name_col = middle_name_col;
    }

    /**
     * Returns the stored JSONArray itself, or null before setDependency. Edits made through the
     * returned array change this object's data.
     */
    public JSONArray getDependency() {
        return dependency;
    }

    /**
     * hasInfo backs six readers: hasInfo, hasInfoText, hasLegend, hasValidationMessage,
     * hasDescription and showsInfoText. The info text likewise backs getInfo, getInfoText,
     * getLegend, getValidationMessage and getDescription.
     */
    public boolean hasInfo() {
        return hasInfo;
    }

    public void setCollection(String collection) {
        this.collection = collection;
    }

    public void setMiddleNameValue(String middle_name_value) {
        this.middle_name_value = middle_name_value;
    }

    /**
     * Returns the list reference as stored, null until setDependentItems is called.
     */
    public List<String> getDependentItems() {
        return dependentItems;
    }

    public boolean isIcCardBreak() {
        return ic_card_break;
    }

    public void setCollectionItem(String collection_item) {
        this.collection_item = collection_item;
    }

    public void setMinLength(String min_length) {
        this.min_length = min_length;
    }

    /**
     * Returns the caller's own list from setDropDownOptions, not a copy, or null if never set.
     */
    public List<String> getDropDownOptions() {
        return dropDownOptions;
    }

    public boolean isAllowEditImage() {
        return is_allow_edit_image;
    }

    public void setCollectionState(int collection_state) {
        this.collection_state = collection_state;
    }

    public void setMobileAccess(boolean mobileAccess) {
        isMobileAccess = mobileAccess;
    }

    /**
     * Rating values such as this one, filled_scores and step_size are kept as strings; any numeric
     * use requires parsing by the caller.
     */
    public String getEmptyScores() {
        return empty_scores;
    }

    public boolean isApiInputRequired() {
        return is_api_input_required;
    }

    public void setCollectionUsedFor(String collection_used_for) {
        this.collection_used_for = collection_used_for;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public String getExpression() {
        return expression;
    }

    /**
     * Same flag as hasProvider.
     */
    public boolean isApiTrigger() {
        return is_api_trigger;
    }

    public void setColumnName(String column_name) {
        this.column_name = column_name;
    }

    public void setOutputSubtype(String output_subtype) {
        this.output_subtype = output_subtype;
    }

    public List<String> getFileTypes() {
        return file_types;
    }

    /**
     * Same flag as isAudioInputEnabled and isAudioEnabled.
     */
    public boolean isAudio() {
        return is_audio;
    }

    public void setColumnValue(String column_value) {
        this.column_value = column_value;
    }

    public void setOverlayCoordinates(String overlay_coordinates) {
        this.overlay_coordinates = overlay_coordinates;
    }

    public String getFilledScores() {
        return filled_scores;
    }

    public boolean isBarCode() {
        return is_bar_code;
    }

    public void setCountry(boolean country) {
        this.country = country;
    }

    public void setOverlayDate(String overlay_date) {
        this.overlay_date = overlay_date;
    }

    public String getFirstNameCol() {
        return first_name_col;
    }

    public boolean isFieldEditableOnDependencyAction() {
        return is_field_editable_on_dependency_action;
    }

    public void setCountryCol(String country_col) {
        this.country_col = country_col;
    }

    public void setPincode(boolean pincode) {
        this.pincode = pincode;
    }

    public String getFirstNameValue() {
        return first_name_value;
    }

    public boolean isFieldOrderCustomerState() {
        return is_field_order_customer_state;
    }

    public void setCountryValue(String country_value) {
        this.country_value = country_value;
    }

    public void setPincodeCol(String pincode_col) {
        this.pincode_col = pincode_col;
    }

    public String getInfo() {
        return info;
    }

    public boolean isFieldOrderPackageKey() {
        return is_field_order_package_key;
    }

    public void setDateFormat(String date_format) {
        this.date_format = date_format;
    }

    public void setPincodeValue(String pincode_value) {
        this.pincode_value = pincode_value;
    }

    /**
     * Also returned by getDateType and getRatingType, so one field holds the sub-type for date and
     * rating entries alike.
     */
    public String getInterfaceSubType() {
        return interface_sub_type;
    }

    public boolean isMaskInput() {
        return is_mask_input;
    }

    public void setDecimalPoint(int decimal_point) {
        this.decimal_point = decimal_point;
    }

    /**
     * Replaces the initial "5"; the value stays a string.
     */
    public void setQuality(String quality) {
        this.quality = quality;
    }

    /**
     * Same field as getFieldType and getType.
     */
    public String getInterfaceType() {
        return interface_type;
    }

    public boolean isRegularExpressionEnabled() {
        return is_regular_expression;
    }

    public void setDefaultDisable(boolean defaultDisable) {
        isDefaultDisable = defaultDisable;
    }

    public void setRatingNumber(String rating_number) {
        this.rating_number = rating_number;
    }

    /**
     * Returns a String, even though the field's name reads like a flag.
     */
    public String getAcknowledgementPage() {
        return is_acknowledgement_page;
    }

    public boolean isLastName() {
        return last_name;
    }

    public void setDefaultVisible(boolean defaultVisible) {
        isDefaultVisible = defaultVisible;
    }

    public void setRegularExpression(String regular_expression) {
        this.regular_expression = regular_expression;
    }

    /**
     * Returns null until a value is set. Assigning that null to a primitive boolean throws
     * NullPointerException on unboxing.
     */
    public Boolean getVisibleBtnAdharhHashVerify() {
        return is_visible_btn_adharh_hash_verify;
    }

    public boolean isMiddleName() {
        return middle_name;
    }

    public void setDefaultSubscriberValue(String default_subscriber_value) {
        this.default_subscriber_value = default_subscriber_value;
    }

    public void setRegularExpressionPlaceholder(String regular_expression_placeholder) {
        this.regular_expression_placeholder = regular_expression_placeholder;
    }

    /**
     * One of five getters over label_name; see setLabelName.
     */
    public String getLabelName() {
        return label_name;
    }

    public boolean isMobileAccess() {
        return isMobileAccess;
    }

    public void setDefaultType(String default_type) {
        this.default_type = default_type;
    }

    public void setRequired(boolean required) {
        isRequired = required;
    }

    public String getAcAllowAddMissingData() {
        return ac_allow_add_missing_data;
    }

    public String getLastNameCol() {
        return last_name_col;
    }

    public boolean isPincode() {
        return pincode;
    }

    public void setDefaultValue(String default_value) {
        this.default_value = default_value;
    }

    /**
     * Stores the list reference that was passed in, so later changes made by the caller show here.
     */
    public void setScoresList(List<String> scoresList) {
        this.scoresList = scoresList;
    }

    public String getAcCollection() {
        return ac_collection;
    }

    public String getLastNameValue() {
        return last_name_value;
    }

    public boolean isRequired() {
        return isRequired;
    }

    /**
     * Does not touch hasDependency; call setHasDependency separately when that flag must match.
     */
    public void setDependency(JSONArray dependency) {
        this.dependency = dependency;
    }

    public void setSearchDependent(boolean isSearchDependent) {
        this.isSearchDependent = isSearchDependent;
    }

    public String getAcCollectionItem() {
        return ac_collection_item;
    }

    public String getMask() {
        return mask;
    }

    public boolean isSearchDependent() {
        return isSearchDependent;
    }

    public void setDependentItems(List<String> dependentItems) {
        this.dependentItems = dependentItems;
    }

    public void setSelectionOptions(List<String> selectionOptions) {
        this.selectionOptions = selectionOptions;
    }

    /**
     * Same field as getInterfaceGroup. ac_interface_order is likewise also read as
     * getInterfaceOrder.
     */
    public String getAcInterfaceGroup() {
        return ac_interface_group;
    }

    public String getMaxLength() {
        return max_length;
    }

    public boolean isState() {
        return state;
    }

    public void setDisabled(boolean disabled) {
        isDisabled = disabled;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getAcInterfaceOrder() {
        return ac_interface_order;
    }

    public String getMiddleNameCol() {
        return middle_name_col;
    }

    /**
     * false until setVisible(true) is called; isDefaultVisible is kept as a separate flag.
     */
    public boolean isVisible() {
        return isVisible;
    }

    public void setDropDownOptions(List<String> dropDownOptions) {
        this.dropDownOptions = dropDownOptions;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public String getAcknowledgementPageText() {
        return acknowledgement_page_text;
    }

    public String getMiddleNameValue() {
        return middle_name_value;
    }

    public void setAcAllowAddMissingData(String ac_allow_add_missing_data) {
        this.ac_allow_add_missing_data = ac_allow_add_missing_data;
    }

    public void setEmptyScores(String empty_scores) {
        this.empty_scores = empty_scores;
    }

    public void setStateCol(String state_col) {
        this.state_col = state_col;
    }

    public String getAcknowledgementText() {
        return acknowledgement_text;
    }

    /**
     * Kept as text. The same string is returned by getMinLength, getMinDate and getMinValue.
     */
    public String getMinLength() {
        return min_length;
    }

    public void setAcCollection(String ac_collection) {
        this.ac_collection = ac_collection;
    }

    public void setExpression(String expression) {
        this.expression = expression;
    }

    public void setStateValue(String state_value) {
        this.state_value = state_value;
    }

    public String getAcknowledgementType() {
        return acknowledgement_type;
    }

    public String getOrientation() {
        return orientation;
    }

    public void setAcCollectionItem(String ac_collection_item) {
        this.ac_collection_item = ac_collection_item;
    }

    /**
     * Stores the list reference as passed; getFileTypes returns that same object.
     */
    public void setFileTypes(List<String> file_types) {
        this.file_types = file_types;
    }

    public void setStepSize(String step_size) {
        this.step_size = step_size;
    }

    public String getAcknowledgementUrl() {
        return acknowledgement_url;
    }

    public String getOutputSubtype() {
        return output_subtype;
    }

    public void setAcInterfaceGroup(String ac_interface_group) {
        this.ac_interface_group = ac_interface_group;
    }

    public void setFilledScores(String filled_scores) {
        this.filled_scores = filled_scores;
    }

    public void setSubLabel(String sub_label) {
        this.sub_label = sub_label;
    }

    /**
     * Also returned by getAddress1Key.
     */
    public String getAddress1Col() {
        return address1_col;
    }

    public String getOverlayCoordinates() {
        return overlay_coordinates;
    }

    public void setAcInterfaceOrder(String ac_interface_order) {
        this.ac_interface_order = ac_interface_order;
    }

    public void setFirstName(boolean first_name) {
        this.first_name = first_name;
    }

    /**
     * The value is read back by both getViewGroupId and getViewId.
     */
    public void setViewGroupId(int view_group_id) {
        this.view_group_id = view_group_id;
    }

    /**
     * Also returned by getAddress1. It holds the typed text, while isAddress1 holds the enabled
     * flag.
     */
    public String getAddress1Value() {
        return address1_value;
    }

    public String getOverlayDate() {
        return overlay_date;
    }

    public void setAcParentField(String ac_parent_field) {
        this.ac_parent_field = ac_parent_field;
    }

    public void setFirstNameCol(String first_name_col) {
        this.first_name_col = first_name_col;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }

    public String getAddress2Col() {
        return address2_col;
    }

    public String getPincodeCol() {
        return pincode_col;
    }

    public void setAcknowledgementPageText(String acknowledgement_page_text) {
        this.acknowledgement_page_text = acknowledgement_page_text;
    }

    public void setFirstNameValue(String first_name_value) {
        this.first_name_value = first_name_value;
    }

    /**
     * Requires an ArrayList rather than any List, and keeps the reference as passed.
     */
    public void setVoiceModelList(ArrayList<VoiceTextItem> voiceModelList) {
        this.voiceModelList = voiceModelList;
    }

    public String getAddress2Value() {
        return address2_value;
    }

    public String getPincodeValue() {
        return pincode_value;
    }

    public void setAcknowledgementText(String acknowledgement_text) {
        this.acknowledgement_text = acknowledgement_text;
    }

    public void setHasDependency(boolean hasDependency) {
        this.hasDependency = hasDependency;
    }

    /**
     * Same field as getProviderName and getBindingKey.
     */
    public String getApi() {
        return api;
    }

    public String getQuality() {
        return quality;
    }

    public void setAcknowledgementType(String acknowledgement_type) {
        this.acknowledgement_type = acknowledgement_type;
    }

    public void setHasInfo(boolean hasInfo) {
        this.hasInfo = hasInfo;
    }

    public String getApiCommunication() {
        return api_communication;
    }

    public String getRatingNumber() {
        return rating_number;
    }

    public void setAcknowledgementUrl(String acknowledgement_url) {
        this.acknowledgement_url = acknowledgement_url;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getApiCommunicationField() {
        return api_communication_field;
    }

    public String getRegularExpression() {
        return regular_expression;
    }

    public void setAddress1(boolean address1) {
        this.address1 = address1;
    }

    public void setInterfaceSubType(String interface_sub_type) {
        this.interface_sub_type = interface_sub_type;
    }

    /**
     * Also read through getTriggerEvent.
     */
    public String getApiEvent() {
        return api_event;
    }

    public String getRegularExpressionPlaceholder() {
        return regular_expression_placeholder;
    }

    public void setAddress1Col(String address1_col) {
        this.address1_col = address1_col;
    }

    public void setInterfaceType(String interface_type) {
        this.interface_type = interface_type;
    }

    public String getApiExternalRequestId() {
        return api_external_request_id;
    }

    public List<String> getScoresList() {
        return scoresList;
    }

    public void setAddress1Value(String address1_value) {
        this.address1_value = address1_value;
    }

    public void setAcknowledgementPage(String is_acknowledgement_page) {
        this.is_acknowledgement_page = is_acknowledgement_page;
    }

    public String getApiKey() {
        return api_key;
    }

    public List<String> getSelectionOptions() {
        return selectionOptions;
    }

    public void setAddress2(boolean address2) {
        this.address2 = address2;
    }

    public void setAllowEditImage(boolean is_allow_edit_image) {
        this.is_allow_edit_image = is_allow_edit_image;
    }

    public String getApiOutputType() {
        return api_output_type;
    }

    public String getSource() {
        return source;
    }

    public void setAddress2Col(String address2_col) {
        this.address2_col = address2_col;
    }

    public void setApiInputRequired(boolean is_api_input_required) {
        this.is_api_input_required = is_api_input_required;
    }

    public String getApiType() {
        return api_type;
    }

    public String getStateCol() {
        return state_col;
    }

    public void setAddress2Value(String address2_value) {
        this.address2_value = address2_value;
    }

    public void setApiTrigger(boolean is_api_trigger) {
        this.is_api_trigger = is_api_trigger;
    }

    public String getApiUsageType() {
        return api_usage_type;
    }

    public String getStateValue() {
        return state_value;
    }

    public void setApi(String api) {
        this.api = api;
    }

    public void setAudio(boolean is_audio) {
        this.is_audio = is_audio;
    }

    public String getAreaCodeCol() {
        return area_code_col;
    }

    public String getStepSize() {
        return step_size;
    }

    public void setApiCommunication(String api_communication) {
        this.api_communication = api_communication;
    }

    public void setBarCode(boolean is_bar_code) {
        this.is_bar_code = is_bar_code;
    }

    public String getAreaCodeValue() {
        return area_code_value;
    }

    public String getSubLabel() {
        return sub_label;
    }

    public void setApiCommunicationField(String api_communication_field) {
        this.api_communication_field = api_communication_field;
    }

    public void setFieldEditableOnDependencyAction(boolean is_field_editable_on_dependency_action) {
        this.is_field_editable_on_dependency_action = is_field_editable_on_dependency_action;
    }

    public String getCityCol() {
        return city_col;
    }

    public int getViewGroupId() {
        return view_group_id;
    }

    public void setApiEvent(String api_event) {
        this.api_event = api_event;
    }

    public void setFieldOrderCustomerState(boolean is_field_order_customer_state) {
        this.is_field_order_customer_state = is_field_order_customer_state;
    }

    public String getCityValue() {
        return city_value;
    }

    public ArrayList<VoiceTextItem> getVoiceModelList() {
        return voiceModelList;
    }

    public void setApiExternalRequestId(String api_external_request_id) {
        this.api_external_request_id = api_external_request_id;
    }

    public void setFieldOrderPackageKey(boolean is_field_order_package_key) {
        this.is_field_order_package_key = is_field_order_package_key;
    }

    //basic
    private ArrayList<VoiceTextItem> voiceModelList;
    /**
     * label_name is the one label source behind all label, title and hint getters; interface_type
     * is behind getInterfaceType, getFieldType and getType.
     */
    private String label_name,interface_type;
    private int collection_state;
    private int view_group_id;
    private boolean isSearchField;
    private boolean is_dependent;
    private boolean isMobileAccess;
    private String interface_sub_type;
    private String sub_label;
    private String column_name;
    /**
     * Starts empty so reads before any answer is stored give "" rather than null.
     */
    private String column_value = "";


    private boolean is_mask_input,is_audio,is_bar_code;
    private String regular_expression_placeholder;
    private String mask;
    private boolean ic_card_break;
    /**
     * min_length and max_length are text that also serve as the date bounds and value bounds
     * through their alias getters.
     */
    private String min_length;
    private String max_length;
    private String api_output_type;
    private String source;
    /**
     * Both lists start null and are only ever replaced whole by their setters, never created here.
     */
    private List<String> dropDownOptions,file_types;
    private String rating_number;


    private String default_type,validation_error;
    private String is_acknowledgement_page;
    /**
     * A default string that setQuality replaces; it is never parsed within this class.
     */
    private String quality = "5";
    /**
     * A default string that setOrientation replaces.
     */
    private String orientation = "1";
    private String acknowledgement_url;
    private  JSONArray dependency;
    private List<String> dependencyValues;
    private String dependency_action,reverse_dependency_action;
    private String output_subtype;
    /**
     * One enabled flag per part of a multi-part entry, each false until its boolean setter runs.
     * The matching _col field holds the part's key and the matching _value field holds its typed
     * text.
     */
    private boolean country,state,city,area_code,pincode,first_name,middle_name,last_name,address2,address1;
    /**
     * acknowledgement_text and acknowledgement_type are declared in this statement too, but they
     * are plain acknowledgement strings and not part keys.
     */
    private String country_col,state_col,city_col,area_code_col,pincode_col,acknowledgement_text,acknowledgement_type,last_name_col,first_name_col,middle_name_col,address2_col,address1_col;
    private String country_value,state_value,city_value,area_code_value,pincode_value,last_name_value,first_name_value,middle_name_value,address2_value,address1_value;
    private int decimal_point;
    private String date_format;

    /**
     * Starts empty so getRegularExpression returns "" until a pattern is set.
     */
    private String regular_expression = "";
    private boolean isSearchDependent;
    private boolean isRequired;
    private boolean hasDependency;
    private boolean hasInfo;
    private boolean hasDefaultValue;

    //api
    private String api;
    private String api_type,api_key;
    private String  api_usage_type;
    private String  api_communication;
    private String  api_communication_field;
    private String  api_event;
    private List<String> selectionOptions;
    private String info;
    private List<String> scoresList;
    private List<String> dependentItems;
    private String api_external_request_id;
    private boolean is_api_input_required,is_api_trigger,is_field_editable_on_dependency_action;
    /**
     * The "= false" initializer applies only to is_regular_expression. is_allow_edit_image gets
     * false as its plain default anyway.
     */
    private boolean is_allow_edit_image,is_regular_expression = false;
    private boolean is_field_order_customer_state;

    private boolean is_field_order_package_key;
    /**
     * Boxed, so unlike the other flags it starts null, not false.
     */
    private Boolean is_visible_btn_adharh_hash_verify;
    private String collection,collection_item,collection_used_for;



    private String default_value;
    /**
     * Starts as an empty string, not null.
     */
    private String default_subscriber_value = "";

    //Rating
    private String step_size;
    private String empty_scores;
    private String filled_scores;


    //Arithmetic
    private boolean isArithmeticField;
    private String expression;


    //Acknowledgement
    private String acknowledgement_page_text;



    //AC Form
    private String ac_allow_add_missing_data,ac_collection,ac_collection_item,ac_interface_group,ac_interface_order,ac_parent_field;

    //OverlayImage
    private String overlay_coordinates,overlay_date;

    private boolean isVisible;
    private boolean isDisabled;

    private int access_type;

    private boolean isValid;

    private boolean isDefaultDisable;
    private boolean isDefaultVisible;


    /**
     * Empty, because every value arrives through setters.
     */
    public ActivityStructure() {

    }

    public String getDialogTitle() {
        return label_name;
    }

    public String getProviderName() {
        return api;
    }

    public String getProviderDirection() {
        return api_usage_type;
    }

    public String getProviderKey() {
        return api_key;
    }

    public int getViewId() {
        return view_group_id;
    }

    public String getColLabel() {
        return label_name;
    }

    /**
     * Reads isDisabled, so setDisabled(true) makes this return true.
     */
    public boolean isReadOnly() {
        return isDisabled;
    }

    public boolean isAudioInputEnabled() {
        return is_audio;
    }

    public boolean isFirstNameEnabled() {
        return first_name;
    }

    /**
     * Returns the typed first-name text, not the enabled flag; the flag comes from isFirstName or
     * isFirstNameEnabled.
     */
    public String getFirstName() {
        return first_name_value;
    }

    public boolean isMiddleNameEnabled() {
        return middle_name;
    }

    public String getMiddleName() {
        return middle_name_value;
    }

    public boolean isLastNameEnabled() {
        return last_name;
    }

    public String getLastName() {
        return last_name_value;
    }

    public String getColValue() {
        return column_value;
    }

    /**
     * Writes the same column_value as setColumnValue and setValue.
     */
    public void setColValue(String colValue) {
        this.column_value = colValue;
    }

    public String getDateType() {
        return interface_sub_type;
    }

    public String getMinDate() {
        return min_length;
    }

    public String getMaxDate() {
        return max_length;
    }

    public String getInfoText() {
        return info;
    }

    public boolean hasInfoText() {
        return hasInfo;
    }

    public String getColName() {
        return column_name;
    }

    public boolean hasLegend() {
        return hasInfo;
    }

    public String getLegend() {
        return info;
    }

    public String getInterfaceGroup() {
        return ac_interface_group;
    }

    public String getInterfaceOrder() {
        return ac_interface_order;
    }

    /**
     * Returns interface_sub_type, the same value getDateType gives.
     */
    public String getRatingType() {
        return interface_sub_type;
    }

    /**
     * Returns rating_number as text, the same value as getRatingNumber.
     */
    public String getStarCount() {
        return rating_number;
    }

    public String getLabel() {
        return label_name;
    }

    public String getValue() {
        return column_value;
    }

    public void setValue(String value) {
        this.column_value = value;
    }

    /**
     * column_name is read by four names: getColumnName, getColName, getKey and getFieldId.
     */
    public String getKey() {
        return column_name;
    }

    public String getHint() {
        return label_name;
    }

    public String getFieldType() {
        return interface_type;
    }

    public String getCollectionName() {
        return collection;
    }

    /**
     * Reads the enabled flag, while getAddress1 just below reads the typed text. The has/get pairs
     * for the other address parts follow the same split.
     */
    public boolean hasAddress1() {
        return address1;
    }

    public String getAddress1() {
        return address1_value;
    }

    public boolean hasAddress2() {
        return address2;
    }

    public String getAddress2() {
        return address2_value;
    }

    public boolean hasCity() {
        return city;
    }

    public String getCity() {
        return city_value;
    }

    public boolean hasState() {
        return state;
    }

    public String getState() {
        return state_value;
    }

    public boolean hasPincode() {
        return pincode;
    }

    public String getPincode() {
        return pincode_value;
    }

    public boolean hasCountry() {
        return country;
    }

    public String getCountry() {
        return country_value;
    }

    public boolean isAudioEnabled() {
        return is_audio;
    }

    public boolean hasValidationMessage() {
        return hasInfo;
    }

    public String getValidationMessage() {
        return info;
    }

    public boolean hasDependents() {
        return hasDependency;
    }

    public String getMinValue() {
        return min_length;
    }

    public String getMaxValue() {
        return max_length;
    }

    public String getFieldId() {
        return column_name;
    }

    public boolean hasDescription() {
        return hasInfo;
    }

    public String getDescription() {
        return info;
    }

    public String getType() {
        return interface_type;
    }

    public boolean isMasked() {
        return is_mask_input;
    }

    public String getInputMask() {
        return mask;
    }

    /**
     * The _Key getters return the _col fields, the keys under which each part's value is stored.
     */
    public String getFirstNameKey() {
        return first_name_col;
    }

    public String getMiddleNameKey() {
        return middle_name_col;
    }

    public String getLastNameKey() {
        return last_name_col;
    }

    public String getAddress1Key() {
        return address1_col;
    }

    public String getAddress2Key() {
        return address2_col;
    }

    public String getCityKey() {
        return city_col;
    }

    public String getStateKey() {
        return state_col;
    }

    public String getPincodeKey() {
        return pincode_col;
    }

    public String getCountryKey() {
        return country_col;
    }

    public String getAreaCodeKey() {
        return area_code_col;
    }

    public boolean isDependencyField() {
        return hasDependency;
    }

    /**
     * Reads is_api_trigger, the same flag as isApiTrigger.
     */
    public boolean hasProvider() {
        return is_api_trigger;
    }

    public String getTriggerEvent() {
        return api_event;
    }

    public String getResponseType() {
        return api_output_type;
    }

    public String getBindingKey() {
        return api;
    }

    public boolean showsInfoText() {
        return hasInfo;
    }

    /**
     * The typed text of one part of a multi-part name, address or phone, as the text watchers set
     * it; the boolean setters of the same name turn the part on.
     */
    public void setFirstName(String first_name_value) {
        this.first_name_value = first_name_value;
    }

    public void setMiddleName(String middle_name_value) {
        this.middle_name_value = middle_name_value;
    }

    public void setLastName(String last_name_value) {
        this.last_name_value = last_name_value;
    }

    /**
     * Passing null here picks this overload and clears only the typed text; the address1 flag
     * stays as it was.
     */
    public void setAddress1(String address1_value) {
        this.address1_value = address1_value;
    }

    public void setAddress2(String address2_value) {
        this.address2_value = address2_value;
    }

    public void setCity(String city_value) {
        this.city_value = city_value;
    }

    public void setState(String state_value) {
        this.state_value = state_value;
    }

    public void setPincode(String pincode_value) {
        this.pincode_value = pincode_value;
    }

    public void setCountry(String country_value) {
        this.country_value = country_value;
    }

    /**
     * Unlike the other parts, the area code has no get/has alias; its text reads back only through
     * getAreaCodeValue.
     */
    public void setAreaCode(String area_code_value) {
        this.area_code_value = area_code_value;
    }
}
