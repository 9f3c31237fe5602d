/*
 * Turns the stored definition of a dynamic form, plus the current task's saved answers, into the
 * list of screen models for one page, running as a support-library loader off the main thread.
 * loadInBackground reads the fields, resolves the task, builds a column-to-value map and decides
 * once whether web fields may be edited. It then walks the fields from position to the next page
 * break, dropping or disabling them by task state, and hands each to createStructure.
 * createStructure copies the field's settings and then calls setFileTypes, setOptions,
 * setSubFields and setDependency. orderCustomerState and orderPackageKey are shared between the
 * two and must be filled before any structure is built.
 */
package competent.groove.feetport.ui.dynamicform.activity;

import android.content.Context;
import android.view.View;

import androidx.loader.content.AsyncTaskLoader;

import competent.groove.feetport.data.db.model.Dependent;
import competent.groove.feetport.data.db.model.FormFieldsSubTypes;
import competent.groove.feetport.data.db.model.FormStateSettings;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.FormsStructureData;
import competent.groove.feetport.data.db.model.MastersSelectionOptions;
import competent.groove.feetport.data.db.model.RealmString;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.ui.dynamicform.activity.model.ActivityStructure;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;
import competent.groove.feetport.ui.voiceText.VoiceTextItem;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.FormConstants;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import timber.log.Timber;

/**
 * Builds one page of the current form off the main thread: the fields from position up to the next
 * page break (interface id 40), each turned into an ActivityStructure with the task's saved value.
 * position is a field index, the one after the page break field (0 for the first page). Fields
 * whose state list leaves out the task's state are skipped unless remaining_states_as is
 * "disable", in which case they come disabled, as in FinishPresenter and FormPresenter.
 */
public class ActivityLoader extends AsyncTaskLoader<List<ActivityStructure>> {

    Context context;
    /**
     * Source of the field list, the form state settings and the order columns; subclasses can
     * reach it through loadFields.
     */
    protected FormData formData;
    /**
     * Used to reload the task when taskMetaData is missing or no longer valid, and to resolve
     * collection states; both steps are skipped when this is null.
     */
    TaskData taskData;
    /**
     * The task passed in by the screen; loadTaskMetaData replaces it for this load when it is null
     * or its Realm object is no longer valid.
     */
    TaskMetaData taskMetaData;
    /**
     * Index of the first field of the page within the form's field list.
     */
    int position;
    /**
     * Column names read from formData at the start of loadInBackground; they stay empty when
     * formData is null, and createStructure compares each field's column against them.
     */
    private String orderCustomerState = "";
    private String orderPackageKey = "";

    /**
     * Only stores its arguments; all reading happens later in loadInBackground on the loader's
     * thread.
     */
    public ActivityLoader(Context context, FormData formData, TaskData taskData, TaskMetaData taskMetaData, int position) {
        super(context);
        this.context = context;
        this.formData = formData;
        this.taskData = taskData;
        this.taskMetaData = taskMetaData;
        this.position = position;
    }

    @Override
    public List<ActivityStructure> loadInBackground() {
        // Never returns null: setup failures leave this empty, and a failing field is left out of
        // it.
        List<ActivityStructure> structures = new ArrayList<>();
        try {
            // Fields, task and values are read in this order because the value map and the state
            // checks both need the resolved task.
            RealmList<FormsStructureData> fields = loadFields();
            TaskMetaData metaData = loadTaskMetaData();
            HashMap<String, String> valuesMap = getValuesMap(metaData);
            // Without a task there is no state to match and no web-field rule: every field counts.
            boolean canEditWebFields = metaData == null || ("1".equalsIgnoreCase(metaData.getIs_manual())
                    && "true".equalsIgnoreCase(getAllowEditWebFields(metaData.getState())));
            // Must run before the loop, because createStructure marks order columns by comparing
            // against these two values.
            if (formData != null) {
                orderCustomerState = formData.getOrderCustomerState();
                orderPackageKey = formData.getOrderPackageKey();
            }
            Timber.d("loadInBackground ActivityLoader position " + position + " fields " + (fields == null ? 0 : fields.size()) + " values " + valuesMap.size());

            // The page's fields that take voice input, which the form's voice menu dictates into.
            ArrayList<VoiceTextItem> voiceItems = new ArrayList<>();
            // A null field list or a position past the end gives an empty page instead of an
            // error.
            for (int i = position; fields != null && i < fields.size(); i++) {
                FormsStructureData field = fields.get(i);
                // The page ends at the next page break.
                if (FormConstants.interfaceId40.equalsIgnoreCase(field.getInterface_id())) {
                    break;
                }
                // Any exception from one field, such as a non-numeric state id, drops only that
                // field; the rest of the page is still built.
                try {
                    // Starts true so that with no task nothing is hidden or disabled because of
                    // state.
                    boolean stateMatched = true;
                    if (metaData != null) {
                        stateMatched = isStateMatched(field, metaData.getState());
                        // Example: state list ["2","3"] and task state 5 do not match; with
                        // remaining_states_as "disable" the field is built read-only, otherwise it
                        // is skipped.
                        if (!stateMatched && !AppConstants.disableKey.equalsIgnoreCase(field.getRemaining_states_as())) {
                            continue;
                        }
                    }
                    ActivityStructure structure = createStructure(field, valuesMap);
                    // A field is read-only when its own flag says so or when it is only present
                    // because of the disable rule.
                    boolean readOnly = "true".equalsIgnoreCase(field.getIs_read_only()) || !stateMatched;
                    // Web fields (access "1" or "2") are editable only on a manual task whose state
                    // allows editing web fields, as in TodayFragment.
                    if (FormConstants.interfaceId1.equalsIgnoreCase(field.getAccess())
                            || FormConstants.interfaceId2.equalsIgnoreCase(field.getAccess())) {
                        // Example: a field with access "1" on a task where canEditWebFields is
                        // false becomes read-only even when is_read_only is "false".
                        readOnly = readOnly || !canEditWebFields;
                    }
                    // The same value goes to both the current and the default disabled flag.
                    structure.setDisabled(readOnly);
                    structure.setDefaultDisable(readOnly);
                    if (structure.isAudio()) {
                        // Index is the item's position in the list when added, so the page's audio
                        // fields get 0, 1, 2 in field order.
                        VoiceTextItem item = new VoiceTextItem();
                        item.setName(structure.getLabelName());
                        item.setVoiceText(structure.getLabelName());
                        item.setIndex(voiceItems.size());
                        voiceItems.add(item);
                    }
                    // Every structure gets the same list object, which keeps growing as later
                    // audio fields are added, so once the loop ends each structure sees every
                    // audio field of the page.
                    structure.setVoiceModelList(voiceItems);
                    structures.add(structure);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Timber.d("loadInBackground ActivityLoader structures " + structures.size());
        return structures;
    }

    /**
     * The fields of the current form, read again here so the loader works on fresh records.
     */
    protected RealmList<FormsStructureData> loadFields() {
        // A null formData makes this throw; loadInBackground catches that and returns an empty
        // page.
        return formData.loadFormsMetaData().getFields();
    }

    /**
     * The task handed over by the screen, or the current task when none was given or it is no longer
     * valid. Null when there is no task at all.
     */
    protected TaskMetaData loadTaskMetaData() {
        TaskMetaData metaData = taskMetaData;
        // If reloading throws, the task that was passed in is kept even if it is invalid.
        try {
            if ((metaData == null || !metaData.isValid()) && taskData != null) {
                metaData = taskData.loadTaskMetaData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return metaData;
    }

    /**
     * The task's saved values by column name. A stored "null" counts as no value.
     */
    private HashMap<String, String> getValuesMap(TaskMetaData metaData) {
        // Duplicate keys keep the last non-"null" value: ("amount","12") then ("amount","15")
        // leaves "15", but ("amount","12") then ("amount","null") leaves "12".
        HashMap<String, String> valuesMap = new HashMap<>();
        try {
            if (metaData != null && metaData.getData() != null) {
                for (int j = 0; j < metaData.getData().size(); j++) {
                    String value = metaData.getData().get(j).getValue();
                    if (value != null && !value.equalsIgnoreCase("null")) {
                        valuesMap.put(metaData.getData().get(j).getKey(), value);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return valuesMap;
    }

    /**
     * Same matching as FinishPresenter: an empty state list matches every state.
     */
    private boolean isStateMatched(FormsStructureData field, int currentState) {
        // Example: states ["1","4"] with current state 4 match on the second entry; a non-numeric
        // entry throws and the caller drops the field.
        RealmList<RealmString> matchState = field.getState();
        if (matchState == null || matchState.size() == 0) {
            return true;
        }
        for (int i = 0; i < matchState.size(); i++) {
            if (Integer.parseInt(matchState.get(i).getValue()) == currentState) {
                return true;
            }
        }
        return false;
    }

    /**
     * The form state's is_allow_edit_web_fields, "false" when the state has no entry.
     */
    private String getAllowEditWebFields(int stateId) {
        // Only the first form_settings entry is searched; no match, a missing list or any
        // exception leaves "false", and a null flag on a matching entry later fails the "true"
        // comparison.
        String allowEditFlag = "false";
        try {
            FormsMetaData formsMetaData = formData.loadFormsMetaData();
            RealmList<FormStateSettings> states = formsMetaData.getForm_settings().get(0).getState();
            for (int i = 0; i < states.size(); i++) {
                String currentStateId = states.get(i).getState();
                // Blank state ids are skipped before parsing, so they can neither match nor throw.
                if (currentStateId != null && !currentStateId.isEmpty() && Integer.parseInt(currentStateId) == stateId) {
                    allowEditFlag = states.get(i).getIs_allow_edit_web_fields();
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return allowEditFlag;
    }

    /**
     * The interface type the form screens draw, from the field's interface id and sub type. An id
     * none of them draws keeps the id itself, so no caller meets a null type.
     */
    static String getInterfaceType(FormsStructureData field) {
        // Concatenation turns a null id into the string "null", which falls through to the default
        // branch and comes back as "null".
        String id = "" + field.getInterface_id();
        String subType = field.getSub_type() == null ? "" : field.getSub_type();
        String orientation = "";
        if (field.getMedia_Settings() != null && field.getMedia_Settings().getOrientation() != null) {
            orientation = field.getMedia_Settings().getOrientation();
        }
        // Portrait unless an orientation other than accessId1 is set: interface "5" with that
        // other orientation gives "image_landscape", and with none it gives "image_portrait".
        boolean portrait = orientation.isEmpty() || orientation.equalsIgnoreCase(FormConstants.accessId1);
        switch (id) {
            case "41":
                return "header";
            case "1":
                // Sub type comparisons ignore case, and an empty sub type takes the second branch:
                // "42" with no sub type gives "name_multi_line".
                return subType.equalsIgnoreCase("tags") ? "tags" : "text";
            case "4":
                return subType.equalsIgnoreCase("phone") ? "phone" : "numeric";
            case "42":
                return subType.equalsIgnoreCase("single") ? "name_single_line" : "name_multi_line";
            case "43":
                return subType.equalsIgnoreCase("single") ? "address_single_line" : "address_multi_line";
            case "78":
                return "email";
            case "44":
                return "url";
            case "86":
                return "refrence_id";
            case "45":
                return "currency";
            case "17":
                return "date_time";
            case "79":
                return subType.equalsIgnoreCase("without_address") ? "location" : "address_location";
            case "5":
                return portrait ? "image_portrait" : "image_landscape";
            case "6":
                return portrait ? "sign_portrait" : "sign_landscape";
            case "46":
                return subType.equalsIgnoreCase("single_range") ? "single_slider" : "multi_slider";
            case "47":
                return "rating";
            case "48":
            case "49":
                // Ids 48 and 49 share one mapping; any sub type other than the three named,
                // including empty, gives "drop_down".
                if (subType.equalsIgnoreCase("checkbox")) {
                    return "checkboxes";
                } else if (subType.equalsIgnoreCase("radio")) {
                    return "radio_boxes";
                } else if (subType.equalsIgnoreCase("nested")) {
                    return "nested_drop_down";
                }
                return "drop_down";
            case "11":
                return "audio";
            case "13":
            case "50":
                return "video";
            case "51":
                return "collection_search";
            case "87":
                return "doc_scan";
            case "88":
                return "bio";
            case "89":
                return "file_attachment";
            case "90":
                return "nfc";
            default:
                return id;
        }
    }

    /**
     * Copies one field's settings into a new ActivityStructure, filling the value from valuesMap
     * and reading the order columns set earlier by loadInBackground.
     */
    private ActivityStructure createStructure(FormsStructureData field, HashMap<String, String> valuesMap) {
        ActivityStructure structure = new ActivityStructure();
        String interfaceType = getInterfaceType(field);
        structure.setInterfaceType(interfaceType);
        structure.setInterfaceSubType(field.getSub_type());
        structure.setLabelName(field.getLabel_name());
        structure.setSubLabel(field.getSub_label());
        structure.setColumnName(field.getColumn_name());
        // A fresh id on every call, so rebuilding the same page yields different view group ids.
        structure.setViewGroupId(View.generateViewId());

        // The saved value, or the field's default when the task has none.
        String value = valuesMap.get("" + field.getColumn_name());
        if (value == null) {
            value = field.getDefault_value() == null ? "" : field.getDefault_value();
        }
        structure.setColumnValue(value);
        // Unlike the column value, this keeps a null default as null.
        structure.setDefaultValue(field.getDefault_value());
        structure.setDefaultType(field.getDefault_type());

        // Anything other than "true", ignoring case, including a null flag, makes the field
        // hidden.
        boolean visible = "true".equalsIgnoreCase(field.getIs_visible());
        structure.setVisible(visible);
        structure.setDefaultVisible(visible);
        structure.setRequired("true".equalsIgnoreCase(field.getIs_required()));
        // Mobile access means access equals interfaceId3 or interfaceId4; the web-field rule in
        // loadInBackground checks interfaceId1 and interfaceId2 instead.
        structure.setMobileAccess(FormConstants.interfaceId3.equalsIgnoreCase(field.getAccess())
                || FormConstants.interfaceId4.equalsIgnoreCase(field.getAccess()));

        structure.setInfo(field.getInfo());
        // Info that is only whitespace counts as no info.
        structure.setHasInfo(field.getInfo() != null && field.getInfo().trim().length() != 0);
        structure.setMask(field.getMask());
        structure.setMaskInput("true".equalsIgnoreCase(field.getIs_mask_input()));
        structure.setMinLength(field.getMin_length());
        structure.setMaxLength(field.getMax_length());
        structure.setDateFormat(field.getDate_format());
        try {
            // A non-numeric decimal point is logged and left unset; the field itself is still
            // built.
            if (field.getDecimal_point() != null && field.getDecimal_point().length() != 0) {
                structure.setDecimalPoint(Integer.parseInt(field.getDecimal_point()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        structure.setOutputSubtype(field.getOutput_subtype());
        structure.setSource(field.getSource());
        structure.setRegularExpressionEnabled("true".equalsIgnoreCase(field.getIs_regular_expression()));
        // A null expression leaves the structure's own value untouched.
        if (field.getRegular_expression() != null) {
            structure.setRegularExpression(field.getRegular_expression());
        }
        structure.setRegularExpressionPlaceholder(field.getRegular_expression_placeholder());
        structure.setBarCode("true".equalsIgnoreCase(field.getIs_bar_code()));
        structure.setAudio("true".equalsIgnoreCase(field.getIs_audio_input()));
        structure.setAllowEditImage("true".equalsIgnoreCase(field.getIs_allow_edit_image()));
        // The order settings name the columns that hold the customer's state and the package key.
        structure.setFieldOrderPackageKey("true".equalsIgnoreCase(field.getIs_order_package_key())
                || (field.getColumn_name() != null && field.getColumn_name().equalsIgnoreCase(orderPackageKey)));
        structure.setFieldOrderCustomerState(field.getColumn_name() != null && field.getColumn_name().equalsIgnoreCase(orderCustomerState));
        if (field.getMedia_Settings() != null && field.getMedia_Settings().getOrientation() != null) {
            structure.setOrientation(field.getMedia_Settings().getOrientation());
        }
        // The photo's quality and stamp, which buildCameraSettings hands to the camera.
        if (field.getMedia_Settings() != null) {
            // Quality is copied only when present; the overlay settings are copied whenever media
            // settings exist, even when null.
            if (field.getMedia_Settings().getQuality() != null) {
                structure.setQuality(field.getMedia_Settings().getQuality());
            }
            structure.setOverlayCoordinates(field.getMedia_Settings().getOverlay_coordinates());
            structure.setOverlayDate(field.getMedia_Settings().getOverlay_date());
        }

        // Rating
        structure.setRatingNumber(field.getRating_number());
        structure.setStepSize(field.getStep_size());
        structure.setEmptyScores(field.getScore_empty());
        structure.setFilledScores(field.getScore_filled());

        // Arithmetic
        if (field.getArithmetic() != null && field.getArithmetic().getExpression() != null
                && field.getArithmetic().getExpression().length() != 0) {
            structure.setArithmeticField(true);
            structure.setExpression(field.getArithmetic().getExpression());
        }

        // Acknowledgement
        structure.setAcknowledgementPage(field.getIs_acknowledgement_page());
        structure.setAcknowledgementPageText(field.getAcknowledgement_page_text());
        structure.setAcknowledgementText(field.getAcknowledgement_text());
        structure.setAcknowledgementType(field.getAcknowledgement_type());
        structure.setAcknowledgementUrl(field.getAcknowledgement_page_url());

        // Api
        structure.setApi(field.getApi());
        structure.setApiType(field.getApi_type());
        structure.setApiKey(field.getApi_key());
        structure.setApiOutputType(field.getApi_output_type());
        structure.setApiUsageType(field.getApi_usage_type());
        structure.setApiCommunication(field.getApi_communication());
        structure.setApiCommunicationField(field.getApi_communication_field());
        structure.setApiEvent(field.getApi_event());
        structure.setApiInputRequired("true".equalsIgnoreCase(field.getIs_api_input_required()));
        structure.setApiTrigger("true".equalsIgnoreCase(field.getIs_api_trigger()));

        // Collection
        structure.setCollection(field.getColection());
        structure.setCollectionItem(field.getColection_item());
        structure.setCollectionUsedFor(field.getCollection_used_for());
        // The stored collection state is resolved through taskData before being kept; with no
        // taskData or no state nothing is set.
        if (taskData != null && field.getCollection_state() != null) {
            structure.setCollectionState(taskData.resolveCollectionState(field.getCollection_state()));
        }

        // AC Form
        structure.setAcAllowAddMissingData(field.getAc_allow_add_missing_data());
        structure.setAcCollection(field.getAc_collection());
        structure.setAcCollectionItem(field.getAc_collection_item());
        structure.setAcInterfaceGroup(field.getAc_interface_group());
        structure.setAcInterfaceOrder(field.getAc_interface_order());
        structure.setAcParentField(field.getAc_parent_field());

        // These run last; setSubFields needs the same valuesMap so multi-part fields show their
        // saved parts.
        setFileTypes(structure, field);
        setOptions(structure, field);
        setSubFields(structure, field, valuesMap);
        setDependency(structure, field);
        return structure;
    }

    private void setFileTypes(ActivityStructure structure, FormsStructureData field) {
        List<String> fileTypes = new ArrayList<>();
        if (field.getFile_types() != null) {
            for (int i = 0; i < field.getFile_types().size(); i++) {
                // A null entry becomes the string "null" through concatenation.
                fileTypes.add("" + field.getFile_types().get(i).getValue());
            }
        }
        structure.setFileTypes(fileTypes);
    }

    /**
     * Option labels and their scores, index for index. The drop-down list starts with a "Select"
     * entry, which is why the presenter reads its score at index - 1.
     */
    private void setOptions(ActivityStructure structure, FormsStructureData field) {
        // Example: options A (score 2) and B (score 5) give labels [A, B], scores [2, 5] and
        // drop-down [Select, A, B]; choosing drop-down index 2 reads score index 1, which is 5.
        List<String> selectionOptions = new ArrayList<>();
        List<String> scoresList = new ArrayList<>();
        List<String> dropDownOptions = new ArrayList<>();
        dropDownOptions.add("Select");
        RealmList<MastersSelectionOptions> options = field.getOptions();
        if (options != null) {
            for (int i = 0; i < options.size(); i++) {
                selectionOptions.add("" + options.get(i).getLabel());
                scoresList.add(options.get(i).getScore());
                dropDownOptions.add("" + options.get(i).getLabel());
            }
        }
        structure.setSelectionOptions(selectionOptions);
        structure.setScoresList(scoresList);
        structure.setDropDownOptions(dropDownOptions);
    }

    /**
     * The parts of a multi-part name or address and the area code of a phone: each part's flag,
     * column and saved value.
     */
    private void setSubFields(ActivityStructure structure, FormsStructureData field, HashMap<String, String> valuesMap) {
        FormFieldsSubTypes sub = field.getSub_fields();
        // Without sub fields none of the part flags, columns or values are set.
        if (sub == null) {
            return;
        }
        // Each part gets a flag, its column and that column's saved value: first "true" with
        // column "fname" saved as "Ann" gives flag true and value "Ann".
        structure.setFirstName("true".equalsIgnoreCase(sub.getFirst()));
        structure.setFirstNameCol(sub.getFirst_column());
        structure.setFirstNameValue(getValue(valuesMap, sub.getFirst_column()));
        structure.setMiddleName("true".equalsIgnoreCase(sub.getMiddle()));
        structure.setMiddleNameCol(sub.getMidle_column());
        structure.setMiddleNameValue(getValue(valuesMap, sub.getMidle_column()));
        structure.setLastName("true".equalsIgnoreCase(sub.getLast()));
        structure.setLastNameCol(sub.getLast_column());
        structure.setLastNameValue(getValue(valuesMap, sub.getLast_column()));
        structure.setAddress1("true".equalsIgnoreCase(sub.getAddress1()));
        structure.setAddress1Col(sub.getAddress1_column());
        structure.setAddress1Value(getValue(valuesMap, sub.getAddress1_column()));
        structure.setAddress2("true".equalsIgnoreCase(sub.getAddress2()));
        structure.setAddress2Col(sub.getAddress2_column());
        structure.setAddress2Value(getValue(valuesMap, sub.getAddress2_column()));
        structure.setCity("true".equalsIgnoreCase(sub.getCity()));
        structure.setCityCol(sub.getCity_column());
        structure.setCityValue(getValue(valuesMap, sub.getCity_column()));
        structure.setState("true".equalsIgnoreCase(sub.getState()));
        structure.setStateCol(sub.getState_column());
        structure.setStateValue(getValue(valuesMap, sub.getState_column()));
        structure.setPincode("true".equalsIgnoreCase(sub.getPincode()));
        structure.setPincodeCol(sub.getPincode_column());
        structure.setPincodeValue(getValue(valuesMap, sub.getPincode_column()));
        structure.setCountry("true".equalsIgnoreCase(sub.getCountry()));
        structure.setCountryCol(sub.getCountry_column());
        structure.setCountryValue(getValue(valuesMap, sub.getCountry_column()));
        structure.setAreaCode("true".equalsIgnoreCase(sub.getArea_code()));
        structure.setAreaCodeCol(sub.getArea_code_column());
        structure.setAreaCodeValue(getValue(valuesMap, sub.getArea_code_column()));
    }

    private String getValue(HashMap<String, String> valuesMap, String column) {
        // A null column or a column with no saved value gives "", never null.
        String value = column == null ? null : valuesMap.get(column);
        return value == null ? "" : value;
    }

    /**
     * The dependency rules in the form performDependency reads: one object per rule with "values",
     * "clicked", "show", "hide", "disabled" and "editable", and every label a rule names, once each,
     * as the dependent items. A rule with no values counts only when "clicked" is set.
     */
    private void setDependency(ActivityStructure structure, FormsStructureData field) {
        // Every rule is emitted, even one with no values, so rule positions line up with the
        // field's dependency list.
        JSONArray dependency_array = new JSONArray();
        List<String> dependentItems = new ArrayList<>();
        boolean hasDependency = false;
        try {
            RealmList<Dependent> dependency = field.getDependency();
            for (int l = 0; dependency != null && l < dependency.size(); l++) {
                Dependent dependent = dependency.get(l);
                JSONObject object = new JSONObject();
                // Null is passed so a rule's trigger values are not recorded as dependent items;
                // only the labels it shows, hides, disables or makes editable are.
                JSONArray values = toJsonArray(dependent.getValues(), null);
                boolean clicked = "true".equalsIgnoreCase(dependent.getClicked());
                object.put("values", values);
                object.put("clicked", clicked);
                object.put("show", toJsonArray(dependent.getShow(), dependentItems));
                object.put("hide", toJsonArray(dependent.getHide(), dependentItems));
                object.put("disabled", toJsonArray(dependent.getDisabled(), dependentItems));
                object.put("editable", toJsonArray(dependent.getEditable(), dependentItems));
                dependency_array.put(object);
                // Example: a rule with values [] and clicked "false" is kept in the array but does
                // not set hasDependency; one with values ["Yes"] does.
                if (values.length() > 0 || clicked) {
                    hasDependency = true;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On an exception the rules built so far are still stored, along with the items collected
        // from them.
        structure.setDependency(dependency_array);
        structure.setDependentItems(dependentItems);
        structure.setHasDependency(hasDependency);
    }

    /**
     * Builds a JSON array of a list's values and, when dependentItems is given, adds each label
     * not already present, so the same list shared across all rules collects each label once: show
     * ["B"] then hide ["B","C"] leaves [B, C]. Null values become "null".
     */
    private JSONArray toJsonArray(RealmList<RealmString> list, List<String> dependentItems) {
        JSONArray array = new JSONArray();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                String label = "" + list.get(i).getValue();
                array.put(label);
                if (dependentItems != null && !dependentItems.contains(label)) {
                    dependentItems.add(label);
                }
            }
        }
        return array;
    }
}
