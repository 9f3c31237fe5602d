/*
 * Turns a scanned QR payload into display rows for the view. It first reads the current form's
 * fields to build two things: a generic list of selectable labels, and a map from QR key to field
 * label for mappings whose template id matches the given one. Each scanned JSON object then
 * becomes a QRCodeModel, either matched through that map or left for manual selection. The edit
 * flags come from the form's general QR settings entry whose auto id equals the template id.
 * attachView25 must be called before loadQRCodeData, because results go out through
 * getAttachedView().
 */
package competent.groove.feetport.ui.dynamicform.qrCode.presenter;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.FormsStructureData;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.ui.dynamicform.qrCode.view.QRCodeDataView;
import competent.groove.feetport.ui.dynamicform.qrCode.model.QRCodeModel;
import competent.groove.feetport.utils.FormConstants;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;
import timber.log.Timber;

public class DisplayQRCodeDataPresenter extends BasePresenter<QRCodeDataView> {
    /**
     * Both are set by the constructor; formData is filled by field injection only after
     * construction, so it is still null inside the constructor.
     */
    DataManager dataManager;
    PrefsDataManager prefsDataManager;

    @Inject
    FormData formData;

    @Inject
    public DisplayQRCodeDataPresenter(Context context, DataManager dataManager,
                                      PrefsDataManager prefsDataManager) {
        this.dataManager = dataManager;
        this.prefsDataManager = prefsDataManager;
    }

    /**
     * Scans the QR settings of the first form-settings entry in the metadata looked up by last
     * sync time. It returns true if any entry whose auto id equals the argument (ignoring case)
     * has allow_edit_match_fields equal to "true", again ignoring case. Any exception, such as
     * missing settings or an empty list, yields false.
     */
    private boolean isAllowEditMatchFields(String auto_id_value) {
        boolean allow_edit_match_fields = false;
        try {
            for (int i = 0; i < dataManager.getFormsMetaDataByName(prefsDataManager.getLastSyncTime()).getForm_settings().get(0).getGeneral().getQr_code().size(); i++) {
                if (auto_id_value.equalsIgnoreCase(dataManager.getFormsMetaDataByName(prefsDataManager.getLastSyncTime()).getForm_settings().get(0).getGeneral().getQr_code().get(i).getAuto_id())) {
                    String allow_edit_match_fields1 = dataManager.getFormsMetaDataByName(prefsDataManager.getLastSyncTime()).getForm_settings().get(0).getGeneral().getQr_code().get(i).getAllow_edit_match_fields();
                    if (allow_edit_match_fields1 != null && allow_edit_match_fields1.equalsIgnoreCase("true")) {
                        allow_edit_match_fields = true;
                    }
                }
            }
            return allow_edit_match_fields;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Same lookup as isAllowEditMatchFields, but it reads allow_edit_result_data instead.
     */
    private boolean isAllowEditResultData(String auto_id_value) {
        boolean allow_edit_result_data = false;
        try {
            for (int i = 0; i < dataManager.getFormsMetaDataByName(prefsDataManager.getLastSyncTime()).getForm_settings().get(0).getGeneral().getQr_code().size(); i++) {
                if (auto_id_value.equalsIgnoreCase(dataManager.getFormsMetaDataByName(prefsDataManager.getLastSyncTime()).getForm_settings().get(0).getGeneral().getQr_code().get(i).getAuto_id())) {
                    String allow_edit_result_data1 = dataManager.getFormsMetaDataByName(prefsDataManager.getLastSyncTime()).getForm_settings().get(0).getGeneral().getQr_code().get(i).getAllow_edit_result_data();
                    if (allow_edit_result_data1 != null && allow_edit_result_data1.equalsIgnoreCase("true")) {
                        allow_edit_result_data = true;
                    }
                }
            }
            return allow_edit_result_data;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Delegates to BasePresenter.attachView; without it, showQRCodeData at the end fails and only
     * a stack trace is printed.
     */
    public void attachView25(QRCodeDataView simpleQrCodeDataView) {
        attachView(simpleQrCodeDataView);
    }

    // Matches each scanned key/value pair to the form field mapped to that key for the template.
    public void loadQRCodeData(JSONArray qr_code_data, String template_id) {
        // Declared outside the try so the view is still called after a failure; it then receives a
        // partial list, or null if the failure came before this list was created.
        ArrayList<QRCodeModel> qr_code_labels = null;
        try {
            List<String> itemsGeneric = new ArrayList<>();
            // The placeholder stays at index 0 of the generic list that unmatched rows receive.
            itemsGeneric.add("Select");
            qr_code_labels = new ArrayList<>();
            RealmList<FormsStructureData> data = formData.loadFormsMetaData().getFields();
            HashMap<String, String> qrCodeMap = new HashMap<String, String>();
            for (int i = 0; i < data.size(); i++) {
                // Only fields with these interface ids are offered as targets; ids 43 and 42
                // qualify only with sub type "single".
                if (data.get(i).getInterface_id().equalsIgnoreCase(FormConstants.interfaceId1Alt) ||
                        (data.get(i).getInterface_id().equalsIgnoreCase(FormConstants.interfaceId43) &&
                                data.get(i).getSub_type().equalsIgnoreCase("single")) ||
                        data.get(i).getInterface_id().equalsIgnoreCase(FormConstants.interfaceId78) ||
                        (data.get(i).getInterface_id().equalsIgnoreCase(FormConstants.interfaceId42) &&
                                data.get(i).getSub_type().equalsIgnoreCase("single")) ||
                        data.get(i).getInterface_id().equalsIgnoreCase(FormConstants.interfaceId4Alt) ||
                        data.get(i).getInterface_id().equalsIgnoreCase(FormConstants.interfaceId17) ||
                        data.get(i).getInterface_id().equalsIgnoreCase(FormConstants.interfaceId86))
                    itemsGeneric.add(data.get(i).getLabel_name());
                // Template ids are compared ignoring case, but keys are later looked up
                // case-sensitively in the HashMap. If two fields map the same key, the later field
                // overwrites the earlier one.
                if (data.get(i).getQr_code() != null && data.get(i).getQr_code().size() != 0) {
                    for (int j = 0; j < data.get(i).getQr_code().size(); j++) {
                        String templateId = data.get(i).getQr_code().get(j).getTemplate_id();
                        Timber.d("qrCodeMap  templateId  " + templateId);
                        Timber.d("qrCodeMap  template_id  " + template_id);
                        // A mapping with a null template id throws here, which abandons the whole
                        // build; the view then gets whatever rows exist, none at this stage.
                        if (templateId.equalsIgnoreCase(template_id))
                            qrCodeMap.put(data.get(i).getQr_code().get(j).getKey(),
                                    data.get(i).getLabel_name());
                    }
                }
            }
            Timber.d("qrCodeMap  qrCodeData  " + qrCodeMap);

            // The template id doubles as the auto id searched for in the QR settings.
            boolean allow_edit_match_fields = isAllowEditMatchFields(template_id);
            boolean allow_edit_result_data = isAllowEditResultData(template_id);
            Timber.d("qrCodeMap  allow_edit_match_fields  " + allow_edit_match_fields);
            Timber.d("qrCodeMap  allow_edit_result_data  " + allow_edit_result_data);
            for (int i = 0; i < qr_code_data.length(); i++) {
                // Each array element must be a JSON object, or getJSONObject throws and ends the
                // loop early.
                JSONObject o = qr_code_data.getJSONObject(i);
                Iterator<String> keys = o.keys();
                String key = "";
                String value = "";
                // Only the last key/value pair of each object is kept
                while (keys.hasNext()) {
                    key = keys.next();
                    value = o.getString(key);
                    Timber.d("qrCodeMap data_key  " + key);
                    Timber.d("qrCodeMap data_value  " + value);
                }
                // An empty object leaves value as "", so it is skipped. So is an object whose
                // last-iterated value is empty, even if earlier pairs had values.
                if (value.length() == 0)
                    continue;

                if (qrCodeMap.containsKey(key)) {
                    String label_name = qrCodeMap.get(key);
                    QRCodeModel qrCodeModel = new QRCodeModel();
                    // A per-row copy, so reordering it for this row leaves itemsGeneric intact for
                    // the other rows.
                    List<String> clonedItems = new ArrayList<String>();
                    try {
                        for (int r = 0; r < itemsGeneric.size(); r++) clonedItems.add(itemsGeneric.get(r));

                        try {
                            clonedItems.remove("Select");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            // Moves the matched label to the front. For example, [Select, Name,
                            // Phone] matched to Phone becomes [Phone, Name]. A label that is
                            // absent from the generic list is still inserted at the front.
                            clonedItems.remove(label_name);
                            clonedItems.add(0, "" + label_name);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    qrCodeModel.setLabelName(label_name);
                    qrCodeModel.setLabelsList(clonedItems);
                    qrCodeModel.setValue(value);
                    qr_code_labels.add(qrCodeModel);

                    // Text is disabled unless the template's settings allow editing result data.
                    if (allow_edit_result_data)
                        qrCodeModel.setTextDisable(false);
                    else
                        qrCodeModel.setTextDisable(true);

                    // The spinner is disabled unless the template's settings allow editing match
                    // fields.
                    if (allow_edit_match_fields)
                        qrCodeModel.setSpinnerDisable(false);
                    else
                        qrCodeModel.setSpinnerDisable(true);

                } else {
                    QRCodeModel qrCodeModel = new QRCodeModel();
                    // The shared generic list itself, with "Select" first, not a copy.
                    qrCodeModel.setLabelsList(itemsGeneric);
                    qrCodeModel.setValue(value);
                    qrCodeModel.setLabelName("Selection-");
                    qr_code_labels.add(qrCodeModel);

                    if (allow_edit_result_data)
                        qrCodeModel.setTextDisable(false);
                    else
                        qrCodeModel.setTextDisable(true);

                    if (allow_edit_match_fields)
                        qrCodeModel.setSpinnerDisable(false);
                    else
                        qrCodeModel.setSpinnerDisable(false);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Runs even when building failed; an unattached view only prints a stack trace.
            getAttachedView().showQRCodeData(qr_code_labels);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
