package competent.groove.feetport.ui.dynamicform.activity.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.FormsStructureData;
import competent.groove.feetport.data.db.model.SyncQueueManager;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.syncManager.SyncProgressNotification;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.camera.model.CameraSettings;
import competent.groove.feetport.ui.dynamicform.activity.dialogs.ProviderClickListener;
import competent.groove.feetport.ui.dynamicform.activity.dialogs.ProviderDialogAdapter;
import competent.groove.feetport.ui.dynamicform.activity.model.ActivityStructure;
import competent.groove.feetport.ui.dynamicform.activity.view.ActivityView;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;
import competent.groove.feetport.ui.video.model.VideoConfig;
import competent.groove.feetport.utils.FormConstants;

import io.realm.RealmList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.steamcrafted.materialiconlib.MaterialIconView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityPresenter extends BasePresenter<ActivityView> {
    ProviderClickListener dialog;
    Dialog dialog2;
    ProgressBar progressBar;
    List<MaterialIconView> iconViews;
    LinearLayout container;
    ProviderDialogAdapter providerAdapter = new ProviderDialogAdapter();
    DataManager dataManager;
    PrefsDataManager prefsDataManager;
    @Inject
    SyncProgressNotification syncProgressNotification;
    @Inject
    TaskData taskData;
    Uri attachmentUri;
    String attachmentName2, attachmentType;
    TaskMetaData taskMetaData;
    List<ActivityStructure> activityStructures;
    boolean hasChanges;
    JSONObject requestJson;
    SyncQueueManager syncQueueItem, collectionSyncItem;
    Context context;

    public void attachView19(ActivityView mvpView) {
        super.attachView(mvpView);
    }

    /**
     * Asks the provider API for this field's options, sending the values of every input field that
     * shares its API. The request is skipped when another required input of that API is still
     * empty.
     */
    public void requestProviderData(ActivityStructure activityStructure, List<ActivityStructure> activityStructures) 
    {
        try {
            try {
                if (progressBar != null)
                    progressBar.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }


            // "id" carries the API name. Each matching field adds one more key, named by its api
            // key, holding its current value.
            JSONObject requestObj = new JSONObject();
            requestObj.put("id", activityStructure.getApi());

            // Starts true and only ever turns false. One empty required input elsewhere is enough
            // to hold the request back.
            boolean isApiTrigger = true;
            // collect the input values of all fields that use the same provider api
            for (int i = 0; i < activityStructures.size(); i++) {
                try {
                    // A field qualifies only if its API matches case-insensitively, its usage type
                    // is "input" and its api key is non-null. If two fields share an api key, the
                    // later one overwrites the earlier value in the request.
                    if (activityStructures.get(i).getApi() != null && activityStructures.get(i).getApi().equalsIgnoreCase(activityStructure.getApi()) && activityStructures.get(i).getApiUsageType() != null && activityStructures.get(i).getApiUsageType().equalsIgnoreCase("input") && activityStructures.get(i).getApiKey() != null) {
                        t.a.a.d("providerRequest labelname 33 " + activityStructures.get(i).getColumnValue());

                        try {
                            // The field that opened the provider is exempt from the emptiness
                            // check. That lets a search start from its own blank value while the
                            // other required inputs must already be filled.
                            if (activityStructures.get(i).isApiInputRequired() && (!activityStructure.getLabelName().equalsIgnoreCase(activityStructures.get(i).getLabelName())) && (activityStructures.get(i).getColumnValue() == null || activityStructures.get(i).getColumnValue().length() == 0)) {
                                isApiTrigger = false;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Concatenating with "" turns a null value into the text "null", so the
                        // key is still sent rather than left out.
                        requestObj.put("" + activityStructures.get(i).getApiKey(), "" + activityStructures.get(i).getColumnValue());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    ((ActivityView) getAttachedView()).hideLoading();
                    return;
                }

            }
            t.a.a.d("providerRequest request obj   " + requestObj);
            t.a.a.d("providerRequest request isApiTrigger   " + isApiTrigger);
            if (isApiTrigger) {
                sendProviderRequest(requestObj, activityStructure);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ((ActivityView) getAttachedView()).hideLoading();
            return;
        } catch (Exception e) {
            e.printStackTrace();
            ((ActivityView) getAttachedView()).hideLoading();
            return;
        }
    }

    public void loadFormFields() {
        try {
            RealmList<FormsStructureData> fields = dataManager.getFormsMetaDataByName(prefsDataManager.getLastSyncTime()).getFields();
            for (int i = 0; i < fields.size(); i++) {
                FormsStructureData formsStructureData = fields.get(i);
                ((ActivityView) getAttachedView()).showFormStructure(formsStructureData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The attachment task takes no constructor arguments, so the uri, name and type are handed
     * over through these fields. They are assigned before the task is started.
     */
    public void saveAttachment(Uri uri, String attachmentName, String attachmentType) {
        try {
            this.attachmentUri = uri;
            this.attachmentName2 = attachmentName;
            this.attachmentType = attachmentType;
            t.a.a.d("saveattachmetn uri path " + uri.getPath());
            new SaveAttachmentTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void saveFormData(String label_name, String form_col_name, String column_value) {
        dataManager.updateThreeFields(label_name, form_col_name, column_value);
    }

    /**
     * Like saveAttachment, the inputs are stored in fields first because the save task only
     * receives the fromdetail flag.
     */
    public void loadActivityData(List<ActivityStructure> activityStructures1, boolean hasChanges2, JSONObject requestJson2, LinearLayout container2, boolean fromdetail) {
        activityStructures = activityStructures1;
        hasChanges = hasChanges2;
        requestJson = requestJson2;
        container = container2;

        try {
            new SaveDataTask(fromdetail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Copies the field's camera options into settings for the capture screen. The card id is the
     * given view group's id as text, so the result can be matched back to that view.
     */
    public CameraSettings buildCameraSettings(ActivityStructure activityStructure, TaskMetaData taskMetaData, int node_id, ViewGroup btn_1) {
        CameraSettings cameraSettings = new CameraSettings();
        cameraSettings.setCameraMode(activityStructure.getInterfaceSubType());
        cameraSettings.setCameraOrientation(activityStructure.getOrientation());
        cameraSettings.setImageQuality(activityStructure.getQuality());
        cameraSettings.setOverlayCoordinated(activityStructure.getOverlayCoordinates());
        cameraSettings.setOverlayView(activityStructure.getOverlayDate());
        cameraSettings.setCardId("" + btn_1.getId());
        cameraSettings.setColName(activityStructure.getColumnName());
        cameraSettings.setLabelName(activityStructure.getLabelName());
        cameraSettings.setSubType(activityStructure.getInterfaceSubType());
        cameraSettings.setInterfaceType(activityStructure.getInterfaceType());
        cameraSettings.setTaskId(prefsDataManager.getOrganization());
        // The id is built as locale + "_" + task id + "-" + task state. For example, "en", 42 and
        // 2 give "en_42-2".
        cameraSettings.setId(prefsDataManager.getLocale().concat("_").concat("" + taskMetaData.getId()).concat("-").concat("" + taskMetaData.getState()));
        cameraSettings.setCameraAccessType("form_interface");
        cameraSettings.setIsFaceDetection("false");
        cameraSettings.setIsFaceDetected("false");
        // Flags travel as the strings "true" and "false", not booleans.
        if (activityStructure.isAllowEditImage()) {
            cameraSettings.setIsAllowEditImage("true");
        } else {
            cameraSettings.setIsAllowEditImage("false");
        }

        return cameraSettings;
    }

    public void showEmailError(ActivityStructure activityStructure, TextInputLayout et_label_1) {
        t.a.a.d("EmailValidation label info   " + activityStructure.getInfo());
        // Info text, when present, replaces any error and uses the info style. Without it, the
        // error text is set to an empty string, but the info style is still applied.
        if (activityStructure.hasInfo()) {
            et_label_1.setError("" + activityStructure.getInfo());
            et_label_1.setErrorTextAppearance(R.style.info_appearance);
        } else {
            try {
                et_label_1.setError("");
                et_label_1.setErrorTextAppearance(R.style.info_appearance);
            } catch (Exception e) {
            }

        }
    }

    /**
     * Without info text, the mask pattern itself is shown under the field as a hint, in the info
     * style.
     */
    public void showMaskError(ActivityStructure activityStructure, TextInputLayout maskedEditText, String mask_pattern) {
        t.a.a.d("setMaskLabelInfo label info   " + activityStructure.getInfo());
        if (activityStructure.hasInfo()) {
            maskedEditText.setError("" + activityStructure.getInfo());
            maskedEditText.setErrorTextAppearance(R.style.info_appearance);
        } else {
            try {
                t.a.a.d("setMaskLabelInfo label info mask_pattern  " + mask_pattern);
                maskedEditText.setError("" + mask_pattern);
                maskedEditText.setErrorTextAppearance(R.style.info_appearance);
            } catch (Exception e) {
            }

        }
    }

    /**
     * The only one of these helpers that uses the error style. A null message shows as "null".
     */
    public void showErrorMessage(TextInputLayout maskedEditText, String error_msg) {
        maskedEditText.setError("" + error_msg);
        maskedEditText.setErrorTextAppearance(R.style.error_appearance);
    }

    /**
     * Fallbacks for opening the camera without a form field. Identity fields are empty strings
     * rather than null, and the orientation is fixed at "1".
     */
    public CameraSettings createDefaultCameraSettings() {
        CameraSettings cameraSettings = new CameraSettings();
        cameraSettings.setSubType(FormConstants.DEFAULT_CAMERA_TYPE);
        cameraSettings.setCameraMode(FormConstants.DEFAULT_CAMERA_TYPE);
        cameraSettings.setCameraOrientation("1");
        cameraSettings.setImageQuality(FormConstants.DEFAULT_IMAGE_QUALITY);
        cameraSettings.setOverlayCoordinated("");
        cameraSettings.setOverlayView("");
        cameraSettings.setCardId("");
        cameraSettings.setColName("");
        cameraSettings.setLabelName("");
        cameraSettings.setInterfaceType("");
        cameraSettings.setTaskId("");
        cameraSettings.setId("");
        cameraSettings.setCameraAccessType("form_interface");
        cameraSettings.setIsFaceDetection("false");
        cameraSettings.setIsFaceDetected("false");
        return cameraSettings;
    }

    public VideoConfig buildVideoConfig(ActivityStructure activityStructure, TaskMetaData taskMetaData) {
        try {
            VideoConfig videoConfig = new VideoConfig();
            videoConfig.setSubType(activityStructure.getInterfaceSubType());
            videoConfig.setLabelName(activityStructure.getLabelName());
            videoConfig.setColName(activityStructure.getColumnName());
            videoConfig.setUserId(dataManager.getLoginUserId());
            try {
                // Same id format as the camera settings. If building it throws, the city name is
                // used instead, and a null city becomes "null".
                videoConfig.setId(prefsDataManager.getLocale().concat("_").concat("" + taskMetaData.getId()).concat("-").concat("" + taskMetaData.getState()));
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    videoConfig.setId(prefsDataManager.getCityName() + "");
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
            // Lengths and quality are parsed only when the text is non-empty. Text that does not
            // parse as an integer is ignored, so the VideoConfig keeps whatever value it already
            // had.
            try {
                if (activityStructure.getMinLength() != null && activityStructure.getMinLength().length() != 0)
                    videoConfig.setMinLength(Integer.parseInt(activityStructure.getMinLength()));
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (activityStructure.getMaxLength() != null && activityStructure.getMaxLength().length() != 0)
                    videoConfig.setMaxLength(Integer.parseInt(activityStructure.getMaxLength()));
            } catch (NullPointerException e) {
                e.printStackTrace();

            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (activityStructure.getQuality() != null && activityStructure.getQuality().length() != 0)
                    videoConfig.setQuality(Integer.parseInt(activityStructure.getQuality()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                videoConfig.setCoOrdinates(activityStructure.getOverlayCoordinates());

            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                videoConfig.setTimestamp(activityStructure.getOverlayDate());

            } catch (Exception e) {
                e.printStackTrace();
            }
            return videoConfig;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Enables or disables a view and, recursively, every descendant. Children are visited even
     * when handling the view itself fails.
     */
    public void setViewsEnabled(View view, boolean enabled) {
        try {
            if (view instanceof Button) {
                try {
                    if (view.getTag() != null) {
                        // Tags are compared as boxed resource ids. The QR button ignores the
                        // enabled argument: it is active at stage 1, or at stage 3 when
                        // isMHereEnabled is set, and otherwise disabled and painted with the
                        // disabled colour.
                        if (view.getTag().equals(R.drawable.ic_qrcode)) {
                            if (taskMetaData.getStage() == 3 && taskData.isMHereEnabled()) {
                                view.setEnabled(true);
                                view.setBackgroundColor(context.getResources().getColor(R.color.colorPrimaryDark));
                            } else if (taskMetaData.getStage() == 1) {
                                view.setEnabled(true);
                                view.setBackgroundColor(context.getResources().getColor(R.color.colorPrimaryDark));
                            } else {
                                view.setEnabled(false);
                                view.setBackgroundColor(context.getResources().getColor(R.color.colorDisable));

                            }
                        } else {
                            view.setEnabled(enabled);
                        }
                    } else {
                        view.setEnabled(enabled);
                    }
                } catch (Exception e) {
                    // If the stage check throws, the button falls back to the plain enabled flag.
                    e.printStackTrace();
                    view.setEnabled(enabled);
                }
            } else {
                view.setEnabled(enabled);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    setViewsEnabled(viewGroup.getChildAt(i), enabled);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the direct children of a view group are changed, not deeper descendants and not the
     * group itself. A lone view is changed directly.
     */
    public void showAndHideViewAndChildren(ActivityStructure activityStructure, View v, int visibility) {
        try {
            if (v instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) v;
                t.a.a.d("showAndHideViewAndChildren if  count " + viewGroup.getChildCount());
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    View v1 = viewGroup.getChildAt(i);
                    t.a.a.d("showAndHideViewAndChildren if  " + i);
                    if (v1 instanceof Button) {
                        try {
                            if (v1.getTag() != null) {
                                // The QR button appears only for barcode fields, and the
                                // hash-verify button only when its flag is set. Otherwise each is
                                // forced to GONE whatever visibility was asked for. Other buttons
                                // and views take the requested visibility.
                                if (v1.getTag().equals(R.drawable.ic_qrcode)) {
                                    if (activityStructure.isBarCode()) {
                                        v1.setVisibility(visibility);
                                    } else {
                                        v1.setVisibility(View.GONE);
                                    }
                                } else if (v1.getTag().equals(R.string.btn_hash_verify)) {
                                    if (activityStructure.getVisibleBtnAdharhHashVerify()) {
                                        v1.setVisibility(visibility);
                                    } else {
                                        v1.setVisibility(View.GONE);
                                    }

                                } else {
                                    v1.setVisibility(visibility);
                                }
                            } else {
                                v1.setVisibility(visibility);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        v1.setVisibility(visibility);
                    }

                }
            } else {
                t.a.a.d("showAndHideViewAndChildren else ");
                try {
                    if (v instanceof Button) {
                        try {
                            if (v.getTag() != null) {
                                if (v.getTag().equals(R.drawable.ic_qrcode)) {
                                    if (activityStructure.isBarCode()) {
                                        v.setVisibility(visibility);
                                    } else {
                                        v.setVisibility(View.GONE);
                                    }
                                } else if (v.getTag().equals(R.string.btn_hash_verify)) {
                                    if (activityStructure.getVisibleBtnAdharhHashVerify()) {
                                        v.setVisibility(visibility);
                                    } else {
                                        v.setVisibility(View.GONE);
                                    }
                                } else {
                                    v.setVisibility(visibility);
                                }
                            } else {
                                v.setVisibility(visibility);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        v.setVisibility(visibility);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a full-screen provider list. The presenter's progressBar field is repointed at this
     * dialog's bar, which is the one requestProviderData then shows.
     */
    public void showProviderDialog(Activity activity, String triggertype, String labelValue, ActivityStructure activityStructure, List<ActivityStructure> activityStructures, ProviderClickListener dialog1) {
        try {
            dialog2 = new Dialog(activity);
            dialog2.setContentView(R.layout.provider_access_api_dialog);
            try {
                dialog2.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                dialog = dialog1;
            } catch (Exception e) {
                e.printStackTrace();
            }
            RecyclerView recyclerView = dialog2.findViewById(R.id.recyclerview);
            LinearLayout lnr_heading_layout = dialog2.findViewById(R.id.lnr_heading_layout);
            ImageView ic_back = (MaterialIconView) dialog2.findViewById(R.id.ic_back);
            EditText et_search_text = dialog2.findViewById(R.id.et_search_text);
            TextView text_heading = dialog2.findViewById(R.id.text_heading);
            progressBar = dialog2.findViewById(R.id.progressbar);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            try {
                // For "onTap" the label is shown as a heading and the search box is hidden. Any
                // other trigger type shows the search box instead.
                if (triggertype.equalsIgnoreCase("onTap")) {
                    et_search_text.setVisibility(View.GONE);
                    text_heading.setText("" + labelValue);
                    text_heading.setVisibility(View.VISIBLE);
                    try {
                        requestProviderData(activityStructure, activityStructures);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    et_search_text.setVisibility(View.VISIBLE);
                    // The box is filled and the first request made before the listener is
                    // attached, so the prefill does not send a second request. The cursor is
                    // placed at the end of the prefilled text.
                    et_search_text.setText(labelValue);
                    et_search_text.setSelection(et_search_text.getText().length());
                    try {
                        requestProviderData(activityStructure, activityStructures);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    text_heading.setVisibility(View.GONE);

                    et_search_text.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                            try {
                                t.a.a.d("afterTextChangedshowArrayOutputItems");
                                progressBar.setVisibility(View.VISIBLE);
                                try {
                                    // Each edit writes the text into the first structure whose
                                    // label matches and into the passed structure, then asks the
                                    // provider again with the new values.
                                    for (int i = 0; i < activityStructures.size(); i++) {
                                        if (activityStructures.get(i).getLabelName().equalsIgnoreCase(activityStructure.getLabelName())) {
                                            try {

                                                activityStructures.get(i).setColumnValue("" + s.toString());
                                                activityStructure.setColumnValue("" + s.toString());
                                                break;
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }

                                    }
                                    requestProviderData(activityStructure, activityStructures);
                                } catch (
                                        Exception e) {
                                    e.printStackTrace();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            } catch (
                    Exception e) {
                e.printStackTrace();
            }
            try {
                // The back icon is the only way out, because the dialog is not cancelable. It
                // returns the field's current value with a null second argument.
                ic_back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog2.dismiss();
                        dialog1.onItemClick(activityStructure.getColumnValue(), null);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                recyclerView.setAdapter(providerAdapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
            dialog2.setCancelable(false);
            dialog2.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Promotes the pending collection item to the active sync item. collectionSyncItem must be set
     * beforehand, or this throws after the loading state is already shown.
     */
    public void startSync() {
        ((ActivityView) getAttachedView()).showLoading();
        syncQueueItem = collectionSyncItem;
        updateTaskState(syncQueueItem.getAction_unq_id());
        syncProgressNotification.startSync("media_state", syncQueueItem.getTask_unq_id());
    }

    public void updateAcCollection(HashMap<String, String> acCollectionHashMap, String label_name) {
        t.a.a.d("updateACCOllectionData   " + acCollectionHashMap);


        try {
            JSONArray array = new JSONArray();
            // One object per map entry, holding the interface group and its add-missing-data
            // value. The order follows HashMap iteration, not insertion. An empty map stores "[]".
            for (Map.Entry<String, String> entry : acCollectionHashMap.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                JSONObject object2 = new JSONObject();
                object2.put("ac_interface_group", key);
                object2.put("ac_allow_add_missing_data", value);

                array.put(object2);
            }
            t.a.a.d("updateACCOllectionData  ac_data_array  " + array);
            dataManager.updateSettingPair("" + array, label_name);

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void clearFormData(String label_name) {
        try {
            dataManager.updateSetting(label_name, prefsDataManager.getLastSyncTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
