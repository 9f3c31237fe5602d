/*
 * Runs a full-screen kiosk whose look, form list and follow-up screens come from server-side kiosk
 * settings. onCreate injects dependencies, attaches the KioskPresenter and asks it for settings;
 * showKioskSettings then either lists kiosk-enabled forms (through showForms) or waits for an
 * uploaded task to be ready before showing a thank-you message. Tapping a form defers any pending
 * kiosk task, copies that form's kiosk activity settings into PrefsDataManager, and calls
 * createKioskTask. createKioskTask saves a located task record and a sync-queue entry, then
 * submitManualTask saves the assigned task and opens the dynamic form. Back press never leaves
 * directly; it goes through device-credential confirmation first.
 */
package competent.groove.feetport.ui.kiosk;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import competent.groove.feetport.R;
import competent.groove.feetport.callback.LocationCallback;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.FormsStructureData;
import competent.groove.feetport.data.db.model.KioskActivitiesSettings;
import competent.groove.feetport.data.db.model.RealmString;
import competent.groove.feetport.data.db.model.SwapFollowUpFields;
import competent.groove.feetport.data.db.model.SyncQueueManager;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.data.db.model.kioskSettings;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.fcm.service.NotificationActions;
import competent.groove.feetport.location.fetch.GeoLocationTracker;
import competent.groove.feetport.smartlocation.model.LocationTrackingRequest;
import competent.groove.feetport.syncManager.service.SyncQueueManagerService;
import competent.groove.feetport.ui.base.BaseActivity;
import competent.groove.feetport.ui.dynamicform.TaskDynamicForm;
import competent.groove.feetport.ui.kiosk.presenter.KioskPresenter;
import competent.groove.feetport.ui.kiosk.views.KioskView;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.AppUtils;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.FormConstants;
import competent.groove.feetport.utils.LocationUtils2;
import competent.groove.feetport.utils.dialogs.CustomAlerts;
import competent.groove.feetport.utils.dialogs.callback.ActionCallback;
import competent.groove.feetport.utils.image.AzureSasUtils;
import competent.groove.feetport.utils.image.PicassoHelper;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Acts as the KioskView for KioskPresenter: the presenter feeds it kiosk settings through
 * showKioskSettings and the form list through showForms, and the activity turns a tapped form into
 * locally stored task records.
 */
public class KioskActivity extends BaseActivity implements KioskView {

    @BindView(R.id.rel_bg_wrapper)
    RelativeLayout rel_bg_wrapper;
    @BindView(R.id.img_logo)
    ImageView img_logo;
    @BindView(R.id.text_sub_title)
    TextView text_sub_title;
    @BindView(R.id.text_title)
    TextView text_title;
    @BindView(R.id.lnr_content_layout)
    LinearLayout lnr_content_layout;
    /**
     * Status-bar colour and form-button text colour. It is computed from the background colour in
     * showKioskSettings before mPresenter.loadForms() is called from the same method, so buttons
     * built in showForms see the computed value.
     */
    int darkColor;
    @BindView(R.id.button_ok)
    Button button_ok;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Unique id of the task whose upload this screen waits for; filled from the param1Key extra in
     * the non-dashboard branch of showKioskSettings and polled by the thank-you timer.
     */
    String task_id = "";
    /**
     * Kept as a field so the timer's own onTick can cancel it once the task is ready, and so
     * onDestroy can stop it.
     */
    CountDownTimer countDownTimer;
    @Inject
    DataManager mDataManager;
    @Inject
    PrefsDataManager prefsDataManager;
    @Inject
    KioskPresenter mPresenter;
    /**
     * Assigned in goBack just before launchDeviceCredentialConfirm reads it, so the confirm step
     * relies on goBack having run first.
     */
    private KeyguardManager keyguardManager;


    /**
     * Scales only the HSV value (brightness) by fraction and keeps hue and saturation. For
     * example, with fraction 0.8 a colour whose value is 1.0 becomes 0.8, and pure black stays
     * black because its value is 0. HSVToColor with no alpha argument returns an opaque colour, so
     * any alpha in the input is dropped.
     */
    public static int darken(int color, double fraction) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] *= fraction;
        return Color.HSVToColor(hsv);
    }

    /**
     * super is not called, so the back key never pops this screen by itself. Leaving is possible
     * only through the credential flow in goBack and onActivityResult.
     */
    @Override
    public void onBackPressed() {
        try {
            // Exceptions are caught so that a failing keyguard call cannot crash the kiosk on back
            // press.
            handleBack();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses how back press is handled from the platform level and the lock-screen state. With a
     * secure lock the user must confirm credentials first, and if no PIN or password is set the
     * user only gets a prompt to enable one.
     */
    @SuppressLint("NewApi")
    private void goBack() {
        try {
            // Refreshed on every back press, so the stored manager is always the one used by the
            // following credential request.
            keyguardManager =
                    (KeyguardManager) getSystemService(KEYGUARD_SERVICE);

            // handleBack calls this only on API 21 or higher, so this branch is taken exactly on
            // API 21, and there back press does nothing.
            if (Build.VERSION.SDK_INT <= 21) {
                Timber.d("not supported on lollipop and pre lolipop devices");

            } else if (keyguardManager.isKeyguardSecure()) {
                Timber.d("device is secured with any password or pin");
                // Request code 2 is the one onActivityResult answers by stopping lock task mode
                // and finishing the activity.
                launchDeviceCredentialConfirm(2);
            } else {
                Timber.d("device is not secured with any password or pin");
                // The callback is empty: after the alert is dismissed the kiosk stays open, so a
                // device without a secure lock cannot leave this screen through back press.
                CustomAlerts.showMessageAlert(this, "", getResources().getString(R.string.text_enable_seurity), new ActionCallback() {
                    @Override
                    public void onAction() {
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Guards goBack with an API 21 check; below that, back press is silently ignored.
     */
    private void handleBack() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                goBack();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Picks the follow-up value for a field, taking swapped columns into account.
    private String resolveFieldValue(boolean isSwapEnabled, ArrayList<String> swap_array, String labelName, String columnName, RealmList<SwapFollowUpFields> swap_fields, HashMap<String, String> headerMap, ArrayList<String> fieldArray, HashMap<String, String> hashedValues) {
        // swap_array holds the "to" labels in the same order as swap_fields, so indexOf(labelName)
        // finds the matching swap entry. Its "from" label is mapped through headerMap to a column
        // name, whose value is then read from hashedValues. Example: a swap from "Old" to "New",
        // headerMap "Old" to "c7", and hashedValues "c7" to "abc" give "abc" for the field
        // labelled "New". Labels that are neither swapped nor kept return "". The swap path
        // ignores columnName, so every sub-column of one swapped label gets the same value.
        String guessSwapColumn = "";
        try {

            if (isSwapEnabled) {
                // A swapped label takes precedence over a plain keep-field, even when it also
                // appears in fieldArray. If the same label occurs twice in swap_array, indexOf
                // picks the first entry.
                if (swap_array.contains(labelName)) {
                    String swap_from = swap_fields.get(swap_array.indexOf(labelName)).getFrom();

                    String swapColumn = headerMap.get(swap_from);

                    // headerMap stores "" for fields without a column name, so this check leaves
                    // the result empty rather than looking up a blank key.
                    if (swapColumn != null && swapColumn.trim().length() != 0) {
                        // Missing task values become "" instead of null, so callers can
                        // concatenate the result without a null check.
                        guessSwapColumn += hashedValues.get(swapColumn) == null ? "" : hashedValues.get(swapColumn);
                    }

                } else if (fieldArray.contains(labelName)) {
                    // Without a swap entry, a kept field copies the task's value for its own
                    // column.
                    guessSwapColumn += hashedValues.get(columnName) == null ? "" : hashedValues.get(columnName);
                }

            } else {
                if (fieldArray.contains(labelName)) {
                    guessSwapColumn += hashedValues.get(columnName) == null ? "" : hashedValues.get(columnName);
                }
            }
        } catch (Exception e) {
            // Any lookup failure, such as a swap entry with no matching field, yields whatever was
            // built so far, normally "".
            e.printStackTrace();
        }

        return guessSwapColumn;
    }

    /**
     * Produces one {"key": column, "value": text} object for each field, or for each enabled
     * sub-field of multi-part fields. When isKioskFollowup is false every value is "" and
     * mTaskMeta is never read, which is why submitManualTask can pass null. When true,
     * form_settings[0].general.followup and mTaskMeta must be present. That setup runs outside any
     * try, so a missing part throws to the caller.
     */
    private JSONArray buildFormJson(FormsMetaData formsMetaData, boolean isKioskFollowup, TaskMetaData mTaskMeta) {

        JSONArray itemArray = new JSONArray();

        // Labels listed as keep-fields in the follow-up settings; only these, or swap targets,
        // receive values copied from the earlier task.
        ArrayList<String> fieldArray = new ArrayList<>();
        // Earlier task data indexed by key. If a key repeats, the later entry overwrites the
        // earlier one.
        HashMap<String, String> hashedValues = new HashMap<>();

        ArrayList<String> swap_array = new ArrayList<>();
        // Maps each field label to its column name. It is filled only when swapping is on, because
        // only resolveFieldValue's swap path reads it.
        HashMap<String, String> headerMap = new HashMap<>();

        RealmList<FormsStructureData> fields = formsMetaData.getFields();

        boolean isSwapEnabled = false;
        RealmList<SwapFollowUpFields> swap_fields = null;

        if (isKioskFollowup) {


            RealmList<RealmString> field_array = formsMetaData.getForm_settings().get(0).getGeneral().getFollowup().getKeep_fields();

            for (int i = 0; i < field_array.size(); i++) {
                fieldArray.add(field_array.get(i).getValue());
            }

            Timber.d("keeepfields keepFields " + fieldArray);

            for (int k = 0; k < mTaskMeta.getData().size(); k++) {
                hashedValues.put(mTaskMeta.getData().get(k).getKey(), mTaskMeta.getData().get(k).getValue());
            }

            // Swapping is on only for the string "true" in any letter case; null or any other text
            // leaves it off.
            isSwapEnabled = formsMetaData.getForm_settings().get(0).getGeneral().getFollowup().getIs_swap_values() != null
                    && formsMetaData.getForm_settings().get(0).getGeneral().getFollowup().getIs_swap_values().equalsIgnoreCase("true");

            if (isSwapEnabled) {

                swap_fields = formsMetaData.getForm_settings().get(0).getGeneral().getFollowup().getSwap_fields();

                // If two fields share a label, the later field's column wins in headerMap.
                for (int k = 0; k < fields.size(); k++) {
                    if (fields.get(k).getColumn_name() == null) {
                        headerMap.put(fields.get(k).getLabel_name(), "");
                    } else {
                        headerMap.put(fields.get(k).getLabel_name(), fields.get(k).getColumn_name());
                    }
                }

                // Filled in swap_fields order so that an index in swap_array addresses the same
                // entry in swap_fields.
                for (int j = 0; j < swap_fields.size(); j++) {
                    swap_array.add(swap_fields.get(j).getTo());
                }

            }

        }

        try {
            // Each interface branch has its own try, so a broken field is skipped while the others
            // are still emitted. A null interface_id throws outside those inner tries, so the
            // outer catch ends the loop and the remaining fields are dropped.
            for (int i = 0; i < fields.size(); i++) {
                String interface_id = fields.get(i).getInterface_id();

                Timber.d("keeepfields label " + fields.get(i).getLabel_name());
                Timber.d("keeepfields label flag " + fieldArray.contains(fields.get(i).getLabel_name()));

                // These fields carry address parts as sub-fields. For sub_type "multiple", one
                // entry is emitted per sub-field flag equal to "true", keyed by that part's
                // column, in the order address1, address2, city, state, pincode, country. Any
                // other sub_type emits one entry on the field's column, and a null sub_type emits
                // nothing. Example: address1 and city set to "true" produce two entries.
                if (interface_id.equalsIgnoreCase(FormConstants.interfaceId4Alt)) {
                    try {
                        if (fields.get(i).getSub_type() != null) {
                            if (fields.get(i).getSub_type().equalsIgnoreCase("multiple")) {

                                // getSub_fields() is not null-checked here; if it is null the
                                // inner catch skips the whole field.
                                if (fields.get(i).getSub_fields().getAddress1() != null && fields.get(i).getSub_fields().getAddress1().equalsIgnoreCase("true")) {
                                    String column_name = fields.get(i).getSub_fields().getAddress1_column();

                                    JSONObject jsonobject = new JSONObject();
                                    jsonobject.put("key", column_name);
                                    if (isKioskFollowup) {
                                        jsonobject.put("value", "" + resolveFieldValue(isSwapEnabled, swap_array, fields.get(i).getLabel_name(), column_name, swap_fields, headerMap, fieldArray, hashedValues));
                                    } else {
                                        jsonobject.put("value", "");
                                    }
                                    itemArray.put(jsonobject);
                                }

                                if (fields.get(i).getSub_fields().getAddress2() != null && fields.get(i).getSub_fields().getAddress2().equalsIgnoreCase("true")) {
                                    String column_name = fields.get(i).getSub_fields().getAddress2_column();

                                    JSONObject jsonobject = new JSONObject();
                                    jsonobject.put("key", column_name);
                                    if (isKioskFollowup) {

                                        jsonobject.put("value", "" + resolveFieldValue(isSwapEnabled, swap_array, fields.get(i).getLabel_name(), column_name, swap_fields, headerMap, fieldArray, hashedValues));

                                    } else {
                                        jsonobject.put("value", "");
                                    }
                                    itemArray.put(jsonobject);
                                }


                                if (fields.get(i).getSub_fields().getCity() != null && fields.get(i).getSub_fields().getCity().equalsIgnoreCase("true")) {
                                    String column_name = fields.get(i).getSub_fields().getCity_column();

                                    JSONObject jsonobject = new JSONObject();
                                    jsonobject.put("key", column_name);
                                    if (isKioskFollowup) {
                                        jsonobject.put("value", "" + resolveFieldValue(isSwapEnabled, swap_array, fields.get(i).getLabel_name(), column_name, swap_fields, headerMap, fieldArray, hashedValues));

                                    } else {
                                        jsonobject.put("value", "");
                                    }
                                    itemArray.put(jsonobject);
                                }

                                if (fields.get(i).getSub_fields().getState() != null && fields.get(i).getSub_fields().getState().equalsIgnoreCase("true")) {
                                    String column_name = fields.get(i).getSub_fields().getState_column();

                                    JSONObject jsonobject = new JSONObject();
                                    jsonobject.put("key", column_name);
                                    if (isKioskFollowup) {
                                        jsonobject.put("value", "" + resolveFieldValue(isSwapEnabled, swap_array, fields.get(i).getLabel_name(), column_name, swap_fields, headerMap, fieldArray, hashedValues));

                                    } else {
                                        jsonobject.put("value", "");
                                    }
                                    itemArray.put(jsonobject);
                                }

                                if (fields.get(i).getSub_fields().getPincode() != null && fields.get(i).getSub_fields().getPincode().equalsIgnoreCase("true")) {
                                    String column_name = fields.get(i).getSub_fields().getPincode_column();

                                    JSONObject jsonobject = new JSONObject();
                                    jsonobject.put("key", column_name);
                                    if (isKioskFollowup) {
                                        jsonobject.put("value", "" + resolveFieldValue(isSwapEnabled, swap_array, fields.get(i).getLabel_name(), column_name, swap_fields, headerMap, fieldArray, hashedValues));

                                    } else {
                                        jsonobject.put("value", "");
                                    }
                                    itemArray.put(jsonobject);
                                }

                                if (fields.get(i).getSub_fields().getCountry() != null && fields.get(i).getSub_fields().getCountry().equalsIgnoreCase("true")) {
                                    String column_name = fields.get(i).getSub_fields().getCountry_column();
                                    JSONObject jsonobject = new JSONObject();
                                    jsonobject.put("key", column_name);
                                    if (isKioskFollowup) {
                                        jsonobject.put("value", "" + resolveFieldValue(isSwapEnabled, swap_array, fields.get(i).getLabel_name(), column_name, swap_fields, headerMap, fieldArray, hashedValues));

                                    } else {
                                        jsonobject.put("value", "");
                                    }
                                    itemArray.put(jsonobject);
                                }

                            } else {

                                // Non-multiple address fields are stored under their own column
                                // name like ordinary fields.
                                String column_name = fields.get(i).getColumn_name();

                                JSONObject jsonobject = new JSONObject();
                                jsonobject.put("key", column_name);
                                if (isKioskFollowup) {
                                    jsonobject.put("value", "" + resolveFieldValue(isSwapEnabled, swap_array, fields.get(i).getLabel_name(), column_name, swap_fields, headerMap, fieldArray, hashedValues));

                                } else {
                                    jsonobject.put("value", "");
                                }
                                itemArray.put(jsonobject);

                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (interface_id.equalsIgnoreCase(FormConstants.interfaceId42)) {

                    try {
                        if (fields.get(i).getSub_type() != null) {

                            if (fields.get(i).getSub_type().equalsIgnoreCase("multiple")) {

                                if (fields.get(i).getSub_fields().getFirst() != null && fields.get(i).getSub_fields().getFirst().equalsIgnoreCase("true")) {
                                    String column_name = fields.get(i).getSub_fields().getFirst_column();

                                    JSONObject jsonobject = new JSONObject();
                                    jsonobject.put("key", column_name);
                                    if (isKioskFollowup) {
                                        jsonobject.put("value", "" + resolveFieldValue(isSwapEnabled, swap_array, fields.get(i).getLabel_name(), column_name, swap_fields, headerMap, fieldArray, hashedValues));

                                    } else {
                                        jsonobject.put("value", "");
                                    }
                                    itemArray.put(jsonobject);
                                }

                                if (fields.get(i).getSub_fields().getMiddle() != null && fields.get(i).getSub_fields().getMiddle().equalsIgnoreCase("true")) {
                                    // The middle part's column comes from getMidle_column, the
                                    // accessor name as the model defines it.
                                    String column_name = fields.get(i).getSub_fields().getMidle_column();

                                    JSONObject jsonobject = new JSONObject();
                                    jsonobject.put("key", column_name);
                                    if (isKioskFollowup) {
                                        jsonobject.put("value", "" + resolveFieldValue(isSwapEnabled, swap_array, fields.get(i).getLabel_name(), column_name, swap_fields, headerMap, fieldArray, hashedValues));

                                    } else {
                                        jsonobject.put("value", "");
                                    }
                                    itemArray.put(jsonobject);
                                }

                                if (fields.get(i).getSub_fields().getLast() != null && fields.get(i).getSub_fields().getLast().equalsIgnoreCase("true")) {
                                    String column_name = fields.get(i).getSub_fields().getLast_column();

                                    JSONObject jsonobject = new JSONObject();
                                    jsonobject.put("key", column_name);
                                    if (isKioskFollowup) {
                                        jsonobject.put("value", "" + resolveFieldValue(isSwapEnabled, swap_array, fields.get(i).getLabel_name(), column_name, swap_fields, headerMap, fieldArray, hashedValues));

                                    } else {
                                        jsonobject.put("value", "");
                                    }
                                    itemArray.put(jsonobject);
                                }

                            } else {

                                String column_name = fields.get(i).getColumn_name();
                                JSONObject jsonobject = new JSONObject();
                                jsonobject.put("key", column_name);
                                if (isKioskFollowup) {
                                    jsonobject.put("value", "" + resolveFieldValue(isSwapEnabled, swap_array, fields.get(i).getLabel_name(), column_name, swap_fields, headerMap, fieldArray, hashedValues));

                                } else {
                                    jsonobject.put("value", "");
                                }
                                itemArray.put(jsonobject);

                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (interface_id.equalsIgnoreCase(FormConstants.interfaceId43)) {
                    try {
                        if (fields.get(i).getSub_type() != null) {
                            if (fields.get(i).getSub_type().equalsIgnoreCase("phone")) {

                                // The phone number itself uses the field's column, and the area
                                // code, when present, adds its own column next to it.
                                String column_name = fields.get(i).getColumn_name();

                                JSONObject jsonobject = new JSONObject();
                                jsonobject.put("key", column_name);
                                if (isKioskFollowup) {
                                    jsonobject.put("value", "" + resolveFieldValue(isSwapEnabled, swap_array, fields.get(i).getLabel_name(), fields.get(i).getColumn_name(), swap_fields, headerMap, fieldArray, hashedValues));

                                } else {
                                    jsonobject.put("value", "");
                                }
                                itemArray.put(jsonobject);

                                if (fields.get(i).getSub_fields() != null && fields.get(i).getSub_fields().getArea_code() != null && fields.get(i).getSub_fields().getArea_code().equalsIgnoreCase("true")) {
                                    String column_name1 = fields.get(i).getSub_fields().getArea_code_column();
                                    JSONObject jsonobject1 = new JSONObject();
                                    jsonobject1.put("key", column_name1);
                                    if (isKioskFollowup) {
                                        jsonobject1.put("value", "" + resolveFieldValue(isSwapEnabled, swap_array, fields.get(i).getLabel_name(), column_name1, swap_fields, headerMap, fieldArray, hashedValues));

                                    } else {
                                        jsonobject1.put("value", "");
                                    }
                                    itemArray.put(jsonobject1);

                                }

                            } else {
                                String column_name = fields.get(i).getColumn_name();
                                JSONObject jsonobject = new JSONObject();
                                jsonobject.put("key", column_name);
                                if (isKioskFollowup) {
                                    jsonobject.put("value", "" + resolveFieldValue(isSwapEnabled, swap_array, fields.get(i).getLabel_name(), fields.get(i).getColumn_name(), swap_fields, headerMap, fieldArray, hashedValues));

                                } else {
                                    jsonobject.put("value", "");
                                }
                                itemArray.put(jsonobject);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // All other interface types produce an entry only when the field has a column
                    // name, so fields without a column are left out of the task data entirely.
                    try {
                        if (fields.get(i).getColumn_name() != null) {
                            String column_name = fields.get(i).getColumn_name();
                            String value;
                            if (!isKioskFollowup) {
                                value = "";
                            } else {
                                value = "" + resolveFieldValue(isSwapEnabled, swap_array, fields.get(i).getLabel_name(), column_name, swap_fields, headerMap, fieldArray, hashedValues);

                            }
                            JSONObject jsonobject = new JSONObject();
                            jsonobject.put("key", column_name);
                            jsonobject.put("value", "" + value);
                            itemArray.put(jsonobject);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If an exception ended the loop early, the array holds the entries built up to that
        // point.
        return itemArray;
    }

    /**
     * Builds and stores a new manual kiosk task (stage 3, is_manual "1", is_kiosk true) whose data
     * values are all empty, records its id and state in preferences, and opens TaskDynamicForm for
     * the form in "kiosk" mode. It is called by createKioskTask after the sync-queue record has
     * been queued or handed to the location callback.
     */
    private void submitManualTask(long action_unq_id, String action_unq_id_state, String state, FormsMetaData formsMetaData) {

        try {
            // Runs before any preference is written. A state that is not an integer throws here,
            // and the generic catch hides loading without saving or navigating. showForms already
            // rejects the state "none" before this point.
            int stateCode = Integer.parseInt(state);

            String assigned_by = mDataManager.getLoginUserId();

            String assigned_date = DateUtils.createAssignedDateString();

            // Passing false means every value is empty and the null task metadata is never
            // touched.
            JSONArray dataArray = buildFormJson(formsMetaData, false, null);

            // The email preference holds the territory code that showForms copied from the kiosk
            // activity settings.
            String territory_name = prefsDataManager.getEmail();


            // The combined unique id is kept in the city-name preference. showForms reads it on
            // the next form tap to decide whether deferKioskTask must run, and deferKioskTask
            // passes it on and then clears it.
            prefsDataManager.setCityName(action_unq_id_state);
            prefsDataManager.setCompanyName(territory_name);
            prefsDataManager.setOrganization(action_unq_id_state);

            // The numeric state is also kept in the retry-count preference.
            prefsDataManager.setRetryCount(stateCode);

            JSONArray finalArray = new JSONArray();


            JSONObject jBody = new JSONObject();
            jBody.put("form_id", formsMetaData.getForm_id());
            jBody.put("territory", territory_name);
            jBody.put("id", 0);
            // Same "locale_millis-state" string that createKioskTask uses as the sync-queue task
            // id, which links the two records.
            jBody.put("unq_id", action_unq_id_state);
            jBody.put("state", stateCode);
            jBody.put("stage", 3);
            jBody.put("parent_id", 0);
            jBody.put("created_by", assigned_by);
            jBody.put("priority", "");
            jBody.put("assign_date", assigned_date);
            jBody.put("is_manual", "1");
            jBody.put("data", dataArray);
            jBody.put("is_kiosk", true);

            finalArray.put(jBody);

            Timber.d("getTerritory_name manual task data " + finalArray);

            // Saved before the form screen starts so the new form screen can find the assigned
            // record.
            mDataManager.saveAssignedArray(finalArray);

            try {
                Intent startAct = new Intent(this, TaskDynamicForm.class);
                startAct.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // The form screen receives the mode "kiosk", plus the form id and name as strings.
                startAct.putExtra(AppConstants.paramKey, "kiosk");
                startAct.putExtra(AppConstants.param1Key, "" + formsMetaData.getForm_id());
                startAct.putExtra(AppConstants.param2Key, "" + formsMetaData.getForm_name());

                startActivity(startAct);
                hideLoading();
                // Finishing removes this kiosk menu, so the next kiosk screen starts fresh when
                // the OK button relaunches it with "dashboard_kiosk".
                finish();
            } catch (Exception e) {
                e.printStackTrace();

            }
            // Kept in its own try so a failure to start the notification service cannot undo the
            // task already saved. The service starts only when task alerts are enabled.
            try {
                if (prefsDataManager.isTaskAlerts()) {
                    Intent startAct = new Intent(this, NotificationActions.class);
                    startAct.putExtra(AppConstants.paramKey, "start");
                    ContextCompat.startForegroundService(this, startAct);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (JSONException e) {
            e.printStackTrace();
            hideLoading();

        } catch (Exception e) {
            e.printStackTrace();
            hideLoading();
        }

    }

    /**
     * Polls every 1000 ms for up to 20 minutes (20 × 60 × 1000 = 1,200,000 ms, about 1200 checks)
     * whether mPresenter reports task_id as ready. On the first positive check it shows the
     * thank-you text and the OK button, hides the progress bar and stops polling.
     */
    private void startThankYouTimer(final kioskSettings mKioskSettings) {
        try {
            countDownTimer = new CountDownTimer(20 * 60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    try {
                        // An exception inside a tick is swallowed, and the next tick simply tries
                        // again.
                        if (mPresenter.isTaskReady(task_id)) {
                            Timber.d("isTaskSynced true");
                            try {
                                text_sub_title.setText("" + mKioskSettings.getThankyou_text());
                                button_ok.setVisibility(View.VISIBLE);
                                progressBar.setVisibility(View.GONE);
                                // Cancels through the field, which holds this same timer because
                                // start() returns the instance it is called on.
                                countDownTimer.cancel();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                        } else {
                            Timber.d("isTaskSynced false");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();

                    }

                }

                // Nothing happens at expiry. If the task never becomes ready, the screen keeps the
                // uploading message and no OK button appears.
                @Override
                public void onFinish() {

                }
            }.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds one button to lnr_content_layout for each form whose general kiosk flag is "true". A
     * form with missing settings throws inside its own try and is skipped. Each button starts the
     * pending-task defer, the settings check and task creation for its form.
     */
    @Override
    public void showForms(ArrayList<FormsMetaData> items) {
        try {
            for (int i = 0; i < items.size(); i++) {
                try {
                    if (items.get(i).getForm_settings().get(0).getGeneral().getKiosk() != null && items.get(i).getForm_settings().get(0).getGeneral().getKiosk().equalsIgnoreCase("true")) {
                        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                        // The row is inflated without a parent and then appended, so rows appear
                        // in the order of the items list.
                        View eachRowView = inflater
                                .inflate(R.layout.content_kiosk_view_layout, null);
                        lnr_content_layout.addView(eachRowView);

                        Button btn_menu_view = (Button) eachRowView.findViewById(R.id.activityView);
                        Timber.d("getForm_name  " + items.get(i).getForm_name());

                        btn_menu_view.setText(items.get(i).getForm_name());
                        btn_menu_view.setTextColor(darkColor);

                        // Captured by the listener, so every button acts on its own form rather
                        // than the loop's last one.
                        final FormsMetaData formsMetaData = items.get(i);
                        btn_menu_view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                try {

                                    // A non-empty value means an earlier kiosk task from
                                    // submitManualTask is still recorded, and it is deferred
                                    // before a new one is created. If the preference returns null,
                                    // the exception is caught and the new task is still created.
                                    if (!prefsDataManager.getCityName().equalsIgnoreCase("")) {
                                        deferKioskTask();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {

                                    // Looks up kiosk activity settings by form shortcode. With no
                                    // settings, or with a territory or state set to "none", the
                                    // user is sent to KioskSettingsActivity instead.
                                    KioskActivitiesSettings activitiesSettings = mDataManager.getKioskSettings(formsMetaData.getForm_shortcode());

                                    if (activitiesSettings != null) {
                                        Timber.d("getTerritory_name  " + activitiesSettings.getTerritory_name());

                                        // Both "none" checks run before any preference is written,
                                        // so an unconfigured form leaves the stored kiosk values
                                        // unchanged.
                                        if (activitiesSettings.getTerritory_name().equalsIgnoreCase("none")) {
                                            CustomAlerts.showAlertWithButton(KioskActivity.this, "", "" + getResources().getString(R.string.text_dialog_kiosk_settings), "" + getResources().getString(R.string.dialog_button_ok), new ActionCallback() {
                                                @Override
                                                public void onAction() {

                                                    try {
                                                        Intent mIn = new Intent(KioskActivity.this, KioskSettingsActivity.class);
                                                        startActivity(mIn);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            });

                                        } else if (activitiesSettings.getState_id().equalsIgnoreCase("none")) {
                                            CustomAlerts.showAlertWithButton(KioskActivity.this, "", "" + getResources().getString(R.string.text_dialog_kiosk_settings), "" + getResources().getString(R.string.dialog_button_ok), new ActionCallback() {
                                                @Override
                                                public void onAction() {

                                                    try {
                                                        Intent mIn = new Intent(KioskActivity.this, KioskSettingsActivity.class);
                                                        startActivity(mIn);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            });
                                        } else {
                                            Timber.d("getTerritory_name  elseee name " + activitiesSettings.getTerritory_name());
                                            Timber.d("getTerritory_name  elseee code " + activitiesSettings.getTerritory_code());
                                            Timber.d("getTerritory_name  elseee getForm_id " + activitiesSettings.getForm_id());

                                            // These writes must come before createKioskTask, which
                                            // reads the device-token preference as
                                            // form_canonical_name, the locale as form_code and the
                                            // email as territory. submitManualTask also reads the
                                            // email as territory.
                                            prefsDataManager.setSessionId(activitiesSettings.getTerritory_name());
                                            prefsDataManager.setDeviceToken(activitiesSettings.getCanonical_name());
                                            prefsDataManager.setLocale(activitiesSettings.getActivity_code());
                                            prefsDataManager.setLastSyncTime(activitiesSettings.getForm_id());
                                            prefsDataManager.setUserId(activitiesSettings.getActivity_name());
                                            prefsDataManager.setEmail(activitiesSettings.getTerritory_code());

                                            try {
                                                // The state id becomes the task state.
                                                // submitManualTask later parses it as an integer, so
                                                // a non-numeric value stops the task there.
                                                createKioskTask(activitiesSettings.getState_id(), formsMetaData);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } else {

                                        CustomAlerts.showAlertWithButton(KioskActivity.this, "", "" + getResources().getString(R.string.text_dialog_kiosk_settings), "" + getResources().getString(R.string.dialog_button_ok), new ActionCallback() {
                                            @Override
                                            public void onAction() {

                                                try {
                                                    Intent mIn = new Intent(KioskActivity.this, KioskSettingsActivity.class);
                                                    startActivity(mIn);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });

                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        });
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
     * Builds the task's metadata JSON, saves it with location, queues it for sync, and then calls
     * submitManualTask. Example: with locale "ACT1", millis 1000 and state "5", unq_id is
     * "ACT1_1000" and the task id is "ACT1_1000-5". The returned object is the same instance the
     * location callback fills later, so when GPS is on it may not yet hold coordinates at return.
     */
    public JSONObject createKioskTask(String kioskState, final FormsMetaData formsMetaData) {
        final JSONObject params = new JSONObject();

        try {
            String device_token = prefsDataManager.getDeviceToken();
            String locale = prefsDataManager.getLocale();
            String field_id = mDataManager.getLoginUserId();
            String territory_name = prefsDataManager.getEmail();


            params.put("form_canonical_name", "" + device_token);
            params.put("form_code", "" + locale);
            params.put("field_id", "" + field_id);
            params.put("territory", territory_name);
            params.put("state", "" + kioskState);
            // The initiation date is in epoch seconds, while action_unq_id below is in
            // milliseconds.
            params.put("f_initiate_date", "" + DateUtils.getEpochSeconds());


            final long action_unq_id = DateUtils.getCurrentMillis();

            params.put("unq_id", locale + "_" + action_unq_id);
            params.put("action_unq_id", action_unq_id);
            // The "-state" suffix makes the task id differ from unq_id; this string is shared with
            // the sync-queue entry and the assigned-task record.
            final String action_unq_id_state = locale + "_" + action_unq_id + "-" + kioskState;

            Timber.d("getTerritory_name  emeta_info getFormId " + prefsDataManager.getLastSyncTime());
            Timber.d("getTerritory_name  emeta_info getFormName " + prefsDataManager.getSessionId());

            Timber.d("getTerritory_name  emeta_info" + params);


            // With GPS enabled, saving and queuing wait for a location fix in the callback;
            // otherwise they happen at once with zero coordinates.
            if (LocationUtils2.isGpsEnabledForTag(LocationUtils2.libraryTag, getApplicationContext())) {
                GeoLocationTracker geoLocationTracker = new GeoLocationTracker(getApplicationContext(), new LocationCallback() {
                    @Override
                    public void onLocationResult(LocationTrackingRequest result) {
                        // A null result saves nothing and queues nothing for this task.
                        if (result != null) {
                            Timber.d("default log getLocation lat  " + result.getLatitude() + " longitude  " + result.getLongitude() + " speed  " + result.getSpeed() + " addresss  " + result.getAddress());

                            try {
                                params.put("latitude", result.getLatitude());
                                params.put("longitude", result.getLongitude());

                            } catch (JSONException e) {
                                e.printStackTrace();

                            } catch (Exception e) {
                                e.printStackTrace();

                            }
                            // The sync-queue entry is created only when the JSON save reports
                            // success, so the queue never points at a record that failed to save.
                            if (mDataManager.saveJsonObjectBool(params)) {
                                SyncQueueManager syncQueueManager = new SyncQueueManager();
                                syncQueueManager.setAction_name(AppConstants.actionManualTask);
                                syncQueueManager.setAction_unq_id(action_unq_id + "");
                                syncQueueManager.setTask_unq_id(action_unq_id_state + "");
                                syncQueueManager.setTimestamp(DateUtils.getCurrentMillis());
                                mDataManager.saveSyncQueue(syncQueueManager);
                            }

                        }
                    }
                });
                // Only the tracker's onResume is invoked here. The save depends entirely on its
                // callback, which may run after this activity has finished.
                geoLocationTracker.onResume();


            } else {
                try {
                    // The no-GPS path stores the coordinates as the string "0", while the GPS path
                    // stores the numeric values from the result.
                    params.put("latitude", "0");
                    params.put("longitude", "0");

                } catch (JSONException e) {
                    e.printStackTrace();

                } catch (Exception e) {
                    e.printStackTrace();

                }
                if (mDataManager.saveJsonObjectBool(params)) {
                    SyncQueueManager syncQueueManager = new SyncQueueManager();
                    syncQueueManager.setAction_name(AppConstants.actionManualTask);
                    syncQueueManager.setAction_unq_id(action_unq_id + "");
                    syncQueueManager.setTask_unq_id(action_unq_id_state + "");
                    syncQueueManager.setTimestamp(DateUtils.getCurrentMillis());
                    mDataManager.saveSyncQueue(syncQueueManager);
                }

            }

            // Called in both branches without waiting for the location callback, so the form
            // screen opens whether or not the located record has been saved yet.
            submitManualTask(action_unq_id, action_unq_id_state, kioskState, formsMetaData);


        } catch (JSONException e) {
            e.printStackTrace();

        } catch (Exception e) {
            e.printStackTrace();

        }
        // Exceptions are swallowed, so callers always get a JSON object, possibly incomplete.
        return params;
    }


    /**
     * Handles returns from credential confirmation. Request 2 with RESULT_OK stops lock task mode
     * if it is active and always finishes this activity. Request 1 with RESULT_OK only stops lock
     * task mode. Any other result, such as a cancelled prompt, leaves the kiosk as it is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {
            Timber.d("onActivityResult  " + requestCode + " result " + resultCode);

            if (requestCode == 9371) {
                Timber.d("onActivityResult REQUEST_CODE_UNLOCK");

            }
            if (requestCode == 1) {
                if (resultCode == RESULT_OK) {
                    Timber.d("onActivityResult REQUEST_CODE_CONFIRM_DEVICE_CREDENTIALS RESULT_OK");

                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            Timber.d("onActivityResult pinScreen lockmode ****  " + AppUtils.isLockTaskModeActive(this));

                            if (AppUtils.isLockTaskModeActive(this)) {
                                stopLockTask();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    Timber.d("onActivityResult REQUEST_CODE_CONFIRM_DEVICE_CREDENTIALS");

                }

            }
            try {
                // Request 2 is launched only from goBack on API 21 or higher, so the inner version
                // check always passes for it.
                if (requestCode == 2 && resultCode == RESULT_OK) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        Timber.d("onActivityResult pinScreen lockmode ****  " + AppUtils.isLockTaskModeActive(this));

                        // Lock task mode is stopped before finishing so the user is not left
                        // pinned on the next screen.
                        if (AppUtils.isLockTaskModeActive(this)) {
                            stopLockTask();
                            finish();

                        } else {
                            finish();
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            if (requestCode == 1) {
                Timber.d("RESULT_OK 1 ");

            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * The keyguard returns a null intent when no secure lock is set, and then nothing is launched.
     * The two null arguments keep the system's default title and description.
     */
    private void launchDeviceCredentialConfirm(int mRequestCode) {

        try {
            Intent intent = null;

            intent = keyguardManager.createConfirmDeviceCredentialIntent(null, null);
            if (intent != null) {
                startActivityForResult(intent, mRequestCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Relaunches this activity in "dashboard_kiosk" mode so the form list is shown again.
     * param1Key is not set, so the new instance skips the pin-screen branch of showKioskSettings.
     */
    @OnClick(R.id.button_ok)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_ok:
                try {
                    Intent mIn = new Intent(this, KioskActivity.class);
                    mIn.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    mIn.putExtra(AppConstants.paramKey, "dashboard_kiosk");
                    startActivity(mIn);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

        }
    }

    /**
     * Order matters here. Injection must come before attachView, because mPresenter is null until
     * injected. Views must be bound before loadKioskSettings, because showKioskSettings writes to
     * bound views if the presenter answers right away.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            activityComponent().inject(this);
            mPresenter.attachView(this);
            setContentView(R.layout.activity_kiosk);
            ButterKnife.bind(this);
            try {
                mPresenter.loadKioskSettings();
            } catch (Exception e) {
                e.printStackTrace();

            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        try {
            // Screen capture is blocked with FLAG_SECURE only when the screen is not pinned and
            // the company setting equals "1".
            if (!prefsDataManager.isPinned()) {
                if (mDataManager.getCompany().getIsDeleteScreenShot() != null &&
                        mDataManager.getCompany().getIsDeleteScreenShot().equalsIgnoreCase("1")) {
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Cancelling the timer stops further ticks from touching views and the presenter after the
     * activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Passes the pending kiosk task's unique id, with the value 2, to updateIntStringVoidOther,
     * then clears the preference so the same task is deferred only once. It optionally notifies
     * with "defer" and then enqueues a sync run with the splash setting.
     */
    public void deferKioskTask() {
        try {
            mDataManager.updateIntStringVoidOther(2, prefsDataManager.getCityName());
            // Cleared right after the update, so later form taps skip deferral until
            // submitManualTask stores a new id.
            prefsDataManager.setCityName("");

            try {
                if (prefsDataManager.isTaskAlerts()) {
                    Intent startAct = new Intent(this, NotificationActions.class);
                    startAct.putExtra(AppConstants.paramKey, "defer");
                    ContextCompat.startForegroundService(this, startAct);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The sync is enqueued even when starting the notification fails, because that failure
            // is caught in its own try.
            SyncQueueManagerService.enqueueSync(this, prefsDataManager.isSplashEnabled());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies the kiosk colours and logo and then picks the mode from the launch extra.
     * "dashboard_kiosk" shows the form list and may pin the screen; any other value shows the
     * upload wait screen. An unparsable background or text colour throws at the first lines, so
     * the outer catch skips everything else, including loading forms.
     */
    @Override
    public void showKioskSettings(final kioskSettings mKioskSettings) {
        try {
            rel_bg_wrapper.setBackgroundColor(Color.parseColor(mKioskSettings.getBg_color()));
            text_sub_title.setTextColor(Color.parseColor(mKioskSettings.getText_color()));
            text_title.setTextColor(Color.parseColor(mKioskSettings.getText_color()));

            try {
                // The background is darkened to 80% brightness. The result is used for the status
                // bar here and for the form-button text in showForms.
                darkColor = darken(Color.parseColor(mKioskSettings.getBg_color()), 0.8);
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    Window window = this.getWindow();

                    // When both the darkened colour and the navigation bar are black, the window
                    // stops drawing system-bar backgrounds; otherwise it draws them so the
                    // status-bar colour takes effect.
                    if (darkColor == Color.BLACK && window.getNavigationBarColor() == Color.BLACK) {
                        window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    } else {
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    }

                    window.setStatusBarColor(darkColor);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            try {
                // The logo reference is turned into a loadable URL with the company record before
                // it is loaded into the logo view.
                PicassoHelper.loadImage(AzureSasUtils.resolveFileUrl(mKioskSettings.getLogo(),
                        mDataManager.getCompany()), img_logo, this);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {

                // A missing paramKey extra throws here and is caught, so neither the form list nor
                // the wait timer starts.
                if (getIntent().getStringExtra(AppConstants.paramKey).equalsIgnoreCase("dashboard_kiosk")) {
                    try {
                        Timber.d("pinScreen " + getIntent().getStringExtra(AppConstants.param1Key));

                        // Only the extra "pin_screen" in param1Key pins the screen, and
                        // startLockTask is skipped when lock task mode is already active.
                        if (getIntent().getStringExtra(AppConstants.param1Key) != null && getIntent().getStringExtra(AppConstants.param1Key).equalsIgnoreCase("pin_screen")) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                                Timber.d("pinScreen lockmode ****  " + AppUtils.isLockTaskModeActive(this));

                                if (!AppUtils.isLockTaskModeActive(this)) {
                                    startLockTask();
                                }

                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        // Forms are requested before the titles are set, but the settings-derived
                        // darkColor is already computed for the buttons.
                        mPresenter.loadForms();
                        text_title.setText(mKioskSettings.getTitle());
                        text_sub_title.setText(mKioskSettings.getSubtitle());

                    } catch (Exception e) {
                        e.printStackTrace();

                    }

                } else {
                    // Upload wait mode hides the form list and shows progress. The id to wait for
                    // comes from param1Key, and the thank-you timer then polls for it.
                    lnr_content_layout.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    text_sub_title.setText("Uploading task Message");
                    try {

                        task_id = getIntent().getStringExtra(AppConstants.param1Key);
                        Timber.d("task_id " + task_id);

                        startThankYouTimer(mKioskSettings);

                    } catch (Exception e) {
                        e.printStackTrace();

                    }

                }

            } catch (Exception e) {
                e.printStackTrace();

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
