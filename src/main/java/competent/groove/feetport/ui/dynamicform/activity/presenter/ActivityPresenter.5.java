package competent.groove.feetport.ui.dynamicform.activity.presenter;
import com.google.gson.JsonObject;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.FormStateSettings;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.ApiService2;
import competent.groove.feetport.network.utils.Closeables;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.dynamicform.activity.model.ActivityStructure;
import competent.groove.feetport.ui.dynamicform.activity.model.TemplateConfigModel;
import competent.groove.feetport.ui.dynamicform.activity.view.ActivityView;
import competent.groove.feetport.utils.Sha256Utils;
import competent.groove.feetport.utils.JsonConverter;

import io.realm.RealmList;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import s.i_2;

/**
 * Presenter of the dynamic form activity screen.
 */
public class ActivityPresenter extends BasePresenter<ActivityView> {

    DataManager dataManager;
    PrefsDataManager prefsDataManager;
    private ApiService2 apiService;
    /**
     * Field structures keyed by id. Rule lookups trim their ids, so keys are expected without
     * surrounding whitespace.
     */
    HashMap<String, ActivityStructure> structureMap = new HashMap<>();
    private i_2 subscription;
    @Inject
    ApiHeaders apiHeaders;

    /**
     * Builds the scanner template list for the current form and passes it to the view. The form
     * metadata is looked up by the value from getLastSyncTime, and only the first form settings
     * entry is read. The outcome depends on the number of QR codes and on whether is_ocr is
     * "true", ignoring case.
     */
    public void loadScannerTemplates() {
        String scanner_name = "";
        // stays off when reading the scanner settings fails before a template choice is made
        boolean is_scanner_enable = false;
        ArrayList<TemplateConfigModel> templateConfigModelArrayList = new ArrayList<TemplateConfigModel>();
        try {
            if (dataManager.getFormsMetaDataByName(prefsDataManager.getLastSyncTime()).getForm_settings().get(0).getGeneral().getQr_code() != null) {
                t.a.a.d("scanOCR scanner_name ifff ");
                // With more than one QR code the scanner is always enabled and the user picks a
                // template.
                if (dataManager.getFormsMetaDataByName(prefsDataManager.getLastSyncTime()).getForm_settings().get(0).getGeneral().getQr_code().size() > 1) {
                    t.a.a.d("scanOCR scanner_name iff 1 ");
                    is_scanner_enable = true;
                    // When OCR is on, its entry comes first with auto id "0" and the template of
                    // the first OCR setting. One QR entry follows for each QR code, in order.
                    if (dataManager.getFormsMetaDataByName(prefsDataManager.getLastSyncTime()).getForm_settings().get(0).getGeneral().getIs_ocr() != null && dataManager.getFormsMetaDataByName(prefsDataManager.getLastSyncTime()).getForm_settings().get(0).getGeneral().getIs_ocr().equalsIgnoreCase("true")) {
                        TemplateConfigModel templateConfigModel_ = new TemplateConfigModel();
                        templateConfigModel_.setAutoId("0");
                        templateConfigModel_.setTemplateName(dataManager.getFormsMetaDataByName(prefsDataManager.getLastSyncTime()).getForm_settings().get(0).getGeneral().getOcr().get(0).getTemplate());
                        templateConfigModel_.setTemplateScanner("OCR");
                        templateConfigModelArrayList.add(templateConfigModel_);
                    }
                    for (int i = 0; i < dataManager.getFormsMetaDataByName(prefsDataManager.getLastSyncTime()).getForm_settings().get(0).getGeneral().getQr_code().size(); i++) {
                        TemplateConfigModel templateConfigModel = new TemplateConfigModel();
                        templateConfigModel.setAutoId(dataManager.getFormsMetaDataByName(prefsDataManager.getLastSyncTime()).getForm_settings().get(0).getGeneral().getQr_code().get(i).getAuto_id());
                        templateConfigModel.setTemplateName(dataManager.getFormsMetaDataByName(prefsDataManager.getLastSyncTime()).getForm_settings().get(0).getGeneral().getQr_code().get(i).getTemplate_name());
                        templateConfigModel.setTemplateScanner("QR");
                        templateConfigModelArrayList.add(templateConfigModel);
                    }
                } else if (dataManager.getFormsMetaDataByName(prefsDataManager.getLastSyncTime()).getForm_settings().get(0).getGeneral().getQr_code().size() == 1) {
                    if (dataManager.getFormsMetaDataByName(prefsDataManager.getLastSyncTime()).getForm_settings().get(0).getGeneral().getIs_ocr() != null && dataManager.getFormsMetaDataByName(prefsDataManager.getLastSyncTime()).getForm_settings().get(0).getGeneral().getIs_ocr().equalsIgnoreCase("true")) {
                        is_scanner_enable = true;
                        TemplateConfigModel templateConfigModel_ = new TemplateConfigModel();
                        templateConfigModel_.setAutoId("0");
                        templateConfigModel_.setTemplateName(dataManager.getFormsMetaDataByName(prefsDataManager.getLastSyncTime()).getForm_settings().get(0).getGeneral().getOcr().get(0).getTemplate());
                        templateConfigModel_.setTemplateScanner("OCR");
                        templateConfigModelArrayList.add(templateConfigModel_);
                    } else {
                        scanner_name = "QR";
                    }
                    // The single QR entry is added in both cases, so the list is never empty here
                    // even when the scanner stays disabled.
                    TemplateConfigModel templateConfigModel = new TemplateConfigModel();
                    templateConfigModel.setAutoId(dataManager.getFormsMetaDataByName(prefsDataManager.getLastSyncTime()).getForm_settings().get(0).getGeneral().getQr_code().get(0).getAuto_id());
                    templateConfigModel.setTemplateName(dataManager.getFormsMetaDataByName(prefsDataManager.getLastSyncTime()).getForm_settings().get(0).getGeneral().getQr_code().get(0).getTemplate_name());
                    templateConfigModel.setTemplateScanner("QR");
                    templateConfigModelArrayList.add(templateConfigModel);
                } else {
                    // With an empty QR list no templates are offered. OCR becomes the scanner only
                    // when is_ocr is "true", otherwise the scanner name stays empty.
                    t.a.a.d("scanOCR scanner_name elsee ");
                    if (dataManager.getFormsMetaDataByName(prefsDataManager.getLastSyncTime()).getForm_settings().get(0).getGeneral().getIs_ocr() != null && dataManager.getFormsMetaDataByName(prefsDataManager.getLastSyncTime()).getForm_settings().get(0).getGeneral().getIs_ocr().equalsIgnoreCase("true")) {
                        scanner_name = "OCR";
                    }
                }
            } else {
                // A null QR list is handled like an empty one.
                t.a.a.d("scanOCR scanner_name elsee ");
                if (dataManager.getFormsMetaDataByName(prefsDataManager.getLastSyncTime()).getForm_settings().get(0).getGeneral().getIs_ocr() != null && dataManager.getFormsMetaDataByName(prefsDataManager.getLastSyncTime()).getForm_settings().get(0).getGeneral().getIs_ocr().equalsIgnoreCase("true")) {
                    scanner_name = "OCR";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Always reached, even after an exception. The view then gets whatever flag, name and
        // entries were set before the failure.
        getAttachedView().showTemplates(is_scanner_enable, scanner_name, templateConfigModelArrayList);
    }

    /**
     * Returns the edit-web-fields flag of the first state entry whose numeric id equals stateId.
     * It returns "false" when nothing matches or the settings cannot be read. A matching entry's
     * own value, which may be null, is returned as it stands.
     */
    public String getAllowEditWebFields(FormsMetaData formsMetaData, int stateId) {
        String allowEditFlag = "false";
        try {
            RealmList<FormStateSettings> getFormStateSettingsArrayList = formsMetaData.getForm_settings().get(0).getState();
            for (int i = 0; i < getFormStateSettingsArrayList.size(); i++) {
                String currentStateId = getFormStateSettingsArrayList.get(i).getState();
                // Entries with a null or empty state id are skipped.
                if (currentStateId != null && !currentStateId.isEmpty()) {
                    // A non-numeric state id throws NumberFormatException. The catch below then
                    // returns "false" without checking the later entries.
                    if (Integer.parseInt(currentStateId) == stateId) {
                        allowEditFlag = getFormStateSettingsArrayList.get(i).getIs_allow_edit_web_fields();
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return allowEditFlag;
    }

    /**
     * Applies the dependency rules of one field to the fields it controls. All affected fields are
     * first reset to their defaults, then every rule is checked in order. A field named by more
     * than one matching rule keeps the state from the last one applied.
     */
    public void performDependency(final ActivityStructure activityStructure) {
        try {
            JSONArray dependency = activityStructure.getDependency();
            // This reset has its own try, so a failure here, such as a null dependent list, still
            // lets the rules below run.
            try {
                // Each dependent item goes back to its default visibility and disabled state
                // first. Without this, a field shown or disabled by an earlier value would stay
                // that way after the value changes and the rule no longer matches.
                for (int i = 0; i < activityStructure.getDependentItems().size(); i++) {
                    // Ids are trimmed before lookup, and ids missing from structureMap are skipped
                    // without error.
                    ActivityStructure activityStructure1 = structureMap.get(activityStructure.getDependentItems().get(i).trim());
                    if (activityStructure1 != null) {
                        t.a.a.d("performDependency activityStructure " + activityStructure1.getLabelName());
                        t.a.a.d("performDependency activityStructure " + activityStructure.getDependentItems().get(i));
                        activityStructure1.setVisible(activityStructure1.isDefaultVisible());
                        activityStructure1.setDisabled(activityStructure1.isDefaultDisable());
                        getAttachedView().showActivity(activityStructure1, activityStructure1.isDefaultVisible(), activityStructure1.isDefaultDisable());
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            // A rule missing "values", "clicked", "show", "hide", "disabled" or "editable" makes
            // getJSONArray or getBoolean throw. That ends the whole loop in the outer catch, so
            // later rules are not applied.
            for (int i = 0; i < dependency.length(); i++) {
                JSONObject JsonObject = dependency.getJSONObject(i);
                JSONArray values = JsonObject.getJSONArray("values");
                final boolean isClicked = JsonObject.getBoolean("clicked");

                t.a.a.d("MediaValue ******** " + isClicked);
                t.a.a.d("MediaValue valuess ******** " + values.length());
                // A rule with no values is keyed on the field having any value at all, which the
                // block comment calls the media type. It fires only when "clicked" is true and the
                // column value is non-null and non-empty.
                if (values.length() == 0) {

                    /**
                     * Handle Media Type
                     * */
                    if (isClicked) {
                        String dep_value = activityStructure.getColumnValue();
                        t.a.a.d("MediaValue value  *****  " + dep_value);
                        if (dep_value != null && dep_value.length() != 0) {
                            JSONArray show = JsonObject.getJSONArray("show");
                            JSONArray hide = JsonObject.getJSONArray("hide");
                            JSONArray disabled = JsonObject.getJSONArray("disabled");
                            JSONArray editable = JsonObject.getJSONArray("editable");
                            // The lists run in the order show, hide, disabled, editable. An id in
                            // both show and hide ends hidden. An id in both disabled and editable
                            // ends enabled only if its editable-on-dependency flag is set.
                            if (show.length() > 0) {
                                for (int j = 0; j < show.length(); j++) {
                                    ActivityStructure activityStructure1 = structureMap.get(show.get(j).toString().trim());
                                    if (activityStructure1 != null) {
                                        activityStructure1.setVisible(true);
                                        getAttachedView().showActivityStructure(activityStructure1);
                                    }
                                }
                            }
                            if (hide.length() > 0) {
                                for (int j = 0; j < hide.length(); j++) {
                                    ActivityStructure activityStructure1 = structureMap.get(hide.get(j).toString().trim());
                                    if (activityStructure1 != null) {
                                        activityStructure1.setVisible(false);
                                        getAttachedView().showFieldStructure(activityStructure1);
                                    }
                                }
                            }
                            if (disabled.length() > 0) {
                                for (int j = 0; j < disabled.length(); j++) {
                                    ActivityStructure activityStructure1 = structureMap.get(disabled.get(j).toString().trim());
                                    if (activityStructure1 != null) {
                                        activityStructure1.setDisabled(true);
                                        getAttachedView().showProgressPercent(activityStructure1.getViewGroupId());
                                    }
                                }
                            }
                            if (editable.length() > 0) {
                                for (int j = 0; j < editable.length(); j++) {
                                    ActivityStructure activityStructure1 = structureMap.get(editable.get(j).toString().trim());
                                    if (activityStructure1 != null) {
                                        t.a.a.d("editable  activityStructure" + activityStructure1.getLabelName());
                                        // Fields without the editable-on-dependency flag stay
                                        // disabled even when a rule names them as editable.
                                        if (activityStructure1.isFieldEditableOnDependencyAction()) {
                                            activityStructure1.setDisabled(false);
                                            getAttachedView().showLayoutState(activityStructure1.getViewGroupId());
                                        }
                                    }
                                }
                            }
                        }
                    }

                } else {
                    for (int j = 0; j < values.length(); j++) {
                        // Each rule value is compared as its string form, so a JSON number 1
                        // matches a column value "1". The comparison ignores case.
                        String dep_value = values.get(j) + "";
                        t.a.a.d("performDependency value interface " + activityStructure.getInterfaceType());
                        // A null interface type throws here and stops all remaining rules.
                        if (activityStructure.getInterfaceType().equalsIgnoreCase("checkboxes")) {
                            if (activityStructure.getColumnValue().contains(",")) {
                                // A checkbox value holding a comma is split into the selected
                                // options. The parts are not trimmed, so "a, b" yields "a" and "
                                // b". There is no break in this loop, so each matching option
                                // applies the rule again.
                                String[] value = activityStructure.getColumnValue().split(",");
                                for (int k = 0; k < value.length; k++) {
                                    String value_ = value[k];
                                    t.a.a.d("performDependency value checkbox " + value_);
                                    t.a.a.d("performDependency value checkbox dep_value " + dep_value);
                                    if (dep_value.equalsIgnoreCase(value_)) {
                                        t.a.a.d("performDependency value contains ");
                                        JSONArray show = JsonObject.getJSONArray("show");
                                        JSONArray hide = JsonObject.getJSONArray("hide");
                                        JSONArray disabled = JsonObject.getJSONArray("disabled");
                                        JSONArray editable = JsonObject.getJSONArray("editable");
                                        if (show.length() > 0) {
                                            for (int l = 0; l < show.length(); l++) {
                                                ActivityStructure activityStructure1 = structureMap.get(show.get(l).toString().trim());
                                                if (activityStructure1 != null) {
                                                    activityStructure1.setVisible(true);
                                                    getAttachedView().showActivityStructure(activityStructure1);
                                                }
                                            }
                                        }
                                        if (hide.length() > 0) {
                                            for (int l = 0; l < hide.length(); l++) {
                                                ActivityStructure activityStructure1 = structureMap.get(hide.get(l).toString().trim());
                                                if (activityStructure1 != null) {
                                                    activityStructure1.setVisible(false);
                                                    getAttachedView().showFieldStructure(activityStructure1);
                                                }
                                            }
                                        }
                                        if (disabled.length() > 0) {
                                            for (int l = 0; l < disabled.length(); l++) {
                                                ActivityStructure activityStructure1 = structureMap.get(disabled.get(l).toString().trim());
                                                if (activityStructure1 != null) {
                                                    activityStructure1.setDisabled(true);
                                                    getAttachedView().showProgressPercent(activityStructure1.getViewGroupId());
                                                }
                                            }
                                        }
                                        if (editable.length() > 0) {
                                            for (int l = 0; l < editable.length(); l++) {
                                                ActivityStructure activityStructure1 = structureMap.get(editable.get(l).toString().trim());
                                                if (activityStructure1 != null) {
                                                    t.a.a.d("editable  activityStructure" + activityStructure1.getLabelName());
                                                    t.a.a.d("editable  activityStructure" + activityStructure1.isFieldEditableOnDependencyAction());
                                                    if (activityStructure1.isFieldEditableOnDependencyAction()) {
                                                        activityStructure1.setDisabled(false);
                                                        getAttachedView().showLayoutState(activityStructure1.getViewGroupId());
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                // A checkbox value without a comma is treated as a single option.
                                String value_ = activityStructure.getColumnValue();
                                t.a.a.d("performDependency value " + value_);
                                if (dep_value.equalsIgnoreCase(value_)) {
                                    t.a.a.d("performDependency value contains ");
                                    JSONArray show = JsonObject.getJSONArray("show");
                                    JSONArray hide = JsonObject.getJSONArray("hide");
                                    JSONArray disabled = JsonObject.getJSONArray("disabled");
                                    JSONArray editable = JsonObject.getJSONArray("editable");
                                    if (show.length() > 0) {
                                        for (int l = 0; l < show.length(); l++) {
                                            ActivityStructure activityStructure1 = structureMap.get(show.get(l).toString().trim());
                                            if (activityStructure1 != null) {
                                                activityStructure1.setVisible(true);
                                                getAttachedView().showActivityStructure(activityStructure1);
                                            }
                                        }
                                    }
                                    if (hide.length() > 0) {
                                        for (int l = 0; l < hide.length(); l++) {
                                            ActivityStructure activityStructure1 = structureMap.get(hide.get(l).toString().trim());
                                            if (activityStructure1 != null) {
                                                activityStructure1.setVisible(false);
                                                getAttachedView().showFieldStructure(activityStructure1);
                                            }
                                        }
                                    }
                                    if (disabled.length() > 0) {
                                        for (int l = 0; l < disabled.length(); l++) {
                                            ActivityStructure activityStructure1 = structureMap.get(disabled.get(l).toString().trim());
                                            if (activityStructure1 != null) {
                                                activityStructure1.setDisabled(true);
                                                getAttachedView().showProgressPercent(activityStructure1.getViewGroupId());
                                            }
                                        }
                                    }
                                    if (editable.length() > 0) {
                                        for (int l = 0; l < editable.length(); l++) {
                                            ActivityStructure activityStructure1 = structureMap.get(editable.get(l).toString().trim());
                                            if (activityStructure1 != null) {
                                                t.a.a.d("editable  activityStructure" + activityStructure1.getLabelName());
                                                if (activityStructure1.isFieldEditableOnDependencyAction()) {
                                                    activityStructure1.setDisabled(false);
                                                    getAttachedView().showLayoutState(activityStructure1.getViewGroupId());
                                                }
                                            }
                                        }
                                    }
                                    // After the first matching value this rule stops checking its
                                    // other values and moves on to the next rule.
                                    break;
                                }
                            }
                        } else {
                            // Non-checkbox fields compare the whole column value. A null column
                            // value never matches.
                            String value_ = activityStructure.getColumnValue();
                            t.a.a.d("performDependency value " + value_);
                            if (dep_value.equalsIgnoreCase(value_)) {
                                t.a.a.d("performDependency value contains ");
                                JSONArray show = JsonObject.getJSONArray("show");
                                JSONArray hide = JsonObject.getJSONArray("hide");
                                JSONArray disabled = JsonObject.getJSONArray("disabled");
                                JSONArray editable = JsonObject.getJSONArray("editable");
                                if (show.length() > 0) {
                                    for (int l = 0; l < show.length(); l++) {
                                        ActivityStructure activityStructure1 = structureMap.get(show.get(l).toString().trim());
                                        if (activityStructure1 != null) {
                                            activityStructure1.setVisible(true);
                                            getAttachedView().showActivityStructure(activityStructure1);
                                        }
                                    }
                                }
                                if (hide.length() > 0) {
                                    for (int l = 0; l < hide.length(); l++) {
                                        ActivityStructure activityStructure1 = structureMap.get(hide.get(l).toString().trim());
                                        if (activityStructure1 != null) {
                                            activityStructure1.setVisible(false);
                                            getAttachedView().showFieldStructure(activityStructure1);
                                        }
                                    }
                                }
                                if (disabled.length() > 0) {
                                    for (int l = 0; l < disabled.length(); l++) {
                                        ActivityStructure activityStructure1 = structureMap.get(disabled.get(l).toString().trim());
                                        if (activityStructure1 != null) {
                                            activityStructure1.setDisabled(true);
                                            getAttachedView().showProgressPercent(activityStructure1.getViewGroupId());
                                        }
                                    }
                                }
                                if (editable.length() > 0) {
                                    for (int l = 0; l < editable.length(); l++) {
                                        ActivityStructure activityStructure1 = structureMap.get(editable.get(l).toString().trim());
                                        if (activityStructure1 != null) {
                                            t.a.a.d("editable  activityStructure" + activityStructure1.getLabelName());
                                            if (activityStructure1.isFieldEditableOnDependencyAction()) {
                                                activityStructure1.setDisabled(false);
                                                getAttachedView().showLayoutState(activityStructure1.getViewGroupId());
                                            }
                                        }
                                    }
                                }
                                // Only the first matching value of a rule is applied.
                                break;
                            }
                        }

                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts a provider request for one field. Any exception while building, signing or sending is
     * printed and swallowed, so the view gets no callback in that case.
     */
    public void sendProviderRequest(JSONObject request_object, ActivityStructure activityStructure) {
        try {
            t.a.a.d("providerRequest request request_object   " + request_object);

            t.a.a.d("providerApiRequest");

            try {
                t.a.a.d("request_object " + request_object);
            } catch (Exception e) {
                e.printStackTrace();
            }

            JSONObject jsonRequest = new JSONObject();
            try {
                // The request object is sent as a string under "data", not as a nested object. So
                // {"id":5} goes out as {"data":"{\"id\":5}"}. On failure "data" is left out and
                // the request is still sent.
                jsonRequest.put("data", request_object + "");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // convert request JSON object to JsonObject
            JsonObject gsonObject = JsonConverter.toGsonObject(jsonRequest);

            // release subscription if active
            Closeables.closeQuietly(subscription);

            String request_salt = dataManager.getApiSalt();
            // The signature covers the request string plus the API salt, for example "{\"id\":5}"
            // followed by the salt, hashed to a 64-character SHA-256 hex digest. It is built from
            // request_object.toString(), the same text that goes into "data", so any change to one
            // side must be made to the other or the hash will not match the body.
            String request_token = request_object + request_salt;
            String sha256Hex = Sha256Utils.sha256Hex(request_token);
            // The digest is passed to getSignedHeaders, and the headers it returns go out with the
            // body built above.
            Map<String, String> signedHeaders = apiHeaders.getSignedHeaders(sha256Hex);

            // The new subscription replaces the released one. The callback gets this presenter and
            // the structure that triggered the request, so the response can be tied back to that
            // field.
            subscription = apiService.postProviderRequest(signedHeaders, gsonObject).
                    v(s.o.a.b())
                    .l(s.j.b.a.b())
                    .q(new ProviderResponseCallback(this,activityStructure));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
